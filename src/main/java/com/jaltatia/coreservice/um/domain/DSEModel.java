package com.jaltatia.coreservice.um.domain;

/**
 * Marker interface for dse processing.
 * 
 */
public interface DSEModel {

}
