/*
 * Swaps in this application's controls and font for the template layout panel whose fields and
 * behaviour come from TemplateLayoutPanelBase. The base constructor receives the screen data bean,
 * and initControls fills the inherited control fields with this application's button, label and
 * check box types. getSkinFont supplies CommonDefs.DEFAULT_FONT to the base.
 */
package com.obnetia.spire.impositionbuilder.panels;

import com.obnetia.pos.imposition.common.component.CNumericField;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.panels.TemplateLayoutPanelBase;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SToggleButton;
import com.obnetia.spire.impositionbuilder.util.CommonDefs;

import java.awt.Dimension;
import java.awt.Font;

public class TemplateLayoutPanel extends TemplateLayoutPanelBase {

    /**
     * Constructor
     *
     * @param sat Screen dependant data bean
     */
    public TemplateLayoutPanel(TBScreenDataBean sat) {
        super(sat);
    }    

    /**
     * Gets this application default font
     *
     * @return Skin default font
     */
    @Override
    protected Font getSkinFont() {
        return CommonDefs.DEFAULT_FONT;
    }

    /**
     * Initializes all controls - loads images and sets some attributes
     */
    @Override
    public void initControls() {
        // The apply-changes control is a check box rather than a push button, driven by an
        // ApplyChangesAction built with its caption.
        applyChangesButton = new SCheckBox(
                new ApplyChangesAction(CAPTION_APPLY_CHANGES));
        frontButton = new SToggleButton();
        backButton = new SToggleButton();
        bothButton = new SToggleButton();
        pageNumberEditorLabel = new SLabel();

        rotateButton = new SButton(new RotatePageAction(ICON_ROTATE,
                CAPTION_ROTATE));        

        // The editor is given 1 and Integer.MAX_VALUE at construction.
        pageNumberEditor = new CNumericField(
                1, Integer.MAX_VALUE);
        
        pageNumberEditor.setCommitAfterKey(true);
        // Minimum, maximum and preferred sizes are all set to this one 40x20 value, so Swing
        // layouts that honour those hints keep the field at exactly that size.
        Dimension ps = new Dimension(40, 20);
        
        pageNumberEditor.setMaximumSize(ps);
        pageNumberEditor.setMinimumSize(ps);
        pageNumberEditor.setPreferredSize(ps);

        frontButton.setPreferredSize(VIEW_BUTTON_SIZE);
        backButton.setPreferredSize(VIEW_BUTTON_SIZE);
        // The both-sides button uses the wider VIEW_BUTTON_DOUBLE_SIZE, while front and back share
        // VIEW_BUTTON_SIZE.
        bothButton.setPreferredSize(VIEW_BUTTON_DOUBLE_SIZE);
        rotateButton.setPreferredSize(new Dimension(20, 30));
    }

}
