/*
 * Shared string names for tenant and org-unit id lists, property paths, user-type and deletion
 * flags, communication profile labels and a total-user-count key.
 */
package com.jaltatia.mgmt.upm.client.common;

public class UPMConstant
{
    public static final String TENANT_IDS = "TenantIds";
    public static final String ORGUNITLEVEL1_IDS = "OrgUnitLevel1Ids";
    public static final String ORGUNITLEVEL2_IDS = "OrgUnitLevel2Ids";
    public static final String ORGUNITLEVEL3_IDS = "OrgUnitLevel3Ids";
    public static final String SELECTED_ORGUNITNODE_LIST_VARIABLE = "selectedOrgUnitNodeList";
    public static final String IS_DELETED = "isDeleted";
    public static final String CS_USER_TYPE_ENUMS = "csUserTypeEnums";
    public static final String CS_TENANT_ID = "csTenant.id";
    public static final String CM = "CM";
    public static final String H323 = "H.323";
    public static final String CONFERENCING = "mmcsCommProfile";
    public static final String PRESENCE = "PS";
    /**
     * SM and SIP hold the same value, so a comparison against either matches the same string.
     */
    public static final String SM = "SIP";
    public static final String SIP = "SIP";
    // String constant used for holding total count of users
    public static final String TOTAL_USER_COUNT = "TotalUserCount";
}
