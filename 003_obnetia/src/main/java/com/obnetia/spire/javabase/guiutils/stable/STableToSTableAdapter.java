package com.obnetia.spire.javabase.guiutils.stable;

import com.obnetia.brisque.common.dnd.BDnD;
import com.obnetia.brisque.common.dnd.BDnDListener;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Moves rows between two different Table instances by drag and drop.
 */
public class STableToSTableAdapter implements BDnDListener {

	public STableToSTableAdapter() {
		super();
	}

	/**
	 * Called to initiate an drag and drop action.
	 * 
	 * @param source     The component that is the source of the drags.
	 * @return           The DnD action supported by source component. (@see BDnD)
	 */
	public int startDragAndDrop(Component source, int x, int y) {

		// The drag image is set only when the icon loaded with a positive width; otherwise any
		// earlier BDnD drag image stays.
		ImageIcon ii = BAAUtils.loadImageIcon("images/BDnD_dragImage.gif");
		Point p = new Point(5, 12);
		if (ii.getIconWidth() > 0) {
			BDnD.dragImage = ii.getImage();
			BDnD.dragOffset = p;
		}
		Table table = (Table) source;
		int[] selectedRows = table.getSelectedRows();
		// Dragging starts only when at least one row is selected; 2 and 0 are the BDnD action
		// codes used throughout this adapter.
		if (selectedRows != null && selectedRows.length > 0)
			return 2;
		return 0;
	}

	/**
	 * May be called to validate the drop action.
	 * 
	 * @param source     The component that is the source of the drop.
	 * @param target     The component that is the target of the drop.
	 * @return           The drop action (@see BDnD)
	 */
	public int acceptDragAndDrop(Component source, Component target, int x, int y) {

		// Dropping a table onto itself is refused.
		if (source instanceof Table && target instanceof Table && source != target)
			return 2;
		return 0;
	}

	/**
	 * Called if a drop action is performed; moves the selected row of the
	 * source table to the target table.
	 * 
	 * @param source     The component that is the source of the drop.
	 * @param target     The component that is the target of the drop.
	 * @param action     The DnD action (o combination of actions) selectet by the user.
	 */
	public void dragAndDrop(Component source, Component target, int x, int y, int action) {
		Table tableSource = (Table) source;
		// Only the lead selected row moves, even when more rows are selected.
		int k = tableSource.getSelectedRow();

		int n = tableSource.getModel().getColumnCount();

		if (k == -1) {
			return;
		}

		if (target instanceof Table) {
			Table tableTarget = (Table) target;

			Object[] data = new Object[n];

			for (int i = 0; i < n; i++) {
				// Values are read through the table model, so the data follows the model's column
				// order.
				data[i] = tableSource.getModel().getValueAt(k, i);
			}

			// The row is added to the target before it is removed from the source; a sorted
			// source removes the model row of the shown row.
			tableTarget.getSTableModel().addRow(data);
			if (tableSource.getSorter() != null)
				k = tableSource.getSorter().getRealRowAt(k);
			tableSource.getSTableModel().removeRow(k);
		}

	}

	/**
	 * Called to inform the source component that the drop action has ended.
	 * 
	 * @param source     The component that is the source of the drop.
	 * @param success    Flag that indicate the success of the drop action.
	 * @return           void
	 */
	public void dragAndDropEnd(Component source, boolean success) {
		System.out.println("dragAndDropEnd " + success);
	}

	/**
	 * Called when the user double-clicks the source component.
	 * 
	 * @param source     The component that is the source of the double click.
	 * @param e          MouseEvent of the double click.
	 * @return           void
	 */
	public void doubleClick(Component source, MouseEvent e) {
		System.out.println("doubleClick");
	}

	/**
	 * Called to inform the source component that the user has performed
	 * a right click on the source object.
	 * 
	 * @param source     The component that is the source of the click.
	 * @param e          MouseEvent of the click.
	 * @return           void
	 */
	public void metaDown(Component source, MouseEvent e) {
		System.out.println("metaDown");
	}
}
