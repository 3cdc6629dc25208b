/*
 * Builds a panel that shows a table of separations with defined and total counts, a "Merge With"
 * combo, CMYK sliders and, in template mode, Add and Remove buttons. The constructor only lays out
 * the fixed widgets. initSeparationsTable must run before any method that touches sModel, since
 * sModel stays null until then. Selecting a row copies its CMYK values into the sliders and syncs
 * the merge combo. Slider edits flow back through CMYKListener into the separation remembered on
 * focus, and merge-combo picks call the model's mergeMe. spotHandlingValueChanged switches the
 * model and the controls between three modes chosen by index.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.BTree2Table;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.BCMYK;
import com.obnetia.brisque.javaFE.operations.common.BCellComboBoxDisableItems;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * One instance listens to table selection and to the Add and Remove buttons, the merge combo and
 * the sep-type cell combo. actionPerformed tells these action sources apart by the ACTION_*
 * command strings.
 */
public class SeparationTableView implements ListSelectionListener, GUIConstraints, RIPDefinitions, ActionListener {

	private JTable tSeparations = new JTable();
	private SeparationTableModel sModel = null;

	private JScrollPane separationsPanel = new JScrollPane();
	private JPanel pTableElements = new JPanel(null);
	private BLabel lDefinedSeps = new BLabel();
	private BLabel lDefinedSepsValue = new BLabel();
	private BLabel lTotalSeps = new BLabel();
	private BLabel lTotalSepsValue = new BLabel();
	private BLabel lMerge = new BLabel();
	private BComboBox cmbMerge = new BComboBox();
	private BLabel lColorSpace = new BLabel();
	private BComboBox cmbColorSpace = new BComboBox(RIPDefinitions.COLOR_SPACE_VALUES_GUI);

	private BCMYK cmyk = new BCMYK(0.0, 0.0, 0.0, 0.0);

	private boolean isTemplateMode = false;
	/**
	 * Becomes true after the first spotHandlingValueChanged call on each table. Until then, index
	 * 2 hides the panel without converting separations to process.
	 */
	private boolean spotHandlingStatus = false;
	/**
	 * Reset for each new table. It is set after a mode change, so index 0 calls
	 * restoreSpecificValues only if an earlier call has already set it.
	 */
	private boolean need2RestoreFristTime = false;
	private BButton bAdd = null;
	private BButton bRemove = null;

	private static final String ACTION_ADD_SPOT = "1";
	private static final String ACTION_REMOVE_SPOT = "2";
	private static final String ACTION_MERGE_WITH = "3";
	private static final String ACTION_CHANGE_SEP_TYPE = "4";
	
	/**
	 * Passed to the model only inside initSeparationsTable, so setInvisibleColumns has to be
	 * called before that to take effect.
	 */
	int[] notVisibleColumns = null;
	/**
	 * Default panel size; the four-argument constructor overrides it before layout uses it.
	 */
	int spotPanelsWidth = 447;
	int spotPanelsHeight = 412;

	/**
	 * Cleared by valueChanged while it sets the merge combo's item in code. The action event that
	 * setSelectedItem fires then does not merge the selected row.
	 */
	boolean need2Merge = true;

	/**
	 * Any layout exception is printed and swallowed, which leaves a partly built panel.
	 */
	public SeparationTableView(int x, int y) {
		try {
			initSeparationTableWidgets(x, y);
		} catch (Exception e) {
			System.err.println("ERROR!!! failed to init table");
			e.printStackTrace();
		}
	}
	
	public SeparationTableView(int x, int y, int width, int height) {
		try {
			spotPanelsWidth = width;
			spotPanelsHeight = height;
			initSeparationTableWidgets(x, y);
		} catch (Exception e) {
			System.err.println("ERROR!!! failed to init table");
			e.printStackTrace();
		}
	}
	
	public void setInvisibleColumns(int[] notVisible) {
		notVisibleColumns = notVisible;
	}
	
	public JPanel getSeparationTablePanel() {
		return pTableElements;
	}

	private void mergeWith(String mergeWithMe) {
		sModel.mergeMe(mergeWithMe);
	}

	// ******************************************************
	//
	// init separation table
	//
	// ******************************************************
	private void initSeparationTableWidgets(int x, int y) {
		// Height subtracts both the 20 px margin and the y offset, so with the defaults and y =
		// 100 the panel is 412 - 20 - 100 = 292 high. x and y are then reset because children use
		// coordinates relative to this null-layout panel.
		pTableElements.setBounds(x, y, spotPanelsWidth, spotPanelsHeight - 20 - y);
		x = 0;
		y = 0;

		// labels for defined and total separations
		lDefinedSeps.setText("Defined Separations:");
		lDefinedSeps.setBounds(x, y, lDefinedSeps.getPreferredSize().width, 20);
		// The header row is chained left to right, and each widget starts 16 px after the right
		// edge of the one before it.
		lDefinedSepsValue.setBounds(x + lDefinedSeps.getBounds().width + 16, y, 30, 20);
		lTotalSeps.setText("Total Separations:");
		lTotalSeps.setBounds(lDefinedSepsValue.getBounds().x + lDefinedSepsValue.getBounds().width + 16, y,
				lTotalSeps.getPreferredSize().width, 20);
		lTotalSepsValue.setBounds(lTotalSeps.getBounds().x + lTotalSeps.getBounds().width + 16, y, 30, 20);

		// y = 24 becomes the top of the table area below the 20 px label row.
		y = y + 10 + 14;

		// The bottom rows are stacked upward from here: the merge row at height - 20, then the
		// color-space row 26 px above it.
		int yBottom = pTableElements.getBounds().height - 20;
		// cmyk sliders
		lColorSpace.setText("CMYK Color Space Equivalents");

		// merge label and combo and slider
		lMerge.setText("Merge With:");
		int x2 = x + lMerge.getPreferredSize().width + 4;
		int xRight = pTableElements.getBounds().width;
		// xRight leaves room for the CMYK widget's preferred width plus a 6 px gap at the right
		// edge.
		xRight = xRight - cmyk.getPreferredSize().width - 6;
		// comboWidth equals (xRight - x2) + 32, so the combo's right edge lands 32 px right of
		// xRight.
		int comboWidth = xRight - x - lMerge.getPreferredSize().width - 4 + 32;
		lMerge.setBounds(x, yBottom, lMerge.getPreferredSize().width, 20);
		cmbMerge.setBounds(x2, yBottom, comboWidth, 20);
		yBottom = yBottom - 6 - 20;

		// cmyk sliders
		lColorSpace.setBounds(x, yBottom, lColorSpace.getPreferredSize().width, 20);

		// Top-aligned with the color-space row; it takes its full preferred height, so it can
		// reach below that row.
		cmyk.setBounds(xRight + 6, yBottom, cmyk.getPreferredSize().width, cmyk.getPreferredSize().height);
		cmyk.setPrecision(0);

		CMYKListener cmykChangesList = new CMYKListener();
		cmyk.addExternalListener(cmykChangesList);

		cmbColorSpace.setBounds(x2, yBottom, comboWidth, 20);

		yBottom -= 6;
		separationsPanel.getViewport().setBackground(Color.white);
		// Rounded down to a multiple of the 20 px row height so only whole rows show; a 230 px gap
		// gives 220.
		int panelHeight = (yBottom - y) / 20 * 20;
		separationsPanel.setBounds(0, y, spotPanelsWidth, panelHeight);

		pTableElements.add(lDefinedSeps, null);
		pTableElements.add(lDefinedSepsValue, null);
		pTableElements.add(lTotalSeps, null);
		pTableElements.add(lTotalSepsValue, null);
		pTableElements.add(lColorSpace);
		pTableElements.add(lMerge);
		pTableElements.add(cmbMerge);
		pTableElements.add(cmyk);
		pTableElements.add(separationsPanel);
		pTableElements.setBackground(GUIConstraints.PanelBackground);
	}

	// *******************************************************************
	//
	// add add and remove buttons in table
	//
	// ********************************************************************
	private void addButtonsAddRemove() {
		// The null check keeps repeated initSeparationsTable calls in template mode from adding a
		// second pair of buttons.
		if (bAdd == null || bRemove == null) {
			bAdd = new BButton("Add");
			bRemove = new BButton("Remove");

			int x, y;
			x = lColorSpace.getBounds().x;
			// The buttons sit one row (26 px) above the color-space label. The table is then
			// shrunk to end 6 px above them, and this height is not rounded to 20.
			y = lColorSpace.getBounds().y - 6 - 20;
			bAdd.setBounds(x, y, bAdd.getPreferredSize().width, 20);
			bAdd.addActionListener(this);
			bAdd.setActionCommand(ACTION_ADD_SPOT);
			bRemove.setBounds(x + bAdd.getPreferredSize().width + 6, y, bRemove.getPreferredSize().width, 20);
			bRemove.addActionListener(this);
			bRemove.setActionCommand(ACTION_REMOVE_SPOT);
			y -= 6;
			separationsPanel.setBounds(0, separationsPanel.getBounds().y, spotPanelsWidth, y - separationsPanel.getBounds().y);

			pTableElements.add(bAdd);
			pTableElements.add(bRemove);
		}
	}

	// ***************************************************************************
	//
	// init separations table (JTable)
	//
	// ****************************************************************************
	public void initSeparationsTable(ArrayList values, boolean templateMode, boolean versionLicense) {
		// A fresh JTable is built on each call, and the viewport is switched to it below.
		tSeparations = new JTable();

		// need to restore first must be initalize for every time of table
		need2RestoreFristTime = false;

		// reset spot handling status for the new table
		spotHandlingStatus = false;

		if (templateMode) {
			addButtonsAddRemove();

			// An empty list is seeded with one separation per CMYK_NAMES entry, appended into the
			// caller's own list.
			if (values.size() == 0) {
				for (int i = 0; i < CMYK_NAMES.length; i++) {
					SeparationElement newSeparation = new SeparationElement(CMYK_NAMES[i], true);
					values.add(newSeparation);
				}
			}

			isTemplateMode = true;
		}

		tSeparations.setShowGrid(true);
		tSeparations.setRowHeight(20);

		tSeparations.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		separationsPanel.setViewportView(tSeparations);

		// create model of separations table
		sModel = new SeparationTableModel(values, tSeparations, notVisibleColumns, versionLicense);

		// init separations table with model
		BTree2Table.initTable(tSeparations, sModel, 1);
		// make first time column sizes
		initColumnSizes(tSeparations);

		setMergeComboItems();
		cmbMerge.addActionListener(this);
		cmbMerge.setActionCommand(ACTION_MERGE_WITH);
		tSeparations.getSelectionModel().addListSelectionListener(this);

		// set sep type cell editor
		int colNumber = sModel.getVirtualColumnNumber(0);
		// Logical column 0 gets a combo editor over the model's sep-type list. Its
		// ACTION_CHANGE_SEP_TYPE events let actionPerformed refresh the defined count and start
		// editing a name cell.
		if (colNumber != -1) {

			BCellComboBoxDisableItems sepType = new BCellComboBoxDisableItems(sModel.getSepTypeList());
			sepType.setBackground(Color.white);
			sepType.setFont(cmbMerge.getFont());
			sepType.addActionListener(this);
			sepType.setActionCommand(ACTION_CHANGE_SEP_TYPE);
			TableColumn column1 = tSeparations.getColumnModel().getColumn(colNumber);
			column1.setCellEditor(new MyEditor(sepType));
			column1.setCellRenderer(new ComboBoxCellRenderer(sModel));
		}

		colNumber = sModel.getVirtualColumnNumber(2);
		if (colNumber != -1) {
			// set editor to separation match cell
			TableColumn column3 = tSeparations.getColumnModel().getColumn(colNumber);
			BCellComboBox sepMatch = new BCellComboBox();
			sepMatch.setModel(new DefaultComboBoxModel<>(RIPDefinitions.SEP_MATCH_VALUES_GUI));
			sepMatch.setBackground(Color.white);
			sepMatch.setFont(cmbMerge.getFont());
			column3.setCellEditor(new MyEditor(sepMatch));
			column3.setCellRenderer(new ComboBoxCellRenderer(RIPDefinitions.SEP_MATCH_VALUES_GUI));
		}

		colNumber = sModel.getVirtualColumnNumber(3);
		if (colNumber != -1) {
			// set overprint cell editor
			TableColumn column4 = tSeparations.getColumnModel().getColumn(colNumber);
			BCellComboBox overprint = new BCellComboBox();
			overprint.setModel(new DefaultComboBoxModel<>(RIPDefinitions.OVERPRINT_VALUES_GUI));
			overprint.setBackground(Color.white);
			overprint.setFont(cmbMerge.getFont());
			column4.setCellEditor(new MyEditor(overprint));
			column4.setCellRenderer(new ComboBoxCellRenderer(RIPDefinitions.OVERPRINT_VALUES_GUI));
		}

		colNumber = sModel.getVirtualColumnNumber(4);
		if (colNumber != -1) {
			// set opacity cell editor
			TableColumn column5 = tSeparations.getColumnModel().getColumn(colNumber);

			column5.sizeWidthToFit();
			BUnitTextField tfOpacity = new BUnitTextField();
			// no unit
			tfOpacity.setUnit(-1);
			// Opacity entry is limited to 0.0 through 5.00 with three decimals and no unit.
			tfOpacity.setRange(0.0, 5.00);
			tfOpacity.setPrecision(3);
			column5.setCellEditor(new IntegerEditor(tfOpacity));
		}

		// The total is taken from the model's row count at setup time.
		lTotalSepsValue.setText(sModel.getRowCount() + "");

		// set text cell editor
		colNumber = sModel.getVirtualColumnNumber(1);
		if (colNumber != -1) {
			TableColumn column2 = tSeparations.getColumnModel().getColumn(colNumber);
			column2.setCellEditor(new TextEditor(new JTextField()));
		}
	}

	// *********************************************************
	//
	// actions of buttons
	//
	// *********************************************************
	public void actionPerformed(ActionEvent ev) {
		String actionCom = ev.getActionCommand();

		if (actionCom.equals(ACTION_ADD_SPOT)) {

			sModel.addSpot();
		} else if (actionCom.equals(ACTION_REMOVE_SPOT)) {

			int index = tSeparations.getSelectedRow();
			// A value of -1 (no selection) and row 0 both skip removal, so the first row can never
			// be removed here.
			if (index > 0) {
				sModel.removeSpot(index);
			}
		} else if (actionCom.equals(ACTION_MERGE_WITH)) {

			// Merging needs a selected combo item and is skipped while valueChanged is syncing the
			// combo.
			if (cmbMerge.getSelectedIndex() != -1) {
				if (need2Merge) {
					mergeWith((String) cmbMerge.getSelectedItem());
					lDefinedSepsValue.setText(sModel.getDefinedSeparationsCount() + "");
				}
			}
		} else if (actionCom.equals(ACTION_CHANGE_SEP_TYPE)) {

			// get new defined separations
			lDefinedSepsValue.setText(sModel.getDefinedSeparationsCount() + "");

			// if needed start editing of the cell newly created
			if (sModel.getNeedToEdit()) {
				// When the model asks for it after a sep-type change, editing starts in view
				// column 1 of the selected row. The cell is scrolled into view and its editor
				// focused, and the flag is cleared so this happens once.
				int row2Select = tSeparations.getSelectedRow();
				tSeparations.scrollRectToVisible(tSeparations.getCellRect(row2Select, 1, true));
				tSeparations.editCellAt(row2Select, 1);
				Component editorComp = ((DefaultCellEditor) tSeparations.getCellEditor(row2Select, 1))
						.getComponent();
				if (editorComp != null) {
					editorComp.requestFocusInWindow();
				}
				sModel.setNeed2Edit(false);
			}
		}
	}

	// compute a size for separation table columns
	private void initColumnSizes(JTable table) {
		TableColumn column = null;
		Component comp = null;
		int headerWidth = 0;
		int cellWidth = 0;
		Object[] longValues = { " Varnish V1 ", "", "Ignore", "As Input", new Double(1.00) };

		TableCellRenderer headerRenderer = table.getTableHeader().getDefaultRenderer();

		int currCol = 0;
		// Logical columns 0 through 4 are visited, skipping 1 so that the name column keeps the
		// remaining width. Each visible column's preferred width is its header's preferred width
		// minus 30.
		for (int i = 0; i < 5; i++) {
			if (i == 1) {
				continue;
			}

			currCol = sModel.getVirtualColumnNumber(i);
			if (currCol == -1) {
				continue;
			} else {
				column = table.getColumnModel().getColumn(currCol);
			}

			comp = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0);
			headerWidth = comp.getPreferredSize().width - 30;

			column.setPreferredWidth(headerWidth);

		}

		int opacityCol = sModel.getVirtualColumnNumber(4);
		// Opacity is trimmed by another 20, so a 90 px header gives 90 - 30 - 20 = 40.
		if (opacityCol != -1) {
			int opacityWidth = table.getColumnModel().getColumn(opacityCol).getPreferredWidth();
			table.getColumnModel().getColumn(opacityCol).setPreferredWidth(opacityWidth - 20);
		}
	}

	// set merge combo items
	private void setMergeComboItems() {
		cmbMerge.setModel(sModel.getMergeList());

		// if no active separations present disable merge combo
		if (cmbMerge.getItemCount() == 0) {
			// An empty merge list disables the combo; only valueChanged enables it again.
			cmbMerge.setEnabled(false);
		}
	}

	// to make right cmyk slider
	public void setCurrentColorSpace(int colorspace) {
		cmyk.setColorSpace(colorspace);
	}

	// change remove state depend on selected row
	public void removeButtonsState(boolean state) {
		if (bRemove != null) {
			bRemove.setEnabled(state);
		}
	}

	// ********************************************************************
	//
	// change the selection of JTable depend on a Separation groups
	//
	// ********************************************************************
	public void valueChanged(ListSelectionEvent e) {

		// ignore intermediate selection events
		if (e.getValueIsAdjusting()) {
			// Selection is processed only when it is final, non-empty and accepted by the model's
			// isValidSelection.
			return;
		}

		// is the selection empty?
		if (tSeparations.getSelectionModel().isSelectionEmpty()) {
			return;
		}

		// is select correct?
		if (!sModel.isValidSelection()) {
			return;
		}

		int index = tSeparations.getSelectedRow();
		SeparationElement separation = sModel.getSeparation(index);
		cmyk.changeCMYK(separation.getCMYK());

		// Merging and removal are off for CMYK separations and whenever the color-space combo is
		// disabled; makeMergeElementsEnable(false) disables it.
		if (separation.isCMYK() || !cmbColorSpace.isEnabled()) {
			cmbMerge.setEnabled(false);
			removeButtonsState(false);
		} else {
			cmbMerge.setEnabled(true);
			removeButtonsState(true);
		}

		// set marker not to change models data
		need2Merge = false;

		// select the group root for merged leaves, otherwise the separation itself
		if (separation.isMaster() || !sModel.isLeaf(index)) {
			cmbMerge.setSelectedItem(separation.getSeparation());
		} else {
			cmbMerge.setSelectedItem(sModel.getRootSepName(separation.getSepGroupNumber()));
		}

		// re-enable merging
		need2Merge = true;
	}

	// makes the first row of table being selected and in visible area
	public void selectFirstRow() {
		// Selecting row 0 fires valueChanged, which loads that row into the sliders and merge
		// combo.
		if (tSeparations.getRowCount() != 0) {
			tSeparations.grabFocus();
			tSeparations.scrollRectToVisible(tSeparations.getCellRect(0, 1, true));
			tSeparations.setRowSelectionInterval(0, 0);
		}
	}

	// ***************************************************************
	//
	// change GUI depend on spot handling status (spotHandlingOptions)
	//
	// ***************************************************************
	public void showSpotInfo() {
		// Puts the panel in display-only mode: columns become uneditable, the sliders are disabled
		// and the merge controls are hidden.
		pTableElements.setVisible(true);
		makeMergeElementsEnable(false);
		pTableElements.setEnabled(false);
		sModel.setAllColumnsEditStatus(false);
		cmyk.setEnabled(false);
		cmbMerge.setVisible(false);
		lMerge.setVisible(false);
	}

	// change separation table component depend on selected spot handling option
	public void spotHandlingValueChanged(int index) {
		// if the merge element is visible need to change the separation values
		// (not spot values)
		boolean val = cmbMerge.isVisible();
		// Index 0 clears the all-spot status and shows the merge controls, and later calls restore
		// the model's specific values. Index 1 turns all rows to spot. Index 2 turns them to
		// process after the first call and hides the panel.
		if (index == 0) {

			pTableElements.setVisible(true);
			sModel.setAllToSpotStatus(false);
			makeMergeElementsEnable(true);

			// Restore values if necessary
			if (need2RestoreFristTime) {
				sModel.restoreSpecificValues();
				System.err.println("Make specific and restore ");
			}

			// create flag of first time call
			need2RestoreFristTime = true;

		} else if (index == 1) {

			sModel.setAllToSpotStatus(true);
			sModel.makeAllToSpot(val);
			System.err.println("Make all to Spot with save " + val);
			makeMergeElementsEnable(false);
			pTableElements.setVisible(true);

			// create flag of first time call
			need2RestoreFristTime = true;

		} else if (index == 2) {

			if (spotHandlingStatus) {
				sModel.makeAllProcess(val);
				System.err.println("Make all to process with save " + val);

				// create flag of first time call
				need2RestoreFristTime = true;
			}

			pTableElements.setVisible(false);
			makeMergeElementsEnable(false);
		}

		spotHandlingStatus = true;

		lDefinedSepsValue.setText(sModel.getDefinedSeparationsCount() + "");

		// The whole table is refreshed because any branch may have changed every row.
		sModel.fireTableDataChanged();

		// With index 2 the panel is hidden, so no row is selected.
		if (index != 2) {
			selectFirstRow();
		}
	}

	// make merge table component enable or disable
	private void makeMergeElementsEnable(boolean status) {
		// This changes visibility of the merge combo and label, but only the enabled state of the
		// color-space combo and the editability of the sliders.
		cmbMerge.setVisible(status);
		lMerge.setVisible(status);
		cmbColorSpace.setEnabled(status);
		cmyk.setEditable(status);
	}

	// make merge elements visible
	public void makeMergeElementsVisible(boolean status) {
		cmbMerge.setVisible(status);
		lMerge.setVisible(status);
		cmbColorSpace.setVisible(status);
		lColorSpace.setVisible(status);
		sModel.setAllColumnsEditStatus(status);
		// Each call grows the table by the combo's height plus 6, rounded down to 20 px rows (220
		// + 20 + 6 = 246 becomes 240). The sliders then move to 6 px below the table.
		int panelHeight = (separationsPanel.getBounds().height + cmbMerge.getBounds().height + 6) / 20 * 20;
		separationsPanel.setSize(separationsPanel.getBounds().width, panelHeight);
		cmyk.setLocation(cmyk.getBounds().x, separationsPanel.getBounds().y + panelHeight + 6);
		cmyk.setEditable(status);
	}

	// get separation values of Table
	public ArrayList getSpotValues() {
		return sModel.getSpotValues();
	}

	// ******************************************************************************************************************
	//
	// Listener class of cmyk slider
	//
	// ******************************************************************************************************************
	class CMYKListener implements ActionListener {

		/**
		 * Set when the sliders gain focus, so later value events update that row even if the table
		 * selection has since changed.
		 */
		private int selectedRow = 0;

		public void actionPerformed(ActionEvent ev) {
			String actCommand = ev.getActionCommand();

			// find the selected row
			if (actCommand.equals("cmykGainFocus")) {
				int index = tSeparations.getSelectedRow();
				// With no selection, the previously remembered row is kept.
				if (index < 0)
					return;

				selectedRow = index;
			}

			// update data
			else {
				SeparationElement currElement = sModel.getSeparation(selectedRow);

				if (currElement != null) {
					// find slider and change accrodeng value
					if (actCommand.equals("cyanChanged")) {
						currElement.setCyanValue(cmyk.getOrigCvalue());
					} else if (actCommand.equals("magentaChanged")) {
						currElement.setMagentaValue(cmyk.getOrigMvalue());
					} else if (actCommand.equals("yellowChanged")) {
						currElement.setYellowValue(cmyk.getOrigYvalue());
					} else if (actCommand.equals("blackChanged")) {
						currElement.setBlackValue(cmyk.getOrigKvalue());
					}

					// View columns 1 and 4 are redrawn after a color change.
					sModel.fireTableCellUpdated(selectedRow, 1);
					sModel.fireTableCellUpdated(selectedRow, 4);
				}
			}

		}

	}

	public void setVisible(boolean state) {
		pTableElements.setVisible(state);
	}
}
