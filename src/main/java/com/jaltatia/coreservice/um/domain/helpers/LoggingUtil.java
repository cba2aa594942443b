/*
 * Hands out loggers from the common logging client for the UPM component. Before each logger is
 * fetched, its name is registered with CommonLogManager. The registration also passes the local
 * host name, the fixed UPM tag and process id, the default time zone and the product type. The
 * audit, security, operational and performance loggers are made on first use and kept in static
 * fields, while trace loggers are built per class on every call.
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

public class LoggingUtil {

	/**
	 * Set during class initialization; getTraceLogger calls getHostName before this field is
	 * assigned, so getHostName sees it as null at that point.
	 */
	private static final Logger logger = LoggingUtil.getTraceLogger(LoggingUtil.class);
	private static final String TAG = "UPM";
	private static final String PROCESS_ID = "UPM";
	private static final String PRODUCT_TYPE = "com.jaltatia.mgmt";
	private static final String AUDIT_LOGGER_NAME = "com.jaltatia.mgmt.upm.audit";
    private static final String SECURITY_LOGGER_NAME = "com.jaltatia.mgmt.upm.security";
    private static final String OPERATIONAL_LOGGER_NAME = "com.jaltatia.mgmt.upm.operational";
    private static final String PERFORMANCE_LOGGER_NAME = "com.jaltatia.mgmt.upm.performance";
        
	private static Logger auditLogger;
	private static Logger securityLogger;
	private static Logger operationalLogger;
	private static Logger performanceLogger;

	/**
	 * Returns an empty string when the local host cannot be resolved; the null check keeps the
	 * warning from throwing during the class's own static setup.
	 */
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
	 * Registers the class name on every call, with no caching, then asks Logger for a logger bound
	 * to that class.
	 */
	public static Logger getTraceLogger(Class cls) {

		CommonLogManager.initializeJDO(cls.getName(), LoggingUtil.getHostName(), TAG, PROCESS_ID, TimeZone.getDefault(),PRODUCT_TYPE);

		return Logger.getLogger(cls);
	}
		
	public static Logger getAuditLogger() {

		// The name is registered only on the first call; later calls return the cached instance.
		if (auditLogger == null) {

			CommonLogManager.initializeJDO(AUDIT_LOGGER_NAME, LoggingUtil.getHostName(), TAG, PROCESS_ID,
					TimeZone.getDefault(),PRODUCT_TYPE);

			auditLogger = CommonLogManager.getLogger(AUDIT_LOGGER_NAME);
		}
		return auditLogger;
	}
	
	public static Logger getSecurityLogger() {

        if (securityLogger == null) {

            CommonLogManager.initializeJDO(SECURITY_LOGGER_NAME, LoggingUtil.getHostName(), TAG, PROCESS_ID,
                    TimeZone.getDefault(),PRODUCT_TYPE);

            securityLogger = CommonLogManager.getLogger(SECURITY_LOGGER_NAME);
        }
        return securityLogger;
    }
	
	public static Logger getOperationalLogger() {

        if (operationalLogger == null) {

            CommonLogManager.initializeJDO(OPERATIONAL_LOGGER_NAME, LoggingUtil.getHostName(), TAG, PROCESS_ID,
                    TimeZone.getDefault(),PRODUCT_TYPE);

            operationalLogger = CommonLogManager.getLogger(OPERATIONAL_LOGGER_NAME);
        }
        return operationalLogger;
    }
	
	public static Logger getPerformanceLogger() {

        if (performanceLogger == null) {

            CommonLogManager.initializeJDO(PERFORMANCE_LOGGER_NAME, LoggingUtil.getHostName(), TAG, PROCESS_ID,
                    TimeZone.getDefault(),PRODUCT_TYPE);
        }
        // Unlike the other getters, this fetch goes through Logger.getLogger rather than
        // CommonLogManager and runs on every call, replacing the cached field each time.
        performanceLogger = Logger.getLogger(PERFORMANCE_LOGGER_NAME);
        return performanceLogger;
    }

	
	/**
	 * Returns "" for null; otherwise prints the full trace, causes included, into an in-memory
	 * writer and returns the text.
	 */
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
