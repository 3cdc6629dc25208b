package com.obnetia.spire.jobprogrammingapp;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The messages the job ticket dialog and report show. The dialog and the report take the class
 * from the JTMsgClassName value of their GUI structure; the dialog falls back on JTMsg.
 */
public interface IJTMsg
{
    public void displayMissingResourcesMessage(JTGuiViewBase view, Vector missingResources);

    public void displaySaveStatus(JTGuiViewBase view, Hashtable jobStatusHash, JTModel model);

    /**
     * status is the parser's code: 3 a job in use, 4 a wrong password, -1 no answer.
     */
    public void displayOpenJTStatusError(JTGuiViewBase view, JTModel model, int status);

    public String getTabDisplay(String tabTitle);
}
