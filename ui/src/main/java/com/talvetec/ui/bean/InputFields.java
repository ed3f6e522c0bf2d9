/*
 * Reports whether the current view has any required input, starting at the component with id
 * "content"; isInputFields finds it and findInputField walks its subtree depth first.
 */
package com.talvetec.ui.bean;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Scope;

@Name("inputFields")
@Scope(ScopeType.EVENT)
public class InputFields {

	public boolean isInputFields() {
		FacesContext context = FacesContext.getCurrentInstance();
		UIComponent content = context.getViewRoot().findComponent("content");
		if (content == null) {
			return false;
		}
		return findInputField(content);
	}

	/**
	 * Stops at the first component whose "required" attribute is exactly Boolean.TRUE, so a string
	 * "true" does not count.
	 */
	private boolean findInputField(UIComponent component) {
		Object required = component.getAttributes().get("required");
		if (Boolean.TRUE.equals(required)) {
			return true;
		}
		if (component.getChildren() != null) {
			for (UIComponent child : component.getChildren()) {
				if (findInputField(child)) {
					return true;
				}
			}
		}
		return false;
	}
}
