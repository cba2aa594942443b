/*
 * A persisted handle that refers to one domain through a many-to-one link, which JPA fetches
 * eagerly by default.
 */
package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * A communication handle, in a domain.
 */
@Entity
public class CsHandle extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ManyToOne
    private CsDomain csDomain;
}
