/*
 * Converts integer file-type codes into short text labels. Nine codes have a label, and every
 * other code yields "#".
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.IFileTypes;

/**
 * Class Transformation from FileType constant into String
 */
public class FileTypesTransformation implements IFileTypes {
    /**
     * Example: 20 gives "PDF", 4 gives "EPS", and 0 falls to the default and gives "#". Each call
     * builds a new String and never returns null.
     */
    public static String typeToString(int type) {
        String strType = null;
        switch (type) {
            case 20:
                strType = new String("PDF");
                break;
            case 18:
                strType = new String("VPS");
                break;
            case 31:
                strType = new String("VDX");
                break;
            case 25:
                strType = new String("VIPP");
                break;
            case 24:
                strType = new String("PPML");
                break;
            case 16:
                strType = new String("RTP");
                break;
            case 15:
                strType = new String("PS");
                break;
            case 14:
                strType = new String("PRN");
                break;
            case 4:
                strType = new String("EPS");
                break;
            default:
                strType = new String("#");
                break;
        }
        return strType;
    }
}
