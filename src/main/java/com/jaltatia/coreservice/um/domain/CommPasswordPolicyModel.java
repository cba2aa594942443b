package com.jaltatia.coreservice.um.domain;

import com.jaltatia.coreservice.persistence.comm.CsCommPasswordPolicy;

/**
 * This interface provides a method to add and update comm password policy.
 *
 */
public interface CommPasswordPolicyModel extends GenericModel {
    /**
     * Get Comm Password policy.
     */
    public CsCommPasswordPolicy getCommPasswordPolicy();

    /**
     * Method to add new comm password policy
     *
     * @param commPasswordPolicy The new comm password policy
     */
    public void addCommPasswordPolicy(CsCommPasswordPolicy commPasswordPolicy);

    /**
     * Method to update comm password policy
     *
     * @param commPasswordPolicy updated available comm password policy
     */
    public void updateCommPasswordPolicy(CsCommPasswordPolicy commPasswordPolicy);

}
