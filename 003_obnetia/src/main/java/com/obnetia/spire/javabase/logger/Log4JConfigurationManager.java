/*
 * Static helpers that set up Log4J 1.x from a properties file and log a ready message.
 * defaultConfiguration finds CLIENT_PATH through a ReadEnv class loaded by reflection and, when it
 * is present, points Log4J at files under that folder. specificConfiguration takes the properties,
 * log folder and file name directly. Both set the LOG_PATH and LOG_FILE system properties before
 * calling PropertyConfigurator, so a configuration that uses ${LOG_PATH} or ${LOG_FILE} sees those
 * values when it is read.
 */
package com.obnetia.spire.javabase.logger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Log4JConfigurationManager {
    // GLOBAL CLASSES VARIABLES
    private static final String CLIENT_PATH = "CLIENT_PATH";

    private static final String TRACE_OUTPUT_FOLDER_NAME    = "TraceOutput";
    private static final String LOG_FILE_NAME               = "CommonGui.log";
    private static final String LOGGER_CONFIGURATION_FOLDER_NAME = "LogProperty";
    private static final String LOGGER_CONFIGURATION_FILE_NAME   = "Logger.properties";
    private static final String LOG_PATH                    = "LOG_PATH";
    private static final String LOG_FILE                    = "LOG_FILE";
    /**
     * Assigned only after a configuration call has reached PropertyConfigurator without throwing.
     */
    private static Logger logger;

    /**
     * Never instantiated; every method is static.
     */
    private Log4JConfigurationManager() {

    }

    /**
     * For example, CLIENT_PATH "/opt/app " is trimmed to "/opt/app". That gives LOG_PATH
     * /opt/app/TraceOutput and reads /opt/app/LogProperty/Logger.properties, joined with
     * File.separator. A missing or empty CLIENT_PATH leaves Log4J untouched.
     */
    public static void defaultConfiguration() {
        try {
            // <editor-fold defaultstate="collapsed" desc=" Get CLIENT_PATH ">
            Class ReadEnvClass = Class.forName("com.obnetia.spire.javabase.utils.ReadEnv");
            // Looked up by name, so this class has no compile-time dependency on ReadEnv;
            // getEnvVars is invoked as a static method with no arguments.
            Method getEnvVarsMethod = ReadEnvClass.getMethod("getEnvVars", (Class[]) null);
            Properties EnvVars = null;
            String clientPath = null;
            if (getEnvVarsMethod != null) {
                EnvVars = (Properties) getEnvVarsMethod.invoke(null, (Object[]) null);

                if (EnvVars != null) {
                    clientPath = EnvVars.getProperty(CLIENT_PATH);
                    if (clientPath != null) {
                        clientPath = clientPath.trim();
                    }
                }
            }
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" Configure Log4J ">
            if (clientPath != null && clientPath.length() > 0) {
                /* Set LOG_PATH Variable */
                System.setProperty(LOG_PATH, clientPath + File.separator
                                        + TRACE_OUTPUT_FOLDER_NAME);

                /* Set LOG_FILE Variable */
                System.setProperty(LOG_FILE, LOG_FILE_NAME);

                /* Confiure Log4J */
                String log4JConfigFile = clientPath + File.separator
                                        + LOGGER_CONFIGURATION_FOLDER_NAME + File.separator
                                        + LOGGER_CONFIGURATION_FILE_NAME;

                PropertyConfigurator.configure(log4JConfigFile);

                /* Check Log4J is Configured and Ready */
                logger = Logger.getLogger(Log4JConfigurationManager.class.getName());
                logger.info("Log4J is Configured and Ready!");
            }
            // </editor-fold>
        } catch (Throwable e) {
            // Every failure, including a missing ReadEnv class or an error while configuring, is
            // printed and swallowed, so callers cannot tell whether configuration happened.
            e.printStackTrace();
        }
    }

    /**
     * configurationPropertiesFile is an already loaded Properties object, not a path; the folder
     * and file name only fill LOG_PATH and LOG_FILE.
     */
    public static void specificConfiguration(Properties configurationPropertiesFile,
                                                String logFolderFullPathName, String logFileName) {
        try {
            /* Set LOG_PATH Variable */
            System.setProperty(LOG_PATH, logFolderFullPathName);

            /* Set LOG_FILE Variable */
            System.setProperty(LOG_FILE, logFileName);

            /* Confiure Log4J */
            PropertyConfigurator.configure(configurationPropertiesFile);

            /* Check Log4J is Configured and Ready */
            logger = Logger.getLogger(Log4JConfigurationManager.class.getName());
            logger.info("Log4J is Configured and Ready!");
        } catch (Throwable e) {
            // Failures are printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Test Area
     */
    public static void main(String[] args) {
        // Which of the five messages below appear depends on the thresholds in Logger.properties.
        Log4JConfigurationManager.defaultConfiguration();


        Logger logger = Logger.getLogger(Log4JConfigurationManager.class);

        logger.debug("Message from Log4J ....");
        logger.info("Message from Log4J ....");
        logger.warn("Message from Log4J ....");
        logger.error("Message from Log4J ....");
        logger.fatal("Message from Log4J ....");
    }
}
