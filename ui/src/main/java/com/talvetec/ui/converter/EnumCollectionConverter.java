/*
 * Displays a collection of enum constants as their localized labels from Resource.enumString,
 * joined with ", " by DelimiterStringBuilder; parsing text back returns null.
 */
package com.talvetec.ui.converter;

import com.talvetec.ui.bean.Resource;
import com.talvetec.util.DelimiterStringBuilder;

import java.util.Collection;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.faces.Converter;
import org.jboss.seam.annotations.intercept.BypassInterceptors;

@Converter
@Name("enumCollectionConverter")
@BypassInterceptors
public class EnumCollectionConverter<Type extends Enum<Type>> implements javax.faces.convert.Converter {

	public Type getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
		return null;
	}

	public String getAsString(FacesContext context, UIComponent component, Object value)
		throws ConverterException {
		if (value == null) {
			return null;
		}
		DelimiterStringBuilder buffer = new DelimiterStringBuilder(", ");
		// The value must be a Collection or the cast throws ClassCastException. Labels keep the
		// collection's iteration order, and a null element gives a null label.
		for (Iterator<Type> i = ((Collection<Type>)value).iterator(); i.hasNext(); ) {
			Type enumValue = i.next();
			buffer.append(Resource.enumString(enumValue));
		}
		return buffer.toString();
	}
}
