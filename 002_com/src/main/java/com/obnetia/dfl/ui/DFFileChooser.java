/*
 * File chooser that installs its own UI delegate and can follow shortcut files through an
 * LnkParser. Every constructor calls refreshBugFix and then init. Most setters forward to the
 * delegate by casting getUI() to DFFileChooserUI, so they need that delegate to be installed. The
 * show methods first set selection mode, filter, name field and button options, then hand over to
 * JFileChooser's dialogs. approveSelection and accept use the parser to resolve a chosen link to
 * its target and to keep links to folders visible.
 */
package com.obnetia.dfl.ui;

import com.obnetia.dfl.ui.plaf.DFFileChooserUI;
import com.obnetia.spire.javabase.utils.ui.BaseUIComponentsIDsDefs;
import com.obnetia.spire.javabase.utils.ui.LnkParser;
import com.obnetia.spire.javabase.utils.ui.ShortcutFileView;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.basic.BasicDirectoryModel;
import javax.swing.plaf.basic.BasicFileChooserUI;

public class DFFileChooser extends JFileChooser{

	/**
	 * Returned by getUIClassID, so UIManager looks up the delegate registered under this key
	 * instead of the default file chooser UI.
	 */
	private static final String uiClassID = "DFFileChooserUI";
	private static final Dimension SIZE = new Dimension(505, 410);

	private LnkParser shortCutParser;
	
	public DFFileChooser() {
		super();
		refreshBugFix();
		init();
	}

	public DFFileChooser(String currentDirPath){
		super(currentDirPath);
		refreshBugFix();
		init();
	}
	
	public DFFileChooser(File currentDir){
		super(currentDir);
		refreshBugFix();
		init();
	}
	
	public DFFileChooser(FileSystemView fsv) {
		super(fsv);
		refreshBugFix();
		init();
	}
	
	public DFFileChooser(File currentDir, FileSystemView fsv) {
		super(currentDir, fsv);
		refreshBugFix();
		init();
	}

	public DFFileChooser(String currentDirPath, FileSystemView fsv) {
		super(currentDirPath, fsv);
		refreshBugFix();
		init();
	}
	
	@Override
	public String getUIClassID() {
		return uiClassID;
	}
	
	/**
	 * Requires the delegate to extend BasicFileChooserUI; any change, addition or removal in its
	 * directory model makes the chooser rescan the current directory.
	 */
	private void refreshBugFix() {		
		BasicDirectoryModel model =
				((BasicFileChooserUI)this.getUI()).getModel();
		ListDataListener listener = new ListDataListener() {
	
			@Override
			public void contentsChanged(ListDataEvent lde) {
				rescanCurrentDirectory();
			}
	
			@Override
			public void intervalAdded(ListDataEvent e) {
				rescanCurrentDirectory();
			}
	
			@Override
			public void intervalRemoved(ListDataEvent e) {
				rescanCurrentDirectory();
			}};
			
		model.addListDataListener(listener);
	
	}
	
	public JButton getApproveButton() {
		DFFileChooserUI ui = (DFFileChooserUI)(this.getUI());
		return ui.getApproveButton();
	}
	
	public void setNewFolderButtonVisible(boolean show) {
		DFFileChooserUI ui = (DFFileChooserUI)(this.getUI());
		ui.setNewButtonShow(show);
	}
	
	public void setFileTextFieldShow(boolean show) {
		DFFileChooserUI ui = (DFFileChooserUI)(this.getUI());
		ui.setFileTextFieldShow(show);
	}	
	
	public String getFileTextFieldString() {
		DFFileChooserUI ui = (DFFileChooserUI)(this.getUI());
		return ui.getFileTextFieldString();
	}
	
	public void setFilterShow(boolean show) {
		DFFileChooserUI ui = (DFFileChooserUI)(this.getUI());
		ui.setFilterShow(show);
	}
	
	public void setButtonsPanel(DFButtonsPanel panel) {
		DFFileChooserUI ui = (DFFileChooserUI)(this.getUI());
		ui.setButtonsPanel(panel);
	}
	
	public void setApproveButtonManagement(boolean b) {
		DFFileChooserUI ui = (DFFileChooserUI)(this.getUI());
		ui.setApproveButtonManagement(b);
	}
	
	public void setFileName(String fileName) {
		DFFileChooserUI ui = (DFFileChooserUI)(this.getUI());
		ui.setFileName(fileName);
	}
	
	public void setFileNameTextField(String title, String name) {
		DFFileChooserUI ui = (DFFileChooserUI)(this.getUI());
		ui.setFileNameTextField(title, name);
	}
	
	/**
	 * Sets up a single folder chooser with the approve button enabled and managed, and with no
	 * name field, filter or new-folder button; it returns JFileChooser's dialog result.
	 */
	public int showMJArchieveDialog(Component parent, String title, String approve) {
		((DFFileChooserUI)super.getUI()).setApproveEnabled(true);
		setNewFolderButtonVisible(false);
		setFileTextFieldShow(false);
		setFilterShow(false);
		setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		setMultiSelectionEnabled(false);
		setAcceptAllFileFilterUsed(false);
		setApproveButtonManagement(true);
		super.setDialogTitle(title);
		return super.showDialog(parent, approve);
	}
	
	
	public int showPDF2GOFileChooser(Component parent, String title, String approve, String labelName, String fileName){
		return showSJArchieveDialog(parent, title, approve, labelName, fileName);
	}
	
	/**
	 * Sets up a single file chooser with the filter shown and a labelled file name field; it also
	 * clears the delegate's isAutomaticlyClose flag before showing.
	 */
	public int showSJArchieveDialog(Component parent, String title, String approve, String labelName, String fileName) {
		((DFFileChooserUI)super.getUI()).setApproveEnabled(true);
		((DFFileChooserUI)super.getUI()).isAutomaticlyClose = false;
		setNewFolderButtonVisible(false);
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
	 * Hides the control buttons and passes a null approve text, so JFileChooser keeps its current
	 * approve text and dialog type.
	 */
	public int showBrowseDialog(Component parent, String approveButtonText) {
		setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		setControlButtonsAreShown(false);
		int result = showDialog(parent, null);
		return result;
	}
	
	@Override
	public int showSaveDialog(Component parent) {
		// Turns on the name field and the new-folder button, hides the filter and marks the text
		// field active before JFileChooser's own save dialog runs.
		setFileTextFieldShow(true);
		setNewFolderButtonVisible(true);
		setFilterShow(false);
		((DFFileChooserUI)super.getUI()).isTextFieldActive = true;
		int result = super.showSaveDialog(parent);
		return result;
	}
	
	/**
	 * The filter becomes the current one, and the preferred size is fixed at 505 by 410 before the
	 * save dialog opens with filter, name field and new-folder button all shown.
	 */
	public int showFileFilerSaveDialog(Component parent, FileFilter fileFilter) {
		setFileFilter(fileFilter);
		setPreferredSize(SIZE);
		setNewFolderButtonVisible(true);
		setFileTextFieldShow(true);
		setFilterShow(true);
		setFileSelectionMode(JFileChooser.FILES_ONLY);
		((DFFileChooserUI)super.getUI()).isTextFieldActive = true;
		setApproveButtonManagement(true);
		return super.showSaveDialog(parent);
	}
	
	
	/**
	 * Manual launcher: installs the DFUI look and feel, shows the filter save dialog with no
	 * parent and no filter, then ends the process.
	 */
	public static void main(java.lang.String[] args) {
		try {
			DFUI.setUI();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	
		DFFileChooser chooser = new DFFileChooser();
		chooser.showFileFilerSaveDialog(null, null);
		System.exit(0);
	}
	
	/**
	 * The ShortcutFileView is built with the parser current at this moment, so a later
	 * setShortCutParser call does not change the view.
	 */
	protected void init()
    {
        setShortCutParser(LnkParser.getShortCutParser());
        setFileView(new ShortcutFileView(shortCutParser));
    }
	
	public LnkParser getShortCutParser()
    {
        return shortCutParser;
    }

    public void setShortCutParser(LnkParser parser)
    {
        LnkParser oldValue = shortCutParser;
        shortCutParser = parser;
        // Listeners registered under this property name get the old and new parser.
        firePropertyChange(
            "ShortCutParserChangedProperty",
            oldValue,
            shortCutParser
        );
    }
    
    
    @Override
    public void approveSelection()
    {
    
    	// Only in FILES_ONLY mode with a parser: a link to a folder opens that folder and returns
    	// without approving, so the dialog stays open; a link to a file replaces the selection
    	// with the target; a link whose target is null is approved as it is.
    	if (shortCutParser != null && getFileSelectionMode() == JFileChooser.FILES_ONLY)
    	{
        	File selectedFile = getSelectedFile();
        	if (shortCutParser.isLinkFile(selectedFile))
        	{
	            File linkedTo =
	                shortCutParser.getLinkedToFile(selectedFile);
	            if (linkedTo != null)
	            {	            	
	                if (linkedTo.isDirectory())
	                {
	                	
	                    setCurrentDirectory(linkedTo);
	                    	                    
	                    return;
	                }
	                
	                if (!linkedTo.equals(selectedFile))
	                {
	                	setSelectedFile(linkedTo);
	                }
	            }
        	}
    	}
        super.approveSelection();
    }
    
    @Override
    public boolean accept(File f)
    {
        boolean isAccepted = super.accept(f);
        // A link that the current filter rejects is still listed when it points to a folder, so
        // the user can open it.
        if (!isAccepted &&
            shortCutParser != null &&
            shortCutParser.isLinkFile(f) &&
            shortCutParser.isLinkedFileDirectory(f))
        	return true;
        return isAccepted;
    }
    
    @Override
	protected JDialog createDialog(Component parent) throws HeadlessException {
		JDialog createdDlg = super.createDialog(parent);
		if (createdDlg != null) {
			// Gives the dialog a fixed component name from BaseUIComponentsIDsDefs, so it can be
			// looked up by that name.
			createdDlg.setName(BaseUIComponentsIDsDefs.fileChooserDlg.getID());
		}
		return createdDlg;
	}
}
