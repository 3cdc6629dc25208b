/*
 * Decides whether a file chooser's approve button is enabled from whether the selected files match
 * the chooser's selection mode. isFileInGroup tests a single file against FILES_ONLY,
 * DIRECTORIES_ONLY or FILES_AND_DIRECTORIES. The two flags then map that result to enabled or
 * disabled. Subclasses supply a FileFilter, which BFileChooser.setPolicy adds to its choosable
 * filters.
 */
package com.obnetia.brisque.common.ui.filechooser;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public abstract class AbstractFileChooserPolicy
{
    protected FileFilter fileFilter = null;
    /**
     * With the defaults (true, false), approval is allowed only for files that are in the group.
     */
    protected boolean enableWhenInGroup = true;
    protected boolean enableWhenNotInGroup = false;
    
    public AbstractFileChooserPolicy(FileFilter filter)
    {
        fileFilter = filter;
    }
    
    public FileFilter getFileFilter()
    {
        return fileFilter;
    }

    
    public boolean isApproveButtonEnabled(JFileChooser fc, File selectedFile)
    {
        // If both flags are set, the group test is skipped and every file is accepted, including
        // null.
        if (enableWhenInGroup && enableWhenNotInGroup)
            return true;
        
        boolean isInGroup = isFileInGroup(fc, selectedFile);
    
        
        // If both flags are false, approval is always refused. Example: enableWhenInGroup=false
        // and enableWhenNotInGroup=true with a directory in FILES_ONLY mode gives isInGroup=false,
        // so the method returns true.
        if (enableWhenInGroup)
            return isInGroup;
        else if (enableWhenNotInGroup)
            return !isInGroup;
        else
            return false;
    }
   
    public boolean isApproveButtonEnabled(JFileChooser fc, File[] selectedFiles)
    {
        // A null or empty array disables the button. Otherwise a single failing file disables it
        // for the whole selection.
        if (selectedFiles != null && selectedFiles.length > 0)
        {
            for (int i = 0, c = selectedFiles.length; i < c; i++)
                if (!isApproveButtonEnabled(fc, selectedFiles[i]))
                    return false;
            return true;
        }
        else
            return false;
    }
   
    public boolean isFileInGroup(JFileChooser fc, File selectedFile)
    {
        if (selectedFile == null)
            return false;
        
        switch (fc.getFileSelectionMode())
        {
            case JFileChooser.FILES_ONLY :
                return selectedFile.isFile();
            case JFileChooser.DIRECTORIES_ONLY :
                return selectedFile.isDirectory();
            case JFileChooser.FILES_AND_DIRECTORIES :
                return (selectedFile.isFile() || selectedFile.isDirectory());
            default :
                return false;
        }
    }
    /**
     * Unlike isFileInGroup, FILES_AND_DIRECTORIES returns true here without checking whether any
     * file exists.
     */
    public boolean areAllFilesInGroup(JFileChooser fc, File[] selectedFiles)
    {
        switch (fc.getFileSelectionMode())
        {
            case JFileChooser.FILES_ONLY :
				for (int i = 0; i < selectedFiles.length; i++)
					if (!selectedFiles[i].isFile())
						return false;
				return true;
            case JFileChooser.DIRECTORIES_ONLY :
				for (int i = 0; i < selectedFiles.length; i++)
					if (!selectedFiles[i].isDirectory())
						return false;
				return true;
            case JFileChooser.FILES_AND_DIRECTORIES :
                return true;
            default :
                return false;
        }
    }
    
}
