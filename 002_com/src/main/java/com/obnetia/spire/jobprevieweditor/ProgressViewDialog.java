/*
 * A small progress window with two modes. showPreviewProgress uses a fixed 0 to 100 bar and hides
 * the button row. showSaveJobProgress uses a caller-given maximum, puts the job name into the
 * title and shows an Abort button that stays disabled until enableAbort(true). Each show method
 * builds a new BProgressBarImageIcon, which setProgress then uses to redraw the label's icon, and
 * sizes the window before centering it on the owner. Abort raises a ProgressAbortedEvent through
 * the inherited fireProgressAborted and passes along the saved display name.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.jobprevieweditor.utils.PreviewEditorUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ProgressViewDialog extends ProgressViewBase 
{
	
    protected static ResourceBundle m_resourceBundle = PreviewEditorUtils.m_resourceBundle;
    /**
     * These messages are read once for each instance, when it is built; SAVE_MSG must contain
     * PARAM for the job name to appear.
     */
    private  String LOAD_MSG = m_resourceBundle.getString("Loading_image_");
	private  String SAVE_MSG = m_resourceBundle.getString("Saving_job_0_s_");
    private  String SAVE_TITLE = "";

 	/**
 	 * replaceFirst treats this as a regular expression, but %, 0, ! and s have no special meaning
 	 * there, so it matches the text literally.
 	 */
 	private static final String PARAM = "%0!s!";
 
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    SLabel progressLabel = new SLabel();
    SLabel progressTitle = new SLabel();
	BProgressBarImageIcon progressBarImageIcon = new BProgressBarImageIcon(0,100, "", "%", "M00%");
    JPanel buttonPanel = new JPanel();
    BRoundButton abortButton = new BRoundButton();

 	/**
 	 * This is set only by showSaveJobProgress, so in preview mode it stays null or keeps the name
 	 * from an earlier save.
 	 */
 	String m_displayName;

 	/**
 	 * This stays null with the no-argument constructor, and then setDialogLocation leaves the
 	 * window where it is.
 	 */
 	Window m_owner;

    /*
       Class constructor.
    */
    public ProgressViewDialog()
    {
		// A construction error is printed and then swallowed, so the caller still gets a dialog
		// that may be only partly built.
		try
        {
			jbInit();
            
            setTestabilityIDs();
		}
        catch(Exception e) 
        {			
			e.printStackTrace();
		}
	}
 
	/*
       Class constructor.
    */
    public ProgressViewDialog(JDialog owner)
    {
        super(owner);
		try
        {
			m_owner = owner;
            jbInit();
            setTestabilityIDs();
		}
        catch(Exception e) 
        {			
			e.printStackTrace();
		}
	}
 
	/*
       Class constructor.
    */
    public ProgressViewDialog(JFrame owner)
    {
        super(owner);
 		try
        {
			m_owner = owner;
            jbInit();
            setTestabilityIDs();
		}
        catch(Exception e) 
        {			
			e.printStackTrace();
		}
	}
 
    private void setTestabilityIDs()
    {
        setName( JobsPreviewlDsDefs.progressDialog.getID() );
        abortButton.setName( JobsPreviewlDsDefs.progressAbortBtn.getID() );
    }

   /*
    * For save job progress.
    * Params:
    *   displayName - Name of the “job” label to display
    */
    public void showSaveJobProgress(String displayName, int progressMaxValue)
    {
    	// setProgress values are measured against this new maximum until the next show call
    	// replaces the icon; 280 matches progressLabel's width.
    	progressBarImageIcon = new BProgressBarImageIcon(0,progressMaxValue, "", "%", "M00%");
		progressLabel.setIcon(progressBarImageIcon.getIcon(0, 280));
    	// quoteReplacement escapes $ and \, so a name such as "A$1" is inserted literally; only
    	// the first placeholder is replaced.
    	String message = SAVE_MSG.replaceFirst(PARAM, Matcher.quoteReplacement(displayName));
    	progressTitle.setText(message);
    	
    	m_displayName = displayName;
    	
    	// The size must be set before setDialogLocation, which centers the window using getSize;
    	// the extra 30 pixels over the preview height make room for the button panel.
    	this.setSize(320, 130);
		buttonPanel.setVisible( true );
		abortButton.setEnabled( false );
        setDialogLocation();
    	this.setVisible(true);        
		
    }

   /*
    * Set the progress amount.
    * Params:
    * 	progressValue- Value of the progress amount
    */
    public synchronized void setProgress(int progressValue)
    {
 		// The value is drawn against the icon from the most recent show call, so a value of 50
 		// shows half the bar after showPreviewProgress.
 		progressLabel.setIcon(progressBarImageIcon.getIcon(progressValue, 280));
   }

   /*
    * For preview progress.
    */
	public void showPreviewProgress()
	{
		progressBarImageIcon = new BProgressBarImageIcon(0,100, "", "%", "M00%");
		progressLabel.setIcon(progressBarImageIcon.getIcon(0, 280));
    	progressTitle.setText(LOAD_MSG);
		this.setSize(320, 100);

		buttonPanel.setVisible( false );
        setDialogLocation();
		this.setVisible(true);
	}
	
   /*
    * Close the progress dialog box.
    */
    public void close()
    {
        // The window is hidden but not disposed, so the same instance can be shown again.
        this.hide();
    }
	
	/**
	 * Enable/Disable "abort" button
	 * @param enable - flag
	 */
	public void enableAbort( boolean enable )
	{
		abortButton.setEnabled( enable );
	}
	
	void abortButton_actionPerformed( ActionEvent e )
	{
		fireProgressAborted( new ProgressAbortedEvent( this, m_displayName ) );
	}

    /**
     * Example: for an owner of 800 by 600 at (100, 50) and this dialog at 320 by 100, dX is 240
     * and dY is 250, giving (340, 300). Only a negative result is clamped, with x set to 20 and y
     * to 0, so a position past the right or bottom edge of the screen is left alone.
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
    
    private void jbInit() throws Exception {
        this.setResizable(false);
        this.setSize(320, 100);
        getContentPane().setLayout(borderLayout1);
        progressTitle.setHorizontalAlignment(SwingConstants.CENTER);
        progressTitle.setBounds(50, 20, 200, 20);
        // The bar starts at x 20 and is 280 wide, so it sits centered across the 320-pixel window.
        progressLabel.setBounds(20, 40, 280, 20);
        progressLabel.setBackground(Color.pink);
        jPanel1.setBackground( new Color( 238, 238, 238 ) );
        buttonPanel.setBackground( new Color( 238, 238, 238 ) );
        buttonPanel.setPreferredSize(new Dimension(10, 30));
        buttonPanel.setLayout( null );

        jPanel1.setLayout(null);
        jPanel1.add(progressTitle, null);
        jPanel1.add(progressLabel, null);
        abortButton.setBounds(120, 5, 80, 20);
        abortButton.setText( m_resourceBundle.getString("Abort") );
        abortButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
              abortButton_actionPerformed(e);
            }
        } );

        buttonPanel.add( abortButton, null );
        
        getContentPane().add(jPanel1, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }
	

}
