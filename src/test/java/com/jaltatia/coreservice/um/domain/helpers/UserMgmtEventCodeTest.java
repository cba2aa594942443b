/*
 * Checks that each EventCode constant on UserMgmtEventCode carries the helpers namespace and a
 * code no other constant uses. It scans the class's static fields by reflection and collects each
 * code in a map.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.jaltatia.common.logging.helper.EventCode;

public class UserMgmtEventCodeTest {

    private static final String NAMESPACE = "com.jaltatia.coreservice.um.domain.helpers";

    @Test
    public void constantGivesItsCodeAndNamespace() {
        assertEquals("UPM_1056", UserMgmtEventCode.UPM_BI_NO_FILE.getCode());
        assertEquals(NAMESPACE, UserMgmtEventCode.UPM_BI_NO_FILE.getNameSpace());
    }

    @Test
    public void everyConstantHasItsOwnCodeInTheNamespace() throws Exception {
        Map<String, String> fieldByCode = new HashMap<String, String>();
        for (Field field : UserMgmtEventCode.class.getDeclaredFields()) {
            // Skips instance fields and static fields of other types, so only EventCode constants
            // are checked.
            if (!Modifier.isStatic(field.getModifiers()) || !EventCode.class.isAssignableFrom(field.getType())) {
                continue;
            }
            EventCode code = (EventCode) field.get(null);
            assertEquals(field.getName(), NAMESPACE, code.getNameSpace());
            // put returns the field that held this code before, so any non-null value means two
            // constants share a code.
            String clash = fieldByCode.put(code.getCode(), field.getName());
            assertEquals(code.getCode() + " used by " + clash + " and " + field.getName(), null, clash);
            // Constants named like UPM_1002 or UPR_1 must carry their own name as code.
            // Descriptive names such as UPM_BI_NO_FILE are exempt from this check.
            if (field.getName().matches("UP[MR]_\\d+")) {
                assertEquals(field.getName(), code.getCode());
            }
        }
        // This guards against the scan silently matching nothing.
        assertTrue(fieldByCode.size() > 100);
        assertEquals("UPM_1002", UserMgmtEventCode.UPM_1002.getCode());
        assertEquals("UPM_1151", UserMgmtEventCode.UPM_1151.getCode());
        // A code built through the public constructor gets the same namespace.
        EventCode custom = new UserMgmtEventCode("UPM_TEST");
        assertEquals("UPM_TEST", custom.getCode());
        assertEquals(NAMESPACE, custom.getNameSpace());
    }
}
