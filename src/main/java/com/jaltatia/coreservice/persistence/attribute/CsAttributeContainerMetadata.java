package com.jaltatia.coreservice.persistence.attribute;

import java.io.Serializable;

/**
 * The container that qualifies the names of its attributes.
 */
public class CsAttributeContainerMetadata implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
