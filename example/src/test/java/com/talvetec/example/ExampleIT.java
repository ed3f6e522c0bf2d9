/*
 * Drives the running example application over HTTP with an HtmlUnit client, with one test per
 * group of features. Each test opens the page, fills form fields through submit and clicks a
 * button. submit finds each field by id, else by name, and sets it according to its element type.
 * The test then reads elements back by id, as normalized text or as XML. JUnit makes a new
 * instance for each test, so each test gets its own client, closed afterwards, and cookies and
 * session do not carry over between tests.
 */
package com.talvetec.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlCheckBoxInput;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;
import com.gargoylesoftware.htmlunit.html.HtmlTextArea;

/**
 * Each feature of the library, tried on the example page served by Jetty.
 */
public class ExampleIT {

	/**
	 * The port comes from the jetty.port system property and falls back to 8080 when it is not
	 * set.
	 */
	private static final String URL = "http://localhost:" + System.getProperty("jetty.port", "8080") + "/";

	/**
	 * Created per test instance and released in close, so each test starts without cookies.
	 */
	private final WebClient client = new WebClient();

	@After
	public void close() {
		client.close();
	}

	private HtmlPage open(String query) throws IOException {
		return client.getPage(URL + query);
	}

	/**
	 * Throws when no element has the id, so a missing element fails the test instead of giving an
	 * empty string.
	 */
	private static String text(HtmlPage page, String id) {
		return page.getHtmlElementById(id).asNormalizedText();
	}

	// sets the fields given as pairs of id (or name) and value, then clicks the button
	private static HtmlPage submit(HtmlPage page, String button, String... fields) throws IOException {
		// Fields come in id-value pairs, so an odd count makes fields[i + 1] run past the end of
		// the array.
		for (int i = 0; i < fields.length; i += 2) {
			DomElement field = page.getElementById(fields[i]);
			// Looks up by name only when the id lookup finds nothing; metaComponent relies on this
			// to fill a field by its client id.
			field = field == null ? page.getElementByName(fields[i]) : field;
			if (field instanceof HtmlSelect) {
				((HtmlSelect)field).setSelectedAttribute(fields[i + 1], true);
			} else if (field instanceof HtmlTextArea) {
				((HtmlTextArea)field).setText(fields[i + 1]);
			} else if (field instanceof HtmlCheckBoxInput) {
				((HtmlCheckBoxInput)field).setChecked(Boolean.parseBoolean(fields[i + 1]));
			} else {
				((HtmlInput)field).setValueAttribute(fields[i + 1]);
			}
		}
		// Gives the page that the click loads, which the tests read next.
		return page.getHtmlElementById(button).click();
	}

	@Test
	public void textWithLinks() throws IOException {
		HtmlPage page = submit(open(""), "form:convert",
			"form:text", "[Talvetec|http://talvetec.com] <b>mail</b> a@b.cd\nwww.x.y 044 123 45 67");
		String links = page.getHtmlElementById("links").asXml();
		assertTrue(links, links.contains("href=\"http://talvetec.com\"") && links.contains("href=\"mailto:a@b.cd\"")
			&& links.contains("href=\"http://www.x.y\"") && links.contains("<br/>") && links.contains("&lt;b&gt;mail"));
		// Splitting on the anchor start gives one more piece than there are anchors, so 4 pieces
		// mean 3 links: the named link, the mail address and the www address, while the phone
		// number stays plain text.
		assertEquals(links, 3, links.split("<a ").length - 1);
		String stripped = page.getHtmlElementById("stripped").asXml();
		assertTrue(stripped, !stripped.contains("<a ") && stripped.contains("[Talvetec|http://talvetec.com]")
			&& stripped.contains("<br/>"));
	}

	@Test
	public void metaComponent() throws IOException {
		HtmlPage page = open("");
		// The element shows two ids separated by a space, and the second must equal the first with
		// the form prefix.
		String[] ids = text(page, "meta").split(" ");
		assertEquals("form:" + ids[0], ids[1]);
		page = submit(page, "form:convert", ids[1], "abc");
		// The value typed as abc comes back wrapped in percent signs.
		assertEquals("%abc%", text(page, "like"));
		assertEquals(ids[0] + " " + ids[1], text(page, "meta"));
	}

	@Test
	public void inputHidden() throws IOException {
		HtmlPage page = open("");
		// The copy is empty until the form has been submitted once.
		assertEquals("", text(page, "copy"));
		page = submit(page, "form:convert");
		assertTrue(text(page, "copy").startsWith("Visit [Talvetec|http://www.talvetec.com]"));
	}

	@Test
	public void converters() throws IOException {
		HtmlPage page = submit(open(""), "form:convert", "form:birthDate", "2000-01-01", "form:millis", "180000",
			"form:amount", "1,234.5", "form:color", "BLUE", "form:otherColor", "RED", "form:colors:0", "false",
			"form:country", "DE");
		// Jan 1 is always on or before today, so the expected age is simply the current year minus
		// 2000.
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2000), text(page, "form:age"));
		// 180000 ms is 3 × 60000 ms, which is 3 minutes.
		assertEquals("3 minutes", text(page, "form:duration"));
		// The amount entered as 1,234.5 is shown with two decimals.
		assertEquals("1,234.50", text(page, "form:amountShown"));
		assertEquals("BLUE RED", text(page, "colorShown"));
		assertEquals("Red", text(page, "form:colorsShown"));
		assertEquals("Germany", text(page, "countryName"));
		// A text that is not a number is rejected with the bundle message instead of being
		// converted.
		page = submit(page, "form:convert", "form:amount", "abc");
		assertEquals("Not an amount", text(page, "messages"));
	}

	@Test
	public void validators() throws IOException {
		HtmlPage page = submit(open(""), "check:validate",
			"check:future", "2000-01-01", "check:past", "2999-01-01", "check:reference", "Internet");
		// The four messages come in the order of the fields: future date, past date, reference,
		// and the unchecked box.
		assertEquals("The date must lie in the future\nThe date must lie in the past\n"
			+ "Too general, please name the person or site\nMust be checked", text(page, "messages"));
		page = submit(page, "check:validate", "check:future", "2999-01-01", "check:past", "2000-01-01",
			"check:reference", "a friend", "check:accepted", "true");
		// With all four fields valid, the page renders no messages element at all.
		assertNull(page.getElementById("messages"));
	}

	@Test
	public void beans() throws IOException {
		// The tabId query parameter must reach the tab output unchanged, here 7.
		HtmlPage page = open("?tabId=7");
		assertEquals("CHF", text(page, "currency"));
		assertEquals("http://localhost:8080/external", text(page, "externalPath"));
		assertEquals("true", text(page, "inputFields"));
		assertEquals("AED", text(page, "currencies"));
		assertEquals("M/d/yy", text(page, "datePattern"));
		assertEquals("7", text(page, "tab"));
		assertEquals("The action failed for you", text(page, "format"));
		assertEquals("no.such.key", text(page, "missing"));
		// With cookies off in the client, the first check cannot yet know and reports false; the
		// second finds the test cookie missing and reports true.
		client.getCookieManager().setCookiesEnabled(false);
		page = submit(open(""), "form:checkCookie");
		assertEquals("false", text(page, "cookiesDisabled"));
		page = submit(page, "form:checkCookie");
		assertEquals("true", text(page, "cookiesDisabled"));
	}

	@Test
	public void errors() throws IOException {
		HtmlPage page = open("");
		// The error flag is false on a fresh page and turns true once the fail action has raised
		// its error.
		assertEquals("false", text(page, "error"));
		page = submit(page, "form:fail");
		assertEquals("The action failed for Talvetec", text(page, "messages"));
		assertEquals("true", text(page, "error"));
	}

	@Test
	public void functions() throws IOException {
		HtmlPage page = open("");
		assertEquals("2", text(page, "count"));
		assertEquals("RED", text(page, "filter"));
		assertEquals("dateRed", text(page, "dateStyle"));
		assertEquals("moneyPositive", text(page, "amountStyle"));
		assertEquals("[RED, GREEN, BLUE]", text(page, "enumConstants"));
		assertEquals("0", text(page, "ordinal"));
		assertEquals("Visit [Ta...", text(page, "abbreviate"));
		// Sorting the characters makes the check independent of the order the permutation chose.
		char[] permuted = text(page, "permute").toCharArray();
		Arrays.sort(permuted);
		assertEquals("aceelttv", new String(permuted));
		assertEquals("en_US", text(page, "get"));
	}
}
