package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Lightness slider of the hue/saturation wheel: 0..1, reported to the mediator when the user
 * moves it; changes from the other panels only move the slider.
 */
public class LightnessControl extends JPanel implements ThickSliderListener {
	private MediatorImpl mediator;
	private SThickSlider slider;
	/**
	 * 1 is full lightness, kept until the first change.
	 */
	private float lightness = 1f;

	public LightnessControl() {
		mediator = MediatorImpl.getInstance();
		mediator.register(this);
		setBackground(CommonDefs.BASE_BACKGROUND);
		setLayout(new BorderLayout());
		// The slider runs 0..240, the scale of hsl. Lightness is the value / 240, so 120 gives
		// 0.5.
		slider = new SThickSlider(0.0, 240.0, ColorToolsUtils.m_resourceBundle.getString("Lightness"));
		slider.setBackground(CommonDefs.BASE_BACKGROUND);
		slider.addSliderListener(this);
		add(slider, BorderLayout.CENTER);
	}

	public float getCurrentLightness() {
		return lightness;
	}

	/**
	 * hsl on the 0..240 scale: the slider follows its lightness.
	 */
	public void setColor(int[] hsl) {
		// hsl[2] is the lightness, so the array needs at least three values.
		lightnessChanged(hsl[2] / 240f);
	}

	/**
	 * The slider places its thumb only once painted, so an unshown slider keeps its place.
	 */
	public void lightnessChanged(float lightness) {
		this.lightness = lightness;
		if (!slider.isShowing())
			return;
		// The listener is taken off while the value is set, so this move isn't reported to the
		// mediator as the user's.
		slider.removeSliderListener(this);
		slider.setValue(lightness * 240.0);
		slider.addSliderListener(this);
	}

	public void valueChanged(SThickSlider source, double new_value) {
		lightness = (float) (new_value / 240.0);
		mediator.lightnessChanged(lightness, this);
	}
}
