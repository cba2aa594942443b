/*
 * Persists a contact as a CsPerson subclass in the shared single person table. It adds name parts
 * with ASCII variants, a public flag and an owning user. Equality and hashing use only the display
 * name and owner, so two contacts of one owner that share a display name are equal.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;

/**
 * A contact: personal when its owner is a user, public when the system user owns it. A contact
 * is identified by its display name and owner.
 */
@Entity
public class CsContact extends CsPerson {

    private static final long serialVersionUID = 1L;

    private String displayNameAscii;

    private String givenName;

    private String givenNameAscii;

    private boolean isPublic;

    @ManyToOne(fetch = FetchType.EAGER)
    private CsUser owner;

    private String surnameAscii;

    private String surname;

    /**
     * JPA needs a no-argument constructor to build the entities it loads; this one leaves every
     * field unset.
     */
    protected CsContact() {
    }

    /**
     * The display name goes to CsPerson and the other arguments are stored as given, null
     * included.
     */
    public CsContact(String displayName, String displayNameAscii, String givenName, String givenNameAscii,
            boolean isPublic, CsUser owner, String surnameAscii, String surname) {
        super(displayName);
        this.displayNameAscii = displayNameAscii;
        this.givenName = givenName;
        this.givenNameAscii = givenNameAscii;
        this.isPublic = isPublic;
        this.owner = owner;
        this.surnameAscii = surnameAscii;
        this.surname = surname;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getSurname() {
        return surname;
    }

    public boolean isIsPublic() {
        return isPublic;
    }

    public CsUser getOwner() {
        return owner;
    }

    public void setOwner(CsUser owner) {
        this.owner = owner;
    }

    /**
     * Owners are compared with the owner's own equals. Display name and owner both have setters,
     * so changing either while the contact sits in a hash set changes its hash and leaves it
     * unfindable there.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CsContact)) {
            return false;
        }
        CsContact contact = (CsContact) other;
        return Objects.equals(getDisplayName(), contact.getDisplayName()) && Objects.equals(owner, contact.getOwner());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getDisplayName(), owner);
    }
}
