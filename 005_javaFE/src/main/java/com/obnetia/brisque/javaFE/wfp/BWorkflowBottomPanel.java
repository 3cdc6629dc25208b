/*
 * Lays out one fixed-size (30x20), borderless, transparent button per action in a left-aligned row
 * with no gaps. updateDisplay calls isEnabled on each action, which lets actions that recompute
 * their state inside isEnabled update their buttons.
 */
package com.obnetia.brisque.javaFE.wfp;

import com.obnetia.brisque.common.ui.beans.BButton;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A row of buttons, one for each of the given actions.
 */
class BWorkflowBottomPanel extends JPanel {
	private Action actions[];
	/**
	 * Holds the same buttons that were added to the panel; removeAll empties both.
	 */
	private final Vector btns = new Vector(3);

	public BWorkflowBottomPanel(Action actions[]) {
		this();
		setActions(actions);
	}

	public BWorkflowBottomPanel() {
		init();
	}

	private void init() {
		setOpaque(false);
		// The height is capped at 20, the height of the buttons.
		setMaximumSize(new Dimension(Short.MAX_VALUE, 20));
		setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
	}

	public void removeAll() {
		super.removeAll();
		btns.removeAllElements();
	}

	/**
	 * Each call adds buttons after any existing ones but replaces the array that updateDisplay
	 * polls.
	 */
	void setActions(Action actions[]) {
		this.actions = actions;
		JButton btn;
		int length = actions.length;

		for (int i = 0; i < length; i++) {
			btn = createButton(actions[i]);
			btns.addElement(btn);
			add(btn);
		}

		btns.trimToSize();
	}

	void updateDisplay() {
		// When no actions have been set, nothing is polled.
		int length = (actions != null) ? actions.length : 0;

		// isEnabled() refreshes each action's enabled state.
		for (int i = 0; i < length; i++) {
			actions[i].isEnabled();
		}
	}

	private JButton createButton(Action action) {
		JButton btn = new BButton(action);
		btn.setBorder(null);
		btn.setBorderPainted(false);
		btn.setOpaque(false);
		btn.setPreferredSize(new Dimension(30, 20));
		return btn;
	}
}
