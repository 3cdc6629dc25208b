/*
 * Dialog that previews a job, and optionally its imposed version and an editing candidate. It does
 * this by registering views with a JobEditorDoc and driving them through a shared preview
 * mediator. Subclasses assign the view, document and progress fields and then call init, which
 * wires them together; showJobsPreviewEditor then loads a job and shows the dialog. The process
 * start and end callbacks track three loading flags, keep a wait cursor while any flag is set, and
 * select the first page once all loading finishes. As a Blockable, the dialog can cover itself
 * with a glass pane and detach its window listeners while the mediator reports a blocked preview.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.jobprevieweditor.editor.IEditorProcessView;
import com.obnetia.spire.jobprevieweditor.editor.JobEditorViewBase;
import com.obnetia.spire.jobprevieweditor.preview.MediatorFactory;
import com.obnetia.spire.jobprevieweditor.utils.PreviewEditorUtils;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import javax.swing.JDialog;

public class JobPreviewEditor extends JDialog implements IEditorProcessView, Blockable{
    
    /**
     * values for status
     */
    public static final int     CANCELED                  =0;
    public static final int     SAVED_UNDER_DIFFERENT_NAME=1;
    public static final int     SAVED_UNDER_SAME_NAME     =0;
    
    /**
     * Returned by showJobsPreviewEditor and reset to CANCELED at the start of every show.
     */
    protected int status = CANCELED;
            
    /**
     * Fixed size that setVisible applies each time the dialog is shown.
     */
    protected int             WIDTH=820;
    protected int             HEIGHT=600;
    
    // main job preview (thumbnails view + 1 preview) view
    protected JobEditorViewBase           m_mainJobThumbnailBean;
    
     // editor view(thumbnails view + preview) view  
    protected JobEditorViewBase           m_candidateJobThumbnailBean;
    
    // main job tree view
    protected JobEditorViewBase           m_jobTreeView; 
    // imposed job tree view
    protected JobEditorViewBase           m_impJobTreeView;
       
    // main job navigator view
    protected JobEditorViewBase           m_jobNavigatorView;
    // imposed job navigator view
    protected JobEditorViewBase           m_impJobNavigatorView;
    
    protected SheetInfoBasePanel      m_sheetInfoPanel;
    
    protected ProgressViewBase        m_progressViewDialog;
    
    // the whole document (collection of the views above)
    protected JobEditorDoc            m_jobEditorDoc;
  
    // selected job is single job   
    protected boolean                 m_singleJob=true;
        
    // if all conditions are right Editing is allowed.
    protected boolean                 m_enableEditing=false;

    protected boolean                 m_selectFirstPage=false;
    protected boolean                 m_selectFirstImpPage=false;
   
    // for selected job
    protected Preview                 m_selectedJobPreview;
    
    // for imposed job
    protected Preview                 m_impJobJobPreview;
    
    // for thumbnails (empty at the initialization moment)
    protected Thumbnail               m_thumbnailPreview;
    
    // for any thumbnail (shared betwing all of them)
    protected IPreviewMediator        m_previewMediator=
    MediatorFactory.getFactory().getMediator();
 
    // flag to check status
    protected boolean                m_processMainJob=false;    
    protected boolean                m_processImpJob=false;
    protected boolean                m_processCandidateJob=false;
    
    /**
     * True once the first page has been selected for the current job; clearJobState clears it so
     * the next load selects again.
     */
    protected boolean                 m_loaded=false;
    
    // flags passed as parameters to init()
    protected boolean                 m_supportImp=true;
    protected boolean                 m_supportEditing=true;
    
    protected static ResourceBundle   m_resourceBundle = PreviewEditorUtils.m_resourceBundle;
    
    
    /**
     * Installed on the glass pane only while controls are blocked.
     */
    private GlassPaneHandler glass_handler = new GlassPaneHandler();
    private Cursor           wait_cursor =new Cursor(Cursor.WAIT_CURSOR);
    private Cursor           default_cursor =new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor           old_cursor;
    /**
     * Window listeners saved on the first blockControls call and restored by unblockControls.
     */
    private WindowListener   lst[] = null;
    
    private boolean m_resume_supported=false;
    private boolean m_resumable=false;
    protected boolean impositionTabEnabled = true;
//------------------------------------------------------------------
    
    public JobPreviewEditor() {
        super();
        // The glass pane's wait cursor shows only while the pane is visible, that is while
        // controls are blocked.
        getGlassPane().setCursor(wait_cursor);
            
    }

    public JobPreviewEditor(Frame owner) {
        super(owner,true);
        getGlassPane().setCursor(wait_cursor);
    }
    
    public JobPreviewEditor(Dialog owner) {
        super(owner,true);
        getGlassPane().setCursor(wait_cursor);
    }
    
    protected void setTestabilityIDs() {
        setName(JobsPreviewlDsDefs.jobsPreviewDialog.getID());
    }
 protected void ifImpositionTabEnabled() {
    	// Reads the "Imposition_preview" flag into impositionTabEnabled, which selectFirstPage
    	// uses to choose between the imposed and the main preview.
    	DefeatureDocBean docBean= (DefeatureDocBean)DocManager.GetDocBean("DEFEATURE");
    	impositionTabEnabled=docBean.getParameter("Imposition_preview");
    	System.out.println("DEFEATURE_IMPOSITION_PREVIEW: "+impositionTabEnabled);
}
 
    protected void init(boolean supportImp,boolean supportEditing)
    {
        try{
            // m_jobEditorDoc and the view fields must already be assigned. A null document throws
            // here, and the exception is printed rather than propagated.
            m_supportImp=supportImp;
            m_supportEditing=supportEditing;
            
            // for main job
            m_jobEditorDoc.addView(m_mainJobThumbnailBean);
            m_jobEditorDoc.addView(m_jobTreeView);
            m_jobEditorDoc.addView(m_jobNavigatorView);
            
            if (m_sheetInfoPanel != null)
            {
                m_jobEditorDoc.setSheetInfoView(m_sheetInfoPanel);
            }
            
            m_jobEditorDoc.setEditorProcessView(this);
            
            // The mediator is fetched again so the progress dialog is registered on it before the
            // document receives it.
            m_previewMediator = MediatorFactory.getFactory().getMediator();
            m_previewMediator.registerProgress(m_progressViewDialog);
            m_jobEditorDoc.setPreviewMediator(m_previewMediator);
            
            // Main job views are always added; the imposed views are added only when supportImp is
            // set, and the candidate view only when supportEditing is set.
            if(m_supportImp)
            {       
                // for imposed job
                m_jobEditorDoc.addView(m_impJobTreeView);
                m_jobEditorDoc.addView(m_impJobNavigatorView);
            }
            if(m_supportEditing)
            {    
                m_jobEditorDoc.addView(m_candidateJobThumbnailBean);
            }
            
            // Resets the loaded flag and computes m_enableEditing from the document's current main
            // job, if there is one.
            clearJobState();
        }
        catch(Exception ex){ ex.printStackTrace(); }
    }
   
     // single job
    public int showJobsPreviewEditor(String jobName,                                                                                Integer jobType, 
            String jtName, 
            String   jobDisplayName,
            Integer jobId,
            Integer inputFileType)
    {
        // Reset first so that a session which sets nothing returns CANCELED.
        status=CANCELED;
        
        //single job preview
        m_jobEditorDoc.init(jobName,jobType,jtName,jobDisplayName,jobId,
                                    inputFileType,
                                    m_supportEditing,true, m_supportImp);
        setTitleStr(jobDisplayName);
        // With an owner-taking constructor the dialog is modal, so this returns only after the
        // dialog is hidden, and status then holds the session's outcome.
        setVisible(true);
        return status;
    }

    public int showJobsPreviewEditor(String jobName,                                                                                Integer jobType, 
            String jtName, 
            String   jobDisplayName,
            Integer jobId,
            Integer inputFileType,
            boolean resumable)
    {
        status=CANCELED;
        // Only this overload sets the flags that isResumeSupported and isJobResumable report.
        m_resume_supported=true;
        m_resumable=resumable;
        //single job preview
        m_jobEditorDoc.init(jobName,jobType,jtName,jobDisplayName,jobId,
                                    inputFileType,
                                    m_supportEditing,true, m_supportImp);
        setTitleStr(jobDisplayName);
        setVisible(true);
        return status;
    }
    
   
    public void setVisible(boolean visible)
    {
        // blockable done
        m_previewMediator.setActiveBlockableObject(this);

        if (visible)
        {
            // Set previews size to zero
            m_previewMediator.viewSizeZero();
        
            Window parent = getOwner();
            // Centres the 820x600 size over the owner; e.g. an owner at (0,0) sized 1280x1024
            // gives x=230 and y=212. Negative results are passed on unchanged.
            int x = parent.getX() + (parent.getWidth() - WIDTH) / 2;
            int y = parent.getY() + (parent.getHeight() - HEIGHT) / 2;
        
            setBounds(x, y, WIDTH, HEIGHT);
        }
        super.setVisible(visible);
    }
    
       
    protected boolean  isResumeSupported(){
        return m_resume_supported;
    }
    protected boolean isJobResumable(){
        return m_resumable;
    }
    
    protected void setTitleStr(String jobDisplayName){}
    
    // all job specific fields have to be reseted
    protected void clearJobState()
    {
        m_loaded=false;
        enableEditing();
    }

    protected void enableEditing()
    {
        // Editing stays off unless editing support is on and the main job exists and reports
        // itself editable.
        m_enableEditing=false;
        if(m_supportEditing)
        {
            Job job=m_jobEditorDoc.getMainJob();
            if(job!=null)
            {
                m_enableEditing=job.isEditable(); 
            }    
        }    
    }

    public void processMainJobStart()
    {
        // Each of the three process flags tracks one loader; the wait cursor stays until
        // editorProcessEnd sees all three cleared.
        m_processMainJob=true;
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    
    public void processMainJobEnd()
    {
        m_processMainJob=false;
        enableEditing();
        editorProcessEnd();
    }
    
    public void processImpJobStart()
    {
        m_processImpJob=true;
       setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    
    public void processImpJobEnd()
    {
        m_processImpJob=false;
        // The imposed view is activated only when imposition loading produced a job;
        // activateImposedJobView does nothing here unless a subclass overrides it.
        if (m_jobEditorDoc.getImpJob() != null)
        {
            activateImposedJobView(true);
        }
        editorProcessEnd();
    }
    
    public void processCandidateJobStart()
    {
        m_processCandidateJob=true;
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    
    public void processCandidateJobEnd()
    {
        m_processCandidateJob=false;
        editorProcessEnd();
    }

    public void saveJobEnd()
    {
        // Document state is released before the dialog is hidden, and hiding is what ends a modal
        // showJobsPreviewEditor.
        close();
        this.hide();
    }
    
    protected void editorProcessEnd()
    {
        // When loaders overlap, only the last one to finish restores the default cursor and
        // triggers the one-time first-page selection.
        if (!m_processMainJob && !m_processImpJob && !m_processCandidateJob)
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            if(!m_loaded)
            {
                selectFirstPage();
                m_loaded=true;
            }
        }
    }

    protected boolean    selectFirstPage()
    {
        boolean selectMainJob = true;
        // The imposed preview wins when imposition is enabled and an imposed job exists; the
        // return value is true only when the main job was selected.
        if (impositionTabEnabled && m_jobEditorDoc.getImpJob() != null)
            {
                selectMainJob = false;
                m_previewMediator.setActivePreview(m_impJobJobPreview);
                m_selectFirstImpPage = m_jobEditorDoc.selectFirstImpPage();
            }
            else
            {
                m_previewMediator.setActivePreview(m_selectedJobPreview);
                m_selectFirstPage = m_jobEditorDoc.selectFirstPage();
            }            
        return selectMainJob;
    }

    // Imposed tab on/off
    protected void activateImposedJobView(boolean activate)
    {
    }
    
    protected void close()
    {
        // Clears the loaded and editing state, so the next job gets a fresh first-page selection.
        clearJobState();
        m_jobEditorDoc.close();
        m_selectFirstPage = false;
        m_selectFirstImpPage = false;
    }

    /* Blockable */

    public void blockControls() {
        if (lst == null) {
            // Listeners are captured only once, so the set restored later is the one present at
            // the first block.
            lst = getWindowListeners();
        }
        
        for (int i = 0; i < lst.length; ++i) {
            // With the listeners removed, window events such as close requests reach no handler
            // while controls are blocked.
            removeWindowListener(lst[i]);
        }
        
        m_previewMediator.previewBlocked();
                
        Component glass = getGlassPane();
        // The visible glass pane intercepts mouse input over the content, and each press beeps
        // through GlassPaneHandler.
        glass.addMouseListener(glass_handler);
        glass.setVisible(true);
               
        old_cursor = getCursor();
        System.out.println("set wait cursor: " + wait_cursor);
    }


    public void unblockControls() {
        // Expects blockControls to have run first, since that is where lst is filled.
        for(int i = 0; i < lst.length; ++i) {
            addWindowListener(lst[i]);
        }
        
        Component glass = getGlassPane();
        glass.removeMouseListener(glass_handler);
        glass.setVisible(false);
        
        m_previewMediator.previewUnblocked();
    }
    
    private class GlassPaneHandler implements MouseListener {
        public void mousePressed(MouseEvent ev) {
            // Gives audible feedback for a press while blocked; the other mouse events are
            // ignored.
            Toolkit.getDefaultToolkit().beep();
        }

        public void mouseReleased(MouseEvent ev) {
        }
        
        public void mouseEntered(MouseEvent ev) {
        }
        
        public void mouseExited(MouseEvent ev) {
        }    
        
        public void mouseClicked(MouseEvent ev) {
        }
        
    }
}
