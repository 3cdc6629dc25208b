/*
 * DFE server stand-in (see DfeServer): the "ResourceCenter" FUNCTIONs of ResourceCenterDocBean that
 * the DFE monitor and the resource center send. The virtual printers are the resource
 * VirtualPrinters (resources.xml: VPInfo groups with the tags of VPCommonDefs; the import dialog
 * lists the same resource): GetVirtualPrinters, DeleteVirtualPrinters (answered as
 * EventVirtualPrintersModified, and the resource is pushed changed). The installation's values are
 * those of the configuration's SERVER_INFO (configuration.xml): GetDefaultFont (DefaultFonts:
 * Latin, Kanji), SetDefaultFont (sets the font of its FontLibrary, 0 Latin, 1 Kanji, and tells
 * every client with EventSetDefaultFont), GetInstallationDate, GetEmulationMethod. CloseProcess
 * (the resource center closed) is answered done: the stand-in runs no process for it.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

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
        if (name.equals("CloseProcess"))
        {
            request.status(request.reply(), 0, "");
            return true;
        }
        IDataGroup serverInfo = getState().configuration.getBody().getIDataGroupByName("SERVER_INFO");
        if (name.equals("GetDefaultFont"))
        {
            IDataGroup response = request.reply();
            request.status(response, 0, "");
            response.addByCopy(serverInfo.getIDataGroupByName("DefaultFonts"));
            return true;
        }
        if (name.equals("SetDefaultFont"))
        {
            String library = "1".equals(request.getString("FontLibrary")) ? "Kanji" : "Latin";
            serverInfo.getIDataGroupByName("DefaultFonts").setIDataParamValue(library, request.getString("FontName"));
            IDataGroup data = DataDocUtils.createIDataGroup("DATA", "");
            IDataGroup event = data.addIDataGroup("EventSetDefaultFont", "");
            event.addIDataParam("FontName", request.getString("FontName"));
            event.addIDataParam("FontLibrary", library.equals("Kanji") ? 1 : 0);
            push(DocManagerDefs.GUID_RESOURCES_CENTER, request.getFunction(), data);
            return true;
        }
        if (name.equals("GetInstallationDate") || name.equals("GetEmulationMethod"))
        {
            IDataGroup response = request.reply();
            request.status(response, 0, "");
            response.addByCopy(serverInfo.getIDataParamByName(name.substring(3)));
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
