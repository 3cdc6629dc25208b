/*
 * BFileChooser subclass that remembers the last approved directory, can show its dialog modeless,
 * and handles shortcut (lnk) files. The no-argument constructor restores the directory saved in a
 * small text file. Every show method delegates to the superclass and then, on approval, writes the
 * canonical current directory back to that file. createDialog builds either a normal modal JDialog
 * or an SDialog that ignores dispose(), so a modeless one stays until disposeNotModalDialog. The
 * LnkParser set by init lets accept list shortcuts to folders and lets approveSelection follow a
 * shortcut to its target.
 */
package com.obnetia.spire.javabase.guiutils.filechooser;

import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.spire.javabase.guiutils.plaf.SFileChooserUI;
import com.obnetia.spire.javabase.utils.ui.LnkParser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.FileChooserUI;
import javax.swing.plaf.basic.BasicDirectoryModel;

/**
 * File chooser using SFileChooserUI. It remembers the last selected directory,
 * can be shown modeless and follows shortcut (lnk) files.
 */
public class SFileChooser extends BFileChooser {


  /**
   * Returned by getUIClassID and used by UIManager to look up the SFileChooserUI delegate.
   */
  private   static  final String  m_uiClassID = "SFileChooserUI";
  /**
   * Read only in createDialog, so setModal must be called before a dialog is shown to have any
   * effect.
   */
  private   boolean               m_isModal = true;
  /**
   * Refers to the most recent modeless dialog, and stays null while only modal dialogs are used.
   */
  private   SDialog               m_SDialog = null;
  private   static  final Dimension SIZE = new Dimension(505, 410);
  private   JComboBox             m_FileFilterComboBox = null;

  //LastSelectedPath file name
  protected static final String LAST_SELECTED_PATH_FILE_NAME = "BFileChooser_lsp.txt";

  /**
   * When null, accept and approveSelection behave as in the superclass.
   */
  private LnkParser shortCutParser;

  /**
   * Starts in the saved directory only when the stored text, after trimming, is non-empty and
   * names an existing path. Otherwise the superclass default directory stands.
   */
  public SFileChooser() {
    super();
    refreshBugFix();
    init();
    String path = BAAUtils.loadString(LAST_SELECTED_PATH_FILE_NAME);
    if(path != null){
      path = path.trim();
      if(path.length() > 0){
        File dir = new File(path);
        if(dir.exists())
          setCurrentDirectory(dir);
      }
    }
  }

  /**
   * Unlike the no-argument form, this constructor does not restore the saved directory.
   */
  public SFileChooser(File file) {
    super(file);
    refreshBugFix();
    init();
  }

  private void refreshBugFix(){
    // The installed UI must be a BrisqueFileChooserUI, or the cast throws ClassCastException.
    BasicDirectoryModel model = ((BrisqueFileChooserUI)getUI()).getModel();
    // Any change in the directory model, whether contents, added or removed, triggers a rescan of
    // the current directory.
    model.addListDataListener(new ListDataListener(){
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

  public void setModal(boolean isModal){
    m_isModal = isModal;
  }

  /**
   * Displays allowed filters for save dialog
   * @param parent the parent component of the dialog
   * @param fileFilter the filter passed to the UI's save mode
   * @return the dialog's return value
   */
  public int showFileFilerSaveDialog(Component parent, FileFilter fileFilter){
    // A non-null UI must be an SFileChooserUI, or the cast throws. A null UI skips the filter
    // setup but still shows the dialog.
    FileChooserUI ui = getUI();
    if(ui != null){
      ((SFileChooserUI)ui).setFileFilterSaveMode(true, fileFilter);
    }
    setPreferredSize(SFileChooser.SIZE);
    setNewFolderButtonIsShown(true);
    setDisplayMode(-1);
    return showSaveDialog(parent);
  }

  /**
   * Only APPROVE_OPTION saves, and it saves the current directory, not the selected file. A null
   * directory or a failing getCanonicalPath is caught and nothing is written.
   */
  protected void saveLastSelectedPath(int rv){
    if(rv == APPROVE_OPTION){
      File dir = getCurrentDirectory();
      String path = null;
      try{
        path = dir.getCanonicalPath();
      }catch(Exception ex){
        path = null;
      }
      if(path != null){
        path = path.trim();
        if(path.length() > 0)
          BUtils.stringToFile(path, LAST_SELECTED_PATH_FILE_NAME);
      }
    }
  }

  public int showDialog(Component parent, String approveButtonText) throws HeadlessException {
    // Each show method follows this pattern: delegate first, then save on approval.
    int rv = super.showDialog(parent,
                              approveButtonText);
    saveLastSelectedPath(rv);
    return rv;
  }

  public int showSaveDialog(Component parent) {
    int rv = super.showSaveDialog(parent);
    saveLastSelectedPath(rv);
    return rv;
  }

  public int showOpenDialog(Component parent) throws HeadlessException {
    int rv = super.showOpenDialog(parent);
    saveLastSelectedPath(rv);
    return rv;
  }

  /**
   * Creates the dialog, modeless if setModal(false) was called
   * @param parent a <CODE>Component</CODE> to find the <CODE>Frame</CODE>
   * the <CODE>FileChooser</CODE> is being displayed in
   * @throws HeadlessException if GraphicsEnvironment.isHeadless returns true.
   * @return new file chooser dialog, probably modeless
 */
  protected JDialog createDialog(Component parent) throws HeadlessException {
    // Uses the parent itself when it is a Frame, else its nearest Frame ancestor. A null parent
    // gives a null owner.
    Frame frame = parent instanceof Frame ? (Frame)parent
        : (Frame)SwingUtilities.getAncestorOfClass(Frame.class, parent);

    String title = getAppTitle();
    final JDialog dialog;

    //If is modal create usual JDialog

    if(!m_isModal){
      // This branch runs only when modal is off, so the SDialog is modeless. It is kept so that
      // disposeNotModalDialog can close it.
      dialog = new SDialog(frame, title, m_isModal);
      m_SDialog = (SDialog)dialog;
    } else
      dialog = new JDialog(frame, title, true);
    Container contentPane = dialog.getContentPane();
    contentPane.setLayout(new BorderLayout());
    contentPane.setBackground(getBackground());
    // The chooser is placed in the dialog's content pane centre.
    contentPane.add(this, BorderLayout.CENTER);

    if (JDialog.isDefaultLookAndFeelDecorated()) {
      boolean supportsWindowDecorations =
          UIManager.getLookAndFeel().getSupportsWindowDecorations();
      // Uses file-chooser window decorations only when the default decoration is on and the
      // current look and feel supports it.
      if (supportsWindowDecorations) {
        dialog.getRootPane().setWindowDecorationStyle(JRootPane.FILE_CHOOSER_DIALOG);
      }
    }
    // pack sizes the dialog to the chooser's preferred size, for example the 505 by 410 set by
    // showFileFilerSaveDialog.
    dialog.pack();
    dialog.setLocationRelativeTo(parent);

    return dialog;
  }

  /**
   * This constructor installs only the link parser: it registers no rescan listener and restores
   * no saved directory.
   */
  public SFileChooser(String currentDirectoryPath) {
    super(currentDirectoryPath);
    init();
  }

  public String getUIClassID() {
    return m_uiClassID;
  }

  /**
   * Does nothing if no modeless dialog has been created.
   */
  public void disposeNotModalDialog(){
    if(m_SDialog != null)
      m_SDialog.disposeDialog();
  }

  /**
   * Needs an SFileChooserUI. Each call adds another FileFilterListener, and the tooltip starts as
   * the description of the currently selected filter.
   */
  public void setFileFilterToolTip(){
    FileChooserUI ui = getUI();
    if(ui != null){
      m_FileFilterComboBox = ((SFileChooserUI)ui).getFileFilterComboBox();
      if(m_FileFilterComboBox != null){
        m_FileFilterComboBox.addItemListener(new FileFilterListener());
        Object object = m_FileFilterComboBox.getSelectedItem();
        if(object != null && object instanceof FileFilter)
        m_FileFilterComboBox.setToolTipText(((FileFilter)object).getDescription());
      }
    }
  }

  class FileFilterListener implements ItemListener{

    public void itemStateChanged(ItemEvent e) {
      // Only SELECTED events update the tooltip, and items that are not FileFilters are ignored.
      if(e.getStateChange() ==  ItemEvent.SELECTED){
        if(m_FileFilterComboBox != null){
          Object object = e.getItem();
          if(object instanceof FileFilter)
            m_FileFilterComboBox.setToolTipText(((FileFilter)object).getDescription());
        }
      }
    }
  }

  /**
         * Installs the default lnk file parser
         */
  protected void init() {
  	// Called from every constructor, so a parser is in place before any dialog is shown.
  	setShortCutParser(LnkParser.getShortCutParser());
  }

  /**
         * Get the lnk file parser
         * @return the lnk file parser, or null
         */
  public LnkParser getShortCutParser(){
  	return shortCutParser;
  }

  /**
         * Set the lnk file parser
         * @param parser the lnk file parser
         */
  public void setShortCutParser(LnkParser parser){
  	this. shortCutParser=parser;
  }

  public boolean accept(File f) {
 	boolean isAccepted=super.accept(f);

  	// A link file the superclass rejects is still accepted when its target is a directory, so
  	// shortcuts to folders stay visible.
  	if(!isAccepted&&shortCutParser!=null){
   		if(shortCutParser.isLinkFile(f)&&shortCutParser.isLinkedFileDirectory(f)){
    			return true;
   		}
  	}
  	return isAccepted;
  }

  public void approveSelection(){
  	// Link handling applies only in FILES_ONLY mode.
  	if(shortCutParser!=null&&getFileSelectionMode() ==FILES_ONLY){
   		File selectedFile=getSelectedFile();
   		if(shortCutParser.isLinkFile(selectedFile)){
    			File linkedTo=shortCutParser.getLinkedToFile(selectedFile);
    			if(linkedTo!=null){
   				// A shortcut to a directory opens that directory and returns without approving. A
   				// shortcut to a file selects the target and then approves. If the target cannot be
   				// resolved, the link file itself is approved.
   				if(linkedTo.isDirectory()){
     				setCurrentDirectory(linkedTo);
     				return;
    				}else if(!linkedTo.equals(selectedFile)){
     				setSelectedFile(linkedTo);
    				}
   			}
  		}
  	}
  	super.approveSelection();
  }


}
