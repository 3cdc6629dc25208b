/*
 * Orders Object arrays by the case-insensitive string form of the element at one chosen index,
 * ascending or reversed.
 */
package com.obnetia.brisque.common.util;

import java.util.Comparator;

public class ArrayComparator
	implements Comparator {

	private int index;
	private boolean ascending;

	public ArrayComparator(int index) {
		this.index=index;
		ascending=true;
	}

	public ArrayComparator() {
		this(0);
	}

	public void setIndex(int i) {
		index=i;
	}

	public void setAscending(boolean b) {
		ascending=b;
	}

	public boolean isAscending() { return ascending; }

	public int compare(Object o1, Object o2) {
		if (o1 == o2)
			return 0;
		// A null array sorts before any non-null one.
		if (o1 == null)
			return -1;
		if (o2 == null)
			return 1;
		Object[] a1 = (Object[])o1;
		Object[] a2 = (Object[])o2;
		// A null element at index, or an array too short for it, throws instead of comparing.
		int k = a1[index].toString().compareToIgnoreCase(a2[index].toString());
		return ascending ? k : -k;
	}
}
