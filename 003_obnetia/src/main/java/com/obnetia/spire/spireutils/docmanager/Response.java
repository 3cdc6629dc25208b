/*
 * Reads a status code, description and DATA group from the RESPONSE group of a reply document and
 * exposes them through getters; a null document leaves all three null.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

public class Response {

	private Integer statusCode;
	private String statusDescription;
	
	protected IDataGroup dataGroup;
	
	public Response(){
	}
	
	public Response(IDataDoc responseDoc){
		// Any exception while reading is swallowed; fields not reached before it stay null, so
		// each getter's result needs a null check.
		try{
			if(responseDoc != null){
				IDataGroup responseBody = responseDoc.getBody().getIDataGroupByName("RESPONSE");
				IDataGroup statusGroup = responseBody.getIDataGroupByName("STATUS");
				
				IDataParam codeParam = statusGroup.getIDataParamByName("CODE");
				if(codeParam != null){
					statusCode = new Integer(codeParam.getIntValue());
				}
				
				IDataParam desParam = statusGroup.getIDataParamByName("DESCRIPTION");
				if(desParam != null){
					statusDescription = desParam.getStringValue();
				}
				
				dataGroup = responseBody.getIDataGroupByName("DATA");
			}
		}catch(Exception e){
			//something wrong
		}
	}

	public Integer getStatusCode() {
		return statusCode;
	}

	public String getStatusDescription() {
		return statusDescription;
	}

	public IDataGroup getDataGroup() {
		return dataGroup;
	}
	
}
