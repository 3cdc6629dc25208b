package com.obnetia.spire.printermonitor;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.lang.reflect.Method;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * Base of the printer monitor documents. Each one follows one group of the RESOURCES doc bean
 * (its group name: "Trays", "FinisherStatus", "ConsumablesStatus", "PrinterStatus"...): it reads
 * the group when it is made (initCurrentInfo) and again whenever the server adds or modifies it,
 * turns it into its own current info (analyzeCurrentInfo) and tells its listeners.
 */
public abstract class PrinterMonitorDoc
{
	protected static final String PACKAGE_NAME = "com.obnetia.spire.printermonitor";
	protected static final String ICONS_FOLDER = "Images/PrinterMonitor/";
	protected static ResourceBundle res =
		ResourceBundle.getBundle("com.obnetia.spire.printermonitor.lang.PrinterMonitorRes");

	protected String m_groupName = null;
	protected ResourceDocBean m_beanResource = null;
	protected Logger m_Logger = null;
	/**
	 * Copy-on-write: adding replaces the vector with a changed copy, so firing walks a snapshot
	 * without a lock, and a listener added during a fire is first called on the next one.
	 */
	private transient Vector printerStateChangedListeners = new Vector();
	/**
	 * The same listener objects are kept so they can be removed from a bean that is replaced.
	 */
	private final GroupAddedListener m_groupAddedListener = new GroupAddedListener()
	{
		public void DataGroup(GroupAddedEvent e)
		{
			resourcesChanged(e.GetAddedGroups());
		}
	};
	private final GroupModifiedListener m_groupModifiedListener = new GroupModifiedListener()
	{
		public void dataGroup(GroupModifiedEvent e)
		{
			resourcesChanged(e.GetModifiedGroups());
		}
	};

	protected PrinterMonitorDoc(String groupName)
	{
		m_groupName = groupName;
		try
		{
			// Without a logger m_Logger stays null and logInfo writes nothing.
			m_Logger = SLogManager.getLogger("PrinterMonitor");
		}
		catch (Exception ex)
		{
		}
		// The bean may be missing; nothing is then followed until udateBeanResource. The group is
		// not read here.
		m_beanResource = (ResourceDocBean)DocManager.GetDocBean("RESOURCES");
		if (m_beanResource != null)
		{
			m_beanResource.addGroupAddedListener(m_groupAddedListener);
			m_beanResource.addGroupModifiedListener(m_groupModifiedListener);
		}
	}

	/**
	 * Follows the given RESOURCES doc bean from now on (the application manager's workspace gives
	 * the bean of its launch's DFE server), reads the document's group from it and tells the
	 * listeners.
	 */
	public void udateBeanResource(ResourceDocBean beanResource)
	{
		// For the same bean the listeners are not added twice, but the group is still read again
		// below.
		if (beanResource != m_beanResource)
		{
			if (m_beanResource != null)
			{
				m_beanResource.removeGroupAddedListener(m_groupAddedListener);
				m_beanResource.removeGroupModifiedListener(m_groupModifiedListener);
			}
			m_beanResource = beanResource;
			if (m_beanResource != null)
			{
				m_beanResource.addGroupAddedListener(m_groupAddedListener);
				m_beanResource.addGroupModifiedListener(m_groupModifiedListener);
			}
		}
		// Reads again and tells the listeners even when the bean is unchanged or holds no such
		// group.
		initCurrentInfo();
		firePrinterStateChanged(new PrinterStateChangedEvent(this));
	}

	/**
	 * The product's document of that name ("PaperStockDoc", "FinisherDoc", "TonerDoc"...): the
	 * getInstance of printermonitor.<area>.<product>.<name>, where area is the name without "Doc"
	 * starting in lower case. Null when the product has none.
	 */
	public static SimplePrinterMonitorDoc getPrinterMonitorDoc(String docName)
	{
		try
		{
			// "PaperStockDoc" gives area "paperStock" and class
			// com.obnetia.spire.printermonitor.paperStock.<product>.PaperStockDoc. A name of "Doc"
			// or shorter throws and gives null.
			String area = docName.substring(0, docName.length() - "Doc".length());
			area = Character.toLowerCase(area.charAt(0)) + area.substring(1);
			Class c = Class.forName(PACKAGE_NAME + "." + area + "." + SpireProduct.getProduct() + "." + docName);
			// A static getInstance with no arguments, called with no target object.
			Method getInstance = c.getMethod("getInstance", (Class[])null);
			return (SimplePrinterMonitorDoc)getInstance.invoke(null, (Object[])null);
		}
		catch (Exception ex)
		{
			// A missing class, a missing method or a result of another type all give null.
			return null;
		}
	}

	/**
	 * The text of the printer monitor resources under key; the key itself when there is none.
	 */
	public static String getPrinterMonitorDisplay(String key)
	{
		if (key == null)
		{
			return "";
		}
		try
		{
			return res.getString(key);
		}
		catch (MissingResourceException ex)
		{
			return key;
		}
	}

	/**
	 * The icon Images/PrinterMonitor/key.gif, or null when there is none.
	 */
	protected static ImageIcon loadPrinterMonitorIcon(String key)
	{
		ImageIcon icon = BAAUtils.loadImageIcon(ICONS_FOLDER + key + ".gif");
		// An icon whose image did not load has no positive width and counts as none.
		return (icon != null && icon.getIconWidth() > 0) ? icon : null;
	}

	/**
	 * A cell with the icon of iconKey and the text of displayKey; either may be null.
	 */
	protected static PrinterMonitorCell getPrinterMonitorCell(String iconKey, String displayKey)
	{
		ImageIcon icon = (iconKey == null) ? null : loadPrinterMonitorIcon(iconKey);
		String display = (displayKey == null) ? "" : getPrinterMonitorDisplay(displayKey);
		if (icon != null)
		{
			// The icon's description is set to the cell text, which accessibility tools read.
			icon.setDescription(display);
		}
		return new PrinterMonitorCell(icon, display);
	}

	/**
	 * Reads the document's group as the RESOURCES bean holds it now.
	 */
	protected void initCurrentInfo()
	{
		if (m_beanResource != null)
		{
			IDataGroup group = m_beanResource.GetCurrentInfoForGroup(m_groupName);
			if (group != null)
			{
				analyzeCurrentInfo(group);
			}
		}
	}

	protected boolean intrestedInResourceEvent(String groupName)
	{
		// Exact, case-sensitive match with the document's group name.
		return groupName.equals(m_groupName);
	}

	/**
	 * Takes the group into the document's current info; each document reads its own groups.
	 */
	protected void analyzeCurrentInfo(IDataGroup resource)
	{
	}

	/**
	 * Analyzes the groups of interest on the event dispatch thread, where the views read the
	 * current info, then tells the listeners.
	 */
	protected void resourcesChanged(final Vector groups)
	{
		// A null group list is ignored.
		if (groups == null)
		{
			return;
		}
		// Events may come from another thread; the analysis and the listeners run on the event
		// dispatch thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				boolean changed = false;
				for (int i = 0; i < groups.size(); i++)
				{
					Object o = groups.elementAt(i);
					if (o instanceof IDataGroup && intrestedInResourceEvent(((IDataGroup)o).getName()))
					{
						analyzeCurrentInfo((IDataGroup)o);
						changed = true;
					}
				}
				// Listeners are told only when at least one group was this document's.
				if (changed)
				{
					firePrinterStateChanged(new PrinterStateChangedEvent(PrinterMonitorDoc.this));
				}
			}
		});
	}

	protected void logInfo(String info)
	{
		if (m_Logger != null)
		{
			m_Logger.info(info);
		}
	}

	public synchronized void addPrinterStateChangedListener(PrinterStateChangedListener l)
	{
		Vector v = (Vector)printerStateChangedListeners.clone();
		// The same listener is never added twice.
		if (!v.contains(l))
		{
			v.addElement(l);
			printerStateChangedListeners = v;
		}
	}

	protected void firePrinterStateChanged(PrinterStateChangedEvent e)
	{
		// The field is read once, so a listener added during this fire does not change this loop.
		Vector listeners = printerStateChangedListeners;
		for (int i = 0; i < listeners.size(); i++)
		{
			((PrinterStateChangedListener)listeners.elementAt(i)).printerStateChanged(e);
		}
	}
}
