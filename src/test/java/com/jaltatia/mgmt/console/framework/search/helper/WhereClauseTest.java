/*
 * Tests how one criterion becomes a JPQL where-clause fragment, and how OperatorHelper renders an
 * operand as a JPQL literal for each data type. The fragment is built from the alias, the field
 * name, the operator and a literal shaped by the operator. For operator and type pairs that have
 * no rendering, only the field and a trailing space are produced.
 */
package com.jaltatia.mgmt.console.framework.search.helper;

import static com.jaltatia.mgmt.console.framework.search.helper.SearchCriteriaHelperImplTest.criteria;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.jaltatia.mgmt.console.framework.search.bean.Operator;

public class WhereClauseTest {

	/**
	 * The left operand is always "field"; a non-null alias is prefixed with a dot, as in u.field.
	 */
	private static String where(String alias, Operator op, String value, DataTypeEnum type) {
		return new SearchCriteriaHelperImpl(criteria("field", op, value), alias, type).getWhereClause();
	}

	@Test
	public void rendersCriterionAsWhereClause() {
		assertEquals("u.field = 'alice'", where("u", OperatorHelper.EQUALS, "alice", DataTypeEnum.STRING));
	}

	@Test
	public void rendersEachStringOperatorAndDoublesQuotes() {
		// A single quote inside a string value is doubled, so O'Brien becomes 'O''Brien'.
		assertEquals("field = 'O''Brien'", where(null, OperatorHelper.EQUALS, "O'Brien", DataTypeEnum.STRING));
		assertEquals("field <> 'x'", where(null, OperatorHelper.NOT_EQUALS, "x", DataTypeEnum.STRING));
		assertEquals("field LIKE 'x%'", where(null, OperatorHelper.STARTS_WITH, "x", DataTypeEnum.STRING));
		assertEquals("field LIKE '%x'", where(null, OperatorHelper.ENDS_WITH, "x", DataTypeEnum.STRING));
		assertEquals("field LIKE '%x''y%'", where(null, OperatorHelper.CONTAINS, "x'y", DataTypeEnum.STRING));
		// An ordering operator on strings yields just "field " with no condition after it.
		assertEquals("field ", where(null, OperatorHelper.GREATERTHEN, "x", DataTypeEnum.STRING));
	}

	@Test
	public void rendersInListWithBareAndQuotedItems() {
		// The value is split on commas and each item trimmed. Bare items are quoted, and items
		// already in quotes are kept as written, so " a " becomes 'a' and 'it''s' stays as it is.
		assertEquals("u.field IN ('a', 'b c', 'it''s', 'd')",
				where("u", OperatorHelper.IN, " a , 'b c', 'it''s',d", DataTypeEnum.STRING));
	}

	@Test
	public void rendersTypedNumbersAndBooleans() {
		// Numeric values are trimmed before use, so " 42 " renders as 42.
		assertEquals("field > 42", where(null, OperatorHelper.GREATERTHEN, " 42 ", DataTypeEnum.INTEGER));
		assertEquals("field <= 7", where(null, OperatorHelper.LESSTHENEQUALS, "7", DataTypeEnum.LONG));
		assertEquals("field >= 1.5", where(null, OperatorHelper.GREATERTHENEQUALS, "1.5", DataTypeEnum.DOUBLE));
		assertEquals("field < 2.5", where(null, OperatorHelper.LESSTHEN, "2.5", DataTypeEnum.FLOAT));
		// Text-matching operators on numbers produce no condition.
		assertEquals("field ", where(null, OperatorHelper.CONTAINS, "4", DataTypeEnum.INTEGER));
		// Boolean text is trimmed and case-insensitive, and "no" renders as false.
		assertEquals("field = true", where(null, OperatorHelper.EQUALS, "TRUE ", DataTypeEnum.BOOLEAN));
		assertEquals("field <> false", where(null, OperatorHelper.NOT_EQUALS, "no", DataTypeEnum.BOOLEAN));
		// Only = and <> are rendered for booleans.
		assertEquals("field ", where(null, OperatorHelper.GREATERTHEN, "true", DataTypeEnum.BOOLEAN));
	}

	@Test
	public void rendersDatesAsQuotedIsoDates() {
		// Dates are read day/month/year and written as a quoted year-month-day literal.
		assertEquals("field >= '2026-12-18'", where(null, OperatorHelper.GREATERTHENEQUALS, "18/12/2026", DataTypeEnum.DATE));
		assertEquals("'2026-12-18'", new OperatorHelper().getJPQLValue("18/12/2026", OperatorHelper.EQUALS, DataTypeEnum.DATE).toString());
	}

	@Test
	public void rejectsValuesThatDoNotParse() {
		// fail is reached only if where returns. Non-numeric text must throw NumberFormatException
		// for every numeric type rather than render as zero.
		for (DataTypeEnum type : new DataTypeEnum[] { DataTypeEnum.INTEGER, DataTypeEnum.LONG, DataTypeEnum.DOUBLE,
				DataTypeEnum.FLOAT }) {
			try {
				fail(type + " gave " + where(null, OperatorHelper.EQUALS, "many", type));
			} catch (NumberFormatException e) {
				// the value is refused, not read as zero
			}
		}
	}

	@Test
	public void rendersOperandAsJpqlValue() {
		OperatorHelper helper = new OperatorHelper();
		// The wildcard position follows the operator: both sides for CONTAINS, after for
		// STARTS_WITH, and before for ENDS_WITH. Quotes are doubled before wrapping.
		assertEquals("'%a''b%'", helper.getJPQLValue("a'b", OperatorHelper.CONTAINS, DataTypeEnum.STRING).toString());
		assertEquals("'ab%'", helper.getJPQLValue("ab", OperatorHelper.STARTS_WITH, DataTypeEnum.STRING).toString());
		assertEquals("'%ab'", helper.getJPQLValue("ab", OperatorHelper.ENDS_WITH, DataTypeEnum.STRING).toString());
		assertEquals("'ab'", helper.getJPQLValue("ab", OperatorHelper.EQUALS, DataTypeEnum.STRING).toString());
		assertEquals("12", helper.getJPQLValue("12", OperatorHelper.EQUALS, DataTypeEnum.INTEGER).toString());
		assertEquals("12", helper.getJPQLValue("12", OperatorHelper.EQUALS, DataTypeEnum.LONG).toString());
		assertEquals("0.5", helper.getJPQLValue("0.5", OperatorHelper.EQUALS, DataTypeEnum.DOUBLE).toString());
		assertEquals("true", helper.getJPQLValue("true", OperatorHelper.EQUALS, DataTypeEnum.BOOLEAN).toString());
	}
}
