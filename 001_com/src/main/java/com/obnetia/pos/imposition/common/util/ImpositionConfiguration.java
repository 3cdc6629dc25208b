/*
 * Lazily loads an XML resource from the classpath to find two class names, one under the
 * SheetSizeConvertor group and one under the SimulationWindow group, and caches them in static
 * fields. Both groups are looked up inside the first data group of the document body, and each
 * value is the string of that group's first parameter. Each getter reads the file when its own
 * field is null. One read sets both fields, so the first call to either getter also fills the
 * other.
 */
package com.obnetia.pos.imposition.common.util;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

public class ImpositionConfiguration
{
    
    private static String CONFIGURATION_PATH = "Resources/ImpositionResources/ImpositionConfiguration.xml";
    private static String PARAM_CONVERTOR = "SheetSizeConvertor";
    private static String PARAM_SIMULATION_WINDOW = "SimulationWindow";
    private static String PARAM_CLASS = "class";
    
    /**
     * Stays null if its group has no parameter, and then every later call to its getter reads the
     * file again.
     */
    private static String convertorClassName = null;
    private static String simulationWindowClassName = null;
    
    /**
     * call all needed methods for reading XML file for Imposition usage
     */
    private static void readConfigurationFile()
    {
        IDataGroup body;
        IDataGroup confiGurationGroup;
        IDataGroup converterGroup;
        IDataGroup simulationGroup;
        IDataDoc dataDoc = null;
        try
        {
            dataDoc = DataDocUtils.loadFromClassPath(CONFIGURATION_PATH);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        body = dataDoc.getBody();
       
        // Get the first data group of the body
        confiGurationGroup = body.nextIDataGroup();
        
        converterGroup = confiGurationGroup.getIDataGroupByName(PARAM_CONVERTOR);
        // Only the group's first parameter is read, and any further ones are ignored.
        IDataParam converterDataParam = converterGroup.nextIDataParam();

        if (converterDataParam != null)
        {
            convertorClassName = converterDataParam.getStringValue();
        }
        simulationGroup = confiGurationGroup.getIDataGroupByName(PARAM_SIMULATION_WINDOW);
        IDataParam simulationDataParam = simulationGroup.nextIDataParam();
        
        if (simulationDataParam != null)
        {
            simulationWindowClassName = simulationDataParam.getStringValue();
        }
        
    }
    public static String getStringKey(String key)
    {
        return "k";
    }
    
    public static String getSheetSizeConvertorClassName()
    {
        if(convertorClassName == null)
        readConfigurationFile();
        return convertorClassName;
    }
    public static String getSimulationWindowClassName()
    {
       if(simulationWindowClassName == null)
       readConfigurationFile();
        return simulationWindowClassName;
    }
}
