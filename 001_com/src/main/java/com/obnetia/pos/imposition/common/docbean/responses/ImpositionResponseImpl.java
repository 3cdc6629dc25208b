/*
 * Turns a server reply into an ImpositionResponseData holding the function name and the status
 * code and description.
 */
package com.obnetia.pos.imposition.common.docbean.responses;

import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

/**
 * The Class ImpositionResponseImpl is used when creating an object which will provide a status
 * response from the server after a create POSRequest is submited
 */
public class ImpositionResponseImpl {

    public static ImpositionResponseData createResponse (IDataDoc data) throws ResponseException
    {
        ImpositionResponseData ImpositionData = new ImpositionResponseData();
        IDataParam param ;
        // A null document raises ResponseException; a document without a RESPONSE group returns an
        // object with every field left at its default.
        if ( data == null ) throw new ResponseException("No data returned from server");
        IDataGroup responseGroup = data.getBody().getIDataGroupByName("RESPONSE");
        if ( responseGroup != null   ) {
            param = responseGroup.GetParamByRelPath( "FUNCTION");
            if ( param != null)  ImpositionData.setFunctionName(param.getStringValue());
            // The variable is reused for the STATUS subgroup, so CODE and DESCRIPTION are looked
            // up inside STATUS, not beside FUNCTION.
            responseGroup = responseGroup.getIDataGroupByName("STATUS");
            param = responseGroup.GetParamByRelPath("CODE");
            // A missing CODE leaves the code at 0, so it cannot be told apart from a reply
            // carrying OK_CODE.
            if ( param != null)  ImpositionData.setCode (param.getIntValue());
            param = responseGroup.GetParamByRelPath("DESCRIPTION");
            if ( param != null)  ImpositionData.setDescription(param.getStringValue());
        }
        return ImpositionData;
    }


}
