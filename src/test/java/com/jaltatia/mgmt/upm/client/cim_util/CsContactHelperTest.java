/*
 * Tests how CsContactHelper builds contacts and contact addresses, and which UPM error codes it
 * raises for bad input. Addresses can hang off a contact or a private contact info. Category and
 * type are given by name and resolved to enum entities. Private fields are read through
 * ClientTestSupport.field.
 */
package com.jaltatia.mgmt.upm.client.cim_util;

import static com.jaltatia.mgmt.upm.client.ClientTestSupport.errorCode;
import static com.jaltatia.mgmt.upm.client.ClientTestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactAddress;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.mgmt.upm.client.common.UPMClient;

import org.junit.Test;

public class CsContactHelperTest
{
    /**
     * The helper is given the model of a UPMClient, which resolves enum names such as "work" and
     * "phone".
     */
    private final CsContactHelper helper = new CsContactHelper(new UPMClient(false, true).getUserMgmtModel());

    @Test
    public void buildsContactAndAddress() throws Exception
    {
        // The arguments are given name, public flag, surname and display name.
        CsContact contact = helper.createBaseCsContact("Dana", false, "Diaz", "Dana Diaz");
        assertEquals("Dana", contact.getGivenName());
        assertEquals("Diaz", contact.getSurname());
        assertEquals("Dana Diaz", contact.getDisplayName());
        assertFalse(contact.isIsPublic());
        // A new contact has no owner.
        assertNull(contact.getOwner());
        assertTrue(helper.createBaseCsContact("Dana", true, "Diaz", "Dana Diaz").isIsPublic());

        // The arguments are address, extension, owning contact, category name and type name.
        CsContactAddress address = helper.createBaseCsContactAddress("5551234", "12", contact, "work", "phone");
        assertEquals("5551234", field(address, "address"));
        assertEquals("12", field(address, "extension"));
        assertEquals("work", ((BaseEnumEntity) field(address, "contactCategory")).getName());
        assertEquals("phone", ((BaseEnumEntity) field(address, "contactType")).getName());
        assertSame(contact, field(address, "csContact"));
        // An address built for a contact has no private-info link.
        assertNull(field(address, "csPrivateContactInfo"));
    }

    @Test
    public void addressForPrivateContactInfo() throws Exception
    {
        CsPrivateContactInfo info = new CsPrivateContactInfo();
        // The same method, given a CsPrivateContactInfo, sets only the private-info link.
        CsContactAddress address = helper.createBaseCsContactAddress("dana@example.org", null, info, "home", "email");
        assertEquals("home", ((BaseEnumEntity) field(address, "contactCategory")).getName());
        assertEquals("email", ((BaseEnumEntity) field(address, "contactType")).getName());
        assertSame(info, field(address, "csPrivateContactInfo"));
        assertNull(field(address, "csContact"));
        // "fax" is refused as a type here with UPM_1093.
        assertEquals("UPM_1093", errorCode(() -> helper.createBaseCsContactAddress("x", null, info, "home", "fax")));
    }

    @Test
    public void missingNameOrBadAddressIsRejected()
    {
        // A null given name, surname or display name is each refused with UPM_1086.
        assertEquals("UPM_1086", errorCode(() -> helper.createBaseCsContact(null, false, "Diaz", "Dana Diaz")));
        assertEquals("UPM_1086", errorCode(() -> helper.createBaseCsContact("Dana", false, null, "Dana Diaz")));
        assertEquals("UPM_1086", errorCode(() -> helper.createBaseCsContact("Dana", false, "Diaz", null)));

        CsContact contact = helper.createBaseCsContact("Dana", false, "Diaz", "Dana Diaz");
        // A null or empty address gives UPM_1001.
        assertEquals("UPM_1001", errorCode(() -> helper.createBaseCsContactAddress(null, null, contact, "work", "phone")));
        // The address is checked before category and type, so the bad category here does not
        // change the code.
        assertEquals("UPM_1001", errorCode(() -> helper.createBaseCsContactAddress("", null, contact, "nope", null)));
        // A null category, or a name that is not a category such as "phone", gives UPM_1092.
        assertEquals("UPM_1092", errorCode(() -> helper.createBaseCsContactAddress("1", null, contact, null, "phone")));
        assertEquals("UPM_1092", errorCode(() -> helper.createBaseCsContactAddress("1", null, contact, "phone", "nope")));
        // A null type, or a category name used as a type, gives UPM_1093.
        assertEquals("UPM_1093", errorCode(() -> helper.createBaseCsContactAddress("1", null, contact, "work", null)));
        assertEquals("UPM_1093", errorCode(() -> helper.createBaseCsContactAddress("1", null, contact, "work", "work")));
    }
}
