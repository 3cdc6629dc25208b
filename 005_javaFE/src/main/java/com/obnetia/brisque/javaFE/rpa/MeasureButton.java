/*
 * Toolbar toggle button for the measure tool, showing ruler icons for the normal, selected,
 * pressed and rollover states, with no background, focus ring, border or margin painted. The
 * constructor registers the button with the PreviewMediator and attaches the caller's
 * ActionListener. execute, from Command, asks the mediator to start measuring.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/**
 * This class implements Measure Tool button used in RasterPreviewApp
 * toolbar
 */

public class MeasureButton extends JToggleButton implements Command
{		 
	private PreviewMediator med;

	public MeasureButton(ActionListener l, PreviewMediator med) 
	{     
		ClassLoader classLoader = this.getClass().getClassLoader();      
		setIcon(new ImageIcon(classLoader.getResource("images/rpa/ruler.gif")));       
		setSelectedIcon(new ImageIcon (classLoader.getResource("images/rpa/ruler_down.gif")));
		setPressedIcon(new ImageIcon (classLoader.getResource("images/rpa/ruler_down.gif"))); 
		setRolloverIcon(new ImageIcon(classLoader.getResource("images/rpa/ruler_over.gif")));           
		setToolTipText("Measure");           
      
		setContentAreaFilled(false);      
		setFocusPainted(false);        
		setBorderPainted(false);
		setBorder(null); 
		setMargin(new Insets(0, 0, 0, 0));
      
		this.med = med;        
        
		// Registration happens inside the constructor, so med must not be null.
		med.registerMeasureButton(this);
		addActionListener(l);   
	}
  
	public void execute()
	{   
		med.startMeasure();
	}
}
