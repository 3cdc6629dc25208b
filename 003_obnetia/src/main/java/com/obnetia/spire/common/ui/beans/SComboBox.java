package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.BUI;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.UIManager;

/**
 * Combo box with the plain font of BUI; its colours are the "SComboBox.background" and
 * "SComboBox.foreground" entries that SUI.setUI puts into the UIManager, when set.
 */
public class SComboBox extends JComboBox implements Serializable
{
	public SComboBox()
	{
		super();
		sInit();
	}

	public SComboBox(Object[] items)
	{
		super(items);
		sInit();
	}

	public SComboBox(ComboBoxModel model)
	{
		super(model);
		sInit();
	}

	public SComboBox(Vector items)
	{
		super(items);
		sInit();
	}

	/**
	 * Called by every constructor after super. A colour missing from the UIManager leaves the look
	 * and feel's own colour.
	 */
	protected void sInit()
	{
		setFont(BUI.getPlainFont());
		Color background = UIManager.getColor("SComboBox.background");
		if (background != null)
		{
			setBackground(background);
		}
		Color foreground = UIManager.getColor("SComboBox.foreground");
		if (foreground != null)
		{
			setForeground(foreground);
		}
	}
}
