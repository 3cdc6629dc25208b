/*
 * Singleton bean that asks the server for every accounting record. Send puts one REQUEST group
 * naming the accounting function into a new data doc and passes it to DocBean's Send; parseData
 * turns each answer into at most one GroupAddedEvent for the listeners.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.Vector;

/**
 * Doc bean of the accounting viewer: asks the server for the accounting records of the printed
 * jobs and hands the AccountingInfo groups, then the EventAllAccountingReady group, to its
 * listeners.
 */
public class AccountingDocBean extends DocBean implements DocManagerDefs
{
    private static AccountingDocBean instance = null;
    private final String FUNCTION_NAME = "Accounting.GetAllAccountingInfo";

    private AccountingDocBean()
    {
        super(GUID_ACCOUNTING, null);
    }

    public static AccountingDocBean getInstance()
    {
        // Created on the first call; the same bean is returned afterwards.
        if(instance == null)
            instance = new AccountingDocBean();

        return instance;
    }

    public void Send()
    {
        try
        {
            IDataDocFactory factory = DataDocFactory.getInstance();
            IDataDoc request = factory.createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
            groupRequest.addIDataParam(FUNCTION, FUNCTION_NAME);
            Send(request);
        }
        catch (Exception e)
        {
            // A failure to build the doc is only printed, and nothing is sent.
            e.printStackTrace();
        }
    }

    /**
     * Records come in EventAddAccounting; EventAllAccountingReady closes the answer to Send.
     */
    public void parseData(IDataGroup data)
    {
        try
        {
            Vector groups = new Vector();
            IDataGroup eventAddGroup = data.getIDataGroupByName("EventAddAccounting");
            if (eventAddGroup != null)
            {
                // Rewinds so that the walk starts at the first child group.
                eventAddGroup.rewind();
                IDataGroup currentGroup = eventAddGroup.nextIDataGroup();
                while (currentGroup != null)
                {
                    // Child groups with other names are skipped.
                    if (currentGroup.getName().equals("AccountingInfo"))
                        groups.add(currentGroup);
                    currentGroup = eventAddGroup.nextIDataGroup();
                }
            }
            IDataGroup eventAllReadyGroup = data.getIDataGroupByName("EventAllAccountingReady");
            // Added last, so listeners see the records before the end mark; e.g. three
            // AccountingInfo groups and the ready group give one event of four groups.
            if (eventAllReadyGroup != null)
                groups.add(eventAllReadyGroup);
            // No event is fired when the data holds neither.
            if (groups.size() > 0)
                fireDataGroup(new GroupAddedEvent(groups));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
