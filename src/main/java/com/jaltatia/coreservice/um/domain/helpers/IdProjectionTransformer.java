/*
 * Hibernate result transformer that reduces each query row to its first column and returns the
 * list unchanged.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import java.util.List;

import org.hibernate.transform.ResultTransformer;

public class IdProjectionTransformer implements ResultTransformer {

	public List transformList(List list) {
		return list;
	}

	public Object transformTuple(Object[] tuple, String[] aliases) {
		return tuple[0];
	}

}
