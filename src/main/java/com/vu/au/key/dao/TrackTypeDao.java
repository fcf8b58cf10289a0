/*
 * Data-access contract for TrackType entities, adding lookup by name to the generic DAO
 * operations.
 */
package com.vu.au.key.dao;

import com.vu.au.helpers.db.GenericDao;
import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.models.key.TrackType;

import java.util.List;

public interface TrackTypeDao extends GenericDao<TrackType, Integer>{

    /*Fetch TrackType entities by their name.*/
    public List<TrackType> getByName (String trackTypeName) throws ServiceException;
}
