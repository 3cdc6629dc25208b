package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common;

// Help class to convert parameters from string to boolean and vice versa.
public class VPParamConverter
{
	static public String YES = "Yes";
	static public String NO = "No";
	
	static public String bool_To_String(boolean _bool)
	{
		// Always returns a new String object, so results must be compared with equals rather than
		// ==.
		return (_bool ? new String(YES) : new String(NO));
	}
	/**
	 * Case-sensitive: only exactly "Yes" gives true, and "yes", "No" or any other text gives
	 * false. A null argument throws NullPointerException.
	 */
	static public boolean string_To_bool(String _string)
	{
		if(_string.equals(YES))
			return true;
		else
			return false;
	}
}
