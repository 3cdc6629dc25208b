/*
 * Shows four C, M, Y, K spinners, each limited to 0-255, that track a color given as an HSL triple
 * on a 0-240 scale. setColor converts that triple through Java's HSB color to RGB and then to
 * CMYK, and pushes the results into the spinners. The spinner listener converts the spinner values
 * back through RGB to HSB and stores them in current_hsl. setColor checks current_hsl first, so a
 * color equal to the last spinner-derived one is not re-applied.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.spire.common.ui.beans.SSpinner;

import java.awt.Color;
import java.util.ResourceBundle;

import javax.swing.AbstractSpinnerModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CMYKCorrectionPanel extends JPanel {
	static ResourceBundle res = ColorToolsUtils.m_resourceBundle;
	private MediatorImpl mediator_ = MediatorImpl.getInstance();
	private SSpinner c_correction = new SSpinner(new CMYKSpinnerModel(this,0,255,0));
	private SSpinner m_correction = new SSpinner(new CMYKSpinnerModel(this,0,255,0));
	private SSpinner y_correction = new SSpinner(new CMYKSpinnerModel(this,0,255,0));
	private SSpinner k_correction = new SSpinner(new CMYKSpinnerModel(this,0,255,0));
	private JLabel c_label = new JLabel(res.getString("C"));
	private JLabel m_label = new JLabel(res.getString("M"));
	private JLabel y_label = new JLabel(res.getString("Y"));
	private JLabel k_label = new JLabel(res.getString("K"));
	/**
	 * Last HSL triple derived from the spinners; it starts at {0,0,0} and is written only by the
	 * spinner listener.
	 */
	private int[] current_hsl = new int[3];
	private CMYKSpinnerListener sp_listener = new CMYKSpinnerListener();
	
	public CMYKCorrectionPanel() {
		//register in mediator
		mediator_.register(this);
		setBackground(CommonDefs.BASE_BACKGROUND);
		setLayout(null);
		c_label.setBounds(20,3,15,22);
		c_correction.setBounds(35,3,40,22);
		add(c_label);add(c_correction);
		m_label.setBounds(90,3,15,22);
		m_correction.setBounds(105,3,40,22);
		add(m_label);add(m_correction);
		y_label.setBounds(160,3,15,20);
		y_correction.setBounds(175,3,40,22);
		add(y_label);add(y_correction);
		k_label.setBounds(230,3,15,20);
		k_correction.setBounds(245,3,40,22);
		add(k_label);add(k_correction);
		// Runs before the listeners are attached, so the initial fill leaves current_hsl alone.
		// {240,240,240} gives HSB (1,1,1), which is red (255,0,0), so the spinners start at C 0, M
		// 255, Y 255, K 0.
		setColor(new int[]{240,240,240});
		c_correction.addChangeListener(sp_listener);
		m_correction.addChangeListener(sp_listener);
		y_correction.addChangeListener(sp_listener);
		k_correction.addChangeListener(sp_listener);
	}
	/**hsl has values, ranged  0-->240*/
	public void setColor(int[] hsl) {
		if (current_hsl[0]==hsl[0] && current_hsl[1]==hsl[1] && current_hsl[2]==hsl[2])
			return; //nothing changed
		System.out.println("setColor of CMYKCorrectionPanel called with values:"+
				hsl[0]+", "+hsl[1]+", "+hsl[2]);
		// The third component is passed as HSB brightness.
		Color original = Color.getHSBColor((float)hsl[0]/240.0f,
				(float)hsl[1]/240.0f,(float)hsl[2]/240.0f);
		int[] cmyk = RGBtoCMYK(original.getRed(),original.getGreen(),original.getBlue());
		int c = ((Number) c_correction.getValue()).intValue();
		int m = ((Number) m_correction.getValue()).intValue();
		int y = ((Number) y_correction.getValue()).intValue();
		int k = ((Number) k_correction.getValue()).intValue();
		// The spinners already hold this CMYK, so nothing is set and no change events fire.
		if (cmyk[0]==c && cmyk[1]==m && cmyk[2]==y && cmyk[3]==k)
			return; // that's ok already
		// Each setValue that changes a value fires the listener, so current_hsl is recomputed
		// after each of the four steps and ends matching the final set.
		c_correction.setValue(new Integer(cmyk[0]));
		m_correction.setValue(new Integer(cmyk[1]));
		y_correction.setValue(new Integer(cmyk[2]));
		k_correction.setValue(new Integer(cmyk[3]));
	}
	
	/** Integer spinner model limited to the range min-->max*/
	private static class CMYKSpinnerModel extends AbstractSpinnerModel {
			private int min_value,max_value;
			private int current_value;
			private final CMYKCorrectionPanel outer;
			public CMYKSpinnerModel(
				CMYKCorrectionPanel panel, int min,int max, int initialValue) {
				outer = panel;
				min_value = min;
				max_value = max;
				current_value = initialValue;
			}
			
			/** accept an Integer, Long or numeric String in range min-->max*/
			public void setValue(Object value) {
				// Integer, Long and numeric String values are range-checked. An out-of-range value
				// fires a change event but keeps the old value, and an equal value returns with no
				// event. An unparseable String or any other type falls through to a change event
				// with the value unchanged.
				int tmp;
				if (value instanceof Integer) {
					tmp = ((Integer) value).intValue();
					if (tmp<min_value || tmp>max_value) {fireStateChanged();return;}
					if (current_value==tmp) return;
					current_value = tmp;
				}
				else if (value instanceof Long) {
					tmp = ((Long) value).intValue();
					if (tmp<min_value || tmp>max_value) {fireStateChanged();return;}
					if (current_value==tmp) return;
					current_value = tmp;
				}
				else if (value instanceof String) {
					try {
						tmp = Integer.parseInt(value.toString());
						if (tmp<min_value || tmp>max_value) {fireStateChanged();return;}
						if (current_value==tmp) return;
						current_value = tmp;
					}
					catch (Exception ex) {/* not an integer - don't change*/}
				}
				fireStateChanged();
			}

			public Object getValue() {
				return new Integer(current_value);
			}

			public Object getPreviousValue() {
				// At a bound the current value is returned instead of a step, so the arrow buttons
				// stop at min and max.
				if (current_value==min_value) return new Integer(current_value);
				int tmp = current_value - 1;
				return new Integer(tmp);
			}

			public Object getNextValue() {
				if (current_value==max_value) return new Integer(current_value);
				int tmp = current_value + 1;
				return new Integer(tmp);
			}
		}
	
	//return 4 values for C,M,Y,K when each value is in range (0-->255)
	private int[] RGBtoCMYK(int red,int green,int blue) {
		// K is the smallest of the inverted channels, and C, M, Y are rescaled by 1-K. RGB
		// (128,130,255) gives CMYK (127,125,0,0). For pure black K is 1, so 0/0 gives NaN and
		// Math.round(NaN) yields 0, producing (0,0,0,255).
		int[] cmyk = new int[4];
		double cd,md,yd,kd,var_k;
		cd = 1 - ( red / 255.0 );
		md = 1 - ( green / 255.0 );
		yd = 1 - ( blue / 255.0 );
		var_k = 1;
		if ( cd < var_k )   { var_k = cd; }
		if ( md < var_k )   { var_k = md; }
		if ( yd < var_k )   { var_k = yd; }
		cd = ( cd - var_k ) / ( 1 - var_k );
		md = ( md - var_k ) / ( 1 - var_k );
		yd = ( yd - var_k ) / ( 1 - var_k );
		kd = var_k;
		cmyk[0]=(int)Math.round(cd*255.0);
		cmyk[1]=(int)Math.round(md*255.0);
		cmyk[2]=(int)Math.round(yd*255.0);
		cmyk[3]=(int)Math.round(kd*255.0);
		return cmyk;
	}
		
	//return for rgb color, values in range (0-->255)
	private int[] CMYKtoRGB(int cyan, int magenta, int yellow, int black) {
		int[] rgb = new int[3];
		double cd = ((double)cyan)/255.0;
		double md = ((double)magenta)/255.0;
		double yd = ((double)yellow)/255.0;
		double kd = ((double)black)/255.0;

		// Adds K back into each channel, so K 255 drives every channel to RGB 0. Converting
		// (127,125,0,0) gives back (128,130,255).
		cd = ( cd * ( 1 - kd ) + kd );
		md = ( md * ( 1 - kd ) + kd );
		yd = ( yd * ( 1 - kd ) + kd );
		rgb[0]=(int)Math.round((1.0-cd)*255.0);
		rgb[1]=(int)Math.round((1.0-md)*255.0);
		rgb[2]=(int)Math.round((1.0-yd)*255.0);
		return rgb;
	}
	
	private class CMYKSpinnerListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// These casts rely on CMYKSpinnerModel.getValue always returning an Integer.
			int cyan = ((Integer) c_correction.getValue()).intValue();
			int magenta = ((Integer) m_correction.getValue()).intValue();
			int yellow = ((Integer) y_correction.getValue()).intValue();
			int black = ((Integer) k_correction.getValue()).intValue();
			int[] rgb = CMYKtoRGB(cyan,magenta,yellow,black);
			System.out.println("red: "+rgb[0]+", green: "+rgb[1]+", blue: "+rgb[2]);
			Color c = new Color(rgb[0],rgb[1],rgb[2]);
			float[] hsl = Color.RGBtoHSB(rgb[0],rgb[1],rgb[2],null);
			// HSB components in 0-1 are rescaled to the 0-240 scale, so hue 0.5 becomes 120.
			current_hsl[0] = Math.round(hsl[0]*240.0f);
			current_hsl[1] = Math.round(hsl[1]*240.0f);
			current_hsl[2] = Math.round(hsl[2]*240.0f);
		}
	}
	
	public static void main(String[] args) {
		// Prints a round trip of one color; building the panel also registers it with the
		// mediator.
		int red = 128;int green = 130;int blue = 255;
		System.out.println("red: "+red+", green: "+green+", blue: "+blue);
		CMYKCorrectionPanel pnl = new CMYKCorrectionPanel();
		int[] cmyk = pnl.RGBtoCMYK(red,green,blue);
		System.out.println("cyan: "+cmyk[0]+", magenta: "+cmyk[1]+", yellow: "+cmyk[2]+", black: "+cmyk[3]);
		int[] rgb = pnl.CMYKtoRGB(cmyk[0],cmyk[1],cmyk[2],cmyk[3]);
		System.out.println("red: "+rgb[0]+", green: "+rgb[1]+", blue: "+rgb[2]);
		}
}
