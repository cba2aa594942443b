// Stand-in for the maker's logging library, which can't be had: its levels are reload4j's own.
package com.jaltatia.common.logging.client;

import org.apache.log4j.Level;

/**
 * The levels event codes are logged at.
 */
public final class LogLevel {

	public static final Level ERROR = Level.ERROR;
	public static final Level INFO = Level.INFO;
	public static final Level WARN = Level.WARN;
}
