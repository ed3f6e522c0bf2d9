package com.talvetec.ui.bean;

import javax.faces.context.FacesContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.AutoCreate;
import org.jboss.seam.annotations.Logger;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Scope;
import org.jboss.seam.log.Log;

/**
 * Detects whether cookies can be set.
 * <p>If a cookie was written but does not come back with a later request, cookies are disabled
 * unless the property config.cookie.retry is set.
 */
@Name("cookies")
@Scope(ScopeType.SESSION)
@AutoCreate
public class Cookies {

    @Logger
    private Log log;
    private boolean written;
    private boolean disabled;

    public boolean isDisabled() {
        return disabled;
    }

    public Cookie getCookie(final String name) {
        Cookie cookie = null;
        if (!disabled) {
            cookie = (Cookie) FacesContext.getCurrentInstance().getExternalContext().getRequestCookieMap().get(name);
            if (written && cookie == null) {
                if (!Config.getBoolean("config.cookie.retry")) {
                    disabled = true;
                }
                log.info("Cookies disabled");
            }
        }
        return cookie;
    }

    public void setCookie(Cookie cookie) {
        if (!disabled) {
            ((HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse()).addCookie(cookie);
            written = true;
        }
    }
}
