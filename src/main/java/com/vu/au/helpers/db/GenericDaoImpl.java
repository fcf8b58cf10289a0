/*
 * Gives DAO subclasses the EntityManager that Spring injects through @PersistenceContext after
 * construction, and an ExpressionFactory fixed at construction, by default one without registered
 * builders.
 */
package com.vu.au.helpers.db;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Base DAO implementation over the injected EntityManager.
 */
public abstract class GenericDaoImpl<T, ID> implements GenericDao<T, ID> {
    @PersistenceContext
    private EntityManager entityManager;

    protected final ExpressionFactory expressionFactory;

    public GenericDaoImpl() {
        this(new ExpressionFactory());
    }

    public GenericDaoImpl(ExpressionFactory expressionFactory) {
        this.expressionFactory = expressionFactory;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }
}
