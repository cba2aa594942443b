// Stand-in for the console's plug-in framework interface, which can't be had.
package com.jaltatia.mgmt.PluginMgmt;

/**
 * A resource bundle a plug-in registered.
 */
public interface ResourceBundleMetadata {

	/**
	 * The bundle's resource name, without the ".properties" suffix.
	 */
	public String getResourceBundleName();
}
