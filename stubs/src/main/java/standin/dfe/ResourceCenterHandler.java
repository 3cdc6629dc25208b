/*
 * DFE server stand-in (see DfeServer): the "ResourceCenter" FUNCTIONs of ResourceCenterDocBean that
 * the DFE monitor and the resource center's printers sheet send, answered from the virtual printers
 * of DfeState (virtualprinters.txt): GetVirtualPrinters, DeleteVirtualPrinters (the change is
 * answered as EventVirtualPrintersModified), GetDefaultFont, GetInstallationDate, GetEmulationMethod.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ResourceCenterHandler extends DfeHandler
{
    public String getService()
    {
        return "ResourceCenter";
    }

    public boolean handle(DfeRequest request)
    {
        DfeState state = getState();
        String name = request.getName();
        if (name.equals("GetVirtualPrinters"))
        {
            IDataGroup response = request.reply();
            request.status(response, 0, "");
            addPrinters(response, state);
            return true;
        }
        if (name.equals("DeleteVirtualPrinters"))
        {
            Set<String> names = new HashSet<String>();
            IDataGroup group = request.getRequest().getIDataGroupByName("VirtualPrinters");
            if (group != null)
            {
                group.rewindParams();
                for (IDataParam p = group.nextIDataParam(); p != null; p = group.nextIDataParam())
                {
                    names.add(p.getStringValue());
                }
            }
            for (Iterator<String[]> it = state.virtualPrinters.iterator(); it.hasNext();)
            {
                if (names.contains(it.next()[0]))
                {
                    it.remove();
                }
            }
            addPrinters(request.event("EventVirtualPrintersModified"), state);
            return true;
        }
        if (name.equals("GetDefaultFont"))
        {
            IDataGroup response = request.reply();
            request.status(response, 0, "");
            IDataGroup fonts = response.addIDataGroup("DefaultFonts", "");
            fonts.addIDataParam("Latin", "Courier");
            fonts.addIDataParam("Kanji", "");
            return true;
        }
        if (name.equals("GetInstallationDate"))
        {
            IDataGroup response = request.reply();
            request.status(response, 0, "");
            response.addIDataParam("InstallationDate", "01/01/2026");
            return true;
        }
        if (name.equals("GetEmulationMethod"))
        {
            IDataGroup response = request.reply();
            request.status(response, 0, "");
            response.addIDataParam("EmulationMethod", 0);
            return true;
        }
        return false;
    }

    /**
     * VirtualPrinters{<printer>{PrinterName, BasedSharedName, Published, OverridePPD, DynamicPage,
     * IsDefault, IsLocked, Comments}}.
     */
    private static void addPrinters(IDataGroup parent, DfeState state)
    {
        IDataGroup printers = parent.addIDataGroup("VirtualPrinters", "");
        for (String[] p : state.virtualPrinters)
        {
            IDataGroup printer = printers.addIDataGroup(p[0], "");
            printer.addIDataParam("PrinterName", p[0]);
            printer.addIDataParam("BasedSharedName", field(p, 1));
            printer.addIDataParam("Published", Boolean.parseBoolean(field(p, 2)));
            printer.addIDataParam("OverridePPD", Boolean.parseBoolean(field(p, 3)));
            printer.addIDataParam("DynamicPage", Boolean.parseBoolean(field(p, 4)));
            printer.addIDataParam("IsDefault", Boolean.parseBoolean(field(p, 5)));
            printer.addIDataParam("IsLocked", Boolean.parseBoolean(field(p, 6)));
            printer.addIDataParam("Comments", field(p, 7));
        }
    }

    private static String field(String[] row, int i)
    {
        return (row.length > i) ? row[i] : "";
    }
}
