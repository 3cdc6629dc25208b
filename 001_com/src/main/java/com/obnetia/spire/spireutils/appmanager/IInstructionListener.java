package com.obnetia.spire.spireutils.appmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

/**
 * Carries out the instructions that reach the application manager over the Dex channel: open an
 * application in a job ticket workspace, bring an open one to the front.
 */
public interface IInstructionListener {
    /**
     * Called when a START_DEX carries an application id that has no open application.
     */
    public void launchApplication(IDataDoc aLaunchParameters);

    /**
     * Called when a START_DEX arrives for an application id that is already open.
     */
    public void bringApplicationToTop(IDataDoc aApplicationParameters);

    /**
     * The application whose id getApplicationId gave is closed; its workspace can be used again.
     */
    public void recycleWorkspace(Object aAppInstanceId);
}
