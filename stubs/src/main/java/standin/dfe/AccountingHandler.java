/*
 * DFE server stand-in (see DfeServer): the "Accounting" FUNCTIONs of AccountingDocBean, answered
 * from the accounting records of the printed jobs in DfeState (accounting.txt; the
 * administration's ClearAccountingLog empties them).
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public class AccountingHandler extends DfeHandler
{
    /** The columns of accounting.txt, as group\param of an AccountingInfo group. */
    static final String[] COLUMNS = {
        "JobIdentify\\JobTitle", "JobIdentify\\JobType", "JobIdentify\\Sender", "JobIdentify\\JobSize",
        "Time\\StartedProcess", "Time\\ProcessingTime", "Time\\StartedPrinting", "Time\\PrintingTime",
        "MainPaperStock\\PaperSize", "MainPaperStock\\MediaType", "MainPaperStock\\B/W_Pages",
        "MainPaperStock\\ColorPages", "MainPaperStock\\BlankPages", "MainPaperStock\\PurgedB/W_Pages",
        "MainPaperStock\\PurgedColorPages", "JobInfo\\Account", "JobInfo\\Recipient", "JobInfo\\JobComments"};

    public String getService()
    {
        return "Accounting";
    }

    /**
     * GetAllAccountingInfo: one AccountingInfo group a printed job; Total\TotalPages is the sum of
     * its black and white, color and blank pages.
     */
    public boolean handle(DfeRequest request)
    {
        if (!request.getName().equals("GetAllAccountingInfo"))
        {
            return false;
        }
        IDataGroup data = request.data();
        IDataGroup event = data.addIDataGroup("EventAddAccounting", "");
        for (String[] row : getState().accounting)
        {
            IDataGroup info = event.addIDataGroup("AccountingInfo", "");
            int total = 0;
            for (int i = 0; i < COLUMNS.length; i++)
            {
                String value = i < row.length ? row[i] : "";
                String[] path = COLUMNS[i].split("\\\\");
                DfeRequest.child(info, path[0]).addIDataParam(path[1], value);
                if (i >= 10 && i <= 12)
                {
                    total += Integer.parseInt(value);
                }
            }
            info.addIDataGroup("Total", "").addIDataParam("TotalPages", Integer.toString(total));
        }
        data.addIDataGroup("EventAllAccountingReady", "");
        return true;
    }
}
