package com.jaltatia.mgmt.console.framework.search.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper around an ordered list of SortInfo entries; the list is stored and returned
 * as given, so callers share it.
 */
public class SortCriteria implements Serializable {

	private static final long serialVersionUID = -1L;

	private List<SortInfo> sortlist;

	public List<SortInfo> getSortlist() {
		return sortlist;
	}

	public void setSortlist(List<SortInfo> sortlist) {
		this.sortlist = sortlist;
	}

}
