package com.obnetia.pos.imposition.common.docbean.requests;

import com.obnetia.pos.imposition.template.Template;
import com.obnetia.pos.imposition.template.TemplateFormatter;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import javax.xml.parsers.ParserConfigurationException;

/**
 * Base for requests sent to posNet. Subclasses override getDataDoc to build the request body; the
 * two name fields and the template bytes are filled by whichever constructor the subclass calls.
 */
public abstract class ImpositionBuilderRequest{
    protected byte[] m_templateArray;
    protected String m_templateName;
    protected String m_NewTemplateName;
    private TemplateFormatter templateFormatter = new TemplateFormatter();

    public ImpositionBuilderRequest ( Template template )
    {
        // Serializes the template once, at construction, so later changes to the template do not
        // reach this request.
        m_templateArray = templateFormatter.saveTemplate(template);
        m_templateName = template.getTemplateName();
    }

    public ImpositionBuilderRequest ( String templateName , String newTemplateName ) {
        m_templateName = templateName;
        m_NewTemplateName = newTemplateName;
    }

    /**
     * Leaves m_NewTemplateName and m_templateArray null; only subclasses that never read them
     * should use this.
     */
    public ImpositionBuilderRequest ( String templateName  ) {
        m_templateName = templateName;
    }

    /**
     * creates an empty data doc
     * @return an idata doc object, or null if the factory is unavailable
     */
    protected IDataDoc createIdataDoc (){
        // A ParserConfigurationException is printed and swallowed, so callers see only a null
        // result.
        IDataDocFactory m_IDataDocFactory = null;
        try {
            m_IDataDocFactory = DataDocFactory.getInstance();
        } catch (ParserConfigurationException ex) {
            ex.printStackTrace();
        }
        IDataDoc request = null;
        if ( m_IDataDocFactory != null )
            request = m_IDataDocFactory.createDataDoc();
        return request;
    }

    /**
     *
     * @param request the request docbean
     * @param attachStr the str value of the attachment
     * @param attachment the attachment content
     */
    public void addAttachment ( IDataDoc request ,String attachStr , byte [] attachment ){
        // Throws NullPointerException if request is null, so callers must check the result of
        // createIdataDoc first.
        request.getAttachments().Add(attachStr, attachment);
    }


    /**
     *creates the docbean standard of each requst
     * individual to each request type
     * @return a dataDoc with the request details
     */
    public IDataDoc  getDataDoc (){
        // Base default builds nothing; every concrete request overrides this.
        return null;
    }

    public String toString() {
        return super.toString();
    }
}
