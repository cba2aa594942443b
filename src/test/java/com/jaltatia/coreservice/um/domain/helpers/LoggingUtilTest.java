/*
 * Checks that LoggingUtil, DSELoggingUtil and UserProvLoggingUtil hand out client loggers that
 * write to log4j under fixed names. It also checks that these helpers load even when the local
 * host name cannot be resolved, and that their stack-trace helpers render causes. For each probe,
 * a capturing appender is attached to the target log4j logger and removed afterwards.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

import com.jaltatia.common.logging.client.Logger;

public class LoggingUtilTest {

    /**
     * Logs one error through the logger the getter returns and expects exactly that event under
     * exactly the given name.
     */
    private static void assertLogsUnder(String name, Supplier<Logger> getter) {
        List<LoggingEvent> events = new ArrayList<LoggingEvent>();
        AppenderSkeleton appender = new AppenderSkeleton() {
            @Override
            protected void append(LoggingEvent event) {
                events.add(event);
            }

            @Override
            public void close() {
            }

            @Override
            public boolean requiresLayout() {
                return false;
            }
        };
        org.apache.log4j.Logger target = org.apache.log4j.Logger.getLogger(name);
        target.addAppender(appender);
        // Keeps the event from also reaching parent appenders while it is captured. The finally
        // block removes the appender and sets additivity back to true, so other tests log as
        // before.
        target.setAdditivity(false);
        try {
            Logger logger = getter.get();
            logger.error("probe " + name);
            assertEquals(name, 1, events.size());
            assertEquals(name, events.get(0).getLoggerName());
            assertEquals("probe " + name, events.get(0).getRenderedMessage());
            // Calling the getter again must give the same instance, so the loggers are cached
            // rather than rebuilt.
            assertSame(name, logger, getter.get());
        } finally {
            target.removeAppender(appender);
            target.setAdditivity(true);
        }
    }

    @Test
    public void auditLoggerLogsUnderItsName() {
        assertLogsUnder("com.jaltatia.mgmt.upm.audit", LoggingUtil::getAuditLogger);
    }

    @Test
    public void everyGetterGivesALoggerUnderItsName() {
        assertLogsUnder("com.jaltatia.mgmt.upm.security", LoggingUtil::getSecurityLogger);
        assertLogsUnder("com.jaltatia.mgmt.upm.operational", LoggingUtil::getOperationalLogger);
        assertLogsUnder("com.jaltatia.mgmt.upm.performance", LoggingUtil::getPerformanceLogger);
        // Trace loggers are named after the class passed in.
        assertLogsUnder(EncryptionUtils.class.getName(), () -> LoggingUtil.getTraceLogger(EncryptionUtils.class));
        assertLogsUnder("com.jaltatia.mgmt.dse.audit", DSELoggingUtil::getAuditLogger);
        assertLogsUnder(UPMLocaleHelper.class.getName(), () -> DSELoggingUtil.getTraceLogger(UPMLocaleHelper.class));
        assertLogsUnder("com.jaltatia.coreservice.um.domain.upr", UserProvLoggingUtil::getTraceLogger);
        assertLogsUnder("com.jaltatia.mgmt.upr.audit", UserProvLoggingUtil::getAuditLogger);
    }

    /** Loads the three helpers; run by the test below in a JVM that cannot resolve the local host. */
    public static void main(String[] args) {
        LoggingUtil.getAuditLogger();
        DSELoggingUtil.getAuditLogger();
        UserProvLoggingUtil.getAuditLogger();
    }

    @Test
    public void helpersLoadWhenTheLocalHostIsUnknown() throws Exception {
        // An empty hosts file passed as jdk.net.hosts.file makes every host name lookup in the
        // child JVM fail.
        File noHosts = File.createTempFile("hosts", "");
        noHosts.deleteOnExit();
        Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Djdk.net.hosts.file=" + noHosts, "-cp", System.getProperty("java.class.path"),
                LoggingUtilTest.class.getName()).inheritIO().start();
        // Exit code 0 means main returned normally; the child's output is inherited, so its errors
        // show in the test log.
        assertEquals(0, run.waitFor());
    }

    @Test
    public void stackTraceIncludesCausesAndNullGivesEmpty() {
        Exception e = new IllegalStateException("outer", new IllegalArgumentException("inner"));
        for (String trace : new String[] {LoggingUtil.getStackTrace(e), DSELoggingUtil.getStackTrace(e), UserProvLoggingUtil.getStackTrace(e)}) {
            // Each trace begins with the exception's own line, then includes its cause and frames
            // from this test class.
            assertTrue(trace, trace.startsWith("java.lang.IllegalStateException: outer"));
            assertTrue(trace, trace.contains("Caused by: java.lang.IllegalArgumentException: inner"));
            assertTrue(trace, trace.contains("at " + LoggingUtilTest.class.getName()));
        }
        // A null throwable gives an empty string rather than an exception.
        assertEquals("", LoggingUtil.getStackTrace(null));
        assertEquals("", DSELoggingUtil.getStackTrace(null));
        assertEquals("", UserProvLoggingUtil.getStackTrace(null));
    }
}
