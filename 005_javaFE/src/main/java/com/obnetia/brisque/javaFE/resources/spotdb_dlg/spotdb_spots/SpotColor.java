/*
 * Pairs a spot name with an AWT color. The color defaults to white and the name to the empty
 * string. Equality and ordering go by name alone, and toString returns the bare name.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

import java.awt.Color;

//-----------------------------------------------------------------------------------------------------------------------------------------------
public class SpotColor {
//-----------------------------------------------------------------------------------------------------------------------------------------------

 // instance vars:
 private String spotName = "";
 /**
  * White stays whenever no RGB triple is given, including the null that LabColor.getRGB returns
  * for an incomplete color.
  */
 private Color spotColor = Color.white;
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public SpotColor () {
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public SpotColor ( String name ) {
 	spotName = name;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public SpotColor ( String name, int[] rgb ) {
	// Only the first three entries are read. java.awt.Color rejects any entry outside 0–255 with
	// IllegalArgumentException, but values from LabColor.getRGB are already clamped to that range.
	if ( rgb != null )
 		spotColor = new Color(rgb[0],rgb[1],rgb[2]);

 	spotName = name;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public String toString () { return spotName; }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public boolean equals ( SpotColor other ) {
 	// Compares names only, so entries with the same name and different colors are equal. This
 	// overload takes a SpotColor and does not replace equals(Object).
 	return spotName.equals(other.getSpotName());
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public int compareTo ( SpotColor other ) {
 	// Orders by String.compareTo on the names, which is case-sensitive: "Blue" sorts before
 	// "azure".
 	return spotName.compareTo(other.getSpotName());
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public String getSpotName () { return spotName; }
 public Color getColor () { return spotColor; }
//-----------------------------------------------------------------------------------------------------------------------------------------------
}
