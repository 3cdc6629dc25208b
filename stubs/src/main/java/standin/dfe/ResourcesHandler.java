/*
 * DFE server stand-in (see DfeServer): the "Resources" FUNCTIONs of ResourceDocBean, answered
 * from the printer resources of DfeState (stubs/dfe/resources.xml).
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

public class ResourcesHandler extends TemplatesHandler
{
    public String getService()
    {
        return "Resources";
    }

    protected IDataDoc templates()
    {
        return getState().resources;
    }

    protected String guid()
    {
        return "RESOURCES";
    }
}
