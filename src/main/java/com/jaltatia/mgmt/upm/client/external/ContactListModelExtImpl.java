/*
 * Manages contacts, private contact info and contact lists by checking arguments, choosing between
 * a public and a private path, and handing each call to one of three collaborators that all come
 * from a single UPMClient: a contact-list model, a user-management model, and an internal helper.
 * Public contacts and lists belong to CsUser.SYSTEM_USER; every other one belongs to a named owner
 * login. List-level changes load the owner user with the CONTACTLISTS attribute category, edit its
 * collections and save it through updateUser. Several methods catch backend error codes and
 * re-throw them under more specific UPM codes.
 */
package com.jaltatia.mgmt.upm.client.external;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactList;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListMember;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.coreservice.um.domain.ContactListModel;
import com.jaltatia.coreservice.um.domain.UserMgmtModel;
import com.jaltatia.coreservice.um.domain.UserMgmtModel.UserAttributeCategoryEnum;
import com.jaltatia.coreservice.um.domain.exceptions.RulesEngineException;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;
import com.jaltatia.coreservice.um.domain.helpers.UPMExceptionHelper;
import com.jaltatia.coreservice.um.domain.helpers.UserMgmtEventCode;
import com.jaltatia.mgmt.upm.client.bean.AvContact;
import com.jaltatia.mgmt.upm.client.bean.AvContactListID;
import com.jaltatia.mgmt.upm.client.bean.AvContactListSummary;
import com.jaltatia.mgmt.upm.client.bean.AvContactResult;
import com.jaltatia.mgmt.upm.client.bean.AvCreateResult;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.common.UPMClient;
import com.jaltatia.mgmt.upm.client.internal.ContactListModelInt;
import com.jaltatia.mgmt.upm.client.internal.ContactListModelIntImpl;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.hibernate.criterion.DetachedCriteria;

/**
 * Default implementation of {@link ContactListModelExt}.<br/>
 */
public class ContactListModelExtImpl implements ContactListModelExt {

	private final ContactListModelInt clModelInternal;
	/**
	 * Contact-list backend from upmClient; most contact create, get, update and delete calls go
	 * straight to it.
	 */
	private final ContactListModel contactListModelEJB;
	/**
	 * User-management backend, used both to load owner users and to save edited owners through
	 * updateUser.
	 */
	private final UserMgmtModel clUserMgmtModel;
	private final UPMClient upmClient;
	private static final Logger logger = Logger.getLogger(ContactListModelExtImpl.class);
	/**
	 * Static, so every instance shares it; each constructor adds CONTACTLISTS, and because it is a
	 * set repeated adds leave it with that single element, which every owner lookup passes to
	 * getUserByLoginname.
	 */
	private static Set<UserAttributeCategoryEnum> contactListCategory = new HashSet<UserAttributeCategoryEnum>();

	/**
	 * 
	 * Creates a new instance. By default this connects to the remote CS.
	 */
	public ContactListModelExtImpl() {
		// false selects a remote connection, matching the isLocal meaning documented on the next
		// constructor.
		this.upmClient = new UPMClient(false, true);
		// The internal helper is built on the same client, so all three collaborators share one
		// connection.
		clModelInternal = new ContactListModelIntImpl(this.upmClient);
		clUserMgmtModel = this.upmClient.getUserMgmtModel();
		contactListModelEJB = this.upmClient.getContactListModel();
		contactListCategory.add(UserAttributeCategoryEnum.CONTACTLISTS);
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param isLocal
	 *            <code>true</code> for a local connection, <code>false</code>
	 *            for a remote connection.
	 */
	public ContactListModelExtImpl(boolean isLocal) {
		this.upmClient = new UPMClient(isLocal, true);
		// Unlike the other constructors, the internal helper is built from the flag, not from the
		// client created on the line above.
		clModelInternal = new ContactListModelIntImpl(isLocal);
		clUserMgmtModel = this.upmClient.getUserMgmtModel();
		contactListModelEJB = this.upmClient.getContactListModel();
		contactListCategory.add(UserAttributeCategoryEnum.CONTACTLISTS);
	}

	/**
	 * Creates a new instance. Use this constructor to share the given client
	 * object.
	 * 
	 * @param upmClient
	 *            client to use for remote access
	 */
	public ContactListModelExtImpl(UPMClient upmClient) {
		// The caller's client is shared, not copied, so every model below comes from it.
		this.upmClient = upmClient;
		clModelInternal = new ContactListModelIntImpl(upmClient);
		clUserMgmtModel = this.upmClient.getUserMgmtModel();
		contactListModelEJB = this.upmClient.getContactListModel();
		contactListCategory.add(UserAttributeCategoryEnum.CONTACTLISTS);
	}

	@Override
	public CsContactListMember attachContactToDefaultContactList(AvPersonID contactToAdd, String ownerLoginName) throws RulesEngineException,
			UserMgmtModelException {

		CsContactListMember newMember = null;

		if (contactToAdd == null) {
			throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1095.getCode(),
					"Must provide a contact parameter to attach", "null");
		}

		if (ownerLoginName == null) {
			throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1080.getCode(),
					"Must provide a valid contact list owner");
		}

		try {
			// The third argument is null; any UserMgmtModelException is examined below before it
			// propagates.
			newMember = contactListModelEJB.attachContactToContactList(contactToAdd, ownerLoginName, null);
		} catch (UserMgmtModelException e) {
			// UPM_1102 whose extra info names the cscontactlistmember_cspersonid_key unique key
			// means a member row for that person already exists; it is re-thrown as UPM_1138
			// naming the contact and the owner.
			if (e.getErrorCode().equals(UserMgmtEventCode.UPM_1102.getCode()) && (e.getExtraInfoMessage().contains("cscontactlistmember_cspersonid_key"))) {

				// Internal users are named by login name; external contacts have none, so their
				// display name is used instead.
				String contactErrorStr = (contactToAdd.getInternalUserLoginName() != null) ? contactToAdd.getInternalUserLoginName() : contactToAdd
						.getContactDisplayName();

				throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1138.getCode(), "", contactErrorStr,
						ownerLoginName);
			}
			// Any other failure, including UPM_1102 on a different key, propagates unchanged.
			throw e;
		}

		return newMember;
	}

	@Override
	public CsContact createContact(CsContact contact, String ownerLoginName) throws RulesEngineException, UserMgmtModelException {

		CsContact newContact = null;

		// A public contact may be created only with a null owner or the system user; any other
		// owner is logged and rejected with UPM_1087.
		if (contact.isIsPublic()) {
			if (null != ownerLoginName && !ownerLoginName.equals(CsUser.SYSTEM_USER)) {
				UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1087.getCode(), "");
				logger.error(ume);
				throw ume;
			}
			ownerLoginName = CsUser.SYSTEM_USER;
			newContact = contactListModelEJB.createPublicContact(contact);
		} else {
			// Private contacts go to the backend with the owner exactly as given; no null check is
			// made on this path.
			newContact = contactListModelEJB.createPrivateContact(contact, ownerLoginName);
		}
		return newContact;
	}

	@Override
	public List<AvCreateResult> createContacts(Set<AvContact> contacts) throws RulesEngineException, UserMgmtModelException {
        return contactListModelEJB.createContacts(contacts);
    }

	@Override
	public CsPrivateContactInfo createPrivateContactInfo(CsPrivateContactInfo newPrivateContactInfo, String ownerLoginName)
			throws UserMgmtModelException {

		// A null owner is logged and rejected with UPM_1082 before the contact person is looked
		// at.
		if (ownerLoginName == null) {
			UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1082.getCode(), "", "null");
			logger.error(ume);
			throw ume;
		}

		// The info must name a contact person (else UPM_1152). If that person is a CsContact it
		// must be public (else UPM_1151); a person of any other type skips that check.
		if (newPrivateContactInfo.getContactPerson() != null) {
			if (newPrivateContactInfo.getContactPerson() instanceof CsContact) {
				CsContact contactPerson = (CsContact) newPrivateContactInfo.getContactPerson();

				if (!contactPerson.isIsPublic()) {
					throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1151.getCode(), "");
				}
			}
			newPrivateContactInfo = contactListModelEJB.createPrivateContactInfo(newPrivateContactInfo, ownerLoginName);
		} else {
			throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1152.getCode(), "");
		}
		return newPrivateContactInfo;
	}

	@Override
	public CsContactList createContactList(CsContactList newContactList, String contactListOwnerLoginName) throws RulesEngineException,
			UserMgmtModelException {
		CsUser contactListOwner = null;
		// A public list is always owned by the system user, whatever owner the caller passed.
		if (newContactList.isPublic()) {
			contactListOwnerLoginName = CsUser.SYSTEM_USER;
		}

		try {
			// A failed owner lookup is logged and re-thrown as UPM_1080 built from the original
			// exception, naming the owner login.
			contactListOwner = clUserMgmtModel.getUserByLoginname(contactListOwnerLoginName, contactListCategory);
		} catch (UserMgmtModelException e) {
			UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(e, UserMgmtEventCode.UPM_1080.getCode(), "",
					contactListOwnerLoginName);
			logger.error(ume);
			throw ume;
		}

		// Check for duplicate contact list names
		Iterator<CsContactList> csClItr = contactListOwner.getOwnedCsContactLists().iterator();

		while (csClItr.hasNext()) {
			CsContactList csContactList = csClItr.next();

			// Names are compared ignoring case, so adding "friends" next to an existing "Friends"
			// fails with UPM_1090 reporting the stored name "Friends".
			if (csContactList.getName().equalsIgnoreCase(newContactList.getName())) {
				UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1090.getCode(), "",
						csContactList.getName());
				logger.error(ume);
				throw ume;
			}
		}

		// The list is linked on both sides before saving: its owner is set, and it joins the
		// owner's owned and associated sets.
		newContactList.setOwner(contactListOwner);

		contactListOwner.addToSet(contactListOwner.getOwnedCsContactLists(), newContactList);
		contactListOwner.addToSet(contactListOwner.getAssociatedCsContactLists(), newContactList);

		// updateUser returns the stored owner; the list is looked up in that returned copy, not in
		// the argument.
		contactListOwner = clUserMgmtModel.updateUser(contactListOwner);

		Iterator<CsContactList> contactListIter = contactListOwner.getAssociatedCsContactLists().iterator();

		while (contactListIter.hasNext()) {
			CsContactList contactList = contactListIter.next();

			// The match relies on CsContactList.equals between the stored list and the unsaved
			// argument.
			if (contactList.equals(newContactList)) {
				return contactList;
			}
		}

		// If no associated list matches, the owner's default list is returned instead.
		return contactListOwner.getDefaultCsContactList();
	}

	@Override
	public void deleteExternalContact(AvPersonID contactId) throws RulesEngineException, UserMgmtModelException {

		// A display name is required (UPM_1081) because both delete paths find the contact by it.
		if (contactId == null || contactId.getContactDisplayName() == null) {
			throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1081.getCode(), "");
		}

		if (null == contactId.getContactOwnerLoginName()) {
			throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1082.getCode(), "");
		} else {
			// An owner equal to the system user, ignoring case, selects the public delete keyed by
			// display name alone; any other owner selects the private delete keyed by owner and
			// name.
			if (contactId.getContactOwnerLoginName().equalsIgnoreCase(CsUser.SYSTEM_USER)) {
				contactListModelEJB.deletePublicContact(contactId.getContactDisplayName());
			} else {
				contactListModelEJB.deletePrivateContact(contactId.getContactOwnerLoginName(), contactId.getContactDisplayName());
			}
		}
	}

	@Override
	public void deletePrivateContactInfo(AvPersonID contactId, String contactOwner) throws UserMgmtModelException {
		// Only the owner is checked here; contactId goes to the backend as given.
		if (contactOwner == null) {
			throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1082.getCode(), "", "null");
		}

		contactListModelEJB.deletePrivateContactInfo(contactId, contactOwner);
	}

	@Override
	public void detachContactFromDefaultContactList(AvPersonID personId, String ownerLoginName) throws RulesEngineException, UserMgmtModelException {
		// Checks mirror attachContactToDefaultContactList: a null person gives UPM_1095 and a null
		// owner gives UPM_1080.
		if (personId == null) {
			UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1095.getCode(),
					"Must provide a contact parameter to detach", "null");

			logger.error("Parameter contactToDetach cannot be null", ume);
			throw ume;
		}

		if (ownerLoginName == null) {
			throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1080.getCode(),
					"Must provide a valid contact list owner");
		}

		// No error translation is done on detach; backend failures propagate unchanged.
		contactListModelEJB.detachContactFromContactList(personId, ownerLoginName, null);
	}

	@Override
	public AvContactResult findContacts(DetachedCriteria searchCriteria, int firstResult, int maxResults, String orderBy) {

		// Criteria, offset, page size and ordering pass unchanged to the internal helper.
		return clModelInternal.findContacts(searchCriteria, firstResult, maxResults, orderBy);
	}

	@Override
	public CsPerson getContact(AvPersonID contactId) throws UserMgmtModelException {

		if (null == contactId) {
			UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1095.getCode(), "", contactId);
			logger.error(ume);
			throw ume;
		}

		CsPerson retPerson = null;

		// A contact without an internal login name is external and is fetched from the
		// contact-list backend.
		if (null == contactId.getInternalUserLoginName()) { // external contact
			try {
				// A null owner falls into the private branch and reaches getPrivateContact as
				// null.
				if (contactId.getContactOwnerLoginName() != null && contactId.getContactOwnerLoginName().equalsIgnoreCase(CsUser.SYSTEM_USER)) { // public
																																					// contact
					retPerson = contactListModelEJB.getPublicContact(contactId.getContactDisplayName());
				} else {
					retPerson = contactListModelEJB.getPrivateContact(contactId.getContactOwnerLoginName(), contactId.getContactDisplayName());
				}
			} catch (UserMgmtModelException e) {
				// UPM_1002 from the backend is re-thrown as UPM_1095 naming the display name;
				// other codes pass through.
				if (e.getErrorCode().equalsIgnoreCase(UserMgmtEventCode.UPM_1002.getCode())) {
					throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1095.getCode(), "",
							contactId.getContactDisplayName());
				} else {
					throw e;
				}
			}
		} else {
			// Internal contact
			try {
				// Internal contacts are users, returned with their CONTACTLISTS category loaded;
				// any lookup failure is logged and re-thrown as UPM_1026 built from the original.
				retPerson = clUserMgmtModel.getUserByLoginname(contactId.getInternalUserLoginName(), contactListCategory);
			} catch (UserMgmtModelException e) {
				UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(e, UserMgmtEventCode.UPM_1026.getCode(), "");

				logger.error(ume);
				throw ume;
			}
		}

		return retPerson;
	}

	@Override
	public CsContactList getContactList(AvContactListID contactListId) throws UserMgmtModelException {

		// A null id is logged and rejected with UPM_1094.
		if (null == contactListId) {
			UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1094.getCode(), "", contactListId);
			logger.error(ume);
			throw ume;
		}
		return clModelInternal.getCsContactList(contactListId, null);
	}

	@Override
	public CsContactListMember getContactListMemberData(AvPersonID personId, AvContactListID contactListId) throws UserMgmtModelException {

		// If either id is null, UPM_1094 is raised with both parameter type names as its detail.
		if (null == contactListId || personId == null) {
			UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1094.getCode(), "",
					"AvPersonID, AvContactListID");
			logger.error(ume);
			throw ume;
		}
		return clModelInternal.getContactListMemberData(personId, contactListId, null);
	}

	@Override
	public CsContactList getDefaultContactList(String ownerLoginName) throws UserMgmtModelException {

		// The owner is not checked for null here; a failed lookup propagates unchanged from
		// getUserByLoginname.
		CsUser contactListOwner = clUserMgmtModel.getUserByLoginname(ownerLoginName, contactListCategory);
		return contactListOwner.getDefaultCsContactList();
	}

	@Override
	public Set<CsContact> getPersonalContacts(String ownerLoginName) throws UserMgmtModelException {
		// The owner's owned contacts are returned as the user object holds them.
		CsUser contactListOwner = clUserMgmtModel.getUserByLoginname(ownerLoginName, contactListCategory);
		return contactListOwner.getOwnedCsContacts();
	}

	@Override
	public CsPrivateContactInfo getPrivateContactInfo(AvPersonID contactId, String ownerLoginName) throws UserMgmtModelException {
		if (ownerLoginName == null) {
			throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1082.getCode(), "", "null");
		}
		return contactListModelEJB.getPrivateContactInfo(contactId, ownerLoginName);
	}

	@Override
	public void setDefaultContactList(String ownerLoginName, String contactListName) throws RulesEngineException, UserMgmtModelException {
		// The helper returns the user carrying the change, which is then saved through updateUser;
		// the saved copy is not returned.
		CsUser user = clModelInternal.setDefaultContactList(ownerLoginName, contactListName, null);
		this.clUserMgmtModel.updateUser(user);
	}

	@Override
	public CsContact updateContact(CsContact updateContactAttrs) throws RulesEngineException, UserMgmtModelException {

		// Owner and id are both required (UPM_1082, UPM_1084) because the owner chooses the update
		// path and the id names the stored contact.
		if (null == updateContactAttrs.getOwner()) {
			UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1082.getCode(), "");
			logger.error(ume);
			throw ume;
		}

		if (null == updateContactAttrs.getId()) {
			UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1084.getCode(), "");

			logger.error(ume);
			throw ume;
		}

		try {
			// An owner login equal to the system user, ignoring case, marks a public contact.
			if (updateContactAttrs.getOwner().getLoginName().equalsIgnoreCase(CsUser.SYSTEM_USER)) { // public
																														// contact
				updateContactAttrs = contactListModelEJB.updatePublicContact(updateContactAttrs);
			} else { // Private contact
				updateContactAttrs = contactListModelEJB.updatePrivateContact(updateContactAttrs);
			}
		} catch (UserMgmtModelException ume) {
			// UPM_1102 whose exception parameters mention displayname is re-thrown as UPM_1096;
			// every other failure passes through unchanged.
			if (ume.getErrorCode().equals(UserMgmtEventCode.UPM_1102.getCode()) && ume.getExceptionParams().contains("displayname")) {

				throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1096.getCode(), "");
			}
			throw ume;
		}

		return updateContactAttrs;
	}

	@Override
	public CsContactList updateContactListDetails(AvContactListID contactListId, AvContactListSummary contactListDetails) throws RulesEngineException,
			UserMgmtModelException {
		// The edited owner is saved through updateUser. The result is the edited list, as stored.
		CsUser contactListOwner = clModelInternal.updateContactListDetails(contactListId, contactListDetails, null);
		// Reassigning keeps the stored owner, so the lookup below reads the list from saved state.
		contactListOwner = clUserMgmtModel.updateUser(contactListOwner);
		return clModelInternal.getCsContactList(contactListId, contactListOwner);
	}

	@Override
	public CsContactListMember updateContactListMemberData(CsContactListMember updatedContactMemberData) throws RulesEngineException,
			UserMgmtModelException {
		// Passed straight to the backend without checks here.
		return contactListModelEJB.updateContactListMemberData(updatedContactMemberData);
	}

	@Override
	public CsPrivateContactInfo updatePrivateContactInfo(CsPrivateContactInfo updatedPrivateContactInfo) throws RulesEngineException,
			UserMgmtModelException {

		// Passed straight to the backend; unlike create and delete, no owner check is made here.
		return contactListModelEJB.updatePrivateContactInfo(updatedPrivateContactInfo);
	}
}
