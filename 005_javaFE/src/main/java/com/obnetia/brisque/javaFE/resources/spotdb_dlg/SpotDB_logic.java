/*
 * Extends the spot library model with Swing change notification and the library-level operations
 * the dialog calls: reloading a modified library, listing copy targets and adding spots. Adding
 * spots takes two passes. addSpotsToLib first tries each spot without overriding conflicts and
 * returns the rejected ones. The caller may then pass that list to addConflictsToLib to force them
 * in. A static array shared across instances holds the spots picked for copying between libraries.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.SpotDB_execModel;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;

import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class SpotDB_logic
	extends SpotDB_execModel
{
	//**-- Attributes --**//

	//Change listeners support
	protected EventListenerList changeListeners = new EventListenerList();
	
	//Spots held for copying between libraries
	private static AbstractBaseSpot[] COPY_SPOT_ARRAY = null;
	
	//**-- Static Methods --**//
	public static void SetCopyArray(AbstractBaseSpot[] spotsArray) {
		// The field is static, so every SpotDB_logic in the JVM sees the same array until it is
		// replaced.
		COPY_SPOT_ARRAY = spotsArray;
	}
	
	public static AbstractBaseSpot[] GetCopyArray() {
		return COPY_SPOT_ARRAY;
	}
	

	//**-- Constructor --**//	
	public SpotDB_logic (BConnector conn)	{
		super(conn);
	}

	
	
	
	//**-- Methods --**//
	public void addChangeListener(ChangeListener x) {
		changeListeners.add(ChangeListener.class, x);
		// A new listener is notified at once, so it can sync with the current state without
		// waiting for the next fireChange.
		x.stateChanged(new ChangeEvent(this));
	}
	
	public void removeChangeListener(ChangeListener x) {
		changeListeners.remove(ChangeListener.class, x);
	}
	
	public void fireChange() {
		ChangeEvent c = new ChangeEvent(this);
		Object[] listeners = changeListeners.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == ChangeListener.class)
			{
				ChangeListener cl = (ChangeListener)listeners[i + 1];
				cl.stateChanged(c);
			}
		}
	}
	

	
	public boolean saveLibrary(AbstractExecSpotLibrary lib) {
		return lib.saveLibrary();
	}

	
	
	
	//------ Libraries Management -------
	
	public boolean reloadLibrary(AbstractExecSpotLibrary lib) {
		
		// An unmodified library is not reloaded and counts as success. Listeners are notified only
		// when a reload actually succeeds.
		if (!lib.wasModified())
			return true;

		if (lib.loader())
		{
			fireChange();
			return true;
		}
		else
			return false;
	}
	
	public Vector getCopyToLibList(AbstractExecSpotLibrary currentLibrary) {
		
		Vector copyToList = new Vector();
		Vector libs = getLibraries();
		for (int i = 0; i < libs.size(); i++)
		{
			// A target must share the current library's type and differ in name. Among three
			// libraries of one type, the two with other names qualify, and libraries of any other
			// type never do.
			if ((((AbstractExecSpotLibrary)libs.get(i)).getLibraryType().equals(currentLibrary.getLibraryType())) && (!((AbstractExecSpotLibrary)libs.get(i)).getLibraryName().equals(currentLibrary.getLibraryName())))
				copyToList.add((AbstractExecSpotLibrary)libs.get(i));
		}
		return copyToList;
	}
	
	//For case = "currentLibrary"
	//For case = "copyToLibrary"
	public Vector addSpotsToLib(	AbstractBaseSpot[] spotsForLib,
									AbstractExecSpotLibrary toLibrary,
									boolean isReplaceAll) {
	
		Vector conflicts = new Vector();
		for (int i = 0; i < spotsForLib.length; i++)
		{
			AbstractBaseSpot currentSpot = spotsForLib[i];
			
			// First time is done where user did not approve tentative conflict resolution.
			if (!toLibrary.addSpot(currentSpot, false))
				conflicts.add(currentSpot);
		}
			
		return conflicts;
	}
	
	public void addConflictsToLib(Vector conflictesInSpotsCopy, AbstractExecSpotLibrary toLibrary) {
		for (int i = 0; i < conflictesInSpotsCopy.size(); i++)
			toLibrary.addSpot((AbstractBaseSpot) conflictesInSpotsCopy.get(i), true);
	}

	
}
