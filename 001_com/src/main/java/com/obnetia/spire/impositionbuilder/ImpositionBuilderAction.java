/*
 * Holds one shared Swing Action per template command (new, import, export, duplicate, rename and
 * delete), each built once when the class loads from the caption and icon constants it inherits
 * from ImpositionFinalsInterface.
 */
package com.obnetia.spire.impositionbuilder;

import com.obnetia.pos.imposition.common.actions.SAction;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;

import java.awt.event.KeyEvent;

import javax.swing.Action;

public class ImpositionBuilderAction implements ImpositionFinalsInterface {
	/**
	 * The caption is passed three times, and the last argument is the int that other entries fill
	 * with KeyEvent key codes.
	 */
	public static Action	ACTION_NEW_TEMPLATE			= new SAction(CAPTION_NEW,CAPTION_NEW,CAPTION_NEW, ICON_NEW, ICON_DISABLED_NEW, ICON_PRESSED_NEW, 96);

	public static Action	ACTION_IMPORT_TEPLATE		= new SAction(CAPTION_IMPORT,CAPTION_IMPORT,CAPTION_IMPORT, ICON_IMPORT, ICON_DISABLED_IMPORT, ICON_PRESSED_IMPORT, 91);

	/**
	 * Uses the same last value, 91, as the import action.
	 */
	public static Action	ACTION_EXPORT_TEMPLATE		= new SAction(CAPTION_EXPORT,CAPTION_EXPORT,CAPTION_EXPORT, ICON_EXPORT, ICON_DISABLED_EXPORT, ICON_PRESSED_EXPORT, 91);

	public static Action	ACTION_DUPLICATE_TEMPLATE	= new SAction(CAPTION_DUPLICATE,CAPTION_DUPLICATE,CAPTION_DUPLICATE, ICON_DUPLICATE, ICON_DISABLED_DUPLICATE, ICON_PRESSED_DUPLICATE, KeyEvent.VK_U);

	public static Action	ACTION_RENAME_TEMPLATE		= new SAction(CAPTION_RENAME,CAPTION_RENAME, CAPTION_RENAME, ICON_RENAME, ICON_DISABLED_RENAME, ICON_PRESSED_RENAME, 100);

	public static Action	ACTION_DELETE_TEMPLATE		= new SAction(CAPTION_DELETE,CAPTION_DELETE, CAPTION_DELETE, ICON_DELETE, ICON_DISABLED_DELETE, ICON_PRESSED_DELETE, KeyEvent.VK_DELETE);

}
