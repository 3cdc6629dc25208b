/*
 * Holds the display name and position of one list entry, which is either a layout or an element
 * within a layout.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;

class DataItemBasic {
    protected String name;
    protected int layoutNumber = -1;
    /**
     * Stays -1 for entries built from a layout, which marks them as layouts and not elements.
     */
    protected int elemNumber = -1;
    
    
    DataItemBasic(LayoutData layout, int index){
        name = layout.getName();
        // Strips the text from the last '.' when it is not the first character, then, if both "-S"
        // and "-W" occur after the start, keeps the text from the 'S' of the last "-S". For
        // example, "job-S1-W2.pdf" becomes "S1-W2".
        if (name.lastIndexOf('.')>0){
            name = name.substring(0,name.lastIndexOf('.'));
        }
        if ((name.indexOf("-S")>0) && (name.indexOf("-W")>0)){
            name = name.substring(name.lastIndexOf("-S")+1,name.length());
        }
        this.layoutNumber = index;
    }
    
    DataItemBasic(ElementData element, int layoutInd, int elemInd){
        this.name = element.getRemoteName();
        this.layoutNumber = layoutInd;
        this.elemNumber= elemInd;
    }
}
