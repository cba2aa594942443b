package com.jaltatia.mgmt.upm.client.bean;

import com.jaltatia.coreservice.persistence.presence.CsPresACRule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Convenience class for user-oriented web UI
 *
 *
 */
public class AvResultsDescription implements Serializable{
    private static final long serialVersionUID = 2785264399946658789L;
    
    /**
     * The number of results
     */
    private Integer numberOfResults;
    /**
     * The results
     */
    private Collection<CsPresACRule> results;
    
    /**
     * Default Constructor
     */
    public AvResultsDescription()
    {
        // Starts with 0 and an empty list, so the getters return non-null values until a setter
        // replaces them.
        this.numberOfResults = 0;
        this.results = new ArrayList<CsPresACRule>();
    }

    /**
     * 
     * @param numberOfResults
     * @param results
     */
    public AvResultsDescription(Integer numberOfResults,
            Collection<CsPresACRule> results) {
        super();
        // Stored as given: numberOfResults is not checked against results.size(), and either may
        // be null.
        this.numberOfResults = numberOfResults;
        this.results = results;
    }

    /**
     * 
     * @return The Number of Results
     */
    public final Integer getNumberOfResults() {
        return numberOfResults;
    }

    /**
     * Sets the number of Results
     * 
     * @param numberOfResults
     */
    public final void setNumberOfResults(Integer numberOfResults) {
        // Nothing updates this when results changes.
        this.numberOfResults = numberOfResults;
    }

    /**
     * 
     * @return the results
     */
    public final Collection<CsPresACRule> getResults() {
        return results;
    }

    /**
     * Sets results
     * 
     * @param results
     */
    public final void setResults(Collection<CsPresACRule> results) {
        this.results = results;
    }
}
