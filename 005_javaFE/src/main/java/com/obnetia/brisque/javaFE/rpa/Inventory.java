package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryPalette;

import java.awt.Component;
import java.util.Vector;

/**
 * Palette that forwards drag and drop handling to the InventoryPalette placed as the first
 * component of its content pane.
 */
public class Inventory extends PreviewPalette {

    public static String APP_ID = "INVENTORY"; 
    private String APP_TITLE = "Inventory";

    public String getAppID(){
        return APP_ID;
    }
    
    public String getAppTitle(){
        return APP_TITLE;
    }

    /**
     * Determines which components may be drag sources, delegating to the inventory palette if present.
     *
     * returns null, of no DnD source defined, otherwise returns Vector with the DnD sources
     */
    public Vector getDnDSources(){
        
        if (contentPane.getComponentCount() > 0 ){
            return  ((InventoryPalette)contentPane.getComponent(0)).getDnDSources();
        } else{
            //default - not in any DnD
            return null;
        }
    }

    /**
     * Determines a Vector of components, which may become DnD target, delegating to the inventory palette if present.
     *
     * returns null, of no DnD targets defined, otherwise returns Vector with the DnD targets
     */
    public Vector getDnDTargets(){

        if (contentPane.getComponentCount() > 0 ){
            return  ((InventoryPalette)contentPane.getComponent(0)).getDnDTargets();
        } else{
            //default - not in any DnD
            return null;
    }
    }

    /**
     * Called whenever Drag Source has changed mouse has been dragged well enough to be interpreted as the DnD. DnD in this case has been initiated by target - palette
     * returns action allowed to be performed from this source
     */


    public int startDragAndDrop(Component source, int x, int y) {
        if (contentPane.getComponentCount() > 0 ){
            return 2;
        } else {
            //default - no DnD
            return 0;
        }
    }

    /**
     * Interogated about the action to be performed if a specified source and target were to deposit on a specified
     * location
     *
     * @param source who want to DnD
     * @param target who receives
     * @param x location in windows terms
     * @param y location in windows terms
     *
     * @return action allowed for a specified source and target
     */
    public int acceptDragAndDrop(Component source, Component target, int x, int y) {
        
        // Only the first component is consulted; further components are ignored.
        if (contentPane.getComponentCount() > 0) {
            return ((InventoryPalette)contentPane.getComponent(0)).acceptDragAndDrop(source, target, x, y);
        }
        
        //default - no DnD
        return 0;
    }

    /**
     * Notifies the palette, that aspecified source and target dropped on a specified location with a given DnD action. 
     * Most likely interested would be the target object, but passing the source object in may be useful, if target would 
     * be simply constructed from the source object
     */
	public void dragAndDrop(Component source, Component target, int x, int y, int dndAction) {
        if (contentPane.getComponentCount() > 0) {
            ((InventoryPalette)contentPane.getComponent(0)).dragAndDrop(source, target, x, y, dndAction);
        }
	}

    /**
     * Notifies the palette that a drag and drop operation has ended. Does nothing here.
     */
	public void dragAndDropEnd(Component sourceObject, boolean dropSuccess) {
	}

}
