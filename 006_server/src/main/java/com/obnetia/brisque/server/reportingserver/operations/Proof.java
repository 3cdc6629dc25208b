/*
 * Defines the proof operation, which adds only its logic name "proof" and its operation type to
 * the inherited step behaviour.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.BOperation;
import com.obnetia.synapse.DFEI.idlOperationType;

public class Proof extends BOperation
{
    public static final String PROOF_NAME = "proof";

    public Proof(BJobTicket jobTicket, String processID)
        throws Exception
    {
        super(jobTicket, processID);
    }

    public String getLogicName()
    {
        return PROOF_NAME;
    }
    
    /**
     * Marks this step as a proofing operation for the notification side.
     */
    protected idlOperationType getOperationType()
    {
        return idlOperationType.OperationType_Proofing;
    }
}
