/*
 * Builds the dialog for a new protected RGB spot color, with an RGB source definition placed
 * beside the inherited target CMYK definition. The base class drives the flow: its constructor
 * calls init() and setScreenConstarints(), and its save handler calls getColorDefinition(),
 * getColorClass() and the two request methods here, each of which tags the color with color space
 * 3.
 */
package com.obnetia.spire.resourcecenter.speditor.newcolorpanels;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedRGBPantoneColor;
import com.obnetia.spire.resourcecenter.speditor.SCEditorGUICtrlInfoDefs;
import com.obnetia.spire.resourcecenter.speditor.SpotColorEditorDlg;
import com.obnetia.spire.resourcecenter.speditor.colordefinition.AbstractColorDefinition;
import com.obnetia.spire.resourcecenter.speditor.colordefinition.RGBColorDefinition;
import com.obnetia.spire.resourcecenter.speditor.utils.SpireColorsRepository;

/**
 * The new protected RGB panel
 * 
 */
public class NewProtectRGBPanel extends AbstractNewColorPanel {
	/**
	 * Left uninitialized so the object created in init() during the super constructor survives.
	 */
	private RGBColorDefinition rgbColorDefinition;

	/**
	 * Constructor
	 * @param parent the parent dialog.
	 * @param repository the repository to store color.
	 * @param title the title of task, which is created from caller..
	 */
	public NewProtectRGBPanel(SpotColorEditorDlg parent, SpireColorsRepository repository, String title) {
		super(parent, repository, title);
	}

	/**
	 * Widens the layout to 400 pixels. The renderer then sits at x 15 + 370 - 60 = 325, and the
	 * target definition at x 165.
	 */
	protected void setScreenConstarints() {
		LEFT_MARGIN = 15;
		TOP_MARGIN = 15;
		DEFAULT_ROW_HEIGHT = 20;
		DEFAULT_TOTAL_WIDTH = 370;
		CMYK_LEFT_OFFSET = 150;
		PANEL_WIDTH = 400;
	}

	public void init() {
		super.init();
		setName(SCEditorGUICtrlInfoDefs.DLG_ADD_NEW_PRGB_SPOT_COLOR.getID());

		rgbColorDefinition = new RGBColorDefinition(CAPTION_RGB_SOURCE_VALUE);
		rgbColorDefinition.setBounds(LEFT_MARGIN, COLOR_DEFINTION_TOP, CMYK_WIDTH, CMYK_HEIGHT);
		// Added after super.init(), so it joins the base panel after the shared controls.
		getBasePanel().add(rgbColorDefinition);
	}

	private void setColor(ProtectedRGBPantoneColor color) {
		rgbColorDefinition.setColor(color);
	}

	protected AbstractColorDefinition getColorDefinition() {
		return rgbColorDefinition;
	}

	/**
	 * Set the color to this dialog.
	 * @param color the color to edit.
	 */
	protected void setColor(PantoneColor color) {
		// A null color passes the cast and reaches the RGB definition.
		setColor((ProtectedRGBPantoneColor) color);
	}

	protected int getColorSpace() {
		return 3;
	}

	protected void addColorRequest(String colorName, PantoneColor pantoneColor) {
		getRepository().addColorRequest(colorName, getColorSpace(), pantoneColor, pantoneColor.getPredDefinedcolor());
	}

	protected void modifyColorRequest(String colorName, PantoneColor pantoneColor) {
		// The modify request also carries the four CMYK values of the saved color.
		getRepository().modifyColorRequest(colorName, getColorSpace(),
				pantoneColor.getCyan(), pantoneColor.getMagenta(), pantoneColor.getYellow(), pantoneColor.getBlack(),
				pantoneColor, pantoneColor.getPredDefinedcolor());
	}

	protected Class getColorClass() {
		// Restricts the same-name lookup in onSave to colors of this class.
		return ProtectedRGBPantoneColor.class;
	}
}
