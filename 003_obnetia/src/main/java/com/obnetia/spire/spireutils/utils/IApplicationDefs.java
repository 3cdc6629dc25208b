/*
 * Shared string constants for implementing or referencing classes. Most values are short names,
 * such as "Root" or "ApplicationRoot", and one is a lone underscore.
 */
package com.obnetia.spire.spireutils.utils;

public interface IApplicationDefs
{
    /**
     * DEL is a single underscore, unlike the word-valued constants below.
     */
    public static final String DEL              = "_";

    public static final String ROOT             = "Root";
    public static final String SERVER           = "Server";

    //extended properties
    public static final String APP_NAME         = "AppName";
    public static final String VERSION          = "Version";
	public static final String PRODUCT          = "Product";
	public static final String OUTPUT_FILE_NANE = "OutputFileName";
    public static final String LANGUAGE         = "Language";
    /**
     * VirtualPrinterName, FirstTimeCall and ExitStatus are camel-case names whose values match the
     * names exactly.
     */
    public static final String VirtualPrinterName = "VirtualPrinterName";

    public static final String FirstTimeCall    = "FirstTimeCall";
    public static final String ExitStatus       = "ExitStatus";
    public static final String CLIENT_ON_LINE   = "ClientOnLine";
    public static final String REMOTE_CLIENT    = "RemoteClient";
    public static final String CLIENT_UPDATED_ENABLED   = "ClientUpdatedEnabled";
	public static final String RESOURCES_CACHE  = "ResourcesCache";
	public static final String APPLICATION_ROOT = "ApplicationRoot";
	public static final String LAUNCHER_FOLDER	= "LauncherFolder";

}
