package com.talvetec.ui.bean;

import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.AutoCreate;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Scope;
import org.jboss.seam.annotations.Unwrap;

/**
 * Contains the external context path.
 */
@Name("externalPath")
@Scope(ScopeType.EVENT)
@AutoCreate
public class ExternalPath {

	/**
	 * @return the context path for the external web context.
	 */
	@Unwrap
	public String getPath() {
		// Because of @Unwrap, #{externalPath} resolves to this string itself; event scope reads it
		// once per request.
		return Resource.getString("externalPath");
	}
}
