/*
 * One row of the contact type table, adding nothing to the inherited id and name.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;

import javax.persistence.Entity;

@Entity
public class CsContactTypeEnum extends BaseEnumEntity {

    private static final long serialVersionUID = 1L;
}
