/*
 * Builds a Swing administration panel that restores configuration either from a default backup,
 * whose path and date come from the "ConfigurationBackup" info group, or from a .cnf file picked
 * in a file browser. The constructor loads the localized message strings, names the widgets for
 * testing, then wires and lays out the controls. initData must run before a default-mode restore
 * can start, because it registers the restore-status listener and loads the default path. Starting
 * a restore shows a selection dialog and passes the path, a replace mode and the selected values
 * to the administration doc bean. The doc bean's status events then reset the cursor and either
 * retry with the user's replace answer or report the outcome.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.filechooser.SFileBrowser;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.RestoreStatusEvent;
import com.obnetia.spire.spireutils.docmanager.RestoreStatusListener;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Hashtable;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * This class implement the Recovery Panel of the Administration application
 *
 */
public class Recovery extends SimpleAdministrationItemPanel 
{
    private SLabel m_SLabel1 = new SLabel();
    private SLabel m_SLabel2 = new SLabel();
    private SLabel m_SLabel3 = new SLabel();
    /**
     * The two radio buttons are kept mutually exclusive by their own action listeners, not by a
     * button group; default mode starts out selected.
     */
    private SRadioButton m_DefaultConfiguration = new SRadioButton();
    private SRadioButton m_SelectConfiguration = new SRadioButton();
    private STextField configRestoreTextField = new STextField();
    private SButton restoreBrowseSButton = new SButton();
    private SHorizontalSeparator m_Separator = new SHorizontalSeparator();
    SButton startRestoreButton = new SButton();
    /**
     * Created on the first restore and reused afterwards, so processRestoreStatus can read the
     * selections from the dialog last shown.
     */
    RecoveryConfigurationDialog    m_RestoreConfigurationDialog = null;
    /**
     * Registered with the doc bean at most once, guarded by the null check in addAdminListeners.
     */
    private RestoreStatus        m_RestoreStatus;
    
    /**
     * Localized texts are empty until initGui fills them from the resource bundle.
     */
    private  String CNF_FILES_STR="";   
    private  String UPDATED_STR="";
    private  String TITLE_MSG="";
    private  String RESTORE_OVERRIDE_MSG="";
    private  String RESTORE_OK_MSG="";
    private  String RESTORE_ABORT_MSG="";
    private  String RESTORE_FAIL_MSG="";
     
    
    /**
     * Parameter names looked up in the ConfigurationBackup info group by initData.
     */
    public static final String CONGIG_PATH_PARAM="DefaultConfigurationFullPath";
    public static final String CONGIG_DATE_PARAM="DefaultConfigurationDate";
    /**
     * Stays null when the group or path parameter is absent or the lookup throws; a default-mode
     * restore is then refused, and the browser opens without a preset directory.
     */
    private  File  m_DafaultConfugurationPath = null;
    
    
      
/**
 * constructs the recovery panel an populate it
 * @param parent - parent Dialog
 */
    public Recovery(Dialog parent) 
    {
		// Field initializers have already created the widgets, so setTestabilityIDs and
		// initRecoveryPanel can configure them after the strings are loaded.
		super(parent, m_resourceBundle.getString("RecoveryTitle"));
        initGui();
  		setTestabilityIDs();
		initRecoveryPanel();
	}//Recovery - Constructor

	/**
	 * Re-lays out the inherited title label and separator whenever the panel is resized.
	 */
	protected void resize()
	{
  		initTitle(titleSLabel, bHorizontalSeparator1);
	}

	public void initData(AdministrationPanel parent)
	{
		AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
        				
		// add Adminlisteners
		addAdminListeners(administrationDocBean);
        
        IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup("ConfigurationBackup");
		if (infoGroup != null) {
			
            // Path and date are read in separate try blocks, so a failing date lookup does not
            // discard a path already read; any exception is swallowed and the previous value is
            // kept.
            try{
                
                IDataParam param = infoGroup.getIDataParamByName(CONGIG_PATH_PARAM);
                if(param!=null){                	
                    String value = param.getStringValue();
                	if(value!=null){ 
                		m_DafaultConfugurationPath =new File(value);
                	}                
                }
            }catch(Exception e){}
            try{
                
                IDataParam param = infoGroup.getIDataParamByName(CONGIG_DATE_PARAM);
                if(param!=null){                    
                    Calendar configTime = param.getDateValue();                
                    // The date is formatted in the default locale's SHORT style and appended to
                    // the "Recovery_Panel4" text with a closing parenthesis, replacing the
                    // "Recovery_Panel15" label set at construction.
                    DateFormat    format = DateFormat.getDateInstance(DateFormat.SHORT);
                    String value = format.format(configTime.getTime());
                    m_DefaultConfiguration.setText(m_resourceBundle.getString("Recovery_Panel4") +value+")");                    
                }
            }catch(Exception e){}
                    
		}       

	}
	private  void initGui(){
       
        CNF_FILES_STR = m_resourceBundle.getString("CNF_file_cnf_");
        UPDATED_STR=m_resourceBundle.getString("_updated_on");
        TITLE_MSG=m_resourceBundle.getString("Configuration");
        RESTORE_OVERRIDE_MSG=m_resourceBundle.getString("Some_of_the_restored");
        RESTORE_OK_MSG=m_resourceBundle.getString("Restore_Completed");
        RESTORE_ABORT_MSG=m_resourceBundle.getString("Restore_Aborted_");
        RESTORE_FAIL_MSG=m_resourceBundle.getString("Restore_Failed_Try");
	}
	private void initRecoveryPanel() {
		// Not editable, so its text can only come from the file browser.
		configRestoreTextField.setEditable(false);
				
		restoreBrowseSButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				restoreBrowseSButton_actionPerformed(e);
			}
		});
				
       startRestoreButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startRestoreButton_actionPerformed(e);
			}
		});
    		
		m_DefaultConfiguration.setText(m_resourceBundle.getString("Recovery_Panel15")); 
		m_DefaultConfiguration.setSelected(true);
		
		m_SelectConfiguration.setText(m_resourceBundle.getString("Recovery_Panel5")); 
		
		m_DefaultConfiguration.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                // Without a button group, clicking the selected button would toggle it off;
                // re-selecting keeps it on. Controls change only when the other mode was active:
                // Start is enabled, browsing is disabled and any chosen path is cleared.
                m_DefaultConfiguration.setSelected(true); 
                if (m_SelectConfiguration.isSelected()) {
                    m_SelectConfiguration.setSelected(false); 
                    startRestoreButton.setEnabled(true); 
                    restoreBrowseSButton.setEnabled(false); 
                    configRestoreTextField.setText(""); 
                    configRestoreTextField.setEnabled(false);
                }
			}
		});
        
        m_SelectConfiguration.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {  
                // Switching to file mode disables Start until restoreBrowseSButton_actionPerformed
                // sets a path and re-enables it.
                m_SelectConfiguration.setSelected(true); 
                if (m_DefaultConfiguration.isSelected()) {
                    m_DefaultConfiguration.setSelected(false); 
                    startRestoreButton.setEnabled(false); 
                    restoreBrowseSButton.setEnabled(true); 
                    configRestoreTextField.setEnabled(true);
                    
                }
			}
		});
		
		// Matches the initial default-mode selection: browse and path field start disabled.
		restoreBrowseSButton.setEnabled(false);
		configRestoreTextField.setEnabled(false);
	
		m_SLabel1.setText(m_resourceBundle.getString("Recovery_Panel1")); 
		m_SLabel2.setText(m_resourceBundle.getString("Recovery_Panel2")); 
		m_SLabel3.setText(m_resourceBundle.getString("Recovery_Panel3")); 
				
		// Absolute x, y, width, height rectangles; for example the path field starts at x 140,
		// just right of the file radio button spanning 16 to 141, and Start sits under Browse at x
		// 300.
		m_SLabel1.setBounds(new Rectangle(16, 48, 350, 20));
		m_SLabel2.setBounds(new Rectangle(16, 68, 300, 20));
		m_SLabel3.setBounds(new Rectangle(16, 88, 300, 20));
		m_DefaultConfiguration.setBounds(new Rectangle(16, 118, 300, 20));
		m_SelectConfiguration.setBounds(new Rectangle(16, 148, 125, 20));
        configRestoreTextField.setBounds(new Rectangle(140, 148, 150, 20));
	    restoreBrowseSButton.setBounds(new Rectangle(300, 148, 100, 20)); 
		restoreBrowseSButton.setText(m_resourceBundle.getString("Browse_")); 
	
		m_Separator.setBounds(new Rectangle(0, 188, 436, 2));
	
		startRestoreButton.setText(m_resourceBundle.getString("Recovery_Panel7")); 
		startRestoreButton.setBounds(new Rectangle(300, 208, 100, 20)); 
		
		
		add(m_SLabel1);
		add(m_SLabel2);
		add(m_SLabel3);
		add(m_DefaultConfiguration);
	
		add(m_SelectConfiguration);
		add(configRestoreTextField);
		add(restoreBrowseSButton);
	
		add(m_Separator);
		add(startRestoreButton);
	}//initRecoveryPanel
	
	private void setTestabilityIDs()
	{
  		m_DefaultConfiguration.setName(AdministrationIDsDefs.recoveryDefaultConfiguration.getID());
  		m_SelectConfiguration.setName(AdministrationIDsDefs.recoverySelectConfiguration.getID());
  		configRestoreTextField.setName(AdministrationIDsDefs.recoveryConfigRestoreTextField.getID());
  		restoreBrowseSButton.setName(AdministrationIDsDefs.recoveryRestoreBrowseButton.getID());
  		startRestoreButton.setName(AdministrationIDsDefs.recoveryStartRestoreButton.getID());

	}//setTestabilityIDs

protected void startRestoreButton_actionPerformed(ActionEvent e) 
{
  
      // The restore source follows the radio state: the browsed path in file mode, otherwise the
      // default backup path.
      String path=null;
      if(m_SelectConfiguration.isSelected()){
    	  path =configRestoreTextField.getText();
      }else{        	
      
        if(m_DafaultConfugurationPath==null){
         //show no defult configuration path
    	  SOptionPane.showMessageDialog(m_parent,m_resourceBundle.getString("RecoveryPanel"), m_resourceBundle.getString("Error"), JOptionPane.ERROR_MESSAGE);     		         	
    		    	  
          return;
        }
        
        path = m_DafaultConfugurationPath.getPath();
        if(path==null){
    		return;
    	}
      }                
        
      if(m_RestoreConfigurationDialog==null){
      		m_RestoreConfigurationDialog = new RecoveryConfigurationDialog(m_parent,m_resourceBundle);
      }
      // isOKSelected is read right after show returns, so the OK/cancel choice must be settled by
      // then.
      m_RestoreConfigurationDialog.show();
        
      boolean ok = m_RestoreConfigurationDialog.isOKSelected();    
      if(ok){
        
          AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
            
          // The first attempt uses "None"; if the doc bean answers with STATUS_ERROR_NEW_FILES,
          // processRestoreStatus asks the user and retries with "Yes" or "No".
          String replaceAllValue = "None";
          Hashtable table = m_RestoreConfigurationDialog.getSelectedValues();
          
          administrationDocBean.RestoreConfiguration(path,replaceAllValue, table );
          // The wait cursor stays until processRestoreStatus receives a status event and restores
          // the default cursor.
          m_parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      }else{        
         SOptionPane.showMessageDialog(m_parent,			
                                RESTORE_ABORT_MSG, TITLE_MSG,JOptionPane.WARNING_MESSAGE);    
      }         
    }
    
 private void addAdminListeners(AdministrationDocBean administrationDocBean)
	{
		// initData may run more than once; the null check keeps a single listener on the doc bean,
		// so each status is handled once.
		if (m_RestoreStatus == null)
		{
			m_RestoreStatus = new RestoreStatus();
			administrationDocBean.addRestoreStatusListener(m_RestoreStatus);
		}
	}//addAdminListeners

    protected void restoreBrowseSButton_actionPerformed(ActionEvent e) 
    {
        SFileBrowser  sFileBrowser = new SFileBrowser(true);
		SFileBrowser.setUseNativeFrame(true);      
        // The browser opens in the default backup's directory when that directory exists.
        if (m_DafaultConfugurationPath != null){      
          File  file = m_DafaultConfugurationPath.getParentFile();
          if(file.exists()){            
              sFileBrowser.setCurrentDirectory(file);
          } 
        }
        
        sFileBrowser.setMultiSelectionEnabled(false);// turns multy selection off
        sFileBrowser.setAcceptAllFileFilterUsed(false);
        // With the accept-all filter removed, only directories and .cnf files are offered.
        sFileBrowser.setFileFilter(new CNFFileFilter());
		
        int res = sFileBrowser.showOpenDialog(m_parent);
        // Only CANCEL_OPTION returns here; any other result falls through to the null check on the
        // selected file.
        if(res == JFileChooser.CANCEL_OPTION)
            return;
       
        File file = sFileBrowser.getSelectedFile();
        if(file == null )
            return;
        String path = file.getPath();
        if (path != null)
        {
        	configRestoreTextField.setText(path);
        	// Enabling Start here is what makes a file-mode restore possible.
        	startRestoreButton.setEnabled(true);			
        }	

    }

	class RestoreStatus implements RestoreStatusListener
	{
		public void restoreStatus(RestoreStatusEvent e)
		{
			processRestoreStatus(e);
		}
	}//RestoreStatus


private  void processRestoreStatus(RestoreStatusEvent e){
    
    // The cursor is reset first, for every status including ones not handled below.
    m_parent.setCursor(Cursor.getDefaultCursor());
    
	int status = e.getStatus();
    
	if( status == RestoreStatusEvent.STATUS_ERROR_NEW_FILES){

           
 		int res = SOptionPane.showConfirmDialog(m_parent,
 				RESTORE_OVERRIDE_MSG, TITLE_MSG,
 				JOptionPane.YES_NO_CANCEL_OPTION);
 		// Yes maps to "Yes" and No to "No"; Cancel or closing the dialog falls to the abort
 		// message.
 		if(res == JOptionPane.YES_OPTION || res == JOptionPane.NO_OPTION){      
           
          AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
            
          String replaceAllValue = "Yes";   
          if(res == JOptionPane.NO_OPTION){
	           	replaceAllValue = "No"; 
                 }
                  // The path is rebuilt from the current radio state: the default path in default
                  // mode when one is loaded, otherwise the path field.
                  String path = configRestoreTextField.getText();                  
                  // restore from the same configuration that was chosen when the restore started
                  if(!m_SelectConfiguration.isSelected() && m_DafaultConfugurationPath != null){
                  	path = m_DafaultConfugurationPath.getPath();
                  }
                  // Reuses the selections from the dialog shown when the restore started, so the
                  // retry restores the same items.
                  Hashtable table = m_RestoreConfigurationDialog.getSelectedValues();        
                  administrationDocBean.RestoreConfiguration(path,replaceAllValue, table);
                  m_parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));                  
       
            
          }else{        
            SOptionPane.showMessageDialog(m_parent,			
              RESTORE_ABORT_MSG, TITLE_MSG,JOptionPane.WARNING_MESSAGE);    
          }                    
        
	}else if(status == RestoreStatusEvent.STATUS_ERROR_FAILED ){            
        
            SOptionPane.showMessageDialog(m_parent, RESTORE_FAIL_MSG, TITLE_MSG, JOptionPane.ERROR_MESSAGE);
             
	}else if(status == RestoreStatusEvent.STATUS_COMPLETE){        
        
         SOptionPane.showMessageDialog(m_parent,    		
                            RESTORE_OK_MSG, TITLE_MSG,JOptionPane.INFORMATION_MESSAGE);
                                     		
	}
}
	/**
	 * Offers only directories and, case-insensitively, files ending in .cnf: "BACKUP.CNF" and
	 * "b.cnf" pass, "b.cnf.bak" does not.
	 */
	class CNFFileFilter extends FileFilter
	{
/*
         * Accept all directories and all .cnf files.
         */
		public boolean accept(File f)
		{
			if(f == null)
			{
				return false;
			}

			if(f.isDirectory())
			{
				return true;
			}

			String fileName = f.getName();
			if(fileName == null)
			{
				return false;
			}

			return fileName.toLowerCase().endsWith(".cnf");
		}

/*
         * The description of this filter
         */
		public String getDescription()
		{
			// Read at call time, so the localized text loaded by initGui is returned.
			return CNF_FILES_STR;
		}
	}

}//Recovery
