package com.obnetia.pos.imposition.common.docbean.requests;

import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * The Class ImpositionUpdateRequest is used when creating
 * a posNetRequest for insert or modifying a plate imposition template
 * into the imposition table
 */
public class ImpositionUpdateRequest extends ImpositionBuilderRequest {
    public ImpositionUpdateRequest(Template template) {
        super(template);
    }

    /**
     * Matches the create request but calls UpdateTemplate; the template bytes go in the
     * "ATTACHMENTS" attachment.
     */
    public   IDataDoc getDataDoc (){
        IDataDoc request = createIdataDoc();
        if (request != null){
            IDataGroup groupRequest =   request.getBody().addIDataGroup("REQUEST", "");
            groupRequest.addIDataParam("FUNCTION", "ImpositionTemplate.UpdateTemplate");
            groupRequest.addIDataParam("TemplateName",m_templateName);
            addAttachment(request,"ATTACHMENTS",this.m_templateArray);}
        return request;
    }
}
