/*
 * Builds and launches the command that starts the DFE proxy server in a separate JVM, with one
 * subclass per platform. getPlatformHelper picks a helper from the file separator and mrj.version,
 * and keeps one instance per platform in static fields. setVersionFilePath(String) records the
 * proxy description file, which drives getBasePath and, through the subclass, the version file
 * property read by getVersion. createCmdLineFromEnv assembles the executable, platform flags,
 * classpath and server arguments from the subclass hooks in a fixed order.
 */
package com.obnetia.brisque.javaFE.dfeproxy;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.dfeproxy.server.BrisqueProxyInterface;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Properties;

public abstract class PlatformHelper implements BrisqueProxyInterface
{
   /**
    * The system property holding the directory of the version file.
   **/
   public static final String BRISQUE_VERSION_FILE_PATH_PROPERTY = "brisque.VersionFilePath";

	static PlatformHelper windowsPlatformHelper = null;
    static PlatformHelper macPlatformHelper = null;
    static PlatformHelper unixPlatformHelper = null;
	/**
	 * Read once when the class loads; its presence marks a Mac JVM.
	 */
	static final boolean hasMRJ = System.getProperty("mrj.version") != null;
    private File  m_ProxyDescFile;

    /**
     * A counter shared by all helpers. getNextAvailablePort hands out 9090, 9091, 9092 and so on,
     * without checking whether a port is free.
     */
    private static int   s_ServerPort = 0;

    /**
     * Helpers are created lazily and reused; a '/' separator without mrj.version gives the Unix
     * helper.
     */
    public static PlatformHelper getPlatformHelper(){
        // A backslash separator selects the Windows helper.
        if(File.separatorChar == '\\'){
            if(windowsPlatformHelper == null){
                windowsPlatformHelper = new WindowsPlatformHelper();
            }
            return windowsPlatformHelper;
        }
        else if((File.separatorChar == '/') && hasMRJ){
            if(macPlatformHelper == null){
                macPlatformHelper = new MacPlatformHelper();
            }
            return macPlatformHelper;
        }
        else if(File.separatorChar == '/'){
            if(unixPlatformHelper == null){
                unixPlatformHelper = new UnixPlatformHelper();
            }
            return unixPlatformHelper;
        }

        // Reached only for a separator that is neither a backslash nor a slash.
        return null;
    }

    public static int getNextAvailablePort() {
        int port = 9090+s_ServerPort;
        s_ServerPort++;
        return port;
    }

    public boolean setVersionFilePath(String descFilePath) {
        boolean rv = false;
        if(descFilePath != null){
            // The stored file becomes null if the path does not exist, and the subclass check then
            // returns false, so a missing file prints the error below.
            setProxyDescriptionFile(new File(descFilePath));
            rv = setVersionFilePath(getProxyDescriptionFile());

        }
        if (!rv) {
            System.err.println("Description file '" + descFilePath + "' error!");
        }
        return rv;
    }

    // --------------------------------------------------------------------------
    // Returns the product version read from version.properties
    // --------------------------------------------------------------------------
    public String getVersion()
    {
        // With no property set, the path stays relative and version.properties is looked up by its
        // bare name. Otherwise a separator joins the directory and the file name, as in
        // /opt/b/config/BClient/version.properties.
        String path = System.getProperty(PlatformHelper.BRISQUE_VERSION_FILE_PATH_PROPERTY,
                                         "");
        if (path.length() > 0) path += File.separatorChar;
        path +=  "version.properties";

        Properties prop = BAAUtils.loadProperties(path);
        if (prop != null && !prop.isEmpty()) {
            String ver;
                // A missing key and an empty or unreadable file both fall back to the same
                // default.
                ver = prop.getProperty("PRODUCT_VERSION",
                                                               "5.0.0.0");

            if (ver != null) return ver;
        }

        return "5.0.0.0"; // default
    }
    // --------------------------------------------------------------------------
    // Implementation Specific Method - Must be defined by subclasses
    // --------------------------------------------------------------------------
    protected abstract boolean setVersionFilePath(File descFile);
    // --------------------------------------------------------------------------
    protected void setProxyDescriptionFile(File descFile) {

        // Keeps only files that exist, so a null from getProxyDescriptionPath also covers a path
        // that was given but is missing.
        if(descFile == null || !descFile.exists())
            m_ProxyDescFile = null;
        else
            m_ProxyDescFile = descFile;
    }

    protected String getProxyDescriptionPath()
    { return m_ProxyDescFile == null ? null : m_ProxyDescFile.getPath(); }

    protected File getProxyDescriptionFile()
    { return m_ProxyDescFile; }

    public abstract String[] getEnvVariables();

    public String[] createEnvelopeVariables(String[] varNames, String[] varValues)
    {
        String[] rv = null;

        // Pairs names and values by index into NAME=value strings. A null array or mismatched
        // lengths yield null rather than a partial result.
        if (varNames != null && varValues != null && varValues.length == varNames.length) {
            int length = varValues.length;
            rv = new String[length];

            for(int i = 0; i < length; i++)
                rv[i] = varNames[i] + "=" + varValues[i];
        }
        return rv;
    }

    public String[] getEnvelopeVariables() {
        return createEnvelopeVariables(new String[] {"SCI_CONFIG"},
                                       new String[] {getConfigPath()});
    }

    public abstract String getExecutableName();

    public abstract Process createProxyHelperProcess(String host, int port);

    public abstract String createCmdLineFromProxyFile(String host, int port);

    public String createCmdLineFromEnv(String host, int port) {

        StringBuffer sb = new StringBuffer(100);

        // env[0] is the directory of the executable, env[1] the main jar directory and env[2] an
        // optional extra jar directory. An empty env[0] leaves the bare executable name.
        String[] env = getEnvVariables();

        // Build the command line...
        // JAVA executable...
        if(env[0] != null && env[0].length() > 0){
            sb.append(env[0]);
            sb.append(File.separatorChar);
        }
        sb.append(getExecutableName());
        sb.append(' ');

        // -- Required flags...
        addFlagsToCommandLine(sb);

        // Jars Path
        if(env.length > 1){
           // The platform flags end with -classpath followed by the config path and a path
           // separator, so this jar list continues that same classpath argument.
           addJarsToCommandLine(sb, env[1]);
        }
       // add optional jars to proxy classpath...
        if(env.length > 2){
           // This separator is added even when the first directory held no jars.
           sb.append(File.pathSeparatorChar);
           addJarsToCommandLine(sb, env[2]);
        }

       // BServer execution flags...
        addExecutionFlagsToCommandLine(sb, host, port);

        return sb.toString();
   }

	public String getBasePath() {
    	String basePath;

    	// A description path of /opt/b/proxy.desc gives /opt/b/. A bare file name has no parent,
    	// so the parent of its absolute path is used.
    	if(getProxyDescriptionPath() == null) {
    		basePath = getDefaultBasePath();
    	} else {
    		File f = new File(getProxyDescriptionPath());
    		basePath = f.getParent();
    		if (basePath == null) {
    			basePath = f.getAbsoluteFile().getParent();
    		}
    	}
    	// Make sure the base path ends with a separator
    	if (!basePath.endsWith(File.separator)) {
    		// The trailing separator lets callers append names directly, as in getBasePath() +
    		// "exec".
    		basePath = basePath + File.separator;
    	}
    	return basePath;
    }

    public abstract String getConfigPath();

    public abstract String getDefaultBasePath();

    protected abstract void addFlagsToCommandLine(StringBuffer sb);

    protected void addExecutionFlagsToCommandLine(StringBuffer sb, String host, int port) {
        // The BrisqueDFEProxyServer class to be executed
        sb.append(' ');
        // Appends the main class followed by host and port as its two program arguments, so the
        // command ends like "...BrisqueDFEProxyServer host 9090".
        sb.append("com.obnetia.brisque.javaFE.dfeproxy.server.BrisqueDFEProxyServer");
        sb.append(' ');
        sb.append(host);
        sb.append(' ');
        sb.append(port);
    }

    protected void addGenericFlagsToCommandLine(StringBuffer sb, String configPath)
    {
        // -- Build the static part of the command line...
        // Security manager policy...
        // Since we pick up the policy from the config path, we should simply
        // strip the separator char from the end of the path if it exists.
        if(configPath.endsWith(File.separator)){
            // Stripping the trailing separator avoids a doubled separator when file names are
            // appended: /cfg/ becomes /cfg, then /cfg/BClient.policy.
            configPath = configPath.substring(0, configPath.length() -
                                              File.separator.length());
        }
        sb.append("-Djava.security.policy=" + configPath +
        File.separator + "BClient.policy ");

        // Setting the path for the logging configuration file path
        sb.append("-DBLog.configuration=" + configPath +
        File.separator + "BLog.config ");

        sb.append("-classpath ");
        // The config directory leads the classpath, so its resources are found before the contents
        // of the jars.
        sb.append(configPath + File.pathSeparator);

    }
    protected void addJarsToCommandLine(StringBuffer sb, String basePath)
    {
        File baseDir = new File(basePath);
        // A missing or unreadable directory makes list return null, which is treated as zero jars.
        // Names come in File.list order and are not sorted.
        String[] files = baseDir.list(new JarNameFilter());

        int length = files == null ? 0 : files.length;

        for(int i = 0; i < length; i++){
            sb.append(basePath);
            sb.append(File.separatorChar);
            sb.append(files[i]);
            // Separators go only between entries, so the list neither starts nor ends with one.
            if(i < length - 1){
                sb.append(File.pathSeparatorChar);
            }
        }
    }

   private static class JarNameFilter implements FilenameFilter
   {
      public boolean accept(File dir, String fileName)
      {
         // Matches the extension case-insensitively, so A.JAR is also included.
         return fileName.toLowerCase().endsWith(".jar");
      }

   } // -- end of JarNameFilter class definition
}
