/*
 * Looks up display text in the Seam resource bundle, and any key that fails to resolve comes back
 * as the key text itself. Enum labels use keys built from the class name, an optional variant and
 * the constant name, and enum select items follow a comma-separated bundle entry keyed by the
 * class name when one exists.
 */
package com.talvetec.ui.bean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.regex.Pattern;

import javax.faces.model.SelectItem;

import org.apache.commons.lang.StringUtils;
import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Scope;
import org.jboss.seam.core.ResourceBundle;

@Name("resource")
@Scope(ScopeType.EVENT)
public class Resource {

	public static final Pattern SEPARATOR_PATTERN = Pattern.compile(",");

	public static <Type extends Enum<Type>> String enumString(final Type value) {
		return enumString(value, null);
	}

	public static <Type extends Enum<Type>> String enumString(final Type value, final String variant) {
		if (value == null) {
			return null;
		}
		// For example, constant ACTIVE of class a.b.Status with variant "short" looks up
		// a.b.Status.short.ACTIVE, while a null or empty variant looks up a.b.Status.ACTIVE.
		return getStringVariant(value.getClass().getName(), variant, value.name());
	}

	public static List<SelectItem> enumSelectItems(final String typename) throws ClassNotFoundException {
		return enumSelectItems(typename, null);
	}

	@SuppressWarnings("unchecked")
	public static List<SelectItem> enumSelectItems(final String typename, final String variant)
		throws ClassNotFoundException {
		Class<Enum> type = (Class<Enum>)Class.forName(typename);
		List<SelectItem> selectItems = new ArrayList<>();
		try {
			// The entry sets which constants appear and in what order. Each name must match a
			// constant exactly, because Enum.valueOf throws on spaces or unknown names. Without
			// the entry, every constant is listed in declaration order.
			String[] names = SEPARATOR_PATTERN.split(ResourceBundle.instance().getString(typename));
			for (String name : names) {
				Enum value = Enum.valueOf(type, name);
				String label = enumString(value, variant);
				selectItems.add(new SelectItem(value, label));
			}
		} catch (MissingResourceException exception) {
			for (Enum value : type.getEnumConstants()) {
				String label = enumString(value, variant);
				selectItems.add(new SelectItem(value, label));
			}
		}
		return selectItems;
	}

	public static String getFormat(final String key, final Object... arguments) {
		return MessageFormat.format(getString(key), arguments);
	}

	public static String getStringVariant(final String type, final String variant, final String name) {
		return getString(StringUtils.isEmpty(variant) ? type + '.' + name : type + '.' + variant + '.' + name);
	}

	public static String getString(final String name) {
		try {
			return ResourceBundle.instance().getString(name);
		} catch (RuntimeException exception) {
			// fall back to the key itself
			return name;
		}
	}
}
