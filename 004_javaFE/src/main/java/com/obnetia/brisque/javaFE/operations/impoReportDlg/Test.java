/*
 * Stand-alone launcher that opens a small frame whose File > Test menu item shows a TestDialog.
 * main sets the BUI look first, hands the frame to BAAUtils, makes closing the window end the
 * process, and builds the menu through createMainMenuPanel. Each click creates a new modal
 * TestDialog near the top-left of the screen.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import com.obnetia.brisque.common.ui.BMenuBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class Test extends JFrame 
{
  /**
   * Static so that the anonymous menu listener can use the frame as the parent of the dialog.
   */
  public static Test frame;

  public Test()
  {
	super("Test");
  }

   /**
     * Execution entry point.
     * @param args Command line parameters.
     */
    public static void main(String[] args) {

	// Runs before any Swing component is created.
	BUI.setUI();

        frame = new Test();
        BAAUtils.setFrame(frame);

        frame.addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    // Closing the main window ends the whole JVM, not just this frame.
                    System.exit(0);
                }
            }
        );

        frame.setSize(360, 240);
	
	frame.getContentPane().add(frame.createMainMenuPanel());

        frame.show();
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        frame.validate();
        frame.repaint();
    }

    private JPanel createMainMenuPanel()
    {
        BMenuBar mainMenu = new BMenuBar();

        JMenu file = mainMenu.add(new JMenu("File"));
        file.setMnemonic('F');
	// Only this item opens a test dialog. File also gets a separator and an exit entry from
	// BMenuBar.
	JMenuItem testMenuItem = new JMenuItem("Test");
        testMenuItem.setMnemonic('T');
        testMenuItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
			    // Placed at a tenth of the screen size: on a 1920x1080 screen the dialog opens at
			    // (192, 108). pack sizes it before it is shown, and the modal show blocks until
			    // the dialog closes.
			    TestDialog testDialog = new TestDialog(frame);
			    Dimension sz = Toolkit.getDefaultToolkit().getScreenSize(); 
			    testDialog.setLocation( sz.width/10,sz.height/10);
			    testDialog.pack();
			    testDialog.show();
			    testDialog = null;
                }
            }
        );
	file.add(testMenuItem);
	file.addSeparator();
        mainMenu.addExit(file);

        JMenu view = mainMenu.add(new JMenu("View"));
        view.setMnemonic('V');
         mainMenu.addLookAndFeel(view);

       // The menu bar goes into the NORTH slot of a BorderLayout panel, and main adds that panel
       // to the frame's content pane.
       JPanel p = new JPanel(new BorderLayout());  

	p.add(mainMenu, BorderLayout.NORTH);

	return p;
    }
}
