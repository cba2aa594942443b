/*
 * A serializable type that holds no fields of its own.
 */
package com.jaltatia.coreservice.persistence.comm;

import java.io.Serializable;

public class CsCommPasswordPolicy implements Serializable {

    private static final long serialVersionUID = 1L;
}
