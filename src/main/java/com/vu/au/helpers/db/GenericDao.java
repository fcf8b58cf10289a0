package com.vu.au.helpers.db;

/**
 * Base DAO interface for entities of type T with identifier type ID.
 */
public interface GenericDao<T, ID> {
}
