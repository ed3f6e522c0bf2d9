/*
 * Wraps an already computed value as a read-only EL value expression, so code that expects an
 * expression can be given a fixed object. Reads return the constructor's value whatever the
 * context is, and writes throw PropertyNotWritableException.
 */
package com.talvetec.ui.tag;

import javax.el.ELContext;
import javax.el.PropertyNotWritableException;
import javax.el.ValueExpression;

public final class DeferredValueExpression<Type> extends ValueExpression {

    private String name;
    private Class<Type> type;
    private Type value;
    /**
     * This field is only stored and returned through getOrig and setOrig; nothing else in this
     * class reads it.
     */
    private ValueExpression orig;

    public DeferredValueExpression(final String name, final Class<Type> type, final Type value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public ValueExpression getOrig() {
        return orig;
    }

    public void setOrig(final ValueExpression orig) {
        this.orig = orig;
    }

    @Override
    public Object getValue(final ELContext context) {
        return value;
    }

    @Override
    public void setValue(final ELContext context, final Object value) {
        throw new PropertyNotWritableException();
    }

    @Override
    public boolean isReadOnly(final ELContext context) {
        return true;
    }

    @Override
    public Class<Type> getType(final ELContext context) {
        return type;
    }

    @Override
    public Class<Type> getExpectedType() {
        return type;
    }

    @Override
    public String getExpressionString() {
        return "#{" + name + "}";
    }

    @Override
    public boolean isLiteralText() {
        return false;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        // Equality and hashCode use only the name, so two instances named "item" with different
        // values or types compare equal, and both show "#{item}".
        if (object == null || !(object instanceof DeferredValueExpression)) return false;
        return name.equals(((DeferredValueExpression) object).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
