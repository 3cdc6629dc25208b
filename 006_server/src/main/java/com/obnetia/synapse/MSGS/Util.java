package com.obnetia.synapse.MSGS;

import com.obnetia.brisque.server.shared.reportingserver.GuidGenerator;

/**
 * Conversions between Java values and the DFEI IDL forms: wide strings travel as sequences of
 * unsigned shorts (one UTF-16 unit each), GUIDs as 16 octets.
 */
public final class Util
{
    private Util()
    {
    }

    public static short[] StringToIdlWString(String str)
    {
        if (str == null)
        {
            return new short[0];
        }
        // One short per UTF-16 unit, so a surrogate pair takes two. A null gives an empty
        // sequence, while the reverse conversion keeps null as null.
        short[] result = new short[str.length()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = (short)str.charAt(i);
        }
        return result;
    }

    public static String idlWStringToString(short[] wstr)
    {
        if (wstr == null)
        {
            return null;
        }
        char[] chars = new char[wstr.length];
        for (int i = 0; i < chars.length; i++)
        {
            // The cast restores the char's bits, so a string converted both ways comes back
            // unchanged.
            chars[i] = (char)wstr[i];
        }
        return new String(chars);
    }

    /**
     * The GUID in the text form that the job tickets keep (GuidGenerator's).
     */
    public static String idlGuidToString(byte[] guid)
    {
        return GuidGenerator.idlGuidToString(guid);
    }

    /**
     * The index-th GUID of the sequence, counting from 1.
     */
    public static byte[] guidArrToByteArr(byte[][] guids, int index)
    {
        // Index 1 gives guids[0]. Index 0 throws ArrayIndexOutOfBoundsException.
        return guids[index - 1];
    }
}
