/*
 * Shows and edits the members of the cluster currently selected in a ClusterInfoManager. The view
 * has a three-column table (master radio button, station name, station type combo), Add and Remove
 * buttons, and a StationInfoPanel for the selected row. The table model, the cell editor and the
 * button handlers keep no member list of their own. Each call reads
 * getSelectedCluster().m_vMembersInfo again, so after the manager's selection or member list
 * changes, setSelectedCluster or fireTableDataChanged must run to redraw. Adding a host connects
 * to it with a Communicator, loads its info and hands the member to the manager; removing deletes
 * the selected row's member through the manager.
 */
package com.obnetia.brisque.javaFE.clustering;

import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class ClusterMembersPanel extends JPanel {
	/**
	 * Fixed size of the scroll pane around the table. The preferred column widths set in jbInit
	 * (45 + 315 + 150 = 510) fit inside the 550 width, and horizontal scrolling is turned off.
	 */
	static final int MEMBERS_TABLE_WIDTH = 550;
	static final int MEMBERS_TABLE_HEIGHT = 200;
	
	/**
	 * Model column indexes, also used as view column indexes; jbInit disables column reordering,
	 * so view and model order stay the same.
	 */
	static final int MASTER_COL = 0;
	static final int NAME_COL   = 1;
	static final int TYPE_COL   = 2;
	
	/**
	 * Source of the selected cluster that the model, the editor and the handlers read on every
	 * call.
	 */
	ClusterInfoManager m_clusterInfoManager;
	
	JTable               m_membersTable;
	JScrollPane          m_scrollPane;
	StationInfoPanel     m_stationInfoPanel;
	BActionButtonsBar    m_btnAddRemove;
	BLabel 				 m_lblHeader;
	
	/**
	 * Table model that reads rows straight from the selected cluster's member vector, so table row
	 * i is member i (the table has no sorter).
	 */
	static class ClusterTableModel extends AbstractTableModel {
		
		final String[] m_columnNames;
		
		private final ClusterMembersPanel panel;
		
		ClusterTableModel (ClusterMembersPanel panel)
		{
			this.panel = panel;
			m_columnNames = new String[] { "Master", "Station Name", "Station Type" };
		}
		
		public int getColumnCount() {
			return m_columnNames.length;
		}
		 
		public int getRowCount() {
			// Zero rows when no cluster is selected, so JTable then asks for no cell values.
			OneClusterInfo cluster = panel.m_clusterInfoManager.getSelectedCluster(); 
			return (cluster!=null) ?
				panel.m_clusterInfoManager.getSelectedCluster().m_vMembersInfo.size() :
				0;  
		}
		 
		public String getColumnName(int col) 
		{
			return m_columnNames[col];
		}
		 
		/**
		 * Called by JTable when an edit commits. The master column stores nothing here, because
		 * RadioButtonEditor has already moved the master flag, so this only marks the cluster
		 * updated. The name column is not editable, so it reaches the default branch only if
		 * called directly.
		 */
		public void setValueAt(Object aValue, int row, int col)
		{						
			// Rows past the end of the member vector are ignored.
			if(row < panel.m_clusterInfoManager.getSelectedCluster().m_vMembersInfo.size()) {
				OneMemberInfo member = (OneMemberInfo) panel.m_clusterInfoManager.getSelectedCluster().m_vMembersInfo.elementAt(row);
				switch(col) {
				// Master flag
				case MASTER_COL: {
					panel.m_clusterInfoManager.getSelectedCluster().setDataIsUpdated();
					break;
				}
				// Station Type
				case TYPE_COL: {
					// Stores the chosen combo label, e.g. "CPU and Output", as the member's type.
					member.setCpuType(aValue.toString());
					break;
				}
				default: { 
					System.out.println("Invalid cluster table column");
					break;
				}
				}
			}
		}
		 
		public Object getValueAt(int row, int col) {
			Object obj = null;
			// Rows past the end return null, which both custom renderers turn into a null
			// component.
			if(row < panel.m_clusterInfoManager.getSelectedCluster().m_vMembersInfo.size()) {
				OneMemberInfo member = (OneMemberInfo) panel.m_clusterInfoManager.getSelectedCluster().m_vMembersInfo.elementAt(row);
				switch(col) {
				// Master flag
				case MASTER_COL: {
					obj = new Boolean(member.isMaster());
					break;
				}
				// Station Name
				case NAME_COL: {
					obj = member.m_sStationName;
					break;
				}
				// Station Type
				case TYPE_COL: {
					obj = member.getCpuType();
					break;
				}
				default:
					{ 
						System.out.println("Invalid cluster table column");
						obj = null;
						break;
					}
				}// switch(col) 
			}
			
			return obj;
		} // end of getValueAt

		
		/**
		 * Master and type are edited through their custom editors; the station name is read-only.
		 */
		public boolean isCellEditable(int row, int col) 
		{
			return (col!=NAME_COL);
		}
		
	}// end of cluster table model

	
	/**
	 * The station panel is built before jbInit, which places it in the layout; an exception from
	 * jbInit is printed and leaves the panel partly built.
	 */
	public ClusterMembersPanel(ClusterInfoManager clusterInfoManager) {
		m_clusterInfoManager = clusterInfoManager;
		m_stationInfoPanel = new StationInfoPanel();
		
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills a combo with the three station type labels at indexes 0 to 2. Both the type renderer
	 * and the type editor use it, so they offer the same items.
	 */
	protected void initTypeComboBox(JComboBox combo) {
		combo.insertItemAt("CPU",0);
		combo.insertItemAt("CPU and Output",1);
		combo.insertItemAt("Output",2);
	}
    
    /**
     * nRow is a table row, equal to the member index since the table has no sorter.
     */
    protected boolean isMasterRow(int nRow) {
    	OneMemberInfo member = (OneMemberInfo) m_clusterInfoManager.getSelectedCluster().m_vMembersInfo.elementAt(nRow);
    	return member.isMaster();
    }
    
	/**
	 * -1 means the selection was cleared; in that case the station panel and the Remove button
	 * keep their previous state.
	 */
	protected void on_membersTableSelection(ListSelectionEvent e) {
		int nSelection = m_membersTable.getSelectedRow();
		if(nSelection!=-1) {
    		OneMemberInfo member = (OneMemberInfo) m_clusterInfoManager.getSelectedCluster().m_vMembersInfo.elementAt(nSelection);
    		m_stationInfoPanel.setUIValues(member);
    		
    		// The master station cannot be removed
    		m_btnAddRemove.setEnabled(BActionButtonsBar.REMOVE, !isMasterRow(nSelection));
		}
	}
	
	/**
	 * Draws the master flag with one shared radio button reused for every row. It is centred, with
	 * the table's selection color behind a selected row and white otherwise.
	 */
	class RadioButtonRenderer implements TableCellRenderer {
		BRadioButton m_radioBtn;

		public RadioButtonRenderer() {
			m_radioBtn = new BRadioButton();
		}

		public Component getTableCellRendererComponent(JTable table, Object value, 
				                            boolean isSelected, boolean hasFocus, 
				                            int row, int column)
		{
			if(null==value)
				return null;

			m_radioBtn.setOpaque(true);
			m_radioBtn.setSelected(((Boolean)value).booleanValue());
			
			Color c = isSelected ? m_membersTable.getSelectionBackground() : Color.white;
			m_radioBtn.setBackground(c);
			
			m_radioBtn.setHorizontalAlignment(SwingConstants.CENTER);
			return m_radioBtn;
		}
	}
	
	/**
	 * Edits the master flag. Starting an edit on a non-master row makes that row the cluster's
	 * master at once and disables Remove; the edit then ends on the button's next item change.
	 */
	static class RadioButtonEditor extends DefaultCellEditor implements ItemListener {
		private BRadioButton button;

		private final ClusterMembersPanel panel;
		
		public RadioButtonEditor(ClusterMembersPanel panel, JCheckBox checkBox) {
			super(checkBox);
			this.panel = panel;
			button = new BRadioButton();
		}

		public Component getTableCellEditorComponent(JTable table, Object value, 
						boolean isSelected, int row, int column)
		{
			if(null==value)
				return null;
			
			OneMemberInfo member = (OneMemberInfo) panel.m_clusterInfoManager.getSelectedCluster().m_vMembersInfo.elementAt(row);
			if(!member.isMaster()) {
				// value is the row's current false flag, so the button starts selected. The item
				// listener is added only after this call, so this change does not end the edit.
				button.setSelected(! ((Boolean)value) );
				panel.m_clusterInfoManager.getSelectedCluster().setMaster(row);
				// The master station cannot be removed
				panel.m_btnAddRemove.setEnabled(BActionButtonsBar.REMOVE, false);
			}
			
			// Added for each edit and removed in getCellEditorValue, so listeners do not pile up
			// across edits.
			button.addItemListener(this);
			
			button.setHorizontalAlignment(SwingConstants.CENTER);
			return button;
		}

		/**
		 * JTable calls this when the edit stops and passes the result to
		 * ClusterTableModel.setValueAt.
		 */
		public Object getCellEditorValue() {
			button.removeItemListener(this);
			return new Boolean(button.isSelected());
		}

		/**
		 * Any toggle of the radio button commits the edit.
		 */
		public void itemStateChanged(ItemEvent e) {
			super.fireEditingStopped();
		}
	}// end of class RadioButtonEditor
		
	/**
	 * Renders the station type as a combo box holding the same three labels as the editor.
	 */
	static class ComboRenderer extends JComboBox implements TableCellRenderer {
		
		private final ClusterMembersPanel panel;
		
		ComboRenderer(ClusterMembersPanel panel) {
			this.panel = panel;
			panel.initTypeComboBox(this);		
		}

		public Component getTableCellRendererComponent(JTable table, Object value, 
				                                       boolean isSelected, boolean hasFocus, 
				                                       int row, int column)
		{
			if(null==value)
				return null;

			// A non-editable JComboBox ignores a value that is not in its list, so a type string
			// other than the three labels leaves the previously rendered selection showing.
			setSelectedItem(value);			
			Color c = isSelected ? panel.m_membersTable.getSelectionBackground() : Color.white;
			setBackground(c);
			
			return this;
		}
		
	}
	
	 // Set the title of the panel. This is the cluster name
	public void setSelectedCluster(int nSelection) {
		// -1 means no cluster is selected: Add is disabled and the header keeps its last text. In
		// both cases the table is refreshed, because the model reads the selected cluster live.
		if(nSelection!=-1) {
			m_lblHeader.setText(m_clusterInfoManager.getSelectedCluster().getClusterName());
			m_btnAddRemove.setEnabled(BActionButtonsBar.ADD, true);
		} else {
			m_btnAddRemove.setEnabled(BActionButtonsBar.ADD, false);
		}
		((AbstractTableModel)m_membersTable.getModel()).fireTableDataChanged();
	}

	private void jbInit() throws Exception {

        // Create a member table
    	m_membersTable = new JTable(new ClusterTableModel(this));
    	// Vertical scrolling only; the column widths are sized to fit the fixed width.
    	m_scrollPane   = new JScrollPane(m_membersTable, 
    	                                 JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
									     JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    	
        BUI.setBStyle(m_scrollPane, m_membersTable);
        // Reordering is disabled so the column constants stay valid as view indexes.
        m_membersTable.getTableHeader().setReorderingAllowed(false);
        
        m_scrollPane.setMaximumSize(new Dimension(MEMBERS_TABLE_WIDTH, MEMBERS_TABLE_HEIGHT));
        m_scrollPane.setMinimumSize(new Dimension(MEMBERS_TABLE_WIDTH, MEMBERS_TABLE_HEIGHT));
        m_scrollPane.setPreferredSize(new Dimension(MEMBERS_TABLE_WIDTH, MEMBERS_TABLE_HEIGHT));
        m_membersTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
        // The JTable constructor has already created the columns from the model. Turning
        // auto-creation off keeps these customized columns from being rebuilt on a structure
        // change.
        m_membersTable.setAutoCreateColumnsFromModel(false);

        // Manage columns
        TableColumn tc;
        TableColumn thc;

        thc = m_membersTable.getTableHeader().getColumnModel().getColumn(MASTER_COL);
        thc.setResizable(false);
        
    	// Set up master column (radio button)
        tc = m_membersTable.getColumnModel().getColumn(MASTER_COL);
        tc.setCellRenderer(new RadioButtonRenderer());
        // The JCheckBox only satisfies DefaultCellEditor's constructor; the editor shows its own
        // radio button.
        tc.setCellEditor(new RadioButtonEditor(this, new JCheckBox()));
        tc.setPreferredWidth(45);
        tc.setResizable(false);

    	// Set up column for station type (ComboBox)
        tc = m_membersTable.getColumnModel().getColumn(TYPE_COL);
		thc = m_membersTable.getTableHeader().getColumnModel().getColumn(TYPE_COL);
        thc.setResizable(false);
    	
        tc.setCellRenderer(new ComboRenderer(this));
        tc.setPreferredWidth(150);
        tc.setResizable(false);
        
        JComboBox typeCombo = new JComboBox();
        initTypeComboBox(typeCombo);
        // A separate combo from the renderer's, filled with the same labels, so an edited value is
        // always one of them.
        tc.setCellEditor(new DefaultCellEditor(typeCombo));
        
    	// Set up column for station name
        tc = m_membersTable.getColumnModel().getColumn(NAME_COL);
        tc.setPreferredWidth(315);
        tc.setResizable(false);

    	// Selection changes load the member into the station panel and update the Remove button.
    	m_membersTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {on_membersTableSelection(e);}	} );
        
        BUI.setBStyle(m_membersTable);

        m_btnAddRemove = new BActionButtonsBar();
        m_btnAddRemove.addButton(BActionButtonsBar.ADD);
        m_btnAddRemove.addButton(BActionButtonsBar.REMOVE);

        m_btnAddRemove.addButtonActionListener(BActionButtonsBar.ADD,
                new java.awt.event.ActionListener() { 
                    public void actionPerformed(java.awt.event.ActionEvent e) { on_btnAdd(e);}});

        m_btnAddRemove.addButtonActionListener(BActionButtonsBar.REMOVE, 
                new java.awt.event.ActionListener() { 
                    public void actionPerformed(java.awt.event.ActionEvent e) { on_btnRemove(e);}});

		setLayout(new BorderLayout());
		setOpaque(false);
		
		setBorder(BorderFactory.createEmptyBorder(20, 0, 20, 20));
		
		// Create sepratator  
		JPanel separatorPanel = new JPanel();
		separatorPanel.setOpaque(false);
		separatorPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		
		// Gap between the header label and the separator line.
		gbc.insets.right = 6;									
		
		m_lblHeader = new BLabel(" ");
		m_lblHeader.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
		separatorPanel.add(m_lblHeader, gbc);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The separator takes all the remaining width to the right of the label.
		gbc.weightx = 1.0;
		gbc.insets.right = 0;
		separatorPanel.add(new BHorizontalSeparator(), gbc);
		
		
		JPanel topPanel = new JPanel(new GridBagLayout());
		topPanel.setOpaque(false);

		// Rows in topPanel: first the header and separator, stretched across; then the table and
		// the button bar, each at its own size.
		gbc = new GridBagConstraints(0,0,1,1,1.0,0.0, GridBagConstraints.LINE_START,  
                GridBagConstraints.HORIZONTAL, new Insets(0, 20, 6, 0), 0, 0);

		topPanel.add(separatorPanel,gbc);
		
		gbc.fill = GridBagConstraints.NONE;
		
		gbc.gridy++;
	    topPanel.add(m_scrollPane,gbc);

	    gbc.gridy++;
	    topPanel.add(m_btnAddRemove, gbc);
	    
	    add(topPanel, BorderLayout.NORTH);
	    add(m_stationInfoPanel, BorderLayout.CENTER);		
	}// end of jbInit method

	/**
	 * Deletes the selected row's member through the manager and refreshes the table. Remove is
	 * disabled while the master row is selected.
	 */
	public void on_btnRemove(ActionEvent e) {
		int row = m_membersTable.getSelectedRow();
	    if(row>-1) {
	    	OneMemberInfo member = (OneMemberInfo) m_clusterInfoManager.getSelectedCluster().m_vMembersInfo.elementAt(row);
	    	m_clusterInfoManager.deleteMember(m_clusterInfoManager.getSelectedCluster(), member);
			((AbstractTableModel)m_membersTable.getModel()).fireTableDataChanged();
	    }
	}

	/**
	 * Asks for a host name, connects to that host on CLUSTER_PORT, loads its member info and adds
	 * it to the selected cluster.
	 */
	public void on_btnAdd(ActionEvent e) {
		m_membersTable.getSelectedRow();
		
		JPanel pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 6, 0));
		pnl.setBorder(BorderFactory.createEmptyBorder(30, 45, 30, 45));
	    pnl.add(new BLabel("Add Host:"));
	    
	    BComboBox cmb = new BComboBox();
	    cmb.setEditable(true);
	    pnl.add(cmb);
	    
		// Button index 1 is OK; an empty combo (null item) is treated like Cancel.
		if( BModalDialog.showDialog(this,"Add Host",pnl,
			new String[] {"Cancel","OK"} ) == 1 && cmb.getSelectedItem() != null ) {
			
			// The typed text serves as both the station name and the host to connect to.
			OneMemberInfo newMember = new OneMemberInfo(CrudState.CRUD_CREATED, cmb.getSelectedItem().toString());
			
			Communicator communicator = new Communicator();
			if(communicator.init(newMember.m_sStationName,Communicator.CLUSTER_PORT)) {
			
				// A failed load shows no message, and the member is not added.
				if(communicator.loadMemberInfo(newMember)) {
					// false from the manager means the host is already clustered.
					if(m_clusterInfoManager.addMemeber(m_clusterInfoManager.getSelectedCluster(), newMember)) {	
						((AbstractTableModel)m_membersTable.getModel()).fireTableDataChanged();
					} else {
						BOptionPane.showMessageDialog(null,
                                "This member is already clustered!",
                                "Cluster Error",
                                BOptionPane.ERROR_MESSAGE);
					}
				}
			}
			else {
				// Show error message
				BOptionPane.showMessageDialog(null,
                        "Could not connect to " + newMember.m_sStationName + "!",
                        "Cluster Error",
                        BOptionPane.ERROR_MESSAGE);
			}
			// Runs after every outcome once OK is pressed; closeConnection does nothing when no
			// socket was opened.
			communicator.closeConnection();			
		}// end of if( BModalDialog.showDialog
	}// end of on_btnAdd method
   
}// end of ClusterMembersPanel Class
