package com.obnetia.spire.administration.administrationapp;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;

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
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** AutoAdjustedCalibration is a Dialog.  In this dialog user can enter the auto adjusted calibration percentage.
*
*/
public class AutoAdjustedCalibration extends JDialog 
{
	/** Dialogs owner. */
	private Window m_owner = null;
	
	/** The current value of the configuration.
	 */
	private int    m_value;
	
	/** 
	 * A resource bundle for the dialog localization.
	 */
	private ResourceBundle m_resourceBundle;
	
	BRoundButton saveButton = new BRoundButton();
	BRoundButton cancelButton = new BRoundButton();
	JPanel applayJPanel = new JPanel();
	JPanel buttonJPanel = new JPanel();
	JPanel applayEmptyJPanel = new JPanel();
	JPanel applayMainJPanel = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	JTextArea messageJTextArea = new JTextArea();
	SLabel percTitleSLabel = new SLabel();
	SLabel percSLabel = new SLabel();
	JSlider valueJSlider = new JSlider();
	SSpinner valueJSpinner = new SSpinner();
	/**
	 * The spinner starts at 80 with range MIN_NUM to MAX_NUM (70 to 100) in steps of 1, the same
	 * bounds as the slider.
	 */
	SSpinnerNumberModel model = new SSpinnerNumberModel(new Integer(80),new Integer(MIN_NUM), new Integer(MAX_NUM), new Integer(1));
	JPanel mainJPanel = new JPanel();
	
	/** Minimum value. */
	public static final int MIN_NUM = 70;
	/** Maximum value. */
	public static final int MAX_NUM = 100;
	

	/** AutoAdjustedCalibration constructor comment.
	 * @param resourceBundle
	 * @pre resourceBundle!=null
	 */
	public AutoAdjustedCalibration( ResourceBundle resourceBundle )
	{
		m_resourceBundle = resourceBundle;
		init();
	}
	/** AutoAdjustedCalibration constructor comment.
	 * @param owner
	 * @param resourceBundle
	 * @pre resourceBundle!=null
	 */
	public AutoAdjustedCalibration( Frame owner, ResourceBundle resourceBundle )
	{
		// call ancestor parameter constructor with modal flag = true
		super( owner, true );
		m_owner = owner;
		m_resourceBundle = resourceBundle;
		init();
	}
	/** AutoAdjustedCalibration constructor comment.
	 * @param owner
	 * @param resourceBundle
	 * @pre resourceBundle!=null
	 */
	public AutoAdjustedCalibration( Dialog owner, ResourceBundle resourceBundle )
	{
		// call ancestor parameter constructor with modal flag = true
		super( owner, true );
		m_owner = owner; 
		m_resourceBundle = resourceBundle;
		init();
	}

	/** Show the dialog in a centered position.
	 * The dialog box is centered relative to its owner window.
	 * The control is returned when the dialog box has been dismissed by the user. */
	public void show()
	{
		// set the dialogs position
		setDialogLocation();
		
		
		super.show(); // show the dialog and wait for the user
	}
	
	/** Set the value.
	 * @param value the value*/
	public void setValue( int value )
	{
		m_value = value;
		// Setting the spinner fires its listener, which sets the slider too; the explicit slider
		// call keeps both equal even if the spinner already held the value.
		valueJSpinner.setValue( new Integer(m_value) );
		valueJSlider.setValue( m_value);

	}
	/** Gets the value.
	 * @return the configuration value.
	 */
	public int getValue()
	{
		return m_value;
	}

	/** Super constructors implementing code.
	 *
	 */
	private void init()
	{
		try 
		{
			jbInit();
			setTestabilityIDs();
			initGUI();
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	
	/** Init method for Dialog components.
	 * 
	 * <br> Always uses the m_resourceBundle or a resource exception occurs.
	 */
	private void initGUI() 
	{		
		mainJPanel.setBackground(com.obnetia.spire.javabase.guiutils.IGuiGuidelines.BODY_BACKGROUND_COLOR);
		valueJSlider.setBackground(com.obnetia.spire.javabase.guiutils.IGuiGuidelines.BODY_BACKGROUND_COLOR);
        		
		applayJPanel.setBackground( com.obnetia.spire.javabase.guiutils.IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR );
		applayMainJPanel.setBackground( com.obnetia.spire.javabase.guiutils.IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR );
		buttonJPanel.setBackground( com.obnetia.spire.javabase.guiutils.IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR );
		applayEmptyJPanel.setBackground( com.obnetia.spire.javabase.guiutils.IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR );

		valueJSlider.setMinimum(MIN_NUM);
		valueJSlider.setMaximum(MAX_NUM);	
		
		setTitle( m_resourceBundle.getString("Auto_Adjusted") );
		messageJTextArea.setText( m_resourceBundle.getString("Automatically") );
		percTitleSLabel.setText( m_resourceBundle.getString("Percent_of_Printer") );

		percSLabel.setText("%");

		saveButton.setText( m_resourceBundle.getString("Save") );
		cancelButton.setText( m_resourceBundle.getString("Cancel") );
		// The tooltip is built from two bundle strings around the bounds, e.g. the minimum text,
		// 70, the maximum text, 100 and "%".
		valueJSpinner.setToolTipText( m_resourceBundle.getString("Min__") + MIN_NUM + m_resourceBundle.getString("Max_") + MAX_NUM + "%");

	}//end initGUI

 
	/** Set the dialog location.
	 * Centered relative to its owner window methode.
	 */
	private void setDialogLocation()
	{
		if (m_owner != null)
		{
			Dimension thisSize = this.getSize();
			Dimension ownerSize = m_owner.getSize();
			Point ownerLoacation = m_owner.getLocation();
			// Centers over the owner, e.g. a 600 wide owner at x 100 and a 300 wide dialog give x
			// = 100 + 150 = 250.
			int dX = (ownerSize.width - thisSize.width) / 2;
			int dY = (ownerSize.height - thisSize.height) / 2;
			int x = ownerLoacation.x + dX;
			int y = ownerLoacation.y + dY;
			// A negative x is moved to 20 but a negative y to 0, so the dialog stays on screen at
			// the top left.
			if (x < 0)
				x = 20;
			if (y < 0)
				y = 0;
			this.setLocation(x, y);
		}
	}
	
	/** 'Save' button was pressed.
	 * Set the value and close the dialog
	 * @param e the action command
	 */
	void saveButton_actionPerformed(ActionEvent e)
	{
		// The value is taken from the slider, which the spinner listener keeps in step; cancel
		// leaves m_value at its last set or saved value.
		m_value = valueJSlider.getValue();
		hide();
 	}
	
	/** 'Cancel' button was pressed.
	 * Close the dialog without fire a save event.
	 * @param e the action command
	 */
	void cancelButton_actionPerformed(ActionEvent e)
	{
		hide();
	}
	
	/** valueJSlider StateChange changed. Show the sliders value in the spinner
	 * @param e the action command
	 */
	void valueJSlider_stateChanged(ChangeEvent e)
	{
		JSlider source = (JSlider)e.getSource();
		// The spinner is updated only when a slider drag ends; the spinner change then sets the
		// slider to the value it already has, so the loop stops.
		if (!source.getValueIsAdjusting()) 
		{
			valueJSpinner.setValue(new Integer(valueJSlider.getValue()));
		}
	}
	
	/** valueJSpinner changed. Set the slider to the right value
	 * @param e the action command
	 */
	void valueJSpinner_stateChanged(ChangeEvent e)
	{
		// Unboxing relies on the number model holding Integer values.
		valueJSlider.setValue((Integer)valueJSpinner.getValue());	
	}
	
	//-------------------------------------------------------------------------

	//jbbuilder code
	void jbInit() throws Exception {
        this.setResizable(false);
        // The size set here is what setDialogLocation centers; the dialog is not resizable, so it
        // stays valid.
        this.setBounds(0, 0, 300, 300);
		mainJPanel.setLayout(null);
		messageJTextArea.setBounds(new Rectangle(20, 20, 250, 60));
		messageJTextArea.setOpaque(false);
		messageJTextArea.setEditable(false);
		messageJTextArea.setLineWrap(true);
		messageJTextArea.setWrapStyleWord(true);
		percTitleSLabel.setBounds(new Rectangle(20, 80, 190, 20));
		percSLabel.setBounds(new Rectangle(260, 80, 20, 20));
		valueJSlider.setMajorTickSpacing(5);
		// The slider minimum and start value repeat the spinner's; initGUI sets both bounds again
		// from MIN_NUM and MAX_NUM.
		valueJSlider.setMinimum(MIN_NUM);
		valueJSlider.setValue(80);
		valueJSlider.setPaintLabels(true);
		valueJSlider.setPaintTicks(true);
		valueJSlider.setBounds(new Rectangle(20, 120, 250, 60));
		valueJSlider.addChangeListener(new ChangeListener()
		{
            public void stateChanged(ChangeEvent e) {
                valueJSlider_stateChanged(e);
            }
        });
		saveButton.setLocation(7, 10);
		saveButton.setSize(85,20);
		saveButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				saveButton_actionPerformed(e);
			}
		});
		cancelButton.setLocation(100, 10);
		cancelButton.setSize(85,20);
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				cancelButton_actionPerformed(e);
			}
		});
		valueJSpinner.setBounds(new Rectangle(215, 80, 40, 20));
		valueJSpinner.setModel(model);
		valueJSpinner.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e) 
			{
				valueJSpinner_stateChanged(e);
			}
		});
		applayJPanel.setLayout(borderLayout1);
		buttonJPanel.setLayout(null);
		bHorizontalSeparator1.setPreferredSize(new Dimension(200, 2));
		applayJPanel.setPreferredSize(new Dimension(200, 42));
		buttonJPanel.setBackground(new Color(220,220,220));
		buttonJPanel.setPreferredSize(new Dimension(200, 40));
		applayEmptyJPanel.setBackground(new Color(220,220,220));
		applayMainJPanel.setLayout(borderLayout2);
		buttonJPanel.add(saveButton, null);
		buttonJPanel.add(cancelButton, null);
		applayJPanel.add(bHorizontalSeparator1, BorderLayout.NORTH);
		applayJPanel.add(applayMainJPanel, BorderLayout.CENTER);
		applayMainJPanel.add(applayEmptyJPanel, BorderLayout.CENTER);
		applayMainJPanel.add(buttonJPanel, BorderLayout.EAST);
		mainJPanel.add(messageJTextArea, null);
		mainJPanel.add(percTitleSLabel, null);
		mainJPanel.add(percSLabel, null);
		mainJPanel.add(valueJSlider, null);
		mainJPanel.add(valueJSpinner, null);
		getContentPane().add(mainJPanel, BorderLayout.CENTER);
		getContentPane().add(applayJPanel, BorderLayout.SOUTH);
	}
	
	/** Sets the component names used by UI tests. */
	private void setTestabilityIDs()
	{
		setName(AdministrationIDsDefs.administrationDialog.getID());
		valueJSlider.setName(AdministrationIDsDefs.autoAdjustedCalibrationSlider.getID());
		valueJSpinner.setName(AdministrationIDsDefs.autoAdjustedCalibrationSpinner.getID());
		cancelButton.setName(AdministrationIDsDefs.autoAdjustedCalibrationCancelButton.getID());
		saveButton.setName(AdministrationIDsDefs.autoAdjustedCalibrationSaveButton.getID());
	}
	
	/** main method.
	 * Call the dialog
	 * @param args the command arguments.
	 */
	public static void main(String[] args) 
	{
    	try 
    	{
	   	     // A failure to set the look and feel is ignored so the dialog still opens for a
	   	     // manual test.
	   	     com.obnetia.spire.common.ui.SUI.setUI();
    	}
	    catch (Exception e) 
	    {
            // do nothing.
		}
	
	    Locale locale = Locale.getDefault();
	    
	    ResourceBundle resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.administration.administrationapp.lang.AdministrationRes", locale);
	
	    AutoAdjustedCalibration autoAdjustedCalibration = new AutoAdjustedCalibration(resourceBundle);
	
	    autoAdjustedCalibration.show();
	}
	
}//end AutoAdjustedCalibration
