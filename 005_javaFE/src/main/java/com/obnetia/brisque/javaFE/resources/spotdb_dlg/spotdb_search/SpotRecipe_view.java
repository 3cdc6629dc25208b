/*
 * Variant of the donor view for recipe spots that adds a third Density column. Its constructor
 * passes the spot to the parent constructor, whose virtual init call lands in the override here,
 * so the parent's jbInit then places this three-column table.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search;

import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotDonor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotRecipe;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class SpotRecipe_view extends SpotDonor_view
{
    /**
     * Implicitly runs the parent no-argument constructor, giving an empty scroll pane.
     */
    public SpotRecipe_view()
	{
    }

    public SpotRecipe_view(AbstractBaseSpot spot)
	{
        super(spot);
    }

	protected void init(AbstractBaseSpot spot)
	{
		try
		{
			mySpot=(SpotDonor)spot;
			TableModel dataModel = new AbstractTableModel()
			{
				public int getColumnCount()
				{
					return 3;
				}

				public String getColumnName(int columnIndex)
				{
					if(columnIndex==0)
						return new String("Donor Name");
					else if(columnIndex==1)
						return new String("Tint");
					else if(columnIndex==2)
						return new String("Density");

					return null;
				}

				public int getRowCount()
				{
					return mySpot.getDonors().size();
				}

				public Object getValueAt(int row, int col)
				{
					// Unlike the parent, rows are read as SpotRecipe2Donor from a SpotRecipe, so
					// the spot passed in must be a SpotRecipe holding such elements.
					SpotRecipe.SpotRecipe2Donor donor=(SpotRecipe.SpotRecipe2Donor)((SpotRecipe)mySpot).getDonors().get(row);
					if(donor==null)
						return null;

					if(col==0)
						return donor.getDonorName();
					else if(col==1)
						return donor.getTintValue();
					else if(col==2)
						return donor.getDensity();

					return null;
				}
			};
			jTable1=new JTable(dataModel);
		}
		catch(Exception e)
		{
            e.printStackTrace();
        }
	}
}
