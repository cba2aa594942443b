package com.jaltatia.coreservice.persistence.presence;

/**
 * The presence access rule types. Each constant but ALL is named after its rule class in this
 * package.
 */
public enum CsPresACRuleType {
    ALL,
    CsPresSystemRule,
    CsPresEnforcedUserACLEntry,
    CsPresUserACLEntry,
    CsPresUserDefault,
    CsPresUserCLDefault,
    CsPresSystemDefault,
    CsPresSystemACLEntry
}
