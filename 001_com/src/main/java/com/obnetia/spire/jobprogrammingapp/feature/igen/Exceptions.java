/*
 * Edits two rule lists held in the job data: page-range exceptions (a from/to range plus a stock,
 * key LAYER_PAGE_RANGE) and inserts (an after value and a quantity plus a stock, key
 * LAYER_INSERTS). setView and updateView build the working layers m_exLayer and m_inLayer and fill
 * one table row per rule, storing the RuleProperties itself in the range column. Selecting a row
 * shows the matching editor card and copies the rule into its fields; add, Apply and remove change
 * the working layer and publish it through fireFeaturePropertyChanged. m_mode marks a pending new
 * row, and guiDependencies derives enable states from it.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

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
import com.obnetia.spire.spireutils.docmanager.JobTicketMergeSplitUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
 * This class represents Exceptions parameters gui.
 * It inherits from <code>SpireGuiFeature</code> class and implements its methods.
 */
public class Exceptions
    extends SpireGuiFeature
{
    private JPanel jListsPanel = new JPanel();
    private JPanel	jExceptionsPanel = new JPanel();
    private JPanel	jSpacePanel = new JPanel();
    private JPanel	jInsertsPanel = new JPanel();
    private JPanel	exTablePanel = new JPanel();
    private JScrollPane	jExScrollPane1 = new JScrollPane();
    private JPanel jExButtonsPanel = new JPanel();
    /**
     * The table is built on an ExInTableModel, and initGui casts getModel() back to that type into
     * exModel, so a different model class here would make that cast fail.
     */
    private JTable exTable = new JTable(new ExInTableModel());
    /**
     * Null until initGui runs; after that it is exTable's own model, so rows added to it show in
     * exTable.
     */
    private ExInTableModel exModel = null;
    private SButton jExAddButton = new SButton();
    private SButton jExRemoveButton = new SButton();
    private JPanel inTablePanel = new JPanel();
    private JScrollPane jInScrollPane1 = new JScrollPane();
    private JPanel jInButtonsPanel = new JPanel();
    private JTable inTable = new JTable(new ExInTableModel());
    /**
     * Insert counterpart of exModel, set in initGui from inTable's model.
     */
    private ExInTableModel inModel = null;
    private SButton jInAddButton = new SButton();
    private SButton jInRemoveButton = new SButton();
    /**
     * Switches jValuesPanel between the exception editor card and the insert editor card, named by
     * EXCEPTIONS_VALUES and INSERTS_VALUES.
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
     * Installed as fromSTextField's document in jbInit; its two long bounds span 1 to 2147483647,
     * the largest int, which is also the largest value new Integer(...) in applyException can
     * parse.
     */
    private BTextFieldFilter fromFilter = new BTextFieldFilter('1', 1L, 2147483647L);
    private SLabel toSLabel = new SLabel();
    private STextField toSTextField = new STextField();
    private BTextFieldFilter toFilter = new BTextFieldFilter('1', 1L, 2147483647L);
    private SHorizontalSeparator exHorizontalSeparator = new SHorizontalSeparator();
    private SLabel exPaperSetSLabel = new SLabel();
    private SComboBox exPaperSetSComboBox = new SComboBox();
    private SButton exSelectButton = new SButton();
    private SButton exApplyButton = new SButton();
    private SButton exAdvancedButton = new SButton();
    private SLabel inTitleSLabel = new SLabel();
    private SHorizontalSeparator inTitleHorizontalSeparator1 = new SHorizontalSeparator();
    private SLabel afterSLabel = new SLabel();
    private STextField afterSTextField = new STextField();
    private BTextFieldFilter afterFilter = new BTextFieldFilter('1', 1L, 2147483647L);
    private SLabel quantitySLabel = new SLabel();
    private STextField quantitySTextField = new STextField();
    private BTextFieldFilter quantityFilter = new BTextFieldFilter('1', 1L, 2147483647L);
    private SHorizontalSeparator inHorizontalSeparator = new SHorizontalSeparator();
    private SLabel inPaperSetSLabel = new SLabel();
    private SComboBox inPaperSetSComboBox = new SComboBox();
    private SButton inSelectButton = new SButton();
    private SButton inApplyButton = new SButton();
    /**
     * One of REGULAR_MODE, ADD_EXCEPTION_MODE or ADD_INSERT_MODE. addException and addInsert enter
     * the add modes; refreshGuiMode, removeException, removeInsert and setView return to
     * REGULAR_MODE. applyException and applyInsert read it to choose between adding a new rule and
     * updating the selected one.
     */
    private int m_mode = REGULAR_MODE;
    /**
     * Prefix RangeCellRenderer puts before the from-to numbers of an exception row.
     */
    private String m_rangeLabel = ""; // NLS-MANAGED
    /**
     * Text RangeCellRenderer puts between an insert's quantity and its after value; setView and
     * updateView switch it between the page and sheet column labels according to the imposition
     * method.
     */
    private String m_afterLabel = ""; // NLS-MANAGED
    /**
     * Stock list read from the model in init; the constructor's call to initGui runs while it is
     * still null.
     */
    private ValueList m_paperSetValueList = null;
    /**
     * Working exception layer. setView and updateView set it to a new RuleLayer made from the job
     * data value, or an empty one, and every edit is published by passing this object to
     * fireFeaturePropertyChanged under LAYER_PAGE_RANGE.
     */
    private RuleLayer m_exLayer = null;
    private RuleLayer m_inLayer = null;
    /**
     * Widget values for ImpositionMethod from init; setView and updateView compare the job's
     * method with its ImpositionMethodNone entry to pick the page or sheet wording.
     */
    private Hashtable m_methodWidgetsValues = null;
    /**
     * Advanced-dialog values for the exception being edited. Null means not yet read; a row
     * selection, a confirmed removal and applyException reset it to null, so getAdvancedValues
     * reloads it from the selected rule on the next click.
     */
    private Hashtable m_advancedValues = null;
    /**
     * initGui reassigns these six labels from other resource keys, so the values set here last
     * only until the constructor reaches initGui.
     */
    private String m_afterPageLabel =                   m_resourceBundle.getString("_After_page_");                 // NLS-MANAGED
    private String m_afterSheetLabel =                  m_resourceBundle.getString("_After_sheet_");                // NLS-MANAGED
    private String m_afterPageColumnLabel =             m_resourceBundle.getString("_after_page");                  // NLS-MANAGED
    private String m_afterSheetColumnLabel =            m_resourceBundle.getString("_after_sheet");                 // NLS-MANAGED
    private String m_deleteExceptionMessage =           m_resourceBundle.getString("_Are_you_sure_you");            // NLS-MANAGED
    private String m_deleteExceptionTitle =             m_resourceBundle.getString("Delete_confirmation");          // NLS-MANAGED
	private static final String IMAGE_ADD =				"images/actions/add.gif"; // NON-NLS-MANAGED
    private static final String IMAGE_ADD_PRESSED =     "images/actions/add_pressed.gif"; // NON-NLS-MANAGED
    private static final String IMAGE_REMOVE =          "images/actions/remove.gif"; // NON-NLS-MANAGED
    private static final String IMAGE_REMOVE_PRESSED =  "images/actions/remove_pressed.gif"; // NON-NLS-MANAGED
	private static final String IMAGE_NEW_RANGE =		"Images/JTParamsImages/Exceptions/point_arrow.gif"; // NON-NLS-MANAGED
    /**
     * Pixel sizes for the absolute (null) layouts built in jbInit and initGui.
     */
    private static final int LIST_WIDTH =               340;
    private static final int LIST_HEIGHT =              300;
    private static final int VALUES_WIDTH =             200;
    private static final int VALUES_HEIGHT =            274;
    private static final int COMBOBOX_WIDTH =           177;
    private static final int LAYER_LIST_HEIGHT =        140;
    private static final int LAYER_VERTICAL_SPACE =     20;
    private static final int LAYER_TABLE_HEIGHT =       100;
    private static final int LAYER_BUTTONS_PANEL_HEIGHT = 26;
    private static final int APPLY_BUTTON_WIDTH =       80;
    private static final int APPLY_BUTTON_HEIGHT =      20;
	private static final int BUTTON_WIDTH = 			20;
	private static final int BUTTON_HEIGHT = 			16;
	private static final int TEXT_FIELD_WIDTH = 		35;
	private static final int NEW_RANGE_ICON_WIDTH = 	20;
	/**
	 * Values for m_mode.
	 */
	private static final int REGULAR_MODE =             0;
    private static final int ADD_EXCEPTION_MODE =       1;
    private static final int ADD_INSERT_MODE =          2;
    /**
     * Card names for cardLayout1; jbInit adds the cards under these strings and switchToExceptions
     * and switchToInserts show them by the same strings.
     */
    private static final String EXCEPTIONS_VALUES =     m_resourceBundle.getString("ExceptionsValues");             // NON-NLS-MANAGED
    private static final String INSERTS_VALUES =        m_resourceBundle.getString("InsertsValues");                // NON-NLS-MANAGED
    /**
     * Column layout shared by both tables: column 0 holds the new-row icon marker, column 1 the
     * RuleProperties object (an empty string for a row not yet applied) and column 2 the stock
     * name text.
     */
    private static final int NEW_ICON_COLUMN_INDEX =    0;
    private static final int RANGE_COLUMN_INDEX =       1;
    private static final int PAPER_SET_COLUMN_INDEX =   2;

    /**
     * Default constructor
     */
	public Exceptions()
	{
		try
		{
			// jbInit must run first: it creates the component tree and listeners that initGui then
			// fills with texts, columns and positions. An exception anywhere in the chain is
			// printed and leaves the panel partly built.
			jbInit();
            loadIcons();
            m_mode = REGULAR_MODE;
            initGui();
		}
		catch(Exception e)
		{
            e.printStackTrace();
		}
    }

    /**
     * This method assigns name for each testable gui component
     */
    protected void setGuiTestablityNames()
    {
        // Each component takes its name from the JobProgrammingIDsDefs entry of the same name.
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
        exPaperSetSComboBox.setName(JobProgrammingIDsDefs.exPaperSetSComboBox.getID());
        exSelectButton.setName(JobProgrammingIDsDefs.exSelectButton.getID());
        exApplyButton.setName(JobProgrammingIDsDefs.exApplyButton.getID());
        exAdvancedButton.setName(JobProgrammingIDsDefs.exAdvancedButton.getID());
        afterSTextField.setName(JobProgrammingIDsDefs.afterSTextField.getID());
        quantitySTextField.setName(JobProgrammingIDsDefs.quantitySTextField.getID());
        inPaperSetSComboBox.setName(JobProgrammingIDsDefs.inPaperSetSComboBox.getID());
        inSelectButton.setName(JobProgrammingIDsDefs.inSelectButton.getID());
        inApplyButton.setName(JobProgrammingIDsDefs.inApplyButton.getID());
    }

    /**
     * Sets all texts from m_resourceBundle, fills the stock combos, adds the three columns to both
     * table models and places the editor widgets with absolute bounds. Both Apply buttons start
     * disabled.
     */
    private void initGui()
    {
        m_rangeLabel =                      m_resourceBundle.getString("Range");                 //  NON-NLS-MANAGED
        m_afterPageLabel =                  m_resourceBundle.getString("After_page_");                 // NON-NLS-MANAGED
        m_afterSheetLabel =                 m_resourceBundle.getString("After_sheet_");                // NON-NLS-MANAGED
        m_afterPageColumnLabel =            m_resourceBundle.getString("after_page");                  // NON-NLS-MANAGED
        m_afterSheetColumnLabel =           m_resourceBundle.getString("after_sheet");                 // NON-NLS-MANAGED
        m_deleteExceptionMessage =          m_resourceBundle.getString("Are_you_sure_you_want");            // NON-NLS-MANAGED
        m_deleteExceptionTitle =            m_resourceBundle.getString("Delete_confirmation");          // NON-NLS-MANAGED
        m_afterLabel =                      m_afterPageColumnLabel;
		jExAddButton.setToolTipText(        m_resourceBundle.getString("Add")); // NON-NLS-MANAGED
		jExRemoveButton.setToolTipText(     m_resourceBundle.getString("Remove")); // NON-NLS-MANAGED
        jInAddButton.setToolTipText(        m_resourceBundle.getString("Add")); // NON-NLS-MANAGED
		jInRemoveButton.setToolTipText(     m_resourceBundle.getString("Remove")); // NON-NLS-MANAGED
        exApplyButton.setText(              m_resourceBundle.getString("Apply"));
        inApplyButton.setText(              m_resourceBundle.getString("Apply"));
        exAdvancedButton.setText(           m_resourceBundle.getString("Advanced"));

        // m_paperSetValueList is still null at construction, so these calls leave the combos
        // empty; init and updateOptionalValues fill them later.
        setComboboxValues(m_paperSetValueList, exPaperSetSComboBox, true);
        setComboboxValues(m_paperSetValueList, inPaperSetSComboBox, true);
        exModel = (ExInTableModel)exTable.getModel();
		// The columns must exist before initTable, which looks up columns 0 and 1 by index on the
		// column model.
		exModel.addColumn( "" ); // NON-NLS-MANAGED
		exModel.addColumn(m_resourceBundle.getString("Exception")); // NON-NLS-MANAGED
        exModel.addColumn(m_resourceBundle.getString("Stock_name")); // NON-NLS-MANAGED
        initTable( exTable );
        // Giving the viewport the table background keeps the area below the last row the same
        // colour as the rows.
        jExScrollPane1.getViewport().setBackground( exTable.getBackground() );

        inModel = (ExInTableModel)inTable.getModel();
		inModel.addColumn( "" ); // NON-NLS-MANAGED
		inModel.addColumn(m_resourceBundle.getString("Insert")); // NON-NLS-MANAGED
        inModel.addColumn(m_resourceBundle.getString("Stock_name")); // NON-NLS-MANAGED
        initTable( inTable );
        jInScrollPane1.getViewport().setBackground( inTable.getBackground() );

        exTitleSLabel.setText(m_resourceBundle.getString("Exception_Properties")); //Exception Properties
        exTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
        exTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
        // Provisional separator bounds; initTitle then moves and resizes the separator to start
        // right after the title text.
        exTitleHorizontalSeparator1.setBounds(new Rectangle(VALUES_WIDTH - 30, 10, 100, 2));
        initTitle( exTitleSLabel, exTitleHorizontalSeparator1, VALUES_WIDTH );

        fromSLabel.setText(m_resourceBundle.getString("From_"));	// "From:"
        fromSLabel.setBounds(new Rectangle(0, 28, 34, 20));
        fromSTextField.setBounds(new Rectangle(0 + 38, 28, TEXT_FIELD_WIDTH, 20));
        // Right-hand field column: each trailing-aligned label ends 4 pixels before x. For the To
        // label, 165 - 34 - 4 gives 127, so the label covers 127 to 161 and the field starts at
        // 165.
        int x = 165;
        int labelWidth = 34;
        toSLabel.setText(m_resourceBundle.getString("To_")); // "To:"
        toSLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        toSLabel.setBounds(new Rectangle(x - labelWidth - 4, 28, labelWidth, 20));
        toSTextField.setBounds(new Rectangle(x, 28, TEXT_FIELD_WIDTH, 20));

        exHorizontalSeparator.setBounds(new Rectangle(0, 64, 200, 2));
        exPaperSetSLabel.setText(m_resourceBundle.getString("Stock_name_"));
        exPaperSetSLabel.setBounds(new Rectangle(0, 80, 200, 20));
        exPaperSetSComboBox.setBounds(0, 80 + 24, COMBOBOX_WIDTH, 20);
        exSelectButton.setText("...");
        exSelectButton.setBounds( COMBOBOX_WIDTH + 3, 80 + 24 , 20, 20);
        exApplyButton.setEnabled(false);

        inTitleSLabel.setText(m_resourceBundle.getString("Insert_Properties")); //Insert Properties
        inTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
        inTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
        inTitleHorizontalSeparator1.setBounds(new Rectangle(VALUES_WIDTH - 30, 10, 100, 2));
        initTitle( inTitleSLabel, inTitleHorizontalSeparator1, VALUES_WIDTH );

        afterSLabel.setText(m_afterPageLabel);
        afterSLabel.setBounds(new Rectangle(0, 28, 64, 20));
        afterSTextField.setBounds(new Rectangle(0 + 68, 28, TEXT_FIELD_WIDTH, 20));
        // Wider label for Quantity: 165 - 64 - 4 places it at x 97, covering 97 to 161, with its
        // field again at 165.
        labelWidth = 64;
        quantitySLabel.setText(m_resourceBundle.getString("Quantity_"));
        quantitySLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        quantitySLabel.setBounds(new Rectangle(x - labelWidth - 4, 28, labelWidth, 20));
        quantitySTextField.setBounds(new Rectangle(x, 28, TEXT_FIELD_WIDTH, 20));

        inHorizontalSeparator.setBounds(new Rectangle(0, 64, 200, 2));
        inPaperSetSLabel.setText(m_resourceBundle.getString("Stock_name_"));
        inPaperSetSLabel.setBounds(new Rectangle(0, 80, 200, 20));
        inPaperSetSComboBox.setBounds(0, 80 + 24, COMBOBOX_WIDTH, 20);
        inSelectButton.setText("...");
        inSelectButton.setBounds( COMBOBOX_WIDTH + 3, 80 + 24 , 20, 20);
        inApplyButton.setEnabled(false);
    }

	/**
	 * Applies the shared table style, fixes column 0 at BUTTON_WIDTH (20 pixels) for the new-row
	 * icon, installs the icon and range renderers and turns off grid lines. Single selection
	 * matters because the selection handlers read only getMinSelectionIndex.
	 */
	private void initTable( JTable table )
	{
		BUI.setBStyle( table );
		TableColumnModel columnModel = table.getColumnModel();
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setMaxWidth( BUTTON_WIDTH );
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setMinWidth( BUTTON_WIDTH );
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setPreferredWidth( BUTTON_WIDTH );
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setWidth( BUTTON_WIDTH );
        columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setCellRenderer(new NewRangeLabelCellRenderer());
        columnModel.getColumn(RANGE_COLUMN_INDEX).setCellRenderer(new RangeCellRenderer());
        table.setShowGrid(false);
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(false);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

    /**
     * Rebuilds a combo from a ValueList in StockComparator order and then reselects the item that
     * was selected before. m_loaded is false throughout so the item listeners ignore the events
     * removeAllItems and addItem fire, and it is set true again even after a swallowed exception.
     * A null list leaves the combo untouched.
     */
    private void setComboboxValues(ValueList valueList, SComboBox comboBox, boolean addSameAsJob)
    {
        m_loaded = false;
        // Captured before removeAllItems clears the selection, so it can be restored once the
        // sorted items are back.
        Object selectedItem = comboBox.getSelectedItem();
        try
        {
            if (valueList != null)
            {
                Object value = null;
                ArrayList stocks = new ArrayList();

                comboBox.removeAllItems();
                // rewind starts at the first value and nextValue returns null after the last,
                // which stops the loop; an empty list leaves the combo with no items.
                valueList.rewind();
                value = valueList.nextValue();
                while (value != null)
                {
                    stocks.add(value);
                    value = valueList.nextValue();
                }

                if (stocks.size() > 0)
                {
                    // StockComparator casts each item to UPS; if that throws, the catch below
                    // leaves the combo as emptied by removeAllItems.
                    Collections.sort(stocks, new StockComparator());
                    for (int i = 0; i < stocks.size(); i++)
                    {
                        comboBox.addItem(stocks.get(i));
                    }
                }

                if (selectedItem != null)
                {
                    comboBox.setSelectedItem(selectedItem);
                }
            }
        }
        catch (Exception ex)
        {
        }
        m_loaded = true;
    }

    /**
     * Lays the separator to the right of the title: width = panelWidth - labelWidth - 3 and x =
     * panelWidth - width + 3, which equals labelWidth + 6. With panelWidth 200 and a 120-pixel
     * title, width is 77 and x is 126. A null preferred size leaves the separator where it was.
     */
    protected void initTitle(SLabel titleSLabel, SHorizontalSeparator separator, int panelWidth)
    {
        Dimension d = titleSLabel.getPreferredSize();
        if (d != null)
        {
            int width = panelWidth - (int)d.getWidth() - 3;
            int x = panelWidth - width + 3;
            separator.setSize(width, separator.getHeight());
            separator.setLocation(x, (int)separator.getLocation().getY());
        }
    }

	/**
	 * Selection handler for exTable. It skips intermediate events and empty selections; otherwise
	 * it switches to the exception card, drops cached advanced values and copies the selected
	 * rule's from, to and stock into the editor. m_loaded stays false meanwhile, so the combo's
	 * item listener does not enable Apply for this programmatic change.
	 */
	private void exTableCheckSelection( ListSelectionEvent e )
	{
        if (e.getValueIsAdjusting() == true)
            return;

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (!lsm.isSelectionEmpty())
        {
            // switchToExceptions clears inTable's selection; the resulting insert-table event has
            // an empty selection, so inTableCheckSelection returns without doing anything.
            switchToExceptions();

            m_advancedValues = null;

            m_loaded = false;

            int selectedRow = lsm.getMinSelectionIndex();
            Object obj = exTable.getValueAt( selectedRow, RANGE_COLUMN_INDEX );
            // The exact class-name test admits only RuleProperties instances; a row not yet
            // applied holds an empty string here, so the editor fields are left as they are.
            if (obj != null && obj.getClass().getName().equals( "com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties" ) == true)
            {
                RuleProperties ruleProperties = (RuleProperties) obj;
                if (ruleProperties != null)
                {
                    fromSTextField.setText( String.valueOf( ruleProperties.getRuleValue1()) );
                    toSTextField.setText( String.valueOf( ruleProperties.getRuleValue2()) );
                    RuleValue value = ruleProperties.getRuleValue();
                    // A rule without a stock keeps whatever the combo showed; a stock whose media
                    // name is not in the combo (index -1) also leaves the selection unchanged.
                    if (value.getUPS() != null)
                    {
                        UPS paperSet = value.getUPS();
                        paperSet.getPaperStockReference();
                        int i = findSelectedPaperSet( paperSet, exPaperSetSComboBox );
                        if (i > -1)
                        {
                            exPaperSetSComboBox.setSelectedIndex( i );
                        }
                    }
                }
            }

            // Enable states are recomputed before m_loaded is restored, so combo events fired
            // meanwhile are still ignored.
            guiDependencies();
            m_loaded = true;
        }
	}

	/**
	 * Insert-table twin of exTableCheckSelection: rule value 1 goes to the after field, value 2 to
	 * the quantity field, and the stock is matched in inPaperSetSComboBox.
	 */
	private void inTableCheckSelection( ListSelectionEvent e )
	{
        if (e.getValueIsAdjusting() == true)
            return;

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (!lsm.isSelectionEmpty())
        {
            // switchToInserts clears exTable's selection, and exTableCheckSelection ignores that
            // event because the selection is empty.
            switchToInserts();

            m_advancedValues = null;

            m_loaded = false;

            int selectedRow = lsm.getMinSelectionIndex();
            Object obj = inTable.getValueAt( selectedRow, RANGE_COLUMN_INDEX );
            if (obj != null && obj.getClass().getName().equals( "com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties" ) == true)
            {
                RuleProperties ruleProperties = (RuleProperties) obj;
                if (ruleProperties != null)
                {
                    afterSTextField.setText( String.valueOf( ruleProperties.getRuleValue1()) );
                    quantitySTextField.setText( String.valueOf( ruleProperties.getRuleValue2()) );
                    RuleValue value = ruleProperties.getRuleValue();
                    if (value.getUPS() != null)
                    {
                        UPS paperSet = value.getUPS();
                        int i = findSelectedPaperSet( paperSet, inPaperSetSComboBox );
                        if (i > -1)
                        {
                            inPaperSetSComboBox.setSelectedIndex( i );
                        }
                    }
                }
            }

            guiDependencies();
            m_loaded = true;
        }
	}

    /**
     * Shows the exception card and clears any insert selection, so at most one table has a
     * selected row. Insert Remove goes off, exception Remove comes on when rows exist, and
     * exception Apply is disabled until the user edits; both callers then run guiDependencies,
     * which recomputes the remove buttons.
     */
    private void switchToExceptions()
    {
        cardLayout1.show( jValuesPanel, EXCEPTIONS_VALUES );
        int inSelectedRow = inTable.getSelectedRow();
        if (inSelectedRow >= 0 && inSelectedRow < inTable.getRowCount())
        {
            inTable.removeRowSelectionInterval( inSelectedRow, inSelectedRow );
        }
        jInRemoveButton.setEnabled( false );
        if (exTable.getRowCount() > 0)
        {
            jExRemoveButton.setEnabled( true );
        }
        exApplyButton.setEnabled( false );
    }

    /**
     * Mirror of switchToExceptions for the insert card: clears the exception selection and sets
     * the insert buttons instead.
     */
    private void switchToInserts()
    {
        cardLayout1.show( jValuesPanel, INSERTS_VALUES );
        int exSelectedRow = exTable.getSelectedRow();
        if (exSelectedRow >= 0 && exSelectedRow < exTable.getRowCount())
        {
            exTable.removeRowSelectionInterval( exSelectedRow, exSelectedRow );
        }
        jExRemoveButton.setEnabled( false );
        if (inTable.getRowCount() > 0)
        {
            jInRemoveButton.setEnabled( true );
        }
        inApplyButton.setEnabled( false );
    }

    /**
     * Replaces every exTable row with one row per rule of m_exLayer, in the layer's own order. A
     * null layer leaves the table as it is; an exception while reading keeps the rows added so
     * far.
     */
    private void loadExceptions()
    {
        if (m_exLayer != null)
        {
            try
            {
                int numRows = exTable.getRowCount();
                // Removing from the last row down keeps the remaining indexes valid; going upward
                // would shift rows under the loop and skip every second one.
                for (int i = numRows - 1 ; i >=0 ; i--)
                {
                    exModel.removeRow( i );
                }

                // rewind starts at the first rule and nextRule returns null after the last, which
                // ends the loop.
                m_exLayer.rewind();
                RuleProperties ruleProperties = m_exLayer.nextRule();
                while (ruleProperties != null)
                {
                    Vector rowData = getRowDataVector( ruleProperties );
                    exModel.addRow( rowData );

                    ruleProperties = m_exLayer.nextRule();
                }
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Insert-table twin of loadExceptions, reading m_inLayer into inModel.
     */
    private void loadInserts()
    {
        if (m_inLayer != null)
        {
            try
            {
                int numRows = inTable.getRowCount();
                for (int i = numRows - 1 ; i >=0 ; i--)
                {
                    inModel.removeRow( i );
                }

                m_inLayer.rewind();
                RuleProperties ruleProperties = m_inLayer.nextRule();
                while (ruleProperties != null)
                {
                    Vector rowData = getRowDataVector( ruleProperties );
                    inModel.addRow( rowData );

                    ruleProperties = m_inLayer.nextRule();
                }
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Builds a three-cell row: an empty icon cell, the RuleProperties itself (drawn by
     * RangeCellRenderer) and the stock's toString text. The stock text is used only when a combo
     * entry with the same media name exists; otherwise the cell is blank. The lookup uses
     * exPaperSetSComboBox for insert rows too; init and updateOptionalValues fill both combos from
     * the same list.
     */
    private Vector getRowDataVector( RuleProperties ruleProperties )
    {
        Vector rowData = new Vector();
        rowData.addElement( "" ); // NON-NLS-MANAGED
        rowData.addElement( ruleProperties );
        RuleValue value = ruleProperties.getRuleValue();
        if (value.getUPS() != null && findSelectedPaperSet( value.getUPS(), exPaperSetSComboBox ) > -1)
        {
            rowData.addElement( value.getUPS().toString() );
        }
        else
        {
            rowData.addElement( "" ); // NON-NLS-MANAGED
        }
        return rowData;
    }

    private void initGuiTEST()
    {
        initPaperSetTEST( exPaperSetSComboBox );
        initPaperSetTEST( inPaperSetSComboBox );
        try
        {
            RuleProperties rule1, rule2, rule3;
            RuleValue value1, value2, value3;
            m_exLayer = new RuleLayer();
            m_exLayer.initData( "LAYER_PAGE_RANGE" );
            rule1 = m_exLayer.addRule( new Integer(1), new Integer(3) );
            value1 = rule1.getRuleValue();
            UPS paperSet1 = (UPS)exPaperSetSComboBox.getItemAt(2);
            value1.setUPS( paperSet1 );
            rule2 = m_exLayer.addRule( new Integer(5), new Integer(8) );
            value2 = rule2.getRuleValue();
            UPS paperSet2 = (UPS)exPaperSetSComboBox.getItemAt(1);
            value2.setUPS( paperSet2 );
            rule3 = m_exLayer.addRule( new Integer( 11 ), new Integer(15) );
            value3 = rule3.getRuleValue();
            UPS paperSet3 = (UPS)exPaperSetSComboBox.getItemAt(3);
            value3.setUPS( paperSet3 );

            RuleProperties inRule1, inRule2;
            RuleValue inValue1, inValue2;
            m_inLayer = new RuleLayer();
            m_inLayer.initData( "LAYER_INSERTS" );
            inRule1 = m_inLayer.addRule( new Integer(5), new Integer(1) );
            inValue1 = inRule1.getRuleValue();
            UPS inPaperSet1 = (UPS)inPaperSetSComboBox.getItemAt(2);
            inValue1.setUPS( inPaperSet1 );
            inRule2 = m_inLayer.addRule( new Integer( 8 ), new Integer(5) );
            inValue2 = inRule2.getRuleValue();
            UPS inPaperSet2 = (UPS)inPaperSetSComboBox.getItemAt(3);
            inValue2.setUPS( inPaperSet2 );
        }
        catch (Exception ex)
        {
        }
        loadExceptions();
        loadInserts();
    }

    private void initPaperSetTEST(SComboBox comboBox)
    {
        try
        {
            UPS paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setMediaName( "Stock1" );
            comboBox.addItem(paperSet);

            paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setMediaName( "Stock2" );
            comboBox.addItem(paperSet);

            paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setMediaName( "Stock3" );
            comboBox.addItem(paperSet);

            paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setMediaName( "Stock4" );
            comboBox.addItem(paperSet);
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * This method sets icons for all buttons
     */
    protected void loadIcons()
    {
        // Each image is loaded once and set on both the exception and the insert button; an image
        // that comes back null leaves those buttons without that icon.
        ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_ADD); // NON-NLS-MANAGED
		if (icon != null)
		{
			jExAddButton.setIcon(icon);
			jInAddButton.setIcon(icon);
		}

        icon = BAAUtils.loadImageIcon(IMAGE_ADD_PRESSED); // NON-NLS-MANAGED
		if (icon != null)
		{
			jExAddButton.setPressedIcon(icon);
			jInAddButton.setPressedIcon(icon);
		}

        icon = BAAUtils.loadImageIcon(IMAGE_REMOVE); // NON-NLS-MANAGED
		if (icon != null)
		{
			jExRemoveButton.setIcon(icon);
			jInRemoveButton.setIcon(icon);
		}

        icon = BAAUtils.loadImageIcon(IMAGE_REMOVE_PRESSED); // NON-NLS-MANAGED
		if (icon != null)
		{
			jExRemoveButton.setPressedIcon(icon);
			jInRemoveButton.setPressedIcon(icon);
		}
    }

    /**
     * This method implements the method of its parent
     * provides feature key names used by feature
     *
     * @return      vector of required keys
     */
    public Vector getFeatureKeyNames()
    {
        // These are the keys this class reads: both layers, the imposition method that picks the
        // page or sheet wording, and the stock list that fills the combos.
        Vector resVector = new Vector();
        resVector.add("LAYER_PAGE_RANGE");
        resVector.add("LAYER_INSERTS");
        resVector.add("ImpositionMethod");
        resVector.add("PaperSets");
        return resVector;
    }

    /**
     * This method implements the method of its parent
     * provides feature report data for parameters summary
     *
     * @param model the model for feature
     * @param data job data instance
     * @return vector of report data object
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
        // Static, so it reads only the JobData argument and not the panel's working layers. When
        // PageExceptionsThroughSPD is true the vector stays empty. Otherwise it adds an Exceptions
        // header row (Yes or No) followed by one row per exception rule, then the same for
        // Inserts. With two exception rules and no inserts the result holds four rows: Exceptions
        // Yes, two range rows, Inserts No.
        Vector resVector = new Vector();
        try
        {
            // If this value is absent, unboxing it throws and the catch returns the vector as
            // built so far, here empty.
            Boolean isSpd = (Boolean)data.getCurrentValue("PageExceptionsThroughSPD");
            if (isSpd.booleanValue() == true)
            {
                return resVector;
            }

            ReportData reportData = new ReportData(m_resourceBundle.getString("Exceptions"), 3); // NON-NLS-MANAGED
            RuleLayer exLayer = (RuleLayer)data.getCurrentValue("LAYER_PAGE_RANGE");

            if (exLayer != null && exLayer.getRuleCount() > 0)
            {
                reportData.setValue( m_resourceBundle.getString("Yes") ); // NON-NLS-MANAGED
                resVector.addElement( reportData );

                // rewind then nextRule until null walks every rule in layer order, one report row
                // each.
                exLayer.rewind();
                RuleProperties ruleProperties = exLayer.nextRule();
                while (ruleProperties != null)
                {
                    reportData = getExceptionReportData( ruleProperties, model, data );
                    resVector.addElement( reportData );
                    ruleProperties = exLayer.nextRule();
                }
            }
            else
            {
                reportData.setValue(m_resourceBundle.getString("No")); // NON-NLS-MANAGED
                resVector.addElement(reportData);
            }

            reportData = new ReportData(m_resourceBundle.getString("Inserts"), 3);
            RuleLayer inLayer = (RuleLayer)data.getCurrentValue("LAYER_INSERTS");
            if (inLayer != null && inLayer.getRuleCount() > 0)
            {
                reportData.setValue( m_resourceBundle.getString("Yes") );
                resVector.addElement( reportData );

                inLayer.rewind();
                RuleProperties ruleProperties = inLayer.nextRule();
                while (ruleProperties != null)
                {
                    reportData = getInsertReportData( ruleProperties, model, data );
                    resVector.addElement( reportData );

                    ruleProperties = inLayer.nextRule();
                }
            }
            else
            {
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        }
        catch (Exception ex)
        {
        }

        return resVector;
    }

    /**
     * This method gets exception rule properties and format them for report
     *
     * @param ruleProperties  instance of RuleProperties
     * @param model - the model for feature
     * @param data - job data instance
     * @return instance of ReportData
     */
    protected static ReportData getExceptionReportData(RuleProperties ruleProperties, JTModel model, JobData data)
    {
        // Title is the Range text followed by from-to; a rule for 5 to 8 gives the Range text plus
        // "5-8". The value names the stock.
        String title = m_resourceBundle.getString("Range"); // NON-NLS-MANAGED
        title += ruleProperties.getRuleValue1() + "-" + ruleProperties.getRuleValue2(); // NON-NLS-MANAGED
        // format: Range[from]-[to]  Stock name: [stock]
        UPS ups = ruleProperties.getRuleValue().getUPS();
        String value = getStockReportData( ups, model, data );
        return new ReportData(title, value, 0);
    }

    /**
     * Title joins the After_page_ text, value 1, a space, the Quantity_ text and value 2, so a
     * rule (5, 1) gives After_page_ text + "5 " + Quantity_ text + "1". It uses the page wording
     * whatever the imposition method.
     */
    protected static ReportData getInsertReportData(RuleProperties ruleProperties, JTModel model, JobData data)
    {
        String title = m_resourceBundle.getString("After_page_"); // NON-NLS-MANAGED
        title += ruleProperties.getRuleValue1() + " " +
                 m_resourceBundle.getString("Quantity_") + ruleProperties.getRuleValue2(); // NON-NLS-MANAGED
        // format: After [page] page[s] Quantity [quantity] Stock name: [stock]
        UPS ups = ruleProperties.getRuleValue().getUPS();
        String value = getStockReportData( ups, model, data );
        return new ReportData(title, value, 0);
    }

    /**
     * Returns the Stock_name_ text, a space, and then the Same_as_job text when the stock
     * references UPS.REFERENCE_SAME_AS_JOB, else the media name, else nothing. A null ups throws,
     * and getReportData's catch then ends the report at that point.
     */
    protected static String getStockReportData( UPS ups, JTModel model, JobData data )
    {
        String res = ""; // NON-NLS-MANAGED

        String valueStr = ""; // NON-NLS-MANAGED
        if (ups.getPaperStockReference() != null && ups.getPaperStockReference().equals(UPS.REFERENCE_SAME_AS_JOB))
        {
            valueStr = m_resourceBundle.getString("Same_as_job");
        }
        else if (ups.getMediaName() != null)
        {
            valueStr = ups.getMediaName();
        }

        res += m_resourceBundle.getString("Stock_name_") + " " + valueStr; // "Stock name: "
        return res;
    }

	/**
	 * This method implements parent's method, and is called when new job is created
	 *
	 * @param model - the model for feature
	 */
	public void init(JTModel model)
	{
        // Drops both working layers; setView builds new ones. When m_spdMode is false it also
        // reloads the imposition widget values and the stock list and refills both combos.
        m_exLayer = null;
        m_inLayer = null;

        if (m_spdMode == false)
        {
            m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
            m_paperSetValueList = model.getOptionalValues("PaperSets");
            setComboboxValues(m_paperSetValueList, exPaperSetSComboBox, true);
            setComboboxValues(m_paperSetValueList, inPaperSetSComboBox, true);
        }
	}

    /**
     * This method sets gui to current range data
     */
    private void setExceptionRangeValues(int row)
    {
        // Copies a row's rule into the exception fields like the selection handler, except that a
        // stock not found in the combo selects item 0 instead of keeping the old selection. A
        // negative row, or a range cell that is not a RuleProperties, changes nothing.
        if (row >= 0)
        {
            Object obj = exTable.getValueAt(row, RANGE_COLUMN_INDEX);
            if (obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties") == true)
            {
                RuleProperties ruleProperties = (RuleProperties) obj;
                if (ruleProperties != null)
                {
                    fromSTextField.setText( String.valueOf( ruleProperties.getRuleValue1()) );
                    toSTextField.setText( String.valueOf( ruleProperties.getRuleValue2()) );
                    RuleValue value = ruleProperties.getRuleValue();
                    if (value.getUPS() != null)
                    {
                        UPS paperSet = value.getUPS();
                        int index = findSelectedPaperSet( paperSet, exPaperSetSComboBox );
                        if (index > -1)
                        {
                                exPaperSetSComboBox.setSelectedIndex( index );
                        }
                        else
                        {
                            exPaperSetSComboBox.setSelectedIndex(0);
                        }
                    }
                }
            }
        }
    }

    private void setInsertRangeValues(int row)
    {
        if (row >= 0)
        {
            Object obj = inTable.getValueAt(row, RANGE_COLUMN_INDEX);
            if (obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties") == true)
            {
                RuleProperties ruleProperties = (RuleProperties) obj;
                if (ruleProperties != null)
                {
                    afterSTextField.setText( String.valueOf( ruleProperties.getRuleValue1()) );
                    quantitySTextField.setText( String.valueOf( ruleProperties.getRuleValue2()) );
                    RuleValue value = ruleProperties.getRuleValue();
                    if (value.getUPS() != null)
                    {
                        UPS paperSet = value.getUPS();
                        int index = findSelectedPaperSet( paperSet, inPaperSetSComboBox );
                        if (index > -1)
                        {
                            inPaperSetSComboBox.setSelectedIndex( index );
                        }
                        else
                        {
                            inPaperSetSComboBox.setSelectedIndex( 0 );
                        }
                    }
                }
            }
        }
    }

    /**
     * This method add new range - get default values from gui as current values
     */
    private void addException()
    {
        // Starts a new exception not yet in the layer: the mode becomes ADD_EXCEPTION_MODE, the
        // stock combo is seeded from the last row (item 0 for an empty table), and a row with the
        // new-range icon and empty cells is appended and selected. The rule enters m_exLayer only
        // when applyException runs in this mode.
        m_mode = ADD_EXCEPTION_MODE;

        switchToExceptions();

        if (exModel.getRowCount() > 0)
        {
            // Only the stock selection from this seeding survives; clearExceptionValues below
            // empties the from and to fields, so a new exception starts with the last row's stock.
            setExceptionRangeValues(exModel.getRowCount() - 1);
        }
        else
        {
            exPaperSetSComboBox.setSelectedIndex(0);
        }

        Vector rowData = new Vector();
        SLabel newRange = new SLabel();
		newRange.setText( "" ); // NON-NLS-MANAGED
		ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_NEW_RANGE); // NON-NLS-MANAGED
		if (icon != null)
		{
			newRange.setIcon( icon );
		}
        rowData.addElement( newRange );
        rowData.addElement( "" ); // NON-NLS-MANAGED
        rowData.addElement( "" ); // NON-NLS-MANAGED
        // The pending row's range cell is an empty string, which the class-name checks elsewhere
        // treat as a row without a rule.
        exModel.addRow( rowData );
        int newRow = exModel.getRowCount()-1;
        if (newRow >= 0)
        {
          // Selecting fires exTableCheckSelection; with an empty range cell it only switches card,
          // resets advanced values and recomputes enable states.
          exTable.setRowSelectionInterval( newRow, newRow );
          exTable.scrollRectToVisible( exTable.getCellRect( newRow, 0, true ) );
        }
        // This also disables Apply, so it stays off until a key is typed or a stock is picked.
        clearExceptionValues();

        guiDependencies();
    }

    /**
     * This method remove current range
     */
    private void removeException()
    {
        // Sets REGULAR_MODE, removes the selected rule from m_exLayer and publishes the layer,
        // then drops the row. A pending row has no rule, so it leaves only the table and nothing
        // is published. Afterwards the last row is selected, which refills the editor, or with no
        // rows left the fields are cleared. With a null m_exLayer only the mode and enable states
        // change.
        m_mode = REGULAR_MODE;
        if (m_exLayer != null)
        {
            int row = exTable.getSelectedRow();
            if (row >= 0)
            {
                Object obj = exTable.getValueAt(row, RANGE_COLUMN_INDEX);
                if (obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties") == true)
                {
                    RuleProperties ruleProperties = (RuleProperties) obj;

                    m_exLayer.removeRule(ruleProperties);
                    Hashtable valuesChanged = new Hashtable();
                    valuesChanged.put( "LAYER_PAGE_RANGE", m_exLayer);
                    fireFeaturePropertyChanged(valuesChanged);
                }

                exModel.removeRow(row);
            }
            if (exTable.getRowCount() > 0)
            {
                // Selecting through the selection model fires exTableCheckSelection, which loads
                // that row into the editor.
                exTable.setRowSelectionInterval(exTable.getRowCount() - 1, exTable.getRowCount() - 1);
            }
            else
            {
                clearExceptionValues();
            }
        }

        guiDependencies();
    }

    /**
     * Empties from and to and disables Apply; the stock combo keeps its selection.
     */
    private void clearExceptionValues()
    {
        fromSTextField.setText( "" );
        toSTextField.setText( "" );
        exApplyButton.setEnabled(false);
    }

    /**
     * This method add new insert - get default values from gui as current values
     */
    private void addInsert()
    {
        // Insert twin of addException: ADD_INSERT_MODE, the insert combo seeded from the last
        // insert row, and an icon row appended and selected until applyInsert adds the rule to
        // m_inLayer.
        m_mode = ADD_INSERT_MODE;

        switchToInserts();

        if (inModel.getRowCount() > 0)
        {
            setInsertRangeValues(inModel.getRowCount() - 1);
        }
        else
        {
            inPaperSetSComboBox.setSelectedIndex(0);
        }

        Vector rowData = new Vector();
        SLabel newRange = new SLabel();
		newRange.setText( "" ); // NON-NLS-MANAGED
		ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_NEW_RANGE); // NON-NLS-MANAGED
		if (icon != null)
		{
			newRange.setIcon( icon );
		}
        rowData.addElement( newRange );
        rowData.addElement( "" ); // NON-NLS-MANAGED
        rowData.addElement( "" ); // NON-NLS-MANAGED
        inModel.addRow( rowData );
        int newRow = inModel.getRowCount()-1;
        if (newRow >= 0)
        {
          inTable.setRowSelectionInterval( newRow, newRow );
          inTable.scrollRectToVisible( inTable.getCellRect( newRow, 0, true ) );
        }
        clearInsertValues();

        guiDependencies();
    }

    /**
     * This method remove current insert
     */
    private void removeInsert()
    {
        // Insert twin of removeException, removing from m_inLayer and publishing it under
        // LAYER_INSERTS.
        m_mode = REGULAR_MODE;
        if (m_inLayer != null)
        {
            int row = inTable.getSelectedRow();
            if (row >= 0)
            {
                Object obj = inTable.getValueAt(row, RANGE_COLUMN_INDEX);
                if (obj != null && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties") == true)
                {
                    RuleProperties ruleProperties = (RuleProperties) obj;

                    m_inLayer.removeRule(ruleProperties);
                    Hashtable valuesChanged = new Hashtable();
                    valuesChanged.put("LAYER_INSERTS", m_inLayer);
                    fireFeaturePropertyChanged(valuesChanged);
                }

                inModel.removeRow(row);
            }
            if (inTable.getRowCount() > 0)
            {
                inTable.setRowSelectionInterval(inTable.getRowCount() - 1, inTable.getRowCount() - 1);
            }
            else
            {
                clearInsertValues();
            }
        }

        guiDependencies();
    }

    /**
     * Empties after and quantity and disables insert Apply; the stock combo keeps its selection.
     */
    private void clearInsertValues()
    {
        afterSTextField.setText( "" );
        quantitySTextField.setText( "" );
        inApplyButton.setEnabled(false);
    }

    /**
     * Opens the Advanced dialog for the current exception. An empty or null m_advancedValues is
     * first filled: a fresh table in ADD_EXCEPTION_MODE, or the selected rule's values hash in
     * REGULAR_MODE. The dialog works on a clone; only when it leaves AdvancedValuesChanged set to
     * true is the clone kept. Exceptions reach exAdvancedButton_actionPerformed, which swallows
     * them.
     */
    private void getAdvancedValues()
    {
        JobData jobData = null;
        if (m_view != null)
        {
            jobData = m_view.getJobData();
        }

        RuleProperties ruleProperties = null;
        int selectedRow = exTable.getSelectedRow();
        // Values are loaded only when nothing is cached, so opening the dialog again keeps changes
        // made earlier but not yet applied.
        if (m_advancedValues == null || (m_advancedValues != null && m_advancedValues.isEmpty() == true))
        {
            if (m_mode == ADD_EXCEPTION_MODE)
            {
                m_advancedValues = new Hashtable();
            }
            else if (m_mode == REGULAR_MODE)
            {
                ruleProperties = (RuleProperties) exTable.getValueAt( selectedRow, RANGE_COLUMN_INDEX);
                if (ruleProperties != null)
                {
                    RuleValue ruleValue = ruleProperties.getRuleValue();
                    m_advancedValues = ruleValue.getValuesHash();
                }
            }
        }

        // Hashtable.clone is shallow: the dialog can add and remove keys on the copy without
        // touching m_advancedValues, so a dialog that does not set the flag leaves the stored
        // values as they were.
        Hashtable tempAdvancedValues = (Hashtable)m_advancedValues.clone();
        // show dialog
        AdvancedDialog dialog = new AdvancedDialog( m_view, jobData, tempAdvancedValues, m_resourceBundle );
        dialog.setName( JobProgrammingIDsDefs.AdvancedDialogExceptions.getID() );
        dialog.show();

        // if values was changed apply button must be enable
        if (tempAdvancedValues.containsKey( "AdvancedValuesChanged" ) == true &&
             ((Boolean)tempAdvancedValues.get( "AdvancedValuesChanged" )).booleanValue() == true)
        {
            // Apply is enabled only when the combo's selection is not the m_selectSTR entry, but
            // the changed values are kept in either case.
            if (exPaperSetSComboBox.getSelectedItem().toString().equals(m_selectSTR) == false)
                exApplyButton.setEnabled( true );
            m_advancedValues = (Hashtable)tempAdvancedValues.clone();
        }
    }

    /**
    * This method checks if the values of advanced changed
    *
    * @return true if changes were made for page range
    */
    private boolean isAdvancedChanged()
    {
        // True only when the flag key is present with Boolean true; a missing key or a null value
        // reads as unchanged.
        boolean advancedChanged = false;
        if (m_advancedValues != null && m_advancedValues.containsKey( "AdvancedValuesChanged" ))
        {
            Object advancedObj = m_advancedValues.get( "AdvancedValuesChanged" );
            if (advancedObj != null)
                advancedChanged = ((Boolean)advancedObj).booleanValue();
        }

        return advancedChanged;
    }

    /**
     * Validates the fields, then adds a new rule to m_exLayer in ADD_EXCEPTION_MODE or updates the
     * selected row's rule in REGULAR_MODE. It stores the stock and any changed advanced values,
     * passes the layer before and after to JobTicketMergeSplitUtils.mergeSplitRules, publishes
     * m_exLayer and ends add mode through refreshGuiMode. Invalid fields or a null layer make it
     * do nothing.
     */
    private void applyException()
    {
        if (exceptionValuesValid() && m_exLayer != null)
        {
            // Snapshot taken before any change, so mergeSplitRules receives both the old and the
            // edited layer.
            RuleLayer oldLayer = new RuleLayer( m_exLayer );
            RuleProperties ruleProperties = null;
            int selectedRow = exTable.getSelectedRow();
            if (m_mode == ADD_EXCEPTION_MODE)
            {
                // exceptionValuesValid has ensured both fields are non-empty and from <= to; from
                // 5 and to 8 add a rule for 5 to 8.
                ruleProperties = m_exLayer.addRule( new Integer(fromSTextField.getText()), new Integer(toSTextField.getText()) );
            }
            else if (m_mode == REGULAR_MODE)
            {
                ruleProperties = (RuleProperties)exTable.getValueAt( selectedRow, RANGE_COLUMN_INDEX );
                ruleProperties.setRuleValue1( new Integer( fromSTextField.getText()) );
                ruleProperties.setRuleValue2(new Integer(toSTextField.getText()) );
            }

            // ruleProperties stays null when m_mode is ADD_INSERT_MODE, and then nothing is stored
            // or published.
            if (ruleProperties != null)
            {
                RuleValue value = ruleProperties.getRuleValue();
                UPS paperSet = null;
                paperSet = (UPS)exPaperSetSComboBox.getSelectedItem();
                // apply advanced property
                if (isAdvancedChanged() == true)
                {
                    // The flag key is removed first so only the dialog's real values go into the
                    // rule.
                    m_advancedValues.remove( "AdvancedValuesChanged" );
                    value.setValuesHash( m_advancedValues );
                }
                value.setUPS( paperSet );

                // When it reports true the whole table is rebuilt from m_exLayer and the fields
                // cleared; otherwise only the selected row's range and stock cells are set. In add
                // mode that row is the pending one, whose empty range cell now receives the new
                // rule.
                boolean changed = JobTicketMergeSplitUtils.mergeSplitRules( oldLayer, m_exLayer );
                if (changed == true)
                {
                    loadExceptions();
                    clearExceptionValues();
                }
                else
                {
                    exTable.setValueAt( ruleProperties, selectedRow, RANGE_COLUMN_INDEX );
                    exTable.setValueAt( paperSet.toString(), selectedRow, PAPER_SET_COLUMN_INDEX );
                }

                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put( "LAYER_PAGE_RANGE", m_exLayer);
                fireFeaturePropertyChanged(valuesChanged);
            }

            // Resetting makes the next Advanced click reload from the selected rule rather than
            // reuse values already applied.
            m_advancedValues = null;
            exApplyButton.setEnabled(false);

            // Leaves add mode, clearing the selected row's icon, and recomputes enable states.
            refreshGuiMode();
        }
    }

    /**
     * Same flow as applyException for inserts, without advanced values and without the merge step:
     * the selected row is always updated in place and LAYER_INSERTS is published.
     */
    private void applyInsert()
    {
        if (insertValuesValid() && m_inLayer != null)
        {
            RuleProperties ruleProperties = null;
            int selectedRow = inTable.getSelectedRow();
            // insertValuesValid only checks that both fields are non-empty, so any after and
            // quantity pair is accepted.
            if (m_mode == ADD_INSERT_MODE)
            {
                ruleProperties = m_inLayer.addRule( new Integer(afterSTextField.getText()), new Integer(quantitySTextField.getText()) );
            }
            else if (m_mode == REGULAR_MODE)
            {
                ruleProperties = (RuleProperties)inTable.getValueAt( selectedRow, RANGE_COLUMN_INDEX );
                ruleProperties.setRuleValue1( new Integer( afterSTextField.getText()) );
                ruleProperties.setRuleValue2(new Integer(quantitySTextField.getText()) );
            }

            if (ruleProperties != null)
            {
                RuleValue value = ruleProperties.getRuleValue();
                UPS paperSet = null;
                paperSet = (UPS)inPaperSetSComboBox.getSelectedItem();
                value.setUPS( paperSet );

                inTable.setValueAt( ruleProperties, selectedRow, RANGE_COLUMN_INDEX );
                inTable.setValueAt( paperSet.toString(), selectedRow, PAPER_SET_COLUMN_INDEX );

                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("LAYER_INSERTS", m_inLayer);
                fireFeaturePropertyChanged(valuesChanged);
            }

            inApplyButton.setEnabled(false);
            refreshGuiMode();
        }
    }

    /**
     * Derives list and editor enable states from m_mode and the two selections; the Apply buttons
     * are not touched. In REGULAR_MODE both lists are enabled and each editor only with a selected
     * row. In ADD_EXCEPTION_MODE both lists and the insert editor are disabled, the exception
     * editor follows its selection, and jExRemoveButton is forced on, which lets removeException
     * drop the pending row; ADD_INSERT_MODE is the mirror.
     */
    private void guiDependencies()
    {
        boolean enableExceptionsValues = (m_mode == ADD_EXCEPTION_MODE || m_mode == REGULAR_MODE)?true:false;
        boolean enableExceptionsList = (m_mode == REGULAR_MODE)?true:false;
        boolean enableInsertsValues = (m_mode == ADD_INSERT_MODE || m_mode == REGULAR_MODE)?true:false;
        boolean enableInsertsList = (m_mode == REGULAR_MODE)?true:false;
        boolean exceptionSelected = false;
        if (exTable.getRowCount() > 0)
        {
            int selectedRow = exTable.getSelectedRow();
            if (selectedRow >= 0 && selectedRow < exTable.getRowCount())
            {
                exceptionSelected = true;
            }
        }
        boolean insertSelected = false;
        if (inTable.getRowCount() > 0)
        {
            int selectedRow = inTable.getSelectedRow();
            if (selectedRow >= 0 && selectedRow < inTable.getRowCount())
            {
                insertSelected = true;
            }
        }

        // The remove buttons set here are overwritten by the mode block at the end.
        exTable.setEnabled(enableExceptionsList);
        jExAddButton.setEnabled(enableExceptionsList);
        jExRemoveButton.setEnabled(enableExceptionsList);
        if (exceptionSelected == false)
            enableExceptionsValues = false;
        fromSTextField.setEnabled( enableExceptionsValues );
        toSTextField.setEnabled( enableExceptionsValues );
        exPaperSetSComboBox.setEnabled( enableExceptionsValues );
        exSelectButton.setEnabled( enableExceptionsValues );
        exAdvancedButton.setEnabled( enableExceptionsValues );

        inTable.setEnabled(enableInsertsList);
        jInAddButton.setEnabled(enableInsertsList);
        jInRemoveButton.setEnabled(enableInsertsList);
        if (insertSelected == false)
            enableInsertsValues = false;

        afterSTextField.setEnabled( enableInsertsValues );
        quantitySTextField.setEnabled( enableInsertsValues );
        inPaperSetSComboBox.setEnabled( enableInsertsValues );
        inSelectButton.setEnabled( enableInsertsValues );

        if (m_mode == ADD_EXCEPTION_MODE)
        {
            jExRemoveButton.setEnabled(true);
        }
        else if (m_mode == ADD_INSERT_MODE)
        {
            jInRemoveButton.setEnabled(true);
        }
        else
        {
            jExRemoveButton.setEnabled(exceptionSelected);
            jInRemoveButton.setEnabled(insertSelected);
        }
    }

    /**
     * Ends an add mode: back to REGULAR_MODE, and the selected row's icon cell becomes an empty
     * string, which NewRangeLabelCellRenderer draws blank. In REGULAR_MODE it only recomputes
     * enable states.
     */
    private void refreshGuiMode()
    {
        if (m_mode  == ADD_EXCEPTION_MODE)
        {
            m_mode = REGULAR_MODE;
            int row = exTable.getSelectedRow();
            if (row > -1)
                exTable.setValueAt( "", row, NEW_ICON_COLUMN_INDEX );
        }
        else if (m_mode == ADD_INSERT_MODE)
        {
            m_mode = REGULAR_MODE;
            int row = inTable.getSelectedRow();
            if (row > -1)
                inTable.setValueAt( "", row, NEW_ICON_COLUMN_INDEX );
        }

        guiDependencies();
    }

    /**
     * Rejects empty fields and a from above to: from 8 and to 5 fails, 5 and 5 passes. parseInt
     * throws on text that is not a plain int, so it depends on the field filters for that.
     */
    private boolean exceptionValuesValid()
    {
        if (fromSTextField.getText().length() == 0)
        {
            return false;
        }

        if (toSTextField.getText().length() == 0)
        {
            return false;
        }

        if (Integer.parseInt(fromSTextField.getText()) > Integer.parseInt(toSTextField.getText()))
        {
            return false;
        }

        return true;
    }

    /**
     * Only checks that both fields are non-empty; unlike exceptions, no ordering between after and
     * quantity is required.
     */
    private boolean insertValuesValid()
    {
        if (afterSTextField.getText().length() == 0)
        {
            return false;
        }

        if (quantitySTextField.getText().length() == 0)
        {
            return false;
        }

        return true;
    }

	/**
	 * Linear scan returning the first combo index whose item has the same media name as paperSet,
	 * or -1. The m_selectSTR entry is skipped before the UPS cast. With items [m_selectSTR, A, B]
	 * and a stock named B the result is 2.
	 */
	private int findSelectedPaperSet( UPS paperSet, SComboBox paperSetSComboBox )
	{
		int index = -1;
		
		for (int i=0; i<paperSetSComboBox.getItemCount(); i++)
		{
			if (!paperSetSComboBox.getItemAt(i).toString().equals(m_selectSTR))
			{
				UPS currentPaperSet = (UPS)paperSetSComboBox.getItemAt(i);
				if ( (currentPaperSet.getMediaName().equals(paperSet.getMediaName())))
				{
					index = i;
		            return index;
		        }
            }

		}
	    return index;
	}

	/**
	 * This method implements parent's method, and is called when optional values of some parameters were changed
	 *
	 * @param optionalValues - Hashtable which contatins pairs of keys and its corresponding new values.
	 */
    public void updateOptionalValues(Hashtable optionalValues)
    {
        // Acts only on a PaperSets entry: both combos are rebuilt from the new list, keeping their
        // selections where possible. Other keys, a null table and SPD mode leave the panel as it
        // is.
        if (m_spdMode == false && optionalValues != null)
        {
            if (optionalValues.containsKey("PaperSets"))
            {
                ValueList valueList = (ValueList)optionalValues.get("PaperSets");
                setComboboxValues(valueList, exPaperSetSComboBox, true);
                setComboboxValues(valueList, inPaperSetSComboBox, true);
            }
        }
    }

	/**
	 * Returns 0 regardless of data.
	 */
	public int getStatus(JobData data)
	{
		return 0;
    }

	/**
	 * Only for keyName PaperSets and with m_spdMode false: checks both layers against the stock
	 * combos and returns 1 if any rule references a stock not found there, else 0. Missing media
	 * names are appended to missingValues; an exception leaves res as computed so far.
	 */
	public int getStatus(JobData data, String keyName, Vector missingValues)
	{
        int res = 0;
        if (m_spdMode == false)
        {
            try
            {
                if ("PaperSets".equals(keyName))
                {
                    // m_exLayer is null between init and the next setView, so the layer stored in
                    // the job data is checked instead.
                    RuleLayer exLayer = m_exLayer;
                    if (m_exLayer == null)
                    {
                        Object exLayerObj = data.getCurrentValue("LAYER_PAGE_RANGE");
                        if (exLayerObj != null)
                            exLayer = (RuleLayer)exLayerObj;
                    }

                    if (isPaperSetResourceExist(exLayer, missingValues, exPaperSetSComboBox, null) == false)
                    {
                        res = 1;
                    }

                    RuleLayer inLayer = m_inLayer;
                    if (m_inLayer == null)
                    {
                        Object inLayerObj = data.getCurrentValue("LAYER_INSERTS");
                        if (inLayerObj != null)
                            inLayer = (RuleLayer)inLayerObj;
                    }

                    if (isPaperSetResourceExist(inLayer, missingValues, inPaperSetSComboBox, null) == false)
                    {
                        res = 1;
                    }
                }
            }
            catch (Exception ex)
            {
            }
        }

        return res;
    }

    /**
     * This method implements parent method
     * The selected non valid item in list(for example) should be focused
     *
     */
    public void setFocusNonValidItem()
    {
        // Exceptions are tried first; the insert table is searched only when no exception row was
        // focused.
        if (m_spdMode == false)
        {
            if (!focusNonValidPaperSet( m_exLayer, exPaperSetSComboBox, exTable ))
                focusNonValidPaperSet( m_inLayer, inPaperSetSComboBox, inTable );
        }
    }

    /**
     * Finds the first rule of layer whose stock is not in the combo, then selects, scrolls to and
     * focuses the table row whose rule and value compare equal to it. Returns true only when such
     * a row was found.
     */
    private boolean focusNonValidPaperSet(RuleLayer layer, SComboBox comboBox, JTable table)
    {
        boolean focusNonValid = false;

        if (layer != null)
        {
            Vector nonValidRule = new Vector();
            // missingValues is null, so isPaperSetResourceExist adds the first failing rule to
            // nonValidRule and returns at once.
            if (isPaperSetResourceExist( layer, null, comboBox, nonValidRule ) == false && nonValidRule.size() > 0)
            {
                // focus the table row of the first non valid rule
                RuleProperties ruleProps = (RuleProperties)nonValidRule.elementAt(0);
                for (int i=0; i<table.getRowCount(); i++)
                {
                    if (table.getValueAt( i, RANGE_COLUMN_INDEX ) != null)
                    {
                        RuleProperties value = (RuleProperties)table.getValueAt( i, RANGE_COLUMN_INDEX );
                        if (value.equalsByRule( ruleProps ) == true &&
                            value.getRuleValue().equals( ruleProps.getRuleValue()) == true)
                        {
                            table.setRowSelectionInterval( i, i );
                            table.scrollRectToVisible( table.getCellRect( i, 0, true ) );
                            table.requestFocus();
                            focusNonValid = true;
                            return focusNonValid;
                        }
                    }
                }
            }
        }

        return focusNonValid;
    }

	/**
	 * This method implements parent's method, and is called before each show of feature's gui showing the values of view job data
	 *
	 * @param data -job data instance
	 * @return error message to show instead the feature gui, if data is invalid, or an empty string otherwise
	 */
    public String setView(JobData data)
    {
        // Resets the panel for the view's job: REGULAR_MODE, cleared editors, the page or sheet
        // wording chosen from the job's imposition method, and fresh working layers made from the
        // job data (empty ones when absent) loaded into the tables. When m_spdMode is true nothing
        // happens; the result is always an empty string.
        String res = "";
        if (m_spdMode == false)
        {
            m_loaded = false;
            m_mode = REGULAR_MODE;

            clearExceptionValues();
            clearInsertValues();
            exApplyButton.setEnabled( false );
            inApplyButton.setEnabled( false );
            try
            {
                if (data != null)
                {
                    Object value = data.getCurrentValue( "ImpositionMethod" );
                    if (value != null && m_methodWidgetsValues != null)
                    {
                        // ImpositionMethodNone selects the page wording, any other method the
                        // sheet wording; m_afterLabel feeds the insert rows drawn by
                        // RangeCellRenderer.
                        if (value.equals( m_methodWidgetsValues.get("ImpositionMethodNone")))
                        {
                            m_afterLabel = m_afterPageColumnLabel;
                            afterSLabel.setText( m_afterPageLabel );
                        }
                        else
                        {
                            m_afterLabel = m_afterSheetColumnLabel;
                            afterSLabel.setText( m_afterSheetLabel );
                        }
                    }

                    Object exLayer = data.getCurrentValue( "LAYER_PAGE_RANGE" );
                    if (exLayer != null)
                    {
                        // Edits go to this working layer, which is published through
                        // fireFeaturePropertyChanged rather than written back into data.
                        m_exLayer = new RuleLayer( (RuleLayer)exLayer );
                    }
                    else
                    {
                        m_exLayer = new RuleLayer();
                        m_exLayer.initData( "LAYER_PAGE_RANGE" );
                    }

                    loadExceptions();

                    Object inLayer = data.getCurrentValue( "LAYER_INSERTS" );
                    if (inLayer != null)
                    {
                        m_inLayer = new RuleLayer( (RuleLayer)inLayer );
                    }
                    else
                    {
                        m_inLayer = new RuleLayer();
                        m_inLayer.initData( "LAYER_INSERTS" );
                    }

                    loadInserts();
                }
            }
            catch (Exception ex)
            {
            }

            // m_mode is already REGULAR_MODE here, so this only recomputes enable states.
            refreshGuiMode();
            m_loaded = true;
        }

        return res;
	}

	/**
	 * This method implements parent's method, and is called when new job is loaded or switching between stations
	 *
	 * @param currentValues Hashtable which contains a set of pairs(key, value) of feature properties
	 * that were changed in previous stations or while a job is loaded.
	 * @return error message to show instead the feature gui, if data is invalid, or an empty string otherwise
	 */
    public String updateView(Hashtable currentValues)
    {
        // Applies only the keys present in currentValues: the imposition method updates the after
        // wording, and each layer key rebuilds its working layer and table when the value differs
        // from the current layer, or is null, which gives an empty layer. Unlike setView it keeps
        // m_mode, the editor fields and the Apply states.
        String res = "";

        if (m_spdMode == false)
        {
            m_loaded = false;
            try
            {
                if (currentValues != null)
                {
                    if (m_methodWidgetsValues != null && currentValues.containsKey( "ImpositionMethod" ))
                    {
                        Object value = currentValues.get( "ImpositionMethod" );
                        if (value != null)
                        {
                            if (value.equals( m_methodWidgetsValues.get("ImpositionMethodNone")))
                            {
                                m_afterLabel = m_afterPageColumnLabel;
                                afterSLabel.setText( m_afterPageLabel );
                            }
                            else
                            {
                                m_afterLabel = m_afterSheetColumnLabel;
                                afterSLabel.setText( m_afterSheetLabel );
                            }
                        }
                    }

                    if (currentValues.containsKey( "LAYER_PAGE_RANGE" ))
                    {
                        Object exLayer = currentValues.get( "LAYER_PAGE_RANGE" );
                        if (exLayer != null)
                        {
                            // An equal layer leaves the table, and with it the current selection,
                            // untouched.
                            if (m_exLayer == null || exLayer.equals(m_exLayer) == false)
                            {
                                m_exLayer = new RuleLayer( (RuleLayer)exLayer );
                                loadExceptions();
                            }
                        }
                        else
                        {
                            m_exLayer = new RuleLayer();
                            m_exLayer.initData( "LAYER_PAGE_RANGE" );
                            loadExceptions();
                        }
                    }

                    if (currentValues.containsKey( "LAYER_INSERTS" ))
                    {
                        Object inLayer = currentValues.get( "LAYER_INSERTS" );
                        if (inLayer != null)
                        {
                            if (m_inLayer == null || inLayer.equals(m_inLayer) == false)
                            {
                                m_inLayer = new RuleLayer( (RuleLayer)inLayer );
                                loadInserts();
                            }
                        }
                        else
                        {
                            m_inLayer = new RuleLayer();
                            m_inLayer.initData( "LAYER_INSERTS" );
                            loadInserts();
                        }
                    }
                }
            }
            catch (Exception ex)
            {
            }

            m_loaded = true;
        }

        return res;
    }

	/**
	 * This method implements parent's method, and is called in the end of each gui show, for taking its values out.
	 *
	 * @param data a generic holder for storing feature's related parameters. Each feature that inherits from SpireGuiFeature
	 * is supposed to put and get its parameters from this object
	 */
    public String getValue(JobData data)
    {
        // Writes nothing into data; layer edits leave this panel only through
        // fireFeaturePropertyChanged in the apply and remove methods.
        return "";
    }

    /**
     * Returns false if any rule's stock needs a combo entry and has none. With missingValues
     * given, every missing media name is collected and the walk continues; otherwise, with
     * nonValidRule given, the first failing rule is added and the method returns at once. An
     * exception ends the walk and returns the result so far.
     */
    protected boolean isPaperSetResourceExist( RuleLayer layer, Vector missingValues, SComboBox paperSetSComboBox, Vector nonValidRule )
    {
        boolean exist = true;
        try
        {
            if (layer != null)
            {
                layer.rewind();
                RuleProperties ruleProperties = layer.nextRule();

                while (ruleProperties != null)
                {
                    RuleValue value = ruleProperties.getRuleValue();
                    // Rules with no stock, or that reference "same as job" stock, need no combo
                    // entry and always count as existing. Every other rule must find its media name in the combo.
                    if (value.getUPS() != null && (value.getUPS().getPaperStockReference() == null || value.getUPS().getPaperStockReference().equals(UPS.REFERENCE_SAME_AS_JOB) == false))
                     {
                           int index = findSelectedPaperSet(value.getUPS(), paperSetSComboBox);
                         if (index < 0)
                         {
                                exist = false;
                                if (missingValues != null)
                                {
                                    missingValues.addElement(value.getUPS().getMediaName());
                                }
                                else if (nonValidRule != null)
                                {
                                    nonValidRule.addElement(ruleProperties);
                                    return exist;
                                }
                         }
                    }
                    ruleProperties = layer.nextRule();
                }
            }
        }
        catch (Exception ex)
        {
        }

        return exist;
    }

  /**
   * Builds the fixed 570 by 340 component tree with absolute positions: the lists panel (340 by
   * 300) on the left with exceptions at y 0 to 140, a 20-pixel spacer and inserts at y 160 to 300,
   * and the card panel for the editors at x 360 (340 + 20). It also wires every listener to the
   * handler methods at the end of the class.
   */
  private void jbInit() throws Exception {
        int width = 570;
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
		exRowSM.addListSelectionListener( new ListSelectionListener()
		{
		    public void valueChanged( ListSelectionEvent e )
		    {
		        exTableCheckSelection( e );
		    }
		} );
        jExButtonsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jExButtonsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jExButtonsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jExButtonsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jExButtonsPanel.setLayout(null);
        jExAddButton.setBounds(new Rectangle(0, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
        jExAddButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExAddButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExAddButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExAddButton.setText( "" ); // NON-NLS-MANAGED
        jExAddButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jExAddButton_actionPerformed(e);
            }
        });
        jExRemoveButton.setBounds(new Rectangle(0+BUTTON_WIDTH, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
        jExRemoveButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExRemoveButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExRemoveButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jExRemoveButton.setText( "" ); // NON-NLS-MANAGED
        jExRemoveButton.addActionListener(new ActionListener() {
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

        fromSTextField.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent e)
			{
                fromSTextField_keyTyped(e);
			}
		});
        fromSTextField.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
            fromSTextField_actionPerformed(e);
                }
        });
        fromSTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                fromSTextField_leave(e);
           }
        });
		// The key, action and focus listeners are attached to the field itself, so they remain
		// after the document is replaced by the filter.
		fromSTextField.setDocument( fromFilter );

		toSTextField.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent e)
			{
                toSTextField_keyTyped(e);
			}
		});
        toSTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toSTextField_actionPerformed(e);
            }
        });
        toSTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                toSTextField_leave(e);
           }
        });
		toSTextField.setDocument( toFilter );

        exPaperSetSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                exPaperSetSComboBox_itemSelected(e);
           }
        });

		exSelectButton.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e)
		    {
		        exSelectButton_actionPerformed(e);
            }
        });

        afterSTextField.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent e)
			{
                afterSTextField_keyTyped(e);
			}
		});
        afterSTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                afterSTextField_actionPerformed(e);
              }
        });
        afterSTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                afterSTextField_leave(e);
           }
        });
		afterSTextField.setDocument( afterFilter );

		quantitySTextField.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent e)
			{
                quantitySTextField_keyTyped(e);
			}
		});
        quantitySTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                quantitySTextField_actionPerformed(e);
              }
        });
        quantitySTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                quantitySTextField_leave(e);
           }
        });
		quantitySTextField.setDocument( quantityFilter );

        inPaperSetSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                inPaperSetSComboBox_itemSelected(e);
           }
        });

		inSelectButton.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e)
		    {
		        inSelectButton_actionPerformed(e);
            }
        });

        // initGui sets these texts again after jbInit.
        exApplyButton.setText(m_resourceBundle.getString("Apply"));
        inApplyButton.setText(m_resourceBundle.getString("Apply"));

/*- ADVANCED -*/
		exAdvancedButton.setText("Adavnced...");
        exAdvancedButton.setBounds(new Rectangle(120, 228, 80, 20));
        exAdvancedButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exAdvancedButton_actionPerformed(e);
            }
        });

        // Apply sits at y 254 (260 - 6), just below the Advanced button, which spans y 228 to 248.
        int y = 260;
        exApplyButton.setBounds( new Rectangle(120, y - 6, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        exApplyButton.setMaximumSize( new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        exApplyButton.setMinimumSize( new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        exApplyButton.setPreferredSize( new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        exApplyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exApplyButton_actionPerformed(e);
            }
        });

        inApplyButton.setBounds(
            new Rectangle( 120, y - 6, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        inApplyButton.setMaximumSize( new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        inApplyButton.setMinimumSize( new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        inApplyButton.setPreferredSize( new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
        // initGui runs after jbInit and sets the Apply text, so this empty text does not remain.
        inApplyButton.setText( "" ); // NON-NLS-MANAGED
        inApplyButton.addActionListener( new ActionListener()
		{
		    public void actionPerformed( ActionEvent e )
		    {
                inApplyButton_actionPerformed( e );
		    }
		} );

        add(jListsPanel, null);
		add(jValuesPanel, null);
    // CardLayout shows the first card added, so the exception editor is visible until a card is
    // switched.
    jValuesPanel.add(EXCEPTIONS_VALUES, jExValuesPanel);
    jValuesPanel.add(INSERTS_VALUES, jInValuesPanel);

    jListsPanel.add(jExceptionsPanel, null);
        jListsPanel.add(jSpacePanel, null);
    jListsPanel.add(jInsertsPanel, null);
        jExceptionsPanel.add(exTablePanel, BorderLayout.CENTER);
        jExceptionsPanel.add(jExButtonsPanel, BorderLayout.SOUTH);
		exTablePanel.add( jExScrollPane1, BorderLayout.CENTER );
		jExScrollPane1.getViewport().add( exTable.getTableHeader(), BorderLayout.NORTH );
		jExScrollPane1.getViewport().add( exTable, BorderLayout.CENTER );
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
        jInValuesPanel.add(inApplyButton, null);

        inTablePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        inTablePanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
        inTablePanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
        inTablePanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
        inTablePanel.setLayout(new BorderLayout());
        // Same selection wiring as exTable, routed to inTableCheckSelection.
        ListSelectionModel inRowSM = inTable.getSelectionModel();
		inRowSM.addListSelectionListener( new ListSelectionListener()
		{
			public void valueChanged( ListSelectionEvent e )
			{
				inTableCheckSelection( e );
			}
		} );

        jInButtonsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        jInButtonsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jInButtonsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jInButtonsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
        jInButtonsPanel.setLayout(null);
        jInAddButton.setBounds(new Rectangle(0, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
        jInAddButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInAddButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInAddButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInAddButton.setText( "" ); // NON-NLS-MANAGED
        jInAddButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jInAddButton_actionPerformed(e);
            }
        });
        jInRemoveButton.setBounds(new Rectangle(0+BUTTON_WIDTH, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
        jInRemoveButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInRemoveButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInRemoveButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        jInRemoveButton.setText( "" ); // NON-NLS-MANAGED
        jInRemoveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jInRemoveButton_actionPerformed(e);
            }
        });

        jInsertsPanel.add(inTablePanel, BorderLayout.CENTER);
        jInsertsPanel.add(jInButtonsPanel, BorderLayout.SOUTH);
		inTablePanel.add( jInScrollPane1, BorderLayout.CENTER );
		jInScrollPane1.getViewport().add( inTable.getTableHeader(), BorderLayout.NORTH );
		jInScrollPane1.getViewport().add( inTable, BorderLayout.CENTER );
        jInButtonsPanel.add(jInAddButton, null);
        jInButtonsPanel.add(jInRemoveButton, null);
  }

    /**
     * Non-editable cells: clicks only select rows, and changes go through the editor fields and
     * Apply.
     */
    class ExInTableModel
        extends DefaultTableModel
    {
        public ExInTableModel()
        {
            super();
        }

        public boolean isCellEditable(int row, int col)
        {
              return false;
        }
    } // end class ExInTableModel

	/**
	 * Draws column 0: the icon of the pending row's SLabel, or nothing once refreshGuiMode has
	 * replaced the cell with an empty string. Only the exact SLabel class is matched by name. The
	 * background is always the table background, so this column does not show the selection
	 * colour.
	 */
	class NewRangeLabelCellRenderer
		extends DefaultTableCellRenderer
	{
        private JLabel label = null;
		public NewRangeLabelCellRenderer()
		{
		}

		public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column )
		{
            setBackground(table.getBackground());
            setIcon(null);
			setText("");

			if (value != null && value.getClass().getName().equals("com.obnetia.spire.common.ui.beans.SLabel") == true )
			{
				Icon icon = ((SLabel)value).getIcon();
				if (icon != null)
					setIcon( icon );
			}
            return (DefaultTableCellRenderer)this;
		}
	} // end class NewRangeLabelCellRenderer

	/**
	 * Draws column 1 from the RuleProperties in the cell. Insert rows read quantity, m_afterLabel,
	 * after value: rule (5, 1) gives "1" + m_afterLabel + "5". Other rows read m_rangeLabel +
	 * from-to: (1, 3) gives m_rangeLabel + "1-3". Pending rows with an empty string draw blank.
	 * The labels are read at paint time, so a wording change shows on the next repaint.
	 */
	class RangeCellRenderer
		extends DefaultTableCellRenderer
	{
		public RangeCellRenderer()
		{
		}

		public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
		        boolean hasFocus, int row, int column )
		{
            if (isSelected == true)
            {
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            }
            else
            {
                setBackground(table.getBackground());
                setForeground(table.getForeground());
            }

			setText("");

			if (value != null && value.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties") == true )
			{
				RuleProperties rulePropertues = (RuleProperties) value;
                if (rulePropertues.getOwnerLayer().isInsertLayer() == true)
                {
                    setText( rulePropertues.getRuleValue2() + m_afterLabel + rulePropertues.getRuleValue1() );
                }
                else
                {
                    setText( m_rangeLabel + rulePropertues.getRuleValue1() + "-" + rulePropertues.getRuleValue2() );
                }
			}

            return this;
		}
	} // end class RangeCellRenderer

	class PaperSetCellRenderer
		extends DefaultTableCellRenderer
	{
		public PaperSetCellRenderer()
		{
		}

		public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
		        boolean hasFocus, int row, int column )
		{
            if (isSelected == true)
            {
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            }
            else
            {
                setBackground(table.getBackground());
                setForeground(table.getForeground());
            }

			setText("");

			if (value != null && value.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.UPS") == true )
			{
                System.out.println("((UPS)value).toString() = " + ((UPS)value).toString());
                System.out.println("((UPS)value).getPaperStockReference() = " + ((UPS)value).getPaperStockReference());
                System.out.println("((UPS)value).getMediaName() = " + ((UPS)value).getMediaName());
                setText( ((UPS)value).toString() );
			}
            else
            {
                setText( value.toString() );
            }

            return this;
		}
	} // end class PaperSetCellRenderer

	/**
	 * Orders stocks by their toString text ignoring case, for the combos built in
	 * setComboboxValues; every item must be a UPS or the cast throws.
	 */
	private class StockComparator
	    implements Comparator
	{
		public StockComparator()
		{
		}

		public int compare(Object o1, Object o2)
		{
		    String text_1 = ((UPS)o1).toString();
		    String text_2 = ((UPS)o2).toString();
		    int res = 0;

		    res = text_1.compareToIgnoreCase(text_2);

		    return res;
		}
	}

	/**
	 * Apply is enabled first, but addException's clearExceptionValues disables it again, so the
	 * new row needs an edit before it can be applied.
	 */
	void jExAddButton_actionPerformed(ActionEvent e)
	{
        exApplyButton.setEnabled(true);
        addException();
    }

	/**
	 * Asks for confirmation; only YES drops cached advanced values, disables Apply and removes the
	 * selected exception or the pending row.
	 */
	void jExRemoveButton_actionPerformed(ActionEvent e)
	{
        int res = SOptionPane.showConfirmDialog(m_view, m_deleteExceptionMessage, m_deleteExceptionTitle, JOptionPane.YES_NO_OPTION);
        if (res == JOptionPane.YES_OPTION)
        {
            m_advancedValues = null;
            exApplyButton.setEnabled(false);
            removeException();
        }
	}

	void jInAddButton_actionPerformed(ActionEvent e)
	{
        inApplyButton.setEnabled(true);
        addInsert();
    }

	/**
	 * Uses the same confirmation text as exceptions; YES disables insert Apply and removes the
	 * selected insert.
	 */
	void jInRemoveButton_actionPerformed(ActionEvent e)
	{
        int res = SOptionPane.showConfirmDialog(m_view, m_deleteExceptionMessage, m_deleteExceptionTitle, JOptionPane.YES_NO_OPTION);
        if (res == JOptionPane.YES_OPTION)
        {
            inApplyButton.setEnabled(false);
            removeInsert();
        }
	}

	/**
	 * Any exception from getAdvancedValues is swallowed, so the click simply ends.
	 */
	void exAdvancedButton_actionPerformed(ActionEvent e)
	{
        try
        {
            getAdvancedValues();
            int i = 0;
        }
        catch(Exception ex)
        {
        }
	}

	void exApplyButton_actionPerformed(ActionEvent e)
	{
        applyException();
	}

	void inApplyButton_actionPerformed(ActionEvent e)
	{
        applyInsert();
	}

	/**
	 * Any typed key enables Apply unless the combo still shows the m_selectSTR entry; the key
	 * itself is not checked.
	 */
	void fromSTextField_keyTyped(KeyEvent e)
	{
        if (exPaperSetSComboBox.getSelectedItem().toString().equals(m_selectSTR) == false)
        {
            exApplyButton.setEnabled(true);
        }
    }

	/**
	 * Enter in the field enables Apply when the field has text and the combo's selection is not
	 * the m_selectSTR entry.
	 */
	void fromSTextField_actionPerformed(ActionEvent e)
	{
		if (fromSTextField.getText().length() > 0 &&
            exPaperSetSComboBox.getSelectedItem().toString().equals(m_selectSTR) == false)
		{
			exApplyButton.setEnabled(true);
		}
	}

	void fromSTextField_leave(FocusEvent e)
	{
		if (fromSTextField.getText().length() > 0)
		{
		}
	}

	/**
	 * Same rule as fromSTextField_keyTyped, for the to field.
	 */
	void toSTextField_keyTyped(KeyEvent e)
	{
        if (exPaperSetSComboBox.getSelectedItem().toString().equals(m_selectSTR) == false)
        {
            exApplyButton.setEnabled(true);
        }
    }

	/**
	 * Same rule as fromSTextField_actionPerformed, for the to field.
	 */
	void toSTextField_actionPerformed(ActionEvent e)
	{
		if (toSTextField.getText().length() > 0 &&
            exPaperSetSComboBox.getSelectedItem().toString().equals(m_selectSTR) == false)
		{
			exApplyButton.setEnabled(true);
		}
	}

	void toSTextField_leave(FocusEvent e)
	{
		if (toSTextField.getText().length() > 0)
		{
		}
	}

	/**
	 * Ignored while m_loaded is false, so programmatic selections during loading do not enable
	 * Apply. A user selection removes the m_selectSTR entry from the combo, so it is no longer
	 * offered, and enables Apply.
	 */
	void exPaperSetSComboBox_itemSelected(ItemEvent e)
    {
		if (m_loaded == true)
		{
			if (e.getStateChange() == ItemEvent.SELECTED)
	        {
				exPaperSetSComboBox.removeItem(m_selectSTR);
				exApplyButton.setEnabled(true);
			}
		}
    }

	/**
	 * Opens the PaperStock window and selects the combo entry with the same media name as the
	 * returned stock; no view, no stock or no match leaves the combo unchanged. A selection made
	 * here fires the item listener above, which enables Apply when m_loaded is true.
	 */
	void exSelectButton_actionPerformed(ActionEvent e)
	{
        UPS paperStock = null;
        if (m_view != null)
        {
        	com.obnetia.spire.paperstock.PaperStock paperStocksDialog = new com.obnetia.spire.paperstock.PaperStock(m_view, null);
            paperStock = paperStocksDialog.getUPS();
        }

        if (paperStock != null)
        {
            int index = findSelectedPaperSet( paperStock, exPaperSetSComboBox );
            if (index > -1)
            {
                exPaperSetSComboBox.setSelectedIndex( index );
            }
        }
    }

	/**
	 * Insert twin of fromSTextField_keyTyped, checking inPaperSetSComboBox.
	 */
	void afterSTextField_keyTyped(KeyEvent e)
	{
        if (inPaperSetSComboBox.getSelectedItem().toString().equals(m_selectSTR) == false)
        {
            inApplyButton.setEnabled(true);
        }
    }

	/**
	 * Enter with text and a selection other than the m_selectSTR entry enables insert Apply.
	 */
	void afterSTextField_actionPerformed(ActionEvent e)
	{
		if (afterSTextField.getText().length() > 0 &&
            inPaperSetSComboBox.getSelectedItem().toString().equals(m_selectSTR) == false)
		{
			inApplyButton.setEnabled(true);
		}
	}

	void afterSTextField_leave(FocusEvent e)
	{
		if (afterSTextField.getText().length() > 0)
		{
		}
	}

	/**
	 * Same rule as afterSTextField_keyTyped, for the quantity field.
	 */
	void quantitySTextField_keyTyped(KeyEvent e)
	{
        if (inPaperSetSComboBox.getSelectedItem().toString().equals(m_selectSTR) == false)
        {
            inApplyButton.setEnabled(true);
        }
    }

	/**
	 * Same rule as afterSTextField_actionPerformed, for the quantity field.
	 */
	void quantitySTextField_actionPerformed(ActionEvent e)
	{
		if (quantitySTextField.getText().length() > 0 &&
            inPaperSetSComboBox.getSelectedItem().toString().equals(m_selectSTR) == false)
		{
			inApplyButton.setEnabled(true);
		}
	}

	void quantitySTextField_leave(FocusEvent e)
	{
		if (quantitySTextField.getText().length() > 0)
		{
		}
	}

	/**
	 * Insert twin of exPaperSetSComboBox_itemSelected, acting on the insert combo and insert
	 * Apply.
	 */
	void inPaperSetSComboBox_itemSelected(ItemEvent e)
    {
		if (m_loaded == true)
		{
			if (e.getStateChange() == ItemEvent.SELECTED)
	        {
				inPaperSetSComboBox.removeItem(m_selectSTR);
				inApplyButton.setEnabled(true);
			}
		}
    }

	/**
	 * Insert twin of exSelectButton_actionPerformed, matching the chosen stock in
	 * inPaperSetSComboBox.
	 */
	void inSelectButton_actionPerformed(ActionEvent e)
	{
        UPS paperStock = null;
        if (m_view != null)
        {
        	com.obnetia.spire.paperstock.PaperStock paperStocksDialog = new com.obnetia.spire.paperstock.PaperStock(m_view, null);
            paperStock = paperStocksDialog.getUPS();
        }

	    if (paperStock != null)
        {
            int index = findSelectedPaperSet( paperStock, inPaperSetSComboBox );
            if (index > -1)
            {
                inPaperSetSComboBox.setSelectedIndex( index );
            }
        }
    }
}
