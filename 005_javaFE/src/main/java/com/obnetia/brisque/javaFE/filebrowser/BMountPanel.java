/*
 * Swing panel for mounting volumes from another station, or devices, into the file browser,
 * talking to the application server through one reusable BCmdMount request object. Picking or
 * typing a station loads its volume list into a check-box table. Rows are kept as parallel arrays
 * that the nested table model and renderers read straight from the panel. The Mount button sends
 * one request per checked row, then reloads the list and the file browser. A combo box switches
 * between station mode (0) and device mode (1), but it is shown only when the "brisque.script"
 * system property is set.
 */
package com.obnetia.brisque.javaFE.filebrowser;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdMount;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Listens to its own combo boxes and Mount button for actions, and to the table's row selection,
 * which keeps the logical-name field in step with the selected row.
 */
public class BMountPanel extends JPanel implements ActionListener, ListSelectionListener {
	
	private static final String[] MOUNT_MODE_NAMES = {"Remote Station", "Device"};
	/**
	 * Characters allowed in the station and logical-name fields; Doc rejects any insertion that
	 * holds a character outside this set.
	 */
	private static final String FILTER = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_.";
	
	private final Color C149 = BUI.getColor(149);
	
	private FileBrowserPanel fb;
	private MTable table;
	private BLabel mountLabel, stationLabel, typeLabel, logNameLabel;
	private BTextField logNameTextField;
	private BComboBox mountComboBox, stationComboBox;
	private BCheckBox readOnlyCheckBox, autoMountCheckBox;
	private BRoundButton mountButton;
	private JPanel stationPanel;
	private ImageIcon vIcon, mvIcon, romvIcon, cdIcon;
	/**
	 * Request object sent for every server call; after each call it is replaced by the server's
	 * reply, so fields such as data, result and isBrisque are read from it afterwards.
	 */
	private BCmdMount cmd;
	
	/**
	 * Index into MOUNT_MODE_NAMES: 0 lists volumes of a remote station, 1 lists devices.
	 */
	private int mountMode;
	private String host;
	/**
	 * Except for hosts, which getHosts also refills with the station list, these arrays and the
	 * two boolean arrays below are parallel, one entry per table row, with names setting the row
	 * count.
	 */
	private String[] hosts, types, names, logNames, rorwStatus;
	private boolean[] checked, available;
	private TFListener tfListener;
	/**
	 * Taken from the server's volume reply; while true, the logical-name field stays disabled.
	 */
	private boolean isBrisque;
	
	
	public BMountPanel(FileBrowserPanel fb) {
		super();
		this.fb = fb;
		setLayout(new BorderLayout());
		setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
		
		JLabel titleLabel = new JLabel("Mount", SwingConstants.CENTER);
		titleLabel.setFont(BUI.getPlainFont());
		titleLabel.setForeground(Color.white);
		JPanel titlePanel = new JPanel();
		titlePanel.setLayout(new BorderLayout());
		titlePanel.setBackground(BUI.getColor("brisque.COLOR_80_80_80"));
		titlePanel.add(titleLabel, BorderLayout.CENTER);
		Dimension d = titlePanel.getPreferredSize();
		titlePanel.setPreferredSize(new Dimension(d.width, 20));
		titlePanel.setBorder(new BBorder(1, C149, Color.black));
		
		mountLabel = new BLabel(" Mount:");
		mountComboBox = new BComboBox(MOUNT_MODE_NAMES);
		mountComboBox.setActionCommand("MODE");
		mountComboBox.addActionListener(this);
		
		stationLabel = new BLabel(" Station Name or IP Address");
		stationComboBox = new BComboBox();
		stationComboBox.setEditable(true);
		stationComboBox.setActionCommand("HOST");
		stationComboBox.addActionListener(this);
		// The editable combo's text field gets a filtering Doc that also clears the volume table
		// on any deletion, and Enter in it fires the same "HOST" command as choosing an item.
		JTextField tf = (JTextField)stationComboBox.getEditor().getEditorComponent();
		tf.setDocument(new Doc(this, true));
		tf.setActionCommand("HOST");
		tf.addActionListener(this);
		
		typeLabel = new BLabel(" Volume");
		table = new MTable(this);
		
		logNameLabel = new BLabel(" Logical Name:  ");
		logNameTextField = new BTextField();
		logNameTextField.setEnabled(false);
		logNameTextField.setDocument(new Doc(this, false));
		tfListener = new TFListener();
		logNameTextField.addFocusListener(tfListener);
		logNameTextField.addKeyListener(tfListener);
		
		readOnlyCheckBox = new BCheckBox("Read Only");
		autoMountCheckBox = new BCheckBox("Auto Mount");
		
		mountButton = new BRoundButton("Mount");
		mountButton.setActionCommand("MOUNT");
		mountButton.addActionListener(this);
		mountButton.setEnabled(false);
		
		JPanel pn = new JPanel(new BorderLayout());
		pn.setOpaque(false);
		pn.setBorder(BorderFactory.createEmptyBorder(0, 0, 16, 0));
		pn.add(mountLabel, BorderLayout.NORTH);
		pn.add(mountComboBox, BorderLayout.SOUTH);
		
		stationPanel = new JPanel(new BorderLayout());
		stationPanel.setOpaque(false);
		stationPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 16, 0));
		stationPanel.add(stationLabel, BorderLayout.NORTH);
		stationPanel.add(stationComboBox, BorderLayout.SOUTH);
		
		JScrollPane sp = new JScrollPane(table);
		sp.getViewport().setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
		sp.getVerticalScrollBar().setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		sp.setViewportBorder(null);
		JPanel p2 = new JPanel(new BorderLayout());
		p2.setOpaque(false);
		p2.add(typeLabel, BorderLayout.NORTH);
		p2.add(sp, BorderLayout.CENTER);
		
		JPanel p33 = new JPanel(new BorderLayout());
		p33.setOpaque(false);
		p33.add(logNameLabel, BorderLayout.WEST);
		p33.add(logNameTextField, BorderLayout.CENTER);
		JPanel p3 = new JPanel(new BorderLayout());
		p3.setOpaque(false);
		p3.setBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0));
		p3.add(p33, BorderLayout.NORTH);
		p3.add(readOnlyCheckBox, BorderLayout.CENTER);
		p3.add(autoMountCheckBox, BorderLayout.SOUTH);
		
		JPanel pc = new JPanel(new BorderLayout());
		pc.setOpaque(false);
		pc.add(stationPanel, BorderLayout.NORTH);
		pc.add(p2, BorderLayout.CENTER);
		pc.add(p3, BorderLayout.SOUTH);
		
		JPanel ps = new JPanel(new BorderLayout());
		ps.setOpaque(false);
		ps.setBorder(BorderFactory.createEmptyBorder(16, 0, 0, 0));
		ps.add(mountButton);
		
		JPanel p = new JPanel(new BorderLayout());
		p.setOpaque(false);
		p.setBorder(BorderFactory.createEmptyBorder(16, 20, 20, 20));
		p.add(pn, BorderLayout.NORTH);
		p.add(pc, BorderLayout.CENTER);
		p.add(ps, BorderLayout.SOUTH);
		
		add(titlePanel, BorderLayout.NORTH);
		add(p, BorderLayout.CENTER);
		
		// The mode chooser is hidden unless the property is set, so the panel then stays in
		// station mode 0.
		if (System.getProperty("brisque.script") == null) {
			pn.setVisible(false);
		}	
		
		vIcon = fb.getBCenter().getFileTypes().getIcon16("volume");
		mvIcon = fb.getBCenter().getFileTypes().getIcon16("volume_mount");
		romvIcon = fb.getBCenter().getFileTypes().getIcon16("volume_mount_lock");
		cdIcon = fb.getBCenter().getFileTypes().getIcon16("cd");
		
		// Start with empty arrays so the table model can report zero rows before any server data
		// arrives.
		checked = new boolean[0];
		available = new boolean[0];
		types = new String[0];
		hosts = new String[0];
		names = new String[0];
		logNames = new String[0];
		rorwStatus = new String[0];
		
		cmd = new BCmdMount();
		
		// Loads the station list at construction time; the selection listener is attached only
		// after that.
		getHosts();
		table.getSelectionModel().addListSelectionListener(this);
	}
	
	/**
	 * Reorders each record's colon-separated fields so the name (field 3) comes first, sorts the
	 * whole strings, then splits them back into the arrays. For example "+:h1:vol:Data:D2:ro"
	 * becomes "Data:+:h1:vol:D2:ro", giving name Data, available (the "+"), host h1, type vol,
	 * logical name D2 and status ro. Sorting is by plain string order, so rows sort by name first,
	 * with upper case before lower case.
	 */
	private void splitData(String[] data) {
		int n = data != null ? data.length : 0;
		checked = new boolean[n];
		available = new boolean[n];
		hosts = new String[n];
		types = new String[n];
		names = new String[n];
		logNames = new String[n];
		rorwStatus = new String[n];
		
		String[] sss = new String[n];
		for (int i = 0; i < n; i++) {
			String[] parts = BUtils.stringToArray(data[i], ":");
			sss[i] = (parts.length > 3 ? parts[3] : "")+":" +
				(parts.length > 0 ? parts[0] : "")+":" +
				(parts.length > 1 ? parts[1] : "")+":" +
				(parts.length > 2 ? parts[2] : "")+":" +
				(parts.length > 4 ? parts[4] : "")+":" +
				(parts.length > 5 ? parts[5] : "");
		}
		Arrays.sort(sss);
		for (int i = 0; i < n; i++) {
			String[] parts = BUtils.stringToArray(sss[i], ":");
			names[i] = parts.length > 0 ? parts[0] : "";
			available[i] = parts.length > 1 && parts[1].equals("+");
			hosts[i] = parts.length > 2 ? parts[2] : "";
			types[i] = parts.length > 3 ? parts[3] : "";
			logNames[i] = parts.length > 4 ? parts[4] : "";
			rorwStatus[i] = parts.length > 5 ? parts[5] : "";
		}
	}
	
	/**
	 * Unmounts by the given name using command 5; returns the server's result, or false if the
	 * call threw.
	 */
	public boolean unmount(String s) {
		return mount(5, s);
	}
	
	// Command codes: 0 hosts, 1 volumes of a host, 2 devices, 3 mount volume, 4 mount device, 5 unmount.
	private boolean mount(int command, String s) {
		cmd.command = command;
		switch (command) {
			case 1:
			case 2:
				cmd.host = s;
				break;
			case 4:
			case 5:
				cmd.name = s;
				break;
		}
		try {
			cmd = (BCmdMount)fb.getBCenter().getConnector().execute(cmd, "BAppServer");
		}
		catch (Exception exc) {
			// On failure cmd is still the outgoing request, so marking its result false is what
			// the caller sees.
			exc.printStackTrace();
			cmd.result = false;
		}
		return cmd.result;
	}
	
	/**
	 * Command 3 needs all of these fields at once, so it gets its own method instead of going
	 * through mount.
	 */
	private boolean mountVolume(String host, String name, String logicalName, boolean readOnly, boolean autoMount) {
		cmd.command = 3;
		cmd.host = host;
		cmd.name = name;
		cmd.logicalName = logicalName;
		cmd.readOnly = readOnly;
		cmd.autoMount = autoMount;
		try {
			cmd = (BCmdMount)fb.getBCenter().getConnector().execute(cmd, "BAppServer");
		}
		catch (Exception exc) {
			exc.printStackTrace();
			cmd.result = false;
		}
		return cmd.result;
	}
	
	private void getHosts() {
		if (mount(0, null)) {
			// The listener is detached while the items are rebuilt so that addItem and
			// setSelectedIndex do not fire "HOST" and start a volume query partway through.
			stationComboBox.removeActionListener(this);
			stationComboBox.removeAllItems();
			hosts = new String[cmd.data.length];
			for (int i = 0; i < hosts.length; i++) {
				hosts[i] = cmd.data[i];
				stationComboBox.addItem(hosts[i]);
			}
			// Leaves no station chosen, so the volume table is emptied and the controls are reset
			// until the user picks one.
			stationComboBox.setSelectedIndex(-1);
			clearVolumes();
			mountButton.setEnabled(false);
			readOnlyCheckBox.setSelected(false);
			autoMountCheckBox.setSelected(false);
			stationComboBox.addActionListener(this);
		}
	}
	
	/**
	 * Expects host to be set, since it is read without a null check; refresh and the "HOST" action
	 * set it before calling here.
	 */
	private void getVolumes() {
		// Volumes of an empty host name or of the current host are not listed.
		if (host.trim().length() == 0 || host.equalsIgnoreCase(fb.getBCenter().getRemoteHostName())) {
			return;
		}
		if (mount(1, host)) {
			isBrisque = cmd.isBrisque;
			splitData(cmd.data);
			
			// Checks and selections are reset together with the new rows, so the Mount button
			// stays off until a box is ticked again.
			table.dataChanged();
			readOnlyCheckBox.setSelected(false);
			autoMountCheckBox.setSelected(false);
			mountButton.setEnabled(false);
		}
	}
	
	/**
	 * Leaves hosts untouched, so the station list filled by getHosts survives a cleared table.
	 */
	private void clearVolumes() {
		isBrisque = false;
		checked = new boolean[0];
		available = new boolean[0];
		types = new String[0];
		names = new String[0];
		logNames = new String[0];
		rorwStatus = new String[0];
		table.dataChanged();
		mountButton.setEnabled(false);
	}
	
	private void getDevices() {
		if (mount(2, null)) {
			splitData(cmd.data);
			table.dataChanged();
			mountButton.setEnabled(false);
		}
	}
	
	/**
	 * In station mode the host is taken from the first entry's name up to its first dot, e.g.
	 * "st1.vol" gives "st1"; a name with no dot, or one starting with a dot, leaves host
	 * unchanged.
	 */
	public void refresh(DirEntry[] entries) {
		if (mountMode == 0 && entries != null && entries.length > 0) {
			int i = entries[0].getName().indexOf('.');
			if (i > 0) {
				host = entries[0].getName().substring(0, i);
				// Replacing the editor text removes the old text through Doc.remove, which clears
				// the table before getVolumes below reloads it.
				stationComboBox.getEditor().setItem(host);
			}
		}
		if (host == null) {
			clearVolumes();
		}
		else {
			if (mountMode == 0) {
				getVolumes();
			}
			else {
				getDevices();
			}
		}
	}
	
	/**
	 * Only a row that is not currently mounted allows a logical name to be edited. The field shows
	 * the stored logical name only when it is non-empty and differs from the volume name, and
	 * stays blank otherwise.
	 */
	private void setLogName() {
		int i = table.getSelectedRow();
		String s = "";
		boolean enabled = false;
		if (i >= 0 && i < table.getRowCount() && !available[i]) {
			if (logNames[i].length() > 0 && !logNames[i].equals(names[i])) {
				s = logNames[i];
			}
			enabled = true;
		}
		logNameTextField.setText(s);
		logNameTextField.setEnabled(!isBrisque && enabled);
	}
	
	public void valueChanged(ListSelectionEvent e) {
		// Acts only once the selection settles, not on every intermediate event during a drag.
		if (!e.getValueIsAdjusting()) {
			setLogName();
		}
	}
	
	public void actionPerformed(ActionEvent e) {
		String s = e.getActionCommand();
		if (s.equals("MODE")) {
			mountMode = mountComboBox.getSelectedIndex();
			boolean v = mountMode == 0;
			if (v) {
				getHosts();
				typeLabel.setText(" Volume");
				table.getSelectionModel().addListSelectionListener(this);
			}
			else {
				getDevices();
				typeLabel.setText(" Type");
				// In device mode selection changes no longer update the logical-name field, which
				// is hidden anyway.
				table.getSelectionModel().removeListSelectionListener(this);
			}
			stationLabel.setVisible(v);
			stationComboBox.setVisible(v);
			stationPanel.setVisible(v);
			logNameLabel.setVisible(v);
			logNameTextField.setVisible(v);
			readOnlyCheckBox.setVisible(v);
			autoMountCheckBox.setVisible(v);
		}
		else if (s.equals("HOST")) {
			String h = stationComboBox.getEditor().getItem().toString();
			if (h != null || h.trim().length() > 0) {
				host = h;
				getVolumes();
			}
		}
		else if (s.equals("MOUNT")) {
			// Each checked row is handled on its own. In station mode a row that is already
			// mounted is first unmounted by its logical name and then mounted again with the
			// current read-only and auto-mount choices, but only if the unmount succeeded. Results
			// of the individual calls are not reported.
			for (int i = 0; i < checked.length; i++) {
				if (checked[i]) {
					if (mountMode == 1) {
						mount(4, names[i]);
					}
					else {
						boolean b = true;
						if (available[i]) {
							b = unmount(logNames[i]);
						}
						if (b) {
							mountVolume(host, names[i], logNames[i], readOnlyCheckBox.isSelected(), autoMountCheckBox.isSelected());
						}
					}
				}
			}
			// Reloads the list for the host or mode already set, then refreshes the file browser.
			refresh(null);
			fb.refresh();
		}
	}
	
	/**
	 * Filtered document for the station and logical-name fields; clear chooses whether any
	 * deletion also empties the volume table.
	 */
	private static class Doc extends PlainDocument {
		boolean clear;
		private final BMountPanel panel;
		
		public Doc(BMountPanel panel, boolean clearVol) {
			super();
			this.panel = panel;
			clear = clearVol;
		}
		
		@Override
		public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
			// A leading dot is refused with a beep, and so is a whole insertion, pasted text
			// included, if even one character is not in FILTER; for example "my host" is refused
			// outright because of the space.
			if (offset == 0 && str.length() > 0 && str.charAt(0) == '.') {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			for (int i = 0; i < str.length(); i++) {
				if (FILTER.indexOf(String.valueOf(str.charAt(i))) == -1) {
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
			super.insertString(offset, str, attr);
		}
		@Override
		public void remove(int offs, int len) throws BadLocationException {
			super.remove(offs, len);
			if (clear) {
				panel.clearVolumes();
			}
		}
	}
	
	/**
	 * Two-column table without header or grid, allowing one selected row: column 0 is the mount
	 * check box, column 1 the volume or device name with an icon.
	 */
	private static class MTable extends JTable {
		MTableModel tableModel;
		private final BMountPanel panel;
		
		public MTable(BMountPanel panel) {
			super();
			this.panel = panel;
			
			setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
			tableModel = new MTableModel(panel);
			setModel(tableModel);
			setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
			setShowGrid(false);
			setRowHeight(19);
			setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			setFont(BUI.getPlainFont());
			getTableHeader().setVisible(false);
			getTableHeader().setPreferredSize(new Dimension(0, 0));
			
			TableColumnModel tcm = getColumnModel();
			// Keeps the check-box column to one row height wide, leaving the rest to the name
			// column.
			tcm.getColumn(0).setMaxWidth(19);
			tcm.getColumn(0).setCellRenderer(new BCheckBoxCellRenderer(panel));
			tcm.getColumn(0).setCellEditor(new BCheckBoxCellEditor(panel));
			tcm.getColumn(1).setCellRenderer(new MTableCellRenderer(panel));
		}
		
		public void dataChanged() {
			tableModel.fireTableDataChanged();
		}
	}
	
	private static class MTableModel extends AbstractTableModel {
		private final BMountPanel panel;
		
		private MTableModel(BMountPanel panel) {
			this.panel = panel;
		}
		
		public int getColumnCount() {
			return 2;
		}
		
		public int getRowCount() {
			return panel.names.length;
		}
		
		/**
		 * Column 1 adds the logical name in brackets when it differs, e.g. name "Data" with
		 * logical name "D2" shows "Data (D2)"; an empty or equal logical name shows just "Data".
		 */
		public Object getValueAt(int row, int col) {
			if (panel.names == null || (row < 0 || row >= panel.names.length)) {
				return null;
			}
			if (col == 0) {
				return panel.checked[row] ? Boolean.TRUE : Boolean.FALSE;
			}
			else {
				return panel.logNames[row].length() == 0 || panel.logNames[row].equals(panel.names[row]) ?
				  panel.names[row] : panel.names[row]+" ("+panel.logNames[row]+")";
			}
		}
		
		/**
		 * The class is read from row 0, so an empty table reports Object for both columns.
		 */
		public Class getColumnClass(int column) {
			Object value = getValueAt(0, column);
			Class cls;  
			if (value != null) {
				cls = value.getClass();
			}
			else {
				cls = Object.class;
			}
			return cls;
		}
		
		public String getColumnName(int column) {
			return "";
		}
		
		public boolean isCellEditable(int row, int col) {
			return col == 0;
		}
		
		/**
		 * Only column 0 is editable, so the value is always the check box's Boolean. The Mount
		 * button is enabled when at least one row is checked after the change.
		 */
		public void setValueAt(Object aValue, int row, int column) {
			panel.checked[row] = ((Boolean)aValue).booleanValue();
			boolean b = false;
			for (int i = 0; i < panel.checked.length; i++) {
				b = b || panel.checked[i];
			}
			panel.mountButton.setEnabled(b);
		}
	}
	
	private static class MTableCellRenderer extends DefaultTableCellRenderer {
		private final BMountPanel panel;
		
		private MTableCellRenderer(BMountPanel panel) {
			this.panel = panel;
		}
		
		/**
		 * The icon is the CD icon for a device of type "cd". Otherwise a mounted row shows the
		 * locked icon when its status is "ro" and the mounted icon if not, and an unmounted row
		 * shows the plain volume icon.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table,value, isSelected, hasFocus, row, column);
			if (column == 1) {
				setText(CharConvertor.unix2dosFormat(value.toString()));
				setIcon(panel.mountMode == 1 && panel.types[row].equals("cd") ? panel.cdIcon :
				  (panel.available[row] ? (panel.rorwStatus[row].equals("ro") ? panel.romvIcon : panel.mvIcon) : panel.vIcon));
				setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
			}
			return this;
		}
	}
	
	/**
	 * One check box is shared for every cell, set to each row's value just before it is painted; a
	 * non-Boolean value paints as an empty cell.
	 */
	private static class BCheckBoxCellRenderer extends DefaultTableCellRenderer {
		
		private BCheckBox cb;
		private final BMountPanel panel;
		
		public BCheckBoxCellRenderer(BMountPanel panel) {
			super();
			this.panel = panel;
			cb = new BCheckBox();
			cb.setHorizontalAlignment(SwingConstants.CENTER);
		}
		
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			if (value instanceof Boolean) {
				cb.setSelected(((Boolean)value).booleanValue());
				return cb;
			}
			return this;
		}
	}
	
	/**
	 * Clicking the box commits its Boolean through MTableModel.setValueAt, which updates checked
	 * and the Mount button.
	 */
	private static class BCheckBoxCellEditor extends DefaultCellEditor {
		private final BMountPanel panel;
		
		public BCheckBoxCellEditor(BMountPanel panel) {
			super(new BCheckBox());
			this.panel = panel;
			JCheckBox checkBox = (JCheckBox)getComponent();
			checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		}
	}
	
	/**
	 * Handles the logical-name field. Leaving it restores the stored value, so text not confirmed
	 * with Enter is lost.
	 */
	private class TFListener implements FocusListener, KeyListener {
		
		public void focusLost(FocusEvent e) {
			setLogName();
		}
		
		public void focusGained(FocusEvent e) {
		}
		
		public void keyTyped(KeyEvent e) {
			int k = e.getKeyChar();
			// Enter with non-blank text stores the trimmed text as the selected row's logical
			// name, which changes both the name column and the name sent when mounting. Escape, or
			// Enter on blank text, keeps the old value. Either key re-selects the row and reloads
			// the field from the stored value.
			if (k == KeyEvent.VK_ENTER || k == KeyEvent.VK_ESCAPE) {
				int i = table.getSelectedRow();
				if (i >= 0 && i < table.getRowCount()) {
					String s = logNameTextField.getText().trim();
					if (k == KeyEvent.VK_ENTER && s.length() > 0) {
						logNames[i] = logNameTextField.getText().trim();
						table.dataChanged();
					}
					table.setRowSelectionInterval(i, i);
					setLogName();
				}
			}
		}
		
		public void keyPressed(KeyEvent e) {
		}
		
		public void keyReleased(KeyEvent e) {
		}
	}
}
