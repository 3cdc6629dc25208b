/*
 * Implements a raster preview window that opens a job or an imposition from a server connection
 * and hands most menu, toolbar and mouse commands to a back-end preview object, either
 * ImpoRasterPreview or SciJobRasterPreview. initApp reads the launch arguments, loads user
 * preferences, builds the toolbar and ruler, and starts a ProxyThread that runs queued back-end
 * calls in the order they were pushed. A second thread then loads the JobData and finishes the
 * status bar on the event queue. Zoom and navigation change the shared navigator rectangle and
 * then call navigatorRectChanged, while the measure tool draws XOR marks into the panel image and
 * reports distance and angle. switchToLayout rebuilds the back end, call queue, toolbar and status
 * bar in place, and cleanUp stops the queue and releases the job.
 */
package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.common.preview.previewData.UndoActionListener;
import com.obnetia.brisque.common.preview.utils.JobDataLogic;
import com.obnetia.brisque.common.preview.utils.ProxyThread;
import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.VMenuItem;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BrisqueFile;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.filebrowser.FileBrowserPanel;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetPreferences;
import com.obnetia.brisque.javaFE.rpa.Arrange;
import com.obnetia.brisque.javaFE.rpa.ColorPickState;
import com.obnetia.brisque.javaFE.rpa.ComplexBarEvent;
import com.obnetia.brisque.javaFE.rpa.ImagePanel;
import com.obnetia.brisque.javaFE.rpa.ImageToolBar;
import com.obnetia.brisque.javaFE.rpa.Inventory;
import com.obnetia.brisque.javaFE.rpa.MeasureState;
import com.obnetia.brisque.javaFE.rpa.MoveState;
import com.obnetia.brisque.javaFE.rpa.Navigator;
import com.obnetia.brisque.javaFE.rpa.NavigatorRect;
import com.obnetia.brisque.javaFE.rpa.PlugInStatusBar;
import com.obnetia.brisque.javaFE.rpa.PreviewComplexBar;
import com.obnetia.brisque.javaFE.rpa.PreviewDesktop;
import com.obnetia.brisque.javaFE.rpa.PreviewImagePanel;
import com.obnetia.brisque.javaFE.rpa.PreviewMenuManager;
import com.obnetia.brisque.javaFE.rpa.PreviewPalette;
import com.obnetia.brisque.javaFE.rpa.PreviewPlugIn;
import com.obnetia.brisque.javaFE.rpa.RasterPreview;
import com.obnetia.brisque.javaFE.rpa.RootNavigatorPanel;
import com.obnetia.brisque.javaFE.rpa.SelectState;
import com.obnetia.brisque.javaFE.rpa.ZoomState;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.ElementPropertiesPalette;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryPalette;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel.DroppableList;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.Socket;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class RasterPreview_impl extends RasterPreview {

    /**
     * Each mode value is also the index passed to setModesComboSelection when that mode is chosen:
     * 0 for hi-res, 1 for edit and 2 for JPG preview.
     */
    public static final int modeHiResPreview = 0;
    public static final int modeEdit = 1;
    public static final int modeJPGPreview = 2;
    
    /**
     * Starts as hi-res; initApp changes it to edit for a new imposition or to JPG preview for an
     * existing one.
     */
    public int previewMode = modeHiResPreview;
    
    /**
     * Set in loadPreviewPreferences as the opposite of isDefaultPreview, and flipped by
     * onViewOutline before the back end is asked to change the outline mode.
     */
    public boolean isOutlined = false;
    public boolean isHideBleed = false;
    /**
     * navigatorRectChanged, componentResized and imgPanelSizeChanged do nothing while this is
     * false, so geometry events that arrive during loading do not reach the back end. It is set
     * true for a new imposition after the job loads, and at the end of switchToLayout.
     */
    public boolean previewObjectsCreated = false;
    
    /**
     * Zoom factor for one click of the zoom tool: a plain click resizes the navigator rectangle by
     * 3, and a Ctrl-click resizes it by 1/3.
     */
    private static final double ZOOM = 3.0;
    
    /**
     * Created in initApp from the file type and replaced by an ImpoRasterPreview in
     * switchToLayout. Most commands in this class are forwarded to it, either directly or through
     * rasterPreviewCallThread.
     */
    protected BaseRasterPreview rasterPreviewObj = null;

    /**
     * Built by the back end through createImgToolBar and later cast to ImageToolBar, so it must
     * always hold an ImageToolBar.
     */
    public JPanel imgPanelToolBar = null;

    public InventoryPalette inventoryPalette = null;
    public ElementPropertiesPalette elementPalette = null;
    
    /**
     * Created in initApp with the server's host address. It is used for file-type checks and for
     * loading the job list.
     */
    public JobDataLogic logic = null;
    /**
     * Null until the background load in createRasterPreviewObjects completes, and set to null
     * again by cleanUp. actionPerformed drops Preview Mode events while it is null.
     */
    public JobData jobData = null;
    
    /**
     * Chooses the back end in initApp. It also decides which palettes are used, the size of the
     * bar area, and whether the measurements bar is shown in select mode. switchToLayout forces it
     * to true.
     */
    private boolean isImposition = false;
    
    // This object takes all the calls to the rasterPreviewObj class and
    // makes them in "chronological" order.
    public ProxyThread rasterPreviewCallThread = null;
    
    /**
     * These four flags come from the PreviewPrefs list, in positions 0 to 3, where an entry of 0
     * means the default behaviour. Missing entries leave them at true, true, true and false.
     */
    public boolean isDefaultPreview = true;
    public boolean isDefaultNavigatorPreview = true;
    public boolean isDefaultZeroLocationTopLeft = true;
    public boolean isDefaultUpdateMarks = false;
    
    /**
     * Bound to the same server host as the socket. onFileSaveAs uses it to check whether the
     * chosen path already exists.
     */
    BFileSystemAdapter fileSystem = null;

    /**
     * The measure tool keeps each picked point twice: viewPoint1 and viewPoint2 are panel pixels
     * used for XOR drawing, and imgPoint1 and imgPoint2 are cursor positions in layout units.
     * imgPointsAxis holds the absolute x and y distances between the two points.
     */
    RasterMeasurementsBar measurementsBar;
    Point viewPoint1 = null;
    Point viewPoint2 = null;
    Point2D.Double imgPoint1 = null;
    Point2D.Double imgPoint2 = null;
    Point2D.Double imgPointsAxis = new Point2D.Double();
    
    /**
     * Created on the first Save As and reused afterwards, so it keeps the last directory the user
     * chose.
     */
    protected BFileChooser fc = null;
    
    /**
     * Set at the start of cleanUp so that renderImageFromStream drops any image data still
     * arriving.
     */
    protected boolean cleaningUp = false;

    /**
     * Set by focusGained when the window was not yet selected. changeSelectedTool reads it, then
     * resets it to false.
     */
    protected boolean focusReallyGained = false;
    
    /**
     * loseChanges polls saving every 50 ms after starting a save, and cleanUp polls rendering the
     * same way until the current render ends.
     */
    public boolean saving = false;
    public boolean rendering = false;
    public boolean mustChangeSize = false;
    
	/**
	 * Holds a copy of the rectangle for a colour pick made by dragging, and is null for a pick
	 * made by a single click.
	 */
	public Rectangle colorPickRec = null;
		  
    /**
     * Name of the user preference list read in loadPreviewPreferences, and the agent key the
     * command is sent to.
     */
    protected static final String PREVIEW_PREF = "PreviewPrefs";
    protected static final String AGENT_KEY = "BAppServer";
    
    /**
     * Static, so every preview window shares one desktop reference; each initApp overwrites it
     * with the mediator's desktop.
     */
    protected static PreviewDesktop desktop = null;
    
    /**
     * Filled by buildJobList from the comma-separated launch argument; the first entry becomes
     * inputFile, and the whole array is passed to loadJob.
     */
    protected String[] jobList = null;
    public String jtName = null;
    
    /**
     * Argument positions used here: 0 is the socket, 4 and 5 are the layout width and height, and
     * 8 is the job list string, which is replaced by the first job name before the base class sees
     * it. Preferences are loaded first because isOutlined and the coordinate origin must be set
     * before the window is built.
     */
    public void initApp(Object[] initArgs) {
    	
    	loadPreviewPreferences();
    	
        super.socket = ((Socket) initArgs[0]);
        initArgs[8] = super.inputFile = buildJobList( (String)initArgs[8] );
	        
        // logic must exist before the file type is checked below, and it uses the same server host
        // as the socket.
        logic = new JobDataLogic(super.socket.getInetAddress().getHostAddress());	// retrieve JobDataLogic
        
        // file types 0 and 2 are opened as impositions
        int fileType = logic.getFileType(super.inputFile);
        // The result picks the back-end class further down and is later checked when palettes and
        // the bar area are chosen.
        isImposition = (fileType == 0 || fileType == 2); 

        // the initial rectangle size has to be set before invoking super.initApp(initArgs)
        this.initialRect = new Rectangle2D.Double(0d, 0d, ((Double) initArgs[4])
                .doubleValue(), ((Double) initArgs[5]).doubleValue());

        // A zero width or height stops startup before super.initApp, so none of the preview is
        // built. The server is sent ABORT_ON_EXIT in latin1, and setAppInternalFrame checks the
        // same condition so it can close the frame.
        if(this.initialRect.width==0 || this.initialRect.height==0){
	        BOptionPane.showMessageDialog(null, "Error in file: " + inputFile + ". Can't open Preview.", "Preview", JOptionPane.ERROR_MESSAGE);
	        try{
		        this.outStream = socket.getOutputStream();  
		        sendProcessRequest("ABORT_ON_EXIT\n".getBytes("latin1"));
            }catch(Exception e){
            	e.printStackTrace();
            }
	    	return;
        }
        
        // initialRect must be set before this call, as the comment above requires.
        super.initApp(initArgs);
        
        // The units are later passed to the measurements bar each time its mode is set.
        this.units = PreviewPlugIn.bCenter.getBrisquePreferences().getUnit();

        this.fileSystem = new BFileSystemAdapter(super.socket.getInetAddress().getHostAddress());
        
        // work out the preview mode based on whether the job is an imposition or not
        if(isImposition) {
            // An empty input file name means a new imposition with no saved job.
            if(super.inputFile.equals("")) {
                // new imposition 
                previewMode = modeEdit;
            } else {
                previewMode = modeJPGPreview;
            }

            this.rasterPreviewObj = new ImpoRasterPreview(this);
            // Impositions start with the element properties palette hidden; focusGained reads this
            // flag when it shows the palette.
            this.elementPaletteVisible = false;
        } else {
            this.rasterPreviewObj = new SciJobRasterPreview(this);
        }
        
        // The measurements bar is supplied by the mediator, so it may be shared with other preview
        // windows; cleanUp hides it only when the last frame closes.
        this.measurementsBar = med.getRasterMeasurementsBar();
        
        // createImgToolBar asks the current back end for its toolbar, so this call must come after
        // rasterPreviewObj is assigned.
        this.imgPanelToolBar = createImgToolBar();
        if(this.imgPanelToolBar != null) {
        	super.contentPane.add(this.imgPanelToolBar, BorderLayout.NORTH);
        }
        
        // Sets the toolbar mode combo to match previewMode: 1 for a new imposition, 2 for JPG
        // preview. Otherwise the toolbar keeps its own initial choice.
        if(inputFile.equals("")) {
        	((ImageToolBar)imgPanelToolBar).setModesComboSelection(1);
        }
        else if(previewMode == modeJPGPreview) {
            ((ImageToolBar)imgPanelToolBar).setModesComboSelection(2);
        }

        // the actual sizes are needed before the ruler is created
        this.rasterPreviewObj.setActualSizes();
		
        // The ruler needs the sizes just set, so these two calls cannot be swapped.
        this.rasterPreviewObj.createRuler();

        // Spawn a new class that invokes functions in BaseRasterPreview in
        // chronological order.
        this.rasterPreviewCallThread = new ProxyThread(this.rasterPreviewObj, 50);
        // The queue is started before the job is loaded, so commands pushed during loading wait in
        // order rather than being lost.
        this.rasterPreviewCallThread.start();

        // Stored in the static field so that getDesktop can return it to other code.
        desktop = med.getDesktop();

        // Open JobData and perform additional setup
        new Thread() {
            // Runs on a separate thread so initApp returns without waiting for loadJob.
            public void run() {
                createRasterPreviewObjects();	// loads JobData, sets UndoListener, does slow work
            }
        }.start();
    }

    /**
     * Splits the launch string into jtName and the job list. For example, "a.job,b.job%@%T" sets
     * jtName to "T" and jobList to {"a.job","b.job"}, and returns "a.job". An empty string gives
     * jobList {""} and returns "", which initApp treats as a new imposition.
     */
    protected String buildJobList(String data) {
        final String delim = "%@%";
        int jldelim = data.indexOf(delim);
        if(jldelim != -1){
            jtName = data.substring(jldelim + delim.length());
            System.out.println("jtName = " + jtName);
            data = data.substring(0, jldelim);
        } 
                        
        // The number of entries is the number of commas plus one, so a trailing comma produces an
        // empty last entry.
        int count = 1;
        char ch;
        
        for (int i = 0; i < data.length(); i++){
            ch = data.charAt(i);
            if(ch == ',')
                count++;
        }
        
        this.jobList = new String[count];
        // Each pass takes the text before the next comma and then drops it; the last entry is
        // whatever is left.
        for (int i = 0; i < count; i++){
            if(i == count - 1){
                this.jobList[i] = data;                
            }else{
                int indx = data.indexOf(',');
                this.jobList[i] = data.substring(0, indx);
                data = data.substring(indx+1);                
            }
        }
        
        return jobList[0];
    }

    /**
     * Fetches the user's PreviewPrefs list from the application server and turns each numeric
     * entry into a flag, where 0 means the default. For example, {"1","0"} makes isDefaultPreview
     * false, so the view starts outlined, and keeps the navigator preview at its default.
     */
    protected void loadPreviewPreferences() {
    	
    	// If the user name cannot be read, the request is sent for an empty user name.
    	String user="";
        try{
        	user = PreviewPlugIn.bCenter.getUserName();
        }catch (Exception e){
        	System.out.println("There is no user name");
        }
        BConnector conn = PreviewPlugIn.bCenter.getConnector();
        BCmdGetSetPreferences c = new BCmdGetSetPreferences(user);
        try {
        	// If execute throws, c stays the request object that was built locally, and its list
        	// is still read below.
        	c = (BCmdGetSetPreferences)conn.execute(c,AGENT_KEY);
        }catch (Exception e) {
        	e.printStackTrace();
        }
    	
    	String[] data = c.getUserList(PREVIEW_PREF);
    	
    	this.isDefaultPreview = (data.length==0)?true:Integer.parseInt(data[0])==0;
    	this.isDefaultNavigatorPreview = (data.length<2)?true:Integer.parseInt(data[1])==0;;
    	this.isDefaultZeroLocationTopLeft = (data.length<3)?true:Integer.parseInt(data[2])==0;;
    	// Unlike the other three flags, this one defaults to false when the entry is missing, and
    	// becomes true when the entry is 0.
    	this.isDefaultUpdateMarks = (data.length<4)?false:Integer.parseInt(data[3])==0;
    	
    	this.isOutlined = !isDefaultPreview;
    	// isBottomLeftCoordinates is set as the opposite of the top-left default flag.
    	this.isBottomLeftCoordinates = !isDefaultZeroLocationTopLeft;

    }
    
    /** Loads the job data, sets the undo listener and prepares the complex bar. */
    protected void createRasterPreviewObjects() {
        // Any exception is printed and swallowed, so a failed load leaves jobData null and the
        // status bar unfinished.
        try {	        	
            // retrieve JobData - this is the slow part
            this.jobData = logic.loadJob(jobList,isDefaultUpdateMarks);
            
            // The imposition flag comes from the loaded job rather than from the isImposition
            // field.
            boolean imposition = this.jobData.isImposition();

            // Stored in a final local so that the anonymous undo listener below can use the menu
            // item.
            final VMenuItem fileRevert = med.getPreviewMenuManager().fileRevert;
            
        	// revert is only enabled for a saved job with changes
        	this.jobData.setUndoListener(new UndoActionListener(){ 				
				public void actionPerformed(JobData changedJTFile){
                    // Revert is enabled only when the job has a file name and unsaved changes, for
                    // example after an edit to a saved job.
                    fileRevert.setEnabled( !changedJTFile.getFileName().equals("") && changedJTFile.changed() );
				}
			});
            
            // Assumes createComplexBar built a RasterPreviewComplexBar for this window.
            RasterPreviewComplexBar bar = (RasterPreviewComplexBar)this.statusBar.getComplexBar();
            
            // combo box in complex bar should display elements or layouts according
            // to whether we have a SciJob or an Imposition
            bar.showElementsList(this.jobData);

            if (! imposition) {               	
                // Single jobs show the page construction for the current page.
                bar.showPageConstruction(this.jobData.getCurrPage());
                
                // hide the measurement bar if in sciJob mode
                measurementsBar.setVisible(false);
            } else {
            	// if we have an imposition file, then we should enable the fit selection button
            	bar.enableFitSelection();
            }
            
            // Fills the status bar with the element size and enables the menu items that depend on
            // the job; both need the loaded jobData.
            rasterPreviewObj.setElementSizeOnStatusBar();

            rasterPreviewObj.enableJobBasedMenuItems();
            
            // invokeAndWait makes the loading thread wait until the panel-size update has run on
            // the event thread. Passing true lets imgPanelSizeChanged run before
            // previewObjectsCreated is set.
            EventQueue.invokeAndWait(new Runnable(){
                public void run() {
                	imgPanelSizeChanged(true);
                    
                    // a new imposition goes straight to the layout setup
                    if (inputFile.equals("")) {
                        // For a new imposition both flags are set before layout setup opens, so
                        // resize events during setup reach the back end.
                        previewObjectsCreated = true;
                        mustChangeSize = true;
                    	rasterPreviewObj.onFileLayoutSetup();
                    }
                }});
            

        } catch(Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Counterpart of the zero-size check in initApp: the frame is marked cleaned up and closed
     * without being attached.
     */
    public void setAppInternalFrame(BInternalFrame frame) {
        // the frame is closed right away if the layout has no size
        if(this.initialRect.width==0 || this.initialRect.height==0){
			this.cleanedUp = true;
            frame.closeBInternalFrame();
        	return;
        }
        
        super.setAppInternalFrame(frame);

        // the close button is routed to this plug-in
        ActionListener listeners[] = this.intFrame.getCloseButton().getActionListeners();
        // Every existing close-button listener is removed, so pressing the close button only
        // reaches this plug-in's actionPerformed with the command "closeApp".
        for(int i = 0 ; i < listeners.length ; i++) {
            this.intFrame.getCloseButton().removeActionListener(listeners[i]);
        }
        this.intFrame.getCloseButton().setActionCommand("closeApp");
        this.intFrame.getCloseButton().addActionListener(this);
    }

    // *File Menu* methods
    
    public void onFileNewImpo() {
    }
    
    /**
     * Pushes the method name onto the call queue so it runs after any back-end calls already
     * queued. The undo and redo methods below use the same route.
     */
    public void onFileLayoutSetup() {
        this.rasterPreviewCallThread.push("onFileLayoutSetup");
    }            
 
    public void onEditUndo(){
        this.rasterPreviewCallThread.push("onEditUndo");
    }
     
    public void onEditRedo(){
        this.rasterPreviewCallThread.push("onEditRedo");
    }
    
    /**
     * The base-class abort runs only if loseChanges reports that unsaved work was saved, discarded
     * or absent. Hold and Continue below follow the same pattern with their own dialog titles.
     */
    public void onFileAbortJT(){

        if(this.loseChanges("Close & Abort")){
            super.onFileAbortJT();
        }
    }
    
    public void onFileHoldJT(){

        if(this.loseChanges("Close & Hold")){
            super.onFileHoldJT();
        }
    }

    public void onFileContinueJT(){

        if(this.loseChanges("Close")){
            super.onFileContinueJT();
        }
    }    

    /**
     * A job with no file name goes through Save As. Otherwise it saves only if showSaveMessages
     * allows it, and returns true once the save has been passed to the back end.
     */
    public boolean onFileSave(){
        if(jobData.getFileName().equals("")){
           return onFileSaveAs();
        }
             
        if(!showSaveMessages("Save")){
            return false;
        }
        
        rasterPreviewObj.onFileSave();
        
        return true;
    }
    
    /**
     * Returns true only when a path is chosen and any overwrite is confirmed. The menu entry is
     * renamed, inputFile, the title and the job's file name are updated, and then the back end
     * saves.
     */
    public boolean onFileSaveAs(){
        
        if(!showSaveMessages("Save As")){
            return false;
        }
        
        // The chooser gets the application's connector when one exists, starts in the default
        // directory, and accepts both files and folders.
        if(this.fc == null){
            this.fc = new BFileChooser();
            
            if(PreviewPlugIn.bCenter != null) {
            	this.fc.setConnector(PreviewPlugIn.bCenter.getConnector());
            }
            
            // start in the default directory
            this.fc.setCurrentDirectory(this.fc.getFileSystemView().getDefaultDirectory());

            this.fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        }
                
        if(this.fc != null){
            
            // A saved job preselects its current file, so the dialog opens on the existing name.
            if(!jobData.getFileName().equals("")) {
                BrisqueFile file = new BrisqueFile(jobData.getFileName());
                this.fc.setSelectedFile(file);
            }
            this.fc.setDialogTitle("Save As");
            
            if(this.fc.showSaveDialog(this.intFrame) == JFileChooser.APPROVE_OPTION){
                String path = this.fc.getSelectedFile().getPath();
                // ".job" is appended when missing, so "plan" becomes "plan.job" before the
                // existence check.
                if(!path.endsWith(".job"))
                    path+=".job";                
                
                System.out.println("Save as path = " + path);

                // Because of the short-circuit, the overwrite dialog appears only for an existing
                // path; option index 1 is "Replace".
                if(!this.fileSystem.exists(path) || BOptionPane.showOptionDialog(null,PreviewMessages.formatMessage("Preview_Overwrite_Job"), "Save As", JOptionPane.DEFAULT_OPTION, new String[] {"Cancel", "Replace"}, "Cancel") == 1){
                    // The menu entry is renamed using the old file name, so this must run before
                    // jobData.setFileName(path).
                    med.getPreviewMenuManager().changeJobNameInMenuBar(jobData.getFileName(), path);
                    // Need to change the filename that the preview is opened with
                    inputFile = path;
                    setTitle();
                    jobData.setFileName(path);                  
                    rasterPreviewObj.onFileSave();
                    return true;
                }
            }
            return false;
        }
        
        return true;
    }
    
    /**
     * Runs three checks before a save. Elements outside the layout show an error and block the
     * save. Overlapping pages ask the user, where choosing Cancel at index 0 blocks the save. A
     * packaging layout shows a non-modal notice and still returns true.
     */
    protected boolean showSaveMessages(String title){
        if(jobData.isOutOfLayoutBounds()){
            BOptionPane.showMessageDialog(null, PreviewMessages.formatMessage("Preview_Elements_Outside"), title, JOptionPane.ERROR_MESSAGE);  
            return false;
        }
        
        if(jobData.isPagesOverlap()){
            if(BOptionPane.showOptionDialog(null, PreviewMessages.formatMessage("Preview_Pages_Overlap"), title, JOptionPane.DEFAULT_OPTION, new String[] {"Cancel", "Save"}) == 0){
                return false;  
            }
        }
        
        // Only the first layout is checked for packaging.
        if(jobData.layoutAt(0).isPackaging()){
            final JDesktopPane comp = this.med.getDesktop().getDesktopPane();
            
            final PreviewMenuManager previewMenuManager = this.med.getPreviewMenuManager();
            JPanel panel = BComponents.createMessagePanel(PreviewMessages.formatMessage("Preview_Pack_Save"), BComponents.INFORMATION_ICON);
            // The button is held in a final array so the anonymous listener can refer to it and
            // remove itself.
            final JButton []b={new BRoundButton("OK")};
            final BModalDialog dialog = new BModalDialog(BAAUtils.getFrame(),title, panel, b, SwingConstants.RIGHT, null);
            
            dialog.pack();
            dialog.setLocationRelativeTo(BAAUtils.getFrame());
            b[0].requestFocus();
            // The notice is made non-modal, so the method continues and returns true while the
            // notice stays on screen. The file menu popup is opened behind it.
            dialog.setModal(false);
            dialog.show();
            previewMenuManager.getPreviewMenuBar().requestFocus();      
            previewMenuManager.file.setPopupMenuVisible(true);
            
            b[0].addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                      b[0].removeActionListener(this);
                      dialog.dispose();
                      comp.repaint();
                }
            });
            
            // The desktop is repainted when the notice moves, to clear what it painted over.
            dialog.addComponentListener(new ComponentListener(){
                public void componentResized(ComponentEvent e){
                      
                }
                public void componentMoved(ComponentEvent e){
                   comp.repaint();
                }
                public void componentHidden(ComponentEvent e){
                       
                }
                public void componentShown(ComponentEvent e){
                   
                }
            });
            
            // closes the file menu and the message again after a while
            new Thread(){
                public void run(){
                    try{
                       Thread.sleep(50);
                       previewMenuManager.file.setPopupMenuVisible(false);
                       Thread.sleep(9950);    
                       if(dialog.isDisplayable()){
                           dialog.dispose(); 
                       }
                       
                       comp.repaint();
                    }catch(Exception ex){}
                }
            }.start();
        }
      
        return true;
    }

    /**
     * Does nothing for an unchanged job. Otherwise it queues the revert only when option 1,
     * "Revert", is chosen.
     */
    public void onFileRevert() {  
        if(jobData.changed()){
             if(BOptionPane.showOptionDialog(null, PreviewMessages.formatMessage("Preview_Lose_Changes"), "Revert", JOptionPane.DEFAULT_OPTION, new String[] {"Cancel", "Revert"}, "Cancel") == 1){
                this.rasterPreviewCallThread.push("onFileRevert"); 
             }
        }   
    }
    
    public void onFileRevertToUntrapped() {
        // Called on the back end directly, not through the call queue.
        rasterPreviewObj.onFileRevertToUntrapped();
    }
        
    // *View Menu* methods

    public void onHiResPreview() {
        // Switches only when the current mode is not hi-res and the back end accepts the switch.
        // In every other case the menu selection is set back to the current mode, so the radio
        // item does not show hi-res while another mode is active.
        PreviewMenuManager md = this.med.getPreviewMenuManager();
        
        if (previewMode != modeHiResPreview && this.rasterPreviewObj.switchHighResLowResInQueue(true)) {
            md.setMenuItemSelected("onHiResPreview", true); 
            previewMode = modeHiResPreview;
            ((ImageToolBar)imgPanelToolBar).setModesComboSelection(0);
            this.rasterPreviewCallThread.push("changePreviewMode");
        } else {
            if (previewMode == modeEdit) {
                md.setMenuItemSelected("onEditPreview", true); 
            } else if (previewMode == modeJPGPreview) {
                md.setMenuItemSelected("onJpegPreview", true); 
            }
        }
    }

    public void onEditPreview() {
        // Leaving hi-res needs the back end to accept switchHighResLowResInQueue(false); switching
        // between edit and JPG needs no check. If the switch is refused, the hi-res menu item is
        // selected again. onJpegPreview below works the same way.
        if(previewMode != modeHiResPreview || this.rasterPreviewObj.switchHighResLowResInQueue(false)) {
            previewMode = modeEdit;
            ((ImageToolBar)imgPanelToolBar).setModesComboSelection(1);
            
            this.rasterPreviewCallThread.push("changePreviewMode");
        } else {
            this.med.getPreviewMenuManager().setMenuItemSelected("onHiResPreview", true); 
        }
    }
     
    public void onJpegPreview() {
        if(previewMode != modeHiResPreview || this.rasterPreviewObj.switchHighResLowResInQueue(false)) {
            previewMode = modeJPGPreview;
            ((ImageToolBar)imgPanelToolBar).setModesComboSelection(2);
            
            this.rasterPreviewCallThread.push("changePreviewMode");
        } else {
            this.med.getPreviewMenuManager().setMenuItemSelected("onHiResPreview", true); 
        }
    }    
    
    public void onViewOutline() {
        // The flag is flipped before the mode change is queued, so the queued call sees the new
        // value. onHideBleed does the same with its own flag.
        isOutlined = !isOutlined;
        this.med.getPreviewMenuManager().viewOutline.setSelected(isOutlined);
        this.rasterPreviewCallThread.push("changeOutlineMode");
    }

    public void onHideBleed() {
        isHideBleed = !isHideBleed;
        this.med.getPreviewMenuManager().hideBleed.setSelected(isHideBleed);
        this.rasterPreviewCallThread.push("hideBleedMode");
    }

    // Layer view changes
    public void onViewCtLw(){
        // The three layer views call the back end directly, outside the call queue.
        this.rasterPreviewObj.onViewCtLw();
    }
    
    public void onViewCtOnly(){
        this.rasterPreviewObj.onViewCtOnly();
    }
    
    public void onViewLwOnly(){
        this.rasterPreviewObj.onViewLwOnly();
    }
        
    /**
     * After the base class moves to the page, the page combo is synced. Pages are counted from 1
     * and combo entries from 0, so page 3 selects index 2; the next three methods do the same.
     */
    public void onViewFirst(){
        super.onViewFirst();
        ((RasterPreviewComplexBar)this.statusBar.getComplexBar()).setElementsSelectedIndex(currentPage - 1);
    }
    
    public void onViewPrevious(){
        super.onViewPrevious();
        ((RasterPreviewComplexBar)this.statusBar.getComplexBar()).setElementsSelectedIndex(currentPage - 1);
    }
    
    public void onViewNext(){
        super.onViewNext();
        ((RasterPreviewComplexBar)this.statusBar.getComplexBar()).setElementsSelectedIndex(currentPage - 1);
    }
    
    public void onViewLast(){
        super.onViewLast();
        ((RasterPreviewComplexBar)this.statusBar.getComplexBar()).setElementsSelectedIndex(currentPage - 1);
    }

    /**
     * xFactorOld is image pixels per navigator unit before the resize. The navigator rectangle is
     * resized by 3 and then shifted so the old image centre becomes its centre. For example, with
     * a 600-pixel image over 300 units (factor 2) and a new width of 100, the centre 300 becomes
     * 150, giving x = 100.
     */
    public void onViewZoomIn() {
        double xFactorOld = this.imagePanel.getImage().getWidth() / this.navRect.getRealWidth();
        double yFactorOld = this.imagePanel.getImage().getHeight() / this.navRect.getRealHeight();
        PointD center = new PointD();
        center.setLocation(this.imagePanel.getImage().getWidth() / 2.0d, this.imagePanel.getImage().getHeight() / 2.0d);

        this.navRect.resizeRect(3.0);
        this.navRect.shiftRect(center.getX() / xFactorOld - this.navRect.getRealWidth() / 2.0d, center.getY() / yFactorOld - this.navRect.getRealHeight() / 2.0d);
        
        Rectangle2D rect = this.navRect.getRealRect();
        
        // Clamps the right edge to the layout width divided by the reduction. For example, with a
        // limit of 900, x = 700 and width 300, the offset is 100, so x becomes 600 and the width
        // 300. If x would drop below 0, the rectangle spans the full width and height from the
        // origin.
        if(rect.getMaxX() > this.initialRect.width / this.navRect.reduction) {
            double offset = rect.getMaxX() - this.initialRect.width / this.navRect.reduction;
            double newX = Math.max(0.0d, rect.getX() - offset);
            double newY = (newX == 0.0d) ? 0.0d : rect.getY(); 
            double newHeight = (newX == 0.0d) ? this.initialRect.height / this.navRect.reduction : rect.getHeight(); 
            
            rect.setRect(newX, newY, this.initialRect.width / this.navRect.reduction - newX, newHeight);
        }
        
        // The same clamp applied to the bottom edge; reaching y = 0 makes the rectangle span the
        // full layout from the origin.
        if(rect.getMaxY() > this.initialRect.height / this.navRect.reduction) {
            double offset = rect.getMaxY() - this.initialRect.height / this.navRect.reduction;
            double newY = Math.max(0.0d, rect.getY() - offset); 
            rect.setRect((newY == 0.0d) ? 0.0d : rect.getX(), newY, (newY == 0.0d) ? this.initialRect.width / this.navRect.reduction: rect.getWidth(), this.initialRect.height / this.navRect.reduction - newY);
        }

        navigatorRectChanged();
    }
    
    /**
     * Same steps as onViewZoomIn, but with a resize factor of 1/3, followed by the same edge
     * clamping.
     */
    public void onViewZoomOut() {
        double xFactorOld = this.imagePanel.getImage().getWidth() / this.navRect.getRealWidth();
        double yFactorOld = this.imagePanel.getImage().getHeight() / this.navRect.getRealHeight();
        PointD center = new PointD(this.imagePanel.getImage().getWidth() / 2.0d, this.imagePanel.getImage().getHeight() / 2.0d);

        this.navRect.resizeRect(1 / 3.0);
        this.navRect.shiftRect(center.getX() / xFactorOld - this.navRect.getRealWidth() / 2.0d, center.getY() / yFactorOld - this.navRect.getRealHeight() / 2.0d);
        
        Rectangle2D rect = this.navRect.getRealRect();
        
        if(rect.getMaxX() > this.initialRect.width / this.navRect.reduction) {
            double offset = rect.getMaxX() - this.initialRect.width / this.navRect.reduction;
            double newX = Math.max(0.0d, rect.getX() - offset);
            double newY = (newX == 0.0d) ? 0.0d : rect.getY(); 
            double newHeight = (newX == 0.0d) ? this.initialRect.height / this.navRect.reduction : rect.getHeight(); 

            rect.setRect(newX, newY, this.initialRect.width / this.navRect.reduction - newX, newHeight);
        }
        
        if(rect.getMaxY() > this.initialRect.height / this.navRect.reduction) {
            double offset = rect.getMaxY() - this.initialRect.height / this.navRect.reduction;
            double newY = Math.max(0.0d, rect.getY() - offset); 
            
            rect.setRect((newY == 0.0d) ? 0.0d : rect.getX(), newY, (newY == 0.0d) ? this.initialRect.width / this.navRect.reduction: rect.getWidth(), this.initialRect.height / this.navRect.reduction - newY);
        }

        navigatorRectChanged();
    }
    
    /**
     * Fit Selection and the fixed zoom levels below are sent to the back end as text labels; Fit
     * All uses the base-class fit2Frame.
     */
    public void onViewFitSelection() {
        this.rasterPreviewObj.sendZoomRequest("Fit Selection");
    }
    
    public void onViewFitAll() {
        fit2Frame();
    }
    
    public void onViewZoomTo6() { this.rasterPreviewObj.sendZoomRequest("6%"); }
    
    public void onViewZoomTo12() { this.rasterPreviewObj.sendZoomRequest("12%"); }
    
    public void onViewZoomTo25() { this.rasterPreviewObj.sendZoomRequest("25%"); }
    
    public void onViewZoomTo50() { this.rasterPreviewObj.sendZoomRequest("50%"); }
    
    public void onViewZoomTo100() { this.rasterPreviewObj.sendZoomRequest("100%"); }
    
    public void onViewZoomTo200() { this.rasterPreviewObj.sendZoomRequest("200%"); }
    
    public void onViewZoomTo400() { this.rasterPreviewObj.sendZoomRequest("400%"); }
    
    /**
     * The three imposition view modes are queued, so they run in order with other back-end calls.
     */
    public void onImposAsReaderSpreads() {
        this.rasterPreviewCallThread.push("onImposAsReaderSpreads");
    }    
    
    public void onImposAsLayouts() {
        this.rasterPreviewCallThread.push("onImposAsLayouts");
    }

    public void onImposAsPages() {
        this.rasterPreviewCallThread.push("onImposAsPages");
    }
    
    
    // *Edit Menu* methods
    
    public void onEditCut() {
        // Cut, copy, paste and clear call the back end directly, outside the call queue.
        this.rasterPreviewObj.onEditCut();
    }
    
    public void onEditCopy() {
        this.rasterPreviewObj.onEditCopy();
    }
    
    public void onEditPaste() {
        this.rasterPreviewObj.onEditPaste();
    }
    
    public void onEditClear() {
        this.rasterPreviewObj.onEditClear();
    }
    
    public void onEditSelectAll() {
        // All three selection commands queue the same back-end method, onEditSelect, with the
        // variant name as its argument.
        this.rasterPreviewCallThread.push("onEditSelect", "onEditSelectAll");
    }
    
    public void onEditSelectNone() {
        this.rasterPreviewCallThread.push("onEditSelect", "onEditSelectNone");
    }
    
    public void onEditSelectInverse() {
        this.rasterPreviewCallThread.push("onEditSelect", "onEditSelectInverse");
    }
    
    /**
     * The page overlap, guides, grid and group commands below are queued by name.
     */
    public void onShowPageOverlap() {
        this.rasterPreviewCallThread.push("onShowPageOverlap");
    }
    
    public void onGuidesEdit() {
        this.rasterPreviewCallThread.push("onGuidesEdit");
    }
    
    public void onGuidesShow() {
        this.rasterPreviewCallThread.push("onGuidesShow");
    }
    
    public void onGuidesLock() {
        this.rasterPreviewCallThread.push("onGuidesLock");
    }
    
    public void onSnapToGuides() {
        this.rasterPreviewCallThread.push("onSnapToGuides");
    }
    
    public void onGridEdit() {
        this.rasterPreviewCallThread.push("onGridEdit");
    }
    
    public void onGridShow() {
        this.rasterPreviewCallThread.push("onGridShow");
    }
    
    public void onSnapToGrid() {
        // Only flips the menu checkbox; nothing is sent to the back end here.
        this.med.getPreviewMenuManager().gridSnapToGrid.setSelected(!this.med.getPreviewMenuManager().gridSnapToGrid.isSelected());
    }
    
    public void onGroup() {
        this.rasterPreviewCallThread.push("onGroup");
    }
    
    public void onUngroup() {
        this.rasterPreviewCallThread.push("onUngroup");
    }

    // *Modify Menu* methods
    
    public void onAddPage() {
        // The page, layout, mark and path commands in this menu are all queued by name.
        this.rasterPreviewCallThread.push("onAddPage");
    }
    
    public void onReplacePage() {
        this.rasterPreviewCallThread.push("onReplacePage");
    }
    
    public void onAddBlankPage() {
        this.rasterPreviewCallThread.push("onAddBlankPage");
    }
    
    public void onRemovePage()  {
        this.rasterPreviewCallThread.push("onRemovePage");
    }
    
    public void onDeleteAlocPage()  {
        this.rasterPreviewCallThread.push("onDeleteAlocPage");
    }
    
    public void onAddLayout() {
        this.rasterPreviewCallThread.push("onAddLayout");
    }
    
    public void onMergeLayout() {
        this.rasterPreviewCallThread.push("onMergeLayout");
    }
    
    public void onDeleteLayout() {
        this.rasterPreviewCallThread.push("onDeleteLayout");
    }
    
    public void onAddMark() {
        this.rasterPreviewCallThread.push("onAddMark");
    }
    
    public void onReplaceMark() {
        this.rasterPreviewCallThread.push("onReplaceMark");
    }
    
    public void onRemoveMark() {
        this.rasterPreviewCallThread.push("onRemoveMark");
    }
    
    public void onReplaceGlobalMark() {
        this.rasterPreviewCallThread.push("onReplaceGlobalMark");
    }
    
    public void onRemoveGlobalMark() {
        this.rasterPreviewCallThread.push("onRemoveGlobalMark");
    }
    
    public void onAddAssignPath()  {
        this.rasterPreviewCallThread.push("onAddAssignPath");
    }
    
    public void onRecreateMask() {
        // Mask recreation calls the back end directly, outside the call queue.
        this.rasterPreviewObj.onRecreateMask();
    }
    
    // *Impose Menu* methods
    
    public void onSwitchToLayout() {
        // Clears the back end and asks the server to switch to a layout; switchToLayout below does
        // the rebuild on this side.
        try{
            this.rasterPreviewObj.sendClearRequest();
            sendProcessRequest("SWITCH_TO_LAYOUT\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // RasterPreview version of switchToLayout method
    public void switchToLayout() { 
    	
        // Turns the current job into a new, unsaved imposition. It marks the first layout as new
        // and loaded, replaces the back end and call queue, moves every element except the first
        // to the unassigned list, rebuilds the toolbar, navigator and status bar, and re-enables
        // the UI. The busy cursor is reset even if a step throws, because the exception is caught
        // inside.
        setBusyCursor(true);

        try {
            LayoutData layData = this.jobData.layoutAt(0);
            layData.setNew(true); 
            layData.loaded(true); 
            // The original enclosing rectangle is set to the full plate: {0, 0, plate width, plate
            // height}.
            layData.setOrgEncRec( new double[]{ 0.0, 0.0, layData.getPlateSetup().getSize().x,  layData.getPlateSetup().getSize().y } );

            // Keeps resize and navigator events away from the old back end while it is being
            // replaced.
            this.previewObjectsCreated = false;

            // changes job Name
            med.getPreviewMenuManager().changeJobNameInMenuBar(inputFile, "");
            inputFile = "";
            setTitle();
            this.jobData.setFileName(inputFile);
            this.jobData.setImposition(true);
            this.isImposition = true;
            
            previewMode = modeEdit;

            // The old queue is finished before the old back end is cleaned up, so no queued call
            // runs against a cleaned-up object.
            this.rasterPreviewCallThread.finish();
            this.rasterPreviewCallThread = null;
            
            this.rasterPreviewObj.cleanUp();
		  
            this.inventoryPanel = null;

            // jobData is set to null while the new back end is built, so Preview Mode events are
            // dropped in that window; it is restored once the new queue starts.
            JobData tmpData = this.jobData;
            this.jobData = null;

            // create a new object
            this.rasterPreviewObj = new ImpoRasterPreview(this);

            // Make sure switchHighResLowRes actions get placed in the queue
            this.rasterPreviewObj.switchHighResLowResInQueue(false);
            
            // move all elements except the first one to the unassigned elements
            for(int i = 0; i < layData.getNumElements(); i++){
                // Every element is marked new. Those whose remote path is not of file type 3, 4 or
                // 5 get their full path as the remote path.
                ElementData el = layData.elementAt(i);
                el.setNewElem(true);

                if((logic.getFileType(el.getRemotePath()) != 3 &&
				    logic.getFileType(el.getRemotePath()) != 4 &&
					logic.getFileType(el.getRemotePath()) != 5)) {
    				el.setRemotePath(el.getFullPath());
                }

                // removeElement(i--) keeps i at 1 after each removal, so the next element slides
                // into that index. For example, four elements end as one placed element and three
                // unassigned.
                if(i > 0){ // unassign them
                    el.setUnassigned(true);
                    
                    // add to unassigned list
                    ((ImpoRasterPreview)this.rasterPreviewObj).unassignedElements.add(el);
                    
                    // remove from page
                    layData.removeElement(i--);
                }
                else{
                    el.setVisible(true);
                    // The element left on the page is made visible and its enclosing rectangle is
                    // computed from the plate's user-world rectangle.
                    el.calcEncRec(layData.getPlateSetup().getUserWorldRec());
                }
            }
            
            // Hide element properties panel
            this.elementPaletteVisible = false;

        	// create the new imposition toolbar 
        	this.contentPane.remove(this.imgPanelToolBar);
        	// The old toolbar belonged to the old back end, so it is replaced with the imposition
        	// toolbar and set to edit mode, combo index 1.
        	this.imgPanelToolBar = createImgToolBar();
        	if(this.imgPanelToolBar != null) {
        		this.contentPane.add(this.imgPanelToolBar, BorderLayout.NORTH);
        	}

        	((ImageToolBar)this.imgPanelToolBar).setModesComboSelection(1);
        	
            // Dropping the navigator panel and image makes createNavigatorImage build new ones for
            // the plate size.
            if (this.navigatorPanel != null) {
                this.navigatorPanel.setVisible(false);
            }
            
            this.navigatorPanel = null; this.navImagePanel = null;
            
            this.initialRect.setRect(0.0,0.0,layData.getPlateSetup().getSize().x, layData.getPlateSetup().getSize().y);

            if(this.navRect != null){
                this.navRect.cancelZoomOnNavigator();
            }
            
            // The image panel is rebuilt, then the frame is packed before setActualSizes, so the
            // sizes come from the updated frame.
            initImagePanel();
            
            // pack the full frame; and then set up the new preview object
            // with the frame updated
            this.intFrame.pack();
            rasterPreviewObj.setActualSizes();
            
            // Spawn a new class that invokes functions in ImpoRasterPreview in
            // chronological order.
            this.rasterPreviewCallThread = new ProxyThread(this.rasterPreviewObj, 50);
            this.rasterPreviewCallThread.start();

            this.jobData = tmpData;  

            final VMenuItem fileRevert = med.getPreviewMenuManager().fileRevert;

        	// revert is only enabled for a saved job with changes
        	this.jobData.setUndoListener(new UndoActionListener(){ 				
				public void actionPerformed(JobData changedJTFile){
                    fileRevert.setEnabled( !changedJTFile.getFileName().equals("") && changedJTFile.changed() );
				}
			});
            
            // The status bar is replaced so that its complex bar lists the imposition's elements
            // and offers Fit Selection.
            this.contentPane.remove(this.statusBar);
            this.statusBar = new PlugInStatusBar(this);
            this.contentPane.add(this.statusBar, BorderLayout.SOUTH);            
            RasterPreviewComplexBar bar = (RasterPreviewComplexBar)this.statusBar.getComplexBar();
            bar.showElementsList(this.jobData);
            bar.enableFitSelection();
            
            this.rasterPreviewObj.setElementSizeOnStatusBar();
            
            enableMenuItemsForCurrentPlugIn();
            this.rasterPreviewObj.enableMenuItems();
            
            this.previewObjectsCreated = true;
            
            // Without a navigator rectangle the back end is told the panel size directly;
            // otherwise the view is fitted to the frame.
            if(this.navRect == null){
                this.rasterPreviewObj.imgPanelSizeChanged();     
            }else{
                fit2Frame();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        
        setBusyCursor(false);      
    }
    
    public void updateModifyMenu() {
        this.rasterPreviewObj.updateModifyMenu();
    }

    /**
     * Besides the base menus, this enables zoom and the back-end items, and refreshes the
     * measurements bar for the current tool. In select mode the bar is shown with page info only
     * for impositions.
     */
    public void enableMenuItems(){
        super.enableMenuItems();

        med.getPreviewMenuManager().setViewZoomEnabled(true);

        this.rasterPreviewObj.enableMenuItems();

        if(measurementsBar != null) {
            if (med.getCurrentState() instanceof MeasureState) {            
                updateMeasurementsAfterFocusGained();
            } 
            else if (med.getCurrentState() instanceof SelectState) {
                // update the view if we're going to an imposition
                if (this.isImposition) {
                    measurementsBar.setVisible(true);   
                    this.rasterPreviewObj.setSelectedPageInfoInStatusBar();
                } 
                else { // make the measurement bar invisible if in SciJob mode
                    measurementsBar.setVisible(false);
                }
            }
        }
    }
    
    /**
     * Impositions also use the element palette; single jobs use only the navigator, arrange and
     * inventory palettes.
     */
    protected boolean isUsedPalette(PreviewPalette palette) {
        if (this.isImposition)
            return (palette.getAppID().equals(Navigator.APP_ID) || palette.getAppID().equals(Arrange.APP_ID) || palette.getAppID().equals(Inventory.APP_ID) || palette.getAppID().equals(ElementPalette.APP_ID));
        else
            return (palette.getAppID().equals(Navigator.APP_ID) || palette.getAppID().equals(Arrange.APP_ID) || palette.getAppID().equals(Inventory.APP_ID));
    }
        
    public void focusLost(){
        System.out.println("RASTERPREVIEW_IMPL - FOCUS LOST");
        super.focusLost();
    }

    /**
     * Installs this window's inventory and element palettes, or hides them when the panels do not
     * exist. Impositions restore the element palette to its last visibility, then the base class
     * handles focus and drag-and-drop is refreshed.
     */
    public void focusGained(){
        if(!this.isSelected){
            this.focusReallyGained = true;
        }

        System.out.println("FOCUS GAINED");
        System.out.println("IS IMPOSITION = " + isImposition);


        if(this.inventoryPanel == null){
	      med.setPaletteVisible(false, Inventory.APP_ID); 
        }else{
            med.setPalettePanel(this.inventoryPanel, Inventory.APP_ID);
        }
        
        if(this.elementPanel == null){
            med.setPaletteVisible(false, ElementPalette.APP_ID);
        }else{
            if (this.isImposition) {
                boolean visible = this.elementPaletteVisible;
                System.out.println("focusGained - visible = " + visible);
                med.setPalettePanel(this.elementPanel, ElementPalette.APP_ID);
                med.setPaletteVisible(visible, ElementPalette.APP_ID);
            }
        }

        super.focusGained();
        
        PreviewPlugIn.bCenter.updateDnD();
    }

    /**
     * Shuts the window down in order. It sets cleaningUp, clears and finishes the call queue, and
     * waits in 50 ms steps while a render is running. It then detaches listeners and cleans up the
     * back end and the base class. The shared element palette and measurements bar are released
     * only when no frames remain, and the job is cleaned up and dropped last.
     */
    public void cleanUp() {
    	System.out.println("Clean UP - number of frames = "+med.getFocusManager().getFramesAmount());
        this.cleaningUp = true;
        
        this.rasterPreviewObj.sendClearRequest();
        // Finishing the queue before the wait stops new back-end work from starting while the
        // current render is still running.
        this.rasterPreviewCallThread.finish();

        // wait until the current rendering is done
        while (this.rendering) {
            try {
                Thread.sleep(50);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }

        ActionListener listeners[] = this.intFrame.getCloseButton().getActionListeners();
        for(int i = 0 ; i < listeners.length ; i++) {
            this.intFrame.getCloseButton().removeActionListener(listeners[i]);
        }

        med.removeImagePanelMouseListeners(this);
        
        ((ImageToolBar)this.imgPanelToolBar).removeComplexBarListener(this);

        this.statusBar.removeComplexBarPanel();
        ((RasterPreviewComplexBar)this.statusBar.getComplexBar()).removeComplexBarListener(this);

        this.rasterPreviewObj.cleanUp();
        super.cleanUp();
        
        // the shared palette and bar are released when the last frame is closed
        if(med.getFocusManager().getFramesAmount() == 0){
        	if(this.elementPanel != null){
        		med.removePalettePanel(this.elementPanel, ElementPalette.APP_ID);
        	}
        	
        	if(measurementsBar != null) {
        		measurementsBar.setVisible(false);
        	}
        }
        
        // release jobData data 
        this.jobData.cleanUp();
        this.jobData.removeUndoListener();
        this.jobData = null;
    }

    public void navigatorRectChanged(Rectangle2D rect) {
        // Call only if this flag is true, otherwise can end up moving elements
        // not on press button
        if (this.previewObjectsCreated) { 
            this.rasterPreviewObj.navigatorRectChanged(rect);
        }
    }    

    
    public void fit2Frame() {
        super.fit2Frame();
    }

    /**
     * Computes the zoom as view pixels per layout unit divided by the x value from
     * getCurrentElementRes at the image centre. For example, an 800-pixel panel width over a
     * navigator width of 400 with reduction 1 gives 2; with a value of 2 the bar shows "100%".
     */
    public void updateZoomDisplay() {
        int w = this.imagePanel.getImage().getWidth();
        int h = this.imagePanel.getImage().getHeight();   
        PointD center = new PointD(w / 2.0d, h / 2.0d);
        PointD currPoint = this.rasterPreviewObj.getCurrentElementRes((int)Math.round(center.getX()), (int)Math.round(center.getY()));
        double x = 0;

        if(this.navRect != null) {
            // When the image fills the panel width the width ratio is used, otherwise the height
            // ratio; without a navigator, the image height over the layout height is used.
            if(this.imagePanel.getImage().getWidth() == this.imagePanel.getWidth()) {
                x = (double) this.imagePanel.getWidth() / (this.navRect.getRealRect().getWidth() * this.navRect.reduction);
            }
            else {
                x = (double) this.imagePanel.getHeight() / (this.navRect.getRealRect().getHeight() * this.navRect.reduction);
            }
        }
        else {
            x = (double)this.imagePanel.getImage().getHeight() /  this.initialRect.getHeight();         
        }
      
        String str = String.valueOf(Math.round(100.0 * x / currPoint.getX()));

        ((RasterPreviewComplexBar)this.statusBar.getComplexBar()).setZoom(str + "%");
    }
    
    /**
     * The old bounds are copied before imgRect is refreshed from the panel, so
     * changeNavigatorRectGeometry receives the geometry from before the resize.
     */
    public void componentResized(ComponentEvent e) {
        if(this.previewObjectsCreated) {
            Rectangle rect = (Rectangle)this.imgRect.clone();
            this.imagePanel.getBounds(this.imgRect);

            if(this.navRect != null) {
                changeNavigatorRectGeometry(rect);
            }
            
            imgPanelSizeChanged();
        }
    }
    
    protected void imgPanelSizeChanged() {
        imgPanelSizeChanged(false);
    }

    /**
     * Exceptions from the back end are printed and swallowed so that a resize never breaks the
     * event thread.
     */
    protected void imgPanelSizeChanged(boolean calledDuringInit) {
        try {
            if(this.previewObjectsCreated || calledDuringInit) {
                this.rasterPreviewObj.imgPanelSizeChanged();
                updateZoomDisplay();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Updates the stored cursor position, then shows it in the status bar; mouseMoved does the
     * same and also lets the back end move elements in select mode.
     */
    public void setCursorPosition(Point p) {
        setCursorPosition(p.x, p.y);
        this.statusBar.setCursorPosition(this.cursorPosition.getX(), this.cursorPosition.getY());
    } 
    
    public void mouseMoved(MouseEvent e) {
        setCursorPosition(e.getX(), e.getY());
        this.statusBar.setCursorPosition(this.cursorPosition.getX(), this.cursorPosition.getY());

        if (med.getCurrentState() instanceof SelectState){
            this.rasterPreviewObj.moveElements(e);
        }
    }
    
    /**
     * Only a left-button press in select mode starts a move, and the back end's moveStart result
     * is returned; every other press returns false.
     */
    public boolean mouseDown(MouseEvent e) {
        // left button is down
        if (med.getCurrentState() instanceof SelectState && (e.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK) {
            return this.rasterPreviewObj.moveStart(e.getPoint());
        }
        
        return false;
    }
    
    public void mouseUp(MouseEvent e) {
        // left button is down
        if (med.getCurrentState() instanceof SelectState && (e.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK) {
            this.rasterPreviewObj.moveEnd(e.getPoint());
        }        
    }
    
    /**
     * Each axis resize is Z divided by the ratio of the full layout size to the current navigator
     * size. The rectangle is then re-centred on the old image centre, as in onViewZoomIn, but
     * without edge clamping.
     */
    public void applyZOOM(int Z) {
        PointD center = new PointD(this.imagePanel.getImage().getWidth() / 2.0d, this.imagePanel.getImage().getHeight() / 2.0d);
        double xFactorOld = this.imagePanel.getImage().getWidth() / this.navRect.getRealWidth();
        double yFactorOld = this.imagePanel.getImage().getHeight() / this.navRect.getRealHeight();
        double yFactorNew = this.initialRect.getHeight() / this.navRect.getRealHeight();
        double xFactorNew = this.initialRect.getWidth() / this.navRect.getRealWidth();
        this.navRect.resizeRect((double)Z / xFactorNew, (double)Z / yFactorNew, true);
        this.navRect.shiftRect(center.getX() / xFactorOld - this.navRect.getRealWidth() / 2.0d, center.getY() / yFactorOld - this.navRect.getRealHeight() / 2.0d);
        navigatorRectChanged();
    }
    
    /**
     * In zoom mode the dragged rectangle is at least 5×5 pixels and is fitted to the view. The
     * navigator is resized by the image-to-rectangle ratio and moved to the rectangle's origin. In
     * select mode the rectangle goes to the back end with the Ctrl state. A colour pick, only for
     * file type 5, uses the rectangle centre: x = 10 and width 5 gives 10 + round(2.5) = 13.
     */
    public void rectOnImageSelected(Rectangle rect) {     
        if (med.getCurrentState() instanceof ZoomState) {
            double xFactor = this.imagePanel.getImage().getWidth() / this.navRect.getRealWidth();
            double yFactor = this.imagePanel.getImage().getHeight() / this.navRect.getRealHeight();

            // minimum zoom rectangle size
            if(rect.width < 5) rect.width = 5;
            if(rect.height < 5) rect.height = 5;

            fitRecToView(rect);
	        this.navRect.resizeRect((double)this.imagePanel.getImage().getWidth() / rect.getWidth(), (double)this.imagePanel.getImage().getHeight() / rect.getHeight(), true);
            this.navRect.shiftRect(rect.getX() / xFactor, rect.getY() / yFactor);
            navigatorRectChanged();
        }
        else if (med.getCurrentState() instanceof SelectState) {
            this.rasterPreviewObj.rectOnImageSelected(rect, this.isControlDown);
        }
        else if ((med.getCurrentState() instanceof ColorPickState) && (logic.getFileType(inputFile) == 5)) {
            if (this.inventoryPanel != null) {
                med.setPalettePanel(this.inventoryPanel, Inventory.APP_ID);
                this.inventoryPalette.changeSelectedTab(1);
            }

            this.colorPickRec = (Rectangle) rect.clone();
            applyColorPick(rect.x + (int) Math.round((float)rect.width / 2.0), rect.y + (int) Math.round((float)rect.height / 2.0));
        }
    }

    /**
     * Select and move clicks go to the back end. A zoom click resizes by ZOOM, or by 1/ZOOM with
     * Ctrl, centres on the click and applies the same edge clamping as onViewZoomIn. A colour-pick
     * click, with no file-type check, picks at the point, and a measure click adds a measuring
     * point.
     */
    public void pointOnImageSelected(MouseEvent e) {
    	if ((med.getCurrentState() instanceof SelectState) || (med.getCurrentState() instanceof MoveState)) {
            System.out.println("Select");
        	this.rasterPreviewObj.pointOnImageSelected(e);   	
        } else {
            if (med.getCurrentState() instanceof ZoomState) {
                double xFactor = this.imagePanel.getImage().getWidth() / this.navRect.getRealWidth();
                double yFactor = this.imagePanel.getImage().getHeight() / this.navRect.getRealHeight();

                this.navRect.resizeRect(e.isControlDown() ? 1 / ZOOM : ZOOM);
                this.navRect.shiftRect(e.getX() / xFactor - this.navRect.getRealWidth() / 2.0d, e.getY() / yFactor - this.navRect.getRealHeight() / 2.0d);

                Rectangle2D rect = this.navRect.getRealRect();

                if(rect.getMaxX() > this.initialRect.width / this.navRect.reduction) {
                    double offset = rect.getMaxX() - this.initialRect.width / this.navRect.reduction;
                    double newX = Math.max(0.0d, rect.getX() - offset);
                    double newY = (newX == 0.0d) ? 0.0d : rect.getY(); 
                    double newHeight = (newX == 0.0d) ? this.initialRect.height / this.navRect.reduction : rect.getHeight(); 

                    rect.setRect(newX, newY, this.initialRect.width / this.navRect.reduction - newX, newHeight);
                }

                if(rect.getMaxY() > this.initialRect.height / this.navRect.reduction) {
                    double offset = rect.getMaxY() - this.initialRect.height / this.navRect.reduction;
                    double newY = Math.max(0.0d, rect.getY() - offset); 

                    rect.setRect((newY == 0.0d) ? 0.0d : rect.getX(), newY, (newY == 0.0d) ? this.initialRect.width / this.navRect.reduction: rect.getWidth(), this.initialRect.height / this.navRect.reduction - newY);
                }

                navigatorRectChanged();
            } 
            else if (med.getCurrentState() instanceof ColorPickState) {
                if (this.inventoryPanel != null) {
                    med.setPalettePanel(this.inventoryPanel, Inventory.APP_ID);
                    this.inventoryPalette.changeSelectedTab(1);
                }

                this.colorPickRec = null;
                applyColorPick(e.getX(), e.getY());
            }
            else if (med.getCurrentState() instanceof MeasureState) {
                System.out.println("Measure");
                updateMeasurementsInStatusBar(e);
            }
        }
    }

    /**
     * Converts layout units to panel pixels, the reverse of translate2RealPosition, with one scale
     * for both axes. For example, with reduction 2, offset (10, 0) and scale 4, the point (60, 20)
     * maps to ((30−10)×4, (10−0)×4) = (80, 40). Without a navigator, it divides by layout height
     * over image height.
     */
    protected Point translate2ViewPosition(Point2D.Double realPoint){
        int x, y;
        if(this.navRect != null) {
            double xFactor = 0;
            if(this.imagePanel.getImage().getWidth() == this.imagePanel.getWidth()) {
                xFactor = (double) this.imagePanel.getWidth() / this.navRect.getRealRect().getWidth();
            }
            else {
                xFactor = (double) this.imagePanel.getHeight() / this.navRect.getRealRect().getHeight();   
            }
                    
            x = (int) Math.round((realPoint.x / this.navRect.reduction - this.offset.getX()) * xFactor);
            y = (int) Math.round((realPoint.y / this.navRect.reduction - this.offset.getY()) * xFactor);
        } else {
            double ratioHeightImage = this.initialRect.getHeight() / this.imagePanel.getImage().getHeight();
            x = (int) Math.round(realPoint.x / ratioHeightImage);						
            y = (int) Math.round(realPoint.y / ratioHeightImage);
        }
        return new Point(x, y);
    }    
    
    /**
     * Cycles through three clicks. The first click sets point 1, the second sets point 2, draws
     * the line and computes the values, and the third erases the old XOR marks and starts again at
     * point 1. The cursor shows which point comes next.
     */
    protected void updateMeasurementsInStatusBar(MouseEvent e){
        if(viewPoint1 == null){ // point 1
            viewPoint1 = new Point(e.getX(), e.getY()); 
            imgPoint1 = new Point2D.Double(this.cursorPosition.getX(), this.cursorPosition.getY());
            drawMeasurementPoint(viewPoint1);
            measurementsBar.setPoint1(imgPoint1);
            this.imagePanel.setCursor(MeasureState.measure2Cursor);
        }else if(viewPoint2 == null){ // point 2
            viewPoint2 = new Point(e.getX(), e.getY());
            imgPoint2 = new Point2D.Double(this.cursorPosition.getX(), this.cursorPosition.getY());
            drawMeasurementPoint(viewPoint2);
            measurementsBar.setPoint2(imgPoint2);
            drawMeasurementLine(viewPoint1, viewPoint2);
            
            // Each axis value is the difference of absolute coordinates, made absolute; for x1 = 2
            // and x2 = 5 that is 3.
            imgPointsAxis.setLocation(Math.abs(Math.abs(imgPoint2.getX()) - Math.abs(imgPoint1.getX())), Math.abs(Math.abs(imgPoint2.getY()) - Math.abs(imgPoint1.getY())));
            setMeasurementsValuesInStatusBar(); 
            this.imagePanel.setCursor(MeasureState.measure1Cursor);
        }else{ // new point 1
            drawXORMeasurements();  // remove xor drawing
            clearMeasurementsData();  // clear old data
            
            viewPoint1 = new Point(e.getX(), e.getY()); 
            imgPoint1 = new Point2D.Double(this.cursorPosition.getX(), this.cursorPosition.getY());
            drawMeasurementPoint(viewPoint1);
            measurementsBar.setPoint1(imgPoint1);
            viewPoint2 = null;
            imgPoint2 = null;
            
            this.imagePanel.setCursor(MeasureState.measure2Cursor);
        }
    }
    
    /**
     * Drawing the same XOR marks again erases them, so this redraws whatever is shown before
     * clearing the data.
     */
    protected void removeMeasurementsObjects(){
        if(viewPoint2 != null){ // 2 points
            drawXORMeasurements();
        }else if(viewPoint1 != null){  // 1 point
            drawMeasurementPoint(viewPoint1);
        }
        
        clearMeasurementsData();  // clear old data
    }
    
    // recompute the view positions of the measurement points and redraw them
    public void redrawMeasurementsObjects(){
        if(viewPoint2 != null){ // 2 points
            viewPoint1 = translate2ViewPosition(imgPoint1);
            viewPoint2 = translate2ViewPosition(imgPoint2);
            drawXORMeasurements();
        }else if(viewPoint1 != null){  // 1 point
            viewPoint1 = translate2ViewPosition(imgPoint1);
            drawMeasurementPoint(viewPoint1);
        }
    }
    
    /**
     * distance = √(dx² + dy²), and angle = asin(dy / distance) in degrees. Axis (3, 4) gives a
     * distance of 5 and an angle of about 53.13°.
     */
    protected void setMeasurementsValuesInStatusBar(){
        double distance = Math.sqrt(Math.pow(imgPointsAxis.getX(), 2) + Math.pow(imgPointsAxis.getY(), 2));
        double angle = Math.asin(imgPointsAxis.getY() / distance) * 180 / Math.PI;
        
        if(angle >= 90.0){
            angle = Math.abs(180 - angle);
        }
        
        // because axes are inverted (0 180 corners are upperLeft and upperRigth 
        // and not lowerLeft and lowerRigth, as for a math grid)
        if(((viewPoint1.x < viewPoint2.x) && (viewPoint1.y < viewPoint2.y)) ||
           ((viewPoint1.x > viewPoint2.x) && (viewPoint1.y > viewPoint2.y))){
            angle = -angle;
        }
        
        measurementsBar.setAxis(imgPointsAxis);
        measurementsBar.setDistance(distance);
        measurementsBar.setAngle(angle);
    }
    
    /**
     * After focus returns, the bar is refilled from the stored layout points; nothing is drawn.
     */
    protected void updateMeasurementsAfterFocusGained(){
        measurementsBar.clearData();
        if(viewPoint1 == null){
            return;
        }
        
        measurementsBar.setPoint1(imgPoint1);
        if(viewPoint2 != null){  // 2 points
            measurementsBar.setPoint2(imgPoint2);
            setMeasurementsValuesInStatusBar();
        }
    }
    
    /**
     * imgPoint1 is cleared only when a second point existed. With a single point it survives, so
     * changeSelectedTool can redraw that point when the measure tool is chosen again.
     */
    protected void clearMeasurementsData(){
        viewPoint1 = null;
        if(viewPoint2 != null){  // 2 points
            imgPoint1 = null;
        }
        viewPoint2 = null;
        imgPoint2 = null;
        measurementsBar.clearData();
    }
    
    /**
     * Draws a 5-pixel red cross in XOR mode into the panel image, so drawing the same point a
     * second time erases it.
     */
    protected void drawMeasurementPoint(Point p) {
        System.out.println("POINT:" + p);  

        Graphics g = this.imagePanel.getImage().createGraphics();
        g.setXORMode(Color.red);
        g.drawLine(p.x, p.y - 2, p.x, p.y + 2);
        g.drawLine(p.x - 2, p.y, p.x + 2, p.y); 
        this.imagePanel.repaint();
    }
    
    /**
     * Draws the green connecting line in XOR mode, so drawXORMeasurements can erase the whole
     * figure by drawing it again.
     */
    protected void drawMeasurementLine(Point p1, Point p2){  
        System.out.println("LINE :" + p1 + " , " + p2); 
        
        Graphics g = this.imagePanel.getImage().getGraphics();
        g.setXORMode(Color.green);
        g.drawLine(p1.x, p1.y, p2.x, p2.y);  
        this.imagePanel.repaint();
    }
    
    protected void drawXORMeasurements(){
        drawMeasurementPoint(viewPoint1);
        drawMeasurementPoint(viewPoint2);
        drawMeasurementLine(viewPoint1, viewPoint2);
    }
 
    protected void applyColorPick(int i, int j) {
        // Exceptions from the back end's colour pick are printed and swallowed.
        try {
            this.rasterPreviewObj.applyColorPick(i,j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void orderNewPage() {
        this.rasterPreviewObj.orderNewPage();
    }
    
    public void enableComponent(JComponent comp)
    {
        this.rasterPreviewObj.enableComponent(comp);
    }
        
    /**
     * A null stream is only logged. Data that arrives once cleanUp has started is dropped instead
     * of being rendered.
     */
    protected void renderImageFromStream(InputStream data) throws Exception {
        if(data == null) {
            System.out.println("No more socket connection"); 
        }
        else {
            if(this.cleaningUp) {
                return;
            }

            this.rasterPreviewObj.renderImageFromStream(data);
        }
    }
    
    protected void sendProcessRequest(String command) throws Exception {
        super.sendProcessRequest(command);
    }

    /**
     * The navigator is discarded so it is rebuilt for the new size; unlike updatePageInLayoutSize,
     * this does not refit the view.
     */
    public void updateLayoutSize(double w, double h) {
        if (this.navigatorPanel != null)
            this.navigatorPanel.setVisible(false);
        this.navigatorPanel = null;
        this.navImagePanel = null;

        this.initialRect.setRect(0, 0, w, h);
    }

    public void updatePageInLayoutSize(double w, double h){
        if(navigatorPanel!=null)
            navigatorPanel.setVisible(false);    
        navigatorPanel = null;
        navImagePanel = null;

        this.initialRect.setRect(0, 0, w, h);
        fit2Frame();        
    }    
    
    protected void setUpImage() {
        super.setUpImage();
    }
  
    protected void createAndInstallNavigatorImage() {
        super.createAndInstallNavigatorImage();
    }

    /**
     * Chooses the navigator reduction from whichever side limits: a layout relatively taller than
     * the NAVIGATOR_MAX_IMAGE_HEIGHT to NAVIGATOR_MAX_IMAGE_WIDTH box is scaled to the maximum
     * height, otherwise to the maximum width. The image keeps the layout's proportions. The last
     * argument to layoutPanel is true when the layout is relatively wider than that box.
     */
    protected void createNavigatorImage() {
        BufferedImage navImage;

        if ((this.initialRect.getHeight()/this.initialRect.getWidth()) > ((double)(Navigator.NAVIGATOR_MAX_IMAGE_HEIGHT)/(Navigator.NAVIGATOR_MAX_IMAGE_WIDTH)) ) {
            this.navigatorReduction = (this.initialRect.getHeight())/ (double)(Navigator.NAVIGATOR_MAX_IMAGE_HEIGHT);
        } 
        else {
            this.navigatorReduction = (this.initialRect.getWidth())/ (double)(Navigator.NAVIGATOR_MAX_IMAGE_WIDTH);
        }
	 
        navImage = new BufferedImage((int)Math.round(this.initialRect.getWidth()/this.navigatorReduction),(int)Math.round(this.initialRect.getHeight()/this.navigatorReduction), BufferedImage.TYPE_INT_RGB);
    
        if(this.navImagePanel == null) {	// then we have the first layout:
            initNavigatorImagePanel(navImage);
        }
        else {
            // if not it's a newly instantiated layout/page with different geometry:
            this.navImagePanel.setImage(navImage, 1);
        }

        if(this.navigatorPanel == null) {
            this.navigatorPanel = new RootNavigatorPanel();
        }

        this.navigatorPanel.layoutPanel(navImage, this.navImagePanel, this.navRect.getSlider(), (this.initialRect.getHeight()/this.initialRect.getWidth()) < ((double)Navigator.NAVIGATOR_MAX_IMAGE_HEIGHT/(double)Navigator.NAVIGATOR_MAX_IMAGE_WIDTH));

        // The navigator palette is installed only when this window is selected, so a background
        // window does not take over the shared palette.
        if(this.isSelected) {
            med.setPalettePanel(this.navigatorPanel, Navigator.APP_ID);
            setFocusToPlugIn();
        }
    }

    protected void createScrollBars() {
        super.createScrollBars();
    }
    
    protected synchronized void setBusyCursor(boolean busy) {
        super.setBusyCursor(busy);
    }
    
    public boolean isLastStep() {
        return super.lastStep;
    }
    
    /**
     * Registers this window for toolbar events; cleanUp removes the listener again.
     */
    public JPanel createImgToolBar() {
        ImageToolBar imgPanelToolBar = this.rasterPreviewObj.createImgToolBar();
        imgPanelToolBar.addComplexBarListener(this);
        return imgPanelToolBar;
    }
    
    protected void setLayoutSize(String name, double w, double h, int nrLay) {
        super.setLayoutSize(name, w, h, nrLay);
    }
    
    /**
     * Configures the measurements bar for the new tool. Measure uses bar mode 0 and restores
     * stored points; select on an imposition uses mode 1 with page info; a colour pick on file
     * type 5 uses mode 2; any other tool hides the bar. Leaving measure erases the drawn marks
     * first.
     */
    public void changeSelectedTool(){
        super.changeSelectedTool();
        
        measurementsBar.isVisible();
	if (med.getCurrentState() instanceof MeasureState) {
        measurementsBar.setVisible(true);  
        measurementsBar.setBarMode(0, this.units);
        
       	// With two stored points, the view positions are recomputed and the values shown, but
       	// nothing is redrawn here.
       	if(imgPoint1 != null && imgPoint2 != null){
            viewPoint1 = translate2ViewPosition(imgPoint1);
            viewPoint2 = translate2ViewPosition(imgPoint2);
            measurementsBar.setPoint1(imgPoint1);
            measurementsBar.setPoint2(imgPoint2);
            setMeasurementsValuesInStatusBar();
            this.imagePanel.setCursor(MeasureState.measure1Cursor);
  	} else if((imgPoint1 != null) && (viewPoint2 == null)){
            viewPoint1 = translate2ViewPosition(imgPoint1);
            // A single stored point is redrawn in XOR only when focus was not just regained.
            if(!focusReallyGained) drawMeasurementPoint(viewPoint1);
            measurementsBar.setPoint1(imgPoint1);
            this.imagePanel.setCursor(MeasureState.measure2Cursor);
        }
	}
	else {
            removeMeasurementsObjects();

            if (med.getCurrentState() instanceof SelectState && this.isImposition) {
                measurementsBar.setVisible(true);  
                measurementsBar.setBarMode(1, this.units);

                // from layout coordinates to absolute page coordinates
                this.rasterPreviewObj.setSelectedPageInfoInStatusBar(); 
            }
	    else if ((med.getCurrentState() instanceof ColorPickState) && (logic.getFileType(inputFile) == 5)) {
                measurementsBar.setVisible(true);  
                measurementsBar.setBarMode(2, this.units);	    
            } else {
                measurementsBar.setVisible(false);            
            }
	}
        
        // preset to its default value
        this.focusReallyGained = false;
    }
    
    /**
     * The bar is created with this window as its listener, so its events arrive in actionPerformed
     * below.
     */
    public PreviewComplexBar createComplexBar() {
        RasterPreviewComplexBar complexBar = new RasterPreviewComplexBar(this);
	    complexBar.addComplexBarListener(this);
        return complexBar; 
    }
    
    /**
     * Page navigation events go straight to the base class. Preview Mode events are dropped until
     * the job is loaded, and every other event is queued for the back end.
     */
    public void actionPerformed(ComplexBarEvent e) {
    	if(!e.getChangedObject().equals("Preview Mode") && !e.getChangedObject().equals("Impo View Mode")) {
            // The event is cast to RasterComplexBarEvent, so only that event type may reach this
            // branch.
            String action = ((RasterComplexBarEvent)e).getChangedObject();
            if(action.equals("onViewNext") || action.equals("onViewPrevious") || action.equals("onViewFirst") || action.equals("onViewLast")) {
                super.actionPerformed(e);
                return;
            }
        }
    
        System.out.println("actionPerformed - RasterPreview_impl");
        
        // preview mode changes are ignored until the job is loaded
        if(this.jobData == null && e.getChangedObject().equals("Preview Mode")) {
            return;
        }

        this.rasterPreviewCallThread.push("actionPerformed", e);
    }

    public JPanel getInventoryPanel() { return this.inventoryPanel; }
    public JPanel getElementPanel() { return this.elementPanel; }

    public void setInventoryPanel(JPanel panel) { this.inventoryPanel = panel; }

    public PreviewImagePanel getImagePanel() { return this.imagePanel; }
    public void setImagePanel(PreviewImagePanel panel) { this.imagePanel = panel; }

    public JPanel getNavigatorPanel() { return this.navigatorPanel; }
    public void setNavigatorPanel(RootNavigatorPanel panel) { this.navigatorPanel = panel; }

    public BImagePanel getNavigatorImagePanel() { return this.navImagePanel; }
    public PlugInStatusBar getStatusBar() { return this.statusBar; }
    public void setStatusBar(PlugInStatusBar bar) { this.statusBar = bar; }

    public BCenter getBCenter() { return PreviewPlugIn.bCenter; }
    public void setBCenter(BCenter center) { PreviewPlugIn.bCenter = center; } 

    public NavigatorRect getNavRect() { return this.navRect; }
    public void setNavRect(NavigatorRect rect) { this.navRect = rect; }
    public Point2D getOffset() { return this.offset; }
    public void setOffset(Point2D offset) { this.offset = offset; }

    public Rectangle2D.Double getInitialRect() { return this.initialRect; }
    public void setInitialRect(Rectangle2D.Double rect) { this.initialRect = rect; }
    public Rectangle getImgRect() { return this.imgRect; }
    public void setImgRect(Rectangle rect) { this.imgRect = rect; }
    
    public void setCurrentPageNumber(int pageNumber) { this.currentPage = pageNumber; }
    
    public static PreviewDesktop getDesktop() { return desktop; }
	
    public JInternalFrame getFrame() { return this.intFrame; }
    
    /**
     * Returns the host name up to its first dot, so "alpha.beta.gamma" gives "alpha"; a name
     * without a dot is returned as is.
     */
    public String getServerName() {
    	String serverName = super.socket.getInetAddress().getHostName();
    	int length = serverName.indexOf('.');
    	if(length != -1){
    		serverName = serverName.substring(0, length);
    	}
    	
    	return serverName;
    }

    // ----------------------------
    // Drag and Drop implementation
    
	public Vector getDnDSources(){ 
        // This window offers no drag sources.
        return null;
    }

    public Vector getDnDTargets(){
        // Only the inner image panel accepts drops, and only once the image panel exists.
        Vector targets = new Vector();
        
        if(getImagePanel() != null){
            targets.add(getImagePanel().imgPanel);
        }
        return targets;
    }

    public int startDragAndDrop(Component dStart, int x, int y){
        return DnDConstants.ACTION_MOVE;
    }
    
    /**
     * Drops are accepted only in edit mode with an ImagePanel source. The source can be a file
     * browser, found through the "BAPP" client property, or a DroppableList. When exactly one item
     * is dragged, the back end is given the position so it can show where it will land.
     */
    public int acceptDragAndDrop(Component dTarget, Component dSource, int x, int y){
        Object obj = ((JComponent)dTarget).getClientProperty("BAPP");
        int action = DnDConstants.ACTION_NONE;
        
        // works just for imposition
        if((this.previewMode == modeEdit) && (dSource instanceof ImagePanel)){
            if(obj instanceof FileBrowserPanel){
                action = DnDConstants.ACTION_MOVE;   
                Object data[] = ((FileBrowserPanel)obj).getDnDData();                                                
                String files[] = ((String[])data[1]);                
                if(files.length == 1){
                    this.rasterPreviewObj.pointDnD(x, y); 
                }
                
            }else{
                if(dTarget instanceof DroppableList){  
                    action = DnDConstants.ACTION_MOVE;
                    if(((DroppableList)dTarget).getDnDData().length == 1){
                        this.rasterPreviewObj.pointDnD(x, y); 
                    }
                }
            }
        }
        
        return action;
    }
    
    /**
     * No mode check is made here. Files from the file browser are passed to the back end with the
     * drop position, and a non-empty DroppableList drop passes only the position.
     */
    public void dragAndDrop(Component dTarget, Component dSource, int x, int y, int dropAction){
        Object obj = ((JComponent)dTarget).getClientProperty("BAPP");
        
        if(obj instanceof FileBrowserPanel){ 
            Object data[] = ((FileBrowserPanel)obj).getDnDData();                                                
            String files[] = ((String[])data[1]);                
            if(files.length > 0){         
            	this.rasterPreviewObj.fireDnD(files, x, y);
            }
        }else{
            if(dTarget instanceof DroppableList){        
                if(((DroppableList)dTarget).getDnDData().length > 0){
                	this.rasterPreviewObj.fireDnD(x, y);
                }
            }
        }
    }
    
    public void dragAndDropEnd(Component dSource, boolean success){

    }
    // ----------------------------

  
    protected Dimension getBarsSize(){
        // Impositions reserve a larger bar area than single jobs.
        if (this.isImposition) {
            return new Dimension(42, 118);
        } 
        else {
            return new Dimension(22, 92);
        }         
    }
    
    // Ask whether unsaved changes should be saved before closing
    protected boolean loseChanges(String title) {
    	// Option 0 ("Don't Save") returns true and option 1 ("Cancel") returns false. Option 2
    	// ("Save") calls onFileSave and, if it succeeds, waits in 50 ms steps until saving is
    	// false before returning true. A refused save leaves the result false, and an unchanged
    	// job returns true without asking.
    	boolean result = false;
        if (this.jobData.changed()) {
            int retValue = BOptionPane.showOptionDialog(null, PreviewMessages.formatMessage("Preivew_Save_Before_Exit"), title, JOptionPane.DEFAULT_OPTION, new String[] {"Don't Save", "Cancel", "Save"}, "Save");

            if(retValue == 0) {
                result = true;
            }
            else if(retValue == 1) {
                result = false;    
            } 
            else if(onFileSave()) {
                try{
                    while(this.saving){
                        Thread.sleep(50);
                    }
                    result = true;
                } catch(Exception e){
                	e.printStackTrace();
                	result = true;
                }
            }
        }  else {
        result = true;
        }
        
        return result;
    }
    
    /**
     * Sends 100 to the back end's applyZOOM, not to the applyZOOM method of this class.
     */
    public void zoom1To1(){ this.rasterPreviewObj.applyZOOM(100); }    

	/**
	 * Converts panel pixels to layout units, the reverse of translate2ViewPosition. With reduction
	 * 2, offset (10, 0) and scale 4, the pixel (80, 40) gives ((10 + 20) × 2, (0 + 10) × 2) = (60,
	 * 20).
	 */
	public Point2D.Double translate2RealPosition(double x,double y){
	 	double xr,yr;
	 	if(this.navRect != null) {
            double xFactor = 0;
            if(this.imagePanel.getImage().getWidth() == this.imagePanel.getWidth()) {
                xFactor = (double) this.imagePanel.getWidth() / this.navRect.getRealRect().getWidth();
            }
            else {
                xFactor = (double) this.imagePanel.getHeight() / this.navRect.getRealRect().getHeight();   
            }
                    
            xr = (this.offset.getX() + x / xFactor) * this.navRect.reduction;
            yr = (this.offset.getY() + y / xFactor) * this.navRect.reduction;
	 	}else{
            double ratioHeightImage = this.initialRect.getHeight() / this.imagePanel.getImage().getHeight();
            xr  = x * ratioHeightImage;                 
            yr  = y * ratioHeightImage;
	 	}
		return new Point2D.Double(xr,yr);
	}
}
