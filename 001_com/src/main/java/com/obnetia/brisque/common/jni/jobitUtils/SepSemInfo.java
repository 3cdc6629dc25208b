/*
 * Holds a separation's name, numeric id and four-part CMYK equivalent, kept both as raw text and
 * as shorts. fromString fills them from a name:id:equivalent reply, and reset restores id -1 with
 * empty strings and zeros.
 */
package com.obnetia.brisque.common.jni.jobitUtils;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class SepSemInfo implements Serializable {

    public int m_sepId;
    public String m_sepName;
    public short[] m_cmykEquiv;
    public String m_strEquiv;

    public SepSemInfo() {
        m_cmykEquiv = new short[4];

        reset();
    }

    public void reset() {
        m_sepId = -1;
        m_sepName = "";
        m_strEquiv = "";
        m_cmykEquiv[3] = 0;
        m_cmykEquiv[2] = 0;
        m_cmykEquiv[1] = 0;
        m_cmykEquiv[0] = 0;
    }

    public boolean fromString(String strSepSem) {
        reset();

        StringTokenizer st = new StringTokenizer(strSepSem, ":");
        // For example, Cyan:1:100 0 0 0 gives name Cyan, id 1 and equivalent 100, 0, 0, 0. An id
        // or component that is not an integer throws NumberFormatException, which this method does
        // not catch.
        if (st.countTokens() != 3) {
            return false;
        }

        try {
            m_sepName = (String) st.nextElement();
            Integer tmpInt = new Integer((String) st.nextElement());
            m_sepId = tmpInt.intValue();

            fillEquivFromString((String) st.nextElement());

        } catch (NoSuchElementException e) {
            System.out.println("Exception: " + String.valueOf(e));
            reset();

            return false;
        }

        return true;
    }

    // may throw NoSuchElementException
    private void fillEquivFromString(String str) throws NoSuchElementException {
        m_strEquiv = str;

        StringTokenizer st = new StringTokenizer(m_strEquiv, " ");
        // Any count other than four throws, so fromString resets every field and returns false.
        // Each component is narrowed with shortValue, so 70000 becomes 4464.
        if (st.countTokens() != 4) {
            throw (new NoSuchElementException("Failed on deserialize of cmykEquiv string"));
        }

        for (int ii = 0; ii < 4; ii++) {
            m_cmykEquiv[ii] = (new Integer((String) st.nextElement())).shortValue();
        }
    }

}
