/*
 * Orders LoadedMessage rows by job name through the inherited string comparison, swapping the
 * arguments for descending order; one shared instance serves every caller, so getComparator
 * changes the direction for all of them.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.server.shared.mhandler.LoadedMessage;

class JobComparator extends  StringComparator {
	static MVTableColumnComparator comp = new JobComparator();
			
	public static MVTableColumnComparator getComparator(boolean isAscent) {
		comp.isAscent = isAscent;
		return comp;
	}

    public int compare(Object o1, Object o2) {
        String s1 = ((LoadedMessage) o1).jobName;
        String s2 = ((LoadedMessage) o2).jobName;
        return isAscent ? super.compare(s1,s2) : super.compare(s2,s1);
    }    
}
