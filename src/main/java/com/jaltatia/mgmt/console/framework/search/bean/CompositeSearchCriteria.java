/*
 * Binary node of a search criteria tree: a left and a right criterion joined by an Operator.
 */
package com.jaltatia.mgmt.console.framework.search.bean;

public class CompositeSearchCriteria extends SearchCriteria {

	private static final long serialVersionUID = -1L;

	/**
	 * Both sides are typed as SearchCriteria, so either side can itself be a composite, and nested
	 * conditions form a tree; all three fields are package-private and stay null until set.
	 */
	SearchCriteria leftSearchCriteria;
	SearchCriteria rightSearchCriteria;
	Operator operator;

	public SearchCriteria getLeftSearchCriteria() {
		return leftSearchCriteria;
	}

	public void setLeftSearchCriteria(SearchCriteria leftSearchCriteria) {
		this.leftSearchCriteria = leftSearchCriteria;
	}

	public SearchCriteria getRightSearchCriteria() {
		return rightSearchCriteria;
	}

	public void setRightSearchCriteria(SearchCriteria rightSearchCriteria) {
		this.rightSearchCriteria = rightSearchCriteria;
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

}
