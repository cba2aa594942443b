/*
 * The value types that OperatorHelper.getJPQLValue can render into JPQL.
 */
package com.jaltatia.mgmt.console.framework.search.helper;

public enum DataTypeEnum {

	STRING, INTEGER, BOOLEAN, FLOAT, DOUBLE, LONG, DATE

}
