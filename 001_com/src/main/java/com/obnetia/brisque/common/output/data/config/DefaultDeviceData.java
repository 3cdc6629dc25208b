/*
 * Resolves the logical device name for an application name: execute asks configJNI whether that
 * application's device is available, initialises configJNI with the name and the answer, and
 * stores the logical name, which getDefaultDevice returns (null before execute).
 */
package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 *
 * In this class we initialise all params received from JNI layer
 */
public class DefaultDeviceData implements ExecutionInterface{
	private String m_appName=null;
	private String m_DeviceName=null;
	

	public DefaultDeviceData(String appName){
		this.m_appName=appName;
	}

 	public void execute() throws Exception
	{
		BLog log=new BLog(this);
		log.debug("Start device init appName = "+  m_appName);
		configJNI cnf = new configJNI();

		boolean bDeviceAvailable = cnf.isDeviceAvailable(m_appName);
		cnf.Init(m_appName,bDeviceAvailable);
		this.m_DeviceName = cnf.getDevPropLogicalName();
	}

	public String getDefaultDevice(){
		return this.m_DeviceName;
	}
}
