package com.obnetia.spire.javabase.utils.ui;

import java.io.File;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.filechooser.FileView;

/**
 * ShortcutFileView implements erturn icon for shortcuts to directories
 * and returns true for traversable if that shortcut is directory shortcut
 */
public class ShortcutFileView extends FileView
{
    /**
     * The icon is read once per view from the current look and feel, so it can be null if the look
     * and feel lacks this key.
     */
    final Icon shortCutIcon = UIManager.getIcon("FileView.folderShortCutIcon");
    LnkParser lnkParser = null;


    /**
     * Constructor accepts LnkParser, so it can find direcotories linked to
     * @param lp
     */
    public ShortcutFileView(LnkParser lp)
    {
        // A null parser makes isDirLink log an exception and report false.
        lnkParser = lp;
    }
    
    /** 
     * Checks the shortcuts to directories
     * @param f
     * @return
     */
    protected boolean isDirLink(File f)
    {
        // Any parser failure is logged and treated as "not a directory link", so the file chooser
        // keeps working.
        try
        {
            if (!lnkParser.isLinkFile(f)) 
            {
                return false;
            }
            if (lnkParser.isLinkedFileDirectory(f)) 
            {
                return true;
            }
        }
        catch(Exception ex)
        {
            System.err.println("ShortcutFileView exception caugth in isDirLink method: " + ex.getMessage());
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true for shortcuts to directories, null otherwise.
     * @param f
     * @return
     */
    public Boolean isTraversable(File f)
    {
        if (isDirLink(f)) {
            // Returning null leaves traversability to the default file view.
            return new Boolean(true);
        }
        return null;
    }

    /**
     * Returns the icon as returned by other file views, unless of
     * course it finds that this is shortcut to directory.
     *
     * @param  f  File
     * @return icon object
     */
    public Icon getIcon(File f)
    {
        if (isDirLink(f)) {
            return shortCutIcon;
        }

        // Defer to the default file view for every other file.
        return super.getIcon(f);
    }
    
}
