/*
 * Edits a job's CMYK emulation settings in a panel with a profile combo box, a rendering intent
 * combo box and three check boxes, and builds report rows from the same job values. init must run
 * first: it stores the model's widget-value maps, which later steps read. setView and updateView
 * copy job values into the controls with m_loaded false, so the item listeners stay silent. Real
 * user changes go through the listeners, which put the changed keys in a Hashtable for
 * fireFeaturePropertyChanged. The emulation method (device link or CSA) picks which emulations
 * fill the combo and whether CMYKProfile or DefaultCMYKCSA is matched. guiDependencies then
 * recomputes which controls are enabled.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.SourceCMYKEmulationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

public class CMYKWorkflowN extends SimpleGuiFeature {

  // flag to indicate to use variables of this class
  //
  protected static boolean useEmulatePaperTint = true;
  protected static boolean usePreservePureColors = true;
  
  // Gui vars. This is the actual variable type used in the GUI
  //
  protected SLabel emulationLabel = new SLabel();
  protected SComboBox emulationSComboBox = new SComboBox();
  protected SButton selectButton = new SButton();
  protected SLabel renderingLabel = new SLabel();
  protected SComboBox renderingSComboBox = new SComboBox();
  protected SHorizontalSeparator imagePosHorizontalSeparator = new SHorizontalSeparator();
  protected SCheckBox preservePureColorsSCheckBox = new SCheckBox();
  protected SCheckBox Preserve100BlackSCheckBox = new SCheckBox();
  protected SCheckBox sourcePaperTintSCheckBox = new SCheckBox();

  /**
   * Maps model keys such as "RenderingAbsoluteColorimetric" to the Integer intent codes stored in
   * RenderingIntent; null until init.
   */
  protected Hashtable m_renderingWidgets = null;
  /**
   * Holds the "DeviceLink" code that CONFIG_EmulationMethod is compared with to choose the device
   * link or CSA mode.
   */
  protected Hashtable m_emulationMethodsWidgets = null;
  /**
   * Holds the "IsOriginalYes" code; an emulation whose getIsOriginal equals it is treated as an
   * original, so emulation is off.
   */
  protected Hashtable m_originalEmulationWidgets = null;
  /**
   * Holds "EmulationValueOriginal", the profile value that marks a direct original emulation; may
   * be null, and every reader checks for that.
   */
  protected Hashtable m_orgEmulationValuesWidgets = null;
  /**
   * Chooses which emulations fill the combo and which key is matched. setView and getValue update
   * it from the job; updateView only reads it.
   */
  protected boolean   m_isDeviceLink = true;
  /**
   * Emulation list read by rewinding and then calling nextValue until null. The cursor is shared,
   * so every scan here rewinds before it starts.
   */
  protected ValueList m_cmykEmulations = null;
  
  /* 
   * Bit masks for the preserve100Black parameter; only K_SEP_MASK is used here.
   */
  public static final int NO_SEP_MASK = 0x0;
  /**
   * Bit 0 of PreservePureCMYK100 drives the 100% black check box. For example, 0x9 & 0x1 = 1, so
   * the box is checked; 0x8 & 0x1 = 0, so it is unchecked.
   */
  public static final int K_SEP_MASK = 0x1;
  public static final int Y_SEP_MASK = 0x2;
  public static final int M_SEP_MASK = 0x4;
  public static final int C_SEP_MASK = 0x8;
  
  /*
   * Constructor
   */
  public CMYKWorkflowN() {
    // jbInit adds the components and listeners, then initGui sets texts and bounds. An exception
    // is only printed, which can leave the panel partly built.
    try {
      jbInit();   // create the UI
      initGui();  // setup internationalization
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /* 
   * Set the texts and bounds of the Gui items
   */
  protected void initGui(){
    setTitleText(m_resourceBundle.getString("CMYK_workflow_options") );
    emulationLabel.setText(m_resourceBundle.getString("CMYK_Profile_") );
    // jbInit sets a null layout, so these absolute bounds are the final layout. The combo box
    // spans x 108 to 290 next to a 100-pixel label.
    emulationLabel.setBounds(new Rectangle(0, 28, 100, 20));
    emulationSComboBox.setBounds(new Rectangle(108, 28, 182, 20));
    selectButton.setText("...");
    // The button sits over the last 20 pixels of the combo row (x 270 to 290); jbInit hides it.
    selectButton.setBounds(270, 28, 20, 20);

    renderingLabel.setText(m_resourceBundle.getString("Rendering_intent_") );
    renderingLabel.setBounds(new Rectangle(0, 54, 100, 20));
    renderingSComboBox.setBounds(new Rectangle(108, 54, 182, 20));

    // Separates the two combo rows (y 28 and 54) from the check boxes, which are stacked 20 pixels
    // apart at y 118, 138 and 158.
    imagePosHorizontalSeparator.setBounds(new Rectangle(5, 90, 280, 2));

    preservePureColorsSCheckBox.setText(m_resourceBundle.getString("Preserve_pure_colors") );
    preservePureColorsSCheckBox.setBounds(new Rectangle(0, 118, 280, 20));

    Preserve100BlackSCheckBox.setText(m_resourceBundle.getString("Preserve_100_black") );
    Preserve100BlackSCheckBox.setBounds(new Rectangle(0, 138, 280, 20));

    sourcePaperTintSCheckBox.setText(m_resourceBundle.getString("Emulate_paper_tint") );
    sourcePaperTintSCheckBox.setBounds(new Rectangle(0, 158, 280, 20));
  }

  /* 
   * In case there are dependencies between the different Gui components then the code should be places here.
   * This method is used in "setView", "updateView" methods.
   */
  protected void guiDependencies(){
    // Enable the rendering intent combo box if the "use emulation paper tint" is not checked
    //
    boolean emulationOn = true;
    // Needs init to have run: with m_originalEmulationWidgets still null, this throws before any
    // enabled state is set.
    int original = ((Integer)m_originalEmulationWidgets.get("IsOriginalYes")).intValue();
    boolean isDirectOrUseCSA = false;
    boolean isDirect = false;

    // Get the current emulation value to check if we are in Direct/Original emulation mode
    //
    Object item = emulationSComboBox.getSelectedItem();
    // The select placeholder is a plain String, not a SourceCMYKEmulationInfo, so it is skipped
    // before any cast. With no selection or the placeholder, emulation counts as on.
    if (item != null && !item.toString().equals(m_selectSTR)){
      // An original emulation, one whose IsOriginal equals the IsOriginalYes code, switches
      // emulation off for the checks below.
      if( (((SourceCMYKEmulationInfo)item).getIsOriginal() != null) && 
        ((SourceCMYKEmulationInfo)item).getIsOriginal().intValue() == original)
        emulationOn = false;

      if (!emulationOn && m_orgEmulationValuesWidgets != null){
        // Direct means an original emulation that overrides the CSA and whose profile equals the
        // EmulationValueOriginal value.
        isDirect=  (((SourceCMYKEmulationInfo)item).getOverrideCMYKCSA() && 
          ((SourceCMYKEmulationInfo)item).getCMYKProfile().equals(m_orgEmulationValuesWidgets.get("EmulationValueOriginal")));
        isDirectOrUseCSA =  ((((SourceCMYKEmulationInfo)item).getCMYKProfile().equals(m_orgEmulationValuesWidgets.get("EmulationValueOriginal"))));
      }
    }
    // Paper tint and pure colors need active emulation in device link mode. Cases for 100% black:
    // emulation on gives enabled; original but not direct gives enabled; original and direct gives
    // disabled.
    sourcePaperTintSCheckBox.setEnabled(emulationOn && m_isDeviceLink);
    preservePureColorsSCheckBox.setEnabled(emulationOn && m_isDeviceLink); 
    Preserve100BlackSCheckBox.setEnabled(emulationOn || !isDirect);
    
    // Emulating paper tint locks the rendering intent to absolute colorimetric when the model
    // offers it. Otherwise the combo is just disabled and keeps its current choice.
    if(sourcePaperTintSCheckBox.isSelected()){
      if(m_renderingWidgets.containsKey("RenderingAbsoluteColorimetric")){
        Integer absoluteRendering = (Integer)m_renderingWidgets.get("RenderingAbsoluteColorimetric");
        // The null check avoids casting an empty selection. Comparing codes first keeps a
        // selection that is already absolute colorimetric from being set again. guiDependencies
        // runs with m_loaded true, so renderingItemSelected is not suppressed for this change.
        if (renderingSComboBox.getSelectedItem() == null ||      
          absoluteRendering.intValue() != ((RenderingInfo)renderingSComboBox.getSelectedItem()).getValue().intValue()) { 
          setSelectedRendering(absoluteRendering);
        }
      }
      renderingSComboBox.setEnabled(false);
    }
    else
      renderingSComboBox.setEnabled(true);
  }

  /* 
   * Test setup of the rendering and emulation method values.
   */
  private void initGui_TEST(){
    // Fills both maps with fixed codes keyed by resource-bundle text: saturation 1, perceptual 2,
    // relative 3, absolute 4; device link 0 and CSA 1.
    m_renderingWidgets = new Hashtable();
    m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingSaturation") ), new Integer(1));
    m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingPerceptual") ), new Integer(2));
    m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingRelativeCol") ), new Integer(3));
    m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingAbsoluteCol") ), new Integer(4));

    m_emulationMethodsWidgets = new Hashtable();
    m_emulationMethodsWidgets.put(new String(m_resourceBundle.getString("DeviceLink") ), new Integer(0));
    m_emulationMethodsWidgets.put(new String(m_resourceBundle.getString("CSA") ), new Integer(1));
    
    initRenderingGUI();
  }

  /* 
   * Return an array with all possible keys related to this feature.
   */
  @Override
  public Vector getFeatureKeyNames(){
    // Lists the nine job keys this feature reads or writes.
    Vector resVector = new Vector();
    resVector.add("CONFIG_EmulationMethod");
    resVector.add("OverrideCMYKCSA");
    resVector.add("DefaultCMYKCSA");
    resVector.add("CMYKProfile");
    resVector.add("SourcePaperTint");
    resVector.add("PreservePureColors");
    resVector.add("RenderingIntent");
    resVector.add("PreservePureCMYK100");
    resVector.add("SourceCMYKEmulations");
    return resVector;
  }

  /**
   * Static, so it needs no panel: it reads the model and job data directly. Any exception is
   * caught, and the rows added so far are returned. For example, a null PreservePureColors stops
   * the method after the header, profile and rendering rows.
   */
  public static Vector getReportData(JTModel curmodele, JobData currentJobData){
    Vector resVector = new Vector();
    ReportData reportData = null;

    try{
      reportData = new ReportData(m_resourceBundle.getString("CMYK_workflow"), 3);
      resVector.addElement(reportData);

      // get needed data
      Hashtable emulationMethodsWidgets = curmodele.getWidgetsValues("EmulationMethod");
      curmodele.getWidgetsValues("OriginalEmulation");
      Hashtable renderingWidgets = curmodele.getWidgetsValues("Rendering");
      ValueList cmykEmulations = curmodele.getOptionalValues("SourceCMYKEmulations");

      // CMYK Profile
      Boolean overrideCMYKCSA = (Boolean)currentJobData.getCurrentValue("OverrideCMYKCSA");
      int emulationMethod = ((Integer)currentJobData.getCurrentValue("CONFIG_EmulationMethod") ).intValue();
      String value = "";
      // In device link mode the profile row comes from CMYKProfile; in CSA mode it comes from
      // DefaultCMYKCSA. Either way the entry must also match OverrideCMYKCSA.
      if (emulationMethod == ((Integer)emulationMethodsWidgets.get("DeviceLink") ).intValue()){
        String emulationDL = (String) currentJobData.getCurrentValue("CMYKProfile");
        value = getDLEmulationDisplayStr(cmykEmulations, emulationDL, overrideCMYKCSA);
      }
      else{
        String emulationCSA = (String) currentJobData.getCurrentValue("DefaultCMYKCSA");
        value = getCSAEmulationDisplayStr(cmykEmulations, emulationCSA, overrideCMYKCSA);
      }
      reportData = new ReportData(m_resourceBundle.getString("CMYK_workflow"), value, 0);
      resVector.addElement(reportData);

      // Rendering Intent
      Integer rendering =  (Integer)currentJobData.getCurrentValue("RenderingIntent");
      // An unknown or null intent gives an empty value string in the row.
      value = getRenderingvalue(renderingWidgets, rendering);
      reportData = new ReportData(m_resourceBundle.getString("Rendering_intent"), value, 0);
      resVector.addElement(reportData);

      // Preserve pure colors
      Boolean preservePureColors =  (Boolean)currentJobData.getCurrentValue("PreservePureColors");
      reportData = new ReportData(m_resourceBundle.getString("Preserve_pure_colors"), 0);
      if( preservePureColors.booleanValue() ){
        reportData.setValue(m_resourceBundle.getString("Yes"));
      }
      else{
        reportData.setValue(m_resourceBundle.getString("No"));
      }
      resVector.addElement(reportData);

      // Preserve 100% black
      Integer Preserve100Black =  (Integer)currentJobData.getCurrentValue("PreservePureCMYK100");
      reportData = new ReportData(m_resourceBundle.getString("Preserve_100_black"), 0);
      // Only the K bit is reported: 1 and 9 show Yes, 0 and 8 show No.
      if( (Preserve100Black.intValue() & K_SEP_MASK) != 0 ){
        reportData.setValue(m_resourceBundle.getString("Yes"));
      }
      else{
        reportData.setValue(m_resourceBundle.getString("No"));
      }
      resVector.addElement(reportData);

      // Emulate paper tint
      Boolean paperTint =  (Boolean)currentJobData.getCurrentValue("SourcePaperTint");
      reportData = new ReportData(m_resourceBundle.getString("Emulate_source_paper"), 0);
      if( paperTint.booleanValue() ){
        reportData.setValue(m_resourceBundle.getString("Yes"));
      }
      else{
        reportData.setValue(m_resourceBundle.getString("No"));
      }
      resVector.addElement(reportData);
    }
    catch(Exception ex) {}
    return resVector;
  }

  /**
   * Compares the Integer with equals against each known key in the order relative, absolute,
   * perceptual, saturation; the first match wins. A null map or code, no match, or a missing
   * resource gives "".
   */
  protected static String getRenderingvalue(Hashtable renderingWidgets, Integer rendering){
    String value = "";
    if (renderingWidgets != null && rendering != null){
      try{
        if (rendering.equals(renderingWidgets.get("RenderingRelativeColorimetric")))
          value = m_resourceBundle.getString("Relative_Colorimetric");
        else if (rendering.equals(renderingWidgets.get("RenderingAbsoluteColorimetric")))
          value = m_resourceBundle.getString("Absolute_Colorimetric");
        else if (rendering.equals(renderingWidgets.get("RenderingPerceptual")))
          value = m_resourceBundle.getString("Rendering_Perceptual");
        else if (rendering.equals(renderingWidgets.get("RenderingSaturation")))
          value = m_resourceBundle.getString("Saturation");
      }
      catch(Exception ex) {
      }
    }
    return value;
  }

  /**
   * Return the title of the feature.
   */
  @Override
  public String getTitle(){
    return(m_resourceBundle.getString("CMYK_workflow") );
  }

  /* 
   * Sets the component names used to find the Gui items in tests.
   */
  @Override
  protected void setGuiTestablityNames(){
    // Gives the interactive controls fixed component names from JobProgrammingIDsDefs so tests can
    // find them.
    Preserve100BlackSCheckBox.setName(JobProgrammingIDsDefs.Preserve100BlackCheckBox.getID() );
    emulationSComboBox.setName(JobProgrammingIDsDefs.emulationComboBox.getID() );
    selectButton.setName(JobProgrammingIDsDefs.selectButton.getID() );
    sourcePaperTintSCheckBox.setName(JobProgrammingIDsDefs.sourcePaperTintCheckBox.getID() );
    preservePureColorsSCheckBox.setName(JobProgrammingIDsDefs.preservePureColorsCheckBox.getID() );
    renderingSComboBox.setName(JobProgrammingIDsDefs.renderingComboBoxCMYKWorkflow.getID() );
  }

  /**
   * Initialize the feature: stores the widget values of the model, fills
   * the rendering combo box and keeps the available emulations.
   */
  @Override
  public void init(JTModel tempModel){
    // Stores the model's lookup maps, which setView, guiDependencies and the listeners all read
    // later.
    m_emulationMethodsWidgets = tempModel.getWidgetsValues("EmulationMethod");
    m_originalEmulationWidgets = tempModel.getWidgetsValues("OriginalEmulation");
    m_orgEmulationValuesWidgets = tempModel.getWidgetsValues("OriginalEmulationValues");

    m_renderingWidgets = tempModel.getWidgetsValues("Rendering");
    // initialize the GUI
    m_loaded = false;
    initRenderingGUI();
    m_loaded = true;

    // Only stores the list. The combo is filled later by setCMYKProfiles, called from setView or
    // updateOptionalValues.
    m_cmykEmulations = tempModel.getOptionalValues("SourceCMYKEmulations");
  }


  /**
   * Fills the emulation combo box: original emulations first, then the
   * sorted predefined ones, then the sorted custom ones.
   */
  public void setCMYKProfiles(){
    // Looked up outside the try, so calling this before init throws to the caller.
    int original = ((Integer)m_originalEmulationWidgets.get("IsOriginalYes")).intValue();
    ArrayList originalEmulations = new ArrayList();
    ArrayList predefinedEmulations = new ArrayList();
    ArrayList customEmulations = new ArrayList();
    // A null list leaves the combo untouched. An exception partway through leaves whatever items
    // were already added.
    try{
      if (m_cmykEmulations != null){
        // Also drops the select placeholder; setDLEmulation or setCSAEmulation adds it back if no
        // entry matches.
        emulationSComboBox.removeAllItems();
        m_cmykEmulations.rewind();
        Object value = m_cmykEmulations.nextValue();
        // Only entries whose method flag fits the current mode are listed. Each is sorted into
        // originals, predefined or custom, in that order of tests.
        if (m_isDeviceLink){
          while (value != null){
            if (((SourceCMYKEmulationInfo) value).getDLEmulationMethod()){ 
              if(((SourceCMYKEmulationInfo)value).getIsOriginal() != null && 
                  ((SourceCMYKEmulationInfo)value).getIsOriginal().intValue() == original)
                originalEmulations.add(value);
              else if(((SourceCMYKEmulationInfo)value).getPredefined())
                predefinedEmulations.add(value);
              else
                customEmulations.add(value);
            }
            value = m_cmykEmulations.nextValue();
          }
        }
        else{
          while (value != null){
            if (((SourceCMYKEmulationInfo) value).getCSAEmulationMethod()){
              if(((SourceCMYKEmulationInfo)value).getIsOriginal() != null && 
                  ((SourceCMYKEmulationInfo)value).getIsOriginal().intValue() == original)
                originalEmulations.add(value);
              else if(((SourceCMYKEmulationInfo)value).getPredefined())
                predefinedEmulations.add(value);
              else
                customEmulations.add(value);
            }
            value = m_cmykEmulations.nextValue();
          }
        }
        // Originals keep their list order and come first. Predefined and then custom entries
        // follow, each group sorted by display text without regard to case. Example: custom "beta"
        // and "Alpha" show as "Alpha", "beta".
        for (int i=0; i < originalEmulations.size();i++){
          emulationSComboBox.addItem(originalEmulations.get(i));
        }
        if(predefinedEmulations.size() > 0){
          Collections.sort(predefinedEmulations, new EmulationComparator());
          for (int i=0; i< predefinedEmulations.size();i++){
            emulationSComboBox.addItem(predefinedEmulations.get(i));
          }
        }
        if (customEmulations.size() > 0){
          Collections.sort(customEmulations, new EmulationComparator());
          for (int i=0; i< customEmulations.size();i++){
            emulationSComboBox.addItem(customEmulations.get(i));
          }
        }
      }

    }
    catch(Exception ex) {

    }
  }
  /**
   * Orders emulations by their toString text without regard to case, so "abc" and "ABC" compare
   * equal and their order depends on the sort.
   */
  private class EmulationComparator implements Comparator{
    public int compare(Object o1, Object o2){
      String text_1 = ((SourceCMYKEmulationInfo)o1).toString();
      String text_2 = ((SourceCMYKEmulationInfo)o2).toString();
      return text_1.compareToIgnoreCase(text_2);
    }
  }


  /**
   * Fills the rendering combo box with the rendering intents of the model.
   */
  public void initRenderingGUI(){
    // A null map leaves the combo unchanged. Otherwise it is rebuilt from only the intents the
    // model offers, in the fixed order relative, absolute, perceptual, saturation.
    if (m_renderingWidgets != null){
      try{
        RenderingInfo rendering = null;
        // Every item added here is a RenderingInfo, which setSelectedRendering and guiDependencies
        // cast to without checking.
        renderingSComboBox.removeAllItems();
        if (m_renderingWidgets.containsKey("RenderingRelativeColorimetric")){
          rendering = new RenderingInfo(m_resourceBundle.getString("Relative_Colorimetric"), 
            (Integer)m_renderingWidgets.get("RenderingRelativeColorimetric"));
          if (rendering != null){
            renderingSComboBox.addItem(rendering);
          }
        }
        if (m_renderingWidgets.containsKey("RenderingAbsoluteColorimetric")){
          rendering = new RenderingInfo(m_resourceBundle.getString("Absolute_Colorimetric"), 
            (Integer)m_renderingWidgets.get("RenderingAbsoluteColorimetric"));
          if (rendering != null){
            renderingSComboBox.addItem(rendering);
          }
        }
        if (m_renderingWidgets.containsKey("RenderingPerceptual")){
          rendering = new RenderingInfo(m_resourceBundle.getString("Rendering_Perceptual"),
            (Integer)m_renderingWidgets.get("RenderingPerceptual"));
          if (rendering != null){
            renderingSComboBox.addItem(rendering);
          }
        }
        if (m_renderingWidgets.containsKey("RenderingSaturation")){
          rendering = new RenderingInfo(m_resourceBundle.getString("Saturation"), 
            (Integer)m_renderingWidgets.get("RenderingSaturation"));
          if (rendering != null){
            renderingSComboBox.addItem(rendering);
          }
        }
      }
      catch(Exception ex) {

      }
    }
  }


  /* 
   * This method is called to transfer the data attributes to the gui
   * Return the display string of the selected emulation, or "" if none was found.
   */
  @Override
  public String setView(JobData curJobData){
    // Returns the display text of the matched emulation, or "" when none matches and the select
    // placeholder is shown.
    String res = "";
    m_loaded = false;

    try{
      if (curJobData != null){
        // The mode is set before setCMYKProfiles because that method filters the list by
        // m_isDeviceLink.
        int emulationMethod = ((Integer)curJobData.getCurrentValue("CONFIG_EmulationMethod") ).intValue();
        if (emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink") ).intValue())
          m_isDeviceLink = true;
        else
          m_isDeviceLink = false;

        setCMYKProfiles();
        // Selecting an emulation needs the combo to be rebuilt first, since both setters search
        // its current items.
        Boolean overrideCMYKCSA = ((Boolean)curJobData.getCurrentValue("OverrideCMYKCSA") );
        if (m_isDeviceLink){
          String emulationDL = (String) curJobData.getCurrentValue("CMYKProfile");
          res = setDLEmulation(emulationDL, overrideCMYKCSA);
        }
        else{
          String emulationCSA = (String) curJobData.getCurrentValue("DefaultCMYKCSA");
          res = setCSAEmulation(emulationCSA, overrideCMYKCSA);
        }

        Integer rendering = (Integer) curJobData.getCurrentValue("RenderingIntent");
        // set selected Rendering intent
        setSelectedRendering(rendering);

        Boolean paperTint = (Boolean) curJobData.getCurrentValue("SourcePaperTint");
        sourcePaperTintSCheckBox.setSelected(paperTint.booleanValue() );

        Boolean preservePureColors = (Boolean) curJobData.getCurrentValue("PreservePureColors");
        preservePureColorsSCheckBox.setSelected(preservePureColors.booleanValue() );

        Integer preserve100Black = (Integer) curJobData.getCurrentValue("PreservePureCMYK100");
        // Only bit 0 (K_SEP_MASK) of the stored mask sets the box.
        Preserve100BlackSCheckBox.setSelected(((preserve100Black.intValue() & K_SEP_MASK)) != 0 );
      }
    }
    catch(Exception ex) {}

    // m_loaded is set true even after an exception, so listeners work again. guiDependencies then
    // fixes the enabled states for the values just shown.
    m_loaded = true;
    guiDependencies();

    return (res);
  }

  /* 
   * Update the Gui from the given values without firing attribute changes.
   * Return the display string of the selected emulation, or "" if none was found.
   */
  @Override
  public String updateView(Hashtable valuesToChange){
    // Applies only the keys present in the map; keys that are absent leave their controls as they
    // are. The emulation list is not rebuilt here.
    String res = "";
    m_loaded = false;

    try{
      if (valuesToChange != null) {
        // An absent OverrideCMYKCSA is treated as true. For example, {CMYKProfile: "X"} in device
        // link mode matches only entries with profile "X" and override true.
        Boolean overrideCMYKCSA = new Boolean(true);
        if (valuesToChange.containsKey("OverrideCMYKCSA"))
          overrideCMYKCSA = (Boolean)valuesToChange.get("OverrideCMYKCSA");

        // The mode is not re-read here. The value left by the last setView or getValue decides
        // which key is applied.
        if (m_isDeviceLink){
          if (valuesToChange.containsKey("CMYKProfile")){
            String emulationDL = (String) valuesToChange.get("CMYKProfile");
            res = setDLEmulation(emulationDL, overrideCMYKCSA);
          }
        }
        else{
          if (valuesToChange.containsKey("DefaultCMYKCSA")){
            String emulationCSA = (String) valuesToChange.get("DefaultCMYKCSA");
            res = setCSAEmulation(emulationCSA, overrideCMYKCSA);
          }
        }

        if (valuesToChange.containsKey("RenderingIntent")){
          Integer rendering = (Integer) valuesToChange.get("RenderingIntent");
          // set selected Rendering intent
          setSelectedRendering(rendering);
        }

        if (valuesToChange.containsKey("SourcePaperTint")){
          Boolean paperTint = (Boolean) valuesToChange.get("SourcePaperTint");
          sourcePaperTintSCheckBox.setSelected(paperTint.booleanValue());
        }

        if (valuesToChange.containsKey("PreservePureColors")){
          Boolean preservePureColors = (Boolean) valuesToChange.get("PreservePureColors");
          preservePureColorsSCheckBox.setSelected(preservePureColors.booleanValue());
        }

        if (valuesToChange.containsKey("PreservePureCMYK100")){
          Integer preserve100Black = (Integer) valuesToChange.get("PreservePureCMYK100");
          Preserve100BlackSCheckBox.setSelected((preserve100Black.intValue() & K_SEP_MASK) != 0 );
        }
      }
    }
    catch(Exception ex){}

    m_loaded = true;
    guiDependencies();
    return(res);
  }

  /* 
   * Return the display string of the emulation set in the job data, or "" if none was found.
   */
  @Override
  public String getValue(JobData curJobData){
    // Also sets m_isDeviceLink from the job, which changes how a later updateView and
    // guiDependencies behave.
    String res = "";

    try{
      if (curJobData != null){
        Boolean overrideCMYKCSA = (Boolean)curJobData.getCurrentValue("OverrideCMYKCSA");
        int emulationMethod = ((Integer)curJobData.getCurrentValue("CONFIG_EmulationMethod") ).intValue();
        if (emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink") ).intValue()){
          m_isDeviceLink = true;
          String emulationDL = (String) curJobData.getCurrentValue("CMYKProfile");
          // Searches the whole stored list, not the combo, so the result does not depend on what
          // the combo shows.
          res = getDLEmulationDisplayStr(m_cmykEmulations, emulationDL, overrideCMYKCSA);
        }
        else{
          m_isDeviceLink = false;
          String emulationCSA = (String) curJobData.getCurrentValue("DefaultCMYKCSA");
          res = getCSAEmulationDisplayStr(m_cmykEmulations, emulationCSA, overrideCMYKCSA);
        }
      }
    }
    catch(Exception ex) {}
    return(res);
  }


  // this function is not implemented yet !!!!
  @Override
  public void clearView(){}

  /** 
   * check status for the given keyName
   * return 1 if the current emulation does not exist, otherwise 0.
   */
  @Override
  public int getStatus(JobData curJobData, String keyName, Vector missingValues) {
    // Only SourceCMYKEmulations is checked. Any other key, or an exception, gives 0.
    int res = 0;
    try{
      if ("SourceCMYKEmulations".equals(keyName)){
        if ( !isEmulationExist(curJobData, missingValues)) {
          res = 1;
        }
      }
    }
    catch(Exception ex){}

    return (res);
  }

  @Override
  public void setFocusNonValidItem(){
    // The String placeholder equals itself, so focus moves only when the combo shows the select
    // entry.
    if (m_selectSTR.equals(emulationSComboBox.getSelectedItem()))
      emulationSComboBox.requestFocus();
  }

  /**
   * Checks whether the emulation of the job data is available; a missing
   * value is added to missingValues.
   */
  protected boolean isEmulationExist(JobData curJobData, Vector missingValues){
    // Starts as true, so an exception while reading the job data reports the emulation as present.
    // For example, a missing CONFIG_EmulationMethod gives true.
    boolean exist = true;
    try{
      String value = "";
      Boolean overrideCMYKCSA = (Boolean)curJobData.getCurrentValue("OverrideCMYKCSA");
      int emulationMethod = ((Integer)curJobData.getCurrentValue("CONFIG_EmulationMethod")).intValue();
      if (emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink") ).intValue()){
        value = (String) curJobData.getCurrentValue("CMYKProfile");
        // The mode comes from the job itself, not from m_isDeviceLink, so the check works whatever
        // the panel shows.
        exist = findEmulation(value, overrideCMYKCSA, true);
      }
      else{
        value = (String) curJobData.getCurrentValue("DefaultCMYKCSA");
        exist = findEmulation(value, overrideCMYKCSA, false);
      }
      // Adds the missing profile or CSA value to missingValues so the caller can list it.
      if (!exist && missingValues != null){
        missingValues.addElement(value);
      }
    }catch(Exception e){}
    return exist;
  }

  /* 
   * Reloads the emulation list when new emulations are supplied.
   */
  @Override
  public void updateOptionalValues(Hashtable optionalValues){
    // Replaces the stored list and refills the combo. m_loaded is false while it runs, so the
    // rebuild is not reported as a user selection.
    if (optionalValues != null && optionalValues.containsKey("SourceCMYKEmulations")){
      m_cmykEmulations = (ValueList) optionalValues.get("SourceCMYKEmulations");

      m_loaded = false;
      setCMYKProfiles();
      m_loaded = true;
    }
  }

  /**
   * Matches by int value and selects the first matching item; no match leaves the selection
   * unchanged. A null code throws when it is unboxed.
   */
  protected void setSelectedRendering(Integer rendering){
    for (int i=0; i < renderingSComboBox.getItemCount(); i++){
      RenderingInfo item = (RenderingInfo) renderingSComboBox.getItemAt(i);
      if (item.m_jtValue.intValue() == rendering.intValue()){
        renderingSComboBox.setSelectedIndex(i);
        break;
      }
    }
  }

  /**
   * Selects the device link emulation matching the given values, or the
   * select entry if there is none.
   */
  public String setDLEmulation(String emulationDL, Boolean overrideCMYKCSA){
    String value = "";
    int i = 0;
    // The loop ends with i at the first entry whose profile and override both match, or at the
    // item count when none does. The placeholder String is skipped before the cast.
    for( i = 0; i< emulationSComboBox.getItemCount(); i++){
      if (!emulationSComboBox.getItemAt(i).equals(m_selectSTR)){
        SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo) emulationSComboBox.getItemAt(i);
        // Boolean.equals is false for a null argument, so a null overrideCMYKCSA never matches.
        if((item.getCMYKProfile() != null) && 
            item.getCMYKProfile().equals(emulationDL) && item.getOverrideCMYKCSA().equals(overrideCMYKCSA))
          break;
      }
    }

    // Example: with three items and no match, i is 3, so the placeholder is removed and appended
    // at index 3. It is then selected and shown exactly once. Callers keep m_loaded false, so this
    // does not fire an emulation change.
    if (i < emulationSComboBox.getItemCount()){
      emulationSComboBox.setSelectedIndex(i);
      value = emulationSComboBox.getSelectedItem().toString();
    }
    else{
      emulationSComboBox.removeItem(m_selectSTR);
      emulationSComboBox.addItem(m_selectSTR);
      emulationSComboBox.setSelectedItem(m_selectSTR);
    }
    return value;
  }

  /**
   * Selects the CSA emulation matching the given values, or the select
   * entry if there is none.
   */
  public String setCSAEmulation(String emulationCSA, Boolean overrideCMYKCSA){
    String value = "";
    int i = 0;
    // Same search as setDLEmulation, but matching DefaultCMYKCSA instead of CMYKProfile.
    for( i = 0; i< emulationSComboBox.getItemCount(); i++){
      if (!emulationSComboBox.getItemAt(i).equals(m_selectSTR)){
        SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo) emulationSComboBox.getItemAt(i);
        if((item.getDefaultCMYKCSA() != null) && 
            item.getDefaultCMYKCSA().equals(emulationCSA) && item.getOverrideCMYKCSA().equals(overrideCMYKCSA))
          break;
      }
    }

    if (i < emulationSComboBox.getItemCount()){
      emulationSComboBox.setSelectedIndex(i);
      value = emulationSComboBox.getSelectedItem().toString();
    }
    else{
      emulationSComboBox.removeItem(m_selectSTR);
      emulationSComboBox.addItem(m_selectSTR);
      emulationSComboBox.setSelectedItem(m_selectSTR);
    }
    return value;
  }

  /**
   * Scans the stored list, not the combo, and considers only entries of the given method. A null
   * profile or CSA value on a scanned entry throws, and the catch makes the result false.
   */
  private boolean findEmulation(String emulation, Boolean overrideCMYKCSA, boolean isDeviceLink){
    boolean exist = false;
    try{
      if (m_cmykEmulations != null){
        m_cmykEmulations.rewind();
        Object value = m_cmykEmulations.nextValue();
        if (isDeviceLink){
          while (value != null){
            SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo) value;
            if (item.getDLEmulationMethod()){
              if((item.getCMYKProfile()).equals(emulation) && item.getOverrideCMYKCSA().equals(overrideCMYKCSA)){
                exist = true;
                break;
              }
            }
            value = m_cmykEmulations.nextValue();
          }
        }
        else{
          while (value != null){
            SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo) value;
            if (item.getCSAEmulationMethod()){
              if((item.getDefaultCMYKCSA()).equals(emulation) && item.getOverrideCMYKCSA().equals(overrideCMYKCSA)){
                exist = true;
                break;
              }
            }
            value = m_cmykEmulations.nextValue();
          }
        }
      }
    }
    catch(Exception ex) {
    }
    return exist;
  }

  /**
   * Static and given its list as a parameter, so the report code can use it without a panel.
   * Returns the first device link match's text, or "" for a null emulation, a null list, no match
   * or an exception.
   */
  public static String getDLEmulationDisplayStr(ValueList cmykEmulations, String emulation, Boolean overrideCMYKCSA){
    String name = "";
    if (emulation != null){
      try{
        if (cmykEmulations != null){
          cmykEmulations.rewind();
          Object value = cmykEmulations.nextValue();
          while (value != null){
            SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo) value;
            if (item.getDLEmulationMethod()){
              if((item.getCMYKProfile()).equals(emulation) && item.getOverrideCMYKCSA().equals(overrideCMYKCSA)){
                name = item.toString();
                break;
              }
            }
            value = cmykEmulations.nextValue();
          }
        }
      }
      catch(Exception ex) {}
    }
    return name;
  }
  /**
   * Same as getDLEmulationDisplayStr, but for CSA entries matched on DefaultCMYKCSA.
   */
  public static String getCSAEmulationDisplayStr(ValueList cmykEmulations, String emulation, Boolean overrideCMYKCSA){
    String name = "";
    if (emulation != null){
      try{
        if (cmykEmulations != null){
          cmykEmulations.rewind();
          Object value = cmykEmulations.nextValue();
          while (value != null){
            SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo) value;
            if (item.getCSAEmulationMethod()){
              if((item.getDefaultCMYKCSA()).equals(emulation) && item.getOverrideCMYKCSA().equals(overrideCMYKCSA)){
                name = item.toString();
                break;
              }
            }
            value = cmykEmulations.nextValue();
          }
        }
      }
      catch(Exception ex) {}
    }
    return name;
  }

  /**
   * Finds the first entry whose display text equals the given name and returns its value for the
   * inactive method. In device link mode that is DefaultCMYKCSA; in CSA mode it is CMYKProfile.
   * Returns null when nothing matches.
   */
  private String getNonActiveMethodEmulationValue(String emulation){
    String emulationVal = null;
    if (emulation != null){
      try{
        if (m_cmykEmulations != null){
          m_cmykEmulations.rewind();
          Object value = m_cmykEmulations.nextValue();

          while (value != null){

            if(((SourceCMYKEmulationInfo)value).toString().equals(emulation)){
              if (m_isDeviceLink){
                emulationVal = ((SourceCMYKEmulationInfo)value).getDefaultCMYKCSA();
                break;
              }
              else{
                emulationVal = ((SourceCMYKEmulationInfo)value).getCMYKProfile();
                break;
              }
            }
            value = m_cmykEmulations.nextValue();
          }
        }
      }
      catch(Exception ex) {
      }
    }
    return emulationVal;
  }

  protected void jbInit() throws Exception {
    // Create the gui items
    this.setLayout(null);
    selectButton.setVisible(false);

    // Add listeners of the gui items
    emulationSComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        emulationItemSelected(e);
      }
    });
    sourcePaperTintSCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        sourcePaperTintChanged(e);
      }
    });
    preservePureColorsSCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        preservePureColorsChanged(e);
      }
    });
    Preserve100BlackSCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        preserve100BlackChanged(e);
      }
    });
    renderingSComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        renderingItemSelected(e);
      }
    });

    // Add the gui items to the main panel
    this.add(emulationLabel, null);
    this.add(emulationSComboBox, null);
    this.add(selectButton, null);
    this.add(sourcePaperTintSCheckBox, null);
    this.add(preservePureColorsSCheckBox, null);
    this.add(renderingLabel, null);
    this.add(renderingSComboBox, null);
    this.add(imagePosHorizontalSeparator, null);
    this.add(Preserve100BlackSCheckBox, null);
  }

  /**
   * Sends the selected entry's value for the active method together with its OverrideCMYKCSA. It
   * also carries the other method's value, taken from the entry or from a same-named entry, so
   * switching method keeps a matching emulation. Expects a non-null item; emulationItemSelected
   * passes only non-null ones.
   */
  void cmykEmulationSelected(SourceCMYKEmulationInfo item) {
    // Set the attributes
    Hashtable valuesChanged = new Hashtable();
    boolean emulationOn = true;
    // Same originality test as guiDependencies, so the fired values and the enabled states agree.
    int original = ((Integer)m_originalEmulationWidgets.get("IsOriginalYes") ).intValue();
    if (( item != null ) && (item.getIsOriginal() != null) && ( item.getIsOriginal().intValue() == original))
      emulationOn = false;

    boolean isOptimized = false;
    boolean isDirectOrUseCSA = false;
    if (m_orgEmulationValuesWidgets != null){
      isOptimized = (item.getCMYKProfile().equals(m_orgEmulationValuesWidgets.get("EmulationValueIgenOptimized")));
      isDirectOrUseCSA = ((item.getCMYKProfile().equals(m_orgEmulationValuesWidgets.get("EmulationValueOriginal"))));
    }
    if(m_isDeviceLink){
      valuesChanged.put("CMYKProfile", item.getCMYKProfile());
      valuesChanged.put("OverrideCMYKCSA", item.getOverrideCMYKCSA());
      if(item.getDefaultCMYKCSA() != null)
        valuesChanged.put("DefaultCMYKCSA", item.getDefaultCMYKCSA());
      else if(getNonActiveMethodEmulationValue(item.toString()) != null)
        valuesChanged.put("DefaultCMYKCSA", getNonActiveMethodEmulationValue(item.toString()));
    }
    else{
      valuesChanged.put("DefaultCMYKCSA", item.getDefaultCMYKCSA());
      valuesChanged.put("OverrideCMYKCSA", item.getOverrideCMYKCSA());
      if(item.getCMYKProfile() != null)
        valuesChanged.put("CMYKProfile", item.getCMYKProfile());
      else if(getNonActiveMethodEmulationValue(item.toString()) != null)
        valuesChanged.put("CMYKProfile", getNonActiveMethodEmulationValue(item.toString()));
    }

    // An original emulation also switches off SourcePaperTint and EmulateRGBElements in the same
    // change set.
    if (!emulationOn){
      valuesChanged.put("SourcePaperTint", new Boolean(false));
    }

    if (!emulationOn){
      valuesChanged.put("EmulateRGBElements", new Boolean(false));
    }

    if(!valuesChanged.isEmpty()){
      fireFeaturePropertyChanged(valuesChanged);
    }
    // Re-runs the enable rules for the newly chosen emulation.
    guiDependencies();
  } 

  protected void emulationItemSelected(ItemEvent e) {
    // Check if it's a user action
    //
    if (!m_loaded)
      return;

    // Reacts only to SELECTED events, not to the DESELECTED event for the old item. Once a real
    // entry is picked, the placeholder is removed so it cannot be chosen again.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      emulationSComboBox.removeItem(m_selectSTR);
      Object item = emulationSComboBox.getSelectedItem();

      // Set the attributes
      if(item != null){
        cmykEmulationSelected((SourceCMYKEmulationInfo)item);
      }
    }
  }

  /**
   * Besides firing SourcePaperTint, re-runs guiDependencies, which locks or unlocks the rendering
   * combo. Checking the box can then also fire a RenderingIntent change through
   * renderingItemSelected.
   */
  protected void sourcePaperTintChanged(ItemEvent e) {
    if (!m_loaded)
      return; // Check if it's a user action

    boolean selected = (e.getStateChange() == ItemEvent.SELECTED);

    // Set the attributes
    Hashtable valuesChanged = new Hashtable();
    valuesChanged.put("SourcePaperTint", new Boolean(selected));
    fireFeaturePropertyChanged(valuesChanged);
    guiDependencies();
  }

  /**
   * Nothing here depends on this flag, so unlike the paper tint handler it does not re-run
   * guiDependencies.
   */
  protected void preservePureColorsChanged(ItemEvent e) {
    if (!m_loaded)
      return; // Check if it's a user action

    boolean selected = (e.getStateChange() == ItemEvent.SELECTED);

    // Set the attributes
    Hashtable valuesChanged = new Hashtable();
    valuesChanged.put("PreservePureColors", new Boolean(selected));
    fireFeaturePropertyChanged(valuesChanged);
  }

  void preserve100BlackChanged(ItemEvent e) {
    // Check if it's a user action
    if (!m_loaded) return;

    boolean selected = (e.getStateChange() == ItemEvent.SELECTED);

    // Set the attributes

    Hashtable valuesChanged = new Hashtable();
    // The stored mask is rebuilt from 0: checked gives 0 | 1 = 1, unchecked gives 0. Other bits
    // read from the job are not carried over.
    int prsereve100cmyk = 0;
    if (selected){
      prsereve100cmyk = (prsereve100cmyk | K_SEP_MASK);
    }
    valuesChanged.put("PreservePureCMYK100", new Integer(prsereve100cmyk));

    fireFeaturePropertyChanged(valuesChanged);
  }

  protected void renderingItemSelected(ItemEvent e) {
    if (!m_loaded) return;
    // Only the newly selected RenderingInfo is sent, so one intent change fires per switch.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      RenderingInfo rendering = (RenderingInfo)e.getItem();
      // Set the attribute
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("RenderingIntent", rendering.m_jtValue );
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Pairs the translated intent name shown by the combo (through toString) with the model code
   * kept in RenderingIntent.
   */
  public class RenderingInfo {
    public String m_name;
    public Integer m_jtValue;

    public RenderingInfo(String name, Integer jtValue) {
      m_name = name;
      m_jtValue = jtValue;
    }

    @Override
    public String toString() {
      return m_name;
    }
    public Integer getValue() {
      return m_jtValue;
    }
  }
}
