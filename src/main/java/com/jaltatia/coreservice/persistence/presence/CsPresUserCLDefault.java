/*
 * A user rule with no fields beyond the inherited presentity and accesses.
 */
package com.jaltatia.coreservice.persistence.presence;

public class CsPresUserCLDefault extends CsPresUserACRule {

    private static final long serialVersionUID = 1L;
}
