/*
 * Provides a four-button bar (top, up, down, bottom) bound to one JList or JTable that moves the
 * selected rows within the component's model. A selection listener on the bound component enables
 * or disables the buttons by whether the selection touches the first or last row. Button clicks go
 * through doMove to the list or table variant. That variant removes the selected rows, reinserts
 * them at a shifted index and reselects them. Binding happens through a constructor, setToList or
 * setToTable, each of which first detaches the listener from any previously bound component.
 */
package com.obnetia.brisque.common.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public final class BNavigationBar extends BActionButtonsBar
{
	/**
	 * Tags for m_ComponentType; doMove and doSelectionChanged act only when the tag matches and
	 * the matching component reference is non-null.
	 */
	private static final int TABLE = 8;
	private static final int LIST = 9;
	private static final int UNDEFINED = 10;
	
	private int m_ComponentType;
	private JList m_list;
	private JTable m_table;
	private ListSelectionListener m_SelectionListener;
	private ActionListener m_ActionListener;
	/**
	 * Set once initButtons has registered the shared action listener, so later init calls from
	 * rebinding never attach it to the buttons a second time.
	 */
	private boolean defaults_initialized = false;
	
	public BNavigationBar ()
	{
		this(UNDEFINED, 0);
	}

	public BNavigationBar (int orient)
	{
		this(UNDEFINED, orient);
	}
	
	public BNavigationBar (JTable table)
	{
		this(table, 0);
	}
	
	public BNavigationBar (JList list)
	{
		this(list, 0);
	}

	public BNavigationBar (JList list, int orient)
	{
		this(LIST, orient);
		setToList(list);
	}

	public BNavigationBar (JTable table, int orient)
	{
		this(TABLE, orient);
		setToTable(table);
	}

	/**
	 * Every public constructor ends here; the component-taking ones then call setToList or
	 * setToTable, which call init again with the same type.
	 */
	private BNavigationBar (int componentType, int orient)
	{
		super(TOP_UP_DOWN_BOTTOM);
		BoxLayout layout;
		// orientation 1 lays the buttons out vertically, anything else horizontally
		if (orient == 1) {
			layout = new BoxLayout(this, BoxLayout.Y_AXIS);
		} else {
			layout = new BoxLayout(this, BoxLayout.X_AXIS);
		}
		setLayout(layout);
		setOpaque(false);
		init(componentType);
	}

	/**
	 * Unbinds the component; afterwards both references are null, so doMove and doSelectionChanged
	 * do nothing even though the buttons keep their listener.
	 */
	public void reset()
	{
		removeListeners();
		m_list = null;
		m_table = null;
		init(UNDEFINED);
	}
	
	public void setToTable (JTable table)
	{
		removeListeners();
		m_list = null;
		m_table = table;
		// The lazily created single listener instance is used so removeListeners can later remove
		// the same object.
		m_table.getSelectionModel().addListSelectionListener(getSelectionListener());
		disableButtons(0, 3);
		init(TABLE);
		// Evaluates the new component's current selection straight away so the buttons match it;
		// the event argument is not read, so null is accepted.
		doSelectionChanged(null);
	}
	
	/**
	 * Must run before m_list or m_table is reassigned, because it finds the old component through
	 * those fields.
	 */
	private void removeListeners()
	{
		if(m_list != null) {
			m_list.removeListSelectionListener(getSelectionListener());
		}
		if(m_table != null) {
			m_table.getSelectionModel().removeListSelectionListener(getSelectionListener());
		}
	}
	
	public void setToList (JList list)
	{
		removeListeners();
		m_list = list;
		m_list.addListSelectionListener(getSelectionListener());	
		m_table = null;
		disableButtons(0, 3);
		init(LIST);
		doSelectionChanged(null);
	}

	// button indexes: 0 = top, 1 = up, 2 = down, 3 = bottom
	private void initButtons()
	{
		if(! defaults_initialized) {
			addButtonActionListener(1, getActionListener());
			addButtonActionListener(2, getActionListener());
			addButtonActionListener(0, getActionListener());
			addButtonActionListener(3, getActionListener());
			defaults_initialized = true;
		}
	}
	
	private void init (int componentType)
	{
		m_ComponentType = componentType;
		initButtons();

		if(componentType == UNDEFINED) {
			return;
		}
	}
	
	/**
	 * One shared listener serves all four buttons; the action command tells doListMove and
	 * doTableMove which move to perform.
	 */
	private ActionListener getActionListener()
	{
		if(m_ActionListener == null) {
			m_ActionListener = new BNavButtonActionListener();
		}
		return m_ActionListener;
	}

	private ListSelectionListener getSelectionListener()
	{
		if(m_SelectionListener == null) {
			m_SelectionListener = new BNavSelectionListener();
		}
		return m_SelectionListener;
	}	

	private class BNavButtonActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			doMove(e);
		}
	}

	private class BNavSelectionListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent e)
		{
			// Skips intermediate events, including those raised while setListSelectionToRows or
			// setSelectionToRows batch their changes; the single final event then updates the
			// buttons.
			if(! e.getValueIsAdjusting()) {
				doSelectionChanged(e);
			}
		}
	}
		
	void doMove(ActionEvent e)
	{
		if(m_ComponentType == TABLE && m_table != null) {
			doTableMove(e);
		} else if(m_ComponentType == LIST && m_list != null) {
			doListMove(e);
		}
	}
		
	void doSelectionChanged(ListSelectionEvent e)
	{
		if(m_ComponentType == TABLE && m_table != null) {
			doSelectionChanged(m_table.getSelectedRows(), m_table.getRowCount());
		} else if(m_ComponentType == LIST && m_list != null) {
			doSelectionChanged(m_list.getSelectedIndices(), m_list.getModel().getSize());
		}
	}

	/**
	 * Relies on rows being in ascending order, as getSelectedIndices and getSelectedRows return
	 * them. Example with 5 rows: {0,2} disables top and up only; {4} disables down and bottom
	 * only; in a one-row component, {0} disables all four.
	 */
	void doSelectionChanged(int[] rows, int maxRow)
	{
		if(rows.length == 0) { // nothing selected
			disableButtons(0, 3);
			return;
		}
		
		enableButtons(0, 3);
		
		if(rows[0] == 0) { // first row selected
			disableButtons(0, 1);
		}
		
		if(rows[rows.length - 1] == maxRow - 1) { // last row selected
			disableButtons(2, 3);
		}
	}
	
	void doListMove(ActionEvent e)
	{
		// The empty-selection return lets the move helpers read selectedRows[0] and the last
		// element without checks.
		if(m_list.isSelectionEmpty()) {
			return;
		}
		if(m_list.getModel() instanceof DefaultListModel) {
			DefaultListModel model = (DefaultListModel)m_list.getModel();	
			int[] selectedRows = m_list.getSelectedIndices();
			switch(getActionType(e.getActionCommand())) {
				case TOP:
					doListMoveTop(model, selectedRows);
					break;
				case UP:
					doListMoveUp(model, selectedRows);
					break;
				case DOWN:
					doListMoveDown(model, selectedRows);
					break;
				case BOTTOM:
					doListMoveBottom(model, selectedRows);
					break;
			}
		} else {
			throw new IllegalStateException("List must have DefaultListModel instance as a ListModel.");
		}
	}
	
	/**
	 * Example: model [A,B,C,D] with {1,2} selected becomes [B,C,A,D] with {0,1} selected.
	 */
	void doListMoveUp(DefaultListModel model, int[] selectedRows)
	{
		if(selectedRows[0] == 0) { // can't move up
			return;
		}
		Object[] removedRowsData = removeListRows(model, selectedRows);
		addListRows(model, selectedRows, -1, removedRowsData);
		m_list.revalidate();
		m_list.repaint();
		setListSelectionToRows(selectedRows, -1);
	}

	void doListMoveBottom(DefaultListModel model, int[] selectedRows)
	{
		int length = selectedRows.length;
		if(selectedRows[length - 1] == model.getSize() - 1) { //can't move down
			return;
		}
		// Example: size 6 with {1,3} selected gives shift 6-3-1=2, so the rows land at 3 and 5;
		// the gap between them is kept.
		int shift = model.getSize() - selectedRows[length - 1] - 1;
		Object[] removedRowsData = removeListRows(model, selectedRows);
		addListRows(model, selectedRows, shift, removedRowsData);
		m_list.revalidate();
		m_list.repaint();
		setListSelectionToRows(selectedRows, shift);
	}

	void doListMoveDown(DefaultListModel model, int[] selectedRows)
	{
		int length = selectedRows.length;
		if(selectedRows[length - 1] == model.getSize() - 1) { //can't move down
			return;
		}
		Object[] removedRowsData = removeListRows(model, selectedRows);
		addListRows(model, selectedRows, 1, removedRowsData);
		m_list.revalidate();
		m_list.repaint();
		setListSelectionToRows(selectedRows, 1);
	}

	void doListMoveTop(DefaultListModel model, int[] selectedRows)
	{
		if(selectedRows[0] == 0) { // can't move up
			return;
		}
		Object[] removedRowsData = removeListRows(model, selectedRows);
		// Shifts every row by the first index, so {2,4} becomes {0,2}; only the first selected row
		// reaches index 0 and gaps are kept.
		addListRows(model, selectedRows, -selectedRows[0], removedRowsData);
		m_list.revalidate();
		m_list.repaint();
		setListSelectionToRows(selectedRows, -selectedRows[0]);
	}

	private void setListSelectionToRows(int[] rows, int shift)
	{
		int length = rows.length;
		// Batches the additions under the adjusting flag so the selection listener sees one final
		// event; removeListRows has already cleared the selection, so only the moved rows end up
		// selected.
		m_list.setValueIsAdjusting(true);
		for(int i = 0; i < length; i++) {
			int newIndex = rows[i] + shift;
			m_list.addSelectionInterval(newIndex, newIndex);
		}
		m_list.setValueIsAdjusting(false);		
	}

	private Object[] removeListRows(DefaultListModel model, int[] rowsIndexes)
	{
		int length = rowsIndexes.length;
		Object[] rv = new Object[length];
		// Removes from the highest index down so earlier removals don't shift indices still to be
		// removed; rv keeps the original ascending order.
		for(int i = length - 1; i >= 0; i--) {
			rv[i] = model.remove(rowsIndexes[i]);
		}
		m_list.clearSelection();
		return rv;
	}

	private void addListRows(DefaultListModel model, int[] rowsIndexes, int shift, Object[] rowsData)
	{
		int length = rowsIndexes.length;
		if(length > rowsData.length) {
			throw new IllegalArgumentException("length of data is invalid!");
		}
		// Inserts in ascending order, so each earlier row is already at its final place when the
		// next is inserted. Example for up on [A,D] after removing B,C from {1,2}: B goes to 0
		// giving [B,A,D], then C goes to 1 giving [B,C,A,D]. An index past the end is appended
		// instead of inserted.
		for(int i = 0; i < length; i++) {
			int newIndex = rowsIndexes[i] + shift;
			if(newIndex > model.size()) {
				model.addElement(rowsData[i]);
			} else {
				model.insertElementAt(rowsData[i], newIndex);
			}
		}
	}
		
	void doTableMove(ActionEvent e)
	{
		// Same early return as the list path, so selectedRows is never empty in the helpers.
		if(m_table.getSelectedRowCount() == 0) {
			return;
		}
		if(m_table.getModel() instanceof DefaultTableModel) {
			DefaultTableModel model = (DefaultTableModel)m_table.getModel();	
			int[] selectedRows = m_table.getSelectedRows();
			switch(getActionType(e.getActionCommand())) {
				case TOP:
					doTableMoveTop(model, selectedRows);
					break;
				case UP:
					doTableMoveUp(model, selectedRows);
					break;
				case DOWN:
					doTableMoveDown(model, selectedRows);
					break;
				case BOTTOM:
					doTableMoveBottom(model, selectedRows);
					break;
			}
		} else {
			throw new IllegalStateException("Table must have DefaultTableModel instance as a TableModel.");
		}
	}
	
	void doTableMoveUp(DefaultTableModel model, int[] selectedRows)
	{
		if(selectedRows[0] == 0) { // can't move up
			return;
		}
		// Edits the model's row vector directly, which raises no table events, so
		// fireTableDataChanged must follow before the selection is restored.
		Object[] removedRowsData = removeRows(model.getDataVector(), selectedRows);
		addRows(model.getDataVector(), selectedRows, -1, removedRowsData);
		model.fireTableDataChanged();
		setSelectionToRows(selectedRows, -1);
	}
	
	void doTableMoveBottom(DefaultTableModel model, int[] selectedRows)
	{
		int length = selectedRows.length;
		if(selectedRows[length - 1] == m_table.getRowCount() - 1) { //can't move down
			return;
		}
		// Same arithmetic as doListMoveBottom, with the table's row count as the size.
		int shift = m_table.getRowCount() - selectedRows[length - 1] - 1;
		Object[] removedRowsData = removeRows(model.getDataVector(), selectedRows);
		addRows(model.getDataVector(), selectedRows, shift, removedRowsData);
		model.fireTableDataChanged();
		setSelectionToRows(selectedRows, shift);
	}
	
	void doTableMoveDown(DefaultTableModel model, int[] selectedRows)
	{
		int length = selectedRows.length;
		if(selectedRows[length - 1] == m_table.getRowCount() - 1) { //can't move down
			return;
		}
		Object[] removedRowsData = removeRows(model.getDataVector(), selectedRows);
		addRows(model.getDataVector(), selectedRows, 1, removedRowsData);
		model.fireTableDataChanged();
		setSelectionToRows(selectedRows, 1);
	}
	
	void doTableMoveTop(DefaultTableModel model, int[] selectedRows)
	{
		if(selectedRows[0] == 0) { // can't move up
			return;
		}
		Object[] removedRowsData = removeRows(model.getDataVector(), selectedRows);
		addRows(model.getDataVector(), selectedRows, -selectedRows[0], removedRowsData);
		model.fireTableDataChanged();
		setSelectionToRows(selectedRows, -selectedRows[0]);
	}
	
	private void setSelectionToRows(int[] rows, int shift)
	{
		int length = rows.length;
		// Mirrors setListSelectionToRows: the selection cleared by removeRows is rebuilt one row
		// at a time under a single adjusting batch.
		m_table.getSelectionModel().setValueIsAdjusting(true);
		for(int i = 0; i < length; i++) {
			int newIndex = rows[i] + shift;
			m_table.addRowSelectionInterval(newIndex, newIndex);
		}
		m_table.getSelectionModel().setValueIsAdjusting(false);
	}
	
	private Object[] removeRows(Vector dataVector, int[] rowsIndexes)
	{
		int length = rowsIndexes.length;
		Object[] rv = new Object[length];
		// Removes in descending order for the same reason as removeListRows; each element removed
		// is a whole row of the data vector.
		for(int i = length - 1; i >= 0; i--) {
			rv[i] = dataVector.remove(rowsIndexes[i]);
		}
		m_table.clearSelection();
		return rv;
	}

	private void addRows(Vector dataVector, int[] rowsIndexes, int shift, Object[] rowsData)
	{
		int length = rowsIndexes.length;
		if(length > rowsData.length) {
			throw new IllegalArgumentException("length of data is invalid!");
		}
		for(int i = 0; i < length; i++) {
			int newIndex = rowsIndexes[i] + shift;
			// Same ascending reinsertion as addListRows, applied to row vectors; an index past the
			// end appends the row.
			if(newIndex > dataVector.size()) {
				dataVector.addElement(rowsData[i]);
			} else {
				dataVector.insertElementAt(rowsData[i], newIndex);
			}
		}
	}
}
