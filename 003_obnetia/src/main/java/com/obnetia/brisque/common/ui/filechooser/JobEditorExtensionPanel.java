package com.obnetia.brisque.common.ui.filechooser;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * Extension panel that places the selection before, at, or after a page number typed by the user.
 */
public class JobEditorExtensionPanel extends GenericExtensionPanel {
	/*
	 * Values for Location Combo Box
	 */
	private String[] locations = new String[] {"Before", "At", "After"};
	
	/*
	 * Widgets
	 */
	private BLabel locationLabel = new BLabel( "Location:" );
	private BLabel pageLabel = new BLabel( "Page:" );
	private BComboBox locationCB = new BComboBox( locations );
	private BUnitTextField pageTF = new BUnitTextField("",0,32767);
	
	/**
	 * Constructor
	 */
	public JobEditorExtensionPanel(BFileChooser fc) {
		super(fc);
		
		JPanel p = new JPanel( new GridBagLayout() );
		p.setOpaque( false );

		GridBagConstraints gbc = new GridBagConstraints( 0,0,1,1,0,0,
		        GridBagConstraints.WEST, GridBagConstraints.NONE,
			    new Insets(6,0,0,0), 0,0 );

		p.add( locationLabel, gbc );
		gbc.insets.left = 8;
		gbc.gridx++;
		p.add( locationCB, gbc );
		locationCB.addItemListener( new ItemListener() {
				public void itemStateChanged( ItemEvent e ) {
					setMinimumToState();
				}
			});
		gbc.gridx++;
		p.add( pageLabel, gbc );

		gbc.gridx++;
		pageTF.setColumns( 8 );
		p.add( pageTF, gbc );

		// Prevent the above from filling the horizontal space
		gbc.weightx = 1;
		gbc.gridx++;
		p.add( Box.createHorizontalStrut(1), gbc );

		this.add( p, BorderLayout.SOUTH );
	}

	/**
	 * Update the view and the minimum value of the page field.
	 */
	public void updateView() {
		super.updateView();
		setMinimumToState();
	}

	/**
	 * Set the minimum value of pageTF based on the selected location and
	 * the number of elements in the model.
	 */
	private void setMinimumToState() {
		int size = m_Model.getSize();

		// Indices follow the order of locations: 0 Before, 1 At, 2 After.
		switch ( locationCB.getSelectedIndex() ) {
		case 0:
			// Before, leave room for all elements ahead of the page
			pageTF.setMinimum( size + 1 );
			break;
		case 1:
			// At, can start at page 1
			pageTF.setMinimum( 1 );
			break;
		case 2:
			// After, can start after page 1
			pageTF.setMinimum( 1 );
			break;
		default:
			pageTF.setMinimum( 1 );
			break;
		}
	}

	public int getFromPosition() {
		int tfValue = (int)pageTF.getValue();
		switch ( locationCB.getSelectedIndex() ) {
		case 0:
			// Before, it will be placed minus the model size
			return tfValue - m_Model.getSize();
		case 1:
			// At, it will be placed as "at", the value must be used
			return tfValue;
		case 2:
			// After, it starts one past tfValue
			return tfValue + 1;
		default:
			return tfValue;
		}
	}

	public int getToPosition() {
		int tfValue = (int)pageTF.getValue();
		int size = m_Model.getSize();

		switch ( locationCB.getSelectedIndex() ) {
		case 0:
			// Before, ends just before the page
			return tfValue - 1;
		case 1:
			// At, ends at the last page of the selection
			return tfValue + ( (size == 0) ? 0 : size - 1);
		case 2:
			// After, ends after the page plus the selection
			return tfValue + ( ( size == 0 ) ? 1 : size );
		default:
			return tfValue;
		}
	}

	/////////////////////////////////////////////////////////////
	// GenericExtensionPanel Methods
    /**
     * Get the approve button's text.
     * @return String The text to use for the approve button.
     */
    public String getApproveButtonText() {
    	return("Add");
	}

	/**
	 * Get dialog's Title
	 * @return String The text to use for the dialog's title.
	 */
	public String getDialogTitle() {
    	return("Add");
	}

}
