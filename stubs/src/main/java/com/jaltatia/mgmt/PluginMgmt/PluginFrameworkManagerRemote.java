// Stand-in for the console's plug-in framework interface, which can't be had.
package com.jaltatia.mgmt.PluginMgmt;

import java.util.Collection;

/**
 * The console's plug-in framework, as seen by a remote caller.
 */
public interface PluginFrameworkManagerRemote {

	/**
	 * The resource bundles that plug-ins registered at the given extension point.
	 */
	public Collection<ResourceBundleMetadata> getResourceBundleArtifact(String epdId);
}
