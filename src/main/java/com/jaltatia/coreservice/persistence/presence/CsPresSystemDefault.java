/*
 * A system rule with nothing beyond the inherited info type accesses.
 */
package com.jaltatia.coreservice.persistence.presence;

public class CsPresSystemDefault extends CsPresSystemACRule {

    private static final long serialVersionUID = 1L;
}
