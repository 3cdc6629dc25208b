/*
 * Combines a row of numeric edits with up/down spin buttons, and each button press steps whichever
 * edit currently counts as focused. Pressing a button starts a thread that repeatedly queues a
 * step onto the event thread. Releasing the button interrupts that thread, which ends its loop at
 * its next sleep. The setters and getters pass straight through to the edit panel by edit index.
 */
package com.obnetia.brisque.common.ui.beans;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class BComplexSpinButton extends JPanel implements Serializable
{
	BSpinButton spinButton;
	BEditSpinPanel editPanel;
	/**
	 * Worker threads for the held buttons; they are set on press and cleared on release, both on
	 * the event thread.
	 */
	Thread workerUpButton;
	Thread workerDownButton;
	
	public BComplexSpinButton()
	{
		// Defaults to a depth of 2 and two edits.
		this(2, 2);
	}
	
	public BComplexSpinButton(int depth, int numberOfEdits)
	{
		spinButton = new BSpinButton(depth);
		
		editPanel = new BEditSpinPanel(numberOfEdits);
		try {
			bInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns -1 if pos is outside 0..numberOfEdits-1, otherwise 0 after applying the range to
	 * that edit.
	 */
	public int setEditRange(int pos, int start, int end, int format)
	{
		return editPanel.setEditProperties(pos, start, end, format);
	}
	
	public void setEditValue(int pos, int value)
	{
		editPanel.setEditValue(pos, value);
	}
	
	public int getEditValue(int pos)
	{
		return editPanel.getEditValue(pos); 
	}
	
	private void bInit()
	{
		setLayout(new GridBagLayout());
		setOpaque(false);
		// The edit panel takes column 0 with full weight, while the spin button in column 1 gets
		// weightx 0, so any extra width goes to the edits.
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
		
		add(editPanel, gbc);
		gbc.gridx = 1;
		gbc.weightx = 0.0; 
		add(spinButton, gbc);
		
		addButtonsListeners();
	}

	private void addButtonsListeners()
	{
		spinButton.upButton.addMouseListener(new MouseAdapter()
				{
				public void mousePressed(MouseEvent e)
				{
					// The first step is queued at once, the next after 500 ms, then one every 50
					// ms, about 20 steps a second while the button is held.
					workerUpButton = new WorkerUpButton();
					workerUpButton.start();
				}
				public void mouseReleased(MouseEvent e)
				{
					if(workerUpButton != null)
					{
						// Interrupting ends the worker: a sleep in progress, or the next one,
						// throws InterruptedException and run returns.
						workerUpButton.interrupt();
						workerUpButton = null;
					}
				}
				}
		);

		spinButton.downButton.addMouseListener(new MouseAdapter()
			{
			public void mousePressed(MouseEvent e)
			{
				workerDownButton = new WorkerDownButton();
				workerDownButton.start();
			}
			public void mouseReleased(MouseEvent e)
			{
				if(workerDownButton != null)
				{
					workerDownButton.interrupt();
					workerDownButton = null;
				}
			}
			}
		);
	}
	
	//***********************************************************
	// Repeats the increase while the button is held: a longer pause
	// after the first step, then a fast repeat.
	class WorkerUpButton extends Thread
	{
		/**
		 * True until the first sleep, which makes that sleep the longer 500 ms delay.
		 */
		boolean flag = true;
		public void run()
		{
			try {
				while(true)
				{
					// An index of -1 means no edit has focus, so this pass changes nothing but
					// keeps the timing going. The step runs on the event thread, which owns the
					// edits and the focused index.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							int currEditIndx = editPanel.getCurrentEdit();
							if(currEditIndx != -1)
								editPanel.increaseValue(currEditIndx);
						}
					});
					if(flag)
					{
						sleep(500);
						flag = false;
					}
					else
					{
						sleep(50);
					}
						
				}	
			} catch (InterruptedException ex1) 
			{
				return;
			}
		}
	}

	class WorkerDownButton extends Thread
	{
		public void run()
		{
			// A local flag here, with the same timing as WorkerUpButton.
			boolean flag = true;
			try {
				while(true)
				{
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							int currEditIndx = editPanel.getCurrentEdit();
							if(currEditIndx != -1)
								editPanel.decreaseValue(currEditIndx);
						}
					});
					if(flag)
					{
						sleep(500);
						flag = false;
					}
					else
					{
						sleep(50);
					}
						
				}
			} catch (InterruptedException ex1) {
				return;
			}
		}
	}
}
