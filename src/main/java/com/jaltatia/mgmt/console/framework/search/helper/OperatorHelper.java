/*
 * Renders one search value as a JPQL literal, according to its operator and data type.
 */
package com.jaltatia.mgmt.console.framework.search.helper;

import com.jaltatia.mgmt.console.framework.search.bean.Operator;

import java.text.SimpleDateFormat;

public class OperatorHelper implements Helper {

	/**
	 * Shared constants that callers pass in and that getJPQLValue compares against by name;
	 * CONTAINS, STARTS_WITH and ENDS_WITH all map to LIKE and differ only in where the wildcards
	 * go.
	 */
	public final static Operator IN = new Operator("In", "IN");
	public final static Operator GREATERTHEN = new Operator("GreaterThen", ">");
	public final static Operator GREATERTHENEQUALS = new Operator(
			"GreaterThenEquals", ">=");
	public final static Operator LESSTHEN = new Operator("LessThen", "<");
	public final static Operator LESSTHENEQUALS = new Operator("LessThenEquals", "<=");
	public final static Operator EQUALS = new Operator("Equals", "=");
	public final static Operator NOT_EQUALS = new Operator("Not Equals", "<>");
	public final static Operator CONTAINS = new Operator("Contains", "LIKE");
	public final static Operator STARTS_WITH = new Operator("Starts With",
			"LIKE");
	public final static Operator ENDS_WITH = new Operator("Ends With", "LIKE");

	/**
	 * Only the branch matching denum appends anything; the result is a StringBuffer returned as
	 * Object, and a null denum throws NullPointerException.
	 */
	public Object getJPQLValue(String searchVal, Operator operator,
			DataTypeEnum denum) {
		StringBuffer queryBuffer = new StringBuffer();
		DataTypeHelper dataTypeHelper = new DataTypeHelper();
		// Wildcards depend on the operator: with "ab", CONTAINS gives '%ab%', STARTS_WITH gives
		// 'ab%', ENDS_WITH gives '%ab', and any other operator gives 'ab'.
		if (denum.equals(DataTypeEnum.STRING)) {
			queryBuffer.append("'");
			// A null operator throws here, and a null searchVal appends the text null between the
			// quotes.
			if (operator.equals(CONTAINS))
				queryBuffer.append("%");
			if (operator.equals(ENDS_WITH))
				queryBuffer.append("%");
			// quotes are doubled so the value cannot end the JPQL string literal
			queryBuffer.append(searchVal == null ? null : searchVal.replace("'", "''"));
			if (operator.equals(CONTAINS))
				queryBuffer.append("%");
			if (operator.equals(STARTS_WITH))
				queryBuffer.append("%");
			queryBuffer.append("'");
		}
		if (denum.equals(DataTypeEnum.DATE)) {
			// Input is read as day/month/year by the default helper and written back as
			// year-month-day inside quotes; text in the wrong format surfaces as
			// IllegalArgumentException.
			queryBuffer.append("'" + new SimpleDateFormat("yyyy-MM-dd").format(dataTypeHelper.getAsDate(searchVal)) + "'");
		}
		if (denum.equals(DataTypeEnum.INTEGER)) {
			// Numbers and booleans go in without quotes, so JPQL reads them as numeric or boolean
			// literals; bad numbers throw NumberFormatException.
			queryBuffer.append(dataTypeHelper.getAsInteger(searchVal));
		}
		if (denum.equals(DataTypeEnum.FLOAT)) {
			queryBuffer.append(dataTypeHelper.getAsFloat(searchVal));
		}
		if (denum.equals(DataTypeEnum.LONG)) {
			queryBuffer.append(dataTypeHelper.getAsLong(searchVal));
		}
		if (denum.equals(DataTypeEnum.DOUBLE)) {
			queryBuffer.append(dataTypeHelper.getAsDouble(searchVal));
		}
		if (denum.equals(DataTypeEnum.BOOLEAN)) {
			queryBuffer.append(dataTypeHelper.getAsBoolean(searchVal));
		}
		return queryBuffer;
	}

}
