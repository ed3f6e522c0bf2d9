/*
 * Builds a JSF validation exception whose summary is looked up under the given key and whose
 * detail is looked up under the key plus ".detail". Both constructors use this lookup, and the
 * second one also passes on a cause.
 */
package com.talvetec.ui.error;

import com.talvetec.ui.bean.Resource;

import javax.faces.application.FacesMessage;

public class ValidatorException extends javax.faces.validator.ValidatorException {

    public ValidatorException(final String key) {
        super(getFacesMessage(key));
    }

    public ValidatorException(final String key, final Throwable cause) {
        super(getFacesMessage(key), cause);
    }

    private static FacesMessage getFacesMessage(final String key) {
        final String summary = Resource.getString(key);
        final String detail = Resource.getString(key + ".detail");
        return new FacesMessage(summary, detail);
    }
}
