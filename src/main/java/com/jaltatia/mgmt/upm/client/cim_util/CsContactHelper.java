package com.jaltatia.mgmt.upm.client.cim_util;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactAddress;
import com.jaltatia.coreservice.persistence.contactlist.CsContactCategoryEnum;
import com.jaltatia.coreservice.persistence.contactlist.CsContactTypeEnum;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.um.domain.UserMgmtModel;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;
import com.jaltatia.coreservice.um.domain.helpers.UPMExceptionHelper;
import com.jaltatia.coreservice.um.domain.helpers.UserMgmtEventCode;
import com.jaltatia.mgmt.upm.client.common.EnumCache;

/**
 * This contains helper methods for using {@link CsContact} and its child classes
 */
public class CsContactHelper
{
    /**
     * Used only to resolve category and type names through EnumCache.
     */
    private UserMgmtModel userMgmtModel = null;

    private static final Logger logger = Logger.getLogger(CsContactHelper.class);

    /**
     * Constructor which accepts a UserMgmtModel.
     * 
     * @param upmEJB
     */
    public CsContactHelper(final UserMgmtModel upmEJB)
    {
        userMgmtModel = upmEJB;
    }

    /**
     * Creates a new {@link CsContact} based on the provided given name, surname and display name, and whether or not
     * the contact is public
     * 
     * @param givenName given name
     * @param isPublic whether or not this contact is to be public
     * @param surname surname
     * @param displayName displayName
     * @return new {@link CsContact}
     */
    public CsContact createBaseCsContact(String givenName, boolean isPublic, String surname, String displayName)
    {
        // All three names must be non-null, but empty strings are accepted. If any is missing, the
        // method logs and throws UPM_1086.
        CsContact baseContact;

        // We need a first name, last name and DisplayName to create a CsContact
        if (null != givenName && null != surname && null != displayName)
        {
            baseContact = new CsContact(displayName,
                                        null,
                                        givenName,
                                        null,
                                        isPublic,
                                        null,
                                        null,
                                        surname);
        }
        else
        {
            final UserMgmtModelException e =
                    UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1086.getCode(), "");
            logger.error(e);
            throw e;
        }
        return baseContact;
    }

    
    /**
     * Creates a {@link CsContactAddress} (for save/update) for a private contact address based on the provided address, extension.
     * 
     * @param addressString address string
     * @param extension the extension
     * @param csPrivateContactInfo Persists the {@link CsContactAddress}
     * @param contactCategory The category of the {@link CsContactAddress}
     * @param contactTypeName The type of the {@link CsContactAddress}
     * 
     * @return A {@link CsContactAddress} with provided address on success.
     */
    public CsContactAddress createBaseCsContactAddress(String addressString, String extension,
                                                       CsPrivateContactInfo csPrivateContactInfo,
                                                       String contactCategory, 
                                                       String contactTypeName)
    {
        // Same as the contact overload, except that the address is attached to private contact
        // info. Validation and errors come from the shared private method.
        CsContactAddress newContactAdd = createBaseCsContactAddress(addressString, extension, contactCategory, contactTypeName);
        newContactAdd.setCsPrivateContactInfo(csPrivateContactInfo);

        return newContactAdd;
    }
    
    
    /**
     * Creates a {@link CsContactAddress} (for save/update) for a contact based on the provided address, extension.
     * 
     * @param addressString address string
     * @param extension the extension
     * @param csContact Persists the {@link CsContactAddress}
     * @param contactCategory The category of the {@link CsContactAddress}
     * @param contactTypeName The type of the {@link CsContactAddress}
     * 
     * @return A {@link CsContactAddress} with provided address on success.
     */
    public CsContactAddress createBaseCsContactAddress(String addressString, String extension,
                                                       CsContact csContact, String contactCategory, String contactTypeName)
    {
        CsContactAddress newContactAdd = createBaseCsContactAddress(addressString, extension, contactCategory, contactTypeName);
        newContactAdd.setCsContact(csContact);
          
        return newContactAdd;
    }
    
    /**
     * Creates a new {@link CsContactAddress} (for save/update). Mainly to refactor common code.
     * 
     * @param addressString address string
     * @param extension the extension
     * @param contactCategoryString The category of the {@link CsContactAddress}
     * @param contactTypeString The type of the {@link CsContactAddress}
     * 
     * @return A new {@link CsContactAddress} with provided address on success.
     */
    private CsContactAddress createBaseCsContactAddress(String addressString, String extension,
                                                       String contactCategoryString, 
                                                       String contactTypeString)
    {
        // Checks run in order: address, then category, then type, so the first bad value decides
        // the error. A null or empty address gives UPM_1001. A missing or unknown category gives
        // UPM_1092, and a missing or unknown type gives UPM_1093. The result is never null,
        // because every path that builds no address throws.
        CsContactAddress newContactAdd = null;

        if (null != addressString && addressString.length() != 0)
        {
            CsContactCategoryEnum contactCategory = null;
            if (null != contactCategoryString)
            {
                // The name must match exactly, case included, one of the cached category entries.
                contactCategory = EnumCache.getEnumByName(CsContactCategoryEnum.class, contactCategoryString, userMgmtModel);
                
                if (null == contactCategory)
                {
                    final UserMgmtModelException e =
                        UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1092.getCode(), "");
                    logger.error(e);
                    throw e;
                }

                 
                CsContactTypeEnum contactType = null;
                if (null != contactTypeString)
                {
                    contactType = EnumCache.getEnumByName(CsContactTypeEnum.class, contactTypeString, userMgmtModel);
                    // The same extension fills both the second and the third constructor argument,
                    // and the description is left null.
                    if (null == contactType)
                    {
                        final UserMgmtModelException e = 
                            UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1093.getCode(), "");
                        logger.error(e);
                        throw e;
                    }
                    else
                    {
                        // If we have a contactType then we have all we need to build our new CsContactAddress.
                        newContactAdd = new CsContactAddress(addressString,
                                                             extension,
                                                             extension,
                                                             null, // Description
                                                             contactCategory,
                                                             contactType);
                    }
                }
                else
                {
                    final UserMgmtModelException e = 
                        UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1093.getCode(), "");
                    logger.error(e);
                    throw e;
                }
            }
            else
            {
                final UserMgmtModelException e =
                    UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1092.getCode(), "");
                logger.error(e);
                throw e;
            }
        }
        else
        {
            // Unlike the category and type errors, this one is thrown without being logged.
            throw UPMExceptionHelper.newUserMgmtModelException(
                UserMgmtEventCode.UPM_1001.getCode(), "", "Contact Address String");
        }

        return newContactAdd;
    }

}
