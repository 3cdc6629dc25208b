/*
 * DFE server stand-in (see DfeServer): the "ImpositionTemplate" FUNCTIONs of the imposition
 * template builder (pos.imposition ImpositionDocBean): GetTemplate, AddTemplate, UpdateTemplate,
 * RemoveTemplates, RenameTemplate, DuplicateTemplate. The templates are the ImpositionTemplates
 * resource of DfeState (stubs/dfe/resources.xml, one ImpTemplateInfo a template), sent anew to
 * every client after a change, and their files (DfeState.impositionTemplates, the template
 * documents as the builder's TemplateFormatter writes them). A template of the resource that has
 * no file yet gets the one the project's imposition engine builds from its rows, columns,
 * binding, method and sides.
 */
package standin.dfe;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.pos.imposition.template.TemplateBuilder;
import com.obnetia.pos.imposition.template.TemplateFormatter;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

public class ImpositionTemplateHandler extends ResourcesHandler
{
    public static final String TEMPLATES = "ImpositionTemplates";
    public static final String ATTACHMENTS = "ATTACHMENTS";
    /** The codes that the template builder's messages are keyed by (ImpositionBuilderRes). */
    public static final int TEMPLATE_EXISTS = 1203;
    public static final int TEMPLATE_NOT_FOUND = 1204;
    public static final int TEMPLATE_FILE_CORRUPTED = 1206;

    private final TemplateFormatter formatter = new TemplateFormatter();

    public String getService()
    {
        return "ImpositionTemplate";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        String name = request.getName();
        String templateName = request.getString("TemplateName");
        String newName = request.getString("NewTemplateName");
        IDataGroup reply = request.reply();
        if (templateName != null)
        {
            reply.addIDataParam("TemplateName", templateName);
        }
        int code;
        if (name.equals("GetTemplate"))
        {
            byte[] file = file(templateName);
            code = (file == null) ? TEMPLATE_NOT_FOUND : 0;
            if (file != null)
            {
                request.attach(ATTACHMENTS, file);
            }
        }
        else if (name.equals("AddTemplate") || name.equals("UpdateTemplate"))
        {
            boolean exists = find(templateName) != null;
            if (name.equals("AddTemplate") && exists)
            {
                code = TEMPLATE_EXISTS;
            }
            else if (name.equals("UpdateTemplate") && !exists)
            {
                code = TEMPLATE_NOT_FOUND;
            }
            else
            {
                code = save(templateName, attachment(request));
            }
        }
        else if (name.equals("RemoveTemplates"))
        {
            code = remove(request.getRequest().getIDataGroupByName("Templates"));
        }
        else if (name.equals("RenameTemplate") || name.equals("DuplicateTemplate"))
        {
            code = copy(templateName, newName, name.equals("RenameTemplate"));
        }
        else
        {
            reply.deleteIDataParamByName("TemplateName");
            return false;
        }
        request.status(reply, code, code == 0 ? "" : String.valueOf(code));
        return true;
    }

    /** The ImpositionTemplates resource (a list of ImpTemplateInfo). */
    private IDataGroup list()
    {
        IDataGroup list = templates().getBody().getIDataGroupByName(TEMPLATES);
        if (list == null)
        {
            list = templates().getBody().addIDataGroup(TEMPLATES, "");
            list.setAttribute("GT", "ValueList");
            list.setAttribute("INFOT", "ImpTemplateInfo");
        }
        return list;
    }

    /** The ImpTemplateInfo of the template of that name, or null. */
    private IDataGroup find(String templateName)
    {
        return (templateName == null) ? null : list().getIDataGroupByName(templateName);
    }

    /** The file of the template: the one saved, else the one the engine builds from its info. */
    private byte[] file(String templateName)
    {
        byte[] file = (templateName == null) ? null : getState().impositionTemplates.get(templateName);
        IDataGroup info = find(templateName);
        if (file == null && info != null)
        {
            CollectionType method = CollectionType.getCollectionType(intParam(info, "ImpositionMethod", 3));
            Template template = new TemplateBuilder().buildTemplate(intParam(info, "ColNum", 1),
                    intParam(info, "RowNum", 1), BindingType.getBindingType(intParam(info, "Binding", 1)),
                    method == null ? CollectionType.STEPREPEAT : method, booleanParam(info, "IsDuplex"));
            if (template != null)
            {
                template.setTemplateName(templateName);
                file = formatter.saveTemplate(template);
                getState().impositionTemplates.put(templateName, file);
            }
        }
        return file;
    }

    private static byte[] attachment(DfeRequest request)
    {
        if (request.getDoc().getAttachments().IsEmpty())
        {
            return null;
        }
        request.getDoc().getAttachments().Rewind();
        return request.getDoc().getAttachments().Next(new StringBuffer(ATTACHMENTS));
    }

    /**
     * Keeps the file under the name and lists the template (its info read from the file) in the
     * resource, which is then sent to the clients.
     */
    private int save(String templateName, byte[] file) throws Exception
    {
        Template template = (file == null) ? null : formatter.loadTemplate(file);
        if (templateName == null || template == null)
        {
            return TEMPLATE_FILE_CORRUPTED;
        }
        getState().impositionTemplates.put(templateName, file);
        IDataGroup list = list();
        IDataGroup old = find(templateName);
        if (old != null)
        {
            list.deleteIDataGroup(old);
        }
        IDataGroup info = list.addIDataGroup(templateName, "");
        info.setAttribute("GT", "ImpTemplateInfo");
        info.addIDataParam("TemplateFileName", templateName);
        info.addIDataParam("TemplateFullDisplayName", templateName);
        info.addIDataParam("ImpositionMethod", template.getCollectionType().getInternalValue());
        info.addIDataParam("Binding", template.getBindingType().getInternalValue());
        info.addIDataParam("RowNum", template.getRowNum());
        info.addIDataParam("ColNum", template.getColNum());
        info.addIDataParam("IsDuplex", template.isDuplexTemplate());
        info.addIDataParam("IsCustomTemplate", true);
        templateChanged(list);
        return 0;
    }

    /**
     * Copies the template under the new name (and drops the old one: a rename); 0, or the code of
     * the template builder's message. The resource center's renaming can use it too.
     */
    public int copy(String templateName, String newName, boolean rename) throws Exception
    {
        byte[] file = file(templateName);
        if (file == null)
        {
            return TEMPLATE_NOT_FOUND;
        }
        if (find(newName) != null)
        {
            return TEMPLATE_EXISTS;
        }
        if (rename)
        {
            getState().impositionTemplates.remove(templateName);
            list().deleteIDataGroup(find(templateName));
        }
        return save(newName, file);
    }

    /** Removes the templates that the group names (TemplateName params). */
    public int remove(IDataGroup names) throws Exception
    {
        int code = 0;
        if (names != null)
        {
            names.rewindParams();
            for (IDataParam p = names.nextIDataParam(); p != null; p = names.nextIDataParam())
            {
                IDataGroup info = find(p.getStringValue());
                if (info == null)
                {
                    code = TEMPLATE_NOT_FOUND;
                    continue;
                }
                list().deleteIDataGroup(info);
                getState().impositionTemplates.remove(p.getStringValue());
            }
        }
        templateChanged(list());
        return code;
    }

    private static int intParam(IDataGroup group, String name, int fallback)
    {
        IDataParam p = group.getIDataParamByName(name);
        return (p == null) ? fallback : p.getIntValue();
    }

    private static boolean booleanParam(IDataGroup group, String name)
    {
        IDataParam p = group.getIDataParamByName(name);
        return p != null && p.getBooleanValue();
    }
}
