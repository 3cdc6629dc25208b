package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.File;

/**
 * This class is a command to create shortcuts to a list of files, in a desired
 * target folder.
 * If the shortcuts are created successfully {@link isCompleted()} will return
 * true, otherwise it will return false.
 * If there is more than one shortcut and any of them fail, then {@link isCompleted()}
 * will return false.
 * This class allows to have control over such things as:
 *  1- overWriteExisting shortcuts or not (true by default).
 *  2- Use extensions (true by default).
 *  3- Use Prefix (false by default)
 *  4- Set Shortcut file extension.
 *
 */
public final class BCmdCreateShortcuts implements ExecutionInterface {
    private boolean m_isCompleted = false;
    
    private String[] m_files; //Actual files
    private String m_targetPath; //Shortcuts' target directory
    private String m_ShortcutPrefix = "ShortcutTo"; // The default Adhoc prefix for the hotfolder custom tools...
    private boolean m_UsePrefix = false; // This should never be true (incase we are having a Hot-Folder/AdHoc Shortcuts).
    
    private boolean m_Overwrite = true;
    private boolean m_UseExtension = true;
    
    private String m_ShortcutExtension = "jtt_shortcut";

    /**
     * Constructor.
     * @param files the files to create shortcuts to.
     * @param targetPath the path where the shortcuts will be created.
     */
    public BCmdCreateShortcuts(String[] files, String targetPath) {
        this(files, targetPath, null);
    }

    /**
     * Constructor.
     * @param files the files to create shortcuts to.
     * @param targetPath the path where the shortcuts will be created.
     * @param prefix A prefix that will be appended to all the shortcuts names
     *               when creating them
     */
    public BCmdCreateShortcuts(String[] files, String targetPath, String prefix) {
        m_files = files;
        m_targetPath = targetPath;
        if (prefix != null)
            m_ShortcutPrefix = prefix;
    }

    public void setOverwriteExisting(boolean b) {
        m_Overwrite = b;    
    }
    
    public void setUseExtension(boolean b) {
        m_UseExtension = b;    
    }
    
    public void setUsePrefix(boolean b) {
        m_UsePrefix = b;    
    }
    
    public void setExtension(String extension) {
        if (extension != null)
            m_ShortcutExtension = extension;    
    }
    
    /**
     * makes the shortcuts. Sets m_isCompleted accordingly.
     * @see com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface#execute()
     */
    public void execute() throws Exception {
        m_isCompleted = true;
        if (m_files != null && m_targetPath != null && m_files.length > 0) {
            StringBuffer sb = new StringBuffer(m_targetPath);
            sb.append(File.separatorChar);
            
            if (m_UsePrefix)
                sb.append(m_ShortcutPrefix);
                
            int zeroLength = sb.length();
            
            for (int i = 0; i < m_files.length; i++) {
                m_isCompleted &= createShortcut(sb, m_files[i]);
                sb.setLength(zeroLength);
            }
        }
    }

    /**
     * Creates a shortcut in the given stringbuffer, to the given fileName.
     *
     * @param sb the stringbuffer to create the shortcut in
     * @param fileName the name of the file to create a shortcut to.
     * @return whether the shortcut was created successfully.
     */
    private boolean createShortcut(StringBuffer sb, String fileName) {
        int result = -1;
        try {

            String name = BFileUtils.extractFileName(fileName, File.separatorChar, 
                                                     !m_UseExtension);
            sb.append(name);
            // Append the shortcut extension
            if (m_UseExtension && m_ShortcutExtension != null) {
                // Sometimes the extension might not start with a '.'
                if (!m_ShortcutExtension.startsWith(".")) {
                    sb.append('.');
                }
                sb.append(m_ShortcutExtension);
            }
            
            String[] cmd = {"ln", null, "-s", fileName, sb.toString()};
            
            //-- -f overwrite
            //-- -n If the file is an existing directory, symlink will not follow it.
            //-- -s create a symbolic link 
            if (m_Overwrite)
                cmd[1] = "-f";
            else // Do not overwrite existing links.
                cmd[1] = "-n";

            result = BUtils.execAndWait(cmd, null, null);

            if(result != 0) {
                System.err.println(
                    "Failed to create shortcut to " + fileName + ". result = " + result);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println("Failed to create shortcut to " + fileName);
            //-- nothing to do - this is not a fatal event...
        }

        return result==0;
    }

    /**
     * Returns whether the command completed successfully.
     * @return whether the command completed successfully.
     */
    public boolean isCompleted() {
        return m_isCompleted;
    }

}
