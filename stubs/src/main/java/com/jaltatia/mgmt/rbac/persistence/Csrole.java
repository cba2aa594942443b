// Stand-in for another module's role entity, which can't be had: used only in signatures.
package com.jaltatia.mgmt.rbac.persistence;

import java.io.Serializable;

/**
 * A role; nothing here uses its members.
 */
public class Csrole implements Serializable {

	private static final long serialVersionUID = 1L;
}
