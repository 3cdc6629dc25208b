/*
 * Shows a spot's donors as a read-only two-column table of donor name and tint, inside a fixed
 * 354x149 scroll pane. The spot constructor runs init first, which casts the spot to SpotDonor and
 * builds a table whose model reads the spot's donor list on every call. jbInit then lays out the
 * panel and places the table only if init produced one. The no-argument constructor skips init, so
 * it shows an empty scroll pane.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotDonor;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class SpotDonor_view extends AbstractBaseSpot_view
{
	SpotDonor mySpot=null;
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = null;

    public SpotDonor_view()
	{
        try
		{
            jbInit();
        }
		catch(Exception e)
		{
            e.printStackTrace();
        }
    }

    public SpotDonor_view(AbstractBaseSpot spot)
	{
        try
		{
			// init must come before jbInit, because jbInit adds jTable1 only when it is non-null.
			// This call is virtual, so a subclass override such as SpotRecipe_view's runs here
			// instead.
			init(spot);
            jbInit();
        }
		catch(Exception e)
		{
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
	{
        this.setLayout(null);
		this.setBackground(OutputDefinitions.DLGCOLOR);
        this.setSize(new Dimension(354, 149));
        jScrollPane1.setBounds(new Rectangle(0, 0, 354, 149));
		jScrollPane1.getViewport().setBackground(OutputDefinitions.DLGCOLOR);
		jScrollPane1.setBackground(OutputDefinitions.DLGCOLOR);
        this.add(jScrollPane1, null);
		if(jTable1!=null)
		{
			jTable1.setBackground(OutputDefinitions.DLGCOLOR);
			jTable1.setEnabled(false);
			jTable1.enableInputMethods(false);
			jTable1.getTableHeader().setReorderingAllowed(false);
			jScrollPane1.getViewport().add(jTable1, null);
		}
    }

	protected void init(AbstractBaseSpot spot)
	{
		try
		{
			// A spot that is not a SpotDonor throws here; the catch prints it and leaves jTable1
			// null, so the panel stays empty.
			mySpot=(SpotDonor)spot;
			TableModel dataModel = new AbstractTableModel()
			{
				public int getColumnCount()
				{
					return 2;
				}

				public String getColumnName(int columnIndex)
				{
					if(columnIndex==0)
						return new String("Donor Name");
					else if(columnIndex==1)
						return new String("Tint");

					return null;
				}

				public int getRowCount()
				{
					return mySpot.getDonors().size();
				}

				public Object getValueAt(int row, int col)
				{
					SpotDonor.Spot2Donor donor=(SpotDonor.Spot2Donor)mySpot.getDonors().get(row);
					if(donor==null)
						return null;

					if(col==0)
						return donor.getDonorName();
					else if(col==1)
						return donor.getTintValue();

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
