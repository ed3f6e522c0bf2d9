/*
 * Turns a whitespace-delimited http, https or ftp URL, with the scheme matched case-insensitively,
 * into a link whose href and text are both the URL.
 */
package com.talvetec.ui.tag.replacer;

import java.io.IOException;
import java.util.regex.MatchResult;

import javax.faces.component.UIComponent;
import javax.faces.context.ResponseWriter;

public class UrlReplacer extends ReplaceRenderer {

    public UrlReplacer() {
        //          $1    $2                       $3
        super("(^|\\s)((?i:https?|ftp)://\\S+)(\\s|$)");
    }

    @Override
    protected void write(final UIComponent component, final ResponseWriter writer, final MatchResult matcher, final boolean escape) throws IOException {
        // The surrounding whitespace is part of the match, so groups 1 and 3 are written back
        // around the anchor to keep the text intact.
        writeText(writer, matcher.group(1), escape);
        writer.startElement("a", component);
        writer.writeAttribute("href", matcher.group(2), null);
        writeText(writer, matcher.group(2), escape);
        writer.endElement("a");
        writeText(writer, matcher.group(3), escape);
    }
}
