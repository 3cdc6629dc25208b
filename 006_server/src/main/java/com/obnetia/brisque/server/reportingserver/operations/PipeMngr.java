package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;

import java.io.File;
import java.util.Vector;

/**
 * Operation named PipeMngr; it reports in one call every page that its child psrip processes
 * collected.
 */
public class PipeMngr extends BOperation {
	public static final String PIPEMNGR_NAME = "PipeMngr";

	public PipeMngr(BJobTicket ticket, String jtName) throws Exception {
		super(ticket, jtName);
	}

	public String getLogicName() {
		return PIPEMNGR_NAME;
	}

	public void finalizeStep(ActiveProcess ap) {
		// report to server that PipeMngr app created pages. Names of pages 
		// are already known and they are located in Vector of ActiveProcess object
		// collected by PipeMngr after each PSRIP finished working.
		
		Vector vec = ap.getPagesCreatedByPapeManageredProcesses();
		// With no collected pages, nothing is reported.
		if (vec.size() == 0) return;
		File[] pgs = new File[vec.size()];
		for (int i=0;i<vec.size();i++) {
			pgs[i] = new File((String)vec.get(i));
		}
		// A failure while reporting is printed and swallowed, so finishing the step does not fail.
		try {
			BOperation.reportAboutCreatedPages(ap, pgs);
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
		
	}
}
