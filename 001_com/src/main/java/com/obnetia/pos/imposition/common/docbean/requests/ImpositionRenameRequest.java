/*
 * Builds the request document that asks the server to rename a stored template.
 */
package com.obnetia.pos.imposition.common.docbean.requests;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/* This class creates a docBean to rename a template
 * an imposition object in the posNet database
 * 
 */
public class ImpositionRenameRequest extends ImpositionBuilderRequest {
    public ImpositionRenameRequest(String OldTemplate, String NewTemplate) {
        super(OldTemplate, NewTemplate);
    }
    public   IDataDoc getDataDoc() {

        IDataDoc request = createIdataDoc();
        // When no document was created nothing is filled in and null is returned.
        if ( request == null){

        }else{
        IDataGroup groupRequest =   request.getBody().addIDataGroup("REQUEST", "");
        groupRequest.addIDataParam("FUNCTION", "ImpositionTemplate.RenameTemplate");
        // The current name is sent as TemplateName and the new one as NewTemplateName, the same
        // layout as the duplicate request but with a different function.
        groupRequest.addIDataParam("TemplateName",m_templateName);
        groupRequest.addIDataParam("NewTemplateName",m_NewTemplateName);} 
        return request;
    }
}
