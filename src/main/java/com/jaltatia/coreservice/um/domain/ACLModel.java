package com.jaltatia.coreservice.um.domain;

import com.jaltatia.coreservice.persistence.presence.CsPresACRule;
import com.jaltatia.coreservice.persistence.presence.CsPresACRuleType;
import com.jaltatia.coreservice.persistence.presence.CsPresInfoType;
import com.jaltatia.coreservice.persistence.presence.CsPresInfoTypeAccess;
import com.jaltatia.coreservice.persistence.presence.CsPresSystemACRule;
import com.jaltatia.coreservice.persistence.presence.CsPresUserACRule;
import com.jaltatia.mgmt.upm.client.bean.AvPresAcRule;
import com.jaltatia.mgmt.upm.client.bean.AvPresAcRuleDescription;
import com.jaltatia.mgmt.upm.client.bean.AvPresGetRuleResult;
import com.jaltatia.mgmt.upm.client.bean.AvPresResult;
import com.jaltatia.mgmt.upm.client.bean.AvResultsDescription;

import java.util.Collection;

import org.hibernate.criterion.DetachedCriteria;

/**
 * ACL model interface, provides APIs for working with ACL domain objects
 */
public interface ACLModel extends GenericModel {


    /**
     * Creates, persists and returns an ACL Rule of specified type
     * @param ruleType valid rule type
     * @return CsPresACRule created
     */
    CsPresACRule createCsPresACRule(CsPresACRuleType ruleType);

    /**
     * Deletes ACL Rule by id
     * @param id id of the rule to delete
     */
    void deleteCsPresACRule(Long id);

    /**
     * Deletes Info Type acess
     * @param infoTypeAccess info type access
     */
    void deleteCsPresInfoTypeAccess(CsPresInfoTypeAccess infoTypeAccess);

    /**
     * Retrieves and returns ACL system info types
     * @return info types retrieved
     */
    Collection<CsPresInfoType> getCsPresInfoTypes();

    /**
     * Creates an ACL system info type
     * @param infoType info type to be created
     * @return the infoType created
     */
    CsPresInfoType createCsPresInfoType(CsPresInfoType infoType);

    /**
     * Deletes an ACL system info type
     * @param infoType info type to be deleted
     */
    void deleteCsPresInfoType(CsPresInfoType infoType);

    /**
     * Updates an ACL system info type
     * @param infoType info type to be updated
     * @return info type updated
     */
    CsPresInfoType updateCsPresInfoType(CsPresInfoType infoType);

    /**
     * Gets AC Rule by description of high level rule
     * @param highLevelAcRuleDesc Description of high level rule
     * @return Collection< CsPresACRule> which contains same rule infor like high level
     */
    Collection<CsPresACRule> getCsPresACRuleByDescription(AvPresAcRuleDescription highLevelAcRuleDesc);

    /**
     * return the get rule info request
     * @param inputCriteria seed criteria get the rules that meet the criteria seed
     * @return get rule info request
     */
    Collection<CsPresACRule> getCsPresACRule(Collection<CsPresACRuleType> inputCriteria);
    
    /**
     * Gets AC Rule by description of high level rule
     * @param inputCriteria system rule types
     * @param avPresAcRuleDescAry Description of high level rules
     * @return Collection< AvPresGetRuleResult> which contains same rule infor like high level
     */
    Collection<AvPresGetRuleResult> getCsPresACRule(Collection<CsPresACRuleType> inputCriteria, Collection<AvPresAcRuleDescription> avPresAcRuleDescAry);
    
    /**
     * Creates, persists and returns an ACL System Rule
     * @param acRule rule to be created
     * @return CsPresSystemACRule created
     */
    CsPresSystemACRule createCsPresACRule(CsPresSystemACRule acRule);

    /**
     * Deletes an ACL System Rule
     * @param acRule rule to be deleted
     */
    void deleteCsPresACRule(CsPresSystemACRule acRule);

    /**
     * Updates an ACL System Rule
     * @param acRule rule to be updated
     * @return CsPresSystemACRule updated
     */
    CsPresSystemACRule updateCsPresACRule(CsPresSystemACRule acRule);


    /**
     * Creates a user-level rule; it is the user counterpart of createCsPresACRule for system
     * rules. Both the argument and the result are typed as CsPresUserACRule, so a system rule
     * cannot be passed here at compile time.
     */
    CsPresUserACRule createCsPresUserACRule(CsPresUserACRule acRule);

    /**
     * Unlike the create and update methods, this takes the base CsPresACRule type, so a rule from
     * getCsPresACRule can be passed without a cast. Because the name differs from
     * deleteCsPresACRule, overload resolution never routes a CsPresSystemACRule argument to the
     * system-rule delete. The user-rule path is chosen by the method name alone, and the compiler
     * does not check the argument's type.
     */
    void deleteCsPresUserACRule(CsPresACRule acRule);

    /**
     * Both the argument and the result are typed as the user rule, matching
     * createCsPresUserACRule. The system-rule equivalent is the
     * updateCsPresACRule(CsPresSystemACRule) overload.
     */
    CsPresUserACRule updateCsPresUserACRule(CsPresUserACRule acRule);

    /**
     * Creates ACL Rules based on rules provided
     * @param avPresAcRules rules to be created
     * @return Collection of rules successfully created
     */
    Collection<AvPresResult> createCsPresACRule(Collection<AvPresAcRule> avPresAcRules);    

    /**
     * Deletes ACL Rules provided
     * @param avPresAcRules rules to be deleted
     * @return Collection of rules successfully deleted
     */
    Collection<AvPresResult> deleteCsPresACRule(Collection<AvPresAcRule> avPresAcRules);



    /**
     * updates ACL Rules based on criteria
     * @param avPresAcRules rules to be updated
     * @return Collection of rules successfully updated
     */
    Collection<AvPresResult> updateCsPresACRule(Collection<AvPresAcRule> avPresAcRules);
    
    /**
     * Searches ACL Rule based on input criteria
     * @param criteria search criteria
     * @return result found
     */
    AvResultsDescription searchCsPresACRule(DetachedCriteria criteria, Integer start, Integer length);

}
