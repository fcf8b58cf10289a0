package com.vu.au.key.dao.impl;

import com.google.common.collect.Multimap;
import com.vu.au.helpers.db.GenericDaoImpl;
import com.vu.au.helpers.logging.Log;
import com.vu.au.key.dao.KeysDao;
import com.vu.au.key.expression.factory.KeyExpressionFactory;
import com.vu.au.models.key.Keys;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("keyDao")
public class KeysDaoImpl extends GenericDaoImpl<Keys, Integer> implements KeysDao {
    @Log
    private static Logger log;

    /*Initialise Dao implementation with key expression factory. This configures the expression builder to support
    * criteria builder operations.*/
    public KeysDaoImpl() {
        // Without this factory, the nested trackTypeName attribute would have no expression built
        // through the trackType join.
        super(new KeyExpressionFactory());
    }

    @Override
    public List<Keys> getKeyByQueryParams(Multimap<String, String> queryParameters) {
        CriteriaBuilder builder = getEntityManager().getCriteriaBuilder();
        CriteriaQuery<Keys> criteria = builder.createQuery(Keys.class);

        Root<Keys> keysRoot = criteria.from(Keys.class);
        criteria.select(keysRoot);

        List<Predicate> predicates = new ArrayList<Predicate>();
        /*Start with a root query and add an equality predicate for each value of each requested attribute.*/
        for (String key : queryParameters.keySet()) {
            // Two values under one key are ANDed, so both must equal the same attribute and no row
            // matches unless the values are equal.
            for (String value : queryParameters.get(key)) {
                try {
                    // Every attribute is compared as a string, so numeric attributes match on
                    // their string form.
                    predicates.add(builder.equal(expressionFactory.buildExpression(keysRoot, key), value));
                } catch (IllegalArgumentException e) {
                    /*If criteria builder cannot be constructed, then this implies improper attribute name has been
                    * requested. This error is not recoverable*/
                    log.error(String.format("Exception while performing Key attribute lookup with name %s", key), e);
                    // Returns null rather than an empty list, so callers must tell an unknown
                    // attribute apart from no matches.
                    return null;
                }
            }
        }
        /*Perform database search*/
        criteria.where(builder.and(predicates.toArray(new Predicate[0])));
        // With no query parameters the predicate list is empty, and the AND of nothing matches
        // every row, so all keys are returned.
        return getEntityManager().createQuery(criteria).getResultList();
    }
}
