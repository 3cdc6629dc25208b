package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.pos.imposition.common.element.Sheet;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * <p>Title: SheetPanel </p>
 * <p>Description: This class will display the selected sheet </p>
 */

public class SheetPanel extends JPanel implements IPreviewPanel{
    /**
     * SHEET_MARGIN Int value for the margin
     */
     protected  int SHEET_MARGIN                                 = 10;

    /**
     * insets Insets value for the margin
     */
    protected Insets insets                                     = new Insets ( SHEET_MARGIN, SHEET_MARGIN, SHEET_MARGIN, SHEET_MARGIN );


    /**
     * backgroundColor Color value
     */
    protected Color backgroundColor                             = new Color( 100, 100, 100 );


    /**
     * gridBagConstraints GridBagConstraints object
     */
    protected GridBagConstraints gridBagConstraints             = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                                                        insets, 0, 0);

    /**
     * Constructor which will take the margin for the sheet and at the class level
     * @param   margin int.
     */
    public SheetPanel( int margin) {
        // The colour is read from the UI defaults before setBackground so the panel uses the
        // look-and-feel colour rather than the field's initial grey.
        setColorScheme();
        setLayout(new GridBagLayout());
        setBackground(backgroundColor);

        // Applied last so the constraints hold the caller's margin, replacing the default of 10
        // set at field initialisation.
        setMargin(margin);
    }

    public void setMargin(int margin) {
        SHEET_MARGIN = margin;
        // Insets are replaced rather than mutated, and the shared constraints are updated so the
        // next addSheet uses the new margin.
        insets = new Insets (SHEET_MARGIN, SHEET_MARGIN, SHEET_MARGIN, SHEET_MARGIN);
        gridBagConstraints.insets = insets;
    }


    /**
     * This method sets the background color from the UI defaults
     */
    protected void setColorScheme() {
        backgroundColor = UIManager.getColor("SheetContainerElement.backgroundColor");
    }



    /**
     * This method replaces the panel content with the given sheet.
     * @param sheet Sheet value
     */
    public void addSheet( Sheet sheet ) {
        // Removing everything first keeps at most one sheet in the panel, centred by the single
        // grid cell at 0,0.
        this.removeAll();
        this.add( sheet, gridBagConstraints);
    }
}
