/*
 * A gray, right-aligned label used to show a value that cannot be edited.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Color;

class UneditableInteger extends BLabel {
	public UneditableInteger(String text) {
		super(text);
		setForeground(Color.gray);
		// right-aligned
		setHorizontalAlignment(4);
	}

}
