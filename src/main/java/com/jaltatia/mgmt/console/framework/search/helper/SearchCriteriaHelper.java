/*
 * Contract for collecting basic criteria and operators through add calls and then reading back a
 * SearchCondition.
 */
package com.jaltatia.mgmt.console.framework.search.helper;

import com.jaltatia.mgmt.console.framework.search.bean.BasicSearchCriteria;
import com.jaltatia.mgmt.console.framework.search.bean.Operator;
import com.jaltatia.mgmt.console.framework.search.bean.SearchCondition;

public interface SearchCriteriaHelper {
	
	 void add(BasicSearchCriteria sCriteria) ;
	 void add(Operator operator);
	 SearchCondition getSearchCondition();
	

}
