/*
 * Shows the job's attached files in a read-only Name/Path table and lets the user add or remove
 * entries. setUIValues fills the table from StoreParams. Each add or remove first asks jteUtils to
 * copy or delete the file, then edits the table. updateJTE then rebuilds StoreParams' attached and
 * local file lists from all rows and passes the local list back to jteUtils. The Path column holds
 * the stored form of each entry, and the duplicate check, removal and getValuesFromUI all read it.
 */
package com.obnetia.brisque.javaFE.operations.storeDlg;

import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class FilesPanel extends JPanel implements BDialogListener
{
	private StoreParams storeParams;
	private StoreLogic storeLogic;
	private BFileChooser fc;
	private String[] columnsNames = {"Name", "Path"};
	/**
	 * Reused for every new row; DefaultTableModel.addRow copies the array into a new row vector,
	 * so refilling it leaves earlier rows unchanged.
	 */
	private Object[] rowData = new Object[columnsNames.length];
	private FilesTableModel model = new FilesTableModel();
	private JTable jTable1 = new JTable(model);
	JScrollPane jScrollPane1 = new JScrollPane(jTable1);
	BActionButtonsBar addRemoveBar = new BActionButtonsBar(BActionButtonsBar.ADD_REMOVE);

	public FilesPanel(StoreLogic store_logic) 
	{
		storeParams = store_logic.storeParams;
		storeLogic = store_logic;
		try {
			jbInit();
			setUIValues();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception  {
		setBackground(new Color(238, 238, 238));
		setLayout(null);
		jScrollPane1.getViewport().setBackground(Color.white);
		jScrollPane1.setOpaque(false);
		jScrollPane1.setBounds(new Rectangle(20, 36, 447, 291));
		model.addColumn(columnsNames[0]);
		model.addColumn(columnsNames[1]);

		TableColumn tc;
		tc = jTable1.getColumn(columnsNames[1]);
		PathRenderer renderer = new PathRenderer();
		tc.setCellRenderer(renderer);
		// The widths 140 and 305 add up to 445, inside the 447-wide scroll pane; with auto-resize
		// off, a wider table scrolls sideways instead of narrowing its columns.
		jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);		
		jTable1.setShowVerticalLines(false);
		jTable1.setShowHorizontalLines(false);
		jTable1.getTableHeader().setReorderingAllowed(false);
		jTable1.getColumn(columnsNames[0]).setMinWidth(140);
		jTable1.getColumn(columnsNames[0]).setPreferredWidth(140);
		jTable1.getColumn(columnsNames[1]).setPreferredWidth(305);
		jTable1.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);		
		jTable1.setOpaque(false);
		BUI.setBStyle(jTable1);

		addRemoveBar.addButtonActionListener(5, new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				bButton1_actionPerformed(e);
			}
		});	
		addRemoveBar.addButtonActionListener(6, new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				bButton2_actionPerformed(e);
			}
		});
		addRemoveBar.setEnabled(5, true);
		addRemoveBar.setEnabled(6, true);
		addRemoveBar.setBounds(new Rectangle(20, 333, 40, 16));
		add(jScrollPane1, null);
		add(addRemoveBar, null);
		
	}

	protected void setUIValues() {
		int s = storeLogic.jteUtils.getJTEState();
		
		// States 3, 4 and 5 leave both bar buttons as built; any other state disables them.
		switch(s) {
			case 3: {
			}
			case 4: {
			}
			case 5: {
			}
			break;
			
			default:
				addRemoveBar.setEnabled(5, false);
				addRemoveBar.setEnabled(6, false);
		}

		// Rows are cleared straight from the data vector, which sends no model event, so
		// fireTableDataChanged is needed for the table to refresh.
		if (model.getRowCount() > 0) {
			model.getDataVector().removeAllElements();
			model.fireTableDataChanged();
		}
		String[] af = storeParams.getAttachedFiles();
		if (af != null) {
			for (int i=0; i<af.length; i++) {
				addFileToTable(af[i]);	       	
			}
		}
	}

	/**
	 * Rebuilds StoreParams' attached-file list from all rows in table order. Each Path goes
	 * through dos2unixFormat; a path not under /dataVolumes/ is added to the locals list in that
	 * form and then replaced in names by change2serverPath. An empty table gives an empty array
	 * and an empty vector.
	 */
	public void getValuesFromUI() {
		int rowCount = model.getRowCount();
		String[] names = new String[rowCount];
		Vector locals = new Vector();
		for (int r=0; r<rowCount; r++) {
			String s = (String) model.getValueAt(r, 1);
			s = CharConvertor.dos2unixFormat(s);
			if (! s.startsWith("/dataVolumes/")) {
				locals.addElement(s);
				s = storeLogic.jteUtils.change2serverPath(s);
			}
			names[r] = s;
		}
		storeParams.setAttachedFiles(names);
		storeParams.setLocalAttachedFiles(locals);
	}

	public void dialogClosed(String addID, Object[] args) {
	}
	
	void bButton1_actionPerformed(ActionEvent e) {
		// The chooser is built on the first click and reused afterward; it accepts both files and
		// directories.
		if (fc == null) {
			fc = new BFileChooser();
			fc.setConnector(storeLogic.jteUtils.getConnector());
			fc.setHostDisplayMode(BFileChooser.SERVER_LOCAL_MODE);
			fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			}
		int returnVal = fc.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			System.out.println("selected file = "+file.getPath());
			String filePath = file.getPath();
			// Exact string match against the Path column, which holds the unix2dosFormat form
			// written by addFileToTable.
			if (isAlreadyExist(filePath)) {
				String msgTxt =  MessageFormat.format(storeLogic.messages.getString("File_Already_Exist"), new Object[] {filePath});
      			BOptionPane.showMessageDialog(null, msgTxt, "Store Dialog", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// The row is added only after the blocking copy request returns, and updateJTE then
			// republishes the lists.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			storeLogic.jteUtils.applyCopyAddedInputFiles(new String[] {filePath});
			setCursor(Cursor.getDefaultCursor());

			addFileToTable(filePath);
			updateJTE();
		}
		
	}

	private boolean isAlreadyExist(String file_path) {
		int rowCount = model.getRowCount();
		for (int r=0; r<rowCount; r++) {
			if (file_path.equals((String) model.getValueAt(r, 1)))
				return true;
		}
		return false;
	}

	private void addFileToTable(String filePath) {
		filePath = CharConvertor.unix2dosFormat(filePath);
		// The name starts after the last "/", or else after the last "\"; with neither,
		// lastIndexOf gives -1 and the index becomes 0, so the whole path is the name. Example:
		// "a\b\c.pdf" gives index 4 and name "c.pdf".
		int lastSepInd =  filePath.lastIndexOf("/") != -1? filePath.lastIndexOf("/") + 1 : filePath.lastIndexOf("\\") + 1;
		String fileName = filePath.substring(lastSepInd, filePath.length());
		rowData[0] = fileName;
		rowData[1] = filePath;
		model.addRow(rowData);
	}

	void bButton2_actionPerformed(ActionEvent e) {
		int[] selected = jTable1.getSelectedRows();
		if (selected.length == 0)
			return;
			
		// Paths are read before any row is removed, since removal shifts the indices.
		String[] removed = new String[selected.length];
		for (int r = 0; r < selected.length; r++) {
			String s = (String) model.getValueAt(selected[r], 1);
			removed[r] = CharConvertor.dos2unixFormat(s);
		}

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		storeLogic.jteUtils.applyDeleteRemovedInputFiles(removed);
		setCursor(Cursor.getDefaultCursor());

		// Selected indices come in ascending order, so rows are removed from the last back; for
		// {1, 3}, removing row 1 first would shift row 3 to index 2.
		for (int i = selected.length - 1; i >= 0; i--) {
			model.removeRow(selected[i]);
		}
		updateJTE();
		
	}

	/**
	 * getValuesFromUI runs first so the local list read back from StoreParams matches the table.
	 */
	private void updateJTE() {
		getValuesFromUI();
		storeLogic.jteUtils.setLocalAttachedFiles(storeParams.getLocalAttachedFiles());
	}

}
