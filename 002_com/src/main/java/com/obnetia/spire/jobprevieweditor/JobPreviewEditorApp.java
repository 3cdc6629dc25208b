/*
 * A Swing editor window for previewing and reshaping a job's pages. A tabbed pane on the left
 * (booklet tree, thumbnail list and an optional imposed-sheets tab) sits beside a card panel on
 * the right that shows the matching large preview, with Save As and Close buttons along the
 * bottom. Each constructor calls constructMembers, which builds the beans, views, dialogs and the
 * JobEditorDoc, then jbInit to lay out and wire them, then init. The showJobsPreviewEditor
 * overloads register the job chooser as merge-candidate listener before loading, and saveJobEnd
 * and cancel unregister it and clear its list. Tab changes swap the active preview in the shared
 * preview mediator, and a candidate dialog lets pages from another job be merged in.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.jobprevieweditor.editor.IEditorProcessView;
import com.obnetia.spire.jobprevieweditor.editor.JobNavigatorView;
import com.obnetia.spire.jobprevieweditor.editor.JobThumbnailBean;
import com.obnetia.spire.jobprevieweditor.editor.JobTreeView;
import com.obnetia.spire.jobprevieweditor.editor.event.JobEditorEvent;
import com.obnetia.spire.jobprevieweditor.editor.event.JobEditorListener;
import com.obnetia.spire.jobprevieweditor.preview.MediatorFactory;
import com.obnetia.spire.jobprevieweditor.preview.util.CommonDefs;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.regex.Matcher;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>Title: Job Preview Editor Application</p>
 * <p>Description: Job Preview Editor aplication class</p>
 */

public class JobPreviewEditorApp extends JobPreviewEditor implements IEditorProcessView {
    //GUI
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel centerPanel = new JPanel();
    /**
     * In the SOUTH slot of the content pane's BorderLayout only the preferred height of 40 decides
     * the strip's size, and the width follows the window; paintComponent draws a grey line and
     * then a white line below it across the full width as a divider above the buttons.
     */
    private JPanel buttons_panel = new JPanel()
    {

        @Override
    public Dimension getPreferredSize()
        {

            return new Dimension( 13000,40);

        }


        @Override
        public void paintComponent(Graphics g)
        {

            // The background is filled first, so the two divider lines drawn next are not painted
            // over.
            super.paintComponent(g);

            g.setColor(new Color(180,180,180));

            g.drawLine(0,1,getWidth(),1);


            g.setColor(Color.white);
            g.drawLine(0,2,getWidth(),2);


        }
    };
    private JPanel northPanel = new JPanel();
    private JPanel southPanel = new JPanel();
    private JPanel eastPanel = new JPanel();
    private JPanel westPanel = new JPanel();
    private BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    private BorderLayout borderLayout2 = new BorderLayout();
    private JPanel buttonPanel = new JPanel();
    private BorderLayout borderLayout3 = new BorderLayout();
    private JSplitPane mainSplitPane = new JSplitPane();
    private BTabbedPane m_tabbedPane = new BTabbedPane(BTabbedPane.DEFAULT_MODE);
    private JPanel mainJobTabPanel = new JPanel();
    private JPanel mainJobThumbTabPanel = new JPanel();
    private JPanel impJobTabPanel = new JPanel();
    private BorderLayout borderLayout4 = new BorderLayout();
    private JSplitPane bookletSplitPane = new JSplitPane();
    private JSplitPane sheetSplitPane = new JSplitPane();
    private JPanel sheetEmptyPane = new JPanel();
    private JPanel previewPageNavigatoePanel = new JPanel();
    private BorderLayout borderLayout5 = new BorderLayout();
    private JScrollPane jobThumbnailScrollPane1 = new JScrollPane();
    /**
     * JSplitPane keeps its divider within the children's minimum sizes, so the preview side never
     * narrows below 200 pixels and the tab side (left) below 340.
     */
    private JPanel rightPanel = new JPanel()
    {
        @Override
    public Dimension getMinimumSize()
        {
            return new Dimension(200,200);
        }
    };
    private JPanel left = new JPanel()
    {
        @Override
    public Dimension getMinimumSize()
        {
            return new Dimension(340,200);
        }
    };

    /**
     * Created in jbInit as a CandidateJobDialog; blockControls and unblockControls cast it to that
     * type, so it must keep that type.
     */
    private JDialog candidateJobDialog;
    private JPanel previewJobPanel = new JPanel();
    private JPanel previewImpJobPanel = new JPanel();
    private JPanel previewImpONJobPanel = new JPanel();
    private JPanel previewImpOFFJobPanel = new JPanel();
    private JLabel noImpLabel = new JLabel();

    private CardLayout cardLayout1 = new CardLayout();
    private BorderLayout borderLayout7 = new BorderLayout();
    private BorderLayout borderLayout8 = new BorderLayout();
    private BRoundButton cancelButton = new BRoundButton();
    private BRoundButton saveButton = new BRoundButton();

    private JPanel actionButtonstJobPanel = new JPanel();
    private BorderLayout borderLayout9 = new BorderLayout();

    private CardLayout cardLayoutSheetTab = new CardLayout();
    private CardLayout cardLayoutPreviewImpTab = new CardLayout();

    private JButton mergeJobButton = new SButton();
    private JButton removeJobButton = new SButton();

    /**
     * Card names for rightPanel; m_tabbedPane_stateChanged shows one or the other depending on the
     * selected tab.
     */
    private final static String PREVIEW_JOB_KEY = "PreviewJob";
    private final static String PREVIEW_IMP_JOB_KEY = "PreviewIMPJob";
    /**
     * Tab indices follow the addTab order in jbInit: Booklet, Thumbnails, then Imposed Sheets,
     * which exists only when impositionTabEnabled is set.
     */
    private final static int JOB_TAB_INDEX = 0;
    private final static int THUMB_TAB_INDEX = 1;
    private final static int IMP_TAB_INDEX = 2;

    /**
     * The same two card names are used in both impJobTabPanel and previewImpJobPanel, so
     * activateImposedJobView and clearJobState can flip both panels together.
     */
    private final static String IMP_YES_KEY = "IMPYES";
    private final static String IMP_NO_KEY = "IMPNO";

    public static final Color GUI_BODY_BACKGROUND_COLOR = new Color(238, 238, 238);
    public static final Color GUI_APPLY_SECTION_BACKGROUND_COLOR = new Color(220, 220, 220);

    //messages
    private String SAVE_MSG = m_resourceBundle.getString("Do_you_want_to");
    private String MESSAGE_TITLE = m_resourceBundle.getString("Confirmation");
    /**
     * replaceFirst treats this as a regular expression; none of its characters has a special regex
     * meaning, so it matches the placeholder literally.
     */
    private static final String PARAM = "%0!s!";
    private String CLOSE_MSG = m_resourceBundle.getString("Are_you_sure_you_want");
    //merge jobs
    protected JobChooserDialog m_JobChooserDialog;
    // single save

    protected SaveJobDialog m_saveJobDialog;

    /**
     * The vertical gap of 150 pushes the "no imposition" label 150 pixels down from the top of the
     * empty preview card.
     */
    private FlowLayout flowLayout1 = new FlowLayout(FlowLayout.CENTER, 0, 150);

    private ImageIcon removeIcon = BAAUtils.loadImageIcon("com/obnetia/brisque/common/ui/filechooser/images/chooser/_remove.gif");
    private ImageIcon mergeIcon = BAAUtils.loadImageIcon("com/obnetia/brisque/common/ui/filechooser/images/chooser/_add.gif");

    /**
     * Construct the editor
     */
    public JobPreviewEditorApp() {
        constructMembers();

        setTestabilityIDs();
    }

    public JobPreviewEditorApp(Frame owner)
    {
        super(owner);
        constructMembers();

        setTestabilityIDs();
    }

    public JobPreviewEditorApp(Dialog owner)
    {
        super(owner);
        constructMembers();

        setTestabilityIDs();
    }

    /**
     * Gives the split panes, tabbed pane, scroll pane and buttons fixed component names from
     * JobsPreviewlDsDefs, after the superclass has named its own components.
     */
    @Override
    protected void setTestabilityIDs()
    {
        super.setTestabilityIDs();

        mainSplitPane.setName(JobsPreviewlDsDefs.jobsPreviewMainSplitPane.getID());
        m_tabbedPane.setName(JobsPreviewlDsDefs.jobsPreviewTabbedPane.getID());
        bookletSplitPane.setName(JobsPreviewlDsDefs.jobsPreviewBookletSplitPane.getID());
        sheetSplitPane.setName(JobsPreviewlDsDefs.jobsPreviewSheetSplitPane.getID());
        jobThumbnailScrollPane1.setName(JobsPreviewlDsDefs.jobsPreviewThumbnailsScrollPane.getID());
        cancelButton.setName(JobsPreviewlDsDefs.jobsPreviewCancelBtn.getID());
        saveButton.setName(JobsPreviewlDsDefs.jobsPreviewSaveBtn.getID());
        mergeJobButton.setName(JobsPreviewlDsDefs.jobsPreviewMergeJobBtn.getID());
        removeJobButton.setName(JobsPreviewlDsDefs.jobsPreviewRemoveJobBtn.getID());
    }

    @Override
    public void setVisible(boolean visible)
    {
        if (visible)
        {
            Window parent_frame = getOwner();
            // Any owner window is used. With no owner (Swing's shared frame, of no size) the
            // current sizes are kept.
            // The editor is sized to 95% of the parent, for example 1920x1080 gives 1824x1026.
            // Sizes are only recomputed when showing.
            if (parent_frame != null && parent_frame.getWidth() > 0)
            {
                WIDTH = (int) Math.round(parent_frame.getWidth() * 0.95);
                HEIGHT = (int) Math.round(parent_frame.getHeight() * 0.95);
            }
        }
        super.setVisible(visible);
    }

    /**
     * The chooser dialog is registered and told that retrieval has started before the superclass
     * loads the job, so it can receive merge candidates as they arrive; saveJobEnd and cancel undo
     * the registration.
     */
    public int showJobsPreviewEditor(
            String jobName,
            Integer jobType,
            String jtName,
            String jobDisplayName,
            Integer jobID,
            Integer inputFileType)
    {
        m_jobEditorDoc.addMergeCandidatesListener(m_JobChooserDialog);
        m_JobChooserDialog.candidatesRetrievingStarted();
        return super.showJobsPreviewEditor(jobName, jobType, jtName, jobDisplayName, jobID, inputFileType);
    }

    /**
     * Same registration as the overload above, passing resumable through to the superclass.
     */
    public int showJobsPreviewEditor(
            String jobName,
            Integer jobType,
            String jtName,
            String jobDisplayName,
            Integer jobID,
            Integer inputFileType,
            boolean resumable)
    {
        m_jobEditorDoc.addMergeCandidatesListener(m_JobChooserDialog);
        m_JobChooserDialog.candidatesRetrievingStarted();
        return super.showJobsPreviewEditor(jobName, jobType, jtName, jobDisplayName, jobID, inputFileType, resumable);
    }

    /**
     * Reverses the registration made in showJobsPreviewEditor and empties the chooser list before
     * the superclass finishes the save.
     */
    public void saveJobEnd()
    {
        m_jobEditorDoc.removeMergeCandidatesListener(m_JobChooserDialog);

        System.out.println("clearJobsList");
        m_JobChooserDialog.clearJobsList();

        super.saveJobEnd();
    }

    /**
     * Component initialization
     */
    protected void constructMembers()
    {
        ifImpositionTabEnabled();

        buttons_panel.setBackground(CommonDefs.ADD_BACKGROUND);
        m_mainJobThumbnailBean = new JobThumbnailBean();
        // After every copy or move of pages, Remove is disabled when the job has exactly one page
        // and enabled otherwise; for example, copying a page into a one-page job gives two pages
        // and enables it. enableRemoveOption still forces it off while editing is disabled.
        m_mainJobThumbnailBean.addJobEditorListener(new JobEditorListener() {
            public void copyPageAfter(JobEditorEvent jobEditorEvent) {
                if ( isJobEmpty() )
                { enableRemoveOption( false ); }
                else
                { enableRemoveOption( true );
                }
            }

            public void copyPageBefore(JobEditorEvent jobEditorEvent) {
                if ( isJobEmpty() )
                { enableRemoveOption( false ); }
                else
                { enableRemoveOption( true );
                }
            }

            public void movePageAfter(JobEditorEvent jobEditorEvent) {
                if ( isJobEmpty() )
                { enableRemoveOption( false ); }
                else
                { enableRemoveOption( true );
                }
            }

            public void movePageBefore(JobEditorEvent jobEditorEvent) {
                if ( isJobEmpty() )
                { enableRemoveOption( false ); }
                else
                { enableRemoveOption( true );
                }

            }
        });
        ((JobThumbnailBean) m_mainJobThumbnailBean).setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        m_mainJobThumbnailBean.setBackground(GUI_BODY_BACKGROUND_COLOR);
        m_candidateJobThumbnailBean = new JobThumbnailBean(2);
        m_candidateJobThumbnailBean.setBackground(GUI_BODY_BACKGROUND_COLOR);
        ((JobThumbnailBean) m_candidateJobThumbnailBean).setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        m_jobTreeView = new JobTreeView();
        m_impJobTreeView = new JobTreeView(1);

        m_jobNavigatorView = new JobNavigatorView(3);
        m_jobNavigatorView.setPreferredSize( new Dimension( 1, 40 ) );
        m_impJobNavigatorView = new JobNavigatorView(1);
        m_impJobNavigatorView.setPreferredSize( new Dimension( 1, 40 ) );

        // The chooser and progress dialogs are owned by this window, and the progress dialog must
        // exist before it is handed to the new JobEditorDoc.
        m_sheetInfoPanel = new SheetInfoPanel();
        m_JobChooserDialog = new JobChooserDialog(this);
        m_progressViewDialog = new ProgressViewDialog(this);
        m_jobEditorDoc = new JobEditorDoc(m_progressViewDialog);

        try
        {
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        System.out.println("before init() func");
        init(true, true);
        System.out.println("end of constructMembers() func");
    }

    /**
     * The candidate dialog's controls are only blocked while it is showing; this relies on jbInit
     * having created candidateJobDialog.
     */
    public void blockControls()
    {
        super.blockControls();
        if (candidateJobDialog.isVisible())
        { ((CandidateJobDialog) candidateJobDialog).blockControls(); }
    }

    /**
     * Mirrors blockControls, unblocking the candidate dialog only while it is visible.
     */
    public void unblockControls()
    {
        super.unblockControls();
        if (candidateJobDialog.isVisible())
        { ((CandidateJobDialog) candidateJobDialog).unblockControls(); }
    }

    /**
     * Set jobs preview window title
     * @param jobDisplayName job display name
     */
    protected void setTitleStr(String jobDisplayName)
    {
        // The display name is appended directly to the localized title, with no separator added
        // here.
        String txt = m_resourceBundle.getString("Job_Preview_Editor_Title") + jobDisplayName;
        setTitle(txt);
    }

    /**
     * Returns to the Booklet tab and disables the tabbed pane until selectFirstPage enables it
     * again. Merging is disabled and the job is marked single. clear is called once with each
     * preview active, ending with the regular preview active.
     */
    protected void clearJobState()
    {
        super.clearJobState();

        m_tabbedPane.setSelectedIndex(JOB_TAB_INDEX);
        m_tabbedPane.setEnabled(false);
        mergeJobButton.setEnabled(false);
        m_singleJob = true;
        if (impositionTabEnabled)
        {
            cardLayoutSheetTab.show(impJobTabPanel, IMP_NO_KEY);
            cardLayoutPreviewImpTab.show(previewImpJobPanel, IMP_NO_KEY);
        }

        m_previewMediator.setActivePreview(m_impJobJobPreview);
        m_previewMediator.clear();
        m_previewMediator.setActivePreview(m_selectedJobPreview);
        m_previewMediator.clear();

    }

    protected void enableEditing()
    {
        super.enableEditing();
        ( (JobThumbnailBean) m_mainJobThumbnailBean).setEditable(m_enableEditing);
        ( (JobThumbnailBean) m_mainJobThumbnailBean).setEnableDrug(m_enableEditing);
        ( (JobThumbnailBean) m_candidateJobThumbnailBean).setEnableDrug(m_enableEditing);
        // Merging needs editing and a single job, so it stays off while a candidate job is open.
        mergeJobButton.setEnabled(m_enableEditing && m_singleJob);

        int index = m_tabbedPane.getSelectedIndex();

        // Defaults to true so that any exception while reading the page count leaves Remove
        // disabled.
        boolean last_page = true;
        try
        {
            last_page =  m_jobEditorDoc.getMainJob().getJobStructureInfo().getTotalPagesNumber() == 1 ? true: false;

        }catch (Exception ex){ }

        // Remove is offered only on the Thumbnails tab, only while editing, and only when more
        // than one page exists, so the last page cannot be removed.
        removeJobButton.setEnabled( m_enableEditing && index == THUMB_TAB_INDEX && last_page == false );

        saveButton.setEnabled(m_enableEditing);
    }

    /**
     * A null name from SaveJobDialog means the user cancelled, and nothing is saved. Reusing the
     * current display name asks for overwrite confirmation; a new name saves under that name. The
     * result tells the caller whether a save was started.
     */
    protected boolean saveJob()
    { // implements super
        Job savedJob = m_jobEditorDoc.getMainJob();
        SaveJobDialog saveJobDialog = new SaveJobDialog(this);
        String displayName = savedJob.getJobDisplayName();
        String savedName = saveJobDialog.show(displayName);

        boolean save = false;
        if (savedName != null)
        {
            save = true;
            if (savedName.equals(displayName)) // need overwrite
            {
                String message = SAVE_MSG;
                // quoteReplacement keeps characters such as '$' and '\' in the job name literal;
                // without it, a name like "A$1" would be read as a group reference and fail or be
                // changed.
                message = message.replaceFirst(PARAM, Matcher.quoteReplacement(displayName));
                int res = SOptionPane.showConfirmDialog(this,
                        message,
                        m_resourceBundle.getString("Job_Preview_Editor_Title"), SOptionPane.OK_CANCEL_OPTION);
                // Any result other than OK means the overwrite was declined, so nothing is saved.
                // Otherwise status is 0 for an overwrite, or 1 below when a new name was chosen.
                if (res != SOptionPane.OK_OPTION)
                {
                    save = false;
                } else
                {
                    status = 0;
                }
            } else
            {
                status = 1;
            }
        }
        if (save)
        {
            m_jobEditorDoc.saveJob(savedName);

        }

        return save;
    }

    /**
     * The editing flag overrides the request: with editing disabled Remove is always off, whatever
     * is passed.
     */
    public void enableRemoveOption(boolean enabled)
    {

        if (m_enableEditing)
        {removeJobButton.setEnabled( enabled ); }
        else
        {removeJobButton.setEnabled( false );
        }

    }


    void saveButton_actionPerformed(ActionEvent e)
    {
        /**
         * save job
         */
        saveJob();
    }

    void cancelButton_actionPerformed(ActionEvent e)
    {
        cancel();
    }


    /**
     * Returns true when the main job has exactly one page, the state in which nothing may be
     * removed; a page count of zero returns false.
     */
    private boolean isJobEmpty()
    {

        System.out.println("isJobEmpty called");

        if (m_jobEditorDoc.getMainJob().getJobStructureInfo().getTotalPagesNumber() == 1)
        {
            System.out.println("returning true");

            return true;
        }

        System.out.println("returning false");
                    
        return false;
    }

    void removeButton_actionPerformed(ActionEvent e)
    {
        PageInfo[] pages = ((JobThumbnailBean) m_mainJobThumbnailBean).getSelectedPages();
        int total = m_jobEditorDoc.getMainJob().getJobStructureInfo().getTotalPagesNumber();
        // When the selection covers every page, first becomes 1 so pages[0] is kept and the job
        // keeps a page. For example, with 3 pages all selected, entries 2 and 1 are deleted and
        // entry 0 stays. With fewer selected, all of them go.
        int first = pages.length >= total ? 1 : 0;

        // Deletes from the end of the selection backwards; an empty selection runs no iterations.
        for (int i = pages.length - 1; i >= first; i--)
        {
            m_jobEditorDoc.deleteSelectedPage(pages[i]);
        }

        if (isJobEmpty())
        {

            enableRemoveOption(false);

        }

        ((JobThumbnailBean) m_mainJobThumbnailBean).clearSelection();

    }

    /**
     * A null job means the chooser was dismissed. Otherwise the candidate is loaded, merging is
     * locked, the job is marked as no longer single, the Thumbnails tab is shown (which runs
     * m_tabbedPane_stateChanged) and the candidate pages open in their own dialog.
     */
    void mergeJobButton_actionPerformed(ActionEvent e)
    {
        Job job = m_JobChooserDialog.selectJob();
        if (job != null)
        {
            mergeJobButton.setEnabled(false);
            m_jobEditorDoc.selectCandidateJob(job);
            m_singleJob = false;
            m_tabbedPane.setSelectedIndex(THUMB_TAB_INDEX);
            showCandidateJobDialog(job.getJobDisplayName());
        }
    }

    /**
     * handler for candidate dialog close
     */
    void onCandidateDialogClosed()
    {
        mergeJobButton.setEnabled(true);
        m_jobEditorDoc.unSelectCandidateJob();

    }

    void mergeButton_actionPerformed(ActionEvent e)
    {
        m_jobEditorDoc.mergeJobs();
    }

    /**
     * Merges the candidate into the main job, then re-enables Remove if editing is on and the
     * result has more than one page; the selected tab is not checked here.
     */
    void onMergeAll()
    {

        m_jobEditorDoc.mergeJobs();

        if ( m_jobEditorDoc.getMainJob().getJobStructureInfo().getTotalPagesNumber() > 1 && m_enableEditing == true )
        {removeJobButton.setEnabled( true ); }

    }

    /**
     * Copies the pages selected in the candidate dialog after the current position in the main
     * job's thumbnail list, then applies the same Remove rule as onMergeAll.
     */
    void onMerge()
    {
        PageInfo[] pageInfo = ((JobThumbnailBean) m_candidateJobThumbnailBean).getSelectedPages();
        ((JobThumbnailBean) m_mainJobThumbnailBean).addPagesAfter(pageInfo);

        if ( m_jobEditorDoc.getMainJob().getJobStructureInfo().getTotalPagesNumber() > 1 && m_enableEditing == true )
        {removeJobButton.setEnabled( true ); }

    }

    void showCandidateJobDialog(String jobName)
    {
        candidateJobDialog.setTitle(jobName);
        // rightPanel's position is relative to its parent, so the dialog opens offset from the
        // window origin; for a window at (100, 50) and rightPanel at (350, 0) it opens at (500,
        // 140), always 430 by 600.
        candidateJobDialog.setBounds(getX() + rightPanel.getX() + 50, getY() + rightPanel.getY() + 90,
                430, 600);
        candidateJobDialog.setVisible(true);
    }

    /**
     * Switches the imposed-sheet tab and the imposition preview between their content and empty
     * cards together.
     */
    protected void activateImposedJobView(boolean activate)
    {
        if (activate)
        {
            cardLayoutSheetTab.show(impJobTabPanel, IMP_YES_KEY);
            cardLayoutPreviewImpTab.show(previewImpJobPanel, IMP_YES_KEY);
        } else
        {
            cardLayoutSheetTab.show(impJobTabPanel, IMP_NO_KEY);
            cardLayoutPreviewImpTab.show(previewImpJobPanel, IMP_NO_KEY);
        }
    }

    /**
     * The superclass reports whether the main job's first page was selected (true) or an imposed
     * page was (false); the matching tab is chosen, which runs m_tabbedPane_stateChanged when the
     * index changes, and the pane disabled by clearJobState is enabled again.
     */
    protected boolean selectFirstPage()
    { // implements super
        boolean selectMainJob = super.selectFirstPage();
        if (impositionTabEnabled)
        {
            if (!selectMainJob)
            { // imposed job is selected
                m_tabbedPane.setSelectedIndex(IMP_TAB_INDEX);
            } else
            {
                m_tabbedPane.setSelectedIndex(JOB_TAB_INDEX);
            }
        } else
        {
            m_tabbedPane.setSelectedIndex(JOB_TAB_INDEX);
        }
        m_tabbedPane.setEnabled(true);
        return selectMainJob;
    }

    /**
     * Shows the preview card for the selected tab and makes its preview active in the mediator.
     * The first page of each view is requested once after loading; the stored result means a
     * failed request is tried again on the next tab change. Remove state is then recomputed with
     * the rule used in enableEditing, though here the main job must exist.
     */
    protected void m_tabbedPane_stateChanged(ChangeEvent e)
    {
        int tabIndex = m_tabbedPane.getSelectedIndex();

        if (impositionTabEnabled)
        {
            if (tabIndex == IMP_TAB_INDEX)
            { // imposed job is selected
                cardLayout1.show(rightPanel, PREVIEW_IMP_JOB_KEY);
                m_previewMediator.setActivePreview(m_impJobJobPreview);
                if (m_loaded && m_selectFirstImpPage == false)
                { //only if currently loaded
                    m_selectFirstImpPage = m_jobEditorDoc.selectFirstImpPage();
                }
            } else  // single job is selected
            {
                cardLayout1.show(rightPanel, PREVIEW_JOB_KEY);
                m_previewMediator.setActivePreview(m_selectedJobPreview);
                if (m_loaded && m_selectFirstPage == false)
                {
                    m_selectFirstPage = m_jobEditorDoc.selectFirstPage();
                }
            }
        } else
        {
            cardLayout1.show(rightPanel, PREVIEW_JOB_KEY);
            m_previewMediator.setActivePreview(m_selectedJobPreview);
            if (m_loaded && m_selectFirstPage == false)
            {
                m_selectFirstPage = m_jobEditorDoc.selectFirstPage();
            }
        }

        int index = m_tabbedPane.getSelectedIndex();
        boolean last_page = m_jobEditorDoc.getMainJob().getJobStructureInfo().getTotalPagesNumber() == 1 ? true: false;
        removeJobButton.setEnabled( m_enableEditing && index == THUMB_TAB_INDEX && last_page == false );

    }

    /**
     * Asks for confirmation only when the job structure has changed; anything but OK returns and
     * leaves the window open. Otherwise it closes the job, unregisters and clears the chooser, and
     * hides the window.
     */
    void cancel()
    {
        Job mainJob = m_jobEditorDoc.getMainJob();
        if ( mainJob.isStructureChanged() )
        {//ask if we need to save changes
            int res = SOptionPane.showConfirmDialog(this,
                    CLOSE_MSG,
                    m_resourceBundle.getString("Job_Preview_Editor_Title"), SOptionPane.OK_CANCEL_OPTION);
            if (res != SOptionPane.OK_OPTION)
            { // not confirmed
                return;
            }
        }
        status = 0;
        close();
        m_jobEditorDoc.removeMergeCandidatesListener(m_JobChooserDialog);
        System.out.println("clearJobsList");
        m_JobChooserDialog.clearJobsList();
        hide();
    }

    /**
     * Closing the window goes through cancel; DO_NOTHING_ON_CLOSE set in jbInit keeps the window
     * open when the user declines.
     */
    void this_windowClosing(WindowEvent e)
    {
        cancel();
    }





    private void jbInit() throws Exception
    { // custom component initialization
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                this_windowClosing(e);
            }
        });


        this.getContentPane().setLayout(borderLayout1);


        // Two previews, regular and imposition, are handed to the mediator, which is created only
        // if none has been set yet.
        m_selectedJobPreview = new SinglePreview(this);
        m_impJobJobPreview = new SinglePreview(this);

        if (m_previewMediator == null)
        {m_previewMediator = MediatorFactory.getFactory().getMediator(); }
        m_previewMediator.setImpositionPreview(m_impJobJobPreview);
        m_previewMediator.setRegularPreview(m_selectedJobPreview);

        // The page-navigator thumbnail is attached to the regular preview and shown above the
        // booklet tree.
        m_thumbnailPreview = new ThumbnailPreviewN();

        m_selectedJobPreview.setThumbnail(m_thumbnailPreview);

        buttons_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 15, 10));
        eastPanel.setMinimumSize(new Dimension(2, 2));
        eastPanel.setPreferredSize(new Dimension(2, 2));
        westPanel.setMinimumSize(new Dimension(2, 2));
        westPanel.setPreferredSize(new Dimension(2, 2));
        centerPanel.setLayout(borderLayout3);

        actionButtonstJobPanel.setPreferredSize(new Dimension(1, 40));
        mainJobTabPanel.setLayout(borderLayout4);
        mainJobThumbTabPanel.setLayout(borderLayout5);
        impJobTabPanel.setLayout(cardLayoutSheetTab);
        bookletSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        bookletSplitPane.setResizeWeight(0.3);

        previewPageNavigatoePanel.setLayout(new BorderLayout());
        previewPageNavigatoePanel.setPreferredSize(new Dimension(155, 155));

        // The candidate dialog shows m_candidateJobThumbnailBean, whose selection onMerge later
        // reads.
        candidateJobDialog = new CandidateJobDialog(this, "", m_candidateJobThumbnailBean);

        mergeJobButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                mergeJobButton_actionPerformed(e);
            }
        });

        removeJobButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                removeButton_actionPerformed(e);
            }
        });

        // Both buttons start disabled; enableEditing, tab changes and page events turn them on.
        mergeJobButton.setEnabled(false);
        removeJobButton.setEnabled(false);

        // The imposition preview holds an ON card with the preview and an OFF card with the "no
        // imposition" label.
        previewImpJobPanel.setLayout(cardLayoutPreviewImpTab);
        previewImpOFFJobPanel.setLayout(flowLayout1);
        previewImpJobPanel.add(previewImpONJobPanel, IMP_YES_KEY);
        previewImpJobPanel.add(previewImpOFFJobPanel, IMP_NO_KEY);
        noImpLabel.setText(m_resourceBundle.getString("No_Imposition_is_selected"));
        previewImpOFFJobPanel.setBackground(GUI_BODY_BACKGROUND_COLOR);
        previewImpOFFJobPanel.add(noImpLabel);
        previewPageNavigatoePanel.add( (ThumbnailPreviewN) m_thumbnailPreview, "Center");
        sheetSplitPane.setResizeWeight(0.6);

        rightPanel.setBackground(GUI_BODY_BACKGROUND_COLOR);
        rightPanel.setVerifyInputWhenFocusTarget(false);
        rightPanel.setLayout(cardLayout1);
        previewJobPanel.setLayout(borderLayout7);
        previewImpONJobPanel.setLayout(borderLayout8);
        previewJobPanel.setBackground(GUI_BODY_BACKGROUND_COLOR);
        previewImpJobPanel.setBackground(GUI_BODY_BACKGROUND_COLOR);
        previewImpONJobPanel.setBackground(GUI_BODY_BACKGROUND_COLOR);
        previewImpONJobPanel.add((SinglePreview) m_impJobJobPreview, BorderLayout.CENTER);

        previewJobPanel.add(m_jobNavigatorView, BorderLayout.SOUTH);
        previewJobPanel.add((SinglePreview) m_selectedJobPreview, "Center");

        previewImpONJobPanel.add(m_impJobNavigatorView, BorderLayout.SOUTH);



        // Card names must match those shown in m_tabbedPane_stateChanged.
        rightPanel.add(PREVIEW_JOB_KEY, previewJobPanel);
        rightPanel.add(PREVIEW_IMP_JOB_KEY, previewImpJobPanel);
        bookletSplitPane.add(previewPageNavigatoePanel, "top");
        bookletSplitPane.add(m_jobTreeView, "bottom");
        sheetSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        sheetSplitPane.add(m_impJobTreeView, "top");
        sheetSplitPane.add(m_sheetInfoPanel, "bottom");
        buttons_panel.add(saveButton);
        buttons_panel.add(cancelButton);
        saveButton.setText(m_resourceBundle.getString("Save_As_"));
        saveButton.setBounds(45, 10, 120, 20);
        cancelButton.setText(m_resourceBundle.getString("Close"));
        cancelButton.setBounds(170, 10, 120, 20);

        getContentPane().add(centerPanel, BorderLayout.CENTER);
        centerPanel.add(mainSplitPane, BorderLayout.CENTER);
        left.setLayout(new BorderLayout());
        left.add(m_tabbedPane,BorderLayout.CENTER);
        left.add(actionButtonstJobPanel,BorderLayout.SOUTH);
        mainSplitPane.add(left, JSplitPane.LEFT);

        mainSplitPane.add(rightPanel, JSplitPane.RIGHT);
         // Tabs are added in the order the *_TAB_INDEX constants assume.
         m_tabbedPane.addTab(m_resourceBundle.getString("Booklet"), mainJobTabPanel);
        m_tabbedPane.addTab(m_resourceBundle.getString("Thumbnails"), mainJobThumbTabPanel);
        if (impositionTabEnabled)
        { m_tabbedPane.addTab(m_resourceBundle.getString("Imposed_Sheets"), impJobTabPanel); }

        sheetEmptyPane.setBackground(GUI_BODY_BACKGROUND_COLOR);
        previewImpONJobPanel.setBackground(GUI_BODY_BACKGROUND_COLOR);
        // Sheet tab cards: the tree and sheet info split pane, or an empty panel.
        impJobTabPanel.add(sheetSplitPane, IMP_YES_KEY);
        impJobTabPanel.add(sheetEmptyPane, IMP_NO_KEY);
        mainJobTabPanel.add(bookletSplitPane, BorderLayout.CENTER);
        mainJobThumbTabPanel.add(jobThumbnailScrollPane1, BorderLayout.CENTER);
        // The main thumbnail bean's list is what the Thumbnails tab scrolls, and getSelectedPages
        // reads its selection.
        JList list = ( (JobThumbnailBean) m_mainJobThumbnailBean).getList();
        jobThumbnailScrollPane1.getViewport().add(list, BorderLayout.CENTER);
        jobThumbnailScrollPane1.getViewport().setBackground(new Color(140, 158, 181));

        // One Insets object with side margins of 2 is applied to both job buttons.
        Insets ins = mergeJobButton.getMargin();
        ins.right = 2;
        ins.left = 2;
        mergeJobButton.setText(m_resourceBundle.getString("Merge_Jobs"));
        mergeJobButton.setIcon(mergeIcon);
        mergeJobButton.setMargin(ins);
        removeJobButton.setText(m_resourceBundle.getString("Remove"));
        removeJobButton.setIcon(removeIcon);
        removeJobButton.setMargin(ins);
        actionButtonstJobPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 8));

        actionButtonstJobPanel.add(mergeJobButton, null);
        actionButtonstJobPanel.add(removeJobButton, null);
        this.getContentPane().add(buttons_panel, BorderLayout.SOUTH);
        this.getContentPane().add(eastPanel, BorderLayout.EAST);
        this.getContentPane().add(westPanel, BorderLayout.WEST);



        // Registered after the tabs are added, so tab insertions during construction do not reach
        // m_tabbedPane_stateChanged.
        m_tabbedPane.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                m_tabbedPane_stateChanged(e);
            }
        });
        saveButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                saveButton_actionPerformed(e);
            }
        });
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancelButton_actionPerformed(e);
            }
        });
        System.out.println("end of jbInit() func");


    }

    /**
     * Runs the editor standalone: a look-and-feel failure is printed and ignored, and test mode is
     * switched on in JobEditorDoc before the window is built.
     */
    public static void main(String [] args)
    {

        try
        {
            SUI.setUI();
        }
        catch ( Exception e ) { e.printStackTrace(); }
        JobEditorDoc.m_testMode = true;
        JobPreviewEditorApp jobPreviewEditorApp = new JobPreviewEditorApp();

        jobPreviewEditorApp.showJobsPreviewEditor( "Golfer2" , new Integer(16),
                                                   "D:\\Output\\Tiger_A4_editor_2107715432.jt",
                                                   "Golfer", new Integer(15), new Integer(15));
    }

}
