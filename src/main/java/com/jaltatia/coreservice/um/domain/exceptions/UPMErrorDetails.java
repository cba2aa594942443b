package com.jaltatia.coreservice.um.domain.exceptions;

import com.jaltatia.mgmt.console.framework.helper.exception.ParameterizableException;

/**
 * Interface representing the redirection service exception data that is tagged
 * onto as UPM exception related data.
 */
public interface UPMErrorDetails extends ParameterizableException {
	/**
	 * Gets the UPM Error Code associated with the UPM exception
	 */
	public String getErrorCode();

	/**
	 * Gets the error message associated with the UPM exception
	 */
	public String getErrorMessage();
}
