/*
 * Orders LoadedMessage rows by appName, using the string ordering of StringComparator and swapping
 * the arguments for descending order.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.server.shared.mhandler.LoadedMessage;

class OperationComparator extends StringComparator 
{
	static MVTableColumnComparator comp = new OperationComparator();

	/**
	 * Sets the direction on the one shared instance, so every holder of it sees the latest
	 * direction.
	 */
	public static MVTableColumnComparator getComparator( boolean isAscent )
	{
		comp.isAscent = isAscent;
		return comp;
	}

	public int compare( Object obj1, Object obj2 )
	{
		String s1 = ((LoadedMessage)obj1).appName;
		String s2 = ((LoadedMessage)obj2).appName;
		return isAscent ? super.compare( s1, s2 ) : super.compare( s2, s1 );
	}
}
