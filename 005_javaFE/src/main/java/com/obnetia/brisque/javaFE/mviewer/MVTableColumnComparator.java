package com.obnetia.brisque.javaFE.mviewer;

import java.util.Comparator;

/**
 * This class is the basic comparator that will do the sorting of
 * the rows in the table.
 * This comperator doesn't know what type of ojects it compares.
 * Every class the extends it need to implement the compare 
 * method according its necesary.
 */
abstract class MVTableColumnComparator implements Comparator{

	/**
	 * Hold the the way sorting should be preforms
	 */
	boolean isAscent;

}
