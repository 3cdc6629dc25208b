/*
 * Provides shared UI colors and fonts plus localized text for the tool. A static block loads a
 * resource bundle for the default locale once, at class initialization, and the static
 * getDisplayString methods look keys up in it. One lazily created instance holds a map from
 * response status codes to resource keys, which getStatusDescription uses to turn a server
 * Response into display text, optionally filling in a parameter.
 */
package com.obnetia.spire.remotetools.spirersa.util;

import com.obnetia.spire.spireutils.docmanager.IResponseStatus;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

public class CommonDef {

	/**
	 * Maps boxed status codes to resource-bundle keys; it is filled once in the constructor and
	 * only read afterwards.
	 */
	private HashMap m_statusMap;
    private static ResourceBundle m_resourceBundle;
    private static CommonDef instance = null;

    public final static Color TOOLBAR_COLOR = new Color(220, 220, 220);
    public final static Color BASE_COLOR = new Color(238, 238, 238);
    public final static Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 12);
    public final static Font DEFAULT_BOLD_FONT = new Font("Dialog", Font.BOLD, 12);

    /**
     * Creates the instance on the first call and returns that same one afterwards; the constructor
     * is public, so other instances can still be made directly.
     */
    public static CommonDef getInstance() {
        if(instance == null) {
            instance = new CommonDef();
        }
        
        return instance;
    }

    public CommonDef() {
    	m_statusMap = new HashMap();

    	// Keys are Integer objects, so a lookup finds an entry only when given an Integer of the
    	// same value.
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_ApplicationDisabled),"_ApplicationDisabled");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_ApplicationNotSupported),"_ApplicationNotSupported");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_ApplicationVersionNotSupported),"_ApplicationVersionNotSupported");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_TooManyApplications),"_TooManyApplications");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_ApplicationIDNotExist),"_ApplicationIDNotExist");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_ApplicationStopFailed),"_ApplicationStopFailed");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_RequestMissingParameters),"_RequestMissingParameters");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_TemplateNotExist),"_TemplateNotExist");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_IncorrectPSW),"_IncorrectPSW");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_DataNotExist),"_DataNotExist");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_ComunicationError),"_ComunicationError");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_ScanJobNotExist),"_ScanJobNotExist");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_ScanJobInUse),"_ScanJobInUse");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_ScanBoxBameAlreadyExist),"_ScanBoxBameAlreadyExist");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_ScanBoxNotExist),"_ScanBoxNotExist");
    	m_statusMap.put(new Integer(IResponseStatus.STATUS_ScanBoxInUse),"_ScanBoxInUse");
    	// Code -1 maps to the same key that getStatusDescription uses as its fallback text.
    	m_statusMap.put(new Integer(-1),"_Unknown Error");

    }

    static {
        Locale locale = Locale.getDefault();
        // If the bundle cannot be found, the exception escapes the static block and class
        // initialization fails, so no member of this class can then be used.
        m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.remotetools.spirersa.lang.RSARes", locale);
    }

    public static String getDisplayString(String key) {
    	String res = "";
    	try {
    		// A missing key, or a null key, makes getString throw; the catch then returns the key
    		// itself, so the caller sees the raw key instead of text.
    		res = m_resourceBundle.getString(key);
    	}
    	catch (Exception e) {
			res = key;
		}
        return res;
    }
    
    /**
     * Replaces every "<>" with param. Unlike the one-argument form, a failed lookup returns ""
     * instead of the key.
     */
    public static String getDisplayString(String key, String param) {
    	String res = "";
    	try {
    		res = m_resourceBundle.getString(key);
    		// A null param leaves the "<>" placeholders in the text; String.replace swaps every
    		// occurrence, e.g. "File <> not found" with "a.txt" gives "File a.txt not found".
    		if (res != null && param != null)
    			res = res.replace("<>",param); 
    	}
    	catch (Exception e) {
			res = "";
		}
        return res;
    }
    
    public String getStatusDescription(Response response, String param) {  
    	String res = "";
    	if (response == null)
    		res = getDisplayString("_Unknown Error");
    	else {
	    	// A status code with no entry gives a null key; the one-argument lookup returns that
	    	// null unchanged, and the check below then falls back to the unknown-error text.
	    	res = getDisplayString((String)m_statusMap.get(response.getStatusCode())); 
	    	// An empty string counts as missing too, so a blank bundle entry also falls back to
	    	// the unknown-error text.
	    	if (res == null || res.length() == 0)
	    		res = getDisplayString("_Unknown Error");
	    	if (res != null && param != null)
				res = res.replace("<>",param); 
    	}
    	return res;
    }
        
}
