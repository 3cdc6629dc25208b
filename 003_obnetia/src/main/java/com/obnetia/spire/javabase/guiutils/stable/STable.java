/*
 * Wraps a Table in a scroll pane inside a panel, styles it and wires its events. It is built from
 * an STableModel or from a TableSorter whose model is an STableModel. That model supplies the
 * column model, selection model, header column settings, menu check box models and row background
 * colors, and STable changes widths and selection only through those shared objects. jbInit sets
 * starting column widths, builds a popup of check boxes for removable columns and forwards
 * selection changes and right clicks to listeners kept in copy-on-write Vectors. Scrolling snaps
 * to whole rows, and paint colors the strip to the right of a table narrower than its viewport.
 */
package com.obnetia.spire.javabase.guiutils.stable;

import com.obnetia.brisque.common.ui.BTableHeaderCellRenderer;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Encapsulated Table, scrollPane, popupMenu.
 * 
 * Very usefull for test support using table. All mentioned components are
 * encapsulated and accessible via API.
 */

public class STable extends JPanel {

	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Every constructor sets this before jbInit runs, and every handler below reads the column,
	 * selection and menu models from it.
	 */
	STableModel sModel = null;

	/**
	 * Null when built from a plain model; jbInit hooks header sort clicks and key handling only
	 * when it is set.
	 */
	TableSorter sorter = null;

	DefaultTableColumnModel tcModel = null;

	Table table1 = null;

	private transient java.util.Vector buttonClickedListeners;

	/**
	 * Add and remove replace the Vector with a changed copy, so a fire method can walk the Vector
	 * it picked up even if listeners change during dispatch.
	 */
	private transient java.util.Vector listSelectionListeners;

	private transient java.util.Vector tableRightClickedListeners;

	/**
	 * Holds one check box per removable column and is shown by a right click on the header.
	 */
	JPopupMenu jPopupMenu1 = new JPopupMenu();

	JScrollPane scrollPane = null;

	/**
	 * Exceptions from building the table or from jbInit are printed and swallowed, which can leave
	 * the panel partly built.
	 */
	public STable(STableModel sModel) {
		this.sModel = sModel;
		try {
			// The table is given the model's own column and selection models, so width and
			// selection changes made through sModel show up in it.
			table1 = new Table(sModel, sModel.getCm(), sModel.getSm());

			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	public STable(TableSorter sorter) {
		this.sorter = sorter;
		// This cast runs outside the try block, so a sorter whose model is not an STableModel
		// throws ClassCastException from the constructor.
		this.sModel = (STableModel) sorter.model;

		try {
			// The table shows the sorter's row order, while its column and selection models still
			// come from sModel.
			table1 = new Table(sorter, sModel.getCm(), sModel.getSm());

			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public STable(TableSorter sorter, Table table) {
		this.sorter = sorter;
		this.sModel = (STableModel) sorter.model;
		// The caller's table is expected to use sModel's column and selection models, because
		// jbInit and the handlers change widths and selection through sModel.
		this.table1 = table;

		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Must run once after table1 is set; it creates scrollPane, so getScrollPane returns null
	 * until it has run.
	 */
	private void jbInit() throws Exception {

		// UIManager defaults are global and apply to scroll bars created after this call, not only
		// to this one.
		UIManager.put("ScrollBar.width", new Integer(14));

		UIManager.put("ScrollBar.thumb", new Color(220, 220, 220));

		
		BTableHeaderCellRenderer headerRenderer = new BTableHeaderCellRenderer();
		headerRenderer.setHorizontalAlignment(SwingUtilities.LEFT);
		
		BUI.setBStyle(table1, null, headerRenderer);
		
		scrollPane = new JScrollPane(table1);

		this.setLayout(borderLayout1);

		table1.setIntercellSpacing(new Dimension(0, 0));
		// The mouse handlers below find a row as y divided by the row height, so they depend on
		// every row having this same height.
		table1.setRowHeight(19);
		table1.setRowMargin(1);

		table1.getTableHeader().setBackground(new Color(220, 220, 220));

		// With auto resize off, the table can be narrower than the viewport; paint fills the strip
		// that this leaves.
		table1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		table1.setShowHorizontalLines(false);
		table1.setShowVerticalLines(false);

		table1.setFocusTraversalPolicy(null);

		// Tab and Shift+Tab move the focus out of the table
		java.util.Set set = new java.util.HashSet();
		KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
		set.add(keyStroke);
		table1.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
				set);
		keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
				InputEvent.SHIFT_MASK);
		set.clear();
		set.add(keyStroke);
		table1.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
				set);


		scrollPane.setBorder(BorderFactory.createEtchedBorder(new Color(180, 180, 180), new Color(225, 225, 225) ));
				
		scrollPane.getViewport().setBackground(Color.WHITE);

		scrollPane.getVerticalScrollBar().getComponent(0).setBackground(new Color(255, 255, 255));
		scrollPane.getVerticalScrollBar().getComponent(1).setBackground(new Color(255, 255, 255));
		
		scrollPane.getHorizontalScrollBar().getComponent(0).setBackground(new Color(255, 255, 255));
		scrollPane.getHorizontalScrollBar().getComponent(1).setBackground(new Color(255, 255, 255));
		
		scrollPane.getVerticalScrollBar().getParent().setBackground(new Color(220, 220, 220));
		
		// The row height already includes the row margin, so one unit scroll moves one 19 pixel row.
		scrollPane.getVerticalScrollBar().setUnitIncrement(
				table1.getRowHeight());

		this.add(scrollPane, BorderLayout.CENTER);

		this.setBackground(new Color(220, 220, 220));

		//
		// Header column visibility depends directly on column size.
		// size==0 -> column is hidden (set min&max column size to 0)
		// size>0 -> column is visible, set min&max column size.
		//

		for (int i = 0; i < sModel.getColumnCount(); i++) {
			TableColumn column = sModel.getCm().getColumn(i);
			SHeaderColumn headerColumn = sModel.getHeaderColumns()[i];
			// Stays true for a negative size, which leaves the column's default width untouched.
			boolean isShow = true;

			int size = headerColumn.getSize();

			if (size == 0) {

				column.setMinWidth(0);
				column.setMaxWidth(0);

				isShow = false;

			} else if (size > 0) {

				column.setMinWidth(size);
				column.setMaxWidth(size);

				// Pinning min and max to size first makes the column take that width; widening the
				// limits afterwards lets the user resize it. For example, size 120 gives a 120
				// pixel column that can shrink to 15.
				column.setMinWidth(15);
				column.setMaxWidth(Integer.MAX_VALUE);

			}

			if (headerColumn.isRemovable()) {

				JCheckBoxMenuItem jMenuItem = new JCheckBoxMenuItem(headerColumn
						.getName());
				// The check box shares the model's ButtonModel for column i, whose action command
				// is that column's nameKey.
				jMenuItem.setModel(sModel.getMenuItemModel(i));
				// This is set after setModel, so the check mark shows the starting visibility.
				sModel.getMenuItemModel(i).setSelected(isShow);
				jMenuItem.setBackground(new Color(220, 220, 220));
				// The listener is added to the ButtonModel, so the event source is the model,
				// which jMenuItem_actionPerformed casts back to ButtonModel.
				sModel.getMenuItemModel(i).addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						jMenuItem_actionPerformed(e);
					}
				});
				jPopupMenu1.add(jMenuItem);

			}
		}

		if (sorter != null) {
			sorter.addMouseListenerToHeaderInTable(table1);
			sorter.addKeyListenerToTable(this);
		}
		ListSelectionModel rowSM = table1.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				jTable1_selChanged(e);
			}
		});
		// Any model change repaints the panel, so the strip drawn by paint follows row color
		// changes.
		sModel.addTableModelListener(new TableModelListener() {

			public void tableChanged(TableModelEvent e) {
				sModel_tableChanged(e);
			}

		});

		// Every button press arrives here; jTable_mouseRightClicked acts only on button 3.
		table1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				jTable_mouseRightClicked(e);
			}
		});
		table1.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				jTableHeader_mouseRightClicked(e);
			}
		});
		table1.getTableHeader().addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				jTableHeader_mouseDragged(e);
			}
		});
		scrollPane.getVerticalScrollBar().addAdjustmentListener(
				new AdjustmentListener() {
					public void adjustmentValueChanged(AdjustmentEvent e) {
						scrollPane_adjustmentValueChanged(e);
					}
				});
		// Catches clicks in the empty viewport area to the right of a narrow table.
		scrollPane.getViewport().addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				viewport_mouseClicked(e);
			}
		});
	}

	public Table getTable() {
		return table1;
	}

	/**
	 * Looks up the column whose identifier equals the action command, which is the header column's
	 * nameKey; getColumnIndex throws IllegalArgumentException if no column has it. Unchecking pins
	 * the width to 0, and checking reopens the 15 to MAX_VALUE range.
	 */
	public void jMenuItem_actionPerformed(java.awt.event.ActionEvent e) {
		TableColumnModel tcModel = sModel.getCm();
		int columnIndex = tcModel.getColumnIndex(e.getActionCommand());
		TableColumn column = tcModel.getColumn(columnIndex);
		ButtonModel model = (ButtonModel) e.getSource();

		//
		// Header column visibility depends directly on column size.
		// size==0 -> column is hidden (set min&max column size to 0)
		// size>0 -> column is visible, set min&max column size.
		//
		if (!model.isSelected()) {

			column.setMinWidth(0);
			column.setMaxWidth(0);

		} else {

			column.setMinWidth(15);
			column.setMaxWidth(Integer.MAX_VALUE);
			// A restored column always comes back with preferred width 80, whatever size it was
			// configured with.
			column.setPreferredWidth(80);

		}

	}

	public void sModel_tableChanged(TableModelEvent e) {

		this.repaint();

	}

	/**
	 * Listeners are told first; the repaint then redraws the selection in the strip drawn by
	 * paint.
	 */
	void jTable1_selChanged(ListSelectionEvent e) {

		fireValueChanged(e);

		this.repaint();

	}

	/**
	 * y is in table coordinates, so y 45 with row height 19 gives row 2. If that row is not
	 * selected, the selection becomes just that row; a click inside an existing multi-row
	 * selection keeps it. The event carries the click point and the selected rows.
	 */
	public void jTable_mouseRightClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3
				&& e.getY() < table1.getHeight()) {
			TableRightClickedEvent tableRightClickedEvent = new TableRightClickedEvent(
					this);
			tableRightClickedEvent.x = e.getX();
			tableRightClickedEvent.y = e.getY();

			int rowId = e.getY() / table1.getRowHeight();

			// when right clicking on a row, this row should be selected
			if (!table1.isRowSelected(rowId)) {
				sModel.getSm().clearSelection();
				sModel.getSm().setSelectionInterval(rowId, rowId);
			}

			// the clicked row is now part of the selection
			tableRightClickedEvent.selectedRows = table1.getSelectedRows();

			fireDataChanged(tableRightClickedEvent);

			this.repaint();
		}

	}

	/**
	 * Same row computation and selection rule as a right click, but no listeners are notified.
	 */
	public void rowSelect(MouseEvent e) {
		int rowId = e.getY() / table1.getRowHeight();

		if (!table1.isRowSelected(rowId)) {
			sModel.getSm().clearSelection();
			sModel.getSm().setSelectionInterval(rowId, rowId);
		}
	}

	void jTableHeader_mouseRightClicked(java.awt.event.MouseEvent e) {

		if (e.getButton() == MouseEvent.BUTTON3) {

			Component[] menuItems = jPopupMenu1.getComponents();

			// The popup appears only if at least one column is removable.
			if (menuItems.length > 0)
				jPopupMenu1.show(table1.getTableHeader(), e.getX(), e.getY());
		}
	}

	void jTableHeader_mouseDragged(java.awt.event.MouseEvent e) {
		this.repaint();
	}

	/**
	 * Snaps the scroll value down to a multiple of the unit increment, except near the end, where
	 * it goes to the true maximum. For example, with increment 19 and max 250, the last multiple
	 * is 247: value 100 becomes 95, value 249 becomes 250, and 247 or 250 stay. The increment must
	 * be nonzero; jbInit sets it to the row height.
	 */
	void scrollPane_adjustmentValueChanged(AdjustmentEvent e) {

		this.repaint();

		int value = e.getValue();
		JScrollBar jScrollBar = (JScrollBar) e.getSource();
		int unitIncrement = jScrollBar.getUnitIncrement();
		int max = jScrollBar.getMaximum() - jScrollBar.getVisibleAmount();

		if (value < (max / unitIncrement) * unitIncrement) {
			jScrollBar.setValue((value / unitIncrement) * unitIncrement);
		} else if (value > (max / unitIncrement) * unitIncrement
				&& value != max) {
			jScrollBar.setValue(max);
		}
	}

	/**
	 * Coordinates are in the viewport, and tableY is negative once scrolled. If the table is at y
	 * -38, a left click at y 10 selects row (10 + 38) / 19 = 2, and Ctrl adds it to the selection.
	 * Other buttons are shifted into table coordinates and passed to the right click handler.
	 */
	void viewport_mouseClicked(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		if (x > table1.getWidth() && y < table1.getHeight()) {
			int tableY = table1.getY();
			if (e.getButton() == MouseEvent.BUTTON1) {
				int rowId = (y - tableY) / table1.getRowHeight();
				if (e.isControlDown()) {
					sModel.getSm().addSelectionInterval(rowId, rowId);
				} else {
					sModel.getSm().setSelectionInterval(rowId, rowId);
				}
			} else {
				e.translatePoint(0, -tableY);
				jTable_mouseRightClicked(e);
			}
		}
	}

	/**
	 * After normal painting, when the table is narrower than the viewport, it clips to the strip
	 * right of the table. It fills each row that has a custom background from the model, then
	 * paints the selected rows over it in the selection color. A row's top is row times row height
	 * plus viewportY plus tableY, so row 3 with viewportY 20 and tableY -38 starts at 39. The
	 * height of row height minus 1 leaves a one pixel gap.
	 */
	public void paint(Graphics g) {
		super.paint(g);

		if (table1.getHeight() > 0) {
			int tableWidth = table1.getWidth();
			int viewportWidth = scrollPane.getViewport().getWidth();
			int row;

			if (tableWidth < viewportWidth) {
				int tableY = table1.getY();
				int viewportY = scrollPane.getViewport().getY();
				int viewportHeight = scrollPane.getViewport().getHeight();
				int rowHeight = table1.getRowHeight();
				g.setClip(tableWidth, viewportY, viewportWidth - tableWidth,
						viewportHeight);

				java.util.Hashtable rowBG = sModel.getRowBG();
				java.util.Enumeration enumer = rowBG.keys();
				while (enumer.hasMoreElements()) {
					row = ((Integer) enumer.nextElement()).intValue();
					g.setColor((Color) rowBG.get(new Integer(row)));
					g.fillRect(tableWidth, row * rowHeight + viewportY + tableY,
							viewportWidth - tableWidth, rowHeight - 1);
				}

				int[] rows = table1.getSelectedRows();

				g.setColor(table1.getSelectionBackground());

				for (int i = 0; i < rows.length; i++) {
					g.fillRect(tableWidth, rows[i] * rowHeight + viewportY + tableY,
							viewportWidth - tableWidth, rowHeight - 1);
				}
			}
		}
	}

	/**
	 * Set Background color for component (table and borders(scrollpane)
	 * @param bg
	 */
	public void setBG(Color bg) {
		// The viewport background covers the area below the last row.
		table1.setBackground(bg);
		scrollPane.getViewport().setBackground(bg);
	}

	/**
	 * use this for test support
	 * @param popupMenuID
	 * @param scrollPaneID
	 */
	public void setTestabilityIDs(String popupMenuID, String scrollPaneID) {
		jPopupMenu1.setName(popupMenuID);
		scrollPane.setName(scrollPaneID);
	}

	/**
	 * Removes a ListSelectionListener from the internal listener list.
	 *
	 * @see #addListSelectionListener */
	public synchronized void removeListSelectionListener(ListSelectionListener l) {
		if (listSelectionListeners != null && listSelectionListeners.contains(l)) {
			java.util.Vector v = (java.util.Vector) listSelectionListeners.clone();
			v.removeElement(l);
			listSelectionListeners = v;
		}
	}

	/**
	 * Adds an ListSelectionListener.
	 *
	 * The listener will receive an event when ever the table selection
	 * changes, as defined in the ListSelectionListener.
	 *
	 * @see #removeListSelectionListener */
	public synchronized void addListSelectionListener(ListSelectionListener l) {
		// Adding a listener that is already registered does nothing.
		java.util.Vector v = listSelectionListeners == null ? new java.util.Vector(
				2)
				: (java.util.Vector) listSelectionListeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			listSelectionListeners = v;
		}
	}

	/**
	 * Notifies the registered ListSelectionListeners of a selection change.
	 */
	protected void fireValueChanged(ListSelectionEvent e) {
		if (listSelectionListeners != null) {
			// Reading the field once into a local means that a listener added or removed during
			// dispatch goes into a new Vector and does not disturb this loop.
			java.util.Vector listeners = listSelectionListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((ListSelectionListener) listeners.elementAt(i)).valueChanged(e);
			}
		}
	}

	/**
	 * Removes a TableRightClickedListener from the internal listener list.
	 *
	 * @see #addTableRightClickedListener */
	public synchronized void removeTableRightClickedListener(
			TableRightClickedListener l) {
		if (tableRightClickedListeners != null && tableRightClickedListeners.contains(l)) {
			java.util.Vector v = (java.util.Vector) tableRightClickedListeners.clone();
			v.removeElement(l);
			tableRightClickedListeners = v;
		}
	}

	/**
	 * Adds an TableRightClickedListener.
	 *
	 * The listener will receive an event when ever the table is right
	 * clicked, as defined in the TableRightClickedListener.
	 *
	 * @see #removeTableRightClickedListener */
	public synchronized void addTableRightClickedListener(
			TableRightClickedListener l) {
		// Same copy-on-write rule as the selection listeners; duplicates are ignored.
		java.util.Vector v = tableRightClickedListeners == null ? new java.util.Vector(
				2)
				: (java.util.Vector) tableRightClickedListeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			tableRightClickedListeners = v;
		}
	}

	/**
	 * Notifies the registered TableRightClickedListeners of a right click on
	 * the table.
	 */
	protected void fireDataChanged(TableRightClickedEvent e) {
		if (tableRightClickedListeners != null) {
			java.util.Vector listeners = tableRightClickedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((TableRightClickedListener) listeners.elementAt(i)).dataChanged(e);
			}
		}
	}

	public JPopupMenu getPopupMenu() {
		return jPopupMenu1;
	}
}
