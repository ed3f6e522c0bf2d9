package com.talvetec.ui.bean;

import java.util.Currency;
import java.util.Properties;

import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.AutoCreate;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Scope;
import org.jboss.seam.annotations.Unwrap;

/**
 * Provides access to properties specified on the command line (-D) .
 */
@Name("config")
@Scope(ScopeType.APPLICATION)
@AutoCreate
public class Config {

	public static Properties getProperties() {
		return System.getProperties();
	}

	/**
	 * Exposes the properties map to the EL and other facilities.
	 * <p> Usage : #{config.attr1}
	 *
	 * @return The properties.
	 */
	@Unwrap
	public Properties unwrap() {
		return getProperties();
	}

	/**
	 * Access to system properties.
	 *
	 * @return the property value or null if it is not set.
	 */
	public static String getProperty(String name) {
		return getProperty(name, null);
	}

	public static String getProperty(String name, String value) {
		return getProperties().getProperty(name, value);
	}

	public static Boolean getBoolean(String name) {
		return getBoolean(name, Boolean.FALSE);
	}

	public static Boolean getBoolean(String name, Boolean value) {
		return Boolean.valueOf(getProperty(name, value.toString()));
	}

	public static Integer getInteger(String name) {
		return getInteger(name, 0);
	}

	public static Integer getInteger(String name, Integer value) {
		return Integer.valueOf(getProperty(name, value.toString()));
	}

	public static Long getLong(String name) {
		return getLong(name, 0L);
	}

	public static Long getLong(String name, Long value) {
		return Long.valueOf(getProperty(name, value.toString()));
	}

	public static Currency getCurrency() {
		return Currency.getInstance(getProperty("config.currency", "EUR"));
	}
}
