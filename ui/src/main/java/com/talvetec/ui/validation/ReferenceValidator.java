/*
 * Rejects a reference answer that equals, ignoring case, one of a fixed list of overly general
 * words, failing with the key person.reference.general; Seam registers it as the JSF validator
 * referenceValidator.
 */
package com.talvetec.ui.validation;

import com.talvetec.ui.error.ValidatorException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.faces.Validator;
import org.jboss.seam.annotations.intercept.BypassInterceptors;

@Name("referenceValidator")
@Validator
@BypassInterceptors
public class ReferenceValidator implements javax.faces.validator.Validator {

	// Too general answers that are not accepted as a reference
	public static final String[] reasons = { "internet", "gustav", "anzeige", "inserat", "web", "annonce", "einladung",
			"empfehlung" };

	@Override
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
		// Only whole-value matches count, so text that merely contains a listed word passes; the
		// value must be a String.
		for (String reason : reasons) {
			if (reason.equalsIgnoreCase((String) value)) {
				throw new ValidatorException("person.reference.general");
			}
		}
	}

}
