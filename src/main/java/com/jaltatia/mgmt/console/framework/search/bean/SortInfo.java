/*
 * Declares a serializable SortInfo type with no fields of its own.
 */
package com.jaltatia.mgmt.console.framework.search.bean;

import java.io.Serializable;

public class SortInfo implements Serializable {

	private static final long serialVersionUID = -1L;

}
