// Stand-in for the maker's logging library, which can't be had: hands on to reload4j.
package com.jaltatia.common.logging.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named logger that hands every call on to the reload4j logger of the same name. Fine is
 * reload4j's DEBUG. One instance is kept per name, so asking twice gives the same logger.
 */
public class Logger {

	private static final Map<String, Logger> loggers = new ConcurrentHashMap<String, Logger>();

	private final org.apache.log4j.Logger target;

	private Logger(String name) {
		target = org.apache.log4j.Logger.getLogger(name);
	}

	public static Logger getLogger(Class<?> clazz) {
		return getLogger(clazz.getName());
	}

	public static Logger getLogger(String name) {
		return loggers.computeIfAbsent(name, Logger::new);
	}

	/**
	 * Logs the message's string form; a Throwable is logged by its toString, without a stack
	 * trace.
	 */
	public void error(Object message) {
		target.error(message);
	}

	public void error(String message, Throwable t) {
		target.error(message, t);
	}

	public void warn(String message, Throwable t) {
		target.warn(message, t);
	}

	public void info(String message) {
		target.info(message);
	}

	public boolean isInfoEnabled() {
		return target.isInfoEnabled();
	}

	public void fine(String message) {
		target.debug(message);
	}

	public boolean isFineEnabled() {
		return target.isDebugEnabled();
	}
}
