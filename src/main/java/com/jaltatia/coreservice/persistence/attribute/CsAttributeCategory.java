/*
 * Names a category of attribute sets, and two categories are equal when their names are equal.
 */
package com.jaltatia.coreservice.persistence.attribute;

import java.io.Serializable;
import java.util.Objects;

/**
 * A category of attribute sets, identified by its name.
 */
public class CsAttributeCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Uses the name alone, with hashCode to match: two categories with null names are equal, and
     * Objects.hashCode gives both 0.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof CsAttributeCategory && Objects.equals(name, ((CsAttributeCategory) other).getName());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
