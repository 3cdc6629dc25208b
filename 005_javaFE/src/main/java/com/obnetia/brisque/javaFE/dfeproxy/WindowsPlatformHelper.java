/*
 * Windows variant of PlatformHelper, chosen when the file separator is a backslash. It reads the
 * JRE, RL_JAR and LIB_JAR environment values through cmd to locate javaw.exe and the jar
 * directories. It uses exec under the base path as the config directory and launches the command
 * without an extra environment.
 */
package com.obnetia.brisque.javaFE.dfeproxy;

import com.obnetia.brisque.common.util.BUtils;

import java.io.File;

class WindowsPlatformHelper extends PlatformHelper
{
    protected boolean setVersionFilePath(File descFile)
    {
        if (descFile != null && descFile.exists()) {
            // Unlike the Mac helper, the property holds the description file's own path rather
            // than a folder beside it.
            System.setProperty(
                            PlatformHelper.BRISQUE_VERSION_FILE_PATH_PROPERTY,
                            descFile.getPath());
            return true;
        }
        else return false;
    } 
    
    public String[] getEnvVariables()
    {
        // Win32 command...
        String[] env = BUtils.stringToArray(
                                            BUtils.execAndGetOutput(
                                                                    "cmd /c set JRE"
                                                                    + " && set RL_JAR"
                                                                    + " && set LIB_JAR"),
                                            "\n");

        // The lines arrive in the order JRE, RL_JAR, LIB_JAR, matching the executable, main jar
        // and optional jar slots. Each line, such as NAME=value, is cut after its last '=' to
        // leave value. A null result runs no iterations.
        int length = env != null ? env.length : 0;
        // Extract the actual values
        for(int i = 0; i < length; i++)
        { env[i] = env[i].substring(env[i].lastIndexOf('=') + 1); }
        return env;
    }

    public String getDefaultBasePath()
    { return ""; }

    public String getConfigPath()
    { return getBasePath() + "exec"; }

    public String getExecutableName()
    { return "javaw.exe"; }

    protected void addFlagsToCommandLine( StringBuffer sb )
    {
        // Disable DirectDraw on Windows
        sb.append( "-Dsun.java2d.noddraw " );

        addGenericFlagsToCommandLine( sb, getConfigPath() );
    }

    public Process createProxyHelperProcess( String host, int port )
    {
        // The proxy-file variant returns null here, so the command is always built by
        // createCmdLineFromEnv.
        String cmd = createCmdLineFromProxyFile( host, port );
        if ( cmd == null )
        {
            cmd = createCmdLineFromEnv( host, port );
        }

        return BUtils.exec( cmd );
    }

    public String createCmdLineFromProxyFile( String host, int port )
    {
        return null;
    }

}
