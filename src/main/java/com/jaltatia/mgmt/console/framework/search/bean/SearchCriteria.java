/*
 * Empty serializable base type; CompositeSearchCriteria extends it and holds two instances of it.
 */
package com.jaltatia.mgmt.console.framework.search.bean;

import java.io.Serializable;

public class SearchCriteria implements Serializable {

}
