package com.obnetia.brisque.common.ui.tabbedpane;

import java.awt.Dimension;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * The control button of the tabbed pane: an arrow button as high as the tabs of its tab model.
 */
class BTabArrowButton extends BasicArrowButton {
	/**
	 * Only the value 1 gives the tall button; every other tab model gets the 20 by 20 size.
	 */
	private final int tabModel;

	BTabArrowButton(int direction, int tabModel) {
		super(direction);
		this.tabModel = tabModel;
		// Not focusable, so clicking the arrow leaves the keyboard focus where it was.
		setFocusable(false);
	}

	@Override
	public Dimension getPreferredSize() {
		// tab model 1 (OVM) has the big tabs
		return (tabModel == 1) ? new Dimension(20, 40) : new Dimension(20, 20);
	}
}
