/*
 * Hands out shared document beans keyed by a GUID string, building each one on first request: it
 * looks up a class name in a properties resource and calls that class's static getInstance through
 * reflection. All state is static. The first GetDocBean or ReleaseDocBean call constructs the
 * private instance, which resets the bean cache, optionally initializes the connector factory and
 * loads the repository. Beans stay cached until ReleaseDocBean releases and drops them.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Connector.IConnectorFactory;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeConnectorFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class DocManager implements DocManagerDefs
{
	/**
	 * Read only while the private instance is being constructed, so setInitializeConnectors must
	 * be called before the first GetDocBean or ReleaseDocBean to have any effect.
	 */
	private static boolean								initializeConnectors				= true;
	private static DocManager					thisDocManager				= null;

	private static IConnectorFactory			m_IConnectorFactory			= null;
	/**
	 * Maps a GUID to a bean class name; it stays empty if the resource is missing from both lookup
	 * paths.
	 */
	private static Properties					repository					= new Properties();

	public static final String							DOCBEANS_CONFIGURATION_FILE	= "Resources/DocBeansRepository.txt";
	public static final String							CLASS_NAME					= "com.obnetia.spire.spireutils.docmanager.DocManager";

	public static final String							DOCBEAN_CREATE_METHOD		= "getInstance";

	private static Hashtable					m_docBeansTable;

	static
	{
		m_IConnectorFactory = SimpleDimeConnectorFactory.getInstance();
	}

	private DocManager()
	{
		constructMembers();
	}

	public static void setInitializeConnectors(boolean initialize)
	{
		initializeConnectors = initialize;
	}

	protected static void constructMembers()
	{
		m_docBeansTable = new Hashtable();

		// create SoNET connector
		if (initializeConnectors == true)
		{
			m_IConnectorFactory.Initialize(null);
		}
		
		initializeResources();
	}

	/**
	 * A null or empty instanceID falls back to the cached lookup. Otherwise only RESOURCES and
	 * CONFIGURATION are recognised, and their per-instance beans are returned without caching; any
	 * other GUID, e.g. GetDocBean("QUEUE", "a"), yields null.
	 */
	public static DocBean GetDocBean(String GUID, String instanceID)
	{

		if (thisDocManager == null)
		{
			thisDocManager = new DocManager();
		}

		DocBean docBean = null;

		if ((instanceID == null) || (instanceID.length() == 0))
		{
			return GetDocBean(GUID);
		}

		if ("RESOURCES".equals(GUID))
		{
			docBean = ResourceDocBean.getInstance(instanceID);

		}
		else if ("CONFIGURATION".equals(GUID))
		{

			docBean = ConfigurationDocBean.getInstance(instanceID);
		}

		return docBean;
	}

	public static DocBean GetDocBean(String GUID)
	{

		if (thisDocManager == null)
		{
			thisDocManager = new DocManager();
		}

		DocBean docBean = null;

		if (m_docBeansTable.containsKey(GUID))
		{
			docBean = (DocBean)m_docBeansTable.get(GUID);
		}
		else
		{
			docBean = createDocBean(GUID);
			// A failed creation is not cached, so each later request for that GUID tries the
			// reflective lookup again.
			if (null != docBean)
			{
				m_docBeansTable.put(GUID, docBean);
			}
		}
		return docBean;
	}

	public static void ReleaseDocBean(String GUID)
	{

		if (thisDocManager == null)
		{
			thisDocManager = new DocManager();
		}

		DocBean docBean = null;

		// Unknown GUIDs are ignored; a known bean is released before removal, so the next
		// GetDocBean for it goes through createDocBean again.
		if (m_docBeansTable.containsKey(GUID))
		{
			docBean = (DocBean)m_docBeansTable.get(GUID);
			docBean.Release();
			docBean = null;
			m_docBeansTable.remove(GUID);
		}
	}

	public static void finalizeConnector()
	{

		IConnector connector = m_IConnectorFactory.GetConnector();
		connector.Finalize();
	}

	public static void connectionStrat()
	{
	}

	private static void initializeResources()
	{
		try
		{
			
			boolean trim = true;

		         Class cls = Class.forName(CLASS_NAME);
		         InputStream in = cls.getResourceAsStream( DOCBEANS_CONFIGURATION_FILE);
		         // fall back to the classpath root
		         if (in == null) in = cls.getResourceAsStream( "/"+DOCBEANS_CONFIGURATION_FILE);
		         if (in != null) {
		            try {
		               repository.load(in);
		               in.close();
		               // Properties.load keeps trailing spaces in values, so a line like
		               // "QUEUE=a.b.C  " would make Class.forName look for "a.b.C  "; trimming
		               // stores "a.b.C".
		               if (trim) {
		                  Enumeration en = repository.propertyNames();
		                  while (en.hasMoreElements()) {
		                     String key = (String)en.nextElement();
		                     repository.put(key,repository.getProperty(key).trim());
		                  }
		               }
		            }
		            catch(IOException e) {
		               in = null;
		            }
		         }
		      
		}catch (Exception ex2)
		{
			ex2.printStackTrace();
		}
	}
	
	private static String getDocBeansClassName(String guid){
		
		// Uses get rather than getProperty, so no defaults are consulted; a GUID with no entry
		// gives null.
		Object className = repository.get(guid);
		return className == null ? null : className.toString();
	}
	
	private static DocBean createDocBean(String guidName)
	{
	
		DocBean docBean = null;
		
		String className = getDocBeansClassName(guidName);
		
		if (className != null)
		{
			try
			{
				Class myClass = null;
				Method myMethod = null;
				Object myObject = null;
				
				myClass = Class.forName(className);
				// Requires a public static no-argument getInstance, since invoke is given a null
				// target. Any lookup, invocation or cast failure is printed, and null is returned.
				myMethod = myClass.getMethod(DOCBEAN_CREATE_METHOD, (Class[]) null);
				myObject = myMethod.invoke(null, (Object[]) null);

				docBean = (DocBean) myObject;

			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		
		return docBean;
	}
	
	private static DocBean createDocBean(String guidName, String serverName)
	{
	
		DocBean docBean = null;
		
		String className = getDocBeansClassName(guidName);
		
		if (className != null)
		{
			try
			{
				Class myClass = null;
				Method myMethod = null;
				Object myObject = null;
				
				myClass = Class.forName(className);
				myMethod = myClass.getMethod(DOCBEAN_CREATE_METHOD, Class.forName("java.lang.String") );
				myObject = myMethod.invoke(null, serverName);

				docBean = (DocBean) myObject;

			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		
		return docBean;
	}

	public static void main(String args[])
	{
		// This instance is not stored in thisDocManager, so the GetDocBean call below constructs
		// another one, resetting the cache and reloading the repository.
		DocManager m = new DocManager();
		
		ConfigurationDocBean configDoc = (ConfigurationDocBean)
		m.GetDocBean("CONFIGURATION");

		configDoc.updateFromFile("C:\\Documents and Settings\\user.EXAMPLE_DOMAIN\\Desktop\\New WorkSpace XMLs\\Queue\\Update\\queueupdate.xml");

	}

}
