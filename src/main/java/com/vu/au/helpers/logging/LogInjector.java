/*
 * Runs as a BeanPostProcessor on every bean before its init callbacks, walking the bean's class
 * and its superclasses for @Log fields and writing a Log4j Logger into each.
 */
package com.vu.au.helpers.logging;

import java.lang.reflect.Field;

import org.apache.logging.log4j.LogManager;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

/**
 * Sets the @Log fields of each bean with the Logger of the class that declares them.
 */
@Component
public class LogInjector implements BeanPostProcessor {

    @Override
    public Object postProcessBeforeInitialization(final Object bean, String beanName) {
        ReflectionUtils.doWithFields(bean.getClass(), new ReflectionUtils.FieldCallback() {
            public void doWith(Field field) throws IllegalAccessException {
                if (field.isAnnotationPresent(Log.class)) {
                    // Needed because @Log fields may be private.
                    ReflectionUtils.makeAccessible(field);
                    // The logger is named after the declaring class, so a field in a base class
                    // gets the base class's logger.
                    field.set(bean, LogManager.getLogger(field.getDeclaringClass()));
                }
            }
        });
        // Returns the same instance, so the bean is not replaced or wrapped.
        return bean;
    }
}
