/*
 * Administration panel that backs the configuration up to a .cnf file and restores it from one,
 * through the AdministrationDocBean that DocManager returns for "ADMINISTRATION". initData
 * registers two inner listeners on that bean and fills the path and date fields from the
 * "ConfigurationBackup" info group. The Start buttons send BackupConfiguration or
 * RestoreConfiguration and set m_backupRestoreProcess. That flag blocks every button handler and
 * leaving the panel until the bean's completion or status event calls endProcess. When a restore
 * reports new files, the user is asked and the restore is sent again with a "Yes" or "No"
 * replace-all value; clearInfo unregisters the listeners.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.RestoreConfigurationDialog;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.filechooser.SFileBrowser;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.BackupCompletedEvent;
import com.obnetia.spire.spireutils.docmanager.BackupCompletedListener;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.RestoreStatusEvent;
import com.obnetia.spire.spireutils.docmanager.RestoreStatusListener;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

public class ConfigurationBackupPanel extends SimpleAdministrationItemPanel {
    SLabel toSlabel = new SLabel();
    STextField configBackupTextField = new STextField();
    SButton backupBrowseSButton = new SButton();
    SLabel backupDateSlabel = new SLabel();
    BRoundButton startBackupButton = new BRoundButton();
    SLabel restoreConfigurationSLabel = new SLabel();
    SHorizontalSeparator restoreConfigurationHorizontalSeparator1 = new SHorizontalSeparator();
    SLabel fromSlabel = new SLabel();
    STextField configRestoreTextField = new STextField();
    SButton restoreBrowseSButton = new SButton();
    SLabel restoreDateSlabel = new SLabel();
    BRoundButton startRestoreButton = new BRoundButton();
    /**
     * Parameter names read from the "ConfigurationBackup" info group in initData: the last backup
     * file path and its date.
     */
    public static final String CONGIG_PATH_PARAM = "LastConfigurationFullPath";
    public static final String CONGIG_DATE_PARAM = "LastConfigurationDate";
    /**
     * Localized texts start empty and are filled by initGui; CNF_FILES_STR is the file filter's
     * description and the rest are message dialog texts.
     */
    private String CNF_FILES_STR = "";
    private String UPDATED_STR = "";
    private String BACKUP_FAIL_MSG = "";
    private String BACKUP_OK_MSG = "";
    private String TITLE_MSG = "";
    private String RESTORE_OVERRIDE_MSG = "";
    private String RESTORE_OK_MSG = "";
    private String RESTORE_ABORT_MSG = "";
    private String RESTORE_FAIL_MSG = "";
    
    
    /**
     * Created on the first confirmed-path restore and reused afterwards, so its selections are
     * still available when the bean answers; clearInfo drops it.
     */
    RestoreConfigurationDialog  m_RestoreConfigurationDialog;
    /**
     * The listener objects are kept so clearInfo can remove the same instances; null means not
     * registered, which is what addAdminListeners checks before adding.
     */
    BackupCompleted  m_BackupCompleted ;
    RestoreStatus  m_RestoreStatus;
    
    /**
     * True from the moment a backup or restore request is sent until the bean reports back; while
     * true, the four button handlers do nothing and both canLeave methods return false.
     */
    private boolean m_backupRestoreProcess = false;
    
    
    /**
     * jbInit adds the components to a null layout, setTestabilityIDs names them, then initGui sets
     * their texts, bounds and listeners; an exception is printed and leaves the panel only partly
     * set up.
     */
    public ConfigurationBackupPanel(Dialog parent) {
        super(parent, m_resourceBundle.getString( "Configuration_Backup" ));
        try {
            jbInit();
            setTestabilityIDs();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Texts are loaded before any component uses them; the backup row sits at y 48 and the restore
     * section starts at y 140, all in absolute pixel bounds.
     */
    private void initGui(){
        CNF_FILES_STR = m_resourceBundle.getString("CNF_file_cnf_");
        UPDATED_STR =  m_resourceBundle.getString("_updated_on");
        BACKUP_FAIL_MSG = m_resourceBundle.getString("Backup_Failed_Please");
        BACKUP_OK_MSG = m_resourceBundle.getString("Backup_Completed_");
        TITLE_MSG = m_resourceBundle.getString("Configuration");
        RESTORE_OVERRIDE_MSG = m_resourceBundle.getString("Some_of_the_restored");
        RESTORE_OK_MSG = m_resourceBundle.getString("Restore_Completed");
        RESTORE_ABORT_MSG = m_resourceBundle.getString("Restore_Aborted_");
        RESTORE_FAIL_MSG = m_resourceBundle.getString("Restore_Failed_Try");
        toSlabel.setText(m_resourceBundle.getString("To_"));
        toSlabel.setBounds(new Rectangle(16, 48, 80, 20));
        configBackupTextField.setBounds(new Rectangle(60, 48, 230, 20));
        backupBrowseSButton.setText(m_resourceBundle.getString("Browse_"));
        backupBrowseSButton.setBounds(new Rectangle(300, 48, 100, 20));
        backupBrowseSButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    backupBrowseSButton_actionPerformed(e);
                }
            });
        backupDateSlabel.setBounds(new Rectangle(60, 74, 250, 20));
        startBackupButton.setText(m_resourceBundle.getString("Start_Backup"));
        startBackupButton.setBounds(new Rectangle(230, 110, 170, 20));
        startBackupButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    startBackupButton_actionPerformed(e);
                }
            });
        restoreConfigurationSLabel.setText(m_resourceBundle.getString("Restore_Configuration"));
        restoreConfigurationSLabel.setBounds(new Rectangle(0, 140, 500, 20));
        restoreConfigurationHorizontalSeparator1.setBounds(new Rectangle(20, 150, 20, 2));
        initTitle( restoreConfigurationSLabel, restoreConfigurationHorizontalSeparator1 );
        fromSlabel.setText(m_resourceBundle.getString("From_"));
        fromSlabel.setBounds(new Rectangle(16, 166, 80, 20));
        configRestoreTextField.setBounds(new Rectangle(60, 166, 230, 20));
        restoreBrowseSButton.setText(m_resourceBundle.getString("Browse_"));
        restoreBrowseSButton.setBounds(new Rectangle(300, 166, 100, 20));
        restoreBrowseSButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    restoreBrowseSButton_actionPerformed(e);
                }
            });
        restoreDateSlabel.setBounds(new Rectangle(60, 192, 250, 20));
        startRestoreButton.setText(m_resourceBundle.getString("Start_Restore"));
        startRestoreButton.setBounds(new Rectangle(230, 228, 170, 20));
        startRestoreButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    startRestoreButton_actionPerformed(e);
                }
            });
    }
    
    
    /**
     * Removing both listeners means a bean event for a request still pending no longer reaches
     * this panel, so the busy flag is reset here rather than by endProcess; the next initData then
     * registers fresh listener objects.
     */
    public void clearInfo(){
        AdministrationDocBean administrationDocBean  = (AdministrationDocBean)DocManager.GetDocBean( "ADMINISTRATION" );
        administrationDocBean.removeBackupCompletedListener( m_BackupCompleted );
        administrationDocBean.removeRestoreStatusListener( m_RestoreStatus );
        m_RestoreConfigurationDialog= null;
        m_BackupCompleted = null;
        m_RestoreStatus = null;
        m_backupRestoreProcess = false;
    }
    
    /**
     * Both title and separator pairs are set up again on resize: the inherited panel title and the
     * restore section's own.
     */
    protected void resize() {
        initTitle( titleSLabel, bHorizontalSeparator1 );
        initTitle( restoreConfigurationSLabel, restoreConfigurationHorizontalSeparator1 );
    }
    
    /**
     * Toggles every component jbInit adds, together; it leaves m_backupRestoreProcess untouched,
     * so a pending operation still blocks the handlers.
     */
    public void enableItems(boolean b){
        toSlabel.setEnabled( b );
        configBackupTextField.setEnabled( b );
        backupBrowseSButton.setEnabled( b );
        backupDateSlabel.setEnabled( b );
        startBackupButton.setEnabled( b );
        restoreConfigurationSLabel.setEnabled( b );
        restoreConfigurationHorizontalSeparator1.setEnabled( b );
        fromSlabel.setEnabled( b );
        configRestoreTextField.setEnabled( b );
        restoreBrowseSButton.setEnabled( b );
        restoreDateSlabel.setEnabled( b );
        startRestoreButton.setEnabled( b );
    }
    
    
    /**
     * Leaving is refused while a backup or restore request is waiting for its event.
     */
    public boolean canLeave(){
        return !m_backupRestoreProcess;
    }
    
    public boolean canLeaveByCancel(){
           return !m_backupRestoreProcess;
        }
    
    /**
     * Listeners are added first, so repeated calls register them once only. The last backup path
     * then goes into both fields, so backup and restore both default to that file. Each parameter
     * is read in its own try, so a missing path does not stop the date from being shown.
     */
    public void initData(AdministrationPanel parent) {
        
        // Add Listeners
        AdministrationDocBean administrationDocBean  = (AdministrationDocBean)DocManager.GetDocBean( "ADMINISTRATION" );
        addAdminListeners(administrationDocBean);
        IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup( "ConfigurationBackup" );
        // With no info group the fields keep whatever text they already had.
        if (infoGroup != null) {
            // Get Paramenters
            try {
                IDataParam param = infoGroup.getIDataParamByName(CONGIG_PATH_PARAM);
                if (param != null ) {
                    String value = param.getStringValue();
                    configBackupTextField.setText(value);
                    configRestoreTextField.setText(value);
                }
            } catch ( Exception exc1 ) { //ignore if param not available
            }
            
            try {
                IDataParam param = infoGroup.getIDataParamByName(CONGIG_DATE_PARAM);
                if (param != null) {
                    Calendar configTime = param.getDateValue();
                    // The date uses the default locale's SHORT style and is shown as UPDATED_STR,
                    // the formatted date, then a closing ")", in both date labels.
                    DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
                    String value = format.format( configTime.getTime() );
                    String dateStr = UPDATED_STR + value + ")";
                    backupDateSlabel.setText(dateStr);
                    restoreDateSlabel.setText(dateStr);
                }
            } catch ( Exception exc1 ) { //ignore if param not available
            }
        }
    }
    
    /**
     * The null checks on the fields keep repeated initData calls from adding duplicate listeners;
     * a null bean registers nothing and leaves both fields null.
     */
    private void addAdminListeners(AdministrationDocBean administrationDocBean) {
        if (administrationDocBean != null) {
            if ( m_BackupCompleted == null) {
                m_BackupCompleted = new BackupCompleted();
                administrationDocBean.addBackupCompletedListener( m_BackupCompleted );
            }
            
            if ( m_RestoreStatus == null) {
                m_RestoreStatus = new RestoreStatus();
                administrationDocBean.addRestoreStatusListener( m_RestoreStatus );
            }
        }
    }
    
    /**
     * Called only after the request has been sent; shows the wait cursor on the owning dialog.
     */
    protected void startProcess (){
        m_backupRestoreProcess = true;
        m_parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }
    
    
    protected void endProcess (){
        m_backupRestoreProcess = false;
        m_parent.setCursor(Cursor.getDefaultCursor());
    }
    
    /**
     * The path field is not editable, so an empty path means nothing was chosen with Browse and
     * focus goes back to the field. Any exception, such as a missing bean, is swallowed.
     */
    protected void startBackupButton_actionPerformed(ActionEvent e) {
        if (!m_backupRestoreProcess){
            try {
                AdministrationDocBean administrationDocBean  = (AdministrationDocBean)DocManager.GetDocBean( "ADMINISTRATION" );
                String path = configBackupTextField.getText();
                if (path != null && path.length() > 0) {
                    administrationDocBean.BackupConfiguration(path);
                    // startProcess follows the request, so if BackupConfiguration throws, the flag
                    // stays false and the panel remains usable.
                    startProcess();
                }
                else {
                    configBackupTextField.requestFocus( true );
                }
            } catch ( Exception exc ) { //ignore if bean not available
            }
        }
    }
    
    /**
     * The answer is read as soon as show() returns; a cancelled dialog shows the abort warning and
     * sends nothing.
     */
    protected void startRestoreButton_actionPerformed(ActionEvent e) {
        if (!m_backupRestoreProcess){
            
            String path = configRestoreTextField.getText();
            if (path != null && path.length() > 0) {
                if (m_RestoreConfigurationDialog == null){
                    m_RestoreConfigurationDialog = new RestoreConfigurationDialog(m_parent, m_resourceBundle);
                }
                m_RestoreConfigurationDialog.show();
                boolean ok = m_RestoreConfigurationDialog.isOKSelected();
                if (ok){
                    AdministrationDocBean administrationDocBean  = (AdministrationDocBean)DocManager.GetDocBean( "ADMINISTRATION" );
                    // The first request always uses "None"; "Yes" or "No" is sent only after the
                    // bean reports new files, in processRestoreStatus.
                    String replaceAllValue = "None";
                    Hashtable table = m_RestoreConfigurationDialog.getSelectedValues();
                    
                    administrationDocBean.RestoreConfiguration(path,replaceAllValue, table);
                    startProcess();
                }
                else{
                    SOptionPane.showMessageDialog(m_parent, RESTORE_ABORT_MSG, TITLE_MSG, SOptionPane.WARNING_MESSAGE); //OK only
                }
            }
            else {
                configRestoreTextField.requestFocus( true );
            }
        }
    }
    
    /**
     * Opens a save dialog starting at the current path, filtered to .cnf files. The suffix check
     * ignores case: "site" becomes "site.cnf", while "site.CNF" is left as typed.
     */
    protected void backupBrowseSButton_actionPerformed(ActionEvent e) {
        if (!m_backupRestoreProcess){
            SNFileChooser fileChooser = new SNFileChooser();
            fileChooser.setUseNativeFrame(true);
            File currentFile = new File(configBackupTextField.getText());
            fileChooser.setCurrentDirectory(currentFile);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setAcceptAllFileFilterUsed(false);
            Point location = getDialogLocation(fileChooser.getSize());
            fileChooser.setLocation(location);
            int res = fileChooser.showFileFilerSaveDialog( m_parent, new CNFFileFilter());
            // Any result other than CANCEL_OPTION counts as a choice; a null file or path still
            // leaves the field unchanged.
            if (res != SNFileChooser.CANCEL_OPTION) {
                File file = fileChooser.getSelectedFile();
                if (file != null){
                    String path = file.getPath();
                    if (path != null){
                        if (!path.toLowerCase().endsWith(".cnf")) {
                            path =path+ ".cnf";
                        }
                        configBackupTextField.setText(path);
                        // The shown date belonged to the previous file, so it is cleared for the
                        // new path.
                        backupDateSlabel.setText("");
                    }
                }
            }
        }
    }
    
    /**
     * Opens an open dialog filtered to .cnf files; unlike backup, the chosen path is taken as is,
     * with no suffix added.
     */
    protected void restoreBrowseSButton_actionPerformed(ActionEvent e) {
        if (!m_backupRestoreProcess){
            SFileBrowser sFileBrowser = new SFileBrowser(true);
            SFileBrowser.setUseNativeFrame(true);
            File currentFile = new File(configRestoreTextField.getText());
            sFileBrowser.setCurrentDirectory(currentFile);
            sFileBrowser.setMultiSelectionEnabled(false);
            sFileBrowser.setAcceptAllFileFilterUsed(false);
            sFileBrowser.setFileFilter(new CNFFileFilter());
            Point location = getDialogLocation(sFileBrowser.getSize());
            sFileBrowser.setLocation(location);
            int res = sFileBrowser.showOpenDialog( m_parent);
            if (res != SFileBrowser.CANCEL_OPTION) {
                File file = sFileBrowser.getSelectedFile();
                if (file != null){
                    String path = file.getPath();
                    if (path != null){
                        configRestoreTextField.setText(path);
                        // The shown date belonged to the previous file, so it is cleared for the
                        // new path.
                        restoreDateSlabel.setText("");
                    }
                }
            }
        }
    }
    
    /**
     * endProcess runs before any message, so the cursor and busy flag are reset whether the backup
     * succeeded or failed.
     */
    private void processBackupCompleted( BackupCompletedEvent e ){
        endProcess();
        boolean success = e.getSuccess();
        if (success){
            SOptionPane.showMessageDialog(m_parent, BACKUP_OK_MSG, TITLE_MSG, SOptionPane.INFORMATION_MESSAGE); //OK only
        }
        else{
            SOptionPane.showMessageDialog(m_parent, BACKUP_FAIL_MSG, TITLE_MSG, SOptionPane.ERROR_MESSAGE); //ok only
        }
    }
    
    /**
     * The busy state ends on every status. New files prompt a retry, failure and completion show a
     * message, and any other status shows nothing.
     */
    private void processRestoreStatus( RestoreStatusEvent e ){
        endProcess();
        int status = e.getStatus();
        if (status == RestoreStatusEvent.STATUS_ERROR_NEW_FILES){
            int res = SOptionPane.showConfirmDialog(m_parent,RESTORE_OVERRIDE_MSG, TITLE_MSG, //yes no cancel
                                                    SOptionPane.YES_NO_CANCEL_OPTION);
            // Yes maps to "Yes", No maps to "No", and any other answer aborts. The same path and dialog
            // selections are sent again, which needs m_RestoreConfigurationDialog to have been
            // created by an earlier restore.
            if (res == SOptionPane.YES_OPTION || res == SOptionPane.NO_OPTION){
                AdministrationDocBean administrationDocBean  = (AdministrationDocBean)DocManager.GetDocBean( "ADMINISTRATION" );
                String replaceAllValue = "Yes";
                if (res == SOptionPane.NO_OPTION){
                    replaceAllValue = "No";
                }
                String path = configRestoreTextField.getText();
                Hashtable table = m_RestoreConfigurationDialog.getSelectedValues();
                administrationDocBean.RestoreConfiguration(path,replaceAllValue, table);
                // The resent request is pending again, so the busy state comes back until the next
                // status event.
                startProcess();
            }
            else{
                SOptionPane.showMessageDialog(m_parent, RESTORE_ABORT_MSG, TITLE_MSG, SOptionPane.WARNING_MESSAGE); //OK only
            }
        }
        else if (status == RestoreStatusEvent.STATUS_ERROR_FAILED){
            SOptionPane.showMessageDialog(m_parent, RESTORE_FAIL_MSG, TITLE_MSG, SOptionPane.ERROR_MESSAGE); //ok only
        }
        else if (status == RestoreStatusEvent.STATUS_COMPLETE){
            SOptionPane.showMessageDialog(m_parent, RESTORE_OK_MSG, TITLE_MSG, SOptionPane.INFORMATION_MESSAGE); //OK only
        }
    }
    
    /**
     * Centres a dialog of the given size on the owner. For example, an owner at (100, 50) sized
     * 800x600 and a 400x300 dialog give dX 200 and dY 150, so (300, 200). A negative x becomes 20
     * and a negative y 0; with no owner the result is (0, 0).
     */
    private Point getDialogLocation(Dimension dialogSize){
        Point location = new Point();
        if (m_parent != null){
            Dimension ownerSize = m_parent.getSize();
            Point ownerLoacation = m_parent.getLocation();
            int dX = (ownerSize.width - dialogSize.width)/2;
            int dY = (ownerSize.height - dialogSize.height)/2;
            
            location.x = ownerLoacation.x + dX;
            location.y = ownerLoacation.y + dY;
            if (location.x < 0){
                location.x = 20;
            }
            if (location.y < 0){
                location.y = 0;
            }
        }
        return location;
    }
    
    /**
     * Accepts directories so the user can navigate, plus files whose names end in .cnf in any
     * case; the description is read from the outer field at call time, which initGui has filled by
     * then.
     */
    class CNFFileFilter extends FileFilter {
        public boolean accept(File f) {
            if (f == null){
                return false;
            }
            if (f.isDirectory()){
                return true;
            }
            String fileName = f.getName();
            if (fileName == null){
                return false;
            }
            return fileName.toLowerCase().endsWith(".cnf");
        }
        
        public String getDescription(){
            return CNF_FILES_STR;
        }
    }

    /**
     * Forwards the bean's restore status events to processRestoreStatus on the outer panel.
     */
    class RestoreStatus implements RestoreStatusListener
    {
        public void restoreStatus( RestoreStatusEvent e )
        {
            processRestoreStatus( e );
        }
    }

    /**
     * Forwards the bean's backup completion events to processBackupCompleted on the outer panel.
     */
    class BackupCompleted implements BackupCompletedListener
    {
        public void backupCompleted( BackupCompletedEvent e )
        {
            processBackupCompleted( e );
        }
    }
    /**
     * The null layout is what lets initGui place components with setBounds. The path fields are
     * read-only, so paths come only from the Browse buttons or initData.
     */
    private void jbInit() throws Exception {
        this.setLayout(null);
        configBackupTextField.setEditable(false);
        configRestoreTextField.setEditable(false);
        
        this.add(toSlabel, null);
        this.add(configBackupTextField, null);
        this.add(backupBrowseSButton, null);
        this.add(backupDateSlabel, null);
        this.add(startBackupButton, null);
        this.add(restoreConfigurationSLabel, null);
        this.add(restoreConfigurationHorizontalSeparator1, null);
        this.add(fromSlabel, null);
        this.add(configRestoreTextField, null);
        this.add(restoreBrowseSButton, null);
        this.add(restoreDateSlabel, null);
        this.add(startRestoreButton, null);
    }
    
    /**
     * Gives the two path fields and four buttons the component names defined in
     * AdministrationIDsDefs, so they can be found by name; the labels get none.
     */
    private void setTestabilityIDs()
    {
        configBackupTextField.setName(AdministrationIDsDefs.configBackupTextField.getID());
        backupBrowseSButton.setName(AdministrationIDsDefs.backupBrowseButton.getID());
        startBackupButton.setName(AdministrationIDsDefs.startBackupButton.getID());
        
        configRestoreTextField.setName(AdministrationIDsDefs.configRestoreTextField.getID());
        restoreBrowseSButton.setName(AdministrationIDsDefs.restoreBrowseButton.getID());
        startRestoreButton.setName(AdministrationIDsDefs.startRestoreButton.getID());
        
    }
    
} //end of ConfigurationBackupPanel class
