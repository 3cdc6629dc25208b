/*
 * Turns job state reports, read from properties keyed as j.<id>.<field>, into activity and
 * condition notifications for the ActiveProcess that tracks the job ticket. processJobStateUpdate
 * finds the client and process, records the new state with setState, then picks one handler on the
 * single shared processor by comparing the state string. Most handlers fill a message from
 * createActivityHasChangedMessage with major and minor states, wrap it in message contents and
 * send it through the process or the client. The end-state handlers also call cleanUp. Handlers
 * that read getPreviousState always run after setState.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.synapse.DFEI.idlConditionState;
import com.obnetia.synapse.DFEI.idlElementActivityHasChangedMessage;
import com.obnetia.synapse.DFEI.idlElementActivityHasChangedMessageHelper;
import com.obnetia.synapse.DFEI.idlElementConditionStateChangedMessage;
import com.obnetia.synapse.DFEI.idlElementConditionStateChangedMessageHelper;
import com.obnetia.synapse.DFEI.idlHistoryMessage;
import com.obnetia.synapse.DFEI.idlHistoryMessageContent;
import com.obnetia.synapse.DFEI.idlHistoryMessageHelper;
import com.obnetia.synapse.DFEI.idlMajorActivityState;
import com.obnetia.synapse.DFEI.idlMessageContents;
import com.obnetia.synapse.DFEI.idlMinorActivityState;
import com.obnetia.synapse.DFEI.idlNotificationMessageKind;
import com.obnetia.synapse.DFEI.idlPlainTextHistoryMessage;
import com.obnetia.synapse.DFEI.idlProcessOperation;
import com.obnetia.synapse.MSGS.Util;

import java.util.Properties;
import java.util.Vector;

/**
 * This class processes state updates from brisque server. QueueServer reports the job states based on fixed integer
 * codes. From Integer codes we have to figure out what was current DFE state and then push the corresponding state
 * activity message over to the DFE client.
 *
 */
public class JobStateProcessor {

	/**
	 * State codes compared by string equality with the reported state property, so "5" selects the
	 * running handler. QSJobNoState ("8") and QSJobDeleted ("12") have no branch in the dispatch.
	 * A report with either code, or with any unlisted code, only reaches setState. QSJobSent
	 * ("13") is handled the same way as QSJobDone.
	 */
	public static String  QSJobDone = "1",
				QSJobFailed = "2",
    				QSJobWait = "3",
    				QSJobHold = "4",
    				QSJobRunning = "5",
    				QSJobExact = "6",
    				QSJobExactAndRun = "7",
    				QSJobNoState = "8",
    				QSJobExactAndHold = "9",
    				QSJobEnd = "10",
    				QSJobAborted = "11",
    				QSJobDeleted = "12",
    				QSJobSent = "13",
    				QSJobWaitForContinue = "14",
    				QSJobWaitForContAndHold = "15",
    				QSJobResubmitWait = "16",
    				QSJobInUse = "17",
    				QSJobStopping = "18";

    /**
     * Single instance that receives every dispatched call. Only processJtRemovedFromQueue and
     * processQSJobDone are synchronized, so those two are serialized with each other across
     * threads. The other handlers can run at the same time.
     */
    private static JobStateProcessor processor = new JobStateProcessor();
	
	
	/**
	 * Handles one report. It builds the key prefix from stateId, resolves the target process and
	 * dispatches on the state. It returns quietly, with no message sent, when the state is
	 * missing, when no process can be resolved, when the ticket is in resubmit mode, or when a
	 * pipeline step is active.
	 */
	public static void processJobStateUpdate(int stateId, Properties infoProp) throws Exception {
		
		// For stateId 7 the keys read are "j.7.filename", "j.7.state" and "j.7.pguid". The
		// filename value serves as the job ticket path for every later lookup.
		String  jobId = "j."+stateId+".",
				jobInputPath = 	infoProp.getProperty(  jobId+"filename");
		DFEClient cli = 
			DFERegistry.getClientByJT(jobInputPath);
		String  state = 	infoProp.getProperty(  jobId+"state"),
				processGUID;
		byte[]  guid = null;
		ActiveProcess ap = null;
		// Without a state value there is nothing to dispatch. The client lookup above has already
		// run but changes nothing.
		if(state == null){
		    return;
		}
		// No client is registered for this ticket path, so the process GUID from the report is the
		// only other way to find one. If it is absent the report is dropped.
		if(cli == null){
			processGUID = infoProp.getProperty(
				jobId+"pguid");
			if(processGUID == null){
				return;
			}
			// The string GUID is converted to bytes because both the client lookup and
			// getActiveProcess below take the byte form.
			guid =
			ReportingServer.getGUIDgenerator().stringGuidToBytes(processGUID);

			// TODO : Find a way to save resubmitted jobs and remove this
			// ugly piece of code
			ap = JobStateProcessor.handleResubmit(jobInputPath);
			// handleResubmit returns a process only as a flag that the ticket is set for resubmit.
			// That process is discarded and the report is not applied.
			if(ap != null){
				//means job in resubmit mode
				return;
			}

			cli = 
				DFERegistry.getClientByProcessGUID(guid);
			
			// Scans every process registered under the GUID. A process whose current step is
			// "pltAutoPipeLine" stops the whole report, even if a process was already created
			// earlier in the loop. Each root process (no parent) creates a new pipe-managed
			// process for this ticket, and the last root found supplies ap.
			Vector vAp = cli.getActiveProcess(guid);
			for(int i=0; i<vAp.size(); i++){
				if(((ActiveProcess)vAp.get(i)).getCurrentStepName().equals(
					"pltAutoPipeLine")){
					return;
				}
				if(((ActiveProcess)vAp.get(i)).getParent() == null){
					ap = ((ActiveProcess)vAp.get(i))
						.createNewPipeManageredProcess(jobInputPath);
				}
			}
		} else {
			// When the client is already known by ticket path, the process is looked up the same
			// way, with no GUID or resubmit handling.
			ap = cli.getActiveProcessByJT(jobInputPath);
		}
		// ap may be null here: no root in vAp, or no process for the ticket in the known client.
		// The report is then ignored.
		if(ap == null){
		    return;
		}
		// Records the reported state before dispatch, so the handlers' previous-state checks run
		// after the new state is stored.
		ap.setState(state);
		
        if( state.equals( QSJobRunning ))
			processor.processQSJobRunning( cli, ap);
		else if( state.equals(QSJobDone ))
			processor.processQSJobDone( cli, ap);
		else if (state.equals( QSJobEnd ))
		{
			// For QSJobEnd the deciding flag is the unprefixed "mt" property, not a j.<id>. key.
			// "0" reports removal from the queue, an abort-style end plus a history entry. Any
			// other value is treated as a normal completion.
			if (infoProp.getProperty("mt").equals("0"))
				processor.processJtRemovedFromQueue(cli,  ap);
			else 
				processor.processQSJobDone(cli,  ap);
		}
		else if (state.equals( QSJobAborted))
			processor.processQSJobAborted( cli, ap);
		else if( state.equals( QSJobFailed ))
			processor.processQSJobFailed( cli, ap );
		else if( state.equals( QSJobWait ))
			processor.processQSJobWait( cli, ap );
		else if( state.equals( QSJobHold ))
			processor.processQSJobHold( cli, ap );
		else if( state.equals( QSJobExact ))
			processor.processQSJobExact( cli, ap );
		else if( state.equals( QSJobExactAndRun ))
			processor.processQSJobExactAndRun( cli, ap );
		else if( state.equals( QSJobExactAndHold ))
			processor.processQSJobExactAndHold( cli, ap );
		else if( state.equals(  QSJobSent ))
			processor.processQSJobDone( cli, ap);
		else if( state.equals( QSJobWaitForContinue ))
			processor.processQSJobWaitForContinue( cli, ap );
		else if( state.equals( QSJobWaitForContAndHold ))
			processor.processQSJobWaitForContAndHold( cli, ap );
		else if( state.equals( QSJobResubmitWait ))
			processor.processQSJobResubmitWait( cli, ap );
		else if( state.equals( QSJobInUse ))
			processor.processQSJobInUse( cli, ap );
		else if( state.equals( QSJobStopping ))
			processor.processQSJobStopping( cli, ap );

	}

	// Create an active process in resubmit mode.
	private static ActiveProcess handleResubmit(String jobInputPath){
		// Parses the ticket at the given path and moves to the common step and dialog parameter
		// set. It then reads the resubmit type as an int with default 0. The attribute handler's
		// status after that read decides the result.
		BJobTicket bjt = new BJobTicket();
		bjt.parse(jobInputPath);
		bjt.setToStep("JobTicketCommonAppl", 0);
		bjt.setToChild("PrmSet", "JobTicketCommonDialog", false);

		bjt.getAttrHandler().getValidInt(
			"JobTicketResubmitType", 0, false);
		// status 0: the resubmit type attribute is present and valid
		if(bjt.getAttrHandler().status() == 0){
			// The returned process only signals resubmit mode. The caller does not register it.
			return new ActiveProcess(null, jobInputPath, null);
		} else {
			return null;
		}
	}

	/**
	 * Starting a step is handled inside the process itself; no message is built here.
	 */
	private  void processQSJobRunning( DFEClient cli, ActiveProcess ap) {
		ap.onNewStepStart();
	}

	/**
	 * Sends two messages for a ticket pulled from the queue: an Ended/ByAbort activity change,
	 * then an Error history entry with fixed text. It then cleans up the process. Both messages go
	 * through the process.
	 */
	private synchronized void processJtRemovedFromQueue( DFEClient cli, ActiveProcess ap){
		
		// -1 in recentlyCreatedElementId means no element was recorded, so the id is looked up by
		// input file name. For example, -1 gives the id found for the input file, while 42 is used
		// as is.
		short elementIdOfRootOp = ap.recentlyCreatedElementId ==-1 ? 
				    ap.request.getElementIdByName(ap.getInputFile()) : 
				    ap.recentlyCreatedElementId; 
		
		//STEP 1: Fire the ElementActivityStateChange message
		idlMessageContents messageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());

		idlElementActivityHasChangedMessage aHC = 
				createActivityHasChangedMessage(ap);
		aHC.id = elementIdOfRootOp;
		aHC.newMajorActivityState = 
				idlMajorActivityState.MajorActivityState_Ended;
		aHC.newMinorActivityState = 
				idlMinorActivityState.MinorActivityState_ByAbort;
		messageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(messageContents.messageBody, aHC);
		ap.sendMessage(messageContents);
		
		//STEP 2: Fire the History Message. This is a pure text message
		
		idlMessageContents messageContents2 =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());

		// The history entry uses the plain-text variant of the content union, with condition
		// Error.
		idlConditionState condState = 
				idlConditionState.ConditionState_Error;
		idlPlainTextHistoryMessage plainMsg = new
				idlPlainTextHistoryMessage(
						condState, 
						Util.StringToIdlWString("Removed from the Brisque Queue."));
		
		idlHistoryMessageContent msgContents = new
				idlHistoryMessageContent();
		msgContents.plainTextHistoryMessage(plainMsg);
		
		idlProcessOperation procOp;
		
		procOp = ap.getCurrentIdlProcessOperation();
				 
		// The timestamp is whole seconds since the epoch, cast to int. The entry refers to the
		// single root element id computed above.
		idlHistoryMessage history = 
				new idlHistoryMessage(procOp, new short[]{elementIdOfRootOp}, 
					(int) (System.currentTimeMillis() / 1000), 
					msgContents);

		messageContents2.messageKind =
				idlNotificationMessageKind.NM_NewHistory.value();
		idlHistoryMessageHelper.insert(messageContents2.messageBody, history);
		ap.sendMessage(messageContents2);
		
		//STEP 3: Do the final processor cleanup
		ap.cleanUp();
    }
	
	/**
	 * Completes the current step first. A child process is then only cleaned up, with no
	 * notification, because the root job ticket is still running.
	 */
	private synchronized void processQSJobDone( DFEClient cli, ActiveProcess ap) {
		ap.finalizeStep();
		//its just a completion of a step and not entire root JT
		if(ap.getParent() != null){
			ap.cleanUp();
			return;
		}
		// Same element id rule as elsewhere: -1 falls back to the lookup by input file name.
		short elementIdOfRootOp = ap.recentlyCreatedElementId ==-1 ? 
		ap.request.getElementIdByName(ap.getInputFile()) : 
		ap.recentlyCreatedElementId;
		
		BrisqueDFEListeners.createMessage(true, ap.getGUID());
		idlElementActivityHasChangedMessage aHC = 
				createActivityHasChangedMessage(ap);
		aHC.id = elementIdOfRootOp;
		aHC.newMajorActivityState = 
				idlMajorActivityState.MajorActivityState_Ended;
		// A root whose current step is the auto pipeline gets no activity message, only the
		// cleanUp below.
		if(ap.getCurrentStepName().equals("pltAutoPipeLine")){
			System.out.println("Parent pltAutoPipeline - root JT ended");
		} else {
			// Only a root that is not pipelined reports Ended/NotApplicable. Unlike most handlers,
			// this one sends through the client rather than the process.
			if(!ap.isPipelined && ap.getParent() == null){
				aHC.newMajorActivityState = 
					idlMajorActivityState.MajorActivityState_Ended;
				aHC.newMinorActivityState = 
					idlMinorActivityState.MinorActivityState_NotApplicable;
				idlMessageContents messageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
				messageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
				idlElementActivityHasChangedMessageHelper.
					insert(messageContents.messageBody, aHC);
				cli.sendMessage(messageContents);
			}
		}
		// Reached by every root path, with or without a message sent.
		ap.cleanUp();
    }
    
    /**
     * Shared builder. It sets the element id (recentlyCreatedElementId, or the input-file lookup
     * when that is -1) and the current process operation. Callers must still set the major and
     * minor states before inserting the message.
     */
    public static idlElementActivityHasChangedMessage createActivityHasChangedMessage(ActiveProcess ap){
    	idlElementActivityHasChangedMessage aHC = new idlElementActivityHasChangedMessage();
    	aHC.id = ap.recentlyCreatedElementId ==-1 ? 
		ap.request.getElementIdByName(ap.getInputFile()) : 
		ap.recentlyCreatedElementId;
    	
    	aHC.operation = ap.getCurrentIdlProcessOperation();
    	return aHC;
    }
	
	/**
	 * Reports Ended/ByAbort through the process and then cleans up. Unlike queue removal, no
	 * history entry is sent.
	 */
	private void processQSJobAborted( DFEClient cli, ActiveProcess ap ) 
			throws Exception {
		idlElementActivityHasChangedMessage aHC = createActivityHasChangedMessage(ap);
		aHC.newMajorActivityState = 
			idlMajorActivityState.MajorActivityState_Ended;
		aHC.newMinorActivityState = 
			idlMinorActivityState.MinorActivityState_ByAbort;
		idlMessageContents aMessageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
		aMessageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(aMessageContents.messageBody, aHC);
		ap.sendMessage(aMessageContents);
		ap.cleanUp();
    }
	
	/**
	 * Sends two notifications in order: an Error condition change through the client, then an
	 * Ended/NotApplicable activity change through the process. It then cleans up.
	 */
	private void processQSJobFailed( DFEClient cli, ActiveProcess ap ) 
			throws Exception {

		idlMessageContents aMessageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
		idlElementConditionStateChangedMessage elementConditionState =
				new idlElementConditionStateChangedMessage(
					ap.getCurrentIdlProcessOperation(),
					(ap.recentlyCreatedElementId ==-1 ? 
					ap.request.getElementIdByName(ap.getInputFile()) : 
					ap.recentlyCreatedElementId),
					idlConditionState.ConditionState_Error);
		
		aMessageContents.messageKind = 
			idlNotificationMessageKind.NM_ElementConditionStateChanged.value();
		idlElementConditionStateChangedMessageHelper.
			insert(aMessageContents.messageBody, elementConditionState);
		cli.sendMessage(aMessageContents);
		
	        idlElementActivityHasChangedMessage aHC = 
	        		createActivityHasChangedMessage(ap);
		aHC.newMajorActivityState = 
			idlMajorActivityState.MajorActivityState_Ended;
		aHC.newMinorActivityState = 
			idlMinorActivityState.MinorActivityState_NotApplicable;
		// A fresh contents object is created for the second message rather than reusing the first
		// one.
		aMessageContents =
			BrisqueDFEListeners.createMessage(true, ap.getGUID());
		aMessageContents.messageKind =
			idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(aMessageContents.messageBody, aHC);
		ap.sendMessage(aMessageContents);
		ap.cleanUp();
	}
    
	/**
	 * Queued. The minor state comes from the previous state: null gives NeverStarted; hold ("4"),
	 * in-use ("17") or exact-and-hold ("9") give FromSuspend; anything else gives NotApplicable.
	 * For example, a wait following "4" is reported as FromSuspend.
	 */
	private void processQSJobWait( DFEClient cli, ActiveProcess ap ) {
		idlElementActivityHasChangedMessage aHC = createActivityHasChangedMessage(ap);
		aHC.newMajorActivityState = 
			idlMajorActivityState.MajorActivityState_Queued;
		if(ap.getPreviousState() == null){
		    aHC.newMinorActivityState = 
			idlMinorActivityState.MinorActivityState_NeverStarted;
		} else if(	ap.getPreviousState().equals(QSJobHold) ||
				ap.getPreviousState().equals(QSJobInUse) ||
				ap.getPreviousState().equals(QSJobExactAndHold)){
			aHC.newMinorActivityState =
				idlMinorActivityState.MinorActivityState_FromSuspend;
		} else {
			aHC.newMinorActivityState = 
				idlMinorActivityState.MinorActivityState_NotApplicable;
		}
		idlMessageContents aMessageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
		aMessageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(aMessageContents.messageBody, aHC);
		ap.sendMessage(aMessageContents);
	}
    
	/**
	 * Putting a step on hold is handled inside the process itself; no message is built here.
	 */
	private void processQSJobHold( DFEClient cli, ActiveProcess ap ) {
		ap.onCurrentStepHold();
	}
    
	/**
	 * Queued, but only a previous exact-and-hold ("9") counts as FromSuspend, unlike the wait
	 * handler. Sent through the client.
	 */
	private void processQSJobExact( DFEClient cli, ActiveProcess ap ) {
		idlElementActivityHasChangedMessage aHC = createActivityHasChangedMessage(ap);
		aHC.newMajorActivityState = 
			idlMajorActivityState.MajorActivityState_Queued;
		if(ap.getPreviousState() == null){
			aHC.newMinorActivityState = 
				idlMinorActivityState.MinorActivityState_NeverStarted;
		} else if(ap.getPreviousState().equals(QSJobExactAndHold)){
			aHC.newMinorActivityState = 
				idlMinorActivityState.MinorActivityState_FromSuspend;
		} else {
			aHC.newMinorActivityState = 
				idlMinorActivityState.MinorActivityState_NotApplicable;
		}
		idlMessageContents aMessageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
		aMessageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(aMessageContents.messageBody, aHC);
		cli.sendMessage(aMessageContents);
	}
    
	/**
	 * Active. NeverStarted only when no previous state is recorded, otherwise NotApplicable. Sent
	 * through the client.
	 */
	private void processQSJobExactAndRun( DFEClient cli, ActiveProcess ap ) {
		idlElementActivityHasChangedMessage aHC = createActivityHasChangedMessage(ap);
		aHC.newMajorActivityState = 
			idlMajorActivityState.MajorActivityState_Active;
        if(ap.getPreviousState() == null){
            aHC.newMinorActivityState = 
                idlMinorActivityState.MinorActivityState_NeverStarted;
        } else {
            aHC.newMinorActivityState = 
                idlMinorActivityState.MinorActivityState_NotApplicable;
        }
		idlMessageContents aMessageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
		aMessageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(aMessageContents.messageBody, aHC);
		cli.sendMessage(aMessageContents);
	}
    
	/**
	 * Suspended, with the same null-previous-state rule as the active case. Sent through the
	 * client.
	 */
	private void processQSJobExactAndHold( DFEClient cli, ActiveProcess ap ) {
		idlElementActivityHasChangedMessage aHC = createActivityHasChangedMessage(ap);
		aHC.newMajorActivityState = 
			idlMajorActivityState.MajorActivityState_Suspended;
        if(ap.getPreviousState() == null){
            aHC.newMinorActivityState = 
            idlMinorActivityState.MinorActivityState_NeverStarted;
        } else {
            aHC.newMinorActivityState = 
                idlMinorActivityState.MinorActivityState_NotApplicable;
        }
		idlMessageContents aMessageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
		aMessageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(aMessageContents.messageBody, aHC);
		cli.sendMessage(aMessageContents);
	}
	
	/**
	 * Always Suspended/ForResource, whatever the previous state. Sent through the client.
	 */
	private void processQSJobWaitForContinue( DFEClient cli, ActiveProcess ap ) {
		idlElementActivityHasChangedMessage aHC = createActivityHasChangedMessage(ap);
		aHC.newMajorActivityState = 
			idlMajorActivityState.MajorActivityState_Suspended;
		aHC.newMinorActivityState = 
			idlMinorActivityState.MinorActivityState_ForResource;
		idlMessageContents aMessageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
		aMessageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(aMessageContents.messageBody, aHC);
		cli.sendMessage(aMessageContents);
	}
	
	/**
	 * Builds the same message as the wait-for-continue handler: Suspended/ForResource through the
	 * client.
	 */
	private void processQSJobWaitForContAndHold( DFEClient cli, ActiveProcess ap ) {
		idlElementActivityHasChangedMessage aHC = createActivityHasChangedMessage(ap);
		aHC.newMajorActivityState = 
			idlMajorActivityState.MajorActivityState_Suspended;
		aHC.newMinorActivityState = 
			idlMinorActivityState.MinorActivityState_ForResource;
		idlMessageContents aMessageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
		aMessageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(aMessageContents.messageBody, aHC);
		cli.sendMessage(aMessageContents);
	}
	
	/**
	 * Queued, NeverStarted when no previous state is recorded, otherwise NotApplicable. Sent
	 * through the process.
	 */
	private void processQSJobResubmitWait( DFEClient cli, ActiveProcess ap ) {
		idlElementActivityHasChangedMessage aHC = createActivityHasChangedMessage(ap);
		aHC.newMajorActivityState = 
			idlMajorActivityState.MajorActivityState_Queued;
		if(ap.getPreviousState() == null){
			aHC.newMinorActivityState = 
				idlMinorActivityState.MinorActivityState_NeverStarted;
		} else {
			aHC.newMinorActivityState = 
				idlMinorActivityState.MinorActivityState_NotApplicable;
		}
		idlMessageContents aMessageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
		aMessageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(aMessageContents.messageBody, aHC);
		ap.sendMessage(aMessageContents);
	}
	
	/**
	 * Suspended, with the same previous-state rule, sent through the process. A later wait report
	 * treats this state as coming from suspend.
	 */
	private void processQSJobInUse( DFEClient cli, ActiveProcess ap ) {
		idlElementActivityHasChangedMessage aHC = createActivityHasChangedMessage(ap);
		aHC.newMajorActivityState = 
			idlMajorActivityState.MajorActivityState_Suspended;
		if(ap.getPreviousState() == null){
            aHC.newMinorActivityState = 
                idlMinorActivityState.MinorActivityState_NeverStarted;
        } else {
            aHC.newMinorActivityState = 
                idlMinorActivityState.MinorActivityState_NotApplicable;
        }
		idlMessageContents aMessageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
		aMessageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(aMessageContents.messageBody, aHC);
		ap.sendMessage(aMessageContents);
	}
	
	/**
	 * Stopping, with the same previous-state rule. The process is not cleaned up here.
	 */
	private void processQSJobStopping( DFEClient cli, ActiveProcess ap ) {
		idlElementActivityHasChangedMessage aHC = createActivityHasChangedMessage(ap);
		aHC.newMajorActivityState = 
			idlMajorActivityState.MajorActivityState_Stopping;
		if(ap.getPreviousState() == null){
            aHC.newMinorActivityState = 
                idlMinorActivityState.MinorActivityState_NeverStarted;
        } else {
            aHC.newMinorActivityState = 
                idlMinorActivityState.MinorActivityState_NotApplicable;
        }
		idlMessageContents aMessageContents =
				BrisqueDFEListeners.createMessage(true, ap.getGUID());
		aMessageContents.messageKind =
				idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.
			insert(aMessageContents.messageBody, aHC);
		ap.sendMessage(aMessageContents);
	}
}
