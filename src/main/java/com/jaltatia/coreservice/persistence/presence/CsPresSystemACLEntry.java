/*
 * A system rule that names one watcher person, stored through its setter.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.user.CsPerson;

public class CsPresSystemACLEntry extends CsPresSystemACRule {

    private static final long serialVersionUID = 1L;

    private CsPerson watcher;

    public void setWatcher(CsPerson watcher) {
        this.watcher = watcher;
    }
}
