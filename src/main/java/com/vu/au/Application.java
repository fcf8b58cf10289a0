package com.vu.au;

import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.key.dao.TrackTypeDao;
import com.vu.au.models.key.TrackType;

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
        factory.setDataSource(new DriverManagerDataSource(System.getProperty("jdbc.url", "jdbc:h2:./keys")));
        factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
        factory.setPackagesToScan("com.vu.au.models");
        factory.getJpaPropertyMap().put("hibernate.hbm2ddl.auto", "update");
        return factory;
    }

    /*trackTypes NAME: prints the track types with that name.*/
    public static void main(String[] args) throws ServiceException {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Application.class);
        try {
            if ("trackTypes".equals(args[0])) {
                for (TrackType trackType : context.getBean(TrackTypeDao.class).getByName(args[1])) {
                    System.out.println(trackType.getId() + " " + trackType.getTrackTypeName());
                }
            }
        } finally {
            context.close();
        }
    }
}
