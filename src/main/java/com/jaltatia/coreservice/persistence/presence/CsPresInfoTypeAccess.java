/*
 * Joins a presence rule to one info type together with the access type granted for it. The back
 * reference to the rule is set apart from adding this object to the rule's set. Callers therefore
 * set both sides.
 */
package com.jaltatia.coreservice.persistence.presence;

import java.io.Serializable;

/**
 * The access a rule grants to one presence info type.
 */
public class CsPresInfoTypeAccess implements Serializable {

    private static final long serialVersionUID = 1L;

    private CsPresACRule csPresACRule;

    private CsPresInfoType csPresInfoType;

    private CsPresAccessType csPresAccessType;

    public void setCsPresACRule(CsPresACRule csPresACRule) {
        this.csPresACRule = csPresACRule;
    }

    public void setCsPresInfoType(CsPresInfoType csPresInfoType) {
        this.csPresInfoType = csPresInfoType;
    }

    public void setCsPresAccessType(CsPresAccessType csPresAccessType) {
        this.csPresAccessType = csPresAccessType;
    }
}
