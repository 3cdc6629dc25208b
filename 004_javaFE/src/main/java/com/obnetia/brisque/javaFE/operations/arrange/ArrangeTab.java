/*
 * Swing tab that edits how a job's sheet is laid out: sheet size, alignment and offset at the top,
 * then one of three arrange methods (Auto Arrange, Step & Repeat, Reader Spread) shown as cards
 * switched by the Arrange combo box. The constructor fills the combo boxes, asks the connector for
 * the sheet size list, and then calls jbInit, which places every widget at fixed pixel bounds and
 * wires the listeners. update copies every widget to or from a string attribute store under the
 * key constants declared here, in the direction given by its dataToUI flag. Item listeners keep
 * dependent controls consistent: check boxes enable their fields, and coverage, waiting period and
 * Multi Separation limit each other. The icon on each Advanced label also records whether that
 * section is open, and update reads it back when saving.
 */
package com.obnetia.brisque.javaFE.operations.arrange;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;

/**
 * Uses absolute positioning throughout, so each child component needs explicit bounds set in
 * jbInit to be visible.
 */
public class ArrangeTab extends AbstractOutputTab {

  /**
   * Set from the constructor argument; update passes it to JtDataSource.SetStep so the
   * scatter-drop attribute and the dialog's own attributes are addressed for this arrange
   * instance.
   */
  int instance = 0;
  /**
   * Declared before the BUnitTextField fields because Java runs field initializers in declaration
   * order; placed lower, those fields would read 0 here instead of the loaded dimension unit.
   */
  int dlg_unit = AbstractOutputDlg.GetDimensionUnits();

  /** Sheet Size combo box */
  static final String SHEET_SIZE = "CB_Sizes";

  /** Sheet Size Width */
  static final String LAYOUT_SIZE_W = "LayoutSizeW";

  /** Sheet Size Height */
  static final String LAYOUT_SIZE_H = "LayoutSizeH";

  /** Sheet Layout Alignment */
  static final String LAYOUT_ALIGNMENT = "CB_Alignment";

  /** Sheet Layout Offset width */
  static final String LAYOUT_OFFSET_W = "OffsetW";

  /** Sheet Layout Offset height */
  static final String LAYOUT_OFFSET_H = "OffsetH";
  
  /** Trim sheet to fit layout option */
  static final String TRIM_LAYOUT = "TB_Trim_Layout";

  //Auto Arrange attributes

  /** Gap between elements width */
  static final String ARRANGE_GAP_SIZE_W = "Arrange_GapSizeW";

  /** Gap between elements height */
  static final String ARRANGE_GAP_SIZE_H = "Arrange_GapSizeH";

  /** Arrange method combo box */
  static final String ARRANGE_METHOD = "CB_Arrange";

  /** Advanced arrange section */
  static final String ADVANCED_ARRANGE = "AdvancedArrange";

  /** Arrange Elements Multi Sep option */
  static final String ARRANGE_MULTISEP = "TB_Arrange_MultiSep";

  /** Arrangement direction */
  static final String ARRANGE_DIRECTION = "CB_Direction";

  /** Align for Guillotine Cutter option */
  static final String ALIGN_TO_GUILLOTINE = "TB_Guillotine";

  /** Allow element rotation for best sheet usage option */
  static final String ALLOW_ROTATE = "TB_Rotate";

  /** Imposition as one element option */
  static final String IMPO_AS_ONE_ELEMENT = "TB_ImpoOneElement";

  /** Insufficiency value */
  static final String MIN_COVERAGE = "TFV_Coverage";

  /** Media insufficiency option */
  static final String USE_COVERAGE = "TB_Coverage";

  /** Behavior on insufficiency condition option */
  static final String ON_INSUFFICIENT = "CB_Insufficient";

  /** Use waiting period option */
  static final String USE_TIMEOUT = "TB_Timeout";

  /** Waiting period */
  static final String TIMEOUT = "TFV_Timeout";

  //Step & Repeat attributes

  /** No. of Repeats */
  static final String NUM_COPIES_W = "CopiesW";
  /**
   * Height counterpart of NUM_COPIES_W; both are written as raw field text through the local
   * update overload rather than UpdateUtil.
   */
  static final String NUM_COPIES_H = "CopiesH";

  /** Step offset method */
  static final String OFFSET_METHOD = "CB_OffsetMethod";

  /** Gap between layouts width */
  static final String REPEAT_GAP_SIZE_W = "Repeat_GapSizeW";

  /** Gap between layouts height */
  static final String REPEAT_GAP_SIZE_H = "Repeat_GapSizeH";

  /** Marks and Labels placement combo box */
  static final String MARK_PLACEMENT = "CB_Placement";

  // Advanced Step and Repeat attributes

  /** Advanced step and repeat section */
  static final String ADVANCED_REPEAT = "AdvancedRepeat";

  //Stepping section

  static final String STEP_SIZE = "StepSize";
  /**
   * Keys for the Stepping card of the advanced Step & Repeat section, bound to StepSize, CB_Rows
   * and Wrap in update.
   */
  static final String STEP_IN = "CB_Rows";
  static final String WRAP = "BB_Wrap";

  //Rotation & Direction section

  static final String UPPER_LEFT_ROTATION = "CB_UpperLeft";
  static final String ADDITIONAL_ORIENTATION = "CB_Additional";

  //Media Usage section

  static final String MAXIMIZE_MEDIA_USAGE = "MaxMediaUsage";
  static final String REPEAT_MULTISEP = "TB_Repeat_MultiSep";
  static final String LAYOUTS_GAP_SIZE_W = "Layouts_GapSizeW";
  static final String LAYOUTS_GAP_SIZE_H = "Layouts_GapSizeH";

  //Intaglio section

  static final String USE_INTAGLIO = "TB_Intaglio";
  static final String INTAGLIO_START_X = "Intaglio_StartX";
  static final String INTAGLIO_END_X = "Intaglio_EndX";
  static final String INTAGLIO_RADIUS = "Intaglio_Radius";

  // Reader Spread Attributes
  static final String SPREAD_PAGES_GAP = "SpreadPagesGap";
  static final String SHOW_BLEED = "SpreadShowBleed";
  static final String SPREAD_MAXIMIZE_USAGE = "SpreadMaxMediaUsage";
  static final String SPREAD_GAP_W = "SpreadGapW";
  static final String SPREAD_GAP_H = "SpreadGapH";
  static final String ALLOW_SPREADS_ROTATE = "RS_BestFitRotate";
  static final String SPREAD_BINDING = "SpreadBinding";

  //Values
  static final String TRUE = "true";
  /**
   * TRUE and FALSE are the only strings setAttribute writes; update compares ADVANCED_ARRANGE and
   * ADVANCED_REPEAT with TRUE, so any other stored value leaves a section as it is.
   */
  static final String FALSE = "false";
  /**
   * First entry of sheetSizeCB and the only sheet size for which the width and height fields stay
   * editable.
   */
  static final String CUSTOM = "Custom";
  /**
   * Passed as the last constructor argument of every dimension field; the count and minute fields
   * pass 0 instead.
   */
  static final int PRECISION = 5;

  /** Auto Arrange */
  static final String AUTO_ARRANGE = "Auto Arrange";

  /** Step And Repeat */
  static final String STEP_REPEAT = "Step & Repeat";
  
  /** Reader Spread */
  static final String READER_SPREAD = "Reader Spread";
  
  /** Scatter Drop is on or off */
  static final String SCATTER_DROP = "IsScatterDrop";

  /** 9 sheet layout alignments */
  static final String TOP_LEFT = "Top Left";
  static final String TOP_RIGHT = "Top Right";
  static final String TOP_CENTER = "Top Center";
  static final String BOTTOM_LEFT = "Bottom Left";
  static final String BOTTOM_RIGHT = "Bottom Right";
  static final String BOTTOM_CENTER = "Bottom Center";
  static final String MIDDLE_LEFT = "Middle Left";
  static final String MIDDLE_RIGHT = "Middle Right";
  static final String MIDDLE_CENTER = "Middle Center";

  static final String ARRANGEMENT_KEY = "Layout.Arrangement";

  // Path to image files
  static final String PATH = "images/";

  /**
   * Folder of the eight Step & Repeat direction preview images; the expand/collapse icons come
   * from the parent images folder.
   */
  static final String OPERATIONS_PATH = "images/arrange/";
  /**
   * Loaded once per class; update and the mouse handlers compare the Advanced labels' icons to
   * these two instances with ==, so the icon reference itself carries the open or closed state.
   */
  static final ImageIcon II_COLLAPSE = BAAUtils.loadImageIcon(PATH + "collapse.gif");
  static final ImageIcon II_EXPAND = BAAUtils.loadImageIcon(PATH + "expand.gif");
  /**
   * One image per pairing of upper-left rotation (0, 90, 180, 270) and step direction (H2F, H2H);
   * CB_AdditionalRot_itemStateChanged picks among these eight.
   */
  static final ImageIcon SR_0_H2F = BAAUtils.loadImageIcon(OPERATIONS_PATH + "sr_0_h2f.gif");
  static final ImageIcon SR_0_H2H = BAAUtils.loadImageIcon(OPERATIONS_PATH + "sr_0_h2h.gif");
  static final ImageIcon SR_90_H2F = BAAUtils.loadImageIcon(OPERATIONS_PATH + "sr_90_h2f.gif");
  static final ImageIcon SR_90_H2H = BAAUtils.loadImageIcon(OPERATIONS_PATH + "sr_90_h2h.gif");
  static final ImageIcon SR_180_H2F = BAAUtils.loadImageIcon(OPERATIONS_PATH + "sr_180_h2f.gif");
  static final ImageIcon SR_180_H2H = BAAUtils.loadImageIcon(OPERATIONS_PATH + "sr_180_h2h.gif");
  static final ImageIcon SR_270_H2F = BAAUtils.loadImageIcon(OPERATIONS_PATH + "sr_270_h2f.gif");
  static final ImageIcon SR_270_H2H = BAAUtils.loadImageIcon(OPERATIONS_PATH + "sr_270_h2h.gif");

  //Objects Depended Strings
  static final String HORIZONTAL = "Horizontal";
  /**
   * Items of the arrangeDirection combo box; the chosen string is stored under ARRANGE_DIRECTION.
   */
  static final String VERTICAL = "Vertical";
  /**
   * Unit label of TFV_Coverage, which accepts 50 to 100.
   */
  static final String PERCENT = "%";
  static final String ABORT_JOB = "Abort Job";
  static final String OPEN_PREVIEW = "Open Preview";
  /**
   * CONTINUE is not in CB_Insufficient's initial items; setTimeoutEnabled adds it while a waiting
   * period is enabled and removes it otherwise.
   */
  static final String CONTINUE = "Continue";

  //Offset ComboBox Strings
  static final String GAP_SIZE = "Gap Size:";
  /**
   * The two offsetMethod choices; both share the GapSizeW1/GapSizeH1 fields, so the numbers are
   * read according to the selected method.
   */
  static final String DISPLACEMENT_OFFSET = "Displacement Offset:";

  //Mark and lables placement ComboBox Strings
  static final String ONCE = "Once";
  static final String PER_COPY = "Per Copy";
  static final String OUTSIDE = "Outside";

  //Advance Step and Repeat list strings
  static final String STEPPING = "Stepping";
  /**
   * These strings are both the advancedRepeatList items and the card names in repeatCardPanel,
   * which lets the list handler show a card by its selected value.
   */
  static final String ROTATION_DIRECTION = "Rotation & Direction";
  static final String MEDIA_USAGE = "Media Usage";
  static final String INTAGLIO = "Intaglio";

  //Step & Repeat ComboBox Strings
  static final String ALL_ROWS = "All Rows";
  static final String EVEN_ROWS = "Even Rows";
  static final String ODD_ROWS = "Odd Rows";
  /**
   * Rotation choices for CB_UpperLeft, in degrees as strings; CB_AdditionalRot_itemStateChanged
   * matches them by string equality.
   */
  static final String UP = "0";
  static final String LEFT = "90";
  static final String DOWN = "180";
  static final String RIGHT = "270";
  /**
   * Items of CB_Additional in the order H2F then H2H, so H2F is the initial selection and matches
   * the initial SR_0_H2F preview.
   */
  static final String H2H = "Head to Head / Foot to Foot";
  static final String H2F = "Head to Foot / Foot to Head";
  
  // Reader Spread strings
  static final String LEFT_BOUND = "Left Bound";
  /**
   * Items of CB_Binding on the Reader Spread card, stored under SPREAD_BINDING.
   */
  static final String RIGHT_BOUND = "Right Bound";

  BLabel offsetLabel = new BLabel();
  BLabel sheetSizetLabel = new BLabel();
  /**
   * Starts with only Custom; the constructor appends the sorted sizes after it, so Custom always
   * stays first.
   */
  BComboBox sheetSizeCB = new BComboBox(new String[]{CUSTOM});
  BLabel iconW1 = new BLabel();
  BLabel iconH1 = new BLabel();
  /**
   * Width and height accept 100 to 4600 in the dialog's dimension unit and are enabled only while
   * Custom is chosen.
   */
  BUnitTextField LayoutSizeW = new BUnitTextField(dlg_unit, 100.0, 4600.0, PRECISION);
  BUnitTextField LayoutSizeH = new BUnitTextField(dlg_unit, 100.0, 4600.0, PRECISION);
  BLabel alignmentLabel = new BLabel();
  /**
   * Nine alignments in a fixed order; the selected string is stored under LAYOUT_ALIGNMENT.
   */
  BComboBox CB_Alignment = new BComboBox(new String[]{
      TOP_LEFT,
      TOP_RIGHT,
      TOP_CENTER,
      BOTTOM_LEFT,
      BOTTOM_RIGHT,
      BOTTOM_CENTER,
      MIDDLE_LEFT,
      MIDDLE_RIGHT,
      MIDDLE_CENTER
  });
  /**
   * Offsets may be negative, from -4600 to 4600, unlike the sheet size.
   */
  BUnitTextField OffsetW = new BUnitTextField(dlg_unit, -4600.0, 4600.0, PRECISION);
  BUnitTextField OffsetH = new BUnitTextField(dlg_unit, -4600.0, 4600.0, PRECISION);
  BLabel iconW2 = new BLabel();
  BLabel iconH2 = new BLabel();
  BCheckBox TB_Trim_Layout = new BCheckBox();
  BLabel arrangeLabel = new BLabel();
  /**
   * Left empty here; the constructor adds the method names before jbInit attaches the listener, so
   * filling it never switches cards.
   */
  BComboBox CB_Arrange = new BComboBox();
  BHorizontalSeparator arrangeSeparator = new BHorizontalSeparator();
  /**
   * Holds one card per arrange method, keyed by the same strings the CB_Arrange items use.
   */
  JPanel cardPanel = new JPanel();
  CardLayout cardLayout1 = new CardLayout();
  JPanel ArrangePanel = new JPanel();
  JPanel StepPanel = new JPanel();
  JPanel SpreadPanel = new JPanel();
  BLabel gapLabel = new BLabel();
  BUnitTextField GapSizeW = new BUnitTextField(dlg_unit, 0.0, 4600.0, PRECISION);
  BUnitTextField GapSizeH = new BUnitTextField(dlg_unit, 0.0, 4600.0, PRECISION);
  BLabel iconW3 = new BLabel();
  BLabel iconH3 = new BLabel();
  /**
   * Flat and Multi Separation share a ButtonGroup and a handler; only RB_Arrange_MultiSep's state
   * is saved, and update derives Flat from it.
   */
  BRadioButton RB_Arrange_Flat = new BRadioButton();
  BRadioButton RB_Arrange_MultiSep = new BRadioButton();
  /**
   * A label used as a button: clicks toggle its icon and advancedArrangePanel's visibility in
   * advancedArrangeButton_mouseClicked.
   */
  BLabel advancedArrangeButton = new BLabel();
  BHorizontalSeparator arrangeSeparator1 = new BHorizontalSeparator();
  JPanel advancedArrangePanel = new JPanel();
  BLabel directionLabel = new BLabel();
  BComboBox arrangeDirection = new BComboBox(new String[]{HORIZONTAL, VERTICAL});
  BCheckBox TB_Guillotine = new BCheckBox();
  BCheckBox TB_Rotate = new BCheckBox();
  BCheckBox TB_ImpoOneElement = new BCheckBox();
  BHorizontalSeparator arrangeSeparator2 = new BHorizontalSeparator();
  BCheckBox TB_Coverage = new BCheckBox();
  /**
   * Minimum coverage in percent, 50 to 100, enabled only while TB_Coverage is checked.
   */
  BUnitTextField TFV_Coverage = new BUnitTextField(PERCENT, 50.0, 100.0, PRECISION);
  BLabel minutesLabel = new BLabel();
  /**
   * Outcome when coverage is too low; it gains CONTINUE only while the waiting period is enabled.
   */
  BComboBox CB_Insufficient = new BComboBox(new String[]{ABORT_JOB, OPEN_PREVIEW});
  BLabel coverageThenLabel = new BLabel();
  BCheckBox TB_Timeout = new BCheckBox();
  /**
   * Waiting period in whole minutes, 1 to 1440 (at most 24 hours), enabled only when both coverage
   * and the waiting period are checked and Multi Separation is off.
   */
  BUnitTextField TFV_Timeout = new BUnitTextField("", 1.0, 1440.0, 0);
  BLabel copiesLabel = new BLabel();
  /**
   * Repeat counts across and down, whole numbers from 1 to 999.
   */
  BUnitTextField CopiesW = new BUnitTextField("", 1.0, 999.0, 0);
  BUnitTextField CopiesH = new BUnitTextField("", 1.0, 999.0, 0);
  BLabel iconW4 = new BLabel();
  BLabel iconH4 = new BLabel();
  BComboBox offsetMethod = new BComboBox(new String[]{GAP_SIZE, DISPLACEMENT_OFFSET});
  /**
   * Unlike the Auto Arrange gap fields, which start at 0, these allow negative values down to
   * -4600.
   */
  BUnitTextField GapSizeW1 = new BUnitTextField(dlg_unit, -4600.0, 4600.0, PRECISION);
  BUnitTextField GapSizeH1 = new BUnitTextField(dlg_unit, -4600.0, 4600.0, PRECISION);
  BLabel iconW5 = new BLabel();
  BLabel iconH5 = new BLabel();
  BLabel markPlacementLabel = new BLabel();
  BComboBox CB_MarkPlacement = new BComboBox(new String[]{ONCE, PER_COPY, OUTSIDE});
  BHorizontalSeparator RepeatSeparator = new BHorizontalSeparator();
  BLabel advancedRepeatButton = new BLabel();
  JPanel advancedRepeatPanel = new JPanel();
  /**
   * Selecting an item shows the card of the same name in repeatCardPanel.
   */
  BList advancedRepeatList = new BList(new String[]{STEPPING, ROTATION_DIRECTION, MEDIA_USAGE, INTAGLIO});
  JPanel repeatCardPanel = new JPanel();
  CardLayout cardLayout2 = new CardLayout();
  JPanel steppingPanel = new JPanel();
  JPanel rotationPanel = new JPanel();
  JPanel mediaUsagePanel = new JPanel();
  JPanel intaglioPanel = new JPanel();
  BLabel stepLabel = new BLabel();
  BUnitTextField StepSize = new BUnitTextField(dlg_unit, -4600.0, 4600.0, PRECISION);
  BLabel inLabel = new BLabel();
  BComboBox CB_Rows = new BComboBox(new String[]{ALL_ROWS, EVEN_ROWS, ODD_ROWS});
  BCheckBox Wrap = new BCheckBox();
  BLabel rotateUpperLeftLabel = new BLabel();
  /**
   * Changes to this or CB_Additional redraw directionIcon through the same handler.
   */
  BComboBox CB_UpperLeft = new BComboBox(new String[]{UP, LEFT, DOWN, RIGHT});
  BLabel rotateUpperLeftLabel1 = new BLabel();
  BComboBox CB_Additional = new BComboBox(new String[]{H2F, H2H});
  BCheckBox TB_MaximizeUsage = new BCheckBox();
  BCheckBox TB_Repeat_MultiSep = new BCheckBox();
  BLabel layoutsGapLabel = new BLabel();
  BUnitTextField LayoutsGapSizeW = new BUnitTextField(dlg_unit, 0.0, 4600.0, PRECISION);
  BLabel iconW6 = new BLabel();
  BUnitTextField LayoutsGapSizeH = new BUnitTextField(dlg_unit, 0.0, 4600.0, PRECISION);
  BLabel iconH6 = new BLabel();
  BCheckBox TB_Intaglio = new BCheckBox();
  BUnitTextField StartX = new BUnitTextField(dlg_unit, 0.0, 4600.0, PRECISION);
  BUnitTextField EndX = new BUnitTextField(dlg_unit, 0.0, 4600.0, PRECISION);
  BLabel startXLabel = new BLabel();
  BLabel endXLabel = new BLabel();
  BLabel radiusLabel = new BLabel();
  BUnitTextField Radius = new BUnitTextField(dlg_unit, -4600.0, 4600.0, PRECISION);
  BLabel spreadGapLabel = new BLabel();
  BUnitTextField SpreadPagesGap = new BUnitTextField(dlg_unit, 0.0, 4600.0, PRECISION);
  BCheckBox TB_Spread_Bleed = new BCheckBox();
  BCheckBox TB_Spread_MaximizeUsage = new BCheckBox();
  BLabel spreadGapLabel1 = new BLabel();
  BLabel iconW7 = new BLabel();
  BUnitTextField SpreadGapW = new BUnitTextField(dlg_unit, 0.0, 4600.0, PRECISION);
  BLabel iconH7 = new BLabel();
  BUnitTextField SpreadGapH = new BUnitTextField(dlg_unit, 0.0, 4600.0, PRECISION);
  BCheckBox TB_Spreads_Rotate = new BCheckBox();
  BHorizontalSeparator spreadSeparator = new BHorizontalSeparator();
  BLabel bindingLabel = new BLabel();
  BComboBox CB_Binding = new BComboBox(new String[]{LEFT_BOUND, RIGHT_BOUND});
  /**
   * Preview of the chosen rotation and direction; it starts as SR_0_H2F, matching the first items
   * of both rotation combos.
   */
  BLabel directionIcon = new BLabel();

  /**
   * Builds the tab. allowRS decides whether Reader Spread is offered in the Arrange combo box,
   * although its card is always added in jbInit.
   */
  public ArrangeTab(BConnector bConnector, ResourceManager resourceMng, int instance, boolean allowRS) {
    CB_Arrange.addItem(AUTO_ARRANGE);
    CB_Arrange.addItem(STEP_REPEAT);

    if (allowRS) {
      CB_Arrange.addItem(READER_SPREAD);
    }
    
    // Request object carrying the dialog unit; when the connector call fails, this unexecuted
    // object is kept and its size list is used.
    ArrangeExec arrangeExec = new ArrangeExec(dlg_unit);
    this.instance = instance;

    try {
      // Connector failures are printed and swallowed, so the tab is still built.
      arrangeExec = (ArrangeExec) bConnector.execute(arrangeExec, "Exp");
    } catch (ConnectorException ce) {
      ce.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Arrays.sort orders the names by String natural order, which is case-sensitive: "B5" sorts
    // before "a4".
    String[] sizes = arrangeExec.getSizeList();
    Arrays.sort(sizes);

    // Sizes are added while sheetSizeCB has no listener yet, so populating it does not trigger the
    // size parser.
    for (int i = 0; i < sizes.length; i++) {
      sheetSizeCB.addItem(sizes[i]);
    }

    try {
      // Runs after all combo box items exist, so the listeners it attaches see only user and
      // update changes; a failure is printed and leaves a partly built tab.
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Synchronises every widget with the attribute store: dataToUI true loads attributes into
   * widgets, false writes widget values back under the same keys.
   */
  public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {
    UpdateUtil.update(sheetSizeCB, iGetSet, SHEET_SIZE, dataToUI);
    UpdateUtil.update(LayoutSizeW, iGetSet, LAYOUT_SIZE_W, dataToUI);
    UpdateUtil.update(LayoutSizeH, iGetSet, LAYOUT_SIZE_H, dataToUI);
    UpdateUtil.update(CB_Alignment, iGetSet, LAYOUT_ALIGNMENT, dataToUI);
    UpdateUtil.update(OffsetW, iGetSet, LAYOUT_OFFSET_W, dataToUI);
    UpdateUtil.update(OffsetH, iGetSet, LAYOUT_OFFSET_H, dataToUI);
    UpdateUtil.update(TB_Trim_Layout, iGetSet, TRIM_LAYOUT, dataToUI);
    UpdateUtil.update(CB_Arrange, iGetSet, ARRANGE_METHOD, dataToUI);
    UpdateUtil.update(GapSizeW, iGetSet, ARRANGE_GAP_SIZE_W, dataToUI);
    UpdateUtil.update(GapSizeH, iGetSet, ARRANGE_GAP_SIZE_H, dataToUI);
    // Detaches the first item listener, which relies on the jbInit handler being at index 0, so
    // loading Multi Separation does not run RB_Arrange_MultiSep_itemStateChanged and change the
    // timeout state mid-load.
    ItemListener l = RB_Arrange_MultiSep.getItemListeners()[0];
    RB_Arrange_MultiSep.removeItemListener(l);
    UpdateUtil.update(RB_Arrange_MultiSep, iGetSet, ARRANGE_MULTISEP, dataToUI);
    RB_Arrange_MultiSep.addItemListener(l);
    UpdateUtil.update(arrangeDirection, iGetSet, ARRANGE_DIRECTION, dataToUI);
    UpdateUtil.update(TB_Guillotine, iGetSet, ALIGN_TO_GUILLOTINE, dataToUI);
    UpdateUtil.update(TB_Rotate, iGetSet, ALLOW_ROTATE, dataToUI);
    UpdateUtil.update(TB_ImpoOneElement, iGetSet, IMPO_AS_ONE_ELEMENT, dataToUI);
    // TFV_Coverage uses the local overload, which copies the attribute string to the field text
    // and back without going through UpdateUtil.
    update(TFV_Coverage, iGetSet, MIN_COVERAGE, dataToUI);
    // Same detach for TB_Coverage, so loading it does not run setCoverageEnabled, which could
    // clear TB_Timeout before its own value is loaded.
    l = TB_Coverage.getItemListeners()[0];
    TB_Coverage.removeItemListener(l);
    UpdateUtil.update(TB_Coverage, iGetSet, USE_COVERAGE, dataToUI);
    TB_Coverage.addItemListener(l);
    // TB_Timeout keeps its listener, so a load that changes its state runs setTimeoutEnabled,
    // adding or removing CONTINUE before CB_Insufficient is loaded on the next line; swapping
    // these two lines could leave a saved Continue choice with no matching item.
    UpdateUtil.update(TB_Timeout, iGetSet, USE_TIMEOUT, dataToUI);
    UpdateUtil.update(CB_Insufficient, iGetSet, ON_INSUFFICIENT, dataToUI);
    update(TFV_Timeout, iGetSet, TIMEOUT, dataToUI);
    update(CopiesW, iGetSet, NUM_COPIES_W, dataToUI);
    update(CopiesH, iGetSet, NUM_COPIES_H, dataToUI);
    UpdateUtil.update(offsetMethod, iGetSet, OFFSET_METHOD, dataToUI);
    UpdateUtil.update(GapSizeW1, iGetSet, REPEAT_GAP_SIZE_W, dataToUI);
    UpdateUtil.update(GapSizeH1, iGetSet, REPEAT_GAP_SIZE_H, dataToUI);
    UpdateUtil.update(CB_MarkPlacement, iGetSet, MARK_PLACEMENT, dataToUI);
    UpdateUtil.update(StepSize, iGetSet, STEP_SIZE, dataToUI);
    UpdateUtil.update(CB_Rows, iGetSet, STEP_IN, dataToUI);
    UpdateUtil.update(Wrap, iGetSet, WRAP, dataToUI);
    UpdateUtil.update(CB_UpperLeft, iGetSet, UPPER_LEFT_ROTATION, dataToUI);
    UpdateUtil.update(CB_Additional, iGetSet, ADDITIONAL_ORIENTATION, dataToUI);
    UpdateUtil.update(TB_MaximizeUsage, iGetSet, MAXIMIZE_MEDIA_USAGE, dataToUI);
    UpdateUtil.update(TB_Repeat_MultiSep, iGetSet, REPEAT_MULTISEP, dataToUI);
    UpdateUtil.update(LayoutsGapSizeW, iGetSet, LAYOUTS_GAP_SIZE_W, dataToUI);
    UpdateUtil.update(LayoutsGapSizeH, iGetSet, LAYOUTS_GAP_SIZE_H, dataToUI);
    UpdateUtil.update(TB_Intaglio, iGetSet, USE_INTAGLIO, dataToUI);
    UpdateUtil.update(StartX, iGetSet, INTAGLIO_START_X, dataToUI);
    UpdateUtil.update(EndX, iGetSet, INTAGLIO_END_X, dataToUI);
    UpdateUtil.update(Radius, iGetSet, INTAGLIO_RADIUS, dataToUI);
    UpdateUtil.update(SpreadPagesGap, iGetSet, SPREAD_PAGES_GAP, dataToUI);
    UpdateUtil.update(TB_Spread_Bleed, iGetSet, SHOW_BLEED, dataToUI);
    UpdateUtil.update(TB_Spread_MaximizeUsage, iGetSet, SPREAD_MAXIMIZE_USAGE, dataToUI);
    UpdateUtil.update(SpreadGapW, iGetSet, SPREAD_GAP_W, dataToUI);
    UpdateUtil.update(SpreadGapH, iGetSet, SPREAD_GAP_H, dataToUI);
    UpdateUtil.update(TB_Spreads_Rotate, iGetSet, ALLOW_SPREADS_ROTATE, dataToUI);
    UpdateUtil.update(CB_Binding, iGetSet, SPREAD_BINDING, dataToUI);

    // Loading ends by restoring the state that the listeners would normally keep in step.
    if (dataToUI) {
      // Only opens a section; a value other than TRUE leaves it as it was. getAttribute must not
      // return null here, since equals is called on the result.
      if (iGetSet.getAttribute(ADVANCED_ARRANGE).equals(TRUE)) {
        advancedArrangeButton.setIcon(II_EXPAND);
        advancedArrangePanel.setVisible(true);
      }
      if (iGetSet.getAttribute(ADVANCED_REPEAT).equals(TRUE)) {
        advancedRepeatButton.setIcon(II_EXPAND);
        advancedRepeatPanel.setVisible(true);
      }

      // Enablement is recomputed from the loaded check boxes because a load that leaves a box
      // unchanged fires no event.
      setMaximizeUsageEnabled(TB_MaximizeUsage.isSelected());
      setIntaglioEnabled(TB_Intaglio.isSelected());
      setGapBetweenSpreadsEnabled(TB_Spread_MaximizeUsage.isSelected());
      // If Multi Separation was loaded as unselected, Flat is selected so one of the pair is
      // always chosen; its listener is detached so the timeout state set above is kept.
      if (!RB_Arrange_MultiSep.isSelected()) {
        l = RB_Arrange_Flat.getItemListeners()[0];
        RB_Arrange_Flat.removeItemListener(l);
        RB_Arrange_Flat.setSelected(true);
        RB_Arrange_Flat.addItemListener(l);
      }
      
    } else {
      // Saves each Advanced section as open when its label shows II_EXPAND, matching the check
      // made on load.
      setAttribute(iGetSet, ADVANCED_ARRANGE, (advancedArrangeButton.getIcon() == II_EXPAND));
      setAttribute(iGetSet, ADVANCED_REPEAT, (advancedRepeatButton.getIcon() == II_EXPAND));

      // When saving, iGetSet must be a JtDataSource, or this cast throws ClassCastException.
      JtDataSource dataSource = (JtDataSource) iGetSet;
      // Switches the data source to the job ticket description step so SCATTER_DROP is stored
      // there rather than under this dialog.
      dataSource.SetStep("pltArrangeApp", instance, "JobTicketDescriptionDialog");
      // Scatter drop is TRUE only when all three hold: Auto Arrange is chosen, coverage is checked
      // and the waiting period is checked. For example, Step & Repeat with both boxes checked
      // still writes FALSE.
      setAttribute(iGetSet, SCATTER_DROP, (CB_Arrange.getSelectedItem().equals(AUTO_ARRANGE) 
          && TB_Coverage.isSelected() && TB_Timeout.isSelected()));
      // Switches back to this dialog's step, so later writes by the caller reach the arrange
      // dialog again.
      dataSource.SetStep("pltArrangeApp", instance, "pltArrangeDlg");
    }
  }

  /**
   * Provides no summary panel; callers receive null.
   */
  public JPanel getSummeryPanel() {
    return null;
  }

  /**
   * Sets text, bounds, icons and listeners for every widget, then nests them: the tab holds
   * cardPanel, whose three cards hold the method controls; the Step & Repeat card holds
   * advancedRepeatPanel, which holds the list and repeatCardPanel.
   */
  private void jbInit() throws Exception {
    // Null layout: every child is placed by its setBounds call below.
    this.setLayout(null);

    sheetSizetLabel.setText("Sheet Size:");
    sheetSizetLabel.setBounds(new Rectangle(20, 24, 59, 12));
    sheetSizeCB.setBounds(new Rectangle(80, 20, 125, 20));
    // Any size change, selected or deselected, runs the size parser on the event's item.
    sheetSizeCB.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        sheetSizeCB_itemStateChanged(e);
      }
    });
    iconW1.setBounds(new Rectangle(220, 24, 12, 12));
    iconW1.setIcon(OutputDefinitions.II_HORIZONTAL);
    LayoutSizeW.setBounds(new Rectangle(237, 20, 60, 20));
    iconH1.setBounds(new Rectangle(307, 24, 12, 12));
    iconH1.setIcon(OutputDefinitions.II_VERTICAL);
    LayoutSizeH.setBounds(new Rectangle(324, 20, 60, 20));
    alignmentLabel.setBounds(new Rectangle(20, 50, 60, 12));
    alignmentLabel.setText("Alignment:");
    CB_Alignment.setBounds(new Rectangle(80, 46, 86, 20));
    offsetLabel.setText("Offset:");
    offsetLabel.setBounds(new Rectangle(172, 50, 40, 12));
    iconW2.setIcon(OutputDefinitions.II_HORIZONTAL);
    iconW2.setBounds(new Rectangle(220, 50, 12, 12));
    OffsetW.setBounds(new Rectangle(237, 46, 60, 20));
    iconH2.setBounds(new Rectangle(307, 50, 12, 12));
    iconH2.setIcon(OutputDefinitions.II_VERTICAL);
    OffsetH.setBounds(new Rectangle(324, 46, 60, 20));
    TB_Trim_Layout.setText("Trim Sheet to Fit Layout");
    TB_Trim_Layout.setBounds(new Rectangle(20, 76, 160, 12));
    arrangeLabel.setText("Arrange");
    arrangeLabel.setBounds(new Rectangle(20, 108, 50, 12));
    CB_Arrange.setBounds(new Rectangle(66, 104, 105, 20));
    // Switches the visible method card to the item named in the event.
    CB_Arrange.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        CB_Arrange_itemStateChanged(e);
      }
    });
    arrangeSeparator.setBounds(new Rectangle(176, 112, 294, 5));
    cardPanel.setBounds(new Rectangle(20, 124, 460, 300));
    cardPanel.setLayout(cardLayout1);
    ArrangePanel.setLayout(null);
    StepPanel.setLayout(null);
    SpreadPanel.setLayout(null);
    gapLabel.setText("Element Gap:");
    gapLabel.setBounds(new Rectangle(16, 20, 70, 12));
    iconW3.setIcon(OutputDefinitions.II_HORIZONTAL);
    iconW3.setBounds(new Rectangle(90, 20, 12, 12));
    GapSizeW.setBounds(new Rectangle(112, 16, 60, 20));
    iconH3.setBounds(new Rectangle(177, 20, 12, 12));
    iconH3.setIcon(OutputDefinitions.II_VERTICAL);
    GapSizeH.setBounds(new Rectangle(194, 16, 60, 20));
    // Grouping makes the two radio buttons mutually exclusive; both then use one handler.
    ButtonGroup multiSepButtons = new ButtonGroup();
    multiSepButtons.add(RB_Arrange_Flat);
    multiSepButtons.add(RB_Arrange_MultiSep);
    RB_Arrange_Flat.setBounds(new Rectangle(284, 20, 40, 12));
    // Flat uses the same handler as Multi Separation, because any change of either button alters
    // whether the timeout is allowed.
    RB_Arrange_Flat.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        RB_Arrange_MultiSep_itemStateChanged(e);
      }
    });
    RB_Arrange_Flat.setText("Flat");
    RB_Arrange_MultiSep.setBounds(new Rectangle(324, 20, 100, 12));
    RB_Arrange_MultiSep.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        RB_Arrange_MultiSep_itemStateChanged(e);
      }
    });
    RB_Arrange_MultiSep.setText("Multi Separation");
    advancedArrangeButton.setBounds(new Rectangle(0, 47, 65, 12));
    advancedArrangeButton.addMouseListener(new java.awt.event.MouseAdapter() {

      public void mouseClicked(MouseEvent e) {
        advancedArrangeButton_mouseClicked(e);
      }
    });
    // Starts collapsed, with the advanced panel hidden to match.
    advancedArrangeButton.setIcon(II_COLLAPSE);
    advancedArrangeButton.setText("Advanced");
    arrangeSeparator1.setBounds(new Rectangle(70, 53, 380, 5));
    advancedArrangePanel.setBackground(OutputDefinitions.DLGCOLOR);
    // Hidden until the Advanced label is clicked or update loads ADVANCED_ARRANGE as TRUE.
    advancedArrangePanel.setVisible(false);
    advancedArrangePanel.setBounds(new Rectangle(16, 69, 450, 233));
    advancedArrangePanel.setLayout(null);
    directionLabel.setBounds(new Rectangle(0, 4, 90, 12));
    directionLabel.setText("Arrange Direction:");
    arrangeDirection.setBounds(new Rectangle(100, 0, 90, 20));
    TB_Guillotine.setBounds(new Rectangle(0, 30, 160, 12));
    TB_Guillotine.setText("Align for Guillotine Cutter");
    TB_Rotate.setText("Allow Element Rotation for Best Fit");
    TB_Rotate.setBounds(new Rectangle(0, 50, 190, 12));
    TB_ImpoOneElement.setText("Imposition as One Element");
    TB_ImpoOneElement.setBounds(new Rectangle(0, 70, 160, 12));
    arrangeSeparator2.setBounds(new Rectangle(0, 98, 434, 5));
    TB_Coverage.setBounds(new Rectangle(0, 118, 170, 12));
    // Toggling coverage enables the threshold controls and recomputes whether the waiting period
    // is allowed.
    TB_Coverage.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        TB_Coverage_itemStateChanged(e);
      }
    });
    TB_Coverage.setText("If Media Coverage is Less Than");
    TFV_Coverage.setBounds(new Rectangle(170, 114, 50, 20));
    coverageThenLabel.setText("Then");
    coverageThenLabel.setBounds(new Rectangle(230, 118, 30, 12));
    CB_Insufficient.setBounds(new Rectangle(270, 114, 105, 20));
    TB_Timeout.setText("Waiting Period");
    TB_Timeout.setBounds(new Rectangle(16, 150, 97, 12));
    // Toggling the waiting period enables the minutes field and locks out Multi Separation while
    // it is on.
    TB_Timeout.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        TB_Timeout_itemStateChanged(e);
      }
    });
    TFV_Timeout.setBounds(new Rectangle(115, 146, 50, 20));
    minutesLabel.setText("Minutes  (Multi Sep Not Supported)");
    minutesLabel.setBounds(new Rectangle(177, 150, 179, 12));
    copiesLabel.setText("No. of Repeats:");
    copiesLabel.setBounds(new Rectangle(16, 20, 83, 12));
    iconW4.setIcon(OutputDefinitions.II_HORIZONTAL);
    iconW4.setBounds(new Rectangle(152, 20, 12, 12));
    CopiesW.setBounds(new Rectangle(173, 16, 62, 20));
    iconH4.setBounds(new Rectangle(243, 20, 12, 12));
    iconH4.setIcon(OutputDefinitions.II_VERTICAL);
    CopiesH.setBounds(new Rectangle(264, 16, 62, 20));
    offsetMethod.setBounds(new Rectangle(16, 42, 130, 20));
    iconW5.setIcon(OutputDefinitions.II_HORIZONTAL);
    iconW5.setBounds(new Rectangle(152, 46, 12, 12));
    GapSizeW1.setBounds(new Rectangle(173, 42, 62, 20));
    iconH5.setBounds(new Rectangle(243, 46, 12, 12));
    iconH5.setIcon(OutputDefinitions.II_VERTICAL);
    GapSizeH1.setBounds(new Rectangle(264, 42, 62, 20));
    markPlacementLabel.setBounds(new Rectangle(16, 72, 135, 12));
    markPlacementLabel.setText("Marks & Labels Placement:");
    CB_MarkPlacement.setBounds(new Rectangle(173, 68, 85, 20));
    RepeatSeparator.setBounds(new Rectangle(70, 107, 380, 3));
    advancedRepeatButton.setIcon(II_COLLAPSE);
    advancedRepeatButton.setText("Advanced");
    advancedRepeatButton.addMouseListener(new java.awt.event.MouseAdapter() {

      public void mouseClicked(MouseEvent e) {
        advancedRepeatButton_mouseClicked(e);
      }
    });
    advancedRepeatButton.setBounds(new Rectangle(0, 102, 65, 12));
    advancedRepeatPanel.setBackground(OutputDefinitions.DLGCOLOR);
    advancedRepeatPanel.setBounds(new Rectangle(16, 130, 450, 170));
    advancedRepeatPanel.setLayout(null);
    advancedRepeatPanel.setVisible(false);
    advancedRepeatList.setBorder(BorderFactory.createLineBorder(Color.black));
    // Selected before the listener is attached, so no event fires here; the Stepping card shows
    // first because CardLayout displays the first card added.
    advancedRepeatList.setSelectedIndex(0);
    advancedRepeatList.setBounds(new Rectangle(0, 0, 115, 115));
    advancedRepeatList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {

      public void valueChanged(ListSelectionEvent e) {
        advancedRepeatList_valueChanged(e);
      }
    });
    this.setBackground(OutputDefinitions.DLGCOLOR);
    ArrangePanel.setBackground(OutputDefinitions.DLGCOLOR);
    StepPanel.setBackground(OutputDefinitions.DLGCOLOR);
    SpreadPanel.setBackground(OutputDefinitions.DLGCOLOR);
    repeatCardPanel.setBackground(OutputDefinitions.DLGCOLOR);
    repeatCardPanel.setBounds(new Rectangle(140, 0, 325, 120));
    repeatCardPanel.setLayout(cardLayout2);
    steppingPanel.setBackground(OutputDefinitions.DLGCOLOR);
    steppingPanel.setLayout(null);
    rotationPanel.setBackground(OutputDefinitions.DLGCOLOR);
    rotationPanel.setLayout(null);
    mediaUsagePanel.setBackground(OutputDefinitions.DLGCOLOR);
    mediaUsagePanel.setLayout(null);
    intaglioPanel.setBackground(OutputDefinitions.DLGCOLOR);
    intaglioPanel.setLayout(null);
    stepLabel.setBounds(new Rectangle(0, 4, 48, 12));
    stepLabel.setText("Step By:");
    StepSize.setBounds(new Rectangle(50, 0, 62, 20));
    inLabel.setText("in:");
    inLabel.setBounds(new Rectangle(120, 4, 15, 12));
    CB_Rows.setBounds(new Rectangle(140, 0, 85, 20));
    Wrap.setBounds(new Rectangle(0, 30, 55, 12));
    Wrap.setText("Wrap");
    rotateUpperLeftLabel.setText("Rotate Upper Left Element:");
    rotateUpperLeftLabel.setBounds(new Rectangle(0, 4, 134, 12));
    CB_UpperLeft.setBounds(new Rectangle(140, 0, 56, 20));
    // Both rotation combos share this handler because the preview depends on the pair of
    // selections.
    CB_UpperLeft.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        CB_AdditionalRot_itemStateChanged(e);
      }
    });
    rotateUpperLeftLabel1.setBounds(new Rectangle(0, 30, 125, 12));
    rotateUpperLeftLabel1.setText("Step & Repeat Direction:");
    CB_Additional.setBounds(new Rectangle(125, 26, 167, 20));
    CB_Additional.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        CB_AdditionalRot_itemStateChanged(e);
      }
    });
    directionIcon.setBounds(new Rectangle(0, 56, 47, 52));
    // Starting preview, consistent with UP and H2F being the first items of the two combos.
    directionIcon.setIcon(SR_0_H2F);
    TB_MaximizeUsage.setBounds(new Rectangle(0, 4, 136, 12));
    TB_MaximizeUsage.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        TB_MaximizeUsage_itemStateChanged(e);
      }
    });
    TB_MaximizeUsage.setText("Maximize Media Usage");
    TB_Repeat_MultiSep.setBounds(new Rectangle(16, 32, 104, 12));
    TB_Repeat_MultiSep.setText("Multi Separation");
    layoutsGapLabel.setText("Layouts Gap:");
    layoutsGapLabel.setBounds(new Rectangle(16, 58, 73, 12));
    iconW6.setBounds(new Rectangle(93, 58, 17, 12));
    iconW6.setIcon(OutputDefinitions.II_HORIZONTAL);
    LayoutsGapSizeW.setBounds(new Rectangle(114, 54, 62, 20));
    iconH6.setIcon(OutputDefinitions.II_VERTICAL);
    iconH6.setBounds(new Rectangle(186, 58, 17, 12));
    LayoutsGapSizeH.setBounds(new Rectangle(205, 54, 62, 20));
    TB_Intaglio.setBounds(new Rectangle(0, 4, 62, 12));
    TB_Intaglio.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        TB_Intaglio_itemStateChanged(e);
      }
    });
    TB_Intaglio.setText("Intaglio:");
    startXLabel.setText("Start X:");
    startXLabel.setBounds(new Rectangle(65, 4, 42, 12));
    StartX.setBounds(new Rectangle(110, 0, 62, 20));
    endXLabel.setBounds(new Rectangle(182, 4, 39, 12));
    endXLabel.setText("End X:");
    EndX.setBounds(new Rectangle(220, 0, 62, 20));
    radiusLabel.setBounds(new Rectangle(16, 34, 42, 12));
    radiusLabel.setText("Radius:");
    Radius.setBounds(new Rectangle(65, 30, 62, 20));
    spreadGapLabel.setBounds(new Rectangle(16, 20, 112, 12));
    spreadGapLabel.setText("Gap Between Pages:");
    SpreadPagesGap.setBounds(new Rectangle(130, 16, 60, 20));
    TB_Spread_Bleed.setBounds(new Rectangle(16, 46, 160, 12));
    TB_Spread_Bleed.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        TB_Spread_Bleed_itemStateChanged(e);
      }
    });
    TB_Spread_Bleed.setText("Show Bleed and Cut Marks");
    TB_Spread_MaximizeUsage.setText("Maximize Media Usage");
    TB_Spread_MaximizeUsage.setBounds(new Rectangle(16, 70, 140, 12));
    TB_Spread_MaximizeUsage.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        TB_Spread_MaximizeUsage_itemStateChanged(e);
      }
    });
    spreadGapLabel1.setText("Gap Between Spreads:");
    spreadGapLabel1.setBounds(new Rectangle(32, 96, 123, 12));
    iconW7.setBounds(new Rectangle(163, 96, 12, 12));
    iconW7.setIcon(OutputDefinitions.II_HORIZONTAL);
    SpreadGapW.setBounds(new Rectangle(184, 92, 62, 22));
    iconH7.setIcon(OutputDefinitions.II_VERTICAL);
    iconH7.setBounds(new Rectangle(254, 96, 12, 12));
    SpreadGapH.setBounds(new Rectangle(275, 92, 62, 22));
    TB_Spreads_Rotate.setText("Allow Spreads Rotate for Best Fit");
    TB_Spreads_Rotate.setBounds(32, 122, 250, 12);
    spreadSeparator.setBounds(16, 150, 340, 5);
    bindingLabel.setBounds(new Rectangle(16, 170, 47, 12));
    bindingLabel.setText("Binding:");
    CB_Binding.setBounds(new Rectangle(60, 166, 90, 20));
    
    this.add(sheetSizeCB, null);
    this.add(iconW1, null);
    this.add(LayoutSizeW, null);
    this.add(iconH1, null);
    this.add(LayoutSizeH, null);
    this.add(CB_Alignment, null);
    this.add(OffsetW, null);
    this.add(OffsetH, null);
    this.add(iconW2, null);
    this.add(iconH2, null);
    this.add(TB_Trim_Layout, null);
    this.add(arrangeLabel, null);
    this.add(CB_Arrange, null);
    this.add(arrangeSeparator, null);
    this.add(cardPanel, null);
    this.add(offsetLabel, null);
    this.add(alignmentLabel, null);
    this.add(sheetSizetLabel, null);

    // Auto Arrange is added first, so CardLayout shows it until CB_Arrange changes.
    cardPanel.add(ArrangePanel, AUTO_ARRANGE);
    cardPanel.add(StepPanel, STEP_REPEAT);
    cardPanel.add(SpreadPanel, READER_SPREAD);

    ArrangePanel.add(gapLabel, null);
    ArrangePanel.add(GapSizeW, null);
    ArrangePanel.add(GapSizeH, null);
    ArrangePanel.add(iconH3, null);
    ArrangePanel.add(iconW3, null);
    ArrangePanel.add(RB_Arrange_Flat, null);
    ArrangePanel.add(RB_Arrange_MultiSep, null);
    ArrangePanel.add(arrangeSeparator1, null);
    ArrangePanel.add(advancedArrangeButton, null);
    ArrangePanel.add(advancedArrangePanel, null);
    advancedArrangePanel.add(directionLabel, null);
    advancedArrangePanel.add(arrangeDirection, null);
    advancedArrangePanel.add(TB_Guillotine, null);
    advancedArrangePanel.add(TB_Rotate, null);
    advancedArrangePanel.add(TB_ImpoOneElement, null);
    advancedArrangePanel.add(arrangeSeparator2, null);
    advancedArrangePanel.add(TB_Coverage, null);
    advancedArrangePanel.add(TFV_Coverage, null);
    advancedArrangePanel.add(coverageThenLabel, null);
    advancedArrangePanel.add(CB_Insufficient, null);
    advancedArrangePanel.add(TFV_Timeout, null);
    advancedArrangePanel.add(minutesLabel, null);
    advancedArrangePanel.add(TB_Timeout, null);
    StepPanel.add(iconH4, null);
    StepPanel.add(CopiesW, null);
    StepPanel.add(copiesLabel, null);
    StepPanel.add(iconW4, null);
    StepPanel.add(CopiesH, null);
    StepPanel.add(offsetMethod, null);
    StepPanel.add(iconW5, null);
    StepPanel.add(GapSizeW1, null);
    StepPanel.add(iconH5, null);
    StepPanel.add(GapSizeH1, null);
    StepPanel.add(markPlacementLabel, null);
    StepPanel.add(CB_MarkPlacement, null);
    StepPanel.add(RepeatSeparator, null);
    StepPanel.add(advancedRepeatPanel, null);
    StepPanel.add(advancedRepeatButton, null);
    // Holds the section list on the left and repeatCardPanel on the right, which shows the card
    // chosen in the list.
    advancedRepeatPanel.add(advancedRepeatList, null);
    advancedRepeatPanel.add(repeatCardPanel, null);
    // Card names must equal the advancedRepeatList strings, or selecting an item would show
    // nothing new.
    repeatCardPanel.add(steppingPanel, STEPPING);
    repeatCardPanel.add(rotationPanel, ROTATION_DIRECTION);
    repeatCardPanel.add(mediaUsagePanel, MEDIA_USAGE);
    repeatCardPanel.add(intaglioPanel, INTAGLIO);
    steppingPanel.add(stepLabel, null);
    steppingPanel.add(StepSize, null);
    steppingPanel.add(inLabel, null);
    steppingPanel.add(CB_Rows, null);
    steppingPanel.add(Wrap, null);
    rotationPanel.add(rotateUpperLeftLabel, null);
    rotationPanel.add(CB_UpperLeft, null);
    rotationPanel.add(rotateUpperLeftLabel1, null);
    rotationPanel.add(CB_Additional, null);
    rotationPanel.add(directionIcon, null);
    mediaUsagePanel.add(TB_MaximizeUsage, null);
    mediaUsagePanel.add(TB_Repeat_MultiSep, null);
    mediaUsagePanel.add(layoutsGapLabel, null);
    mediaUsagePanel.add(LayoutsGapSizeH, null);
    mediaUsagePanel.add(LayoutsGapSizeW, null);
    mediaUsagePanel.add(iconW6, null);
    mediaUsagePanel.add(iconH6, null);
    intaglioPanel.add(StartX, null);
    intaglioPanel.add(startXLabel, null);
    intaglioPanel.add(endXLabel, null);
    intaglioPanel.add(EndX, null);
    intaglioPanel.add(radiusLabel, null);
    intaglioPanel.add(Radius, null);
    intaglioPanel.add(TB_Intaglio, null);
    
    SpreadPanel.add(spreadGapLabel, null);
    SpreadPanel.add(SpreadPagesGap, null);
    SpreadPanel.add(TB_Spread_Bleed, null);
    SpreadPanel.add(TB_Spread_MaximizeUsage, null);
    SpreadPanel.add(spreadGapLabel1, null);
    SpreadPanel.add(iconW7, null);
    SpreadPanel.add(SpreadGapW, null);
    SpreadPanel.add(iconH7, null);
    SpreadPanel.add(SpreadGapH, null);
    SpreadPanel.add(TB_Spreads_Rotate, null);
    SpreadPanel.add(spreadSeparator, null);
    SpreadPanel.add(bindingLabel, null);
    SpreadPanel.add(CB_Binding, null);
  }

  /**
   * The item string is used directly as the card name and the event's state change is not checked,
   * so whichever event arrives last decides the visible card.
   */
  void CB_Arrange_itemStateChanged(ItemEvent e) {
    CardLayout cl = (CardLayout) cardPanel.getLayout();

    cl.show(cardPanel, (String) e.getItem());
  }

  /**
   * Toggles the section by icon identity: II_COLLAPSE opens the panel, anything else closes it.
   */
  void advancedArrangeButton_mouseClicked(MouseEvent e) {
    if (advancedArrangeButton.getIcon() == II_COLLAPSE) {
      advancedArrangeButton.setIcon(II_EXPAND);
      advancedArrangePanel.setVisible(true);
    } else {
      advancedArrangeButton.setIcon(II_COLLAPSE);
      advancedArrangePanel.setVisible(false);
    }
  }

  /**
   * Same toggle for the Step & Repeat advanced panel.
   */
  void advancedRepeatButton_mouseClicked(MouseEvent e) {
    if (advancedRepeatButton.getIcon() == II_COLLAPSE) {
      advancedRepeatButton.setIcon(II_EXPAND);
      advancedRepeatPanel.setVisible(true);
    } else {
      advancedRepeatButton.setIcon(II_COLLAPSE);
      advancedRepeatPanel.setVisible(false);
    }
  }

  /**
   * Shows the repeatCardPanel card whose name equals the selected list value.
   */
  void advancedRepeatList_valueChanged(ListSelectionEvent e) {
    CardLayout cl = (CardLayout) repeatCardPanel.getLayout();

    cl.show(repeatCardPanel, (String) advancedRepeatList.getSelectedValue());
  }

  /**
   * A SELECTED change enables the layouts-gap controls; any other change disables them.
   */
  void TB_MaximizeUsage_itemStateChanged(ItemEvent e) {
    setMaximizeUsageEnabled((e.getStateChange() == ItemEvent.SELECTED));
  }

  /**
   * Enables the Multi Separation box and the layouts-gap fields, label and icons only while
   * Maximize Media Usage is checked.
   */
  void setMaximizeUsageEnabled(boolean val) {
    TB_Repeat_MultiSep.setEnabled(val);
    LayoutsGapSizeW.setEnabled(val);
    LayoutsGapSizeH.setEnabled(val);
    layoutsGapLabel.setEnabled(val);
    iconW6.setEnabled(val);
    iconH6.setEnabled(val);
  }

  /**
   * Enables the intaglio fields only while the Intaglio box is checked.
   */
  void TB_Intaglio_itemStateChanged(ItemEvent e) {
    setIntaglioEnabled((e.getStateChange() == ItemEvent.SELECTED));
  }

  /**
   * Covers both field pairs and the radius, together with their labels.
   */
  void setIntaglioEnabled(boolean val) {
    StartX.setEnabled(val);
    startXLabel.setEnabled(val);
    endXLabel.setEnabled(val);
    EndX.setEnabled(val);
    radiusLabel.setEnabled(val);
    Radius.setEnabled(val);
  }

  void TB_Spread_Bleed_itemStateChanged(ItemEvent e) {
  }

  void setGapBetweenPagesEnabled(boolean val) {
    spreadGapLabel.setEnabled(val);
    SpreadPagesGap.setEnabled(val);
  }

  /**
   * Enables the gap-between-spreads controls only while the spread Maximize Media Usage box is
   * checked.
   */
  void TB_Spread_MaximizeUsage_itemStateChanged(ItemEvent e) {
    setGapBetweenSpreadsEnabled((e.getStateChange() == ItemEvent.SELECTED));
  }

  /**
   * Also covers the spread rotation option, which belongs to the same Maximize Media Usage choice.
   */
  void setGapBetweenSpreadsEnabled(boolean val) {
    spreadGapLabel1.setEnabled(val);
    iconW7.setEnabled(val);
    iconH7.setEnabled(val);
    SpreadGapW.setEnabled(val);
    SpreadGapH.setEnabled(val);
    TB_Spreads_Rotate.setEnabled(val);
  }

  /**
   * Direct text transfer for BUnitTextField: the attribute string is set as the field text on
   * load, and the field text is stored as is on save.
   */
  void update(BUnitTextField field, IGetSetAttrribute iGetSet, String widget, boolean dataToUI) {
    if (dataToUI) {
      field.setText(iGetSet.getAttribute(widget));
    } else {
      iGetSet.setAttribute(widget, field.getText());
    }
  }

  /**
   * Writes a boolean as the TRUE or FALSE string so update can read it back by comparing with
   * TRUE.
   */
  void setAttribute(IGetSetAttrribute iGetSet, String widget, boolean val) {
    if (val) {
      iGetSet.setAttribute(widget, TRUE);
    } else {
      iGetSet.setAttribute(widget, FALSE);
    }
  }

  /**
   * Passes the new coverage state on, treating any change other than SELECTED as unchecked.
   */
  void TB_Coverage_itemStateChanged(ItemEvent e) {
    setCoverageEnabled((e.getStateChange() == ItemEvent.SELECTED));
  }

  /**
   * Applies the coverage state to the threshold and outcome controls, then narrows it to decide
   * whether the waiting period may be used.
   */
  void setCoverageEnabled(boolean val) {
    TFV_Coverage.setEnabled(val);
    coverageThenLabel.setEnabled(val);
    CB_Insufficient.setEnabled(val);

    // The waiting period needs coverage on and Multi Separation off: coverage checked with Multi
    // Separation selected gives false.
    val = val && !RB_Arrange_MultiSep.isSelected();

    TB_Timeout.setEnabled(val);
    // When the waiting period is not allowed, its box is also unchecked so a hidden checked state
    // cannot later count toward SCATTER_DROP.
    if (!val) {
      TB_Timeout.setSelected(false);
    }
    // The minutes field is enabled only if the box is allowed and still checked; for example,
    // coverage checked with Flat and TB_Timeout checked gives true.
    setTimeoutEnabled(val && TB_Timeout.isSelected());
  }

  /**
   * The waiting period and Multi Separation exclude each other: checking the waiting period
   * disables the Multi Separation button, and unchecking it enables the button again.
   */
  void TB_Timeout_itemStateChanged(ItemEvent e) {
    setTimeoutEnabled((e.getStateChange() == ItemEvent.SELECTED));
    RB_Arrange_MultiSep.setEnabled(!(e.getStateChange() == ItemEvent.SELECTED));
  }

  /**
   * Enables the minutes field and label, and adds CONTINUE to the insufficiency outcomes only
   * while a waiting period is enabled.
   */
  void setTimeoutEnabled(boolean val) {
    TFV_Timeout.setEnabled(val);
    minutesLabel.setEnabled(val);
    if (val) {
      // On false the entry is removed again, so Continue can be chosen only with a waiting period.
      CB_Insufficient.addItem(CONTINUE);
    } else {
      CB_Insufficient.removeItem(CONTINUE);
    }
  }

  /**
   * Maps the upper-left rotation and step direction to one of eight previews. For example, "90"
   * (LEFT) with H2H shows SR_90_H2H; a pair matching no branch leaves the icon as it was.
   */
  void CB_AdditionalRot_itemStateChanged(ItemEvent e) {
    if (CB_Additional.getSelectedItem().equals(H2F) && CB_UpperLeft.getSelectedItem().equals(UP)) {
      directionIcon.setIcon(SR_0_H2F);
    } else if (CB_Additional.getSelectedItem().equals(H2H) && CB_UpperLeft.getSelectedItem().equals(UP)) {
      directionIcon.setIcon(SR_0_H2H);
    } else if (CB_Additional.getSelectedItem().equals(H2F) && CB_UpperLeft.getSelectedItem().equals(LEFT)) {
      directionIcon.setIcon(SR_90_H2F);
    } else if (CB_Additional.getSelectedItem().equals(H2H) && CB_UpperLeft.getSelectedItem().equals(LEFT)) {
      directionIcon.setIcon(SR_90_H2H);
    } else if (CB_Additional.getSelectedItem().equals(H2F) && CB_UpperLeft.getSelectedItem().equals(DOWN)) {
      directionIcon.setIcon(SR_180_H2F);
    } else if (CB_Additional.getSelectedItem().equals(H2H) && CB_UpperLeft.getSelectedItem().equals(DOWN)) {
      directionIcon.setIcon(SR_180_H2H);
    } else if (CB_Additional.getSelectedItem().equals(H2F) && CB_UpperLeft.getSelectedItem().equals(RIGHT)) {
      directionIcon.setIcon(SR_270_H2F);
    } else if (CB_Additional.getSelectedItem().equals(H2H) && CB_UpperLeft.getSelectedItem().equals(RIGHT)) {
      directionIcon.setIcon(SR_270_H2H);
    }
  }

  /**
   * Keeps the width and height fields in line with the chosen size: editable for Custom, otherwise
   * filled from the name.
   */
  void sheetSizeCB_itemStateChanged(ItemEvent e) {
    String size = (String) e.getItem();

    // Treats the item "PB_Size_Custom" the same as CUSTOM.
    if (size.equals("PB_Size_Custom")) {
      size = CUSTOM;
    }

    // Only Custom leaves width and height editable; named sizes fix them.
    LayoutSizeW.setEnabled(size.equals(CUSTOM));
    LayoutSizeH.setEnabled(size.equals(CUSTOM));

    // The name is split at its last '-' and its last 'x'. For example, "Sheet-210x297" gives width
    // "210" and height "297"; without a '-', lastIndexOf returns -1 and the width starts at the
    // beginning of the name.
    if (!size.equals(CUSTOM)) {
      // Size entries end with "-<width>x<height>"
      int index1 = size.lastIndexOf('-');
      int index2 = size.lastIndexOf('x');
      // Needs the last 'x' to come after the last '-'; if it came before, substring would throw
      // StringIndexOutOfBoundsException.
      String strW = size.substring(index1 + 1, index2);
      String strH = size.substring(index2 + 1);
      
      LayoutSizeW.setText(strW);
      LayoutSizeH.setText(strH);
    }
  }

  /**
   * Both Flat and Multi Separation route here. The timeout is disabled while Multi Separation is
   * selected. Either way the timeout is allowed only while coverage is checked.
   */
  void RB_Arrange_MultiSep_itemStateChanged(ItemEvent e) {
    TB_Timeout.setEnabled(!RB_Arrange_MultiSep.isSelected() && TB_Coverage.isSelected());
    // Passing false also removes CONTINUE from CB_Insufficient, so switching to Multi Separation
    // drops that outcome.
    setTimeoutEnabled(!RB_Arrange_MultiSep.isSelected() && TB_Coverage.isSelected());
  }
}
