package com.obnetia.brisque.common.jni.Deviceprofile_JNI;

/**
 * A device profile of the improof step: print quality, color mode and color curve, then the ICC
 * fields and the comment.
 */
public class improofDevProf extends deviceProfile
{
    static final int FIELDS = 10;

    private String m_PrintQual;
    private String m_ColorMode;
    private String m_ColorCurve;

    public improofDevProf(String[] fields)
    {
        // Set, device and three step fields come first. That puts ICC at 5 and the comment at 9,
        // so FIELDS is 10.
        super(fields, 5);
        m_PrintQual = fields[2];
        m_ColorMode = fields[3];
        m_ColorCurve = fields[4];
    }

    public String getPrintQual()
    {
        return m_PrintQual;
    }

    public String getColorMode()
    {
        return m_ColorMode;
    }

    public String getColorCurve()
    {
        return m_ColorCurve;
    }
}
