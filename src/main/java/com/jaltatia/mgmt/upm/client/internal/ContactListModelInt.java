package com.jaltatia.mgmt.upm.client.internal;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactList;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListMember;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;
import com.jaltatia.mgmt.upm.client.bean.AvContactListID;
import com.jaltatia.mgmt.upm.client.bean.AvContactListSummary;
import com.jaltatia.mgmt.upm.client.bean.AvContactResult;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;

import java.util.Set;

import org.hibernate.criterion.DetachedCriteria;

/**
 * Contact-list operations scoped to one owner, the logged-in user. Each lookup and change is made
 * within that owner's contacts and contact lists. Mutating operations return a CsUser. Every
 * method declares UserMgmtModelException. findContacts is the only method without an owner
 * parameter and works from a Hibernate DetachedCriteria, paged by firstResult and maxResults.
 */
public interface ContactListModelInt
{

    /**
     * Create the provided contact, add to user contact list
     * 
     * @param contact
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser createContact(CsContact contact, CsUser owner) throws UserMgmtModelException;

    /**
     * Create the provided contactlist, add to user contact list
     * 
     * @param contactlist
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser createContactList(CsContactList contactlist, CsUser owner) throws UserMgmtModelException;

    /**
     * Create the provided privatecontactinfo, any contactList Member Details are ignored, but it adds the user as a
     * member to the default contact list
     * 
     * @param info
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser createPrivateContactInfo(CsPrivateContactInfo info, CsUser owner) throws UserMgmtModelException;

    /**
     * Get a contact from a contactlist
     * 
     * @param pcid
     * @param owner
     *            the logged in user
     * @return
     */
    public CsContact getCsContact(AvPersonID pcid, CsUser owner) throws UserMgmtModelException;

    /**
     * Get a contactlist from a contactlist
     * 
     * @param clid
     * @param owner
     *            the logged in user
     * @return
     */
    public CsContactList getCsContactList(AvContactListID clid, CsUser owner) throws UserMgmtModelException;

    /**
     * Return the provided contact's contactlist member info in the provided contactlist
     * 
     * @param pcid
     * @param clid
     * @param owner
     *            the logged in user
     * @return
     */
    public CsContactListMember getContactListMemberData(AvPersonID pcid, AvContactListID clid, CsUser owner)
            throws UserMgmtModelException;

    /**
     * Delete the externalcontact, if the user have allready a privatecontactinfo entity, the same contact type is
     * returned
     * 
     * @param externalcontact
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser deleteExternalContact(AvPersonID externalcontact, CsUser owner) throws UserMgmtModelException;

    /**
     * Delete the externalcontact privatecontactinfo and return the contactlist member equivalent
     * 
     * @param externalcontact
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser deletePrivateContactInfo(AvPersonID externalcontact, CsUser owner) throws UserMgmtModelException;

    /**
     * Find users own contact list items
     * 
     * @param contactListCriteria
     *            the query criteria
     * @param firstResult
     * @param maxResults
     * @param orderBy
     * @return
     */
    public AvContactResult findContacts(DetachedCriteria contactListCriteria, int firstResult, int maxResults,
            String orderBy) throws UserMgmtModelException;

    /**
     * Update a contact
     * 
     * @param avcontact
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser updateContact(CsContact avcontact, CsUser owner) throws UserMgmtModelException;

    /**
     * Update a contactlist's details in a users contact list
     * 
     * @param clid
     * @param summary
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser updateContactListDetails(AvContactListID clid, AvContactListSummary summary, CsUser owner)
            throws UserMgmtModelException;

    /**
     * Update a contactlist member in a contactlist
     * 
     * @param contactListMember
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser updateContactListMemberData(CsContactListMember contactListMember, CsUser owner)
            throws UserMgmtModelException;

    /**
     * Update a privatecontactinfo item, the corresponding contactlist member is ignored
     * 
     * @param info
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser updatePrivateContactInfo(CsPrivateContactInfo info, CsUser owner) throws UserMgmtModelException;

    /**
     * Attach a contact to a contactlist
     * 
     * @param contactkey
     * @param ownerLoginName
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser attachContactToDefaultContactList(AvPersonID contactkey, String ownerLoginName, CsUser owner)
            throws UserMgmtModelException;

    /**
     * Dettach a contact from a contactlist
     * 
     * @param pcid
     * @param ownerLoginName
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser detachContactFromDefaultContactList(AvPersonID pcid, String ownerLoginName, CsUser owner)
            throws UserMgmtModelException;

    /**
     * @param ownerLoginName
     * @param owner
     *            the logged in user
     * @return the primary contact list model from the provided user
     */
    public CsContactList getDefaultContactList(String ownerLoginName, CsUser owner) throws UserMgmtModelException;

    /**
     * @param ownerLoginName
     * @param contactListName
     * @param owner
     *            the logged in user
     * @return
     */
    public CsUser setDefaultContactList(String ownerLoginName, String contactListName, CsUser owner)
            throws UserMgmtModelException;

    /**
     * Validation set for cotnact-list ownership
     * 
     * @param ownerLoginName
     * @param owner
     *            the logged in user
     * @return
     */
    public Set<CsContact> getPersonalContacts(String ownerLoginName, CsUser owner) throws UserMgmtModelException;

    /**
     * Get the private contact info of a contact
     * 
     * @param pcid
     * @param ownerLoginName
     * @param owner
     *            the logged in user
     */
    public CsPrivateContactInfo getPrivateContactInfo(AvPersonID pcid, String ownerLoginName, CsUser owner)
            throws UserMgmtModelException;

}
