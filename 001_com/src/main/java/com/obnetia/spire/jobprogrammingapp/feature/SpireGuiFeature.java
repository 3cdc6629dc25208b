package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.jobprogrammingapp.GuiFeature;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Base feature class holding the shared resource bundle
 * 
 */

public class SpireGuiFeature extends GuiFeature
{
    /**
     * Shared by all features and loaded once per class load. A later change of the default locale
     * does not affect it.
     */
    protected static ResourceBundle m_resourceBundle;
    protected static String m_selectSTR = "";
    static
    {
	// set the resource bundle per default locale
	Locale locale = Locale.getDefault();
	// Throws MissingResourceException during class initialization if the bundle is absent, which
	// makes every feature class unusable.
	m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.jobprogrammingapp.feature.lang.JTParamsFeatureRes", locale);
	// set default select string
	m_selectSTR = getDisplayString("Select");
    }
    
    public SpireGuiFeature()
    {
	setBackground(GUI_DEF_BACKGROUND_COLOR);
    }
    
    /**
     * Get display name from resource file string 
     * @return the resource string, or an empty string if it cannot be read
     */
    protected static String getDisplayString( String key )
    {
	String res="";
	// A missing key or an unloaded bundle yields "" rather than an exception.
	try{res=m_resourceBundle.getString(key);}catch(Exception e){res="";}
	return res; 
    }	
}
