/*
 * Tests how ContactListModelExtImpl manages members of a user's default contact list and the
 * private contact info records that hang off those members. Each test first calls makeDefaultList
 * to create a list for login alice and make it her default, because the attach, detach and member
 * lookups all act on that default list. A person is named by an AvPersonID, either by login alone
 * for a user or by owner plus display name for a contact. Successful paths are checked by reading
 * ids and names back through the model, and refused calls by the UPM error code each one is
 * expected to raise.
 */
package com.jaltatia.mgmt.upm.client.external;

import static com.jaltatia.mgmt.upm.client.ClientTestSupport.errorCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactList;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListMember;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.mgmt.upm.client.bean.AvContactListID;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.cim_util.CsContactHelper;
import com.jaltatia.mgmt.upm.client.cim_util.CsContactListHelper;
import com.jaltatia.mgmt.upm.client.common.UPMClient;

import org.junit.Test;

public class ContactListModelExtImplMemberTest {

    /**
     * BOB names a registered user by login only; the null owner and display-name parts make the
     * model resolve a CsUser rather than a contact.
     */
    private static final AvPersonID BOB = new AvPersonID("bob", null, null);

    private final ContactListModelExtImpl model = new ContactListModelExtImpl();
    private final UPMClient client = new UPMClient(false, true);

    /**
     * The list must exist before setDefaultContactList can find it by name, and attach calls only
     * work once a default is set; the returned id pair feeds getContactList and
     * getContactListMemberData.
     */
    private AvContactListID makeDefaultList(String name) {
        model.createContactList(new CsContactListHelper(client.getUserMgmtModel()).createBaseCsContactList(name, false), "alice");
        model.setDefaultContactList("alice", name);
        return new AvContactListID("alice", name);
    }

    /**
     * Given name and surname are fixed, so display names carry the test's prefix to keep them
     * apart; a null owner is used for public contacts.
     */
    private CsContact createContact(String displayName, boolean isPublic, String owner) {
        return model.createContact(new CsContactHelper(client.getUserMgmtModel()).createBaseCsContact("Given", isPublic, "Sur",
                displayName), owner);
    }

    /**
     * Only the contact person is set; the owner comes from the login passed to
     * createPrivateContactInfo.
     */
    private static CsPrivateContactInfo infoAbout(CsPerson person) {
        CsPrivateContactInfo info = new CsPrivateContactInfo();
        info.setContactPerson(person);
        return info;
    }

    @Test
    public void attachAndDetachMembers() {
        AvContactListID list = makeDefaultList("extMember-attach");
        createContact("extMember-attach-contact", false, "alice");
        AvPersonID contact = new AvPersonID(null, "alice", "extMember-attach-contact");

        // Attaching a user gives a member whose person is a CsUser, and attaching by owner and
        // name gives the contact itself, both on the default list.
        CsContactListMember user = model.attachContactToDefaultContactList(BOB, "alice");
        assertEquals(BOB.getInternalUserLoginName(), ((CsUser) user.getMemberPerson()).getLoginName());
        assertEquals("extMember-attach", user.getContactList().getName());
        assertEquals("extMember-attach-contact", model.attachContactToDefaultContactList(contact, "alice").getMemberPerson().getDisplayName());
        // One user plus one contact gives exactly two members, counted on the list read back by
        // id.
        assertEquals(2, model.getContactList(list).getMembers().size());

        // Detaching both by the same ids used to attach leaves the list empty.
        model.detachContactFromDefaultContactList(BOB, "alice");
        model.detachContactFromDefaultContactList(contact, "alice");
        assertEquals(0, model.getContactList(list).getMembers().size());
    }

    @Test
    public void attachAndDetachRefuseBadMembers() {
        makeDefaultList("extMember-refuse");
        // A private contact owned by bob, used below to show that another owner's private contact
        // cannot join alice's list.
        createContact("extMember-refuse-bobs", false, "bob");
        model.attachContactToDefaultContactList(BOB, "alice");

        createContact("extMember-refuse-own", false, "alice");
        AvPersonID own = new AvPersonID(null, "alice", "extMember-refuse-own");
        model.attachContactToDefaultContactList(own, "alice");
        // Attaching someone already on the list, user or contact, is refused with UPM_1138.
        assertEquals("UPM_1138", errorCode(() -> model.attachContactToDefaultContactList(BOB, "alice")));
        assertEquals("UPM_1138", errorCode(() -> model.attachContactToDefaultContactList(own, "alice")));
        // A null person gives UPM_1095 and a null owner login gives UPM_1080.
        assertEquals("UPM_1095", errorCode(() -> model.attachContactToDefaultContactList(null, "alice")));
        assertEquals("UPM_1080", errorCode(() -> model.attachContactToDefaultContactList(BOB, null)));
        assertEquals("UPM_1109", errorCode(() -> model.attachContactToDefaultContactList(new AvPersonID(null, "bob", "extMember-refuse-bobs"),
                "alice")));
        // A display name that alice never created gives UPM_1081.
        assertEquals("UPM_1081", errorCode(() -> model.attachContactToDefaultContactList(new AvPersonID(null, "alice", "extMember-refuse-none"),
                "alice")));
        assertEquals("UPM_1095", errorCode(() -> model.detachContactFromDefaultContactList(null, "alice")));
        // Detaching a login that was never attached gives UPM_1083.
        assertEquals("UPM_1083", errorCode(() -> model.detachContactFromDefaultContactList(new AvPersonID("system", null, null), "alice")));
    }

    @Test
    public void getAndUpdateMemberData() {
        AvContactListID list = makeDefaultList("extMember-data");
        createContact("extMember-data-contact", false, "alice");
        // A public contact, created with no owner.
        CsContact common = createContact("extMember-data-public", true, null);
        AvPersonID contact = new AvPersonID(null, "alice", "extMember-data-contact");
        model.attachContactToDefaultContactList(BOB, "alice");
        model.attachContactToDefaultContactList(contact, "alice");

        CsContactListMember user = model.getContactListMemberData(BOB, list);
        assertEquals("bob", ((CsUser) user.getMemberPerson()).getLoginName());
        assertEquals("extMember-data-contact", model.getContactListMemberData(contact, list).getMemberPerson().getDisplayName());
        // A freshly attached member carries no private contact info.
        assertNull(user.getPrivateContactInfo());

        // The info is about the public contact but is linked by hand to bob's member row; the
        // update returns it, and a fresh member lookup shows the link was stored.
        CsPrivateContactInfo info = model.createPrivateContactInfo(infoAbout(common), "alice");
        user.setPrivateContactInfo(info);
        assertEquals(info.getId(), model.updateContactListMemberData(user).getPrivateContactInfo().getId());
        assertEquals(info.getId(), model.getContactListMemberData(BOB, list).getPrivateContactInfo().getId());

        // For member lookup, a login not on the list gives UPM_1080 and a null person gives
        // UPM_1094.
        assertEquals("UPM_1080", errorCode(() -> model.getContactListMemberData(new AvPersonID("system", null, null), list)));
        assertEquals("UPM_1094", errorCode(() -> model.getContactListMemberData(null, list)));

        // After bob's member row, which carried the info, is detached, looking up that info for
        // the public contact fails with UPM_1100.
        model.detachContactFromDefaultContactList(BOB, "alice");
        assertEquals("UPM_1100", errorCode(() -> model.getPrivateContactInfo(new AvPersonID(null, CsUser.SYSTEM_USER, "extMember-data-public"),
                "alice")));
    }

    @Test
    public void privateContactInfoLifecycle() {
        AvContactListID list = makeDefaultList("extInfo-info");
        CsContact common = createContact("extInfo-info-public", true, null);
        AvPersonID commonId = new AvPersonID(null, CsUser.SYSTEM_USER, "extInfo-info-public");
        // A public contact is named with CsUser.SYSTEM_USER as its owner.
        model.attachContactToDefaultContactList(commonId, "alice");

        // Because the public contact is already a member, creating info about it links the info to
        // that member, as the next lookup shows.
        CsPrivateContactInfo created = model.createPrivateContactInfo(infoAbout(common), "alice");
        assertNotNull(created.getId());
        assertEquals("alice", created.getOwner().getLoginName());
        assertEquals(created.getId(), model.getContactListMemberData(commonId, list).getPrivateContactInfo().getId());

        CsPrivateContactInfo stored = model.getPrivateContactInfo(commonId, "alice");
        assertEquals(created.getId(), stored.getId());
        assertEquals(created.getId(), model.updatePrivateContactInfo(stored).getId());

        // Deleting the info removes the record and clears the member's link to it.
        model.deletePrivateContactInfo(commonId, "alice");
        assertEquals("UPM_1100", errorCode(() -> model.getPrivateContactInfo(commonId, "alice")));
        assertNull(model.getContactListMemberData(commonId, list).getPrivateContactInfo());

        // Info can also be about a user, and is then found by the user's login-only id.
        model.createPrivateContactInfo(infoAbout(client.getUserMgmtModel().getUserByLoginname("bob")), "alice");
        assertEquals("bob", ((CsUser) model.getPrivateContactInfo(BOB, "alice").getContactPerson()).getLoginName());
        model.deletePrivateContactInfo(BOB, "alice");
        assertEquals("UPM_1100", errorCode(() -> model.getPrivateContactInfo(BOB, "alice")));
    }

    @Test
    public void privateContactInfoRules() {
        makeDefaultList("extInfo-rules");
        CsContact common = createContact("extInfo-rules-public", true, null);
        CsContact personal = createContact("extInfo-rules-private", false, "alice");
        CsContact other = createContact("extInfo-rules-other", true, null);

        // Info about a private contact gives UPM_1151, info with no contact person gives UPM_1152,
        // and a null owner login gives UPM_1082.
        assertEquals("UPM_1151", errorCode(() -> model.createPrivateContactInfo(infoAbout(personal), "alice")));
        assertEquals("UPM_1152", errorCode(() -> model.createPrivateContactInfo(new CsPrivateContactInfo(), "alice")));
        assertEquals("UPM_1082", errorCode(() -> model.createPrivateContactInfo(infoAbout(common), null)));

        CsPrivateContactInfo stored = model.createPrivateContactInfo(infoAbout(common), "alice");
        // A second record for the same owner and person is refused with UPM_1144.
        assertEquals("UPM_1144", errorCode(() -> model.createPrivateContactInfo(infoAbout(common), "alice")));
        // Changing a stored record's person is refused with UPM_1150, and updating a record never
        // stored gives UPM_1145; the stored record still points at the public contact.
        stored.setContactPerson(other);
        assertEquals("UPM_1150", errorCode(() -> model.updatePrivateContactInfo(stored)));
        assertEquals("UPM_1145", errorCode(() -> model.updatePrivateContactInfo(infoAbout(common))));
        assertEquals(common.getId(), model.getPrivateContactInfo(new AvPersonID(null, CsUser.SYSTEM_USER, "extInfo-rules-public"), "alice")
                .getContactPerson().getId());
    }
}
