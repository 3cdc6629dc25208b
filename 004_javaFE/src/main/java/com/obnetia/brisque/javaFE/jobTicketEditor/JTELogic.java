/*
 * Holds the job ticket being edited, together with its editing state, and runs the operations on
 * it. Construction picks a prototype name and calls initialize. initialize locks the workflow
 * resource that matches jte_state, loads the ticket buffer through the server connector or from
 * local disk, and parses it into bJobTicket. For a new JT whose input files are on the client, it
 * also starts a CopyingThread that uploads them by FTP. Step edits go through the addStep and
 * removeStep overloads, which load step parameter buffers from ".ans" files and refresh stepsNames
 * and the stored input list. save and saveAs dispatch on jte_state; for a new JT they join the
 * copying thread, may split the ticket into one JT per input, apply pipeline and read-only-path
 * handling, write the buffers and send queue commands through bCenter. closeBJobTickets frees the
 * native tickets and releases the lock taken at construction.
 */
package com.obnetia.brisque.javaFE.jobTicketEditor;

import com.obnetia.brisque.common.jni.bjobticket.BJTUtils;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.jni.bjobticket.QueueServerConstants;
import com.obnetia.brisque.common.jni.bjobticket.StepInfo;
import com.obnetia.brisque.common.jni.ftyper.Ftyper;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BCmdFtyper;
import com.obnetia.brisque.common.util.BCmdFtyperDirCheck;
import com.obnetia.brisque.common.util.BFileHandler;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.common.util.BRetriever;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.BrisquePreferences;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.common.util.FilesValidationAdapter;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.Job;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdFSReadDir;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.BConnectorManager;
import com.obnetia.brisque.javaFE.operations.common.ppdInfo.PPDInfo;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceControl;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceManager;

import java.io.File;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * This class holds the JobTicket (JT) that is edited by the JTE and executes
 * the operations performed over the JT:
 * - It loads the JT buffer from the server and parses it into a BJobTicket.
 * - It adds and removes steps.
 * - It splits the JT per input file when needed and sends the JTs to the queue.
 * - It saves the JT and closes the bJobTickets.
 */
public class JTELogic
{
	// Instance variables
	
	public JTEUtils		jteUtils;
	/**
	 * Supplies the connector, preferences, user name and remote file system, and receives the
	 * queue commands built in save and resubmit through executeCommand.
	 */
	public BCenter		bCenter;
	/**
	 * Path given at construction; an empty string means nothing is loaded and a fresh template is
	 * built in initializeJTHandler. It is also the key used for locking and the file that REVERT
	 * reloads.
	 */
	public String 		jtFile;
	public String 		name;
	/**
	 * Cleared when loading returns a null buffer; isInitialized combines it with resourceLocked
	 * and parseSucceeded.
	 */
	public boolean  	jtFileFound			= true;
	public boolean 		parseSucceeded		= true;
	/**
	 * After lockResources, true means the editor may proceed: the lock was taken, is held by
	 * someone else (then owner.readOnly is set), or the state needs no lock. After
	 * unlockResources, true means the unlock failed.
	 */
	public boolean		resourceLocked		= false;
	/**
	 * Set whenever a template lock is attempted in EDITING_JTT, whether or not the lock succeeded.
	 */
	public boolean		templateLocker		= false;
	/**
	 * Top-level step names, without substeps. They are refreshed after each add or remove, and for
	 * a new operation entry 0 names the step added first.
	 */
	public String[]		stepsNames;
	/**
	 * Server-side input paths. When the user picked client files, these are the mapped server
	 * paths and files2copy keeps the client originals at the same indexes.
	 */
	public String[]		inputFiles;
	public String[]		files2copy;
	public int			selectedStep		= -1;
	protected BApplication owner;
	public BJobTicket  	bJobTicket;
	
	/**
	 * Carries the JT path, buffer or buffers and update tag to and from the connector; it is
	 * replaced by the object that loadParams or saveParams returns.
	 */
	protected BFileHandler jtFileHandler;
	/**
	 * Created on first use and reused, with a new path, for every parameter file that addStep
	 * loads.
	 */
	protected BFileHandler stepFileHandler;
	
	/**
	 * One of the state constants below. setInputFiles moves it from EDITING_JTT or CREATING_JTT to
	 * CREATING_JT, and createJTTfromCurrentOperation moves it from EDITING_BASIC_JTT to
	 * CREATING_JTT.
	 */
	public int          jte_state          	= -1;
	
	/**
	 * True once the inputs were client paths, meaning the first path does not start with
	 * "/dataVolumes/". It switches type detection and validation to the client side and enables
	 * deletion of the uploaded copies.
	 */
	protected boolean	localInputFiles		= false;
	/**
	 * Cleared by setShouldDelCopiedFiles; applyDeleteCopiedFiles removes the uploaded copies only
	 * while it is true.
	 */
	protected boolean	shouldDelCopiedFiles= true;
	/**
	 * Client paths of attached files, kept without duplicates; filled only in the JT states.
	 */
	private Vector		localAttachedFiles;
	private QueueServerConstants QSConsts;
	/**
	 * Background upload started by initialize for a new JT with client inputs; wait4CopyingThread
	 * joins it.
	 */
	private CopyingThread copyingThread;
	protected FileSystemInterface	remoteFS;
	/**
	 * Cache from client path to server path, so that each client path is mapped once and always
	 * gets the same server name.
	 */
	private HashMap		local2Remote;

	/**
	 * Server paths of the split JTs, at the same indexes as bJTs and inputFiles; filled only by
	 * splitJT.
	 */
	protected String[]	jtFiles;
	private BJobTicket[]	bJTs;
	private byte[][]	bJTsBuffs;
	/**
	 * Set in save for a new JT when shouldSplitJT agrees; saveJtOnServer, saveJT,
	 * doPipeLineSupport and doReadOnlyJTPathSupport then work on bJTs and jtFiles instead of the
	 * single ticket.
	 */
	protected boolean	split				= false;
	/**
	 * Filled on the first successful getAvailableSteps call and reused afterwards.
	 */
	private String[]	availableSteps;
	
	// Constants
	
	public static final String BASIC_JTTS		= "/eltezo/version/dlg_def/";
	public static final String BASIC_JTTS_ORG	= "/eltezo/version/dlg_def/sci_org/";
	/**
	 * Folder where preview-only JTs are placed when the input folder cannot be written.
	 */
	public static final String SCI_TEMP			= "/eltezo/version/temp/";
	/**
	 * Instance field filled lazily by change2serverPath; getServerInputPath ends it with "/" when
	 * it comes from the preferences or from the volume scan.
	 */
	public        String SERVER_INPUT_PATH;
	
	public static final String SERVER_FILE_SEPARATOR = "/";
	
	/**
	 * Values of jte_state; the editor's behaviour in save, saveAs, locking and ownership is chosen
	 * by switching on them.
	 */
	public static final int CREATING_JTT              = 0;
	public static final int EDITING_BASIC_JTT         = 1;
	public static final int EDITING_JTT               = 2;
	public static final int CREATING_JT               = 3;
	public static final int EDITING_JT_WAITING_HOLD   = 4;
	public static final int EDITING_JT_FAILED_SUCCESSFUL = 5;
	/**
	 * NONE is a resubmit type returned by resubmitFrom when neither FIRST_STEP nor LAST_STEP
	 * applies.
	 */
	public static final int NONE        			  = -1;
	/**
	 * Used both as insertion indexes into the step list (FIRST_STEP is position 0) and as the
	 * resubmit types returned by resubmitFrom.
	 */
	public static final int FIRST_STEP  			  = 0;
	public static final int LAST_STEP   			  = 1;
	
	/**
	 * Flags that make the no-argument setUserName and setIPAddress write their value only once per
	 * instance.
	 */
	private boolean userNameSet = false;
	protected boolean jtSavedOnDisk = false;
	private boolean ipAddressSet = false;
	/**
	 * Chooses between the "templateModified" and "templateCreated" update tags when a template is
	 * written.
	 */
	protected boolean shouldOverwrite = false;
	/**
	 * Set by addStep and removeStep; a waiting or held JT in queue 2 is sent again with "mt"=10
	 * only when it is true.
	 */
	protected boolean wasModified = false;
	/**
	 * One-shot request: the next addStep loads the step's parameters from the host of the
	 * preceding send step, and getAddedStepFromRemote clears it.
	 */
	protected boolean shouldApplyRemoteSupport = false;
	/**
	 * When true, setInputFiles keeps paths outside "/dataVolumes/" as given instead of treating
	 * them as client files.
	 */
	protected boolean systemInputFiles = false;
	
	/**
	 * Agent keys passed with connector calls: JTE for file-system and typing commands, BAppServer
	 * for loading and saving parameter files.
	 */
	public static final String JTE_AGENT_KEY = "JTE";
	public static final String BAPPSERVER_AGENT_KEY = "BAppServer";

	/**
	 * Revert types handled by doRevert.
	 */
	public static final int	REVERT					= 0;
	public static final int	RESET_TO_USER_DEFAULT	= 1;
	public static final int	RESET_TO_CREO_DEFAULT	= 2;
	
	/**
	 * Written as JobTicketPrototype when a new JT is saved; setJTPrototypeValue replaces this
	 * default except in the queue-editing states.
	 */
	private String jtPrototype = "jtPrototype";
	/**
	 * Record of what was locked and in which state, so that unlockResources releases that lock
	 * even if jtFile or jte_state change later.
	 */
	private String lockedJTFile;
	private int locking_jte_state = -1;
		
	/**
	 * Constructs a new JTELogic
	 */
	public JTELogic(
			BApplication owner_,	
			String		name_, 
			int 		state, 
			BCenter  	b_center,
			String		jt_file,
			String[] 	steps_names, // for operation
			int 		selected_step,
			String[] 	input_files)
	{
		// Fields are set before initialize because lockResources and initializeJTHandler read
		// jte_state, jtFile, stepsNames and inputFiles.
		owner			= owner_;
		name			= name_;		
		jte_state		= state;
		bCenter			= b_center;
		jtFile			= jt_file;
		stepsNames		= steps_names;
		selectedStep	= selected_step;
		inputFiles		= input_files;
		
		// remoteFS and local2Remote must exist before initialize, which may call change2serverPath
		// and start the copying thread that uses remoteFS.
		remoteFS		= bCenter.getRemoteFileSystemAdapter();
		local2Remote	= new HashMap();
		jteUtils		= new JTEUtils(this);
		setJTPrototypeValue();
		initialize();
	}
	
	
	/**
	 * Constructs a new JTELogic
	 */
	public JTELogic(
			BApplication owner_,	
			String		name_, 
			int 		state, 
			BCenter  	b_center,
			String		jt_file,
			String[] 	steps_names, // for operation
			int 		selected_step)
	{
		// Without input files, a new JT that is not an editingJT reopen makes initialize throw
		// IllegalStateException, since inputFiles stays null.
		this(owner_, name_, state, b_center, jt_file, steps_names, selected_step, null);
	}
	

	/**
	 * Constructs a new JTELogic
	 */
	public JTELogic(
				BApplication owner_,
				String		name_, 
				int 		state,
				BCenter  	b_center,
				String		jt_file)
	{
		// Passes no step names, no selection (-1) and no input files.
		this(owner_, name_, state, b_center, jt_file, null, -1, null);
	}
	
	
	/**
	 * Picks the prototype name: the file-name part of jtFile as given by
	 * BFileUtils.extractFileName, otherwise name, otherwise the display name of the first step.
	 * The queue-editing states keep the default "jtPrototype".
	 */
	private void setJTPrototypeValue()
	{
		if (jte_state == EDITING_JT_FAILED_SUCCESSFUL || jte_state == EDITING_JT_WAITING_HOLD)
		{
			return;
		}
		// for CREATING_JTT, CREATING_JT, EDITING_BASIC_JTT, EDITING_JTT 
		if ( ! "".equals(jtFile))
		{
			try
			{
				jtPrototype = BFileUtils.extractFileName(jtFile, true);
			}
			catch (Exception ex)
			{
				System.out.println("Invalid file name " + jtFile);
			}
		}
		else
		{
			if ( ! "".equals(name))
			{
				jtPrototype = name;
			}
			else // "".equals(name)
			{
				// Reached only when both jtFile and name are empty; it reads stepsNames[0], so an
				// operation name must have been passed.
				jtPrototype = bCenter.getOperations().getDisplayName(stepsNames[0]);
			}
		}
	}

	
	/**
	 * Replaces bJobTicket with a new JT built by BJTUtils.createJobTicket from the current ticket
	 * and the input files. name becomes the generated JT name, and the handler path becomes the
	 * folder of the first input (or of the existing JT file when resubmitting) plus "/" plus that
	 * name.
	 */
	private void createJT()
	{
		BJobTicket newBJobTicket = new BJobTicket();
		
		// Falls back to the input list stored in the ticket when none was supplied.
		if (inputFiles == null)
		{
			inputFiles = getInputFilesList();
		}
		String jtPath="";
		try
		{
			// On resubmit the new JT goes beside the old JT file rather than beside the inputs.
			if (jte_state == EDITING_JT_FAILED_SUCCESSFUL)
			{
				jtPath = BFileUtils.extractFolderName(jtFileHandler.getFile());
			}
			else
			{
				jtPath = BFileUtils.extractFolderName(inputFiles[0]);
			}
			jtPath = jtPath + '/'; // file separator of the server
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		String jtName = BJTUtils.createJobTicket(bJobTicket, newBJobTicket, inputFiles);
		name = jtName;
		// The old native ticket is closed only after createJobTicket has read from it.
		bJobTicket.closeJT();
		bJobTicket = newBJobTicket;
		jtFileHandler.setFile(jtPath + jtName);
		
		// For a new single-input JT, PPD information from that file is parsed into the new ticket;
		// with tantalusSupport no connector is passed.
		if (jte_state == CREATING_JT && inputFiles.length == 1)
		{
			if ( ((JobTicketEditor)owner).tantalusSupport )
				PPDInfo.parse(inputFiles[0], bJobTicket, null);
			else
				PPDInfo.parse(inputFiles[0], bJobTicket, bCenter.getConnector());
		}
	}
	
	
	/**
	 * Saves according to jte_state. Templates are written under "/eltezo/version/templates/". A
	 * new JT is filled, waited for, split if needed and then submitted with "mt"=7, once per split
	 * JT. A waiting/hold JT in queue 2 that was modified is sent again with "mt"=10. Failed or
	 * successful JTs are resubmitted.
	 */
	protected void save(String templateName, int resubmitType)
	{		
		switch (jte_state)
		{
			case CREATING_JTT:
				// Records the user name only on its first call for this instance; the template is
				// then written under the templates folder with its new name.
				setUserName();
				jtFileHandler.setFile("/eltezo/version/templates/" + templateName);
				String wfpUpdate = (shouldOverwrite) ? "templateModified" : "templateCreated";
				jtFileHandler.setUpdate(wfpUpdate, null);
				// Every branch updates the ticket's parameters before it is serialized.
				BJTUtils.updateParameters(bJobTicket);
				saveJtOnServer();
				break;

			case EDITING_BASIC_JTT:
			{
				BJTUtils.updateParameters(bJobTicket);
				saveJtOnServer();
				break;
			}

			case EDITING_JTT:
				// For an existing template the user name is filled in only when the template has
				// none, so the stored owner is kept.
				applySetUserName();				
				jtFileHandler.setUpdate("templateModified", null);
				BJTUtils.updateParameters(bJobTicket);				
				saveJtOnServer();				
				break;

			case CREATING_JT:
			{
				setUserName();
				setIPAddress();
				setJobTicketPrototype(jtPrototype);
				BJTUtils.updateParameters(bJobTicket);
				// Blocks until the upload of client inputs finishes, so the JTs are queued only
				// after their inputs are on the server.
				wait4CopyingThread();
				// splitJT copies from the current ticket, so it must come after the user, IP,
				// prototype and parameter updates above.
				if (shouldSplitJT())
				{
					split = true;
					splitJT();
				}
				// Both run after the split so they can adjust each split JT and rewrite jtFiles or
				// the handler path before anything is written.
				doPipeLineSupport();
				doReadOnlyJTPathSupport();
				// With tantalusSupport the JTs are written straight to disk; otherwise they go
				// through the server connector.
				if (((JobTicketEditor)owner).tantalusSupport)
					saveJT();
				else
					saveJtOnServer();

				// One "mt"=7 command is sent per JT. The same Properties object is reused, with
				// only "j.1.filename" overwritten, so a three-way split sends three commands, each
				// naming one JT.
				Properties prop = new Properties();
				prop.setProperty("mt","7");
				prop.setProperty("j.count","1");
				if (split)
				{
					int filesCount = jtFiles.length;						// contains jt files after split
					for (int i = 0; i < filesCount; i++)
					{
						prop.setProperty("j.1.filename", jtFiles[i]);
						bCenter.executeCommand(prop);
					}
				}
				else
				{
					String jtFullPath = jtFileHandler.getFile();
					prop.setProperty("j.1.filename", jtFullPath);
					bCenter.executeCommand(prop);
				}
				break;
			}
			case EDITING_JT_WAITING_HOLD:
			{
				BJTUtils.updateParameters(bJobTicket);
				saveJtOnServer();

				// The queue job comes from the owning editor; the resend happens only for queue 2
				// and only after steps were added or removed.
				Job qJob = ((JobTicketEditor)owner).qmJob;
				if (qJob != null && qJob.getQueue() == 2 && wasModified)
				{
					Properties p = new Properties();
					p.setProperty("mt","10");
					p.setProperty("j.count","1");
					p.setProperty("j.1.filename", jtFileHandler.getFile());
					bCenter.executeCommand(p);
				}
				break;
			}
			case EDITING_JT_FAILED_SUCCESSFUL:
			{
				// The resubmit type comes from the caller, and resubmitFrom computes the usual
				// value.
				resubmit(resubmitType);
				break;
			}
		}
	}
	
	
	/**
	 * Writes the ticket as a template with a new name under the templates folder; in the JT states
	 * nothing is done.
	 */
	protected void saveAs(String templateName)
	{
		switch (jte_state)
		{
			case CREATING_JTT:
				setUserName();
				jtFileHandler.setFile("/eltezo/version/templates/" + templateName);
				String wfpUpdate1 = (shouldOverwrite) ? "templateModified" : "templateCreated";
				jtFileHandler.setUpdate(wfpUpdate1, null);
				BJTUtils.updateParameters(bJobTicket);
				saveJtOnServer();
				break;
				
			case EDITING_BASIC_JTT:
			{
				// A basic operation is first rebuilt as a one-step template, which also switches
				// jte_state to CREATING_JTT.
				createJTTfromCurrentOperation();
				setUserName();
				jtFileHandler.setFile("/eltezo/version/templates/" + templateName);
				String wfpUpdate2 = (shouldOverwrite) ? "templateModified" : "templateCreated";
				jtFileHandler.setUpdate(wfpUpdate2, null);
				BJTUtils.updateParameters(bJobTicket);
				saveJtOnServer();
				break;
			}
			
			case EDITING_JTT:
				// Unlike save, the current user is recorded as the owner of the copy, unless a
				// user name was already set in this instance.
				setUserName();
				jtFileHandler.setFile("/eltezo/version/templates/" + templateName);
				String wfpUpdate3 = (shouldOverwrite) ? "templateModified" : "templateCreated";
				jtFileHandler.setUpdate(wfpUpdate3, null);
				BJTUtils.updateParameters(bJobTicket);
				saveJtOnServer();
				break;
			default: // CREATING_JT, EDITING_JT_WAITING_HOLD, EDITING_JT_FAILED_SUCCESSFUL
				break;
		}
	}
	

	/**
	 * Serializes the edited operation, closes it, builds an empty template and adds the operation
	 * back as its first step from that buffer, so the edits survive. The operation's substeps are
	 * loaded fresh from BASIC_JTTS; stepsNames[0] must name the operation.
	 */
	protected void createJTTfromCurrentOperation()
	{
		byte[] stepBuff = bJobTicket.saveToBuffer();        
		if(stepBuff==null)
			System.out.println("bJobTicket.saveToBuffer() returned null !");
		bJobTicket.closeJT();
		bJobTicket=new BJobTicket();
		BJTUtils.createJobTicketTemplate(bJobTicket);
		addStep(bJobTicket, stepsNames[0], JTELogic.FIRST_STEP, stepBuff);
		jte_state = CREATING_JTT;
	}	

	
	/**
	 * In EDITING_BASIC_JTT the first added step turns the operation into an "Untitled Template",
	 * and bjt is redirected to the new ticket because the old one was closed. Afterwards
	 * stepsNames is refreshed, and for a new JT an insertion at the front writes the input list
	 * back into the ticket.
	 */
	public void addStep(BJobTicket bjt, String stepLogicName, int index)
	{
		if (jte_state == EDITING_BASIC_JTT)
		{
			createJTTfromCurrentOperation();
			bjt = bJobTicket;
			name = "Untitled Template";
		}
		byte[] stepBuff = null;
		// A null buffer from the remote host makes the four-argument overload load the step from
		// the current connector instead.
		if (shouldApplyRemoteSupport)
		{
			stepBuff = getAddedStepFromRemote(stepLogicName,index);
		}
		addStep(bjt, stepLogicName, index, stepBuff);
		stepsNames = getStepsNames(false);
		if (jte_state == CREATING_JT && index == FIRST_STEP)
		{
			setInputFilesList(inputFiles);
		}
	}
	
	
	/**
	 * Does nothing in demo mode; otherwise it marks the ticket as modified so a waiting or held JT
	 * is sent again on save.
	 */
	public void addStep(String stepLogicName, int index)
	{
		if (bCenter.isBrisqueDemoMode())
			return;
		
		wasModified = true;

		addStep(bJobTicket, stepLogicName, index);
	}
	
	
	public void addStep(BJobTicket bjt, String stepLogicName, int index, byte[] stepBuff)
	{
		// Uses the user-default parameter folder, then updates the pipeline check box through
		// jteUtils.
		addStep(bjt, stepLogicName, JTELogic.BASIC_JTTS, index, stepBuff);
		jteUtils.updatePipeLineCB();
	}
	
	
	/**
	 * Expands the step into the list BRetriever.getSubSteps returns and collects one parameter
	 * buffer per entry. The step itself uses stepBuff when one was given; every other entry is
	 * loaded from stepsPath plus its name plus ".ans", so for BASIC_JTTS and substep "psrip" that
	 * is "/eltezo/version/dlg_def/psrip.ans".
	 */
	public void addStep(BJobTicket bjt, String stepLogicName, String stepsPath, int index, byte[] stepBuff)
	{
		String[] addedSteps = BRetriever.getSubSteps(stepLogicName);
		byte[][] stepsBuffers = new byte[addedSteps.length][];
		for (int k = 0; k < addedSteps.length; k++)
		{
			if ( addedSteps[k].equals(stepLogicName) &&	stepBuff != null) // the step itself - use the given buffer
			{
				stepsBuffers[k] = stepBuff;
			}
			else // load the parameters of the substeps, and of the step itself when no buffer was given
			{
				if (stepFileHandler == null)
					stepFileHandler = new BFileHandler(stepsPath + addedSteps[k] + ".ans");
				else
					stepFileHandler.setFile(stepsPath + addedSteps[k] + ".ans");
				try
				{
					// If loadParams throws, the handler is kept as it was and its buffer is used
					// as is.
					stepFileHandler = (BFileHandler) bCenter.getConnector().loadParams(stepFileHandler, BAPPSERVER_AGENT_KEY);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				stepsBuffers[k] = stepFileHandler.getBuffer();
			}
		}
		// All buffers are inserted together at the given position in the ticket's step list.
		BJTUtils.addStep(bjt, addedSteps, stepsBuffers, index);
	}
	
	
	/**
	 * Marks the ticket as modified, removes the step and its substeps through BJTUtils, and
	 * refreshes names, the input list (for a new JT's first step) and the pipeline check box.
	 */
	public void removeStep(int index)
	{
		wasModified = true;
		BJTUtils.removeStep(bJobTicket, index);
		stepsNames = getStepsNames(false);
		if (jte_state == CREATING_JT && index == FIRST_STEP)
		{
			setInputFilesList(inputFiles);
		}
		jteUtils.updatePipeLineCB();
	}
	
	
	/**
	 * Loads the step's ".ans" file from BASIC_JTTS on the host picked by getConnector2Destination.
	 * The flag is cleared afterwards, so only one added step uses the remote host per request.
	 */
	private byte[] getAddedStepFromRemote(String stepLogicName, int index)
	{
		byte[] addedStepBuff = null;
		BConnector connector2dest = getConnector2Destination(index);

		BFileHandler addedStepFileHandler = 
			new BFileHandler(BASIC_JTTS + stepLogicName + ".ans");
		try
		{
			addedStepFileHandler = 
				(BFileHandler) connector2dest.loadParams(addedStepFileHandler, BAPPSERVER_AGENT_KEY);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		addedStepBuff = addedStepFileHandler.getBuffer();
		if ( addedStepBuff == null)
		{
			System.err.println("addedStepBuff == null (check in the host " + connector2dest.getHostName() + ")");
		}
		shouldApplyRemoteSupport = false;
		return addedStepBuff;		
	}
	
	
	/**
	 * Scans backwards from the step before index for the nearest "jobSend" and returns a connector
	 * for its selected destination host; with no send step, no hosts or no connector for the host,
	 * the current connector is returned. For example, steps [jobSend, psrip] with index 2 skip
	 * psrip at 1 and use jobSend at 0.
	 */
	protected BConnector getConnector2Destination(int index)
	{
		BConnector connector2dest = null;
		String stepLogicName;
		String[] stepsNames = getStepsNames(false);
		for (int i = index - 1; i >= 0; i--)
		{
			stepLogicName = stepsNames[i];
			if (stepLogicName.equals("jobSend"))
			{
				// apply or save the data before getting it
				((JobTicketEditor)owner).jtePanel.applySaveSendDialog(i);
				// Names and instances are both filtered to top-level steps, so position i refers
				// to the same step in both lists.
				String[] instances = getStepsInstances(false);
			
				int send_instance = Integer.parseInt(instances[i]);
				
				bJobTicket.setToStep("jobSend", send_instance);
				if (bJobTicket.setToChild("PrmSet", "JobSendDlg", false))
				{
					// get the selected destination from the send dialog
					String[] destinationHosts = bJobTicket.getAttrHandler().getList("JobSendRemoteHosts", false);
					bJobTicket.getAttrHandler().getList("JobSendRemotePaths", false);
					// The selected destination defaults to 0 and indexes the host list.
					int selectedDest = bJobTicket.getAttrHandler().getValidInt("JobSendSelectedDest", 0, false);
					if (destinationHosts.length == 0)
					{
						System.out.println("there is no destination => using current connector");
					}
					else
					{
						String destHost = destinationHosts[selectedDest];
						System.out.println("destHost = " + destHost);
						
						connector2dest = BConnectorManager.getBConnectorForHost(destHost);
					}
				}
				else
				{
					System.err.println("JTSendDialogName does not exist.");
				}
				break;
			}
		}
		return (connector2dest != null) ? connector2dest : bCenter.getConnector();
	}
	
	
	/**
	 * Returns false as soon as any jobSend step has an empty host list or lacks its JobSendDlg
	 * dialog; a ticket with no jobSend step counts as defined.
	 */
	protected boolean isSendDestDefined()
	{
		String stepLogicName;
		String[] stepsNames = getStepsNames(false);
		boolean destDefined = true;
		for (int i = 0; i < stepsNames.length; i++)
		{
			stepLogicName = stepsNames[i];
			if (stepLogicName.equals("jobSend"))
			{				
				String[] instances = getStepsInstances(false);
			
				int send_instance = Integer.parseInt(instances[i]);
				
				bJobTicket.setToStep("jobSend", send_instance);
				if (bJobTicket.setToChild("PrmSet", "JobSendDlg", false))
				{
					// get the selected destination from the send dialog
					String[] destinationHosts = bJobTicket.getAttrHandler().getList("JobSendRemoteHosts", false);
					int selectedDest = bJobTicket.getAttrHandler().getValidInt("JobSendSelectedDest", 0, false);
					if (destinationHosts.length == 0)
					{
						System.out.println("there is no destination in send." + send_instance);
						destDefined = false;
						break;
					}
					else
					{
						String destHost = destinationHosts[selectedDest];
						System.out.println("destHost = " + destHost);
					}
				}
				else
				{
					System.err.println("JTSendDialogName does not exist.");
					destDefined = false;
					break;
				}
			}
		}
		return destDefined;
	}

	
	/**
	 * Uploads, on the calling thread, only the paths outside "/dataVolumes/", each to its mapped
	 * server path.
	 */
	protected void applyCopyAddedInputFiles(String[] addedFiles)
	{
		String[] localPaths = extractLocalPaths(addedFiles);

		if (localPaths.length > 0)
		{
			String[] remotePaths = change2serverPath(localPaths);
			copyFiles2server(localPaths, remotePaths);
			System.out.println("COPYING FINISHED !!!");
		}
	}
	
	
	/**
	 * Deletes the server copies of removed client files, using the same mapping that
	 * applyCopyAddedInputFiles used.
	 */
	protected void applyDeleteRemovedInputFiles(String[] removedFiles)
	{
		String[] localPaths = extractLocalPaths(removedFiles);

		if (localPaths.length > 0)
		{
			String[] remotePaths = change2serverPath(localPaths);
			deleteRemoteFiles(remotePaths);
			System.out.println("DELETION FINISHED !!!");
		}
	}

	
	/**
	 * Keeps the paths that do not start with "/dataVolumes/", in their original order; these are
	 * taken to be client paths. Empty input gives an empty array.
	 */
	private String[] extractLocalPaths(String[] paths)
	{
		Vector localPathsVector = new Vector();
		
		for (int i = 0; i < paths.length; i++)
		{
			String path = paths[i];
			if ( ! path.startsWith("/dataVolumes/") )
			{
				localPathsVector.addElement(path);
			}
		}
		String[] localPaths = new String[]{};			
		localPaths = (String[])localPathsVector.toArray(localPaths);
		return localPaths;
	}
	

	/**
	 * Adds client attachments without duplicates; outside the three JT states it throws
	 * IllegalStateException.
	 */
	protected void setLocalAttachedFiles(Vector localFiles)
	{
		if ((jte_state == CREATING_JT) || (jte_state == EDITING_JT_FAILED_SUCCESSFUL) ||
			(jte_state == EDITING_JT_WAITING_HOLD))
		{
			if (localAttachedFiles == null)
			{
				localAttachedFiles = new Vector();
			}
			for (int i = 0; i < localFiles.size(); i++)
			{
				Object file = localFiles.elementAt(i);
				if ( ! localAttachedFiles.contains(file) )
				{
					localAttachedFiles.addElement(file);
				}
			}
		}
		else
		{
			throw new IllegalStateException();
		}
	}
		
	
	/**
	 * Allowed only in the template states and CREATING_JT, otherwise IllegalStateException. A
	 * template state becomes a new JT through createJT; CREATING_JT only rewrites the stored input
	 * list. Whether the inputs are local is judged by the first path only, and no copying thread
	 * is started here.
	 */
	protected void setInputFiles(String[] inpFiles)
	{
		if ((jte_state == EDITING_JTT) || (jte_state == CREATING_JTT) || (jte_state == CREATING_JT))
		{
			if (inpFiles.length == 0)
			{
				// An empty selection clears both lists and leaves localInputFiles as it was.
				String[] emptysa = new String[]{};
				inputFiles = emptysa;
				files2copy = emptysa;
			}
			else
			{
				inputFiles = inpFiles;
				if ( ! inputFiles[0].startsWith("/dataVolumes/") && ! systemInputFiles )
				{
					files2copy		= inputFiles;
					inputFiles		= change2serverPath(inputFiles);
					localInputFiles	= true;
				}
			}				
			if ( (jte_state == EDITING_JTT) || (jte_state == CREATING_JTT) )
			{
				jte_state = CREATING_JT;
				createJT();
			}
			else // jte_state == CREATING_JT
			{
				setInputFilesList(inputFiles);
			}
		}
		else
		{
			throw new IllegalStateException();
		}
		jteUtils.updatePipeLineCB();
	}
	
	
	/**
	 * Returns the client paths when the inputs are local, and the server paths otherwise, reading
	 * them from the ticket if not yet known.
	 */
	protected String[] getInputFiles()
	{
		if (localInputFiles)
		{
			return files2copy;
		}
		else
		{
			if (inputFiles == null)
			{
				inputFiles = getInputFilesList();
			}
			return inputFiles;
		}
	}
	
	
	/**
	 * Returns the position of the first "psrip" among the top-level steps when the machine is
	 * multi-CPU and the type is "PDF" or "PS", and -1 otherwise. For example, steps ["preflight",
	 * "psrip"] with "PDF" give 1.
	 */
	protected int isValidForPipeline(String fileGenericType)
	{
		int insertBefore = -1;
		if ( ! isMultiCPU() )
			return insertBefore;
		if ( fileGenericType.equals("PDF") || fileGenericType.equals("PS"))
		{
			String[] steps = getStepsNames(false);
			for (int i=0; i<steps.length; ++i)
			{
				if ( steps[i].equals("psrip") )
				{
					insertBefore = i;
					break;
				}
			}
		}
		return insertBefore;
	}
	
	
	/**
	 * Only a single-input job is checked, by the generic type of that file; with no inputs or
	 * several inputs the result stays true.
	 */
	protected boolean isValidForPipeline()
	{
		boolean valid = true;
		if (inputFiles != null && inputFiles.length==1)
		{
			Object[] types;
			if (localInputFiles)
			{
				types = getInputFilesTypesONClient();
			}
			else
			{
				types = getInputFilesTypes();
			}
			String[] genericTypes = (String[])types[0];
			if ( isValidForPipeline(genericTypes[0]) == -1 )
				valid = false;
		}
		return valid;
	}

	
	/**
	 * Inserts a PipeMngr step before psrip, copies psrip's parameters into it, flags it as a
	 * substep and appends it to psrip's "JTsubStepsBefore" list. If psrip already lists it, the
	 * step state is set back to 8 instead.
	 */
	protected void addPipelineMngrStep(BJobTicket bjt, String fileGenType)
	{
		int insertBefore = isValidForPipeline(fileGenType);
		if ( insertBefore >= 0 )
 		{
			String[] instances = getStepsInstances(false);
			int ripInstance = Integer.parseInt(instances[insertBefore]);

			System.out.println("insertBefore = " + insertBefore);
			
			bjt.setToStep("psrip", ripInstance);
			bjt.setToChild("PrmSet", "JobTicketDescriptionDialog", false);

			String[] subStepsBefore = bjt.getAttrHandler().getList("JTsubStepsBefore", false);
			boolean hasPipeMngr = false;
			for (int i=0; i<subStepsBefore.length; ++i)
			{
				if ( "PipeMngr".equals(subStepsBefore[i]) )
				{
					hasPipeMngr = true; 
					break;
				}
			}

			if ( hasPipeMngr==false )
			{
				addStep(bjt, "PipeMngr", insertBefore);
				
				// PipeMngr takes psrip's parameters as a copy, at instance 0.
				String sp[] = bjt.getStepParams("psrip", ripInstance);
				bjt.setStepParams(sp, "PipeMngr", 0);				
				bjt.setToStep("PipeMngr", 0);
				bjt.setToChild("PrmSet", "JobTicketDescriptionDialog", true);				

				// A flag of 1 marks the new step as a substep, so getStepsNames(false) leaves it
				// out.
				bjt.getAttrHandler().setValidInt("JTSubStepFlag", 1, 0, false);

				bjt.setToStep("psrip", ripInstance);
				bjt.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
				
				String newSubStepsBefore[];
				// Appending ",PipeMngr" to the joined string relies on BUtils joining and
				// splitting with commas; for example ["A"] becomes ["A", "PipeMngr"].
				if ( subStepsBefore.length > 0 )
					newSubStepsBefore = BUtils.stringToArray(BUtils.arrayToString(subStepsBefore)+",PipeMngr");
				else
					newSubStepsBefore = BUtils.stringToArray("PipeMngr");
				System.out.println("newSubStepsBefore = " + BUtils.arrayToString(newSubStepsBefore)); 
				bjt.getAttrHandler().setList("JTsubStepsBefore", newSubStepsBefore, false);
			}
			else // pipemngr is there
			{
				if ( getStepState(bjt, "PipeMngr", 0) != 8 )
 				{
					setStepState(bjt, "PipeMngr", 0, 8);
				}
			}
		}
	}
	
	
	/**
	 * Sets every PipeMngr entry of the given lists to state 1, using its own instance number.
	 */
	private void applyDisablePipelineMngrStep(BJobTicket bjt, String[] stepsNames, String[] instances)
	{
		for (int i=0; i<stepsNames.length; ++i)
		{
			if ( "PipeMngr".equals(stepsNames[i]) )
			{
				disablePipelineMngrStep(bjt, Integer.parseInt(instances[i]));
			}
		}
	}


	private void disablePipelineMngrStep(BJobTicket bjt, int stepInstance)
	{
		setStepState(bjt, "PipeMngr", stepInstance, 1);
	}
	
	
	/**
	 * Treats a missing preferences object as multi-CPU.
	 */
	protected boolean isMultiCPU()
	{
		boolean isMultiCPU;
		BrisquePreferences bp = bCenter.getBrisquePreferences();
		if ( bp == null )
		{
			System.err.println("bCenter.getBrisquePreferences() returned null !!!");
			isMultiCPU = true;
		}
		else
		{
			isMultiCPU = bp.isMultiCPU();
		}
		return isMultiCPU;
	}
	
	
	/**
	 * Reads the step list and its instance list from the description dialog of
	 * "JobTicketDescriptionAppl" instance 0. With includeSubSteps the raw list is returned;
	 * otherwise entries whose JTSubStepFlag is not 0, or whose dialog is missing, are dropped, so
	 * ["PipeMngr", "psrip"] with PipeMngr flagged 1 gives ["psrip"]. Returns null when the
	 * description dialog is missing. The call moves the ticket's position, so callers set it again
	 * before reading attributes.
	 */
	public String[] getStepsNames(boolean includeSubSteps)
	{
		String[] names = new String[]{};
		
		JTAttrHandler attrHandler = bJobTicket.getAttrHandler();
		bJobTicket.setToStep("JobTicketDescriptionAppl", 0);
		if (bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false))
		{
			String[] stepsList = attrHandler.getList("JobTicketStepsList", false);
			String[] stepsInstances = attrHandler.getList("JobTicketIndexStepsList", false);
			
			if (includeSubSteps)
			{
				return stepsList;
			}
			else
			{
				Vector stepsVector = new Vector();
				String item = null;

				for (int i = 0; i < stepsList.length; i++)
				{
					item = stepsList[i];
					bJobTicket.setToStep(item, Integer.parseInt(stepsInstances[i]));
					if (bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false))
					{
						if (attrHandler.getValidInt("JTSubStepFlag", 0, false) == 0) // not sub-step
						{
							stepsVector.addElement(item);
						}
					}
				}
				
				names = (String[]) stepsVector.toArray(names);
				return names;
			}
		}
		else
		{
			System.err.println("JobTicketDescriptionDialog does not exist.");
			return null;
		}
	}

	
	/**
	 * Applies the same filter as getStepsNames, so both results line up index by index.
	 */
	public String[] getStepsInstances(boolean includeSubSteps)
	{
		String[] instances = new String[]{};
		
		JTAttrHandler attrHandler = bJobTicket.getAttrHandler();
		bJobTicket.setToStep("JobTicketDescriptionAppl", 0);
		if (bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false))
		{
			String[] stepsList = attrHandler.getList("JobTicketStepsList", false);
			String[] stepsInst = attrHandler.getList("JobTicketIndexStepsList", false);
			
			if (includeSubSteps)
			{
				return stepsInst;
			}
			else
			{

				Vector instancesVector = new Vector();
				String item = null;
				
				for (int i = 0; i < stepsList.length; i++)
				{
					item = stepsList[i];
					bJobTicket.setToStep(item, Integer.parseInt(stepsInst[i]));
					if (bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false))
					{
						if (attrHandler.getValidInt("JTSubStepFlag", 0, false) == 0) // not sub-step
						{
							instancesVector.addElement(stepsInst[i]);
						}
					}
				}
				instances = (String[]) instancesVector.toArray(instances);
				return instances;
			}
		}
		else
		{
			System.err.println("JobTicketDescriptionDialog does not exist.");
			return null;
		}
	}
	
	
	/**
	 * True only when JTSubStepFlag reads 1.
	 */
	public boolean isSubStep(String stepLogicName, int stepInstance)
	{
		bJobTicket.setToStep(stepLogicName, stepInstance);
		bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
		int flag = bJobTicket.getAttrHandler().getValidInt("JTSubStepFlag", 0, false);
		return (flag == 1);
	}
	

	public int getStepState(String stepLogicName, int stepInstance)
	{
		return getStepState(bJobTicket, stepLogicName, stepInstance); 
	}


	/**
	 * Reads "JobTicketOperationStatus" of the step's description dialog, 0 when absent.
	 */
	public int getStepState(BJobTicket bjt, String stepLogicName, int stepInstance)
	{
		bjt.setToStep(stepLogicName, stepInstance);
		bjt.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
		return bjt.getAttrHandler().getValidInt("JobTicketOperationStatus", 0, false); 
	}
	
	
	/**
	 * The job state is stored as the status of the "JobTicketDescriptionAppl" entry, instance 0.
	 */
	public int getJobState()
	{
		return getStepState("JobTicketDescriptionAppl", 0); 
	}

	
	public void setStepState(String stepLogicName, int stepInstance, int state)
	{
		setStepState(bJobTicket, stepLogicName, stepInstance, state);
	}


	public void setStepState(BJobTicket bjt, String stepLogicName, int stepInstance, int state)
	{
		bjt.setToStep(stepLogicName, stepInstance);
		bjt.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
		bjt.getAttrHandler().setValidInt("JobTicketOperationStatus", state, 0, false);
	}
	
	
	public void setJobState(int state)
	{
		setStepState("JobTicketDescriptionAppl", 0, state);
	}
	
	
	/**
	 * Fills in the current user only when the ticket has an empty user name.
	 */
	private void applySetUserName()
	{
		String userName = getUserName();
		if ( "".equals(userName) )
		{
			setUserName();
		}
	}
	
	
	protected String getUserName()
	{
		bJobTicket.setToStep("JobTicketDescriptionAppl", 0);
		bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
		return bJobTicket.getAttrHandler().getText("UserName", false);
	}
	
	
	/**
	 * Writes bCenter's user name once; later calls do nothing.
	 */
	private void setUserName()
	{
		if (userNameSet) 
		{
			return;
		}
		String userName = bCenter.getUserName();
		setUserName(userName);
	}

	
	protected void setUserName(String user_name)
	{
		bJobTicket.setToStep("JobTicketDescriptionAppl", 0);
		bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
		bJobTicket.getAttrHandler().setText("UserName", user_name, false);
		userNameSet = true;
	}
	

	/**
	 * Writes the local host address once. If the lookup fails, an empty string is written and the
	 * flag is still set.
	 */
	private void setIPAddress()
	{
		if (ipAddressSet)
		{
			return;
		}
		String ipAddress = "";
		try
		{
			ipAddress = InetAddress.getLocalHost().getHostAddress();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		setIPAddress(ipAddress);
	}
	

	protected void setIPAddress(String ip_address)
	{
		bJobTicket.setToStep("JobTicketDescriptionAppl", 0);
		bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
		bJobTicket.getAttrHandler().setText("IPAddress", ip_address, false);
		ipAddressSet = true;
	}
	
		
	
	   /**
		 * This methods returns all subSteps of a given step.
		 * @param stepLogicName the logical step name
		 * @return a list of the subSteps
		 */
	public String[] getSubSteps(String stepLogicName)
	{
		return BRetriever.getSubSteps(stepLogicName);
	}
	
	
	/**
	 * Returns the text between the last '_' and the last ".jt" of jtFile, provided there is a '#'
	 * and the '_' comes after it. For example, "job#3_2.jt" gives "2", while "a_b#c.jt" gives ""
	 * because '_' precedes '#'.
	 */
	public String getPipelineTypeNum()
	{
		int index = jtFile.lastIndexOf('#');
		if (index < 0)
			return "";
		int index_ = jtFile.lastIndexOf('_');
		if (index_ >= 0 && index_ >= index)
		{
			String piplineTypeNum = jtFile.substring(index_ + 1, jtFile.lastIndexOf(".jt"));
			System.out.println("piplineTypeNum = " + piplineTypeNum);
			return piplineTypeNum;
		}
		else
			return "";
	}
	
	
	/**
	 * Cached after the first successful read; a missing preferences object gives an empty array
	 * that is not cached.
	 */
	public String[] getAvailableSteps()
	{
	    if (availableSteps == null)
	    {
		    BrisquePreferences bp = bCenter.getBrisquePreferences();
		    if (bp == null)
		    {
		    	System.err.println("bCenter.getBrisquePreferences() returned null !!!");
		    	return new String[]{};
		    }
		    availableSteps = bp.getUserOperations(false);
	    }
	    return availableSteps;
	}
	
	
	/**
	 * Parses a separate ticket from the handler's current buffer, so it reflects the last loaded
	 * or saved state rather than unsaved edits, and looks for the entry "4" in
	 * "JobTicketDeletionPolicyList".
	 */
	public boolean isDeleteInputFilesOptionSelected()
	{       
		BJobTicket tmpBJT = new BJobTicket();
		byte[] buff = jtFileHandler.getBuffer();
		tmpBJT.parse(buff, buff.length);
		tmpBJT.setToStep("JobTicketDescriptionAppl", 0);
		tmpBJT.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
		String[] delPolicyList = tmpBJT.getAttrHandler().getList("JobTicketDeletionPolicyList", false);
		tmpBJT.closeJT();
		
		for (int i = 0; i < delPolicyList.length; i++)
		{
			String delPolicy = delPolicyList[i];
			if (delPolicy.equals("4"))
				return true;
		}
		return false;		
	}
	
	
	protected String[] change2serverPath(String[] localPaths)
	{
		String[] remotePaths = new String[localPaths.length];
		for (int i = 0; i < localPaths.length; i++)
		{
			remotePaths[i] = change2serverPath(localPaths[i]);
		}
		return remotePaths;
	}
	
	
	/**
	 * Maps a client path to SERVER_INPUT_PATH plus its last segment after BUtils.FILE_SEPARATOR,
	 * computing the server folder on first use. For example, with separator '\' and
	 * "/dataVolumes/v1/", "C:\jobs\a.pdf" becomes "/dataVolumes/v1/a.pdf"; client files of the
	 * same name map to the same server path.
	 */
	protected String change2serverPath(String localPath)
	{
		if (SERVER_INPUT_PATH == null)
		{
			SERVER_INPUT_PATH = getServerInputPath();
		}
		String remotePath = (String)local2Remote.get(localPath);
		if ( remotePath == null )
		{
			remotePath = SERVER_INPUT_PATH + localPath.substring(localPath.lastIndexOf(BUtils.FILE_SEPARATOR)+1, localPath.length());
			local2Remote.put(localPath, remotePath);
		}
		return remotePath;
	}
	

	/**
	 * Run by CopyingThread over files2copy and inputFiles, which must stay index-aligned. Files
	 * are sent with mode "666"; a folder first replaces any existing remote folder and is sent
	 * with "000". Failures are only logged.
	 */
	private void copyFiles2server()
	{
		System.out.println("copyFiles2server() - BEGIN");
		for (int i = 0; i < files2copy.length; i++)
		{
			File src = new File(files2copy[i]);
			boolean sent;
			if (src.isFile())
			{
				System.out.println("sendFile(" + files2copy[i] + ", " + inputFiles[i] + ")");
				sent = BFtpClient.sendFile(bCenter.getRemoteHostName(), bCenter.getFtpUser(), bCenter.getFtpPassword(), files2copy[i], inputFiles[i], null, "666");
				System.out.println("sendFile = " + sent);
			}
			else //folder
			{
				if (remoteFS.folderExists(inputFiles[i]))
				{
					System.out.println(inputFiles[i] +" Exists");
					boolean delete = remoteFS.deleteFolder(inputFiles[i]);
					System.out.println("Deletion of " + inputFiles[i] +" = " + delete);
				}				
				File dst = new File(inputFiles[i]);
				// File builds the parent with the client separator, so it is converted to '/' for
				// the server.
				String dstFolder = dst.getParent().replace(BUtils.FILE_SEPARATOR.charAt(0), SERVER_FILE_SEPARATOR.charAt(0)); // replace '\' with '/'
				System.out.println("sendFolder("+ src.getParent() +","+ dstFolder +","+ src.getName() +","+ dst.getName() +")");
				sent = BFtpClient.sendFolder(bCenter.getRemoteHostName(), bCenter.getFtpUser(), bCenter.getFtpPassword(), src.getParent(), dstFolder , src.getName(), dst.getName(), "000");
				System.out.println("sendFolder = " + sent);
			}
			if (!sent)			
			{
				System.out.println("Problem with copyFiles2server()");
			}
		}
		System.out.println("copyFiles2server() - END");
	}

	
	/**
	 * Same upload as above for explicit path lists, run on the calling thread.
	 */
	private void copyFiles2server(String[] localPaths, String[] remotePaths)
	{		
		System.out.println("copyFiles2server(localPaths, remotePaths) - BEGIN");
		for (int i = 0; i < localPaths.length; i++)
		{
			File src = new File(localPaths[i]);
			boolean sent;
			if (src.isFile())
			{
				System.out.println("sendFile(" + localPaths[i] + ", " + remotePaths[i] + ")");
				sent = BFtpClient.sendFile(bCenter.getRemoteHostName(), bCenter.getFtpUser(), bCenter.getFtpPassword(), localPaths[i], remotePaths[i], null, "666");
				System.out.println("sendFile = " + sent);
			}
			else //folder
			{
				if (remoteFS.folderExists(remotePaths[i]))
				{
					System.out.println(remotePaths[i] +" Exists");
					boolean delete = remoteFS.deleteFolder(remotePaths[i]);
					System.out.println("Deletion of " + remotePaths[i] +" = " + delete);
				}				
				File dst = new File(remotePaths[i]);
				String dstFolder = dst.getParent().replace(BUtils.FILE_SEPARATOR.charAt(0), SERVER_FILE_SEPARATOR.charAt(0)); // replace '\' with '/'
				System.out.println("sendFolder("+ src.getParent() +","+ dstFolder +","+ src.getName() +","+ dst.getName() +")");
				sent = BFtpClient.sendFolder(bCenter.getRemoteHostName(), bCenter.getFtpUser(), bCenter.getFtpPassword(), src.getParent(), dstFolder , src.getName(), dst.getName(), "000");
				System.out.println("sendFolder = " + sent);
			}
			if (!sent)			
			{
				System.out.println("Problem with copyFiles2server()");
			}
		}
		System.out.println("copyFiles2server(localPaths, remotePaths) - END");
	}
	
	
	/**
	 * Reads "JobTicketApplyPipeline" from the common dialog. When it is on and the job qualifies,
	 * PipeMngr is inserted into each split JT using that file's generic type, or into the single
	 * ticket using the first type. When it is off, existing PipeMngr steps are disabled, with the
	 * names and instances taken from bJobTicket.
	 */
	private void doPipeLineSupport()
	{
		bJobTicket.setToStep("JobTicketCommonAppl", 0);
		bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);
		boolean pipeLineMode = bJobTicket.getAttrHandler().getBoolean("JobTicketApplyPipeline", false);		
		if (pipeLineMode)
		{
			if ( isValidForPipeline() )
			{
				Object[] types;
				if (localInputFiles)
				{
					types = getInputFilesTypesONClient();
				}
				else
				{
					types = getInputFilesTypes();
				}
				String[] genericTypes = (String[])types[0];
				if (split)
				{
					for (int i = 0; i < bJTs.length; i++)
					{
						addPipelineMngrStep(bJTs[i], genericTypes[i]);
					}
				}
				else
				{
					addPipelineMngrStep(bJobTicket, genericTypes[0]);
				}
			}
		}
		else
		{
			String[] stepsNames = getStepsNames(true);
			String[] instances = getStepsInstances(true);

			if (split)
			{
				for (int i = 0; i < bJTs.length; i++)
				{
					applyDisablePipelineMngrStep(bJTs[i], stepsNames, instances);
				}
			}
			else
			{
				applyDisablePipelineMngrStep(bJobTicket, stepsNames, instances);		
			}
		}
	}
	
	
	private void doReadOnlyJTPathSupport()
	/* Preview-only JTs of a read-only input folder are saved in the temp folder */
	{
		String jtPath="";
		try
		{
			// Only the folder of the first input is checked for write access.
			jtPath = BFileUtils.extractFolderName(inputFiles[0]);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		if ( ! remoteFS.canWrite(jtPath) )
		{
			String[] stepsNames = getStepsNames(false);
			// Only a JT whose single top-level step is "preview" is moved.
			if ( stepsNames.length == 1 && "preview".equals(stepsNames[0]) )
			{
				if (split)
				{
					for (int i = 0; i < jtFiles.length; i++)
						jtFiles[i] = changeJTPath(jtFiles[i]);
				}
				else
				{
					String jtFileNewPath = changeJTPath(jtFileHandler.getFile());
					jtFileHandler.setFile(jtFileNewPath);
				}		
			}
		}		
	}
	
	
	/**
	 * Keeps the name part given by BFileUtils.extractFileName and places it in SCI_TEMP.
	 */
	private String changeJTPath(String jtFile)
	{
		String fName = "";
		try
		{
			fName = BFileUtils.extractFileName(jtFile, true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return JTELogic.SCI_TEMP + fName;									
	}

	
	/**
	 * For a split, puts the handler in multi-file mode with one buffer per split JT; otherwise it
	 * sends the single ticket's buffer. The handler is replaced by the connector's result, and a
	 * cleared save flag shows an error dialog, while an exception is only printed.
	 */
	protected void saveJtOnServer()
	{
		if (split)
		{
			bJTsBuffs = new byte[bJTs.length][];
			for (int i = 0; i < bJTs.length; i++)
			{
				bJTsBuffs[i] = bJTs[i].saveToBuffer();
			}
			jtFileHandler.setMultiFiles(true);
			jtFileHandler.setFiles(jtFiles);
			jtFileHandler.setBuffers(bJTsBuffs);
		}
		else
		{
			byte[] buff = bJobTicket.saveToBuffer();
			jtFileHandler.setBuffer(buff);
		}

		try
		{
			jtFileHandler = (BFileHandler) bCenter.getConnector().saveParams(jtFileHandler, BAPPSERVER_AGENT_KEY);
			if (!jtFileHandler.save)
			{ 
				System.out.println("Couldn't save JT on server - check server logs !");
				String msgTxt = JTEPanel.messages.getString("Failed_To_Save");
				String msgTitle = JTEPanel.messages.getString("Job_Ticket_Editor");
				BOptionPane.showMessageDialog(null, msgTxt, msgTitle, JOptionPane.ERROR_MESSAGE);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
	}

	
	/**
	 * Writes the buffers straight to the handler path or the split paths on the local disk.
	 */
	protected void saveJT()
	{
		if (split)
		{
			for (int i = 0; i < jtFiles.length; i++)
			{
				BUtils.bytesToFile(bJTs[i].saveToBuffer(), jtFiles[i]);
			}		
		}
		else
		{
			byte[] buff = bJobTicket.saveToBuffer();
			BUtils.bytesToFile(buff, jtFileHandler.getFile());
		}
		
	}
	
	
	/**
	 * Uses the preference path with a trailing "/", for example "/dataVolumes/v1/jt" becomes
	 * "/dataVolumes/v1/jt/". Without one it uses the first entry under "/dataVolumes", or the
	 * default path when the listing fails. A missing folder is created, and if that fails the
	 * default path is returned without a further check.
	 */
	private String getServerInputPath()
	{
		BrisquePreferences bp = bCenter.getBrisquePreferences();
		String serverPath = bp.getJobTicketPath();
		
		if (serverPath != null && !"".equals(serverPath))
		{
			if (! serverPath.endsWith(SERVER_FILE_SEPARATOR))
			{
				serverPath = serverPath + SERVER_FILE_SEPARATOR;
			}
		}
		else
		{
			// use the first data volume on the server
			BCmdFSReadDir cmd = new BCmdFSReadDir();
			cmd.m_DirName = "/dataVolumes";
			try
			{
				cmd = (BCmdFSReadDir) bCenter.getConnector().execute(cmd, JTE_AGENT_KEY);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// A failed read leaves m_Data null, and the default JT path is used below.
				cmd.m_Data = null;
			}
			DirEntry[] dirEntry = cmd.m_Data;

			if (dirEntry == null)
				serverPath = bp.getDefaultJobTicketPath();
			else
				serverPath = "/dataVolumes/" + dirEntry[0].getName() + SERVER_FILE_SEPARATOR;
		}
		
		// Check if the path exists
		if ( ! remoteFS.folderExists(serverPath) )
		{
			System.out.println("JTELogic : the JT default path doesn't exist.");
			// Create it !
			boolean created = remoteFS.createFolder(serverPath);
			if (created)
			{
				System.out.println("JTELogic : the JT default path was created.");
			}
			else
			{	
				// Couldn't create it, so using the default one
				System.out.println("JTELogic : the JT default path couldn't be created, using original path.");
				serverPath = bp.getDefaultJobTicketPath();
			}	
		}		
		return serverPath;
	}
	
	
	/**
	 * Checks the client copies locally when the inputs are local; otherwise the check runs with
	 * the server paths through the connector.
	 */
	public boolean validateInputFiles(String[] stepsNames)
	{
		boolean legalInputFiles;
		if (inputFiles == null)
		{
			inputFiles = getInputFilesList();
		}
		if (localInputFiles)
		{
			legalInputFiles = FilesValidationAdapter.isLegalInputFiles(stepsNames, files2copy, bCenter.getActionTypes());
		}
		else
		{
			legalInputFiles = FilesValidationAdapter.isLegalInputFiles(stepsNames, inputFiles, bCenter.getActionTypes() ,bCenter.getConnector() );
		}
		return legalInputFiles;
	}


	/**
	 * Outside the JT states every candidate is returned unchanged. Otherwise each candidate step
	 * is expanded to the step list the ticket would have after inserting it at index, and
	 * FilesValidationAdapter keeps the candidates that fit the input files.
	 */
	public String[] checkWithInputFiles(String[] stepsNames, int index)
	{
		if ((jte_state != CREATING_JT) && (jte_state != EDITING_JT_FAILED_SUCCESSFUL) &&
			(jte_state != EDITING_JT_WAITING_HOLD))
		{
			return stepsNames;
		}

		String[][] computedLists = new String[stepsNames.length][];
		for (int i = 0; i < stepsNames.length; i++)
		{
			String stepLogicName = stepsNames[i];
			String[] addedSteps = getSubSteps(stepLogicName);
			String[] computedList = BJTUtils.computeAddList(bJobTicket, addedSteps, index);
			computedLists[i] = computedList;
		}
		
		String[] filteredStepsNames;
		if (inputFiles == null)
		{
			inputFiles = getInputFilesList();
		}
		if (localInputFiles)
		{
			filteredStepsNames = FilesValidationAdapter.extractLegalSteps(stepsNames, computedLists, files2copy, bCenter, true);
		}
		else
		{
			filteredStepsNames = FilesValidationAdapter.extractLegalSteps(stepsNames, computedLists, inputFiles, bCenter, false);						
		}
		return filteredStepsNames;
	}

	
	/**
	 * Reads "JobTicketInputFiles" from the common dialog.
	 */
	protected String[] getInputFilesList()
	{
		bJobTicket.setToStep("JobTicketCommonAppl", 0);
		bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);
		return bJobTicket.getAttrHandler().getList("JobTicketInputFiles", false);
	}

	
	/**
	 * Writes the list only when the ticket already has a top-level step.
	 */
	private void setInputFilesList(String[] inp_files)
	{
		if (stepsNames == null)
		{
			stepsNames = getStepsNames(false);
		}
		if (stepsNames.length > 0)
		{
			BJTUtils.setInputFiles(bJobTicket, inp_files);
		}
	}	


	/**
	 * Returns null when the description dialog is missing.
	 */
	protected String getJobTicketDataFilePath()
	{
		bJobTicket.setToStep("JobTicketDescriptionAppl", 0);
		if (bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false))
		{
			return bJobTicket.getAttrHandler().getText("JobTicketDataFilePath", false);
		}
		else
		{
			System.err.println("JobTicketDescriptionDialog does not exist.");
			return null;
		}
	}
	
	
	protected void setJobTicketDataFilePath(String jt_data_file_path)
	{
		bJobTicket.setToStep("JobTicketDescriptionAppl", 0);
		if (bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false))
		{
			bJobTicket.getAttrHandler().setText("JobTicketDataFilePath", jt_data_file_path, false);
		}
		else
		{
			System.err.println("JobTicketDescriptionDialog does not exist.");
		}
	}
	
	
	protected String getJobTicketPrototype()
	{
		bJobTicket.setToStep("JobTicketDescriptionAppl", 0);
		if (bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false))
		{
			return bJobTicket.getAttrHandler().getText("JobTicketPrototype", false);
		}
		else
		{
			System.err.println("JobTicketDescriptionDialog does not exist.");
			return null;
		}
	}

	
	protected void setJobTicketPrototype(String jobTicket_prototype)
	{
		bJobTicket.setToStep("JobTicketDescriptionAppl", 0);
		if (bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false))
		{
			bJobTicket.getAttrHandler().setText("JobTicketPrototype", jobTicket_prototype, false);
		}
		else
		{
			System.err.println("JobTicketDescriptionDialog does not exist.");
		}
	}

	
	/**
	 * Once cleared it is never set again, so the uploaded copies stay on the server.
	 */
	protected void setShouldDelCopiedFiles()
	{
		if (((jte_state == CREATING_JT) && localInputFiles) || (localAttachedFiles != null))
		{
			shouldDelCopiedFiles = false;
		}
	}
		
	
	/**
	 * Delete the copies of local input and attached files from the server.
	 */
	protected void applyDeleteCopiedFiles()
	{
		// Waits for the upload before deleting, then removes the server paths currently stored in
		// the ticket.
		if ((jte_state == CREATING_JT) && localInputFiles && shouldDelCopiedFiles )
		{
			System.out.println("in DELETE before waiting");
			wait4CopyingThread();
			System.out.println("in DELETE after waiting");
			String[] inpFiles = getInputFilesList();
			deleteRemoteFiles(inpFiles);
			System.out.println("DELETION of local input files FINISHED !!!");
		}
		// Attachments are mapped through the same cache used when they were copied, so the same
		// server names are removed.
		if (((jte_state == CREATING_JT) || (jte_state == EDITING_JT_FAILED_SUCCESSFUL) ||
			(jte_state == EDITING_JT_WAITING_HOLD)) &&
			shouldDelCopiedFiles && (localAttachedFiles != null))
		{
			String[] localPaths = new String[]{};			
			localPaths = (String[])localAttachedFiles.toArray(localPaths);			
			String[] remotePaths = change2serverPath(localPaths);
			deleteRemoteFiles(remotePaths);
			System.out.println("DELETION of local attached files FINISHED !!!");
		}
	}
	
	
	/**
	 * Each path is removed as a file if one exists there, otherwise as a folder; failures are only
	 * logged.
	 */
	private void deleteRemoteFiles(String[] remoteFiles)
	{
		boolean deleted = false;
		for (int i = 0; i < remoteFiles.length; i++)
		{
			if (remoteFS.fileExists(remoteFiles[i]))
			{
				deleted = remoteFS.delete(remoteFiles[i]);
				System.out.println("delete file " + remoteFiles[i] + " = " + deleted);				
			}
			else if (remoteFS.folderExists(remoteFiles[i]))
			{
				deleted = remoteFS.deleteFolder(remoteFiles[i]);
				System.out.println("delete folder " + remoteFiles[i] + " = " + deleted);
			}
			if ( ! deleted )
			{
				System.out.println("Problem with DELETION of : " + remoteFiles[i]);
			}
		}
	}	
	

	/**
	 * Joins the upload thread only when it was started and is still running; an interrupt is
	 * printed and the wait ends.
	 */
	private void wait4CopyingThread()
	{
		if (localInputFiles && copyingThread != null && copyingThread.isAlive())
		{	
			System.out.println("copyingThread.isAlive() = " + copyingThread.isAlive());	
			try
			{
				copyingThread.join();
			} 
			catch (InterruptedException ex)
			{
				ex.printStackTrace();
			}
			System.out.println("after copyingThread.join();");
		}
	}
	

	/**
	 * Decides whether a new JT with several inputs becomes one JT per input; a single input never
	 * splits. Any "cylExp" step forces a split, and "Compress" as first step prevents one at once.
	 * A first step of "pltAutoPipeLine" (also behind leading jobSend or JTHold steps), "JoBit", or
	 * an auto or max-media arrange prevents it too. Even then, the server is asked whether any
	 * input is an imposition folder, or a packaging folder for arrange and oneJtForSomeImpos, and
	 * a match splits after all.
	 */
	private boolean shouldSplitJT()
	{
		boolean split = true;
		boolean isArrange = false;
		boolean oneJtForSomeImpos = false;
		if (inputFiles.length > 1)
		{
			String[] steps = getStepsNames(true);
			for (int i=0; i<steps.length; ++i)
			{
				if ( steps[i].equals("cylExp") )
				{	
					return true;
				}
			}
			
			String firstStep = steps[0];
			if (firstStep.equals("pltAutoPipeLine"))
			{
				split = false;
				String[] mainSteps = getStepsNames(false);
				bJobTicket.setToStep(mainSteps[0], 0);
				bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
				oneJtForSomeImpos = bJobTicket.getAttrHandler().getBoolean("oneJtForSomeImpos", false);
			}
			else if (firstStep.equals("jobSend") || firstStep.equals("JTHold")) //Check there isn't a pipe Line in sub-steps 
			{
				// Walks past the leading jobSend and JTHold entries and stops at the first other
				// step.
				for (int i = 1; i < steps.length; i++)
				{
					String nextStep = steps[i];
					if (nextStep.equals("pltAutoPipeLine"))
					{
						split = false;
						break;
					}
					else if ( !nextStep.equals("jobSend") && !nextStep.equals("JTHold") ) 
					{
						break;
					}					
				}
			}
			if (firstStep.equals("pltArrangeApp"))
			{
				bJobTicket.setToStep("pltArrangeApp", 0);
				bJobTicket.setToChild("PrmSet", "pltArrangeDlg", false);
				String arrangeMethod = bJobTicket.getAttrHandler().getText("CB_Arrange", false);
				if (arrangeMethod.equals("Auto Arrange")
					|| (arrangeMethod.equals("Step & Repeat")
						&& bJobTicket.getAttrHandler().getBoolean("MaxMediaUsage", false)))
				{
					split = false;
					isArrange = true;
				}
			}
			if (firstStep.equals("JoBit"))
			{
				split = false;
			}
			if (firstStep.equals("Compress"))
			{
				split = false;
				return split;
			}
			if (!split) //Check if input files contains a package or imposition dir
			{
				BCmdFtyperDirCheck cmd = new BCmdFtyperDirCheck();
				cmd.files = inputFiles;
				try
				{
					cmd = (BCmdFtyperDirCheck) bCenter.getConnector().execute(cmd, JTE_AGENT_KEY);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// On failure the result arrays are nulled, so no input forces a split.
					cmd.files = null;
					cmd.isImpositionDir = null;
					cmd.isPackagingDir = null;
				}
				boolean[] isImpositionDir = cmd.isImpositionDir;
				boolean[] isPackagingDir = cmd.isPackagingDir;
				// When the server check failed, the arrays are null and the loop is skipped, so
				// the result stays false.
				for (int i = 0; isImpositionDir != null && isPackagingDir != null && i < inputFiles.length; i++)
				{
					if (isArrange || oneJtForSomeImpos)
					{
						if (isPackagingDir[i])
						{
							split = true;
							break;
						}
					}
					else
					{
						if (isImpositionDir[i])
						{
							split = true;
							break;
						}
					}
				}
			}
		}
		else
		{
			split = false;
		}
		return split;
	}
	
	
	/**
	 * Asks the server to type the input files and returns {generic types, specific types}; both
	 * are null when there are no inputs or the call fails.
	 */
	protected Object[] getInputFilesTypes()
	{
		String[] genericTypes = null;
		String[] specificTypes = null;

		if (inputFiles != null && inputFiles.length>0 )
		{   
			BCmdFtyper cmd = new BCmdFtyper();
			cmd.files = inputFiles;
			try
			{
				cmd = (BCmdFtyper) bCenter.getConnector().execute(cmd, JTE_AGENT_KEY);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				cmd.files = null;
				cmd.genericTypes = null;
				cmd.specificTypes = null;
			}
			genericTypes = cmd.genericTypes;
			specificTypes = cmd.specificTypes;
		}
		return new Object[] {genericTypes, specificTypes};
	}
	
	
	/**
	 * Types the client copies locally with one Ftyper per file, closing each after use.
	 */
	protected Object[] getInputFilesTypesONClient()
	{
		String[] genericTypes = null;
		String[] specificTypes = null;
		
		if (files2copy != null && files2copy.length>0 )
		{
			genericTypes = new String[files2copy.length];
			specificTypes = new String[files2copy.length];
			Ftyper ftyper;
		    for (int i=0; i<files2copy.length; ++i)
		    {
				ftyper = new Ftyper(files2copy[i], 4);
				genericTypes[i] = ftyper.genericType();
				specificTypes[i] = ftyper.specificType();
				ftyper.closeFtyper(); 
		    }
		}
		return new Object[] {genericTypes, specificTypes};
	}
	

	private Object[] getInputFilesTypesAccordingLocation()
	{
		Object[] types;
		if (localInputFiles)
		{
			types = getInputFilesTypesONClient();
		}
		else
		{
			types = getInputFilesTypes();
		}
		return types;		
	}
	
	
	protected String[] getInputFilesSpecificTypes()
	{
		return (String[])getInputFilesTypesAccordingLocation()[1];
	}
	

	protected String[] getInputFilesGenericTypes()
	{
		return (String[])getInputFilesTypesAccordingLocation()[0];
	}


	/**
	 * Builds one JT per input from the current ticket, each with only that file and a name from
	 * createJobTicket. All are placed in the folder of the first input: "/dataVolumes/v/a.pdf" and
	 * "/dataVolumes/v/b.pdf" give two JTs under "/dataVolumes/v/", each with its own PPD
	 * information.
	 */
	private void splitJT()
	{
		int inpFilesNum = inputFiles.length;
		bJTs = new BJobTicket[inpFilesNum];			// contains temp bJT
		jtFiles = new String[inpFilesNum];		// contains jt files after split
		
		String jtPath = inputFiles[0].substring(0, inputFiles[0].lastIndexOf(JTELogic.SERVER_FILE_SEPARATOR)+1);
		
		BConnector connector;
		if ( ((JobTicketEditor)owner).tantalusSupport )
			connector = null;
		else
			connector = bCenter.getConnector();
		
		for (int i = 0; i < inpFilesNum; i++)
		{	
			bJTs[i] = new BJobTicket();
			String jtName = BJTUtils.createJobTicket(bJobTicket, bJTs[i], new String[]{inputFiles[i]});
			jtFiles[i] = jtPath + jtName;
			PPDInfo.parse(inputFiles[i], bJTs[i], connector);
		}
	}		
	

	/**
	 * Chooses the resubmit type from the top-level step states. A single step, a first step in
	 * state 2, or a first jobSend in state 1 followed by state 13 or 8 gives FIRST_STEP. If the
	 * last step in state 1 or 2 follows a jobSend, the result is LAST_STEP; if all steps are in
	 * state 8, FIRST_STEP; otherwise NONE. For example, [jobSend, psrip] in states [1, 2] gives
	 * LAST_STEP.
	 */
	protected int resubmitFrom()
	{
		if (stepsNames.length == 1)
		{
			System.out.println("resubmitFrom 1");
			return JTELogic.FIRST_STEP;
		}
		String[] instances = getStepsInstances(false);
		System.out.println("stepsNames = " + BUtils.arrayToString(stepsNames));
		System.out.println("instances = " + BUtils.arrayToString(instances));
		
		int firstStepState = getStepState(stepsNames[0], Integer.parseInt(instances[0]));
		if (firstStepState == 2)
		{
			System.out.println("resubmitFrom 2");
			return JTELogic.FIRST_STEP;
		}
		else if (firstStepState == 1)
		{
			if (stepsNames[0].equals("jobSend")) //check if the step after the send step failed - should start from there
			{
				int secondStepState = getStepState(stepsNames[1], Integer.parseInt(instances[1]));
				if (secondStepState == 13 ||
					secondStepState == 8)
				{
					System.out.println("resubmitFrom 3");
					return JTELogic.FIRST_STEP;
				}
			}
		}
		
		//find out last failed/processed instance.
		int tmpStepState;
		int lastStpInd = 0;

		for (int i = stepsNames.length - 1; i >= 0; i--)
		{
			tmpStepState = getStepState(stepsNames[i], Integer.parseInt(instances[i]));
			if (tmpStepState == 1 ||
				tmpStepState == 2)
			{
				lastStpInd = i;
				break;
			}
		}		

		if (lastStpInd > 0 && stepsNames[lastStpInd - 1].equals("jobSend")) //previous step is a send step
		{
			System.out.println("resubmitFrom 4");
			return JTELogic.LAST_STEP;
		}
		
		boolean allAdded = true;
		for (int i = 0; i < stepsNames.length; i++)
		{
			tmpStepState = getStepState(stepsNames[i], Integer.parseInt(instances[i]));
			if (tmpStepState != 8)
			{
				allAdded = false;
				break;
			}
		}
		if (allAdded)
		{
			System.out.println("resubmitFrom 5");
			return JTELogic.FIRST_STEP;
		}
		System.out.println("resubmitFrom 6");
		return JTELogic.NONE;
	}


	/**
	 * Marks the job as state 8 and resets step states over the full list, substeps included. It
	 * saves and queues the old JT with "mt"=3, then builds a fresh JT from the ticket and queues
	 * it with "mt"=7.
	 */
	private void resubmit(int resubmitType)
	{
		int origJobState = getJobState();
		setJobState(8);
		String[] stepsNames = getStepsNames(true);
		String[] instances = getStepsInstances(true);
		
		if (resubmitType == JTELogic.FIRST_STEP)
		{
			int nextStepState = 0;
			int tmpStepState;
			// Walks back from the last step, setting each to 8, and stops at a jobSend in state 1
			// that is not last and whose following step was not in state 13, or at a PipeMngr in
			// first position. For example, [jobSend(1), psrip(2)] resets psrip and stops at
			// jobSend.
			for (int i = stepsNames.length - 1; i >= 0; i--)
			{
				tmpStepState = getStepState(stepsNames[i], Integer.parseInt(instances[i]));
				if ((tmpStepState == 1 &&
				stepsNames[i].equals("jobSend") && i < stepsNames.length - 1 && nextStepState != 13) ||
				(i == 0 && stepsNames[i].equals("PipeMngr")))
				{
					break;
				}
				nextStepState = tmpStepState;				
				setStepState(stepsNames[i], Integer.parseInt(instances[i]), 8);
			}
		}
		else //set 'ADDED' only for 'FAILED_INTERNAL' subSteps , if next is failed this step will revert to added (in case of failed/success notice)
		{	
			int doneFailedStepIndex = -1;
			int nextStepState;
			int tmpStepState;
			int jobState = origJobState;
			// Acts on the first step in state 1 or 2. If it is the last step it is reset to 8. If
			// the next step is in state 8 or 13, it is reset when the job state was 2, 11 or 1;
			// state 13 also resets every later step, and a jobSend followed by 8 is reset too.
			for (int i = 0; i < stepsNames.length; i++)
			{
				tmpStepState = getStepState(stepsNames[i], Integer.parseInt(instances[i]));
				if (tmpStepState == 1 ||
					tmpStepState == 2)
				{
					if ( i == stepsNames.length - 1) //last step processed/failed
					{							
						setStepState(stepsNames[i], Integer.parseInt(instances[i]), 8);
						if (jobState == 2 ||
							jobState == 11 ||
							jobState == 1)
						{
							doneFailedStepIndex = i;
						}
						break;
					}
					nextStepState = getStepState(stepsNames[i+1], Integer.parseInt(instances[i+1]));
					if ( nextStepState == 8 ||
							nextStepState == 13 ) //next step failed - revert this step to added - or failed_internal substep
					{
						if (jobState == 2 ||
							jobState == 11 ||
							jobState == 1)
						{
							setStepState(stepsNames[i], Integer.parseInt(instances[i]), 8);
							doneFailedStepIndex = i; 
						}
						if ( nextStepState == 13 ) //all afterward steps added (substeps as well)
						{
							setStepState(stepsNames[i], Integer.parseInt(instances[i]), 8);
							for (int ni = i + 1; ni < stepsNames.length; ni++)
							{
								setStepState(stepsNames[ni], Integer.parseInt(instances[ni]), 8);
							}
						}

						if ( stepsNames[i].equals("jobSend") && nextStepState == 8 ) //dont set substeps
						{
							setStepState(stepsNames[i], Integer.parseInt(instances[i]), 8);
						}
						break;							
					}
				}
			}
			
			// A recorded step leads to the substeps of its enclosing top-level step, other than
			// PipeMngr, being reset to 8.
			if (doneFailedStepIndex != -1)
			{
				int notSubStpIndex = -1;
				// For a substep, the enclosing step is taken as the first later entry that is not
				// a substep.
				if (isSubStep(stepsNames[doneFailedStepIndex], Integer.parseInt(instances[doneFailedStepIndex]))) //set all upper substeps to added
				{
					for (int ni = doneFailedStepIndex + 1; ni < stepsNames.length; ni++)
					{
						if (!isSubStep(stepsNames[ni], Integer.parseInt(instances[ni])))
						{
							notSubStpIndex = ni;
							break;
						}
					}
				}
				else
					notSubStpIndex = doneFailedStepIndex;
				
				StepInfo[] si = BJTUtils.getStepInfo(bJobTicket, stepsNames[notSubStpIndex],Integer.parseInt(instances[notSubStpIndex]));
				if (si.length > 1) // substeps exists
				{	
					String sName;
					int sInstance;
					for ( int i = 0 ; i < si.length; i++)
					{
						sName = si[i].getStepName();
						sInstance = si[i].getStepInstance();
						if (! sName.equals("PipeMngr"))
							setStepState(sName, sInstance, 8);	
					}
				}
			}
		}
		
		String pipelineTypeNum = getPipelineTypeNum();
		// A pipelined JT with a unique id and a PipeMngr step records its current file name as
		// "JobTicketResubmitOldJtName".
		if ( ! "".equals(pipelineTypeNum) )
		{
			bJobTicket.setToStep("JobTicketCommonAppl", 0);
			bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);				
			String s = bJobTicket.getAttrHandler().getText("PipelineJtUniqueId", false);
			if (s.length() > 0)
			{
				boolean pipeMngrExists = false;
				for (int i = 0; i < stepsNames.length; i++)
				{
					if (stepsNames[i].equals("PipeMngr"))
					{
						pipeMngrExists = true;
						break;
					}
				}
				if (pipeMngrExists)
				{	
					String oldJtName = jtFileHandler.getFile();
					bJobTicket.getAttrHandler().setText("JobTicketResubmitOldJtName", oldJtName, false);
				}
			}
		}

		/* Disable JT deletion with attached files and input files */
		bJobTicket.setToStep("JobTicketCommonAppl", 0);
		bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);
		String[] tmpList = bJobTicket.getAttrHandler().getList("JTDelWithJTfiles", false);
		// The list is emptied only for this save and restored afterwards, so the JT that createJT
		// builds next still holds it.
		bJobTicket.getAttrHandler().setList("JTDelWithJTfiles", new String[0], false);
		saveJtOnServer();
		bJobTicket.getAttrHandler().setList("JTDelWithJTfiles", tmpList, false);
		//resubmitType to be saved as 'status' when saving to answer file.
		bJobTicket.getAttrHandler().setValidInt("JobTicketResubmitType", resubmitType, 0, false); 

		/* Send to Queue server */
		Properties p = new Properties();
		// The old JT file is queued with "mt"=3 before the ticket is rebuilt.
		p.setProperty("mt", "3");
		p.setProperty("j.count", "1");
		p.setProperty("j.1.filename", jtFileHandler.getFile());
		bCenter.executeCommand(p);

		/* Recreate the JT, keeping its data file path */
		String tmpS = getJobTicketDataFilePath();
		// createJT replaces the ticket, so the data file path is read before and written back
		// after.
		createJT();
		setJobTicketDataFilePath(tmpS);

		if ( ! "".equals(pipelineTypeNum) )
		{
			// Puts the pipeline suffix back before ".jt"; for example "/dataVolumes/v/job.jt" with
			// "2" becomes "/dataVolumes/v/job_2.jt".
			String jtFileName = jtFileHandler.getFile();
			int pos = jtFileName.lastIndexOf(".jt");
			String updatedJtFileName = jtFileName.substring(0, pos) + "_" + pipelineTypeNum + ".jt"; 
			System.out.println("updatedJtFileName = " + updatedJtFileName);
			jtFileHandler.setFile(updatedJtFileName);			
		}

		// These write only if not already set earlier in this instance.
		setUserName();
		setIPAddress();
		BJTUtils.updateParameters(bJobTicket);
		doPipeLineSupport();

		saveJtOnServer();
		
		Properties prop = new Properties();
		prop.setProperty("mt","7");
		prop.setProperty("j.count","1");
		String jtFullPath = jtFileHandler.getFile();
		prop.setProperty("j.1.filename", jtFullPath);
		bCenter.executeCommand(prop);					
	}

	
	/**
	 * Frees the native tickets and releases the lock; no unlock is tried when the editor is
	 * read-only, which lockResource sets when another holder had the lock.
	 */
	protected void closeBJobTickets()
	{
		if (bJobTicket != null)
		{
			bJobTicket.closeJT();
			bJobTicket=null;
		}
		if (bJTs != null)
		{
			for (int i = 0; i < bJTs.length; i++)
			{
				bJTs[i].closeJT();
			}
			bJTs = null;
		}
		if (!((JobTicketEditor)owner).readOnly && !unlockResources())
		{
			System.err.println("Failed to unlock used resources!");
		}
	}


	/**
	 * Reads the handler path from local disk; a failed parse is logged, but the new ticket still
	 * replaces the old one.
	 */
	protected void reloadJT()
	{
		String file = jtFileHandler.getFile();
		byte[] buffer = BUtils.getBytesFromFile(file);
		if (buffer == null)
		{
			System.out.println("buffer == null; check if the file : " + file + " exist");
		}
		else
		{
			BJobTicket newBjt = new BJobTicket();
			boolean parsed = newBjt.parse(buffer, buffer.length);
			if ( ! parsed )
			{
				System.out.println("reloadJT() failed : could not parse");
			}
			bJobTicket.closeJT();
			bJobTicket = newBjt;
		}
	}
	
	
	/**
	 * Builds a scratch ticket for the dialog to reload the selected instance from, then closes it.
	 * REVERT reloads jtFile from the server and returns early if it is missing. The two reset
	 * types build a one-step ticket from the user-default or the original parameter folder.
	 */
	protected void doRevert(DlgInterface dialog, String selectedStep, int selectedStepInstance, int revertType)
	{
		BJobTicket revertBjt = new BJobTicket();
				
		switch (revertType)
		{
			case JTELogic.REVERT:
			{   
				BFileHandler revertFileHandler = new BFileHandler(jtFile);
				try
				{
					revertFileHandler = (BFileHandler) bCenter.getConnector().loadParams(revertFileHandler, JTELogic.BAPPSERVER_AGENT_KEY);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}

				byte[] buffer = revertFileHandler.getBuffer();
				if (buffer == null)
				{
					System.out.println("the file :\"" + revertFileHandler.getFile() + "\" is not found");
					return;
				}
				else
				{
					revertBjt.parse(buffer, buffer.length);
				}
				break;
			}
			
			case JTELogic.RESET_TO_USER_DEFAULT:
			{
				addStep(revertBjt, selectedStep, JTELogic.BASIC_JTTS, 0, null);
				break;
			}
			case JTELogic.RESET_TO_CREO_DEFAULT:
			{
				addStep(revertBjt, selectedStep, JTELogic.BASIC_JTTS_ORG, 0, null);
				break;
			}
		}
		dialog.reload(revertBjt, selectedStepInstance);
		revertBjt.closeJT();
		revertBjt=null;
	}
	

	/**
	 * Template editing is owned by an administrator, or for EDITING_JTT also by the template's
	 * user; the creating and queue-editing states always count as owned.
	 */
	protected boolean isUserNameOwner()
	{
		boolean userNameOwner = false;
		switch (jte_state)
		{
			case CREATING_JTT:		
			case CREATING_JT:             // user logged in
			{
				userNameOwner = true;
				break;
			}
			case EDITING_BASIC_JTT:             // administrator
			{
				userNameOwner = bCenter.getBrisqueUser().isAdministrator();
				break;
			}
			case EDITING_JTT:         // administrator or the template's user
			{
				userNameOwner = (bCenter.getBrisqueUser().isAdministrator()) ? true : bCenter.getUserName().equals(getUserName());
				break;
			}
			case EDITING_JT_WAITING_HOLD:
			case EDITING_JT_FAILED_SUCCESSFUL:
			{
				userNameOwner = true;
				break;
			}
		}
		return userNameOwner;
	}
	

	/**
	 * An empty jtFile gives an empty template, and for a new JT the first operation is added
	 * through the path that honours demo mode. Otherwise the buffer is loaded through the
	 * connector, or from local disk with tantalusSupport, and parsed.
	 */
	private boolean initializeJTHandler()
	{
		if ("".equals(jtFile))
		{
			BJTUtils.createJobTicketTemplate(bJobTicket);
			if (jte_state == CREATING_JT)
			{
				addStep(stepsNames[0], JTELogic.FIRST_STEP);
			}
		}
		else
		{
			byte[] buffer = null;
			
			/* if NOT in Tantalus mode */
			if ( ! ((JobTicketEditor)owner).tantalusSupport )
			{
				try
				{
					jtFileHandler = (BFileHandler) bCenter.getConnector().loadParams(jtFileHandler, BAPPSERVER_AGENT_KEY);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				buffer = jtFileHandler.getBuffer();
			}
			/* in Tantalus mode */
			else
			{
				String file = jtFileHandler.getFile();
				buffer = BUtils.getBytesFromFile(file);
			}
			
			if (buffer == null)
			{
				System.out.println("JTE: got a null buffer when parsed the file :\"" + jtFile + "\"");
				jtFileFound = false;
			}
			else
			{
				parseSucceeded = bJobTicket.parse(buffer, buffer.length);
			}
		}
		return jtFileFound && parseSucceeded;
	}


	/**
	 * Leaves resourceLocked true only when the unlock call fails; a missing resource control
	 * counts as unlocked.
	 */
	private void unlockResource(String group, String resource)
	{
		BWorkflowResourceControl rc = BWorkflowResourceManager.getWorkflowRC(bCenter, group);
		if (rc != null)
		{
			if (rc.isLocked(resource))
			{
				resourceLocked = !rc.unlockResource(resource);
			}
			else
			{
				resourceLocked = false;
			}
		}
		else
		{
			System.err.println("Couldn't find resource control");
			resourceLocked = false;
		}
	}
	

	// returns false if the unlock failed
	protected boolean unlockResources()
	{
		switch (locking_jte_state)
		{
			case EDITING_BASIC_JTT:             // operations
			{
				try
				{
					String logicName = BFileUtils.extractFileName(lockedJTFile, false);
					unlockResource("Operations", logicName);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					resourceLocked = false;
				}
				break;
			}
			case EDITING_JTT:             // templates
			{
				unlockResource("Templates", lockedJTFile);
				break;
			}
			case EDITING_JT_WAITING_HOLD:              // qm
			case EDITING_JT_FAILED_SUCCESSFUL:
			{
				unlockResource("QMJT", lockedJTFile);
				break;
			}
			default:
			{
				resourceLocked = false;
				break;
			}
		}
		return ! resourceLocked;
	}


	/**
	 * A lock held by someone else still sets resourceLocked, but makes the owning editor
	 * read-only. A missing resource control also counts as locked, and lockedJTFile is recorded
	 * whenever resourceLocked ends up true.
	 */
	private void lockResource(String group, String resource)
	{
		BWorkflowResourceControl rc = BWorkflowResourceManager.getWorkflowRC(bCenter, group);
		if (rc != null)
		{
			if (rc.isLocked(resource))
			{
				resourceLocked = true;
				((JobTicketEditor)owner).readOnly = true;
			}
			else
			{
				resourceLocked = rc.lockResource(resource);
			}
		}
		else
		{
			System.err.println("Couldn't find resource control");
			resourceLocked = true;
		}
		if (resourceLocked)
		{
			lockedJTFile = jtFile;
		}
	}
	

	/**
	 * Operations are locked by the logical name from extractFileName(jtFile, false), and an
	 * exception there leaves resourceLocked false. The creating states need no lock and count as
	 * locked. The state is recorded for unlockResources.
	 */
	private boolean lockResources()
	{
		switch (jte_state)
		{
			case EDITING_BASIC_JTT:	// operations
			{
				try
				{
					String logicName = BFileUtils.extractFileName(jtFile, false);
					lockResource("Operations", logicName);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				break;
			}
			case EDITING_JTT:	// templates
			{
				lockResource("Templates", jtFile);
				templateLocker = true;
				break;
			}
			case EDITING_JT_WAITING_HOLD:              // qm
			case EDITING_JT_FAILED_SUCCESSFUL:
			{
				lockResource("QMJT", jtFile);
				break;
			}
			default:
			{
				resourceLocked = true;
				break;
			}
		}
		locking_jte_state = jte_state;
		return resourceLocked;
	}
	
	
	/**
	 * Reports a template as locked when no resource control is found.
	 */
	protected boolean isTemplateLocked(String templateFullPath)
	{
		BWorkflowResourceControl rc = BWorkflowResourceManager.getWorkflowRC(bCenter, "Templates");
		if (rc != null)
		{
			return rc.isLocked(templateFullPath);
		}
		else
		{
			System.err.println("Couldn't find resource control");
			return true;
		}
	}
	
	
    /**
     * Checks whether the initialization was succeeded
     * @return true if the JT was found, locked and parsed
     */
	public boolean isInitialized()
	{			
		return jtFileFound && resourceLocked && parseSucceeded;
	}
	
	
	/**
	 * 
	 * Initializing parameters of the JTE
	 */
	private void initialize()
	{
		// On a failed lock, bJobTicket is never created and isInitialized stays false.
		if (!lockResources())
		{
			return;
		}
		bJobTicket = new BJobTicket();
		jtFileHandler = new BFileHandler(jtFile);
	
		if ( initializeJTHandler() )
		{
			// Reopening a JT reads its steps and inputs from the ticket. A new JT requires
			// inputFiles; client paths are mapped and their upload started before createJT, so
			// copying runs alongside editing until save or applyDeleteCopiedFiles joins it.
			if (jte_state == CREATING_JT)
			{
				if (((JobTicketEditor)owner).editingJT)
				{
					stepsNames = getStepsNames(false);
					inputFiles = getInputFilesList();
				}
				else //new JT
				{
					if (inputFiles == null)
					{
						throw new IllegalStateException();
					}
					if (! inputFiles[0].startsWith("/dataVolumes/"))
					{
						files2copy = inputFiles;
						inputFiles = change2serverPath(inputFiles);
						localInputFiles = true;
						copyingThread = new CopyingThread(this);
						copyingThread.start();
					}
					createJT();
				}
			}
			if (jte_state == EDITING_JT_FAILED_SUCCESSFUL)
			{
				// stepsNames is needed by resubmitFrom, so it is read from the ticket when it was
				// not passed.
				if (stepsNames == null)
				{
					stepsNames = getStepsNames(false);
				}
			}
		}
	}
	
	/**
	 * Runs copyFiles2server once, reading files2copy and inputFiles as they were set before start.
	 */
	private final static class CopyingThread extends Thread
	{
		private final JTELogic jteLogic;
		
		private CopyingThread(JTELogic jteLogic)
		{
			this.jteLogic = jteLogic;			
		}
		
		public void run()
		{
			jteLogic.copyFiles2server();
		}
	}	
}
