package com.jaltatia.mgmt.upm.client.cim_util;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.persistence.contactlist.CsContactList;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListTypeEnum;
import com.jaltatia.coreservice.persistence.utils.DomainConstants;
import com.jaltatia.coreservice.um.domain.UserMgmtModel;
import com.jaltatia.mgmt.upm.client.common.EnumCache;

/**
 * This contains helper methods for using {@link CsContactList} and its child classes
 */
public class CsContactListHelper
{
    private UserMgmtModel userMgmtModel = null;

    private static final Logger logger = Logger.getLogger(CsContactListHelper.class);

    /**
     * Constructor which accepts a UserMgmtModel.
     * 
     * @param upmEJB
     */
    public CsContactListHelper(final UserMgmtModel upmEJB)
    {
        userMgmtModel = upmEJB;
    }

    /**
     * Creates a new {@link CsContactList} based on the provided name and whether or not the contact
     * list is public
     * 
     * @param contactListName contact list name
     * @param isPublic whether or not this contact list is to be public
     * @return new {@link CsContactList}
     */
    public CsContactList createBaseCsContactList(String contactListName, boolean isPublic)
    {
        // Every list gets the general list type, found by name in EnumCache. If no cached entry
        // has that name, the list is built with a null type. The list name is passed through
        // without any check.
        CsContactListTypeEnum type = EnumCache.getEnumByName(CsContactListTypeEnum.class, DomainConstants.ContactListType.general.name(), userMgmtModel);
        return new CsContactList(isPublic, contactListName, null, type);
    }
}
