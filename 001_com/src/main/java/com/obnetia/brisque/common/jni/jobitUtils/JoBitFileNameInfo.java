/*
 * Holds the inputs and parsed outputs of a file-name analysis. Callers fill m_inFormat and
 * m_inFileName, and fromString fills the output fields from a colon-separated reply. reset touches
 * only the outputs, so the inputs survive both reset and parsing.
 */
package com.obnetia.brisque.common.jni.jobitUtils;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class JoBitFileNameInfo implements Serializable {

    public String m_inFormat;
    public String m_inFileName;
    public String m_outBaseName;
    public String m_outSepName;
    public String m_outCmykEquiv;
    public boolean m_outIsSpot;
    public boolean m_outIsSpotNameRecognized;

    public JoBitFileNameInfo() {
        reset();
    }

    public void reset() {
        m_outBaseName = "";
        m_outSepName = "";
        m_outCmykEquiv = "";
        m_outIsSpot = false;
        m_outIsSpotNameRecognized = false;
    }

    public boolean fromString(String srlzInfo) {
        reset();

        StringTokenizer st = new StringTokenizer(srlzInfo, ":");
        System.out.println("JoBitFileNameInfo: st.countTokens()=" + String.valueOf(st.countTokens()));
        // The reply must split into exactly five fields: base name, separation name, CMYK
        // equivalent, spot flag and recognized flag. For example, Job1:Cyan: :true:false gives
        // base Job1, separation Cyan, an empty equivalent, spot true and recognized false. A
        // boolean field counts as true only if its text is true, in any case.
        if (st.countTokens() != 5) {
            return false;
        }

        try {
            m_outBaseName = (String) st.nextElement();
            m_outSepName = (String) st.nextElement();
            m_outCmykEquiv = (String) st.nextElement();
            m_outIsSpot = (new Boolean((String) st.nextElement())).booleanValue();
            m_outIsSpotNameRecognized = (new Boolean((String) st.nextElement())).booleanValue();
        } catch (NoSuchElementException e) {
            System.out.println("Exception: " + String.valueOf(e));
            reset();

            return false;
        }

        // StringTokenizer drops empty fields, so an empty equivalent arrives as a single space to
        // keep the count at five, and is turned back into an empty string here.
        if (m_outCmykEquiv.equals(" ")) {
            m_outCmykEquiv = "";
        }

        return true;
    }

}
