/*
 * Builds the import application by reflection from the class named by the ImportJobClass property
 * in a text resource, so the class can be changed without changing callers. The properties are
 * loaded on first use and their values trimmed; createInstance returns null if loading, lookup or
 * construction fails.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Properties;

public class ImportJobApplicationCreator
{

    private static String RESOURCE_FILE = "Resources/com/obnetia/spire/spireworkspace/workspace/ImportJobApplication.txt";
    private static Properties pImportJobProperties = null;

    public static IImportJobApplication createInstance(String userName)
    {
        if (pImportJobProperties==null) loadProperties();
        IImportJobApplication importJobApplication = null;

        try {
            // A missing or empty key gives null. If loading failed completely, the null properties
            // throw here, the exception is caught, and loading is tried again on the next call.
            String className = pImportJobProperties.getProperty("ImportJobClass");
            if ((className != null) && (className.length() > 0))
            {
                Class pmClass = Class.forName (className);

                Class parameters[] = {Class.forName ("java.lang.String")};
                // The class needs a public constructor that takes one String and must implement
                // IImportJobApplication; otherwise the caught exception gives null.
                Constructor methodCall  = pmClass.getConstructor(parameters);

                Object obj[] = {userName};
                Object res = methodCall.newInstance(obj);
                importJobApplication = (IImportJobApplication)res;
            }
        } catch (Exception e) {
            importJobApplication = null;
            e.printStackTrace();
        }
        return importJobApplication;
    }

    public static void loadProperties() {
        try {
            // Looked up relative to this class's package, then from the classpath root, then as a
            // path relative to the working directory.
            InputStream is = ImportJobApplicationCreator.class.getResourceAsStream(RESOURCE_FILE);
            if (is==null) is = ImportJobApplicationCreator.class.getResourceAsStream('/' + RESOURCE_FILE);
            if (is==null) is=new FileInputStream(RESOURCE_FILE);
            pImportJobProperties = new Properties();
            pImportJobProperties.load(is);
            is.close();

            // remove white space on both ends
            Enumeration en = pImportJobProperties.propertyNames();
            while (en.hasMoreElements()) {
                String s = (String) en.nextElement();
                // Trimmed so that trailing spaces in the file do not become part of the class
                // name.
                pImportJobProperties.put(s, pImportJobProperties.getProperty(s).trim());
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
