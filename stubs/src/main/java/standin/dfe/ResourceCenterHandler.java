/*
 * DFE server stand-in (see DfeServer): the "ResourceCenter" FUNCTIONs of ResourceCenterDocBean that
 * the DFE monitor and the resource center's printers sheet send, answered from the virtual printers
 * that the stand-in holds as the resource VirtualPrinters (resources.xml: VPInfo groups with the
 * tags of VPCommonDefs; the import dialog lists the same resource): GetVirtualPrinters,
 * DeleteVirtualPrinters (answered as EventVirtualPrintersModified, and the resource is pushed
 * changed), GetDefaultFont, GetInstallationDate, GetEmulationMethod.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ResourceCenterHandler extends DfeHandler
{
    public String getService()
    {
        return "ResourceCenter";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        String name = request.getName();
        if (name.equals("GetVirtualPrinters"))
        {
            IDataGroup response = request.reply();
            request.status(response, 0, "");
            addPrinters(response);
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
            IDataGroup printers = printers();
            List<IDataGroup> gone = new ArrayList<IDataGroup>();
            printers.rewindGroups();
            for (IDataGroup p = printers.nextIDataGroup(); p != null; p = printers.nextIDataGroup())
            {
                if (names.contains(string(p, "PRINTER_NAME")))
                {
                    gone.add(p);
                }
            }
            for (IDataGroup p : gone)
            {
                printers.deleteIDataGroup(p);
            }
            addPrinters(request.event("EventVirtualPrintersModified"));
            ((TemplatesHandler)getServer().getHandler("Resources")).templateChanged(printers);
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

    /** The resource VirtualPrinters of the stand-in's resources. */
    private IDataGroup printers()
    {
        IDataGroup printers = getState().resources.getBody().getIDataGroupByName("VirtualPrinters");
        return (printers != null) ? printers : getState().resources.getBody().addIDataGroup("VirtualPrinters", "");
    }

    /**
     * VirtualPrinters{<printer>{PrinterName, BasedSharedName, Published, OverridePPD, DynamicPage,
     * IsDefault, IsLocked, Comments}} (the names ResourceCenterDocBean reads).
     */
    private void addPrinters(IDataGroup parent)
    {
        IDataGroup answer = parent.addIDataGroup("VirtualPrinters", "");
        IDataGroup printers = printers();
        printers.rewindGroups();
        for (IDataGroup p = printers.nextIDataGroup(); p != null; p = printers.nextIDataGroup())
        {
            String name = string(p, "PRINTER_NAME");
            IDataGroup printer = answer.addIDataGroup(name, "");
            printer.addIDataParam("PrinterName", name);
            printer.addIDataParam("BasedSharedName", string(p, "BASED_SHARED_NAME"));
            printer.addIDataParam("Published", bool(p, "PUBLISH"));
            printer.addIDataParam("OverridePPD", bool(p, "ignorPPD"));
            printer.addIDataParam("DynamicPage", bool(p, "setPageDevice"));
            printer.addIDataParam("IsDefault", bool(p, "IsSystemDEFAULT"));
            printer.addIDataParam("IsLocked", bool(p, "IsLocked"));
            printer.addIDataParam("Comments", string(p, "COMMENTS"));
        }
    }

    private static String string(IDataGroup group, String name)
    {
        IDataParam p = group.getIDataParamByName(name);
        return (p == null || p.getStringValue() == null) ? "" : p.getStringValue();
    }

    private static boolean bool(IDataGroup group, String name)
    {
        IDataParam p = group.getIDataParamByName(name);
        return p != null && p.getBooleanValue();
    }
}
