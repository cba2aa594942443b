/*
 * Exposes contact, contact-list, list-membership and private-contact-info operations built on a
 * user-management model and a contact-list service, both taken from a UPMClient. Most methods
 * accept an already loaded owner CsUser. When it is null they load the owner by login name with
 * the shared attribute category set, then change the owner's in-memory sets (owned contacts, owned
 * lists, default-list members, private info records) and usually return the owner so the caller
 * can store it. Contacts owned by CsUser.SYSTEM_USER, and contacts flagged public in
 * updateContact, go to the contact-list service instead. Lookups by name mostly ignore case, and
 * missing or duplicate entries surface as UserMgmtModelException carrying a UserMgmtEventCode,
 * usually logged before being thrown.
 */
package com.jaltatia.mgmt.upm.client.internal;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactList;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListMember;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListTypeEnum;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.coreservice.um.domain.ContactListModel;
import com.jaltatia.coreservice.um.domain.UserMgmtModel;
import com.jaltatia.coreservice.um.domain.UserMgmtModel.UserAttributeCategoryEnum;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;
import com.jaltatia.coreservice.um.domain.helpers.UPMExceptionHelper;
import com.jaltatia.coreservice.um.domain.helpers.UserMgmtEventCode;
import com.jaltatia.mgmt.upm.client.bean.AvContactListID;
import com.jaltatia.mgmt.upm.client.bean.AvContactListSummary;
import com.jaltatia.mgmt.upm.client.bean.AvContactResult;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.common.EnumCache;
import com.jaltatia.mgmt.upm.client.common.UPMClient;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Each of the three constructors resolves the model and service handles once and keeps them in
 * final fields. Every later call reuses those handles and does not go back to the client.
 */
public class ContactListModelIntImpl implements ContactListModelInt {

    private static final Logger logger = Logger.getLogger(ContactListModelIntImpl.class);

    /**
     * Static, so one set is shared by every instance. Each constructor adds CONTACTLISTS, and
     * because it is a set, repeated construction still leaves a single element. The set is passed
     * as the attribute category argument to every getUserByLoginname call in this class.
     */
    private static Set<UserAttributeCategoryEnum> contactListCategory = new HashSet<UserMgmtModel.UserAttributeCategoryEnum>();
    /**
     * Client that supplied both model handles below. It is kept for the life of the instance.
     */
    private final UPMClient upmClient;
    /**
     * Contact-list service used for public contacts (lookup, delete, update), for findContacts and
     * as the fallback in getPrivateContactInfo.
     */
    private final ContactListModel contactListEJB;
    /**
     * User-management model used to load owners and members by login name and to run the criteria
     * query in getContactListMemberData.
     */
    private final UserMgmtModel userMgmtModel;

    /**
     * Builds its own client, passing false as the first flag, which is the same client the boolean
     * constructor builds for isLocal false.
     */
    public ContactListModelIntImpl() throws UserMgmtModelException {
        this.upmClient = new UPMClient(false, true);
        this.userMgmtModel = upmClient.getUserMgmtModel();
        this.contactListEJB = upmClient.getContactListModel();
        // Adding here, not in a static initializer, means the category set stays empty until the
        // first instance is built.
        contactListCategory.add(UserAttributeCategoryEnum.CONTACTLISTS);
    }

    /**
     * The isLocal flag is handed to the UPMClient constructor unchanged as its first argument. The
     * second argument is fixed to true, as in the no-argument constructor.
     */
    public ContactListModelIntImpl(boolean isLocal) throws UserMgmtModelException {
        this.upmClient = new UPMClient(isLocal, true);
        this.userMgmtModel = upmClient.getUserMgmtModel();
        this.contactListEJB = upmClient.getContactListModel();
        contactListCategory.add(UserAttributeCategoryEnum.CONTACTLISTS);
    }

    /**
     * Reuses a client the caller already holds, so several instances can share one client. Any
     * failure from the client's getters propagates as UserMgmtModelException.
     */
    public ContactListModelIntImpl(final UPMClient upmClient) throws UserMgmtModelException {
        this.upmClient = upmClient;
        this.userMgmtModel = upmClient.getUserMgmtModel();
        this.contactListEJB = upmClient.getContactListModel();
        contactListCategory.add(UserAttributeCategoryEnum.CONTACTLISTS);
    }

    /**
     * Adds a person to the owner's default contact list and returns the owner. An internal user is
     * found by login name. An external contact must belong to the owner or to the system user. A
     * member already in the list fails with UPM_1138. Afterwards any private info the owner holds
     * for that person is attached to the new member.
     */
    @Override
    public CsUser attachContactToDefaultContactList(AvPersonID contactToAdd, String ownerLoginName,
            CsUser contactListOwner) throws UserMgmtModelException {
        // A given owner object takes precedence and ownerLoginName is then ignored. Only when both
        // are null does the call fail with UPM_1080.
        if (contactListOwner == null) {
            if (ownerLoginName == null) {
                final UserMgmtModelException ume = UPMExceptionHelper
                        .newUserMgmtModelException(UserMgmtEventCode.UPM_1080.getCode(),
                                "Contact List owner cannot be null", "null");
                logger.error(ume);
                throw ume;
            } else {
                try {
                    // The login name is lower-cased before lookup here, unlike most other lookups
                    // in this class. For example, "JSmith" is looked up as "jsmith".
                    contactListOwner = userMgmtModel.getUserByLoginname(
                            ownerLoginName.toLowerCase(), contactListCategory);
                } catch (UserMgmtModelException e) {
                    // The lookup failure is rewrapped with UPM_1080 and the requested login name,
                    // passing the original exception along.
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(e, UserMgmtEventCode.UPM_1080.getCode(), "",
                                    ownerLoginName);
                    logger.error(ume);
                    throw ume;
                }
            }
        }

        // The default list is read before contactToAdd is checked, so a null contact still needs
        // an owner to be resolved first.
        final CsContactList contactList = contactListOwner.getDefaultCsContactList();
        CsContactListMember member = null;
        if (contactToAdd == null) {
            final UserMgmtModelException ume = UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1095.getCode(),
                            "Must provide a contact parameter to attach", "null");
            logger.error("Parameter contactToAdd cannot be null", ume);
            throw ume;
        } else {
            // A non-null internal login name selects the internal-user branch even if display name
            // fields are also set. Only ids without a login name are treated as external contacts.
            if (null != contactToAdd.getInternalUserLoginName()) {
                if (logger.isInfoEnabled()) {
                    logger.info("creating new internal user contactlist member for default contact list of "
                            + contactListOwner.getLoginName() + " user");
                }
                CsUser memberToAdd = null;
                try {
                    // Unlike the owner lookup above, the member's login name is passed without
                    // lower-casing.
                    memberToAdd = userMgmtModel.getUserByLoginname(
                            contactToAdd.getInternalUserLoginName(), contactListCategory);
                } catch (UserMgmtModelException e) {
                    // A missing member user is reported as UPM_1081 with the requested login name,
                    // not as the owner code UPM_1080.
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(e, UserMgmtEventCode.UPM_1081.getCode(), "",
                                    contactToAdd.getInternalUserLoginName());
                    logger.error(ume);
                    throw ume;
                }
                // The duplicate test that follows depends on how CsContactListMember defines
                // equality for a member and list pair.
                member = new CsContactListMember(memberToAdd, contactList);
                if (contactList.getMembers().contains(member)) {
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1138.getCode(), "",
                                    memberToAdd.getDisplayName(), contactListOwner.getLoginName());
                    logger.error(ume);
                    throw ume;
                } else {
                    // Internal users also record the membership on their own membership set, so
                    // both sides of the link stay in step. External contacts get no such
                    // back-link.
                    memberToAdd.getContactListMemberships().add(member);
                }
                // Reached only when the contains test above failed, so the list gains no
                // duplicate.
                contactList.getMembers().add(member);
            } else {
                // Contact is an external contact
                if (logger.isInfoEnabled()) {
                    logger.info("creating new external contactlist member for default contact list of "
                            + contactListOwner.getLoginName() + " user");
                }
                // only contacts of the list owner or public (system) contacts may be attached
                if (!(contactToAdd.getContactOwnerLoginName()
                        .equalsIgnoreCase(contactListOwner.getLoginName()))
                        && !(contactToAdd.getContactOwnerLoginName()
                                .equalsIgnoreCase(CsUser.SYSTEM_USER))) {

                    // The owner comparison ignores case, so a contact owned by "Alice" passes for
                    // list owner "alice". Contacts of any other user are rejected with UPM_1109.
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1109.getCode(), "",
                                    contactToAdd.getContactDisplayName(),
                                    contactListOwner.getLoginName());
                    logger.error(ume);
                    throw ume;

                }
                CsContact memberToAdd;
                try {
                    // The list owner is passed on, so for a non-system contact getCsContact
                    // searches the list owner's own contacts. This matches the ownership check
                    // above. System contacts are fetched from the contact-list service instead.
                    memberToAdd = getCsContact(contactToAdd, contactListOwner);
                } catch (UserMgmtModelException e) {
                    // Both a missing public contact and a missing owned contact reach here and are
                    // rewrapped as UPM_1081 with the display name.
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(e, UserMgmtEventCode.UPM_1081.getCode(), "",
                                    contactToAdd.getContactDisplayName());
                    logger.error(ume);
                    throw ume;
                }
                member = new CsContactListMember(memberToAdd, contactList);
                if (contactList.getMembers().contains(member)) {
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1138.getCode(), "",
                                    memberToAdd.getDisplayName(), contactListOwner.getLoginName());
                    logger.error(ume);
                    throw ume;
                } else {
                    // External members are added to the list only. No membership set is updated on
                    // the CsContact side.
                    contactList.getMembers().add(member);
                }
            }
            // use the private information of the contact if it exists
            for (CsPrivateContactInfo privateInfo : contactListOwner
                    .getCsPrivateContactInfoRecords()) {
                // Matching uses equality of the person objects. There is no break, so if several
                // records match, the last one iterated is the one left on the member.
                if (privateInfo.getContactPerson().equals(member.getMemberPerson())) {
                    member.setPrivateContactInfo(privateInfo);

                }
            }
        }
        // Returns the owner, which may have been loaded in this call, so the caller can store the
        // changed list.
        return contactListOwner;
    }

    /**
     * Removes a person from the owner's default list, together with any private info attached to
     * that membership. When no member matches, the call fails with UPM_1083. The owner lookup here
     * is neither lower-cased nor rewrapped, so its exception reaches the caller unchanged.
     */
    @Override
    public CsUser detachContactFromDefaultContactList(AvPersonID contactToDetach,
            String ownerLoginName, CsUser contactListOwner) throws UserMgmtModelException {
        if (contactListOwner == null) {
            contactListOwner = userMgmtModel.getUserByLoginname(ownerLoginName, contactListCategory);
        }

        // The live member set is held here so that the removals below change the owner's default
        // list directly.
        final Set<CsContactListMember> members = contactListOwner.getDefaultCsContactList()
                .getMembers();
        boolean memberMatched = false;

        if (contactToDetach == null) {
            final UserMgmtModelException ume = UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1095.getCode(),
                            "Must provide a contact parameter to detach", "null");
            logger.error("Parameter contactToDetach cannot be null", ume);
            throw ume;
        } else {
            // As in attach, a non-null internal login name selects the internal branch.
            if (null != contactToDetach.getInternalUserLoginName()) {
                for (final CsContactListMember csContactListMember : members) {
                    // Only members whose person is a CsUser are compared. The login name match
                    // ignores case.
                    if (csContactListMember.getMemberPerson() instanceof CsUser) {
                        final CsUser memberUser = (CsUser) csContactListMember.getMemberPerson();
                        if (memberUser.getLoginName()
                                .equalsIgnoreCase(contactToDetach.getInternalUserLoginName())) {

                            if (logger.isInfoEnabled()) {
                                logger.info("removing internal user contactlist member for default contact list of "
                                        + contactListOwner.getLoginName() + " user");
                            }

                            // remove the private information of the contact if it
                            // exists
                            if (csContactListMember.getPrivateContactInfo() != null) {
                                // The private info record is removed from the owner's records
                                // before the membership, so no record is left for a person who is
                                // no longer in the list.
                                contactListOwner.removeFromSet(contactListOwner
                                        .getCsPrivateContactInfoRecords(), csContactListMember
                                        .getPrivateContactInfo());
                            }
                            // The set is changed during a for-each loop, and the break right after
                            // it stops the iterator from advancing again. This avoids
                            // ConcurrentModificationException, so a removal without a break would
                            // break the loop.
                            members.remove(csContactListMember);
                            memberMatched = true;
                            break;
                        }
                    }
                }
                // memberMatched is still false only when the loop ended without a removal.
                if (!memberMatched) {
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1083.getCode(), "",
                                    contactToDetach.getInternalUserLoginName());
                    logger.error(ume);
                    throw ume;
                }
            } else {
                // detach external contact from default contact list
                for (final CsContactListMember csContactListMember : members) {
                    // External members must match on both display name and contact owner login,
                    // each ignoring case. Same-named contacts of different owners are therefore
                    // kept apart.
                    if (csContactListMember.getMemberPerson() instanceof CsContact) {
                        final CsContact memberContact = (CsContact) csContactListMember
                                .getMemberPerson();
                        if (memberContact.getDisplayName()
                                .equalsIgnoreCase(contactToDetach.getContactDisplayName())
                                && (memberContact.getOwner().getLoginName()
                                        .equalsIgnoreCase(contactToDetach.getContactOwnerLoginName()))) {
                            if (logger.isInfoEnabled()) {
                                logger.info("removing external contactlist member for default contact list of "
                                        + contactListOwner.getLoginName() + " user");
                            }

                            // remove the private information of the contact if it
                            // exists
                            if (csContactListMember.getPrivateContactInfo() != null) {
                                contactListOwner.removeFromSet(contactListOwner
                                        .getCsPrivateContactInfoRecords(), csContactListMember
                                        .getPrivateContactInfo());
                            }
                            // Same remove-then-break pattern as the internal branch, for the same
                            // iterator reason.
                            members.remove(csContactListMember);

                            memberMatched = true;
                            break;
                        }
                    }
                }
                // The error carries the display name here, whereas the internal branch reports the
                // login name.
                if (!memberMatched) {
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1083.getCode(), "",
                                    contactToDetach.getContactDisplayName());
                    logger.error(ume);
                    throw ume;
                }
            }
        }
        // Returns the owner with its default list changed in memory.
        return contactListOwner;
    }

    /**
     * Pure pass-through to the contact-list service. Criteria, paging offset, page size and
     * ordering are forwarded unchanged, and only an info log is added.
     */
    @Override
    public AvContactResult findContacts(final DetachedCriteria searchCriteria,
            final int firstResult, final int maxResults, final String orderBy)
            throws UserMgmtModelException {

        if (logger.isInfoEnabled()) {
            logger.info("calling findContacts method on ContactListModel EJB");
        }
        return contactListEJB.findContacts(searchCriteria, firstResult, maxResults, orderBy);
    }

    /**
     * Adds newContact to the owner's contacts after three duplicate rules. Two equal display names
     * clash. A missing new display name clashes with an existing "surname, givenName" display
     * name. Two missing display names clash when surname and given name both match. All
     * comparisons ignore case. With a null owner nothing is checked or added.
     */
    @Override
    public CsUser createContact(CsContact newContact, CsUser contactOwner)
            throws UserMgmtModelException {
        if (contactOwner != null) {
            for (final CsContact csContact : contactOwner.getOwnedCsContacts()) {
                /*
                 * If the display name of the new Contact is not null and the display
                 * name of the new Contact matches with any of the existing contacts of
                 * the owner then give the appropriate error.
                 */
                if (newContact.getDisplayName() != null
                        && csContact.getDisplayName() != null
                        && (csContact.getDisplayName()
                                .equalsIgnoreCase(newContact.getDisplayName()))) {
                    // First rule: for example, a new contact "Team Lead" clashes with an existing
                    // "team lead".
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1102.getCode(), "",
                                    "display name", newContact.getDisplayName());
                    logger.error(ume);
                    throw ume;
                }
                /*
                 * When display name is null, we need to check whether surname and
                 * givenName is same in the new contact with any of the existing
                 * contacts of the owner. If any match is found give the appropriate
                 * error.
                 */
                if (newContact.getDisplayName() == null && csContact.getDisplayName() != null
                        && ((newContact.getSurname() + ", " + newContact.getGivenName())
                                .equalsIgnoreCase(csContact.getDisplayName()))) {
                    // Second rule: the new contact's name is built as surname + ", " + givenName.
                    // For example, surname "Doe" and given name "Jane" give "Doe, Jane", which
                    // clashes with an existing display name "doe, jane".
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1102.getCode(), "",
                                    "display name", newContact.getDisplayName());
                    logger.error(ume);
                    throw ume;
                }
                if (newContact.getDisplayName() == null && csContact.getDisplayName() == null
                        && (newContact.getSurname().equalsIgnoreCase(csContact.getSurname()))
                        && newContact.getGivenName().equalsIgnoreCase(csContact.getGivenName())) {
                    // Third rule, when neither contact has a display name: surname and given name
                    // are compared field by field, each ignoring case.
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1102.getCode(), "",
                                    "display name", newContact.getDisplayName());
                    logger.error(ume);
                    throw ume;
                }
            }
            // The owner link is set on the contact before it is added through the owner's addToSet
            // helper.
            newContact.setOwner(contactOwner);
            contactOwner.addToSet(contactOwner.getOwnedCsContacts(), newContact);
        }
        // With an owner given this returns that owner. Without one it returns whatever owner
        // newContact already held, which may be null.
        return newContact.getOwner();
    }

    @Override
    public CsUser createContactList(CsContactList newContactList, CsUser contactListOwner)
            throws UserMgmtModelException {
        // The new list is added to the owner's lists and always becomes the owner's default list.
        // With no owner, the list's existing owner is returned unchanged.
        if (contactListOwner != null) {
            // The owner link is set first so the list already carries its owner when addToSet
            // places it in the owned set.
            newContactList.setOwner(contactListOwner);
            contactListOwner.addToSet(contactListOwner.getOwnedCsContactLists(), newContactList);
            contactListOwner.setDefaultCsContactList(newContactList);
        }
        return newContactList.getOwner();
    }

    /**
     * Attaches a private info record to the owner. The contact person must be set (else UPM_1152).
     * If that person is a CsContact, it must be public (else UPM_1151). The owner must not already
     * hold an equal record (else UPM_1144). The record is then added and linked to the first
     * matching default-list member. contactOwner is used without a null check.
     */
    @Override
    public CsUser createPrivateContactInfo(CsPrivateContactInfo newPrivateContactInfo,
            CsUser contactOwner) throws UserMgmtModelException {
        if (newPrivateContactInfo.getContactPerson() != null) {
            // check if the contact is public
            if (newPrivateContactInfo.getContactPerson() instanceof CsContact) {
                final CsContact contactPerson = (CsContact) newPrivateContactInfo
                        .getContactPerson();
                // Only public contacts may carry private info. Internal CsUser persons skip this
                // check.
                if (!contactPerson.isIsPublic()) {
                    throw UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1151.getCode(), "");

                }
            }
            // do we already have a private info for the contact?
            if (contactOwner.getCsPrivateContactInfoRecords().contains(newPrivateContactInfo)) {
                // contains relies on CsPrivateContactInfo equality, so an equal record for the
                // same person is treated as already present.
                throw UPMExceptionHelper
                        .newUserMgmtModelException(UserMgmtEventCode.UPM_1144.getCode(), "",
                                newPrivateContactInfo.getContactPerson().getDisplayName(),
                                contactOwner.getLoginName());
            }
            // The owner link is set before the record enters the owner's set, as in createContact.
            newPrivateContactInfo.setOwner(contactOwner);
            contactOwner.addToSet(contactOwner.getCsPrivateContactInfoRecords(),
                    newPrivateContactInfo);
            // set the private contact info into the memberships
            for (CsContactListMember member : contactOwner.getDefaultCsContactList().getMembers()) {
                // Only the default list is searched. The break means at most one membership
                // receives the record.
                if (member.getMemberPerson().equals(newPrivateContactInfo.getContactPerson())) {
                    member.setPrivateContactInfo(newPrivateContactInfo);
                    break;
                }
            }
            // Returns the owner, whose records and possibly one membership have changed.
            return contactOwner;
        } else {
            // A missing contact person is rejected before any owner state is touched.
            throw UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1152.getCode(), "");
        }

    }

    /**
     * Resolves a contact id to a CsContact. When the owner is the system user, the public contact
     * comes from the contact-list service. Otherwise the first owned contact whose display name
     * matches, ignoring case, is returned. A not-found result on either path ends as UPM_1095 with
     * the display name.
     */
    @Override
    public CsContact getCsContact(AvPersonID contactId, CsUser contactOwner)
            throws UserMgmtModelException {
        // The system user comparison ignores case. A null owner login name falls through to the
        // owned-contacts branch.
        if (contactId.getContactOwnerLoginName() != null
                && (contactId.getContactOwnerLoginName().equalsIgnoreCase(CsUser.SYSTEM_USER))) {
            try {
                return contactListEJB
                        .getPublicContact(contactId.getContactDisplayName());
            } catch (UserMgmtModelException e) {
                // The service's UPM_1002 is translated to UPM_1095, the code this method also uses
                // when an owned contact is missing. Other error codes are rethrown unchanged.
                if (e.getErrorCode().equalsIgnoreCase(UserMgmtEventCode.UPM_1002.getCode())) {
                    throw UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1095.getCode(), "",
                                    contactId.getContactDisplayName());
                } else {
                    throw e;
                }
            }
        } else {

            // A supplied owner is used as is, even if its login differs from the id's owner login
            // name.
            if (contactOwner == null) {
                try {
                    contactOwner = userMgmtModel.getUserByLoginname(
                            contactId.getContactOwnerLoginName(), contactListCategory);

                } catch (UserMgmtModelException e) {
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(e, UserMgmtEventCode.UPM_1082.getCode(), "",
                                    contactId.getContactOwnerLoginName());
                    logger.error(ume);
                    throw ume;
                }
            }
            // now search the contact in owned contacts
            final Set<CsContact> ownedContacts = contactOwner.getOwnedCsContacts();
            for (final CsContact csContact : ownedContacts) {
                // The first case-insensitive match wins. If several owned contacts differ only in
                // case, the set's iteration order decides which one is returned.
                if (csContact.getDisplayName().equalsIgnoreCase(contactId.getContactDisplayName())) {
                    return csContact;
                }
            }

        }
        // Reached only after the owned-contacts search finds nothing, because the system branch
        // either returns or throws.
        final UserMgmtModelException ume = UPMExceptionHelper
                .newUserMgmtModelException(UserMgmtEventCode.UPM_1095.getCode(), "",
                        contactId.getContactDisplayName());
        logger.error(ume);
        throw ume;

    }

    /**
     * Finds one of the owner's lists by name, ignoring case, and loads the owner from the id when
     * none is given. Lookup failure is UPM_1080. No list with that name gives UPM_1112.
     */
    @Override
    public CsContactList getCsContactList(AvContactListID contactListId, CsUser contactListOwner)
            throws UserMgmtModelException {
        if (contactListOwner == null) {
            try {
                contactListOwner = userMgmtModel
                        .getUserByLoginname(contactListId.getContactListOwnerLoginName(),
                                contactListCategory);

            } catch (UserMgmtModelException e) {
                final UserMgmtModelException ume = UPMExceptionHelper
                        .newUserMgmtModelException(e, UserMgmtEventCode.UPM_1080.getCode(), "",
                                contactListId.getContactListOwnerLoginName());
                logger.error(ume);
                throw ume;
            }
        }

        // the list is resolved by name among the owned contact lists, ignoring case
        for (final CsContactList ownedContactList : contactListOwner.getOwnedCsContactLists()) {
            // The first case-insensitive name match is returned.
            if (ownedContactList.getName().equalsIgnoreCase(contactListId.getContactListName())) {
                return ownedContactList;
            }
        }
        // The error carries no list name or owner, only the code.
        final UserMgmtModelException ume = UPMExceptionHelper.newUserMgmtModelException(
                UserMgmtEventCode.UPM_1112.getCode(), "");
        logger.error(ume);
        throw ume;

    }

    /**
     * Loads one membership row with a Hibernate DetachedCriteria on CsContactListMember. The query
     * is restricted by the person (an internal login name, or a contact display name plus its
     * owner login) and by the list name and list owner login. Any exception raised inside,
     * including the codes thrown here, is rewrapped as UPM_1080 by the catch at the end.
     */
    @Override
    public CsContactListMember getContactListMemberData(AvPersonID personId,
            AvContactListID contactListId, CsUser contactListOwner) throws UserMgmtModelException {
        try {
            // First, do we have a contact list owner?
            if (contactListId.getContactListOwnerLoginName() == null) {
                // An id without an owner login name fails before any criteria are built.
                final UserMgmtModelException ume = UPMExceptionHelper
                        .newUserMgmtModelException(UserMgmtEventCode.UPM_1080.getCode(), "",
                                contactListId.getContactListOwnerLoginName());
                logger.error(ume);
                throw ume;
            }

            final DetachedCriteria detachedCriteria = DetachedCriteria
                    .forClass(CsContactListMember.class);
            // The left joins below through profile sets, handles and domains can return the same
            // member several times. DISTINCT_ROOT_ENTITY collapses those rows so each member
            // appears once.
            detachedCriteria.setResultTransformer(DetachedCriteria.DISTINCT_ROOT_ENTITY);

            // An internal login name wins over contact fields. When the id has neither a login
            // name nor both contact fields, no person restriction is added, and the query returns
            // the first member of the matching list.
            if (null != personId.getInternalUserLoginName()) {
                detachedCriteria.createCriteria("memberUser", "mualias", CriteriaSpecification.LEFT_JOIN);
                detachedCriteria.add(Restrictions.eq("mualias.loginName",
                        personId.getInternalUserLoginName()));
                // These three joins add no restriction. They only bring the member user's profile
                // sets, handles and domain into the query.
                detachedCriteria.createCriteria("mualias.csCommProfileSets", "cscmpsets", CriteriaSpecification.LEFT_JOIN);
                detachedCriteria.createCriteria("cscmpsets.csHandles", "cshandles", CriteriaSpecification.LEFT_JOIN);
                detachedCriteria.createCriteria("cshandles.csDomain", "csdomain", CriteriaSpecification.LEFT_JOIN);
            } else if (null != personId.getContactDisplayName()
                    && null != personId.getContactOwnerLoginName()) {
                // External members are matched by exact contact display name and by the contact
                // owner's login name through the owner alias.
                detachedCriteria.createCriteria("memberContact", "mcalias", CriteriaSpecification.LEFT_JOIN);
                detachedCriteria.add(Restrictions.eq("mcalias.displayName",
                        personId.getContactDisplayName()));

                detachedCriteria.createCriteria("mcalias.owner", "useralias", CriteriaSpecification.LEFT_JOIN);
                detachedCriteria.add(Restrictions.eq("useralias.loginName",
                        personId.getContactOwnerLoginName()));
            }

            // The list name and list owner login are both required. Throwing here is also caught
            // below and reported as UPM_1080.
            if (contactListId.getContactListName() == null
                    || contactListId.getContactListOwnerLoginName() == null) {
                throw UPMExceptionHelper
                        .newUserMgmtModelException(UserMgmtEventCode.UPM_1080.getCode(), "",
                                contactListId.getContactListOwnerLoginName());
            } else {
                // The list restrictions use separate aliases (clalias, ualias) from the person
                // joins, so the list owner and contact owner can differ.
                detachedCriteria.createCriteria("contactList", "clalias", CriteriaSpecification.LEFT_JOIN);
                detachedCriteria.add(Restrictions.eq("clalias.name",
                        contactListId.getContactListName()));
                detachedCriteria.createCriteria("clalias.owner", "ualias", CriteriaSpecification.LEFT_JOIN);
                detachedCriteria.add(Restrictions.eq("ualias.loginName",
                        contactListId.getContactListOwnerLoginName()));

                // Asks for at most one row, starting at offset 0.
                final List<CsContactListMember> csContactListMemberList = userMgmtModel
                        .getByCriteria(detachedCriteria, 0, 1);

                // Both a null and an empty result are treated as no membership found.
                if (csContactListMemberList == null || csContactListMemberList.isEmpty()) {
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1112.getCode(), "");
                    logger.error(ume);
                    throw ume;

                }
                // With the one-row limit, this is the only element.
                return csContactListMemberList.get(0);
            }

        } catch (Exception e) {
            // Catching Exception means callers see UPM_1080 for every failure here, including
            // UPM_1112, with the original exception passed along.
            throw UPMExceptionHelper
                    .newUserMgmtModelException(e, UserMgmtEventCode.UPM_1080.getCode(), "",
                            contactListId.getContactListOwnerLoginName());
        }
    }

    /**
     * Deletes a contact. System-owned contacts are deleted through the contact-list service.
     * Otherwise the first owned contact with a matching display name is removed from the owner's
     * contacts and, if not public, from the default list too. A missing match fails with UPM_1081.
     */
    @Override
    public CsUser deleteExternalContact(AvPersonID contactId, CsUser contactOwner)
            throws UserMgmtModelException {
        if (contactId.getContactOwnerLoginName() != null
                && (contactId.getContactOwnerLoginName().equalsIgnoreCase(CsUser.SYSTEM_USER))) {
            contactListEJB.deletePublicContact(contactId.getContactDisplayName());
            // The system path returns null rather than an owner, so callers must allow a null
            // result.
            return null;
        } else {
            if (contactOwner == null) {
                try {
                    contactOwner = userMgmtModel.getUserByLoginname(
                            contactId.getContactOwnerLoginName(), contactListCategory);

                } catch (UserMgmtModelException e) {
                    // Unlike the other owner lookups, this wrap carries no login name.
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(e, UserMgmtEventCode.UPM_1082.getCode(), "");
                    logger.error(ume);
                    throw ume;
                }
            }
            CsContact removeContact = null;
            // now search the contact in personal contacts
            final Set<CsContact> ownedContacts = contactOwner.getOwnedCsContacts();
            boolean matchedContact = false;
            for (final CsContact csContact : ownedContacts) {
                // Display names are compared ignoring case, and the loop stops at the first match.
                if (csContact.getDisplayName()
                        .equalsIgnoreCase(contactId.getContactDisplayName())) {
                    removeContact = csContact;
                    matchedContact = true;

                    break;
                }
            }
            if (!matchedContact) {
                final UserMgmtModelException ume = UPMExceptionHelper
                        .newUserMgmtModelException(UserMgmtEventCode.UPM_1081.getCode(), "",
                                contactId.getContactDisplayName());
                logger.error(ume);
                throw ume;
            } else {
                // Removal from the owned set happens before the default-list cleanup, through the
                // owner's removeFromSet helper.
                contactOwner.removeFromSet(contactOwner.getOwnedCsContacts(), removeContact);
                // also remove the contact from default contact list,
                // only if the contact is not a public contact
                if (!removeContact.isIsPublic()) {
                    // Public contacts skip this block, so their default-list memberships are kept.
                    final Set<CsContactListMember> clMembers = contactOwner
                            .getDefaultCsContactList().getMembers();
                    for (final Iterator<CsContactListMember> memberIterator = clMembers.iterator(); memberIterator
                            .hasNext();) {
                        final CsContactListMember csContactListMember = memberIterator.next();
                        // A member must match by display name, ignoring case, and its type string
                        // must equal the CsContact class name. An internal user with the same
                        // display name is therefore left in place.
                        if (csContactListMember.getMemberPerson().getDisplayName()
                                .equalsIgnoreCase(removeContact.getDisplayName())
                                && csContactListMember.getMemberPerson().getType()
                                        .equalsIgnoreCase(CsContact.class.getName())) {
                            // Removes through the set while an explicit iterator is open, and the
                            // break right after it stops that iterator from being advanced again.
                            clMembers.remove(csContactListMember);
                            break;
                        }
                    }
                }
                // Returns the owner with the contact, and possibly its membership, removed.
                return contactOwner;
            }
        }
    }

    /**
     * Removes the owner's private info for one person. The person is an internal user found by
     * login name, or else a contact found through getCsContact. A missing record fails with
     * UPM_1081. The record's link is cleared from the first default-list member for that person.
     */
    @Override
    public CsUser deletePrivateContactInfo(AvPersonID contactId, CsUser contactOwner)
            throws UserMgmtModelException {
        if (contactOwner == null) {
            try {
                contactOwner = userMgmtModel.getUserByLoginname(
                        contactId.getContactOwnerLoginName(), contactListCategory);

            } catch (UserMgmtModelException e) {
                final UserMgmtModelException ume = UPMExceptionHelper
                        .newUserMgmtModelException(e, UserMgmtEventCode.UPM_1082.getCode(), "");
                logger.error(ume);
                throw ume;
            }
        }

        CsPrivateContactInfo removeContact = null;
        // get the contact person: an internal user by login name, else a contact by display name
        final CsPerson contactPerson = contactId.getInternalUserLoginName() != null
                ? userMgmtModel.getUserByLoginname(contactId.getInternalUserLoginName(),
                        contactListCategory)
                : getCsContact(contactId, contactOwner);
        // now search the private contact info
        final Set<CsPrivateContactInfo> privateContacts = contactOwner
                .getCsPrivateContactInfoRecords();

        // The search compares whole person objects with equals, not names.
        boolean matchedContact = false;
        for (final CsPrivateContactInfo csPrivateContact : privateContacts) {
            if (csPrivateContact.getContactPerson().equals(contactPerson)) {
                removeContact = csPrivateContact;
                matchedContact = true;

                break;
            }
        }
        if (!matchedContact) {
            // The error carries the display name, which comes from the id even when the person was
            // found by login name.
            final UserMgmtModelException ume = UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1081.getCode(), "",
                            contactId.getContactDisplayName());
            logger.error(ume);
            throw ume;
        } else {
            // remove the private contact info from the list
            contactOwner.removeFromSet(contactOwner.getCsPrivateContactInfoRecords(),
                    removeContact);
            // remove the private contact info reference in the membership rows
            final Set<CsContactListMember> clMembers = contactOwner.getDefaultCsContactList()
                    .getMembers();
            // Only the default list is scanned. The break clears the reference on at most one
            // membership.
            for (final CsContactListMember csContactListMember : clMembers) {
                if (csContactListMember.getMemberPerson().equals(removeContact.getContactPerson())) {
                    csContactListMember.setPrivateContactInfo(null);
                    break;
                }
            }

            // Returns the owner with the record removed and one membership possibly unlinked.
            return contactOwner;
        }

    }

    /**
     * Replaces an owned contact with updateContactAttrs, matched by id. A null id fails with
     * UPM_1084. Public contacts are updated through the contact-list service and return null.
     * Otherwise the contact must exist among the owner's contacts (else UPM_1099). Its owner login
     * must match the owner's, and no equal contact may remain after the old one is removed (else
     * UPM_1096).
     */
    @Override
    public CsUser updateContact(CsContact updateContactAttrs, CsUser contactOwner)
            throws UserMgmtModelException {

        // we need to check if contact information exists
        CsContact removeContact = null;
        Set<CsContact> ownedContacts;
        if (null == updateContactAttrs.getId()) {
            final UserMgmtModelException ume = UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1084.getCode(), "");
            logger.error(ume);
            throw ume;
        } else {
            // The public flag of the incoming object, not of the stored one, chooses the service
            // path.
            if (updateContactAttrs.isIsPublic()) {
                contactListEJB.updatePublicContact(updateContactAttrs);
                return null;
            } else {
                if (contactOwner == null) {
                    try {
                        // With no owner given, the owner is loaded from the contact's own owner
                        // login name. This means the owner check further down compares that name
                        // with itself.
                        contactOwner = userMgmtModel.getUserByLoginname(
                                updateContactAttrs.getOwner().getLoginName(), contactListCategory);

                    } catch (UserMgmtModelException e) {
                        final UserMgmtModelException ume = UPMExceptionHelper
                                .newUserMgmtModelException(e,
                                        UserMgmtEventCode.UPM_1082.getCode(), "",
                                        updateContactAttrs.getOwner().getLoginName());
                        logger.error(ume);
                        throw ume;
                    }
                }
                ownedContacts = contactOwner.getOwnedCsContacts();
                logger.info("initial size of ownedContacts set " + ownedContacts.size());
                boolean matchedContact = false;
                for (final CsContact csContact : ownedContacts) {
                    // Comparing longValue() matches ids by value. Two distinct Long objects with
                    // the same value would not be equal under ==.
                    if ((csContact.getId().longValue() == updateContactAttrs.getId().longValue())) {
                        removeContact = csContact;
                        matchedContact = true;
                        break;
                    }
                }
                if (!matchedContact) {
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1099.getCode(), "",
                                    updateContactAttrs.getDisplayName());
                    logger.error(ume);
                    throw ume;
                }
            }

        }

        // This applies when a caller passes an owner. For example, owner "bob" with a contact
        // whose owner is "alice" fails with UPM_1099. Case is ignored.
        if (!(contactOwner.getLoginName()
                .equalsIgnoreCase(updateContactAttrs.getOwner().getLoginName()))) {
            final UserMgmtModelException ume = UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1099.getCode(), "");
            logger.error(ume);
            throw ume;
        }

        /*
         * Replace the existing entry in the owner's set with updateContactAttrs;
         * fail if an equal contact is still present after the removal.
         */
        contactOwner.getOwnedCsContacts().remove(removeContact);
        if (contactOwner.getOwnedCsContacts().contains(updateContactAttrs)) {
            throw UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1096.getCode(), "");
        }
        // Reached only when no equal contact remains, so the set ends with the caller's object in
        // place of the stored one.
        contactOwner.addToSet(contactOwner.getOwnedCsContacts(), updateContactAttrs);
        logger.info("size of ownedContacts set after addition " + ownedContacts.size());
        return contactOwner;

    }

    /**
     * Changes only the fields given in the summary: a null description or type leaves the stored
     * value unchanged. The list is resolved through getCsContactList, so a missing list or owner
     * fails there.
     */
    @Override
    public CsUser updateContactListDetails(AvContactListID contactListId,
            AvContactListSummary contactListDetails, CsUser contactListOwner)
            throws UserMgmtModelException {

        final CsContactList contactList = getCsContactList(contactListId, contactListOwner);
        if (null != contactListDetails.getDescription()) {
            contactList.setDescription(contactListDetails.getDescription());
        }
        if (null != contactListDetails.getType()) {
            // The type name is turned into a CsContactListTypeEnum through EnumCache, with the
            // user-management model passed along.
            final CsContactListTypeEnum typeEnum = EnumCache.getEnumByName(
                    CsContactListTypeEnum.class, contactListDetails.getType(), userMgmtModel);
            contactList.setContactListType(typeEnum);
        }
        // Returns the given owner, or else the owner held by the list, which getCsContactList
        // loaded when none was given.
        if (null != contactListOwner) {
            return contactListOwner;
        } else {
            return contactList.getOwner();
        }

    }

    /**
     * Replaces one membership in one of the owner's lists with updatedContactMemberData. The owner
     * comes from the member's list owner when not given. The list is matched by name, ignoring
     * case (else UPM_1079), and the member by id (else UPM_1083). The old entry is then removed
     * and the caller's object added.
     */
    @Override
    public CsUser updateContactListMemberData(CsContactListMember updatedContactMemberData,
            CsUser contactListOwner) throws UserMgmtModelException {
        CsContactList contactList = null;
        if (null == contactListOwner) {
            // With no owner and no list on the member, there is nowhere to look, so the call fails
            // with UPM_1079.
            if (updatedContactMemberData.getContactList() == null) {
                UserMgmtModelException ume = null;
                if (updatedContactMemberData.getContactList() != null) {
                    ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1079.getCode(), "",
                                    updatedContactMemberData.getContactList().getName());
                } else {
                    ume = UPMExceptionHelper
                            .newUserMgmtModelException(UserMgmtEventCode.UPM_1079.getCode(), "",
                                    "");
                }
                logger.error(ume);
                throw ume;
            } else {
                try {
                    // The owner's login name is read from the member's list, so that list must
                    // carry an owner.
                    contactListOwner = userMgmtModel.getUserByLoginname(updatedContactMemberData
                            .getContactList().getOwner().getLoginName(), contactListCategory);

                } catch (UserMgmtModelException e) {
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(e, UserMgmtEventCode.UPM_1080.getCode(), "",
                                    updatedContactMemberData.getContactList().getOwner()
                                            .getLoginName());
                    logger.error(ume);
                    throw ume;
                }
            }
        }
        // find the member's contact list among the owned contact lists
        for (final CsContactList ownedContactList : contactListOwner.getOwnedCsContactLists()) {
            // A member with no contact list matches no owned list, and then fails below.
            if (updatedContactMemberData.getContactList() != null
                    && ownedContactList.getName().equalsIgnoreCase(
                            updatedContactMemberData.getContactList().getName())) {
                contactList = ownedContactList;
                break;
            }
        }
        if (null == contactList) {
            final UserMgmtModelException ume = UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1079.getCode(), "",
                            updatedContactMemberData.getContactList().getName());
            logger.error(ume);
            throw ume;
        }
        // search through all the members of the dcl
        boolean matchedMember = false;
        final Set<CsContactListMember> members = contactList.getMembers();
        for (final CsContactListMember member : members) {
            // Long.equals compares ids by value. The stored member's id must not be null.
            if (member.getId().equals(updatedContactMemberData.getId())) {
                // The set is changed mid-loop, and the break right after it stops the iterator
                // from being advanced again.
                members.remove(member);
                matchedMember = true;
                break;
            }
        }
        /*
         * check for the contact, if there is no matching one, so it is an error
         */
        if (!matchedMember) {
            final UserMgmtModelException ume = UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1083.getCode(), "",
                            updatedContactMemberData.getMemberPerson().getDisplayName());
            logger.error(ume);
            throw ume;
        } else {
            // The caller's object takes the removed member's place, so any field it holds
            // overwrites the stored state.
            members.add(updatedContactMemberData);
        }
        // Returns the owner, given or loaded, whose list now holds the updated member.
        return contactListOwner;

    }

    /**
     * Replaces a private info record matched by id. A null id fails with UPM_1145 and no match
     * fails with UPM_1100. The owner must match by login name (else UPM_1099). A change to the
     * contactPerson property fails with UPM_1150, and an equal record left after removal fails
     * with UPM_1146.
     */
    @Override
    public CsUser updatePrivateContactInfo(CsPrivateContactInfo updatedPrivateContactInfo,
            CsUser contactOwner) throws UserMgmtModelException {

        // we need to check if contact information exists
        CsPrivateContactInfo removedContactInfo = null;
        if (null == updatedPrivateContactInfo.getId()) {
            throw UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1145.getCode(), "");
        } else {
            if (contactOwner == null) {
                try {
                    // With no owner given, the owner is loaded from the record's own owner login
                    // name.
                    contactOwner = userMgmtModel.getUserByLoginname(
                            updatedPrivateContactInfo.getOwner().getLoginName(),
                            contactListCategory);

                } catch (UserMgmtModelException e) {
                    final UserMgmtModelException ume = UPMExceptionHelper
                            .newUserMgmtModelException(e, UserMgmtEventCode.UPM_1082.getCode(), "",
                                    updatedPrivateContactInfo.getOwner().getLoginName());
                    logger.error(ume);
                    throw ume;
                }
            }
            final Set<CsPrivateContactInfo> privateContactInfoRecords = contactOwner
                    .getCsPrivateContactInfoRecords();
            boolean matchedContactInfo = false;
            for (final CsPrivateContactInfo csContactInfo : privateContactInfoRecords) {
                // As in updateContact, the ids are compared by long value.
                if ((csContactInfo.getId().longValue() == updatedPrivateContactInfo.getId()
                        .longValue())) {
                    removedContactInfo = csContactInfo;
                    matchedContactInfo = true;
                    break;
                }
            }
            if (!matchedContactInfo) {
                final UserMgmtModelException ume = UPMExceptionHelper
                        .newUserMgmtModelException(UserMgmtEventCode.UPM_1100.getCode(), "",
                                updatedPrivateContactInfo.getContactPerson().getDisplayName());
                logger.error(ume);
                throw ume;
            }
        }

        // Only a supplied owner can fail this check, because a loaded owner came from the same
        // login name.
        if (!(contactOwner.getLoginName()
                .equalsIgnoreCase(updatedPrivateContactInfo.getOwner().getLoginName()))) {
            final UserMgmtModelException ume = UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1099.getCode(), "");
            logger.error(ume);
            throw ume;
        }

        // The record's map of updated values is keyed by property name. Any recorded change to
        // "contactPerson" is rejected before the owner's set is touched.
        if (updatedPrivateContactInfo.getUpdatedValues().containsKey("contactPerson")) {
            final UserMgmtModelException ume = UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1150.getCode(), "");
            logger.error(ume);
            throw ume;
        }

        /*
         * Replace the existing entry in the owner's set with updatedPrivateContactInfo;
         * fail if an equal record is still present after the removal.
         */
        contactOwner.removeFromSet(contactOwner.getCsPrivateContactInfoRecords(),
                removedContactInfo);
        // contains runs after removal, so it only finds a different record that is equal to the
        // update.
        if (contactOwner.getCsPrivateContactInfoRecords().contains(updatedPrivateContactInfo)) {
            throw UPMExceptionHelper
                    .newUserMgmtModelException(UserMgmtEventCode.UPM_1146.getCode(), "");
        }

        // The updated record replaces the old one through the owner's addToSet helper.
        contactOwner.addToSet(contactOwner.getCsPrivateContactInfoRecords(),
                updatedPrivateContactInfo);
        return contactOwner;
    }

    /**
     * Returns the owner's default list, loading the owner by login name when none is given. A
     * lookup failure is reported as UPM_1080 with the login name.
     */
    @Override
    public CsContactList getDefaultContactList(String ownerLoginName, CsUser contactListOwner)
            throws UserMgmtModelException {

        if (contactListOwner == null) {
            try {
                contactListOwner = userMgmtModel.getUserByLoginname(ownerLoginName,
                        contactListCategory);

            } catch (UserMgmtModelException e) {
                final UserMgmtModelException ume = UPMExceptionHelper
                        .newUserMgmtModelException(UserMgmtEventCode.UPM_1080.getCode(), "",
                                ownerLoginName);
                logger.error(ume);
                throw ume;
            }

        }
        // May return null if the owner has no default list set.
        return contactListOwner.getDefaultCsContactList();
    }

    /**
     * Makes the named list, resolved among the owner's lists ignoring case, the owner's default,
     * and returns the owner. Lookup failure is UPM_1080. A missing list fails inside
     * getCsContactList with UPM_1112.
     */
    @Override
    public CsUser setDefaultContactList(String ownerLoginName, String contactListName,
            CsUser contactListOwner) throws UserMgmtModelException {
        if (contactListOwner == null) {
            try {
                contactListOwner = userMgmtModel.getUserByLoginname(ownerLoginName,
                        contactListCategory);

            } catch (UserMgmtModelException e) {
                final UserMgmtModelException ume = UPMExceptionHelper
                        .newUserMgmtModelException(UserMgmtEventCode.UPM_1080.getCode(), "",
                                ownerLoginName);
                logger.error(ume);
                throw ume;
            }

        }
        // getCsContactList resolves the list by name among the owner's lists. It throws rather
        // than returns null when there is none.
        final CsContactList newDefault = getCsContactList(new AvContactListID(ownerLoginName,
                contactListName), contactListOwner);
        if (null != newDefault) {
            // The default changes only on the owner object in memory. Storing it is left to the
            // caller.
            contactListOwner.setDefaultCsContactList(newDefault);
        }
        return contactListOwner;

    }

    /**
     * Returns the owner's set of owned contacts as the owner exposes it, loading the owner by
     * login name when none is given. A lookup failure is reported as UPM_1082.
     */
    @Override
    public Set<CsContact> getPersonalContacts(String ownerLoginName, CsUser contactOwner)
            throws UserMgmtModelException {
        if (contactOwner == null) {
            try {
                contactOwner = userMgmtModel.getUserByLoginname(ownerLoginName,
                        contactListCategory);

            } catch (UserMgmtModelException e) {
                final UserMgmtModelException ume = UPMExceptionHelper
                        .newUserMgmtModelException(UserMgmtEventCode.UPM_1082.getCode(), "",
                                ownerLoginName);
                logger.error(ume);
                throw ume;
            }
        }
        return contactOwner.getOwnedCsContacts();
    }

    /**
     * Looks in the given owner's private info records first and otherwise asks the contact-list
     * service. An internal id matches a CsUser person by login name, ignoring case. An external id
     * matches a CsContact by exact display name and by owner login ignoring case. For example,
     * "Jane Doe" finds "Jane Doe" but not "jane doe". The service is also asked whenever no local
     * record matches.
     */
    @Override
    public CsPrivateContactInfo getPrivateContactInfo(AvPersonID contactId, String ownerLoginName,
            CsUser contactOwner) throws UserMgmtModelException {
        // first search in the contactOwner entity if it is provided
        if (contactOwner != null && contactOwner.getCsPrivateContactInfoRecords() != null) {
            for (final CsPrivateContactInfo privateInfo : contactOwner
                    .getCsPrivateContactInfoRecords()) {
                if (contactId.getInternalUserLoginName() != null) {
                    // Records for external contacts are skipped when the id names an internal
                    // user, and the reverse holds in the else branch.
                    if (privateInfo.getContactPerson() instanceof CsUser) {
                        final CsUser contactUser = (CsUser) privateInfo.getContactPerson();
                        if (contactUser.getLoginName()
                                .equalsIgnoreCase(contactId.getInternalUserLoginName())) {
                            return privateInfo;
                        }
                    }
                } else {
                    if (privateInfo.getContactPerson() instanceof CsContact) {
                        final CsContact publicContact = (CsContact) privateInfo.getContactPerson();
                        // Unlike most lookups here, the display name comparison is case sensitive,
                        // while the owner login comparison ignores case.
                        if (publicContact.getDisplayName().equals(contactId.getContactDisplayName())
                                && publicContact.getOwner().getLoginName().equalsIgnoreCase(
                                        contactId.getContactOwnerLoginName())) {
                            return privateInfo;
                        }
                    }
                }
            }
        }
        // now direct call on the ContactListEJB
        return contactListEJB.getPrivateContactInfo(contactId, ownerLoginName);
    }

}
