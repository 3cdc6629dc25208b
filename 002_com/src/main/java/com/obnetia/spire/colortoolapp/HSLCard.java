/*
 * Layout-only panel for hue, saturation and lightness. An HSL table sits above a colored-circle
 * control in the center, with a separator on the east edge and a narrow pad on the west.
 */
package com.obnetia.spire.colortoolapp;

import com.obnetia.spire.colortoolapp.ui.ColoredCirclePanel;
import com.obnetia.spire.colortoolapp.ui.HSLTablePanel;
import com.obnetia.spire.colortoolapp.ui.SimpleSeparator;
import com.obnetia.spire.colortoolapp.util.CommonDefs;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class HSLCard extends JPanel {

	private JPanel center_panel;
	private ColoredCirclePanel controls_pan = new ColoredCirclePanel(162);
	private SimpleSeparator vert_sep = new SimpleSeparator();
	/**
	 * In the WEST slot, only the preferred width of 2 sets the strip's width. Its preferred height
	 * of 13000 still counts toward the card's preferred height.
	 */
	private JPanel vert_pad1 = new JPanel() {
		public Dimension getPreferredSize() {
			return new Dimension(2, 13000);
		}
	};
	private HSLTablePanel hsl_tbl_pan = new HSLTablePanel();

	public HSLCard() {
		setBackground(CommonDefs.BASE_BACKGROUND);
		setLayout(new BorderLayout(10, 10));
		center_panel = new JPanel();
		center_panel.setBackground(CommonDefs.BASE_BACKGROUND);
		add(center_panel, BorderLayout.CENTER);
		add(vert_sep, BorderLayout.EAST);
		add(vert_pad1, BorderLayout.WEST);
		controls_pan.setBackground(CommonDefs.BASE_BACKGROUND);
		center_panel.setLayout(new BorderLayout());
		center_panel.add(hsl_tbl_pan, BorderLayout.NORTH);
		center_panel.add(controls_pan, BorderLayout.CENTER);
	}

}
