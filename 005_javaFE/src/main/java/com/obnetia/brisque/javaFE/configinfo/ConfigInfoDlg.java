/*
 * Builds the configuration info view for one device. The constructor creates a ConfigInfoLogic
 * from the connector and logical name, picks a component for it, and places that component in the
 * centre at a preferred size of 400 by 300. On its first paint it titles the hosting internal
 * frame after the device.
 */
package com.obnetia.brisque.javaFE.configinfo;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.data.config.ConfigInfoLogic;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ConfigInfoDlg extends JPanel {
	private BorderLayout borderLayout1 = new BorderLayout();

	private final static String CLASS_SUFFIX = "ConfigInfoComponent";

	private String m_LogicalName = null;

	public ConfigInfoDlg(BConnector con, String logicalName) {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		m_LogicalName = logicalName;

		ConfigInfoLogic logic = new ConfigInfoLogic(con, logicalName);

		AbstarctConfigInfoComponent comp = getComponent(logic);

		showDlg(comp);
	}

	void jbInit() throws Exception {

		this.setLayout(borderLayout1);
	}

	public static void main(String[] args) {
	}

	private AbstarctConfigInfoComponent getComponent(ConfigInfoLogic logic) {
		BLog log = new BLog(this);

		// Every path returns a DefaultConfigInfoComponent and logs the same warning, whether or
		// not a device type is known.
		String deviceType = logic.getGeneralData().getDeviceType();

		if (deviceType == null) {
			log.warn("Default config info was created");
			return new DefaultConfigInfoComponent(logic);
		}
		AbstarctConfigInfoComponent comp = null;
		if (comp == null) {
			comp = new DefaultConfigInfoComponent(logic);
			log.warn("Default config info was created");
		}

		return comp;
	}

	public void showDlg(JComponent comp) {
		this.setPreferredSize(new Dimension(400, 300));
		this.setLayout(new BorderLayout());
		this.add(comp, BorderLayout.CENTER);
	}

	private boolean bFirstPaint = true;
	public void paint(java.awt.Graphics g) {
		// set the hosting frame's title on the first paint
		if (bFirstPaint) {
			bFirstPaint = false;
			// The hosting frame is expected under the B_INTERNAL_FRAME client property. For
			// logical name Printer1 the title becomes Printer1 Info. With no frame or no name the
			// title is left alone and not retried.
			BInternalFrame frm = (BInternalFrame) getClientProperty("B_INTERNAL_FRAME");
			if (frm != null && m_LogicalName != null) {
				frm.setBInternalFrameTitle(new StringBuffer().append(m_LogicalName)
						.append(" Info").toString());
			}
		}
		super.paint(g);
	}
}
