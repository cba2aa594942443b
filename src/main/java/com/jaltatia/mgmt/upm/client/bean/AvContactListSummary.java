package com.jaltatia.mgmt.upm.client.bean;

import java.io.Serializable;

/**
 * The details of a contact list that updateContactListDetails applies: a null field is left as
 * it is.
 */
public class AvContactListSummary implements Serializable {

    private static final long serialVersionUID = 1L;

    private String description;

    /** The name of a CsContactListTypeEnum. */
    private String type;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
