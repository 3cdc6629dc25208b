/*
 * A Swing feature panel that edits two rule layers of a job and builds report lines for them: the
 * page-range layer stored under "LAYER_PAGE_RANGE" and the inserts layer stored under
 * "LAYER_INSERTS". setView and updateView build m_exLayer and m_inLayer from the job data and
 * refill the matching table, one row per rule, with the RuleProperties object itself kept in
 * column 1. Selecting a row copies its values onto one card of a CardLayout values panel. The Add
 * buttons append a placeholder row and switch m_mode, so that Apply creates a new rule instead of
 * editing the selected one. Apply and Remove change the local layer and publish it through
 * fireFeaturePropertyChanged, while m_loaded is held false during programmatic refills so the
 * combo-box listeners ignore them.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleLayer;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleValue;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.jobprogrammingapp.IJTGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.InterposerUtil;
import com.obnetia.spire.jobprogrammingapp.feature.SpireGuiFeature;
import com.obnetia.spire.spireutils.docmanager.JobTicketMergeSplitUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * From SpireGuiFeature it uses m_resourceBundle, m_loaded, m_spdMode, m_selectSTR, m_view, logInfo
 * and fireFeaturePropertyChanged. The panel itself uses a null layout and is placed at a fixed 570
 * by 340 pixels in jbInit.
 */
public class Exceptions extends SpireGuiFeature  {
	private static final long serialVersionUID = 1L;
//panels
    protected JPanel jListsPanel = new JPanel();
    /**
     * The left column stacks three panels inside jListsPanel by absolute bounds: the exceptions
     * list at the top, an empty spacer, and the inserts list below.
     */
    protected JPanel jExceptionsPanel = new JPanel();
    protected JPanel jSpacePanel = new JPanel();
    protected JPanel jInsertsPanel = new JPanel();

//Exceptions panel
    protected JPanel exTablePanel = new JPanel(); 
    protected JScrollPane jExScrollPane1 = new JScrollPane();
    protected JPanel jExButtonsPanel = new JPanel();
    /**
     * The table is built with its own ExInTableModel. exModel is assigned only in initGui through
     * getModel, so it stays null until the constructor reaches initGui.
     */
    protected JTable exTable = new JTable(new ExInTableModel());
    protected ExInTableModel exModel;
//Exceptions buttons
    protected SButton jExAddButton = new SButton();
    protected SButton jExRemoveButton = new SButton();

//Inserts panel
    protected JPanel inTablePanel = new JPanel(); 
    protected JScrollPane jInScrollPane1 = new JScrollPane();
    protected JPanel jInButtonsPanel = new JPanel();
    /**
     * Inserts counterpart of exTable. initGui adds only three columns to this model, so the trim
     * orientation and folding column indices exist only in exTable.
     */
    protected JTable inTable = new JTable(new ExInTableModel());
    protected ExInTableModel inModel;
//Inserts buttons
    protected SButton jInAddButton = new SButton();
    protected SButton jInRemoveButton = new SButton();

//cardLayout
  protected CardLayout cardLayout1 = new CardLayout();

//Values panels
    protected JPanel jValuesPanel = new JPanel();
    /**
     * jValuesPanel uses cardLayout1 and holds these two cards under the EXCEPTIONS_VALUES and
     * INSERTS_VALUES names. switchToExceptions and switchToInserts choose which card is shown.
     */
    protected JPanel jExValuesPanel = new JPanel();
    protected JPanel jInValuesPanel = new JPanel();


//Exceptions values
    //title
    protected SLabel exTitleSLabel = new SLabel(); 
    protected SHorizontalSeparator exTitleHorizontalSeparator1 = new SHorizontalSeparator();
    
    //Range from:
    protected SLabel fromSLabel = new SLabel();
    protected STextField fromSTextField = new STextField();
    /**
     * The long bounds 1 and 2147483647 equal 1 and Integer.MAX_VALUE, the range of positive int
     * values that applyException later parses with new Integer. jbInit installs the filter as the
     * field's document.
     */
    protected BTextFieldFilter fromFilter = new BTextFieldFilter('1', 1L, 2147483647L);

    //Range to:
    protected SLabel toSLabel = new SLabel();
    protected STextField toSTextField = new STextField();
    /**
     * Upper end of an exception range; exceptionValuesValid requires it to be at least the From
     * value before Apply does anything.
     */
    protected BTextFieldFilter toFilter = new BTextFieldFilter('1', 1L, 2147483647L);

    //Tray
    protected SLabel exTraySLabel = new SLabel();
    /**
     * Tray choices for the selected exception. Its items are TrayInfo objects, plus the
     * m_selectSTR placeholder that setSelectedTray appends when a rule's tray is not offered.
     */
    protected SComboBox exTraySComboBox = new SComboBox();
    protected SButton exApplyButton = new SButton();

    //Trim orientation
    protected SLabel exTrimOrientationSLabel = new SLabel();
    /**
     * Items are WidgetInfo objects built in setTrimOrienationOptionalValues, with the None entry
     * first.
     */
    protected SComboBox exTrimOrientationSComboBox  = new SComboBox();
    
    //Folding
    protected SLabel exFoldingSLabel = new SLabel();
    protected SComboBox exFoldingSComboBox  = new SComboBox();

//Inserts values
    //title
    protected SLabel inTitleSLabel = new SLabel(); 
    protected SHorizontalSeparator inTitleHorizontalSeparator1 = new SHorizontalSeparator();
    
    //After page
    protected SLabel afterSLabel = new SLabel();
    protected STextField afterSTextField = new STextField();
    /**
     * Position after which an insert goes in; the rule's first value. RangeCellRenderer prints it
     * after the quantity.
     */
    protected BTextFieldFilter afterFilter = new BTextFieldFilter('1', 1L, 2147483647L);

    //Quantity
    protected SLabel quantitySLabel = new SLabel();
    protected STextField quantitySTextField = new STextField();
    /**
     * Number of inserts, stored as the rule's second value; applyInsert parses it with new
     * Integer, within the same 1 to Integer.MAX_VALUE bounds.
     */
    protected BTextFieldFilter quantityFilter = new BTextFieldFilter('1', 1L, 2147483647L);
    
    //Tray
    protected SLabel inTraySLabel = new SLabel();
    /**
     * Same item kinds as exTraySComboBox, plus the interposer entry that setComboboxValues appends
     * for this combo only.
     */
    protected SComboBox inTraySComboBox = new SComboBox();
    protected SButton inApplyButton = new SButton();

    /**
     * addException and addInsert set an add mode. refreshGuiMode, removeException, removeInsert
     * and setView set it back to REGULAR_MODE. applyException and applyInsert read it to choose
     * between adding a new rule and editing the selected one, and guiDependencies uses it to lock
     * both lists.
     */
    protected int m_mode = 0; //0 - regular mode; 1- adding exception mode; 2- adding insert mode.
    /**
     * RangeCellRenderer reads these on every paint. m_rangeLabel prefixes exception ranges, and
     * m_afterLabel sits between quantity and position in insert rows. setView and updateView
     * switch m_afterLabel between the page and sheet wording.
     */
    protected String m_rangeLabel = "";
    protected String m_afterLabel = "";
    /**
     * Tray list from the model's "Trays" optional values. It fills both tray combo boxes, and
     * findTrayDisplayName searches it for the text shown in the tray column.
     */
    protected ValueList m_trayValueList = null;
    /**
     * Built with new RuleLayer(layer) from the job's value in setView or updateView, or created
     * empty and initialised with its key. Apply and Remove change these objects and then publish
     * them through fireFeaturePropertyChanged.
     */
    protected RuleLayer m_exLayer = null;
    protected RuleLayer m_inLayer = null;
    /**
     * Widget values from "TrayPositionValues". Its "Tray1" entry is the tray assumed for a rule
     * without a UPS, and its "TrayAuto" entry is left out when the tray combo boxes are filled.
     */
    protected Hashtable m_trayWidgetsValues = null;
    /**
     * Read for its "ImpositionMethodNone" entry. While it is null, setView and updateView leave
     * the page/sheet wording as it is.
     */
    protected Hashtable m_methodWidgetsValues = null;
    /**
     * The "FeederStatus" list received in updateOptionalValues. It is passed to
     * InterposerUtil.GetInterposer to add an extra tray entry to the inserts combo box only.
     */
    protected ValueList m_feedersList = null;
    /**
     * updateDefaults sets both tray defaults from the job's "TrayH" value. setGuiDefaults applies
     * them when an add starts on an empty table. The trim orientation and folding defaults start
     * as empty strings and are not changed by updateDefaults.
     */
    protected String m_defaultExTray = "";
    protected String m_defaultExTrimOrientation = "";
    protected String m_defaultExFolding = "";
    protected String m_defaultInTray = "";
    /**
     * These lookups use underscore-prefixed keys. initGui replaces all six fields with lookups of
     * other keys, so after construction the initGui values are the ones in use.
     */
    protected String m_afterPageLabel = m_resourceBundle.getString("_After_page_");
    protected String m_afterSheetLabel = m_resourceBundle.getString("_After_sheet_");
    protected String m_afterPageColumnLabel = m_resourceBundle.getString("_after_page");
    protected String m_afterSheetColumnLabel = m_resourceBundle.getString("_after_sheet");
    protected String m_deleteExceptionMessage = m_resourceBundle.getString("_Are_you_sure_you");
    protected String m_deleteExceptionTitle = m_resourceBundle.getString("Delete_confirmation");

  /**
   * Icon paths loaded through BAAUtils.loadImageIcon. A null result leaves the button or label
   * without that icon.
   */
  protected static final String IMAGE_ADD = "images/actions/add.gif";
  protected static final String IMAGE_ADD_PRESSED = "images/actions/add_pressed.gif";
  protected static final String IMAGE_REMOVE = "images/actions/remove.gif";
  protected static final String IMAGE_REMOVE_PRESSED = "images/actions/remove_pressed.gif";
  
  /**
   * Marker icon put in column 0 of a row created by Add. refreshGuiMode clears it once that row
   * has been applied.
   */
  protected static final String IMAGE_NEW_RANGE = "Images/JTParamsImages/Exceptions/point_arrow.gif";
  protected static final String IMAGE_SEF = "Images/JTParamsImages/PaperSize/Sef.gif";
  protected static final String IMAGE_LEF = "Images/JTParamsImages/PaperSize/Lef.gif";

  /**
   * Pixel sizes for the null-layout placement. The lists column is 340 wide at x 0 and the values
   * column 200 wide at x 360, which leaves a 20-pixel gap between them.
   */
  protected static final int LIST_WIDTH = 340;
  
  protected static final int LIST_HEIGHT = 300;
  protected static final int VALUES_WIDTH = 200;
  protected static final int VALUES_HEIGHT = 274;
  protected static final int COMBOBOX_WIDTH = 200;

  /**
   * Vertical stack in the lists column: exceptions panel from 0 to 140, spacer from 140 to 160,
   * inserts panel from 160 to 300. Together they fill LIST_HEIGHT of 300.
   */
  protected static final int LAYER_LIST_HEIGHT = 140;
  protected static final int LAYER_VERTICAL_SPACE = 20;
  protected static final int LAYER_TABLE_HEIGHT = 100;
  protected static final int LAYER_BUTTONS_PANEL_HEIGHT = 26;
  protected static final int APPLY_BUTTON_WIDTH = 90;
  protected static final int APPLY_BUTTON_HEIGHT = 20;
  /**
   * Width of the icon column and of each small Add/Remove button. The Remove button sits at x 20,
   * directly right of Add.
   */
  protected static final int BUTTON_WIDTH = 20;
  protected static final int BUTTON_HEIGHT = 16;
  protected static final int TEXT_FIELD_WIDTH = 35;
  protected static final int NEW_RANGE_ICON_WIDTH = 20;

  /**
   * Values held in m_mode.
   */
  protected static final int REGULAR_MODE = 0;
  protected static final int ADD_EXCEPTION_MODE = 1;
  protected static final int ADD_INSERT_MODE = 2;

  /**
   * Card names for jValuesPanel. Both adding the cards in jbInit and showing them in the switch
   * methods read these constants, so the localized strings always match.
   */
  protected static final String EXCEPTIONS_VALUES = m_resourceBundle.getString("ExceptionsValues");
  protected static final String INSERTS_VALUES = m_resourceBundle.getString("InsertsValues");
  /**
   * Localized "None" strings, used as the value part of the first WidgetInfo item in the trim
   * orientation and folding combos.
   */
  protected static final String TRIM_ORIENTATION_NONE_VALUE = m_resourceBundle.getString("None");
  protected static final String FOLDING_NONE_VALUE = m_resourceBundle.getString("None");
  protected static final String FOLDING_ZFOLD_VALUE = m_resourceBundle.getString("finisher.TriFoldZ");

//Exceptions table column indices
  protected static final int NEW_ICON_COLUMN_INDEX = 0;
  /**
   * Row layout: column 0 holds the marker icon, 1 the RuleProperties object itself, 2 the tray
   * name, 3 the trim orientation and 4 the folding. The inserts table has only columns 0 to 2.
   */
  protected static final int RANGE_COLUMN_INDEX = 1;
  protected static final int TRAY_COLUMN_INDEX = 2;
  protected static final int TRIM_ORIENTATION_COLUMN_INDEX = 3;
  protected static final int FOLDING_COLUMN_INDEX = 4;
  

  /**
   * Constructor.
   */
  public Exceptions() {
    // Order matters: jbInit builds and wires the components, loadIcons decorates the buttons, and
    // initGui sets texts, adds table columns and fills the combos. An exception in any step is
    // printed and the remaining steps are skipped.
    try {
      jbInit();
      loadIcons();
      m_mode = REGULAR_MODE;
      initGui();
    }
    catch(Exception e) {
        e.printStackTrace();
    }
  }

  /**
   * Init GUI texts and components.
   */
  private void initGui() {
    //Texts
    //-----
    //labels
    m_rangeLabel = m_resourceBundle.getString("Range");
    m_afterPageLabel = m_resourceBundle.getString("After_page_");
    m_afterSheetLabel = m_resourceBundle.getString("After_sheet_");
    m_afterPageColumnLabel = m_resourceBundle.getString("after_page");
    m_afterSheetColumnLabel = m_resourceBundle.getString("after_sheet");
    m_deleteExceptionMessage = m_resourceBundle.getString("Are_you_sure_you_want");
    m_deleteExceptionTitle = m_resourceBundle.getString("Delete_confirmation");
    // Insert rows read with the page wording until setView or updateView sees an imposition method
    // other than the "ImpositionMethodNone" value.
    m_afterLabel = m_afterPageColumnLabel;

    //tool tips
    jExAddButton.setToolTipText(m_resourceBundle.getString("Add"));
    // Both add buttons share one tooltip text, and both remove buttons another.
    jExRemoveButton.setToolTipText(m_resourceBundle.getString("Remove"));
    jInAddButton.setToolTipText(m_resourceBundle.getString("Add"));
    jInRemoveButton.setToolTipText(m_resourceBundle.getString("Remove"));

    //button texts
    exApplyButton.setText(m_resourceBundle.getString("Apply"));
    inApplyButton.setText(m_resourceBundle.getString("Apply"));

    //Combo boxes
    setComboboxValues(m_trayValueList, exTraySComboBox);
    setComboboxValues(m_trayValueList, inTraySComboBox);

    //Tables:

    //Exceptions table
    exModel = (ExInTableModel) exTable.getModel();
    exModel.addColumn(""); //new range icon
    exModel.addColumn(m_resourceBundle.getString("Exception")); //range
    exModel.addColumn(m_resourceBundle.getString("Tray")); //tray
    exModel.addColumn(m_resourceBundle.getString("Trim_orientation")); //trim orientation
    exModel.addColumn(m_resourceBundle.getString("Folding")); //folding
    initTable(exTable);
    // Paints the empty viewport area below the last row in the table's own background color.
    jExScrollPane1.getViewport().setBackground(exTable.getBackground());

    //Inserts table
    inModel = (ExInTableModel) inTable.getModel();
    inModel.addColumn(""); //new range icon
    inModel.addColumn(m_resourceBundle.getString("Insert"));
    inModel.addColumn(m_resourceBundle.getString("Tray"));
    initTable(inTable);
    jInScrollPane1.getViewport().setBackground(inTable.getBackground());

    //Exception values panel
    //----------------------
    //labels
    exTitleSLabel.setText(m_resourceBundle.getString("Exception_Properties"));
    exTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
    exTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
    exTitleHorizontalSeparator1.setBounds(new Rectangle(170, 10, 100, 2));
    // Runs after the title text is set, because it sizes the separator from the label's preferred
    // width.
    initTitle(exTitleSLabel, exTitleHorizontalSeparator1, VALUES_WIDTH);

    fromSLabel.setText(m_resourceBundle.getString("From_"));
    fromSLabel.setBounds(new Rectangle(0, 28, TEXT_FIELD_WIDTH, 20));
    fromSTextField.setBounds(new Rectangle(38, 28, TEXT_FIELD_WIDTH, 20));

    // x 165 is the left edge of the second field. The right-aligned label ends 8 pixels before it:
    // it spans 122 to 157 (165 minus 35 minus 8 gives 122).
    int x = 165;
    int labelWidth = 35;
    toSLabel.setText(m_resourceBundle.getString("To_"));
    toSLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    toSLabel.setBounds(new Rectangle(x - labelWidth - 8, 28, labelWidth, 20));
    toSTextField.setBounds(new Rectangle(x, 28, TEXT_FIELD_WIDTH, 20));

    exTraySLabel.setText(m_resourceBundle.getString("Tray_"));
    exTraySLabel.setBounds(new Rectangle(0, 54, COMBOBOX_WIDTH, 20));
    exTraySComboBox.setBounds(0, 78, COMBOBOX_WIDTH, 20);

    // offset widens the trim and folding combos to the left by 20 pixels. Each starts at x 80 with
    // width 120, so it still ends at 200, the panel width.
    int offset = 20;
    exTrimOrientationSLabel.setText(m_resourceBundle.getString("Trim_orientation_"));
    exTrimOrientationSLabel.setBounds(new Rectangle(0, 110, 100, 20));
    exTrimOrientationSComboBox.setBounds(100 - offset, 110, 100 + offset, 20);

    exFoldingSLabel.setText(m_resourceBundle.getString("Folding_"));
    exFoldingSLabel.setBounds(new Rectangle(40, 142, 100, 20));
    exFoldingSComboBox.setBounds(100 - offset, 142, 100 + offset, 20);
    
    // Apply stays disabled until an edit handler or an Add button enables it.
    exApplyButton.setEnabled(false);

    //Inserts values panel
    //--------------------
    //labels
    inTitleSLabel.setText(m_resourceBundle.getString("Insert_Properties"));
    inTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
    inTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
    inTitleHorizontalSeparator1.setBounds(new Rectangle(170, 10, 100, 2));
    // Same title and separator sizing as the exceptions card, against the same 200-pixel panel
    // width.
    initTitle(inTitleSLabel, inTitleHorizontalSeparator1, VALUES_WIDTH);

    // Starts with the page wording; setView and updateView may switch it to the sheet wording.
    afterSLabel.setText(m_afterPageLabel);
    afterSLabel.setBounds(new Rectangle(0, 28, 66, 20));
    afterSTextField.setBounds(new Rectangle(68, 28, TEXT_FIELD_WIDTH, 20));

    // Same right alignment with a wider label: the quantity label spans 97 to 157, and the field
    // starts at 165.
    labelWidth = 60;
    quantitySLabel.setText(m_resourceBundle.getString("Quantity_"));
    quantitySLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    quantitySLabel.setBounds(new Rectangle(x - labelWidth - 8, 28, labelWidth, 20));
    quantitySTextField.setBounds(new Rectangle(x, 28, TEXT_FIELD_WIDTH, 20));

    inTraySLabel.setText(m_resourceBundle.getString("Tray_"));
    inTraySLabel.setBounds(new Rectangle(0, 54, COMBOBOX_WIDTH, 20));
    inTraySComboBox.setBounds(0, 78, COMBOBOX_WIDTH, 20);
    inApplyButton.setEnabled(false);
  }

  /**
   * Set GUI default values.
   */
  private void setGuiDefaults() {
    logInfo("setGuiDefaults() - START");
    // Only the table for the active add mode receives defaults; in REGULAR_MODE nothing changes.
    // addException and addInsert call this only when their table is empty, and otherwise first
    // copy the values of the last row.
    if(m_mode == ADD_EXCEPTION_MODE) {
      setSelectedTray(exTraySComboBox, m_defaultExTray);
      setSelectedProperty(exTrimOrientationSComboBox, m_defaultExTrimOrientation);
      setSelectedProperty(exFoldingSComboBox, m_defaultExFolding);
    }
    else if(m_mode == ADD_INSERT_MODE) {
      setSelectedTray(inTraySComboBox, m_defaultInTray);
    }
    logInfo("setGuiDefaults() - END");
  }

  /**
   * Initialize the exceptions/inserts table's look and components.
   * @param table The table to initialize.
   */
  private void initTable(JTable table) {
    // Applies the shared BUI style before the columns are adjusted.
    BUI.setBStyle(table);

    //set columns as needed
    TableColumnModel columnModel = table.getColumnModel();

    //set the new range symbol column - first
    columnModel.getColumn(0).setMaxWidth(BUTTON_WIDTH);
    columnModel.getColumn(0).setMinWidth(BUTTON_WIDTH);
    columnModel.getColumn(0).setPreferredWidth(BUTTON_WIDTH);
    columnModel.getColumn(0).setWidth(BUTTON_WIDTH);
    columnModel.getColumn(0).setCellRenderer(new NewRangeLabelCellRenderer());

    // Column 1 holds RuleProperties objects, which RangeCellRenderer turns into text. The other
    // columns use the default renderer on the stored strings.
    columnModel.getColumn(1).setCellRenderer(new RangeCellRenderer());

    table.setShowGrid(false);
    table.setShowHorizontalLines(false);
    table.setShowVerticalLines(false);
    // Single selection lets the selection handlers treat getMinSelectionIndex as the one selected
    // row.
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }

  /**
   * Find index of given tray in given combobox, the "Select" item matches
   * only when the given tray is the "Select" value itself.
   * @param traySComboBox The combobox.
   * @param tray Tray value (JT properties value).
   * @return index if such tray exists, otherwise -1.
   */
  protected int findSelectedTray(SComboBox traySComboBox, String tray) {
    // Items other than the m_selectSTR placeholder are cast to TrayInfo and matched on getJTValue.
    // The placeholder matches only when tray equals m_selectSTR. Example: with items A, B and the
    // placeholder, B's JT value gives 1 and an unknown value gives -1.
    logInfo("findSelectedTray() - START");
    int index = -1;
    for(int i = 0; i < traySComboBox.getItemCount(); i++) {
      Object current = traySComboBox.getItemAt(i);
      logInfo("findSelectedTray() - tray = " + current.toString());
      if(current != m_selectSTR) {
        TrayInfo item = (TrayInfo)traySComboBox.getItemAt(i);
        logInfo("findSelectedTray() - tray value = " + item.getJTValue());
        String itemJTValue = item.getJTValue();
        if(itemJTValue != null && itemJTValue.equals(tray)) {
          index = i;
          break;
        }
      }
      else if(tray.equals(m_selectSTR)) {
        index = i;
        break;
      }
    }
    logInfo("findSelectedTray() - index = " + index);
    return index;
  }

  /**
   * Set the given tray as the selected tray in given combobox,
   * in case it doesn't exist then show the "Select" value.
   * @param traySComboBox The combobox.
   * @param tray Selected tray value (JT properties value)
   * @return true if found such tray, otherwise false.
   */
  protected boolean setSelectedTray(SComboBox traySComboBox, String tray) {
    // A match is selected directly. On a miss the placeholder is removed and re-added, so it
    // appears once at the end, and then selected. m_loaded is false around that step so the tray
    // item listeners neither remove the placeholder again nor enable Apply.
    logInfo("setSelectedTray() - START");
    int index = findSelectedTray(traySComboBox, tray);
    if(index > -1) {
      logInfo("setSelectedTray() - index > -1 " + index);
      traySComboBox.setSelectedIndex(index);
      logInfo("setSelectedTray() - after traySComboBox.setSelectedIndex(index) ");
    }
    else {      
        m_loaded = false;
        logInfo("setSelectedTray() - index = " + index + " m_selectSTR = " + m_selectSTR);
        traySComboBox.removeItem(m_selectSTR);
        logInfo("setSelectedTray() - after removeItem " + traySComboBox.getItemCount());
        traySComboBox.addItem(m_selectSTR);
        logInfo("setSelectedTray() - after addItem " + traySComboBox.getItemCount());
        traySComboBox.setSelectedItem(m_selectSTR);
        m_loaded = true;
        logInfo("setSelectedTray() - after setSelectedItem " + traySComboBox.getItemCount());
    }
    logInfo("setSelectedTray() - index = " + index);
    return index > -1;
  }

  /**
   * Selects the first WidgetInfo whose m_jtValue string equals type, skipping items with a null
   * m_jtValue. When nothing matches, the current selection is left unchanged.
   */
  public void setSelectedProperty(SComboBox PropertySComboBox, String type) {
  	for(int i = 0; i < PropertySComboBox.getItemCount(); i++) {      
      WidgetInfo item = (WidgetInfo)PropertySComboBox.getItemAt(i);
      if(item.m_jtValue != null) {
        if (((String)item.m_jtValue).equals(type)) {
          PropertySComboBox.setSelectedIndex(i);
          break;
        }
      }
    }
  }
  
  /**
   * Set the given paper size values in given combobox.
   * @param sortedCollection The paper sizes values to set in the combobox.
   * @param comboBox The combobox, in which to set the values.
   */
  public void setPaperSizeValues(PaperSizeInfo[] sortedCollection, SComboBox comboBox) {
    // Items are replaced only for a non-empty array, and null entries are skipped. An empty array
    // leaves the old items in place. Afterwards the previously selected object is selected again
    // when it is present.
    if (sortedCollection != null) {  
      Object selectedItem = comboBox.getSelectedItem();
      
      try{
        
        if (sortedCollection.length > 0) {
          comboBox.removeAllItems();
          
          //Write them into the drop down list
          if (sortedCollection != null) {
            for (int i = 0; i < sortedCollection.length; i++) {
              if (sortedCollection[i] != null) {
                comboBox.addItem(sortedCollection[i]);                
              }
            }
          }
        }
        
        if (selectedItem != null)
          comboBox.setSelectedItem(selectedItem);
      }
      catch (Exception e){
        e.printStackTrace();
      }
    }    
  }

  /**
   * Fill in values to the given combobox.
   * @param valueList The GUI values list.
   * @param comboBox The values to fill.
   */
  private void setComboboxValues(ValueList valueList, SComboBox comboBox) {
    // m_loaded is false throughout, so the item events fired by removeAllItems and addItem are
    // ignored by the listeners. A null valueList leaves the items untouched.
    m_loaded = false;
    Object selectedItem = comboBox.getSelectedItem();
    try{
      if (valueList != null) {
        comboBox.removeAllItems();
        Object value;
        valueList.rewind();

        for(value = valueList.nextValue(); value != null; value = valueList.nextValue()) {        
          // Only the two tray combos skip the tray whose JT value equals the "TrayAuto" widget
          // value; other combos take every value.
          if ((comboBox == exTraySComboBox) || (comboBox == inTraySComboBox)) {
              TrayInfo trayInfo = (TrayInfo)value;
              if (trayInfo.getJTValue().equals(m_trayWidgetsValues.get("TrayAuto"))) {
                  continue;
              }
          }
          
          comboBox.addItem(value);
        }

        // Only the inserts combo gets the interposer entry appended last, when GetInterposer finds
        // one in m_feedersList.
        if (comboBox == inTraySComboBox) {
            TrayInfo trayInfo = InterposerUtil.GetInterposer(m_feedersList, m_trayWidgetsValues);
            if (trayInfo != null) {
                comboBox.addItem(trayInfo);
            }
        }
        
        // The old selection is restored by object. If it is no longer in the list, the selection
        // made by the adds stays.
        if (selectedItem != null) {
            comboBox.setSelectedItem(selectedItem);
        }
      }      
    }
    catch (Exception e){
      e.printStackTrace();
    }
    m_loaded = true;
  }

  /**
   * Sizes the separator to fill the rest of the panel after the title text. Example: panelWidth
   * 200 and a title 120 wide give width 200 - 120 - 3 = 77 and x = 200 - 77 + 3 = 126, six pixels
   * right of the text end.
   */
  protected void initTitle(SLabel titleSLabel, SHorizontalSeparator separator, int panelWidth) {
    Dimension d = titleSLabel.getPreferredSize();
    if(d != null) {
      int width = panelWidth - (int)d.getWidth() - 3;
      int x = panelWidth - width + 3;

      separator.setSize(width, separator.getHeight());
      separator.setLocation(x, (int)separator.getLocation().getY());
    }
  }
  
  /**
   * Ignores intermediate adjusting events and empty selections, such as the one left when
   * switchToInserts clears this table. Otherwise it shows the exceptions card, copies the selected
   * row's rule into the fields with m_loaded false so the combo listeners stay quiet, and
   * recomputes the enabled states.
   */
  private void exTableCheckSelection(ListSelectionEvent e) {
    if (e.getValueIsAdjusting()) {
      return;
    }

    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    if(!lsm.isSelectionEmpty()) {
      switchToExceptions();
      m_loaded = false;
      int selectedRow = lsm.getMinSelectionIndex();
      setExceptionRangeValues(selectedRow);
      guiDependencies();
      m_loaded = true;
    }
  }

  /**
   * Inserts counterpart of exTableCheckSelection. It shows the inserts card and loads the selected
   * insert rule into its fields.
   */
  private void inTableCheckSelection(ListSelectionEvent e) {
    if (e.getValueIsAdjusting()) {
      return;
    }

    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    if (!lsm.isSelectionEmpty()) {
      switchToInserts();
      m_loaded = false;
      int selectedRow = lsm.getMinSelectionIndex();
      setInsertRangeValues(selectedRow);
      guiDependencies();
      m_loaded = true;
    }
  }

  /**
   * Switch to Exception values panel.
   */
  private void switchToExceptions() {
    // Clearing the other table's selection fires inTableCheckSelection with an empty selection,
    // which returns at once. As a result only one table shows a selection at a time.
    logInfo("switchToExceptions() - START");
    cardLayout1.show(jValuesPanel, EXCEPTIONS_VALUES);
    //clear the selection from the table of inserts if exists
    int inSelectedRow = inTable.getSelectedRow();
    if (inSelectedRow >= 0 && inSelectedRow < inTable.getRowCount()) {
      inTable.removeRowSelectionInterval(inSelectedRow, inSelectedRow);
    }
    jInRemoveButton.setEnabled(false);
    // Remove is enabled here for any non-empty table. guiDependencies later narrows it to whether
    // a row is actually selected.
    if (exTable.getRowCount() > 0) {
      jExRemoveButton.setEnabled(true);
    }
    // Apply is disabled on every switch; a later edit in a field or combo enables it again.
    exApplyButton.setEnabled(false);
    logInfo("switchToExceptions() - END");
  }

  /**
   * Switch to Inserts values panel.
   */
  private void switchToInserts() {
    // Mirror of switchToExceptions for the inserts card.
    cardLayout1.show(jValuesPanel, INSERTS_VALUES);
    //clear the selection from the table of exceptions if exists
    int exSelectedRow = exTable.getSelectedRow();
    if (exSelectedRow >= 0 && exSelectedRow < exTable.getRowCount()) {
      exTable.removeRowSelectionInterval(exSelectedRow, exSelectedRow);
    }
    jExRemoveButton.setEnabled(false);
    if (inTable.getRowCount() > 0) {
      jInRemoveButton.setEnabled(true);
    }
    inApplyButton.setEnabled(false);

  }

  /**
   * Load updated GUI exceptions table with the data from the RuleLayer.
   */
  private void loadExceptions() {
    // Rebuilds every row from m_exLayer; a null layer leaves the table as it is. Rows are removed
    // from the last index down so the remaining indices stay valid, then one row per rule is added
    // in the layer's iteration order.
    if (m_exLayer != null) {
      try {
        int numRows = exTable.getRowCount();
        for(int i = numRows - 1; i >= 0; i--) {
          exModel.removeRow(i);
        }

        // rewind restarts the layer's iteration, and nextRule is called until it returns null.
        m_exLayer.rewind();
        RuleProperties ruleProperties;
        for(ruleProperties = m_exLayer.nextRule(); ruleProperties != null; ruleProperties = m_exLayer.nextRule()) {
          Vector rowData = getRowDataVector(ruleProperties);
          exModel.addRow(rowData);
        }
      }
      catch (Exception e) {
          e.printStackTrace();
      }
    }
  }

  /**
   * Load updated GUI inserts table with the data from the RuleLayer.
   */
  private void loadInserts() {
    // Same rebuild as loadExceptions, for m_inLayer and the inserts table.
    if (m_inLayer != null) {
      try {
        int numRows = inTable.getRowCount();
        for(int i = numRows - 1; i >= 0; i--){
          inModel.removeRow(i);
        }

        m_inLayer.rewind();
        RuleProperties ruleProperties;
        for(ruleProperties = m_inLayer.nextRule();
           ruleProperties != null;
           ruleProperties = m_inLayer.nextRule()
        ){
          Vector rowData = getRowDataVector(ruleProperties);
          inModel.addRow(rowData);                    
        }
      }
      catch (Exception e) {
          e.printStackTrace();
      }
    }
  }

  /**
   * Builds the cells of a row: empty marker, the RuleProperties itself, tray display name, trim
   * orientation and folding. DefaultTableModel trims rows to its column count, so the three-column
   * inserts table keeps only the first three cells.
   */
  private Vector getRowDataVector(RuleProperties ruleProperties){
      Vector rowData = new Vector();
      rowData.addElement(""); //new image icon will be set for the selected row
      rowData.addElement(ruleProperties);
      RuleValue value = ruleProperties.getRuleValue();
      String trayName = null;
      String trimOrientationName = null;
      String foldingName = null;

      // Without a UPS the tray cell shows the raw "Tray1" widget value. With a UPS the JT value is
      // turned into a display name by findTrayDisplayName.
      if (value.getUPS() == null) {
        if(m_trayWidgetsValues != null && m_trayWidgetsValues.containsKey("Tray1")) {
          trayName = (String)m_trayWidgetsValues.get("Tray1");
        }
      }
      else {
        trayName = findTrayDisplayName(value.getUPS().getTray());
      }
      // Trim orientation and folding are read from the "ImpositionOrientation" and "FoldType"
      // keys, which applyException writes.
      if (value.getValuesHash() != null){
          trimOrientationName = value.getValuesHash().get("ImpositionOrientation").toString();
          foldingName = value.getValuesHash().get("FoldType").toString();
      }

      addElement(value, rowData, trayName);
      addElement(value, rowData, trimOrientationName);
      addElement(value, rowData, foldingName);

    return rowData;
  }

  /**
   * Appends element, or an empty string for null, so each cell keeps its fixed column position.
   */
  void addElement(RuleValue value, Vector rowData, String element){
    if (element != null){
        rowData.addElement(element);
    }
    else {
        rowData.addElement("");
    }   
  }

  /**
   * Linear search of m_trayValueList for the TrayInfo whose JT value equals tray, returning its
   * toString as display text. The result is null when the list is null or nothing matches, and
   * getRowDataVector then puts an empty string in the cell.
   */
  private String findTrayDisplayName(String tray){
    String trayName = null;
    try{
      if(m_trayValueList != null) {
        m_trayValueList.rewind();
        Object value;

        for(value = m_trayValueList.nextValue(); value != null; value = m_trayValueList.nextValue()) {
          String itemJTValue = ((TrayInfo)value).getJTValue();
          if(itemJTValue != null && itemJTValue.equals(tray)) {
            trayName = ((TrayInfo)value).toString();
              break;
          }
        }
      }
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    return trayName;
  }

  /**
   * Both add buttons share one icon instance, and both remove buttons another. A missing image
   * leaves the button with no icon and with the empty text set in jbInit.
   */
  protected void loadIcons() {
     // icon for addition/removal of items in form of lists
     ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_ADD);
     if(icon != null) {
         jExAddButton.setIcon(icon);
         jInAddButton.setIcon(icon);
     }


     icon = BAAUtils.loadImageIcon(IMAGE_ADD_PRESSED);
     if(icon != null) {
         jExAddButton.setPressedIcon(icon);
         jInAddButton.setPressedIcon(icon);
     }

     icon = BAAUtils.loadImageIcon(IMAGE_REMOVE);
     if(icon != null) {
         jExRemoveButton.setIcon(icon);
         jInRemoveButton.setIcon(icon);
     }

     icon = BAAUtils.loadImageIcon(IMAGE_REMOVE_PRESSED);
     if(icon != null) {
         jExRemoveButton.setPressedIcon(icon);
         jInRemoveButton.setPressedIcon(icon);
     }
  }


  /**
   * Job data keys this feature works with: the two layers, the imposition method that switches the
   * page/sheet wording, and the tray list checked by getStatus.
   */
  public Vector getFeatureKeyNames() {
    Vector resVector = new Vector();
    resVector.add("LAYER_PAGE_RANGE");
    resVector.add("LAYER_INSERTS");
    resVector.add("ImpositionMethod");
    resVector.add("Trays");
    return resVector;
  }

  /**
   * Build the report lines of the exceptions and inserts of the given job.
   */
  public static Vector getReportData(JTModel model, JobData data) {
    // Static, so it reads the layers from data rather than from a panel's copies. Output order: an
    // Exceptions header with Yes or No, one line per exception rule when Yes, then an Inserts
    // header and its rule lines. Example: two exceptions and no inserts give four entries. Any
    // exception stops the build and returns the entries collected so far.
    Vector resVector = new Vector();
    try {
      ReportData reportData = new ReportData(m_resourceBundle.getString("Exceptions"), 3);
      RuleLayer exLayer = (RuleLayer)data.getCurrentValue("LAYER_PAGE_RANGE");
      // A layer that is absent or has no rules both produce the No header.
      if(exLayer != null && exLayer.getRuleCount() > 0) {
        reportData.setValue(m_resourceBundle.getString("Yes"));
        resVector.addElement(reportData);
        exLayer.rewind();
        RuleProperties ruleProperties;
        for(ruleProperties = exLayer.nextRule(); ruleProperties != null; ruleProperties = exLayer.nextRule()) {
          reportData = getExceptionReportData(ruleProperties, model, data);
          resVector.addElement(reportData);
        }
      }
      else {
        reportData.setValue(m_resourceBundle.getString("No"));
        resVector.addElement(reportData);
      }

      // The header object is reused for the inserts section after the exception lines have been
      // added.
      reportData = new ReportData(m_resourceBundle.getString("Inserts"), 3);
      RuleLayer inLayer = (RuleLayer)data.getCurrentValue("LAYER_INSERTS");
      if(inLayer != null && inLayer.getRuleCount() > 0) {
        reportData.setValue(m_resourceBundle.getString("Yes"));
        resVector.addElement(reportData);
        inLayer.rewind();
        RuleProperties ruleProperties;
        for(ruleProperties = inLayer.nextRule(); ruleProperties != null; ruleProperties = inLayer.nextRule()) {
          reportData = getInsertReportData(ruleProperties, model, data);
          resVector.addElement(reportData);
        }
      }
      else {
        reportData.setValue(m_resourceBundle.getString("No"));
        resVector.addElement(reportData);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return resVector;
  }

  /**
   * Title is the Range label followed by first-second; a rule from 3 to 7 gives the label followed
   * by "3-7". The value joins the tray text with the trim orientation and folding text.
   */
  protected static ReportData getExceptionReportData(RuleProperties ruleProperties, JTModel model, JobData data) {
    String title = m_resourceBundle.getString("Range");
    title = title + ruleProperties.getRuleValue1() + "-" + ruleProperties.getRuleValue2();
    UPS ups = ruleProperties.getRuleValue().getUPS();
    String value1 = getStockReportData(ups, model, data);
    String value2 = getExceptionAdditionalReportData(ruleProperties);
    ReportData reportData = new ReportData(title, value1 + value2, 0);
    return reportData;
  }

  protected static String getExceptionAdditionalReportData(RuleProperties ruleProperties) {
    // The result reads ". ", the trim orientation label, a space and the orientation, then ". ",
    // the folding label, a space and the fold type. If the values hash or a key is missing, the
    // exception is printed and only ". " is returned.
    String res = ". ";
    String trimOrientation = " ";
    String folding = " ";
    try {
      trimOrientation = trimOrientation + ruleProperties.getRuleValue().getValuesHash().get("ImpositionOrientation").toString();
      folding = folding + ruleProperties.getRuleValue().getValuesHash().get("FoldType").toString();
      res = res + m_resourceBundle.getString("Trim_orientation_") + trimOrientation + ". "
          + m_resourceBundle.getString("Folding_") + folding;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }

  /**
   * Title shows the After page label, the first value, the Quantity label and the second value.
   * The value is only the tray text, with no trim or folding part.
   */
  protected static ReportData getInsertReportData(RuleProperties ruleProperties, JTModel model, JobData data) {
    String title = m_resourceBundle.getString("After_page_");
    title = title + ruleProperties.getRuleValue1() + " " + m_resourceBundle.getString("Quantity_")
        + ruleProperties.getRuleValue2();
    UPS ups = ruleProperties.getRuleValue().getUPS();
    String value = getStockReportData(ups, model, data);
    ReportData reportData = new ReportData(title, value, 0);
    return reportData;
  }

  /**
   * Build the tray part of a report line, the interposer is looked up in the feeders list.
   */
  protected static String getStockReportData(UPS ups, JTModel model, JobData data) {
    String res = "";
    String valueStr = "";
    try {
      ValueList valueList = model.getOptionalValues("Trays");
      String tray = null;
      if(ups == null) {
        Hashtable trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");
        if(trayWidgetsValues != null && trayWidgetsValues.containsKey("Tray1")) {
          tray = (String)trayWidgetsValues.get("Tray1");
        }
      }
      else {
        tray = ups.getTray();
      }

      Hashtable trayPositionValues = model.getWidgetsValues("TrayPositionValues");
      if(tray.equals((String)trayPositionValues.get("Interposer"))) {
        ValueList feedersValueList = model.getOptionalValues("FeederStatus");
        TrayInfo interposer = InterposerUtil.GetInterposer(feedersValueList, trayPositionValues);
        if(interposer != null) {
          valueStr = interposer.toString();
        }
      }
      else if(valueList != null && tray != null) {
        valueList.rewind();
        Object value;
        for(value = valueList.nextValue(); value != null; value = valueList.nextValue()) {
          TrayInfo item = (TrayInfo)value;
          if(item.getJTValue() != null && item.getJTValue().equals(tray)) {
            valueStr = item.toString();
            break;
          }
        }
      }
      // Any exception thrown earlier skips this line, and the method then returns an empty string.
      res = res + m_resourceBundle.getString("Tray_") + " " + valueStr;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }


  /*  GUI Testiness */
	@Override
	protected void setGuiTestablityNames() {
    // Gives components names from JobProgrammingIDsDefs so GUI tests can find them by name. The
    // trim orientation and folding combos get no name here.
    jExScrollPane1.setName(JobProgrammingIDsDefs.jExScrollPane1.getID());
    exTable.setName(JobProgrammingIDsDefs.exTable.getID());
		jExAddButton.setName(JobProgrammingIDsDefs.jExAddButton.getID());
    jExRemoveButton.setName(JobProgrammingIDsDefs.jExRemoveButton.getID());


    jInScrollPane1.setName(JobProgrammingIDsDefs.jInScrollPane1.getID());
		inTable.setName(JobProgrammingIDsDefs.inTable.getID());
		jInAddButton.setName(JobProgrammingIDsDefs.jInAddButton.getID());
    jInRemoveButton.setName(JobProgrammingIDsDefs.jInRemoveButton.getID());

    fromSTextField.setName(JobProgrammingIDsDefs.fromSTextField.getID());
    toSTextField.setName(JobProgrammingIDsDefs.toSTextField.getID());
    exTraySComboBox.setName(JobProgrammingIDsDefs.exTraySComboBox.getID());
    exApplyButton.setName(JobProgrammingIDsDefs.exApplyButton.getID());

    afterSTextField.setName(JobProgrammingIDsDefs.afterSTextField.getID());
    quantitySTextField.setName(JobProgrammingIDsDefs.quantitySTextField.getID());
    inTraySComboBox.setName(JobProgrammingIDsDefs.inTraySComboBox.getID());
    inApplyButton.setName(JobProgrammingIDsDefs.inApplyButton.getID());
	}
  

  /*  M V C  */
  public void init(JTModel model) {
    // Drops both layers, so getStatus reads the job data until setView builds new ones. When
    // m_spdMode is set, nothing else is loaded.
    m_exLayer = null;
    m_inLayer = null;
    if(!m_spdMode) {
      // Must come before the tray combos are filled, because setComboboxValues reads "TrayAuto"
      // from this table.
      m_trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");

      WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
      setTrimOrienationOptionalValues(exTrimOrientationSComboBox, widgetsUtils);
      setZfoldOptions(exFoldingSComboBox, widgetsUtils);

      // trays
      m_trayValueList = model.getOptionalValues("Trays");
      setComboboxValues(m_trayValueList, exTraySComboBox);
      setComboboxValues(m_trayValueList, inTraySComboBox);
    }
  }

  /*
   * setTrimOrienationOptionalValues()
   */
  protected void setTrimOrienationOptionalValues(SComboBox combobox, WidgetsUtils widgetsUtils){
    // The None entry goes first, which clearExceptionValues relies on when it selects index 0. The
    // widgets listed under "ImpositionOrientation" follow, if there are any.
    Vector trimOrientationWidgets = widgetsUtils.getWidgetsInfo("ImpositionOrientation");
    
    combobox.removeAllItems();
    combobox.addItem(new WidgetInfo(m_resourceBundle.getString("None"), TRIM_ORIENTATION_NONE_VALUE));
    if (trimOrientationWidgets != null){
        for (int i = 0; i < trimOrientationWidgets.size(); i++) {
            combobox.addItem((WidgetInfo)trimOrientationWidgets.elementAt(i));          
        }
    }
    
  }
  
  /*
   * setZfoldOptions()
   */
  protected void setZfoldOptions(SComboBox combobox, WidgetsUtils widgetsUtils){    
    // Exactly two choices: None at index 0 and the "finisher.TriFoldZ" entry. widgetsUtils is not
    // consulted.
    combobox.removeAllItems();
    combobox.addItem(new WidgetInfo(m_resourceBundle.getString("None"), FOLDING_NONE_VALUE));
    combobox.addItem(new WidgetInfo(m_resourceBundle.getString("finisher.TriFoldZ"), FOLDING_ZFOLD_VALUE));
  }

  
  /**
   * Both default trays come from "TrayH". When it is absent, the previous exception default is
   * kept and also copied to the inserts default.
   */
  private void updateDefaults(JobData data) {
    if (data.getCurrentValue("TrayH") != null) {
      m_defaultExTray = (String)(String)data.getCurrentValue("TrayH");
    }
    m_defaultInTray = m_defaultExTray;
    logInfo("updateDefaults(): m_defaultExTray = " + m_defaultExTray);
  }

  /**
   * Set range values when range selection is changed.
   * @param row Selected range.
   */
  private void setExceptionRangeValues(int row) {
    // Copies the RuleProperties in column 1 of the row into the fields: its two values into From
    // and To, its hash values into the trim and folding combos, and its tray into the tray combo.
    // A rule without a UPS falls back to "Tray1". A negative row does nothing.
    if (row >= 0) {
      Object obj = exTable.getValueAt(row, RANGE_COLUMN_INDEX);
      // Placeholder rows added by addException hold an empty string in column 1, so they fail this
      // test and leave the fields unchanged.
      if (obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) {
        RuleProperties ruleProperties = (RuleProperties)obj;
        if (ruleProperties != null) {
          fromSTextField.setText(String.valueOf(ruleProperties.getRuleValue1()));
          toSTextField.setText(String.valueOf(ruleProperties.getRuleValue2()));

          RuleValue value = ruleProperties.getRuleValue();
          if (value.getValuesHash() != null){
            setSelectedProperty(exTrimOrientationSComboBox, value.getValuesHash().get("ImpositionOrientation").toString());
            setSelectedProperty(exFoldingSComboBox, value.getValuesHash().get("FoldType").toString());
          }

          if (value.getUPS() != null) {
            UPS paperSet = value.getUPS();
            setSelectedTray(exTraySComboBox, paperSet.getTray());
          }
          else if(m_trayWidgetsValues != null && m_trayWidgetsValues.containsKey("Tray1")) {
            setSelectedTray(exTraySComboBox, (String)m_trayWidgetsValues.get("Tray1"));
          }
        }
      }
    }
  }

  /**
   * Set insert values when insert selection is changed.
   * @param row Selected range.
   */
  private void setInsertRangeValues(int row) {
    // Insert version of setExceptionRangeValues. It has no "Tray1" fallback, so a rule without a
    // UPS leaves the tray combo unchanged.
    if (row >= 0) {
      Object obj = inTable.getValueAt(row, RANGE_COLUMN_INDEX);
      if (obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) {
        RuleProperties ruleProperties = (RuleProperties)obj;
        if (ruleProperties != null) {
          afterSTextField.setText(String.valueOf(ruleProperties.getRuleValue1()));
          quantitySTextField.setText(String.valueOf(ruleProperties.getRuleValue2()));

          RuleValue value = ruleProperties.getRuleValue();
          if (value.getUPS() != null) {
            UPS paperSet = value.getUPS();
            setSelectedTray(inTraySComboBox, paperSet.getTray());
          }
        }
      }
    }
  }

  /**
   * Actions performed in case user presses Add button for exceptions.
   */
  private void addException() {
    // Sequence: enter ADD_EXCEPTION_MODE, show the exceptions card, prefill from the last existing
    // row or from the defaults, append a row holding only a marker icon and an empty range, then
    // select it and scroll to it. Finally clearExceptionValues resets the fields and
    // guiDependencies locks the lists.
    logInfo("addException() - START");
    m_mode = ADD_EXCEPTION_MODE;
    switchToExceptions();
    logInfo("addException(): after switchToExceptions()");    
    if (exModel.getRowCount() > 0) {
        setExceptionRangeValues(exModel.getRowCount() - 1);
    }
    else {
        setGuiDefaults();
    }
    
    logInfo("addException(): after setting initial values");
    Vector rowData = new Vector();
    SLabel newRange = new SLabel();
    newRange.setText("");
    ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_NEW_RANGE);
    if(icon != null) {
      newRange.setIcon(icon);
    }
    logInfo("addException(): after setting new range image");
    rowData.addElement(newRange);
    rowData.addElement(""); //range
    // The new row has two cells; DefaultTableModel pads it to the column count with nulls.
    exModel.addRow(rowData);
    int newRow = exModel.getRowCount()-1;
    if(newRow >= 0) {
      // Selecting the row fires exTableCheckSelection, which finds no RuleProperties in column 1
      // and leaves the fields alone.
      exTable.setRowSelectionInterval(newRow, newRow);
      exTable.scrollRectToVisible(exTable.getCellRect(newRow, 0, true));
    }
    logInfo("addException(): after setting new row in table");
    clearExceptionValues();
    logInfo("addException(): after clearExceptionValues()");
    guiDependencies();
    logInfo("addException() - END");
  }

  /**
   * Actions performed in case user presses Remove button for exceptions.
   */
  private void removeException() {
    // Leaves add mode first. A rule is removed from m_exLayer and published only when column 1
    // holds a RuleProperties; a placeholder row is just dropped from the table. The last remaining
    // row is then selected, or the fields are cleared when the table is empty.
    m_mode = REGULAR_MODE;
    if(m_exLayer != null) {
      int row = exTable.getSelectedRow();
      if(row >= 0) {
        Object obj = exTable.getValueAt(row, RANGE_COLUMN_INDEX);
        if(obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) {
          RuleProperties ruleProperties = (RuleProperties)obj;
          m_exLayer.removeRule(ruleProperties);
          Hashtable valuesChanged = new Hashtable();
          valuesChanged.put("LAYER_PAGE_RANGE", m_exLayer);
          fireFeaturePropertyChanged(valuesChanged);
        }
        // The table row is removed after the layer change, so the fired event already carries the
        // smaller layer.
        exModel.removeRow(row);
      }
      if(exTable.getRowCount() > 0) {
        exTable.setRowSelectionInterval(exTable.getRowCount() - 1, exTable.getRowCount() - 1);
      }
      else {
        clearExceptionValues();
      }
    }
    guiDependencies();
  }

  /**
   * Clear exception values in case has no exceptions.
   */
  private void clearExceptionValues() {
    // Index 0 is the None entry in the trim and folding combos. In the tray combo it is whichever
    // tray was listed first.
    fromSTextField.setText("");
    toSTextField.setText("");
    exTraySComboBox.setSelectedIndex(0);
    exTrimOrientationSComboBox.setSelectedIndex(0);
    exFoldingSComboBox.setSelectedIndex(0);
    exApplyButton.setEnabled(false);
  }

  /**
   * Actions performed in case user presses Add button for inserts.
   */
  private void addInsert() {
    // Insert counterpart of addException. Here clearInsertValues resets only the two text fields,
    // so the tray chosen by setInsertRangeValues or setGuiDefaults stays selected.
    m_mode = ADD_INSERT_MODE;
    switchToInserts();
    if (inModel.getRowCount() > 0) {
        setInsertRangeValues(inModel.getRowCount() - 1);
    }
    else {
        setGuiDefaults();
    }
    Vector rowData = new Vector();
    SLabel newRange = new SLabel();
    newRange.setText("");
    ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_NEW_RANGE);
    if(icon != null) {
      newRange.setIcon(icon);
    }
    rowData.addElement(newRange);
    rowData.addElement("");
    inModel.addRow(rowData);
    int newRow = inModel.getRowCount() - 1;
    if (newRow >= 0) {
      inTable.setRowSelectionInterval(newRow, newRow);
      inTable.scrollRectToVisible(inTable.getCellRect(newRow, 0, true));
    }
    clearInsertValues();
    guiDependencies();
  }

  /**
   * Actions performed in case user presses Remove button for inserts.
   */
  private void removeInsert() {
    // Mirror of removeException for inserts, publishing the changed layer under "LAYER_INSERTS".
    m_mode = REGULAR_MODE;
    if(m_inLayer != null) {
      int row = inTable.getSelectedRow();
      if(row >= 0) {
        Object obj = inTable.getValueAt(row, RANGE_COLUMN_INDEX);
        if(obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) {
          RuleProperties ruleProperties = (RuleProperties)obj;
          m_inLayer.removeRule(ruleProperties);
          Hashtable valuesChanged = new Hashtable();
          valuesChanged.put("LAYER_INSERTS", m_inLayer);
          fireFeaturePropertyChanged(valuesChanged);
        }
        inModel.removeRow(row);
      }
      if(inTable.getRowCount() > 0) {
        inTable.setRowSelectionInterval(inTable.getRowCount() - 1, inTable.getRowCount() - 1);
      }
      else {
        clearInsertValues();
      }
    }
    guiDependencies();
  }

  /**
   * Clear insert values in case has no inserts.
   */
  private void clearInsertValues() {
    // Leaves the tray combo as it is, unlike clearExceptionValues.
    afterSTextField.setText("");
    quantitySTextField.setText("");
    inApplyButton.setEnabled(false);
  }

  /**
   * Actions performed in case user presses Apply button of exception values.
   */
  private void applyException() {
    // Runs only when the range is valid and a layer exists. oldLayer is built from m_exLayer
    // before any change and is passed, together with the edited layer, to
    // JobTicketMergeSplitUtils.mergeSplitRules.
    if(exceptionValuesValid() && m_exLayer != null) {
      RuleLayer oldLayer = new RuleLayer(m_exLayer);
      Hashtable additionalProperties = new Hashtable();
      RuleProperties ruleProperties = null;
      UPS paperSet = null;
      int selectedRow = exTable.getSelectedRow();
      // Trim orientation and folding are stored as the selected items' toString text, under the
      // keys that getRowDataVector and the report read back.
      additionalProperties.put("ImpositionOrientation", exTrimOrientationSComboBox.getSelectedItem().toString());
      additionalProperties.put("FoldType", exFoldingSComboBox.getSelectedItem().toString());
      // In add mode a new rule is added to the layer from the two parsed fields and given a fresh
      // UPS. In regular mode the selected row's RuleProperties is edited in place, reusing its UPS
      // or creating one when it has none.
      if(m_mode == ADD_EXCEPTION_MODE) {
        ruleProperties=m_exLayer.addRule(new Integer(fromSTextField.getText()), new Integer(toSTextField.getText()));
        paperSet = new UPS();
        try {
            paperSet.initData("UPS");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
      }
      else if(m_mode == REGULAR_MODE) {
         ruleProperties=(RuleProperties)exTable.getValueAt(selectedRow,RANGE_COLUMN_INDEX);
         ruleProperties.setRuleValue1(new Integer(fromSTextField.getText()));
         ruleProperties.setRuleValue2(new Integer(toSTextField.getText()));

         RuleValue value = ruleProperties.getRuleValue();
         paperSet = value.getUPS();
         if (paperSet == null) {
             paperSet = new UPS();
             try {
               paperSet.initData("UPS");
             }
             catch (Exception e) {
                 e.printStackTrace();
             }
        }
      }
      if(ruleProperties != null) {
        RuleValue value = ruleProperties.getRuleValue();
        if (paperSet != null) {        
          // The UPS takes the selected tray's JT value and setForceTray(true) before it is
          // attached to the rule.
          paperSet.setTray(((TrayInfo)exTraySComboBox.getSelectedItem()).getJTValue());
          paperSet.setForceTray(new Boolean(true));
        }

        value.setValuesHash(additionalProperties);
        value.setUPS(paperSet);

        // When mergeSplitRules returns true, the whole table is reloaded from m_exLayer and the
        // fields are cleared. Otherwise only the four cells of the selected row are rewritten.
        boolean changed = JobTicketMergeSplitUtils.mergeSplitRules(oldLayer, m_exLayer);
        if(changed) {
          loadExceptions();
          clearExceptionValues();
        }
        else {
            // In add mode the selected row is the placeholder from addException, so this fills it
            // with the new rule rather than adding another row.
            exTable.setValueAt(ruleProperties, selectedRow, RANGE_COLUMN_INDEX);
            exTable.setValueAt(((TrayInfo)exTraySComboBox.getSelectedItem()).toString(), selectedRow, TRAY_COLUMN_INDEX);
            exTable.setValueAt((((WidgetInfo)exTrimOrientationSComboBox.getSelectedItem()).toString()), selectedRow, TRIM_ORIENTATION_COLUMN_INDEX);
            exTable.setValueAt((((WidgetInfo)exFoldingSComboBox.getSelectedItem()).toString()), selectedRow, FOLDING_COLUMN_INDEX);
        }
        // All three keys carry the same layer object, so listeners on the trim orientation and
        // fold type keys are notified too.
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("LAYER_PAGE_RANGE", m_exLayer);
        valuesChanged.put("ImpositionOrientation", m_exLayer);
        valuesChanged.put("FoldType", m_exLayer);
        fireFeaturePropertyChanged(valuesChanged);
      }
      exApplyButton.setEnabled(false);
      // Returns to REGULAR_MODE and removes the marker icon from the selected row.
      refreshGuiMode();
    }
  }

  /**
   * Actions performed in case user presses Apply button of inserts values.
   */
  private void applyInsert() {
    // Same flow as applyException but without trim and folding values and without mergeSplitRules.
    // The selected row's cells 1 and 2 are rewritten directly and only "LAYER_INSERTS" is
    // published. Validity only requires both fields to be filled.
    if(insertValuesValid() && m_inLayer != null) {
      RuleProperties ruleProperties = null;
      UPS paperSet = null;
      int selectedRow = inTable.getSelectedRow();
      if(m_mode == ADD_INSERT_MODE) {
        ruleProperties=m_inLayer.addRule(new Integer(afterSTextField.getText()), new Integer(quantitySTextField.getText()));
        paperSet = new UPS();
        try {
            paperSet.initData("UPS");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
      }
      else if(m_mode == REGULAR_MODE) {
         ruleProperties=(RuleProperties)inTable.getValueAt(selectedRow,RANGE_COLUMN_INDEX);
         ruleProperties.setRuleValue1(new Integer(afterSTextField.getText()));
         ruleProperties.setRuleValue2(new Integer(quantitySTextField.getText()));

         RuleValue value = ruleProperties.getRuleValue();
         paperSet = value.getUPS();
         if (paperSet == null) {
             paperSet = new UPS();
             try {
               paperSet.initData("UPS");
             }
             catch (Exception e) {
                 e.printStackTrace();
             }
        }
      }
      if(ruleProperties != null) {
          paperSet.setTray(((TrayInfo)inTraySComboBox.getSelectedItem()).getJTValue());
          paperSet.setForceTray(new Boolean(true));

          RuleValue value = ruleProperties.getRuleValue();
          value.setUPS(paperSet);

        // In add mode the selected row is the placeholder from addInsert, so it receives the new
        // rule.
        inTable.setValueAt(ruleProperties,selectedRow,1);
        inTable.setValueAt(((TrayInfo)inTraySComboBox.getSelectedItem()).toString(), selectedRow, 2);
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("LAYER_INSERTS", m_inLayer);
        fireFeaturePropertyChanged(valuesChanged);
      }
      inApplyButton.setEnabled(false);
      refreshGuiMode();
    }
  }

  /**
   * Enable/disable GUI controls depending on various selections.
   */
  private void guiDependencies() {
    // The lists (table plus Add and Remove) are enabled only in REGULAR_MODE, so a new row must be
    // applied or removed before another add. Value fields are enabled in regular mode or in their
    // own add mode, and also need a selected row.
    boolean enableExceptionsValues = m_mode == ADD_EXCEPTION_MODE || m_mode == REGULAR_MODE;
    boolean enableExceptionsList = m_mode == REGULAR_MODE;
    boolean enableInsertsValues = m_mode == ADD_INSERT_MODE || m_mode == REGULAR_MODE;
    boolean enableInsertsList = m_mode == REGULAR_MODE;
    boolean exceptionSelected = false;
    if(exTable.getRowCount() > 0) {
      int selectedRow = exTable.getSelectedRow();
      if(selectedRow >= 0 && selectedRow < exTable.getRowCount()) {
        exceptionSelected = true;
      }
    }
    boolean insertSelected = false;
    if(inTable.getRowCount() > 0) {
      int selectedRow = inTable.getSelectedRow();
      if(selectedRow >= 0 && selectedRow < inTable.getRowCount()) {
        insertSelected = true;
      }
    }

    exTable.setEnabled(enableExceptionsList);
    jExAddButton.setEnabled(enableExceptionsList);
    jExRemoveButton.setEnabled(enableExceptionsList);

    // Without a selected row there is nothing to edit, so the exception value controls are
    // disabled whatever the mode.
    if (!exceptionSelected){
      enableExceptionsValues = false;
    }
    fromSTextField.setEnabled(enableExceptionsValues);
    toSTextField.setEnabled(enableExceptionsValues);
    exTraySComboBox.setEnabled(enableExceptionsValues);
    exTrimOrientationSComboBox.setEnabled(enableExceptionsValues);
    exFoldingSComboBox.setEnabled(enableExceptionsValues);
    inTable.setEnabled(enableInsertsList);
    jInAddButton.setEnabled(enableInsertsList);
    jInRemoveButton.setEnabled(enableInsertsList);

    if (!insertSelected){
      enableInsertsValues = false;
    }
    afterSTextField.setEnabled(enableInsertsValues);
    quantitySTextField.setEnabled(enableInsertsValues);
    inTraySComboBox.setEnabled(enableInsertsValues);
        
    // Remove stays enabled during an add so the placeholder row can be discarded. In regular mode
    // it follows whether a row is selected.
    if (m_mode == ADD_EXCEPTION_MODE) {
        jExRemoveButton.setEnabled(true);
    }
    else if (m_mode == ADD_INSERT_MODE) {
        jInRemoveButton.setEnabled(true);
    }
    else {
        jExRemoveButton.setEnabled(exceptionSelected);
        jInRemoveButton.setEnabled(insertSelected);
    }
  }

  /**
   * Leave the adding mode and remove the new range icon of the selected row.
   */
  private void refreshGuiMode() {
    // Clears the marker only on the selected row, which after an add is the new row. Called in
    // REGULAR_MODE, it only recomputes the enabled states.
    if(m_mode == ADD_EXCEPTION_MODE) {
      m_mode = REGULAR_MODE;
      int row = exTable.getSelectedRow();
      if(row > -1) {
        exTable.setValueAt("", row, NEW_ICON_COLUMN_INDEX);
      }
    }
    else if(m_mode == ADD_INSERT_MODE) {
      m_mode = REGULAR_MODE;
      int row = inTable.getSelectedRow();
      if(row > -1) {
        inTable.setValueAt("", row, NEW_ICON_COLUMN_INDEX);
      }
    }
    guiDependencies();
  }

  /**
   * Check valid exceptions values.
   * @return Is filled values valid.
   */
  private boolean exceptionValuesValid() {
    // Requires both fields to be filled and From to be no greater than To. For example 5 and 5
    // pass, while 7 and 3 fail.
    if ((fromSTextField.getText().length() != 0) && (toSTextField.getText().length() != 0) &&
        Integer.parseInt(fromSTextField.getText()) <= Integer.parseInt(toSTextField.getText())){
      return true;
    }
    return false;
  }

  /**
   * Check valid inserts values
   * @return Is filled values valid.
   */
  private boolean insertValuesValid() {
    // Checks only that both fields are filled; no ordering between position and quantity is
    // required.
    if ((afterSTextField.getText().length() != 0) && (quantitySTextField.getText().length() != 0)){
      return true;
    }
    return false;
  }

  /**
   * Find index of tray with given tray value in given list.
   * @param tray Tray value (JT properties value).
   * @param trayComboBox The list with trays.
   * @return index if such tray exists, otherwise -1.
   */
  private int findSelectedTray(String tray, SComboBox trayComboBox) {
    // Overload used by isTrayResourceExist. It compares item text against m_selectSTR and, unlike
    // the other overload, only returns the index of a real tray, so a rule whose tray is not
    // offered gives -1.
    int index = -1;

    for(int i = 0; i < trayComboBox.getItemCount(); i++) {
      if(!trayComboBox.getItemAt(i).toString().equals(m_selectSTR)) {
        TrayInfo item = (TrayInfo)trayComboBox.getItemAt(i);
        String itemJTValue = item.getJTValue();
        if(itemJTValue != null && itemJTValue.equals(tray)) {
          index = i;
          break;
        }
      }
    }
    return index;
  }

  /**
   * A new "Trays" list refills both tray combos. A new "FeederStatus" list refills only the
   * inserts combo, which shows the interposer. When both keys arrive, the inserts combo is filled
   * twice, the second time with the new feeders list.
   */
  public void updateOptionalValues(Hashtable optionalValues) {
    if(!m_spdMode && optionalValues != null) {
      if(optionalValues.containsKey("Trays")) {
        m_trayValueList = (ValueList)optionalValues.get("Trays");
        setComboboxValues(m_trayValueList, exTraySComboBox);
        setComboboxValues(m_trayValueList, inTraySComboBox);
      }
      
      if (optionalValues.containsKey("FeederStatus")) {
          m_feedersList = (ValueList) optionalValues.get("FeederStatus");
          setComboboxValues(m_trayValueList, inTraySComboBox);
      }
    }
  }

  /**
   * Returns 0 without inspecting the data.
   */
  public int getStatus(JobData data) {
    int res = 0;
    return res;
  }

  /**
   * Only the "Trays" key is checked. Each layer is the panel's own, or the job's when the panel
   * has none yet, and every tray missing from the matching combo is appended to missingValues. The
   * result is 1 when either layer has such a tray, otherwise 0.
   */
  public int getStatus(JobData data, String keyName, Vector missingValues) {
    int res = 0;
    if(!m_spdMode) {
      try {
        if("Trays".equals(keyName)) {
          RuleLayer exLayer = m_exLayer;
          if(m_exLayer == null) {
            Object exLayerObj = data.getCurrentValue("LAYER_PAGE_RANGE");
            if(exLayerObj != null) {
              exLayer = (RuleLayer)exLayerObj;
            }
          }
          // Both layers are checked even after the first one fails, so missingValues collects the
          // trays of both.
          if(!isTrayResourceExist(exLayer, missingValues, exTraySComboBox, null)) {
            res = 1;
          }

          RuleLayer inLayer = m_inLayer;
          if(m_inLayer == null) {
            Object inLayerObj = data.getCurrentValue("LAYER_INSERTS");
            if(inLayerObj != null) {
              inLayer = (RuleLayer)inLayerObj;
            }
          }
          if(!isTrayResourceExist(inLayer, missingValues, inTraySComboBox, null)) {
            res = 1;
          }
        }
      }
      catch (Exception e) {
          e.printStackTrace();
      }
    }
    return res;
  }

  /**
   * Tries the exceptions table first and looks at inserts only when no exception row was focused.
   */
  public void setFocusNonValidItem() {
    if(!m_spdMode) {
      if(!focusNonValidTray(m_exLayer, exTraySComboBox, exTable)) {
        if(!focusNonValidTray(m_inLayer, inTraySComboBox, inTable)) {
        }
      }
    }
  }

  /**
   * Asks isTrayResourceExist for the first rule whose tray is not offered. It then selects,
   * scrolls to and focuses the table row holding a RuleProperties that matches it by equalsByRule
   * and an equal rule value. Returns whether such a row was found.
   */
  private boolean focusNonValidTray(RuleLayer layer, SComboBox comboBox, JTable table) {
    boolean focusNonValid = false;
    if(layer != null) {
      Vector nonValidRule = new Vector();
      if(!isTrayResourceExist(layer, null, comboBox, nonValidRule) && nonValidRule.size() > 0) {
        RuleProperties ruleProps = (RuleProperties)nonValidRule.elementAt(0);
        for(int i = 0; i < table.getRowCount(); i++) {
          if(table.getValueAt(i, 1) != null) {
            RuleProperties value = (RuleProperties)table.getValueAt(i, 1);
            if(value.equalsByRule(ruleProps) && value.getRuleValue().equals(ruleProps.getRuleValue())) {
              table.setRowSelectionInterval(i, i);
              table.scrollRectToVisible(table.getCellRect(i, 0, true));
              table.requestFocus();
              focusNonValid = true;
              break;
            }
          }
        }
      }
    }
    return focusNonValid;
  }

  /**
   * Full reload from job data: resets the mode and fields, updates the default trays and the
   * page/sheet wording, then replaces both layers and refills the tables. m_loaded stays false
   * until the end so combo events during the reload are ignored.
   */
  public String setView(JobData data) {
    String res = "";
    if(!m_spdMode) {
      m_loaded = false;
      m_mode = REGULAR_MODE;
      clearExceptionValues();
      clearInsertValues();
      exApplyButton.setEnabled(false);
      inApplyButton.setEnabled(false);
      try {
        if (data != null) {
          updateDefaults(data);
          Object value =  data.getCurrentValue("ImpositionMethod");
          if( value != null && m_methodWidgetsValues != null) {
            if(value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
              m_afterLabel = m_afterPageColumnLabel;
              afterSLabel.setText(m_afterPageLabel);
            }
            else {
              m_afterLabel = m_afterSheetColumnLabel;
              afterSLabel.setText(m_afterSheetLabel);
            }
          }

          // A job without this layer gets an empty layer initialised with its key, so Apply can
          // still add rules to it.
          Object exLayer = data.getCurrentValue("LAYER_PAGE_RANGE");
          if (exLayer != null) {
            m_exLayer = new RuleLayer((RuleLayer)exLayer);
          }
          else {
            m_exLayer = new RuleLayer();
            m_exLayer.initData("LAYER_PAGE_RANGE");
          }
          loadExceptions();

          Object inLayer = data.getCurrentValue("LAYER_INSERTS");
          if(inLayer != null) {
            m_inLayer = new RuleLayer((RuleLayer)inLayer);
          }
          else {
            m_inLayer = new RuleLayer();
            m_inLayer.initData("LAYER_INSERTS");
          }
          loadInserts();
        }
      }
      catch (Exception e) {
          e.printStackTrace();
      }
      // Runs even when loading failed, to set the enabled states for the rows present.
      refreshGuiMode();
      m_loaded = true;
    }
    return res;
  }

  /**
   * Incremental update: only keys present in currentValues are handled. A layer is rebuilt and its
   * table reloaded only when the incoming object is not equal to the current one, so an unchanged
   * layer keeps its rows and selection. A key present with a null value resets that layer to an
   * empty one.
   */
  public String updateView(Hashtable currentValues){
    String res = "";
    if(!m_spdMode) {
      m_loaded = false;
      try {
        if(currentValues != null) {
          if(m_methodWidgetsValues != null && currentValues.containsKey("ImpositionMethod")) {
              Object value = currentValues.get("ImpositionMethod");
              if (value!= null){
                if(value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
                  m_afterLabel = m_afterPageColumnLabel;
                  afterSLabel.setText(m_afterPageLabel);
                }
                else {
                  m_afterLabel = m_afterSheetColumnLabel;
                  afterSLabel.setText(m_afterSheetLabel);
                }
              }
          }

          if (currentValues.containsKey("LAYER_PAGE_RANGE")) {
            Object exLayer = currentValues.get("LAYER_PAGE_RANGE");
            if (exLayer != null) {
              if (m_exLayer == null || !exLayer.equals(m_exLayer)) {
                m_exLayer = new RuleLayer((RuleLayer)exLayer);
                loadExceptions();
              }
            }
            else{
              m_exLayer = new RuleLayer();
              m_exLayer.initData("LAYER_PAGE_RANGE");
              loadExceptions();
            }
          }

          if (currentValues.containsKey("LAYER_INSERTS")) {
            Object inLayer = currentValues.get("LAYER_INSERTS");
            if(inLayer != null) {
              if (m_inLayer == null || !inLayer.equals(m_inLayer)) {
                m_inLayer = new RuleLayer((RuleLayer)inLayer);
                loadInserts();
              }
            }
            else {
              m_inLayer = new RuleLayer();
              // An empty inserts layer is initialised here with the "LAYER_INSERTS" name.
              m_inLayer.initData("LAYER_INSERTS");
              loadInserts();
            }
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      m_loaded = true;
    }
    return res;
  }

  /**
   * Returns an empty string without reading the data.
   */
  public String getValue(JobData data){
    String res = "";
    return res;
  }

  /**
   * Walks every rule of the layer and resolves its tray as elsewhere: the UPS tray, or "Tray1"
   * without a UPS. It then looks the tray up with findSelectedTray(String, SComboBox). With
   * missingValues given, every missing tray is collected and the loop goes on; otherwise, with
   * nonValidRule given, the first offending rule is stored and the loop stops.
   */
  protected boolean isTrayResourceExist(RuleLayer layer, Vector missingValues, SComboBox traySComboBox, Vector nonValidRule) {
    boolean exist = true;
    try {
      // A null layer counts as having all its trays.
      if(layer != null) {
        layer.rewind();
        RuleProperties ruleProperties;
        for(ruleProperties = layer.nextRule(); ruleProperties != null; ruleProperties = layer.nextRule()) {
          RuleValue value = ruleProperties.getRuleValue();
          String tray = null;
          if(value.getUPS() == null) {
            if(m_trayWidgetsValues != null && m_trayWidgetsValues.containsKey("Tray1")) {
              tray = (String)m_trayWidgetsValues.get("Tray1");
            }
          }
          else {
            tray = value.getUPS().getTray();
          }

          int index = findSelectedTray(tray, traySComboBox);
          if(index < 0) {
            exist = false;
            if(missingValues != null) {
              missingValues.addElement(tray);
            }
            else if (nonValidRule != null) {
              nonValidRule.addElement(ruleProperties);
              break;
            }
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return exist;
  }

  /**
   * Builds the component tree with null layouts and absolute bounds, attaches every listener and
   * installs the numeric filters as text field documents. It must run before initGui, which sets
   * texts and bounds on these same components.
   */
  private void jbInit() throws Exception {
    int width = 570;
    
    setMaximumSize(new Dimension(width,340));
    setMinimumSize(new Dimension(width,340));
    setPreferredSize(new Dimension(width,340));
    setBounds(new Rectangle(0, 0, width, 340));
    setLayout(null);
    jListsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
    jListsPanel.setMaximumSize(new Dimension(LIST_WIDTH,LIST_HEIGHT));
    jListsPanel.setMinimumSize(new Dimension(LIST_WIDTH,LIST_HEIGHT));
    jListsPanel.setPreferredSize(new Dimension(LIST_WIDTH,LIST_HEIGHT));
    jListsPanel.setBounds(0, 0, LIST_WIDTH,LIST_HEIGHT);
    jListsPanel.setLayout(null);
    jValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
    jValuesPanel.setMaximumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
    jValuesPanel.setMinimumSize(new Dimension(VALUES_WIDTH,VALUES_HEIGHT));
    jValuesPanel.setPreferredSize(new Dimension(VALUES_WIDTH,VALUES_HEIGHT));
    // The values column starts at x 360, to the right of the 340-wide lists column.
    jValuesPanel.setBounds(360,
                           0,
                           VALUES_WIDTH,
                           VALUES_HEIGHT);
    jValuesPanel.setLayout(cardLayout1);

    jExceptionsPanel.setBounds(0,
                               0,
                               LIST_WIDTH,
                               LAYER_LIST_HEIGHT);
    jExceptionsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
    jExceptionsPanel.setMaximumSize(new Dimension(LIST_WIDTH,LAYER_LIST_HEIGHT));
    jExceptionsPanel.setMinimumSize(new Dimension(LIST_WIDTH,LAYER_LIST_HEIGHT));
    jExceptionsPanel.setPreferredSize(new Dimension(LIST_WIDTH,LAYER_LIST_HEIGHT));
    jExceptionsPanel.setLayout(new BorderLayout());

    jSpacePanel.setBounds(0,
                          LAYER_LIST_HEIGHT,
                          LIST_WIDTH,
                          LAYER_VERTICAL_SPACE);
    jSpacePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
    jSpacePanel.setMaximumSize(new Dimension(LIST_WIDTH,LAYER_VERTICAL_SPACE));
    jSpacePanel.setMinimumSize(new Dimension(LIST_WIDTH,LAYER_VERTICAL_SPACE));
    jSpacePanel.setPreferredSize(new Dimension(LIST_WIDTH,LAYER_VERTICAL_SPACE));

    jInsertsPanel.setBounds(0,
                            LAYER_LIST_HEIGHT + LAYER_VERTICAL_SPACE,
                            LIST_WIDTH,
                            LAYER_LIST_HEIGHT);
    jInsertsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
    jInsertsPanel.setMaximumSize(new Dimension(LIST_WIDTH,LAYER_LIST_HEIGHT));
    jInsertsPanel.setMinimumSize(new Dimension(LIST_WIDTH,LAYER_LIST_HEIGHT));
    jInsertsPanel.setPreferredSize(new Dimension(LIST_WIDTH,LAYER_LIST_HEIGHT));
    jInsertsPanel.setLayout(new BorderLayout());

    //exceptions table
    exTablePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
    exTablePanel.setMaximumSize(new Dimension(LIST_WIDTH,LAYER_TABLE_HEIGHT));
    exTablePanel.setMinimumSize(new Dimension(LIST_WIDTH,LAYER_TABLE_HEIGHT));
    exTablePanel.setPreferredSize(new Dimension(LIST_WIDTH,LAYER_TABLE_HEIGHT));
    exTablePanel.setLayout(new BorderLayout());

    // Selection changes in the exceptions table go to exTableCheckSelection, which drives the
    // values card.
    ListSelectionModel exRowSM = exTable.getSelectionModel();
    exRowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        exTableCheckSelection(e);
      }
    });

    //exceptions buttons panel
    jExButtonsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
    jExButtonsPanel.setMaximumSize(new Dimension(LIST_WIDTH,LAYER_BUTTONS_PANEL_HEIGHT));
    jExButtonsPanel.setMinimumSize(new Dimension(LIST_WIDTH,LAYER_BUTTONS_PANEL_HEIGHT));
    jExButtonsPanel.setPreferredSize(new Dimension(LIST_WIDTH,LAYER_BUTTONS_PANEL_HEIGHT));
    jExButtonsPanel.setLayout(null);
    jExAddButton.setBounds(new Rectangle(0, 6, 20, BUTTON_HEIGHT));
    jExAddButton.setMaximumSize(new Dimension(20, BUTTON_HEIGHT));
    jExAddButton.setMinimumSize(new Dimension(20, BUTTON_HEIGHT));
    jExAddButton.setPreferredSize(new Dimension(20, BUTTON_HEIGHT));
    jExAddButton.setText("");
    jExAddButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jExAddButton_actionPerformed(e);
      }
    });
    // Placed at x BUTTON_WIDTH, directly right of the 20-pixel Add button.
    jExRemoveButton.setBounds(new Rectangle(BUTTON_WIDTH, 6, 20, BUTTON_HEIGHT));
    jExRemoveButton.setMaximumSize(new Dimension(20, BUTTON_HEIGHT));
    jExRemoveButton.setMinimumSize(new Dimension(20, BUTTON_HEIGHT));
    jExRemoveButton.setPreferredSize(new Dimension(20, BUTTON_HEIGHT));
    jExRemoveButton.setText("");
    jExRemoveButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jExRemoveButton_actionPerformed(e);
      }
    });

    jExValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
    jExValuesPanel.setMaximumSize(new Dimension(VALUES_WIDTH,VALUES_HEIGHT));
    jExValuesPanel.setMinimumSize(new Dimension(VALUES_WIDTH,VALUES_HEIGHT));
    jExValuesPanel.setPreferredSize(new Dimension(VALUES_WIDTH,VALUES_HEIGHT));
    jExValuesPanel.setLayout(null);
    jInValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
    jInValuesPanel.setMaximumSize(new Dimension(VALUES_WIDTH,VALUES_HEIGHT));
    jInValuesPanel.setMinimumSize(new Dimension(VALUES_WIDTH,VALUES_HEIGHT));
    jInValuesPanel.setPreferredSize(new Dimension(VALUES_WIDTH,VALUES_HEIGHT));
    jInValuesPanel.setLayout(null);

    //exceptions range "from"
    fromSTextField.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent e) {
        fromSTextField_keyTyped(e);
      }
    });
    fromSTextField.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        fromSTextField_actionPerformed(e);
      }
    });
    fromSTextField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        fromSTextField_leave(e);
      }
    });
    // The filter becomes the field's document, so it also receives the setText calls made by
    // setExceptionRangeValues and clearExceptionValues.
    fromSTextField.setDocument(fromFilter);

    //exceptions range "to"
    toSTextField.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent e) {
        toSTextField_keyTyped(e);
      }
    });
    toSTextField.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        toSTextField_actionPerformed(e);
      }
    });
    toSTextField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        toSTextField_leave(e);
      }
    });
    toSTextField.setDocument(toFilter);

    exTraySComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        exTraySComboBox_itemSelected(e);
      }
    });

    exTrimOrientationSComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        exTrimOrientationSComboBox_itemSelected(e);
      }
    });

    exFoldingSComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        exFoldingSComboBox_itemSelected(e);
     }
    });

    //after page
    afterSTextField.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent e) {
        afterSTextField_keyTyped(e);
      }
    });
    afterSTextField.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        afterSTextField_actionPerformed(e);
      }
    });
    afterSTextField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        afterSTextField_leave(e);
      }
    });
    afterSTextField.setDocument(afterFilter);

    //inserts quantity
    quantitySTextField.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent e) {
        quantitySTextField_keyTyped(e);
      }
    });
    quantitySTextField.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        quantitySTextField_actionPerformed(e);
      }
    });
    quantitySTextField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        quantitySTextField_leave(e);
      }
    });
    quantitySTextField.setDocument(quantityFilter);

    inTraySComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        inTraySComboBox_itemSelected(e);
      }
    });

    // Placed near the bottom of the 274-pixel values card: it spans y 254 to 274 and x 110 to 200.
    exApplyButton.setBounds(new Rectangle(110, 254, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
    exApplyButton.setMaximumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
    exApplyButton.setMinimumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
    exApplyButton.setPreferredSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
    exApplyButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        exApplyButton_actionPerformed(e);
      }
    });

    inApplyButton.setBounds(new Rectangle(110, 254, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
    inApplyButton.setMaximumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
    inApplyButton.setMinimumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
    inApplyButton.setPreferredSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
    inApplyButton.setText("");
    inApplyButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        inApplyButton_actionPerformed(e);
      }
    });

    this.add(jListsPanel, null);
    this.add(jValuesPanel, null);
    // Card names must match the ones passed to cardLayout1.show in the switch methods.
    jValuesPanel.add(EXCEPTIONS_VALUES, jExValuesPanel);
    jValuesPanel.add(INSERTS_VALUES, jInValuesPanel);

    jListsPanel.add(jExceptionsPanel, null);
    jListsPanel.add(jSpacePanel, null);
    jListsPanel.add(jInsertsPanel, null);
    // The table panel fills the center of the exceptions panel, with the buttons strip in the
    // south.
    jExceptionsPanel.add(exTablePanel, BorderLayout.CENTER);
    jExceptionsPanel.add(jExButtonsPanel, BorderLayout.SOUTH);
    exTablePanel.add(jExScrollPane1, BorderLayout.CENTER);
    jExScrollPane1.getViewport().add(exTable.getTableHeader(), BorderLayout.NORTH);
    jExScrollPane1.getViewport().add(exTable, BorderLayout.CENTER);
    jExButtonsPanel.add(jExAddButton, null);
    jExButtonsPanel.add(jExRemoveButton, null);

    jExValuesPanel.add(exTitleSLabel, null);
    jExValuesPanel.add(fromSTextField, null);
    jExValuesPanel.add(fromSLabel, null);
    jExValuesPanel.add(toSTextField, null);
    jExValuesPanel.add(toSLabel, null);
    jExValuesPanel.add(exTraySLabel, null);
    jExValuesPanel.add(exTraySComboBox, null);
    jExValuesPanel.add(exApplyButton, null);
    jExValuesPanel.add(exTrimOrientationSLabel, null);
    jExValuesPanel.add(exTrimOrientationSComboBox, null);
    jExValuesPanel.add(exFoldingSLabel, null);
    jExValuesPanel.add(exFoldingSComboBox, null);
    
    jInValuesPanel.add(inTitleSLabel, null);
    jInValuesPanel.add(afterSTextField, null);
    jInValuesPanel.add(afterSLabel, null);
    jInValuesPanel.add(quantitySTextField, null);
    jInValuesPanel.add(quantitySLabel, null);
    jInValuesPanel.add(inTraySLabel, null);
    jInValuesPanel.add(inTraySComboBox, null);
    jInValuesPanel.add(inApplyButton, null);

    //inserts table
    inTablePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
    inTablePanel.setMaximumSize(new Dimension(LIST_WIDTH,LAYER_TABLE_HEIGHT));
    inTablePanel.setMinimumSize(new Dimension(LIST_WIDTH,LAYER_TABLE_HEIGHT));
    inTablePanel.setPreferredSize(new Dimension(LIST_WIDTH,LAYER_TABLE_HEIGHT));
    inTablePanel.setLayout(new BorderLayout());

    ListSelectionModel inRowSM = inTable.getSelectionModel();
    inRowSM.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          inTableCheckSelection(e);
        }
    });

    //inserts buttons panel
    jInButtonsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
    jInButtonsPanel.setMaximumSize(new Dimension(LIST_WIDTH,LAYER_BUTTONS_PANEL_HEIGHT));
    jInButtonsPanel.setMinimumSize(new Dimension(LIST_WIDTH,LAYER_BUTTONS_PANEL_HEIGHT));
    jInButtonsPanel.setPreferredSize(new Dimension(LIST_WIDTH,LAYER_BUTTONS_PANEL_HEIGHT));
    jInButtonsPanel.setLayout(null);
    jInAddButton.setBounds(new Rectangle(0, 6, 20, BUTTON_HEIGHT));
    jInAddButton.setMaximumSize(new Dimension(20, BUTTON_HEIGHT));
    jInAddButton.setMinimumSize(new Dimension(20, BUTTON_HEIGHT));
    jInAddButton.setPreferredSize(new Dimension(20, BUTTON_HEIGHT));
    jInAddButton.setText("");
    jInAddButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jInAddButton_actionPerformed(e);
        }
      });
    jInRemoveButton.setBounds(new Rectangle(BUTTON_WIDTH, 6, 20, BUTTON_HEIGHT));
    jInRemoveButton.setMaximumSize(new Dimension(20, BUTTON_HEIGHT));
    jInRemoveButton.setMinimumSize(new Dimension(20, BUTTON_HEIGHT));
    jInRemoveButton.setPreferredSize(new Dimension(20, BUTTON_HEIGHT));
    jInRemoveButton.setText("");
    jInRemoveButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jInRemoveButton_actionPerformed(e);
        }
      });

    jInsertsPanel.add(inTablePanel, BorderLayout.CENTER);
    jInsertsPanel.add(jInButtonsPanel, BorderLayout.SOUTH);
    inTablePanel.add(jInScrollPane1, BorderLayout.CENTER);
    jInScrollPane1.getViewport().add(inTable.getTableHeader(), BorderLayout.NORTH);
    jInScrollPane1.getViewport().add(inTable, BorderLayout.CENTER);
    jInButtonsPanel.add(jInAddButton, null);
    jInButtonsPanel.add(jInRemoveButton, null);
  }


/* private action listeners */
  void exLEFButton_actionPerformed(ActionEvent e) {
    // Enables Apply unless the tray combo still shows the m_selectSTR placeholder.
    boolean enabled = exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR);
    if(!enabled) {
      exApplyButton.setEnabled(true);
    }
  }

  void exSEFButton_actionPerformed(ActionEvent e) {
    exLEFButton_actionPerformed(e);
  }
  
  /**
   * Apply enabled here is turned off again by switchToExceptions and clearExceptionValues inside
   * addException, so a later edit in a field or combo is what enables it.
   */
  void jExAddButton_actionPerformed(ActionEvent e) {
    exApplyButton.setEnabled(true);
    addException();
  }

  /**
   * Exceptions and inserts share the same confirmation texts; only a Yes answer removes the
   * selected row.
   */
  void jExRemoveButton_actionPerformed(ActionEvent e) {
    int res = SOptionPane.showConfirmDialog(m_view,
                                           m_deleteExceptionMessage,
                                           m_deleteExceptionTitle,
                                           JOptionPane.YES_NO_OPTION);
    if(res == JOptionPane.YES_OPTION) {
      exApplyButton.setEnabled(false);
      removeException();
    }
  }

  void jInAddButton_actionPerformed(ActionEvent e) {
    inApplyButton.setEnabled(true);
    addInsert();
  }

  void jInRemoveButton_actionPerformed(ActionEvent e) {
    int res = SOptionPane.showConfirmDialog(m_view,
                                           m_deleteExceptionMessage,
                                           m_deleteExceptionTitle,
                                           JOptionPane.YES_NO_OPTION);
    if(res == JOptionPane.YES_OPTION) {
      inApplyButton.setEnabled(false);
      removeInsert();
    }
  }

  void exApplyButton_actionPerformed(ActionEvent e) {
    applyException();
  }

  void inApplyButton_actionPerformed(ActionEvent e) {
    applyInsert();
  }

  /**
   * Any key typed into From enables Apply unless the tray combo shows the placeholder. The range
   * itself is checked only when Apply is pressed, by exceptionValuesValid.
   */
  void fromSTextField_keyTyped(KeyEvent e) {
    if(!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
      exApplyButton.setEnabled(true);
    }
  }

  /**
   * Enter in a non-empty From field enables Apply under the same tray condition.
   */
  void fromSTextField_actionPerformed(ActionEvent e) {
    if(fromSTextField.getText().length() > 0 && !exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
      exApplyButton.setEnabled(true);
    }
  }

  void fromSTextField_leave(FocusEvent e) {
    if(fromSTextField.getText().length() > 0) {
    }
  }

  void toSTextField_keyTyped(KeyEvent e) {
    if(!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
      exApplyButton.setEnabled(true);
    }
  }

  void toSTextField_actionPerformed(ActionEvent e) {
    if(toSTextField.getText().length() > 0 && !exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
      exApplyButton.setEnabled(true);
    }
  }

  void toSTextField_leave(FocusEvent e) {
    if (toSTextField.getText().length() > 0) {
    }
  }

  /**
   * Reacts only to user selections (m_loaded true) and to SELECTED events. Removing m_selectSTR
   * drops the placeholder that setSelectedTray added once a real tray has been chosen.
   */
  void exTraySComboBox_itemSelected(ItemEvent e) {
    if(m_loaded && e.getStateChange() == ItemEvent.SELECTED) { // change from -> selected
      exTraySComboBox.removeItem(m_selectSTR);
      exApplyButton.setEnabled(true);
    }
  }

  /**
   * A user choice of trim orientation enables Apply.
   */
  void exTrimOrientationSComboBox_itemSelected(ItemEvent e) {
    if(m_loaded && e.getStateChange() == ItemEvent.SELECTED) { // change from -> selected
      exTrimOrientationSComboBox.removeItem(m_selectSTR);
      exApplyButton.setEnabled(true);
    }
  }

  /**
   * A user choice of folding enables Apply.
   */
  void exFoldingSComboBox_itemSelected(ItemEvent e) {
    if(m_loaded && e.getStateChange() == ItemEvent.SELECTED) { // change from -> selected
      exFoldingSComboBox.removeItem(m_selectSTR);
      exApplyButton.setEnabled(true);
    }
  }
  
  /**
   * Insert counterpart of the From key handler, gated on the inserts tray combo.
   */
  void afterSTextField_keyTyped(KeyEvent e) {
    if(!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
      inApplyButton.setEnabled(true);
    }
  }

  void afterSTextField_actionPerformed(ActionEvent e) {
    if(afterSTextField.getText().length() > 0 && !inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
      inApplyButton.setEnabled(true);
    }
  }

  void afterSTextField_leave(FocusEvent e) {
    if(afterSTextField.getText().length() > 0) {
    }
  }

  void quantitySTextField_keyTyped(KeyEvent e) {
    if(!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
      inApplyButton.setEnabled(true);
    }
  }

  void quantitySTextField_actionPerformed(ActionEvent e) {
    if (quantitySTextField.getText().length() > 0 && !inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)){
      inApplyButton.setEnabled(true);
    }
  }

  void quantitySTextField_leave(FocusEvent e) {
    if (quantitySTextField.getText().length() > 0) {
    }
  }

  /**
   * Same placeholder removal and Apply enabling as exTraySComboBox_itemSelected, for the inserts
   * tray combo.
   */
  void inTraySComboBox_itemSelected(ItemEvent e) {
    if(m_loaded && e.getStateChange() == ItemEvent.SELECTED) { // change from -> selected
      inTraySComboBox.removeItem(m_selectSTR);
      inApplyButton.setEnabled(true);
    }
  }


/*---------------*/
/* inner classes */
/*---------------*/
  class ExInTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	public ExInTableModel() {
    }

    /**
     * No cell can be edited in place; values change only through the values card and Apply.
     */
    public boolean isCellEditable(int row, int col) {
        return false;
    }
  }

  class NewRangeLabelCellRenderer extends DefaultTableCellRenderer{

	private static final long serialVersionUID = 1L;

	public NewRangeLabelCellRenderer() {
    }
    
    /**
     * Icon, text and background are reset on each call because one renderer component is reused
     * for every cell of column 0. Only an SLabel cell, the marker put in by addException or
     * addInsert, shows its icon; selection highlighting is not applied in this column.
     */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
      setBackground(table.getBackground());
      setIcon(null);
      setText("");
     
      if(value != null && value.getClass().getName().equals("com.obnetia.spire.common.ui.beans.SLabel")) {
        Icon icon = ((SLabel)value).getIcon();
        if(icon != null) {
          setIcon(icon);
        }
      }
      return this;
    }
  }

  class RangeCellRenderer extends DefaultTableCellRenderer {
 
	private static final long serialVersionUID = 1L;

	/**
	 * Uses selection colors for selected rows. Text depends on the rule's owner layer: an insert
	 * rule shows value2, m_afterLabel, value1, and any other rule shows m_rangeLabel, value1, a
	 * dash and value2. Example: quantity 2 after page 10 renders "2", the label, "10"; a range 3
	 * to 7 renders the label and "3-7".
	 */
	public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
      if(isSelected) {
    	 setBackground(table.getSelectionBackground());
		 setForeground(table.getSelectionForeground());
      }
      else {
    	 setBackground(table.getBackground());
		setForeground(table.getForeground());
      }
      // The text is cleared first, so a placeholder row's empty-string cell shows blank.
      setText("");
      if(value != null && value.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) {
        RuleProperties rulePropertues  = (RuleProperties)value;
        if(rulePropertues.getOwnerLayer().isInsertLayer()) {
          setText(rulePropertues.getRuleValue2() + m_afterLabel + rulePropertues.getRuleValue1());
        }
        else {
          setText(m_rangeLabel + rulePropertues.getRuleValue1() + "-" + rulePropertues.getRuleValue2());
        }
      }
      return this;
    }
  }

  class TrayCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	public TrayCellRenderer() {
      super();
    }

    /**
     * A TrayInfo value shows its toString, and any other value is cast to String. Selection colors
     * apply as in RangeCellRenderer.
     */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
      if(isSelected) {
    	  setBackground(table.getSelectionBackground());
	      setForeground(table.getSelectionForeground());
      }
      else {
    	  setBackground(table.getBackground());
	      setForeground(table.getForeground());
      }
      this.setText("");
      if(value != null && value.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo")) {
        setText(((TrayInfo)value).toString());
      }
      else {
        setText((String)value);
      }
      return this;
    }
  }

}
