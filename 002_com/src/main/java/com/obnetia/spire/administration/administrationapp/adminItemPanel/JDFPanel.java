/*
 * Swing panel in the administration dialog that edits the "JDFOutputs" settings group: whether JDF
 * outputs are created, for all jobs or only source-JDF jobs, their target path, whether JMF
 * signals are sent, and an HTTP URL. initData copies the group's parameters from the
 * ADMINISTRATION doc bean into the controls and remembers the first values it reads. leave writes
 * the controls back into the parameters, marks each one changed or not changed against those first
 * values, and issues a ".JDFOutputsChanged" request when anything changed. Checkbox and radio
 * actions set the changed flag and rerun initDependencies, which enables the dependent controls.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.filechooser.SFileBrowser;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.ButtonGroup;

public class JDFPanel extends SimpleAdministrationItemPanel
                         implements ActionListener {

  SCheckBox createJDFOutputsCheckBox = new SCheckBox();
  SRadioButton allJobsRadioButton = new SRadioButton();
  SRadioButton onlySourceJDFJobsRadioButton = new SRadioButton();
  ButtonGroup group = new ButtonGroup();
  SLabel targetSlabel = new SLabel();
  STextField targetPathTextField = new STextField();
  SButton browseSButton = new SButton();

  protected SLabel                    jmfSepLabel = new SLabel();
  protected SHorizontalSeparator      jmfSeparator = new SHorizontalSeparator();
  protected SCheckBox                 sendJMFSignalsCheckBox = new SCheckBox();
  protected SLabel                    httpUrlLabel = new SLabel();
  protected STextField                httpUrlTextField = new STextField();


  /**
   * Set by typing in the target path, by any checkbox or radio action, by a non-cancelled browse,
   * and in leave when the path, JMF or URL value differs; initData resets it to false, and leave
   * sends its request only while it is true.
   */
  private boolean m_changed = false;

  // These names must have the same name as the parameters that are created on the server.
  public static final String CREATE_JDF_PARAM = "CreateJDFOutputs";
  /**
   * True is shown by selecting allJobsRadioButton; false selects onlySourceJDFJobsRadioButton.
   */
  public static final String CREATE_JDF_ALL_JOBS_PARAM = "CreateJDFOutputsForAllJobs";
  public static final String PATH_PARAM = "TargetPath";
  public static final String SEND_JMF_SIGNALS_PARAM = "SendIsJMFSignals";
  public static final String HTTP_URL_PARAM = "HTTPURL";

  /**
   * Each first value is assigned only while still null, so it keeps what the first initData call
   * read for the panel's lifetime; a value left null makes leave mark that parameter as not
   * changed.
   */
  private Boolean  m_createJDFValue = null;
  private Boolean  m_allJobs = null;
  private String   m_pathValue = null;
  protected Boolean  m_sendJMFSignalsValue = null;
  protected String  m_HttpUrlValue = null;

  /**
   * Exceptions from building the GUI are only printed, so the panel is still constructed even if
   * part of it failed.
   */
  public JDFPanel(Dialog parent) {
    super(parent, m_resourceBundle.getString("JDF_Report"));
    try {
      jbInit();
      initGui();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets texts, absolute bounds and listeners. Both checkboxes and both radio buttons share this
   * panel as their ActionListener.
   */
  private void  initGui() {
  
    createJDFOutputsCheckBox.setText(getDisplayStr("Create_JDF_Report"));
    createJDFOutputsCheckBox.setBounds(16, 48, 300, 20);
    createJDFOutputsCheckBox.addActionListener(this);

    allJobsRadioButton.setText(getDisplayStr("Create_JDF_Outputs_All_jobs"));
    allJobsRadioButton.setBounds(new Rectangle(34, 74, 300, 20));
    // Default when the stored group has no all-jobs parameter.
    allJobsRadioButton.setSelected(true);
    allJobsRadioButton.addActionListener(this);

    onlySourceJDFJobsRadioButton.setText(getDisplayStr("Create_JDF_Outputs_Only_source_JDF_jobs"));
    onlySourceJDFJobsRadioButton.setBounds(new Rectangle(34, 100, 300, 20));
    onlySourceJDFJobsRadioButton.addActionListener(this);

    // Put the radio buttons in a group
    group.add(allJobsRadioButton);
    // The group keeps the two buttons mutually exclusive, which is why leave reads only
    // allJobsRadioButton to get the all-jobs value.
    group.add(onlySourceJDFJobsRadioButton);

    // Layout the labels and buttons
    targetSlabel.setText(m_resourceBundle.getString("Target_Path_"));
    targetSlabel.setBounds(new Rectangle(34, 126, 104, 20));
    targetPathTextField.setBounds(new Rectangle(142, 126, 172, 20));

    // Only typed edits set the flag here; leave also compares the final text with the first value
    // read.
    targetPathTextField.addKeyListener(new KeyAdapter()
    {
        public void keyReleased(KeyEvent e)
        {
            m_changed = true;
        }
    });

    browseSButton.setText(m_resourceBundle.getString("Browse_"));
    browseSButton.setBounds(new Rectangle(320, 126, 100, 20));
    browseSButton.addActionListener(new java.awt.event.ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            browseSButton_actionPerformed(e);
        }
    });

    jmfSepLabel.setText(m_resourceBundle.getString("JMF_signals_for_job_status"));
    jmfSepLabel.setBounds(new Rectangle(0, 160, 250, 20));
    jmfSeparator.setBounds(new Rectangle(20, 170, 20, 2));
    initTitle(jmfSepLabel, jmfSeparator);

    sendJMFSignalsCheckBox.setText(getDisplayStr("Send_JMF_signals"));
    sendJMFSignalsCheckBox.setBounds(16, 188, 300, 20);
    sendJMFSignalsCheckBox.addActionListener(this);

    httpUrlLabel.setText(m_resourceBundle.getString("HTTP_URL_"));
    httpUrlLabel.setBounds(new Rectangle(34, 214, 104, 20));
    
    httpUrlTextField.setBounds(new Rectangle(142, 214, 278, 20));
  }

  /**
   * Radio buttons and target path controls are enabled only while JDF output creation is checked,
   * and the URL controls only while JMF signals are checked; disabled fields keep their values and
   * leave still saves them.
   */
  private void initDependencies() {
    boolean selected = createJDFOutputsCheckBox.isSelected();
    allJobsRadioButton.setEnabled(selected);
    onlySourceJDFJobsRadioButton.setEnabled(selected);
    targetSlabel.setEnabled(selected);
    targetPathTextField.setEnabled(selected);
    browseSButton.setEnabled(selected);
    
	boolean sendJMFSelected = sendJMFSignalsCheckBox.isSelected();
	httpUrlLabel.setEnabled(sendJMFSelected);
	httpUrlTextField.setEnabled(sendJMFSelected);
  }

  /**
   * Reapplies initTitle to both title and separator pairs, the same call initGui makes for the JMF
   * pair.
   */
  protected void resize() 
  {
    initTitle(titleSLabel, bHorizontalSeparator1);
    initTitle(jmfSepLabel, jmfSeparator);
  }

  /**
   * The event source is not checked, so every action from either checkbox or radio button marks
   * the panel changed and refreshes all enabled states.
   */
  public void actionPerformed(ActionEvent e) 
  {
    m_changed = true;
    initDependencies();
  }

  /**
   * Opens the browser at the directory typed in the target field. Any result other than 1 counts
   * as accepted and sets the changed flag, even when no file comes back.
   */
  protected void browseSButton_actionPerformed(ActionEvent e)
  {
    SFileBrowser sFileBrowser = new SFileBrowser(false);
    SFileBrowser.setUseNativeFrame(true);
    File currentFile = new File(targetPathTextField.getText());
    sFileBrowser.setCurrentDirectory(currentFile);

    // Display the modal file browser
    int res = sFileBrowser.showBrowseDialog(m_parent);
    // Check if the Cancel button was pressed. If it wasn't...
    if (res != /*CANCEL_OPTION*/ 1)
    {
        m_changed = true;
        // Get the file that was chosen from the dialog
        File file = sFileBrowser.getSelectedFile();
        if (file != null)
        {
            // Use the path of the chosen file as the text of the field
            String path = file.getPath();
            // The chosen path replaces the field text; for example, choosing a folder "out" under
            // "C:\jobs" puts "C:\jobs\out" in the field.
            if (path != null) targetPathTextField.setText(path);
        }
    }
  }

  /**
   * With a null layout, positions come only from the bounds set in initGui.
   */
  private void jbInit() throws Exception 
  {
    this.setLayout(null);
    this.add(createJDFOutputsCheckBox, null);
    this.add(allJobsRadioButton, null);
    this.add(onlySourceJDFJobsRadioButton, null);
    this.add(targetSlabel, null);
    this.add(targetPathTextField, null);
    this.add(browseSButton, null);
    this.add(jmfSepLabel);
    this.add(jmfSeparator);
    this.add(sendJMFSignalsCheckBox);
    this.add(httpUrlLabel);
    this.add(httpUrlTextField);
  }

  /**
   * Each parameter is read in its own try block, so a missing or failing one leaves its control as
   * it was and does not stop the others.
   */
  public void initData(AdministrationPanel parent)
  {
    AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
        IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup("JDFOutputs");

    if (infoGroup != null) {
      try
      {        
        IDataParam param = infoGroup.getIDataParamByName(CREATE_JDF_PARAM);
        
        if (param != null) {
          boolean value = param.getBooleanValue();
          createJDFOutputsCheckBox.setSelected(value);
          // Only the first read is remembered; reopening the panel updates the checkbox but not
          // this baseline.
          if (m_createJDFValue == null) m_createJDFValue = new Boolean(value);
        }
      }
      catch (Exception e) {}

      try {
       
        IDataParam param = infoGroup.getIDataParamByName(CREATE_JDF_ALL_JOBS_PARAM);
        
        if (param != null) {
          boolean value = param.getBooleanValue();
        
          if (value)
            allJobsRadioButton.setSelected(true);
          else
            onlySourceJDFJobsRadioButton.setSelected(true);
          
          if (m_allJobs == null) m_allJobs = new Boolean(value);
        }
      }
      catch (Exception e) {}

      try {
        IDataParam param = infoGroup.getIDataParamByName(PATH_PARAM);
        
        if (param != null) {     
          String value = param.getStringValue();
               
          targetPathTextField.setText(value);
          // If the stored string is null, this constructor throws, the exception is swallowed, and
          // m_pathValue stays null.
          if (m_pathValue == null) m_pathValue = new String(value);
        }
      }
      catch (Exception e) {}
      
      try {
      
      	IDataParam param = infoGroup.getIDataParamByName(SEND_JMF_SIGNALS_PARAM);
      
        if (param != null) {
          boolean value = param.getBooleanValue();
          sendJMFSignalsCheckBox.setSelected(value);
          if (m_sendJMFSignalsValue == null) m_sendJMFSignalsValue = new Boolean(value);
        }
        
      } catch (Exception e) { e.printStackTrace(); }
      
      try {
      
      	IDataParam param = infoGroup.getIDataParamByName(HTTP_URL_PARAM);
      
        if (param != null) {
          String value = param.getStringValue();
          httpUrlTextField.setText(value);
          if (m_HttpUrlValue == null) m_HttpUrlValue = new String(value);
        }
      
      } catch (Exception e) { e.printStackTrace(); }
      
    }
    // Run after all values are loaded so the enabled states match the stored settings. For
    // example, a stored CreateJDFOutputs of false disables the radio buttons and the path
    // controls.
    initDependencies();

    // Reset the changed flag.
    m_changed = false;
  }

  /**
   * Called when leaving this panel, and hence, when leaving the dialog box.
   * Do anything with the data of the panel that is needed when the panel is
   * left.
   */
  public void leave()
  {
    AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
    
    IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup("JDFOutputs");
    
    // Every parameter found is written back whether or not it changed. Only the comparison with
    // its first value decides between setParamChanged and setParamNotChanged.
    if (infoGroup != null) {
      try {
      
      	IDataParam param = infoGroup.getIDataParamByName(CREATE_JDF_PARAM);
      	
        if (param != null) {
          boolean value = createJDFOutputsCheckBox.isSelected();
          param.setValue(value);
          // For example, a first value of true with the checkbox now cleared gives
          // setParamChanged. Unlike the path, JMF and URL branches, this one leaves m_changed
          // alone, because toggling the checkbox has already set it through actionPerformed.
          if (m_createJDFValue != null && value != m_createJDFValue.booleanValue())
            administrationDocBean.setParamChanged(param);
          else
	        administrationDocBean.setParamNotChanged(param);
        }
        
      } catch (Exception e) {}
      
      try {
      
      	IDataParam param = infoGroup.getIDataParamByName(CREATE_JDF_ALL_JOBS_PARAM);
      	
        if (param != null) {
          boolean value = allJobsRadioButton.isSelected();
          param.setValue(value);
          if (m_allJobs != null && value != m_allJobs.booleanValue())
            administrationDocBean.setParamChanged(param);
          else
            administrationDocBean.setParamNotChanged(param);
        }
        
      } catch (Exception e) {}
      
      try {
      
      	IDataParam param = infoGroup.getIDataParamByName(PATH_PARAM);
      	
        if (param != null) {
          String value = targetPathTextField.getText();
          param.setValue(value);
          // Compares the exact text. A first value of "C:\out" and a field holding "C:\out2" marks
          // the parameter changed and forces the request below.
          if (m_pathValue != null && !value.equals(m_pathValue)) {
            administrationDocBean.setParamChanged(param);
            m_changed = true;
          }
          else
            administrationDocBean.setParamNotChanged(param);
        }
        
      } catch (Exception e) {}

      try {
      
      	IDataParam param = infoGroup.getIDataParamByName(SEND_JMF_SIGNALS_PARAM);
      	
        if (param != null) {
          boolean value = sendJMFSignalsCheckBox.isSelected();
          param.setValue(value);
          if (m_sendJMFSignalsValue != null && value != m_sendJMFSignalsValue.booleanValue()) {
            administrationDocBean.setParamChanged(param);
            m_changed = true;
          }
          else
            administrationDocBean.setParamNotChanged(param);
        }
        
      } catch (Exception e) { e.printStackTrace(); }
      
      try {
      
      	IDataParam param = infoGroup.getIDataParamByName(HTTP_URL_PARAM);
      	
        if (param != null) {
          String value = httpUrlTextField.getText();
          param.setValue(value);
          if (m_HttpUrlValue != null && !value.equals(m_HttpUrlValue)) {
            administrationDocBean.setParamChanged(param);
            m_changed = true;
          }
          else
            administrationDocBean.setParamNotChanged(param);
        }
        
      } catch (Exception e) { e.printStackTrace(); }

      // At most one request is created per leave call, covering the whole group, however many
      // parameters changed.
      if (m_changed)
      	administrationDocBean.createRequest(".JDFOutputsChanged", infoGroup, false);
    }
  }

}
