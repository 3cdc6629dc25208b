/*
 * Declares the shared spot contract: name, library, comment, certification, a type code and a
 * color, plus a validity check and loader/storer hooks that take untyped argument arrays.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 */

public interface BaseSpot{

	public String getSpotName();
	public String getSpotLibrary();
	public int getSpotType();
	public String getComment();
	public boolean isCertified();
	public void setSpotName(String name);
	public void setLibraryName(String name);
	public void setComment(String comm);
	public void setCertified(boolean cert);
	public SpotColor getSpotColor();
	public boolean isValid();
	public void loader(Object[] args);
	public void storer(Object[] args);
}
