/*
 * Tests how ContactListModelExtImpl creates, finds, renames and deletes contact lists and contacts
 * for the seeded logins alice and bob. The helpers build unsaved base entities through the user
 * management model, and the model methods save them and resolve them again by owner and name.
 * Public lists and contacts end up owned by CsUser.SYSTEM_USER, while private ones belong to the
 * given login. Names must be unique per owner regardless of case, so each test uses its own name
 * prefix. Failures are checked by UPM error code, and one read goes straight to the Hibernate
 * session to see stored values.
 */
package com.jaltatia.mgmt.upm.client.external;

import static com.jaltatia.mgmt.upm.client.ClientTestSupport.errorCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactList;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.mgmt.console.framework.search.hibernate.InitSessionFactory;
import com.jaltatia.mgmt.upm.client.bean.AvContact;
import com.jaltatia.mgmt.upm.client.bean.AvContactListID;
import com.jaltatia.mgmt.upm.client.bean.AvContactListSummary;
import com.jaltatia.mgmt.upm.client.bean.AvContactResult;
import com.jaltatia.mgmt.upm.client.bean.AvCreateResult;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.cim_util.CsContactHelper;
import com.jaltatia.mgmt.upm.client.cim_util.CsContactListHelper;
import com.jaltatia.mgmt.upm.client.common.UPMClient;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.junit.Test;

public class ContactListModelExtImplTest {

    private final ContactListModelExtImpl model = new ContactListModelExtImpl();
    /**
     * The client supplies the user management model that the helpers and user lookups use.
     */
    private final UPMClient client = new UPMClient(false, true);

    /**
     * Builds an unsaved list; createContactList saves it and sets its owner.
     */
    private CsContactList list(String name, boolean isPublic) {
        return new CsContactListHelper(client.getUserMgmtModel()).createBaseCsContactList(name, isPublic);
    }

    /**
     * Builds an unsaved contact with fixed given name and surname, so the display name is what
     * tells contacts apart.
     */
    private CsContact contact(String displayName, boolean isPublic) {
        return new CsContactHelper(client.getUserMgmtModel()).createBaseCsContact("Given", isPublic, "Sur", displayName);
    }

    /**
     * The list is created before it is named as the default, since setDefaultContactList looks it
     * up by name.
     */
    private void makeDefaultList(String name) {
        model.createContactList(list(name, false), "alice");
        model.setDefaultContactList("alice", name);
    }

    /**
     * Reads the description column through a new session rather than the model, so the check sees
     * the stored value; uniqueResult gives null when the column is null, and try-with-resources
     * closes the session.
     */
    private static String description(Long listId) {
        try (Session session = InitSessionFactory.getInstance().openSession()) {
            return session.createQuery("select l.description from CsContactList l where l.id = :id", String.class)
                    .setParameter("id", listId).uniqueResult();
        }
    }

    @Test
    public void createContactList() {
        CsContactList created = model.createContactList(list("extList-create", false), "alice");
        assertNotNull(created.getId());
        assertEquals("extList-create", created.getName());
        assertEquals("alice", created.getOwner().getLoginName());
    }

    @Test
    public void seededUsersStartWithADefaultContactList() {
        // Seeded bob already has a list named "default" that is his default list and is among his
        // associated lists.
        CsContactList seeded = model.getContactList(new AvContactListID("bob", "default"));
        assertEquals(seeded.getId(), model.getDefaultContactList("bob").getId());
        assertTrue(client.getUserMgmtModel().getUserByLoginname("bob").getAssociatedCsContactLists().contains(seeded));
        // Bob can create and delete a contact, after which looking it up fails with UPM_1095.
        model.createContact(contact("extList-seeded", false), "bob");
        model.deleteExternalContact(new AvPersonID(null, "bob", "extList-seeded"));
        assertEquals("UPM_1095", errorCode(() -> model.getContact(new AvPersonID(null, "bob", "extList-seeded"))));
    }

    @Test
    public void contactListNamesAndOwnersFollowTheRules() {
        model.createContactList(list("extList-rules", false), "alice");
        // List names clash regardless of case, giving UPM_1090; an unknown owner login gives
        // UPM_1080.
        assertEquals("UPM_1090", errorCode(() -> model.createContactList(list("EXTLIST-RULES", false), "alice")));
        assertEquals("UPM_1080", errorCode(() -> model.createContactList(list("extList-rules-nobody", false), "nobody")));

        // A public list asked for by alice is stored under the system user, so it is found under
        // SYSTEM_USER and looking it up under alice gives UPM_1112.
        CsContactList publicList = model.createContactList(list("extList-rules-public", true), "alice");
        assertEquals(CsUser.SYSTEM_USER, publicList.getOwner().getLoginName());
        assertEquals(publicList.getId(), model.getContactList(new AvContactListID(CsUser.SYSTEM_USER, "extList-rules-public")).getId());
        assertEquals("UPM_1112", errorCode(() -> model.getContactList(new AvContactListID("alice", "extList-rules-public"))));
    }

    @Test
    public void getUpdateAndDefaultContactLists() {
        CsContactList first = model.createContactList(list("extList-get-a", false), "alice");
        CsContactList second = model.createContactList(list("extList-get-b", false), "alice");

        // The default list is matched by name regardless of case.
        model.setDefaultContactList("alice", "EXTLIST-GET-A");
        assertEquals(first.getId(), model.getDefaultContactList("alice").getId());
        assertEquals(second.getId(), model.getContactList(new AvContactListID("alice", "extList-get-b")).getId());
        model.setDefaultContactList("alice", "extList-get-b");
        assertEquals(second.getId(), model.getDefaultContactList("alice").getId());

        // Only the description is set; the update acts on the list named by the id pair and
        // returns that same list.
        AvContactListSummary details = new AvContactListSummary();
        details.setDescription("extList-get described");
        CsContactList updated = model.updateContactListDetails(new AvContactListID("alice", "extList-get-a"), details);
        assertEquals(first.getId(), updated.getId());
        assertEquals("extList-get described", description(first.getId()));
        // The other list's description stays null, so the update touched only one row.
        assertNull(description(second.getId()));

        // An unknown list name gives UPM_1112 for get, set-default and update alike, while an
        // unknown owner gives UPM_1080.
        assertEquals("UPM_1112", errorCode(() -> model.getContactList(new AvContactListID("alice", "extList-get-none"))));
        assertEquals("UPM_1112", errorCode(() -> model.setDefaultContactList("alice", "extList-get-none")));
        assertEquals("UPM_1112", errorCode(() -> model.updateContactListDetails(new AvContactListID("alice", "extList-get-none"), details)));
        assertEquals("UPM_1080", errorCode(() -> model.getContactList(new AvContactListID("nobody", "extList-get-a"))));
        // The refused set-default call left the earlier default in place.
        assertEquals(second.getId(), model.getDefaultContactList("alice").getId());
    }

    @Test
    public void createPrivateAndPublicContacts() {
        // A private contact is owned by the given login, and a public one created with a null
        // owner is owned by SYSTEM_USER.
        CsContact personal = model.createContact(contact("extContact-create-private", false), "alice");
        assertNotNull(personal.getId());
        assertEquals("alice", personal.getOwner().getLoginName());
        CsContact common = model.createContact(contact("extContact-create-public", true), null);
        assertNotNull(common.getId());
        assertEquals(CsUser.SYSTEM_USER, common.getOwner().getLoginName());
        // A public contact passed together with an owner login is refused with UPM_1087.
        assertEquals("UPM_1087", errorCode(() -> model.createContact(contact("extContact-create-public2", true), "alice")));
    }

    /**
     * The existing contact makes the upper-case name a clash regardless of case.
     */
    @Test
    public void createContactsGivesOneResultEach() {
        model.createContact(contact("extContact-many-taken", false), "alice");
        Set<AvContact> contacts = new LinkedHashSet<AvContact>();
        contacts.add(new AvContact("alice", contact("extContact-many-new", false)));
        contacts.add(new AvContact("alice", contact("EXTCONTACT-MANY-TAKEN", false)));
        // In the batch, a public contact given owner bob is still expected to save, unlike a
        // single createContact call with an owner.
        contacts.add(new AvContact("bob", contact("extContact-many-public", true)));

        // Each input gets its own result, and a failed element does not stop the others: two save
        // and one fails.
        List<AvCreateResult> results = model.createContacts(contacts);
        assertEquals(3, results.size());
        for (AvCreateResult result : results) {
            // Only the clashing name should fail, and only it carries an error message; each saved
            // result's contact id resolves through getContact.
            boolean isNew = !result.getContactId().getContactDisplayName().equals("EXTCONTACT-MANY-TAKEN");
            assertEquals(isNew, result.isSavedSuccessfully());
            assertEquals(isNew, result.getErrorMsg() == null);
            if (isNew) {
                assertNotNull(model.getContact(result.getContactId()).getId());
            }
        }
    }

    @Test
    public void getContactOfEachKind() {
        model.createContact(contact("extContact-get-private", false), "alice");
        model.createContact(contact("extContact-get-public", true), null);

        // A login-only id resolves to a CsUser, owner plus name to a CsContact, and owner SYSTEM
        // plus name to the public contact.
        assertEquals("bob", ((CsUser) model.getContact(new AvPersonID("bob", null, null))).getLoginName());
        CsPerson personal = model.getContact(new AvPersonID(null, "alice", "extContact-get-private"));
        assertEquals("alice", ((CsContact) personal).getOwner().getLoginName());
        CsPerson common = model.getContact(new AvPersonID(null, "SYSTEM", "extContact-get-public"));
        assertTrue(((CsContact) common).isIsPublic());

        // A missing name, a wrong owner, a private contact looked up under the system owner, and a
        // null id all give UPM_1095; an unknown login gives UPM_1026.
        assertEquals("UPM_1095", errorCode(() -> model.getContact(new AvPersonID(null, "alice", "extContact-get-none"))));
        assertEquals("UPM_1095", errorCode(() -> model.getContact(new AvPersonID(null, "bob", "extContact-get-private"))));
        assertEquals("UPM_1095", errorCode(() -> model.getContact(new AvPersonID(null, CsUser.SYSTEM_USER, "extContact-get-private"))));
        assertEquals("UPM_1095", errorCode(() -> model.getContact(null)));
        assertEquals("UPM_1026", errorCode(() -> model.getContact(new AvPersonID("nobody", null, null))));
    }

    @Test
    public void updateContactRenamesUnlessTheNameIsTaken() {
        model.createContact(contact("extContact-update-other", false), "alice");
        CsContact personal = model.createContact(contact("extContact-update-old", false), "alice");
        // Renaming keeps the same id: the new name resolves to it and the old one no longer
        // resolves.
        personal.setDisplayName("extContact-update-new");
        assertEquals("extContact-update-new", model.updateContact(personal).getDisplayName());
        assertEquals(personal.getId(), model.getContact(new AvPersonID(null, "alice", "extContact-update-new")).getId());
        assertEquals("UPM_1095", errorCode(() -> model.getContact(new AvPersonID(null, "alice", "extContact-update-old"))));

        // Renaming onto another contact's name under the same owner gives UPM_1096, and the stored
        // contact keeps its previous name.
        personal.setDisplayName("extContact-update-other");
        assertEquals("UPM_1096", errorCode(() -> model.updateContact(personal)));
        assertEquals(personal.getId(), model.getContact(new AvPersonID(null, "alice", "extContact-update-new")).getId());

        // Public contacts follow the same rule under their shared system owner.
        model.createContact(contact("extContact-update-public-other", true), null);
        CsContact common = model.createContact(contact("extContact-update-public", true), null);
        common.setDisplayName("extContact-update-public-other");
        assertEquals("UPM_1096", errorCode(() -> model.updateContact(common)));

        // An unsaved contact with no owner gives UPM_1082; once an owner is set but the contact is
        // still unsaved, it gives UPM_1084.
        CsContact unsaved = contact("extContact-update-unsaved", false);
        assertEquals("UPM_1082", errorCode(() -> model.updateContact(unsaved)));
        unsaved.setOwner(personal.getOwner());
        assertEquals("UPM_1084", errorCode(() -> model.updateContact(unsaved)));
    }

    @Test
    public void deleteExternalContacts() {
        // Both contacts are put on alice's default list, and private info is created about the
        // public one, so the deletes below have links to clean up.
        makeDefaultList("extContact-delete-list");
        model.createContact(contact("extContact-delete-private", false), "alice");
        CsContact common = model.createContact(contact("extContact-delete-public", true), null);
        AvPersonID member = new AvPersonID(null, "alice", "extContact-delete-private");
        model.attachContactToDefaultContactList(member, "alice");
        model.attachContactToDefaultContactList(new AvPersonID(null, CsUser.SYSTEM_USER, "extContact-delete-public"), "alice");
        CsPrivateContactInfo info = new CsPrivateContactInfo();
        info.setContactPerson(common);
        model.createPrivateContactInfo(info, "alice");

        // Deleting the contacts also empties the list's members and removes alice's info record
        // about the public contact.
        model.deleteExternalContact(new AvPersonID(null, "alice", "extContact-delete-private"));
        model.deleteExternalContact(new AvPersonID(null, CsUser.SYSTEM_USER, "extContact-delete-public"));
        assertEquals("UPM_1095", errorCode(() -> model.getContact(new AvPersonID(null, "alice", "extContact-delete-private"))));
        assertEquals("UPM_1095", errorCode(() -> model.getContact(new AvPersonID(null, CsUser.SYSTEM_USER, "extContact-delete-public"))));
        assertTrue(model.getDefaultContactList("alice").getMembers().isEmpty());
        assertFalse(client.getUserMgmtModel().getUserByLoginname("alice").getCsPrivateContactInfoRecords().stream()
                .anyMatch(record -> record.getContactPerson().getId().equals(common.getId())));

        // A null display name gives UPM_1081 and a null owner gives UPM_1082.
        assertEquals("UPM_1081", errorCode(() -> model.deleteExternalContact(new AvPersonID(null, "alice", null))));
        assertEquals("UPM_1082", errorCode(() -> model.deleteExternalContact(new AvPersonID(null, null, "extContact-delete-private"))));
    }

    @Test
    public void personalContactsAndPagedSearch() {
        model.createContact(contact("extContact-find-c", false), "alice");
        model.createContact(contact("extContact-find-b", false), "alice");
        model.createContact(contact("extContact-find-a", true), null);

        // Personal contacts are alice's private ones only, so the public contact is absent.
        Set<CsContact> personal = model.getPersonalContacts("alice");
        assertTrue(personal.stream().anyMatch(c -> c.getDisplayName().equals("extContact-find-c")));
        assertFalse(personal.stream().anyMatch(c -> c.getDisplayName().equals("extContact-find-a")));

        // The pattern matches all three new contacts; with start 0 and size 2 and sorting by
        // display name, the page holds a then b while getNumResults still counts three.
        DetachedCriteria criteria = DetachedCriteria.forClass(CsContact.class).add(Restrictions.like("displayName", "extContact-find-%"));
        AvContactResult page = model.findContacts(criteria, 0, 2, "displayName");
        assertEquals(3, page.getNumResults());
        assertEquals(2, page.getReturnedContacts().size());
        assertEquals("extContact-find-a", page.getReturnedContacts().get(0).getDisplayName());
        assertEquals("extContact-find-b", page.getReturnedContacts().get(1).getDisplayName());
    }
}
