package com.jaltatia.coreservice.persistence;

import javax.persistence.MappedSuperclass;

/**
 * Base of the enumeration tables: each row is one named value.
 */
@MappedSuperclass
public abstract class BaseEnumEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }
}
