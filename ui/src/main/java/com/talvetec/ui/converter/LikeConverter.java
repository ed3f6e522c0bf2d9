/*
 * Wraps search text in % signs for SQL LIKE matching and strips them again for display; null and
 * empty text pass through unchanged.
 */
package com.talvetec.ui.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.apache.commons.lang.StringUtils;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.faces.Converter;
import org.jboss.seam.annotations.intercept.BypassInterceptors;

@Converter
@Name("likeConverter")
@BypassInterceptors
public class LikeConverter implements javax.faces.convert.Converter {

	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		return StringUtils.isEmpty(value) ? value : "%" + value + "%";
	}

	public String getAsString(FacesContext context, UIComponent component, Object value) {
		String string = (String)value;
		// Removes exactly the first and last character, which expects a value made by getAsObject;
		// for example, "%abc%" gives "abc".
		return StringUtils.isEmpty(string) ? string : string.substring(1, string.length() - 1);
	}
}
