/*
 * Serializable snapshot of one login session, filled by package-private setters and read through
 * public getters; setFixedData records who logged in, from where, when and under which UID, while
 * setMaxCounters and setVolatileData hold login limits and counts.
 */
package com.obnetia.brisque.common.spi.ug;

import java.io.Serializable;
import java.rmi.server.UID;
import java.util.Date;
import java.util.TimeZone;

public class BSessionInfo
implements Serializable {

	/**
	 * Both ends of serialization must agree on this value, or reading fails with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1111382393L;

	private String m_UserName;
	private BUserInfo m_UserInfo;
	private String m_Origin;
	private Date m_LoginTime;
	private TimeZone m_TimeZone;
	private int m_CurrentHostLoginCount;
	private int m_CurrentLoginCount;
	private UID m_SessionID;
	private int m_LoggedIn;
	private int m_MaxUserLogins;
	private int m_MaxHostLogins;
	private int m_MaxLogins;

	/**
	 * Package-private, so only this package creates instances.
	 */
	BSessionInfo() {
	}

	public String getUserName() {
		return m_UserName;
	}
	public String getOrigin() {
		return m_Origin;
	}
	public Date getServerLoginTime() {
		return m_LoginTime;
	}
	public TimeZone getServerTimeZone() {
		return m_TimeZone;
	}
	public int getHostCurrentLogins() {
		return m_CurrentHostLoginCount;
	}
	public int getUserCurrentLogins() {
		return m_CurrentLoginCount;
	}
	public int getTotalClientsLogins() {
		return m_LoggedIn;
	}
	public UID getSessionID() {
		return m_SessionID;
	}
	public int getMaxHostLogins() {
		return m_MaxHostLogins;
	}
	public int getMaxUserLogins() {
		return m_MaxUserLogins;
	}
	public int	getMaxClients() {
		return m_MaxLogins;
	}

	public BUserInfo getUserInfo() {
		return m_UserInfo;
	}

	void setFixedData( String userName, String origin, Date time, UID id ) {
		m_UserName = userName;
		m_Origin = origin;
		m_LoginTime = time;
		// Takes the default zone of the JVM making this call, so a deserialized copy carries it
		// with the login time.
		m_TimeZone = TimeZone.getDefault();
		m_SessionID = id;
	}

	void setMaxCounters(int maxUser, int maxHost, int max) {
		m_MaxUserLogins = maxUser;
		m_MaxHostLogins = maxHost;
		m_MaxLogins = max;
	}

	/**
	 * Argument order differs from field order: userCount feeds getUserCurrentLogins, hostLogins
	 * feeds getHostCurrentLogins.
	 */
	void setVolatileData( int userCount, int hostLogins, int total ) {
		m_CurrentHostLoginCount = hostLogins;
		m_CurrentLoginCount = userCount;
		m_LoggedIn = total;
	}
	public void setVolatileUserInfo( BUserInfo info ) {
		m_UserInfo = info;
	}

}
