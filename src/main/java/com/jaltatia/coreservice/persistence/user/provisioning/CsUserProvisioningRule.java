/*
 * Declares a serializable CsUserProvisioningRule type with no fields of its own.
 */
package com.jaltatia.coreservice.persistence.user.provisioning;

import java.io.Serializable;

public class CsUserProvisioningRule implements Serializable {

    private static final long serialVersionUID = 1L;
}
