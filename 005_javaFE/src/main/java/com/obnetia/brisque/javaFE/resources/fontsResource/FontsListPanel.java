package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BToggleButton;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BDialogs;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This class implements Panel, in which user can maintain Fonts list,
 * backup chosen fonts, remove fonts from CFD and set default font to one of
 * the fonts from Fonts list.
 */
public class FontsListPanel extends JPanel implements GUIConstraints,
        ActionListener,
        PropertyChangeListener,
        BFCHValueListener {
    JPanel topPanel = new JPanel();
    JScrollPane centerPanel = new JScrollPane();
    JPanel bottomPanel = new JPanel();
    JTable fontsTable;
    BLabel lView = new BLabel("View:");
    BToggleButton bSelected = new BToggleButton("Selected");
    BToggleButton bAll = new BToggleButton("All");
    JButton bSetDefault = new JButton();
    JButton bBackUp = new JButton();
    JButton bRemove = new JButton();
    JButton bRename = new JButton();
    FontLibraryInterface fontLibrary;
    FontsTableModel tModel; //Model class, which extend AbstractTableModel & implents Table Model
    String destination = "/dataVolumes"; //path to backup fonts on
    FontLogic fLogic; //handle on global logic class - will be used to get handle of RCUtils
    //handle on BFileChooser which will be used in actionPerformed for backup
    BFileChooser m_fch;

    private static final String ACTION_BUTTON_SET_DEFAULT = "1";
    private static final String ACTION_BUTTON_BACKUP = "2";
    private static final String ACTION_BUTTON_REMOVE = "3";
    private static final String ACTION_BUTTON_SELECT = "4";
    private static final String ACTION_BUTTON_ALL = "5";
    private static final String ACTION_BUTTON_VERIFY = "6";
    private static final String ACTION_BUTTON_RENAME = "7";
    private static final int ACTION_REMOVE = 111;


    /**
     * Texts for Pop up messages.
     */
    public static final String BACKUP_FAILED_TEXT_START = FontDefinitions.messages.getString("Backup_Failed");
    public static final String BACKUP_OK_TEXT_START = FontDefinitions.messages.getString("Backup_OK");
    public static final String RESERVED_FONTS_TEXT_START = FontDefinitions.messages.getString("Fonts_Not_Deleted");
    public static final String DELETE_FAILED_TEXT_START = FontDefinitions.messages.getString("Delete_Failed");
    public static final String REISNTALL_FAILED_TEXT_START = FontDefinitions.messages.getString("Reinstall_Failed");
    public static final String REISNTALL_OK_TEXT_START = FontDefinitions.messages.getString("Reinstalled_OK");
    public static final String BACKUP_DLG_HEADER = FontDefinitions.messages.getString("Backup_Dlg_Header");
    public static final String REINSTALL_DLG_HEADER = FontDefinitions.messages.getString("Reinstal_Dlg_Header");
    public static final String DELETE_FONTS_QUEST = FontDefinitions.messages.getString("Delete_Fonts");
    public static final String DELETE_DLG_HEADER = FontDefinitions.messages.getString("Delete_Dlg_Header");

    /**
     * Constructor of a class.
     *
     * @param fontsPath names of fonts
     * @param fontsType type of library: 0 - general, 1 - composite
     */

    public FontsListPanel(String[] fontsPath, int fontsType) {
      // A fontsType other than 0 or 1 leaves fontLibrary null.
      if (fontsType == 0)
       fontLibrary = new GeneralFontLibrary(fontsPath);
      else if(fontsType == 1)
       fontLibrary = new CompositeFontLibrary(fontsPath);
      // Exceptions from jbInit are swallowed. The panel can then be left without a table model,
      // and later calls that use tModel will fail.
      try {
          jbInit();
      }
      catch (Exception e) {}
    }

    /**
     * Constructor of a class.
     *
     * @param fl    handle on FontLogic object
     * @param fLib  handle on FontLibraryInterface which implemented by either
     *              GeneralFontLibrary or CompositeFontLibrary
     */
    public FontsListPanel(FontLogic fl, FontLibraryInterface fLib)
    {
        fLogic = fl;
        fontLibrary = fLib;

      try
      {
          jbInit();
      }
      catch (Exception e)
      {}
    }

    /**
     * Constructor of a class.
     * This constructor should be used in case, when fontsLib wasn't created yet,
     * it will be created here as GeneralFontLibrary.
     */
    public FontsListPanel() {
      fontLibrary = new GeneralFontLibrary(FontDefinitions.UNDELETED_FONTS_NAMES);
      try  { jbInit();}
      catch (Exception e)  {}
    }

    /***
     * Function is used to reinstall the font library and to update
     * the fonts list afterwards.
     */
    public void reinstallLibrary(){
        StringBuffer errBuf = new StringBuffer();
        boolean error = true;

        try{
            error = ((GeneralFontLibrary)fontLibrary).reinstallFonts(errBuf);
        }catch(Exception e){
            error = false;
            e.printStackTrace();
            System.err.println("Failed to update fonts list after untar");
        }

        // The success dialog and the model reload appear only when reinstallFonts returned true
        // and wrote nothing to errBuf. If the cast or the call throws, error is set to false, so
        // the failure branch is taken.
        if (error && errBuf.length() == 0){

          BOptionPane.showMessageDialog(this,
                                        REISNTALL_OK_TEXT_START,
                                        REINSTALL_DLG_HEADER,
                                        JOptionPane.INFORMATION_MESSAGE,
                                        BDialogs.INFORMATION_ICON);

            tModel.reinitModel(fontLibrary.getFontsNames(),
                               fontLibrary.getFontsTypes());
        }
        else if (fLogic != null && fLogic.rcUtils != null)  {
              BOptionPane.showMessageDialog(this,
                                            MessageFormat.format(
                                                    REISNTALL_FAILED_TEXT_START,
                                                    errBuf.toString()),
                                            REINSTALL_DLG_HEADER,
                                            JOptionPane.ERROR_MESSAGE,
                                            BDialogs.ERROR_ICON);
        }
       // The spool list is refreshed whatever the outcome.
       updateFontsSpoolList();
    }

    public void reinitLibrary(String newLibName) throws Exception {

        // Only a library of type 1 (composite) is reinitialised. For any other type this method
        // does nothing.
        if(fontLibrary.getLibraryType() == 1){
            try{
                ((CompositeFontLibrary)fontLibrary).reinit(newLibName);
            }catch (FontsException ex){
                System.err.println(ex.getMessage());
            }catch (Exception e){
                throw e;
            }

            tModel.reinitModel(fontLibrary.getFontsNames(),
                               fontLibrary.getFontsTypes());
        }
    }

    /**
     * Function is used to initialize all panels's objects come with constructor.
     *
     * @exception Exception
     */
    private void jbInit() throws Exception {
        bSelected.setActionCommand(ACTION_BUTTON_SELECT);
        bAll.setActionCommand(ACTION_BUTTON_ALL);

        bSelected.addActionListener(this);
        bAll.addActionListener(this);

        bSetDefault.setActionCommand(ACTION_BUTTON_SET_DEFAULT);
        bBackUp.setActionCommand(ACTION_BUTTON_BACKUP);
        bRemove.setActionCommand(ACTION_BUTTON_REMOVE);

        bSetDefault.addActionListener(this);
        bBackUp.addActionListener(this);
        bRemove.addActionListener(this);
        bRename.addActionListener(this);
        bRename.setActionCommand(ACTION_BUTTON_RENAME);

        //top panel contains View switcher (with Selected / All)
        setLayout(new BorderLayout());
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));
        // tModel and fontsTable must exist before initColumnWidth runs, because it reads the
        // table's columns and ButtonRenderer reads fontsTable in its constructor.
        tModel = new FontsTableModel(fontLibrary.getFontsNames(),
                                     fontLibrary.getFontsTypes());
        fontsTable = new JTable(tModel);
        tModel.addMouseListenerToHeaderInTable(fontsTable);


        initColumnWidth();

        //top panel
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        topPanel.add(Box.createHorizontalGlue());
        topPanel.add(lView);
        topPanel.add(Box.createHorizontalStrut(6));

        topPanel.add(bSelected);
        topPanel.add(bAll);

        //center panel - table dispolaying all fonts
        centerPanel.getViewport().setBackground(RCGUIConstraints.ITEM_PANEL_COLOR);
        centerPanel.setViewportView(fontsTable);

        bottomPanel.setBorder(new EmptyBorder(6, 0, 0, 0));
        topPanel.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
        topPanel.setBorder(new EmptyBorder(6, 0, 6, 0));
        centerPanel.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
        bottomPanel.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
        this.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);

        add(topPanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
        add(bottomPanel, BorderLayout.SOUTH);
    }

    /**
     * Function is used to add "set default" (general library only), "Backup"
     * and "Remove" buttons to the bottom panel.
     */
    public void addBottomButtons() {
      String iconPath = "images/actions/";
      // The set-default button "D" is added only for the general library (type 0).
      if(fontLibrary.getLibraryType() == 0)
       {
        bSetDefault.setText("D");
        bottomPanel.add(bSetDefault);
       }
      //files for rename button
      else {
        ImageIcon renameIcon         = BAAUtils.loadImageIcon(iconPath + "rename.gif");
        ImageIcon renamePressedIcon  = BAAUtils.loadImageIcon(iconPath + "rename_pressed.gif");

        bRename.setIcon(renameIcon);
        bRename.setPressedIcon(renamePressedIcon);
        bRename.setRequestFocusEnabled(false);
        bRename.setContentAreaFilled(false);
        bRename.setFocusPainted(false);
        bRename.setBorderPainted(false);
        bRename.setBorder (null);
        bRename.setMargin(new Insets(0,0,0,0));
      }

      //files for "delete" button
      ImageIcon deleteIcon        = BAAUtils.loadImageIcon(iconPath + "delete.gif");
      ImageIcon deletePressedIcon = BAAUtils.loadImageIcon(iconPath + "delete_pressed.gif");
      //files for backup button
      ImageIcon backupIcon        = BAAUtils.loadImageIcon(iconPath + "save.gif");
      ImageIcon backupPressedIcon = BAAUtils.loadImageIcon(iconPath + "save_pressed.gif");

      bBackUp.setIcon(backupIcon);
      bBackUp.setPressedIcon(backupPressedIcon);
      bBackUp.setRequestFocusEnabled(false);
      bBackUp.setContentAreaFilled(false);
      bBackUp.setFocusPainted(false);
      bBackUp.setBorderPainted(false);
      bBackUp.setBorder (null);
      bBackUp.setMargin(new Insets(0,0,0,0));
      // Backup needs fLogic's file chooser, so it is disabled on a panel built without it.
      bBackUp.setEnabled(fLogic != null);

      bottomPanel.add(bBackUp);

      bRemove.setIcon(deleteIcon);
      bRemove.setPressedIcon(deletePressedIcon);
      bRemove.setRequestFocusEnabled(false);
      bRemove.setContentAreaFilled(false);
      bRemove.setFocusPainted(false);
      bRemove.setBorderPainted(false);
      bRemove.setBorder (null);
      bRemove.setMargin(new Insets(0,0,0,0));

      // The glue takes up the free space, so the remove button sits at the right edge and backup
      // at the left.
      bottomPanel.add(Box.createGlue());
      bottomPanel.add(bRemove);
    }


    /**
     * Function to get number of a fonts in Font list.
     */
    public final int getFontsCount(){
      return tModel.getRowCount();
    }

    /**
     * Function is used as a getter to FontsTableModel objet shown in a table.
     */
    public final FontsTableModel getFontsModel(){
      return tModel;
    }

    /**
     * Limits the width of the second column to the width of its header
     * and sets the renderer of the first column.
     */
    public final void initColumnWidth()
    {
        TableCellRenderer headerRenderer = fontsTable.getTableHeader().getDefaultRenderer();
        TableColumn column = fontsTable.getColumnModel().getColumn(1);
        // Column 1's maximum width is the preferred width of its header text rendered alone, so
        // that column never grows wider than its title.
        int width = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(),
                                                               false, false, 0, 0).getPreferredSize().width;
        column.setMaxWidth(width);
        // Column 0 gets a renderer that marks the default font with an icon and shows a tooltip
        // for names that do not fit.
        fontsTable.getColumnModel().getColumn(0).setCellRenderer(new ButtonRenderer(this));
    }

    /**
     * Function is used to set chosen Font as a default font.
     *
     * @param fontName name of a font to set as a default font.
     */
    public void setDefaultFont(String fontName){
        tModel.setDefaultFontRow(fontName);
    }

    /**
     * Function to remove only undeleted fonts from CFD
     * Reserved and default fonts will not be removed
     *
     * @param selectedRows rows of the fonts to remove
     */
    public void removeFonts(int[] selectedRows){
     String fontName;

     if ((selectedRows == null) || (selectedRows.length == 0))
       return ;

      StringBuffer reservedFonts = new StringBuffer();
      StringBuffer failed2DeleteFonts = new StringBuffer();
      StringBuffer deletedFonts = new StringBuffer();
      //list of names of deleted fonts
      //namese will be used to delete rows in tModelit
      //(should do it on end, because can't change model table during "for" cycle)
      ArrayList deletedRows = new ArrayList();

        // Rows are read but not removed inside this loop. The names of deleted fonts go into
        // deletedRows and are taken out of the model in one call afterwards, so the row indexes
        // stay valid during the loop.
        for (int i = 0; i < selectedRows.length; i++){
         fontName = "";
         try{
          fontName = tModel.getFontName(selectedRows[i]);
         }catch(IndexOutOfBoundsException e){
          // A row outside the model ends the whole method. Fonts already deleted by the library
          // stay in the table, and no dialog or spool-list update follows.
          return;
         }

         // Reserved fonts and the current default font are never passed to removeFont. They are
         // only listed for the information dialog.
         if(((FontLogic.isFontReserver(fontName)) == false) && (tModel.isFontDefault(fontName) == false))
          {

          if(fontLibrary.removeFont(fontName) == false){
           // Failed and reserved names are built as " name," pieces. For example, " A, B," becomes
           // " A, B" after the last comma is dropped below.
           failed2DeleteFonts.append(" ");
           failed2DeleteFonts.append(fontName);
           failed2DeleteFonts.append(",");
           }    //if

          else{
           deletedFonts.append(fontName);
           deletedFonts.append(",");
           deletedRows.add(fontName);
           }  //else
        }
        else{//if font is reserved of default - do not delete it
         System.out.print(fontName);
         System.out.println(" - font is reserved");
         reservedFonts.append(" ");
         reservedFonts.append(fontName);
         reservedFonts.append(",");
        }
       }   //for cycle

      //now removing fonts from a FontsList we been able to delete
      tModel.removeRows(deletedRows.toArray());

      System.out.println(new StringBuffer().append("Reserved fonts:").append(reservedFonts.toString()).toString());
      System.out.println(new StringBuffer().append("Deleted fonts:").append(deletedFonts.toString()).toString());
      System.out.println(new StringBuffer().append("Failed to delete fonts:").append(failed2DeleteFonts.toString()).toString());

    //reserved fonts will surely appear on a pop up dialog
      if (reservedFonts.toString().length() != 0)
       {
        // Only the trailing comma is removed. The string is then used as the {0} argument of the
        // message pattern.
        reservedFonts.deleteCharAt(reservedFonts.length() - 1);
        String resFonts = reservedFonts.toString();
        BOptionPane.showMessageDialog(this,
                                      MessageFormat.format(
                                              RESERVED_FONTS_TEXT_START,
                                               resFonts),
                                      DELETE_DLG_HEADER,
                                      JOptionPane.INFORMATION_MESSAGE);
       }//if
     if (failed2DeleteFonts.toString().length() != 0)
      {
        failed2DeleteFonts.deleteCharAt(failed2DeleteFonts.length() - 1);
        BOptionPane.showMessageDialog(this,
                                      MessageFormat.format(
                                                DELETE_FAILED_TEXT_START,
                                                failed2DeleteFonts.toString()),
                                      DELETE_DLG_HEADER,
                                      JOptionPane.ERROR_MESSAGE);
      }//if
     // The spool list is refreshed even if nothing was deleted.
     updateFontsSpoolList();
    }

    /**
     * Function is used to call makefont list process to update system
     * knowledge about fonts in CFD.
     */
     public void updateFontsSpoolList() {
        // MakeFontsList runs only when fLogic is set, because the command needs its connector.
        if(fLogic != null)
            BCmdExec.execAndGetOutput(fLogic.m_bConnector,
                                      "/eltezo/version/progs/MakeFontsList");

        System.out.println("FontsSpoolList file was updated");
    }

    /**
     * Function is used to add fonts to Font List after Import operation
     * Fonts names are passed as argument.
     *
     * @param fontNames names of fonts
     * @param fontTypes types of fonts
     */
    public void addFonts(String[] fontNames, String[] fontTypes){
     tModel.addRows(fontNames, fontTypes);
    }

    public void actionPerformed(ActionEvent e) {
        int [] selectedRows = fontsTable.getSelectedRows();

        boolean wasSelections = true;  //is there some selections on fonts list

        if ((selectedRows == null) || (selectedRows.length == 0))
            wasSelections = false;

        //user has pressed the "Backup" button
        if (e.getActionCommand().equals(ACTION_BUTTON_BACKUP) && wasSelections == true)  {
            // The file chooser is fetched from fLogic on first use and then kept. This needs
            // fLogic, which only the FontLogic constructor sets; without it the button is disabled.
            if(m_fch == null)
                m_fch = fLogic.getFileChooser();

            int returnVal = m_fch.showSelectPathDialog(this);

            // Only an approved choice starts the backup. It runs through the same listener method
            // that the chooser itself calls.
            if(returnVal == JFileChooser.APPROVE_OPTION)
                FCHValueChanged(m_fch.getSelectedFile().getPath(),JFileChooser.APPROVE_OPTION);
        }
        else if(e.getActionCommand().equals(ACTION_BUTTON_REMOVE) && wasSelections == true){
            int result = BOptionPane.showConfirmDialog(this,
                                      DELETE_FONTS_QUEST,
                                      DELETE_DLG_HEADER,
                                      JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE);

            if(result == JOptionPane.YES_OPTION){
                System.out.println("Delete: OK");
                removeFonts(fontsTable.getSelectedRows());
            }
            else
              System.out.println("Delete: cancel");
        }
        else
          if(e.getActionCommand().equals(ACTION_BUTTON_SET_DEFAULT) && wasSelections == true)  {
            // Only the first selected row is used. The name is copied before the property change
            // is sent to listeners, and the old value passed is an empty string.
            String fontName = new String(tModel.getFontName(selectedRows[0]));
            firePropertyChange("SET_DEFAULT", new String(""), fontName);
            tModel.setDefaultFontRow(fontName);
            // fireTableDataChanged clears the table selection, so the first row is selected again
            // below.
            tModel.fireTableDataChanged();

            //re-invoke selections because of fireTableDataChanged
            fontsTable.addRowSelectionInterval(selectedRows[0],selectedRows[0]);
    }
      else
        if(e.getActionCommand().equals(ACTION_BUTTON_SELECT)){
          if((bSelected.isSelected() == true) && (wasSelections == true)){
            System.out.println("Selected..");
            tModel.setFilter(selectedRows);
          }

          else if((bSelected.isSelected() == false) && (wasSelections == true))
          {
            System.out.println("Unselected with rows...");
            // Turning the Selected filter off while rows are selected converts them to model rows
            // before the filter is cleared. The view indexes that showAllFilter returns are then
            // selected again, so the same fonts stay highlighted.
            int[] rows2select = tModel.showAllFilter(tModel.getRealNumbersOfRows(selectedRows));

            for(int i=0;i<rows2select.length;i++){
              fontsTable.addRowSelectionInterval(rows2select[i],rows2select[i]);
            }
              // Returning here skips the rest of the handler once the rows have been selected
              // again.
              return;
          }
          else
            if((bSelected.isSelected() == false) && (wasSelections == false)){
              System.out.println("Unselected without rows...");
              tModel.showAllFilter();
            }
        }
        else
            if(e.getActionCommand().equals(ACTION_BUTTON_ALL)){
                // The All toggle selects every visible row when pressed and clears the selection
                // when released.
                if(bAll.isSelected() == true) {
                  System.out.println("All...");
                  fontsTable.selectAll();
                }
                else{
                  System.out.println("None..");
                  fontsTable.clearSelection();
                }
            }
    }
  public void propertyChange(PropertyChangeEvent ev){

   // A "USE_SUBS" event turns the set-default button on for "true" and off for "false". Any other
   // value leaves the button as it is. The table is then redrawn either way.
   if(ev.getPropertyName() == "USE_SUBS"){
    System.out.println(new StringBuffer().append("new Value: ").append(ev.getNewValue()).toString());
    if(ev.getNewValue().toString().equals("true"))
     //if use subs is checked - set default is available
     bSetDefault.setEnabled(true);
    else
     if(ev.getNewValue().toString().equals("false"))
      bSetDefault.setEnabled(false);
    tModel.fireTableDataChanged();
  }
   // A "SEARCH" event is expected as a one-character option, a space, then the search text. For
   // example, "2 Arial" gives option 2 and value "Arial". An empty string, or text whose first
   // space is not at index 1, changes nothing.
   if(ev.getPropertyName() == "SEARCH"){
    System.out.println(new StringBuffer().append("new Value: ").append(ev.getNewValue()).toString());
    System.out.println(new StringBuffer().append("old Value: ").append(ev.getOldValue()).toString());
    String search = new String(ev.getNewValue().toString());
    System.out.println(search.toString());
    if(search.length() != 0){
      int spaceIndex = search.indexOf(" ");
      if(spaceIndex == 1){
        // Only the single character before the space is parsed, so the option can only be 0 to 9.
        // A non-digit there makes parseInt throw NumberFormatException.
        int searchOption = Integer.parseInt(search.substring(0,spaceIndex));
        String searchValue = search.substring(spaceIndex+1);
        System.out.println(new StringBuffer().append("option - ").append(searchOption).toString());
        System.out.println(new StringBuffer().append("value - ").append(searchValue).toString());
        tModel.setFilterSearch(searchOption,searchValue);
      }
    }
  }
  }

  static class ButtonRenderer extends DefaultTableCellRenderer {
    TableColumn columnName;
      private final FontsListPanel fontsListPanel;

    public ButtonRenderer(FontsListPanel fontsListPanel) {
        this.fontsListPanel = fontsListPanel;
        columnName = fontsListPanel.fontsTable.getColumnModel().getColumn(0);
    }

    @Override
    public void setValue(Object value) {
        // The icon is built with false for ordinary fonts and with true for the model's default
        // font. The cell text is the font name, so value must be a String.
        RoundYellowWhiteLabel l = new RoundYellowWhiteLabel("",false);
        if(((FontsTableModel)fontsListPanel.fontsTable.getModel()).isFontDefault((String)value)) l = new RoundYellowWhiteLabel("",true);
      setText((String)value);
      setIcon(l.getIcon());
    }
     public Component getTableCellRendererComponent(
                             JTable table, Object value,
                             boolean isSelected, boolean hasFocus,
                             int row, int column) {
        JComponent comp = (JComponent)super.getTableCellRendererComponent(table, value,
                                                                isSelected, hasFocus, row, column);
        int width = columnName.getWidth();
        // The tooltip holds the full name only when the rendered text is at least as wide as
        // column 0. Otherwise it is cleared so that earlier text does not stay on the reused
        // component.
        if(comp.getPreferredSize().width >= width) { comp.setToolTipText((String)value);  }
        else comp.setToolTipText(null);
        return comp;
    }
  }


    /**
     * Implementing BFCHValueListener interface's function: called on change
     * on file\folder in a BFileChooser.
     *
     * @param newPath
     * @param actionType    can be CANCEL_OPTION, APPROVE_OPTION or ERROR_OPTION.
     */
    public void FCHValueChanged(String newPath, int actionType){
        // Selected rows are view indexes. getRealNumbersOfRows maps them to model rows, so the
        // right fonts are backed up while the Selected filter or a search hides some rows. The
        // chosen path also replaces destination, so it is used as the default next time.
        int[] selectedRows = fontsTable.getSelectedRows();
        destination = newPath;

        // The dialog text comes from a MessageFormat pattern that has destination as its {0}
        // argument, both on failure and on success.
        if(!(fontLibrary.backupFonts(tModel.getRealNumbersOfRows(selectedRows),
                                   destination))){
            System.err.println(new StringBuffer().append("Fonts were not backuped ok to ").append(destination).toString());
            BOptionPane.showMessageDialog(this,
                                          MessageFormat.format(
                                                  BACKUP_FAILED_TEXT_START,
                                                  destination),
                                          BACKUP_DLG_HEADER,
                                          JOptionPane.ERROR_MESSAGE,
                                          BDialogs.ERROR_ICON);
        }
        else
            BOptionPane.showMessageDialog(this,
                                          MessageFormat.format(
                                                  BACKUP_OK_TEXT_START,
                                                  destination),
                                          BACKUP_DLG_HEADER,
                                          JOptionPane.INFORMATION_MESSAGE,
                                          BDialogs.INFORMATION_ICON);
    }
}
