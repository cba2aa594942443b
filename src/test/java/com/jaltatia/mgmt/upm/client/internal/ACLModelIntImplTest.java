/*
 * Tests the ACLModelIntImpl factory methods that build presence access-control entities and link
 * them to the users they belong to. User-level entries and defaults attach to a presentity user;
 * watchers are resolved from an AvPersonID, as a user by login or a contact by owner and display
 * name, or kept as a raw URI string. System rules, entries and defaults have no presentity. The
 * tests read private fields through the field helper and check the presentity's collections, so
 * links are verified from both sides, and refused arguments are checked by UPM error code.
 */
package com.jaltatia.mgmt.upm.client.internal;

import static com.jaltatia.mgmt.upm.client.ClientTestSupport.errorCode;
import static com.jaltatia.mgmt.upm.client.ClientTestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.presence.CsPresACPriority;
import com.jaltatia.coreservice.persistence.presence.CsPresACRuleType;
import com.jaltatia.coreservice.persistence.presence.CsPresAccessType;
import com.jaltatia.coreservice.persistence.presence.CsPresEnforcedUserACLEntry;
import com.jaltatia.coreservice.persistence.presence.CsPresInfoType;
import com.jaltatia.coreservice.persistence.presence.CsPresInfoTypeAccess;
import com.jaltatia.coreservice.persistence.presence.CsPresSystemACLEntry;
import com.jaltatia.coreservice.persistence.presence.CsPresSystemDefault;
import com.jaltatia.coreservice.persistence.presence.CsPresSystemRule;
import com.jaltatia.coreservice.persistence.presence.CsPresUserACLEntry;
import com.jaltatia.coreservice.persistence.presence.CsPresUserCLDefault;
import com.jaltatia.coreservice.persistence.presence.CsPresUserDefault;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.common.UPMClient;
import com.jaltatia.mgmt.upm.client.external.ContactListModelExtImpl;

import org.junit.Test;

public class ACLModelIntImplTest
{
    private final ACLModelIntImpl acl = new ACLModelIntImpl();

    /**
     * Each call makes a new UPMClient and loads the seeded user by login.
     */
    private static CsUser user(String loginName)
    {
        return new UPMClient(false, true).getUserMgmtModel().getUserByLoginname(loginName);
    }

    @Test
    public void userACLEntryLinksPresentityAndWatcher() throws Exception
    {
        CsUser alice = user("alice");
        // The entry is added to alice's user ACL set, with alice as presentity and bob as watcher.
        CsPresUserACLEntry entry = acl.createCsPresUserACLEntry(alice, new AvPersonID("bob", null, null));
        assertTrue(alice.getCsPresUserACLs().contains(entry));
        assertSame(alice, field(entry, "presentity"));
        assertEquals("bob", ((CsUser) field(entry, "watcher")).getLoginName());
    }

    @Test
    public void watcherIsAContactOfItsOwnerOrAnExternalURI() throws Exception
    {
        String name = "aclInt contact watcher";
        // The contact is created under alice so that an owner-plus-name id can resolve it as a
        // watcher.
        new ContactListModelExtImpl().createContact(new CsContact(name, null, "Carl", null, false, null, null, "Cole"),
                "alice");
        CsUser bob = user("bob");
        CsPresUserACLEntry byContact = acl.createCsPresUserACLEntry(bob, new AvPersonID(null, "alice", name));
        CsContact watcher = (CsContact) field(byContact, "watcher");
        assertEquals(name, watcher.getDisplayName());
        assertEquals("alice", watcher.getOwner().getLoginName());
        // An unknown contact name does not fail here; the entry is made with a null watcher.
        assertNull(field(acl.createCsPresUserACLEntry(bob, new AvPersonID(null, "alice", "aclInt nobody")), "watcher"));

        // The string overload keeps the URI as external watcher, sets no watcher, and still links
        // the entry to bob.
        CsPresUserACLEntry byURI = acl.createCsPresUserACLEntry(bob, "sip:carl@example.org");
        assertEquals("sip:carl@example.org", field(byURI, "externalWatcherURI"));
        assertNull(field(byURI, "watcher"));
        assertSame(bob, field(byURI, "presentity"));
        assertTrue(bob.getCsPresUserACLs().contains(byContact));
        assertTrue(bob.getCsPresUserACLs().contains(byURI));

        // The casts pick each overload; a null watcher gives UPM_1116 in both.
        assertEquals("UPM_1116", errorCode(() -> acl.createCsPresUserACLEntry(bob, (AvPersonID) null)));
        assertEquals("UPM_1116", errorCode(() -> acl.createCsPresUserACLEntry(bob, (String) null)));
    }

    @Test
    public void enforcedEntryNeedsWatcherAndPriority() throws Exception
    {
        CsUser alice = user("alice");
        CsPresACPriority priority = new CsPresACPriority();
        // An enforced entry keeps the given priority object as well as the presentity and watcher.
        CsPresEnforcedUserACLEntry entry = acl.createCsPresEnforcedUserACLEntry(alice, new AvPersonID("bob", null,
                null), priority);
        assertTrue(alice.getCsPresEnforcedUserACLs().contains(entry));
        assertSame(alice, field(entry, "presentity"));
        assertSame(priority, field(entry, "csPresACPriority"));
        assertEquals("bob", ((CsUser) field(entry, "watcher")).getLoginName());

        AvPersonID bob = new AvPersonID("bob", null, null);
        // A null priority gives UPM_1115 and a null watcher gives UPM_1116; with both null
        // UPM_1116 is raised.
        assertEquals("UPM_1115", errorCode(() -> acl.createCsPresEnforcedUserACLEntry(alice, bob, null)));
        assertEquals("UPM_1116", errorCode(() -> acl.createCsPresEnforcedUserACLEntry(alice, null, priority)));
        assertEquals("UPM_1116", errorCode(() -> acl.createCsPresEnforcedUserACLEntry(alice, null, null)));
        // The refused calls added nothing, so only the first entry remains.
        assertEquals(1, alice.getCsPresEnforcedUserACLs().size());
    }

    @Test
    public void defaultsAreThePresentitysSingleDefaults() throws Exception
    {
        CsUser alice = user("alice");
        // Each default points at alice, and alice holds it in her single-valued default field.
        CsPresUserDefault userDefault = acl.createCsPresUserDefault(alice);
        CsPresUserCLDefault clDefault = acl.createCsPresUserCLDefault(alice);
        assertSame(alice, field(userDefault, "presentity"));
        assertSame(alice, field(clDefault, "presentity"));
        assertSame(userDefault, field(alice, "csPresUserDefault"));
        assertSame(clDefault, field(alice, "csPresUserCLDefault"));
    }

    @Test
    public void systemRulesHaveNoPresentity() throws Exception
    {
        CsPresACPriority priority = new CsPresACPriority();
        // A system rule keeps its priority, and a null priority gives UPM_1115.
        CsPresSystemRule rule = acl.createCsPresSystemRule(priority);
        assertSame(priority, field(rule, "csPresACPriority"));
        assertEquals("UPM_1115", errorCode(() -> acl.createCsPresSystemRule(null)));

        // A system ACL entry resolves its watcher as the user entries do, and a null watcher gives
        // UPM_1116.
        CsPresSystemACLEntry entry = acl.createCsPresSystemACLEntry(new AvPersonID("bob", null, null));
        assertEquals("bob", ((CsUser) field(entry, "watcher")).getLoginName());
        assertEquals("UPM_1116", errorCode(() -> acl.createCsPresSystemACLEntry(null)));

        CsPresSystemDefault systemDefault = acl.createCsPresSystemDefault();
        // A new system default starts with no info type accesses.
        assertTrue(systemDefault.getCsPresInfoTypeAccesses().isEmpty());
    }

    @Test
    public void userRuleIsRefusedUnlessUsersAreIgnored()
    {
        // The initializer block of the anonymous subclass runs the calls as the model itself,
        // reaching createCsPresACRule through inheritance.
        new ACLModelIntImpl()
        {
            {
                // With false as the second argument, the user-default type is refused with
                // UPM_1120, while the system-default type gives a CsPresSystemDefault.
                assertEquals("UPM_1120", errorCode(() -> createCsPresACRule(CsPresACRuleType.CsPresUserDefault, false)));
                assertTrue(createCsPresACRule(CsPresACRuleType.CsPresSystemDefault, false) instanceof CsPresSystemDefault);
            }
        };
    }

    @Test
    public void infoTypeAccessIsLinkedBothWays() throws Exception
    {
        CsPresSystemDefault rule = acl.createCsPresSystemDefault();
        // The three strings are stored, in order, as label, filter and specFlags.
        CsPresInfoType infoType = acl.createCsPresInfoType("status", "filter", "scope");
        assertEquals("status", field(infoType, "label"));
        assertEquals("filter", field(infoType, "filter"));
        assertEquals("scope", field(infoType, "specFlags"));
        CsPresAccessType accessType = new CsPresAccessType();
        // The access is added to the rule's set and points back at the rule, the info type and the
        // access type.
        CsPresInfoTypeAccess access = acl.assignCsPresInfoTypeAccess(rule, infoType, accessType);
        assertTrue(rule.getCsPresInfoTypeAccesses().contains(access));
        assertSame(rule, field(access, "csPresACRule"));
        assertSame(infoType, field(access, "csPresInfoType"));
        assertSame(accessType, field(access, "csPresAccessType"));
    }
}
