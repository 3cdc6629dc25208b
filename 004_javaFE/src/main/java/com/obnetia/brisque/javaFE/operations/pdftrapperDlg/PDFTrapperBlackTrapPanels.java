/*
 * Builds two fixed-layout Swing panels for the PDF trapper dialog, one for black handling and one
 * for trap limits, both laid out once in the constructor from the dialog width. getPanel hands
 * them out by page index 4 and 5. initDialogWidgits copies units, ranges, precision and values
 * from a PDFTrapperParams into the fields, and getValuesFromUI writes every widget back into the
 * params, so it should follow initDialogWidgits. Through actionPerformed, the strokes checkbox
 * enables or disables its threshold field.
 */
package com.obnetia.brisque.javaFE.operations.pdftrapperDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/*
 * @Class PDFTrapperBlackTrapPanels
 * 
 * A class to do the initialization and handling of Black -Trap panels of PDF Trapper dialog
 * 
 */
public class PDFTrapperBlackTrapPanels implements GUIConstraints, ActionListener {
	
	//Black panel
    private JPanel pBlack = new JPanel();
		/**
		 * Created in initBlackPanel rather than inline because its width depends on the dialog
		 * size.
		 */
		private BLabelSeparator lBlack;
    	private BLabel lWidth = new BLabel();
    	private BUnitTextField tfWidth = new BUnitTextField();
    	private BLabel lColorLimit = new BLabel();
		private BUnitTextField tfColorLimit = new BUnitTextField();
		private BLabel lDensityLimit = new BLabel();
		private BUnitTextField tfDensityLimit = new BUnitTextField();
		private BCheckBox cbOPB_Strokes =  new BCheckBox();
		/**
		 * Threshold field that is editable only while cbOPB_Strokes is selected.
		 */
		private BUnitTextField tfOPB_Strokes = new BUnitTextField();
		private BCheckBox cbOPB_Graphics =  new BCheckBox();
		private BCheckBox cbOPB_Bitmaps =  new BCheckBox();
    //Trap panel
    private JPanel pTrap = new JPanel();
		private BLabelSeparator lTrap;
		private BLabel lStepLmt = new BLabel();
		private BUnitTextField tfStepLmt = new BUnitTextField();
		private BLabel lMinAbsStepLmt = new BLabel();
		private BUnitTextField tfMinAbsStepLmt = new BUnitTextField();
		private BLabel lCommonDensLmt = new BLabel();
		private BUnitTextField tfCommonDensLmt = new BUnitTextField();
		private BLabel lCentTrapLmt = new BLabel();
		private BUnitTextField tfCentTrapLmt = new BUnitTextField();
		private BLabel lTrapScal = new BLabel();
		private BUnitTextField tfTrapScal = new BUnitTextField();
		private BCheckBox cbKeepaway =  new BCheckBox();
	
    /**
     * Action command set on cbOPB_Strokes and compared in actionPerformed to route the event.
     */
    public static final String ACTION_BLACK_STROKES_CHANGED = "OP_BlStr";
    
    /**
     * Both panels are fully built here, so getPanel returns populated panels right after
     * construction, though field values stay unset until initDialogWidgits.
     */
    public PDFTrapperBlackTrapPanels(Dimension dlgSize) {
    	initBlackPanel(dlgSize);
    	initTrapPanel(dlgSize);
    }
    
    private void initBlackPanel(Dimension dlgSize) {

        lBlack = new BLabelSeparator("Black Handling", dlgSize.width); 
        lWidth.setText("Width Scaling:");
        lColorLimit.setText("Color Limit:");
        lDensityLimit.setText("Density Limit:");
        cbOPB_Strokes.setText("Overprint Black Strokes Up To:");
        cbOPB_Graphics.setText("Overprint Black Graphics");
        cbOPB_Bitmaps.setText("Overprint Black Bitmaps");
        // make unit fields
        tfWidth.setUnit("%"); 
        tfColorLimit.setUnit("%");
        
        // Layout is absolute: the heading sits at y 0, the first field row 24 below it, numeric
        // rows 26 apart and checkbox rows 24 apart, all indented 16 from the left.
        int xPos = 0;
        int yPos = 0;
        
        lBlack.setBounds(xPos, yPos, dlgSize.width, 20);           
        yPos += 24;

        xPos += 16;
        lWidth.setBounds(xPos, yPos, lWidth.getPreferredSize().width, 20);
        // Fields share one column placed 16 past the widest of the three labels plus the indent;
        // for example, label widths 90, 80 and 100 give 100 + 16 + 16 = 132.
        int wd = Math.max(lWidth.getPreferredSize().width, lColorLimit.getPreferredSize().width);
        wd = Math.max(wd, lDensityLimit.getPreferredSize().width);
        wd += 16;
        wd += xPos;
        tfWidth.setBounds(wd , yPos, 60, 20);
        yPos += 26;
        lColorLimit.setBounds(xPos, yPos, lColorLimit.getPreferredSize().width, 20);
        tfColorLimit.setBounds(wd , yPos, 60, 20);
        yPos += 26;	
        lDensityLimit.setBounds(xPos, yPos, lDensityLimit.getPreferredSize().width, 20);
        tfDensityLimit.setBounds(wd , yPos, 60, 20);                
        yPos += 24;

        cbOPB_Strokes.setBounds(xPos, yPos, cbOPB_Strokes.getPreferredSize().width, 20);
        cbOPB_Strokes.addActionListener(this);
        cbOPB_Strokes.setActionCommand(ACTION_BLACK_STROKES_CHANGED);
        // The threshold field sits on the same row, 6 pixels past the checkbox's preferred width.
        tfOPB_Strokes.setBounds(xPos + cbOPB_Strokes.getPreferredSize().width + 6, yPos, 60, 20);       	
        
        yPos += 24;
        cbOPB_Graphics.setBounds(xPos, yPos, cbOPB_Graphics.getPreferredSize().width, 20);
        yPos += 24;
        cbOPB_Bitmaps.setBounds(xPos, yPos, cbOPB_Bitmaps.getPreferredSize().width, 20);    
                            
        // With no layout manager the bounds set above are final, so the panel does not reflow if
        // label text or fonts change.
        pBlack.setLayout(null);
        pBlack.setOpaque(false);
        pBlack.add(lBlack);
        pBlack.add(lWidth);
        pBlack.add(tfWidth);
        pBlack.add(lColorLimit);
        pBlack.add(tfColorLimit);
        pBlack.add(lDensityLimit);
        pBlack.add(tfDensityLimit);
        pBlack.add(cbOPB_Strokes);
        pBlack.add(tfOPB_Strokes);
        pBlack.add(cbOPB_Graphics);
        pBlack.add(cbOPB_Bitmaps);
        
    }
    
    /**
     * Builds the trap page with the same absolute layout scheme as the black panel.
     */
    private void initTrapPanel(Dimension dlgSize) {
    	
    	lTrap = new BLabelSeparator("Trap", dlgSize.width);
        lStepLmt.setText("Step Limit:");        
        lMinAbsStepLmt.setText("Minimum Absolute Step Limit:");
        lCommonDensLmt.setText("Common Density Limit:");
        lCentTrapLmt.setText("Centerline Trap Limit:");
        lTrapScal.setText("Trap Color Scaling:");
        cbKeepaway.setText("Keepaway Mode");
        
        int xPos = 0;
        int yPos = 0;
        lTrap.setBounds(xPos, yPos, dlgSize.width, 20);           

        // Unlike the black panel, every label gets the width of the widest one, and the field
        // column xP sits 16 beyond that after the 16 indent.
        int wd = Math.max(lStepLmt.getPreferredSize().width, lMinAbsStepLmt.getPreferredSize().width);
        wd = Math.max(wd, lCommonDensLmt.getPreferredSize().width);
        wd = Math.max(wd, lCentTrapLmt.getPreferredSize().width);
        wd = Math.max(wd, lTrapScal.getPreferredSize().width);

        
        xPos += 16;
        int xP = xPos + wd + 16;
        yPos += 24;
        lStepLmt.setBounds(xPos, yPos, wd, 20);
        tfStepLmt.setBounds(xP , yPos, 60, 20);
        yPos += 26;
        lMinAbsStepLmt.setBounds(xPos, yPos, wd, 20);
        tfMinAbsStepLmt.setBounds(xP , yPos, 60, 20);
        yPos += 26;
        lCommonDensLmt.setBounds(xPos, yPos, wd, 20);
        tfCommonDensLmt.setBounds(xP , yPos, 60, 20);
        yPos += 26;
        lCentTrapLmt.setBounds(xPos, yPos, wd, 20);
        tfCentTrapLmt.setBounds(xP , yPos, 60, 20);
        yPos += 26;
        lTrapScal.setBounds(xPos, yPos, wd, 20);
        tfTrapScal.setBounds(xP , yPos, 60, 20);
        
        // A larger gap of 34 separates the keepaway checkbox from the numeric rows.
        yPos += 34;
        cbKeepaway.setBounds(xPos, yPos, cbKeepaway.getPreferredSize().width, 20);
                    
        pTrap.setLayout(null);
        pTrap.setOpaque(false);
        pTrap.add(lTrap);
        pTrap.add(lStepLmt);
        pTrap.add(tfStepLmt);
        pTrap.add(lMinAbsStepLmt);
        pTrap.add(tfMinAbsStepLmt);
        pTrap.add(lCommonDensLmt);
        pTrap.add(tfCommonDensLmt);
        pTrap.add(lCentTrapLmt);
        pTrap.add(tfCentTrapLmt);
        pTrap.add(lTrapScal);
        pTrap.add(tfTrapScal);
        pTrap.add(cbKeepaway);
        
    }
    
    /**
     * Indexes 4 and 5 map to the black and trap panels; any other index gets a new empty panel on
     * each call rather than null.
     */
    public JPanel getPanel(int index) {
    	switch(index) {
    	case 4:
    		return pBlack;
    	case 5:
    		return pTrap;
    	}
    	return new JPanel();
    }
    
    /**
     * Called from actionPerformed and at the end of initDialogWidgits, so the field's enabled
     * state follows the checkbox both after user clicks and after loading.
     */
    private void changeOP_BlStrokes() {
		tfOPB_Strokes.setEnabled(cbOPB_Strokes.isSelected());
    }
    
    // --------------------------------------------------------
    // update on enable, disable and change settings

    public void actionPerformed(ActionEvent ev) {
    	// Only the strokes checkbox registers this listener, so other commands are ignored.
    	if(ev.getActionCommand().equals(ACTION_BLACK_STROKES_CHANGED))
        	changeOP_BlStrokes();
    }
    
    public void initDialogWidgits(PDFTrapperParams params) {
        // Each numeric field is configured with unit text, min, max, precision and default from
        // the matching BJTDouble before its value is set.
        BJTDouble tmpDouble = params.getWidthScaling();
        tfWidth.init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        tfWidth.setValue(tmpDouble.m_value);
        tmpDouble = params.getColorLimit();
        tfColorLimit.init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        tfColorLimit.setValue(tmpDouble.m_value);
        tmpDouble = params.getDensityLimit();
        tfDensityLimit.init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        tfDensityLimit.setValue(tmpDouble.m_value);        
        cbOPB_Strokes.setSelected(params.getOPBlackStrokes());
        tmpDouble = params.getOPBlackStrokesUpTo();
        // A BJTDouble with m_unitGUI -1 has a percent or unrecognised unit, so the field gets the
        // unit string; otherwise it gets the numeric GUI unit code chosen in the BJTDouble
        // constructor.
        if(tmpDouble.m_unitGUI == -1)
            tfOPB_Strokes.init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        else
            tfOPB_Strokes.init(tmpDouble.m_unitGUI, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        tfOPB_Strokes.setValue(tmpDouble.m_value);
        cbOPB_Graphics.setSelected(params.getOPBlackGraphics());
        cbOPB_Bitmaps.setSelected(params.getOPBlackBitmaps());
        
        tmpDouble = params.getStepLimit();
        tfStepLmt.init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        tfStepLmt.setValue(tmpDouble.m_value);
        tmpDouble = params.getMinAbsStepLimit();
        tfMinAbsStepLmt.init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        tfMinAbsStepLmt.setValue(tmpDouble.m_value);
        tmpDouble = params.getCommonDensityLimit();
        tfCommonDensLmt.init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        tfCommonDensLmt.setValue(tmpDouble.m_value);
        tmpDouble = params.getCenterlineTrapLimit();
        tfCentTrapLmt.init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        tfCentTrapLmt.setValue(tmpDouble.m_value);
        tmpDouble = params.getTrapColorScaling();
        tfTrapScal.init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        tfTrapScal.setValue(tmpDouble.m_value);
        cbKeepaway.setSelected(params.getKeepawayMode());
        
        // Applied directly after setting the checkbox so the threshold field's enabled state
        // matches the loaded value without depending on an action event.
        changeOP_BlStrokes();
    }
    
    /**
     * Reads every widget back into params, including the strokes threshold even when its checkbox
     * is cleared and the field is disabled.
     */
    public void getValuesFromUI(PDFTrapperParams params) {
        params.setWidthScaling(tfWidth.getValue());
        params.setColorLimit(tfColorLimit.getValue());
        params.setDensityLimit(tfDensityLimit.getValue());
        params.setOPBlackStrokes(cbOPB_Strokes.isSelected());
        params.setOPBlackStrokesUpTo(tfOPB_Strokes.getValue());
        params.setOPBlackGraphics(cbOPB_Graphics.isSelected());
        params.setOPBlackBitmaps(cbOPB_Bitmaps.isSelected());
        
        params.setStepLimit(tfStepLmt.getValue());
        params.setMinAbsStepLimit(tfMinAbsStepLmt.getValue());
        params.setCommonDensityLimit(tfCommonDensLmt.getValue());
        params.setCenterlineTrapLimit(tfCentTrapLmt.getValue());
        params.setTrapColorScaling(tfTrapScal.getValue());
        params.setKeepawayMode(cbKeepaway.isSelected());
    }
    
}
