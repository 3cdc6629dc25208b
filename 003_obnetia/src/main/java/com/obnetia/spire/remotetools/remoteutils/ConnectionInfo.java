package com.obnetia.spire.remotetools.remoteutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * ConnectionInfo represent the connection to a certain application server
 * The information saved in this class is - the app server name
 * the last time the connection was lasUsed - an optional Hash that can
 * be used by any application the wants to save application specific information
 * in each connection info.
 */
public class ConnectionInfo implements Comparator {
	//attributes
	private String serverName;
	private Calendar lastUse;
	private Hashtable appInfo;
	public static final String CONNECTION_INFO_GROUP = "ConnectionInfo";
	public static final String SERVER_NAME_PARAM = "ServerName";
	public static final String LAST_USE_PARAM = "LastUse";
	public static final String APP_INFO_GROUP = "AppInfo";

	/**
	 * Stores the given Hashtable reference as is; appInfo may be null, and toIDataGroup then
	 * writes an empty AppInfo group.
	 */
	public ConnectionInfo(String serverName, Calendar lastUse, Hashtable appInfo) {
		this.serverName = serverName;
		this.lastUse = lastUse;
		this.appInfo = appInfo;
	}

	public ConnectionInfo(IDataGroup sourceGroup) {
		init(sourceGroup);
	}

	/**
	 * Fields are set only for params that are present, so a missing param leaves the earlier value
	 * in place. Any exception stops reading partway through and is swallowed, leaving a partly
	 * filled object.
	 */
	public void init(IDataGroup sourceGroup) {
		if (sourceGroup != null) {
			try {
				IDataParam serverNameParam = sourceGroup.getIDataParamByName(SERVER_NAME_PARAM);
				if (serverNameParam != null) {
					serverName = serverNameParam.getStringValue();
				}
				IDataParam lastUseParam = sourceGroup.getIDataParamByName(LAST_USE_PARAM);
				if (lastUseParam != null) {
					lastUse = lastUseParam.getDateValue();
				}
				IDataGroup appInfoGroup = sourceGroup.getIDataGroupByName(APP_INFO_GROUP);
				if (appInfoGroup != null) {
					// A new table replaces any earlier appInfo, so entries from a previous state
					// are not merged in.
					appInfo = new Hashtable();
					appInfoGroup.rewindParams();
					IDataParam param = appInfoGroup.nextIDataParam();
					while (param != null) {
						Object value = DataDocUtils.getParameterValue(param);
						String key = param.getName();
						appInfo.put(key, value);
						param = appInfoGroup.nextIDataParam();
					}
				}
			} catch (Exception e) {}
		}
	}

	/**
	 * Returns the serverName.
	 * @return String
	 */
	public String getServerName() {
		return serverName;
	}

	/**
	 * Sets the serverName.
	 * @param serverName The serverName to set
	 */
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	/**
	 * Returns the lastUse.
	 * @return Calendar
	 */
	public Calendar getLastUse() {
		return lastUse;
	}

	/**
	 * Sets the lastUse.
	 * @param lastUse The lastUse to set
	 */
	public void setLastUse(Calendar lastUse) {
		this.lastUse = lastUse;
	}

	/**
	 * Returns the appInfo.
	 * @return Hashtable
	 */
	public Hashtable getAppInfo() {
		return appInfo;
	}

	/**
	 * Sets the appInfo.
	 * @param appInfo The appInfo to set
	 */
	public void setAppInfo(Hashtable appInfo) {
		this.appInfo = appInfo;
	}

	/**
	 * Orders by lastUse with the most recent first: an earlier lastUse gives 1. Equal times give
	 * -1 rather than 0, and a null argument, a non-ConnectionInfo or a null lastUse gives 0.
	 */
	public int compare(Object o1, Object o2) {
		int res = 0;
		if (o1 != null && o2 != null && o1 instanceof ConnectionInfo && o2 instanceof ConnectionInfo) {
			ConnectionInfo info1 = (ConnectionInfo)o1;
			ConnectionInfo info2 = (ConnectionInfo)o2;
			if (info1.getLastUse() != null && info2.getLastUse() != null) {
				if (info1.getLastUse().before(info2.getLastUse())) {
					res = 1;
				} else {
					res = -1;
				}
			}
		}
		return res;
	}

	/**
	 * Only serverName is compared, so two entries with different lastUse or appInfo are equal. Two
	 * null names are also equal.
	 */
	public boolean equals(Object obj) {
		boolean res = false;
		if (obj instanceof ConnectionInfo) {
			res = true;
			ConnectionInfo info = (ConnectionInfo)obj;
			if (serverName == null && info.serverName != null) {
				res = false;
			} else if (serverName != null && !serverName.equals(info.serverName)) {
				res = false;
			}
		}
		return res;
	}

	public void toIDataGroup(IDataGroup group) {
		try {
			if (group != null) {
				group.setGroupType(CONNECTION_INFO_GROUP);
				if (serverName != null) {
					group.addIDataParam(SERVER_NAME_PARAM, serverName);
				}
				if (lastUse != null) {
					group.addIDataParam(LAST_USE_PARAM, lastUse);
				}
				// The AppInfo group is always added, even when appInfo is null or empty, so init
				// always finds the group and sets appInfo to a table, empty if there were no
				// entries.
				IDataGroup appInfoGroup = group.addIDataGroup(APP_INFO_GROUP, "");
				if (appInfo != null && appInfo.size() > 0) {
					Enumeration en = appInfo.keys();
					if (en != null) {
						while (en.hasMoreElements()) {
							// Each key is cast to String, so a non-String key throws. The
							// exception is swallowed and the rest of the entries are not written.
							String key = (String)en.nextElement();
							Object value = appInfo.get(key);
							DataDocUtils.addIDataParam(appInfoGroup, key, value);
						}
					}
				}
			}
		} catch (Exception e) {}
	}

	/**
	 * Returns "" instead of null so the object can be printed or listed without a null check.
	 */
	public String toString() {
		String res = getServerName();
		if (res == null) {
			res = "";
		}
		return res;
	}
}
