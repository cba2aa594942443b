/*
 * Persists one membership of a person in a contact list, holding the person as a user or as a
 * contact, plus optional private info. Each constructor fills one person field and the list.
 * Equality and hashing follow the chosen person and the list.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;

/**
 * The membership of a person, an internal user or a contact, in a contact list. A membership is
 * identified by its person and list.
 */
@Entity
public class CsContactListMember extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ManyToOne(fetch = FetchType.EAGER)
    private CsUser memberUser;

    @ManyToOne(fetch = FetchType.EAGER)
    private CsContact memberContact;

    @ManyToOne(fetch = FetchType.EAGER)
    private CsContactList contactList;

    @ManyToOne(fetch = FetchType.EAGER)
    private CsPrivateContactInfo privateContactInfo;

    protected CsContactListMember() {
    }

    public CsContactListMember(CsUser memberUser, CsContactList contactList) {
        this.memberUser = memberUser;
        this.contactList = contactList;
    }

    public CsContactListMember(CsContact memberContact, CsContactList contactList) {
        this.memberContact = memberContact;
        this.contactList = contactList;
    }

    /**
     * @return the member user, or the member contact when the member is not a user
     */
    public CsPerson getMemberPerson() {
        // The user wins when both fields are set; if neither is set, the result is null.
        return memberUser != null ? memberUser : memberContact;
    }

    public CsContactList getContactList() {
        return contactList;
    }

    public CsPrivateContactInfo getPrivateContactInfo() {
        return privateContactInfo;
    }

    public void setPrivateContactInfo(CsPrivateContactInfo privateContactInfo) {
        this.privateContactInfo = privateContactInfo;
    }

    /**
     * Two memberships of one person in one list are equal, so the HashSet in CsContactList keeps
     * only one of them.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CsContactListMember)) {
            return false;
        }
        CsContactListMember member = (CsContactListMember) other;
        return Objects.equals(getMemberPerson(), member.getMemberPerson())
                && Objects.equals(contactList, member.getContactList());
    }

    /**
     * The hash includes the list's own hash, built from its name and owner, so those should be
     * settled before members are added to its member set.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getMemberPerson(), contactList);
    }
}
