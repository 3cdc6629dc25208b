/*
 * Toolbar toggle button for the move tool, showing hand icons for the normal, selected, pressed
 * and rollover states, with no background, focus ring, border or margin painted. It registers with
 * the PreviewMediator and forwards clicks to the caller's ActionListener. execute, from Command,
 * starts move mode through the mediator, and a double click also asks the mediator to fit the
 * active image to its frame.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/**
 * This class implements Move button used in RasterPreviewApp
 * toolbar
 */

public class MoveButton extends JToggleButton implements Command
{		 
	private PreviewMediator med;

	public MoveButton(ActionListener l, PreviewMediator med) 
	{     
		ClassLoader classLoader = this.getClass().getClassLoader();      
		setIcon(new ImageIcon(classLoader.getResource("images/rpa/hand.gif")));       
		setSelectedIcon(new ImageIcon (classLoader.getResource("images/rpa/hand_down.gif")));
		setPressedIcon(new ImageIcon (classLoader.getResource("images/rpa/hand_down.gif"))); 
		setRolloverIcon(new ImageIcon(classLoader.getResource("images/rpa/hand_over.gif")));           
		setToolTipText("Move");           
      
		setContentAreaFilled(false);      
		setFocusPainted(false);        
		setBorderPainted(false);
		setBorder(null); 
		setMargin(new Insets(0, 0, 0, 0));
      
		this.med = med;        
        
		med.registerMoveButton(this);
		addActionListener(l);   
		// double click fits the active image to its frame
		addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent e){
				// mouseClicked reports a click count of 1 and then 2, so only the second click of
				// a double click fits the image.
				if (e.getClickCount() == 2){
					med.fitActiveImageToFrame();
				}
			}
		});
	}
  
	public void execute()
	{   
		med.startMove();
	}
}
