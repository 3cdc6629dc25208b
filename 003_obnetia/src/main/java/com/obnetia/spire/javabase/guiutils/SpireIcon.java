package com.obnetia.spire.javabase.guiutils;

import com.obnetia.brisque.common.util.BAAUtils;

import javax.swing.ImageIcon;

/**
 * The icon of the workspace's windows.
 */
public class SpireIcon
{
	/**
	 * Loaded once, when the class is first used.
	 */
	public static final ImageIcon SPIRE_ICON = BAAUtils.loadImageIcon("Images/spire_icon.gif");

	private SpireIcon()
	{
	}
}
