/*
 * Sends DiskWipe requests and passes each event group of an update to every registered listener.
 * Both public requests go through send, which always adds the bean's TestMode flag. parseData
 * walks the groups in order, copies the listener list under the bean's lock, and calls the method
 * that matches the group name; other names are skipped.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.EventListener;
import java.util.EventObject;
import java.util.Vector;

/**
 * Doc bean of the disk wipe tool: asks the server to start or abort wiping its disks and passes
 * the server's events (progress in percent, aborted, finished, each with an Integer value) to its
 * listeners.
 */
public class DiskWipeDocBean extends DocBean implements DocManagerDefs
{
    private static DiskWipeDocBean instance = null;
    /**
     * Guarded by the bean's lock when adding and when parseData copies it. A listener added twice
     * is called twice.
     */
    private Vector listeners = new Vector();
    /**
     * Read by send for each request; false until testModeEnabled(true).
     */
    private boolean testMode = false;

    /**
     * The value is an Integer: the percent for progress, the Status for aborted and finished.
     */
    public static class DiskWipeDocBeanEvent extends EventObject
    {
        private Object value;

        public DiskWipeDocBeanEvent(Object source, Object value)
        {
            super(source);
            this.value = value;
        }

        public Object getValue()
        {
            return value;
        }
    }

    public interface DiskWipeDocBeanEventListener extends EventListener
    {
        public void currentProgressChanged(DiskWipeDocBeanEvent e);

        public void diskWipeAborted(DiskWipeDocBeanEvent e);

        public void diskWipeFinished(DiskWipeDocBeanEvent e);
    }

    private DiskWipeDocBean()
    {
        super(GUID_DISK_WIPE, null);
    }

    public static DiskWipeDocBean getInstance()
    {
        // Made on the first call; later calls return the same bean.
        if (instance == null)
            instance = new DiskWipeDocBean();
        return instance;
    }

    public synchronized void addDiskWipeDocBeanListener(DiskWipeDocBeanEventListener l)
    {
        listeners.add(l);
    }

    /**
     * In test mode the requests ask the server not to wipe its disks.
     */
    public void testModeEnabled(boolean testMode)
    {
        this.testMode = testMode;
    }

    public void sendStartDiskWipeRequest()
    {
        send("DiskWipe.StartDiskWipe");
    }

    public void sendAbortDiskWipeRequest()
    {
        send("DiskWipe.AbortDiskWipe");
    }

    private void send(String function)
    {
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
            groupRequest.addIDataParam(FUNCTION, function);
            // Added to both requests, so the server always gets the current flag.
            groupRequest.addIDataParam("TestMode", testMode);
            Send(request);
        }
        catch (Exception e)
        {
            // Failures are printed only; the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * EventProgress (Progress), EventAborted and EventFinished (Status), in the order sent.
     */
    public void parseData(IDataGroup data)
    {
        // Resets the read position so the walk starts at the first group.
        data.rewind();
        for (IDataGroup event = data.nextIDataGroup(); event != null; event = data.nextIDataGroup())
        {
            String name = event.getName();
            Vector targets;
            synchronized (this)
            {
                // The copy lets listeners be added during dispatch without disturbing this loop,
                // and the listener calls run without the lock held.
                targets = new Vector(listeners);
            }
            for (int i = 0; i < targets.size(); i++)
            {
                DiskWipeDocBeanEventListener l = (DiskWipeDocBeanEventListener) targets.get(i);
                // For example, an EventProgress group with Progress 40 calls
                // currentProgressChanged with Integer 40 on each listener.
                if (name.equals("EventProgress"))
                    l.currentProgressChanged(new DiskWipeDocBeanEvent(this,
                        Integer.valueOf(event.getIDataParamByName("Progress").getIntValue())));
                else if (name.equals("EventAborted"))
                    l.diskWipeAborted(new DiskWipeDocBeanEvent(this,
                        Integer.valueOf(event.getIDataParamByName("Status").getIntValue())));
                else if (name.equals("EventFinished"))
                    l.diskWipeFinished(new DiskWipeDocBeanEvent(this,
                        Integer.valueOf(event.getIDataParamByName("Status").getIntValue())));
            }
        }
    }
}
