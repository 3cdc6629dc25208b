/*
 * Builds the Swing window for a database recovery run, driven by recovery callbacks from the base
 * class. createView lays out an information text, a drawn progress bar and a status line, all at
 * fixed pixel positions. SetNumJobsToSubmit sets the progress scale, and each SetJobSubmitted
 * advances the bar by one job. Once every corrupt database has reported back, the window switches
 * to a success or failure message, or shows a modal FinishRecoveryDialog. The outcome is sent back
 * through setDatabaseRecoveryValueRequest.
 */
package com.obnetia.spire.tools.dbrecover;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.pos.tools.dbrecover.AbstractDBRecover;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class SpireDBRecover
    extends AbstractDBRecover
    
{
    /**
     * Pixel width of the drawn progress bar; it also sets the width of the bar label and the
     * status label, so the icon fills the label exactly.
     */
    public final static int PROGRESS_MAX_WIDTH = 370;
    private BProgressBarImageIcon dbRecoverProgressBar;
    private SLabel                progressBarLabel;
    private SLabel                statusLabel;
    JPanel m_centerPanel;
    JPanel m_buttonsPanel;
    JTextPane m_informationTextPane;
    /**
     * Last value actually painted; setProgress compares against it so the bar only moves forward.
     */
    private int currentProgressBarValue = 0;
    public final static int fontSize = 11;
    public final static String fontFamily = "Dialog";


    public SpireDBRecover()
    {
        super(DATABASE_RECOVERY);
    }
    
    /**
     * Both button factories return round-styled buttons; createView later reads recoverButton and
     * cancelButton, so these must already be assigned when it runs.
     */
    protected JButton createRecoverButton()
    {
	return new BRoundButton(RECOVER);
    }
    
    protected JButton createCancelButton()
    {
	return new BRoundButton(CANCEL);
    }
    
    /**
     * All components use absolute bounds (null layouts) inside a fixed 410x220 window, so changing
     * a size means adjusting the Rectangle coordinates together.
     */
    protected void createView()
    {
	m_frame = this;
	JPanel centerPanel = new JPanel();
	JPanel buttonsPanel = new JPanel();
	m_centerPanel = centerPanel;
	m_buttonsPanel = buttonsPanel;
	
	setResizable(false);
	this.setSize(new Dimension(410, 220));
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();
        // Centres the window: on a 1920x1080 screen this gives (1920/2 - 410/2, 1080/2 - 220/2) =
        // (755, 430).
        this.setLocation((screenSize.width / 2) - (frameSize.width / 2),
			 (screenSize.height / 2) - (frameSize.height / 2));
	centerPanel.setLayout(null);
	buttonsPanel.setLayout(null);
	
	JTextPane informationTextPane = new JTextPane();
	m_informationTextPane = informationTextPane;
	informationTextPane.setEditable(false);
        informationTextPane.setOpaque(false);
	informationTextPane.setBounds(new Rectangle(9, 9, 377, 60));
	try
	    {
		StyledDocument doc = (StyledDocument)informationTextPane.getDocument();
		Style def = null;
		// Registers the styles by name; SetDataBaseRecovered later fetches "StyleBlack" with
		// doc.getStyle, so renaming one here breaks that lookup.
		Style style =  doc.addStyle("StyleBlue", def);
		StyleConstants.setFontFamily(style, fontFamily);
		StyleConstants.setFontSize(style, fontSize);
		StyleConstants.setForeground(style, new Color(51,102,153));
 		
		style =  doc.addStyle("StyleBlack", def);
		StyleConstants.setFontFamily(style, fontFamily);
		StyleConstants.setFontSize(style, fontSize);
		StyleConstants.setForeground(style, Color.black);
		// style now refers to StyleBlack, so the opening text is drawn in black, not blue.
		doc.insertString(doc.getLength(), Recover_Text, style);
 	    }	catch (BadLocationException ex)
	    {
 		ex.printStackTrace();
 	    }
       	progressBarLabel = new SLabel();
        progressBarLabel.setOpaque(true);
        progressBarLabel.setBounds(new Rectangle(9, 80, PROGRESS_MAX_WIDTH, 12));
        progressBarLabel.setBorder(BorderFactory.createLineBorder(new Color(221, 221, 221), 1));
        progressBarLabel.setBackground(Color.white);
	
	// The range starts at 0..100 and is only rescaled when SetNumJobsToSubmit receives a positive
	// count.
	dbRecoverProgressBar = new BProgressBarImageIcon(0, 100);
	
	statusLabel = new SLabel();
	statusLabel.setBounds(new Rectangle(9, 100, PROGRESS_MAX_WIDTH, 16));
	statusLabel.setFont(new Font(fontFamily, Font.PLAIN, fontSize));
        statusLabel.setForeground(new Color(102, 102, 153));
 	statusLabel.setText("");
	
	centerPanel.setBackground(new Color(241,241,241));
	buttonsPanel.setPreferredSize(new Dimension(this.getSize().width, 40));
	buttonsPanel.setBackground(new Color(221, 221, 221));
	// The recover button at x 192 and the cancel button at x 285, each 85 wide, sit side by side
	// at the right edge of the 410-pixel strip.
	recoverButton.setBounds(new Rectangle(192, 10, 85, 20));
	cancelButton.setBounds(new Rectangle(285, 10, 85, 20));
	SHorizontalSeparator horizontalSeparator = new SHorizontalSeparator();
	horizontalSeparator.setBounds(new Rectangle(0, 0, this.getSize().width, 10)); 
	
	getContentPane().setLayout(new BorderLayout());
	getContentPane().add(centerPanel, BorderLayout.CENTER);
	centerPanel.add(informationTextPane, null);
	centerPanel.add(progressBarLabel, null);
	centerPanel.add(statusLabel, null);
	getContentPane().add(buttonsPanel, BorderLayout.SOUTH);
	buttonsPanel.add(cancelButton, null);
	buttonsPanel.add(recoverButton, null);
 	buttonsPanel.add(horizontalSeparator, null);
	// The window is built hidden; nothing in this class shows it.
	this.setVisible(false);
    }
    
    public void SetNumJobsToSubmit(int numJobs)
    {
	System.err.println(" SetNumJobsToSubmit called numJobs = " + numJobs);	
	// A count of zero or less leaves the range at 100 and foundJobsToSubmit unset, and later that
	// counts as success.
	if ( numJobs > 0)
	    {
		dbRecoverProgressBar.setMaximum(numJobs);
		foundJobsToSubmit = true;	    
	    }
    }
    
    public void SetJobSubmitted(String jobName)
    {
	System.err.println(" SetJobSubmitted called jobName = " + jobName);	
	// Each submission adds one, so after SetNumJobsToSubmit(4) the fourth call fills the bar to
	// its maximum.
	submittedJobs ++;
	statusLabel.setText(jobName);
	setProgress(submittedJobs);
    }
    
    public void SetDataBaseRecovered2(String dbName)
    {
	// Runs only when the last corrupt database reports: with numCorrupt at 2, the first call
	// leaves 1 and returns, and the second reaches 0 and goes on.
	numCorrupt --;
	if ( numCorrupt > 0)
	    return;
	// show() on the modal dialog blocks until the user closes it, and its button passes success
	// back to this window.
	this.hide();
	FinishRecoveryDialog dlg = null;
	// Failure only when jobs were expected but none were submitted; when no jobs were found at
	// all, the run counts as successful.
	if (foundJobsToSubmit && submittedJobs <= 0)
	    {
		success = false;
		dlg = new FinishRecoveryDialog(this, Recover_UNSUCCESSFULLY);
		dlg.setButtonText(OK);
	    }
	else
	    {
		success = true;
		corrupt = false;
		dlg = new FinishRecoveryDialog(this, submittedJobs + " " + Recover_SUCCESSFULLY);
		dlg.setButtonText(START);
	    }
	dlg.setLocation(this.getLocation().x, this.getLocation().y);
 	dlg.show();    
    }
    
    
    @Override
    public void SetDataBaseRecovered(String dbName)
    {
	System.err.println(" SetDataBaseRecovered called dbName = " + dbName);
	// Same countdown as SetDataBaseRecovered2: the view changes only when numCorrupt falls to 0 or
	// below.
	numCorrupt --;
	if ( numCorrupt > 0)
	    return;
	
 	// The UI rebuild is posted to the event dispatch thread, because this callback may arrive on
 	// another thread.
 	SwingUtilities.invokeLater(new Runnable()
				   {
				       public void run()
				       {
					   m_centerPanel.remove(progressBarLabel);
					   m_centerPanel.remove(statusLabel);
  					   m_centerPanel.setPreferredSize(new Dimension(100, 80));
					   if ((foundJobsToSubmit && submittedJobs <= 0))
					       {
						   // On failure only the recover button is kept, moved into the cancel
						   // button's slot and relabelled OK.
						   m_buttonsPanel.remove(cancelButton);
						   recoverButton.setBounds(new Rectangle(285, 10, 85, 20));
						   recoverButton.setEnabled(true);
					
						   success = false;
						   try
						       {
							   StyledDocument doc = (StyledDocument)m_informationTextPane.getDocument();
							   doc.remove(0, doc.getLength());
							   doc.insertString(doc.getLength(), Recover_UNSUCCESSFULLY, doc.getStyle("StyleBlack"));
						       }	catch (BadLocationException ex)
							   {
							       ex.printStackTrace();
							   }
						   recoverButton.setText(OK);
					       }	
					   else
					       {
						   success = true;
						   corrupt = false;
						   try
						       {
							   StyledDocument doc = (StyledDocument)m_informationTextPane.getDocument();
							   doc.remove(0, doc.getLength());
							   doc.insertString(doc.getLength(), submittedJobs + " " + Recover_SUCCESSFULLY, doc.getStyle("StyleBlack"));
						       }	catch (BadLocationException ex)
							   {
							       ex.printStackTrace();
							   }
						   recoverButton.setText(START);
						   recoverButton.setEnabled(true);
						   cancelButton.setEnabled(true);
					       }
					   // Once the result is shown, closing the window disposes of it; pack() then
					   // resizes it to the remaining panels.
					   setDefaultCloseOperation(DISPOSE_ON_CLOSE);
					   pack();
					   // Without a user present, the result is reported and the window closed
					   // right away instead of waiting for a click.
					   if (unattendedMode)
					       {
						   if (success)
						       setDatabaseRecoveryValueRequest(true);
						   else
						       setDatabaseRecoveryValueRequest(false);
					   
						   closeDBRecover();
					       }
       
				       }
				   });
    }
    
    public void SetDataBaseRecovered1(String dbName)
    {
	// Replaces the whole content pane with an empty centre panel and a single button labelled from
	// the same failure test as the other completion handlers.
	SwingUtilities.invokeLater(new Runnable()
				   {
				       public void run()
				       {
					   setSize(406, 200);
					   setResizable(true);
					   getContentPane().removeAll();
					   getContentPane().setSize(406, 100);
					   getContentPane().setLayout(new BorderLayout());
					   JPanel centerPanel = new JPanel();
					   centerPanel.setBackground(Color.red);
					   centerPanel.setPreferredSize(new Dimension(getSize().width, 80));
					   
					   getContentPane().add(centerPanel, BorderLayout.CENTER);
					   
					   JPanel buttonsPanel = new JPanel();
					   buttonsPanel.setPreferredSize(new Dimension(getSize().width, 40));
					   buttonsPanel.setBackground(new Color(241,241,241));
					   centerPanel.setLayout(null);
					   buttonsPanel.setLayout(null);
					   
					   
					   buttonsPanel.add(recoverButton, null);
					   getContentPane().add(buttonsPanel, BorderLayout.SOUTH);
					   recoverButton.setBounds(new Rectangle(285, 10, 85, 20));
					   recoverButton.setEnabled(true);
					   
					   if ((foundJobsToSubmit && submittedJobs <= 0))
					       {
						   recoverButton.setText(OK);
					       }	
					   else
					       {
						   recoverButton.setText(START);
					       }
					   pack();
				       }
				   });
    }
    
    /**
     * Requests that do not go above the last painted value are logged and dropped, so the bar
     * never moves backwards.
     */
    public void setProgress(final int aProgress)
    {
	System.err.println(" setProgress called aProgress = " + aProgress);	
	if(currentProgressBarValue < aProgress)
	    {
		SwingUtilities.invokeLater(new Runnable()
		    {
			public void run()
			{
			    // The current value is updated on the event thread together with the icon, so the
			    // comparison above sees only values that have already been painted.
			    currentProgressBarValue = aProgress;
			    // The bar is a generated image sized to PROGRESS_MAX_WIDTH, set as the label's
			    // icon, rather than a JProgressBar.
			    progressBarLabel.setIcon(dbRecoverProgressBar.getIcon(aProgress, PROGRESS_MAX_WIDTH));
			} 
		    }); 
		
	    }
	else
	    {
		System.err.println("Progress value (="+aProgress+") must be greater than the current value (="+currentProgressBarValue+")!");
	    }
    }
    
    /**
     * Applies the look and feel, then builds one instance between two-second pauses, logging
     * timestamps around the construction.
     */
    public static void main(String args[])
    {
	try
	    {
                SUI.setUI();
                System.err.println("before new SpireDBRecover " + System.currentTimeMillis());
		Thread.sleep(2000);
		new SpireDBRecover();
                System.err.println("after new SpireDBRecover " + System.currentTimeMillis());
		Thread.sleep(2000);
	    }catch(Exception ex)
		{
		    ex.printStackTrace();
		}
    }

    /**
     * Modal result dialog whose single button reports the parent's success flag back through
     * setDatabaseRecoveryValueRequest.
     */
    public class FinishRecoveryDialog extends JDialog implements ActionListener
    {
	private SLabel infoLabel;
	private BRoundButton okButton;
	SpireDBRecover m_parent;
	/**
	 * Constructor. Creates a modal dialog informing about the result
	 * of the database recovery.
	 * 
	 * @param frame parent frame, expected to be the SpireDBRecover window.
	 * @param text text to be shown to the user in the central part of
	 *             the dialog.
	 */
	
	public FinishRecoveryDialog(final JFrame frame, final String text)
	{
            super(frame, DATABASE_RECOVERY, true);
            // The cast fails with ClassCastException unless the owner frame is a SpireDBRecover.
            m_parent = (SpireDBRecover)frame;
	    
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    // The dialog has no size yet at this point; SetDataBaseRecovered2 moves it to the parent's
	    // location after construction anyway.
	    Dimension frameSize = this.getSize();
    	    setLocation((screenSize.width / 2) - (frameSize.width / 2),
			(screenSize.height / 2)-(frameSize.height / 2));
	    // The window close box does nothing, so the button is the only way to dismiss the dialog
	    // and report the result.
	    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	    this.infoLabel = new SLabel();
	    infoLabel.setFont(new Font(fontFamily, Font.PLAIN, fontSize));
	    infoLabel.setForeground(new Color(102, 102, 153));
	    infoLabel.setText(text);
	    
	    JPanel p = new JPanel(new BorderLayout());
	    p.setOpaque(false);
	    p.setBorder(BorderFactory.createEmptyBorder(20, 12, 20, 12));
	    p.add(infoLabel, BorderLayout.WEST);
	    
	    // BASE_COLOR is an instance field, and its initialiser runs before this constructor body,
	    // so it is already set here.
	    this.getContentPane().setBackground(BASE_COLOR);
	    
            okButton = new BRoundButton(START);
	    // The action command stays "OK" whatever label setButtonText gives the button, START or
	    // OK, so actionPerformed does not depend on that label.
	    okButton.setActionCommand("OK");
	    okButton.addActionListener(this);
	    
	    
	    JPanel bPanel = BComponents.createButtonPanel(new JButton[]
		{okButton}
		);
	    
	    this.getContentPane().add(p, BorderLayout.CENTER);
	    this.getContentPane().add(bPanel, BorderLayout.SOUTH);
	    // Width fits the wider of the text panel and the button panel plus 20 pixels; the height
	    // is fixed at 130.
	    this.setSize(Math.max(p.getPreferredSize().width ,
				  bPanel.getPreferredSize().width)+20,
	                 130);
	}
        public void setButtonText(String text)
        {
            okButton.setText(text);
        }
	
	/**
	 * ActionListener implementation.
	 */
	public void actionPerformed(ActionEvent e)
	{
            System.err.println("actionPerformed called success = " + m_parent.success);	
	    // Only the "OK" command reports a result; any other command just closes the dialog.
	    boolean isOk = e.getActionCommand().equals("OK");
            if (isOk)
                {
                    if (m_parent.success)
                        m_parent.setDatabaseRecoveryValueRequest(true);
                    else
                        m_parent.setDatabaseRecoveryValueRequest(false);
                    
                }
	    this.hide();
	    this.dispose();
	}
	
	
	public final Color BASE_COLOR = new Color(241,241,241);
    }

}
