/*
 * Shows a fixed-layout panel of network settings: host name and domain, IP address, DHCP state,
 * AppleTalk zone and IPX printing. The constructor creates a NetworkUpdate and passes this panel
 * to it. jbInit then places caption and value labels at absolute positions, and initData copies
 * the NetworkUpdate's public fields into the value labels. networkStatusChanged, the
 * INetworkUpdate callback, reruns initData so the labels follow the current field values. main
 * shows the panel in a frame on its own.
 */
package com.obnetia.spire.dfemonitor;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.logger.TraceFileNotFoundException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class NetworkPanel extends JPanel implements INetworkUpdate {

	/**
	 * Loaded once, when the class is initialized, for the default locale; if the bundle cannot be
	 * found, getBundle throws and the class cannot be initialized.
	 */
	private static ResourceBundle res;
	
	static {
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);
	}
	
	/**
	 * Stays null when getLogger throws TraceFileNotFoundException, which is why loginfo checks it
	 * before logging.
	 */
	private Logger m_Logger = null;
	/**
	 * initData reads this object's public fields directly, so it must exist before initData first
	 * runs.
	 */
	private NetworkUpdate m_networkUpdate = null;
	
	/**
	 * Labels come in pairs: each odd-numbered label is a localized caption at x=22 and the next
	 * even-numbered label holds its value at x=163 (for example sLabel1/sLabel2 for host name,
	 * sLabel13/sLabel14 for IPX setup).
	 */
	SLabel sLabel1 = new SLabel();
	SLabel sLabel2 = new SLabel();
	SLabel sLabel3 = new SLabel();
	SLabel sLabel4 = new SLabel();
	SHorizontalSeparator sHorizontalSeparator1 = new SHorizontalSeparator();
	SLabel sLabel5 = new SLabel();
	SLabel sLabel6 = new SLabel();
	SLabel sLabel7 = new SLabel();
	SLabel sLabel8 = new SLabel();
	SHorizontalSeparator sHorizontalSeparator2 = new SHorizontalSeparator();
	SLabel sLabel9 = new SLabel();
	SLabel sLabel10 = new SLabel();
	SHorizontalSeparator sHorizontalSeparator3 = new SHorizontalSeparator();
	SLabel sLabel11 = new SLabel();
	SLabel sLabel12 = new SLabel();
	SLabel sLabel13 = new SLabel();
	SLabel sLabel14 = new SLabel();
	
	public NetworkPanel() {
		try {
			m_Logger = SLogManager.getLogger("ResourceCenter");
		} catch (TraceFileNotFoundException exc) {
			exc.printStackTrace();
		}

		// Must come before initData, which dereferences m_networkUpdate; reversing the two calls
		// would throw a NullPointerException.
		m_networkUpdate = new NetworkUpdate(this);

		jbInit();
		initData();
	}

	/**
	 * Logs only when the logger was obtained in the constructor; otherwise the message is dropped.
	 */
	private void loginfo(String message) {
		if (m_Logger != null)
			m_Logger.info(message);
	}
	
	/**
	 * Re-reads every displayed field rather than only the changed one, so one callback refreshes
	 * the whole panel.
	 */
	public void networkStatusChanged() {
		initData();
	}
	
	/**
	 * Only the DHCP flag is translated, into the localized Enabled or Disabled text; the other
	 * values are shown as they are held in NetworkUpdate.
	 */
	private void initData() {
		//DHCP
		sLabel8.setText(m_networkUpdate.m_dhcpEnabled ? res.getString("Enabled") : res.getString("Disabled"));
		//IP Address
		sLabel6.setText(m_networkUpdate.m_ipAddress);
		//IPX Printing and IPX Setup
		sLabel12.setText(m_networkUpdate.m_IPXPrinting_TreeName);
		// The IPX Setup value label is always cleared to an empty string, whatever NetworkUpdate
		// holds.
		sLabel14.setText("");
		//AppleTalk Zone
		sLabel10.setText(m_networkUpdate.m_AppleTalk_Zone);
		//Host Name
		sLabel2.setText(m_networkUpdate.m_ServerName);
		//Host Domain
		sLabel4.setText(m_networkUpdate.m_hostDomain);
	}
	
	/**
	 * Rows are 20 px high and stacked 20 px apart, such as host name at y=15 and host domain at
	 * y=35, with a separator between groups; captions are 130 px wide, so values start at x=163
	 * with a gap after them.
	 */
	private void jbInit() {
		this.setBackground(DFEMonitorApplication.BASE_BACKGROUND);
		sLabel1.setText(res.getString("Host_Name"));
		sLabel1.setBounds(new Rectangle(22, 15, 130, 20));
		// With a null layout the panel does no layout of its own, so the bounds set on each child
		// are used exactly as given.
		this.setLayout(null);
		sLabel2.setBounds(new Rectangle(163, 15, 190, 20));
		sLabel3.setForeground(Color.black);
		sLabel3.setText(res.getString("Host_Domain"));
		sLabel3.setBounds(new Rectangle(22, 35, 130, 20));
		sLabel4.setBounds(new Rectangle(163, 35, 212, 20));
		// Sits at y=65, between the host group ending at y=55 and the IP group starting at y=75;
		// the other two separators sit the same way at y=125 and y=165.
		sHorizontalSeparator1.setBounds(new Rectangle(22, 65, 412, 2));
		sLabel5.setText(res.getString("IP_Address_"));
		sLabel5.setBounds(new Rectangle(22, 75, 130, 20));
		sLabel6.setBounds(new Rectangle(163, 75, 205, 20));
		sLabel7.setText(res.getString("DHCP_Server"));
		sLabel7.setBounds(new Rectangle(22, 95, 130, 20));
		sLabel8.setBounds(new Rectangle(163, 95, 214, 20));
		sHorizontalSeparator2.setBounds(new Rectangle(22, 125, 412, 3));
		sLabel9.setText(res.getString("Apple_Talk_Zone"));
		sLabel9.setBounds(new Rectangle(22, 135, 130, 20));
		sLabel10.setBounds(new Rectangle(163, 135, 204, 20));
		sHorizontalSeparator3.setBounds(new Rectangle(22, 165, 412, 8));
		sLabel11.setText(res.getString("IPX_Printing"));
		sLabel11.setBounds(new Rectangle(22, 175, 130, 20));
		sLabel12.setBounds(new Rectangle(163, 175, 204, 20));
		sLabel13.setText(res.getString("IPX_Setup"));
		sLabel13.setBounds(new Rectangle(22, 195, 130, 20));
		sLabel14.setBounds(new Rectangle(163, 195, 214, 20));
		this.add(sLabel2, null);
		this.add(sLabel3, null);
		this.add(sLabel4, null);
		this.add(sHorizontalSeparator1, null);
		this.add(sLabel1, null);
		this.add(sLabel5, null);
		this.add(sLabel6, null);
		this.add(sLabel7, null);
		this.add(sLabel8, null);
		this.add(sHorizontalSeparator2, null);
		this.add(sLabel9, null);
		this.add(sLabel10, null);
		this.add(sHorizontalSeparator3, null);
		this.add(sLabel11, null);
		this.add(sLabel13, null);
		this.add(sLabel12, null);
		this.add(sLabel14, null);
	}
	
	/**
	 * Standalone viewer; if SUI.setUI fails, the stack trace is printed and the frame opens with
	 * the default look and feel.
	 */
	public static void main(String[] args) {
		try {
			SUI.setUI();
				
		} catch (Exception e) {
			e.printStackTrace();
		}

		JFrame jFrame = new JFrame();

		// 500x300 leaves room for the widest content, which ends at x=434, and the lowest row,
		// which ends at y=215.
		jFrame.setBounds(20, 20, 500, 300);

		NetworkPanel panel = new NetworkPanel();
		jFrame.getContentPane().add(panel, BorderLayout.CENTER);
		jFrame.setVisible(true);
	}
}
