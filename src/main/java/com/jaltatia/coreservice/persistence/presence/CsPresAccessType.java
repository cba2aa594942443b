/*
 * A serializable access type with no fields of its own.
 */
package com.jaltatia.coreservice.persistence.presence;

import java.io.Serializable;

public class CsPresAccessType implements Serializable {

    private static final long serialVersionUID = 1L;
}
