/*
 * Loads the application manager's configuration document from the class path on first use and
 * caches its body for later calls.
 */
package com.obnetia.spire.spireutils.appmanager.tools;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

public abstract class ConfigurationLoader
{
    /*
     * A key for getting the name of the configuration file used in initializing the application manager.
     */
    public static final String CONFIG_FILE_PROPERTY_KEY = "spireutils.appmanager.ManagerConfigFileName";
    /**
     * Resource path used when the system property named by CONFIG_FILE_PROPERTY_KEY is not set.
     */
    public static final String DEFAULT_CONFIG_FILE = "/Resources/ApplicationManagerConfiguration.xml";
    /**
     * Stays null until a load succeeds.
     */
    protected static  IDataGroup   sConfigRoot                  = null;

    public static IDataGroup getConfigRoot()
    {
        if(sConfigRoot != null)
            return sConfigRoot;
        IDataGroup rootElement = null;
        //getting the resource path.
        try
        {
            IDataDoc spotEditorSchema = DataDocUtils.loadFromClassPath(System.getProperty(CONFIG_FILE_PROPERTY_KEY,DEFAULT_CONFIG_FILE));
            // A null document is turned into an exception so it takes the same path as a load
            // error.
            if(spotEditorSchema == null)
                throw new Exception("Could not load the editor schema file from the resource library." +
                 "No additional information is available");
            rootElement = spotEditorSchema.getBody();
        }
        catch(Exception IOx)
        {
            // Any failure gives a null root; because the cache then stays null, the next call
            // attempts the load again.
            rootElement = null;
        }
        sConfigRoot = rootElement;
        return rootElement;
    }
}
