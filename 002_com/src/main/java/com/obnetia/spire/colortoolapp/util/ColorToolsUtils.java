/*
 * Holds shared statics that are set once when the class loads: the resource bundle for the default
 * locale and the fixed path prefix for images.
 */
package com.obnetia.spire.colortoolapp.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class ColorToolsUtils
{
	/**Localized resource bundle for the default locale*/
	public static ResourceBundle m_resourceBundle;
	
	public static String IMAGES_PATH;
	
	static
	{
		Locale locale = Locale.getDefault();
		m_resourceBundle = ResourceBundle.getBundle( "com.obnetia.spire.colortoolapp.lang.ColorToolsRes", locale );
		IMAGES_PATH = "Images/com/obnetia/spire/colortoolapp/";
	}
}
