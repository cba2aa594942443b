/*
 * Tests ContactListModelIntImpl through a UPMClient. They check that it refuses a duplicate
 * display name, an unsaved or foreign contact on update, and a non-member on detach, each by the
 * error code it raises, and that creating lists moves the owner's default list. The users "alice"
 * and "bob" must already exist, since they are loaded by login name. The internal model changes
 * the owner object it is given, so a test stores that owner with updateUser before it reads stored
 * state back.
 */
package com.jaltatia.mgmt.upm.client.internal;

import static com.jaltatia.mgmt.upm.client.ClientTestSupport.errorCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.mgmt.upm.client.bean.AvContactListID;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.cim_util.CsContactHelper;
import com.jaltatia.mgmt.upm.client.cim_util.CsContactListHelper;
import com.jaltatia.mgmt.upm.client.common.UPMClient;
import com.jaltatia.mgmt.upm.client.external.ContactListModelExtImpl;

import org.junit.Test;

public class ContactListModelIntImplTest {

    private final UPMClient client = new UPMClient(false, true);
    private final ContactListModelIntImpl model = new ContactListModelIntImpl(client);

    private CsUser owner(String loginName) {
        return client.getUserMgmtModel().getUserByLoginname(loginName);
    }

    private CsContact contact(String displayName) {
        return new CsContactHelper(client.getUserMgmtModel()).createBaseCsContact("Given", false, "Sur", displayName);
    }

    @Test
    public void createContactRefusesADuplicateDisplayName() {
        CsUser alice = owner("alice");
        // createContact hands back the owner object it was given.
        assertSame(alice, model.createContact(contact("intOwner-dup"), alice));
        // The name differs only in case and is still refused, so names are compared ignoring case.
        assertEquals("UPM_1102", errorCode(() -> model.createContact(contact("INTOWNER-DUP"), alice)));
        model.createContact(contact("intOwner-sur, intOwner-given"), alice);
        // This contact has no display name, but its surname and given name make "intOwner-sur,
        // intOwner-given", so it clashes with the contact just made.
        assertEquals("UPM_1102", errorCode(() -> model.createContact(new CsContact(null, null, "intOwner-given", null, false, null, null,
                "intOwner-sur"), alice)));
    }

    @Test
    public void updateContactNeedsAnIdAndTheOwner() {
        ContactListModelExtImpl external = new ContactListModelExtImpl(client);
        // These are created through the external model by owner login name, so they are stored and
        // carry an id.
        CsContact alices = external.createContact(contact("intOwner-update-alice"), "alice");
        CsContact bobs = external.createContact(contact("intOwner-update-bob"), "bob");
        CsUser alice = owner("alice");

        CsContact unsaved = contact("intOwner-update-unsaved");
        unsaved.setOwner(alice);
        // A contact that was never saved has no id and gives UPM_1084.
        assertEquals("UPM_1084", errorCode(() -> model.updateContact(unsaved, alice)));
        // A contact that bob owns, updated for alice, gives UPM_1099.
        assertEquals("UPM_1099", errorCode(() -> model.updateContact(bobs, alice)));
        // Alice's own contact fails once its owner field names bob, so the check compares the
        // contact's owner with the given owner.
        alices.setOwner(owner("bob"));
        assertEquals("UPM_1099", errorCode(() -> model.updateContact(alices, alice)));
    }

    @Test
    public void createContactListAddsToTheOwnersLists() {
        CsUser alice = owner("alice");
        CsContactListHelper lists = new CsContactListHelper(client.getUserMgmtModel());
        model.createContactList(lists.createBaseCsContactList("intList-create-a", false), alice);
        model.createContactList(lists.createBaseCsContactList("intList-create-b", false), alice);
        // The lists are only on the owner object until updateUser stores it and returns the stored
        // user.
        CsUser stored = client.getUserMgmtModel().updateUser(alice);
        // The later list is the default, so each list created becomes the owner's default.
        assertEquals("intList-create-b", stored.getDefaultCsContactList().getName());
        // The upper-case name still finds the list, which now has an id.
        assertNotNull(model.getCsContactList(new AvContactListID("alice", "INTLIST-CREATE-A"), stored).getId());
        // setDefaultContactList returns the owner with the default switched back to the first
        // list.
        assertEquals("intList-create-a", model.setDefaultContactList("alice", "intList-create-a", stored).getDefaultCsContactList().getName());
    }

    @Test
    public void detachRefusesANonMember() {
        CsUser alice = owner("alice");
        // This list becomes alice's default, the list detach works on.
        model.createContactList(new CsContactListHelper(client.getUserMgmtModel()).createBaseCsContactList("intOwner-detach", false), alice);
        // Bob, an internal user who was never attached, is not a member and gives UPM_1083.
        assertEquals("UPM_1083", errorCode(() -> model.detachContactFromDefaultContactList(new AvPersonID("bob", null, null), "alice", alice)));
        assertEquals("UPM_1083", errorCode(() -> model.detachContactFromDefaultContactList(new AvPersonID(null, "alice", "intOwner-detach-none"),
                "alice", alice)));
    }
}
