/*
 * Turns an application name plus arguments into an action. Only show acts, and only for
 * APP_NAME_JOBS_PDF_PREVIEW: it takes the first argument as a file path and opens it through
 * BrowserControl as a file URL. Every other name does nothing in show, which returns 0. The
 * showAndWait, showModal and showModalAndGetObjects methods return null whatever they are given.
 */
package com.eltezo.ApplicationLoader;

import com.obnetia.spire.javabase.utils.BrowserControl;

import java.io.InputStream;
import java.io.ObjectInputStream;


public class ApplicationLoader
{

    public static int EXECUTE_SUCCESSFUL = 1;
    public static int EXECUTE_FAIL = -1;


    public static final String JAVA_PREFIX = "java ";

    public static final String APP_NAME_JOBS_RTP_PREVIEW = "JobsPreview";
    public static final String APP_NAME_JOB_HISTORY = "JobHistoryViewer";
    public static final String APP_NAME_JT_REPORT = "JTReport";
    public static final String APP_NAME_ADMINISTRATION = "Administration";
    public static final String APP_NAME_MESSAGE_VIEWER = "MessageViewer";
    public static final String APP_NAME_ACCOUNT_VIEWER = "AccountViewer";
    public static final String APP_NAME_PRINTER_MONITOR = "PrinterMonitor";
    public static final String APP_NAME_CALIBRATION = "Calibration";
    public static final String APP_NAME_GRADUATION = "Gradation";
    public static final String APP_NAME_PANTONE_EDITOR = "PantoneEditor";

    public static final String APP_NAME_PREFLIGHT_REPORT = "PreflightReport";
    public static final String APP_NAME_JOBS_PDF_PREVIEW = "AcrobatSpireRunner";
    public static final String APP_NAME_SYSTEM_DIALOGS = "SystemDialogsIF";
    public static final String APP_NAME_TREE_CONTEXT = "TreeContextProject";
    public static final String APP_NAME_DFE_MONITOR = "DFEMonitorProject";

    public static byte[] showAndWait(String strAppName, String strCmdLine, Object[] args) {

        return null;
    }

    public static byte[] showModal(String strAppName, String strCmdLine, Object[] args,
                                   Object parentWindow)
    {

        return null;
    }

    public static ObjectInputStream showModalAndGetObjects(String strAppName, String strCmdLine, Object[] args,
                                                           Object parentWindow)
    {

        return null;
    }

    /**
     * Returns 0 on every path, including when opening fails, so the return value tells the caller
     * nothing. Nothing happens when pArgs is null or empty.
     */
    public static int show(String strAppName, String strCmdLine, Object[] pArgs)
    {
        if (APP_NAME_JOBS_PDF_PREVIEW.equals(strAppName))
        {
            if (pArgs != null && pArgs.length > 0)
            {
                try {
                    // The first argument's toString() is used as the path. A null first argument
                    // throws NullPointerException here, which the catch below absorbs.
                    String url = pArgs[0].toString();
                    url = url.replace('\\', '/');
                    BrowserControl.displayURL("file://" + url);

                }catch (Exception e)
                {
                      // Failures are only printed. The caller still gets 0 and no other signal.
                      e.printStackTrace();
                }
            }
        }

        return 0;
    }

    static class StreamCollector
    {
        int startByte = 0;
        InputStream stream;
        byte[] arr = new byte[2048];

        StreamCollector(InputStream s)
        {
            stream = s;
        }

        void processStream()
        {
        }
    }

}
