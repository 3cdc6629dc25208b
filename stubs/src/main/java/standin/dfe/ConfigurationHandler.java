/*
 * DFE server stand-in (see DfeServer): the "Configuration" FUNCTIONs of ConfigurationDocBean,
 * answered from the configuration of DfeState (stubs/dfe/configuration.xml).
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

public class ConfigurationHandler extends TemplatesHandler
{
    public String getService()
    {
        return "Configuration";
    }

    protected IDataDoc templates()
    {
        return getState().configuration;
    }

    protected String guid()
    {
        return "CONFIGURATION";
    }
}
