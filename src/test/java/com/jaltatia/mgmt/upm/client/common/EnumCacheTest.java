/*
 * Checks that EnumCache finds enum entities by exact name within the requested enum class only.
 */
package com.jaltatia.mgmt.upm.client.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jaltatia.coreservice.persistence.contactlist.CsContactCategoryEnum;
import com.jaltatia.coreservice.persistence.contactlist.CsContactTypeEnum;
import com.jaltatia.coreservice.um.domain.UserMgmtModel;

import org.junit.Test;

public class EnumCacheTest
{
    @Test
    public void findsByExactNameWithinItsClass()
    {
        UserMgmtModel model = new UPMClient(false, true).getUserMgmtModel();
        assertEquals("home", EnumCache.getEnumByName(CsContactCategoryEnum.class, "home", model).getName());
        assertEquals("email", EnumCache.getEnumByName(CsContactTypeEnum.class, "email", model).getName());
        // The match is case-sensitive, so "Home" is not found.
        assertNull(EnumCache.getEnumByName(CsContactCategoryEnum.class, "Home", model));
        // A name from another enum class gives null.
        assertNull(EnumCache.getEnumByName(CsContactCategoryEnum.class, "email", model));
        // A null name gives null, not an exception.
        assertNull(EnumCache.getEnumByName(CsContactCategoryEnum.class, null, model));
    }
}
