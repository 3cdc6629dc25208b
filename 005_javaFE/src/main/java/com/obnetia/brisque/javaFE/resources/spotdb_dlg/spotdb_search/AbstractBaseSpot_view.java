/*
 * Empty Swing panel used as the base type for spot detail views; neither constructor adds
 * anything, and the spot argument is ignored.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search;

import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;

import javax.swing.JPanel;

public class AbstractBaseSpot_view extends JPanel
{
	public AbstractBaseSpot_view() {}

    public AbstractBaseSpot_view(AbstractBaseSpot spot)
	{}

    public static void main(String[] args)
    {
        new AbstractBaseSpot_view();
    }
}
