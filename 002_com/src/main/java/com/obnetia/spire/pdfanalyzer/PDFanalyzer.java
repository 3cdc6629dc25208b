/*
 * Shows a modal dialog that collects PDF preflight options from its content panel, asks the
 * PDFPREFLIGHT doc bean to generate a report, and reacts to the bean's status updates. The
 * constructor looks up the bean, fills in the report name as the source file name plus the bean's
 * suffix, fills in the last used folder, and registers a listener for modified groups. Run reads
 * the panel, starts generation and locks the panel. The listener then passes each status value to
 * onUpdateStatus, which shows a progress dialog while processing and, on any other status, reports
 * errors, closes the dialog and may open the finished report in a browser.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.utils.BrowserControl;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.PdfPreflightDocBean;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * PDF analyzer
 * 
 */
public class PDFanalyzer extends JDialog
{
    /**
     * Loaded once when the class initializes; a missing bundle or key throws
     * MissingResourceException at the lookup.
     */
    static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.pdfanalyzer.PDFanalyzerRes");
    /**
     * Status codes read from the bean's Status parameter; onUpdateStatus treats 1 as still running
     * and every other value as the end of generation.
     */
    private final int STATUS_ENCRYPTED = -2;
    private final int STATUS_ERROR = -1;
    private final int STATUS_FINISH = 0;
    private final int STATUS_PROCESS = 1;
    /**
     * Group name and parameter path that the listener matches in modified groups to find the
     * generation status.
     */
    private final String STATUS_INFO = "StatusInfo";
    private final String STATUS = "Status";
    
    private PdfPreflightDocBean pdfPreflightDocBean = null;
    /**
     * Kept so cancel_actionPerformed can unregister the same listener instance that jbInit
     * registered.
     */
    private GroupModifiedListener groupModifiedListener = null;
    PDFanalyzerContent content = new PDFanalyzerContent(this);
    /**
     * Copied from the panel's checkbox on Run; onUpdateStatus opens the report only when this is
     * true and the status is finish.
     */
    boolean reportAutomatically = true; 
    
    String fileName = null, jtName = null;
    int jobID;
    IDataGroup cookieGroup = null;
    
    /**
     * Set to the default name in jbInit and replaced by the panel's name on Run; used for the
     * progress dialog and the browser path.
     */
    String reportFileName = null;
    
    //default reports path
    String defaultPath = "";
    /**
     * Static, so the folder entered in one dialog is written back on Run and fills in the path
     * field of every dialog built later in the same JVM.
     */
    static String path = "";
    //path that was selected to put generated file in 
    String curPath = "";
    //Report file name suffix
    String suffix = "_rep.pdf";
    /**
     * Non-null only while a progress dialog is shown; onUpdateStatus uses it to create that dialog
     * once and to close it.
     */
    PDFanalyzerProgress pdfAnalyzerProgress = null;
    
    /**
     * Builds the dialog with no parent, file name, job ticket or cookie group, and jobID stays 0.
     */
    public PDFanalyzer()
    {
        try
        { 
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    } 
    
    /**
     * PDFanalyzer constructor.
     * 
     * @param parent - parent frame.
     * @param fileName - file name
     * @param jtName - job ticket name
     * @param jobID - job id
     * @param cookieGroup - cookie group
     */
    public PDFanalyzer(JFrame parent, String fileName, String jtName, int jobID, IDataGroup cookieGroup)
    {
        super(parent, res.getString("PDF_analyzer")); 
        this.fileName = fileName;
        this.jtName = jtName;
        this.jobID = jobID;
        this.cookieGroup = cookieGroup; 
        // Any failure in jbInit is only printed, so the constructor can return a partly built
        // dialog.
        try
        { 
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }  
    }
    
    private void jbInit() throws Exception
    {
        // Looks up the preflight bean by key; its default suffix and report folder set the report
        // name and the fallback folder used on Run.
        pdfPreflightDocBean = (PdfPreflightDocBean)DocManager.GetDocBean("PDFPREFLIGHT");
       
        // Set result suffix as default value. 
        suffix = pdfPreflightDocBean.getDefaultReportFileSuffix();
        
        //Set default reports path
        defaultPath = pdfPreflightDocBean.getReportFilePath();
        
        if (pdfPreflightDocBean != null)
        {
            // Each modified-groups event is scanned in order, and each group named StatusInfo that
            // has a Status parameter passes its integer value to onUpdateStatus, so one event can
            // trigger several updates; groups with other names or without the parameter are
            // ignored.
            pdfPreflightDocBean.addGroupModifiedListener(groupModifiedListener = new GroupModifiedListener()
            {
                public void dataGroup(GroupModifiedEvent e)
                {
                    Vector messageIDsVector = e.GetModifiedGroups();
                    Enumeration enumer = messageIDsVector.elements();
      
                    while (enumer.hasMoreElements())
                    {
                        IDataGroup group = (IDataGroup)enumer.nextElement();
          
                        if (STATUS_INFO.equals(group.getName()))
                        {
                            IDataParam statusParam = group.GetParamByRelPath(STATUS);
            
                            if (statusParam != null)
                            {
                                int status = statusParam.getIntValue();
                                onUpdateStatus(status);
                            }
                        }
                    }
                }
            });
        }
        
        // For example, a source named job.pdf with suffix _rep.pdf gives job.pdf_rep.pdf; the
        // panel fields start with this name and the static last-used folder.
        reportFileName = fileName + suffix;
        content.setFileName(reportFileName);
        content.setPath(path);
        
        setContentPane(content);
        setResizable(false);
        // Modal, so show() blocks the caller until cancel_actionPerformed disposes the dialog.
        setModal(true); 
        pack();
            
        Dimension size = getPreferredSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the dialog on the screen: a 400x300 dialog on a 1920x1080 screen lands at (760,
        // 390).
        setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2); 
    }
    
    /**
     * Run preflight
     */
    void run_actionPerformed()
    {   
        // Get complete document
        boolean checkComplete = content.isCheckComplete();
        
        // Get pages string if not complete document
        String pages = "";
        
        // The page list is read only when the Pages option is selected; otherwise it stays an
        // empty string.
        if (!checkComplete)
        {   
            pages = content.getPages();
        }
        
        // Report automatically 
        reportAutomatically = content.isReportAutomatically();
        
        //Get report file name
        reportFileName = content.getFileName();
        
        //Get report path
        path = content.getPath();
        // A null or empty folder falls back to the bean's default folder, but path still stores
        // what was typed, so an empty entry also clears the folder shown in later dialogs. The
        // panel is locked only after the bean request is made.
        if (path != null && !path.equals(""))
            curPath = path;
        else
            curPath = defaultPath;        
        
        // Ask bean generate report. 
        pdfPreflightDocBean.getPDFPreflightReport(reportFileName, curPath, pages, jobID, jtName, cookieGroup);
        
        // Disable GUI when bean is working for avoid dialog closing.
        content.lock();
    }
    
    /**
     * Cancel dialog
     */
    void cancel_actionPerformed()
    {   
        // Remove group modified listener
        if (pdfPreflightDocBean != null)
        {
            // Uses the listener instance saved in jbInit, so no more status updates reach this
            // dialog once it closes.
            pdfPreflightDocBean.removeGroupModifiedListener(groupModifiedListener);
        } 
        
        dispose();
    }    
    
    /**
     * Update GUI/Dialog status depend on generation status.
     * @param status . Generation status
     */
    void onUpdateStatus(int status)
    { 
        // Repeated process statuses are ignored while a progress dialog exists, so only one is
        // created per run.
        if (status == STATUS_PROCESS)
        {   
            if (pdfAnalyzerProgress == null)
            {
                // Create progress
                pdfAnalyzerProgress = new PDFanalyzerProgress(this,reportFileName);
      
                // Show progress dialog
                if (pdfAnalyzerProgress != null)
                {
                    pdfAnalyzerProgress.show(); 
                }
            }
        }
        else
        {   
            // Stays null unless the run finished and automatic display is on; any status other
            // than 1, 0, -1 or -2 closes the dialog with no message and no report.
            String report = null;
            
            // Close progress dialog 
            if (pdfAnalyzerProgress != null)
            { 
                pdfAnalyzerProgress.pdfAnalyzerProgress_close(); 
                pdfAnalyzerProgress = null;
            } 
            
            // Error. File is corrupt.
            if (status == STATUS_ERROR)
            {
                SOptionPane.showMessageDialog(this, res.getString("_report_cannot_be_generated_corrupt"), res.getString("PDF_analyzer"),
                                              JOptionPane.ERROR_MESSAGE);
            }            
            // Error. File is password protected. 
            else if (status == STATUS_ENCRYPTED)
            {
                SOptionPane.showMessageDialog(this, res.getString("_report_cannot_be_generated_encrypted"), res.getString("PDF_analyzer"),
                                              JOptionPane.ERROR_MESSAGE);
            }
            // Success
            else
            {
                // Open generated report in the browser.
                if (status == STATUS_FINISH && reportAutomatically)
                {
                    report = curPath + "/" + reportFileName;
                    report = report.replace('\\', '/');
                }
            }
            
            // Emulate close 
            cancel_actionPerformed();  
            
            // Report.
            if (report != null)
            {
                // By now the dialog is disposed and its listener removed; a failure to launch the
                // browser is only printed.
                try
                {
                    BrowserControl.displayURL("file://" + report);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Standalone launcher: applies the look and feel, carrying on with the default if that fails,
     * then shows the dialog over a small visible frame with sample arguments and a null cookie
     * group.
     */
    public static void main(String[] args)
    {
        try
        {
            SUI.setUI();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        JFrame frame = new JFrame();
        frame.setVisible(true);
        frame.setSize(200,100);
        frame.setLocation(500,400);   
        
        new PDFanalyzer(frame,"kuku","",0,null).show();        
    } 
}
