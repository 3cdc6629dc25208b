/*
 * Action event that carries, as two strings, which bar control changed and the option chosen for
 * it.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.event.ActionEvent;

public class ComplexBarEvent extends ActionEvent
{
    /**
     * Names for the changed object or option; the constructor does not check that passed strings
     * are among them.
     */
    public static final String ZOOM_OPTION = "Zoom option";    
    public static final String PREVIEW_MODE = "Preview Mode"; 
    public static final String IMPO_VIEW_MODE = "Impo View Mode";
    public static final String VIEW_PAGE = "View page";
    public static final String VIEW_SPREAD = "View spread";
    public static final String VIEW_LAYOUT = "View layout";
    
    protected String changedObject; 
	protected String choosenOption; 

    public ComplexBarEvent(Object source, String changedObject, String choosenOption)
    {
        // The action id is 0 and the command string is empty, so listeners must read
        // getChangedObject and getChoosenOption instead of getActionCommand.
        super(source,0, "");
        this.changedObject = changedObject;
		this.choosenOption = choosenOption;
    }
    
    public String getChangedObject()
    {
        return changedObject; 
    }
    
	public String getChoosenOption()
    {
        return choosenOption; 
    }    
}
