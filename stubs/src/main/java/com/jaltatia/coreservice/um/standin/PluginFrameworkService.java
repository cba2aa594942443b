// Stand-in for the console's plug-in framework, a host program that can't be had.
package com.jaltatia.coreservice.um.standin;

import com.jaltatia.mgmt.PluginMgmt.ResourceBundleMetadata;

import java.util.ArrayList;
import java.util.Collection;

/**
 * No plug-ins are installed, so no extension point has resource bundles registered.
 */
public class PluginFrameworkService {

	public Collection<ResourceBundleMetadata> getResourceBundleArtifact(String epdId) {
		return new ArrayList<ResourceBundleMetadata>();
	}
}
