package com.jaltatia.mgmt.upm.client;

import static org.junit.Assert.fail;

import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;

import java.lang.reflect.Field;

/**
 * What the client tests share: the code of the error a call raises, and a field that its class
 * exposes no getter for.
 */
public final class ClientTestSupport {

    private ClientTestSupport() {
    }

    public static String errorCode(Runnable call) {
        try {
            call.run();
        } catch (UserMgmtModelException e) {
            return e.getErrorCode();
        }
        fail("no UserMgmtModelException");
        return null;
    }

    public static Object field(Object target, String name) throws Exception {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
