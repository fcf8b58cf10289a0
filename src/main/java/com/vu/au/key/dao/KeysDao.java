/*
 * Data-access contract for Keys entities, extending the generic DAO with attribute-based lookup.
 */
package com.vu.au.key.dao;

import com.google.common.collect.Multimap;
import com.vu.au.helpers.db.GenericDao;
import com.vu.au.models.key.Keys;

import java.util.List;

/**
 * Key DAO Interface
 */
public interface KeysDao extends GenericDao<Keys, Integer>{

    /**
     * Each multimap value becomes an equality condition, and all of them must match; the shown
     * implementation returns null for an unknown attribute name.
     */
    List<Keys> getKeyByQueryParams(Multimap<String, String> queryParams);

}
