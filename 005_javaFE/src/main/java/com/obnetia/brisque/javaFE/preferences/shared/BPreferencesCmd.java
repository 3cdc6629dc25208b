package com.obnetia.brisque.javaFE.preferences.shared;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.server.appserver.BAppDataHandler;
import com.obnetia.brisque.server.appserver.BAppServer;

import java.io.File;

/**
 * Base Preferences Command
 */
abstract class BPreferencesCmd implements ExecutionInterface {
	
	private final static String USERS_ENV_VAR = "brisque.users.path";
	final static String APPL_FILE_NAME= "Preferences.properties";
	private final static String SERVERS_ENV_VAR = "brisque.servers.path";
	
	/**
	 * name of the user this command works for.
	 */	
	String userName = null;
	
	/**
	 * The logger is named after the base class, so subclasses log under the same name.
	 */
	static final BLog classLog = new BLog(loadClass("com.obnetia.brisque.javaFE.preferences.shared.BPreferencesCmd").getName());

	
	BPreferencesCmd(String userName) {
		this.setUserName(userName);
	}

	private void setUserName(String user) {
		userName = user;
		
	}
		
	/**
	 * get the Preferences folder under the user's folder
	 * 
	 * @return the folder path ending with a separator, or "" if the users path is not set
	 */
	String getUserPath(){
		String usrPt = System.getProperty(USERS_ENV_VAR);
		if(usrPt == null) return "";
		StringBuffer buf = new StringBuffer(usrPt);
		buf.append(File.separatorChar);
		if(userName != null && !userName.equals("")) {
			buf.append(userName.toLowerCase());
			buf.append(File.separatorChar);	
		}			
		
		return buf.toString();
	}
	
	/**
	 * get the Preferences folder under the server's folder
	 * 
	 * @return the folder path ending with a separator, or "" if the servers path is not set
	 */
	String getServerPath(){
		String usrPt = System.getProperty(SERVERS_ENV_VAR);
		if(usrPt == null) return "";
		StringBuffer buf = new StringBuffer(usrPt);
		buf.append(File.separatorChar);
		return buf.toString();
	}
	
	public static boolean firePreferencesEvent(String user){
		BAppDataHandler dataHandler = getDataHandler();
		if(dataHandler != null){
			dataHandler.sendData(user);
			return true;
		}else{
			classLog.error("Can't find BAppDataHandler instance for key Preferences.");
			return false;
		}
	}
	
	/**
	 * Returns null when the services map is missing, or when it has no "Preferences" entry.
	 */
	private static BAppDataHandler getDataHandler(){
		if(BAppServer.services == null) {
			classLog.error("BAppServer services unavailable.");
			return null;
		}
		return (BAppDataHandler) BAppServer.services.get("Preferences");
	}
	
	public String getServerFullPath() {
		return getServerPath() + APPL_FILE_NAME;	
	}

	public String getUserFullPath() {
		return getUserPath() + APPL_FILE_NAME;
	}
	public abstract void execute() throws Exception;

	/**
	 * Turns the checked ClassNotFoundException into an error, so it can be used in a static field
	 * initialiser.
	 */
	static Class loadClass(String name){
		try{
			return Class.forName(name);
		}catch(ClassNotFoundException cnf){
			throw new NoClassDefFoundError(cnf.getMessage());
		}		
	}
	
}
