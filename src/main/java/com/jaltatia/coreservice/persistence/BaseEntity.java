package com.jaltatia.coreservice.persistence;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

/**
 * Base of the persistence classes: the generated id, the set helpers used to change an entity's
 * associations, and the properties changed through setters since the entity was built or loaded.
 */
@MappedSuperclass
public abstract class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Filled by setters only, so an entity read from the database starts with an empty map.
     */
    @Transient
    private final Map<String, Object> updatedValues = new HashMap<String, Object>();

    public Long getId() {
        return id;
    }

    public Map<String, Object> getUpdatedValues() {
        return updatedValues;
    }

    protected void markUpdated(String property, Object value) {
        updatedValues.put(property, value);
    }

    public <T> boolean addToSet(Collection<T> set, T element) {
        return set.add(element);
    }

    public <T> boolean addToSet(Collection<T> set, Collection<? extends T> elements) {
        return set.addAll(elements);
    }

    public <T> boolean removeFromSet(Collection<T> set, T element) {
        return set.remove(element);
    }
}
