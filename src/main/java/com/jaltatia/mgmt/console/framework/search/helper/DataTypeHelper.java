package com.jaltatia.mgmt.console.framework.search.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataTypeHelper implements Helper {

	private SimpleDateFormat _sdfFormat;

	public DataTypeHelper(){
		_sdfFormat = new SimpleDateFormat("dd/MM/yyyy");
	}
	
	public DataTypeHelper(SimpleDateFormat sdf){
		_sdfFormat = sdf;
	}
	
	public Date getAsDate(String dateOperator) {
		try {
			Date dateVal = _sdfFormat.parse(dateOperator);
			return dateVal;
		} catch (ParseException e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	public Boolean getAsBoolean(String booleanOperator) {
		boolean booleanVal = Boolean.parseBoolean(booleanOperator.trim());
		return booleanVal;
	}

	public Integer getAsInteger(String integerOperator) {
		try {
			int intVal = Integer.parseInt(integerOperator.trim());
			return intVal;
		} catch (NumberFormatException e) {
			System.out.println("NumberFormatException: " + e.getMessage());
			throw e;
		}
	}

	public Long getAsLong(String longOperator) {
		try {
			long longVal = Long.parseLong(longOperator.trim());
			return longVal;
		} catch (NumberFormatException e) {
			System.out.println("NumberFormatException: " + e.getMessage());
			throw e;
		}
	}

	public Double getAsDouble(String doubleOperator) {
		try {
			double doubleVal = Double.parseDouble(doubleOperator.trim());
			return doubleVal;
		} catch (NumberFormatException e) {
			System.out.println("NumberFormatException: " + e.getMessage());
			throw e;
		}
	}

	public Float getAsFloat(String floatOperator) {
		try {
			float floatVal = Float.parseFloat(floatOperator.trim());
			return floatVal;
		} catch (NumberFormatException e) {
			System.out.println("NumberFormatException: " + e.getMessage());
			throw e;
		}
	}

}
