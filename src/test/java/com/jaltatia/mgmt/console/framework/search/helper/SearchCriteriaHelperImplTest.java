/*
 * Tests SearchCriteriaHelperImpl, which takes criteria and operator tokens in order and builds
 * them into a binary tree of CompositeSearchCriteria. It also flattens a condition back into a
 * token list. compose feeds tokens into a fresh helper, text prints the tree with explicit
 * brackets, and flat prints the flattened list. Together they show how operator precedence and
 * parentheses shape the tree.
 */
package com.jaltatia.mgmt.console.framework.search.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.jaltatia.mgmt.console.framework.search.bean.BasicSearchCriteria;
import com.jaltatia.mgmt.console.framework.search.bean.CompositeSearchCriteria;
import com.jaltatia.mgmt.console.framework.search.bean.Operator;
import com.jaltatia.mgmt.console.framework.search.bean.SearchCondition;
import com.jaltatia.mgmt.console.framework.search.bean.SearchCriteria;

public class SearchCriteriaHelperImplTest {

	/**
	 * Operators built locally; parentheses are passed as operator tokens, exactly like AND and OR.
	 */
	private static final Operator AND = new Operator("AND", "AND");
	private static final Operator OR = new Operator("OR", "OR");
	private static final Operator OPEN = new Operator("(", "(");
	private static final Operator CLOSE = new Operator(")", ")");

	/**
	 * This is package-visible so WhereClauseTest can build criteria the same way.
	 */
	static BasicSearchCriteria criteria(String left, Operator operator, String right) {
		BasicSearchCriteria bsc = new BasicSearchCriteria();
		bsc.setLeftOperand(left);
		bsc.setOperator(operator);
		bsc.setRightOperand(right);
		return bsc;
	}

	/**
	 * Anything that is not a BasicSearchCriteria is cast to Operator, so any other token type
	 * throws ClassCastException.
	 */
	private static CompositeSearchCriteria compose(Object... items) {
		SearchCriteriaHelperImpl helper = new SearchCriteriaHelperImpl();
		for (Object item : items) {
			if (item instanceof BasicSearchCriteria) {
				helper.add((BasicSearchCriteria) item);
			} else {
				helper.add((Operator) item);
			}
		}
		// The root of a built condition is always a composite, even for one criterion.
		return (CompositeSearchCriteria) helper.getSearchCondition().getCsearchcriteria();
	}

	/** Renders a tree as text: (left OP right), a criterion by its left operand. */
	private static String text(SearchCriteria crit) {
		// A missing side prints as "-", so a lone criterion would show as "(a -)".
		if (crit == null) {
			return "-";
		}
		if (crit instanceof BasicSearchCriteria) {
			return ((BasicSearchCriteria) crit).getLeftOperand();
		}
		CompositeSearchCriteria csc = (CompositeSearchCriteria) crit;
		// With no operator the two sides are printed with no gap between them.
		String op = csc.getOperator() == null ? "" : " " + csc.getOperator().getName() + " ";
		return "(" + text(csc.getLeftSearchCriteria()) + op + text(csc.getRightSearchCriteria()) + ")";
	}

	/**
	 * Each token is printed as the operator's name or the criterion's left operand, separated by
	 * spaces. For a and b joined by AND this gives "( a AND b )".
	 */
	private static String flat(List<Object> expression) {
		StringBuilder out = new StringBuilder();
		for (Object o : expression) {
			out.append(o instanceof Operator ? ((Operator) o).getName() : ((BasicSearchCriteria) o).getLeftOperand()).append(' ');
		}
		return out.toString().trim();
	}

	@Test
	public void composesConditionAndFlattensItBack() {
		BasicSearchCriteria a = criteria("a", OperatorHelper.EQUALS, "1");
		BasicSearchCriteria b = criteria("b", OperatorHelper.EQUALS, "2");
		SearchCriteriaHelperImpl helper = new SearchCriteriaHelperImpl();
		helper.add(a);
		helper.add(AND);
		helper.add(b);
		SearchCondition sc = helper.getSearchCondition();

		CompositeSearchCriteria csc = (CompositeSearchCriteria) sc.getCsearchcriteria();
		assertSame(a, csc.getLeftSearchCriteria());
		assertSame(AND, csc.getOperator());
		assertSame(b, csc.getRightSearchCriteria());
		// The built condition also carries a non-empty locale string.
		assertTrue(sc.getLocalecriteria().getLocalestring().length() > 0);
		// Flattening wraps each composite in "(" and ")" tokens.
		assertEquals("( a AND b )", flat(helper.getSearchExpression(sc)));
	}

	@Test
	public void andBindsTighterThanOrAndParenthesesOverrideIt() {
		BasicSearchCriteria a = criteria("a", null, null), b = criteria("b", null, null), c = criteria("c", null, null);
		// AND binds tighter than OR in either order. Parentheses override this, and equal
		// operators group from the left, so a OR b OR c becomes ((a OR b) OR c).
		assertEquals("((a AND b) OR c)", text(compose(a, AND, b, OR, c)));
		assertEquals("(a OR (b AND c))", text(compose(a, OR, b, AND, c)));
		assertEquals("((a OR b) AND c)", text(compose(OPEN, a, OR, b, CLOSE, AND, c)));
		assertEquals("(a AND (b OR c))", text(compose(a, AND, OPEN, b, OR, c, CLOSE)));
		assertEquals("((a OR b) OR c)", text(compose(a, OR, b, OR, c)));
	}

	@Test
	public void singleCriterionIsWrappedAndEmptyConditionHasNoCriteria() {
		BasicSearchCriteria a = criteria("a", null, null);
		// One criterion becomes the left side, with a null operator and a null right side.
		CompositeSearchCriteria csc = compose(a);
		assertSame(a, csc.getLeftSearchCriteria());
		assertNull(csc.getOperator());
		assertNull(csc.getRightSearchCriteria());

		SearchCriteriaHelperImpl helper = new SearchCriteriaHelperImpl();
		SearchCondition sc = new SearchCondition();
		sc.setCsearchcriteria(csc);
		assertEquals("( a )", flat(helper.getSearchExpression(sc)));
		// A helper given no tokens yields a condition whose criteria are null.
		assertNull(helper.getSearchCondition().getCsearchcriteria());
		// A null condition flattens to an empty list, not an exception.
		assertEquals(new ArrayList<Object>(), helper.getSearchExpression(null));
	}

	@Test
	public void flattensNestedTreeWithBraces() {
		BasicSearchCriteria a = criteria("a", null, null), b = criteria("b", null, null), c = criteria("c", null, null);
		SearchCondition sc = new SearchCondition();
		sc.setCsearchcriteria(compose(a, AND, b, OR, c));
		// Nested composites each get their own bracket pair.
		assertEquals("( ( a AND b ) OR c )", flat(new SearchCriteriaHelperImpl().getSearchExpression(sc)));
	}
}
