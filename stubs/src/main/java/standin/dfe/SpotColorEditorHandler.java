/*
 * DFE server stand-in (see DfeServer): the "SpotColorEditor" FUNCTIONs of SpotColorEditorDocBean
 * (Tools > Spot Color Editor), answered from the custom spot colours of DfeState (spotcolors.xml):
 * each answer is RESPONSE\DATA\EventModify\<response>{Status, ...}, as the doc bean parses it.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

public class SpotColorEditorHandler extends DfeHandler
{
    public String getService()
    {
        return "SpotColorEditor";
    }

    public boolean handle(DfeRequest request)
    {
        String name = request.getName();
        IDataGroup colors = getState().spotColors.getBody();
        if (name.equals("StartSession") || name.equals("EndSession"))
        {
            answer(request, name + "Response");
            return true;
        }
        if (name.equals("GetAllSpotColors") || name.equals("GetAllCustomSpotColors"))
        {
            IDataGroup list = answer(request, "GetAllSpotColorsResponse").addIDataGroup("SpotColors", "");
            colors.rewindGroups();
            for (IDataGroup color = colors.nextIDataGroup(); color != null; color = colors.nextIDataGroup())
            {
                list.addByCopy(color);
            }
            return true;
        }
        if (name.equals("AddCustomSpotColor") || name.equals("ModifyCustomSpotColor"))
        {
            IDataGroup color = request.getRequest().getIDataGroupByName("SpotColorInfo");
            if (color == null)
            {
                return false;
            }
            IDataGroup old = find(colors, string(color, "FullSpotColorName"));
            if (old != null)
            {
                colors.deleteIDataGroup(old);
            }
            colors.addByCopy(color);
            String response = name.startsWith("Add") ? "CustomSpotColorAddedResponse" : "CustomSpotColorModifiedResponse";
            answer(request, response).addByCopy(color);
            return true;
        }
        if (name.equals("DeleteCustomSpotColor"))
        {
            String colorName = request.getString("FullSpotColorName");
            IDataGroup old = find(colors, colorName);
            IDataGroup response = answer(request, "CustomSpotColorDeletedResponse", old == null ? 1 : 0);
            if (old != null)
            {
                colors.deleteIDataGroup(old);
            }
            response.addIDataParam("FullSpotColorName", colorName == null ? "" : colorName);
            return true;
        }
        return false;
    }

    private static IDataGroup answer(DfeRequest request, String response)
    {
        return answer(request, response, 0);
    }

    private static IDataGroup answer(DfeRequest request, String response, int status)
    {
        IDataGroup group = request.event("EventModify").addIDataGroup(response, "");
        group.addIDataParam("Status", status);
        return group;
    }

    private static IDataGroup find(IDataGroup colors, String colorName)
    {
        colors.rewindGroups();
        for (IDataGroup color = colors.nextIDataGroup(); color != null; color = colors.nextIDataGroup())
        {
            if (string(color, "FullSpotColorName").equals(colorName))
            {
                return color;
            }
        }
        return null;
    }

    private static String string(IDataGroup group, String name)
    {
        IDataParam p = group.getIDataParamByName(name);
        return (p == null || p.getStringValue() == null) ? "" : p.getStringValue();
    }
}
