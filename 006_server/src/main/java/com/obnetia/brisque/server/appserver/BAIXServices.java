/*
 * Builds a fixed-size Swing launcher whose buttons run commands listed in BApplication.properties,
 * start a client script, or open in-process applications, choosing the button set from the
 * brisque.slave system property. The window stays hidden until a helper thread sees the server
 * status file. A second thread re-enables the client button once the client's quit file appears.
 * App buttons are disabled while their frame is open and re-enabled by a listener when it closes.
 * Closing the window or pressing Logout asks for confirmation before the JVM exits.
 */
package com.obnetia.brisque.server.appserver;

import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.BSplashWindow;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.FSUtilities;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class BAIXServices implements ActionListener
{
	private final static ImageIcon WINDOW_ICON = BAAUtils.loadImageIcon("images/BrisqueIcon16.gif");
	private final static ImageIcon BACKGROUND_ICON = BAAUtils.loadImageIcon("images/Services_BG.gif");

	private final static String TITLE = "Brisque Services";
	private final static String START_CLIENT_COMMAND = "/eltezo/version/scripts/start.Client";
	
	private final static String SERVER_STATUS_FILENAME = "/eltezo/version/temp/.java_status";
	private final static String CLIENT_STATUS_FILENAME = "/eltezo/version/temp/.brisque_client_status";
	private final static String QUIT_CLIENT_FILENAME = "/eltezo/version/temp/.quit_brisque_client";

	private final static String A_LOGOUT = "LOGOUT";
	private final static String A_RESOURCE_CENTER = "RESOURCE_CENTER";
	private final static String A_PREFERENCES = "Preferences";
	private final static String A_SYSTEM_TOOLS = "SYSTEM_TOOLS";
	/**
	 * SLAVE_APP_ID and SLAVE_APP are parallel: index i gives the action command and label of one
	 * button, and also its slot in appFrame.
	 */
	private final static String[] SLAVE_APP_ID = { A_RESOURCE_CENTER, A_PREFERENCES, A_SYSTEM_TOOLS };
	private final static String[] SLAVE_APP = { "Resource Center...", "Preferences...", "System Tools..." };

	private JFrame frame;
	private BButton[] buttons;
	/**
	 * One slot per slave app, created only in slave mode; null means that app has no open frame.
	 */
	private JFrame[] appFrame;
	private AppWA appWA;
	/**
	 * Index in buttons of the first slave-app button, so button appButtonIndex + i belongs to
	 * appFrame[i].
	 */
	private int appButtonIndex;

	private static class WThread extends Thread
	{
		private final BAIXServices owner;
		private WThread(final BAIXServices owner) { this.owner = owner; }
		public void run()
		{
			// The launcher is shown only after waitForFileCreation returns for the server status
			// file; the second argument is 10*60000L, that is 600000.
			FSUtilities.waitForFileCreation(BAIXServices.SERVER_STATUS_FILENAME, 10*60000L);
			owner.frame.setVisible(true);
		}
	}

	private static class CThread extends Thread
	{
		private final BAIXServices owner;
		private CThread(final BAIXServices owner) { this.owner = owner; }
		public void run()
		{
			// In launcher mode button 0 is the client button; it stays disabled from the click in
			// actionPerformed until the client's quit file is created.
			FSUtilities.waitForFileCreation(BAIXServices.QUIT_CLIENT_FILENAME);
			owner.buttons[0].setEnabled(true);
		}
	}

	private static class WA extends WindowAdapter
	{
		private final BAIXServices owner;
		private WA(BAIXServices owner) { this.owner = owner; }
		public void windowClosing(WindowEvent e)
		{
			// exit() returns only when the user cancels, and the close operation is then kept at
			// do-nothing so the window stays open.
			if(!owner.exit()) owner.frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		}
	}

	private static class AppWA extends WindowAdapter
	{
		private final BAIXServices owner;
		private AppWA(BAIXServices owner) { this.owner = owner; }
		public void windowClosed(WindowEvent e)
		{
			// Finds the closed window among the open slave frames, releases its slot and listener,
			// and re-enables the button at the same offset.
			JFrame closed = (JFrame)(e.getWindow());
			for(int i = 0; i < owner.appFrame.length; i++)
			{
				if(closed == owner.appFrame[i])
				{
					owner.appFrame[i].removeWindowListener(owner.appWA);
					owner.appFrame[i] = null;
					owner.buttons[owner.appButtonIndex + i].setEnabled(true);
					break;
				}
			}
		}
	}


	public BAIXServices()
	{
		try { UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName()); } catch (Exception e) {}
		BUI.setUI();
		
		final Properties properties = BAAUtils.loadProperties("BApplication.properties");
		final String[] aixExec = BUtils.getListFromProperties(properties, "menu.aix.exec");
		final String[] aixText = BUtils.getListFromProperties(properties, "menu.aix.text");
		final String[] aixMode = BUtils.getListFromProperties(properties, "menu.aix.mode");

		int btnIndex = 0;
		// The mode is 's' when brisque.slave is "true" in any case, and 'b' otherwise; a menu
		// entry is used only if its mode string contains this letter.
		final char mode = (System.getProperty("brisque.slave","").equalsIgnoreCase("true"))?'s':'b';
		
		// This first pass only counts the usable entries (exec not "-" and a matching mode) to
		// size the array; the second pass fills it.
		for(int i = 0; i < aixExec.length; i++)
		{
			if(!aixExec[i].equals("-") && aixMode[i].indexOf(mode) != -1) btnIndex++;
		}

		// Launcher mode reserves slot 0 for the client button, so menu entries fill slots 1..n.
		// Slave mode has no client button but adds three slave-app slots after the n entries. For
		// example, 3 matching entries give 4 buttons in 'b' mode and 6 in 's' mode.
		if(mode == 'b')
		{
			buttons = new BButton[btnIndex + 1];
			buttons[0] = new BButton("Brisque Client...");
			buttons[0].setActionCommand(BAIXServices.START_CLIENT_COMMAND);
			buttons[0].addActionListener(this);
			btnIndex = 0;
		}
		else
		{
			buttons = new BButton[btnIndex + 3];
			// Starting at -1 lets the pre-increment in the next loop put the first entry in slot
			// 0.
			btnIndex = -1;
		}
		
		for(int i = 0; i < aixExec.length; i++)
		{
			if(!aixExec[i].equals("-") && aixMode[i].indexOf(mode) != -1)
			{
				btnIndex++;
				buttons[btnIndex] = new BButton(aixText[i] + "..."); 
				buttons[btnIndex].setActionCommand(aixExec[i]); 
				buttons[btnIndex].addActionListener(this);
			}
		}

		if(mode == 's')
		{
			appFrame = new JFrame[BAIXServices.SLAVE_APP.length];
			appWA = new AppWA(this);
			appButtonIndex = btnIndex + 1;
			
			for(int i = 0; i < BAIXServices.SLAVE_APP.length; i++)
			{
				buttons[appButtonIndex + i] = new BButton(BAIXServices.SLAVE_APP[i]);
				buttons[appButtonIndex + i].setActionCommand(BAIXServices.SLAVE_APP_ID[i]);
				buttons[appButtonIndex + i].addActionListener(this);
			}
		}

		final BRoundButton logoutButton = new BRoundButton("Logout");
		logoutButton.setActionCommand(BAIXServices.A_LOGOUT);
		logoutButton.addActionListener(this);

		final int width = BAIXServices.BACKGROUND_ICON.getIconWidth();
		final int height = BAIXServices.BACKGROUND_ICON.getIconHeight();

		final JPanel panel = new BImagePanel(BAIXServices.BACKGROUND_ICON.getImage());
		panel.setPreferredSize(new Dimension(width,height));

		// Buttons are 120x20, centred horizontally and stacked every 26 pixels from y=80. With a
		// 400-pixel-wide background, x0 is 140 and the third button sits at y=132.
		int y0 = 80;
		final int x0 = (width - 120)/2;
		for(int i = 0; i < buttons.length; i++)
		{
			panel.add(buttons[i]);
			buttons[i].setBounds(x0,y0,120,20);
			y0 += 26;
		}
		panel.add(logoutButton);
		logoutButton.setBounds(100,height-100,96,20);

		frame = new JFrame(BAIXServices.TITLE);
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.setIconImage(BAIXServices.WINDOW_ICON.getImage());

		frame.setResizable(false);
		frame.addWindowListener(new WA(this));

		frame.getContentPane().add(panel);
		frame.pack();
		Dimension size = frame.getPreferredSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Places the window 53 pixels from the left and bottom screen edges; for example, a
		// 500-pixel-high frame on a 1024-pixel screen gets y=471.
		frame.setLocation(53,screenSize.height - size.height - 53);
		(new WThread(this)).start();
	}
	
	public boolean exit()
	{
		final ResourceBundle bundle = BUtils.getResourceBundle("MessageBundle_for_BUI");
		final String tQuit = BUtils.getString(bundle,"brisque.quit");
		final String tQuitServer = BUtils.getString(bundle,"brisque.quit.server");
		int answer = BOptionPane.showOptionDialog(frame,
				tQuitServer + tQuit,
				BAIXServices.TITLE,
				JOptionPane.OK_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE,null,
				new String[] { "Cancel", "Quit" },null);
		// 1 is the index of "Quit" in the options
		if(answer != 1) return false;
		
		// The optional brisque.script property is run before the JVM exits; without it the process
		// exits directly.
		final String script = System.getProperty("brisque.script");
		if(script != null) BUtils.exec(script);
		System.exit(0);
		
		return true;
	}

	private int getSlaveAppIndex(final String command)
	{
		for(int i = 0; i < BAIXServices.SLAVE_APP_ID.length; i++)
		{
			if(command.equals(BAIXServices.SLAVE_APP_ID[i])) return i;
		}
		return -1;
	}

	public void actionPerformed(final ActionEvent e)
	{
		final String command = e.getActionCommand();
		if(command.equals(BAIXServices.A_LOGOUT))
		{
			exit();
		}
		else if(command.equals(BAIXServices.START_CLIENT_COMMAND))
		{
			buttons[0].setEnabled(false);
			// The old quit file is deleted before CThread starts, so that the thread waits for a
			// file written by this new client run.
			FSUtilities.delete(BAIXServices.QUIT_CLIENT_FILENAME);
			new BSplashWindow(frame,BAIXServices.CLIENT_STATUS_FILENAME);
			(new CThread(BAIXServices.this)).start();
			BUtils.exec(command);
		}
		else
		{
			// Commands that are not slave apps are run as external commands, except an empty
			// command, which is ignored.
			final int index = getSlaveAppIndex(command);
			if(index >= 0)
			{
				if(appFrame[index] == null)
				{
					frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					appFrame[index] = new JFrame();
					// Opens the app by reflection inside the new frame. A null result means it did
					// not start, so the slot is cleared and the button stays enabled.
					final Object obj = BUtils.invokeStaticMethod("com.obnetia.brisque.javaFE.appclient.BApplicationAdapter","start",
							new Object[] { appFrame[index], command });
					if(obj == null) appFrame[index] = null;
					else
					{
						// Disposing on close fires windowClosed, which AppWA needs in order to
						// clear the slot and re-enable the button.
						appFrame[index].setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
						appFrame[index].addWindowListener(appWA);
						buttons[appButtonIndex + index].setEnabled(false);
					}
					frame.setCursor(Cursor.getDefaultCursor());
				}
			}
			else if(!command.equals("")) BUtils.exec(command);
		}	
	}

	public static void main(final String[] args)
	{
		new BAIXServices();
	}
}
