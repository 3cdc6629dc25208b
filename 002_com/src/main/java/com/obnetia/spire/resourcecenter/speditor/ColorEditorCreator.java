/*
 * Delegates the first editor request to EditorCreator; the static flag is set before that call, so
 * it stays set even if the call throws. The private constructor blocks instances.
 */
package com.obnetia.spire.resourcecenter.speditor;

import com.obnetia.spire.resourcecenter.speditor.utils.EditorCreator;

import javax.swing.JFrame;

/**
 * Creates the SpotColorEditor only once; later calls get null.
 */
public class ColorEditorCreator {

    private static boolean alreadyCalled = false;
    
    public static SpotColorEditor getEditor(JFrame frame){
        if (!alreadyCalled) {
            alreadyCalled = true;
	        return EditorCreator.createEditor(frame);
        } else {
            System.out.println("Attempting to create multiple SpotColorEditor instances - forbidden...");
            return null;
        }
     }
    
    private ColorEditorCreator() {
        super();
    }
}
