/*
 * Builds presence access-control rules and links each per-user rule into the user that owns it.
 * Factories that need a watcher or priority check it first, throwing a UserMgmtModelException with
 * code UPM_1116 for a missing watcher or UPM_1115 for a missing priority. They then obtain the
 * typed rule from createCsPresACRule and fill it in. Watchers given as AvPersonID are turned into
 * stored persons by getPersonFromAvType, the only code here that reads upmClient. System-level
 * rules are returned unattached, and info-type accesses are added to a rule after it has been
 * built.
 */
package com.jaltatia.mgmt.upm.client.internal;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.presence.CsPresACPriority;
import com.jaltatia.coreservice.persistence.presence.CsPresACRule;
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
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.coreservice.um.domain.helpers.UPMExceptionHelper;
import com.jaltatia.coreservice.um.domain.helpers.UserMgmtEventCode;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.cim_util.CsAccessControlListHelpers;
import com.jaltatia.mgmt.upm.client.common.UPMClient;

/**
 * Each factory method builds its rule through the inherited createCsPresACRule, whose result takes
 * the type it is assigned to, so the CsPresACRuleType passed in must match that type.
 */
public class ACLModelIntImpl extends CsAccessControlListHelpers implements ACLModelInt
{
    /**
     * The client this instance resolves watchers through.
     */
    private UPMClient upmClient;

    /**
     * Creates a fresh UPMClient for this instance.
     */
    public ACLModelIntImpl()
    {
        upmClient = new UPMClient(false, true);
    }

    /**
     * Uses the caller's client, so watcher lookups from this instance go through it.
     */
    public ACLModelIntImpl(UPMClient upmClient)
    {
        this.upmClient = upmClient;
    }

    @Override
    public CsPresInfoType createCsPresInfoType(String label, String filter, String specFlags)
    {
        // The info type is only built here and not attached to any rule;
        // assignCsPresInfoTypeAccess makes that link.
        CsPresInfoType csPresInfoType = new CsPresInfoType();
        csPresInfoType.setLabel(label);
        csPresInfoType.setFilter(filter);
        csPresInfoType.setSpecFlags(specFlags);
        return csPresInfoType;
    }

    @Override
    public CsPresInfoTypeAccess assignCsPresInfoTypeAccess(CsPresACRule csPresACRule, CsPresInfoType csPresInfoType,
            CsPresAccessType csPresAccessType)
    {
        CsPresInfoTypeAccess csPresInfoTypeAccess = new CsPresInfoTypeAccess();
        csPresInfoTypeAccess.setCsPresACRule(csPresACRule);
        csPresInfoTypeAccess.setCsPresInfoType(csPresInfoType);
        csPresInfoTypeAccess.setCsPresAccessType(csPresAccessType);
        // Only the rule side gets the new access in its collection, and the info type gets no
        // back-reference. A null rule passes the setter above but fails here with a
        // NullPointerException.
        csPresACRule.addToSet(csPresACRule.getCsPresInfoTypeAccesses(), csPresInfoTypeAccess);
        return csPresInfoTypeAccess;
    }

    @Override
    public CsPresEnforcedUserACLEntry createCsPresEnforcedUserACLEntry(CsUser presentity, AvPersonID watcher,
            CsPresACPriority csPresACPriority)
    {
        // The watcher is checked before the priority, so a call missing both reports UPM_1116.
        if (watcher == null) throw UPMExceptionHelper.newUserMgmtModelException(
                UserMgmtEventCode.UPM_1116.getCode(), "");
        if (csPresACPriority == null) throw UPMExceptionHelper.newUserMgmtModelException(
                UserMgmtEventCode.UPM_1115.getCode(), "");
        CsPresEnforcedUserACLEntry csPresEnforcedUserACLEntry = createCsPresACRule(
                CsPresACRuleType.CsPresEnforcedUserACLEntry, true);
        // The resolved watcher can be null when a contact-based AvPersonID matches no contact, and
        // that is not checked here.
        csPresEnforcedUserACLEntry.setWatcher(getPersonFromAvType(watcher));
        csPresEnforcedUserACLEntry.setCsPresACPriority(csPresACPriority);
        // The presentity is not null-checked. Its link is set on the entry first, and then the
        // entry is added to the presentity's enforced ACL set, so the association holds from both
        // sides.
        csPresEnforcedUserACLEntry.setPresentity(presentity);
        presentity.addToSet(presentity.getCsPresEnforcedUserACLs(), csPresEnforcedUserACLEntry);
        return csPresEnforcedUserACLEntry;
    }

    @Override
    public CsPresUserACLEntry createCsPresUserACLEntry(CsUser presentity, AvPersonID watcher)
    {
        if (watcher == null) throw UPMExceptionHelper.newUserMgmtModelException(
                UserMgmtEventCode.UPM_1116.getCode(), "");
        CsPresUserACLEntry csPresUserACLEntry = createCsPresACRule(
                CsPresACRuleType.CsPresUserACLEntry, true);
        csPresUserACLEntry.setWatcher(getPersonFromAvType(watcher));
        // Same two-sided link as the enforced entry, but the entry goes into the ordinary user ACL
        // set and carries no priority.
        presentity.addToSet(presentity.getCsPresUserACLs(), csPresUserACLEntry);
        csPresUserACLEntry.setPresentity(presentity);
        return csPresUserACLEntry;
    }

    @Override
    public CsPresUserACLEntry createCsPresUserACLEntry(CsUser presentity, String externalWatcherURI)
    {
        // A null URI reports the same UPM_1116 code as a null AvPersonID watcher. No person lookup
        // happens, so upmClient is not used on this path.
        if (externalWatcherURI == null) throw UPMExceptionHelper.newUserMgmtModelException(
                UserMgmtEventCode.UPM_1116.getCode(), "");
        CsPresUserACLEntry csPresUserACLEntry = createCsPresACRule(
                CsPresACRuleType.CsPresUserACLEntry, true);
        csPresUserACLEntry.setExternalWatcherURI(externalWatcherURI);
        presentity.addToSet(presentity.getCsPresUserACLs(), csPresUserACLEntry);
        csPresUserACLEntry.setPresentity(presentity);
        return csPresUserACLEntry;
    }

    @Override
    public CsPresUserDefault createCsPresUserDefault(CsUser presentity)
    {
        CsPresUserDefault csPresUserDefault = createCsPresACRule(CsPresACRuleType.CsPresUserDefault,
                true);
        csPresUserDefault.setPresentity(presentity);
        // Unlike the ACL entries, the default is set through a single-valued setter on the user
        // rather than added to a collection.
        presentity.setCsPresUserDefault(csPresUserDefault);
        return csPresUserDefault;
    }

    @Override
    public CsPresUserCLDefault createCsPresUserCLDefault(CsUser presentity)
    {
        CsPresUserCLDefault csPresUserCLDefault = createCsPresACRule(
                CsPresACRuleType.CsPresUserCLDefault, true);
        csPresUserCLDefault.setPresentity(presentity);
        // The contact-list default follows the same single-valued pattern as
        // createCsPresUserDefault, through its own setter.
        presentity.setCsPresUserCLDefault(csPresUserCLDefault);
        return csPresUserCLDefault;
    }

    @Override
    public CsPresSystemDefault createCsPresSystemDefault()
    {
        return createCsPresACRule(CsPresACRuleType.CsPresSystemDefault, true);
    }

    @Override
    public CsPresSystemRule createCsPresSystemRule(CsPresACPriority csPresACPriority)
    {
        if (csPresACPriority == null) throw UPMExceptionHelper.newUserMgmtModelException(
                UserMgmtEventCode.UPM_1115.getCode(), "");
        CsPresSystemRule csPresSystemRule = createCsPresACRule(CsPresACRuleType.CsPresSystemRule,
                true);
        csPresSystemRule.setCsPresACPriority(csPresACPriority);
        // System rules get no presentity and are returned unattached.
        return csPresSystemRule;
    }

    @Override
    public CsPresSystemACLEntry createCsPresSystemACLEntry(AvPersonID watcher)
    {
        if (watcher == null) throw UPMExceptionHelper.newUserMgmtModelException(
                UserMgmtEventCode.UPM_1116.getCode(), "");
        CsPresSystemACLEntry csPresSystemACLEntry = createCsPresACRule(
                CsPresACRuleType.CsPresSystemACLEntry, true);
        // Same watcher resolution as the user entries, but the entry is left without a presentity.
        csPresSystemACLEntry.setWatcher(getPersonFromAvType(watcher));
        return csPresSystemACLEntry;
    }

    /**
     * Resolves an AvPersonID to a CsPerson. An internal login name takes precedence over the
     * contact fields; otherwise the contact owner is loaded and their owned contacts are scanned.
     */
    private CsPerson getPersonFromAvType(AvPersonID watcher)
    {
        if (watcher.getInternalUserLoginName() != null)
        {
            // For example, internal login name alice returns the user alice, and the contact owner
            // and display name fields are ignored.
            return upmClient.getUserMgmtModel().getUserByLoginname(watcher.getInternalUserLoginName());
        }
        else
        {
            CsUser contactOwner = upmClient.getUserMgmtModel().getUserByLoginname(
                    watcher.getContactOwnerLoginName());
            // Takes the first contact whose display name equals the requested one exactly. With
            // owner bob and name Carol, a contact named carol does not match, because
            // String.equals is case-sensitive.
            for (CsContact csContact : contactOwner.getOwnedCsContacts())
            {
                if (csContact.getDisplayName().equals(watcher.getContactDisplayName())) return csContact;
            }
        }
        // Reached only when no owned contact matches, and the three callers here then store this
        // null as the watcher.
        return null;
    }
}
