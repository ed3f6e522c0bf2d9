// Stand-in for JBoss Seam 2: resolves #{name} to the component of that name.
package org.jboss.seam.el;

import java.beans.FeatureDescriptor;
import java.util.Iterator;

import javax.el.ELContext;
import javax.el.ELResolver;

import org.jboss.seam.Component;

public class SeamELResolver extends ELResolver {

    /**
     * Only top-level names resolve here; Seam's resolver also resolves names inside namespaces.
     */
    @Override
    public Object getValue(final ELContext context, final Object base, final Object property) {
        if (base != null || !(property instanceof String)) {
            return null;
        }
        final Object value = Component.getInstance((String) property, true);
        if (value != null) {
            context.setPropertyResolved(true);
        }
        return value;
    }

    @Override
    public Class<?> getType(final ELContext context, final Object base, final Object property) {
        return null;
    }

    @Override
    public void setValue(final ELContext context, final Object base, final Object property, final Object value) {
    }

    @Override
    public boolean isReadOnly(final ELContext context, final Object base, final Object property) {
        return false;
    }

    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(final ELContext context, final Object base) {
        return null;
    }

    @Override
    public Class<?> getCommonPropertyType(final ELContext context, final Object base) {
        return base == null ? String.class : null;
    }
}
