/*
 * Restyles the conflict-resolution dialog. Each constructor runs initSpireGUI after the base
 * constructor. That method sets the background colour and warning icon, adds a separator at the
 * bottom, and swaps the button panel's contents for two round buttons wired to endDialog and
 * cancel.
 */
package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.jobprogrammingapp.Constraints.ChooseDialog;
import com.obnetia.spire.jobprogrammingapp.Constraints.Constraints;
import com.obnetia.spire.jobprogrammingapp.Constraints.ResolverDialogBase;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ConstraintsResolverDialog extends ResolverDialogBase 
{

	protected BHorizontalSeparator separator = new BHorizontalSeparator();

	public ConstraintsResolverDialog() {
		super();
		initSpireGUI();
	}

	public ConstraintsResolverDialog(Frame owner) 
	{
		super(owner);
		initSpireGUI();
	}
	
	public ConstraintsResolverDialog(Dialog owner) 
	{
		super(owner);
		initSpireGUI();
	}
	
	protected void initSpireGUI() 
	{
		mainPanel.setBackground(ChooseDialog.bkColor);
		iconLabel.setIcon(BComponents.WARNING_ICON);
		
		southPanel.add(separator,BorderLayout.SOUTH);
		
		// Clearing the panel first removes every component the base put there, so only the two
		// buttons created below appear.
		buttonPanel.removeAll();
		
		resolveButton = new BRoundButton();
		cancelButton = new BRoundButton();
		
        // Fixed bounds place the two 85-by-20 buttons in one row: resolve covers x 3 to 88 and
        // cancel starts at 95, leaving a 7-pixel gap.
        resolveButton.setBounds(new Rectangle(3, 10, 85, 20));
		resolveButton.addActionListener(new ActionListener() {	
			public void actionPerformed(ActionEvent e) {
				endDialog();
			}});

        cancelButton.setBounds(new Rectangle(95, 10, 85, 20));
		cancelButton.addActionListener(new ActionListener() {		
			public void actionPerformed(ActionEvent e) {
				cancel();
			}});
        
	    buttonPanel.add(resolveButton, null);
	    buttonPanel.add(cancelButton, null);
	    
	    // Labels come from the translation lookup, keyed by these two names.
	    resolveButton.setText(Constraints.simpleTranslate("ResolveButton"));
	    cancelButton.setText(Constraints.simpleTranslate("CancelButton"));

	}

}
