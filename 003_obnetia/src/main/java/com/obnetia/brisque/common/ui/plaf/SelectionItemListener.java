package com.obnetia.brisque.common.ui.plaf;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* Clears the semi-selected state of a BCheckBox once it becomes selected. */
class SelectionItemListener implements ItemListener {

	public void itemStateChanged(ItemEvent e) {
	    BCheckBox cb = (BCheckBox) e.getSource();
	    // Selecting the box ends its semi-selected state; deselecting leaves that state as it is.
	    if ((e.getStateChange() == ItemEvent.SELECTED) && (cb.isSemiSelected())) {
		    	cb.setSemiSelected(false);
	    }   
	}   
	
}
