/*
 * Runs a `PreflightEditor` on its own in an 800 by 600 frame. `main` picks a constructor from the
 * arguments, optionally connecting a `BConnector` to a host given on the command line. Every
 * constructor calls `BUI.setUI` before building the editor, and closing the frame ends the JVM.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestDialog extends JFrame {
    public TestDialog() {
        super("Test");
        BUI.setUI();
        JPanel globalPanel = new PreflightEditor();
        globalPanel.setPreferredSize(new Dimension(800,600));
        getContentPane().add(globalPanel);
    }

    public TestDialog(String profile){
        super("Test");
        BUI.setUI();
        JPanel globalPanel = new PreflightEditor(profile);
        globalPanel.setPreferredSize(new Dimension(800,600));
        getContentPane().add(globalPanel);
    }

    public TestDialog(String profile, String saveAs){
        super("Test");
        BUI.setUI();
        JPanel globalPanel = new PreflightEditor(profile,saveAs);
        globalPanel.setPreferredSize(new Dimension(800,600));
        getContentPane().add(globalPanel);
    }

    /**
     * The trailing `false` passed to `PreflightEditor` is the same in both connector constructors.
     */
    public TestDialog(BConnector bc, String profile, String saveAs){
        super("Test");
        BUI.setUI();
        JPanel globalPanel = new PreflightEditor(bc, profile,saveAs, false);
        globalPanel.setPreferredSize(new Dimension(800,600));
        getContentPane().add(globalPanel);
    }


    public TestDialog(BConnector bc, String profile) {
        super("Test");
        BUI.setUI();
        JPanel globalPanel = new PreflightEditor(bc, profile, false);
        globalPanel.setPreferredSize(new Dimension(800,600));
        getContentPane().add(globalPanel);
    }


    /**
     * Argument patterns are tested in order: one argument is a profile; four arguments with "-rs"
     * or "-sr" second are profile, host and save name; more than two with "-s" are profile and
     * save name; more than two with "-r" are profile and host. For example, "p -rs h out" opens
     * profile p on host h and saves as out. Anything else, including "p -s" alone, opens the
     * default editor.
     */
    public static void main(String[] args) {
        try{
            String profile=null;
            String saveAs=null;
            String hostName=null;

            TestDialog exampleDlg1;

            if (args.length == 1){
                profile = args[0];
                exampleDlg1 = new TestDialog(profile);

            }else if (args.length == 4 && (args[1].equals("-rs") || args[1].equals("-sr"))){
                profile = args[0];
                saveAs = args[3];
                hostName = args[2];

                BConnector bc = new BConnector(hostName);
                try {
                    bc = new BConnector(hostName);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                exampleDlg1 = new TestDialog(bc, profile, saveAs);
            }else if (args.length > 2 && args[1].equals("-s")){
                profile = args[0];
                saveAs = args[2];

                exampleDlg1 = new TestDialog(profile,saveAs);
            }else if (args.length > 2 && args[1].equals("-r")){
                profile = args[0];
                hostName = args[2];

                BConnector bc = new BConnector(hostName);
                try {
                    bc = new BConnector(hostName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                exampleDlg1 = new TestDialog(bc, profile);
            }else{
                exampleDlg1 = new TestDialog();
            }
            // Exits the JVM on close because this frame is the whole program.
            exampleDlg1.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            } );
            // `pack` sizes the frame from the editor's 800 by 600 preferred size.
            exampleDlg1.pack();
            exampleDlg1.setVisible(true);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
