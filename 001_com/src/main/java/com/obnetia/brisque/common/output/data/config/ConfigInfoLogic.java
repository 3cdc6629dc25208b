/*
 * Fetches device configuration objects through a BConnector. Each getter builds a data object for
 * a logical name, hands it to the connector with the target "Exp", and returns the object the
 * connector gives back. If the connector throws ConnectorException, the error is logged and the
 * locally built object is returned instead, so the caller gets its default values rather than an
 * exception.
 */
package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

public class ConfigInfoLogic {
	BConnector bConnector		=	null;
	private String logicalName	=	null;
	/**
	 * Cache for getGeneralData; once set, whether by a successful call or a failed one, later
	 * calls return it without asking the connector again.
	 */
	GeneralConfigInfoData generalConfigInoData=null;

	public ConfigInfoLogic(BConnector bConnector, String logicalName) {
		this.bConnector		=	bConnector;
		this.logicalName	=	logicalName;
	}
	/**
	 * Return General config info
	 */
	public GeneralConfigInfoData getGeneralData(){
		if( generalConfigInoData!=null )
			return generalConfigInoData;
		// The cached request uses the logical name given to the constructor.
		generalConfigInoData=new GeneralConfigInfoData(logicalName);
		try {
			generalConfigInoData=(GeneralConfigInfoData)bConnector.execute(generalConfigInoData, "Exp");  
		} catch (ConnectorException e) {			
			BLog log=new BLog(this);
			log.error("GeneralConfigInfoData: ConnectorException "+e.getMessage());
		}
		return generalConfigInoData;
	}

	/**
	 * Unlike getGeneralData, this uses the logicalName argument rather than the field, and it
	 * sends a new request on every call.
	 */
	public ParametersData getParametersData(String logicalName){
		ParametersData parametersData=new ParametersData(logicalName);	
		try {
			parametersData=(ParametersData)bConnector.execute(parametersData, "Exp");  
		} catch (ConnectorException e) {			
			BLog log=new BLog(this);
			log.error("ParametersData: ConnectorException "+e.getMessage());
		}
		return parametersData;
	}

	public ImproofParametersData getImproofParametersData(String logicalName){
		ImproofParametersData parametersData=new ImproofParametersData(logicalName);	
		try {
			parametersData=(ImproofParametersData)bConnector.execute(parametersData, "Exp");  
		} catch (ConnectorException e) {		
			BLog log=new BLog(this);
			log.error("ParametersData: ConnectorException "+e.getMessage());
		}
		return parametersData;
	}

	public MediaData getMediaData(String logicalName){
		MediaData mediaData=new MediaData(logicalName);	
		try {
			mediaData=(MediaData)bConnector.execute(mediaData, "Exp");  
		} catch (ConnectorException e) {			
			BLog log=new BLog(this);
			log.error("MediaData: ConnectorException "+e.getMessage());
		}
		return mediaData;
	}

	public MediaSetData getMediaSetData ( String logicalName ){
		MediaSetData mediaData=new MediaSetData( logicalName );	
		try {
			mediaData=(MediaSetData)bConnector.execute( mediaData, "Exp" );  
		} catch ( ConnectorException e ) {			
			BLog log=new BLog( this );
			log.error("MediaData: ConnectorException "+e.getMessage());
		}
		return mediaData;
	}

	public ExposeMediaData getExposMediaData ( String logicalName ){
		ExposeMediaData mediaData=new ExposeMediaData( logicalName );	
		try {
			mediaData=(ExposeMediaData)bConnector.execute( mediaData, "Exp" );  
		} catch ( ConnectorException e ) {			
			BLog log=new BLog( this );
			log.error("MediaData: ConnectorException "+e.getMessage());
		}
		return mediaData;
	}
}
