/*
 * Builds an accordion-style Swing panel in which each element pairs a title button with a content
 * component, and at most one component is shown between the titles. Titles from the first up to
 * the selected one sit in a top box, the selected component fills the middle, and later titles sit
 * in a bottom box; setSelectedIndex rebuilds this split and collapseElement moves every title to
 * the top. The buttons and components vectors are kept index-aligned, and each button's action
 * command holds its index, which actionPerformed parses to switch elements. A title can be edited
 * in place through a text field laid over its button and committed when that field loses focus.
 */
package com.obnetia.brisque.common.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BOutlookPanel extends JPanel implements ActionListener, ComponentListener, FocusListener, KeyListener {

	public static final String ELEMENT_ADDED_PROPERTY = "elementAdded";
	public static final String ELEMENT_REMOVED_PROPERTY = "elementRemoved";
	public static final String TITLE_CHANGED_PROPERTY = "titleChanged";

	public static final int CENTER = 0;
	public static final int LEFT = 1;
	public static final int RIGHT = 2;

	private static final int RIGHT_GAP = 2;
	private static final int TITLE_HEIGHT = 22;
	private static final int ICON_TEXT_GAP = 6;
	private static final Insets bbInsets = new Insets(2, 7, 2, 7);
	private static final Color DARK_COLOR = new Color(160, 160, 160);
	private static final Color LIGHT_COLOR = new Color(255, 255, 255);
	/**
	 * Title buttons, index-aligned with components; each button's action command is its position
	 * as a string.
	 */
	private Vector buttons;
	private Vector components;
	private Vector listeners;
	private JPanel panelNorth;
	private JPanel panelCenter;
	private JPanel panelSouth;
	private Font titleFont;
	private Font titleSelectionFont;
	private Color bgColor;
	private Color fgColor;
	private Color bgSelColor;
	private Color fgSelColor;
	/**
	 * Sample string whose width reserves room in the secondary-text column even before any element
	 * has such text.
	 */
	private String maxText2;
	/**
	 * -1 when nothing is expanded, as before the first add, after a collapse or once the list is
	 * empty.
	 */
	private int selectedIndex;
	private int maxCompHeight;
	private int maxWidth;
	private int buttonAlign;
	private int text2Align;
	/**
	 * Widest secondary text measured so far in pixels; it only grows, so the second column lines
	 * up across all buttons.
	 */
	private int maxText2Width;
	private int titleHeight;
	private int iconTextGap;
	private int editedIndex;
	private boolean allowCollapse;
	private IcJButton editButton;
	private JTextField editTextField;
	/**
	 * First button's width, captured by componentResized and reused by collapseElement to size
	 * collapsed titles.
	 */
	private int bwOld;

	/**
	 * Created on first use and reused for every notification, since its only state is the source.
	 */
	protected transient ChangeEvent changeEvent = null;

	// ==========================================================================
	// >>>>> ==================== Public Constructors ==========================
	// ==========================================================================

	public BOutlookPanel(int align, int text2Align, String maxString2) {
		super();
		setDoubleBuffered(true);
		setLayout(new BorderLayout());
		setBorder(new BBorder(1, DARK_COLOR, LIGHT_COLOR));
		titleHeight = TITLE_HEIGHT;
		iconTextGap = ICON_TEXT_GAP;
		titleFont = BUI.getPlainFont();
		titleSelectionFont = BUI.getBoldFont();
		bgColor = BUI.getColor("brisque.COLOR_220_220_220");
		// If the color lookup yields black, light gray is used as the title background instead.
		if (bgColor.equals(Color.black)) {
			bgColor = Color.lightGray;
		}
		fgColor = Color.black;
		bgSelColor = bgColor;
		fgSelColor = fgColor;
		// Any align value other than LEFT or RIGHT keeps Swing's CENTER alignment.
		buttonAlign = SwingConstants.CENTER;
		switch (align) {
		case LEFT:
			buttonAlign = SwingConstants.LEFT;
			break;
		case RIGHT:
			buttonAlign = SwingConstants.RIGHT;
			break;
		}
		// Unknown values fall back to LEFT, e.g. 5 becomes LEFT.
		this.text2Align = (text2Align == CENTER || text2Align == LEFT || text2Align == RIGHT) ? text2Align : LEFT;
		maxText2 = maxString2 != null ? maxString2 : "";

		panelNorth = new JPanel();
		panelNorth.setLayout(new BoxLayout(panelNorth, BoxLayout.Y_AXIS));
		panelCenter = new JPanel(new BorderLayout());
		panelSouth = new JPanel();
		panelSouth.setLayout(new BoxLayout(panelSouth, BoxLayout.Y_AXIS));

		add(panelNorth, BorderLayout.NORTH);
		add(panelCenter, BorderLayout.CENTER);
		add(panelSouth, BorderLayout.SOUTH);

		buttons = new Vector();
		components = new Vector();
		listeners = new Vector();
		// Listening to its own size lets componentResized stretch every title to the panel width.
		addComponentListener(this);
		selectedIndex = -1;
		editedIndex = -1;
	}

	public BOutlookPanel() {
		this(CENTER, LEFT, null);
	}

	public BOutlookPanel(int align) {
		this(align, LEFT, null);
	}

	public BOutlookPanel(int align, int text2Align) {
		this(align, text2Align, null);
	}

	public BOutlookPanel(int align, String maxString2) {
		this(align, LEFT, maxString2);
	}

	// ==========================================================================
	// <<<<< ==================== Public Constructors ==========================
	// ==========================================================================

	// ==========================================================================
	// >>>>> ==================== Public Methods ==============================
	// ==========================================================================

	public boolean isAllowCollapse() {
		return allowCollapse;
	}

	public void setAllowCollapse(boolean allowCollapse) {
		this.allowCollapse = allowCollapse;
	}

	public void setTitleHeight(int height) {
		this.titleHeight = height;
	}

	public void setTitleIconTextGap(int gap) {
		this.iconTextGap = gap;
	}

	public Font getTitleFont() {
		return titleFont;
	}

	public void setTitleFont(Font font) {
		titleFont = font;
	}

	public Font getTitleSelectionFont() {
		return titleSelectionFont;
	}

	public void setTitleSelectionFont(Font font) {
		titleSelectionFont = font;
	}

	public void setTitleFontSize(int size) {
		// Both fonts are rebuilt at the new size but keep their own name and style; existing
		// buttons pick them up only when they are restyled by a later add, selection or collapse.
		if (size != titleFont.getSize()) {
			titleFont = new Font(titleFont.getName(), titleFont.getStyle(), size);
			titleSelectionFont = new Font(titleSelectionFont.getName(), titleSelectionFont.getStyle(), size);
		}
	}

	public Color getTitleBackground() {
		return bgColor;
	}

	public void setTitleBackground(Color color) {
		// Color setters only store the value; buttons are recolored on the next addElement,
		// setSelectedIndex or collapseElement.
		bgColor = color;
	}

	public Color getTitleForeground() {
		return fgColor;
	}

	public void setTitleForeground(Color color) {
		fgColor = color;
	}

	public Color getTitleSelectionBackground() {
		return bgSelColor;
	}

	public void setTitleSelectionBackground(Color color) {
		bgSelColor = color;
	}

	public Color getTitleSelectionForeground() {
		return fgSelColor;
	}

	public void setTitleSelectionForeground(Color color) {
		fgSelColor = color;
	}

	public void addChangeListener(ChangeListener l) {
		listeners.addElement(l);
	}

	public void removeChangeListener(ChangeListener l) {
		listeners.removeElement(l);
	}

	/**
	 * Notifies registered ChangeListeners in order with the shared event; addElement fires it when
	 * the first element becomes selected and actionPerformed when a click changes the selection.
	 */
	protected void fireStateChanged() {
		if (listeners.size() > 0) {
			if (changeEvent == null) {
				changeEvent = new ChangeEvent(this);
			}
			for (int i = 0; i < listeners.size(); i++) {
				((ChangeListener) listeners.elementAt(i)).stateChanged(changeEvent);
			}
		}
	}

	public void addElement(JComponent comp, String text, Icon icon, String text2, ImageIcon icon2) {
		IcJButton b;
		// Without a leading icon the text-only button constructor is used.
		if (icon == null) {
			b = new IcJButton(text, text2, icon2);
		} else {
			b = new IcJButton(text, icon, text2, icon2);
		}
		b.setIconTextGap(ICON_TEXT_GAP);
		BBorder bb = new BBorder(1, LIGHT_COLOR, DARK_COLOR);
		bb.setBorderInsets(bbInsets);
		b.setBorder(bb);
		b.setHorizontalAlignment(buttonAlign);
		b.addActionListener(this);
		// actionPerformed parses this index back; removeElement renumbers it after a removal.
		b.setActionCommand("" + buttons.size());
		b.setFocusPainted(false);
		b.setRequestFocusEnabled(false);
		buttons.addElement(b);
		components.addElement(comp);
		int i = buttons.size() - 1;
		// In collapse mode every new title joins the top box and the content area is hidden;
		// otherwise the first element is selected at once and later titles go to the bottom box.
		if (allowCollapse) {
			panelNorth.add((IcJButton) buttons.elementAt(i));
			panelCenter.setVisible(false);
		} else if (i == 0) {
			panelNorth.add((IcJButton) buttons.elementAt(0));
			panelCenter.add((JComponent) components.elementAt(i));
			selectedIndex = i;
			fireStateChanged();
		} else
			panelSouth.add((IcJButton) buttons.elementAt(i));
		// maxWidth and maxCompHeight only grow, so the content area fits the widest and tallest
		// element, e.g. components 200x100 and 150x300 give 200x300.
		maxWidth = Math.max(maxWidth, b.getPreferredSize().width);
		maxWidth = Math.max(maxWidth, comp.getPreferredSize().width);
		maxCompHeight = Math.max(maxCompHeight, comp.getPreferredSize().height);
		panelCenter.setPreferredSize(new Dimension(maxWidth, maxCompHeight));
		// Every button gets the shared width and its own preferred height, which IcJButton fixes
		// at titleHeight when that is positive.
		Dimension dim = new Dimension(maxWidth, b.getPreferredSize().height);
		for (i = 0; i < buttons.size(); i++) {
			b = (IcJButton) buttons.elementAt(i);
			b.setMaximumSize(dim);
			if (allowCollapse)
				b.setPreferredSize(dim);
			if (i == selectedIndex) {
				b.setFont(titleSelectionFont);
				b.setBackground(bgSelColor);
				b.setForeground(fgSelColor);
			} else {
				b.setFont(titleFont);
				b.setBackground(bgColor);
				b.setForeground(fgColor);
			}
			// Widths are measured with each button's current font, so a bold selection font can
			// widen the column.
			FontMetrics fm = b.getFontMetrics(b.getFont());
			maxText2Width = Math.max(maxText2Width, fm.stringWidth(b.getText2()));
			maxText2Width = Math.max(maxText2Width, fm.stringWidth(maxText2));
		}
		// Called with null, so buttons are stretched to the panel width without the collapse-mode
		// preferred-width change.
		componentResized(null);
		for (i = 0; i < buttons.size(); i++) {
			JComponent jc = (JComponent) components.elementAt(i);
			Dimension d = panelCenter.getSize();
			// Each component's preferred height is the content area height less one title button's
			// height.
			jc.setPreferredSize(new Dimension(d.width, d.height - b.getSize().height));
			jc.revalidate();
		}

		// Reports the new element's index as the new value, with -1 as the old one.
		firePropertyChange(ELEMENT_ADDED_PROPERTY, -1, buttons.size() - 1);
	}

	public void addElement(JComponent comp, String text, Icon icon) {
		addElement(comp, text, icon, null, null);
	}

	public void addElement(JComponent comp, String text) {
		addElement(comp, text, null, null, null);
	}

	public int getElementCount() {
		return buttons.size();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Out-of-range indices, including -1, are ignored; this method fires no ChangeEvent itself.
	 */
	public void setSelectedIndex(int index) {
		if (index < 0 || index >= buttons.size())
			return;
		if (allowCollapse) {
			panelCenter.setVisible(true);
		}
		int i;
		// Undo the current split: titles up to the old selection leave the top box, its component
		// leaves the middle, and later titles leave the bottom box.
		for (i = 0; i <= selectedIndex; i++) {
			panelNorth.remove((IcJButton) buttons.elementAt(i));
		}
		if (selectedIndex >= 0)
			panelCenter.remove((JComponent) components.elementAt(selectedIndex));
		for (i = selectedIndex + 1; i < buttons.size(); i++) {
			panelSouth.remove((IcJButton) buttons.elementAt(i));
		}
		selectedIndex = index;
		// Rebuild around the new index, e.g. with 4 elements and index 1: titles 0 and 1 go to the
		// top box with 1 styled as selected, component 1 fills the middle, titles 2 and 3 go
		// below.
		for (i = 0; i <= selectedIndex; i++) {
			IcJButton b = (IcJButton) buttons.elementAt(i);
			if (i == selectedIndex) {
				b.setFont(titleSelectionFont);
				b.setBackground(bgSelColor);
				b.setForeground(fgSelColor);
			} else {
				b.setFont(titleFont);
				b.setBackground(bgColor);
				b.setForeground(fgColor);
			}
			panelNorth.add(b);
		}
		panelCenter.add((JComponent) components.elementAt(selectedIndex));
		for (i = selectedIndex + 1; i < buttons.size(); i++) {
			IcJButton b = (IcJButton) buttons.elementAt(i);
			b.setFont(titleFont);
			b.setBackground(bgColor);
			b.setForeground(fgColor);
			panelSouth.add(b);
		}
		revalidate();
		repaint();
	}

	/**
	 * Returns the first button whose title equals the argument, or -1 if none does; a null title
	 * throws NullPointerException.
	 */
	public int indexOfElement(String title) {
		int n = -1;
		for (int i = 0; i < buttons.size(); i++) {
			if (title.equals(((IcJButton) buttons.elementAt(i)).getText())) {
				n = i;
				break;
			}
		}
		return n;
	}

	public void collapseElement(int index) {
		// Only the expanded index can be collapsed; any other value, including -1 from a failed
		// title lookup, does nothing.
		if (selectedIndex == -1 || selectedIndex != index) {
			return;
		}
		int i;
		for (i = 0; i <= selectedIndex; i++) {
			panelNorth.remove((IcJButton) buttons.elementAt(i));
		}
		panelCenter.remove((JComponent) components.elementAt(selectedIndex));
		for (i = selectedIndex + 1; i < buttons.size(); i++) {
			panelSouth.remove((IcJButton) buttons.elementAt(i));
		}
		selectedIndex = -1;
		// Every title moves to the top box in its normal style, leaving nothing selected.
		for (i = 0; i < buttons.size(); i++) {
			IcJButton b = (IcJButton) buttons.elementAt(i);
			b.setFont(titleFont);
			b.setBackground(bgColor);
			b.setForeground(fgColor);
			panelNorth.add(b);
		}
		// In collapse mode the content area is hidden and each button is reset to the width
		// captured in bwOld.
		if (allowCollapse) {
			panelCenter.setVisible(false);
			componentResized(null);
			for (i = 0; i < buttons.size(); i++) {
				IcJButton b = ((IcJButton) buttons.elementAt(i));
				Dimension dim = new Dimension(bwOld, b.getPreferredSize().height);
				b.setMaximumSize(dim);
				b.setSize(dim);
			}
		}
		revalidate();
		repaint();
	}

	public void collapseElement(String title) {
		collapseElement(indexOfElement(title));
	}

	public void expandElement(int index) {
		// Does nothing for the index already shown; an unknown title gives -1, which
		// setSelectedIndex ignores.
		if (index != selectedIndex) {
			setSelectedIndex(index);
		}
	}

	public void expandElement(String title) {
		expandElement(indexOfElement(title));
	}

	public void removeElement(int index) {
		if (index < 0 || index >= buttons.size()) {
			return;
		}
		IcJButton b = (IcJButton) buttons.elementAt(index);
		JComponent jc = (JComponent) components.elementAt(index);
		buttons.removeElementAt(index);
		components.removeElementAt(index);
		b.removeActionListener(this);
		// The button is removed from the panel that currently holds it, which is decided by its
		// position against the old selectedIndex; with nothing selected every button is in panelNorth.
		if (index <= selectedIndex || selectedIndex == -1)
			panelNorth.remove(b);
		else
			panelSouth.remove(b);
		// The removed component leaves the middle only if it was the one shown.
		if (index == selectedIndex) {
			panelCenter.remove(jc);
		}
		if (buttons.size() == 0) {
			panelCenter.remove(jc);
			revalidate();
			repaint();
		}
		// Removing at or before the selection shifts it down by one, e.g. selection 2 with removal
		// of 1 gives 1; removing a selected first element keeps index 0 while others remain.
		if (index <= selectedIndex) {
			selectedIndex--;
			if (selectedIndex < 0 && buttons.size() > 0)
				selectedIndex = 0;
		}
		// Rebuilds the split around the adjusted index; with the list empty it is -1, and
		// setSelectedIndex returns at once.
		setSelectedIndex(selectedIndex);
		// Action commands are renumbered so each still matches its position, and each component
		// grows by the removed button's height.
		for (int i = 0; i < buttons.size(); i++) {
			((IcJButton) buttons.elementAt(i)).setActionCommand("" + i);
			jc = (JComponent) components.elementAt(i);
			Dimension d = panelCenter.getSize();
			jc.setPreferredSize(new Dimension(d.width, d.height + b.getSize().height));
			jc.revalidate();
		}
		// Reports the removed index as the old value, with -1 as the new one.
		firePropertyChange(ELEMENT_REMOVED_PROPERTY, index, -1);
	}

	public void removeElement(String title) {
		removeElement(indexOfElement(title));
	}

	/**
	 * These index accessors return null, and the setters do nothing, for out-of-range indices.
	 */
	public JButton getButtonAt(int index) {
		return ((index < 0 || index >= buttons.size()) ? null : (JButton) buttons.elementAt(index));
	}

	public String getTitleAt(int index) {
		return ((index < 0 || index >= buttons.size()) ? null : ((IcJButton) buttons.elementAt(index)).getText());
	}

	/**
	 * Setting a title here fires no TITLE_CHANGED_PROPERTY; only in-place editing does.
	 */
	public void setTitleAt(int index, String title) {
		if (index < 0 || index >= buttons.size()) {
			return;
		}
		((IcJButton) buttons.elementAt(index)).setText(title);
	}

	public Icon getIconAt(int index) {
		return ((index < 0 || index >= buttons.size()) ? null : ((IcJButton) buttons.elementAt(index)).getIcon());
	}

	public void setIconAt(int index, Icon icon) {
		if (index < 0 || index >= buttons.size())
			return;
		((IcJButton) buttons.elementAt(index)).setIcon(icon);
	}

	public String getText2At(int index) {
		return ((index < 0 || index >= buttons.size()) ? null : ((IcJButton) buttons.elementAt(index)).getText2());
	}

	public void setText2At(int index, String text) {
		if (index < 0 || index >= buttons.size()) {
			return;
		}
		((IcJButton) buttons.elementAt(index)).setText2(text);
	}

	/**
	 * Returns a new ImageIcon around the stored image, not the instance that was passed in.
	 */
	public Icon getImageIcon2At(int index) {
		return ((index < 0 || index >= buttons.size()) ? null : ((IcJButton) buttons.elementAt(index)).getIcon2());
	}

	public void setImageIcon2At(int index, ImageIcon icon) {
		if (index < 0 || index >= buttons.size()) {
			return;
		}
		((IcJButton) buttons.elementAt(index)).setIcon2(icon);
	}

	/**
	 * Finds the button by identity; a button not held by this panel is ignored.
	 */
	public void editTitle(JButton button) {
		int n = -1;
		for (int i = 0; i < buttons.size(); i++) {
			if (buttons.elementAt(i) == button) {
				n = i;
				break;
			}
		}
		if (n >= 0) {
			editTitleAt(n);
		}
	}

	public void editTitleAt(int index) {
		if (index < 0 || index >= buttons.size()) {
			return;
		}
		// The text field becomes a child of the title button, pinned to the button's current size,
		// with the whole title selected; focusLost ends the edit.
		panelCenter.requestFocus();
		editButton = (IcJButton) getButtonAt(index);
		Dimension bSize = editButton.getSize();
		String s = getTitleAt(index);
		editTextField = new JTextField(s);
		editTextField.addFocusListener(this);
		editTextField.addKeyListener(this);
		editTextField.setSelectionStart(0);
		editTextField.setSelectionEnd(s.length());
		editButton.add(editTextField);
		editButton.setPreferredSize(bSize);
		editButton.revalidate();
		editTextField.requestFocus();
		// Stays set until focusLost finds the title unchanged, so TITLE_CHANGED_PROPERTY listeners
		// can read it through getEditedIndex.
		editedIndex = index;
	}

	public int getEditedIndex() {
		return editedIndex;
	}

	// ==========================================================================
	// <<<<< ==================== Public Methods ==============================
	// ==========================================================================

	// ==========================================================================
	// >>>>> ==================== Interface Implementation Methods =============
	// ==========================================================================

	public void actionPerformed(ActionEvent e) {
		// A non-numeric command is treated as a click on the selected title.
		String s = e.getActionCommand();
		int i;
		try {
			i = Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			i = selectedIndex;
		}
		int oldSI = selectedIndex;
		// Clicking another title selects it; clicking the selected one collapses it only in
		// collapse mode, and otherwise changes nothing.
		if (i != selectedIndex) {
			setSelectedIndex(i);
		} else if (allowCollapse) {
			collapseElement(i);
		}
		// Listeners hear only real changes, e.g. clicking title 2 while 2 is shown and collapse is
		// off fires nothing.
		if (oldSI != selectedIndex) {
			fireStateChanged();
		}
	}

	/**
	 * Also called with null from addElement and collapseElement.
	 */
	public void componentResized(ComponentEvent e) {
		if (allowCollapse && buttons.size() > 0) {
			bwOld = ((IcJButton) buttons.elementAt(0)).getSize().width;
			// Before the first layout the button width is 0, so maxWidth is stored instead.
			if (bwOld == 0)
				bwOld = maxWidth;
		}
		for (int i = 0; i < buttons.size(); i++) {
			IcJButton b = (IcJButton) buttons.elementAt(i);
			// Buttons are stretched to the full panel width; only real resize events in collapse
			// mode also set the preferred width RIGHT_GAP narrower.
			Dimension dim = new Dimension(getSize().width, b.getPreferredSize().height);
			b.setMaximumSize(dim);
			b.setSize(dim);
			if (allowCollapse && e != null) {
				b.setPreferredSize(new Dimension(dim.width - RIGHT_GAP, dim.height));
			}
			JComponent jc = (JComponent) components.elementAt(i);
			// Each component is given the current content area size.
			jc.setPreferredSize(new Dimension(panelCenter.getSize()));
			jc.revalidate();
		}
	}

	public void componentHidden(final ComponentEvent e) {
	}

	public void componentMoved(final ComponentEvent e) {
	}

	public void componentShown(final ComponentEvent e) {
	}

	/**
	 * Commits the edit: the typed text becomes the title and the field is detached; a changed
	 * title fires TITLE_CHANGED_PROPERTY with old and new text and leaves editedIndex set, while
	 * an unchanged one clears editedIndex.
	 */
	public void focusLost(FocusEvent e) {
		String oldValue = editButton.getText();
		String newValue = editTextField.getText();
		editButton.setText(editTextField.getText());
		editButton.remove(editTextField);
		editTextField.removeKeyListener(this);
		editTextField.removeFocusListener(this);
		editTextField = null;
		editButton.revalidate();
		editButton.repaint();
		if (!oldValue.equals(newValue)) {
			firePropertyChange(TITLE_CHANGED_PROPERTY, oldValue, newValue);
		} else {
			editedIndex = -1;
		}
	}

	public void focusGained(FocusEvent e) {
	}

	public void keyTyped(KeyEvent e) {
		int keyChar = e.getKeyChar();
		// On character codes 10, 27 and 9 focus moves to the content area, which ends the edit
		// through focusLost; for 27 the field is first reset to the current title, so nothing
		// changes.
		if (keyChar == 10 || keyChar == 27 || keyChar == 9) {
			if (keyChar == 27) {
				editTextField.setText(editButton.getText());
			}
			panelCenter.requestFocus();
		}
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	// ==========================================================================
	// <<<<< ==================== Interface Implementation Methods =============
	// ==========================================================================

	private class IcJButton extends JButton {

		/**
		 * Secondary text drawn at the right edge; null means none.
		 */
		private String text2;
		private Image image2;

		public IcJButton(String text, String text2, ImageIcon icon2) {
			super(text);
			this.text2 = text2;
			image2 = (icon2 != null) ? icon2.getImage() : null;
		}

		public IcJButton(String text, Icon icon, String text2, ImageIcon icon2) {
			super(text, icon);
			this.text2 = text2;
			image2 = (icon2 != null) ? icon2.getImage() : null;
		}

		/**
		 * A positive titleHeight overrides the height, so every title has the same height whatever
		 * its font; 0 or less keeps Swing's own height.
		 */
		public Dimension getPreferredSize() {
			Dimension d = super.getPreferredSize();
			if (titleHeight > 0) {
				d.height = titleHeight;
			}
			return d;
		}

		/**
		 * After normal painting, the secondary image and text are drawn in a right-hand column
		 * maxText2Width wide that ends RIGHT_GAP inside the right margin.
		 */
		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			Dimension d = getSize();
			FontMetrics fm = g.getFontMetrics();
			int iw = ((image2 != null) ? image2.getWidth(null) : 0);
			int x = d.width - getMargin().right - RIGHT_GAP;
			if (image2 != null) {
				// The image sits left of the whole column, iconTextGap away, centered vertically.
				g.drawImage(image2, x - maxText2Width - iconTextGap - iw, (d.height - image2.getHeight(null)) / 2, null);
			}
			if (text2 != null) {
				// Example with column right edge x = 190, maxText2Width 40 and a 20 px text: LEFT
				// draws at 150, RIGHT at 170, CENTER at 160.
				if (text2Align == LEFT) {
					x -= maxText2Width;
				} else if (text2Align == RIGHT) {
					x -= fm.stringWidth(text2);
				} else {
					x = x - maxText2Width + ((maxText2Width - fm.stringWidth(text2)) / 2);
				}
				// The baseline is placed so the font's height is centered in the button.
				g.drawString(text2, x, (d.height - fm.getHeight()) / 2 + fm.getAscent());
			}
		}

		public String getText2() {
			// Returns an empty string when there is no text, so the width measurements in
			// addElement get a string to measure.
			return (text2 != null ? text2 : "");
		}

		public void setText2(String text) {
			text2 = text;
		}

		public ImageIcon getIcon2() {
			return (image2 != null ? new ImageIcon(image2) : null);
		}

		public void setIcon2(ImageIcon icon) {
			image2 = (icon != null) ? icon.getImage() : null;
		}
	}
}
