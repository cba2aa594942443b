package com.jaltatia.mgmt.upm.client.bean;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;

import java.io.Serializable;

/**
*  This Class is used as an ID object to {@link CsContact}. It uniquely identifies a
*	a contact.
*/
public class AvContact implements Serializable {

	private static final long serialVersionUID = -4799289762588470199L;

	/**
	* echFirstName + " " + echLastName of contact's ownedBy field
	*/
	private String contactOwner;
	
	/**
	* The actual contact
	*/
	private CsContact contact;
	
	public AvContact( String contactOwner, CsContact contact )
	{
		this.contactOwner = contactOwner;
		this.contact = contact;
	}
	
	public String getContactOwner() {
		return contactOwner;
	}
	public void setContactOwner(String contactOwner) {
		this.contactOwner = contactOwner;
	}
	
	public CsContact getContact() {
		return contact;
	}
	public void setContact(CsContact contact) {
		this.contact = contact;
	}
	
	/**
	*	Is true if contactOwner and contact ( via DisplayName )match 
	*/
	@Override public boolean equals( Object otherAvContact )
	{
		if( this == otherAvContact ) return true;
		if( otherAvContact == null ) return false;
		// Two instances whose contactOwner is null are never equal; only the same reference
		// matches them.
		if( otherAvContact instanceof AvContact && this.contactOwner != null )
		{
			AvContact otherContact = (AvContact)otherAvContact;
			// The contact is compared by display name only, so different contacts with the same
			// owner and display name count as equal.
			if( this.contactOwner.equals( otherContact.getContactOwner() ) && 
					java.util.Objects.equals( otherContact.getContact().getDisplayName(), this.contact.getDisplayName() ) ) return true;
		}
		
		return false;
	}
	
	@Override public int hashCode()
	{
		int result = 17;
		result = 37*result + (this.contactOwner == null ? 0 : this.contactOwner.hashCode());
		// Uses the same two values as equals. The contact must be non-null here, since its display
		// name is read.
		result = 37*result + (this.contact.getDisplayName() == null ? 0 : this.contact.getDisplayName().hashCode());
		return result;
	}
	
}
