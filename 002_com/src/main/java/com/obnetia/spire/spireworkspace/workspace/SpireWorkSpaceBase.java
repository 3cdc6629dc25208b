/*
 * Runs a print-workspace client from login to exit. The constructor shows a login window. A
 * successful login fetches preferences and the shared document beans, then waits until both the
 * configuration and the resource beans report all requests ready, and only then builds the main
 * window, once. After that, many public methods are menu handlers: they open tool windows owned by
 * the main frame, usually created on first use and then reused, or they forward job and selection
 * commands to the queue or storage view, whichever has rows selected. Subclasses supply the
 * printer-version check, frame-specific setup, view saving and workspace refresh. The subscriber
 * callbacks at the end handle shutdown by hiding the frame, saving the desktop and exiting the
 * process.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.pos.imposition.common.application.AbstractApplication;
import com.obnetia.pos.imposition.common.application.ImpositionTemplateBuilderMainApplication;
import com.obnetia.spire.administration.administrationapp.AdministrationApp;
import com.obnetia.spire.colortool.calibrationutils.CalibrationDialog;
import com.obnetia.spire.colortool.calibrationutils.CalibrationDialogCreator;
import com.obnetia.spire.colortoolapp.ColorToolDialog;
import com.obnetia.spire.colortoolapp.ColorToolDialogCreator;
import com.obnetia.spire.connections.Connections;
import com.obnetia.spire.dfemonitor.DFEMonitorCreator;
import com.obnetia.spire.dfemonitor.IDFEMonitor;
import com.obnetia.spire.javabase.aboutbox.AboutBox;
import com.obnetia.spire.javabase.aboutbox.AboutBoxCreator;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.startstopmanager.SSMSubscriber;
import com.obnetia.spire.javabase.startstopmanager.StartStopManager;
import com.obnetia.spire.javabase.utils.BrowserControl;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.javabase.workspaceutils.RetrieveJobApplicationCreator;
import com.obnetia.spire.jobhistoryapp.JobHistory;
import com.obnetia.spire.jobhistoryapp.JobHistoryCreator;
import com.obnetia.spire.jobprogrammingapp.JTReportDoc;
import com.obnetia.spire.jobprogrammingapp.JobTicketViewer;
import com.obnetia.spire.messageviewerapp.MessageViewer;
import com.obnetia.spire.messageviewerapp.MessageViewerCreator;
import com.obnetia.spire.printermonitor.PrinterMonitorView;
import com.obnetia.spire.printersimulator.PrinterSimulator;
import com.obnetia.spire.printersimulator.PrinterSimulatorFactory;
import com.obnetia.spire.resourcecenter.application.IResourceCenter;
import com.obnetia.spire.resourcecenter.application.ResourceCenterCreator;
import com.obnetia.spire.resourcecenter.speditor.ColorEditorCreator;
import com.obnetia.spire.resourcecenter.speditor.SpotColorEditor;
import com.obnetia.spire.simpleaccountapp.AccountingViewer;
import com.obnetia.spire.simpleaccountapp.AccountingViewerCreator;
import com.obnetia.spire.spireutils.docmanager.AlertsDocBean;
import com.obnetia.spire.spireutils.docmanager.AllRequestReadyEvent;
import com.obnetia.spire.spireutils.docmanager.AllRequestReadyListener;
import com.obnetia.spire.spireutils.docmanager.ConfigurationAllReadyEvent;
import com.obnetia.spire.spireutils.docmanager.ConfigurationAllReadyListener;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.PDLpreviewDocBean;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.ProgressDocBean;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;
import com.obnetia.spire.spireutils.docmanager.ResourcesAllReadyEvent;
import com.obnetia.spire.spireutils.docmanager.ResourcesAllReadyListener;
import com.obnetia.spire.spireutils.docmanager.SecurityDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;
import com.obnetia.spire.trayalignmentapp.TrayAlignmentViewer;
import com.obnetia.spire.trayalignmentapp.TrayAlignmentViewerCreator;
import com.eltezo.ApplicationLoader.ApplicationLoader;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

/**
 * Combines the shared doc-manager constants, the start/stop subscriber callbacks and the
 * machine-version check contract; concrete workspaces extend it and fill in the abstract hooks.
 */
public abstract class SpireWorkSpaceBase implements DocManagerDefs, SSMSubscriber, ICheckMachineVersion {
	/**
	 * Messages and dialog titles used by the exit, restart and connection prompts are looked up
	 * here by key, so a missing key throws at the point of use.
	 */
	static ResourceBundle res = ResourceBundle
			.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
	/**
	 * Only the help-file key read in jMenuHelpTopics comes from this bundle; its value is then
	 * used as a key into helpProperties.
	 */
	static ResourceBundle helpRes = ResourceBundle
			.getBundle("com.obnetia.spire.spireworkspace.workspace.HelpRes");
	/**
	 * This class reads these view objects but never assigns them, so queue, storage, statusPanel
	 * and desktop must already be set when the handlers that dereference them run.
	 */
	ProgressBean progressBean1 = null;
	ProgressBean progressBean2 = null;
	StatusPanelBean statusPanelBean = null;
	Queue queue = null;
	Storage storage = null;
	Alerts alerts = null;
	PaperStock paperStock = null;
	Thumbnail thumbnail = null;

	SStatusPanel statusPanel = null;
	SDesktopPane desktop = null;
	SPlaneMessage plane_message = null;
	/**
	 * Document beans stay null until loginFrame_dataChanged runs after a successful login; getters
	 * called earlier return null.
	 */
	SecurityDocBean securityDocBean = null;
	ProgressDocBean progressDocBean = null;

	Preferences preferences = null;
	QueueDocBean queueDocBean = null;
	AlertsDocBean alertsDocBean = null;
	ResourceDocBean resourceDocBean = null;
	ConfigurationDocBean configurationDocBean = null;
	/**
	 * Replaced wholesale by updateTablePermitions, and stays null when no security bean exists.
	 */
	Hashtable tablePermitions = null;
	PDLpreviewDocBean pdlPreviewDocBean = null;

	/**
	 * Tool windows below are mostly created lazily by their menu handlers on first use and reused
	 * on later clicks; the four viewers and the printer monitor are instead built in
	 * createMainFrame.
	 */
	PrinterMonitorView printerMonitorView = null;
	ColorToolDialog colorToolDialog = null;
	IImportJobApplication importJobApplication = null;
	IResourceCenter resourceCenter = null;
	AdministrationApp administration = null;
	MessageViewer messageViewerDialog = null;
	AboutBox aboutBox = null;
	AccountingViewer accounting_viewer = null;
	StartStopManager startStopManager = null;
	IDFEMonitor dfeMonitorApplication = null;
	CalibrationDialog calibrationDialog = null;
	TrayAlignmentViewer trayAlignmentViewer = null;
	SpotColorEditor spotColorEditor = null;
    JobTicketViewer jobTicketViewer = null;
    JTReportDoc jtReportDoc = null;
    JobHistory jobHistoryDialog = null;

	/**
	 * Shown by the constructor, disposed and set to null once the main frame is built, and rebuilt
	 * by jMenuJobLogonAs when needed.
	 */
	LoginFrame loginFrame = null;

	MainFrame mainFrame = null;
	private boolean mainFrameBuilt = false;
	JMenuBar jMenuBar = null;
	/**
	 * This class never assigns it, yet canClose passes it to preferences.LoadView.
	 */
	String firstViewName = null;

	/**
	 * Captured from the login window right after it is shown and exposed through IsAutoLogon.
	 */
	boolean autoLogon = false;

	/**
	 * Copy-on-write lists: add and remove swap in a modified clone under the object lock, so the
	 * fire methods can iterate whatever vector they read without locking.
	 */
	private transient Vector selectionChangedListeners;
	private transient Vector changeJobStateListeners;

	/**
	 * Both stay empty strings when the local host name cannot be resolved.
	 */
	String hostname = "";
	String IPAddress = "";

	/**
	 * Starts as an empty Properties so it is still usable when loading the help file throws.
	 */
	Properties helpProperties = new Properties();
	/**
	 * Set in createMainFrame when ApplicationInfo names a server, and never reset; it changes the
	 * help-opening path, skips log collection and enables the remote-import exit prompt.
	 */
	boolean remote = false;

	/**
	 * Any exception from setup is printed and swallowed, so the object can exist without a login
	 * window or host data.
	 */
	public SpireWorkSpaceBase() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception {
		// Get host name
		try {
			// A failed lookup is ignored and leaves hostname and IPAddress as empty strings.
			InetAddress addr = InetAddress.getLocalHost();
			hostname = addr.getHostName();
			IPAddress = addr.getHostAddress();
		}
		catch (UnknownHostException uhe) {
		}

		try {
			// A load failure keeps the empty default, so later getProperty calls return null
			// instead of throwing.
			helpProperties = Utils.loadProperties("Resources/HelpProperties.txt");
		}
		catch (Exception uhe) {
		}

		// The success listener is attached before show(), so a login completed in this window
		// reaches loginFrame_dataChanged; frames created later by jMenuJobLogonAs are not given
		// this listener.
		loginFrame = new LoginFrame(this);
		loginFrame.addLoginSuccessfulListener(new LoginSuccessfulListener() {
			public void dataChanged(LoginSuccessfulEvent e) {
				loginFrame_dataChanged();
			}
		});
		loginFrame.show();
		// Read only after show() returns, so it reflects whatever the login window decided while
		// it was being shown.
		autoLogon = loginFrame.IsAutoLogon();
	}

	public boolean IsAutoLogon() {
		return autoLogon;
	}

	/**
	 * Runs after a successful login: it sets the language preference from the default locale,
	 * creates the start/stop manager with this object as subscriber, looks up the doc beans by
	 * name, and then arranges for the main frame to be built once both configuration and resources
	 * are ready.
	 */
	protected void loginFrame_dataChanged() {

		preferences = Preferences.getInstance();
		setLanguage(preferences);

		startStopManager = new StartStopManager(this);

		// Beans are fetched by registered name and cast, so a name bound to a different type
		// throws ClassCastException here and aborts the rest of this method.
		configurationDocBean = (ConfigurationDocBean)
								DocManager.GetDocBean("CONFIGURATION");

		resourceDocBean = (ResourceDocBean)
							DocManager.GetDocBean("RESOURCES");

		progressDocBean = (ProgressDocBean)
					DocManager.GetDocBean("PROGRESS_INDICATOR");

		queueDocBean = (QueueDocBean)
						DocManager.GetDocBean("QUEUE");

		alertsDocBean = (AlertsDocBean)
						DocManager.GetDocBean("ALERTS");

		securityDocBean = SecurityDocBean.getInstance();

				// Must come after securityDocBean is assigned, because updateTablePermitions does
				// nothing while that field is null.
				updateTablePermitions();

				pdlPreviewDocBean = PDLpreviewDocBean.getInstance();

				// Each one-shot listener removes itself first and builds only if the other bean is
				// also ready. For example, if configuration finishes first, its listener finds
				// resources not ready and does nothing, and the resource listener later sees
				// configuration ready and builds.
				configurationDocBean.addConfigurationAllReadyListener(new ConfigurationAllReadyListener() {
					public void allReady(ConfigurationAllReadyEvent e) {
						configurationDocBean.removeConfigurationAllReadyListener(this);              
                // Runs whenever configuration becomes ready, even if resources are not, so when
                // configuration finishes first, verifyPrinterVersion runs here and again in the
                // resource listener that builds the frame.
                verifyPrinterVersion();
                
                        if (resourceDocBean.AllRequestsReady && mainFrame == null) {
                            createMainFrame();
                  }
					}
				});

				resourceDocBean.addResourcesAllReadyListener(new ResourcesAllReadyListener() {
					public void allReady(ResourcesAllReadyEvent e) {
						resourceDocBean.removeResourcesAllReadyListener(this);

                        if (configurationDocBean.AllRequestsReady && mainFrame == null) {
                            verifyPrinterVersion();
                            createMainFrame();
                        }
					}
				});

                // Covers the case where both beans were already ready before the listeners were
                // added, in which case neither listener may fire.
                if (configurationDocBean.AllRequestsReady &&
                    resourceDocBean.AllRequestsReady && mainFrame == null) {
                    verifyPrinterVersion();                
                    createMainFrame();
        }
    }

    /**
     * Maps the full default locale string (language_COUNTRY) to a three-letter code by exact
     * match, so de_DE gives DEU but de_AT matches nothing and leaves the preference unchanged.
     * Turkish is matched on the language alone, so both tr and tr_TR give TRK. A null preferences
     * object is ignored.
     */
    private void setLanguage(Preferences g_preferences) {
        if (g_preferences != null) {
            String lang = (Locale.getDefault()).getLanguage();
            String language = (Locale.getDefault()).toString();
            if (new String("en_US").equals(language)) {
                g_preferences.setLanguage("ENU");
            }
            else {
                if (new String("de_DE").equals(language)) {
                    g_preferences.setLanguage("DEU");
                }
                else {
                    if (new String("es_ES").equals(language)) {
                        g_preferences.setLanguage("ESP");
                    }
                    else {
                        if (new String("fr_FR").equals(language)) {
                            g_preferences.setLanguage("FRA");
                        }
                        else {
                            if (new String("it_IT").equals(language)) {
                                g_preferences.setLanguage("ITA");
                            }
                            else {
                                if (new String("nl_NL").equals(language)) {
                                    g_preferences.setLanguage("NLD");
                                }
                                else {
                                    if (new String("pt_PT").equals(language)) {
                                        g_preferences.setLanguage("PTG");
                                    }
                                    else {
                                        if (new String("pt_BR").equals(language)) {
                                            g_preferences.setLanguage("PTB");
                                        }
                                        else {
                                            if ((new Locale("tr", "", "")).getLanguage().equals(lang)) {
                                                g_preferences.setLanguage("TRK");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

	/**
	 * Called just before every createMainFrame call, and also from the configuration-ready
	 * listener even when the frame is not built yet.
	 */
	public abstract void verifyPrinterVersion();
	/**
	 * Called after mainFrame, plane_message and the four owned viewers exist, and before the login
	 * window is disposed and the GUI is reported active.
	 */
	public abstract void createMainFrameSpecific();

	/**
	 * Builds the main frame and the viewers that need it as owner. The viewers are created before
	 * createMainFrameSpecific so subclasses can use them; if one fails, its field stays null and
	 * startup goes on. The ready listeners call it on the connector's thread and
	 * loginFrame_dataChanged on the event thread, so it runs once: a second caller that passed
	 * the mainFrame == null test while the first was still building returns.
	 */
	private void createMainFrame() {
		synchronized (this) {
			if (mainFrameBuilt) return;
			mainFrameBuilt = true;
		}
		// A non-null server from ApplicationInfo marks this session as remote.
		String server = ApplicationInfo.getInstance().getServer();
		if (server != null) remote = true;

		// Created first because every viewer below takes it as its owner window.
		mainFrame =  new MainFrame(this);              
            plane_message = new SPlaneMessage(mainFrame);


            try {
                jobTicketViewer = new JobTicketViewer(mainFrame);
            } catch (Exception ex) {
            }
        
            try{
                jtReportDoc = new JTReportDoc(mainFrame);
            } catch (Exception ex){
            }

            try{            
                jobHistoryDialog = JobHistoryCreator.getViewer(mainFrame);                
            } catch (Exception ex){
            }
            
            try{
                printerMonitorView = new PrinterMonitorView(mainFrame);
            }
            catch (Exception ex) {
            }
            
            createMainFrameSpecific();

            // The login window is dropped only after the subclass setup has finished; a later
            // jMenuJobLogonAs builds a fresh one.
            loginFrame.dispose();
            loginFrame = null;

		// Tells the start/stop manager the GUI is up, after the frame and all its viewers exist.
		startStopManager.sendGuiActive();

            mainFrame.validate();

            mainFrame.setVisible(true);
            // The wait cursor is set after the frame is shown and is reset by the queue bean's
            // all-ready event. The listener is never removed, so every later all-ready event also
            // resets the cursor.
            mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		queueDocBean.addAllRequestReadyListener(new AllRequestReadyListener() {
			public void dataChanged(AllRequestReadyEvent e) {
				mainFrame.setCursor(Cursor.getDefaultCursor());
			}
		});

		// start log collection when the server's TraceOn == true
		// and it is not connected remotely
		try {
			// A missing group or parameter throws into the empty catch, which simply skips log
			// collection.
			IDataGroup serverInfo = configurationDocBean.GetCurrentInfoForGroup("SERVER_INFO");
			boolean bTraceOn = serverInfo.GetParamByRelPath("TraceOn").getBooleanValue();

			if (!remote && bTraceOn) {
				startStopManager.showLogCollectionWindow(mainFrame);
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * Creates the import application once, using the OS user name; if the creator returns null,
	 * nothing is shown and the next click tries again. A failure resets the cursor.
	 */
	public void jMenuJobImport_actionPerformed() {
        try {            
            if (importJobApplication == null) {                               
                mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                String userName = System.getProperty("user.name");
                importJobApplication = ImportJobApplicationCreator.createInstance(userName);
                mainFrame.setCursor(Cursor.getDefaultCursor());
            }

            if (importJobApplication != null) {                
                importJobApplication.show(mainFrame);
            }
        } catch (Exception ex) {     
            mainFrame.setCursor(Cursor.getDefaultCursor());
        }
	}

	/**
	 * Hands the main frame to the creator on every click; nothing is cached here, and errors are
	 * swallowed.
	 */
	public void jMenuJobRetrieve_actionPerformed() {
        try {
            RetrieveJobApplicationCreator.createInstance(mainFrame);
        }
        catch (Exception ex) {                               
        }
	}

	/**
	 * Reuses the login window only while it is visible; otherwise a new one is built, including
	 * after createMainFrame has set the field to null.
	 */
	public void jMenuJobLogonAs_actionPerformed() {
		if ((loginFrame == null) || (!loginFrame.isVisible())) {
			loginFrame = null;
			loginFrame = new LoginFrame(this);
		}
		loginFrame.show();
	}

	/**
	 * Holds the simulator only while its window is open. If the simulator is not a Window, nothing
	 * is stored, so each click creates a new instance.
	 */
	Window windowSimulator = null;
	public void jMenuJobPrinterSimulation_actionPerformed() {
		try {
			if (windowSimulator == null){
                PrinterSimulator printSimulator2 =                     
						PrinterSimulatorFactory.createPrinterSimulatorInstance(mainFrame);
				if (printSimulator2!=null) {                    
					printSimulator2.showPrinterSimulatorUI();
					
					if(printSimulator2 instanceof Window) {
						windowSimulator = (Window)printSimulator2;
						windowSimulator.addWindowListener(
							new WindowAdapter(){
                            @Override
								public void windowOpened(WindowEvent e) {
									// The status panel shows simulation mode only between the
									// window's open and close events.
									statusPanel.setPrinterSimulationMode(true);
                            }
                            @Override
								public void windowClosed(WindowEvent e) {
									statusPanel.setPrinterSimulationMode(false);
									// Detaching the listener and clearing the field lets the next
									// menu click create a fresh simulator instead of showing a
									// closed window.
									windowSimulator.removeWindowListener(this);
									windowSimulator = null;
								}
							}
						);
					}
				}
			}
			else {
				// An already open simulator is just brought up again rather than recreated.
				windowSimulator.show(); 
			}
		}
		catch (Exception ex) {
        	ex.printStackTrace();
		}
	}

	/**
	 * Uses the stronger warning when the first job in either the Print or the Process queue is
	 * running, and passes that fact to stopApplication. The first argument is true here and false
	 * in jMenuJobExit, which is the only difference between the two stop calls.
	 */
	public void jMenuJobRestart_actionPerformed(ActionEvent e) {
		String message = res.getString("Are_you_sure_you_want_restart");
		boolean jobsRunning =  false;
		if (queue.isFirstJobRunning("Print") || queue.isFirstJobRunning("Process")) {
			jobsRunning =  true;
			message = res.getString("currently_jobs_running_restart");
		}
		int result = SOptionPane.showConfirmDialog(mainFrame,
			message,
			res.getString("Exit"),
			SOptionPane.YES_NO_OPTION);
		if (result == SOptionPane.YES_OPTION) {
			startStopManager.stopApplication(true, jobsRunning);

            // The please-wait overlay is recreated if missing and shown only when not already
            // visible, so repeated confirmations do not stack messages.
            if (plane_message == null) {
                plane_message = new SPlaneMessage(mainFrame);
            }
			if (! plane_message.isVisible())
				plane_message.showMessage(res.getString("Please_Wait"));
		}
	}

	/**
	 * Closes only the workspace through closeWorkspace rather than stopApplication. The
	 * import-warning branch applies only to remote sessions with active remote imports, and those
	 * imports are aborted before the workspace closes.
	 */
	public void jMenuJobExitWorkspace_actionPerformed(ActionEvent e) {

		String message = "";
		boolean remoteImporting =  false;
		if (remote && importJobApplication != null && importJobApplication.isRemoteImporting()) {
			remoteImporting =  true;
			message = res.getString("Jobs_imported_Are_you_sure_you_want_exit_workspace");
		}
		else {
			message = res.getString("Are_you_sure_you_want_exit_workspace");
		}
		int result = SOptionPane.showConfirmDialog(mainFrame,
			message,
			res.getString("Exit"),
			SOptionPane.YES_NO_OPTION);
		if (result == SOptionPane.YES_OPTION) {
			if (remoteImporting) 
				importJobApplication.abortAllRemoteImports();

			startStopManager.closeWorkspace();

			if (plane_message == null) {
				plane_message = new SPlaneMessage(mainFrame);
			}
			if (! plane_message.isVisible())
				plane_message.showMessage(res.getString("Please_Wait"));
		}
	}

	/**
	 * Same running-job check as restart, but stopApplication gets false as its first argument.
	 */
	public void jMenuJobExit_actionPerformed(ActionEvent e) {
		String message = res.getString("Are_you_sure_you_want_exit");

		boolean jobsRunning =  false;
		if (queue.isFirstJobRunning("Print") || queue.isFirstJobRunning("Process")) {
			jobsRunning =  true;
			message = res.getString("currently_jobs_running_exit");
		}

		int result = SOptionPane.showConfirmDialog(mainFrame,
			message,
			res.getString("Exit"),
			SOptionPane.YES_NO_OPTION);
		if (result == SOptionPane.YES_OPTION) {
			startStopManager.stopApplication(false, jobsRunning);

            if (plane_message == null) {
                plane_message = new SPlaneMessage(mainFrame);
            }
			if (! plane_message.isVisible())
				plane_message.showMessage(res.getString("Please_Wait"));
		}
	}

	/**
	 * The viewer is created on first use; the cursor is reset before showing it.
	 */
	protected void jMenuToolsTrayAlignment_actionPerformed(){
		try{       
			mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			if (trayAlignmentViewer == null){                
				trayAlignmentViewer = TrayAlignmentViewerCreator.getViewer(mainFrame);
			}            
			mainFrame.setCursor(Cursor.getDefaultCursor());
			trayAlignmentViewer.setVisible(true);
		}
		catch(Exception ex){
		}
	}

	/**
	 * Same lazy pattern as tray alignment, creating the editor through ColorEditorCreator with the
	 * main frame as owner.
	 */
	protected void jMenuToolsSpotColor_actionPerformed(){
		try{       
			mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			if (spotColorEditor == null){                
				spotColorEditor = ColorEditorCreator.getEditor(mainFrame);
			}            
			mainFrame.setCursor(Cursor.getDefaultCursor());
			spotColorEditor.setVisible();
		}
		catch(Exception ex){
		}
	}

	/**
	 * Unlike the tray and spot-color handlers, this one also resets the cursor when creation or
	 * showing throws.
	 */
	public void jMenuToolsResourceCenter_actionPerformed(){                
		try{                        
			mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			if (resourceCenter == null){                
				resourceCenter = ResourceCenterCreator.createInstance(mainFrame);
			}
			mainFrame.setCursor(Cursor.getDefaultCursor());
			resourceCenter.showResourceCenter();
		}
		catch(Exception ex) {
			mainFrame.setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * The imposition builder is a shared instance; its owner is set statically on every call, and
	 * then its action runs with a null event.
	 */
	public void jMenuToolsImpositionTemplatesBuilder_actionPerformed() {        	
		AbstractApplication app = ImpositionTemplateBuilderMainApplication.getInstance();
		AbstractApplication.setOwner(mainFrame);
		app.getApplicationAction().actionPerformed(null);
	}

	protected void jMenuToolsMessageViewer_actionPerformed(){
		try{
            if (messageViewerDialog == null) {
                messageViewerDialog = MessageViewerCreator.getViewer(mainFrame);
            }

			messageViewerDialog.setVisible();
		}
		catch(Exception ex){
		}
	}

	/**
	 * Even when the dialog already exists or could not be created, every click asks the resource
	 * bean to refresh "GradationsTemplate"; the local variable fetches the bean afresh by name
	 * instead of using the field.
	 */
	protected void jMenuToolsGradation_actionPerformed(){
		try{
			if (colorToolDialog == null) {
				colorToolDialog = ColorToolDialogCreator.getColorTool(mainFrame);
            }
			if (colorToolDialog != null) {
				colorToolDialog.setVisible();
			}

            ResourceDocBean resourceDocBean = (ResourceDocBean)
						DocManager.GetDocBean("RESOURCES");
         resourceDocBean.createRefreshRequest("GradationsTemplate");
		}
		catch(Exception ex){
		}

	}

	public void jMenuToolsCalibration_actionPerformed() {
        try{
            if (calibrationDialog == null) {
                calibrationDialog = CalibrationDialogCreator.getCalibrationDlg(mainFrame);
            }
            if (calibrationDialog != null) {
                calibrationDialog.setVisible(true);
            }
        }
        catch(Exception ex){
        }

	}

	public void jMenuToolsAccounting_actionPerformed(){
        try {
            if (accounting_viewer == null) {                
                accounting_viewer = AccountingViewerCreator.getViewer(mainFrame);
            }           
            if (accounting_viewer != null) {
                accounting_viewer.setVisible();
            }
        }
        catch (Exception e) {
        e.printStackTrace();
        }
	}

	/**
	 * The first click only constructs the application; later clicks call open() on the same
	 * instance.
	 */
	public void jMenuToolsAdministration_actionPerformed() {
		if (administration == null) {
			administration = new AdministrationApp(mainFrame);
		}
		else {
			administration.open();            
		}
	}

	public void jMenuToolsPDFanalyzer_actionPerformed() {
		storage.jMenuItemPDFanalyzer_actionPerformed();
	}

	/**
	 * A new Connections window is built and shown on each click.
	 */
	public void jMenuToolsConnections_actionPerformed() {        
		Connections connections  = new Connections(mainFrame);
		if (connections != null) connections.show();
	}

	// Opens the help PDF located in the server's help folder
	public void jMenuHelpTopics_actionPerformed() {
		try {    
			String path = ReadEnv.getSpireExePrefix();             

			IDataGroup sserverInfo = this.configurationDocBean.GetCurrentInfoForGroup("SERVER_INFO");
			String serverName = sserverInfo.GetParamByRelPath("ServerName").getStringValue();
			String helpFolderPath = sserverInfo.GetParamByRelPath("HelpFolderPath").getStringValue();                          
			String pathPrefix = "\\\\" + serverName + helpFolderPath ;

			String filePDF = "";
			filePDF = pathPrefix + helpProperties.getProperty(helpRes.getString("help_file_pdf"));
			if (remote){
				filePDF=filePDF.replace('\\','/');
				BrowserControl.displayURL("file:///" + filePDF);
			}
			else{
				ApplicationLoader.show("AcrobatSpireRunner", path, new Object[]{filePDF});
			}
		}
		catch (Exception exc) {          
		}
		catch (Throwable e) {
			// Exceptions are swallowed silently; only other Throwables such as errors get printed.
			e.printStackTrace();
	}
	}

	/**
	 * Created once; a null from the creator makes setVisible throw into the empty catch.
	 */
	public void jMenuHelpAbout_actionPerformed(){
		try{
            if (aboutBox == null) {                
                aboutBox = AboutBoxCreator.getBox(mainFrame);
            }

			aboutBox.setVisible();
        }
		catch(Exception ex){
        }
	}

	public void jMenuJobSubmit_actionPerformed() {
		storage.jMenuItemSubmit_actionPerformed();
	}

	public void jMenuJobArchive_actionPerformed() {
		storage.jMenuItemJobArchive_actionPerformed();
	}

	public void jMenuJobExportPDF_actionPerformed() {
		storage.jMenuItemExportPDF_actionPerformed();
	}

	/**
	 * The queue wins when both views have selected rows; when neither has a selection, nothing
	 * happens.
	 */
	public void jMenuJobParameters_actionPerformed() {
        if ((queue.getSelectedRows() != null) && (queue.getSelectedRows().length > 0)) {
            queue.jMenuItemJobParameters_actionPerformed();
        } else if ((storage.getSelectedRows() != null) && (storage.getSelectedRows().length > 0)) {
            storage.jMenuItemJobParameters_actionPerformed();
        }
        }

	public void jMenuJobPreview_actionPerformed() {
		storage.jMenuItemJobPreview_actionPerformed();
	}

	/**
	 * Same queue-first selection rule as jMenuJobParameters.
	 */
	public void jMenuJobHistory_actionPerformed() {
        if ((queue.getSelectedRows() != null) && (queue.getSelectedRows().length > 0)) {
            queue.jMenuItemJobHistory_actionPerformed();
        } else if ((storage.getSelectedRows() != null) && (storage.getSelectedRows().length > 0)) {
            storage.jMenuItemJobHistory_actionPerformed();
        }        
	}

	public void jMenuJobTicketReport_actionPerformed() {
		storage.jMenuItemJobTicketReport_actionPerformed();
	}

	public void jMenuJobMoveToStorage_actionPerformed() {
		queue.jMenuItemMoveToStorage_actionPerformed();
	}

	public void jMenuJobAbort_actionPerformed() {
		queue.jMenuItemAbort_actionPerformed();
	}

	public void jMenuJobReorderPromote_actionPerformed() {
		queue.jMenuItemPromote_actionPerformed();
	}

	public void jMenuJobReorderPromoteToTop_actionPerformed() {
		queue.jMenuItemPromoteToTop_actionPerformed();
	}

	public void jMenuJobReorderDemote_actionPerformed() {
		queue.jMenuItemDemote_actionPerformed();
	}

	public void jMenuJobReorderDemoteToBottom_actionPerformed() {
		queue.jMenuItemDemoteToBottom_actionPerformed();
	}

	public void jMenuJobDuplicate_actionPerformed() {
		storage.jMenuItemDuplicate_actionPerformed();
	}

	/**
	 * Same queue-first rule; storage is used only when the queue has no selected rows.
	 */
	public void jMenuJobDelete_actionPerformed() {
        if ((queue.getSelectedRows() != null) && (queue.getSelectedRows().length > 0)) {
            queue.jMenuItemDelete_actionPerformed();
        } else if ((storage.getSelectedRows() != null) && (storage.getSelectedRows().length > 0)) {
            storage.jMenuItemDelete_actionPerformed();
        }
	}

	/**
	 * Acts only when storage has rows selected; the queue is never consulted.
	 */
	public void jMenuJobDiscard_actionPerformed() {
		if ((storage.getSelectedRows() != null) && (storage.getSelectedRows().length > 0)) {
			storage.jMenuItemDiscard_actionPerformed();
		}
	}

	/**
	 * Applies to whichever view has a selection, with the queue first, and selects its whole row
	 * range; for the queue, the Print or the Process model is chosen by queue id.
	 */
	public void jMenuSelectionAll_actionPerformed() {
		if ((queue.getSelectedRows() != null) && (queue.getSelectedRows().length > 0)) {
			if (queue.getQueueId()=="Print")
				queue.getStModelPrint().getSm().setSelectionInterval(0,
					queue.getStModelPrint().getRowCount()-1);
			else
				queue.getStModelProcess().getSm().setSelectionInterval(0,
					queue.getStModelProcess().getRowCount()-1);
		} else if ((storage.getSelectedRows() != null) && (storage.getSelectedRows().length > 0)) {
			storage.getStModel().getSm().setSelectionInterval(0,
				storage.getStModel().getRowCount()-1);
		}
	}

	/**
	 * The selection is cloned before selecting everything, because selecting all changes what
	 * getSelectedRows returns. For example, with five rows and {1,3} selected, all of 0..4 is
	 * selected, then 1 and 3 are removed, leaving {0,2,4}.
	 */
	public void jMenuSelectionInvert_actionPerformed() {
		int[] selectedRows =  null;
		if ((queue.getSelectedRows() != null) && (queue.getSelectedRows().length > 0)) {
			selectedRows = queue.getSelectedRows().clone();
			if (queue.getQueueId()=="Print") {
				queue.getStModelPrint().getSm().setSelectionInterval(0,
					queue.getStModelPrint().getRowCount()-1);
				for (int i=0; i < selectedRows.length; i++) {
					queue.getStModelPrint().getSm().removeSelectionInterval(selectedRows[i],selectedRows[i]);
				}
			}
			else {
				queue.getStModelProcess().getSm().setSelectionInterval(0,
					queue.getStModelProcess().getRowCount()-1);
				for (int i=0; i < selectedRows.length; i++) {
					queue.getStModelProcess().getSm().removeSelectionInterval(selectedRows[i],selectedRows[i]);
				}
			}
		} else if ((storage.getSelectedRows() != null) && (storage.getSelectedRows().length > 0)) {
			selectedRows = storage.getSelectedRows().clone();
			storage.getStModel().getSm().setSelectionInterval(0,
				storage.getStModel().getRowCount()-1);
			for (int i=0; i < selectedRows.length; i++) {
				storage.getStModel().getSm().removeSelectionInterval(selectedRows[i],selectedRows[i]);
			}
		}
	}

	/**
	 * printerMonitorView is null if its construction in createMainFrame failed; the resulting
	 * exception is swallowed and nothing opens.
	 */
	public void jMenuToolsPrinterMonitor_actionPerformed(){
		try{
			printerMonitorView.show();
		}
		catch(Exception ex){
		}
	}

	/**
	 * Created once with the main frame as owner; a null from the creator is retried on the next
	 * click.
	 */
	public void jMenuInfoDFEMonitor_actionPerformed() {
		try {
			if (dfeMonitorApplication == null) {
				dfeMonitorApplication = DFEMonitorCreator.createInstance(mainFrame);                
			}

			if (dfeMonitorApplication != null) {                
				dfeMonitorApplication.showDFEMonitor();
			}
		}
		catch (Exception ex) {        
		}
	}

	/**
	 * The four control handlers differ only in the queue name ("Print" or "Process") and the
	 * target state ("Suspended" or "Resumed") passed to the queue.
	 */
	public void jMenuControlSuspendPrint_actionPerformed(){
		queue.changeQueueState("Print", "Suspended");
	}

	public void jMenuControlResumePrint_actionPerformed(){
		queue.changeQueueState("Print", "Resumed");
	}

	public void jMenuControlSuspendProcess_actionPerformed(){
		queue.changeQueueState("Process", "Suspended");
	}

	public void jMenuControlResumeProcess_actionPerformed(){
		queue.changeQueueState("Process", "Resumed");
	}

	/**
	 * Returns null until login has set the security bean.
	 */
	public String getAccessLevel(){
		String accessLevel = null;
		if(securityDocBean != null){
			accessLevel = securityDocBean.getAccessLevel();
		}

		return accessLevel;
	}

	/**
	 * Replaces the whole permission table from the security bean; with no bean, the previous table
	 * is kept.
	 */
	public void updateTablePermitions(){
		if (securityDocBean != null) {

			tablePermitions = securityDocBean.GetPermitions();
		}
	}

	/**
	 * Refreshes the queue view first, then storage.
	 */
	public void updateComponents() {
		queue.updateQueue();
		storage.updateStorage();
	}

	public abstract void saveCurrentView();

	public abstract void updateWorkspace();

	public ProgressBean getProgressBean1() {
		return progressBean1;
	}

	public ProgressBean getProgressBean2() {
		return progressBean2;
	}

	public StatusPanelBean getStatusPanelBean() {
		return statusPanelBean;
	}

	public SStatusPanel getStatusPanel() {
		return statusPanel;
	}

	public SDesktopPane getDesktop() {
		return desktop;
	}

	public JobTicketViewer getJobTicketViewer() {
		return jobTicketViewer;
	}
    
    public JTReportDoc getJTReportDoc(){
        return jtReportDoc;
    }

	public JobHistory getJobHistoryDialog() {
		return jobHistoryDialog;
	}

	public Preferences getPreferences() {
		return preferences;
	}

	public QueueDocBean getQueueDocBean() {
		return queueDocBean;
	}

	public AlertsDocBean getAlertsDocBean() {
		return alertsDocBean;
	}

	public ResourceDocBean getResourceDocBean() {
		return resourceDocBean;
	}

	public ConfigurationDocBean getConfigurationDocBean() {
		return configurationDocBean;
	}

	public Hashtable getTablePermitions() {
		return tablePermitions;
	}

	public String getHostname() {
		return hostname;
	}

	public ProgressDocBean getProgressDocBean() {
		return progressDocBean;
	}

	public PDLpreviewDocBean getPDLpreviewDocBean() {
		return pdlPreviewDocBean;
	}

	public PrinterMonitorView getPrinterMonitorView() {
		return printerMonitorView;
	}

	public StartStopManager getStartStopManager() {
		return startStopManager;
	}

	public JFrame getLoginFrame() {
		return loginFrame;
	}

	public JFrame getMainFrame() {
		return mainFrame;
	}

	public String getFirstViewName() {
		return firstViewName;
	}

	/**
	 * Removal builds a new vector without the listener, so a dispatch already iterating the old
	 * vector is unaffected.
	 */
	public synchronized void removeSelectionChangedListener(SelectionChangedListener l) {
		if (selectionChangedListeners != null && selectionChangedListeners.contains(l)) {
			Vector v = (Vector) selectionChangedListeners.clone();
			v.removeElement(l);
			selectionChangedListeners = v;
		}
	}

	/**
	 * Duplicates are ignored; the first add creates a vector with capacity 2.
	 */
	public synchronized void addSelectionChangedListener(SelectionChangedListener l) {
		Vector v = this.selectionChangedListeners == null ? new Vector(2) :
			(Vector) this.selectionChangedListeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			selectionChangedListeners = v;
		}
	}

	/**
	 * Not synchronized: it reads the field once and iterates that snapshot, so listeners added or
	 * removed during dispatch take effect on the next event.
	 */
	protected void fireDataChanged(SelectionChangedEvent e) {
		if (selectionChangedListeners != null) {
			Vector listeners = selectionChangedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++)
				((SelectionChangedListener) listeners.elementAt(i)).dataChanged(e);
		}
	}

	/**
	 * Same copy-on-write removal as for selection listeners.
	 */
	public synchronized void removeChangeJobStateListener(ChangeJobStateListener l) {
		if (changeJobStateListeners != null && changeJobStateListeners.contains(l)) {
			Vector v = (Vector) changeJobStateListeners.clone();
			v.removeElement(l);
			changeJobStateListeners = v;
		}
	}

	public synchronized void addChangeJobStateListener(ChangeJobStateListener l) {
		Vector v = changeJobStateListeners == null ? new Vector(2) :
			(Vector) changeJobStateListeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			changeJobStateListeners = v;
		}
	}

	/**
	 * Same snapshot dispatch as the selection event overload.
	 */
	protected void fireDataChanged(ChangeJobStateEvent e) {
		if (changeJobStateListeners != null) {
			Vector listeners = changeJobStateListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++)
				((ChangeJobStateListener) listeners.elementAt(i)).dataChanged(e);
		}
	}

	// SSMSubscriber interface methods
	public void canClose() {
		System.out.println("canClose called");
		try {
            if ((plane_message != null)&&(plane_message.isVisible())) {
				plane_message.setVisible(false);
			}
			if (mainFrame != null) {
                mainFrame.hide();
				preferences.LoadView(getFirstViewName());
				desktop.SaveDesktop();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		System.exit(0);
	}

	/**
	 * The restart flag is ignored; shutdown always goes through canClose and exits.
	 */
	public void canShutDown(boolean autoRestart) {
		canClose();
	}

	public void connectionEstablished() {
	}

	/**
	 * Releases the connector before the modal error message, then exits through canShutDown.
	 */
	public void connectionLost() {
		DocManager.finalizeConnector();
		SOptionPane.showMessageDialog(mainFrame, res.getString("Connection_cut_off"),
			res.getString("Connection_Lost"),
			SOptionPane.ERROR_MESSAGE);
		canShutDown(false);
	}

	/**
	 * The shutdown type is ignored, and running jobs are always reported as false.
	 */
	public void shutdownRequired(String type, boolean autoRestart) {
		boolean jobsRunning =  false;
		startStopManager.stopApplication(autoRestart, jobsRunning);
	}

	/**
	 * The dialog result is discarded; OK and Cancel behave the same.
	 */
	public void clientWillDisconnect() {
		SOptionPane.showConfirmDialog(mainFrame,
			res.getString("connection_disconnected"),
			res.getString("Logout"),
			SOptionPane.OK_CANCEL_OPTION);
	}

	/**
	 * Only shows the please-wait overlay, creating it if needed; stopping happens later in
	 * stopTraceFinished.
	 */
	public void stopLogsCollection() {
		if (plane_message == null) {
			plane_message = new SPlaneMessage(mainFrame);
		}
		if (! plane_message.isVisible())
			plane_message.showMessage(res.getString("Please_Wait"));
	}

	/**
	 * Stops with the restart flag set, as in jMenuJobRestart, and reports no running jobs.
	 */
	public void stopTraceFinished() {
		boolean jobsRunning =  false;
		startStopManager.stopApplication(true, jobsRunning);
	}
}
