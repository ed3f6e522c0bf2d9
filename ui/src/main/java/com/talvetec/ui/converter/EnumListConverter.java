/*
 * Converts enum constants to and from their names for values bound to list-like types, taking the
 * enum class from the generic superclass of the bound value's class.
 */
package com.talvetec.ui.converter;

import java.lang.reflect.ParameterizedType;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

import org.apache.commons.lang.StringUtils;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.faces.Converter;
import org.jboss.seam.annotations.intercept.BypassInterceptors;

/**
 * The enum list converter is similar to the converter for enums but takes the enum type from the single
 * generic type argument of the superclass of the value's type.
 */
@Converter
@Name("enumListConverter")
@BypassInterceptors
public class EnumListConverter<Type extends Enum<Type>> implements javax.faces.convert.Converter {

	public Type getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
		if (StringUtils.isEmpty(value)) {
			return null;
		}
		ValueExpression valueExpression = component.getValueExpression("value");
		// For a class declared as extending ArrayList<Color>, this yields ArrayList<Color>.
		java.lang.reflect.Type type = valueExpression.getType(context.getELContext()).getGenericSuperclass();
		if (type instanceof ParameterizedType) {
			ParameterizedType parameterizedType = (ParameterizedType) type;
			// The argument must be a concrete class. A plain ArrayList has AbstractList<E> as its
			// superclass, and E is a type variable, so it falls through.
			if (parameterizedType.getActualTypeArguments().length == 1 && parameterizedType.getActualTypeArguments()[0] instanceof Class) {
				Class<Type> clazz = (Class<Type>) parameterizedType.getActualTypeArguments()[0];
				return Enum.valueOf(clazz, value);
			}
		}
		// Reached when the superclass is not parameterized or its single argument is not a class.
		throw new IllegalArgumentException("Cannot infere generic type parameter");
	}

	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		return value == null ? null : value.toString();
	}
}
