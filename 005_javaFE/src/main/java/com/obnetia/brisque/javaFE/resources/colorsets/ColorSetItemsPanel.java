/*
 * Builds a two-pane Swing editor for color sets: a left list of set names with New, Rename,
 * Duplicate and Delete icon buttons, and a right pane with a ColorSetEditPanel, an output-profile
 * combo and Revert/Save buttons. Names and contents come from a ColorSetsCollection; when the list
 * selection changes, any pending edits of the previously shown set are written back to the
 * collection before the new set is loaded. File operations go through the collection's file-system
 * adapter or BCmdCopyFile and then update the list model in place. The field lastSelected names
 * the set that every action works on, and need2changeValue mutes selection handling while the
 * model is being changed.
 */
package com.obnetia.brisque.javaFE.resources.colorsets;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.appclient.BDialogs;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdCopyFile;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.operations.common.RIPMessages;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resources.fontsResource.RCGUIConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Serves as its own list-selection listener for the name list and its own action listener for all
 * six buttons, which it tells apart by their action command strings.
 */
public class ColorSetItemsPanel extends JPanel implements ListSelectionListener,RCGUIConstraints,ActionListener,BDialogListener {

  private JScrollPane pItemsList = new JScrollPane();
  private JPanel pLeftBasic = new JPanel();
  private JPanel pButtons = new JPanel();
  private JPanel pItemEntry = new JPanel();

  /**
   * Holds the set names in display order; rename and delete look names up here by index so the
   * item keeps or takes over the same position.
   */
  private DefaultListModel lItemsModel = new DefaultListModel();
  /**
   * Created only in initCSContensPanel, so it stays null when the collection yields no names.
   */
  private BList lItems;
  
  /**
   * Taken from the collection's server_adapter; it stays null when the panel is built without a
   * collection.
   */
  private BFileSystemAdapter m_fsa = null;
  private ColorSetsCollection m_collection = null;
  private RCUtils m_utils = null;
  /**
   * Like lItems, created only when at least one color set name exists.
   */
  private ColorSetEditPanel pColorSetEdit;
  private BComboBox cmbOutputProfile = new BComboBox();
  /**
   * Name of the set currently loaded in the editor. Pending edits are saved under this name on a
   * selection change, and rename, duplicate, delete, revert and save all act on it.
   */
  private String lastSelected="";
  private BLabel lOutputProfile = new BLabel();

  private BRoundButton bRevert = new BRoundButton();
  private BRoundButton bSave = new BRoundButton();
  
  /**Buttons on Left Panel*/
  private JButton bNew = new JButton();
  private JButton bRename = new JButton();
  private JButton bDuplicate = new JButton();
  private JButton bDelete = new JButton();
  private final String iconPath = "images/actions/";
  //Icons for Buttons
  private final ImageIcon newIcon = BAAUtils.loadImageIcon(iconPath + "new.gif");
  private final ImageIcon newPressIcon = BAAUtils.loadImageIcon(iconPath + "new_pressed.gif");
  private final ImageIcon renameIcon = BAAUtils.loadImageIcon(iconPath + "rename.gif");
  private final ImageIcon renamePressIcon = BAAUtils.loadImageIcon(iconPath + "rename_pressed.gif");
  private final ImageIcon duplicateIcon = BAAUtils.loadImageIcon(iconPath + "duplicate.gif");
  private final ImageIcon duplicatePressIcon = BAAUtils.loadImageIcon(iconPath + "duplicate_pressed.gif");
  private final ImageIcon deleteIcon = BAAUtils.loadImageIcon(iconPath + "delete.gif");
  private final ImageIcon deletePressIcon = BAAUtils.loadImageIcon(iconPath + "delete_pressed.gif");

  /**
   * actionPerformed dispatches on these strings with equals, so each one must stay distinct.
   */
  private static final String ACTION_NEW_COLOR_SET = "1";
  private static final String ACTION_RENAME_COLOR_SET = "2";
  private static final String ACTION_COPY_COLOR_SET = "3";
  private static final String ACTION_DEL_COLOR_SET = "4";
  private static final String ACTION_RESET_COLOR_SET = "5";
  private static final String ACTION_SAVE_COLOR_SET = "6";

  private static final int ACTIVATE_RENAME = 111;
  private static final int ACTIVATE_DELETE = 222;
  private static final int ACTIVATE_FILE_EXISTS = 333;
  private static final int ACTIVATE_NEW = 444;

  private BTextField tfColorSetName = new BTextField();
  private boolean debugFlag = false;
  /**
   * Set by the rename branch of actionPerformed; it becomes false only when renameFile reports
   * that the target name is already taken.
   */
  private boolean ifFileWasRenamedOK = true;
  /**
   * Set to false while renameFile and deleteFile remove or insert model items, so the selection
   * events fired by those changes do not run the save-and-load step in valueChanged halfway
   * through a change.
   */
  private boolean need2changeValue = true;
  /**
   * Filled by init from RIPMessages; English defaults replace them if any lookup fails.
   */
  private String messCSDupl = "";
  private String messCSRenameHeader="";
  private String messCSRename="";
  private String messCSDelete="";
  private String messCSDeleteHeader="";

  /**
   * A null collection is tolerated: m_fsa stays null and init builds an empty panel. Exceptions
   * from init are only logged, so the panel may be left partly built.
   */
  public ColorSetItemsPanel(ColorSetsCollection collection, RCUtils utils) {
      m_collection = collection;
      m_utils = utils;
      if (m_collection != null) {
          m_fsa = collection.server_adapter;
      }
      
      try {
          init();
      }
      catch(Exception e) {
          System.err.println("Failed to init Color Set Items List");
      }
  }
  
  /**
   * Initialize the panel.
   * @throws Exception
   */
  protected void init() throws Exception{

      // All five lookups share one try block, so if any one throws, all five messages are reset to
      // the defaults, including those that had already loaded.
      try {
          messCSDupl = RIPMessages.getMessage("CSName_Dupl");
          messCSRenameHeader = RIPMessages.getMessage("Rename_CS_Header");
          messCSRename = RIPMessages.getMessage("Rename_CS");
          messCSDelete = RIPMessages.getMessage("DeleteCS");
          messCSDeleteHeader = RIPMessages.getMessage("DeleteCS_Header");
      }
      catch(Exception e) {
          System.err.println("Failed to init Color Set Messages. Used default");
          messCSDupl = "The file already exists. Try a new name.";
          messCSRenameHeader = "Rename Color Set";
          messCSRename = "Enter the new Color Set name:";
          // The {0} placeholder is filled with the set name by RIPMessages.createMessage in
          // deleteColorSet.
          messCSDelete = "Are you sure you want to delete the \"{0}\" color set?";
          messCSDeleteHeader = "Delete Color Set";
      }
      
      // Horizontal box: the left list pane first, then the right entry pane, both added at the end
      // of init.
      setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
      setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);

      /*
       * Left Panel
       */
      pLeftBasic.setPreferredSize(new Dimension(172,430));
      pLeftBasic.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
      pLeftBasic.setBorder(new EmptyBorder(16,16,16,16));
      pLeftBasic.setLayout(new BorderLayout());
      
      // The buttons are styled and wired before the emptiness check, so the disable calls below
      // act on fully configured buttons.
      initButtonsPanel();
      ArrayList itemNames = null;
      if (m_collection != null) {
          itemNames=m_collection.getColorSetNames();
      }
      else { itemNames = new ArrayList(); }
      
      pLeftBasic.add(pItemsList,BorderLayout.CENTER);
      pLeftBasic.add(pButtons,BorderLayout.SOUTH);

      // With no names, lItems and pColorSetEdit are never created. Disabling all four list buttons
      // keeps the user from starting any action that would use them.
      if (itemNames.size() == 0) {
          initCSEmptyPanel();
          bNew.setEnabled(false);
          bDuplicate.setEnabled(false);
          bDelete.setEnabled(false);
          bRename.setEnabled(false);
      }
      else {
          initCSContensPanel(itemNames);
      }

      
      add(pLeftBasic);
      add(pItemEntry);
  }
 
  /**
   * Expects a non-empty name list, because get(0) throws on an empty one. init calls it only with
   * names from a non-null collection, so the null check further down always passes here.
   */
  protected final void initCSContensPanel(ArrayList itemNames) {
    // The first name becomes lastSelected, which matches the setSelectedIndex(0) call below.
    lastSelected=(String)itemNames.get(0);
    for (int i=0;i<itemNames.size();i++)
      lItemsModel.addElement (itemNames.get(i));

    lItems = new BList(lItemsModel);
    lItems.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // The index is selected before the listener is attached, so this initial selection fires no
    // valueChanged; the first set is loaded into the editor explicitly below.
    lItems.setSelectedIndex(0);
    lItems.addListSelectionListener(this);
    lItems.setBackground(RCGUIConstraints.ITEM_PANEL_COLOR);
    pItemsList.setViewportView(lItems);
          
    /*
     * Right Panel
     */
    pColorSetEdit = new ColorSetEditPanel(486,
                                          m_collection.getCMYKProfilesNames(),
                                          m_collection.getRGBProfilesNames(),
                                          m_collection.getGRAYProfilesNames(),
                                          m_collection.getALLProfilesNames());
    int y=16; //top space
    if (m_collection != null) {
        // Loads the selected set into the editor, fills the combo with every output profile name,
        // and selects the profile stored with that set.
        pColorSetEdit.changeContent(m_collection.getColorSet((String)lItems.getSelectedValue()));
        cmbOutputProfile.setModel(new DefaultComboBoxModel(m_collection.getOutputProfilesNames().toArray()));
        String outPr = m_collection.getColorSet((String)lItems.getSelectedValue()).getOutputProfile();
        cmbOutputProfile.setSelectedItem(outPr);
    }
    lOutputProfile.setText("Output Profile");

    //Add output profile Panel
    JPanel pProfiles = new JPanel(new FlowLayout(FlowLayout.LEFT));
    pProfiles.add(lOutputProfile);
    pProfiles.add(cmbOutputProfile);
    pProfiles.setBorder(new EmptyBorder(0, 0, 16, 0));
    pProfiles.setOpaque(false);

    //Add Buttons Panel
    bRevert.setText("Revert");
    bRevert.addActionListener(this);
    bRevert.setActionCommand(ACTION_RESET_COLOR_SET);
    bRevert.setMaximumSize(bRevert.getPreferredSize());
    bRevert.setMinimumSize(bRevert.getPreferredSize());
    
    bSave.setText("Save");
    bSave.addActionListener(this);
    bSave.setActionCommand(ACTION_SAVE_COLOR_SET);
    bSave.setMaximumSize(bSave.getPreferredSize());
    bSave.setMinimumSize(bSave.getPreferredSize());
    
    JPanel pRightButtons = new JPanel();
    pRightButtons.setLayout(new BoxLayout(pRightButtons, BoxLayout.X_AXIS));
    // The leading glue pushes Revert and Save to the right edge, with a 6 px strut between them.
    pRightButtons.add(Box.createHorizontalGlue());
    pRightButtons.add(bRevert);
    pRightButtons.add(Box.createHorizontalStrut(6));
    pRightButtons.add(bSave);
    // The button row is fixed at 486 by 20 so the vertical box gives it no extra height.
    pRightButtons.setPreferredSize(new Dimension(486,20));    
    pRightButtons.setMaximumSize(pRightButtons.getPreferredSize());    
    pRightButtons.setMinimumSize(pRightButtons.getPreferredSize());    
    pRightButtons.setOpaque(false);

    pItemEntry.setPreferredSize(new Dimension(486,416));
    pItemEntry.setLayout(new BoxLayout(pItemEntry, BoxLayout.Y_AXIS));
    pItemEntry.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
    pItemEntry.setBorder(new EmptyBorder(16,0,16,16));

    pItemEntry.add(pColorSetEdit);
    pItemEntry.add(pProfiles);
    // Vertical glue takes up the spare height, which keeps the button row at the bottom of the
    // pane.
    pItemEntry.add(Box.createVerticalGlue());
    pItemEntry.add(pRightButtons);    
  }
  
  /**
   * Fills the right pane with three centred, bold red labels telling the user where color set
   * files are expected to be placed.
   */
  protected final void initCSEmptyPanel() {
      pItemEntry.setPreferredSize(new Dimension(486,416));
      pItemEntry.setLayout(new FlowLayout(FlowLayout.CENTER));
      pItemEntry.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
      pItemEntry.setBorder(new EmptyBorder(16,0,16,16));
      BLabel lNoCS = new BLabel();
      lNoCS.setText("Valid Color Sets were not found.");
      // Bold copy of the label's default font, keeping the same family and size.
      Font basicFont = lNoCS.getFont();
      Font newFont = new Font(basicFont.getName(),Font.BOLD,basicFont.getSize());
      lNoCS.setForeground(Color.red);
      BLabel lAddCS = new BLabel();
      lAddCS.setText("Put Color Set files to folder:");
      lAddCS.setFont(newFont);      
      lAddCS.setForeground(Color.red);
      lNoCS.setFont(newFont);
      lNoCS.setForeground(Color.red);
      BLabel lFolder = new BLabel("/eltezo/version/config/RIP_FSE/Resource/ColorSets/");
      lFolder.setForeground(Color.red);
      lFolder.setFont(newFont);      
      pItemEntry.add(lNoCS);
      pItemEntry.add(lAddCS);
      pItemEntry.add(lFolder);
  }
  /**
   * Styles the four list buttons as icon-only controls with no border, fill or focus painting, at
   * a fixed size, and routes each one to actionPerformed with its own command.
   */
  protected final void initButtonsPanel() {
      bNew.setIcon(newIcon);
      bNew.setPressedIcon(newPressIcon);
      bNew.setRequestFocusEnabled(false);
      bNew.setContentAreaFilled(false);
      bNew.setFocusPainted(false);
      bNew.setBorderPainted(false);
      bNew.setBorder(null);
      bNew.setMargin(new Insets(0, 0, 0, 0));
      bNew.setActionCommand(ACTION_NEW_COLOR_SET);
      bNew.addActionListener(this);
      bNew.setPreferredSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
      bNew.setMaximumSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
      bNew.setMinimumSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
      
      bRename.setIcon(renameIcon);
      bRename.setPressedIcon(renamePressIcon);
      bRename.setRequestFocusEnabled(false);
      bRename.setContentAreaFilled(false);
      bRename.setFocusPainted(false);
      bRename.setBorderPainted(false);
      bRename.setBorder(null);
      bRename.setMargin(new Insets(0, 0, 0, 0));
      bRename.setActionCommand(ACTION_RENAME_COLOR_SET);
      bRename.addActionListener(this);
      bRename.setPreferredSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
      bRename.setMaximumSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
      bRename.setMinimumSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
      
      bDuplicate.setIcon(duplicateIcon);
      bDuplicate.setPressedIcon(duplicatePressIcon);
      bDuplicate.setRequestFocusEnabled(false);
      bDuplicate.setContentAreaFilled(false);
      bDuplicate.setFocusPainted(false);
      bDuplicate.setBorderPainted(false);
      bDuplicate.setBorder(null);
      bDuplicate.setMargin(new Insets(0, 0, 0, 0));
      bDuplicate.setActionCommand(ACTION_COPY_COLOR_SET);
      bDuplicate.addActionListener(this);
      bDuplicate.setPreferredSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
      bDuplicate.setMaximumSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
      bDuplicate.setMinimumSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
      
      bDelete.setIcon(deleteIcon);
      bDelete.setPressedIcon(deletePressIcon);
      bDelete.setRequestFocusEnabled(false);
      bDelete.setContentAreaFilled(false);
      bDelete.setFocusPainted(false);
      bDelete.setBorderPainted(false);
      bDelete.setBorder(null);
      bDelete.setMargin(new Insets(0, 0, 0, 0));
      bDelete.setActionCommand(ACTION_DEL_COLOR_SET);
      bDelete.addActionListener(this);
      bDelete.setPreferredSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
      bDelete.setMaximumSize(GUIConstraints.BUTTON_PREFFERED_SIZE);      
      bDelete.setMinimumSize(GUIConstraints.BUTTON_PREFFERED_SIZE);      

      pButtons.setLayout(new BoxLayout(pButtons,BoxLayout.X_AXIS));
      pButtons.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
      pButtons.setBorder(new EmptyBorder(6,0,0,0));
      pButtons.add(bNew);
      pButtons.add(bRename);
      pButtons.add(bDuplicate);
      // The glue separates Delete at the right end from the other three buttons.
      pButtons.add(Box.createGlue());
      pButtons.add(bDelete);
  }

  public void valueChanged(ListSelectionEvent e) {
    // Events are skipped while a selection is still adjusting, and while rename or delete is
    // rebuilding the model.
    if (e.getValueIsAdjusting() || !need2changeValue) return;
    JList theList = (JList) e.getSource();
    if (!theList.isSelectionEmpty()) {
        int index=theList.getSelectedIndex();
        if (index >= 0 && m_collection != null) {
            String newColorSet=(String)lItems.getSelectedValue();
            // Edits are written back under the old name only when the editor reports a change or
            // the combo's profile differs from the stored one. Example: the user edits set A and
            // clicks B, so A is saved, B is loaded, and lastSelected becomes B.
            if ((!pColorSetEdit.isColorSetSame()) || 
                (!m_collection.getColorSet(lastSelected).getOutputProfile().equals((String)cmbOutputProfile.getSelectedItem()))) {
                m_collection.setColorSet(lastSelected,pColorSetEdit.getValues(),(String)cmbOutputProfile.getSelectedItem());
            }
            pColorSetEdit.changeContent(m_collection.getColorSet(newColorSet));
            cmbOutputProfile.setSelectedItem(m_collection.getColorSet(newColorSet).getOutputProfile());
            lastSelected=(String)lItems.getSelectedValue(); //For new color set
            // The set named TestColor cannot be deleted or renamed. createNewColorSet also uses it
            // as the template for new sets.
            if (lastSelected.equals("TestColor")) {
                bDelete.setEnabled(false);
                bRename.setEnabled(false);
            }
            else {
                bDelete.setEnabled(true);
                bRename.setEnabled(true);
            }
        }
    }
  }

  /**
   * Returns false only when the target name already exists; in that case it shows an error dialog
   * and leaves the list unchanged. A rename that the adapter rejects is only logged, and the
   * method still returns true.
   */
  protected boolean renameFile(String newColorSetName) {
      String fullNewName="/eltezo/version/config/RIP_FSE/Resource/ColorSets/"+newColorSetName;
      if (m_fsa.fileExists(fullNewName) ) {
          System.out.print("File ");
          System.out.print(fullNewName);
          System.out.print(" already exists.");
          BOptionPane.showMessageDialog(this, 
                                        messCSDupl, 
                                        messCSRenameHeader, 
                                        BOptionPane.ERROR_MESSAGE,
                                        BDialogs.ERROR_ICON);
          return false;
      }
      System.out.println("Renamed from:");
      System.out.println("/eltezo/version/config/RIP_FSE/Resource/ColorSets/"+lastSelected);
      System.out.println(" to ");
      System.out.println(fullNewName);
      if (m_fsa.rename("/eltezo/version/config/RIP_FSE/Resource/ColorSets/"+lastSelected,
                     fullNewName) ) {
          System.out.println(" was successfull");
          // The name is replaced at its old index with listeners muted. Reselecting that index
          // afterwards, once need2changeValue is true again, lets valueChanged run for the renamed
          // entry.
          int currentNameIndex=lItemsModel.indexOf(lastSelected);
          need2changeValue=false;
          try {
             lItemsModel.remove(currentNameIndex);
              lItemsModel.add(currentNameIndex, newColorSetName);
          }
          catch(Exception e) {
              e.printStackTrace();
              System.err.println("ColorSetItemsPanel: Failed to rename list elements");
          }
          need2changeValue=true;
          lItems.setSelectedIndex(currentNameIndex);
      }
      else
          System.out.println(" failed");
      return true;
  }

  /**
   * Duplicates the set currently shown, using the prefix Copy.
   */
  protected void copyFile() {
      copyFile2File(lastSelected,"Copy");
  }

  /**
   * Tries namePref_file first, then namePref2_file, namePref3_file and so on until the adapter
   * finds no such file. Example: duplicating Blue with Copy when Copy_Blue exists gives
   * Copy2_Blue; the counter starts at 1 and is increased before use, so the first numbered name
   * uses 2.
   */
  protected void copyFile2File(String file2Copy,String namePref) {
      String newColorSetName = namePref+"_"+file2Copy;
      String fullColorSetName="/eltezo/version/config/RIP_FSE/Resource/ColorSets/"+newColorSetName;
      int newFileIndex=1;
      while (m_fsa.fileExists(fullColorSetName)) {
        //While File name is not unique rename it
          System.out.print("File ");
          System.out.print(fullColorSetName);
          System.out.println(" already exists, tring another one");
          newFileIndex++;
          newColorSetName = namePref+newFileIndex+"_"+file2Copy;
          fullColorSetName = "/eltezo/version/config/RIP_FSE/Resource/ColorSets/"+newColorSetName;
      }
      System.out.print("Copy file ");
      System.out.println("/eltezo/version/config/RIP_FSE/Resource/ColorSets/"+file2Copy);
      System.out.print(" to new file ");
      System.out.print(fullColorSetName);
      // The copy runs through the utils connector. On success the new name is appended and
      // selected, which fires valueChanged, so edits to lastSelected are saved and the copy is
      // loaded. On failure the list is not changed.
      if (BCmdCopyFile.exec(m_utils.getConnector(), "/eltezo/version/config/RIP_FSE/Resource/ColorSets/"+file2Copy,
                            fullColorSetName)) {
          System.out.println(" Succed ");
          lItemsModel.addElement(newColorSetName);
          lItems.setSelectedIndex(lItemsModel.getSize()-1);
      }
      else
          System.err.println(" Failed ");
  }

  /**
   * A new set is created only when TestColor exists on the server; otherwise the New button does
   * nothing.
   */
  protected void createNewColorSet() {
      //A new color set is a copy of the test color set
      if (m_fsa.exists("/eltezo/version/config/RIP_FSE/Resource/ColorSets/"+"TestColor") )
          copyFile2File("TestColor","New");
  }

  /**
   * With utils present, the user must confirm the deletion. Without utils, the set is deleted with
   * no prompt only when debugFlag is set; otherwise nothing happens.
   */
  protected void deleteColorSet() {
      if ( m_utils != null) {
          int result = BOptionPane.showConfirmDialog(this,
                  RIPMessages.createMessage(messCSDelete, new Object[]{lastSelected}),
                  messCSDeleteHeader,
                  BOptionPane.YES_NO_OPTION,
                  BOptionPane.QUESTION_MESSAGE);
          // Only Yes goes on to delete. Any other result, including closing the
          // dialog, is treated as cancel.
          if (result != BOptionPane.YES_OPTION)
              System.out.println("DELETE: cancel");
          else {
              System.out.println("DELETE: ok "+lastSelected);
              deleteFile(lastSelected,"/eltezo/version/config/RIP_FSE/Resource/ColorSets/"+lastSelected);
          }
      }
      else if ( debugFlag ) {
          deleteFile(lastSelected,"/eltezo/version/config/RIP_FSE/Resource/ColorSets/"+lastSelected);
      }
  }

  /**
   * Deletes through the adapter and, on success, removes the name with listeners muted, then
   * selects the previous neighbour, or index 0 when the first item was deleted. Example: deleting
   * index 3 selects index 2. On a list that is now empty, JList ignores the request to select
   * index 0.
   */
  private void deleteFile(String fileName,String fullName) {
      System.out.print("Delete file:");
      System.out.println(fullName);
      // Logs whether the path exists before the delete is attempted.
      System.out.println(m_fsa.exists(fullName));
      if (m_fsa.delete(fullName) ) {
          System.out.println(" successfully.");
          int deletedIndex = lItemsModel.indexOf(fileName);
          if ( deletedIndex >=0) {
              need2changeValue=false;
              try {
                  lItemsModel.remove(deletedIndex);
              }
              catch(Exception e) {
                  e.printStackTrace();
                  System.err.println("ColorSetItemsPanel: failed to remove item from JList");
              }
              need2changeValue=true;
              if (deletedIndex !=0)
                  lItems.setSelectedIndex(deletedIndex-1);
              else
              	  lItems.setSelectedIndex(0);
          }
      }
      else
          System.out.println(" failed.");
  }

  public void actionPerformed(ActionEvent ev) {
      String command = ev.getActionCommand();
      if (command.equals(ACTION_NEW_COLOR_SET)) {
          createNewColorSet();
      }
      else if (command.equals(ACTION_RENAME_COLOR_SET)) {
          if ( m_utils != null) {
              // The dialog is prefilled with the current name, and the filter limits input to
              // ASCII letters, digits, underscore and dot. A null result means the dialog was
              // cancelled. Rename runs only when utils is present.
              String resultValue = BOptionPane.showInputDialog(
                      this,
                      messCSRename,
                      messCSRenameHeader,
                      BOptionPane.QUESTION_MESSAGE,
                      BDialogs.QUESTION_ICON,
                      lastSelected,
                      new BTextFieldFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_."));
              if (resultValue == null) {
                  System.out.println("Rename: cancel");
                  ifFileWasRenamedOK = true;
              }
              else {
                  System.out.println("Rename: ok "+resultValue);
                  if(renameFile(resultValue))
                      ifFileWasRenamedOK = true;
                  else
                      ifFileWasRenamedOK = false;
              }
          } 
      }
      else if (command.equals(ACTION_COPY_COLOR_SET)) {
          copyFile();
      }
      else if (command.equals(ACTION_DEL_COLOR_SET)) {
          deleteColorSet();
      }
      else if (command.equals(ACTION_RESET_COLOR_SET)) {
          // Reloads the stored set into the editor, which discards unsaved edits, and resets the
          // combo to that set's profile. lastSelected and the list selection name the same set
          // once valueChanged has run.
          pColorSetEdit.changeContent(m_collection.getColorSet(lastSelected));
          cmbOutputProfile.setSelectedItem(m_collection.getColorSet((String)lItems.getSelectedValue()).getOutputProfile());
      }
      else if (command.equals(ACTION_SAVE_COLOR_SET)) {
          // Uses the same change test as valueChanged and writes to the collection only when the
          // editor values or the chosen profile differ from what is stored.
          if ((!pColorSetEdit.isColorSetSame()) || 
              (!m_collection.getColorSet(lastSelected).getOutputProfile().equals((String)cmbOutputProfile.getSelectedItem()))) {
			  m_collection.setColorSet(lastSelected,pColorSetEdit.getValues(),(String)cmbOutputProfile.getSelectedItem());
          }
      }
      
  }
  
  /**
   * When utils is absent, this flag allows a delete without a confirmation dialog.
   */
  public void setDebugFlag(boolean flag) {
    debugFlag = flag;
  }

  public void dialogClosed(String addID, Object args[]) {
    // Calls with fewer than two arguments return at once; otherwise args[1] is cast to Integer as
    // the action type and args[0] is read as the dialog result.
    if(args == null || args.length <= 1) {
      return;
    }
    Integer actionType = (Integer) args[1];
    Object resultValue = args[0];

    switch(actionType.intValue()) {
      default:
        break;
    }
  }
  
}
