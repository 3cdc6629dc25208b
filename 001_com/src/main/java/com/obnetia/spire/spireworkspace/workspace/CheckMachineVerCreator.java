/*
 * Creates the machine version checker named by the CheckMachineVerClass property by passing the
 * given ICheckMachineVersion to that class's one-argument constructor through reflection. The
 * properties file is loaded lazily on first use and every value is trimmed. The created object is
 * not kept, so its constructor must do all the work. Any failure, such as a missing property or
 * class, is swallowed and nothing is created.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Properties;

public class CheckMachineVerCreator
{
	private static String RESOURCE_FILE = "Resources/com/obnetia/spire/spireworkspace/workspace/ImportJobApplication.txt";
	private static Properties pImportJobProperties = null;

	public static void createInstance(ICheckMachineVersion loader)
	{
		if (pImportJobProperties == null)
		{
			loadProperties();
		}

		try
		{
			String className = pImportJobProperties.getProperty("CheckMachineVerClass");


			// see if the class is specified
			if (className != null && className.length() > 0)
			{
				Class pmClass = Class.forName(className);
				Class[] parameters = { ICheckMachineVersion.class };
				Constructor methodCall = pmClass.getConstructor(parameters);
				Object[] obj = { loader };
				methodCall.newInstance(obj);
			}
		} catch (Exception e)
		{
		}
	}

	public static void loadProperties()
	{
		try
		{
			InputStream is = ImportJobApplicationCreator.class.getResourceAsStream(RESOURCE_FILE);

			// Looks in three places in order: relative to the ImportJobApplicationCreator package,
			// then from the classpath root, then as a path relative to the working directory.
			if (is == null) is = ImportJobApplicationCreator.class.getResourceAsStream('/' + RESOURCE_FILE);
			// If all three lookups fail, this constructor throws before the properties object is
			// assigned, so it stays null and loading is tried again on the next createInstance
			// call.
			if (is == null) is = new FileInputStream(RESOURCE_FILE);

			pImportJobProperties = new Properties();
			pImportJobProperties.load(is);
			is.close();

			Enumeration enumer = pImportJobProperties.propertyNames();

			while (enumer.hasMoreElements())
			{
				String s = (String) enumer.nextElement();
				pImportJobProperties.put(s, pImportJobProperties.getProperty(s).trim());
			}
		} catch (Exception ex)
		{}
	}
}
