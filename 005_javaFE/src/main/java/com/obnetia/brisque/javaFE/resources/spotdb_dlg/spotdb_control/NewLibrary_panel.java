/*
 * Collects the name and type for a new spot library in a small form: a text field, and a combo box
 * whose choices come from AbstractSpotLibrary.SPOT_LIBRARY_TYPES, placed at fixed coordinates.
 * Callers show the panel in a dialog, then read getName and getType; nothing here checks the
 * input.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractSpotLibrary;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * This class provides a panel, which contains a information about creating of a new
 * spot library: name and type 
 *
 */
public class NewLibrary_panel extends JPanel {
  BLabel bLabel1 = new BLabel();
  BLabel bLabel2 = new BLabel();
  BTextField bTF_name = new BTextField();
  BComboBox bCB_type = new BComboBox(AbstractSpotLibrary.SPOT_LIBRARY_TYPES);

    public NewLibrary_panel() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * returns the library name entered by the user
     * @return
     */
    public String getName(){
    	// Overrides Component.getName, so it returns the typed text, not the component's name.
    	return this.bTF_name.getText();
    }

    public String getType(){
    	return (String)this.bCB_type.getSelectedItem();
    }
    
    /**
     * Describe different component's settings
     * @throws Exception
     */
    private void jbInit() throws Exception {
        bLabel1.setText("Name:");
        bLabel1.setBounds(new Rectangle(20, 22, 38, 16));
        // With a null layout, the bounds set here fix where each component sits, and the preferred
        // size lets an enclosing dialog size itself to 243 by 90.
        this.setLayout(null);
        this.setBackground(OutputDefinitions.DLGCOLOR);
        this.setSize(new Dimension(243, 90));
        this.setPreferredSize(new Dimension(243, 90));
        bLabel2.setText("Type:");
        bLabel2.setBounds(new Rectangle(20, 50, 38, 16));
        bTF_name.setBounds(new Rectangle(70, 20, 149, 20));
        bCB_type.setBounds(new Rectangle(70, 50, 149, 20));
        	
        this.add(bLabel1, null);
        this.add(bLabel2, null);
        this.add(bTF_name, null);
        this.add(bCB_type, null);
        
    }
}
