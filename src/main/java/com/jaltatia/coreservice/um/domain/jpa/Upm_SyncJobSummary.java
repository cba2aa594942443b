/*
 * Declares a serializable Upm_SyncJobSummary type with no fields of its own.
 */
package com.jaltatia.coreservice.um.domain.jpa;

import java.io.Serializable;

public class Upm_SyncJobSummary implements Serializable {

    private static final long serialVersionUID = 1L;
}
