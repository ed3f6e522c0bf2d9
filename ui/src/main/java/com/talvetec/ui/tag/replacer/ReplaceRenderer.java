/*
 * Writes a component's string value while turning pattern matches into output of their own. Each
 * subclass supplies one regular expression and a write method for its kind of match. The static
 * render tries the replacers in REPLACERS order and sends each match to write, or to strip when
 * strip is set. Text that no replacer matches is written escaped or raw, depending on escape.
 */
package com.talvetec.ui.tag.replacer;

import java.io.IOException;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.shared_tomahawk.renderkit.RendererUtils;

public abstract class ReplaceRenderer {

    /**
     * Order sets priority: a later replacer only sees the pieces of text lying outside an earlier
     * replacer's matches.
     */
    private static final ReplaceRenderer[] REPLACERS = {
        new NewlineReplacer(), new WikiLinkReplacer(), new UrlReplacer(), new WwwReplacer(), new EmailReplacer(), new PhoneReplacer()
    };

    private final Pattern pattern;

    protected ReplaceRenderer(final String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public static void render(final FacesContext context, final UIComponent component, final boolean escape, final boolean strip) throws IOException {
        final String text = RendererUtils.getStringValue(context, component);
        if (text != null) {
            render(component, context.getResponseWriter(), text, 0, escape, strip);
        }
    }

    // the text before a match goes on to the next replacers, the rest of the text to this one again
    private static void render(final UIComponent component, final ResponseWriter writer, final String text, final int index, final boolean escape, final boolean strip) throws IOException {
        if (index == REPLACERS.length) {
            writeText(writer, text, escape);
            return;
        }
        final ReplaceRenderer replacer = REPLACERS[index];
        final Matcher matcher = replacer.pattern.matcher(text);
        if (!matcher.find()) {
            render(component, writer, text, index + 1, escape, strip);
            return;
        }
        // For text "A m B", where m is this replacer's first match, A goes to the later replacers,
        // m is written, and " B" is searched by this replacer again, so the output keeps the input
        // order.
        render(component, writer, text.substring(0, matcher.start()), index + 1, escape, strip);
        if (strip) {
            replacer.strip(component, writer, matcher, escape);
        } else {
            replacer.write(component, writer, matcher, escape);
        }
        render(component, writer, text.substring(matcher.end()), index, escape, strip);
    }

    protected abstract void write(final UIComponent component, final ResponseWriter writer, final MatchResult matcher, final boolean escape) throws IOException;

    /**
     * By default the match is written as plain text, so a subclass that does not override strip
     * leaves it unchanged.
     */
    protected void strip(final UIComponent component, final ResponseWriter writer, final MatchResult matcher, final boolean escape) throws IOException {
        writeText(writer, matcher.group(), escape);
    }

    protected static void writeText(final ResponseWriter writer, final String text, final boolean escape) throws IOException {
        // ResponseWriter.writeText escapes markup characters, while write passes them through as
        // they are.
        if (escape) {
            writer.writeText(text, null);
        } else {
            writer.write(text);
        }
    }
}
