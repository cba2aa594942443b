// Stand-in for the maker's logging library, which can't be had: hands on to reload4j.
package com.jaltatia.common.logging.client;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps, for each logger name, the context it was last initialized with, and hands out the
 * logger of that name.
 */
public final class CommonLogManager {

	private static final Map<String, Map<String, Object>> contexts = new ConcurrentHashMap<String, Map<String, Object>>();

	/**
	 * A later call for the same name replaces the context kept for it.
	 */
	public static void initializeJDO(String name, String host, String tag, String processId,
			TimeZone timeZone, String productType) {
		Map<String, Object> context = new LinkedHashMap<String, Object>();
		context.put("host", host);
		context.put("tag", tag);
		context.put("processId", processId);
		context.put("timeZone", timeZone);
		context.put("productType", productType);
		contexts.put(name, Collections.unmodifiableMap(context));
	}

	public static Logger getLogger(String name) {
		return Logger.getLogger(name);
	}
}
