/*
 * Mac variant of PlatformHelper, chosen when the separator is '/' and mrj.version is set. It
 * points the version file property at the config folder beside the description file. It looks for
 * java in /usr/bin and for jars under Jars/Release and Jars/external of the base path. It adds
 * Dock name and icon flags before the shared flags.
 */
package com.obnetia.brisque.javaFE.dfeproxy;

import com.obnetia.brisque.common.util.BUtils;

import java.io.File;

class MacPlatformHelper extends PlatformHelper
{
    protected boolean setVersionFilePath(File descFile)
    {
        if (descFile != null && descFile.exists()) {
            // The version file lives in the config folder next to the description file
            System.setProperty(
                            PlatformHelper.BRISQUE_VERSION_FILE_PATH_PROPERTY,
                            descFile.getParent() + "/config/BClient");
            return true;
        }
        else return false;
    }

    public String[] getEnvVariables() {
        String jarsBasePath = getBasePath() + "Jars/";
        // The three entries feed createCmdLineFromEnv in order: the executable directory, the main
        // jar directory and the optional jar directory.
        String[] env = {"/usr/bin", jarsBasePath + "Release", jarsBasePath + "external"};
        return env;
    }

    public String getDefaultBasePath() {
        return "/Applications/BClientosx.app";
    }

    public String getConfigPath() {
        return getBasePath() + "config/BClient";
    }

    public String getExecutableName() {
        return "java";
    }

    protected void addFlagsToCommandLine(StringBuffer sb) {
        String basePath = getBasePath();
        String nativeFlags = "-Xdock:name=BrisqueDFE " +
                             "-Xdock:icon=" + basePath + "/Contents/Resources/v5proxy.icns " +
                             "-Dcom.apple.hwaccel=false " +
                             "-Djava.library.path=" + basePath + "libs ";

        sb.append(nativeFlags);
        addGenericFlagsToCommandLine(sb, getConfigPath());
    }

    /**
     * createCmdLineFromProxyFile returns null here, so the command always comes from the
     * environment. BUtils.exec also receives SCI_CONFIG and the description file.
     */
    public Process createProxyHelperProcess(String host, int port){
        String cmd = createCmdLineFromProxyFile(host, port);
        if(cmd == null){
            cmd = createCmdLineFromEnv(host, port);
        }
        return BUtils.exec(cmd, getEnvelopeVariables(), getProxyDescriptionFile());
    }

    public String createCmdLineFromProxyFile(String host, int port){
        return null;

    }

}
