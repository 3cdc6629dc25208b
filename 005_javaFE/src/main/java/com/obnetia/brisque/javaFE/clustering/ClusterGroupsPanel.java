/*
 * Shows the cluster names in a single-selection list beside the members panel and lets the user
 * add and delete clusters. The list model reads straight from the shared ClusterInfoManager, so
 * add and delete change the manager first and then install a new model to redraw the list.
 * Selecting a row passes its index to both the manager and the members panel, which keeps the two
 * in step.
 */
package com.obnetia.brisque.javaFE.clustering;

import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ClusterGroupsPanel extends JPanel
{
	static final int GROUPS_LIST_WIDTH = 150;
	static final int GROUPS_LIST_HEIGHT = 400;

	//the two objects save the clusters' info
	ClusterInfoManager m_clusterInfoManager;
	ClusterMembersPanel m_clusterMembersPanel;

	BActionButtonsBar m_barNew = new BActionButtonsBar();
	BActionButtonsBar m_barDelete = new BActionButtonsBar();
	BList		m_clustersList;
	BLabel		lblClusterName = new BLabel();

	public ClusterGroupsPanel(ClusterMembersPanel clusterMembersPanel, ClusterInfoManager clusterInfoManager)
	{
		// The GridBagLayout set here is replaced by a BorderLayout in jbInit.
		super(new GridBagLayout());

		m_clusterMembersPanel = clusterMembersPanel;
		m_clusterInfoManager = clusterInfoManager;

		// A setup exception is only printed, so the panel may be left partly built.
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		m_clustersList = new BList(new ClusterListModel(this));
		m_clustersList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_clustersList.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{on_clustersListSelect(e);}
		});

		lblClusterName.setText(" Cluster Name");
		lblClusterName.setFont(BUI.getBoldFont());
		lblClusterName.setPreferredSize(new Dimension(GROUPS_LIST_WIDTH, 20));

		setOpaque(false);
		setLayout(new BorderLayout(0,6));
		setBorder(BorderFactory.createEmptyBorder(20,20,6,0));

		JScrollPane sp = new JScrollPane(m_clustersList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		sp.setOpaque(false);
		sp.setPreferredSize(new Dimension(GROUPS_LIST_WIDTH, GROUPS_LIST_HEIGHT));
		sp.setColumnHeaderView(lblClusterName);
		add(sp,BorderLayout.CENTER);

		m_barNew = new BActionButtonsBar();
		m_barNew.addButton(BActionButtonsBar.NEW);
		m_barNew.setEnabled(BActionButtonsBar.NEW, true);

		//when no cluster selected, the delete button is disabled
		m_barDelete = new BActionButtonsBar();
		m_barDelete.addButton(BActionButtonsBar.DELETE);

		m_barNew.addButtonActionListener(BActionButtonsBar.NEW, new ActionListener()
		{	public void actionPerformed(ActionEvent e)
			{	on_btnNew(e);	}	});

		m_barDelete.addButtonActionListener(BActionButtonsBar.DELETE, new ActionListener()
		{	public void actionPerformed(ActionEvent e)
			{	on_btnDelete(e);	}	});

		JPanel newDeletePnl = new JPanel(new BorderLayout());
		newDeletePnl.setOpaque(false);
		newDeletePnl.add(m_barNew,BorderLayout.WEST);
		newDeletePnl.add(m_barDelete,BorderLayout.EAST);
		add(newDeletePnl,BorderLayout.SOUTH);
	}

	/**
	 * getSelectedIndex returns -1 when nothing is selected, for example after a new model is
	 * installed. That case is skipped, so neither the manager nor the members panel receives -1
	 * from here.
	 */
	protected void on_clustersListSelect(ListSelectionEvent e)
	{
		int i = m_clustersList.getSelectedIndex();
		if(i > -1)
		{
			m_barDelete.setEnabled(BActionButtonsBar.DELETE, true);
			m_clusterInfoManager.setSelectedCluster(i);
			m_clusterMembersPanel.setSelectedCluster(i);
		}
	}
	/**
	 * Deletes the selected object rather than an index. Installing a new model clears the
	 * selection, so the members panel is sent -1 explicitly.
	 */
	public void on_btnDelete(ActionEvent e)
	{
		int row = m_clustersList.getSelectedIndex();
		if (row > -1)
		{
			m_clusterInfoManager.deleteCluster((OneClusterInfo)m_clustersList.getSelectedValue());
			m_clustersList.setModel(new ClusterListModel(this));

			//to update the members panel
			m_clusterMembersPanel.setSelectedCluster(-1);
		}
	}
	public void on_btnNew(ActionEvent e)
	{
		JPanel pnl = new JPanel(new java.awt.FlowLayout(FlowLayout.CENTER,6,0));
		pnl.setBorder(BorderFactory.createEmptyBorder(30,45,30,45));
		pnl.add(new BLabel("Add Cluster:"));
		BTextField txtfield = new BTextField();
		txtfield.setPreferredSize(new java.awt.Dimension(120,20));
		pnl.add(txtfield);

		// showDialog returns the index of the chosen option in the array, so 1 means OK. Any other
		// result adds nothing.
		int n = BModalDialog.showDialog(this, "Add Cluster", pnl, new String[]{"Cancel", "OK"});
		if( n == 1 )
		{
			OneClusterInfo cluster = new OneClusterInfo(0,txtfield.getText());
			// When addCluster returns false, an error about an existing name is shown. The list is
			// rebuilt either way.
			if(!m_clusterInfoManager.addCluster(cluster))
				BOptionPane.showMessageDialog(null,
					"Cluster with that name already exists!",
					"Cluster Error",
					JOptionPane.ERROR_MESSAGE );
			m_clustersList.setModel(new ClusterListModel(this));
		}
	}

	/**
	 * Overrides only the size and element lookups, so DefaultListModel's own storage stays unused
	 * and changes in the manager fire no list events. Callers install a new instance to refresh
	 * the list.
	 */
	static class ClusterListModel extends DefaultListModel
	{
		private final ClusterGroupsPanel groupsPanel;

		ClusterListModel(ClusterGroupsPanel	groupsPanel)
		{
			this.groupsPanel = groupsPanel;
		}

		public int getSize()
		{
			return groupsPanel.m_clusterInfoManager.clustersNum();
		}

		public Object getElementAt(int index)
		{
			// The index is passed straight to getClusterAt, so rows follow the manager's cluster
			// order.
			return groupsPanel.m_clusterInfoManager.getClusterAt(index);
		}
	}
}
