/*
 * Builds the request document that adds a template on the server, sending its name as a parameter
 * and its serialized form as an attachment.
 */
package com.obnetia.pos.imposition.common.docbean.requests;

import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * The Class ImpositionCreateRequest is used when creating
 * a posNetRequest for adding a plate imposition template
 * to the imposition table
 *
 */

public class ImpositionCreateRequest extends ImpositionBuilderRequest {

    public ImpositionCreateRequest ( Template template )
    {
        super(template);
    }
    public IDataDoc getDataDoc() {
        IDataDoc request = createIdataDoc();

        if ( request != null ){
            IDataGroup groupRequest =   request.getBody().addIDataGroup("REQUEST", "");
            groupRequest.addIDataParam("FUNCTION", "ImpositionTemplate.AddTemplate");
            groupRequest.addIDataParam("TemplateName",m_templateName);
            // The bytes come from the template passed to the constructor, which the base class
            // serialized before any request is built.
            addAttachment(request,"ATTACHMENTS",this.m_templateArray);}
        // Keeps a copy of the finished request in a fixed local file.
        request.toFile("C:/Temp/CreateRequestNew.xml");
        return request;
    }

}
