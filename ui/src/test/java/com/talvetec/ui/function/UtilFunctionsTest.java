/*
 * Checks abbreviate, count and filter of UtilFunctions on plain strings and on a fixed list of
 * three SelectItems. Two of the items have a description and two have the label A.
 */
package com.talvetec.ui.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import javax.faces.model.SelectItem;

import org.junit.Test;

public class UtilFunctionsTest {

    private final List<SelectItem> items = Arrays.asList(
        new SelectItem("a", "A", "first"), new SelectItem("b", "B"), new SelectItem("c", "A", "third"));

    @Test
    public void abbreviateKeepsShortStringsAndCutsLongOnes() {
        assertEquals("abc", UtilFunctions.abbreviate("abc", 4));
        // The result is 7 characters long including the ellipsis, so 4 characters of the text
        // remain.
        assertEquals("abcd...", UtilFunctions.abbreviate("abcdefghij", 7));
        assertNull(UtilFunctions.abbreviate(null, 7));
    }

    @Test
    public void countAndFilterReadTheBeanProperty() throws Exception {
        // Counts the items whose description is set: the first and third items.
        assertEquals(Integer.valueOf(2), UtilFunctions.count(items, "description"));
        assertNull(UtilFunctions.count(items, null));
        // Keeps the items whose label equals A, in their list order.
        assertEquals(Arrays.asList(items.get(0), items.get(2)), UtilFunctions.filter(items, "label", "A"));
    }
}
