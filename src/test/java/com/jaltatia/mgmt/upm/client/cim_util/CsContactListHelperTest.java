/*
 * Checks that a contact list built by CsContactListHelper gets the given name and public flag, and
 * the cached "general" list type.
 */
package com.jaltatia.mgmt.upm.client.cim_util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltatia.coreservice.persistence.contactlist.CsContactList;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListTypeEnum;
import com.jaltatia.coreservice.um.domain.UserMgmtModel;
import com.jaltatia.mgmt.upm.client.common.EnumCache;
import com.jaltatia.mgmt.upm.client.common.UPMClient;

import java.lang.reflect.Field;

import org.junit.Test;

public class CsContactListHelperTest
{
    @Test
    public void listGetsTheGeneralType() throws Exception
    {
        UserMgmtModel model = new UPMClient(false, true).getUserMgmtModel();
        // The second argument sets the list's public flag.
        CsContactList list = new CsContactListHelper(model).createBaseCsContactList("clHelper list", true);
        assertEquals("clHelper list", list.getName());
        assertTrue(list.isPublic());
        // contactListType has no getter, so it is read by reflection.
        Field type = CsContactList.class.getDeclaredField("contactListType");
        type.setAccessible(true);
        CsContactListTypeEnum general = EnumCache.getEnumByName(CsContactListTypeEnum.class, "general", model);
        assertEquals("general", general.getName());
        // The list holds the very instance EnumCache returns, not an equal copy.
        assertSame(general, type.get(list));
    }
}
