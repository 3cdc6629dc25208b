/*
 * Swing test window for trying the native process calls in StartupManager. The Create button
 * starts a Java process from a fixed executable path and argument string, and it adds the returned
 * process id to a list. The other three buttons read the selected id and pass it to BringToFront,
 * IsProcessExists or CloseApplication. Each result is only printed to the console.
 */
package com.obnetia.spire.spireutils.utils;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Made for testing DLL methods...
 */
public class Frame1 extends JFrame {
	JPanel contentPane;
    /**
     * The list is built on a TestModel so that every handler can cast getModel() back to TestModel
     * and read the ids, which are stored as strings.
     */
    JList list = new JList(new TestModel());
    JButton createProcess = new JButton("Create");
    JButton isProcessExists = new JButton("isExists");
    JButton bringToFront = new JButton("Bring to Front");
    JButton exitProcess = new JButton("Exit Process");


    public Frame1() {
	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	try {
	    jbInit();
	}
	catch(Exception e) {
	    e.printStackTrace();
	}
    }
    private void jbInit() throws Exception {
	contentPane = (JPanel) this.getContentPane();
	// With a null layout, each component gets its place only from its setBounds call; a component
	// without bounds has zero size and does not appear.
	contentPane.setLayout(null);
    JScrollPane p = new JScrollPane(list);
	p.setBounds(10, 10, 300, 100);

    createProcess.setBounds(320, 10, 120, 20);
    isProcessExists.setBounds(320, 40, 120, 20);
    bringToFront.setBounds(320, 70, 120, 20);
    exitProcess.setBounds(320, 100, 120, 20);

    createProcess.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            try {
                String exePath =
                "C:\\Program Files\\__MyInstallations__\\JBuilder\\jdk1.4\\bin\\javaw.exe";

                String arguments = "-classpath \""+
                	"M:/RemoteWS_Dev/COMMON_GUI/SpireUtils/AppUtils/classes"+";"+
                	"D:/ExternalJars/RemoteWS/SCommonGUI.jar"+"\""+
                	" -Djava.library.path=h:\\"+
                	" com.obnetia.spire.spireutils.utils.StartupManagerTest";

                // StartProcess returns -1 on failure, so only a real id reaches the list and the
                // console.
                int pid = StartupManager.StartProcess(exePath,arguments);
                if(pid!=-1) {
                    ((TestModel)list.getModel()).add(""+pid);
			System.out.println(pid);
                } else {
			System.out.println("StartupManager.StartProcess return -1");
		}
        } catch (Exception ex) {
            ex.printStackTrace();
        }}
    });

    bringToFront.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            try {
                int sel = list.getSelectedIndex();
                // The selected row text is parsed back to an int. With no selection, sel is -1 and
                // getElementAt(-1) throws; the catch below prints that.
                int pid = Integer.parseInt((String)((TestModel)list.getModel()).getElementAt(sel));
                if(pid!=-1) {
                    boolean b = StartupManager.BringToFront(pid);
			System.out.println("BringToFront: " + pid + " : " + b);
		}
        } catch (Exception ex) {
            ex.printStackTrace();
        }}
    });

    exitProcess.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            try {
                int sel = list.getSelectedIndex();
                int pid = Integer.parseInt((String)((TestModel)list.getModel()).getElementAt(sel));
                if(pid!=-1) {
                    boolean b = StartupManager.CloseApplication(pid);
			System.out.println("exitProcess: " + pid + " : " + b);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }}
    });
    isProcessExists.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            try {
                int sel = list.getSelectedIndex();
                int pid = Integer.parseInt((String)((TestModel)list.getModel()).getElementAt(sel));
                if(pid!=-1) {
                    boolean b = StartupManager.IsProcessExists(pid);
			System.out.println("isProcessExists: " + pid + " : " + b);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }}
    });

    contentPane.add(p);
    contentPane.add(createProcess);
    contentPane.add(isProcessExists);
    contentPane.add(bringToFront);
    contentPane.add(exitProcess);



	this.setSize(new Dimension(490, 200));
	this.setTitle("Frame Title");
	// Closing does nothing by default, so the windowClosing listener below decides what happens:
	// it shows a dialog and then ends the whole JVM.
	setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			JOptionPane.showMessageDialog(Frame1.this, "Window Closing", "Close", JOptionPane.INFORMATION_MESSAGE);
			System.exit(0);
		}
	});

    }

    /**
     * Rows are kept in its own ArrayList, and getElementAt and getSize are overridden so the JList
     * reads from that list. add fires contentsChanged over 0..size so the list repaints each new
     * id.
     */
    class TestModel extends DefaultListModel {
        ArrayList l = new ArrayList();
        public Object getElementAt(int index) {return l.get(index).toString(); }
        public int getSize() {return l.size();}
        public void add(Object el) { l.add(el); fireContentsChanged(this,0, l.size()); }
    }
}
