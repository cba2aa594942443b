/*
 * Provides cached trace and audit loggers for the UPR component. Before each logger is fetched,
 * its name is registered with CommonLogManager along with the local host name, the UPR tag and
 * process id, the default time zone and the product type. getStackTrace renders a throwable as
 * text, and gives "" for null.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import com.jaltatia.common.logging.client.CommonLogManager;
import com.jaltatia.common.logging.client.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TimeZone;

public class UserProvLoggingUtil {

	/**
	 * Set through getTraceLogger, which calls getHostName while this field is still null; the null
	 * check there keeps a host lookup failure from throwing during class setup.
	 */
	private static final Logger logger = UserProvLoggingUtil.getTraceLogger();
	private static final String TAG = "UPR";
	private static final String PROCESS_ID = "UPR";
	private static final String PRODUCT_TYPE = "com.jaltatia.mgmt";
	private static final String AUDIT_LOGGER_NAME = "com.jaltatia.mgmt.upr.audit";
	private static final String TRACE_LOGGER_NAME = "com.jaltatia.coreservice.um.domain.upr";

	private static Logger auditLogger;
	private static Logger traceLogger;

	private static String getHostName() {
		String hostName = "";

		try {
			hostName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			if (logger != null) logger.warn("Unknown local host: ", e);
		}
		return hostName;
	}

	/**
	 * Registers and fetches the single trace logger on the first call only; its name is fixed, not
	 * per class.
	 */
	public static Logger getTraceLogger() {

		if (traceLogger == null) {

			CommonLogManager.initializeJDO(TRACE_LOGGER_NAME, UserProvLoggingUtil.getHostName(), TAG, PROCESS_ID,
					TimeZone.getDefault(),PRODUCT_TYPE);

			traceLogger = CommonLogManager.getLogger(TRACE_LOGGER_NAME);
		}
		return traceLogger;
	}

	public static Logger getAuditLogger() {

		if (auditLogger == null) {

			CommonLogManager.initializeJDO(AUDIT_LOGGER_NAME, UserProvLoggingUtil.getHostName(), TAG, PROCESS_ID,
					TimeZone.getDefault(),PRODUCT_TYPE);

			auditLogger = CommonLogManager.getLogger(AUDIT_LOGGER_NAME);
		}
		return auditLogger;
	}
	
	
	public static String getStackTrace(final Throwable t) {
		if (t == null) {
			return "";
		}
		final Writer result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		t.printStackTrace(printWriter);
		return result.toString();
	}
}
