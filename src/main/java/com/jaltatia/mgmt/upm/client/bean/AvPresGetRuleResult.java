/*
 * Declares a serializable AvPresGetRuleResult type with no fields of its own.
 */
package com.jaltatia.mgmt.upm.client.bean;

import java.io.Serializable;

public class AvPresGetRuleResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
