// Stand-in for JBoss Seam 2: registers the converter and validator components with JSF at start-up.
package org.jboss.seam.servlet;

import java.util.Map;

import javax.faces.FactoryFinder;
import javax.faces.application.Application;
import javax.faces.application.ApplicationFactory;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.jboss.seam.Component;
import org.jboss.seam.annotations.faces.Converter;
import org.jboss.seam.annotations.faces.Validator;

public class SeamListener implements ServletContextListener {

    /**
     * Only converters and validators are registered here; Seam's own listener initializes the
     * whole application and its contexts.
     */
    public void contextInitialized(final ServletContextEvent event) {
        final Application application = ((ApplicationFactory) FactoryFinder.getFactory(FactoryFinder.APPLICATION_FACTORY)).getApplication();
        for (final Map.Entry<String, Class<?>> component : Component.getComponents().entrySet()) {
            final Class<?> type = component.getValue();
            final Converter converter = type.getAnnotation(Converter.class);
            if (converter != null) {
                application.addConverter(component.getKey(), type.getName());
                if (converter.forClass() != void.class) {
                    application.addConverter(converter.forClass(), type.getName());
                }
            }
            if (type.isAnnotationPresent(Validator.class)) {
                application.addValidator(component.getKey(), type.getName());
            }
        }
    }

    public void contextDestroyed(final ServletContextEvent event) {
    }
}
