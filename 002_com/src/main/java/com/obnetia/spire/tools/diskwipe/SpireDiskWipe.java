package com.obnetia.spire.tools.diskwipe;

import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.pos.tools.diskwipe.AbstractDiskWipe;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * This is an implementation of AbstractDiskWipe, specialised for Spire.
 */
public class SpireDiskWipe extends AbstractDiskWipe {

	/**
	 * Width of a progress bar.
	 */
	public static final int PROGRESS_MAX_WIDTH = 350;
		
	/**
	 * Construct progress bar icon image.
	 */
	private BProgressBarImageIcon diskWipeProgressBar;

	/**
	 * A representation of a progress bar, within a label.
	 */
	private SLabel progressBarLabel;

	/**
	 * A status/message label.
	 */
	private SLabel statusLabel;

	/**
	 * Current value of the progress bar.
	 */
	private int currentProgressBarValue;
	
	public static final int fontSize = 11;
	public static final String fontFamily = "Dialog";

	/**
	 * Create and return "Start Wiping" button, which is specialised for the
	 * UI application.
	 * 
	 * @see AbstractDiskWipe#createStartWipingButton()
	 */
	@Override
	protected JButton createStartWipingButton() {
		return new BRoundButton(res.getString("Start_Wiping"));
	}

	/**
	 * Create and return "Abort" button, which is specialised for the UI
	 * application.
	 * 
	 * @see AbstractDiskWipe#createAbortWipingButton()
	 */
	@Override
	protected JButton createAbortWipingButton() {
		return new BRoundButton(res.getString("Abort"));
	}

	/**
	 * Create and return "Exit" button, which is specialised for the UI
	 * application.
	 * 
	 * @see AbstractDiskWipe#createExitButton()
	 */
	@Override
	protected JButton createExitButton() {
		return new BRoundButton(res.getString("Exit"));
	}

	/**
	 * Create this dialog view component.
	 * 
	 * @see AbstractDiskWipe#createView()
	 */
	@Override
	protected void createView() {
		JPanel centerPanel = new JPanel();
		JPanel buttonsPanel = new JPanel();
		JTextPane informationTextPane = new JTextPane();
		setResizable( false );
		setSize( new Dimension( 390, 270 ) );

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();
		// Centres the dialog using the size just set; moving this above the setSize call would
		// centre a zero-sized frame. Example: on a 1920x1080 screen the dialog goes to (765, 405).
		this.setLocation( ( screenSize.width / 2 ) - ( frameSize.width / 2 ), ( screenSize.height / 2 ) - ( frameSize.height / 2 ) );

		// Null layouts mean every child below is placed only by its setBounds rectangle, so a
		// child added without bounds stays invisible.
		centerPanel.setLayout( null );
		buttonsPanel.setLayout( null );
		
		// Information text pane
		informationTextPane.setEditable( false );
		informationTextPane.setOpaque( false );
		informationTextPane.setBounds( new Rectangle( 9, 9, 377, 150 ) );

		try
		{
			StyledDocument doc = ( StyledDocument )informationTextPane.getDocument();

			Style styleBlue = doc.addStyle( "StyleBlue", null );
			StyleConstants.setFontFamily( styleBlue, fontFamily );
			StyleConstants.setFontSize( styleBlue, fontSize );
			StyleConstants.setForeground( styleBlue, new Color( 51, 102, 153 ) );
			// Each insert goes at the current document end, so the blue block comes first and the
			// black text follows it in that order.
			doc.insertString( doc.getLength(), UPPER_STRING_INFO, styleBlue );

			Style styleBlack = doc.addStyle( "StyleBlack", null );
			StyleConstants.setFontFamily( styleBlack, fontFamily );
			StyleConstants.setFontSize( styleBlack, fontSize );
			StyleConstants.setForeground( styleBlack, Color.black );
			doc.insertString( doc.getLength(), CENTER_STRING_INFO + LOWER_STRING_INFO, styleBlack );
		}
		catch ( BadLocationException ex )
		{
			ex.printStackTrace();
		}

		// Progress bar label
		progressBarLabel = new SLabel();
		progressBarLabel.setOpaque( true );
		progressBarLabel.setBounds( new Rectangle( 9, 150, PROGRESS_MAX_WIDTH, 12 ) );
		progressBarLabel.setBorder( BorderFactory.createLineBorder( new Color( 221, 221, 221 ), 1 ) );
		progressBarLabel.setBackground( Color.white );
		// The icon maps values 0..100 onto the bar; setProgress draws it PROGRESS_MAX_WIDTH pixels
		// wide, so 50 fills about 175 pixels.
		diskWipeProgressBar = new BProgressBarImageIcon( 0, 100 );
		
		// Status label
		statusLabel = new SLabel();
		statusLabel.setBounds( new Rectangle( 9, 170, 390, 16 ) );
		statusLabel.setFont( new Font( "Dialog", Font.PLAIN, 11 ) );
		statusLabel.setForeground( new Color( 102, 102, 153 ) );

		centerPanel.setBackground( new Color( 241, 241, 241 ) );

		// Width follows the dialog width set above, so this has to stay after setSize.
		buttonsPanel.setPreferredSize( new Dimension( this.getSize().width, 40) );
		buttonsPanel.setBackground( new Color( 221, 221, 221 ) );

		startWipingButton.setBounds( new Rectangle( 74, 10, 110, 20 ) );
		abortButton.setBounds( new Rectangle( 192, 10, 85, 20 ) );
		exitButton.setBounds( new Rectangle( 285, 10, 85, 20 ) );

		SHorizontalSeparator horizontalSeparator = new SHorizontalSeparator();
		horizontalSeparator.setBounds( new Rectangle( 0, 0, this.getSize().width, 10 ) );

		this.getContentPane().setLayout( new BorderLayout() );
		this.getContentPane().add( centerPanel, BorderLayout.CENTER );
		centerPanel.add( informationTextPane, null );
		centerPanel.add( progressBarLabel, null );
		centerPanel.add( statusLabel, null );
		this.getContentPane().add( buttonsPanel, BorderLayout.SOUTH );

		buttonsPanel.add( exitButton, null );
		buttonsPanel.add( abortButton, null );
		buttonsPanel.add( startWipingButton, null );
		buttonsPanel.add( horizontalSeparator, null );
	}

	/**
	 * Update progress bar to represent the parameter value, on screen.
	 * 
	 * @see AbstractDiskWipe#setProgress(int aProgress)
	 */
	@Override
	public void setProgress( final int aProgress ) {
		// Progress must rise strictly. Equal or lower values, including a repeat of the last one,
		// are only logged and never drawn.
		if ( currentProgressBarValue < aProgress ) {
			// The check above reads currentProgressBarValue before the queued update stores the
			// new value. Two quick calls can both pass and then be applied in call order.
			SwingUtilities.invokeLater( new Runnable() {
				public void run() {
					// The first drawn progress value also enables Abort, so Abort only becomes
					// available once wiping has reported progress.
					if ( ! abortButton.isEnabled() )
					{
						abortButton.setEnabled( true );
					}
					currentProgressBarValue = aProgress;
					progressBarLabel.setIcon( diskWipeProgressBar.getIcon( aProgress, SpireDiskWipe.PROGRESS_MAX_WIDTH ) );
				}
			} );
		} else {
			System.err.println( "Progress value (=" + aProgress + ") must be greater than the current value (=" + currentProgressBarValue + ")!");
		}
	}

	/**
	 * Display the completion message and re-enable the buttons, or display
	 * a failure message.
	 * 
	 * @see AbstractDiskWipe#setFinishStatus(int status)
	 */
	@Override
	public void setFinishStatus( int status ) {
		// Zero means success; any other value only shows the failure text and leaves the buttons
		// as they are.
		if (status == 0)
		{
			SwingUtilities.invokeLater( new Runnable() {
				public void run() {
					currentProgressBarValue = 0;
					statusLabel.setText(DISK_WIPE_COMPLETED_SUCCESSFULLY);
					startWipingButton.setEnabled(true);
					abortButton.setEnabled(false);
					exitButton.setEnabled(true);
					// Sets the exit flag after a successful finish, so a later successful abort
					// closes the dialog.
					exit = true;
				}
			} );
		} else {
			setMessage(WIPING_PROCCESS_FAILED);
		}
	}

	/**
	 * Reset the progress bar, on screen, and display abort message.
	 * 
	 * @see AbstractDiskWipe#setAbortStatus(int status)
	 */
	@Override
	public void setAbortStatus( int status ) {
		// Zero means the abort succeeded; any other value keeps the current progress and button
		// states.
		if (status == 0) {
			SwingUtilities.invokeLater( new Runnable() {
				public void run() {
					// Resets the stored value to 0 so that setProgress accepts low values again on
					// the next run.
					currentProgressBarValue = 0;
					startWipingButton.setEnabled(true);
					abortButton.setEnabled(false);
					exitButton.setEnabled(true);
					progressBarLabel.setIcon( diskWipeProgressBar.getIcon( 0, PROGRESS_MAX_WIDTH ) );
					setMessage(WIPING_ABORTED);
					if (exit)
					{
						closeDiskWipe();
					}
				}
			} );
		} else {
			setMessage(WIPING_FAILED_TO_ABORT);
		}
	}

	/**
	 * Update the status label text.
	 * 
	 * @see AbstractDiskWipe#setMessage(java.lang.String)
	 */
	@Override
	public void setMessage( String message ) {
		// Unlike the other updates, this runs on the caller's thread instead of being queued with
		// invokeLater.
		statusLabel.setText( message );
	}

	/**
	 * Main entry point for this class.
	 * 
	 * @param args
	 *            parameters from the user.
	 */
	public static void main ( String[] args )
	{
		ApplicationInfo app = ApplicationInfo.getInstance();
		
		// The port values are stored before the dialog is built, so anything the dialog reads from
		// ApplicationInfo while it starts sees them.
		app.setValue("RECEIVER_PORT", "7094");
		app.setValue("SENDER_PORT", "7095");
		try
		{
			SUI.setUI();
			AbstractDiskWipe wipeApp = new SpireDiskWipe();
			wipeApp.showDiskWipe();
			wipeApp.setMessage("Jane Doe is testing here");
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
		}
	}

}
