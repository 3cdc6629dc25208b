/*
 * Presents a toner-saving (GCR) level choice as four radio buttons with icons, and keeps that
 * choice in step with job data. The constructor builds the panel through jbInit, initGui and
 * loadIcons. init then loads the model's GCR value mapping and destination profile list, which
 * every later value comparison needs. setView and updateView select a button from the job's
 * InkSavingGCR value and refresh a constraint note through checkConstraintLabel, while the button
 * listeners send user choices back through fireColorFeaturePropertyChanged. The shared m_loaded
 * flag keeps the listeners quiet while the view is being filled from data.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.DestinationProfileInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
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

/**
 * 
 * TonerSaving module
 * Extends <code>ColorGuiFeature</code>
 */
public class TonerSaving extends ColorGuiFeature {
	 /**
	  * Icon holders, one per GCR level, each placed left of its matching radio button; loadIcons
	  * fills them.
	  */
	 protected SLabel noGcrSLabel = new SLabel();
	 protected SLabel lowGcrSLabel = new SLabel();
	 protected SLabel mediumGcrSLabel = new SLabel();
	 protected SLabel highGcrSLabel = new SLabel();

	 /**
	  * The four level choices; jbInit puts them in one ButtonGroup, so selecting one deselects the
	  * others.
	  */
	 protected SRadioButton noGcrSRadioButton = new SRadioButton();
	 protected SRadioButton lowGcrSRadioButton = new SRadioButton();
	 protected SRadioButton mediumGcrSRadioButton = new SRadioButton();
	 protected SRadioButton highGcrSRadioButton = new SRadioButton();
	 protected ButtonGroup group = new ButtonGroup();
	 /**
	  * Hidden extra member of the group: clearView selects it so that none of the four visible
	  * buttons stays selected.
	  */
	 protected SRadioButton dummySRadioButton = new SRadioButton();

	 /**
	  * GCR job value last applied by setView or updateView, which checkConstraintLabel compares
	  * with the GCRNone mapping; it is -1 until data has been loaded.
	  */
	 Integer gcr = new Integer(-1);
	 /**
	  * CMYK output profile name last applied, which checkConstraintLabel matches against the
	  * destination profile list.
	  */
	 String profileName = "";
	 /**
	  * Destination profiles taken from the model, set by init and replaced by
	  * updateOptionalValues; when this is null, the profile check is skipped.
	  */
	 ValueList m_profilesList = null;

	  public static final String IMAGE_NO_GCR = "Images/JTParamsImages/InkSaving/Gcr_no.gif";
	  public static final String IMAGE_LOW_GCR = "Images/JTParamsImages/InkSaving/Gcr_low.gif";
	  public static final String IMAGE_MEDIUM_GCR = "Images/JTParamsImages/InkSaving/Gcr_medium.gif";
	  public static final String IMAGE_HIGH_GCR = "Images/JTParamsImages/InkSaving/Gcr_high.gif";

	  // Gcr Widget Mapping
	  Hashtable m_gcrWidgets = null;



	  /**
	   * Constructor.
	   */
	  public TonerSaving(){
	    // The order matters: jbInit adds the listeners and components, initGui then sets texts and
	    // bounds, and loadIcons fills the labels. Any exception is printed and leaves the panel
	    // partly built.
	    try {
	      jbInit();
	      initGui();
	      loadIcons();
	      // The constraint note text is set once here; checkConstraintLabel only switches it on or
	      // off.
	      setConstraintLabelText(m_resourceBundle.getString("gcr_custom_destination"));
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	  }

	  /**
	   * Init GUI.
	   */
	  protected void initGui() {
	    setTitleText(m_resourceBundle.getString("Toner_saving_options"));

	    // These labels carry only icons; each sits 34 pixels below the last, level with its radio
	    // button.
	    noGcrSLabel.setText("");
	    noGcrSLabel.setBounds(new Rectangle(0, 28, 26, 26));
	    lowGcrSLabel.setText("");
	    lowGcrSLabel.setBounds(new Rectangle(0, 62, 26, 26));
	    mediumGcrSLabel.setText("");
	    mediumGcrSLabel.setBounds(new Rectangle(0, 96, 26, 26));
	    highGcrSLabel.setText("");
	    highGcrSLabel.setBounds(new Rectangle(0, 130, 26, 26));

	    // The button texts are the localized level names that setGCR and getGCRDisplayValue return
	    // as display values.
	    noGcrSRadioButton.setText(m_resourceBundle.getString("None"));
	    noGcrSRadioButton.setBounds(new Rectangle(32, 31, 254, 20));
	    lowGcrSRadioButton.setText(m_resourceBundle.getString("Low"));
	    lowGcrSRadioButton.setBounds(new Rectangle(32, 65, 254, 20));
	    mediumGcrSRadioButton.setText(m_resourceBundle.getString("Medium"));
	    mediumGcrSRadioButton.setBounds(new Rectangle(32, 99, 254, 20));
	    highGcrSRadioButton.setText(m_resourceBundle.getString("High"));
	    highGcrSRadioButton.setBounds(new Rectangle(32, 133, 254, 20));
	    
	  }


	  /**
	   * Load the icons for switches.
	   */
	  protected void loadIcons(){
		  
	    loadIcon(IMAGE_NO_GCR, noGcrSLabel);
	    loadIcon(IMAGE_LOW_GCR, lowGcrSLabel);
	    loadIcon(IMAGE_MEDIUM_GCR, mediumGcrSLabel);
	    loadIcon(IMAGE_HIGH_GCR, highGcrSLabel);
	   

	  }


	  /**
	   * Init GUI for testing.
	   */
	  private void initGui_TEST() {



	    // Fixed mapping from GCRNone 0 through GCRHigh 3 in place of the model's mapping, with
	    // None preselected.
	    m_gcrWidgets = new Hashtable();
	    m_gcrWidgets.put(new String("GCRNone"), new Integer(0));
	    m_gcrWidgets.put(new String("GCRLow"), new Integer(1));
	    m_gcrWidgets.put(new String("GCRMedium"), new Integer(2));
	    m_gcrWidgets.put(new String("GCRHigh"), new Integer(3));


	    noGcrSRadioButton.setSelected(true);
	  }

	  /* (non-Javadoc)
	   * @see com.obnetia.spire.jobprogrammingapp.feature.IGuiFeature#getFeatureKeyNames()
	   */
	  public Vector getFeatureKeyNames() {
	    // Job keys this feature reads: the GCR level, the CMYK output profile and the destination
	    // profile list.
	    Vector resVector = new Vector();

	    resVector.add("InkSavingGCR");
	    resVector.add("CMYKOutputProfile");
	    resVector.add("DestinationProfiles");

	    return resVector;
	  }

	  /**
	   * Return report data for current module.
	   * This is a static implementation
	   * @param model - JT model
	   * @param data - current job data
	   * @return a vector containing ReportData objects
	   */
	  public static Vector getReportData(JTModel model, JobData data) {
	    Vector resVector = new Vector();

	    try {
	      // The job's GCR value is matched against the model's mapping in the order Low, Medium,
	      // High, and any other value reports None. If the mapping is null, the entry is added
	      // without a setValue call; an exception before the add returns an empty vector.
	      Integer gcr = (Integer)data.getCurrentValue("InkSavingGCR");
	      ReportData reportData = new ReportData(m_resourceBundle.getString("Toner_saving"), 3);
	      Hashtable gcrWidgets = model.getWidgetsValues("GCR");
	      if (gcrWidgets != null) {
	        if (gcr.intValue() == ((Integer)gcrWidgets.get("GCRLow")).intValue()) {
	          reportData.setValue(m_resourceBundle.getString("Low"));
	        }
	        else if (gcr.intValue() == ((Integer)gcrWidgets.get("GCRMedium")).intValue()) {
	          reportData.setValue(m_resourceBundle.getString("Medium"));
	        }
	        else if (gcr.intValue() == ((Integer)gcrWidgets.get("GCRHigh")).intValue()) {
	          reportData.setValue(m_resourceBundle.getString("High"));
	        }
	        else {
	          reportData.setValue(m_resourceBundle.getString("None"));
	        }
	      }
	      resVector.addElement(reportData);
	    } catch (Exception e) {
	      //do nothing
	    }

	    return resVector;
	  }

	  /* (non-Javadoc)
	   * @see com.obnetia.spire.jobprogrammingapp.feature.IGuiFeature#getTitle()
	   */
	  public String getTitle() {
	    return m_resourceBundle.getString("Toner_saving");
	  }

	  /**
	   * Set gui testablity names.
	   */
	  protected void setGuiTestablityNames(){
	    // Fixed component names from JobProgrammingIDsDefs let GUI tests find each button.
	    noGcrSRadioButton.setName(JobProgrammingIDsDefs.noGcrRadioButton.getID());
	    lowGcrSRadioButton.setName(JobProgrammingIDsDefs.lowGcrRadioButton.getID());
	    mediumGcrSRadioButton.setName(JobProgrammingIDsDefs.mediumGcrRadioButton.getID());
	    highGcrSRadioButton.setName(JobProgrammingIDsDefs.highGcrRadioButton.getID());
	  }

	  /* (non-Javadoc)
	   * @see com.obnetia.spire.jobprogrammingapp.feature.IGuiFeature#init()
	   */
	  public void init(JTModel model) {

	    // Both lookups are read from the model once. setGCR, getGCRDisplayValue,
	    // checkConstraintLabel and the listeners all read m_gcrWidgets, so until init runs, setGCR
	    // returns "" and selects nothing.
	    super.init(model);

	    m_gcrWidgets = model.getWidgetsValues("GCR");
	    m_profilesList = model.getOptionalValues("DestinationProfiles");

	  }

	  /* (non-Javadoc)
	   * @see com.obnetia.spire.jobprogrammingapp.feature.IGuiFeature#updateOptionalValues()
	   */
	  public void updateOptionalValues (Hashtable optionalValues) {

	    // Only the DestinationProfiles entry is taken; other keys and a null table leave the list
	    // unchanged. The view is not rechecked here, so the next setView or updateView uses the
	    // new list.
	    if (optionalValues != null) {
	      String key = "DestinationProfiles";
	      if (optionalValues.containsKey(key)) {
	        m_profilesList = (ValueList) optionalValues.get(key);
	      }
	    }
	  }



	  private void checkConstraintLabel(){
	    boolean gcrYes = false;
	    boolean customProfile = false;
	   	    
		// GCR counts as on whenever gcr differs from the GCRNone mapping, so init must already
		// have loaded m_gcrWidgets.
		if (gcr.intValue() != ((Integer) m_gcrWidgets.get("GCRNone")).intValue()) {
	      gcrYes = true;
	    }

	    try {
	      if (m_profilesList != null) {
	        // Rewinding restarts the list's cursor so each scan begins at the first profile;
	        // nextValue returns null at the end of the list.
	        m_profilesList.rewind();

	        Object value = m_profilesList.nextValue();
	        while (value != null) {
	          DestinationProfileInfo item = (DestinationProfileInfo)value;
	          String name = item.getCMYKOutputProfile();
	          // A profile counts as custom only if its CMYK output name equals profileName and it
	          // is not predefined; a predefined match is passed over and the scan goes on. An
	          // exception during the scan is printed and keeps customProfile as found so far.
	          if (name.equals(profileName)) {
	            if (!item.getPredefined()) {
	                customProfile = true;
	                break;
	            }
	          }
	          value = m_profilesList.nextValue();
	        }
	      }
	    } catch (Exception ex)  {
	      ex.printStackTrace();
	    }

	    // GCR combined with a custom destination profile shows a constraint note
	    showConstraintLabelText(gcrYes && customProfile);

	  }

	  /**
	   * Set view according to job data.
	   * @param data - job data
	   * @return vow's properties
	   */
	  public String setView(JobData data) {
	    String res = "";
	    // m_loaded stays false while the buttons are set from data, so the listeners, which
	    // require it, send no change back; it is set true again even when reading fails.
	    m_loaded = false;
	    try {
	      if (data != null) {
	        // The casts expect InkSavingGCR to hold an Integer and CMYKOutputProfile a String. If
	        // a cast fails, the remaining steps are skipped and the method returns whatever text
	        // was set so far, or "".
	        gcr = (Integer)data.getCurrentValue("InkSavingGCR");
	        res = setGCR(gcr);

	        profileName = (String)data.getCurrentValue("CMYKOutputProfile");

	        checkConstraintLabel();

	      }
	    } catch (Exception e) {
	      //do nothing
	    }
	    m_loaded = true;
	    return res;
	  }

	  /**
	   * Update edited values in the view.
	   * @param currentValues - changed values
	   * @return vow's properties
	   */
	  public String updateView(Hashtable currentValues) {
	    String res = "";
	    m_loaded = false;
	    try {
	      if (currentValues != null) {
	          // A key missing from the table keeps its previous field value, but the constraint
	          // note is still rechecked against the combined state, so a profile change alone can
	          // show or hide it.
	          String key = "InkSavingGCR";

	          if (currentValues.containsKey(key)) {
	            gcr = (Integer)currentValues.get(key);
	            res = setGCR(gcr);
	          }

	          key = "CMYKOutputProfile";

	          if (currentValues.containsKey(key)) {
	            profileName = (String)currentValues.get(key);
	          }

	          checkConstraintLabel();
	        }
	    } catch (Exception e) {
	      //do nothing
	    }
	    m_loaded = true;
	    return res;
	  }

	  /**
	   * Return the current properties' value according to job data.
	   * @param data - job data
	   * @return vow's properties
	   */
	  public String getValue(JobData data) {
	    // Reads the display text without touching the buttons, unlike setView; returns "" when
	    // data is null or the mapping is missing.
	    String res = "";
	    try {
	      if (data != null) {
	        Integer gcr = (Integer)data.getCurrentValue("InkSavingGCR");
	        res = getGCRDisplayValue(gcr);
	      }
	    } catch (Exception e) {
	      //do nothing
	    }
	    return res;
	  }

	  /**
	   * Clear view - set to defaults.
	   */
	  public void clearView() {

		// Selecting the hidden member of the group deselects all four visible buttons; the cached
		// gcr and profileName are left as they were.
		dummySRadioButton.setSelected(true);


	  }

	  /**
	   * Set GCR level.
	   * @param gcr - GCR
	   * @return String
	   */
	  public String setGCR(Integer gcr) {
	    // Example: with the mapping GCRNone 0, GCRLow 1, GCRMedium 2, GCRHigh 3, a gcr of 2
	    // selects the medium button and returns its localized text, while 0 or any unmapped value
	    // such as -1 selects None. With a null mapping, the method returns "" and changes no
	    // selection.
	    String res = "";

	    if (m_gcrWidgets != null) {
	      if (gcr.intValue() == ((Integer)m_gcrWidgets.get("GCRLow")).intValue()) {
	        lowGcrSRadioButton.setSelected(true);
	        res = lowGcrSRadioButton.getText();
	      }
	      else if (gcr.intValue() == ((Integer)m_gcrWidgets.get("GCRMedium")).intValue()) {
	        mediumGcrSRadioButton.setSelected(true);
	        res = mediumGcrSRadioButton.getText();
	      }
	      else if (gcr.intValue() == ((Integer)m_gcrWidgets.get("GCRHigh")).intValue()) {
	        highGcrSRadioButton.setSelected(true);
	        res = highGcrSRadioButton.getText();
	      }
	      else {
	        noGcrSRadioButton.setSelected(true);
	        res = noGcrSRadioButton.getText();
	      }
	    }

	    return res;
	  }

	  /**
	   * Get GCR level display value.
	   * @param gcr - GCR
	   * @return String
	   */
	  protected String getGCRDisplayValue(Integer gcr) {
	    // Uses the same matching as setGCR but selects no button.
	    String res = "";

	    if (m_gcrWidgets != null) {
	      if (gcr.intValue() == ((Integer)m_gcrWidgets.get("GCRLow")).intValue()) {
	        res = lowGcrSRadioButton.getText();
	      }
	      else if (gcr.intValue() == ((Integer)m_gcrWidgets.get("GCRMedium")).intValue()) {
	        res = mediumGcrSRadioButton.getText();
	      }
	      else if (gcr.intValue() == ((Integer)m_gcrWidgets.get("GCRHigh")).intValue()) {
	        res = highGcrSRadioButton.getText();
	      }
	      else {
	        res = noGcrSRadioButton.getText();
	      }
	    }

	    return res;
	  }

	 /**
	   * Custom initialization.
	   * @throws Exception
	   */
	  protected void jbInit() throws Exception {
	    // With a null layout, every component is placed by the explicit bounds set in initGui.
	    this.setLayout(null);


	    // Each listener forwards to a protected handler method, which subclasses may override.
	    noGcrSRadioButton.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        noGcrSRadioButton_actionPerformed(e);
	      }
	    });

	    lowGcrSRadioButton.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        lowGcrSRadioButton_actionPerformed(e);
	      }
	    });

	    mediumGcrSRadioButton.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        mediumGcrSRadioButton_actionPerformed(e);
	      }
	    });

	    highGcrSRadioButton.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        highGcrSRadioButton_actionPerformed(e);
	      }
	    });

	    // The hidden button joins the group first; it is never shown, but it gives clearView a
	    // selection that leaves the visible buttons unchecked.
	    dummySRadioButton.setText("bRadioButton1");
	    dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
	    dummySRadioButton.setVisible(false);
	    group.add(dummySRadioButton);

	    group.add(noGcrSRadioButton);
	    group.add(lowGcrSRadioButton);
	    group.add(mediumGcrSRadioButton);
	    group.add(highGcrSRadioButton);

	    this.add(noGcrSLabel, null);
	    this.add(lowGcrSLabel, null);
	    this.add(mediumGcrSLabel, null);
	    this.add(highGcrSLabel, null);

	    this.add(noGcrSRadioButton, null);
	    this.add(lowGcrSRadioButton, null);
	    this.add(mediumGcrSRadioButton, null);
	    this.add(highGcrSRadioButton, null);
	    this.add(dummySRadioButton, null);

	  }

	  /**
	   * Listener.
	   * @param e ActionEvent
	   */
	  protected void noGcrSRadioButton_actionPerformed(ActionEvent e) {
	    // Fires only for a user choice made after loading, and only for the button now selected,
	    // sending the mapped GCRNone value under InkSavingGCR.
	    if(m_loaded && noGcrSRadioButton.isSelected()){
	      Hashtable valuesChanged = new Hashtable();
	      valuesChanged.put("InkSavingGCR", m_gcrWidgets.get("GCRNone"));

	      fireColorFeaturePropertyChanged(valuesChanged);
	    }
	  }

	  /**
	   * Listener.
	   * @param e ActionEvent
	   */
	  protected void lowGcrSRadioButton_actionPerformed(ActionEvent e) {
	    // Works as for None, but sends the GCRLow value.
	    if(m_loaded && lowGcrSRadioButton.isSelected()){
	      Hashtable valuesChanged = new Hashtable();
	      valuesChanged.put("InkSavingGCR", m_gcrWidgets.get("GCRLow"));

	      fireColorFeaturePropertyChanged(valuesChanged);

	    }
	  }


	  /**
	   * Listener.
	   * @param e ActionEvent
	   */
	  protected void mediumGcrSRadioButton_actionPerformed(ActionEvent e) {
	    // Works as for None, but sends the GCRMedium value.
	    if(m_loaded && mediumGcrSRadioButton.isSelected()){
	      Hashtable valuesChanged = new Hashtable();
	      valuesChanged.put("InkSavingGCR", m_gcrWidgets.get("GCRMedium"));

	      fireColorFeaturePropertyChanged(valuesChanged);

	    }
	  }

	  /**
	   * Listener.
	   * @param e ActionEvent
	   */
	  protected void highGcrSRadioButton_actionPerformed(ActionEvent e) {
	    // Works as for None, but sends the GCRHigh value.
	    if(m_loaded && highGcrSRadioButton.isSelected()){
	      Hashtable valuesChanged = new Hashtable();
	      valuesChanged.put("InkSavingGCR", m_gcrWidgets.get("GCRHigh"));

	      fireColorFeaturePropertyChanged(valuesChanged);

	    }
	  }

	  
	}
