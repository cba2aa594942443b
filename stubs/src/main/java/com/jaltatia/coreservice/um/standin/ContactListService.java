// Stand-in for the ContactListModel of the user-management server, which can't be had.
package com.jaltatia.coreservice.um.standin;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListMember;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;
import com.jaltatia.coreservice.um.domain.helpers.UPMExceptionHelper;
import com.jaltatia.coreservice.um.domain.helpers.UserMgmtEventCode;
import com.jaltatia.mgmt.upm.client.bean.AvContact;
import com.jaltatia.mgmt.upm.client.bean.AvContactListID;
import com.jaltatia.mgmt.upm.client.bean.AvContactResult;
import com.jaltatia.mgmt.upm.client.bean.AvCreateResult;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.common.UPMClient;
import com.jaltatia.mgmt.upm.client.internal.ContactListModelIntImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

/**
 * The ContactListModel members the client calls. A change to what an owner holds is made by
 * ContactListModelIntImpl on the loaded owner, and the owner is then stored. Public contacts and
 * contact lists belong to the system user.
 */
public class ContactListService {

	private final UserMgmtService users = new UserMgmtService();

	private ContactListModelIntImpl internal;

	/**
	 * Made on first use, as its client looks this service up through the naming service.
	 */
	private synchronized ContactListModelIntImpl internal() {
		if (internal == null) {
			internal = new ContactListModelIntImpl(new UPMClient(false, true));
		}
		return internal;
	}

	private static <T> T stored(Set<T> set, T element) {
		for (T candidate : set) {
			if (candidate.equals(element)) {
				return candidate;
			}
		}
		return null;
	}

	/**
	 * A contact of the owner by display name, ignoring case, else UPM_1002.
	 */
	private static CsContact findContact(CsUser owner, String displayName) {
		for (CsContact contact : owner.getOwnedCsContacts()) {
			if (contact.getDisplayName().equalsIgnoreCase(displayName)) {
				return contact;
			}
		}
		throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1002.getCode(), "", displayName);
	}

	public CsContact getPublicContact(String displayName) {
		return getPrivateContact(CsUser.SYSTEM_USER, displayName);
	}

	public CsContact getPrivateContact(String ownerId, String displayName) {
		return findContact(users.getUserByLoginname(ownerId), displayName);
	}

	public CsContact createPublicContact(CsContact csContact) {
		return createPrivateContact(csContact, CsUser.SYSTEM_USER);
	}

	public CsContact createPrivateContact(CsContact csContact, String ownerId) {
		CsUser owner = internal().createContact(csContact, users.getUserByLoginname(ownerId));
		return stored(users.updateUser(owner).getOwnedCsContacts(), csContact);
	}

	public List<AvCreateResult> createContacts(Set<AvContact> avContactList) {
		List<AvCreateResult> results = new ArrayList<AvCreateResult>();
		for (AvContact avContact : avContactList) {
			AvCreateResult result = new AvCreateResult();
			String ownerId = avContact.getContact().isIsPublic() ? CsUser.SYSTEM_USER : avContact.getContactOwner();
			result.setContactId(new AvPersonID(null, ownerId, avContact.getContact().getDisplayName()));
			try {
				createPrivateContact(avContact.getContact(), ownerId);
				result.setSavedSuccessfully(true);
			} catch (UserMgmtModelException e) {
				result.setErrorMsg(e.getErrorMessage());
			}
			results.add(result);
		}
		return results;
	}

	/**
	 * Another public contact with the same display name, ignoring case, is UPM_1102.
	 */
	public CsContact updatePublicContact(CsContact csContact) {
		for (CsContact other : users.getUserByLoginname(CsUser.SYSTEM_USER).getOwnedCsContacts()) {
			if (!other.getId().equals(csContact.getId()) && other.getDisplayName().equalsIgnoreCase(csContact.getDisplayName())) {
				throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1102.getCode(), "", "displayname",
						csContact.getDisplayName());
			}
		}
		return Store.call(session -> (CsContact) session.merge(csContact));
	}

	public CsContact updatePrivateContact(CsContact csContact) {
		CsUser owner = internal().updateContact(csContact, null);
		return stored(users.updateUser(owner).getOwnedCsContacts(), csContact);
	}

	/**
	 * Deletes the contact with its contact list memberships and the private info about it.
	 */
	public void deletePublicContact(String displayName) {
		Long id = getPublicContact(displayName).getId();
		Store.call(session -> {
			for (String delete : new String[] { "delete from CsContactListMember where memberContact.id = :id",
					"delete from CsPrivateContactInfo where contactPerson.id = :id", "delete from CsContact where id = :id" }) {
				session.createQuery(delete).setParameter("id", id).executeUpdate();
			}
			return null;
		});
	}

	public void deletePrivateContact(String ownerId, String displayName) {
		users.updateUser(internal().deleteExternalContact(new AvPersonID(null, ownerId, displayName), null));
	}

	/**
	 * Attaches to the owner's default contact list.
	 */
	public CsContactListMember attachContactToContactList(AvPersonID avPersonId, String ownerId, String avContactListID) {
		ContactListModelIntImpl internal = internal();
		CsUser owner = users.getUserByLoginname(ownerId);
		owner = users.updateUser(internal.attachContactToDefaultContactList(avPersonId, ownerId, owner));
		return internal.getContactListMemberData(avPersonId,
				new AvContactListID(ownerId, owner.getDefaultCsContactList().getName()), owner);
	}

	public void detachContactFromContactList(AvPersonID avPersonId, String ownerId, String avContactListID) {
		users.updateUser(internal().detachContactFromDefaultContactList(avPersonId, ownerId, null));
	}

	public CsContactListMember updateContactListMemberData(CsContactListMember avContactListMember) {
		users.updateUser(internal().updateContactListMemberData(avContactListMember, null));
		return Store.call(session -> session.get(CsContactListMember.class, avContactListMember.getId()));
	}

	public CsPrivateContactInfo createPrivateContactInfo(CsPrivateContactInfo info, String ownerId) {
		CsUser owner = internal().createPrivateContactInfo(info, users.getUserByLoginname(ownerId));
		return stored(users.updateUser(owner).getCsPrivateContactInfoRecords(), info);
	}

	public CsPrivateContactInfo getPrivateContactInfo(AvPersonID person, String ownerId) {
		CsPrivateContactInfo wanted = new CsPrivateContactInfo();
		wanted.setContactPerson(person.getInternalUserLoginName() != null ? users.getUserByLoginname(person.getInternalUserLoginName())
				: getPrivateContact(person.getContactOwnerLoginName(), person.getContactDisplayName()));
		CsPrivateContactInfo info = stored(users.getUserByLoginname(ownerId).getCsPrivateContactInfoRecords(), wanted);
		if (info == null) {
			throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1100.getCode(), "",
					wanted.getContactPerson().getDisplayName());
		}
		return info;
	}

	public CsPrivateContactInfo updatePrivateContactInfo(CsPrivateContactInfo info) {
		users.updateUser(internal().updatePrivateContactInfo(info, null));
		return Store.call(session -> session.get(CsPrivateContactInfo.class, info.getId()));
	}

	public void deletePrivateContactInfo(AvPersonID person, String ownerId) {
		users.updateUser(internal().deletePrivateContactInfo(person, users.getUserByLoginname(ownerId)));
	}

	/**
	 * @param orderBy a property of the found entities to sort by, or null
	 * @return the number of all matches, and those of the page asked for
	 */
	public AvContactResult findContacts(DetachedCriteria criteria, int firstResult, int maxResults, String orderBy) {
		int numResults = users.getByCriteria(criteria, 0, 0).size();
		if (orderBy != null) {
			criteria.addOrder(Order.asc(orderBy));
		}
		return new AvContactResult(numResults, users.getByCriteria(criteria, firstResult, maxResults));
	}
}
