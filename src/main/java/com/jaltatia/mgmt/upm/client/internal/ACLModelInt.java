/*
 * Declares factories for presence access-control objects: info types, the links that grant an
 * access type for an info type under a rule, and the per-user, per-watcher and system-wide rules.
 * Per-user methods take the presentity the rule belongs to, watcher-based ones take an AvPersonID,
 * and priority-bearing rules take a CsPresACPriority, while the implementing class decides how
 * these are validated and attached.
 */
package com.jaltatia.mgmt.upm.client.internal;

import com.jaltatia.coreservice.persistence.presence.CsPresACPriority;
import com.jaltatia.coreservice.persistence.presence.CsPresACRule;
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

public interface ACLModelInt
{
    public CsPresInfoType createCsPresInfoType(String label, String filter, String specFlags);

    /**
     * Ties one info type and one access type to an existing rule, so the rule must first be
     * created by one of the other factories.
     */
    public CsPresInfoTypeAccess assignCsPresInfoTypeAccess(CsPresACRule acRule, CsPresInfoType csPresInfoType,
            CsPresAccessType csPresAccessType);

    public CsPresEnforcedUserACLEntry createCsPresEnforcedUserACLEntry(CsUser presentity, AvPersonID watcher,
            CsPresACPriority csPresACPriority);

    public CsPresUserACLEntry createCsPresUserACLEntry(CsUser presentity, AvPersonID watcher);

    /**
     * Overload for a watcher known only by an external URI rather than by an AvPersonID.
     */
    public CsPresUserACLEntry createCsPresUserACLEntry(CsUser presentity, String externalWatcherURI);

    public CsPresUserDefault createCsPresUserDefault(CsUser presentity);

    public CsPresUserCLDefault createCsPresUserCLDefault(CsUser presentity);

    public CsPresSystemDefault createCsPresSystemDefault();

    public CsPresSystemRule createCsPresSystemRule(CsPresACPriority csPresACPriority);

    public CsPresSystemACLEntry createCsPresSystemACLEntry(AvPersonID watcher);
}
