/*
 * An address type with only BaseEntity's id, not marked as an entity itself.
 */
package com.jaltatia.coreservice.persistence.misc;

import com.jaltatia.coreservice.persistence.BaseEntity;

public class CsAddress extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
