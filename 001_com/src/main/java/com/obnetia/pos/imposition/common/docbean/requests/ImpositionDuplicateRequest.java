/*
 * Builds the request document that asks the server to copy a stored template under a new name.
 */
package com.obnetia.pos.imposition.common.docbean.requests;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/* Class which creates the request to duplicate a template in the DB
 * sent to posNet
 * 
 */
public class ImpositionDuplicateRequest extends ImpositionBuilderRequest {
    public ImpositionDuplicateRequest(String templateName, String newTemplateName) {
        super(templateName, newTemplateName);
    }

    public   IDataDoc getDataDoc() {
        IDataDoc request = createIdataDoc();
        // Both names come from the base two-name constructor; the source name is sent as
        // TemplateName and the copy's name as NewTemplateName.
        if ( request != null){
            IDataGroup groupRequest =   request.getBody().addIDataGroup("REQUEST", "");
            groupRequest.addIDataParam("FUNCTION", "ImpositionTemplate.DuplicateTemplate");
            groupRequest.addIDataParam("TemplateName",m_templateName);
            groupRequest.addIDataParam("NewTemplateName",m_NewTemplateName);}
        // Also writes the request to a fixed local file.
        request.toFile("C:/Temp/DuplicateRequest.xml");
        return request;
    }
}
