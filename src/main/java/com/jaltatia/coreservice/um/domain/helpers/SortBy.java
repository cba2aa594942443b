/*
 * Holds a column name and a sort direction as a mutable pair; nothing here checks the column name,
 * so it may be null.
 */
package com.jaltatia.coreservice.um.domain.helpers;

public class SortBy {
	private String columnName;
	private boolean isAscending;

	public SortBy(String columnName, boolean isAscending) {
		super();
		this.columnName = columnName;
		this.isAscending = isAscending;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setAscending(boolean isAscending) {
		this.isAscending = isAscending;
	}

	public boolean isAscending() {
		return isAscending;
	}
}
