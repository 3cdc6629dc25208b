/*
 * Builds a left-aligned pop-up row holding a check box, an optional icon and a label, separated by
 * fixed 10 and 5 pixel gaps. The row has a light grey background and a height of 19 pixels, and it
 * keeps its label string as its value.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

class PopUpCheckBoxRow extends JPanel
{
	BCheckBox box = new BCheckBox(); 
	String value;

	/**
	 * Only this constructor applies the viewer's default font to the check box.
	 */
	public PopUpCheckBoxRow( String value ) {
		box.setFont( MessageViewer.defaultFont );
		init( value, null );
	}

	public PopUpCheckBoxRow( String value, ImageIcon icon ) {
		init( value, icon );
	}


	private void init( String value, ImageIcon icon ) {
		setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ));
		add( Box.createHorizontalStrut(10) );
		setBackground( BUI.getColor( "brisque.COLOR_238_238_238" ));
		this.value = value;
		add( box );
		add( Box.createHorizontalStrut(5) );
		if( icon != null ) {
			add( new JLabel( icon ));
			add( Box.createHorizontalStrut(5) );
		}
		JLabel label = new JLabel( value );
		label.setFont( MessageViewer.defaultFont );
		add( label );
		add( Box.createHorizontalStrut(5) );
		// Keeps the width the layout asks for but fixes the height at 19.
		setPreferredSize( new Dimension( (int)getPreferredSize().getWidth(), 19 ));
	}
	
	public AbstractButton getSelectable() {
		return box;
	}

	public String getValue() {
		return value;
	}

	public JPanel getPanel() {
		return this;
	}

	/**
	 * Compares the stored value with the argument itself, so a row built for "Error" equals the
	 * string "Error".
	 */
	public boolean equals( Object obj ) {
		return value.equals( obj );
	}
}
