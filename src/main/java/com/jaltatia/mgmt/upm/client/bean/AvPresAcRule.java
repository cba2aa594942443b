package com.jaltatia.mgmt.upm.client.bean;

import com.jaltatia.coreservice.persistence.presence.CsPresACRule;

import java.io.Serializable;

/**
 * utility class used for developer-oriented user interface,
 * aggregating a presence autorization rule with
 * additional relationship data.
 *
 *
 */
public class AvPresAcRule implements Serializable {
    /**
     * equals and hashCode are not overridden, so two rules are equal only when they are the same
     * object.
     */
    private static final long serialVersionUID = -5953077393943125884L;

    /**
     * Presentity identifier
     */
    private String presEntity;

    /**
     * Watcher identifier
     */
    private AvPersonID watcher;

    /**
     * External Watcher URI
     */
    private String externalWatcherURI;

    private CsPresACRule rule;

    /**
     * Constructor
     * 
     * @param rule
     * @param presEntity
     * @param watcher
     */
    public AvPresAcRule(CsPresACRule rule, String presEntity, AvPersonID watcher) {
        // Watcher form: externalWatcherURI stays null. As built, only one of watcher and
        // externalWatcherURI is set; the setters can later set both.
        this.rule = rule;
        this.presEntity = presEntity;
        this.watcher = watcher;
    }

    /**
     * Constructor for external URI watcher rule
     * 
     * @param rule
     * @param presEntity
     * @param externalWatcherURI
     */
    public AvPresAcRule(CsPresACRule rule, String presEntity, String externalWatcherURI) {
        // External URI form: watcher stays null.
        this.rule = rule;
        this.presEntity = presEntity;
        this.externalWatcherURI = externalWatcherURI;
    }

    /**
     * 
     * @return the underlying Presence Authorization Rule
     */
    public final CsPresACRule getRule() {
        return rule;
    }

    /**
     * Sets the Underlying Presence authorization rule
     * 
     * @param rule
     */
    public final void setRule(CsPresACRule rule) {
        this.rule = rule;
    }

    /**
     * 
     * @return the Presentity identifier
     */
    public final String getPresEntity() {
        return presEntity;
    }

    /**
     * Sets Presentity identifier
     * 
     * @param presEntity
     */
    public final void setPresEntity(String presEntity) {
        this.presEntity = presEntity;
    }

    /**
     * 
     * @return Watcher identifier
     */
    public final AvPersonID getWatcher() {
        return watcher;
    }

    /**
     * Sets Watcher identifier
     * 
     * @param watcher
     */
    public final void setWatcher(AvPersonID watcher) {
        this.watcher = watcher;
    }

    /**
     * Sets the External Watcher URI
     * 
     * @param externalWatcherURI
     */
    public void setExternalWatcherURI(String externalWatcherURI) {
        // Unlike the other accessors, this pair is not final and can be overridden by a subclass.
        this.externalWatcherURI = externalWatcherURI;
    }

    /**
     * @return the External Watcher URI
     */
    public String getExternalWatcherURI() {
        return externalWatcherURI;
    }

}
