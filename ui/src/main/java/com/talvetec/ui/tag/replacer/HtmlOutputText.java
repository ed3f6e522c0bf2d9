/*
 * Output text component with an extra strip flag, which HtmlTextRenderer passes on to
 * ReplaceRenderer.render.
 */
package com.talvetec.ui.tag.replacer;

import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

public class HtmlOutputText extends org.apache.myfaces.component.html.ext.HtmlOutputText {

    private Boolean strip;

    public Boolean isStrip() {
        // A local value wins over the "strip" expression, and with neither the result is false; an
        // expression that evaluates to null returns null.
        if (strip != null) return strip;
        final ValueExpression valueExpression = this.getValueExpression("strip");
        if (valueExpression != null) {
            return (Boolean) valueExpression.getValue(getFacesContext().getELContext());
        } else {
            return Boolean.FALSE;
        }
    }

    public void setStrip(final Boolean strip) {
        this.strip = strip;
    }

    @Override
    public Object saveState(final FacesContext context) {
        // Slot 0 holds the superclass state and slot 1 holds the local strip value; restoreState
        // must read them in this order.
        return new Object[] {super.saveState(context), strip};
    }

    @Override
    public void restoreState(final FacesContext context, final Object state) {
        final Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        strip = (Boolean) values[1];
    }
}
