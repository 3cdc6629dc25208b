/*
 * Builds the request document that asks the server to return one stored template by name.
 */
package com.obnetia.pos.imposition.common.docbean.requests;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * 
 * creates the IData request for geting a template from the imposition tabel in the DB
 * 
 *
 */
public class ImpositionGetTemplateRequest  extends ImpositionBuilderRequest{

    public ImpositionGetTemplateRequest(String TemplateName) {
        super(TemplateName);
    }

    @Override
    public   IDataDoc getDataDoc() {

        // No attachment is added here, no local copy is written, and null is returned when the
        // factory yields no document.
        IDataDoc request = createIdataDoc();
        if ( request != null ) {
            IDataGroup groupRequest =   request.getBody().addIDataGroup("REQUEST", "");
            groupRequest.addIDataParam("FUNCTION", "ImpositionTemplate.GetTemplate");
            groupRequest.addIDataParam("TemplateName",m_templateName);}
        return request;
    }
}
