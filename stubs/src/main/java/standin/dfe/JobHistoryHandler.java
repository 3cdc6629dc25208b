/*
 * DFE server stand-in (see DfeServer): the "JobHistory" FUNCTIONs of JobHistoryDocBean, answered
 * from the job history of DfeState (jobhistory.txt).
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public class JobHistoryHandler extends DfeHandler
{
    public String getService()
    {
        return "JobHistory";
    }

    /**
     * GetAllJobHistoryInfo: the MessageInfo groups of the job named by JobID, in time order. A row
     * of jobhistory.txt: JobID | MessageType | Stage | GeneratedTime | MessageID | ResourceName |
     * parameters (',' between them).
     */
    public boolean handle(DfeRequest request)
    {
        if (!request.getName().equals("GetAllJobHistoryInfo"))
        {
            return false;
        }
        String jobId = request.getString("JobID");
        IDataGroup data = request.data();
        IDataGroup event = data.addIDataGroup("EventAddMessage", "");
        String[] names = {"MessageType", "Stage", "GeneratedTime", "MessageID", "ResourceName"};
        for (String[] row : getState().jobHistory)
        {
            if (!row[0].equals(jobId))
            {
                continue;
            }
            IDataGroup info = event.addIDataGroup("MessageInfo", "");
            for (int i = 0; i < names.length; i++)
            {
                info.addIDataParam(names[i], i + 1 < row.length ? row[i + 1] : "");
            }
            IDataGroup params = info.addIDataGroup("MessageParams", "");
            if (row.length > names.length + 1 && row[names.length + 1].length() > 0)
            {
                String[] values = row[names.length + 1].split(",");
                for (int i = 0; i < values.length; i++)
                {
                    params.addIDataParam("Param" + i, values[i].trim());
                }
            }
        }
        data.addIDataGroup("EventAllRequestReady", "");
        return true;
    }
}
