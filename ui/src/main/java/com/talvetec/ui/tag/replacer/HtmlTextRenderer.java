/*
 * Renders output text components with their text passed through the replacers, optionally wrapped
 * in a span. encodeEnd opens the span when needed, works out the component's escape and strip
 * flags, hands the text to ReplaceRenderer.render, and closes the span only if one was opened.
 */
package com.talvetec.ui.tag.replacer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.shared_tomahawk.component.EscapeCapable;
import org.apache.myfaces.shared_tomahawk.renderkit.RendererUtils;
import org.apache.myfaces.shared_tomahawk.renderkit.html.HTML;
import org.apache.myfaces.shared_tomahawk.renderkit.html.HtmlRendererUtils;

public class HtmlTextRenderer extends org.apache.myfaces.renderkit.html.ext.HtmlTextRenderer {

    @Override
    public void encodeEnd(final FacesContext facesContext, final UIComponent component) throws IOException {
        // render a span element with style class name and title
        // if requested
        final boolean span = startElement(facesContext, component);

        // Both flags are read from the component each time encodeEnd runs, so bound values are
        // evaluated again on every render.
        final boolean escape = isEscape(component);
        final boolean strip = isStrip(component);
        ReplaceRenderer.render(facesContext, component, escape, strip);

        endElement(facesContext, span);
    }

    // components with an explicit id always get a span so that the id is rendered
    private boolean startElement(final FacesContext facesContext, final UIComponent component) throws IOException {
        final ResponseWriter responseWriter = facesContext.getResponseWriter();
        final boolean span;
        // Ids that start with UIViewRoot.UNIQUE_ID_PREFIX are generated by JSF, so only explicit
        // ids force a span. For example, id "name" always gets one, while an unnamed component
        // gets one only when the helper reports that it started the element.
        if ((component.getId() != null) && !component.getId().startsWith(UIViewRoot.UNIQUE_ID_PREFIX)) {
            responseWriter.startElement("span", component);
            HtmlRendererUtils.writeIdIfNecessary(responseWriter, component, facesContext);
            HtmlRendererUtils.renderHTMLAttributes(responseWriter, component, HTML.COMMON_PASSTROUGH_ATTRIBUTES);
            span = true;
        } else {
            span = HtmlRendererUtils.renderHTMLAttributesWithOptionalStartElement(responseWriter, component, "span", HTML.COMMON_PASSTROUGH_ATTRIBUTES);
        }
        return span;
    }

    private void endElement(final FacesContext facesContext, final boolean span) throws IOException {
        // The flag returned by startElement keeps the start and end tags balanced.
        if (span) {
            facesContext.getResponseWriter().endElement("span");
        }
    }

    private boolean isEscape(final UIComponent component) {
        final boolean escape;
        // Standard output text and escape-capable components report escape themselves; any other
        // component falls back to an "escape" attribute that defaults to true.
        if ((component instanceof javax.faces.component.html.HtmlOutputText) || (component instanceof EscapeCapable)) {
            escape = ((javax.faces.component.html.HtmlOutputText) component).isEscape();
        } else {
            escape = RendererUtils.getBooleanAttribute(component, "escape", true);
        }
        return escape;
    }

    private boolean isStrip(final UIComponent component) {
        final boolean strip;
        // Only this package's HtmlOutputText carries a strip flag, so every other component
        // renders unstripped.
        if (component instanceof HtmlOutputText) {
            strip = ((HtmlOutputText) component).isStrip();
        } else {
            strip = false;
        }
        return strip;
    }
}
