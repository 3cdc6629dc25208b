package com.obnetia.brisque.javaFE.rpa;

public class Navigator extends PreviewPalette {

    public static String APP_ID = "NAVIGATOR"; 
    private String APP_TITLE = "Navigator";

	/**
	 * Fixed navigator size in pixels; the maximum image sizes below are derived from these values.
	 */
	static public int NAVIGATOR_WIDTH = 238;
	static public int NAVIGATOR_HEIGHT = 154;
	static public int NAVIGATOR_MARGIN = 8;
	// 58px: 4 * 14px zoom buttons + 2px; 16px: left and right margins
	static public int NAVIGATOR_MAX_IMAGE_WIDTH = Navigator.NAVIGATOR_WIDTH - (4 * 14 + 2) - 16;

	/**
	 * 154 - 16 = 138 pixels available for the image height.
	 */
	static public int NAVIGATOR_MAX_IMAGE_HEIGHT = Navigator.NAVIGATOR_HEIGHT - 16;	// top and bottom margins

    public String getAppID(){
        return APP_ID;
    }
    
    public String getAppTitle(){
        return APP_TITLE;
    }

	
}
