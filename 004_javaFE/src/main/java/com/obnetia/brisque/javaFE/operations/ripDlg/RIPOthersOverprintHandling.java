/*
 * Lays out and binds a panel of overprint options: two general switches, then two black-overprint
 * groups, one for text and one for line art. Each group has a black ink percentage and a rich
 * black switch, and the text group also has a text size field. initWidgets copies a
 * RIPOthersParams into the controls and then enables each group to match its master checkbox.
 * getValuesFromUI writes the controls back into the params. Clicking a master checkbox goes
 * through actionPerformed, which enables or disables the group and fires a bound property change
 * that listeners can use to react.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class RIPOthersOverprintHandling extends BStandartDialogPanel implements ActionListener
{
	BLabelSeparator lGeneral;
	BCheckBox cbPSOverprint = new BCheckBox();
	BCheckBox cbKnockout = new BCheckBox();
	
	BLabelSeparator lBlackOverprint;
	
	BCheckBox cbOverprintBlackText = new BCheckBox();
	BLabel lTextSizeTreshold = new BLabel();
	BUnitTextField tfTextSizeTreshold = new BUnitTextField();
	BLabel lBlackTextBlackInc = new BLabel();
	BUnitTextField tfBlackTextBlackIncPerc = new BUnitTextField();
	BCheckBox cbBlackTextInclude = new BCheckBox();

	BCheckBox cbOverprintBlackLineArt = new BCheckBox();
	BLabel lBlackLineBlackInc = new BLabel();
	BUnitTextField tfBlackLineBlackIntPerc = new BUnitTextField();
	BCheckBox cbBlackLineInclude = new BCheckBox();
	
	/**
	 * Both checkboxes share this panel as their listener, so these commands let actionPerformed
	 * tell them apart; the values only need to differ from each other.
	 */
	final String ACTION_BLACK_TEXT_OVERPRINT = "1";
	final String ACTION_BLACK_LINE_OVERPRINT = "2";
	
	private final String iconPath = "images/operators/";
	public final String MORE_ICON_NAME = "Big.gif"; //$NON-NLS-1$
	public final String SMALL_ICON_NAME = "Small.gif"; //$NON-NLS-1$
	/**
	 * Both icons are loaded once for each panel instance and shared by the labels. Because of
	 * setHorizontalTextPosition(LEFT), each icon shows to the right of its label text.
	 */
	private final ImageIcon moreIcon = BAAUtils.loadImageIcon(iconPath + MORE_ICON_NAME);
	private final ImageIcon smallIcon = BAAUtils.loadImageIcon(iconPath + SMALL_ICON_NAME);	
	
	public RIPOthersOverprintHandling(Dimension size)
	{
		// Layout is absolute. Each row moves y down by 24 (14 + 10), and each nesting level
		// indents x by 16. Trace: General separator at (0,0), Input Overprint at (16,24), Knockout
		// at (16,48), Black Overprint separator at (0,72), Overprint Black Text at (16,96), Text
		// Size at (32,120).
		int x = 0;
		int y = 0;

		lGeneral = new BLabelSeparator("General", (int)size.getWidth());
		lGeneral.setBounds(x, y, size.width, 20);
		
        y += 14 + 10;
        x += 16;
		cbPSOverprint.setText("Input Overprint");
		cbPSOverprint.setBounds(x, y, cbPSOverprint.getPreferredSize().width, 20);

		y += 14 + 10;
		cbKnockout.setText("Knockout White");
		cbKnockout.setBounds(x, y, cbKnockout.getPreferredSize().width, 20);

		y += 14 + 10;
		lBlackOverprint = new BLabelSeparator("Black Overprint", (int)size.getWidth());
		lBlackOverprint.setBounds(0, y, size.width, 20);

		y += 14 + 10;
		cbOverprintBlackText.setText("Overprint Black Text");
		cbOverprintBlackText.setBounds(x, y, cbOverprintBlackText.getPreferredSize().width, 20);
        cbOverprintBlackText.addActionListener(this);
        cbOverprintBlackText.setActionCommand(ACTION_BLACK_TEXT_OVERPRINT);
		
		y += 14 + 10;
        x += 16;
		lTextSizeTreshold.setText("Text Size:");
		lTextSizeTreshold.setHorizontalTextPosition(SwingConstants.LEFT);
        
        lTextSizeTreshold.setIcon(smallIcon);
		lTextSizeTreshold.setBounds(x, y, lTextSizeTreshold.getPreferredSize().width, 20);
		
        // The field sits 16 pixels past the label's width, so the label's bounds must be set
        // before this line.
        tfTextSizeTreshold.setBounds(x + 16 + lTextSizeTreshold.getBounds().width, y, 50, 20);
        // Text size is in points, with a minimum of 0, no decimals and a default of 24.
        tfTextSizeTreshold.init("pt");
        tfTextSizeTreshold.setMinimum(0.0);
        tfTextSizeTreshold.setPrecision(0);
        tfTextSizeTreshold.setDefaultValue(24.0);
		
        y += 14 + 10;
		lBlackTextBlackInc.setText("Black Ink Percentage:");
		lBlackTextBlackInc.setHorizontalTextPosition(SwingConstants.LEFT);
        
        lBlackTextBlackInc.setIcon(moreIcon);
		lBlackTextBlackInc.setBounds(x, y, lBlackTextBlackInc.getPreferredSize().width, 20);
		
		tfBlackTextBlackIncPerc.setBounds(lBlackTextBlackInc.getBounds().x + lBlackTextBlackInc.getBounds().width + 16, y, 50, 20);
        tfBlackTextBlackIncPerc.init("%", 0.0, 100.0, 0, 100.0);
        
		y += 14 + 10;
		cbBlackTextInclude.setText("Include Rich Black");
		cbBlackTextInclude.setBounds(x, y, cbBlackTextInclude.getPreferredSize().width, 20);

		y += 14 + 10;
		cbOverprintBlackLineArt.setText("Overprint Black Line Art");
		// x was raised to 32 for the text group, so x - 16 puts this checkbox back at 16, level
		// with Overprint Black Text.
		cbOverprintBlackLineArt.setBounds(x - 16, y, cbOverprintBlackLineArt.getPreferredSize().width, 20);
        cbOverprintBlackLineArt.addActionListener(this);
        cbOverprintBlackLineArt.setActionCommand(ACTION_BLACK_LINE_OVERPRINT);
		
        y = y + 14 + 10;
		lBlackLineBlackInc.setText("Black Ink Percentage:");
		lBlackLineBlackInc.setHorizontalTextPosition(SwingConstants.LEFT);
		lBlackLineBlackInc.setIcon(moreIcon);
		lBlackLineBlackInc.setBounds(x, y, lBlackLineBlackInc.getPreferredSize().width, 20);
				
		// Uses x rather than the label's bounds x. The two are equal only because the label was
		// placed at x one line earlier.
		tfBlackLineBlackIntPerc.setBounds(x + lBlackLineBlackInc.getBounds().width + 16, y, 50, 20);
        tfBlackLineBlackIntPerc.init("%", 0.0, 100.0, 0, 100.0);

		y += 14 + 10;
		cbBlackLineInclude.setText("Include Rich Black");
		cbBlackLineInclude.setBounds(x, y, cbBlackLineInclude.getPreferredSize().width, 20);
		
		add(lGeneral);
		add(cbPSOverprint);
		add(cbKnockout);

		add(lBlackOverprint);
		
		add(cbOverprintBlackText);
		add(lTextSizeTreshold);
		add(tfTextSizeTreshold);
		add(lBlackTextBlackInc);
		add(tfBlackTextBlackIncPerc);
		add(cbBlackTextInclude);

		add(cbOverprintBlackLineArt);
		add(lBlackLineBlackInc);
		add(tfBlackLineBlackIntPerc);
		add(cbBlackLineInclude);
	}
	
	/**
	 * A command that matches neither constant is ignored.
	 */
	public void actionPerformed(ActionEvent ev) {
		if (ev.getActionCommand().equals(ACTION_BLACK_TEXT_OVERPRINT)){
			changeOverprintBlackTextGroup(cbOverprintBlackText.isSelected());
		}else if (ev.getActionCommand().equals(ACTION_BLACK_LINE_OVERPRINT)){
			changeOverprintBlackLineGroup(cbOverprintBlackLineArt.isSelected());
		}
    }
    
	/**
	 * Enables or disables every row under Overprint Black Text. The old and new values passed to
	 * firePropertyChange always differ, because Swing drops a bound property event whose old and
	 * new values are equal.
	 */
	public void changeOverprintBlackTextGroup(boolean isOverprintBlackText) {
        tfTextSizeTreshold.setEnabled(isOverprintBlackText);
        lTextSizeTreshold.setEnabled(isOverprintBlackText);
        lBlackTextBlackInc.setEnabled(isOverprintBlackText);
        tfBlackTextBlackIncPerc.setEnabled(isOverprintBlackText);
        cbBlackTextInclude.setEnabled(isOverprintBlackText);
        if (isOverprintBlackText) {
            firePropertyChange("BTOP_Changed", false, true);
        } else {
            firePropertyChange("BTOP_Changed", true, false);
        }
    }
    
    /**
     * Same pattern as the text group, but for line art, and it fires "BLAOP_Changed".
     */
    public void changeOverprintBlackLineGroup(boolean isOverprintBlackLine) {
        lBlackLineBlackInc.setEnabled(isOverprintBlackLine);
        tfBlackLineBlackIntPerc.setEnabled(isOverprintBlackLine);
        cbBlackLineInclude.setEnabled(isOverprintBlackLine);
        if (isOverprintBlackLine) {
            firePropertyChange("BLAOP_Changed", false, true);
        } else {
            firePropertyChange("BLAOP_Changed", true, false);
        }
    }
    
	@Override
	public void initWidgets(ParamsInterface _params)
	{
		// Any ParamsInterface that is not a RIPOthersParams throws ClassCastException here.
		RIPOthersParams params = (RIPOthersParams) _params;
		
		cbPSOverprint.setSelected(params.getOverPS());
		
		cbKnockout.setSelected(params.getOverKnockout());
		
		cbOverprintBlackText.setSelected(params.getOverBlackText());
		tfTextSizeTreshold.setValue(params.getBT_OverTextSizeTreshold());
        tfTextSizeTreshold.setToolTipText("");
		tfBlackTextBlackIncPerc.setValue(params.getOverBT_IncPerc());
		cbBlackTextInclude.setSelected(params.getOverBT_IncludeRichBlack());

		cbOverprintBlackLineArt.setSelected(params.getOverBlackLineArt());
		tfBlackLineBlackIntPerc.setValue(params.getOverBLA_IncPerc());
		cbBlackLineInclude.setSelected(params.getOverBLA_IncludeRichBlack());
		// setSelected does not fire an ActionEvent, so the group states are refreshed by hand
		// after loading. These calls also fire both property change events.
		changeOverprintBlackLineGroup(cbOverprintBlackLineArt.isSelected());
		changeOverprintBlackTextGroup(cbOverprintBlackText.isSelected());
		
	}

	@Override
	public void getValuesFromUI(ParamsInterface _params)
	{
		RIPOthersParams params = (RIPOthersParams) _params;
		
		params.setOverPS(cbPSOverprint.isSelected());
		params.setOverKnockout(cbKnockout.isSelected());
		
		params.setOverBlackText(cbOverprintBlackText.isSelected());
		// The cast truncates toward zero, so a field value of 12.7 is stored as 12.
		params.setBT_OverTextSizeTreshold((int) tfTextSizeTreshold.getValue());
		params.setOverBT_IncPerc((int) tfBlackTextBlackIncPerc.getValue());
		params.setOverBT_IncludeRichBlack(cbBlackTextInclude.isSelected());

		params.setOverBlackLineArt(cbOverprintBlackLineArt.isSelected());
		params.setOverBLA_IncPerc((int)tfBlackLineBlackIntPerc.getValue());
		params.setOverBLA_IncludeRichBlack(cbBlackLineInclude.isSelected());
	}

}
