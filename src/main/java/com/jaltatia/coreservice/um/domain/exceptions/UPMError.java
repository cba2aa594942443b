package com.jaltatia.coreservice.um.domain.exceptions;

import com.jaltatia.coreservice.um.domain.helpers.UPMExceptionHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Immutable representation of an error at the (generally) user attribute
 * validation level.
 */
final public class UPMError implements Serializable, UPMErrorDetails {

	private final String code;
	private final String fieldName;
	private final String message;
	private final List<Object> exceptionParams = new ArrayList<Object>();
	
	/**
	 * Convenience constructor for UPMErrors which do not utilize
	 * a message template.
	 * 
	 * @param code - not allowed to  be a null value
	 * @param fieldName - attribute name or other relevant info
	 * @param message - not allowed to be a null value
	 */
	public UPMError(String code, String fieldName, String message) {
	    this(code, fieldName, message, (Object[])null);
	}
	
	/**
	 * @param code - not allowed to be a null value
	 * @param fieldName - the name of the attribute that is in error
	 * or other relevant information
	 * @param message - not allowed to be a null value
	 * @param exceptionParams - an Object varargs representing parameters
	 * in a message which contain a template specifier like {N} where N is 
	 * in the range [0..size of params].
	 */
    public UPMError(String code, String fieldName, String message, Object... exceptionParams) {
        this.code = code;
        String decryptedField = UPMExceptionHelper.getDecryptedMessage(fieldName, null);
        if (decryptedField==null || "".equals(decryptedField)) {
            this.fieldName = fieldName;
        } else {
            this.fieldName = decryptedField;
        }
        String decryptedMsg = UPMExceptionHelper.getDecryptedMessage(code, exceptionParams);
 		if (decryptedMsg==null || "".equals(decryptedMsg)) {
			this.message = message;
		} else {
			this.message = decryptedMsg;
		}
		if (exceptionParams!=null) {
			this.exceptionParams.addAll(Arrays.asList(exceptionParams));
		}
	}

    @Override
    public String getErrorCode() {
        return code;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * @return List, never null, of parameters, if any, that have been used to create this instance
     */
    public List<Object> getExceptionParams() {
        return new ArrayList<Object>(exceptionParams);
    }

    @Override
    public String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return new StringBuilder("UPMError: ").append("code=")
        .append(code).append(", field=").append(fieldName)
        .append(", message=").append(message).toString();
    }
}
