/*
 * Turns user-typed search text into typed values, trimming the text before each numeric or boolean
 * parse.
 */
package com.jaltatia.mgmt.console.framework.search.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataTypeHelper implements Helper {

	/**
	 * SimpleDateFormat keeps parse state, so one instance must not be used by several threads at
	 * once.
	 */
	private SimpleDateFormat _sdfFormat;

	public DataTypeHelper(){
		_sdfFormat = new SimpleDateFormat("dd/MM/yyyy");
	}
	
	/**
	 * The given format is kept by reference and used for every getAsDate call.
	 */
	public DataTypeHelper(SimpleDateFormat sdf){
		_sdfFormat = sdf;
	}
	
	/**
	 * A ParseException is rethrown as IllegalArgumentException, so callers only face unchecked
	 * exceptions; null input is not caught here.
	 */
	public Date getAsDate(String dateOperator) {
		try {
			return _sdfFormat.parse(dateOperator);
		} catch (ParseException e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/**
	 * Never fails on text: only "true" in any letter case gives true, and anything else gives
	 * false; null input throws NullPointerException at trim.
	 */
	public Boolean getAsBoolean(String booleanOperator) {
		return Boolean.parseBoolean(booleanOperator.trim());
	}

	/**
	 * " 42 " gives 42 after trimming, while "4.2" logs the error and rethrows the same
	 * NumberFormatException; the long, double and float parsers below follow the same pattern.
	 */
	public Integer getAsInteger(String integerOperator) {
		try {
			return Integer.parseInt(integerOperator.trim());
		} catch (NumberFormatException e) {
			System.out.println("NumberFormatException: " + e.getMessage());
			throw e;
		}
	}

	public Long getAsLong(String longOperator) {
		try {
			return Long.parseLong(longOperator.trim());
		} catch (NumberFormatException e) {
			System.out.println("NumberFormatException: " + e.getMessage());
			throw e;
		}
	}

	public Double getAsDouble(String doubleOperator) {
		try {
			return Double.parseDouble(doubleOperator.trim());
		} catch (NumberFormatException e) {
			System.out.println("NumberFormatException: " + e.getMessage());
			throw e;
		}
	}

	public Float getAsFloat(String floatOperator) {
		try {
			return Float.parseFloat(floatOperator.trim());
		} catch (NumberFormatException e) {
			System.out.println("NumberFormatException: " + e.getMessage());
			throw e;
		}
	}

}
