/*
 * DFE server stand-in (see DfeServer): the "DBRecover" FUNCTIONs of DBRecoverDocBean, answered
 * from the databases of DfeState (databases.txt): a check reports each database and how many are
 * corrupt, a repair resubmits the jobs of the corrupt ones and marks them sound (not in TestMode).
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public class DBRecoverHandler extends DfeHandler
{
    public String getService()
    {
        return "DBRecover";
    }

    public boolean handle(DfeRequest request)
    {
        DfeState state = getState();
        boolean testMode = "true".equalsIgnoreCase(request.getString("TestMode"));
        IDataGroup data = request.data();
        if (request.getName().equals("CheckDataBases"))
        {
            int corrupt = 0;
            for (String[] db : state.databases)
            {
                IDataGroup event = data.addIDataGroup("EventDatabaseChecked", "");
                event.addIDataParam("DatabaseName", db[0]);
                event.addIDataParam("Corrupt", Integer.parseInt(db[1]));
                corrupt += db[1].equals("0") ? 0 : 1;
            }
            IDataGroup all = data.addIDataGroup("EventAllDatabasesChecked", "");
            all.addIDataParam("NumCorrupt", corrupt);
            all.addIDataParam("NumDatabases", state.databases.size());
            all.addIDataParam("Bustled", false);
            return true;
        }
        if (request.getName().equals("RepairDataBases"))
        {
            int jobs = 0;
            for (String[] db : state.databases)
            {
                if (!db[1].equals("0") && db.length > 2 && db[2].length() > 0)
                {
                    jobs += db[2].split(",").length;
                }
            }
            data.addIDataGroup("EventFoundJobsToSubmit", "").addIDataParam("NumJobs", jobs);
            for (String[] db : state.databases)
            {
                if (db[1].equals("0"))
                {
                    continue;
                }
                if (db.length > 2 && db[2].length() > 0)
                {
                    for (String job : db[2].split(","))
                    {
                        data.addIDataGroup("EventJobSubmitted", "").addIDataParam("JobName", job.trim());
                    }
                }
                data.addIDataGroup("EventDatabaseRecovered", "").addIDataParam("DatabaseName", db[0]);
                if (!testMode)
                {
                    db[1] = "0";
                }
            }
            return true;
        }
        if (request.getName().equals("SetDatabaseRecoveryValue"))
        {
            state.databaseRecoveryValue = "true".equalsIgnoreCase(request.getString("DatabaseRecoveryValue"));
            return true;
        }
        return false;
    }
}
