package com.talvetec.ui.function;

import org.jboss.seam.Component;

public class ComponentFunctions {

    /**
     * Get a seam component by it's name.
     *
     * @param name Name of the component
     * @return Component instance associated with the current context if any.
     */
    public static Object get(final String name) {
        // false means no component is created; this gives null when none exists in the current
        // contexts.
        return Component.getInstance(name, false);
    }
}
