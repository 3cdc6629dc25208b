/*
 * Subclass of BOperation that only fixes its logic name and tags the operation type as trapping,
 * leaving the remaining behaviour to the base class.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.BOperation;
import com.obnetia.synapse.DFEI.idlOperationType;

public class Faf extends BOperation {
	public static final String FAF_NAME = "faf";
	public Faf(BJobTicket ticket, String jtName) throws Exception {
		super(ticket, jtName);
	}
	public String getLogicName() {
		return FAF_NAME;
	}
	protected idlOperationType getOperationType()  {
		return idlOperationType.OperationType_Trapping;
	}
}
