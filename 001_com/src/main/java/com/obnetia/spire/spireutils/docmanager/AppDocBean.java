package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Connector.IReceiveCalback;
import com.obnetia.spire.SoNET.Connector.DexConnector.DexApplicationServer;
import com.obnetia.spire.SoNET.Connector.DexConnector.IAppDocBean;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.MultiConnectorsManager;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.appmanager.IInstructionListener;
import com.obnetia.spire.spireutils.appmanager.tools.CommonDataExtractor;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * The application manager's doc bean: every Dex connector the DexApplicationServer accepts
 * registers with it (CONFIG\CONNECTOR\REGISTRATION of the Dex connector configuration names this
 * class), and it turns what the clients send into instructions for its listeners. A START_DEX of
 * an application id (Configuration\GUID) that has no open application launches one; one of an
 * open application brings it to the front. When an application ends, its result goes back to the
 * client on that id's connector, and the listeners may use its workspace again.
 */
public class AppDocBean implements IAppDocBean
{
    public static final String DEX_CALBACK_ID = "FULL_DEX";
    public static final String START_DEX_FUNCTION = "START_DEX";

    /**
     * Created lazily; getInstance is synchronized, so two threads cannot make two instances.
     */
    private static AppDocBean s_instance = null;

    /**
     * Copy-on-write: addInstructionListener replaces the vector, and dispatch walks a copy without
     * a lock.
     */
    private transient Vector m_instructionListeners = new Vector();
    /** The ids of the applications that are open. */
    private final Set m_openApplications = new HashSet();

    /**
     * One callback object serves every connector, so UnRegisterConnector removes the same instance
     * that was registered.
     */
    private final IReceiveCalback m_calback = new IReceiveCalback()
    {
        public void Calback(IDataDoc dataDoc)
        {
            instructionReceived(dataDoc);
        }

        public String GetCalbackID()
        {
            return DEX_CALBACK_ID;
        }
    };

    protected AppDocBean()
    {
    }

    public static synchronized AppDocBean getInstance()
    {
        if (s_instance == null)
            s_instance = new AppDocBean();
        return s_instance;
    }

    public boolean RegisterNewConnector(IConnector con)
    {
        return con.RegisterCalback(m_calback);
    }

    public boolean UnRegisterConnector(IConnector con)
    {
        return con.UnregisterCalback(m_calback);
    }

    public synchronized void addInstructionListener(IInstructionListener l)
    {
        Vector v = (Vector) m_instructionListeners.clone();
        if (!v.contains(l))
        {
            v.addElement(l);
            m_instructionListeners = v;
        }
    }

    protected void instructionReceived(IDataDoc dataDoc)
    {
        IDataParam function = dataDoc.getBody().getIDataParamByName("FUNCTION");
        // A message without FUNCTION, or with any function other than START_DEX (in any case), is
        // ignored.
        if (function == null || !START_DEX_FUNCTION.equalsIgnoreCase(function.getStringValue()))
            return;
        Object appId = CommonDataExtractor.getApplicationId(dataDoc);
        boolean isOpen;
        synchronized (m_openApplications)
        {
            // add returns false for an id already present, so the check and the marking happen in
            // one step under the lock. Of two START_DEX messages for one id, only one launches.
            // The id is marked open even when no listener is registered.
            isOpen = !m_openApplications.add(appId);
        }
        Vector listeners = m_instructionListeners;
        for (int i = 0; i < listeners.size(); i++)
        {
            IInstructionListener l = (IInstructionListener) listeners.elementAt(i);
            if (isOpen)
                l.bringApplicationToTop(dataDoc);
            else
                l.launchApplication(dataDoc);
        }
    }

    /**
     * The application of this id ended with result (may be null): the result goes to its client,
     * and its workspace back to the listeners.
     */
    public void applicationClosed(Object appId, IDataDoc result)
    {
        synchronized (m_openApplications)
        {
            // Removed first: a START_DEX for this id from now on launches again.
            m_openApplications.remove(appId);
        }
        try
        {
            IConnector connector = MultiConnectorsManager.getInstance().getDexConnector(appId.toString());
            // A null result sends nothing to the client. A send failure is only logged, and the
            // listeners still get recycleWorkspace.
            if (connector != null && result != null)
                connector.Send(result);
        }
        catch (Exception ex)
        {
            DexApplicationServer.GetInstance().LogException(ex);
        }
        Vector listeners = m_instructionListeners;
        for (int i = 0; i < listeners.size(); i++)
            ((IInstructionListener) listeners.elementAt(i)).recycleWorkspace(appId);
    }
}
