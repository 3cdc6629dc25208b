package com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans;

import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.ImpositionStatus;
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
import com.obnetia.pos.imposition.template.TemplateBuilder;
import com.obnetia.pos.imposition.template.TemplateFormatter;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.util.Enumeration;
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
public class TBScreenDataBean extends ITBAbstractDataBean {
    /** The largest grid of the step methods; the folding methods (saddle, perfect) take 4 x 4. */
    public static final int MAX_ROWS = 11;
    public static final int MAX_COLUMNS = 11;
    public static final int MAX_FOLD_ROWS = 4;
    public static final int MAX_FOLD_COLUMNS = 4;
    /** The template builder's code of an illegal rows or columns value (its message key). */
    public static final int INVALID_ROWS_COLS_CODE = 6002;
    /** The largest custom sheet, width and height, in mm. */
    public static final double MAX_CUSTOM_WIDTH_MM = 1000.0;
    public static final double MAX_CUSTOM_HEIGHT_MM = 1000.0;
    public static final String FILE_EXTENSION = ".xml";

    private static TBScreenDataBean m_instance = null;

    /** The templates (TemplateDataBean) of each method (CollectionType): one list each, kept. */
    private Hashtable m_templateLists = new Hashtable();
    private Hashtable m_templates = new Hashtable();
    private TemplateDataBean m_templateDataBean = null;
    private ImpositionMethod[] m_impositionMethods;
    private ImpositionMethod m_impositionMethod;
    private int m_nextTemplateIndex = 1;
    private TemplateFormatter m_templateFormatter = new TemplateFormatter();

    private TBScreenDataBean() {
        // The captions come from ImpositionBuilderRes for the default locale at the time the
        // single instance is first made.
        ResourceBundle res = ResourceBundle.getBundle("com.obnetia.pos.imposition.common.lang.ImpositionBuilderRes", Locale.getDefault());
        // the names are the keys of the methods' captions in ImpositionBuilderRes
        CollectionType[] types = {CollectionType.STEPREPEAT, CollectionType.STEPCONTINUE, CollectionType.SADDLE, CollectionType.PERFECT};
        // Matched to types by position; both arrays must keep the same length and order.
        String[] names = {"step_and_repeat", "step_and_continue", "saddle_stitch", "perfect_bound"};
        m_impositionMethods = new ImpositionMethod[types.length];
        for (int i = 0; i < types.length; i++) {
            // Saddle and perfect are limited to 4 by 4; the step methods to 11 by 11.
            boolean fold = isFoldMethod(types[i]);
            m_impositionMethods[i] = new ImpositionMethod(names[i], fold ? MAX_FOLD_ROWS : MAX_ROWS,
                    fold ? MAX_FOLD_COLUMNS : MAX_COLUMNS, types[i]);
            m_impositionMethods[i].setDisplayName(getDisplay(res, names[i]));
        }
        // none until the screen selects one (the selection then fires "impositionMethod")
        m_impositionMethod = null;
    }

    /**
     * A missing key shows the key itself rather than making the constructor fail.
     */
    private static String getDisplay(ResourceBundle res, String key) {
        try {
            return res.getString(key);
        } catch (Exception e) {
            return key;
        }
    }

    /**
     * Made on first use. Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized TBScreenDataBean getInstance() {
        if (m_instance == null)
            m_instance = new TBScreenDataBean();
        return m_instance;
    }

    /**
     * These are the step methods' limits, not the folding ones.
     */
    public static int getMaxRow() {
        return MAX_ROWS;
    }

    public static int getMaxCol() {
        return MAX_COLUMNS;
    }

    /**
     * The largest custom sheet, width then height, in mm or in inches
     */
    public static double[] getMaxCustomSize(boolean isMM) {
        // In inches the limit is 1000 / 25.4, about 39.37 on each side.
        double factor = isMM ? 1.0 : 1.0 / 25.4;
        return new double[] {MAX_CUSTOM_WIDTH_MM * factor, MAX_CUSTOM_HEIGHT_MM * factor};
    }

    private static boolean isFoldMethod(CollectionType collectionType) {
        return collectionType == CollectionType.SADDLE || collectionType == CollectionType.PERFECT;
    }

    /**
     * Throws (code 6002) when the grid is larger than the method allows, or when a folded sheet
     * (saddle, perfect) has no binding: neither its rows nor its columns fold (2, 4, 8).
     */
    public void isRowColumnValid(CollectionType collectionType, int rows, int columns) throws ResponseException {
        boolean fold = isFoldMethod(collectionType);
        // Rows and columns must be at least 1. The binding check runs only for folding methods
        // whose grid is already within 4 by 4; getBindingTypes returning null means no binding
        // fits that grid.
        if (rows < 1 || columns < 1 || rows > (fold ? MAX_FOLD_ROWS : MAX_ROWS)
                || columns > (fold ? MAX_FOLD_COLUMNS : MAX_COLUMNS)
                || (fold && TemplateDataBean.getBindingTypes(rows, columns) == null))
            throw new ResponseException("rows " + rows + " columns " + columns,
                    new Object[] {new Integer(rows), new Integer(columns)}, INVALID_ROWS_COLS_CODE);
    }

    /**
     * Throws when the imposition engine finds the template invalid (TemplateBuilder's validation:
     * structure, fold, binding, step and repeat pagination); the code is the ImpositionStatus's,
     * which is also the key of its message.
     */
    public void isTemplateValid(Template template) throws ResponseException {
        // A null template fails as an invalid structure, with an empty name as the message
        // parameter.
        String name = (template == null) ? "" : template.getTemplateName();
        ImpositionStatus status = (template == null) ? ImpositionStatus.TEMPLATE_INVALID_STRUCTURE
                : new TemplateBuilder().templateValidation(template);
        if (status != ImpositionStatus.STATUS_OK)
            throw new ResponseException(status.toString(), new Object[] {name}, status.getEnum());
    }

    public ImpositionMethod[] getImpositionMethods() {
        return m_impositionMethods;
    }

    public ImpositionMethod getImpositionMethod() {
        return m_impositionMethod;
    }

    /**
     * Shows the templates of the method from now on.
     */
    public void setImpositionMethod(ImpositionMethod impositionMethod) {
        ImpositionMethod old = m_impositionMethod;
        m_impositionMethod = impositionMethod;
        // PropertyChangeSupport does not fire when old and new are equal and both non-null.
        propertyChangeSupport.firePropertyChange("impositionMethod", old, impositionMethod);
    }

    /**
     * Reads the templates of the server anew (reload), or keeps the lists read before. The lists
     * are filled in place: the template table holds the list of its method and shows the change.
     */
    public void setTemplateList(boolean reload) {
        // Without reload, lists that already exist are kept. The map gains an entry whenever a
        // method's list is first asked for, even an empty one.
        if (!reload && !m_templateLists.isEmpty())
            return;
        // The lists are emptied in place, not replaced, so the Vector the table holds stays the
        // live list.
        for (Enumeration lists = m_templateLists.elements(); lists.hasMoreElements();)
            ((Vector) lists.nextElement()).removeAllElements();
        // The cached pages are dropped, so getTemplateByName asks the server again.
        m_templates.clear();
        ValueList templates = ImpositionDocBean.getInstance().getTemplates();
        if (templates != null) {
            try {
                templates.rewind();
                for (Object value = templates.nextValue(); value != null; value = templates.nextValue()) {
                    ImpTemplateInfo info = (ImpTemplateInfo) value;
                    Integer method = info.getImpositionMethod();
                    // A missing method counts as 0; templates of a type CollectionType does not
                    // know are skipped.
                    CollectionType collectionType = CollectionType.getCollectionType(method == null ? 0 : method.intValue());
                    if (collectionType != null)
                        addTemplate(new TemplateDataBean(getNextTemplateIndex(), info, collectionType, TemplateDataBean.STATUS_EXIST));
                }
            } catch (Exception e) {
                // A failure partway keeps the templates read so far, and the event below still
                // fires.
                e.printStackTrace();
            }
        }
        // The old value is null, so listeners are told every time.
        propertyChangeSupport.firePropertyChange("templateList", null, getTemplateList());
    }

    private Vector getTemplateList(CollectionType collectionType) {
        // Created on first request and kept, so a method always gets the same Vector.
        Vector list = (Vector) m_templateLists.get(collectionType);
        if (list == null) {
            list = new Vector();
            m_templateLists.put(collectionType, list);
        }
        return list;
    }

    /**
     * The templates (TemplateDataBean) of the current method: the list itself, which the template
     * table adds to and removes from.
     */
    public Vector getTemplateList() {
        if (m_impositionMethod == null)
            return new Vector();
        return getTemplateList(m_impositionMethod.getId());
    }

    public TemplateDataBean getTemplateDataBean() {
        return m_templateDataBean;
    }

    public void setTemplateDataBean(TemplateDataBean templateDataBean) {
        TemplateDataBean old = m_templateDataBean;
        m_templateDataBean = templateDataBean;
        propertyChangeSupport.firePropertyChange("templateDataBean", old, templateDataBean);
    }

    public synchronized int getNextTemplateIndex() {
        // Indices start at 1, grow by one and are shared by all methods, so none is given twice.
        return m_nextTemplateIndex++;
    }

    /**
     * Whether another template (not the one selected, which is being named) has that name.
     */
    public boolean isTemplateNameExists(String name) {
        for (Enumeration lists = m_templateLists.elements(); lists.hasMoreElements();) {
            Vector list = (Vector) lists.nextElement();
            for (int i = 0; i < list.size(); i++) {
                TemplateDataBean bean = (TemplateDataBean) list.elementAt(i);
                // The selected bean is skipped by identity, so its own name does not count. All
                // methods' lists are searched, and the comparison is case-sensitive.
                if (bean != m_templateDataBean && bean.getName().equals(name))
                    return true;
            }
        }
        return false;
    }

    /**
     * Lists the template under its method (the template table adds those of the method shown).
     */
    public void addTemplate(TemplateDataBean templateDataBean) {
        Vector list = getTemplateList(templateDataBean.getCollectionType());
        // A bean already in the list is not added twice.
        if (!list.contains(templateDataBean))
            list.addElement(templateDataBean);
    }

    /**
     * The pages of the template of that name, as the server keeps them; null when it has none.
     */
    public Template getTemplateByName(String name) {
        if (name == null || name.length() == 0)
            return null;
        // The server is asked only when the name has no cached pages.
        Template template = (Template) m_templates.get(name);
        if (template != null)
            return template;
        try {
            IDataDoc answer = ImpositionDocBean.getInstance().SendSync(new ImpositionGetTemplateRequest(name).getDataDoc());
            ImpositionResponseTemplateData data = ImpositionResponsGetTemplateImpl.createResponse(answer);
            // Code 0 is success. Without an attachment nothing is cached, so the next call asks
            // again.
            if (data != null && data.getCode() == 0 && data.getAttachment() != null) {
                template = m_templateFormatter.loadTemplate(data.getAttachment());
                if (template != null)
                    m_templates.put(name, template);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return template;
    }

    /**
     * Saves the selected template.
     */
    public void save() throws ResponseException {
        if (m_templateDataBean != null)
            save(m_templateDataBean);
    }

    /**
     * Sends a new template to the server, or the changes of a template it has.
     */
    public void save(TemplateDataBean templateDataBean) throws ResponseException {
        Template template = templateDataBean.getTemplate();
        // Templates the server does not have yet (either new status) are sent as a create, the
        // others as a modify.
        boolean isNew = templateDataBean.getBeanStatus() == TemplateDataBean.STATUS_NEW
                || templateDataBean.getBeanStatus() == TemplateDataBean.STATUS_BRFORE_NEW;
        // send throws on a failed answer, so the cache and saveState are reached only after
        // success.
        send(RequestFactory.createRequest(isNew ? RequestFactory.REQUEST_CREATE : RequestFactory.REQUEST_MODIFY, template));
        m_templates.put(templateDataBean.getName(), template);
        templateDataBean.saveState();
    }

    /**
     * Deletes the selected template on the server; the template table then takes it out of the
     * list, and the selection.
     */
    public void removeTemplateFromList() throws ResponseException {
        if (m_templateDataBean == null)
            return;
        TemplateDataBean removed = m_templateDataBean;
        // A template never saved is only dropped locally; no request is sent.
        if (removed.getBeanStatus() != TemplateDataBean.STATUS_NEW && removed.getBeanStatus() != TemplateDataBean.STATUS_BRFORE_NEW)
            send(RequestFactory.createRequest(RequestFactory.REQUEST_DELETE, removed.getTemplate()));
        // The bean stays in its list and stays selected here.
        m_templates.remove(removed.getName());
    }

    public void renameTemplate(String oldName, String newName) throws ResponseException {
        send(RequestFactory.createRequest(RequestFactory.REQUEST_RENAME, oldName, newName));
        Object template = m_templates.remove(oldName);
        if (template != null)
            m_templates.put(newName, template);
    }

    /**
     * A copy of the template (named "... copy"), made on the server too.
     */
    public TemplateDataBean duplicateTemplate(TemplateDataBean templateDataBean) throws ResponseException {
        TemplateDataBean copy = templateDataBean.duplicate();
        // The request carries the original's name and the copy's. The copy is neither listed nor
        // cached here.
        send(RequestFactory.createRequest(RequestFactory.REQUEST_DUPLICATE, templateDataBean.getName(), copy.getName()));
        return copy;
    }

    /**
     * Reads a template from a file (as exportTemplate writes it) and adds it to the server under
     * the name.
     */
    public TemplateDataBean importTemplate(String templateName, String fileName) throws ResponseException {
        Template template = m_templateFormatter.loadTemplateFromFile(fileName);
        if (template == null)
            throw new ResponseException(fileName, new Object[] {fileName}, 0);
        // The name stored in the file is replaced by the given one.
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
    public void exportTemplate(String templateName, String fileName) throws ResponseException {
        Template template = getTemplateByName(templateName);
        if (template == null)
            throw new ResponseException(templateName, new Object[] {templateName}, 0);
        m_templateFormatter.saveTemplateToFile(template, fileName);
    }

    /**
     * The file name with the templates' extension.
     */
    public String correctFileName(String fileName) {
        // The check ignores case: "a.XML" is kept as it is, "a" becomes "a.xml" and "a.txt"
        // becomes "a.txt.xml".
        if (fileName.toLowerCase().endsWith(FILE_EXTENSION))
            return fileName;
        return fileName + FILE_EXTENSION;
    }

    protected void send(ImpositionBuilderRequest request) throws ResponseException {
        // A null request does nothing: no server call and no exception.
        if (request == null)
            return;
        IDataDoc answer = ImpositionDocBean.getInstance().SendSync(request.getDataDoc());
        Response response = new Response(answer);
        // No answer at all counts as a failure.
        if (answer == null)
            throw new ResponseException("No data returned from server");
        Integer code = response.getStatusCode();
        // A missing status code counts as success. Any non-zero code throws with the server's
        // description and that code.
        if (code != null && code.intValue() != 0)
            throw new ResponseException(response.getStatusDescription(), new Object[0], code.intValue());
    }
}
