/*
 * Records one user and role pair that could not be processed, together with the exception raised
 * for it. The three values are fixed by the constructor and are only read afterwards, since there
 * are no setters.
 */
package com.jaltatia.mgmt.upm.client.bean;

import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.mgmt.rbac.persistence.Csrole;

import java.io.Serializable;

/**
 * This class is used to store the user/roles tuple which can't be processed successfully.
 *
 */
public class AVRolesAssignmentFailures implements Serializable {
    private static final long serialVersionUID = -2313255479096850847L;
    private CsUser user;
    private Csrole role;
    private Exception exception;

    /**
     * Keeps the given references without checks, so any of the three may be null.
     */
    public AVRolesAssignmentFailures(CsUser user, Csrole role, Exception exception) {
        super();
        this.user = user;
        this.role = role;
        this.exception = exception;
    }

    public CsUser getCsUser() {
        return user;
    }

    public Csrole getCsRole() {
        return role;
    }

    public Exception getException() {
        return exception;
    }
}
