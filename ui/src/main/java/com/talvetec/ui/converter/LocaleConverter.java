/*
 * Converts between a country code and a Locale with an empty language and only that country set;
 * for example, "DE" gives such a locale with country DE.
 */
package com.talvetec.ui.converter;

import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class LocaleConverter implements Converter {

    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return new Locale("", value);
    }

    public String getAsString(FacesContext context, UIComponent component, Object value) {
        return value == null ? null : ((Locale) value).getCountry();
    }
}
