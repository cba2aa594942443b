package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.user.CsUser;

/**
 * A rule on the presence of one user, the presentity.
 */
public abstract class CsPresUserACRule extends CsPresACRule {

    private static final long serialVersionUID = 1L;

    private CsUser presentity;

    public void setPresentity(CsUser presentity) {
        this.presentity = presentity;
    }
}
