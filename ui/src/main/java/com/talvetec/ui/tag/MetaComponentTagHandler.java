/*
 * Facelets handler for MetaComponent: it gives the helper object a view-unique id when the
 * component is first created. It also keeps the var binding in place while child tags are applied,
 * so expressions met while building the subtree can resolve it.
 */
package com.talvetec.ui.tag;

import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import java.io.IOException;

import javax.el.ELException;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

public class MetaComponentTagHandler extends ComponentHandler {

    public MetaComponentTagHandler(final ComponentConfig componentConfig) {
        super(componentConfig);
    }

    @Override
    protected void applyNextHandler(final FaceletContext faceletContext, final UIComponent component) throws IOException, FacesException, ELException {
        final MetaComponent metaComponent = (MetaComponent) component;
        metaComponent.push(faceletContext.getFacesContext());
        super.applyNextHandler(faceletContext, component);
        metaComponent.pop(faceletContext.getFacesContext());
    }

    @Override
    protected void onComponentCreated(final FaceletContext faceletContext, final UIComponent component, final UIComponent parent) {
        final MetaComponent metaComponent = (MetaComponent) component;
        // This runs only on creation; on later requests the id restored from the component state
        // is used.
        metaComponent.getComponent().setId(faceletContext.getFacesContext().getViewRoot().createUniqueId());
        parent.getChildren().add(component);
    }
}
