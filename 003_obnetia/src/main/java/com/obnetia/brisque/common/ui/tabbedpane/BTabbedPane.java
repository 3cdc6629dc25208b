/*
 * Builds a panel with a row of tab buttons at the top, an optional arrow control button at the
 * row's east end, and a CardLayout of panes below. Each tab is a BTabButton in one ButtonGroup,
 * paired by list position with its component. Selection, whether by click or by setSelectedIndex,
 * goes through the button's item listener into select. select records the index, shows the card
 * and notifies the ChangeListeners. The display mode only changes the preferred size of the pane
 * area.
 */
package com.obnetia.brisque.common.ui.tabbedpane;

import com.obnetia.brisque.common.ui.BUI;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A tabbed pane: a row of tab buttons (BTabButton, selected also by resting a drag on
 * them) over the panes, one pane shown at a time, and an optional control button at the end of
 * the row. The display mode decides the size: DEFAULT_MODE and PALETTE_MODE follow the shown
 * pane, FIXED_SIZE_MODE keeps the size of the largest pane. Components added with a String
 * constraint (add(title, c) or add(c, title)) become tabs.
 */
public class BTabbedPane extends JPanel {
	/**
	 * setMode accepts only the range 0 to 2. DEFAULT_MODE and PALETTE_MODE size the panes alike;
	 * only FIXED_SIZE_MODE differs.
	 */
	public static final int DEFAULT_MODE = 0;
	public static final int PALETTE_MODE = 1;
	public static final int FIXED_SIZE_MODE = 2;

	/** Tabs from the left edge. */
	public static final int LEFT_TO_RIGHT = 1;
	/** Tabs from the right edge. */
	public static final int RIGHT_TO_LEFT = 2;

	private int mode = PALETTE_MODE;
	/**
	 * 1 gives the big tabs and a 20x40 arrow button; the constructor turns any other value into 0.
	 */
	private int tabMode = 0;

	private final JPanel tabRow = new JPanel(new BorderLayout());
	private final JPanel tabButtons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	private final CardLayout cards = new CardLayout();
	/**
	 * In FIXED_SIZE_MODE, or with nothing selected, this uses CardLayout's size, which is that of
	 * the largest card. Otherwise it uses the shown pane's size, so the area follows the tab
	 * shown.
	 */
	private final JPanel panes = new JPanel(cards) {
		@Override
		public Dimension getPreferredSize() {
			Component c = getSelectedComponent();
			return (mode == FIXED_SIZE_MODE || c == null) ? super.getPreferredSize() : c.getPreferredSize();
		}
	};
	private final ButtonGroup group = new ButtonGroup();
	/**
	 * tabs and components are parallel lists: entry i of each belongs to the same tab, so they
	 * must always change together.
	 */
	private final ArrayList tabs = new ArrayList();
	private final ArrayList components = new ArrayList();
	private JButton m_controlButton;
	/**
	 * -1 means no tab is selected.
	 */
	private int selectedIndex = -1;
	private boolean built = false;

	public BTabbedPane() {
		this(PALETTE_MODE, 0, false);
	}

	public BTabbedPane(int displayMode) {
		this(displayMode, 0, false);
	}

	public BTabbedPane(boolean showControlButton) {
		this(PALETTE_MODE, 0, showControlButton);
	}

	public BTabbedPane(int displayMode, boolean showControlButton) {
		this(displayMode, 0, showControlButton);
	}

	public BTabbedPane(int displayMode, int tabMode, boolean showControlButton) {
		super(new BorderLayout());
		this.tabMode = (tabMode == 1) ? 1 : 0;
		tabButtons.setOpaque(false);
		tabRow.setOpaque(false);
		tabRow.add(tabButtons, BorderLayout.CENTER);
		// These calls go to the container directly, because the override below would turn the two
		// panels into tabs.
		super.addImpl(tabRow, BorderLayout.NORTH, -1);
		super.addImpl(panes, BorderLayout.CENTER, -1);
		built = true;
		setFont(BUI.getPlainFont());
		// tabMode is already set at this point, so a control button created here gets the matching
		// height.
		setControlButtonIsShown(showControlButton);
		setMode(displayMode);
	}

	/**
	 * A component with a String constraint becomes a tab of that title.
	 */
	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		if (!built) {
			super.addImpl(comp, constraints, index);
			return;
		}
		// Without a String constraint, the component's name becomes the title, and that name may
		// be null.
		addTab((constraints instanceof String) ? (String)constraints : comp.getName(), null, comp, null);
	}

	public void addTab(String title, Component component) {
		addTab(title, null, component, null);
	}

	public void addTab(String title, Icon icon, Component component) {
		addTab(title, icon, component, null);
	}

	public void addTab(String title, Icon icon, Component component, String tip) {
		final int index = tabs.size();
		BTabButton button = new BTabButton(title, icon, tip, tabMode);
		button.setFont(getFont());
		button.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// The position is looked up when the event fires rather than captured when the
					// tab is added.
					select(tabs.indexOf(e.getSource()));
				}
			}
		});
		tabs.add(button);
		components.add(component);
		group.add(button);
		tabButtons.add(button);
		// The card name is the component's identity hash, the same key that select builds to show
		// it.
		panes.add(component, String.valueOf(System.identityHashCode(component)));
		// Adding to an empty pane selects the new tab at once.
		if (index == 0) {
			setSelectedIndex(0);
		}
		revalidate();
	}

	public int getTabCount() {
		return tabs.size();
	}

	public Component getComponentAt(int index) {
		return (Component)components.get(index);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public Component getSelectedComponent() {
		return (selectedIndex < 0) ? null : getComponentAt(selectedIndex);
	}

	public void setSelectedIndex(int index) {
		if (index < -1 || index >= tabs.size()) {
			throw new IndexOutOfBoundsException("index " + index + ", tab count " + tabs.size());
		}
		if (index == -1) {
			// Clearing the group fires no SELECTED event, so select must be called directly.
			group.clearSelection();
			select(-1);
		} else {
			// the button's item listener shows the pane
			((BTabButton)tabs.get(index)).setSelected(true);
		}
	}

	public void setSelectedComponent(Component c) {
		int index = components.indexOf(c);
		if (index < 0) {
			throw new IllegalArgumentException("component not found in tabbed pane");
		}
		setSelectedIndex(index);
	}

	private void select(int index) {
		// Returning early on a repeated index means listeners hear only real changes.
		if (index == selectedIndex) {
			return;
		}
		selectedIndex = index;
		// With -1, CardLayout keeps showing the last card; only the index and the listeners
		// change.
		if (index >= 0) {
			cards.show(panes, String.valueOf(System.identityHashCode(getComponentAt(index))));
		}
		// Revalidation is needed because, outside FIXED_SIZE_MODE, the pane area's preferred size
		// depends on the selected component.
		revalidate();
		repaint();
		fireStateChanged();
	}

	public void setEnabledAt(int index, boolean enabled) {
		((BTabButton)tabs.get(index)).setEnabled(enabled);
	}

	public boolean isEnabledAt(int index) {
		return ((BTabButton)tabs.get(index)).isEnabled();
	}

	public void setIconAt(int index, Icon icon) {
		((BTabButton)tabs.get(index)).setIcon(icon);
	}

	/**
	 * Removes all tabs.
	 */
	@Override
	public void removeAll() {
		for (int i = 0; i < tabs.size(); i++) {
			group.remove((BTabButton)tabs.get(i));
		}
		tabs.clear();
		components.clear();
		tabButtons.removeAll();
		panes.removeAll();
		// Unlike select, this reset fires no change event.
		selectedIndex = -1;
		revalidate();
		repaint();
	}

	public void addChangeListener(ChangeListener l) {
		listenerList.add(ChangeListener.class, l);
	}

	public void removeChangeListener(ChangeListener l) {
		listenerList.remove(ChangeListener.class, l);
	}

	protected void fireStateChanged() {
		ChangeEvent e = new ChangeEvent(this);
		ChangeListener[] ls = listenerList.getListeners(ChangeListener.class);
		for (int i = 0; i < ls.length; i++) {
			ls[i].stateChanged(e);
		}
	}

	/**
	 * DEFAULT_MODE, PALETTE_MODE or FIXED_SIZE_MODE.
	 */
	public void setMode(int mode) {
		if (mode < DEFAULT_MODE || mode > FIXED_SIZE_MODE) {
			throw new IllegalArgumentException("mode can be DEFAULT_MODE, PALETTE_MODE or FIXED_SIZE_MODE.");
		}
		int oldMode = this.mode;
		this.mode = mode;
		// The property name is exactly this string, so listeners must register under it.
		firePropertyChange("displayModePropertyChanged", oldMode, mode);
		revalidate();
	}

	public JButton getControlButton() {
		return m_controlButton;
	}

	public void setControlButtonIsShown(boolean isShown) {
		// The button is created once and reused; hiding it only takes it out of the row.
		if (isShown && m_controlButton == null) {
			m_controlButton = new BTabArrowButton(SwingConstants.EAST, tabMode);
		}
		if (m_controlButton != null) {
			if (isShown) {
				tabRow.add(m_controlButton, BorderLayout.EAST);
			} else {
				tabRow.remove(m_controlButton);
			}
		}
		// The old value is taken as the opposite of the new one, so every call fires, even when
		// nothing changed.
		firePropertyChange("controlButtonDisplayPropertyChanged", !isShown, isShown);
		revalidate();
	}

	/**
	 * LEFT_TO_RIGHT or RIGHT_TO_LEFT: the edge of the row the tabs start from; other values leave
	 * it as it is.
	 */
	public void setPanesDirection(int direction) {
		if (direction == LEFT_TO_RIGHT || direction == RIGHT_TO_LEFT) {
			((FlowLayout)tabButtons.getLayout()).setAlignment((direction == LEFT_TO_RIGHT) ? FlowLayout.LEFT : FlowLayout.RIGHT);
			tabButtons.revalidate();
		}
	}
}
