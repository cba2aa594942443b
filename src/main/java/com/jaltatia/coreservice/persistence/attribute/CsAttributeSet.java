/*
 * Describes one attribute set: its name, scope ordinal, category, optional parent set and the
 * attributes it holds.
 */
package com.jaltatia.coreservice.persistence.attribute;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * A named set of attributes of one category and scope, below an optional parent set.
 */
public class CsAttributeSet implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    /** The ordinal of the set's DomainConstants.AttributeScope. */
    private int scopeValue;

    private CsAttributeCategory csAttributeCategory;

    /**
     * Null for a set with no parent; sets link upward through this field, one parent each.
     */
    private CsAttributeSet parentAttributeSet;

    /**
     * Starts empty and has no setter, so callers change it through the live set that
     * getCsAttributes returns, and also set each attribute's csAttributeSet to match.
     */
    private Set<CsAttribute> csAttributes = new HashSet<CsAttribute>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The int is stored exactly as given, with no range check against the scope constants.
     */
    public int getScopeValue() {
        return scopeValue;
    }

    public void setScopeValue(int scopeValue) {
        this.scopeValue = scopeValue;
    }

    public CsAttributeCategory getCsAttributeCategory() {
        return csAttributeCategory;
    }

    public void setCsAttributeCategory(CsAttributeCategory csAttributeCategory) {
        this.csAttributeCategory = csAttributeCategory;
    }

    public CsAttributeSet getParentAttributeSet() {
        return parentAttributeSet;
    }

    public void setParentAttributeSet(CsAttributeSet parentAttributeSet) {
        this.parentAttributeSet = parentAttributeSet;
    }

    public Set<CsAttribute> getCsAttributes() {
        return csAttributes;
    }
}
