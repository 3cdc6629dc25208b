/*
 * Maps the file type codes from IFileTypes to short display names.
 */
package com.obnetia.spire.javabase;

public class FileTypesTransformation implements IFileTypes {
    
    /**
     * Only eight codes have names. Any other code, such as FILE_TYPE_TIFF or FILE_TYPE_JPEG,
     * yields "#" rather than null.
     */
    public static String typeToString(int type) {
        String strType = null;
        switch(type){
          case FILE_TYPE_EPS:
            strType = new String("EPS");break;
          case FILE_TYPE_PRN:
            strType = new String("PRN");break;
          case FILE_TYPE_PPML:
            strType = new String("PPML");break;
          case FILE_TYPE_PS:
            strType = new String("PS");break;
          case FILE_TYPE_PDF:
            strType = new String("PDF");break;
          case FILE_TYPE_RTP:
            strType = new String("RTP");break;
          case FILE_TYPE_VIPP:
            strType = new String("VIPP");break;
          case FILE_TYPE_VPS:
            strType = new String("VPS");break;
          // Each call builds a new String, so callers must compare results with equals, not ==.
          default:
            strType = new String("#");
        }
        return strType;
    }
}
