/*
 * Persists a contact list of one owner, with its type and members. Equality uses name and owner
 * only, so a hash set keeps just one list per name and owner. The members are mapped by their
 * contactList field and cascade with the list.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.user.CsUser;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

/**
 * A named contact list of an owner, identified by its name and owner.
 */
@Entity
public class CsContactList extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private boolean isPublic;

    private String name;

    private String description;

    @ManyToOne(fetch = FetchType.EAGER)
    private CsContactListTypeEnum contactListType;

    @ManyToOne(fetch = FetchType.EAGER)
    private CsUser owner;

    /**
     * mappedBy makes each member's contactList field the owning side, so adding to this set alone
     * does not store the link. cascade ALL saves and deletes members along with the list, and
     * orphanRemoval deletes a member once it is removed from the set.
     */
    @OneToMany(mappedBy = "contactList", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<CsContactListMember> members = new HashSet<CsContactListMember>();

    protected CsContactList() {
    }

    /**
     * The owner is not a constructor argument and stays null until setOwner runs. While it is
     * null, this list equals any other ownerless list with the same name.
     */
    public CsContactList(boolean isPublic, String name, String description, CsContactListTypeEnum contactListType) {
        this.isPublic = isPublic;
        this.name = name;
        this.description = description;
        this.contactListType = contactListType;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContactListType(CsContactListTypeEnum contactListType) {
        this.contactListType = contactListType;
    }

    public CsUser getOwner() {
        return owner;
    }

    public void setOwner(CsUser owner) {
        this.owner = owner;
    }

    public Set<CsContactListMember> getMembers() {
        return members;
    }

    /**
     * setOwner changes the hash, so set the owner before putting the list into a hash set,
     * including a member's.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CsContactList)) {
            return false;
        }
        CsContactList contactList = (CsContactList) other;
        return Objects.equals(name, contactList.getName()) && Objects.equals(owner, contactList.getOwner());
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, owner);
    }
}
