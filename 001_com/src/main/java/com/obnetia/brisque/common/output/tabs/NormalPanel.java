/*
 * A Swing panel that shows one separation model as a tree table of root separations with merged
 * leaves, and keeps that table, a merge combo box and the model in step. updateSeparationModel()
 * rebuilds the table from the model. Every rebuild reapplies the hidden-column flags and refills
 * the combo box. Selecting a row drives the merge label and the order buttons. Merging, unmerging,
 * cyclic screening, scale copying and version toggling edit both the tree model and the
 * SeparationParam objects. Reordering changes the model, rebuilds the table and notifies the
 * owning SeparationTab.
 */
package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.separation.Separation2TreeTable;
import com.obnetia.brisque.common.output.separation.SeparationModel;
import com.obnetia.brisque.common.output.separation.SeparationParam;
import com.obnetia.brisque.common.output.separation.SeparationTreeTableModel;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This panel in the separation tab handles one version separations and base. 
 * One Normal Panel for each version.
 * One can merge. can set cyclic etc.
 */
public class NormalPanel extends JPanel {

	JScrollPane jScrollPane1 = new JScrollPane();
	BLabel mergeLab = new BLabel();
	BComboBox mergeCOB;
	BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	BCheckBox cyclicCB = new BCheckBox();
	BCheckBox ignoreCB = new BCheckBox();

	SeparationModel separationModel;
	JTable treeTable; // Created by sep2table
	SeparationTreeTableModel sepTreeModel;
	private Separation2TreeTable sep2table;
	/**
	 * Row index (view) of the last non-empty, non-adjusting selection; merge and move actions all
	 * act on this row.
	 */
	private int selectedRow;
	/**
	 * Round-robin screen names handed to non-process root separations when cyclic is turned on:
	 * Cyan, Magenta, Black, with Yellow inserted temporarily for the isSttactoFmScreen case.
	 */
	private Vector cyclicSepList = new Vector();
	private Vector baseSeparation = new Vector();
	
	//The following Vector is used to remeber the separations that have been removed from the jCOB
	private Vector removedSep = new Vector();

	/**
	 * Kept as a single instance so fillMergeCob can detach and reattach exactly this listener
	 * around programmatic changes.
	 */
	private MergeListener mergeListener = new MergeListener();
	/**
	 * Marker value written into column 2 for "Other" rows in cyclic mode; updateSepsParm leaves
	 * rows holding it untouched.
	 */
	public static final String CYCLIC = "cyclic";

	BActionButtonsBar optionSetBAB;
	/**
	 * In page mode the order buttons stay disabled and handleOptionSetBAB does nothing.
	 */
	boolean isPage =false;
	boolean isSttactoFmScreen=false;
	/**
	 * Remembered so every rebuilt table drops the scale columns again.
	 */
	boolean removeScale=false;
	/**
	 * True by default, so the handling column is hidden until addSepHandling is called.
	 */
	boolean removeHandling=true;
	
	/**
	 * Any exception from building or loading is logged and printed, not rethrown, so a failed
	 * panel is still returned.
	 */
	public NormalPanel(SeparationModel separationModel) {
		try {
			jbInit();
			updateSeparationModel(separationModel);
		} catch (Exception ex) {
			BLog log = new BLog(this);
			log.error("Separation: " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	/**
	 * Absolute layout (null) with fixed bounds. The cyclic list is filled first, before any
	 * listener can fire. Button indices 0 to 3 of the bar are top, up, down and bottom, matching
	 * handleOptionSetBAB.
	 */
	void jbInit() throws Exception {
		initCyclicSepList();
		mergeCOB = new BComboBox();
		mergeCOB.setBounds(new Rectangle(138, 239, 124, 20));
		mergeCOB.addActionListener(mergeListener);
		setLayout(null);
		mergeLab.setText("Merge Separation with:");
		mergeLab.setBounds(new Rectangle(13, 240, 125, 16));
		bHorizontalSeparator1.setBounds(new Rectangle(5, 262, 445, 4));
		cyclicCB.setText("Cyclic Screen for Spot Colors");
		cyclicCB.setBounds(new Rectangle(11, 274, 171, 16));
		cyclicCB.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cyclicCB_itemStateChanged();
			}
		});
		ignoreCB.setText("Ignore Packaging Separations");
		ignoreCB.setBounds(new Rectangle(11, 296, 166, 16));
		jScrollPane1.setBounds(new Rectangle(13, 13, 437, 218));
		jScrollPane1.getViewport().setBackground(Color.white);
		
		optionSetBAB = new BActionButtonsBar(BActionButtonsBar.TOP_UP_DOWN_BOTTOM);
		optionSetBAB.setEnabled(true);
		optionSetBAB.addButtonActionListener(0, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				top_actionPerformed();
			}
		});

		optionSetBAB.addButtonActionListener(1, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				up_actionPerformed();
			}
		});
		optionSetBAB.addButtonActionListener(2, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				down_actionPerformed();
			}
		});
		optionSetBAB.addButtonActionListener(3, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				bottom_actionPerformed();
			}
		});

		optionSetBAB.setBounds(new Rectangle(335, 237, 150, 16));
		
		
		
		
		this.add(jScrollPane1, null);
		this.add(mergeLab, null);
		this.add(mergeCOB, null);
		this.add(cyclicCB, null);
		this.add(ignoreCB, null);
		this.add(bHorizontalSeparator1, null);
		this.add(optionSetBAB, null);

		
		
	}

	//****************************************************************************

	public void updateSeparationModel(SeparationModel newSeparationModel) {
		
		separationModel = newSeparationModel;
		updateSeparationModel();

	}

	private void updateSeparationModel() {
		
		
		// Builds a brand-new table each time. The selection listener is attached before row 0 is
		// selected, so that selection runs rowSM_valueChanged and sets selectedRow and the button
		// states. The table needs at least one row for that selection.
		sep2table = new Separation2TreeTable(separationModel);
		treeTable = sep2table.getBTreeTable();
		BUI.setBStyle(treeTable);

		sepTreeModel = (SeparationTreeTableModel) treeTable.getModel();

		// Set the treeTable's selection Model;
		ListSelectionModel rowSM = treeTable.getSelectionModel();
		rowSM.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				rowSM_valueChanged(e);
			}
		});

		// Select first row of the treeTable;
		treeTable.setRowSelectionInterval(0, 0);

		// Set the treeTable's Mouse Listener
		treeTable.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				treeTable_mouseClicked(e);
			}
		});
		// hide the separation handling column if it was removed

		if (removeHandling)
			removeSepHandlingColumn();
		
		// hide the scale columns if they were removed
		if(removeScale) 
			removeScaleColumn();
			
		// Adding to the viewport replaces whatever table view was shown before.
		jScrollPane1.getViewport().add(treeTable, null);
		// Refills the combo from the model's full list, so merged separations reappear in it after
		// a rebuild.
		fillMergeCob(separationModel.GetSeparationList());
	}

	//****************************************************************************

	public void update(IGetSetAttrribute iGetSet, boolean isAccept) {
		// The cyclic box is passed to UpdateUtil on every call; the ignore-packaging box only when
		// isAccept is true.
		UpdateUtil.update(cyclicCB, iGetSet, "separation*cyclicScreens", isAccept);
			if(isAccept)
	            UpdateUtil.update(ignoreCB, iGetSet, "separation*ignorePackCB", isAccept);
	}
	
	//****************************************************************************

	/** 
	 * Removes the Scale columns.
	 */
	public void removeScale() {
		// The flag makes later rebuilds repeat the removal; the call removes the columns from the
		// current table now, if there is one.
		removeScale=true;
		removeScaleColumn();
	}


	/**
	 * Both scale columns are looked up by header name and removed from the view only; the model
	 * keeps its columns 4 and 5.
	 */
	private void removeScaleColumn() {
		if (treeTable==null) return ;
		TableColumnModel tcm = treeTable.getColumnModel();
		TableColumn scaleX = tcm.getColumn(tcm.getColumnIndex("ScaleY"));
		TableColumn scaleY = tcm.getColumn(tcm.getColumnIndex("ScaleX"));
		treeTable.removeColumn(scaleX);
		treeTable.removeColumn(scaleY);
	}

	//**************************************************************************************


	public void addSepHandling() {
		// Showing the column again is done by rebuilding the whole table, because removed view
		// columns are not restored.
		removeHandling=false;
		if (treeTable==null) return ;
		updateSeparationModel();
	}

	public void removeSepHandling() {
		removeHandling=true;
		removeSepHandlingColumn();
	}

	private void removeSepHandlingColumn() {
		if (treeTable==null) return ;
		TableColumnModel tcm = treeTable.getColumnModel();
		TableColumn sepHandling = tcm.getColumn(tcm.getColumnIndex("Sep. Handling"));
		treeTable.removeColumn(sepHandling);
	}

	//**************************************************************************************

	public void save() {
		// Commits a cell still being edited, so its value reaches the table model before the
		// caller reads it.
		saveLastEditingCell(treeTable);
	}

	private void saveLastEditingCell(JTable table) {
		int col = table.getEditingColumn();
		int row = table.getEditingRow();
		if ((col == -1) || (row == -1))
			return;
		// Assumes the active editor is a DefaultCellEditor.
		DefaultCellEditor tabCell = (DefaultCellEditor) table.getCellEditor(row, col);
		tabCell.stopCellEditing();
	}

	//**************************************************************************************

	public boolean updateSepsParm(String[] seplist) {
		// Look for UnexpectedComp separation , If doesn't exist Change
		// separation parameter to cyan.
		int rowCount = sepTreeModel.getRowCount();
		// Any root or leaf whose column-2 value is not in seplist is reset to "Cyan", unless it
		// holds the cyclic marker. The method always returns true.
		for (int row = 0; row < rowCount; row++) {
			String sepParm = (String) sepTreeModel.getValueAt(row, 2);
			if (!contains(seplist, sepParm))
				if (sepParm.equals(CYCLIC)) // Skip cyclic row
					continue;
				else {
					sepTreeModel.setValueAt("Cyan", row, 2);
				}
		}
		return true;
	}

	/**
	 * The listener is removed while the combo is rebuilt, so clearing, adding and selecting "None"
	 * do not trigger a merge.
	 */
	private void fillMergeCob(String[] separationList) {
		// don't make it respond while we are changing it
		mergeCOB.removeActionListener(mergeListener);
		mergeCOB.removeAllItems();
		mergeCOB.addItem("None");
		for (int i = 0; i < separationList.length; i++) {
			mergeCOB.addItem(separationList[i]);
		}
		mergeCOB.setSelectedIndex(0);
		mergeCOB.addActionListener(mergeListener);
	}

	private void initCyclicSepList() {
		cyclicSepList.addElement("Cyan");
		cyclicSepList.addElement("Magenta");
		cyclicSepList.addElement("Black");
	}

	/**
	 * Finds the first row whose name matches and returns its root index from the tree model.
	 */
	private int getRootIndex(String sepName) {
		int rowCount = sepTreeModel.getRowCount();
		int row;
		for (row = 0; row < rowCount; row++) {
			String curSepName = sepTreeModel.getSepName(row);
			if (curSepName.equals(sepName))
				break;
		}
		return sepTreeModel.getRootIndex(row);
	}

	/**
	 * Rebuilds a root row from the model's stored SeparationParam: on flag, name, swap, handling
	 * and scales as strings, and an empty last cell.
	 */
	private void addRoot2Table(String sepName) {

		SeparationParam sep = separationModel.GetSeparation(sepName);
		boolean on = sep.isOn();
		String swap = sep.getSwap();
		String sepHandling = sep.getSepHandling();
		double scaleX = sep.getScaleX();
		double scaleY = sep.getScaleY();

		Object[] rowValues = new Object[7];
		rowValues[0] = new Boolean(on);
		rowValues[1] = new String(sepName);
		rowValues[2] = new String(swap);
		rowValues[3] = new String(sepHandling);
		rowValues[4] = new String(String.valueOf(scaleX));
		rowValues[5] = new String(String.valueOf(scaleY));
		rowValues[6] = new String("");
		
		// Process colors go back to their fixed slot; any other name gets -1 and is appended at
		// the end.
		int rootInd = getInsertRootIndex(sepName);
		if(rootInd < 0)
			sepTreeModel.addRoot(rowValues);
		else
			sepTreeModel.addRoot(rootInd, rowValues);		
			
	}

	/**
	 * Leaf rows carry only the name; a null in column 0 gives them no on/off value.
	 */
	private void addLeaf2Root(int rootIndex, String sepName) {
		Object[] rowValues = new Object[7];
		rowValues[0] = null;
		rowValues[1] = new String(sepName);
		rowValues[2] = new String("");
		rowValues[3] = new String("");
		rowValues[4] = new String("");
		rowValues[5] = new String("");
		rowValues[6] = new String("");

		sepTreeModel.addLeaf(rootIndex, rowValues);
	}

	/**
	 * Walks upward from row until it reaches a row with no leaf index, which is the root owning
	 * that leaf; it returns -1 if no such row exists.
	 */
	private int getRootRowNumber(int row) {
		while (row >= 0) {
			int leafIndex = sepTreeModel.getLeafIndex(row);
			if (leafIndex < 0)
				return row;
			row--;
		}
		return -1;
	}
	
	/**
	 * Counts the process roots ahead of sepName that are still present as roots. Example: Magenta
	 * merged away (in removedSep), sepName "Black": Cyan adds 1, Magenta adds nothing, Yellow adds
	 * 1, so it returns 2.
	 */
	private int getInsertRootIndex(String sepName){
		int index =0;
		
		if(sepName.equals("Cyan"))
			return index;
		
		if(!removedSep.contains("Cyan") )
			index++;
		
		if(sepName.equals("Magenta"))
			return index;
			
		if(!removedSep.contains("Magenta") )
			index++;
		
		if(sepName.equals("Yellow"))
			return index;
			
		if(!removedSep.contains("Yellow") )
			index++;
		
		if(sepName.equals("Black"))
			return index;
		
		return -1;
	}
	/**
	 * Returns the first view row whose separation name equals name, or -1.
	 */
	private int getRowIndex(String name) {
		for (int i = 0; i < treeTable.getRowCount(); i++) {
			String currSepName = sepTreeModel.getSepName(i);
			if (currSepName.equals(name))
				return i;
		}
		return -1;
	}

	private boolean contains(String[] strings, String target) {
		for (int i = 0; i < strings.length; i++)
			if (target.equals(strings[i]))
				return true;
		return false;
	}
	
	//**************************************************************************************
	
	public void setPageBehavior(boolean isPage) {
		// Page mode disables the whole order-button bar and passes the mode on to the table
		// builder.
		this.isPage=isPage;
		sep2table.setPageBehavior(isPage);
		optionSetBAB.setEnabled(!isPage);
	}
	
	public Separation2TreeTable getSepration2tableObject() {
		return sep2table;
	}
	
	public void setSttactoFmScreen(boolean isSttactoFmScreen){
		this.isSttactoFmScreen =isSttactoFmScreen;
	}
	
	//**************************************************************************************

	/**
	 * The Listener is needed because we don't want comboBox to fire this events when we fill it.
	 * We only want to listen to user actions
	 */
	private class MergeListener implements ActionListener {
		/**
		 * Runs only for user selections, because fillMergeCob detaches this listener while it
		 * fills the combo.
		 */
		public void actionPerformed(ActionEvent e) {
			mergeCOB_actionPerformed(e);
		}
	}

	/** ********************************************************************************* */

	private void mergeCOB_actionPerformed(ActionEvent e) {
		// The target is the combo's current text. "None" means unmerge the selected leaf.
		String sepRootName = (String) mergeCOB.getSelectedItem();
		String sepName = sepTreeModel.getSepName(selectedRow);

		if (sepName.equals(sepRootName))
			return;

		int rootIndex = sepTreeModel.getRootIndex(selectedRow);
		int leafIndex = sepTreeModel.getLeafIndex(selectedRow);

		// Choosing "None" on a root that is not merged does nothing.
		if (sepRootName.equals("None") && (leafIndex < 0))
			return;

		// The owning root's name must be read now, while the leaf row still exists.
		String oldRootName = (leafIndex < 0) ? null : sepTreeModel.getSepName(getRootRowNumber(selectedRow));

		// remove sep from gui
		if (leafIndex < 0)
			sepTreeModel.removeRoot(rootIndex);
		else
			sepTreeModel.removeLeaf(rootIndex, leafIndex);

		if (sepRootName.equals("None")) {
			// Uses the name of the root that absorbed sepName, read before the leaf was removed.
			sepRootName = oldRootName;

			// undo add sep to others
			addRoot2Table(sepName);

			// add sep to session
			separationModel.GetSeparation(sepRootName).removeMergeSep(sepName);
			separationModel.GetSeparation(sepName).setSuperSep("None");
			mergeCOB.addItem(sepName);
			removedSep.removeElement(sepName);
		}

		else { // !sepRootName.equals("None")

			// add sep to other separation
			int rootMergeIndex = getRootIndex(sepRootName);
			// Example: Magenta root merged into Cyan is removed as a root, added as a leaf under
			// Cyan, recorded in Cyan's merge list, and given Cyan as its super separation. It is
			// also dropped from the combo and added to removedSep.
			addLeaf2Root(rootMergeIndex, sepName);

			// add sep to session
			separationModel.GetSeparation(sepRootName).AddMergeSep(sepName);
			separationModel.GetSeparation(sepName).setSuperSep(sepRootName);
			// Moving a leaf from one root to another keeps it out of the combo and only drops it
			// from the old root's merge list.
			if (leafIndex < 0) {
				mergeCOB.removeItem(sepName);
				removedSep.addElement(sepName);
			} else
				separationModel.GetSeparation(oldRootName).removeMergeSep(sepName);
		}

		repaint();
	}

	/** ********************************************************************************** */

	private void rowSM_valueChanged(ListSelectionEvent e) {

		// Intermediate drag events and cleared selections are ignored, so selectedRow keeps its
		// last real value.
		if (e.getValueIsAdjusting())
			return;

		ListSelectionModel lsm = (ListSelectionModel) e.getSource();
		if (lsm.isSelectionEmpty()) {
			return;
		}

		selectedRow = lsm.getMinSelectionIndex();
		
		handleOptionSetBAB();
		
		// A root that already has merged leaves cannot itself be merged, so the merge controls are
		// disabled for it.
		boolean hasChildren = sepTreeModel.hasChildren(selectedRow);
		String sepName = sepTreeModel.getSepName(selectedRow);
		String mergeText = "Merge " + sepName + " With:";

		if (hasChildren) {
			mergeLab.setEnabled(false);
			mergeCOB.setEnabled(false);
		} else {
			mergeLab.setEnabled(true);
			mergeLab.setText(mergeText);
			mergeCOB.setEnabled(true);
		}
	}
	
	/**
	 * Top and up are disabled on the first row; down and bottom are disabled on the last row.
	 */
	private void handleOptionSetBAB(){
		if(isPage)
			return;
			optionSetBAB.setEnabled(0, selectedRow!= 0);
			optionSetBAB.setEnabled(1, selectedRow!= 0);
			optionSetBAB.setEnabled(2, selectedRow!= treeTable.getRowCount()-1);
			optionSetBAB.setEnabled(3, selectedRow!= treeTable.getRowCount()-1);
	}

	/** ********************************************************************************* */

	void cyclicCB_itemStateChanged() {
		boolean cyclicOn = cyclicCB.isSelected();
		int rowCount = sepTreeModel.getRowCount();

		if (!cyclicOn) { // Cyclic Off
			handleCyclicOff(rowCount);
			return;
		}

		// row counts only the roots that get a round-robin name, so base separations do not use up
		// a slot.
		int row = 0;
		// Need for starts packaging ...
		if(isSttactoFmScreen) // next cyclic of base sep is Yellow
			cyclicSepList.insertElementAt("Yellow", 2); 
		for (int i = 0; i < rowCount; i++) {
			if (sepTreeModel.isLeaf(i))
				continue;

			if(handleBaseSep(i)) // This handles as well the cyclic case of "Other".
				continue;
			
			// Example with roots Orange, Green, Blue and Red and the three-name list: Cyan,
			// Magenta, Black, Cyan.
			int mod = row % cyclicSepList.size();
			String cyclicName = (String) cyclicSepList.elementAt(mod);
			sepTreeModel.setValueAt(cyclicName, i, 2);
			row++;
		}
		
		// Clean the cyclic vector.
		cyclicSepList.removeElement("Yellow"); 
		
		// Yellow has just been removed from the list, so the next toggle starts again from the
		// three default names.
		sepTreeModel.setCyclic(true);
		sepTreeModel.fireTableDataChanged();

	}

	/**
	 * Returns true when the row's column-2 value was set from its name. Names starting with
	 * "Other" get the cyclic marker. Other names get a process color when they contain its name in
	 * any letter case, so "Light Cyan" becomes Cyan. Cyan is tested first, then Magenta, Yellow
	 * and Black.
	 */
	private boolean handleBaseSep(int row) {
		String sepName = sepTreeModel.getSepName(row);
		
		if(sepName.startsWith("Other")){
			sepTreeModel.setValueAt(CYCLIC, row, 2);
			return true;
		}
		
		sepName = sepName.toLowerCase();
		
		if (sepName.indexOf("cyan") > -1){
			sepTreeModel.setValueAt("Cyan", row, 2);
			return true;
		}
			
		if (sepName.indexOf("magenta") > -1){
			sepTreeModel.setValueAt("Magenta", row, 2);
			return true;
		}
			
		if (sepName.indexOf("yellow") > -1){
			sepTreeModel.setValueAt("Yellow", row, 2);
			return true;
		}
			
		if (sepName.indexOf("black") > -1){
			sepTreeModel.setValueAt("Black", row, 2);
			return true;
		}
			
		return false;
	}

	/**
	 * Only "Other" roots are reset, to "Others". Rows given a process or round-robin name keep the
	 * values set while cyclic was on.
	 */
	private void handleCyclicOff(int rowCount) {

		for (int i = 0; i < rowCount; i++) {
			// Assume that cyclic only in roots and not in leaves.
			if (sepTreeModel.isLeaf(i))
				continue;
			if (sepTreeModel.getSepName(i).startsWith("Other"))
				sepTreeModel.setValueAt("Others", i, 2);
		}
		sepTreeModel.fireTableDataChanged();
		sepTreeModel.setCyclic(false);
	}

	/** ********************************************************************************** */

	final void treeTable_mouseClicked(java.awt.event.MouseEvent e) {

		// This is the selected view column, so the indices below follow the current column order.
		int col = treeTable.getSelectedColumn();

		if (col == 1) { // clicked on version column
			handleSepration_clicked();
			return;
		}

		if ((col == 4) || (col == 5)) { // clicked on scale column
			handleScale_clicked(col,e);
			return;
		}
		
		// Column 0 clicks only repaint the header.
		if	(col == 0) {
			treeTable.getTableHeader().repaint();
			return;
		}
			
	}

	private void handleSepration_clicked() {

		// Acts only when the model has versions and a leaf (version) row was clicked.
		if (!separationModel.IsHasVersion())
			return;

		int row = treeTable.getSelectedRow();
		if (!sepTreeModel.isLeaf(row))
			return;

		int rootIndex = sepTreeModel.getRootIndex(row);
		int leafIndex = sepTreeModel.getLeafIndex(row);
		boolean isOn = sepTreeModel.isChecked(rootIndex, leafIndex);

		String sepName = sepTreeModel.getSepName(getRootRowNumber(row));
		String verName = sepTreeModel.getSepName(row);

		SeparationParam sep = separationModel.GetSeparation(sepName);
		sep.SetVersionOn(verName, isOn);
		// Builds a summary such as " B + 2(3)" for a base separation with 2 of 3 versions on, or "
		// 2(3)" otherwise.
		String strVer = (sep.isBaseSeparation() ? " B + " : "   ") + String.valueOf(sep.getVersionOnCount()) + "("
				+ String.valueOf(sep.getVersionCount()) + ")";

		// The summary is written into view column 5 of the owning root row.
		treeTable.setValueAt(strVer, getRootRowNumber(row), 5);

	}
	
	private void handleScale_clicked(int col, MouseEvent e){
		// Only a plain right-click counts; the modifiers must equal exactly the button-3 mask, so
		// any held modifier key cancels it.
		if (e.getModifiers() != e.BUTTON3_MASK)
			return;
			
		// Only a No answer stops; any other result, including closing the dialog, goes on to apply
		// the value.
		int option = BOptionPane.showConfirmDialog(null, "Apply To All ?", "Apply ", JOptionPane.YES_NO_OPTION);
		if(option == JOptionPane.NO_OPTION)
			return;
		
		int row = treeTable.getSelectedRow();
		// The value is read through the view column but written through the model column index, so
		// reordered or hidden columns still hit the right cell.
		String scale =(String) treeTable.getValueAt(row, col);
		int rowCount = sepTreeModel.getRowCount();
		
		// The clicked scale is copied to every root row; leaves are skipped.
		for(int i=0;i<rowCount;++i){
			if(!sepTreeModel.isLeaf(i))
				sepTreeModel.setValueAt(scale,i , treeTable.convertColumnIndexToModel(col));
				
		}
		treeTable.repaint();
	}
	
	//**************************************************************************************

	public void setVisibleOrder(boolean isVisible) {
		optionSetBAB.setVisible(isVisible);	
	}

	/**
	 * Each order button moves the selected separation in the model and then rebuilds the table
	 * through updateAfterMove.
	 */
	void up_actionPerformed() {
		String sepName = sepTreeModel.getSepName(selectedRow);
		separationModel.moveUp(sepName);
		updateAfterMove(sepName);	
		
	}

	void down_actionPerformed() {
		String sepName = sepTreeModel.getSepName(selectedRow);
		separationModel.moveDown(sepName);
		updateAfterMove(sepName);	
		
	}

	void top_actionPerformed() {
		String sepName = sepTreeModel.getSepName(selectedRow);
		separationModel.moveTop(sepName);
		updateAfterMove(sepName);	
		
	}

	void bottom_actionPerformed() {
		String sepName = sepTreeModel.getSepName(selectedRow);
		separationModel.moveBottom(sepName);
		updateAfterMove(sepName);	
		
		
	}

	/**
	 * Rebuilding resets the selection to row 0, so the moved separation is found again by name and
	 * reselected.
	 */
	private void updateAfterMove(String sepName) {
		updateSeparationModel();	
		
		//send the new update order to the preview	
		SeparationTab sepTab = (SeparationTab)this.getClientProperty("SepTab");
		// Assumes the owner stored a SeparationTab under the client property "SepTab" before any
		// move.
		sepTab.fireGetScreenChange();
				
		int rowIndex = getRowIndex(sepName);
	
		if(rowIndex < 0)
			return;

		treeTable.setRowSelectionInterval(rowIndex,rowIndex);
	
	}

	//**************************************************************************************
}
