package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.spireutils.docmanager.Preferences;

import javax.swing.JFrame;

/* Gives access to the preferences and the main and login frames,
   and lets the caller request a shutdown. */
public interface ICheckMachineVersion
{
    public Preferences getPreferences();
    public JFrame getMainFrame();
    public JFrame getLoginFrame();
    /**
     * The name and the silent flag are passed through as given; what a silent shutdown skips is up
     * to the implementor.
     */
    public void shutdownRequired(String name, boolean doSilientShutdown);
}
