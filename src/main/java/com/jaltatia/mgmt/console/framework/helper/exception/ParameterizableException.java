/*
 * Contract letting exceptions expose an ordered list of parameter values.
 */
package com.jaltatia.mgmt.console.framework.helper.exception;

import java.util.List;

public interface ParameterizableException {
    /**
     * Elements are untyped Objects, so callers must cast or stringify them.
     */
    public List<Object> getExceptionParams();
}
