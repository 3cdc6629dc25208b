/*
 * Builds a Swing panel for editing two rule lists of a job: page-range exceptions, each a from/to
 * pair, and inserts, each an after-value and a quantity, where every rule carries a UPS paper set
 * of size, leading edge, media type and tray. Each list is a JTable whose rows hold the
 * RuleProperties of a working RuleLayer, and selecting a row fills the matching card of a
 * CardLayout values panel. Add only puts in a placeholder row and enters an add mode; Apply and
 * Remove change the layer and send it through fireFeaturePropertyChanged under its layer key.
 * m_mode decides which widgets are enabled, and m_loaded is cleared while code fills widgets so
 * item listeners ignore those changes.
 */
package com.obnetia.spire.jobprogrammingapp.feature.allagash;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.BUnitUtils;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.common.ui.beans.SToggleButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleLayer;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleValue;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.jobprogrammingapp.IJTGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SpireGuiFeature;
import com.obnetia.spire.jobprogrammingapp.feature.advanced.AdvancedDialog;
import com.obnetia.spire.spireutils.docmanager.JobTicketMergeSplitUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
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
 * This class defines the Exceptions GUI
 */
public class Exceptions extends SpireGuiFeature {
    /**
     * Left-hand column under a null layout: jbInit stacks the exceptions panel at y 0, a 20-pixel
     * spacer at y 140 and the inserts panel at y 160, each 140 high, inside this 340 by 300 panel.
     */
    private JPanel jListsPanel = new JPanel();
    private JPanel jExceptionsPanel = new JPanel();
    private JPanel jSpacePanel = new JPanel();
    private JPanel jInsertsPanel = new JPanel();
    private JPanel exTablePanel = new JPanel();
    /**
     * Scroll pane for the exceptions table; initGui paints its viewport with the table background
     * so the area below the last row matches the rows.
     */
    private JScrollPane jExScrollPane1 = new JScrollPane();
    private JPanel jExButtonsPanel = new JPanel();
    /**
     * Each table gets its own ExInTableModel here; exModel and inModel are only taken from
     * getModel() in initGui, so they stay null until the constructor reaches that step.
     */
    private JTable exTable = new JTable(new ExInTableModel());
    /**
     * The same object as exTable's model once initGui runs; its rows are Vectors ordered by the
     * column index constants.
     */
    private ExInTableModel exModel;
    private SButton jExAddButton = new SButton();
    private SButton jExRemoveButton = new SButton();
    private JPanel inTablePanel = new JPanel();
    private JScrollPane jInScrollPane1 = new JScrollPane();
    private JPanel jInButtonsPanel = new JPanel();
    private JTable inTable = new JTable(new ExInTableModel());
    private ExInTableModel inModel;
    private SButton jInAddButton = new SButton();
    private SButton jInRemoveButton = new SButton();
    /**
     * Switches jValuesPanel between the exceptions card and the inserts card, keyed by
     * EXCEPTIONS_VALUES and INSERTS_VALUES; only one card shows at a time, so only one rule is
     * edited at a time.
     */
    private CardLayout cardLayout1 = new CardLayout();
    private JPanel jValuesPanel = new JPanel();
    private JPanel jExValuesPanel = new JPanel();
    private JPanel jInValuesPanel = new JPanel();

    private SLabel exTitleSLabel = new SLabel();
    private SHorizontalSeparator exTitleHorizontalSeparator1 = new SHorizontalSeparator();
    private SLabel fromSLabel = new SLabel();
    private STextField fromSTextField = new STextField();
    /**
     * Installed as fromSTextField's document in jbInit, after that field's listeners are attached;
     * toFilter, afterFilter and quantityFilter are built with the same arguments for their own
     * fields.
     */
    private BTextFieldFilter fromFilter = new BTextFieldFilter('1', 1L, (long) Integer.MAX_VALUE);
    private SLabel toSLabel = new SLabel();
    private STextField toSTextField = new STextField();
    private BTextFieldFilter toFilter = new BTextFieldFilter('1', 1L, (long) Integer.MAX_VALUE);
    private SHorizontalSeparator exHorizontalSeparator = new SHorizontalSeparator();
    private SLabel exPaperSizeSLabel = new SLabel();
    private SComboBox exPaperSizeSComboBox = new SComboBox();
    private SLabel exHeightSLabel = new SLabel();
    private SLabel exWidthSLabel = new SLabel();
    private STextField exHeightSTextField = new STextField();
    private STextField exWidthSTextField = new STextField();
    /**
     * Documents for the custom height and width fields, built with 0.0 and Float.MAX_VALUE; jbInit
     * installs them and initGui installs the same instances again before writing initial text.
     */
    private BTextFieldFilter exFilterH = new BTextFieldFilter('3', 0.0, (double) Float.MAX_VALUE);
    private BTextFieldFilter exFilterW = new BTextFieldFilter('3', 0.0, (double) Float.MAX_VALUE);
    private SLabel exUnitsSLabel = new SLabel();
    private SToggleButton exLEFButton = new SToggleButton();
    private SToggleButton exSEFButton = new SToggleButton();
    /**
     * Groups exLEFButton and exSEFButton so selecting one clears the other; refreshSize relies on
     * this when it selects just one of them.
     */
    private ButtonGroup exGroupLeading = new ButtonGroup();
    private SLabel exTypeSLabel = new SLabel();
    private SComboBox exTypeSComboBox = new SComboBox();
    private SLabel exTraySLabel = new SLabel();
    private SComboBox exTraySComboBox = new SComboBox();
    private SButton exApplyButton = new SButton();
    private SButton exAdvancedButton = new SButton();
    private SLabel inTitleSLabel = new SLabel();
    private SHorizontalSeparator inTitleHorizontalSeparator1 = new SHorizontalSeparator();

    private SLabel afterSLabel = new SLabel();
    private STextField afterSTextField = new STextField();
    private BTextFieldFilter afterFilter = new BTextFieldFilter('1', 1L, (long) Integer.MAX_VALUE);
    private SLabel quantitySLabel = new SLabel();
    private STextField quantitySTextField = new STextField();
    private BTextFieldFilter quantityFilter = new BTextFieldFilter('1', 1L, (long) Integer.MAX_VALUE);
    private SHorizontalSeparator inHorizontalSeparator = new SHorizontalSeparator();
    private SLabel inPaperSizeSLabel = new SLabel();
    private SComboBox inPaperSizeSComboBox = new SComboBox();
    private SLabel inHeightSLabel = new SLabel();
    private SLabel inWidthSLabel = new SLabel();
    private STextField inHeightSTextField = new STextField();
    private STextField inWidthSTextField = new STextField();
    private BTextFieldFilter inFilterH = new BTextFieldFilter('3', 0.0, (double) Float.MAX_VALUE);
    private BTextFieldFilter inFilterW = new BTextFieldFilter('3', 0.0, (double) Float.MAX_VALUE);
    private SLabel inUnitsSLabel = new SLabel();
    private SToggleButton inLEFButton = new SToggleButton();
    private SToggleButton inSEFButton = new SToggleButton();
    private ButtonGroup inGroupLeading = new ButtonGroup();
    private SLabel inTypeSLabel = new SLabel();
    private SComboBox inTypeSComboBox = new SComboBox();
    private SLabel inTraySLabel = new SLabel();
    private SComboBox inTraySComboBox = new SComboBox();
    private SButton inApplyButton = new SButton();

    /**
     * One of REGULAR_MODE, ADD_EXCEPTION_MODE or ADD_INSERT_MODE. In an add mode a placeholder row
     * is selected and Apply creates a new rule; in REGULAR_MODE Apply rewrites the selected rule.
     * refreshGuiMode, removeException and removeInsert return it to REGULAR_MODE.
     */
    private int m_mode = REGULAR_MODE;

    /**
     * Prefix of the range text that RangeCellRenderer draws for exception rows; initGui sets it
     * from the resource bundle.
     */
    private String m_rangeLabel = "";
    /**
     * Text placed between quantity and after-value in insert rows; setView and updateView switch
     * it between the page and sheet column labels according to the imposition method.
     */
    private String m_afterLabel = "";
    /**
     * Taken from the model in init and used for every isCustomSize check, so setGuiDefaults,
     * setSelectedSize, guiDependencies and the paper size handlers need init to have run first.
     */
    private PaperSizeUtils m_paperSizeUtils = null;
    /**
     * Still null when initGui passes it to setComboboxValues, so that first pass leaves the paper
     * size combos as they are.
     */
    private ValueList m_paperSizeValueList = null;
    /**
     * Tray list from the model; init fills the tray combos from it, and findTrayDisplayName walks
     * it with rewind and nextValue to turn a stored tray value into the text of the tray column.
     */
    private ValueList m_trayValueList = null;
    /**
     * Maps leading-edge widget names such as "LeadingEdgeSEF", "LeadingEdgeLEF" and
     * "LeadingEdgeBestFit" to their Integer codes; setSelectedSize, refreshSize and
     * storePaperSetData read these keys directly.
     */
    private Hashtable m_leadingWidgets = null;
    /**
     * Media type widgets, loaded once in init; because setComboboxValues(Vector, ...) only
     * appends, the null check in init keeps the type combos from being filled twice.
     */
    private Vector m_typeWidgets = null;
    /**
     * Working exceptions layer: loadExceptions shows its rules, applyException and removeException
     * change it, and the changed layer is sent under "LAYER_PAGE_RANGE". init sets it to null and
     * setView rebuilds it from the job data.
     */
    private RuleLayer m_exLayer = null;
    /**
     * Working inserts layer, handled like m_exLayer but sent under "LAYER_INSERTS".
     */
    private RuleLayer m_inLayer = null;
    /**
     * Imposition method widget values; its "ImpositionMethodNone" entry decides whether insert
     * labels speak of pages or of sheets.
     */
    private Hashtable m_methodWidgetsValues = null;
    /**
     * Advanced values for the exception being edited. Selecting any row sets it to null,
     * getAdvancedValues fills it on demand, and applyException stores it on the rule only when its
     * "AdvancedValuesChanged" flag is true.
     */
    private Hashtable m_advancedValues = null;

    /**
     * Default paper set values, copied from the job by updateDefaults and used by setGuiDefaults
     * when Add is pressed on an empty exceptions table.
     */
    protected String m_defaultExSize = "";
    protected Integer m_defaultExLeadingEdge = new Integer(1);
    protected Float m_defaultExWidth = new Float(0);
    protected Float m_defaultExHeight = new Float(0);
    protected String m_defaultExType = "";
    protected String m_defaultExTray = "";

    /**
     * Insert defaults; updateDefaults always copies them from the exception defaults, so both
     * lists start from the same paper set.
     */
    protected String m_defaultInSize = "";
    protected Integer m_defaultInLeadingEdge = new Integer(1);
    protected Float m_defaultInWidth = new Float(0);
    protected Float m_defaultInHeight = new Float(0);
    protected String m_defaultInType = "";
    protected String m_defaultInTray = "";

    /**
     * Last known exception size in millimetres. Choosing a standard size stores its dimensions and
     * leading edge here, and choosing a custom size afterwards shows these values, so the custom
     * fields start from the previous size.
     */
    protected float m_exWidth = 0;
    protected float m_exHeight = 0;
    protected Integer m_exLeadingEdge = new Integer(1);
    /**
     * Insert counterparts of the remembered exception size, used the same way by
     * inPaperSizeSComboBox_itemSelected.
     */
    protected float m_inWidth = 0;
    protected float m_inHeight = 0;
    protected Integer m_inLeadingEdge = new Integer(1);

    /**
     * When false, refreshSize shows sizes in inches and storePaperSetData turns typed inches back
     * into millimetres, so the stored paper set stays in millimetres. setView reads it from
     * "CONFIG_IsMM".
     */
    protected boolean m_unitsMM = true;

    /**
     * These four labels and the two delete strings are read here with one set of keys, then
     * initGui reads them again with other keys; after construction the initGui values are the ones
     * in use.
     */
    private String m_afterPageLabel = m_resourceBundle.getString("_After_page_");
    private String m_afterSheetLabel = m_resourceBundle.getString("_After_sheet_");
    private String m_afterPageColumnLabel = m_resourceBundle.getString("_after_page");
    private String m_afterSheetColumnLabel = m_resourceBundle.getString("_after_sheet");

    private String m_deleteExceptionMessage = m_resourceBundle.getString("_Are_you_sure_you");
    private String m_deleteExceptionTitle = m_resourceBundle.getString("Delete_confirmation");


    /**
     * Paths of JT images
     */
    private static final String IMAGE_ADD = "images/actions/add.gif";
    /**
     * Icon resource paths; loadIcons and the add methods load them through BAAUtils, and a missing
     * image leaves the button or row without an icon.
     */
    private static final String IMAGE_ADD_PRESSED = "images/actions/add_pressed.gif";
    private static final String IMAGE_REMOVE = "images/actions/remove.gif";
    private static final String IMAGE_REMOVE_PRESSED = "images/actions/remove_pressed.gif";
    private static final String IMAGE_NEW_RANGE = "Images/JTParamsImages/Exceptions/point_arrow.gif";
    public static final String IMAGE_SEF = "Images/JTParamsImages/PaperSize/Sef.gif";
    public static final String IMAGE_LEF = "Images/JTParamsImages/PaperSize/Lef.gif";

    /**
     * The layout's GUI dimension constants
     */
    private static final int LIST_WIDTH = 340;
    /**
     * Pixel sizes for the null layouts; jbInit sizes the whole panel to LIST_WIDTH + VALUES_WIDTH
     * + 30, that is 340 + 200 + 30 = 570 pixels wide.
     */
    private static final int LIST_HEIGHT = 300;
    private static final int VALUES_WIDTH = 200;
    private static final int VALUES_HEIGHT = 274;
    private static final int COMBOBOX_WIDTH = 200;
    private static final int LAYER_LIST_HEIGHT = 140;
    private static final int LAYER_VERTICAL_SPACE = 20;
    private static final int LAYER_TABLE_HEIGHT = 100;
    private static final int LAYER_BUTTONS_PANEL_HEIGHT = 26;
    private static final int APPLY_BUTTON_WIDTH = 80;
    private static final int APPLY_BUTTON_HEIGHT = 20;
    private static final int BUTTON_WIDTH = 20;
    private static final int BUTTON_HEIGHT = 16;
    private static final int TEXT_FIELD_WIDTH = 35;
    private static final int NEW_RANGE_ICON_WIDTH = 20;

    /**
     * Define the mode of current operation, each mode has different GUI activation
     */
    private static final int REGULAR_MODE = 0;
    /**
     * Values of m_mode; guiDependencies turns each into a set of enabled lists, buttons and
     * fields.
     */
    private static final int ADD_EXCEPTION_MODE = 1;
    private static final int ADD_INSERT_MODE = 2;

    /**
     * Card constants
     */
    private static final String EXCEPTIONS_VALUES = m_resourceBundle.getString("ExceptionsValues");
    /**
     * Card keys read from the resource bundle; jbInit adds the cards under these strings and the
     * switch methods show them by the same strings, so both must come from these constants.
     */
    private static final String INSERTS_VALUES = m_resourceBundle.getString("InsertsValues");

    /**
     * Constants used as id for the different columns in the tables
     */
    private static final int NEW_ICON_COLUMN_INDEX = 0;
    /**
     * Column positions in each table row: 0 holds the new-row icon label or "", 1 the rule's
     * RuleProperties or "" on a row not yet applied, and 2 the tray display text.
     */
    private static final int RANGE_COLUMN_INDEX = 1;
    private static final int TRAY_COLUMN_INDEX = 2;

    /**
     * Constructor
     */
    public Exceptions() {
        // Order matters: jbInit builds the panels and listeners, loadIcons sets button images,
        // initGui adds the table columns that initTable needs, and initGuiTEST then fills the
        // combos and both tables with fixed entries. Any exception is printed and the panel is
        // left as far as it got.
        try {
            jbInit();
            loadIcons();

            m_mode = REGULAR_MODE;

            initGui();
            initGuiTEST();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Init GUI
     */
    private void initGui() {

        // Reads the display strings; m_afterLabel starts as the page column label until setView or
        // updateView see an imposition method.
        m_rangeLabel = m_resourceBundle.getString("Range");
        m_afterPageLabel = m_resourceBundle.getString("After_page_");
        m_afterSheetLabel = m_resourceBundle.getString("After_sheet_");
        m_afterPageColumnLabel = m_resourceBundle.getString("after_page");
        m_afterSheetColumnLabel = m_resourceBundle.getString("after_sheet");

        m_deleteExceptionMessage = m_resourceBundle.getString("Are_you_sure_you_want");
        m_deleteExceptionTitle = m_resourceBundle.getString("Delete_confirmation");

        m_afterLabel = m_afterPageColumnLabel;

        // Set buttons labels
        jExAddButton.setToolTipText(m_resourceBundle.getString("Add"));
        jExRemoveButton.setToolTipText(m_resourceBundle.getString("Remove"));
        jInAddButton.setToolTipText(m_resourceBundle.getString("Add"));
        jInRemoveButton.setToolTipText(m_resourceBundle.getString("Remove"));
        exApplyButton.setText(m_resourceBundle.getString("Apply"));
        inApplyButton.setText(m_resourceBundle.getString("Apply"));
        exAdvancedButton.setText(m_resourceBundle.getString("Advanced"));

        // At this point both value lists are null, so these four calls only toggle m_loaded; the
        // real lists arrive through init and updateOptionalValues.
        setComboboxValues(m_paperSizeValueList, exPaperSizeSComboBox);
        setComboboxValues(m_trayValueList, exTraySComboBox);
        setComboboxValues(m_paperSizeValueList, inPaperSizeSComboBox);
        setComboboxValues(m_trayValueList, inTraySComboBox);

        // Columns must exist before initTable, which fetches columns 0 and 1 from the column
        // model; adding a column to the model makes the JTable create the matching TableColumn.
        exModel = (ExInTableModel) exTable.getModel();
        exModel.addColumn("");
        exModel.addColumn(m_resourceBundle.getString("Exception"));
        exModel.addColumn(m_resourceBundle.getString("Tray"));
        initTable(exTable);
        jExScrollPane1.getViewport().setBackground(exTable.getBackground());

        inModel = (ExInTableModel) inTable.getModel();
        inModel.addColumn("");
        inModel.addColumn(m_resourceBundle.getString("Insert"));
        inModel.addColumn(m_resourceBundle.getString("Tray"));
        initTable(inTable);
        jInScrollPane1.getViewport().setBackground(inTable.getBackground());

        exTitleSLabel.setText(m_resourceBundle.getString("Exception_Properties"));
        exTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
        exTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
        exTitleHorizontalSeparator1.setBounds(new Rectangle(170, 10, 100, 2));
        // initTitle moves the separator so it starts just after the title text and reaches the
        // right edge of the card.
        initTitle(exTitleSLabel, exTitleHorizontalSeparator1, VALUES_WIDTH);

        fromSLabel.setText(m_resourceBundle.getString("From_"));
        // The first field row sits at y = BUTTON_HEIGHT + 12 = 28; the size label, size combo and
        // custom-size row follow at 28 + 26 = 54, 28 + 50 = 78 and 28 + 76 = 104.
        fromSLabel.setBounds(new Rectangle(0, (BUTTON_HEIGHT + 12), TEXT_FIELD_WIDTH, 20));
        fromSTextField.setBounds(new Rectangle(TEXT_FIELD_WIDTH + 3, (BUTTON_HEIGHT + 12), TEXT_FIELD_WIDTH, 20));
        // x is the left edge of the right-hand field; a right-aligned label of width w sits at x -
        // w - 8, so the "To" label with w = 35 starts at 122 and the quantity label, with w = 60,
        // at 97.
        int x = 165;
        int labelWidth = TEXT_FIELD_WIDTH;
        toSLabel.setText(m_resourceBundle.getString("To_"));
        toSLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        toSLabel.setBounds(new Rectangle(x - labelWidth - 8, (BUTTON_HEIGHT + 12), labelWidth, 20));
        toSTextField.setBounds(new Rectangle(x, (BUTTON_HEIGHT + 12), TEXT_FIELD_WIDTH, 20));

        exPaperSizeSLabel.setText(m_resourceBundle.getString("Paper_size_"));
        exPaperSizeSLabel.setBounds(new Rectangle(0, (BUTTON_HEIGHT + 12) + 26, COMBOBOX_WIDTH, 20));
        exPaperSizeSComboBox.setBounds(0, (BUTTON_HEIGHT + 12) + 50, COMBOBOX_WIDTH, 20);
        exHeightSTextField.setDocument(exFilterH);
        // Initial text only; refreshSize overwrites both fields whenever a rule, a default or a
        // standard size is shown.
        exHeightSTextField.setText("100.1234");
        exWidthSTextField.setDocument(exFilterW);
        exWidthSTextField.setText("100.1234");
        exHeightSLabel.setText(m_resourceBundle.getString("H"));
        exHeightSLabel.setBounds(new Rectangle(0, ((BUTTON_HEIGHT + 12) + 76), 20, 20));
        exHeightSTextField.setBounds(new Rectangle(22, ((BUTTON_HEIGHT + 12) + 76), TEXT_FIELD_WIDTH, 20));
        exWidthSLabel.setText(m_resourceBundle.getString("W"));
        exWidthSLabel.setBounds(new Rectangle(65, ((BUTTON_HEIGHT + 12) + 76), 20, 20));
        exWidthSTextField.setBounds(new Rectangle(87, ((BUTTON_HEIGHT + 12) + 76), TEXT_FIELD_WIDTH, 20));
        exUnitsSLabel.setText(m_resourceBundle.getString("mm"));
        exUnitsSLabel.setBounds(new Rectangle(130, ((BUTTON_HEIGHT + 12) + 76), 40, 20));
        exLEFButton.setBounds(new Rectangle(160, (BUTTON_HEIGHT + 12) + 76, 20, 20));
        exSEFButton.setBounds(new Rectangle(180, (BUTTON_HEIGHT + 12) + 76, 20, 20));
        exLEFButton.setHorizontalAlignment(SwingConstants.CENTER);
        exLEFButton.setVerticalAlignment(SwingConstants.CENTER);
        exSEFButton.setHorizontalAlignment(SwingConstants.CENTER);
        exSEFButton.setVerticalAlignment(SwingConstants.CENTER);
        exLEFButton.setToolTipText(m_resourceBundle.getString("LEF"));
        exSEFButton.setToolTipText(m_resourceBundle.getString("SEF"));
        // Both toggle buttons join exGroupLeading below, so selecting one clears the other and one
        // leading edge shows after refreshSize runs.
        exSEFButton.setBackground(new Color(220, 220, 220));
        exLEFButton.setBackground(new Color(220, 220, 220));
        exGroupLeading.add(exLEFButton);
        exGroupLeading.add(exSEFButton);

        exTypeSLabel.setText(m_resourceBundle.getString("Media_type_"));
        exTraySLabel.setText(m_resourceBundle.getString("Tray_"));
        // Apply stays off until an edit handler turns it on, so a freshly shown rule is not
        // applied unchanged.
        exApplyButton.setEnabled(false);

        inTitleSLabel.setText(m_resourceBundle.getString("Insert_Properties"));
        inTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
        inTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
        inTitleHorizontalSeparator1.setBounds(new Rectangle(170, 10, 100, 2));
        initTitle(inTitleSLabel, inTitleHorizontalSeparator1, VALUES_WIDTH);

        // The after label begins with the page wording; setView and updateView switch it to the
        // sheet wording when the imposition method is not "ImpositionMethodNone".
        afterSLabel.setText(m_afterPageLabel);
        afterSLabel.setBounds(new Rectangle(0, (BUTTON_HEIGHT + 12), 66, 20));
        afterSTextField.setBounds(new Rectangle(68, (BUTTON_HEIGHT + 12), TEXT_FIELD_WIDTH, 20));
        labelWidth = 60;
        quantitySLabel.setText(m_resourceBundle.getString("Quantity_"));
        quantitySLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        quantitySLabel.setBounds(new Rectangle(x - labelWidth - 8, (BUTTON_HEIGHT + 12), labelWidth, 20));
        quantitySTextField.setBounds(new Rectangle(x, (BUTTON_HEIGHT + 12), TEXT_FIELD_WIDTH, 20));

        inPaperSizeSLabel.setText(m_resourceBundle.getString("Paper_size_"));
        inPaperSizeSLabel.setBounds(new Rectangle(0, (BUTTON_HEIGHT + 12) + 26, COMBOBOX_WIDTH, 20));
        inPaperSizeSComboBox.setBounds(0, (BUTTON_HEIGHT + 12) + 50, COMBOBOX_WIDTH, 20);
        inHeightSTextField.setDocument(inFilterH);
        inHeightSTextField.setText("100.1234");
        inWidthSTextField.setDocument(inFilterW);
        inWidthSTextField.setText("100.1234");
        inHeightSLabel.setText(m_resourceBundle.getString("H"));
        inHeightSLabel.setBounds(new Rectangle(0, ((BUTTON_HEIGHT + 12) + 76), 20, 20));
        inHeightSTextField.setBounds(new Rectangle(22, ((BUTTON_HEIGHT + 12) + 76), TEXT_FIELD_WIDTH, 20));
        inWidthSLabel.setText(m_resourceBundle.getString("W"));
        inWidthSLabel.setBounds(new Rectangle(65, ((BUTTON_HEIGHT + 12) + 76), 20, 20));
        inWidthSTextField.setBounds(new Rectangle(87, ((BUTTON_HEIGHT + 12) + 76), TEXT_FIELD_WIDTH, 20));
        inUnitsSLabel.setText(m_resourceBundle.getString("mm"));
        inUnitsSLabel.setBounds(new Rectangle(130, ((BUTTON_HEIGHT + 12) + 76), 40, 20));

        inLEFButton.setBounds(new Rectangle(160, (BUTTON_HEIGHT + 12) + 76, 20, 20));
        inSEFButton.setBounds(new Rectangle(180, (BUTTON_HEIGHT + 12) + 76, 20, 20));
        inLEFButton.setHorizontalAlignment(SwingConstants.CENTER);
        inLEFButton.setVerticalAlignment(SwingConstants.CENTER);
        inSEFButton.setHorizontalAlignment(SwingConstants.CENTER);
        inSEFButton.setVerticalAlignment(SwingConstants.CENTER);
        inLEFButton.setToolTipText(m_resourceBundle.getString("LEF"));
        inSEFButton.setToolTipText(m_resourceBundle.getString("SEF"));
        inSEFButton.setBackground(new Color(220, 220, 220));
        inLEFButton.setBackground(new Color(220, 220, 220));
        inGroupLeading.add(inLEFButton);
        inGroupLeading.add(inSEFButton);

        inTypeSLabel.setText(m_resourceBundle.getString("Media_type_"));
        inTraySLabel.setText(m_resourceBundle.getString("Tray_"));
        inApplyButton.setEnabled(false);

        // Lays out only the exceptions card, as for a custom size, with the height, width and
        // leading-edge row visible and type and tray moved down; the inserts card's type and tray
        // rows get their bounds the first time paperSizeGuiDependencies runs with isException
        // false.
        paperSizeGuiDependencies(true, true);
    }

    /**
     * Set the GUI in default state
     */
    private void setGuiDefaults() {
        // Only the card of the current add mode is filled; in REGULAR_MODE nothing changes.
        // setSelectedSize and the custom-size check need m_paperSizeUtils and m_leadingWidgets
        // from init.
        if (m_mode == ADD_EXCEPTION_MODE) {
            setSelectedSize(exPaperSizeSComboBox, exHeightSTextField, exWidthSTextField, exLEFButton, exSEFButton,
                    m_defaultExSize, m_defaultExLeadingEdge, m_defaultExHeight,
                    m_defaultExWidth);
            // The selected item is read back rather than taken from the defaults, because
            // setSelectedSize leaves the previous selection in place when no item matches the
            // default size.
            PaperSizeInfo size = (PaperSizeInfo) exPaperSizeSComboBox.getSelectedItem();
            paperSizeGuiDependencies(true, m_paperSizeUtils.isCustomSize(size.getPaper_Size()));
            setSelectedType(exTypeSComboBox, m_defaultExType);
            setSelectedTray(exTraySComboBox, m_defaultExTray);
        } else if (m_mode == ADD_INSERT_MODE) {
            setSelectedSize(inPaperSizeSComboBox, inHeightSTextField, inWidthSTextField, inLEFButton, inSEFButton,
                    m_defaultInSize, m_defaultInLeadingEdge, m_defaultInHeight,
                    m_defaultInWidth);
            PaperSizeInfo size = (PaperSizeInfo) inPaperSizeSComboBox.getSelectedItem();
            paperSizeGuiDependencies(false, m_paperSizeUtils.isCustomSize(size.getPaper_Size()));
            setSelectedType(inTypeSComboBox, m_defaultInType);
            setSelectedTray(inTraySComboBox, m_defaultInTray);
        }
    }

    /**
     * Set the GUI dependencies
     *
     * @param isException  true for the exception values, false for the insert values
     * @param isCustomSize true if custom size is selected
     */
    private void paperSizeGuiDependencies(boolean isException, boolean isCustomSize) {
        // Starts with the exception widgets and swaps in the insert widgets when isException is
        // false, so the layout code below serves both cards.
        SLabel heightSLabel = exHeightSLabel;
        SLabel widthSLabel = exWidthSLabel;
        STextField heightSTextField = exHeightSTextField;
        STextField widthSTextField = exWidthSTextField;
        SLabel unitsSLabel = exUnitsSLabel;
        SToggleButton LEFButton = exLEFButton;
        SToggleButton SEFButton = exSEFButton;
        SLabel typeSLabel = exTypeSLabel;
        SComboBox typeSComboBox = exTypeSComboBox;
        SLabel traySLabel = exTraySLabel;
        SComboBox traySComboBox = exTraySComboBox;

        if (!isException) {
            heightSLabel = inHeightSLabel;
            widthSLabel = inWidthSLabel;
            heightSTextField = inHeightSTextField;
            widthSTextField = inWidthSTextField;
            unitsSLabel = inUnitsSLabel;
            LEFButton = inLEFButton;
            SEFButton = inSEFButton;
            typeSLabel = inTypeSLabel;
            typeSComboBox = inTypeSComboBox;
            traySLabel = inTraySLabel;
            traySComboBox = inTraySComboBox;
        }

        // A custom size needs the height/width row at y 104, so type and tray move down by 26:
        // type label 130, type combo 154, tray label 180, tray combo 204. Otherwise they sit at
        // 104, 128, 154 and 178.
        if (isCustomSize) {
            typeSLabel.setBounds(new Rectangle(0, 130, VALUES_WIDTH, 20));
            typeSComboBox.setBounds(0, 130 + 24, COMBOBOX_WIDTH, 20);
            traySLabel.setBounds(new Rectangle(0, 180, VALUES_WIDTH, 20));
            traySComboBox.setBounds(0, 180 + 24, COMBOBOX_WIDTH, 20);
        } else {
            typeSLabel.setBounds(new Rectangle(0, 104, VALUES_WIDTH, 20));
            typeSComboBox.setBounds(0, 104 + 24, COMBOBOX_WIDTH, 20);
            traySLabel.setBounds(new Rectangle(0, 104 + 50, VALUES_WIDTH, 20));
            traySComboBox.setBounds(0, (104 + 50) + 24, COMBOBOX_WIDTH, 20);

        }

        // Size fields and leading-edge buttons show only for custom sizes; isExceptionSizeValid
        // and isInsertSizeValid skip hidden fields, so a standard size never fails on empty text.
        heightSLabel.setVisible(isCustomSize);
        widthSLabel.setVisible(isCustomSize);
        heightSTextField.setVisible(isCustomSize);
        widthSTextField.setVisible(isCustomSize);
        unitsSLabel.setVisible(isCustomSize);
        LEFButton.setVisible(isCustomSize);
        SEFButton.setVisible(isCustomSize);
    }

    /**
     * Init the table columns
     *
     * @param table the table to initialize
     */
    private void initTable(JTable table) {
        BUI.setBStyle(table);

        TableColumnModel columnModel = table.getColumnModel();

        // The icon column is pinned to 20 pixels by setting maximum, minimum, preferred and
        // current width; the other two columns share the rest.
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setMaxWidth(NEW_RANGE_ICON_WIDTH);
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setMinWidth(NEW_RANGE_ICON_WIDTH);
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setPreferredWidth(NEW_RANGE_ICON_WIDTH);
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setWidth(NEW_RANGE_ICON_WIDTH);
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setCellRenderer(new NewRangeLabelCellRenderer());

        // Only the range column gets its own renderer, which draws the RuleProperties in the cell
        // as text.
        columnModel.getColumn(RANGE_COLUMN_INDEX).setCellRenderer(new RangeCellRenderer());


        table.setShowGrid(false);
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(false);
        // With single selection, getMinSelectionIndex in the selection handlers is the one
        // selected row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Find the selected tray index
     *
     * @param traySComboBox the combobox with values
     * @param tray          the name of the tray value
     * @return the index of the selected tray
     */
    protected int findSelectedTray(SComboBox traySComboBox, String tray) {
        // Returns the index of the first TrayInfo whose JT value equals tray, or -1 when none
        // does; a null tray never matches, because equals is called on the item's value with tray
        // as argument.
        int index = -1;

        for (int i = 0; i < traySComboBox.getItemCount(); i++) {
            Object current = traySComboBox.getItemAt(i);

            // Skips the placeholder by identity; setSelectedTray adds the m_selectSTR object
            // itself, so the same object is compared and it is never cast to TrayInfo.
            if (current != m_selectSTR) {
                TrayInfo item = (TrayInfo) traySComboBox.getItemAt(i);
                String itemJTValue = item.getJTValue();

                if (itemJTValue != null && itemJTValue.equals(tray)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Select the tray in the combobox that is equal to what in the jobData.
     *
     * @param traySComboBox The combobox.
     * @param tray          The tray.
     */
    protected boolean setSelectedTray(SComboBox traySComboBox, String tray) {
        int index = findSelectedTray(traySComboBox, tray);

        // On no match the placeholder is removed and added again, so it appears once, at the end,
        // and is selected; the size, type and range handlers then leave Apply off until a real
        // tray is picked.
        if (index > -1) {
            traySComboBox.setSelectedIndex(index);
        } else {
            traySComboBox.removeItem(m_selectSTR);
            traySComboBox.addItem(m_selectSTR);
            traySComboBox.setSelectedItem(m_selectSTR);
        }
        return (index > -1);
    }

    /**
     * Select the media type in the combobox.
     *
     * @param typeComboBox  The combobox.
     * @param type          The media type.
     */
    public void setSelectedType(SComboBox typeComboBox, String type) {
        // Compares each WidgetInfo's m_jtValue, cast to String, with type and selects the first
        // match; with no match or a null type the current selection stays.
        for (int i = 0; i < typeComboBox.getItemCount(); i++) {
            WidgetInfo item = (WidgetInfo) typeComboBox.getItemAt(i);

            if (item.m_jtValue != null && ((String) item.m_jtValue).equals(type)) {
                typeComboBox.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Set the selected items of the combobox and text fields according to the
     * given values
     *
     * @param sizeSComboBox,  the combobox with values
     * @param heightSTextField, the height field of the document
     * @param widthSTextField,  the width field of the document
     * @param SEFButton,            the leading edge
     * @return the selected size
     */
    protected String setSelectedSize(SComboBox sizeSComboBox, STextField heightSTextField, STextField widthSTextField,
                                     SToggleButton LEFButton, SToggleButton SEFButton, String size,
                                     Integer leading, Float sizeH, Float sizeW) {
        String value = "";
        // All four inputs must be non-null; otherwise nothing is selected, the size fields are not
        // touched and "" is returned.
        if (size != null && leading != null && sizeH != null && sizeW != null) {
            boolean custom = m_paperSizeUtils.isCustomSize(size);

            for (int i = 0; i < sizeSComboBox.getItemCount(); i++) {
                PaperSizeInfo item = (PaperSizeInfo) sizeSComboBox.getItemAt(i);
                String itemPPDValue = item.getPaper_Size();
                int itemLeading = item.getLeadingEdge();

                if (itemPPDValue != null && itemPPDValue.equals(size)) {
                    int leadingValue = leading.intValue();
                    // A size can be listed twice, once per leading edge. A standard size matches
                    // when both the item and the wanted edge are SEF, or when neither is. Example:
                    // the wanted edge is the LEF code and items k (SEF) and k+1 (LEF) share the
                    // size: item k fails and item k+1 is selected. A custom size takes the first
                    // item with that name whatever its edge.
                    int sefLeading = ((Integer) m_leadingWidgets.get("LeadingEdgeSEF")).intValue();
                    // Find the correct paper size in the list for a size that appear twice
                    // with SEF and LEF values by comparing the leading edge of the item to the
                    // leading edge of the given value
                    if (custom || (itemLeading == sefLeading && leadingValue == sefLeading) || (itemLeading != sefLeading && leadingValue != sefLeading)) {
                        sizeSComboBox.setSelectedIndex(i);
                        value = item.toString();
                        break;
                    }
                }
            }

            // The fields are refreshed with the given height, width and edge even when no combo
            // item matched; sizeH and sizeW are unboxed to float by this call.
            refreshSize(heightSTextField, widthSTextField, LEFButton, SEFButton, leading, sizeH, sizeW);
            return value;
        }

        return value;
    }

    /**
     * Set the size fields and the leading edge buttons
     *
     * @param leading   the new leading edge value
     * @param SEFButton the leading edge Button fields
     * @param height    the height in mm
     * @param width     the width in mm
     */
    protected void refreshSize(STextField heightSTextField, STextField widthSTextField, SToggleButton LEFButton,
                               SToggleButton SEFButton, Integer leading, float height, float width) {
        // Get the width and height according to the new units
        if (!m_unitsMM) {/* Convert to inches. */
            // Values arrive in millimetres; with inch units each is converted through BUnitUtils
            // before display, so 210 mm shows as about 8.2677.
            width = (float) BUnitUtils.mmToInches(width, 4);
            height = (float) BUnitUtils.mmToInches(height, 4);
        }

        widthSTextField.setText(String.valueOf(width));
        heightSTextField.setText(String.valueOf(height));

        // Set the leading Button according to the selected item
        if (m_leadingWidgets != null) {
            // SEF is selected only when the map has "LeadingEdgeSEF" and leading equals it; every
            // other code, a best-fit code included, and a missing map fall back to LEF.
            if (m_leadingWidgets.containsKey("LeadingEdgeSEF") &&
                    leading.equals((Integer) m_leadingWidgets.get("LeadingEdgeSEF"))) {
                SEFButton.setSelected(true);
            } else {
                LEFButton.setSelected(true);
            }
        } else {
            LEFButton.setSelected(true);
        }
    }

    /**
     * Sets the values in the combobox. The object are assumed to be
     * PaperSizeInfo objects
     *
     * @param sortedCollection the PaperSizeInfo objects
     * @param comboBox         the combobox to set the values in
     */
    public void setPaperSizeValues(PaperSizeInfo[] sortedCollection,
                                   SComboBox comboBox) {
        if (sortedCollection != null) {
            // The previous selection is put back when that same object is in the new list. A null
            // array does nothing; an empty one leaves the items as they are.
            Object selectedItem = comboBox.getSelectedItem();

            try {
                if (sortedCollection.length > 0) {
                    // m_loaded is not cleared here, so while it is true the selection changes
                    // reach exPaperSizeSComboBox_itemSelected or its insert twin, which may enable
                    // Apply and refresh the size fields.
                    comboBox.removeAllItems();

                    if (sortedCollection != null) {
                        for (int i = 0; i < sortedCollection.length; i++) {
                            if (sortedCollection[i] != null) {
                                // Null entries in the array are skipped rather than added.
                                comboBox.addItem(sortedCollection[i]);
                            }
                        }
                    }
                }

                if (selectedItem != null) {
                    comboBox.setSelectedItem(selectedItem);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets the value in the given combobox.
     *
     * @param valueList combobox values
     * @param comboBox  the comboBox to set the values in
     */
    private void setComboboxValues(ValueList valueList, SComboBox comboBox) {
        // Clears m_loaded so the item listeners ignore the removals and adds below; it sets
        // m_loaded to true at the end whatever its earlier value was.
        m_loaded = false;

        Object selectedItem = comboBox.getSelectedItem();
        Object value = null;

        try {
            if (valueList != null) {
                comboBox.removeAllItems();
                // The ValueList is read through a cursor that other code also moves, so it is
                // rewound before each full pass.
                valueList.rewind();

                for (value = valueList.nextValue();
                     value != null; value = valueList.nextValue()) {
                    comboBox.addItem(value);
                }

                // Re-selects the earlier item by equality. A null list leaves the combo untouched,
                // and an exception part way leaves the items added so far.
                if (selectedItem != null) {
                    comboBox.setSelectedItem(selectedItem);
                }
            }
        } catch (Exception e) {
        }

        m_loaded = true;
    }

    /**
     * Sets the values in the given combobox.
     *
     * @param widgetInfoCollection combobox values
     * @param comboBox             the comboBox to set the values in
     */
    private void setComboboxValues(Vector widgetInfoCollection, SComboBox comboBox) {
        // Appends every WidgetInfo without clearing the combo, so a second call for the same combo
        // would list each type twice.
        m_loaded = false;

        if (widgetInfoCollection != null) {
            for (int i = 0; i < widgetInfoCollection.size(); i++) {
                comboBox.addItem((WidgetInfo) widgetInfoCollection.elementAt(i));
            }
        }

        m_loaded = true;
    }

    /**
     * Initialize the given separator and label with the specified size
     *
     * @param titleSLabel     the label to initialize
     * @param separator  the separator to initialize
     * @param panelWidth the maximum allowed size
     */
    protected void initTitle(SLabel titleSLabel, SHorizontalSeparator separator,
                             int panelWidth) {
        Dimension d = titleSLabel.getPreferredSize();

        if (d != null) {
            // Example: panelWidth 200 and a label 120 pixels wide give width = 200 - 120 - 3 = 77
            // and x = 200 - 77 + 3 = 126, so the separator spans 126 to 203 at its current y. A
            // null preferred size leaves the separator as it was.
            int width = panelWidth - (int) d.getWidth() - 3;
            int x = panelWidth - width + 3;

            separator.setSize(width, separator.getHeight());
            separator.setLocation(x, (int) separator.getLocation().getY());
        }
    }

    /**
     * Table row select
     */
    private void exTableCheckSelection(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) /* Ignore extra messages. */ {
            return;
        }

        ListSelectionModel lsm =
                (ListSelectionModel) e.getSource();

        // An empty selection, such as the one switchToInserts causes by clearing this table, does
        // nothing, so the two tables do not keep switching cards back and forth.
        if (!lsm.isSelectionEmpty()) {
            switchToExceptions();

            // Dropping the advanced values makes getAdvancedValues read them again from the newly
            // selected rule.
            m_advancedValues = null;

            // With m_loaded false, the combo selections made while filling the card do not turn
            // Apply on.
            m_loaded = false;

            // Selected row index
            int selectedRow = lsm.getMinSelectionIndex();

            // For a row not yet applied the range cell holds "", so setExceptionRangeValues
            // changes nothing and the card keeps what addException put there.
            setExceptionRangeValues(selectedRow);

            // Enabling is recomputed from the new selection and the current mode before m_loaded
            // is restored.
            guiDependencies();

            m_loaded = true;
        }
    }

    /**
     * Table row select
     */
    private void inTableCheckSelection(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) /* Ignore extra messages. */ {
            return;
        }

        ListSelectionModel lsm =
                (ListSelectionModel) e.getSource();

        // Mirrors the exceptions handler for the inserts table, showing the inserts card and
        // filling it from the selected insert rule.
        if (!lsm.isSelectionEmpty()) {
            switchToInserts();

            m_advancedValues = null;

            m_loaded = false;

            // Selected row index
            int selectedRow = lsm.getMinSelectionIndex();

            setInsertRangeValues(selectedRow);

            guiDependencies();

            m_loaded = true;
        }
    }

    /**
     * Switch to Exceptions layer
     */
    private void switchToExceptions() {
        // Clearing the other table's selection keeps at most one rule selected across both tables;
        // the inserts listener then sees an empty selection and returns.
        cardLayout1.show(jValuesPanel, EXCEPTIONS_VALUES);
        int inSelectedRow = inTable.getSelectedRow();
        if (inSelectedRow >= 0 && inSelectedRow < inTable.getRowCount()) {
            inTable.removeRowSelectionInterval(inSelectedRow, inSelectedRow);
        }
        jInRemoveButton.setEnabled(false);
        // Remove turns on only when the table has rows; Apply is turned off because the card is
        // about to show stored values.
        if (exTable.getRowCount() > 0) {
            jExRemoveButton.setEnabled(true);
        }
        exApplyButton.setEnabled(false);
    }

    /**
     * Switch to Inserts layer
     */
    private void switchToInserts() {
        cardLayout1.show(jValuesPanel, INSERTS_VALUES);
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
     * Load the exceptions into the table
     */
    private void loadExceptions() {
        if (m_exLayer != null) {
            try {
                // Rows are removed from the last index down, so each removal leaves the indices
                // still to be removed unchanged.
                int numRows = exTable.getRowCount();
                for (int i = numRows - 1; i >= 0; i--) {
                    exModel.removeRow(i);
                }

                RuleProperties ruleProperties = null;
                Vector rowData = null;

                // Each row stores the layer's own RuleProperties object, so applyException in
                // REGULAR_MODE changes the rule inside m_exLayer through the table cell. A rule
                // that makes getRowDataVector throw stops the loop, and the rules after it are not
                // shown.
                m_exLayer.rewind();
                for (ruleProperties = m_exLayer.nextRule();
                     ruleProperties != null; ruleProperties = m_exLayer.nextRule()) {
                    rowData = getRowDataVector(ruleProperties);
                    exModel.addRow(rowData);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Load the Inserts into the table
     */
    private void loadInserts() {
        if (m_inLayer != null) {
            try {
                // Same rebuild as loadExceptions, for the inserts table and m_inLayer.
                int numRows = inTable.getRowCount();
                for (int i = numRows - 1; i >= 0; i--) {
                    inModel.removeRow(i);
                }

                RuleProperties ruleProperties = null;
                Vector rowData = null;

                m_inLayer.rewind();
                for (ruleProperties = m_inLayer.nextRule();
                     ruleProperties != null; ruleProperties = m_inLayer.nextRule()) {
                    rowData = getRowDataVector(ruleProperties);
                    inModel.addRow(rowData);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Get a data vector given a rule properties
     *
     * @param ruleProperties the ruleProperties
     */
    private Vector getRowDataVector(RuleProperties ruleProperties) {
        // The element order must match the column constants: icon cell "", the rule itself, then
        // the tray's display name. The rule's UPS must be non-null; a tray with no matching
        // TrayInfo shows as an empty cell.
        Vector rowData = new Vector();

        rowData.addElement("");
        rowData.addElement(ruleProperties);
        RuleValue value = ruleProperties.getRuleValue();
        String trayName = findTrayDisplayName(value.getUPS().getTray());
        if (trayName != null) {
            rowData.addElement(trayName);
        } else {
            rowData.addElement("");
        }
        return rowData;
    }

    /**
     * Get the display value of the tray
     *
     * @param tray the tray ppd value
     */
    private String findTrayDisplayName(String tray) {
        // Returns the display text of the first TrayInfo whose JT value equals tray, or null when
        // the list is missing, nothing matches or the walk throws.
        String trayName = null;
        try {
            if (m_trayValueList != null) {
                m_trayValueList.rewind();
                for (Object value = m_trayValueList.nextValue(); value != null; value = m_trayValueList.nextValue()) {
                    String itemJTValue = ((TrayInfo) value).getJTValue();
                    if (itemJTValue != null && itemJTValue.equals(tray)) {
                        trayName = ((TrayInfo) value).toString();
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return trayName;
    }

    private void initGuiTEST() {
        // Fills both paper combos with four fixed UPS entries and both tray combos with six fixed
        // strings, then builds two layers of sample rules from them and loads both tables. init
        // and setView later replace the combo items and the layers.
        initPaperSetTEST(exPaperSizeSComboBox);
        initPaperSetTEST(inPaperSizeSComboBox);
        initTrayTEST(exTraySComboBox);
        initTrayTEST(inTraySComboBox);

        try {
            m_exLayer = new RuleLayer();
            m_exLayer.initData("LAYER_PAGE_RANGE");

            // Exceptions cover pages 1-3, 5-8 and 11-15. Each rule gets a UPS taken from the paper
            // combo itself, so setTray also changes that combo entry; the tray is a string item of
            // the tray combo.
            RuleProperties rule1 = m_exLayer.addRule(new Integer(1), new Integer(3));
            RuleValue value1 = rule1.getRuleValue();
            UPS paperSet1 = (UPS) exPaperSizeSComboBox.getItemAt(2);
            paperSet1.setTray((String) exTraySComboBox.getItemAt(0));
            value1.setUPS(paperSet1);

            RuleProperties rule2 = m_exLayer.addRule(new Integer(5), new Integer(8));
            RuleValue value2 = rule2.getRuleValue();
            UPS paperSet2 = (UPS) exPaperSizeSComboBox.getItemAt(1);
            paperSet2.setTray((String) exTraySComboBox.getItemAt(3));
            value2.setUPS(paperSet2);

            RuleProperties rule3 = m_exLayer.addRule(new Integer(11), new Integer(15));
            RuleValue value3 = rule3.getRuleValue();
            UPS paperSet3 = (UPS) exPaperSizeSComboBox.getItemAt(3);
            paperSet3.setTray((String) exTraySComboBox.getItemAt(2));
            value3.setUPS(paperSet3);

            m_inLayer = new RuleLayer();
            m_inLayer.initData("LAYER_INSERTS");

            // Inserts are built with after-values 5 and 8 and quantities 1 and 5, which
            // RangeCellRenderer shows as "1" + label + "5" and "5" + label + "8".
            RuleProperties inRule1 = m_inLayer.addRule(new Integer(5), new Integer(1));
            RuleValue inValue1 = inRule1.getRuleValue();
            UPS inPaperSet1 = (UPS) inPaperSizeSComboBox.getItemAt(2);
            inPaperSet1.setTray((String) inTraySComboBox.getItemAt(0));
            inValue1.setUPS(inPaperSet1);

            RuleProperties inRule2 = m_inLayer.addRule(new Integer(8), new Integer(5));
            RuleValue inValue2 = inRule2.getRuleValue();
            UPS inPaperSet2 = (UPS) inPaperSizeSComboBox.getItemAt(3);
            inPaperSet2.setTray((String) inTraySComboBox.getItemAt(3));
            inValue2.setUPS(inPaperSet2);
        } catch (Exception e) {
        }

        // An exception at any building step jumps here with the rules added so far; both tables
        // are then loaded from whatever the layers hold.
        loadExceptions();
        loadInserts();

        // exSEFButton starts selected, so the group shows the SEF edge until refreshSize picks
        // one.
        exSEFButton.setSelected(true);
    }

    private void initPaperSetTEST(SComboBox comboBox) {
        // Four UPS objects told apart only by media name; a failure in initData stops the list at
        // the entries already added.
        try {
            UPS paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setMediaName("Stock1");
            comboBox.addItem(paperSet);

            paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setMediaName("Stock2");
            comboBox.addItem(paperSet);

            paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setMediaName("Stock3");
            comboBox.addItem(paperSet);

            paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setMediaName("Stock4");
            comboBox.addItem(paperSet);

        } catch (Exception e) {
        }
    }

    private void initTrayTEST(SComboBox comboBox) {
        // Plain strings rather than TrayInfo objects; the next setComboboxValues call with a
        // non-null list removes them.
        comboBox.addItem("Auto");
        comboBox.addItem("Tray1");
        comboBox.addItem("Tray2");
        comboBox.addItem("Tray3");
        comboBox.addItem("Tray4");
        comboBox.addItem("HCF");
    }

    /**
     * Load the JT icons and set them in the buttons
     */
    protected void loadIcons() {

        // Each image is loaded once and shared by the matching exceptions and inserts button; a
        // null icon leaves that button unchanged.
        ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_ADD);
        if (icon != null) {
            jExAddButton.setIcon(icon);
            jInAddButton.setIcon(icon);
        }

        icon = BAAUtils.loadImageIcon(IMAGE_ADD_PRESSED);
        if (icon != null) {
            jExAddButton.setPressedIcon(icon);
            jInAddButton.setPressedIcon(icon);
        }

        icon = BAAUtils.loadImageIcon(IMAGE_REMOVE);
        if (icon != null) {
            jExRemoveButton.setIcon(icon);
            jInRemoveButton.setIcon(icon);
        }

        icon = BAAUtils.loadImageIcon(IMAGE_REMOVE_PRESSED);
        if (icon != null) {
            jExRemoveButton.setPressedIcon(icon);
            jInRemoveButton.setPressedIcon(icon);
        }

        // The same image serves the normal and the selected state, so the picture alone does not
        // tell which edge is chosen.
        ImageIcon sefIcon = BAAUtils.loadImageIcon(IMAGE_SEF);
        if (sefIcon != null) {
            exSEFButton.setSelectedIcon(sefIcon);
            exSEFButton.setIcon(sefIcon);
            inSEFButton.setSelectedIcon(sefIcon);
            inSEFButton.setIcon(sefIcon);
        }

        ImageIcon lefIcon = BAAUtils.loadImageIcon(IMAGE_LEF);
        if (lefIcon != null) {
            exLEFButton.setSelectedIcon(lefIcon);
            exLEFButton.setIcon(lefIcon);
            inLEFButton.setSelectedIcon(lefIcon);
            inLEFButton.setIcon(lefIcon);
        }
    }

    /**
     * Get the key names the feature depends on
     *
     * @return a vector of key names
     */
    public Vector getFeatureKeyNames() {
        // The five keys this feature reads: the two layers, the imposition method for the after
        // labels, and the paper size and tray lists for its combos.
        Vector resVector = new Vector();
        resVector.add("LAYER_PAGE_RANGE");
        resVector.add("LAYER_INSERTS");
        resVector.add("ImpositionMethod");
        resVector.add("PaperSizes");
        resVector.add("Trays");
        return resVector;
    }

    /**
     * Get the report data of the feature
     *
     * @param model: the JT model
     * @param data   the current job data
     * @return a vector of report data
     */
    public static Vector getReportData(JTModel model, JobData data) {
        // Produces one header row per list, "Yes" followed by one row per rule, or a lone "No".
        // Example: two exceptions and no inserts give four rows: Exceptions Yes, two rule rows,
        // Inserts No.
        Vector resVector = new Vector();

        try {
            ReportData reportData =
                    new ReportData(m_resourceBundle.getString("Exceptions"), 3);

            // The method is static, so the layer is read straight from the job data rather than
            // from a panel's working layer.
            RuleLayer exLayer = (RuleLayer) data.getCurrentValue("LAYER_PAGE_RANGE");
            if (exLayer != null && exLayer.getRuleCount() > 0) {
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);

                // Get the exceptions rules
                exLayer.rewind();
                // Rewinding first makes the walk start at the first rule even if another reader
                // left the cursor part way.
                for (RuleProperties ruleProperties = exLayer.nextRule();
                     ruleProperties != null; ruleProperties = exLayer.nextRule()) {
                    reportData = getExceptionReportData(ruleProperties, model, data);
                    resVector.addElement(reportData);
                }
            } else {
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }

            // An exception anywhere above skips the rest, including this inserts section; the rows
            // built before it are still returned.
            reportData =
                    new ReportData(m_resourceBundle.getString("Inserts"), 3);

            RuleLayer inLayer = (RuleLayer) data.getCurrentValue("LAYER_INSERTS");
            if (inLayer != null && inLayer.getRuleCount() > 0) {
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);

                // Get the insert rules
                inLayer.rewind();
                for (RuleProperties ruleProperties = inLayer.nextRule();
                     ruleProperties != null; ruleProperties = inLayer.nextRule()) {
                    reportData = getInsertReportData(ruleProperties, model, data);
                    resVector.addElement(reportData);
                }
            } else {
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        } catch (Exception e) {

        }

        return resVector;
    }

    /**
     * Get the exception report data.
     *
     * @param ruleProperties the rule properties
     * @param model:         the JT model
     * @param data           the current job data
     * @return a report data
     */
    protected static ReportData getExceptionReportData(RuleProperties ruleProperties,
                                                       JTModel model, JobData data) {
        // Get the range
        String title = m_resourceBundle.getString("Range");

        // The title is the range label followed by "from-to", for example the label + "5-8".
        title = title + ruleProperties.getRuleValue1() + "-" +
                ruleProperties.getRuleValue2();

        // Get the stock Parameters
        UPS ups = ruleProperties.getRuleValue().getUPS();
        String value = getStockReportData(ups, model, data);

        return new ReportData(title, value, 0);
    }

    /**
     * Get the inserts report data.
     *
     * @param ruleProperties the rule properties
     * @param model:         the JT model
     * @param data           the current job data
     * @return a report data
     */
    protected static ReportData getInsertReportData(RuleProperties ruleProperties,
                                                    JTModel model, JobData data) {
        // Get the range (after page)
        String title = m_resourceBundle.getString("After_page_");

        // The title joins the after-page label, the after-value, a space, the quantity label and
        // the quantity; after 5 with quantity 2 gives label + "5 " + label + "2".
        title = title + ruleProperties.getRuleValue1() + " " +
                m_resourceBundle.getString("Quantity_") + ruleProperties.getRuleValue2();

        // Get the stock Parameters
        UPS ups = ruleProperties.getRuleValue().getUPS();
        String value = getStockReportData(ups, model, data);

        return new ReportData(title, value, 0);
    }

    /**
     * Get the Stock report data.
     *
     * @param ups:   the paper set
     * @param model: the JT model
     * @param data   the current job data
     * @return a String report data
     */
    protected static String getStockReportData(UPS ups, JTModel model, JobData data) {
        String res = "";
        // Builds "Paper size <size>, Media type <type>, Tray <tray>" from the rule's UPS, looking
        // each value up through the model so display names appear.
        PaperSizeUtils paperSizeUtils = model.getPaperSizeUtils();
        String size = ups.getPaperSize();
        Integer leading = ups.getLeadingEdge();
        ups.getHeight();
        ups.getWidth();
        // The display text depends on both size and leading edge, so the same size with another
        // edge can read differently.
        String valueStr = paperSizeUtils.findSizeDispaly(size, leading);

        res = res + m_resourceBundle.getString("Paper_size_") + " " + valueStr;

        valueStr = "";
        Object typeValue = ups.getMediaName();
        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
        Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");

        // A media type with no matching widget leaves the type part empty; this loop is outside
        // the try, so an exception here goes to the caller's catch.
        for (int i = 0; i < typeWidgets.size(); i++) {
            if (((WidgetInfo) typeWidgets.elementAt(i)).m_jtValue.equals(typeValue)) {
                valueStr = typeWidgets.elementAt(i).toString();
                break;
            }
        }
        res = res + ", " + m_resourceBundle.getString("Media_type_") + " " + valueStr;

        valueStr = "";
        // The tray segment is appended inside the try, so a failure in the tray lookup drops the
        // whole tray part while keeping size and type.
        try {
            ValueList valueList = model.getOptionalValues("Trays");
            String tray = ups.getTray();
            TrayInfo item = null;

            if (valueList != null && tray != null) {
                valueList.rewind();

                for (Object value = valueList.nextValue();
                     value != null; value = valueList.nextValue()) {
                    item = (TrayInfo) value;

                    if (item.getJTValue() != null && item.getJTValue().equals(tray)) {
                        valueStr = item.toString();
                        break;
                    }
                }
            }
            res = res + ", " + m_resourceBundle.getString("Tray_") + " " + valueStr;
        } catch (Exception e) {

        }
        return res;
    }

    /**
     * Set the names for the GUI elements, required for the test automation
     */
    protected void setGuiTestablityNames() {
        // Gives each listed component the id string from JobProgrammingIDsDefs as its Component
        // name.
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
        exApplyButton.setName(JobProgrammingIDsDefs.exApplyButton.getID());
        exAdvancedButton.setName(JobProgrammingIDsDefs.exAdvancedButton.getID());

        afterSTextField.setName(JobProgrammingIDsDefs.afterSTextField.getID());
        quantitySTextField.setName(JobProgrammingIDsDefs.quantitySTextField.getID());
        inApplyButton.setName(JobProgrammingIDsDefs.inApplyButton.getID());

        exPaperSizeSComboBox.setName(JobProgrammingIDsDefs.exPaperSizeComboBox.getID());
        exHeightSTextField.setName(JobProgrammingIDsDefs.exHeightTextField.getID());
        exWidthSTextField.setName(JobProgrammingIDsDefs.exWidthTextField.getID());
        exLEFButton.setName(JobProgrammingIDsDefs.exLEFButton.getID());
        exSEFButton.setName(JobProgrammingIDsDefs.exSEFButton.getID());
        exTypeSComboBox.setName(JobProgrammingIDsDefs.exTypeComboBox.getID());


        inPaperSizeSComboBox.setName(JobProgrammingIDsDefs.inPaperSizeComboBox.getID());
        inHeightSTextField.setName(JobProgrammingIDsDefs.inHeightTextField.getID());
        inWidthSTextField.setName(JobProgrammingIDsDefs.inWidthTextField.getID());
        inLEFButton.setName(JobProgrammingIDsDefs.inLEFButton.getID());
        inSEFButton.setName(JobProgrammingIDsDefs.inSEFButton.getID());
        inTypeSComboBox.setName(JobProgrammingIDsDefs.inTypeComboBox.getID());
    }

    /**
     * Init the feature dependencies with the other JT gui
     * features.
     *
     * @param model: the JT model
     */
    public void init(JTModel model) {
        // Clearing both layers makes getStatus read them from the job data until setView builds
        // new working layers. In spd mode the rest is skipped and the combos keep their current
        // items.
        m_exLayer = null;
        m_inLayer = null;

        if (!m_spdMode) {
            m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");

            // Type widgets go into the combos only once, since setComboboxValues(Vector, ...)
            // appends.
            if (m_typeWidgets == null) {
                WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
                m_typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
                setComboboxValues(m_typeWidgets, exTypeSComboBox);
                setComboboxValues(m_typeWidgets, inTypeSComboBox);
            }

            // Leading-edge codes and paper size utilities must be set before any size is selected
            // or stored; setSelectedSize, refreshSize and storePaperSetData read them.
            m_leadingWidgets = model.getWidgetsValues("LeadingEdge");
            m_paperSizeUtils = model.getPaperSizeUtils();

            // Replaces the fixed paper entries; the previous selection survives only if that
            // object is in the sorted list.
            PaperSizeInfo[] sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();
            setPaperSizeValues(sortedCollection, exPaperSizeSComboBox);
            setPaperSizeValues(sortedCollection, inPaperSizeSComboBox);

            // The tray list is also kept in m_trayValueList, where findTrayDisplayName reads it to
            // fill the tray column.
            m_trayValueList = model.getOptionalValues("Trays");
            setComboboxValues(m_trayValueList, exTraySComboBox);
            setComboboxValues(m_trayValueList, inTraySComboBox);
        }
    }

    private void updateDefaults(JobData data) {
        // Each default is replaced only when the job has a value for its key; missing keys keep
        // the earlier default. The tray default comes from the "TrayH" key.
        if (data.getCurrentValue("Paper_Size") != null) {
            m_defaultExSize = ((String) data.
                    getCurrentValue("Paper_Size"));
        }

        if (data.getCurrentValue("LeadingEdge") != null) {
            m_defaultExLeadingEdge = ((Integer) data.
                    getCurrentValue("LeadingEdge"));
        }

        if (data.getCurrentValue("PaperHeight") != null) {
            m_defaultExHeight = ((Float) data.
                    getCurrentValue("PaperHeight"));
        }

        if (data.getCurrentValue("PaperWidth") != null) {
            m_defaultExWidth = ((Float) data.
                    getCurrentValue("PaperWidth"));
        }

        if (data.getCurrentValue("MediaType") != null) {
            m_defaultExType = ((String) data.
                    getCurrentValue("MediaType"));
        }

        if (data.getCurrentValue("TrayH") != null) {
            m_defaultExTray = ((String) data.
                    getCurrentValue("TrayH"));
        }

        // Seeds the remembered sizes from the job, so choosing a custom size before any standard
        // one shows the job's own dimensions.
        m_exHeight = m_defaultExHeight;
        m_exWidth = m_defaultExWidth;

        // Inserts take exactly the exception defaults.
        m_defaultInSize = m_defaultExSize;
        m_defaultInLeadingEdge = m_defaultExLeadingEdge;
        m_defaultInHeight = m_defaultExHeight;
        m_defaultInWidth = m_defaultExWidth;
        m_defaultInType = m_defaultExType;
        m_defaultInTray = m_defaultExTray;

        m_inHeight = m_exHeight;
        m_inWidth = m_exWidth;
    }

    private boolean isExceptionSizeValid() {
        // A field fails only when it is visible, enabled and empty; hidden or disabled fields, as
        // with standard sizes, always pass. The text is not parsed here.
        if (exHeightSTextField.isVisible() && exHeightSTextField.isEnabled() &&
                exHeightSTextField.getText().length() == 0) {
            return false;
        }

        if (exWidthSTextField.isVisible() && exWidthSTextField.isEnabled() &&
                exWidthSTextField.getText().length() == 0) {
            return false;
        }

        return true;
    }

    private boolean isInsertSizeValid() {
        // Same rule as isExceptionSizeValid, applied to the insert card's height and width fields.
        if (inHeightSTextField.isVisible() && inHeightSTextField.isEnabled() &&
                inHeightSTextField.getText().length() == 0) {
            return false;
        }

        if (inWidthSTextField.isVisible() && inWidthSTextField.isEnabled() &&
                inWidthSTextField.getText().length() == 0) {
            return false;
        }

        return true;
    }

    /**
     * Set the exception fields from the rule value in the exception table
     *
     * @param row the row to retrieve the rule properties
     */
    private void setExceptionRangeValues(int row) {
        if (row >= 0) {
            // The cell's class name must equal the given name exactly; placeholder rows hold ""
            // and are skipped, leaving the card as it was.
            Object obj = exTable.getValueAt(row, RANGE_COLUMN_INDEX);

            if (obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) {
                RuleProperties ruleProperties = (RuleProperties) obj;

                if (ruleProperties != null) {
                    // from and to are written back as text, so the range fields show the stored
                    // values.
                    fromSTextField.setText(String.valueOf(ruleProperties.getRuleValue1()));
                    toSTextField.setText(String.valueOf(ruleProperties.getRuleValue2()));

                    RuleValue value = ruleProperties.getRuleValue();
                    if (value.getUPS() != null) {
                        UPS paperSet = value.getUPS();

                        // The rule's size is remembered in m_exHeight and m_exWidth, so picking a
                        // custom size afterwards starts from it.
                        if (paperSet.getHeight() != null) {
                            m_exHeight = paperSet.getHeight().floatValue();
                        }
                        if (paperSet.getWidth() != null) {
                            m_exWidth = paperSet.getWidth().floatValue();
                        }

                        setSelectedSize(exPaperSizeSComboBox, exHeightSTextField, exWidthSTextField,
                                exLEFButton, exSEFButton, paperSet.getPaperSize(),
                                paperSet.getLeadingEdge(), paperSet.getHeight(), paperSet.getWidth());

                        // The custom-size layout follows the item actually selected, which is the
                        // earlier selection when the stored size is not in the list.
                        PaperSizeInfo size = (PaperSizeInfo) exPaperSizeSComboBox.getSelectedItem();
                        paperSizeGuiDependencies(true, m_paperSizeUtils.isCustomSize(size.getPaper_Size()));

                        setSelectedType(exTypeSComboBox, paperSet.getMediaName());
                        // A stored tray missing from the combo selects the placeholder, so the
                        // edit handlers keep Apply off until a real tray is picked.
                        setSelectedTray(exTraySComboBox, paperSet.getTray());
                    }
                }
            }
        }
    }

    /**
     * Set the insert fields from the rule value in the insert table
     *
     * @param row the row to retrieve the rule properties
     */
    private void setInsertRangeValues(int row) {
        if (row >= 0) {
            // Insert twin of setExceptionRangeValues: the after-value and quantity fill the range
            // fields and the insert card takes the rule's paper set.
            Object obj = inTable.getValueAt(row, RANGE_COLUMN_INDEX);

            if (obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) {
                RuleProperties ruleProperties = (RuleProperties) obj;

                if (ruleProperties != null) {
                    afterSTextField.setText(String.valueOf(ruleProperties.getRuleValue1()));
                    quantitySTextField.setText(String.valueOf(ruleProperties.getRuleValue2()));

                    RuleValue value = ruleProperties.getRuleValue();
                    if (value.getUPS() != null) {
                        UPS paperSet = value.getUPS();

                        if (paperSet.getHeight() != null) {
                            m_inHeight = paperSet.getHeight().floatValue();
                        }
                        if (paperSet.getWidth() != null) {
                            m_inWidth = paperSet.getWidth().floatValue();
                        }

                        setSelectedSize(inPaperSizeSComboBox, inHeightSTextField, inWidthSTextField,
                                inLEFButton, inSEFButton, paperSet.getPaperSize(),
                                paperSet.getLeadingEdge(), paperSet.getHeight(), paperSet.getWidth());

                        PaperSizeInfo size = (PaperSizeInfo) inPaperSizeSComboBox.getSelectedItem();
                        paperSizeGuiDependencies(false, m_paperSizeUtils.isCustomSize(size.getPaper_Size()));

                        setSelectedType(inTypeSComboBox, paperSet.getMediaName());
                        setSelectedTray(inTraySComboBox, paperSet.getTray());
                    }
                }
            }
        }
    }

    /**
     * Add a new exception to the exceptions table
     */
    private void addException() {
        int row;

        // The mode is set before switching cards, so guiDependencies, also run through the
        // selection handler, already sees the add mode and disables both lists.
        m_mode = ADD_EXCEPTION_MODE;

        switchToExceptions();

        // Set the fields with the rule properties of the last exception
        if (exModel.getRowCount() > 0) {
            setExceptionRangeValues(exModel.getRowCount() - 1);
        } else {
            // With no rows yet, the card takes the job defaults that updateDefaults stored.
            setGuiDefaults();
        }

        // The new row holds an SLabel with the arrow icon in column 0 and "" in column 1, with the
        // tray cell left empty; NewRangeLabelCellRenderer draws the icon, and the "" marks the row
        // as not yet a rule.
        Vector rowData = new Vector();

        SLabel newRange = new SLabel();
        newRange.setText("");
        ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_NEW_RANGE);
        if (icon != null) {
            newRange.setIcon(icon);
        }
        rowData.addElement(newRange);
        rowData.addElement("");

        exModel.addRow(rowData);

        // Select the new row
        row = exModel.getRowCount() - 1;

        // Selecting the row fires exTableCheckSelection, which finds no rule in it and keeps the
        // prefilled paper set; the from and to fields are then cleared for a new range.
        if (row >= 0) {
            exTable.setRowSelectionInterval(row, row);
            exTable.scrollRectToVisible(exTable.getCellRect(row, 0, true));
        }

        clearExceptionValues();
        guiDependencies();
    }

    /**
     * Remove a selected exception from the exceptions table
     */
    private void removeException() {
        // The mode returns to REGULAR_MODE first, so Remove also cancels an add: a placeholder row
        // has "" in its range column and is dropped without touching the layer or firing a change.
        m_mode = REGULAR_MODE;

        if (m_exLayer != null) {
            int row;

            row = exTable.getSelectedRow();

            if (row >= 0) {
                // Only a row holding a rule changes the layer; that rule is removed from m_exLayer
                // and the whole layer is sent under "LAYER_PAGE_RANGE".
                Object obj = exTable.getValueAt(row, RANGE_COLUMN_INDEX);

                if (obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) {
                    RuleProperties ruleProperties = (RuleProperties) obj;

                    // Remove the rule from the exceptions layer
                    m_exLayer.removeRule(ruleProperties);

                    Hashtable valuesChanged = new Hashtable();
                    valuesChanged.put("LAYER_PAGE_RANGE", m_exLayer);
                    fireFeaturePropertyChanged(valuesChanged);
                }

                // Remove the row from the table
                exModel.removeRow(row);
            }

            // Select the last row
            if (exTable.getRowCount() > 0) {
                // Selecting the last remaining row fires the selection handler, which refills the
                // card from that rule; an empty table clears the range fields instead.
                exTable.setRowSelectionInterval(exTable.getRowCount() - 1,
                        exTable.getRowCount() - 1);
            } else {
                clearExceptionValues();
            }
        }

        guiDependencies();
    }

    /**
     * Clear the exception values fields
     */
    private void clearExceptionValues() {
        // Only the range fields are cleared; paper size, type and tray keep what they showed.
        fromSTextField.setText("");
        toSTextField.setText("");
        exApplyButton.setEnabled(false);

    }

    /**
     * Add a new insert to the inserts table
     */
    private void addInsert() {
        int row;

        // Same flow as addException for the inserts table and card, prefilling from the last
        // insert or from the insert defaults.
        m_mode = ADD_INSERT_MODE;

        switchToInserts();

        // Set the fields with the rule properties of the last Insert
        if (inModel.getRowCount() > 0) {
            setInsertRangeValues(inModel.getRowCount() - 1);
        } else {
            setGuiDefaults();
        }

        Vector rowData = new Vector();
        SLabel newRange = new SLabel();
        newRange.setText("");
        ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_NEW_RANGE);
        if (icon != null) {
            newRange.setIcon(icon);
        }
        rowData.addElement(newRange);
        rowData.addElement("");
        inModel.addRow(rowData);

        // Select the new row
        row = inModel.getRowCount() - 1;

        if (row >= 0) {
            inTable.setRowSelectionInterval(row, row);
            inTable.scrollRectToVisible(inTable.getCellRect(row, 0, true));
        }

        clearInsertValues();
        guiDependencies();
    }

    /**
     * Remove a selected insert from the inserts table
     */
    private void removeInsert() {
        // Same flow as removeException for the inserts table; a real rule is removed from
        // m_inLayer and the layer is sent under "LAYER_INSERTS".
        m_mode = REGULAR_MODE;

        if (m_inLayer != null) {
            int row;

            row = inTable.getSelectedRow();

            if (row >= 0) {
                Object obj = inTable.getValueAt(row, RANGE_COLUMN_INDEX);

                if (obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) {
                    RuleProperties ruleProperties = (RuleProperties) obj;

                    // Remove the rule from the Insert layer
                    m_inLayer.removeRule(ruleProperties);

                    Hashtable valuesChanged = new Hashtable();
                    valuesChanged.put("LAYER_INSERTS", m_inLayer);
                    fireFeaturePropertyChanged(valuesChanged);
                }

                // Remove the row from the table
                inModel.removeRow(row);
            }

            // Select the last row
            if (inTable.getRowCount() > 0) {
                inTable.setRowSelectionInterval(inTable.getRowCount() - 1,
                        inTable.getRowCount() - 1);
            } else {
                clearInsertValues();
            }
        }

        guiDependencies();
    }

    /**
     * Clear the insert values fields
     */
    private void clearInsertValues() {
        afterSTextField.setText("");
        quantitySTextField.setText("");
        inApplyButton.setEnabled(false);
    }

    /**
     * Gets the advanced values from the Advanced dialog and store them in the
     * m_advancedValues hash table.
     */
    private void getAdvancedValues() {
        JobData jobData = null;

        // The job data is handed to the dialog when a view exists, otherwise null.
        if (m_view != null) {
            jobData = m_view.getJobData();
        }

        RuleProperties ruleProperties = null;
        // The selected row comes from exTable, so the dialog works on exception rules only.
        int selectedRow = exTable.getSelectedRow();

        // A missing or empty map is refilled: add mode starts an empty map, regular mode uses the
        // selected rule's values hash. In other modes the map stays as it was.
        if (m_advancedValues == null || (m_advancedValues != null && m_advancedValues.isEmpty())) {
            if (m_mode == ADD_EXCEPTION_MODE) {
                m_advancedValues = new Hashtable();
            } else if (m_mode == REGULAR_MODE) {
                ruleProperties = (RuleProperties) exTable.getValueAt(selectedRow, RANGE_COLUMN_INDEX);
                if (ruleProperties != null) {
                    // Get the Advanced values from the job data
                    RuleValue ruleValue = ruleProperties.getRuleValue();
                    m_advancedValues = ruleValue.getValuesHash();
                }
            }
        }

        // The dialog edits a clone, so cancelling or leaving the flag false keeps m_advancedValues
        // unchanged.
        Hashtable tempAdvancedValues = (Hashtable) m_advancedValues.clone();

        AdvancedDialog dialog =
                new AdvancedDialog(m_view, jobData, tempAdvancedValues, m_resourceBundle);

        dialog.setName(JobProgrammingIDsDefs.AdvancedDialogExceptions.getID());
        dialog.show();

        // The flag is read from the dialog's working copy. Only a true Boolean adopts the edited
        // values, and enables Apply unless the tray combo shows the placeholder.
        if (tempAdvancedValues.containsKey("AdvancedValuesChanged") &&
                ((Boolean) (tempAdvancedValues.get("AdvancedValuesChanged"))).booleanValue()) {
            if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
                exApplyButton.setEnabled(true);
            }

            // Kept as another clone; the flag stays in the map until applyException removes it
            // before storing.
            m_advancedValues = (Hashtable) tempAdvancedValues.clone();
        }
    }

    /**
     * Get the indication if the advanced values hash is changed.
     */
    private boolean isAdvancedChanged() {
        boolean advancedChanged = false;

        // True only when the map has the flag key holding a true Boolean; a null map, a missing
        // key or a null value give false.
        if (m_advancedValues != null &&
                m_advancedValues.containsKey("AdvancedValuesChanged")) {
            Object advancedObj = m_advancedValues.get("AdvancedValuesChanged");
            if (advancedObj != null) {
                advancedChanged = ((Boolean) advancedObj).booleanValue();
            }
        }

        return advancedChanged;
    }

    /**
     * Save the gui item
     */
    private void storePaperSetData(UPS paperSet, SComboBox sizeSComboBox, STextField heightSTextField, STextField widthSTextField, SToggleButton LEFButton
            , SComboBox typeSComboBox, SComboBox traySComboBox) {
        // The paper size name always comes from the selected PaperSizeInfo; the other parts depend
        // on whether that size is custom.
        PaperSizeInfo size = (PaperSizeInfo) sizeSComboBox.getSelectedItem();
        paperSet.setPaperSize(size.getPaper_Size());

        if (m_paperSizeUtils.isCustomSize(size.getPaper_Size())) {
            try {
                // Custom width and height are parsed from the fields; if either parse fails,
                // neither is stored and the UPS keeps its earlier dimensions, but the leading edge
                // is still taken from the LEF button.
                float width = Float.parseFloat(widthSTextField.getText());
                float height = Float.parseFloat(heightSTextField.getText());

                if (!m_unitsMM) {/* Convert to mm. */
                    // The reverse of refreshSize: about 8.2677 typed in inches is stored as about
                    // 210 mm.
                    width = (float) BUnitUtils.inchesToMm(width, 4);
                    height = (float) BUnitUtils.inchesToMm(height, 4);
                }

                paperSet.setWidth(new Float(width));
                paperSet.setHeight(new Float(height));

            } catch (Exception e) {
            }

            paperSet.setLeadingEdgeLEF(new Boolean(LEFButton.isSelected()));
        } else {
            // A standard size copies its own height, width and edge. Best fit is stored as null,
            // the LEF code as true, and any other code, such as SEF, as false.
            paperSet.setHeight(size.getPaperHeight());
            paperSet.setWidth(size.getPaperWidth());
            Integer leading = size.getLeadingEdge();

            if (size.getLeadingEdge().equals((Integer) m_leadingWidgets.get("LeadingEdgeBestFit"))) {
                paperSet.setLeadingEdgeLEF(null);
            } else if (size.getLeadingEdge().equals((Integer) m_leadingWidgets.get("LeadingEdgeLEF"))) {
                paperSet.setLeadingEdgeLEF(new Boolean(true));
            } else {
                paperSet.setLeadingEdgeLEF(new Boolean(false));
            }
        }

        // The media name is the selected WidgetInfo's value and the tray is the selected
        // TrayInfo's JT value; both casts need real items, not the placeholder string.
        paperSet.setMediaName((String) ((WidgetInfo) typeSComboBox.getSelectedItem()).getValue());
        paperSet.setTray(((TrayInfo) traySComboBox.getSelectedItem()).getJTValue());
    }

    /**
     * Apply the exception values
     */
    private void applyException() {
        if (exceptionValuesValid() && m_exLayer != null) {
            // The layer as it was before this edit is kept in oldLayer so mergeSplitRules can
            // compare it with the edited m_exLayer.
            RuleLayer oldLayer = new RuleLayer(m_exLayer);
            RuleProperties ruleProperties = null;
            UPS paperSet = null;
            int selectedRow = exTable.getSelectedRow();

            // In add mode the range becomes a new rule in m_exLayer with a fresh UPS; in
            // REGULAR_MODE the selected row's rule is changed in place and its UPS reused, or
            // created when missing. The Integer constructor parses the field text as a decimal
            // number.
            if (m_mode == ADD_EXCEPTION_MODE) {
                ruleProperties = m_exLayer.addRule(new Integer(fromSTextField.getText()), new Integer(toSTextField.getText()));
                paperSet = new UPS();
                try {
                    paperSet.initData("UPS");
                } catch (Exception e) {
                }
            } else if (m_mode == REGULAR_MODE) {
                ruleProperties = (RuleProperties) exTable.getValueAt(selectedRow, RANGE_COLUMN_INDEX);
                ruleProperties.setRuleValue1(new Integer(fromSTextField.getText()));
                ruleProperties.setRuleValue2(new Integer(toSTextField.getText()));

                RuleValue value = ruleProperties.getRuleValue();
                paperSet = value.getUPS();
                if (paperSet == null) {
                    paperSet = new UPS();
                    try {
                        paperSet.initData("UPS");
                    } catch (Exception e) {
                    }
                }
            }

            if (ruleProperties != null) {
                storePaperSetData(paperSet, exPaperSizeSComboBox, exHeightSTextField, exWidthSTextField, exLEFButton, exTypeSComboBox, exTraySComboBox);
                RuleValue value = ruleProperties.getRuleValue();

                // The marker key is removed before the map becomes the rule's values hash, so it
                // is not stored with the rule; when nothing changed, the rule's hash is left as it
                // was.
                if (isAdvancedChanged()) {
                    m_advancedValues.remove("AdvancedValuesChanged");

                    value.setValuesHash(m_advancedValues);
                }

                value.setUPS(paperSet);

                // Merge the rules if needed and load the exceptions to the GUI
                boolean changed = JobTicketMergeSplitUtils.mergeSplitRules(oldLayer, m_exLayer);
                // When merging or splitting changed the layer, rows may no longer line up with
                // rules, so the table is rebuilt and the range fields cleared; otherwise only the
                // selected row's range and tray cells are rewritten.
                if (changed) {
                    loadExceptions();
                    clearExceptionValues();
                } else {
                    exTable.setValueAt(ruleProperties, selectedRow, RANGE_COLUMN_INDEX);
                    exTable.setValueAt(((TrayInfo) exTraySComboBox.getSelectedItem()).toString(), selectedRow, TRAY_COLUMN_INDEX);
                }
                // The whole layer is sent, not just the changed rule.
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("LAYER_PAGE_RANGE", m_exLayer);
                fireFeaturePropertyChanged(valuesChanged);
            }

            // Advanced values are cleared so the next dialog reads them from the stored rule.
            m_advancedValues = null;
            exApplyButton.setEnabled(false);

            // Leaves add mode, blanks the arrow icon of the selected row and recomputes enabling.
            refreshGuiMode();
        }
    }

    /**
     * Apply the insert values
     */
    private void applyInsert() {
        if (insertValuesValid() && m_inLayer != null) {
            // Unlike applyException there is no merge step and no advanced values; the selected
            // row is always rewritten, which in add mode turns the placeholder row into the new
            // rule's row.
            RuleProperties ruleProperties = null;
            UPS paperSet = null;
            int selectedRow = inTable.getSelectedRow();

            if (m_mode == ADD_INSERT_MODE) {
                ruleProperties = m_inLayer.addRule(new Integer(afterSTextField.getText()), new Integer(quantitySTextField.getText()));
                paperSet = new UPS();
                try {
                    paperSet.initData("UPS");
                } catch (Exception e) {
                }
            } else if (m_mode == REGULAR_MODE) {
                ruleProperties = (RuleProperties) inTable.getValueAt(selectedRow, RANGE_COLUMN_INDEX);
                ruleProperties.setRuleValue1(new Integer(afterSTextField.getText()));
                ruleProperties.setRuleValue2(new Integer(quantitySTextField.getText()));

                RuleValue value = ruleProperties.getRuleValue();
                paperSet = value.getUPS();
                if (paperSet == null) {
                    paperSet = new UPS();
                    try {
                        paperSet.initData("UPS");
                    } catch (Exception e) {
                    }
                }
            }

            if (ruleProperties != null) {
                storePaperSetData(paperSet, inPaperSizeSComboBox, inHeightSTextField, inWidthSTextField, inLEFButton, inTypeSComboBox, inTraySComboBox);
                RuleValue value = ruleProperties.getRuleValue();
                value.setUPS(paperSet);
                inTable.setValueAt(ruleProperties, selectedRow, RANGE_COLUMN_INDEX);
                inTable.setValueAt(((TrayInfo) inTraySComboBox.getSelectedItem()).toString(), selectedRow, TRAY_COLUMN_INDEX);

                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("LAYER_INSERTS", m_inLayer);
                fireFeaturePropertyChanged(valuesChanged);
            }

            inApplyButton.setEnabled(false);

            refreshGuiMode();
        }
    }

    private void enableDisableExceptionCustomSize(boolean enable) {
        // Enables or disables the height, width and edge row as a whole; whether it is visible is
        // decided separately by paperSizeGuiDependencies.
        exHeightSLabel.setEnabled(enable);
        exWidthSLabel.setEnabled(enable);
        exHeightSTextField.setEnabled(enable);
        exWidthSTextField.setEnabled(enable);
        exUnitsSLabel.setEnabled(enable);
        exLEFButton.setEnabled(enable);
        exSEFButton.setEnabled(enable);
    }

    private void enableDisableInsertCustomSize(boolean enable) {
        // Insert twin of enableDisableExceptionCustomSize.
        inHeightSLabel.setEnabled(enable);
        inWidthSLabel.setEnabled(enable);
        inHeightSTextField.setEnabled(enable);
        inWidthSTextField.setEnabled(enable);
        inUnitsSLabel.setEnabled(enable);
        inLEFButton.setEnabled(enable);
        inSEFButton.setEnabled(enable);
    }

    /**
     * Set the GUI dependencies
     */
    private void guiDependencies() {
        // Lists are usable only in REGULAR_MODE; a card's values are usable in REGULAR_MODE or its
        // own add mode, and only while its table has a selected row. Example: in
        // ADD_EXCEPTION_MODE with the placeholder selected, both tables and add buttons are off,
        // the exception fields are on and the insert fields are off.
        boolean enableExceptionsValues = (m_mode == ADD_EXCEPTION_MODE || m_mode == REGULAR_MODE);
        boolean enableExceptionsList = (m_mode == REGULAR_MODE);
        boolean enableInsertsValues = (m_mode == ADD_INSERT_MODE || m_mode == REGULAR_MODE);
        boolean enableInsertsList = (m_mode == REGULAR_MODE);

        boolean exceptionSelected = false;
        if (exTable.getRowCount() > 0) {
            int selectedRow = exTable.getSelectedRow();
            if (selectedRow >= 0 && selectedRow < exTable.getRowCount()) {
                exceptionSelected = true;
            }
        }

        boolean insertSelected = false;
        if (inTable.getRowCount() > 0) {
            int selectedRow = inTable.getSelectedRow();
            if (selectedRow >= 0 && selectedRow < inTable.getRowCount()) {
                insertSelected = true;
            }
        }


        // Exceptions region
        exTable.setEnabled(enableExceptionsList);
        // The remove buttons are set here from the list flag but overridden at the end of the
        // method.
        jExAddButton.setEnabled(enableExceptionsList);
        jExRemoveButton.setEnabled(enableExceptionsList);

        if (!exceptionSelected) {
            enableExceptionsValues = false;
        }

        fromSTextField.setEnabled(enableExceptionsValues);
        toSTextField.setEnabled(enableExceptionsValues);
        exPaperSizeSComboBox.setEnabled(enableExceptionsValues);
        exTypeSComboBox.setEnabled(enableExceptionsValues);
        exTraySComboBox.setEnabled(enableExceptionsValues);
        exAdvancedButton.setEnabled(enableExceptionsValues);

        if (!enableExceptionsValues) {
            enableDisableExceptionCustomSize(false);
        } else {
            // With a custom size the card is laid out for custom and its size row enabled; a
            // standard size leaves the hidden row as it was.
            PaperSizeInfo size = (PaperSizeInfo) exPaperSizeSComboBox.getSelectedItem();
            if (m_paperSizeUtils.isCustomSize(size.getPaper_Size())) {
                paperSizeGuiDependencies(true, true);
                enableDisableExceptionCustomSize(true);
            }
        }

        // Inserts region
        inTable.setEnabled(enableInsertsList);
        jInAddButton.setEnabled(enableInsertsList);
        jInRemoveButton.setEnabled(enableInsertsList);

        if (!insertSelected) {
            enableInsertsValues = false;
        }

        afterSTextField.setEnabled(enableInsertsValues);
        quantitySTextField.setEnabled(enableInsertsValues);
        inPaperSizeSComboBox.setEnabled(enableInsertsValues);
        inTypeSComboBox.setEnabled(enableInsertsValues);
        inTraySComboBox.setEnabled(enableInsertsValues);

        if (!enableInsertsValues) {
            enableDisableInsertCustomSize(false);
        } else {
            PaperSizeInfo size = (PaperSizeInfo) inPaperSizeSComboBox.getSelectedItem();
            if (m_paperSizeUtils.isCustomSize(size.getPaper_Size())) {
                paperSizeGuiDependencies(false, true);
                enableDisableInsertCustomSize(true);
            }
        }


        // In an add mode that table's Remove stays on so the placeholder row can be dropped;
        // otherwise each Remove follows its table's selection.
        if (m_mode == ADD_EXCEPTION_MODE) {
            jExRemoveButton.setEnabled(true);
        } else if (m_mode == ADD_INSERT_MODE) {
            jInRemoveButton.setEnabled(true);
        } else {
            jExRemoveButton.setEnabled(exceptionSelected);
            jInRemoveButton.setEnabled(insertSelected);
        }
    }

    /**
     * Set the exceptions and insert gui mode.
     */
    private void refreshGuiMode() {
        int row;

        // Leaving an add mode puts "" in the icon cell of the selected row, which
        // NewRangeLabelCellRenderer draws blank. In REGULAR_MODE only guiDependencies runs.
        if (m_mode == ADD_EXCEPTION_MODE) {
            m_mode = REGULAR_MODE;

            row = exTable.getSelectedRow();

            if (row > -1) {
                exTable.setValueAt("", row, NEW_ICON_COLUMN_INDEX);
            }
        } else if (m_mode == ADD_INSERT_MODE) {
            m_mode = REGULAR_MODE;

            row = inTable.getSelectedRow();

            if (row > -1) {
                inTable.setValueAt("", row, NEW_ICON_COLUMN_INDEX);
            }
        }

        guiDependencies();
    }

    /**
     * Check if the values are valid
     *
     * @return true if values are valid
     */
    private boolean exceptionValuesValid() {
        // Needs both range fields, from no greater than to, and a complete custom size. Example:
        // from 5 and to 3 fail; from 3 and to 3 pass.
        if (fromSTextField.getText().length() == 0) {
            return false;
        }

        if (toSTextField.getText().length() == 0) {
            return false;
        }

        if (Integer.parseInt(fromSTextField.getText()) > Integer.parseInt(toSTextField.getText())) {
            return false;
        }

        if (!isExceptionSizeValid()) {
            return false;
        }

        return true;
    }

    /**
     * Check if the values are valid
     *
     * @return true if values are valid
     */
    private boolean insertValuesValid() {
        // There is no order check between after-value and quantity; any non-empty pair passes
        // along with the size check.
        if (afterSTextField.getText().length() == 0) {
            return false;
        }

        if (quantitySTextField.getText().length() == 0) {
            return false;
        }

        if (!isInsertSizeValid()) {
            return false;
        }

        return true;
    }

    /**
     * Find the selected tray index
     *
     * @param tray         the name of the tray value
     * @param trayComboBox the combobox with values
     * @return the index of the selected tray
     */
    private int findSelectedTray(String tray, SComboBox trayComboBox) {
        // Unlike the overload above, the placeholder is skipped by comparing toString() with
        // m_selectSTR, so any item with that text is skipped; isTrayResourceExist uses this
        // overload.
        int index = -1;

        for (int i = 0; i < trayComboBox.getItemCount(); i++) {
            if (!trayComboBox.getItemAt(i).toString().equals(m_selectSTR)) {
                TrayInfo item = (TrayInfo) trayComboBox.getItemAt(i);
                String itemJTValue = item.getJTValue();

                if (itemJTValue != null && itemJTValue.equals(tray)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Updates the optional values of the feature. The optional
     * values vary depending on the values of other JT params.
     *
     * @param optionalValues: hashtable of parameter names
     *                        and values of the JT parameters on which the current
     *                        parameter depends
     */
    public void updateOptionalValues(Hashtable optionalValues) {
        // Paper sizes are re-read from m_paperSizeUtils whenever the key is present, whatever
        // value it carries; trays come from the passed ValueList. m_trayValueList is not replaced,
        // so the tray column keeps using the list from init.
        if (!m_spdMode && optionalValues != null) {
            if (optionalValues.containsKey("PaperSizes")) {
                PaperSizeInfo[] sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();

                setPaperSizeValues(sortedCollection, exPaperSizeSComboBox);
                setPaperSizeValues(sortedCollection, inPaperSizeSComboBox);
            }

            if (optionalValues.containsKey("Trays")) {
                ValueList valueList = (ValueList) optionalValues.get("Trays");
                setComboboxValues(valueList, exTraySComboBox);
                setComboboxValues(valueList, inTraySComboBox);
            }
        }
    }

    /**
     * Returns the status of the feature.
     * Status may be no error, error or error but allow cancel.
     *
     * @param data: the current job data
     * @return the status of the m_view
     */
    public int getStatus(JobData data) {
        // Checks the size fields only when data is null and returns 1 when a visible, enabled
        // custom height or width is empty; in every other case it returns 0.
        int res = 0;

        if (data == null) {
            if (!isExceptionSizeValid()) {
                res = 1;
            } else if (!isInsertSizeValid()) {
                res = 1;
            }
        }

        return res;
    }

    /**
     * Returns the status of the feature.
     * Status may be no error, error or error but allow cancel.
     *
     * @param data          : the current job data
     * @param keyName       the feature keyName we are interested in
     * @param missingValues: vector of resource specific values that are
     *                       missing for the specified resource
     * @return the status of the m_view
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        int res = 0;

        // Only the "Trays" key is checked. The working layers are used when present; after init
        // has cleared them, the layers come from the job data. Both layers are checked, so
        // missingValues gathers missing trays from exceptions and inserts, once per rule.
        if (!m_spdMode) {
            try {
                if ("Trays".equals(keyName)) {
                    RuleLayer exLayer = m_exLayer;

                    if (m_exLayer == null) {
                        Object exLayerObj = data.getCurrentValue("LAYER_PAGE_RANGE");
                        if (exLayerObj != null) {
                            exLayer = (RuleLayer) exLayerObj;
                        }
                    }
                    // Trays are compared with the combo items, so the result follows the combo's
                    // current list.
                    if (!isTrayResourceExist(exLayer, missingValues, exTraySComboBox, null)) {
                        res = 1;
                    }

                    RuleLayer inLayer = m_inLayer;

                    if (m_inLayer == null) {
                        Object inLayerObj = data.getCurrentValue("LAYER_INSERTS");
                        if (inLayerObj != null) {
                            inLayer = (RuleLayer) inLayerObj;
                        }
                    }

                    if (!isTrayResourceExist(inLayer, missingValues, inTraySComboBox, null)) {
                        res = 1;
                    }
                }
            } catch (Exception e) {
            }
        }

        return res;
    }

    /**
     * Give the focus to the first item with non valid value
     */
    public void setFocusNonValidItem() {
        if (!m_spdMode) {
            // Check for non valid exceptions/Inserts tray
            if (!focusNonValidTray(m_exLayer, exTraySComboBox, exTable)) {
                // Focus goes to the first problem in this order: an exception rule with a missing
                // tray, an insert rule with a missing tray, then the empty custom height and width
                // fields of exceptions and then of inserts.
                if (!focusNonValidTray(m_inLayer, inTraySComboBox, inTable)) {
                    if (!focusNonValidSizeField(exHeightSTextField)) {
                        if (!focusNonValidSizeField(exWidthSTextField)) {
                            if (!focusNonValidSizeField(inHeightSTextField)) {
                                focusNonValidSizeField(inWidthSTextField);
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean focusNonValidSizeField(STextField sizeSTextField) {
        // check if the custom size is valid if visible and enabled
        if (sizeSTextField.isVisible() && sizeSTextField.isEnabled() &&
                sizeSTextField.getText().length() == 0) {
            // Returns true only after requesting focus, so the caller stops at the first failing
            // field.
            sizeSTextField.requestFocus();
            return true;
        }

        return false;
    }

    private boolean focusNonValidTray(RuleLayer layer, SComboBox comboBox, JTable table) {
        // isTrayResourceExist supplies the first rule with a missing tray; the table row holding
        // an equal rule with an equal value is then selected, scrolled into view and focused. A
        // null layer, all trays present, or no matching row give false.
        boolean focusNonValid = false;
        if (layer != null) {
            Vector nonValidRule = new Vector();
            if (!isTrayResourceExist(layer, null, comboBox, nonValidRule)) {
                if (nonValidRule.size() > 0) {
                    // select and focus the table row of the first rule with a missing tray
                    RuleProperties ruleProps = (RuleProperties) nonValidRule.elementAt(0);
                    for (int i = 0; i < table.getRowCount(); i++) {
                        if (table.getValueAt(i, RANGE_COLUMN_INDEX) != null) {
                            RuleProperties value = (RuleProperties) table.getValueAt(i, RANGE_COLUMN_INDEX);
                            if (value.equalsByRule(ruleProps) && value.getRuleValue().equals(ruleProps.getRuleValue())) {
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
        }
        return focusNonValid;
    }

    /**
     * Set the layout according to the given job.
     * Enable or disables widgets according to the job data.
     *
     * @param data the current job data to set
     * @return an empty string
     */
    public String setView(JobData data) {
        // Resets the panel from a job: add mode ends, range fields and Apply buttons are cleared,
        // defaults, after labels and units are read, and both working layers are rebuilt from the
        // job data. In spd mode nothing happens.
        String res = "";

        if (!m_spdMode) {
            m_loaded = false;
            m_mode = REGULAR_MODE;
            clearExceptionValues();
            clearInsertValues();
            exApplyButton.setEnabled(false);
            inApplyButton.setEnabled(false);

            try {
                if (data != null) {
                    updateDefaults(data);

                    // Get the imposition method value and set the right after labels
                    Object value = data.getCurrentValue("ImpositionMethod");
                    // The after label reads page when the job's method equals
                    // "ImpositionMethodNone" and sheet for any other method; with no method value
                    // or no widget map the labels stay as they were.
                    if (value != null && m_methodWidgetsValues != null) {
                        if (value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
                            m_afterLabel = m_afterPageColumnLabel;
                            afterSLabel.setText(m_afterPageLabel);
                        } else {
                            m_afterLabel = m_afterSheetColumnLabel;
                            afterSLabel.setText(m_afterSheetLabel);
                        }
                    }

                    // Set the units
                    if (data.getCurrentValue("CONFIG_IsMM") != null) {
                        Boolean mmValue = ((Boolean) data.getCurrentValue("CONFIG_IsMM"));

                        if (mmValue != null) {
                            m_unitsMM = mmValue.booleanValue();
                        }
                    }

                    // Set the exceptions value
                    Object exLayer = data.getCurrentValue("LAYER_PAGE_RANGE");
                    // The working layer is a new RuleLayer constructed from the job's layer;
                    // without one, an empty layer is made with the "LAYER_PAGE_RANGE" key so Add
                    // and Apply have a layer to change.
                    if (exLayer != null) {
                        m_exLayer = new RuleLayer((RuleLayer) exLayer);
                    } else {
                        m_exLayer = new RuleLayer();
                        m_exLayer.initData("LAYER_PAGE_RANGE");
                    }
                    loadExceptions();

                    // Set the Inserts value
                    Object inLayer = data.getCurrentValue("LAYER_INSERTS");
                    if (inLayer != null) {
                        m_inLayer = new RuleLayer((RuleLayer) inLayer);
                    } else {
                        m_inLayer = new RuleLayer();
                        m_inLayer.initData("LAYER_INSERTS");
                    }
                    loadInserts();

                }
            } catch (Exception e) {

            }
            // After loading no row is selected, so refreshGuiMode's guiDependencies disables both
            // cards' value fields until a row is chosen.
            refreshGuiMode();
            m_loaded = true;
        }

        return res;
    }

    /**
     * updates the GUI with the specified values
     *
     * @param currentValues the values to update the GUI with
     * @return an empty string
     */
    public String updateView(Hashtable currentValues) {
        String res = "";

        if (!m_spdMode) {
            // Only keys present in currentValues are applied; the fields, the mode and the Apply
            // buttons are left as they are.
            m_loaded = false;

            try {
                if (currentValues != null) {
                    // Get the imposition method value and set the right "after" labels
                    if (m_methodWidgetsValues != null && currentValues.containsKey("ImpositionMethod")) {
                        Object value = currentValues.get("ImpositionMethod");
                        if (value != null) {
                            if (value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
                                m_afterLabel = m_afterPageColumnLabel;
                                afterSLabel.setText(m_afterPageLabel);
                            } else {
                                m_afterLabel = m_afterSheetColumnLabel;
                                afterSLabel.setText(m_afterSheetLabel);
                            }
                        }
                    }

                    // Set the exceptions layer
                    if (currentValues.containsKey("LAYER_PAGE_RANGE")) {
                        Object exLayer = currentValues.get("LAYER_PAGE_RANGE");

                        if (exLayer != null) {
                            // A layer equal to the working one is ignored, so receiving back the
                            // layer this panel just sent does not rebuild the table and lose the
                            // selection; a key present with a null value resets to an empty layer.
                            if (m_exLayer == null || !exLayer.equals(m_exLayer)) {
                                m_exLayer = new RuleLayer((RuleLayer) exLayer);
                                loadExceptions();
                            }
                        } else {
                            m_exLayer = new RuleLayer();
                            m_exLayer.initData("LAYER_PAGE_RANGE");
                            loadExceptions();
                        }
                    }

                    // Set the Inserts layer
                    if (currentValues.containsKey("LAYER_INSERTS")) {
                        Object inLayer = currentValues.get("LAYER_INSERTS");

                        if (inLayer != null) {
                            if (m_inLayer == null || !inLayer.equals(m_inLayer)) {
                                m_inLayer = new RuleLayer((RuleLayer) inLayer);
                                loadInserts();
                            }
                        } else {
                            m_inLayer = new RuleLayer();
                            m_inLayer.initData("LAYER_INSERTS");
                            loadInserts();
                        }
                    }

                }
            } catch (Exception e) {

            }

            m_loaded = true;
        }

        return res;
    }

    /**
     * Get all the Gui values
     *
     * @param data the job data
     * @return an empty string
     */
    public String getValue(JobData data) {
        // Always returns ""; this panel's values leave through fireFeaturePropertyChanged in the
        // apply and remove methods.
        return "";
    }

    /**
     * Checks if the given trays from the rules exist resources
     *
     * @param layer         the rules layer
     * @param missingValues if specified, the missing trays are added to this vector
     * @param traySComboBox the tray values, which must contain the given tray
     * @param nonValidRule  if specified and missingValues is not, the first rule
     *                      with a missing tray is added to this vector
     * @return true if all the trays exist
     */
    protected boolean isTrayResourceExist(RuleLayer layer, Vector missingValues,
                                          SComboBox traySComboBox, Vector nonValidRule) {
        boolean exist = true;

        try {
            if (layer != null) {
                // Walks every rule from the start. Any rule whose tray is not among the combo's
                // TrayInfo items makes the result false; with missingValues given, each such tray
                // is added, repeats and null included, otherwise the first such rule goes into
                // nonValidRule and the walk stops. An exception, such as from a rule without a
                // UPS, ends the walk with the result so far.
                layer.rewind();

                for (RuleProperties ruleProperties = layer.nextRule();
                     ruleProperties != null; ruleProperties = layer.nextRule()) {
                    RuleValue value = ruleProperties.getRuleValue();
                    String tray = value.getUPS().getTray();

                    // find if the tray is part of the available trays
                    int index = findSelectedTray(tray, traySComboBox);

                    if (index < 0) {
                        exist = false;

                        if (missingValues != null) {
                            missingValues.addElement(tray);
                        }/* if nonValidRule and missingValues are given missingValues override*/
                        else if (nonValidRule != null) {
                            nonValidRule.addElement(ruleProperties);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return exist;
    }

    private void jbInit() throws Exception {
        // The whole panel is 570 by 340 pixels with absolute positions; the values panel starts at
        // x = 340 + 20 = 360.
        int width = LIST_WIDTH + VALUES_WIDTH + 30;
        setMaximumSize(new Dimension(width, 340));
        setMinimumSize(new Dimension(width, 340));
        setPreferredSize(new Dimension(width, 340));
        setBounds(new Rectangle(0, 0, width, 340));
        setLayout(null);

        jListsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jListsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
        jListsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
        jListsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
        jListsPanel.setBounds(0, 0, LIST_WIDTH, LIST_HEIGHT);
        jListsPanel.setLayout(null);

        jValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jValuesPanel.setMaximumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jValuesPanel.setMinimumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jValuesPanel.setPreferredSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jValuesPanel.setBounds(LIST_WIDTH + 20, 0, VALUES_WIDTH, VALUES_HEIGHT);
        jValuesPanel.setLayout(cardLayout1);

        // Exceptions take y 0 to 140, the spacer 140 to 160 and inserts 160 to 300, each with its
        // table in the centre and a 26-pixel button strip below.
        jExceptionsPanel.setBounds(0, 0, LIST_WIDTH, LAYER_LIST_HEIGHT);
        jExceptionsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jExceptionsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_LIST_HEIGHT));
        jExceptionsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_LIST_HEIGHT));
        jExceptionsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_LIST_HEIGHT));
        jExceptionsPanel.setLayout(new BorderLayout());

        jSpacePanel.setBounds(0, LAYER_LIST_HEIGHT, LIST_WIDTH, LAYER_VERTICAL_SPACE);
        jSpacePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jSpacePanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_VERTICAL_SPACE));
        jSpacePanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_VERTICAL_SPACE));
        jSpacePanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_VERTICAL_SPACE));

        jInsertsPanel.setBounds(0, LAYER_LIST_HEIGHT + LAYER_VERTICAL_SPACE, LIST_WIDTH, LAYER_LIST_HEIGHT);
        jInsertsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jInsertsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_LIST_HEIGHT));
        jInsertsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_LIST_HEIGHT));
        jInsertsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_LIST_HEIGHT));
        jInsertsPanel.setLayout(new BorderLayout());

        exTablePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        exTablePanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
        exTablePanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
        exTablePanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
        exTablePanel.setLayout(new BorderLayout());

        ListSelectionModel exRowSM = exTable.getSelectionModel();
        // Every selection change of the exceptions table reaches exTableCheckSelection, including
        // those made by code in addException, removeException and focusNonValidTray.
        exRowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                exTableCheckSelection(e);
            }
        });

        jExButtonsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jExButtonsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jExButtonsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jExButtonsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jExButtonsPanel.setLayout(null);

        jExAddButton.setBounds(new Rectangle(0, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
        jExAddButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExAddButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExAddButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExAddButton.setText("");
        jExAddButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jExAddButton_actionPerformed(e);
            }
        });

        // Remove sits right of Add, at x = BUTTON_WIDTH = 20.
        jExRemoveButton.setBounds(new Rectangle(BUTTON_WIDTH, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
        jExRemoveButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExRemoveButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExRemoveButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExRemoveButton.setText("");
        jExRemoveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jExRemoveButton_actionPerformed(e);
            }
        });

        jExValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jExValuesPanel.setMaximumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jExValuesPanel.setMinimumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jExValuesPanel.setPreferredSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jExValuesPanel.setLayout(null);

        jInValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jInValuesPanel.setMaximumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jInValuesPanel.setMinimumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jInValuesPanel.setPreferredSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jInValuesPanel.setLayout(null);

        // Typing in a range field or pressing Enter can turn Apply on; the handlers further down
        // decide when.
        fromSTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                fromSTextField_keyTyped(e);
            }
        });
        fromSTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fromSTextField_actionPerformed(e);
            }
        });
        fromSTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent e) {
                fromSTextField_leave(e);
            }
        });
        // The filter becomes the field's document after the listeners are attached; the key,
        // action and focus listeners belong to the field, so they stay in place.
        fromSTextField.setDocument(fromFilter);

        toSTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                toSTextField_keyTyped(e);
            }
        });
        toSTextField.addActionListener(new java.awt.event.ActionListener() {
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

        // Paper size changes re-lay the card and refresh the size fields through
        // exPaperSizeSComboBox_itemSelected.
        exPaperSizeSComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                exPaperSizeSComboBox_itemSelected(e);
            }
        });

        exHeightSTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                exHeightSTextField_keyTyped(e);
            }
        });
        exHeightSTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exHeightSTextField_actionPerformed(e);
            }
        });
        exHeightSTextField.setDocument(exFilterH);

        exWidthSTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                exWidthSTextField_keyTyped(e);
            }
        });
        exWidthSTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exWidthSTextField_actionPerformed(e);
            }
        });
        exWidthSTextField.setDocument(exFilterW);

        exLEFButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exLEFButton_actionPerformed(e);
            }
        });
        exSEFButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exSEFButton_actionPerformed(e);
            }
        });

        exTypeSComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                exTypeSComboBox_itemSelected(e);
            }
        });

        exTraySComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                exTraySComboBox_itemSelected(e);
            }
        });

        afterSTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                afterSTextField_keyTyped(e);
            }
        });
        afterSTextField.addActionListener(new java.awt.event.ActionListener() {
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

        quantitySTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                quantitySTextField_keyTyped(e);
            }
        });
        quantitySTextField.addActionListener(new java.awt.event.ActionListener() {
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

        inPaperSizeSComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                inPaperSizeSComboBox_itemSelected(e);
            }
        });

        inHeightSTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                inHeightSTextField_keyTyped(e);
            }
        });
        inHeightSTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                inHeightSTextField_actionPerformed(e);
            }
        });
        inHeightSTextField.setDocument(inFilterH);

        inWidthSTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                inWidthSTextField_keyTyped(e);
            }
        });
        inWidthSTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                inWidthSTextField_actionPerformed(e);
            }
        });
        inWidthSTextField.setDocument(inFilterW);

        inLEFButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                inLEFButton_actionPerformed(e);
            }
        });
        inSEFButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                inSEFButton_actionPerformed(e);
            }
        });

        inTypeSComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                inTypeSComboBox_itemSelected(e);
            }
        });

        inTraySComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                inTraySComboBox_itemSelected(e);
            }
        });

        exApplyButton.setText(m_resourceBundle.getString("Apply"));
        inApplyButton.setText(m_resourceBundle.getString("Apply"));
        // initGui runs after jbInit and sets this button's text again from the resource bundle, so
        // that is the text shown.
        exAdvancedButton.setText("Adavnced...");

        // The button row sits at y 254, which is VALUES_HEIGHT 274 minus the button height 20, the
        // bottom of the card.
        int y = 254;
        exAdvancedButton.setBounds(new Rectangle(34, y, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));

        exAdvancedButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exAdvancedButton_actionPerformed(e);
            }
        });

        exApplyButton.setBounds(new Rectangle(120, y, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        exApplyButton.setMaximumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        exApplyButton.setMinimumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        exApplyButton.setPreferredSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        exApplyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exApplyButton_actionPerformed(e);
            }
        });
        inApplyButton.setBounds(new Rectangle(120, y, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        inApplyButton.setMaximumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        inApplyButton.setMinimumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        inApplyButton.setPreferredSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        // initGui later sets this button's text to the bundle's Apply text.
        inApplyButton.setText("");
        inApplyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                inApplyButton_actionPerformed(e);
            }
        });

        add(jListsPanel, null);
        add(jValuesPanel, null);
        // The card names given here must equal those passed to cardLayout1.show in the switch
        // methods.
        jValuesPanel.add(EXCEPTIONS_VALUES, jExValuesPanel);
        jValuesPanel.add(INSERTS_VALUES, jInValuesPanel);
        jListsPanel.add(jExceptionsPanel, null);
        jListsPanel.add(jSpacePanel, null);
        jListsPanel.add(jInsertsPanel, null);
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

        jExValuesPanel.add(exPaperSizeSLabel, null);
        jExValuesPanel.add(exPaperSizeSComboBox, null);
        jExValuesPanel.add(exHeightSLabel, null);
        jExValuesPanel.add(exHeightSTextField, null);
        jExValuesPanel.add(exWidthSLabel, null);
        jExValuesPanel.add(exWidthSTextField, null);
        jExValuesPanel.add(exUnitsSLabel, null);
        jExValuesPanel.add(exLEFButton, null);
        jExValuesPanel.add(exSEFButton, null);

        jExValuesPanel.add(exTypeSLabel, null);
        jExValuesPanel.add(exTypeSComboBox, null);

        jExValuesPanel.add(exTraySLabel, null);
        jExValuesPanel.add(exTraySComboBox, null);

        jExValuesPanel.add(exApplyButton, null);
        jExValuesPanel.add(exAdvancedButton, null);
        jInValuesPanel.add(inTitleSLabel, null);
        jInValuesPanel.add(afterSTextField, null);
        jInValuesPanel.add(afterSLabel, null);
        jInValuesPanel.add(quantitySTextField, null);
        jInValuesPanel.add(quantitySLabel, null);

        jInValuesPanel.add(inPaperSizeSLabel, null);
        jInValuesPanel.add(inPaperSizeSComboBox, null);
        jInValuesPanel.add(inHeightSLabel, null);
        jInValuesPanel.add(inHeightSTextField, null);
        jInValuesPanel.add(inWidthSLabel, null);
        jInValuesPanel.add(inWidthSTextField, null);
        jInValuesPanel.add(inUnitsSLabel, null);
        jInValuesPanel.add(inLEFButton, null);
        jInValuesPanel.add(inSEFButton, null);

        jInValuesPanel.add(inTypeSLabel, null);
        jInValuesPanel.add(inTypeSComboBox, null);

        jInValuesPanel.add(inTraySLabel, null);
        jInValuesPanel.add(inTraySComboBox, null);

        jInValuesPanel.add(inApplyButton, null);

        inTablePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        inTablePanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
        inTablePanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
        inTablePanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
        inTablePanel.setLayout(new BorderLayout());

        ListSelectionModel inRowSM = inTable.getSelectionModel();
        // Every selection change of the inserts table reaches inTableCheckSelection, including
        // those made by code in addInsert, removeInsert and focusNonValidTray.
        inRowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                inTableCheckSelection(e);
            }
        });

        jInButtonsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jInButtonsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jInButtonsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jInButtonsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jInButtonsPanel.setLayout(null);

        jInAddButton.setBounds(new Rectangle(0, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
        jInAddButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInAddButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInAddButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInAddButton.setText("");
        jInAddButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jInAddButton_actionPerformed(e);
            }
        });

        jInRemoveButton.setBounds(new Rectangle(BUTTON_WIDTH, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
        jInRemoveButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInRemoveButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInRemoveButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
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

    void exLEFButton_actionPerformed(ActionEvent e) {
        // A leading-edge change counts as an edit, but Apply turns on only when the tray combo
        // does not show the placeholder, since storePaperSetData needs a real tray.
        if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    void exSEFButton_actionPerformed(ActionEvent e) {
        if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    void jExAddButton_actionPerformed(ActionEvent e) {
        // Apply is turned on before addException; the card switch and row selection inside it then
        // run their own enabling.
        exApplyButton.setEnabled(true);
        addException();
    }

    void jExRemoveButton_actionPerformed(ActionEvent e) {
        // Asks for confirmation first; only Yes clears the advanced values and Apply and removes
        // the row.
        int res = SOptionPane.showConfirmDialog(m_view, m_deleteExceptionMessage,
                m_deleteExceptionTitle, JOptionPane.YES_NO_OPTION);
        if (res == JOptionPane.YES_OPTION) {
            m_advancedValues = null;
            exApplyButton.setEnabled(false);
            removeException();
        }
    }

    void jInAddButton_actionPerformed(ActionEvent e) {
        inApplyButton.setEnabled(true);
        addInsert();
    }

    void jInRemoveButton_actionPerformed(ActionEvent e) {
        // The inserts table uses the same confirmation texts as the exceptions table.
        int res = SOptionPane.showConfirmDialog(m_view, m_deleteExceptionMessage,
                m_deleteExceptionTitle, JOptionPane.YES_NO_OPTION);
        if (res == JOptionPane.YES_OPTION) {
            inApplyButton.setEnabled(false);
            removeInsert();
        }
    }

    void exAdvancedButton_actionPerformed(ActionEvent e) {
        try {
            // Any exception from reading the advanced values or from the dialog is swallowed,
            // leaving m_advancedValues as it was at that point.
            getAdvancedValues();
            int i = 0;
        } catch (Exception ex) {
        }
    }

    void exApplyButton_actionPerformed(ActionEvent e) {
        applyException();
    }

    void inApplyButton_actionPerformed(ActionEvent e) {
        applyInsert();
    }

    void fromSTextField_keyTyped(KeyEvent e) {
        // Each key typed in from counts as an edit, enabling Apply unless the tray shows the
        // placeholder.
        if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    void fromSTextField_actionPerformed(ActionEvent e) {
        // Enter enables Apply only when from holds text and a real tray is shown.
        if (fromSTextField.getText().length() > 0 && !exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    void fromSTextField_leave(FocusEvent e) {
        if (fromSTextField.getText().length() > 0) {
        }
    }

    void toSTextField_keyTyped(KeyEvent e) {
        if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    void toSTextField_actionPerformed(ActionEvent e) {
        if (toSTextField.getText().length() > 0 &&
                !exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    void toSTextField_leave(FocusEvent e) {
        if (toSTextField.getText().length() > 0) {
        }
    }

    void exPaperSizeSComboBox_itemSelected(ItemEvent e) {
        // Acts only while m_loaded is true and only on the SELECTED event, not the DESELECTED one
        // that comes with it.
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
                exApplyButton.setEnabled(true);
            }

            PaperSizeInfo paperSizeInfo = (PaperSizeInfo) e.getItem();

            // If custom size selected
            if (m_paperSizeUtils.isCustomSize(paperSizeInfo.getPaper_Size())) {
                // For a custom size the fields show the remembered size and edge, so switching
                // from a standard size carries its dimensions over; leaving a 210 by 297 mm
                // standard size for custom shows 210 and 297.
                refreshSize(exHeightSTextField, exWidthSTextField, exLEFButton, exSEFButton, m_exLeadingEdge, m_exHeight, m_exWidth);
                paperSizeGuiDependencies(true, true);
                enableDisableExceptionCustomSize(true);
            } else {
                refreshSize(exHeightSTextField, exWidthSTextField, exLEFButton, exSEFButton, paperSizeInfo.getLeadingEdge(), paperSizeInfo.getPaperHeight(), paperSizeInfo.getPaperWidth());
                paperSizeGuiDependencies(true, false);
                // A standard size's edge and dimensions are remembered for a later switch to
                // custom.
                m_exLeadingEdge = paperSizeInfo.getLeadingEdge();
                m_exHeight = paperSizeInfo.getPaperHeight().floatValue();
                m_exWidth = paperSizeInfo.getPaperWidth().floatValue();
            }
        }
    }

    void exHeightSTextField_keyTyped(KeyEvent e) {
        if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    void exHeightSTextField_actionPerformed(ActionEvent e) {
        if (exHeightSTextField.getText().length() > 0 &&
                !exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    void exWidthSTextField_keyTyped(KeyEvent e) {
        if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    void exWidthSTextField_actionPerformed(ActionEvent e) {
        if (exWidthSTextField.getText().length() > 0 && !exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    void exTypeSComboBox_itemSelected(ItemEvent e) {
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED &&
                !exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    void exTraySComboBox_itemSelected(ItemEvent e) {
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            // Remove the select item fromthe list if it exists
            exTraySComboBox.removeItem(m_selectSTR);
            // Once a real tray is picked the placeholder is removed so it cannot be picked again,
            // and Apply turns on whatever the other fields hold.
            exApplyButton.setEnabled(true);
        }
    }

    void afterSTextField_keyTyped(KeyEvent e) {
        if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    void afterSTextField_actionPerformed(ActionEvent e) {
        if (afterSTextField.getText().length() > 0 &&
                !inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    void afterSTextField_leave(FocusEvent e) {
        if (afterSTextField.getText().length() > 0) {
        }
    }

    void quantitySTextField_keyTyped(KeyEvent e) {
        if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    void quantitySTextField_actionPerformed(ActionEvent e) {
        if (quantitySTextField.getText().length() > 0 &&
                !inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    void quantitySTextField_leave(FocusEvent e) {
        if (quantitySTextField.getText().length() > 0) {
        }
    }

    void inPaperSizeSComboBox_itemSelected(ItemEvent e) {
        // Insert twin of exPaperSizeSComboBox_itemSelected, using and updating m_inLeadingEdge,
        // m_inHeight and m_inWidth.
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
                inApplyButton.setEnabled(true);
            }

            PaperSizeInfo paperSizeInfo = (PaperSizeInfo) e.getItem();

            // If custom size selected
            if (m_paperSizeUtils.isCustomSize(paperSizeInfo.getPaper_Size())) {
                refreshSize(inHeightSTextField, inWidthSTextField, inLEFButton, inSEFButton, m_inLeadingEdge, m_inHeight, m_inWidth);
                paperSizeGuiDependencies(false, true);
                enableDisableInsertCustomSize(true);
            } else {
                refreshSize(inHeightSTextField, inWidthSTextField, inLEFButton, inSEFButton, paperSizeInfo.getLeadingEdge(), paperSizeInfo.getPaperHeight(), paperSizeInfo.getPaperWidth());
                paperSizeGuiDependencies(false, false);
                m_inLeadingEdge = paperSizeInfo.getLeadingEdge();
                m_inHeight = paperSizeInfo.getPaperHeight().floatValue();
                m_inWidth = paperSizeInfo.getPaperWidth().floatValue();
            }
        }
    }

    void inHeightSTextField_keyTyped(KeyEvent e) {
        if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }

    }

    void inHeightSTextField_actionPerformed(ActionEvent e) {
        if (inHeightSTextField.getText().length() > 0 &&
                !inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    void inWidthSTextField_keyTyped(KeyEvent e) {
        if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    void inWidthSTextField_actionPerformed(ActionEvent e) {
        if (inWidthSTextField.getText().length() > 0 && !inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    void inLEFButton_actionPerformed(ActionEvent e) {
        if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    void inSEFButton_actionPerformed(ActionEvent e) {
        if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    void inTypeSComboBox_itemSelected(ItemEvent e) {
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED &&
                !inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    void inTraySComboBox_itemSelected(ItemEvent e) {
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            // As with the exceptions tray, picking a real tray removes the placeholder and turns
            // Apply on.
            inTraySComboBox.removeItem(m_selectSTR);
            inApplyButton.setEnabled(true);
        }
    }

    /**
     * A table model class for the exceptions and inserts tables
     */
    class ExInTableModel extends DefaultTableModel {
        public ExInTableModel() {
        }

        // The table is not editable
        public boolean isCellEditable(int row, int col) {
            // No cell is editable, so rules change only through the value cards and Apply.
            return false;
        }
    }

    /**
     * A cell renderer for the new range icon column.
     */
    class NewRangeLabelCellRenderer extends DefaultTableCellRenderer {
        private JLabel label = null;

        public NewRangeLabelCellRenderer() {
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus, int row, int column) {
            // Icon and text are reset on every call because one renderer draws every cell of the
            // column; the icon comes only from an SLabel value, as on rows added by addException
            // and addInsert. The background is always the table's, so this column does not show
            // selection.
            setBackground(table.getBackground());
            setIcon(null);
            setText("");

            if (value != null && value.getClass().getName().equals("com.obnetia.spire.common.ui.beans.SLabel")) {
                Icon icon = ((SLabel) value).getIcon();

                if (icon != null) {
                    setIcon(icon);
                }
            }

            return this;
        }
    }

    /**
     * A cell renderer for the range column.
     */
    class RangeCellRenderer extends DefaultTableCellRenderer {
        public RangeCellRenderer() {
            super();
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus, int row, int column) {
            // Colors follow the selection; the text is rebuilt from the RuleProperties, and any
            // other value, such as "" on a new row, draws blank.
            if (isSelected) {
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            } else {
                setBackground(table.getBackground());
                setForeground(table.getForeground());
            }

            setText("");

            if (value != null && value.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) {
                RuleProperties rulePropertues = (RuleProperties) value;
                // The owner layer tells insert rules from exception rules. Example: an insert with
                // after 5 and quantity 2 reads "2" + m_afterLabel + "5"; an exception from 11 to
                // 15 reads m_rangeLabel + "11-15".
                if (rulePropertues.getOwnerLayer().isInsertLayer()) {
                    setText(rulePropertues.getRuleValue2() + m_afterLabel + rulePropertues.getRuleValue1());
                } else {
                    setText(m_rangeLabel + rulePropertues.getRuleValue1() + "-" + rulePropertues.getRuleValue2());
                }
            }

            return this;
        }
    }

    /**
     * A cell renderer for the Tray column.
     */
    class TrayCellRenderer extends DefaultTableCellRenderer {
        public TrayCellRenderer() {
            super();
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus, int row, int column) {
            if (isSelected) {
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            } else {
                setBackground(table.getBackground());
                setForeground(table.getForeground());
            }

            setText("");

            if (value != null && value.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo")) {
                setText(((TrayInfo) value).toString());
            } else {
                setText((String) value);
            }

            return this;
        }
    }
}
