/*
 * Logs in to the server and reads back login details and permissions by building request documents
 * whose REQUEST group names a Security.* function, sending them with SendSync, and reading the
 * RESPONSE group of the reply. Login stores the returned access level and, when the login is
 * granted, the permission group. GetPermition and GetPermitions read that stored group, so they
 * reflect the most recent Login call. m_error records whether the last Login got a reply. Callers
 * share one instance through getInstance.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.logger.TraceFileNotFoundException;

import java.util.Hashtable;
import java.util.logging.Logger;

public class SecurityDocBean extends DocBean implements DocManagerDefs {
	/**
	 * Permission group from the last granted Login; set to null after a refused login, which makes
	 * every permission check false.
	 */
	IDataGroup m_permitions = null;
	String m_accessLevel = null;
	protected Logger m_Logger = null;
	private static SecurityDocBean thisBean = null;
	
	public static String APP_NAME = "AppName";
	public static String APP_VERSION = "AppVersion";
	public static String PRODUCT = "Product";
	public static String IP_ADDRESS = "IPAddress";
	public static String HOST_NAME = "HostName";
	
	public static String CLIENT_TYPE = "ClientType";
	public static String REMOTE_CLIENT = "remote";
	
	
	/**
	 * Only ERROR_CONNECTION_FAILED and ERROR_NOT_ERROR are assigned in this class; the starting
	 * value of -1 means getLastError reports a failed connection until a Login gets a reply.
	 */
	public static int ERROR_CONNECTION_FAILED = -1;
	public static int ERROR_NOT_ERROR = 0;
	public static int ERROR_SERVER_BUSY = 1;
	public static int ERROR_OLD_VERSION = 2;
	public static int ERROR_NOT_SUPPORTED = 3;
	protected int m_error = ERROR_CONNECTION_FAILED;
	public SecurityDocBean () {
		// If the logger cannot be created, m_Logger stays null and logInfo then does nothing.
		super("SECURITY");
		try {
			m_Logger = SLogManager.getLogger("Security");
		} catch (TraceFileNotFoundException exc){
			exc.printStackTrace();
		}
	}
	
	public static SecurityDocBean getInstance() {
		if (thisBean == null)
			thisBean = new SecurityDocBean();
		
		return thisBean;
	}
	
	protected void logInfo(String info) {
		if ( m_Logger != null)
			m_Logger.info(info);
	}
	
	@Override
	public void parseData(IDataGroup data) {
	}
	
	public void Logout() {
	}
	
	public boolean Login(String accessLevel, String password) {
	    // Passing nulls means none of the optional LoginInfo params are added to the request.
	    return Login(accessLevel,password,null,null,null,null,null);
	}
	
	public boolean Login(String accessLevel, String password, String IPAddress, String hostName) {
	    return Login(accessLevel,password,null,null,null,IPAddress,hostName);
	}
	
	public boolean Login(String accessLevel, String password, String appName, String appVersion, String productName, String IPAddress, String hostName) {
		logInfo("SecurityDocBean: Login: accessLevel = " + accessLevel);
		IDataDoc request = null;
		IDataDoc response = null;
		boolean canLogin = false;
		
		try {
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION","Security.Login");
			
			// Layout sent: REQUEST { FUNCTION, LoginInfo { AccessLevel, Password, optional
			// AppName, AppVersion, Product, IPAddress, HostName, TemplateName } }.
			IDataGroup group = groupRequest.addIDataGroup("LoginInfo","");
			group.addIDataParam("AccessLevel", accessLevel);
			group.addIDataParam("Password", password);
			
			if ( appName != null)
			    group.addIDataParam(APP_NAME,appName);
			if ( appVersion != null)
			    group.addIDataParam(APP_VERSION,appVersion);
			if ( productName != null)
			    group.addIDataParam(PRODUCT,productName);
			if ( IPAddress != null)
				group.addIDataParam(IP_ADDRESS,IPAddress);
			if ( hostName != null)
				group.addIDataParam(HOST_NAME,hostName);
			group.addIDataParam("TemplateName", "SecurityTemplate");
			response = SendSync(request);
			
			// A null reply is treated as a connection failure; any exception while building,
			// sending or reading returns false.
			if (response != null) {
				m_error = ERROR_NOT_ERROR;
				IDataGroup body = response.getBody();
				IDataGroup data = body.GetGroupByRelPath("RESPONSE");
				canLogin = (data.GetParamByRelPath("LoginStatus")).getBooleanValue();
				// The access level is stored even when LoginStatus is false.
				m_accessLevel = (data.GetParamByRelPath("AccessLevel")).getStringValue();
				if (canLogin)
					m_permitions = data.GetGroupByRelPath("Permitions");
				else
					m_permitions = null;
			} else {
				m_error = ERROR_CONNECTION_FAILED;
				return canLogin;
			}
		}
		catch (Exception e) {
			e.getMessage();
			return false;
		}
		return canLogin;
	}
	
	public IDataGroup GetLoginInfo() {
		return GetLoginInfo(false);
	}
	
	/**
	 * ClientType=remote is added only when remote is true. Returns the RESPONSE group of the
	 * reply, or null when there is no reply or an exception occurs.
	 */
	public IDataGroup GetLoginInfo(boolean remote) {
		IDataDoc request = null;
		IDataDoc response = null;
		boolean canLogin = false;
		
		try {
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION","Security.GetLoginInfo");
			if ( remote == true )
				groupRequest.addIDataParam(CLIENT_TYPE, REMOTE_CLIENT);
			response = SendSync(request);
			
			if (response == null) {
				return null;
			}
		
			IDataGroup body = response.getBody();
			return body.GetGroupByRelPath("RESPONSE");
		}
		catch (Exception e) {
			e.getMessage();
			return null;
		}
	}
	
	/**
	 * False when no login has granted permissions. A feature name absent from the group makes the
	 * lookup return null and yields false here.
	 */
	public boolean GetPermition(String securityFeature) {
		if (m_permitions == null)
			return false;
		IDataParam param = m_permitions.GetParamByRelPath(securityFeature);
		if (param == null)
			return false;
		return param.getBooleanValue();
	}
	
	public Hashtable GetPermitions() {
		Hashtable tablePermitions = new Hashtable();
		if (m_permitions != null) {
			// Rewinding resets the group's param cursor so the walk starts at the first
			// permission. Each param becomes an entry mapping its name to its boolean value. A
			// repeated name keeps the last value. With no stored group the table is empty.
			m_permitions.rewindParams();
			for (IDataParam param = m_permitions.nextIDataParam(); param != null; param = m_permitions.nextIDataParam())
				tablePermitions.put(param.getName(),new Boolean(param.getBooleanValue()));
		}
		return tablePermitions;
	}
	
	public String getAccessLevel() {
		return m_accessLevel;
	}
	
	public int getLastError() {
		return m_error;
	}
	
	public static void main (String args[]) {
		new SecurityDocBean();
	}

}
