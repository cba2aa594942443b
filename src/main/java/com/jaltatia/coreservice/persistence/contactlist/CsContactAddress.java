/*
 * Holds one address with its extension, description, category and type. It also carries links to a
 * contact and to private contact info.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import java.io.Serializable;

/**
 * An address of a contact, or of an owner's private info about a contact.
 */
public class CsContactAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    private String address;

    private String extension;

    private String extensionAscii;

    private String description;

    private CsContactCategoryEnum contactCategory;

    private CsContactTypeEnum contactType;

    /**
     * Each link is a plain reference, and setting one leaves the other untouched.
     */
    private CsPrivateContactInfo csPrivateContactInfo;

    private CsContact csContact;

    /**
     * Sets only the address fields; both links stay null until their setters are called.
     */
    public CsContactAddress(String address, String extension, String extensionAscii, String description,
            CsContactCategoryEnum contactCategory, CsContactTypeEnum contactType) {
        this.address = address;
        this.extension = extension;
        this.extensionAscii = extensionAscii;
        this.description = description;
        this.contactCategory = contactCategory;
        this.contactType = contactType;
    }

    public void setCsPrivateContactInfo(CsPrivateContactInfo csPrivateContactInfo) {
        this.csPrivateContactInfo = csPrivateContactInfo;
    }

    public void setCsContact(CsContact csContact) {
        this.csContact = csContact;
    }
}
