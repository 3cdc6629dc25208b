/*
 * Builds server-side descriptions of job-ticket operations from .ans files and reports what a
 * running step produced. createBOperation parses an .ans file, positions the ticket on its
 * description parameter set and picks a subclass by the file's base name. The constructor then
 * fills an idlOperation and a one-operation idlProcessTemplate, giving both a GUID kept in the
 * .ans file and, when placement allows, an icon loaded from resources. The static report helpers
 * turn output paths into notification messages sent through an ActiveProcess. They number new
 * elements after the request's input files and keep the latest element or group ID in
 * recentlyCreatedElementId, so later reports attach to it.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.jobAnalyzerJNI.JobAnalyzerJNI;
import com.obnetia.brisque.common.util.DirectorTypesConverter;
import com.obnetia.brisque.server.reportingserver.operations.Arrange;
import com.obnetia.brisque.server.reportingserver.operations.AutoPipeLine;
import com.obnetia.brisque.server.reportingserver.operations.Combine;
import com.obnetia.brisque.server.reportingserver.operations.ExportPS;
import com.obnetia.brisque.server.reportingserver.operations.Hold;
import com.obnetia.brisque.server.reportingserver.operations.Impo2Go;
import com.obnetia.brisque.server.reportingserver.operations.ImpoCheck;
import com.obnetia.brisque.server.reportingserver.operations.InkPro;
import com.obnetia.brisque.server.reportingserver.operations.JobIt;
import com.obnetia.brisque.server.reportingserver.operations.Merge;
import com.obnetia.brisque.server.reportingserver.operations.Normalize;
import com.obnetia.brisque.server.reportingserver.operations.PDF2Go;
import com.obnetia.brisque.server.reportingserver.operations.PSRip;
import com.obnetia.brisque.server.reportingserver.operations.PipeMngr;
import com.obnetia.brisque.server.reportingserver.operations.PreFlight;
import com.obnetia.brisque.server.reportingserver.operations.Preview;
import com.obnetia.brisque.server.reportingserver.operations.Proof;
import com.obnetia.brisque.server.reportingserver.operations.Screen2Go;
import com.obnetia.brisque.server.reportingserver.operations.Send;
import com.obnetia.brisque.server.reportingserver.operations.Store;
import com.obnetia.brisque.server.reportingserver.operations.Translate;
import com.obnetia.brisque.server.reportingserver.operations.Versioning;
import com.obnetia.brisque.server.shared.reportingserver.GuidGenerator;
import com.obnetia.synapse.DFEI.idlFileKind;
import com.obnetia.synapse.DFEI.idlFilesAreReferencedMessage;
import com.obnetia.synapse.DFEI.idlFilesAreReferencedMessageHelper;
import com.obnetia.synapse.DFEI.idlGroupNameAndRootPath;
import com.obnetia.synapse.DFEI.idlImpositionChangeType;
import com.obnetia.synapse.DFEI.idlImpositionMessage;
import com.obnetia.synapse.DFEI.idlImpositionMessageHelper;
import com.obnetia.synapse.DFEI.idlJobSettings;
import com.obnetia.synapse.DFEI.idlKeyTypes;
import com.obnetia.synapse.DFEI.idlKeyValuePair;
import com.obnetia.synapse.DFEI.idlMapSurfaceToElementId;
import com.obnetia.synapse.DFEI.idlMessageContents;
import com.obnetia.synapse.DFEI.idlNotificationMessageKind;
import com.obnetia.synapse.DFEI.idlOperation;
import com.obnetia.synapse.DFEI.idlOperationType;
import com.obnetia.synapse.DFEI.idlOptionalElementId;
import com.obnetia.synapse.DFEI.idlOptionalPath;
import com.obnetia.synapse.DFEI.idlPageElementsWereCreatedMessage;
import com.obnetia.synapse.DFEI.idlPageElementsWereCreatedMessageHelper;
import com.obnetia.synapse.DFEI.idlPageInfo;
import com.obnetia.synapse.DFEI.idlProcessElementGroupWasCreatedMessage;
import com.obnetia.synapse.DFEI.idlProcessElementGroupWasCreatedMessageHelper;
import com.obnetia.synapse.DFEI.idlProcessOperation;
import com.obnetia.synapse.DFEI.idlProcessTemplate;
import com.obnetia.synapse.DFEI.idlReferencedFile;
import com.obnetia.synapse.MSGS.Util;

import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;

public class BOperation
	extends ComparableByGUID {

	/**
	 * Suffix that createBOperation cuts off a file name to get the step name and the subclass key,
	 * e.g. "psrip.ans" gives "psrip".
	 */
	static final String ANS_FILE_EXT = ".ans";

	/**
	 * Built in init and handed out as-is by getIdlOperation; its operationId doubles as this
	 * object's GUID.
	 */
	private idlOperation operation;
	/**
	 * Built by createIdlProcessTemplate after the ID is set; its name, ID and icon are the same
	 * array objects as in operation, so changing one in place changes both.
	 */
	private idlProcessTemplate template;
	protected JobAnalyzerJNI jobAnalyzer = new JobAnalyzerJNI();
	/**
	 * Used to build the icon resource name and the missing-display-name error text.
	 */
	private String logicName;
	private String ansFilePath;

	/**
	 * Shared stateless filters; reportAboutCreatedPages and reportAboutImpositionCreation use them
	 * to pick files by suffix.
	 */
	public static PageFilenameFilter pageFilter = new PageFilenameFilter();
	public static LayoutFilenameFilter layoutFilter = new LayoutFilenameFilter();
	/**
	 * Taken lazily from the first instance's class and then reused by every operation to load icon
	 * resources.
	 */
	static ClassLoader clLoader;

	/**
	 * Maps an .ans file to an operation object, falling back to a plain BOperation named after the
	 * file when no subclass matches.
	 */
	static BOperation createBOperation(File ansFile)
		throws Exception {
		BJobTicket jt = new BJobTicket();
		String ansPath = ansFile.getAbsolutePath();
		// A ticket that fails to parse stops loading here, before any operation object is created.
		if (!jt.parse(ansPath)) {
			RuntimeException ex = new RuntimeException(ansFile.getAbsolutePath() + " is invalid XML file");
			throw ex;
		}
		BOperation bOperation = null;
		// The name must contain ".ans"; otherwise indexOf gives -1 and substring throws. Matching
		// below is exact and case-sensitive, so "PSRip.ans" falls to the generic branch.
		String ansFileName = ansFile.getName().substring(0, ansFile.getName().indexOf(ANS_FILE_EXT));
		// The ticket must sit on the step's description parameter set before construction, because
		// init reads the display name, GUID and icon placement from the current position.
		jt.setToStep(ansFileName, 0);
		jt.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
		if (ansFileName.equals("psrip"))
			bOperation = new PSRip(jt, ansPath);
		else if (ansFileName.equals("ExportPDF"))
			bOperation = new PDF2Go(jt, ansPath);
		else if (ansFileName.equals("Merge"))
			bOperation = new Merge(jt, ansPath);
		else if (ansFileName.equals("jobSend"))
			bOperation = new Send(jt, ansPath);
		else if (ansFileName.equals("Store"))
			bOperation = new Store(jt, ansPath);
		else if (ansFileName.equals("ImpoCheck"))
			bOperation = new ImpoCheck(jt, ansPath);
		else if (ansFileName.equals("Impo2Go"))
			bOperation = new Impo2Go(jt, ansPath);
		else if (ansFileName.equals("Combine"))
			bOperation = new Combine(jt, ansPath);
		else if (ansFileName.equals("Screen2Go"))
			bOperation = new Screen2Go(jt, ansPath);
		else if (ansFileName.equals("Versioning"))
			bOperation = new Versioning(jt, ansPath);
		else if (ansFileName.equals("CIP3"))
			bOperation = new InkPro(jt, ansPath);
		else if (ansFileName.equals("JoBit"))
			bOperation = new JobIt(jt, ansPath);
		else if (ansFileName.equals("pltArrangeApp"))
			bOperation = new Arrange(jt, ansPath);
		else if (ansFileName.equals("translate"))
			bOperation = new Translate(jt, ansPath);
		else if (ansFileName.equals("preview"))
			bOperation = new Preview(jt, ansPath);
		else if (ansFileName.equals("Normalize"))
			bOperation = new Normalize(jt, ansPath);
		else if (ansFileName.equals("pfc"))
			bOperation = new PreFlight(jt, ansPath);
		else if (ansFileName.equals("proof"))
			bOperation = new Proof(jt, ansPath);
		else if (ansFileName.equals("pltAutoPipeLine"))
			bOperation = new AutoPipeLine(jt, ansPath);
		else if (ansFileName.equals("JTHold"))
			bOperation = new Hold(jt, ansPath);
		else if (ansFileName.equals("PipeMngr"))
			bOperation = new PipeMngr(jt, ansPath);
		else if (ansFileName.equals("EltezoToPS"))
			bOperation = new ExportPS(jt, ansPath);
        else
			bOperation = new BOperation(jt, ansPath, ansFileName);
		// The ticket is closed once construction returns, so constructors must read everything
		// they need from it during the call.
		jt.closeJT();
        return bOperation;
    }

	/**
	 * Rewrites Windows separators in place, e.g. "C:\jobs\a" becomes "C:/jobs/a".
	 */
	protected static final void normalizeJobPath(StringBuffer jobPath) {
		for (int i = 0; i < jobPath.length(); i++) {
			if (jobPath.charAt(i) == '\\')
				jobPath.setCharAt(i, '/');
			if (i!=0 && jobPath.charAt(i-1)=='/')
				jobPath.delete(i, i);
		}
	}

	/**
	 * Empty in this class; a subclass can override it to copy job settings into a ticket for the
	 * given operation.
	 */
	public void applyJobSettings(BJobTicket aJT, idlJobSettings aJobSettings, idlKeyValuePair[] aJobTemplate, int anOperationId) throws Exception {   	
	}

	/**
	 * The lifecycle hooks finalizeStep, onStart and onHold do nothing here and exist only to be
	 * overridden.
	 */
	public void finalizeStep(ActiveProcess aProcess) {   	
	}
    
    public void onStart(ActiveProcess aProcess) {   	
   	}
    
    public void onHold(ActiveProcess aBrProcess) {   	
   	}

	/**
	 * Absolute path of the .ans file this operation was built from.
	 */
	public String getPath() {
    	return ansFilePath;
    }
    
	/**
	 * Used for operations without a dedicated subclass; the logic name is set before init because
	 * init uses it for the icon lookup and error text.
	 */
	public BOperation(BJobTicket jt, String ansFilePath, String logicName)
		throws Exception {
		this.logicName = logicName;
		init(jt, ansFilePath);
	}

	/**
	 * Takes the logic name from getLogicName(), which a subclass can override to supply a fixed
	 * name before init runs.
	 */
	public BOperation(BJobTicket jt, String ansFilePath)
		throws Exception {
		this.logicName = getLogicName();
		init(jt, ansFilePath);
	}

	/**
	 * Default type for the operation; overriding it changes what init stores in
	 * operation.operationType.
	 */
	protected idlOperationType getOperationType() {
		return idlOperationType.OperationType_Other;
	}
	
	/**
	 * Order matters: the ID must be set before createIdlProcessTemplate copies it, and the
	 * template must exist before the icon is shared with it.
	 */
	private void init(BJobTicket jt, String ansFilePath)
		throws Exception {

		if (clLoader==null)
			clLoader = getClass().getClassLoader();
		this.ansFilePath = ansFilePath;
		operation = new idlOperation();
		String operationName = jt.getAttrHandler().getText("JobTicketApplicationNameDisplay", false);
        // A blank display name rejects the whole operation, so createBOperation throws and no
        // object is returned.
        if (operationName.trim().length() == 0)
        	throw new RuntimeException("no display name defined for "+logicName);
        
		operation.operationName = Util.StringToIdlWString(operationName);
		operation.operationType = getOperationType();
		setOperationID(jt, ansFilePath);
		createIdlProcessTemplate();
		String jobIconPlacement = jt.getAttrHandler().getText("JobTicketIconPlacement", false);
		// An icon is loaded only when the placement text is something other than "-1"; an empty
		// value still triggers the lookup.
		if (!jobIconPlacement.equals("-1")) {//Icon placement should not be None
			// For logic name "Merge" this looks up "images/operations/Merge_16.gif" on the class
			// path.
			String resourceName = "images/operations/"+logicName+"_16.gif";
			InputStream iconIS = clLoader.getResourceAsStream(resourceName);
			// A missing icon is only logged; the operation and template are already complete at
			// this point, just without an icon.
			if (iconIS==null) {
				System.out.println("no icon for: "+resourceName);
				return;
			}
			int fileLength = iconIS.available();
			operation.icon = new byte[fileLength];
			iconIS.read(operation.icon);			
			template.icon = operation.icon;
		}
	}

	/**
	 * The template wraps this single operation at index 0 with a short value of 0 and files it
	 * under the server's operations group.
	 */
	private void createIdlProcessTemplate() {
		template = new idlProcessTemplate();
		template.processTemplateParentGroupID = ProcessTemplateServer_impl.operationsGroup.ID;
		template.name = operation.operationName;
		template.ID = operation.operationId;
		// The .ans path is passed along as the plug-in string, encoded as a wide string.
		template.DFEPlugInString = Util.StringToIdlWString(ansFilePath);
		template.inputFileKinds = getInputFileKinds();
		template.operations = new idlProcessOperation[1];
		template.operations[0] = new idlProcessOperation(operation.operationId, (short)0);
	}

	/**
	 * Comparison by GUID relies on this returning the operation ID, which is fixed once init has
	 * run.
	 */
	public byte[] getGUID() {
		return operation.operationId;
	}
	
	public idlOperation getIdlOperation() {    	
        return operation;    	
    }

	public idlProcessTemplate getIdlTemplate() {    	
        return template;    	
    }
    
    public String getLogicName() {
		return logicName;
	}

	public void setLogicName(String logicName) {
		this.logicName = logicName;
	}

	//returns corresponding description string from *.ans file 
	public String getDisplayName() {
        return Util.idlWStringToString(operation.operationName);
    }
	
    /**
     * Reads the output file list for the current step from the process's job ticket and logs each
     * entry.
     */
    protected String[] getStepOutputFiles(ActiveProcess process) throws RuntimeException {
    	BJobTicket jt = new BJobTicket();
		if (!jt.parse(process.getJTName())) {
			RuntimeException ex = new RuntimeException(process.getJTName() + " is invalid XML file");
			throw ex;
		}
		String[] fileList = null;
		// On the last step the list comes from the common application's JTOperationOutputFiles
		// attribute; otherwise it comes from the parameters of the step at current index plus one.
		if (process.getNextStepName() == null) {
			jt.setToStep("JobTicketCommonAppl", 0);
			jt.setToChild("PrmSet", "JobTicketCommonDialog", false);
			fileList = jt.getAttrHandler().getList("JTOperationOutputFiles", false);		
		} else {
			fileList = jt.getStepParams(process.getStepName((short)(process.getCurrentStepIndex()+1)), process.getStepInstance((short)(process.getCurrentStepIndex()+1)));
		}
		jt.closeJT();
		System.out.println("Output file:");
		for (int i = 0; i < fileList.length; i++) {
			System.out.println("\t"+fileList[i]);
		}
		return fileList;
	}
	
	/**
	 * Reuses the GUID stored in the .ans file, or generates one and writes it back so the same ID
	 * is found on every later load.
	 */
	private void setOperationID(BJobTicket jt, String ansFilePath) {
		String sGUID = jt.getAttrHandler().getText("OperationGUID", false);
		byte[] bGUID = null;
		if (sGUID.trim().length() == 0) {
			//generate and save
			bGUID = ReportingServer.getGUIDgenerator().generateGuid();
			sGUID = GuidGenerator.idlGuidToString(bGUID);
			// The attribute is set on the current ticket position and the whole ticket is saved to
			// its own file before being closed by createBOperation.
			jt.getAttrHandler().setText("OperationGUID", sGUID, false);
			jt.save(ansFilePath);			
		} else {
			bGUID = GuidGenerator.stringGuidToBytes(sGUID);
		}
		operation.operationId = bGUID;
	}

	/**
	 * Input file kinds come from the central action types, looked up by this operation's .ans
	 * path.
	 */
	private idlFileKind[] getInputFileKinds() {
		return DirectorTypesConverter.getDirectorInputFileKinds(BrisqueDFEListeners.bCenter.getActionTypes(), ansFilePath);
	}

	private idlFileKind[] getOutputFileKinds() {
		return DirectorTypesConverter.getDirectorOutputFileKinds(BrisqueDFEListeners.bCenter.getActionTypes(), ansFilePath);
	}
	
	//returns the value of the first pair with the given key, or null
	public static final String getValueByKey(idlKeyValuePair[] job, idlKeyTypes key) {
        // Linear scan compared by identity on the key object; job must not be null, and an empty
        // array gives null.
        for (int i = 0; i < job.length; ++i) {
            if (job[i].key == key) {
                return Util.idlWStringToString(job[i].value);
            }
        }
        return null;
    }

	/**
	 * Announces each output path as a referenced file of the process's input element, then makes
	 * the result the recent element. Any failure is printed and never reaches the caller.
	 */
	protected static void reportAboutReferencedFiles(ActiveProcess brProcess, String[] outputs) {
		try {
			idlMessageContents msg = BrisqueDFEListeners.createMessage(true, brProcess.getGUID());
			//create new element id
			//generate id for each
			idlReferencedFile[] referencedFiles = new idlReferencedFile[outputs.length];
			// Element IDs are placed after the input files: with 3 inputs and mapCreatedElement
			// returning 2, the ID is 5.
			short[] referencedID = new short[outputs.length];
			for (short i = 0; i < referencedFiles.length; i++) {
				String localName = outputs[i];
				short[] url = Util.StringToIdlWString(ReportingServer.convertLocal2Url(localName));
				// The cast to short truncates sums above 32767.
				referencedID[i] = (short)(brProcess.request.getInputFilesAmount()+brProcess.request.mapCreatedElement(outputs[i]));
				short rId = referencedID[i];
				referencedFiles[i] = new idlReferencedFile(
					new idlOptionalElementId(true, brProcess.request.getElementIdByName(brProcess.getInputFile())),
					rId,
					url
				);
			}
			idlFilesAreReferencedMessage filesAreReferencedMessage = new idlFilesAreReferencedMessage(
				brProcess.getCurrentIdlProcessOperation(), 
				referencedFiles
			);
			msg.messageKind = idlNotificationMessageKind.NM_FilesAreReferenced.value();
			idlFilesAreReferencedMessageHelper.insert(msg.messageBody, filesAreReferencedMessage);
			brProcess.sendMessage(msg);
			System.out.println(brProcess.getCurrentStepName()+" reportAboutReferencedFiles sent.");
			// Several files are gathered under a new group whose ID comes from the created-pages
			// counter, and that group becomes the recent element. A single file becomes the recent
			// element itself.
			if (referencedID.length>1) {
				msg = BrisqueDFEListeners.createMessage(true, brProcess.getGUID());
				brProcess.recentlyCreatedElementId = (short)(brProcess.request.getInputFilesAmount() + brProcess.request.incrementCreatedPagesCounter());
				idlProcessElementGroupWasCreatedMessage groupMsg = new idlProcessElementGroupWasCreatedMessage(brProcess.recentlyCreatedElementId, referencedID);
				msg.messageKind = idlNotificationMessageKind.NM_ProcessElementGroupWasCreated.value();
				idlProcessElementGroupWasCreatedMessageHelper.insert(msg.messageBody, groupMsg);
				brProcess.sendMessage(msg);
			} else {
				// With an empty outputs array the file message has already gone out and this index
				// throws, which the catch prints, leaving the recent element unchanged.
				brProcess.recentlyCreatedElementId = referencedID[0];
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Sends one "modified" imposition message per output, each mapping the output's URL to one
	 * element.
	 */
	protected static void reportAboutImpositionModify(ActiveProcess brProcess, String[] outputs) {
		try {
			for (short i = 0; i < outputs.length; i++) {
				idlMessageContents msg = BrisqueDFEListeners.createMessage(true, brProcess.getGUID());
				short[] url = Util.StringToIdlWString(ReportingServer.convertLocal2Url(outputs[i]));
				idlMapSurfaceToElementId[] impos = new idlMapSurfaceToElementId[1];
				// Uses the element created last by an earlier report, or the process input file's
				// element when recentlyCreatedElementId is still -1.
				short elementID = brProcess.recentlyCreatedElementId == -1 ? 
					brProcess.request.getElementIdByName(brProcess.getInputFile()) : 
					brProcess.recentlyCreatedElementId;				
				impos[0] = new idlMapSurfaceToElementId(Util.StringToIdlWString(ReportingServer.convertLocal2Url(outputs[i])), elementID);
				idlImpositionMessage impMessage = new idlImpositionMessage(
					brProcess.getCurrentIdlProcessOperation(), 
					url,
					impos,
					idlImpositionChangeType.ImpositionChangeType_Modified
				);
				msg.messageKind = idlNotificationMessageKind.NM_ImpositionChangedMessage.value();
				idlImpositionMessageHelper.insert(msg.messageBody, impMessage);
				brProcess.sendMessage(msg);
            
				System.out.println(brProcess.getCurrentStepName()+" reportAboutImpositionModify sent.");
			}
		} catch (Throwable t) {
			t.printStackTrace();            
		}
	}
	
	/**
	 * Each output is a directory whose ".l" layout files are mapped as new elements. A "new"
	 * imposition message lists them, and a group message then gathers them. Failures are printed,
	 * and the outputs after a failing one are skipped.
	 */
	protected static void reportAboutImpositionCreation(ActiveProcess brProcess, String[] outputs) {
		try {
			for (short i = 0; i < outputs.length; i++) {
				// listFiles gives null when the path is not a readable directory; the resulting
				// exception ends the loop through the catch.
				File[] layoutFiles = new File(outputs[i]).listFiles(layoutFilter);
				idlMapSurfaceToElementId[] tiled = new idlMapSurfaceToElementId[layoutFiles.length];
				short[] mappedID = new short[layoutFiles.length];
				for (int j = 0; j < layoutFiles.length; j++) {
					// Each layout gets its own ID after the input files, e.g. inputs 2 and mapped
					// index 4 give 6; the last one stays in recentlyCreatedElementId until
					// overwritten below.
					brProcess.recentlyCreatedElementId = (short)(brProcess.request.getInputFilesAmount()+brProcess.request.mapCreatedElement(layoutFiles[j].getAbsolutePath()));
					tiled[j] = new idlMapSurfaceToElementId(
						Util.StringToIdlWString(ReportingServer.convertLocal2Url(layoutFiles[j].getAbsolutePath())), 
						brProcess.recentlyCreatedElementId						
					);
					mappedID[j] = brProcess.recentlyCreatedElementId;
				}				
				idlMessageContents msg = BrisqueDFEListeners.createMessage(true, brProcess.getGUID());
				short[] url = Util.StringToIdlWString(ReportingServer.convertLocal2Url(outputs[i]));
				brProcess.recentlyCreatedElementId = (short)(brProcess.request.getInputFilesAmount()+brProcess.request.mapCreatedElement(outputs[i]));
				idlImpositionMessage impMessage = new idlImpositionMessage(
					brProcess.getCurrentIdlProcessOperation(), 
					url,
					tiled,
					idlImpositionChangeType.ImpositionChangeType_New
				);
				msg.messageKind = idlNotificationMessageKind.NM_ImpositionChangedMessage.value();
				idlImpositionMessageHelper.insert(msg.messageBody, impMessage);
				brProcess.sendMessage(msg);
				msg = BrisqueDFEListeners.createMessage(true, brProcess.getGUID());
				// The group ID, not any layout ID, is left as the recent element, so a following
				// report attaches to the whole group.
				brProcess.recentlyCreatedElementId = (short)(brProcess.request.getInputFilesAmount()+brProcess.request.incrementCreatedPagesCounter());
				idlProcessElementGroupWasCreatedMessage groupMsg = new idlProcessElementGroupWasCreatedMessage(brProcess.recentlyCreatedElementId, mappedID);
				msg.messageKind = idlNotificationMessageKind.NM_ProcessElementGroupWasCreated.value();
				idlProcessElementGroupWasCreatedMessageHelper.insert(msg.messageBody, groupMsg);
				brProcess.sendMessage(msg);
            
				System.out.println(brProcess.getCurrentStepName()+" reportAboutImpositionCreation sent.");
			}
		} catch (Throwable t) {
			t.printStackTrace();            
		}
	}	
	
	/**
	 * Registers each page file as a new element, sends their page info under the folder of the
	 * first file, then groups or records them like reportAboutReferencedFiles. Unlike the other
	 * reports this one lets exceptions propagate.
	 */
	protected static void reportAboutCreatedPages(ActiveProcess brProcess, File[] pageFiles) throws Exception {
		// Nothing is sent for an empty array, and recentlyCreatedElementId keeps its value.
		if (pageFiles.length==0)
			return;
		idlPageInfo[] pageInfo = new idlPageInfo[pageFiles.length];
		short[] pageElementId = new short[pageFiles.length];
 		for (int k = 0; k < pageFiles.length; k++) {
			// The element ID is stored into the page info so the message carries it with each
			// page.
			pageInfo[k] = PageInfoUtils.getPageInfo(pageFiles[k]);
			pageElementId[k] = (short)(brProcess.request.getInputFilesAmount()+brProcess.request.mapCreatedElement(pageFiles[k].getAbsolutePath()));
			pageInfo[k].pageElementId = pageElementId[k];
	    }
		idlMessageContents msg = BrisqueDFEListeners.createMessage(true, brProcess.getGUID());
		idlGroupNameAndRootPath rootPath = new idlGroupNameAndRootPath();
		rootPath.optionalRootPath = new idlOptionalPath(true, Util.StringToIdlWString(ReportingServer.convertLocal2Url(pageFiles[0].getParent())));
	 	// Group name is the last path segment after '/', e.g. parent "/jobs/J1/pages" gives
	 	// "pages"; a parent without '/' is used whole.
	 	rootPath.groupName = Util.StringToIdlWString(pageFiles[0].getParent().substring(pageFiles[0].getParent().lastIndexOf('/')+1));				     	
		//The fourth parameter "fromOperation" should be true if page elements are sent to another operation, and false if the Graphical User Interface is to display page elements as output from a trial process
		short scanningID = brProcess.recentlyCreatedElementId == -1 ? brProcess.request.getElementIdByName(brProcess.getInputFile()) : brProcess.recentlyCreatedElementId;
		idlPageElementsWereCreatedMessage pageElementsWereCreatedMessage = new idlPageElementsWereCreatedMessage(brProcess.getCurrentIdlProcessOperation(), 
			rootPath,
			scanningID,
			false,
			pageInfo
		);
		msg.messageKind = idlNotificationMessageKind.NM_PageElementsWereCreated.value();
		idlPageElementsWereCreatedMessageHelper.insert(msg.messageBody, pageElementsWereCreatedMessage);
		brProcess.sendMessage(msg);
		System.out.println(brProcess.getCurrentStepName()+" reportAboutCreatedPages sent for elementId="+scanningID);
		for (int k = 0; k < pageInfo.length; k++)
			System.out.println("PageElementId="+pageInfo[k].pageElementId);
		// With one page its own ID becomes the recent element; with more, a new group ID from the
		// created-pages counter does.
		if (pageElementId.length>1) {
			msg = BrisqueDFEListeners.createMessage(true, brProcess.getGUID());
			brProcess.recentlyCreatedElementId = (short)(brProcess.request.getInputFilesAmount()+brProcess.request.incrementCreatedPagesCounter());
			idlProcessElementGroupWasCreatedMessage groupMsg = new idlProcessElementGroupWasCreatedMessage(brProcess.recentlyCreatedElementId, pageElementId);
			msg.messageKind = idlNotificationMessageKind.NM_ProcessElementGroupWasCreated.value();
			idlProcessElementGroupWasCreatedMessageHelper.insert(msg.messageBody, groupMsg);
			brProcess.sendMessage(msg);
		} else {
			brProcess.recentlyCreatedElementId = pageElementId[0];
		}
	}
	
	/**
	 * Accepts either a single ".p" file path or a directory to scan for ".p" files, and prints any
	 * failure instead of throwing.
	 */
	protected static void reportAboutCreatedPages(ActiveProcess brProcess, String whereToSearch) {
		try {
			File[] pageFiles = null;			
			// The suffix check is case-sensitive, so a ".P" path is treated as a directory.
			if (whereToSearch.endsWith(".p")) {
				pageFiles = new File[1];
				pageFiles[0] = new File(whereToSearch);
                File searchRootDirectory = pageFiles[0].getParentFile();
			} else {
                File searchRootDirectory = new File(whereToSearch);
				// listFiles gives null for a missing directory; the overload then fails on its
				// length check and the catch prints it.
				pageFiles = searchRootDirectory.listFiles(pageFilter);    			
			}	    	
			reportAboutCreatedPages(brProcess, pageFiles);
		} catch (Throwable t) {
			t.printStackTrace();            
		}
	}

	/**
	 * Accepts names ending in ".p" regardless of the directory, case-sensitive.
	 */
	static class PageFilenameFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			return name.endsWith(".p");
		}
	}

	/**
	 * Accepts names ending in ".l" regardless of the directory, case-sensitive.
	 */
	static class LayoutFilenameFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			return name.endsWith(".l");
		}
	}
}
