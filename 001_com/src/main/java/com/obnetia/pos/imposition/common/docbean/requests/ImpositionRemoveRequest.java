/*
 * Builds the request document that asks the server to remove a template, and returns null at once
 * when no document could be created.
 */
package com.obnetia.pos.imposition.common.docbean.requests;

import com.obnetia.pos.imposition.common.docbean.DocBeanDefs;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 *
 * creates a remove template request
 * this request instructs posnet to kill a template
 * from the imposition tabel
 *
 */
public class ImpositionRemoveRequest extends ImpositionBuilderRequest implements DocBeanDefs {

    public ImpositionRemoveRequest(String templateName) {
        super(templateName);
    }

    public IDataDoc getDataDoc() {
        IDataDoc request = createIdataDoc();
        if ( request == null ) {
            return null;
        }
        IDataGroup groupRequest =   request.getBody().addIDataGroup("REQUEST", "");
        groupRequest.addIDataParam("FUNCTION", "ImpositionTemplate.RemoveTemplates");
        // The name goes into a nested Templates subgroup rather than directly under REQUEST as in
        // the other builders; this request puts exactly one name in it.
        IDataGroup groupTemplatesRequest = groupRequest.addIDataGroup("Templates", "");
        groupTemplatesRequest.addIDataParam("TemplateName",m_templateName);
        request.toFile("C:/Temp/RemoveRequest.xml");
        return request;
    }
}
