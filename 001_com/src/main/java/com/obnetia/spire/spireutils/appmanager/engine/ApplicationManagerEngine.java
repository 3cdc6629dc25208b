/*
 * Launches and tracks application windows. Each launch takes a pooled workspace from a
 * JobTicketDispenser and stores the launch document's Configuration group in ApplicationInfo. It
 * then initializes and shows the window and records the workspace under its instance id in
 * mApplicationStorage. bringApplicationToTop and recycleWorkspace later look the workspace up by
 * the id that CommonDataExtractor.getApplicationId yields. mHost is passed to each application as
 * it stands at launch time, so setHostBean must come before launchApplication for the host to
 * reach it.
 */
package com.obnetia.spire.spireutils.appmanager.engine;

import com.obnetia.spire.SoNET.Connector.DexConnector.DexApplicationServer;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.MultiConnectorsManager;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.utils.javautils.LocaleUtil;
import com.obnetia.spire.spireutils.appmanager.IInstructionListener;
import com.obnetia.spire.spireutils.appmanager.application.BaseDexApplication;
import com.obnetia.spire.spireutils.appmanager.tools.CommonDataExtractor;
import com.obnetia.spire.spireutils.docmanager.AppDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;
import com.obnetia.spire.spireutils.utils.StartupManager;

import java.util.HashMap;

public class ApplicationManagerEngine implements IInstructionListener
{
    protected JobTicketDispenser              mTicketDispenser;

    /**
     * Maps each instance id to its ApplicationWorkspace; writes are made while holding
     * mApplicationStorageLock.
     */
    protected HashMap                         mApplicationStorage     = new HashMap();
    protected Object                          mApplicationStorageLock = new Object();

    protected AppDocBean mHost;
    /**
     * appInstId holds the id of the most recent launch attempt; synck makes each bring-to-front
     * sequence run whole, so one call's title swap cannot interleave with another's.
     */
    protected Object appInstId = null,
                     synck = new Object();

    /**
     * Creating the dispenser loads the configured workspace class and starts filling the pool, so
     * an unknown class name surfaces here as ClassNotFoundException.
     */
    public ApplicationManagerEngine() throws Exception
    {
        mTicketDispenser  = new JobTicketDispenser();
    }

    public void launchApplication(IDataDoc aLaunchParameters)
    {
      // A local copy lets the catch block use this launch's id even if another launch overwrites
      // the field meanwhile.
      Object appInstId = null;
      try {
        this.appInstId = appInstId = CommonDataExtractor.getApplicationId(aLaunchParameters);
        // Blocks until the pool holds a workspace; an interrupted wait yields null instead.
        ApplicationWorkspace blankTicket = mTicketDispenser.getBlankTicket();

        IDataGroup ConfGrp = aLaunchParameters.getBody().getIDataGroupByName("Configuration");
        String serverName = ConfGrp.getIDataParamByName("Server").getStringValue();
        // The same Configuration values are stored under the instance id and again under the
        // server name, so either key retrieves them later.
        ApplicationInfo info = ApplicationInfo.getInstance(appInstId.toString());
        info.setValues(ConfGrp);
        ApplicationInfo serverInfo = ApplicationInfo.getInstance(serverName);
        serverInfo.setValues(ConfGrp);

        // The application's Language value becomes the default locale before initializeApplication
        // runs.
        String curLocale = (String)info.getValue("Language");
        LocaleUtil.setDefaultLocale(curLocale);
 
        // isWorkspaceNew tells the application whether this workspace is freshly built or
        // recycled.
        blankTicket.mApplicationInstance.initializeApplication(
            aLaunchParameters,
            blankTicket.mJobTicket,
            blankTicket.isWorkspaceNew(),
            mHost,
            this);

        // The entry is stored only after initialization returns, so a launch that throws earlier
        // leaves no mapping.
        synchronized(mApplicationStorageLock)
        {
          mApplicationStorage.put(appInstId, blankTicket);
        }

        blankTicket.mApplicationInstance.pack();
        blankTicket.mApplicationInstance.setResizable(false);
        blankTicket.mApplicationInstance.setVisible(true);
      }
      catch(Exception Ex)
      {
        // On failure, the connector kept under this id is shut down before the exception is
        // logged.
        if(appInstId != null)
          MultiConnectorsManager.getInstance().shutdownDexConnector(appInstId.toString());
        DexApplicationServer.GetInstance().LogException(Ex);
      }
    }

    public void bringApplicationToTop(IDataDoc aApplicationParameters)
    {
      try {
        Object applicationInstanceId = CommonDataExtractor.getApplicationId(aApplicationParameters);
        BaseDexApplication app = ((ApplicationWorkspace)mApplicationStorage.get(applicationInstanceId)).mApplicationInstance;
        String oldAppTitle = app.getTitle();
        // The temporary title is the old title followed by padding and the instance id; it lasts
        // only until the old title is restored two steps later.
        String tmpTitle = oldAppTitle + "                                                     "
                          + "                                              " + applicationInstanceId.toString();

        // On Mac the window is raised by its handle and toFront; elsewhere it is located by title,
        // hence the temporary rename.
        if(System.getProperty("os.name", "").startsWith("Mac"))
        {
          synchronized(synck)
          {
            StartupManager.BringToFrontByWindowHandle(app);
            app.toFront();
          }
        }
        else
        {
          synchronized(synck)
          {
            app.setTitle(tmpTitle);
            StartupManager.BringToFrontByTitle(applicationInstanceId.toString());
            app.setTitle(oldAppTitle);
          }
        }
      }
      catch(Exception Ex)
      {
        DexApplicationServer.GetInstance().LogException(Ex);
      }
    }

    public void setHostBean(AppDocBean aHost)
    {
      mHost = aHost;
    }

    /*
    Given the object returned by the CommonDataExtractor.getApplicationId
    method, this method hands the workspace that was earlier used for
    this application instance back to the ticket dispenser for reuse.
    This method can be considered a counter for the launchApplication method.
    */
    public void recycleWorkspace(Object aAppInstanceId)
    {
      // The mapping in mApplicationStorage is left as is; only the workspace is handed back to the
      // pool.
      mTicketDispenser.recycleUsedTicket(
          (ApplicationWorkspace)mApplicationStorage.get(aAppInstanceId));
    }
}
