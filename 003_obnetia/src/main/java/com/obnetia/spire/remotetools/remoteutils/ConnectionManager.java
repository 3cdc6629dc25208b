/*
 * Keeps a per-user history of app-server connections and of recently used To and From e-mail
 * addresses, loading it from an XML data file when constructed and writing it back in close().
 * connect asks the shared AppServerDocBean to start the application and, on an OK status, records
 * the server as the current connection. disConnect and replaceConnection stamp that current entry
 * with the caller's app info and the current time before stopping or switching. Each list is
 * capped by its size field: e-mail lists evict their least recently used entry on insert, while
 * connections are only cut to the newest entries when saved.
 */
package com.obnetia.spire.remotetools.remoteutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.AppServerDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.IResponseStatus;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class ConnectionManager {
	/**
	 * Shared by every instance and set once in the static block below.
	 */
	protected static AppServerDocBean m_appServerDocBean;
	/**
	 * Entry for the server last connected through a successful connect; disConnect stamps it but
	 * does not clear it.
	 */
	protected ConnectionInfo m_currentConnection;
	/**
	 * Applied only when saving: the in-memory vector grows without limit, and a value of zero or
	 * less writes every entry.
	 */
	protected int m_connectionListSize = 10;
	protected Vector m_ConnectionsCollection = new Vector();
	/**
	 * Bare file name, resolved against the working directory unless the static block prefixes it
	 * with CLIENT_PATH.
	 */
	protected static String CONNECTION_FILE = "CoInfo.xml";
	protected static final String CONNECTIONS_GROUP = "CONNECTIONS";
	protected static final String EMAIL2_GROUP = "EMAIL_2";
	protected static final String EMAILFROM_GROUP = "EMAIL_FROM";
	protected static final String CONNECTION_INFO_GROUP = "CONNECTIONS";
	protected static final String EMAIL_2_ADDRESS_PARAM = "LAST_USE_2_ADDRESS";
	protected static final String EMAIL_FROM_ADDRESS_PARAM = "LAST_USE_FROM_ADDRESS";
	protected ArrayList m_Emailing2Collection = new ArrayList();
	/**
	 * Cap on the To list, enforced both by eviction in addEmailAddress and when saving; zero or
	 * less means no cap.
	 */
	protected int m_Email2ListSize = 20;
	protected ArrayList m_EmailingFromCollection = new ArrayList();
	/**
	 * Cap on the From list; neither constructor changes it, so it stays 5 unless a subclass sets
	 * it.
	 */
	protected int m_EmailFromListSize = 5;

	static {
		// The two steps are guarded separately: a failure reading environment variables still
		// keeps the doc bean, and either failure leaves the file name unprefixed.
		try {
			m_appServerDocBean = (AppServerDocBean)DocManager.GetDocBean("APPSERVER");
			try {
				Properties p = ReadEnv.getEnvVars();
				String path = p.getProperty("CLIENT_PATH");
				if (path != null && path.length() > 0) {
					// Picks the separator from os.name: CLIENT_PATH /Users/u on a Mac gives
					// /Users/u/CoInfo.xml, while any other system gets a backslash.
					if (System.getProperty("os.name", "").startsWith("Mac")) {
						CONNECTION_FILE = path + "/" + CONNECTION_FILE;
					} else {
						CONNECTION_FILE = path + "\\" + CONNECTION_FILE;
					}
				}
			} catch (Throwable t) {}	
		} catch (Exception e) {}
	}
	/**
	 * Loads the saved history at once, so the file must be in place before construction; the From
	 * list cap keeps its default.
	 */
	public ConnectionManager(int connectionListSize) {
		m_connectionListSize = connectionListSize;
		loadConnectionList();
	}

	public ConnectionManager(int connectionListSize, int email2ListSize) {
		m_connectionListSize = connectionListSize;
		m_Email2ListSize = email2ListSize;
		loadConnectionList();
	}

	/**
	 * Returns the live vector, so changes made by callers affect what is later saved.
	 */
	public Vector getConnectionList() {
		return m_ConnectionsCollection;
	}

	public ArrayList getEmail2List() {
		return m_Emailing2Collection;
	}

	public ArrayList getEmailFromList() {
		return m_EmailingFromCollection;
	}

	/**
	 * Copies the vector into an array and bubble-sorts it with ConnectionInfo.compare, which
	 * returns 1 when the first entry is older, so the newest ends up first. Returns null, not an
	 * empty array, when there are no connections.
	 */
	public ConnectionInfo[] getSortedConnectionList() {
		ConnectionInfo[] resList = null;
		int num = m_ConnectionsCollection.size();
		if (num > 0) {
			resList = new ConnectionInfo[num];
			int index = 0;
			Enumeration en = m_ConnectionsCollection.elements();
			if (en != null) {
				while (en.hasMoreElements() && index < num) {
					resList[index] = (ConnectionInfo)en.nextElement();
					index++;
				}
			}
			// Example: last uses 3, 9, 5 swap to 9, 3, 5 and then to 9, 5, 3. Entries with a null
			// last-use time compare as 0 and stay where they are.
			for (int last = num - 1; last > 0; last--) {
				for (index = 0; index < last; index++) {
					ConnectionInfo info1 = resList[index];
					ConnectionInfo info2 = resList[index + 1];
					if (info1 != null && info2 != null) {
						if (info1.compare(info1, info2) > 0) {
							ConnectionInfo tempInfo = resList[index];
							resList[index] = resList[index + 1];
							resList[index + 1] = tempInfo;
						}
					}
				}
			}
		}
		return resList;
	}

	public EmailInfo[] getSortedEmail2List() {
		return getSortedEmailList(m_Emailing2Collection);
	}

	public EmailInfo[] getSortedEmailFromList() {
		return getSortedEmailList(m_EmailingFromCollection);
	}

	/**
	 * Unlike the connection sort, this orders by address text ascending, so b@x followed by a@x
	 * becomes a@x, b@x. Returns null for an empty list.
	 */
	private EmailInfo[] getSortedEmailList(ArrayList emailCollection) {
		EmailInfo[] resList = null;
		int num = emailCollection.size();
		if (num > 0) {
			resList = new EmailInfo[num];
			int index = 0;
			Object[] a = emailCollection.toArray();
			for (index = 0; index < num; index++) {
				resList[index] = (EmailInfo)a[index];
			}
			for (int last = num - 1; last > 0; last--) {
				for (index = 0; index < last; index++) {
					EmailInfo info1 = resList[index];
					EmailInfo info2 = resList[index + 1];
					if (info1 != null && info2 != null) {
						if (info1.toString().compareTo(info2.toString()) > 0) {
							EmailInfo tempInfo = resList[index];
							resList[index] = resList[index + 1];
							resList[index + 1] = tempInfo;
						}
					}
				}
			}
		}
		return resList;
	}	

	public Response connect(String serverName, String appName,
		String appVersion, String appProduct) {
		// A null response or a non-OK status leaves m_currentConnection unchanged; the response is
		// returned either way for the caller to inspect.
		Response response = m_appServerDocBean.appStart(serverName, appName,
			appVersion, appProduct);
		if (response != null) {
			Integer statsus = response.getStatusCode();
			if (statsus != null && statsus.intValue() == IResponseStatus.STATUS_OK) {
				m_currentConnection = addConnection(serverName);
			}
		}
		return response;
	}

	/**
	 * Records the app info and time on the entry in memory only; they reach the file when close
	 * saves.
	 */
	public Response disConnect(String appName, String reason, Hashtable appInfo) {
		if (m_currentConnection != null) {
			m_currentConnection.setAppInfo(appInfo);
			m_currentConnection.setLastUse(new GregorianCalendar());
		}
		return m_appServerDocBean.appStop(appName, reason);
	}

	/**
	 * Stamps the old entry first; the current connection then moves to the new server only if its
	 * connect succeeds. No appStop is sent here.
	 */
	public Response replaceConnection(String newServerName, String appName,
		String appVersion, String appProduct, String reason, Hashtable appInfo) {
		if (m_currentConnection != null) {
			m_currentConnection.setAppInfo(appInfo);
			m_currentConnection.setLastUse(new GregorianCalendar());
		}
		return connect(newServerName, appName, appVersion, appProduct);
	}

	/**
	 * The only caller of saveConnectionList in this class, so history changed since construction
	 * is written only if this runs.
	 */
	public void close() {
		saveConnectionList();
	}

	/**
	 * Matches by exact server name. Every matching entry gets the current time and the last match
	 * is returned. A new entry starts with the current time and no app info, and the vector is not
	 * trimmed here.
	 */
	protected ConnectionInfo addConnection(String serverName) {
		ConnectionInfo info = null;
		Enumeration en = m_ConnectionsCollection.elements();
		if (en != null) {
			while (en.hasMoreElements()) {
				ConnectionInfo tempInfo = (ConnectionInfo)en.nextElement();
				if (tempInfo.getServerName().equals(serverName)) {
					info = tempInfo;
					tempInfo.setLastUse(Calendar.getInstance());
				}
			}
		}
		if (info == null) {
			info = new ConnectionInfo(serverName, new GregorianCalendar(), null);
			m_ConnectionsCollection.addElement(info);
		}
		return info;
	}

	/**
	 * Looks the address up by its toString text and refreshes its time on a hit. On a miss with a
	 * positive cap and a full list, the least recently used entry is removed first, so a list at
	 * cap 5 stays at 5 after the new address is appended.
	 */
	protected EmailInfo addEmailAddress(String address, ArrayList collection, int maxLengh) {
		EmailInfo info = null;
		for (int i = 0; i < collection.size(); i++) {
			if (collection.get(i).toString().equals(address)) {
				info = (EmailInfo)collection.get(i);
				info.setLastUse(Calendar.getInstance());
			}
		}
		if (info == null) {
			if (maxLengh > 0 && collection.size() >= maxLengh) {
				EmailInfo infoToDelete = getEmailInfoToDelete(collection);
				if (infoToDelete != null) {
					collection.remove(infoToDelete);
				}
			}
			info = new EmailInfo(address, new GregorianCalendar());
			collection.add(info);
		}
		return info;
	}

	/**
	 * Keeps the candidate while compareTo says it is older than the entry checked (result 1), and
	 * otherwise moves to that entry. Example: times 10, 5, 8 start at 10, move to 5, then keep 5
	 * against 8, so the oldest is chosen.
	 */
	private EmailInfo getEmailInfoToDelete(ArrayList collection) {
		EmailInfo info = (EmailInfo)collection.get(0);
		for (int i = 0; i < collection.size(); i++) {
			if (info.compareTo((EmailInfo)collection.get(i)) == -1) {
				info = (EmailInfo)collection.get(i);
			}
		}
		return info;
	}

	/**
	 * Empty strings are ignored, so a caller can update just one of the two lists.
	 */
	public void addEmailAddress(String addressTo, String addressFrom) {
		if (addressTo.length() > 0) {
			addEmailAddress(addressTo, m_Emailing2Collection, m_Email2ListSize);
		}
		if (addressFrom.length() > 0) {
			addEmailAddress(addressFrom, m_EmailingFromCollection, m_EmailFromListSize);
		}
	}

	/**
	 * Builds a fresh document each time, so the file holds only what is written here.
	 */
	protected void saveConnectionList() {
		try {
			IDataDocFactory factory = DataDocFactory.getInstance();
			IDataDoc doc = factory.createDataDoc();
			IDataGroup connectionsGroup = doc.getBody().addIDataGroup("CONNECTIONS", "");
			// Newest first, so the break below keeps the most recently used servers: with a cap of
			// 10 and 12 entries, the 2 oldest are dropped.
			ConnectionInfo[] list = getSortedConnectionList();
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					IDataGroup group = connectionsGroup.addIDataGroup(ConnectionInfo.CONNECTION_INFO_GROUP, "");				
					list[i].toIDataGroup(group);
					if (m_connectionListSize > 0) {
						if (m_connectionListSize == i + 1) {
							break;
						}
					}
				}
			}
			IDataGroup email2Group = doc.getBody().addIDataGroup(EMAIL2_GROUP, "");
			Object[] emailList = m_Emailing2Collection.toArray();
			// Arrays.sort uses EmailInfo.compareTo, which also orders newest first, so the cap
			// keeps the most recent addresses.
			Arrays.sort(emailList);
			if (emailList != null) {
				for (int i = 0; i < emailList.length; i++) {
					IDataGroup group = email2Group.addIDataGroup(EmailInfo.EMAIL_GROUP, ""); 
					((EmailInfo)emailList[i]).toIDataGroup(group);
					if (m_Email2ListSize > 0) {
						if (m_Email2ListSize == i + 1) {
							break;
						}
					}	
				}	
			}
			IDataGroup emailFromGroup = doc.getBody().addIDataGroup(EMAILFROM_GROUP, "");
			emailList = m_EmailingFromCollection.toArray();
			Arrays.sort(emailList);
			if (emailList != null) {
				for (int i = 0; i < emailList.length; i++) {
					IDataGroup group = emailFromGroup.addIDataGroup(EmailInfo.EMAIL_GROUP, ""); 
					((EmailInfo)emailList[i]).toIDataGroup(group);
					if (m_EmailFromListSize > 0) {
						if (m_EmailFromListSize == i + 1) {
							break;
						}
					}						
				}	
			}
			// Any exception on the way is printed, and no later step runs.
			doc.toFile(CONNECTION_FILE);
		} catch (Exception e) {
				e.printStackTrace();
		}
	}

	protected void loadConnectionList() {
		try {
			// Only the connection vector is cleared; the e-mail lists are appended to as their
			// groups are read.
			m_ConnectionsCollection.clear();
			// Any exception stops loading silently and keeps the entries already added.
			IDataDoc doc = DataDocUtils.loadFromFile(CONNECTION_FILE);
			if (doc != null) {
				IDataGroup group;
				IDataGroup connectionsGroup = doc.getBody().getIDataGroupByName("CONNECTIONS");
				connectionsGroup.rewindGroups();
				group = connectionsGroup.nextIDataGroup();
				while (group != null) {
					ConnectionInfo info = new ConnectionInfo(group);
					m_ConnectionsCollection.addElement(info);
					group = connectionsGroup.nextIDataGroup();
				}
				IDataGroup email2Group = doc.getBody().getIDataGroupByName(EMAIL2_GROUP);
				email2Group.rewindGroups();
				group = email2Group.nextIDataGroup();
				while (group != null) {
					EmailInfo info = new EmailInfo(group);
					m_Emailing2Collection.add(info);
					group = email2Group.nextIDataGroup();
				}
				IDataGroup emailFromGroup = doc.getBody().getIDataGroupByName(EMAILFROM_GROUP);
				emailFromGroup.rewindGroups();
				group = emailFromGroup.nextIDataGroup();
				while (group != null) {
					EmailInfo info = new EmailInfo(group);
					m_EmailingFromCollection.add(info);
					group = emailFromGroup.nextIDataGroup();
				}		
			}
		} catch (Exception e) {}
	}

	/**
	 * Test driver: runs the doc bean in test mode, prints the saved connections, records two
	 * address pairs, prints the To list in address order and saves through close.
	 */
	public static void main(String[] args) {
		AppServerDocBean.setTestMode(true);
		ConnectionManager connectionManager = new ConnectionManager(10);
		System.out.println("getting sorted list");
		ConnectionInfo[] list = connectionManager.getSortedConnectionList();
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				System.out.println("Connection: " + list[i]);
			}
		}
		Hashtable hash1 = new Hashtable();
		hash1.put("LastScanBox", "kuku1");
		System.out.println("getting sorted list");
		list = connectionManager.getSortedConnectionList();
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				System.out.println("Connection: " + list[i]);
			}
		}
		System.out.println("Puuting new email Addresses");
		connectionManager.addEmailAddress("first.user@mail.example", "first.user@mail.example");
		try {
			// The pause gives the second pair a later last-use time than the first.
			Thread.currentThread().sleep(9000);
		} catch(Exception e) {}
		connectionManager.addEmailAddress("second.user@mail.example", "second.user@mail.example");
		EmailInfo[] eList = connectionManager.getSortedEmail2List();
		for (int i = 0; i < eList.length; i++) {
				System.out.println("Email: " + eList[i]);
		}
		connectionManager.close();
	}
}
