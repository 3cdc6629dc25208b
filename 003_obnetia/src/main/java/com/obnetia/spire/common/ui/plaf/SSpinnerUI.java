/*
 * Both arrow-button creators send their basic button through one helper. The helper reads the
 * colour when the button is created, so a colour changed later reaches only spinners whose UI is
 * installed afterwards.
 */
package com.obnetia.spire.common.ui.plaf;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.SpinnerUI;
import javax.swing.plaf.basic.BasicSpinnerUI;

/**
 * The SSpinner's delegate: the basic spinner whose arrow buttons take the "SSpinner.thumb" colour
 * that SUI.setUI sets.
 */
public class SSpinnerUI extends BasicSpinnerUI
{
	public static SpinnerUI createUI(JComponent c)
	{
		return new SSpinnerUI();
	}

	@Override
	protected Component createNextButton()
	{
		return thumbColoured(super.createNextButton());
	}

	@Override
	protected Component createPreviousButton()
	{
		return thumbColoured(super.createPreviousButton());
	}

	private Component thumbColoured(Component button)
	{
		Color thumb = UIManager.getColor("SSpinner.thumb");
		// Without the entry, the button keeps the basic spinner's colours.
		if (thumb != null)
		{
			button.setBackground(thumb);
		}
		return button;
	}
}
