/*
 * Builds a single Hibernate restriction from the search bean and data type kept by the superclass.
 * getHibernateCriteria opens a transaction on the current session and returns a Criteria for the
 * given entity class, or null on failure. setHibernateCriteria converts the right operand to the
 * declared type, adding wildcards for text pattern operators, and adds the restriction that
 * matches the operator name.
 */
package com.jaltatia.mgmt.console.framework.search.hibernate;

import com.jaltatia.mgmt.console.framework.search.bean.BasicSearchCriteria;
import com.jaltatia.mgmt.console.framework.search.helper.DataTypeEnum;
import com.jaltatia.mgmt.console.framework.search.helper.DataTypeHelper;
import com.jaltatia.mgmt.console.framework.search.helper.OperatorHelper;
import com.jaltatia.mgmt.console.framework.search.helper.SearchCriteriaHelperImpl;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

public class HibernateCriteriaHelperImpl extends SearchCriteriaHelperImpl {

	/**
	 * Stores the bean and data type in the superclass; getBsc and getDenum later return them to
	 * the conversion and restriction code.
	 */
	public HibernateCriteriaHelperImpl(BasicSearchCriteria bsc, DataTypeEnum denum) {
		super(bsc, denum);
	}
	
	/**
	 * Both getBsc and getDenum are dereferenced by setHibernateCriteria, so they must be non-null
	 * by then when this constructor is used.
	 */
	public HibernateCriteriaHelperImpl(){
		
	}

	/**
	 * This function begins a transaction on the current hibernate session
	 * and returns a criteria object from it
	 * 
	 * @param entityClass
	 *            class to be sent for which session object has to be created
	 *            from session factory.
	 * @return criteria hibernate criteria object for the specified class
	 */
	@SuppressWarnings("unchecked")
	public Criteria getHibernateCriteria(Class entityClass) {
		// Kept outside the try so the HibernateException handler can see whether a transaction was
		// actually begun.
		Transaction tx = null;
		Session session = InitSessionFactory.getInstance().getCurrentSession();
		try {
			// The transaction is not committed here; it stays open for whatever query the caller
			// runs on the returned Criteria.
			tx = session.beginTransaction();
			return session.createCriteria(entityClass);
		} catch (HibernateException e) {
			e.printStackTrace();
			// Only an assigned, still-active transaction is rolled back; a failure in
			// beginTransaction leaves tx null.
			if (tx != null && tx.isActive())
				tx.rollback();
			return null;
		} catch (Exception e) {
			// Other exceptions are swallowed and also give null, with no rollback, so the result
			// must be null-checked.
			return null;
		}
	}

	/**
	 * @param crit
	 *            criteria object on which the sql restriction has to be applied
	 *            based on the object configured in bsc
	 */
	public void setHibernateCriteria(Criteria crit) {
		BasicSearchCriteria bsc = getBsc();
		// The typed value is derived first, even for operators that add no restriction below.
		Object obj = _getRightOperandHibernateCriteriaValue();
		// Operator names are matched case-insensitively; a null operator or name, or an unmatched
		// name, leaves crit unchanged.
		if (bsc.getOperator() != null && bsc.getOperator().getName() != null) {
			if (bsc.getOperator().getName().equalsIgnoreCase(OperatorHelper.EQUALS.getName())) {
				crit.add(Restrictions.eq(getSearchField(), obj));
			} else if (bsc.getOperator().getName().equalsIgnoreCase(OperatorHelper.GREATERTHEN.getName())) {
				crit.add(Restrictions.gt(getSearchField(), obj));
			} else if (bsc.getOperator().getName().equalsIgnoreCase(OperatorHelper.LESSTHEN.getName())) {
				crit.add(Restrictions.lt(getSearchField(), obj));
			} else if (bsc.getOperator().getName().equalsIgnoreCase(OperatorHelper.NOT_EQUALS.getName())) {
				crit.add(Restrictions.ne(getSearchField(), obj));
			} else if (bsc.getOperator().getName().equalsIgnoreCase(OperatorHelper.GREATERTHENEQUALS.getName())) {
				crit.add(Restrictions.ge(getSearchField(), obj));
			} else if (bsc.getOperator().getName().equalsIgnoreCase(OperatorHelper.LESSTHENEQUALS.getName())) {
				crit.add(Restrictions.le(getSearchField(), obj));
			} else if (bsc.getOperator().getName().equalsIgnoreCase(OperatorHelper.CONTAINS.getName()) || bsc.getOperator().getName().equalsIgnoreCase(OperatorHelper.ENDS_WITH.getName()) || bsc.getOperator().getName().equalsIgnoreCase(OperatorHelper.STARTS_WITH.getName())) {
				// Contains, starts-with and ends-with all become like; obj already carries the %
				// wildcards, such as "abc%" for starts-with.
				crit.add(Restrictions.like(getSearchField(), obj));
			}
		}
	}

	/**
	 * Chooses the conversion by data type, then by operator object equality, and returns null when
	 * nothing matches, such as a STRING with less-than.
	 */
	private Object _getRightOperandHibernateCriteriaValue() {
		Object rightOperandHibernateCriteriaVal = null;
		DataTypeHelper dataTypeHelper = new DataTypeHelper();
		BasicSearchCriteria bsc = getBsc();
		DataTypeEnum denum = getDenum();
		if (denum.equals(DataTypeEnum.STRING)) {
			if (bsc.getOperator() != null) {
				if (bsc.getOperator().equals(OperatorHelper.EQUALS)) {
					// Concatenating with the empty string yields text, so a null operand becomes
					// the text null.
					rightOperandHibernateCriteriaVal = "" + bsc.getRightOperand();
				} else if (bsc.getOperator().equals(OperatorHelper.NOT_EQUALS)) {
					rightOperandHibernateCriteriaVal = "" + bsc.getRightOperand();
				} else if (bsc.getOperator().equals(OperatorHelper.STARTS_WITH)) {
					// "abc" becomes "abc%", matching values that start with abc.
					rightOperandHibernateCriteriaVal = "" + bsc.getRightOperand() + "%";
				} else if (bsc.getOperator().equals(OperatorHelper.ENDS_WITH)) {
					// "abc" becomes "%abc", matching values that end with abc.
					rightOperandHibernateCriteriaVal = "%" + bsc.getRightOperand();
				} else if (bsc.getOperator().equals(OperatorHelper.CONTAINS)) {
					// "abc" becomes "%abc%", matching values that contain abc anywhere.
					rightOperandHibernateCriteriaVal = "%" + bsc.getRightOperand() + "%";
				}
			}
		}
		// Date and numeric types are converted regardless of operator, giving typed values for the
		// gt, lt, ge and le restrictions.
		if (denum.equals(DataTypeEnum.DATE) || denum.equals(DataTypeEnum.INTEGER) || denum.equals(DataTypeEnum.FLOAT) || denum.equals(DataTypeEnum.LONG) || denum.equals(DataTypeEnum.DOUBLE)) {
			if (denum.equals(DataTypeEnum.DATE)) {
				rightOperandHibernateCriteriaVal = dataTypeHelper.getAsDate(bsc.getRightOperand());
			} else if (denum.equals(DataTypeEnum.INTEGER)) {
				rightOperandHibernateCriteriaVal = dataTypeHelper.getAsInteger(bsc.getRightOperand());
			} else if (denum.equals(DataTypeEnum.FLOAT)) {
				rightOperandHibernateCriteriaVal = dataTypeHelper.getAsFloat(bsc.getRightOperand());
			} else if (denum.equals(DataTypeEnum.LONG)) {
				rightOperandHibernateCriteriaVal = dataTypeHelper.getAsLong(bsc.getRightOperand());
			} else if (denum.equals(DataTypeEnum.DOUBLE)) {
				rightOperandHibernateCriteriaVal = dataTypeHelper.getAsDouble(bsc.getRightOperand());
			}
		}
		// Booleans are converted only for equals and not-equals; any other operator leaves the
		// result null.
		if (denum.equals(DataTypeEnum.BOOLEAN) && bsc.getOperator() != null && (bsc.getOperator().equals(OperatorHelper.EQUALS) || bsc.getOperator().equals(OperatorHelper.NOT_EQUALS))) {
			rightOperandHibernateCriteriaVal = dataTypeHelper.getAsBoolean(bsc.getRightOperand());
		}
		return rightOperandHibernateCriteriaVal;
	}

}
