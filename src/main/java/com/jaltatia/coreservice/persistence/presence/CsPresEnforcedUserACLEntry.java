/*
 * A user rule that adds a watcher person and a priority to the presentity it inherits from
 * CsPresUserACRule, each stored through its own setter.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.user.CsPerson;

public class CsPresEnforcedUserACLEntry extends CsPresUserACRule {

    private static final long serialVersionUID = 1L;

    private CsPerson watcher;

    private CsPresACPriority csPresACPriority;

    public void setWatcher(CsPerson watcher) {
        this.watcher = watcher;
    }

    public void setCsPresACPriority(CsPresACPriority csPresACPriority) {
        this.csPresACPriority = csPresACPriority;
    }
}
