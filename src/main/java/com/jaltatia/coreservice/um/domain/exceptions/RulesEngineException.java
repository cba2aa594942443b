package com.jaltatia.coreservice.um.domain.exceptions;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.ApplicationException;

/**
 * RuntimeException representing one or more validation errors during
 * rules processing.  Errors are encoded as a list of UPMError items.
 */
@ApplicationException
final public class RulesEngineException extends RuntimeException {

	private final List<UPMError> errors = new ArrayList<UPMError>();
	
	/**
	 * Add a UPMError object
	 * @param error - not allowed to be null
	 */
	public void addError(UPMError error) {
	    errors.add(error);
	}
	
	/**
	 * @return list of UPMError objects
	 */
	public List<UPMError> getErrors() {
	    return errors;
	}
	
	@Override
	public String toString() {
	    StringBuilder errorStr = new StringBuilder("RulesEngineException - ").append(errors.size());
	    if (errors.size()==1) {
	        errorStr.append(" rule error:");
	    } else {
	        errorStr.append(" rule errors:");
	    }
	    for (UPMError error: errors) {
	        errorStr.append("\n").append(error.toString());
	    }
	    return errorStr.toString();
	}
}
