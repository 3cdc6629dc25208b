/*
 * Backs a table of updates built from files, pairing a checkbox with each update's first level,
 * and reads back the names of the checked rows.
 */
package com.obnetia.brisque.server.updator;

import java.io.File;
import java.util.Vector;

class UpdatorTableModel extends SimpleTableModel {
	public Object getValueAt(int row, int column) {
		Update update = (Update)data.elementAt(row);
		switch(column) {
			case 0: return update.cb;
			// Shows only the first entry of the update's levels.
			case 1: return update.levels.get(0);
			default: return "";
		}
	}

	/**
	 * Only the checkbox column is editable, so selection is toggled there.
	 */
	public boolean isCellEditable(int row, int column)	{
		if(column == 0)
			return true;
		else
			return false;
	}
	
	public void setFiles(File[] files) {
		Vector updates = new Vector();
		for(int i = 0; files != null && i < files.length; i++) {
			Update update = new Update(files[i]);
			// Files whose update has no name get no row.
			if(update.name != null)
				updates.add(update);
		}
		updateData(updates);
	}
	
	public Vector getSelectedUpdates() {
		Vector updates = new Vector();
		for(int i = 0; i < data.size(); i++) {
			Update update = (Update)data.get(i);
			if(update.cb.isSelected())
				updates.add(update.name);
		}
		return updates;
	}
}
