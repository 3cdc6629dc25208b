/*
 * Creates the export dialog class named by the ExportAsInsiteJobApplicationClass key through its
 * public seven-argument constructor. That constructor opens the dialog and sends the request
 * itself, and the new object is dropped. The key is read from a properties resource that
 * loadProperties fills on first use and keeps in a static field. Errors at any step are printed
 * and swallowed, so callers cannot tell whether anything happened.
 */
package com.obnetia.spire.javabase.workspaceutils;

import java.awt.Component;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Properties;

public class ExportAsInsiteJobApplicationCreator
{
	private static String RESOURCE_FILE = "Resources/com/obnetia/spire/spireworkspace/workspace/ImportJobApplication.txt";
	private static Properties pExportAsInsiteJobProperties = null;
	
	public static void createInstance(Component parent, 		                                 
			                    	  String    jTPathes,
			                    	  Integer   jobType,
			                    	  Integer   jobDataType,
			                    	  String jobName,
			                    	  String computerName,
			                    	  String userName)
	{
		// An earlier load that could not open the resource leaves the field null, and loading is
		// retried here. If it still fails, getProperty throws and the catch prints it.
		if(pExportAsInsiteJobProperties == null)
			loadProperties();

		try
		{
			String className = pExportAsInsiteJobProperties.getProperty("ExportAsInsiteJobApplicationClass");
			
			if(className != null && className.length() > 0)
			{
					Class pmClass = Class.forName(className);
					
					// Must match the configured constructor exactly: Component first, with both
					// job types as Integer, as ExportAsInsiteJobApplication declares them.
					Class[] parameters = { Component.class, String.class, Integer.class, Integer.class, String.class, String.class, String.class };
	
					Constructor methodCall = pmClass.getConstructor(parameters);
					
					Object[] obj = { parent, jTPathes, jobType, jobDataType, jobName, computerName, userName };
	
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
			// Tried relative to this class's package, then from the classpath root, then from the
			// working directory; a missing file ends in a FileNotFoundException that is printed
			// below.
			InputStream is = ExportAsInsiteJobApplicationCreator.class.getResourceAsStream(RESOURCE_FILE);
			
			if(is == null) is = ExportAsInsiteJobApplicationCreator.class.getResourceAsStream('/' + RESOURCE_FILE);
			
			if(is == null) is = new FileInputStream(RESOURCE_FILE);
			
			pExportAsInsiteJobProperties = new Properties();
			
			pExportAsInsiteJobProperties.load(is);
			
			is.close();
			
			Enumeration enumer = pExportAsInsiteJobProperties.propertyNames();
			
			while (enumer.hasMoreElements())
			{
				String s = (String)enumer.nextElement();
		
				// Values are trimmed, so whitespace around a class name does not break
				// Class.forName.
				pExportAsInsiteJobProperties.put(s, pExportAsInsiteJobProperties.getProperty(s).trim());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
