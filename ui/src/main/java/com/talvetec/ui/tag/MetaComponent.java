/*
 * A JSF component with no renderer that publishes a helper object, which carries an id and a
 * client id, under the EL variable named by var while its subtree is decoded, validated, updated,
 * encoded or handles events. push installs that binding and remembers the earlier one, and pop
 * puts the earlier one back. Each phase wraps the superclass call between the two, and encoding
 * pushes in encodeBegin and pops in encodeEnd so that children render in between. The generated
 * id, var and useId survive across requests through saveState and restoreState.
 */
package com.talvetec.ui.tag;

import javax.el.ValueExpression;
import javax.el.VariableMapper;
import javax.faces.component.NamingContainer;
import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;

import org.apache.commons.lang.StringUtils;

public class MetaComponent extends UIComponentBase {

    private static final String USE_ID = "useId";
    private String var;
    private String useId;

    public class Component {

        private String id;

        /**
         * A non-empty useId, whether literal or from the useId expression, overrides the generated
         * id.
         */
        public String getId() {
            final String useId = MetaComponent.this.getUseId();
            if (StringUtils.isNotEmpty(useId)) return useId;
            return id;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public String getClientId() {
            // For a container client id of "form" and an id of "j_id4", this gives "form:j_id4".
            return MetaComponent.this.getNamingPrefix() + getId();
        }
    }

    private Component component = new Component();

    public MetaComponent() {
    }

    @Override
    public String getFamily() {
        return "javax.faces.Data";
    }

    @Override
    public String getRendererType() {
        // bind to instance without renderer
        return null;
    }

    public String getVar() {
        return var;
    }

    public void setVar(final String var) {
        this.var = var;
    }

    public Component getComponent() {
        return component;
    }

    @Override
    public void queueEvent(final FacesEvent event) {
        push(FacesContext.getCurrentInstance());
        super.queueEvent(event);
        pop(FacesContext.getCurrentInstance());
    }

    @Override
    public void broadcast(final FacesEvent event) throws AbortProcessingException {
        push(FacesContext.getCurrentInstance());
        super.broadcast(event);
        pop(FacesContext.getCurrentInstance());
    }

    public String getUseId() {
        // The literal value set by setUseId wins; otherwise the useId value expression is
        // evaluated, and null comes back when neither is present.
        if (StringUtils.isNotEmpty(this.useId)) return this.useId;
        final ValueExpression expression = getValueExpression(USE_ID);
        if (expression == null) return null;
        return (String) expression.getValue(getFacesContext().getELContext());
    }

    public void setUseId(final String value) {
        this.useId = value;
    }

    @Override
    public void processValidators(final FacesContext context) {
        push(context);
        super.processValidators(context);
        pop(context);
    }

    @Override
    public void processDecodes(final FacesContext context) {
        push(context);
        super.processDecodes(context);
        pop(context);
    }

    @Override
    public void processUpdates(final FacesContext context) {
        push(context);
        super.processUpdates(context);
        pop(context);
    }

    @Override
    public void encodeBegin(final FacesContext context) {
        push(context);
    }

    @Override
    public void encodeEnd(final FacesContext context) {
        pop(context);
    }

    @Override
    public Object saveState(final FacesContext context) {
        // The element order here must match the indices read in restoreState; component.id is kept
        // so that the id assigned at creation stays the same once the state is restored.
        return new Object[] {super.saveState(context), var, useId, component.id};
    }

    @Override
    public void restoreState(final FacesContext context, final Object state) {
        final Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        var = (String) values[1];
        useId = (String) values[2];
        component.id = (String) values[3];
    }

    public String getNamingPrefix() {
        final UIComponent container = getNamingContainer();
        // Without a naming container ancestor, the prefix is empty and the client id is the bare
        // id.
        if (container == null) return "";
        return container.getClientId(getFacesContext()) + ':';
    }

    // nearest ancestor that is a naming container
    public UIComponent getNamingContainer() {
        UIComponent container = getParent();
        while (container != null) {
            if (container instanceof NamingContainer) return container;
            container = container.getParent();
        }
        return null;
    }

    public void push(final FacesContext context) {
        final VariableMapper mapper = context.getELContext().getVariableMapper();
        final DeferredValueExpression<Component> expression = new DeferredValueExpression<Component>(getVar(), Component.class, component);
        // VariableMapper.setVariable returns the earlier expression for the name, possibly null,
        // and that expression is stored on the new one so pop can restore it.
        expression.setOrig(mapper.setVariable(getVar(), expression));
    }

    public void pop(final FacesContext context) {
        final VariableMapper mapper = context.getELContext().getVariableMapper();
        // Assumes the current binding under var is the one pushed last, so push and pop must be
        // paired and nested; any other expression under this name fails the cast.
        mapper.setVariable(getVar(), ((DeferredValueExpression) mapper.resolveVariable(getVar())).getOrig());
    }
}
