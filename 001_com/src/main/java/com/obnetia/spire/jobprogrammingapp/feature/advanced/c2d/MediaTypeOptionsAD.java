package com.obnetia.spire.jobprogrammingapp.feature.advanced.c2d;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfoExtended;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.feature.advanced.AdvancedGuiFeature;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Advanced feature for media-type options: image quality, glossy mode and side-2 printing, stored
 * as a UPS object plus a glossy flag.
 */
public class MediaTypeOptionsAD extends AdvancedGuiFeature{
	
	SLabel lImageQuality= new SLabel();
	SComboBox cmbImageQuality = new SComboBox();
	SCheckBox chbGlossEnhaced = new SCheckBox();
  SCheckBox chbSide2printing = new SCheckBox();
  
  //to calculate the reversed Media Type -> Translated Media Type
  Hashtable m_mediaTypesReversed=null;

  //Current Media Type
  String m_CurrentMediaType = "";

  private final String TRUE = "true";

  private final boolean DEFAULT_GLOSSY = false;
  private final boolean DEFAULT_SIDE2PRINT = false;


	public MediaTypeOptionsAD(WidgetInfoExtended mediaTypeValue) {
		// m_resourceBundle is the static bundle of AdvancedDialog, so a dialog must have set it
		// before this feature is constructed.
		setTitleText(m_resourceBundle.getString("Media_Type_options"));
		try {
			jbInit();
      boolean isSide2PrintEnabled = true; //default
      if (mediaTypeValue.getAttributesCount()>0)
      {
        // Attribute 0 is read as the side-2 enabled flag; only the exact text "true" enables it,
        // and no attributes leaves it enabled.
        String s2p_enabled = mediaTypeValue.getAttribute(0);
        isSide2PrintEnabled = s2p_enabled.equals(TRUE);
      }
      chbSide2printing.setEnabled(isSide2PrintEnabled);
      //init the Current MediaType
      m_CurrentMediaType = (String) mediaTypeValue.getValue();
		}
		catch(Exception e) {
			System.err.println("MediaTypeOptions: Failed to init panel:");
			e.printStackTrace(System.err);
		}
	}

	private void jbInit() {

		lImageQuality.setText(m_resourceBundle.getString("Image_Quality_"));
		chbGlossEnhaced.setText(m_resourceBundle.getString("Glossy_mode"));
		chbSide2printing.setText(m_resourceBundle.getString("Side_2_printing"));
		
		int x = 0, y = 28, height = 20;
		
		lImageQuality .setBounds(x, y, lImageQuality.getPreferredSize().width, height); y+= height;
		// Each row advances y by its height; the 60 added afterwards leaves spare room below the
		// last checkbox.
		cmbImageQuality.setBounds(x, y, 268, height); y+= height; y += 5;
		
		chbGlossEnhaced.setBounds(x, y, chbGlossEnhaced.getPreferredSize().width, height); y += height;
    chbSide2printing.setBounds(x, y, chbSide2printing.getPreferredSize().width, height); y += height;
		y += 60;
		
		add(lImageQuality);
		add(cmbImageQuality);
		add(chbGlossEnhaced);
    add(chbSide2printing);
    
		// The preferred height drives the feature-sized dialog constructor, which adds 42 for the
		// button bar.
		setPreferredSize(new Dimension(getPreferredSize().width + 20, y));
    }

	public void init(JobData jobData, Hashtable advancedValues) {
		super.init(jobData, advancedValues);
    //Initialize m_mediaTypesReversed
    Hashtable mediaTypesOrigin=m_resourcesParser.getWidgetsValues("MediaType");
    m_mediaTypesReversed=new Hashtable();
    // Builds a value-to-key map of media types; duplicate values keep only one of their keys.
    revertHashtable(mediaTypesOrigin,m_mediaTypesReversed);
    //Init the View
    if ((advancedValues!=null) && (!advancedValues.isEmpty()) && containsFeatureKeyNames(advancedValues)) 
			updateView(advancedValues); //the Hashtable contains past advanced value changes.
		else 
			setView(jobData);
	}

  /** Used at first time - when 'No' past changes,
   * Prepare the default UPS and init the GUI with it...
   *  
   * @param data the simple JobData
   * @return the result string
   */
  public String setView(JobData data) {
    String retRes="";
    // m_loaded is false while widgets are set programmatically and restored to true afterwards,
    // even when setup fails.
    m_loaded = false;
    try {
      UPS paperSet = new UPS();
      try {
        paperSet.initData("UPS");
      } catch (Exception e) {
        e.printStackTrace();
      }

      initGUIfromUPS(paperSet);

      chbGlossEnhaced.setSelected(false);
    }
    catch(Exception e) {
      e.printStackTrace(System.err);
    }
    m_loaded = true;
    return retRes;


  }

	public String updateView(Hashtable currentValues) {
		m_loaded = false;
		String retRes="";
		if (currentValues!=null) {


      // containsFeatureKeyNames also accepts a table with only GlossyFinishing, in which case
      // currUPS is null here and the default UPS of setView is shown.
      UPS currUPS = (UPS)currentValues.get("PaperStockObj");
      //Init GUI
      if (currUPS==null)
        setView(m_jobData);
      else
        initGUIfromUPS(currUPS);

			if (currentValues.containsKey("GlossyFinishing")){
				Boolean glossy = (Boolean)currentValues.get("GlossyFinishing");
				chbGlossEnhaced.setSelected(glossy==null ? false : glossy.booleanValue());
			}
		}
		m_loaded = true;
		return retRes;				
	}

	public void storeValues() {
		if (m_advancedValues!=null) {
			//+++ UPS -full class exchange +++	
			UPS currUPS = (UPS)m_advancedValues.get("PaperStockObj");
			// With no stored UPS, a fresh default one gets the selections, so Save always leaves a
			// PaperStockObj.
			if (currUPS==null) {
        currUPS=new UPS();
        try {
          currUPS.initData("UPS");
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // With no selection, for instance when the media type had no quality widgets, the UPS keeps
      // its image quality.
      if (cmbImageQuality.getSelectedItem() != null)
        currUPS.setMediaImageQuality((String)((WidgetInfo)cmbImageQuality.getSelectedItem()).getValue());
      currUPS.setMediaSide2Print(chbSide2printing.isSelected() ? Boolean.TRUE : Boolean.FALSE);

			m_advancedValues.put("PaperStockObj", currUPS); 
			//---- UPS -full class exchange ---- 
			
			//+++ Glossy --
			m_advancedValues.put("GlossyFinishing", chbGlossEnhaced.isSelected() ? Boolean.TRUE : Boolean.FALSE);
			//--- Glossy ---
		}
		super.storeValues();
	}

  /** Private method which initalize GUI by UPS object, use 'cmbImageQuality...' values
   * @param currUPS : the calculated UPS
   */
  private void initGUIfromUPS(UPS currUPS) {
    // change the cmbImageQuality according to the media type
    setImageQualityValues(m_CurrentMediaType);

    //Get the value, and select it in the cmbImageQuality (in case)
    String upsImageQuality = currUPS.getMediaImageQuality();
    setSelectedType(upsImageQuality,cmbImageQuality);
    
    Boolean side2PrintValue = currUPS.getMediaSide2Print();
    chbSide2printing.setSelected(side2PrintValue==null ? false : side2PrintValue.booleanValue());
  }

  public boolean containsFeatureKeyNames(Hashtable advancedValues){
		boolean exist = false;
		if (advancedValues.containsKey("PaperStockObj")) exist=true;
		else if (advancedValues.containsKey("GlossyFinishing"))	exist=true;
		return exist;
	}

  /**
   * Revert an Hashtable--
   * replace the Key & Value : "key" is now "value", and vice versa...
   *
   * @param origin the Hashtable required to reverted (no Changed)
   * @param reversed the Destination Hashtable
   */
  private void revertHashtable(Hashtable origin,Hashtable reversed)
  {
    // go over all entries in 'origin Hashtable'
    Enumeration oKeys = origin.keys();
    Enumeration oElements = origin.elements();
    while (oKeys.hasMoreElements()) {
      Object oKey =oKeys.nextElement();
      Object oValue =oElements.nextElement();
      // Place in 'destination Hashtable' : Value first !!! (becaouse the Value is now the Key)
      reversed.put(oValue,oKey);
    }

  }

  /** method which initalize cmbImageQuality --
   * @param selectedMediaType : the selected media type
   */
  protected void setImageQualityValues(String selectedMediaType){
    WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
    Object media=m_mediaTypesReversed.get(selectedMediaType);
    // The current media type must be a value in the MediaType widget table; otherwise media is
    // null and this throws.
    Vector mediaWidgets = widgetsUtils.getWidgetsInfo(media.toString());

    setComboboxValues(mediaWidgets, cmbImageQuality);
  }

  protected void setComboboxValues(Vector widgetInfoCollection, SComboBox combobox)
  {
    combobox.removeAllItems();
    if (widgetInfoCollection != null)
      for(int i = 0; i < widgetInfoCollection.size(); i++)
        combobox.addItem((WidgetInfo)widgetInfoCollection.elementAt(i));
  }

  // select the combo item whose value equals typeValue
  protected void setSelectedType(Object typeValue, SComboBox sComboBox)
  {
    if (typeValue != null) {
      for(int i = 0; i < sComboBox.getItemCount(); i++) {
        WidgetInfo item = (WidgetInfo)sComboBox.getItemAt(i);
        // Compares with equals against each item value; no match, or a null value, leaves the
        // combo selection as it was.
        if (typeValue.equals(item.getValue())) {
          sComboBox.setSelectedIndex(i);
          return;
        }
      }
      return;
    }
  }

}
