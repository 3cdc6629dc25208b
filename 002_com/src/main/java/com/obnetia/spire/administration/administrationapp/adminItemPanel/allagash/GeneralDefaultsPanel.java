/*
 * Edits the general administration defaults: default paper size, OPI support with a dependent
 * Helios checkbox, archive path, test page enablement and the job title source. The constructor
 * adds the components, names them, and then sets their texts, bounds and listeners. initData
 * copies the GeneralDefaults and TestPage parameters of the ADMINISTRATION doc bean into the
 * controls and keeps the first loaded values as baselines. leave writes the control values back,
 * marks parameters changed against those baselines, and sends requests when the change flags are
 * set. clearInfo resets baselines and flags so the next initData captures fresh values.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.allagash;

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
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Panel contains general default parameters specific to Allagash
 */
public class GeneralDefaultsPanel extends SimpleAdministrationItemPanel implements ActionListener { 
    SRadioButton enablePDFOptimizationSRadioButton = new SRadioButton();
    SRadioButton disablePDFOptimizationSRadioButton = new SRadioButton();
    ButtonGroup group = new ButtonGroup();
    SLabel defaultPaperSizeSLabel = new SLabel();
    SHorizontalSeparator defaultPaperSizeHorizontalSeparator1 =
        new SHorizontalSeparator();
    SLabel sizeSLabel = new SLabel();
    SComboBox sizeSComboBox = new SComboBox();
    SLabel opiSLabel = new SLabel();
    SHorizontalSeparator opiHorizontalSeparator1 =
        new SHorizontalSeparator();
    SRadioButton enableOPISpireSupportSRadioButton =
        new SRadioButton();
    SRadioButton disableOPISpireSupportSRadioButton =
        new SRadioButton();
    ButtonGroup opiGroup = new ButtonGroup();
    SCheckBox supportHeliosServerCheckBox = new SCheckBox();
    SLabel defaultArchivePathSLabel = new SLabel();
    SHorizontalSeparator defaultArchivePathHorizontalSeparator1 =
        new SHorizontalSeparator();
    SLabel defaultArchivePathText = new SLabel();
    STextField defaultArchivePathTextField = new STextField();
    SButton defaultArchivePathBrowseSButton = new SButton();
//Test page 
    private SLabel testPageLabel = new SLabel();
    private SHorizontalSeparator testPageHorizontalSeparator = new SHorizontalSeparator();
    private SCheckBox  testPageCheckBox  = new SCheckBox();
    SLabel jobTitleSLabel = new SLabel();
    SHorizontalSeparator jobTitleSeparator = new SHorizontalSeparator();
    SRadioButton pSInternalNameSRadioButton = new SRadioButton();
    SRadioButton fileNameSRadioButton = new SRadioButton();
    ButtonGroup jobTitlegroup = new ButtonGroup();

    public static final String GENERAL_DEFAULTS_GROUP="GeneralDefaults";
    public static final String DEFAULT_PAPER_SIZE_PARAM="DefaultPaperSize";
    public static final String ENABLE_OPI_PARAM="EnableOPISupport";
    public static final String DEFAULT_ARCHIVE_PATH_PARAM="DefaultArchivePath";
    public static final String SUPPORT_HELIOS_PARAM="SupportHeliosServer";
    
    public static final String TEST_PAGE_GROUP = "TestPage";
    public static final String TEST_PAGE_PARAM = "EnableTestPage";  
    public static final String INTER_TITLE_PARAM="InterpretTitle";

    /**
     * Baselines are set only when still null during initData and cleared by clearInfo. leave
     * compares the current control values with them to decide which parameters to pass to
     * setParamChanged.
     */
    private Boolean m_EnableOPISupport = null;
    private Boolean m_SupportHeliosServer = null;
    private String m_DefaultPaperSize = null;
    private String m_DefaultArchivePath = null;
    private Integer m_testPageEnable = null;
    private Integer m_InterpretTitle = null;
    
    /**
     * Paper size code that is selected right after the combo box is first filled, before any
     * stored value is applied.
     */
    private static String DefaultPaperSize = "PB_A3_P";

    /**
     * Set by user actions on the size combo, OPI buttons, Helios checkbox, job title buttons and
     * archive browse. It gates the ".GeneralDefaultsChanged" request in leave, and initData resets
     * it to false after loading.
     */
    private boolean m_changed = false;
    /**
     * Set only by the test page checkbox and cleared only by clearInfo, so it gates the
     * ".TestPageChanged" request independently of m_changed.
     */
    private boolean m_testPageChanged = false;
    /**
     * False while initData runs, so combo box selection events fired by loading are ignored and
     * show no message.
     */
    private boolean m_loaded = true;
    /**
     * Filled by initGui with the localized text shown when the user changes the paper size.
     */
    private String DEFAULT_SIZE_MSG="";
    
    
    /**
     * Order matters: jbInit adds the components to the null layout, setTestabilityIDs names them,
     * and initGui then sets texts, bounds and listeners. Any exception is only printed, which can
     * leave the panel partly set up.
     */
    public GeneralDefaultsPanel(Dialog parent) {
	super(parent,getDisplayStr("Default_Paper_Size"));
	try {
	    jbInit();
            setTestabilityIDs();
            initGui();
	}
	catch(Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Clearing the baselines to null makes the next initData record them again from the current
     * data instead of keeping the old ones.
     */
    public void clearInfo(){
	m_EnableOPISupport = null;
	m_SupportHeliosServer = null;
	m_DefaultPaperSize = null;
        m_DefaultArchivePath = null;
        m_testPageEnable = null;            
        m_InterpretTitle = null;
	m_changed = false;
	m_testPageChanged = false;
    }

    private void initGui(){
		DEFAULT_SIZE_MSG=getDisplayStr("DefaultPaperSize_MSG");
		sizeSLabel.setText(getDisplayStr("Size_"));
		sizeSLabel.setBounds(16,48,80,20);
		sizeSComboBox.setBounds(86,48,186,20);
		sizeSComboBox.addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(ActionEvent e){
				sizeSComboBox_actionPerformed(e); 
			}
		});

		opiSLabel.setText(getDisplayStr("OPI"));
		opiSLabel.setBounds(new Rectangle(0, 74, 100, 20));
		opiHorizontalSeparator1.setBounds(new Rectangle(20, 84, 20, 2));
		initTitle(opiSLabel,opiHorizontalSeparator1);
		enableOPISpireSupportSRadioButton.setText(getDisplayStr("Enable_OPI_Spire"));
		enableOPISpireSupportSRadioButton.setBounds(new Rectangle(16, 100, 200, 20));
		supportHeliosServerCheckBox.setText(getDisplayStr("Support_Helios_Server"));
		supportHeliosServerCheckBox.setBounds(new Rectangle(26, 120, 200, 20));
		// The Helios checkbox and both job title buttons use this panel's own actionPerformed,
		// which only sets m_changed.
		supportHeliosServerCheckBox.addActionListener(this);
		disableOPISpireSupportSRadioButton.setText(getDisplayStr("Disable_OPI_Spire"));
		disableOPISpireSupportSRadioButton.setBounds(new Rectangle(16, 146, 200, 20));
		// The disable button starts selected, and the two buttons share opiGroup so exactly one
		// can be chosen after a user click.
		disableOPISpireSupportSRadioButton.setSelected(true);
		opiGroup.add( enableOPISpireSupportSRadioButton );
		opiGroup.add( disableOPISpireSupportSRadioButton );
		enableOPISpireSupportSRadioButton.addActionListener( new
			ActionListener() {
				public void actionPerformed( ActionEvent e) {
					OPISpireSupportSRadioButton_actionPerformed( e );
				}
			}
		);
		disableOPISpireSupportSRadioButton.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e) {
				OPISpireSupportSRadioButton_actionPerformed( e );
			}
		}
		);
		defaultArchivePathSLabel.setText(getDisplayStr("Default_Archive_Path"));
		defaultArchivePathSLabel.setBounds(new Rectangle(0, 172, 200, 20));
		defaultArchivePathHorizontalSeparator1.setBounds(new Rectangle(20, 182, 20, 2));
	    initTitle(defaultArchivePathSLabel,defaultArchivePathHorizontalSeparator1);
		defaultArchivePathText.setText(getDisplayStr("Archiving_Path_"));
		defaultArchivePathText.setBounds(new Rectangle(16, 198, 140, 20));
		defaultArchivePathTextField.setBounds(new Rectangle(150, 198, 170, 20));
		defaultArchivePathTextField.setEditable(false);
		defaultArchivePathBrowseSButton.setText(getDisplayStr("Browse_"));
		defaultArchivePathBrowseSButton.setBounds(new Rectangle(330, 198, 100, 20));
		defaultArchivePathBrowseSButton.addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(ActionEvent e) { 
				defaultArchivePathBrowseSButton_actionPerformed(e); 
			}
		});

        //Test page
        testPageLabel.setBounds(0,240,370,20);
        testPageLabel.setText(getDisplayStr("Test_Page"));
        testPageHorizontalSeparator.setBounds(20,250,20,2);
        testPageCheckBox.setBounds(16,270,100,20);
        testPageCheckBox.setText(getDisplayStr("Enable_Test_Page"));
        // Only m_testPageChanged is set here, not m_changed, so toggling the test page does not by
        // itself send the general defaults request.
        testPageCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_testPageChanged = true;
			}
		});
        initTitle(testPageLabel,testPageHorizontalSeparator); 

		jobTitleSLabel.setText(getDisplayStr("Job_Title_Recognition"));
		jobTitleSLabel.setBounds(new Rectangle(0, 304, 340, 20));
		jobTitleSeparator.setBounds(new Rectangle(20, 314, 20, 2));
	    initTitle(jobTitleSLabel,jobTitleSeparator);
		pSInternalNameSRadioButton.setText(getDisplayStr("Use_Postscript_Internal_name"));
		pSInternalNameSRadioButton.setBounds(new Rectangle(16, 330, 300, 20));
		pSInternalNameSRadioButton.addActionListener(this);
		fileNameSRadioButton.setText(getDisplayStr("Use_files_name"));
		fileNameSRadioButton.setBounds(new Rectangle(16, 350, 500, 20));
		fileNameSRadioButton.addActionListener(this);
		jobTitlegroup.add( pSInternalNameSRadioButton );
		jobTitlegroup.add( fileNameSRadioButton );

    }

    /**
     * Fires for user changes and also for the programmatic selections made while loading; m_loaded
     * filters out the latter. The notice is titled with the panel's title label text.
     */
    void sizeSComboBox_actionPerformed(ActionEvent e) {
      if ( m_loaded){
	m_changed = true;
	SOptionPane.showMessageDialog(m_parent,DEFAULT_SIZE_MSG,titleSLabel.getText(),JOptionPane.INFORMATION_MESSAGE);
      }
    }
    /*
     Arrange the components
  */
 protected void resize() {
	initTitle(titleSLabel,bHorizontalSeparator1);
	initTitle(opiSLabel,opiHorizontalSeparator1);
	initTitle(defaultArchivePathSLabel,defaultArchivePathHorizontalSeparator1);
	initTitle(testPageLabel,testPageHorizontalSeparator);
	initTitle(jobTitleSLabel,jobTitleSeparator);

 }	
    /**
     * A null layout means every component is placed only by the absolute bounds that initGui sets.
     */
    private void jbInit() throws Exception {
	    this.setLayout( null );
	    this.add(sizeSLabel, null);
	    this.add(sizeSComboBox, null);
	    this.add(opiSLabel, null);
	    this.add(opiHorizontalSeparator1, null);
	    this.add(enableOPISpireSupportSRadioButton, null);
	    this.add(disableOPISpireSupportSRadioButton, null);
	    this.add(supportHeliosServerCheckBox, null);
	    this.add(defaultArchivePathSLabel, null);
	    this.add(defaultArchivePathHorizontalSeparator1, null);
	    this.add(defaultArchivePathText, null);
	    this.add(defaultArchivePathTextField, null);
	    this.add(defaultArchivePathBrowseSButton, null);
	    this.add(testPageLabel, null);
	    this.add(testPageHorizontalSeparator, null);	    
	    this.add(testPageCheckBox, null);
	    this.add(jobTitleSLabel, null);
	    this.add(jobTitleSeparator, null);
	    this.add(pSInternalNameSRadioButton, null);
	    this.add(fileNameSRadioButton, null);

    }

    /**
     * The Helios checkbox follows the OPI choice for both enabled state and selection: choosing
     * enable checks and enables it, choosing disable unchecks and disables it.
     */
    void OPISpireSupportSRadioButton_actionPerformed(ActionEvent e) {
	supportHeliosServerCheckBox.setEnabled(enableOPISpireSupportSRadioButton.isSelected());
	supportHeliosServerCheckBox.setSelected(enableOPISpireSupportSRadioButton.isSelected());
	m_changed = true;
    }
    
    public void actionPerformed(ActionEvent e) {
       m_changed = true;
    }

    /**
     * The text field is not editable, so this dialog is the only way the user changes the archive
     * path. The dialog starts in the directory named by the current text.
     */
    public void defaultArchivePathBrowseSButton_actionPerformed(ActionEvent e) {
	File selectedFile;

	// Create a new file browser
	SFileBrowser sFileBrowser = new SFileBrowser(false);
	SFileBrowser.setUseNativeFrame(true);
	
	File currentFile = new File(defaultArchivePathTextField.getText());
	sFileBrowser.setCurrentDirectory(currentFile);
	
	int res = sFileBrowser.showBrowseDialog(m_parent);
	
	// Any result other than cancel sets m_changed, even if no file is returned; the text is
	// replaced only when both the file and its path are non-null.
	if (res != JFileChooser.CANCEL_OPTION) {
	    m_changed = true;
	    // user chose a file
	    selectedFile = sFileBrowser.getSelectedFile();
	    if (selectedFile != null) {
		String selectedPath = selectedFile.getPath();
		
		if (selectedPath != null) {
		    defaultArchivePathTextField.setText(selectedPath);
		}
	    }
	}
    }

    /**
     * Fills the combo only when it is empty, so repeated initData calls do not duplicate items.
     * Each PaperSizeInfo from the "TrimSizes" optional values is added except the one whose size
     * code equals the "CustomPaperSize" list info. Any exception is swallowed, which can leave a
     * partial list.
     */
    private void initPaperSizeValues(){
	try{
	  if ( sizeSComboBox.getItemCount() == 0){
        ResourcesParser resourcesParser = ResourcesParser.getInstance() ;
        ValueList valueList=resourcesParser.getOptionalValues("TrimSizes");
		if (valueList != null){
			String custom = (String)valueList.getGeneralListInfo("CustomPaperSize");
			// A null custom code becomes an empty string so that the equals call below works.
			if ( custom == null)
				custom="";
			// Rewinding restarts the list; nextValue returning null ends the loop.
			valueList.rewind();
			PaperSizeInfo value=(PaperSizeInfo)valueList.nextValue();
			while ( value != null){
				if ( !custom.equals(value.getPaper_Size())){
					sizeSComboBox.addItem(value);
				}
				value=(PaperSizeInfo)valueList.nextValue();
			}
		}
		selectPaperSizeValue(DefaultPaperSize);
      }
    }
    catch(Exception e){
    }
    }
    /**
     * Linear search by size code: the first item whose getPaper_Size equals size is selected. If
     * nothing matches, or if size is null or the combo is empty, the selection stays as it was.
     */
    private void selectPaperSizeValue(String size){
	try{
	if ( sizeSComboBox.getItemCount() > 0 && size != null){
		for ( int i=0; i <sizeSComboBox.getItemCount();i++){
			PaperSizeInfo value= (PaperSizeInfo)sizeSComboBox.getItemAt(i);
			if ( size.equals(value.getPaper_Size())){
			sizeSComboBox.setSelectedIndex(i);
				break;
			}
		}
	}
    }
	catch(Exception e){}
    }

    /**
     * Clears m_loaded, fills the paper sizes, then reads each GeneralDefaults parameter in its own
     * try block so that one failure does not stop the others. The TestPage group is read
     * afterwards. m_changed is cleared and m_loaded set last, so the programmatic selections are
     * not counted as user edits.
     */
    public void initData(AdministrationPanel parent){
       m_loaded=false;
       initPaperSizeValues();
       
       // get AdministrationDocBean
       AdministrationDocBean adminBean =
	   (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");

       IDataGroup dataGroup = adminBean.GetCurrentInfoForGroup(GENERAL_DEFAULTS_GROUP);
       IDataParam dataParam = null;

       if( dataGroup != null ) {
	   try {
	       dataParam = dataGroup.getIDataParamByName(ENABLE_OPI_PARAM);
	       if( dataParam != null ) {
		   boolean opiSpire = dataParam.getBooleanValue();
		   if(opiSpire) enableOPISpireSupportSRadioButton.setSelected(true);
		   else disableOPISpireSupportSRadioButton.setSelected(true);
		   // The baseline is kept from the first load after clearInfo, so reopening the panel
		   // without clearInfo still compares against the original value.
		   if ( m_EnableOPISupport == null){
		   	m_EnableOPISupport = new Boolean(opiSpire);
		   }
		   // Setting the radio button directly does not run the OPI listener, so the Helios
		   // checkbox's enabled state is synced here by hand.
		   supportHeliosServerCheckBox.setEnabled(enableOPISpireSupportSRadioButton.isSelected());	   
	       }
	   }
	   catch(Exception exc) {}

	   try {
	       dataParam = dataGroup.getIDataParamByName(SUPPORT_HELIOS_PARAM);
	       if( dataParam != null ) {
		   boolean supportHelios = dataParam.getBooleanValue();
		   // The stored Helios value is applied after the OPI value, so the checkbox can be
		   // checked while disabled when OPI is off.
		   supportHeliosServerCheckBox.setSelected(supportHelios);
		   if ( m_SupportHeliosServer == null){
		   	m_SupportHeliosServer = new Boolean(supportHelios);
		   }
	       }
	   }
	   catch(Exception exc) {}
	   
	   try {
	       dataParam = dataGroup.getIDataParamByName(DEFAULT_ARCHIVE_PATH_PARAM);
	       // When the admin group lacks an archive path, it is copied from the CONFIGURATION
	       // bean's SERVER_INFO group and added to the admin group with addByCopy, so that leave
	       // later finds and writes it.
	       if( dataParam == null ){
    		   ConfigurationDocBean confBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
	           IDataGroup confGroup = confBean.GetCurrentInfoForGroup("SERVER_INFO");

		   if ( confGroup != null ){
	       	       dataParam = confGroup.getIDataParamByName(DEFAULT_ARCHIVE_PATH_PARAM);	 
		       if ( dataParam != null ){
			    dataParam = dataGroup.addByCopy(dataParam);
		       }
		   }
	       }
	       if( dataParam != null ) {
		   String defaultPath = dataParam.getStringValue();
		   defaultArchivePathTextField.setText(defaultPath);
		   if (m_DefaultArchivePath == null){
			m_DefaultArchivePath = new String(defaultPath);
		   }
	       }
	   }
	   catch(Exception exc) {}

	    
	   try {
	       dataParam = dataGroup.getIDataParamByName(DEFAULT_PAPER_SIZE_PARAM);
	       if( dataParam != null ) {
	    	   String paperSize = dataParam.getStringValue();
		   selectPaperSizeValue(paperSize);
		   if ( m_DefaultPaperSize == null){
		   	m_DefaultPaperSize = new String(paperSize);
		   }
	       }
	   }
	   catch(Exception exc) {}
	   
	   try {
	       dataParam = dataGroup.getIDataParamByName(INTER_TITLE_PARAM);
	       if( dataParam != null ) {
               int titleMethod = dataParam.getIntValue();
		   // Zero selects the file name option and any other value selects the PostScript internal
		   // name; for example, 2 selects the internal name.
		   if ( titleMethod == 0)
			   fileNameSRadioButton.setSelected(true);
		   else
		   	pSInternalNameSRadioButton.setSelected(true);
		   if ( m_InterpretTitle == null){
		   	m_InterpretTitle = new Integer(titleMethod);
		   }
	       }
	   }
    	   catch(Exception exc) {}
	}

	try {
		   // Read outside the GeneralDefaults null check, so the test page checkbox loads even
		   // when that group is missing.
		   dataGroup = adminBean.GetCurrentInfoForGroup(TEST_PAGE_GROUP);		   
		   if ( dataGroup != null ){
			   dataParam = dataGroup.getIDataParamByName(TEST_PAGE_PARAM);
			   if ( dataParam != null ){
				   int testEnable = dataParam.getIntValue();
	               // Only the value 1 checks the box; 0 or any other value, such as 2, leaves it
	               // unchecked.
	               testPageCheckBox.setSelected((testEnable == 1)? true: false);
				   if ( m_testPageEnable == null ){
					   m_testPageEnable = new Integer(testEnable);
				   }
			   } 
		   }
	   }
	   catch(Exception exc) {}

       m_changed = false;
	   m_loaded=true;
    }
    
    /**
     * For each parameter present in the group, the control value is written and the parameter is
     * flagged changed against its baseline. Parameters missing from the group are skipped
     * silently.
     */
    public void leave(){

	// get AdministrationDocBean
	final AdministrationDocBean adminBean =
	    (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");

	IDataGroup dataGroup = adminBean.GetCurrentInfoForGroup(GENERAL_DEFAULTS_GROUP);
	IDataParam dataParam = null;

	if( dataGroup != null ) {
	    // EnableOPISupport
	    try {
		dataParam = dataGroup.getIDataParamByName(ENABLE_OPI_PARAM);
		if( dataParam != null ) {
		    boolean selected = enableOPISpireSupportSRadioButton.isSelected();
		    dataParam.setValue( selected );
		    // Both booleans are flagged only when a baseline exists and differs; with a null
		    // baseline nothing is flagged.
		    if (( m_EnableOPISupport != null ) && (m_EnableOPISupport.booleanValue() != selected)){
		    	adminBean.setParamChanged(dataParam);
		     }
		}
	    }
	    catch(Exception exc) {}

	    // SupportHeliosServer
	    try {
		dataParam = dataGroup.getIDataParamByName(SUPPORT_HELIOS_PARAM);
		if( dataParam != null ) {
		    boolean selected = supportHeliosServerCheckBox.isSelected();
		    dataParam.setValue( selected );
		    if (( m_SupportHeliosServer != null) && (m_SupportHeliosServer.booleanValue() != selected)){
		    	adminBean.setParamChanged(dataParam);
		     }
		}
	    }
	    catch(Exception exc) {}

	    // DefaultArchivePath
	    try {
		dataParam = dataGroup.getIDataParamByName(DEFAULT_ARCHIVE_PATH_PARAM);
		if( dataParam != null ) {
		    String path = defaultArchivePathTextField.getText();
		    dataParam.setValue( path );
		    // Unlike the boolean checks, a null baseline makes equals return false, so the path is
		    // flagged changed whenever no baseline was recorded.
		    if ( !path.equals(m_DefaultArchivePath)){
		    	adminBean.setParamChanged(dataParam);
		     }
		}
	    }
	    catch(Exception exc) {}

	    // DefaultPaperSize
	    try {
		dataParam = dataGroup.getIDataParamByName(DEFAULT_PAPER_SIZE_PARAM);
		if( dataParam != null ) {
		    // With no combo selection, the stored paper size is left untouched and nothing is
		    // flagged.
		    PaperSizeInfo paperInfo=(PaperSizeInfo)sizeSComboBox.getSelectedItem();
		    if ( paperInfo != null){
			    String size = paperInfo.getPaper_Size();
			    dataParam.setValue( size );
			    if (!size.equals(m_DefaultPaperSize)){
				adminBean.setParamChanged(dataParam);
			     }
		    }
		}
	    }
	    catch(Exception exc) {}

	    // InterpretTitle
	    try {
		    dataParam = dataGroup.getIDataParamByName(INTER_TITLE_PARAM);
		    if( dataParam != null ) {
			    // File name maps to 0 and anything else to 1, so if neither job title button is
			    // selected, 1 is written.
			    int title = 1;
			    if ( fileNameSRadioButton.isSelected()){
				title = 0;
			    }
			    dataParam.setValue( title );
			    if (( m_InterpretTitle != null) && (m_InterpretTitle.intValue() != title)){
				adminBean.setParamChanged(dataParam);
			     }
		    }
	    }
	    catch(Exception exc) {}


	    // The parameter values above are written whether or not this request is sent; the request
	    // carries the whole GeneralDefaults group.
	    if( m_changed ) {
		adminBean.createRequest(".GeneralDefaultsChanged", 
			dataGroup,false);
	    }
	    
	// Here, unlike in initData, the test page is saved only when the GeneralDefaults group exists.
	try {
	        
	        dataGroup = adminBean.GetCurrentInfoForGroup(TEST_PAGE_GROUP);
	        if(dataGroup!=null)
	        {
	        	dataParam = dataGroup.getIDataParamByName(TEST_PAGE_PARAM);
	        	if ( dataParam != null ){
	        		// Checked maps to 1 and unchecked to 0, the same encoding initData reads.
	        		int val = (testPageCheckBox.isSelected()==true)? 1:0;
	        		dataParam.setValue(val);
	        		if ( (m_testPageEnable != null) && ( val != m_testPageEnable.intValue())){
	        			adminBean.setParamChanged(dataParam);
	        		}
	        		// The request depends on whether the checkbox was clicked, not on whether the
	        		// value differs; for example, clicking twice restores the value but still
	        		// sends it.
	        		if ( m_testPageChanged) {
	        			adminBean.createRequest(".TestPageChanged",
	        					               dataGroup,false);
	        		}
	        	}
	        }
		}
		catch(Exception exc) {}
	}
    }
    /**
     * Gives each interactive control a component name from AdministrationIDsDefs so it can be
     * looked up by that ID.
     */
    private void setTestabilityIDs() {        
	sizeSComboBox.setName(AdministrationIDsDefs.trimSizeComboBox.getID());
	enableOPISpireSupportSRadioButton.setName(AdministrationIDsDefs.enableOPISpireSupportRadioButton.getID());
        disableOPISpireSupportSRadioButton.setName(AdministrationIDsDefs.disableOPISpireSupportRadioButton.getID());
        supportHeliosServerCheckBox.setName(AdministrationIDsDefs.supportHeliosServerCheckBox.getID());
	defaultArchivePathTextField.setName(AdministrationIDsDefs.defaultArchivePathTextField.getID());
	defaultArchivePathBrowseSButton.setName(AdministrationIDsDefs.defaultArchivePathBrowseButton.getID());
	testPageCheckBox.setName(AdministrationIDsDefs.testPageCheckBox.getID());
	pSInternalNameSRadioButton.setName(AdministrationIDsDefs.pSInternalNameRadioButton.getID());
	fileNameSRadioButton.setName(AdministrationIDsDefs.fileNameRadioButton.getID());
    } 

}
