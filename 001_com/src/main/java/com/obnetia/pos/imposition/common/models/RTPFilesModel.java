/*
 * Swing table model over RTPFileInfo objects with fixed columns Name, Pages and Size. Adding and
 * deleting each fire a full data-changed event. Rows keep insertion order, so row i is the i-th
 * info added and not yet deleted.
 */
package com.obnetia.pos.imposition.common.models;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class RTPFilesModel extends AbstractTableModel {
	private ArrayList data = new ArrayList();

	public synchronized void addJobInfo(RTPFileInfo info) {
		data.add(info);
		fireTableDataChanged();
	}

	/**
	 * Only the first info with a matching ID is removed. An unknown ID fires no event.
	 */
	public synchronized void deleteJobInfo(int jobID) {
		RTPFileInfo tempInfo;
		for (int i = 0; i < data.size(); i++) {
			tempInfo = (RTPFileInfo) data.get(i);
			int id = tempInfo.getJobID();
			if (id == jobID) {
				data.remove(i);
				fireTableDataChanged();
				break;
			}
		}
	}

	public synchronized RTPFileInfo findInfo(int jobID) {
		RTPFileInfo tempInfo;
		for (int i = 0; i < data.size(); i++) {
			tempInfo = (RTPFileInfo) data.get(i);
			int id = tempInfo.getJobID();
			if (id == jobID) {
				return tempInfo;
			}
		}

		return null;
	}

	public RTPFileInfo getInfo(int index) {
		return (RTPFileInfo) data.get(index);

	}

	public void update() {
		fireTableDataChanged();
	}

	/**
	 * Maps columns 0, 1 and 2 to display name, page count and file size. Any other column returns
	 * "". A row out of range throws from the list.
	 */
	public Object getValueAt(int row, int column) {
		RTPFileInfo info = (RTPFileInfo) data.get(row);
		switch (column) {
		case 0:
			return info.getJobDisplayName();
		case 1:
			return new Integer(info.getPagesCount());
		case 2:
			return new Float(info.getFileSize());
		}
		return "";
	}

	public int getRowCount() {
		if (data == null) {
			return 0;
		} else {
			return data.size();
		}
	}

	public int getColumnCount() {
		return 3;
	}

	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return "Name";
		case 1:
			return "Pages";
		case 2:
			return "Size";
		}
		return "";

	}

}
