/*
 * Declares a serializable Upm_DataSource type with no fields of its own.
 */
package com.jaltatia.coreservice.um.domain.jpa;

import java.io.Serializable;

public class Upm_DataSource implements Serializable {

    private static final long serialVersionUID = 1L;
}
