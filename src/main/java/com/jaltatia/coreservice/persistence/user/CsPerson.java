package com.jaltatia.coreservice.persistence.user;

import com.jaltatia.coreservice.persistence.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * A person that can be a contact list member: an internal user or a contact.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class CsPerson extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String displayName;

    protected CsPerson() {
    }

    protected CsPerson(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @return the class name of the person, e.g. that of CsContact for a contact
     */
    public String getType() {
        return getClass().getName();
    }
}
