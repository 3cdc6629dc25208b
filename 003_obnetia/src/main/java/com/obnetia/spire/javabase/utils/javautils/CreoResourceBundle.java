/*
 * Wraps the resource bundle's string lookup so that a missing key, or any other failure during the
 * lookup, gives null instead of an exception.
 */
package com.obnetia.spire.javabase.utils.javautils;

import java.util.ListResourceBundle;

public abstract class CreoResourceBundle extends ListResourceBundle { 

	public String getDisplayString(String key)
	{
		String res = null;
		try
		{
			res = super.getString(key);
		}
		catch(Exception e)
		{
			res = null;
		}
		return(res);
	}

}
