/*
 * Brings the border in line with the button's state at each paint. Builds grey versions of its
 * image icons lazily and caches them in two fields the first time Swing asks for them. The two
 * borders are shared by every instance, so comparing identities is enough to tell which one is
 * set.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * Toggle button that derives grey icons for its disabled states and shows the pressed border
 * while selected or pressed.
 */
public class SToggleButton extends JToggleButton implements Serializable
{
	private static final Border s_DefaultBorder = BBorder.createButtonBorder();
	private static final Border s_DefaultPressedBorder = BBorder.createButtonPressedBorder();

	private Icon disabledIcon;
	private Icon disabledSelectedIcon;

	public SToggleButton()
	{
		super();
		sInit();
	}

	@Override
	public Icon getDisabledIcon()
	{
		// The cache is filled on the first call that finds an image icon; from then on the stored
		// grey icon is returned.
		if (disabledIcon == null)
		{
			Icon defaultIcon = getIcon();
			// With no icon, or one that is not an ImageIcon, the result is null and the next call
			// tries again.
			if (defaultIcon instanceof ImageIcon)
			{
				disabledIcon = BImageUtils.createDisabledImageIcon((ImageIcon)defaultIcon);
			}
		}
		return disabledIcon;
	}

	@Override
	public Icon getDisabledSelectedIcon()
	{
		if (disabledSelectedIcon == null)
		{
			Icon selectedIcon = getSelectedIcon();
			// Falls back to the grey normal icon without caching, so a selected image icon set
			// later is still picked up.
			if (!(selectedIcon instanceof ImageIcon))
			{
				return getDisabledIcon();
			}
			disabledSelectedIcon = BImageUtils.createDisabledImageIcon((ImageIcon)selectedIcon);
		}
		return disabledSelectedIcon;
	}

	@Override
	public void paintComponent(Graphics g)
	{
		// Armed and pressed together means the mouse is held down over the button; selected keeps
		// the pressed look after release.
		if (model.isSelected() || (model.isArmed() && model.isPressed()))
		{
			// The border is set only when it differs, so an unchanged state does not set it again
			// on every paint.
			if (getBorder() != s_DefaultPressedBorder)
			{
				setBorder(s_DefaultPressedBorder);
			}
		}
		else if (getBorder() != s_DefaultBorder)
		{
			setBorder(s_DefaultBorder);
		}
		super.paintComponent(g);
	}

	protected void sInit()
	{
		// The normal border is set at construction; paintComponent swaps it from then on.
		setBorder(s_DefaultBorder);
		setFocusPainted(false);
		setBackground(BUI.getColor(BUI.BUTTON_BACKGROUND));
		setFont(BUI.getPlainFont());
	}
}
