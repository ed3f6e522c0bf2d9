package com.talvetec.ui.tag.replacer;

import javax.el.ValueExpression;

public class HtmlOutputText extends org.apache.myfaces.component.html.ext.HtmlOutputText {

    private Boolean strip;

    public Boolean isStrip() {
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
}
