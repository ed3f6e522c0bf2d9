// Stand-in for JBoss Seam 2: the application's message bundle "messages" in the current locale.
package org.jboss.seam.core;

public class ResourceBundle {

    public static java.util.ResourceBundle instance() {
        return java.util.ResourceBundle.getBundle("messages", Locale.instance(), Thread.currentThread().getContextClassLoader());
    }
}
