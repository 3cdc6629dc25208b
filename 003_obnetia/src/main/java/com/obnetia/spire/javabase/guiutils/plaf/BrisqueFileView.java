package com.obnetia.spire.javabase.guiutils.plaf;

import java.io.File;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.filechooser.FileView;

/**
 * The file view of the SFileChooserUI choosers: folders are traversable and show the "FileView.directoryIcon",
 * files the "FileView.fileIcon" that SUI.setUI sets.
 */
public class BrisqueFileView extends FileView
{
    public Boolean isTraversable(File f)
    {
        // With no file there is no answer, and null leaves the decision to the chooser's file
        // system view.
        return (f == null) ? null : Boolean.valueOf(f.isDirectory());
    }

    public Icon getIcon(File f)
    {
        if (f == null)
        {
            return null;
        }
        Boolean traversable = isTraversable(f);
        // Only a path that is a directory gets the folder icon; any other path, including one that
        // does not exist, gets the file icon.
        Icon icon = UIManager.getIcon((traversable != null && traversable.booleanValue()) ? "FileView.directoryIcon" : "FileView.fileIcon");
        // an icon that could not be loaded leaves the choice to the file system view
        return (icon != null && icon.getIconWidth() > 0) ? icon : null;
    }
}
