/*
 * Maps a profile set to its handles through a one-to-many association.
 */
package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

/**
 * A user's set of communication profiles, holding its handles.
 */
@Entity
public class CsCommProfileSet extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @OneToMany
    @JoinColumn(name = "commProfileSetId")
    private Set<CsHandle> csHandles = new HashSet<CsHandle>();
}
