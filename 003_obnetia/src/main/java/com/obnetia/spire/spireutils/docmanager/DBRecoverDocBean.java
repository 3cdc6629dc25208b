/*
 * Sends DBRecover requests to the server and turns each event group of an update into a call on
 * every registered listener. The three public request methods go through send, which always adds
 * the TestMode flag and at most one boolean parameter. parseData walks the update's groups in
 * order, copies the listener list under the bean's lock, and picks the listener method by the
 * group's name; other names are skipped.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.EventListener;
import java.util.EventObject;
import java.util.Vector;

/**
 * Doc bean of the database recovery tool: asks the server to check and repair its databases and
 * passes the server's events (a database checked, all checked, jobs found to submit, a job
 * submitted, a database recovered) to its listeners.
 */
public class DBRecoverDocBean extends DocBean implements DocManagerDefs
{
    private static DBRecoverDocBean instance = null;
    /**
     * Guarded by the bean's lock, both when adding and when parseData copies it. A listener added
     * twice is called twice.
     */
    private Vector listeners = new Vector();
    /**
     * Read by send for each request; false until testModeEnabled(true).
     */
    private boolean testMode = false;

    /**
     * One event of the server: nameValue is the database or job name (or the corrupt count),
     * value the result (or the database count), bustledValue whether no user is asked.
     */
    public static class DBRecoverDocBeanEvent extends EventObject
    {
        private Object nameValue;
        private Object value;
        private Object bustledValue;

        public DBRecoverDocBeanEvent(Object source, Object nameValue, Object value, Object bustledValue)
        {
            super(source);
            this.nameValue = nameValue;
            this.value = value;
            this.bustledValue = bustledValue;
        }

        public Object getNameValue()
        {
            return nameValue;
        }

        public Object getValue()
        {
            return value;
        }

        public Object getBustledValue()
        {
            return bustledValue;
        }
    }

    /**
     * What the events carry. databaseChecked: name is the DatabaseName, value the Corrupt int.
     * allDatabasesChecked: name is NumCorrupt, value NumDatabases, bustled the Bustled Boolean.
     * foundJobsToSubmit: value is NumJobs. jobSubmitted: name is the JobName. databaseRecovered:
     * name is the DatabaseName. Fields not listed are null.
     */
    public interface DBRecoverDocBeanEventListener extends EventListener
    {
        public void allDatabasesChecked(DBRecoverDocBeanEvent e);

        public void databaseChecked(DBRecoverDocBeanEvent e);

        public void foundJobsToSubmit(DBRecoverDocBeanEvent e);

        public void jobSubmitted(DBRecoverDocBeanEvent e);

        public void databaseRecovered(DBRecoverDocBeanEvent e);
    }

    private DBRecoverDocBean()
    {
        super(GUID_DATABASE_RECOVER, null);
    }

    public static DBRecoverDocBean getInstance()
    {
        // Made on the first call; later calls return the same bean.
        if (instance == null)
            instance = new DBRecoverDocBean();
        return instance;
    }

    public synchronized void addDBRecoverDocBeanListener(DBRecoverDocBeanEventListener l)
    {
        listeners.add(l);
    }

    /**
     * In test mode the requests ask the server not to change its databases.
     */
    public void testModeEnabled(boolean testMode)
    {
        this.testMode = testMode;
    }

    public void sendCheckDataBasesRequest()
    {
        send("DBRecover.CheckDataBases", null, false);
    }

    public void sendRepairDataBasesRequest()
    {
        send("DBRecover.RepairDataBases", null, false);
    }

    public void sendSetDatabaseRecoveryValueRequest(boolean value)
    {
        // With value true, the REQUEST holds FUNCTION, TestMode and DatabaseRecoveryValue=true.
        send("DBRecover.SetDatabaseRecoveryValue", "DatabaseRecoveryValue", value);
    }

    private void send(String function, String paramName, boolean value)
    {
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
            groupRequest.addIDataParam(FUNCTION, function);
            // Added to every request, so the server always gets the bean's current flag.
            groupRequest.addIDataParam("TestMode", testMode);
            // The check and repair requests pass null here, so their false value is never sent.
            if (paramName != null)
                groupRequest.addIDataParam(paramName, value);
            Send(request);
        }
        catch (Exception e)
        {
            // Failures are printed only; the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * The events come in the order the server sent them, one group each.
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
                // The copy lets listeners be added during dispatch without disturbing this loop.
                // It also means listener calls run without the lock held.
                targets = new Vector(listeners);
            }
            for (int i = 0; i < targets.size(); i++)
            {
                DBRecoverDocBeanEventListener l = (DBRecoverDocBeanEventListener) targets.get(i);
                // The name is checked again for each listener. An event name that matches none of
                // these reaches no listener.
                if (name.equals("EventDatabaseChecked"))
                    l.databaseChecked(new DBRecoverDocBeanEvent(this, string(event, "DatabaseName"),
                        Integer.valueOf(event.getIDataParamByName("Corrupt").getIntValue()), null));
                else if (name.equals("EventAllDatabasesChecked"))
                    l.allDatabasesChecked(new DBRecoverDocBeanEvent(this,
                        Integer.valueOf(event.getIDataParamByName("NumCorrupt").getIntValue()),
                        Integer.valueOf(event.getIDataParamByName("NumDatabases").getIntValue()),
                        Boolean.valueOf(event.getIDataParamByName("Bustled").getBooleanValue())));
                else if (name.equals("EventFoundJobsToSubmit"))
                    l.foundJobsToSubmit(new DBRecoverDocBeanEvent(this, null,
                        Integer.valueOf(event.getIDataParamByName("NumJobs").getIntValue()), null));
                else if (name.equals("EventJobSubmitted"))
                    l.jobSubmitted(new DBRecoverDocBeanEvent(this, string(event, "JobName"), null, null));
                else if (name.equals("EventDatabaseRecovered"))
                    l.databaseRecovered(new DBRecoverDocBeanEvent(this, string(event, "DatabaseName"), null, null));
            }
        }
    }

    private static String string(IDataGroup group, String name)
    {
        IDataParam param = group.getIDataParamByName(name);
        // A missing parameter becomes "", so the string values in these events are never null.
        return param == null ? "" : param.getStringValue();
    }
}
