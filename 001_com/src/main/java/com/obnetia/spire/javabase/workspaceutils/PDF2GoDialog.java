package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.javabase.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The PDF2GO dialog implementation.<br>
 * Used to get the optimization and booklet data for the PDF2GO export.
 */
public class PDF2GoDialog extends JDialog
{
    
    /**
     * Dialog sizes in pixels: the taller pair is used when the VI booklet panel is shown.
     */
    public int FRAME_H_VI = 285;

    public int FRAME_W_VI = 450;
    
    public int FRAME_H = 185;

    public int FRAME_W = 450;
    
    /**
     * the resource bundle for localizing.
     */
    private static ResourceBundle res = null;
    
    /**
     * the main dialog's header text.
     */
    private static final String PDF2GO_HEADER;
    
    // Initializing our static values
    static
    {
        Locale locale = Locale.getDefault( );
        // Getting Localized string resource.
        res = ResourceBundle.getBundle( "com.obnetia.spire.javabase.workspaceutils.lang.WorkspaceutilsRes", locale );
        PDF2GO_HEADER = res.getString( "Export_as_PDF2GO" );
    }

    /**
     * The job data types passed to the dialog
     */
    private int[ ] m_jobTypes;
    
    /**
     * the main panel of the dialog.
     */
    private JPanel mainLPanel = new JPanel( );
    
     /**
     * VIPanel thta is adding to main PDF2Go dialog
     */
    private PDF2GoForViPanel pdfForViPanel = null;

    /**
     * The PDF2Go application
     */
    private PDF2GOApplication m_Pdfapplication = null;
    
    /**
     * The flag determinig if Cancel operation is executed
     */
    private boolean isCancelPressed = false;
    
    /**
     * Constructor for the PDF2GO dialog.
     * @param parent the parent jFrame window.
     * @param jobTypes the array with values of the data type of the job.
     * @param application the PDF2Go application receiving the selected values.
     */
    public PDF2GoDialog( JFrame parent, int[] jobTypes, PDF2GOApplication application ) throws HeadlessException
    {
        // Modal, so setVisible(true) blocks the caller until the dialog is hidden or disposed.
        super( parent, true );
        m_Pdfapplication = application;
        setResizable( false );
        m_jobTypes = jobTypes;
        setTitle( PDF2GO_HEADER );
        setSize( FRAME_W_VI, FRAME_H_VI );
        boolean viSupported;
        // VI mode requires both a VI data type on the first job and the global flag.
        if( checkVIType( m_jobTypes[0] ) &&  PDF2GOApplication.isVIFileTypeSupported)
        {
        	viSupported = true;
		}
        else
        {
        	viSupported = false;
        }
        pdfForViPanel = new PDF2GoForViPanel( viSupported );
        jbInit( );
    }
    
    /**
     * Initializing the panel.
     */
    private void jbInit( )
    {
        setModal( true );
        // Setting the main panel of dialog.
        getContentPane( ).add( mainLPanel, null );
        // Setting back ground to mainPanel.
        mainLPanel.setBackground( new Color( 238, 238, 238 ) );
        // Setting border layout.
        mainLPanel.setLayout( new BorderLayout( ) );
        // Adding Main PDF2GO panel to
        mainLPanel.add( pdfForViPanel, BorderLayout.CENTER );
                
        // The layout is set after mainLPanel was added, and the panel is added again to CENTER.
        // Re-adding moves the same component, so it appears only once.
        getContentPane( ).setLayout( new BorderLayout( ) );
        // Adding mainLPanel to content pane in a center.
        getContentPane( ).add( BorderLayout.CENTER, mainLPanel );
        // Adding buttons panel.
        getContentPane( ).add( BorderLayout.SOUTH, getButtonsPanel( ) );
        // The final size replaces the VI size set in the constructor when VI is not active.
        if( checkVIType( m_jobTypes[0] ) &&  PDF2GOApplication.isVIFileTypeSupported )
        {
        	setSize( FRAME_W_VI, FRAME_H_VI );
        }
        else
        {
        	setSize( FRAME_W, FRAME_H );
        }
    }

    /**
     * Process events for this window.
     * @param e the window event instance.
     */
    @Override
    protected void processWindowEvent( WindowEvent e )
    {
        // Let the super class process the event.
        super.processWindowEvent( e );
        // If the window is being closed.
        if ( ( e.getID( ) == WindowEvent.WINDOW_CLOSING ) )
        {
            // Closing the window counts as cancel.
            this.isCancelPressed = true;
        }
    }

    /**
     * Checking if Cancel operation is executed.
     * @return true , if cancel operation is executed
     */
    public boolean isCancelPressed( )
    {
        return this.isCancelPressed;
    }

    /**
     * Returns to main application thet are fields are OKed and now it is possibtle to 
     * get Optimized type and Booklet range.
     */
    private void doOnOK( )
    {
    	// The optimized type is stored even when a later booklet check fails, in which case the
    	// dialog stays open.
    	m_Pdfapplication.setOptimazedType( pdfForViPanel.getOptimizedType( ) );
    	
    	if( checkVIType( m_jobTypes[0] ) &&  PDF2GOApplication.isVIFileTypeSupported )
        {
    		String bookletRange = pdfForViPanel.getBookletRange( );
    		if( bookletRange == null )
    		{
    			// A null range keeps the dialog open without a message.
    			return;
    		}
    		
    		// Check if user selects "All" from combo box
    		if( bookletRange.equals( res.getString( "All_Booklets" ) ) )
    		{
    			m_Pdfapplication.setBookletRange( bookletRange );
    		}
    		else
    		{
    			// A range that fails validation with minimum page 1 keeps the dialog open.
    			if( !Utils.checkPageRangeMinValidity( bookletRange, 1 ) )
    			{
    				return;
    			}
    			m_Pdfapplication.setBookletRange( bookletRange );
    		}
        }
        // Disposed only after all checks pass. isCancelPressed stays false, so the export goes on.
        dispose( );
    }
    
    /**
     * Getting button's panel.
     * @return Apply Panel
     */
    private JPanel getButtonsPanel( )
    {
        // Creating application JPanel.
        JPanel applayJPanel = new JPanel( );
        // Creating separator.
        SHorizontalSeparator sHorizSep = new SHorizontalSeparator( );
        // Setting bounds of separator.
        sHorizSep.setBounds( 0, 0, 450, 2 );
        // Setting back ground to apply panel.
        applayJPanel.setBackground( new Color( 220, 220, 220 ) );
        // Adding separator to JPanel.
        applayJPanel.add( sHorizSep );
        applayJPanel.setPreferredSize( new Dimension( 450, 42 ) );
        // Null layout, so the fixed bounds below place the buttons in the 450x42 panel.
        applayJPanel.setLayout( null );
        // Creating cancel button.
        BRoundButton btnCancel = new BRoundButton( res.getString( "Cancel" ) );
        // Creating OK button.
        BRoundButton btnOk = new BRoundButton( res.getString( "OK" ) );
        // setting left upper corner and width and hight of button.
        btnCancel.setBounds( new Rectangle( 346, 14, 84, 20 ) );
        // Cancel hides the dialog and marks it as cancelled.
        btnCancel.addActionListener( new ActionListener( )
        {
            public void actionPerformed( ActionEvent e )
            {
            	// The dialog is only hidden, not disposed. The application disposes it after
            	// reading the cancel flag.
            	PDF2GoDialog.this.setVisible( false );
                PDF2GoDialog.this.isCancelPressed = true;
            }
        } );
        // setting left upper corner and width and hight of button.
        btnOk.setBounds( new Rectangle( 243, 14, 91, 20 ) );
        btnOk.addActionListener( new ActionListener( )
        {
            public void actionPerformed( ActionEvent e )
            {
                doOnOK( );
            }
        } );
        // adding buttons to apply JPanel.
        applayJPanel.add( btnCancel, null );
        applayJPanel.add( btnOk, null );
        return applayJPanel;
    }
    
    /**
     * Checks if the pased type is supported VI type.
     * @param type The veryfiing type.
     * @return Ture if pased type is supported VI type.
     */
    public static boolean checkVIType( int type )
    {
        // Data types treated as VI. They gate the booklet panel, the dialog size and the booklet
        // range.
        return ( type == 25 ||
                 type == 24 ||
                 type == 19 ||
                 type == 18 );
    }

}
