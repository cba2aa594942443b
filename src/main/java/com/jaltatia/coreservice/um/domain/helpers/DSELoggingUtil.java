package com.jaltatia.coreservice.um.domain.helpers;

import com.jaltatia.common.logging.client.CommonLogManager;
import com.jaltatia.common.logging.client.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TimeZone;

/**
 * Utility class to get different instances of loggers like Audit logger, and Trace logger
 * for DSE.
 */

public class DSELoggingUtil {

    /**
     * Logger that is used to log all traces information.
     */
    private final static Logger logger = getTraceLogger(DSELoggingUtil.class);

    /**
     * Static strings.
     */
    private static final String TAG = "DSE"; 
    private static final String PROCESS_ID = "DSE";
    private static final String PRODUCT_TYPE = "com.jaltatia.mgmt.dse";
    private static final String AUDIT_LOGGER_NAME = "com.jaltatia.mgmt.dse.audit";

    /**
     * This is a root logger for all audit entries. All types of audit loggers can be derived from this logger
     */
    private static Logger auditLogger = null;

    /**
     * To get the hostName of this machine.
     * 
     * @return The name of this machine.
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
     * To get an instance of the trace logger.
     * 
     * @param cls
     *            The class for which the logger is requested for.
     * @return An instance of Logger for the class passed.
     */
    public static Logger getTraceLogger(Class cls) {

        //The logger factory initialization code.
        CommonLogManager.initializeJDO(cls.getName(), getHostName(),
        PROCESS_ID, PROCESS_ID, TimeZone.getDefault(), PRODUCT_TYPE);
        return Logger.getLogger(cls);
    }

    /**
     * To get an instance of the audit logger.
     * 
     * @return An instance of the audit logger.
     */
    public static Logger getAuditLogger() {
        if (auditLogger == null) {
            //Initialize the logger factory
            CommonLogManager.initializeJDO(AUDIT_LOGGER_NAME, getHostName(),
            PROCESS_ID, PROCESS_ID, TimeZone.getDefault(), PRODUCT_TYPE);

            auditLogger = CommonLogManager.getLogger(AUDIT_LOGGER_NAME);
        }
        return auditLogger;
    }

    /**
     * Helper method to extract and return stack trace from a Throwable.
     * 
     * @param t
     *            Throwable
     * @return StackTrace of the Throwable.
     */
    public static String getStackTrace(Throwable t) {
        if (t == null) {
            return "";
        }

        Writer result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        t.printStackTrace(printWriter);

        return result.toString();
    }
}
