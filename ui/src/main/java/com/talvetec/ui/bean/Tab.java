package com.talvetec.ui.bean;

import org.jboss.seam.Component;
import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.Create;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.PerNestedConversation;
import org.jboss.seam.annotations.Scope;
import org.jboss.seam.annotations.web.RequestParameter;

/**
 * Manages a tab {@code ID} for views. The id is taken from the request parameter {@code tabId} when the bean
 * is created and kept per nested conversation.
 */
@Name("tab")
@PerNestedConversation
@Scope(ScopeType.CONVERSATION)
public class Tab {

	@RequestParameter
	private String tabId;
	private String id;

	@Create
	public void create() {
		this.id = tabId;
	}

	public static Tab instance() {
		return (Tab)Component.getInstance(Tab.class);
	}

	public String getId() {
		return id;
	}

	public void setId(final String id) {
		this.id = id;
	}
}
