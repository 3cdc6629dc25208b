/*
 * Puts a menu bar with File and View menus either into a JFrame when run through main or into this
 * applet when run through init. File > Test creates a TestDialog for the shared frame and packs it
 * without making it visible. The View menu gets BMenuBar's look-and-feel entries, and File gets
 * its exit entry.
 */
package com.obnetia.brisque.javaFE.puMsgManager;

import com.obnetia.brisque.common.ui.BMenuBar;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class Test extends JApplet {
	/**
	 * Set only in main; when started as an applet it stays null, so TestDialog then receives null.
	 */
	static JFrame frame;
	private static JPanel createMainMenuPanel() {
			    BMenuBar mainMenu = new BMenuBar();
	
			    // File menu
			    JMenu file = mainMenu.add(new JMenu("File"));
			    file.setMnemonic('F');
	
			    // Test
			    JMenuItem testMenuItem = new JMenuItem("Test");
			    testMenuItem.setMnemonic('T');
			    testMenuItem.addActionListener(new ActionListener() {
			      public void actionPerformed(ActionEvent e) {
				TestDialog testDialog = new TestDialog(frame);
				testDialog.pack();
				testDialog = null;
			      }
			    });
			    file.add(testMenuItem);	
			    file.addSeparator();
			    mainMenu.addExit(file);
	
	
			    // View Menu
			    JMenu view = mainMenu.add(new JMenu("View"));
			    view.setMnemonic('V');
	
			    mainMenu.addLookAndFeel(view);	
	
			    JPanel p = new JPanel(new BorderLayout());
			    p.add(mainMenu, BorderLayout.NORTH);
	
			    return p;
			  }
	
			  /**
			   * Registers the frame with BAAUtils before building the menu; closing the window
			   * ends the whole JVM.
			   */
			  public static void main(String[] args) {
			    frame = new JFrame("Test");
			    BAAUtils.setFrame(frame);
	
			    frame.addWindowListener(
			      new WindowAdapter() {
			        public void windowClosing(WindowEvent e) {
			  	System.exit(0);
			        }
			      }
			    );
	
			    frame.setSize(360,240);
			    frame.getContentPane().add(createMainMenuPanel());
			    frame.show();
			    frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			    frame.validate();
			    frame.repaint();
			  }
	
			  /**
			   * Applet entry: registers the applet with BAAUtils instead of a frame, then adds the
			   * same menu panel.
			   */
			  public void init(){
			    BAAUtils.setApplet(this);
	
			    getContentPane().add(createMainMenuPanel());
			    validate();
			    repaint();
			  }
}
