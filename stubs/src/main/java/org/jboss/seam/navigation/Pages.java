// Stand-in for JBoss Seam 2: the pages of the application.
package org.jboss.seam.navigation;

import javax.faces.context.FacesContext;

public class Pages {

    public static String getCurrentViewId() {
        return FacesContext.getCurrentInstance().getViewRoot().getViewId();
    }
}
