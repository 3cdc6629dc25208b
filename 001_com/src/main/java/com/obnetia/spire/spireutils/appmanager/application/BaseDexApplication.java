package com.obnetia.spire.spireutils.appmanager.application;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.MultiConnectorsManager;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.jobprogrammingapp.JTGuiDoc;
import com.obnetia.spire.jobprogrammingapp.dex.DexJobTicketViewer;
import com.obnetia.spire.spireutils.appmanager.IInstructionListener;
import com.obnetia.spire.spireutils.appmanager.tools.CommonDataExtractor;
import com.obnetia.spire.spireutils.docmanager.AppDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A window the application manager opens in a job ticket workspace (the WorkspaceClass of its
 * configuration extends it). On each launch it takes the launch's application id, DFE server and
 * Configuration values, the server's resource and configuration doc beans, and the virtual
 * printer's job ticket into its DexJobTicketViewer; the subclass shows them. OK or Cancel ends it
 * through fireCloseApplication: the result goes back to the client and the workspace to the
 * manager.
 */
public abstract class BaseDexApplication extends JFrame
{
    /** The job ticket type the virtual printers' tickets are opened with. */
    protected static final int VIRTUAL_PRINTER_JT_TYPE = 15;

    protected ApplicationInfo mAppInformation;
    protected ResourceDocBean mResDocBean;
    protected ConfigurationDocBean mCfgDocBean;
    protected String mDfeServerName;
    protected Object mApplicationId;
    protected DexJobTicketViewer mJobTicket;
    protected AppDocBean mHost;
    protected IInstructionListener mManager;

    /**
     * There is one final instance, so the same object can be removed from the previous server's
     * bean. invokeLater runs onDocBeanUpdateReceived on the event dispatch thread, whichever
     * thread the bean notifies on.
     */
    private final GroupModifiedListener mResourcesListener = new GroupModifiedListener()
    {
        public void dataGroup(GroupModifiedEvent e)
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    onDocBeanUpdateReceived();
                }
            });
        }
    };

    /**
     * Takes a launch: isNew tells whether this window is shown for the first time (then the
     * subclass builds it with the job ticket) or again for another launch (then it only takes the
     * new parameters).
     */
    public void initializeApplication(IDataDoc aLaunchParameters, DexJobTicketViewer aJobTicket, boolean isNew,
                                      AppDocBean aHost, IInstructionListener aManager)
    {
        mHost = aHost;
        mManager = aManager;
        mJobTicket = aJobTicket;
        // The launch must carry an application id; a null id makes the toString below throw.
        mApplicationId = CommonDataExtractor.getApplicationId(aLaunchParameters);
        mDfeServerName = CommonDataExtractor.getDfeServerName(aLaunchParameters);
        mAppInformation = ApplicationInfo.getInstance(mApplicationId.toString());
        // The window first detaches from the previous launch's bean, so a window reused for
        // another server stops getting that server's updates. On the first launch mResDocBean is
        // still null.
        if (mResDocBean != null)
            mResDocBean.removeGroupModifiedListener(mResourcesListener);
        mResDocBean = ResourceDocBean.getInstance(mDfeServerName);
        // A launch on the same server removes and re-adds the listener, so it stays registered
        // only once.
        mResDocBean.addGroupModifiedListener(mResourcesListener);
        mCfgDocBean = ConfigurationDocBean.getInstance(mDfeServerName);

        // The job ticket is set up before the subclass hook runs, so both initializeApplication
        // and reinitializeApplication find it ready.
        mJobTicket.init((String) mAppInformation.getValue("VirtualPrinterName"), VIRTUAL_PRINTER_JT_TYPE,
                JTGuiDoc.EDIT_JT_TEMPLATE);
        if (isNew)
            initializeApplication(aLaunchParameters, aJobTicket);
        else
            reinitializeApplication(aLaunchParameters);

        // Shows the state without trying to reconnect.
        setConnectionSate(isConnected(false));
    }

    /**
     * Update (Connect when offline): connects to the DFE server again when the connection is down
     * and shows the server's current state.
     */
    public void updateButtonPressed()
    {
        // true allows a single reconnect attempt when the connector is down.
        boolean connected = isConnected(true);
        setConnectionSate(connected);
        // Refreshes only when the server is connected.
        if (connected)
            onDocBeanUpdateReceived();
    }

    /**
     * Returns false when no connector is registered under the server name. Otherwise it returns
     * the connector's state after at most one Reconnect.
     */
    protected boolean isConnected(boolean reconnect)
    {
        IConnector connector = MultiConnectorsManager.getInstance().getConnectorFromID(mDfeServerName);
        if (connector == null)
            return false;
        if (reconnect && !connector.IsConnected())
            connector.Reconnect();
        return connector.IsConnected();
    }

    /** Builds the window for the first launch. */
    public abstract void initializeApplication(IDataDoc aLaunchParameters, DexJobTicketViewer aJobTicket);

    /** Shows the window again for another launch. */
    public abstract void reinitializeApplication(IDataDoc aLaunchParameters);

    /** The server's resources changed. */
    public abstract void onDocBeanUpdateReceived();

    /**
     * Called after every launch and every Update with the connector's state.
     */
    public abstract void setConnectionSate(boolean aConnectionState);

    public void fireCloseApplication(boolean isOK, IDataDoc aResult)
    {
        // Closes with no job parameters.
        fireCloseApplication(isOK, aResult, null);
    }

    /**
     * Ends the application: with OK the job ticket's values go into the result (and the window
     * stays open when the ticket is not valid), with Cancel the ticket is dropped. The result goes
     * back to the client.
     */
    public void fireCloseApplication(boolean isOK, IDataDoc aResult, Map aJobParams)
    {
        // With OK and a null result, the ticket is not checked and the window closes.
        if (isOK && aResult != null && mJobTicket.okDEXPressed(aResult, aJobParams) != 0)
            return;
        if (!isOK)
            mJobTicket.cancelDEXPressed();
        setVisible(false);
        // initializeApplication must have set mHost first. The result, possibly null, goes to the
        // host, which frees the id.
        mHost.applicationClosed(mApplicationId, aResult);
    }
}
