/*
 * Shows an archive dialog for one or more jobs, then hands the chosen destination to an
 * ArchieveJobEngine. All of this happens inside the constructor. With several jobs, the path
 * picked in the chooser is passed on. With one job, an approve-button listener first checks the
 * typed name, adds a .Cab suffix and confirms overwrites, storing the result in m_FilePath. The
 * last directory used is remembered across runs in a properties file under the SCISYS environment
 * path. The static lastUserPath and properties fields are shared by every instance: loadProperty
 * fills them and savePropertyPath writes them back.
 */
package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.utils.ApplicationLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;

public class ArchiveJobApplication implements DocManagerDefs {
    /**
     * Filled by the static block below; static fields initialize in textual order, so LABEL_TEXT,
     * declared after the block, sees a loaded bundle.
     */
    private static ResourceBundle res = null;
    static {
        Locale locale = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.javabase.workspaceutils.lang.WorkspaceutilsRes", locale);
    }    
    
    private String[] m_JTPathes = null;
    private SNFileChooser m_SFileChooser = null;
    private String[] m_FileNames = null;
    /**
     * Suffix added when the typed name lacks ".cab" in any case, e.g. "job1" becomes "job1.Cab"
     * while "JOB.CAB" is kept.
     */
    private String CAB = ".Cab";
    private String TITLE = res.getString("Archive");
    private static final String LABEL_TEXT = res.getString("Name_");
    public static final Color PANEL_BACKGROUND = new Color(220, 220, 220);
    private static final Dimension SIZE = new Dimension(505, 410);
    private Component m_Parent = null;
    private String m_FilePath = null;
    /**
     * Compared, ignoring case, with the FileSystemView type description; a match abandons the
     * archive step.
     */
    private static final String SYSTEM_FOLDER = "System Folder";
    private ArchieveJobEngine m_aEngine = null;
    private static File lastUserPath = null;
    /**
     * Kept from loadProperty so that saving rewrites every key read earlier, not just ARLastPath.
     */
    private static Properties properties = null;

    /**
     * The whole dialog flow and the engine request run before the constructor returns.
     */
    public ArchiveJobApplication(Component parent, String[] jTPathes, String[] jobs){
        m_Parent = parent;
        m_FileNames = jobs;
        m_JTPathes = jTPathes;
        m_aEngine = new ArchieveJobEngine(res);
        initApplication();
    }
    
    private void initApplication(){
        // The engine's default archive path takes precedence; the remembered lastUserPath is used
        // only when that default is null.
        File defaultArchivePath = m_aEngine.getDefaultArchivePath();
        lastUserPath = loadProperty();

        // More than one job takes the multi-job dialog; a one-element array takes the single-job
        // branch; an empty array shows nothing.
        if(m_FileNames != null && m_FileNames.length > 1){
            SNFileChooser sFileC = new SNFileChooser();
            m_Parent.setName(TITLE);
            if(defaultArchivePath != null){
                sFileC.setCurrentDirectory(defaultArchivePath);
            } else {
                if(lastUserPath != null){
                    sFileC.setCurrentDirectory(lastUserPath);
                }
            }
            int isArchive = sFileC.showMJArchieveDialog(m_Parent, TITLE, TITLE);

            if(isArchive == JFileChooser.APPROVE_OPTION){
                File file = sFileC.getSelectedFile();
                // Provisional value; it is replaced by the chooser's current directory below
                // before being saved.
                lastUserPath = file;
                if(file != null){
                    FileSystemView fileSystemView = FileSystemView.getFileSystemView();
                    String fileDescription = fileSystemView.getSystemTypeDescription(file);
                    if(SYSTEM_FOLDER.equalsIgnoreCase(fileDescription) &&
                       fileDescription.toLowerCase().indexOf("document") == -1){
                           return;
                    }
                    String path = file.getPath();

                    if(path != null){
                        lastUserPath = sFileC.getCurrentDirectory();
                        savePropertyPath();
                        // In this branch m_FilePath stays null, because only the single-job branch
                        // installs the listener that sets it.
                        m_aEngine.sendRequest(path, m_JTPathes, m_FilePath, m_FileNames);
                    }
                }
            }

        } else if(m_FileNames.length == 1){

            m_SFileChooser = new SNFileChooser();
        
            if(defaultArchivePath != null){
                m_SFileChooser.setCurrentDirectory(defaultArchivePath);
            } else {
                if(lastUserPath != null){
                    m_SFileChooser.setCurrentDirectory(lastUserPath);
                }
            }

            m_SFileChooser.setFileFilter(m_aEngine.getCabFileFilter());
            // Must be attached before the dialog is shown, so approve clicks go through name
            // validation.
            initArchiveButtonListener();
        
            m_SFileChooser.setPreferredSize(SIZE);
            int isArchive =  m_SFileChooser.showSJArchieveDialog(m_Parent, TITLE, TITLE, LABEL_TEXT, m_FileNames[0]);
        
            // By approval the listener has already set m_FilePath, so the engine gets the target
            // path from that field.
            if(isArchive == JFileChooser.APPROVE_OPTION){
                lastUserPath = m_SFileChooser.getCurrentDirectory();
                savePropertyPath();
                //Single archiving job, so no selected file path is passed.
                m_aEngine.sendRequest(null, m_JTPathes, m_FilePath, m_FileNames);
            }
        }
    }
    
    /**
     * Returns the ARLastPath value as a File, or null when the file is unreadable or any step
     * throws. A missing key makes new File(null) throw, which is caught and gives null. A missing
     * SCISYS variable makes the path begin with the text "null".
     */
    public static File loadProperty(){
        
        File fPath = null;

        try {
            Properties envVars = ReadEnv.getEnvVars();
            String path = envVars.getProperty("SCISYS") + "/CommonGUI/Configuration/UserProperty.txt";
            File propertyFile = new File(path);

            if(propertyFile.canRead()) {
                FileInputStream inputStream = new FileInputStream(propertyFile);
                // Assigned before reading ARLastPath, so the loaded keys stay available to
                // savePropertyPath even if that read then fails.
                properties = new Properties();
                properties.load(inputStream);
                inputStream.close();

                path = properties.getProperty("ARLastPath");
                fPath = new File(path);
            }
        } catch (Throwable e) {
            System.out.println("Cannot get the UserConfiguration.txt");
            fPath = null;
        }
        
        return fPath;
    }
    
    /**
     * Writes lastUserPath as ARLastPath into the user property file, creating the file if needed.
     * Nothing is saved when the path is null, the file cannot be created, or any I/O step throws.
     */
    private void savePropertyPath() {
        String path = "";
        if(lastUserPath == null){
            return;
        }

        try {
            Properties envVars = ReadEnv.getEnvVars();
            path = envVars.getProperty("SCISYS") + "/CommonGUI/Configuration/UserProperty.txt";
            File propertyFile = new File(path);

            // A path that names a directory or cannot be created ends the save silently.
            if((!propertyFile.isFile() && !propertyFile.createNewFile())) {
                return;
            }

            FileOutputStream outputStream = new FileOutputStream (propertyFile);
            // A fresh set here, after a failed or skipped load, holds only ARLastPath.
            if(properties == null){
                properties = new Properties();
            }
            properties.setProperty("ARLastPath", lastUserPath.getCanonicalPath());
            properties.store(outputStream, null);
            outputStream.close();

        } catch (Throwable e) {
            System.out.println("Cannot get the UserConfiguration.txt");
            path = "";
        }
    }
    
     /**
     *  This method will do Archieve Job Dialog's  input filename verification job.
     */
     private void initArchiveButtonListener() {
        // On success the listener calls approveSelection itself; every early return leaves the
        // dialog open.
        m_SFileChooser.getApproveButton().addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){

            File isExistFile = null;
            String filePath = m_SFileChooser.getFileTextFieldString();

            if(filePath != null) {
                // The suffix check ignores case, but the suffix added is ".Cab".
                if (!filePath.toLowerCase().endsWith(".cab")) {
                    filePath = filePath + CAB;
                }

                isExistFile = new File(filePath);
                // A null parent means a bare name such as "job1.Cab", resolved below against the
                // chooser's current directory. A name with a directory part must point at an
                // existing directory, or an error is shown.
                File isExistDirectory = isExistFile.getParentFile();

                if(isExistDirectory != null) {
                    if(!isExistDirectory.exists()){
                        SOptionPane.showMessageDialog(m_SFileChooser, res.getString("Directory")
                                + isExistDirectory.getPath() + res.getString("does_not_exist_")
                                        ,res.getString("Error"), JOptionPane.ERROR_MESSAGE);

                        return;
                    }
                } else {
                    File file = m_SFileChooser.getCurrentDirectory();
                    if(file != null){
                        FileSystemView fileSystemView = FileSystemView.getFileSystemView();
                        String fileDescription = fileSystemView.getSystemTypeDescription(file);

                        // A system-folder current directory stops the approval with no message.
                        if(SYSTEM_FOLDER.equalsIgnoreCase(fileDescription) &&
                           fileDescription.toLowerCase().indexOf("document") == -1){
                            return;
                        }
                        isExistFile = new File(file.getPath() + File.separator + filePath);
                    }
                }
                
                // Null only when the bare-name branch had no current directory, in which case
                // nothing happens.
                if(isExistFile != null) {
                    if(isExistFile.exists()) {
                        int result =
                             SOptionPane.showConfirmDialog(m_SFileChooser,
                                res.getString("The_folder_already") + isExistFile.getName() + res.getString("_Would_you_like_to"),
                                res.getString("Confirm_file_replace"),
                                JOptionPane.YES_NO_OPTION);

                        // Any answer other than Yes keeps the dialog open so a different name can
                        // be typed.
                        if(result != JOptionPane.YES_OPTION) {
                            return;
                        }
                        m_FilePath = isExistFile.getPath();
                        m_SFileChooser.approveSelection();
                    } else {
                        m_FilePath = isExistFile.getPath();
                        m_SFileChooser.approveSelection();
                    }
                }    
            }
         }
        });
    }

    /**
     * Manual test entry point with sample job data.
     */
    public static void main(String[] args) {
        // Look-and-feel failures are printed, and startup continues with whatever UI state
        // resulted.
        try {
            SUI.setUI();
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        ApplicationLoader applicationLoader = new ApplicationLoader();
        applicationLoader.isShow();

        JFrame frame = new JFrame();
        String[] aaa = new String[1];
        String[] bbb = new String[1];
        aaa[0]="asasdasdasd";
        bbb[0]="dsfdsfds";
        
        ArchiveJobApplicationCreator.createInstance(frame, aaa, bbb);
    }   
}
