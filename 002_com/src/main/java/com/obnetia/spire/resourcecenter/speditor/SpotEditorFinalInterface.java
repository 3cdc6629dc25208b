/*
 * Collects constants shared by the spot color editor: classpath image paths for the add and remove
 * icons, captions and messages read from the SpotColorEditorRes bundle, the dictionary type codes,
 * and fixed layout sizes. Interface fields are static and final and are initialized in declaration
 * order when the interface is first initialized, so the locale and bundle lines must stay above
 * every res.getString call. The bundle is loaded once for the default locale at that moment, so
 * later locale changes do not affect these strings.
 */
package com.obnetia.spire.resourcecenter.speditor;

import java.util.Locale;
import java.util.ResourceBundle;

public interface SpotEditorFinalInterface
{



	public static final String ADD_ICON_NAME = "Images/com/obnetia/spire/resourcecenter/speditor/add.gif";

	public static final String ADD_PRESSED_ICON_NAME = "Images/com/obnetia/spire/resourcecenter/speditor/add_pressed.gif";

	public static final String REMOVE_ICON_NAME = "Images/com/obnetia/spire/resourcecenter/speditor/remove.gif";

	public static final String REMOVE_PRESSED_ICON_NAME = "Images/com/obnetia/spire/resourcecenter/speditor/remove_pressed.gif";

	//Finally defined from locale RES
	public static final Locale locale = Locale.getDefault();
	/**
	 * getBundle throws MissingResourceException when no bundle is found, and so does getString for
	 * an absent key; either one stops the interface from initializing, so every key used below
	 * must exist in the bundle.
	 */
	public static final ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.speditor.lang.SpotColorEditorRes",locale);
	public static final String CLOSE_CAPTION = res.getString("Close");
	public static final String SCREEN_TITLE = res.getString("Spot_Color_Editor");
	public static final String CAPTION_SPOT_DICTIONARY = res.getString("Spot_dictionary_");
	public static final String CAPTION_COLOR = res.getString("Color_");
	public static final String CAPTION_TYPE_FIRST_LETTER = res.getString("_type_first_letters");
	public static final String MESSAGE_CONFIRM = res.getString("Are_you_sure_you_want1");
	/**
	 * The one string among these captions that is a literal rather than a bundle lookup.
	 */
	public static final String PREFIX_RESOURCE_PANEL = "res";
	public static final String ASPOT_COLOR_WITH_THIS = res.getString("Aspot_color_with_this");

	public static final String SPOT_EDITOR =  res.getString("spot_editor");
	public static final String PROTECT_RGB = res.getString("protect_rgb") ;
	public static final String PROTECT_GRAY = res.getString("protect_gray");
	public static final String PROTECT_CMYK = res.getString("protect_cmyk");
	public static final String CAPTION_PREDEFINED_SPOT_LIST = res.getString("Predefined_spot_list_");
	public static final String CAPTION_GRAY_SOURCE_VALUE = res.getString("_gray_source_value");
	public static final String CAPTION_CMYK_TARGET_VALUE = res.getString("_cmyk_target_value");
	public static final String CAPTION_CMYK_SOURCE_VALUE = res.getString("_cmyk_source_value");
	public static final String CAPTION_RGB_SOURCE_VALUE = res.getString("_rgb_source_value");
	public static final String MESSAGE_TYPE_IN_NAME_OF_NEW = res.getString("_Type_in_name_of_new");
	public static final String CAPTION_SAVE = res.getString("Save");
	public static final String CAPTION_CANCEL = res.getString("Cancel");
	public static final String CAPTION_COLOR_NAME = res.getString("Color_name_");
	/**
	 * Equals types.length, which lists 12 codes with all first and custom last; change both
	 * together.
	 */
	public static final int DICTIONARIES_COUNT = 12;
	public static final String[] types = {"all","C","CV","CVC","CVU","M","U","E","K","N","Z","custom"};
	public static final int INNER_PANEL_HEIGHT = 350;
	public static final int BUTTONS_TOP = 315;
	public static final int LEFT_MARGIN = 5 ;
	public static final int DEFAULT_ROW_HEIGHT = 20;
	public static final int ICON_BUTTON_HEIGHT = 16 ;
	public static final int ICON_BUTTON_WIDTH = 20 ;
	public static final int BASE_PANEL_COLUMN_WIDTH = 160 ;
	public static final int DETAILS_PANEL_WIDTH = 310;
	public static final int FRAME_H = 535;
	public static final int FRAME_W = 570;
	public static final int DETAILS_PANEL_TOP =  140;
	public static final String CAPTION_COLOR_TARGET_EXIST = res.getString("target_color_exist");
	public static final String CAPTION_INVALID_NAME = res.getString("invalid_color_name");

}
