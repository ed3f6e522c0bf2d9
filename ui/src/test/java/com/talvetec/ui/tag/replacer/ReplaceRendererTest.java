/*
 * Renders text through ReplaceRenderer into a StringWriter and compares the HTML it produces. The
 * FacesContext is a deep-stub mock whose response writer is a real MyFaces HtmlResponseWriterImpl.
 * The tests cover mail addresses, web links, bracket links of the form [label|url], line breaks,
 * the escape flag and the strip flag.
 */
package com.talvetec.ui.tag.replacer;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.IOException;
import java.io.StringWriter;

import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;

import org.apache.myfaces.shared_tomahawk.renderkit.html.HtmlResponseWriterImpl;
import org.junit.Test;

public class ReplaceRendererTest {

    private String render(final String text, final boolean escape, final boolean strip) throws IOException {
        final FacesContext context = mock(FacesContext.class, RETURNS_DEEP_STUBS);
        // No converter is registered for String, so the renderer has none to apply.
        when(context.getApplication().createConverter(String.class)).thenReturn(null);
        final StringWriter out = new StringWriter();
        when(context.getResponseWriter()).thenReturn(new HtmlResponseWriterImpl(out, "text/html", "UTF-8"));
        final HtmlOutputText component = new HtmlOutputText();
        component.setValue(text);
        ReplaceRenderer.render(context, component, escape, strip);
        return out.toString();
    }

    @Test
    public void linksTwoAddressesInARowAndALinkAtTheEndOfALine() throws IOException {
        assertEquals("<a href=\"mailto:a@b.cd\">a@b.cd</a> <a href=\"mailto:e@f.gh\">e@f.gh</a>",
            render("a@b.cd e@f.gh", true, false));
        // A CRLF becomes a single br element, and a link directly before the break still ends at
        // the line end; the phone number is not linked.
        assertEquals("see <a href=\"http://x.y/z\">http://x.y/z</a><br />call 044 123 45 67",
            render("see http://x.y/z\r\ncall 044 123 45 67", true, false));
        // Bracket links with no space between them are still two separate links, and http, https
        // and ftp are all accepted.
        assertEquals("<a href=\"http://a.b\">a</a> <a href=\"https://c.d\">c</a><a href=\"ftp://e.f\">e</a>",
            render("[a|http://a.b] [c|https://c.d][e|ftp://e.f]", true, false));
    }

    @Test
    public void linksOnlyWebSchemes() throws IOException {
        // An unknown scheme is left as plain text, both inside brackets and on its own.
        assertEquals("[a|abc://x.y] abc://x.y", render("[a|abc://x.y] abc://x.y", true, false));
    }

    @Test
    public void stripWritesMatchesAsTextButKeepsLineBreaks() throws IOException {
        // With strip on, no anchors are written and the matches stay as their text, while the line
        // break still becomes br.
        assertEquals("[x|http://x.y] www.x.y<br />a@b.cd", render("[x|http://x.y] www.x.y\r\na@b.cd", true, true));
    }

    @Test
    public void escapesTextUnlessEscapeIsOff() throws IOException {
        assertEquals("&lt;b&gt;<a href=\"http://x.y\">x</a>", render("<b>[x|http://x.y]", true, false));
        // With escape off, the b tag passes through as raw markup, while the link is still
        // rendered.
        assertEquals("<b><a href=\"http://x.y\">x</a>", render("<b>[x|http://x.y]", false, false));
    }
}
