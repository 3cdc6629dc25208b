package com.obnetia.brisque.common.jni.Deviceprofile_JNI;

/**
 * A device profile of the {@code kodakXP} step: screen set and tone reproduction, then the ICC fields
 * and the comment.
 */
public class kodakXPDevProf extends deviceProfile
{
    static final int FIELDS = 9;

    private String m_ScreenSet;
    private String m_ToneRep;

    public kodakXPDevProf(String[] fields)
    {
        // Two step fields put the ICC mode at 4 and the comment at 8, so FIELDS is 9.
        super(fields, 4);
        m_ScreenSet = fields[2];
        m_ToneRep = fields[3];
    }

    public String getScreenSet()
    {
        return m_ScreenSet;
    }

    public String getToneRep()
    {
        return m_ToneRep;
    }
}
