/*
 * Builds UPM exceptions and turns error codes into readable messages, using a shared Properties
 * table of event codes. The table is filled on first use. A base EventCodes bundle is loaded
 * first. Then a remote plugin framework is looked up through JNDI, and each resource bundle it
 * lists for the two extension ids is loaded into the same table, with later keys overwriting
 * earlier ones. getCodedMessage and getDecryptedMessage both look up a code, trim surrounding
 * quotes, prefix the code and format the parameters with MessageFormat; they differ only in what
 * they return when that fails.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.um.domain.exceptions.RulesEngineException;
import com.jaltatia.coreservice.um.domain.exceptions.UPMError;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;
import com.jaltatia.mgmt.PluginMgmt.PluginFrameworkManagerRemote;
import com.jaltatia.mgmt.PluginMgmt.ResourceBundleMetadata;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public final class UPMExceptionHelper {

    private static final Logger logger = Logger.getLogger(UPMExceptionHelper.class);
    /**
     * Shared by every lookup and only ever added to; whether it is empty decides whether loading
     * runs.
     */
    private static final Properties eventCodesProps = new Properties();
    private static PluginFrameworkManagerRemote pluginFramework;
    private static String EPD_ID = "com.jaltatia.mgmt.UPM.EPD";
    private static String UPR_EPD_ID = "com.jaltatia.mgmt.UPR.EPD";
    
    /**
     * The full load runs only while the table is empty, so if nothing could be loaded, each later
     * call retries both the bundle reads and the remote lookup.
     */
    private static void getUPMExtensionEventCodeProperties(){
        if(eventCodesProps.isEmpty()) { 
            String location1 = "/com/jaltatia/coreservice/um/domain/helpers/EventCodes";
            String location2 = "EventCodes";
            loadResourceBundleProperties(location1, location2);
            try {                             
                InitialContext initialContext = new InitialContext();
                Object ref = initialContext.lookup("pluginMgmt/PluginFrameworkManager/remote-com.jaltatia.mgmt.PluginMgmt.PluginFrameworkManagerRemote");
                pluginFramework =  (PluginFrameworkManagerRemote) PortableRemoteObject.narrow(ref, PluginFrameworkManagerRemote.class);
                Collection<ResourceBundleMetadata> resourceBundleList = pluginFramework.getResourceBundleArtifact(EPD_ID);
                Collection<ResourceBundleMetadata> resourceBundleListUPR = pluginFramework.getResourceBundleArtifact(UPR_EPD_ID);
                // A null list for the first id is replaced with an empty one so that the second
                // id's bundles can still be appended.
                if(resourceBundleList == null)
                	resourceBundleList = new ArrayList<ResourceBundleMetadata>();
                if(resourceBundleListUPR != null)
                	resourceBundleList.addAll(resourceBundleListUPR);
                if(resourceBundleList != null) {
                	logger.error( "resourceBundleList " + resourceBundleList.size());
                    for(ResourceBundleMetadata resourceBundleMetadata : resourceBundleList) {
                    // Each bundle name is tried as an absolute classpath path first and as a
                    // system resource second; a failure in one bundle is logged and the rest still
                    // load.
                    try {
							loadResourceBundleProperties("/" + resourceBundleMetadata.getResourceBundleName(), resourceBundleMetadata.getResourceBundleName());
						} catch (Exception e) {
							 logger.error("Failed to load event codes for :" + resourceBundleMetadata.getResourceBundleName(), e);
						}
                 }
               }
			} catch (Exception e) {
	            // Any failure in the JNDI lookup or the remote calls ends here, and the table
	            // keeps whatever the base bundle already put in it.
	            logger.error("Failed to load event codes for UPM Extension.", e);
	        }   
          
        }
    }
    
    /**
     * Tries three sources in order and stops at the first that loads: location1 plus ".properties"
     * resolved against LoggingUtil's class, location2 plus ".properties" from the system class
     * loader, then location1 with "_" and the JVM's user.language appended. A missing resource
     * gives a null stream or URL, and the exception that follows moves on to the next source. For
     * location1 "/a/EventCodes" and user.language "fr", the third attempt reads
     * "/a/EventCodes_fr.properties".
     */
    private static void loadResourceBundleProperties(String location1, String location2){ 
        InputStream inputStream = null;
        try {
            inputStream = LoggingUtil.class.getResourceAsStream(location1+".properties");
            eventCodesProps.load(inputStream);
            if(logger.isInfoEnabled()) {
                logger.info("Loaded "+eventCodesProps.size()+" event codes from "+location1);
            }
        } catch (Exception e) {
            try {
                URL url = ClassLoader.getSystemResource(location2+".properties");
                // This reassigns inputStream, so when the second source is used the outer finally
                // closes this stream.
                inputStream = url.openStream();
                eventCodesProps.load(inputStream);
                if(logger.isInfoEnabled()) {
                    logger.info("Loaded "+eventCodesProps.size()+" event codes from "+location2);
                }
            } catch (Exception ee) {
                InputStream inputStreamLocale = null;
                try { 
                    String locale = System.getProperty("user.language");
                    inputStreamLocale = LoggingUtil.class.getResourceAsStream(location1+"_"+locale+".properties");
                    eventCodesProps.load(inputStreamLocale);
                    if(logger.isInfoEnabled()) {
                        logger.info("Loaded "+eventCodesProps.size()+" event codes from "+location1);
                    }
                } catch (Exception eee) {
                    // Reached only when all three sources failed; the table keeps what it held
                    // before.
                    logger.error("Failed to load event codes from "+location1+" or "+location2);
                } finally {
                    try {
                        if(inputStreamLocale != null) {
                            inputStreamLocale.close();
                        }                   
                    } catch (IOException e1) {
                        logger.error("Could not close resource : "+location1+" or "+location2, e1);
            
        }
                }                
            }
        } finally {
            try {
                if(inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                logger.error("Could not close resource : "+location1+" or "+location2, e);
            }            
        }
	}
    
    /**
     * Triggers the lazy load and returns the shared table itself, so callers see the live entries
     * and can change them.
     */
    public static Properties getEventCodesProps() {
    	getUPMExtensionEventCodeProperties();
        return eventCodesProps;
    }    
    
    /**
     * Builds "code message" text. One leading double quote is stripped, and a trailing one only
     * when a leading one was. The code and a space are then put in front, and the whole string is
     * formatted with MessageFormat. So apostrophes in the message act as MessageFormat quotes, and
     * a placeholder with no matching argument stays as "{n}". Example: code "E1" mapped to "\"User
     * {0} missing\"", with ["bob"], gives "E1 User bob missing".
     */
    private static String getCodedMessage(String errorCode,Object [] exceptionParams){
        String codedMessage = "";
        if(exceptionParams == null)
            exceptionParams = new Object[0];
        if(errorCode!=null){
            try{
                String errorString = (String)getEventCodesProps().get(errorCode);            
                if(errorString.startsWith("\"")){
                    errorString = errorString.substring(1);
                    if(errorString.endsWith("\"")){
                        errorString = errorString.substring(0,errorString.length()-1);                        
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append(errorCode).append(" ").append(errorString);
                codedMessage = MessageFormat.format(sb.toString(), exceptionParams);
            }catch(Exception e){
                StringBuilder sb = new StringBuilder();
                sb.append(errorCode);
                for (Object o : exceptionParams) {
                    sb.append(" \"").append(o).append("\"");
                }
                codedMessage = sb.toString();
            }           
        }else{
            StringBuilder sb = new StringBuilder();
            sb.append("nullErrorCode");
            for (Object o : exceptionParams) {
                sb.append(" \"").append(o).append("\"");
            }
            codedMessage = sb.toString();
        }
        
        return codedMessage;
    }

    /**
     * Wraps one UPMError for the given code and field in a new RulesEngineException; no message
     * text is resolved here.
     */
    public static RulesEngineException newRulesEngineException(String errorCode, String fieldName) {
        RulesEngineException e = new RulesEngineException();
        e.addError(new UPMError(errorCode, fieldName, null));
        return e;        
    }
    
    public static RulesEngineException newRulesEngineException(String errorCode, String fieldName, Object... exceptionParams) {
        RulesEngineException e = new RulesEngineException();
        e.addError(new UPMError(errorCode, fieldName, null, exceptionParams));
        return e;
    }
	    
    /**
     * A two-argument call binds here rather than to the varargs overload, because Java prefers the
     * fixed-arity method; the coded message is built with no parameters.
     */
    public static UserMgmtModelException newUserMgmtModelException(String errorCode, String infoMessage){
        return new UserMgmtModelException(errorCode, getCodedMessage(errorCode, null), infoMessage);
    }
    
    public static UserMgmtModelException newUserMgmtModelException(String errorCode, String infoMessage, Object... exceptionParams){
        return new UserMgmtModelException(errorCode, getCodedMessage(errorCode, exceptionParams), infoMessage,exceptionParams);
    }
    
    /**
     * Same as the overload above, but also carries the underlying cause.
     */
    public static UserMgmtModelException newUserMgmtModelException(Throwable cause, String errorCode, String infoMessage, Object... exceptionParams){
        return new UserMgmtModelException(cause,errorCode, getCodedMessage(errorCode, exceptionParams), infoMessage,exceptionParams);
    }
    
    /**
     * Formats exactly like getCodedMessage, but returns null instead of a fallback string when the
     * code is null or unknown, or fails to format.
     */
    public static String getDecryptedMessage(String errorCode,Object [] exceptionParams){
        String codedMessage = "";
        if(exceptionParams == null)
            exceptionParams = new Object[0];
        if(errorCode!=null){
            try{
                String errorString = (String)getEventCodesProps().get(errorCode);            
                if(errorString.startsWith("\"")){
                    errorString = errorString.substring(1);
                    if(errorString.endsWith("\"")){
                        errorString = errorString.substring(0,errorString.length()-1);                        
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append(errorCode).append(" ").append(errorString);
                codedMessage = MessageFormat.format(sb.toString(), exceptionParams);
            }catch(Exception e){
              return null;
            }           
        }else{
           return null;
        }
        
        return codedMessage;
    }
}
