/*
 * Keeps a parent setup item and its member items in step as a checkbox group by reacting to their
 * property change events. A change to the parent's selection is pushed to the enabled members. A
 * change to a member's selection or enabled state is folded back into the parent's checked,
 * semi-selected and subgroup-enabled flags, using a GroupStatus snapshot built by scanning the
 * members. Each event that gets past the re-entry guard ends by telling the tree model that the
 * parent's node changed. getSensitivity turns the current checks into a list of values plus extra
 * strings registered per member, and destroy detaches from the parent and leaves items null.
 */
package com.obnetia.brisque.javaFE.hfsetup;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

final class BHFSetupSubGroup implements PropertyChangeListener
{
	/**
	 * Member items in insertion order; each one has this object as a property change listener
	 * while it is stored here.
	 */
	protected Vector items = new Vector(5);
	/**
	 * Maps a member item to the list of extra strings reported for it by getSensitivity; created
	 * on first addSensitivity and reset to null by removeAll.
	 */
	protected Hashtable additional = null;
	private BHFSetupItem parentItem;
	/**
	 * Set while an event is handled, and for good by destroy, so events raised by the item changes
	 * made inside the handlers are ignored instead of handled recursively.
	 */
	private boolean isFiredByListener = false;
	private JTree tree;
	/**
	 * The node and model are looked up lazily and cached by doNodeChanged.
	 */
	private DefaultMutableTreeNode node;
	private DefaultTreeModel model;
	/**
	 * Set by doParentSelectedChanged while it rewrites the parent's own checkbox, so the selection
	 * event that causes is skipped.
	 */
	private boolean lockedForEvents = false;

	public BHFSetupSubGroup(BHFSetupItem parent)
	{
		this(parent, null);
	}

	public BHFSetupSubGroup(BHFSetupItem parent, JTree tree)
	{
		parentItem = parent;
		// The parent is listened to as well as the members, so its selection changes reach
		// propertyChange.
		parentItem.addPropertyChangeListener(this);
		setTree(tree);
	}
	public void setTree(JTree tree) {
		this.tree = tree;
	}

	public void add(BHFSetupItem item)
	{
		if (item == null) return;
		item.addPropertyChangeListener(this);
		// Duplicates are not checked, so adding an item twice stores it twice.
		items.addElement(item);
	}

	/**
	 * Appends specific to the list kept for key, creating the table and the list on first use; a
	 * null specific is ignored, a key already holding a null list throws IllegalStateException,
	 * and Hashtable rejects a null key with NullPointerException.
	 */
	public void addSensitivity(BHFSetupItem key, String specific)
	{
		if (specific == null) return;

		if (additional == null)
		{
			additional = new Hashtable(1);
		}
		List list;
		if (!additional.containsKey(key))
		{
			list = new ArrayList(1);
			list.add(specific);
		}
		else
		{
			list = (List)additional.get(key);
			if (list != null)
			{
				list.add(specific);
			}
			else
			{
				throw new IllegalStateException("Key already exists and value is null!");
			}
		}
		additional.put(key, list);
	}

	public void remove(BHFSetupItem item) 
	{
		if (item == null) return;
		
		item.removePropertyChangeListener(this);
		items.removeElement(item);

		if (additional != null) 
		{
			// Dropping the item's sensitivity entry too keeps getSensitivity from reporting
			// strings for an item that is no longer a member.
			additional.remove(item);
		}
	}

	public void removeAll()
	{
		for (int i = 0; i < items.size(); i++)
		{
			((BHFSetupItem)items.elementAt(i)).removePropertyChangeListener(this);
		}
		items.removeAllElements();

		if (additional != null) 
		{
			additional.clear();
		}
		// Nulling the table lets addSensitivity recreate it on demand.
		additional = null;
	}

	public Enumeration getElements()
	{
		return items.elements();
	}

	public int getItemCount() {
		if (items == null) return 0;
		return items.size();
	}

	public BHFSetupItem get(String desc)
	{
		// Locking the vector keeps other synchronized Vector operations from changing it during
		// the scan; the first member whose text equals desc wins, and a null desc matches nothing.
		synchronized (items)
		{
			for (int i = 0; i < items.size(); i++)
			{
				BHFSetupItem currItem = (BHFSetupItem)items.elementAt(i);
				if (currItem.getText().equals(desc))
					return currItem;
			}
			return null;
		}
	}

	public String toString()
	{
		return items.toString();
	}

	public BHFSetupItem getParent()
	{
		return parentItem;
	}

	/**
	 * Collects first the extra strings of each key whose checkbox is enabled and checked, then the
	 * value of each checked, enabled member; with no members the parent is used instead, e.g. a
	 * checked, enabled parent with value V yields [V].
	 */
	public Vector getSensitivity()
	{
		int size = items.size();
		Vector rv = new Vector(size);
		BHFSetupItem item;
		if (additional != null && additional.size() > 0)
		{
			for (Iterator iter = additional.entrySet().iterator(); iter.hasNext();)
			{
				Map.Entry entry = (Map.Entry)iter.next();
				item = (BHFSetupItem)entry.getKey();
				if (item.isCheckBoxEnabled() && item.getCheckBoxValue())
				{
					rv.addAll((List)entry.getValue());
				}
			}
		}
		if (size == 0)
		{
			if (parentItem.getCheckBoxValue() && parentItem.isEnabled())
				rv.add(parentItem.getValue());

			return rv;
		}
		for (int i = 0; i < size; i++) {
			item = (BHFSetupItem)items.elementAt(i);
			if (item.getCheckBoxValue() && item.isEnabled())
				rv.add(item.getValue());
		}
		return rv;
	}

	void destroy()
	{
		// Marks the listener busy so any event still delivered after destroy is ignored.
		isFiredByListener = true;
		parentItem.removePropertyChangeListener(this);
		parentItem = null;
		tree = null;
		node = null;
		model = null;
		items.removeAllElements();
		items = null;
	}

	/**
	 * Pushes the parent's new check state to the enabled members; disabled members keep theirs.
	 */
	void doParentSelectedChanged(PropertyChangeEvent e) {
		if (lockedForEvents) return;  //  ignore events caused by the changes below

		boolean isSelected = parentItem.getCheckBoxValue();
		parentItem.setCheckBoxSemiSelected(false);

		GroupStatus currentGS = getGroupStatus(),
								gs;
		
		int size = items.size();
		BHFSetupItem item;
		for (int i = 0; i < size; i++) {
			item = (BHFSetupItem)items.elementAt(i);
			if (item.isEnabled())
				item.setCheckBoxValue(isSelected);
		}

		gs = getGroupStatus();	//  gs may differ from currentGS if listeners changed the items
		// A checked parent with disabled members ends unchecked; it is semi-selected when the
		// group was or became partly filled, unless every member is disabled, e.g. A enabled and
		// unchecked, B disabled: checking the parent checks A, the group was not full before, so
		// the parent ends unchecked and semi-selected. If the group was full before and after, the
		// enabled members are unchecked instead.
		if (gs.hasDisabled() && isSelected)
		{
			lockedForEvents = true;
			parentItem.setCheckBoxValue(false);

			if (!currentGS.isGroupFull() || !gs.isGroupFull())
			{
				parentItem.setCheckBoxSemiSelected(!gs.isAllDisabled());
			}
			else
			{
				for (int i = 0; i < size; i++)
				{
					item = (BHFSetupItem)items.elementAt(i);
					if (item.isEnabled())
						item.setCheckBoxValue(false);
				}
			}

			// The parent's subgroup stays enabled unless every member is disabled.
			parentItem.setSubGroupEnabled(!gs.isAllDisabled());
			lockedForEvents = false;
		}
	}

	void doParentEnabledChanged(PropertyChangeEvent e) {

	}

	/**
	 * The parent ends checked only when every member is checked or disabled and none is disabled,
	 * e.g. three enabled members with two checked give an unchecked, semi-selected parent because
	 * some enabled member is checked.
	 */
	void doMemberSelectedChanged(PropertyChangeEvent e) {

		BHFSetupItem item = (BHFSetupItem)e.getSource();
		boolean isSelectionEvent = item.getCheckBoxValue();
		GroupStatus gs = getGroupStatus();

		if (isSelectionEvent) {
			parentItem.setCheckBoxSemiSelected(false);
			parentItem.setCheckBoxValue(gs.isGroupFull());

			if (!gs.isGroupFull())
				parentItem.setCheckBoxSemiSelected(gs.hasSelected());
			else if (gs.hasDisabled()) {
				parentItem.setCheckBoxValue(false);
				parentItem.setCheckBoxSemiSelected(true);
			}

		} else {

			parentItem.setCheckBoxValue(false);
			parentItem.setCheckBoxSemiSelected(gs.hasSelected());
		}
	}

	/**
	 * Enabling a member always enables the parent's subgroup; disabling one disables it only when
	 * every member is now disabled.
	 */
	void doMemberEnabledChanged(PropertyChangeEvent e) {
		BHFSetupItem item = (BHFSetupItem)e.getSource();
		if (item.isEnabled())
			parentItem.setSubGroupEnabled(true);
		else
			parentItem.setSubGroupEnabled(!getGroupStatus().isAllDisabled());
	}

	/**
	 * On first use, searches the root's direct children for the node whose user object is the
	 * parent and caches it with the model, then notifies the model so the row repaints; without a
	 * tree nothing happens.
	 */
	void doNodeChanged() {
		if (tree ==  null) return;
		if (node == null) {
			model = (DefaultTreeModel)tree.getModel();
			node = (DefaultMutableTreeNode)model.getRoot();
			Enumeration enumeration = node.children();
			while (enumeration.hasMoreElements()) {
				node = (DefaultMutableTreeNode)enumeration.nextElement();
				if (node.getUserObject() == parentItem)
					break;
			}
		}
		model.nodeChanged(node);
	}
	/**
	 * Only the two property names below are dispatched, to separate parent and member handlers,
	 * and only when not already inside a handler; any event that passes the guard refreshes the
	 * tree node.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		if (!isFiredByListener) {
			isFiredByListener = true;
			String propertyName = e.getPropertyName();
			boolean isSelectedChanged = "SelectedChangedProperty".equals(propertyName);
			boolean isEnabledChanged = false;
			if (!isSelectedChanged)
				isEnabledChanged = "EnabledChangedProperty".equals(propertyName);
			if (e.getSource() == parentItem) {
				if (isSelectedChanged) {
					doParentSelectedChanged(e);
				} else if (isEnabledChanged) {
					doParentEnabledChanged(e);
				}
			} else {
				if (isSelectedChanged){
					doMemberSelectedChanged(e);
				} else if (isEnabledChanged) {
					doMemberEnabledChanged(e);
				}
			}
			doNodeChanged();
			isFiredByListener = false;
		}
	}

	/**
	 * Each flag only moves away from its starting value, so the result is hasSelected if any
	 * enabled member is checked, hasDisabled if any is disabled, allDisabled if all are, and
	 * groupFull if each is checked or disabled; an empty group gives allDisabled and groupFull
	 * true, the other two false.
	 */
	private GroupStatus getGroupStatus()
	{
		GroupStatus gs = new GroupStatus();
		int size = items.size();
		BHFSetupItem item;
		boolean selected, enabled;
		for (int i = 0; i < size; i++) {
			item = (BHFSetupItem)items.elementAt(i);
			selected = item.getCheckBoxValue();
			enabled = item.isEnabled();

			if (!gs.hasSelected())
				gs.setHasSelected(selected && enabled);

			if (!gs.hasDisabled())
				gs.setHasDisabled(!enabled);

			if (gs.isAllDisabled())
				gs.setAllDisabled(!enabled);

			if (gs.isGroupFull())
				gs.setGroupFull(selected || !enabled);
		}
		return gs;
	}
	/** Abstracts primary status of one SubGroup */
	private final class GroupStatus
	{
		/**
		 * The two "has" flags start false and the two "all" flags start true, since getGroupStatus
		 * only ever moves each away from its start.
		 */
		private boolean m_HasSelected = false;
		private boolean m_HasDisabled = false;
		private boolean m_AllDisabled = true;
		private boolean m_IsAllSelectedOrDisabled = true;

		public boolean hasSelected()
		{
			return m_HasSelected;
		}
		public boolean hasDisabled()
		{
			return m_HasDisabled;
		}
		public boolean isAllDisabled()
		{
			return m_AllDisabled;
		}
		public boolean isGroupFull()
		{
			return m_IsAllSelectedOrDisabled;
		}
		public void setHasSelected(boolean flag)
		{
			m_HasSelected = flag;
		}
		public void setHasDisabled(boolean flag)
		{
			m_HasDisabled = flag;
		}
		public void setGroupFull(boolean flag)
		{
			m_IsAllSelectedOrDisabled = flag;
		}
		public void setAllDisabled(boolean flag)
		{
			m_AllDisabled = flag;
		}
		/**
		 * Lists all four flags for debugging output.
		 */
		public String toString()
		{
			StringBuffer sb = new StringBuffer(getClass().getName());
			sb.append("[ hasSelected ");
			sb.append(m_HasSelected);
			sb.append(", hasDisabled ");
			sb.append(m_HasDisabled);
			sb.append(", isGroupFull ");
			sb.append(m_IsAllSelectedOrDisabled);
			sb.append(", isAllDisabled ");
			sb.append(m_AllDisabled);
			sb.append("]");

			return sb.toString();
		}
	}
}
