/*
 * Builds presence access-control objects: info types carrying a label, filter and flags, access
 * links that tie a rule, an info type and an access type together, and rule instances created by
 * reflection from a rule type. Each access link is also added to the rule's own access set, so the
 * rule and the link refer to each other. Rule creation refuses null and ALL types and, unless
 * asked to ignore it, refuses user rules.
 */
package com.jaltatia.mgmt.upm.client.cim_util;

import com.jaltatia.coreservice.persistence.presence.CsPresACRule;
import com.jaltatia.coreservice.persistence.presence.CsPresACRuleType;
import com.jaltatia.coreservice.persistence.presence.CsPresAccessType;
import com.jaltatia.coreservice.persistence.presence.CsPresInfoType;
import com.jaltatia.coreservice.persistence.presence.CsPresInfoTypeAccess;
import com.jaltatia.coreservice.persistence.presence.CsPresUserACRule;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;
import com.jaltatia.coreservice.um.domain.helpers.UPMExceptionHelper;
import com.jaltatia.coreservice.um.domain.helpers.UserMgmtEventCode;

public abstract class CsAccessControlListHelpers
{
    /**
     * Creates and sets the attributes of a new {@link CsPresInfoType} and returns it
     */
    public CsPresInfoType createCsPresInfoType(String label, String filter, String specFlags)
    {
        CsPresInfoType csPresInfoType = new CsPresInfoType();
        csPresInfoType.setLabel(label);
        csPresInfoType.setFilter(filter);
        csPresInfoType.setSpecFlags(specFlags);
        return csPresInfoType;
    }

    /**
     * Assigns the specified <code>csPresAccessType</code> to the specified <code>csPresInfoType</code> for the
     * specified <code>csPresACRule</code>
     */
    public CsPresInfoTypeAccess assignCsPresInfoTypeAccess(final CsPresACRule csPresACRule, final CsPresInfoType csPresInfoType, final CsPresAccessType csPresAccessType)
    {
        final CsPresInfoTypeAccess csPresInfoTypeAccess = new CsPresInfoTypeAccess();
        //bi-directional
        csPresInfoTypeAccess.setCsPresACRule(csPresACRule);
        csPresInfoTypeAccess.setCsPresInfoType(csPresInfoType);
        csPresInfoTypeAccess.setCsPresAccessType(csPresAccessType);
        //bi-directional
        csPresACRule.addToSet(csPresACRule.getCsPresInfoTypeAccesses(), csPresInfoTypeAccess);
        return csPresInfoTypeAccess;
    }

    /**
     * The rule class comes from the type's string form, so each accepted type must name a class in
     * the persistence presence package with a no-argument constructor.
     */
    protected <E extends CsPresACRule> E createCsPresACRule(CsPresACRuleType csPresACRuleType, boolean ignoreUser)
    {
        if (csPresACRuleType == null)
        {
            throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1117.getCode(), "");
        }
        // ALL is refused with UPM_1121 before any class lookup.
        if (csPresACRuleType.equals(CsPresACRuleType.ALL))
        {
            throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1121.getCode(), "");
        }
        try
        {
            // A type that prints as some name N loads the class
            // com.jaltatia.coreservice.persistence.presence.N. A missing class or a failed
            // instantiation falls to the generic catch and becomes UPM_1008.
            Class ruleClass = Class.forName("com.jaltatia.coreservice.persistence.presence." + csPresACRuleType);
            Object ruleObject = ruleClass.newInstance();
            if (ignoreUser)
            {
                // User rules are accepted without checking the rule class
                return (E) ruleObject;
            }
            // When ignoreUser is false, an instance of CsPresUserACRule is refused with UPM_1120.
            if (ruleObject instanceof CsPresUserACRule)
            {
                throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1120.getCode(), "");
            }
            // The cast is unchecked, so a caller that expects a different subtype fails at its own
            // assignment, not here.
            return (E) ruleObject;
        } catch (final UserMgmtModelException e)
        {
            throw e;
        } catch (final Exception e)
        {
            throw UPMExceptionHelper.newUserMgmtModelException(
                    e, UserMgmtEventCode.UPM_1008.getCode(), "", e.getLocalizedMessage());
        }
    }
}
