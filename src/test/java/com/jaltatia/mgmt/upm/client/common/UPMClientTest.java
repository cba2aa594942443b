/*
 * Checks that UPMClient yields working UserMgmtModels, and that it reports failures to create a
 * naming context or to look up the model as UPM error codes. FailingContextFactory provides
 * contexts whose every call fails. factory builds properties that select a given context factory
 * class.
 */
package com.jaltatia.mgmt.upm.client.common;

import static com.jaltatia.mgmt.upm.client.ClientTestSupport.errorCode;
import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

import org.junit.Test;

public class UPMClientTest {

    /** Makes contexts whose lookup fails for every name. */
    public static class FailingContextFactory implements InitialContextFactory {
        @Override
        public Context getInitialContext(Hashtable<?, ?> environment) {
            // Every method on the proxy throws NameNotFoundException, carrying the first argument
            // as its message, or "null" when there are no arguments.
            return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
                    (proxy, method, args) -> {
                        throw new NameNotFoundException(String.valueOf(args == null ? null : args[0]));
                    });
        }
    }

    /**
     * These properties hold only the initial context factory setting.
     */
    private static Properties factory(String className) {
        Properties props = new Properties();
        props.setProperty(Context.INITIAL_CONTEXT_FACTORY, className);
        return props;
    }

    @Test
    public void remoteAndLocalLookupsGiveWorkingModels() throws Exception {
        // Each model is checked by loading a known user and reading back its login name.
        assertEquals("alice", new UPMClient(false, true).getUserMgmtModel().getUserByLoginname("alice").getLoginName());

        Properties props = new Properties();
        // The remote lookup uses jndi.properties from the test classpath.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("jndi.properties")) {
            props.load(in);
        }
        assertEquals("bob", new UPMClient(true, props).getUserMgmtModel().getUserByLoginname("bob").getLoginName());
        assertEquals("alice", new UPMClient(true, false).getUserMgmtModel().getUserByLoginname("alice").getLoginName());
    }

    @Test
    public void contextOrLookupFailuresAreCoded() {
        // A factory class that cannot be loaded gives UPM_1110.
        assertEquals("UPM_1110", errorCode(() -> new UPMClient(true, factory("no.such.ContextFactory"))));
        // A context that exists but fails on lookup gives UPM_1078, whatever the first argument
        // is.
        assertEquals("UPM_1078", errorCode(() -> new UPMClient(true, factory(FailingContextFactory.class.getName()))));
        assertEquals("UPM_1078", errorCode(() -> new UPMClient(false, factory(FailingContextFactory.class.getName()))));
    }
}
