package com.obnetia.brisque.javaFE.resources.pfcResources;

import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resourceCenter.ResourceTypeInterface;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This class is the PFCResource Dialog implementation of ResourceTypeInterface
 * It displays a list of all available profiles and supports editing operations
 * @see ResourceTypeInterface
 */
public class PFCResourcesDialog extends JPanel implements ResourceTypeInterface
{
    //---- Inner Components ----
    private PFCProfilesList profilesList;
    
	
    /**
     * Constructor
     */
    public PFCResourcesDialog() {
    }

    
    /**
     * Returns this component to be displayed
     * @return JComponent
     */
    public JComponent getResourceComponent(){
        // Returns null until initResourceType has created the list.
        return profilesList;
    }// getResourceComponent()

    
    /**
     * Save callback; there is nothing to store, so it always succeeds
     * @return boolean for success
     */
    public boolean save(){
        // No state is kept here, so there is never anything to write back.
        return true;
    }// save()

	
    /**
     * The main initializtion of this component, executed once after instaintiating, 
     * layouts all of the inner GUI components
     * @param utl, rc utilities passed on to the profiles list
     */
    public void initResourceType(RCUtils utl){
        // With a null layout, children show only if they carry their own bounds; this panel's size
        // is fixed at 708 x 516.
        setLayout(null);
        setBounds(0, 0, 708, 516);        

        // The list is built here rather than in the constructor, so it depends on the utilities
        // handed in.
        profilesList = new PFCProfilesList(utl);
        this.add(profilesList);    
    }// initResourceType()
    

}// PFCResourcesDialog
