/*
 * Persists what an owner keeps about a contact person and loads both links eagerly. Each setter
 * records the new value in BaseEntity's updated values before assigning it. The map therefore
 * shows which links changed since the entity was built or loaded.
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
 * What an owner keeps privately about a contact person. An owner holds one record a person, so a
 * record is identified by its contact person.
 */
@Entity
public class CsPrivateContactInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ManyToOne(fetch = FetchType.EAGER)
    private CsUser owner;

    @ManyToOne(fetch = FetchType.EAGER)
    private CsPerson contactPerson;

    public CsUser getOwner() {
        return owner;
    }

    public void setOwner(CsUser owner) {
        // Recorded even when the value equals the current one, so the map notes that the setter
        // was called, not that the value differs.
        markUpdated("owner", owner);
        this.owner = owner;
    }

    public CsPerson getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(CsPerson contactPerson) {
        markUpdated("contactPerson", contactPerson);
        this.contactPerson = contactPerson;
    }

    /**
     * Uses only the contact person, so records of two different owners about one person are equal
     * and hash alike.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof CsPrivateContactInfo
                && Objects.equals(contactPerson, ((CsPrivateContactInfo) other).getContactPerson());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(contactPerson);
    }
}
