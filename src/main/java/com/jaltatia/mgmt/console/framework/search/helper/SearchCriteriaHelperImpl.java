package com.jaltatia.mgmt.console.framework.search.helper;

import com.jaltatia.mgmt.console.framework.search.bean.BasicSearchCriteria;
import com.jaltatia.mgmt.console.framework.search.bean.CompositeSearchCriteria;
import com.jaltatia.mgmt.console.framework.search.bean.LocaleCriteria;
import com.jaltatia.mgmt.console.framework.search.bean.Operator;
import com.jaltatia.mgmt.console.framework.search.bean.SearchCondition;
import com.jaltatia.mgmt.console.framework.search.bean.SearchCriteria;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

public class SearchCriteriaHelperImpl implements SearchCriteriaHelper{

    /**
     * Specifies the serial version.
     */
    private static final long serialVersionUID = -1;
	/**
	 * Specifies the constant for precedence override operator.
	 */
	private static final String PRECEDENCE_OVERRIDE_OPERATOR = "(";

	/**
	 * Specifies the constant for closing precedence override operator.
	 */
	private static final String CLOSE_PRECEDENCE_OVERRIDE_OPERATOR = ")";
	
	/**
	 * Specifies the constant for and operator.
	 */
	public static final String AND_OPERTOR = "AND";

	/**
	 * Specifies the constant for or operator.
	 */
	public static final String OR_OPERATOR = "OR";

	/**
	 * Holds the reference to implicit bsc.
	 */
	private BasicSearchCriteria bsc;

	/**
	 * Holds the reference to alias.
	 */
	private String alias;

	/**
	 * Holds the reference to denum.
	 */
	DataTypeEnum denum;
    
    private List bscList;


    /**
     * Gets the reference to bsc.
     * 
     * @return BasicSearchCriteria Returns the bsc.
     */
    public BasicSearchCriteria getBsc() {
        return bsc;
    }
    
    
    /**
     * Sets the reference to bsc.
     * 
     * @param bsc The bsc to set.
     */
    public void setBsc(BasicSearchCriteria bsc) {
        this.bsc = bsc;
    }
    
    
    /**
     * Gets the reference to alias.
     * 
     * @return String Returns the alias.
     */
    public String getAlias() {
        return alias;
    }
    
    
    /**
     * Sets the reference to alias.
     * 
     * @param alias The alias to set.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }
    
    
    /**
     * Gets the reference to denum.
     * 
     * @return DataTypeEnum Returns the denum.
     */
    public DataTypeEnum getDenum() {
        return denum;
    }
    
    
    /**
     * Sets the reference to denum.
     * 
     * @param denum The denum to set.
     */
    public void setDenum(DataTypeEnum denum) {
        this.denum = denum;
    }


    /**
     * Overloaded constructor.
     * 
     * @param bsc
     * @param alias
     * @param denum
     */
    public SearchCriteriaHelperImpl(BasicSearchCriteria bsc, String alias,
            DataTypeEnum denum) {
        this.alias = alias;
        this.bsc = bsc;
        this.denum = denum;
    }


    /**
     * Overloaded constructor.
     * 
     * @param bsc
     * @param denum
     */
    public SearchCriteriaHelperImpl(BasicSearchCriteria bsc, DataTypeEnum denum) {
        this.bsc = bsc;
        this.denum = denum;
    }
    
    
    
    /**
     * Constructor.
     * 
     * @param bsc
     */
    public SearchCriteriaHelperImpl(BasicSearchCriteria bsc) {
        this.bsc = bsc;
    }

    
    
    /**
     * Constructor.
     */
    public SearchCriteriaHelperImpl() {
        this.bscList = new ArrayList();
    }



	/**
	 * @see SearchCriteriaHelper#add(BasicSearchCriteria)
	 * @param bsc
	 */
	@Override
	public void add(BasicSearchCriteria bsc) {
		bscList.add(bsc);		
	}

	/**
	 * @see SearchCriteriaHelper#add(Operator)
	 * @param operator
	 */
	@Override
	public void add(Operator operator) {
		bscList.add(operator);		
	}

	/**
	 * @return the search expression as a flat list of criteria and operators.
	 */
	public List<Object> getSearchExpression(SearchCondition sc) {
		if ( sc == null){
			/*no condition*/
			return new ArrayList();
		}
		CompositeSearchCriteria csc = (CompositeSearchCriteria)sc.getCsearchcriteria();
		ArrayList<Object> aList = new ArrayList<Object>();
		_doAddSearchCriteria(aList, csc);
		return aList;
	}
		
	private void _doAddSearchCriteria(ArrayList<Object> list, SearchCriteria crit) {
		if (crit instanceof BasicSearchCriteria) {
			list.add(crit);
		} else if (crit instanceof CompositeSearchCriteria) {
			CompositeSearchCriteria criteria = (CompositeSearchCriteria) crit;
			Operator startBrace = new Operator();
			startBrace.setName(PRECEDENCE_OVERRIDE_OPERATOR);
			startBrace.setJpqlValue(PRECEDENCE_OVERRIDE_OPERATOR);					
			list.add(startBrace);
			_doAddSearchCriteria(list, criteria.getLeftSearchCriteria());
			if (criteria.getOperator() != null) {
				list.add(criteria.getOperator());
			}
			_doAddSearchCriteria(list, criteria.getRightSearchCriteria());					
			Operator endBrace = new Operator();
			endBrace.setName(CLOSE_PRECEDENCE_OVERRIDE_OPERATOR);
			endBrace.setJpqlValue(CLOSE_PRECEDENCE_OVERRIDE_OPERATOR);					
			list.add(endBrace);
		}
	}

	/**
	 * @return a list representing the search expression in postfix order. Postfix order makes
	 * evaluation of precendence of operators easier.
	 */
	private List _convertInfixToPostfix(){
		/*holds temporary operators while converting the infix to postfix*/
		Stack postfixStack = new Stack();
		
		/*holds the postfix expression*/
		List postfixList = new ArrayList();
		for ( Object obj : bscList){
			if ( obj instanceof BasicSearchCriteria ){
				postfixList.add(obj);
			}else{
				Operator oper = (Operator)obj;
				processOperator(oper, postfixStack, postfixList);
			}
		}
		
		/*put the residual poped operators from stack to postFixStack*/
		while( !postfixStack.isEmpty()){
			postfixList.add(postfixStack.pop());
		}
		return postfixList;
	}

	private void processOperator(Operator oper, Stack postfixStack, List postfixList){
		Operator onTopOper = null;

		
		/*if stack is not empty pop the top operator.
		 */
		if ( !postfixStack.isEmpty() ){
			onTopOper = (Operator)postfixStack.pop();
		}

		if ( onTopOper == null ){
			/*stack is empty*/
			postfixStack.push(oper);			
		}else if ( isPrecedenceOverride(oper)){
			/*if operator is precedence override push operator and add.*/
			/*push back onTopOper then op.*/
			postfixStack.push(onTopOper);
			postfixStack.push(oper);
		}else if ( isPrecedenceOverrideClose(oper)){
			/*if operator is closing precedence override then pop stack and add all till the starting
			 * precedence override is reached.
			 * stack (|(XZ..|(Y
			 * commands     ( ( X Z Y
			 */
			for ( ; !isPrecedenceOverride(onTopOper) ; onTopOper = (Operator)postfixStack.pop() ){
				postfixList.add(onTopOper);
			}
		}else if ( comparePrecedence(oper, onTopOper ) <= 0 ){
			/*operator is of equal or lower precedence. Pop the rest of stack till an operator of
			 * lower precedence is reached. add them to list. push the operator
			 * stack (|(XZ
			 */
			postfixList.add(onTopOper);
			while ( !postfixStack.isEmpty() ){
				onTopOper = (Operator)postfixStack.pop();
				if ( comparePrecedence(oper, onTopOper) > 0 ){
					postfixStack.push(onTopOper);
					break;
				}
					postfixList.add(onTopOper);
			}
			postfixStack.push(oper);			
		}else{
			/*operator is of higher precedence.push in the old operator followed by new operator*/
			postfixStack.push(onTopOper);
			postfixStack.push(oper);			
		}
				
	}
	
	private CompositeSearchCriteria getCompositeSearchCriteria(){
		List postfixList = _convertInfixToPostfix();
		Stack postfixToPolish = new Stack();
		for ( Object object : postfixList ){
			if ( object instanceof BasicSearchCriteria ){
				postfixToPolish.push(object);
			}else{
				Object rightStackObject= postfixToPolish.pop();
				Object leftStackObject = postfixToPolish.pop();
				CompositeSearchCriteria csc = new CompositeSearchCriteria();
				csc.setLeftSearchCriteria((SearchCriteria)leftStackObject);
				csc.setRightSearchCriteria((SearchCriteria)rightStackObject);
				csc.setOperator((Operator)object);
				postfixToPolish.push(csc);
			}
		}
		SearchCriteria sc = (SearchCriteria)postfixToPolish.pop();
		CompositeSearchCriteria csc = null;
		if ( sc instanceof BasicSearchCriteria ){
			/*if this is a non composite condition after parsing wrap it in a composite criteria
			 * so that the callers of this method need not be aware of this.
			 */
			csc = new CompositeSearchCriteria();
			csc.setLeftSearchCriteria(sc);
		}else{
			csc = (CompositeSearchCriteria)sc;
		}
		return csc;		
	}

	/**
	 * @see SearchCriteriaHelper#getSearchCondition()
	 * @return SearchCondition
	 */
	@Override
	public SearchCondition getSearchCondition() {		
		SearchCondition sc = new SearchCondition();
		if ( !bscList.isEmpty() ){
			CompositeSearchCriteria csc = getCompositeSearchCriteria();
			sc.setCsearchcriteria(csc);
		}
		LocaleCriteria lc = new LocaleCriteria();
		lc.setLocalestring(Locale.getDefault().toString());
		sc.setLocalecriteria(lc);
		return sc;
	}
    
    
    /**
     * 
     * Gets the right operand as per Hibernate Criteria.
     *
     * @return
     */
    public Object getRightOperandHibernateCriteriaValue() {
        Object rightOperandHibernateCriteriaVal = null;
        DataTypeHelper dataTypeHelper = new DataTypeHelper();
        
        if (denum.equals(DataTypeEnum.STRING) && bsc.getOperator() != null) {
            if (bsc.getOperator().equals(OperatorHelper.EQUALS)) {
                rightOperandHibernateCriteriaVal = bsc.getRightOperand() + "";
            } else if (bsc.getOperator().equals(OperatorHelper.NOT_EQUALS)) {
                rightOperandHibernateCriteriaVal = bsc.getRightOperand() + "";
            } else if (bsc.getOperator().equals(OperatorHelper.STARTS_WITH)) {
                rightOperandHibernateCriteriaVal = bsc.getRightOperand() + "%";
            } else if (bsc.getOperator().equals(OperatorHelper.ENDS_WITH)) {
                rightOperandHibernateCriteriaVal = "%" + bsc.getRightOperand();
            } else if (bsc.getOperator().equals(OperatorHelper.CONTAINS)) {
                rightOperandHibernateCriteriaVal = "%" + bsc.getRightOperand()
                        + "%";
            }
        }

        if (denum.equals(DataTypeEnum.DATE)
                || denum.equals(DataTypeEnum.INTEGER)
                || denum.equals(DataTypeEnum.FLOAT)
                || denum.equals(DataTypeEnum.LONG)
                || denum.equals(DataTypeEnum.DOUBLE)) {

            if (denum.equals(DataTypeEnum.DATE)) {
                rightOperandHibernateCriteriaVal = dataTypeHelper
                        .getAsDate(bsc.getRightOperand());
            } else if (denum.equals(DataTypeEnum.INTEGER)) {
                rightOperandHibernateCriteriaVal = dataTypeHelper
                        .getAsInteger(bsc.getRightOperand());
            } else if (denum.equals(DataTypeEnum.FLOAT)) {
                rightOperandHibernateCriteriaVal = dataTypeHelper
                        .getAsFloat(bsc.getRightOperand());
            } else if (denum.equals(DataTypeEnum.LONG)) {
                rightOperandHibernateCriteriaVal = dataTypeHelper
                        .getAsLong(bsc.getRightOperand());
            } else if (denum.equals(DataTypeEnum.DOUBLE)) {
                rightOperandHibernateCriteriaVal = dataTypeHelper
                        .getAsDouble(bsc.getRightOperand());
            }

        }

        if (denum.equals(DataTypeEnum.BOOLEAN) && bsc.getOperator() != null) {
            if (bsc.getOperator().equals(OperatorHelper.EQUALS)
                    || bsc.getOperator().equals(OperatorHelper.NOT_EQUALS)) {
                rightOperandHibernateCriteriaVal = dataTypeHelper
                        .getAsBoolean(bsc.getRightOperand());
            }
        }
        return rightOperandHibernateCriteriaVal;
    }


    /**
     * Escapes single quotes so the value stays inside a quoted string literal.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * Builds a list of quoted string literals from a comma separated value.
     * Items may be given bare or already enclosed in single quotes.
     */
    private static String toInList(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        int n = value.length();
        while (i < n) {
            while (i < n && Character.isWhitespace(value.charAt(i))) {
                i++;
            }
            StringBuilder item = new StringBuilder();
            if (i < n && value.charAt(i) == '\'') {
                i++;
                while (i < n) {
                    char c = value.charAt(i++);
                    if (c == '\'') {
                        if (i < n && value.charAt(i) == '\'') {
                            item.append('\'');
                            i++;
                        } else {
                            break;
                        }
                    } else {
                        item.append(c);
                    }
                }
                while (i < n && value.charAt(i) != ',') {
                    i++;
                }
            } else {
                int start = i;
                while (i < n && value.charAt(i) != ',') {
                    i++;
                }
                item.append(value.substring(start, i).trim());
            }
            i++;
            if (out.length() > 0) {
                out.append(", ");
            }
            out.append('\'').append(escapeLiteral(item.toString())).append('\'');
        }
        return out.toString();
    }


    /**
     * @return String
     */
    public String getWhereClause() {

        DataTypeHelper dataTypeHelper = new DataTypeHelper();
        StringBuffer queryBuffer = new StringBuffer();
        if (alias != null) {
            queryBuffer.append(alias + "." + bsc.getLeftOperand() + " ");
        } else {
            queryBuffer.append(bsc.getLeftOperand() + " ");
        }

        if (denum.equals(DataTypeEnum.STRING) && bsc.getOperator() != null) {
            if (bsc.getOperator().equals(OperatorHelper.EQUALS)) {
                queryBuffer.append(bsc.getOperator().getJpqlValue() + " ");
                queryBuffer.append("'" + escapeLiteral(bsc.getRightOperand()) + "'");
            } else if (bsc.getOperator().equals(OperatorHelper.NOT_EQUALS)) {
                queryBuffer.append(bsc.getOperator().getJpqlValue() + " ");
                queryBuffer.append("'" + escapeLiteral(bsc.getRightOperand()) + "'");
            } else if (bsc.getOperator().equals(OperatorHelper.STARTS_WITH)) {
                queryBuffer.append(bsc.getOperator().getJpqlValue() + " ");
                queryBuffer.append("'" + escapeLiteral(bsc.getRightOperand()) + "%'");
            } else if (bsc.getOperator().equals(OperatorHelper.ENDS_WITH)) {
                queryBuffer.append(bsc.getOperator().getJpqlValue() + " ");
                queryBuffer.append("'%" + escapeLiteral(bsc.getRightOperand()) + "'");
            } else if (bsc.getOperator().equals(OperatorHelper.CONTAINS)) {
                queryBuffer.append(bsc.getOperator().getJpqlValue() + " ");
                queryBuffer.append("'%" + escapeLiteral(bsc.getRightOperand()) + "%'");
            } else if (bsc.getOperator().equals(OperatorHelper.IN)) {
                queryBuffer.append(bsc.getOperator().getJpqlValue() + " ");
                queryBuffer.append("(" + toInList(bsc.getRightOperand()) + ")");
            }
        }

        if (denum.equals(DataTypeEnum.DATE)
                || denum.equals(DataTypeEnum.INTEGER)
                || denum.equals(DataTypeEnum.FLOAT)
                || denum.equals(DataTypeEnum.LONG)
                || denum.equals(DataTypeEnum.DOUBLE)) {

            String rightOperand = "";
            if (denum.equals(DataTypeEnum.DATE)) {
                rightOperand += "'" + new SimpleDateFormat("yyyy-MM-dd").format(dataTypeHelper.getAsDate(bsc.getRightOperand())) + "'";
            } else if (denum.equals(DataTypeEnum.INTEGER)) {
                rightOperand += dataTypeHelper.getAsInteger(bsc.getRightOperand());
            } else if (denum.equals(DataTypeEnum.FLOAT)) {
                rightOperand += dataTypeHelper.getAsFloat(bsc.getRightOperand());
            } else if (denum.equals(DataTypeEnum.LONG)) {
                rightOperand += dataTypeHelper.getAsLong(bsc.getRightOperand());
            } else if (denum.equals(DataTypeEnum.DOUBLE)) {
                rightOperand += dataTypeHelper.getAsDouble(bsc.getRightOperand());
            }

            if (bsc.getOperator() != null
                    && (bsc.getOperator().equals(OperatorHelper.EQUALS)
                            || bsc.getOperator().equals(
                                    OperatorHelper.GREATERTHEN)
                            || bsc.getOperator()
                                    .equals(OperatorHelper.LESSTHEN)
                            || bsc.getOperator().equals(
                                    OperatorHelper.NOT_EQUALS)
                            || bsc.getOperator().equals(
                                    OperatorHelper.GREATERTHENEQUALS) || bsc
                            .getOperator().equals(
                                    OperatorHelper.LESSTHENEQUALS))) {
                queryBuffer.append(bsc.getOperator().getJpqlValue() + " ");
                queryBuffer.append(rightOperand);
            }

        }

        if (denum.equals(DataTypeEnum.BOOLEAN) && bsc.getOperator() != null) {
            if (bsc.getOperator().equals(OperatorHelper.EQUALS)
                    || bsc.getOperator().equals(OperatorHelper.NOT_EQUALS)) {
                queryBuffer.append(bsc.getOperator().getJpqlValue() + " ");
                queryBuffer.append(dataTypeHelper.getAsBoolean(bsc
                        .getRightOperand()));
            }
        }
        return queryBuffer.toString();
    }


    /**
     * @return String
     */
    public String getSearchField() {
        return bsc.getLeftOperand();
    }


    /**
     * @return Operator
     */
    public Operator getSearchOperator() {
        return bsc.getOperator();
    }


    /**
     * @return String
     */
    public String getSearchValue() {
        return bsc.getRightOperand();
    }
    
    public boolean isPrecedenceOverride(Operator opr){
    	if ( PRECEDENCE_OVERRIDE_OPERATOR.equals(opr.getName())){
    		return true;
    	}
    	return false;
    }


    /**
     * @param opr
     * @return boolean
     */
    public boolean isPrecedenceOverrideClose(Operator opr) {
        if (CLOSE_PRECEDENCE_OVERRIDE_OPERATOR.equals(opr.getName())){
    		return true;
    	}
    	return false;
    }
    
    
    /**
     * @param oper1
     * @param oper2
     * @return int
     */
    public int comparePrecedence(Operator oper1, Operator oper2) {
        int oper1Preced = -1;
        int oper2Preced = -1;

        if (AND_OPERTOR.equalsIgnoreCase(oper1.getName())) {
            oper1Preced = 2;
        } else if (OR_OPERATOR.equalsIgnoreCase(oper1.getName())) {
            oper1Preced = 1;
        } else if (PRECEDENCE_OVERRIDE_OPERATOR.equals(oper1.getName())) {
            oper1Preced = 0;
        } else {
            oper1Preced = 3;
        }

        if (AND_OPERTOR.equalsIgnoreCase(oper2.getName())) {
            oper2Preced = 2;
        } else if (OR_OPERATOR.equalsIgnoreCase(oper2.getName())) {
            oper2Preced = 1;
        } else if (PRECEDENCE_OVERRIDE_OPERATOR.equals(oper2.getName())) {
            oper2Preced = 0;
        } else {
            oper2Preced = 3;
        }

        return oper1Preced - oper2Preced;
    }

}
