package com.obnetia.spire.resourcecenter.profilemanager;

import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;

/**
 * A table model for colour mapping in which only the destination-profile column accepts edits.
 */
public class ColorMappingTableModel extends STableModel {

	public ColorMappingTableModel(SHeaderColumn[] sHeaderColumns) {
		super(sHeaderColumns);
	}

	/**
	 * Override the regular isCellEditable based on given column and row position
	 * 
	 * @param Row
	 *            int Row position
	 * @param column
	 *            int Column position
	 * @return boolean True if cell can be edited
	 */
	@Override
	public boolean isCellEditable(int Row, int column) {
		// Only the destination profile column allows editing
		return (column == 1);
	}
}
