/*
 * Builds two lookup tables from an XML data doc on the class path, inside a lazily created single
 * instance. One table maps a widget group name to a Vector of WidgetInfoExtended items, each
 * pairing a localized display string with the internal value that JTWidgetsValues gives for that
 * key. The other maps a resource name to a Vector of internal value strings. The static block
 * resolves the resource bundle for the default locale and the logger before any instance exists.
 * The constructor takes the ResourcesParser instance and then runs init, which fills both tables;
 * the two getters only read them afterwards.
 */
package com.obnetia.spire.javabase.resourcesparserutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.logger.SLogManager;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

/**
* WidgetsUtils - maps widget values to localized display strings
* and holds the resource subsets read from the widgets display info XML
*/

//-----------------------------------------------------------------------

public class WidgetsUtils 
{
	private static WidgetsUtils m_thisWidgetsUtils = null;
	/**
	 * Resolved once at class load; if the bundle cannot be found, getBundle throws and the class
	 * fails to initialize.
	 */
	static ResourceBundle m_resourceBundle = null;
protected	static Logger m_logger = null;

protected static final String WIDGETS_XML_FILE_NAME = "Resources/ResourcesParserUtils/WidgetsDisplayInfo.xml";
private static final String WIDGET_MAP_COLLECTION = "JTWidgetValueDisplayMap";
private static final String RESOURCES_SUBSETS = "ResourcesSubsets";
private static final String GROUP_INFO = "INFOT";
private static final String ATTRIBUTE = "ATTR";

/**
 * Keys are widget group names and values are Vectors of WidgetInfoExtended; a group that matched
 * no value key is never stored.
 */
protected Hashtable m_widgetMap = new Hashtable();
/**
 * Keys are subset group names and values are Vectors of the non-null internal value strings, in
 * XML order.
 */
protected Hashtable m_resourcesSubsetsMap = new Hashtable();
private IDataGroup m_widgetsDataDoc;
protected ResourcesParser m_resourcesParser; 

static {
	// The default locale is read only here, so changing it later does not change the display
	// strings.
	Locale locale = Locale.getDefault();
	m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.javabase.resourcesparserutils.lang.WidgetsRes", locale);
	m_logger = null;
	try{
		// If the logger cannot be obtained it stays null, and logInfo then drops every message.
		m_logger = SLogManager.getLogger("ResourcesParserUtils");
	}
	catch (Exception e){
		m_logger = null;
	}
	
}

/**
* The constructor
*/
	private WidgetsUtils()
	{
		
		// getInstance may build a ResourcesParser here, loading its widget and resource docs
		// before init runs.
		m_resourcesParser  = ResourcesParser.getInstance();
		init();
	}

/**
	 * 	Returns the WidgetsUtils instance . 
	 *  If the instance is null 
	 * 		the constructor is been called
	 */

		public static WidgetsUtils getInstance()
		{
			// Created on the first call; every later call returns the same object.
			if (m_thisWidgetsUtils == null)
				m_thisWidgetsUtils = new WidgetsUtils();
			return m_thisWidgetsUtils;
		}

/**
 *	init the WidgetsUtils
 *	Load the Insformation from the widgets display info XML
 */
	protected void init()
	{
		IDataGroup widgetsMapGroup = null;
		// If the doc fails to load this is null and both maps stay empty.
		m_widgetsDataDoc = getWidgetsGroup(WIDGETS_XML_FILE_NAME);
		if(m_widgetsDataDoc != null)
		{		
			logInfo("WidgetsUtils - m_widgetsDataDoc != null");
			widgetsMapGroup = m_widgetsDataDoc.getIDataGroupByName(WIDGET_MAP_COLLECTION);
			
			if(widgetsMapGroup != null)
			{
				logInfo("WidgetsUtils - widgetsMapGroup != null");
				IDataGroup currentWidgetGroup = widgetsMapGroup.nextIDataGroup();
				while(currentWidgetGroup != null)
				{
					String widgetGroupName = currentWidgetGroup.getName();
					logInfo("WidgetsUtils - currentWidgetGroup != null" + widgetGroupName);
					Vector widgetInfoCollection = new Vector();
					// A fresh JTWidgetsValues is filled for every widget group, but the static
					// loader reads the two widget XML files only while its cached groups are null
					// and then reuses them.
					JTWidgetsValues  m_JTWidgetsValues = new JTWidgetsValues ();
					ResourcesParser.loadWidgetsValues(m_JTWidgetsValues );
					Hashtable widgetsValues = m_JTWidgetsValues.getWidgetsValues(widgetGroupName);
					if(widgetsValues != null)
					{
						logInfo("WidgetsUtils - widgetsValues != null");
						IDataParam widgetParam = currentWidgetGroup.nextIDataParam();
						while(widgetParam != null)
						{
							logInfo("WidgetsUtils - widgetParam != null");
							String widgetValueKey = widgetParam.getName();
							// Params whose name is not a known value key for this group are
							// skipped, so the collection keeps the XML order of the matching
							// params only.
							if(widgetsValues.containsKey(widgetValueKey))
							{
								Object widgetJTValue = widgetsValues.get(widgetValueKey);
								String displayKey = widgetParam.getStringValue();
								// The raw key is the fallback: if getString throws, for example
								// because the key is missing from the bundle, the key itself is
								// shown.
								String displayString = displayKey;
								try{
									displayString = m_resourceBundle.getString(displayKey);
									}
								catch(Exception e)
								{
									e.printStackTrace();			
									logInfo("WidgetsUtils - Exception in m_resourceBundle" + e.getMessage());
								}
								
								WidgetInfoExtended info = new WidgetInfoExtended(displayString , widgetJTValue);
								setAttributes(info, widgetParam );
								widgetInfoCollection.addElement(info);
							}
							widgetParam = currentWidgetGroup.nextIDataParam();
						}
					}
					
					// Empty collections are not stored, so getWidgetsInfo returns null for such a
					// group rather than an empty Vector.
					if(widgetInfoCollection.size() > 0)
					{
						m_widgetMap.put(widgetGroupName,widgetInfoCollection);
					}
					currentWidgetGroup = widgetsMapGroup.nextIDataGroup();
				}
			}
			
			// Subsets are read from the same body as the widget map, but independently of it.
			IDataGroup resourcesSubsetsGroup = m_widgetsDataDoc.getIDataGroupByName(RESOURCES_SUBSETS);
			if(resourcesSubsetsGroup != null)
			{
				IDataGroup currentSubsetGroup = resourcesSubsetsGroup.nextIDataGroup();
				while(currentSubsetGroup != null)
				{
					String subsetGroupName = currentSubsetGroup.getName();
					logInfo("WidgetsUtils - currentSubsetGroup != null" + currentSubsetGroup);
					Vector subsetCollection = new Vector();
					IDataParam internalValueParam = currentSubsetGroup.nextIDataParam();
					while(internalValueParam != null)
					{
						logInfo("WidgetsUtils - internalValueParam != null");
						String internalValue =  internalValueParam.getStringValue();
						if( internalValue != null)
						{
							subsetCollection.addElement(internalValue);
						}
						internalValueParam = currentSubsetGroup.nextIDataParam();
					}
					
					if(subsetCollection.size() > 0)
					{
						m_resourcesSubsetsMap.put(subsetGroupName,subsetCollection);
					}
					currentSubsetGroup = resourcesSubsetsGroup.nextIDataGroup();
				}
			}
		}
		
		
	}

	/**
	 * 	Adds the param attributes ATTR1, ATTR2, ... to info until one is missing
	 */
	private void setAttributes(WidgetInfoExtended info, IDataParam widgetParam) {
		// Attributes are numbered from 1 and the loop stops at the first missing one; with ATTR1,
		// ATTR2 and ATTR4 present, two values are added and ATTR4 is never read.
		int index = 1;
		String attrName = ATTRIBUTE + index;
		String attrValue = widgetParam.getAttribute(attrName) ;
		while (attrValue != null) {
			info.addAtrribute(attrValue);
			index ++;
			attrName = ATTRIBUTE + index;
			attrValue = widgetParam.getAttribute(attrName) ;
		}
	}

	/**
	 * 	Loads the data doc from the class path and returns its body
	 */
	protected IDataGroup getWidgetsGroup(String file)
	{
		logInfo("getWidgetsGroup - start");
		IDataGroup body = null;
		try{
			// Any exception, such as a missing file, is printed and null is returned, which makes
			// init skip all loading.
			IDataDoc widgetsDataDoc =	DataDocUtils.loadFromClassPath(file);
			logInfo("getWidgetsGroup - after DataDocUtils.loadFromClassPath(file)");
			body = widgetsDataDoc.getBody();
			logInfo("getWidgetsGroup - after widgetsDataDoc.getBody()");
		}
		catch(Exception e){
			e.printStackTrace();
		}
		logInfo("getWidgetsGroup - end");
		return body;
	}
		

/**
	 * 	Return the vector of the WidgetInfo class for the widget name
	 */
	public Vector getWidgetsInfo(String widgetGroup)
	{
		Vector weightInfoCollection = null;
		// The stored Vector itself is returned, so changes a caller makes are seen by every later
		// caller; an unknown name gives null.
		if(m_widgetMap.containsKey(widgetGroup))
		{
			weightInfoCollection = (Vector) m_widgetMap.get(widgetGroup);
		}
		return(weightInfoCollection);
	}

/**
* 	Return the vector of the internal values fot the resource name
*/
	public Vector getResourceSubset(String resourceGroup) {
		Vector resourceValueCollection = null;
		// Same lookup rule as getWidgetsInfo: the stored Vector is returned, or null when the name
		// has no non-empty subset.
		if (m_resourcesSubsetsMap.containsKey(resourceGroup)) {
			resourceValueCollection = (Vector) m_resourcesSubsetsMap.get(resourceGroup);
		}
		return(resourceValueCollection);
	}

	/**
	 * 	print the info message by appropriate logger 
	 */
	protected	void logInfo(String infoMsg){
			// Unlike ResourcesParser.logInfo, nothing is written to standard output.
			if(m_logger != null)
				m_logger.info(infoMsg);
			
	}


	/**
	 * 	main sample method
	 */
		public static void main(String[] args)
		{
			boolean testMode = true;
			WidgetInfo info = null;
			WidgetsUtils  widgetsUtils = WidgetsUtils.getInstance();
			// Each group is looked up, and its display string and value are printed only when the
			// group was built by init.
			Vector weightWidgets = widgetsUtils.getWidgetsInfo("Weight");
		
			if(weightWidgets != null)
			{
				System.out.println("Weight");
				for (int i=0; i<weightWidgets.size(); i++)
				{
					 info= (WidgetInfo)weightWidgets.elementAt(i);
					
					System.out.println("Widgets value = " + info.getValue() +  ", display string = " + info.m_name);
				
				}
			}
			Vector trayWidgets = widgetsUtils.getWidgetsInfo("TrayPositionValues");
		
			if(trayWidgets != null)
			{
				System.out.println("TrayPositionValues");
				for (int i=0; i<trayWidgets.size(); i++)
				{
					 info= (WidgetInfo)trayWidgets.elementAt(i);
					
					System.out.println("Widgets value = " + info.getValue() +  "display string = " + info.m_name);
				
				}
			}
		
			Vector paperProfileWidgets = widgetsUtils.getWidgetsInfo("CustomPaperProfile");
		
			if(paperProfileWidgets != null)
			{
				System.out.println("CustomPaperProfile");
				if(paperProfileWidgets != null)
				{
					for (int i=0; i<paperProfileWidgets.size(); i++)
					{
						 info= (WidgetInfo)paperProfileWidgets.elementAt(i);
						
						System.out.println("Widgets value = " + info.getValue() +  " display string = " + info.m_name);
					
					}
				}
			}
			
			Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
		
			if(typeWidgets != null)
			{
				System.out.println("MediaType");
				if(typeWidgets != null)
				{
					for (int i=0; i<typeWidgets.size(); i++)
					{
						 info= (WidgetInfo)typeWidgets.elementAt(i);
						
						System.out.println("Widgets value = " + info.getValue() +  ", display string = " + info.m_name);
					
					}
				}
			}
			
			// Prints the internal values of the Trays subset, if one was read.
			Vector trayValues = widgetsUtils.getResourceSubset("Trays");
			if(trayValues != null)
			{
				System.out.println("Trays");
				for (int i=0; i<trayValues.size(); i++)
				{
					System.out.println("Tray value = " + trayValues.elementAt(i));
				}
			}
			typeWidgets = widgetsUtils.getWidgetsInfo("MediaTypeHeavyweight1_A");
		
			if(typeWidgets != null)
			{
				System.out.println("MediaType");
				if(typeWidgets != null)
				{
					for (int i=0; i<typeWidgets.size(); i++)
					{
						 info= (WidgetInfo)typeWidgets.elementAt(i);
						
						System.out.println("Widgets value = " + info.getValue() +  ", display string = " + info.m_name);
					
					}
				}
			}		
		}
		
}
