/*
 * A serializable priority type with no fields of its own.
 */
package com.jaltatia.coreservice.persistence.presence;

import java.io.Serializable;

public class CsPresACPriority implements Serializable {

    private static final long serialVersionUID = 1L;
}
