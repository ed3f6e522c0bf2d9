package com.talvetec.util;

import org.apache.commons.beanutils.BeanPropertyValueEqualsPredicate;

/**
 * Holds for the objects whose named bean property equals the given value.
 */
public class PropertyPredicate extends BeanPropertyValueEqualsPredicate {

    public PropertyPredicate(final String property, final Object value) {
        super(property, value);
    }
}
