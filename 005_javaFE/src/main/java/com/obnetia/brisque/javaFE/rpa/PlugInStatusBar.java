/*
 * Builds the status area under a preview. The top holds the plugin's complex bar beside its
 * horizontal scroll bar, the middle an optional measurements panel, and the bottom row a cursor
 * x/y readout on the left and a layout size readout on the right. The plugin pushes values in
 * through setCursorPosition and setLayoutSize, and the size readout stays hidden until the first
 * setLayoutSize call. The plugin must already have horizScrBar when the constructor runs, since it
 * is placed into the top panel.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class PlugInStatusBar extends JPanel{
	JPanel complexBarPanel = new JPanel(); 
	PreviewComplexBar complexBar;
	PreviewPlugIn plg;
	/**
	 * Added to the centre only if it is non-null when the constructor checks it.
	 */
	JPanel measurementsPanel = null;
	JPanel positionAndSizePanel = new JPanel();
	static final ImageIcon TL_ICON = BAAUtils.loadImageIcon("images/rpa/zero_top_left.gif");
	static final ImageIcon BL_ICON = BAAUtils.loadImageIcon("images/rpa/zero_bottom_left.gif");

	BLabel xlabel = new BLabel("x: ");
	BLabel xValue = new BLabel("0");
	BLabel ylabel = new BLabel("  y: ");
	BLabel yValue = new BLabel("0");
	
	JPanel layoutSizePanel = new JPanel();
	BLabel layoutLabel = new BLabel();
	
	BLabel widthLabel;
	BLabel heightLabel;
	
	public PlugInStatusBar(PreviewPlugIn plg) {
		super();
		this.plg = plg;
		setLayout(new BorderLayout());
		createComplexBarPanel();
		createPositionAndSizePanel();
		add(complexBarPanel, BorderLayout.NORTH);
		if (measurementsPanel!= null)
		add(measurementsPanel, BorderLayout.CENTER);

		add(positionAndSizePanel, BorderLayout.SOUTH);
	}

	/**
	 * Empties the top panel and removes every child of this status bar, including the bottom row.
	 */
	public void removeComplexBarPanel(){
		complexBarPanel.removeAll();
		this.removeAll();
	}

	protected void createComplexBarPanel() {
		complexBarPanel.setLayout(new BorderLayout());
		complexBar = plg.createComplexBar();
		complexBarPanel.add(complexBar, BorderLayout.WEST);
		complexBarPanel.add(plg.horizScrBar, BorderLayout.CENTER);
	}

	protected void createPositionAndSizePanel(){
	
		FlowLayout statusPanelLayout = new FlowLayout(FlowLayout.LEFT);
		statusPanelLayout.setVgap(1);
		statusPanelLayout.setHgap(0);
	
		JPanel xyPanel = new JPanel();
		xyPanel.setLayout(statusPanelLayout);

		xlabel.setForeground(Color.blue);
		ylabel.setForeground(Color.blue);

		xyPanel.setLayout(statusPanelLayout);
		xyPanel.add(Box.createHorizontalStrut(5));
		// The origin icon reflects the plugin's coordinate convention at construction time only.
		if(plg.isBottomLeftCoordinates)
			xyPanel.add(new BLabel("  ", BL_ICON, BLabel.CENTER));
		else
			xyPanel.add(new BLabel("  ", TL_ICON, BLabel.CENTER));
		xyPanel.add(xlabel);
		xyPanel.add(xValue);
		xyPanel.add(ylabel);
		xyPanel.add(yValue);

		// Both panels share this one FlowLayout object, so the right alignment set here also
		// applies to xyPanel.
		statusPanelLayout.setAlignment(FlowLayout.RIGHT);
		layoutSizePanel.setLayout(statusPanelLayout);
		Font oldFont = layoutLabel.getFont();
		Font f = new Font(oldFont.getName(), Font.BOLD, oldFont.getSize());
		layoutLabel.setFont(f);
		layoutSizePanel.add(layoutLabel);
		ClassLoader cl =this.getClass().getClassLoader();
		// These placeholder texts are replaced by setLayoutSize.
		widthLabel = new BLabel("aaa", new ImageIcon(cl.getResource("images/Horizontal.gif")), BLabel.CENTER);
		heightLabel = new BLabel("bbb", new ImageIcon(cl.getResource("images/Vertical.gif")), BLabel.CENTER);
		widthLabel.setVerticalAlignment(BLabel.BOTTOM);
		widthLabel.setVerticalTextPosition(BLabel.CENTER);
		widthLabel.setHorizontalTextPosition(BLabel.RIGHT);
		heightLabel.setVerticalTextPosition(BLabel.CENTER);
		heightLabel.setHorizontalTextPosition(BLabel.RIGHT);
		layoutSizePanel.add(widthLabel);
		layoutSizePanel.add(heightLabel);
		layoutSizePanel.setVisible(false);

		positionAndSizePanel.setLayout(new BorderLayout());
	        positionAndSizePanel.add(xyPanel, BorderLayout.WEST);
        	positionAndSizePanel.add(layoutSizePanel, BorderLayout.EAST);

	}
	
	/**
	 * Casting to float shortens the printed decimals.
	 */
	public void setCursorPosition(double x, double y){
		xValue.setText(String.valueOf((float)x));
		yValue.setText(String.valueOf((float)y));
	}

	/**
	 * The first argument becomes the heading prefix before ' Size:'. Units 0 selects millimetres,
	 * and any other value selects inches.
	 */
	public void setLayoutSize(String width, double w, double h, int units){
		layoutLabel.setText(width + " Size:");
		// units 0 means millimeters, otherwise inches
		if(units == 0){
			widthLabel.setText(String.valueOf((float)w)+ "mm   ");
	        	heightLabel.setText(String.valueOf((float)h) +"mm  ");
		}
		else {
			widthLabel.setText(String.valueOf((float)w)+ "in   ");
	        	heightLabel.setText(String.valueOf((float)h) +"in  ");
		}
		layoutSizePanel.setVisible(true);
	}

        public PreviewComplexBar getComplexBar() {
          return complexBar;
        }
	public JPanel getComplexBarPanel() {
		return complexBarPanel;
	}


}
