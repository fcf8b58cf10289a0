/*
 * Looks up TrackType rows whose trackTypeName equals a given string by building a JPA criteria
 * query on the entity manager inherited from the generic DAO.
 */
package com.vu.au.key.dao.impl;

import com.vu.au.helpers.db.GenericDaoImpl;
import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.helpers.logging.Log;
import com.vu.au.key.dao.TrackTypeDao;
import com.vu.au.models.key.TrackType;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("trackTypeDao")
public class TrackTypeDaoImpl extends GenericDaoImpl<TrackType, Integer> implements TrackTypeDao {
    @Log
    private static Logger log;

    @Override
    public List<TrackType> getByName(String trackTypeName) throws ServiceException{
        CriteriaBuilder builder = getEntityManager().getCriteriaBuilder();
        CriteriaQuery<TrackType> criteria = builder.createQuery(TrackType.class);
        Root<TrackType> trackTypeRoot = criteria.from(TrackType.class);
        criteria.select(trackTypeRoot);
        List<Predicate> predicates = new ArrayList<Predicate>();
        // The single equality is wrapped in and() twice, here and again in where(); a one-element
        // conjunction matches exactly the rows the bare equality would.
        predicates.add(builder.and(builder.equal(trackTypeRoot.get("trackTypeName"), trackTypeName)));
        /*Perform database search*/
        criteria.where(builder.and(predicates.toArray(new Predicate[0])));
        // Returns every match as a list, so duplicate names give several entries and no match
        // gives an empty list.
        return getEntityManager().createQuery(criteria).getResultList();
    }
}
