/*
 * Rejects a date later than the current moment, failing with the key error.validator.date.past;
 * Seam registers it as the JSF validator pastValidator.
 */
package com.talvetec.ui.validation;

import com.talvetec.ui.error.ValidatorException;

import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.faces.Validator;
import org.jboss.seam.annotations.intercept.BypassInterceptors;

@Name("pastValidator")
@Validator
@BypassInterceptors
public class PastValidator implements javax.faces.validator.Validator {

	@Override
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
		// A date equal to now passes because before is strict; a value that is not a Date fails
		// the cast.
		if (new Date().before((Date) value)) {
			throw new ValidatorException("error.validator.date.past");
		}
	}

}
