package com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans;

import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.common.databeans.ITBAbstractDataBean;
import com.obnetia.pos.imposition.common.docbean.ImpositionDocBean;
import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.pos.imposition.common.docbean.requests.ImpositionBuilderRequest;
import com.obnetia.pos.imposition.common.docbean.requests.ImpositionGetTemplateRequest;
import com.obnetia.pos.imposition.common.docbean.requests.RequestFactory;
import com.obnetia.pos.imposition.common.docbean.responses.ImpositionResponsGetTemplateImpl;
import com.obnetia.pos.imposition.common.docbean.responses.ImpositionResponseTemplateData;
import com.obnetia.pos.imposition.common.items.ImpositionMethod;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.pos.imposition.template.TemplateFormatter;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The data of the imposition template builder's screen: the imposition methods, the templates of
 * the server (the ImpositionTemplates resource; a template's pages come from
 * ImpositionTemplate.GetTemplate) as TemplateDataBeans, the method and template selected, and the
 * requests that create, change, rename and delete templates. Listeners of "templateDataBean" are
 * told when another template is selected, those of "templateList" when the list changes.
 */
public class TBScreenDataBean extends ITBAbstractDataBean
{
    public static final int MAX_ROWS = 10;
    public static final int MAX_COLUMNS = 10;
    /** The largest custom sheet, width and height, in mm. */
    public static final double MAX_CUSTOM_WIDTH_MM = 1000.0;
    public static final double MAX_CUSTOM_HEIGHT_MM = 1000.0;
    public static final String FILE_EXTENSION = ".xml";

    private static TBScreenDataBean m_instance = null;

    private Vector m_templateList = new Vector();
    private Hashtable m_templates = new Hashtable();
    private TemplateDataBean m_templateDataBean = null;
    private ImpositionMethod[] m_impositionMethods;
    private ImpositionMethod m_impositionMethod;
    private int m_nextTemplateIndex = 1;
    private TemplateFormatter m_templateFormatter = new TemplateFormatter();

    private TBScreenDataBean()
    {
        ResourceBundle res = ResourceBundle.getBundle("com.obnetia.pos.imposition.common.lang.ImpositionBuilderRes", Locale.getDefault());
        CollectionType[] types = {CollectionType.SADDLE, CollectionType.PERFECT, CollectionType.STEPREPEAT, CollectionType.STEPCONTINUE};
        m_impositionMethods = new ImpositionMethod[types.length];
        for (int i = 0; i < types.length; i++)
        {
            m_impositionMethods[i] = new ImpositionMethod(types[i].toString(), MAX_ROWS, MAX_COLUMNS, types[i]);
            m_impositionMethods[i].setDisplayName(getDisplay(res, types[i].toString()));
        }
        m_impositionMethod = m_impositionMethods[0];
    }

    private static String getDisplay(ResourceBundle res, String key)
    {
        try
        {
            return res.getString(key);
        }
        catch (Exception e)
        {
            return key;
        }
    }

    public static synchronized TBScreenDataBean getInstance()
    {
        if (m_instance == null)
            m_instance = new TBScreenDataBean();
        return m_instance;
    }

    public static int getMaxRow()
    {
        return MAX_ROWS;
    }

    public static int getMaxCol()
    {
        return MAX_COLUMNS;
    }

    /**
     * The largest custom sheet, width then height, in mm or in inches
     */
    public static double[] getMaxCustomSize(boolean isMM)
    {
        double factor = isMM ? 1.0 : 1.0 / 25.4;
        return new double[] {MAX_CUSTOM_WIDTH_MM * factor, MAX_CUSTOM_HEIGHT_MM * factor};
    }

    /**
     * Throws when the grid is larger than the method allows.
     */
    public void isRowColumnValid(CollectionType collectionType, int rows, int columns) throws ResponseException
    {
        if (rows < 1 || columns < 1 || rows > MAX_ROWS || columns > MAX_COLUMNS)
            throw new ResponseException("rows " + rows + " columns " + columns, new Object[] {new Integer(rows), new Integer(columns)}, 0);
    }

    public ImpositionMethod[] getImpositionMethods()
    {
        return m_impositionMethods;
    }

    public ImpositionMethod getImpositionMethod()
    {
        return m_impositionMethod;
    }

    /**
     * Shows the templates of the method from now on.
     */
    public void setImpositionMethod(ImpositionMethod impositionMethod)
    {
        ImpositionMethod old = m_impositionMethod;
        m_impositionMethod = impositionMethod;
        propertyChangeSupport.firePropertyChange("impositionMethod", old, impositionMethod);
    }

    /**
     * Reads the templates of the server anew (reload), or keeps the list read before.
     */
    public void setTemplateList(boolean reload)
    {
        if (!reload && !m_templateList.isEmpty())
            return;
        m_templateList.removeAllElements();
        m_templates.clear();
        ValueList templates = ImpositionDocBean.getInstance().getTemplates();
        if (templates != null)
        {
            try
            {
                templates.rewind();
                for (Object value = templates.nextValue(); value != null; value = templates.nextValue())
                {
                    ImpTemplateInfo info = (ImpTemplateInfo) value;
                    Integer method = info.getImpositionMethod();
                    CollectionType collectionType = CollectionType.getCollectionType(method == null ? 0 : method.intValue());
                    m_templateList.addElement(new TemplateDataBean(getNextTemplateIndex(), info, collectionType, TemplateDataBean.STATUS_EXIST));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        propertyChangeSupport.firePropertyChange("templateList", null, m_templateList);
    }

    /**
     * The templates (TemplateDataBean) of the current method
     */
    public Vector getTemplateList()
    {
        Vector list = new Vector();
        for (int i = 0; i < m_templateList.size(); i++)
        {
            TemplateDataBean bean = (TemplateDataBean) m_templateList.elementAt(i);
            if (m_impositionMethod == null || bean.getCollectionType() == m_impositionMethod.getId())
                list.addElement(bean);
        }
        return list;
    }

    public TemplateDataBean getTemplateDataBean()
    {
        return m_templateDataBean;
    }

    public void setTemplateDataBean(TemplateDataBean templateDataBean)
    {
        TemplateDataBean old = m_templateDataBean;
        m_templateDataBean = templateDataBean;
        propertyChangeSupport.firePropertyChange("templateDataBean", old, templateDataBean);
    }

    public synchronized int getNextTemplateIndex()
    {
        return m_nextTemplateIndex++;
    }

    public boolean isTemplateNameExists(String name)
    {
        for (int i = 0; i < m_templateList.size(); i++)
        {
            if (((TemplateDataBean) m_templateList.elementAt(i)).getName().equals(name))
                return true;
        }
        return false;
    }

    public void addTemplate(TemplateDataBean templateDataBean)
    {
        if (!m_templateList.contains(templateDataBean))
            m_templateList.addElement(templateDataBean);
    }

    /**
     * The pages of the template of that name, as the server keeps them; null when it has none.
     */
    public Template getTemplateByName(String name)
    {
        if (name == null || name.length() == 0)
            return null;
        Template template = (Template) m_templates.get(name);
        if (template != null)
            return template;
        try
        {
            IDataDoc answer = ImpositionDocBean.getInstance().SendSync(new ImpositionGetTemplateRequest(name).getDataDoc());
            ImpositionResponseTemplateData data = ImpositionResponsGetTemplateImpl.createResponse(answer);
            if (data != null && data.getCode() == 0 && data.getAttachment() != null)
            {
                template = m_templateFormatter.loadTemplate(data.getAttachment());
                if (template != null)
                    m_templates.put(name, template);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return template;
    }

    /**
     * Saves the selected template.
     */
    public void save() throws ResponseException
    {
        if (m_templateDataBean != null)
            save(m_templateDataBean);
    }

    /**
     * Sends a new template to the server, or the changes of a template it has.
     */
    public void save(TemplateDataBean templateDataBean) throws ResponseException
    {
        Template template = templateDataBean.getTemplate();
        boolean isNew = templateDataBean.getBeanStatus() == TemplateDataBean.STATUS_NEW
                || templateDataBean.getBeanStatus() == TemplateDataBean.STATUS_BRFORE_NEW;
        send(RequestFactory.createRequest(isNew ? RequestFactory.REQUEST_CREATE : RequestFactory.REQUEST_MODIFY, template));
        m_templates.put(templateDataBean.getName(), template);
        addTemplate(templateDataBean);
        templateDataBean.saveState();
    }

    /**
     * Deletes the selected template on the server and from the list.
     */
    public void removeTemplateFromList() throws ResponseException
    {
        if (m_templateDataBean == null)
            return;
        TemplateDataBean removed = m_templateDataBean;
        if (removed.getBeanStatus() != TemplateDataBean.STATUS_NEW && removed.getBeanStatus() != TemplateDataBean.STATUS_BRFORE_NEW)
            send(RequestFactory.createRequest(RequestFactory.REQUEST_DELETE, removed.getTemplate()));
        m_templateList.removeElement(removed);
        m_templates.remove(removed.getName());
        setTemplateDataBean(null);
    }

    public void renameTemplate(String oldName, String newName) throws ResponseException
    {
        send(RequestFactory.createRequest(RequestFactory.REQUEST_RENAME, oldName, newName));
        Object template = m_templates.remove(oldName);
        if (template != null)
            m_templates.put(newName, template);
    }

    /**
     * A copy of the template (named "... copy"), made on the server too.
     */
    public TemplateDataBean duplicateTemplate(TemplateDataBean templateDataBean) throws ResponseException
    {
        TemplateDataBean copy = templateDataBean.duplicate();
        send(RequestFactory.createRequest(RequestFactory.REQUEST_DUPLICATE, templateDataBean.getName(), copy.getName()));
        addTemplate(copy);
        return copy;
    }

    /**
     * Reads a template from a file (as exportTemplate writes it) and adds it to the server under
     * the name.
     */
    public TemplateDataBean importTemplate(String templateName, String fileName) throws ResponseException
    {
        Template template = m_templateFormatter.loadTemplateFromFile(fileName);
        if (template == null)
            throw new ResponseException(fileName, new Object[] {fileName}, 0);
        template.setTemplateName(templateName);
        m_templates.put(templateName, template);
        TemplateDataBean bean = new TemplateDataBean(getNextTemplateIndex(), templateName, template.getRowNum(),
                template.getColNum(), template.isDuplexTemplate(), 0.0F,
                new Integer(template.getBindingType().getInternalValue()), template.getCollectionType(),
                TemplateDataBean.STATUS_NEW);
        save(bean);
        return bean;
    }

    /**
     * Writes the template of that name to a file.
     */
    public void exportTemplate(String templateName, String fileName) throws ResponseException
    {
        Template template = getTemplateByName(templateName);
        if (template == null)
            throw new ResponseException(templateName, new Object[] {templateName}, 0);
        m_templateFormatter.saveTemplateToFile(template, fileName);
    }

    /**
     * The file name with the templates' extension.
     */
    public String correctFileName(String fileName)
    {
        if (fileName.toLowerCase().endsWith(FILE_EXTENSION))
            return fileName;
        return fileName + FILE_EXTENSION;
    }

    protected void send(ImpositionBuilderRequest request) throws ResponseException
    {
        if (request == null)
            return;
        IDataDoc answer = ImpositionDocBean.getInstance().SendSync(request.getDataDoc());
        Response response = new Response(answer);
        if (answer == null)
            throw new ResponseException("No data returned from server");
        Integer code = response.getStatusCode();
        if (code != null && code.intValue() != 0)
            throw new ResponseException(response.getStatusDescription(), new Object[0], code.intValue());
    }
}
