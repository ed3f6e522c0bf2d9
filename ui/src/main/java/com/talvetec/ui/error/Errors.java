/*
 * Turns exceptions that Seam has handled into JSF error messages, and reports whether the current
 * view is an error page; Seam calls addFacesMessage when it raises its exception-handled event.
 */
package com.talvetec.ui.error;

import org.jboss.seam.annotations.AutoCreate;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Observer;
import org.jboss.seam.faces.FacesMessages;
import org.jboss.seam.international.StatusMessage;
import org.jboss.seam.navigation.Pages;

@Name("errors")
@AutoCreate
public class Errors {

    @Observer("org.jboss.seam.exceptionHandled")
    public void addFacesMessage(final Exception exception) {
        if (exception instanceof TalvetecException) {
            final TalvetecException talvetecException = (TalvetecException) exception;

            // Only a TalvetecException with a key adds a message; a null key or any other
            // exception type adds nothing.
            if (talvetecException.getKey() != null) {
                FacesMessages.instance().addFromResourceBundle(StatusMessage.Severity.ERROR, talvetecException.getKey(), talvetecException.getParams());
            }
        }
    }

    public boolean isError() {
        return Pages.getCurrentViewId().startsWith("/pages/error/");
    }
}
