/*
 * DFE server stand-in (see DfeServer): the "PaperSets" FUNCTIONs of the paper sets table
 * (PaperSetsBean): AddPaperSet and ModifyPaperSet change the PaperSets resource of DfeState
 * (stubs/dfe/resources.xml) and send it anew to every client, as the Resources service does.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

public class PaperSetsHandler extends ResourcesHandler
{
    public String getService()
    {
        return "PaperSets";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        String name = request.getName();
        if (!name.equals("AddPaperSet") && !name.equals("ModifyPaperSet"))
        {
            return false;
        }
        IDataGroup paperSets = DfeRequest.child(templates().getBody(), "PaperSets");
        IDataGroup paperSet = request.getRequest().getIDataGroupByName("PaperSet");
        String previous = name.equals("ModifyPaperSet") ? request.getString("PreviousName") : null;
        if (paperSet == null)
        {
            request.status(request.reply(), 1, "no PaperSet");
            return true;
        }
        IDataGroup old = (previous == null) ? null : find(paperSets, previous);
        if (old != null)
        {
            paperSets.deleteIDataGroup(old);
        }
        IDataGroup added = paperSets.addByCopy(paperSet);
        IDataParam mediaName = paperSet.getIDataParamByName("MediaName");
        added.setName(mediaName == null ? "PaperSet" : mediaName.getStringValue());
        templateChanged(paperSets);
        request.status(request.reply(), 0, "");
        return true;
    }

    /** The paper set group whose MediaName is name. */
    static IDataGroup find(IDataGroup paperSets, String name)
    {
        paperSets.rewindGroups();
        for (IDataGroup g = paperSets.nextIDataGroup(); g != null; g = paperSets.nextIDataGroup())
        {
            IDataParam mediaName = g.getIDataParamByName("MediaName");
            if (mediaName != null && name.equals(mediaName.getStringValue()))
            {
                return g;
            }
        }
        return null;
    }
}
