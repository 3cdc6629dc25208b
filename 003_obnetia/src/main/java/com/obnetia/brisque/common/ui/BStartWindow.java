/*
 * A thread that shows a startup window with a "Loading..." caption and a progress bar image. A
 * Swing Timer advances the bar once a second for sec steps, until finish() is called. The caller
 * must call start(); the constructor only stores the frame and step count. getVersionLabel is
 * shared with BSplashWindow and builds a label from the PRODUCT_VERSION property. main reads the
 * expected load time from a file, shows the window until a status file appears, and then writes
 * the measured seconds back to that file and exits with 0. It exits with 1 on timeout.
 */
package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.FSUtilities;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.UIManager;

public class BStartWindow extends Thread implements ActionListener {
	private final ImageIcon II_BG = BAAUtils.loadImageIcon("images/bserver_splash.jpg");
	
	private Frame frame;
	private Timer timer;
	private JWindow window;
	private JLabel iconLabel;
	private BProgressBarImageIcon progressIcon;
	/**
	 * Number of timer ticks the bar spans, one per second.
	 */
	private int sec;
	/**
	 * Ticks shown so far; changed only in actionPerformed.
	 */
	private int count;
	private int iconWidth;
	private boolean finish;

	public BStartWindow(Frame frame, int sec) {
		this.frame = frame;
		this.sec = sec;
		progressIcon = new BProgressBarImageIcon(0, sec);
	}
	
	private void showStartWindow() {
		window = new JWindow(frame);
		// Calls actionPerformed on this object every 1000 ms.
		timer = new Timer(1000, this);
		
		int w = II_BG.getIconWidth();
		int h = II_BG.getIconHeight();
		JPanel panel;
		
		if (w > 0) {
			panel = new BImagePanel(II_BG.getImage());
		} else {
			w = 400;
			h = 300;
            panel = new JPanel();
			panel.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		
		panel.setPreferredSize(new Dimension(w, h + 1));
		// Caption and bar are 100 pixels narrower than the panel and start at x 50, e.g. w 400
		// gives a bar from x 50 to 350.
		iconWidth = w - 100;
        JLabel textLabel = new JLabel(" Loading...");
		textLabel.setForeground(Color.black);
		textLabel.setFont(BUI.getPlainFont());
        iconLabel = new JLabel(progressIcon.getIcon(0, iconWidth));
        // The caption sits 60 pixels above the bottom and the 10-pixel bar 40 pixels above it.
        textLabel.setBounds(50, h - 60, iconWidth, 20);
        iconLabel.setBounds(50, h - 40, iconWidth, 10);

		/* Draw version label. */
        JLabel versionLabel = getVersionLabel();
		if (versionLabel != null) {
			panel.add(versionLabel);
		}

		panel.add(textLabel);			
		panel.add(iconLabel);			

		window.getContentPane().add(panel);
		window.pack();

        Dimension d = window.getPreferredSize();
		Dimension ds = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the packed window, e.g. a 400 by 301 window on a 1920 by 1080 screen goes to
		// 760, 389.
		window.setLocation((ds.width - d.width) / 2, (ds.height - d.height) / 2);
		window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		window.show();
		// Started after show, so the first tick updates a visible bar.
		timer.start();
	}
	
	public void finish() {
		finish = true;		
	}

	public void run() {
		showStartWindow();
		while (finish == false) {
			try {
				sleep(500l);
			} catch (Exception e) {}
		}
		// Stopped before disposal, so no later tick replaces the icon on a disposed window.
		timer.stop();
		window.setCursor(Cursor.getDefaultCursor());
		window.hide();
		window.dispose();
	}
	
	public void actionPerformed(ActionEvent e) {
		// Shows counts 0 through sec, so sec 120 gives 121 icons; after that ticks do nothing and
		// the bar stays full until finish().
		if (count <= sec) {
			iconLabel.setIcon(progressIcon.getIcon(count, iconWidth));
			count++;
		}
	}
	
	public static JLabel getVersionLabel() {
		JLabel versionLabel = null;
		Properties versionProps = BAAUtils.loadProperties("version.properties");
		// A missing property leaves the label null, and callers then skip adding it.
		String version = versionProps.getProperty("PRODUCT_VERSION");
		if (version != null) {
			versionLabel = new JLabel("Version " + version);
			versionLabel.setFont(BUI.getPlainFont());
			versionLabel.setForeground(Color.black);
			versionLabel.setBounds(156, 18, 140, 20);
		}
		return versionLabel;
	}
	
	public static void main(String args[]) {
		try {
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		} catch (Exception excp) {}
	
		BUI.setUI();
		
		// The first argument overrides the status file path and the second overrides the load-time
		// file.
		String statusFile  = (args.length > 0) ? args[0] : "/eltezo/version/temp/.java_status";
		String sec2ld 	   = (args.length > 1) ? args[1] : "/eltezo/version/config/BClient/.bServersLoadingTime.txt";
		String secStr      = BAAUtils.loadString(sec2ld);
		// A missing file gives 0, and any value of 0 or less falls back to 120 seconds.
		int sec 		   = (secStr != null) ? BUtils.stringToInt(secStr, 120) : 0;
		sec = (sec <= 0)   ? 120 : sec;

		BStartWindow start = new BStartWindow(null, sec);
		start.start();
		long startTime = System.currentTimeMillis();
		// Waits up to 600000 ms for the status file.
		if (FSUtilities.waitForFileCreation(statusFile, 600000l)) {
			start.finish();
			long endTime = System.currentTimeMillis();
			// Integer division stores whole seconds, e.g. 95400 ms becomes 95, so the next run's
			// bar spans the measured time.
			BUtils.stringToFile("" + (endTime - startTime)/1000, sec2ld);
			System.exit(0);
		}
		// Reached only on timeout, and exits with status 1.
		start.finish();
		System.exit(1);
	}
}
