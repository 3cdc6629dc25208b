/*
 * Builds the general-defaults page of the administration dialog and moves its settings between the
 * widgets and the administration document's GeneralDefaults group. The constructor checks the
 * defeature table to decide whether the OPI and VI sections are shown, then adds, names and lays
 * out the widgets. initData fills the widgets from stored parameters and records each first-seen
 * value as a baseline. leave writes the widget values back, flags every parameter that differs
 * from its baseline, and sends a change request when any edit was seen. The m_loaded and m_changed
 * flags tie the listeners to this load/save cycle.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.sfida80;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SimpleAdministrationItemPanel;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.filechooser.SFileBrowser;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Hashtable;

import javax.swing.ButtonGroup;

/**
 * Registered as the shared listener for the checkboxes and the job-title radio buttons, so any of
 * those clicks only marks the panel changed.
 */
public class GeneralDefaultsPanel extends SimpleAdministrationItemPanel implements ActionListener {
    SRadioButton enablePDFOptimizationSRadioButton = new SRadioButton();
    SRadioButton disablePDFOptimizationSRadioButton = new SRadioButton();
    ButtonGroup group = new ButtonGroup();
    SLabel defaultPaperSizeSLabel = new SLabel();
    SHorizontalSeparator defaultPaperSizeHorizontalSeparator1 = new SHorizontalSeparator();
    SLabel sizeSLabel = new SLabel();
    SComboBox sizeSComboBox = new SComboBox();
    SLabel opiSLabel = new SLabel();
    SHorizontalSeparator opiHorizontalSeparator1 = new SHorizontalSeparator();
    SRadioButton enableOPISpireSupportSRadioButton = new SRadioButton();
    SRadioButton disableOPISpireSupportSRadioButton = new SRadioButton();
    ButtonGroup opiGroup = new ButtonGroup();
    /**
     * Enabled only while the enable-OPI radio is selected; the OPI radio handler and initData keep
     * the two in step.
     */
    SCheckBox supportHeliosServerCheckBox =  new SCheckBox();
    SLabel defaultArchivePathSLabel = new SLabel();
    SHorizontalSeparator defaultArchivePathHorizontalSeparator1 = new SHorizontalSeparator();
    SLabel defaultArchivePathText = new SLabel();
    STextField defaultArchivePathTextField = new STextField();
    SButton defaultArchivePathBrowseSButton = new SButton();
    SLabel customPaperFunctionSLabel = new SLabel();
    SHorizontalSeparator customPaperFunctionHorizontalSeparator1 = new SHorizontalSeparator();
    SCheckBox customPaperFunctionCheckBox = new SCheckBox();
    SLabel octOffsetBetweenJobsSLabel = new SLabel();
    SHorizontalSeparator octOffsetBetweenJobsHorizontalSeparator1 = new SHorizontalSeparator();
    SCheckBox octOffsetBetweenJobsCheckBox = new SCheckBox();
    SLabel jobTitleSLabel = new SLabel();
    SHorizontalSeparator jobTitleSeparator = new SHorizontalSeparator();
    SRadioButton pSInternalNameSRadioButton = new SRadioButton();
    SRadioButton fileNameSRadioButton = new SRadioButton();
    /**
     * Keeps the two title-recognition choices exclusive; which one is selected becomes the 0/1
     * value written for InterpretTitle.
     */
    ButtonGroup jobTitlegroup = new ButtonGroup();
    SLabel cacheGlobalVIElementsLabel = new SLabel();
    SHorizontalSeparator cacheGlobalVIElementsSeparator = new SHorizontalSeparator();
    SCheckBox alwaysCacheGlobalVIElementsCheckBox = new SCheckBox();

    /**
     * Parameter names looked up in the administration GeneralDefaults group, except
     * CustomPaperFunction and OCTOffsetBetweenJobs, which initData reads from the configuration
     * SERVER_INFO group.
     */
    public static final String GENERAL_DEFAULTS_GROUP    = "GeneralDefaults";
    public static final String DEFAULT_PAPER_SIZE_PARAM  = "DefaultPaperSize";
    public static final String ENABLE_OPI_PARAM          = "EnableOPISupport";
    public static final String DEFAULT_ARCHIVE_PATH_PARAM = "DefaultArchivePath";
    public static final String SUPPORT_HELIOS_PARAM      = "SupportHeliosServer";
    public static final String CUSTOM_PAPER_FUNCTION_PARAM = "CustomPaperFunction";
    public static final String OCT_OFFSET_BETWEEN_JOBS_PARAM = "OCTOffsetBetweenJobs";
    public static final String INTER_TITLE_PARAM = "InterpretTitle";
    public static final String ALWAYS_CACHE_GLOBAL_VI_ELEMENTS_PARAM = "AlwaysCacheGlobalVI";

    /**
     * Baselines for change detection: each is set only while still null, so it keeps the value
     * from the first initData after construction or clearInfo, and leave compares the widgets
     * against it.
     */
    private Boolean m_EnableOPISupport          = null;
    private Boolean m_SupportHeliosServer       = null;
    private String  m_DefaultPaperSize          = null;
    private String  m_DefaultArchivePath        =null;
    private Boolean m_CustomPaperFunction       = null;
    private Boolean m_OCTOffsetBetweenJobs      = null;
    private Integer m_InterpretTitle            = null;
    private Boolean m_AlwaysCacheGlobalVIElements = null;

    /**
     * Server-info parameters kept from initData so leave can copy them into the GeneralDefaults
     * group before writing the checkbox values.
     */
    private IDataParam customPaperFunctionParam = null;
    private IDataParam OCTOffsetBetweenJobsParam = null;

    /**
     * Paper size preselected right after the combo list is filled, before any stored value is
     * applied.
     */
    private static String DefaultPaperSize = "PB_A3_P";
    /**
     * Dirty flag set by any user action; leave sends the GeneralDefaultsChanged request only when
     * it is true.
     */
    private boolean m_changed = false;
    /**
     * False only while initData runs, so combo selections made while loading neither mark the
     * panel changed nor show the paper-size message.
     */
    private boolean m_loaded = true;
    /**
     * Filled in initGui; shown each time the user picks a paper size.
     */
    private String DEFAULT_SIZE_MSG = "";
    /**
     * Both default to true and change only when the defeature table has entries; an empty table
     * shows every section. For example, a table holding "APR_opi" but not "VI_Management_Tool"
     * shows OPI and hides the VI cache section.
     */
    private boolean useOPI = true;
    private boolean useVI = true;

    public GeneralDefaultsPanel(Dialog parent)
    {
        super( parent, getDisplayStr("Default_Paper_Size") );
        try {
            DefeatureDocBean defeatureDocBean = DefeatureDocBean.getInstance();
            Hashtable defeatureInfo = defeatureDocBean.getDefeatureInfo();

            // Each section is shown only when its key is present, so a non-empty table without a
            // key hides that section.
            if (defeatureInfo.size() > 0) {
                useOPI = defeatureInfo.containsKey("APR_opi");
                useVI = defeatureInfo.containsKey("VI_Management_Tool");
            }
            // jbInit must run after the flags are set because it decides which components are
            // added; any exception is printed and the panel is left partly built.
            jbInit();
            setTestabilityIDs();
            initGui();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets texts, absolute bounds and listeners for every widget, including the hidden ones, so
     * hidden sections still have valid state that leave can read.
     */
    private void initGui() {

        // when the OPI section is hidden, the sections below it move up
        int yOffset = useOPI ? 0 : 88 ;
        // Read once here and reused for every paper-size change message.
        DEFAULT_SIZE_MSG = (getDisplayStr("DefaultPaperSize_MSG"));
        sizeSLabel.setText(getDisplayStr("Size_"));
        sizeSLabel.setBounds(16, 48, 80, 20);
        sizeSComboBox.setBounds(86, 48, 186, 20);
        // Unlike the checkboxes, the combo has its own handler so it can show the information
        // message as well as marking the change.
        sizeSComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sizeSComboBox_actionPerformed(e);
            }
        });
        opiSLabel.setText(getDisplayStr("OPI"));
        opiSLabel.setBounds(new Rectangle(0, 74, 100, 20));
        opiHorizontalSeparator1.setBounds(new Rectangle(20, 84, 20, 2));
        initTitle(opiSLabel, opiHorizontalSeparator1);
        enableOPISpireSupportSRadioButton.setText(getDisplayStr("Enable_OPI_Spire"));
        enableOPISpireSupportSRadioButton.setBounds(new Rectangle(16, 98, 400, 20));
        supportHeliosServerCheckBox.setText(getDisplayStr("Support_Helios_Server"));
        supportHeliosServerCheckBox.setBounds(new Rectangle(32, 118, 400, 20));
        supportHeliosServerCheckBox.addActionListener(this);
        disableOPISpireSupportSRadioButton.setText(getDisplayStr("Disable_OPI_Spire"));
        disableOPISpireSupportSRadioButton.setBounds(new Rectangle(16, 140, 400, 20));
        // Disabled is the starting choice until initData applies the stored EnableOPISupport
        // value.
        disableOPISpireSupportSRadioButton.setSelected(true);
        opiGroup.add(enableOPISpireSupportSRadioButton);
        opiGroup.add(disableOPISpireSupportSRadioButton);
        // Both OPI radios share one handler, which brings the Helios checkbox into line with the
        // new choice.
        enableOPISpireSupportSRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                OPISpireSupportSRadioButton_actionPerformed(e);
            }
        });
        disableOPISpireSupportSRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                OPISpireSupportSRadioButton_actionPerformed(e);
            }
        });
        defaultArchivePathSLabel.setText(getDisplayStr("Default_Archive_Path"));
        // Every section from the archive path down subtracts yOffset; with OPI hidden the archive
        // heading moves from 162 to 162 - 88 = 74, the spot where the OPI heading would be.
        defaultArchivePathSLabel.setBounds(new Rectangle(0, 162- yOffset, 200, 20));
        defaultArchivePathHorizontalSeparator1.setBounds(new Rectangle(20, 172- yOffset, 20, 2));
        initTitle(defaultArchivePathSLabel, defaultArchivePathHorizontalSeparator1);
        defaultArchivePathText.setText(getDisplayStr("Archiving_Path_"));
        defaultArchivePathText.setBounds(new Rectangle(16, 190- yOffset, 140, 20));
        defaultArchivePathTextField.setBounds(new Rectangle(150, 190- yOffset, 170, 20));
        // Read-only, so the path changes only through the Browse button or initData.
        defaultArchivePathTextField.setEditable(false);
        defaultArchivePathBrowseSButton.setText(getDisplayStr("Browse_"));
        defaultArchivePathBrowseSButton.setBounds(new Rectangle(330, 190- yOffset, 100, 20));
        defaultArchivePathBrowseSButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                defaultArchivePathBrowseSButton_actionPerformed(e);
            }
        });
        customPaperFunctionSLabel.setText(getDisplayStr("Custom_Paper_Function"));
        customPaperFunctionSLabel.setBounds(new Rectangle(0, 216- yOffset, 300, 20));
        customPaperFunctionHorizontalSeparator1.setBounds(new Rectangle(20, 226- yOffset, 20, 2));
        initTitle(customPaperFunctionSLabel, customPaperFunctionHorizontalSeparator1);
        customPaperFunctionCheckBox.setText(getDisplayStr("Custom_Paper_Function"));
        customPaperFunctionCheckBox.setBounds(new Rectangle(16, 240- yOffset, 400, 20));
        customPaperFunctionCheckBox.addActionListener(this);
        octOffsetBetweenJobsSLabel.setText(getDisplayStr("OCT_Offset_between_jobs"));
        octOffsetBetweenJobsSLabel.setBounds(new Rectangle(0, 262- yOffset, 200, 20));
        octOffsetBetweenJobsHorizontalSeparator1.setBounds(new Rectangle(20, 272- yOffset, 20, 2));
        initTitle(octOffsetBetweenJobsSLabel, octOffsetBetweenJobsHorizontalSeparator1);
        octOffsetBetweenJobsCheckBox.setText(getDisplayStr("OCT_Offset_between_jobs"));
        octOffsetBetweenJobsCheckBox.setBounds(new Rectangle(16, 286- yOffset, 400, 20));
        octOffsetBetweenJobsCheckBox.addActionListener(this);
        jobTitleSLabel.setText(getDisplayStr("Job_Title_Recognition"));
        jobTitleSLabel.setBounds(new Rectangle(0, 308- yOffset, 140, 20));
        jobTitleSeparator.setBounds(new Rectangle(20, 318- yOffset, 20, 2));
        initTitle(jobTitleSLabel, jobTitleSeparator);
        pSInternalNameSRadioButton.setText(getDisplayStr("Use_Postscript_Internal_name"));
        pSInternalNameSRadioButton.setBounds(new Rectangle(16, 332- yOffset, 400, 20));
        pSInternalNameSRadioButton.addActionListener(this);
        fileNameSRadioButton.setText(getDisplayStr("Use_files_name"));
        fileNameSRadioButton.setBounds(new Rectangle(16, 352- yOffset, 400, 20));
        fileNameSRadioButton.addActionListener(this);
        jobTitlegroup.add(pSInternalNameSRadioButton);
        jobTitlegroup.add(fileNameSRadioButton);
        cacheGlobalVIElementsLabel.setText(getDisplayStr("Cache_global_VI_elements"));
        cacheGlobalVIElementsLabel.setBounds(new Rectangle(0, 374- yOffset, 200, 20));
        cacheGlobalVIElementsSeparator.setBounds(new Rectangle(20, 384- yOffset, 20, 2));
        initTitle(cacheGlobalVIElementsLabel, cacheGlobalVIElementsSeparator);
        alwaysCacheGlobalVIElementsCheckBox.setText(getDisplayStr("Always_cache_global_VI_elements"));
        alwaysCacheGlobalVIElementsCheckBox.setBounds(new Rectangle(16, 398- yOffset, 400, 20));
        // Checked by default; initData overrides this only when the AlwaysCacheGlobalVI parameter
        // exists.
        alwaysCacheGlobalVIElementsCheckBox.setSelected(true);
        alwaysCacheGlobalVIElementsCheckBox.addActionListener(this);

    }
    /**
     * Resets the baselines so the next initData records fresh ones. The custom paper function and
     * OCT offset baselines are reset here as well.
     */
    public void clearInfo()
    {
        m_EnableOPISupport     = null;
        m_SupportHeliosServer  = null;
        m_CustomPaperFunction  = null;
        m_OCTOffsetBetweenJobs = null;
        m_DefaultPaperSize     = null;
        m_DefaultArchivePath   = null;
        m_InterpretTitle       = null;
        m_AlwaysCacheGlobalVIElements = null;
        // Clearing the dirty flag here means leave sends no change request until the user edits
        // something again.
        m_changed = false;
    }

    /**
     * Only user selections count: while initData runs, m_loaded is false and this does nothing.
     */
    void sizeSComboBox_actionPerformed(ActionEvent e) {
        if(m_loaded) {
            m_changed = true;
            // The message box is modal and appears on every user pick, including re-picking the
            // same size.
            SOptionPane.showMessageDialog(m_parent, DEFAULT_SIZE_MSG, titleSLabel.getText(), SOptionPane.INFORMATION_MESSAGE);
        }
    }

    @Override
    protected void resize()
    {
        initTitle(titleSLabel, bHorizontalSeparator1);
        initTitle(opiSLabel, opiHorizontalSeparator1);
        initTitle(defaultArchivePathSLabel, defaultArchivePathHorizontalSeparator1);
        initTitle(customPaperFunctionSLabel, customPaperFunctionHorizontalSeparator1);
        initTitle(octOffsetBetweenJobsSLabel, octOffsetBetweenJobsHorizontalSeparator1);
        initTitle(jobTitleSLabel, jobTitleSeparator);
        initTitle(cacheGlobalVIElementsLabel, cacheGlobalVIElementsSeparator);
    }

    /**
     * Adds components to the panel; the OPI and VI groups are added only when their defeature
     * flags allow, and all bounds are set later in initGui.
     */
    private void jbInit() throws Exception {
        // With no layout manager, the absolute bounds from initGui decide every position, which is
        // why hidden sections need the yOffset shift.
        this.setLayout(null);
        this.add(sizeSLabel, null);
        this.add(sizeSComboBox, null);
        if (useOPI) {
            this.add(opiSLabel, null);
            this.add(opiHorizontalSeparator1, null);
            this.add(enableOPISpireSupportSRadioButton, null);
            this.add(disableOPISpireSupportSRadioButton, null);
            this.add(supportHeliosServerCheckBox, null);
        }
        this.add(defaultArchivePathSLabel, null);
        this.add(defaultArchivePathHorizontalSeparator1, null);
        this.add(defaultArchivePathText, null);
        this.add(defaultArchivePathTextField, null);
        this.add(defaultArchivePathBrowseSButton, null);
        this.add(customPaperFunctionSLabel, null);
        this.add(customPaperFunctionHorizontalSeparator1, null);
        this.add(customPaperFunctionCheckBox, null);
        this.add(octOffsetBetweenJobsSLabel, null);
        this.add(octOffsetBetweenJobsHorizontalSeparator1, null);
        this.add(octOffsetBetweenJobsCheckBox, null);
        this.add(jobTitleSLabel, null);
        this.add(jobTitleSeparator, null);
        this.add(pSInternalNameSRadioButton, null);
        this.add(fileNameSRadioButton, null);
        if (useVI) {
            this.add(cacheGlobalVIElementsLabel, null);
            this.add(cacheGlobalVIElementsSeparator, null);
            this.add(alwaysCacheGlobalVIElementsCheckBox, null);
        }
    }

    /**
     * Gives each input widget a fixed component name from AdministrationIDsDefs so it can be found
     * by name, whether or not its section is shown.
     */
    private void setTestabilityIDs()
    {
        sizeSComboBox.setName(AdministrationIDsDefs.trimSizeComboBox.getID());
        enableOPISpireSupportSRadioButton.setName(AdministrationIDsDefs.enableOPISpireSupportRadioButton.getID());
        disableOPISpireSupportSRadioButton.setName(AdministrationIDsDefs.disableOPISpireSupportRadioButton.getID());
        supportHeliosServerCheckBox.setName(AdministrationIDsDefs.supportHeliosServerCheckBox.getID());
        defaultArchivePathTextField.setName(AdministrationIDsDefs.defaultArchivePathTextField.getID());
        defaultArchivePathBrowseSButton.setName(AdministrationIDsDefs.defaultArchivePathBrowseButton.getID());
        customPaperFunctionCheckBox.setName(AdministrationIDsDefs.customPaperFunctionCheckBox.getID());
        octOffsetBetweenJobsCheckBox.setName(AdministrationIDsDefs.octOffsetBetweenJobsCheckBox.getID());
        pSInternalNameSRadioButton.setName(AdministrationIDsDefs.pSInternalNameRadioButton.getID());
        fileNameSRadioButton.setName(AdministrationIDsDefs.fileNameRadioButton.getID());
        alwaysCacheGlobalVIElementsCheckBox.setName(AdministrationIDsDefs.alwaysCacheGlobalVIElementsCheckBox.getID());
    }


    /**
     * Selecting enable turns Helios support on and makes it editable; selecting disable turns it
     * off and greys it out, so a switch to disable also forces Helios to false.
     */
    void OPISpireSupportSRadioButton_actionPerformed(ActionEvent e) {
        supportHeliosServerCheckBox.setEnabled(enableOPISpireSupportSRadioButton.isSelected());
        // Resets any earlier Helios choice whenever the OPI radio is clicked, even if it is
        // clicked while already selected.
        supportHeliosServerCheckBox.setSelected(enableOPISpireSupportSRadioButton.isSelected());
        m_changed = true;
    }

    void CustomPaperFunctionSRadioButton_actionPerformed(ActionEvent e) {
        m_changed = true;
    }

    /**
     * Shared by the checkboxes and job-title radios; it records only that something changed, and
     * leave works out which parameters differ.
     */
    public void actionPerformed(ActionEvent e) {
      m_changed = true;
    }

    /**
     * Opens a file browser on the current archive path and stores the chosen path in the read-only
     * field.
     */
    public void defaultArchivePathBrowseSButton_actionPerformed(ActionEvent e) {
        SFileBrowser sFileBrowser = new SFileBrowser(false);
        SFileBrowser.setUseNativeFrame(true);
        File file;

        // Starts from the current field text; an empty field gives a File with an empty path.
        File currentFile = new File(defaultArchivePathTextField.getText());
        sFileBrowser.setCurrentDirectory(currentFile);

        int res = sFileBrowser.showBrowseDialog(m_parent);
        // Any result other than cancel marks the panel changed, even when no file comes back and
        // the field stays the same.
        if(res != SFileBrowser.CANCEL_OPTION) {
            m_changed = true;
            file = sFileBrowser.getSelectedFile();
            // The text is replaced only when both the file and its path are non-null.
            if(file != null) {
                String path = file.getPath();
                if(path != null)
                    defaultArchivePathTextField.setText(path);
            }
        }
    }

    /**
     * Fills the combo from the TrimSizes option list once per panel, because a non-empty combo
     * skips the whole block; any exception is swallowed and leaves whatever was added so far.
     */
    private void initPaperSizeValues()
    {
        try
	{
            if (sizeSComboBox.getItemCount() == 0)
            {
	      ResourcesParser resourcesParser = ResourcesParser.getInstance();
	      ValueList valueList = resourcesParser.getOptionalValues("TrimSizes");
              if (valueList != null)
              {
                // The list's CustomPaperSize entry names one size that is kept out of the combo.
                String custom = (String)valueList.getGeneralListInfo("CustomPaperSize");
                // A missing marker becomes "" so the equals call below never runs on null.
                if (custom == null)
                  custom = "";
                valueList.rewind();
	        for (PaperSizeInfo value = (PaperSizeInfo)valueList.nextValue(); value != null; value = (PaperSizeInfo)valueList.nextValue())
                {
                  // Each PaperSizeInfo whose size differs from the custom marker is added as the
                  // item itself, so selections are read back as PaperSizeInfo.
                  if (custom.equals(value.getPaper_Size()) == false)
                     sizeSComboBox.addItem(value);
	        }
	      }
              // Runs even when the option list is missing; with an empty combo it selects nothing.
              selectPaperSizeValue(DefaultPaperSize);
            }
	} catch (Exception exc)
	{
	};
    }


    /**
     * Selects the first item whose paper size equals the given string; a null size, an empty combo
     * or no match leaves the current selection unchanged.
     */
    private void selectPaperSizeValue(String size)
    {
        try
        {
          if (sizeSComboBox.getItemCount() > 0 && size != null)
          {
            for (int i = 0; i < sizeSComboBox.getItemCount(); i++)
            {
               PaperSizeInfo value = (PaperSizeInfo)sizeSComboBox.getItemAt(i);
               // Items are cast to PaperSizeInfo, and any failure here is swallowed by the catch
               // below.
               if (size.equals(value.getPaper_Size()))
               {
                  sizeSComboBox.setSelectedIndex(i);
                  break;
               }
            }
          }
        }catch (Exception exc)
        {
        }
    }


    /**
     * Loads stored values into the widgets; each parameter has its own try block, so one that is
     * missing or unreadable leaves its widget as it was and loading goes on.
     */
    public void initData(AdministrationPanel parent)
    {
        // Cleared first so the combo changes made by initPaperSizeValues and selectPaperSizeValue
        // do not count as edits.
        m_loaded = false;

        // Must come before the paper-size parameter is applied, since selection needs the combo
        // items.
        initPaperSizeValues();
        AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
        // When the group is null, none of the widgets is loaded from stored values and the paper
        // size keeps its default selection.
        IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup(GENERAL_DEFAULTS_GROUP);
        if (infoGroup != null)
        {
            try {
                IDataParam param = infoGroup.getIDataParamByName(ENABLE_OPI_PARAM);
                if (param != null) {
                    boolean value = param.getBooleanValue();
                    if (value)
                        enableOPISpireSupportSRadioButton.setSelected(true);
                    else
                        disableOPISpireSupportSRadioButton.setSelected(true);
                    // The baseline is recorded only on the first load, so later reloads leave it
                    // at the first value until clearInfo runs.
                    if (m_EnableOPISupport == null)
                        m_EnableOPISupport = new Boolean(value);
                    // Keeps the Helios checkbox editable only under the stored OPI choice; its
                    // selection comes from the Helios parameter below.
                    supportHeliosServerCheckBox.setEnabled(enableOPISpireSupportSRadioButton.isSelected());
                }
            }
            catch (Exception exc1) {
            }

            try {
                IDataParam param = infoGroup.getIDataParamByName(SUPPORT_HELIOS_PARAM);
                if (param != null) {
                    boolean value = param.getBooleanValue();
                    supportHeliosServerCheckBox.setSelected(value);
                    if (m_SupportHeliosServer == null)
                        m_SupportHeliosServer = new Boolean(value);
                }
            }
            catch (Exception exc1) {

            }

            try
            {
                IDataParam param = infoGroup.getIDataParamByName(DEFAULT_ARCHIVE_PATH_PARAM);
                // When the administration group has no archive path, the configuration SERVER_INFO
                // value is used as a fallback.
                if (param == null)
                {
                    ConfigurationDocBean configurationDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
                    IDataGroup group = configurationDocBean.GetCurrentInfoForGroup("SERVER_INFO");
                    if (group != null) {
                        param = group.getIDataParamByName(DEFAULT_ARCHIVE_PATH_PARAM);
                        if (param != null) {
                            // add this param to our group so it would be saved with this group
                            param = infoGroup.addByCopy(param);
                        }
                    }
                }
                if (param != null)
                {
                    String value = param.getStringValue();
                    defaultArchivePathTextField.setText(value);
                    // The baseline is a copy of the loaded text; if no parameter is found it stays
                    // null.
                    if (m_DefaultArchivePath == null)
                        m_DefaultArchivePath = new String(value);
                }
            }
            catch (Exception exc1) {

            }

            try
            {
                // A stored size missing from the combo leaves the default selection while the
                // baseline still records the stored string, so leave will flag the difference.
                IDataParam param = infoGroup.getIDataParamByName(DEFAULT_PAPER_SIZE_PARAM);
                if (param != null)
                {
                    String value = param.getStringValue();
                    selectPaperSizeValue(value);
                    if (m_DefaultPaperSize == null)
                      m_DefaultPaperSize = new String(value);
                }
            }
            catch (Exception exc1) {

            }

            try
            {
                IDataParam param = infoGroup.getIDataParamByName(ALWAYS_CACHE_GLOBAL_VI_ELEMENTS_PARAM);
                if (param != null)
                {
                    boolean value = param.getBooleanValue();
                    alwaysCacheGlobalVIElementsCheckBox.setSelected(value);
                    if (m_AlwaysCacheGlobalVIElements == null)
                        m_AlwaysCacheGlobalVIElements  = new Boolean(value);
                }
            } catch (Exception exc1) {
            }
        }

        // CustomPaperFunction and OCTOffsetBetweenJobs come from this configuration group; if it
        // is null, the lookups below throw and their catch blocks skip them.
        ConfigurationDocBean configurationDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
        IDataGroup serverInfoGroup = configurationDocBean.GetCurrentInfoForGroup("SERVER_INFO");

        if (infoGroup != null)
        {
            try {
                // The parameter object is kept in the field so leave can copy it into the
                // administration group.
                customPaperFunctionParam = serverInfoGroup.getIDataParamByName(CUSTOM_PAPER_FUNCTION_PARAM);
                if (customPaperFunctionParam != null) {
                    boolean value = customPaperFunctionParam.getBooleanValue();
                    customPaperFunctionCheckBox.setSelected(value);
                    if (m_CustomPaperFunction == null)
                        m_CustomPaperFunction  = new Boolean(value);
                }
            }
            catch (Exception exc1) {
            }

            try {
                // Stored in the field for the same copy in leave; a missing parameter leaves the
                // field null and the checkbox as it was.
                OCTOffsetBetweenJobsParam = serverInfoGroup.getIDataParamByName(OCT_OFFSET_BETWEEN_JOBS_PARAM);
                if (OCTOffsetBetweenJobsParam != null) {
                    boolean value = OCTOffsetBetweenJobsParam.getBooleanValue();
                    if (value)
                        octOffsetBetweenJobsCheckBox.setSelected(true);
                    else
                        octOffsetBetweenJobsCheckBox.setSelected(false);
                    if (m_OCTOffsetBetweenJobs == null)
                        m_OCTOffsetBetweenJobs = new Boolean(value);
                }
            }
            catch (Exception exc1) {
            }
            try
            {
                IDataParam param = infoGroup.getIDataParamByName(INTER_TITLE_PARAM);
                if (param != null)
                {
                    int value = param.getIntValue();
                    // 0 selects the file-name option; any other number selects the PostScript
                    // internal name, so a stored 2 shows as internal name and is written back as
                    // 1.
                    if(value==0)
                        fileNameSRadioButton.setSelected(true);
                    else
                        pSInternalNameSRadioButton.setSelected(true);
                    if (m_InterpretTitle == null)
                        m_InterpretTitle = new Integer(value);
                }
            }
            catch (Exception exc1) {

            }
        }
        // Resetting both flags at the end means leave only sends a request after the user changes
        // something later on.
        m_changed = false;
        m_loaded = true;
    }

    /**
     * Writes each widget value into its parameter and calls setParamChanged where the value
     * differs from its baseline; each block has its own try, so one failure does not stop the
     * rest.
     */
    public void leave()
    {
        AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
        IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup(GENERAL_DEFAULTS_GROUP);
        if (infoGroup != null)
        {
            try {
                IDataParam param = infoGroup.getIDataParamByName(ENABLE_OPI_PARAM);
                if (param != null) {
                    boolean value = enableOPISpireSupportSRadioButton.isSelected();
                    // The value is always written, but a boolean parameter is flagged only when a
                    // baseline exists and differs; a null baseline never flags.
                    param.setValue(value);
                    if (m_EnableOPISupport != null && m_EnableOPISupport.booleanValue() != value)
                        administrationDocBean.setParamChanged(param);
                }
            }
            catch (Exception exc1) {
            }

            try
            {
                IDataParam param = infoGroup.getIDataParamByName(SUPPORT_HELIOS_PARAM);
                if (param != null) {
                    boolean value = supportHeliosServerCheckBox.isSelected();
                    param.setValue(value);
                    if (m_SupportHeliosServer != null && m_SupportHeliosServer.booleanValue() != value)
                    {
                        administrationDocBean.setParamChanged(param);
                    }
                }
            }
            catch (Exception exc1) {

            }

            try
            {
                IDataParam param = infoGroup.getIDataParamByName(DEFAULT_ARCHIVE_PATH_PARAM);
                if (param != null)
                {
                    String value = defaultArchivePathTextField.getText();
                    param.setValue(value);
                    // A string parameter compares by equals, so a null baseline counts as
                    // different and flags the parameter. For example, a stored path "/a" that is
                    // still shown is not flagged, while a newly chosen "/b" is.
                    if (!value.equals(m_DefaultArchivePath))
                        administrationDocBean.setParamChanged(param);
                }
            }
            catch (Exception exc1) {

            }            
            try
            {
                IDataParam param = infoGroup.getIDataParamByName(DEFAULT_PAPER_SIZE_PARAM);
                if (param != null)
                {
                    PaperSizeInfo info = (PaperSizeInfo)sizeSComboBox.getSelectedItem();
                    // With no selection the paper-size parameter is left unwritten.
                    if (info != null)
                    {
                      String value = info.getPaper_Size();
                      param.setValue(value);
                      if (!value.equals(m_DefaultPaperSize))
                         administrationDocBean.setParamChanged(param);
                    }
                }
            }
            catch (Exception exc1)
            {
            }

            try {
                // The server-info parameter is copied into this group first so the lookup below
                // finds it and its value is saved with GeneralDefaults; without a loaded parameter
                // the block does nothing unless the group already holds one.
                if (customPaperFunctionParam != null)
                {
                    infoGroup.addByCopy(customPaperFunctionParam);
                }
                IDataParam param = infoGroup.getIDataParamByName(CUSTOM_PAPER_FUNCTION_PARAM);
                if (param != null)
                {
                    boolean value = customPaperFunctionCheckBox.isSelected();
                    param.setValue(value);
                    if (m_CustomPaperFunction != null &&
                        m_CustomPaperFunction.booleanValue() != value)
                       administrationDocBean.setParamChanged(param);
                }
            }
            catch (Exception exc1)
            {
            }

            try {
                if (OCTOffsetBetweenJobsParam != null)
                {
                    infoGroup.addByCopy(OCTOffsetBetweenJobsParam);
                }
                // Same pattern as the custom paper function: copy the server-info parameter in,
                // then write the checkbox state into the group's parameter.
                IDataParam param = infoGroup.getIDataParamByName(OCT_OFFSET_BETWEEN_JOBS_PARAM);
                if (param != null)
                {
                    boolean value = octOffsetBetweenJobsCheckBox.isSelected();
                    param.setValue(value);
                    if (m_OCTOffsetBetweenJobs != null &&
                        m_OCTOffsetBetweenJobs.booleanValue() != value)
                       administrationDocBean.setParamChanged(param);
                }
            }
            catch (Exception exc1)
            {
            }
            try
            {
                IDataParam param = infoGroup.getIDataParamByName(INTER_TITLE_PARAM);
                if (param != null)
                {
                    // Writes 1 for PostScript internal name and 0 for file name, the reverse of
                    // the mapping used in initData.
                    int value = 1;
                    if(fileNameSRadioButton.isSelected())
                        value = 0;
                    param.setValue(value);
                    if (m_InterpretTitle != null &&
                            m_InterpretTitle.intValue() != value)
                        administrationDocBean.setParamChanged(param);
                }
            }
            catch (Exception exc1) {

            }
            try
            {
                IDataParam param = infoGroup.getIDataParamByName(ALWAYS_CACHE_GLOBAL_VI_ELEMENTS_PARAM);
                if (param != null)
                {
                    boolean value = alwaysCacheGlobalVIElementsCheckBox.isSelected();
                    param.setValue(value);
                    if (m_AlwaysCacheGlobalVIElements != null && m_AlwaysCacheGlobalVIElements.booleanValue() != value)
                        administrationDocBean.setParamChanged(param);
                }
            }
            catch (Exception exc1) {

            }
            // The request depends only on m_changed, not on the per-parameter flags, and leave
            // does not clear m_changed, so repeated leave calls keep sending it until initData or
            // clearInfo resets it.
            if(m_changed)
                administrationDocBean.createRequest(".GeneralDefaultsChanged", infoGroup, false);
        }
    }
}
