package com.obnetia.spire.javabase.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This class reads the environment variables, stores those, then adds the Java system
 * properties to the same property set.
 */
public class ReadEnv {
    /**
     * Filled once by the static block below. System properties are stored in the same set, so one
     * lookup covers both.
     */
    private static Properties m_EnvVars = null;

    private static String m_spire_exe_prefix = null;

    static {
        // Runs when the class is loaded, so getEnvVars and addEnvVar always see a non-null
        // property set.
        init();
    } // end of static

    public static String getSpireExePrefix() {

        // Computed on the first call and then cached, so a later change to SCISYS through
        // addEnvVar does not alter it. If SCISYS is unset, the prefix starts with the text null.
        if (m_spire_exe_prefix == null) {
            try {
                if (m_EnvVars == null) {
                    m_EnvVars = getEnvVars();
                }

                m_spire_exe_prefix = m_EnvVars.getProperty("SCISYS") + "\\Exec\\Gui\\";
            } catch (Throwable exc) {
                System.out.println("ReadEnv getSpireExePrefix() Exception messsage "
                        + exc.getMessage());
            }
        }

        return m_spire_exe_prefix;
    }// end of getSpireExePrefix

    /**
     * Reads in all or part of the environment variables for this machine and stores as a Property
     * object.
     */
    public static void init() {

        try {
            Process p = null;
            m_EnvVars = new Properties();
            Runtime r = Runtime.getRuntime();
            String OS = System.getProperty("os.name").toLowerCase();
            // The "windows 9" test must stay first, because the next branch matches any name
            // containing "windows" and would send those systems to cmd.exe.
            if (OS.indexOf("windows 9") > -1) {

                p = r.exec("command.com /c set");

            } else if ((OS.indexOf("nt") > -1) || (OS.indexOf("windows 2000") > -1)
                    || (OS.indexOf("2003") > -1) || (OS.indexOf("windows xp") > -1)
                    || (OS.indexOf("windows") > -1)) {

                p = r.exec("cmd.exe /c set");
            } else {

                // our last hope, we assume Unix
                p = r.exec("env");
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;

            while ((line = br.readLine()) != null) {

                // Split at the first '=' only, so values that contain '=' are kept whole.
                int idx = line.indexOf('=');
                // continuation lines of multi-line values carry no key
                if (idx < 0) {
                    continue;
                }
                String key = line.substring(0, idx);
                String value = line.substring(idx + 1);
                m_EnvVars.setProperty(key, value);

            }

            // Copied after the environment, so a system property overrides an environment variable
            // of the same name.
            Properties prop = System.getProperties();
            Enumeration enumer = prop.keys();
            String key = null;
            while (enumer.hasMoreElements()) {
                key = (String) enumer.nextElement();
                m_EnvVars.setProperty(key, prop.getProperty(key));
            }

        } catch (Throwable e) {
            // Any failure is only printed, and entries read before it stay in the set.
            System.out.println("ReadEnv init() Exception messsage " + e.getMessage());
        }

    }// end of init

    /**
     * Adds value associated with the key to the Property set.
     * 
     * @param value Value of the Property to set.
     * @param key Key of the Property to set.
     */
    public static void addEnvVar(String key, String value) {

        m_EnvVars.setProperty(key, value);
    }// end of addEnvVar

    /**
     * Return the set of existing environment variables as a Property set.
     * 
     * @return EnvVars the Property set of all the environment variables
     */
    public static Properties getEnvVars() {
        return m_EnvVars;
    }// end of getEnvVars

    public static void main(String[] args) {

        try {

            Properties p = getEnvVars();
            String val = p.getProperty("SCISYS");
            System.out.println("the current value of TEMP is : " + val);

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }// end of main

} // end of the class
