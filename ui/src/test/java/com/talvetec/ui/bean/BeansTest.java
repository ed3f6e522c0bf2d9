/*
 * Unit tests for the cookie bean and the enum select items of the resource bean, run without a
 * servlet container. A Mockito FacesContext with deep stubs is installed as the current instance,
 * so the beans find the request cookies and the response. The component is looked up through
 * Component by name. reset clears the faces context, the request and the retry property after each
 * test, so no state leaks into the next test.
 */
package com.talvetec.ui.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.time.DayOfWeek;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import org.jboss.seam.Component;
import org.junit.After;
import org.junit.Test;

public class BeansTest {

	/**
	 * FacesContext.setCurrentInstance is protected, so a subclass is the only way for the test to
	 * reach it; the class is abstract and never instantiated.
	 */
	private abstract static class CurrentFacesContext extends FacesContext {

		static void set(FacesContext context) {
			setCurrentInstance(context);
		}
	}

	@After
	public void reset() {
		CurrentFacesContext.set(null);
		Component.endRequest();
		System.clearProperty("config.cookie.retry");
	}

	private static Cookies cookies(Map<String, Object> requestCookies) {
		// Deep stubs let the chained getExternalContext calls below be stubbed without mocking
		// ExternalContext by hand.
		FacesContext context = mock(FacesContext.class, RETURNS_DEEP_STUBS);
		when(context.getExternalContext().getRequestCookieMap()).thenReturn(requestCookies);
		when(context.getExternalContext().getResponse()).thenReturn(mock(HttpServletResponse.class));
		CurrentFacesContext.set(context);
		Cookies cookies = (Cookies)Component.getInstance("cookies", true);
		// Sets the test cookie on every call, so each test then checks whether the request sends
		// it back.
		cookies.setCookie(new Cookie("test", "1"));
		return cookies;
	}

	@Test
	public void cookieThatDoesNotComeBackDisablesCookiesUnlessRetry() {
		// An empty request cookie map means the cookie set before never came back.
		Cookies cookies = cookies(Collections.<String, Object>emptyMap());
		cookies.getCookie("test");
		assertTrue(cookies.isDisabled());

		// Ends the first request, as reset does after each test, before the second round runs with
		// the retry property set.
		Component.endRequest();
		System.setProperty("config.cookie.retry", "true");
		cookies = cookies(Collections.<String, Object>emptyMap());
		cookies.getCookie("test");
		assertFalse(cookies.isDisabled());
	}

	@Test
	public void cookieThatComesBackKeepsCookiesEnabled() {
		Cookie cookie = new Cookie("test", "1");
		Cookies cookies = cookies(Collections.<String, Object>singletonMap("test", cookie));
		assertSame(cookie, cookies.getCookie("test"));
		assertFalse(cookies.isDisabled());
	}

	@Test
	public void enumSelectItemsFollowTheBundleElseAllConstantsAndMissingKeysFallBack() throws Exception {
		List<SelectItem> days = Resource.enumSelectItems(DayOfWeek.class.getName());
		// The bundle lists only two days for DayOfWeek, so the items follow the bundle rather than
		// all seven constants.
		assertEquals(2, days.size());
		assertEquals(DayOfWeek.SUNDAY, days.get(0).getValue());
		assertEquals("Monday", days.get(1).getLabel());

		List<SelectItem> units = Resource.enumSelectItems(TimeUnit.class.getName());
		assertEquals(TimeUnit.values().length, units.size());
		// TimeUnit has no bundle entry, so all constants appear, and index 6 is DAYS (counting
		// from NANOSECONDS); its label is the full key because that key is missing too.
		assertEquals("java.util.concurrent.TimeUnit.DAYS", units.get(6).getLabel());
		assertEquals("no.such.key", Resource.getString("no.such.key"));
	}
}
