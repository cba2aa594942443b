/*
 * Builds AvPresAcRule wrappers around new CsPresACRule objects made by the inherited
 * createCsPresACRule, with the watcher given either as an AvPersonID or as an external URI. The
 * filter/scope/status overloads first build a CsPresInfoType through the inherited
 * createCsPresInfoType and then delegate to the CsPresInfoType overloads. Those overloads
 * optionally set a priority and attach one CsPresInfoTypeAccess that links the info type, the
 * access type and the rule. The private setPriority accepts a priority only for system rules and
 * enforced user ACL entries.
 */
package com.jaltatia.mgmt.upm.client.external;

import com.jaltatia.coreservice.persistence.presence.CsPresACPriority;
import com.jaltatia.coreservice.persistence.presence.CsPresACRule;
import com.jaltatia.coreservice.persistence.presence.CsPresACRuleType;
import com.jaltatia.coreservice.persistence.presence.CsPresAccessType;
import com.jaltatia.coreservice.persistence.presence.CsPresEnforcedUserACLEntry;
import com.jaltatia.coreservice.persistence.presence.CsPresInfoType;
import com.jaltatia.coreservice.persistence.presence.CsPresInfoTypeAccess;
import com.jaltatia.coreservice.persistence.presence.CsPresSystemRule;
import com.jaltatia.coreservice.um.domain.helpers.UPMExceptionHelper;
import com.jaltatia.coreservice.um.domain.helpers.UserMgmtEventCode;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.bean.AvPresAcRule;
import com.jaltatia.mgmt.upm.client.internal.ACLModelIntImpl;

import java.util.Set;

/**
 * Concrete implementation of ACLModelExt interface.
 *
 */
public final class ACLModelExtImpl extends ACLModelIntImpl implements ACLModelExt {
    @Override
    public AvPresAcRule createAcPresAcRule(CsPresACRuleType type, String presEntity, AvPersonID watcher) {
        // The helper fills in presEntity with a null external URI, so the watcher is set
        // afterwards on the returned bean.
        AvPresAcRule newRule = createAcPresAcRule(type, presEntity);
        newRule.setWatcher(watcher);
        return newRule;
    }

    @Override
    public AvPresAcRule createAcPresAcRule(CsPresACRuleType type, String presEntity, String externalWatcherURI) {
        AvPresAcRule newRule = createAcPresAcRule(type, presEntity);
        newRule.setExternalWatcherURI(externalWatcherURI);
        return newRule;
    }

    @Override
    public AvPresAcRule createAcPresACRule(CsPresACRuleType type, String presEntity, AvPersonID watcher, CsPresACPriority priority, String filter, String scope, String status, CsPresAccessType access) {
        // createCsPresInfoType takes status first, then filter and scope, which is not the order
        // of this method's parameters.
        CsPresInfoType infoType = createCsPresInfoType(status, filter, scope);
        return createAcPresACRule(type, presEntity,watcher, priority, infoType, access);
    }

    @Override
    public AvPresAcRule createAcPresACRule(CsPresACRuleType type, String presEntity, String externalWatcherURI, CsPresACPriority priority, String filter, String scope, String status, CsPresAccessType access) {
        CsPresInfoType infoType = createCsPresInfoType(status, filter, scope);
        return createAcPresACRule(type, presEntity, externalWatcherURI, priority, infoType, access);
    }
    
    @Override
    public AvPresAcRule createAcPresACRule(CsPresACRuleType type, String presEntity, AvPersonID watcher, CsPresACPriority priority, CsPresInfoType infoAccess, CsPresAccessType access) {
        AvPresAcRule presRule;

        // With no presEntity, the bean is built directly with a null entity, and the cast selects
        // the constructor overload that takes an AvPersonID.
        if (presEntity != null) {
            presRule = createAcPresAcRule(type, presEntity);
        }
        else {
            presRule =  new AvPresAcRule(createCsPresACRule(type, true), null, (AvPersonID)null);
        }

        // The watcher is set on both branches, so the bean's own null watcher from the else branch
        // is always replaced by the argument.
        presRule.setWatcher(watcher);

        CsPresACRule rule = presRule.getRule();
        // A null priority skips validation, so any rule type may be created without one. A
        // non-null priority on any type other than the two supported ones throws from setPriority.
        if (priority != null) {
            setPriority(rule, type, priority);
        }

        Set<CsPresInfoTypeAccess> infoTypeAccesses = rule.getCsPresInfoTypeAccesses();
        // The new access entry refers back to the rule and is added to the rule's own set in
        // place, so the returned bean carries one more info-type access.
        CsPresInfoTypeAccess infoTypeAccess = new CsPresInfoTypeAccess();
        infoTypeAccess.setCsPresInfoType(infoAccess);
        infoTypeAccess.setCsPresAccessType(access);
        infoTypeAccess.setCsPresACRule(rule);
        infoTypeAccesses.add(infoTypeAccess);

        rule.addToSet(rule.getCsPresInfoTypeAccesses(), infoTypeAccesses);
        
        return presRule;
    }

    @Override
    public AvPresAcRule createAcPresACRule(CsPresACRuleType type, String presEntity, String externalWatcherURI, CsPresACPriority priority, CsPresInfoType infoAccess, CsPresAccessType access) {
        AvPresAcRule presRule;

        if (presEntity != null) {
            presRule = createAcPresAcRule(type, presEntity);
        }
        else {
            // Casting null to String selects the constructor overload that takes an external
            // watcher URI.
            presRule =  new AvPresAcRule(createCsPresACRule(type, true), null, (String)null);
        }

        presRule.setExternalWatcherURI(externalWatcherURI);

        CsPresACRule rule = presRule.getRule();
        if (priority != null) {
            setPriority(rule, type, priority);
        }

        Set<CsPresInfoTypeAccess> infoTypeAccesses = rule.getCsPresInfoTypeAccesses();
        CsPresInfoTypeAccess infoTypeAccess = new CsPresInfoTypeAccess();
        infoTypeAccess.setCsPresInfoType(infoAccess);
        infoTypeAccess.setCsPresAccessType(access);
        infoTypeAccess.setCsPresACRule(rule);
        infoTypeAccesses.add(infoTypeAccess);

        rule.addToSet(rule.getCsPresInfoTypeAccesses(), infoTypeAccesses);
        
        return presRule;
    }

    /**
     * Shared by the two-argument public overloads and by the non-null presEntity branches of the
     * full overloads.
     */
    private AvPresAcRule createAcPresAcRule(CsPresACRuleType type, String presEntity) {
        return new AvPresAcRule(createCsPresACRule(type, true), presEntity, (String)null);
    }

    /**
     * Will validate whether type is allowed to be set.
     *
     * @param rule the rule to set the priority on
     * @param type the type of the rule
     * @param priority the priority to set
     */
    private void setPriority(CsPresACRule rule, CsPresACRuleType type, CsPresACPriority priority) {
        
        // Each cast assumes that the rule object's runtime class matches its type; a mismatch
        // would raise ClassCastException.
        if (type.equals(CsPresACRuleType.CsPresSystemRule)) {
            ((CsPresSystemRule) rule).setCsPresACPriority(priority);
        }
        else if (type.equals(CsPresACRuleType.CsPresEnforcedUserACLEntry)) {
            ((CsPresEnforcedUserACLEntry) rule).setCsPresACPriority(priority);
        }
        else {
            // Any other rule type that arrives with a non-null priority gets a model exception
            // with code UPM_1137, naming the csPresACPriority field and the offending type.
            throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1137.getCode(), "csPresACPriority", type);
        }

    }

}
