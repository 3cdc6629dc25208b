/*
 * Swing file chooser with a custom UI that adds preset dialog setups and resolves shortcut files
 * through an LnkParser. Each constructor runs init after the superclass constructor, and init
 * wires a directory-model listener, the parser and a ShortcutFileView built on it, in that order.
 * The show methods and setters cast getUI() to SNFileChooserUI and change chooser and UI state
 * before opening a dialog. That state is not reset afterwards, so it carries into later dialogs.
 * approveSelection and accept let shortcuts to directories be shown and entered.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.plaf.SNFileChooserUI;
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

public class SNFileChooser extends JFileChooser
{
    private static final String uiClassID = "SNFileChooserUI";
    /**
     * Preferred size applied by the two filter dialogs only.
     */
    private static final Dimension SIZE = new Dimension(505,410);
    
    private LnkParser shortCutParser = null;

    public SNFileChooser()
    {
        super();
        init();
    }

    public SNFileChooser(String currentDirectoryPath)
    {
        super(currentDirectoryPath);
        init();
    }

    public SNFileChooser(File currentDirectory)
    {
        super(currentDirectory);
        init();
    }

    public SNFileChooser(FileSystemView fsv)
    {
        super(fsv);
        init();
    }

    public SNFileChooser(File currentDirectory, FileSystemView fsv)
    {
        super(currentDirectory, fsv);
        init();
    }

    public SNFileChooser(String currentDirectoryPath, FileSystemView fsv)
    {
        super(currentDirectoryPath, fsv);
        init();
    }


    public String getUIClassID() { return uiClassID;}

    public Insets getInsets()
    {
        return new Insets(12,0,0,0);
    }

    /**
     * Every change, addition or removal reported by the UI's directory model triggers
     * rescanCurrentDirectory. The cast requires a BasicFileChooserUI.
     */
    private void refreshBugFix()
    {
        BasicDirectoryModel model = ((BasicFileChooserUI)getUI()).getModel();
        model.addListDataListener(new ListDataListener()
        {
           public void contentsChanged(ListDataEvent lde)
           {
              rescanCurrentDirectory();
           }

           public void intervalAdded(ListDataEvent e)
           {
              rescanCurrentDirectory();
           }

           public void intervalRemoved(ListDataEvent e)
           {
              rescanCurrentDirectory();
           }
        });
    }

    public BRoundButton getApproveButton()
    {
        // This method and the setters below all depend on the installed UI being an
        // SNFileChooserUI; any other UI makes the cast throw.
        SNFileChooserUI ui=(SNFileChooserUI)getUI();

        return ui.getApproveButton();
    }

    public void setNewFolderButtonVisible(boolean show)
    {
        SNFileChooserUI ui=(SNFileChooserUI)getUI();

        ui.setNewButtonShow(show);
    }
    public void setFileTextFieldShow(boolean show)
    { 
    SNFileChooserUI ui = (SNFileChooserUI)getUI();
    
    ui.setFileTextFieldShow(show); }

    public String getFileTextFieldString() { 
    SNFileChooserUI ui = (SNFileChooserUI)getUI();
    
    return ui.getFileTextFieldString(); }

    public void setFilterShow(boolean show) {
    SNFileChooserUI ui = (SNFileChooserUI)getUI();
    
    ui.setFilterShow(show); }
    
    public void setButtonsPanel(SNButtonsPanel panel)
    {
        SNFileChooserUI ui=(SNFileChooserUI)getUI();

        ui.setButtonsPanel(panel);
    }

    public void setApproveButtonManagement(boolean b)
    {
        SNFileChooserUI ui = (SNFileChooserUI)getUI();

        ui.setApproveButtonManagement(b);
    }

    public void setFileNameTextField(String title, String name) { 
    SNFileChooserUI ui = (SNFileChooserUI)getUI();
    
    ui.setFileNameTextField(title, name); }

    /**
     * Single-directory picker. The name field and filter are hidden, the all-files filter is
     * removed, and approve-button management is switched on.
     */
    public int showMJArchieveDialog(Component parent, String title, String approve)
    {
    ((SNFileChooserUI)super.getUI()).setApproveEnabled(true);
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
    
    public int showPDF2GOFileChooser(Component parent, String title, String approve, String labelName, String fileName){
    	return showSJArchieveDialog(parent,title,approve,labelName,fileName);
    }
    
    /**
     * Single-file save-style picker with the filter shown and the name field preset from labelName
     * and fileName. The UI is also set not to close on its own.
     */
    public int showSJArchieveDialog(Component parent, String title, String approve, String labelName, String fileName){
    ((SNFileChooserUI)super.getUI()).setApproveEnabled(true);
    ((SNFileChooserUI)super.getUI()).isAutomaticlyClose=false;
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
    
    public void setUseNativeFrame(boolean b){
    	
    }

    /**
     * Directory-only dialog with the control buttons hidden and no approve text. Both settings
     * remain for later dialogs of this chooser.
     */
    public int showBrowseDialog(Component parent, String approve)
    {
    setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	setControlButtonsAreShown(false);
    int result = showDialog(parent, null);
        
        return result;
    }
    
    /**
     * Only the text field, new-folder button and filter are set here. Selection mode and filters
     * left by an earlier show call stay in force.
     */
    public int showSaveDialog(Component parent)
    {
        setFileTextFieldShow(true);
        setNewFolderButtonVisible(true);
        setFilterShow(false);
        ((SNFileChooserUI)super.getUI()).isTextFieldActive = true;
        int result = super.showSaveDialog(parent);
        
        return result;
    }

    /**
     * Same setup as showFileFilerDialog, except the dialog is opened with the save dialog type
     * instead of a custom approve text.
     */
    public int showFileFilerSaveDialog(Component parent, FileFilter fileFilter)
    {
        setFileFilter(fileFilter);
        setPreferredSize(SIZE);
        setNewFolderButtonVisible(true);
        setFileTextFieldShow(true);
        setFilterShow(true);
        setFileSelectionMode(JFileChooser.FILES_ONLY);
        ((SNFileChooserUI)super.getUI()).isTextFieldActive = true;
        setApproveButtonManagement(true);

        return super.showSaveDialog(parent);
    }

    public int showFileFilerDialog(Component parent, FileFilter fileFilter, String approve)
    {
        setFileFilter(fileFilter);
        setPreferredSize(SIZE);
        setNewFolderButtonVisible(true);
        setFileTextFieldShow(true);
        setFilterShow(true);
        setFileSelectionMode(JFileChooser.FILES_ONLY);
        ((SNFileChooserUI)super.getUI()).isTextFieldActive = true;
        setApproveButtonManagement(true);

        return super.showDialog(parent, approve);
    }



    public static void main(String[] args)
    {
        try
        {
            SUI.setUI();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        SNFileChooser chooser = new SNFileChooser();
        // Demo: the selected file, or null, is printed and the JVM exits.
        chooser.showSaveDialog(null);
        System.out.println(chooser.getSelectedFile());
        System.exit(0);
    }

    protected void init()
    {
        refreshBugFix();
        // The parser must be set before the file view is created, because ShortcutFileView is
        // built from the shortCutParser field.
        setShortCutParser(LnkParser.getShortCutParser());
        setFileView(new ShortcutFileView(shortCutParser));
    }
  
    public LnkParser getShortCutParser() 
    {
      return this.shortCutParser;
    }
    
    public void setShortCutParser(final LnkParser parser) 
    {
      LnkParser oldValue = this.shortCutParser;
      this.shortCutParser = parser;
      // Listeners receive the old and new parser under the property name
      // ShortCutParserChangedProperty.
      firePropertyChange("ShortCutParserChangedProperty",oldValue,this.shortCutParser);
    }
    
      
    public void approveSelection() {
      // Shortcut handling applies only with a parser, single selection and FILES_ONLY mode; any
      // other setup approves normally.
      if (shortCutParser == null
          || (isMultiSelectionEnabled() || getFileSelectionMode() != JFileChooser.FILES_ONLY) ) {
        super.approveSelection();
        return;
      }
      
      File selectedFile = getSelectedFile();
      if (shortCutParser.isLinkFile(selectedFile)) {
        File linkedTo = shortCutParser.getLinkedToFile(selectedFile);
        if (linkedTo != null) {
          // A shortcut to a directory navigates into it and returns without approving. A shortcut
          // to another file replaces the selection before approval. An unresolved shortcut is
          // approved as it is.
          if (linkedTo.isDirectory()) {
            setCurrentDirectory(linkedTo);
            return;
          } else if (!linkedTo.equals(selectedFile)) {
            setSelectedFile(linkedTo);
          }
        }
      }
      super.approveSelection();
    }

    public boolean accept(File f) {
      boolean isAccepted = super.accept(f);
      // Shortcuts whose target is a directory are accepted even when the filter rejects them, so
      // they stay visible and can be entered.
      if (!isAccepted 
           && shortCutParser != null
           && shortCutParser.isLinkFile(f)
           && shortCutParser.isLinkedFileDirectory(f)) {
        return true;
      }
      return isAccepted;
    }

	protected JDialog createDialog(Component parent) throws HeadlessException 
	{
		//this is called by both showSaveDailog and showOpenDialog
		JDialog createdDlg = super.createDialog(parent);
		// The dialog gets the shared file-chooser ID as its component name so it can be found by
		// name.
		createdDlg.setName(com.obnetia.spire.javabase.utils.ui.BaseUIComponentsIDsDefs.fileChooserDlg.getID());
        return createdDlg;
	}
}
