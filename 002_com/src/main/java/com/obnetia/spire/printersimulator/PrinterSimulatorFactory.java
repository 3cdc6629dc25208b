/*
 * Builds the PrinterSimulator implementation named in configuration: it loads the properties
 * resource at the interface's path, reads the class name under PrinterSimulatorClassKey and
 * instantiates that class reflectively. The factory itself has only a private constructor and
 * static members.
 */
package com.obnetia.spire.printersimulator;

import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * This class instantiate the PrinterSimulator object related to an application derived by a specific 
 * customization.
 */
public class PrinterSimulatorFactory
{
    /**
     * Not instantiable.
     */
    private PrinterSimulatorFactory(){}


    public static PrinterSimulator createPrinterSimulatorInstance(JFrame owner)
    throws ClassNotFoundException, SecurityException, NoSuchMethodException, InvocationTargetException, 
    IllegalArgumentException, IllegalAccessException, InstantiationException
    {
        // Loads the PrinterSimulator properties
        Properties properties = Utils.loadProperties(PrinterSimulator.PrinterSimulatorPropertiesFilePath);
        
        // Gets the full name of PrinterSimulator implementation class
        String fullClassName = properties.getProperty(PrinterSimulator.PrinterSimulatorClassKey);
        
        // The configured class must be on the classpath, else ClassNotFoundException is thrown.
        Class printerSimulatorClass = Class.forName(fullClassName);
        // getConstructor finds only a public constructor taking a JFrame; exceptions from that
        // constructor arrive wrapped in InvocationTargetException, and a class that does not
        // implement PrinterSimulator fails the cast.
        return (PrinterSimulator)printerSimulatorClass.getConstructor(JFrame.class).newInstance(owner);
    }

    private static void loadResources(String file)
    {
        ResourceDocBean beanResource = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");
        if(beanResource != null)
        {
            beanResource.updateFromFile(file);
        }
    }
}
