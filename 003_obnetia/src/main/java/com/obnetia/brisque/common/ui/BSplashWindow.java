/*
 * A thread that starts itself on construction and shows a splash window with a background image, a
 * version label and an animated icon. run shows the window and then blocks. With a status file
 * name it waits for that file to be created; otherwise it polls the finish flag every 500 ms until
 * finish() is called from another thread. It then enables the optional button and disposes the
 * window. If the background image fails to load, a bordered 400 by 300 plain panel takes its
 * place.
 */
package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.FSUtilities;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.UIManager;

public class BSplashWindow extends Thread {
	/**
	 * Field initialisers run before the constructor calls start(), so both icons are loaded before
	 * run uses them.
	 */
	final ImageIcon II_BG = BAAUtils.loadImageIcon("images/splash_loading.jpg");
	final ImageIcon II_A = BAAUtils.loadImageIcon("images/bstart_client_anim.gif");

	private Frame frame;
	private JWindow window;
	private String statusFilename;
	private AbstractButton button;
	/**
	 * Set by finish() and polled by run only when no status file name was given.
	 */
	private boolean finish;

	public BSplashWindow(Frame frame, String statusFilename, AbstractButton button) {
		this.frame = frame;
		this.statusFilename = statusFilename;
		this.button = button;
		// The thread starts here, so a caller must not call start() again; Thread.start throws on
		// a second call.
		start();
	}

	public BSplashWindow(Frame frame, String statusFilename) {
		this(frame, statusFilename, null);
	}

	public BSplashWindow(Frame frame, AbstractButton button) {
		this(frame, null, button);
	}

	public BSplashWindow(Frame frame) {
		this(frame, null, null);
	}

	public BSplashWindow() {
		this(null, null, null);
	}

	private void showStartWindow() {
		window = new JWindow(frame);

		int w = II_BG.getIconWidth();
		int h = II_BG.getIconHeight();
		JPanel panel;

		// A failed ImageIcon load reports a width of -1, so this selects the plain fallback panel.
		if (w > 0) {
			panel = new BImagePanel(II_BG.getImage());
		} else {
			w = 400;
			h = 300;
            panel = new JPanel();
			panel.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		
		panel.setPreferredSize(new Dimension(w, h + 1));
		window.getContentPane().add(panel);
		window.pack();
		window.setLocation(BUtils.getLocationRelativeToScreenCenter(window));
		window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		/* Draw version label. */
		JLabel versionLabel = BStartWindow.getVersionLabel();
		if (versionLabel != null) {
			panel.add(versionLabel);
		}

		/** If the progress icon was loaded. */
		if (II_A.getIconWidth() > 0) {
	        JLabel anim = new JLabel(II_A);
	        int aw = II_A.getIconWidth();
	        int ah = II_A.getIconHeight();
	        // Centres the icon in a 145-pixel-wide band at the left edge and in the bottom 83
	        // pixels; e.g. a 45 by 45 icon with h 300 is placed at x 50, y 236.
	        anim.setBounds((145 - aw) / 2, h - 83 + (83 - ah) / 2, aw, ah);
	        panel.add(anim);
		}
		
		window.show();
		window.toFront();
	}
	
	public void finish() {
		finish = true;
	}
	
	public void run() {
		showStartWindow();
		/* Wait for the status file to be created, otherwise for finish(). */
		if (statusFilename != null) {
			// Deletes any leftover file first, so an existing one cannot end the wait at once.
			FSUtilities.delete(statusFilename);
			// The result is ignored, so the window also closes after the 120000 ms timeout.
			FSUtilities.waitForFileCreation(statusFilename, 120000l);
		} else {
			// An interrupted sleep is swallowed and polling continues.
			while (finish == false) {
				try {
					sleep(500l);
				} catch (Exception e) {}
			}
		}
		/* Enable button if need. */
		if (button != null) {
			// The button is enabled only after the wait ends, whichever way it ended.
			button.setEnabled(true);
		}
		/* Hide JWindow. */
		window.setCursor(Cursor.getDefaultCursor());
		// Hidden and then disposed to release the native window.
		window.hide();
		window.dispose();
	}

	public static void main(String args[]) {
		try {
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		} catch (Exception excp) {
		}
		// No status file and no caller of finish(), so the splash stays up until the process ends.
		new BSplashWindow();
	}
}
