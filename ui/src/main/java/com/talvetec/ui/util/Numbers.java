/*
 * Formats a monetary amount as a number in the current Seam locale, followed by a space and the
 * configured currency's code.
 */
package com.talvetec.ui.util;

import com.talvetec.ui.bean.Config;

import java.math.BigDecimal;
import java.text.NumberFormat;

import org.jboss.seam.core.Locale;

public class Numbers {

	public static String formatAmount(BigDecimal amount) {
		NumberFormat format = NumberFormat.getNumberInstance(Locale.instance());
		// Only the minimum is set, so a whole amount still shows the currency's usual decimals.
		format.setMinimumFractionDigits(Config.getCurrency().getDefaultFractionDigits());
		return format.format(amount) + " " + Config.getCurrency().getCurrencyCode();
	}

}
