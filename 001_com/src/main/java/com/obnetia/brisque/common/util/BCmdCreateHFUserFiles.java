package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.File;
import java.util.Properties;

/**
 * This command will create a ".user" file for each file in the list
 * fileNames for the hotfolder targetHF.
 * The same user properties will be stored in each one of the files.
 * 
 */
final class BCmdCreateHFUserFiles implements ExecutionInterface {

    /**
     * The Constructor
     * @param targetHF, the targetHF folder.
     * @param fileNames, the list of  hotfolder
     * file names.
     */
    public BCmdCreateHFUserFiles(Properties user, String targetHF, DirEntry[] fileNames) {
    
        m_UserProperties = user;
        setTargetInfo(targetHF, fileNames);  
    
    }
    
    /**
     * The Constructor
     * @param user, the user properties to store.
     */
    public BCmdCreateHFUserFiles(Properties user) {
        // Target info stays null, so setTargetInfo must be called before execute. Otherwise
        // execute only prints a stack trace.
        this(user, null, null);
    }
    
    public void setTargetInfo(String targetHF, DirEntry[] fileNames) {
        m_TargetHF = targetHF;
        m_FileNames = fileNames;    
    }
    
      public void execute() throws Exception {
        try {
            // Create a .<FileName>.user file in the hotfolder for each file
            // in the hotfolder.
            StringBuffer fileName = new StringBuffer(m_TargetHF);
            fileName.append(File.separatorChar);
            fileName.append('.');
            
            int zeroLength = fileName.length();
            
            for (int i=0; i < m_FileNames.length; i++) {
                fileName.append(m_FileNames[i].getName());
                fileName.append(USER_EXTENTION);
            
                String file = fileName.toString();
                
                System.out.println("Checking File " + file);
                File f = new File(file);
                
                // Only save the file if this one is older then 60 sec
                if (!f.exists() || ((System.currentTimeMillis() - f.lastModified())/1000) > 60) {
                    System.out.println("Saving User Info File " + file);
                    BUtils.propertiesToFile(m_UserProperties, file);
                }
                
                // Make sure that this one is coming down when we exit.
                if (f.exists())
                    f.deleteOnExit();
                 
                // Set the Length for next time.
                fileName.setLength(zeroLength);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        //-- Clean the command
        clean();
      }
    
    /**
     * Cleans the command
     */
    private void clean() {
        m_TargetHF = null;
        m_FileNames = null;
        m_UserProperties = null;
    } //-- clean
    

    // The hotfolder that the user is logged under.
    private String m_TargetHF;
    
    // The list of file names in this hotfolder, will always
    // be saved in .<FileName>.user file.
    private DirEntry[] m_FileNames;
    
    private Properties m_UserProperties;
    
    private static final String USER_EXTENTION = ".user";
    
} //-- BCmdCreateHFUserFiles
