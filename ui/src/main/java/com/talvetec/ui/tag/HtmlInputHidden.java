/*
 * Hidden input whose rendered value comes from a "from" property instead of the usual value
 * binding.
 */
package com.talvetec.ui.tag;

import javax.el.ValueExpression;

public class HtmlInputHidden extends org.apache.myfaces.component.html.ext.HtmlInputHidden {

    private Object from;

    public Object getFrom() {
        // A locally set value wins; otherwise the "from" expression is evaluated, and null is
        // returned when neither is present.
        if (from != null) {
            return from;
        }

        final ValueExpression valueExpression = this.getValueExpression("from");
        if (valueExpression != null) {
            return valueExpression.getValue(getFacesContext().getELContext());
        } else {
            return null;
        }
    }

    public void setFrom(final Object from) {
        this.from = from;
    }

    @Override
    public Object getValue() {
        return getFrom();
    }
}
