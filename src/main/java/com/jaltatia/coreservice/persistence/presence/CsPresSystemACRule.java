package com.jaltatia.coreservice.persistence.presence;

/**
 * A rule set by the system rather than for one user.
 */
public abstract class CsPresSystemACRule extends CsPresACRule {

    private static final long serialVersionUID = 1L;
}
