/*
 * Bundles everything one search request carries: a locale, the root of the criteria tree, the sort
 * order and the pagination settings.
 */
package com.jaltatia.mgmt.console.framework.search.bean;

import java.io.Serializable;

public class SearchCondition implements Serializable {
	

	private static final long serialVersionUID = -1L;

	private LocaleCriteria localecriteria;

	/**
	 * Typed as the base SearchCriteria, so this can hold a single criterion or a
	 * CompositeSearchCriteria tree root.
	 */
	private SearchCriteria csearchcriteria;

	/**
	 * Like the other three fields, this is stored by reference and is null until its setter runs.
	 */
	private SortCriteria sortcriteria;

	private PaginationCriteria pagecriteria;

	public SearchCriteria getCsearchcriteria() {
		return csearchcriteria;
	}

	public void setCsearchcriteria(SearchCriteria csearchcriteria) {
		this.csearchcriteria = csearchcriteria;
	}

	public PaginationCriteria getPagecriteria() {
		return pagecriteria;
	}

	public void setPagecriteria(PaginationCriteria pagecriteria) {
		this.pagecriteria = pagecriteria;
	}

	public SortCriteria getSortcriteria() {
		return sortcriteria;
	}

	public void setSortcriteria(SortCriteria sortcriteria) {
		this.sortcriteria = sortcriteria;
	}
	
	public LocaleCriteria getLocalecriteria() {
		return localecriteria;
	}

	public void setLocalecriteria(LocaleCriteria localecriteria) {
		this.localecriteria = localecriteria;
	}	
	

}
