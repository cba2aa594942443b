package com.jaltatia.coreservice.um.domain;

import com.jaltatia.coreservice.persistence.attribute.CsAttribute;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeCategory;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeSet;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.coreservice.persistence.utils.DomainConstants;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * User Management attribute model interface, represents methods for operating with a users attributes.
 */
public interface AttributeModel extends GenericModel {

    /**
     * Returns all defined attribute categories
     *
     * @return array of all attribute categories
     */
    public CsAttributeCategory[] getAllAttributeCategories();

    /**
     * Return all attribute sets of form template type
     *
     * @return array of all form template type attribute sets
     */
    public CsAttributeSet[] getAllAttributeSets();

    /**
     * Retrieve an attribute set by name.
     * Returns null if no set exists with provided name.
     *
     * @param commID UCD or Communication profile name
     * @return Attribute set which matches name of NULL if not found
     */
    public CsAttributeSet getAttributeSetByName(String commID);

    /**
     * Return all attribute sets of form template type which match provided scope
     *
     * @param attributeSetScope Scope to search with, currently only CS_USER
     *
     * @return array of all form template type attribute sets matching supplied scope
     */
    public CsAttributeSet[] getAllAttributeSetsByScope(String attributeSetScope);

    /**
     * Delete a group level attribute set by name from the table.
     *
     * @param attributeSetName name of group level attribute set to delete
     */
    public void deleteGroupLevelAttributeSet(String attributeSetName);

    /**
     * Create a new group level attribute set instance in the table.
     *
     * @param name Name of new group level set
     * @param description Short description of set
     * @param parent Optional parent attribute set which new group set will inherit values from
     * @return New Group level set
     */
    public CsAttributeSet createGroupLevelAttributeSet(String name, String description, CsAttributeSet parent);

    /**
     * Assign set(s) to a user using their names
     *
     * @param user User to add set to
     * @param setNames Names of sets to be added
     */
    public void addAttributeSetsToUser(CsUser user, Collection<String> setNames);

    /**
     * Assign single set to a user
     *
     * @param set Set to add
     * @param user User to add set to
     */
    public void addAttributeSetToUser(CsAttributeSet set, CsUser user);

    /**
     * Remove a set from a user
     *
     * @param set Set to remove
     * @param user User to remove set from.
     */
    public void removeAttributeSetFromUser(CsAttributeSet set, CsUser user);

    /**
     * Returns an array of all attributes which belong to set provided.
     *
     * @param setName Unique name of set to retrieve values for
     * @return array of all attributes belonging to the set.
     */
    public CsAttribute[] getAllAttributesForSetById(String setName);

    /**
     * Returns a set of all attribute sets which are available to user.
     * Available is defined as the group sets which are not currently assigned to user,
     * but can be assigned to user if required.
     *
     * @param userID ID of user to get available sets for
     * @return set of attribute sets which are available to given user.
     */
    public Set<CsAttributeSet> getAvailableAttributeSetsForUser(Long userID);

    /**
     * Returns all attributes for provided user which are assigned
     * to given category and of a specific scope.
     *
     * @param user User
     * @param category Category to find attributes for
     * @param scope Scope to match on
     *
     * @return all attributes assigned to user, category and scope provided
     */
    public CsAttribute[] getAttributesForUser(CsUser user,  CsAttributeCategory category, DomainConstants.AttributeScope scope);

    /**
     * Returns all attributes for provided user which are assigned
     * to given category and of a specific scope.
     *
     * @param user User
     * @param attributeSetNames Attribute set names
     * @param scope Scope to match on
     *
     * @return all attributes assigned to user, category and scope provided
     */
    public Map<String, Set> getAttributesForUser(CsUser user, List<String> attributeSetNames, DomainConstants.AttributeScope scope);

    /**
     * Returns the attribute matching the one provided from the named attribute set.
     *
     * @param toGet Attribute to look up
     * @param attributeSetName Name of the attribute set to look in
     *
     * @return the matching attribute from the attribute set
     */
    public CsAttribute getAttributeFromSet(CsAttribute toGet, String attributeSetName);

    /**
     *
     * Get attribute by name from category provided.  Import to note that getAttributeByNameAndContainerName should be used, as the name of an attribute will
     * not be consistent unless it is from the ALL_USERS Container.
     * @param category
     * @param attrName
     * @param containerName
     * @return CsAttribute
     */
    public CsAttribute getAttributeFromCategory(String category, String attrName, String containerName);

    /**
     * Returns an attribute which matches provided name and Container.
     *
     * @param name Name of the attribute
     * @param container Container the attribute is assigned to
     *
     * @return the matching attribute
     */
    public CsAttribute getAttributeByNameAndContainerName(String name, String container);

    /**
     * Set group level attribute value.
     *
     * @param set Attribute set to get the attr entry from
     * @param attribute Attribute to set
     * @param value Value to assign to this container
     */
    public void setGroupAttribute(CsAttributeSet set, CsAttribute attribute, String value);

    /**
     * Set group level attribute value.
     *
     * @param set Attribute set to get the attr entry from
     * @param attribute Attribute to set
     * @param value Value to assign to this container
     */
    public void setGroupAttribute(CsAttributeSet set, CsAttribute attribute, byte[] value);

    /**
     * Set attribute value on CS_USER_SPECIFIC.
     *
     * @param user User to add value to
     * @param attribute Attribute to set
     * @param value Value to assign to this container
     */
    public void setUserAttribute(CsUser user, CsAttribute attribute, String value);

    /**
     * Set attribute value on CS_USER_SPECIFIC.
     *
     * @param user User to add value to
     * @param attribute Attribute to set
     * @param value Value to assign to this container
     */
    public void setUserAttribute(CsUser user, CsAttribute attribute, byte[] value);

    /**
     * Sets an attribute to null value.  This useful to overwrite inherited values
     * with empty ones specific to SET_NAME_UCD.
     *
     * @param set Attribute set to get the attr entry from. This must be from SET_NAME_UCD.
     * @param attribute Attribute to unset
     */
    public void unsetGroupAttribute(CsAttributeSet set, CsAttribute attribute);

    /**
     * Sets an attribute to null value.
     *
     * @param user User
     * @param attribute Attribute to unset
     */
    public void unsetUserAttribute(CsUser user, CsAttribute attribute);

    /**
     * Returns all attributes belonging to category provided.
     *
     * @param category Category to find attributes for
     *
     * @return all attributes belonging to category provided
     */
    public Collection<CsAttribute> getAllAttributesByCategory(String category);

    /**
     * Returns an array of CS_Attribute which belong to set provided.
     *
     * @param container Unique name of set to retrieve values for
     * @return array of all attributes belonging to the set.
     */
    public Collection<CsAttribute>  getAllAttributesByContainer(String container);

    /**
     * This method copies all attributes from one set to another. If the source set has values for a given attribute,
     * these values will overwrite ones in the target set.
     * If any target set is not found (does not exist), the method returns failure
     * 
     * @param fromSetName
     * @param toSetName 
     * @param domain
     */
    public void copyGroupAttributes(String fromSetName, String toSetName, String domain);

    /**
     * This method copy/clone the attribute sets from a source user (fromUser) to the target user(toUser)(fetched by login name) and replace the value(s) of attr(s) passed with the new value(s) 
     * If any target set is not found (does not exist), the method returns failure
     * @param fromUser
     * @param toUser
     * 
     */
    public void cloneUsersAttributeSets(CsUser fromUser, CsUser toUser);
    
    /**
     * This method returns a Collection of all Child Attribute Sets optionally restricted
     * to a range specified by firstResult and maxResults.
     * @param firstResult
     * @param maxResults
     * @param parent
     * @return
     */
    public Collection<CsAttributeSet> getAllChildAttributeSets(int firstResult, int maxResults, CsAttributeSet parent);
}
