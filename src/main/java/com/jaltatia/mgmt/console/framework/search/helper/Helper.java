/*
 * Empty marker interface that DataTypeHelper and OperatorHelper implement.
 */
package com.jaltatia.mgmt.console.framework.search.helper;

public interface Helper {

}
