package com.obnetia.spire.javabase.resourcesparserutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

/**
*
* 
* ResourcesParser - The class contains parsed information about 
* all Optional resources and Widgets 
*/

//-----------------------------------------------------------------------

public class ResourcesParser 
{
	/**
	 * Shared by the no-argument getInstance; once any per-server instance exists it is replaced
	 * with one of those.
	 */
	private static ResourcesParser m_thisResourcesParser = null;
	private OptionalValues m_optionalValues = new OptionalValues();
	private JTWidgetsValues m_JTWidgetsValues = new JTWidgetsValues();
protected	static Logger m_logger = null;
	private ResourcesChangedListener m_resourcesChangedListener = new ResourcesChangedListener();
	private ResourcesAddedListener m_resourcesAddedListener = new ResourcesAddedListener();

public static final String RESPONSE_WIDGHTS_FILE_NAME = "Resources/JTWidgetsResponse.xml";
public static final String WIDGHTS_GROUP_NAME = "JTWidgetCollection";
public static final String DATA_GROUP_NAME   = "DATA";
public static final String DEX_WIDGHTS_FILE_NAME = "Resources/DexWidgets.xml";

/**
 * Per-server instances keyed by serverId; getInstance(serverId) adds to it and nothing here
 * removes from it.
 */
private static HashMap m_instancesMap = new HashMap();
/**
 * Read once and reused by the static loadWidgetsValues; the instance method uses its own locals
 * instead.
 */
private static IDataGroup widgetsGroup = null;
private static IDataGroup dexWidgetsGroup = null;
private String m_serverName = null;
/**
 * Copy-on-write list: add and remove swap in a cloned Vector, so firing can walk the old one
 * without locking.
 */
private transient Vector optionalValuesChangedListeners;

/**
*	The constructor. Loads the Resources information from GetResource object
*/
private ResourcesParser()
{
	init();
}

/**
*	The constructor. Loads the Resources information from GetResource object according the serverId.
*/
private ResourcesParser(String serverId)
{
	m_serverName = serverId;
	init(serverId);
}

/**
 * 	Returns the ResourcesParser instance . 
 *  If the instance is null 
 * 		the constructor is been called.
 *  If the map containe any instance return the instance.
 *  
 *
 * @return ResourcesParser instance
 */

	public static ResourcesParser getInstance()
	{	
		// When per-server instances exist, the first one the HashMap yields is returned; that
		// order is unspecified, so with several servers the pick is arbitrary.
		Collection instances = m_instancesMap.values();
		
		if(!instances.isEmpty()){
			Iterator it = instances.iterator();
			m_thisResourcesParser = (ResourcesParser)it.next(); 
		}else if (m_thisResourcesParser == null)
			m_thisResourcesParser = new ResourcesParser();

 			
		return m_thisResourcesParser;
	}

/**
 * 	Returns the ResourcesParser instance . 
 *  If the instance isn't exsit on the map 
 * 		the constructor is been called, and will be insert into the map.
 *  Else return instance from map.
 *  
 *
 * @return ResourcesParser instance
 */

	public static ResourcesParser getInstance(String serverId)
	{	
		// No synchronization: two threads asking for a new serverId at once can each build an
		// instance, and the last put wins.
		ResourcesParser newInstance = (ResourcesParser)m_instancesMap.get(serverId); 

 		if (newInstance == null){
		 
			newInstance = new ResourcesParser(serverId);
			m_instancesMap.put(serverId,newInstance);
		}
		 
		return newInstance;
	}
 

/**
*	Initialize the ResourcesParser
*	First load the widgets Values information 
*	then the optional values information
*/
protected void init() {
	// load the widgets Values information
	loadWidgetsValues();
	// load the optional values information
	ResourceDocBean beanResource = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");
	// With no RESOURCES bean, no listeners are registered and later resource changes never reach
	// this instance.
	if (beanResource != null) {
		beanResource.addGroupModifiedListener(m_resourcesChangedListener);
		beanResource.addGroupAddedListener(m_resourcesAddedListener);
	}
	loadResourcesValues();
}

/**
*	Initialize the ResourcesParser according the serverId.
*	First load the widgets Values information 
*	then the optional values information
*/
protected void init(String serverId) {
	// load the widgets Values information
	loadWidgetsValues();
	// load the optional values information
	ResourceDocBean beanResource = (ResourceDocBean) DocManager.GetDocBean("RESOURCES",serverId);
	if (beanResource != null) {
		beanResource.addGroupModifiedListener(m_resourcesChangedListener);
		beanResource.addGroupAddedListener(m_resourcesAddedListener);
	}
	loadResourcesValues(serverId);
}

/**
*	print the info message sending infoMsg
*/
static void logInfo(String infoMsg) {
	
	System.out.println(infoMsg);
	if (m_logger != null)
		m_logger.info(infoMsg);
}

/**
*	Returns the information for the resource keyName
*/
public Hashtable getWidgetsValues(String keyName) {
	// Widget values come from classpath XML files, not from the server, so they are the same for
	// every serverId.
	return m_JTWidgetsValues.getWidgetsValues(keyName);
}

/**
*	Returns the information for the resource keyName
*/
public Hashtable getDexWidgetsValues(String keyName) {
	return m_JTWidgetsValues.getDEXWidgetsValues(keyName);
}

/**
*	Returns the information for the resource keyName
*/
public ValueList getOptionalValues(String keyName) {
	ValueList list = m_optionalValues.getOptionalValues(keyName);
	// A miss is fetched from the RESOURCES bean and cached by setOptionalValues; a still-missing
	// key returns null again and is retried on every call.
	if(list == null)
		list = loadOptionalValues(keyName);
	return list;
}

/**
 * Returns null when no list is known for keyName.
 */
public String getOptionalValuesTitle(String keyName) {
	String res = null;
	ValueList list = getOptionalValues(keyName);
	if(list != null){
		res = list.getListDisplayKey();
	}
	return res;
}

/**
*	Returns the information for the resource keyName
*/
public Hashtable getOptionalValuesCollection(Vector requiredResourcesVector) {
	// Keys without a list are left out, so the result may hold fewer entries than requested; a
	// null vector gives an empty table.
	Hashtable resHash = new Hashtable();
	if (requiredResourcesVector != null) {
		Enumeration en = requiredResourcesVector.elements();
		while (en.hasMoreElements()) {
			String keyName = (String) en.nextElement();
			ValueList list = getOptionalValues(keyName);
			if (list != null) {
				resHash.put(keyName, list);
			}
		}
	}
	return resHash;
}

/**
*	Load the information for the resource keyName to the data structure
* 	return the appropriate ValueList object.
*/
protected ValueList loadOptionalValues(String keyName) {
	System.out.println("ResourcesParser:: loadResources - keyName " + keyName);
	ValueList resList = null;
	ResourceDocBean beanResource = null;
	// With no server name the default RESOURCES bean is used, otherwise the per-server bean.
	if(m_serverName == null){
		beanResource =(ResourceDocBean) DocManager.GetDocBean("RESOURCES");
	}else{
		beanResource = ResourceDocBean.getInstance(m_serverName);	
	}
	if (beanResource != null) {
		try {
			IDataGroup resource = beanResource.GetCurrentInfoForGroup(keyName);
			if (resource != null) {
				resList = m_optionalValues.setOptionalValues(resource);
			}
		} catch (Exception e) {
			// Failures are logged and null returned, so callers see the same result as a missing
			// group.
			logInfo("ResourcesParser:: loadResources - Exception (keyName " + keyName + " )" + e.getMessage());
		}

	}
	return resList;
}


/**
*	Load the sun-specific widget values information to the data structure
*/
protected void loadWidgetsValues() {
	logInfo("ResourcesParser:: loadWidgetsValues - start");
	try {
		IDataDoc responseWidghts =	DataDocUtils.loadFromClassPath(RESPONSE_WIDGHTS_FILE_NAME);
		IDataGroup body = responseWidghts.getBody();
		// A local that hides the static field of the same name; the static cache is left untouched
		// here.
		IDataGroup widgetsGroup = body.getIDataGroupByName(WIDGHTS_GROUP_NAME);
		IDataGroup dexWidgetsGroup = null;
		IDataDoc dexResponseWidghts =	DataDocUtils.loadFromClassPath(DEX_WIDGHTS_FILE_NAME);
		// The DEX file is optional; without it the init receives a null DEX group.
		if (dexResponseWidghts != null) {
			dexWidgetsGroup = dexResponseWidghts.getBody().nextIDataGroup();
		}
		m_JTWidgetsValues.init(widgetsGroup,dexWidgetsGroup);
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println("ResourcesParser:: loadWidgetsValues - Exception " + e.getMessage());
	}
	System.out.println("ResourcesParser:: loadWidgetsValues - end");
}

/**
*	Load the sun-specific widget values information to the data structure.
*	The widget groups are read once and kept in static fields.
*/
public static void loadWidgetsValues(JTWidgetsValues jTWidgetsValues) 
{
	try {
		// Reloads while either group is null, so a missing DEX file makes both files be read again
		// on every call.
		if (widgetsGroup == null || dexWidgetsGroup == null) {
			IDataDoc responseWidghts =	DataDocUtils.loadFromClassPath(RESPONSE_WIDGHTS_FILE_NAME);
			IDataGroup body = responseWidghts.getBody();
			widgetsGroup = body.getIDataGroupByName(WIDGHTS_GROUP_NAME);
			IDataDoc dexResponseWidghts =	DataDocUtils.loadFromClassPath(DEX_WIDGHTS_FILE_NAME);
			if (dexResponseWidghts != null) {
				dexWidgetsGroup = dexResponseWidghts.getBody().nextIDataGroup();
			}
		}
		// Runs even if the load failed and a group is still null.
		jTWidgetsValues.init(widgetsGroup,dexWidgetsGroup);
	}
	catch (Exception e) 
	{
		logInfo("ResourcesParser:: loadWidgetsValues - Exception " + e.getMessage());
	}
	System.out.println("ResourcesParser:: loadWidgetsValues - end");
}

/**
*	Load all optional resources information to the data structure
*/
protected void loadResourcesValues() {
	loadResourcesValues(null);
}

/**
*	Load all optional resources information to the data structure for serverId
*/

protected void loadResourcesValues(String server_name) {
	logInfo("ResourcesParser:: loadResourcesValues - start");
	try {
		ResourceDocBean beanResource = null;
		if (server_name == null) {
			beanResource = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");
		} else {
			beanResource = ResourceDocBean.getInstance(server_name);
		}
		// A null bean throws here; the outer catch logs it and nothing is loaded.
		IDataGroup body = beanResource.getCurrentInfo().getBody();
		// Rewind first because the body is read through a shared cursor that an earlier walk may
		// have left at the end.
		body.rewind();
		IDataGroup resourceGroup = body.nextIDataGroup();
		while (resourceGroup != null) {
			// A bad group is skipped so the remaining groups still load.
			try {
				logInfo("ResourcesParser:: loadResourcesValues - resourceGroup " + resourceGroup.getName());
				m_optionalValues.setOptionalValues(resourceGroup);
			} catch (Exception e) {
				e.printStackTrace();
			}
			resourceGroup = body.nextIDataGroup();
		}
	} catch (Exception e) {
		logInfo("ResourcesParser:: loadResourcesValues - Exception " + e.getMessage());
	}
	logInfo("ResourcesParser:: loadResourcesValues - end");
}


/**
	* This will remove the OptionalValuesChangedListener  
	* from optionalValuesChangedListeners
	*
	* @param l OptionalValuesChangedListener
	*/
public synchronized void removeOptionalValuesChangedListener(OptionalValuesChangedListener l) {
	// Replaces the Vector instead of editing it, so a firing loop holding the old one is
	// unaffected.
	if (optionalValuesChangedListeners != null && optionalValuesChangedListeners.contains(l)) {
		Vector v = (Vector) optionalValuesChangedListeners.clone();
		v.removeElement(l);
		optionalValuesChangedListeners = v;
	}
}

/**
	* This will add a OptionalValuesChangedListener  
	* to optionalValuesChangedListeners
	* @param l OptionalValuesChangedListener
	*/
public synchronized void addOptionalValuesChangedListener(OptionalValuesChangedListener l) {
	Vector v = optionalValuesChangedListeners == null ? new Vector(2) : (Vector) optionalValuesChangedListeners.clone();
	// A listener already registered is not added twice.
	if (!v.contains(l)) {
		v.addElement(l);
		optionalValuesChangedListeners = v;
	}
}

/**
	* Fires modified  event and notifies registered listeners of the change.
	* @param e OptionalValuesChangedEvent
	*/
protected void fireOptionalValuesChanged(OptionalValuesChangedEvent e) {
	logInfo("ResourcesParser:: fireOptionalValuesChanged");
	if (optionalValuesChangedListeners != null) {
		// Takes the current copy once; registrations made during firing take effect on the next
		// event.
		Vector listeners = optionalValuesChangedListeners;
		int count = listeners.size();
		for (int i = 0; i < count; i++) {
			// A failing listener is logged and the rest are still notified.
			try {
				((OptionalValuesChangedListener) listeners.elementAt(i)).optionalValuesChanged(e);
			} catch (Exception ex) {
				logInfo("ResourcesParser:: fireOptionalValuesChanged - Exception (in Listener)" + ex.getMessage());
			}
		}
	}
}


/**
*	Fires groups modified  event and notifies registered listeners of the change.
*	@param changedData hashtable of changes
*/
protected void fireOptionalValuesChanged(Hashtable changedData) {
	OptionalValuesChangedEvent event = new OptionalValuesChangedEvent(this, changedData);
	fireOptionalValuesChanged(event);
}


/**
	* Is called automatically upon GroupModifiedEvent notification.
	* Parse all of the group to the appropriate data strcture.
	* @param event GroupModifiedEvent
	*/
protected void resourcesChanged(GroupModifiedEvent event) {
	if (event != null) {
		Vector groupsVector = event.GetModifiedGroups();
		resourcesEvent(groupsVector);
	}
}

/**
	* Is called automatically upon GroupAddedEvent notification.
	* Parse all of the group to the appropriate data strcture.
	* @param event GroupAddedEvent
	*/
protected void resourcesAdded(GroupAddedEvent event) {
	if (event != null) {
		Vector groupsVector = event.GetAddedGroups();
		resourcesEvent(groupsVector);
	}
}

/**
 * Inner classes so the doc bean callbacks reach this instance's parse and notify methods.
 */
class ResourcesChangedListener implements GroupModifiedListener {
	public void dataGroup(GroupModifiedEvent e) {
		resourcesChanged(e);
	}
}

class ResourcesAddedListener implements GroupAddedListener {
	public void DataGroup(GroupAddedEvent e) {
		resourcesAdded(e);
	}
}

protected void resourcesEvent(Vector groupsVector) {
	logInfo("ResourcesParser:: resourcesEvent start");
	if (groupsVector != null) {
		Hashtable changedData = new Hashtable();
		Enumeration en = groupsVector.elements();
		// The try wraps the whole loop, so one failing group stops processing the groups after it;
		// those already parsed are still sent.
		try {
			while (en.hasMoreElements()) {
				IDataGroup group = (IDataGroup) en.nextElement();
				ValueList list = m_optionalValues.setOptionalValues(group);
				String name = group.getName();
				// Groups that give no list are logged but not sent to listeners.
				if (list != null) {
					changedData.put(name, list);
				}
				logInfo("ResourcesParser:: resourcesChanged add to Hash: " + name);
			}
		} catch (Exception e) {
			logInfo("ResourcesParser:: resourcesChanged - Exception " + e.getMessage());
		}
		// No event fires when nothing was parsed.
		if (changedData.size() > 0) {
			//send notification
			fireOptionalValuesChanged(changedData);
		}
	}
	logInfo("ResourcesParser:: resourcesEvent end");
}

public static void main(String[] args) {

	ResourcesParser parser = ResourcesParser.getInstance();
	Hashtable hash = parser.getWidgetsValues("PrintRange");
	hash = parser.getDexWidgetsValues("dmOrientation");

	boolean testMode = true;
	if (testMode) {
		ResourceDocBean beanResource = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");
		if (beanResource != null) {
			// Test path only: reloading the bean from files raises the group events handled above.
			beanResource.updateFromFile("XML\\GetResources.xml");
		}
		ConfigurationDocBean configurationDocBean = (ConfigurationDocBean) DocManager.GetDocBean("CONFIGURATION");
		if (configurationDocBean != null) {
			configurationDocBean.updateFromFile("XML\\GetConfiguration.xml");
		}
	}
	hash = parser.getWidgetsValues("PrintRange");
	Vector vec = new Vector();
	vec.add("PaperSets");
	vec.add("Gradations");
	hash = parser.getOptionalValuesCollection(vec);
	ValueList valueList = parser.getOptionalValues("PaperSizes");
	valueList = parser.getOptionalValues("PaperSizes");
	valueList = parser.getOptionalValues("PaperSizes");
	valueList = parser.getOptionalValues("PaperSets");
	int i = 0;
}

}
