package com.jaltatia.coreservice.um.domain;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListMember;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.um.domain.exceptions.RulesEngineException;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;
import com.jaltatia.mgmt.upm.client.bean.AvContact;
import com.jaltatia.mgmt.upm.client.bean.AvContactListID;
import com.jaltatia.mgmt.upm.client.bean.AvContactResult;
import com.jaltatia.mgmt.upm.client.bean.AvCreateResult;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;

import java.util.List;
import java.util.Set;

import org.hibernate.criterion.DetachedCriteria;

/**
 * This interface provides methods to manage Contact, Contact List and Contact List Member objects.
 *
 */
public interface ContactListModel extends GenericModel {

    //Public ContactList and the members
    public CsContact getContactWithMembers(String scope, String uid) throws RulesEngineException, UserMgmtModelException;

    /**
     * The input is a Set, so contacts that are equal under AvContact's equals are collapsed before
     * the call and get only one result entry. Set iteration order depends on the Set
     * implementation passed in. Do not assume the result list lines up position by position with
     * the order in which contacts were added, unless the caller uses an ordered Set. Both
     * RulesEngineException and UserMgmtModelException are checked, so callers must handle or
     * declare each of them.
     */
    public List<AvCreateResult> createContacts(Set<AvContact> avContactList)throws RulesEngineException, UserMgmtModelException;
    
    /**
     * Paging arguments are primitive ints, so unlike ACLModel.searchCsPresACRule's Integer start
     * and length they can never be null. Callers must always supply concrete values. Results come
     * back wrapped in AvContactResult rather than as a plain list, unlike UserMgmtModel.findUsers.
     * The ordering is given as a free-form String, so the compiler does not check it against the
     * contact's properties. The same two checked exceptions as createContacts must be handled.
     */
    public AvContactResult findContacts(DetachedCriteria criteria, int firstResult, int maxResults, String orderBy) throws RulesEngineException, UserMgmtModelException;

    /**
     * This method fetches a public CsContact from database.
     *
     * @param displayName - display name of the contact to fetch.
     * @return CsContact
     */
    public CsContact getPublicContact(String displayName) throws UserMgmtModelException;

    /**
     * This method creates new instance of CsContact in database.
     *
     * @param csContact - the CsContact that needs to be created.
     * @return CsContact
     */
    public CsContact createPublicContact(CsContact csContact) throws RulesEngineException, UserMgmtModelException;

    /**
     * This method updates CsContact in
     * database.
     *
     * @param csContact - The object to be updated.
     * @return CsContact
     */
    public CsContact updatePublicContact(CsContact csContact) throws RulesEngineException, UserMgmtModelException;

    /**
     * This method removes the public contact with the given display name in database.
     *
     * @param displayName - display name of the contact to remove.
     *
     */
    public void deletePublicContact(String displayName) throws RulesEngineException, UserMgmtModelException;

    //Private ContactList
    /**
     * This method fetches a private CsContact from database.
     *
     * @param ownerId - id of the owner of the contact.
     * @param displayName - display name of the contact to fetch.
     * @return CsContact
     */
    public CsContact getPrivateContact(String ownerId, String displayName) throws UserMgmtModelException;

    /**
     * This method creates new instance of CsContact in database.
     *
     * @param csContact - the CsContact that needs to be created.
     * @param ownerId - id of the owner of the contact.
     * @return CsContact
     */
    public CsContact createPrivateContact(CsContact csContact, String ownerId) throws RulesEngineException, UserMgmtModelException;

    /**
     * This method updates CsContact in
     * database.
     *
     * @param csContact - The object to be updated.
     * @return CsContact
     */
    public CsContact updatePrivateContact(CsContact csContact) throws RulesEngineException, UserMgmtModelException;

    /**
     * This method removes the private contact with the given display name in database.
     *
     * @param ownerId - id of the owner of the contact.
     * @param displayName - display name of the contact to remove.
     *
     */
    public void deletePrivateContact( String ownerId, String displayName) throws RulesEngineException, UserMgmtModelException;


    /**
     * This method provides workaround to create and bind new instance in
     * database. If the bound contact list doesn't exist for this contact, it
     * first gets created.
     *
     * @param avPersonId
     * @param ownerId
     * @param avContactListID
     */
    public CsContactListMember attachContactToContactList(AvPersonID avPersonId, String ownerId, String avContactListID) throws UserMgmtModelException;

    /**
     * This method provides workaround to bind and delete instance from
     * database.
     *
     * @param avPersonId
     * @param ownerId
     * @param avContactListID
     */
    public void detachContactFromContactList(AvPersonID avPersonId, String ownerId, String avContactListID) throws UserMgmtModelException;

    /**
     * This method fetches CsContactListMember.
     *
     * @param person
     * @param contactListId
     */
    public CsContactListMember getContactListMemberData(AvPersonID person, AvContactListID contactListId) throws UserMgmtModelException;

    /**
     * This method updates data on CsContactListMember.
     *
     * @param avContactListMember
     */
    public CsContactListMember updateContactListMemberData(CsContactListMember avContactListMember) throws UserMgmtModelException, RulesEngineException;

    /**
     * This method creates new entity of CsPrivateContactInfo.
     *
     * @param info
     * @param ownerId
     */
    public CsPrivateContactInfo createPrivateContactInfo(CsPrivateContactInfo info, String ownerId) throws RulesEngineException, UserMgmtModelException;

    /**
     * This method updates CsPrivateContactInfo.
     *
     * @param info
     */

    public CsPrivateContactInfo updatePrivateContactInfo(CsPrivateContactInfo info) throws RulesEngineException, UserMgmtModelException;

    /**
     * This method deletes CsPrivateContactInfo.
     *
     * @param person
     * @param ownerId
     */
    public void deletePrivateContactInfo(AvPersonID person, String ownerId) throws UserMgmtModelException;

    /**
     * This method retrieves CsPrivateContactInfo.
     *
     * @param person
     * @param ownerId
     */
    public CsPrivateContactInfo getPrivateContactInfo(AvPersonID person, String ownerId) throws UserMgmtModelException;

    

}
