/*
 * Shows one cluster member's station name, hardware, software version, TCP/IP address and
 * configured device names in a panel laid out by absolute coordinates. Callers pass the member to
 * setUIValues(OneMemberInfo). If the details have not yet been retrieved, it first loads them over
 * a Communicator connection. It then copies the member's fields into the labels and the device
 * list. Until a member is selected, the value labels stay empty.
 */
package com.obnetia.brisque.javaFE.clustering;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BVerticalSeparator;

import java.awt.Rectangle;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;

public class StationInfoPanel extends JPanel {

	/**
	 * Member currently shown. It is null until the one-argument setUIValues is called, so the
	 * no-argument form does nothing before then.
	 */
	OneMemberInfo m_selectedMember;
	
	BLabel BLabel1 = new BLabel();
	BLabel BLabel2 = new BLabel();
	BLabel BLabel3 = new BLabel();
	BLabel BLabel4 = new BLabel();
	BLabel m_lblTcpIp = new BLabel();
	BLabel m_lblStationName = new BLabel();
	BLabel m_lblStationHw = new BLabel();
	BLabel m_lblSwVer = new BLabel();
	BVerticalSeparator bVerticalSeparator1 = new BVerticalSeparator();
	BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	BLabel BLabel5 = new BLabel();
	BLabel BLabel6 = new BLabel();
	BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
	JList m_listDevices = new JList();

	public StationInfoPanel() {
		try {
			jbInit();
			setUIValues();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {

		BLabel1.setText("Station Name:");
		BLabel1.setBounds(new Rectangle(22, 44, 80, 18));
		// With a null layout every component relies on its setBounds rectangle, so a newly added
		// component needs bounds or it will not appear.
		this.setLayout(null);
		BLabel2.setText("Station HW:");
		BLabel2.setBounds(new Rectangle(22, 69, 69, 18));
		BLabel3.setText("TCP/IP Address:");
		BLabel3.setBounds(new Rectangle(22, 123, 88, 18));
		BLabel4.setText("SW Version:");
		BLabel4.setBounds(new Rectangle(21, 96, 72, 18));
		m_lblTcpIp.setText("");
		m_lblTcpIp.setBounds(new Rectangle(108, 123, 130, 18));
		m_lblStationName.setText("");
		m_lblStationName.setBounds(new Rectangle(98, 44, 144, 18));
		m_lblStationHw.setText("");
		m_lblStationHw.setBounds(new Rectangle(89, 69, 152, 18));
		m_lblSwVer.setText("");
		m_lblSwVer.setBounds(new Rectangle(91, 96, 151, 18));
		bVerticalSeparator1.setBounds(new Rectangle(280, 29, 3, 127));
		bHorizontalSeparator1.setBounds(new Rectangle(67, 18, 210, 4));
		BLabel5.setText("Info");
		BLabel5.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
		BLabel5.setBounds(new Rectangle(24, 12, 43, 16));
		BLabel6.setText("Configured Devices");
		BLabel6.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
		BLabel6.setBounds(new Rectangle(287, 12, 137, 16));
		bHorizontalSeparator2.setBounds(new Rectangle(406, 20, 150, 2));
		m_listDevices.setBounds(new Rectangle(303, 42, 234, 114));
		this.setOpaque(false);
		this.add(bHorizontalSeparator1, null);
		this.add(BLabel5, null);
		this.add(bHorizontalSeparator2, null);
		this.add(m_listDevices, null);
		this.add(BLabel1, null);
		this.add(BLabel2, null);
		this.add(BLabel3, null);
		this.add(BLabel4, null);
		this.add(bVerticalSeparator1, null);
		this.add(BLabel6, null);
		this.add(m_lblStationName, null);
		this.add(m_lblStationHw, null);
		this.add(m_lblSwVer, null);
		this.add(m_lblTcpIp, null);
	}

	public void setUIValues()
	{
		// Reads the member's package-private fields directly, so the labels show the N/A defaults
		// from OneMemberInfo.init until remote data has been loaded.
		if (m_selectedMember!=null)
		{
			m_lblStationHw.setText(m_selectedMember.m_sStationHw);
			m_lblStationName.setText(m_selectedMember.m_sStationName);
			m_lblSwVer.setText(m_selectedMember.m_sSwVersion);
			m_lblTcpIp.setText(m_selectedMember.m_sStationIp);
			new DefaultListModel();
			m_listDevices.setListData(m_selectedMember.m_vDevices);
		}
	}

	public void setUIValues(OneMemberInfo selectedMember)
	{
		// selectedMember must be non-null, since its retrieval flag is read right away.
		m_selectedMember = selectedMember;
		// fetch the station details from the remote station only once
		if (!m_selectedMember.isDataRemoteRetrieved())
		{
			Communicator communicator = new Communicator();
			// loadMemberInfo runs only if the connection on port 7799 opened. The retrieved flag
			// is set only when both calls succeed, so a failed attempt is retried the next time
			// this member is shown.
			if (communicator.init(selectedMember.m_sStationIp, 7799)
					&& communicator.loadMemberInfo(m_selectedMember) ) {

				m_selectedMember.setDataRemoteRetrieved(true);
			}
			// The connection is closed whether or not the load worked.
			communicator.closeConnection();
		}
		setUIValues();
	}
}
