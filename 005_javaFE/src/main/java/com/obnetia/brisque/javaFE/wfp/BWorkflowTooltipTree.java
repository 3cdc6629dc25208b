package com.obnetia.brisque.javaFE.wfp;

import com.obnetia.brisque.common.dnd.BDnDUtils;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

//*****************************************************************************

class BWorkflowTooltipTree extends JTree implements Autoscroll
{

	private static final boolean SHOW_OWNER_TOOL_TIPS = false;

	//**************************************************
	//************* constructor and methods ************
	//**************************************************

	public BWorkflowTooltipTree(TreeModel newModel)
	{
		super(newModel);

		// A non-null tooltip registers the tree with the tooltip manager so
		// getToolTipText(MouseEvent) gets called.
		setToolTipText("");

		setDefaults();
	}
	//......................................................
	/**
	 * Returns the item text as tooltip when the item under the mouse
	 * is not completely visible, otherwise null.
	 */
	public String getToolTipText(MouseEvent evt)
	{
		// The closest row is used, so a tooltip can appear even when the mouse is below the last
		// row.
		TreePath curPath = getClosestPathForLocation(evt.getX(), evt.getY());
		
		if (curPath != null)
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)curPath.getPathComponent(curPath.getPathCount() - 1);
			BWorkflowItem item = (BWorkflowItem)node.getUserObject();
			if (item != null)
			{
				//see whether the renderered item is completely visible
				Rectangle visRect = getVisibleRect();
				Rectangle pathRect = getPathBounds(curPath);
				
				Rectangle inter = visRect.intersection(pathRect);
				// The tooltip is shown only when the row is clipped in height or width by the
				// visible area.
				if(inter.height != pathRect.height || inter.width != pathRect.width)
					return item.getText();
			}
		}
		
		return null;
	}
	//......................................................
	private void setDefaults()
	{
	}
	//......................................................
	/*
	 * Because the jtree model is a node containing all of the nodes - this
	 * routine is used to match a node with an item - based on the items value.
	 * It is intended to be used when a new node is being added - to make sure that
	 * the item does not already exist in the model.
	 */
	public synchronized Object findFirstItem(String value, boolean getUserObject)
	{
		if(value == null)
			return null;

		DefaultTreeModel dtm = (DefaultTreeModel)getModel();
		Enumeration enumeration = ((DefaultMutableTreeNode)dtm.getRoot()).children();
		
		DefaultMutableTreeNode node;
		BWorkflowItem currItem;
		while(enumeration.hasMoreElements())
		{
			node = (DefaultMutableTreeNode)enumeration.nextElement();
			currItem = (BWorkflowItem)node.getUserObject();
			

			// Only direct children of the root are searched; each one must hold a non-null
			// BWorkflowItem.
			if(value.equals(currItem.getValue()))
			{
				// getUserObject picks the return type: the item when true, its tree node when
				// false.
				if(getUserObject)
					return(currItem);	//return the user object
				else
					return(node);		//return the node
			}
		}

		return(null);
	}
	//......................................................
	/**
	 * Return current node that contain the item.
	 */
	public synchronized DefaultMutableTreeNode findFirstNode(BWorkflowItem item)	
	{
		if(item == null)
			return null;

		DefaultTreeModel dtm = (DefaultTreeModel)getModel();
		Enumeration enumeration = ((DefaultMutableTreeNode)dtm.getRoot()).children();
		
		DefaultMutableTreeNode node;
		BWorkflowItem currItem;
		while(enumeration.hasMoreElements())
		{
			node = (DefaultMutableTreeNode)enumeration.nextElement();
			currItem = (BWorkflowItem)node.getUserObject();
			

			// Identity comparison, so an equal but separate item is not found.
			if(item == currItem)
			{
				return(node);		//return the node
			}
		}

		return(null);
	}
	//......................................................
	/*
	 * Finds the top level node holding the same item as mainNode and either
	 * replaces its children with those of mainNode or, if isDeleted is set,
	 * removes it. Returns the index of that node, or -1 if none was found.
	 */
	public int updateModel(DefaultMutableTreeNode mainNode, boolean isDeleted)
	{
		if(mainNode == null)
			return(-1);

		BWorkflowItem item = (BWorkflowItem)mainNode.getUserObject();
		if(item == null)
			return(-1);
		
		int currChild = 0;
		DefaultTreeModel dtm = (DefaultTreeModel)getModel();
		Enumeration enumeration = ((DefaultMutableTreeNode)dtm.getRoot()).children();
		// Read before any removal, so a deleted match still reports its old index.
		int totalCount = ((DefaultMutableTreeNode)dtm.getRoot()).getChildCount();
		
		DefaultMutableTreeNode node;
		while(enumeration.hasMoreElements())
		{
			node = (DefaultMutableTreeNode)enumeration.nextElement();
			
			// If mainNode is itself a child of root, the call returns -1 and the model is left
			// unchanged.
			if(node == mainNode)	//mainNode is already part of this model
				return(-1);			//don't let them mess with it

			if(item != node.getUserObject())
			{
				currChild++;
				continue;
			}
			else
			{
				// Model changes are made under the component tree lock.
				synchronized(getTreeLock())
				{
					if(!isDeleted)//since mainNode is a different object than current node - 
							//below updates the nodes in the current model
					{
						TreePath tp = new TreePath(node.getPath());
						// Expansion state is read before the children are replaced, because
						// nodeStructureChanged collapses the node's subtree.
						boolean isCollapsed = isCollapsed(tp);

						//new nodes in mainNode need to be copied into current model
						node.removeAllChildren();

						//add all nodes from mainNode into cur model
						Enumeration children = mainNode.children();
						int index = 0;
						while(children.hasMoreElements())
						{
							BWorkflowItem currItem = (BWorkflowItem)((DefaultMutableTreeNode)children.nextElement()).getUserObject();
							// Only the user object is reused; each child gets a new node that does
							// not allow children, so grandchildren of mainNode are not copied and
							// mainNode keeps its own nodes.
							dtm.insertNodeInto(new DefaultMutableTreeNode(currItem, false), node, index);
							index++;
						}
						dtm.nodeStructureChanged(node);

						//restore the previous expansion state
						if(!isCollapsed)
							expandPath(tp);
					}
					else
						dtm.removeNodeFromParent(node);
				}
			}

			// Stops at the first match; later top-level nodes holding the same item are not
			// touched.
			break;
		}

		// currChild counts the non-matching top-level nodes before the match, so it equals
		// totalCount only when the loop ran to the end without a match; e.g. 3 children and no
		// match gives 3, which maps to -1.
		if(currChild == totalCount)
			return(-1);
		else
			return(currChild);
	}
	//......................................................
	/**
	 * This method will only update current model - never add nodes. 
	 */
	public int updateModel(BWorkflowItem item, boolean isDeleted)
	{
		if(item == null)
			return(-1);
		
		int currChild = 0;
		DefaultTreeModel dtm = (DefaultTreeModel)getModel();
		Enumeration enumeration = ((DefaultMutableTreeNode)dtm.getRoot()).children();
		int totalCount = ((DefaultMutableTreeNode)dtm.getRoot()).getChildCount();
		
		DefaultMutableTreeNode node;
		while(enumeration.hasMoreElements())
		{
			node = (DefaultMutableTreeNode)enumeration.nextElement();
			
			// Matches by identity, not by value, unlike findFirstItem.
			if(item != node.getUserObject())
			{
				currChild++;
				continue;
			}
			else
			{
				synchronized(getTreeLock())
				{
					if(isDeleted)
						dtm.removeNodeFromParent(node);
					else
						dtm.nodeChanged(node);
				}
			}

			break;
		}
		
		if(currChild == totalCount)
			return(-1);
		else
			return(currChild);
	}
	/** Implementation of Autoscroll interface **/
	public void autoscroll(Point cursorLocn) 
	{
		BDnDUtils.autoscroll(cursorLocn, this);
	}
  
	public Insets getAutoscrollInsets() 
	{
		return BDnDUtils.getAutoscrollInsets(this);
	}
}
