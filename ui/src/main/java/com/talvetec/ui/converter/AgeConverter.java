/*
 * Shows a birth date as a whole age in years, counted up to today; converting text back is not
 * supported and returns null.
 */
package com.talvetec.ui.converter;

import java.util.Calendar;
import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.faces.Converter;
import org.jboss.seam.annotations.intercept.BypassInterceptors;

@Name("ageConverter")
@Converter
@BypassInterceptors
public class AgeConverter implements javax.faces.convert.Converter {

	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		return null;
	}

	public String getAsString(FacesContext context, UIComponent component, Object value) {
		if (value == null) {
			return null;
		}
		Date birthdate = (Date)value;

		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Month times 32 plus day ranks dates within a year, since no day exceeds 31; for example,
		// 15 March gives 2*32+15=79.
		int monthDay = calendar.get(Calendar.MONTH) * 32 + calendar.get(Calendar.DAY_OF_MONTH);

		calendar.setTime(birthdate);
		int age = year - calendar.get(Calendar.YEAR);
		// Takes a year off if this year's birthday is still ahead: someone born 20 March 2000 gets
		// 24-1=23 on 15 March 2024.
		if (monthDay < calendar.get(Calendar.MONTH) * 32 + calendar.get(Calendar.DAY_OF_MONTH)) {
			age--;
		}
		return Integer.toString(age);
	}
}
