/*
 * Extends JFileChooser so that it requests its own UI delegate class ID and assumes the delegate
 * is an SNFileChooserUI, since nearly every helper casts getUI() to that type. The show methods
 * are presets: each sets visibility flags on the delegate, sets the selection mode and filters,
 * and then hands off to the matching JFileChooser dialog method. These settings stay on the
 * instance, so later calls inherit whatever an earlier preset left behind. Every constructor calls
 * init, which listens to the directory model and installs the shared LnkParser and a
 * ShortcutFileView. approveSelection and accept then use the parser to follow shortcut files.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.plaf.SNFileChooserUI;
import com.obnetia.spire.javabase.utils.ui.BaseUIComponentsIDsDefs;
import com.obnetia.spire.javabase.utils.ui.LnkParser;
import com.obnetia.spire.javabase.utils.ui.ShortcutFileView;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.basic.BasicDirectoryModel;
import javax.swing.plaf.basic.BasicFileChooserUI;

public class SNFileChooser extends JFileChooser {
    /**
     * JFileChooser's updateUI asks UIManager for the delegate registered under this key, and the
     * casts in this class fail with ClassCastException unless that delegate is an SNFileChooserUI.
     */
    private static final String uiClassID = "SNFileChooserUI";
    /**
     * Preferred size of 505 by 410 pixels, applied only by the two filter dialog presets.
     */
    private static final Dimension SIZE = new Dimension(505, 410);

    /**
     * When null, approveSelection and accept behave exactly like JFileChooser's own methods.
     */
    private LnkParser shortCutParser;

    public SNFileChooser() {
        super();
        // The superclass constructor has already installed the UI delegate at this point, which
        // init needs because refreshBugFix reads the model from getUI().
        init();
    }

    /**
     * Constructs an <code>SNFileChooser</code> using the given current directory
     * path.
     *
     * @param currentDirPath  a <code>String</code> giving the path to
     *      a file or directory
     * @see #setCurrentDirectory
     */
    public SNFileChooser(String currentDirPath) {
        super(currentDirPath);
        init();
    }

    /**
     * Constructs an <code>SNFileChooser</code> using the given <code>File</code>
     * as the path.
     *
     * @param currentDir  a <code>File</code> object specifying
     *      the path to a file or directory
     * @see #setCurrentDirectory
     */
    public SNFileChooser(File currentDir) {
        super(currentDir);
        init();
    }

    /**
     * Constructs an <code>SNFileChooser</code> using the given
     * <code>FileSystemView</code>.
     *
     * @param fsv  a <code>FileSystemView</code> object
     * @see FileSystemView
     */
    public SNFileChooser(FileSystemView fsv) {
        super(fsv);
        init();
    }

    /**
     * Constructs an <code>SNFileChooser</code> using the given current directory
     * and <code>FileSystemView</code>.
     *
     * @param currentDir  a <code>File</code> object specifying
     *      the path to a file or directory
     * @param fsv  a <code>FileSystemView</code> object
     * @see #setCurrentDirectory
     */
    public SNFileChooser(File currentDir, FileSystemView fsv) {
        super(currentDir, fsv);
        init();
    }

    /**
     * Constructs an <code>SNFileChooser</code> using the given current directory
     * path and <code>FileSystemView</code>.
     *
     * @param currentDirPath  a <code>String</code> giving the path
     *      to a file or directory
     * @param fsv <code>a FileSystemView</code> object
     * @see #setCurrentDirectory
     */
    public SNFileChooser(String currentDirPath, FileSystemView fsv) {
        super(currentDirPath, fsv);
        init();
    }

    /**
     * Returns the UI class ID used to look up the UI delegate.
     */
    @Override
    public String getUIClassID() {
        return uiClassID;
    }

    @Override
    public Insets getInsets() {
        // Returns a fixed 12-pixel top inset with zero elsewhere, regardless of any border. A new
        // object is built on each call, so callers may modify the result freely.
        return new Insets(12, 0, 0, 0);
    }

    // Rescans the current directory whenever the directory model reports a change.
    private void refreshBugFix() {

        // The cast requires a BasicFileChooserUI delegate; the listener is attached to the model
        // of the delegate present when init runs.
        BasicFileChooserUI ui = (BasicFileChooserUI) getUI();
        BasicDirectoryModel model = ui.getModel();

        // Any addition, removal or content change reported by the model triggers a rescan of the
        // current directory.
        model.addListDataListener(new ListDataListener() {
            public void contentsChanged(ListDataEvent lde) {
                rescanCurrentDirectory();
            }

            public void intervalAdded(ListDataEvent e) {
                rescanCurrentDirectory();
            }

            public void intervalRemoved(ListDataEvent e) {
                rescanCurrentDirectory();
            }
        });
    }

    /**
     * Like the setters below it, this only forwards to the SNFileChooserUI delegate and throws
     * ClassCastException under any other delegate.
     */
    public BRoundButton getApproveButton() {
        SNFileChooserUI ui = (SNFileChooserUI) getUI();
        return ui.getApproveButton();
    }

    public void setNewFolderButtonVisible(boolean show) {
        SNFileChooserUI ui = (SNFileChooserUI) getUI();
        ui.setNewButtonShow(show);
    }

    public void setFileTextFieldShow(boolean show) {
        SNFileChooserUI ui = (SNFileChooserUI) getUI();
        ui.setFileTextFieldShow(show);
    }

    public String getFileTextFieldString() {
        SNFileChooserUI ui = (SNFileChooserUI) getUI();
        return ui.getFileTextFieldString();
    }

    public void setFilterShow(boolean show) {
        SNFileChooserUI ui = (SNFileChooserUI) getUI();
        ui.setFilterShow(show);
    }

    public void setButtonsPanel(SNButtonsPanel panel) {
        SNFileChooserUI ui = (SNFileChooserUI) getUI();
        ui.setButtonsPanel(panel);
    }

    public void setApproveButtonManagement(boolean b) {
        SNFileChooserUI ui = (SNFileChooserUI) getUI();
        ui.setApproveButtonManagement(b);
    }

    public void setFileNameTextField(String title, String name) {
        SNFileChooserUI ui = (SNFileChooserUI) getUI();
        ui.setFileNameTextField(title, name);
    }

    /**
     * Preset for picking one folder: the file name field and filter combo are hidden, only
     * directories can be chosen, and the accept-all filter is removed. It returns showDialog's
     * option value, and approve becomes the approve button text.
     */
    public int showMJArchieveDialog(Component parent, String title, String approve) {
        ((SNFileChooserUI) super.getUI()).setApproveEnabled(true);
        setNewFolderButtonVisible(true);

        setFileTextFieldShow(false);

        setFilterShow(false);

        setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        setMultiSelectionEnabled(false);

        setAcceptAllFileFilterUsed(false);

        setApproveButtonManagement(true);
        super.setDialogTitle(title);
        return super.showDialog(parent, approve);
    }

    public int showPDF2GOFileChooser(Component parent, String title, String approve, String labelName, String fileName) {
        return showSJArchieveDialog(parent, title, approve, labelName, fileName);
    }

    /**
     * Preset for choosing one file: filters are shown, the name field gets the given label and
     * file name, and the delegate's isAutomaticlyClose flag is cleared. Approve button management
     * is left as an earlier preset set it.
     */
    public int showSJArchieveDialog(Component parent, String title, String approve, String labelName, String fileName) {
        ((SNFileChooserUI) super.getUI()).setApproveEnabled(true);
        ((SNFileChooserUI) super.getUI()).isAutomaticlyClose = false;
        setNewFolderButtonVisible(true);

        setFileTextFieldShow(false);

        setFilterShow(true);

        setFileSelectionMode(JFileChooser.FILES_ONLY);

        setMultiSelectionEnabled(false);

        setAcceptAllFileFilterUsed(false);

        setFileNameTextField(labelName, fileName);
        super.setDialogTitle(title);

        return super.showDialog(parent, approve);
    }

    public void setUseNativeFrame(boolean b) {
    }

    /**
     * Passing null to showDialog leaves the approve button text unchanged. The control buttons are
     * hidden, and that setting stays for later dialogs on this instance.
     */
    public int showBrowseDialog(Component parent, String approveButtonText) {
        setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        setControlButtonsAreShown(false);

        return showDialog(parent, null);
    }

    public int showOpenDialog(Component parent) {
        String dialogTitle = getDialogTitle();

        // A default title is set only when none exists, and it then stays. For example, calling
        // showOpenDialog and then showSaveDialog keeps the translated open title for both.
        if (dialogTitle == null) {
            setDialogTitle(getTranslatedMessage("openDialogTitleText"));
        }
        return super.showOpenDialog(parent);
    }

    /**
     * Shows the name field and New Folder button, hides the filter combo and marks the delegate's
     * text field active before showing the standard save dialog.
     */
    public int showSaveDialog(Component parent) {

        setFileTextFieldShow(true);

        setNewFolderButtonVisible(true);

        setFilterShow(false);

        ((SNFileChooserUI) super.getUI()).isTextFieldActive = true;

        String dialogTitle = getDialogTitle();
        if (dialogTitle == null) {
            setDialogTitle(getTranslatedMessage("saveDialogTitleText"));
        }

        return super.showSaveDialog(parent);
    }

    /**
     * Makes fileFilter the current filter, then shows filters, the name field and New Folder in a
     * 505 by 410 files-only save dialog.
     */
    public int showFileFilerSaveDialog(Component parent, FileFilter fileFilter) {
        setFileFilter(fileFilter);
        setPreferredSize(SIZE);

        setNewFolderButtonVisible(true);

        setFileTextFieldShow(true);

        setFilterShow(true);

        setFileSelectionMode(JFileChooser.FILES_ONLY);

        ((SNFileChooserUI) super.getUI()).isTextFieldActive = true;

        setApproveButtonManagement(true);

        if (getDialogTitle() == null) {
            setDialogTitle(getTranslatedMessage("saveDialogTitleText"));
        }

        return super.showSaveDialog(parent);
    }

    /**
     * Uses the same setup as the filter save preset but shows a custom approve dialog. No default
     * title is supplied here, so any title set earlier is kept.
     */
    public int showFileFilerDialog(Component parent, FileFilter fileFilter, String approveButtonText) {
        setFileFilter(fileFilter);
        setPreferredSize(SIZE);

        setNewFolderButtonVisible(true);

        setFileTextFieldShow(true);

        setFilterShow(true);

        setFileSelectionMode(JFileChooser.FILES_ONLY);

        ((SNFileChooserUI) super.getUI()).isTextFieldActive = true;

        setApproveButtonManagement(true);

        return super.showDialog(parent, approveButtonText);
    }

    public static void main(String[] args) {
        // Manual launcher: if SUI.setUI fails, the stack trace is printed and the chooser opens
        // with the look and feel already in place. The printed selection is null when nothing was
        // chosen.
        try {
            SUI.setUI();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        SNFileChooser chooser = new SNFileChooser();
        chooser.showSaveDialog(null);
        System.out.println(chooser.getSelectedFile());
        System.exit(0);
    }

    /**
     * The order is required: the parser must be stored before setFileView, because the view is
     * built from the shortCutParser field.
     */
    protected void init() {
        refreshBugFix();
        setShortCutParser(LnkParser.getShortCutParser());
        setFileView(new ShortcutFileView(shortCutParser));
    }

    public LnkParser getShortCutParser() {
        return shortCutParser;
    }

    public void setShortCutParser(LnkParser parser) {
        LnkParser oldValue = shortCutParser;
        this.shortCutParser = parser;
        // Listeners receive the old and new parser. The file view created in init keeps the parser
        // it was given and is not rebuilt here.
        firePropertyChange("ShortCutParserChangedProperty", oldValue, this.shortCutParser); //NOI18N

    }

    /**
     * For single-file FILES_ONLY choosers, a selected shortcut is resolved before approving. A
     * directory target opens that directory and returns without approving, so the dialog stays
     * open. A file target different from the shortcut replaces the selection, while an unresolved
     * target (null) approves the shortcut itself.
     */
    public void approveSelection() {
        if (shortCutParser != null) {
            if (!isMultiSelectionEnabled() && getFileSelectionMode() == JFileChooser.FILES_ONLY) {
                File selectedFile = getSelectedFile();
                if (shortCutParser.isLinkFile(selectedFile)) {
                    File linkedTo = shortCutParser.getLinkedToFile(selectedFile);
                    if (linkedTo != null) {
                        if (linkedTo.isDirectory()) {
                            setCurrentDirectory(linkedTo);
                            return;
                        } else if (!linkedTo.equals(selectedFile)) {
                            setSelectedFile(linkedTo);
                        }
                    }
                }
            }
        }
        super.approveSelection();
    }

    @Override
    public boolean accept(File f) {
        // A file the current filter rejects is still admitted when it is a shortcut to a
        // directory, so the user can navigate through it. In every other case the superclass
        // result stands.
        boolean isAccepted = super.accept(f);
        if (!isAccepted) {
            if (shortCutParser != null && shortCutParser.isLinkFile(f)) {
                if (shortCutParser.isLinkedFileDirectory(f)) {
                    return true;
                }
            }
        }

        return isAccepted;
    }

    /**
     * Creates the dialog wrapping this chooser and gives it the
     * file chooser dialog component name.
     *
     * @param parent the parent component of the dialog;
     *  can be <code>null</code>
     * @return a new <code>JDialog</code> containing this instance
     * @exception HeadlessException if GraphicsEnvironment.isHeadless()
     *      returns true.
     */
    @Override
    protected JDialog createDialog(Component parent) throws HeadlessException {
        JDialog createdDlg = super.createDialog(parent);
        // Names the dialog with the file chooser dialog ID, so it can be found by that component
        // name.
        createdDlg.setName(BaseUIComponentsIDsDefs.fileChooserDlg.getID());
        return createdDlg;
    }

    public String getTranslatedMessage(String message) {
        SNFileChooserUI ui = (SNFileChooserUI) getUI();
        // The key, for example openDialogTitleText, is translated by the delegate rather than by a
        // bundle in this class.
        return ui.translateText(message);
    }
}
