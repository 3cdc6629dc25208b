/*
 * Builds a horizontal row holding a "Convention:" label and a combo box of naming conventions. The
 * combo lists the two fixed entries first, then any names the versioning-naming interface returns
 * through the connector, with duplicates skipped. The constructor fills the combo and then lays
 * out the row. A caller attaches its listener afterwards with setActionsListener and reads or
 * changes the selection through the accessors.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.versNaming.MyVersNamingIF;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * This panel contains convention widgets
 */
public class WorkModeAndConventionPanel extends JPanel {
    // Convention widgets
    BLabel lConvention = new BLabel("Convention:");
    
    // First set is obligatory - none and Creo defaults, other are optional
    static final String []obligatoryParamConvComboBox = {"None", "Creo Default"};
    /**
     * Filled in by the constructor. setActionsListener, initWidgets and every accessor dereference
     * it.
     */
    BComboBox         cmbConventions = null;
    
    BHorizontalSeparator sFirstSeparator = new BHorizontalSeparator();

	/**
	 * Holds whatever setActionsListener was last given. Null means no listener has been attached.
	 */
	ActionListener listener = null;

    /**
     * Constructor
     */
    public WorkModeAndConventionPanel(BConnector connector) {
        try {
            // The chooser has to exist before initWidgets runs, because initWidgets measures its
            // preferred width and adds it to the row.
            cmbConventions = createConventionsChooser(connector);
            if (cmbConventions == null) {
                throw new Exception("Failed to create conventions chooser BComboBox");
            }

            initWidgets();
        }
        catch (Exception e) {
            // Any failure here is only printed to stderr, so the constructor itself never throws.
            System.err.println("Failed to init WorkModeAndConventionPanel widgets");
            e.printStackTrace();
        }
    } //EOF constructor


    /**
     * Set ActionListener for subscribe on widgets events
     */
    public void setActionsListener(ActionListener _listener) {
    
        listener = _listener;
        
        // A null listener is stored and nothing is attached. Each non-null call adds one more
        // listener to the combo.
        if (listener == null) {
        	return;
        } 
        
		cmbConventions.addActionListener(listener);
		// This command string lets a listener shared by several widgets tell a convention change
		// apart from other events.
		cmbConventions.setActionCommand("ACTION_CONVENTION_CHANGED");		
	} //EOF setActionsListener

       
    /**
     * Create convention chooser with registered convention names
     *  @param connector   handle to connector instance
     */
    protected BComboBox createConventionsChooser(BConnector connector) {
        // The fixed entries go in first so that "None" is always at index 0, which
        // isNoneCurrConvention and setCurrConvention(int) rely on.
        Vector convToSet = new Vector();
        int ii = 0;
        
        // first - obligatory params
        for (ii = 0; ii < obligatoryParamConvComboBox.length; ii++) {
            convToSet.add(obligatoryParamConvComboBox[ii]);
        }
        
        // second - optional params - read list by JNI
        Vector inpConv = null;
        //get configured conventions          
        try{
        	// If this lookup throws, inpConv is set to null and the combo holds only the two fixed
        	// entries.
        	MyVersNamingIF versNam = new MyVersNamingIF(connector);
			inpConv = versNam.getDefinedConventionsList();
        } catch (Exception e) {
	    System.out.println("WorkModeAndConventionPanel exception during MyVersNamingIF::getDefinedConventionsList");
	    inpConv = null;
        }
        if(inpConv != null) {
            for(  ii=0; ii < inpConv.size(); ii++){
                // Names already present are skipped. For example, the input {"Creo Default", "A",
                // "A"} yields None, Creo Default, A.
                if( ! convToSet.contains( (String)inpConv.get(ii) ) ){
					convToSet.add(inpConv.get(ii));
                }                
            }
        }

        return new BComboBox(convToSet);
    } //EOF createConventionsChooser


    /**
     * Init conventions widgets
     */
    public void initWidgets() {
        // X_AXIS places the label, a 4-pixel gap, the combo and then glue, from left to right.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        setBackground(GUIConstraints.PanelBackground);

        // Init convention panel
        add(lConvention);
        add(Box.createRigidArea(new Dimension(4, 0)));
        
        //  conventions chooser
        cmbConventions.setFixedWidth(cmbConventions.getPreferredSize().width);
        add(cmbConventions);
        // The glue takes up any extra width, so the label and the combo, already fixed at its
        // preferred width, stay packed at the left.
        add(Box.createHorizontalGlue());
         
        // The insets are 20 pixels on the top, left and right, and 16 on the bottom.
        setBorder(new EmptyBorder(20, 20, 16, 20));
    } //EOF initWidgets


    /**
     * Accessors
     */
    public String getCurrConvention()           { return (String) cmbConventions.getSelectedItem(); }
    public void setCurrConvention(String convName) { cmbConventions.setSelectedItem(convName); }

    public void setCurrConvention(int convIndex){
        try{
            // JComboBox rejects an index below -1 or at or past the item count with
            // IllegalArgumentException. That exception is printed here, so the selection stays as
            // it was.
            cmbConventions.setSelectedIndex(convIndex);
        }
        catch(IllegalArgumentException ex){
            System.out.println("Required index doesn't exist in combo box! "+ ex);
        }
    }

    /**
     * True when the selected item equals the first fixed entry, "None".
     */
    public boolean isNoneCurrConvention() 
    { 	return getCurrConvention().equals(obligatoryParamConvComboBox[0]);}

} //EOF class WorkModeAndConventionPanel
