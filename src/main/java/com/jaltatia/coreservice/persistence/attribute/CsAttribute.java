/*
 * Links one attribute to its metadata and to the attribute set that holds it, along with a forced
 * flag.
 */
package com.jaltatia.coreservice.persistence.attribute;

import java.io.Serializable;

/**
 * A value slot of an attribute set, described by its metadata.
 */
public class CsAttribute implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean isForced;

    private CsAttributeMetadata csAttributeMetadata;

    /**
     * Back reference to the holding set: setting it does not add this attribute to that set's
     * csAttributes, so the caller keeps both sides in step.
     */
    private CsAttributeSet csAttributeSet;

    public void setIsForced(boolean isForced) {
        this.isForced = isForced;
    }

    public CsAttributeMetadata getCsAttributeMetadata() {
        return csAttributeMetadata;
    }

    public void setCsAttributeMetadata(CsAttributeMetadata csAttributeMetadata) {
        this.csAttributeMetadata = csAttributeMetadata;
    }

    public CsAttributeSet getCsAttributeSet() {
        return csAttributeSet;
    }

    public void setCsAttributeSet(CsAttributeSet csAttributeSet) {
        this.csAttributeSet = csAttributeSet;
    }
}
