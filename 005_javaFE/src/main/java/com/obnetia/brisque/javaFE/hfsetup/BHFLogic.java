/*
 * Builds checkbox trees of hot-folder specific input types: one tree per template path, plus one
 * shared default tree. The first instance loads the specific keys and their text/group pairs into
 * static arrays. initialize then indexes those keys by group, and buildTemplateTree makes one
 * sub-group node per group, with one child item per distinct display text. Trees are kept by path
 * and their sub-groups by tree, and every item also joins a per-key or per-group item group so
 * destroySubGroup can take it out again. After destroy every field is null and the object must not
 * be used.
 */
package com.obnetia.brisque.javaFE.hfsetup;

import com.obnetia.brisque.common.jni.hotFolders.BHFTemplateFeatures;
import com.obnetia.brisque.common.util.ActionTypes;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.FilesValidationAdapter;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

final class BHFLogic
{
	/**
	 * Suffix that keeps the member-index lists in m_ParentTypes apart from the group entries that
	 * share the same map.
	 */
	private static final String MEMBERS_POSTFIX = ".members";

	/**
	 * Set by the first instance, so the static arrays below come from that instance's action types
	 * and are shared by all later instances.
	 */
	private static boolean defaults_initialized = false;
	private static String[] s_specificKeys;
	private static Vector   s_specificKeysVector;
	/**
	 * Holds two entries per specific key: for key i, entry i*2 is its display text and entry i*2+1
	 * its group name, or "-" when the key is in no group; for i=2 these are entries 4 and 5.
	 */
	private static String[] s_hfInfo;

	/**
	 * Built once from all specific keys, without listeners, and never rebuilt, not even by reset.
	 */
	private static JTree s_defaultTree;

	// the groups vector holds the names of the groups
	private Vector m_hfGroupsVector;
	
	BCenter m_bCenter = null;

	/**
	 * m_ParentTypes maps a group name to its item group, and the name plus the members suffix to a
	 * list of key indices. m_SubGroupTypes maps a specific key to its item group, and also maps a
	 * JTree to the sub-groups made for it. m_templateTrees maps a template path to its tree.
	 */
	HashMap m_ParentTypes, m_SubGroupTypes, m_templateTrees;
	ActionTypes m_ActionTypes;

	
	private PropertyChangeListener m_Listener;
	private BHFSpecificLogic m_SpecificLogic;
	
	public BHFLogic(BCenter bCenter)
	{
		this(bCenter, null);
	}

	public BHFLogic(BCenter bCenter, PropertyChangeListener listener)
	{
		m_bCenter = bCenter;
		m_ActionTypes = bCenter.getActionTypes();
		setItemPropertyChangeListener(listener);
		initialize();
	}

	public synchronized void destroy()
	{
		// Templates go first, since removing them needs m_SpecificLogic and the maps that are
		// nulled below.
		removeAllTemplates();
		m_SpecificLogic.destroy();
		m_SpecificLogic = null;
		m_ActionTypes = null;
		m_bCenter = null;
		m_hfGroupsVector.removeAllElements();
		m_hfGroupsVector = null;
		m_Listener = null;
		m_ParentTypes.clear();
		m_ParentTypes = null;
		m_SubGroupTypes.clear();
		m_SubGroupTypes = null;
		m_templateTrees.clear();
		m_templateTrees = null;
	}


	public void setItemPropertyChangeListener(PropertyChangeListener l)
	{
		m_Listener = l;
	}
	
	public PropertyChangeListener getItemPropertyChangeListener()
	{
		return m_Listener;
	}
	
	private void initialize()
	{
		m_ParentTypes = new HashMap(10);
		m_SubGroupTypes = new HashMap(30);
		m_templateTrees = new HashMap(1);

		m_hfGroupsVector = new Vector(10);
		
		if (!defaults_initialized) 
		{
			s_specificKeys = m_ActionTypes.getAllSpecificTypes();
			s_hfInfo = m_ActionTypes.getEquivTypes(s_specificKeys, 3);
			s_specificKeysVector = BUtils.arrayToVector(s_specificKeys);
			defaults_initialized = true;
		}
		
		int length = s_specificKeys.length;
		for (int i=0; i<length; i++)
		{
			// returns the group name to which specific inputType belongs
			String key = s_hfInfo[i*2+1];
			
			// Keys in group "-" get no entries here, so they never appear in any tree.
			if( !"-".equals(key) )
			{
				BHFSetupItemGroup group = (BHFSetupItemGroup) m_ParentTypes.get(key);
				if (group == null) 
				{
					group = new BHFSetupItemGroup();
					m_ParentTypes.put(key, group);
					// Group names are kept in the order they are first met.
					m_hfGroupsVector.add(key);
				}
				
				// add this specific key to the group's members
				boolean setExists = true;
				String membersKey = key + MEMBERS_POSTFIX;
				List members = (List) m_ParentTypes.get(membersKey);
				if (members == null) 
				{
					setExists = false;
					members = new ArrayList(4);
				}
				// Indices rather than keys are stored so createSubGroup can reach both the key and
				// its text pair; keys 3 and 7 in one group give members [3, 7].
				members.add(new Integer(i));
				if (!setExists) m_ParentTypes.put(membersKey, members);
				
				key = s_specificKeys[i];
				
				// Creates the item group for this specific key
				group = (BHFSetupItemGroup) m_SubGroupTypes.get(key);
				if (group == null) 
				{
					group = new BHFSetupItemGroup();
					m_SubGroupTypes.put(key, group);
				}
			}
		}
		// Must follow the indexing above, since building a tree calls createSubGroup, which reads
		// these maps.
		buildDefaultTree();
		
		m_SpecificLogic = new BHFSpecificLogic(this);
	}
	
	public boolean refreshTreeFor(String jttFullPath)
	{
		// 1. remove tree for jttFullPath
		// 2. build a new tree with same preferences as old one
		// 3. add new tree to logic
		if (m_templateTrees.containsKey(jttFullPath))
		{
			// 1. 
			Vector vec = getTreeSensitivity(jttFullPath);
			// Sensitivity is read before removal, because removeTemplate destroys the sub-groups
			// it is collected from.
			removeTemplate(jttFullPath);

			// 2. 
			JTree tree = buildTemplateTree(jttFullPath, null);
			// With no legal input types no tree is built and the path stays unregistered, so false
			// is returned.
			if (tree != null)
			{
				// 3. 
				setSensitivity(tree, vec);
				return addTemplateTreeToLogic(jttFullPath, tree);
			}
		}
		return false;
	}
	
	public BHFSetupSubGroup createSubGroup(String groupName)
	{
		// Uses the shared default tree and an empty legal list, so every item made is
		// force-disabled, and only the parent of a multi-member group gets the listener.
		return createSubGroup(groupName, s_defaultTree, new Vector(0), false);
	}
	
	public BHFSetupSubGroup createSubGroup(String groupName, JTree tree, Vector legalTypes, boolean addListener)
	{
		// groupName must be a group found in initialize, or group is null here.
		BHFSetupItemGroup group = (BHFSetupItemGroup)m_ParentTypes.get(groupName);
		BHFSetupItem item = createParentItem(groupName);
		group.add(item);
		BHFSetupSubGroup rv = new BHFSetupSubGroup(item);
		rv.setTree(tree);

		// Recording the sub-group under its tree is how destroySubGroups and getTreeSensitivity
		// find it later.
		List list = (List)m_SubGroupTypes.get(tree);
		if (list==null) list = new ArrayList(1);
		list.add(rv);
		m_SubGroupTypes.put(tree, list);
		
		list = (List)m_ParentTypes.get(groupName+MEMBERS_POSTFIX);
		int size = list.size();
		int index;
		String groupText;
		// A one-member group gets no child item: the parent item itself carries the specific key
		// as its value and is disabled when that key is not legal.
		if (size == 1)
		{
			index = ((Integer)list.get(0)).intValue();
			groupName = s_specificKeys[index];
			groupText = s_hfInfo[index*2];
			item.setValue(groupName);
			if (!legalTypes.contains(groupName)) item.forceDisabled(true);
			if (addListener) addItemPropertyListener(item);
		}
		else
		{
			// A multi-member parent gets the listener whatever addListener says.
			addItemPropertyListener(item);
			for (int i=0; i<size; i++)
			{
				index = ((Integer)list.get(i)).intValue();
				groupName = s_specificKeys[index];
				groupText = s_hfInfo[index*2];
				group = (BHFSetupItemGroup)m_SubGroupTypes.get(groupName);
				// Keys with the same display text share one item: the first key creates it and
				// later keys are added to its sensitivity, so keys A and B both labelled X give a
				// single item X covering both.
				item = rv.get(groupText);
				if (item == null)
				{
					item = createGroupMemberItem(groupText, groupName);
					if (!legalTypes.contains(groupName)) item.forceDisabled(true);
					// The item joins the item group of the key that created it, which
					// destroySubGroup finds again through the item's value.
					group.add(item);
					rv.add(item);
					if (addListener) addItemPropertyListener(item);
				}
				else
				{
					rv.addSensitivity(item, groupName);
				}
			}
		}
		return rv;
	}

	public void destroySubGroups(JTree tree)
	{
		if (tree==null) return;
		List list = (List)m_SubGroupTypes.remove(tree);
		if (list == null) return;

		int size = list.size();
		for (int i=0; i<size; i++) 
			destroySubGroup((BHFSetupSubGroup)list.get(i));
	}
	

	/**
	 * Detaches each child item from the listener and removes it from the item group of its value,
	 * then removes the parent from the group named by its text; each of these lookups must find a
	 * group.
	 */
	public void destroySubGroup(BHFSetupSubGroup subGroup)
	{
		int size = subGroup.items.size();
		BHFSetupItem item;
		String groupName;
		BHFSetupItemGroup group; 
			
		// remove all items from logic
		for (int i=0; i<size; i++)
		{
			item = (BHFSetupItem)subGroup.items.elementAt(i);
			item.removePropertyChangeListener(m_Listener);
			groupName = item.getValue();
			group = (BHFSetupItemGroup) m_SubGroupTypes.get(groupName);
			group.remove(item); 
		}
						
		item = subGroup.getParent();
		subGroup.destroy();
		groupName = item.getText();
		group = (BHFSetupItemGroup)m_ParentTypes.get(groupName);
		group.remove(item);
	}

	public BHFSetupItem createParentItem(String parentName)
	{
		return new BHFSetupItem(parentName, (short) 5, (byte) 15);
	}
	

	public BHFSetupItem createGroupMemberItem(String itemText, String itemValue)
	{
		BHFSetupItem rv = new BHFSetupItem(itemText, (short) 6, (byte) 15);
		rv.setValue(itemValue);
		return rv;
	}
	
	public boolean canAddTemplate(String jttFullPath)
	{
		return !containsTemplate(jttFullPath);
	}

	public boolean containsTemplate(String jttFullPath)
	{
		return m_templateTrees.containsKey(jttFullPath);
	}
	
	private void addItemPropertyListener(BHFSetupItem item)
	{
		if (m_Listener != null)
			item.addPropertyChangeListener(m_Listener);
	}
	
	/**
	 * Returns false when the path is already known or no tree could be built for it.
	 */
	public boolean addTemplate(String jttFullPath, BHFTemplateFeatures tFeatures)
	{
		if (canAddTemplate(jttFullPath)) 
		{
			JTree tree = buildTemplateTree(jttFullPath, tFeatures);
			return addTemplateTreeToLogic(jttFullPath, tree);
		}
		return false;
	}
	
	private boolean addTemplateTreeToLogic(String jttFullPath, JTree tree)
	{
		if (tree != null)
		{
			m_templateTrees.put(jttFullPath, tree);
			m_SpecificLogic.addSpecificLogic(jttFullPath);
			return true;
		}
		return false;
	}

	public void removeTemplate(String jttFullPath)
	{
		// A path with no tree gives null here, which destroySubGroups ignores.
		m_SpecificLogic.removeSpecificLogic(jttFullPath);
		JTree tree = (JTree)m_templateTrees.remove(jttFullPath);
		destroySubGroups(tree);
	}
	
	public void reset()
	{
		removeAllTemplates();
		// initialize replaces the per-instance maps but keeps the static tables and the default
		// tree.
		initialize();
	}
	
	/**
	 * Removes all templates and their trees from the logic.
	 */
	public void removeAllTemplates()
	{
		try{
			// Iterates a copy of the keys, because removeTemplate removes entries from
			// m_templateTrees while the loop runs.
			String templates[] = getTemplates();
			int length = templates.length;
			for (int i=0; i<length; i++)
				removeTemplate(templates[i]);
		} 
		catch (Exception e) {e.printStackTrace();}
	}


	String[] getTemplates()
	{
		ArrayList al = new ArrayList(m_templateTrees.keySet());
		return (String[])al.toArray(new String[al.size()]);
	}
	
	
	public JTree getTree(String jttFullPath)
	{
		return (JTree)m_templateTrees.get(jttFullPath);
	}

	public Vector getTreeSensitivity(String jttFullPath)
	{
		JTree tree = getTree(jttFullPath);
		if (tree == null) return new Vector(0);

		// A registered tree has a list only if createSubGroup was called for it; a tree with no
		// groups has none.
		List list = (List)m_SubGroupTypes.get(tree);
		if (list == null) return new Vector(0);
		int size = list.size();
		Vector rv = new Vector(size);
		for (int i=0; i<size; i++) 
		{
			BHFSetupSubGroup subGroup = (BHFSetupSubGroup)list.get(i);
			rv.addAll(subGroup.getSensitivity());
		}
		return rv;
	}
	
	public JTree getDefaultTree()
	{
		return s_defaultTree;
	}
	
	private void buildDefaultTree()
	{
		// Only the first call builds it, so the default tree's sub-groups are recorded only in the
		// maps of the instance that got here first.
		if (s_defaultTree==null)
			s_defaultTree = buildTemplateTree(s_specificKeysVector, false);
	}

	private void setSensitivity(JTree tree, Vector sensitivity)
	{
		DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();
		Enumeration enumeration = root.breadthFirstEnumeration();
		DefaultMutableTreeNode node;
		BHFSetupItem item;
		while (enumeration.hasMoreElements())
		{
			node = (DefaultMutableTreeNode)enumeration.nextElement();

			// DefaultMutableTreeNode.isLeaf only checks the child count, so a group node with no
			// children is matched by its own item's value as well; the hidden root is skipped.
			if (node.isLeaf() && node != root) 
			{
				item = (BHFSetupItem) node.getUserObject();
				// Only sets boxes; a value missing from the vector leaves its box unchanged.
				if (sensitivity.contains(item.getValue()))
					item.setCheckBoxValue(true);
			}
		}
		model.reload();
	}
	
	private JTree buildTemplateTree(String jttFullPath, BHFTemplateFeatures tFeatures)
	{
		// The tree holds only the types legal for this template, with listeners attached;
		// features, when given, then pre-check the matching items.
		JTree tree = buildTemplateTree(FilesValidationAdapter.getLegalSpecificInputTypes(jttFullPath, m_bCenter), true);
		if (tree != null && tFeatures != null) setSensitivity(tree, tFeatures.getSensitivity());
		return tree;
	}

	private JTree createTree(DefaultMutableTreeNode root)
	{
		JTree rv = new JTree(new DefaultTreeModel(root));
		rv.putClientProperty("JTree.lineStyle","None");
		rv.setRootVisible(false);
		rv.setShowsRootHandles(true);
		rv.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		return rv;
	}
	
	private JTree buildTemplateTree(Vector legalInputTypes, boolean addListener)
	{
		DefaultMutableTreeNode node;
		JTree rv;
		
		int size = legalInputTypes.size();
		// No legal types yields null rather than an empty tree, and callers treat that as failure.
		if (size==0) return null;

		List validGroups = new ArrayList(4);

		// go over all specific types and collect the type groups
		for (int i=0; i<size; i++)
		{
			// Each legal type is looked up among the specific keys to find its group; types in
			// group "-" are skipped and each group is kept once, in first-seen order, so types in
			// groups G, H, G give [G, H].
			int specTypeIndex = s_specificKeysVector.indexOf(legalInputTypes.elementAt(i));
			String currGroupName = s_hfInfo[specTypeIndex*2+1];
						
			if ( "-".equals(currGroupName) ) continue;
			
			if( ! validGroups.contains(currGroupName) ) 
				validGroups.add(currGroupName);
		}
		
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
		rv = createTree(root);
		BHFSetupSubGroup subGroup;

		int groupsSize = validGroups.size();
		for (int i=0; i<groupsSize; i++)
		{
			subGroup = createSubGroup((String)validGroups.get(i), rv, legalInputTypes, addListener);
			// The group node carries the sub-group's parent item, and its children carry the
			// sub-group's items in order.
			node = new DefaultMutableTreeNode(subGroup.getParent(), true);
			int subSize = subGroup.items.size();
			for (int j=0; j<subSize; j++)
				node.add(new DefaultMutableTreeNode(subGroup.items.elementAt(j),false));
			root.add(node);
		}
		((DefaultTreeModel)rv.getModel()).reload();
		return rv;
	}
}
