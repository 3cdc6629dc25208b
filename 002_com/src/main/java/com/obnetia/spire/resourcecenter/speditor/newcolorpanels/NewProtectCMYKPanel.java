package com.obnetia.spire.resourcecenter.speditor.newcolorpanels;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedCMYKPantoneColor;
import com.obnetia.spire.resourcecenter.speditor.SCEditorGUICtrlInfoDefs;
import com.obnetia.spire.resourcecenter.speditor.SpotColorEditorDlg;
import com.obnetia.spire.resourcecenter.speditor.colordefinition.AbstractColorDefinition;
import com.obnetia.spire.resourcecenter.speditor.colordefinition.CMYKColorDefinition;
import com.obnetia.spire.resourcecenter.speditor.utils.SpireColorsRepository;

/**
 * The new protected CMKY panel
 * 
 */
public class NewProtectCMYKPanel extends AbstractNewColorPanel {
	/**
	 * Assigned in init, which runs during the superclass constructor; an initializer here would
	 * reset it to null afterwards.
	 */
	private CMYKColorDefinition cmykColorDefinition;

	/**
	 * Constructor of {@link NewProtectCMYKPanel}
	 * @param parent the parent dialog.
	 * @param repository the repository to store color.
	 * @param title the title of task, which is created from caller..
	 */
	public NewProtectCMYKPanel(SpotColorEditorDlg parent, SpireColorsRepository repository, String title) {
		super(parent, repository, title);
	}

	/**
	 * Widens the layout so the source CMYK editor fits left of the target, which shifts right by
	 * 150.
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
		setName(SCEditorGUICtrlInfoDefs.DLG_ADD_NEW_PCMYK_SPOT_COLOR.getID());

		cmykColorDefinition = new CMYKColorDefinition(CAPTION_CMYK_SOURCE_VALUE);
		cmykColorDefinition.setBounds(LEFT_MARGIN, COLOR_DEFINTION_TOP, CMYK_WIDTH, CMYK_HEIGHT);
		getBasePanel().add(cmykColorDefinition);
	}

	protected int getColorSpace() {
		// Color space code passed to the repository with every add and modify request.
		return 4;
	}

	protected void addColorRequest(String colorName, PantoneColor pantoneColor) {
		getRepository().addColorRequest(colorName, getColorSpace(), pantoneColor, pantoneColor.getPredDefinedcolor());
	}

	protected void modifyColorRequest(String colorName, PantoneColor pantoneColor) {
		// The target CMYK components are sent separately alongside the color itself.
		getRepository().modifyColorRequest(colorName, getColorSpace(),
				pantoneColor.getCyan(), pantoneColor.getMagenta(), pantoneColor.getYellow(), pantoneColor.getBlack(),
				pantoneColor, pantoneColor.getPredDefinedcolor());
	}

	/**
	 * Set the CMYK color to this dialog.
	 * 
	 * @param color
	 *                the color to editor.
	 */
	private void setColor(ProtectedCMYKPantoneColor color) {
		cmykColorDefinition.setColor(color);
	}

	/**
	 * Set the color to editor
	 * @param color the color to editor.
	 */
	protected void setColor(PantoneColor color) {
		// Throws ClassCastException for a non null color that is not a ProtectedCMYKPantoneColor.
		setColor((ProtectedCMYKPantoneColor) color);
	}

	/**
	 * @return the CMYK color definition.
	 */
	protected AbstractColorDefinition getColorDefinition() {
		return cmykColorDefinition;
	}

	/**
	 * @see ProtectedCMYKPantoneColor.
	 * @return the protected CMYK pantone color class.
	 */
	protected Class getColorClass() {
		return ProtectedCMYKPantoneColor.class;
	}

}
