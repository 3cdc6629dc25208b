/*
 * Shows a file chooser in a non-modal dialog where the user picks job files and a virtual printer,
 * then passes the chosen files to ImportJobEngine. In local mode they go as one import request; in
 * remote mode they go as an upload batch through a shared RemoteImportUploadController. The
 * constructor builds the engine, and then initialize adds the file filters and initVirtualPrinters
 * loads the printer names, so show only works after construction. The chooser, the open dialog,
 * the last printer, the last folder and the dialog size are static, so all instances share one
 * chooser and at most one open dialog, and choices carry over to the next show. Hiding the dialog
 * runs the import and then StoreCurrentSelections.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadManager;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNJobsChooser;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.net.InetAddress;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class ImportJobApplication implements IImportJobApplication {
    /**
     * Static, so each new instance replaces the chooser for every caller; StoreCurrentSelections
     * and show read it and depend on a constructor having run first.
     */
    private static SNJobsChooser m_SFileChooser = null;

    public static boolean isExist = false;

    /**
     * Empty means no printer has been chosen yet, and initVirtualPrinters then asks the engine for
     * its first-request list instead of the normal one.
     */
    public static String lastPrinterSelected = "";
    /**
     * Null until the first StoreCurrentSelections; show returns the chooser to this folder when it
     * still exists.
     */
    public static String lastFileChooserPath;
    /**
     * Set once, on the first show, to the chooser's starting folder; used when no saved folder
     * exists.
     */
    public static String defaultFileChooserPath = null;

    /**
     * Kept between shows; StoreCurrentSelections overwrites it with the size of the closing
     * dialog.
     */
    public static Dimension currentSize = new Dimension(600,540);
    // ReImport engine class

    private ImportJobEngine m_importEngine = null;
    /**
     * The single open import dialog, or null; show disposes any existing one before opening
     * another.
     */
    private static JDialog dlg = null;
    private static Color BACKGROUND = new Color(220, 220, 220);
    private DefeatureDocBean defeatureDocBean = null;
    protected static ImportJobApplication m_ija = null;
    /**
     * Created on the first remote import and then kept for the life of the class, so it is
     * registered with UploadManager only once.
     */
    private static RemoteImportUploadController remoteImportUploadController;

    public static ResourceBundle res ;
    static {
        // retrieving resources of Text
        Locale locale = Locale.getDefault();
        // Loaded once when the class initializes; if the bundle is missing, getBundle throws and
        // class initialization fails.
        res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);
    }

    private String [] m_pdf = {".pdf"};
    private String [] m_postscript = {".ps", ".eps", ".prn"};
    private String [] m_vi = {".vps", ".ppml", ".dbf", ".lm", ".nm", ".sub", ".xmf", ".vpc", ".vdx"};
    private String [] m_gap = {".assg", ".ct", ".lw", ".nct", ".nlw", ".fp", ".tif", ".ch", ".lh"};
    /**
     * Remote mode offers these GAP extensions, which are m_gap without .assg and .fp.
     */
    private String [] m_remote_gap = {".ct", ".lw", ".nct", ".nlw", ".tif", ".ch", ".lh"};
    private String [] m_image = {".eps", ".tif", ".tiff", ".jpeg", ".jpg", ".jpe"};
    /**
     * Image extensions for C2D without the Support_in_importing feature, which are m_image without
     * .tif and .tiff.
     */
    private String [] m_imageC2DBasicMode = {".eps", ".jpeg", ".jpg", ".jpe"};
    private String [] m_allSpire = {".ps", ".vps", ".pdf", ".eps", ".prn", ".dbf", ".lm", ".nm",
                                    ".tif", ".ct", ".ch", ".nct", ".lw",".lh", ".nlw", ".assg"
                                    , ".ppml", ".sub", ".jpg", ".jpeg", ".jpe", ".tiff", ".xmf",".jdf", ".vpc", ".vdx"};
    /**
     * Used for C2D without the feature; compared with m_allSpire it drops the GAP extensions,
     * .tif, .tiff, .vpc and .vdx.
     */
    private String [] m_allC2DBasicMode = {".ps", ".vps", ".pdf", ".eps", ".prn", ".dbf", ".lm", ".nm",
                                    ".ppml", ".sub", ".jpg", ".jpeg", ".jpe", ".xmf", ".jdf"};

    public ImportJobApplication(String userName)
    {
        System.err.println("userName = " + userName);
        String hostName = null;

        try
        {
            // If the lookup fails, hostName stays null and is passed to the engine as null.
            hostName =  InetAddress.getLocalHost().getHostName();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // The engine must exist before initialize runs, because initialize asks it whether remote
        // mode is on.
        m_importEngine = new ImportJobEngine(res, hostName, userName);
        initialize(userName);
        // show calls this again, so the printer list is reloaded each time the dialog opens.
        initVirtualPrinters();
    } // ImportJobApplication

    //initialize FileChooser
    private void initialize(String userName)
    {
        // The accept-all filter is turned off, so the chooser offers only the filters added below,
        // starting with the all-files one.
        m_SFileChooser = new SNJobsChooser(true);
        m_SFileChooser.setAcceptAllFileFilterUsed(false);
        m_SFileChooser.setFileHidingEnabled(false);
        defeatureDocBean = DefeatureDocBean.getInstance();
        ImportFileFilter allFilesFilter =
                new ImportFileFilter(null, ImportJobCommonDefs.AllFileFilterDescription);
        m_SFileChooser.addChoosableFileFilter(allFilesFilter);
        m_SFileChooser.addChoosableFileFilter(
                new ImportFileFilter(m_pdf, ImportJobCommonDefs.PDFFileFilterDescription));
        m_SFileChooser.addChoosableFileFilter(
                new ImportFileFilter(m_postscript, ImportJobCommonDefs.PostScriptFileFilterDescription));
        m_SFileChooser.addChoosableFileFilter(
                new ImportFileFilter(m_vi, ImportJobCommonDefs.VIFileFilterDescription));
        // Only remote mode gets the reduced GAP list.
        if(m_importEngine.isRemoteMode())
        {
            m_SFileChooser.addChoosableFileFilter(
                new ImportFileFilter(m_remote_gap, ImportJobCommonDefs.RemoteGAPFileFilterDescription));
        }

        //add support for C2D basic mode
        if (SpireProduct.getProduct().equalsIgnoreCase("c2d"))
        {
           // For C2D the GAP filter is added only when the feature bean is non-null and
           // Support_in_importing is set; otherwise C2D gets no GAP filter, while other products
           // always get it.
           if (defeatureDocBean!=null && defeatureDocBean.getParameter("Support_in_importing"))
                m_SFileChooser.addChoosableFileFilter(
                new ImportFileFilter(m_gap, ImportJobCommonDefs.GAPFileFilterDescription));
        }
        else
        {
          //not C2D
            m_SFileChooser.addChoosableFileFilter(
            new ImportFileFilter(m_gap, ImportJobCommonDefs.GAPFileFilterDescription));
        }

        //add support for C2D basic mode
        if (SpireProduct.getProduct().equalsIgnoreCase("c2d"))
        {
           // Same test as above: C2D with the feature gets the full image list, and C2D without it
           // gets the basic list with its own description.
           if (defeatureDocBean!=null && defeatureDocBean.getParameter("Support_in_importing"))
                m_SFileChooser.addChoosableFileFilter(
                    new ImportFileFilter(m_image, ImportJobCommonDefs.ImageFileFilterDescription));
           else
                m_SFileChooser.addChoosableFileFilter(
                new ImportFileFilter(m_imageC2DBasicMode, ImportJobCommonDefs.ImageFileFilterDescription_C2D_Basic));
        }
        else
        {
          //not C2D
            m_SFileChooser.addChoosableFileFilter(
                    new ImportFileFilter(m_image, ImportJobCommonDefs.ImageFileFilterDescription));
        }

        //add support for C2D basic mode
        if (SpireProduct.getProduct().equalsIgnoreCase("c2d"))
        {
           // The combined filter is added last and follows the same C2D test.
           if (defeatureDocBean!=null && defeatureDocBean.getParameter("Support_in_importing"))
                m_SFileChooser.addChoosableFileFilter(
                    new ImportFileFilter(m_allSpire, ImportJobCommonDefs.ALLSpireFileFilterDescription));
           else
                m_SFileChooser.addChoosableFileFilter(
                new ImportFileFilter(m_allC2DBasicMode, ImportJobCommonDefs.ALLC2DFileFilterDescription));
        }
        else
        {
          //not C2D
            m_SFileChooser.addChoosableFileFilter(
                    new ImportFileFilter(m_allSpire, ImportJobCommonDefs.ALLSpireFileFilterDescription));
        }
    } // initialize

    private void initVirtualPrinters()
    {
        String[] printerNames = null;
        try
        {
            //when dialog called first time
            if (lastPrinterSelected == null || lastPrinterSelected.equals(""))
            {
                // On the first call the engine supplies both the list and the printer to
                // preselect, which is copied into the static field so later calls take the else
                // branch.
                printerNames = m_importEngine.getFirstRequestVirtualPrinters();
                lastPrinterSelected = m_importEngine.lastPrinterSelected;
            } else
            {
                printerNames = m_importEngine.getVirtualPrinters();
            }
        } catch(Exception exc)
        {
            // On error printerNames stays null and the chooser keeps the printers it already had.
            exc.printStackTrace();
        }
        if ((printerNames != null) && (printerNames.length > 0))
        {
            m_SFileChooser.setVirtualPrinters(printerNames);
            if (lastPrinterSelected!= null && !lastPrinterSelected.equals(""))
                m_SFileChooser.setSelectedPrinter(lastPrinterSelected);
        }
    }

    /**
     * Saves the printer, folder and size into the statics that the next show reads;
     * ImportJobDialog also calls it. m_SFileChooser must be set and must have a current directory.
     */
    public static void StoreCurrentSelections(JDialog dlg)
    {
        isExist = false;

        lastPrinterSelected = m_SFileChooser.getSelectedPrinter();

        lastFileChooserPath =   m_SFileChooser.getCurrentDirectory().getAbsolutePath();

        currentSize = dlg.getSize();
    }

    public void show(final JFrame parent) {
        // If no instance has been built there is no chooser, and show does nothing.
        if (m_SFileChooser != null) {
            // Only one dialog at a time: a dialog that is still open has its selections saved and
            // is disposed before the chooser moves to the new one.
            if (dlg != null) {
                System.out.println("Show: dialog not equals null, second instance");
                StoreCurrentSelections(dlg);
                dlg.dispose();
                dlg = null;
            }

            // Recorded on the first show only, before any saved folder is applied.
            if(defaultFileChooserPath == null)
               defaultFileChooserPath = m_SFileChooser.getCurrentDirectory().getAbsolutePath();

            initVirtualPrinters();
            // JDialog(Frame) is non-modal, so setVisible below returns at once; the import then
            // runs from the hidden listener, not after setVisible.
            final JDialog thisDlg = new JDialog(parent);
            dlg = thisDlg;
            dlg.getContentPane().setLayout(new BorderLayout());
            // The shared chooser fills the whole dialog; adding it here takes it out of any
            // earlier dialog.
            dlg.getContentPane().add(m_SFileChooser);
            dlg.setTitle(res.getString("Import"));
            dlg.setBackground(BACKGROUND);
            m_SFileChooser.onNotModalShowing(res.getString("Import"));
            m_SFileChooser.setApproveEnabled(false);
            dlg.setSize(currentSize);

            dlg.addComponentListener(new ComponentAdapter() {
                // JDialog hides on close by default, so both approving and closing the window end
                // here.
                public void componentHidden(ComponentEvent ev) {
                    // A dialog already replaced by a later show was handled there.
                    if (dlg != thisDlg)
                        return;
                    // the user approved the selection
                    if (m_SFileChooser.getStatus() == JFileChooser.APPROVE_OPTION) {
                        // get all imported files and call Import Engine to do actual ReImport
                        File[] mFiles = m_SFileChooser.getImportedFiles();
                        // An approved but empty selection imports nothing, but the selections are
                        // still saved and the dialog is closed.
                        if ((mFiles != null) && (mFiles.length > 0)) {
                           if (m_importEngine.isRemoteMode()) {

                               // Only on the first remote import: build the controller, give it a
                               // progress window owned by this parent, and register it for upload
                               // events; later imports reuse these even with another parent.
                               if ( remoteImportUploadController == null ) {
                                   remoteImportUploadController = RemoteImportUploadController.getInstance();
                                   AbstractPreparingToImportProgressWindow progressWindow = new PreparingToImportProgressWindow(
                                           parent, res.getString("Preparing_to_Import"));
                                   remoteImportUploadController.setPreparingToImportProgressWindow(progressWindow);
                                   UploadManager.getInstance().AddUploadListener(remoteImportUploadController);
                               }

                               System.err.println("(Remote) Upload: " + mFiles.length);
                               
                               // Each batch carries the printer that was selected at approval
                               // time.
                               RemoteImportUploadController.JobData jobData = new RemoteImportUploadController.JobData(m_SFileChooser.getSelectedPrinter());
                               remoteImportUploadController.upLoadJobsBatch( mFiles, jobData );
                           } else {
                               System.err.println("Send import request ....");
                               // Local mode sends one request with the printer and all chosen
                               // files.
                               m_importEngine.sendImportRequest(m_SFileChooser.getSelectedPrinter(), mFiles);
                           }
                        }
                    }
                    // Runs on approve and cancel alike, so the next show opens with the same
                    // printer, folder and size.
                    StoreCurrentSelections(dlg);
                    dlg.dispose();
                    dlg = null;
                }
            });
            dlg.setVisible(true);
            // Queued on the event thread to restore the folder: the saved folder first, otherwise
            // the default one.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    File lastFileChooserPathFileObject = null;

                    try {
                        // On the first show lastFileChooserPath is null, so File(String) throws
                        // NullPointerException and the default folder is used.
                        lastFileChooserPathFileObject = new File(lastFileChooserPath);
                    } catch (Exception e) {
                        lastFileChooserPathFileObject = null;
                    }

                    if (lastFileChooserPathFileObject != null && lastFileChooserPathFileObject.exists())
                    {
                        File currentDir = m_SFileChooser.getCurrentDirectory();
                        // When the saved folder is already the current one, rescan so that files
                        // added since the last show appear.
                        if ( ( currentDir != null ) && currentDir.exists() && lastFileChooserPathFileObject.equals(currentDir) )
                            m_SFileChooser.rescanCurrentDirectory();
                        m_SFileChooser.setCurrentDirectory(lastFileChooserPathFileObject);
                    }
                    else if (defaultFileChooserPath != null)
                    {
                		try {
							m_SFileChooser.setCurrentDirectory(new File(defaultFileChooserPath));
                		} catch (Exception e) {
                			e.printStackTrace();
                		}
                    }
                }
            });
        }
    }

    public boolean isRemoteImporting()
    {
        // False in local mode, where no controller is created, and false once the controller has
        // no jobs left to upload.
        return (remoteImportUploadController != null) && (remoteImportUploadController.getRemainJobsToUploadCounter() > 0);
    }

    public void abortAllRemoteImports()
    {
        // Without a controller nothing is aborted and only a message is printed.
        if ( remoteImportUploadController != null )
            remoteImportUploadController.abortAllImports();
        else
            System.err.println("Possibly not a Remote Mode!");
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        try
        {
            // A failure to set the look and feel is printed and start-up continues.
            SUI.setUI();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        ApplicationLoader loader = new ApplicationLoader();
        System.out.println("ApplicationLoader::isShow(): " + loader.isShow());

        // Goes through the creator, so the class named in the properties file is the one run; a
        // null result shows nothing.
        IImportJobApplication ija = ImportJobApplicationCreator.createInstance("");
        if ( ija != null )
        {
            // A plain frame that is never shown serves only as the dialog's owner.
            JFrame jFrame = new JFrame();        
            ija.show(jFrame);
        }
    }
}
