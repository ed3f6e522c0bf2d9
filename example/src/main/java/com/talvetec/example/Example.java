/*
 * Backs an example page as the Seam component named example. Each sample field has a getter and
 * setter for the page to bind to, and each starts with a sample value. The injected Cookies
 * component is filled in by field name before checkCookie uses it, and checkCookie keeps the
 * earlier cookie value in cookie, which getCookie returns. fail throws a TalvetecException
 * carrying the key example.error and one parameter.
 */
package com.talvetec.example;

import com.talvetec.ui.bean.Cookies;
import com.talvetec.ui.error.TalvetecException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.Cookie;

import org.jboss.seam.annotations.In;
import org.jboss.seam.annotations.Name;

/**
 * The sample values of the example page and its actions.
 */
@Name("example")
public class Example {

	@In
	private Cookies cookies;
	private String cookie;
	private String text = "Visit [Talvetec|http://www.talvetec.com] or www.example.org\r\nWrite to info@example.com <b>now</b>, call +41 44 123 45 67";
	private String copy;
	/**
	 * Calendar.MAY is needed because GregorianCalendar counts months from zero; the time part is
	 * midnight in the JVM default time zone.
	 */
	private Date birthDate = new GregorianCalendar(1980, Calendar.MAY, 17).getTime();
	/**
	 * 90000000 ms is 90000 s, that is 25 hours, or one day and one hour.
	 */
	private Long millis = 90000000L;
	private BigDecimal amount = new BigDecimal("1234.5");
	private Color color = Color.RED;
	private Color otherColor = Color.BLUE;
	/**
	 * Arrays.asList is fixed-size: add or remove on this list throws UnsupportedOperationException
	 * until setColors replaces it.
	 */
	private List<Color> colors = Arrays.asList(Color.BLUE, Color.RED);
	private String search;
	private Locale country = new Locale("", "CH");

	public void fail() {
		throw new TalvetecException("example.error", "Talvetec");
	}

	/**
	 * Reads the cookie written by the previous call, then writes it.
	 */
	public void checkCookie() {
		Cookie value = cookies.getCookie("example");
		// A missing cookie gives null here rather than a NullPointerException.
		cookie = value == null ? null : value.getValue();
		cookies.setCookie(new Cookie("example", "accepted"));
	}

	public String getCookie() {
		return cookie;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getCopy() {
		return copy;
	}

	public void setCopy(String copy) {
		this.copy = copy;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public Long getMillis() {
		return millis;
	}

	public void setMillis(Long millis) {
		this.millis = millis;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Color getOtherColor() {
		return otherColor;
	}

	public void setOtherColor(Color otherColor) {
		this.otherColor = otherColor;
	}

	public List<Color> getColors() {
		return colors;
	}

	public void setColors(List<Color> colors) {
		this.colors = colors;
	}

	public String getSearch() {
		return search;
	}

	public void setSearch(String search) {
		this.search = search;
	}

	public Locale getCountry() {
		return country;
	}

	public void setCountry(Locale country) {
		this.country = country;
	}
}
