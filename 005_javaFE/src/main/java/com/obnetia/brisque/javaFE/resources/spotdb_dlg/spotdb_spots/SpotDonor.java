/*
 * Models a spot mixed from other spots. SpotDonor keeps a Vector of Spot2Donor entries, and each
 * entry names a donor with a tint percentage and an x2 flag. While the inherited certified flag is
 * set, additions and removals are refused. Additions are also refused for an entry already in the
 * list. clone makes the copy's list and entries independent of the original, and the spot counts
 * as valid as soon as it has one donor.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

import java.io.Serializable;
import java.util.Vector;

//-----------------------------------------------------------------------------------------------------------------------------------------------
public class SpotDonor extends AbstractBaseSpot {
//-----------------------------------------------------------------------------------------------------------------------------------------------
 
 // Die Klasse Spot2Donor haelt alle Informationsfelder eines Donors
 public static class Spot2Donor implements Serializable, Cloneable {

  	// Wertebereiche:
  	public static final Float TINT_MIN = new Float (0);
  	public static final Float TINT_MAX = new Float (100);

	// Eigenschaften:
 	protected String donorName = null;
	/**
	 * The tint defaults to 100, the top of the range. Constructors that take a tint store it
	 * without a range check.
	 */
	protected Float tintValue = TINT_MAX;
	protected boolean x2 = false;

	// Konstruktor:
	public Spot2Donor () {
		donorName = new String("");
		tintValue = TINT_MAX;
		x2 = false;
	}
	public Spot2Donor ( String name ) {
		donorName = name;
		tintValue = TINT_MAX;
		x2 = false;
	}
	public Spot2Donor ( String name, float tint ) {
		donorName = name;
		// x2 keeps its field default of false in this constructor.
		tintValue = new Float (tint);
	}
	public Spot2Donor ( String name, float tint, boolean xx2 ) {
		donorName = name;
		tintValue = new Float (tint);
		x2 = xx2;
	}
	
	// to String:
	public String toString () {
		return "donorName: "+donorName +
			"tintValue: "+tintValue+
			"x2: "+Boolean.toString(x2);
	}
	// equils:
	public boolean equils ( Object obj ) {
 		Spot2Donor other = null;
 
 		// obj to class:
 		try {
 			// A null argument passes the cast and is then rejected by the null test below. An
 			// object of another class prints its stack trace and yields false.
 			other = (Spot2Donor)obj;
 		}
 		catch ( Exception e ) {
 			e.printStackTrace();
 			return false;
 		}
 
 		// Name, tint (by Float.equals) and x2 must all agree. ("Cyan", 50, false) matches another
 		// ("Cyan", 50, false) but not ("Cyan", 50, true).
 		if ( other != null &&
 			 donorName.equals(other.donorName) &&
 			 tintValue.equals(other.tintValue) &&
 			 x2 == other.x2 )
 				return true;
 		else
 			return false;
	}
	// copy:
	public Object clone () {
		Spot2Donor o = null;
		try {
			// Object.clone copies all fields shallowly. Spot2Donor implements Cloneable, so the
			// catch is not reached for this class, and the lines below give the copy its own
			// String and Float.
			o = (Spot2Donor)super.clone();
		}
		catch (CloneNotSupportedException e) {
			System.out.println ("Spot2Donor isn't cloneable");
		}
		if ( o != null ) {
			o.donorName = new String(donorName);
			o.tintValue = new Float(tintValue.floatValue());
			o.x2 = x2;
		}
		return o;
	}
	
	// sonstiges:
	public int getSpotType() { return 1; }
	public String getDonorName () { return donorName; }
	public Float getTintValue() { return tintValue; }
	public void setTintValue ( Float val ) throws Exception {
 		// Null is ignored and the current tint is kept, unlike LabColor's setters. A value outside
 		// 0–100 throws and leaves the tint unchanged.
 		if ( val == null ) return;
 		if ( val.compareTo(TINT_MIN) >= 0 && val.compareTo(TINT_MAX) <= 0 )
 			tintValue = val;
 		else
 			throw new Exception ("Spot2Donor: tintValue is out of range");		
	}
	public void loader(Object[] args) { }; // intentionally empty
	public void storer(Object[] args) { }; // intentionally empty

 } // End of class Spot2Donor

 // instance vars:
 protected Vector donors = new Vector();

//------------------------------------
// Konstruktor SpotDonor()
//------------------------------------
public SpotDonor () {}

//-----------------------------------------------------------------------------------------------------------------------------------------------
// Konstruktor
//-----------------------------------------------------------------------------------------------------------------------------------------------
public SpotDonor ( String name ) { super(name); }

/**
 * Uses the caller's Vector itself rather than a copy, so later changes through either reference
 * show in both. toString and clone cast every element to Spot2Donor.
 */
public SpotDonor ( String name, Vector donorsTable, boolean cert, String comm ) {
	super(name, cert, comm);
	donors = donorsTable;
}

public SpotDonor ( String name, Spot2Donor[] donorsTable, boolean cert, String comm ) {
	super(name, cert, comm);
	// Copies the array's references into the field's own Vector, while the donor objects stay
	// shared with the array. A null array throws NullPointerException.
	for ( int i = 0; i < donorsTable.length; i++ )
		donors.add ( donorsTable[i] );
}

//-----------------------------------------------------------------------------------------------------------------------------------------------
 public String toString () {
	String tmp = super.toString() + "donors: ";
	// Donor strings are appended back to back with no separator.
	for ( int i = 0; i < donors.size(); i++ )
		tmp += ( (Spot2Donor)donors.get(i) ).toString();
	return tmp;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public Object clone () {
	SpotDonor o = null;
	o = (SpotDonor)super.clone();
	if ( o != null ) {

        // Vector.clone copies only references, so each slot is then replaced with a clone of the
        // original's donor. Without this loop the two spots would share their donor entries.
        o.donors = (Vector)donors.clone();		// clone vector first
		for ( int i = 0; i < donors.size(); i++ )
        	o.donors.set( i, ( (Spot2Donor)((Spot2Donor)donors.get(i)).clone() ) );

		return o;
	}
 	return o;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public boolean isValid () {
	// Only the list size matters; neither certified nor the donor contents affect validity.
	if ( donors.size() == 0 ) return false;
	else return true;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public SpotColor getSpotColor () {
 	// The color stays at SpotColor's white default, because this class has no color values of its
 	// own.
 	return new SpotColor(spotName);
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public Vector getDonors () { return donors; }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public int getSpotType() { return 1; }
//----------------------------------------------------------------------------------------------------------------------------------------------
public void loader ( Object[] args ) { super.loader(args); }
public void storer ( Object[] args ) { super.storer(args); }
//----------------------------------------------------------------------------------------------------------------------------------------------
 public boolean addDonor ( Spot2Donor donor ) {
	// A certified spot is locked: the call returns false and leaves the list unchanged.
	if ( certified ) return false;
	// Vector.contains uses equals(Object), and Spot2Donor defines equils rather than equals. Only
	// the very same instance therefore counts as a duplicate, and a new entry with the same name
	// and tint is still added.
	if ( containsDonor(donor) ) return false;
	return donors.add (donor);
 }
//------------------------------------------------------------------------------------------------------------------------------
 public boolean deleteDonor ( Spot2Donor donor ) {
	if ( certified ) return false;
	if ( !containsDonor(donor) ) return false;
	// Vector.remove deletes the first element equal to the argument, by the same identity rule.
	return donors.remove (donor);
 }
//------------------------------------------------------------------------------------------------------------------------------
 public boolean deleteDonor ( int donorInd ) {
	if ( certified ) return false;
	// An out-of-range index returns false instead of throwing, for example index 3 on a list of
	// three.
	if ( donorInd < 0 || donorInd >= donors.size() ) return false;
	donors.removeElementAt (donorInd);
	return true;
 }
//------------------------------------------------------------------------------------------------------------------------------
 private boolean containsDonor ( Spot2Donor donor ) {
 	return donors.contains (donor);
 }
//------------------------------------------------------------------------------------------------------------------------------
 public boolean containsDonor ( String donorName ) {
	// Linear scan with an exact, case-sensitive name match. Unlike the private overload, it finds
	// an entry with an equal name even when it is a different instance.
	for ( int i = 0; i < donors.size(); i++ )
		if ( ((Spot2Donor)donors.get(i)).getDonorName().equals(donorName) )
			return true;

	return false;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
}
