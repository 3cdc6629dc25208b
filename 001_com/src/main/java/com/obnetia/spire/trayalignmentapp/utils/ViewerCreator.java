/*
 * createViewer never returns a viewer. It always throws MissingResourceException with empty
 * message, class name and key, so callers must catch it.
 */
package com.obnetia.spire.trayalignmentapp.utils;

import com.obnetia.spire.trayalignmentapp.TrayAlignmentViewer;

import java.util.MissingResourceException;

import javax.swing.JFrame;

public class ViewerCreator
{
    public static TrayAlignmentViewer createViewer(JFrame frame)
    {
        throw new MissingResourceException("","","");
    }
}
