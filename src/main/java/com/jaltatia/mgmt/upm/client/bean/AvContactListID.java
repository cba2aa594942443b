/*
 * Pairs an owner login name with a contact list name to name one contact list. Both values are
 * plain mutable strings, set by the constructor or the setters.
 */
package com.jaltatia.mgmt.upm.client.bean;

import java.io.Serializable;

/**
 *
 * Class to uniquely identify a ContactList
 */
public class AvContactListID implements Serializable {

    private static final long serialVersionUID = 8360778246373984106L;

    private String contactListOwnerLoginName;

    private String contactListName;

    /**
     * Takes the owner login name first and the list name second. equals and hashCode are inherited
     * from Object, so two instances holding the same names compare by identity.
     */
    public AvContactListID(String ownerLoginName, String contactListName) {
        this.contactListName = contactListName;
        this.contactListOwnerLoginName = ownerLoginName;
    }

    public String getContactListOwnerLoginName() {
        return contactListOwnerLoginName;
    }

    public void setContactListOwnerLoginName(String contactListOwnerLoginName) {
        this.contactListOwnerLoginName = contactListOwnerLoginName;
    }

    public String getContactListName() {
        return contactListName;
    }

    public void setContactListName(String contactListName) {
        this.contactListName = contactListName;
    }

}
