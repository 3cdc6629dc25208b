/*
 * Tracks one job ticket's run through its ordered list of steps on behalf of a ProcessRequest, and
 * reports the progress as DFE notification messages. The constructor stores the request and calls
 * initFromJT, which reads the step names from the ticket. The first setState call announces the
 * process and, when there are several input elements, groups them. After that, each onNewStepStart
 * finalizes the current step, sends an activity-changed message and moves the index on through
 * onCurrentStepStart. Copies made by clone() are registered on the same request: pipelined copies
 * send no messages, and pipe-managed children point back to their parent. cleanUp removes the
 * process and, once none are left, cleans up the request.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.synapse.DFEI.idlElementActivityHasChangedMessage;
import com.obnetia.synapse.DFEI.idlElementActivityHasChangedMessageHelper;
import com.obnetia.synapse.DFEI.idlMajorActivityState;
import com.obnetia.synapse.DFEI.idlMapProcessElementId;
import com.obnetia.synapse.DFEI.idlMessageContents;
import com.obnetia.synapse.DFEI.idlMinorActivityState;
import com.obnetia.synapse.DFEI.idlNotificationMessageKind;
import com.obnetia.synapse.DFEI.idlOperation;
import com.obnetia.synapse.DFEI.idlProcessElementGroupWasCreatedMessage;
import com.obnetia.synapse.DFEI.idlProcessElementGroupWasCreatedMessageHelper;
import com.obnetia.synapse.DFEI.idlProcessOperation;
import com.obnetia.synapse.DFEI.idlProcessWasCreatedMessage;
import com.obnetia.synapse.DFEI.idlProcessWasCreatedMessageHelper;

import java.io.File;
import java.io.Serializable;
import java.util.Vector;

public class ActiveProcess extends ComparableByGUID implements Cloneable, Serializable {

	transient ProcessRequest request;
	
	//steps of process
	private short stepsAmount, holdStepsAmount;
	/**
	 * The value -1 means no step has started yet. onCurrentStepStart increments the index before
	 * it looks up the operation, so the first started step is index 0.
	 */
	private short currentStepIndex = -1;
	String[] stepNames;

	private String inputFile; // file, that will be processed
	private volatile String state;
	private volatile String prevState;
	private volatile boolean wasStarted = false;

	/**
	 * Path of the job ticket. It is parsed again in cleanUp, and the file there may be deleted.
	 */
	String jt;
	
	/**
	 * Id of the element most recently created for this process, -1 if none.
	 */
	short recentlyCreatedElementId = -1;
	
	boolean isPipelined = false;
	
	/**
	 * Counts the children made through createNewPipeManageredProcess.
	 */
	volatile int pipeManageredJTsAmount = 0;
	
	Vector pagesCreatedByPipeManageredProcesses = new Vector();
	ActiveProcess parent = null;

	public ActiveProcess(ProcessRequest request, String jt, String inputFile) {
		if (request == null) {
			//maybe it's a resubmit
			System.out.println("RESUBMIT ISN'T SUPPORTED YET!");
			return;
		}
		this.request = request;
		this.inputFile = inputFile;
		// Resets the shared progress value on the request.
		request.percentSent = -1;


		initFromJT(jt);
	}

	/**
	 * Replaces the ticket path and the step list, so a cloned process can be pointed at another
	 * ticket. holdStepsAmount is reset to 0 here, so the progress divisor is the full step count.
	 * The ticket is closed once the steps are read.
	 */
	public void initFromJT(String jt) {
		this.jt = jt;
		BJobTicket ticket = new BJobTicket();
		ticket.parse(jt);
	
		stepNames = BTemplate.readStepsFromJT(ticket);
		stepsAmount = (short) stepNames.length;
		holdStepsAmount = 0;
		int delayedStepsAmount = 0;
		
			
		for (int i = 0; i < stepNames.length; i++) {
			if (stepNames[i].equals("JTHold")) {
				delayedStepsAmount++;
			}
		}

		ticket.closeJT();
	}

	public void setState(String state) {
		
		// The request-level started flag makes the creation messages go out once per request, not
		// once per process.
		if (!request.wasStarted()) {
			request.setStarted();
			
			idlMessageContents ms = BrisqueDFEListeners.createMessage(true, getGUID());
			idlProcessWasCreatedMessage pwcm = new idlProcessWasCreatedMessage();
			pwcm.inputElements = new idlMapProcessElementId[request.inputProcessElements.length];
			pwcm.startingOperation = getCurrentIdlProcessOperation();
			
			for(int i=0;i<request.inputProcessElements.length;i++){
				pwcm.inputElements[i] = (new idlMapProcessElementId(request.inputProcessElements[i].uniqueNumber, (short)i));
			}
			
			
			ms.messageKind = idlNotificationMessageKind.NM_ProcessWasCreated.value();
			idlProcessWasCreatedMessageHelper.insert(ms.messageBody, pwcm);
	
				
			// Goes straight to the client, so it is sent even for pipelined copies. The group
			// message below goes through sendMessage and is suppressed for them.
			request.client.sendMessage(ms);
			System.out.println("processWasCreatedMessage sent");
				
			// Grouping happens only when the process has no single input file and the request has
			// more than one input element. The ids 0..n-1 match the map indices built above.
			if(inputFile==null && request.inputProcessElements.length>1){
				//group all input elements
				short[] elementIds = new short[request.inputProcessElements.length];
				
				for(short i=0;i<elementIds.length;i++){
					elementIds[i]=i;
				}
				
				ms = BrisqueDFEListeners.createMessage(true, getGUID());
				// The group id is the count of input files plus the counter's result, for example
				// 3 files with a counter result of 2 gives id 5. It is stored on both the request
				// and this process.
				recentlyCreatedElementId = request.inputElementsGroupId = ((short)(request.getInputFilesAmount()+request.incrementCreatedPagesCounter())); 
				idlProcessElementGroupWasCreatedMessage pegwcm = new idlProcessElementGroupWasCreatedMessage(recentlyCreatedElementId
						,elementIds);
				ms.messageKind = idlNotificationMessageKind.NM_ProcessElementGroupWasCreated.value();

				idlProcessElementGroupWasCreatedMessageHelper.insert(ms.messageBody, pegwcm);
			
				sendMessage(ms);
				System.out.println("idlProcessElementGroupWasCreated sent");
			}
		}
		
		// onNewStepStart reads prevState to decide whether the step resumes from a suspend.
		prevState = this.state;
		this.state = state;
	}
	
	public void setStarted(){
		this.wasStarted = true;
	}

	public String getPreviousState() {
		return prevState;
	}

	public String getInputFile() {
		return inputFile;
	}

	public short getMaxPositionForStep() {
		
		//the task of ProcessRequest is reserve room on progress bar, allocated for ActiveProcesses
		//ActiveProcess should define themselves, depending on it's step amount
		return (short) ((currentStepIndex+1) * request.getMaxPositionForActiveProcess() / (stepsAmount-holdStepsAmount));
	}

	/**
	 * 
	 * @return the GUID of the process request
	 */
	public final byte[] getGUID() {
		return request.getProcessGUID();
	}

	public final String getJTName() {
		return jt;
	}

	
	/**
	 * Deletes the ticket file only when the state is neither failed nor aborted and the first
	 * entry of the ticket's deletion policy list is "2". The deleted input's element id is then
	 * recorded on the request. state must be set before this call. A ticket that fails to parse
	 * raises a RuntimeException.
	 */
	public synchronized final void cleanUp(){
		request.removeActiveProcess(this);
		
		//deleting jt, if its deletion policy asks for it
		File f = new File(jt);
		if (!state.equals(JobStateProcessor.QSJobFailed) && !state.equals(JobStateProcessor.QSJobAborted)) {
			BJobTicket t = new BJobTicket();
			boolean rc = t.parse(jt);
			if (!rc) {
				throw new RuntimeException(jt+" is invalid XML file");
			}
			t.setToStep("JobTicketDescriptionAppl", 0);
			t.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
			String[] ids = t.getAttrHandler().getList("JobTicketDeletionPolicyList", false);
			t.closeJT();
		
			if(!(ids==null || ids.length==0) && ids[0].equals("2")){
				f.delete();
				
				request.removedElementIds.add(new Short(request.getElementIdByName(inputFile)));
			}
		}
		
		
		
		// When the request has no processes left, the request is cleaned up as well.
		if (request.processList.size() == 0) {
			//when all the activeProcesses associated with request were removed, it's a sign to remove request as well
			request.cleanUp();
		}
	}


	/**
	 * The percentage lives on the request, so every process of the same request sees the same
	 * value.
	 */
	public final synchronized short getPercentComplete() {
		return (request.percentSent);
	}

	public final synchronized void setPercentComplete(int i) {
		request.percentSent = (short) i;
	}

	public boolean wasStarted() {
		return wasStarted;
	}
	
	public int getCurrentStepIndex() {
		return currentStepIndex;
	}

	/**
	 * The first call only marks the process as started and reports NeverStarted. Later calls
	 * report FromSuspend if the previous state was hold, in use or exact-and-hold, and otherwise
	 * NotApplicable. They also finalize the step that is ending before the index advances.
	 */
	public void onNewStepStart() {
		
			
		idlMessageContents ms = BrisqueDFEListeners.createMessage(true, getGUID());

		idlElementActivityHasChangedMessage elemMsg = JobStateProcessor.createActivityHasChangedMessage(this);
		elemMsg.newMajorActivityState = idlMajorActivityState.MajorActivityState_Active;
		if (!wasStarted()) {
			setStarted();
			elemMsg.newMinorActivityState = idlMinorActivityState.MinorActivityState_NeverStarted;
			
		} else {
			if (prevState.equals(JobStateProcessor.QSJobHold) || prevState.equals(JobStateProcessor.QSJobInUse)
				||	prevState.equals(JobStateProcessor.QSJobExactAndHold)){
				elemMsg.newMinorActivityState = idlMinorActivityState.MinorActivityState_FromSuspend;
			} else {
				elemMsg.newMinorActivityState = idlMinorActivityState.MinorActivityState_NotApplicable;
			}
			
			finalizeStep();
		}
		
		// Uses the most recently created element if there is one, otherwise the element found by
		// the input file name.
		elemMsg.id = (recentlyCreatedElementId==-1) ? request.getElementIdByName(getInputFile()) : recentlyCreatedElementId; 
		
		ms.messageKind = idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.insert(ms.messageBody, elemMsg);
		
		// Only top-level processes report, and not when the step about to start is JTHold. The
		// start itself still happens.
		if(parent==null && !stepNames[currentStepIndex + 1].equals("JTHold")){
			sendMessage(ms);
		}
		onCurrentStepStart();
	}

	/**
	 * Exceptions are printed and swallowed, so callers never see a failed onStart. The index has
	 * already advanced by then.
	 */
	private void onCurrentStepStart() {
		try {
			currentStepIndex++;

			BOperation operation = DFERegistry.getOperation(
					DFERegistry.getOperationByLogicName(getCurrentStepName())
					.operationId);
			System.out.println(new StringBuffer("step: ").append(
					operation.getLogicName()).append(" started").toString());
			operation.onStart(this);
			
			// && binds tighter than ||. The recursion starts the next step at once for a PipeMngr
			// step in a child process, or for an initial JTHold that is followed by preview.
			if(getCurrentStepName().equals("PipeMngr") && parent!=null ||
					(currentStepIndex == 0 && getCurrentStepName().equals("JTHold") && 
							getNextStepName().equals("preview"))){
				onCurrentStepStart();
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	
	
	/**
	 * Hands the hold to the current step's operation. Errors are printed, not thrown.
	 */
	public void onCurrentStepHold() {
		try {
			BOperation operation = DFERegistry.getOperation(
					DFERegistry.getOperationByLogicName(getCurrentStepName())
					.operationId);
			operation.onHold(this);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public String getNextStepName() {
		return getStepName((short) (currentStepIndex + 1));
	}

	public String getPreviousStepName() {
		// Returns null before the first step and at the first step.
		return currentStepIndex<=0 ? null : getStepName((short) (currentStepIndex - 1));
	}
	
	public String getCurrentStepName() {
		// Before any step starts, this reports the first step, so setState can announce the
		// starting operation.
		return (currentStepIndex==-1) ? getStepName((short)0) : getStepName(currentStepIndex);
	}

	/**
	 * Returns null past the end of the list. A negative index throws
	 * ArrayIndexOutOfBoundsException from the array access.
	 */
	public String getStepName(short index) {
		if(index<stepNames.length){
			return stepNames[index];
		}else {
			return null;
		}
		
	}

	/**
	 * Counts earlier occurrences of the same step name. With steps [A,B,A] and index 2, the name
	 * is A, which matches at 0 and 2, so the instance is 1.
	 */
	public short getStepInstance(short index) throws RuntimeException{
		//find the instance of the process (in the template could be only one registered step, but many in real life (repetitions))
		
		if(index>stepsAmount){
			throw new RuntimeException("Step index out of bounds");
		}
		
		String name = getStepName(index);
		short instance = -1;
		for(short i=0;i<=index;i++){
			if(name.equals(getStepName(i))){
				instance++;
			}
		}
		
		if(index<0){
			throw new RuntimeException("The step"+name+" doesn't exists");
		}
		return instance;	
	}
	
	
	public short getStepsAmount(){
		return stepsAmount;
	}
	

	public idlProcessOperation getCurrentIdlProcessOperation() {
		return getIdlProcessOperationByLogicName(getCurrentStepName());
	}

	public idlProcessOperation getIdlProcessOperationByLogicName(String logicName) throws RuntimeException{
				
		idlOperation op = DFERegistry.getOperationByLogicName(logicName);
		idlProcessOperation ret = new idlProcessOperation();
		ret.operationId = op.operationId;
		// The number is the current step index (0 before start), whatever logicName is passed in.
		ret.number = (currentStepIndex == -1) ? 0 : currentStepIndex;

		return ret;
	}

	/**
	 * Called from onNewStepStart before the index moves, so it finalizes the step that is ending.
	 */
	public void finalizeStep() {
		
		try{
			BOperation operation = DFERegistry.getOperation(
					DFERegistry.getOperationByLogicName(getCurrentStepName())
					.operationId);
			operation.finalizeStep(this);
		}catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void sendMessage(idlMessageContents ms){
		//pipelined processes don't send messages
		if(!isPipelined){
			request.client.sendMessage(ms);
		}
		
	}

	
	/**
	 * Each ticket becomes a copy of this process, marked pipelined so it sends nothing,
	 * re-initialized with that ticket's steps and added to the same request.
	 */
	public void handleAutoPipeLine(String[] jts){
	
		System.out.println(new StringBuffer("handleAutoPipeLine jts.lenght=:").append(jts.length).toString());
		for(int i=0;i<jts.length;i++){
			System.out.println(jts[i]);
			try {
				ActiveProcess ap = (ActiveProcess)clone();
				ap.isPipelined = true;
				ap.initFromJT(jts[i]);
				request.addActiveProcess(ap);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The child is a copy re-initialized from the given ticket and registered on the request.
	 * Setting parent makes it skip the PipeMngr step and suppresses its step-start messages. It
	 * returns null if cloning fails.
	 */
	public ActiveProcess createNewPipeManageredProcess(String jt){
		try {
			System.out.println(new StringBuffer("createNewPipeManageredProcess jt=").append(jt).toString());
			ActiveProcess ap = (ActiveProcess)clone();
			pipeManageredJTsAmount++;
			ap.initFromJT(jt);
			request.addActiveProcess(ap);
			ap.parent = this;
			return ap;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	} 
	
	public ActiveProcess getParent(){
		return parent;
	}
	
	public void setRecentlyCreatedElementId(short id){
		recentlyCreatedElementId = id;
	}
	
	public short getInputFilesAmount() {
		// Returns 1 when there is no single input file, otherwise the request's input file count.
		return inputFile==null ? (short)1 : request.getInputFilesAmount();
	}

	public short incrementCreatedPagesCounter() {
		return request.incrementCreatedPagesCounter();
	}
	
	public short getRecentlyCreatedElementId(){
		return recentlyCreatedElementId;
	}
	public Vector getPagesCreatedByPapeManageredProcesses(){
		return pagesCreatedByPipeManageredProcesses;
	}
	/**
	 * Records input names of pages made by pipe-managed children in the list returned by
	 * getPagesCreatedByPapeManageredProcesses.
	 */
	public void addPageCreatedByPipeManageredProcess(String inputFile){
		pagesCreatedByPipeManageredProcesses.add(inputFile);
	}
}
