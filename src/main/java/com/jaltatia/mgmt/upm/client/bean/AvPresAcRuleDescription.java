/*
 * Describes a presence authorization rule by value: the presentity, a watcher given either as an
 * internal contact or as an external URI, the rule type and the priority. Each of the two
 * constructors sets one kind of watcher and leaves the other null. equals and hashCode compare all
 * five fields, so descriptions can be matched or deduplicated in sets and maps.
 */
package com.jaltatia.mgmt.upm.client.bean;

import com.jaltatia.coreservice.persistence.presence.CsPresACPriority;
import com.jaltatia.coreservice.persistence.presence.CsPresACRuleType;

import java.io.Serializable;

/**
 * utility class used for developer-oriented user interface,
 * aggregating a presence autorization rule with
 * additional relationship data.
 *
 *
 */
public class AvPresAcRuleDescription implements Serializable {
    private static final long serialVersionUID = 4627160899592385573L;
    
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

    private CsPresACRuleType ruleType;

    private CsPresACPriority priority;

    /**
     * Builds a description for an internal watcher; externalWatcherURI stays null.
     */
    public AvPresAcRuleDescription(String presEntity, AvPersonID watcher,
            CsPresACRuleType ruleType, CsPresACPriority priority) {
        this.presEntity = presEntity;
        this.watcher = watcher;
        this.ruleType = ruleType;
        this.priority = priority;
    }

    /**
     * Builds a description for an external watcher; watcher stays null. Nothing prevents setting
     * both later through the setters.
     */
    public AvPresAcRuleDescription(String presEntity, String externalWatcherURI,
            CsPresACRuleType ruleType, CsPresACPriority priority) {
        this.presEntity = presEntity;
        this.externalWatcherURI = externalWatcherURI;
        this.ruleType = ruleType;
        this.priority = priority;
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
        // Changing watcher, or any other field, after insertion into a hashed collection changes
        // the hash code and hides the entry from lookups.
        this.watcher = watcher;
    }

    /**
     * Sets the External Watcher URI
     * 
     * @param externalWatcherURI
     */
    public void setExternalWatcherURI(String externalWatcherURI) {
        this.externalWatcherURI = externalWatcherURI;
    }

    /**
     * @return the External Watcher URI
     */
    public String getExternalWatcherURI() {
        return externalWatcherURI;
    }

    /**
     * 
     * @return the Rule Type
     */
    public final CsPresACRuleType getRuleType() {
        return ruleType;
    }

    /**
     * Sets the Rule Type
     * 
     * @param ruleType
     */
    public final void setRuleType(CsPresACRuleType ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * 
     * @return the Rule Priority
     */
    public final CsPresACPriority getPriority() {
        return priority;
    }

    /**
     * Sets the rule priority
     * 
     * @param priority
     */
    public final void setPriority(CsPresACPriority priority) {
        this.priority = priority;
    }
    
    /**
     * Prints all five fields. The watcher part comes from AvPersonID.toString, which adds its own
     * bracketed text with a line break, and a null field prints as null.
     */
    @Override
    public final String toString(){
        return new StringBuffer("[AvPresAcRuleDescription: \n")
                .append("presEntity: ").append(this.presEntity)
                .append(" watcher: ").append(this.watcher)
                .append(" externalWatcherURI: ").append(this.externalWatcherURI)
                .append(" ruleType: ").append(this.ruleType)
                .append(" priority: ").append(this.priority)
                .append("]")
                .toString();
    }

    /**
     * Combines presEntity, priority, ruleType, watcher and externalWatcherURI in that order, with
     * multiplier 31 and null counting as 0. The watcher's share comes from AvPersonID.hashCode, so
     * two watchers with the same three names give the same hash. For example, with only presEntity
     * set, to a string whose hash is h, the result is h*31^4 + 31^5.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((presEntity == null) ? 0 : presEntity.hashCode());
        result = prime * result
                + ((priority == null) ? 0 : priority.hashCode());
        result = prime * result
                + ((ruleType == null) ? 0 : ruleType.hashCode());
        result = prime * result
                + ((watcher == null) ? 0 : watcher.hashCode());
        result = prime * result
                + ((externalWatcherURI == null) ? 0 : externalWatcherURI.hashCode());
        return result;
    }

    /**
     * Checks the same fields as hashCode, so equal objects get equal hashes. Equality of priority
     * and ruleType is whatever those types define.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof AvPresAcRuleDescription))
            return false;
        final AvPresAcRuleDescription other = (AvPresAcRuleDescription) obj;
        if (presEntity == null) {
            if (other.presEntity != null)
                return false;
        } else if (!presEntity.equals(other.presEntity))
            return false;
        if (priority == null) {
            if (other.priority != null)
                return false;
        } else if (!priority.equals(other.priority))
            return false;
        if (ruleType == null) {
            if (other.ruleType != null)
                return false;
        } else if (!ruleType.equals(other.ruleType))
            return false;
        // A description built with a non-null watcher does not equal one built with only an
        // external URI, because one side's watcher is null and the other's is not.
        if (watcher == null) {
            if (other.watcher != null)
                return false;
        } else if (!watcher.equals(other.watcher))
            return false;
        if (externalWatcherURI == null) {
            if (other.externalWatcherURI != null)
                return false;
        } else if (!externalWatcherURI.equals(other.externalWatcherURI))
            return false;
        return true;
    }

}
