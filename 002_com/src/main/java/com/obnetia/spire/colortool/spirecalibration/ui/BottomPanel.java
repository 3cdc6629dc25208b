/*
 * Builds a fixed-size bottom strip with a separator line across its top and two halves below it,
 * one left-aligned and one right-aligned. addButton places each button into one half according to
 * an alignment value.
 */
package com.obnetia.spire.colortool.spirecalibration.ui;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

public class BottomPanel extends JPanel {

	private Dimension m_Dimension = new Dimension(220, 40);

	private JPanel left_panel;
	private JPanel right_panel;

	private void initialize() {
		init();
	}

	/**
	 * Both halves must exist before initialize runs, because init styles them and adds them.
	 */
	public BottomPanel() {
		left_panel = new JPanel();
		right_panel = new JPanel();
		setLayout(new BorderLayout());
		initialize();
		setBackground(new Color(220, 220, 220));
	}

	private void init() {
		// One row of two equal cells with 2-pixel gaps: left_panel fills the left half and
		// right_panel the right half.
		JPanel base_panel = new JPanel(new GridLayout(1, 2, 2, 2));
		base_panel.setBackground(CommonDef.TOOLBAR_COLOR);
		
		right_panel.setBackground(CommonDef.TOOLBAR_COLOR);
		right_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 8, 8));
		
		left_panel.setBackground(new Color(220, 220, 220));
		left_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 8, 8));
		
		base_panel.setPreferredSize(m_Dimension);
		base_panel.add(left_panel);
		base_panel.add(right_panel);
		add(base_panel, BorderLayout.CENTER);
		
		SHorizontalSeparator sep = new SHorizontalSeparator();
		add(sep, BorderLayout.NORTH);
	}

	public Dimension getPreferredSize() {
		return m_Dimension;
	}
	
	// align 0 places the button on the left, 1 on the right
	public void addButton(BRoundButton b, float align){
		// Only exactly 0.0f or 1.0f places the button, so any other value, such as 0.5f, adds it
		// to neither half.
		if(align == 0.0f){
			left_panel.add(b);
		}
		if(align == 1.0f){
			right_panel.add(b);
		}
	}
}
