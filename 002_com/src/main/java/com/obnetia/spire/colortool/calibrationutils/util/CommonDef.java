package com.obnetia.spire.colortool.calibrationutils.util;

import java.awt.Color;
import java.awt.Font;
import java.util.Locale;
import java.util.ResourceBundle;

/////////////////////////////////////////////////////////////////////////////////
//
// CommonDef class .
//
// The class is a container of common definitions used for colortool  needed to access
// resource strings .
//////////////////////////////////////////////////////////////////////////////////
public class CommonDef {

	/**
	 * This field is per instance and getInstance is an instance method, so it does not share one
	 * object across callers.
	 */
	private CommonDef mInstance;

	public static final Color TOOLBAR_COLOR = new Color(0xDC, 0XDC, 0xDC);

  	public static final Color BASE_COLOR = new Color(0xEE, 0xEE, 0xEE);

	public static final Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 12);

	public static final Font DEFAULT_BOLD_FONT = new Font("Dialog", Font.BOLD, 12);

	public static final Font TITLE_BOLD_FONT = new Font("Dialog", Font.BOLD, 12);

	private static ResourceBundle m_resourceBundle;

	//Static Initializer
	static {
		//use the default locale
		Locale locale = Locale.getDefault();
		// Loaded once, when the class is initialised; if the bundle is missing, class
		// initialisation fails.
		m_resourceBundle = ResourceBundle.getBundle(
                "com.obnetia.spire.colortool.spirecalibration.lang.CalibrationRes",
		        locale);
	}

	/////////////////////////////////////////////////////////////////////////////////
	//
	// The constructor
	//
	private CommonDef() {
	}

	/////////////////////////////////////////////////////////////////////////////////
	//
	// Get an instance of this class.
	//
	//
	// Return value	: a CommonDef instance
	//
	/////////////////////////////////////////////////////////////////////////////////
	public CommonDef getInstance() {

		if (mInstance == null) {
			mInstance = new CommonDef();
		}

		return mInstance;
	}

	/////////////////////////////////////////////////////////////////////////////////
    //
    // Gets the display string, by string code.
    //
    // Return value		: the display string, or the code itself if it has none
    //
	/////////////////////////////////////////////////////////////////////////////////
    public static String getDisplayString(String key)
    {
    	String res = "";
    	try {
    	  res = m_resourceBundle.getString(key);
    	}
    	catch (Exception e) {
    	  // A missing key gives back the key itself, so callers never get an exception.
    	  res = key;
    	}
        return res;
    }

    public static String getStatusDescription(String key, String param)
    {
      String res = getDisplayString( key );
      if (res != null && param != null) {
        // Every "<>" is replaced by param, e.g. "Tray <> empty" with "2" gives "Tray 2 empty".
        res = res.replace(  "<>", param );
      }
      return res;
    }
}
