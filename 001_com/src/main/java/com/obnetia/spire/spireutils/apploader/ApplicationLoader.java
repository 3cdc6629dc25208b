/*
 * Starts a desktop application from an XML request file given on the command line. main sets the
 * UI look from a class named in a resource file, then reads the file's REQUEST group: function
 * name, application name, ports, timeout and optional extra parameters. It builds a loader that
 * opens a localhost connector configuration and logs in through the SECURITY document bean. On
 * success it looks up the application's class in ApplicationsRepository, creates it, and drives it
 * through the Application calls. Any failure it checks for is printed and ends the process with
 * exit status 2.
 */
package com.obnetia.spire.spireutils.apploader;

import com.obnetia.spire.SoNET.Connector.IConnectorFactory;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.MultiConnectorsManager;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeConnectorFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.SecurityDocBean;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;

public class ApplicationLoader 
{

    private String appName;
    private String xmlPath;
    /**
     * Read from FromClientPort; getRequest writes it as the PORT of the SENDER group.
     */
    private int senderPort;
    /**
     * Read from ToClientPort; getRequest writes it as the PORT of the RECEIVER group.
     */
    private int receiverPort;
    /**
     * Connect timeout in seconds from ConnectTimeOutSec; doConnect turns it into milliseconds
     * before handing it to the security bean.
     */
    private int timeout;
    /**
     * Holds the result of the last Login call; doConnect starts the application only when it is
     * true.
     */
    private boolean canLogin = false;
    /**
     * Built, and its resource file loaded, as soon as a loader is constructed, before the login
     * takes place.
     */
    private ApplicationsRepository repository = new ApplicationsRepository();
    private Application app;
    /**
     * Stays null when the request has no DefaultConnector; an empty value is treated the same way
     * as null in doConnect.
     */
    private String defaultConnector = null;

    /**
     * Lets the static getUIClassName create an instance only to obtain this class for its resource
     * lookup.
     */
    private ApplicationLoader() { }

    public ApplicationLoader(String xml_path, String appName, int senderPort, int receiverPort, int timeout)
    {
        xmlPath = xml_path;
        this.appName = appName;
        this.senderPort = senderPort;
        this.receiverPort = receiverPort;
        this.timeout = timeout;
    }

    public ApplicationLoader(String xml_path, String appName, int senderPort, int receiverPort, int timeout, String defaultConnector)
    {
        this(xml_path, appName, senderPort, receiverPort, timeout);
        this.defaultConnector = defaultConnector;
    }

    /**
     * Reads the properties resource ui.txt and returns its "ui" entry, or null if the resource or
     * the entry is absent; read errors are swallowed or printed, never thrown.
     */
    private static String getUIClassName()
    {
        Properties prop = new Properties();

        try
        {
            boolean trim = true;
            InputStream stream = null;    
            ApplicationLoader tmp = new ApplicationLoader();
            Class cls = tmp.getClass();
            // A relative name resolves against this class's package directory; the fallback below
            // searches from the classpath root.
            stream = cls.getResourceAsStream("Resources/ui.txt");

            if (stream == null)
            {
                stream = cls.getResourceAsStream("/Resources/ui.txt");
            }

            if (stream != null)
            {
                try
                {
                    prop.load(stream);
                    stream.close();
                    // Properties.load keeps trailing blanks in values, so each value is trimmed
                    // here; "ui=SomeClass  " yields "SomeClass".
                    if (trim)
                    {
                        Enumeration en = prop.propertyNames();
                        while (en.hasMoreElements()) 
                        {
                            String s = (String) en.nextElement();
                            prop.put(s, prop.getProperty(s).trim());
                        }
                    }
                }
                catch (IOException e) {}
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return prop.getProperty("ui");

    }

    public static void main(String[] args)
    {
        String xml_path = null;

        try
        { 
            // The named class must have a public static no-argument setUI method. If the entry is
            // missing, forName gets null and throws; the error is printed and loading carries on
            // with the default look.
            String ui_class_name = getUIClassName();
            Class ui_class = Class.forName(ui_class_name);
            Method mtd = ui_class.getMethod("setUI");
            mtd.invoke(null, (Object[])null);
        }
        catch (Exception e)
        { 
            e.printStackTrace(); 
        }

        // Expects the request file path first and a second argument that must be present but is
        // not otherwise read here.
        if (args.length < 2)
        {
            reportProblemAndExit("Wrong batch parameters", "Unknown");
            System.exit(1);
        }
        else
        {
            xml_path = args[0];
            String lcid = args[1];
            File xml_file = new File(xml_path);
            if (!xml_file.exists())
            {
                reportProblemAndExit("XML file not found", "Unknown");
                System.exit(1);
            }
            System.out.println(xml_path);
        }

        IDataGroup params = null;
        IDataDoc request = null;

        try
        {
            IDataDocFactory factory = DataDocFactory.getInstance();
            request = factory.createDataDoc();
            request.fromFile(xml_path);
            // Every field is read from the REQUEST group in the document body; each required one
            // that is missing ends the process.
            IDataGroup requestGroup = request.getBody().getIDataGroupByName("REQUEST");

            // reportProblemAndExit ends the JVM, so the code below only runs when the group was
            // found; the same holds for each later null check.
            if (requestGroup == null)
            {
                reportProblemAndExit("Illegal XML format: REQUEST tag is missing", "Unknown");
            }

            IDataParam funcParam = requestGroup.getIDataParamByName("FUNCTION");
            if (funcParam == null)
            {
                reportProblemAndExit("Illegal XML format: FUNCTION tag is missing", "Unknown");
            }

            String funcName = funcParam.getStringValue();
            // Only the "Spire.RunApplication" function is accepted; any other name stops the
            // process.
            if (!funcName.equals("Spire.RunApplication"))
            {
                reportProblemAndExit("Unsupported function name: " + funcName, "Unknown");
            }

            IDataParam appNameParam = requestGroup.getIDataParamByName("Application");
            if (appNameParam == null)
            {
                reportProblemAndExit("Illegal XML format: Application tag is missing", "Unknown");
            }

            String appName = appNameParam.getStringValue();

            // DefaultConnector is optional and stays null when absent.
            String defConnector = null;
            IDataParam defaultConnectorParam = requestGroup.getIDataParamByName("DefaultConnector");
            if (defaultConnectorParam != null)
                defConnector = defaultConnectorParam.getStringValue();

            IDataParam fromClientPortParam = requestGroup.getIDataParamByName("FromClientPort");
            if (fromClientPortParam == null)
            {
                // From here on the application name is known, so it goes into the messages in
                // place of "Unknown".
                reportProblemAndExit("Illegal XML format: FromClientPort tag is missing", appName);
            }

            int sender_port = fromClientPortParam.getIntValue();
            IDataParam toClientPortParam = requestGroup.getIDataParamByName("ToClientPort");
            if (toClientPortParam == null)
            {
                reportProblemAndExit("Illegal XML format: ToClientPort tag is missing", appName);
            }

            int receiver_port = toClientPortParam.getIntValue();
            IDataParam connectTimeOutParam = requestGroup.getIDataParamByName("ConnectTimeOutSec");

            if (connectTimeOutParam == null)
            {
                reportProblemAndExit("Illegal XML format: ConnectTimeOutSec tag is missing", appName);
            }

            int connectTimeOut = connectTimeOutParam.getIntValue();
            // AdditionalParameters is optional; a null group is passed to the application
            // unchanged.
            params = requestGroup.getIDataGroupByName("AdditionalParameters");
            ApplicationLoader loader = new ApplicationLoader(xml_path, appName, sender_port, receiver_port, connectTimeOut, defConnector);
            System.out.println("doing connect");
            loader.doConnect(params);   

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }          
    }

    /**
     * Ends the JVM with status 0. The application receives this loader through setLoader, so it
     * can end the process by calling here.
     */
    public void canClose()
    {
        System.exit(0);
    }

    /**
     * The order matters: configure and initialize connectors, set the timeout, log in, and only
     * then create and show the application.
     */
    private void doConnect(IDataGroup parameters)
    {
        // Called before the connector factory is obtained and initialized from the request built
        // below.
        DocManager.setInitializeConnectors(false);

        IConnectorFactory fct = SimpleDimeConnectorFactory.getInstance();
        if (defaultConnector != null && defaultConnector.length() > 0)
        {
            // Only a non-empty DefaultConnector value is passed on to the multi-connector manager.
            MultiConnectorsManager.getInstance(defaultConnector);
        }
        IDataGroup request = getRequest();
        fct.Initialize(request);
        SecurityDocBean securityDocBean = (SecurityDocBean)DocManager.GetDocBean("SECURITY");
        // Seconds become milliseconds, so a ConnectTimeOutSec of 30 gives 30000.
        securityDocBean.setDefaultTimeOut(timeout * 1000);
        System.out.println("Before Login");
        securityDocBean.GetLoginInfo();
        canLogin = securityDocBean.Login("administrator", new String("$$"));
        System.out.println("Login return " + canLogin);

        // A failed login stops the process with "Connect failed" and no application is created.
        if (canLogin)
        {
            // A name absent from the repository gives null and ends with "Unknown application".
            String appClassName = repository.getAppClassName(appName);
            if (appClassName != null)
            {
                try
                {
                    Class appClass = Class.forName(appClassName);
                    // Needs an accessible no-argument constructor; the cast below fails with
                    // ClassCastException if the class does not implement Application.
                    Object appObj = appClass.newInstance();
                    app = (Application)appObj;
                    // The application gets the loader and parameters before
                    // initializeRequiredBeans, and its size is asked only after that.
                    app.setLoader(this);
                    app.setParameters(parameters);
                    app.initializeRequiredBeans();
                    Dimension dim = app.getSize();
                    if (dim != null)
                    {
                        // center the application on the screen
                        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
                        // For a 1280x1024 screen and an 800x600 application, x = 240 and y = 212.
                        int x = (screen.width - dim.width) / 2;
                        int y = (screen.height - dim.height) / 2;
                        app.setVisible(x, y);
                    }
                    else 
                    {
                        // A null size puts the application at the top-left corner.
                        app.setVisible(0, 0);
                    }

                }
                catch (ClassNotFoundException ex) 
                {
                    ex.printStackTrace();
                    reportProblemAndExit("Application loading problem", appName); 
                }
                catch (InstantiationException ex) 
                {
                    ex.printStackTrace();
                    reportProblemAndExit("Application loading problem", appName); 
                }
                catch (IllegalAccessException ex) 
                {
                    ex.printStackTrace();
                    reportProblemAndExit("Application loading problem", appName); 
                }
                catch (ClassCastException ex)
                {
                    ex.printStackTrace();
                    reportProblemAndExit("Application loading problem", appName);
                }
            }
            else
            {
                reportProblemAndExit("Unknown application", appName);
            }
        }
        else
        {
            reportProblemAndExit("Connect failed", appName);
        }
    }

    /**
     * Builds a CONFIG group holding CONNECTOR, with SENDER and RECEIVER groups that each have
     * SERVER "localhost" and their PORT, and returns the document body.
     */
    private IDataGroup getRequest()
    {
        IDataDoc request = null;
        IDataGroup groupConfig = null;

        try
        {
            IDataDocFactory factory = DataDocFactory.getInstance();
            request = factory.createDataDoc();
            groupConfig = request.getBody().addIDataGroup("CONFIG", "");

            IDataGroup groupConnector = groupConfig.addIDataGroup("CONNECTOR", "");
            IDataGroup groupSender = groupConnector.addIDataGroup("SENDER", "");
            groupSender.addIDataParam("SERVER", "localhost");
            groupSender.addIDataParam("PORT", senderPort);
            IDataGroup groupReceiver = groupConnector.addIDataGroup("RECEIVER", "");
            groupReceiver.addIDataParam("SERVER", "localhost");
            groupReceiver.addIDataParam("PORT", receiverPort);
        }
        catch (Exception ex) 
        { 
            ex.printStackTrace(); 
        }

        return request.getBody();
    }

    /**
     * Prints the message followed by the application name in parentheses, such as "Connect failed
     * (X)", then exits with status 2, so it never returns.
     */
    private static void reportProblemAndExit(String msg, String appName)
    {
        System.out.println(msg + " (" + appName + ")");
        System.exit(2);
    }

    private void removeXMLFile()
    {
        File f = new File(xmlPath);
        f.delete();
    }
}
