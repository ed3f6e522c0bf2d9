// Stand-in for JBoss Seam 2: selects the locale of the current request, else the JVM default.
package org.jboss.seam.international;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.jboss.seam.Component;
import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.AutoCreate;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Scope;

@Name("localeSelector")
@Scope(ScopeType.SESSION)
@AutoCreate
public class LocaleSelector {

    public static LocaleSelector instance() {
        return (LocaleSelector) Component.getInstance(LocaleSelector.class);
    }

    public Locale getLocale() {
        final HttpServletRequest request = Component.getRequest();
        return request == null ? Locale.getDefault() : request.getLocale();
    }
}
