/*
 * Serializable holder of one locale given as a plain string, kept in a SearchCondition; nothing
 * here parses or checks it.
 */
package com.jaltatia.mgmt.console.framework.search.bean;

import java.io.Serializable;

public class LocaleCriteria  implements Serializable {

	private static final long serialVersionUID = -1L;

	private String localestring;

	public String getLocalestring() {
		return localestring;
	}

	public void setLocalestring(String localestring) {
		this.localestring = localestring;
	}
		
}
