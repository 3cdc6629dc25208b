/*
 * Single shared hub through which the color-tool panels reach one another. Each panel registers
 * itself, and the hub forwards gradation, preview and color changes between the panels and to the
 * dialog. HSL and lightness updates from one control are passed to the others so that all of them
 * show the same color. Methods with a null check tolerate a missing panel, while the color-change
 * methods assume that every panel they touch is registered.
 */
package com.obnetia.spire.colortoolapp;

import com.obnetia.spire.colortoolapp.ui.AdjustClRangePanel;
import com.obnetia.spire.colortoolapp.ui.BrowseListener;
import com.obnetia.spire.colortoolapp.ui.BrowsePanel;
import com.obnetia.spire.colortoolapp.ui.CMYKCorrectionPanel;
import com.obnetia.spire.colortoolapp.ui.ColorRange;
import com.obnetia.spire.colortoolapp.ui.ColoredCirclePanel;
import com.obnetia.spire.colortoolapp.ui.GradiationTablePanel;
import com.obnetia.spire.colortoolapp.ui.HSLChooserPanel;
import com.obnetia.spire.colortoolapp.ui.LightnessControl;
import com.obnetia.spire.javabase.datasource.DataDocObjects.BrightnessContrastInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.HSLTableInfo;
import com.obnetia.spire.jobprevieweditor.IExternalMediator;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JDialog;

public class MediatorImpl implements IExternalMediator {
	private static MediatorImpl instance = null;

	private ColoredCirclePanel coloredCirclePanel;
	private HSLChooserPanel hslChooserPanel;
	private LightnessControl lightnessControl;
	private ColoredCirclePanel.LightedColor lightedColor;
	private AdjustClRangePanel adjustClRangePanel;
	private ColorRange colorRangePanel;
	private CMYKCorrectionPanel cmykCorrectionPanel;

	private BrowsePanel browse_panel;
	private ColorToolDialog dialog;
	private GradiationCard grd_card;
	private GradiationTablePanel tbl_panel;

	/**
	 * Created lazily on first use; all callers share this one instance and its registrations.
	 */
	public static MediatorImpl getInstance() {
		if(instance == null) {
			instance = new MediatorImpl();
		}
		return(instance);
	}

	private MediatorImpl() {}

	/**
	 * The guard checks the card but the call goes to the dialog, so setColorToolDialog must run
	 * before a card is registered.
	 */
	public void imageLoaded() {
		if(grd_card != null) {
			dialog.imageLoaded();
		}
	}

	public void setTableChanged() {
		if(tbl_panel != null) {
			tbl_panel.setTableChanged();
		}
	}

	public void newJobLoaded(String gradTableName) {
		// A null name leaves the table selection unchanged.
		if(gradTableName == null) return;

		if(tbl_panel != null) {
			tbl_panel.selectGradationTable(gradTableName);
		}
	}

	public void updatePreview() {
		if(grd_card != null) {
			dialog.updatePreview();
		}
	}

	/**
	 * The dialog must also implement ColorToolDialog, or the cast throws ClassCastException.
	 */
	public void setColorToolDialog(JDialog dialog) {
		this.dialog = (ColorToolDialog)dialog;
	}

	public JDialog getDialog() {
		return ((JDialog)dialog);
	}

	public void register(GradiationTablePanel tbl_panel) {
		this.tbl_panel = tbl_panel;
	}

	public void register(GradiationCard card) {
		grd_card = card;
	}

	public void register(BrowsePanel panel) {
		this.browse_panel = panel;
	}

	public void register(ColoredCirclePanel panel) {
		this.coloredCirclePanel = panel;
	}

	public void register(LightnessControl control) {
		this.lightnessControl = control;
	}

	public void register(HSLChooserPanel panel) {
		this.hslChooserPanel = panel;
	}

	public void register(ColoredCirclePanel.LightedColor l_color) {
		this.lightedColor = l_color;
	}

	public void register(AdjustClRangePanel rangePanel) {
		this.adjustClRangePanel = rangePanel;
	}

	public void register(ColorRange colorRangePanel) {
		this.colorRangePanel = colorRangePanel;
	}

	public void register(CMYKCorrectionPanel cmykCorrectionPanel) {
		this.cmykCorrectionPanel = cmykCorrectionPanel;
	}

	/**
	 * Requires a registered GradiationCard.
	 */
	public GradationInfo getGradationInfo() {
		return grd_card.getGradationInfo();
	}

	public void setInitialColor(Color cl) {
		if(coloredCirclePanel != null) {
			coloredCirclePanel.setInitialColor(cl);
		}
	}

	public void colorSelected() {
		coloredCirclePanel.colorSelected();
	}


	public void addBrowseListener(BrowseListener listener) {
		this.browse_panel.addBrowseListener(listener);
	}

	/**
	 * Hue and saturation arrive on a 0-240 scale and are divided by 240 for getHSBColor, so hsl[0]
	 * = 120 and hsl[1] = 240 give hue 0.5 and saturation 1.0. The circle panel always uses
	 * brightness 1, while other sources use the lightness control's current value.
	 */
	public void HSLChanged(int[] hsl, JComponent source) {
		Color color = null;

		if(source instanceof ColoredCirclePanel) {
			color =
				Color.getHSBColor((float)hsl[0] / (float)240,
								  (float)hsl[1] / (float)240,
								  1);
		} else {
			color =
				Color.getHSBColor((float)hsl[0] / (float)240,
								  (float)hsl[1] / (float)240,
								  lightnessControl.getCurrentLightness());
		}
		// Every panel listed here, including the source, gets the new values, so all six must be
		// registered.
		lightedColor.setColor(color);
		coloredCirclePanel.setColor(hsl);
		lightnessControl.setColor(hsl);
		hslChooserPanel.setColor(hsl);
		cmykCorrectionPanel.setColor(hsl);
		adjustClRangePanel.setColor(hsl);
	}

	/**
	 * Lightness is a fraction from 0 to 1, scaled back to 0-240 for the CMYK panel, so 0.5 gives
	 * 120. Each source updates the other panels but not itself.
	 */
	public void lightnessChanged(float lightness, JComponent source) {
		if(source instanceof LightnessControl) {
			lightedColor.lightnessChanged(lightness);
			hslChooserPanel.lightnessChanged(lightness);
			adjustClRangePanel.lightnessChanged(lightness);
			// The chooser's hue and saturation are combined with the new lightness, placed in slot
			// 2.
			int[] hsl = hslChooserPanel.getHSLValues();
			hsl[2] = Math.round(lightness*240);
			cmykCorrectionPanel.setColor(hsl);
		} else if(source instanceof HSLChooserPanel) {
			lightnessControl.lightnessChanged(lightness);
			adjustClRangePanel.lightnessChanged(lightness);
			int[] hsl = hslChooserPanel.getHSLValues();
			hsl[2] = Math.round(lightness*240);
			cmykCorrectionPanel.setColor(hsl);
		} else if(source instanceof ColoredCirclePanel) {
			lightnessControl.lightnessChanged(lightness);
		}
	}

	public BrightnessContrastInfo getBrightnessContrastInfo() {
		return(null);
	}

	public HSLTableInfo getHSLInfo() {
		return(null);
	}
}
