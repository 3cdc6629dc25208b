package com.obnetia.brisque.common.jni.Deviceprofile_JNI;

import java.io.Serializable;

/**
 * The device profile of one device within a device settings set. The library hands the profiles
 * of a set over as their fields one after the other: the set name, the device name, the fields
 * of the step, then the ICC mode (-1 no ICC, 0 a device link, 1 a device and an output profile),
 * the first and second ICC profile, the rendering intent and the comment (proof adds the
 * calibration).
 */
public class deviceProfile implements Serializable
{
    protected String m_SetName;
    protected String m_DeviceName;
    protected int m_ICCmode;
    protected String m_Profile;
    protected String m_OutProfile;
    protected int m_RendIntent;
    protected String m_Comment;

    /**
     * @param fields the fields of the profile
     * @param iccIndex the index of the ICC mode field
     */
    protected deviceProfile(String[] fields, int iccIndex)
    {
        m_SetName = fields[0];
        m_DeviceName = fields[1];
        // Example for improof, iccIndex 5: mode at 5, first profile at 6, second at 7, intent at
        // 8, comment at 9.
        m_ICCmode = toInt(fields[iccIndex]);
        m_Profile = fields[iccIndex + 1];
        m_OutProfile = fields[iccIndex + 2];
        m_RendIntent = toInt(fields[iccIndex + 3]);
        m_Comment = fields[iccIndex + 4];
    }

    /**
     * A null or non-numeric field reads as -1, the same value as the "no ICC" mode.
     */
    private static int toInt(String value)
    {
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (Exception ex)
        {
            return -1;
        }
    }

    /**
     * The profiles of a set of the step ("proof", "improof" or "kodakXP") from their fields.
     */
    public static deviceProfile[] getDevProfsFromString(String step, String[] fields)
    {
        // step must not be null. Any value other than "proof" and "improof" is read with the third
        // layout.
        int count;
        if (step.equals("proof"))
        {
            count = proofDevProf.FIELDS;
        }
        else if (step.equals("improof"))
        {
            count = improofDevProf.FIELDS;
        }
        else
        {
            count = kodakXPDevProf.FIELDS;
        }
        // Fields after the last whole profile are dropped. 25 improof fields at 10 each give 2
        // profiles. A null array gives an empty result.
        int size = (fields == null) ? 0 : fields.length / count;
        deviceProfile[] profiles = new deviceProfile[size];
        for (int i = 0; i < size; i++)
        {
            String[] one = new String[count];
            System.arraycopy(fields, i * count, one, 0, count);
            if (step.equals("proof"))
            {
                profiles[i] = new proofDevProf(one);
            }
            else if (step.equals("improof"))
            {
                profiles[i] = new improofDevProf(one);
            }
            else
            {
                profiles[i] = new kodakXPDevProf(one);
            }
        }
        return profiles;
    }

    public String getDeviceName()
    {
        return m_DeviceName;
    }

    public int getICCmode()
    {
        return m_ICCmode;
    }

    /**
     * The first ICC profile: the device link (mode 0) or the device profile (mode 1).
     */
    public String getProfile()
    {
        return m_Profile;
    }

    /**
     * Same value as getProfile.
     */
    public String getProfileName()
    {
        return m_Profile;
    }

    public String getOutProfile()
    {
        return m_OutProfile;
    }

    public int getRendIntent()
    {
        return m_RendIntent;
    }

    public String getComment()
    {
        return m_Comment;
    }
}
