package com.obnetia.spire.javabase.guiutils.stable;

import java.awt.Color;
import java.awt.Font;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Base model for JTable 
 * that allows images and simple popup menu with
 * removable table columns.
 * 
 * The class contains several functions for row color settings.
 */

public class STableModel extends DefaultTableModel {
	private DefaultTableColumnModel cm = new DefaultTableColumnModel();

	private DefaultListSelectionModel sm = new DefaultListSelectionModel();

	private SHeaderColumn[] headerColumns = null;

	private Hashtable rowBG = new Hashtable();

	private Hashtable rowFG = new Hashtable();

	private Hashtable rowFont = new Hashtable();

	private Vector menuModels = new Vector();

	/**
	 * Columns are added to both the data model and cm at the same index, so data column i maps to
	 * header column i. A null array gives a model with no columns.
	 */
	public STableModel(SHeaderColumn[] headerColumns) {

		this.headerColumns = headerColumns;
		if (headerColumns != null) {
			for (int i = 0; i < headerColumns.length; i++) {
				addColumn(headerColumns[i].getName());
				cm.addColumn(new TableColumn(i));
				cm.getColumn(i).setHeaderValue(new String(headerColumns[i].getName()));
				cm.getColumn(i).setIdentifier(
						new String(headerColumns[i].getNameKey()));
				STableCellRenderer cellRenderer = new STableCellRenderer();
				cellRenderer.setHorizontalAlignment(SwingConstants.LEFT);
				
				if (headerColumns[i].isTextLeft()) {
					cellRenderer.setHorizontalTextPosition(SwingConstants.LEFT);
				}
				
				cm.getColumn(i).setCellRenderer(cellRenderer);

				JToggleButton.ToggleButtonModel menuItemModel = new JToggleButton.ToggleButtonModel();

				menuItemModel.setActionCommand(headerColumns[i].getNameKey());
				// Menu models are stored by column index; getMenuItemModel(i) relies on this
				// order.
				menuModels.add(i, menuItemModel);

			}
		}

	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}

	/**
	 * Rows past the end give null instead of throwing, but the column must still be in range.
	 */
	public Object getValueAt(int row, int column) {
		Object value = null;
		if (row < getRowCount()) {
			value = super.getValueAt(row, column);
		}
		return value;
	}

	/**
	 * The class comes from row 0; an empty table, or a null value in row 0, gives Object.
	 */
	public Class getColumnClass(int c) {
		Object value = getValueAt(0, c);
		return (value == null) ? Object.class : value.getClass();
	}

	public SHeaderColumn[] getHeaderColumns() {
		return headerColumns;
	}

	/**
	 * Builds header columns from the current widths and labels; removable and iconAndText are
	 * copied from the original column whose name matches ignoring case.
	 */
	public SHeaderColumn[] getNewHeaderColumns() {
		int columnCount = cm.getColumnCount();

		SHeaderColumn[] newHeaderColumns = new SHeaderColumn[columnCount];

		for (int i = 0; i < columnCount; i++) {
			newHeaderColumns[i] = new SHeaderColumn();

			String name = (String) cm.getColumn(i).getHeaderValue();
			String nameKey = (String) cm.getColumn(i).getIdentifier();

			newHeaderColumns[i].setName(name);
			newHeaderColumns[i].setNameKey(nameKey);

			int size = cm.getColumn(i).getWidth();
			newHeaderColumns[i].setSize(size);

			int index = 0;

			// Only the first columnCount entries of headerColumns are searched, and the array must
			// hold at least that many.
			for (index = 0; index < columnCount
					&& !headerColumns[index].getName().equalsIgnoreCase(name); index++);

			if (index < columnCount) {
				boolean removable = headerColumns[index].isRemovable();
				newHeaderColumns[i].setRemovable(removable);

				boolean iconAndText = headerColumns[index].isIconAndText();
				newHeaderColumns[i].setIconAndText(iconAndText);

			}

		}

		return newHeaderColumns;
	}

	public void setHeaderColumns(SHeaderColumn[] headerColumns) {
		this.headerColumns = headerColumns;
	}

	public DefaultTableColumnModel getCm() {
		return cm;
	}

	public DefaultListSelectionModel getSm() {
		return sm;
	}

	/**
	 * define new background color for the specified row
	 * 
	 * @param row
	 * @param bg
	 */
	public void setRowBackground(int row, Color bg) {
		// Row keys are view row indexes; they are not moved when rows are inserted or removed.
		rowBG.put(new Integer(row), bg);
		fireTableRowsUpdated(row, row);
	}

	/**
	 * retrieve currently specified background color for the specified row; 
	 * null is returned, if no color is specified for the specified row
	 * 
	 * @param row
	 * @return
	 */
	public Color getRowBackground(int row) {
		return (Color) rowBG.get(new Integer(row));
	}

	/**
	 * remove custom background color from row; default color will be used then
	 * 
	 * @param row
	 */
	public void removeRowBackground(int row) {
		rowBG.remove(new Integer(row));
		fireTableRowsUpdated(row, row);
	}

	/**
	 * retrieve Hashtable of customized background colors
	 * @return Hashtable of customized BG colors
	 */
	protected Hashtable getRowBG() {
		return rowBG;
	}

	/**
	 * define new foreground color for the specified row
	 * @param row
	 * @param fg
	 */
	public void setRowForeground(int row, Color fg) {
		rowFG.put(new Integer(row), fg);
		fireTableRowsUpdated(row, row);
	}

	/**
	 * retrieve currently specified foreground color for the specified row; 
	 * null is returned, if no color is specified for the specified row
	 * @param row
	 * @return
	 */
	public Color getRowForeground(int row) {
		return (Color) rowFG.get(new Integer(row));
	}

	/**
	 * remove custom foreground color from row; default color will be used then
	 * @param row
	 */
	public void removeRowForeground(int row) {
		rowFG.remove(new Integer(row));
		fireTableRowsUpdated(row, row);
	}

	/**
	 * retrieve Hashtable of customized foreground colors
	 * @return Hashtable of customized FG colors
	 */
	protected Hashtable getRowFG() {
		return rowFG;
	}

	/**
	 * define new font for the specified row
	 * @param row
	 * @param font
	 */
	public void setRowFont(int row, Font font) {
		rowFont.put(new Integer(row), font);
		fireTableRowsUpdated(row, row);
	}

	/**
	 * retrieve currently specified font for the specified row; 
	 * null is returned, if no font is specified for the specified row
	 * @param row
	 * @return
	 */
	public Font getRowFont(int row) {
		return (Font) rowFont.get(new Integer(row));
	}

	/**
	 * remove custom font from row
	 * @param row
	 */
	public void removeRowFont(int row) {
		rowFont.remove(new Integer(row));
		fireTableRowsUpdated(row, row);
	}

	/**
	 * remove custom fonts from all rows; only the specified row is updated
	 * @param row
	 */
	public void clearRowFont(int row) {
		// Clears every custom font but fires an update for the given row only.
		rowFont.clear();
		fireTableRowsUpdated(row, row);
	}

	/**
	 * retrieve Hashtable of customized fonts
	 * @return Hashtable of customized fonts
	 */
	protected Hashtable getRowFont() {
		return rowFont;
	}

	/**
	 * Get ButtonModel for popup menu of i-th header column
	 * @param i
	 * @return
	 */
	public ButtonModel getMenuItemModel(int i) {
		ButtonModel model = null;
		Object value = null;
		if ((i >= 0) && (i < menuModels.size())) {
			value = menuModels.get(i);

			if ((value != null) && (value instanceof ButtonModel)) {
				model = (ButtonModel) value;
			}
		}
		return model;

	}

	/**
	 * Shows an ImageIcon as the icon with its description as the text; any other value clears the
	 * icon, and null shows empty text.
	 */
	public class STableCellRenderer extends DefaultTableCellRenderer {
		public STableCellRenderer() {

		}

		public void setValue(Object value) {
			if (value instanceof ImageIcon) {

				ImageIcon image = (ImageIcon) value;

				this.setIcon(image);

				this.setText(image.getDescription());

			} else {
				this.setIcon(null);
				super.setValue(value);
			}
		}

	}

}
