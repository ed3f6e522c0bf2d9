/*
 * Orders JSF select items by label through a supplied comparator, placing null items last.
 */
package com.talvetec.ui.util;

import java.util.Comparator;

import javax.faces.model.SelectItem;

public class SelectItemComparator implements Comparator<SelectItem> {

	private Comparator<Object> comparator;

	public SelectItemComparator(Comparator<Object> comparator) {
		this.comparator = comparator;
	}

	@Override
	public int compare(SelectItem item1, SelectItem item2) {
		// Two nulls compare equal, and a null item sorts after any non-null one.
		if (item1 == null) {
			return item2 == null ? 0 : 1;
		}
		if (item2 == null) {
			return -1;
		}
		return comparator.compare(item1.getLabel(), item2.getLabel());
	}

}
