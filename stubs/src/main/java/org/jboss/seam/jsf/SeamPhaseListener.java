// Stand-in for JBoss Seam 2: shows the messages of FacesMessages when the response is rendered.
package org.jboss.seam.jsf;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

import org.jboss.seam.faces.FacesMessages;

public class SeamPhaseListener implements PhaseListener {

    public PhaseId getPhaseId() {
        return PhaseId.RENDER_RESPONSE;
    }

    public void beforePhase(final PhaseEvent event) {
        FacesMessages.instance().beforeRenderResponse();
    }

    public void afterPhase(final PhaseEvent event) {
    }
}
