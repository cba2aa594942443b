package com.jaltatia.coreservice.um.domain;

import com.jaltatia.coreservice.persistence.comm.CsDomain;

import java.util.List;

/**
 * User Management Domain model interface, represents methods for operating on Domains
 */
public interface DomainModel extends GenericModel {
    /**
     * Return a single domain of given name and type
     * @param domainID: Name of the domain you want to retrieve
     * @param domainType: Type of the requested domain
     * @return CS_Domain
     */
    public CsDomain domainGet(String domainID, String domainType);

    /**
     * Return a list of domains which match provided domain type(s)
     * @param domainTypeIDs Type(s) of domains to search from
     * @return List of domains which have type matching one of the types provided
     */
    public List<CsDomain> domainListByTypes( String... domainTypeIDs);
}
