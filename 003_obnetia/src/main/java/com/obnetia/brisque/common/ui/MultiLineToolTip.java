/*
 * Tool tip drawn by its own MultiLineToolTipUI, which also holds the optional image and size
 * passed through SetImage; each SetImage call installs that delegate again.
 */
package com.obnetia.brisque.common.ui;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.JToolTip;

public class MultiLineToolTip extends JToolTip {

	MultiLineToolTipUI ui = new MultiLineToolTipUI();

	public MultiLineToolTip () {
		super ();
		setUI (ui);
	}

	public MultiLineToolTip (Image anImg) {
		SetImage (anImg);
		setUI (ui);
	}
	
	public MultiLineToolTip (Image anImg, Dimension size) {
		SetImage (anImg, size);
	}	
	
	public void SetImage (Image anImg) {
		if (anImg !=null) {
			// Uses the image's own size, which is -1 where not yet known.
			SetImage (anImg, new Dimension(anImg.getWidth(null),
				anImg.getHeight(null)));
		}
		else {
			SetImage (null, null);
		}	
	}	

	public void SetImage (Image anImg, Dimension size) {
		ui.SetImage (anImg, size);
		setUI (ui);	
	}	
}
