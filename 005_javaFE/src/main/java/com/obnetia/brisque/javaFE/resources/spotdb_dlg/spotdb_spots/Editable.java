/*
 * Tracks pending edit state through modified, added and deleted flags; the deleted flag has no
 * boolean setter, only setDeleted and resetEditable.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 */

public interface Editable {

	public boolean wasModified();

	public boolean wasAdded();

	public boolean wasDeleted();

	public void setModified(boolean mod);

	public void setAdded(boolean add);

	public void setDeleted();

	public void resetEditable();
}
