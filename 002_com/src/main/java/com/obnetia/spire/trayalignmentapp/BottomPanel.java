/*
 * Builds a fixed-size button bar on a light grey background, with a separator along the top, Back
 * and Next on the left, and Finish and Cancel on the right. The constructor sets a BorderLayout
 * before `initialize` runs, because `init` places the two button groups with BorderLayout regions.
 * `setTestabilityIDs` then gives each button a component name from `TrayAlignmentIDsDefs`. Back
 * and Next are public fields, while Cancel and Finish are package-private.
 */
package com.obnetia.spire.trayalignmentapp;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class BottomPanel extends JPanel {
	private Dimension m_Dimension = new Dimension( 220, 40 );
	public BRoundButton btnBack = new BRoundButton(TrayAlignmentDlg.getDisplayString("BP_Back"));
	public BRoundButton btnNext = new BRoundButton(TrayAlignmentDlg.getDisplayString("BP_Next"));
	BRoundButton btnCancel = new BRoundButton(TrayAlignmentDlg.getDisplayString("BP_Cancel"));
	BRoundButton btnFinish = new BRoundButton(TrayAlignmentDlg.getDisplayString("BP_Finish"));
	private void initialize() {
		init();
		setTestabilityIDs();
	}

	public BottomPanel() {
		// Must come before `initialize()`, since `init` adds children with WEST, EAST and NORTH
		// constraints that only a BorderLayout honours.
		setLayout( new BorderLayout() );
		initialize();
		setBackground(new Color( 220, 220, 220 ));

	}
	private void setTestabilityIDs(){
		btnBack.setName(TrayAlignmentIDsDefs.backBtn.getID());
		btnNext.setName(TrayAlignmentIDsDefs.nextBtn.getID());
		btnCancel.setName(TrayAlignmentIDsDefs.cancelBtn.getID());
		btnFinish.setName(TrayAlignmentIDsDefs.finishBtn.getID());
	}
	private void init(){
 		JPanel p1 = new JPanel();
    	p1.setBackground(new Color( 220, 220, 220 ));
		p1.setLayout( new GridBagLayout() );
 		p1.add( btnBack, new GridBagConstraints( 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 10, 12, 10, 0 ), 0, 0 ) );
 		// Weight 1 on the second cell gives it any spare width, and with NONE fill and a NORTHWEST
 		// anchor both buttons stay packed to the left.
 		p1.add( btnNext, new GridBagConstraints( 1, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 10, 8, 10, 0 ), 0, 0 ) );

    	JPanel p2 = new JPanel();
    	p2.setBackground(new Color( 220, 220, 220 ));
		p2.setLayout( new GridBagLayout() );
 		p2.add( btnFinish, new GridBagConstraints( 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets( 10, 8, 10, 0 ), 0, 0 ) );
 		// The right inset of 12 on Cancel matches Back's left inset of 12, so both outer buttons
 		// sit the same distance from the panel edges.
 		p2.add( btnCancel, new GridBagConstraints( 1, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 10, 8, 10, 12), 0, 0 ) );

 		this.add( p1, BorderLayout.WEST );
 		this.add( p2, BorderLayout.EAST );
 		SHorizontalSeparator sep = new SHorizontalSeparator();
 		this.add(sep, BorderLayout.NORTH);
	}

	@Override
	public Dimension getPreferredSize(){
		// Fixed at 220 by 40 regardless of the buttons' own sizes, and the same Dimension object
		// is returned on every call.
		return m_Dimension;
	}

}
