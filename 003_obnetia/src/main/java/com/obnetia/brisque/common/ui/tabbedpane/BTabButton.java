package com.obnetia.brisque.common.ui.tabbedpane;

import com.obnetia.brisque.common.ui.BImageFilter;

import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.Timer;
import javax.swing.border.Border;

/**
 * Toggle button used as a tab.
 */
final class BTabButton extends JToggleButton implements DropTargetListener, ActionListener {

	private Timer timer = null;

	static final String SIZE_EXTENTION_PROPERTY = "sizeExtention";  //$NON-NLS-1$
	/**
	 * Indexed by tab mode: mode 0 adds no size extension and mode 1 adds "84".
	 */
	private static final String[] TAB_SIZES	= new String[] { "", "84" };  //$NON-NLS-1$ //$NON-NLS-2$
	private static final Border buttonBorder = BorderFactory.createEmptyBorder(2, 8, 0, 8);
	private static final Border bigButtonBorder = BorderFactory.createEmptyBorder(6, 8, 10, 8);


	public BTabButton(String text, Icon icon, String tip, int tabMode) {
		super(text, icon, false);

		// A greyed disabled icon can be built only from an ImageIcon; other icons keep the default
		// disabled look.
		if(icon instanceof ImageIcon){
			ImageIcon disabled = new ImageIcon(BImageFilter.createBDisabledImage (
				((ImageIcon)icon).getImage()));
			setDisabledIcon(disabled);
		}

		setFocusPainted(false);
		putClientProperty(SIZE_EXTENTION_PROPERTY, getSizeExtention(tabMode));
		// set button border - tab mode 1 uses the big border
		if (tabMode == 1)	
			setBorder(bigButtonBorder); // set border for OVM mode
		else	
			setBorder(buttonBorder); // set border for ordinary mode



		setUI((BTabButtonUI) BTabButtonUI.createUI(this));
		setToolTipText(tip);

		// Add DropTarget to start the timer for ToggleButton selected.
		setDropTarget(new DropTarget(this, this));

	}

	public BTabButton(String text, Icon icon, String tip) {
		this(text, icon, tip, 0);

	}

	static String getSizeExtention(int tabMode) {
		// Any mode outside the table, such as -1 or 2, falls back to an empty extension.
		try { return TAB_SIZES[tabMode]; } catch (Exception ex) { return ""; }  //$NON-NLS-1$
	}

	// DropTargetListener implementation
    public void dragEnter(DropTargetDragEvent e) {
		// Drops are always refused; hovering is only used to select the tab after a delay.
		e.rejectDrag();	// do not allow a drop
		startTimer();
	}
    public void dragOver(DropTargetDragEvent e) {
		e.rejectDrag();	// do not allow a drop
	}
    public void dragExit(DropTargetEvent e) {
		stopTimer();
	}
    public void drop(DropTargetDropEvent e)   {}
    public void dropActionChanged(DropTargetDragEvent e) {}
	// end of DropTargetListener

	// Member methods
	private void stopTimer() {
		if (timer != null && timer.isRunning()) {
			timer.stop();
		}
	}

	private void startTimer() {
		// Re-entering restarts the full 500 ms delay, so passing over the button briefly does not
		// select it.
		stopTimer();  // cancel a pending selection
		// add a delay so that we can 'dither' anywhere on the button
		// without being selected...
		if (timer == null)  {
			// Single-shot 500 ms timer created on first use and reused afterwards; when it fires
			// it calls actionPerformed.
			timer = new Timer(500, this);
			timer.setRepeats(false);
		}
		timer.restart();
	}

	/**
	 * Drag scroll callback; does nothing.
	 */
	public void dragScroll(DropTargetDragEvent e) {
	}

	/**
	 * Overrides ActionListener.
	 */
	public void actionPerformed(ActionEvent e) {
		// Fires once a drag has rested on the tab for 500 ms, selecting it so its content is shown
		// during the drag.
		setSelected(true);
	}

}
