package com.jaltatia.mgmt.upm.client.external;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactList;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListMember;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.um.domain.exceptions.RulesEngineException;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;
import com.jaltatia.mgmt.upm.client.bean.AvContact;
import com.jaltatia.mgmt.upm.client.bean.AvContactListID;
import com.jaltatia.mgmt.upm.client.bean.AvContactListSummary;
import com.jaltatia.mgmt.upm.client.bean.AvContactResult;
import com.jaltatia.mgmt.upm.client.bean.AvCreateResult;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;

import java.util.List;
import java.util.Set;

import org.hibernate.criterion.DetachedCriteria;

/**
 * Interface to model Contact Lists, Contacts, and Contact List Members for external use.
 *
 */
public interface ContactListModelExt {
    /**
     * Creates a new CsContactList.
     *
     * @param contactList the new contact list
     * @param ownerId the owner of this contact list
     * @return the newly created CsContactList
     * @throws RulesEngineException if RulesEngine fails
     */
    public CsContactList createContactList(CsContactList contactList, String ownerId) throws RulesEngineException, UserMgmtModelException;

    /**
     * Gets a CsContactList.
     *
     * @param contactListId the contact list to get
     * @return the CsContactList
     */
    public CsContactList getContactList(AvContactListID contactListId) throws UserMgmtModelException;

    /**
     * Updates the details of a CsContactList.
     *
     * @param contactListId the CsContactList to update
     * @param details the new details for this CsContactList
     * @return the updated CsContactList
     */
    public CsContactList updateContactListDetails(AvContactListID contactListId, AvContactListSummary details) throws RulesEngineException, UserMgmtModelException;

    /**
     * Gets the owner's default contact list.
     *
     * @param ownerId the owner's default contact list to get
     * @return the default contact list
     */
    public CsContactList getDefaultContactList(String ownerId) throws UserMgmtModelException;

    /**
     * Sets the owner's default contact list.
     *
     * @param contactListName the name of the contact list to set as the default
     * @param ownerId the owner of this default contact list
     */
    public void setDefaultContactList(String ownerId, String contactListName) throws RulesEngineException, UserMgmtModelException;

    /**
     * Creates a new CsContact.
     *
     * @param contact the new contact
     * @param ownerId the owner of this contact
     * @return the new CsContact
     * @throws RulesEngineException if RulesEngine fails
     */
    public CsContact createContact(CsContact contact, String ownerId) throws RulesEngineException, UserMgmtModelException;

    /**
     * Creates new CsContacts.
     *
     * @param contactList the new contacts
     * @return a list of AvCreateResult result objects indicating failures and successes
     * @throws RulesEngineException if RulesEngine fails
     */
    public List<AvCreateResult> createContacts(Set<AvContact> contactList) throws RulesEngineException, UserMgmtModelException;

    /**
     * Updates details of an existing CsContact.
     *
     * @param contact the contact with updated details.  Must have ownerID member populated.
     * @return the updated CsContact
     * @throws RulesEngineException if RulesEngine fails
     */
    public CsContact updateContact(CsContact contact) throws RulesEngineException, UserMgmtModelException;

    /**
     * Gets a CsContact.
     *
     * @param personId - a user or group PUID
     * @return the CsContact or CsJaltatiaGroup
     */
    public CsPerson getContact(AvPersonID personId) throws UserMgmtModelException;

    /**
     * Find all of a user's personal contacts.
     *
     * @param ownerId the owner
     * @return the user's personal contacts
     */
    public Set<CsContact> getPersonalContacts(String ownerId) throws UserMgmtModelException;

    /**
     * Gets a CsPrivateContactInfo.
     *
     * @param personId PUID
     * @param ownerId PUID
     * @return the CsPrivateContactInfo
     */
    public CsPrivateContactInfo getPrivateContactInfo(AvPersonID personId, String ownerId) throws UserMgmtModelException;

    /**
     * Finds CsContacts and CsGroups.
     *
     * @param searchCriteria the search criteria
     * @param startRow the first row to return
     * @param numRows the number of rows to return
     * @param orderBy the property to order by, or null
     * @return List of CsContacts and CsGroups
     */
    public AvContactResult findContacts(DetachedCriteria searchCriteria, int startRow, int numRows, String orderBy) throws UserMgmtModelException;

    /**
     * Deletes an external contact.
     *
     * @param contact the id of the contact to delete
     * @throws RulesEngineException if RulesEngine fails
     */
    public void deleteExternalContact(AvPersonID contact) throws RulesEngineException, UserMgmtModelException;

    /**
     * Attach a contact or group to the owner's default contact list.
     *
     * @param personId the contact or group to attach
     * @param ownerId the owner
     * @return a CsContactListMember
     * @throws RulesEngineException if RulesEngine fails
     */
    public CsContactListMember attachContactToDefaultContactList(AvPersonID personId, String ownerId) throws RulesEngineException, UserMgmtModelException;

    /**
     * Detach a contact or group from the owner's default contact list.
     *
     * @param personId the contact or group to detach
     * @param ownerId the owner
     * @throws RulesEngineException if RulesEngine fails
     */
    public void detachContactFromDefaultContactList(AvPersonID personId, String ownerId) throws RulesEngineException, UserMgmtModelException;

    /**
     * Gets data about a member of a contact list.
     *
     * @param personId the member
     * @param contactListId the contact list
     * @return a CsContactListMember
     */
    public CsContactListMember getContactListMemberData(AvPersonID personId, AvContactListID contactListId) throws UserMgmtModelException;

    /**
     * Updates data about a member of the owner's contact lists.
     *
     * @param member contact list member with updated details. Must have ownerID and contactListName populated.
     * @return the updated CsContactListMember
     * @throws RulesEngineException if RulesEngine fails
     */
    public CsContactListMember updateContactListMemberData(CsContactListMember member) throws RulesEngineException, UserMgmtModelException;

    /**
     * Create a new CsPrivateContactInfo.
     *
     * @param privateContactInfo new CsPrivateContactInfo
     * @param ownerId PUID
     * @return the created CsPrivateContactInfo
     */
    public CsPrivateContactInfo createPrivateContactInfo(CsPrivateContactInfo privateContactInfo, String ownerId) throws UserMgmtModelException;

    /**
     * Update an existing CsPrivateContactInfo.
     *
     * @param privateContactInfo CsPrivateContactInfo to update
     * @return the updated CsPrivateContactInfo
     */
    public CsPrivateContactInfo updatePrivateContactInfo(CsPrivateContactInfo privateContactInfo) throws UserMgmtModelException;

    /**
     * Delete a CsPrivateContactInfo.
     *
     * @param personId the contact
     * @param ownerId the owner
     */
    public void deletePrivateContactInfo(AvPersonID personId, String ownerId) throws UserMgmtModelException;
}
