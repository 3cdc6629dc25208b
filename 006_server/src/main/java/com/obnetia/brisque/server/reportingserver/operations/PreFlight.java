/*
 * Subclass of BOperation that supplies only the logic name pfc and the preflight operation type;
 * the remaining step behaviour is inherited from the base class.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.BOperation;
import com.obnetia.synapse.DFEI.idlOperationType;

public class PreFlight extends BOperation {
	public static final String PREFLIGHT_NAME = "pfc";

	public PreFlight(BJobTicket ticket, String jtName) throws Exception {
		super(ticket, jtName);
	}

	public String getLogicName() {
		return PREFLIGHT_NAME;
	}

	protected idlOperationType getOperationType() {
		return idlOperationType.OperationType_Preflight;
	}
}
