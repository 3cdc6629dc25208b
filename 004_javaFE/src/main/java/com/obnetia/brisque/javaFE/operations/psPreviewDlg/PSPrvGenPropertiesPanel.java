/*
 * Lays out and drives the general properties page of a preview dialog, arranging widgets inherited
 * from PSPreviewPanel (page and size options, offset, size, scale, rotate, flip and separation
 * controls) into stacked sub-panels. It adds an origin point combo and a button that opens a HiRes
 * handling dialog, which is built on first use. initWidgets loads the widgets from a
 * PSPreviewPropertiesParams and keeps its hiresParams for that dialog, while getValues writes
 * rotate, flip and origin point back. setCropRectangle turns a rectangle in scaled preview units
 * into offset and size field values, according to the current rotate and flip choices.
 */
package com.obnetia.brisque.javaFE.operations.psPreviewDlg;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPDefinitions;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPHiResParams;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPOthersHiResHandling;
import com.obnetia.brisque.javaFE.rpa.Navigator;
import com.obnetia.brisque.javaFE.rpa.PreviewPlugIn;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

class PSPrvGenPropertiesPanel extends PSPreviewPanel {
    public static final int LeftRightOffset = 12;
    public static final int ComponentOffsetY = 10;
    public static final int SmallButtonHeight = 17;
    public static final int SmallButtonOffsetY = 2;
    public static final String ORIGIN_POINT_TOP_NAME = "Top Left";
    public static final String ORIGIN_POINT_BOTTOM_NAME = "Bottom Left";
    /**
     * The combo lists only the bottom-left name, while getValues and initWidgets still match both
     * names.
     */
    public static final String[] ORIGIN_POINT_GUI_NAMES = new String[]{ORIGIN_POINT_BOTTOM_NAME};

    protected BLabel lOriginPoint;
    protected BComboBox cmbOriginPoint;
    private RIPHiResParams hiresParams = null;
    private RIPOthersHiResHandling hiResPanel = null;

    /**
     * Only behaviour is wired here; initWidgetsBounds builds the layout and creates lOriginPoint
     * and cmbOriginPoint, so getValues and initWidgets need it to have run first.
     */
    public PSPrvGenPropertiesPanel() {
        initWidgetsBehaviour();
    }
 
    /**
     * Builds five groups (origin point, page options, geometry grid, separation handling, HiRes
     * button) and stacks them top to bottom on this panel with separators between.
     */
    public void initWidgetsBounds() {
        Insets ZeroInsets = new Insets(0, 0, 0, 0);
        Insets LeftInsets = new Insets(0, LeftRightOffset , 0, 0);
        Insets RightInsets = new Insets(0, 0 , 0, LeftRightOffset);
        //side panel Use
        JPanel panelSide = new JPanel();
        cbUseParamsOf.setFixedHeight(SmallButtonHeight);
        rbSetPage.setFixedHeight(SmallButtonHeight);
        rbCustomSize.setFixedHeight(SmallButtonHeight);

        panelSide.setLayout(new GridBagLayout());
        int anchor = GridBagConstraints.WEST;
        int fill = GridBagConstraints.NONE;
        // Option grid: the checkbox sits in row 0, the two radio buttons with their combos in
        // column 1 sit in rows 1 and 2, and the bounding-box checkbox sits in row 3.
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 0, 0, anchor, fill, ZeroInsets, 0, 0);
        c.insets.left = LeftRightOffset;
        panelSide.add( cbUseParamsOf, c );
        c.gridy++;
        // Indent 12 + 16 = 28 places the radio buttons under the checkbox text; rbCustomSize uses
        // the same 28 directly.
        c.insets.left += 16;
        c.insets.top = SmallButtonOffsetY;

        panelSide.add( rbSetPage, c );

        c.insets.left = 0;
        c.gridx = 1;
        cmbSetPage.setFixedHeight(SmallButtonHeight);
        panelSide.add( cmbSetPage, c );
        c.gridx = 0;

        c.gridy++;

        c.insets.left = 28;
        panelSide.add( rbCustomSize, c );
 
        c.insets.left = 0;
        c.gridx = 1;
        cmbCustomSize.setFixedHeight(SmallButtonHeight);
        panelSide.add( cmbCustomSize, c );

        c.gridx = 0;
        c.gridy++;
        
        c.insets.left = LeftRightOffset;
        panelSide.add( cbBoundingBox, c );

        panelSide.setOpaque(false);

        //centered panel: Position size ...
        JPanel panelCentered = new JPanel();
        panelCentered.setLayout(new GridBagLayout());
        //keep the same height for small label
        lOffset.setPreferredSize( new Dimension( lOffset.getPreferredSize().width, SmallButtonHeight ) );
        lSize.setPreferredSize( new Dimension( lSize.getPreferredSize().width, SmallButtonHeight ) );
        lScale.setPreferredSize( new Dimension( lScale.getPreferredSize().width, SmallButtonHeight ) );
        
        tfOffsetWidth.setFixedHeight(SmallButtonHeight);
        tfOffsetHeight.setFixedHeight(SmallButtonHeight);
        tfSizeHeight.setFixedHeight(SmallButtonHeight);
        tfSizeWidth.setFixedHeight(SmallButtonHeight);
        tfeScale.setFixedHeight(SmallButtonHeight);
        
	    // One fixed width for all five numeric fields keeps the width and height columns aligned.
	    int fixedWidth = 85;
        tfOffsetWidth.setFixedWidth(fixedWidth);
        tfOffsetHeight.setFixedWidth(fixedWidth);
        tfSizeHeight.setFixedWidth(fixedWidth);
        tfSizeWidth.setFixedWidth(fixedWidth);
        tfeScale.setFixedWidth(fixedWidth);
        cmbRotate.setFixedHeight(SmallButtonHeight);
        cmbFlip.setFixedHeight(SmallButtonHeight);
        
        //size the scale link button after its icon
        rotateFlip.setBorder(new EmptyBorder(0,0,0,0));
        // The scale link button is made twice its icon's width and the small button height, fixing
        // its size in all three size hints.
        int SEPARATOR_WIDTH = tfeScale.tbEqual.getIcon().getIconWidth() * 2;
        int SEPARATOR_HEIGHT = tfeScale.tbEqual.getIcon().getIconHeight();
        tfeScale.tbEqual.setPreferredSize( new Dimension(SEPARATOR_WIDTH, SmallButtonHeight) );
        tfeScale.tbEqual.setMaximumSize( new Dimension(SEPARATOR_WIDTH, SmallButtonHeight) );
        tfeScale.tbEqual.setMinimumSize( new Dimension(SEPARATOR_WIDTH, SmallButtonHeight) );
        
        // Row labels fill column 0, rows 1 to 5; row 0 is left for the width and height icons that
        // head columns 1 and 3.
        c = new GridBagConstraints( 0, 1, 1, 1, 0, 0, anchor, fill, LeftInsets, 0, 0 );
        panelCentered.add(lOffset, c);
        c.gridy++;
        panelCentered.add(lSize, c);
        c.gridy++;
        panelCentered.add(lScale, c);
        c.gridy++;
        c.insets.top = SmallButtonOffsetY + 3;
        panelCentered.add(lRotate, c);
        c.insets.top = SmallButtonOffsetY;
        c.gridy++;
        panelCentered.add(lFlip, c);

        // Column 1 holds the width values: the icon in row 0, then offset, size and the left scale
        // field in rows 1 to 3.
        c.gridx = 1;
        c.insets = new Insets(0, 0, 2, 0);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridy = 0;
		c.anchor = GridBagConstraints.CENTER;
        c.insets.top = 0;
        panelCentered.add(widthIcon, c);
		c.anchor = GridBagConstraints.WEST;
        c.gridy++;

        panelCentered.add(tfOffsetWidth, c);
        c.insets.top = SmallButtonOffsetY;
        c.gridy++;

        panelCentered.add(tfSizeWidth, c);

        c.gridy++;

       	panelCentered.add(tfeScale.tfLeft, c);
       	// The link button sits in column 2, between the two scale fields, at its own size.
       	c.gridx = 2;
       	c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
       	panelCentered.add(tfeScale.tbEqual, c);
        c.anchor = GridBagConstraints.WEST;
       	c.fill = GridBagConstraints.HORIZONTAL;
       	// Column 3 mirrors column 1 for heights, with a right inset of 12 that stays in effect for
       	// the rest of this grid.
       	c.gridx = 3;
        c.gridy = 0;
       	c.insets.right = LeftRightOffset;
        c.anchor = GridBagConstraints.CENTER;
        c.insets.top = 0;
        panelCentered.add(heightIcon, c);
        anchor = GridBagConstraints.WEST;
		c.anchor = anchor;
        c.gridy++;
        panelCentered.add(tfOffsetHeight, c);
        c.insets.top = SmallButtonOffsetY;
        c.gridy++;
       	panelCentered.add(tfSizeHeight, c);
        c.gridy++;

        panelCentered.add(tfeScale.tfRight, c);
        c.gridx = 3;
      	// rotateFlip takes column 3 over rows 4 and 5, beside the rotate and flip combos, which
      	// span columns 1 and 2.
      	c.gridheight = 2;
        c.insets.top = 5;
        c.gridy++;
            
        panelCentered.add( rotateFlip, c );
        c.gridheight = 1;
        c.gridx = 1;
        c.gridwidth = 2;

        panelCentered.add( cmbRotate, c );           
        c.gridy++;
            
        c.insets.top = 2;
        panelCentered.add( cmbFlip, c );

        // The width is pinned to the navigator width, and the maximum equals the preferred size so
        // the grid never stretches.
        panelCentered.setPreferredSize(new Dimension(Navigator.NAVIGATOR_WIDTH, panelCentered.getPreferredSize().height));
        panelCentered.setMaximumSize(panelCentered.getPreferredSize());
        panelCentered.setOpaque(false);
        
        //Separation handling
        JPanel panelDown = new JPanel();
        panelDown.setLayout(new GridBagLayout());
        
        cmbSepHandling.setFixedHeight(SmallButtonHeight);
        
        // Separation grid: the label and both checkboxes are in column 0; the combo is in column 1
        // of row 0.
        c = new GridBagConstraints(0, 0, 1, 1, 0, 0, anchor, fill, ZeroInsets, 0, 0);

        cbPSOverprint.setFixedHeight(SmallButtonHeight);
        cbKnockout.setFixedHeight(SmallButtonHeight);    
        c.insets.right = 2;
        c.insets.left = LeftRightOffset;
        c.weightx = 0;
        c.insets.bottom = ComponentOffsetY;
        panelDown.add( lSepHandling, c );
        c.insets.bottom = 0;
        c.gridy = 1;
        panelDown.add( cbPSOverprint, c );
        c.gridy = 2;
        panelDown.add( cbKnockout, c );
        c.gridy = 0;
        // weightx 1 gives any spare width to the combo column.
        c.weightx = 1.0;
        c.gridx = 1;
        c.insets.left = 0;
        c.insets.right = LeftRightOffset;
        c.insets.bottom = ComponentOffsetY;
        panelDown.add( cmbSepHandling, c );
        
        panelDown.setOpaque(false);
        // Matched to the geometry grid's width so both groups line up.
        panelDown.setPreferredSize(new Dimension(panelCentered.getPreferredSize().width, panelDown.getPreferredSize().height));
        panelDown.setMaximumSize(panelDown.getPreferredSize());
        
        //Origin Point handling
        JPanel panelOriginPoint = new JPanel();
        
        lOriginPoint = new BLabel();
        lOriginPoint.setText("Origin Point:");
        
        cmbOriginPoint = new BComboBox(ORIGIN_POINT_GUI_NAMES);
        
        panelOriginPoint.setLayout(new GridBagLayout());
        panelOriginPoint.setOpaque(false);
        
        
        c = new GridBagConstraints(0, 0, 1, 1, 0, 0, anchor, fill, ZeroInsets, 0, 0);

        c.insets.right = 2;
        c.insets.left = LeftRightOffset;

        panelOriginPoint.add( lOriginPoint, c );

        c.gridx = 1;

        c.insets.left = 0;
        c.insets.right = LeftRightOffset;

        panelOriginPoint.add( cmbOriginPoint, c );

        //Add to main panel
        this.setLayout(new GridBagLayout());
        this.setBackground(GUIConstraints.PanelBackground);

        anchor = GridBagConstraints.WEST;
        // gridy RELATIVE with gridwidth REMAINDER puts each added component on a new row, so the
        // add order below is the top-to-bottom order.
        c = new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0, 0, anchor, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
        c.gridwidth = GridBagConstraints.REMAINDER;
        
        c.insets.top = ComponentOffsetY;  
        this.add(panelOriginPoint, c);
        // Separators fill horizontally to span the row; other groups use NONE and keep their
        // preferred size.
        c.fill = GridBagConstraints.HORIZONTAL;
        this.add(addHorizontalSeparator(), c);
        c.fill = GridBagConstraints.NONE;  
        this.add(panelSide, c);
        c.fill = GridBagConstraints.HORIZONTAL;
        this.add(addHorizontalSeparator(), c);
        c.fill = GridBagConstraints.NONE; 
        c.insets.top = 5;
        this.add(panelCentered, c);
        c.insets.top = ComponentOffsetY;
        c.fill = GridBagConstraints.HORIZONTAL;
        this.add(addHorizontalSeparator(), c);
        c.fill = GridBagConstraints.NONE;
        this.add(panelDown, c);

        BButton hiresHandlingCmd = new BButton();
        hiresHandlingCmd.setText("HiRes Handling...");
        hiresHandlingCmd.setFixedHeight(17);
        hiresHandlingCmd.addActionListener(
        		new ActionListener() {
        			public void actionPerformed(ActionEvent ev) {
        				showHiResPanel();
        			}
        		});
        // The button keeps the top inset of 10 set above and adds a left indent and a bottom
        // margin.
        c.insets.left = LeftRightOffset;
        c.insets.bottom = ComponentOffsetY;
        c.fill = GridBagConstraints.NONE;
        this.add( hiresHandlingCmd, c);
 
        this.setBorder(new EmptyBorder(0,0,0,0));
    }
 
    /**
     * The HiRes dialog is built lazily and reused. Once initWidgets has given hiresParams, OK
     * copies its widgets into them, while Cancel resets them from hiresParams so abandoned edits
     * are dropped.
     */
    private void showHiResPanel() {
        if (hiResPanel == null) {
        	hiResPanel = new RIPOthersHiResHandling(new Dimension( 447, 372 ));
        	hiResPanel.setPreferredSize(new Dimension( 447, 372 ));
        	if (hiresParams != null) {
        		hiResPanel.initHiResWidgets(hiresParams);
        	}
        	// The connector is set only when the dialog is first built.
        	hiResPanel.setHiResPanelConnector(PreviewPlugIn.bCenter.getConnector());
        }
        
        if (BOptionPane.showConfirmDialog(this,
				hiResPanel, "HiRes Handling", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
        	if (hiresParams != null) {
        		hiResPanel.getHiResValuesFromUI(hiresParams);
        	}
        }
        else if (hiresParams != null) {
        	hiResPanel.initHiResWidgets(hiresParams);
        }
    }

    /**
     * Width values (offsetx, sizex) are always divided by scaleY from the left scale field, and
     * height values by scaleX from the right one. Rotate and flip are read as combo indices.
     */
    public void setCropRectangle( Rectangle2D crect ) {
        try {
            int rotate = cmbRotate.getSelectedIndex();
            int flip = cmbFlip.getSelectedIndex();
            // A field value of 100 gives 1.0; a value of 0 gives infinite or NaN results rather
            // than an exception, since this is double division.
            double scaleX = tfeScale.getRightValue() / 100.0;
            double scaleY = tfeScale.getLeftValue() / 100.0;
            double offsetx;
            double offsety;
            double sizex;
            double sizey;
            // With rotate index 1 or 3 the axes swap, so the width comes from the rectangle's
            // height. Mirrored cases measure from the far edge: for example, size width 300, crect
            // y 20, height 40 and scaleY 0.5 give offsetx 300 - 40 - 80 = 180 and sizex 80.
            if( (rotate == 1 && flip == 2) || (rotate == 3 && flip == 1) ) {
                offsetx = tfSizeWidth.getValue() - crect.getY() / scaleY - crect.getHeight() / scaleY;
                offsety = tfSizeHeight.getValue() - crect.getX() / scaleX - crect.getWidth() / scaleX;
                sizex = crect.getHeight() / scaleY;
                sizey = crect.getWidth() / scaleX;
            }
            else if( rotate == 1 && flip == 1 || rotate == 3 && flip == 2 ) {
                offsetx = crect.getY() / scaleY;
                offsety = crect.getX() / scaleX;
                sizex = crect.getHeight() / scaleY;
                sizey = crect.getWidth() / scaleX;
            }
            else if( rotate == 2 && flip == 2 || rotate == 0 && flip == 1 ) {
                offsetx = tfSizeWidth.getValue() - crect.getX() / scaleY - crect.getWidth() / scaleY;
                offsety = crect.getY() / scaleX;
                sizex = crect.getWidth() / scaleY;
                sizey = crect.getHeight() / scaleX;
            }
            else if( rotate == 0 && flip == 2 || rotate == 2 && flip == 1 ) {
                offsety = tfSizeHeight.getValue() - crect.getY() / scaleX - crect.getHeight() / scaleX;
                offsetx = crect.getX() / scaleY;
                sizey = crect.getHeight() / scaleX;
                sizex = crect.getWidth() / scaleY;
            }
            else if( rotate == 1 && flip == 3 || rotate == 3 && flip == 0 ) {
                offsety = crect.getX() / scaleX;
                offsetx = tfSizeWidth.getValue() - crect.getY() / scaleY - crect.getHeight() / scaleY;
                sizex = crect.getHeight() / scaleY;
                sizey = crect.getWidth() / scaleX;
            }
            else if( rotate == 3 && flip == 3 || rotate == 1 && flip == 0 ) {
                offsetx = crect.getY() / scaleY;
                offsety = tfSizeHeight.getValue() - crect.getX() / scaleX - crect.getWidth() / scaleX;
                sizex = crect.getHeight() / scaleY;
                sizey = crect.getWidth() / scaleX;
            }
            else if( rotate == 0 && flip == 3 || rotate == 2 && flip == 0 ) {
                offsetx = tfSizeWidth.getValue() - crect.getX() / scaleY - crect.getWidth() / scaleY;
                offsety = tfSizeHeight.getValue() - crect.getY() / scaleX - crect.getHeight() / scaleX;
                sizex = crect.getWidth() / scaleY;
                sizey = crect.getHeight() / scaleX;
            }
            else {
                // Among indices 0 to 3 only rotate 0 with flip 0 and rotate 2 with flip 3 reach
                // here, and only here is the crop added to the current offset. For example, offset
                // 10 and crect x 50 at scaleY 0.5 give offsetx 10 + 100 = 110.
                offsetx = tfOffsetWidth.getValue() + crect.getX() / scaleY;
                offsety = tfOffsetHeight.getValue() + crect.getY() / scaleX;
                sizex = (crect.getWidth()) / scaleY;
                sizey = crect.getHeight() / scaleX;
            }
            // The size fields are written only after every case has read them, so the formulas
            // above use the size from before the crop.
            tfSizeWidth.setValue(sizex);
            tfSizeHeight.setValue(sizey);
            tfOffsetWidth.setValue(offsetx);
            tfOffsetHeight.setValue(offsety);
        }
        catch( Exception e ) {
            e.printStackTrace();
            System.err.println("PSPreview PropertiesPanel. Failed to set crop params");
        }
    }

    /**
     * The selected combo indices pick the job-ticket values from the RIPDefinitions arrays; an
     * origin name that matches neither constant leaves the origin point unchanged.
     */
    public void getValues(PSPreviewPropertiesParams previewParams) {
        previewParams.setRotate(RIPDefinitions.ROTATE_VALUES_JT[cmbRotate.getSelectedIndex()]);
        previewParams.setFlip( RIPDefinitions.FLIP_VALUES_JT[cmbFlip.getSelectedIndex()] );
        String strOriginPoint = (String) cmbOriginPoint.getSelectedItem();
        if (strOriginPoint.equals(ORIGIN_POINT_BOTTOM_NAME)) {
    		previewParams.setOriginPoint(1);
    	}
    	else if (strOriginPoint.equals(ORIGIN_POINT_TOP_NAME)) {
    		previewParams.setOriginPoint(0);
    	}
    }
	
	/* Function use ps preview parameters to initialize the widgets */
    public void initWidgets(PSPreviewParams previewParams) {
        // The base class fills the shared widgets first. The cast needs a
        // PSPreviewPropertiesParams and throws ClassCastException for any other PSPreviewParams.
        super.initWidgets(previewParams);
   		switch (((PSPreviewPropertiesParams) previewParams).getOriginPoint()) {
			case 0:
				cmbOriginPoint.setSelectedItem(ORIGIN_POINT_TOP_NAME);
				break;
			case 1:
				cmbOriginPoint.setSelectedItem(ORIGIN_POINT_BOTTOM_NAME);
				break;
			// Any other origin value leaves the combo's current selection.
			default:
				break;
    	}
        // Only the reference is kept, so OK in the HiRes dialog writes directly into this params
        // object's hiresParams.
        hiresParams = ((PSPreviewPropertiesParams)previewParams).hiresParams;
        // Reloads the dialog if it was already built, so the next opening shows the newly loaded
        // values.
        if (hiResPanel != null && hiresParams != null) {
        	hiResPanel.initHiResWidgets(hiresParams);
        }
    }

    /**
     * The separator is wrapped in a transparent horizontal box panel, which the caller adds with
     * HORIZONTAL fill so the line spans the row.
     */
    protected final JPanel addHorizontalSeparator() {
        BHorizontalSeparator lineLeft;
        JPanel linePanel;

        lineLeft = new BHorizontalSeparator( SwingConstants.CENTER );
        linePanel = new JPanel();
        linePanel.setOpaque(false);
        linePanel.setLayout(new BoxLayout(linePanel, BoxLayout.X_AXIS));
        linePanel.setBorder(null);
        linePanel.add(lineLeft);
        return linePanel;
    }
}
