/*
 * A user rule with two watcher fields, a person and an external URI string, each stored through
 * its own setter.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.user.CsPerson;

public class CsPresUserACLEntry extends CsPresUserACRule {

    private static final long serialVersionUID = 1L;

    private CsPerson watcher;

    private String externalWatcherURI;

    public void setWatcher(CsPerson watcher) {
        this.watcher = watcher;
    }

    public void setExternalWatcherURI(String externalWatcherURI) {
        this.externalWatcherURI = externalWatcherURI;
    }
}
