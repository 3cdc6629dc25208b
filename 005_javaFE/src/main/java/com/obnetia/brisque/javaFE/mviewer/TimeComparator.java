/*
 * Orders LoadedMessage objects by their long time field. getComparator sets the direction on one
 * shared static instance.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.server.shared.mhandler.LoadedMessage;

class TimeComparator extends MVTableColumnComparator {
    static MVTableColumnComparator comp = new TimeComparator();

    public static MVTableColumnComparator getComparator(boolean isAscent) {
        comp.isAscent = isAscent;
        return comp;
    }

    public int compare(Object o1, Object o2) {
        long l1 = ((LoadedMessage) o1).time;
        long l2 = ((LoadedMessage) o2).time;
        // Compares explicitly rather than by subtracting, so large time gaps cannot overflow an
        // int. For example, times 5 and 3 give 1 in ascending order and -1 in descending order.
        if (l1 == l2) {
            return 0;
        } else if (l1 > l2) {
            return isAscent ? 1 : -1;
        } else {
            return isAscent ? -1 : 1;
        }
    }
}
