/*
 * Reads the server's reply to a get-template request into an ImpositionResponseTemplateData,
 * taking the function name, the status code and description, the template name and the template
 * bytes. A null document raises ResponseException, while a document without a RESPONSE group
 * yields null rather than an object.
 */
package com.obnetia.pos.imposition.common.docbean.responses;

import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.spire.javabase.datasource.DataDoc.IAttachment;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

/**
 * The Class ImpositionResponsGetTemplateImpl response implement class to create
 * an existing imposition template based on a GET request from the imposition
 * table .
 *
 */
public class ImpositionResponsGetTemplateImpl {
    public static ImpositionResponseTemplateData createResponse (IDataDoc data) throws ResponseException
    {
        ImpositionResponseTemplateData impositionTemplateData =  new  ImpositionResponseTemplateData();
        IDataParam param ;
        if ( data== null ) { throw new ResponseException("No data returned from server");}
        IDataGroup responseGroup = data.getBody().getIDataGroupByName( "RESPONSE");
        if ( responseGroup == null ) {return null; }
        // Each field is set only when its parameter is present, so absent ones keep the defaults
        // of the data object: null for strings and 0 for the code, which equals OK_CODE.
        param = responseGroup.GetParamByRelPath( "FUNCTION");
        if ( param != null) impositionTemplateData.setFunctionName(param.getStringValue());
        IDataGroup statusGroup = responseGroup.getIDataGroupByName( "STATUS");
        param = statusGroup.GetParamByRelPath( "CODE");
        if ( param != null) impositionTemplateData.setCode(param.getIntValue());
        param = statusGroup.GetParamByRelPath( "DESCRIPTION");
        if ( param != null) impositionTemplateData.setDescription(param.getStringValue());
        param = responseGroup.GetParamByRelPath( "TemplateName");
        if ( param != null) impositionTemplateData.setTemplateName(param.getStringValue());

        // The template bytes are read from the attachments under the key ATTACHMENTS, the same key
        // the create and update builders use when sending a template.
        IAttachment attach = data.getAttachments();
        if ( attach.IsEmpty() ) {}
        byte [] attachement = attach.Next(new StringBuffer("ATTACHMENTS"));
        impositionTemplateData.setAttachment(attachement);
        return impositionTemplateData;
    }
}
