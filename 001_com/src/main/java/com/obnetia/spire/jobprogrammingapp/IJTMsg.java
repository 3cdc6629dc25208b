package com.obnetia.spire.jobprogrammingapp;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The messages the job ticket dialog and report show (the class is named in JTGui.xml).
 */
public interface IJTMsg
{
    public void displayNonValidJobMessage(JTGuiViewBase view, String jobName, String licenseName);

    public void displayMissingResourcesMessage(JTGuiViewBase view, Vector missingResources);

    public void displaySaveStatus(JTGuiViewBase view, Hashtable jobStatusHash, JTModel model);

    public void displayOpenJTStatusError(JTGuiViewBase view, JTModel model, int status);

    public String getTabDisplay(String tabTitle);
}
