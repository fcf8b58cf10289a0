package com.vu.au;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vu.au.key.dao.TrackTypeDao;
import com.vu.au.models.key.TrackType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class ApplicationTest {
    private static final String URL = "jdbc:h2:mem:test;DB_CLOSE_DELAY=-1";
    private static AnnotationConfigApplicationContext context;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("jdbc.url", URL);
        context = new AnnotationConfigApplicationContext(Application.class);
        Connection connection = DriverManager.getConnection(URL);
        connection.createStatement().execute("INSERT INTO TrackType (id, trackTypeName) VALUES"
                + " (1, 'Drums'), (2, 'Piano'), (3, 'Drums')");
        connection.close();
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    @Test
    public void trackTypesByName() throws Exception {
        TrackTypeDao trackTypeDao = context.getBean(TrackTypeDao.class);
        List<TrackType> drums = trackTypeDao.getByName("Drums");
        assertEquals(2, drums.size());
        for (TrackType trackType : drums) {
            assertEquals("Drums", trackType.getTrackTypeName());
        }
        assertTrue(trackTypeDao.getByName("Flute").isEmpty());
    }
}
