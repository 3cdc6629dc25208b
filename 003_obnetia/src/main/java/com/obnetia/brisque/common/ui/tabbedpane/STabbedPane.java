/*
 * Provides a tabbed pane whose tabs sit in one scrolling run. Every constructor ends in init,
 * which sets the tab model, control button, font, placement and display mode. Each setter fires
 * its own property change event.
 */
package com.obnetia.brisque.common.ui.tabbedpane;

import com.obnetia.brisque.common.ui.BUI;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JTabbedPane;

/**
 * Tabbed pane with display modes, tab models and an optional control button.
 */
public class STabbedPane extends JTabbedPane {
	private int mode = 1;
	private int tabMode = 0;
	private boolean showControlButton = false;

	private JButton m_controlButton;
	private static final String uiClassID = "BTabbedPaneUI";  //$NON-NLS-1$


	/**
	 * uses default specifications.
	 */
	public STabbedPane() {
		// The defaults are display mode 1, tab model 0 and no control button.
		this(1, 0, false);
	}

	/**
	 * uses default specifications.
	 */
	public STabbedPane(int displayMode) {
		this(displayMode, 0, false);
	}

	/**
	 * uses default specifications.
	 */
	public STabbedPane(boolean showControlButton) {
		this(1, 0, showControlButton);
	}


	/**
	 * uses default specifications.
	 */
	public STabbedPane(int displayMode, boolean showControlButton) {
		this(displayMode, 0, showControlButton);
	}


	public STabbedPane(int displayMode, int tabMode, boolean showControlButton) {
		super(TOP, SCROLL_TAB_LAYOUT);
		init(displayMode, tabMode, showControlButton);
	}

	private void init(int displayMode, int tabMode, boolean showControlButton) {
		// The tab model must be set before the control button, because the button is built with
		// getTabModel() and keeps that value.
		setTabModel(tabMode);
		setControlButtonIsShown(showControlButton);
		setFont(BUI.getPlainFont());
		setTabPlacement(JTabbedPane.TOP);
		// The mode field already holds 1, so the default mode of 1 fires no event.
		setMode(displayMode);
	}
	
	/**
	 * UIManager looks up the delegate under this key instead of the standard tabbed pane key.
	 */
	public String getUIClassID() {
        return uiClassID;
    }

	/**
	 * Colours set with setForegroundAt are ignored; the selected tab gets one theme colour and
	 * every other tab another.
	 */
	public Color getForegroundAt(int index) {
		if (getSelectedIndex() == index) {
			return BUI.getColor("brisque.COLOR_255_204_0"); //$NON-NLS-1$
		}
		return BUI.getColor("brisque.COLOR_255_255_255"); //$NON-NLS-1$
	}


	public JButton getControlButton() {
		return m_controlButton;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Mode may be 0, 1 or 2.
	 * Default is 1.
	 */
	public void setMode(int mode) {
		int oldMode = this.mode;
		switch(mode) {
		case 0:
		case 1:
		case 2:
			// If the mode is unchanged, no event is fired. A value outside 0 to 2, such as 3,
			// throws and leaves the mode as it was.
			if (this.mode != mode) {
				this.mode = mode;
				firePropertyChange("displayModePropertyChanged", oldMode, mode); //$NON-NLS-1$
			}
			break;
		default:
			throw new IllegalArgumentException("mode can be DEFAULT_MODE, PALETTE_MODE or FIXED_SIZE_MODE."); //$NON-NLS-1$
		}
	}

	/**
	 * TabModel may be 0 (ordinary) or 1 (OVM); other values fall back to 0.
	 * Default is 0.
	 */
	public void setTabModel(int model) {
		int oldModel = tabMode;
		tabMode = model;
		// For example, 5 is stored as 0. Swing fires no event when the old and new values are
		// equal.
		if (tabMode != 0 && tabMode != 1)
			tabMode = 0;
		firePropertyChange("tabModelPropertyChanged", oldModel, tabMode); //$NON-NLS-1$
	}

	public int getTabModel() {
		return tabMode;
	}


	/**
	 * Representation model may be TOP, LEFT or RIGHT.
	 */
	public void setTabPlacement(int tabPlacement) {  
		switch (tabPlacement) {
			case JTabbedPane.TOP:
				super.setTabPlacement(TOP);
				break;
			case JTabbedPane.LEFT:
				super.setTabPlacement(LEFT);
				break;
			case JTabbedPane.RIGHT:
				super.setTabPlacement(RIGHT);
				break;
			default:
				// BOTTOM is rejected here.
				throw new IllegalArgumentException("illegal value"); //$NON-NLS-1$
		}
	}

	public boolean getControlButtonIsShown() {
		return showControlButton;
	}

	public void setControlButtonIsShown(boolean isShown) {
		showControlButton = isShown;
		// The button is created once and kept even if it is later hidden.
		if (showControlButton && m_controlButton == null) {
			int direction = EAST;
			m_controlButton = new BTabArrowButton(direction, getTabModel());
		}

		// Because the old value is passed as !isShown, the event fires on every call, even when
		// the flag was already set.
		firePropertyChange("controlButtonDisplayPropertyChanged", !isShown, isShown); //$NON-NLS-1$
	}
}
