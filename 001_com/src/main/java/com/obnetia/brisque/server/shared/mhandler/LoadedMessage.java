/*
 * Flat serializable record of one message's fields, which MHMessage.convertToLoadedMessage fills
 * and whose toString prints every field on its own line.
 */
package com.obnetia.brisque.server.shared.mhandler;

import java.io.Serializable;

public class LoadedMessage implements Serializable {

	public String appName;
    public String path;
    public String jobName;
    public String user;
    public String  text;
    public String  button;
	public String  device;
	public char    type;
	public String  host;
	public long time;

	public LoadedMessage() {
	}
	
	/**
	 * Fields are written in declaration order, and each is followed by the platform line
	 * separator, so the result ends with a separator. A null field prints as "null".
	 */
	public String toString() {
		String separator = System.getProperty("line.separator");
		StringBuffer buff = new StringBuffer ();

	    buff.append(appName).append(separator);
	    buff.append(path).append(separator);
	    buff.append(jobName).append(separator);
	    buff.append(user).append(separator);
	    buff.append(text).append(separator);
	    buff.append(button).append(separator);
	    buff.append(device).append(separator);
	    buff.append(type).append(separator);
	    buff.append(host).append(separator);
	    buff.append(time).append(separator);
		
		return buff.toString();
	}
}
