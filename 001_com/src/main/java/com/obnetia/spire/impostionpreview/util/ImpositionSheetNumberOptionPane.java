/*
 * Asks the user in a modal OK/Cancel dialog whether to preview a schematic layout or a layout for
 * a page number, and returns the choice as an int. getPageNumber builds a panel with a message,
 * two grouped radio buttons and a numeric field, then shows it through ChangeOrientationOptionPane
 * and converts the result. The numeric field is one static instance shared by all calls, so each
 * call resets its size, disables it and sets it back to 1 before showing it.
 */
package com.obnetia.spire.impostionpreview.util;

import com.obnetia.pos.imposition.common.panels.InnerPanel;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SNumericField;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.impositionbuilder.util.CommonDefs;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;

/**
 * Option pane letting the user choose between a schematic layout preview
 * and a layout preview with a given page number.
 */
public class ImpositionSheetNumberOptionPane
{
    private static ResourceBundle m_resourceBundle;
	public static int CANCEL = -1;
	/**
	 * Created once in the static block and reused by every call to getPageNumber.
	 */
	static SNumericField pageNumberNumeric;
    static
	{
		// Obtain the resource bundle for ImpositionBuilderRes.
		Locale locale = Locale.getDefault();
		m_resourceBundle = ResourceBundle.getBundle
					   ("com.obnetia.pos.imposition.common.lang.ImpositionBuilderRes", locale);
		pageNumberNumeric = new SNumericField(0, 10000000);
	}

    /**
     * Returns CANCEL (-1) unless OK was pressed, and closing the window gives CLOSED_OPTION, which
     * also maps to CANCEL. After OK, it returns 0 for the schematic choice and the field's value
     * for the page choice.
     */
    public static int getPageNumber(Component parent)
	{
		InnerPanel panel = new InnerPanel();
		SLabel message = new SLabel();
		message.setText(m_resourceBundle.getString("page_num_unknown"));
		message.setOpaque(false);

		SRadioButton schematicLayoutRadio = new SRadioButton(m_resourceBundle.getString("Preview_schematic_Layout"), true);
		schematicLayoutRadio.setOpaque(false);
		SRadioButton previewLayoutRadio = null;
		previewLayoutRadio = new SRadioButton(m_resourceBundle.getString("Preview_layout_with"));
		previewLayoutRadio.setOpaque(false);

		ButtonGroup group = new ButtonGroup();

		// Row 0 holds the message across three columns with 10-pixel top and bottom insets, and
		// the same object is then changed for the rows below.
		GridBagConstraints constrains = new GridBagConstraints(0,0, 3, 1, 0.1, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,2,10,2), 0,0);
		group.add(schematicLayoutRadio);
		group.add(previewLayoutRadio);

		pageNumberNumeric.setPreferredSize(new Dimension(50, 19));
		pageNumberNumeric.setMinimumSize(new Dimension(50, 19));
		pageNumberNumeric.setMaximumSize(new Dimension(50, 19));
		pageNumberNumeric.setEnabled(false);
		pageNumberNumeric.setValue(new Integer(1));

		SLabel pages = new SLabel();
		pages.setText(m_resourceBundle.getString("pages"));
		pages.setOpaque(false);

		panel.setLayout(new GridBagLayout());
		panel.add(message, constrains);
		// GridBagLayout keeps a copy of the constraints at each add, so changing them afterwards
		// affects only later components.
		constrains.insets = new Insets(0, 0, 0, 0);
		constrains.gridx = 0;
		constrains.gridy = 1;
		constrains.anchor = GridBagConstraints.WEST;
		panel.add(schematicLayoutRadio, constrains);
		constrains.gridx = 0;
		constrains.gridy = 2;
		constrains.gridwidth = 3;
		constrains.insets = new Insets(3, 0, 0, 0);
		constrains.weightx = 0.0;
		// This overwrites the width of 3 set just above, so row 2 puts the radio button, the field
		// and the label in columns 0, 1 and 2, one cell each.
		constrains.gridwidth = 1;
		panel.add(previewLayoutRadio, constrains);
		constrains.insets.right = 3;
		constrains.gridx = 1;
	    panel.add(pageNumberNumeric, constrains);
		constrains.gridx = 2;
		panel.add(pages, constrains);

		panel.setOpaque(false);
		panel.setFontForAllControl(CommonDefs.DEFAULT_FONT);

		// The field is enabled only while the page-number radio button is chosen, which matches
		// the schematic option selected at start.
		schematicLayoutRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
               pageNumberNumeric.setEnabled(false);
			}
		});

		previewLayoutRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pageNumberNumeric.setEnabled(true);
			}
		});

		new ChangeOrientationOptionPane();

		int ret = ChangeOrientationOptionPane.showConfirmDialog(parent, panel,
			m_resourceBundle.getString("pages_message"),
			JOptionPane.OK_CANCEL_OPTION,
			JOptionPane.WARNING_MESSAGE);

			if(ret == JOptionPane.OK_OPTION)
			{
				if(previewLayoutRadio.isSelected())
				{
					Object pageNumberNumericObj = pageNumberNumeric.getValue();
					if( pageNumberNumericObj instanceof Integer){
						final Integer pageNumberNumericInt = (Integer)pageNumberNumericObj;
						return pageNumberNumericInt.intValue();
					} else if( pageNumberNumericObj instanceof Float ) {
						final Float pageNumberNumericInt = (Float)pageNumberNumericObj;
						return pageNumberNumericInt.intValue();
					} else {
						return 0;
					}
				}
				else
					return 0;

			}
			else
				return CANCEL;

	}

}
