package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

import java.io.Serializable;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 */

public abstract class AbstractBaseSpot implements Serializable, BaseSpot, Editable, Cloneable {

	// Spot Names
	/** Table spot type */
	public static final int SPOT_TABLE = 0;
	/** Donor spot type */
	public static final int SPOT_DONOR = 1;
	/** Recipe spot type */
	public static final int SPOT_RECIPE = 2;

	// types array
	public static final int[] SPOT_TYPES = {
		SPOT_TABLE,
		SPOT_RECIPE,
		SPOT_DONOR
	};

	/** spot name */
	protected String spotName = null;
	/** this spot's library */
	protected String spotLibrary = null;
	/** a string comment for this spot */
	protected String comment = null;
	/** is this spot certified or not */
	protected boolean certified = false;

	/** a modified flag */
	protected boolean wasModified = false;
	/** an added flag */
	protected boolean wasAdded = false;
	/** a deleted flag */
	protected boolean wasDeleted = false;

	// Constructor
	public AbstractBaseSpot() {	
		// Name, library and comment start as empty strings instead of null, so clone, equils and
		// toString can call methods on them.
		spotName = new String("");
		spotLibrary = new String("");
		comment = new String("");
	}

	/**
	 * The name is stored as given and may be null; library and comment default to empty.
	 */
	public AbstractBaseSpot(String name) {	
		spotName = name;					
		spotLibrary = new String("");
		comment = new String("");
	}

	public AbstractBaseSpot(String name, String library, String comm) {	
		spotName = name;					
		spotLibrary = library;
		comment = comm;
	}

	/**
	 * certified and comment are set after this(name), so comm replaces the empty default.
	 */
	public AbstractBaseSpot(String name, boolean cert,String comm) {	
		this(name);
		certified = cert;
		comment = comm;
	}

	// methods
	public Object clone() {
		AbstractBaseSpot o = null;
		try{
			// super.clone gives a shallow copy; the three strings are then copied, and a failed
			// clone returns null.
			o = (AbstractBaseSpot) super.clone();
		}catch(CloneNotSupportedException e){
			System.out.println("DcpColor isn't cloneable");
		}
		if (o != null) {
			// Throws NullPointerException if any of the three strings was set to null.
			o.spotName = new String(spotName);					
			o.spotLibrary = new String(spotLibrary);
			o.comment = new String(comment);
		}
		return o;
	}
	/**
	 * Compares name, comment and certified only; library is ignored. A non-spot argument returns
	 * false, but null throws a NullPointerException.
	 */
	public boolean equils(Object obj){
		AbstractBaseSpot other = null;
		try {
			other = (AbstractBaseSpot)obj;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		if (spotName.equals(other.spotName) &&
			comment.equals(other.comment) &&
			certified == other.certified) {
			return true;
		}
		else{
			return false;
		}
	}
	public String toString(){
		return new StringBuffer().append("spotName: ")
			.append(spotName).append(" spotLibrary: ").append(spotLibrary)
			.append(" certified: ").append(new Boolean(certified).toString())
			.append(" comment: ").append(comment).toString();
	}

	/**
	 * returns the spot's name
	 * @return the spot's name
	 */
	public String getSpotName(){
		return spotName;		
	}

	/**
	 * returns the spot's library
 	 * @return the spot's library
	 */
	public String getSpotLibrary(){
		return spotLibrary;		
	}

	/**
	 * returns the spot's type
 	 * @return the spot's type
	 */
	public int getSpotType() {	return -1;}

	/**
	 * is this spot certified or not
	 * @return certified: true/false
	 */
	public boolean isCertified(){
		return certified;
	}

	public void setCertified(boolean cert){
		certified = cert;
	}

	/**
	 * returns the spot Color parameters
	 * @return a SpotColor
	 */
	public abstract SpotColor getSpotColor();

	/**
	 * returns the spot's comment
	 * @return the spot's comment
	 */
	public String getComment(){
		return comment;			
	}

	// Setters for Spot's library, comment & name
	/**
	 * sets the new library name
 	 * @param name a new library name
	 */
	public void setLibraryName(String name) { 
		spotLibrary = name; 
	}
	/**
	 * sets the new Comment
 	 * @param comm a new Comment
	 */
	public void setComment(String comm) { 
		comment = comm; 
	}
	public void setSpotName(String name) { 
		spotName = name; 
	}

	// modified - adder - delete methods

	/**
	 * Returns a FLAG, is this spot was modified
	 * @return the FLAG
	 */
	public boolean wasModified() { 
		return wasModified; 
	}

	/**
	 * Returns a FLAG, is this spot was added
	 * @return the FLAG
	 */
	public boolean wasAdded() { 
		return wasAdded; 
	}

	/**
	 * Returns a FLAG, is this spot was deleted
	 * @return the FLAG
	 */
	public boolean wasDeleted() { 
		return wasDeleted; 
	}

	public void setModified(boolean mod) {
		wasModified = mod;
	}

	public void setAdded(boolean add) {
		wasAdded = add;
	}

	/**
	 * Deleted can only be set true here; resetEditable is the only way to clear it.
	 */
	public void setDeleted() { 
		wasDeleted = true; 
	}
	/**
	 * Clears all three edit flags together.
	 */
	public void resetEditable() {
		wasModified = false;
		wasAdded = false;
		wasDeleted = false;
	}
	public void loader(Object[] args) {}
	public void storer(Object[] args) {}
	public boolean isValid() {return true;}
}
