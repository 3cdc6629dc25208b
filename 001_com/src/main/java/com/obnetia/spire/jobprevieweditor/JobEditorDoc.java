/*
 * Runs one preview/editor session for a print job: it holds a main job, an optional imposed job,
 * an optional merge-candidate job and a reference to whichever of them is selected. All requests
 * go to a document bean, from DocManager or a simulator in test mode. Replies come back through
 * the inner JStructureListener and SaveJListener, which store the returned structures and push
 * them to registered IJobEditorView objects, filtered by view mode in isViewIntrested. Page moves,
 * copies and selections made in views come back through EditorListener and PageSelListener, change
 * the structure in place and revalidate the interested views and the preview. Views and the
 * process view should be set before init, because initInfo registers the listeners and sends its
 * requests at once; close unregisters the listeners and clears all job state.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.JobStructureInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.jobprevieweditor.editor.IEditorProcessView;
import com.obnetia.spire.jobprevieweditor.editor.IJobEditorView;
import com.obnetia.spire.jobprevieweditor.editor.JobEditorViewBase;
import com.obnetia.spire.jobprevieweditor.editor.event.JobEditorEvent;
import com.obnetia.spire.jobprevieweditor.editor.event.JobEditorListener;
import com.obnetia.spire.jobprevieweditor.editor.event.PageSelectedEvent;
import com.obnetia.spire.jobprevieweditor.editor.event.PageSelectedListener;
import com.obnetia.spire.jobprevieweditor.preview.MediatorImpl;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.JobImpositionInfoEvent;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.JobMergeCandidatesEvent;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.JobPreviewEditorDocBean;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.JobStructureAdapter;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.JobStructureEvent;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.SaveJobAbortedEvent;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.SaveJobAdapter;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.SaveJobAddPageEvent;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.SaveJobFinishedEvent;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

import simulator.SimulatorPreviewEditorDocBean;

/**
 * Main class of job preview/editor
 */
public class JobEditorDoc {

    /**
     * Every backend request goes through this bean; constructMembers picks the simulator or the
     * DocManager bean from m_testMode.
     */
    JobPreviewEditorDocBean m_previewEditorDocBean;

    /**
     * Created once in constructMembers so that close can remove the same instances that initInfo
     * added.
     */
    JStructureListener m_jStructureListener;
    SaveJListener m_saveJListener;

    /**
     * Filled by jobMergeCandidatesAddJob and returned as the same Vector by getMergeCandidateJobs;
     * emptied in close.
     */
    protected Vector m_mergeJobCandidateVector = new Vector();

    //list of MergeCandidatesListener used to inform outside components when merge candidates changes
    private ArrayList mc_listeners = new ArrayList();

    /**
     * Imposition info map from impositionInfoReady, kept so that a sheet info view set later still
     * receives it; only the "ImpositionMethod" key is read here.
     */
    protected Hashtable m_jobImpInfo = null;

    /**
     * Created by init, while its structure arrives later in jobStructureReady; the editing
     * handlers mark this job as changed whichever job they edit.
     */
    protected Job m_mainJob = null;
    /**
     * Built only in impJobStructureReady, and only when the reply carries status 1 and a non-empty
     * imposed job name.
     */
    protected Job m_mainImpJob = null;
    protected Job m_mergeCandidateJob = null;
    /**
     * Compared by reference with the three job fields in isViewIntrested, so it must always point
     * at one of those objects or be null.
     */
    protected Job m_selectedJob = null;

    //all components interested in changes in job structure
    protected Vector m_jobEditorViewVector = new Vector();

    /**
     * Set only by the progress-view constructor; every use checks it for null, so with the default
     * constructor a save shows no progress and cannot be aborted.
     */
    protected ProgressViewBase m_progressView;
    protected ISheetInfoView m_sheetInfoView;
    protected IPreviewMediator m_previewMediator;
    protected IEditorProcessView m_editorProcessView;

    /**
     * Shared listener instances attached to each JobEditorViewBase in addView.
     */
    protected EditorListener m_editorListener;
    protected PageSelListener m_pageSelListener;
    /**
     * Static, so it applies to every instance; it must be set before construction to switch to the
     * simulator bean, and it also stops preview updates in selectPreviewPage.
     */
    public static boolean m_testMode = false;

    /**
     * Merge candidates are requested only when both this flag and the main job's own isEditable
     * are true.
     */
    protected boolean m_editable = false;

    //number of pages of the main job when the save started,
    //used for the progress bar visual indication
    protected int m_mainJobNumPages = 0;

    /**
     * Leaves m_progressView null.
     */
    public JobEditorDoc() {
        constructMembers();
    }

    public JobEditorDoc(ProgressViewBase progressView) {
        constructMembers();
        m_progressView = progressView;
        // An abort aborts the save under the temporary job name that SaveJListener.addPage records
        // from the first save event that carries a job name.
        progressView.addProgressAbortedListener(new ProgressAbortedListener() {
            public void progressAborted(ProgressAbortedEvent e) {
                abortSaveJob(m_mainJob.getTempName());
            }
        });
    }

    /**
     * Called by both constructors before anything else, so the listeners and the bean exist before
     * init or addView runs.
     */
    protected void constructMembers() {
        m_editorListener = new EditorListener();
        m_pageSelListener = new PageSelListener();
        m_jStructureListener = new JStructureListener();
        m_saveJListener = new SaveJListener();

        if (m_testMode) {
            m_previewEditorDocBean = SimulatorPreviewEditorDocBean.getInstance();
        } else {
            m_previewEditorDocBean = (JobPreviewEditorDocBean) DocManager.GetDocBean("PREVIEW_EDITOR");
        }
    }

    /**
     * Initializes the job as editable, including the job thumbnail and the imposed job
     */
    public void init(String jobName,
                     Integer jobType,
                     String jtName,
                     String jobDisplayName,
                     Integer jobID,
                     Integer inputFileType) {
        // Same as the longer overload with editable, job thumbnail and imposed job all true.
        m_mainJob = new Job(jobName, jobType, jtName, jobDisplayName, jobID, inputFileType);

        initInfo(true, true, true);

    }

    /**
     * Main init function to start everything.
     *
     * @param jobName           Name of the job
     * @param jobType           Type of the job
     * @param jtName            Job Ticket name of the job
     * @param jobDisplayName    Display name of the job
     * @param jobID             Id of the job
     * @param editable          Whether the job can be edited
     * @param includeJobThumbnail Whether to create the job thumbnail
     * @param includeImpJob       Whether the job has imposed job
     */
    public void init(String jobName,
                     Integer jobType,
                     String jtName,
                     String jobDisplayName,
                     Integer jobID,
                     Integer inputFileType,
                     boolean editable,
                     boolean includeJobThumbnail,
                     boolean includeImpJob) {
        m_mainJob = new Job(jobName, jobType, jtName, jobDisplayName, jobID, inputFileType);

        initInfo(editable, includeJobThumbnail, includeImpJob);
    }

    /**
     * Initilize all job information
     */
    protected void initInfo(boolean editable,
                            boolean includeJobThumbnail,
                            boolean includeImpJob) {
        // Stored before the requests go out, because jobStructureReady reads it when the main
        // structure arrives.
        m_editable = editable;

        // Both listeners are registered before the requests below, so they are in place for the
        // replies.
        m_previewEditorDocBean.addJobStructureListener(m_jStructureListener);

        m_previewEditorDocBean.addSaveJobListener(m_saveJListener);

        // Paired with processMainJobEnd, which jobStructureReady calls once the main structure is
        // stored.
        if (m_editorProcessView != null)
            m_editorProcessView.processMainJobStart();

        // The imposition info reply may in turn request the imposed structure; processImpJobEnd
        // then comes either from impositionInfoReady, when imposition is off, or from
        // impJobStructureReady.
        if (includeImpJob) {
            m_previewEditorDocBean.getJobImpositionInfoRequest(m_mainJob.getJtName());
            if (m_editorProcessView != null)
                m_editorProcessView.processImpJobStart();
        }
        // The reply lands in jobStructureReady, matched against the main job by job name and job
        // ticket name.
        m_previewEditorDocBean.getJobStructureRequest(m_mainJob.getJobName(),
                m_mainJob.getJobType(),
                m_mainJob.getJobID(),
                m_mainJob.getJtName(),
                includeJobThumbnail);

    }

    /**
     * Add JobEditorView to the editor
     */
    public void addView(IJobEditorView view) {
        // Views are notified in the order they were added. Only JobEditorViewBase subclasses get
        // the selection and edit listeners; other IJobEditorView implementations receive updates
        // but cannot send edits back.
        m_jobEditorViewVector.addElement(view);
        if (view instanceof JobEditorViewBase) {
            ((JobEditorViewBase) view).addPageSelectedListener(m_pageSelListener);
            ((JobEditorViewBase) view).addJobEditorListener(m_editorListener);
        }
    }

    public void setSheetInfoView(ISheetInfoView sheetInfoView) {
        m_sheetInfoView = sheetInfoView;
        // Replays imposition info that arrived before the sheet info view was set.
        if (m_jobImpInfo != null)
            m_sheetInfoView.setInfo(m_jobImpInfo);
    }

    public void setPreviewMediator(IPreviewMediator previewMediator) {
        m_previewMediator = previewMediator;
    }

    public void setEditorProcessView(IEditorProcessView editorProcessView) {
        m_editorProcessView = editorProcessView;
    }

    /**
     * Returns whether page (1, 1) of the imposed job was found; selectPage still runs with a null
     * page, and a missing structure ends in the caught exception with a false result.
     */
    public boolean selectFirstImpPage() {
        boolean select = false;
        if (m_mainImpJob != null) {
            try {
                PageInfo selectedPage = m_mainImpJob.getJobStructureInfo().getPageInfo(1, 1);
                if (selectedPage != null)
                    select = true;

                // The imposed-job mode leaves the current selected job unchanged.
                selectPage(IJobEditorView.VIEW_JOB_MODE_IMP, selectedPage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return select;
    }

    public boolean selectFirstPage() {
        boolean select = false;
        if (m_mainJob != null) {
            try {
                // getJobStructureInfo is null until jobStructureReady has run, and the resulting
                // exception is caught here.
                PageInfo selectedPage = m_mainJob.getJobStructureInfo().getPageInfo(1, 1);
                if (selectedPage != null)
                    select = true;

                // The main-job mode makes the main job the selected job before views are notified.
                selectPage(IJobEditorView.VIEW_JOB_MODE_MAIN, selectedPage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return select;
    }

    /**
     * Uses the sending view's own mode, so a click in a merge-candidate view makes the candidate
     * the selected job.
     */
    protected void selectPage(IJobEditorView view, PageInfo page) {
        int viewMode = view.getJobViewMode();
        selectPage(viewMode, page);
    }

    protected void selectPage(int viewMode, PageInfo page) {
        // The selection changes first so that selected-mode views already hold the new job, and
        // isViewIntrested sees the new m_selectedJob, before pageSelected reaches them.
        changeSelectedJob(viewMode);

        for (int i = 0; i < m_jobEditorViewVector.size(); i++) {
            IJobEditorView currentView = (IJobEditorView) m_jobEditorViewVector.elementAt(i);
            if (isViewIntrested(currentView, viewMode))
                currentView.pageSelected(page);
        }

        // The preview mediator is updated after all views.
        selectPreviewPage(viewMode, page);
    }

    protected void selectPreviewPage(int viewMode, PageInfo page) {
        // No preview in test mode or before a mediator is set.
        if (m_previewMediator != null && !m_testMode) {
            m_previewMediator.showProgress();
            m_previewMediator.setPreview(this, page, 0, true, false, null, null, null);
        }
    }

    /**
     * The imposed-job and selected-job modes never change the selection; the main-job mode selects
     * the main job and the merge-candidate mode the merge candidate, and only an actual change
     * pushes the new job to the selected-job views.
     */
    protected boolean changeSelectedJob(int viewMode) {
        boolean change = false;
        if (viewMode != IJobEditorView.VIEW_JOB_MODE_SELECTED &&
                viewMode != IJobEditorView.VIEW_JOB_MODE_IMP) {
            if (viewMode == IJobEditorView.VIEW_JOB_MODE_MAIN &&
                    (m_selectedJob != m_mainJob)) {
                change = true;
                // For example, a click in a main-mode view while the candidate is selected makes
                // the main job selected and sends its structure to the selected-mode views; a
                // second click in main mode changes nothing.
                m_selectedJob = m_mainJob;
                // Passing the selected-job mode here targets only the views that follow the selected job.
                setViewJob(m_selectedJob.getJobStructureInfo(), IJobEditorView.VIEW_JOB_MODE_SELECTED);
            } else if (viewMode == IJobEditorView.VIEW_JOB_MODE_MERGE_CANDIDATE &&
                    (m_selectedJob != m_mergeCandidateJob)) {
                change = true;
                m_selectedJob = m_mergeCandidateJob;
                setViewJob(m_selectedJob.getJobStructureInfo(), IJobEditorView.VIEW_JOB_MODE_SELECTED);
            }
        }
        return change;
    }


    protected void setViewJob(JobStructureInfo jobStructureInfo, int viewMode) {
        // Separations go to the mediator only for a real structure, so clearing views with null
        // leaves the mediator's separations as they were.
        if (m_previewMediator != null && jobStructureInfo != null) {
            m_previewMediator.setSeparations(jobStructureInfo.getSeparations());
        }
        for (int i = 0; i < m_jobEditorViewVector.size(); i++) {
            IJobEditorView currentView = (IJobEditorView) m_jobEditorViewVector.elementAt(i);
            if (isViewIntrested(currentView, viewMode))
                currentView.setJob(jobStructureInfo);
        }
    }

    // set the view information and determin with the mirror jobs
    protected void setViewJob(JobStructureInfo jobStructureInfo, int viewMode, boolean mirror) {
        // Same as the two-argument form but forwards the mirror flag to each view.
        if (m_previewMediator != null && jobStructureInfo != null) {
            m_previewMediator.setSeparations(jobStructureInfo.getSeparations());
        }
        for (int i = 0; i < m_jobEditorViewVector.size(); i++) {
            IJobEditorView currentView = (IJobEditorView) m_jobEditorViewVector.elementAt(i);
            if (isViewIntrested(currentView, viewMode)) {
                currentView.setJob(jobStructureInfo, mirror);
            }
        }
    }

    protected void setViewJob(JobStructureInfo jobStructureInfo, int viewMode, PageInfo selectedPage) {
        // Unlike the other overloads this leaves the mediator's separations alone, and sets the
        // job and its selected page in one pass per view.
        for (int i = 0; i < m_jobEditorViewVector.size(); i++) {
            IJobEditorView currentView = (IJobEditorView) m_jobEditorViewVector.elementAt(i);
            if (isViewIntrested(currentView, viewMode)) {
                currentView.setJob(jobStructureInfo);
                currentView.pageSelected(selectedPage);
            }
        }
    }


    /**
     * A view in the selected-job mode follows whichever job is selected, so it is interested in a
     * main, imposed or merge-candidate update only when that job is the selected one;
     * symmetrically an update sent with the selected-job mode reaches a fixed-mode view only when
     * its job is selected.
     */
    protected boolean isViewIntrested(IJobEditorView view, int viewMode) {
        // Comparison is by reference, so two null fields count as the same job; for example,
        // unSelectCandidateJob clears the candidate views, and while the candidate is also
        // selected the selected-mode views are cleared too.
        boolean res = false;
        if (viewMode == view.getJobViewMode()) {
            res = true;
        } else if (view.getJobViewMode() == IJobEditorView.VIEW_JOB_MODE_SELECTED) {
            if (viewMode == IJobEditorView.VIEW_JOB_MODE_MAIN && m_selectedJob == m_mainJob) {
                res = true;
            } else if (viewMode == IJobEditorView.VIEW_JOB_MODE_IMP && m_selectedJob == m_mainImpJob) {
                res = true;
            } else if (viewMode == IJobEditorView.VIEW_JOB_MODE_MERGE_CANDIDATE && m_selectedJob == m_mergeCandidateJob) {
                res = true;
            }
        } else if (viewMode == IJobEditorView.VIEW_JOB_MODE_SELECTED) {
            if (view.getJobViewMode() == IJobEditorView.VIEW_JOB_MODE_MAIN && m_selectedJob == m_mainJob) {
                res = true;
            } else if (view.getJobViewMode() == IJobEditorView.VIEW_JOB_MODE_IMP && m_selectedJob == m_mainImpJob) {
                res = true;
            } else if (view.getJobViewMode() == IJobEditorView.VIEW_JOB_MODE_MERGE_CANDIDATE && m_selectedJob == m_mergeCandidateJob) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Sends no new object: the structure was changed in place, and interested views are told to
     * redraw it.
     */
    protected void revalidateJob(int viewMode) {

        for (int i = 0; i < m_jobEditorViewVector.size(); i++) {
            IJobEditorView currentView = (IJobEditorView) m_jobEditorViewVector.elementAt(i);
            if (isViewIntrested(currentView, viewMode))
                currentView.revalidateJob();
        }
    }

    // view modes: 0 main job, 1 imposed job, 2 merge candidate job, otherwise the selected job
    protected Job getJob(int viewMode) {
        // Any mode other than main, imposed or merge candidate resolves to the selected job.
        Job job = null;
        if (viewMode == IJobEditorView.VIEW_JOB_MODE_MAIN) {
            job = m_mainJob;
        } else if (viewMode == IJobEditorView.VIEW_JOB_MODE_IMP) {
            job = m_mainImpJob;
        } else if (viewMode == IJobEditorView.VIEW_JOB_MODE_MERGE_CANDIDATE) {
            job = m_mergeCandidateJob;
        } else {
            job = m_selectedJob;
        }
        return job;
    }

    /**
     * The name passed here is the temporary save name, not the display name.
     */
    protected void abortSaveJob(String displayName) {
        m_previewEditorDocBean.abortSaveJobRequest(displayName);
    }

    public void saveJob(String displayName) {
        saveJob(displayName, false);
    }

    public void saveJob(String displayName, boolean resumable_job) {

        // A null display name does nothing at all.
        if (displayName != null) {
            // A save counts as new when the name differs from the main job's display name; for
            // example, main job "A" saved as "A" overwrites it, and saved as "B" is new.
            boolean isNewJob = !displayName.equals(m_mainJob.getJobDisplayName());
            // The resumable flag is forwarded only when saving over the same job; a new name with
            // resumable true uses the request without the flag.
            if (resumable_job && !isNewJob) {
                m_previewEditorDocBean.saveJobRequest(isNewJob,
                        displayName,
                        m_mainJob.getJtName(),
                        m_mainJob.getJobID().intValue(),
                        m_mainJob.getJobName(),
                        m_mainJob.getJobType().intValue(),
                        m_mainJob.getJobStructureInfo(),
                        true);
            }
            else {
                m_previewEditorDocBean.saveJobRequest(isNewJob,
                        displayName,
                        m_mainJob.getJtName(),
                        m_mainJob.getJobID().intValue(),
                        m_mainJob.getJobName(),
                        m_mainJob.getJobType().intValue(),
                        m_mainJob.getJobStructureInfo());
            }
            if (m_progressView != null) {
                // The page count is recorded at save start, so addPage can turn each saved page
                // into a percentage.
                m_mainJobNumPages = m_mainJob.getJobStructureInfo().getTotalPagesNumber();
                m_progressView.showSaveJobProgress(displayName, 100);
            }
        }
    }

    public void close() {

        // The listeners are removed before the session ends and state is cleared, so replies no
        // longer reach this document.
        m_previewEditorDocBean.removeJobStructureListener(m_jStructureListener);

        m_previewEditorDocBean.removeSaveJobListener(m_saveJListener);

        m_previewEditorDocBean.endSessionRequest();

        //clear the views
        if (m_mainJob != null)
            setViewJob(null, IJobEditorView.VIEW_JOB_MODE_MAIN);

        if (m_mainImpJob != null)
            setViewJob(null, IJobEditorView.VIEW_JOB_MODE_IMP);

        if (m_mergeCandidateJob != null)
            setViewJob(null, IJobEditorView.VIEW_JOB_MODE_MERGE_CANDIDATE);

        if (m_selectedJob != null)
            setViewJob(null, IJobEditorView.VIEW_JOB_MODE_SELECTED);

        m_mainJob = null;
        m_mainImpJob = null;
        m_mergeCandidateJob = null;
        m_selectedJob = null;

        // Views and merge-candidate listeners stay registered; only the job state is dropped.
        m_mergeJobCandidateVector.clear();
        m_jobImpInfo = null;
    }

    public Job getMainJob() {
        return m_mainJob;
    }

    public Job getImpJob() {
        return m_mainImpJob;
    }

    /**
     * Returns the live Vector, so callers see later additions.
     */
    public Vector getMergeCandidateJobs() {
        return m_mergeJobCandidateVector;
    }

    //select a job to merge
    public void selectCandidateJob(Job selectedJob) {

        // If the old candidate was selected, the selected-mode views are cleared and the selection
        // dropped first, so they do not keep showing the old candidate.
        if (m_selectedJob == m_mergeCandidateJob) {
            setViewJob(null, IJobEditorView.VIEW_JOB_MODE_SELECTED, selectedJob.isMirrored());
            m_selectedJob = null;
        }

        m_mergeCandidateJob = selectedJob;
        JobStructureInfo jobStructureInfo = m_mergeCandidateJob.getJobStructureInfo();

        // The structure is cached on the Job, so a candidate is fetched once and reselecting it
        // shows the cached copy at once.
        if (jobStructureInfo == null) {
            // The candidate views are cleared while the request is outstanding; jobStructureReady
            // fills them when the reply matches this candidate.
            setViewJob(null, IJobEditorView.VIEW_JOB_MODE_MERGE_CANDIDATE, selectedJob.isMirrored());
            if (m_editorProcessView != null)
                m_editorProcessView.processCandidateJobStart();

            m_previewEditorDocBean.getJobStructureRequest(m_mergeCandidateJob.getJobName(),
                    m_mergeCandidateJob.getJobType(),
                    m_mergeCandidateJob.getJobID(),
                    m_mergeCandidateJob.getJtName(),
                    true);
        } else {
            setViewJob(jobStructureInfo, IJobEditorView.VIEW_JOB_MODE_MERGE_CANDIDATE, selectedJob.isMirrored());
        }
    }

    /**
     * Clears candidate views before nulling the fields, since isViewIntrested compares against
     * them.
     */
    public void unSelectCandidateJob() {
        setViewJob(null, IJobEditorView.VIEW_JOB_MODE_MERGE_CANDIDATE);
        if (m_selectedJob == m_mergeCandidateJob)
            m_selectedJob = null;
        m_mergeCandidateJob = null;
    }

    /**
     * Merges the candidate's structure into the main job's structure in place; the candidate stays
     * selected as candidate.
     */
    public void mergeJobs() {
        if (m_mergeCandidateJob != null && m_mainJob != null) {
            JobStructureInfo mainJob = m_mainJob.getJobStructureInfo();
            JobStructureInfo candidateJob = m_mergeCandidateJob.getJobStructureInfo();
            if (mainJob != null && candidateJob != null) {
                mainJob.mergeJob(candidateJob);
                revalidateJob(IJobEditorView.VIEW_JOB_MODE_MAIN);
            }

            // Set whenever both jobs exist, even if either structure was still null and nothing
            // was merged.
            m_mainJob.setStructureChanged(true);
        }
    }

    /**
     * Deletes by booklet and page number, then clears the preview if it was showing that same
     * PageInfo object.
     */
    public void deleteSelectedPage(PageInfo page) {
        if (m_mainJob != null && page != null) {
            JobStructureInfo mainJob = m_mainJob.getJobStructureInfo();
            if (mainJob != null) {
                mainJob.deletePage(page.getBookletNum(), page.getPageNum());
                revalidateJob(IJobEditorView.VIEW_JOB_MODE_MAIN);

                if (m_previewMediator != null && page == m_previewMediator.getPageInfo()) {
                    m_previewMediator.clear();
                }
            }

            m_mainJob.setStructureChanged(true);
        }
    }

    /**
     * Listeners are notified in insertion order; add does no duplicate check, so a listener added
     * twice is called twice.
     */
    public void addMergeCandidatesListener(MergeCandidatesListener mc_listener) {
        mc_listeners.add(mc_listener);
    }

    /**
     * Removes the first occurrence and returns whether one was found.
     */
    public boolean removeMergeCandidatesListener(MergeCandidatesListener mc_listener) {
        return mc_listeners.remove(mc_listener);
    }

    /**
     * Receives the bean's structure, imposition and merge-candidate replies and routes each to the
     * matching job.
     */
    class JStructureListener extends JobStructureAdapter {

        public void jobStructureReady(JobStructureEvent e) {

            String jobName = e.getJobName();
            String jtName = e.getJtName();

            // The candidate is checked first, by job name and job ticket name, so a reply matching
            // both candidate and main job goes to the candidate.
            if (m_mergeCandidateJob != null &&
                    m_mergeCandidateJob.getJobName().equals(jobName) && m_mergeCandidateJob.getJtName().equals(jtName)) {
                m_mergeCandidateJob.setJobStructureInfo(e.getJobStructureInfo());

                setViewJob(m_mergeCandidateJob.getJobStructureInfo(),
                        IJobEditorView.VIEW_JOB_MODE_MERGE_CANDIDATE,
                        e.isMirror());

                if (m_editorProcessView != null)
                    m_editorProcessView.processCandidateJobEnd();
            } else if (m_mainJob.getJobName().equals(jobName) && m_mainJob.getJtName().equals(jtName)) {
                m_mainJob.setJobStructureInfo(e.getJobStructureInfo());

                // Set directly rather than through changeSelectedJob; selected-mode views still
                // get the structure below, because isViewIntrested now sees the main job as
                // selected.
                m_selectedJob = m_mainJob;

                // The merge-candidate request is sent only after the main structure is stored; its
                // replies arrive in jobMergeCandidatesAddJob and jobMergeCandidatesAllReady.
                if (m_editable && m_mainJob.isEditable()) {
                    m_previewEditorDocBean.getJobMergeCandidatesRequest(m_mainJob.getJobName(),
                            m_mainJob.getJobType(),
                            m_mainJob.getJobID(),
                            m_mainJob.getJtName());
                }

                // The mirror flag goes to the global mediator from MediatorImpl, not to
                // m_previewMediator.
                MediatorImpl.getMediator().setMirror(e.isMirror());

                setViewJob(m_mainJob.getJobStructureInfo(),
                        IJobEditorView.VIEW_JOB_MODE_MAIN,
                        e.isMirror());

                if (m_editorProcessView != null)
                    m_editorProcessView.processMainJobEnd();
            }
        }

        public void impJobStructureReady(JobStructureEvent e) {
            try {
                Integer status = e.getStatus();
                String impJobName = e.getIMPJobName();
                // Any other status, or an empty name, leaves m_mainImpJob as it was.
                if (status != null && status.intValue() == 1) {

                    if (impJobName != null && impJobName.length() > 0) {
                        // The imposed job borrows the main job's display name.
                        m_mainImpJob = new Job(e.getIMPJobName(), e.getJobType(), e.getJtName(), m_mainJob.getJobDisplayName());
                        m_mainImpJob.setJobStructureInfo(e.getJobStructureInfo());

                        //fetch the first page up front
                        m_mainImpJob.getJobStructureInfo().getPageInfo(1, 1);

                        setViewJob(m_mainImpJob.getJobStructureInfo(), IJobEditorView.VIEW_JOB_MODE_IMP);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Called on every path, including after a caught exception, to pair with
            // processImpJobStart.
            if (m_editorProcessView != null)
                m_editorProcessView.processImpJobEnd();
        }

        /**
         * With a non-zero ImpositionMethod the imposed structure is requested and processImpJobEnd
         * waits for impJobStructureReady; with 0, no entry, null info or a caught exception it is
         * called here.
         */
        public void impositionInfoReady(JobImpositionInfoEvent e) {
            boolean impOn = false;
            try {
                m_jobImpInfo = e.getJobImpInfo();
                if (m_jobImpInfo != null) {
                    Integer method = (Integer) m_jobImpInfo.get("ImpositionMethod");
                    if (method != null &&
                            method.intValue() != 0) {
                        impOn = true;
                        m_previewEditorDocBean.getImposedJobStructureRequest(m_mainJob.getJobName(),
                                m_mainJob.getJobType(),
                                m_mainJob.getJtName());
                    }

                    // The sheet info view gets the info whenever it is non-null, whatever the
                    // method.
                    if (m_sheetInfoView != null) {
                        m_sheetInfoView.setInfo(m_jobImpInfo);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (!impOn)
                if (m_editorProcessView != null)
                    m_editorProcessView.processImpJobEnd();
        }

        /**
         * Builds a candidate from the reply, stores it, then tells each merge-candidate listener
         * in order.
         */
        public void jobMergeCandidatesAddJob(JobMergeCandidatesEvent e) {

            Job job = new Job(e.getJobName(), e.getJobType(), e.getJtName(), e.getJobDisplayName());
            job.setPages(e.getPages());
            job.setFileSize(e.getFileSize());
            job.setJobID(e.getJobID());
            job.setMirrored(e.isMirrored());
            job.setRotated180(e.isRotated180());
            m_mergeJobCandidateVector.addElement(job);

            for (int i = 0; i < mc_listeners.size(); i++) {
                MergeCandidatesListener mcl = (MergeCandidatesListener) mc_listeners.get(i);
                mcl.mergeCandidateAdded(job);
            }
        }

        /**
         * Signals the end of the candidate list to every merge-candidate listener.
         */
        public void jobMergeCandidatesAllReady(EventObject e) {
            for (int i = 0; i < mc_listeners.size(); i++) {
                MergeCandidatesListener mcl = (MergeCandidatesListener) mc_listeners.get(i);
                mcl.mergeCandidatesAllReady();
            }
        }
    }

    /**
     * Tracks the save started by saveJob.
     */
    class SaveJListener extends SaveJobAdapter {

        /**
         * Progress is tracked only when a progress view exists.
         */
        public void addPage(SaveJobAddPageEvent e) {
            if (m_progressView != null) {
                try {

                    int booklet = e.getBookletNum();
                    int page = e.getPageNum();

                    String jobName = e.getJobName();
                    // The first event with a job name gives the temporary name that an abort
                    // needs, so abort is enabled only from then on.
                    if (jobName != null) {
                        m_mainJob.setTempName(jobName);
                        if (m_progressView != null)
                            m_progressView.enableAbort(true);

                    }

                    JobStructureInfo jobStructureInfo = m_mainJob.getJobStructureInfo();
                    PageInfo info = jobStructureInfo.getPageInfo(booklet, page);
                    if (info != null) {
                        int pageNum = jobStructureInfo.getPageNumber(info);
                        // Float division then truncation; for example, page 7 of 20 gives 35, and
                        // page 1 of 3 gives 33.
                        int value = (int) (((float) pageNum / (float) m_mainJobNumPages) * 100);

                        m_progressView.setProgress(value);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        /**
         * An abort and a normal finish end the same way: the progress view closes and the process
         * view is told the save ended.
         */
        public void jobAborted(SaveJobAbortedEvent e) {
            if (m_progressView != null)
                m_progressView.close();
            if (m_editorProcessView != null)
                m_editorProcessView.saveJobEnd();
        }

        public void jobFinished(SaveJobFinishedEvent e) {
            if (m_progressView != null)
                m_progressView.close();

            if (m_editorProcessView != null)
                m_editorProcessView.saveJobEnd();

        }

    }

    /**
     * Each edit applies to the job of the view that sent it, found through its view mode and
     * getJob.
     */
    class EditorListener implements JobEditorListener {

        public void movePageBefore(JobEditorEvent e) {
            try {
                // The event source must be an IJobEditorView; any other source ends in the caught
                // exception.
                int viewMode = ((IJobEditorView) e.getSource()).getJobViewMode();

                Job job = getJob(viewMode);
                PageInfo sourcePage = e.getSourcePage();
                PageInfo locationPage = e.getLocationPage();
                if (job != null && sourcePage != null && locationPage != null) {
                    JobStructureInfo jobStructureInfo = job.getJobStructureInfo();

                    // Moves are given by booklet and page numbers for both source and target.
                    jobStructureInfo.movePageBefore(sourcePage.getBookletNum(), sourcePage.getPageNum(),
                            locationPage.getBookletNum(), locationPage.getPageNum());

                    // Only views of that mode, plus selected-mode views when that job is selected,
                    // are revalidated.
                    revalidateJob(viewMode);
                    m_mainJob.setStructureChanged(true);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public void movePageAfter(JobEditorEvent e) {
            try {
                int viewMode = ((IJobEditorView) e.getSource()).getJobViewMode();

                Job job = getJob(viewMode);
                PageInfo sourcePage = e.getSourcePage();
                PageInfo locationPage = e.getLocationPage();
                if (job != null && sourcePage != null && locationPage != null) {
                    JobStructureInfo jobStructureInfo = job.getJobStructureInfo();

                    jobStructureInfo.movePageAfter(sourcePage.getBookletNum(), sourcePage.getPageNum(),
                            locationPage.getBookletNum(), locationPage.getPageNum());

                    revalidateJob(viewMode);
                    m_mainJob.setStructureChanged(true);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public void copyPageBefore(JobEditorEvent e) {
            try {
                int viewMode = ((IJobEditorView) e.getSource()).getJobViewMode();

                Job job = getJob(viewMode);
                PageInfo sourcePage = e.getSourcePage();
                PageInfo locationPage = e.getLocationPage();
                if (job != null && sourcePage != null && locationPage != null) {
                    JobStructureInfo jobStructureInfo = job.getJobStructureInfo();

                    // Copies pass the source PageInfo itself, while the target is given by booklet
                    // and page number.
                    jobStructureInfo.copyPageBefore(sourcePage, locationPage.getBookletNum(), locationPage.getPageNum());

                    revalidateJob(viewMode);
                    m_mainJob.setStructureChanged(true);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public void copyPageAfter(JobEditorEvent e) {
            try {
                int viewMode = ((IJobEditorView) e.getSource()).getJobViewMode();

                Job job = getJob(viewMode);
                PageInfo sourcePage = e.getSourcePage();
                PageInfo locationPage = e.getLocationPage();
                if (job != null && sourcePage != null && locationPage != null) {
                    JobStructureInfo jobStructureInfo = job.getJobStructureInfo();

                    jobStructureInfo.copyPageAfter(sourcePage, locationPage.getBookletNum(), locationPage.getPageNum());
                    revalidateJob(viewMode);
                    m_mainJob.setStructureChanged(true);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Sends a view's page click through selectPage using that view's mode.
     */
    class PageSelListener implements PageSelectedListener {
        public void pageSelected(PageSelectedEvent e) {
            selectPage((IJobEditorView) e.getSource(), e.getPageInfo());
        }
    }
}
