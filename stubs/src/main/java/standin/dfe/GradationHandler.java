/*
 * DFE server stand-in (see DfeServer): the "Gradation" FUNCTIONs of GradationTablesDocBean (Tools
 * > Gradation), answered from the gradation tables of DfeState (by name, each the
 * GradationTableInfo group that saved it, Status 0; none at start), whose names are also the
 * resource Gradations (resources.xml: the tables that the gradation tool and the job parameters
 * list). Each answer is an EventModify under DATA: AllGradationTables and GradationTableData (a
 * table that the stand-in does not hold comes with Status 1) to the requester;
 * GradationTablesAdded, GradationTablesModified and GradationTablesRemoved, which close the save
 * dialog and change the tool's list, to every client (GUID GRADATION_TABLES), with the Gradations
 * resource sent anew; GradationTableDeleteFailed for a table that it does not hold.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.Map;

public class GradationHandler extends DfeHandler
{
    public static final String GUID = "GRADATION_TABLES";
    private static final String TABLE_NAME = "GradationTableName";

    public String getService()
    {
        return "Gradation";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        String name = request.getName();
        Map<String, IDataGroup> tables = getState().gradationTables;
        String table = request.getString(TABLE_NAME);
        if (name.equals("GetAllGradationTables"))
        {
            IDataGroup all = request.event("EventModify").addIDataGroup("AllGradationTables", "");
            for (String t : tables.keySet())
            {
                all.addIDataParam(TABLE_NAME, t);
            }
            return true;
        }
        if (name.equals("GetGradationTable"))
        {
            IDataGroup data = request.event("EventModify").addIDataGroup("GradationTableData", "");
            if (tables.containsKey(table))
            {
                data.addByCopy(tables.get(table));
            }
            else
            {
                notHeld(data.addIDataGroup("GradationTableInfo", ""), table);
            }
            return true;
        }
        if (name.equals("SaveGradationTable"))
        {
            IDataGroup info = request.getRequest().getIDataGroupByName("GradationTableInfo");
            if (info == null)
            {
                return false;
            }
            table = JobTicketHandler.getString(info, TABLE_NAME);
            boolean added = !tables.containsKey(table);
            IDataGroup kept = DataDocUtils.createIDataGroup("GradationTableInfo", "");
            kept.copyContentFrom(info);
            kept.setIDataParamValue("Status", 0);
            tables.put(table, kept);
            changed(added ? "GradationTablesAdded" : "GradationTablesModified", table, request.getFunction());
            return true;
        }
        if (name.equals("DeleteGradationTable"))
        {
            if (tables.remove(table) == null)
            {
                notHeld(request.event("EventModify").addIDataGroup("GradationTableDeleteFailed", ""), table);
            }
            else
            {
                changed("GradationTablesRemoved", table, request.getFunction());
            }
            return true;
        }
        return false;
    }

    private static void notHeld(IDataGroup group, String table)
    {
        group.addIDataParam(TABLE_NAME, table == null ? "" : table);
        group.addIDataParam("Status", 1);
    }

    /** Tells every client of the change and sends the Gradations resource anew. */
    private void changed(String event, String table, String function) throws Exception
    {
        IDataGroup data = DataDocUtils.createIDataGroup("DATA", "");
        data.addIDataGroup("EventModify", "").addIDataGroup(event, "").addIDataParam(TABLE_NAME, table);
        push(GUID, function, data);
        IDataGroup gradations = DfeRequest.child(getState().resources.getBody(), "Gradations");
        while (gradations.deleteIDataParamByName("Gradation"))
        {
        }
        for (String t : getState().gradationTables.keySet())
        {
            gradations.addIDataParam("Gradation", t);
        }
        ((TemplatesHandler)getServer().getHandler("Resources")).templateChanged(gradations);
        DfeServer.log("gradation table " + table + ": " + event);
    }
}
