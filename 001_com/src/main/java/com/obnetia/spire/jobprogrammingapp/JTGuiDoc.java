package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDocObjects.JobInfo;
import com.obnetia.spire.javabase.datasource.JobTicketUtils;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.utils.javautils.ReflectWrapper;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.JobTicketDocBean;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Doc class of the job ticket dialog (the JT parameters window). It builds the view and its
 * features from the GUI structure (Resources/JTParamsResources/JTGui.xml, the same structure the
 * JT report reads), reads the jobs' job tickets from the server (JTDataParser), shows them, runs
 * every change a feature fires through the constraints, and saves the changed values when the user
 * presses Save or Submit.
 *
 * The modes of init: 0 edit the job parameters, 1 edit and submit, 2 edit a job ticket template,
 * 3 read only, 4 edit a new template.
 */
public class JTGuiDoc implements PropertyChangedListener
{
    public static final int EDIT_JT_PARAMS = 0;
    public static final int EDIT_SUBMIT_JT = 1;
    public static final int EDIT_JT_TEMPLATE = 2;
    public static final int READ_ONLY_JT = 3;

    /** Termination codes the view sends: Cancel (or the close box), Submit; another code saves. */
    public static final int TERMINATE_CANCEL = 1;
    public static final int TERMINATE_SUBMIT = 2;

    /**
     * Loaded from the class path, not from the file system.
     */
    public static final String GUI_STRUCTURE_FILE_NAME = "Resources/JTParamsResources/JTGui.xml";
    /**
     * Parameter names at the top level of the GUI structure. Without a constraints or normalizer
     * class, jobs are neither checked nor normalized.
     */
    static final String JTVIEW_CLASS = "JTViewClassName";
    static final String JTMSG_CLASS = "JTMsgClassName";
    static final String CONSTRAINTS_CLASS = "ConstraintsClassName";
    static final String NORMALIZER_CLASS = "NormalizerClassName";
    static final String VALIDATORS_GROUP = "Validators";

    // Data members
    protected JTModel m_model;
    protected IJTDataParser m_dataParser;
    protected JTGuiViewBase m_view;
    protected IJTMsg m_jtMsg;
    protected IConstraints m_constraints;
    protected JobNormalizer m_normalizer;
    protected AbstractValidatorChain m_validators;
    protected JTParamsResult m_result = new JTParamsResult();

    /** Tab index ("0", "1"...) to the Vector of the tab's features, in row order. */
    protected Hashtable m_tabsFeaturesMap = new Hashtable();
    /** Every feature of the dialog: the tabs' ones, the top and the bottom one. */
    protected Vector m_allFeatures = new Vector();
    /**
     * Order of the dialog's columns: job i is shown in table column i + 1.
     */
    protected String[] m_jobNames = new String[0];
    protected boolean m_testMode = false;
    /**
     * False until initJobs ends and again after closeView. Selections and feature changes are
     * ignored while it is false.
     */
    protected boolean m_initialized = false;
    protected boolean m_isSpd = false;
    /**
     * -1 until the first selection. A column of 0 or less means the whole row.
     */
    protected int m_activeTab = -1;
    protected int m_activeRow = -1;
    protected int m_activeColumn = -1;
    protected Object m_mainFrame = null;

    // Logging
    protected Logger m_logger = null;
    protected void logInfo(String info){if(m_logger != null) m_logger.info(info);}

    private IDataGroup m_guiStructureDoc;

    /////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////// Constructors /////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////
    public JTGuiDoc()
    {
        // Each constructor gets the logger first, so that construction itself is logged.
        try {m_logger = SLogManager.getLogger("JobTicketViewer");}
        catch(Exception e) { m_logger = null;}
        constructJTGuiDoc(null, null);
    }

    public JTGuiDoc(Dialog owner)
    {
        try {m_logger = SLogManager.getLogger("JobTicketViewer");}
        catch(Exception e) { m_logger = null;}
        constructJTGuiDoc(owner, null);
    }

    public JTGuiDoc(Frame owner)
    {
        try {m_logger = SLogManager.getLogger("JobTicketViewer");}
        catch(Exception e) { m_logger = null;}
        constructJTGuiDoc(null, owner);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////// Construction functions ///////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////
    protected void constructJTGuiDoc(Dialog dOwner, Frame fOwner)
    {
        logInfo("constructJTGuiDoc - start");
        // Members first: the features need the structure document and the view.
        constructMembers(dOwner, fOwner);
        constructFeatures();
        logInfo("constructJTGuiDoc - end");
    }

    /**
     * Makes the model, the parser, and the view, message, constraints, normalizer and validator
     * classes whose names it reads from the GUI structure (JTGuiView and JTMsg when it has none).
     */
    protected void constructMembers(Dialog dOwner, Frame fOwner)
    {
        logInfo("constructMembers - start");
        try
        {
            m_model = new JTModel();
            m_dataParser = new JTDataParser();
            // The structure must be loaded before any class name is read from it. If it fails to
            // load, every default applies.
            m_guiStructureDoc = getGuiStructure(getGuiStructureFileName());

            // The view class needs a constructor taking this doc plus the owner kind given:
            // Dialog, Frame, or none.
            String viewClassName = getStructureValue(JTVIEW_CLASS, JTGuiView.class.getName());
            if (dOwner != null)
            {
                Class[] classes = {JTGuiDoc.class, Dialog.class};
                Object[] values = {this, dOwner};
                m_view = (JTGuiViewBase) ReflectWrapper.getObjectValue(viewClassName, classes, values);
            }
            else if (fOwner != null)
            {
                Class[] classes = {JTGuiDoc.class, Frame.class};
                Object[] values = {this, fOwner};
                m_view = (JTGuiViewBase) ReflectWrapper.getObjectValue(viewClassName, classes, values);
            }
            else
            {
                Class[] classes = {JTGuiDoc.class};
                Object[] values = {this};
                m_view = (JTGuiViewBase) ReflectWrapper.getObjectValue(viewClassName, classes, values);
            }

            m_jtMsg = (IJTMsg) ReflectWrapper.getObjectValue(getStructureValue(JTMSG_CLASS, JTMsg.class.getName()), null, null);

            String constraintsClassName = getStructureValue(CONSTRAINTS_CLASS, null);
            if (constraintsClassName != null)
                m_constraints = (IConstraints) ReflectWrapper.getObjectValue(constraintsClassName, null, null);

            String normalizerClassName = getStructureValue(NORMALIZER_CLASS, null);
            if (normalizerClassName != null)
                m_normalizer = (JobNormalizer) ReflectWrapper.getObjectValue(normalizerClassName, null, null);

            m_validators = constructValidators();
        }
        catch (Exception e)
        {
            // Any failure is printed; members not yet made stay null. A null view later makes
            // constructFeatures make nothing.
            e.printStackTrace();
        }
        logInfo("constructMembers - end");
    }

    /**
     * The chain of the validators the Validators group names, in order; null when there is none.
     */
    protected AbstractValidatorChain constructValidators()
    {
        // A linked chain: each validator's next is the one named after it, in parameter order.
        AbstractValidatorChain first = null;
        AbstractValidatorChain last = null;
        IDataGroup group = (m_guiStructureDoc == null) ? null : m_guiStructureDoc.getIDataGroupByName(VALIDATORS_GROUP);
        if (group == null)
            return null;
        group.rewindParams();
        for (IDataParam param = group.nextIDataParam(); param != null; param = group.nextIDataParam())
        {
            try
            {
                AbstractValidatorChain validator = (AbstractValidatorChain) ReflectWrapper.getObjectValue(param.getStringValue(), null, null);
                // A class that cannot be made is skipped, and the chain links around it.
                if (validator == null)
                    continue;
                if (first == null)
                    first = validator;
                else
                    last.setNext(validator);
                last = validator;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return first;
    }

    /**
     * Makes the features the GUI structure names and puts them into the view: the TopFeature and
     * BottomFeature ones above and below the tabs, and for each tab of Tabs (DisplayKey, Type,
     * Icon) the features of its Features group, one row each. A feature whose parameter has the
     * attribute SPD="true" is the tab's SPD feature.
     */
    protected void constructFeatures()
    {
        // Without a structure or a view no feature is made, and the dialog has no tabs.
        if (m_guiStructureDoc == null || m_view == null)
            return;
        GuiFeature top = createUntabbedFeature("TopFeature");
        if (top != null)
            m_view.addTopFeature(top);

        IDataGroup tabsGroup = m_guiStructureDoc.getIDataGroupByName("Tabs");
        if (tabsGroup != null)
        {
            // Counts every tab, with or without features, so it matches the view's tab indexes and
            // the map's keys.
            int tabIndex = 0;
            tabsGroup.rewindGroups();
            for (IDataGroup tabGroup = tabsGroup.nextIDataGroup(); tabGroup != null; tabGroup = tabsGroup.nextIDataGroup())
            {
                String displayKey = getString(tabGroup, "DisplayKey", "");
                int tabType = getInt(tabGroup, "Type", 0);
                m_view.addTab(displayKey, tabType, getString(tabGroup, "Icon", ""));

                Vector tabFeatures = new Vector();
                IDataGroup featuresGroup = tabGroup.getIDataGroupByName("Features");
                if (featuresGroup != null)
                {
                    featuresGroup.rewindParams();
                    for (IDataParam featureParam = featuresGroup.nextIDataParam(); featureParam != null; featureParam = featuresGroup.nextIDataParam())
                    {
                        GuiFeature feature = createFeature(featureParam.getStringValue());
                        if (feature == null)
                            continue;
                        // Compared ignoring case; a missing attribute means false.
                        boolean isSpd = "true".equalsIgnoreCase(featureParam.getAttribute("SPD"));
                        // The row is the count of features already kept, so a class that could not
                        // be made leaves no empty row.
                        m_view.addFeature(feature, isSpd, tabIndex, tabFeatures.size());
                        tabFeatures.addElement(feature);
                    }
                }
                // Keyed by the index as text. Every lookup must use String.valueOf.
                m_tabsFeaturesMap.put(String.valueOf(tabIndex), tabFeatures);
                tabIndex++;
            }
        }

        GuiFeature bottom = createUntabbedFeature("BottomFeature");
        if (bottom != null)
            m_view.addBottomFeature(bottom);
    }

    /**
     * Only the first parameter of the group is used; more are ignored.
     */
    protected GuiFeature createUntabbedFeature(String groupName)
    {
        IDataGroup group = m_guiStructureDoc.getIDataGroupByName(groupName);
        if (group == null)
            return null;
        group.rewindParams();
        IDataParam featureParam = group.nextIDataParam();
        return (featureParam == null) ? null : createFeature(featureParam.getStringValue());
    }

    /**
     * A feature made here always gets this view, has this doc listening to it, and is kept in
     * m_allFeatures. A class that cannot be made gives null.
     */
    protected GuiFeature createFeature(String className)
    {
        GuiFeature feature = null;
        try
        {
            feature = (GuiFeature) ReflectWrapper.getObjectValue(className, null, null);
            if (feature != null)
            {
                feature.setGuiView(m_view);
                feature.addPropertyChangedListener(this);
                m_allFeatures.addElement(feature);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return feature;
    }

    /**
     * The class-path file of the GUI structure; a doc of another view overrides it. It is called
     * while the doc is constructed, so it may read no field.
     */
    protected String getGuiStructureFileName()
    {
        return GUI_STRUCTURE_FILE_NAME;
    }

    /**
     * Gets the GUI structure document.
     */
    protected IDataGroup getGuiStructure(String file)
    {
        IDataGroup body = null;
        try
        {
            IDataDoc guiDataDoc = DataDocUtils.loadFromClassPath(file);
            body = guiDataDoc.getBody();
        }
        catch (Exception e) {e.printStackTrace();}
        return body;
    }

    protected String getStructureValue(String name, String defaultValue)
    {
        if (m_guiStructureDoc == null)
            return defaultValue;
        return getString(m_guiStructureDoc, name, defaultValue);
    }

    private static String getString(IDataGroup group, String name, String defaultValue)
    {
        IDataParam param = group.getIDataParamByName(name);
        return (param == null) ? defaultValue : param.getStringValue();
    }

    private static int getInt(IDataGroup group, String name, int defaultValue)
    {
        IDataParam param = group.getIDataParamByName(name);
        // Blanks are trimmed. A value that is not a number throws NumberFormatException.
        return (param == null) ? defaultValue : Integer.parseInt(param.getStringValue().trim());
    }

    //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////// Functions for Init ////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////
    /**
     * Opens the job tickets of the jobs for editing in the given mode; a status other than 0 means
     * the dialog must not be shown (3: a job is in use, 4: the password is wrong).
     */
    public int init(String[] jobName, int[] types, Integer[] jobIDs, IDataGroup[] cookieGroups, int mode, boolean testMode)
    {
        // The parser is told before reading, so the read goes out in this mode.
        m_dataParser.setTestMode(testMode);
        m_testMode = testMode;
        m_model.init(jobName, types, jobIDs, cookieGroups, mode);
        return initJobs(jobName);
    }

    /**
     * As init, with per-job parameters the server needs to open them (a secured job's
     * "Password").
     */
    public int init(String[] jobName, int[] types, Integer[] jobIDs, IDataGroup[] cookieGroups, int mode, Map[] jobParams)
    {
        // This init keeps the test mode as it was.
        m_model.init(jobName, types, jobIDs, cookieGroups, mode, jobParams);
        return initJobs(jobName);
    }

    public int init(JobInfo[] jobs, int mode, boolean testMode)
    {
        // A null array opens no job.
        int count = (jobs == null) ? 0 : jobs.length;
        String[] names = new String[count];
        int[] types = new int[count];
        Integer[] ids = new Integer[count];
        IDataGroup[] cookies = new IDataGroup[count];
        for (int i = 0; i < count; i++)
        {
            names[i] = jobs[i].getJTName();
            Integer type = jobs[i].getJobDataType();
            // A job without a data type is opened as type 0.
            types[i] = (type == null) ? 0 : type.intValue();
            ids[i] = jobs[i].getJobID();
            cookies[i] = jobs[i].getCookie();
        }
        return init(names, types, ids, cookies, mode, testMode);
    }

    /**
     * Opens a job ticket that belongs to no job (a virtual printer's or a template's, named by
     * jtName).
     */
    public int init(String jtName, int type, int mode)
    {
        // No job ID or cookie. The test mode is the one the last init set.
        return init(new String[]{jtName}, new int[]{type}, new Integer[]{null}, new IDataGroup[]{null}, mode, m_testMode);
    }

    /**
     * Reads the jobs' tickets and shows them; the first feature of the first tab is selected.
     */
    protected int initJobs(String[] jobNames)
    {
        logInfo("initJobs - start");
        // Off while loading, so values the features fire while they fill are not run through the
        // constraints.
        m_initialized = false;
        m_jobNames = (jobNames == null) ? new String[0] : jobNames;
        m_result = new JTParamsResult();
        int status = m_dataParser.readEntireJTData(m_model, m_jobNames);
        if (status != 0)
        {
            // On a read failure the user is told and the view is never initialized.
            m_jtMsg.displayOpenJTStatusError(m_view, m_model, status);
            return status;
        }

        // Given the first job, or null when none was opened.
        JTReRipUtil.getInstance().setJobData(getJobData(0));
        for (int i = 0; i < m_jobNames.length; i++)
        {
            JobData data = getJobData(i);
            // Normalized before the features read the model, so they see the GUI form.
            if (m_normalizer != null && data != null)
                m_normalizer.normalizeJobFromServerToGUIDirection(data, m_model);
        }

        for (int i = 0; i < m_allFeatures.size(); i++)
        {
            try
            {
                ((GuiFeature) m_allFeatures.elementAt(i)).init(m_model);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // After the features are initialized and before the table is filled, so the table shows
        // the values the constraints corrected.
        checkInitialSet();

        Object spd = (getJobData(0) == null) ? null : getJobData(0).getCurrentValue("PageExceptionsThroughSPD");
        // SPD mode follows the first job only. A missing or non-Boolean value means off.
        m_isSpd = (spd instanceof Boolean) && ((Boolean) spd).booleanValue();
        m_view.init(m_jobNames, m_tabsFeaturesMap, m_isSpd);
        refreshAllFeatures();
        checkMissingResources();

        int mode = m_model.getMode();
        m_view.updateButtons(mode != READ_ONLY_JT, mode == EDIT_SUBMIT_JT);
        // Set before the first selection, so events fired from here on are checked by the
        // constraints.
        m_initialized = true;
        // Column -1 selects the whole first row of tab 0, showing the first job.
        selectFeature(0, 0, -1);
        logInfo("initJobs - end");
        return 0;
    }

    /**
     * Runs the constraints over each job as it was read, and takes the values they change.
     */
    protected void checkInitialSet()
    {
        if (m_constraints == null)
            return;
        try
        {
            m_constraints.init(m_model, m_view);
            for (int i = 0; i < m_jobNames.length; i++)
            {
                JobData data = getJobData(i);
                if (data == null)
                    continue;
                Hashtable changes = new Hashtable();
                // The result is not used; every change returned is applied.
                m_constraints.isInitialSetValid(data, changes);
                data.updateValues(changes);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Tells the user which resources the jobs name that the server does not have.
     */
    protected void checkMissingResources()
    {
        // One MissingResourceInfo per missing value, key and job, all shown in a single message.
        Vector missing = new Vector();
        for (int i = 0; i < m_jobNames.length; i++)
        {
            JobData data = getJobData(i);
            if (data == null)
                continue;
            for (int f = 0; f < m_allFeatures.size(); f++)
            {
                GuiFeature feature = (GuiFeature) m_allFeatures.elementAt(f);
                Vector keys = feature.getFeatureKeyNames();
                for (int k = 0; (keys != null) && (k < keys.size()); k++)
                {
                    Vector missingValues = new Vector();
                    try
                    {
                        if (feature.getStatus(data, (String) keys.elementAt(k), missingValues) != 0)
                        {
                            for (int m = 0; m < missingValues.size(); m++)
                            {
                                missing.addElement(new MissingResourceInfo(m_jobNames[i], feature.getTitle(), String.valueOf(missingValues.elementAt(m))));
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (missing.size() > 0)
            m_jtMsg.displayMissingResourcesMessage(m_view, missing);
    }

    //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////// View requests /////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////
    /**
     * Shows the dialog; returns when the user closed it.
     */
    public void jobTicketDoModal()
    {
        m_view.showDialog();
    }

    /**
     * The panel of a view that is shown inside another window (JTDexGuiView).
     */
    public JPanel getJTView()
    {
        return m_view.getMainPanel();
    }

    /**
     * The window the job ticket's own dialogs are centred on when the view is shown inside it.
     */
    public void setMainFrame(Object mainFrame)
    {
        m_mainFrame = mainFrame;
    }

    /**
     * The job of column index of the dialog, in the order init got the jobs; null when there is
     * none.
     */
    public JobData getJobData(int index)
    {
        // An index outside the opened jobs gives null.
        if (index < 0 || index >= m_jobNames.length)
            return null;
        return m_model.getJobData(m_jobNames[index]);
    }

    /**
     * The row (or one job's cell, columnIndex > 0) the user selected.
     */
    public void requestFeatureSelection(int tabIndex, int rowIndex, int columnIndex)
    {
        // Ignored before initJobs ends and after the view is closed.
        if (!m_initialized)
            return;
        selectFeature(tabIndex, rowIndex, columnIndex);
    }

    protected void selectFeature(int tabIndex, int rowIndex, int columnIndex)
    {
        GuiFeature feature = getFeature(tabIndex, rowIndex);
        if (feature == null)
            return;
        // Features of the tab left are told only when the tab changes, not on the first selection.
        if (m_activeTab != -1 && m_activeTab != tabIndex)
        {
            Vector leftFeatures = (Vector) m_tabsFeaturesMap.get(String.valueOf(m_activeTab));
            for (int i = 0; leftFeatures != null && i < leftFeatures.size(); i++)
                ((GuiFeature) leftFeatures.elementAt(i)).doOnTabChanged();
        }
        m_activeTab = tabIndex;
        m_activeRow = rowIndex;
        m_activeColumn = columnIndex;
        m_view.setActiveFeature(tabIndex, rowIndex, columnIndex, feature);
        try
        {
            // The feature shows the selected job, or the first job when a whole row is selected.
            feature.setView(getJobData(getActiveJobIndex()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    protected GuiFeature getFeature(int tabIndex, int rowIndex)
    {
        Vector tabFeatures = (Vector) m_tabsFeaturesMap.get(String.valueOf(tabIndex));
        if (tabFeatures == null || rowIndex < 0 || rowIndex >= tabFeatures.size())
            return null;
        return (GuiFeature) tabFeatures.elementAt(rowIndex);
    }

    /**
     * The job whose cell is selected; the first job when a whole row is.
     */
    protected int getActiveJobIndex()
    {
        // For example, column 3 is job 2; column 0 or -1 is job 0.
        return (m_activeColumn > 0) ? m_activeColumn - 1 : 0;
    }

    /**
     * A feature changed values: the constraints check them for every job the selection covers
     * (all jobs when a whole row is selected), the jobs take what they accept, and the features
     * and the table show the result. A refused change puts the feature back as it was.
     */
    public void featurePropertyChanged(PropertyChangedEvent e)
    {
        // Read-only jobs take no changes.
        if (!m_initialized || m_model.getMode() == READ_ONLY_JT)
            return;
        Hashtable changes = e.getChangedData();
        if (changes == null || changes.isEmpty())
            return;

        Vector jobs = new Vector();
        // A whole row, or no column yet, applies the change to every job.
        if (m_view.isEntireRowSelected() || m_activeColumn <= 0)
        {
            for (int i = 0; i < m_jobNames.length; i++)
                jobs.addElement(getJobData(i));
        }
        else
        {
            jobs.addElement(getJobData(getActiveJobIndex()));
        }

        // Starts with the feature's own changes, so other features showing the same keys are told
        // too.
        Hashtable allChanges = new Hashtable(changes);
        boolean refused = false;
        for (int i = 0; i < jobs.size(); i++)
        {
            JobData data = (JobData) jobs.elementAt(i);
            if (data == null)
                continue;
            // Each job gets its own copy, since the check may rewrite the changes per job.
            Hashtable jobChanges = new Hashtable(changes);
            Hashtable changesOut = new Hashtable();
            // Without constraints, or when the check throws, valid stays 1 and the change stands.
            int valid = 1;
            if (m_constraints != null)
            {
                try
                {
                    valid = m_constraints.isSetValid(data, jobChanges, changesOut);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            // A refused job keeps its values; the other jobs still take the change.
            if (valid == 0)
            {
                refused = true;
                continue;
            }
            // The user's changes first, then the ones the constraints brought. A key in both ends
            // with the constraints' value.
            data.updateValues(jobChanges);
            data.updateValues(changesOut);
            // For a key the constraints change in several jobs, the last job's value is kept.
            allChanges.putAll(changesOut);
        }

        GuiFeature source = (GuiFeature) e.getSource();
        // The source is redrawn from the active job, so a refused value is dropped from its
        // widgets.
        if (refused)
        {
            try
            {
                source.setView(getJobData(getActiveJobIndex()));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        updateFeatures(allChanges, source);
    }

    /**
     * Tells the features other than source that show changed keys, and refreshes the table.
     */
    protected void updateFeatures(Hashtable changedValues, GuiFeature source)
    {
        // Other features are shown the active job's values. A key whose current value is null
        // there is not passed.
        JobData activeJob = getJobData(getActiveJobIndex());
        for (int f = 0; f < m_allFeatures.size(); f++)
        {
            GuiFeature feature = (GuiFeature) m_allFeatures.elementAt(f);
            if (feature == source)
                continue;
            Vector keys = feature.getFeatureKeyNames();
            Hashtable featureValues = new Hashtable();
            for (int k = 0; (keys != null) && (k < keys.size()); k++)
            {
                Object key = keys.elementAt(k);
                if (changedValues.containsKey(key) && activeJob != null && activeJob.getCurrentValue((String) key) != null)
                    featureValues.put(key, activeJob.getCurrentValue((String) key));
            }
            if (featureValues.isEmpty())
                continue;
            try
            {
                feature.updateView(featureValues);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // The table is refreshed for every job even when no feature was told.
        refreshAllFeatures();
    }

    /**
     * Puts each feature's value for each job into the table.
     */
    protected void refreshAllFeatures()
    {
        // The map is walked in hash order; each row is written by its own index, so order does not
        // matter.
        for (Enumeration tabs = m_tabsFeaturesMap.keys(); tabs.hasMoreElements();)
        {
            String tab = (String) tabs.nextElement();
            int tabIndex = Integer.parseInt(tab);
            Vector tabFeatures = (Vector) m_tabsFeaturesMap.get(tab);
            for (int row = 0; row < tabFeatures.size(); row++)
            {
                GuiFeature feature = (GuiFeature) tabFeatures.elementAt(row);
                String[] values = new String[m_jobNames.length];
                for (int i = 0; i < values.length; i++)
                {
                    try
                    {
                        values[i] = feature.getValue(getJobData(i));
                    }
                    catch (Exception e)
                    {
                        // A feature that fails for a job shows an empty cell.
                        values[i] = "";
                    }
                }
                m_view.setItemValues(tabIndex, row, values);
            }
        }
    }

    /**
     * Save (0), Cancel or the close box (1), Submit (2). Save and Submit first check the jobs: a
     * feature whose values are not valid is selected and keeps the dialog open, as does a
     * validator that refuses a job. Cancel gives the jobs back unchanged.
     */
    public void requestTermination(int terminationCode)
    {
        // The button is kept for the result whatever happens next.
        m_result.m_button = terminationCode;
        // In read only every button closes without saving; the jobs were never taken for change.
        if (terminationCode == TERMINATE_CANCEL || m_model.getMode() == READ_ONLY_JT)
        {
            // Cancel gives the taken jobs back; their statuses are ignored.
            if (m_model.getMode() != READ_ONLY_JT)
                m_dataParser.saveEntireJTData(m_model, m_jobNames, DocManagerDefs.CANCEL_VALUE, new Hashtable());
            closeView();
            return;
        }
        // A job that is not valid keeps the dialog open with nothing saved.
        if (!validateJobs())
            return;

        Hashtable jobStatus = new Hashtable();
        String flow = (terminationCode == TERMINATE_SUBMIT) ? DocManagerDefs.SAVE_SUBMIT_VALUE : DocManagerDefs.SAVE_ONLY_VALUE;
        saveJobs(flow, jobStatus);
        // The save statuses are shown, and the dialog closes whatever they are.
        m_jtMsg.displaySaveStatus(m_view, jobStatus, m_model);
        closeView();
    }

    /**
     * True when every feature accepts every job and the validators accept them.
     */
    protected boolean validateJobs()
    {
        for (int i = 0; i < m_jobNames.length; i++)
        {
            JobData data = getJobData(i);
            for (Enumeration tabs = m_tabsFeaturesMap.keys(); tabs.hasMoreElements();)
            {
                String tab = (String) tabs.nextElement();
                Vector tabFeatures = (Vector) m_tabsFeaturesMap.get(tab);
                for (int row = 0; row < tabFeatures.size(); row++)
                {
                    GuiFeature feature = (GuiFeature) tabFeatures.elementAt(row);
                    if (feature.getStatus(data) != 0)
                    {
                        // Selects the failing job's cell; job 0 is column 1.
                        selectFeature(Integer.parseInt(tab), row, i + 1);
                        feature.setFocusNonValidItem();
                        return false;
                    }
                }
            }
            // Validators run for a job only after all its features accepted it.
            if (m_validators != null && !m_validators.validate(data, m_model))
            {
                // The text comes from the chain's static featureName, set by whichever validator
                // ran.
                String message = "" + AbstractValidatorChain.featureName;
                JOptionPane.showMessageDialog(m_view, message, m_jobNames[i], JOptionPane.WARNING_MESSAGE);
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the jobs' changed values with the save flow, and keeps a JobResult per job.
     */
    protected void saveJobs(String saveFlow, Hashtable jobStatus)
    {
        for (int i = 0; i < m_jobNames.length; i++)
        {
            JobData data = getJobData(i);
            if (m_normalizer != null && data != null)
                m_normalizer.normalizeJobFromGUIToServerDirection(data, m_model);
        }
        m_dataParser.saveEntireJTData(m_model, m_jobNames, saveFlow, jobStatus);
        // A JobResult is kept for every job, even one whose save failed.
        for (int i = 0; i < m_jobNames.length; i++)
        {
            JobResult result = new JobResult();
            JTJobResourceUtil.updateChangedJobResource(getJobData(i), result);
            m_result.setJobResult(m_jobNames[i], result);
        }
    }

    protected void closeView()
    {
        // Every feature, tabbed or not, is told before the view hides.
        for (int i = 0; i < m_allFeatures.size(); i++)
            ((GuiFeature) m_allFeatures.elementAt(i)).doOnAppClosing();
        // From here selections and feature changes are ignored until the next init.
        m_initialized = false;
        m_view.hide();
    }

    //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////// The view inside another window ///////////////////
    //////////////////////////////////////////////////////////////////////////////////
    /**
     * OK of a view shown inside another window: the jobs' current values go into the job ticket
     * the window sends (jtDexDataDoc, as its JOB_DATA group) and the jobs are given back. 0 when
     * they do, 1 when a job is not valid.
     */
    public int okDEXPressed(IDataDoc jtDexDataDoc)
    {
        return okDEXPressed(jtDexDataDoc, null);
    }

    public int okDEXPressed(IDataDoc jtDexDataDoc, Map jobParams)
    {
        // A job that is not valid returns 1 and writes nothing.
        if (!validateJobs())
            return 1;
        // Only the first job is written.
        JobData data = getJobData(0);
        if (data == null || jtDexDataDoc == null)
            return 1;
        if (m_normalizer != null)
            m_normalizer.normalizeJobFromGUIToServerDirection(data, m_model);
        IDataGroup body = jtDexDataDoc.getBody();
        // Any JOB_DATA group already in the doc is replaced. All current values are written, not
        // only the changed ones.
        body.deleteIDataGroupByName(JobTicketUtils.JOB_DATA_GROUP);
        IDataGroup jobDataGroup = body.addIDataGroup(JobTicketUtils.JOB_DATA_GROUP, "");
        JobTicketUtils.fillPropertiesFromHash(jobDataGroup, data.getCurrentValuesCollection());
        if (jobParams != null)
            JobTicketDocBean.fillJobParams(body.addIDataGroup("JobParams", ""), jobParams);
        // The job is then given back to the server, and the result is cancelDEXPressed's 0.
        return cancelDEXPressed();
    }

    /**
     * Gives the jobs back to the server unchanged, as Cancel of requestTermination does.
     */
    public int cancelDEXPressed()
    {
        // Read-only jobs were never taken, so nothing is sent.
        if (m_model.getMode() != READ_ONLY_JT)
            m_dataParser.saveEntireJTData(m_model, m_jobNames, DocManagerDefs.CANCEL_VALUE, new Hashtable());
        return 0;
    }

    /**
     * Keeps the current job's values in a file (path), as the JOB_DATA group of a DataDoc.
     */
    public void storeSettings(String path)
    {
        try
        {
            // The selected job, or the first when a whole row is selected.
            JobData data = getJobData(getActiveJobIndex());
            if (data == null)
                return;
            IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
            IDataGroup jobDataGroup = doc.getBody().addIDataGroup(JobTicketUtils.JOB_DATA_GROUP, "");
            JobTicketUtils.fillPropertiesFromHash(jobDataGroup, data.getCurrentValuesCollection());
            doc.toFile(path);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Takes the values kept by storeSettings into the current job, as changes the user made.
     */
    public void loadSettings(String path)
    {
        try
        {
            IDataDoc doc = DataDocUtils.loadFromFile(path);
            if (doc == null)
                return;
            Hashtable values = JobTicketUtils.fillJTHashData(doc.getBody().getIDataGroupByName(JobTicketUtils.JOB_DATA_GROUP));
            GuiFeature feature = getFeature(m_activeTab, m_activeRow);
            // Goes through featurePropertyChanged. The constraints check the loaded values for the
            // jobs the selection covers, and nothing happens before init or in read only.
            featurePropertyChanged(new PropertyChangedEvent(feature, values));
            if (feature != null)
                feature.setView(getJobData(getActiveJobIndex()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
