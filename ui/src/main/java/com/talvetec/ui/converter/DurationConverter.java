/*
 * Shows an elapsed time as rough text such as "3 days". A Date counts the milliseconds from it to
 * now, and any other value must be a Long of milliseconds. Unit words come from duration.* bundle
 * keys, and parsing text back returns null.
 */
package com.talvetec.ui.converter;

import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.faces.Converter;
import org.jboss.seam.annotations.intercept.BypassInterceptors;
import org.jboss.seam.core.ResourceBundle;

@Converter
@Name("durationConverter")
@BypassInterceptors
public class DurationConverter implements javax.faces.convert.Converter {

	public static final long SECOND = 1000L;
	public static final long MINUTE = 60 * SECOND;
	public static final long HOUR = 60 * MINUTE;
	public static final long DAY = 24 * HOUR;
	public static final long WEEK = 7 * DAY;
	/**
	 * Months and years are fixed at 30 and 365 days, so results above weeks are approximate.
	 */
	public static final long MONTH = 30 * DAY;
	public static final long YEAR = 365 * DAY;

	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		return null;
	}

	public String getAsString(FacesContext context, UIComponent component, Object value) {
		if (value == null) {
			return null;
		}
		// A Date in the future gives a negative duration, which lands in the under-a-second case.
		long duration = value instanceof Date
			? (System.currentTimeMillis() - ((Date)value).getTime())
			: (Long)value;

		// less than a second
		if (duration < SECOND) {
			return ResourceBundle.instance().getString("duration.none");
		}
		// less than two seconds
		if (duration < 2 * SECOND) {
			return "1 " + ResourceBundle.instance().getString("duration.second");
		}
		// less than two minutes
		if (duration < 2 * MINUTE) {
			return duration / SECOND + " " + ResourceBundle.instance().getString("duration.seconds");
		}
		// less than two hours
		if (duration < 2 * HOUR) {
			return duration / MINUTE + " " + ResourceBundle.instance().getString("duration.minutes");
		}
		// less than two days
		if (duration < 2 * DAY) {
			return duration / HOUR + " " + ResourceBundle.instance().getString("duration.hours");
		}
		// less than two weeks
		if (duration < 2 * WEEK) {
			return duration / DAY + " " + ResourceBundle.instance().getString("duration.days");
		}
		// less than two months
		if (duration < 2 * MONTH) {
			// Durations from 14 up to 60 days show in weeks; for example, 40 days gives 40/7 = 5
			// weeks.
			return duration / WEEK + " " + ResourceBundle.instance().getString("duration.weeks");
		}
		// less than two years
		if (duration < 2 * YEAR) {
			return duration / MONTH + " " + ResourceBundle.instance().getString("duration.months");
		}
		// two years or more
		return duration / YEAR + " " + ResourceBundle.instance().getString("duration.years");
	}
}
