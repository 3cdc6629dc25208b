/*
 * A non-modal dialog with a localized instruction and one Stop button; closing it through the
 * window frame does nothing. A click on Stop reaches stop_actionPerformed through
 * CollectLogsDialog_stop_actionAdapter. That method asks for confirmation and, on Yes, hides the
 * dialog and calls StartStopManager.stopLogsCollection. The manager passed to the constructor must
 * be non-null before Stop is confirmed. The content pane uses BorderLayout: an absolutely
 * positioned label in the center, and a south strip holding a two-line separator above a
 * right-aligned button row.
 */
package com.obnetia.spire.javabase.startstopmanager;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.javabase.guiutils.SOptionPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CollectLogsDialog extends JDialog 
{
	/**
	 * Loaded once for the class using the default locale, so a _da_DK or _de_DE table is picked
	 * when it matches; getString throws MissingResourceException for an absent key.
	 */
	static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.javabase.startstopmanager.lang.StartStopRes");

	private final int			INITIAL_WIDTH			= 260;
	private final int			INITIAL_HEIGHT			= 140;
	
	private StartStopManager	manager;

    private JPanel 				center = new JPanel();
	
	private BRoundButton		stop = new BRoundButton();
	private JLabel				label1 = new JLabel();

	/**
	 * The fixed 260x40 preferred size gives the south strip of the BorderLayout a constant 40 px
	 * height; the width equals INITIAL_WIDTH.
	 */
	private JPanel 				down = new JPanel()
	{
		public Dimension getPreferredSize()
		{
			return new Dimension(260, 40);
		}
	};
	private JPanel 				down_center = new JPanel();
	/**
	 * Two px high so both 1 px lines fit: light gray at y=0 and white at y=1, an etched edge above
	 * the button row.
	 */
	private JPanel 				separator = new JPanel()
	{			
		public Dimension getPreferredSize()
		{
			return new Dimension(260, 2);
		}
		protected void paintComponent(Graphics g) 
	    {	
	    	int w = getSize().width;
	    	
	    	// two lines - the first is light gray and the second is white
	        g.setColor(Color.lightGray);
	        g.drawLine(0, 0, w, 0);
	        g.setColor(Color.white);
	        g.drawLine(0, 1, w, 1);
		}
	};
	
	/**
	 * The false argument makes the dialog non-modal, so setVisible in showLogCollectionWindow
	 * returns at once. If jbInit throws, the stack trace is printed and the dialog stays partly
	 * built.
	 */
	public CollectLogsDialog(JFrame parent, StartStopManager manager) 
	{
		super(parent, res.getString("stop_collecting_logs"), false);
		this.manager = manager;
		try 
		{
			jbInit();
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	private void  jbInit()
	{
		setSize(INITIAL_WIDTH, INITIAL_HEIGHT);
		getContentPane().setLayout(new BorderLayout());
	    getContentPane().setBackground(CommonDefs.BASE_BACKGROUND);
		
	    // The window close button is ignored, so Stop is the only way the user dismisses the
	    // dialog.
	    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setResizable(false);
		
	    stop.setText(res.getString("stop"));			
	    stop.addActionListener(new CollectLogsDialog_stop_actionAdapter(this));
	    
	    center.setBackground(CommonDefs.BASE_BACKGROUND);
		// With a null layout only setBounds places children; label1 spans x 10 to 250, inside the
		// 260 px width.
		center.setLayout(null);
		
		label1.setFont(new Font("Dialog", Font.PLAIN, 12));
		// Wrapping the text in HTML lets the JLabel break the long message over lines within its
		// 240x65 box.
		label1.setText("<html><p align=left>" + res.getString("click_the_stop") + "</html>");
		label1.setBounds(10, 5, 240, 65);
		
		center.add(label1);
		
		down.setBackground(CommonDefs.ADD_BACKGROUND);
		down_center.setBackground(CommonDefs.ADD_BACKGROUND);

		down_center.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 10));
		down_center.add(stop);
		
	    down.setLayout(new BorderLayout());
		down.add(separator, BorderLayout.NORTH);
		down.add(down_center, BorderLayout.CENTER);

	    getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(down, BorderLayout.SOUTH);
	}
	
	/**
	 * Shows the dialog on its own with no manager, only for viewing the layout.
	 */
	public static void main(String[] args)
	{
		JFrame fr = new JFrame();
		CollectLogsDialog dlg = new CollectLogsDialog(fr, null);
		dlg.setVisible(true);
	}
	
	void stop_actionPerformed(ActionEvent e) 
	{
		int result = SOptionPane.showConfirmDialog(this, res.getString("are_you_sure_restart"),
				res.getString("restart"), JOptionPane.YES_NO_OPTION);
		
		// JOptionPane.OK_OPTION and YES_OPTION are both 0, so a Yes answer passes this test; No or
		// closing the prompt leaves the dialog open.
		if(result == JOptionPane.OK_OPTION)
		{
	    	// The dialog is hidden before the manager arms its stop-trace timer and sends the
	    	// request.
	    	setVisible(false);
	    	manager.stopLogsCollection();
		}
	}
}
