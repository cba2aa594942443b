/*
 * Connects to the user management services through JNDI and hands out proxies for five domain
 * models. Each constructor first builds the naming context, either from given properties, from
 * jndi.properties on the class path, or from the default environment, and then calls initialize,
 * which fetches four of the proxies at once. Each getter stores its proxy in a field after the
 * first lookup and returns it on later calls. The local flag chooses between in-container lookup
 * and remote lookup with narrowing. Setup failures become UPM_1110 and lookup failures become
 * UPM_1078, and both are logged before they are thrown.
 */
package com.jaltatia.mgmt.upm.client.common;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.um.domain.ACLModel;
import com.jaltatia.coreservice.um.domain.ContactListModel;
import com.jaltatia.coreservice.um.domain.DirectorySyncModel;
import com.jaltatia.coreservice.um.domain.UserMgmtModel;
import com.jaltatia.coreservice.um.domain.UserProvRuleMgmtModel;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;
import com.jaltatia.coreservice.um.domain.helpers.UPMExceptionHelper;
import com.jaltatia.coreservice.um.domain.helpers.UserMgmtEventCode;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public final class UPMClient
{
    private DirectorySyncModel directorySyncModel;
    private UserMgmtModel userMgmtModel;
    private UserProvRuleMgmtModel userProvRuleMgmtModel;
    private ACLModel aclModel;
    private ContactListModel contactListModel;

    private static final Logger logger = Logger.getLogger(UPMClient.class);
    
    /**
     * This is fixed at construction and picks the lookup path in getDomainModelEJB for every
     * model.
     */
    private final boolean local;
    /**
     * Only the jndi.properties path fills this field. The first constructor's parameter of the
     * same name shadows it and goes straight to InitialContext.
     */
    private final Properties props = new Properties();

    /**
     * Each constructor sets this before initialize runs, and every lookup goes through it.
     */
    private Context ctx = null;
    
    protected InitialContext initialContext;

    public UPMClient(boolean local, final Properties props)
    {
        this.local = local;
        try
        {
            // Any exception here, not only a naming error, becomes UPM_1110 carrying the cause's
            // message, and initialize is never reached.
            ctx = new InitialContext(props);
        }
        catch (final Exception e)
        {
            final UserMgmtModelException ume =            
                UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1110.getCode(), e.getLocalizedMessage()); 
            
            logger.error(ume);
            throw ume;
        }
        // This must follow the context setup, because each eager getter performs a lookup on ctx.
        initialize();
    }

    public UPMClient(boolean local, boolean useJNDIPropertiesFile)
    {
        this.local = local;
        InputStream inputStream = null;
        try
        {
            if (useJNDIPropertiesFile)
            {
                // The class loader resolves the file, so it must sit at the class-path root. A
                // missing file is raised as an IOException and then reported as UPM_1110.
                inputStream = getClass().getClassLoader().getResourceAsStream("jndi.properties");
                if (inputStream == null) throw new IOException("jndi.properties is not on the class path");
                props.load(inputStream);
                ctx = new InitialContext(props);
            }
            else
            {
                ctx = new InitialContext();
            }
        }
        catch (final IOException e)
        {
            // When the exception has no message, its toString text is used, so the event detail is
            // never null.
            final UserMgmtModelException ume =            
                UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1110.getCode(), 
                e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString()); 
            
            logger.error(ume);
            throw ume;
        }
        catch (final NamingException e)
        {
            final UserMgmtModelException ume =            
                UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1110.getCode(), 
                e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString()); 
            
            logger.error(ume);
            throw ume;
        }
        finally
        {
            // The stream is closed whether loading succeeded or failed. A close error is only
            // logged, so it does not replace the outcome above.
            try
            {
                if (inputStream != null)
                {
                    inputStream.close();
                }
            }
            catch (IOException e)
            { 
                logger.error("Could not close resource: jndi.properties : ", e);
            }
        }
        initialize();
    }

    /**
     * Eager fetching makes a missing ACL, directory sync, contact list or user management binding
     * fail at construction rather than at first use. The provisioning-rule model is not fetched
     * here.
     */
    private void initialize() 
    {
        getACLModel();
        getDirectorySyncModel();
        getContactListModel();
        getUserMgmtModel();
    }

    /**
     * @return the UserMgmtModel
     */
    public UserMgmtModel getUserMgmtModel()
    {
        // This message is logged on every call, including calls that return the cached proxy.
        if (logger.isInfoEnabled())
        {
            logger.info("initialising UserMgmtModel EJB proxy");
        }
        // The proxy is looked up only while the field is null, and the result is stored so later
        // calls skip the lookup.
        return this.userMgmtModel != null ? this.userMgmtModel : (this.userMgmtModel = (UserMgmtModel) getDomainModelEJB("UserMgmtModel")) ;
    }
    /**
     * @return the UserProvRuleMgmtModel
     */
    public UserProvRuleMgmtModel getUserProvRuleMgmtModel()
    {
        if (logger.isInfoEnabled())
        {
            logger.info("initialising UserProvRuleMgmtModel EJB proxy");
        }
        // initialize does not call this, so the lookup and any UPM_1078 happen on the first
        // request.
        return this.userProvRuleMgmtModel != null ? this.userProvRuleMgmtModel : (this.userProvRuleMgmtModel = (UserProvRuleMgmtModel) getDomainModelEJB("UserProvRuleMgmtModel")) ;
    }

    /**
     * @return the ACLModel
     */
    public ACLModel getACLModel()
    {
        if (logger.isInfoEnabled())
        {
            logger.info("initialising ACLModel EJB proxy");
        }
        return this.aclModel != null ? this.aclModel : (this.aclModel = (ACLModel) getDomainModelEJB("ACLModel")) ;
    }

    /**
     * @return the DirectorySyncModel
     */
    public DirectorySyncModel getDirectorySyncModel()
    {
        if (logger.isInfoEnabled())
        {
            logger.info("initialising DirectorySyncModel EJB proxy");
        }
        return this.directorySyncModel != null ? this.directorySyncModel : (this.directorySyncModel = (DirectorySyncModel) getDomainModelEJB("DirectorySyncModel")) ;
    }
    
    public ContactListModel getContactListModel()
    {
        if (logger.isInfoEnabled())
        {
            logger.info("initialising ContactListModel EJB proxy");
        }
        return this.contactListModel != null ? this.contactListModel : (this.contactListModel = (ContactListModel) getDomainModelEJB("ContactListModel")) ;
    }    

    /**
     * Local mode looks up "java:comp/env/ejb/" plus the name. Remote mode looks up "New" + name +
     * "Remote" and narrows it to the class of the same simple name in
     * com.jaltatia.coreservice.um.domain. For example, ACLModel becomes "java:comp/env/ejb/ACLModel"
     * or "NewACLModelRemote". All failures become UPM_1078.
     */
    private Object getDomainModelEJB(final String ejbName) throws UserMgmtModelException
    {
        Object domainModelProxy = null;
        if (local)
        {
            try
            {
                domainModelProxy = ctx.lookup("java:comp/env/ejb/" + ejbName);
            }
            catch (final NamingException e)
            {
                final UserMgmtModelException ume =            
                    UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1078.getCode(), 
                    e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString()); 

                logger.error(ume);
                throw ume;
            }
        }
        else
        {
            try
            {
                // A failed lookup raises NamingException and an unresolved model class raises
                // ClassNotFoundException, and both are mapped to UPM_1078 below.
                domainModelProxy = PortableRemoteObject.narrow(ctx.lookup("New" + ejbName + "Remote"),
                        Class.forName("com.jaltatia.coreservice.um.domain." + ejbName));
            }
            catch (final ClassNotFoundException e)
            {
                final UserMgmtModelException ume =            
                    UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1078.getCode(), 
                    e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString()); 

                logger.error(ume);
                throw ume;
            }
            catch (final NamingException e)
            {
                final UserMgmtModelException ume =            
                    UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1078.getCode(), 
                    e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString()); 

                logger.error(ume);
                throw ume;
            }
        }
        return domainModelProxy;
    }
}
