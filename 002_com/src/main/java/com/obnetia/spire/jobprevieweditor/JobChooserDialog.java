/*
 * A modal job chooser window. Its texts come from the shared resource bundle, and a table over the
 * inherited m_model sits in a scroll pane. OK and Cancel buttons sit in a gray strip along the
 * bottom. Button presses and table clicks are passed straight to the inherited onOK, onCancel and
 * onTableClicked, so this class only builds and styles the view and holds no selection logic. init
 * styles m_table only after super.init returns, and jbInit is the only code shown here that
 * creates m_table, so that table has to exist before init reaches that line.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.jobprevieweditor.utils.PreviewEditorUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class JobChooserDialog extends JobChooserBase
{
    
    JPanel mainJPanel;
    JPanel applayJPanel;
    JPanel applayMainJPanel;
    JPanel buttonJPanel;
    JPanel applayEmptyJPanel;
    BorderLayout borderLayout1;
    BorderLayout borderLayout2;
    BHorizontalSeparator bHorizontalSeparator1;
    JPanel northPanel;
    BorderLayout borderLayout3;
    JPanel jPanel1;
    JPanel jPanel2;
    JPanel jPanel3;
    
    /**
     * Every dialog of this kind shares the editor's one bundle, and ResourceBundle.getString
     * throws MissingResourceException for any key it lacks, so a missing key stops initStrings
     * partway.
     */
    protected static ResourceBundle m_resourceBundle = PreviewEditorUtils.m_resourceBundle;
    
    public JobChooserDialog(Frame owner) 
    {
        super(owner, true);
    }

    public JobChooserDialog(Dialog owner) 
    {
        super(owner, true);
    }
    
    
    /**
     * Create UI representation strings
     */
    protected void initStrings() 
    {
        // These targets are inherited fields, so the base class's labels and column headers show
        // whatever is assigned here.
        CANCEL_TEXT     = m_resourceBundle.getString("Cancel");
        OK_TEXT         = m_resourceBundle.getString("OK");
        NAME_TEXT       = m_resourceBundle.getString("Name");
        PAGES_TEXT      = m_resourceBundle.getString("Pages");
        SIZE_TEXT       = m_resourceBundle.getString("Size");
        RTP_JOBS_TEXT   = m_resourceBundle.getString("RTP_Jobs");
        FILE_SIZE_EXT_TEXT = m_resourceBundle.getString("M1");
    }

    /**
    * Create UI 
    */
     protected void init()
     {
         super.init();
         // This runs after the base init, so the B style is applied to whatever table the base set
         // up, rather than being overwritten by it.
         BUI.setBStyle(m_table);
     }
    /**
    * Creates and configures components.
    * @throws Exception
    */
    protected void jbInit() throws Exception 
    {

        // The window is placed at the screen origin at 350 by 350, and no code here moves it
        // relative to its owner.
        setBounds(0, 0, 350, 350);

        mainJPanel = new JPanel();
        applayJPanel = new JPanel();
        applayMainJPanel = new JPanel();
        buttonJPanel = new JPanel();
        applayEmptyJPanel = new JPanel();
        borderLayout1 = new BorderLayout();
        borderLayout2 = new BorderLayout();
        bHorizontalSeparator1 = new BHorizontalSeparator();
        northPanel = new JPanel();
        borderLayout3 = new BorderLayout();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();

        // JTable keeps a reference to the model passed here, so it shows the m_model object held
        // at this moment; assigning a different object to m_model later does not change the table.
        m_table = new JTable(m_model);

        cancelButton = new BRoundButton();
        okButton = new BRoundButton();
        // buttonJPanel uses no layout manager, so these calls alone place the buttons: OK covers x
        // 7 to 92 and Cancel covers x 100 to 185, each 20 high inside the 200 by 40 panel.
        okButton.setLocation( 7, 10 );
        okButton.setSize( 85, 20 );
        okButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                onOK();
            }
        } );

        cancelButton.setLocation( 100, 10 );
        cancelButton.setSize( 85, 20 );
        cancelButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                onCancel();
            }
        } );
        applayJPanel.setLayout( borderLayout1 );

        buttonJPanel.setLayout( null );

        bHorizontalSeparator1.setPreferredSize( new Dimension( 200, 2 ) );
        applayJPanel.setPreferredSize( new Dimension( 200, 42 ) );
        buttonJPanel.setBackground( new Color( 220, 220, 220 ) );
        buttonJPanel.setPreferredSize( new Dimension( 200, 40 ) );
        applayEmptyJPanel.setBackground( new Color( 220, 220, 220 ) );
        applayMainJPanel.setLayout( borderLayout2 );

        mainJPanel.setBackground( new Color( 238, 238, 238 ) );
        mainJPanel.setLayout( borderLayout3 );

        northPanel.setBackground( new Color( 238, 238, 238 ) );
        northPanel.setPreferredSize( new Dimension( 10, 20 ) );
        northPanel.setLayout( null );

        jPanel1.setBackground( new Color( 238, 238, 238 ) );
        jPanel2.setBackground( new Color( 238, 238, 238 ) );
        jPanel3.setBackground( new Color( 238, 238, 238 ) );
        
        // Every click, single or double, reaches onTableClicked with the raw event, so that
        // handler must read the click count itself.
        m_table.addMouseListener (new MouseAdapter()
        {
            public void mouseClicked( MouseEvent e )
            {
                onTableClicked(e);
            }
        });
        
        buttonJPanel.add( okButton, null );
        buttonJPanel.add( cancelButton, null );
        // These BorderLayout constraints assume the content pane uses a BorderLayout.
        getContentPane().add( mainJPanel, BorderLayout.CENTER );

        // jPanel1, jPanel2 and jPanel3 are empty gray fillers that leave margins west, east and
        // south of the table's scroll pane.
        mainJPanel.add( jPanel1, BorderLayout.WEST );
        mainJPanel.add( jPanel2, BorderLayout.EAST );
        
        JScrollPane scroll = new JScrollPane(m_table);
        
        mainJPanel.add( scroll, BorderLayout.CENTER );
        mainJPanel.add( jPanel3, BorderLayout.SOUTH );

        getContentPane().add( northPanel, BorderLayout.NORTH );
        // The bottom strip puts a 2-pixel separator over a row whose empty center filler pushes
        // buttonJPanel to the right edge.
        getContentPane().add( applayJPanel, BorderLayout.SOUTH );
        applayJPanel.add( bHorizontalSeparator1, BorderLayout.NORTH );
        applayJPanel.add( applayMainJPanel, BorderLayout.CENTER );
        applayMainJPanel.add( applayEmptyJPanel, BorderLayout.CENTER );
        applayMainJPanel.add( buttonJPanel, BorderLayout.EAST );
    }



    

}
