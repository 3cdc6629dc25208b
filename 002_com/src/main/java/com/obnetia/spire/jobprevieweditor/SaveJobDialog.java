/*
 * A modal prompt for a job name. show(jobName) fills in the text field, clears the stored result,
 * centers the window on its owner and then blocks. OK copies the field text into m_returnName and
 * hides the window; Cancel only hides it. The caller therefore gets null for Cancel, and also for
 * closing the window, since a JDialog hides on close by default. After OK it gets the typed text,
 * which may be empty.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.jobprevieweditor.utils.PreviewEditorUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal dialog for entering new job name
 */
public class SaveJobDialog extends JDialog
{
    JPanel mainJPanel = new JPanel();
    JPanel applayJPanel = new JPanel();
    JPanel applayMainJPanel = new JPanel();
    JPanel buttonJPanel = new JPanel();

    JPanel applayEmptyJPanel = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    BRoundButton  cancelButton = new BRoundButton();
    BRoundButton  okButton = new BRoundButton();
    
    JPanel        northPanel = new JPanel();
    STextField    jobNameSTextField = new STextField();
    JLabel        saveAsLabel = new JLabel();

    protected static ResourceBundle m_resourceBundle = PreviewEditorUtils.m_resourceBundle;
    
    /**
     * This is reset on each show call, so a name from an earlier OK never comes back after a later
     * Cancel.
     */
    protected String m_returnName = null;
    
    protected Window m_owner;

    public SaveJobDialog()
    {
        // With no owner, the dialog is never centered, because m_owner stays null.
        setModal( true );
        init();
    }
    
    public SaveJobDialog( Frame owner )
    {
        super( owner, true );
        m_owner = owner;
        init();
    }
    
    public SaveJobDialog( Dialog owner )
    {
        super( owner, true );
        m_owner = owner;
        init();
    }
    
    /**
     * Initialize 
     */
    protected void init()
    {
        // Any jbInit error is silently dropped, yet the texts below are still set on whatever
        // components exist.
        try
        {
            jbInit();
            
            setTestabilityIDs();
        }
        catch( Exception e )
        {
        }
        
        // The texts are set only after jbInit, so these bundle strings decide what the buttons and
        // label show.
        cancelButton.setText( m_resourceBundle.getString("Cancel") );
        okButton.setText( m_resourceBundle.getString("OK") );
        saveAsLabel.setText( m_resourceBundle.getString("Save_job_as_") );
    }
    
    private void setTestabilityIDs()
    {
        setName( JobsPreviewlDsDefs.saveJobDialog.getID() );
        cancelButton.setName( JobsPreviewlDsDefs.saveJobCancelBtn.getID() );
        okButton.setName( JobsPreviewlDsDefs.saveJobOkBtn.getID() );
        jobNameSTextField.setName( JobsPreviewlDsDefs.saveJobNameTextField.getID() );
    }
    
    /**
     * Because the dialog is modal, show() blocks here until OK or Cancel hides it, and then the
     * result is read.
     */
    public String show( String jobName )
    {
        jobNameSTextField.setText( jobName );
        m_returnName = null;
        
        // Centering uses the 350 by 150 size from jbInit, so that size has to be set before this
        // call.
        setDialogLocation();
        show();
        return m_returnName;
    }
    
    /**
     * Example: for an owner of 1000 by 700 at (0, 0) and this 350 by 150 dialog, the position is
     * (325, 275). With an owner 300 wide at x 0, dX is -25, so x is clamped to 20; no upper bound
     * is applied.
     */
    protected void setDialogLocation()
    {
        System.out.println( "setDialogLocation called. Owner window: " + m_owner );
        if( m_owner != null )
        {
            Dimension thisSize = getSize();
            Dimension ownerSize = m_owner.getSize();
            Point ownerLoacation = m_owner.getLocation();

            int dX = (ownerSize.width - thisSize.width)/2;
            int dY = (ownerSize.height - thisSize.height)/2;

            int x = ownerLoacation.x + dX;
            int y = ownerLoacation.y + dY;

            if( x < 0 ) x = 20;
            if( y < 0 ) y = 0;
            

            this.setLocation( x, y );
        }
    }

    void okButton_actionPerformed( ActionEvent e )
    {
        // The text is kept exactly as typed, with no trimming; an empty field returns "" rather
        // than null, so callers can still tell OK from Cancel.
        m_returnName = jobNameSTextField.getText();
        hide();
    }

    void cancelButton_actionPerformed( ActionEvent e )
    {
        hide();
    }


    void jbInit() throws Exception
    {
        // The 350-pixel width leaves the 300-pixel text field 20 pixels of margin on each side.
        setBounds( 0, 0, 350, 150 );
        setTitle( m_resourceBundle.getString("Job_Preview_Editor_Title") );
        okButton.setLocation( 7, 10 );
        okButton.setSize( 85, 20 );
        okButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                okButton_actionPerformed( e );
            }
        } );

        cancelButton.setLocation( 100, 10 );
        cancelButton.setSize( 85, 20 );
        cancelButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                cancelButton_actionPerformed( e );
            }
        } );
        applayJPanel.setLayout( borderLayout1 );

        // Without a layout manager, the OK button covers x 7 to 92 and Cancel covers x 100 to 185
        // in the 200-wide strip.
        buttonJPanel.setLayout( null );

        bHorizontalSeparator1.setPreferredSize( new Dimension( 200, 2 ) );
        applayJPanel.setPreferredSize( new Dimension( 200, 42 ) );
        buttonJPanel.setBackground( new Color( 220, 220, 220 ) );
        buttonJPanel.setPreferredSize( new Dimension( 200, 40 ) );
        applayEmptyJPanel.setBackground( new Color( 220, 220, 220 ) );
        applayMainJPanel.setLayout( borderLayout2 );
        mainJPanel.setBackground( new Color( 238, 238, 238 ) );
        // mainJPanel has no layout manager, so the label and field appear only at the bounds set
        // just below: the label on the first 20-pixel row and the field on the next.
        mainJPanel.setLayout( null );
        
        northPanel.setBackground( new Color( 238, 238, 238 ) );
        northPanel.setPreferredSize( new Dimension( 10, 20 ) );
        northPanel.setLayout( null );
        
        saveAsLabel.setBounds( new Rectangle( 20, 0, 300, 20 ) );
        jobNameSTextField.setBounds( new Rectangle( 20, 20, 300, 20 ) );
        
        buttonJPanel.add( okButton, null );
        buttonJPanel.add( cancelButton, null );
        getContentPane().add( mainJPanel, BorderLayout.CENTER );
        getContentPane().add( northPanel, BorderLayout.NORTH );
        mainJPanel.add( saveAsLabel, null );
        mainJPanel.add( jobNameSTextField, null );
        getContentPane().add( applayJPanel, BorderLayout.SOUTH );
        applayJPanel.add( bHorizontalSeparator1, BorderLayout.NORTH );
        applayJPanel.add( applayMainJPanel, BorderLayout.CENTER );
        applayMainJPanel.add( applayEmptyJPanel, BorderLayout.CENTER );
        // The empty center filler pushes the button panel to the right edge of the bottom strip.
        applayMainJPanel.add( buttonJPanel, BorderLayout.EAST );
    }

}
