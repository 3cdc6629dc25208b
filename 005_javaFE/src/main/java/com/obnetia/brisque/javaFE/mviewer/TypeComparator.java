/*
 * Orders LoadedMessage objects by their char type field. getComparator returns one shared static
 * instance, and setting the direction there changes it for every holder of that instance.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.server.shared.mhandler.LoadedMessage;

class TypeComparator extends MVTableColumnComparator {
    static MVTableColumnComparator comp = new TypeComparator();

    public static MVTableColumnComparator getComparator(boolean isAscent) {
        comp.isAscent = isAscent;
        return comp;
    }

    public int compare(Object o1, Object o2) {
        char t1;
        char t2;
        // Descending order is done by swapping the operands, so the comparison below stays the
        // same for both directions.
        if (isAscent) {
            t1 = ((LoadedMessage) o1).type;
            t2 = ((LoadedMessage) o2).type;
        } else {
            t1 = ((LoadedMessage) o2).type;
            t2 = ((LoadedMessage) o1).type;
        }

        // Chars are compared by their numeric code values. For example, 'A' (65) sorts before 'a'
        // (97) in ascending order.
        if (t1 < t2) {
            return -1;
        }
        if (t1 > t2) {
            return 1;
        }
        return 0;
    }
}
