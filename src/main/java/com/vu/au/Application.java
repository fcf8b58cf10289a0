/*
 * Builds a Spring context from this class, whose component scan registers the beans under this
 * package and whose entity manager factory backs the JPA persistence context, then runs one
 * console lookup. main picks the DAO bean by the first argument, prints one line per result, and
 * closes the context in finally, so it is closed even when a lookup throws.
 */
package com.vu.au;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.key.dao.KeysDao;
import com.vu.au.key.dao.TrackTypeDao;
import com.vu.au.models.key.Keys;
import com.vu.au.models.key.TrackType;

import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;

/**
 * Spring configuration and start: creates the DAOs over H2 and runs the lookup that the arguments name.
 */
@Configuration
@ComponentScan
public class Application {

    /*The database is the setting jdbc.url, by default the file database ./keys; tables follow the entities.*/
    @Bean
    public LocalContainerEntityManagerFactoryBean entityManagerFactory() {
        LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
        // DriverManagerDataSource opens a new connection for each request without pooling; the
        // property lets the tests point the same configuration at an in-memory database.
        factory.setDataSource(new DriverManagerDataSource(System.getProperty("jdbc.url", "jdbc:h2:./keys")));
        factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
        factory.setPackagesToScan("com.vu.au.models");
        // "update" makes Hibernate create missing tables and columns at start while keeping
        // existing rows.
        factory.getJpaPropertyMap().put("hibernate.hbm2ddl.auto", "update");
        return factory;
    }

    /*trackTypes NAME: prints the track types with that name. keys name=value ...: prints the matching keys.*/
    public static void main(String[] args) throws ServiceException {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Application.class);
        try {
            if ("trackTypes".equals(args[0])) {
                for (TrackType trackType : context.getBean(TrackTypeDao.class).getByName(args[1])) {
                    System.out.println(trackType.getId() + " " + trackType.getTrackTypeName());
                }
            } else if ("keys".equals(args[0])) {
                // ArrayListMultimap keeps repeated names, so "id=1 id=3" stores both values under
                // "id".
                Multimap<String, String> queryParams = ArrayListMultimap.create();
                for (int i = 1; i < args.length; i++) {
                    // The limit of 2 keeps any further '=' in the value: "name=a=b" gives the name
                    // "name" and the value "a=b".
                    String[] pair = args[i].split("=", 2);
                    queryParams.put(pair[0], pair[1]);
                }
                List<Keys> keys = context.getBean(KeysDao.class).getKeyByQueryParams(queryParams);
                // The DAO returns null, not an empty list, when a name is not a key attribute, as
                // the "colour" test shows; an empty list just prints nothing.
                if (keys == null) {
                    System.out.println("Unknown key attribute in " + queryParams.keySet());
                    return;
                }
                for (Keys key : keys) {
                    TrackType trackType = key.getTrackType();
                    // A key without a track type prints its id followed by a space and nothing
                    // else.
                    System.out.println(key.getId() + " " + (trackType == null ? "" : trackType.getTrackTypeName()));
                }
            }
        } finally {
            context.close();
        }
    }
}
