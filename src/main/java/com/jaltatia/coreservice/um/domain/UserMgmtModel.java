package com.jaltatia.coreservice.um.domain;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.comm.CsDomain;
import com.jaltatia.coreservice.persistence.misc.CsAddress;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.coreservice.um.domain.aspect.AuthMetaData;
import com.jaltatia.mgmt.rbac.persistence.Csrole;
import com.jaltatia.mgmt.upm.client.bean.AVRolesAssignmentFailures;
import com.jaltatia.mgmt.upm.client.common.UserFeatureType;

import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.criterion.DetachedCriteria;

/**
 * User Management Domain model interface, represents methods for operating on Users
 *
 */
public interface UserMgmtModel extends GenericModel {

    /**
     * Interface fields are implicitly public static final, so this compile-time constant is
     * inlined into calling classes. After a change, those classes must be recompiled before they
     * see the new value.
     */
    public final static String APPLICATION_NAME = "user_management";

    /**
     * Values for the fetchAttributes sets given to getUserByLoginname. Per that method's contract,
     * callers must pass at least one value. Reordering the constants changes ordinal() and
     * compareTo results.
     */
    public enum UserAttributeCategoryEnum {
        /**
         * Per getUserByLoginname, asking for this gives the same result as the overload without a
         * category set.
         */
        EXTENDED,
        /**
         * getAllActiveUsers does not fetch ACLs, so they are loaded only when this category is
         * requested.
         */
        ACLS,
        CONTACTLISTS,
        /**
         * getAllActiveUsers does not fetch comm profiles, so they are loaded only when this
         * category is requested.
         */
        COMMPROFILES,
        /**
         * Like EXTENDED, requesting this gives the same result as the overload without a category
         * set.
         */
        ALL,
        ADDRESS,
        UPR,
        MULTITENANCY
    }

    /**
     * Get the CS_USER matching LoginName provided.
     *
     * @param loginname
     * @return matching CS_User or null if not found
     */
    public CsUser getUserByLoginname(String loginname);

    /**
     * Get the CS_USER matching LoginName provided.  Allows to specify which parts of the user to fetch
     *
     * Getting ALL or EXTENDED is same as not using this fetch attribute methods, and in fact you call that one
     * Anything that calls this method ensure it specifies at least one or struts BeanUtil will get confused
     *
     * @param loginname
     * @param fetchAttributes categories of the user to fetch
     * @return matching CS_User or null if not found
     */
    public CsUser getUserByLoginname(String loginname, Set<UserAttributeCategoryEnum> fetchAttributes);

    /**
     * Get the CS_USER matching LoginName provided.  Uses the provided attributeNames to fetch specific attribute categories based on
     * the categoryName provided for a given attribute
     *
     * @param loginName
     * @param userAttrCategories
     * @param attributesToBeFetched
     * @return CS_USER
     */
    public CsUser getUserByLoginname(String loginName, Set<UserAttributeCategoryEnum> userAttrCategories, Set<String> attributesToBeFetched);

    /**
     * Get all Users, does not fetch attributes, acl or commprofiles
     *
     * @param <T>
     * @return list of all CS_User instances
     */
    public <T> List<T> getAllActiveUsers();

    /**
     * Get all Users, does not fetch attributes, acl or commprofiles, and may do it lazily
     *
     * @return collection of all CS_User instances
     */
    public Collection<CsUser> getActiveUsers();

    /**
     * Get the CS_USER matching SourceName and SourceKey provided.  This allows to validate users have not changed based on loginame
     *
     * @param sourceName
     * @param sourceKey
     * @return matching CS_User or null if not found
     */
    public CsUser getUserBySourceKey(String sourceName, String sourceKey);

    /**
     * Returns all users matching search criteria.  This is specified as JPA
     * detached criteria. You pass this method the detached criteria and that
     * will define all the search specifics.
     *
     * This criteria can be persisted and re-executed later.
     *
     * @param searchCriteria
     * @param firstResult - index of first result to fetch.
     * @param maxResults
     * @return
     */
    public List<CsUser> findUsers(DetachedCriteria searchCriteria, int firstResult, int maxResults);

    
    /**
     * Returns count of all users matching search criteria.
     * 
     * @param searchCriteria
     * @return  
     */
    public int findUsersCount(DetachedCriteria searchCriteria);
    /**
     * Returns users limited by firstResult (start index), maxResults (end index).
     * If the index is invalid, i.e. bounds are not set properly, exception will be thrown
     *
     * @param firstResult
     * @param maxResults
     * @return
     */
    public List<CsUser> getUsers(int firstResult, int maxResults);

    /**
     * Returns all users which match any of the roles administered by PRINCIPLE_ADMIN_DOMAIN.
     * This method should always return results if PRINCIPLE_ADMIN_DOMAIN is defined and it has a CsUser object
     * with role set to PRINCIPLE_ADMIN_ROLE
     * 
     * @return
     */
    public Set<Long> getUserIdByPrinciple();

    /**
     * Adds a new User to the databases.
     * This method should set preferred CommProfile and set default values for any attributes and acls.
     *
     * @param userToAdd
     *
     * @return CsUser the added CS_User instance
     */
    public CsUser addUser(CsUser userToAdd);

    /**
     * Updates user record.   This does *NOT* remove any ACLS/Contacts/Attribute Sets assigned, and only updates values and creates items
     * which do not exist.  This means your new user will have same sources and Attr Sets as old one!
     *
     * Other methods will have to be used to change their individual values, to reduce the amount MetaData/DB calls
     *
     * If you want to recreate a user, delete current one entirely using {@link #deleteUserByLoginname} then use {@link #addUser}
     * #FIXME -> We maybe want to just update primary records here and not any that are 0:* relationship
     *
     * @param userToUpdate
     *
     * @return CsUser the added CS_User instance
     */
    public CsUser updateUser(CsUser userToUpdate);

    /**
     * Updates user record.   This does *NOT* remove any ACLS/Contacts/Attribute Sets assigned, and only updates values and creates items
     * which do not exist.  This means your new user will have same sources and Attr Sets as old one!
     *
     * Other methods will have to be used to change their individual values, to reduce the amount MetaData/DB calls
     *
     * If you want to recreate a user, delete current one entirely using {@link #deleteUserByLoginname} then use {@link #addUser};
     *
     * @param userToUpdate
     * @param attrNames - names of attributes which should be persisted - used during insertion and edit
     *
     * @return CsUser the added CS_User instance
     */
    public CsUser updateUser(CsUser userToUpdate, Set<String> attrNames);

    /**
     * Performs an inactive operation on a user instance.  This will not remove from the list of users, but does remove
     * them from searchs of active users
     *
     * @param loginName - Name of the user to delete
     */
    public void deleteUserByLoginname(String loginName);

    /**
     * Performs an delete operation on a user instance.  This will remove from the list of users, and this is permanent.
     *
     * @param loginName - Name of the user to delete
     */
    public void deletePermanentlyUserByLoginname(String loginName);

    /**
     * Restores a user, changing status.
     * @param user
     * @return 
     */
    public CsUser restoreUser(CsUser user);

    /**
     * Generic method that will return an enum object of the provided type by
     * its name. This will return CS_EnumEntity object of a type provided by
     * enumType argument
     *
     * @param enumType Interface implemented by the Object enum
     * @param name Name of the enum object to retrieve
     * @return CS_EnumEntity Enum object matching the provided name
     */
    public Object getEnumTypeByName(Class enumType, String name);

    /**
     * Generic method that will return all enum objects of the provided type.
     * This will return all CS_EnumEntity objects of a class provided by
     * enumType argument
     *
     * @param enumType
     */
    public List getEnumTypes(Class enumType);

    /**
     * Get all defined enums and return them in a Map structure
     *
     * @return Map<Class, List> where Class is the Enum class and List objects
     * are all objects of that enum
     */
    public Map<Class, List<BaseEnumEntity>> getAllEnums();

    /**
     * The annotation still applies to changePassword, because the block comment between them is
     * not a declaration. It is a plain block comment rather than Javadoc, so documentation tools
     * do not show it. Callers compiling against this method get a deprecation warning.
     */
    @Deprecated
    /* FIXME - this needs to be removed and password field needs to be dropped. User::setPassword should throw exception
     * if we are not authoritative source.  We cant tell that here, however, this can take first action, and redirect to 3rd party
     * if that is the case - this is unusable as it is end points call setPassword, should only be for authoritative
     */
    public void changePassword(String loginname, String newPassword);

    /**
     * This method will change the comm_password of provided user
     *
     * @param loginName - loginname of User
     * @param newCommPassword - new password to set
     */
    public void changeCommPassword(String loginName, String newCommPassword);

    /**
     * This method will set comm_password on the comm profile provided and
     * update the object in the DB
     *
     * @param loginName - loginname of User
     * @param commProfileID - comm profile to set the password on
     * @param newCommPassword - new password to set
     */
    public void changeCommPassword(String loginName, String commProfileID, String newCommPassword);

    public void destroy();

    /**
     * Returns a list of all CS_Address objects
     * @return
     */
    public List<CsAddress> getAllCsAddresses();

    /**
     * Adds CS_Address to CsUser.getCommAddresses
     * @param newCsAddress
     */
    public CsAddress addCsAddress(CsAddress newCsAddress);

    /**
     * Sits between addCsAddress and removeCsAddress. It takes the whole address object, whereas
     * removal takes only the Long handle, and it returns CsAddress as addCsAddress does.
     */
    public CsAddress updateCsAddress(CsAddress newAddressData);
    /**
     * Deletes a CS_address with the given handle. This will also delete this instance from any CsCommAddresses that it is assigned to
     * @param handle
     */
    public void removeCsAddress(Long handle);

    /**
     * This method will remove the instance from the passed in collection
     *
     * @param user
     * @param entities Where the passed in instance will be removed from
     * @param entity instance to remove.
     * @return true if successfully removed
     */
    public <T extends BaseEntity> boolean removeFromUser(CsUser user, Collection<T> entities, T entity);

    /**
     * Counterpart of removeFromUser. The shared type parameter T makes the compiler reject an
     * entity whose type does not match the collection's element type, so, for example, an address
     * cannot be added to a collection of ACL rules.
     */
    public <T extends BaseEntity> boolean addToUser(CsUser user, Collection<T> entities, T entity);

    /**
     * Retrieves all domains
     * @return list of domains or null
     */
    public List<CsDomain> getAllCsDomains();

    /**
     * Adds feature even if one exists for that criteria
     * @param feature
     * @param filter
     * @param entity
     */
    public void forceAdd(String feature, String filter, CsUser entity);

    /**
     * The feature is a free-form String, as in forceAdd. The entity is typed as BaseEntity, so any
     * persisted entity type can be passed, not only CsUser.
     */
    public AuthMetaData getAuthMetaData(String feature, BaseEntity entity);
    
    
    /**
     * Gets a role object matching a given role name
     * @param roleName
     * @return Csrole
     */
    public Csrole getCsRoleByName(String roleName);
    
    /**
     * Method to assigns roles to users
     * @param users
     * @param roles
     * @return AVRolesAssignmentFailures failure objects
     */
    public Collection<AVRolesAssignmentFailures> assignRolesToUsers(CsUser[] users, Csrole[] roles);
    
    /**
     * Method to unassigns roles from users
     * @param users
     * @param roles
     * @return AVRolesAssignmentFailures failure objects
     */
    public Collection<AVRolesAssignmentFailures> unassignRolesFromUsers(CsUser[] users, Csrole[] roles); 
    
    /**
     * Set SIP Credentials for a given LoginName
     * 
     * @param loginName
     * @param password
     */
    public void setUserSIPCredentials(String loginName, String password);
    
    /**
     * create a user and return the csuser bean
     * @param user
     * @return 
     */
    public CsUser addUpdateAdminUser(CsUser user);


	
	/**
	 * Get Graph details of Multi Socail Presence.<br />
	 * 
	 * @param filter	Either Filter by Domain or User	 
	 * 
	 * @return Hashtable
	 */
	public Hashtable<String, Long> getUserGraphData(Object filter, UserFeatureType featureType);
	
	/**
	 * Perform User Login based on Authentication Feature Type
	 * 
	 * @return Domain ID from user
	 */
	public String performEndUserLogin(String loginName, String password) throws IllegalStateException;
	
    /**
     * Change the password for end-user
     * 
     * @param loginname
     * @param oldPassword
     * @param newPassword
     * @param confirmpassword
     * @return boolean
     * @throws Exception
     */
    public boolean changeEndUserPassword(String loginname,String oldPassword,String newPassword,String confirmpassword)throws Exception;
    
    /**
     * enableDisableEC500
     * @param loginName
     * @param enable
     * @return boolean
     */
    public boolean changeEC500Setting(String loginName, boolean enable) throws IllegalStateException;
    
    /**
     * Get User LoginName by id
     * @param hiddenId
     * @return
     */
    public String getUserLoginNameById(Long hiddenId);
}
