/*
 * Orders LoadedMessage objects by their text, handing the strings to the inherited string
 * comparison. Descending order swaps the arguments.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.server.shared.mhandler.LoadedMessage;

class TextComparator extends StringComparator {
    static MVTableColumnComparator comp = new TextComparator();

    /**
     * Every call returns the same static instance, so the latest direction also applies to
     * comparators handed out earlier.
     */
    public static MVTableColumnComparator getComparator(boolean isAscent) {
        comp.isAscent = isAscent;
        return comp;
    }

    public int compare(Object o1, Object o2) {
        String s1 = ((LoadedMessage) o1).text;
        String s2 = ((LoadedMessage) o2).text;

        return isAscent ? super.compare(s1, s2) : super.compare(s2, s1);
    }
}
