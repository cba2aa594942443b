/*
 * Looks up enum entities by class and name from a static map. The map is fetched once from the
 * user management model on the first call and is reused by every later call.
 */
package com.jaltatia.mgmt.upm.client.common;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.um.domain.UserMgmtModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnumCache
{
    private static Map<Class, List<BaseEnumEntity>> enumCache = new HashMap<Class, List<BaseEnumEntity>>();

    public static synchronized <E extends BaseEnumEntity> E getEnumByName(Class<E> enumTypeClass, String name, UserMgmtModel upmEJB)
    {
        // All enums are loaded once, on first use
        if (enumCache.isEmpty())
        {
            enumCache = upmEJB.getAllEnums();
        }
        for (BaseEnumEntity baseEnumEntity : enumCache.get(enumTypeClass))
        {
            // A null name never matches, so the method returns null for it.
            if (null != name && baseEnumEntity.getName().equals(name))
            {
                return (E) baseEnumEntity;
            }
        }
        return null;
    }

}
