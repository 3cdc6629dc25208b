package com.obnetia.spire.administration.administrationapp;

import java.util.Vector;

import javax.swing.JPanel;

/**
 *	AbstractAdministrationListPanel displays list of panels.
 */

public abstract class AbstractAdministrationListPanel extends JPanel{
	/**
	 * Copy-on-write list: add and remove replace the whole Vector, so a fire loop that already
	 * holds the old Vector is never changed under it.
	 */
	private transient Vector viewItemSelectedListeners;

	/**
	 * - add admin item to items list.
	 *
	 * @param item AdmItem to be added to the administration list.
	 */
	public abstract void addViewItem(AdmItem item);

	/**
	 * selects first item of administration list
	 */
	public abstract void selectFirstItem();

	/**
	 * - select item of administration list.
	 *
	 * @param keyName String with key for select item of administration list.
	 */
	public abstract void selectItem(String keyName);

	/**
	 * - sets current active flow for list.
	 *
	 * @param flowName String with name of the current flow.
	 */
	public abstract void setCurrentFlow(String flowName);

	/**
	 * Removes a ViewItemSelectedListener listener so it no longer receives
	 * administration_panel events.
	 *
	 * @param l the administration_panelListener
	 */
	public synchronized void removeviewItemSelectedListener(ViewItemSelectedListener l){
		if((viewItemSelectedListeners != null) && viewItemSelectedListeners.contains(l))
		{
			// The clone is edited and then swapped in, leaving any list currently being iterated
			// by fireViewItemSelected untouched.
			Vector v = (Vector) viewItemSelectedListeners.clone();
			v.removeElement(l);
			viewItemSelectedListeners = v;
		}
	}

	/**
	 * Adds a ViewItemSelectedListener listener to receive administration_panel events
	 * when some item is selected.
	 *
	 * @param l the administration_panel Listener
	 */
	public synchronized void addviewItemSelectedListener(ViewItemSelectedListener l){
		// Starts with room for two listeners when none exist yet; otherwise copies the current
		// list so readers keep a stable snapshot.
		Vector v = viewItemSelectedListeners == null ? new Vector(2) : (Vector) viewItemSelectedListeners.clone();

		// Duplicates are ignored, so a listener added twice is still notified once per event.
		if(!v.contains(l))
		{
			v.addElement(l);
			viewItemSelectedListeners = v;
		}
	}

    /**
     * Not synchronized; it reads the listener reference once and walks that snapshot, so listeners
     * added or removed during firing take effect from the next event.
     */
    protected void fireViewItemSelected(ViewItemSelectedEvent e){
		if(viewItemSelectedListeners != null)
		{
			Vector listeners = viewItemSelectedListeners;
			int count = listeners.size();
			for(int i = 0; i < count; i++)
			{
			 // An exception from one listener is swallowed so the remaining listeners are still
			 // notified.
			 try
			 {
				    ((ViewItemSelectedListener) listeners.elementAt(i)).viewItemSelected(e);
			 }catch(Exception ex){}
			}
		}
	}
}
