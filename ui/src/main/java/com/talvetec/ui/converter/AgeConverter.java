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
		int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

		calendar.setTime(birthdate);
		int age = year - calendar.get(Calendar.YEAR);
		if (dayOfYear < calendar.get(Calendar.DAY_OF_YEAR)) {
			age--;
		}
		return Integer.toString(age);
	}
}
