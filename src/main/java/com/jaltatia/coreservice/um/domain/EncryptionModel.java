package com.jaltatia.coreservice.um.domain;

import com.jaltatia.coreservice.persistence.user.CsUser;

/**
 * User Management Encryption model interface, provides APIs for working with
 * Encryption objects
 */

public interface EncryptionModel extends GenericModel {
    /**
     * Declares Exception, so a thrown failure is distinct from a false mismatch.
     */
    public boolean isPasswordMatch(CsUser user, String password) throws Exception;
    public boolean isCommPasswordMatch(CsUser user, String commPassword) throws Exception;
}
