/*
 * Edits two rule layers of a job: page-range exceptions under "LAYER_PAGE_RANGE" and inserts under
 * "LAYER_INSERTS". Each layer has a non-editable table with add and remove buttons, and a card on
 * the right with the selected rule's fields (from/to or after/quantity) and a tray combo. setView
 * and updateView build m_exLayer and m_inLayer from job values and reload the tables, and
 * selecting a row copies its rule into the fields. Apply writes the fields and the chosen tray
 * back into a rule, then fires a feature property change that carries the whole layer. m_mode
 * records whether a new row is pending, guiDependencies derives control enablement from it and
 * from the table selections, and m_loaded is cleared while code fills controls so the combo
 * listeners ignore those changes. Static methods build report rows and tray text straight from a
 * model and job data.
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
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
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
 * Relies on members it does not declare: m_resourceBundle, m_loaded, m_selectSTR, m_spdMode,
 * m_view, logInfo and fireFeaturePropertyChanged come from the superclass or its interfaces.
 */
public class Exceptions extends SpireGuiFeature
{
	private JPanel jListsPanel = new JPanel();
	private JPanel jExceptionsPanel = new JPanel();
	private JPanel jSpacePanel = new JPanel();
	private JPanel jInsertsPanel = new JPanel();
	private JPanel exTablePanel = new JPanel();
	private JScrollPane jExScrollPane1 = new JScrollPane();
	private JPanel jExButtonsPanel = new JPanel();
	/**
	 * The table is built with its own ExInTableModel; initGui casts getModel() back into exModel,
	 * so exModel and exTable always share one model.
	 */
	private JTable exTable = new JTable(new ExInTableModel());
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
	private CardLayout cardLayout1 = new CardLayout();
	private JPanel jValuesPanel = new JPanel();
	private JPanel jExValuesPanel = new JPanel();
	private JPanel jInValuesPanel = new JPanel();
	private SLabel exTitleSLabel = new SLabel();
	private SHorizontalSeparator exTitleHorizontalSeparator1 = new SHorizontalSeparator();
	private SLabel fromSLabel = new SLabel();
	private STextField fromSTextField = new STextField();
	/**
	 * Installed as the document of fromSTextField in jbInit, so this filter governs what can be
	 * typed there; the other three numeric fields get filters built the same way.
	 */
	private BTextFieldFilter fromFilter = new BTextFieldFilter('1', 1L, Integer.MAX_VALUE);
	private SLabel toSLabel = new SLabel();
	private STextField toSTextField = new STextField();
	private BTextFieldFilter toFilter = new BTextFieldFilter('1', 1L, Integer.MAX_VALUE);
	private SLabel exTraySLabel = new SLabel();
	private SComboBox exTraySComboBox = new SComboBox();
	private SButton exApplyButton = new SButton();
	private SButton exAdvancedButton = new SButton();
	private SLabel inTitleSLabel = new SLabel();
	private SHorizontalSeparator inTitleHorizontalSeparator1 = new SHorizontalSeparator();
	private SLabel afterSLabel = new SLabel();
	private STextField afterSTextField = new STextField();
	private BTextFieldFilter afterFilter = new BTextFieldFilter('1', 1L, Integer.MAX_VALUE);
	private SLabel quantitySLabel = new SLabel();
	private STextField quantitySTextField = new STextField();
	private BTextFieldFilter quantityFilter = new BTextFieldFilter('1', 1L, Integer.MAX_VALUE);
	private SHorizontalSeparator inHorizontalSeparator = new SHorizontalSeparator();
	private SLabel inTraySLabel = new SLabel();
	private SComboBox inTraySComboBox = new SComboBox();
	private SButton inApplyButton = new SButton();
	/**
	 * applyException and applyInsert read this to choose between adding a new rule and editing the
	 * selected row's rule; addException and addInsert set an add mode, and removals,
	 * refreshGuiMode and setView return it to REGULAR_MODE.
	 */
	private int m_mode = 0; //0 regular, 1 add new exception, 2 add new insert
	/**
	 * Prefix that RangeCellRenderer puts before an exception's "from-to" text; initGui fills it.
	 */
	private String m_rangeLabel = "";
	/**
	 * Text that RangeCellRenderer places between an insert's quantity and its after value; setView
	 * and updateView switch it between the page and sheet column labels.
	 */
	private String m_afterLabel = "";

	/**
	 * Tray options from the model key "Trays"; they fill both tray combos, and findTrayDisplayName
	 * searches them to turn a tray value into display text.
	 */
	private ValueList m_trayValueList = null;
	/**
	 * Loaded once, in the first init call, from the "MediaType" widget info; later init calls
	 * reuse it.
	 */
	private Vector m_typeWidgets = null;

	/**
	 * Rule layer the exceptions table shows and edits; setView and updateView replace it with a
	 * RuleLayer built from the job value, and edits reach the job only through
	 * fireFeaturePropertyChanged.
	 */
	private RuleLayer m_exLayer = null;
	private RuleLayer m_inLayer = null;

	/**
	 * "TrayPositionValues" widget values; the code reads the keys "Tray1" (used as the tray of
	 * rules without a UPS), "TrayAuto" (left out of the combos) and "Interposer".
	 */
	private Hashtable m_trayWidgetsValues = null;
	/**
	 * "ImpositionMethod" widget values; only the entry "ImpositionMethodNone" is read, to choose
	 * page or sheet wording for inserts.
	 */
	private Hashtable m_methodWidgetsValues = null;
	/**
	 * Advanced settings pending for the selected exception; null means not yet loaded for that
	 * row, and it is cleared on each exception row selection, on remove and after apply.
	 */
	private Hashtable m_advancedValues = null;
	/**
	 * "FeederStatus" values that InterposerUtil.GetInterposer uses to add one more tray item to
	 * the insert combo.
	 */
	private ValueList m_feedersList = null;
	/**
	 * Taken from the job's "TrayH" value by updateDefaults; setGuiDefaults selects it when an
	 * exception is added to an empty table.
	 */
	protected String m_defaultExTray = "";
	/**
	 * updateDefaults always copies this from m_defaultExTray, so both tables start from the same
	 * tray.
	 */
	protected String m_defaultInTray = "";

	/**
	 * These initializers read keys with a leading underscore; initGui overwrites all six fields
	 * with other keys, so these values last only until the constructor reaches initGui.
	 */
	private String m_afterPageLabel = m_resourceBundle.getString("_After_page_");
	private String m_afterSheetLabel = m_resourceBundle.getString("_After_sheet_");
	private String m_afterPageColumnLabel = m_resourceBundle.getString("_after_page");
	private String m_afterSheetColumnLabel = m_resourceBundle.getString("_after_sheet");
	private String m_deleteExceptionMessage = m_resourceBundle.getString("_Are_you_sure_you");
	private String m_deleteExceptionTitle = m_resourceBundle.getString("Delete_confirmation");

	private static final String IMAGE_ADD = "images/actions/add.gif";
	private static final String IMAGE_ADD_PRESSED = "images/actions/add_pressed.gif";
	private static final String IMAGE_REMOVE = "images/actions/remove.gif";
	private static final String IMAGE_REMOVE_PRESSED = "images/actions/remove_pressed.gif";
	/**
	 * Icon drawn in column 0 of a row that has been added but not yet applied.
	 */
	private static final String IMAGE_NEW_RANGE = "Images/JTParamsImages/Exceptions/point_arrow.gif";
	/**
	 * loadIcons loads both of these images but keeps no reference to the result.
	 */
	public static final String IMAGE_SEF = "Images/JTParamsImages/PaperSize/Sef.gif";
	public static final String IMAGE_LEF = "Images/JTParamsImages/PaperSize/Lef.gif";

	/**
	 * Pixel sizes for the null-layout panels that jbInit and initGui place by hand.
	 */
	private static final int LIST_WIDTH = 340;
	private static final int LIST_HEIGHT = 300;
	private static final int VALUES_WIDTH = 200;
	private static final int VALUES_HEIGHT = 274;
	private static final int COMBOBOX_WIDTH = 200;
	private static final int LAYER_LIST_HEIGHT = 140;
	private static final int LAYER_VERTICAL_SPACE = 20;
	private static final int LAYER_TABLE_HEIGHT = 100;
	private static final int LAYER_BUTTONS_PANEL_HEIGHT = 26;
	private static final int APPLY_BUTTON_WIDTH = 90;
	private static final int APPLY_BUTTON_HEIGHT = 20;
	private static final int BUTTON_WIDTH = 20;
	private static final int BUTTON_HEIGHT = 16;
	private static final int TEXT_FIELD_WIDTH = 35;
	private static final int NEW_RANGE_ICON_WIDTH = 20;

	/**
	 * The three values m_mode takes.
	 */
	private static final int REGULAR_MODE = 0;
	private static final int ADD_EXCEPTION_MODE = 1;
	private static final int ADD_INSERT_MODE = 2;

	/**
	 * Card names used both as constraints when jbInit adds the two value panels and as keys for
	 * cardLayout1.show, so each must be the same string in both places; being static, they are
	 * read from the resource bundle when the class is initialized.
	 */
	private static final String EXCEPTIONS_VALUES = m_resourceBundle.getString("ExceptionsValues");
	private static final String INSERTS_VALUES = m_resourceBundle.getString("InsertsValues");

	/**
	 * Row layout shared by getRowDataVector and the add methods: column 0 holds the new-row SLabel
	 * or "", column 1 the RuleProperties (or "" in an unapplied row), column 2 the tray text.
	 */
	private static final int NEW_ICON_COLUMN_INDEX = 0;
	private static final int RANGE_COLUMN_INDEX = 1;
	private static final int TRAY_COLUMN_INDEX = 2;

	public Exceptions()
	{
		try
		{
			// jbInit builds and wires the components first; initGui runs after it, so its resource
			// texts replace those jbInit sets, such as the Advanced button caption.
			jbInit();
			loadIcons();

			m_mode = REGULAR_MODE;

			initGui();
		}
		catch(Exception e)
		{
			// Any failure is only printed, leaving the panel partly built.
			e.printStackTrace();
		}
	}

	private void initGui()
	{
		// Re-reads the labels with the keys that have no underscore, replacing the values set by
		// the field initializers.
		m_rangeLabel = m_resourceBundle.getString("Range");
		m_afterPageLabel = m_resourceBundle.getString("After_page_");
		m_afterSheetLabel = m_resourceBundle.getString("After_sheet_");
		m_afterPageColumnLabel = m_resourceBundle.getString("after_page");
		m_afterSheetColumnLabel = m_resourceBundle.getString("after_sheet");
		m_deleteExceptionMessage = m_resourceBundle.getString("Are_you_sure_you_want");
		m_deleteExceptionTitle = m_resourceBundle.getString("Delete_confirmation");
		// Insert rows use page wording until setView or updateView sees an imposition method.
		m_afterLabel = m_afterPageColumnLabel;

		jExAddButton.setToolTipText(m_resourceBundle.getString("Add"));
		jExRemoveButton.setToolTipText(m_resourceBundle.getString("Remove"));
		jInAddButton.setToolTipText(m_resourceBundle.getString("Add"));
		jInRemoveButton.setToolTipText(m_resourceBundle.getString("Remove"));
		exApplyButton.setText(m_resourceBundle.getString("Apply"));
		inApplyButton.setText(m_resourceBundle.getString("Apply"));
		exAdvancedButton.setText(m_resourceBundle.getString("Advanced"));

		//Exception List:
		setComboboxValues(m_trayValueList, exTraySComboBox);

		// The setComboboxValues call above does nothing at construction, because m_trayValueList
		// is still null; init fills the combos later. Columns must exist before initTable, which
		// looks up columns 0 and 1 by index.
		exModel = (ExInTableModel)(exTable.getModel());
		exModel.addColumn("");
		exModel.addColumn(m_resourceBundle.getString("Exception"));
		exModel.addColumn(m_resourceBundle.getString("Tray"));
		initTable(exTable);
		// Giving the viewport the table background makes the empty area below the last row look
		// like part of the table.
		jExScrollPane1.getViewport().setBackground(exTable.getBackground());
		//Set the Inserts List preferences:
		setComboboxValues(m_trayValueList, inTraySComboBox);
		inModel = (ExInTableModel)(inTable.getModel());
		inModel.addColumn("");
		inModel.addColumn(m_resourceBundle.getString("Insert"));
		inModel.addColumn(m_resourceBundle.getString("Tray"));
		initTable(inTable);
		jInScrollPane1.getViewport().setBackground(inTable.getBackground());
		//Set the Exception values title:
		exTitleSLabel.setText(m_resourceBundle.getString("Exception_Properties"));
		// Fixed bounds inside the null-layout value panel; initTitle then resizes and moves the
		// separator so it fills the width left after the label text.
		exTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
		exTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
		exTitleHorizontalSeparator1.setBounds(new Rectangle(170, 10, 100, 2));
		initTitle(exTitleSLabel, exTitleHorizontalSeparator1, VALUES_WIDTH);
		fromSLabel.setText(m_resourceBundle.getString("From_"));
		// First field row at y 28 and 20 px high: the From label spans x 0 to 35 and its field
		// starts at x 38.
		int x = 0;
		int y = 28;
		int height = 20;
		int width = 35;
		fromSLabel.setBounds(new Rectangle(x, y, width, height));
		x += width + 3;
		fromSTextField.setBounds(new Rectangle(x, y, 35, height));
		x = 165;
		width = 35;
		toSLabel.setText(m_resourceBundle.getString("To_"));
		toSLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		// Right-aligned and ending 8 px before the To field: x is 165 - 35 - 8 = 122, and the
		// field sits at x 165.
		toSLabel.setBounds(new Rectangle(x - width - 8, y, width, height));
		toSTextField.setBounds(new Rectangle(x, y, 35, height));
		//Set Tray:
		y += height + 6;
		width = 200;
		exTraySLabel.setText(m_resourceBundle.getString("Tray_"));
		exTraySLabel.setBounds(new Rectangle(0, y, width, height));
		y += height + 4;
		exTraySComboBox.setBounds(0, y, width, height);
		// Apply stays disabled until an edit handler or the add flow enables it.
		exApplyButton.setEnabled(false);
		//Set the Insert values title:
		inTitleSLabel.setText(m_resourceBundle.getString("Insert_Properties"));
		inTitleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
		inTitleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
		inTitleHorizontalSeparator1.setBounds(new Rectangle(170, 10, 100, 2));
		initTitle(inTitleSLabel, inTitleHorizontalSeparator1, VALUES_WIDTH);
		x = 0;
		y = 28;
		height = 20;
		// The after label is wider (66 px) so either the page or the sheet wording fits; its field
		// starts at x 68.
		width = 66;
		afterSLabel.setText(m_afterPageLabel);
		afterSLabel.setBounds(new Rectangle(x, y, width, height));
		x += width + 2;
		afterSTextField.setBounds(new Rectangle(x, y, TEXT_FIELD_WIDTH, height));
		x = 165;
		width = 60;
		quantitySLabel.setText(m_resourceBundle.getString("Quantity_"));
		quantitySLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		// Quantity label 60 px wide and ending 8 px before its field: x is 165 - 60 - 8 = 97.
		quantitySLabel.setBounds(new Rectangle(x - width - 8, y, width, height));
		quantitySTextField.setBounds(new Rectangle(x, y, TEXT_FIELD_WIDTH, height));
		//Set Tray:
		y += height + 6;
		width = 200;
		inTraySLabel.setText(m_resourceBundle.getString("Tray_"));
		inTraySLabel.setBounds(new Rectangle(0, y, width, height));
		y += height + 4;
		inTraySComboBox.setBounds(0, y, width, height);
		inApplyButton.setEnabled(false);
	}

	private void setGuiDefaults()
	{
		// Called by addException and addInsert only when their table is empty; in REGULAR_MODE it
		// changes nothing.
		logInfo("setGuiDefaults() - START");
		if (m_mode == ADD_EXCEPTION_MODE)
			setSelectedTray(exTraySComboBox, m_defaultExTray);
		else if (m_mode == ADD_INSERT_MODE)
			setSelectedTray(inTraySComboBox, m_defaultInTray);
		logInfo("setGuiDefaults() - END");
	}

	private void initTable(JTable table)
	{
		// Column 0 is fixed at 20 px by giving it the same maximum, minimum, preferred and current
		// width; column 1 turns a RuleProperties into range text, and column 2 keeps the default
		// renderer for the tray string.
		BUI.setBStyle(table);
		TableColumnModel columnModel = table.getColumnModel();
		columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setMaxWidth(NEW_RANGE_ICON_WIDTH);
		columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setMinWidth(NEW_RANGE_ICON_WIDTH);
		columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setPreferredWidth(NEW_RANGE_ICON_WIDTH);
		columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setWidth(NEW_RANGE_ICON_WIDTH);
		columnModel.getColumn(NEW_ICON_COLUMN_INDEX).setCellRenderer(new NewRangeLabelCellRenderer());
		columnModel.getColumn(RANGE_COLUMN_INDEX).setCellRenderer(new RangeCellRenderer());
		table.setShowGrid(false);
		table.setShowHorizontalLines(false);
		table.setShowVerticalLines(false);
		// With single selection, getMinSelectionIndex in the selection handlers is the one
		// selected row.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	protected int findSelectedTray(SComboBox traySComboBox, String tray)
	{
		// Returns the index of the item matching tray, or -1. The placeholder item is recognised
		// by identity with m_selectSTR and matches only when tray equals that placeholder; every
		// other item is cast to TrayInfo and compared by its JT value.
		logInfo("findSelectedTray() - START");
		int index = -1;
		for (int i = 0; i < traySComboBox.getItemCount(); i++)
		{
			Object current = traySComboBox.getItemAt(i);
			logInfo("findSelectedTray() - tray = " + current.toString());
			if (current == m_selectSTR)
			{
				if (tray.equals(m_selectSTR))
				{
					index = i;
					break;
				}
			}
			else
			{
				TrayInfo item = (TrayInfo)(traySComboBox.getItemAt(i));
				logInfo("findSelectedTray() - tray value = " + item.getJTValue());
				String itemJTValue = item.getJTValue();
				if (itemJTValue != null && itemJTValue.equals(tray))
				{
					index = i;
					break;
				}
			}
		}
		logInfo("findSelectedTray() - index = " + index);
		return index;
	}

	protected boolean setSelectedTray(SComboBox traySComboBox, String tray)
	{
		logInfo("setSelectedTray() - START");
		// On a miss, the placeholder is removed and added again, so exactly one copy sits at the
		// end of the list, and then selected. Returns whether the tray was found.
		int index = findSelectedTray(traySComboBox, tray);

		if (index > -1)
		{
			logInfo("setSelectedTray() - index > -1 " + index);
			traySComboBox.setSelectedIndex(index);
			logInfo("setSelectedTray() - after traySComboBox.setSelectedIndex(index) ");
		}
		else
		{
			//Tray not found: select the "select" placeholder item:
			m_loaded = false;
			logInfo("setSelectedTray() - index = " + index + " m_selectSTR = " + m_selectSTR);
			// Removing first keeps duplicates from building up when this runs for several rows in
			// turn.
			traySComboBox.removeItem(m_selectSTR);
			logInfo("setSelectedTray() - after removeItem " + traySComboBox.getItemCount());
			traySComboBox.addItem(m_selectSTR);
			logInfo("setSelectedTray() - after addItem "  + traySComboBox.getItemCount());
			traySComboBox.setSelectedItem(m_selectSTR);
			// Sets m_loaded to true whatever its value on entry, so events after this point in the
			// caller count as user changes.
			m_loaded = true;
			logInfo("setSelectedTray() - after setSelectedItem "  + traySComboBox.getItemCount());
		}

		logInfo("setSelectedTray() - index = " + index);
		return (index > -1);
	}

	public void setSelectedType(SComboBox typeComboBox, String type)
	{
		// Matches each item's m_jtValue as a String; with no match the current selection stays as
		// it was.
		for (int i = 0; i < typeComboBox.getItemCount(); i++)
		{
			WidgetInfo item = (WidgetInfo)(typeComboBox.getItemAt(i));

			if (item.m_jtValue != null && ((String)(item.m_jtValue)).equals(type))
			{
				typeComboBox.setSelectedIndex(i);
				break;
			}
		}
	}

	public void setPaperSizeValues(PaperSizeInfo[] sortedCollection, SComboBox comboBox)
	{
		// A null array changes nothing. An empty array keeps the current items. Otherwise the
		// items are replaced by the non-null entries, and the previous selection is asked for
		// again.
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
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private void setComboboxValues(ValueList valueList, SComboBox comboBox)
	{
		// m_loaded stays false during the refill, so the selection events fired by removeAllItems
		// and addItem are ignored by the tray listeners.
		m_loaded = false;
		Object selectedItem = comboBox.getSelectedItem();
		try
		{
			if (valueList != null)
			{
				comboBox.removeAllItems();
				// The ValueList is read through a cursor that findTrayDisplayName also moves, so
				// it is rewound before each full pass.
				valueList.rewind();

				Object value = valueList.nextValue();
				while (value != null)
				{
					if ((comboBox == exTraySComboBox) || (comboBox == inTraySComboBox))
					{
						TrayInfo trayInfo = (TrayInfo)value;
						// Both tray combos leave out the tray whose JT value equals the "TrayAuto"
						// widget value; if m_trayWidgetsValues is null this throws, the catch
						// prints it, and the combo keeps only the items added so far.
						if (trayInfo.getJTValue().equals(m_trayWidgetsValues.get("TrayAuto")))
						{
							value = valueList.nextValue();
							continue;
						}
					}
					comboBox.addItem(value);
					value = valueList.nextValue();
				}
				if (comboBox == inTraySComboBox)
				{
					// Only the insert combo gets the extra tray from InterposerUtil, appended
					// after the regular trays and built from the feeder list.
					TrayInfo trayInfo = InterposerUtil.GetInterposer(m_feedersList, m_trayWidgetsValues);
					if (trayInfo != null)
						comboBox.addItem(trayInfo);
				}

				// The previous selection is requested again, so a refresh keeps the user's tray
				// when it is still offered.
				if (selectedItem != null)
					comboBox.setSelectedItem(selectedItem);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		m_loaded = true;
	}

	private void setComboboxValues(Vector widgetInfoCollection, SComboBox comboBox)
	{
		// Appends without clearing, so calling it twice on one combo lists each item twice.
		m_loaded = false;

		if (widgetInfoCollection != null)
		{
			for (int i = 0; i < widgetInfoCollection.size(); i++)
			{
				comboBox.addItem((WidgetInfo)(widgetInfoCollection.elementAt(i)));
			}
		}

		m_loaded = true;
	}

	protected void initTitle(SLabel titleSLabel, SHorizontalSeparator separator, int panelWidth)
	{
		Dimension d = titleSLabel.getPreferredSize();
		if (d != null)
		{
			// Separator width is panelWidth - label width - 3 and x is label width + 6; with a 200
			// px panel and a 120 px label it is 77 px wide at x 126.
			int width = panelWidth - (int)d.getWidth() - 3;
			int x = panelWidth - width + 3;
			separator.setSize(width, separator.getHeight());
			separator.setLocation(x, (int)(separator.getLocation().getY()));
		}
	}

	private void exTableCheckSelection(ListSelectionEvent e)
	{
		// Only settled selections are handled.
		if (e.getValueIsAdjusting())
		{
			return;
		}

		ListSelectionModel lsm = (ListSelectionModel)e.getSource();

		// An empty selection, such as the one switchToInserts leaves behind, is ignored, so the
		// fields keep their text.
		if (!lsm.isSelectionEmpty())
		{
			switchToExceptions();

			// Clearing the advanced values makes the next Advanced click load them from the newly
			// selected rule.
			m_advancedValues = null;
			// Guards the field fill, so tray changes made by setExceptionRangeValues don't enable
			// Apply.
			m_loaded = false;
			int selectedRow = lsm.getMinSelectionIndex();
			setExceptionRangeValues(selectedRow);
			guiDependencies();

			m_loaded = true;
		}
	}

	private void inTableCheckSelection(ListSelectionEvent e)
	{
		if (e.getValueIsAdjusting())
		{
			return;
		}

		ListSelectionModel lsm = (ListSelectionModel)e.getSource();

		if (!lsm.isSelectionEmpty())
		{
			switchToInserts();

			m_advancedValues = null;
			m_loaded = false;
			int selectedRow = lsm.getMinSelectionIndex();
			setInsertRangeValues(selectedRow);
			guiDependencies();

			m_loaded = true;
		}
	}

	private void switchToExceptions()
	{
		logInfo("switchToExceptions() - START");
		// Shows the exception card and deselects the inserts table, so only one rule is being
		// edited at a time; that deselection reaches inTableCheckSelection as an empty selection
		// and is ignored there.
		cardLayout1.show(jValuesPanel, EXCEPTIONS_VALUES);
		int inSelectedRow = inTable.getSelectedRow();
		if (inSelectedRow >= 0 && inSelectedRow < inTable.getRowCount())
		{
			inTable.removeRowSelectionInterval(inSelectedRow, inSelectedRow);
		}
		jInRemoveButton.setEnabled(false);
		if (exTable.getRowCount() > 0)
		{
			jExRemoveButton.setEnabled(true);
		}
		// Because this disables Apply, the enable done in jExAddButton_actionPerformed does not
		// survive addException.
		exApplyButton.setEnabled(false);

		logInfo("switchToExceptions() - END");
	}

	private void switchToInserts()
	{
		// Mirror of switchToExceptions for the inserts card.
		cardLayout1.show(jValuesPanel, INSERTS_VALUES);
		int exSelectedRow = exTable.getSelectedRow();
		if (exSelectedRow >= 0 && exSelectedRow < exTable.getRowCount())
		{
			exTable.removeRowSelectionInterval(exSelectedRow, exSelectedRow);
		}
		jExRemoveButton.setEnabled(false);
		if (inTable.getRowCount() > 0)
		{
			jInRemoveButton.setEnabled(true);
		}
		inApplyButton.setEnabled(false);
	}

	private void loadExceptions()
	{
		if (m_exLayer != null)
		{
			try
			{
				// Rows are removed from the last to the first, so each index is still valid when
				// it is removed.
				int numRows = exTable.getRowCount();

				for (int i = numRows - 1; i >= 0; i--)
				{
					exModel.removeRow(i);
				}

				RuleProperties ruleProperties = null;
				Vector rowData = null;
				// Then one row per rule, in the layer's own order.
				m_exLayer.rewind();
				ruleProperties = m_exLayer.nextRule();
				while (ruleProperties != null)
				{
					rowData = getRowDataVector(ruleProperties);
					exModel.addRow(rowData);
					ruleProperties = m_exLayer.nextRule();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private void loadInserts()
	{
		if (m_inLayer != null)
		{
			try
			{
				int numRows = inTable.getRowCount();

				for (int i = numRows - 1; i >= 0; i--)
				{
					inModel.removeRow(i);
				}

				RuleProperties ruleProperties = null;
				Vector rowData = null;
				// Same rebuild as loadExceptions, for the inserts table and m_inLayer.
				m_inLayer.rewind();
				ruleProperties = m_inLayer.nextRule();
				while (ruleProperties != null)
				{
					rowData = getRowDataVector(ruleProperties);
					inModel.addRow(rowData);
					ruleProperties = m_inLayer.nextRule();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private Vector getRowDataVector(RuleProperties ruleProperties)
	{
		// Builds the three cells in column order: an empty new-row cell, the rule object, and the
		// tray text.
		Vector rowData = new Vector();
		rowData.addElement("");
		rowData.addElement(ruleProperties);
		RuleValue value = (RuleValue)(ruleProperties.getRuleValue());
		String trayName = null;
		// Without a UPS, the cell shows the "Tray1" widget value as it is, without a lookup in the
		// tray list; with a UPS, the display name of its tray is looked up. Both paths end in ""
		// when no name is found.
		if (value.getUPS() == null)
		{
			if ((m_trayWidgetsValues != null) && (m_trayWidgetsValues.containsKey("Tray1")))
			trayName = (String)(m_trayWidgetsValues.get("Tray1"));
		}
		else
			trayName = findTrayDisplayName(value.getUPS().getTray());
		if (trayName != null)
			rowData.addElement(trayName);
		else
			rowData.addElement("");
		return rowData;
	}

	private String findTrayDisplayName(String tray)
	{
		// Linear scan of m_trayValueList that returns the toString of the first TrayInfo whose JT
		// value equals tray, or null when there is no list or no match.
		String trayName = null;

		try
		{
			if (m_trayValueList != null)
			{
				m_trayValueList.rewind();
				Object value = m_trayValueList.nextValue();
				while (value != null)
				{
					String itemJTValue = ((TrayInfo)value).getJTValue();
					if (itemJTValue != null && itemJTValue.equals(tray))
					{
						trayName = ((TrayInfo)value).toString();
						break;
					}
					value = m_trayValueList.nextValue();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return trayName;
	}

	private void initGuiTEST()
	{
		// Puts sample trays into both combos as plain strings, then builds sample layers:
		// exception ranges 1-3, 5-8 and 11-15, and inserts after 5 with quantity 1 and after 8
		// with quantity 5.
		initTrayTEST(exTraySComboBox);
		initTrayTEST(inTraySComboBox);

		try
		{
			//Load exceptions layer:
			m_exLayer = new RuleLayer();
			m_exLayer.initData("LAYER_PAGE_RANGE");
			RuleProperties rule1 = m_exLayer.addRule(new Integer(1), new Integer(3));
			rule1.getRuleValue();
			RuleProperties rule2 = m_exLayer.addRule(new Integer(5), new Integer(8));
			rule2.getRuleValue();
			RuleProperties rule3 = m_exLayer.addRule(new Integer(11), new Integer(15));
			rule3.getRuleValue();

			//Load inserts layer:
			m_inLayer = new RuleLayer();
			m_inLayer.initData("LAYER_INSERTS");
			RuleProperties inRule1 = m_inLayer.addRule(new Integer(5), new Integer(1));
			inRule1.getRuleValue();
			RuleProperties inRule2 = m_inLayer.addRule(new Integer(8), new Integer(5));
			inRule2.getRuleValue();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		loadExceptions();
		loadInserts();
	}

	private void initPaperSetTEST(SComboBox comboBox)
	{
		try
		{
			// Adds four UPS objects with media names Stock1 to Stock4 to the given combo.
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
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void initTrayTEST(SComboBox comboBox)
	{
		// Adds six plain tray names as strings.
		comboBox.addItem("Auto");
		comboBox.addItem("Tray1");
		comboBox.addItem("Tray2");
		comboBox.addItem("Tray3");
		comboBox.addItem("Tray4");
		comboBox.addItem("HCF");
	}

	protected void loadIcons()
	{
		//Icons:
		ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_ADD);
		// Each image is set on both tables' buttons, and only when it loads.
		if (icon != null)
		{
			jExAddButton.setIcon(icon);
			jInAddButton.setIcon(icon);
		}

		icon = BAAUtils.loadImageIcon(IMAGE_ADD_PRESSED);
		if (icon != null)
		{
			jExAddButton.setPressedIcon(icon);
			jInAddButton.setPressedIcon(icon);
		}

		icon = BAAUtils.loadImageIcon(IMAGE_REMOVE);
		if (icon != null)
		{
			jExRemoveButton.setIcon(icon);
			jInRemoveButton.setIcon(icon);
		}

		icon = BAAUtils.loadImageIcon(IMAGE_REMOVE_PRESSED);
		if (icon != null)
		{
			jExRemoveButton.setPressedIcon(icon);
			jInRemoveButton.setPressedIcon(icon);
		}

		BAAUtils.loadImageIcon(IMAGE_SEF);
		BAAUtils.loadImageIcon(IMAGE_LEF);
	}

	public Vector getFeatureKeyNames()
	{
		// The job keys this feature declares; "Trays" is also the key that the three-argument
		// getStatus checks.
		Vector resVector = new Vector();

		resVector.add("LAYER_PAGE_RANGE");
		resVector.add("LAYER_INSERTS");
		resVector.add("ImpositionMethod");
		resVector.add("Trays");

		return resVector;
	}

	/**
	* Returns the report rows: an exceptions header followed by one row per exception,
	* then an inserts header followed by one row per insert.
	*/
	public static Vector getReportData(JTModel model, JobData data)
	{
		Vector resVector = new Vector();

		try
		{
			// Reads the layers from the job data, not from the panel, so edits not yet applied are
			// not reported. A Yes header followed by one row per rule is added only when a layer
			// exists and holds rules; otherwise a single No row is added. An exception stops the
			// rest, and the rows built so far are returned.
			ReportData reportData = new ReportData(m_resourceBundle.getString("Exceptions"), 3);
			RuleLayer exLayer = (RuleLayer)data.getCurrentValue("LAYER_PAGE_RANGE");
			if (exLayer != null && exLayer.getRuleCount() > 0)
			{
				//Yes:
				reportData.setValue(m_resourceBundle.getString("Yes"));
				resVector.addElement(reportData);
				//Exceptions list:
				exLayer.rewind();
				RuleProperties ruleProperties = exLayer.nextRule();
				while (ruleProperties != null)
				{
					reportData = getExceptionReportData(ruleProperties, model, data);
					resVector.addElement(reportData);
					ruleProperties = exLayer.nextRule();
				}
			}
			else
			{
				//No:
				reportData.setValue(m_resourceBundle.getString("No"));
				resVector.addElement(reportData);
			}

			//Inserts:
			reportData = new ReportData(m_resourceBundle.getString("Inserts"), 3);
			RuleLayer inLayer = (RuleLayer)data.getCurrentValue("LAYER_INSERTS");
			if (inLayer != null && inLayer.getRuleCount() > 0)
			{
				//Yes:
				reportData.setValue(m_resourceBundle.getString("Yes"));
				resVector.addElement(reportData);
				//Inserts list:
				inLayer.rewind();
				RuleProperties ruleProperties = inLayer.nextRule();
				while (ruleProperties != null)
				{
					reportData = getInsertReportData(ruleProperties, model, data);
					resVector.addElement(reportData);
					ruleProperties = inLayer.nextRule();
				}
			}
			else
			{
				//No:
				reportData.setValue(m_resourceBundle.getString("No"));
				resVector.addElement(reportData);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return resVector;
	}

	protected static ReportData getExceptionReportData(RuleProperties ruleProperties, JTModel model, JobData data)
	{
		// Title is the Range text followed by "from-to", for example "…3-7" for rule values 3 and
		// 7; the value is the tray text from getStockReportData.
		String title = m_resourceBundle.getString("Range");
		title += ruleProperties.getRuleValue1() + "-" + ruleProperties.getRuleValue2();
		UPS ups = ruleProperties.getRuleValue().getUPS();
		String value = getStockReportData(ups, model, data);
		return new ReportData(title, value, 0);
	}

	protected static ReportData getInsertReportData(RuleProperties ruleProperties, JTModel model, JobData data)
	{
		// Always uses the after-page wording, whatever the imposition method: a rule with after 5
		// and quantity 2 gives the After text, "5 ", the Quantity text and "2".
		String title = m_resourceBundle.getString("After_page_");
		title += ruleProperties.getRuleValue1() + " " + m_resourceBundle.getString("Quantity_") + ruleProperties.getRuleValue2();
		UPS ups = ruleProperties.getRuleValue().getUPS();
		String value = getStockReportData(ups, model, data);
		return new ReportData(title, value, 0);
	}

	protected static String getStockReportData(UPS ups, JTModel model, JobData data)
	{
		String res = "";
		String valueStr = "";

		try
		{
			// Picks the tray from the UPS, or the "Tray1" widget value when there is none. A tray
			// equal to the "Interposer" widget value is named by InterposerUtil from
			// "FeederStatus"; any other tray is looked up in the "Trays" list. The result is the
			// Tray text, a space and that name, where the name is empty when no match is found.
			ValueList valueList = model.getOptionalValues("Trays");
			String tray = null;

			if (ups == null)
			{
				Hashtable trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");
				if ((trayWidgetsValues != null) && (trayWidgetsValues.containsKey("Tray1")))
				{
					tray = (String)(trayWidgetsValues.get("Tray1"));
				}
			}
			else
			{
				tray = ups.getTray();
			}

			Hashtable trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");
			// If there is no UPS and no "Tray1" value, tray is null and this call throws; the
			// catch prints it and "" is returned.
			if (tray.equals((String) trayWidgetsValues.get("Interposer")))
			{
				ValueList feedersValueList =  model.getOptionalValues("FeederStatus");
				TrayInfo interposer = InterposerUtil.GetInterposer(feedersValueList, trayWidgetsValues);
				if (interposer != null)
					valueStr = interposer.toString();
			}
			else
			{
				if (valueList != null && tray != null)
				{
					valueList.rewind();
					Object value = valueList.nextValue();
					while (value != null)
					{
						TrayInfo item = (TrayInfo)value;
						if (item.getJTValue() != null && item.getJTValue().equals(tray))
						{
							valueStr = item.toString();
							break;
						}
						value = valueList.nextValue();
					}
				}
			}

			res += m_resourceBundle.getString("Tray_") + " " + valueStr;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return res;
	}

	protected void setGuiTestablityNames()
	{
		// Gives each interactive component a fixed name from JobProgrammingIDsDefs, so it can be
		// found by name.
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
		quantitySTextField.setName(JobProgrammingIDsDefs.quantitySTextField.getID());
		inTraySComboBox.setName(JobProgrammingIDsDefs.inTraySComboBox.getID());
		inApplyButton.setName(JobProgrammingIDsDefs.inApplyButton.getID());
	}

	public void init(JTModel model)
	{
		// Dropping the layers makes getStatus fall back to the job data until setView builds them
		// again.
		m_exLayer = null;
		m_inLayer = null;

		// In SPD mode the panel loads nothing from the model.
		if (!m_spdMode)
		{
			m_trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");
			m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");

			if (m_typeWidgets == null)
			{
				WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
				m_typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
			}

			m_trayValueList = model.getOptionalValues("Trays");
			m_feedersList = model.getOptionalValues("FeederStatus");
			// The combos are refilled here because m_trayWidgetsValues and m_feedersList, which
			// the refill reads, are set just above.
			setComboboxValues(m_trayValueList, exTraySComboBox);

			setComboboxValues(m_trayValueList, inTraySComboBox);
		}
	}

	private void updateDefaults(JobData data)
	{
		//Both default trays are taken from TrayH
		if (data.getCurrentValue("TrayH") != null)
			m_defaultExTray = (String)data.getCurrentValue("TrayH");
		m_defaultInTray = m_defaultExTray;
		logInfo("updateDefaults(): m_defaultExTray = " + m_defaultExTray);
	}

	private void setExceptionRangeValues(int row)
	{
		if (row >= 0)
		{
			// The exact class-name test accepts only RuleProperties itself, so the "" in an
			// unapplied row leaves the fields untouched.
			Object obj = exTable.getValueAt(row, RANGE_COLUMN_INDEX);

			if ((obj != null) && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties"))
			{
				RuleProperties ruleProperties = (RuleProperties)obj;

				if (ruleProperties != null)
				{
					fromSTextField.setText(String.valueOf(ruleProperties.getRuleValue1()));
					toSTextField.setText(String.valueOf(ruleProperties.getRuleValue2()));

					// The tray comes from the rule's UPS, or from "Tray1" when there is none; if
					// neither exists the combo is left as it is, and a tray missing from the combo
					// selects the placeholder.
					RuleValue value = ruleProperties.getRuleValue();
					if (value.getUPS() != null)
					{
						UPS paperSet = value.getUPS();
						setSelectedTray(exTraySComboBox, paperSet.getTray());
					}
					else
						if ((m_trayWidgetsValues != null ) && (m_trayWidgetsValues.containsKey("Tray1")))
							setSelectedTray(exTraySComboBox, (String)(m_trayWidgetsValues.get("Tray1")));
				}
			}
		}
	}

	private void setInsertRangeValues(int row)
	{
		if (row >= 0)
		{
			Object obj = inTable.getValueAt(row, RANGE_COLUMN_INDEX);

			if ((obj != null) && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties"))
			{
				RuleProperties ruleProperties = (RuleProperties)obj;

				if (ruleProperties != null)
				{
					// Rule value 1 is the after position and rule value 2 the quantity, matching
					// the order in which applyInsert adds them.
					afterSTextField.setText(String.valueOf(ruleProperties.getRuleValue1()));
					quantitySTextField.setText(String.valueOf(ruleProperties.getRuleValue2()));

					RuleValue value = ruleProperties.getRuleValue();
					if (value.getUPS() != null)
					{
						UPS paperSet = value.getUPS();
						setSelectedTray(inTraySComboBox, paperSet.getTray());
					}
					else
						if ((m_trayWidgetsValues != null ) && (m_trayWidgetsValues.containsKey("Tray1")))
							setSelectedTray(inTraySComboBox, (String)(m_trayWidgetsValues.get("Tray1")));
				}
			}
		}
	}

	private void addException()
	{
		logInfo("addException() - START");
		// The mode is set first, so setGuiDefaults and guiDependencies below already see the add
		// mode.
		m_mode = ADD_EXCEPTION_MODE;

		//Go to exceptions card:
		switchToExceptions();
		logInfo("addException(): after switchToExceptions()");

		//Set initial values:
		if (exModel.getRowCount() > 0)
		{
			// Copies the last row's rule into the fields; clearExceptionValues below empties from
			// and to again, so what carries over to the new row is its tray selection.
			setExceptionRangeValues(exModel.getRowCount() - 1);
		}
		else
		{
			setGuiDefaults();
		}
		logInfo("addException(): after setting initial values");

		//Add new row to table:
		Vector rowData = new Vector();
		SLabel newRange = new SLabel();
		newRange.setText("");
		ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_NEW_RANGE);
		if (icon != null)
		{
			newRange.setIcon(icon);
		}
		logInfo("addException(): after setting new range image");
		rowData.addElement(newRange);
		rowData.addElement("");
		// The new row carries only the icon label and "" for the range; DefaultTableModel pads the
		// tray cell, and applyException replaces the range cell once the rule exists.
		exModel.addRow(rowData);
		int newRow = exModel.getRowCount() - 1;
		if (newRow >= 0)
		{
			// Selecting the row runs exTableCheckSelection, which clears m_advancedValues and
			// finds no rule to load.
			exTable.setRowSelectionInterval(newRow, newRow);
			exTable.scrollRectToVisible(exTable.getCellRect(newRow, 0, true));
		}
		logInfo("addException(): after setting new row in table");
		clearExceptionValues();
		logInfo("addException(): after clearExceptionValues()");
		guiDependencies();

		logInfo("addException() - END");
	}

	private void removeException()
	{
		// Leaving add mode first lets guiDependencies enable the list again at the end.
		m_mode = REGULAR_MODE;

		if (m_exLayer != null)
		{
			//Remove from rule layer:
			int row = exTable.getSelectedRow();

			if (row >= 0)
			{
				// Only a row that holds a RuleProperties is removed from the layer and reported; a
				// new row not yet applied is only taken out of the table.
				Object obj = exTable.getValueAt(row, RANGE_COLUMN_INDEX);

				if ((obj != null) && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties"))
				{
					RuleProperties ruleProperties = (RuleProperties)obj;
					m_exLayer.removeRule(ruleProperties);
					//Fire property changed:
					Hashtable valuesChanged = new Hashtable();
					valuesChanged.put("LAYER_PAGE_RANGE", m_exLayer);
					fireFeaturePropertyChanged(valuesChanged);
				}
				//Remove from table:
				exModel.removeRow(row);
			}

			if (exTable.getRowCount() > 0)
			{
				// Selecting the new last row fires the selection listener, which loads its values;
				// with no rows left, the fields are cleared.
				exTable.setRowSelectionInterval(exTable.getRowCount() - 1, exTable.getRowCount() - 1);
			}
			else
			{
				clearExceptionValues();
			}
		}

		guiDependencies();
	}

	private void clearExceptionValues()
	{
		fromSTextField.setText("");
		toSTextField.setText("");
		exApplyButton.setEnabled(false);
	}

	private void addInsert()
	{
		// Same flow as addException, for inserts: fields seeded from the last row, then a new icon
		// row selected and cleared.
		m_mode = ADD_INSERT_MODE;

		switchToInserts();

		//Set initial values:
		if (inModel.getRowCount() > 0)
		{
			setInsertRangeValues(inModel.getRowCount() - 1);
		}
		else
		{
			setGuiDefaults();
		}

		//Add new row to table:
		Vector rowData = new Vector();
		SLabel newRange = new SLabel();
		newRange.setText("");
		ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_NEW_RANGE);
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
			inTable.scrollRectToVisible(inTable.getCellRect(newRow, 0, true));
		}
		clearInsertValues();
		guiDependencies();
	}

	private void removeInsert()
	{
		// Same flow as removeException, reporting the inserts layer under "LAYER_INSERTS".
		m_mode = REGULAR_MODE;

		if (m_inLayer != null)
		{
			//Remove from rule layer:
			int row = inTable.getSelectedRow();

			if (row >= 0)
			{
				Object obj = inTable.getValueAt(row, RANGE_COLUMN_INDEX);

				if ((obj != null) && obj.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties"))
				{
					RuleProperties ruleProperties = (RuleProperties)obj;
					m_inLayer.removeRule(ruleProperties);
					//Fire property changed:
					Hashtable valuesChanged = new Hashtable();
					valuesChanged.put("LAYER_INSERTS", m_inLayer);
					fireFeaturePropertyChanged(valuesChanged);
				}
				//Remove from table:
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

	private void clearInsertValues()
	{
		afterSTextField.setText("");
		quantitySTextField.setText("");
		inApplyButton.setEnabled(false);
	}

	private void getAdvancedValues()
	{
		JobData jobData = null;
		if (m_view != null)
			jobData = m_view.getJobData();
		RuleProperties ruleProperties = null;
		int selectedRow = exTable.getSelectedRow();

		// The advanced hash is loaded only when it is absent or empty: a new hash in add mode, or
		// the rule's own values hash in regular mode.
		if (m_advancedValues == null || (m_advancedValues != null && m_advancedValues.isEmpty()))
		{
			if (m_mode == ADD_EXCEPTION_MODE)
			{
				m_advancedValues = new Hashtable();
			}
			else if (m_mode == REGULAR_MODE)
			{
				ruleProperties = (RuleProperties)exTable.getValueAt(selectedRow, RANGE_COLUMN_INDEX);
				if (ruleProperties != null)
				{
					RuleValue ruleValue = ruleProperties.getRuleValue();
					m_advancedValues = ruleValue.getValuesHash();
				}
			}
		}

		// The dialog edits a shallow clone, so values it changes reach m_advancedValues only when
		// it sets "AdvancedValuesChanged" to true, which is read as soon as show returns.
		Hashtable tempAdvancedValues = (Hashtable)m_advancedValues.clone();
		AdvancedDialog dialog = new AdvancedDialog(m_view, jobData, tempAdvancedValues, m_resourceBundle);
		dialog.show();
		if ((tempAdvancedValues.containsKey("AdvancedValuesChanged") && ((Boolean)tempAdvancedValues.get("AdvancedValuesChanged")).booleanValue()))
		{
			// Apply is enabled only when a real tray, not the placeholder, is selected.
			if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
				exApplyButton.setEnabled(true);
			m_advancedValues = (Hashtable)tempAdvancedValues.clone();
		}
	}

	private boolean isAdvancedChanged()
	{
		// True only when the flag key is present and holds Boolean true.
		boolean advancedChanged = false;
		if (m_advancedValues != null && m_advancedValues.containsKey("AdvancedValuesChanged") )
		{
			Object advancedObj = m_advancedValues.get("AdvancedValuesChanged");
			if (advancedObj != null)
				advancedChanged = ((Boolean)advancedObj).booleanValue();
		}
		return advancedChanged;
	}

	private void applyException()
	{
		if (exceptionValuesValid() && m_exLayer != null)
		{
			// Snapshot of the layer before the edit, passed to mergeSplitRules below so it can
			// compare old and new rules.
			RuleLayer oldLayer = new RuleLayer(m_exLayer);
			RuleProperties ruleProperties = null;
			UPS paperSet = null;
			int selectedRow = exTable.getSelectedRow();

			// Add mode creates a new rule from the fields with a fresh UPS; regular mode rewrites
			// the selected row's rule and keeps its UPS, creating one only when it has none.
			if (m_mode == ADD_EXCEPTION_MODE)
			{
				//Update layer:
				ruleProperties = m_exLayer.addRule(new Integer(fromSTextField.getText()), new Integer(toSTextField.getText()));
				//Set UPS:
				paperSet = new UPS();
				try
				{
					paperSet.initData("UPS");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if (m_mode == REGULAR_MODE)
			{
				//Update layer:
				ruleProperties = (RuleProperties)(exTable.getValueAt(selectedRow, RANGE_COLUMN_INDEX));
				ruleProperties.setRuleValue1(new Integer(fromSTextField.getText()));
				ruleProperties.setRuleValue2(new Integer(toSTextField.getText()));
				//Set UPS:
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
				}
			}

			if (ruleProperties != null)
			{
				RuleValue value = ruleProperties.getRuleValue();

				// The change flag is removed before the hash is stored in the rule, so the flag
				// itself is not written into the job.
				if (isAdvancedChanged())
				{
					m_advancedValues.remove("AdvancedValuesChanged");
					value.setValuesHash(m_advancedValues);
				}

				//Set Ups:
				if (paperSet != null)
				{
					// The selected combo item must be a TrayInfo; the handlers that enable Apply
					// check that the placeholder is not selected.
					paperSet.setTray(((TrayInfo)exTraySComboBox.getSelectedItem()).getJTValue());
					//Force these values in the rule properties
					paperSet.setForceTray(new Boolean(true));
				}
				value.setUPS(paperSet);

				// When the merge changes the layer, the table is rebuilt from it, since rows may
				// have merged or split; otherwise only the edited row's range and tray cells are
				// rewritten, which in add mode also replaces the "" range cell with the new rule.
				boolean changed = JobTicketMergeSplitUtils.mergeSplitRules(oldLayer, m_exLayer);
				if (changed)
				{
					loadExceptions();
					clearExceptionValues();
				}
				else
				{
					exTable.setValueAt(ruleProperties, selectedRow, RANGE_COLUMN_INDEX);
					exTable.setValueAt(((TrayInfo)exTraySComboBox.getSelectedItem()).toString(), selectedRow, TRAY_COLUMN_INDEX);
				}

				//Fire the property change with the updated layer:
				Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("LAYER_PAGE_RANGE", m_exLayer);
				fireFeaturePropertyChanged(valuesChanged);
			}

			// Pending advanced values are dropped after every apply, and refreshGuiMode returns to
			// regular mode and removes the new-row icon.
			m_advancedValues = null;
			exApplyButton.setEnabled(false);
			refreshGuiMode();
		}
	}

	private void applyInsert()
	{
		// Same as applyException but without advanced values or merging: the row's cells are
		// always rewritten in place.
		if (insertValuesValid() && m_inLayer != null)
		{
			RuleProperties ruleProperties = null;
			UPS paperSet = null;
			int selectedRow = inTable.getSelectedRow();

			if (m_mode == ADD_INSERT_MODE)
			{
				//Update layer:
				ruleProperties = m_inLayer.addRule(new Integer(afterSTextField.getText()), new Integer(quantitySTextField.getText()));
				//Set UPS:
				paperSet = new UPS();
				try
				{
					paperSet.initData("UPS");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if (m_mode == REGULAR_MODE)
			{
				//Update layer:
				ruleProperties = (RuleProperties)(inTable.getValueAt(selectedRow, RANGE_COLUMN_INDEX));
				ruleProperties.setRuleValue1(new Integer(afterSTextField.getText()));
				ruleProperties.setRuleValue2(new Integer(quantitySTextField.getText()));
				//Set UPS:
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
				}
			}

			if (ruleProperties != null)
			{
				//Set Ups:
				paperSet.setTray(((TrayInfo)inTraySComboBox.getSelectedItem()).getJTValue());
				//Force these values in the rule properties
				paperSet.setForceTray(new Boolean(true));
				RuleValue value = ruleProperties.getRuleValue();
				value.setUPS(paperSet);

				inTable.setValueAt(ruleProperties, selectedRow, RANGE_COLUMN_INDEX);
				inTable.setValueAt(((TrayInfo)inTraySComboBox.getSelectedItem()).toString(), selectedRow, TRAY_COLUMN_INDEX);

				//Fire the property change with the updated layer:
				Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("LAYER_INSERTS", m_inLayer);
				fireFeaturePropertyChanged(valuesChanged);
			}
			inApplyButton.setEnabled(false);
			refreshGuiMode();
		}
	}

	private void enableDisableExceptionCustomSize(boolean enable)
	{
	}

	private void enableDisableInsertCustomSize(boolean enable)
	{
	}

	private void guiDependencies()
	{
		// Value fields are allowed in regular mode or in their own add mode, and the lists only in
		// regular mode; the fields are then turned off unless their table has a selected row.
		boolean enableExceptionsValues = ((m_mode == ADD_EXCEPTION_MODE) || (m_mode == REGULAR_MODE));
		boolean enableExceptionsList = (m_mode == REGULAR_MODE);

		boolean enableInsertsValues = ((m_mode == ADD_INSERT_MODE) || (m_mode == REGULAR_MODE));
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
		}

		// In add-exception mode the exceptions table and Add button are disabled, and so is the
		// whole inserts side, until the new row is applied or removed.
		exTable.setEnabled(enableExceptionsList);
		jExAddButton.setEnabled(enableExceptionsList);
		jExRemoveButton.setEnabled(enableExceptionsList);
		if (!exceptionSelected)
		{
			enableExceptionsValues = false;
		}
		fromSTextField.setEnabled(enableExceptionsValues);
		toSTextField.setEnabled(enableExceptionsValues);
		exTraySComboBox.setEnabled(enableExceptionsValues);
		exAdvancedButton.setEnabled(enableExceptionsValues);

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


		// The remove button stays enabled in an add mode, so a pending new row can be discarded;
		// in regular mode each remove button follows its table's selection.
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

	private void refreshGuiMode()
	{
		// Leaving an add mode clears the icon in column 0 of the selected row, which after an
		// apply is the new row, and then recomputes enablement.
		if (m_mode == ADD_EXCEPTION_MODE)
		{
			m_mode = REGULAR_MODE;

			int row = exTable.getSelectedRow();
			if (row > -1)
			{
				exTable.setValueAt("", row, NEW_ICON_COLUMN_INDEX);
			}
		}
		else if (m_mode == ADD_INSERT_MODE)
		{
			m_mode = REGULAR_MODE;

			int row = inTable.getSelectedRow();
			if (row > -1)
			{
				inTable.setValueAt("", row, NEW_ICON_COLUMN_INDEX);
			}
		}

		guiDependencies();
	}

	private boolean exceptionValuesValid()
	{
		// Empty fields fail; the comparison is numeric, so 9 to 10 passes while 10 to 9 fails, and
		// equal values such as 4 to 4 pass.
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

	private boolean insertValuesValid()
	{
		// Checks only that both fields are filled; after and quantity are not compared with each
		// other.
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

	private int findSelectedTray(String tray, SComboBox trayComboBox)
	{
		// Unlike the public overload, this one skips the placeholder by comparing item text, and
		// it never returns the placeholder's index; isTrayResourceExist uses it.
		int index = -1;
		for (int i = 0; i < trayComboBox.getItemCount(); i++)
		{
			if (!(trayComboBox.getItemAt(i).toString().equals(m_selectSTR)))
			{
				TrayInfo item = (TrayInfo)(trayComboBox.getItemAt(i));
				String itemJTValue = item.getJTValue();
				if (itemJTValue != null && itemJTValue.equals(tray))
				{
					index = i;
					break;
				}
			}
		}
		return index;
	}

	public void updateOptionalValues(Hashtable optionalValues)
	{
		if (!m_spdMode)
		{
			if (optionalValues != null)
			{
				// "Trays" refreshes both combos. "FeederStatus" refreshes only the insert combo,
				// because only that combo holds the interposer item; when both keys are present,
				// the insert combo is filled twice.
				if (optionalValues.containsKey("Trays"))
				{
					m_trayValueList = (ValueList)(optionalValues.get("Trays"));
					setComboboxValues(m_trayValueList, exTraySComboBox);
					setComboboxValues(m_trayValueList, inTraySComboBox);
				}

				if (optionalValues.containsKey("FeederStatus"))
				{
					m_feedersList = (ValueList)(optionalValues.get("FeederStatus"));
					setComboboxValues(m_trayValueList, inTraySComboBox);
				}
			}
		}
	}

	public int getStatus(JobData data)
	{
		return 0;
	}

	public int getStatus(JobData data, String keyName, Vector missingValues)
	{
		int res = 0;

		if (!m_spdMode)
		{
			try
			{
				// Only the "Trays" key is checked; each layer comes from the panel when loaded,
				// otherwise from the job data. Both layers are checked even after the first fails,
				// so missingValues collects trays from both, and the result is 1 when any rule's
				// tray is not in its combo.
				if ("Trays".equals(keyName))
				{
					RuleLayer exLayer = m_exLayer;
					if (m_exLayer == null)
					{
						Object exLayerObj = data.getCurrentValue("LAYER_PAGE_RANGE");
						if (exLayerObj != null)
						{
							exLayer = (RuleLayer)(exLayerObj);
						}
					}

					if (isTrayResourceExist(exLayer, missingValues, exTraySComboBox, null) == false)
					{
						res = 1;
					}

					RuleLayer inLayer = m_inLayer;
					if (m_inLayer == null)
					{
						Object inLayerObj = data.getCurrentValue("LAYER_INSERTS");
						if (inLayerObj != null)
						{
							inLayer = (RuleLayer)(inLayerObj);
						}
					}

					if (isTrayResourceExist(inLayer, missingValues, inTraySComboBox, null) == false)
					{
						res = 1;
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		return res;
	}

	public void setFocusNonValidItem()
	{
		if (!m_spdMode)
		{
			// Exceptions are checked first; the inserts table gets focus only when no exception
			// row was focused.
			if (!focusNonValidTray(m_exLayer, exTraySComboBox, exTable))
			{
				focusNonValidTray(m_inLayer, inTraySComboBox, inTable);
			}
		}
	}

	private boolean focusNonValidSizeField(STextField sizeSTextField)
	{
		// Focuses the field only when it is visible, enabled and empty, and reports whether it
		// did.
		if (sizeSTextField.isVisible() && sizeSTextField.isEnabled())
		{
			if (sizeSTextField.getText().length() == 0)
			{
				sizeSTextField.requestFocus();
				return true;
			}
		}
		return false;
	}

	private boolean focusNonValidTray(RuleLayer layer, SComboBox comboBox, JTable table)
	{
		boolean focusNonValid = false;
		if (layer != null)
		{
			Vector nonValidRule = new Vector();
			// With missingValues null, isTrayResourceExist stops at the first rule whose tray is
			// missing and returns that rule, which is then located in the table by matching both
			// rule and rule value, then selected, scrolled into view and focused.
			if (!isTrayResourceExist(layer, null, comboBox, nonValidRule))
			{
				if (nonValidRule.size() > 0)
				{
					RuleProperties ruleProps = (RuleProperties)(nonValidRule.elementAt(0));
					for (int i = 0; i< table.getRowCount(); i++)
					{
						if (table.getValueAt(i, RANGE_COLUMN_INDEX) != null)
						{
							RuleProperties value = (RuleProperties)table.getValueAt(i, RANGE_COLUMN_INDEX);
							if (value.equalsByRule(ruleProps) && (value.getRuleValue().equals(ruleProps.getRuleValue())))
							{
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

	public String setView(JobData data)
	{
		String res = "";
		if (!m_spdMode)
		{
			// A full reload: regular mode, empty fields, Apply off, and both layers built again
			// from the job data.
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
					Object value = data.getCurrentValue("ImpositionMethod");
					if (value != null && m_methodWidgetsValues != null)
					{
						// A method equal to the "ImpositionMethodNone" value gives page wording,
						// any other non-null value gives sheet wording, and a null value or a
						// missing widget map leaves the wording as it is.
						if (value.equals( m_methodWidgetsValues.get("ImpositionMethodNone")))
						{
							m_afterLabel = m_afterPageColumnLabel;
							afterSLabel.setText(m_afterPageLabel);
						}
						else
						{
							m_afterLabel = m_afterSheetColumnLabel;
							afterSLabel.setText(m_afterSheetLabel);
						}
					}

					//Exceptions:
					Object exLayer = data.getCurrentValue("LAYER_PAGE_RANGE");
					if (exLayer != null)
					{
						m_exLayer = new RuleLayer((RuleLayer)exLayer);
					}
					else
					{
						// A job without a layer gets a new empty one, initialised with its key, so
						// later adds have a layer to write into.
						m_exLayer = new RuleLayer();
						m_exLayer.initData("LAYER_PAGE_RANGE");
					}
					loadExceptions();

					//Inserts:
					Object inLayer = data.getCurrentValue("LAYER_INSERTS");
					if (inLayer != null)
					{
						m_inLayer = new RuleLayer((RuleLayer)inLayer);
					}
					else
					{
						m_inLayer = new RuleLayer();
						m_inLayer.initData("LAYER_INSERTS");
					}
					loadInserts();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			// The mode is already regular here, so this only recomputes enablement from the
			// reloaded tables.
			refreshGuiMode();

			m_loaded = true;
		}
		return res;
	}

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
					// Handles only the keys present in currentValues; unlike setView it does not
					// reset the mode, the fields or the Apply buttons.
					if(( m_methodWidgetsValues != null) && (currentValues.containsKey("ImpositionMethod")))
					{
						Object value = currentValues.get("ImpositionMethod");
						if (value != null)
						{
							if (value.equals( m_methodWidgetsValues.get("ImpositionMethodNone")))
							{
								m_afterLabel = m_afterPageColumnLabel;
								afterSLabel.setText(m_afterPageLabel);
							}
							else
							{
								m_afterLabel = m_afterSheetColumnLabel;
								afterSLabel.setText(m_afterSheetLabel);
							}
						}
					}

					if (currentValues.containsKey("LAYER_PAGE_RANGE"))
					{
						Object exLayer = currentValues.get("LAYER_PAGE_RANGE");
						if (exLayer != null)
						{
							// A layer equal to the current one is not rebuilt, so the table and
							// its selection stay as they are; a different layer replaces it and
							// reloads the table.
							if (m_exLayer == null || !exLayer.equals(m_exLayer))
							{
								m_exLayer = new RuleLayer((RuleLayer)exLayer);
								loadExceptions();
							}
						}
						else
						{
							m_exLayer = new RuleLayer();
							m_exLayer.initData("LAYER_PAGE_RANGE");
							loadExceptions();
						}
					}

					if (currentValues.containsKey("LAYER_INSERTS"))
					{
						Object inLayer = currentValues.get("LAYER_INSERTS");

						if (inLayer != null)
						{
							if (m_inLayer == null || !inLayer.equals(m_inLayer))
							{
								m_inLayer = new RuleLayer((RuleLayer)inLayer);
								loadInserts();
							}
						}
						else
						{
							m_inLayer = new RuleLayer();
							m_inLayer.initData("LAYER_INSERTS");
							loadInserts();
						}
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			m_loaded = true;
		}
		return res;
	}

	public String getValue(JobData data)
	{
		return "";
	}

	protected boolean isTrayResourceExist(RuleLayer layer, Vector missingValues, SComboBox traySComboBox, Vector nonValidRule)
	{
		// Returns true when every rule's tray is one of the combo's non-placeholder items, or when
		// layer is null. A rule without a UPS uses the "Tray1" value. With missingValues given,
		// every missing tray is added, duplicates included; otherwise, with nonValidRule given,
		// the first failing rule is added and the scan stops. An exception returns the result
		// found so far.
		boolean exist = true;

		try
		{
			int index = -1;

			if (layer != null)
			{
				layer.rewind();

				RuleProperties ruleProperties = layer.nextRule();

				while (ruleProperties != null)
				{
					RuleValue value = ruleProperties.getRuleValue();
					String tray = null;
					if (value.getUPS() == null)
					{
						if ((m_trayWidgetsValues != null) && (m_trayWidgetsValues.containsKey("Tray1")))
						{
							tray = (String)(m_trayWidgetsValues.get("Tray1"));
						}
					}
					else
					{
						tray = value.getUPS().getTray();
					}

					index = findSelectedTray(tray, traySComboBox);
					if (index < 0)
					{
						exist = false;
						if (missingValues != null)
						{
							missingValues.addElement(tray);
						}
						else if (nonValidRule != null)
						{
							nonValidRule.addElement(ruleProperties);
							break;
						}
					}

					ruleProperties = layer.nextRule();
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return exist;
	}

	private void jbInit() throws Exception
	{
		// The panel is 570 by 340 with null layout: the lists panel (340 by 300) sits at x 0, and
		// the card panel of values (200 by 274) at x 340 + 20 = 360.
		int y = 0;
		int width = 570;
		this.setMaximumSize(new Dimension(width, 340));
		this.setMinimumSize(new Dimension(width, 340));
		this.setPreferredSize(new Dimension(width, 340));
		this.setBounds(new Rectangle(0, 0, width, 340));
		this.setLayout(null);

		jListsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jListsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
		jListsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
		jListsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
		jListsPanel.setBounds(0, y, LIST_WIDTH, LIST_HEIGHT);
		jListsPanel.setLayout(null);
		jValuesPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jValuesPanel.setMaximumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
		jValuesPanel.setMinimumSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
		jValuesPanel.setPreferredSize(new Dimension(VALUES_WIDTH, VALUES_HEIGHT));
		jValuesPanel.setBounds(LIST_WIDTH + 20, y, VALUES_WIDTH, VALUES_HEIGHT);
		jValuesPanel.setLayout(cardLayout1);
		// The lists panel stacks the exceptions panel at y 0 to 140, a 20 px spacer and the
		// inserts panel at y 160 to 300; each of the two has its table in the centre and a 26 px
		// button strip at the bottom.
		jExceptionsPanel.setBounds(0, y, LIST_WIDTH, LAYER_LIST_HEIGHT);
		jExceptionsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jExceptionsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_LIST_HEIGHT));
		jExceptionsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_LIST_HEIGHT));
		jExceptionsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_LIST_HEIGHT));
		jExceptionsPanel.setLayout(new BorderLayout());
		y += LAYER_LIST_HEIGHT;
		jSpacePanel.setBounds(0, y, LIST_WIDTH, LAYER_VERTICAL_SPACE);
		jSpacePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jSpacePanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_VERTICAL_SPACE));
		jSpacePanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_VERTICAL_SPACE));
		jSpacePanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_VERTICAL_SPACE));
		y += LAYER_VERTICAL_SPACE;
		jInsertsPanel.setBounds(0, y, LIST_WIDTH, LAYER_LIST_HEIGHT);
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
		// Row selection in the exceptions table drives loading of the value fields.
		exRowSM.addListSelectionListener
		(
			new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					exTableCheckSelection(e);
				} //end method valueChanged
			} //end new ListSelectionListener
		); //end call to method addListSelectionListener
		jExButtonsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		jExButtonsPanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
		jExButtonsPanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
		jExButtonsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_BUTTONS_PANEL_HEIGHT));
		jExButtonsPanel.setLayout(null);
		// Add and remove are 20 by 16 buttons at x 0 and x 20, 6 px from the top of the strip.
		jExAddButton.setBounds(new Rectangle(0, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
		jExAddButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jExAddButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jExAddButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jExAddButton.setText("");
		jExAddButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jExAddButton_actionPerformed(e);
			}
		});
		jExRemoveButton.setBounds(new Rectangle(BUTTON_WIDTH, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
		jExRemoveButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jExRemoveButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jExRemoveButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jExRemoveButton.setText("");
		jExRemoveButton.addActionListener(
				new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					jExRemoveButton_actionPerformed(e);
				} //end method actionPerformed
			}); //end call to method addActionListener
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
		fromSTextField.addKeyListener(
				new java.awt.event.KeyAdapter()
			{
				public void keyTyped(KeyEvent e)
				{
					fromSTextField_keyTyped(e);
				} //end method keyTyped
			}); //end call to method addKeyListener
		fromSTextField.addActionListener(
				new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					fromSTextField_actionPerformed(e);
				} //end method actionPerformed
			}); //end call to method addActionListener
		fromSTextField.addFocusListener(
				new FocusAdapter()
			{
				public void focusLost(FocusEvent e)
				{
					fromSTextField_leave(e);
				} //end method focusLost
			}); //end call to method addFocusListener
		// The filter becomes the field's document, so it has to be installed before anything sets
		// text.
		fromSTextField.setDocument(fromFilter);
		toSTextField.addKeyListener(
				new java.awt.event.KeyAdapter()
			{
				public void keyTyped(KeyEvent e)
				{
					toSTextField_keyTyped(e);
				} //end method keyTyped
			}); //end call to method addKeyListener
		toSTextField.addActionListener(
				new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					toSTextField_actionPerformed(e);
				} //end method actionPerformed
			}); //end call to method addActionListener
		toSTextField.addFocusListener(
				new FocusAdapter()
			{
				public void focusLost(FocusEvent e)
				{
					toSTextField_leave(e);
				} //end method focusLost
			}); //end call to method addFocusListener
		toSTextField.setDocument(toFilter);
		exTraySComboBox.addItemListener(
				new java.awt.event.ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					exTraySComboBox_itemSelected(e);
				} //end method itemStateChanged
			}); //end call to method addItemListener
		afterSTextField.addKeyListener(
				new java.awt.event.KeyAdapter()
			{
				public void keyTyped(KeyEvent e)
				{
					afterSTextField_keyTyped(e);
				} //end method keyTyped
			}); //end call to method addKeyListener
		afterSTextField.addActionListener(
				new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					afterSTextField_actionPerformed(e);
				} //end method actionPerformed
			}); //end call to method addActionListener
		afterSTextField.addFocusListener(
				new FocusAdapter()
			{
				public void focusLost(FocusEvent e)
				{
					afterSTextField_leave(e);
				} //end method focusLost
			}); //end call to method addFocusListener
		afterSTextField.setDocument(afterFilter);
		quantitySTextField.addKeyListener(
				new java.awt.event.KeyAdapter()
			{
				public void keyTyped(KeyEvent e)
				{
					quantitySTextField_keyTyped(e);
				} //end method keyTyped
			}); //end call to method addKeyListener
		quantitySTextField.addActionListener(
				new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					quantitySTextField_actionPerformed(e);
				} //end method actionPerformed
			}); //end call to method addActionListener
		quantitySTextField.addFocusListener(
				new FocusAdapter()
			{
				public void focusLost(FocusEvent e)
				{
					quantitySTextField_leave(e);
				} //end method focusLost
			}); //end call to method addFocusListener
		quantitySTextField.setDocument(quantityFilter);
		inTraySComboBox.addItemListener(
				new java.awt.event.ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					inTraySComboBox_itemSelected(e);
				} //end method itemStateChanged
			}); //end call to method addItemListener
		exApplyButton.setText(m_resourceBundle.getString("Apply"));
		inApplyButton.setText(m_resourceBundle.getString("Apply"));
		// initGui later replaces this caption with the resource text.
		exAdvancedButton.setText("Adavnced...");
		exAdvancedButton.setBounds(new Rectangle(110, 228, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
		exAdvancedButton.addActionListener(
			new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				exAdvancedButton_actionPerformed(e);
			} //end method actionPerformed
		});
		y = 260;
		// Both Apply buttons sit at y 260 - 20 - 6 = 234 and x 110 in their cards.
		exApplyButton.setBounds(new Rectangle(110, y - APPLY_BUTTON_HEIGHT - 6, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
		exApplyButton.setMaximumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
		exApplyButton.setMinimumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
		exApplyButton.setPreferredSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
		exApplyButton.addActionListener(
				new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					exApplyButton_actionPerformed(e);
				} //end method actionPerformed
			}); //end call to method addActionListener
		inApplyButton.setBounds(new Rectangle(110, y - APPLY_BUTTON_HEIGHT - 6, APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
		inApplyButton.setMaximumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
		inApplyButton.setMinimumSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
		inApplyButton.setPreferredSize(new Dimension(APPLY_BUTTON_WIDTH, APPLY_BUTTON_HEIGHT));
		// The text set at the top of this block is blanked here; initGui sets it again afterwards.
		inApplyButton.setText("");
		inApplyButton.addActionListener(
				new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					inApplyButton_actionPerformed(e);
				} //end method actionPerformed
			}); //end call to method addActionListener
		this.add(jListsPanel, null);
		this.add(jValuesPanel, null);
		// CardLayout first shows the card added first, so the exceptions values are visible until
		// another card is shown.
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
		jExValuesPanel.add(exTraySLabel, null);
		jExValuesPanel.add(exTraySComboBox, null);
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
		inTablePanel.setMaximumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
		inTablePanel.setMinimumSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
		inTablePanel.setPreferredSize(new Dimension(LIST_WIDTH, LAYER_TABLE_HEIGHT));
		inTablePanel.setLayout(new BorderLayout());
		ListSelectionModel inRowSM = inTable.getSelectionModel();
		inRowSM.addListSelectionListener
		(
			new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					inTableCheckSelection(e);
				} //end method valueChanged
			} //end new ListSelectionListener
		); //end call to method addListSelectionListener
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
		jInAddButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jInAddButton_actionPerformed(e);
			}
		});
		jInRemoveButton.setBounds(new Rectangle(BUTTON_WIDTH, 6, BUTTON_WIDTH, BUTTON_HEIGHT));
		jInRemoveButton.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jInRemoveButton.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jInRemoveButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		jInRemoveButton.setText("");
		jInRemoveButton.addActionListener(
				new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					jInRemoveButton_actionPerformed(e);
				} //end method actionPerformed
			}); //end call to method addActionListener
		jInsertsPanel.add(inTablePanel, BorderLayout.CENTER);
		jInsertsPanel.add(jInButtonsPanel, BorderLayout.SOUTH);
		inTablePanel.add(jInScrollPane1, BorderLayout.CENTER);
		jInScrollPane1.getViewport().add(inTable.getTableHeader(), BorderLayout.NORTH);
		jInScrollPane1.getViewport().add(inTable, BorderLayout.CENTER);
		jInButtonsPanel.add(jInAddButton, null);
		jInButtonsPanel.add(jInRemoveButton, null);
}

	void exLEFButton_actionPerformed(ActionEvent e)
	{
		// Enables Apply only when a real tray, not the placeholder, is selected.
		if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			exApplyButton.setEnabled(true);
		}
	}

	void exSEFButton_actionPerformed(ActionEvent e)
	{
		if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
		{
			exApplyButton.setEnabled(true);
		}
	}

	void jExAddButton_actionPerformed(ActionEvent e)
	{
		// addException later disables Apply again through switchToExceptions and
		// clearExceptionValues, so after an add it is the typing and tray handlers that enable it.
		exApplyButton.setEnabled(true);
		addException();
	}

	/**
	 * A Yes answer is taken as confirmation.
	 */
	void jExRemoveButton_actionPerformed(ActionEvent e)
	{
		int res = SOptionPane.showConfirmDialog(m_view, m_deleteExceptionMessage, m_deleteExceptionTitle, SOptionPane.YES_NO_OPTION);
		if (res == SOptionPane.YES_OPTION)
		{
			// Pending advanced values are dropped before the row goes, and removeException then
			// selects the last remaining row, which reloads the fields.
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

	void jInRemoveButton_actionPerformed(ActionEvent e)
	{
		// Uses the same confirmation text and title as the exceptions table.
		int res = SOptionPane.showConfirmDialog(m_view, m_deleteExceptionMessage, m_deleteExceptionTitle, SOptionPane.YES_NO_OPTION);
		if (res == SOptionPane.YES_OPTION)
		{
			inApplyButton.setEnabled(false);
			removeInsert();
		}
	}

	void exAdvancedButton_actionPerformed(ActionEvent e)
	{
		try
		{
			// Any failure while opening or reading the advanced dialog is only printed.
			getAdvancedValues();
			int i = 0;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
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

	void fromSTextField_keyTyped(KeyEvent e)
	{
		// Every typed key enables Apply while a real tray is selected, without checking the text;
		// applyException validates the fields when Apply is pressed.
		if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
			exApplyButton.setEnabled(true);
	}

	void fromSTextField_actionPerformed(ActionEvent e)
	{
		// Pressing Enter enables Apply only when the field holds text and a real tray is selected.
		if (fromSTextField.getText().length() > 0)
		{
			if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
				exApplyButton.setEnabled(true);
		}
	}

	void fromSTextField_leave(FocusEvent e)
	{
		if (fromSTextField.getText().length() > 0)
		{
		}
	}

	void toSTextField_keyTyped(KeyEvent e)
	{
		if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
			exApplyButton.setEnabled(true);
	}

	void toSTextField_actionPerformed(ActionEvent e)
	{
		if (toSTextField.getText().length() > 0)
		{
			if (!exTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
				exApplyButton.setEnabled(true);
		}
	}

	void toSTextField_leave(FocusEvent e)
	{
		if (toSTextField.getText().length() > 0)
		{
		}
	}

	void exTraySComboBox_itemSelected(ItemEvent e)
	{
		// Only user choices count (m_loaded true): once a real tray is chosen the placeholder is
		// removed, so it cannot be picked again, and Apply is enabled.
		if (m_loaded == true)
		{
			if (e.getStateChange() == ItemEvent.SELECTED)
			{
				exTraySComboBox.removeItem(m_selectSTR);
				exApplyButton.setEnabled(true);
			}
		}
	}

	void afterSTextField_keyTyped(KeyEvent e)
	{
		if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
			inApplyButton.setEnabled(true);
	}

	void afterSTextField_actionPerformed(ActionEvent e)
	{
		if (afterSTextField.getText().length() > 0)
		{
			if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
				inApplyButton.setEnabled(true);
		}
	}

	void afterSTextField_leave(FocusEvent e)
	{
		if (afterSTextField.getText().length() > 0)
		{
		}
	}

	void quantitySTextField_keyTyped(KeyEvent e)
	{
		if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
			inApplyButton.setEnabled(true);
	}

	void quantitySTextField_actionPerformed(ActionEvent e)
	{
		if (quantitySTextField.getText().length() > 0)
		{
			if (!inTraySComboBox.getSelectedItem().toString().equals(m_selectSTR))
				inApplyButton.setEnabled(true);
		}
	}

	void quantitySTextField_leave(FocusEvent e)
	{
		if (quantitySTextField.getText().length() > 0)
		{
		}
	}

	void inTraySComboBox_itemSelected(ItemEvent e)
	{
		// Same handling for the inserts tray combo.
		if (m_loaded == true)
		{
			if (e.getStateChange() == ItemEvent.SELECTED)
			{
				inTraySComboBox.removeItem(m_selectSTR);
				inApplyButton.setEnabled(true);
			}
		}
	}

	//A non-editable model for the Layers tables:
	class ExInTableModel extends DefaultTableModel
	{
		public ExInTableModel()
		{
			super();
		}
		/**
		 * No cell is editable, so every change goes through the value fields and Apply.
		 */
		public boolean isCellEditable(int row, int col)
		{
				return false;
		}
	}

	//To set the New Range image in the table cell:
	class NewRangeLabelCellRenderer extends DefaultTableCellRenderer
	{
		private JLabel label = null;
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			// Draws only the icon of an SLabel, matched by exact class name, and always on the
			// table background, so column 0 never shows the selection highlight.
			setBackground(table.getBackground());
			setIcon(null);
			setText("");
			if ((value != null) && (value.getClass().getName().equals("com.obnetia.spire.common.ui.beans.SLabel")))
			{
				Icon icon = ((SLabel)value).getIcon();
				if (icon != null)
				{
					setIcon(icon);
				}
			}
			return this;
		}
	}

	//To set the Range text in the table cell:
	class RangeCellRenderer extends DefaultTableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (isSelected)
			{
				setBackground(table.getSelectionBackground());
				setForeground(table.getSelectionForeground());
			}
			else
			{
				setBackground(table.getBackground());
				setForeground(table.getForeground());
			}
			// Text is reset first because one renderer component is reused for every cell; a ""
			// cell in an unapplied row therefore draws blank.
			setText("");
			if ((value != null) && (value.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties")))
			{
				RuleProperties rulePropertues = (RuleProperties)value;
				// The same renderer serves both tables: an insert rule reads quantity,
				// m_afterLabel, after (quantity 2 after 5 gives "2", the label, then "5"); an
				// exception rule reads m_rangeLabel followed by "from-to", such as "3-7".
				if (rulePropertues.getOwnerLayer().isInsertLayer())
				{
					setText(rulePropertues.getRuleValue2() + m_afterLabel + rulePropertues.getRuleValue1());
				}
				else
				{
					setText(m_rangeLabel + rulePropertues.getRuleValue1() + "-" + rulePropertues.getRuleValue2());
				}
			}
			return this;
		}
	}

	//To set the Tray text in the table cell:
	class TrayCellRenderer extends DefaultTableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (isSelected)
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
			// A TrayInfo shows its toString; any other value is cast to String, so a null cell
			// sets null text.
			if ((value != null) && (value.getClass().getName().equals("com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo")))
			{
				setText(((TrayInfo)value).toString());
			}
			else
			{
				setText((String)value);
			}
			return this;
		}
	}
}
