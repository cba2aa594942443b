/*
 * Holds the description of one attribute as plain fields with getters and setters: a name, a type
 * name, three boolean flags, optional length bounds and the container that qualifies the name.
 */
package com.jaltatia.coreservice.persistence.attribute;

import java.io.Serializable;

/**
 * Describes an attribute: its name, its container, its type and the constraints on its value.
 */
public class CsAttributeMetadata implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    /** The name of a DomainConstants.AttributeType. */
    private String type;

    /**
     * The three flags are primitives, so they start as false on a new instance.
     */
    private boolean isRequired;

    private boolean isOverrideable;

    private boolean isReadonly;

    /**
     * The bounds are Integer rather than int, so null means that bound is absent, while 0 is a
     * real bound.
     */
    private Integer minLength;

    private Integer maxLength;

    private CsAttributeContainerMetadata csAttributeContainerMetadata;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The getters keep the field's is prefix, giving isIsRequired, isIsOverrideable and
     * isIsReadonly; bean-property tools therefore see properties named isRequired, isOverrideable
     * and isReadonly.
     */
    public boolean isIsRequired() {
        return isRequired;
    }

    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public boolean isIsOverrideable() {
        return isOverrideable;
    }

    public void setIsOverrideable(boolean isOverrideable) {
        this.isOverrideable = isOverrideable;
    }

    public boolean isIsReadonly() {
        return isReadonly;
    }

    public void setIsReadonly(boolean isReadonly) {
        this.isReadonly = isReadonly;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public CsAttributeContainerMetadata getCsAttributeContainerMetadata() {
        return csAttributeContainerMetadata;
    }

    public void setCsAttributeContainerMetadata(CsAttributeContainerMetadata csAttributeContainerMetadata) {
        this.csAttributeContainerMetadata = csAttributeContainerMetadata;
    }
}
