/*
 * Adds an icon type code to a list entry, taken from the layout's or the element's getIcon.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;

class DataItemWithIcon extends DataItemBasic{
    /**
     * Copied once when the entry is built, so a later change to the source's icon is not reflected
     * here.
     */
    public int iconType;
    
    // layout Data
    DataItemWithIcon(LayoutData layout, int index){
        super(layout,index);
        iconType  = layout.getIcon();
    }
    
    //  pageData
    DataItemWithIcon(ElementData element,int layoutInd, int elemInd){
        super(element,layoutInd,elemInd);
        iconType = element.getIcon();
    }
    
}
