package com.obnetia.spire.spireutils.appmanager;

import com.obnetia.spire.SoNET.Connector.DexConnector.DexApplicationServer;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.javabase.utils.javautils.LocaleUtil;
import com.obnetia.spire.spireutils.appmanager.engine.ApplicationManagerEngine;
import com.obnetia.spire.spireutils.appmanager.tools.ConfigurationLoader;
import com.obnetia.spire.spireutils.appmanager.tools.arg.ArgumentProcessor;
import com.obnetia.spire.spireutils.appmanager.tools.arg.StringArgument;
import com.obnetia.spire.spireutils.docmanager.AppDocBean;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Entry point that loads the configuration, sets the locale and skin, and starts the instruction
 * engine.
 */
public class ApplicationManager
{
    protected static final String CONFIG_FILE_ARGUMENT_SIGNATURE = "-cfg:";

    public static final String LOCALE_CONFIG_PARAMETER = "CurrentLocale";
    public static final String SKIN_CONFIG_PARAMETER = "CurrentUISkin";
    public static final String IS_DEFEATURING_LOCALY_CONFIG_PARAMETER = "IsDefeaturingLocaly";

    /** The configuration root will enable the access to all of the content of the configuration file and the application in general */
    public static IDataGroup mConfigRoot;

    public void launchApplicationManager()
            throws ApplicationManagerLaunchException
    {
        initializeWorkingEnvironment();
        initializeManagerEngine();
    }

    /**
     * The method have set the environment by setting the locale and the LookAndFeel.
     * Also this method initializes the configuration root.
     */
    protected void initializeWorkingEnvironment()
            throws ApplicationManagerLaunchException
    {
        mConfigRoot = ConfigurationLoader.getConfigRoot();

        if (mConfigRoot == null) {
            throw new ApplicationManagerLaunchException("Unable to retrieve the configuration root.");
        }

        // set the locale
        IDataParam localeParam = mConfigRoot.getIDataParamByName(LOCALE_CONFIG_PARAMETER);
        IDataParam skinParam = mConfigRoot.getIDataParamByName(SKIN_CONFIG_PARAMETER);

        try {
            Locale theLocale = Locale.getDefault();

            // The configured CurrentLocale value is used when present; otherwise the
            // default locale is kept.
            LocaleUtil.setDefaultLocale(localeParam != null ? localeParam.getStringValue() : theLocale.toString());
        } catch (Throwable Thr) {
            throw new ApplicationManagerLaunchException("Unable to set the locale to the value in the configuration file. The parameter is " + localeParam + ". Original error attached.", Thr);
        }


        // set the skin
        try {
            // A missing CurrentUISkin parameter gives a null dereference, which is wrapped into
            // the launch exception.
            Class curUIManager = Class.forName(skinParam.getStringValue());
            Method setUIMethod = curUIManager.getMethod("setUI", (Class[]) null);

            setUIMethod.invoke(null, (Object[]) null);
        } catch (Throwable Thr) {
            throw new ApplicationManagerLaunchException("Unable to set the UI skin to the value in the configuration file. The parameter is " + skinParam + ". Original error attached.", Thr);
        }
    }

    /**
     * The method initializes the management engine and prepares it to get instructions
     */
    protected void initializeManagerEngine()
            throws ApplicationManagerLaunchException
    {
        try {
            ApplicationManagerEngine theEngine = new ApplicationManagerEngine();
            AppDocBean theBean = AppDocBean.getInstance();

            // add the engine as a listener of the bean. THEN set the engine to bean.

            theBean.addInstructionListener(theEngine);
            // The engine is registered as a listener before the bean is set on it, as the comment
            // above requires.
            theEngine.setHostBean(theBean);

            DexApplicationServer.GetInstance();
            // A missing IsDefeaturingLocaly parameter throws here, and the launch then fails.
            if (mConfigRoot.getIDataParamByName(IS_DEFEATURING_LOCALY_CONFIG_PARAMETER).getBooleanValue()) {
                DefeatureDocBean.getInstanceNotRequest();
            } else {
                DefeatureDocBean.getInstance();
            }
        } catch (Throwable Thr) {
            throw new ApplicationManagerLaunchException("Unable to initialize the communication. Either the engine or one of the driving beans had failed to start. Original error attached", Thr);
        }
    }

    /**
     * The entry point for the application.
     * It should be called when the application is launching.
     */
    public static void main(String[] aCmdLine)
    {
        try {
            String currDir = null;
            // The first argument is taken as a file path, and its parent directory becomes
            // CONSTRAINTS_PATH.
            if (aCmdLine.length > 0) {
                currDir = aCmdLine[0];
            }
            if (currDir != null) {
                File f = new File(currDir);
                // A path with no parent makes getParentFile return null; the exception is caught,
                // and the dump monitor is then never started.
                currDir = f.getParentFile().getAbsolutePath();
                ReadEnv.addEnvVar("CONSTRAINTS_PATH", currDir);
            }

            DumpMonitor monitor = new DumpMonitor();
            monitor.setPriority(Thread.MIN_PRIORITY);
            monitor.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // set up the command-line parsing
            StringArgument prmConfigFileName = new StringArgument(CONFIG_FILE_ARGUMENT_SIGNATURE,
                    "/Resources/ApplicationManagerConfiguration.xml");
            // Parsing presumably fills the StringArgument declared above; without a -cfg: argument
            // the bundled configuration path is used.
            ArgumentProcessor.parseCommandLine(aCmdLine);

            // set the command-line parameters according to the setting of the appropriate branch
            System.setProperty("spireutils.appmanager.ManagerConfigFileName", prmConfigFileName.getString());

            ApplicationManager applicationInstance = new ApplicationManager();
            applicationInstance.launchApplicationManager();
        } catch (Exception Ex) {
            // Launch failures are only logged, and the process does not exit with an error code.
            DexApplicationServer.GetInstance().LogException(Ex);
        }
    }

    /**
     * Redirects the console and the trace logger to files while a file named "dump"
     * exists in the working directory, and restores them once it is removed.
     */
    public static class DumpMonitor extends Thread
    {
        /**
         * File names use a timestamp down to the second, so separate dump sessions do not
         * overwrite each other's files.
         */
        private SimpleDateFormat format = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss");

        /**
         * Loops for the life of the process, checking every 2 seconds for the "dump" file in the
         * working directory.
         */
        public void run()
        {
            boolean trace_to_file = false;
            File dumpMark = new File("dump");

            PrintStream defaultOutStream = System.out;
            PrintStream defaultErrStream = System.err;

            while (true) {
                if (dumpMark.exists()) {
                    // The flag makes sure new trace files are opened only when tracing switches
                    // on, not on every check.
                    if (!trace_to_file) {
                        trace_to_file = true;

                        GregorianCalendar now = new GregorianCalendar();
                        String traceFileName = "console_trace_" + format.format(now.getTime());
                        String loggerFileName = "trace_logger_" + format.format(now.getTime());
                        try {
                            PrintStream out_err_console = new PrintStream(new FileOutputStream(new File(traceFileName)));
                            PrintStream trace_logger_out = new PrintStream(new FileOutputStream(new File(loggerFileName)));

                            System.setOut(out_err_console);
                            // Output and errors share one file, so their lines stay in order.
                            System.setErr(out_err_console);
                            DexApplicationServer.setPrintStream(trace_logger_out);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                } else {//Trace to system console
                    if (trace_to_file) {
                        trace_to_file = false;

                        System.setOut(defaultOutStream);
                        System.setErr(defaultErrStream);
                        // Null is passed so the trace logger falls back to its default output; the
                        // file streams are not closed.
                        DexApplicationServer.setPrintStream(null);

                    }
                }

                try {
                    Thread.sleep(2000);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
