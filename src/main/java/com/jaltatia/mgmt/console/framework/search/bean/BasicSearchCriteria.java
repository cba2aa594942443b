/*
 * Holds one comparison as a search criterion on top of SearchCriteria: a left operand, an operator
 * and a right operand. The fields are plain properties with no checks, so any of them may be null.
 */
package com.jaltatia.mgmt.console.framework.search.bean;

public class BasicSearchCriteria extends SearchCriteria {

	private static final long serialVersionUID = -1L;

	private String leftOperand;
	private Operator operator;
	private String rightOperand;

	public String getLeftOperand() {
		return leftOperand;
	}

	public void setLeftOperand(String leftOperand) {
		this.leftOperand = leftOperand;
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	public String getRightOperand() {
		return rightOperand;
	}

	public void setRightOperand(String rightOperand) {
		this.rightOperand = rightOperand;
	}

}
