package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.pos.imposition.common.util.IPaperSheetLocator;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * This is the model for the ComboBox that holds the List of Bean of
 * <code>PaperSizeInfoWrapper</code> Objects.
 */
public class PaperSizeComboBoxModel extends DefaultComboBoxModel
        implements ImpositionFinalsInterface {
    // Optional sheet name lookup; when null, PaperSizeUtils is used.
    private IPaperSheetLocator paperSheetLocator = null;

    public PaperSizeComboBoxModel() {
    }

    public PaperSizeComboBoxModel(Object[] aList, IPaperSheetLocator paperSheetLocator) {
        this(aList);
        this.paperSheetLocator = paperSheetLocator;
    }

    public PaperSizeComboBoxModel(Object[] aList) {
        super(aList);
    }

    public PaperSizeComboBoxModel(Vector aVector) {
        super(aVector);
    }


    /**
     * Sets the selected item in the ComboBoxModel, matching the given alias
     * against paper name, paper display string and paper size string.
     */
    @Override
    public void setSelectedItem(Object aPaperSizeAlias) {
        if (aPaperSizeAlias == null) {
            // Null selects the caption item instead of clearing the selection.
            super.setSelectedItem(CAPTION_SELECT_ITEM);
            return;
        }
        if (aPaperSizeAlias instanceof PaperSizeInfoWrapper) {
            super.setSelectedItem(aPaperSizeAlias);
            return;
        }
        PaperSizeInfoWrapper currItem = null;
        // Loop-1 Compare on Paper Name
        for (int itmIdx = 0; itmIdx < getSize(); itmIdx++) {
            // Every element is assumed to be a PaperSizeInfoWrapper; any other element throws
            // ClassCastException.
            currItem = (PaperSizeInfoWrapper) getElementAt(itmIdx);
            if (currItem.getName().equals(aPaperSizeAlias)) {
                super.setSelectedItem(getElementAt(itmIdx));
                return;
            }
        }

        // Loop-2 Compare on Paper Display String
        for (int itmIdx = 0; itmIdx < getSize(); itmIdx++) {
            currItem = (PaperSizeInfoWrapper) getElementAt(itmIdx);
            Float width = new Float(currItem.getPaperWidth());
            Float height = new Float(currItem.getPaperHeight());
            Object sizeName = null;
            if (paperSheetLocator != null) {
                sizeName = paperSheetLocator.findSheetName(width, height);
            } else {
                PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();
                // The shared utility takes height before width, unlike the locator, which takes
                // width first.
                sizeName = paperSizeUtils.findSizeDispaly(height, width);
            }
            if (aPaperSizeAlias.equals(sizeName)) {
                super.setSelectedItem(getElementAt(itmIdx));
                return;
            }
        }

        // Loop-3 Compare on Paper Size String
        for (int itmIdx = 0; itmIdx < getSize(); itmIdx++) {
            currItem = (PaperSizeInfoWrapper) getElementAt(itmIdx);
            if (aPaperSizeAlias.equals(currItem.getPaperSize())) {
                super.setSelectedItem(getElementAt(itmIdx));
                return;
            }
        }
    }
}
