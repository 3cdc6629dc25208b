/*
 * Number wrapper around a float size whose numeric views delegate to a Float and whose text form
 * comes from getFileSize.
 */
package com.obnetia.pos.imposition.common.items;

public class SFilesize extends Number {

    private Float filesize = null;
    
    
    public SFilesize(float _filesize) {
        filesize = new Float(_filesize);
    }

    public int intValue() {
        return filesize.intValue();
    }

    public float floatValue() {
        return filesize.floatValue();
    }

    public double doubleValue() {
        return filesize.doubleValue();
    }

    public long longValue() {
        return filesize.longValue();
    }

    public String toString() {
        return getFileSize(floatValue());
    }

    /**
     * Below 10.24 it truncates to two decimals and appends K; otherwise it divides by 1024 with
     * integer division first. For example, 5.678 gives 5.67 K, while 2048.5 gives 204850/1024 =
     * 200, then 2.0 M.
     */
    public static String getFileSize(float floatValue) {
        String str = "";      //NOI18N
        if (floatValue < 10.24) {
            str = new String((int)(floatValue * 100F) / 100F + " K");
        } else {
            str = new String((int)(floatValue * 100F) / 1024 / 100F + " M");      //NOI18N
        }
        return str;
    }
}
