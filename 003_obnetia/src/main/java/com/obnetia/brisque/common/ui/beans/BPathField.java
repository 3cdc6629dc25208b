/*
 * A text field for entering a path, by typing or by drag and drop. It removes forbidden characters
 * as they arrive and colours the text black or red according to whether the path is valid.
 * Validity is judged by asking one or more FileSystemInterface instances in order. Three settings
 * decide what counts as valid: the "/dataVolumes" root restriction, whether non-existent paths are
 * allowed, and the accepted entry types. The inner document does the filtering and the checking,
 * and it also listens to itself so that every edit is checked again. Drops are accepted only when
 * the text they would produce is a valid path.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.util.BFSUtils;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.common.util.FileSystemInterface;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.TransferHandler;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class BPathField extends BTextField {
    /**
     * Characters removed from any inserted or dropped text. The static block sorts them, so
     * isValidChar can use a binary search.
     */
    private static char[] s_InvalidChars = "\"`~!@$%^&*()=;',<>?|".toCharArray();
    /**
     * Shared fallback used when a constructor is given a null file-system array. It only supports
     * lookups.
     */
    private static final FileSystemInterface s_FSI = new BPathFieldDefaultFSI();
    /**
     * Asked in array order; a path exists if any entry reports it. When this is null or empty,
     * canValidate is false and inserted text is always shown red.
     */
    private FileSystemInterface[] m_fsi = null;
    private boolean m_AllowsNonExistant = false;
    private boolean m_AllowsBrisqueRootOnly = true;    // Paths must then be /dataVolumes or one of its subfolders
    /**
     * Set as a side effect by pathExists and getPathType and cleared at the start of each
     * isValidPath. validatePath reads it afterwards, so it always describes the most recent check.
     */
    private boolean m_PathExists = false;
    /**
     * Compared against DirEntry.getType() with a binary search. Null or empty means any type. It
     * is only consulted when the root restriction is off.
     */
    private String[] m_AcceptedFileTypes = null;
    public static final String[] PLAIN_FILES_ONLY = {"file"};
    public static final String[] PLAIN_FOLDERS_ONLY = {"folder"};
    /**
     * A single listener shared by every field. Its canImport and c fields describe whichever field
     * the current drag entered.
     */
    private static final BPathFieldDropHandler s_DropHandler = new BPathFieldDropHandler();

    static {
        // Must run before any isValidChar call, because binarySearch needs a sorted array.
        Arrays.sort(s_InvalidChars);
    }

    public BPathField() {
        // Defaults: the shared file system, a new filtering document, 0 columns, non-existent
        // paths rejected and the root restriction on.
        this(null, null, null, 0, false, true);
    }

    public BPathField(int columns) {
        this(null, null, null, columns, false, true);
    }

    public BPathField(String text, int columns) {
        this(null, null, text, columns, false, true);
    }

    public BPathField(String text) {
        this(null, null, text, 0, false, true);
    }

    public BPathField(FileSystemInterface fsi, String text, int columns) {
        this(new FileSystemInterface[]{fsi}, text, columns, false, true);
    }

    public BPathField(FileSystemInterface[] fsi, String text, int columns, boolean allowsNonExistant) {
        this(fsi, null, text, columns, allowsNonExistant, true);
    }

    public BPathField(FileSystemInterface[] fsi, String text, int columns) {
        this(fsi, null, text, columns, false, true);
    }

    public BPathField(FileSystemInterface[] fsi, String text, int columns, boolean allowsNonExistant, boolean allowsBrisqueRootOnly) {
        this(fsi, null, text, columns, allowsNonExistant, allowsBrisqueRootOnly);
    }

    /**
     * The file systems and flags are set before setText, so the initial text is checked with the
     * final settings. Every constructor also restricts accepted types to plain folders.
     */
    protected BPathField(FileSystemInterface[] fsi, Document doc, String text, int columns, boolean allowsNonExistant, boolean allowsBrisqueRootOnly) {
        super(doc, text, columns);
        if (fsi == null) {
            setFSI(s_FSI);
        }
        else {
            setFSI(fsi);
        }
        setAllowsBrisqueRootOnly(allowsBrisqueRootOnly);
        setAllowsNonExistant(allowsNonExistant);
        setAcceptsPlainFoldersOnly();
        setDragEnabled(true);
        // Replaces the default drop target, so s_DropHandler can reject drops that would make an
        // invalid path.
        setDropTarget(new DropTarget(this, s_DropHandler));
        // The filtering document is installed and the text applied only when no document is
        // supplied, which only a subclass can do.
        if (doc == null) {
            BPathFieldDocument d = new BPathFieldDocument();
            setDocument(d);
            // The listener is added only after the initial text has been set
            setText(text);
            // From here on, removals are also re-checked; insertString never sees them.
            d.addDocumentListener(d);
        }
    }

    public FileSystemInterface[] getFSI() {
        return m_fsi;
    }

    public void setFSI(FileSystemInterface newFSI) {
        setFSI(new FileSystemInterface[]{newFSI});
    }

    /**
     * Stores the caller's array itself, so later changes to that array affect lookups.
     */
    public void setFSI(FileSystemInterface[] newFSI) {
        m_fsi = newFSI;
    }

    public boolean allowsNonExistant() {
        return m_AllowsNonExistant;
    }

    /**
     * The current text is not re-checked here; its colour changes at the next edit.
     */
    public void setAllowsNonExistant(boolean b) {
        m_AllowsNonExistant = b;
    }

    public boolean allowsBrisqueRootOnly() {
        return m_AllowsBrisqueRootOnly;
    }

    public void setAllowsBrisqueRootOnly(boolean b) {
        m_AllowsBrisqueRootOnly = b;
        // revalidate and repaint refresh Swing layout and painting only; the path colour is not
        // recomputed.
        revalidate();
        repaint();
    }

    /**
     * Re-reads the whole document text and checks it. A BadLocationException counts as invalid.
     */
    public boolean isValidPath() {
        try {
            return ((BPathFieldDocument) getDocument()).isValidPath();
        }
        catch (BadLocationException wta) {
            return false;
        }
    }

    public void setAcceptsPlainFilesOnly() {
        setAcceptedFileTypes(PLAIN_FILES_ONLY);
    }

    public void setAcceptsPlainFoldersOnly() {
        setAcceptedFileTypes(PLAIN_FOLDERS_ONLY);
    }

    /**
     * An array with more than one entry is sorted in place, so the caller's array is reordered
     * too.
     */
    public void setAcceptedFileTypes(String[] fileTypes) {
        m_AcceptedFileTypes = fileTypes;
        if (m_AcceptedFileTypes != null && m_AcceptedFileTypes.length > 1) {
            Arrays.sort(m_AcceptedFileTypes);
        }
        revalidate();
        repaint();
    }

    /**
     * Filters inserted text, inserts it, and sets the field colour. As its own DocumentListener,
     * it re-checks the full text after every insert or removal.
     */
    private final class BPathFieldDocument extends PlainDocument implements DocumentListener {
        /**
         * Scratch buffer reused by getValidatedStr and cleared at the start of each call.
         */
        private StringBuffer sb = new StringBuffer();

        /**
         * Filtered text is inserted on every path. With no file systems, the text turns red.
         * Otherwise validatePath chooses the colour: either after the insert, or, when
         * non-existent paths are not allowed, by checking the combined text first and then
         * inserting it whatever the result.
         */
        public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
            // A null argument stays null. Otherwise each forbidden character is dropped with a
            // beep.
            str = getValidatedStr(str);
            if (canValidate()) {
                if (allowsNonExistant()) {
                    super.insertString(offset, str, attr);
                    // Insert first, then only colour the text by validity (black|red = yes|no)
                    validatePath(offset, null, attr);
                }
                else {
                    // Check to see if the path will be valid *before* committing...
                    validatePath(offset, str, attr);
                }
            }
            else {
                super.insertString(offset, str, attr);
                setForeground(Color.red);
            }
        }

        /**
         * With str null, the current text is checked. Otherwise str is spliced into a copy at
         * offset and that copy is checked before the real insert. Example: text "/data", offset 5,
         * str "Volumes" gives "/dataVolumes" for the check.
         */
        void validatePath(int offset, String str, AttributeSet attr) {
            try {
                boolean isValidPath = false;
                if (str == null) {
                    isValidPath = isValidPath();
                }
                else {
                    StringBuffer sb = new StringBuffer(getText(0, getLength()));
                    sb.insert(offset, str);
                    isValidPath = isValidPath(sb.toString());
                    super.insertString(offset, str, attr);
                }
                Color f = (isValidPath ? Color.black : Color.red);
                // Example: non-existent paths allowed and "/dataVolumes/new" missing.
                // isBrisqueValidPath returns true but m_PathExists is false, so the text is still
                // red.
                if (isValidPath && m_AllowsNonExistant && !m_PathExists) {
                    f = Color.red;
                }
                setForeground(f);
            }
            catch (BadLocationException ble) {
                // The exception is only printed, and the colour is left unchanged.
                ble.printStackTrace();
            }
        }

        boolean canValidate() {
            return (m_fsi != null && m_fsi.length > 0);
        }

        boolean isValidPath() throws BadLocationException {
            return isValidPath(getText(0, getLength()));
        }

        void resetPathFlags() {
            m_PathExists = false;
        }

        /**
         * Needs a leading "/", and when the root restriction is on, a "/dataVolumes" prefix. Any
         * ".." rejects the path. Otherwise the path is converted by dos2unixFormat and looked up.
         * Allowing non-existent paths forces true, but m_PathExists still records the lookup.
         */
        boolean isBrisqueValidPath(String path) {
            boolean rv = false;
            // Brisque paths must always start with a slash
            if (path.startsWith("/") && (!m_AllowsBrisqueRootOnly || (m_AllowsBrisqueRootOnly && path.startsWith("/dataVolumes")))) {
                if (path.indexOf("..") >= 0) {
                    System.err.println("Path cannot contain '..' !");
                }
                else {
                    rv = pathExists(CharConvertor.dos2unixFormat(path));
                    if (m_AllowsNonExistant) {
                        rv = true;
                    }
                }
            }
            return rv;
        }

        /**
         * Decision order: with no type list, the root-restricted rule applies, or plain existence
         * (forced true when non-existent paths are allowed). With a type list and the root
         * restriction on, the same root rule applies and types are ignored. Otherwise the path's
         * type must be in the list.
         */
        boolean isValidPath(String path) {
            resetPathFlags();
            boolean rv = false;
            if (m_AcceptedFileTypes == null || m_AcceptedFileTypes.length == 0) {
                if (m_AllowsBrisqueRootOnly) {
                    rv = isBrisqueValidPath(path);
                }
                else {
                    rv = pathExists(path);
                    if (m_AllowsNonExistant) {
                        rv = true;
                    }
                }
            }
            else {
                if (m_AllowsBrisqueRootOnly) {
                    rv = isBrisqueValidPath(path);
                }
                else {
                    // A missing path yields a null type, so it is rejected here even when
                    // non-existent paths are allowed.
                    String type = getPathType(path);
                    if (type != null) {
                        rv = (Arrays.binarySearch(m_AcceptedFileTypes, type) >= 0);
                    }
                }
            }
            return rv;
        }

        /**
         * Only the first file system that reports the path as existing is used. The path is split
         * with a separator picked from that system's properties and then looked up in its parent's
         * listing. Any exception leaves the result null.
         */
        String getPathType(String path) {
            String rv = null;
            if (m_fsi != null) {
                for (int i = 0; i < m_fsi.length; i++) {
                    m_PathExists = m_fsi[i].exists(path);
                    if (m_PathExists) {
                        boolean isBrisqueMode = false;
                        Properties p = m_fsi[i].getSystemProperties();
                        if (p != null) {
                            // A "/" separator without an "mrj.version" property selects '/'. A
                            // null Properties object, as the default file system returns, falls
                            // back to the local File.separatorChar.
                            isBrisqueMode = "/".equals(p.getProperty("file.separator")) && (p.getProperty("mrj.version") == null);
                        }
                        char separator = (isBrisqueMode ? '/' : File.separatorChar);
                        // If it's got a file
                        try {
                            if (m_fsi[i].fileExists(path)) {
                                // Get parent folder and file name
                                String parentFolder = BFileUtils.extractFolderName(path, separator);
                                String name = BFileUtils.extractFileName(path, separator, true);
                                DirEntry de = BFileUtils.getDirEntry(m_fsi[i].readDir(parentFolder), name);
                                // When the listing has no matching entry, an entry of the already
                                // known kind is built, so a file always reports a type.
                                if (de == null) { // Sanity check, "just in case"...
                                    de = new DirEntry(name, "file");
                                }
                                if (de != null) {
                                    rv = de.getType();
                                }
                                return rv;
                            }
                            else if (m_fsi[i].folderExists(path)) {
                                // Get parent folder and last folder name
                                String parentFolder = BFileUtils.extractFolderName(path, separator);
                                String name = BFileUtils.extractLastFolderName(path, separator);
                                DirEntry de;
                                // When the extracted folder name equals its parent, the entry is
                                // built directly instead of reading a listing.
                                if (name.equals(parentFolder)) {
                                    de = new DirEntry(parentFolder, "folder");
                                }
                                else {
                                    de = BFileUtils.getDirEntry(m_fsi[i].readDir(parentFolder), name);
                                }
                                if (de == null) { // Sanity check, "just in case"...
                                    de = new DirEntry(name, "folder");
                                }
                                if (de != null) {
                                    rv = de.getType();
                                    return rv;
                                }
                            }
                        }
                        catch (Exception e) {
                        }
                        // Only the first file system that has the path is consulted
                        break;
                    }
                }
            }
            return rv;
        }

        /**
         * Returns true on the first file system that reports the path, and false when the array is
         * null or none does.
         */
        boolean pathExists(String path) {
            m_PathExists = false;
            if (m_fsi != null) {
                // For every fsi entry...
                for (int i = 0; i < m_fsi.length; i++) {
                    m_PathExists = m_fsi[i].exists(path);
                    if (m_PathExists) {
                        break;
                    }
                }
            }
            return m_PathExists;
        }

        /**
         * Example: "a*b" becomes "ab" with one beep. The drop handler calls this too, so dropped
         * text is filtered the same way.
         */
        private final String getValidatedStr(String str) {
            String rv = null;
            if (str != null) {
                int length = str.length();
                sb.setLength(0);
                char c;
                for (int i = 0; i < length; i++) {
                    c = str.charAt(i);
                    if (isValidChar(c)) {
                        sb.append(c);
                    }
                    else {
                        Toolkit.getDefaultToolkit().beep();
                    }
                }
                rv = sb.toString();
            }
            return rv;
        }

        private boolean isValidChar(char c) {
            // binarySearch returns a negative index exactly when c is not in the sorted invalid
            // set.
            return (Arrays.binarySearch(s_InvalidChars, c) < 0);
        }

        public void insertUpdate(DocumentEvent e) {
            // With str null, offset and attr are unused; the whole text is re-checked.
            validatePath(0, null, null);
        }

        public void removeUpdate(DocumentEvent e) {
            validatePath(0, null, null);
        }

        public void changedUpdate(DocumentEvent e) {
            validatePath(0, null, null);
        }
    }

    /**
     * The directory-reading methods, the three existence checks, canRead and canWrite delegate to
     * BFSUtils or FSUtilities. Every other method returns null or false without acting.
     */
    private static final class BPathFieldDefaultFSI implements FileSystemInterface {
        public DirEntry[] readDir(String path) {
            return readDir(path, false);
        }

        public DirEntry[] readDir(String path, boolean useFileHiding) {
            return BFSUtils.readDir(path, useFileHiding);
        }

        public boolean exists(String path) {
            return FSUtilities.exists(path);
        }

        public boolean fileExists(String path) {
            return FSUtilities.fileExists(path);
        }

        public boolean folderExists(String path) {
            return FSUtilities.folderExists(path);
        }

        public boolean canRead(String path) {
            return FSUtilities.canRead(path);
        }

        public boolean canWrite(String path) {
            return FSUtilities.canWrite(path);
        }

        public DirEntry[][] readDir2(String path) {
            return (DirEntry[][]) null;
        }

        public DirEntry[][] readDir2(String path, boolean useFileHiding) {
            return (DirEntry[][]) null;
        }

        public File createNewFolder(String path) {
            return null;
        }

        public boolean createFolder(String path) {
            return false;
        }

        public boolean delete(String path) {
            return false;
        }

        public boolean deleteFolder(String path) {
            return false;
        }

        public boolean rename(String oldPath, String newPath) {
            return false;
        }

        public Properties getSystemProperties() {
            // A null result makes getPathType use the local File.separatorChar.
            return null;
        }

        public boolean hasSubFolders(String path) {
            return false;
        }

        public boolean isEmptyFolder(String path) {
            return false;
        }

        public boolean folderSummary(String path, long[] summary) {
            return false;
        }

        public String getUniqueFilename(String folderPath, String filename) {
            return null;
        }

        public boolean copyFiles(String sourcePath, String destPath, DirEntry[] entries) {
            return false;
        }
    }

    /**
     * Drag state is kept in fields between events. dragEnter sets c and canImport, and every later
     * event of the same drag relies on them.
     */
    private static class BPathFieldDropHandler implements DropTargetListener {
        boolean canImport;
        JTextComponent c;

        private boolean actionSupported(int action) {
            // Accepts copy, move or link actions. Any other action is rejected.
            return (action & (DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_REFERENCE)) != 0;
        }

        /**
         * A drop is importable only when the field's TransferHandler accepts the offered flavors.
         * The caret is shown so it can mark the insertion point.
         */
        public void dragEnter(DropTargetDragEvent e) {
            DataFlavor[] flavors = e.getCurrentDataFlavors();
            c = (JTextComponent) e.getDropTargetContext().getComponent();
            TransferHandler importer = c.getTransferHandler();
            if (importer != null && importer.canImport(c, flavors)) {
                canImport = true;
                if (c.isFocusOwner()) {
                    // can't drop on myself
                    canImport = false;
                }
            }
            else {
                canImport = false;
            }
            int dropAction = e.getDropAction();
            if (canImport == true && actionSupported(dropAction)) {
                c.getCaret().setVisible(true);
                e.acceptDrag(dropAction);
            }
            else {
                e.rejectDrag();
            }
        }

        public void dragOver(DropTargetDragEvent e) {
            int dropAction = e.getDropAction();
            if (canImport == true && actionSupported(dropAction)) {
                // Moves the caret under the pointer, so the drop inserts where the pointer is.
                c.setCaretPosition(
                        c.viewToModel(e.getLocation())
                );
            }
            else {
                e.rejectDrag();
            }
        }

        public void dragExit(DropTargetEvent e) {
            if (canImport == true) {
                // Hides the caret shown in dragEnter, but only when that drag was accepted.
                c.getCaret().setVisible(false);
            }
        }

        /**
         * Builds the text the drop would produce, with the filtered data inserted at the caret,
         * and checks it before accepting. Example: "/dataVolumes" with the caret at 12 and "/a"
         * dropped is checked as "/dataVolumes/a". If valid, the TransferHandler performs the
         * actual insert.
         */
        public void drop(DropTargetDropEvent e) {
            int dropAction = e.getDropAction();
            TransferHandler importer = c.getTransferHandler();
            if (canImport == true && importer != null && actionSupported(dropAction)) {
                boolean acceptDrop = false;
                int cPos = c.getCaretPosition();
                try {
                    Transferable t = e.getTransferable();
                    DataFlavor[] flavors = e.getCurrentDataFlavors();
                    if (flavors != null && flavors.length > 0) {
                        // Only the first flavor is read, and data that is not a String is
                        // rejected.
                        Object data = t.getTransferData(flavors[0]);
                        if (data instanceof String) {
                            BPathFieldDocument doc = (BPathFieldDocument) c.getDocument();
                            // Ask doc to do its thing and validate the incoming data
                            String text = doc.getValidatedStr((String) data);
                            if (cPos > 0) {
                                text = c.getText(0, cPos) + text + c.getText(cPos, c.getDocument().getLength()-cPos);
                            }
                            else {
                                text = c.getText() + text;
                            }
                            if (doc.isValidPath(text)) {
                                acceptDrop = true;
                            }
                        }
                    }
                    if (acceptDrop) {
                        e.acceptDrop(dropAction);
                        e.dropComplete(importer.importData(c, t));
                    }
                    else {
                        e.rejectDrop();
                        Toolkit.getDefaultToolkit().beep();
                    }
                }
                catch (Exception ex) {
                    // Any failure while reading or importing ends the drop as unsuccessful.
                    e.dropComplete(false);
                }
            }
            else {
                e.rejectDrop();
                Toolkit.getDefaultToolkit().beep();
            }
        }

        public void dropActionChanged(DropTargetDragEvent e) {
            // Re-checks the new action against the canImport value from dragEnter.
            int dropAction = e.getDropAction();
            if (canImport == true && actionSupported(dropAction)) {
                e.acceptDrag(dropAction);
            }
            else {
                e.rejectDrag();
            }
        }
    }
}
