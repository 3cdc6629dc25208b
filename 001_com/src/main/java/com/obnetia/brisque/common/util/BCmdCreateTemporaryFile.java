package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.File;

/**
 * This command will create a temporary copy of the original file.
 * 
 * 
 */
final class BCmdCreateTemporaryFile implements ExecutionInterface {

    /**
     * The Constructor
     * @param originalFile full path to the file. If the original is not 
     * a file then nothing will happen to it.
     * @param override weather to override the temprary file if it already existed.
     */
    public BCmdCreateTemporaryFile(String originalFile, boolean override) {
    
        m_OriginalFile = originalFile;   
        m_Override = override;
    
    } //-- constructor
    
    
    /**
     * Execute process of creating the file
     */
    public void execute() throws Exception {
        File f = new File(m_OriginalFile);
        
        // Create the file only is is indeed a file.
        if (f.exists() && f.isFile()) {
            // Only check by file name...
            m_TemporaryFile = BFileUtils.createTemporaryName(m_OriginalFile);    
            f = new File(m_TemporaryFile);
            
            // The file exists and it's not valid to override.
            if (f.exists() && !m_Override) {
                m_Success = false;
            } else {
                m_Success = FSUtilities.copyFile(m_OriginalFile, m_TemporaryFile);    
                if (m_Success) {
                    // Trash this file when we exit.
                    f.deleteOnExit();
                }
            }            
        }
    
    } //-- execute
    
    
    /**
     * This function will return true if the process finishes successfully.
     */
    public boolean isSuccess() {
        return m_Success;
    } //-- isSuccess
    
    /**
     * this function will return the temporary file name.
     */
    public String getTemporaryName() {
        return m_TemporaryFile;
    } //-- getTemporaryName

    // The file full path string name, of the original file
    private String m_OriginalFile;
    
    // The temporary file name.
    private String m_TemporaryFile;
	private boolean m_Success = false;
    private boolean m_Override;

} //-- BCmdCreateTemporaryFile
