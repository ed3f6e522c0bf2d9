// Stand-in for JBoss Seam 2: messages kept until the next render response.
package org.jboss.seam.faces;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.jboss.seam.Component;
import org.jboss.seam.annotations.AutoCreate;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.core.ResourceBundle;
import org.jboss.seam.international.StatusMessage;

@Name("org.jboss.seam.faces.facesMessages")
@AutoCreate
public class FacesMessages {

    private final List<FacesMessage> messages = new ArrayList<>();

    public static FacesMessages instance() {
        return (FacesMessages) Component.getInstance(FacesMessages.class);
    }

    public void addFromResourceBundle(final StatusMessage.Severity severity, final String key, final Object... params) {
        String text;
        try {
            text = ResourceBundle.instance().getString(key);
        } catch (MissingResourceException exception) {
            text = key;
        }
        final FacesMessage.Severity facesSeverity = (FacesMessage.Severity) FacesMessage.VALUES.get(severity.ordinal());
        // The text goes only through MessageFormat in this stub, unlike Seam, whose interpolator
        // also evaluates #{...} expressions in the message.
        messages.add(new FacesMessage(facesSeverity, MessageFormat.format(text, params), null));
    }

    public void beforeRenderResponse() {
        for (final FacesMessage message : messages) {
            FacesContext.getCurrentInstance().addMessage(null, message);
        }
        messages.clear();
    }
}
