/*
 * Identifies a contact by three strings: the login name of the associated internal user, the owner
 * name and the contact's display name. equals and hashCode both use all three fields and treat
 * null as a value of its own, so instances can serve as keys in sets and maps. toString prints the
 * three values.
 */
package com.jaltatia.mgmt.upm.client.bean;

import java.io.Serializable;

/**
 * Class that helps us to uniquely identify a contact in EC. Three fields
 * to contribute for a unique identity
 * <br>
 *
 */
public class AvPersonID implements Serializable {
    private static final long serialVersionUID = 7454495592360390741L;
    
    /**
     * the LoginName of the user to which the contact is associated
     */    
    private String internalUserLoginName;
    
    /**
     * echFirstName + " " + echLastName 
     * of contact's ownedBy field
     */
    private String contactOwnerLoginName;
  
    /**
     * displayName field of the contact
     */
    private String contactDisplayName;
    
    /**
     * Stores the three strings as given; nulls are accepted and take part in equality as described
     * below.
     */
    public AvPersonID(String internalUserLoginName,
            String contactOwnerLoginName, String contactDisplayName) {
        super();
        this.internalUserLoginName = internalUserLoginName;
        this.contactOwnerLoginName = contactOwnerLoginName;
        this.contactDisplayName = contactDisplayName;
    }
    
    public String getInternalUserLoginName() {
        return internalUserLoginName;
    }
    /**
     * Each setter changes a field used by hashCode, so an instance must not be modified while it
     * sits in a hashed collection, or later lookups will miss it.
     */
    public void setInternalUserLoginName(String internalUserLoginName) {
        this.internalUserLoginName = internalUserLoginName;
    }
    public String getContactOwnerLoginName() {
        return contactOwnerLoginName;
    }
    public void setContactOwnerLoginName(String contactOwnerLoginName) {
        this.contactOwnerLoginName = contactOwnerLoginName;
    }
    public String getContactDisplayName() {
        return contactDisplayName;
    }
    public void setContactDisplayName(String contactDisplayName) {
        this.contactDisplayName = contactDisplayName;
    }

    /**
     * Folds the fields in the order display name, owner, internal user, with multiplier 31 and a
     * null counting as 0. With all three null the result is 31*(31*(31*1+0)+0)+0 = 29791.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((contactDisplayName == null) ? 0 : contactDisplayName.hashCode());
        result = prime
                * result
                + ((contactOwnerLoginName == null) ? 0 : contactOwnerLoginName
                        .hashCode());
        result = prime
                * result
                + ((internalUserLoginName == null) ? 0 : internalUserLoginName
                        .hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // instanceof lets a subclass instance compare equal when its three fields match.
        if (!(obj instanceof AvPersonID))
            return false;
        final AvPersonID other = (AvPersonID) obj;
        // Each field check treats two nulls as equal and a single null as unequal, and returns
        // false at the first difference.
        if (contactDisplayName == null) {
            if (other.contactDisplayName != null)
                return false;
        } else if (!contactDisplayName.equals(other.contactDisplayName))
            return false;
        if (contactOwnerLoginName == null) {
            if (other.contactOwnerLoginName != null)
                return false;
        } else if (!contactOwnerLoginName.equals(other.contactOwnerLoginName))
            return false;
        if (internalUserLoginName == null) {
            if (other.internalUserLoginName != null)
                return false;
        } else if (!internalUserLoginName.equals(other.internalUserLoginName))
            return false;
        return true;
    }
    
    @Override
    public String toString() {
        return new StringBuffer("[AvPersonID\n")
            .append("internalUserLoginName:").append(this.internalUserLoginName)
            .append(" contactOwnerLoginName: ").append(this.contactOwnerLoginName)
            .append(" contactDisplayName: ").append(this.contactDisplayName)
            .append("]")
            .toString();
    }
}
