/*
 * Combo box for use in cells that sets a plain font and a white background, then installs a
 * Metal-based UI whose arrow button gets small margins and an optional border.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BUI;

import java.awt.Color;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.border.Border;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.plaf.metal.MetalComboBoxIcon;
import javax.swing.plaf.metal.MetalComboBoxUI;

public class BCellComboBox extends JComboBox {
	public BCellComboBox() {
		super();
		setUI();
		setUI(new BCellComboBoxUI());
	}

	public BCellComboBox(ComboBoxModel aModel) {
		super(aModel);
		setUI();
		setUI(new BCellComboBoxUI());
	}

	public BCellComboBox(Object[] items) {
		super(items);
		setUI();
		setUI(new BCellComboBoxUI());
	}

	public BCellComboBox(Vector items) {
		super(items);
		setUI();
		setUI(new BCellComboBoxUI());
	}

	public BCellComboBox(Border border) {
		super();
		setUI();
		setUI(new BCellComboBoxUI(border));
	}


	/**
	 * Called from every constructor before the UI is installed; it overloads the setUI(ComboBoxUI)
	 * inherited from JComboBox.
	 */
	protected void setUI() {
		setFont(BUI.getPlainFont());
		setBackground(Color.white);
	}

	protected class BCellComboBoxUI extends MetalComboBoxUI {
		Border m_border = null;

		protected BCellComboBoxUI() {
			// Empty constructor.
		}

		protected BCellComboBoxUI(Border border) {
			this();
			m_border = border;
		}

		/**
		 * With the no-argument UI constructor m_border stays null, so the arrow button is given no
		 * border.
		 */
		protected JButton createArrowButton() {
			JButton button =
				new MetalComboBoxButton(
					comboBox,
					new MetalComboBoxIcon(),
					comboBox.isEditable(),
					currentValuePane,
					listBox);
			// Margins of 0 top, 1 left, 1 bottom and 3 right around the arrow icon.
			button.setMargin(new Insets(0, 1, 1, 3));
			button.setBorder(m_border);
			return button;
		}
	}
}
