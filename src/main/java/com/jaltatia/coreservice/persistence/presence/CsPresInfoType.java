package com.jaltatia.coreservice.persistence.presence;

import java.io.Serializable;

/**
 * A kind of presence information: its label (the status), filter and scope flags.
 */
public class CsPresInfoType implements Serializable {

    private static final long serialVersionUID = 1L;

    private String label;

    private String filter;

    private String specFlags;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setSpecFlags(String specFlags) {
        this.specFlags = specFlags;
    }
}
