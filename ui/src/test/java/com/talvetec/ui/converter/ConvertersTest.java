/*
 * Calls the duration, age and amount converters directly, with null context and component, and
 * checks their output against the time constants of DurationConverter and the current clock. Each
 * duration is chosen just below or at twice a unit. This shows that a unit is used only from two
 * of it upwards and that the count is rounded down.
 */
package com.talvetec.ui.converter;

import static com.talvetec.ui.converter.DurationConverter.DAY;
import static com.talvetec.ui.converter.DurationConverter.HOUR;
import static com.talvetec.ui.converter.DurationConverter.MINUTE;
import static com.talvetec.ui.converter.DurationConverter.MONTH;
import static com.talvetec.ui.converter.DurationConverter.SECOND;
import static com.talvetec.ui.converter.DurationConverter.WEEK;
import static com.talvetec.ui.converter.DurationConverter.YEAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;

import javax.faces.convert.ConverterException;

import org.junit.Test;

public class ConvertersTest {

	private static String duration(Object value) {
		return new DurationConverter().getAsString(null, null, value);
	}

	@Test
	public void durationTakesTheUnitOfEachThreshold() {
		// Under one second there is no unit to show, so the text is none.
		assertEquals("none", duration(SECOND - 1));
		assertEquals("1 second", duration(2 * SECOND - 1));
		// 2 × MINUTE − 1 ms is 119.999 s, which is below two minutes, so seconds are used and
		// rounded down to 119.
		assertEquals("119 seconds", duration(2 * MINUTE - 1));
		assertEquals("2 minutes", duration(2 * MINUTE));
		assertEquals("2 hours", duration(2 * HOUR));
		// One ms short of two weeks stays in days: 13.99… rounds down to 13.
		assertEquals("13 days", duration(2 * WEEK - 1));
		assertEquals("2 weeks", duration(2 * WEEK));
		assertEquals("2 months", duration(2 * MONTH));
		assertEquals("2 years", duration(2 * YEAR));
		// A Date is measured as the time elapsed since then; 3 days and 1 second ago gives 3 days.
		assertEquals("3 days", duration(new Date(System.currentTimeMillis() - 3 * DAY - SECOND)));
	}

	@Test
	public void ageCountsTheYearFromTheBirthdayOn() {
		Calendar birthday = Calendar.getInstance();
		birthday.add(Calendar.YEAR, -30);
		// Exactly 30 years ago today counts as 30, because the birthday itself has been reached.
		assertEquals("30", new AgeConverter().getAsString(null, null, birthday.getTime()));
		birthday.add(Calendar.DAY_OF_MONTH, 1);
		// Moving the birthday one day later means it has not yet come this year, so the age is 29.
		assertEquals("29", new AgeConverter().getAsString(null, null, birthday.getTime()));
	}

	@Test
	public void amountThatDoesNotParseIsRefusedWithTheBundleMessage() {
		// 12abc starts with digits but must still be refused, so a leading number with trailing
		// text does not pass.
		for (String value : new String[] {"abc", "12abc"}) {
			try {
				new AmountConverter().getAsObject(null, null, value);
				fail(value);
			} catch (ConverterException exception) {
				assertEquals("Not an amount", exception.getFacesMessage().getSummary());
			}
		}
	}
}
