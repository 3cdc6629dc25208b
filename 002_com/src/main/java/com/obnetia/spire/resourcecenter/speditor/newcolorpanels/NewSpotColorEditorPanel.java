/*
 * A panel that turns add and modify actions into requests on the shared SpireColorsRepository,
 * tagging each request with the color space returned by getColorSpace. The constructor gives the
 * component a name taken from a dialog control ID, so the panel can be looked up by that name.
 */
package com.obnetia.spire.resourcecenter.speditor.newcolorpanels;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.resourcecenter.speditor.SCEditorGUICtrlInfoDefs;
import com.obnetia.spire.resourcecenter.speditor.SpotColorEditorDlg;
import com.obnetia.spire.resourcecenter.speditor.colordefinition.AbstractColorDefinition;
import com.obnetia.spire.resourcecenter.speditor.utils.SpireColorsRepository;

public class NewSpotColorEditorPanel extends AbstractNewColorPanel {

	public NewSpotColorEditorPanel(SpotColorEditorDlg parent,
			SpireColorsRepository repository, String title) {
		super(parent, repository, title);
		setName(SCEditorGUICtrlInfoDefs.DLG_ADD_NEW_CMYK_SPOT_COLOR.getID());
	}

	protected int getColorSpace() {
		return 0;
	}

	protected void addColorRequest(String colorName, PantoneColor pantoneColor) {
		// An add request passes the whole PantoneColor and the value of its getPredDefinedcolor,
		// but not the CMYK values as separate arguments, unlike the modify request below.
		getRepository().addColorRequest(colorName, getColorSpace(), pantoneColor,pantoneColor.getPredDefinedcolor());
	}

	protected void modifyColorRequest(String colorName,
			PantoneColor pantoneColor) {
		// A modify request also spells out the four CMYK components read from the same
		// PantoneColor, in cyan, magenta, yellow, black order.
		getRepository().modifyColorRequest(colorName, getColorSpace(),
				pantoneColor.getCyan(), pantoneColor.getMagenta(),
				pantoneColor.getYellow(), pantoneColor.getBlack(),pantoneColor,pantoneColor.getPredDefinedcolor());
	}

	protected void setColor(PantoneColor color) {

	}

	@Override
	protected AbstractColorDefinition getColorDefinition() {
		return null;
	}
}
