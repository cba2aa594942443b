package com.jaltatia.mgmt.upm.client.bean;

import java.io.Serializable;

/**
 *
 * DTO Class to convey if contact was successfully created and stored. After a create or save,
 * we have the id of the contact which was created and the possible error message
 *
 *
 */
public class AvCreateResult implements Serializable {

    private static final long serialVersionUID = -5942537102213327279L;

    private AvPersonID contactId;

    /**
     * Defaults to false, so a result never marked through the setter reads as not saved.
     */
    private boolean savedSuccessfully;

    /**
     * Stays null unless set; nothing here ties it to savedSuccessfully.
     */
    private String errorMsg;

    public AvPersonID getContactId() {
        return contactId;
    }

    public void setContactId(AvPersonID contactId) {
        this.contactId = contactId;
    }

    public boolean isSavedSuccessfully() {
        return savedSuccessfully;
    }

    public void setSavedSuccessfully(boolean savedSuccessfully) {
        this.savedSuccessfully = savedSuccessfully;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}
