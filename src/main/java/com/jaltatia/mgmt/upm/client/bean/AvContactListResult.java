/*
 * Carries a list of contact lists back to the caller along with a result count. The count is
 * stored as given and is not computed from the list.
 */
package com.jaltatia.mgmt.upm.client.bean;

import com.jaltatia.coreservice.persistence.contactlist.CsContactList;

import java.io.Serializable;
import java.util.List;

/**
 * A result set wrapper and counter for {@link CsContactList}s
 *
 *
 */
public class AvContactListResult implements Serializable {
    private static final long serialVersionUID = -5836679550192881704L;

    private int numResults;

    private List<CsContactList> returnedContactLists;

    /**
     * Leaves the count at 0 and the list null until the setters are called.
     */
    public AvContactListResult() {
        super();
    }

    public AvContactListResult(int numResults, List<CsContactList> returnedContactLists) {
        super();
        this.numResults = numResults;
        this.returnedContactLists = returnedContactLists;
    }

    public int getNumResults() {
        return numResults;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public List<CsContactList> getReturnedContactLists() {
        return returnedContactLists;
    }

    /**
     * Replaces the list only; numResults keeps its old value, so set both when they must agree.
     */
    public void setReturnedCotactLists(List<CsContactList> returnedContactLists) {
        this.returnedContactLists = returnedContactLists;
    }

}
