// Stand-in for JBoss Seam 2: binds the request to the contexts and handles the exceptions that leave it.
package org.jboss.seam.servlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.jboss.seam.Component;

public class SeamFilter implements Filter {

    private String errorView;

    public void init(final FilterConfig config) {
        errorView = config.getInitParameter("errorView");
    }

    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {
        Component.beginRequest((HttpServletRequest) request);
        try {
            chain.doFilter(request, response);
        } catch (IOException | ServletException | RuntimeException exception) {
            Throwable cause = exception;
            while (cause.getCause() instanceof Exception) {
                cause = cause.getCause();
            }
            Component.raiseEvent("org.jboss.seam.exceptionHandled", cause);
            // Forwards every failure to the errorView init parameter with all parameters hidden,
            // while Seam itself chooses the handling from its exception configuration.
            request.getRequestDispatcher(errorView).forward(new HttpServletRequestWrapper((HttpServletRequest) request) {
                @Override
                public String getParameter(final String name) {
                    return null;
                }
            }, response);
        } finally {
            Component.endRequest();
        }
    }

    public void destroy() {
    }
}
