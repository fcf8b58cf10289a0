/*
 * Starts the real configuration against a named in-memory H2 database, seeds it over plain JDBC
 * and checks both DAO lookups. DB_CLOSE_DELAY=-1 keeps the database alive while no connection is
 * open, so the schema Hibernate creates and the rows inserted here outlast each connection.
 */
package com.vu.au;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multimap;
import com.vu.au.key.dao.KeysDao;
import com.vu.au.key.dao.TrackTypeDao;
import com.vu.au.models.key.Keys;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class ApplicationTest {
    private static final String URL = "jdbc:h2:mem:test;DB_CLOSE_DELAY=-1";
    private static AnnotationConfigApplicationContext context;

    @BeforeClass
    public static void start() throws Exception {
        // Set before the context is built, because entityManagerFactory reads the property at that
        // point.
        System.setProperty("jdbc.url", URL);
        context = new AnnotationConfigApplicationContext(Application.class);
        // The inserts must follow context creation, since the tables come from Hibernate's schema
        // update.
        Connection connection = DriverManager.getConnection(URL);
        connection.createStatement().execute("INSERT INTO TrackType (id, trackTypeName) VALUES"
                + " (1, 'Drums'), (2, 'Piano'), (3, 'Drums')");
        // Keys 1 and 3 point to Piano (id 2), key 2 to Drums and key 4 to no track type.
        connection.createStatement().execute("INSERT INTO Keys (id, trackType_id) VALUES"
                + " (1, 2), (2, 1), (3, 2), (4, NULL)");
        connection.close();
    }

    @Test
    public void trackTypesByName() throws Exception {
        TrackTypeDao trackTypeDao = context.getBean(TrackTypeDao.class);
        // Track types 1 and 3 are both named Drums, so the name lookup returns 2 rows.
        assertEquals(2, trackTypeDao.getByName("Drums").size());
        assertTrue(trackTypeDao.getByName("Flute").isEmpty());
    }

    @Test
    public void keysByQueryParams() {
        assertEquals(ImmutableSet.of(1, 3), keyIds(ImmutableMultimap.of("trackTypeName", "Piano")));
        // Both parameters must hold: of the Piano keys 1 and 3, only key 3 has id 3.
        assertEquals(ImmutableSet.of(3), keyIds(ImmutableMultimap.of("id", "3", "trackTypeName", "Piano")));
        // With no parameters every key comes back, including key 4 without a track type.
        assertEquals(ImmutableSet.of(1, 2, 3, 4), keyIds(ImmutableMultimap.<String, String>of()));
    }

    @Test
    public void unknownKeyAttributeGivesNull() {
        assertNull(context.getBean(KeysDao.class).getKeyByQueryParams(ImmutableMultimap.of("colour", "red")));
    }

    /**
     * Collects into a set so the checks do not depend on the order of the results.
     */
    private static Set<Integer> keyIds(Multimap<String, String> queryParams) {
        Set<Integer> ids = new HashSet<Integer>();
        for (Keys key : context.getBean(KeysDao.class).getKeyByQueryParams(queryParams)) {
            ids.add(key.getId());
        }
        return ids;
    }
}
