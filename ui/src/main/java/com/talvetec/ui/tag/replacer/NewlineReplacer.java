/*
 * Turns each CRLF pair in the rendered text into a br element; a lone \n or \r does not match this
 * pattern.
 */
package com.talvetec.ui.tag.replacer;

import java.io.IOException;
import java.util.regex.MatchResult;

import javax.faces.component.UIComponent;
import javax.faces.context.ResponseWriter;

public class NewlineReplacer extends ReplaceRenderer {

    public NewlineReplacer() {
        //                $1
        super("(\\r\\n)");
    }

    @Override
    protected void write(final UIComponent component, final ResponseWriter writer, final MatchResult matcher, final boolean escape) throws IOException {
        writer.startElement("br", component);
        writer.endElement("br");
    }

    @Override
    protected void strip(final UIComponent component, final ResponseWriter writer, final MatchResult matcher, final boolean escape) throws IOException {
        write(component, writer, matcher, escape);
    }
}
