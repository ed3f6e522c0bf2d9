/*
 * Matches runs of at least six digits, brackets, spaces, hyphens or slashes, with an optional
 * leading plus, that sit between whitespace or the text edges.
 */
package com.talvetec.ui.tag.replacer;

import java.io.IOException;
import java.util.regex.MatchResult;

import javax.faces.component.UIComponent;
import javax.faces.context.ResponseWriter;

public class PhoneReplacer extends ReplaceRenderer {

    public PhoneReplacer() {
        //          $1    $2             $3
        super("(^|\\s)(\\+?[\\d\\(\\)\\s\\-/]{6,})(\\s|$)");
    }

    @Override
    protected void write(final UIComponent component, final ResponseWriter writer, final MatchResult matcher, final boolean escape) throws IOException {
        // The whole match, including the whitespace around it, is written back as plain text.
        writeText(writer, matcher.group(), escape);
    }
}
