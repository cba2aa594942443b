package com.jaltatia.coreservice.um.domain;

import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.coreservice.persistence.user.provisioning.CsUserProvisioningRule;

import java.util.List;

/**
 * User Provisioning Rule Management Domain model interface, represents methods for operating on User Provisioning Rules
 */
public interface UserProvRuleMgmtModel extends GenericModel {

    /**
     * Get the CS_UserProvisioningRule matching RuleName provided.
     *
     * @param csUserProvRuleName
     * @return matching CS_UserProvisioningRule or null if not found
     */
    public CsUserProvisioningRule getUserProvRuleByName(String csUserProvRuleName);

    /**
     * Get all User Provisioning Rules (Associated with Attribute set)
     *
     * @return List of all CS_UserProvisioningRule instances
     */
    public List<CsUserProvisioningRule> getAllUserProvRules();

    /**
     * Adds the New User Provisioning Rule to the database.
     * Please specify an associated Attribute set Name.
     *
     * @param csUserProvisioningRule
     *
     * @return the added user provisioning rule
     */
    public CsUserProvisioningRule addUserProvRule(CsUserProvisioningRule csUserProvisioningRule);

    /**
     * Updates User Provisioning rule record.
     *
     * @param csUserProvisioningRuleToUpdate
     *
     * @return the updated user provisioning rule
     */
    public CsUserProvisioningRule updateUserProvRule(CsUserProvisioningRule csUserProvisioningRuleToUpdate);

    /**
     * Performs a delete operation on a user provisioning rule instance.
     * @param csUserProvisioningRuleName
     */
    public void deleteUserProvRuleByName(String csUserProvisioningRuleName);


    /**
     * UPR has changed so let's bulk edit that change in to the User
     *
     * This method should run a new Bulk Edit Schedule exclusively for that user 
     *
     * @param user
     * @param uprName
     * @return bulkEdit user if required
     */
    public CsUser uprChangedInUser(CsUser user,String uprName);
    
    /**
     * Unlike uprChangedInUser, this takes the user's id rather than a CsUser, and the rule object
     * itself rather than its name. A caller holding only a rule name must resolve it first, for
     * example with getUserProvRuleByName. The id is a boxed Long, so the signature does not stop a
     * null id from being passed. The method returns nothing, so no updated user is handed back to
     * the caller.
     */
    public void bulkEditUserUsingUPR(Long userId , CsUserProvisioningRule uprRule);
    
}
