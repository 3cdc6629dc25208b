/*
 * Swing frame for trying the DIME connector by hand. From the Main menu a user picks a file and
 * loads it as a data document. The document's body can then go to the factory's Initialize, or the
 * whole document can go to the connector's Send. The menu can also finalize the connector or exit.
 * Each menu item and the Init button reach their handler through a small MouseAdapter subclass
 * that forwards to a package-private method here, so every action fires on a mouse event.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import com.obnetia.spire.SoNET.Connector.IConnectorFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class SimpleDimeConnectorTest extends JFrame
{
    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu jMenu1 = new JMenu();
    JMenuItem jMenuItem1 = new JMenuItem();
    JMenuItem jMenuItem2 = new JMenuItem();
    JPanel jPanel1 = new JPanel();
    JToggleButton jToggleButtonInit = new JToggleButton();


    /**
     * The Initialize, Send and Finalize handlers all work through this factory. It is fetched as
     * the frame is constructed, before jbInit builds the UI.
     */
    IConnectorFactory m_IConnectorFactory = SimpleDimeConnectorFactory.getInstance();

    JMenuItem jMenuItem3 = new JMenuItem();
    JMenuItem jMenuItem4 = new JMenuItem();

    /**
     * Any exception from jbInit is printed and swallowed, so the frame is still created even if
     * its components were only partly built.
     */
    public SimpleDimeConnectorTest() throws HeadlessException
    {
        try
        {

            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * @param args String[]
     */
    public static void main(String[] args) throws HeadlessException
    {
        SimpleDimeConnectorTest simpleDimeConnectorTest1 = new
            SimpleDimeConnectorTest();
        simpleDimeConnectorTest1.setSize(new Dimension(300, 300));
        simpleDimeConnectorTest1.show();

    }

    /**
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
        this.setContentPane(jPanel1);
        this.setLocale(Locale.getDefault());
        this.setJMenuBar(jMenuBar1);
        this.setResizable(true);
        this.setState(java.awt.Frame.NORMAL);
        this.setTitle("Simple DIME Connector Test");
        jMenu1.setText("Main");
        jMenuItem1.setText("Initialize");
        jMenuItem1.addMouseListener(new SimpleDimeConnectorTest_jMenuItem1_mouseAdapter(this));
        jMenuItem2.setToolTipText("Exit");
        jMenuItem2.setActionCommand("Exit");
        jMenuItem2.setText("Finalize");
        jMenuItem2.addMouseListener(new SimpleDimeConnectorTest_jMenuItem2_mouseAdapter(this));
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setDebugGraphicsOptions(0);
        jPanel1.setMaximumSize(new Dimension(300, 300));
        jPanel1.setMinimumSize(new Dimension(200, 200));
        jPanel1.setPreferredSize(new Dimension(200, 200));
        // With a null layout no layout manager sizes the toggle button, so its explicit bounds
        // below, at 27,29 and 83 by 29 pixels, decide where it sits and how big it is.
        jPanel1.setLayout(null);
        jToggleButtonInit.setText("Init");
        jToggleButtonInit.setBounds(new Rectangle(27, 29, 83, 29));
        jToggleButtonInit.addMouseListener(new
                                           SimpleDimeConnectorTest_jToggleButtonInit_mouseAdapter(this));
        jMenuItem3.setText("Send");
        jMenuItem3.addMouseListener(new SimpleDimeConnectorTest_jMenuItem3_mouseAdapter(this));
        jMenuItem3.setText("Send");
        jMenuItem4.setText("Exit");
        jMenuItem4.addMouseListener(new SimpleDimeConnectorTest_jMenuItem4_mouseAdapter(this));
        jMenuBar1.add(jMenu1);
        jMenu1.add(jMenuItem1);
        jMenu1.add(jMenuItem2);
        jMenu1.add(jMenuItem3);
        jMenu1.add(jMenuItem4);
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jToggleButtonInit, null);
    }

    /**
     * Finalize item: on a mouse press, calls Finalize on the connector the factory returns.
     */
    void jMenuItem2_mousePressed(MouseEvent e)
    {
        m_IConnectorFactory.GetConnector().Finalize();

    }

    /**
     * Empty: a click on Init changes only the toggle button's selected state.
     */
    void jToggleButtonInit_mouseClicked(MouseEvent e)
    {

    }

    void jMenuItem1_mouseClicked(MouseEvent e)
    {

    }

    /**
     * Initialize item: the user chooses a file, DataDocUtils loads it, and only the document body
     * is passed to the factory's Initialize. Cancelling the dialog does nothing. Load or
     * initialization failures are printed to standard output and otherwise ignored.
     */
    void jMenuItem1_mousePressed(MouseEvent e)
    {
        JFileChooser chooser = new JFileChooser();

        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            String filePath = chooser.getSelectedFile().getPath();
            DataDocUtils ddU = new DataDocUtils();
            try
            {
                IDataDoc dd = ddU.loadFromFile(filePath);
                m_IConnectorFactory.Initialize(dd.getBody());
            }
            catch (Exception ex)
            {
                System.out.println(ex);
            }
        }
    }

    /**
     * Send item: same file choice and loading as Initialize, but the whole document, not just its
     * body, goes to the connector's Send; failures are printed and ignored.
     */
    void jMenuItem3_mousePressed(MouseEvent e)
    {
        JFileChooser chooser = new JFileChooser();

        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            String filePath = chooser.getSelectedFile().getPath();
            DataDocUtils ddU = new DataDocUtils();
            try
            {
                IDataDoc dd = ddU.loadFromFile(filePath);
                m_IConnectorFactory.GetConnector().Send(dd);
            }
            catch (Exception ex)
            {
                System.out.println(ex);
            }
        }
    }

    /**
     * Exit item: disposes the window, calls finalize directly and prints anything it throws, then
     * ends the JVM with status 0 in every case.
     */
    void jMenuItem4_mousePressed(MouseEvent e)
    {
        this.dispose();
        try
        {
            this.finalize();
        }
        catch (Throwable ex)
        {
            ex.printStackTrace();
        }
        System.exit(0);
    }
}
