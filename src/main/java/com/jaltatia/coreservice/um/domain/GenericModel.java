package com.jaltatia.coreservice.um.domain;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;

/**
 * User Management Domain Model generic interface, represents one time operations providing simple CRUD methods that other
 * models can use.
 *
 */
public interface GenericModel {
    /**
     * Return a list of all instances matching provided Class
     * 
     * @param entityClass Class to search for
     * @return List of all instances matching Class
     */
    public <T> List<T> getAll(Class<?> entityClass);

    /**
     * Return a single instance (matching Class and Primary Key) from entity store
     *
     *
     * @param entityClass Class to search for
     * @param pkey - PrimaryKey of item to retrieve
     * @return the instance matching Class and Primary Key
     */
    public <T> T get(final Class<?> entityClass, final Long pkey);
    /**
     * Overload of get(Class, Long). A Long or a boxed long argument binds to the Long form, and so
     * does a literal null, because Long is more specific than Object. Any other key type, such as
     * Integer or String, binds here.
     */
    public <T> T get(final Class<?> entityClass, final Object pkey);

    /**
     * Saves the entities. Standard JPA 2 save operation is performed. 
     * @param <T>
     * @param entity
     * @return
     */
    public <T> T persist(final T entity);
    /**
     * Deletes (removes) the detached entity instance. This is not the same as
     * marking the entity as inactive, and follows standard Java Persistence API, hence
     * the entity will still be listed in the entity manager.
     *
     * @param <T>
     * @param entity
     */
    public <T> void remove(final T entity);

    /**
     * Updates the persistence data for the object instance. Standard Java Persistence API, merge/update
     * operation is performed.
     *
     * @param <T>
     * @param entity
     * @return
     */
    public <T> T update(final T entity);

    /**
     * Return a list of entities which match provided Class and Hibernate Criterion
     * 
     * @param entityClass Class to search for
     * @param restrictions Restrictions to search with
     * @return List of all instances which match Class and Criterion provided
     */
    public <T> List<T> getByCriteria(final Class<?> entityClass, final Criterion... restrictions);
    
    /**
     * Returns a list of items matching Hibernate criteria provided
     * 
     * @param criteria
     * @return
     */

    public <T> List<T> getByCriteria(final DetachedCriteria criteria, int firstResult, int maxResults);
    /**
     * Takes an attached Criteria and has no paging parameters. Unlike the DetachedCriteria form,
     * any first-result or row limit can only come from the criteria object itself.
     */
    public <T> List<T> getByCriteria(final Criteria criteria);

    /**
     * Returns the count of items matching Hibernate criteria provided
     *
     * @param criteria
     * @return count e.g. select count(*) of matching items
     */
    public int getCountByCriteria(DetachedCriteria criteria);
    /**
     * Attached-Criteria counterpart of getCountByCriteria(DetachedCriteria). It returns an int, as
     * that form does.
     */
    public int getCountByCriteria(Criteria criteria);

    /**
     * 
     * @param application
     * @param feature
     * @return 
     */
    public Query getAuthCriteria(String application, String feature);
}
