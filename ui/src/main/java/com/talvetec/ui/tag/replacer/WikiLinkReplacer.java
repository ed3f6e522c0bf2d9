/*
 * Renders bracketed "[label|URL]" text, where the URL uses http, https or ftp, as a link that
 * points to the URL and shows the label.
 */
package com.talvetec.ui.tag.replacer;

import java.io.IOException;
import java.util.regex.MatchResult;

import javax.faces.component.UIComponent;
import javax.faces.context.ResponseWriter;

public class WikiLinkReplacer extends ReplaceRenderer {

    public WikiLinkReplacer() {
        //                $1   $2        $3   $4                          $5
        super("(\\[)([^\\]]+)(\\|)((?i:https?|ftp)://[^\\s\\]]+)(\\])");
    }

    @Override
    protected void write(final UIComponent component, final ResponseWriter writer, final MatchResult matcher, final boolean escape) throws IOException {
        // The brackets and the pipe, groups 1, 3 and 5, are dropped from the output.
        writer.startElement("a", component);
        writer.writeAttribute("href", matcher.group(4), null);
        writeText(writer, matcher.group(2), escape);
        writer.endElement("a");
    }
}
