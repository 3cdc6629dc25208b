/*
 * Shows three bars for hue, saturation and lightness, each drawn by a slider subclass that paints
 * its own background strip. setColor takes an HSL triple on a 0-240 scale. It rebuilds the
 * saturation and lightness gradients from a fully bright color of that hue and saturation, and
 * moves each slider's fixed value to the matching percentage. lightnessChanged moves only the
 * lightness marker. The panel registers itself with the mediator on construction and places its
 * children by absolute bounds.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class AdjustClRangePanel extends JPanel {
	static ResourceBundle res = ColorToolsUtils.m_resourceBundle;
	private RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, 
			RenderingHints.VALUE_ANTIALIAS_ON);
	/**
	 * Initial markers are hue at mid-range and saturation and lightness at full.
	 */
	private HueSlider h_slider = new HueSlider(this,50.0);
	private SaturationSlider s_slider = new SaturationSlider(this,100.0);
	private LightnessSlider l_slider = new LightnessSlider(this,100.0,false);
	private MediatorImpl mediator_ = MediatorImpl.getInstance();
	
	public AdjustClRangePanel() {
		//register in mediator
		mediator_.register(this);
		setBackground(CommonDefs.BASE_BACKGROUND);
		setLayout(null);
		h_slider.setBounds(40,5,190,20);
		JLabel h_text_label = new JLabel(res.getString("H"));
		h_text_label.setBackground(CommonDefs.BASE_BACKGROUND);
		h_text_label.setBounds(20,5,20,20);
		s_slider.setBounds(40,30,190,20);
		JLabel s_text_label = new JLabel(res.getString("S"));
		s_text_label.setBackground(CommonDefs.BASE_BACKGROUND);
		s_text_label.setBounds(20,30,20,20);
		l_slider.setBounds(40,55,190,20);
		JLabel l_text_label = new JLabel(res.getString("L"));
		l_text_label.setBackground(CommonDefs.BASE_BACKGROUND);
		l_text_label.setBounds(20,55,20,20);
		add(h_slider);add(h_text_label);
		add(s_slider);add(s_text_label);
		add(l_slider);add(l_text_label);
	}
	/**hsl has values, ranged  0-->240*/
	public void setColor(int[] hsl) {
		// The base color uses brightness 1, so the gradients show full hue and saturation.
		// Example: hsl {120,240,60} gives hue 0.5 and saturation 1.0 (cyan), and markers at 50,
		// 100 and 25 percent. The saturation and lightness gradients exist only after this has
		// run.
		Color color = Color.getHSBColor((float)hsl[0]/240.0f,
				(float)hsl[1]/240.0f,1f);
		h_slider.setFixedValue((hsl[0]*100.0)/240.0);
		s_slider.setColor(color);s_slider.setFixedValue((hsl[1]*100.0)/240.0);
		l_slider.setColor(color);l_slider.setFixedValue((hsl[2]*100.0)/240.0);
		h_slider.repaint();
		s_slider.repaint();
		l_slider.repaint();
	}
		
	public void lightnessChanged(float lightness) {
		// Scales the argument by 100 into a percentage, so 0.5 places the marker at 50.
		l_slider.setFixedValue(lightness*100.0f);
		l_slider.repaint();
	}
	

	
    private static class HueSlider extends SDoubleSliderFixed {
    	private Image image;
    	private final AdjustClRangePanel outer;
    	public HueSlider(AdjustClRangePanel panel, double value_percent) {
    		super(value_percent);
    		outer = panel;
     	}   	
 
    	protected void drawBackground(Graphics2D g) {
    		// The strip is rendered once, on first paint, at the width the slider had then; later
    		// size changes reuse the cached image.
    		if(image==null) {
    			image = new BufferedImage(getWidth()-14,10,BufferedImage.TYPE_INT_RGB);
    			Graphics image_graphics = image.getGraphics();
    			for (int i=0;i<=getWidth()-14;i++) {
    				for (int j=0;j<=10;j++) {
    					Color pixel = coordinatesToColor(i,j);
    					image_graphics.setColor(pixel);
    					image_graphics.drawLine(i,j,i,j);
    				}
    			}
    		}
    		// Drawn with the same 7-pixel left inset and width-14 span that the gradient sliders
    		// use for their fills.
    		g.drawImage(image,7,4,this);
    	}

    	private Color coordinatesToColor(int x,int y) {
    		float saturation = 1f;
    		float lightness = 1f;
    		// Hue runs linearly from 0 at the left to 1.0 at x = width-14, and both ends map to
    		// red because HSB hue wraps at 1. y is not used, so each column is one solid color.
    		float hue = (float)x/(float)(getWidth()-14);
    		return Color.getHSBColor(hue,saturation,lightness);
    	}
	}
	
	

    
    private static class SaturationSlider extends SDoubleSliderFixed {
    	private GradientPaint gradient;
    	private final AdjustClRangePanel outer;
    	public SaturationSlider(AdjustClRangePanel panel, double value_percent) {
    		super(value_percent);
    		outer = panel;
     	}   	
 
    	public void setColor(Color c) {
    		// The gradient runs from white at x=7 to the given color at width-7, so the left end
    		// shows zero saturation. Its span is fixed at the width current when setColor runs,
    		// and it stays null until then.
    		gradient = new GradientPaint(7f,4f,Color.white,getWidth()-7,4f,c);
    	}
    	protected void drawBackground(Graphics2D g) {
    		g.setPaint(gradient);
    		g.fillRect(7,4,getWidth()-14,10);
    	}
	}
	
	

    private static class LightnessSlider extends SDoubleSliderFixed {
    	private GradientPaint gradient;
    	private final AdjustClRangePanel outer;
    	public LightnessSlider(AdjustClRangePanel panel, double value_percent) {
    		super(value_percent);
    		outer = panel;
     	}   	
    	
    	public LightnessSlider(AdjustClRangePanel panel, double value_percent,boolean reg_direction) {
    		super(value_percent,reg_direction);
    		outer = panel;
     	}   	
 
    	public void setColor(Color c) {
    		// The gradient runs from the full-brightness color at the left to black at the right,
    		// using the width current at this call.
    		gradient = new GradientPaint(7f,4f,c,getWidth()-7,4f,Color.black);
    	}
    	protected void drawBackground(Graphics2D g) {
    		g.setPaint(gradient);
    		g.fillRect(7,4,getWidth()-14,10);
    	}
	}
}
