/*
 * Provides a Swing panel for managing spot libraries. It holds a sortable table over
 * SpotLibraries_model, two combo boxes for library type and name, and buttons to add, delete,
 * import libraries, import spots, save and cancel. A change of type refills the name list from the
 * libraries that can be installed for that type. Imported files that live on the local host are
 * first sent by FTP to a server temp folder, and their library info is then read from the server
 * paths. Save runs the model's save, asks the user to resolve each spot-name conflict, stores and
 * saves those answers, then asks the listener to close the dialog.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.SpotDB_logic;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.TableSorter;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class SpotLibraries_panel extends JPanel
{
  /**
   * Result codes passed to the listener's closeDbControlDlg to say how the dialog ended.
   */
  public static final int SPOT_LIBS_CONTROL_SAVE       = 0;
  public static final int SPOT_LIBS_CONTROL_CANCEL     = 1;

  /**
   * Server folder that receives local files before import. Each file keeps its bare name, so two
   * local files with the same name get the same server path.
   */
  public static final String TEMP_FOLDER = "/eltezo/version/temp/";

  private RCUtils              rcUtils = null;
  private SpotDB_logic         dbLogic = null;
  private SpotLibraries_model  spotLibsModel = null;
  
  /**
   * May be null. Save and cancel check it before doing their work.
   */
  private SpotDB_controlInterface  myListener = null;
  
  BButton     bB_cancel = new BButton();
  BButton     bB_save = new BButton();
  BButton     bB_add = new BButton();
  /**
   * Its selected type drives both the name list in bCB_addLibrary and the type passed when adding.
   */
  BComboBox   bCB_libraryType = new BComboBox(AbstractSpotLibrary.SPOT_LIBRARY_TYPES);
  BLabel      bLabel1 = new BLabel();
  BButton     bB_importLib = new BButton();
  BButton     bB_importSpot = new BButton();
  BButton     bB_export = new BButton();
  BButton     bB_delete = new BButton();
  
  JTable jT_spotLibs = null;
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Editable, so the user can type a name that is not in the install list. Such a name takes the
   * user-library path in bB_add_actionPerformed.
   */
  BComboBox bCB_addLibrary = new BComboBox();
  
  /**
   * This is a testing Dialog listener
   *
   */
  private static class ControlButtonsListener implements BDialogListener
  {
      public void dialogClosed(String addID, Object[] args)
      {
          System.out.println("ddddddddd" + args[0]);
      }
  }

  /**
   * Order matters here. The model must exist before initCB_addLibrary queries it, and the table
   * must exist before jbInit uses it. Any exception is printed and swallowed, which can leave the
   * panel only partly built.
   */
  public SpotLibraries_panel(RCUtils rc, SpotDB_logic spotDbLogic, SpotDB_controlInterface listener)
  {
  	super();
  	rcUtils = rc;
  	dbLogic = spotDbLogic;
    setListener(listener);
    
    try {
        spotLibsModel = new SpotLibraries_model(new SpotLibraries_logic());
        spotLibsModel.setConnector(rcUtils.getConnector());
        initCB_addLibrary((String)bCB_libraryType.getSelectedItem());
        //sort data with table header
        TableSorter sorter = new TableSorter(spotLibsModel);
        jT_spotLibs = new JTable(sorter);
        jT_spotLibs.getTableHeader().setReorderingAllowed(false);
        sorter.addMouseListenerToHeaderInTable(jT_spotLibs);
        jbInit();
    }
    catch (Exception e) {
        e.printStackTrace();
    }
  }
  
  /**
   * Uses a null layout, so every component is placed by absolute bounds inside the 500x450 panel.
   */
  private void jbInit() throws Exception
  {
    bB_cancel.setBounds(new Rectangle(343, 410, 63, 20));
    bB_cancel.setText("Cancel");
    bB_cancel.addActionListener(new ActionListener()  
    {
      public void actionPerformed(ActionEvent e)  {   
      bB_cancel_actionPerformed(e);    }   });
    this.setLayout(null);
    this.setBackground(OutputDefinitions.DLGCOLOR);
    this.setSize(new Dimension(500, 450));
    bB_save.setBounds(new Rectangle(414, 410, 63, 20));
    bB_save.setText("Save");
    bB_save.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e)    {
          bB_save_actionPerformed(e);  }    });
    bB_add.setBounds(new Rectangle(414, 374, 63, 20));
    bB_add.setText("Add");
    bB_add.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)  {  bB_add_actionPerformed(e);  }} );
    bCB_libraryType.setBounds(new Rectangle(126, 374, 98, 20));
    bCB_libraryType.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e) {
            initCB_addLibrary ( (String)bCB_libraryType.getSelectedItem() );
        }
    }  );
    bLabel1.setText("Add Library:");
    bLabel1.setBounds(new Rectangle(22, 376, 96, 16));
    bB_importLib.setBounds(new Rectangle(20, 346, 98, 20));
    bB_importLib.setText("Import Lib.");
    bB_importLib.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)  {   bB_importLib_actionPerformed(e);   }});
    bB_importSpot.setBounds(new Rectangle(232, 346, 98, 20));
    bB_importSpot.setText("Import Spots");
    bB_importSpot.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)  {  bB_importSpot_actionPerformed(e); }} );
    bB_export.setBounds(new Rectangle(126, 346, 98, 20));
    bB_export.setText("Export Lib.");
    bB_export.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)  { bB_export_actionPerformed(e); }} );
    bB_delete.setBounds(new Rectangle(414, 346, 63, 20));
    bB_delete.setText("Delete");
    bB_delete.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)  { bB_delete_actionPerformed(e);}} );
    jScrollPane1.setBounds(new Rectangle(20, 20, 460, 310));
    jT_spotLibs.scrollRectToVisible(jScrollPane1.getVisibleRect());
    bCB_addLibrary.setBounds(new Rectangle(232, 374, 174, 20));
    bCB_addLibrary.setEditable(true);
    this.add(jScrollPane1, null);
    this.add(bB_cancel, null);
    this.add(bB_delete, null);
    this.add(bB_add, null);
    this.add(bB_save, null);
    this.add(bLabel1, null);
    this.add(bB_importLib, null);
    this.add(bCB_libraryType, null);
    this.add(bB_export, null);
    this.add(bB_importSpot, null);
    this.add(bCB_addLibrary, null);

    // The table is shown through the scroll pane's viewport, not added to the panel directly.
    jScrollPane1.getViewport().add(jT_spotLibs, null);
    jScrollPane1.getViewport().setBackground(Color.white);
  }

  public SpotLibraries_model getSpotLibsModel()
  {
    return spotLibsModel;
  }
  
  public void setListener(SpotDB_controlInterface listener)
  {
  	myListener = listener;
  }

  /**
   * Replaces the whole combo model, so any text the user typed is dropped when the type changes.
   */
  void initCB_addLibrary(String type) {
			    String [] installLibs = spotLibsModel.getInstallLibs(type);
			    bCB_addLibrary.setModel(new DefaultComboBoxModel(installLibs));
  }

  /**
   * The choice of path depends on whether the name, typed or picked, is one of the installable
   * libraries of the selected type.
   */
  void bB_add_actionPerformed(ActionEvent e) {
        String name = bCB_addLibrary.getSelectedItem().toString();
        String type = bCB_libraryType.getSelectedItem().toString();
        
        if (spotLibsModel.isInstallLibrary(name, type))
		      addInstallLibrary(name, type);
        else
          addUserLibrary(name, type);
  }
  
  /**
   * A duplicate name and type is refused with a message. On success the name field is cleared
   * before the add, ready for the next entry.
   */
  private void addUserLibrary(String name, String type)
  {
    if (spotLibsModel.existAlready(name, type) != null)
    {
      BOptionPane.showMessageDialog(this,
                                   "The library with such name exists already");
      return;
    }
    bCB_addLibrary.setSelectedItem("");
    spotLibsModel.addUserLibrary(name, type);
  }
  
  /**
   * Starts with the install-as name equal to the library name, and changes it only through the
   * Install As path.
   */
  private void addInstallLibrary(String name, String type)
  {
    String  installAsName = name;
    if (spotLibsModel.existAlready(name, type) != null)
    {
      Object[] options =  {"Install As", "Reinstall", "Cancel"};
      
      // The result is the option index: 0 Install As, 1 Reinstall, 2 Cancel; closing the dialog
      // cancels too. Reinstall keeps installAsName equal to name.
      int rv = JOptionPane.showOptionDialog(this, 
				                 "This library is installed already. What would you like to do?", 
				                 "",
				                 JOptionPane.DEFAULT_OPTION,
				                 JOptionPane.WARNING_MESSAGE,
				                 null,
				                 options,
				                 options[0]);
      if (rv == 2 || rv == JOptionPane.CLOSED_OPTION)      return;
      else if (rv == 0)
      {
        // Keeps asking until the name is free for this type or the user cancels. For example, with
        // "Std" already installed, typing "Std" prompts again, while typing "Std2" installs
        // library Std under the name Std2.
        do {
          installAsName = JOptionPane.showInputDialog(this, "Please input name you'd like to install this library with");
        } while (installAsName != null && spotLibsModel.existAlready(installAsName, type) != null);
        if (installAsName == null) return;
        
      }
    }
    spotLibsModel.addInstallLibrary(name, type, installAsName);
         
  }

  void bB_export_actionPerformed(ActionEvent e) {
    
  }

  /**
   * Reads column 0 through the sorter model so the selected view row gives the right name.
   */
  void bB_delete_actionPerformed(ActionEvent e) {
    String deletedLibraryName = jT_spotLibs.getModel().
        getValueAt(jT_spotLibs.getSelectedRow(), 0).toString();
    spotLibsModel.deleteLibrary(deletedLibraryName);
  }

  /**
   * select is the model row behind the selected view row. The action needs exactly one selected
   * library whose item reports wasAdded() as false.
   */
  void bB_importSpot_actionPerformed(ActionEvent e) {
    int select = ((TableSorter)jT_spotLibs.getModel()).getRealRowAt(jT_spotLibs.getSelectedRow());
    int selCount = jT_spotLibs.getSelectedRowCount();
    
    if (select == -1 || selCount > 1) 
    {
      BOptionPane.showMessageDialog(this, "You should first choose one spot library to import spots to");
      return;
    }
    
    if (spotLibsModel.getRowItem(select).wasAdded())
    {
      BOptionPane.showMessageDialog(this, "You can import spots only into existing library");
      return;
    }
    BFileChooser bFCh_importLibChooser = new BFileChooser();
    if (!bFCh_importLibChooser.setConnector(rcUtils.getConnector()))
      System.out.println("Filechooser.setConnector("+rcUtils.getConnector().getHostName()+") failed");
    
    bFCh_importLibChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    bFCh_importLibChooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
    bFCh_importLibChooser.setMultiSelectionEnabled(true);
    bFCh_importLibChooser.setDialogTitle("Import Spots");
    int returnVal = bFCh_importLibChooser.showDialog(bB_importLib, "Import Spots");
    if(returnVal == JFileChooser.APPROVE_OPTION) 
    {
      File [] importFrom = bFCh_importLibChooser.getSelectedFiles();
      // Files are copied to the server only when the chooser is browsing the local host. Other
      // paths are used as they are.
      boolean isLocalHost = bFCh_importLibChooser.getCurrentHostName().equals(bFCh_importLibChooser.getLocalHostName());
      String [] importFromLibs = copyToServer(importFrom, isLocalHost);

      if (importFromLibs == null) return;
      
      SpotLibraryInfo [] impLibs = spotLibsModel.getImportLibsInfo(importFromLibs);
      if (impLibs == null) return;
      
      // Spots come only from files whose library name and type already exist in the table, and
      // only after the user confirms. Other files lead to no action here.
      for (int i = 0; i < impLibs.length; i++)
      {
        SpotLibraryInfo lib = impLibs[i];
        if (lib == null) continue;

        if (spotLibsModel.existAlready(lib.getName(), lib.getType()) != null)
        {
          int rv =  BOptionPane.showConfirmDialog(this,
                                                  "The library with such name exists already. Are you sure you want to import spots from it?",
                                                  "Choose an answer",
                                                  BOptionPane.YES_NO_OPTION,
                                                  BOptionPane.WARNING_MESSAGE);
          // Only an explicit Yes imports from the file; any other answer skips it.
          if ( rv != BOptionPane.YES_OPTION) 
            continue;
          // A false result is shown as a type mismatch, and the loop goes on to the next file.
          if (!spotLibsModel.addImportSpotLibrary(select, lib, importFromLibs[i]))
          {
            BOptionPane.showMessageDialog(this, "It's impossible to import spots from "+ lib.getName() +" to " +
                                          "selected library because of type discrepancy");
          }
        }
      }
    }
  }

  /**
   * Libraries not yet in the table are added directly. Ones that already exist are added only
   * after the user confirms. Null entries in the info array are skipped.
   */
  void bB_importLib_actionPerformed(ActionEvent e)
  {
    BFileChooser bFCh_importLibChooser = new BFileChooser();
    if (!bFCh_importLibChooser.setConnector(rcUtils.getConnector()))
      System.out.println("Filechooser.setConnector("+rcUtils.getConnector().getHostName()+") failed");
    
    bFCh_importLibChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    // Sets SERVER_LOCAL_MODE on this chooser; the Import Spots chooser does not set it.
    bFCh_importLibChooser.setHostDisplayMode(BFileChooser.SERVER_LOCAL_MODE);
    bFCh_importLibChooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
    bFCh_importLibChooser.setMultiSelectionEnabled(true);
    bFCh_importLibChooser.setDialogTitle("Import");
    
    int returnVal = bFCh_importLibChooser.showDialog(bB_importLib, "Import");
    if(returnVal == JFileChooser.APPROVE_OPTION) 
    {
      File [] importFiles = bFCh_importLibChooser.getSelectedFiles();
      boolean isLocalHost = bFCh_importLibChooser.getCurrentHostName().equals(bFCh_importLibChooser.getLocalHostName());
      String [] importLibs = copyToServer(importFiles, isLocalHost);
      
      if (importLibs == null) return;
      
      SpotLibraryInfo [] impLibs = spotLibsModel.getImportLibsInfo(importLibs);
      if (impLibs == null) return;
      
      for (int i = 0; i < impLibs.length; i++)
      {
        SpotLibraryInfo lib = impLibs[i];
        if (lib == null) continue;

        if (spotLibsModel.existAlready(lib.getName(), lib.getType()) != null)
        {
          int rv =  BOptionPane.showConfirmDialog(this,
                                                  "The library with such name exists already. Would you like to continue?",
                                                  "Choose an answer",
                                                  BOptionPane.YES_NO_OPTION,
                                                  BOptionPane.WARNING_MESSAGE);
          // Only an explicit Yes goes ahead with the import; closing the dialog skips it.
          if ( rv == BOptionPane.YES_OPTION) 
          {
            spotLibsModel.addImportLibraries(lib, importLibs[i]);
          }
        }
        else
          spotLibsModel.addImportLibraries(lib, importLibs[i]);
      }
    }
  }

  /**
   * Returns paths parallel to files. When the host is local, each path is replaced by its server
   * copy. For example, /home/u/a.lib becomes /eltezo/version/temp/a.lib. The first failed transfer
   * shows a message and returns null, so nothing is imported.
   */
  private String [] copyToServer(File [] files, boolean isLocalHost)
  {
      String [] importFiles = new String [files.length];
      
      // The returned array matches files index for index, so importFiles[i] always belongs to
      // files[i].
      for (int i = 0; i < files.length; i++)
      {
        importFiles[i] = files[i].getAbsolutePath();
        if (isLocalHost)
        {
          String srvPath = TEMP_FOLDER + files[i].getName();

          if (!BFtpClient.sendFile(rcUtils.getConnector().getHostName(), 
                                   rcUtils.getFtpUser(), 
                                   rcUtils.getFtpPassword(),
                                   importFiles[i],
                                   srvPath,
                                   null, "666"))
          {
            BOptionPane.showMessageDialog(this,
                                          "Error while copying import library to server. Try to copy file and than import it to spot db",
                                          "Warning",
                                          BOptionPane.INFORMATION_MESSAGE);
            return null;
          }
          else
            importFiles[i] = srvPath;

        }
      }
      return importFiles;
  }
  
  /**
   * The save and conflict steps run only when a listener is set. A failed first save shows a
   * message and returns, leaving the dialog open.
   */
  public void bB_save_actionPerformed(ActionEvent e) {
    
    if (myListener != null)
    {
      // Shows a wait cursor only for the duration of the save call.
      this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      boolean success = spotLibsModel.saveExecute();
      this.setCursor(Cursor.getDefaultCursor());
    
      if (! success) {
        BOptionPane.showMessageDialog(this,
                "Spot data base error during save action.");
         return;
      }
      String libName = null;
      String [] conflicts = null;
      String [] conflictSaveAs = null;
      
      Object[] options =  {"Save As", "Overwrite", "Cancel"};
      
      String saveAsName = null;
         
      // For each row with conflicts, builds an array matching the conflict list. null means
      // cancel, a new name means Save As, and the original name means Overwrite. For example,
      // conflicts {"A","B"} with Save As "A1" for A and Overwrite for B give {"A1","B"}.
      for ( int i = 0; i < spotLibsModel.getRowCount(); i++)
      {
        conflicts = spotLibsModel.getSpotLibConflicts(i);
        if (conflicts == null || conflicts.length == 0) continue;
        
        libName = spotLibsModel.getSpotLibName(i);
        conflictSaveAs = new String [conflicts.length];
        
        for (int j = 0; j < conflicts.length; j++)
        {
          // The result is the option index: 0 Save As, 1 Overwrite, 2 Cancel; closing the dialog
          // cancels too.
          int rv = JOptionPane.showOptionDialog(this, 
                                                "Spot "+ conflicts[j] + " already exists in the library" + libName + "."+"What would you like to do?", 
                                                "",
                                                JOptionPane.DEFAULT_OPTION,
                                                JOptionPane.WARNING_MESSAGE,
                                                null,
                                                options,
                                                options[0]);
          if (rv == 2 || rv == JOptionPane.CLOSED_OPTION)
          {
            conflictSaveAs[j] = null;
          }
          else if (rv == 0)
          {
            // Keeps asking while dbLogic reports that the entered name already exists in this
            // library.
            do {
              saveAsName = JOptionPane.showInputDialog(this, "Please input save as spot name");
            } while (dbLogic.spotNameExistsAlready(libName, saveAsName));
            
            conflictSaveAs[j] = saveAsName;
          }
          else
            conflictSaveAs[j] = conflicts[j];
        }
        // Stores the answers under the same row index used to fetch the conflicts.
        spotLibsModel.setSpotLibConflictsSolution(i, conflictSaveAs);
      }
      //now save solutions
      success = spotLibsModel.saveSpotLibsConflicts();
      if (! success)
      {
        BOptionPane.showMessageDialog(this,
                "Spot data base error during save action.");
      }
    }
    myListener.closeDbControlDlg(SPOT_LIBS_CONTROL_SAVE);
  }

  /**
   * Closes through the listener with the cancel code; without a listener it only prints a message.
   */
  public void bB_cancel_actionPerformed(ActionEvent e) {
    if (myListener != null)
      myListener.closeDbControlDlg(SPOT_LIBS_CONTROL_CANCEL);
    else
      System.out.println("SpotLibrary_panel: myListener=null");
  }

}
