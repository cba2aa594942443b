package com.jaltatia.mgmt.upm.client.external;

import com.jaltatia.coreservice.persistence.presence.CsPresACPriority;
import com.jaltatia.coreservice.persistence.presence.CsPresACRule;
import com.jaltatia.coreservice.persistence.presence.CsPresACRuleType;
import com.jaltatia.coreservice.persistence.presence.CsPresAccessType;
import com.jaltatia.coreservice.persistence.presence.CsPresInfoType;
import com.jaltatia.coreservice.persistence.presence.CsPresInfoTypeAccess;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.bean.AvPresAcRule;

/**
 * Interface to model ACL presence rules for external use.
 *
 */
public interface ACLModelExt {
    /**
     * Create an AvPresAcRule.
     *
     * @param type the type of rule
     * @param presEntity the PUID of the profile to create rules for
     * @param watcher the watcher's PUID
     * @return a newly created AvPresAcRule.
     */
    public AvPresAcRule createAcPresAcRule(CsPresACRuleType type,
                                           String presEntity,
                                           AvPersonID watcher);

    /**
     * Create an AvPresAcRule.
     *
     * @param type the type of rule
     * @param presEntity the PUID of the profile to create rules for
     * @param externalWatcherURI the external watcher's URI
     * @return a newly created AvPresAcRule.
     */
    public AvPresAcRule createAcPresAcRule(CsPresACRuleType type,
                                           String presEntity,
                                           String externalWatcherURI);

    /**
     * Create an AvPresAcRule.
     *
     * @param type the type of rule
     * @param presEntity the PUID of this profile
     * @param watcher the watcher's personID
     * @param priority the rule priority; only CsPresSystemRule and CsPresEnforcedUserACLEntry accept one, otherwise null
     * @param filter the filter of the presence info type
     * @param scope the special flags of the presence info type
     * @param status the label of the presence info type
     * @param access - type of access to give watchers.  Allow, deny, etc.
     * @return the newly created AvPresAcRule
     */
    public AvPresAcRule createAcPresACRule(CsPresACRuleType type,
                                           String presEntity,
                                           AvPersonID watcher,
                                           CsPresACPriority priority,
                                           String filter, String scope, String status,
                                           CsPresAccessType access);

    /**
     * Create an AvPresAcRule.
     *
     * @param type - the type of rule
     * @param presEntity - the PUID of this profile
     * @param externalWatcherURI - the external watcher URI
     * @param priority - the rule priority; only CsPresSystemRule and CsPresEnforcedUserACLEntry accept one, otherwise null
     * @param filter - the filter of the presence info type
     * @param scope - the special flags of the presence info type
     * @param status - the label of the presence info type
     * @param access - type of access to give watchers.  Allow, deny, etc.
     * @return the newly created AvPresAcRule
     */
    public AvPresAcRule createAcPresACRule(CsPresACRuleType type,
                                           String presEntity,
                                           String externalWatcherURI,
                                           CsPresACPriority priority,
                                           String filter, String scope, String status,
                                           CsPresAccessType access);
    
    /**
     * Create an AvPresAcRule.
     *
     * @param type the type of rule
     * @param presEntity the PUID of this profile
     * @param watcher the watcher's personID
     * @param priority the rule priority; only CsPresSystemRule and CsPresEnforcedUserACLEntry accept one, otherwise null
     * @param infoAccess the presence info type the rule applies to
     * @param access type of access to give watchers
     * @return the newly created AvPresAcRule
     */
    public AvPresAcRule createAcPresACRule(CsPresACRuleType type,
                                           String presEntity,
                                           AvPersonID watcher,
                                           CsPresACPriority priority,
                                           CsPresInfoType infoAccess,
                                           CsPresAccessType access);

    /**
     * Create an AvPresAcRule.
     *
     * @param type the type of rule
     * @param presEntity the PUID of this profile
     * @param externalWatcherURI the external watcher URI
     * @param priority the rule priority; only CsPresSystemRule and CsPresEnforcedUserACLEntry accept one, otherwise null
     * @param infoAccess the presence info type the rule applies to
     * @param access type of access to give watchers
     * @return the newly created AvPresAcRule
     */
    public AvPresAcRule createAcPresACRule(CsPresACRuleType type,
                                           String presEntity,
                                           String externalWatcherURI,
                                           CsPresACPriority priority,
                                           CsPresInfoType infoAccess,
                                           CsPresAccessType access);

    /**
     * Assigns an access type for a presence info type to a rule.
     *
     * @param rule the rule
     * @param info the presence info type
     * @param access the access type
     * @return the resulting CsPresInfoTypeAccess.
     */
    public CsPresInfoTypeAccess assignCsPresInfoTypeAccess(CsPresACRule rule,
                                                           CsPresInfoType info,
                                                           CsPresAccessType access);

}
