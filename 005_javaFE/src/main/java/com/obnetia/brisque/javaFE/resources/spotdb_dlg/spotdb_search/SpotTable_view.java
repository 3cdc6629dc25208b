/*
 * Builds a read-only panel that shows one table spot's color values in three columns of disabled
 * text fields, each next to a short label: L, a and b on the left, four CMYK values in the middle,
 * and six hexa channels on the right. The constructor first places every component at fixed
 * coordinates with jbInit. It then calls init, which casts the spot and copies its preformatted
 * strings into the fields. The spot is read only once, at construction, and any exception from
 * either step is printed rather than thrown.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotTable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 */

public class SpotTable_view extends AbstractBaseSpot_view {
	/** a pointer to the corresponding TABLE Spot */
	private SpotTable mySpot = null;

	/**
	 * Labels 1 to 3 caption L, a and b, labels 4 to 7 caption the CMYK column, and labels 8 to 13
	 * caption the hexa column, where C, M, Y and K repeat with O and G below them.
	 */
	BLabel bLabel1 = new BLabel();
	BLabel bLabel2 = new BLabel();
	BLabel bLabel3 = new BLabel();
	BLabel bLabel4 = new BLabel();
	BLabel bLabel5 = new BLabel();
	BLabel bLabel6 = new BLabel();
	BLabel bLabel7 = new BLabel();
	BLabel bLabel8 = new BLabel();
	BLabel bLabel9 = new BLabel();
	BLabel bLabel10 = new BLabel();
	BLabel bLabel11 = new BLabel();
	BLabel bLabel12 = new BLabel();
	BLabel bLabel13 = new BLabel();
	/**
	 * The L, a and b fields sit at x=54, the CMYK fields at x=156 and the bTF_H* hexa fields at
	 * x=260, each 59 pixels wide and 20 high.
	 */
	BTextField bTF_L = new BTextField();
	BTextField bTF_a = new BTextField();
	BTextField bTF_b = new BTextField();
	BTextField bTF_C = new BTextField();
	BTextField bTF_M = new BTextField();
	BTextField bTF_Y = new BTextField();
	BTextField bTF_K = new BTextField();
	BTextField bTF_HC = new BTextField();
	BTextField bTF_HM = new BTextField();
	BTextField bTF_HY = new BTextField();
	BTextField bTF_HK = new BTextField();
	BTextField bTF_HO = new BTextField();
	BTextField bTF_HG = new BTextField();

	/**
	 * constructor
	 * @param spot a TABLE Spot (a pointer to the corresponding Data)
	 */
	public SpotTable_view(AbstractBaseSpot spot) {
		// If jbInit or init throws, the stack trace is printed and construction still completes,
		// so the caller gets a panel that may be only partly laid out or filled.
		try {
			jbInit();
			init(spot);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	////////////////////
	// Initialization //
	////////////////////

	private void jbInit() throws Exception {
		bLabel1.setText("L:");
		bLabel1.setBounds(new Rectangle(32, 0, 16, 16));
		// A null layout lets the setBounds calls put each component at fixed pixel coordinates;
		// with a layout manager those bounds would be recomputed.
		this.setLayout(null);
		this.setBackground(OutputDefinitions.DLGCOLOR);
		// The 354 by 149 size fits the farthest field: the last hexa field ends at x 260+59=319
		// and y 127+20=147.
		this.setSize(new Dimension(354, 149));
		bLabel2.setText("a:");
		bLabel2.setBounds(new Rectangle(32, 25, 16, 16));
		bLabel3.setText("b:");
		bLabel3.setBounds(new Rectangle(32, 51, 16, 16));
		bLabel4.setText("C:");
		bLabel4.setBounds(new Rectangle(134, 0, 16, 16));
		bLabel5.setText("M:");
		bLabel5.setBounds(new Rectangle(134, 25, 16, 16));
		bLabel6.setText("Y:");
		bLabel6.setBounds(new Rectangle(134, 51, 16, 16));
		bLabel7.setText("K:");
		bLabel7.setBounds(new Rectangle(134, 77, 16, 16));
		bLabel8.setText("C:");
		bLabel8.setBounds(new Rectangle(236, 0, 16, 16));
		bLabel9.setText("M:");
		bLabel9.setBounds(new Rectangle(236, 25, 16, 16));
		bLabel10.setText("Y:");
		bLabel10.setBounds(new Rectangle(236, 51, 16, 16));
		bLabel11.setText("K:");
		bLabel11.setBounds(new Rectangle(236, 77, 16, 16));
		bLabel12.setText("O:");
		bLabel12.setBounds(new Rectangle(236, 103, 16, 16));
		bLabel13.setText("G:");
		bLabel13.setBounds(new Rectangle(236, 129, 16, 16));
		// Disabling the field and making it non-editable stops user input, and the black disabled
		// text colour keeps the value readable instead of greyed; the same three calls repeat for
		// every field.
		bTF_L.setEnabled(false);
		bTF_L.setDisabledTextColor(Color.black);
		bTF_L.setEditable(false);
		bTF_L.setBounds(new Rectangle(54, 0, 59, 20));
		bTF_a.setEnabled(false);
		bTF_a.setDisabledTextColor(Color.black);
		bTF_a.setEditable(false);
		bTF_a.setBounds(new Rectangle(54, 23, 59, 20));
		bTF_b.setEnabled(false);
		bTF_b.setDisabledTextColor(Color.black);
		bTF_b.setEditable(false);
		bTF_b.setBounds(new Rectangle(54, 49, 59, 20));
		bTF_C.setEnabled(false);
		bTF_C.setDisabledTextColor(Color.black);
		bTF_C.setEditable(false);
		bTF_C.setBounds(new Rectangle(156, 0, 59, 20));
		bTF_M.setEnabled(false);
		bTF_M.setDisabledTextColor(Color.black);
		bTF_M.setEditable(false);
		bTF_M.setBounds(new Rectangle(156, 23, 59, 20));
		bTF_Y.setEnabled(false);
		bTF_Y.setDisabledTextColor(Color.black);
		bTF_Y.setEditable(false);
		bTF_Y.setBounds(new Rectangle(156, 49, 59, 20));
		bTF_K.setEnabled(false);
		bTF_K.setDisabledTextColor(Color.black);
		bTF_K.setEditable(false);
		bTF_K.setBounds(new Rectangle(156, 75, 59, 20));
		bTF_HC.setEnabled(false);
		bTF_HC.setDisabledTextColor(Color.black);
		bTF_HC.setEditable(false);
		bTF_HC.setBounds(new Rectangle(260, 0, 59, 20));
		bTF_HM.setEnabled(false);
		bTF_HM.setDisabledTextColor(Color.black);
		bTF_HM.setEditable(false);
		bTF_HM.setBounds(new Rectangle(260, 23, 59, 20));
		bTF_HY.setEnabled(false);
		bTF_HY.setDisabledTextColor(Color.black);
		bTF_HY.setEditable(false);
		bTF_HY.setBounds(new Rectangle(260, 49, 59, 20));
		bTF_HK.setEnabled(false);
		bTF_HK.setDisabledTextColor(Color.black);
		bTF_HK.setEditable(false);
		bTF_HK.setBounds(new Rectangle(260, 75, 59, 20));
		bTF_HO.setEnabled(false);
		bTF_HO.setDisabledTextColor(Color.black);
		bTF_HO.setEditable(false);
		bTF_HO.setBounds(new Rectangle(260, 101, 59, 20));
		bTF_HG.setEnabled(false);
		bTF_HG.setDisabledTextColor(Color.black);
		bTF_HG.setEditable(false);
		bTF_HG.setBounds(new Rectangle(260, 127, 59, 20));
		// Every component has absolute bounds and none overlap, so the order of these add calls
		// does not change where anything appears.
		this.add(bTF_HC, null);
		this.add(bTF_L, null);
		this.add(bTF_HG, null);
		this.add(bTF_HM, null);
		this.add(bLabel1, null);
		this.add(bLabel2, null);
		this.add(bLabel8, null);
		this.add(bLabel9, null);
		this.add(bLabel10, null);
		this.add(bLabel11, null);
		this.add(bLabel12, null);
		this.add(bLabel13, null);
		this.add(bTF_a, null);
		this.add(bLabel3, null);
		this.add(bTF_b, null);
		this.add(bTF_HY, null);
		this.add(bTF_HK, null);
		this.add(bTF_HO, null);
		this.add(bLabel4, null);
		this.add(bTF_C, null);
		this.add(bLabel5, null);
		this.add(bLabel6, null);
		this.add(bLabel7, null);
		this.add(bTF_M, null);
		this.add(bTF_Y, null);
		this.add(bTF_K, null);
	}

	/**
	 * initialization : set the data in the fields 
	 * @param spot a Table Spot (a pointer to the corresponding Data)
	 */
	private void init(AbstractBaseSpot spot) {
		try {
			// A spot of any other subclass makes this cast throw ClassCastException; the trace is
			// printed and the method returns with every field left empty.
			mySpot = (SpotTable)spot;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// Each getter already returns a display string, so the values appear exactly as SpotTable
		// formats them, with no parsing or rounding here.
		bTF_L.setText(mySpot.getL_string());
		bTF_a.setText(mySpot.getA_string());
		bTF_b.setText(mySpot.getB_string());
		bTF_C.setText(mySpot.getC_string());
		bTF_M.setText(mySpot.getM_string());
		bTF_Y.setText(mySpot.getY_string());
		bTF_K.setText(mySpot.getK_string());
		bTF_HC.setText(mySpot.getHexaC_string());
		bTF_HM.setText(mySpot.getHexaM_string());
		bTF_HY.setText(mySpot.getHexaY_string());
		bTF_HK.setText(mySpot.getHexaK_string());
		bTF_HO.setText(mySpot.getHexaO_string());
		bTF_HG.setText(mySpot.getHexaG_string());
	}

}
