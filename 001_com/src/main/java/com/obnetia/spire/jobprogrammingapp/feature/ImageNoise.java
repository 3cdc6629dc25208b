/*
 * Shows a Yes/No choice and a five-step slider for the AddNoiseToCT job value, where 0 means no
 * noise and any other value is the slider position times two. Values come in through setView (from
 * JobData) or updateView (from a Hashtable); each selects a radio button, positions and enables
 * the slider, and returns display text. User actions go the other way: each handler builds a
 * one-entry Hashtable and passes it to fireFeaturePropertyChanged. Every slider setValue made
 * after the change listener is attached is wrapped in m_loaded = false / true, and the listener
 * only sends when m_loaded is true, so loading data is not echoed back as a user change.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * @description JT Image Noise Parameter.
 */
public class ImageNoise extends SimpleGuiFeature 
{	
	SRadioButton yesSRadioButton = new SRadioButton();
	SRadioButton noSRadioButton = new SRadioButton();
	SLabel highIconSLabel = new SLabel();
	SLabel lowIconSLabel = new SLabel();	
	ButtonGroup group = new ButtonGroup();
	/**
	 * Invisible member of the radio group; clearView selects it through the group so that neither
	 * Yes nor No appears chosen.
	 */
	SRadioButton dummySRadioButton = new SRadioButton();
	/**
	 * Positions run from 1 to 5 (set in jbInit), and every value this file derives from the slider
	 * is its position doubled, so it can only send 2, 4, 6, 8 or 10.
	 */
	JSlider valueJSlider = new JSlider();
	
	//icons    										
	public static final String IMAGE_2 = "Images/JTParamsImages/ImageNoise/noise_2.gif";
	public static final String IMAGE_10 = "Images/JTParamsImages/ImageNoise/noise_10.gif";
	
	/**
	 * jbInit must run first because initGui replaces the slider bounds it sets and loadIcons fills
	 * the icon labels it creates; an exception is only printed, leaving a partly built panel.
	 */
	public ImageNoise() {
		try {
			jbInit();
			initGui();
			loadIcons();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}	
	
	/**
	 * Gives the two radio buttons and the slider fixed component names from JobProgrammingIDsDefs;
	 * the hidden button and the icon labels get none.
	 */
	protected void setGuiTestablityNames() {	
		yesSRadioButton.setName(JobProgrammingIDsDefs.yesImageNoiseRadioButton.getID());
		noSRadioButton.setName(JobProgrammingIDsDefs.noImageNoiseRadioButton.getID());
		valueJSlider.setName(JobProgrammingIDsDefs.imageNoiseSlider.getID());

	}
	
    protected void loadIcons()
    {
        loadIcon(IMAGE_2, lowIconSLabel);
        loadIcon(IMAGE_10, highIconSLabel);        
    }		
	
	private void initGui() {
		setTitleText(m_resourceBundle.getString("Image_noise_options"));
		
		// Slider
		int width = getWidth() - 32 - 60;
		valueJSlider.setBounds(new java.awt.Rectangle(46, 68, width, 50));
		int x = getWidth() - 26 - 16;
		highIconSLabel.setLocation(x, 68);
		
		// Labels: slider positions 1..5 show noise values 2..10
		Hashtable labelTable = new Hashtable();
		labelTable.put( new Integer( 1 ), new JLabel("2"));
		labelTable.put( new Integer( 2 ), new JLabel("4"));
		labelTable.put( new Integer( 3 ), new JLabel("6"));
		labelTable.put( new Integer( 4 ), new JLabel("8"));
		labelTable.put( new Integer( 5 ), new JLabel("10"));
		
		valueJSlider.setLabelTable( labelTable );
	}
	
	/*
	 * Return the Current value Keys names
	 * @return Vector
	 */
	public Vector getFeatureKeyNames() {
		// The single key read and sent everywhere in this class.
		Vector resVector = new Vector();
		resVector.add("AddNoiseToCT");
		return resVector;
	}
			
    public static Vector getReportData(JTModel model, JobData data) 
    {
        Vector resVector = new Vector();
        
        try 
        {            
            // A null or non-Integer value throws here; the exception is swallowed and an empty
            // vector is returned.
            int value = ((Integer) data.getCurrentValue("AddNoiseToCT")).intValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Image_noise"), 3);
            // 0 becomes the localized "No"; any other value is shown as its number, e.g. 6 gives
            // "6".
            if(value == 0)
                reportData.setValue(m_resourceBundle.getString("No"));
            else
                reportData.setValue(Integer.toString(value));
		    resVector.addElement(reportData);
        }
        catch (Exception ex){}

        return resVector;
    }	
    
    
	/*
	 * Returns the panel's title
	 * @return String
	 */		
	public String getTitle() {
		return  m_resourceBundle.getString("Image_noise");
	}
	
	/** 
	* Set current JobData value
	* @param	data the job data
	* @return 	String: Current value
	*/	
	public String setView(JobData data) {
		String res = "";
		try {
			if (data != null){
				// Same cast as getReportData; on failure the controls stay as they were and the
				// empty string is returned.
				int value = ((Integer) data.getCurrentValue("AddNoiseToCT")).intValue();	
				if(value == 0){
					group.setSelected(noSRadioButton.getModel(), true);
					res = noSRadioButton.getText();
				} else {
					group.setSelected(yesSRadioButton.getModel(), true);
					m_loaded = false;
					// Integer division maps the stored value back to a slider position, e.g. 8
					// gives 4.
					valueJSlider.setValue(value/2);
					m_loaded = true;
					
					res = Integer.toString(value);
				}
				// For 0 the slider goes back to position 3, skipping the set when it is already
				// there.
				if(value == 0 && valueJSlider.getValue() != 3){
					m_loaded = false;
					valueJSlider.setValue(3);
					m_loaded = true;
				}
				
				// The slider is usable only while a non-zero value is shown.
				valueJSlider.setEnabled(value != 0);
			}
		} catch (Exception ex) {}
		return res;		
	
	}	

	/** 
	* Update the GUI with the new values 
	* @param	currentValues: The new values
	* @return 	String: the current value  
	*/	
	public String updateView(Hashtable currentValues) {
		String res = "";		
		try {
			// With the key absent or the map null, nothing is changed and the text is taken from
			// the current controls instead.
			if (currentValues != null &&  currentValues.containsKey("AddNoiseToCT") ){
				int value = ((Integer) currentValues.get("AddNoiseToCT")).intValue();
				if(value == 0)
				{
					group.setSelected(noSRadioButton.getModel(), true);
					res = noSRadioButton.getText();
				}
				else
				{
					group.setSelected(yesSRadioButton.getModel(), true);
					m_loaded = false;
					valueJSlider.setValue(value/2);
					m_loaded = true;
					res = Integer.toString(value);
				}
				if(value == 0 && valueJSlider.getValue() != 3) {
					m_loaded = false;
					valueJSlider.setValue(3);
					m_loaded = true;
				}
				
				valueJSlider.setEnabled(value != 0);
			}
			else
			{
				// With No selected the result is its text; otherwise, including after clearView,
				// it is the slider position doubled, e.g. position 3 gives "6".
				if (group.isSelected(noSRadioButton.getModel()))
					res = noSRadioButton.getText();					
				else
					res = Integer.toString(valueJSlider.getValue()*2);	
			}
		} catch (Exception ex) {}
		return res;

	}	
	
	/** 
	 * Get the specified JobData value for the feature
	 * @param   data the job data
	 * @return  String: the current value
	 */		
	public String getValue(JobData data) {
		String res = "";
		try {
			if (data != null){
				// Reads the data without touching any control; only the No case returns the
				// button's localized text instead of a number.
				int value = ((Integer) data.getCurrentValue("AddNoiseToCT")).intValue();						
				if(value == 0)
					res = noSRadioButton.getText();
				else
					res = Integer.toString(value);					
			}
		} catch (Exception ex) {}
		return res;
	}

	/** 
	* Clear the panel
	*/		
	public void clearView() {
		// Shows neither choice, parks the slider at 3 without firing the listener and disables it;
		// no change is sent.
		group.setSelected(dummySRadioButton.getModel(), true);
		m_loaded = false;
		valueJSlider.setValue(3);
		m_loaded = true;
		valueJSlider.setEnabled(false);
	}


	void yesSRadioButton_actionPerformed(ActionEvent e) {
		// Acts only when the click leaves Yes selected; the slider is enabled before its value is
		// sent.
		if(yesSRadioButton.isSelected()){
			valueJSlider.setEnabled(true);
			Hashtable valuesChanged = new Hashtable();
			// This sends the slider's current value. It sends 6 after "No" because every path that
			// selects "No" resets the slider to 3.
			valuesChanged.put("AddNoiseToCT", new Integer(valueJSlider.getValue()*2));
			fireFeaturePropertyChanged(valuesChanged);
		}

	}

	void noSRadioButton_actionPerformed(ActionEvent e) {
		if(noSRadioButton.isSelected()){
			// The reset runs with m_loaded false so the listener does not send a slider value
			// ahead of the 0 sent below.
			if (valueJSlider.getValue() != 3) {
				m_loaded = false;
				valueJSlider.setValue(3);
				m_loaded = true;
			}
			
			valueJSlider.setEnabled(false);
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("AddNoiseToCT", new Integer(0));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	void valueJSlider_stateChanged(ChangeEvent e) {
		// Drops programmatic changes and intermediate drag positions, so one change is sent when
		// the user releases the knob, e.g. position 5 sends 10.
		if (m_loaded) {
			JSlider source = (JSlider)e.getSource();
			if (!source.getValueIsAdjusting()) {
				Hashtable valuesChanged = new Hashtable(); // Hashtable : key => Key name,
				// Value => Value (Object)
				valuesChanged.put("AddNoiseToCT", new Integer(source.getValue()*2) );
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}

	private void jbInit() throws Exception {
		// Null layout: every component is placed by the absolute bounds below.
		setLayout(null);
		yesSRadioButton.setText(m_resourceBundle.getString("Yes"));
		yesSRadioButton.setBounds(new Rectangle(0, 48, 250, 20));
		yesSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				yesSRadioButton_actionPerformed(e);
			}
		});
		noSRadioButton.setText(m_resourceBundle.getString("No"));
		noSRadioButton.setBounds(new Rectangle(0, 28, 250, 20));
		noSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				noSRadioButton_actionPerformed(e);
			}
		});
		highIconSLabel.setText("");
		highIconSLabel.setBounds(new Rectangle(100, 68, 26, 26));
		lowIconSLabel.setText("");
		lowIconSLabel.setBounds(new Rectangle(16, 68, 26, 26));
		dummySRadioButton.setText("bRadioButton1");
		dummySRadioButton.setBounds(new Rectangle(20, 161, 94, 24));
		dummySRadioButton.setVisible(false);
		valueJSlider.setBackground(getBackground());
		valueJSlider.setMajorTickSpacing(1);
		valueJSlider.setMaximum(5);
		valueJSlider.setMinimum(1);
		// Set before the change listener is added further down, so this starting value is never
		// reported.
		valueJSlider.setValue(3);
		valueJSlider.setMinorTickSpacing(1);
		valueJSlider.setPaintLabels(true);
		valueJSlider.setPaintTicks(true);
		valueJSlider.setBounds(new Rectangle(56, 68, 200, 50));
		valueJSlider.setSnapToTicks(true);
		valueJSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				valueJSlider_stateChanged(e);
			}
		});
		// The hidden button joins the group so clearView can select it.
		group.add(dummySRadioButton);
		group.add(yesSRadioButton);
		group.add(noSRadioButton);
		add(yesSRadioButton, null);
		add(noSRadioButton, null);
		add(highIconSLabel, null);
		add(lowIconSLabel, null);
		add(dummySRadioButton, null);
		add(valueJSlider, null);
	}	

}
