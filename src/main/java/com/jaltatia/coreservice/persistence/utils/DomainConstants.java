package com.jaltatia.coreservice.persistence.utils;

public final class DomainConstants {

    private DomainConstants() {
    }

    /** Attribute value types, as CsAttributeMetadata.getType() names them. */
    public enum AttributeType {
        Integer, Boolean
    }

    /** Attribute set scopes, from the root of a set's parent chain down to the user. */
    public enum AttributeScope {
        System, User
    }

    /** Contact list type names, as CsContactListTypeEnum rows name them. */
    public enum ContactListType {
        general
    }
}
