/*
 * A combo box offering seven page-alignment choices, where each choice is a nameAndDef that pairs
 * a display name with a definition string. The first constructor call builds a static lookup list
 * shared by all instances. addItem uses that list to turn a String into the predefined entry whose
 * name matches it, ignoring case. fillAll and setTopLeftOnly replace the whole item list.
 */
package com.obnetia.brisque.common.output.ui;

import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.ui.beans.BComboBox;

import java.util.Vector;

public class BAlignmentComboBox extends BComboBox {

	static final public nameAndDef BOTTOM_RIGHT = new nameAndDef("Bottom-Right", "AlignBottomRight");
	static final public nameAndDef BOTTOM_CENTER = new nameAndDef("Bottom-Center", "AlignBottomCenter");
	static final public nameAndDef BOTTOM_LEFT = new nameAndDef("Bottom-Left", "AlignBottomLeft");
	static final public nameAndDef TOP_RIGHT = new nameAndDef("Top-Right", "AlignTopRight");
	static final public nameAndDef TOP_CENTER = new nameAndDef("Top-Center", "AlignTopCenter");
	static final public nameAndDef TOP_LEFT = new nameAndDef("Top-Left", "AlignTopLeft");
    static final public nameAndDef CENTER_CENTER = new nameAndDef("Center-Center", "AlignMiddleCenter");

    /**
     * Shared by every instance and filled once by createOptionList. Its order differs from
     * fillAll's display order, but that does not matter for lookup because every name is distinct.
     */
    static Vector vOption = null;
 
    /** Creates new BAlignmentComboBox */
    public BAlignmentComboBox() {
        createOptionList();
    }

	/**
	 * Adds the constants through super.addItem, so they go in as they are and skip the name lookup
	 * in addItem.
	 */
	public void fillAll()
	{
		super.removeAllItems();
		super.addItem(TOP_LEFT);
		super.addItem(TOP_CENTER);
		super.addItem(TOP_RIGHT);
		super.addItem(CENTER_CENTER);
		super.addItem(BOTTOM_LEFT);
		super.addItem(BOTTOM_CENTER);
		super.addItem(BOTTOM_RIGHT);
	}
	
	public void setTopLeftOnly()
	{
		super.removeAllItems();
		super.addItem(TOP_LEFT);
	}
    
    /**
     * For example, "top-left" matches "Top-Left" and adds the TOP_LEFT constant, while "Diagonal"
     * matches nothing and adds a new entry whose name and definition are both "Diagonal". An
     * object that is neither a String nor a nameAndDef is dropped without notice.
     */
    public void addItem(Object item)
    {
        if(item instanceof String)  // a known option name maps to its predefined entry
        {
            nameAndDef element;
            for (int i=0; i<vOption.size(); i++)
            {
                element = (nameAndDef) vOption.get(i);
                if(element.getName().compareToIgnoreCase((String)item) == 0)
                {
                   super.addItem(element);
                   return;
                }             
            }
            
            element = new nameAndDef((String)item, (String)item);
            super.addItem(element);
        }
        else
        {
            if(item instanceof nameAndDef)
                super.addItem(item);
        }
    }

    private void createOptionList() 
    {
        // This guard builds the static list only once, however many combo boxes are created.
        if(vOption != null)
            return;
                
        vOption = new Vector();
        vOption.addElement(BOTTOM_RIGHT);
        vOption.addElement(BOTTOM_CENTER);
        vOption.addElement(BOTTOM_LEFT);
        vOption.addElement(CENTER_CENTER);
        vOption.addElement(TOP_LEFT);
        vOption.addElement(TOP_CENTER);
        vOption.addElement(TOP_RIGHT);
    }
}
