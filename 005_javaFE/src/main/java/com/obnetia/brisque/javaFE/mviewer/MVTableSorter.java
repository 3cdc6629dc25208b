package com.obnetia.brisque.javaFE.mviewer;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * This sorter used to sort the message viewer table rows.
 */
public class MVTableSorter{


	/**
	 * Sort the given vector in place using the given comparator.
	 * @param vect the rows to sort
	 * @param comp the comparator to sort by
	 */
	public void sort(Vector vect,Comparator comp) {
		// Stable sort, so rows that compare equal keep their previous order.
		Collections.sort(vect,comp);	
	}


}
