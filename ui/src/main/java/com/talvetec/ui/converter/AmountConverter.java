/*
 * Converts between text and BigDecimal amounts for JSF. Both directions build a new number format
 * on each call from the current Seam locale, with the minimum fraction digits taken from the
 * currency in config.currency (EUR when unset).
 */
package com.talvetec.ui.converter;

import com.talvetec.ui.bean.Config;
import com.talvetec.ui.error.ConverterException;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.apache.commons.lang.StringUtils;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.faces.Converter;
import org.jboss.seam.annotations.intercept.BypassInterceptors;
import org.jboss.seam.core.Locale;

/**
 * Converts monetary amounts using the locale number format, with at least the fraction digits of the
 * configured currency. Parsing yields {@link BigDecimal} values.
 */
@Name("amountConverter")
@Converter(forClass = BigDecimal.class)
@BypassInterceptors
public class AmountConverter implements javax.faces.convert.Converter {

	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		if (StringUtils.isEmpty(value)) {
			return null;
		}
		DecimalFormat format = (DecimalFormat)NumberFormat.getNumberInstance(Locale.instance());
		format.setMinimumFractionDigits(Config.getCurrency().getDefaultFractionDigits());
		// Makes parse return a BigDecimal rather than a Long or Double, which keeps the cast below
		// valid and avoids losing precision.
		format.setParseBigDecimal(true);
		ParsePosition position = new ParsePosition(0);
		BigDecimal amount = (BigDecimal)format.parse(value, position);
		// This form of parse throws nothing and stops at the first character it cannot read. With
		// an English locale, "12.50 EUR" stops at index 5 of 9, so it is rejected. Text with no
		// leading number leaves the index at 0 and is rejected too.
		if (position.getIndex() < value.length()) {
			throw new ConverterException("money.convert.error.amount");
		}
		return amount;
	}

	public String getAsString(FacesContext context, UIComponent component, Object value) {
		if (value == null) {
			return null;
		}
		BigDecimal amount = (BigDecimal)value;
		NumberFormat format = NumberFormat.getNumberInstance(Locale.instance());
		// With EUR's 2 default fraction digits, 5 is shown as "5.00" in an English locale.
		format.setMinimumFractionDigits(Config.getCurrency().getDefaultFractionDigits());
		return format.format(amount);
	}
}
