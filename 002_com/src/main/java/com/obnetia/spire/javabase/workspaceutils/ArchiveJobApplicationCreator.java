/*
 * Reads a properties resource once into a static field and constructs the class named by its
 * ArchiveJobClass entry by reflection, passing the parent, the job ticket paths and the job names.
 * The new object is not kept, so any effect comes from its constructor. A missing or empty name
 * does nothing, and every failure is printed and swallowed.
 */
package com.obnetia.spire.javabase.workspaceutils;

import java.awt.Component;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Creates the archive application reflectively from the class named by ArchiveJobClass, which
 * must have a public (Component, String[], String[]) constructor.
 */
public class ArchiveJobApplicationCreator {
    private static String RESOURCE_FILE = "Resources/com/obnetia/spire/spireworkspace/workspace/ImportJobApplication.txt";
    /**
     * Null until loadProperties opens the resource. While it is null, the getProperty call in
     * createInstance throws NullPointerException, which its catch prints, and the next call tries
     * loading again.
     */
    private static Properties pArchiveJobProperties = null;

    public static void createInstance(Component parent, String[] jtPathes, String[] jobNames) {
        if(pArchiveJobProperties == null)
            loadProperties();

        try {
            String className = pArchiveJobProperties.getProperty("ArchiveJobClass");
            if((className != null) && (className.length() > 0)) {
                Class pmClass = Class.forName(className);
                Class[] parameters  = {Component.class, String[].class, String[].class};
                Constructor methodCall = pmClass.getConstructor(parameters);
                Object[] obj  = {parent, jtPathes, jobNames};
                methodCall.newInstance(obj);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadProperties() {
        try {
            // Tried in turn: relative to this class's package, then from the classpath root, then
            // as a file relative to the working directory.
            InputStream is = ArchiveJobApplicationCreator.class.getResourceAsStream(RESOURCE_FILE);
            if(is == null)
                is = ArchiveJobApplicationCreator.class.getResourceAsStream('/'+RESOURCE_FILE);
            if (is == null)
                is = new FileInputStream(RESOURCE_FILE);
            pArchiveJobProperties = new Properties();
            pArchiveJobProperties.load(is);
            is.close();

            Enumeration enumeration = pArchiveJobProperties.propertyNames();
            while(enumeration.hasMoreElements()){
                String  property = (String)enumeration.nextElement();
                // Values are trimmed in place, so trailing spaces in the file don't break
                // Class.forName. Only existing keys are rewritten.
                pArchiveJobProperties.put(property,
                                          pArchiveJobProperties.getProperty(property).trim());
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
