/*
 * Builds one shared SNJobsChooser with import file filters, which depend on the product, a feature
 * flag and remote mode. It fills the chooser's virtual-printer list from an ImportJobEngine and
 * shows the chooser in a non-modal dialog. When that dialog is hidden with status 0, the chosen
 * files go to RemoteImportUploadController in remote mode, or to the engine's sendImportRequest
 * otherwise. The chooser, the dialog, the last printer, the last directory and the dialog size are
 * static, so they carry over from one dialog to the next. Constructing another instance replaces
 * the shared chooser. While a dialog is open, show does nothing.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNJobsChooser;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationLoader;

import java.awt.Dimension;
import java.io.File;

public class ImportJobApplication implements IImportJobApplication
{
    /**
     * Created by each constructor. show returns at once while this is still null.
     */
    private static SNJobsChooser m_SFileChooser = null;
    public static boolean isExist = false;
    /**
     * An empty or null value means no printer has been remembered, so initVirtualPrinters makes
     * the engine's first-request call and copies the engine's selection.
     */
    public static String lastPrinterSelected = "";
    /**
     * Saved when the dialog hides and restored on the next show, but only if that directory still
     * exists.
     */
    public static String lastFileChooserPath = null;
    /**
     * Captured once, on the first show, from the chooser's starting directory. It is the fallback
     * when lastFileChooserPath is null or no longer exists.
     */
    public static String defaultFileChooserPath = null;
    /**
     * Size of the dialog, 600 by 540 at first, replaced by the actual size each time the dialog
     * hides.
     */
    public static Dimension currentSize = new Dimension(600, 540);
    private ImportJobEngine m_importEngine = null;

    /**
     * Non-null only while a dialog is open. show checks it to allow a single dialog, and the hide
     * listener resets it.
     */
    private static javax.swing.JDialog dlg = null;
    private static java.awt.Color BACKGROUND = new java.awt.Color(220, 220, 220);

    private DefeatureDocBean defeatureDocBean = null;

    protected static ImportJobApplication m_ija = null;
    /**
     * Created lazily on the first remote upload and registered once as an upload listener.
     * isRemoteImporting and abortAllRemoteImports rely on it.
     */
    private static RemoteImportUploadController remoteImportUploadController;

	private String []m_pdf = {".pdf"};
    private String []m_postscript = {".ps",".eps",".prn"};
    private String []m_vi = {".vps",".ppml",".dbf",".lm",".nm",".sub",".xmf",".vpc",".vdx"};
    private String []m_gap = {".assg",".ct",".lw",".nct",".nlw",".fp",".tif",".ch",".lh"};
    /**
     * Same as m_gap without ".assg" and ".fp". This filter is added only in remote mode.
     */
    private String []m_remote_gap = {".ct",".lw",".nct",".nlw",".tif",".ch",".lh"};
    private String []m_image = {".eps",".tif",".tiff",".jpeg",".jpg", ".jpe"};
    //all related to C2D Basic Mode
    private String []m_imageC2DBasicMode = {".eps",".jpeg",".jpg", ".jpe"};
    private String []m_allSpire ={".ps",".vps",".pdf",".eps",".prn",".dbf",".lm",".nm",".tif",".ct",".ch",".nct",".lw",".lh",".nlw",".assg",".ppml",".sub",".jpg",".jpeg", ".jpe",".tiff",".xmf",".jdf",".vpc",".vdx"};
    /**
     * Drops all GAP extensions, ".tif", ".tiff", ".vpc" and ".vdx" from m_allSpire. Note that
     * m_allSpire itself lacks ".fp".
     */
    private String []m_allC2DBasicMode ={".ps",".vps",".pdf",".eps",".prn",".dbf",".lm",".nm",".ppml",".sub",".jpg",".jpeg", ".jpe",".xmf",".jdf"};


    public static java.util.ResourceBundle res = null;

    static {
        // Loaded once, for the default locale when the class initializes. It is shared with the
        // engine, with dialog titles and with the progress window text.
        java.util.Locale locale = java.util.Locale.getDefault();
        res = java.util.ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes",locale);
    }


    /**
     * Order matters here: the engine must exist before initVirtualPrinters queries it, and
     * initialize must create the chooser that initVirtualPrinters fills.
     */
    public ImportJobApplication(String userName)
    {
        System.err.println("userName = " + userName);

        String hostName = null;
        try {
            // If the lookup fails, the stack trace is printed and a null host name is passed to
            // the engine.
            hostName = java.net.InetAddress.getLocalHost().getHostName();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        m_importEngine = new ImportJobEngine(res,hostName,userName);

        initialize(userName);
        initVirtualPrinters();
    }

    /**
     * Filters are added in a fixed order: all-files, PDF, PostScript, VI, the remote GAP filter in
     * remote mode only, then GAP, image and "all". For c2d with "Support_in_importing" on, the
     * full GAP, image and all-Spire lists are used. For c2d with the flag off, GAP is omitted and
     * the basic image and C2D "all" lists are used. For other products the full lists are used. A
     * non-c2d product in remote mode therefore gets both GAP filters.
     */
    private void initialize(String userName) {
        m_SFileChooser = new SNJobsChooser(true);
        m_SFileChooser.setAcceptAllFileFilterUsed(false);
        m_SFileChooser.setFileHidingEnabled(false);
        defeatureDocBean = DefeatureDocBean.getInstance();

        ImportFileFilter allFilesFilter = new ImportFileFilter(null,ImportJobCommonDefs.AllFileFilterDescription);
        m_SFileChooser.addChoosableFileFilter(allFilesFilter);

        m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_pdf,
                                                ImportJobCommonDefs.PDFFileFilterDescription));

        m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_postscript,
                                                ImportJobCommonDefs.PostScriptFileFilterDescription));

        m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_vi,
                                                ImportJobCommonDefs.VIFileFilterDescription));
        if (ImportJobEngine.isRemoteMode()) {
            m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_remote_gap,
                                            ImportJobCommonDefs.RemoteGAPFileFilterDescription));
        }
        if(SpireProduct.getProduct().equalsIgnoreCase("c2d"))
        {
            // A missing DefeatureDocBean counts the same as the flag being off.
            if(defeatureDocBean!=null && defeatureDocBean.getParameter("Support_in_importing"))
            {
                m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_gap,
                                        ImportJobCommonDefs.GAPFileFilterDescription));
            }
        }
        else
             m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_gap,
                                                ImportJobCommonDefs.GAPFileFilterDescription));


       if(SpireProduct.getProduct().equalsIgnoreCase("c2d"))
       {

          if (defeatureDocBean!=null && defeatureDocBean.getParameter("Support_in_importing"))
          {
            m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_image,
                                                ImportJobCommonDefs.ImageFileFilterDescription));
          }
          else
          {
           m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_imageC2DBasicMode,
                                                ImportJobCommonDefs.ImageFileFilterDescription_C2D_Basic));

         }

       }
       else
        m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_image,
                                                ImportJobCommonDefs.ImageFileFilterDescription));

       if(SpireProduct.getProduct().equalsIgnoreCase("c2d"))
       {
          if(defeatureDocBean!=null && defeatureDocBean.getParameter("Support_in_importing"))
          {
          m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_allSpire,
                                                ImportJobCommonDefs.ALLSpireFileFilterDescription));
          }
          else
          m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_allC2DBasicMode,
                                                ImportJobCommonDefs.ALLC2DFileFilterDescription));

      }
         else
               m_SFileChooser.addChoosableFileFilter(new ImportFileFilter(m_allSpire,
                                                ImportJobCommonDefs.ALLSpireFileFilterDescription));
    }

    /**
     * Picks the engine call from lastPrinterSelected: when it is empty,
     * getFirstRequestVirtualPrinters runs and its chosen printer is copied back. An exception,
     * null or empty result leaves the chooser's printer list as it was.
     */
    private void initVirtualPrinters() {
        String[] printerNames = null;
        try {
            if ( lastPrinterSelected == null || lastPrinterSelected.equals("") ) {
                printerNames = m_importEngine.getFirstRequestVirtualPrinters();
                lastPrinterSelected = m_importEngine.lastPrinterSelected;
            } else {
                printerNames = m_importEngine.getVirtualPrinters();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        if ( (printerNames!=null) && (printerNames.length>0) ) {
            m_SFileChooser.setVirtualPrinters(printerNames);
            // The selection is reapplied only when a printer name is remembered.
            if ( lastPrinterSelected!=null && (!lastPrinterSelected.equals("")) ) {
                m_SFileChooser.setSelectedPrinter( lastPrinterSelected );
            }
        }
    }

    /**
     * Runs from the hide listener before the dialog is disposed, so the chooser and dialog can
     * still be read. It needs m_SFileChooser to be non-null. The parameter shadows the static
     * dialog field.
     */
    static public void StoreCurrentSelections(javax.swing.JDialog dlg) {
        isExist = false;
        lastPrinterSelected = m_SFileChooser.getSelectedPrinter();
        lastFileChooserPath = m_SFileChooser.getCurrentDirectory().getAbsolutePath();
        currentSize = dlg.getSize();
    }


    /**
     * The dialog is non-modal, so show returns right after it becomes visible. The selected files
     * are handled later, in componentHidden. The printer list is refreshed on every show.
     */
    @Override
	public void show(final javax.swing.JFrame parent) {
        if(m_SFileChooser == null) {
           return;
        }

        if (dlg != null) {
            System.out.println("Show: dialog not equals null, second instance");
            return;
        }

        if (defaultFileChooserPath == null)
        {
            defaultFileChooserPath = m_SFileChooser.getCurrentDirectory().getAbsolutePath();
        }
        initVirtualPrinters();
        //creating a dialog window and displaying the file chooser inside it
        dlg = new javax.swing.JDialog(parent);
        dlg.getContentPane().setLayout( new java.awt.BorderLayout() );
        dlg.getContentPane().add(m_SFileChooser);
        dlg.setTitle(res.getString("Import"));

        dlg.setBackground(BACKGROUND);

        m_SFileChooser.onNotModalShowing(res.getString("Import"));
        m_SFileChooser.setApproveEnabled(false);
        dlg.setSize(currentSize);

        // Runs on every hide, whatever the status. Selections are stored and the dialog field is
        // cleared, which is what lets the next show open a new dialog.
        dlg.addComponentListener(new java.awt.event.ComponentAdapter() {
            @Override
			public void componentHidden(java.awt.event.ComponentEvent ev) {
                int status = m_SFileChooser.getStatus();

                // status 0: the user approved the selection
                if (status == 0) {
                    File [] mFiles = m_SFileChooser.getImportedFiles();
                    if (mFiles!=null && mFiles.length>0)
                    {
                        if (ImportJobEngine.isRemoteMode()) {
                            // Set up on first use only, so the progress window and the upload
                            // listener are registered once per process.
                            if ( remoteImportUploadController==null ) {
                                remoteImportUploadController = RemoteImportUploadController.getInstance();
                                AbstractPreparingToImportProgressWindow progressWindow = new PreparingToImportProgressWindow(parent, res.getString("Preparing_to_Import"));
                                remoteImportUploadController.setPreparingToImportProgressWindow(progressWindow);
                                com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadManager.getInstance().AddUploadListener(remoteImportUploadController);
                            }
                            //Upload mFiles
                            System.err.println("(Remote) Upload: " + mFiles.length);
                            // The printer selected in the chooser travels with the uploaded batch
                            // as its job data.
                            RemoteImportUploadController.JobData jobData = new RemoteImportUploadController.JobData(m_SFileChooser.getSelectedPrinter());
                            remoteImportUploadController.upLoadJobsBatch(mFiles, jobData);
                        } else {
                            System.err.println("Send import request ....");
                            m_importEngine.sendImportRequest(m_SFileChooser.getSelectedPrinter(), mFiles);
                        }
                    }
                }

                StoreCurrentSelections(dlg);
                dlg.dispose();
                dlg = null;
            }
          });
         dlg.setVisible(true);

         // Queued on the event thread so the directory is restored after the dialog becomes
         // visible. On the first show lastFileChooserPath is null, so new File(null) throws
         // NullPointerException, which is caught. The code then falls back to
         // defaultFileChooserPath.
         javax.swing.SwingUtilities.invokeLater(new Runnable() {
             @Override
			public void run() {
                 File lastFileChooserPathFileObject  = null;
                 try
                 {
                     lastFileChooserPathFileObject = new File(lastFileChooserPath);
                 }
                 catch(Exception ex)
                 {
                     lastFileChooserPathFileObject = null;
                 }

                 if (lastFileChooserPathFileObject != null && lastFileChooserPathFileObject.exists())
                 {


                     /**
                      * if we are re-setting the currentDirectory to the already current one, then we need
                      * to rescan the current directory again...
                      */
                     File currentDir = m_SFileChooser.getCurrentDirectory();
                     if(currentDir != null && currentDir.exists() && lastFileChooserPathFileObject.equals(currentDir))
                     {
                         m_SFileChooser.rescanCurrentDirectory();
                     }

                     m_SFileChooser.setCurrentDirectory(lastFileChooserPathFileObject);
                 }
                 else if (defaultFileChooserPath != null)
                 {
                     try {
                        m_SFileChooser.setCurrentDirectory(new File(defaultFileChooserPath));
                     }
                     catch (Exception e) {
                         e.printStackTrace();
                     }
                 }
             }
         });
     }

    /**
     * True only while a remote controller exists and still has jobs left to upload.
     */
    public boolean isRemoteImporting() {
        return ((remoteImportUploadController!=null)&&(remoteImportUploadController.getRemainJobsToUploadCounter()>0));
    }

    /**
     * Without a controller, which means no remote upload has started, this only logs.
     */
    public void abortAllRemoteImports() {
        if (remoteImportUploadController!=null) {
            remoteImportUploadController.abortAllImports();
        } else {
            System.err.println("Possibly not a Remote Mode!");
        }
    }

    /**
     * Standalone launcher. It sets the UI and asks ImportJobApplicationCreator for an instance
     * with an empty user name. It shows that instance against a new frame that is never made
     * visible, and a null result shows nothing.
     */
    public static void main(String[] args)
    {
        try
        {
            com.obnetia.spire.common.ui.SUI.setUI();
        }
        catch(java.lang.Exception e){
            e.printStackTrace();
        }

        ApplicationLoader applicationLoader = new ApplicationLoader();
        System.out.println("ApplicationLoader::isShow(): " + applicationLoader.isShow());

        IImportJobApplication ija = ImportJobApplicationCreator.createInstance("");
        if (ija != null) {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            ija.show(frame);
        }
    }

}
