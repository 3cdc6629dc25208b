/*
 * DFE server stand-in (see DfeServer): the "TrayAlignment" FUNCTIONs of TrayAlignmentDocBean (the
 * tray alignment tool). GetTrayAlignmentInfo answers (RESPONSE\STATUS, RESPONSE\DATA\
 * TrayAlignmentData) one TrayAlignmentInfo a tray of the resources (Trays, by JTValue): the saved
 * alignment, else none (no shift, no rotation). SaveTrayAlignmentInfo keeps the alignment sent for
 * its tray (DfeState.trayAlignments) and pushes the new data to the clients (GUID TRAYALIGNMENT);
 * PrintTrayAlignmentInfo prints nothing (there is no printer): it is logged.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

public class TrayAlignmentHandler extends DfeHandler
{
    public String getService()
    {
        return "TrayAlignment";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        String name = request.getName();
        if (name.equals("GetTrayAlignmentInfo"))
        {
            request.status(request.reply(), 0, "");
            addAlignments(request.data());
            return true;
        }
        if (name.equals("SaveTrayAlignmentInfo") || name.equals("PrintTrayAlignmentInfo"))
        {
            IDataGroup info = request.getRequest().getIDataGroupByName("TrayAlignmentInfo");
            IDataParam tray = (info == null) ? null : info.getIDataParamByName("Tray");
            if (tray == null)
            {
                return false;
            }
            if (name.equals("SaveTrayAlignmentInfo"))
            {
                IDataGroup kept = DataDocUtils.createIDataGroup("TrayAlignmentInfo", "");
                kept.copyContentFrom(info);
                getState().trayAlignments.put(tray.getStringValue(), kept);
                IDataGroup update = DataDocUtils.createIDataGroup("DATA", "");
                addAlignments(update);
                push("TRAYALIGNMENT", request.getFunction(), update);
            }
            DfeServer.log("tray alignment of tray " + tray.getStringValue()
                + (name.startsWith("Save") ? " saved" : " printed (no printer: nothing printed)"));
            return true;
        }
        return false;
    }

    /** TrayAlignmentData{TrayAlignmentInfo{Tray, Orientation, PrintMethod, Up, Down}} a tray. */
    private void addAlignments(IDataGroup parent)
    {
        IDataGroup data = parent.addIDataGroup("TrayAlignmentData", "");
        IDataGroup trays = getState().resources.getBody().getIDataGroupByName("Trays");
        if (trays == null)
        {
            return;
        }
        trays.rewindGroups();
        for (IDataGroup tray = trays.nextIDataGroup(); tray != null; tray = trays.nextIDataGroup())
        {
            IDataParam value = tray.getIDataParamByName("JTValue");
            if (value == null)
            {
                continue;
            }
            IDataGroup saved = getState().trayAlignments.get(value.getStringValue());
            if (saved != null)
            {
                data.addByCopy(saved);
                continue;
            }
            IDataGroup info = data.addIDataGroup("TrayAlignmentInfo", "");
            info.addIDataParam("Tray", value.getStringValue());
            info.addIDataParam("Orientation", "Portrait");
            info.addIDataParam("PrintMethod", "Simplex");
            for (String side : new String[] {"Up", "Down"})
            {
                IDataGroup position = info.addIDataGroup(side, "");
                position.addIDataParam("Rear", 0f);
                position.addIDataParam("Lead", 0f);
                position.addIDataParam("Rotation", 0f);
            }
        }
    }
}
