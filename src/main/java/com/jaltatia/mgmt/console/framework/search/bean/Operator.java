/*
 * Serializable pair of a display name and the JPQL text it renders to, such as "=" or "LIKE".
 */
package com.jaltatia.mgmt.console.framework.search.bean;

import java.io.Serializable;

public class Operator implements Serializable {

	private static final long serialVersionUID = -1L;

	private String name;
	private String jpqlValue = null;

	public Operator(String name, String val) {
		this.name = name;
		this.jpqlValue = val;
	}
	
	public Operator(){}

	public String getName() {
		return name;
	}

	public String getJpqlValue() {
		return jpqlValue;
	}

	/**
	 * Compares names only, so operators that share JPQL text, like the three LIKE ones, stay
	 * distinct; a null name on this operator or a null argument throws NullPointerException.
	 */
	public boolean equals(Operator oper2) {
		if (this.getName().equals(oper2.getName()))
			return true;
		return false;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setJpqlValue(String jpqlValue) {
		this.jpqlValue = jpqlValue;
	}

}
