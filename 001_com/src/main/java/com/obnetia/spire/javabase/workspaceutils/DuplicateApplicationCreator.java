/*
 * Instantiates the class named by the DuplicateApplicationClass key through its public
 * four-argument constructor, whose side effects do the work; the instance is discarded. The key
 * comes from a properties resource read into a static field on first use. The other creators read
 * the same resource path into their own fields. Errors are printed and swallowed.
 */
package com.obnetia.spire.javabase.workspaceutils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Properties;

public class DuplicateApplicationCreator
{
	private static String RESOURCE_FILE = "Resources/com/obnetia/spire/spireworkspace/workspace/ImportJobApplication.txt";
	private static Properties pDuplicateApplicationProperties = null;

	public static void createInstance(String computerName, 
						              String userName,
		                              String[] jtNames,
		                              String[] displayNames)
	{
		// If an earlier load could not open the resource, the field is still null and loading is
		// retried. If it fails again, getProperty throws inside the try and the exception is only
		// printed.
		if(pDuplicateApplicationProperties == null)
			loadProperties();

		try
		{
			String className = pDuplicateApplicationProperties.getProperty("DuplicateApplicationClass");
			
			if(className != null && className.length() > 0)
			{
					Class pmClass = Class.forName(className);
					
					// Must match the configured class's constructor exactly: two Strings, then two
					// String arrays.
					Class[] parameters = { String.class, String.class, String[].class, String[].class };
	
					Constructor methodCall = pmClass.getConstructor(parameters);
					
					Object[] obj = { computerName, userName, jtNames, displayNames };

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
			// The stream is opened via ExportAsInsiteJobApplicationCreator, so the relative lookup
			// resolves against that class's package before trying the classpath root and then the
			// file system.
			InputStream is = ExportAsInsiteJobApplicationCreator.class.getResourceAsStream(RESOURCE_FILE);
			
			if(is == null) is = ExportAsInsiteJobApplicationCreator.class.getResourceAsStream('/' + RESOURCE_FILE);
			
			if(is == null) is = new FileInputStream(RESOURCE_FILE);
			
			pDuplicateApplicationProperties = new Properties();
			
			pDuplicateApplicationProperties.load(is);
			
			is.close();
			
			Enumeration enumer = pDuplicateApplicationProperties.propertyNames();
			
			while (enumer.hasMoreElements())
			{
				String s = (String)enumer.nextElement();
		
				// Values are trimmed in place, so stray whitespace around a class name does not
				// make Class.forName fail.
				pDuplicateApplicationProperties.put(s, pDuplicateApplicationProperties.getProperty(s).trim());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
