/*
 * Small harness that runs either as an application through main or as an applet through init; both
 * put the same menu panel in place. The File menu's Test item opens a TestDialog, and the menu bar
 * adds exit and look-and-feel items.
 */
package com.obnetia.brisque.javaFE.jobTicketEditor;

import com.obnetia.brisque.common.ui.BMenuBar;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class Test extends JApplet
{
	/**
	 * Shared by main and the Test item's listener; under init it is never assigned, so the dialog
	 * then gets null as its owner.
	 */
	static JFrame frame;

	private static JPanel createMainMenuPanel()
	{
		BMenuBar mainMenu = new BMenuBar();

		// File Menu :
		JMenu file = mainMenu.add(new JMenu("File"));
		file.setMnemonic('F');

		// file menu items :
		JMenuItem testMenuItem = new JMenuItem("Test");
		testMenuItem.setMnemonic('T');
		testMenuItem.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e )
			{
				TestDialog testDialog = new TestDialog( frame );
				Dimension sz = Toolkit.getDefaultToolkit().getScreenSize();
				// Places the dialog one tenth of the screen in from the top-left, e.g. a 1920x1080
				// screen gives (192,108).
				testDialog.setLocation( sz.width/10, sz.height/10 );
				testDialog.pack();
				testDialog.show();
				// Only drops the local reference; the shown dialog stays open.
				testDialog = null;
			}
		} );
		file.add( testMenuItem );

		file.addSeparator();

		// add exit menu item :
		mainMenu.addExit(file);

		// View Menu :
		JMenu view = mainMenu.add(new JMenu("View"));
		view.setMnemonic('V');

		// view menu items :
		mainMenu.addLookAndFeel(view);

		JPanel p = new JPanel(new BorderLayout());
		p.add(mainMenu, BorderLayout.NORTH);

		return p;
	}

	public static void main(String[] args) {
		frame = new JFrame("Test");
		// Registered with BAAUtils before any content is added; the applet path registers the
		// applet instead.
		BAAUtils.setFrame(frame);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the whole JVM.
				System.exit(0);
			}
		});

		frame.setSize(360, 240);
		frame.getContentPane().add(createMainMenuPanel());
		frame.show();
		frame.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
		frame.validate();
		frame.repaint();
	}

	public void init() {
		BAAUtils.setApplet(this);

		getContentPane().add(createMainMenuPanel());
		// Note: don't call frame.show() !
		validate();
		repaint();
	}
}
