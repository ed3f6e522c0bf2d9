// Stand-in for JBoss Seam 2: the identifier metadata of an entity class.
package org.jboss.seam;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.persistence.Id;

public class Entity {

    private final Class<?> type;

    private Entity(final Class<?> type) {
        this.type = type;
    }

    public static Entity forClass(final Class<?> type) {
        return new Entity(type);
    }

    public Field getIdentifierField() {
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            for (final Field field : current.getDeclaredFields()) {
                if (field.isAnnotationPresent(Id.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    public Method getIdentifierGetter() {
        for (final Method method : type.getMethods()) {
            if (method.isAnnotationPresent(Id.class)) {
                return method;
            }
        }
        return null;
    }
}
