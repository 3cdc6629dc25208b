package com.obnetia.spire.resourcecenter.application;

import java.awt.Component;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * creator class for creation of instance of IResourceCenter interface
 */
public class ResourceCenterCreator {

	/**
	 * getResourceFile runs during static initialization, so a subclass override of it does not
	 * change this path.
	 */
	private static String RESOURCE_FILE = getResourceFile();

	private static Properties pResourceCenterProperties = null;

	/**
	 * Creates instance of IResourceCenter interface
	 * 
	 * @param parent
	 *            parent component, which creates instance
	 * @param className
	 *            name for creation
	 * @return instance of IResourceCenter interface
	 */
	public static IResourceCenter createInstance(Component parent,
			String className) {
		IResourceCenter iRC = null;
		try {
			// A null or empty class name gives null without any attempt to load a class.
			if ((className != null) && className.length() > 0) {
				Class pmClass = Class.forName(className);
				Class[] parameters = { JFrame.class };
				// The class needs a public constructor that takes a JFrame; parent must be a
				// JFrame or null, or newInstance fails and null is returned.
				Constructor methodCall = pmClass.getConstructor(parameters);
				Object[] obj = { parent };
				iRC = (IResourceCenter) methodCall.newInstance(obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
			iRC = null;
		}
		return iRC;
	}

	/**
	 * Creates instance of class IResourceCenter interface with name from
	 * property ResourceCenterClass of <code>ResourceCenterCreator</code> class
	 * 
	 * @param parent
	 *            parent component, which creates instance
	 * @return instance of IResourceCenter interface
	 */
	public static IResourceCenter createInstance(Component parent) {
		String className = "";
		// Properties are loaded once and cached; this check is not synchronized.
		if (pResourceCenterProperties == null)
			loadProperties();
		IResourceCenter iRC = null;
		try {
			className = pResourceCenterProperties
					.getProperty("ResourceCenterClass");
			// A missing ResourceCenterClass property returns null. If loading failed, the
			// properties stay null, the lookup throws, and null is returned.
			return (createInstance(parent, className));

		} catch (Exception e) {

			e.printStackTrace();
			iRC = null;
		}
		return iRC;
	}

	/**
	 * returns path to configuration file for class ResourceCenterCreator
	 * 
	 * @return path to configuration file
	 */
	protected static String getResourceFile() {
		return ("Resources/com/obnetia/spire/resourcecenter/application/ResourceCenterApplication.txt");
	}

	/**
	 * load properties from configuration file for class ResourceCenterCreator
	 * to property variable
	 */
	private static void loadProperties() {
		try {
			// Tried in order: relative to this class's package, from the classpath root, then as a
			// file relative to the working directory.
			InputStream is = ResourceCenterCreator.class
					.getResourceAsStream(RESOURCE_FILE);
			if (is == null)
				is = ResourceCenterCreator.class
						.getResourceAsStream('/' + RESOURCE_FILE);
			if (is == null)
				is = new FileInputStream(RESOURCE_FILE);
			pResourceCenterProperties = new Properties();
			pResourceCenterProperties.load(is);
			// The stream is not closed if load throws; all errors are swallowed and leave the
			// properties partly filled or null.
			is.close();
			Enumeration en = pResourceCenterProperties.propertyNames();
			while (en.hasMoreElements()) {
				String s = (String) en.nextElement();
				// Values are trimmed so that trailing spaces do not end up in class names.
				pResourceCenterProperties.put(s, pResourceCenterProperties
						.getProperty(s).trim());
			}
		} catch (Exception e) {
		}
	}
}
