// Stand-in for the naming service of the user-management server, which can't be had.
package com.jaltatia.coreservice.um.standin;

import com.jaltatia.coreservice.um.domain.ACLModel;
import com.jaltatia.coreservice.um.domain.ContactListModel;
import com.jaltatia.coreservice.um.domain.DirectorySyncModel;
import com.jaltatia.coreservice.um.domain.UserMgmtModel;
import com.jaltatia.coreservice.um.domain.UserProvRuleMgmtModel;
import com.jaltatia.mgmt.PluginMgmt.PluginFrameworkManagerRemote;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

/**
 * Named in jndi.properties. Its contexts bind each domain model under its remote name,
 * New&lt;Model&gt;Remote, and its local name, java:comp/env/ejb/&lt;Model&gt;, and the plug-in
 * framework under the name UPMExceptionHelper looks up. Only lookup and close are provided.
 */
public class StandInContextFactory implements InitialContextFactory {

	private static final Map<String, Object> bindings = new HashMap<String, Object>();

	static {
		bind(UserMgmtModel.class, new UserMgmtService());
		bind(ContactListModel.class, new ContactListService());
		bind(ACLModel.class, new Object());
		bind(DirectorySyncModel.class, new Object());
		bind(UserProvRuleMgmtModel.class, new Object());
		bindings.put("pluginMgmt/PluginFrameworkManager/remote-" + PluginFrameworkManagerRemote.class.getName(),
				ModelHandler.proxy(PluginFrameworkManagerRemote.class, new PluginFrameworkService()));
	}

	private static void bind(Class<?> model, Object service) {
		Object proxy = ModelHandler.proxy(model, service);
		bindings.put("New" + model.getSimpleName() + "Remote", proxy);
		bindings.put("java:comp/env/ejb/" + model.getSimpleName(), proxy);
	}

	@Override
	public Context getInitialContext(Hashtable<?, ?> environment) {
		return ModelHandler.proxy(Context.class, new Naming());
	}

	/**
	 * The naming operations the callers use.
	 */
	public static class Naming {

		public Object lookup(String name) throws NamingException {
			Object bound = bindings.get(name);
			if (bound == null) {
				throw new NameNotFoundException(name);
			}
			return bound;
		}

		public void close() {
		}
	}
}
