/*
 * Provides a panel for editing two rule layers of a job ticket: page-range exceptions
 * (LAYER_PAGE_RANGE) and inserts (LAYER_INSERTS). Each layer is shown in a read-only table with
 * add and remove buttons, and the selected row is edited in a card-switched values panel on the
 * right. setView and updateView take the layers from the job data into m_exLayer and m_inLayer and
 * rebuild the tables. Selecting a row fills the value fields, and Apply writes them back into the
 * working layer and announces the change through fireFeaturePropertyChanged. m_mode records
 * whether a new row is being added, guiDependencies recomputes which controls are enabled, and
 * m_loaded is cleared around programmatic combo changes so the item listeners react only to user
 * choices.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
 * Swing panel laid out mostly with absolute bounds. It overrides the feature hooks init, setView,
 * updateView, updateOptionalValues, getStatus and getValue, and adds static report builders that
 * read the same two layers straight from JobData.
 */
public class Exceptions extends SpireGuiFeature
{

	private static final long serialVersionUID = -1388305232539492178L;

	protected JPanel jListsPanel = new JPanel();
	protected JPanel jExceptionsPanel = new JPanel();
	protected JPanel jSpacePanel = new JPanel();
	protected JPanel jInsertsPanel = new JPanel();
	protected JPanel exTablePanel = new JPanel();
	protected JScrollPane jExScrollPane1 = new JScrollPane();
	protected JPanel jExButtonsPanel = new JPanel();
	/**
	 * The table is built with its own ExInTableModel so that initGui can cast getModel() back to
	 * that type. exModel is the same model object seen through that cast.
	 */
	protected JTable exTable = new JTable(new ExInTableModel());
	/**
	 * Assigned in initGui from exTable.getModel(), so it stays null until the constructor has run
	 * initGui.
	 */
	protected ExInTableModel exModel;
	protected SButton jExAddButton = new SButton();
	protected SButton jExRemoveButton = new SButton();
	protected JPanel inTablePanel = new JPanel();
	protected JScrollPane jInScrollPane1 = new JScrollPane();
	protected JPanel jInButtonsPanel = new JPanel();
	protected JTable inTable = new JTable(new ExInTableModel());
	protected ExInTableModel inModel;
	protected SButton jInAddButton = new SButton();
	protected SButton jInRemoveButton = new SButton();

	/**
	 * Switches jValuesPanel between the exceptions card and the inserts card. The card keys are
	 * EXCEPTIONS_VALUES and INSERTS_VALUES, and the same strings are used when adding the cards in
	 * jbInit and when showing them.
	 */
	protected CardLayout cardLayout1 = new CardLayout();
	protected JPanel jValuesPanel = new JPanel();
	protected JPanel jExValuesPanel = new JPanel();
	protected JPanel jInValuesPanel = new JPanel();
	protected SLabel exTitleSLabel = new SLabel();
	protected SHorizontalSeparator exTitleHorizontalSeparator1 = new SHorizontalSeparator();
	protected SLabel fromSLabel = new SLabel();
	protected STextField fromSTextField = new STextField();
	/**
	 * Filter built with the bounds 1 and Integer.MAX_VALUE. jbInit installs it as the document of
	 * fromSTextField; the other three filters are used the same way for their fields.
	 */
	protected BTextFieldFilter fromFilter = new BTextFieldFilter('1', 1L,
			Integer.MAX_VALUE);
	protected SLabel toSLabel = new SLabel();
	protected STextField toSTextField = new STextField();
	protected BTextFieldFilter toFilter = new BTextFieldFilter('1', 1L,
			Integer.MAX_VALUE);
	protected SLabel exTraySLabel = new SLabel();
	protected SComboBox exTraySComboBox = new SComboBox();
	protected SLabel exTrimOrientationSLabel = new SLabel();
	protected SComboBox exTrimOrientationSComboBox = new SComboBox();
	protected SLabel exFoldingSLabel = new SLabel();
	protected SComboBox exFoldingSComboBox = new SComboBox();
	protected SButton exApplyButton = new SButton();
	protected SButton exAdvancedButton = new SButton();
	protected SLabel inTitleSLabel = new SLabel();
	protected SHorizontalSeparator inTitleHorizontalSeparator1 = new SHorizontalSeparator();
	protected SLabel afterSLabel = new SLabel();
	protected STextField afterSTextField = new STextField();
	protected BTextFieldFilter afterFilter = new BTextFieldFilter('1', 1L,
			Integer.MAX_VALUE);
	protected SLabel quantitySLabel = new SLabel();
	protected STextField quantitySTextField = new STextField();
	protected BTextFieldFilter quantityFilter = new BTextFieldFilter('1', 1L,
			Integer.MAX_VALUE);
	protected SLabel inTraySLabel = new SLabel();
	protected SComboBox inTraySComboBox = new SComboBox();
	protected SButton inApplyButton = new SButton();

	/**
	 * Holds one of REGULAR_MODE, ADD_EXCEPTION_MODE or ADD_INSERT_MODE. addException and addInsert
	 * enter an add mode, and refreshGuiMode, removeException, removeInsert and setView return to
	 * REGULAR_MODE.
	 */
	protected int m_mode = 0;
	/**
	 * RangeCellRenderer reads both labels. m_rangeLabel prefixes exception ranges, and
	 * m_afterLabel sits between the quantity and the page or sheet number of insert rows.
	 */
	protected String m_rangeLabel = "";
	protected String m_afterLabel = "";

	/**
	 * The tray list is walked with rewind and nextValue from setComboboxValues and
	 * findTrayDisplayName. Each walk rewinds first because the list keeps a single cursor.
	 */
	protected ValueList m_trayValueList = null;
	/**
	 * Working layers that the panel edits and announces. Both are null after init until setView or
	 * updateView builds them.
	 */
	protected RuleLayer m_exLayer = null;
	protected RuleLayer m_inLayer = null;
	/**
	 * Widget maps filled in init. The tray map supplies the Tray1, TrayAuto and Interposer values
	 * used here, and the method map supplies ImpositionMethodNone for the page or sheet wording.
	 */
	protected Hashtable m_trayWidgetsValues = null;
	protected Hashtable m_methodWidgetsValues = null;

	/**
	 * The fold map supplies GenFoldTypeNone and GenFoldTypeZ100Fold. m_feedersList comes from the
	 * FeederStatus optional values and feeds the interposer entry of the insert tray combo.
	 */
	protected Hashtable m_foldWidgetsValues = null;
	protected ValueList m_feedersList = null;
	/**
	 * updateDefaults sets the exception and insert default trays from TrayH. setGuiDefaults reads
	 * all four defaults when a first row is added to an empty table.
	 */
	protected String m_defaultExTray = "";
	protected String m_defaultExTrimOrientation = "";
	protected String m_defaultExFolding = "";
	protected String m_defaultInTray = "";
	/**
	 * These initial strings come from these resource keys, but initGui reassigns all six from
	 * other keys. The initGui values are the ones in place once construction finishes.
	 */
	protected String m_afterPageLabel = m_resourceBundle
			.getString("_After_page_");
	protected String m_afterSheetLabel = m_resourceBundle
			.getString("_After_sheet_");
	protected String m_afterPageColumnLabel = m_resourceBundle
			.getString("_after_page");
	protected String m_afterSheetColumnLabel = m_resourceBundle
			.getString("_after_sheet");
	protected String m_deleteExceptionMessage = m_resourceBundle
			.getString("_Are_you_sure_you");
	protected String m_deleteExceptionTitle = m_resourceBundle
			.getString("Delete_confirmation");

	/**
	 * Paths passed to BAAUtils.loadImageIcon. A null result leaves the button without that icon.
	 */
	protected static final String IMAGE_ADD = "images/actions/add.gif";
	protected static final String IMAGE_ADD_PRESSED = "images/actions/add_pressed.gif";
	protected static final String IMAGE_REMOVE = "images/actions/remove.gif";
	protected static final String IMAGE_REMOVE_PRESSED = "images/actions/remove_pressed.gif";
	protected static final String IMAGE_NEW_RANGE = "Images/JTParamsImages/Exceptions/point_arrow.gif";
	public static final String IMAGE_SEF = "Images/JTParamsImages/PaperSize/Sef.gif";
	public static final String IMAGE_LEF = "Images/JTParamsImages/PaperSize/Lef.gif";

	/**
	 * Pixel sizes for the absolute layout. For example, jbInit sizes the whole panel 340 + 200 +
	 * 30 = 570 wide and 300 + 40 = 340 high.
	 */
	protected static final int LIST_WIDTH = 340;
	protected static final int LIST_HEIGHT = 300;
	protected static final int VALUES_WIDTH = 200;
	protected static final int VALUES_HEIGHT = 274;
	protected static final int COMBOBOX_WIDTH = 200;
	protected static final int LAYER_LIST_HEIGHT = 140;
	protected static final int LAYER_VERTICAL_SPACE = 20;
	protected static final int LAYER_TABLE_HEIGHT = 100;
	protected static final int LAYER_BUTTONS_PANEL_HEIGHT = 26;
	protected static final int APPLY_BUTTON_WIDTH = 90;
	protected static final int APPLY_BUTTON_HEIGHT = 20;
	protected static final int BUTTON_WIDTH = 20;
	protected static final int BUTTON_HEIGHT = 16;
	protected static final int TEXT_FIELD_WIDTH = 35;
	protected static final int NEW_RANGE_ICON_WIDTH = 20;

	/**
	 * Values of m_mode. The two add modes mean that a new, not yet applied row is selected in the
	 * matching table.
	 */
	protected static final int REGULAR_MODE = 0;
	protected static final int ADD_EXCEPTION_MODE = 1;
	protected static final int ADD_INSERT_MODE = 2;

	/**
	 * Card keys taken from the resource bundle. They are static because the bundle is read through
	 * the inherited static m_resourceBundle.
	 */
	protected static final String EXCEPTIONS_VALUES = m_resourceBundle
			.getString("ExceptionsValues");
	protected static final String INSERTS_VALUES = m_resourceBundle
			.getString("InsertsValues");

	/**
	 * SAME_AS_JOB is the first trim orientation choice and the label shown when a rule stores no
	 * orientation. The two folding labels are compared by text in applyException to choose the
	 * stored GenFoldType value.
	 */
	protected static final String TRIM_ORIENTATION_SAME_AS_JOB_VALUE = m_resourceBundle
			.getString("Same_as_job");
	protected static final String FOLDING_NONE_VALUE = m_resourceBundle
			.getString("None");
	protected static final String FOLDING_ZFOLD_VALUE = m_resourceBundle
			.getString("finisher.TriFoldZ");

	/**
	 * Column positions in both tables. The insert table has only the first three columns (icon,
	 * insert, tray).
	 */
	protected static final int NEW_ICON_COLUMN_INDEX = 0;
	protected static final int RANGE_COLUMN_INDEX = 1;
	protected static final int TRAY_COLUMN_INDEX = 2;
	protected static final int TRIM_ORIENTATION_COLUMN_INDEX = 3;
	protected static final int FOLDING_COLUMN_INDEX = 4;

	public Exceptions()
	{
		try
		{
			// The order matters: jbInit builds components and listeners, loadIcons sets button
			// icons, and initGui adds the table columns that initTable needs. An exception is
			// printed and leaves the panel only partly set up.
			jbInit();
			loadIcons();
			m_mode = REGULAR_MODE;
			initGui();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sets texts and positions the value widgets, and creates the table columns before initTable
	 * configures columns 0 and 1.
	 */
	private void initGui()
	{
		// Set titles, tool tips and texts from resource file.
		m_rangeLabel = m_resourceBundle.getString("Range");
		m_afterPageLabel = m_resourceBundle.getString("After_page_");
		m_afterSheetLabel = m_resourceBundle.getString("After_sheet_");
		m_afterPageColumnLabel = m_resourceBundle.getString("after_page");
		m_afterSheetColumnLabel = m_resourceBundle.getString("after_sheet");
		m_deleteExceptionMessage = m_resourceBundle
				.getString("Are_you_sure_you_want");
		m_deleteExceptionTitle = m_resourceBundle
				.getString("Delete_confirmation");
		// Page wording is the starting choice. setView and updateView switch it to sheet wording
		// when ImpositionMethod is not the None value.
		m_afterLabel = m_afterPageColumnLabel;
		jExAddButton.setToolTipText(m_resourceBundle.getString("Add"));
		jExRemoveButton.setToolTipText(m_resourceBundle.getString("Remove"));
		jInAddButton.setToolTipText(m_resourceBundle.getString("Add"));
		jInRemoveButton.setToolTipText(m_resourceBundle.getString("Remove"));
		exApplyButton.setText(m_resourceBundle.getString("Apply"));
		inApplyButton.setText(m_resourceBundle.getString("Apply"));
		exAdvancedButton.setText(m_resourceBundle.getString("Advanced"));

		// During construction m_trayValueList is still null, so setComboboxValues leaves both
		// combos unchanged. They are filled later by init or updateOptionalValues.
		setComboboxValues(m_trayValueList, exTraySComboBox);
		setComboboxValues(m_trayValueList, inTraySComboBox);

		// Initialize tables
		// Glue table models to JTables
		exModel = (ExInTableModel) exTable.getModel();
		// The columns must exist before initTable, which calls getColumn on indexes 0 and 1. The
		// exception table gets five columns in the order of the *_COLUMN_INDEX constants.
		exModel.addColumn("");
		exModel.addColumn(m_resourceBundle.getString("Exception"));
		exModel.addColumn(m_resourceBundle.getString("Tray"));
		exModel.addColumn(m_resourceBundle.getString("Trim_orientation"));
		exModel.addColumn(m_resourceBundle.getString("Folding"));
		initTable(exTable);
		// Gives the viewport area below the last row the same background as the table.
		jExScrollPane1.getViewport().setBackground(exTable.getBackground());

		inModel = (ExInTableModel) inTable.getModel();
		// getRowDataVector always builds five entries. DefaultTableModel sizes each added row to
		// its column count, so the insert table keeps only the icon, rule and tray entries.
		inModel.addColumn("");
		inModel.addColumn(m_resourceBundle.getString("Insert"));
		inModel.addColumn(m_resourceBundle.getString("Tray"));
		initTable(inTable);
		jInScrollPane1.getViewport().setBackground(inTable.getBackground());

		// Initialize exception values
		exTitleSLabel.setText(m_resourceBundle.getString("Exception_Properties"));
		// initTitle then moves and resizes the separator so that it starts after the title text.
		exTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
		exTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
		exTitleHorizontalSeparator1.setBounds(new Rectangle(170, 10, 100, 2));
		initTitle(exTitleSLabel, exTitleHorizontalSeparator1, COMBOBOX_WIDTH);

		fromSLabel.setText(m_resourceBundle.getString("From_"));
		fromSLabel.setBounds(new Rectangle(0, 28, TEXT_FIELD_WIDTH, 20));
		fromSTextField.setBounds(new Rectangle(38, 28, TEXT_FIELD_WIDTH, 20));

		// x is the shared left edge of the right-hand text fields. The To label is right-aligned
		// and ends 8 px before it: 165 - 35 - 8 = 122.
		int x = 165;
		int labelWidth = 35;
		toSLabel.setText(m_resourceBundle.getString("To_"));
		toSLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		toSLabel.setBounds(new Rectangle(x - labelWidth - 8, 28, labelWidth, 20));
		toSTextField.setBounds(new Rectangle(x, 28, TEXT_FIELD_WIDTH, 20));

		exTraySLabel.setText(m_resourceBundle.getString("Tray_"));
		exTraySLabel.setBounds(new Rectangle(0, 55 - 1, COMBOBOX_WIDTH, 20));
		exTraySComboBox.setBounds(0, 78, COMBOBOX_WIDTH, 20);

		int offset = 20;
		// The offset moves the combo 20 px left and widens it by 20, giving x 80 and width 120.
		exTrimOrientationSLabel.setText(m_resourceBundle
				.getString("Trim_orientation_"));
		exTrimOrientationSLabel.setBounds(new Rectangle(0, 110, 100, 20));
		exTrimOrientationSComboBox
				.setBounds(100 - offset, 110, 100 + offset, 20);

		exFoldingSLabel.setText(m_resourceBundle.getString("Folding_"));
		exFoldingSLabel.setBounds(new Rectangle(40, 142, 100, 20));
		exFoldingSComboBox.setBounds(100 - offset, 142, 100 + offset, 20);
		// Apply stays disabled until a user edit or an add action enables it.
		exApplyButton.setEnabled(false);

		// Initialize insert values
		inTitleSLabel.setText(m_resourceBundle.getString("Insert_Properties"));
		inTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
		inTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
		inTitleHorizontalSeparator1.setBounds(new Rectangle(170, 10, 100, 2));
		initTitle(inTitleSLabel, inTitleHorizontalSeparator1, COMBOBOX_WIDTH);

		// The label is 35 + 31 = 66 px wide, and its field starts at x 68.
		afterSLabel.setText(m_afterPageLabel);
		afterSLabel.setBounds(new Rectangle(0, 28, labelWidth + 31, 20));
		afterSTextField.setBounds(new Rectangle(68, 28, TEXT_FIELD_WIDTH, 20));

		// The Quantity label is wider, so it starts at 165 - 60 - 8 = 97 and ends at the same 8 px
		// gap before the field.
		labelWidth = 60;
		quantitySLabel.setText(m_resourceBundle.getString("Quantity_"));
		quantitySLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		quantitySLabel.setBounds(new Rectangle(x - labelWidth - 8, 28,
				labelWidth, 20));
		quantitySTextField.setBounds(new Rectangle(x, 28, TEXT_FIELD_WIDTH, 20));

		inTraySLabel.setText(m_resourceBundle.getString("Tray_"));
		inTraySLabel.setBounds(new Rectangle(0, 55 - 1, COMBOBOX_WIDTH, 20));
		inTraySComboBox.setBounds(0, 78, COMBOBOX_WIDTH, 20);

		inApplyButton.setEnabled(false);
	}

	/**
	 * Used only when a row is added to an empty table. In REGULAR_MODE it changes nothing.
	 */
	private void setGuiDefaults()
	{
		logInfo("setGuiDefaults() - START");
		if (m_mode == ADD_EXCEPTION_MODE)
		{
			setSelectedTray(exTraySComboBox, m_defaultExTray);
			setSelectedProperty(exTrimOrientationSComboBox,
					m_defaultExTrimOrientation);
			setSelectedProperty(exFoldingSComboBox,
					m_defaultExFolding);
		}
		else if (m_mode == ADD_INSERT_MODE)
		{
			setSelectedTray(inTraySComboBox, m_defaultInTray);
		}
		logInfo("setGuiDefaults() - END");
	}

	/**
	 * Applies the library table style, a fixed-width icon column, the two custom renderers, hidden
	 * grid lines and single-row selection.
	 */
	private void initTable(JTable table)
	{
		BUI.setBStyle(table);

		// Set Renderers
		TableColumnModel columnModel = table.getColumnModel();
		// Minimum, maximum, preferred and current width are all set to 20 so that the icon column
		// cannot be resized.
		columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setMaxWidth(
				NEW_RANGE_ICON_WIDTH);
		columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setMinWidth(
				NEW_RANGE_ICON_WIDTH);
		columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setPreferredWidth(
				NEW_RANGE_ICON_WIDTH);
		columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setWidth(
				NEW_RANGE_ICON_WIDTH);
		// Only columns 0 and 1 get custom renderers. The tray, orientation and folding columns
		// hold plain strings and use the default renderer.
		columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setCellRenderer(
				new NewRangeLabelCellRenderer());
		columnModel.getColumn(RANGE_COLUMN_INDEX).setCellRenderer(
				new RangeCellRenderer());

		// No grid lines.
		table.setShowGrid(false);
		table.setShowHorizontalLines(false);
		table.setShowVerticalLines(false);
		// With single selection, getMinSelectionIndex in the selection handlers is the one
		// selected row.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	/**
	 * Returns the index of the item whose JT value equals tray, or -1 when there is none. The
	 * m_selectSTR placeholder matches only when tray is that same string.
	 */
	protected int findSelectedTray(SComboBox traySComboBox, String tray)
	{
		logInfo("findSelectedTray() - START");
		int index = -1;
		for (int i = 0; i < traySComboBox.getItemCount(); i++)
		{
			Object current = traySComboBox.getItemAt(i);
			logInfo("findSelectedTray() - tray = " + current.toString());

			// This is a reference comparison, so only the exact m_selectSTR object is treated as
			// the placeholder. Every other item is cast to TrayInfo.
			if (current != m_selectSTR)
			{
				TrayInfo item = ((TrayInfo) traySComboBox.getItemAt(i));
				logInfo("findSelectedTray() - tray value = "
						+ item.getJTValue());
				String itemJTValue = item.getJTValue();
				if (itemJTValue != null)
					if (itemJTValue.equals(tray))
					{
						index = i;
						break;
					}// if
			}// if
			else
			{
				if (tray.equals(m_selectSTR))
				{
					index = i;
					break;
				}
			}
		}// for
		logInfo("findSelectedTray() - index = " + index);
		return index;
	}// findSelectedTray

	/**
	 * Selects the tray if it is offered and returns true. Otherwise it shows the m_selectSTR
	 * placeholder and returns false.
	 */
	protected boolean setSelectedTray(SComboBox traySComboBox, String tray)
	{
		logInfo("setSelectedTray() - START");
		int index = findSelectedTray(traySComboBox, tray);

		if (index > -1)
		{
			logInfo("setSelectedTray() - index > -1 " + index);
			// In case select is existing in combobox.
			traySComboBox.setSelectedIndex(index);
			logInfo("setSelectedTray() - after traySComboBox.setSelectedIndex(index) ");
		}
		else
		{
			// m_loaded is cleared so that the tray item listeners, which remove the placeholder
			// and enable Apply only while m_loaded is true, ignore these programmatic changes.
			m_loaded = false;
			// Tray defined in job ticket does not exist.
			// Show Select instead.
			logInfo("setSelectedTray() - index = " + index
					+ " m_selectSTR = " + m_selectSTR);
			// Removing the placeholder before adding it keeps exactly one copy, at the end of the
			// list.
			traySComboBox.removeItem(m_selectSTR);
			logInfo("setSelectedTray() - after removeItem "
					+ traySComboBox.getItemCount());
			traySComboBox.addItem(m_selectSTR);
			logInfo("setSelectedTray() - after addItem "
					+ traySComboBox.getItemCount());
			traySComboBox.setSelectedItem(m_selectSTR);
			m_loaded = true;
			logInfo("setSelectedTray() - after setSelectedItem "
					+ traySComboBox.getItemCount());
		}

		logInfo("setSelectedTray() - index = " + index);
		return (index > -1);
	}// setSelectedTray

	/**
	 * Selects the first WidgetInfo whose m_name equals type. A null type, or no match, leaves the
	 * current selection unchanged.
	 */
	public void setSelectedProperty(SComboBox PropertySComboBox, String type)
	{
		if (type == null)
			return;
		for (int i = 0; i < PropertySComboBox.getItemCount(); i++)
		{
			WidgetInfo item = (WidgetInfo) PropertySComboBox.getItemAt(i);
			if (item.m_name != null && item.m_name.equals(type))
			{
				PropertySComboBox.setSelectedIndex(i);
				break;
			}
		}
	}// setSelectedProperty

	/**
	 * Like setSelectedProperty, but it matches the item's m_jtValue, cast to String, instead of
	 * its display name.
	 */
	public void setSelectedType(SComboBox typeComboBox, String type)
	{
		for (int i = 0; i < typeComboBox.getItemCount(); i++)
		{
			WidgetInfo item = (WidgetInfo) typeComboBox.getItemAt(i);
			if (item.m_jtValue != null && ((String) item.m_jtValue).equals(type))
			{
				typeComboBox.setSelectedIndex(i);
				break;
			}
		}
	}// setSelectedType

	/**
	 * Replaces the items only when the array has at least one entry, skipping null entries. It
	 * then asks the combo to select the previously selected object again.
	 */
	public void setPaperSizeValues(PaperSizeInfo[] sortedCollection,
			SComboBox comboBox)
	{
		if (sortedCollection != null)
		{
			Object selectedItem = comboBox.getSelectedItem();
			try
			{
				if (sortedCollection.length > 0)
				{
					comboBox.removeAllItems();
					if (sortedCollection != null)
					{
						for (int i = 0; i < sortedCollection.length; i++)
						{
							if (sortedCollection[i] != null)
							{
								comboBox.addItem(sortedCollection[i]);
							}
						}
					}
				}
				if (selectedItem != null)
				{
					comboBox.setSelectedItem(selectedItem);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}// setPaperSizeValues

	/**
	 * Rebuilds a combo from a ValueList. Tray combos omit the TrayAuto entry, and the insert tray
	 * combo gains an interposer entry at the end.
	 */
	private void setComboboxValues(ValueList valueList, SComboBox comboBox)
	{
		// Cleared for the whole rebuild so that the selection changes caused by removing and
		// adding items do not act as user edits.
		m_loaded = false;
		Object selectedItem = comboBox.getSelectedItem();
		try
		{
			// A null list leaves the combo untouched, which is the case during construction.
			if (valueList != null)
			{
				comboBox.removeAllItems();
				valueList.rewind();
				Object value = valueList.nextValue();
				while (value != null)
				{
					// For both tray combos, the entry whose JT value equals the TrayAuto widget
					// value is skipped. This needs m_trayWidgetsValues to be set, as init does
					// before filling the combos.
					if (comboBox == exTraySComboBox
							|| comboBox == inTraySComboBox)
					{
						TrayInfo trayInfo = (TrayInfo) value;
						if (trayInfo.getJTValue().equals(
								m_trayWidgetsValues.get("TrayAuto")))
						{
							value = valueList.nextValue();
							continue;
						}
					}
					comboBox.addItem(value);
					value = valueList.nextValue();
				}

				// Only the insert tray combo gets an interposer. For example, the list Tray1,
				// Tray2, TrayAuto becomes Tray1, Tray2 and then the interposer when GetInterposer
				// returns one.
				if (comboBox == inTraySComboBox)
				{
					TrayInfo trayInfo = InterposerUtil.GetInterposer(
							m_feedersList, m_trayWidgetsValues);
					if (trayInfo != null)
					{
						comboBox.addItem(trayInfo);
					}
				}

				// Restore previous selection.
				if (selectedItem != null)
				{
					comboBox.setSelectedItem(selectedItem);
				}
			}// if
		}// try
		catch (Exception e)
		{
			e.printStackTrace();
		}

		m_loaded = true;

	}// setComboboxValues

	/**
	 * Moves the separator to the right of the title text within panelWidth. For example, with
	 * panelWidth 200 and a title 120 wide, width = 200 - 120 - 3 = 77 and x = 200 - 77 + 3 = 126.
	 */
	protected void initTitle(SLabel titleSLabel,
			SHorizontalSeparator separator, int panelWidth)
	{
		Dimension d = titleSLabel.getPreferredSize();
		if (d != null)
		{
			int width = panelWidth - (int) d.getWidth() - 3;
			int x = panelWidth - width + 3;
			separator.setSize(width, separator.getHeight());
			separator.setLocation(x, (int) separator.getLocation().getY());
		}
	}// initTitle

	/**
	 * Responds to a row selection in the exception table by showing the exceptions card and
	 * filling the fields from that row.
	 */
	private void exTableCheckSelection(ListSelectionEvent e)
	{
		// Ignore extra messages.
		if (e.getValueIsAdjusting())
			return;

		ListSelectionModel lsm = (ListSelectionModel) e.getSource();
		// An empty selection is ignored. switchToInserts clears this table's selection, and the
		// values panel then stays on the inserts card.
		if (!lsm.isSelectionEmpty())
		{
			switchToExceptions();
			// m_loaded is false while the fields are filled, so the combo listeners do not enable
			// Apply or drop the placeholder.
			m_loaded = false;
			int selectedRow = lsm.getMinSelectionIndex();
			setExceptionRangeValues(selectedRow);
			guiDependencies();
			m_loaded = true;
		}// if
	}// exTableCheckSelection

	/**
	 * The insert counterpart of exTableCheckSelection, filling the insert fields from the selected
	 * row.
	 */
	private void inTableCheckSelection(ListSelectionEvent e)
	{
		// Ignore extra messages.
		if (e.getValueIsAdjusting())
			return;
		ListSelectionModel lsm = (ListSelectionModel) e.getSource();
		if (!lsm.isSelectionEmpty())
		{
			switchToInserts();
			m_loaded = false;
			int selectedRow = lsm.getMinSelectionIndex();
			setInsertRangeValues(selectedRow);
			guiDependencies();
			m_loaded = true;
		}// if
	}// inTableCheckSelection

	/**
	 * Shows the exceptions card and makes the exception table the only one with a selection.
	 */
	private void switchToExceptions()
	{
		logInfo("switchToExceptions() - START");
		cardLayout1.show(jValuesPanel, EXCEPTIONS_VALUES);
		// Clearing the insert selection fires inTableCheckSelection with an empty selection, which
		// returns without changing anything.
		int inSelectedRow = inTable.getSelectedRow();
		if (inSelectedRow >= 0 && inSelectedRow < inTable.getRowCount())
		{
			inTable.removeRowSelectionInterval(inSelectedRow, inSelectedRow);
		}// if
		jInRemoveButton.setEnabled(false);
		if (exTable.getRowCount() > 0)
		{
			jExRemoveButton.setEnabled(true);
		}// if
		// Apply is disabled so that showing a row never leaves a pending apply from earlier input.
		exApplyButton.setEnabled(false);
		logInfo("switchToExceptions() - END");
	}// switchToExceptions

	/**
	 * Mirror of switchToExceptions for the inserts card and table.
	 */
	private void switchToInserts()
	{
		cardLayout1.show(jValuesPanel, INSERTS_VALUES);
		int exSelectedRow = exTable.getSelectedRow();
		if (exSelectedRow >= 0 && exSelectedRow < exTable.getRowCount())
		{
			exTable.removeRowSelectionInterval(exSelectedRow, exSelectedRow);
		}// if
		jExRemoveButton.setEnabled(false);
		if (inTable.getRowCount() > 0)
		{
			jInRemoveButton.setEnabled(true);
		}// if
		inApplyButton.setEnabled(false);
	}// switchToInserts

	/**
	 * Rebuilds every exception row from m_exLayer. It does nothing while the layer is null.
	 */
	private void loadExceptions()
	{
		if (m_exLayer != null)
		{
			try
			{
				// Clear table
				int numRows = exTable.getRowCount();
				for (int i = numRows - 1; i >= 0; i--)
				{
					exModel.removeRow(i);
				}// for

				// The layer keeps its own cursor, so it is rewound before each walk. nextRule
				// returning null ends the loop.
				m_exLayer.rewind();
				RuleProperties rulePropertues = m_exLayer.nextRule();
				while (rulePropertues != null)
				{
					Vector rowData = getRowDataVector(rulePropertues);
					exModel.addRow(rowData);
					rulePropertues = m_exLayer.nextRule();
				}// while
			}// try
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}// if
	}// loadExceptions

	/**
	 * Rebuilds every insert row from m_inLayer, in the same way as loadExceptions.
	 */
	private void loadInserts()
	{
		if (m_inLayer != null)
		{
			try
			{
				// Clear table
				int numRows = inTable.getRowCount();
				for (int i = numRows - 1; i >= 0; i--)
				{
					inModel.removeRow(i);
				}// for

				m_inLayer.rewind();
				RuleProperties rulePropertues = m_inLayer.nextRule();
				while (rulePropertues != null)
				{
					Vector rowData = getRowDataVector(rulePropertues);
					inModel.addRow(rowData);
					rulePropertues = m_inLayer.nextRule();
				}// while
			}// try
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}// if
	}// loadInserts

	/**
	 * Builds one table row: an empty icon cell, the RuleProperties itself (drawn by
	 * RangeCellRenderer), and then the tray, trim orientation and folding names.
	 */
	private Vector getRowDataVector(RuleProperties rulePropertues)
	{
		Vector rowData = new Vector();
		// Add new range arrow icon placeholder
		rowData.addElement("");
		// Add range object
		rowData.addElement(rulePropertues);
		// Add underlying RuleValue object values in human readable format.
		RuleValue value = rulePropertues.getRuleValue();

		// Add tray
		String trayName = null;
		String trimOrientationName = null;
		String foldingName = null;
		// A rule without a UPS shows the Tray1 widget value itself. A rule with a UPS shows the
		// display name of its tray from the tray list.
		if (value.getUPS() == null)
		{
			// Add default tray
			if (m_trayWidgetsValues != null
					&& m_trayWidgetsValues.containsKey("Tray1"))
			{
				trayName = (String) m_trayWidgetsValues.get("Tray1");
			}
		}
		else
		{
			trayName = findTrayDisplayName(value.getUPS().getTray());
		}

		// When the values hash exists it must hold GenFoldType, because toString is called on it.
		// A missing ImpositionOrientation is shown as the same-as-job label.
		if (value.getValuesHash() != null)
		{
			// Add folding and trim orientation
			foldingName = adjustFoldName(value.getValuesHash().get(
					"GenFoldType").toString());
			trimOrientationName = adjustTrimOrientationName(value
					.getValuesHash().get("ImpositionOrientation"));
		}

		// Update vector with values
		addElement(rowData, trayName);
		addElement(rowData, trimOrientationName);
		addElement(rowData, foldingName);

		return rowData;
	}// getRowDataVector

	/**
	 * Appends element, or an empty string when element is null, keeping column positions aligned.
	 */
	void addElement(Vector rowData, String element)
	{
		if (element != null)
		{
			rowData.addElement(element);
		}// if
		else
		{
			rowData.addElement("");
		}// else
	}// addElement

	/**
	 * A missing orientation is shown as the same-as-job label. Any other value is shown through
	 * its toString.
	 */
	private String adjustTrimOrientationName(Object origName)
	{
		if (origName == null)
		{
			return TRIM_ORIENTATION_SAME_AS_JOB_VALUE;
		}

		return origName.toString();
	}// adjustTrimOrientationName

	/**
	 * Maps a stored fold value to a label: the Z-fold label when it equals the GenFoldTypeZ100Fold
	 * widget value, otherwise the None label. It returns "" when the fold map or that key is
	 * missing.
	 */
	private String adjustFoldName(String origName)
	{
		String displayName = "";
		if (m_foldWidgetsValues != null)
		{
			Object foldType = m_foldWidgetsValues.get("GenFoldTypeZ100Fold");
			if (foldType != null)
			{
				if (origName.equals(((String) foldType)))
				{
					displayName = FOLDING_ZFOLD_VALUE;
				}
				else
				{
					displayName = FOLDING_NONE_VALUE;
				}
			}
		}

		return displayName;
	}// adjustFoldName

	/**
	 * Returns the toString of the first TrayInfo whose JT value equals tray, or null when none
	 * matches or the list is null.
	 */
	private String findTrayDisplayName(String tray)
	{
		String trayName = null;
		try
		{
			if (m_trayValueList != null)
			{
				m_trayValueList.rewind();
				Object value = m_trayValueList.nextValue();
				while (value != null)
				{
					String itemJTValue = ((TrayInfo) value).getJTValue();
					if (itemJTValue != null)
					{
						if (itemJTValue.equals(tray))
						{
							trayName = ((TrayInfo) value).toString();
							break;
						}
					}// if
					value = m_trayValueList.nextValue();
				}// while
			}
		}// try
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return trayName;
	}// findTrayDisplayName

	// ---------------------- Handle icons ----------------------
	protected void loadIcons()
	{
		// Load add image
		ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_ADD);
		if (icon != null)
		{
			jExAddButton.setIcon(icon);
			jInAddButton.setIcon(icon);
		}// if

		// Load pressed add image
		icon = BAAUtils.loadImageIcon(IMAGE_ADD_PRESSED);
		if (icon != null)
		{
			jExAddButton.setPressedIcon(icon);
			jInAddButton.setPressedIcon(icon);
		}// if

		// Load remove image
		icon = BAAUtils.loadImageIcon(IMAGE_REMOVE);
		if (icon != null)
		{
			jExRemoveButton.setIcon(icon);
			jInRemoveButton.setIcon(icon);
		}// if

		// Load pressed remove image
		icon = BAAUtils.loadImageIcon(IMAGE_REMOVE_PRESSED);
		if (icon != null)
		{
			jExRemoveButton.setPressedIcon(icon);
			jInRemoveButton.setPressedIcon(icon);
		}// if

		BAAUtils.loadImageIcon(IMAGE_SEF);
		BAAUtils.loadImageIcon(IMAGE_LEF);
	}// loadIcons

	// ---------------------- END Handle icons ----------------------

	@Override
	public Vector getFeatureKeyNames()
	{
		Vector resVector = new Vector();
		resVector.add("LAYER_PAGE_RANGE");
		resVector.add("LAYER_INSERTS");
		resVector.add("ImpositionOrientation");
		resVector.add("GenFoldType");
		resVector.add("Trays");
		return resVector;
	}// getFeatureKeyNames

	/**
	 * Builds report rows from the job's current layers without using the panel. For each layer it
	 * adds a Yes header plus one row per rule, or a single No row when the layer is missing or
	 * empty. For example, two exceptions and no inserts give four rows.
	 */
	public static Vector getReportData(JTModel model, JobData data)
	{
		Vector resVector = new Vector();

		try
		{
			ReportData reportData = new ReportData(
					m_resourceBundle.getString("Exceptions"), 3);
			RuleLayer exLayer = (RuleLayer) data
					.getCurrentValue("LAYER_PAGE_RANGE");
			if (exLayer != null && exLayer.getRuleCount() > 0)
			{
				reportData.setValue(m_resourceBundle.getString("Yes"));
				resVector.addElement(reportData);

				// Handle exceptions
				exLayer.rewind();
				RuleProperties exRuleProperties = exLayer.nextRule();
				while (exRuleProperties != null)
				{
					reportData = getExceptionReportData(exRuleProperties,
							model, data);
					resVector.addElement(reportData);
					exRuleProperties = exLayer.nextRule();
				}// while
			}// if
			else
			{
				reportData.setValue(m_resourceBundle.getString("No"));
				resVector.addElement(reportData);
			}// else

			reportData = new ReportData(
					m_resourceBundle.getString("Inserts"), 3);
			RuleLayer inLayer = (RuleLayer) data
					.getCurrentValue("LAYER_INSERTS");
			if (inLayer != null && inLayer.getRuleCount() > 0)
			{
				reportData.setValue(m_resourceBundle.getString("Yes"));
				resVector.addElement(reportData);

				// Handle inserts
				inLayer.rewind();
				RuleProperties inRuleProperties = inLayer.nextRule();
				while (inRuleProperties != null)
				{
					reportData = getInsertReportData(inRuleProperties, model,
							data);
					resVector.addElement(reportData);
					inRuleProperties = inLayer.nextRule();
				}// while
			}// if
			else
			{
				reportData.setValue(m_resourceBundle.getString("No"));
				resVector.addElement(reportData);
			}// else

		}// try
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return resVector;
	}// getReportData(JTModel model, JobData data)

	/**
	 * Title is the Range label followed by "first-last", for example the label followed by 3-7.
	 * The value is the tray text followed by the folding text.
	 */
	protected static ReportData getExceptionReportData(
			RuleProperties ruleProperties, JTModel model, JobData data)
	{
		String title = m_resourceBundle.getString("Range");
		title += ruleProperties.getRuleValue1() + "-"
				+ ruleProperties.getRuleValue2();
		UPS ups = ruleProperties.getRuleValue().getUPS();
		String value1 = getStockReportData(ups, model, data);
		String value2 = getExceptionAdditionalReportData(ruleProperties, model);
		return new ReportData(title, value1 + value2, 0);
	}// getExceptionReportData

	/**
	 * Produces ". " followed by the Folding label, a space, and either the Z-fold or the None
	 * label. A missing fold map or value gives None, and an exception leaves just ". ".
	 */
	protected static String getExceptionAdditionalReportData(
			RuleProperties ruleProperties, JTModel model)
	{
		String res = ". ";
		String folding = " ";
		try
		{
			String foldType = ruleProperties.getRuleValue().getValuesHash()
					.get("GenFoldType").toString();
			Hashtable w = model.getWidgetsValues("GenFoldType");
			if (w != null && foldType != null)
			{
				if (foldType.equals(((String) w.get("GenFoldTypeZ100Fold"))))
				{
					folding += FOLDING_ZFOLD_VALUE;
				}// if
				else
				{
					folding += FOLDING_NONE_VALUE;
				}// else
			}// if
			else
			{
				folding += FOLDING_NONE_VALUE;
			}// else

			res += m_resourceBundle.getString("Folding_") + folding;
		}// try
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return res;
	}// getExceptionAdditionalReportData

	/**
	 * Title is the After page label with the first rule value, then the Quantity label with the
	 * second. The value is the tray text only.
	 */
	protected static ReportData getInsertReportData(
			RuleProperties ruleProperties, JTModel model, JobData data)
	{
		String title = m_resourceBundle.getString("After_page_");
		title += ruleProperties.getRuleValue1() + " "
				+ m_resourceBundle.getString("Quantity_")
				+ ruleProperties.getRuleValue2();
		UPS ups = ruleProperties.getRuleValue().getUPS();
		String value = getStockReportData(ups, model, data);
		return new ReportData(title, value, 0);
	}// getInsertReportData

	/**
	 * Returns the Tray label, a space and the tray's display name. The name stays empty when the
	 * tray is not found.
	 */
	protected static String getStockReportData(UPS ups, JTModel model,
			JobData data)
	{
		String res = "";
		String valueStr = "";
		try
		{

			ValueList valueList = model.getOptionalValues("Trays");
			String tray = null;
			// A rule without a UPS reports the Tray1 default from the TrayPositionValues map, as
			// the table does.
			if (ups == null)
			{
				// Add default tray
				Hashtable trayWidgetsValues = model
						.getWidgetsValues("TrayPositionValues");
				if (trayWidgetsValues != null
						&& trayWidgetsValues.containsKey("Tray1"))
				{
					tray = (String) trayWidgetsValues.get("Tray1");
				}// if
			}// if
			else
			{
				// Add ups tray
				tray = ups.getTray();
			}// else

			Hashtable m_trayWidgetsValues = model
					.getWidgetsValues("TrayPositionValues");
			// A tray equal to the Interposer widget value is looked up through the FeederStatus
			// list, because the Trays list may not contain it.
			if (tray.equals((String) m_trayWidgetsValues.get("Interposer")))
			{
				// Current tray is interposer, retrieve from feeders value list
				ValueList feedersValueList = model
						.getOptionalValues("FeederStatus");
				TrayInfo interposer = InterposerUtil.GetInterposer(
						feedersValueList, m_trayWidgetsValues);
				if (interposer != null)
				{
					valueStr = interposer.toString();
				}
			}// if
			else if (valueList != null && tray != null)
			{
				valueList.rewind();
				Object value = null;
				for (value = valueList.nextValue(); value != null; value = valueList
						.nextValue())
				{
					TrayInfo item = (TrayInfo) value;
					if (item.getJTValue() != null
							&& item.getJTValue().equals(tray))
					{
						valueStr = item.toString();
						break;
					}// if
				}// for
			}// else if

			res += m_resourceBundle.getString("Tray_") + " " + valueStr;
		}// try
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return res;
	}// getStockReportData

	/**
	 * Names the interactive components with fixed IDs so that they can be located by name.
	 */
	@Override
	protected void setGuiTestablityNames()
	{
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
		exAdvancedButton.setName(JobProgrammingIDsDefs.exAdvancedButton.getID());
		afterSTextField.setName(JobProgrammingIDsDefs.afterSTextField.getID());
		quantitySTextField.setName(JobProgrammingIDsDefs.quantitySTextField
				.getID());
		inTraySComboBox.setName(JobProgrammingIDsDefs.inTraySComboBox.getID());
		inApplyButton.setName(JobProgrammingIDsDefs.inApplyButton.getID());

	}// setGuiTestablityNames

	/**
	 * Loads the widget maps, the trim orientation and folding choices, and the tray list from the
	 * model. The working layers are dropped first.
	 */
	@Override
	public void init(JTModel model)
	{
		// The layers are rebuilt by the next setView or updateView from the job's values.
		m_exLayer = null;
		m_inLayer = null;

		// In m_spdMode nothing is loaded. The other overrides also skip their work in that mode.
		if (!m_spdMode)
		{
			// Update trays widgets values
			// Used for translating keywords (JavaBase key words) into human
			// readable names.
			m_trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");

			// Update fold type widgets values
			// Used for translating keywords (JavaBase key words) into human
			// readable names.
			m_foldWidgetsValues = model.getWidgetsValues("GenFoldType");

			// Used for choosing page or sheet wording of the after label.
			m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");

			// Update trim orientation items.
			WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
			setTrimOrienationOptionalValues(exTrimOrientationSComboBox,
					widgetsUtils);

			// Update Z-fold values
			setZfoldOptions(exFoldingSComboBox);

			// Update tray values
			m_trayValueList = model.getOptionalValues("Trays");
			setComboboxValues(m_trayValueList, exTraySComboBox);
			setComboboxValues(m_trayValueList, inTraySComboBox);
		}// if
	}// init

	/**
	 * Refills the combo with a first "Same as job" item whose JT value is null, followed by each
	 * ImpositionOrientation widget.
	 */
	protected void setTrimOrienationOptionalValues(SComboBox combobox,
			WidgetsUtils widgetsUtils)
	{
		// Set trim orientation values from widgets info.
		Vector trimOrientationWidgets = widgetsUtils
				.getWidgetsInfo("ImpositionOrientation");

		// Update combox box of trim orientation.
		combobox.removeAllItems();

		// Add "Same as job" as a first option to combo box
		combobox.addItem(new WidgetInfo(TRIM_ORIENTATION_SAME_AS_JOB_VALUE,
				null));

		if (trimOrientationWidgets != null)
		{
			for (int i = 0; i < trimOrientationWidgets.size(); i++)
			{
				combobox.addItem((WidgetInfo) trimOrientationWidgets
						.elementAt(i));
			}
		}// if
	}// setTrimOrienationOptionalValues

	/**
	 * Offers exactly two choices, None and Z-fold, each holding the matching value from the fold
	 * widget map.
	 */
	protected void setZfoldOptions(SComboBox foldingCombobox)
	{
		// Update combo box of folding.
		foldingCombobox.removeAllItems();

		foldingCombobox.addItem(new WidgetInfo(FOLDING_NONE_VALUE,
				m_foldWidgetsValues.get("GenFoldTypeNone")));
		foldingCombobox.addItem(new WidgetInfo(FOLDING_ZFOLD_VALUE,
				m_foldWidgetsValues.get("GenFoldTypeZ100Fold")));
	}// setZfoldOptions

	/**
	 * Takes the exception default tray from the job's TrayH value when there is one, keeping the
	 * previous value otherwise. The insert default tray copies it.
	 */
	private void updateDefaults(JobData data)
	{
		// Update default exception varaibles.
		if (data.getCurrentValue("TrayH") != null)
		{
			m_defaultExTray = ((String) data.getCurrentValue("TrayH"));
		}

		// Set insert default values same as exceptions
		m_defaultInTray = m_defaultExTray;

		logInfo("updateDefaults(): m_defaultExTray = " + m_defaultExTray);
	}// updateDefaults

	/**
	 * Fills From, To, tray, orientation and folding from a table row. The check for the exact
	 * RuleProperties class skips new rows, whose rule cell holds an empty string.
	 */
	private void setExceptionRangeValues(int row)
	{
		if (row >= 0)
		{
			Object obj = exTable.getValueAt(row, RANGE_COLUMN_INDEX);
			if (obj != null
					&& obj.getClass()
							.getName()
							.equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties"))
			{
				RuleProperties ruleProperties = (RuleProperties) obj;

				if (ruleProperties != null)
				{
					fromSTextField.setText(String.valueOf(ruleProperties
							.getRuleValue1()));
					toSTextField.setText(String.valueOf(ruleProperties
							.getRuleValue2()));

					RuleValue value = ruleProperties.getRuleValue();

					// Orientation and folding are selected by their display names, converted
					// through the adjust methods, because setSelectedProperty matches m_name.
					if (value.getValuesHash() != null)
					{
						setSelectedProperty(
								exFoldingSComboBox,
								adjustFoldName(value.getValuesHash()
										.get("GenFoldType").toString()));
						setSelectedProperty(
								exTrimOrientationSComboBox,
								adjustTrimOrientationName(value.getValuesHash()
										.get("ImpositionOrientation")));
					}

					// A rule without a UPS selects the Tray1 default. A tray that is no longer
					// offered makes setSelectedTray show the placeholder.
					if (value.getUPS() != null)
					{
						UPS paperSet = value.getUPS();
						setSelectedTray(exTraySComboBox, paperSet.getTray());
					}// if
					else if (m_trayWidgetsValues != null
							&& m_trayWidgetsValues.containsKey("Tray1"))
					{
						setSelectedTray(exTraySComboBox,
								(String) m_trayWidgetsValues.get("Tray1"));
					}// else if

				}// if
			}// if
		}// if
	}// setExceptionRangeValues

	/**
	 * Fills After, Quantity and tray from an insert row. Rows that do not yet hold a
	 * RuleProperties are skipped.
	 */
	private void setInsertRangeValues(int row)
	{
		if (row >= 0)
		{
			Object obj = inTable.getValueAt(row, RANGE_COLUMN_INDEX);
			if (obj != null
					&& obj.getClass()
							.getName()
							.equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties"))
			{
				RuleProperties ruleProperties = (RuleProperties) obj;
				if (ruleProperties != null)
				{
					afterSTextField.setText(String.valueOf(ruleProperties
							.getRuleValue1()));
					quantitySTextField.setText(String.valueOf(ruleProperties
							.getRuleValue2()));
					RuleValue value = ruleProperties.getRuleValue();
					if (value.getUPS() != null)
					{
						UPS paperSet = value.getUPS();
						setSelectedTray(inTraySComboBox, paperSet.getTray());
					}// if
					else if (m_trayWidgetsValues != null
							&& m_trayWidgetsValues.containsKey("Tray1"))
					{
						setSelectedTray(inTraySComboBox,
								(String) m_trayWidgetsValues.get("Tray1"));
					}// else if
				}// if
			}// if
		}// if
	}// setInsertRangeValues

	/**
	 * Starts a new exception: it enters ADD_EXCEPTION_MODE, adds and selects a marked row, and
	 * leaves the range fields empty for input.
	 */
	private void addException()
	{
		logInfo("addException() - START");
		m_mode = ADD_EXCEPTION_MODE;
		switchToExceptions();
		logInfo("addException(): after switchToExceptions()");

		// Initial settings for range values.
		if (exModel.getRowCount() > 0)
		{
			setExceptionRangeValues(exModel.getRowCount() - 1);
		}// if
		else
		{
			setGuiDefaults();
		}// else
		logInfo("addException(): after setting initial values");

		// Add new row
		Vector rowData = new Vector();
		SLabel newRange = new SLabel();
		newRange.setText("");
		ImageIcon icon = BAAUtils
				.loadImageIcon(Exceptions.IMAGE_NEW_RANGE);
		if (icon != null)
		{
			newRange.setIcon(icon);
		}// if
		logInfo("addException(): after setting new range image");
		rowData.addElement(newRange);
		rowData.addElement("");
		exModel.addRow(rowData);
		int newRow = exModel.getRowCount() - 1;
		if (newRow >= 0)
		{
			// Selecting the row triggers exTableCheckSelection. It finds no rule in the new row,
			// so the prefilled combos are kept.
			exTable.setRowSelectionInterval(newRow, newRow);
			exTable.scrollRectToVisible(exTable.getCellRect(newRow,
					NEW_ICON_COLUMN_INDEX, true));
		}// if
		logInfo("addException(): after setting new row in table");

		// Clear range content
		fromSTextField.setText("");
		toSTextField.setText("");
		exApplyButton.setEnabled(false);
		logInfo("addException(): after clearing range values");
		// In add mode, guiDependencies disables the table and add button but keeps remove enabled,
		// so the new row can be discarded.
		guiDependencies();
		logInfo("addException() - END");
	}// addException

	/**
	 * Deletes the selected exception row after confirmation. A stored rule is also removed from
	 * m_exLayer and the change is announced.
	 */
	private void removeException()
	{
		// Returning to REGULAR_MODE first means that discarding a new row also ends add mode.
		m_mode = REGULAR_MODE;
		if (m_exLayer != null)
		{
			int row = exTable.getSelectedRow();
			if (row >= 0)
			{
				Object obj = exTable.getValueAt(row, RANGE_COLUMN_INDEX);
				// Only a row holding a RuleProperties changes the layer. A new, unapplied row is
				// just removed from the table.
				if (obj != null
						&& obj.getClass()
								.getName()
								.equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties"))
				{
					RuleProperties ruleProperties = (RuleProperties) obj;
					m_exLayer.removeRule(ruleProperties);
					Hashtable valuesChanged = new Hashtable();
					// The same layer object is announced under the layer, orientation and fold
					// keys, as in applyException.
					valuesChanged.put("LAYER_PAGE_RANGE", m_exLayer);
					valuesChanged.put("ImpositionOrientation", m_exLayer);
					valuesChanged.put("GenFoldType", m_exLayer);
					fireFeaturePropertyChanged(valuesChanged);
				}// if

				// Remove exception row
				exModel.removeRow(row);
			}// if

			// Update user interface by selecting the last row.
			if (exTable.getRowCount() > 0)
			{
				exTable.setRowSelectionInterval(exTable.getRowCount() - 1,
						exTable.getRowCount() - 1);
			}// if
			else
			{
				clearExceptionValues();
			}// else
		}// if
		guiDependencies();
	}// removeException

	/**
	 * Resets the exception fields. Index 0 is the first tray, the same-as-job orientation and the
	 * None folding.
	 */
	private void clearExceptionValues()
	{
		fromSTextField.setText("");
		toSTextField.setText("");
		exTraySComboBox.setSelectedIndex(0);
		exTrimOrientationSComboBox.setSelectedIndex(0);
		exFoldingSComboBox.setSelectedIndex(0);
		exApplyButton.setEnabled(false);
	}// clearExceptionValues

	/**
	 * Insert counterpart of addException: it enters ADD_INSERT_MODE, prefills from the last insert
	 * or the defaults, and adds a marked, selected row.
	 */
	private void addInsert()
	{
		m_mode = ADD_INSERT_MODE;
		switchToInserts();
		if (inModel.getRowCount() > 0)
		{
			setInsertRangeValues(inModel.getRowCount() - 1);
		}// if
		else
		{
			setGuiDefaults();
		}// else

		// Add new row
		Vector rowData = new Vector();
		SLabel newRange = new SLabel();
		newRange.setText("");
		ImageIcon icon = BAAUtils
				.loadImageIcon(Exceptions.IMAGE_NEW_RANGE);
		if (icon != null)
		{
			newRange.setIcon(icon);
		}
		rowData.addElement(newRange);
		rowData.addElement("");
		inModel.addRow(rowData);
		int newRow = inModel.getRowCount() - 1;
		if (newRow >= 0)
		{
			inTable.setRowSelectionInterval(newRow, newRow);
			inTable.scrollRectToVisible(inTable.getCellRect(newRow,
					NEW_ICON_COLUMN_INDEX, true));
		}// if

		afterSTextField.setText("");
		quantitySTextField.setText("");
		inApplyButton.setEnabled(false);
		guiDependencies();
	}// addInsert

	/**
	 * Deletes the selected insert row after confirmation. A stored rule is removed from m_inLayer
	 * and announced under LAYER_INSERTS only.
	 */
	private void removeInsert()
	{
		m_mode = REGULAR_MODE;
		if (m_inLayer != null)
		{
			int row = inTable.getSelectedRow();
			if (row >= 0)
			{
				Object obj = inTable.getValueAt(row, RANGE_COLUMN_INDEX);
				if (obj != null
						&& obj.getClass()
								.getName()
								.equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties"))
				{
					RuleProperties ruleProperties = (RuleProperties) obj;
					m_inLayer.removeRule(ruleProperties);
					Hashtable valuesChanged = new Hashtable();
					valuesChanged.put("LAYER_INSERTS", m_inLayer);
					fireFeaturePropertyChanged(valuesChanged);
				}// if

				// Remove insert row
				inModel.removeRow(row);
			}// if

			// Update user interface by selecting the last row.
			if (inTable.getRowCount() > 0)
			{
				inTable.setRowSelectionInterval(inTable.getRowCount() - 1,
						inTable.getRowCount() - 1);
			}// if
			else
			{
				clearInsertValues();
			}// else
		}// if
		guiDependencies();
	}// removeInsert

	/**
	 * Resets the insert fields and selects the first tray.
	 */
	private void clearInsertValues()
	{
		afterSTextField.setText("");
		quantitySTextField.setText("");
		inTraySComboBox.setSelectedIndex(0);
		inApplyButton.setEnabled(false);
	}// clearInsertValues

	/**
	 * Writes the exception fields into m_exLayer, creating a rule in add mode or editing the
	 * selected row's rule otherwise. The layer is then merged and the change announced.
	 */
	private void applyException()
	{
		if (exceptionValuesValid() && m_exLayer != null)
		{
			// Snapshot taken before any edit, so that mergeSplitRules can compare the layer before
			// and after this change.
			RuleLayer oldLayer = new RuleLayer(m_exLayer);
			Hashtable additionalProperties = new Hashtable();
			RuleProperties ruleProperties = null;
			UPS paperSet = null;
			int selectedRow = exTable.getSelectedRow();
			// In add mode, addRule creates the rule with From and To and the rule gets a new UPS.
			// exceptionValuesValid has already checked that both fields are non-empty and in
			// order.
			if (m_mode == ADD_EXCEPTION_MODE)
			{
				ruleProperties = m_exLayer.addRule(new Integer(
						fromSTextField.getText()), new Integer(toSTextField
						.getText()));
				paperSet = new UPS();
				try
				{
					paperSet.initData("UPS");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}// if
			else if (m_mode == REGULAR_MODE)
			{
				// In regular mode the rule in the selected row is edited in place, keeping its UPS
				// when it has one.
				ruleProperties = (RuleProperties) exTable.getValueAt(
						selectedRow, RANGE_COLUMN_INDEX);
				ruleProperties
						.setRuleValue1(new Integer(fromSTextField.getText()));
				ruleProperties
						.setRuleValue2(new Integer(toSTextField.getText()));
				RuleValue value = ruleProperties.getRuleValue();
				paperSet = value.getUPS();
				if (paperSet == null)
				{
					paperSet = new UPS();
					try
					{
						paperSet.initData("UPS");
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}// if
			}// else if

			if (ruleProperties != null)
			{
				RuleValue value = ruleProperties.getRuleValue();
				if (paperSet != null)
				{
					// The selected TrayInfo's JT value becomes the rule's tray, with forced tray
					// set to true.
					paperSet.setTray(((TrayInfo) exTraySComboBox
							.getSelectedItem()).getJTValue());
					paperSet.setForceTray(new Boolean(true));
				}// if

				// Fill folding value
				String foldingName = exFoldingSComboBox.getSelectedItem()
						.toString();
				// Folding is chosen by comparing the selected item's text with the Z-fold label.
				// Any other choice stores the None value.
				if (m_foldWidgetsValues != null)
				{
					if (foldingName.equals(FOLDING_ZFOLD_VALUE))
					{
						additionalProperties.put("GenFoldType",
								m_foldWidgetsValues.get("GenFoldTypeZ100Fold"));
					}// if
					else
					{
						additionalProperties.put("GenFoldType",
								m_foldWidgetsValues.get("GenFoldTypeNone"));
					}// else
				}// if

				// Fill trim orientation value
				String trimOrientation = exTrimOrientationSComboBox
						.getSelectedItem().toString();
				// Because additionalProperties replaces the whole values hash, leaving out
				// ImpositionOrientation is how "Same as job" is stored. A later load reads the
				// missing key back as that label.
				if (!trimOrientation
						.equals(TRIM_ORIENTATION_SAME_AS_JOB_VALUE))
				{
					// Orientation is stored only when it differs from the job.
					additionalProperties.put("ImpositionOrientation",
							trimOrientation);
				}// if

				value.setValuesHash(additionalProperties);
				value.setUPS(paperSet);

				// Merge exception rules.
				boolean changed = JobTicketMergeSplitUtils
						.mergeSplitRules(oldLayer, m_exLayer);

				if (changed)
				{
					loadExceptions();
					clearExceptionValues();
				}// if
				else
				{
					exTable.setValueAt(ruleProperties, selectedRow,
							RANGE_COLUMN_INDEX);
					exTable.setValueAt(
							((TrayInfo) exTraySComboBox.getSelectedItem())
									.toString(), selectedRow,
							TRAY_COLUMN_INDEX);
					exTable.setValueAt(
							((WidgetInfo) exTrimOrientationSComboBox
									.getSelectedItem()).toString(), selectedRow,
							TRIM_ORIENTATION_COLUMN_INDEX);
					exTable.setValueAt(
							((WidgetInfo) exFoldingSComboBox.getSelectedItem())
									.toString(), selectedRow, FOLDING_COLUMN_INDEX);
				}

				// Announced in both cases, with the same three keys as removeException.
				Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("LAYER_PAGE_RANGE", m_exLayer);
				valuesChanged.put("ImpositionOrientation", m_exLayer);
				valuesChanged.put("GenFoldType", m_exLayer);
				fireFeaturePropertyChanged(valuesChanged);
			}// if
			exApplyButton.setEnabled(false);
			// Ends add mode, which clears the arrow icon of the new row and recomputes which
			// controls are enabled.
			refreshGuiMode();
		}// if
	}// applyException

	/**
	 * Insert counterpart of applyException. It stores After and Quantity and the tray in the
	 * rule's UPS, with no merge step and no values hash.
	 */
	private void applyInsert()
	{
		if (insertValuesValid() && m_inLayer != null)
		{
			RuleProperties ruleProperties = null;
			UPS paperSet = null;
			int selectedRow = inTable.getSelectedRow();
			if (m_mode == ADD_INSERT_MODE)
			{
				ruleProperties = m_inLayer.addRule(new Integer(
						afterSTextField.getText()), new Integer(quantitySTextField
						.getText()));
				paperSet = new UPS();
				try
				{
					paperSet.initData("UPS");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}// if
			else if (m_mode == REGULAR_MODE)
			{
				ruleProperties = (RuleProperties) inTable.getValueAt(
						selectedRow, RANGE_COLUMN_INDEX);
				ruleProperties
						.setRuleValue1(new Integer(afterSTextField.getText()));
				ruleProperties
						.setRuleValue2(new Integer(quantitySTextField.getText()));
				RuleValue value = ruleProperties.getRuleValue();
				paperSet = value.getUPS();
				if (paperSet == null)
				{
					paperSet = new UPS();
					try
					{
						paperSet.initData("UPS");
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}// if
			}// else if

			if (ruleProperties != null)
			{

				// The selected TrayInfo's JT value becomes the insert's tray, with forced tray
				// set.
				paperSet.setTray(((TrayInfo) inTraySComboBox.getSelectedItem())
						.getJTValue());
				paperSet.setForceTray(new Boolean(true));

				RuleValue value = ruleProperties.getRuleValue();
				value.setUPS(paperSet);

				// The table row is updated in place with the rule and the tray's display name.
				inTable.setValueAt(ruleProperties, selectedRow,
						RANGE_COLUMN_INDEX);
				inTable.setValueAt(
						((TrayInfo) inTraySComboBox.getSelectedItem())
								.toString(), selectedRow, TRAY_COLUMN_INDEX);

				Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("LAYER_INSERTS", m_inLayer);
				fireFeaturePropertyChanged(valuesChanged);
			}// if

			inApplyButton.setEnabled(false);
			refreshGuiMode();
		}// if
	}// applyInsert

	/**
	 * Enables controls from m_mode and the current selections. For example, in ADD_EXCEPTION_MODE
	 * with the new row selected, both tables and both add buttons are disabled, the exception
	 * fields are enabled, and only the exception remove button ends up enabled.
	 */
	private void guiDependencies()
	{
		boolean enableExceptionsValues = (m_mode == ADD_EXCEPTION_MODE || m_mode == REGULAR_MODE);
		boolean enableExceptionsList = (m_mode == REGULAR_MODE);
		boolean enableInsertsValues = (m_mode == ADD_INSERT_MODE || m_mode == REGULAR_MODE);
		boolean enableInsertsList = (m_mode == REGULAR_MODE);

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
		}// if

		// Update exceptions parameters.
		exTable.setEnabled(enableExceptionsList);
		jExAddButton.setEnabled(enableExceptionsList);
		jExRemoveButton.setEnabled(enableExceptionsList);

		// Value fields stay disabled whenever their table has no selected row, whatever the mode.
		if (!exceptionSelected)
		{
			enableExceptionsValues = false;
		}

		fromSTextField.setEnabled(enableExceptionsValues);
		toSTextField.setEnabled(enableExceptionsValues);
		exTraySComboBox.setEnabled(enableExceptionsValues);
		exTrimOrientationSComboBox.setEnabled(enableExceptionsValues);
		exFoldingSComboBox.setEnabled(enableExceptionsValues);
		exAdvancedButton.setEnabled(enableExceptionsValues);

		// Update insert parameters.
		inTable.setEnabled(enableInsertsList);
		jInAddButton.setEnabled(enableInsertsList);
		jInRemoveButton.setEnabled(enableInsertsList);

		if (!insertSelected)
		{
			enableInsertsValues = false;
		}

		afterSTextField.setEnabled(enableInsertsValues);
		quantitySTextField.setEnabled(enableInsertsValues);
		inTraySComboBox.setEnabled(enableInsertsValues);

		// Remove settings are decided last. In an add mode only that list's remove button is
		// enabled; in regular mode each one follows its table's selection.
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
	}// guiDependencies

	/**
	 * Leaves an add mode by clearing the arrow icon cell of the selected row and returning to
	 * REGULAR_MODE. guiDependencies runs in every case.
	 */
	private void refreshGuiMode()
	{
		if (m_mode == ADD_EXCEPTION_MODE)
		{
			m_mode = REGULAR_MODE;
			int row = exTable.getSelectedRow();
			if (row > -1)
			{
				exTable.setValueAt("", row, NEW_ICON_COLUMN_INDEX);
			}
		}// if
		else if (m_mode == ADD_INSERT_MODE)
		{
			m_mode = REGULAR_MODE;
			int row = inTable.getSelectedRow();
			if (row > -1)
			{
				inTable.setValueAt("", row, NEW_ICON_COLUMN_INDEX);
			}
		}// else if

		guiDependencies();
	}// refreshGuiMode

	/**
	 * Requires From and To to be non-empty with From no greater than To. For example, 5 to 3 is
	 * rejected and 3 to 3 is accepted.
	 */
	private boolean exceptionValuesValid()
	{
		if (fromSTextField.getText().length() == 0)
			return false;

		if (toSTextField.getText().length() == 0)
			return false;

		if (Integer.parseInt(fromSTextField.getText()) > Integer
				.parseInt(toSTextField.getText()))
			return false;

		return true;
	}// exceptionValuesValid

	/**
	 * Only checks that After and Quantity are non-empty. There is no ordering rule between them.
	 */
	private boolean insertValuesValid()
	{
		if (afterSTextField.getText().length() == 0)
			return false;

		if (quantitySTextField.getText().length() == 0)
			return false;

		return true;
	}// insertValuesValid

	/**
	 * Variant used by isTrayResourceExist. It skips any item whose text equals m_selectSTR, so the
	 * placeholder never matches, and it returns -1 when no TrayInfo has the tray's JT value.
	 */
	private int findSelectedTray(String tray, SComboBox trayComboBox)
	{
		int index = -1;
		for (int i = 0; i < trayComboBox.getItemCount(); i++)
		{
			if (!trayComboBox.getItemAt(i).toString().equals(m_selectSTR))
			{
				TrayInfo item = ((TrayInfo) trayComboBox.getItemAt(i));
				String itemJTValue = item.getJTValue();
				if (itemJTValue != null)
				{
					if (itemJTValue.equals(tray))
					{
						index = i;
						break;
					}
				}
			}
		}// for

		return index;
	}// findSelectedTray

	/**
	 * Applies new optional value lists, ignoring null input and m_spdMode.
	 */
	@Override
	public void updateOptionalValues(Hashtable optionalValues)
	{
		if (!m_spdMode)
		{
			if (optionalValues != null)
			{
				// A new Trays list refills both tray combos.
				if (optionalValues.containsKey("Trays"))
				{
					m_trayValueList = (ValueList) optionalValues
							.get("Trays");
					setComboboxValues(m_trayValueList, exTraySComboBox);
					setComboboxValues(m_trayValueList, inTraySComboBox);
				}// if

				if (optionalValues.containsKey("FeederStatus"))
				{
					m_feedersList = (ValueList) optionalValues
							.get("FeederStatus");
					// New feeder status changes only the interposer entry, so only the insert tray
					// combo is rebuilt.
					setComboboxValues(m_trayValueList, inTraySComboBox);
				}// if
			}// if
		}// if
	}// updateOptionalValues

	@Override
	public int getStatus(JobData data)
	{
		return 0;
	}// getStatus

	/**
	 * For the Trays key, returns 1 when any exception or insert rule uses a tray that its combo
	 * does not offer, adding each such tray to missingValues. Otherwise it returns 0.
	 */
	@Override
	public int getStatus(JobData data, String keyName, Vector missingValues)
	{
		int res = 0;
		if (!m_spdMode)
		{
			try
			{
				if ("Trays".equals(keyName))
				{
					// Uses the working layer when there is one, and falls back to the job's
					// current layer before setView has built it.
					RuleLayer exLayer = m_exLayer;
					if (m_exLayer == null)
					{
						Object exLayerObj = data
								.getCurrentValue("LAYER_PAGE_RANGE");
						if (exLayerObj != null)
						{
							exLayer = (RuleLayer) exLayerObj;
						}
					}
					// nonValidRule is null, so every missing tray is collected rather than
					// stopping at the first.
					if (!isTrayResourceExist(exLayer, missingValues,
							exTraySComboBox, null))
					{
						res = 1;
					}

					RuleLayer inLayer = m_inLayer;
					if (m_inLayer == null)
					{
						Object inLayerObj = data
								.getCurrentValue("LAYER_INSERTS");
						if (inLayerObj != null)
						{
							inLayer = (RuleLayer) inLayerObj;
						}
					}

					if (!isTrayResourceExist(inLayer, missingValues,
							inTraySComboBox, null))
					{
						res = 1;
					}
				}// if
			}// try
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return res;
	}// getStatus

	/**
	 * Loads the job into the panel: it resets fields and mode, takes the defaults, chooses the
	 * page or sheet wording and rebuilds both tables.
	 */
	@Override
	public String setView(JobData data)
	{
		String res = "";
		if (!m_spdMode)
		{
			// m_loaded stays false until the end so that the combo changes made while loading are
			// not treated as edits.
			m_loaded = false;
			m_mode = REGULAR_MODE;
			clearExceptionValues();
			clearInsertValues();

			exApplyButton.setEnabled(false);
			inApplyButton.setEnabled(false);
			try
			{
				if (data != null)
				{
					updateDefaults(data);

					Object value = data
							.getCurrentValue("ImpositionMethod");
					// An ImpositionMethod equal to the None widget value gives page wording. Any
					// other value gives sheet wording, both in the label and in the insert rows.
					if (value != null && m_methodWidgetsValues != null)
					{
						if (value.equals(m_methodWidgetsValues
								.get("ImpositionMethodNone")))
						{
							m_afterLabel = m_afterPageColumnLabel;
							afterSLabel.setText(m_afterPageLabel);
						}// if
						else
						{
							m_afterLabel = m_afterSheetColumnLabel;
							afterSLabel.setText(m_afterSheetLabel);
						}// else
					}// if

					Object exLayer = data
							.getCurrentValue("LAYER_PAGE_RANGE");
					if (exLayer != null)
					{
						// The working layer is built from the job's layer so that edits go to
						// m_exLayer. When the job has none, a new empty layer is initialised with
						// the key.
						m_exLayer = new RuleLayer((RuleLayer) exLayer);
					}// if
					else
					{
						m_exLayer = new RuleLayer();
						m_exLayer.initData("LAYER_PAGE_RANGE");
					}// else
					loadExceptions();

					Object inLayer = data
							.getCurrentValue("LAYER_INSERTS");
					if (inLayer != null)
					{
						m_inLayer = new RuleLayer((RuleLayer) inLayer);
					}// if
					else
					{
						m_inLayer = new RuleLayer();
						m_inLayer.initData("LAYER_INSERTS");
					}// else
					loadInserts();
				}// if
			}// try
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Ends any add mode and recomputes the enabled controls before m_loaded is restored.
			refreshGuiMode();
			m_loaded = true;
		}
		return res;
	}// setView

	/**
	 * Applies only the keys present in currentValues. A layer is rebuilt only when the incoming
	 * one is not equal to the working one, and a null incoming layer becomes a new empty layer.
	 */
	@Override
	public String updateView(Hashtable currentValues)
	{
		String res = "";
		if (!m_spdMode)
		{
			m_loaded = false;
			try
			{
				if (currentValues != null)
				{
					// update after label
					if (m_methodWidgetsValues != null)
					{
						if (currentValues
								.containsKey("ImpositionMethod"))
						{
							Object value = currentValues
									.get("ImpositionMethod");
							if (value != null)
							{
								if (value.equals(m_methodWidgetsValues
										.get("ImpositionMethodNone")))
								{
									m_afterLabel = m_afterPageColumnLabel;
									afterSLabel.setText(m_afterPageLabel);
								}// if
								else
								{
									m_afterLabel = m_afterSheetColumnLabel;
									afterSLabel.setText(m_afterSheetLabel);
								}// else
							}// if
						}// if
					}// if

					if (currentValues
							.containsKey("LAYER_PAGE_RANGE"))
					{
						Object exLayer = currentValues
								.get("LAYER_PAGE_RANGE");
						if (exLayer != null)
						{
							if (m_exLayer == null
									|| !exLayer.equals(m_exLayer))
							{
								m_exLayer = new RuleLayer((RuleLayer) exLayer);
								loadExceptions();
							}
						}// if
						else
						{
							m_exLayer = new RuleLayer();
							m_exLayer
									.initData("LAYER_PAGE_RANGE");
							loadExceptions();
						}// else
					}// if

					if (currentValues.containsKey("LAYER_INSERTS"))
					{
						Object inLayer = currentValues
								.get("LAYER_INSERTS");
						if (inLayer != null)
						{
							if (m_inLayer == null || !inLayer.equals(m_inLayer))
							{
								m_inLayer = new RuleLayer((RuleLayer) inLayer);
								loadInserts();
							}
						}// if
						else
						{
							m_inLayer = new RuleLayer();
							m_inLayer
									.initData("LAYER_INSERTS");
							loadInserts();
						}// else
					}// if
				}// if
			}// try
			catch (Exception e)
			{
				e.printStackTrace();
			}
			m_loaded = true;
		}
		return res;
	}// updateView

	@Override
	public String getValue(JobData data)
	{
		return "";
	}// getValue

	/**
	 * Walks the layer's rules and returns false when any rule's tray, or the Tray1 default for a
	 * rule without a UPS, is missing from the combo.
	 */
	protected boolean isTrayResourceExist(RuleLayer layer, Vector missingValues,
			SComboBox traySComboBox, Vector nonValidRule)
	{
		boolean exist = true;
		try
		{
			if (layer != null)
			{
				layer.rewind();
				for (RuleProperties ruleProperties = layer.nextRule(); ruleProperties != null; ruleProperties = layer
						.nextRule())
				{
					RuleValue value = ruleProperties.getRuleValue();
					String tray = null;
					if (value.getUPS() == null)
					{
						// Add default tray
						if (m_trayWidgetsValues != null
								&& m_trayWidgetsValues.containsKey("Tray1"))
						{
							tray = (String) m_trayWidgetsValues.get("Tray1");
						}// if
					}// if
					else
					{
						tray = value.getUPS().getTray();
					}// else

					int index = findSelectedTray(tray, traySComboBox);
					if (index < 0)
					{
						exist = false;
						// When missingValues is given, every missing tray is collected. Otherwise,
						// when nonValidRule is given, the first offending rule is added and the
						// walk stops.
						if (missingValues != null)
						{
							missingValues.addElement(tray);
						}// if
						else if (nonValidRule != null)
						{
							nonValidRule.addElement(ruleProperties);
							break;
						}
					}// if
				}// for
			}// if
		}// try
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return exist;
	}// isTrayResourceExist

	/**
	 * Component initialization.
	 * 
	 * @throws java.lang.Exception
	 */
	private void jbInit() throws Exception
	{

		// Absolute layout: the lists panel is at the origin and the values panel sits 20 px to its
		// right. The whole panel is 570 by 340.
		int width = LIST_WIDTH + VALUES_WIDTH + 30;
		this.setMaximumSize(new Dimension(width, LIST_HEIGHT + 40));
		this.setMinimumSize(new Dimension(width, LIST_HEIGHT + 40));
		this.setPreferredSize(new Dimension(width, LIST_HEIGHT + 40));
		this.setBounds(new Rectangle(0, 0, width, LIST_HEIGHT + 40));
		this.setLayout(null);
		jListsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jListsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
		jListsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
		jListsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
		jListsPanel.setBounds(0, 0, LIST_WIDTH, LIST_HEIGHT);
		jListsPanel.setLayout(null);

		jValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jValuesPanel.setMaximumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
		jValuesPanel.setMinimumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
		jValuesPanel.setPreferredSize(new Dimension(VALUES_WIDTH,
				VALUES_HEIGHT));
		// Values panel at x = 340 + 20 = 360, with cards switched by cardLayout1.
		jValuesPanel.setBounds(LIST_WIDTH + 20, 0, VALUES_WIDTH,
				VALUES_HEIGHT);
		jValuesPanel.setLayout(cardLayout1);

		jExceptionsPanel.setBounds(0, 0, LIST_WIDTH,
				LAYER_LIST_HEIGHT);
		jExceptionsPanel
				.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jExceptionsPanel.setMaximumSize(new Dimension(LIST_WIDTH,
				LAYER_LIST_HEIGHT));
		jExceptionsPanel.setMinimumSize(new Dimension(LIST_WIDTH,
				LAYER_LIST_HEIGHT));
		jExceptionsPanel.setPreferredSize(new Dimension(LIST_WIDTH,
				LAYER_LIST_HEIGHT));
		jExceptionsPanel.setLayout(new BorderLayout());
		// The exceptions block takes y 0 to 140, a 20 px spacer follows, and the inserts block
		// starts at y 160.
		jSpacePanel.setBounds(0, LAYER_LIST_HEIGHT, LIST_WIDTH,
				LAYER_VERTICAL_SPACE);
		jSpacePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jSpacePanel.setMaximumSize(new Dimension(LIST_WIDTH,
				LAYER_VERTICAL_SPACE));
		jSpacePanel.setMinimumSize(new Dimension(LIST_WIDTH,
				LAYER_VERTICAL_SPACE));
		jSpacePanel.setPreferredSize(new Dimension(LIST_WIDTH,
				LAYER_VERTICAL_SPACE));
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
		exTablePanel
				.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
		exTablePanel
				.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
		exTablePanel.setPreferredSize(new Dimension(LIST_WIDTH,
				LAYER_TABLE_HEIGHT));
		exTablePanel.setLayout(new BorderLayout());

		// Updates for the selection of the row.
		ListSelectionModel exRowSM = exTable.getSelectionModel();

		// Row selection is routed to exTableCheckSelection, which fills the values panel.
		exRowSM.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				exTableCheckSelection(e);
			}
		});

		jExButtonsPanel
				.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jExButtonsPanel.setMaximumSize(new Dimension(LIST_WIDTH,
				LAYER_BUTTONS_PANEL_HEIGHT));
		jExButtonsPanel.setMinimumSize(new Dimension(LIST_WIDTH,
				LAYER_BUTTONS_PANEL_HEIGHT));
		jExButtonsPanel.setPreferredSize(new Dimension(LIST_WIDTH,
				LAYER_BUTTONS_PANEL_HEIGHT));
		jExButtonsPanel.setLayout(null);
		// Buttons sit 6 px below the top of their strip. The remove button is placed directly
		// right of the add button, at x 20.
		int offset = 6;
		jExAddButton.setBounds(new Rectangle(0, offset, BUTTON_WIDTH,
				BUTTON_HEIGHT));
		jExAddButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jExAddButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jExAddButton.setPreferredSize(new Dimension(BUTTON_WIDTH,
				BUTTON_HEIGHT));
		jExAddButton.setText("");
		jExAddButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jExAddButton_actionPerformed(e);
			}
		});
		jExRemoveButton.setBounds(new Rectangle(BUTTON_WIDTH, offset,
				BUTTON_WIDTH, BUTTON_HEIGHT));
		jExRemoveButton.setMaximumSize(new Dimension(BUTTON_WIDTH,
				BUTTON_HEIGHT));
		jExRemoveButton.setMinimumSize(new Dimension(BUTTON_WIDTH,
				BUTTON_HEIGHT));
		jExRemoveButton.setPreferredSize(new Dimension(BUTTON_WIDTH,
				BUTTON_HEIGHT));
		jExRemoveButton.setText("");
		jExRemoveButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jExRemoveButton_actionPerformed(e);
			}
		});
		jExValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jExValuesPanel.setMaximumSize(new Dimension(VALUES_WIDTH,
				VALUES_HEIGHT));
		jExValuesPanel.setMinimumSize(new Dimension(VALUES_WIDTH,
				VALUES_HEIGHT));
		jExValuesPanel.setPreferredSize(new Dimension(VALUES_WIDTH,
				VALUES_HEIGHT));
		jExValuesPanel.setLayout(null);
		jInValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jInValuesPanel.setMaximumSize(new Dimension(VALUES_WIDTH,
				VALUES_HEIGHT));
		jInValuesPanel.setMinimumSize(new Dimension(VALUES_WIDTH,
				VALUES_HEIGHT));
		jInValuesPanel.setPreferredSize(new Dimension(VALUES_WIDTH,
				VALUES_HEIGHT));
		jInValuesPanel.setLayout(null);
		// Typing or pressing Enter in a range field can enable Apply. The focus-lost handlers only
		// check the length and change nothing.
		fromSTextField.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent e)
			{
				fromSTextField_keyTyped(e);
			}
		});
		fromSTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				fromSTextField_actionPerformed(e);
			}
		});
		fromSTextField.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				fromSTextField_leave(e);
			}
		});
		// The filter is installed as the field's document, replacing its default document.
		fromSTextField.setDocument(fromFilter);
		toSTextField.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent e)
			{
				toSTextField_keyTyped(e);
			}
		});
		toSTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				toSTextField_actionPerformed(e);
			}
		});
		toSTextField.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				toSTextField_leave(e);
			}
		});
		toSTextField.setDocument(toFilter);
		// Each combo's selection is routed to a handler that enables Apply only while m_loaded is
		// true.
		exTraySComboBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				exTraySComboBox_itemSelected(e);
			}
		});
		exTrimOrientationSComboBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				exTrimOrientationSComboBox_itemSelected(e);
			}
		});
		exFoldingSComboBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				exFoldingSComboBox_itemSelected(e);
			}
		});
		afterSTextField.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent e)
			{
				afterSTextField_keyTyped(e);
			}
		});
		afterSTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				afterSTextField_actionPerformed(e);
			}
		});
		afterSTextField.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				afterSTextField_leave(e);
			}
		});
		afterSTextField.setDocument(afterFilter);
		quantitySTextField.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent e)
			{
				quantitySTextField_keyTyped(e);
			}
		});
		quantitySTextField
				.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						quantitySTextField_actionPerformed(e);
					}
				});
		quantitySTextField.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				quantitySTextField_leave(e);
			}
		});
		quantitySTextField.setDocument(quantityFilter);
		inTraySComboBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				inTraySComboBox_itemSelected(e);
			}
		});
		// Apply texts are also set again in initGui. The insert Apply text cleared below gets its
		// text back there.
		exApplyButton.setText(m_resourceBundle.getString("Apply"));
		inApplyButton.setText(m_resourceBundle.getString("Apply"));
		exApplyButton.setBounds(new Rectangle(110, 254, APPLY_BUTTON_WIDTH,
				APPLY_BUTTON_HEIGHT));
		exApplyButton.setMaximumSize(new Dimension(APPLY_BUTTON_WIDTH,
				APPLY_BUTTON_HEIGHT));
		exApplyButton.setMinimumSize(new Dimension(APPLY_BUTTON_WIDTH,
				APPLY_BUTTON_HEIGHT));
		exApplyButton.setPreferredSize(new Dimension(APPLY_BUTTON_WIDTH,
				APPLY_BUTTON_HEIGHT));
		exApplyButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				exApplyButton_actionPerformed(e);
			}
		});
		inApplyButton.setBounds(new Rectangle(110, 254, APPLY_BUTTON_WIDTH,
				APPLY_BUTTON_HEIGHT));
		inApplyButton.setMaximumSize(new Dimension(APPLY_BUTTON_WIDTH,
				APPLY_BUTTON_HEIGHT));
		inApplyButton.setMinimumSize(new Dimension(APPLY_BUTTON_WIDTH,
				APPLY_BUTTON_HEIGHT));
		inApplyButton.setPreferredSize(new Dimension(APPLY_BUTTON_WIDTH,
				APPLY_BUTTON_HEIGHT));
		inApplyButton.setText("");
		inApplyButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				inApplyButton_actionPerformed(e);
			}
		});
		this.add(jListsPanel, null);
		this.add(jValuesPanel, null);
		// Card keys, as used by switchToExceptions and switchToInserts.
		jValuesPanel.add(EXCEPTIONS_VALUES, jExValuesPanel);
		jValuesPanel.add(INSERTS_VALUES, jInValuesPanel);
		jListsPanel.add(jExceptionsPanel, null);
		jListsPanel.add(jSpacePanel, null);
		jListsPanel.add(jInsertsPanel, null);
		jExceptionsPanel.add(exTablePanel, BorderLayout.CENTER);
		jExceptionsPanel.add(jExButtonsPanel, BorderLayout.SOUTH);
		exTablePanel.add(jExScrollPane1, BorderLayout.CENTER);
		jExScrollPane1.getViewport().add(exTable.getTableHeader(),
				BorderLayout.NORTH);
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
		jExValuesPanel.add(exTrimOrientationSLabel, null);
		jExValuesPanel.add(exTrimOrientationSComboBox, null);
		jExValuesPanel.add(exFoldingSLabel, null);
		jExValuesPanel.add(exFoldingSComboBox, null);
		jExValuesPanel.add(exApplyButton, null);
		jInValuesPanel.add(inTitleSLabel, null);
		jInValuesPanel.add(afterSTextField, null);
		jInValuesPanel.add(afterSLabel, null);
		jInValuesPanel.add(quantitySTextField, null);
		jInValuesPanel.add(quantitySLabel, null);
		jInValuesPanel.add(inTraySLabel, null);
		jInValuesPanel.add(inTraySComboBox, null);
		jInValuesPanel.add(inApplyButton, null);
		inTablePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		inTablePanel
				.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
		inTablePanel
				.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
		inTablePanel.setPreferredSize(new Dimension(LIST_WIDTH,
				LAYER_TABLE_HEIGHT));
		inTablePanel.setLayout(new BorderLayout());

		// Updates for the selection of the row.
		ListSelectionModel inRowSM = inTable.getSelectionModel();
		inRowSM.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				inTableCheckSelection(e);
			}
		});

		jInButtonsPanel
				.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jInButtonsPanel.setMaximumSize(new Dimension(LIST_WIDTH,
				LAYER_BUTTONS_PANEL_HEIGHT));
		jInButtonsPanel.setMinimumSize(new Dimension(LIST_WIDTH,
				LAYER_BUTTONS_PANEL_HEIGHT));
		jInButtonsPanel.setPreferredSize(new Dimension(LIST_WIDTH,
				LAYER_BUTTONS_PANEL_HEIGHT));
		jInButtonsPanel.setLayout(null);
		jInAddButton.setBounds(new Rectangle(0, offset, BUTTON_WIDTH,
				BUTTON_HEIGHT));
		jInAddButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jInAddButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jInAddButton.setPreferredSize(new Dimension(BUTTON_WIDTH,
				BUTTON_HEIGHT));
		jInAddButton.setText("");
		jInAddButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jInAddButton_actionPerformed(e);
			}
		});
		jInRemoveButton.setBounds(new Rectangle(BUTTON_WIDTH, offset,
				BUTTON_WIDTH, BUTTON_HEIGHT));
		jInRemoveButton.setMaximumSize(new Dimension(BUTTON_WIDTH,
				BUTTON_HEIGHT));
		jInRemoveButton.setMinimumSize(new Dimension(BUTTON_WIDTH,
				BUTTON_HEIGHT));
		jInRemoveButton.setPreferredSize(new Dimension(BUTTON_WIDTH,
				BUTTON_HEIGHT));
		jInRemoveButton.setText("");
		jInRemoveButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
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
	}// jbInit

	/**
	 * Enables exception Apply when the tray combo shows a real tray and not the placeholder.
	 */
	void exLEFButton_actionPerformed(ActionEvent e)
	{
		if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			exApplyButton.setEnabled(true);
		}// if
	}// exLEFButton_actionPerformed

	void exSEFButton_actionPerformed(ActionEvent e)
	{
		if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			exApplyButton.setEnabled(true);
		}// if
	}// exSEFButton_actionPerformed

	/**
	 * Starts adding an exception from the add button.
	 */
	void jExAddButton_actionPerformed(ActionEvent e)
	{
		exApplyButton.setEnabled(true);
		addException();
	}// jExAddButton_actionPerformed

	/**
	 * Asks for confirmation, and only a YES answer removes the selected exception.
	 */
	void jExRemoveButton_actionPerformed(ActionEvent e)
	{
		int res = SOptionPane.showConfirmDialog(m_view,
				m_deleteExceptionMessage, m_deleteExceptionTitle,
				JOptionPane.YES_NO_OPTION);

		if (res == JOptionPane.YES_OPTION)
		{
			exApplyButton.setEnabled(false);
			removeException();
		}// if
	}// jExRemoveButton_actionPerformed

	void jInAddButton_actionPerformed(ActionEvent e)
	{
		inApplyButton.setEnabled(true);
		addInsert();
	}// jInAddButton_actionPerformed

	/**
	 * Asks the same confirmation question as for exceptions, then removes the selected insert.
	 */
	void jInRemoveButton_actionPerformed(ActionEvent e)
	{
		int res = SOptionPane.showConfirmDialog(m_view,
				m_deleteExceptionMessage, m_deleteExceptionTitle,
				JOptionPane.YES_NO_OPTION);

		if (res == JOptionPane.YES_OPTION)
		{
			inApplyButton.setEnabled(false);
			removeInsert();
		}// if
	}// jInRemoveButton_actionPerformed

	void exApplyButton_actionPerformed(ActionEvent e)
	{
		applyException();
	}// exApplyButton_actionPerformed

	void inApplyButton_actionPerformed(ActionEvent e)
	{
		applyInsert();
	}// inApplyButton_actionPerformed

	/**
	 * Any typed key enables Apply unless the tray combo shows the placeholder, so a rule cannot be
	 * applied while its tray is unresolved.
	 */
	void fromSTextField_keyTyped(KeyEvent e)
	{
		if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			exApplyButton.setEnabled(true);
		}
	}// fromSTextField_keyTyped
	
	/**
	 * Enter in an empty field does nothing. Otherwise it follows the same tray rule as a typed
	 * key.
	 */
	void fromSTextField_actionPerformed(ActionEvent e)
	{
		if (!(fromSTextField.getText().length() > 0))
			return;

		if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			exApplyButton.setEnabled(true);
		}
	}// fromSTextField_actionPerformed

	void fromSTextField_leave(FocusEvent e)
	{
		if (!(fromSTextField.getText().length() > 0))
			return;
	}// fromSTextField_leave

	void toSTextField_keyTyped(KeyEvent e)
	{
		if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			exApplyButton.setEnabled(true);
		}
	}// toSTextField_keyTyped
	
	void toSTextField_actionPerformed(ActionEvent e)
	{
		if (!(toSTextField.getText().length() > 0))
			return;

		if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			exApplyButton.setEnabled(true);
		}
	}// toSTextField_actionPerformed

	void toSTextField_leave(FocusEvent e)
	{

		if (!(toSTextField.getText().length() > 0))
			return;
	}// toSTextField_leave

	/**
	 * A user choice removes the placeholder from the combo and enables Apply. Programmatic
	 * selections made with m_loaded false keep the placeholder.
	 */
	void exTraySComboBox_itemSelected(ItemEvent e)
	{
		if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
		{
			exTraySComboBox.removeItem(m_selectSTR);
			exApplyButton.setEnabled(true);
		}
	}// exTraySComboBox_itemSelected

	void exTrimOrientationSComboBox_itemSelected(ItemEvent e)
	{
		if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
		{
			exTrimOrientationSComboBox.removeItem(m_selectSTR);
			exApplyButton.setEnabled(true);
		}
	}// exTrimOrientationSComboBox_itemSelected

	void exFoldingSComboBox_itemSelected(ItemEvent e)
	{
		if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
		{
			exFoldingSComboBox.removeItem(m_selectSTR);
			exApplyButton.setEnabled(true);
		}// if
	}// exFoldingSComboBox_itemSelected

	/**
	 * Insert counterpart of the range key handler, checking the insert tray combo.
	 */
	void afterSTextField_keyTyped(KeyEvent e)
	{
		if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			inApplyButton.setEnabled(true);
		}
	}// afterSTextField_keyTyped
	
	void afterSTextField_actionPerformed(ActionEvent e)
	{
		if (!(afterSTextField.getText().length() > 0))
			return;

		if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			inApplyButton.setEnabled(true);
		}
	}// afterSTextField_actionPerformed

	void afterSTextField_leave(FocusEvent e)
	{
		if (!(afterSTextField.getText().length() > 0))
			return;
	}// afterSTextField_leave

	void quantitySTextField_keyTyped(KeyEvent e)
	{
		if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			inApplyButton.setEnabled(true);
		}
	} // quantitySTextField_keyTyped
	
	void quantitySTextField_actionPerformed(ActionEvent e)
	{
		if (!(quantitySTextField.getText().length() > 0))
			return;

		if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			inApplyButton.setEnabled(true);
		}
	}// quantitySTextField_actionPerformed

	void quantitySTextField_leave(FocusEvent e)
	{
		if (!(quantitySTextField.getText().length() > 0))
			return;
	}// quantitySTextField_leave

	/**
	 * A user's tray choice for an insert drops the placeholder and enables insert Apply.
	 */
	void inTraySComboBox_itemSelected(ItemEvent e)
	{
		if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
		{
			inTraySComboBox.removeItem(m_selectSTR);
			inApplyButton.setEnabled(true);
		}
	}// inTraySComboBox_itemSelected

	/**
	 * Table model for both tables. Cells are never edited in place; changes go through the value
	 * fields and Apply.
	 */
	class ExInTableModel extends DefaultTableModel
	{
		private static final long serialVersionUID = 2875253284002053269L;

		public ExInTableModel()
		{
		}// ExInTableModel

		@Override
		public boolean isCellEditable(int row, int col)
		{
			// Table cells are read only.
			return false;
		}// isCellEditable
	}// class ExInTableModel

	/**
	 * Draws column 0: the icon of an SLabel marker placed by addException or addInsert, and
	 * nothing for any other value.
	 */
	class NewRangeLabelCellRenderer extends DefaultTableCellRenderer
	{
		private static final long serialVersionUID = 8513518696348704795L;

		public NewRangeLabelCellRenderer()
		{
		}// NewRangeLabelCellRenderer

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			// The same component draws every cell, so icon and text are reset on each call. The
			// background always stays the table background, even when the row is selected.
			setBackground(table.getBackground());
			setIcon(null);
			setText(new String(""));
			// Matches only objects whose runtime class is exactly SLabel. The empty string that
			// refreshGuiMode writes back therefore draws as a blank cell.
			if (value != null
					&& value.getClass().getName()
							.equals("com.obnetia.spire.common.ui.beans.SLabel"))
			{
				Icon icon = ((SLabel) value).getIcon();
				if (icon != null)
				{
					setIcon(icon);
				}// if
			}// if

			return this;
		}// getTableCellRendererComponent
	}// class NewRangeLabelCellRenderer

	/**
	 * Draws column 1 from the RuleProperties held there, or as blank for a new row that holds an
	 * empty string.
	 */
	class RangeCellRenderer extends DefaultTableCellRenderer
	{
		private static final long serialVersionUID = 4668780614213454896L;

		public RangeCellRenderer()
		{
		}// RangeCellRenderer

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (isSelected)
			{
				setBackground(table.getSelectionBackground());
				setForeground(table.getSelectionForeground());
			}// if
			else
			{
				setBackground(table.getBackground());
				setForeground(table.getForeground());
			}// else
			setText(new String(""));
			if (value != null
					&& value.getClass()
							.getName()
							.equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties"))
			{
				RuleProperties rulePropertues = (RuleProperties) value;
				// An insert rule is drawn as quantity, m_afterLabel, then page. For example,
				// values 5 and 2 give "2", the label, then "5". An exception is drawn as
				// m_rangeLabel followed by "first-last", such as 3-7.
				if (rulePropertues.getOwnerLayer().isInsertLayer())
				{
					setText(rulePropertues.getRuleValue2() + m_afterLabel +
							rulePropertues.getRuleValue1());
				}
				else
				{
					setText(m_rangeLabel + rulePropertues.getRuleValue1()
							+ "-" + rulePropertues.getRuleValue2());
				}

			}// if

			return this;
		}// getTableCellRendererComponent
	}// class RangeCellRenderer

	/**
	 * Draws a TrayInfo by its toString and any other value cast to String, with selection colours.
	 */
	class TrayCellRenderer extends DefaultTableCellRenderer
	{
		private static final long serialVersionUID = -8125327996569119104L;

		public TrayCellRenderer()
		{
		}// TrayCellRenderer

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (isSelected)
			{
				setBackground(table.getSelectionBackground());
				setForeground(table.getSelectionForeground());
			}// if
			else
			{
				setBackground(table.getBackground());
				setForeground(table.getForeground());
			}// else
			setText(new String(""));

			if (value != null
					&& value.getClass()
							.getName()
							.equals("com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo"))
			{
				setText(((TrayInfo) value).toString());
			}
			else
			{
				setText((String) value);
			}
			return this;
		}// getTableCellRendererComponent
	}// TrayCellRenderer

}// class Exceptions
