/*
 * Lists five user feature kinds: SIP, H323, conferencing, presence and EC500.
 */
package com.jaltatia.mgmt.upm.client.common;

public enum UserFeatureType
{
    SIP, H323, CONFERENCING, PRESENCE, EC500;
}
