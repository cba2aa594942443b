/*
 * Returns a list of persons together with a result count that is held separately and not derived
 * from the list's size.
 */
package com.jaltatia.mgmt.upm.client.bean;

import com.jaltatia.coreservice.persistence.user.CsPerson;

import java.io.Serializable;
import java.util.List;

/**
 * A result set wrapper and counter for {@link CsPerson}s.
 *
 *
 */
public class AvContactResult implements Serializable {
    private static final long serialVersionUID = -8706537899259220112L;

    private int numResults;

    private List<CsPerson> returnedContacts;

    /**
     * Leaves numResults at 0 and returnedContacts null.
     */
    public AvContactResult() {
        super();
    }

    public AvContactResult(int numResults, List<CsPerson> returnedContacts) {
        super();
        this.numResults = numResults;
        this.returnedContacts = returnedContacts;
    }

    public int getNumResults() {
        return numResults;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public List<CsPerson> getReturnedContacts() {
        return returnedContacts;
    }

    /**
     * Changes the list only; update numResults as well if the two must match.
     */
    public void setReturnedContacts(List<CsPerson> returnedContacts) {
        this.returnedContacts = returnedContacts;
    }

}
