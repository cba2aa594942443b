/*
 * A persisted entity whose only state is the generated id it inherits from BaseEntity.
 */
package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.BaseEntity;

import javax.persistence.Entity;

/**
 * A communication domain.
 */
@Entity
public class CsDomain extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
