package com.obnetia.spire.dfdu.ui.common;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * AbstractListPanel is the basic class of view list panel. User can add these items
 * to AbstractItemPanel and ItemPanelParent.
 * 
 */
public abstract class AbstractListPanel extends JPanel
{
    /**
     * Copy-on-write list: add and remove replace the whole Vector instead of editing it, so a fire
     * loop that already holds the old Vector never sees it change under it. Null until the first
     * listener is added.
     */
    private transient Vector viewItemSelectedListeners;
    
    /**
     * Adds specified DFDUItem to AbstractListPanel.
     * @param item Specifies DFDUItem to adds to AbstractListPanel.
     */
    public abstract void addViewItem(DFDUItem item);

    /**
     * Selects first item of AbstractListPanel.
     */
    public abstract void selectFirstItem();

    /**
     * Selects item in AbstractListPanel which represented by specified String representing DFDUItem key name.
     * @param viewKey String that represents DFDUItem key name
     * to select item in AbstractListPanel which is represented by the same DFDUItem key name.
     */
    public abstract void selectItem(String viewKey);
    
    /**
     * Sets AbstractListPanel to show items which belongs to specified flow.
     * @param flowName String representing flow name of items to be shown in AbstractListPanel.
     */
    public abstract void setCurrentFlow(String flowName);

    /**
     * Removes specified listener.
     * @param l Specifies listener to be removed.
     */
    public synchronized void removeviewItemSelectedListener(ViewItemSelectedListener l) 
    {
		// Cloning only when the listener is present avoids replacing the list for a no-op removal.
		if(viewItemSelectedListeners != null && viewItemSelectedListeners.contains(l)) 
		{
			Vector v = (Vector) viewItemSelectedListeners.clone();
			v.removeElement(l);
			viewItemSelectedListeners = v;
		}
    }
    
	/**
	 * Adds specified listener.
	 * @param l Listener to be added.
	 */
    public synchronized void addviewItemSelectedListener(ViewItemSelectedListener l) 
    {
		// Starts with capacity 2 on first use; a listener already present is ignored, so each
		// listener gets at most one call per event.
		Vector v = viewItemSelectedListeners == null ? new Vector(2) : (Vector) viewItemSelectedListeners.clone();
		if (!v.contains(l)) 
		{
			v.addElement(l);
			viewItemSelectedListeners = v;
		}
	}

    /**
     * Fires ViewItemSelected event to listener.
     * @param e ViewItemSelectedEvent fired for listener.
     */
	protected void fireViewItemSelected(ViewItemSelectedEvent e) 
	{
		if (viewItemSelectedListeners != null) 
		{
			// Takes a local reference without locking; because writers swap in a new Vector, this
			// snapshot stays fixed for the whole loop.
			Vector listeners = viewItemSelectedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) 
			{
				// A failing listener is swallowed so the remaining listeners still receive the
				// event.
				try
				{
					((ViewItemSelectedListener) listeners.elementAt(i)).viewItemSelected(e);
				}catch(Exception ex)
				{
					
				}
			}
		}
	}
}
