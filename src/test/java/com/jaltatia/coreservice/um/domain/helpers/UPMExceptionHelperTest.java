/*
 * Checks how UPMExceptionHelper builds UserMgmtModelException and RulesEngineException from event
 * codes and formats their messages from the event code properties. It also checks the fallbacks
 * when a code is unknown or null, or its template is broken. The properties from
 * getEventCodesProps are shared and live, so tests that change them undo the change in a finally
 * block. One test clears them to force a reload from the classpath resource and compares the
 * result with the file.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

import com.jaltatia.coreservice.um.domain.exceptions.RulesEngineException;
import com.jaltatia.coreservice.um.domain.exceptions.UPMError;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;
import com.jaltatia.mgmt.console.framework.helper.exception.ParameterizableException;

public class UPMExceptionHelperTest {

    /**
     * Classpath resource the helper loads its templates from, read here directly for comparison.
     */
    private static final String EVENT_CODES = "/com/jaltatia/coreservice/um/domain/helpers/EventCodes.properties";

    @Test
    public void raisesCodedExceptionWithFormattedMessage() {
        UserMgmtModelException e = UPMExceptionHelper.newUserMgmtModelException("UPM_1002", "no such user", "zed");
        assertEquals("UPM_1002", e.getErrorCode());
        // The message is the code, a space, then the template filled with the parameters; the
        // extra info is kept separately and unformatted.
        assertEquals("UPM_1002 zed not found.", e.getErrorMessage());
        assertEquals("no such user", e.getExtraInfoMessage());
        ParameterizableException p = e;
        assertEquals(Arrays.asList("zed"), p.getExceptionParams());
    }

    @Test
    public void otherOverloadsFormatWithoutParamsAndKeepCause() {
        UserMgmtModelException plain = UPMExceptionHelper.newUserMgmtModelException("UPM_1026", "detail");
        assertEquals("UPM_1026", plain.getErrorCode());
        assertEquals("UPM_1026 The internal user for this contact could not be found.", plain.getErrorMessage());
        assertEquals("detail", plain.getExtraInfoMessage());
        // Without parameters, the template is used as it stands and the parameter list is empty,
        // not null.
        assertTrue(plain.getExceptionParams().isEmpty());
        assertNull(plain.getCause());

        IllegalStateException cause = new IllegalStateException("boom");
        // The cause overload keeps the throwable as the exception's cause, and both parameters go
        // into the template.
        UserMgmtModelException wrapped = UPMExceptionHelper.newUserMgmtModelException(cause, "UPM_1102", "info", "name", "x");
        assertSame(cause, wrapped.getCause());
        assertEquals("UPM_1102", wrapped.getErrorCode());
        assertEquals("UPM_1102 Duplicate name: x", wrapped.getErrorMessage());
        assertEquals("info", wrapped.getExtraInfoMessage());
        assertEquals(Arrays.asList("name", "x"), wrapped.getExceptionParams());
    }

    @Test
    public void unknownNullOrBrokenCodesFallBackAndHaveNoDecryptedMessage() {
        UserMgmtModelException unknown = UPMExceptionHelper.newUserMgmtModelException("UPM_9999", "info", "a", 1);
        assertEquals("UPM_9999", unknown.getErrorCode());
        // An unknown code gives the code followed by each parameter in double quotes, numbers
        // included; with no parameters it gives just the code.
        assertEquals("UPM_9999 \"a\" \"1\"", unknown.getErrorMessage());
        assertEquals("UPM_9999", UPMExceptionHelper.newUserMgmtModelException("UPM_9999", "info").getErrorMessage());
        UserMgmtModelException noCode = UPMExceptionHelper.newUserMgmtModelException((String) null, "info", "a");
        assertNull(noCode.getErrorCode());
        // A null code stays null as the error code but appears as nullErrorCode in the message.
        assertEquals("nullErrorCode \"a\"", noCode.getErrorMessage());
        // getDecryptedMessage returns null, not a fallback, when there is no template.
        assertNull(UPMExceptionHelper.getDecryptedMessage("UPM_9999", new Object[] {"a"}));
        assertNull(UPMExceptionHelper.getDecryptedMessage(null, null));
        assertEquals("UPM_1102 Duplicate name: x", UPMExceptionHelper.getDecryptedMessage("UPM_1102", new Object[] {"name", "x"}));

        Properties props = UPMExceptionHelper.getEventCodesProps();
        // Templates put straight into the shared properties: one wholly quoted, one with only an
        // opening quote, and one whose placeholder cannot be parsed.
        props.put("TEST_QUOTED", "\"Quoted {0}\"");
        props.put("TEST_OPEN_QUOTE", "\"Open {0}");
        props.put("TEST_BROKEN", "Broken {x");
        try {
            // Surrounding quotes are stripped before formatting, so Quoted q comes back unquoted.
            assertEquals("TEST_QUOTED Quoted q", UPMExceptionHelper.getDecryptedMessage("TEST_QUOTED", new Object[] {"q"}));
            assertEquals("TEST_QUOTED Quoted q", UPMExceptionHelper.newUserMgmtModelException("TEST_QUOTED", "info", "q").getErrorMessage());
            // A lone leading quote is dropped as well.
            assertEquals("TEST_OPEN_QUOTE Open q", UPMExceptionHelper.getDecryptedMessage("TEST_OPEN_QUOTE", new Object[] {"q"}));
            assertNull(UPMExceptionHelper.getDecryptedMessage("TEST_BROKEN", new Object[] {"q"}));
            // A template that fails to format makes getDecryptedMessage return null, and the
            // exception falls back to the quoted-parameter form.
            assertEquals("TEST_BROKEN \"q\"", UPMExceptionHelper.newUserMgmtModelException("TEST_BROKEN", "info", "q").getErrorMessage());
        } finally {
            // Removed so that later tests see only the templates loaded from the file.
            props.remove("TEST_QUOTED");
            props.remove("TEST_OPEN_QUOTE");
            props.remove("TEST_BROKEN");
        }
    }

    @Test
    public void loadsEveryEventCodeAndFindsNoPluginBundles() throws Exception {
        Properties expected = new Properties();
        try (InputStream in = UPMExceptionHelper.class.getResourceAsStream(EVENT_CODES)) {
            expected.load(in);
        }
        List<String> logged = Collections.synchronizedList(new ArrayList<String>());
        AppenderSkeleton appender = new AppenderSkeleton() {
            @Override
            protected void append(LoggingEvent event) {
                logged.add(event.getRenderedMessage());
            }

            @Override
            public void close() {
            }

            @Override
            public boolean requiresLayout() {
                return false;
            }
        };
        org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(UPMExceptionHelper.class.getName());
        log.addAppender(appender);
        log.setAdditivity(false);
        try {
            // Clearing the shared properties makes the next call reload them from the resource,
            // and the result must match the file exactly.
            UPMExceptionHelper.getEventCodesProps().clear();
            Properties loaded = UPMExceptionHelper.getEventCodesProps();
            assertEquals(expected, loaded);
            // The only line logged during the reload reports a bundle count of 0.
            assertEquals(Arrays.asList("resourceBundleList 0"), logged);
        } finally {
            log.removeAppender(appender);
            log.setAdditivity(true);
            // Makes sure the shared properties are filled again even if the try block failed after
            // clearing them.
            UPMExceptionHelper.getEventCodesProps();
        }
        assertFalse(expected.isEmpty());
        for (String code : expected.stringPropertyNames()) {
            // Every template in the file must format with three integer arguments without failing.
            assertNotNull(code, UPMExceptionHelper.getDecryptedMessage(code, new Object[] {1, 2, 3}));
        }
    }

    @Test
    public void rulesEngineExceptionCarriesDecodedErrors() {
        // The second argument becomes the field name, and with no parameters the parameter list is
        // empty.
        RulesEngineException single = UPMExceptionHelper.newRulesEngineException("UPM_1115", "priority");
        assertEquals(1, single.getErrors().size());
        UPMError error = single.getErrors().get(0);
        assertEquals("UPM_1115", error.getErrorCode());
        assertEquals("priority", error.getFieldName());
        assertEquals("UPM_1115 A priority is required.", error.getErrorMessage());
        assertTrue(error.getExceptionParams().isEmpty());
        // toString gives the error count with a singular noun, then one line per error.
        assertEquals("RulesEngineException - 1 rule error:\nUPMError: code=UPM_1115, field=priority, message=UPM_1115 A priority is required.",
                single.toString());

        RulesEngineException withParams = UPMExceptionHelper.newRulesEngineException("UPM_1102", "UPM_1117", "name", "x");
        UPMError paramError = withParams.getErrors().get(0);
        // Here the field name argument is itself an event code and comes back decoded, whereas
        // priority above stayed as given; name and x are the message parameters.
        assertEquals("UPM_1117 A rule type is required.", paramError.getFieldName());
        assertEquals("UPM_1102 Duplicate name: x", paramError.getErrorMessage());
        ParameterizableException p = paramError;
        assertEquals(Arrays.asList("name", "x"), p.getExceptionParams());

        RulesEngineException unknown = UPMExceptionHelper.newRulesEngineException("UPM_9999", "field", "a");
        // Unlike the model exception, an unknown code leaves the rule error's message null.
        assertNull(unknown.getErrors().get(0).getErrorMessage());
        unknown.addError(new UPMError("UPM_9998", "other", "own message"));
        // addError appends after the existing error and keeps a message given to it directly.
        assertEquals("own message", unknown.getErrors().get(1).getErrorMessage());
        // With two errors, the header switches to the plural.
        assertTrue(unknown.toString().startsWith("RulesEngineException - 2 rule errors:\nUPMError: code=UPM_9999"));
    }
}
