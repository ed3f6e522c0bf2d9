package com.talvetec.ui.util;

import org.jboss.seam.Entity;

public class PersistUtils {

	public static String getIdName(Class<?> entityClass) {
		Entity entity = Entity.forClass(entityClass);
		String idName;
		if (entity.getIdentifierField() != null) {
			idName = entity.getIdentifierField().getName();
		} else {
			idName = entity.getIdentifierGetter().getName();
			// Turn the getter name into the property name by dropping "get" and lowering the first letter
			idName = idName.substring(3, 4).toLowerCase() + idName.substring(4);
		}
		return idName;
	}

}
