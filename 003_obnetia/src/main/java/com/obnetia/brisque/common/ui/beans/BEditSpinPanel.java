/*
 * Lays out a row of zero-padded integer edits, separated by colon labels, inside one
 * text-field-style border, and tracks which edit has focus. A single focus listener, shared by the
 * panel and every edit, records the focused index when focus is gained and re-pads the text when
 * it is lost. The index-based methods read, set, range-limit or step one edit, and only
 * setEditProperties checks the index.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

class BEditSpinPanel extends JPanel
{
	private static final int prefEditWidth = 14;
	private static final int prefEditHeight = 20;
	private BFilteredIntTextField edits[];
	private BLabel delimitors[];
	private int numberOfEdits;
	/**
	 * Starts at 0, so before any focus event the first edit counts as current; -1 means the panel
	 * itself, not an edit, gained focus.
	 */
	private int currFocusedEdit;
	
	public BEditSpinPanel(int count)
	{
		try {
			numberOfEdits = count;
			edits = new BFilteredIntTextField[numberOfEdits];
			for(int i=0; i < numberOfEdits; i++)
			{
				edits[i] = new BFilteredIntTextField("0");
			}
			// There are count-1 delimiters, one between each pair of edits, so a count of 1 gives
			// none.
			delimitors = new BLabel[numberOfEdits-1];
			for(int i=0; i < numberOfEdits-1; i++)
			{
				delimitors[i] = new BLabel(":");
			}
			bInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setEditValue(int pos, int value)
	{
		// No bounds check here, so pos must be within 0..count-1. A single digit is padded, so 5
		// shows as "05".
		edits[pos].setFormattedText(Integer.toString(value));
	}
	
	public int getEditValue(int pos)
	{
		// Throws NumberFormatException if the edit's text is empty or is not an integer.
		return Integer.parseInt(edits[pos].getText()); 
	}
	
	public int setEditProperties(int pos, int start, int end, int format)
	{		
		if(pos < 0 || pos >= numberOfEdits)
			return -1;
		edits[pos].setEditProperties(start, end, format);
		return 0;
	}

	public int getCurrentEdit()
	{
		return currFocusedEdit;
	}
	
	public void increaseValue(int pos)
	{
		edits[pos].increaseValue();
	}
	
	public void decreaseValue(int pos)
	{
		edits[pos].decreaseValue();
	}
	
	private void bInit()
	{
		setBorder(BBorder.createTextFieldBorder());
		setPrefSizeAlignmentBorderBackground();
		setLayout(new GridBagLayout());
		EditFocusListener focusListener = new EditFocusListener();
		addFocusListener(focusListener);
		Insets editInsets = new Insets(1, 0, 0, 0);
		Insets delimitorInsets = new Insets(0, 0, 0, 0);
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, editInsets, 0, 0);
		// Edits go in the even columns (0, 2, 4...) and delimiters in the odd columns between
		// them. The last edit gets weightx 1 and fills both ways, so it absorbs spare width.
		for(int i=0; i < numberOfEdits; i++)
		{
			if(i == (numberOfEdits - 1)) 
			{ // Last Edit
				gbc.weightx = 1.0;
				gbc.fill = GridBagConstraints.BOTH;
			}
			add(edits[i], gbc);
			edits[i].addFocusListener(focusListener);
			gbc.gridx++;
			gbc.insets = delimitorInsets;
			if(i != (numberOfEdits -1))
			add(delimitors[i], gbc);
			gbc.gridx++;
			gbc.insets = editInsets;
		}
	}
	
	// ************************************************
	class EditFocusListener implements FocusListener
	{

		/**
		 * Scans all edits; if none of them has focus, the index becomes -1.
		 */
		public void focusGained(FocusEvent e) {
			currFocusedEdit = -1;
			for(int i=0; i < numberOfEdits; i++)
				if(edits[i].hasFocus())
					currFocusedEdit = i;
		}

		/**
		 * Losing focus keeps the index, so a spin button pressed afterwards still steps the last
		 * focused edit. Re-setting the text pads a single typed digit.
		 */
		public void focusLost(FocusEvent e) {
			if(currFocusedEdit >= 0)
				edits[currFocusedEdit].setFormattedText(edits[currFocusedEdit].getText());
		}
	} // End class EditFocusListener
	
	private void setPrefSizeAlignmentBorderBackground()
	{
		// The width is 2n-1 edit widths: with two edits that is 3*14 = 42 by 20 pixels, set as the
		// preferred, minimum and maximum size.
		int prefPanelWidth = (2*numberOfEdits - 1) * prefEditWidth;
		setPreferredSize(new Dimension(prefPanelWidth, prefEditHeight));
		setMaximumSize(new Dimension(prefPanelWidth, prefEditHeight));
		setMinimumSize(new Dimension(prefPanelWidth, prefEditHeight));
		setOpaque(true);
		// The panel and the delimiters share the first edit's background, and the edits lose their
		// borders, so the row reads as one field inside the panel's border.
		setBackground(edits[0].getBackground());
		for(int i=0; i < numberOfEdits; i++)
		{
			edits[i].setPreferredSize(new Dimension(prefEditWidth, prefEditHeight));
			edits[i].setMaximumSize(new Dimension(prefEditWidth, prefEditHeight));
			edits[i].setMinimumSize(new Dimension(prefEditWidth, prefEditHeight));
			edits[i].setHorizontalAlignment(SwingConstants.LEFT);
			edits[i].setBorder(null);
			if(i!=(numberOfEdits-1))
			{
				delimitors[i].setPreferredSize(new Dimension(prefEditWidth/2, prefEditHeight));
				delimitors[i].setMaximumSize(new Dimension(prefEditWidth/2, prefEditHeight));
				delimitors[i].setMinimumSize(new Dimension(prefEditWidth/2, prefEditHeight));
				delimitors[i].setHorizontalAlignment(SwingConstants.CENTER);
				delimitors[i].setBorder(null);
				delimitors[i].setOpaque(true);
				delimitors[i].setBackground(edits[0].getBackground());
			}
		}
	}
}
