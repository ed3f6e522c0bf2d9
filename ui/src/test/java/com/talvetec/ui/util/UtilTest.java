/*
 * Tests that PersistUtils finds the property name of an entity's @Id, whether the annotation is on
 * a field or on a getter. Also tests that Numbers formats an amount with the currency's digits and
 * code.
 */
package com.talvetec.ui.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Locale;

import javax.persistence.Id;

import org.junit.Test;

public class UtilTest {

	public static class FieldEntity {

		@Id
		private Long number;
	}

	public static class GetterEntity {

		@Id
		public Long getCode() {
			return 1L;
		}
	}

	@Test
	public void idNameFromTheFieldOrTheGetter() {
		assertEquals("number", PersistUtils.getIdName(FieldEntity.class));
		// The name comes from the getter without its get prefix and with a lower-case first
		// letter: getCode gives code.
		assertEquals("code", PersistUtils.getIdName(GetterEntity.class));
	}

	@Test
	public void formatAmountWithTheCurrencyDigitsAndCode() {
		// The expected grouping separator and decimal point depend on the default locale, so the
		// test sets it first.
		Locale.setDefault(Locale.US);
		assertEquals("1,234.50 EUR", Numbers.formatAmount(new BigDecimal("1234.5")));
	}
}
