package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * A presence access rule: which access it grants to which presence info types.
 */
public abstract class CsPresACRule extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Set<CsPresInfoTypeAccess> csPresInfoTypeAccesses = new HashSet<CsPresInfoTypeAccess>();

    public Set<CsPresInfoTypeAccess> getCsPresInfoTypeAccesses() {
        return csPresInfoTypeAccesses;
    }
}
