/*
 * Vertical separator that adds nothing to BVerticalSeparator; each constructor forwards its colors
 * and size unchanged to the superclass.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.beans.BVerticalSeparator;

import java.awt.Color;

public class SVerticalSeparator extends BVerticalSeparator {

	public SVerticalSeparator(Color left, Color right, int size) {
		super(left, right, size);
	}

	public SVerticalSeparator(Color left, Color right) {
		super(left, right);
	}

	public SVerticalSeparator(Color left) {
		super(left);
	}

	public SVerticalSeparator(int size) {
		super(size);
	}

	/**
	 * Leaves every color and the size to the superclass defaults.
	 */
	public SVerticalSeparator() {
		super();
	}

}
