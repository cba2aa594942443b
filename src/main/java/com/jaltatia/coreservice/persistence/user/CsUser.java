/*
 * Maps an internal user to the database as a CsPerson subtype whose equality rests only on its
 * unique login name. Contact lists, contacts, private contact info records and list memberships
 * are fetched eagerly with the user. The comm profile sets have no fetch type set, so they are
 * lazy. The presence ACL entries and defaults are not mapped: they exist only on the loaded
 * instance and are never written to the database. Each collection getter returns the live set, so
 * callers add and remove through it, and the JPA cascades decide what reaches the database.
 */
package com.jaltatia.coreservice.persistence.user;

import com.jaltatia.coreservice.persistence.comm.CsCommProfileSet;
import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactList;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListMember;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.persistence.presence.CsPresEnforcedUserACLEntry;
import com.jaltatia.coreservice.persistence.presence.CsPresUserACLEntry;
import com.jaltatia.coreservice.persistence.presence.CsPresUserCLDefault;
import com.jaltatia.coreservice.persistence.presence.CsPresUserDefault;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

/**
 * An internal user, identified by its login name. Its contact lists, contacts and private contact
 * info records are loaded with it. The presence rules are held in memory only.
 */
@Entity
public class CsUser extends CsPerson {

    private static final long serialVersionUID = 1L;

    /** Login name of the user that owns the public contacts and contact lists. */
    public static final String SYSTEM_USER = "system";

    /**
     * Unique in the database, and the only field that equals and hashCode read. Two users are
     * therefore the same user exactly when their login names match, and that includes two users
     * whose login names are both still null.
     */
    @Column(unique = true)
    private String loginName;

    /**
     * Saving or merging the user also saves or merges this list, but removing the user leaves the
     * list in place.
     */
    @ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    private CsContactList defaultCsContactList;

    /**
     * The owner field on CsContact holds the foreign key. With cascade ALL and orphan removal, a
     * contact taken out of this set is deleted when the user is flushed, and deleting the user
     * deletes all its contacts.
     */
    @OneToMany(mappedBy = "owner", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<CsContact> ownedCsContacts = new HashSet<CsContact>();

    /**
     * Same rule as the contacts: a list taken out of this set is deleted, not just detached.
     */
    @OneToMany(mappedBy = "owner", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<CsContactList> ownedCsContactLists = new HashSet<CsContactList>();

    /**
     * This side owns the CsUserAssociatedList join table, so adding or removing a list here writes
     * or deletes a join row. The list itself is cascaded only on persist and merge, never removed
     * with the user.
     */
    @ManyToMany(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    @JoinTable(name = "CsUserAssociatedList")
    private Set<CsContactList> associatedCsContactLists = new HashSet<CsContactList>();

    @OneToMany(mappedBy = "owner", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<CsPrivateContactInfo> csPrivateContactInfoRecords = new HashSet<CsPrivateContactInfo>();

    /**
     * Inverse side with no cascade: memberships are written through
     * CsContactListMember.memberUser, so changing this set alone writes nothing.
     */
    @OneToMany(mappedBy = "memberUser", fetch = FetchType.EAGER)
    private Set<CsContactListMember> contactListMemberships = new HashSet<CsContactListMember>();

    /**
     * Unidirectional mapping whose userId foreign key column sits in the CsCommProfileSet table.
     * No cascade is set, so profile sets must be saved on their own.
     */
    @OneToMany
    @JoinColumn(name = "userId")
    private Set<CsCommProfileSet> csCommProfileSets = new HashSet<CsCommProfileSet>();

    /**
     * Not mapped: whatever is put here exists only on this instance and is absent from any freshly
     * loaded user.
     */
    @Transient
    private Set<CsPresEnforcedUserACLEntry> csPresEnforcedUserACLs = new HashSet<CsPresEnforcedUserACLEntry>();

    @Transient
    private Set<CsPresUserACLEntry> csPresUserACLs = new HashSet<CsPresUserACLEntry>();

    @Transient
    private CsPresUserDefault csPresUserDefault;

    @Transient
    private CsPresUserCLDefault csPresUserCLDefault;

    public String getLoginName() {
        return loginName;
    }

    public CsContactList getDefaultCsContactList() {
        return defaultCsContactList;
    }

    public void setDefaultCsContactList(CsContactList defaultCsContactList) {
        this.defaultCsContactList = defaultCsContactList;
    }

    public Set<CsContact> getOwnedCsContacts() {
        return ownedCsContacts;
    }

    public Set<CsContactList> getOwnedCsContactLists() {
        return ownedCsContactLists;
    }

    public Set<CsContactList> getAssociatedCsContactLists() {
        return associatedCsContactLists;
    }

    public Set<CsPrivateContactInfo> getCsPrivateContactInfoRecords() {
        return csPrivateContactInfoRecords;
    }

    public Set<CsContactListMember> getContactListMemberships() {
        return contactListMemberships;
    }

    public Set<CsPresEnforcedUserACLEntry> getCsPresEnforcedUserACLs() {
        return csPresEnforcedUserACLs;
    }

    public Set<CsPresUserACLEntry> getCsPresUserACLs() {
        return csPresUserACLs;
    }

    public void setCsPresUserDefault(CsPresUserDefault csPresUserDefault) {
        this.csPresUserDefault = csPresUserDefault;
    }

    public void setCsPresUserCLDefault(CsPresUserCLDefault csPresUserCLDefault) {
        this.csPresUserCLDefault = csPresUserCLDefault;
    }

    @Override
    public boolean equals(Object other) {
        // Instances of CsUser subclasses can equal plain ones, since only the instanceof test and
        // the login name are checked. The other object's login name is read through its getter.
        return other instanceof CsUser && Objects.equals(loginName, ((CsUser) other).getLoginName());
    }

    @Override
    public int hashCode() {
        // Kept in step with equals. A user stored in a hash set must not have its login name
        // changed afterwards, or lookups will miss it.
        return Objects.hashCode(loginName);
    }
}
