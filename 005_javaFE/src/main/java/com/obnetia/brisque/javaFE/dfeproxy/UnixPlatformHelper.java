package com.obnetia.brisque.javaFE.dfeproxy;

import com.obnetia.brisque.common.util.BUtils;

import java.io.File;

/**
 * The platform helper of the other Unix systems (Linux): the proxy's helper process runs the
 * java of this JVM with its class path and library path.
 */
class UnixPlatformHelper extends PlatformHelper
{
    /**
     * Returns false and leaves the property unset when the description file is null or missing.
     */
    protected boolean setVersionFilePath(File descFile)
    {
        // As on the Mac, the version file lives in the config folder next to the description file
        if (descFile != null && descFile.exists()) {
            System.setProperty(PlatformHelper.BRISQUE_VERSION_FILE_PATH_PROPERTY,
                            descFile.getParent() + "/config/BClient");
            return true;
        }
        else return false;
    }

    public String[] getEnvVariables() {
        return new String[] {System.getProperty("java.home") + File.separator + "bin"};
    }

    public String getDefaultBasePath() {
        return System.getProperty("user.dir");
    }

    public String getConfigPath() {
        // No separator is added, so a base path of /opt/b/ gives /opt/b/config/BClient.
        return getBasePath() + "config/BClient";
    }

    public String getExecutableName() {
        return "java";
    }

    protected void addFlagsToCommandLine(StringBuffer sb) {
        addGenericFlagsToCommandLine(sb, getConfigPath());
    }

    public Process createProxyHelperProcess(String host, int port) {
        // The helper runs the java of this JVM with the same library path and class path, followed
        // by the class name, host and port.
        String[] cmd = {
            getEnvVariables()[0] + File.separator + getExecutableName(),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-classpath", System.getProperty("java.class.path"),
            CLASS_NAME, host, String.valueOf(port)};
        return BUtils.exec(cmd);
    }

    public String createCmdLineFromProxyFile(String host, int port) {
        // This platform builds no command line from a proxy file, so callers always get null.
        return null;
    }
}
