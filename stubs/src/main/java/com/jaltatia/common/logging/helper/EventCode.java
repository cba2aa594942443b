// Stand-in for the maker's logging library, which can't be had: hands on to reload4j.
package com.jaltatia.common.logging.helper;

import java.io.Serializable;

import org.apache.log4j.Level;

/**
 * A code string, the namespace it belongs to and the level it is logged at.
 */
public class EventCode implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String code;
	private final String nameSpace;
	private final Level level;

	protected EventCode(String code, String nameSpace, Level level) {
		this.code = code;
		this.nameSpace = nameSpace;
		this.level = level;
	}

	/**
	 * A code given no level is logged at ERROR.
	 */
	protected EventCode(String code, String nameSpace) {
		this(code, nameSpace, Level.ERROR);
	}

	/**
	 * The code string exactly as given, e.g. "UPM_1002".
	 */
	public String getCode() {
		return code;
	}

	public String getNameSpace() {
		return nameSpace;
	}
}
