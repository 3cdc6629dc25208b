/*
 * Holds one format's name and view, filled by fromString from a name:view pair. Any other field
 * count leaves both fields empty and returns false.
 */
package com.obnetia.brisque.common.jni.jobitUtils;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class OneJoBitFormat implements Serializable {

    public String m_formatName;
    public String m_formatView;

    public OneJoBitFormat() {
        reset();
    }

    public void reset() {
        m_formatName = "";
        m_formatView = "";
    }

    public boolean fromString(String strFormat) {
        reset();

        StringTokenizer st = new StringTokenizer(strFormat, ":");
        // StringTokenizer merges repeated colons, so Std:Job gives name Std and view Job, while
        // Std alone or Std:Job:X is rejected.
        if (st.countTokens() != 2) {
            return false;
        }

        try {
            m_formatName = (String) st.nextElement();
            m_formatView = (String) st.nextElement();
        } catch (NoSuchElementException e) {
            System.out.println("Exception: " + String.valueOf(e));
            reset();

            return false;
        }

        return true;
    }
}
