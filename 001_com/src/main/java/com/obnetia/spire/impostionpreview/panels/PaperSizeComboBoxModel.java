/*
 * Combo box model for paper sizes that lets callers select an entry by a text alias rather than by
 * the entry object. setSelectedItem maps null to a placeholder caption and passes non-String
 * objects straight through. A String is matched first against each wrapper's display text built
 * from height and width, then against the wrapper's internal size name.
 */
package com.obnetia.spire.impostionpreview.panels;

import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

////////////////////////////////////////////////
//   PaperSizeComboBoxModel
//   tune the model of the paper size list to display as needed
class PaperSizeComboBoxModel extends DefaultComboBoxModel implements ImpositionFinalsInterface
{
    public PaperSizeComboBoxModel() {}

    public PaperSizeComboBoxModel(Object[] aList)
    {
        super(aList);
    }

    public PaperSizeComboBoxModel(Vector aVector)
    {
        super(aVector);
    }

    @Override
    public void setSelectedItem(Object aPaperSizeAlias)
    {
        // Null selects the placeholder caption instead of clearing the selection.
        if (aPaperSizeAlias == null)
        {
            super.setSelectedItem(CAPTION_SELECT_ITEM);
            return;
        }

        if (!(aPaperSizeAlias instanceof String))
        {
            super.setSelectedItem(aPaperSizeAlias);
            return;
        }

        // Well, a string alias has came, lets search on it
        for (int itmIdx=0; itmIdx < getSize(); itmIdx++)
        {
            // Every element must be a PaperSizeInfoWrapper, or this cast throws.
            PaperSizeInfoWrapper currItem = (PaperSizeInfoWrapper) getElementAt(itmIdx);
            // Display text here comes from height and width alone, and the first matching entry
            // wins.
            if (aPaperSizeAlias.equals(PaperSizeUtils.getInstance().findSizeDispaly(currItem.mPaperSizeInfo.getPaperHeight(),
                                                                                    currItem.mPaperSizeInfo.getPaperWidth() )))
            {
                super.setSelectedItem(getElementAt(itmIdx));
                return;
            }
        }

        // Hmmm, no element was selected so far - lets try to search by size names
        for (int itmIdx=0; itmIdx < getSize(); itmIdx++)
        {
            PaperSizeInfoWrapper currItem = (PaperSizeInfoWrapper) getElementAt(itmIdx);
            // If neither pass finds a match, the method returns without changing the selection.
            if (aPaperSizeAlias.equals(currItem.mPaperSizeInfo.getPaper_Size()))
            {
                super.setSelectedItem(getElementAt(itmIdx));
                return;
            }
        }
    }
}
