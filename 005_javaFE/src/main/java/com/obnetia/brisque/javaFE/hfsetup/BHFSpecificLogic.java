/*
 * While an item whose value has a specific group is checked, the items named in that group have
 * their specific logic disabled and are deselected. The groups are built once at construction from
 * HFSpecific.properties. addSpecificLogic and removeSpecificLogic take the subgroups that the
 * BHFLogic instance holds for the tree of a path, gather their items, and install or remove the
 * listeners on them. destroy drops the tables and the logic reference.
 */
package com.obnetia.brisque.javaFE.hfsetup;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
	Handles the specific logic defined in HFSpecific.properties.<br>
	One HFSpecificListener is created per item value that has specific members,
	and each listener handles all items passed to it.
*/
final class BHFSpecificLogic
{
	/**
	 * Maps a type name to the string form of the type names listed as its specific members; only
	 * types with at least one member get an entry.
	 */
	private Properties m_specificGroups;
	/**
	 * Caches one HFSpecificListener per item value, created lazily by getSpecificListener.
	 */
	private HashMap m_listenersMap;

	private BHFLogic m_logic;

	public BHFSpecificLogic(BHFLogic logic)
	{
		m_logic = logic;
		m_listenersMap = new HashMap();

		initialize();
	}
	private void initialize()
	{
		Properties specificLogic = BAAUtils.loadProperties("HFSpecific.properties");
		m_specificGroups = new Properties();

		// HF_SPECIFIC_TYPES lists the type names; each name's own property holds a row of flags
		// lined up by position with that list.
		String[] all = BUtils.stringToArray(specificLogic.getProperty("HF_SPECIFIC_TYPES"));
		String[] vals;
		int length = all.length,
			valsLength;
		
		for (int i = 0; i < length; i++)
		{
			vals = BUtils.stringToArray(specificLogic.getProperty(all[i]));
			valsLength = vals.length;

			Vector specificVector = null;
			for (int j = 0; j < valsLength; j++)
			{
				// A "0" at position j makes type all[j] a member of type all[i], e.g. with types
				// A, B, C and A's row holding "0" only at positions 1 and 2, A's group becomes B
				// and C.
				if ("0".equals(vals[j]))
				{
					if (specificVector == null)
						specificVector = new Vector(3);

					specificVector.add(all[j]);
				}
			}
			if (specificVector != null)
			{
				m_specificGroups.put(all[i], BUtils.arrayToString(specificVector.toArray()));
			}
		}
	}

	/**
	 * The listeners already registered on items are not removed here.
	 */
	public synchronized void destroy()
	{
		m_specificGroups = null;
		m_listenersMap.clear();
		m_listenersMap = null;
		m_logic = null;
	}

	public void addSpecificLogic(String jttFullPath)
	{
		System.out.println("adding specific logic to " + jttFullPath);
		if (jttFullPath == null)
			return;

		// The subgroup list is found through the logic's tree for the path; a path with no such
		// list adds nothing.
		List list = (List)m_logic.m_SubGroupTypes.get(m_logic.getTree(jttFullPath));
		if (list == null)
			return;

		BHFSetupSubGroup subGroup;
		Vector items = new Vector(5);
		for (Iterator iter = list.iterator(); iter.hasNext();)
		{
			subGroup = (BHFSetupSubGroup)iter.next();
			// A subgroup without members contributes its parent item instead; otherwise only its
			// members are collected.
			if (subGroup.items.size() == 0)
			{
				items.add(subGroup.getParent());
			}
			items.addAll(subGroup.items);
		}
		// All collected items go to each listener together, so targets are looked up across every
		// subgroup of the tree.
		installListeners(items);
	}
	/**	sets the matching HFSpecificListener, if any, for each item */
	private void installListeners(Vector items)
	{
		int size = items.size();
		BHFSetupItem item;
		HFSpecificListener listener;
		for (int i = 0; i < size; i++)
		{
			item = (BHFSetupItem)items.elementAt(i);
			// The whole vector is passed so setData can find the targets named in the source's
			// group among the same items.
			listener = getSpecificListener(item.getValue());
			if (listener != null)
				listener.setData(item, items);
		}
	}

	/** 
	Gets the specific logic listener for the given item value and creates one
	if none exists and the value has specific logic.
	@param  value the value of the item
	@return	the corresponding listener, 
			or null if there is no specific logic for the given value
	*/
	private HFSpecificListener getSpecificListener(String value)
	{
		// A null or blank value never has specific logic.
		if (value == null || value.trim().length() == 0)
			return null;

		HFSpecificListener rv = (HFSpecificListener) m_listenersMap.get(value);
		// A listener is created only for values listed in m_specificGroups, then reused for later
		// items with the same value.
		if (rv == null && m_specificGroups.getProperty(value) != null)
		{
			rv = new HFSpecificListener();
			m_listenersMap.put(value, rv);
		}
		return rv;
	}

	public void removeSpecificLogic(String jttFullPath)
	{
		System.out.println("removeSpecificLogic for " + jttFullPath);
		if  (jttFullPath == null)
			return;

		List list = (List)m_logic.m_SubGroupTypes.get(m_logic.getTree(jttFullPath));
		if (list == null)
			return;

		BHFSetupSubGroup subGroup;
		Vector items = new Vector(5);
		for (Iterator iter = list.iterator(); iter.hasNext();)
		{
			subGroup = (BHFSetupSubGroup)iter.next();
			if (!items.contains(subGroup.getParent().getValue()))
			{
				// Unlike addSpecificLogic, parents are collected together with their members, so
				// listeners registered on parents are removed as well.
				items.add(subGroup.getParent());
				items.addAll(subGroup.items);
			}
		}
		uninstallListeners(items);
	}
	private void uninstallListeners(Vector items)
	{
		int size = items.size();
		BHFSetupItem item;
		HFSpecificListener listener;
		for (int i = 0; i < size; i++)
		{
			item = (BHFSetupItem)items.elementAt(i);
			listener = getSpecificListener(item.getValue());
			if (listener != null)
				listener.unsetData(item, items);
		}
	}

	/**
	@param  value the string representation of the element to look for
	@param  items  the Vector to look for the item
	*/
	private int getItemIndex(String value, Vector items)
	{
		// Returns the position of the first item whose value equals value, or -1 when value is
		// null, empty or not found.
		if (value == null || value.length() == 0)
			return -1;

		int size = items.size();
		BHFSetupItem item;
		for (int i = 0; i < size; i++)
		{
			item = (BHFSetupItem)items.elementAt(i);
			if (value.equals(item.getValue()))
				return i;
		}
		return -1;
	}
	private final class HFSpecificListener implements PropertyChangeListener, 
	VetoableChangeListener
	{
		/**
		 * Items named in the group, each registered once with this object as vetoable listener.
		 */
		private Vector targets;
		/**
		 * Items carrying this listener's value; any of them being checked vetoes the targets'
		 * change checked in vetoableChange.
		 */
		private Vector sources;

		public HFSpecificListener()
		{
			targets = new Vector(4);
			sources = new Vector(4);
		}

		public void setData(BHFSetupItem source, Vector items)
		{
			if (source == null || items == null)
				throw new IllegalArgumentException("Argument can't be null!");

			sources.add(source);

			String[] members;
			BHFSetupItem item;
			int length, index;

			String value = source.getValue();
			source.addPropertyChangeListener(this);

			// A source that is already checked disables and deselects its targets at once,
			// matching what a later check would do.
			boolean targetsEnabled = !source.getCheckBoxValue();

			members = BUtils.stringToArray(m_specificGroups.getProperty(value));
			length = members.length;
			
			for (int i = 0; i < length; i++)
			{
				index = BHFSpecificLogic.this.getItemIndex(members[i], items);
				if (index >= 0)
				{
					item = (BHFSetupItem)items.get(index);
					if (!targetsEnabled)
					{
						item.setSpecificLogicEnabled(false);
						item.setSelected(false);
					}

					// A target shared by several sources is stored and registered only once.
					if (!targets.contains(item))
					{
						targets.add(item);
						item.addVetoableChangeListener(this);
					}
				}
			}
		}

		/**
		 * Reverses setData for one source: the targets found in items lose this vetoable listener
		 * and have their specific logic enabled again.
		 */
		public void unsetData(BHFSetupItem source, Vector items)
		{
			if (source == null || items == null)
				throw new IllegalArgumentException("Argument can't be null!");

			sources.remove(source);

			String[] members;
			BHFSetupItem item;
			int length, index;

			String value = source.getValue();
			source.removePropertyChangeListener(this);

			members = BUtils.stringToArray(m_specificGroups.getProperty(value));
			length = members.length;
			int i;
			for (i = 0; i < length; i++) {
				index = BHFSpecificLogic.this.getItemIndex(members[i], items);
				if (index >= 0)
				{
					item = (BHFSetupItem)items.get(index);
					item.removeVetoableChangeListener(this);
					targets.remove(item);

					item.setSpecificLogicEnabled(true);
				}
			}
		}

		public void propertyChange(PropertyChangeEvent e)
		{
			String p = e.getPropertyName();

			if (p.equals("SelectedChangedProperty"))
			{
				// The old selection value becomes the targets' enabled state: a source going from
				// unchecked to checked disables its targets, and one going from checked to
				// unchecked enables them.
				boolean targetsEnabled =  ((Boolean)e.getOldValue()).booleanValue();
				setTargetsEnabled(targetsEnabled);
			}
			else if (p.equals("EnabledChangedProperty"))
			{
				BHFSetupItem item = (BHFSetupItem)e.getSource();
				boolean targetsEnabled = ((Boolean)e.getNewValue()).booleanValue();
				// Becoming enabled re-enables the targets only when the source is checked or its
				// group has no selection; this branch never disables them.
				targetsEnabled = targetsEnabled &&
						(item.getCheckBoxValue() || item.getGroup().getSelection() == null);
				if (targetsEnabled)
					setTargetsEnabled(targetsEnabled);

			}
		}

		private void setTargetsEnabled(boolean targetsEnabled)
		{
			int size = targets.size();
			for (int i = 0; i < size; i++)
			{
				((BHFSetupItem)targets.get(i)).setSpecificLogicEnabled(targetsEnabled);
			}
		}

		/**
		Vetoes a change to true while any source is selected.
		*/
		public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
		{
			boolean isTargetDisabled =  ((Boolean)evt.getNewValue()).booleanValue();
			
			if (!isTargetDisabled) return;

			int size = sources.size();
			BHFSetupItem item;
			for (int i = 0; i < size; i++)
			{
				item = (BHFSetupItem)sources.elementAt(i);
				if (item.getCheckBoxValue())//source selected
				{
					// The veto message is null; the event itself carries the property name and
					// values for the caller.
					throw new PropertyVetoException(null, evt);
				}
			}
		}
	}
}
