/*
 * Orders LoadedMessage objects by their user name with the inherited string comparison. A null
 * name counts as an empty string.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.server.shared.mhandler.LoadedMessage;

class UserComparator extends StringComparator {
    static MVTableColumnComparator comp = new UserComparator();

    /**
     * Every call returns the same static instance, so the direction set last is the one every
     * holder sees.
     */
    public static MVTableColumnComparator getComparator(boolean isAscent) {
        comp.isAscent = isAscent;
        return comp;
    }

    public int compare(Object o1, Object o2) {
        String s1 = ((LoadedMessage) o1).user;
        String s2 = ((LoadedMessage) o2).user;
        // A null name becomes "", so the inherited comparison never gets a null from this method.
        if (s1 == null) {
            s1 = "";
        }
        if (s2 == null) {
            s2 = "";
        }

        return isAscent ? super.compare(s1, s2) : super.compare(s2, s1);
    }
}
