/*
 * Opens the retrieve-job dialog by reflection. The class name comes from a properties file, and
 * that class must have a public constructor taking a Component, because constructing it is what
 * shows the dialog. The properties are loaded into a static field on first use and kept for later
 * calls.
 */
package com.obnetia.spire.javabase.workspaceutils;

import java.awt.Component;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JOptionPane;

public class RetrieveJobApplicationCreator
{
	private static String RESOURCE_FILE = "Resources/com/obnetia/spire/spireworkspace/workspace/ImportJobApplication.txt";
	private static Properties pRetrieveJobProperties = null;

	public static void createInstance(Component parent)
	{
		// Loaded once. If loading failed, the properties stay null, and the resulting exception
		// below is reported, and nothing opens.
		if(pRetrieveJobProperties == null)
			loadProperties();

		try
		{
			String className = pRetrieveJobProperties.getProperty("RetrieveJobClass");
			// A missing or empty RetrieveJobClass entry does nothing and shows no message.
			if((className != null) && (className.length() > 0))
			{
				Class pmClass = Class.forName(className);
				Class[] parameters  = {Component.class};
				Constructor methodCall = pmClass.getConstructor(parameters);
				Object[] obj  = {parent};
				methodCall.newInstance(obj);
			}
		}
	 	catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(parent, e.toString(), "Retrieve Job", JOptionPane.ERROR_MESSAGE);
		}
	}

	public static void loadProperties()
	{
		try
		{
			// Tries the path relative to this class's package, then from the classpath root, then
			// as a file relative to the working directory. If FileInputStream cannot open it, the
			// exception lands in the empty catch and the properties stay null.
			InputStream is = RetrieveJobApplicationCreator.class.getResourceAsStream(RESOURCE_FILE);
			if(is == null)
				is = RetrieveJobApplicationCreator.class.getResourceAsStream('/'+RESOURCE_FILE);
			if (is == null)
				is = new FileInputStream(RESOURCE_FILE);
			pRetrieveJobProperties = new Properties();
			pRetrieveJobProperties.load(is);
			is.close();

 			//remove whitespace of property values
 			Enumeration enumeration = pRetrieveJobProperties.propertyNames();
        	while(enumeration.hasMoreElements()){
            	String  property = (String)enumeration.nextElement();
            	pRetrieveJobProperties.put(property,
                                         pRetrieveJobProperties.getProperty(property).trim());
            }
		}
		catch(Exception e)
		{
		}
	}
}
