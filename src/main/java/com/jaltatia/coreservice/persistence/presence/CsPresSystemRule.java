/*
 * A system rule carrying a priority, stored through its setter, on top of the inherited accesses.
 */
package com.jaltatia.coreservice.persistence.presence;

public class CsPresSystemRule extends CsPresSystemACRule {

    private static final long serialVersionUID = 1L;

    private CsPresACPriority csPresACPriority;

    public void setCsPresACPriority(CsPresACPriority csPresACPriority) {
        this.csPresACPriority = csPresACPriority;
    }
}
