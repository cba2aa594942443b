package com.jaltatia.coreservice.um.domain;

import com.jaltatia.coreservice.um.domain.jpa.Upm_DataSource;
import com.jaltatia.coreservice.um.domain.jpa.Upm_SyncJobSummary;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * This interface defines the operations related to ldap sync
 * functionality in user management
 *
 */
public interface DirectorySyncModel {

    /**
     * The jndiKey identifies a data source across this interface. The same String is passed to
     * removeDataSourceByName, synch, simulateSynch and the List form of synch, so a given data
     * source must be referred to by one consistent key everywhere. addOrUpdateDataSource chooses
     * between create and update by whether the data source already exists in persistence. Looking
     * it up here first lets a caller tell which of the two paths a call will take.
     */
    public Upm_DataSource getDataSource( String jndiKey );

    /**
     * This method determine whether the argument objects(dataSource) already
     * exists in the persistence layer. If it exist, the method update the
     * existing persisted object with new values. if not, the method creates a
     * new persistence layer object.
     *
     * @param dataSource
     * @return
     */
    public Upm_DataSource addOrUpdateDataSource(Upm_DataSource dataSource);

    /**
     * This method will remove the data source
     *
     * @param jndiKey
     */
    public void removeDataSourceByName(String jndiKey);

    /**
     * This method gets all the data sources
     *
     * @return
     */
    public List<Upm_DataSource> getAllDataSources();

    /**
     * This method asynchronously interrupts the synchronization job
     *
     * @param jobId
     */
    public void interrupt(String jobId);

    /**
     * This method synchronizes data source
     *
     * @param jndiKey
     * @return the sync job artifacts summary object
     */
    public Upm_SyncJobSummary synch(String jndiKey);

    /**
     * This method simulates a sync job and returns the results
     *
     * @param jndiKey
     * @return
     */
    public Upm_SyncJobSummary simulateSynch(String jndiKey);

    /**
     * This method synchronizes data sources
     *
     * @param jndiKeys
     * @return the sync job result list. Each element corresponds to each data
     * source synchronized.
     */
    public List<Upm_SyncJobSummary> synch(List<String> jndiKeys);

    /**
     * This method prunes the sync job summary objects list.
     *
     * @param jobSummaries
     */
    public void removeSyncJobSummaries(List<Upm_SyncJobSummary> jobSummaries);

    /**
     * This method test the connection of a data source
     *
     * @param dataSource
     * @return
     */
    public boolean testConnection(Upm_DataSource dataSource);

    /**
     * This method returns only the attributes which are returned by the server
     * from the ones provided
     *
     * @param host
     * @param port
     * @param baseDN
     * @param bindDn
     * @param isSecure
     * @param followsReferrals
     * @param dataSourcesElements
     * @return
     */
    Set<String> getLdapAttributeNames(String host, int port, String baseDN, String bindDn, boolean isSecure, boolean followsReferrals, List<String> dataSourcesElements);


    // THESE Methods below are for housekeeping of sync job summaries.

    /**
     * This method will delete all hanging sync jobs, directories and files from
     * a previous JVM run.
     */
    public void cleanupOldJobs();

    /**
     * This method will return the list of sync jobs currently running.
     * @return 
     */
    public Map<String, Upm_SyncJobSummary> getRunningJobsStatus();

    /**
     * This method will remove sync job entries submitted from this JVM run.
     */
    public void cleanupStaleHandleAssignEntries();

}
