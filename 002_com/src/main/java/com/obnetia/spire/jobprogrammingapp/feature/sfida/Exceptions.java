/*
 * Provides a Swing panel for editing two rule layers of a job: page-range exceptions (from/to) and
 * inserts (after page or sheet, quantity), each tied to a paper set and a tray. init fills the
 * paper-set and tray combo boxes from the model's optional value lists. setView and updateView
 * copy the job's RuleLayer objects into m_exLayer and m_inLayer, and loadExceptions/loadInserts
 * rebuild the two tables from them. Selecting a row fills the matching value card; Apply writes
 * the card back into the rule and publishes the whole layer through fireFeaturePropertyChanged.
 * m_mode decides whether Apply creates a rule or edits the selected one, and m_loaded stops
 * combo-box listeners from reacting to programmatic changes. The static getReportData methods
 * build report lines straight from JobData, without the GUI.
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
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleLayer;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleValue;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.jobprogrammingapp.IJTGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SpireGuiFeature;
import com.obnetia.spire.jobprogrammingapp.feature.advanced.AdvancedDialog;
import com.obnetia.spire.papersets.PaperSetAppDialog;
import com.obnetia.spire.spireutils.docmanager.JobTicketMergeSplitUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;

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
 * Job programming feature for editing page exceptions and inserts.
 */

public class Exceptions extends SpireGuiFeature {

    // Generated code:
    private JPanel jListsPanel = new JPanel();
    /**
     * Left-hand column containers: jExceptionsPanel and jInsertsPanel each hold a table with an
     * add/remove button strip, and jSpacePanel is the gap between them.
     */
    private JPanel jExceptionsPanel = new JPanel();
    private JPanel jSpacePanel = new JPanel();
    private JPanel jInsertsPanel = new JPanel();
    private JPanel exTablePanel = new JPanel();
    private JScrollPane jExScrollPane1 = new JScrollPane();
    private JPanel jExButtonsPanel = new JPanel();
    /**
     * Created with an ExInTableModel because initGui casts getModel() back to that type; a table
     * built with another model would fail that cast.
     */
    private JTable exTable = new JTable(new ExInTableModel());
    /**
     * Set in initGui from exTable's own model, so rows added through it show in exTable; it stays
     * null until initGui has run.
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
     * Switches jValuesPanel between the exception card and the insert card, which are keyed by
     * EXCEPTIONS_VALUES and INSERTS_VALUES in jbInit.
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
     * The long bounds are 1 and Integer.MAX_VALUE, the same range that the Integer parsing in
     * exceptionValuesValid and applyException can hold.
     */
    private BTextFieldFilter fromFilter = new BTextFieldFilter('1', 1L,
            2147483647L);
    private SLabel toSLabel = new SLabel();
    private STextField toSTextField = new STextField();
    private BTextFieldFilter toFilter = new BTextFieldFilter('1', 1L,
            2147483647L);
    private SHorizontalSeparator exHorizontalSeparator = new SHorizontalSeparator();
    private SLabel exPaperSetSLabel = new SLabel();
    private SComboBox exPaperSetSComboBox = new SComboBox();
    private SButton exSelectButton = new SButton();
    private SLabel exTraySLabel = new SLabel();
    private SComboBox exTraySComboBox = new SComboBox();
    private SButton exApplyButton = new SButton();
    private SButton exAdvancedButton = new SButton();
    private SLabel inTitleSLabel = new SLabel();
    private SHorizontalSeparator inTitleHorizontalSeparator1 = new SHorizontalSeparator();
    private SLabel afterSLabel = new SLabel();
    private STextField afterSTextField = new STextField();
    private BTextFieldFilter afterFilter = new BTextFieldFilter('1', 1L,
            2147483647L);
    private SLabel quantitySLabel = new SLabel();
    private STextField quantitySTextField = new STextField();
    private BTextFieldFilter quantityFilter = new BTextFieldFilter('1', 1L,
            2147483647L);
    private SHorizontalSeparator inHorizontalSeparator = new SHorizontalSeparator();
    private SLabel inPaperSetSLabel = new SLabel();
    private SComboBox inPaperSetSComboBox = new SComboBox();
    private SButton inSelectButton = new SButton();
    private SLabel inTraySLabel = new SLabel();
    private SComboBox inTraySComboBox = new SComboBox();
    private SButton inApplyButton = new SButton();

    /**
     * Holds REGULAR_MODE, ADD_EXCEPTION_MODE or ADD_INSERT_MODE. applyException and applyInsert
     * read it to choose between adding a rule and editing the selected one, and guiDependencies
     * reads it to lock the tables while a new row waits for Apply.
     */
    private int m_mode = REGULAR_MODE;
    /**
     * Prefix that RangeCellRenderer puts before "from-to" in exception rows; it is filled in
     * initGui.
     */
    private String m_rangeLabel = ""; //$NON-NLS-1$
    /**
     * Text that RangeCellRenderer places between quantity and position in insert rows. setView and
     * updateView switch it between the page and sheet column labels depending on the
     * ImpositionMethod value.
     */
    private String m_afterLabel = ""; //$NON-NLS-1$
    /**
     * Resource text used as index 0 of both paper-set combos and as the Paper set cell text of
     * rules with no UPS or a same-as-job reference. Code compares combo items against it through
     * toString().
     */
    private String m_sameAsJobSTR = ""; //$NON-NLS-1$
    /**
     * Paper-set list taken from the model in init; setComboboxValues turns it into combo items.
     */
    private ValueList m_paperSetValueList = null;
    /**
     * Tray list taken from the model in init. Besides filling the tray combos, findTrayDisplayName
     * walks it to turn a rule's tray JT value into display text.
     */
    private ValueList m_trayValueList = null;
    /**
     * Working exceptions layer, built by the RuleLayer copy constructor in setView or updateView.
     * Apply and remove edit this object and then publish it under LAYER_PAGE_RANGE. While it is
     * null, getStatus reads the layer from JobData instead.
     */
    private RuleLayer m_exLayer = null;
    /**
     * Working inserts layer, handled like m_exLayer but published under LAYER_INSERTS.
     */
    private RuleLayer m_inLayer = null;
    /**
     * Widget values for ImpositionMethod from the model. Its ImpositionMethodNone entry decides
     * whether insert positions are labelled by page or by sheet.
     */
    private Hashtable m_methodWidgetsValues = null;
    /**
     * Tray widget values from the model. The TrayAuto entry gives the tray JT value for a rule
     * that has no UPS, and applyException compares against it to decide whether a same-as-job
     * choice needs a UPS at all.
     */
    private Hashtable m_trayWidgetsValues = null;
    /**
     * Advanced settings for the exception being edited. null means they have not been read for the
     * current row; row selection, Remove and Apply reset it so the next Advanced click reloads
     * from the selected rule.
     */
    private Hashtable m_advancedValues = null;

    /**
     * These four labels and the two delete-dialog strings are read again in initGui with other
     * resource keys, so the values set here last only until the constructor reaches initGui.
     */
    private String m_afterPageLabel = m_resourceBundle
            .getString("_After_page_"); //$NON-NLS-1$
    private String m_afterSheetLabel = m_resourceBundle
            .getString("_After_sheet_"); //$NON-NLS-1$
    private String m_afterPageColumnLabel = m_resourceBundle
            .getString("_after_page"); //$NON-NLS-1$
    private String m_afterSheetColumnLabel = m_resourceBundle
            .getString("_after_sheet"); //$NON-NLS-1$
    private String m_deleteExceptionMessage = m_resourceBundle
            .getString("_Are_you_sure_you"); //$NON-NLS-1$
    private String m_deleteExceptionTitle = m_resourceBundle
            .getString("Delete_confirmation"); //$NON-NLS-1$

    /**
     * Resource paths handed to BAAUtils.loadImageIcon; a path that loads nothing leaves the button
     * without that icon.
     */
    private static final String IMAGE_ADD = "images/actions/add.gif"; //$NON-NLS-1$
    private static final String IMAGE_ADD_PRESSED = "images/actions/add_pressed.gif"; //$NON-NLS-1$
    private static final String IMAGE_REMOVE = "images/actions/remove.gif"; //$NON-NLS-1$
    private static final String IMAGE_REMOVE_PRESSED = "images/actions/remove_pressed.gif"; //$NON-NLS-1$
    /**
     * Icon for column 0 of a row created by Add until Apply; refreshGuiMode clears it.
     */
    private static final String IMAGE_NEW_RANGE = "Images/JTParamsImages/Exceptions/point_arrow.gif"; //$NON-NLS-1$

    /**
     * Pixel sizes for the absolute layout built in jbInit; the table column gets the width
     * LIST_WIDTH and the value cards VALUES_WIDTH.
     */
    private static final int LIST_WIDTH = 340; // L-Shape Side width in pixels
    private static final int LIST_HEIGHT = 300; // L-Shape Side height in
    // pixels
    private static final int VALUES_WIDTH = 200; // L-Shape Side width in
    // pixels
    private static final int VALUES_HEIGHT = 274; // L-Shape Side height in
    // pixels
    private static final int COMBOBOX_WIDTH = 177; // Combobox width
    // inpixels
    private static final int LAYER_LIST_HEIGHT = 140; // List of Layer height
    // in pixels
    private static final int LAYER_VERTICAL_SPACE = 20; // Vertical space
    // between Layer
    // Lists in pixels
    private static final int LAYER_TABLE_HEIGHT = 100; // Table height in
    // pixels
    private static final int LAYER_BUTTONS_PANEL_HEIGHT = 26; // Buttons Panel
    // height in pixels
    private static final int APPLY_BUTTON_WIDTH = 80; // Apply Button width in
    // pixels
    private static final int APPLY_BUTTON_HEIGHT = 20; // Apply Button height in
    // pixels
    private static final int BUTTON_WIDTH = 20; // Button Width in
    // pixels
    private static final int BUTTON_HEIGHT = 16; // Button Height in
    // pixels
    private static final int TEXT_FIELD_WIDTH = 35; // TextField Width in
    // pixels
    private static final int NEW_RANGE_ICON_WIDTH = 20; // New Range icon
    // width in pixels

    private static final int REGULAR_MODE = 0; // Regular mode in GUI
    /**
     * The three values of m_mode. guiDependencies enables the table lists only in REGULAR_MODE, so
     * an added row must be applied or removed before the other rows can be used again.
     */
    private static final int ADD_EXCEPTION_MODE = 1; // Add exception mode in
    // GUI
    private static final int ADD_INSERT_MODE = 2; // Add insert mode in
    // GUI

    private static final String EXCEPTIONS_VALUES = m_resourceBundle
            .getString("ExceptionsValues"); //$NON-NLS-1$
    /**
     * Both card names come from the resource bundle and serve as CardLayout keys, so they must be
     * distinct for switchToExceptions and switchToInserts to show different cards.
     */
    private static final String INSERTS_VALUES = m_resourceBundle
            .getString("InsertsValues"); //$NON-NLS-1$

    /**
     * Column layout of each table row, as built by getRowDataVector and addException: 0 holds a
     * new-row icon label or "", 1 the RuleProperties or "" for a row not yet applied, 2 the
     * paper-set text and 3 the tray text.
     */
    private static final int NEW_ICON_COLUMN_INDEX = 0;
    private static final int RANGE_COLUMN_INDEX = 1;
    private static final int PAPER_SET_COLUMN_INDEX = 2;
    private static final int TRAY_COLUMN_INDEX = 3;

    /**
     * Constructor
     */
    public Exceptions() {
        // The order matters: jbInit creates and wires the components, loadIcons sets button icons,
        // and initGui then adds the table columns and texts that the rest of the class indexes
        // into.
        super();
        try {
            // Builds the absolute layout and registers all listeners; initGui later overrides some
            // of the texts set here.
            jbInit();

            loadIcons();

            // Starts in regular mode so guiDependencies, called on the first row selection,
            // enables the tables.
            m_mode = REGULAR_MODE;
            // At this point m_paperSetValueList and m_trayValueList are still null, so the combo
            // boxes stay empty until init(model) supplies lists.
            initGui();
        } catch (Exception ex) {
            // Any failure during construction is only printed, leaving a partly built panel rather
            // than throwing to the caller.
            ex.printStackTrace();
        }
    }

    /**
     * Set the names for GUI items in order to enable testing by QF Batch tests.
     */
    protected void setGuiTestablityNames() {
        // Gives each interactive component a fixed name from JobProgrammingIDsDefs, so that
        // automated tests can look components up by name.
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
        exPaperSetSComboBox.setName(JobProgrammingIDsDefs.exPaperSetSComboBox
                .getID());
        exSelectButton.setName(JobProgrammingIDsDefs.exSelectButton.getID());
        exTraySComboBox.setName(JobProgrammingIDsDefs.exTraySComboBox.getID());
        exApplyButton.setName(JobProgrammingIDsDefs.exApplyButton.getID());
        exAdvancedButton
                .setName(JobProgrammingIDsDefs.exAdvancedButton.getID());
        afterSTextField.setName(JobProgrammingIDsDefs.afterSTextField.getID());
        quantitySTextField.setName(JobProgrammingIDsDefs.quantitySTextField
                .getID());
        inPaperSetSComboBox.setName(JobProgrammingIDsDefs.inPaperSetSComboBox
                .getID());
        inSelectButton.setName(JobProgrammingIDsDefs.inSelectButton.getID());
        inTraySComboBox.setName(JobProgrammingIDsDefs.inTraySComboBox.getID());
        inApplyButton.setName(JobProgrammingIDsDefs.inApplyButton.getID());
    }

    /**
     * Init GUI.
     */
    private void initGui() {
        // Reads every visible text from the resource bundle. m_sameAsJobSTR must be set before
        // setComboboxValues runs below, because it becomes the first paper-set item.
        m_rangeLabel = m_resourceBundle.getString("Range"); //$NON-NLS-1$
        m_sameAsJobSTR = m_resourceBundle.getString("Same_as_job"); //$NON-NLS-1$
        m_afterPageLabel = m_resourceBundle.getString("After_page_"); //$NON-NLS-1$
        m_afterSheetLabel = m_resourceBundle.getString("After_sheet_"); //$NON-NLS-1$
        m_afterPageColumnLabel = m_resourceBundle.getString("after_page"); //$NON-NLS-1$
        m_afterSheetColumnLabel = m_resourceBundle.getString("after_sheet"); //$NON-NLS-1$
        m_deleteExceptionMessage = m_resourceBundle
                .getString("Are_you_sure_you_want"); //$NON-NLS-1$
        m_deleteExceptionTitle = m_resourceBundle
                .getString("Delete_confirmation"); //$NON-NLS-1$
        // Insert rows read "after page" until setView or updateView sees an imposition method
        // other than ImpositionMethodNone.
        m_afterLabel = m_afterPageColumnLabel;

        // Add and remove buttons show icons only, so their meaning is given through tooltips.
        jExAddButton.setToolTipText(m_resourceBundle.getString("Add")); //$NON-NLS-1$
        jExRemoveButton.setToolTipText(m_resourceBundle.getString("Remove")); //$NON-NLS-1$
        jInAddButton.setToolTipText(m_resourceBundle.getString("Add")); //$NON-NLS-1$
        jInRemoveButton.setToolTipText(m_resourceBundle.getString("Remove")); //$NON-NLS-1$

        exApplyButton.setText(m_resourceBundle.getString("Apply")); //$NON-NLS-1$
        inApplyButton.setText(m_resourceBundle.getString("Apply")); //$NON-NLS-1$
        exAdvancedButton.setText(m_resourceBundle.getString("Advanced")); //$NON-NLS-1$

        // The true flag places the same-as-job text at index 0 of the paper-set combos only; tray
        // combos get the list items alone. clearExceptionValues and clearInsertValues rely on
        // index 0 being that entry.
        setComboboxValues(m_paperSetValueList, exPaperSetSComboBox, true);
        setComboboxValues(m_trayValueList, exTraySComboBox, false);
        setComboboxValues(m_paperSetValueList, inPaperSetSComboBox, true);
        setComboboxValues(m_trayValueList, inTraySComboBox, false);

        // Create columns names
        exModel = (ExInTableModel) exTable.getModel();
        // Four columns are added in the order of the *_COLUMN_INDEX constants; the blank header
        // belongs to the icon column.
        exModel.addColumn(""); //$NON-NLS-1$
        exModel.addColumn(m_resourceBundle.getString("Exception")); //$NON-NLS-1$
        exModel.addColumn(m_resourceBundle.getString("Paper_set")); //$NON-NLS-1$
        exModel.addColumn(m_resourceBundle.getString("Tray")); //$NON-NLS-1$
        // Must follow the four addColumn calls, since initTable fetches columns 0 and 1 from the
        // column model and would fail on a table without them.
        initTable(exTable);
        // Paints the viewport area below the last row with the table's background, so a short
        // table does not show a different color underneath.
        jExScrollPane1.getViewport().setBackground(exTable.getBackground());

        // Create columns names
        inModel = (ExInTableModel) inTable.getModel();
        // The insert table uses the same four-column layout, with the range column headed as an
        // insert.
        inModel.addColumn(""); //$NON-NLS-1$
        inModel.addColumn(m_resourceBundle.getString("Insert")); //$NON-NLS-1$
        inModel.addColumn(m_resourceBundle.getString("Paper_set")); //$NON-NLS-1$
        inModel.addColumn(m_resourceBundle.getString("Tray")); //$NON-NLS-1$
        initTable(inTable);
        jInScrollPane1.getViewport().setBackground(inTable.getBackground());

        exTitleSLabel.setText(m_resourceBundle.getString("Exception_Properties")); //$NON-NLS-1$
        // The title label and its separator are placed absolutely, and initTitle then stretches
        // the separator to the label's right.
        exTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
        exTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
        exTitleHorizontalSeparator1.setBounds(new Rectangle(170, 10, 100, 2));
        // initTitle measures the label's preferred width and stretches the separator over the
        // remaining width of the 200-pixel card.
        initTitle(exTitleSLabel, exTitleHorizontalSeparator1, 200);
        fromSLabel.setText(m_resourceBundle.getString("From_")); //$NON-NLS-1$
        fromSLabel.setBounds(new Rectangle(0, 28, 34, 20));
        fromSTextField.setBounds(new Rectangle(38, 28, 35, 20));

        // x is the left edge of the right-hand text field. The "To" label is right-aligned just
        // before it: x - 34 - 4 = 127, so the label spans 127 to 161 and leaves a 4-pixel gap
        // before the field at 165.
        int x = 165;
        int labelWidth = 34;
        toSLabel.setText(m_resourceBundle.getString("To_")); //$NON-NLS-1$
        toSLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        toSLabel.setBounds(new Rectangle(x - labelWidth - 4, 28, labelWidth, 20));
        toSTextField.setBounds(new Rectangle(x, 28, 35, 20));

        // Separator between the numeric fields (y 28) and the paper-set/tray block that starts at
        // y 80.
        exHorizontalSeparator.setBounds(new Rectangle(0, 64, 200, 2));

        exPaperSetSLabel.setText(m_resourceBundle.getString("Paper_set_")); //$NON-NLS-1$
        exPaperSetSLabel.setBounds(new Rectangle(0, 80, 200, 20));
        exPaperSetSComboBox.setBounds(0, 104, COMBOBOX_WIDTH, 20);
        exSelectButton.setText("..."); //$NON-NLS-1$
        // Square "..." button placed beside the 177-pixel combo; it opens the paper-set dialog.
        exSelectButton.setBounds(180, 104, 20, 20);

        exTraySLabel.setText(m_resourceBundle.getString("Tray_")); //$NON-NLS-1$
        exTraySLabel.setBounds(new Rectangle(0, 130, 200, 20));
        exTraySComboBox.setBounds(0, 154, COMBOBOX_WIDTH, 20);

        // Apply starts disabled; key, item and Advanced handlers enable it once something in the
        // card changes.
        exApplyButton.setEnabled(false);

        inTitleSLabel.setText(m_resourceBundle.getString("Insert_Properties")); //$NON-NLS-1$
        inTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
        inTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
        inTitleHorizontalSeparator1.setBounds(new Rectangle(170, 10, 100, 2));
        initTitle(inTitleSLabel, inTitleHorizontalSeparator1, 200);

        // Starts with the page wording; setView and updateView switch it to the sheet wording for
        // imposed jobs.
        afterSLabel.setText(m_afterPageLabel);
        afterSLabel.setBounds(new Rectangle(0, 28, 64, 20));
        afterSTextField.setBounds(new Rectangle(68, 28, 35, 20));

        // Wider label for "Quantity": 165 - 64 - 4 = 97, so it spans 97 to 161 and right-aligns
        // against the field at x.
        labelWidth = 64;
        quantitySLabel.setText(m_resourceBundle.getString("Quantity_")); //$NON-NLS-1$
        quantitySLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        quantitySLabel
                .setBounds(new Rectangle(x - labelWidth - 4, 28, labelWidth, 20));
        quantitySTextField.setBounds(new Rectangle(x, 28, 35, 20));

        inHorizontalSeparator.setBounds(new Rectangle(0, 64, 200, 2));

        inPaperSetSLabel.setText(m_resourceBundle.getString("Paper_set_")); //$NON-NLS-1$
        inPaperSetSLabel.setBounds(new Rectangle(0, 80, 200, 20));
        inPaperSetSComboBox.setBounds(0, 104, COMBOBOX_WIDTH, 20);
        inSelectButton.setText("..."); //$NON-NLS-1$
        inSelectButton.setBounds(180, 104, 20, 20);

        inTraySLabel.setText(m_resourceBundle.getString("Tray_")); //$NON-NLS-1$
        inTraySLabel.setBounds(new Rectangle(0, 130, 200, 20));
        inTraySComboBox.setBounds(0, 154, COMBOBOX_WIDTH, 20);

        // The insert card has no Advanced button; only exceptions carry advanced values.
        inApplyButton.setEnabled(false);
    }

    /**
     * Initialize Table.
     */
    private void initTable(JTable table) {
        // Applies the shared style first, then fixes column widths and renderers; columns 2 and 3
        // keep the table's default renderer, which shows the strings stored in them.
        BUI.setBStyle(table);
        TableColumnModel columnModel = table.getColumnModel();

        // Set the column widths and cell renderers
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setMaxWidth(NEW_RANGE_ICON_WIDTH);
        // Equal minimum, maximum, preferred and current widths pin the icon column at 20 pixels,
        // so resizing the table never widens it.
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setMinWidth(NEW_RANGE_ICON_WIDTH);
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setPreferredWidth(NEW_RANGE_ICON_WIDTH);
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setWidth(NEW_RANGE_ICON_WIDTH);
        // Draws the SLabel icon that addException places in column 0 of a new row.
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setCellRenderer(
                new NewRangeLabelCellRenderer());
        // Shows a RuleProperties as "Range from-to" for exceptions or "quantity after position"
        // for inserts, instead of its toString.
        columnModel.getColumn(RANGE_COLUMN_INDEX).setCellRenderer(
                new RangeCellRenderer());

        // Each call turns off part of the grid: the overall flag, then horizontal and vertical
        // lines separately.
        table.setShowGrid(false);
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(false);
        // Single selection lets getSelectedRow and getMinSelectionIndex stand for the one rule
        // that the value card edits.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Set the items corresponded to the value list into the combobox.
     *
     * @param valueList
     * @param comboBox
     */
    private void setComboboxValues(ValueList valueList,
                                   SComboBox comboBox,
                                   boolean addSameAsJob) {
        // m_loaded is cleared while items are replaced, so the item listeners, which act only when
        // m_loaded is true, neither enable Apply nor remove the m_selectSTR item for these
        // programmatic changes.
        m_loaded = false;
        // Saved before removeAllItems so the previous choice can be selected again in the refilled
        // list.
        Object selectedItem = comboBox.getSelectedItem();

        try {
            // A null list leaves the combo's items and selection as they are, which is what
            // happens during initGui at construction.
            if (valueList != null) {
                comboBox.removeAllItems();

                if (addSameAsJob) {
                    comboBox.addItem(m_sameAsJobSTR);
                }

                // The ValueList has an internal cursor: rewind resets it and nextValue returns
                // null once past the end, so every refill walks the whole list from the start.
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null) {
                    comboBox.addItem(value);
                    value = valueList.nextValue();
                }

                // Restoring reselects the old item if the new list contains an equal one.
                if (selectedItem != null) {
                    comboBox.setSelectedItem(selectedItem);
                }
            }
        } catch (Exception ex) {
        }

        // Set back to true even when filling threw, since the empty catch swallows the error and
        // execution continues here.
        m_loaded = true;
    }

    /**
     * Initialize title component.
     *
     * @param titleSLabel - the title components as a SLabel Object.
     * @param separator   - Separator Line Component on the right of titleSLabel.
     * @param panelWidth  - Panel in which titleSLabel will be located
     */
    protected void initTitle(SLabel titleSLabel,
                             SHorizontalSeparator separator,
                             int panelWidth) {
        // Moves the separator to start just right of the title text. Example: panelWidth 200 and a
        // label 120 wide give width 200 - 120 - 3 = 77 and x = 200 - 77 + 3 = 126. A null
        // preferred size leaves the separator where it was.
        Dimension d = titleSLabel.getPreferredSize();
        if (d != null) {
            int width = panelWidth - (int) d.getWidth() - 3;
            int x = panelWidth - width + 3;
            separator.setSize(width, separator.getHeight());
            separator.setLocation(x, (int) separator.getLocation().getY());
        }
    }

    /**
     * If any row was selected in the exceptions table, view the specific row
     * values in order to edit these values.
     */
    private void exTableCheckSelection(ListSelectionEvent e) {

        // ignore extra messages
        if (e.getValueIsAdjusting())
            return;

        // Only the final event of a selection change gets here; events marked as adjusting
        // returned above.
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

        // An emptied selection, such as the one switchToInserts causes, does nothing, so clearing
        // one table never overwrites the other card's fields.
        if (!lsm.isSelectionEmpty()) {
            // Shows the exception card and clears any insert selection, so only one table has a
            // selected row at a time.
            switchToExceptions();
            // Advanced values are loaded lazily per row; clearing them makes getAdvancedValues
            // read them from this row's rule.
            m_advancedValues = null;
            // Find out which indexes are selected.
            m_loaded = false;
            // With single selection the minimum index is the selected row.
            int selectedRow = lsm.getMinSelectionIndex();
            // The exact class-name test accepts only RuleProperties cells; a row added by Add
            // holds "" here, so its fields stay as clearExceptionValues left them.
            Object obj = exTable.getValueAt(selectedRow, RANGE_COLUMN_INDEX);
            if (obj != null &&
                    obj.getClass().getName().equals(
                            "com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) { //$NON-NLS-1$
                RuleProperties ruleProperties = (RuleProperties) obj;
                if (ruleProperties != null) {
                    fromSTextField.setText(String.valueOf(ruleProperties
                            .getRuleValue1()));
                    toSTextField.setText(String.valueOf(ruleProperties
                            .getRuleValue2()));

                    RuleValue value = ruleProperties.getRuleValue();
                    // A null UPS means the rule keeps the job's own paper, so the same-as-job
                    // entry is selected.
                    UPS paperSet = value.getUPS();
                    if (paperSet == null) {
                        exPaperSetSComboBox.setSelectedItem(m_sameAsJobSTR);
                    } else {
                        // A UPS carrying REFERENCE_SAME_AS_JOB also stands for the job's paper;
                        // applyException creates such a UPS when same-as-job is combined with a
                        // tray other than TrayAuto.
                        if ((paperSet.getPaperStockReference() != null) &&
                                paperSet.getPaperStockReference().equals(
                                        UPS.REFERENCE_SAME_AS_JOB)) {
                            exPaperSetSComboBox.setSelectedItem(m_sameAsJobSTR);
                        } else {
                            // Matches by media name only. When no combo item matches, the
                            // m_selectSTR item is appended and selected; removing it first keeps
                            // at most one such item, and the focus request points the user at the
                            // combo.
                            int i = findSelectedPaperSet(paperSet,
                                    exPaperSetSComboBox);
                            if (i > -1) {
                                exPaperSetSComboBox.setSelectedIndex(i);
                            } else {
                                exPaperSetSComboBox.removeItem(m_selectSTR);
                                exPaperSetSComboBox.addItem(m_selectSTR);
                                exPaperSetSComboBox
                                        .setSelectedItem(m_selectSTR);
                                exPaperSetSComboBox.requestFocus();
                            }
                        }
                    }

                    // A rule without a UPS has no tray of its own, so the TrayAuto JT value from
                    // the tray widget values is shown; when that value is missing, trayIndex stays
                    // -1.
                    int trayIndex = -1;
                    if (paperSet == null) {
                        if (m_trayWidgetsValues != null &&
                                m_trayWidgetsValues.containsKey("TrayAuto")) { //$NON-NLS-1$
                            trayIndex = findSelectedTray((String) m_trayWidgetsValues
                                    .get("TrayAuto"), exTraySComboBox); //$NON-NLS-1$
                        }
                    } else {
                        // Trays are matched by JT value, not by display name.
                        trayIndex = findSelectedTray(value.getUPS().getTray(),
                                exTraySComboBox);
                    }
                    // An unmatched tray gets the same m_selectSTR treatment as an unmatched paper
                    // set. While either combo shows it, the key and item handlers keep Apply
                    // disabled.
                    if (trayIndex > -1) {
                        exTraySComboBox.setSelectedIndex(trayIndex);
                    } else {
                        // removeItem followed by addItem puts m_selectSTR last and never twice.
                        exTraySComboBox.removeItem(m_selectSTR);
                        exTraySComboBox.addItem(m_selectSTR);
                        exTraySComboBox.setSelectedItem(m_selectSTR);
                        exTraySComboBox.requestFocus();
                    }

                }
            }

            // Runs before m_loaded returns to true so the enable changes it makes do not trigger
            // combo handlers as user actions.
            guiDependencies();
            m_loaded = true;
        }
    }

    /**
     * If any row was selected in the inserts table, view the specific row
     * values in order to edit these values.
     */
    private void inTableCheckSelection(ListSelectionEvent e) {

        // ignore extra messages
        if (e.getValueIsAdjusting())
            return;

        // Same flow as exTableCheckSelection, but for the insert table and the insert card.
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

        // An empty selection, such as the one switchToExceptions causes, leaves the insert card
        // untouched.
        if (!lsm.isSelectionEmpty()) {
            // Shows the insert card and clears the exception selection.
            switchToInserts();
            // Inserts have no advanced settings, but the exception-side cache is still dropped so
            // it cannot carry over to another row later.
            m_advancedValues = null;

            // Find out which indexes are selected.
            m_loaded = false;
            // The lowest selected index is the single selected row.
            int selectedRow = lsm.getMinSelectionIndex();
            Object obj = inTable.getValueAt(selectedRow, RANGE_COLUMN_INDEX);
            // A new insert row holds "" in the range column and is skipped, so its fields stay
            // cleared.
            if (obj != null &&
                    obj.getClass().getName().equals(
                            "com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) { //$NON-NLS-1$
                RuleProperties ruleProperties = (RuleProperties) obj;
                if (ruleProperties != null) {
                    afterSTextField.setText(String.valueOf(ruleProperties
                            .getRuleValue1()));
                    quantitySTextField.setText(String.valueOf(ruleProperties
                            .getRuleValue2()));

                    RuleValue value = ruleProperties.getRuleValue();
                    // Unlike exceptions, a rule without a UPS leaves both combos at whatever they
                    // showed before; only a rule with a UPS updates them.
                    if (value.getUPS() != null) {
                        UPS paperSet = value.getUPS();
                        if ((paperSet.getPaperStockReference() != null) &&
                                paperSet.getPaperStockReference().equals(
                                        UPS.REFERENCE_SAME_AS_JOB)) {
                            inPaperSetSComboBox.setSelectedItem(m_sameAsJobSTR);
                        } else {
                            int i = findSelectedPaperSet(paperSet,
                                    inPaperSetSComboBox);
                            if (i > -1) {
                                inPaperSetSComboBox.setSelectedIndex(i);
                            } else {
                                inPaperSetSComboBox.removeItem(m_selectSTR);
                                inPaperSetSComboBox.addItem(m_selectSTR);
                                inPaperSetSComboBox.setSelectedItem(m_selectSTR);
                                inPaperSetSComboBox.requestFocus();
                            }
                        }

                        // Tray lookup uses the UPS's JT value; an unmatched tray brings up
                        // m_selectSTR as in the exception table.
                        int trayIndex = findSelectedTray(value.getUPS()
                                .getTray(), inTraySComboBox);
                        if (trayIndex > -1) {
                            inTraySComboBox.setSelectedIndex(trayIndex);
                        } else {
                            inTraySComboBox.removeItem(m_selectSTR);
                            inTraySComboBox.addItem(m_selectSTR);
                            inTraySComboBox.setSelectedItem(m_selectSTR);
                            inTraySComboBox.requestFocus();
                        }
                    }
                }
            }

            // Enables the insert value widgets now that a row is selected, before listeners are
            // reactivated.
            guiDependencies();
            m_loaded = true;
        }
    }

    /**
     * Switch to exceptions view.
     */
    private void switchToExceptions() {
        // The card is shown before the other table's selection is cleared, so the view switches
        // even when no insert was selected.
        cardLayout1.show(jValuesPanel, EXCEPTIONS_VALUES);

        // REMOVE SELECTION FROM INSERTS
        int inSelectedRow = inTable.getSelectedRow();
        // The bounds check avoids calling removeRowSelectionInterval with -1 when nothing is
        // selected; clearing it fires inTableCheckSelection with an empty selection, which returns
        // at once.
        if (inSelectedRow >= 0 && inSelectedRow < inTable.getRowCount())
            inTable.removeRowSelectionInterval(inSelectedRow, inSelectedRow);

        // SET BUTTONS
        jInRemoveButton.setEnabled(false);
        // Remove is enabled only when there is a row to remove; guiDependencies may change this
        // again afterwards.
        if (exTable.getRowCount() > 0)
            jExRemoveButton.setEnabled(true);
        // Switching tables discards a pending Apply, so an edit must be applied before the user
        // moves to the other table.
        exApplyButton.setEnabled(false);
    }

    /**
     * Switch to inserts view.
     */
    private void switchToInserts() {
        // Mirror of switchToExceptions: show the insert card, clear the exception selection and
        // set the buttons.
        cardLayout1.show(jValuesPanel, INSERTS_VALUES);

        // REMOVE SELECTION FROM EXCEPTIONS
        int exSelectedRow = exTable.getSelectedRow();
        // Removing the exception selection fires exTableCheckSelection with an empty selection,
        // which does nothing.
        if (exSelectedRow >= 0 && exSelectedRow < exTable.getRowCount())
            exTable.removeRowSelectionInterval(exSelectedRow, exSelectedRow);

        // SET BUTTONS
        jExRemoveButton.setEnabled(false);
        // The insert Remove button is enabled only when the insert table has rows.
        if (inTable.getRowCount() > 0)
            jInRemoveButton.setEnabled(true);
        // A pending exception Apply is dropped when the user turns to inserts.
        inApplyButton.setEnabled(false);
    }

    /**
     * Load Exception table.
     */
    private void loadExceptions() {
        // With no working layer the table keeps its rows; setView and updateView always assign a
        // layer before calling this.
        if (m_exLayer != null) {
            try {
                // Rows are removed from the last index down, so the index of each row still to be
                // removed does not shift.
                int numRows = exTable.getRowCount();
                // Rebuilding from scratch also discards any row added by Add that was not yet
                // applied.
                for (int i = numRows - 1; i >= 0; i--) {
                    exModel.removeRow(i);
                }

                // rewind resets the layer's rule cursor; the loop adds one row per rule in the
                // layer's own order until nextRule returns null.
                m_exLayer.rewind();
                RuleProperties ruleProperties = m_exLayer.nextRule();
                // An exception while reading rules is swallowed, leaving the rows added so far.
                while (ruleProperties != null) {
                    Vector rowData = getRowDataVector(ruleProperties);
                    exModel.addRow(rowData);
                    ruleProperties = m_exLayer.nextRule();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Load Inserts table.
     */
    private void loadInserts() {
        // Same rebuild as loadExceptions, for m_inLayer and the insert table.
        if (m_inLayer != null) {
            try {
                // Clears the table from the last row down before reloading.
                int numRows = inTable.getRowCount();
                for (int i = numRows - 1; i >= 0; i--) {
                    inModel.removeRow(i);
                }

                // One row per insert rule, in the layer's order.
                m_inLayer.rewind();
                RuleProperties ruleProperties = m_inLayer.nextRule();
                while (ruleProperties != null) {
                    Vector rowData = getRowDataVector(ruleProperties);
                    inModel.addRow(rowData);
                    ruleProperties = m_inLayer.nextRule();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Get Row Data Vector.
     *
     * @param ruleProperties
     * @return
     */
    private Vector getRowDataVector(RuleProperties ruleProperties) {
        // Builds the four cells in column order. The RuleProperties object itself goes into column
        // 1, which is how later code finds the rule behind a row.
        Vector rowData = new Vector();
        // Column 0 is blank for stored rules; only rows from Add carry an icon label.
        rowData.addElement(""); //$NON-NLS-1$
        // Stored as the object, not text; RangeCellRenderer formats it and the selection handlers
        // read values from it.
        rowData.addElement(ruleProperties);

        // The paper-set text is chosen from three cases: job paper, a known set, or an unknown
        // set.
        RuleValue value = ruleProperties.getRuleValue();
        // Both a missing UPS and a UPS with the same-as-job reference read as same-as-job in the
        // table.
        if (value.getUPS() == null ||
                (value.getUPS().getPaperStockReference() != null &&
                        value.getUPS().getPaperStockReference().equals(
                                UPS.REFERENCE_SAME_AS_JOB))) {
            rowData.addElement(m_sameAsJobSTR);
        } else {
            // Both tables check against exPaperSetSComboBox; both paper-set combos are filled from
            // the same list in init and updateOptionalValues. A set whose media name is missing
            // from the combo shows an empty cell.
            if (findSelectedPaperSet(value.getUPS(), exPaperSetSComboBox) > -1) {
                rowData.addElement(value.getUPS().toString());
            } else {
                // An empty cell here matches the m_selectSTR item that the selection handler shows
                // for the same rule.
                rowData.addElement(""); //$NON-NLS-1$
            }
        }

        // Tray text follows the same rule as the selection handlers: TrayAuto for a rule without
        // UPS, otherwise the display name of the UPS tray.
        String trayName = null;
        // For a rule without UPS the cell shows the raw TrayAuto value from the widget values, not
        // a display name looked up in the tray list.
        if (value.getUPS() == null) {
            if (m_trayWidgetsValues != null &&
                    m_trayWidgetsValues.containsKey("TrayAuto")) { //$NON-NLS-1$
                trayName = (String) m_trayWidgetsValues.get("TrayAuto"); //$NON-NLS-1$
            }
        } else {
            // A tray JT value that is not in m_trayValueList gives null and so an empty cell.
            trayName = findTrayDisplayName(value.getUPS().getTray());
        }

        // null becomes "" so the cell never holds null.
        if (trayName != null) {
            rowData.addElement(trayName);
        } else {
            rowData.addElement(""); //$NON-NLS-1$
        }

        // Four elements, ready for DefaultTableModel.addRow.
        return rowData;
    }

    /**
     * Find tray according to its JT value and return its suitable Display
     * Name.
     *
     * @return Tray's display name.
     */
    private String findTrayDisplayName(String tray) {
        // Walks m_trayValueList from the start and returns the toString of the first TrayInfo
        // whose JT value equals tray; no list, no match or a thrown error all give null.
        String trayName = null;
        try {
            // The list set in init is used here, even after updateOptionalValues has refilled the
            // combos from a newer list.
            if (m_trayValueList != null) {
                // Rewinding moves the shared cursor of m_trayValueList, so each call starts from
                // the first item.
                m_trayValueList.rewind();
                Object value = m_trayValueList.nextValue();
                while (value != null) {
                    // Each list item is cast to TrayInfo; an item of another type throws, which
                    // the catch turns into a null result.
                    String itemJTValue = ((TrayInfo) value).getJTValue();
                    // A null JT value never matches, so it cannot equal a null tray argument.
                    if (itemJTValue != null && itemJTValue.equals(tray)) {
                        // found
                        trayName = ((TrayInfo) value).toString();
                        // The first match wins when JT values repeat.
                        break;
                    }
                    value = m_trayValueList.nextValue();
                }
            }
        } catch (Exception ex) {
        }
        // Callers treat null as "show an empty cell".
        return trayName;
    }

    /**
     * TEMPORARY - for testing purpose
     */
    private void initGuiTEST() {
        // Fills the combos and both layers with fixed test data instead of model data, then loads
        // both tables. The paper-set combos get the same-as-job text plus four UPS items, the tray
        // combos six strings.
        initPaperSetTEST(exPaperSetSComboBox);
        initPaperSetTEST(inPaperSetSComboBox);

        initTrayTEST(exTraySComboBox);
        initTrayTEST(inTraySComboBox);

        // Builds three exception rules (1-3, 5-8, 11-15) and two insert rules (after 5, quantity
        // 1; after 8, quantity 5), each linked to a combo item.
        try {
            // initData gives the new layer its key, so rules added to it belong to the exceptions
            // layer.
            m_exLayer = new RuleLayer();
            m_exLayer.initData("LAYER_PAGE_RANGE"); //$NON-NLS-1$

            // addRule takes the two rule values (from/to here) and returns the new rule, whose
            // RuleValue is then given a UPS.
            RuleProperties rule = m_exLayer.addRule(new Integer(1),
                    new Integer(3));
            RuleValue value = rule.getRuleValue();
            // Index 0 is the same-as-job string, so only indexes 1 to 4 hold UPS items. The UPS
            // object taken from the combo is modified by setTray and linked to the rule directly.
            UPS paperSet = (UPS) exPaperSetSComboBox.getItemAt(2);
            // The test tray items are plain strings, so the cast to String matches what
            // initTrayTEST added.
            paperSet.setTray((String) exTraySComboBox.getItemAt(0));
            value.setUPS(paperSet);

            rule = m_exLayer.addRule(new Integer(5), new Integer(8));
            value = rule.getRuleValue();
            paperSet = (UPS) exPaperSetSComboBox.getItemAt(1);
            paperSet.setTray((String) exTraySComboBox.getItemAt(3));
            value.setUPS(paperSet);

            rule = m_exLayer.addRule(new Integer(11), new Integer(15));
            value = rule.getRuleValue();
            paperSet = (UPS) exPaperSetSComboBox.getItemAt(3);
            paperSet.setTray((String) exTraySComboBox.getItemAt(2));
            value.setUPS(paperSet);

            // The inserts layer is keyed LAYER_INSERTS; for inserts the two rule values are the
            // position and the quantity.
            m_inLayer = new RuleLayer();
            m_inLayer.initData("LAYER_INSERTS"); //$NON-NLS-1$

            // Rule values 5 and 1: one insert after position 5.
            rule = m_inLayer.addRule(new Integer(5), new Integer(1));
            value = rule.getRuleValue();
            paperSet = (UPS) inPaperSetSComboBox.getItemAt(2);
            paperSet.setTray((String) inTraySComboBox.getItemAt(0));
            value.setUPS(paperSet);

            rule = m_inLayer.addRule(new Integer(8), new Integer(5));
            value = rule.getRuleValue();
            paperSet = (UPS) inPaperSetSComboBox.getItemAt(3);
            paperSet.setTray((String) inTraySComboBox.getItemAt(3));
            value.setUPS(paperSet);

        } catch (Exception ex) {
        }

        // Rebuilds both tables from the layers just built.
        loadExceptions();
        loadInserts();
    }

    /**
     * TEMP - init some data for testing purpose
     */
    private void initPaperSetTEST(SComboBox comboBox) {

        // The same-as-job string goes first, as in setComboboxValues with addSameAsJob true.
        comboBox.addItem(m_sameAsJobSTR);

        // If building a UPS throws, the combo keeps the entries added before the failure.
        try {
            // Each UPS is initialised with the "UPS" key and only a media name, which is the field
            // findSelectedPaperSet compares.
            UPS paperSet = new UPS();
            paperSet.initData("UPS"); //$NON-NLS-1$
            paperSet.setMediaName("Stock1"); //$NON-NLS-1$
            comboBox.addItem(paperSet);

            paperSet = new UPS();
            paperSet.initData("UPS"); //$NON-NLS-1$
            paperSet.setMediaName("Stock2"); //$NON-NLS-1$
            comboBox.addItem(paperSet);

            paperSet = new UPS();
            paperSet.initData("UPS"); //$NON-NLS-1$
            paperSet.setMediaName("Stock3"); //$NON-NLS-1$
            comboBox.addItem(paperSet);

            paperSet = new UPS();
            paperSet.initData("UPS"); //$NON-NLS-1$
            paperSet.setMediaName("Stock4"); //$NON-NLS-1$
            comboBox.addItem(paperSet);
        } catch (Exception ex) {
        }
    }

    /**
     * TEMP - init some data for testing purpose
     */
    private void initTrayTEST(SComboBox comboBox) {
        // Six fixed tray names added as plain strings.
        comboBox.addItem("Auto"); //$NON-NLS-1$
        comboBox.addItem("Tray1"); //$NON-NLS-1$
        comboBox.addItem("Tray2"); //$NON-NLS-1$
        comboBox.addItem("Tray3"); //$NON-NLS-1$
        comboBox.addItem("Tray4"); //$NON-NLS-1$
        comboBox.addItem("HCF"); //$NON-NLS-1$
    }

    /**
     * Load icons for GUI.
     */
    protected void loadIcons() {
        // load Add button image
        ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_ADD);
        // Each icon is applied only if it loaded; a missing image leaves the buttons with no icon
        // and, since their text is "", visually blank.
        if (icon != null) {
            jExAddButton.setIcon(icon);
            jInAddButton.setIcon(icon);
        }
        // The pressed variant is loaded separately and falls back to the normal icon when missing.
        icon = BAAUtils.loadImageIcon(IMAGE_ADD_PRESSED);
        if (icon != null) {
            jExAddButton.setPressedIcon(icon);
            jInAddButton.setPressedIcon(icon);
        }

        // load Remove button image
        icon = BAAUtils.loadImageIcon(IMAGE_REMOVE);
        // The same pattern is used for the remove buttons of both tables.
        if (icon != null) {
            jExRemoveButton.setIcon(icon);
            jInRemoveButton.setIcon(icon);
        }
        // Pressed icon for both remove buttons.
        icon = BAAUtils.loadImageIcon(IMAGE_REMOVE_PRESSED);
        if (icon != null) {
            jExRemoveButton.setPressedIcon(icon);
            jInRemoveButton.setPressedIcon(icon);
        }
    }

    /**
     * Get key names of soft attributes used by the feature.
     *
     * @return key names
     */
    public Vector getFeatureKeyNames() {
        // Lists the soft-attribute keys this feature works with: the two rule layers, the
        // imposition method and the paper-set and tray lists.
        Vector resVector = new Vector();
        resVector.add("LAYER_PAGE_RANGE"); //$NON-NLS-1$
        resVector.add("LAYER_INSERTS"); //$NON-NLS-1$
        resVector.add("ImpositionMethod"); //$NON-NLS-1$
        resVector.add("PaperSets"); //$NON-NLS-1$
        resVector.add("Trays"); //$NON-NLS-1$

        // A new vector on each call, so callers may modify it.
        return resVector;
    }

    /**
     * Returns all the Exceptions data for report.
     *
     * @return return a Vector of ReportData objects.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        // Builds report lines from JobData without the panel. The result is empty when exceptions
        // come through SPD or when reading throws, since the catch below returns whatever was
        // collected.
        Vector resVector = new Vector();

        // Anything thrown, including a missing PageExceptionsThroughSPD value failing the Boolean
        // unboxing, ends collection and returns the vector as filled so far.
        try {
            // Check if the Page Exceptions were "Dynamically From SPD"
            boolean isSpd = ((Boolean) data
                    .getCurrentValue("PageExceptionsThroughSPD")).booleanValue(); //$NON-NLS-1$
            // SPD-driven exceptions produce no lines at all, neither headers nor rules.
            if (!isSpd) {
                // Exceptions
                ReportData reportData = new ReportData(m_resourceBundle
                        .getString("Exceptions"), 3); //$NON-NLS-1$
                // Example: two exception rules and no inserts give four entries: Exceptions=Yes,
                // one line per rule, then Inserts=No.
                RuleLayer exLayer = (RuleLayer) data
                        .getCurrentValue("LAYER_PAGE_RANGE"); //$NON-NLS-1$
                // A null layer and an empty layer both report No with no rule lines.
                if (exLayer != null && exLayer.getRuleCount() > 0) {
                    reportData.setValue(m_resourceBundle.getString("Yes")); //$NON-NLS-1$
                    resVector.addElement(reportData);

                    // The header line comes first, then one line per rule in layer order.
                    exLayer.rewind();
                    RuleProperties ruleProperties = exLayer.nextRule();
                    while (ruleProperties != null) {
                        reportData = getExceptionReportData(ruleProperties, model, data);
                        resVector.addElement(reportData);
                        ruleProperties = exLayer.nextRule();
                    }
                } else {
                    // The No header is still added so the report always names both sections.
                    reportData.setValue(m_resourceBundle.getString("No")); //$NON-NLS-1$
                    resVector.addElement(reportData);
                }

                // Inserts
                reportData = new ReportData(m_resourceBundle
                        .getString("Inserts"), 3); //$NON-NLS-1$
                // Inserts follow the same header-then-rules pattern under their own heading.
                RuleLayer inLayer = (RuleLayer) data
                        .getCurrentValue("LAYER_INSERTS"); //$NON-NLS-1$
                // A null or empty insert layer reports No.
                if (inLayer != null && inLayer.getRuleCount() > 0) {
                    reportData.setValue(m_resourceBundle.getString("Yes")); //$NON-NLS-1$
                    resVector.addElement(reportData);

                    inLayer.rewind();
                    RuleProperties ruleProperties = inLayer.nextRule();
                    while (ruleProperties != null) {
                        reportData = getInsertReportData(ruleProperties, model, data);
                        resVector.addElement(reportData);
                        ruleProperties = inLayer.nextRule();
                    }
                } else {
                    reportData.setValue(m_resourceBundle.getString("No")); //$NON-NLS-1$
                    resVector.addElement(reportData);
                }
            }
        } catch (Exception ex) {
        }

        return resVector;
    }

    /**
     * Get Exception report data Vector from the RuleProperties.
     */
    protected static ReportData getExceptionReportData(
            RuleProperties ruleProperties, JTModel model, JobData data) {
        // The title reads like the table cell. Example: a rule 5..8 gives the Range resource text
        // followed by "5-8".
        String title = m_resourceBundle.getString("Range"); //$NON-NLS-1$
        // The two values are concatenated as numbers around "-", with no spaces added.
        title = title + ruleProperties.getRuleValue1() + "-" + //$NON-NLS-1$
                ruleProperties.getRuleValue2();
        // The value part describes the rule's paper and tray through getStockReportData; a null
        // UPS is handled there.
        UPS ups = ruleProperties.getRuleValue().getUPS();
        // A ReportData with a title and value, unlike the two-argument headers in getReportData.
        String value = getStockReportData(ups, model, data);
        return new ReportData(title, value, 0);
    }

    /**
     * Get Insert report data Vector from the RuleProperties.
     */
    protected static ReportData getInsertReportData(RuleProperties ruleProperties,
                                                    JTModel model, JobData data) {
        // Insert titles combine position and quantity. Example: after 5, quantity 2 gives the
        // After_page_ text, "5", a space, the Quantity_ text and "2".
        String title = m_resourceBundle.getString("After_page_"); //$NON-NLS-1$
        // The page wording is used here even for imposed jobs, unlike the table, which can switch
        // to sheet labels.
        title = title + ruleProperties.getRuleValue1() + " " + //$NON-NLS-1$
                m_resourceBundle.getString("Quantity_") + ruleProperties //$NON-NLS-1$
                .getRuleValue2();
        // Stock text is built the same way as for exceptions.
        UPS ups = ruleProperties.getRuleValue().getUPS();
        String value = getStockReportData(ups, model, data);
        return new ReportData(title, value, 0);
    }

    /**
     * Get Stock report data string from the UPS information.
     */
    protected static String getStockReportData(UPS ups, JTModel model,
                                               JobData data) {
        // Result format: "<Paper_set> <name>, <Tray_> <tray name>". Example: a UPS with media
        // "Stock2" whose tray JT value matches a TrayInfo shown as "Tray 1" gives "<Paper_set>
        // Stock2, <Tray_> Tray 1".
        String res = ""; //$NON-NLS-1$
        String valueStr = ""; //$NON-NLS-1$
        // A null UPS or a same-as-job reference reports the same-as-job text, just as the table
        // shows.
        if (ups == null ||
                (ups.getPaperStockReference() != null && ups
                        .getPaperStockReference().equals(
                                UPS.REFERENCE_SAME_AS_JOB))) {
            valueStr = m_resourceBundle.getString("Same_as_job"); //$NON-NLS-1$
        } else {
            // A UPS without a media name leaves the name part empty.
            if (ups.getMediaName() != null)
                valueStr = ups.getMediaName();
        }

        // The paper part is appended before the try, so it survives any failure in the tray
        // lookup.
        res = res + m_resourceBundle.getString("Paper_set") + " " + //$NON-NLS-1$ //$NON-NLS-2$
                valueStr;

        // Find tray display name according to the JT value
        valueStr = ""; //$NON-NLS-1$
        // Any error while looking up the tray drops the whole tray part, and the result ends after
        // the paper-set name.
        try {
            // The tray list is fetched from the model each call, not from the panel's stored
            // m_trayValueList.
            ValueList valueList = model.getOptionalValues("Trays"); //$NON-NLS-1$
            String tray = null;
            // As in the table, a rule without UPS reports the TrayAuto JT value from the model's
            // tray widget values.
            if (ups == null) {
                Hashtable trayWidgetsValues = model
                        .getWidgetsValues("TrayPositionValues"); //$NON-NLS-1$
                if (trayWidgetsValues != null &&
                        trayWidgetsValues.containsKey("TrayAuto")) { //$NON-NLS-1$
                    tray = (String) trayWidgetsValues.get("TrayAuto"); //$NON-NLS-1$
                }
            } else {
                // A UPS with no tray gives null, which skips the search below and leaves an empty
                // tray name.
                tray = ups.getTray();
            }

            // valueStr stays "" when the list or tray is missing or no TrayInfo matches, so ",
            // <Tray_> " is still appended.
            if (valueList != null && tray != null) {
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null) {
                    TrayInfo item = (TrayInfo) value;
                    // Matches on JT value; the display text is the TrayInfo's toString.
                    if (item.getJTValue() != null &&
                            item.getJTValue().equals(tray)) {
                        // found
                        valueStr = item.toString();
                        break;
                    }
                    value = valueList.nextValue();
                }
            }

            // Three parts joined: separator, label, display name.
            res = res + ", " + m_resourceBundle.getString("Tray_") + " " + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    valueStr;
        } catch (Exception ex) {
        }

        return res;
    }

    /**
     * Init the view.
     *
     * @param model Knows how to get optional values.
     */
    public void init(JTModel model) {
        // Dropping the layers makes getStatus read layers from JobData until setView supplies
        // working copies.
        m_exLayer = null;
        m_inLayer = null;

        // In SPD mode the panel keeps its old lists and widget values.
        if (!m_spdMode) {
            // Both widget-value tables are read before the combos are refilled, since selection
            // and report code depend on TrayAuto and ImpositionMethodNone.
            m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod"); //$NON-NLS-1$
            m_trayWidgetsValues = model
                    .getWidgetsValues("TrayPositionValues"); //$NON-NLS-1$

            // update m_paperSetValueList
            m_paperSetValueList = model.getOptionalValues("PaperSets"); //$NON-NLS-1$
            // Each list fills both combos of its kind; paper-set combos get the same-as-job entry,
            // tray combos do not.
            setComboboxValues(m_paperSetValueList, exPaperSetSComboBox, true);
            setComboboxValues(m_paperSetValueList, inPaperSetSComboBox, true);

            // update m_trayValueList
            m_trayValueList = model.getOptionalValues("Trays"); //$NON-NLS-1$
            // Tray combos get list items only, so index 0 is the first tray of the list.
            setComboboxValues(m_trayValueList, exTraySComboBox, false);
            setComboboxValues(m_trayValueList, inTraySComboBox, false);
        }
    }

    /**
     * Add Exception button pressed action.
     */
    private void addException() {
        // Entering add mode makes guiDependencies lock both tables and their add buttons until the
        // new row is applied or removed.
        m_mode = ADD_EXCEPTION_MODE;
        // Shows the exception card and clears any insert selection before the new row appears.
        switchToExceptions();

        // add a Range line to the Exception table
        Vector rowData = new Vector();
        // The icon is carried by an SLabel because NewRangeLabelCellRenderer only shows icons from
        // SLabel values.
        SLabel newRange = new SLabel();
        newRange.setText(""); //$NON-NLS-1$
        ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_NEW_RANGE);
        if (icon != null) {
            newRange.setIcon(icon);
        }
        // Column 0 gets the icon label; the other three cells are "", so the row has no
        // RuleProperties until Apply.
        rowData.addElement(newRange);
        rowData.addElement(""); //$NON-NLS-1$
        rowData.addElement(""); //$NON-NLS-1$
        rowData.addElement(""); //$NON-NLS-1$
        // The row exists only in the table; m_exLayer is not touched until applyException calls
        // addRule.
        exModel.addRow(rowData);

        // Select the new row
        int newRow = exModel.getRowCount() - 1;
        // After addRow the last index is the new row.
        if (newRow >= 0) {
            // Selecting the new row fires exTableCheckSelection, which skips the "" range cell,
            // clears m_advancedValues and runs guiDependencies.
            exTable.setRowSelectionInterval(newRow, newRow);
            exTable.scrollRectToVisible(exTable.getCellRect(newRow, 0, true));
        }

        // Empties the from/to fields, selects index 0 of both combos and disables Apply, so the
        // user must enter values before applying.
        clearExceptionValues();
        // Recomputes enablement for add mode: value fields on, list and add button off, remove on.
        guiDependencies();
    }

    /**
     * Remove Exception button pressed action.
     */
    private void removeException() {
        // Removing also ends add mode, so a new row can be cancelled with this button.
        m_mode = REGULAR_MODE;
        // With no working layer nothing is removed, but guiDependencies still runs below.
        if (m_exLayer != null) {
            // With no selected row, only the reselection or clearing below happens.
            int row = exTable.getSelectedRow();
            if (row >= 0) {
                // Only rows whose range cell holds a RuleProperties correspond to a rule in
                // m_exLayer; a new row is only removed from the table.
                Object obj = exTable.getValueAt(row, RANGE_COLUMN_INDEX);
                if (obj != null &&
                        obj.getClass().getName().equals(
                                "com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) { //$NON-NLS-1$
                    RuleProperties ruleProperties = (RuleProperties) obj;
                    // Removes the rule object itself from the layer before the row goes, so the
                    // table and layer stay in step.
                    m_exLayer.removeRule(ruleProperties);

                    // Fire property change for all field values
                    Hashtable valuesChanged = new Hashtable();
                    // The whole layer is published, not just the removed rule.
                    valuesChanged.put("LAYER_PAGE_RANGE", m_exLayer); //$NON-NLS-1$
                    fireFeaturePropertyChanged(valuesChanged);
                }
                // Table row removal happens for both stored and new rows.
                exModel.removeRow(row);
            }

            // Selecting the last remaining row fires exTableCheckSelection, which fills the card
            // from that rule.
            if (exTable.getRowCount() > 0) {
                exTable.setRowSelectionInterval(exTable.getRowCount() - 1,
                        exTable.getRowCount() - 1);
            } else {
                // With an empty table the card is cleared, and guiDependencies then disables the
                // value widgets because nothing is selected.
                clearExceptionValues();
            }
        }
        // Runs after the mode reset so both tables become usable again.
        guiDependencies();
    }

    /**
     * Clear Exception values.
     */
    private void clearExceptionValues() {
        // Fields become empty strings, which exceptionValuesValid rejects until the user types
        // values.
        fromSTextField.setText(""); //$NON-NLS-1$
        toSTextField.setText(""); //$NON-NLS-1$
        // Index 0 is the same-as-job entry in the paper-set combo and the first list tray in the
        // tray combo.
        exPaperSetSComboBox.setSelectedIndex(0);
        exTraySComboBox.setSelectedIndex(0);
        // Clearing always disables Apply.
        exApplyButton.setEnabled(false);
    }

    /**
     * Add Insert button pressed action.
     */
    private void addInsert() {
        // Insert counterpart of addException: add mode, insert card, new row with icon, selection
        // and cleared fields.
        m_mode = ADD_INSERT_MODE;
        switchToInserts();

        // add an Insert line to the Insert table
        Vector rowData = new Vector();
        // Same icon label as for exceptions, drawn by NewRangeLabelCellRenderer.
        SLabel newRange = new SLabel();
        newRange.setText(""); //$NON-NLS-1$
        ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_NEW_RANGE);
        if (icon != null) {
            newRange.setIcon(icon);
        }
        rowData.addElement(newRange);
        rowData.addElement(""); //$NON-NLS-1$
        rowData.addElement(""); //$NON-NLS-1$
        rowData.addElement(""); //$NON-NLS-1$
        // The row has no RuleProperties, so inTableCheckSelection skips filling the fields for it.
        inModel.addRow(rowData);

        // Select the new row
        int newRow = inModel.getRowCount() - 1;
        if (newRow >= 0) {
            inTable.setRowSelectionInterval(newRow, newRow);
            inTable.scrollRectToVisible(inTable.getCellRect(newRow, 0, true));
        }

        // Clears fields, resets combos to index 0 and disables Apply.
        clearInsertValues();
        guiDependencies();
    }

    /**
     * Remove Inserts button pressed action.
     */
    private void removeInsert() {
        // Mirror of removeException for the insert table and m_inLayer, published under
        // LAYER_INSERTS.
        m_mode = REGULAR_MODE;
        if (m_inLayer != null) {
            int row = inTable.getSelectedRow();
            if (row >= 0) {
                Object obj = inTable.getValueAt(row, RANGE_COLUMN_INDEX);
                if (obj != null &&
                        obj.getClass().getName().equals(
                                "com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) { //$NON-NLS-1$
                    RuleProperties ruleProperties = (RuleProperties) obj;
                    // Only a stored rule is removed from the layer; a new row is only dropped from
                    // the table.
                    m_inLayer.removeRule(ruleProperties);

                    // Fire property change for all field values
                    Hashtable valuesChanged = new Hashtable();
                    valuesChanged.put("LAYER_INSERTS", m_inLayer); //$NON-NLS-1$
                    fireFeaturePropertyChanged(valuesChanged);
                }
                // The row goes in every case where a row was selected.
                inModel.removeRow(row);
            }

            // Reselecting the last row refills the insert card through inTableCheckSelection.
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
     * Clear Insert values.
     */
    private void clearInsertValues() {
        // Empty fields make insertValuesValid fail until new values are typed.
        afterSTextField.setText(""); //$NON-NLS-1$
        quantitySTextField.setText(""); //$NON-NLS-1$
        // Index 0 is same-as-job for the paper set and the first tray for the tray combo.
        inPaperSetSComboBox.setSelectedIndex(0);
        inTraySComboBox.setSelectedIndex(0);
        inApplyButton.setEnabled(false);
    }

    /**
     * Get advanced values from user using the Advanced dialog.
     */
    private void getAdvancedValues() {
        // jobData stays null when m_view is missing; it is only passed on to the dialog.
        JobData jobData = null;
        if (m_view != null) {
            jobData = m_view.getJobData();
        }

        // fill hashtable according to the selected row
        RuleProperties ruleProperties = null;
        // The selected row is read up front; in regular mode it tells which rule's values to load.
        int selectedRow = exTable.getSelectedRow();
        // Existing values, from an earlier dialog run on the same row, are reused so repeated
        // edits build on each other.
        if ((m_advancedValues == null) ||
                (m_advancedValues != null && m_advancedValues.isEmpty())) {
            // A new exception starts with an empty table; in regular mode the values come from the
            // selected rule.
            if (m_mode == ADD_EXCEPTION_MODE) {
                // Add exception mode
                m_advancedValues = new Hashtable();
            } else if (m_mode == REGULAR_MODE) {
                // Regular mode
                ruleProperties = (RuleProperties) exTable.getValueAt(selectedRow,
                        RANGE_COLUMN_INDEX);
                // If the rule yields nothing, m_advancedValues stays null and the clone below
                // throws, which exAdvancedButton_actionPerformed swallows.
                if (ruleProperties != null) {
                    RuleValue ruleValue = ruleProperties.getRuleValue();
                    // The rule's own values table is used here; the dialog works on a shallow
                    // clone below.
                    m_advancedValues = ruleValue.getValuesHash();
                }
            }
        }

        // Hashtable.clone is shallow: the dialog can add or remove keys without touching
        // m_advancedValues, while the value objects stay shared.
        Hashtable tempAdvancedValues = (Hashtable) m_advancedValues.clone();
        // The dialog gets the clone, so cancelling leaves the cached values as they were.
        AdvancedDialog dialog = new AdvancedDialog(m_view, jobData,
                tempAdvancedValues, m_resourceBundle);
        // Fixed name for the test lookup of this dialog.
        dialog.setName(JobProgrammingIDsDefs.AdvancedDialogExceptions.getID());
        // The clone's AdvancedValuesChanged flag is read right after show() returns.
        dialog.show();

        // The dialog signals a change by putting AdvancedValuesChanged into the table it was
        // given.
        if (tempAdvancedValues
                .containsKey("AdvancedValuesChanged")) { //$NON-NLS-1$
            // has been changed (or creating new rule) - so enable apply button
            if (((Boolean) tempAdvancedValues
                    .get("AdvancedValuesChanged")) //$NON-NLS-1$
                    .booleanValue()) {
                // Apply is enabled only if neither combo shows m_selectSTR, the same condition the
                // key handlers use.
                if (!exPaperSetSComboBox.getSelectedItem().toString().equals(
                        m_selectSTR) &&
                        !exTraySComboBox.getSelectedItem().toString().equals(
                                m_selectSTR)) {
                    exApplyButton.setEnabled(true);
                }

                // save changed values in m_advancedValues
                m_advancedValues = (Hashtable) tempAdvancedValues.clone();
            }
        }
    }

    /**
     * Is Advanced values changed.
     *
     * @return
     */
    private boolean isAdvancedChanged() {
        // True only when the cached values hold AdvancedValuesChanged set to Boolean TRUE; null
        // values or a missing key give false.
        boolean advancedChanged = false;

        // applyException uses this result to decide whether the rule's values table is replaced.
        if (m_advancedValues != null &&
                m_advancedValues
                        .containsKey("AdvancedValuesChanged")) { //$NON-NLS-1$
            Object advancedObj = m_advancedValues
                    .get("AdvancedValuesChanged"); //$NON-NLS-1$
            // A present key with a null value counts as not changed.
            if (advancedObj != null) {
                advancedChanged = ((Boolean) advancedObj).booleanValue();
            }
        }

        return advancedChanged;
    }

    /**
     * Apply Exception button pressed action.
     */
    private void applyException() {
        // Invalid or empty from/to values leave everything unchanged and keep Apply enabled.
        if (exceptionValuesValid()) {
            // With no layer loaded there is no rule to add or edit.
            if (m_exLayer != null) {
                // A copy of the layer before the change, which mergeSplitRules compares with the
                // edited layer.
                RuleLayer oldLayer = new RuleLayer(m_exLayer);

                // Chosen by mode: a new rule from addRule, or the selected row's existing rule
                // edited in place.
                RuleProperties ruleProperties = null;
                // In add mode this is the new row, which the else branch below fills with the new
                // rule.
                int selectedRow = exTable.getSelectedRow();
                // Only add and regular modes produce a rule; insert add mode never reaches here
                // because the insert tables are separate.
                if (m_mode == ADD_EXCEPTION_MODE) {
                    // Add exception mode
                    ruleProperties = m_exLayer.addRule(new Integer(
                            fromSTextField.getText()), new Integer(
                            toSTextField.getText()));
                } else if (m_mode == REGULAR_MODE) {
                    // Regular mode
                    ruleProperties = (RuleProperties) exTable.getValueAt(
                            selectedRow, RANGE_COLUMN_INDEX);
                    // The rule object shared by the table and the layer is edited directly, so the
                    // layer changes before anything is published.
                    ruleProperties.setRuleValue1(new Integer(fromSTextField
                            .getText()));
                    ruleProperties.setRuleValue2(new Integer(toSTextField
                            .getText()));
                }

                // Both modes yield a rule here, unless the selected row's range cell was null.
                if (ruleProperties != null) {
                    RuleValue value = ruleProperties.getRuleValue();

                    // paperSet stays null for "same as job on the automatic tray", which stores no
                    // UPS at all.
                    UPS paperSet = null;
                    // Same-as-job is recognised by comparing the combo's text with m_sameAsJobSTR.
                    if (exPaperSetSComboBox.getSelectedItem().toString().equals(
                            m_sameAsJobSTR)) {
                        // The tray combo items are TrayInfo objects, so the selected one is cast
                        // to read its JT value.
                        TrayInfo selectedTray = (TrayInfo) exTraySComboBox
                                .getSelectedItem();
                        // A UPS with the same-as-job reference is created only when a TrayAuto
                        // value exists and the chosen tray differs from it. Example: TrayAuto "A"
                        // and tray JT "A" store no UPS, while tray JT "B" stores a same-as-job UPS
                        // with tray "B".
                        if ((m_trayWidgetsValues != null) &&
                                (m_trayWidgetsValues.containsKey("TrayAuto")) && //$NON-NLS-1$
                                !selectedTray.getJTValue().equals(
                                        m_trayWidgetsValues.get("TrayAuto"))) { //$NON-NLS-1$
                            // A failure in initData is ignored and the UPS is used as it is.
                            paperSet = new UPS();
                            try {
                                paperSet.initData("UPS"); //$NON-NLS-1$
                            } catch (Exception ex) {
                            }
                            // This reference is what the selection handler and getRowDataVector
                            // read as same-as-job.
                            paperSet
                                    .setPaperStockReference(UPS.REFERENCE_SAME_AS_JOB);
                        }
                    } else {
                        // The selected combo item itself becomes the rule's UPS, and the setTray
                        // below changes that same object.
                        paperSet = (UPS) exPaperSetSComboBox.getSelectedItem();
                    }

                    // Advanced values are stored only when the dialog reported a change.
                    if (isAdvancedChanged()) {
                        // Remove the "Advanced values changed" element from
                        // the hashtable
                        m_advancedValues.remove("AdvancedValuesChanged"); //$NON-NLS-1$
                        // The flag is removed first so it is not stored in the rule's values
                        // table.
                        value.setValuesHash(m_advancedValues);
                    }

                    // A rule without UPS keeps no tray; its tray is shown from TrayAuto instead.
                    if (paperSet != null) {
                        paperSet.setTray(((TrayInfo) exTraySComboBox
                                .getSelectedItem()).getJTValue());
                    }
                    // Also stores null, which removes any earlier UPS from the rule.
                    value.setUPS(paperSet);

                    // mergeSplitRules compares the old and new layer and may merge or split ranges
                    // in m_exLayer; true means rows no longer match the table one to one.
                    boolean changed = JobTicketMergeSplitUtils.mergeSplitRules(oldLayer,
                            m_exLayer);
                    // After a merge or split the whole table is rebuilt, which also drops the
                    // selection and the new-row icon.
                    if (changed) {
                        // reload the range table after merge/split
                        loadExceptions();

                        // Fields are cleared because no row is selected after the reload.
                        clearExceptionValues();
                    } else {
                        // update only current row in exceptions table
                        exTable.setValueAt(ruleProperties, selectedRow,
                                RANGE_COLUMN_INDEX);
                        // Without a merge only this row is updated; in add mode this is also where
                        // the new row gets its RuleProperties.
                        if (exPaperSetSComboBox.getSelectedItem().toString()
                                .equals(m_sameAsJobSTR)) {
                            exTable.setValueAt(m_sameAsJobSTR, selectedRow,
                                    PAPER_SET_COLUMN_INDEX);
                        } else {
                            exTable.setValueAt(paperSet.toString(),
                                    selectedRow, PAPER_SET_COLUMN_INDEX);
                        }
                        // The tray cell shows the TrayInfo display text, while the UPS stores its
                        // JT value.
                        exTable.setValueAt(((TrayInfo) exTraySComboBox
                                .getSelectedItem()).toString(), selectedRow,
                                TRAY_COLUMN_INDEX);
                    }

                    // Fire property change for all field values
                    Hashtable valuesChanged = new Hashtable();
                    // The whole layer is published under its key after every successful apply.
                    valuesChanged.put("LAYER_PAGE_RANGE", m_exLayer); //$NON-NLS-1$
                    fireFeaturePropertyChanged(valuesChanged);
                }

                // The cache is cleared so the next Advanced click reads values from the rule.
                m_advancedValues = null;
                exApplyButton.setEnabled(false);
                // Leaves add mode, clears the new-row icon of the selected row and re-enables the
                // tables.
                refreshGuiMode();
            }
        }
    }

    /**
     * Apply Insert button pressed action.
     */
    private void applyInsert() {
        // Insert counterpart of applyException, without a layer snapshot or merge/split step.
        if (insertValuesValid()) {
            if (m_inLayer != null) {
                // Chosen by mode, as in applyException.
                RuleProperties ruleProperties = null;
                // In add mode this is the new row created by addInsert.
                int selectedRow = inTable.getSelectedRow();
                // ADD_INSERT_MODE creates a rule with (after, quantity); regular mode edits the
                // selected rule.
                if (m_mode == ADD_INSERT_MODE) {
                    // Add insert mode
                    ruleProperties = m_inLayer.addRule(new Integer(
                            afterSTextField.getText()), new Integer(
                            quantitySTextField.getText()));
                } else if (m_mode == REGULAR_MODE) {
                    // Regular mode
                    ruleProperties = (RuleProperties) inTable.getValueAt(
                            selectedRow, RANGE_COLUMN_INDEX);
                    // The edited rule is shared with m_inLayer, so the layer changes here.
                    ruleProperties.setRuleValue1(new Integer(afterSTextField
                            .getText()));
                    ruleProperties.setRuleValue2(new Integer(quantitySTextField
                            .getText()));
                }

                // Proceeds only when a rule was found or created.
                if (ruleProperties != null) {
                    RuleValue value = ruleProperties.getRuleValue();

                    // Unlike exceptions, inserts always get a UPS, so a tray is always stored with
                    // the rule.
                    UPS paperSet = null;
                    // Same-as-job is recognised by the combo text.
                    if (inPaperSetSComboBox.getSelectedItem().toString().equals(
                            m_sameAsJobSTR)) {
                        // A same-as-job UPS is built each time, regardless of the tray.
                        paperSet = new UPS();
                        try {
                            paperSet.initData("UPS"); //$NON-NLS-1$
                        } catch (Exception ex) {
                        }
                        paperSet
                                .setPaperStockReference(UPS.REFERENCE_SAME_AS_JOB);
                    } else {
                        // The selected combo object becomes the rule's UPS and receives the tray
                        // below.
                        paperSet = (UPS) inPaperSetSComboBox.getSelectedItem();
                    }

                    // The tray combo item is cast to TrayInfo and its JT value stored.
                    paperSet.setTray(((TrayInfo) inTraySComboBox
                            .getSelectedItem()).getJTValue());
                    value.setUPS(paperSet);

                    // update Inserts table
                    inTable.setValueAt(ruleProperties, selectedRow,
                            RANGE_COLUMN_INDEX);
                    // Updates the selected row's cells in place; insert rows are never merged or
                    // reloaded here.
                    if (inPaperSetSComboBox.getSelectedItem().toString()
                            .equals(m_sameAsJobSTR)) {
                        inTable.setValueAt(m_sameAsJobSTR, selectedRow,
                                PAPER_SET_COLUMN_INDEX);
                    } else {
                        inTable.setValueAt(paperSet.toString(), selectedRow,
                                PAPER_SET_COLUMN_INDEX);
                    }
                    inTable.setValueAt(((TrayInfo) inTraySComboBox
                            .getSelectedItem()).toString(), selectedRow,
                            TRAY_COLUMN_INDEX);

                    // Fire property change for all field values
                    Hashtable valuesChanged = new Hashtable();
                    // Publishes the complete inserts layer.
                    valuesChanged.put("LAYER_INSERTS", m_inLayer); //$NON-NLS-1$
                    fireFeaturePropertyChanged(valuesChanged);
                }

                // Disables Apply and returns to regular mode, clearing the new-row icon.
                inApplyButton.setEnabled(false);
                refreshGuiMode();
            }
        }
    }

    /*
     * Update GUI according to the current Exceptions mode.
     */
    private void guiDependencies() {
        // Exceptions Values
        boolean enableExceptionsValues = m_mode == ADD_EXCEPTION_MODE ||
                m_mode == REGULAR_MODE;
        // The lists (tables with add/remove) are usable only in regular mode, so either add mode
        // locks both tables.
        boolean enableExceptionsList = m_mode == REGULAR_MODE;
        // Inserts Values
        boolean enableInsertsValues = m_mode == ADD_INSERT_MODE ||
                m_mode == REGULAR_MODE;
        // In ADD_EXCEPTION_MODE the insert values are disabled as well, since enableInsertsValues
        // needs ADD_INSERT_MODE or REGULAR_MODE.
        boolean enableInsertsList = m_mode == REGULAR_MODE;

        // Check if any exception was selected
        boolean exceptionSelected = false;
        // A selection counts only when it lies within the current row count.
        if (exTable.getRowCount() > 0) {
            int selectedRow = exTable.getSelectedRow();
            if (selectedRow >= 0 && selectedRow < exTable.getRowCount()) {
                exceptionSelected = true;
            }
        }

        // Check if any insert was selected
        boolean insertSelected = false;
        if (inTable.getRowCount() > 0) {
            int selectedRow = inTable.getSelectedRow();
            if (selectedRow >= 0 && selectedRow < inTable.getRowCount()) {
                insertSelected = true;
            }
        }

        // No selected item - exceptions values disabled
        exTable.setEnabled(enableExceptionsList);
        // The add and remove buttons follow the list state first; the mode block at the end sets
        // the remove buttons again.
        jExAddButton.setEnabled(enableExceptionsList);
        jExRemoveButton.setEnabled(enableExceptionsList);
        // Without a selected row the value widgets are off in every mode. Example: regular mode,
        // exception row 2 selected and no insert selected enables the exception fields and
        // disables the insert fields.
        if (!exceptionSelected)
            enableExceptionsValues = false;
        // The exception Apply button is not changed here; its state comes from the handlers and
        // clear methods.
        fromSTextField.setEnabled(enableExceptionsValues);
        toSTextField.setEnabled(enableExceptionsValues);
        exPaperSetSComboBox.setEnabled(enableExceptionsValues);
        exSelectButton.setEnabled(enableExceptionsValues);
        exTraySComboBox.setEnabled(enableExceptionsValues);
        exAdvancedButton.setEnabled(enableExceptionsValues);

        // No selected item - inserts values disabled
        inTable.setEnabled(enableInsertsList);
        // Insert table controls follow the same pattern as the exception ones.
        jInAddButton.setEnabled(enableInsertsList);
        jInRemoveButton.setEnabled(enableInsertsList);
        // Insert value widgets need a selected insert row.
        if (!insertSelected)
            enableInsertsValues = false;
        afterSTextField.setEnabled(enableInsertsValues);
        quantitySTextField.setEnabled(enableInsertsValues);
        inPaperSetSComboBox.setEnabled(enableInsertsValues);
        inSelectButton.setEnabled(enableInsertsValues);
        inTraySComboBox.setEnabled(enableInsertsValues);

        // Remove buttons state according to the mode
        if (m_mode == ADD_EXCEPTION_MODE) {
            // Add mode - Remove button is always enabled
            jExRemoveButton.setEnabled(true);
        } else if (m_mode == ADD_INSERT_MODE) {
            // Add insert mode - Remove button is always enabled
            jInRemoveButton.setEnabled(true);
        } else {
            // Regular mode - Remove button is enabled if any item selected
            jExRemoveButton.setEnabled(exceptionSelected);
            // In add mode the matching remove button stays enabled so the new row can be dropped;
            // in regular mode each remove button needs a selected row.
            jInRemoveButton.setEnabled(insertSelected);
        }
    }

    /*
     * Refresh the GUI according from Add mode back to Regular mode.
     */
    private void refreshGuiMode() {
        // Leaving add mode after Apply: the selected row, which is the applied new row when no
        // reload happened, loses its icon.
        if (m_mode == ADD_EXCEPTION_MODE) {
            m_mode = REGULAR_MODE;

            // After a merge/split reload nothing is selected, so row is -1 and the rebuilt rows
            // already have a blank column 0.
            int row = exTable.getSelectedRow();
            if (row > -1) {
                // Remove the new-range icon from the selected row
                exTable.setValueAt("", row, NEW_ICON_COLUMN_INDEX); //$NON-NLS-1$
            }
        } else if (m_mode == ADD_INSERT_MODE) {
            // Same handling for a new insert row.
            m_mode = REGULAR_MODE;

            int row = inTable.getSelectedRow();
            if (row > -1) {
                // Remove the new-range icon from the selected row
                inTable.setValueAt("", row, NEW_ICON_COLUMN_INDEX); //$NON-NLS-1$
            }
        }

        guiDependencies();
    }

    /*
     * Is the Exceptions values valid.
     */
    private boolean exceptionValuesValid() {
        // From is empty
        if (fromSTextField.getText().length() == 0)
            return false;

        // To is empty
        if (toSTextField.getText().length() == 0)
            return false;

        // From is greater than To
        if (Integer.parseInt(fromSTextField.getText()) > Integer
                .parseInt(toSTextField.getText()))
            return false;

        // Reached only when both fields hold text and from is not greater than to: from 3, to 7
        // and from 5, to 5 pass, while from 8, to 3 fails above. Integer.parseInt throws
        // NumberFormatException for text that is not a decimal int, and that exception reaches the
        // caller.
        return true;
    }

    /*
     * Is the Insert values valid.
     */
    private boolean insertValuesValid() {
        // After is empty
        if (afterSTextField.getText().length() == 0)
            return false;

        // Quantity is empty
        if (quantitySTextField.getText().length() == 0)
            return false;

        // Only emptiness is checked; any position and quantity pair passes, since the two values
        // do not bound each other.
        return true;
    }

    /*
     * Find selected paper set in all paper sets.
     */
    private int findSelectedPaperSet(UPS paperSet, SComboBox paperSetSComboBox) {
        // Returns the index of the first combo item whose media name equals paperSet's, or -1 when
        // none does.
        int index = -1;

        // The search covers every item, including m_selectSTR if present, but skips it by text
        // below.
        for (int i = 0; i < paperSetSComboBox.getItemCount(); i++) {
            // The same-as-job and m_selectSTR entries are not UPS objects, so they are skipped
            // before the cast.
            if (paperSetSComboBox.getItemAt(i).toString().equals(m_sameAsJobSTR) ||
                    paperSetSComboBox.getItemAt(i).toString().equals(
                            m_selectSTR)) {
                continue;
            }
            // Every other item must be a UPS.
            UPS currentPaperSet = (UPS) paperSetSComboBox.getItemAt(i);
            // Matching on media name alone means two sets with the same name are not told apart;
            // the first one is returned.
            if (currentPaperSet.getMediaName().equals(paperSet.getMediaName())) {
                // found
                index = i;
                break;
            }
        }
        return index;
    }

    /*
     * Find selected trays in all trays.
     */
    private int findSelectedTray(String tray, SComboBox trayComboBox) {
        // Returns the index of the first tray item whose JT value equals tray, or -1.
        int index = -1;

        // A null tray never matches, so rules without a tray count as missing in
        // isTrayResourceExist.
        if (tray != null) {
            for (int i = 0; i < trayComboBox.getItemCount(); i++) {
                // m_selectSTR is skipped because it is not a TrayInfo.
                if (trayComboBox.getItemAt(i).toString().equals(m_selectSTR)) {
                    continue;
                }
                TrayInfo item = (TrayInfo) trayComboBox.getItemAt(i);
                String itemJTValue = item.getJTValue();
                // Comparison is by JT value, which is what UPS.setTray stores.
                if (itemJTValue != null && itemJTValue.equals(tray)) {
                    // found
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Updates the view using view's optional values (if modified).
     * This method is called to set optional values when the job
     * is already loaded.
     *
     * @param optionalValues new optional values
     */
    public void updateOptionalValues(java.util.Hashtable optionalValues) {
        // Refills the combos from newer lists without touching m_paperSetValueList or
        // m_trayValueList, so findTrayDisplayName keeps using the lists from init.
        if (!m_spdMode && optionalValues != null) {
            // PaperSetsList
            if (optionalValues.containsKey("PaperSets")) { //$NON-NLS-1$
                // Both paper-set combos get the new list, keeping same-as-job at index 0 and the
                // old selection when it is still present.
                ValueList valueList = (ValueList) optionalValues
                        .get("PaperSets"); //$NON-NLS-1$
                setComboboxValues(valueList, exPaperSetSComboBox, true);
                setComboboxValues(valueList, inPaperSetSComboBox, true);
            }

            // TrayList
            if (optionalValues.containsKey("Trays")) { //$NON-NLS-1$
                // Tray combos get the new list without a same-as-job entry.
                ValueList valueList = (ValueList) optionalValues.get("Trays"); //$NON-NLS-1$
                setComboboxValues(valueList, exTraySComboBox, false);
                setComboboxValues(valueList, inTraySComboBox, false);
            }
        }
    }

    /**
     * Get the readOnly/enable type of the feature.
     *
     * @param data the Job Data.
     * @return -represents the enable status.
     */
    public int getStatus(JobData data) {
        // The feature-level status is the constant 0 for any data.
        return 0;
    }

    /**
     * Get the readOnly/enable status of the feature's widget.
     *
     * @param data          the Job Data.
     * @param keyName       the key name of the widget to check.
     * @param missingValues collects the missing resource values.
     * @return - represents the status.
     */
    public int getStatus(JobData data, String keyName,
                         Vector missingValues) {
        // 0 means all referenced resources exist; 1 means at least one paper set or tray used by a
        // rule is missing from the combos.
        int res = 0;

        // In SPD mode the rules are not checked and the result is 0.
        if (!m_spdMode) {
            try {
                // paper set
                if ("PaperSets".equals(keyName)) { //$NON-NLS-1$
                    // check exceptions
                    RuleLayer exLayer = m_exLayer;
                    // Before setView the working layer is null, so the layer stored in JobData is
                    // checked instead.
                    if (m_exLayer == null) {
                        Object exLayerObj = data
                                .getCurrentValue("LAYER_PAGE_RANGE"); //$NON-NLS-1$
                        if (exLayerObj != null) {
                            exLayer = (RuleLayer) exLayerObj;
                        }
                    }
                    // Each missing media name is appended to missingValues, so the vector may list
                    // the same name more than once.
                    if (!isPaperSetResourceExist(exLayer, missingValues,
                            exPaperSetSComboBox, null)) {
                        // Once set to 1, later checks cannot reset it to 0.
                        res = 1;
                    }

                    // check inserts
                    RuleLayer inLayer = m_inLayer;
                    if (m_inLayer == null) {
                        Object inLayerObj = data
                                .getCurrentValue("LAYER_INSERTS"); //$NON-NLS-1$
                        if (inLayerObj != null) {
                            inLayer = (RuleLayer) inLayerObj;
                        }
                    }
                    // Inserts are checked against the insert combo, and their missing names go
                    // into the same vector.
                    if (!isPaperSetResourceExist(inLayer, missingValues,
                            inPaperSetSComboBox, null)) {
                        res = 1;
                    }
                }

                // Tray
                else if ("Trays".equals(keyName)) { //$NON-NLS-1$
                    // check exceptions
                    RuleLayer exLayer = m_exLayer;
                    // The tray check uses the same layer fallback to JobData.
                    if (m_exLayer == null) {
                        Object exLayerObj = data
                                .getCurrentValue("LAYER_PAGE_RANGE"); //$NON-NLS-1$
                        if (exLayerObj != null) {
                            exLayer = (RuleLayer) exLayerObj;
                        }
                    }
                    // Missing trays are reported by JT value, which is null for a rule with no
                    // tray.
                    if (!isTrayResourceExist(exLayer, missingValues,
                            exTraySComboBox, null)) {
                        res = 1;
                    }

                    // check inserts
                    RuleLayer inLayer = m_inLayer;
                    if (m_inLayer == null) {
                        Object inLayerObj = data
                                .getCurrentValue("LAYER_INSERTS"); //$NON-NLS-1$
                        if (inLayerObj != null) {
                            inLayer = (RuleLayer) inLayerObj;
                        }
                    }
                    if (!isTrayResourceExist(inLayer, missingValues,
                            inTraySComboBox, null)) {
                        res = 1;
                    }
                }

            } catch (Exception ex) {
            }
        }

        return res;
    }

    /**
     * Request focus for non valid item. The items which can not be valid
     * cover the values of all of the combobox values and file fields.
     */
    public void setFocusNonValidItem() {
        // Checks in a fixed order (exception paper sets, exception trays, insert paper sets,
        // insert trays) and focuses only the first rule that fails.
        if (!m_spdMode) {
            // Check the exceptions values
            if (!focusNonValidPaperSet(m_exLayer, exPaperSetSComboBox, exTable)) {
                // Each focus call returns true once it has selected a row, which stops the
                // remaining checks.
                if (!focusNonValidTray(m_exLayer, exTraySComboBox, exTable)) {
                    // Check the inserts values
                    if (!focusNonValidPaperSet(m_inLayer, inPaperSetSComboBox,
                            inTable)) {
                        // The last check's result is not needed because nothing follows it.
                        focusNonValidTray(m_inLayer, inTraySComboBox, inTable);
                    }
                }
            }
        }
    }

    /**
     * Checks if the paper set is exist. If not, request focus on that item
     * and return true. If exist, return false;
     *
     * @param layer
     * @param comboBox
     * @param table
     * @return boolean
     */
    private boolean focusNonValidPaperSet(RuleLayer layer,
                                          SComboBox comboBox,
                                          JTable table) {

        // Returns true only when a failing rule was found and its row selected.
        boolean focusNonValid = false;
        if (layer != null) {
            // Receives at most one rule, because passing a null missingValues makes
            // isPaperSetResourceExist stop at the first failure.
            Vector nonValidRule = new Vector();
            // A false result with an empty vector cannot happen here, because the null
            // missingValues sends every failure into nonValidRule.
            if (!isPaperSetResourceExist(layer, null, comboBox, nonValidRule)) {
                if (nonValidRule.size() > 0) {
                    // The failing rule may be a different object from the one in the table when
                    // the layer came from JobData, so rows are matched by content below.
                    RuleProperties ruleProps = (RuleProperties) nonValidRule
                            .elementAt(0);
                    // Rows with a null range cell are skipped; rows from Add hold "" and would
                    // fail the cast.
                    for (int i = 0; i < table.getRowCount(); i++) {
                        if (table.getValueAt(i, RANGE_COLUMN_INDEX) != null) {
                            RuleProperties value = (RuleProperties) table
                                    .getValueAt(i, RANGE_COLUMN_INDEX);
                            // A row matches when equalsByRule holds and the rule values are equal.
                            if (value.equalsByRule(ruleProps) &&
                                    value.getRuleValue().equals(
                                            ruleProps.getRuleValue())) {
                                // found
                                table.setRowSelectionInterval(i, i);
                                // Selecting the row fires the selection handler, which shows
                                // m_selectSTR for the missing set and focuses that combo; the
                                // table then takes focus.
                                table.scrollRectToVisible(table.getCellRect(i,
                                        0, true));
                                table.requestFocus();
                                // Stops at the first matching row.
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
     * Checks if the tray is exist. If not, request focus on that item and
     * return true. If exist, return false;
     *
     * @param layer
     * @param comboBox
     * @param table
     * @return boolean
     */
    private boolean focusNonValidTray(RuleLayer layer,
                                      SComboBox comboBox,
                                      JTable table) {

        // Same search as focusNonValidPaperSet, but driven by isTrayResourceExist.
        boolean focusNonValid = false;
        if (layer != null) {
            Vector nonValidRule = new Vector();
            // A rule counts as failing when its tray, or TrayAuto for a rule without UPS, is not
            // in the combo.
            if (!isTrayResourceExist(layer, null, comboBox, nonValidRule)) {
                if (nonValidRule.size() > 0) {
                    RuleProperties ruleProps = (RuleProperties) nonValidRule
                            .elementAt(0);
                    for (int i = 0; i < table.getRowCount(); i++) {
                        if (table.getValueAt(i, RANGE_COLUMN_INDEX) != null) {
                            RuleProperties value = (RuleProperties) table
                                    .getValueAt(i, RANGE_COLUMN_INDEX);
                            if (value.equalsByRule(ruleProps) &&
                                    value.getRuleValue().equals(
                                            ruleProps.getRuleValue())) {
                                // found
                                table.setRowSelectionInterval(i, i);
                                table.scrollRectToVisible(table.getCellRect(i,
                                        0, true));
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
     * Initializes the view using the values from the given JobData.
     * All view fields and widgets should be updated.
     *
     * @param data given JobData
     * @return String - empty string if OK.
     */
    public String setView(JobData data) {
        // Always returns "".
        String res = ""; //$NON-NLS-1$

        // In SPD mode the view is left unchanged.
        if (!m_spdMode) {
            // Listeners stay passive for the whole reload, including the combo resets in the clear
            // methods.
            m_loaded = false;

            // clean Exception and Insert values
            m_mode = REGULAR_MODE;
            // Any pending add mode or unapplied edit is discarded before loading.
            clearExceptionValues();
            clearInsertValues();
            exApplyButton.setEnabled(false);
            inApplyButton.setEnabled(false);

            try {
                // A null JobData leaves the current layers and tables as they were.
                if (data != null) {
                    // Set impositon method labels accordingly
                    Object value = data.getCurrentValue("ImpositionMethod"); //$NON-NLS-1$
                    // Labels switch only when both the value and the widget values are known.
                    if (value != null && m_methodWidgetsValues != null) {
                        // Only ImpositionMethodNone uses page wording; any other method uses sheet
                        // wording for both the card label and the table text.
                        if (value.equals(m_methodWidgetsValues
                                .get("ImpositionMethodNone"))) { //$NON-NLS-1$
                            m_afterLabel = m_afterPageColumnLabel;
                            afterSLabel.setText(m_afterPageLabel);
                        } else {
                            m_afterLabel = m_afterSheetColumnLabel;
                            afterSLabel.setText(m_afterSheetLabel);
                        }
                    }

                    // set the exceptions layer
                    Object exLayer = data.getCurrentValue("LAYER_PAGE_RANGE"); //$NON-NLS-1$
                    // The copy constructor gives the panel its own layer object to edit, separate
                    // from the one JobData returned.
                    if (exLayer != null) {
                        // The copy becomes the object that Apply and Remove change and publish.
                        m_exLayer = new RuleLayer((RuleLayer) exLayer);
                    } else {
                        // A job without exceptions gets an empty layer with the right key, so
                        // Apply can add rules to it.
                        m_exLayer = new RuleLayer();
                        m_exLayer.initData("LAYER_PAGE_RANGE"); //$NON-NLS-1$
                    }

                    // The table is rebuilt from the new layer, discarding rows from the previous
                    // job.
                    loadExceptions();

                    // set the inserts layer
                    Object inLayer = data.getCurrentValue("LAYER_INSERTS"); //$NON-NLS-1$
                    if (inLayer != null) {
                        m_inLayer = new RuleLayer((RuleLayer) inLayer);
                    } else {
                        m_inLayer = new RuleLayer();
                        m_inLayer.initData("LAYER_INSERTS"); //$NON-NLS-1$
                    }

                    loadInserts();
                }
            } catch (Exception e) {
            }

            // Clears any add-mode icon and recomputes the enablement for regular mode.
            refreshGuiMode();

            // Listeners become active only after both tables and all fields are set.
            m_loaded = true;
        }

        return res;
    }

    /**
     * Updates the view using the given set of values.
     * This method is called in case when view has to be updated
     * according to the changes made in other view.
     *
     * @param currentValues Hashtable of all currnt hard/soft attribute values
     * @return String - error message
     */
    public String updateView(Hashtable currentValues) {
        // Always returns "".
        String res = ""; //$NON-NLS-1$

        if (!m_spdMode) {
            // As in setView, listeners are muted while values are applied.
            m_loaded = false;

            try {
                // Only keys present in currentValues change anything; absent keys leave labels and
                // layers as they are.
                if (currentValues != null) {
                    // Set impositon method labels accordingly
                    if (m_methodWidgetsValues != null &&
                            currentValues.containsKey("ImpositionMethod")) { //$NON-NLS-1$
                        Object value = currentValues.get("ImpositionMethod"); //$NON-NLS-1$
                        if (value != null) {
                            if (value.equals(m_methodWidgetsValues
                                    .get("ImpositionMethodNone"))) { //$NON-NLS-1$
                                m_afterLabel = m_afterPageColumnLabel;
                                afterSLabel.setText(m_afterPageLabel);
                            } else {
                                m_afterLabel = m_afterSheetColumnLabel;
                                afterSLabel.setText(m_afterSheetLabel);
                            }
                        }
                    }

                    // Exceptions Layer
                    if (currentValues.containsKey("LAYER_PAGE_RANGE")) { //$NON-NLS-1$
                        // A layer equal to the current working copy does not reload the table, so
                        // the selection and any new row survive the update.
                        Object exLayer = currentValues
                                .get("LAYER_PAGE_RANGE"); //$NON-NLS-1$
                        if (exLayer != null) {
                            // equals compares the incoming layer with the working copy; only a
                            // difference leads to a fresh copy and a reload.
                            if (m_exLayer == null ||
                                    !exLayer.equals(m_exLayer)) {
                                // set layer and update view
                                m_exLayer = new RuleLayer((RuleLayer) exLayer);
                                loadExceptions();
                            }
                        } else {
                            // layer is null, set an empty layer and update
                            // view
                            m_exLayer = new RuleLayer();
                            // A present key with a null value clears the table by installing an
                            // empty layer.
                            m_exLayer.initData("LAYER_PAGE_RANGE"); //$NON-NLS-1$
                            loadExceptions();
                        }
                    }

                    // Inserts Layer
                    if (currentValues.containsKey("LAYER_INSERTS")) { //$NON-NLS-1$
                        // Inserts follow the same rules under LAYER_INSERTS.
                        Object inLayer = currentValues.get("LAYER_INSERTS"); //$NON-NLS-1$
                        if (inLayer != null) {
                            // Reload only when the incoming inserts layer differs from the working
                            // copy.
                            if (m_inLayer == null ||
                                    !inLayer.equals(m_inLayer)) {
                                // set layer and update view
                                m_inLayer = new RuleLayer((RuleLayer) inLayer);
                                loadInserts();
                            }
                        } else {
                            // layer is null, set an empty layer and update
                            // view
                            m_inLayer = new RuleLayer();
                            m_inLayer.initData("LAYER_INSERTS"); //$NON-NLS-1$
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
     * Get the feature's value.
     *
     * @param data the JobData.
     * @return String The error if not valid.
     */
    public String getValue(JobData data) {
        // Always reports no error; the layers are published through fireFeaturePropertyChanged
        // instead.
        String res = ""; //$NON-NLS-1$

        return res;
    }

    /**
     * Checks if the paper set resource is exist in paper set combobox. If not
     * find the missing resource and return false.
     *
     * @param layer
     * @param missingValues
     * @param paperSetSComboBox
     * @params nonValidRule - if provided, it stops at first element.
     * @return boolean
     */
    protected boolean isPaperSetResourceExist(RuleLayer layer,
                                              Vector missingValues,
                                              SComboBox paperSetSComboBox,
                                              Vector nonValidRule) {
        // Starts true and becomes false when any rule with its own paper set names a set missing
        // from the combo.
        boolean exist = true;

        try {
            if (layer != null) {
                // rewind resets the layer's rule cursor, so each call scans every rule from the
                // start.
                layer.rewind();
                RuleProperties ruleProperties = layer.nextRule();
                while (ruleProperties != null) {
                    RuleValue value = ruleProperties.getRuleValue();
                    // Rules without a UPS or with the same-as-job reference need no paper set and
                    // always pass.
                    if (value.getUPS() != null
                            && (value.getUPS().getPaperStockReference() == null || !value
                            .getUPS().getPaperStockReference().equals(
                                    UPS.REFERENCE_SAME_AS_JOB))) {
                        // Presence is tested by media name through findSelectedPaperSet.
                        int index = findSelectedPaperSet(value.getUPS(),
                                paperSetSComboBox);
                        if (index < 0) {
                            exist = false;
                            // With a missingValues vector every missing name is collected;
                            // otherwise only nonValidRule is used.
                            if (missingValues != null) {
                                missingValues.addElement(value.getUPS()
                                        .getMediaName());
                            } else {
                                // Collecting the failing rule stops the scan, so nonValidRule gets
                                // at most one entry; with both vectors null the scan runs to the
                                // end just for the result.
                                if (nonValidRule != null) {
                                    nonValidRule.addElement(ruleProperties);
                                    break;
                                }
                            }
                        }
                    }
                    ruleProperties = layer.nextRule();
                }
            }
        } catch (Exception ex) {
        }
        return exist;
    }

    /**
     * Checks if the tray is exist in tray combobox. If not find the missing
     * resource and return false.
     *
     * @param layer
     * @param missingValues
     * @param traySComboBox
     * @params nonValidRule - if provided, it stops at first element.
     * @return boolean
     */
    protected boolean isTrayResourceExist(RuleLayer layer,
                                          Vector missingValues,
                                          SComboBox traySComboBox,
                                          Vector nonValidRule) {
        // Starts true; any rule whose tray cannot be found in the combo makes it false.
        boolean exist = true;

        try {
            if (layer != null) {
                layer.rewind();
                RuleProperties ruleProperties = layer.nextRule();
                while (ruleProperties != null) {
                    RuleValue value = ruleProperties.getRuleValue();
                    String tray = null;
                    // A rule without UPS is checked against the TrayAuto value, or against null
                    // when no TrayAuto value exists.
                    if (value.getUPS() == null) {
                        if (m_trayWidgetsValues != null &&
                                m_trayWidgetsValues.containsKey("TrayAuto")) { //$NON-NLS-1$
                            tray = (String) m_trayWidgetsValues.get("TrayAuto"); //$NON-NLS-1$
                        }
                    } else {
                        tray = value.getUPS().getTray();
                    }

                    // A null tray always gives -1, so such a rule always counts as missing.
                    int index = findSelectedTray(tray, traySComboBox);
                    if (index < 0) {
                        exist = false;
                        // The missing JT value, possibly null, is collected; duplicates are kept.
                        if (missingValues != null) {
                            missingValues.addElement(tray);
                        } else {
                            // As for paper sets, the first failing rule is recorded and the scan
                            // ends.
                            if (nonValidRule != null) {
                                nonValidRule.addElement(ruleProperties);
                                break;
                            }
                        }
                    }
                    ruleProperties = layer.nextRule();
                }
            }
        } catch (Exception ex) {
        }
        return exist;
    }

    // Generated Code:
    //----------------------------------------------------------------------------
    private void jbInit() throws Exception {

        // The panel has a fixed 570 by 340 size and uses absolute positioning (null layout).
        final int width = 570;
        this.setMaximumSize(new Dimension(width, 340));
        this.setMinimumSize(new Dimension(width, 340));
        this.setPreferredSize(new Dimension(width, 340));
        this.setBounds(new Rectangle(0, 0, width, 340));
        // With a null layout every child needs explicit bounds, which are set below and in
        // initGui.
        this.setLayout(null);

        jListsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jListsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
        jListsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
        jListsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
        // Left column: exceptions at y 0 to 140, a 20-pixel gap, then inserts at y 160 to 300.
        jListsPanel.setBounds(0, 0, LIST_WIDTH, LIST_HEIGHT);
        jListsPanel.setLayout(null);

        jValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jValuesPanel.setMaximumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jValuesPanel.setMinimumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jValuesPanel
                .setPreferredSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        // The value cards sit at x 360, a 20-pixel gap to the right of the 340-pixel list column.
        jValuesPanel.setBounds(360, 0, VALUES_WIDTH, VALUES_HEIGHT);
        // CardLayout shows one value card at a time; the cards are added under EXCEPTIONS_VALUES
        // and INSERTS_VALUES further down.
        jValuesPanel.setLayout(cardLayout1);

        // The exceptions list occupies the first 140 pixels; BorderLayout puts the table in the
        // centre and the buttons at the bottom.
        jExceptionsPanel.setBounds(0, 0, LIST_WIDTH, LAYER_LIST_HEIGHT);
        jExceptionsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jExceptionsPanel.setMaximumSize(new Dimension(LIST_WIDTH,
                LAYER_LIST_HEIGHT));
        jExceptionsPanel.setMinimumSize(new Dimension(LIST_WIDTH,
                LAYER_LIST_HEIGHT));
        jExceptionsPanel.setPreferredSize(new Dimension(LIST_WIDTH,
                LAYER_LIST_HEIGHT));
        jExceptionsPanel.setLayout(new BorderLayout());
        // The gap panel starts where the exceptions list ends.
        jSpacePanel.setBounds(0, LAYER_LIST_HEIGHT, LIST_WIDTH,
                LAYER_VERTICAL_SPACE);
        jSpacePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jSpacePanel.setMaximumSize(new Dimension(LIST_WIDTH,
                LAYER_VERTICAL_SPACE));
        jSpacePanel.setMinimumSize(new Dimension(LIST_WIDTH,
                LAYER_VERTICAL_SPACE));
        jSpacePanel.setPreferredSize(new Dimension(LIST_WIDTH,
                LAYER_VERTICAL_SPACE));
        // The inserts list starts at 140 + 20 = 160.
        jInsertsPanel.setBounds(0, LAYER_LIST_HEIGHT + LAYER_VERTICAL_SPACE,
                LIST_WIDTH, LAYER_LIST_HEIGHT);
        jInsertsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jInsertsPanel.setMaximumSize(new Dimension(LIST_WIDTH,
                LAYER_LIST_HEIGHT));
        jInsertsPanel.setMinimumSize(new Dimension(LIST_WIDTH,
                LAYER_LIST_HEIGHT));
        jInsertsPanel.setPreferredSize(new Dimension(LIST_WIDTH,
                LAYER_LIST_HEIGHT));
        jInsertsPanel.setLayout(new BorderLayout());
        exTablePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        exTablePanel.setMaximumSize(new Dimension(LIST_WIDTH,
                LAYER_TABLE_HEIGHT));
        exTablePanel.setMinimumSize(new Dimension(LIST_WIDTH,
                LAYER_TABLE_HEIGHT));
        exTablePanel.setPreferredSize(new Dimension(LIST_WIDTH,
                LAYER_TABLE_HEIGHT));
        exTablePanel.setLayout(new BorderLayout());

        // The selection listener goes on the selection model, so it fires for both user clicks and
        // programmatic selection calls such as those in addException and removeException.
        ListSelectionModel exRowSM = exTable.getSelectionModel();
        // Every selection change goes through exTableCheckSelection, which ignores adjusting and
        // empty selections.
        exRowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                exTableCheckSelection(e);
            }
        });

        jExButtonsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jExButtonsPanel.setMaximumSize(new Dimension(LIST_WIDTH,
                LAYER_BUTTONS_PANEL_HEIGHT));
        jExButtonsPanel.setMinimumSize(new Dimension(LIST_WIDTH,
                LAYER_BUTTONS_PANEL_HEIGHT));
        jExButtonsPanel.setPreferredSize(new Dimension(LIST_WIDTH,
                LAYER_BUTTONS_PANEL_HEIGHT));
        jExButtonsPanel.setLayout(null);
        // Add and remove sit side by side in a 26-pixel strip, 6 pixels from its top, remove
        // starting at BUTTON_WIDTH.
        jExAddButton.setBounds(new Rectangle(0, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
        jExAddButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExAddButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExAddButton
                .setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));

        jExAddButton.setText(""); //$NON-NLS-1$
        jExAddButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jExAddButton_actionPerformed(e);
            }
        });
        // Remove is placed right after add.
        jExRemoveButton.setBounds(new Rectangle(BUTTON_WIDTH, 6, BUTTON_WIDTH,
                BUTTON_HEIGHT));
        jExRemoveButton.setMaximumSize(new Dimension(BUTTON_WIDTH,
                BUTTON_HEIGHT));
        jExRemoveButton.setMinimumSize(new Dimension(BUTTON_WIDTH,
                BUTTON_HEIGHT));
        jExRemoveButton.setPreferredSize(new Dimension(BUTTON_WIDTH,
                BUTTON_HEIGHT));

        jExRemoveButton.setText(""); //$NON-NLS-1$
        jExRemoveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jExRemoveButton_actionPerformed(e);
            }
        });
        jExValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jExValuesPanel
                .setMaximumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jExValuesPanel
                .setMinimumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jExValuesPanel
                .setPreferredSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jExValuesPanel.setLayout(null);
        jInValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jInValuesPanel
                .setMaximumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jInValuesPanel
                .setMinimumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
        jInValuesPanel
                .setPreferredSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));

        jInValuesPanel.setLayout(null);
        // Each numeric field gets three listeners: key typed (enable Apply), Enter (enable Apply
        // when not empty) and focus lost.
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
        // Setting the filter as the document makes it the field's text store, so text entered into
        // the field goes through the filter.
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
        // Item listeners act only when m_loaded is true, so refills and programmatic selections do
        // not count as edits.
        exPaperSetSComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                exPaperSetSComboBox_itemSelected(e);
            }
        });
        exSelectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exSelectButton_actionPerformed(e);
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
        quantitySTextField
                .addActionListener(new java.awt.event.ActionListener() {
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
        inPaperSetSComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                inPaperSetSComboBox_itemSelected(e);
            }
        });
        inSelectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                inSelectButton_actionPerformed(e);
            }
        });
        inTraySComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                inTraySComboBox_itemSelected(e);
            }
        });

        exApplyButton.setText(m_resourceBundle.getString("Apply")); //$NON-NLS-1$
        inApplyButton.setText(m_resourceBundle.getString("Apply")); //$NON-NLS-1$
        // initGui runs after jbInit and replaces this text with the Advanced resource string.
        exAdvancedButton.setText("Adavnced..."); //$NON-NLS-1$

        // Advanced sits at x 120, y 228, with Apply 26 pixels below it.
        exAdvancedButton
                .setBounds(new Rectangle(APPLY_BUTTON_WIDTH + 40, 228, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        exAdvancedButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exAdvancedButton_actionPerformed(e);
            }
        });

        final int y = 260;
        // Both Apply buttons share the same position on their own card: x 120, y 254.
        exApplyButton
                .setBounds(new Rectangle(APPLY_BUTTON_WIDTH + 40, 228 + 26, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        exApplyButton.setMaximumSize(new Dimension(APPLY_BUTTON_WIDTH,
                APPLY_BUTTON_HEIGHT));
        exApplyButton.setMinimumSize(new Dimension(APPLY_BUTTON_WIDTH,
                APPLY_BUTTON_HEIGHT));
        exApplyButton.setPreferredSize(new Dimension(APPLY_BUTTON_WIDTH,
                APPLY_BUTTON_HEIGHT));

        exApplyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exApplyButton_actionPerformed(e);
            }
        });
        // The insert Apply uses the same bounds as the exception Apply.
        inApplyButton.setBounds(new Rectangle(APPLY_BUTTON_WIDTH + 40, 228 + 26, APPLY_BUTTON_WIDTH,
                APPLY_BUTTON_HEIGHT));
        inApplyButton.setMaximumSize(new Dimension(APPLY_BUTTON_WIDTH,
                APPLY_BUTTON_HEIGHT));
        inApplyButton.setMinimumSize(new Dimension(APPLY_BUTTON_WIDTH,
                APPLY_BUTTON_HEIGHT));
        inApplyButton.setPreferredSize(new Dimension(APPLY_BUTTON_WIDTH,
                APPLY_BUTTON_HEIGHT));

        // initGui later sets the Apply text for this button.
        inApplyButton.setText(""); //$NON-NLS-1$
        inApplyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                inApplyButton_actionPerformed(e);
            }
        });
        // Assembly: the list column and the card panel go onto the feature panel, and each table
        // goes into a scroll pane above its button strip.
        this.add(jListsPanel, null);
        this.add(jValuesPanel, null);
        // The card names here must match those used in switchToExceptions and switchToInserts.
        jValuesPanel.add(EXCEPTIONS_VALUES, jExValuesPanel);
        jValuesPanel.add(INSERTS_VALUES, jInValuesPanel);
        jListsPanel.add(jExceptionsPanel, null);
        jListsPanel.add(jSpacePanel, null);
        jListsPanel.add(jInsertsPanel, null);
        jExceptionsPanel.add(exTablePanel, BorderLayout.CENTER);
        jExceptionsPanel.add(jExButtonsPanel, BorderLayout.SOUTH);
        exTablePanel.add(jExScrollPane1, BorderLayout.CENTER);
        // A JViewport keeps a single view, so the table added next replaces the header as the
        // viewport's view.
        jExScrollPane1.getViewport().add(exTable.getTableHeader(),
                BorderLayout.NORTH);
        // The table becomes the scroll pane's view.
        jExScrollPane1.getViewport().add(exTable, BorderLayout.CENTER);
        jExButtonsPanel.add(jExAddButton, null);
        jExButtonsPanel.add(jExRemoveButton, null);
        jExValuesPanel.add(exTitleSLabel, null);
        jExValuesPanel.add(exTitleHorizontalSeparator1, null);
        jExValuesPanel.add(fromSTextField, null);
        jExValuesPanel.add(fromSLabel, null);
        jExValuesPanel.add(toSTextField, null);
        jExValuesPanel.add(toSLabel, null);
        jExValuesPanel.add(exHorizontalSeparator, null);
        jExValuesPanel.add(exPaperSetSLabel, null);
        jExValuesPanel.add(exPaperSetSComboBox, null);
        jExValuesPanel.add(exTraySLabel, null);
        jExValuesPanel.add(exTraySComboBox, null);
        jExValuesPanel.add(exSelectButton, null);
        jExValuesPanel.add(exAdvancedButton, null);
        jExValuesPanel.add(exApplyButton, null);
        jInValuesPanel.add(inTitleSLabel, null);
        jInValuesPanel.add(inTitleHorizontalSeparator1, null);
        jInValuesPanel.add(afterSTextField, null);
        jInValuesPanel.add(afterSLabel, null);
        jInValuesPanel.add(quantitySTextField, null);
        jInValuesPanel.add(quantitySLabel, null);
        jInValuesPanel.add(inHorizontalSeparator, null);
        jInValuesPanel.add(inPaperSetSLabel, null);
        jInValuesPanel.add(inPaperSetSComboBox, null);
        jInValuesPanel.add(inSelectButton, null);
        jInValuesPanel.add(inTraySLabel, null);
        jInValuesPanel.add(inTraySComboBox, null);
        jInValuesPanel.add(inApplyButton, null);
        inTablePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        inTablePanel.setMaximumSize(new Dimension(LIST_WIDTH,
                LAYER_TABLE_HEIGHT));
        inTablePanel.setMinimumSize(new Dimension(LIST_WIDTH,
                LAYER_TABLE_HEIGHT));
        inTablePanel.setPreferredSize(new Dimension(LIST_WIDTH,
                LAYER_TABLE_HEIGHT));
        inTablePanel.setLayout(new BorderLayout());

        ListSelectionModel inRowSM = inTable.getSelectionModel();
        inRowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                inTableCheckSelection(e);
            }
        });

        jInButtonsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jInButtonsPanel.setMaximumSize(new Dimension(LIST_WIDTH,
                LAYER_BUTTONS_PANEL_HEIGHT));
        jInButtonsPanel.setMinimumSize(new Dimension(LIST_WIDTH,
                LAYER_BUTTONS_PANEL_HEIGHT));
        jInButtonsPanel.setPreferredSize(new Dimension(LIST_WIDTH,
                LAYER_BUTTONS_PANEL_HEIGHT));
        jInButtonsPanel.setLayout(null);
        jInAddButton.setBounds(new Rectangle(0, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
        jInAddButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInAddButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInAddButton
                .setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));

        jInAddButton.setText(""); //$NON-NLS-1$
        jInAddButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jInAddButton_actionPerformed(e);
            }
        });
        jInRemoveButton.setBounds(new Rectangle(BUTTON_WIDTH, 6, BUTTON_WIDTH,
                BUTTON_HEIGHT));
        jInRemoveButton.setMaximumSize(new Dimension(BUTTON_WIDTH,
                BUTTON_HEIGHT));
        jInRemoveButton.setMinimumSize(new Dimension(BUTTON_WIDTH,
                BUTTON_HEIGHT));
        jInRemoveButton.setPreferredSize(new Dimension(BUTTON_WIDTH,
                BUTTON_HEIGHT));

        jInRemoveButton.setText(""); //$NON-NLS-1$
        jInRemoveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jInRemoveButton_actionPerformed(e);
            }
        });
        jInsertsPanel.add(inTablePanel, BorderLayout.CENTER);
        jInsertsPanel.add(jInButtonsPanel, BorderLayout.SOUTH);
        inTablePanel.add(jInScrollPane1, BorderLayout.CENTER);
        jInScrollPane1.getViewport().add(inTable.getTableHeader(),
                BorderLayout.NORTH);
        jInScrollPane1.getViewport().add(inTable, BorderLayout.CENTER);
        jInButtonsPanel.add(jInAddButton, null);
        jInButtonsPanel.add(jInRemoveButton, null);
    }

    //-----------------------------------------------------------------------
    void jExAddButton_actionPerformed(ActionEvent e) {
        // Apply is enabled first, but addException ends with clearExceptionValues, which disables
        // it again.
        exApplyButton.setEnabled(true);
        addException();
    }

    //--------------------------------------------------------------------------
    void jExRemoveButton_actionPerformed(ActionEvent e) {
        // Asks for confirmation; any answer other than Yes leaves the table and layer unchanged.
        int res = SOptionPane.showConfirmDialog(m_view, m_deleteExceptionMessage,
                m_deleteExceptionTitle, JOptionPane.YES_NO_OPTION);

        if (res == JOptionPane.YES_OPTION) {
            // Cached advanced values and a pending Apply are dropped before the rule is removed.
            m_advancedValues = null;
            exApplyButton.setEnabled(false);
            removeException();
        }
    }

    //--------------------------------------------------------------------------
    void jInAddButton_actionPerformed(ActionEvent e) {
        // addInsert's clearInsertValues disables Apply again right after this.
        inApplyButton.setEnabled(true);
        addInsert();
    }

    //--------------------------------------------------------------------------
    void jInRemoveButton_actionPerformed(ActionEvent e) {
        // The insert remove uses the same confirmation texts as exceptions.
        int res = SOptionPane.showConfirmDialog(m_view, m_deleteExceptionMessage,
                m_deleteExceptionTitle, JOptionPane.YES_NO_OPTION);

        if (res == JOptionPane.YES_OPTION) {
            inApplyButton.setEnabled(false);
            removeInsert();
        }
    }

    //--------------------------------------------------------------------------
    void exAdvancedButton_actionPerformed(ActionEvent e) {
        // Any exception inside getAdvancedValues, such as a selected row with no rule to read
        // values from, ends the action silently without opening or completing the dialog.
        try {
            getAdvancedValues();
            int i = 0;
        } catch (Exception ex) {
        }
    }

    //--------------------------------------------------------------------------
    void exApplyButton_actionPerformed(ActionEvent e) {
        // All checks and the mode-based add or edit happen in applyException.
        applyException();
    }

    //--------------------------------------------------------------------------
    void inApplyButton_actionPerformed(ActionEvent e) {
        applyInsert();
    }

    // Exceptions Values
    //--------------------------------------------------------------------------
    void fromSTextField_keyTyped(KeyEvent e) {
        // Any typed key enables Apply unless a combo shows m_selectSTR; the values are checked
        // only in applyException.
        if (!exPaperSetSComboBox.getSelectedItem().toString().equals(
                m_selectSTR) &&
                !exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    //--------------------------------------------------------------------------
    void fromSTextField_actionPerformed(ActionEvent e) {
        // Enter enables Apply only when the field has text and both combos hold real items.
        if ((fromSTextField.getText().length() > 0) &&
                !exPaperSetSComboBox.getSelectedItem().toString().equals(
                        m_selectSTR) &&
                !exTraySComboBox.getSelectedItem().toString().equals(
                        m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    //--------------------------------------------------------------------------
    void fromSTextField_leave(FocusEvent e) {
        // Focus loss makes no change in either branch.
        if (fromSTextField.getText().length() > 0) {

        } else {

        }
    }

    //--------------------------------------------------------------------------
    void toSTextField_keyTyped(KeyEvent e) {
        // Same rule as for the from field: Apply is enabled unless a combo shows m_selectSTR.
        if (!exPaperSetSComboBox.getSelectedItem().toString().equals(
                m_selectSTR) &&
                !exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    //--------------------------------------------------------------------------
    void toSTextField_actionPerformed(ActionEvent e) {
        if ((toSTextField.getText().length() > 0) &&
                !exPaperSetSComboBox.getSelectedItem().toString().equals(
                        m_selectSTR) &&
                !exTraySComboBox.getSelectedItem().toString().equals(
                        m_selectSTR)) {
            exApplyButton.setEnabled(true);
        }
    }

    //--------------------------------------------------------------------------
    void toSTextField_leave(FocusEvent e) {
        if (toSTextField.getText().length() > 0) {

        } else {

        }
    }

    //--------------------------------------------------------------------------
    void exPaperSetSComboBox_itemSelected(ItemEvent e) {
        // Reacts only to user selections: m_loaded is false during programmatic updates, and
        // deselection events are ignored.
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            // Once the user picks a real paper set, the m_selectSTR item is removed from this
            // combo.
            exPaperSetSComboBox.removeItem(m_selectSTR);
            // Apply still waits if the tray combo shows m_selectSTR.
            if (!exTraySComboBox.getSelectedItem().toString().equals(
                    m_selectSTR)) {
                exApplyButton.setEnabled(true);
            }
        }
    }

    //--------------------------------------------------------------------------
    void exSelectButton_actionPerformed(ActionEvent e) {
        // Without m_view no dialog is opened and nothing changes.
        UPS paperSet = null;
        if (m_view != null) {
            PaperSetAppDialog paperSetsDialog = new PaperSetAppDialog(m_view);
            paperSet = paperSetsDialog.getDialogResult();
        }

        // The chosen set is applied only if a combo item has the same media name; selecting it
        // fires the item listener, which can enable Apply.
        if (paperSet != null) {
            int index = findSelectedPaperSet(paperSet, exPaperSetSComboBox);
            if (index > -1) {
                exPaperSetSComboBox.setSelectedIndex(index);
            }
        }
    }

    //--------------------------------------------------------------------------
    void exTraySComboBox_itemSelected(ItemEvent e) {
        // Mirror of the paper-set handler: remove m_selectSTR and enable Apply if the paper set is
        // valid.
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            exTraySComboBox.removeItem(m_selectSTR);
            if (!exPaperSetSComboBox.getSelectedItem().toString().equals(
                    m_selectSTR)) {
                exApplyButton.setEnabled(true);
            }
        }
    }

    // Inserts Values
    //--------------------------------------------------------------------------
    void afterSTextField_keyTyped(KeyEvent e) {
        // Insert-side counterpart of the key handler, watching the insert combos.
        if (!inPaperSetSComboBox.getSelectedItem().toString().equals(
                m_selectSTR) &&
                !inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    //--------------------------------------------------------------------------
    void afterSTextField_actionPerformed(ActionEvent e) {
        // Enter enables the insert Apply only when the field has text and neither insert combo
        // shows m_selectSTR.
        if ((afterSTextField.getText().length() > 0) &&
                !inPaperSetSComboBox.getSelectedItem().toString().equals(
                        m_selectSTR) &&
                !inTraySComboBox.getSelectedItem().toString().equals(
                        m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    //--------------------------------------------------------------------------
    void afterSTextField_leave(FocusEvent e) {
        if (afterSTextField.getText().length() > 0) {

        } else {

        }
    }

    //--------------------------------------------------------------------------
    void quantitySTextField_keyTyped(KeyEvent e) {
        if (!inPaperSetSComboBox.getSelectedItem().toString().equals(
                m_selectSTR) &&
                !inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    //--------------------------------------------------------------------------
    void quantitySTextField_actionPerformed(ActionEvent e) {
        if ((quantitySTextField.getText().length() > 0) &&
                !inPaperSetSComboBox.getSelectedItem().toString().equals(
                        m_selectSTR) &&
                !inTraySComboBox.getSelectedItem().toString().equals(
                        m_selectSTR)) {
            inApplyButton.setEnabled(true);
        }
    }

    //--------------------------------------------------------------------------
    void quantitySTextField_leave(FocusEvent e) {
        if (quantitySTextField.getText().length() > 0) {

        } else {

        }
    }

    //--------------------------------------------------------------------------
    void inPaperSetSComboBox_itemSelected(ItemEvent e) {
        // User choice in the insert paper-set combo removes m_selectSTR and may enable Apply.
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            inPaperSetSComboBox.removeItem(m_selectSTR);
            if (!inTraySComboBox.getSelectedItem().toString().equals(
                    m_selectSTR)) {
                inApplyButton.setEnabled(true);
            }
        }
    }

    //--------------------------------------------------------------------------
    void inSelectButton_actionPerformed(ActionEvent e) {
        // Opens the paper-set dialog for the insert card and selects the matching combo item by
        // media name.
        UPS paperSet = null;
        if (m_view != null) {
            PaperSetAppDialog paperSetsDialog = new PaperSetAppDialog(m_view);
            paperSet = paperSetsDialog.getDialogResult();
        }

        if (paperSet != null) {
            int index = findSelectedPaperSet(paperSet, inPaperSetSComboBox);
            if (index > -1) {
                inPaperSetSComboBox.setSelectedIndex(index);
            }
        }
    }

    //--------------------------------------------------------------------------
    void inTraySComboBox_itemSelected(ItemEvent e) {
        // User choice in the insert tray combo removes m_selectSTR and may enable Apply.
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            inTraySComboBox.removeItem(m_selectSTR);
            if (!inPaperSetSComboBox.getSelectedItem().toString().equals(
                    m_selectSTR)) {
                inApplyButton.setEnabled(true);
            }
        }
    }

    /**
     * ExInTableModel class.
     */
    class ExInTableModel
            extends DefaultTableModel {
        /**
         * Plain DefaultTableModel whose cells cannot be edited in the table.
         */
        public ExInTableModel() {
            super();
        }

        /**
         * Blocking editing makes the value card and Apply the only way for users to change a rule;
         * setValueAt calls from code still work.
         */
        public boolean isCellEditable(int row, int col) {
            return false;
        }
    }

    /**
     * NewRangeLabelCellRenderer Class.
     */
    class NewRangeLabelCellRenderer
            extends DefaultTableCellRenderer {
        private JLabel label = null;

        public NewRangeLabelCellRenderer() {
            super();
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            // Each call resets background, icon and text, because one renderer instance draws
            // every cell of the column.
            setBackground(table.getBackground());
            setIcon(null);
            setText(""); //$NON-NLS-1$

            // Only a value of class SLabel exactly, as placed by addException, shows its icon; ""
            // cells stay blank.
            if (value != null &&
                    value.getClass().getName().equals(
                            "com.obnetia.spire.common.ui.beans.SLabel")) { //$NON-NLS-1$
                Icon icon = ((SLabel) value).getIcon();
                if (icon != null)
                    setIcon(icon);
            }

            // The selection color is not applied, so the icon column keeps the table background
            // even on selected rows.
            return this;
        }
    }

    /**
     * RangeCellRenderer Class.
     */
    class RangeCellRenderer
            extends DefaultTableCellRenderer {
        public RangeCellRenderer() {
            super();
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            // Colors follow selection, since this renderer replaces the default one for the range
            // column.
            if (isSelected) {
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            } else {
                setBackground(table.getBackground());
                setForeground(table.getForeground());
            }

            // Cleared first so a "" or null cell from a new row renders blank.
            setText(""); //$NON-NLS-1$
            // Only a RuleProperties value gets formatted text; any other value stays blank.
            if (value != null &&
                    value.getClass().getName().equals(
                            "com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")) { //$NON-NLS-1$
                RuleProperties rulePropertues = (RuleProperties) value;
                // The rule's owning layer decides the format. Example: an insert with values 5 and
                // 2 shows "2", m_afterLabel and "5"; an exception 1..3 shows m_rangeLabel followed
                // by "1-3".
                if (rulePropertues.getOwnerLayer().isInsertLayer())
                    setText(rulePropertues.getRuleValue2() + m_afterLabel +
                            rulePropertues.getRuleValue1());
                else
                    setText(m_rangeLabel + rulePropertues.getRuleValue1() +
                            "-" + rulePropertues.getRuleValue2()); //$NON-NLS-1$
            }

            return this;
        }
    }

    /**
     * PaperSetCellRenderer Class.
     */
    class PaperSetCellRenderer
            extends DefaultTableCellRenderer {
        /**
         * Formats a UPS cell by its toString and any other value by its own toString.
         */
        public PaperSetCellRenderer() {
            super();
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            if (isSelected) {
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            } else {
                setBackground(table.getBackground());
                setForeground(table.getForeground());
            }

            // Text is cleared before the branch below sets it.
            setText(""); //$NON-NLS-1$
            if (value != null &&
                    value.getClass().getName().equals(
                            "com.obnetia.spire.javabase.datasource.DataDocObjects.UPS")) { //$NON-NLS-1$
                // Besides setting the text, a UPS value writes its text, stock reference and media
                // name to standard output on every paint.
                System.out.println("((UPS)value).toString() = " + ((UPS) value).toString()); //$NON-NLS-1$
                System.out.println("((UPS)value).getPaperStockReference() = " + ((UPS) value).getPaperStockReference()); //$NON-NLS-1$
                System.out.println("((UPS)value).getMediaName() = " + ((UPS) value).getMediaName()); //$NON-NLS-1$

                setText(((UPS) value).toString());
            } else {
                // Non-UPS values, such as the same-as-job string, are shown by toString.
                setText(value.toString());
            }

            return this;
        }
    }

    /**
     * TrayCellRenderer Class.
     */
    class TrayCellRenderer
            extends DefaultTableCellRenderer {
        /**
         * Shows a TrayInfo by its display text.
         */
        public TrayCellRenderer() {
            super();
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            if (isSelected) {
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            } else {
                setBackground(table.getBackground());
                setForeground(table.getForeground());
            }

            setText(""); //$NON-NLS-1$
            // TrayInfo values use toString; the test is on the exact class name.
            if (value != null &&
                    value.getClass().getName().equals(
                            "com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo")) { //$NON-NLS-1$
                setText(((TrayInfo) value).toString());
            } else {
                // Other values are cast to String, so cells must hold a TrayInfo, a String or
                // null.
                setText((String) value);
            }

            return this;
        }
    }
}
