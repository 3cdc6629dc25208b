/*
 * Builds the dialog for a new protected gray spot color: the base constructor calls init(), which
 * lays out the shared name, target CMYK, preview and predefined-list controls, and this class adds
 * a gray source definition on the left. On save the base class checks for a duplicate with
 * getColorClass(), runs the color through getColorDefinition(), then calls addColorRequest or
 * modifyColorRequest, which pass color space 1 to the repository.
 */
package com.obnetia.spire.resourcecenter.speditor.newcolorpanels;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedGrayPantoneColor;
import com.obnetia.spire.resourcecenter.speditor.SCEditorGUICtrlInfoDefs;
import com.obnetia.spire.resourcecenter.speditor.SpotColorEditorDlg;
import com.obnetia.spire.resourcecenter.speditor.colordefinition.AbstractColorDefinition;
import com.obnetia.spire.resourcecenter.speditor.colordefinition.GrayColorDefinition;
import com.obnetia.spire.resourcecenter.speditor.utils.SpireColorsRepository;

/**
 * The dialog to got new Pantone Color object for gray color space.
 * 
 */
public class NewProtectGrayPanel extends AbstractNewColorPanel {
	/**
	 * Has no initializer, so the value assigned by init() during the superclass constructor is not
	 * cleared when this class's field initializers run afterwards.
	 */
	GrayColorDefinition grayColorDefinition;

	/**
	 * Constructor of {@link NewProtectGrayPanel}
	 * @param parent the parent dialog.
	 * @param repository the repository to store color.
	 * @param title the title of task, which is created from caller..
	 */
	public NewProtectGrayPanel(SpotColorEditorDlg parent, SpireColorsRepository repository, String title) {
		super(parent, repository, title);
	}

	@Override
	protected void setScreenConstarints() {
		LEFT_MARGIN = 15;
		TOP_MARGIN = 15;
		DEFAULT_ROW_HEIGHT = 20;
		DEFAULT_TOTAL_WIDTH = 370;
		CMYK_LEFT_OFFSET = 150;

		PANEL_WIDTH = 400;
	}

	@Override
	public void init() {
		super.init();
		setName(SCEditorGUICtrlInfoDefs.DLG_ADD_NEW_PGRAY_SPOT_COLOR.getID());

		grayColorDefinition = new GrayColorDefinition(CAPTION_GRAY_SOURCE_VALUE);
		grayColorDefinition.setBounds(LEFT_MARGIN, COLOR_DEFINTION_TOP, CMYK_WIDTH, CMYK_HEIGHT);
		getBasePanel().add(grayColorDefinition);
	}
	
	@Override
	protected int getColorSpace() {
		return 1;
	}

	@Override
	protected void addColorRequest(String colorName, PantoneColor pantoneColor) {
		getRepository().addColorRequest(colorName, getColorSpace(), pantoneColor, pantoneColor.getPredDefinedcolor());
	}

	@Override
	protected void modifyColorRequest(String colorName, PantoneColor pantoneColor) {
		// The CMYK components are read from the color itself even in this gray dialog.
		getRepository().modifyColorRequest(
				colorName, 
				getColorSpace(),
				pantoneColor.getCyan(), 
				pantoneColor.getMagenta(), 
				pantoneColor.getYellow(), 
				pantoneColor.getBlack(),
				pantoneColor,
				pantoneColor.getPredDefinedcolor());
	}

	@Override
	protected AbstractColorDefinition getColorDefinition() {
		return grayColorDefinition;
	}

	private void setColor(ProtectedGrayPantoneColor color) {
		grayColorDefinition.setColor(color);
	}

	/**
	 * Set the color to editor
	 * @param color the color to editor.
	 */
	protected void setColor(PantoneColor color) {
		// A null color passes the cast; a color of another PantoneColor subclass throws
		// ClassCastException.
		setColor((ProtectedGrayPantoneColor) color);
	}

	@Override
	protected Class getColorClass() {
		return ProtectedGrayPantoneColor.class;
	}
}
