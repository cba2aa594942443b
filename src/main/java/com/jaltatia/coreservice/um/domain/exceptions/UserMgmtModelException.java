package com.jaltatia.coreservice.um.domain.exceptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ejb.ApplicationException;

/**
 * Describes an exception which occurred in the UserMgmtModel component which can be surfaced
 * to the Presentation layer. 
 * 
 * 
 * UserMgmtModel takes care of ensuring that meaningful user management-related exception 
 * information is propagated up into the UI layer.
 * 
 * This is a RuntimeException but is also tagged as an EJB ApplicationException so that
 * it is sent to the client, rather than causing a session bean rollback.
 */
@ApplicationException
public final class UserMgmtModelException extends RuntimeException implements UPMErrorDetails {

    public final static long serialVersionUID = 1L;

    private final String infoMessage;
    private final String extraInfoMessage;
    // will be passed down to UPMExceptionHelper for localizing runtime exceptions
    private final List<Object> exceptionParams = new ArrayList<Object>();

    /**
     * Construct the UserMgmtModelException
     * 
     * @param messageCode - the messageCode for the exception from the properties file
     * @param infoMessage
     *            - appropriate for display to GUI client and not null
     * @param extraInfoMessage
     *            - an addional and optional string which would help in debugging
     */
    public UserMgmtModelException(String messageCode, String infoMessage, String extraInfoMessage) {
        super(messageCode);

        this.infoMessage = infoMessage;
        this.extraInfoMessage = extraInfoMessage;
    }
   
    /**
     * Construct the UserMgmtModelException
     * @param messageCode - the messageCode for the exception from the properties file
     * @param infoMessage
     * @param extraInfoMessage
     * @param exceptionParams - an Object varargs which may or may not be used in getMessage()
     */
    public UserMgmtModelException(String messageCode, String infoMessage, String extraInfoMessage, Object... exceptionParams)  {
        this(messageCode, infoMessage, extraInfoMessage);
        this.exceptionParams.addAll(Arrays.asList(exceptionParams));
    }
 
    /**
     * Construct the UserMgmtModelException
     * @param cause - Throwable cause for this exception
     * @param messageCode 
     * @param infoMessage
     * @param extraInfoMessage
     * @param exceptionParams - an Object varargs which may or may not be used in getMessage()
     */
    public UserMgmtModelException(Throwable cause, String messageCode, String infoMessage, 
            String extraInfoMessage, Object... exceptionParams)  {
        super(messageCode, cause);
        this.infoMessage = infoMessage;
        this.extraInfoMessage = extraInfoMessage;
        this.exceptionParams.addAll(Arrays.asList(exceptionParams));
    }

    @Override
    public String getErrorCode() {
        return super.getMessage();
    }
    
    @Override
    public String getMessage() {
        return super.getMessage();
    }
    
    /* (non-Javadoc)
     * @see com.jaltatia.coreservice.um.domain.exceptions.UPMErrorDetails#getErrorMessage()
     */
    @Override
    public String getErrorMessage() {
        return infoMessage;
    }

    /**
     * @return a String representing extra information associated with the exception;
     *         typically only used for logging purposes
     */
    public String getExtraInfoMessage() {
        return extraInfoMessage;
    }

    /**
     * Gets the parameters for this exception.
     * 
     * @return List, never null, of parameters, if any, that have been used to create this instance
     */
    public List<Object> getExceptionParams() {
        return new ArrayList<Object>(exceptionParams);
    }

    /**
     * Return an equivalent String representation of this exception.
     * 
     * @return String rendering of the exception
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        if (infoMessage != null && !infoMessage.trim().equals("")) {
            sb.append(infoMessage);
        } else {
            sb.append(super.getMessage());
        }
        
        if (extraInfoMessage != null && !extraInfoMessage.trim().equals("")) {
            sb.append(" [detail: ").append(extraInfoMessage).append("]");
        }

        if (super.getCause() != null) {
            sb.append(" [cause: ").append(
                    super.getCause().getLocalizedMessage()).append("]");
        }

        return sb.toString();
    }
}
