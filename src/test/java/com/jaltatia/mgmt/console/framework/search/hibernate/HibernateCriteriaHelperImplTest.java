/*
 * Runs Hibernate criteria queries built by HibernateCriteriaHelperImpl and HibernateCriteriaHelper
 * against real CsContact rows. seed stores three contacts once for the class and cleanUp deletes
 * them by id. Each search builds a criterion, lets a helper turn it into a Criteria, lists the
 * matching rows and rolls back the current session's transaction. Only rows carrying the test
 * prefix are kept, so other contacts in the table do not affect the results.
 */
package com.jaltatia.mgmt.console.framework.search.hibernate;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.mgmt.console.framework.search.bean.BasicSearchCriteria;
import com.jaltatia.mgmt.console.framework.search.bean.Operator;
import com.jaltatia.mgmt.console.framework.search.helper.DataTypeEnum;
import com.jaltatia.mgmt.console.framework.search.helper.OperatorHelper;

public class HibernateCriteriaHelperImplTest {

	/**
	 * This prefix is prepended to every seeded display name and stripped from results.
	 */
	private static final String P = "hchTest-";
	/**
	 * The ids are filled in seeding order (anna, bert, hanna). The numeric tests assume they
	 * ascend in that order, with bert in the middle.
	 */
	private static final List<Long> ids = new ArrayList<Long>();

	@BeforeClass
	public static void seed() {
		Session session = InitSessionFactory.getInstance().openSession();
		session.beginTransaction();
		for (String name : new String[] { "anna", "bert", "hanna" }) {
			// The prefixed name is the display name the searches match on.
			CsContact contact = new CsContact(P + name, null, name, null, false, null, null, null);
			session.persist(contact);
			// The id is read right after persist, so it must already be assigned at that point.
			ids.add(contact.getId());
		}
		session.getTransaction().commit();
		session.close();
	}

	@AfterClass
	public static void cleanUp() {
		Session session = InitSessionFactory.getInstance().openSession();
		session.beginTransaction();
		for (Long id : ids) {
			// Each seeded row is loaded again by id so this separate session can delete it.
			session.delete(session.get(CsContact.class, id));
		}
		session.getTransaction().commit();
		session.close();
	}

	/**
	 * The helper argument lets both helper classes run through the same query, filter and rollback
	 * steps.
	 */
	private static List<String> search(BiFunction<BasicSearchCriteria, DataTypeEnum, Criteria> helper, String field,
			Operator op, Object value, DataTypeEnum type) {
		BasicSearchCriteria bsc = new BasicSearchCriteria();
		bsc.setLeftOperand(field);
		bsc.setOperator(op);
		// Every value becomes text through String.valueOf, so a Long id is passed as its decimal
		// string.
		bsc.setRightOperand(String.valueOf(value));
		Criteria crit = helper.apply(bsc, type);
		try {
			List<String> names = new ArrayList<String>();
			for (Object row : crit.list()) {
				String name = ((CsContact) row).getDisplayName();
				// The prefix filter drops rows from outside the test, and stripping the prefix
				// leaves the seed names.
				if (name.startsWith(P)) names.add(name.substring(P.length()));
			}
			// Sorting makes the assertions independent of the order rows come back in.
			names.sort(null);
			return names;
		} finally {
			// Runs even when listing fails. This ends the transaction the query ran in, so the
			// next search starts fresh.
			InitSessionFactory.getInstance().getCurrentSession().getTransaction().rollback();
		}
	}

	private static List<String> searchImpl(String field, Operator op, Object value, DataTypeEnum type) {
		return search((bsc, t) -> {
			HibernateCriteriaHelperImpl helper = new HibernateCriteriaHelperImpl(bsc, t);
			Criteria crit = helper.getHibernateCriteria(CsContact.class);
			// The query is built only after the created Criteria is passed back through the
			// setter. The unrestricted IN case shows the restriction comes from this pair of
			// calls.
			helper.setHibernateCriteria(crit);
			return crit;
		}, field, op, value, type);
	}

	@Test
	public void restrictsQueryWithEqualsCriterion() {
		assertEquals(Arrays.asList("bert"), searchImpl("displayName", OperatorHelper.EQUALS, P + "bert", DataTypeEnum.STRING));
	}

	@Test
	public void restrictsWithEachTextOperator() {
		assertEquals(Arrays.asList("anna", "hanna"), searchImpl("displayName", OperatorHelper.NOT_EQUALS, P + "bert", DataTypeEnum.STRING));
		// "ann" occurs in both hchTest-anna and hchTest-hanna, so contains matches two rows.
		assertEquals(Arrays.asList("anna", "hanna"), searchImpl("displayName", OperatorHelper.CONTAINS, "ann", DataTypeEnum.STRING));
		// Starts-with is tested against the whole display name, so it must include the prefix.
		assertEquals(Arrays.asList("anna"), searchImpl("displayName", OperatorHelper.STARTS_WITH, P + "an", DataTypeEnum.STRING));
		assertEquals(Arrays.asList("bert"), searchImpl("displayName", OperatorHelper.ENDS_WITH, "rt", DataTypeEnum.STRING));
		// No seeded name ends in "ann"; anna ends in "nna".
		assertEquals(Arrays.asList(), searchImpl("displayName", OperatorHelper.ENDS_WITH, "ann", DataTypeEnum.STRING));
	}

	@Test
	public void restrictsWithEachNumericOperator() {
		// With ids ascending, greater-than gives hanna and less-than gives anna.
		Long middle = ids.get(1);
		assertEquals(Arrays.asList("bert"), searchImpl("id", OperatorHelper.EQUALS, middle, DataTypeEnum.LONG));
		assertEquals(Arrays.asList("hanna"), searchImpl("id", OperatorHelper.GREATERTHEN, middle, DataTypeEnum.LONG));
		assertEquals(Arrays.asList("anna"), searchImpl("id", OperatorHelper.LESSTHEN, middle, DataTypeEnum.LONG));
		assertEquals(Arrays.asList("bert", "hanna"), searchImpl("id", OperatorHelper.GREATERTHENEQUALS, middle, DataTypeEnum.LONG));
		assertEquals(Arrays.asList("anna", "bert"), searchImpl("id", OperatorHelper.LESSTHENEQUALS, middle, DataTypeEnum.LONG));
	}

	@Test
	public void unlistedOperatorAddsNoRestriction() {
		// IN is not among the handled operators, so all three seeded rows come back.
		assertEquals(Arrays.asList("anna", "bert", "hanna"), searchImpl("displayName", OperatorHelper.IN, P + "bert", DataTypeEnum.STRING));
	}

	@Test
	public void copyHelperRestrictsQueryToo() {
		// The second helper class is driven with the same two calls and must give the same
		// results.
		BiFunction<BasicSearchCriteria, DataTypeEnum, Criteria> copy = (bsc, t) -> {
			HibernateCriteriaHelper helper = new HibernateCriteriaHelper(bsc, t);
			Criteria crit = helper.getHibernateCriteria(CsContact.class);
			helper.setHibernateCriteria(crit);
			return crit;
		};
		assertEquals(Arrays.asList("bert"), search(copy, "displayName", OperatorHelper.EQUALS, P + "bert", DataTypeEnum.STRING));
		assertEquals(Arrays.asList("anna", "hanna"), search(copy, "displayName", OperatorHelper.CONTAINS, "ann", DataTypeEnum.STRING));
		assertEquals(Arrays.asList("hanna"), search(copy, "id", OperatorHelper.GREATERTHEN, ids.get(1), DataTypeEnum.LONG));
	}
}
