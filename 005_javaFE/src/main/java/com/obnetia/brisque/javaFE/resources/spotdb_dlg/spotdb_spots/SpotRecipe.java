/*
 * Extends the donor spot into a recipe. Its entries, SpotRecipe2Donor, add a density between -99
 * and 99 to the name, tint and x2 of a donor entry. Construction and the list rules are inherited
 * from SpotDonor. clone relies on every list element being a SpotRecipe2Donor, and both the spot
 * and its entries report type 2.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

import java.util.Vector;

//-----------------------------------------------------------------------------------------------------------------------------------------------
public class SpotRecipe extends SpotDonor {
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public static class SpotRecipe2Donor extends Spot2Donor {

  	// Wertebereiche:
	public static final Integer DENSITY_MIN = new Integer (-99);
	public static final Integer DENSITY_MAX = new Integer (99);

	// Eigenschaften:
 	private Integer density = new Integer (0);

	// Konstruktor:
	public SpotRecipe2Donor () {
		super();
		density = new Integer (0);
	}
	public SpotRecipe2Donor ( String name ) {
		super(name);
		density = new Integer (0);
	}
	public SpotRecipe2Donor ( String name, float tint, int donorDensity ) {
		super(name,tint);
		try {
			// setDensity throws for values outside -99 to 99 and the exception is swallowed, so
			// density keeps its initial 0. A density of 150 is stored as 0, while -99 is kept.
			setDensity (new Integer (donorDensity));
		} catch (Exception e) {}
	}
	public SpotRecipe2Donor ( String name, float tint, int donorDensity, boolean xx2 ) {
		// x2 is passed on here, while the three-argument form leaves it false.
		super(name,tint,xx2);
		try {
			setDensity (new Integer (donorDensity));
		} catch (Exception e) {}
	}

	// to String:
	public String toString () {
		return super.toString() + "density: "+density;
	}
	// equils:
	public boolean equils ( Object obj ) {
 		SpotRecipe2Donor other = null;
 
 		// obj to class:
 		try {
 			other = (SpotRecipe2Donor)obj;
 		}
 		catch ( Exception e ) {
 			e.printStackTrace();
 			return false;
 		}
 
 		// A null argument makes super.equils return false, so density is never read on null.
 		// Otherwise name, tint, x2 and density must all match.
 		if ( super.equils(other) && density.equals( other.density ) )
 				return true;
 		else
 			return false;
	}
	// copy:
	public Object clone () {
		SpotRecipe2Donor o = null;
		// Spot2Donor.clone already gives the copy its own name and tint, so only density is copied
		// here.
		o = (SpotRecipe2Donor)super.clone();
		if ( o != null ) {
			o.density = new Integer(density.intValue());
		}
		return o;
	}
	
	// sonstiges:
	public int getSpotType() { return 2; }
	public Integer getDensity() { return density; }
	public void setDensity ( Integer val ) throws Exception {
 		// Null is ignored and the old density is kept. Both bounds are inclusive.
 		if ( val == null ) return;
 		if ( val.compareTo(DENSITY_MIN) >= 0 && val.compareTo(DENSITY_MAX) <= 0 )
 			density = val;
 		else
 			throw new Exception ("SpotRecipe2Donor: density is out of range");
	}
	/**
	 * These delegate to Spot2Donor's empty loader and storer.
	 */
	public void loader(Object[] args) { super.loader(args); }
	public void storer(Object[] args) { super.storer(args); }

 } // End of class SpotRecipe2Donor

//------------------------------------
// Konstruktor SpotRecipe()
//------------------------------------
public SpotRecipe () {}

//-----------------------------------------------------------------------------------------------------------------------------------------------
// Konstruktor
//-----------------------------------------------------------------------------------------------------------------------------------------------
public SpotRecipe ( String name ) { super(name); }

public SpotRecipe ( String name, Vector donorsTable, boolean cert, String comm ) {
	super(name, donorsTable, cert, comm);
}

public SpotRecipe ( String name, SpotRecipe2Donor[] donorsTable, boolean cert, String comm ) {
	// A SpotRecipe2Donor array is accepted where SpotDonor expects Spot2Donor[], and its entries
	// go into the donor list unchanged.
	super(name, donorsTable, cert, comm);
}

//-----------------------------------------------------------------------------------------------------------------------------------------------
 public Object clone () {
	SpotRecipe o = null;
	// SpotDonor.clone has already filled each slot with a clone, dispatched to
	// SpotRecipe2Donor.clone. The loop below overwrites those slots with new clones taken from
	// this spot's list.
	o = (SpotRecipe)super.clone();
	if ( o != null ) {
		// Every element must be a SpotRecipe2Donor. A plain Spot2Donor added through addDonor
		// makes this cast throw ClassCastException.
		for ( int i = 0; i < donors.size(); i++ )
        	o.donors.set( i, ( (SpotRecipe2Donor)((SpotRecipe2Donor)donors.get(i)).clone() ) );

		return o;
	}
 	return o;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public int getSpotType() { return 2; }
//------------------------------------------------------------------------------------------------------------------------------
}
