/*
 * Orders strings with String.compareTo, so a null first argument throws.
 */
package com.obnetia.brisque.javaFE.mviewer;

abstract class StringComparator extends MVTableColumnComparator
{
	public int compare( String str1, String str2 )
	{
		return str1.compareTo( str2 );
	}
}
