/*
 * Edits a colour as hue, saturation and lightness spinners, each holding 0..240, and reports
 * changes to the shared mediator. Field initializers build the spinners and labels before the
 * constructor registers the panel with the mediator and jbInit places them on a null layout.
 * stateChanged keeps the last seen value of each component in h, s and l and calls
 * mediator.HSLChanged only when the changed spinner's value differs; a lightness change also calls
 * mediator.lightnessChanged with l/240. setColor and lightnessChanged push values in by setting
 * the spinner models, which leads back through stateChanged.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;

import java.util.ResourceBundle;

import javax.swing.AbstractSpinnerModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * HSL chooser panel
 */
public class HSLChooserPanel extends JPanel implements ChangeListener {

	/** Resource bundle */
	static ResourceBundle res = ColorToolsUtils.m_resourceBundle;

	private MediatorImpl mediator;

	/**
	 * Last values seen by stateChanged, starting at 240 to match the spinner models, so a change
	 * is compared against the spinner's previous value.
	 */
	private int h = 240;
	private int s = 240;
	private int l = 240;

	SSpinner h_spinner = new SSpinner(new SSpinnerNumberModel(240, 0, 240, 1));
	SSpinner s_spinner = new SSpinner(new SSpinnerNumberModel(240, 0, 240, 1));
	SSpinner l_spinner = new SSpinner(new SSpinnerNumberModel(240, 0, 240, 1));

	JLabel h_label = new JLabel(res.getString("H"));
	JLabel s_label = new JLabel(res.getString("S"));
	JLabel l_label = new JLabel(res.getString("L"));

	/**
	 * Constructor
	 */
	public HSLChooserPanel() {
		mediator = MediatorImpl.getInstance();
		mediator.register(this);
		setBackground(CommonDefs.BASE_BACKGROUND);

		// If jbInit throws, the stack trace is printed and the panel, already registered, may be
		// left partly laid out.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		setLayout(null);
		h_spinner.setBounds(15, 2, 45, 22);
		s_spinner.setBounds(15, 27, 45, 22);
		l_spinner.setBounds(15, 52, 45, 22);

		h_spinner.addChangeListener(this);
		s_spinner.addChangeListener(this);
		l_spinner.addChangeListener(this);

		h_label.setIconTextGap(0);
		h_label.setBounds(0, 2, 15, 22);
		s_label.setIconTextGap(0);
		s_label.setBounds(0, 27, 15, 22);
		l_label.setIconTextGap(0);
		l_label.setBounds(0, 52, 15, 22);

		add(h_spinner);
		add(s_spinner);
		add(l_spinner);
		add(h_label);
		add(s_label);
		add(l_label);
	}

	/**
	 * Returns HSL
	 */
	public int[] getHSLValues() {
		// Reads the spinners directly rather than h, s and l; the casts assume the models return
		// Integer.
		int[] hsl = new int[3];
		hsl[0] = (Integer) h_spinner.getValue();
		hsl[1] = (Integer) s_spinner.getValue();
		hsl[2] = (Integer) l_spinner.getValue();
		return hsl;
	}

	/**
	 * Setter for color
	 */
	public void setColor(int[] hsl) {
		int current_h = ((Number) h_spinner.getModel().getValue()).intValue();
		int current_s = ((Number) s_spinner.getModel().getValue()).intValue();
		int current_l = ((Number) l_spinner.getModel().getValue()).intValue();
		// Nothing is set when all three already match, so no change events or mediator calls
		// follow; hsl must hold at least three values. Otherwise each setValue may fire
		// stateChanged on its own, e.g. (0,0,0) to (10,20,30) can send HSLChanged with (10,0,0),
		// (10,20,0), then (10,20,30), the last followed by lightnessChanged of 30/240 = 0.125.
		if (current_h == hsl[0] && current_s == hsl[1] && current_l == hsl[2]) {
			return;
		}

		h_spinner.getModel().setValue(new Integer(hsl[0]));
		s_spinner.getModel().setValue(new Integer(hsl[1]));
		l_spinner.getModel().setValue(new Integer(hsl[2]));
	}

	/**
	 * Listener to spinners
	 */
	public void stateChanged(ChangeEvent ev) {
		// Only the changed component is updated; the other two come from the fields, which hold
		// the last values this listener saw.
		if (ev.getSource() == h_spinner) {
			int tmp_h = (Integer) h_spinner.getModel().getValue();

			if (tmp_h == h)
				return;
			h = tmp_h;
			mediator.HSLChanged(new int[] { h, s, l }, this);
		} else if (ev.getSource() == s_spinner) {
			int tmp_s = (Integer) s_spinner.getModel().getValue();

			if (tmp_s == s)
				return;
			s = tmp_s;
			mediator.HSLChanged(new int[] { h, s, l }, this);
		} else {
			int tmp_l = (Integer) l_spinner.getModel().getValue();

			if (tmp_l == l)
				return;
			l = tmp_l;
			mediator.HSLChanged(new int[] { h, s, l }, this);

			// Lightness is also sent as a fraction of 240: 120 gives 0.5, 240 gives 1.0.
			mediator.lightnessChanged(((float) l / 240f), this);
		}
	}

	/**
	 * Listener to lightness changing
	 */
	public void lightnessChanged(float lightness) {
		// Converts a 0..1 fraction to the 0..240 scale by truncation: 0.5 gives 120, 0.999 gives
		// 239. Setting the model can fire stateChanged, which, if the value differs from the field
		// l, reports HSLChanged and lightnessChanged to the mediator; this local l hides the
		// field.
		int l = (int) ((lightness * 240f));
		l_spinner.getModel().setValue(new Integer(l));
	}

	/**
	 * Spinner model for HSL values in the range 0..240
	 */
	private static class HSLSpinnerModel extends AbstractSpinnerModel {
		private int current_value;
		private final HSLChooserPanel owner;

		public HSLSpinnerModel(HSLChooserPanel panel, int initialValue) {
			owner = panel;
			current_value = initialValue;
		}

		/**
		 * Integer or String values outside 0..240 are dropped but still fire a change so listeners
		 * re-read the unchanged value; an unparsable String is ignored and also fires.
		 */
		public void setValue(Object value) {
			if (value instanceof Integer) {
				int tmp = ((Integer) value).intValue();
				if (tmp < 0 || tmp > 240) {
					fireStateChanged();
					return;
				}
				current_value = tmp;
			} else if (value instanceof String) {
				try {
					int tmp = Integer.parseInt(value.toString());
					if (tmp < 0 || tmp > 240) {
						fireStateChanged();
						return;
					}
					current_value = tmp;
				} catch (Exception ex) {
				}
			}
			fireStateChanged();
		}

		public Object getValue() {
			return new Integer(current_value);
		}

		/**
		 * At the bound the bound itself is returned; otherwise the stored value moves by one and
		 * is returned, e.g. 5 gives 4 here and 239 gives 240 in getNextValue.
		 */
		public Object getPreviousValue() {
			if (current_value == 0) {
				return new Integer(current_value);
			} else {
				current_value--;
				return new Integer(current_value);
			}
		}

		public Object getNextValue() {
			if (current_value == 240) {
				return new Integer(current_value);
			} else {
				current_value++;
				return new Integer(current_value);
			}
		}
	}

}
