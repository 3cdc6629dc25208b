/*
 * Maps the four style codes to fonts by using each code as an index into a fixed array, so the
 * constant values and the array order must stay aligned.
 */
package com.obnetia.spire.printingutils;

import java.awt.Font;

public class PrintingConstants {
    
    public static final int REGULAR = 0;
    public static final int LARGE_TITLE = 1;
    public static final int MID_TITLE = 2;    
    public static final int SMALL_TITLE = 3;
    
    private static Font[] fonts = {
                                    new Font("Dialog", Font.PLAIN, 9),
                                    new Font("Dialog", Font.BOLD, 11),
                                    new Font("Dialog", Font.BOLD, 10),
                                    new Font("Dialog", Font.BOLD, 9)                                    
                                };

    public PrintingConstants() {
    }
    
    /**
     * Any style outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public static Font getFont(int style) {
        return fonts[style];
    }
    
}
