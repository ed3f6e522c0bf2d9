/*
 * Converts between enum constants and their names, finding the enum class from the type of the
 * component's value binding.
 */
package com.talvetec.ui.converter;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

import org.apache.commons.lang.StringUtils;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.faces.Converter;
import org.jboss.seam.annotations.intercept.BypassInterceptors;

@Converter
@Name("enumConverter")
@BypassInterceptors
public class EnumConverter<Type extends Enum<Type>> implements javax.faces.convert.Converter {

	public Type getAsObject(FacesContext context, UIComponent component, String value)
		throws ConverterException {
		if (StringUtils.isEmpty(value)) {
			return null;
		}
		ValueExpression valueExpression = component.getValueExpression("value");
		Class<Type> type = (Class<Type>)valueExpression.getType(context.getELContext());
		// Enum.valueOf needs an exact constant name and throws IllegalArgumentException for any
		// other text.
		return Enum.valueOf(type, value);
	}

	public String getAsString(FacesContext context, UIComponent component, Object value)
		throws ConverterException {
		// getAsObject reads this text back through Enum.valueOf, which expects the constant name.
		return value == null ? null : value.toString();
	}
}
