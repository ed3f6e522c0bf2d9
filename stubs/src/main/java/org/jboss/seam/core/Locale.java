// Stand-in for JBoss Seam 2: the locale of the current user.
package org.jboss.seam.core;

import org.jboss.seam.international.LocaleSelector;

public class Locale {

    public static java.util.Locale instance() {
        return LocaleSelector.instance().getLocale();
    }
}
