/*
 * Gives per-request locale data for pages, read each time from the injected LocaleSelector: a
 * sorted list of currency choices, and the short date and date-time patterns for the selected
 * locale.
 */
package com.talvetec.ui.bean;

import com.talvetec.ui.util.SelectItemComparator;

import java.text.Collator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import javax.faces.model.SelectItem;

import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.Factory;
import org.jboss.seam.annotations.In;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Scope;
import org.jboss.seam.international.LocaleSelector;

@Name("locales")
@Scope(ScopeType.EVENT)
public class Locales {
	
	@In
	private LocaleSelector localeSelector;
	
	/**
	 * Builds one item per ISO country that has a currency, with the country code as value and the
	 * currency code as label, so countries sharing a currency give repeated labels; countries with
	 * no currency are skipped. The list is sorted by SelectItemComparator with a collator for the
	 * selected locale.
	 */
	@Factory("currencySelectItems")
	public List<SelectItem> getCurrencySelectItems() {
		Locale displayLocale = localeSelector.getLocale();
		List<SelectItem> currencies = new ArrayList<>();
		for (String country : Locale.getISOCountries()) {
			Locale locale = new Locale("", country);
			Currency currency = Currency.getInstance(locale);
			if (currency != null) {
				currencies.add(new SelectItem(country, currency.getCurrencyCode()));
			}
		}
		Collections.sort(currencies,
			new SelectItemComparator(Collator.getInstance(displayLocale)));
		return currencies;
	}

	public String getDatePattern() {
		SimpleDateFormat format = (SimpleDateFormat)DateFormat.getDateInstance(
			DateFormat.SHORT, localeSelector.getLocale());
		return format.toPattern();
	}

	public String getDateTimePattern() {
		SimpleDateFormat format = (SimpleDateFormat)DateFormat.getDateTimeInstance(
			DateFormat.SHORT, DateFormat.SHORT, localeSelector.getLocale());
		return format.toPattern();
	}
}
