/*
 * Reads a device's general properties by logical name. Family and model are always read; the
 * TCP/IP address, screen board, port and connection type are read only when ConfigInfoConst
 * enables each of them for that family.
 */
package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class GeneralConfigInfoData implements ExecutionInterface{
	private String m_logicalName		=	null;
	private String m_DeviceType			=	null;
	private String m_DeviceModel		=	null;
	private String m_DeviceTcpIp		=	null;
	private String m_DeviceScreenBoard	=	null;
	private int    m_DevicePort			=	0;
	private String m_DevicePortType		=	null;

	public GeneralConfigInfoData(String logicalName){
		this.m_logicalName=logicalName;
	}
	public void setLogicalName(String logicalName){
		this.m_logicalName=logicalName;
	}
	
 	public void execute() throws Exception{
		BLog log=new BLog(this);
		log.debug("GeneralConfigInfoData.execute() start");
		configJNI cnf = new configJNI();
		log.debug("GeneralConfigInfoData.execute() after new configJNI() ");
		log.debug("GeneralConfigInfoData.execute() m_logicalName="+m_logicalName);						
		// This call is outside the try, so its exceptions reach the caller of execute.
		cnf.InitByLogicalName(m_logicalName);
		
		log.debug("GeneralConfigInfoData.execute() InitByLogicalName ");
		// logTxt collects the name of each call that succeeded, so the log after a failure shows
		// how far the reads got; fields not reached keep null or 0.
		String logTxt="";
		try {
			m_DeviceType=cnf.getDevPropFamily();
			logTxt="getDevPropFamily" ;
			m_DeviceModel=cnf.getDevPropModel();
			logTxt+=	",getDevPropModel"  ;
			// The check looks up the property family + ".general" + ".TcpIP" and passes only if
			// its value is exactly "true"; for family F the key is "F.general.TcpIP".
			if( ConfigInfoConst.isTcpIpEnable(m_DeviceType)){			
				m_DeviceTcpIp=cnf.getTcpipAddr();
				logTxt+=	",getTcpipAddr" ;
			}
			if( ConfigInfoConst.isScreenBoardEnable(m_DeviceType) ){
				// The value is stored with the prefix "TSP " in front of the reported unit
				// indexes.
				m_DeviceScreenBoard="TSP "+cnf.getScrUnitIndexs();
				logTxt+=	",getScrUnitIndexs " + m_DeviceScreenBoard;				
			}
			if( ConfigInfoConst.isPortEnable(m_DeviceType)){	
				m_DevicePort=cnf.getTcpipPort();
				logTxt+=	",getTcpipPort" ;
			}
			if( ConfigInfoConst.isConnectionEnable( m_DeviceType ) ){
				m_DevicePortType=cnf.getPortType();
				logTxt+=	",getPortType" ;
			}
		} catch (Exception e) {
			log.debug("GeneralConfigInfoData.execute() Exception " + logTxt);			
		}
		log.debug("GeneralConfigInfoData.execute() end" + logTxt);
	}
	
	public String getLogicalName(){
		return m_logicalName;
	}
	public String getDeviceScreenBoard(){
		return m_DeviceScreenBoard;
	}
	public String getDeviceType(){
		return m_DeviceType;
	}
	public String getDeviceModel(){
		return m_DeviceModel;
	}
	public String getDeviceTcpIP(){
		return m_DeviceTcpIp;
	}
	public String getPortType(){
		return m_DevicePortType;
	}
	public int getPort(){
		return m_DevicePort;
	}
}
