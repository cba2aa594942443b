/*
 * Tests how ACLModelExtImpl builds presence access-control rules. The long createAcPresACRule form
 * adds a priority and one info-type access, and the short createAcPresAcRule form holds only a
 * watcher or an external URI. The watcher is either an AvPersonID or a URI string, and the rule
 * type chooses which CsPresACRule subclass is built. Invalid type and argument combinations end in
 * UPM error codes.
 */
package com.jaltatia.mgmt.upm.client.external;

import static com.jaltatia.mgmt.upm.client.ClientTestSupport.errorCode;
import static com.jaltatia.mgmt.upm.client.ClientTestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltatia.coreservice.persistence.presence.CsPresACPriority;
import com.jaltatia.coreservice.persistence.presence.CsPresACRule;
import com.jaltatia.coreservice.persistence.presence.CsPresACRuleType;
import com.jaltatia.coreservice.persistence.presence.CsPresAccessType;
import com.jaltatia.coreservice.persistence.presence.CsPresEnforcedUserACLEntry;
import com.jaltatia.coreservice.persistence.presence.CsPresInfoTypeAccess;
import com.jaltatia.coreservice.persistence.presence.CsPresSystemRule;
import com.jaltatia.coreservice.persistence.presence.CsPresUserACLEntry;
import com.jaltatia.coreservice.persistence.presence.CsPresUserDefault;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.bean.AvPresAcRule;

import org.junit.Test;

public class ACLModelExtImplTest
{
    /**
     * The tests share one instance, since JUnit makes a new test object for each test.
     */
    private final ACLModelExtImpl acl = new ACLModelExtImpl();

    /**
     * The long form must attach one access that points back at its rule and holds the given access
     * type.
     */
    private static void assertOneAccess(CsPresACRule rule, CsPresAccessType accessType) throws Exception
    {
        assertEquals(1, rule.getCsPresInfoTypeAccesses().size());
        CsPresInfoTypeAccess access = rule.getCsPresInfoTypeAccesses().iterator().next();
        assertSame(rule, field(access, "csPresACRule"));
        assertSame(accessType, field(access, "csPresAccessType"));
        Object infoType = field(access, "csPresInfoType");
        // The trailing string arguments are filter, spec flags and label in that order:
        // "presence", "device" and "available" land in filter, specFlags and label.
        assertEquals("available", field(infoType, "label"));
        assertEquals("presence", field(infoType, "filter"));
        assertEquals("device", field(infoType, "specFlags"));
    }

    @Test
    public void systemRuleWithWatcherInfoTypeAndPriority() throws Exception
    {
        AvPersonID watcher = new AvPersonID("bob", null, null);
        CsPresACPriority priority = new CsPresACPriority();
        CsPresAccessType accessType = new CsPresAccessType();
        // The rule type CsPresSystemRule yields a CsPresSystemRule instance.
        AvPresAcRule rule = acl.createAcPresACRule(CsPresACRuleType.CsPresSystemRule, "alice", watcher, priority,
                "presence", "device", "available", accessType);
        assertTrue(rule.getRule() instanceof CsPresSystemRule);
        assertEquals("alice", rule.getPresEntity());
        assertSame(watcher, rule.getWatcher());
        // With a person as watcher, no external URI is set.
        assertNull(rule.getExternalWatcherURI());
        assertSame(priority, field(rule.getRule(), "csPresACPriority"));
        assertOneAccess(rule.getRule(), accessType);
    }

    @Test
    public void enforcedEntryWithExternalURIAndNoPresentity() throws Exception
    {
        CsPresACPriority priority = new CsPresACPriority();
        CsPresAccessType accessType = new CsPresAccessType();
        // A string in the watcher position is stored as the external watcher URI, and a null
        // presentity is allowed.
        AvPresAcRule rule = acl.createAcPresACRule(CsPresACRuleType.CsPresEnforcedUserACLEntry, null,
                "sip:eve@example.org", priority, "presence", "device", "available", accessType);
        assertTrue(rule.getRule() instanceof CsPresEnforcedUserACLEntry);
        assertNull(rule.getPresEntity());
        assertNull(rule.getWatcher());
        assertEquals("sip:eve@example.org", rule.getExternalWatcherURI());
        assertSame(priority, field(rule.getRule(), "csPresACPriority"));
        assertOneAccess(rule.getRule(), accessType);

        AvPersonID watcher = new AvPersonID("bob", null, null);
        // A user ACL entry with no presentity and no priority is accepted.
        AvPresAcRule noPresentity = acl.createAcPresACRule(CsPresACRuleType.CsPresUserACLEntry, null, watcher, null,
                "presence", "device", "available", accessType);
        assertTrue(noPresentity.getRule() instanceof CsPresUserACLEntry);
        assertNull(noPresentity.getPresEntity());
        assertSame(watcher, noPresentity.getWatcher());
        assertOneAccess(noPresentity.getRule(), accessType);
    }

    @Test
    public void baseRulesHoldWatcherOrURI()
    {
        AvPersonID watcher = new AvPersonID(null, "alice", "Carl Cole");
        AvPresAcRule byWatcher = acl.createAcPresAcRule(CsPresACRuleType.CsPresUserACLEntry, "bob", watcher);
        assertTrue(byWatcher.getRule() instanceof CsPresUserACLEntry);
        assertEquals("bob", byWatcher.getPresEntity());
        assertSame(watcher, byWatcher.getWatcher());
        assertNull(byWatcher.getExternalWatcherURI());
        // The short form creates no info-type accesses.
        assertTrue(byWatcher.getRule().getCsPresInfoTypeAccesses().isEmpty());

        // Given a URI string, the short form sets the URI and leaves the watcher null.
        AvPresAcRule byURI = acl.createAcPresAcRule(CsPresACRuleType.CsPresUserDefault, "bob", "sip:eve@example.org");
        assertTrue(byURI.getRule() instanceof CsPresUserDefault);
        assertEquals("bob", byURI.getPresEntity());
        assertNull(byURI.getWatcher());
        assertEquals("sip:eve@example.org", byURI.getExternalWatcherURI());
    }

    @Test
    public void ruleTypeAndPriorityErrors()
    {
        AvPersonID watcher = new AvPersonID("bob", null, null);
        CsPresACPriority priority = new CsPresACPriority();
        // A user ACL entry given both a presentity and a priority is refused with UPM_1137, though
        // the same type with neither succeeds above.
        assertEquals("UPM_1137", errorCode(() -> acl.createAcPresACRule(CsPresACRuleType.CsPresUserACLEntry, "alice",
                watcher, priority, "presence", "device", "available", new CsPresAccessType())));
        // A system default given a URI and a priority is refused with UPM_1137.
        assertEquals("UPM_1137", errorCode(() -> acl.createAcPresACRule(CsPresACRuleType.CsPresSystemDefault, null,
                "sip:eve@example.org", priority, "presence", "device", "available", new CsPresAccessType())));
        // A null rule type gives UPM_1117.
        assertEquals("UPM_1117", errorCode(() -> acl.createAcPresAcRule(null, "alice", watcher)));
        // The ALL type is refused with UPM_1121 by both forms.
        assertEquals("UPM_1121", errorCode(() -> acl.createAcPresAcRule(CsPresACRuleType.ALL, "alice", "sip:eve@example.org")));
        assertEquals("UPM_1121", errorCode(() -> acl.createAcPresACRule(CsPresACRuleType.ALL, null, watcher, null,
                "presence", "device", "available", new CsPresAccessType())));
    }
}
