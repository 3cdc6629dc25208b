package com.obnetia.brisque.javaFE.operations.PFCDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * NamesPanel is a container for JPanel objects.
 * By virtue of implementing the RootPanelListener interface,
 * it can  listen to RootPanel objects and perform specified
 * actions based on the result of the listener.
 *
 **/

class NamesPanel extends JPanel implements RootPanelListener
{

	/**
	 * Index of the row currently swapped for an input component, or -1 when none is swapped.
	 */
	private int selectedItem; 					// to keep track of index
	public boolean isSelectedNotify = false;	// To initially expand/collapse particular RootPanel
	private Component hiddenComponent;			// Temp object to hold object for swapping
	private Vector item;						// Vector to hold children
	ColumnManager manager;
	/**
	 * Holds the most recently built NamesPanel, or the one passed to the copy constructor, for
	 * getNamesPanel.
	 */
	static NamesPanel panel = null;

 	public NamesPanel()
  	{
    	selectedItem = -1;
    	item = new Vector(20, 20);
    	manager = new ColumnManager();
    	setLayout(manager);
    	panel = this;
    	isSelectedNotify = true;
    	setBackground(new Color(238, 238, 238));
  	}

  	public NamesPanel(NamesPanel namespanel)
  	{
    	selectedItem = -1;
    	item = new Vector(20, 20);
    	manager = new ColumnManager();
    	setLayout(manager);
    	panel = this;
    	namespanel.isSelectedNotify = true;
    	// The static reference ends up pointing at the panel passed in, not at this new one.
    	panel = namespanel;
  	}

  	// overridden add method of JPanel

  	public Component add(Component component)
  	{
    	super.add(component);
    	item.addElement(component);
    	// Only RootPanel children report clicks back here; plain panels are just tracked in the
    	// list.
    	if(component instanceof RootPanel)
    	{
      		RootPanel rootPanel = (RootPanel)component;
      		rootPanel.addRootPanelListener(this);
      		if(rootPanel.isRoot());
    	}
    	return component;
  	}

  	public ColumnManager getColumnManager()
  	{
    	return manager;
  	}

  	public Component getItem(int i)
  	{
    	return (Component)item.elementAt(i);
  	}

  	public int getRootCount()
  	{
    	int count = 0;
    	for(int i = 0; i < item.size(); i++)
      		if(item.elementAt(i) instanceof RootPanel)
        		count++;
    	return count;
  	}

  	// Checks for Root comps and adds to Vector

  	public Vector getRoots()
  	{
    	Vector vect = new Vector();
    	for(int i = 0; i < item.size(); i++)
      		if(item.elementAt(i) instanceof RootPanel)
        		vect.add(item.elementAt(i));

    	return vect;
  	}

  	public int getCount()
  	{
    	return item.size();
  	}

	// remove specified component from JPanel and item

  	public void removeComponent(RootPanel rem)
  	{
    	// A non-root panel right after the RootPanel is treated as its detail row and removed
    	// along with it, before the root itself.
    	int size = item.size();
    	for(int i = 0; i < size; i++)
    	{
      		Object panel = item.elementAt(i);
      		if((panel instanceof RootPanel) && ((RootPanel)panel == rem))
      		{
        		if((i + 1) < size)
        		{
          			Object panel1 = item.elementAt(i + 1);
          			if(!(panel1 instanceof RootPanel))
          			{
            			super.remove((JPanel)panel1);
            			item.remove(panel1);
          			}
        		}
        		super.remove((RootPanel)panel);
        		item.remove(panel);
        		((RootPanel)panel).removeRootPanelListener(this);
        		break;
      		}
    	}

    	revalidate();
    	repaint();
  	}

  	/**
  	 * Removes trailing non-root panels one at a time by recursion until a RootPanel has been
  	 * removed; throws if the list is empty.
  	 */
  	public void removeLastComponent()
  	{
    	Object panel = item.lastElement();
    	if(panel instanceof RootPanel)
    	{
      		super.remove((RootPanel)panel);
      		item.remove(panel);
      		((RootPanel)panel).removeRootPanelListener(this);
    	}
    	else
    	{
      		super.remove((JPanel)panel);
      		item.remove(panel);
      		removeLastComponent();
    	}
    	revalidate();
    	repaint();
  	}

  	/**
  	 * Assumes at most one non-root panel follows the last root; with one element that is not a
  	 * root, index size-2 is out of range.
  	 */
  	public RootPanel getLastRootPanel()
  	{
    	Object panel = item.lastElement();
    	if(panel instanceof RootPanel)
      		return (RootPanel)panel;
    	panel = item.elementAt(item.size() - 2);
    	return (RootPanel)panel;
  	}

  	/**
  	 * The selection index is reset so removeInputComponent does not later restore a component that
  	 * is no longer present.
  	 */
  	public void removeAll()
  	{
    	selectedItem = -1; 
      	super.removeAll();
    	item.removeAllElements();
  	}

  	// remove the input component at selected pos

  	public void removeInputComponent()
  	{
    	if(selectedItem == -1)
      		return;
    	remove(selectedItem);
    	add(hiddenComponent, selectedItem);
    	hiddenComponent.repaint();
    	selectedItem = -1; 
  	}

	// clears previous component and adds new one

  	public void setInputComponent(int i, Component component)
  	{
    	if(selectedItem == i){
      		removeInputComponent();
      		return;
    	}
    	if(selectedItem != -1){
      		removeInputComponent();
    	}
    	hiddenComponent = getComponent(i);
    	remove(i);
    	add(component, i);
    	revalidate();
    	repaint();
    	selectedItem = i;  
  	}
  	public static NamesPanel getNamesPanel()
  	{
		return panel;
  	}

  	/* Sets the pressed state of next component in vector */
	public void focusNextComponent(RootPanel bb)
	{
		for(int i=0;i<item.size();i++)
		{
			Object rootPanel = item.elementAt(i);
			if(rootPanel == bb && i+1 < item.size())
			{
				for(int j=i+1;j<item.size();j++)
				{
					if(item.elementAt(j) instanceof RootPanel)
					{
						bb.setPressed(false);
						RootPanel next = (RootPanel)item.elementAt(j);
						next.setPressed(true);
						break;
					}
				}
				break;
			}
		}
	}

	/* Sets the pressed state of previous component in vector */
	public void focusPreviousComponent(RootPanel bb)
	{
		for(int i=0;i<item.size();i++)
		{
			Object rootPanel = item.elementAt(i);
			if(rootPanel == bb && i-1 >= 0)
			{
				for(int j=i-1;j>=0;j--)
				{
					if(item.elementAt(j) instanceof RootPanel)
					{
						bb.setPressed(false);
						RootPanel next = (RootPanel)item.elementAt(j);
						next.setPressed(true);
						break;
					}
				}
				break;
			}
		}
	}

  	/* Interface RootPanelListener implementation */

  	public void RootPanelExited(ActionEvent e) {}

  	public void RootPanelEntered(ActionEvent e) {}

  	/*
     NamesPanel listens to every RootPanel added to it.
     We are checking here for RootPanelClicked() event of the same and
     based on this RootPanel makes changes to the child Vector.
  	*/ 

  	public void RootPanelClicked(ActionEvent e)
  	{
    	if(!(e.getSource() instanceof RootPanel))
      		return;

    	RootPanel button = (RootPanel)e.getSource();

		// releases the pressed state of all other root panels
    	for(int i = 0; i < item.size(); i++)
    	{
      		if(item.elementAt(i) instanceof RootPanel)
      		{	
        		RootPanel rootPanel = (RootPanel)item.elementAt(i);
        		if(rootPanel != button)
          			rootPanel.setPressed(false);
      		}
    	}

    	// Process the event, according to the event type.
    	switch(e.getID())
    	{

		// CLICKED
      	case 1001:

        	// Check for the parents and expand-collapse functionality.
        	if(button.isRoot() && ((e.getActionCommand().equals("clickFromParent")) || (isSelectedNotify == true)))
        	{
		      	JPanel[] childs = button.getChildren();

		      	for(int i = 0; i < item.size(); i++)
		      	{
					if(item.elementAt(i) instanceof RootPanel)
				  	{
				 		RootPanel rootPanel = (RootPanel)item.elementAt(i);
				  		if(rootPanel == button && button.isCollapsed())
				  		{
							button.setCollapsed(false);
					  		// To expand, everything after the clicked root is taken off, its
					  		// children are appended, and the saved tail is appended again, so the
					  		// children follow their parent directly.
					  		int k = i;
					  		Vector tmp = new Vector();
					  		while((i + 1) < item.size())
					  		{
				  				tmp.addElement(item.elementAt(i + 1));
		  						super.remove((Component)item.elementAt(i + 1));
								item.removeElementAt(i + 1);
								k++;
					  		}
					  		for(int j = 0; j < childs.length; j++)
					  		{
				  				childs[j].updateUI();
				  				super.add(childs[j]);
				  				item.addElement(childs[j]);
					  		}
					  		for(k = 0; k < tmp.size(); k++)
					  		{
								super.add((Component)tmp.elementAt(k));
								item.addElement(tmp.elementAt(k));
					  		}

						  	revalidate();
						  	repaint();
						  	// Stops at once because the list was just rebuilt and i no longer
						  	// points at the same elements.
						  	break;
					 	}
						else
						if(rootPanel == button && !button.isCollapsed())
			 			{
							JPanel[] children = button.getChildren();
							for(int ii = 0; ii < children.length; ii++)
							{
					  			super.remove(children[ii]);
					  			item.removeElement(children[ii]);
							}
			   				// Collapsing removes the child panels by identity wherever they are,
			   				// then marks the root collapsed.
			   				button.setCollapsed(true);

							revalidate();
							repaint();
			  			}
					}
		  		}
			}
        	break;
      	}
  	}

  	/**
  	 * Returns early when the target is already pressed; otherwise only that index stays pressed.
  	 */
  	public void setActiveButton(int index)
  	{
    	if(((RootPanel)item.elementAt(index)).isPressed())
      		return;
     	for(int i = 0; i < item.size(); i++)
    	{
      		if(!(item.elementAt(i) instanceof RootPanel))
        		continue;
      		if(i == index)
        		((RootPanel)item.elementAt(i)).setPressed(true);  
      		else
        		((RootPanel)item.elementAt(i)).setPressed(false); 
    	}
  	}

  	/*
	** Toggles the expansion of the i-th root panel by simulating a click on it.
	*/

  	public void notifyCollapseExpand(int i)
  	{
   	  	int index = i;

    	for(int ii = 0; ii < item.size(); ii++)
    	{
      		if(!(item.elementAt(ii) instanceof RootPanel))
        		continue;
      		RootPanel rootPanel = (RootPanel)item.elementAt(ii);
      		if(rootPanel.isRoot())
      		{
				if(index <= 0)
				{
					ActionEvent e = new ActionEvent(rootPanel, 1001, "clickFromParent");
					RootPanelClicked(e);
					return;
				}
        		index--;
      		}
    	}
  	}
}
