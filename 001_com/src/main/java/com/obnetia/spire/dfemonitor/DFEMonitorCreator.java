/*
 * Builds an IDFEMonitor by reflection from a class name read out of a properties resource. The
 * properties are loaded into a static field and reused on later calls.
 */
package com.obnetia.spire.dfemonitor;

import java.awt.Component;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JFrame;

public class DFEMonitorCreator {

    private static String RESOURCE_FILE =
	"Resources/com/obnetia/spire/resourcecenter/application/ResourceCenterApplication.txt";

    private static Properties pDFEMonitorProperties = null;

    public static IDFEMonitor createInstance(Component parent) {
	// If loading failed before the Properties object was assigned, the field stays null, the
	// lookup below throws and is caught, and the next call tries loading again.
	if(pDFEMonitorProperties == null) {
	    loadProperties();
	}

	IDFEMonitor iDFE = null;
	try {

	    String className = pDFEMonitorProperties.getProperty("DFEMonitorClass");
	    if(className != null && className.length() > 0) {
		Class      pmClass    = Class.forName(className);
		Class[]    parameters = {JFrame.class};
		// The class needs a public constructor taking a JFrame; parent must be a JFrame or null,
		// otherwise newInstance throws and null is returned.
		Constructor methodCall   = pmClass.getConstructor(parameters);
		Object[]   obj        = {parent};
		iDFE = (IDFEMonitor)methodCall.newInstance(obj);
	    }

          } catch  (Exception e) {
             iDFE = null;
          }

	return iDFE;
}

public static void loadProperties() {
	InputStream is = null;
	try {
            is = DFEMonitorCreator.class.getResourceAsStream(RESOURCE_FILE);
	    if (is == null)
		is = DFEMonitorCreator.class.getResourceAsStream('/' + RESOURCE_FILE);
	    if (is == null)
		is = new FileInputStream(RESOURCE_FILE);
	    pDFEMonitorProperties = new Properties();
	    pDFEMonitorProperties.load(is);
	    is.close();

	    Enumeration enumer = pDFEMonitorProperties.propertyNames();
	    String s;
	    // Values are trimmed so trailing spaces in the file do not reach Class.forName.
	    while(enumer.hasMoreElements()) {
                s = (String)enumer.nextElement();
                pDFEMonitorProperties.put(
		    s, pDFEMonitorProperties.getProperty(s).trim());
	    }
	} catch (Exception e) {
	}
    }
}
