package com.obnetia.brisque.javaFE.templates;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BCmdChangeTemplateOwner;
import com.obnetia.brisque.common.util.BCmdCreateShortcuts;
import com.obnetia.brisque.common.util.BFSUtils;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.common.util.JTServices;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceControl;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileFilter;

/**
 * BTemplatesUtils is a utility class for templates transfer, such as creating shortcuts,
 * importing, exporting and validating templates.
 * Different methods may receive the following parameters:
 * <UL>
 * <LI><B>bCenter</B> - a reference of Brisque Center to be used</LI>
 * <LI><B>templates</B> - are DHS-style templates paths</LI>
 * <LI><B>targetPath</B> - are target directory paths</LI>
 * </UL>
 */
public final class BTemplatesUtils {

    /** Resource bundle useful for creation of localized messages */
    static ResourceBundle s_MessagesResource = BUtils.getResourceBundle("MessageBundleDesktop");

    /** BFileChooser instance */
    private static BFileChooser s_bfc;
    /** Instance of BCenter to be used */
    private static BCenter s_bCenter;
    /** Keeps boolean values indicating whether valid template targets exist */
    private static boolean[] s_targetsExisted;

    /**
     * Base templates path
     */
    private static final StringBuffer s_sb = new StringBuffer("/eltezo/version/templates/");
    /**
     * Length of the base path alone; after a file name is appended the buffer is cut back to this
     * length. The buffer is shared static state, so every use must restore it, and the
     * synchronized entry points keep calls from interleaving on it.
     */
    private static int s_sbZero = s_sb.length();
    /**
     * Default templates path
     */
    private static final StringBuffer s_sbDef = new StringBuffer("/eltezo/version/templates/sciDefTempates/");
    /**
     * Same rule as s_sbZero, for the default templates buffer.
     */
    private static int s_sbDefZero = s_sbDef.length();


    /**
     * Modal panel that contains a multi-line text and a check box.
     */
    private static ModalMessagePanel s_ModalPanel;

    /**
     * Apply-to-all choices: once one is set, matching templates get no dialog for the rest of the
     * batch. They live until reset() at the end of each public import or export call.
     */
    private static boolean s_applyToAllLockedTemplates = false;
    private static boolean s_applyToAllUnownedTemplates = false;
    private static boolean s_applyToAllHFTemplates = false;
    private static boolean s_applyToAllScatterTemplates = false;
    private static boolean s_applyToAllOverwritableTemplates = false;
    private static boolean s_applyToAllFiles = false;
    /** Flag indicating whether templates should be overwritten */
    private static boolean s_overwriteTemplates = false;
    /**
     * Remembered overwrite answers; each is read only while its matching apply-to-all flag is set.
     */
    private static boolean s_overwriteScatterTemplates = false;
    private static boolean s_overwriteFiles = false;
    /** Indicates whether the user chose to abort the current operation */
    private static boolean s_shouldAbort = false;

    /** Default text to be set to the check box of the modal message panel  */
    private static final String CB_DEFAULT_TEXT = BUtils.getString(s_MessagesResource, "BTU_Apply_to_all_Text");

    /** ABORT button option index */
    private static final int ABORT = 0;
    /** CONTINUE button option index */
    private static final int CONTINUE = 1;
    /** CONTINUE_ALL button option index */
    private static final int CONTINUE_ALL = 2;


    // FLAGS array indexes
    /** Indicates whether target templates file exists */
    private static final int EXISTS = 0;
    /** Indicates whether existing target template is a HotFolder template */
    private static final int HOT_FOLDER = 1;
    /** Indicates whether existing target template is locked */
    private static final int LOCKED = 2;
    /** Indicates whether existing target template is owned by user. */
    private static final int OWNED = 3;
    /** Indicates whether existing target template is a scatter template */
    private static final int SCATTER = 4;

    /** FLAGS array used for reporting the state of the validated files */
    private static final boolean[] FLAGS = new boolean[5];

    /** Instances of this class are not allowed */
    private BTemplatesUtils() {}

    /**
     * Creates a shortcut per template and saves it into the directory specified by targetPath.
     * @param   bCenter     instance of BCenter to be used
     * @param   templates   paths of the templates
     * @param   targetPath  target directory
     * @return  <code>true</code> if successful
     */
    public static boolean createTemplatesShortcut(BCenter bCenter,  String[] templates, String targetPath) {
        set(bCenter, false); // set static fields
        // Returns false when any argument is null, templates is empty, or the server command
        // throws. This overload does not call reset(), so s_bCenter keeps this bCenter afterwards.
        boolean rv = false;
        if(bCenter != null
                && templates != null && templates.length > 0
                && targetPath != null) {
            try {
                // execute server command
                BCmdCreateShortcuts cmd = new BCmdCreateShortcuts(templates, targetPath);
                // The connector returns the executed command, and completion is read from that
                // returned object.
                cmd = (BCmdCreateShortcuts) bCenter.getConnector().execute(cmd, "BAppServer");
                rv = cmd.isCompleted();
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }
        return rv;
    }

    /**
     * Opens a BFileChooser and provides a shortcut per template into the chosen directory.
     * @see     #createTemplatesShortcut(BCenter,  String[], String)
     * @param   bCenter     instance of BCenter to be used
     * @param   templates   paths of the templates
     * @return  <code>true</code> if successful
     */
    public static boolean createTemplatesShortcut(BCenter bCenter, String[] templates) {
        set(bCenter, true);
        boolean rv = false;
        if(bCenter != null) {
            // One destination directory serves all the shortcuts.
            s_bfc.setFileSelectionMode(BFileChooser.DIRECTORIES_ONLY);
            s_bfc.setMultiSelectionEnabled(false);
            if(s_bfc.showSelectPathDialog(null) == BFileChooser.APPROVE_OPTION) {
                File f = s_bfc.getSelectedFile();
                if(f != null)
                    rv = createTemplatesShortcut(bCenter, templates, f.getPath());
            }
        }

        return rv;
    }

    /**
     * Creates a shortcut per template and saves it into the directory specified by targetPath.
     * @see     #createTemplatesShortcut(BCenter,  String[], String)
     * @param   bCenter     instance of BCenter to be used
     * @param   template    path of the template
     * @return  <code>true</code> if successful
     */
    public static boolean createTemplateShortcut(BCenter bCenter, String template) {
        // This goes through the chooser overload, so the user picks the target directory.
        return createTemplatesShortcut(bCenter, new String[] { template });
    }

    /**
     * Resets static fields.
     */
    private static void reset() {
        s_applyToAllUnownedTemplates = false;
        s_applyToAllHFTemplates = false;
        s_applyToAllLockedTemplates = false;
        s_applyToAllScatterTemplates = false;
        s_applyToAllOverwritableTemplates = false;
        s_applyToAllFiles = false;
        s_overwriteTemplates = false;
        s_overwriteScatterTemplates = false;
        s_overwriteFiles = false;

        s_bfc = null;
        s_bCenter = null;
        s_targetsExisted = null;
        s_ModalPanel = null;

        s_shouldAbort = false;
    }

    /**
     * Sets static fields.
     * @param  bCenter  reference of the current BCenter instance
     */
    private static void set(BCenter bCenter, boolean createFC) {
        // s_bCenter is replaced on every call, but the chooser is created only once and kept until
        // reset() clears it.
        s_bCenter = bCenter;

        // initialize instance of BFileChooser
        if(createFC && bCenter != null && s_bfc == null) {
            s_bfc = new BFileChooser();
            s_bfc.setConnector(bCenter.getConnector());
        }
    }

    /**
     * Opens BFileChooser, retrieves selected files and imports them to the templates folder.
     * @param   bCenter     instance of BCenter to be used
     * @return  <code>true</code> if successful
     */
    public static synchronized boolean importTemplates(BCenter bCenter) {
        boolean rv = false;
        set(bCenter, true);

        if(bCenter != null) {
            s_bfc.setHostDisplayMode(BFileChooser.SERVER_LOCAL_MODE);
            s_bfc.setFileSelectionMode(BFileChooser.FILES_ONLY);
            s_bfc.setMultiSelectionEnabled(true);
            // Only the template filter is offered, so other files cannot be picked.
            s_bfc.setAcceptAllFileFilterUsed(false);
            s_bfc.addChoosableFileFilter(new ImportTemplatesFileFilter());

            if(s_bfc.showOpenDialog(null) == BFileChooser.APPROVE_OPTION) {
                File[] files;
                if(s_bfc.isMultiSelectionEnabled())
                    files = s_bfc.getSelectedFiles();
                else
                    files = new File[] { s_bfc.getSelectedFile() };
                DirEntry[] sources = createDirEntryArray(files);
                // A null result means no files, no center, or an abort by the user; in each case
                // nothing is imported.
                String[] targets = getValidatedTemplatesFullPath(sources);
                // s_targetsExisted was filled by the call above and must be read before reset().
                if(targets != null)
                    rv = importTemplates(bCenter, targets, s_targetsExisted,
                                         s_bfc.getCurrentDirectory().getPath(), sources, s_bfc.isLocal());
            }

        }

        // reset() runs on every path, so the next call starts with no remembered answers and a new
        // chooser.
        reset();    // reset static fields
        return rv;
    }

    /**
     * Imports specified templates to default templates directory.
     * @see     #importTemplates(BCenter, String[], boolean[], String, DirEntry[], boolean)
     * @param   bCenter     instance of BCenter to be used
     * @param   folderName  full path up to the template files dir
     * @param   file        file to be imported
     * @param   isLocal     boolean indicating if files are local or remote
     * @return  <code>true</code> if successful
     */
    public static synchronized boolean importTemplate(BCenter bCenter, String folderName, DirEntry file, boolean isLocal) {
        return importTemplates(bCenter, folderName, new DirEntry[] { file }, isLocal);
    }

    /**
     * Imports specified templates to default templates directory.
     * @see     #importTemplates(BCenter, String[], boolean[], String, DirEntry[], boolean)
     * @param   bCenter     instance of BCenter to be used
     * @param   folderName  full path up to the template files dir
     * @param   files       files to be imported
     * @param   isLocal     boolean indicating if files are local or remote
     * @return  <code>true</code> if successful
     */
    public static synchronized boolean importTemplates(BCenter bCenter, String folderName, DirEntry[] files, boolean isLocal) {
        boolean rv = false;
        set(bCenter, false);
        if(bCenter != null) {
            // Validation may prompt once per existing template before anything is copied.
            String[] targets = getValidatedTemplatesFullPath(files);
            if(targets != null)
                rv = importTemplates(bCenter, targets, s_targetsExisted, folderName, files, isLocal);
        }

        reset();    // reset this class's static fields
        return rv;
    }

    /**
     * Copies the files to their target folders and then changes the ownership of the copied templates.
     * @param   bCenter                  instance of BCenter to be used
     * @param   targetTemplatesFullPaths full paths of the target templates
     * @param   exists                   indicates whether corresponding targets in <code>targetTemplatesFullPaths</code> exist
     * @param   folderName               full path to source folder, where source files are located
     * @param   files                    instances of DirEntry indicating the templates to be imported
     * @param   isLocal                  indicates if files are local
     * @return  <code>true</code> if successful
     */
    static synchronized boolean importTemplates(BCenter bCenter, String[] targetTemplatesFullPaths, boolean[] exists,
                                                                 String folderName, DirEntry[] files, boolean isLocal) {
        // split paths, DirEntry instances and booleans array by target folder
        Object[] targets = splitByTargetFolder(targetTemplatesFullPaths, exists, files);
        // The three arrays are parallel: folder i receives sourceDE[i], and targetExists[i] tells,
        // per file, whether that file already existed there.
        String[] targetPaths = (String[]) targets[0];
        DirEntry[][] sourceDE = (DirEntry[][]) targets[1];
        Boolean[][] targetExists = (Boolean[][]) targets[2];

        // rv starts true and is ANDed per folder, so one failed folder fails the whole call while
        // later folders are still processed. With no valid targets no loop runs and true is
        // returned.
        boolean rv = true;
        int length = targetTemplatesFullPaths.length;
        try {

            if(!isLocal) {
                for(int i=0; i<targetPaths.length; i++) {
                    boolean cpResult = s_bCenter.getRemoteFileSystemAdapter()
                                                    .copyFiles(folderName, targetPaths[i], sourceDE[i]);
                    // Ownership is changed only after the copy into that folder succeeded.
                    if(cpResult) {
                        try {
                            // change the ownership of these files
                            BCmdChangeTemplateOwner cmd = new BCmdChangeTemplateOwner(
                                                                createFullPathArray(targetPaths[i], sourceDE[i],
                                                                                    isLocal),
                                                                s_bCenter.getUserName(), targetExists[i]);
                            cmd = (BCmdChangeTemplateOwner) s_bCenter.getConnector()
                                                                .execute(cmd, "BAppServer");
                            // The folder's result becomes the ownership command's completion, so a
                            // folder that copied but could not be re-owned still counts as failed.
                            cpResult = cmd.isCompleted();
                        } catch(Exception ex) {
                            ex.printStackTrace();
                            cpResult = false;
                        }
                    }
                    rv &= cpResult;
                }
            }
            // local files are sent to the server via FTP
            else {
                for(int i=0; i<targetPaths.length; i++) {
                    boolean cpResult = BFSUtils.sendFiles(s_bCenter.getRemoteHostName(),
                                                          s_bCenter.getFtpUser(),
                                                          s_bCenter.getFtpPassword(),
                                                          folderName,
                                                          targetPaths[i],
                                                          sourceDE[i],
                                                          s_bCenter.getRemoteFileSystemAdapter(),
                                                          "000",
                                                          s_bCenter.getFileTypes());
                    if(cpResult) {
                        try {
                            // change the ownership of these files
                            BCmdChangeTemplateOwner cmd = new BCmdChangeTemplateOwner(
                                                                createFullPathArray(targetPaths[i], sourceDE[i],
                                                                                    isLocal),
                                                                s_bCenter.getUserName(), targetExists[i]);
                            cmd = (BCmdChangeTemplateOwner) s_bCenter.getConnector()
                                                                .execute(cmd, "BAppServer");
                            cpResult = cmd.isCompleted();
                        } catch(Exception ex) {
                            ex.printStackTrace();
                            cpResult = false;
                        }
                    }
                    rv &= cpResult;
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            rv = false;
        }

        // One generic error dialog covers any failure in any folder.
        if(!rv)
            BOptionPane.showMessageDialog(null, BUtils.getString(s_MessagesResource, "BTU_General_Failure_Message"),
                                                BUtils.getString(s_MessagesResource, "BTU_Import_Title"),
                                                BOptionPane.ERROR_MESSAGE);
        return rv;
    }

    /**
     * Splits an entire array of files into sub-arrays according to their destination.
     * Subs are created in tables (because the indices of these arrays will vary).
     * @param paths     array of target templates full paths
     * @param exists    indicates whether corresponding targets in <code>paths</code> exist
     * @param files     instances of DirEntry indicating the templates to be imported
     *
     * @return a 3-element Object array, where the 1st element is a String[],
     *         containing full paths of a distinct templates folders, the 2nd is a DirEntry[][], containing
     *         source DirEntry instances to be imported to the corresponding folders from the 1st element and
     *         the 3rd is a Boolean[][] indicating whether corresponding folders with the 1st element contain
     *         the corresponding DirEntry with the 2nd element
     */
    private static Object[] splitByTargetFolder(String[] paths, boolean[] exists, DirEntry[] files) {
        Hashtable table = new Hashtable(2);
        Hashtable boolTable = new Hashtable(2);
        Vector currSet;
        for(int i=0; i<paths.length; i++) {
            // Null paths are templates that were declined or rejected during validation; skipping
            // them means they are neither copied nor re-owned.
            if(paths[i] != null) {
                try {
                    String currPath = BFileUtils.extractFolderName(paths[i], '/');
                    currSet = (Vector)table.get(currPath);
                    if(currSet == null)
                        currSet = new Vector(5);
                    // files[i] and exists[i] are added in the same iteration, which keeps each
                    // folder's DirEntry and Boolean lists index-aligned. Example: "/a/t1",
                    // "/b/t2", "/a/t3" give /a: [t1, t3] and /b: [t2].
                    currSet.add(files[i]);
                    table.put(currPath, currSet);
                    currSet = (Vector)boolTable.get(currPath);
                    if(currSet == null)
                        currSet = new Vector(5);
                    currSet.add(exists[i]? Boolean.TRUE : Boolean.FALSE);
                    boolTable.put(currPath, currSet);
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        Object[] rv = new Object[3];
        String[] pathsArr = new String[table.size()];
        DirEntry[][] deArr = new DirEntry[table.size()][];
        Boolean[][] targetExists = new Boolean[table.size()][];
        // Hashtable key order is unspecified, so folder order can differ between runs; only the
        // three result arrays are guaranteed to stay aligned with each other.
        Enumeration enumeration = table.keys();
        for(int i=0; enumeration.hasMoreElements(); i++) {
            pathsArr[i] = (String) enumeration.nextElement();

            currSet = (Vector)table.get(pathsArr[i]);
            deArr[i] = (DirEntry[])currSet.toArray(new DirEntry[currSet.size()]);

            currSet = (Vector)boolTable.get(pathsArr[i]);
            targetExists[i] = (Boolean[])currSet.toArray(new Boolean[currSet.size()]);
        }

        rv[0] = pathsArr;
        rv[1] = deArr;
        rv[2] = targetExists;

        return rv;
    }

    /**
     * @param files instances of java.io.File which will be stored
     * @return array of names of the files
     */
    private static String[] createFileNameArray(File[] files) {
        String[] rv = new String[files.length];
        for(int i=0; i<files.length; i++)
            rv[i] = files[i].getName();
        return rv;
    }

    /**
     * @param files instances of java.io.File which will be stored
     * @return array of DirEntry instances
     */
    private static DirEntry[] createDirEntryArray(File[] files) {
        DirEntry[] rv = new DirEntry[files.length];
        for(int i=0; i<files.length; i++)
            rv[i] = new DirEntry(files[i]);
        return rv;
    }

    /**
     * Adds each file's name to the baseDir using the appropriate separator.
     * @param baseDir   parent directory (full path to it)
     * @param files     files which names extract
     * @param isLocal   indicates which system file separator to be used
     * @return full paths of the files
     */
    private static String[] createFullPathArray(String baseDir, DirEntry[] files, boolean isLocal) {
        String[] rv = new String[files.length];
        final StringBuffer sb = new StringBuffer(baseDir);
        if(isLocal)
            sb.append(File.separatorChar);
        else
            sb.append('/');
        // zeroLength marks the end of the base dir plus separator; cutting back to it after each
        // name reuses the buffer. Example: baseDir "/tpl", remote, name "a.jtt" gives
        // "/tpl/a.jtt".
        final int zeroLength = sb.length();
        for(int i=0; i<files.length; i++) {
            sb.append(files[i].getName());
            rv[i] = sb.toString();
            sb.setLength(zeroLength);
        }
        return rv;
    }

    /**
     * Returns array of <b>valid</b> templates full paths.
     * In fact, the full path may be for a default template in some cases.
     * @param files array of DirEntry instances that contain templates names only (file names)
     * @return array of <b>valid</b> templates full paths
     */
    private static String[] getValidatedTemplatesFullPath(DirEntry[] files) {
        String[] rv = null;
        if(s_bCenter != null && files != null && files.length > 0) {
            boolean[] exists = new boolean[files.length];
            boolean[] defExists = new boolean[files.length];
            // s_targetsExisted is filled here as a side effect and read by the caller right
            // afterwards, parallel to the returned array.
            s_targetsExisted = new boolean[files.length];
            rv = new String[files.length];

            final FileSystemInterface fsa = s_bCenter.getRemoteFileSystemAdapter();
            for(int i=0; i<files.length; i++) {
                // A template is first looked up under the base templates path. Only if it is
                // absent there is the default folder checked, and that path is used only when the
                // file is found. New templates keep the base path as their target and are imported
                // without a prompt.
                s_sb.append(files[i].getName());
                rv[i] = s_sb.toString();
                exists[i] = fsa.fileExists(rv[i]);
                s_sb.setLength(s_sbZero);   // prepare for the next file
                if(!exists[i]) {
                    s_sbDef.append(files[i]);
                    defExists[i] = fsa.fileExists(s_sbDef.toString());
                    if(defExists[i])
                        rv[i] = s_sbDef.toString();
                    s_sbDef.setLength(s_sbDefZero); // prepare for the next file
                }
            }
            // Hot folder, scatter and owner data are fetched in one batch for all paths; each
            // result array is indexed like rv.
            final boolean[] isHFTemplates = BServices.isHotFolderTemplates(s_bCenter, rv);
            final Properties p = JTServices.retrieveTemplatesData(s_bCenter.getConnector(), rv,
                                                                  false, false, true, true);
            final boolean[] isScatterTemplates = JTServices.isScatterTemplates(p);
            final String[] owners = JTServices.getUserNames(p);
            final BWorkflowResourceControl wrc = BWorkflowResourceManager.getWorkflowRC(s_bCenter, "Templates");
            for(int i=0; i<files.length; i++) {
                s_targetsExisted[i] = exists[i] || defExists[i];
                // FLAGS is one shared static array, rewritten for every file before
                // validateTemplate reads it. Its other slots are only set when the target exists,
                // so for new templates they still hold the previous file's values and must not be
                // read.
                FLAGS[EXISTS] = s_targetsExisted[i];

                if(FLAGS[EXISTS]) {
                    // set flags of the current DirEntry
                    FLAGS[HOT_FOLDER] = isHFTemplates[i];
                    FLAGS[LOCKED] = wrc.isLocked(rv[i]);
                    FLAGS[OWNED] = canTakeOwnershipOver(owners[i]);
                    FLAGS[SCATTER] = isScatterTemplates[i];
                    // An existing template ends up null unless the user agreed to overwrite it.
                    rv[i] = validateTemplate(rv[i], files[i].getName());
                    // On abort the whole result is null and the remaining files are not examined.
                    if(s_shouldAbort) { rv = null; break; }
                }
            }
        }
        return rv;
    }

    /**
     * Validates a file according to the current FLAGS.<br>
     * WARNING: Suppose that this file exists.
     * Use {@link #getValidatedTemplatesFullPath(DirEntry[])} instead for batch processing
     * @param templateFullPath test template to validate
     * @param templateName     template name
     * @return <code>templateFullPath</code> if valid, otherwise <code>null</code>
     */
    private static String validateTemplate(String templateFullPath, String templateName) {
        // The checks run in precedence order: locked, then hot folder, then not ownable, then
        // scatter, then ordinary. The first three never validate the template; their dialogs only
        // decide whether the whole batch aborts. Only scatter and ordinary templates can come back
        // as overwritable.
        boolean validated = false;
        // finally, check the cases:
        if(FLAGS[LOCKED]) {
            s_shouldAbort = handleLockedTemplate(templateName);
        }
        else if(FLAGS[HOT_FOLDER]) {
            s_shouldAbort = handleHotFolderTemplate(templateName);
        }
        else if(!FLAGS[OWNED]) {    // !canTakeOwnershipOver
            s_shouldAbort = handleUnownedTemplate(templateName);
        }
        else if(FLAGS[SCATTER]) {   // handle scatter template case
            validated = handleScatterTemplate(templateName);
        }
        else    // a common overwritable template
            validated = handleOverwritableTemplate(templateName);

        if(validated)
            return templateFullPath;
        else
            return null;
    }

    /**
     * Returns true only when the user chose Abort. Continue rejects just this template. Continue
     * with the check box ticked also suppresses this dialog for later locked templates, which are
     * then rejected silently.
     */
    private static boolean handleLockedTemplate(String templateName) {
        if(!s_applyToAllLockedTemplates) {
            int rv = showTemplateMessage(templateName,
                                         BUtils.getString(s_MessagesResource, "BTU_Locked_Type"),
                                         true);
            s_applyToAllLockedTemplates = (rv == CONTINUE_ALL);
            return (rv == ABORT);
        }
        return false;
    }

    /**
     * Same contract as handleLockedTemplate, for hot-folder templates.
     */
    private static boolean handleHotFolderTemplate(String templateName) {
        if(!s_applyToAllHFTemplates) {
            int rv = showTemplateMessage(templateName,
                                         BUtils.getString(s_MessagesResource, "BTU_Hot_Folder_Type"),
                                         true);
            s_applyToAllHFTemplates = (rv == CONTINUE_ALL);
            return (rv == ABORT);
        }
        return false;
    }

    /**
     * Same contract as handleLockedTemplate, for templates the user cannot take ownership of.
     */
    private static boolean handleUnownedTemplate(String templateName) {
        if(!s_applyToAllUnownedTemplates) {
            int rv = showTemplateMessage(templateName,
                                         BUtils.getString(s_MessagesResource, "BTU_Protected_Type"),
                                         true);
            s_applyToAllUnownedTemplates = (rv == CONTINUE_ALL);
            return (rv == ABORT);
        }
        return false;
    }

    /**
     * Returns whether to overwrite this scatter template. rv stays -1 when an earlier apply-to-all
     * answer exists, so the stored answer decides. Cancel or closing the dialog sets
     * s_shouldAbort.
     */
    private static boolean handleScatterTemplate(String templateName) {
        int rv = -1;
        if(!s_applyToAllScatterTemplates) {
            String msg = createMessage(BUtils.getString(s_MessagesResource,
                                                           "BTU_Scatter_Template_Message"),
                                          new Object[] { templateName });
            ModalMessagePanel panel = getModalMessagePanel(msg, true);
            rv = BOptionPane.showConfirmDialog(null, panel,
                                               BUtils.getString(s_MessagesResource, "BTU_Import_Title"),
                                               BOptionPane.YES_NO_CANCEL_OPTION, BOptionPane.QUESTION_MESSAGE);
            // The check box is stored whatever button was pressed; with it set, later scatter
            // templates are overwritten only if this answer was Yes.
            s_applyToAllScatterTemplates = panel.isApplyAllSelected();
            if(s_applyToAllScatterTemplates)
                s_overwriteScatterTemplates = (rv == BOptionPane.YES_OPTION);
            s_shouldAbort = (rv == BOptionPane.CANCEL_OPTION || rv == BOptionPane.CLOSED_OPTION);
        }
        if(s_applyToAllScatterTemplates)
            return s_overwriteScatterTemplates;
        else
            return (rv == BOptionPane.YES_OPTION);
    }

    /**
     * Same contract as handleScatterTemplate for ordinary templates, with its own remembered
     * answers.
     */
    private static boolean handleOverwritableTemplate(String templateName) {
        int rv = -1;
        if(!s_applyToAllOverwritableTemplates) {
            String msg = createMessage(BUtils.getString(s_MessagesResource,
                                                           "BTU_Template_Overwrite_Question_Message"),
                                          new Object[] { templateName });
            ModalMessagePanel panel = getModalMessagePanel(msg, true);
            rv = BOptionPane.showConfirmDialog(null, panel,
                                               BUtils.getString(s_MessagesResource, "BTU_Import_Title"),
                                               BOptionPane.YES_NO_CANCEL_OPTION, BOptionPane.QUESTION_MESSAGE);
            s_applyToAllOverwritableTemplates = panel.isApplyAllSelected();
            if(s_applyToAllOverwritableTemplates)
                s_overwriteTemplates = (rv == BOptionPane.YES_OPTION);
            s_shouldAbort = (rv == BOptionPane.CANCEL_OPTION || rv == BOptionPane.CLOSED_OPTION);
        }
        if(s_applyToAllOverwritableTemplates)
            return s_overwriteTemplates;
        else
            return (rv == BOptionPane.YES_OPTION);
    }

    /**
     * Validates a file.
     * @param  isDefaultTemplate indicates whether the template to be validated may be considered
     *                           as the default (global) one
     * @param  templateName     template name
     * @return the full path to the <b>valid</b> template file; otherwise, <code>null</code>
     */
    private static String validateTemplate(boolean isDefaultTemplate, String templateName) {
        // This variant queries one template at a time. Lock and hot-folder status are checked
        // before the template's properties are fetched, with the same precedence as the batch
        // path.
        String templateFullName = new StringBuffer(isDefaultTemplate? s_sbDef.toString() : s_sb.toString())
                                   .append(templateName).toString();    // DHS-style path
        boolean validated = false;
        if(BWorkflowResourceManager.getWorkflowRC(s_bCenter, "Templates").isLocked(templateFullName)) {
            s_shouldAbort = handleLockedTemplate(templateName);
        }
        else if(BServices.isHotFolderTemplate(s_bCenter, templateFullName)) {
            s_shouldAbort = handleHotFolderTemplate(templateName);
        }
        else { // extract some properties of the template to permit validation
            Properties p = JTServices.retrieveTemplatesData(s_bCenter.getConnector(), templateFullName,
                                                            false, false, true, true);
            boolean canOwnTemplate = canTakeOwnershipOver(JTServices.getUserName(p));
            if(!canOwnTemplate) {
                s_shouldAbort = handleUnownedTemplate(templateName);
            }
            else if(JTServices.isScatterTemplate(p)) { // handle scatter template case
                validated = handleScatterTemplate(templateName);
            }
            else    // a common overwritable template
                validated = handleOverwritableTemplate(templateName);
        }

        if(validated)
            return templateFullName;
        else
            return null;
    }

    /**
     * Checks whether this user has rights to own a specified template.
     * If the current user is an administrator or owner of the specified template,
     * <code>true</code> will be returned.
     * @param ownerName name of the template's current owner
     * @return whether this user has rights to own a specified template
     */
    private static boolean canTakeOwnershipOver(String ownerName) {
        // Administrators may take over any template; other users only their own.
        if(isAdmin())
            return true;
        else
            return isOwner(ownerName);
    }

    /**
     * Checks whether this user is the user named by ownerName.
     * @return whether this user is the specified owner
     */
    private static boolean isOwner(String ownerName) {
        try {
            // The comparison ignores case; a null user name or any lookup failure counts as not
            // the owner.
            return s_bCenter.getUserName().equalsIgnoreCase(ownerName);
        }
        catch(Exception ex) {
            return false;
        }
    }

    /**
     * Checks whether user, who executes this code, is an administrator.
     * @return <code>true</code> if current user is an administrator
     */
    private static boolean isAdmin() {
        try {
            // Any failure reading the user counts as not an administrator.
            return s_bCenter.getBrisqueUser().isAdministrator();
        }
        catch(Exception ex) {
            return false;
        }
    }

    /**
     * Shows a message that template can't be overwritten (it's locked, hot-folder or user isn't an owner).
     * @param templateName  name of the protected template
     * @param templateType  a short message describing the type of the template
     * @param showApplyAll  flag indicating whether the check box "Apply to all [something]"
     *                      should be visible
     * @return the chosen option
     */
    private static int showTemplateMessage(String templateName, String templateType, boolean showApplyAll) {
        String msg = createMessage(BUtils.getString(s_MessagesResource, "BTU_Protected_Template_Message"),
                                        new Object[] { templateType, templateName });
        ModalMessagePanel p = getModalMessagePanel(msg, showApplyAll);
        // The options are Abort then Continue, so the returned index matches ABORT and CONTINUE;
        // Continue is the default button.
        int rv = BOptionPane.showOptionDialog(null, p,
                                              BUtils.getString(s_MessagesResource, "BTU_Import_Title"),
                                              BOptionPane.ERROR_MESSAGE,
                                         new Object[] { BUtils.getString(s_MessagesResource, "BTU_Abort_Button_Text"),
                                                        BUtils.getString(s_MessagesResource, "BTU_Continue_Button_Text") },
                                                        BUtils.getString(s_MessagesResource, "BTU_Continue_Button_Text"));
        // CONTINUE_ALL is not a button; it is reported when Continue is pressed with the check box
        // ticked. Any other result, such as closing the dialog, is neither ABORT nor CONTINUE_ALL,
        // so callers continue without remembering the choice.
        if(rv == CONTINUE && p.isApplyAllSelected())
            rv = CONTINUE_ALL;
        return rv;
    }

    /**
     * Creates a formatted message.
     *
     * @param msgFormet format string, see java.text.MessageFormat
     * @param args arguments needed to create a completed message
     * @return formatted message
     */
    private static String createMessage(String msgFormet, Object[] args) {
        // MessageFormat treats single quotes as escapes, so a localized pattern needs a doubled
        // quote for a literal apostrophe. The template type is {0} and the name is {1} in
        // protected-template messages; other messages use only {0}.
        return MessageFormat.format(msgFormet, args);
    }

    /**
     * Gets a modal message panel with the given message text and showApplyAll determines
     * whether a messages should have an ApplyToAll checkbox.
     *
     * @param  msg      main message
     * @param  showApplyAll true if we should have an ApplyToAll checkbox
     * @param  applyAllText  message of the apply to all check box
     * @return the modal message panel, satisfying the parameters requirements
     */
    private static ModalMessagePanel getModalMessagePanel(String msg, boolean showApplyAll,
                                                          String applyAllText) {
        // One panel is reused for every dialog until reset(). The check box is cleared on reuse so
        // a previous tick does not carry into the next question.
        if(s_ModalPanel == null)
            s_ModalPanel = new ModalMessagePanel(msg, showApplyAll, applyAllText);
        else {
            s_ModalPanel.setMessage(msg);
            s_ModalPanel.setShowsApplyAll(showApplyAll);
            s_ModalPanel.setCheckBoxText(applyAllText);
            s_ModalPanel.setApplyAllSelected(false);
        }

        return s_ModalPanel;
    }

    /**
     * Gets a modal message panel with the given message.
     *
     * @param  msg      main message
     * @param  showApplyAll true if we should have an ApplyToAll checkbox
     * @return the modal message panel, satisfying the parameters requirements
     */
    private static ModalMessagePanel getModalMessagePanel(String msg, boolean showApplyAll) {
        return getModalMessagePanel(msg, showApplyAll, CB_DEFAULT_TEXT);
    }

    // ---------------------------------------------------------------------------------------------
    /** A subclass of FileFilter that filters .jtt templates. */
    private static class ImportTemplatesFileFilter extends FileFilter {
        /**
         * Directories are accepted so the user can navigate. Files are matched by their system
         * type description against the text registered for "jtt", not by extension. This relies on
         * s_bfc and s_bCenter, so it works only while the chooser opened by importTemplates is
         * showing.
         */
        public boolean accept(File f) {
            if(f != null) {
                if(f.isDirectory())
                    return true;
                else {
                    String desc = s_bfc.getFileSystemView().getSystemTypeDescription(f);
                    return s_bCenter.getFileTypes().getText("jtt").equals(desc);
                }
            }
            else
                return false;
        }
        public String getDescription() {
            return BUtils.getString(s_MessagesResource, "BTU_Exported_Templates_Filter_Description");
        }
    } // END ImportTemplatesFileFilter




    /**
     * Modal panel that contains a multi-line text and a check box.
     */
    private static class ModalMessagePanel extends JPanel {
        private BCheckBox m_ApplyAllCB;
        private JTextArea m_TextArea;
        public ModalMessagePanel() {
            this("", false, CB_DEFAULT_TEXT);
        }
        /**
         * The message area sits in row 0 and the check box in row 1, both stretching horizontally.
         * The text area wraps at words, is transparent and cannot take focus, so it reads as a
         * label.
         */
        public ModalMessagePanel(String msg, boolean showApplyAll, String allMessage) {
            super(new GridBagLayout());
            this.m_ApplyAllCB = new BCheckBox();
            this.m_TextArea = new JTextArea(3, 10);
            this.setOpaque(false);
            this.m_TextArea.setOpaque(false);
            this.m_TextArea.setFont(BUI.getBoldFont());
            this.m_TextArea.setWrapStyleWord(true);
            this.m_TextArea.setLineWrap(true);
            this.m_TextArea.setFocusable(false);
            this.m_ApplyAllCB.setFont(BUI.getBoldFont());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.weightx = 1;
            gbc.weighty = 0;
            gbc.anchor = GridBagConstraints.LINE_START;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 0, 0, 0);
            gbc.ipadx = 0;
            gbc.ipady = 0;
            this.add(this.m_TextArea, gbc);
            gbc.gridy++;
            this.add(this.m_ApplyAllCB, gbc);
            this.setMessage(msg);
            this.setShowsApplyAll(showApplyAll);
            this.setCheckBoxText(allMessage);
        }
        public void setShowsApplyAll(boolean b) {
            this.m_ApplyAllCB.setVisible(b);
        }
        public boolean isApplyAllSelected() {
            return m_ApplyAllCB.isSelected();
        }
        public void setApplyAllSelected(boolean b) {
            this.m_ApplyAllCB.setSelected(b);
        }
        public void setMessage(String msg) {
            this.m_TextArea.setText(msg);
        }
        public void setCheckBoxText(String txt) {
            this.m_ApplyAllCB.setText(txt);
        }
    } // END ModalMessagePanel

    /**
     * Exports the specified <b>existing</b> template to a chosen destination.
     * @param   bCenter     instance of BCenter to be used
     * @param   template    templates to be exported
     * @return  whether the opeartion was successful
     */
    public static synchronized boolean exportTemplate(BCenter bCenter, String template) {
        return exportTemplates(bCenter, new String[] { template });
    }

    /**
     * Exports the specified <b>existing</b> templates to a chosen destination.
     * @param   bCenter     instance of BCenter to be used
     * @param   templates   templates to be exported
     * @return  whether the opeartion was successful
     */
    public static synchronized boolean exportTemplates(BCenter bCenter, String[] templates) {
        boolean rv = false;
        set(bCenter, true);
        if(bCenter != null) {
            s_bfc.setHostDisplayMode(BFileChooser.SERVER_LOCAL_MODE);
            s_bfc.setFileSelectionMode(BFileChooser.DIRECTORIES_ONLY);
            s_bfc.setMultiSelectionEnabled(false);

            if(s_bfc.showSelectPathDialog(null) == BFileChooser.APPROVE_OPTION) {
                File f = s_bfc.getSelectedFile();
                if(f != null)
                    rv = exportTemplates(bCenter, templates, f.getPath(), s_bfc.isLocal());
            }
        }

        reset();    // reset static fields
        return rv;
    }

    /**
     * For a remote destination, this method works only if all <code>templates</code> are in one folder;
     * the folder of the first template is used as the source folder.
     * @param bCenter           instance of BCenter to be used
     * @param templates         templates to be exported
     * @param targetPath        destination directory
     * @param isLocal           indicates whether destination <code>targetPath</code>
     *                          is local or remote
     * @return  whether the opeartion was successful
     */
    public static synchronized boolean exportTemplates(BCenter    bCenter, String[] templates,
                                                       String targetPath, boolean isLocal) {
        // rv starts true, so skipped or declined files do not count as failures; a null target
        // list, from an abort or no input, also returns true with nothing copied.
        boolean rv = true;
        set(bCenter, false);

        if(bCenter != null) {
            String[] targets = getValidatedFilesFullPath(templates, targetPath, isLocal);
            if(targets != null) {
                if(isLocal) {
                    for(int i=0; i<targets.length; i++) {
                        if(targets[i] != null) {
                            // For a local destination, each template is fetched over FTP from its
                            // server path to its local target.
                            boolean cpResult = BFtpClient.receiveFile(s_bCenter.getRemoteHostName(),
                                                                      s_bCenter.getFtpUser(),
                                                                      s_bCenter.getFtpPassword(),
                                                                      templates[i], targets[i]);
                            if(!cpResult) {
                                System.err.println(new StringBuffer("Failed to copy ")
                                                          .append(templates[i]).toString());
                            }
                            rv &= cpResult;
                        }
                    }
                }
                else {  // copy through server
                    final FileSystemInterface fsa = bCenter.getRemoteFileSystemAdapter();
                    String folderName;
                    try {
                        // Remote copies use the first template's folder as the source for all of
                        // them; if it cannot be extracted, the base templates path is used.
                        folderName = BFileUtils.extractFolderName(templates[0], '/');
                    }
                    catch(Exception ex) {
                        folderName = s_sb.toString();
                    }

                    // These entries carry only the file name; size and time are zero.
                    DirEntry[] de = createDirEntryArray(templates, isLocal);

                    for(int i=0; i<targets.length; i++) {
                        if(targets[i] != null) {
                            boolean cpResult = fsa.copyFiles(folderName, targetPath, new DirEntry[] { de[i] });
                            if(!cpResult) {
                                System.err.println(new StringBuffer("Failed to copy ")
                                                          .append(templates[i]).toString());
                            }
                            rv &= cpResult;
                        }
                    }
                } // isLocal case
            } // targets != null
        }

        reset();    // reset static fields
        return rv;
    }

    /**
     * Returns array of <b>valid</b> templates full paths.
     * @param templates array of templates full paths
     * @param targetPath destination directory
     * @param isLocal indicates whether destination <code>targetPath</code>
     *                is local or remote
     * @return array of <b>valid</b> templates full paths
     */
    private static String[] getValidatedFilesFullPath(String[] templates, String targetPath, boolean isLocal) {
        String[] rv = null;
        if(s_bCenter != null && templates != null && templates.length > 0) {
            rv = new String[templates.length];
            // Each target is targetPath, a separator, then the file name. Example: remote
            // "/exports" and "/eltezo/version/templates/a.jtt" give "/exports/a.jtt".
            StringBuffer sb = new StringBuffer(targetPath);
            sb.append(isLocal? File.separatorChar : '/');
            final int zeroLength = sb.length();

            // Existence is checked on the destination's side: the local file system for local
            // targets, the server otherwise.
            final FileSystemInterface fsa = isLocal?
                                            s_bCenter.getLocalFileSystemAdapter() :
                                            s_bCenter.getRemoteFileSystemAdapter();
            for(int i=0; i<templates.length; i++) {
                try {
                    String templateName = BFileUtils.extractFileName(templates[i], '/', true);
                    sb.append(templateName);
                    rv[i] = sb.toString();
                    // An existing destination file needs confirmation; a declined one becomes null
                    // and is skipped by the copy loops.
                    if(fsa.fileExists(rv[i])) {
                        if(!handleFile(rv[i]))
                            rv[i] = null;
                        if(s_shouldAbort) { rv = null; break; }
                    }
                    sb.setLength(zeroLength);
                }
                catch(Exception ex) {
                    // A template whose name cannot be extracted is skipped.
                    rv[i] = null;
                }
            }
        }
        return rv;
    }

    /**
     * Returns whether to overwrite an existing destination file. When apply-to-all already holds,
     * rv stays -1, so s_shouldAbort is cleared and the stored answer decides. Only Cancel aborts
     * here.
     */
    private static boolean handleFile(String fileName) {
        int rv = -1;
        if(!s_applyToAllFiles) {
            String msg = createMessage(BUtils.getString(s_MessagesResource,
                                                           "BTU_File_Overwrite_Question_Message"),
                                          new Object[] { fileName });
            ModalMessagePanel panel = getModalMessagePanel(msg, true);
            rv = BOptionPane.showConfirmDialog(null, panel,
                                               BUtils.getString(s_MessagesResource, "BTU_Export_Title"),
                                               BOptionPane.YES_NO_CANCEL_OPTION, BOptionPane.QUESTION_MESSAGE);

            s_applyToAllFiles = panel.isApplyAllSelected();
            if(s_applyToAllFiles)
                s_overwriteFiles = (rv == BOptionPane.YES_OPTION);
        }

        s_shouldAbort = (rv == BOptionPane.CANCEL_OPTION);

        if(s_applyToAllFiles)
            return s_overwriteFiles;
        else
            return (rv == BOptionPane.YES_OPTION);
    }

    /**
     * Builds entries from path strings; if the name cannot be extracted, the whole string becomes
     * the entry name.
     */
    private static DirEntry[] createDirEntryArray(String[] files, boolean isLocal) {
        final char separator = isLocal? File.separatorChar : '/';
        DirEntry[] rv = new DirEntry[files.length];
        for(int i=0; i<files.length; i++) {
            try {
                String name = BFileUtils.extractFileName(files[i], separator, true);
                rv[i] = new DirEntry(name, "file", 0L, 0L, false);
            }
            catch(Exception ex) { rv[i] = new DirEntry(files[i], "file", 0L, 0L, false); }
        }
        return rv;
    }

}
