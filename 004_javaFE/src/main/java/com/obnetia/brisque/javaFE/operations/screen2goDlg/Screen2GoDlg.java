/*
 * Sets up the Screen2Go output dialog. init passes the home-relative screen2Go.properties
 * resource, the name "Screen2Go" and "PltCtp" to the base init, then creates a Scr2GoPanel from
 * the base's data source and resource manager.
 */
package com.obnetia.brisque.javaFE.operations.screen2goDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class Screen2GoDlg extends AbstractOutputDlg {

	public Screen2GoDlg() {
		super();
	}

	/**
	 * Runs testInit on the given job ticket path with the fixed station name "station6000".
	 */
	public Screen2GoDlg(String jobTicket) {
		this();
		testInit(jobTicket, "station6000");
	}

	public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance) {
		String resFile = OutputDefinitions
				.GetHomeRelative("screen2Go.properties");
		String temp = "Screen2Go";
		super.init(bJobTicket, jteUtils, instance, resFile, temp, "PltCtp");
		pnlOutput = new Scr2GoPanel(this.dataSource, this.resourceMng,
				jteUtils);
	}

	public static void main(String[] args) {
		String jt = OutputDefinitions.GetHomeRelative("screen2Go.xml");
		Screen2GoDlg scr2GoDlg = new Screen2GoDlg(jt);
		scr2GoDlg.setTitle("Screen2Go");
	}

}
