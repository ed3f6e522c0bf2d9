/*
 * Creates JSF converters on demand: enumSetConverter loads an enum class by name and wraps it in
 * an EnumSetConverter, which maps between constant names and constants.
 */
package com.talvetec.ui.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import org.jboss.seam.annotations.Name;

@Name("converters")
public class Converters {

	public <Type extends Enum<Type>> Converter enumSetConverter(final String typename)
		throws ClassNotFoundException {
		return new EnumSetConverter<>((Class<Type>)Class.forName(typename));
	}

	private final class EnumSetConverter<Type extends Enum<Type>> implements Converter {

		private final Class<Type> type;

		private EnumSetConverter(final Class<Type> type) {
			this.type = type;
		}

		public Object getAsObject(final FacesContext context, final UIComponent component, final String value) {
			// Enum.valueOf throws IllegalArgumentException for any text that names no constant,
			// including an empty string.
			return value == null ? null : Enum.valueOf(type, value);
		}

		public String getAsString(final FacesContext context, final UIComponent component, final Object value) {
			// Gives toString, which equals the constant name unless the enum overrides it.
			return value == null ? null : value.toString();
		}
	}
}
