/*
 * Creates the discard implementation by reflection, taking its class name from the
 * DiscardRTPApplicationClass key of a properties resource. The resource is loaded on first use and
 * cached in a static field. createInstance runs the loaded class's public six-argument constructor
 * and drops the new object, so that constructor must do the whole job. Every failure is printed
 * and swallowed.
 */
package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Properties;

public class DiscardRTPApplicationCreator
{
	private static String RESOURCE_FILE = "Resources/com/obnetia/spire/spireworkspace/workspace/ImportJobApplication.txt";
	private static Properties pDiscardRTPApplicationProperties = null;

	public static void createInstance(String       computerName, 
						              String       userName,
		                              String[]     jtNames,
		                              String[]     displayNames,
		                              Integer[]    jobID,
		                              IDataGroup[] cookieGroup)
	{
		// Loading is lazy. If an earlier load could not open the resource, the field is still null
		// and loading is retried. Should it fail again, getProperty below throws
		// NullPointerException, which the catch prints.
		if(pDiscardRTPApplicationProperties == null)
			loadProperties();

		try
		{
			String className = pDiscardRTPApplicationProperties.getProperty("DiscardRTPApplicationClass");
			
			if(className != null && className.length() > 0)
			{
					Class pmClass = Class.forName(className);
					
					// The target class needs a public constructor with exactly these parameter
					// types in this order, as DiscardRTPApplication has; otherwise getConstructor
					// throws NoSuchMethodException.
					Class[] parameters = { String.class, String.class, String[].class, String[].class, Integer[].class, IDataGroup[].class };
	
					Constructor methodCall = pmClass.getConstructor(parameters);
					
					Object[] obj = { computerName, userName, jtNames, displayNames, jobID, cookieGroup };

					methodCall.newInstance(obj);
			}									
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void loadProperties() 
	{
		try
		{
			// Lookup order: relative to ExportAsInsiteJobApplicationCreator's package, then from
			// the classpath root, then as a file path relative to the working directory.
			InputStream is = ExportAsInsiteJobApplicationCreator.class.getResourceAsStream(RESOURCE_FILE);
			
			if(is == null) is = ExportAsInsiteJobApplicationCreator.class.getResourceAsStream('/' + RESOURCE_FILE);
			
			if(is == null) is = new FileInputStream(RESOURCE_FILE);
			
			pDiscardRTPApplicationProperties = new Properties();
			
			pDiscardRTPApplicationProperties.load(is);
			
			is.close();
			
			Enumeration enumer = pDiscardRTPApplicationProperties.propertyNames();
			
			while (enumer.hasMoreElements())
			{
				String s = (String)enumer.nextElement();
		
				// Every value is stored back trimmed, so spaces around a class name do not make
				// Class.forName fail.
				pDiscardRTPApplicationProperties.put(s, pDiscardRTPApplicationProperties.getProperty(s).trim());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
