package com.obnetia.brisque.common.jni.Deviceprofile_JNI;

/**
 * A device profile of the proof step: proofer set, color mode and color set, then the ICC
 * fields, the comment and the calibration.
 */
public class proofDevProf extends deviceProfile
{
    static final int FIELDS = 11;

    private String m_ProoferSet;
    private String m_ColorMode;
    private String m_ColorSet;
    private String m_Calibr;

    public proofDevProf(String[] fields)
    {
        // Three step fields put the ICC mode at 5 and the comment at 9.
        super(fields, 5);
        m_ProoferSet = fields[2];
        m_ColorMode = fields[3];
        m_ColorSet = fields[4];
        // The calibration is the last field, index 10, so FIELDS is 11.
        m_Calibr = fields[10];
    }

    public String getProoferSet()
    {
        return m_ProoferSet;
    }

    public String getColorMode()
    {
        return m_ColorMode;
    }

    public String getColorSet()
    {
        return m_ColorSet;
    }

    /**
     * The target profile is the second ICC profile.
     */
    public String getTargetProfile()
    {
        return getOutProfile();
    }

    public String getCalibr()
    {
        return m_Calibr;
    }
}
