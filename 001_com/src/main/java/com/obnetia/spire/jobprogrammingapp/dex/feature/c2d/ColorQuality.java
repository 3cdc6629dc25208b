/*
 * Builds a fixed-layout Swing panel for color mode, CMYK and RGB emulation choice and three
 * quality check boxes, with a preview picture that layers icons to match the check boxes. init
 * loads the widget-value maps and option lists from a JTModel; setView rebuilds both emulation
 * lists from a JobData and selects the current entries, and updateView applies a partial Hashtable
 * of changed values. User actions flow the other way: each listener turns the chosen widget state
 * into job keys and passes them to fireFeaturePropertyChanged. m_isDeviceLink is set only in
 * setView and decides which emulation method filters the lists and which job keys are matched. The
 * m_loaded flag is cleared while lists are rebuilt so the combo box item listeners do not report
 * those changes as user choices.
 */
package com.obnetia.spire.jobprogrammingapp.dex.feature.c2d;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RGBProfileInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.SourceCMYKEmulationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.feature.SpireGuiFeature;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ColorQuality extends SpireGuiFeature {
    /**
     * Resource path prefix for the nine preview icons below; the icons are static, so every panel
     * instance shares the same ImageIcon objects.
     */
    protected static final String P = "Images/JTParamsImages/quality_";
    /**
     * Base layer of the preview: setImageLabel wraps its Image in a new ImageIcon before layering,
     * and initGui sizes imageLabel from its width and height.
     */
    protected static final ImageIcon IIQ_BASE = BAAUtils.loadImageIcon(P + "base.png");
    /**
     * Each _N/_E pair holds the normal and enhanced variant of one layer; setImageLabel picks one
     * of each pair from the state of a check box.
     */
    protected static final ImageIcon IIQ_TEXT_N = BAAUtils.loadImageIcon(P + "text_normal.png");
    protected static final ImageIcon IIQ_TEXT_E = BAAUtils.loadImageIcon(P + "text_enhance.png");
    protected static final ImageIcon IIQ_GR_N = BAAUtils.loadImageIcon(P + "graphics_normal.png");
    protected static final ImageIcon IIQ_GR_E = BAAUtils.loadImageIcon(P + "graphics_enhance.png");
    protected static final ImageIcon IIQ_IMAGE_N = BAAUtils.loadImageIcon(P + "image_normal.png");
    protected static final ImageIcon IIQ_IMAGE_E = BAAUtils.loadImageIcon(P + "image_enhance.png");
    protected static final ImageIcon IIQ_TRAP_N = BAAUtils.loadImageIcon(P + "trap_normal.png");
    protected static final ImageIcon IIQ_TRAP_E = BAAUtils.loadImageIcon(P + "trap_enhance.png");
    
    /**
     * Width of the single left column used by every label, combo box and check box; the preview
     * starts at x = W + 20 = 220.
     */
    protected static final int W = 200;
    /**
     * Positions of the two entries initGui adds to colorModeComboBox, Color first and Grayscale
     * second, so changing that order breaks both setView and colorModeComboBox_actionPerformed.
     */
    protected static final int CM_COLOR_INDEX = 0;
    protected static final int CM_GRAY_INDEX  = 1;

    /** Constant indicates DeviceLink emulation method */
    public static final int DEVICE_LINK_METHOD = 2;
    /** Constant indicates CSA emulation method */
    public static final int CSA_METHOD = 1;
    /** Constant indicates both emulation methods */
    public static final int BOTH_METHODS = 3;

    
    /**
     * The label/combo pairs form stacked rows in the left column; positions and texts are set in
     * initGui, listeners in jbInit.
     */
    SLabel colorModeLabel = new  SLabel();
    SComboBox colorModeComboBox = new  SComboBox();
    SLabel cmykWorkflowLabel = new  SLabel();
    SComboBox cmykWorkflowComboBox = new  SComboBox();
    SLabel rgbWorkflowLabel = new  SLabel();
    SComboBox rgbWorkflowComboBox = new  SComboBox();

    /**
     * Each check box both sends a job value when clicked and decides which overlay setImageLabel
     * draws for its layer.
     */
    SCheckBox enhancedTextCheckBox = new  SCheckBox();
    SCheckBox enhancedImageCheckBox = new  SCheckBox();
    SCheckBox trappingCheckBox = new  SCheckBox();
    
    /**
     * Preview area; its icon is rebuilt from scratch by every setImageLabel call.
     */
    JLabel imageLabel = new JLabel();
    /**
     * Widget-value maps from the model, keyed by names such as ColorModeCMYK or AAFlowHigh; all
     * stay null until init runs, which makes the null-guarded handlers do nothing before then.
     */
    Hashtable m_colorModeWwidgets = null;
    Hashtable m_emulationMethodsWidgets = null;
    Hashtable m_originalEmulationWidgets = null;
    Hashtable m_AAflowWidgets = null;
    
    /**
     * True when the job uses the DeviceLink method; decides which list entries are shown and
     * whether CMYKProfile/RGBProfile or DefaultCMYKCSA/DefaultRGBCSA are matched and sent.
     */
    boolean m_isDeviceLink = true;
 
    /**
     * ValueLists are read with rewind and nextValue, a cursor shared by every method that scans
     * them, so each scan here rewinds first.
     */
    ValueList m_cmykEmulations = null;
    ValueList m_rgbProfiles = null;
    
    /**
     * jbInit must run before initGui so the listeners and components exist when initGui adds items
     * and positions them; any exception is only printed, leaving a partly built panel.
     */
    public ColorQuality() {
        try {
            setLayout(null);
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from a fresh copy of the base picture and stacks four overlays in a fixed order,
     * text, graphics, image, trapping, so later layers draw on top of earlier ones.
     */
    private void setImageLabel() {
      ImageIcon ii = new ImageIcon(IIQ_BASE.getImage());
      
      // One check box drives two layers: text and graphics switch together between normal and
      // enhanced.
      if (enhancedTextCheckBox.isSelected()) {
        ii = BImageUtils.createOverlayImageIcon(ii, IIQ_TEXT_E);
        ii = BImageUtils.createOverlayImageIcon(ii, IIQ_GR_E);
      } else {
        ii = BImageUtils.createOverlayImageIcon(ii, IIQ_TEXT_N);
        ii = BImageUtils.createOverlayImageIcon(ii, IIQ_GR_N);    
      }
  
      ii = BImageUtils.createOverlayImageIcon(ii, enhancedImageCheckBox.isSelected() ? IIQ_IMAGE_E : IIQ_IMAGE_N);
      ii = BImageUtils.createOverlayImageIcon(ii, trappingCheckBox.isSelected() ? IIQ_TRAP_E : IIQ_TRAP_N);
      imageLabel.setIcon(ii);
    }

    /**
     * Places all widgets by absolute coordinates, since the constructor set a null layout; rows
     * are 20 pixels tall with label at y and combo at y+20, e.g. 0/20, 50/70, 100/120, then check
     * boxes at 160, 190 and 220.
     */
    private void initGui() {
        colorModeLabel.setText(getDisplayString("Color_mode_"));
        colorModeComboBox.addItem(getDisplayString("Color"));
        colorModeComboBox.addItem(getDisplayString("Grayscale"));
        
        colorModeLabel.setLocation(0, 0);
        colorModeLabel.setSize(W, 20);
        colorModeComboBox.setLocation(0, 20);
        colorModeComboBox.setSize(W, 20);
        
        cmykWorkflowLabel.setText(getDisplayString("CMYK_workflow_"));
        cmykWorkflowLabel.setLocation(0, 50);
        cmykWorkflowLabel.setSize(W, 20);
        cmykWorkflowComboBox.setLocation(0, 70);
        cmykWorkflowComboBox.setSize(W, 20);

        rgbWorkflowLabel.setText(getDisplayString("RGB_workflow_"));
        rgbWorkflowLabel.setLocation(0, 100);
        rgbWorkflowLabel.setSize(W, 20);
        rgbWorkflowComboBox.setLocation(0, 120);
        rgbWorkflowComboBox.setSize(W, 20);

        enhancedTextCheckBox.setText(getDisplayString("Enhanced_text_graphics"));
        enhancedTextCheckBox.setLocation(0, 160);
        enhancedTextCheckBox.setSize(W, 20);
        enhancedImageCheckBox.setText(getDisplayString("Enhanced_image_quality"));
        enhancedImageCheckBox.setLocation(0, 190);
        enhancedImageCheckBox.setSize(W, 20);
        trappingCheckBox.setText(getDisplayString("Trapping"));
        trappingCheckBox.setLocation(0, 220);
        trappingCheckBox.setSize(W, 20);
        
        // The preview sits 20 pixels right of the column, at y 6, and takes the base icon's exact
        // size.
        imageLabel.setLocation(W + 20, 6);
        imageLabel.setSize(IIQ_BASE.getIconWidth(), IIQ_BASE.getIconHeight());
        // Draws the initial preview, all layers normal since no check box is selected yet.
        setImageLabel();
    }
    
    /**
     * Caches the widget maps and the two option lists from the model; it must run before setView
     * or updateView, which read these fields without checking all of them for null.
     */
    public void init(JTModel model) {
        m_colorModeWwidgets = model.getWidgetsValues("ColorMode");
        m_emulationMethodsWidgets = model.getWidgetsValues("EmulationMethod");
        m_originalEmulationWidgets = model.getWidgetsValues("OriginalEmulation");
        m_cmykEmulations = model.getOptionalValues("SourceCMYKEmulations");
        m_rgbProfiles = model.getOptionalValues("RGBProfiles");
        m_AAflowWidgets = model.getWidgetsValues("AAFlow");
    }
    
    /**
     * Returns a new Vector of 16 key names each call, grouped as color mode and CMYK emulation,
     * RGB profile, then the three quality settings.
     */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("Color_Mode");
        resVector.add("ColorToGray");
        resVector.add("CONFIG_EmulationMethod");
        resVector.add("OverrideCMYKCSA");
        resVector.add("DefaultCMYKCSA");
        resVector.add("CMYKProfile");
        resVector.add("SourceCMYKEmulations");
        
        resVector.add("RenderingIntentRGB");
        resVector.add("OverrideRGBCSA");
        resVector.add("DefaultRGBCSA");
        resVector.add("RGBProfile");
        resVector.add("IsOffice");
        resVector.add("RGBProfiles");
        
        resVector.add("AAFlow");
        resVector.add("SmoothScale");
        resVector.add("FAFExist");
        
        return resVector;
    }
    
    /**
     * Neither argument is read; every call gets a new empty Vector.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        return new Vector();
    }

    /**
     * Always returns an empty title.
     */
    public String getTitle() {
        return "";
    }
    
    /**
     * Rebuilds the CMYK combo box from m_cmykEmulations, keeping only entries that support the
     * active method and ordering them as: the entry whose IsOriginal equals the model's
     * IsOriginalYes value, then predefined entries sorted by name, then custom entries sorted by
     * name.
     */
    public void setCMYKProfiles() {
        // Unboxing happens before the try, so if init has not run or the key is missing the
        // NullPointerException leaves this method; setView catches it in its own try.
        int original = (Integer)m_originalEmulationWidgets.get("IsOriginalYes");
        Object directValue = null;
        Object useSourceCSAValue = null;
        ArrayList predefinedEmulations = new ArrayList();
        ArrayList customEmulations = new ArrayList();
        try {
            if (m_cmykEmulations != null) {
                // The box is cleared only when a list exists; with a null list the old items stay.
                cmykWorkflowComboBox.removeAllItems();
                // Rewind first because other scans may have left the shared cursor part way
                // through the list.
                m_cmykEmulations.rewind();
                Object value = m_cmykEmulations.nextValue();
                // Only one of directValue and useSourceCSAValue is filled, depending on the mode.
                // Only a filled one is added below, so it comes before the sorted entries.
                if( m_isDeviceLink ) {
                    while (value != null) {
                        // Entries not flagged for DeviceLink are skipped entirely, so they never
                        // appear in the box in this mode.
                        if (((SourceCMYKEmulationInfo)value).getDLEmulationMethod()) {
                            // If several entries match the original value, each overwrites the
                            // previous one and only the last one seen is listed.
                            if (((SourceCMYKEmulationInfo)value).getIsOriginal() != null && 
                              ((SourceCMYKEmulationInfo)value).getIsOriginal().intValue() == original) {
                                directValue = value;
                            } else
                            if (((SourceCMYKEmulationInfo)value).getPredefined()) {
                               predefinedEmulations.add(value);
                            } else {
                               customEmulations.add(value);
                            }
                        }
                        
                        value = m_cmykEmulations.nextValue();
                    } 
                } else {   // CSA
                    while (value != null) {
                        if (((SourceCMYKEmulationInfo)value).getCSAEmulationMethod()) {
                            if (((SourceCMYKEmulationInfo)value).getIsOriginal() != null && 
                            ((SourceCMYKEmulationInfo)value).getIsOriginal().intValue() == original) {
                                useSourceCSAValue = value;
                            } else
                            if (((SourceCMYKEmulationInfo)value).getPredefined()) {
                                predefinedEmulations.add(value);
                            } else {
                                customEmulations.add(value);
                            }
                        }
                        
                        value = m_cmykEmulations.nextValue();
                    }                                          
                }
                // At most one of these two is non-null, so the original-emulation entry, if any,
                // is always item 0, e.g. original, then predefined A, b, then custom c, D.
                if( directValue != null ) {
                    cmykWorkflowComboBox.addItem(directValue);
                }
                if( useSourceCSAValue != null ) {
                    cmykWorkflowComboBox.addItem(useSourceCSAValue);
                }
                
                // Sorting uses EmulationComparator, a case-insensitive comparison of the entries'
                // display text.
                if( predefinedEmulations.size() > 0 ) {
                    Collections.sort(predefinedEmulations, new EmulationComparator());  
                    for(int i = 0; i < predefinedEmulations.size(); i++) {
                        cmykWorkflowComboBox.addItem( predefinedEmulations.get(i) );
                    }
                }
                if( customEmulations.size() > 0 ) {
                    Collections.sort(customEmulations, new EmulationComparator());  
                    for(int i = 0; i < customEmulations.size(); i++) {
                        cmykWorkflowComboBox.addItem( customEmulations.get(i) );
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as an entry that is not a SourceCMYKEmulationInfo, stops the
            // rebuild and leaves the box holding whatever was added so far.
            e.printStackTrace();
        }        
    }
        
    /**
     * Selects the DeviceLink emulation matching the given CMYK profile and
     * OverrideCMYKCSA value.
     */
    public String setDLEmulation(String emulationDL, Boolean overrideCMYKCSA) {
        // The empty string is returned unless an exact match is found in the first pass.
        String value = "";
        
        // First pass needs both the CMYK profile name and the OverrideCMYKCSA flag to match.
        for(int i = 0; i < cmykWorkflowComboBox.getItemCount(); i++) {
            SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)cmykWorkflowComboBox.getItemAt(i);
            if( item.getCMYKProfile().equals(emulationDL) && item.getOverrideCMYKCSA().equals(overrideCMYKCSA) ) {
                cmykWorkflowComboBox.setSelectedIndex(i);
                value = item.toString();
                break;
            }
        }
        if( value.length() == 0 ) {  // no emulation matched both profile and OverrideCMYKCSA
            // i is declared outside the loop so that after it ends, i < item count means a break
            // found a match.
            int i = 0;
            for(i = 0; i < cmykWorkflowComboBox.getItemCount(); i++) {    // look emulation without overrideCMYKCSA param
                // The placeholder is skipped because it is not a SourceCMYKEmulationInfo and
                // cannot be cast.
                if( !cmykWorkflowComboBox.getItemAt(i).equals(m_selectSTR)) {
                    SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)cmykWorkflowComboBox.getItemAt(i);
                    // Second pass matches the profile name alone and takes the first such item.
                    if( item.getCMYKProfile() != null && item.getCMYKProfile().equals(emulationDL) ) {
                        break;
                    }
                }
            }
            // A profile-only match is selected, but value stays empty, so the caller still gets an
            // empty string here.
            if( i < cmykWorkflowComboBox.getItemCount() ) { 
                cmykWorkflowComboBox.setSelectedIndex(i);
            } else {             // "<<Select>>" default will be used: wasn't found option in jobdefinition file
                // Removing before adding keeps exactly one placeholder, always as the last item,
                // however often this runs.
                cmykWorkflowComboBox.removeItem(m_selectSTR);
                cmykWorkflowComboBox.addItem(m_selectSTR);
                cmykWorkflowComboBox.setSelectedItem(m_selectSTR);
            }                      
        }
        return value;        
    }
    
    /**
     * Selects the CSA emulation matching the given default CMYK CSA and
     * OverrideCMYKCSA value.
     */
    public String setCSAEmulation(String emulationCSA, Boolean overrideCMYKCSA) {
        // Same two-pass search as setDLEmulation but matched on DefaultCMYKCSA, the key used by
        // the CSA method.
        String value = "";

        for(int i = 0; i < cmykWorkflowComboBox.getItemCount(); i++) {
             SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)cmykWorkflowComboBox.getItemAt(i);
             if (item.getDefaultCMYKCSA().equals(emulationCSA) && item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
                 cmykWorkflowComboBox.setSelectedIndex(i);
                 value = item.toString();
                 break;
             }
        }  
        if( value.length() == 0 ) {  // no emulation matched both profile and OverrideCMYKCSA
            int i = 0;
            for(i = 0; i < cmykWorkflowComboBox.getItemCount(); i++) {    // look emulation without overrideCMYKCSA param
                if( !cmykWorkflowComboBox.getItemAt(i).equals(m_selectSTR)) {
                    SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)cmykWorkflowComboBox.getItemAt(i);
                    if( item.getDefaultCMYKCSA() != null && item.getDefaultCMYKCSA().equals(emulationCSA) ) {
                        break;
                    }
                }
            }
            if( i < cmykWorkflowComboBox.getItemCount() ) { 
                cmykWorkflowComboBox.setSelectedIndex(i);
                // Unlike the DeviceLink version, a profile-only match here also returns the
                // selected item's text.
                value = cmykWorkflowComboBox.getSelectedItem().toString();
            } else {             // "<<Select>>" default will be used: wasn't found option in jobdefinition file
                cmykWorkflowComboBox.removeItem(m_selectSTR);
                cmykWorkflowComboBox.addItem(m_selectSTR);
                cmykWorkflowComboBox.setSelectedItem(m_selectSTR);
            }                      
        }
        return value;
    }
    
    /**
     * Rebuilds the RGB combo box from m_rgbProfiles for the active method, listing the
     * non-override "use source" entry first, then predefined and custom entries each sorted by
     * name, and tries to keep the earlier selection.
     */
    protected void setRGBProfiles() {
        // Clearing m_loaded makes rgbWorkflowItemSelected ignore the selection events fired while
        // items are removed and re-added.
        m_loaded = false;
        // Read before removeAllItems, which would lose the current selection.
        Object selectedRGB = rgbWorkflowComboBox.getSelectedItem();
        RGBProfileInfo useSource = null;
        ArrayList predefinedProfiles = new ArrayList();
        ArrayList customProfiles = new ArrayList();
        try {
            if (m_rgbProfiles != null) {
                rgbWorkflowComboBox.removeAllItems();
                m_rgbProfiles.rewind();
                Object value = m_rgbProfiles.nextValue();
                while (value != null) {
                    if( m_isDeviceLink ) {
                        // BOTH_METHODS (3) is accepted in both branches; the values are compared
                        // with ==, so 3 counts as its own code rather than as a bit mask of 1 and
                        // 2.
                        if( ((RGBProfileInfo)value).getEmulationMethod().intValue() == DEVICE_LINK_METHOD || 
                            ((RGBProfileInfo)value).getEmulationMethod().intValue() == BOTH_METHODS ) {
                            // Entries with OverrideRGBCSA false are the "use source" choice; if
                            // there are several, only the last one seen is listed.
                            if( !((RGBProfileInfo)value).getOverrideRGBCSA() ) {
                                useSource = (RGBProfileInfo)value;
                            } else
                            if( ((RGBProfileInfo)value).getPredefined() ) {
                                predefinedProfiles.add(value);
                            } else {
                                customProfiles.add(value);
                            }
                        }
                    } else {                   // CSA is using
                        if( ((RGBProfileInfo)value).getEmulationMethod().intValue() == CSA_METHOD || 
                            ((RGBProfileInfo)value).getEmulationMethod().intValue() == BOTH_METHODS ) {
                            if( !((RGBProfileInfo)value).getOverrideRGBCSA() ) {
                                useSource = (RGBProfileInfo)value;
                            } else
                            if( ((RGBProfileInfo)value).getPredefined() ) {
                                predefinedProfiles.add(value);
                            } else {
                                customProfiles.add(value);
                            }
                        }
                    }
                    value = m_rgbProfiles.nextValue();
                } 

                // Fixed order: use-source entry, then predefined, then custom, e.g. Use Source,
                // Adobe RGB, sRGB, then custom ones.
                if( useSource != null ) {
                    rgbWorkflowComboBox.addItem( useSource );
                }
                if( predefinedProfiles.size() > 0 ) {
                    Collections.sort(predefinedProfiles, new RGBComparator());
                    for(int i = 0; i < predefinedProfiles.size(); i++) {
                        rgbWorkflowComboBox.addItem( predefinedProfiles.get(i) );
                    }
                }
                if( customProfiles.size() > 0 ) {
                    Collections.sort(customProfiles, new RGBComparator());
                    for(int i = 0; i < customProfiles.size(); i++) {
                        rgbWorkflowComboBox.addItem( customProfiles.get(i) );
                    }
                }
                
                // Restores the previous choice when an equal item was re-added; the placeholder is
                // not re-added here.
                if( selectedRGB != null ) {
                    rgbWorkflowComboBox.setSelectedItem(selectedRGB);
                }
            }
        } catch (Exception e) {}
        m_loaded = true;
    }
    /**
     * Find the RGB profile in combobox by its DeviceLink profile name
     * @param value - RGB profile name
     * @return index in combobox or -1 if not found
     */
    private int findDL_RGBProfile(String value) {
        // Returns the index of the first item whose RGBProfile equals value, or -1; a null value
        // never matches because equals is called on the item's name.
        int index = -1;
        Object current = null;
        for(int i = 0; i < rgbWorkflowComboBox.getItemCount(); i++) {
            current = rgbWorkflowComboBox.getItemAt(i);
            // Identity comparison, so only the exact m_selectSTR object added by the setters is
            // skipped, which is the only way it enters the box.
            if( current != m_selectSTR ) {
                RGBProfileInfo item = (RGBProfileInfo)current;
                if( item.getRGBProfile() != null && item.getRGBProfile().equals(value) ) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
    
    /**
     * Same search as findDL_RGBProfile but on DefaultRGBCSA, the name used by the CSA method.
     */
    private int findCSA_RGBProfile(String value) {
        int index = -1;
        Object current = null;
        for(int i = 0; i < rgbWorkflowComboBox.getItemCount(); i++) {
            current = rgbWorkflowComboBox.getItemAt(i);
            if( current != m_selectSTR ) {
                RGBProfileInfo item = (RGBProfileInfo)current;
                if( item.getDefaultRGBCSA() != null && item.getDefaultRGBCSA().equals(value) ) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
    
    /**
     * Find the first RGB profile in combobox with "override=FALSE" - the "Use Source" profile
     * @return index in combobox or -1 if not found
     */
    private int findRGBProfile() {
        // Identity check skips the placeholder, which is not an RGBProfileInfo.
        int index = -1;
        Object current = null;
        for(int i = 0; i < rgbWorkflowComboBox.getItemCount(); i++) {
            current = rgbWorkflowComboBox.getItemAt(i);
            if( current != m_selectSTR ) {
                RGBProfileInfo item = (RGBProfileInfo)current;
                if( !item.getOverrideRGBCSA() ) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
    
    /**
     * Selects the item matching a DeviceLink RGB profile name and returns its text; when nothing
     * matches it shows the placeholder and returns an empty string.
     */
    private String setSelectedDLRGBProfile(String rgbProfile) 
    {
        String value = "";
        int index = findDL_RGBProfile(rgbProfile);
          
        if( index > -1 ) {  // rgbProfile found in combo box
            rgbWorkflowComboBox.setSelectedIndex(index);
            value = rgbWorkflowComboBox.getSelectedItem().toString();
        } else {            // not found rgb profile in combo box
              // Remove then add keeps a single placeholder at the end of the list.
              rgbWorkflowComboBox.removeItem(m_selectSTR);
              rgbWorkflowComboBox.addItem(m_selectSTR);
              rgbWorkflowComboBox.setSelectedItem(m_selectSTR);
        }
        
        return value;  
    }
    
    /**
     * CSA counterpart of setSelectedDLRGBProfile, matching on DefaultRGBCSA.
     */
    private String setSelectedCSARGBProfile(String rgbProfile) 
    {
        String value = "";
        int index = findCSA_RGBProfile(rgbProfile);
          
        if( index > -1 ) {  // rgbProfile found in combo box
            rgbWorkflowComboBox.setSelectedIndex(index);
            value = rgbWorkflowComboBox.getSelectedItem().toString();
        } else {            // not found rgb profile in combo box
              rgbWorkflowComboBox.removeItem(m_selectSTR);
              rgbWorkflowComboBox.addItem(m_selectSTR);
              rgbWorkflowComboBox.setSelectedItem(m_selectSTR);
        }
        
        return value;  
    }
    
    /**
     * Selects the first use-source entry, the one with OverrideRGBCSA false, or shows the
     * placeholder if setRGBProfiles found none for the active method.
     */
    protected String setSelectedRGBProfile(boolean overrideRGBCSA) 
    {
        String value = "";
        int index = findRGBProfile();
        if( index > -1 ) {  // rgbProfile found in combo box
            rgbWorkflowComboBox.setSelectedIndex(index);
            value = rgbWorkflowComboBox.getSelectedItem().toString();
        } else {            // not found rgb profile in combo box
              rgbWorkflowComboBox.removeItem(m_selectSTR);
              rgbWorkflowComboBox.addItem(m_selectSTR);
              rgbWorkflowComboBox.setSelectedItem(m_selectSTR);
        }
        
        return value;  
    }
    
    /**
     * Loads all widgets from the job: color mode, emulation method, both rebuilt lists, RGB
     * selection and the three check boxes; the CMYK selection itself is left to updateView.
     */
    public String setView(JobData data) {
         try {
            if(data != null) {
                //Color_Mode parameter
                Object value = data.getCurrentValue("Color_Mode");
                if (value != null && m_colorModeWwidgets != null) {
                    // Any value other than the ColorModeCMYK widget value selects Grayscale, e.g.
                    // ColorModeBW maps to index 1.
                    colorModeComboBox.setSelectedIndex( value.equals(m_colorModeWwidgets.get("ColorModeCMYK")) ? CM_COLOR_INDEX : CM_GRAY_INDEX);
                }
                
                // Unboxing a missing value throws, which the catch below turns into a printed
                // trace and skips all later steps.
                int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
                // Must be set before the two list rebuilds, which filter entries by this flag.
                m_isDeviceLink = (emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue());                
                
                // set CMYK profiles
                setCMYKProfiles();
                // set RGB profiles
                setRGBProfiles();
                
                // get RGB profile from jobData and select it in rgbWorkflowComboBox
                Boolean overrideRGBCSA = (Boolean)data.getCurrentValue("OverrideRGBCSA");
                // Use-source needs no name; otherwise the profile key depends on the method,
                // RGBProfile for DeviceLink and DefaultRGBCSA for CSA.
                if( !overrideRGBCSA ) {
                  setSelectedRGBProfile(overrideRGBCSA);
                } else if( m_isDeviceLink) {
                  String rgbDLProfile = (String)data.getCurrentValue("RGBProfile");
                  setSelectedDLRGBProfile(rgbDLProfile);
                } else {
                  String rgbCSAProfile = (String)data.getCurrentValue("DefaultRGBCSA");
                  setSelectedCSARGBProfile(rgbCSAProfile);
                }

                //Enhanced text graphics 
                Integer aaFlow = (Integer)data.getCurrentValue("AAFlow");
                Integer h = (Integer)m_AAflowWidgets.get("AAFlowHigh");
                // Checked only when both values exist and are equal, e.g. AAFlow 2 with AAFlowHigh
                // 2 checks it, while a null AAFlow clears it.
                enhancedTextCheckBox.setSelected(!(aaFlow == null || h == null) && aaFlow.equals(h));
                
                //Enhanced image quality 
                Boolean b = (Boolean)data.getCurrentValue("SmoothScale");
                // A missing SmoothScale counts as false.
                enhancedImageCheckBox.setSelected(!(b == null) && b.booleanValue());
                
                //Trapping 
                b = (Boolean)data.getCurrentValue("FAFExist");
                trappingCheckBox.setSelected(!(b == null) && b.booleanValue());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }        
        // Outside the try, so the preview follows the check boxes even when loading failed part
        // way.
        setImageLabel();
        return "";
    }
  
  
    /**
     * Applies only the keys present in currentValues, and only when Color_Mode is among them;
     * without it nothing but the preview redraw happens.
     */
    public String updateView(Hashtable currentValues) {
        try {
          if(currentValues != null && currentValues.containsKey("Color_Mode")) {
              Object value = currentValues.get("Color_Mode");
              if (value != null && m_colorModeWwidgets != null) {
                  colorModeComboBox.setSelectedIndex( value.equals(m_colorModeWwidgets.get("ColorModeCMYK")) ? CM_COLOR_INDEX : CM_GRAY_INDEX);
              }

              // get OverrideCMYKCSA parameter
              Boolean overrideCMYKCSA = new Boolean(true); /* default value */
              if( currentValues.containsKey("OverrideCMYKCSA") ) {
                  overrideCMYKCSA = (Boolean)currentValues.get("OverrideCMYKCSA");
              }
              // set CMYKProfile from DL method
              if( m_isDeviceLink ) {
                  if (currentValues.containsKey("CMYKProfile")) {
                      String emulationDL = (String)currentValues.get("CMYKProfile");
                      setDLEmulation(emulationDL, overrideCMYKCSA);
                  }
              } else { // CSA method            
                  if( currentValues.containsKey("DefaultCMYKCSA") ) {
                      String emulationCSA = (String)currentValues.get("DefaultCMYKCSA");
                      // The search falls back to a name-only match or the placeholder when the
                      // flag does not match.
                      setCSAEmulation(emulationCSA, overrideCMYKCSA);
                  }
              }
              
              // RGB profile
              if( currentValues.containsKey("OverrideRGBCSA") ) {
                  Boolean overrideRGBCSA = (Boolean)currentValues.get("OverrideRGBCSA");
                  // Unboxing here means a null OverrideRGBCSA value throws and skips the remaining
                  // keys.
                  if( !overrideRGBCSA ) {
                      setSelectedRGBProfile(overrideRGBCSA);
                  } else 
                  if( m_isDeviceLink ) {
                      if( currentValues.containsKey("RGBProfile") ) {
                          String rgbDLProfile = (String)currentValues.get("RGBProfile");
                          setSelectedDLRGBProfile(rgbDLProfile);
                      }
                  } else {  // CSA RGB
                      if( currentValues.containsKey("DefaultRGBCSA") ) {
                          String rgbCSAProfile = (String)currentValues.get("DefaultRGBCSA");
                          setSelectedCSARGBProfile(rgbCSAProfile);
                      }
                  }
              }
              
              //Enhanced text graphics 
              if( currentValues.containsKey("AAFlow") ) {
                  Integer aaFlow = (Integer)currentValues.get("AAFlow");
                  // Same rule as setView: checked only when AAFlow equals the AAFlowHigh widget
                  // value.
                  Integer h = (Integer)m_AAflowWidgets.get("AAFlowHigh");    
                  enhancedTextCheckBox.setSelected(!(aaFlow == null || h == null) && aaFlow.equals(h));
              }

              //Enhanced image quality 
              if( currentValues.containsKey("SmoothScale") ) {
                  Boolean b = (Boolean)currentValues.get("SmoothScale");
                  enhancedImageCheckBox.setSelected(!(b == null) && b.booleanValue());
              }

              //Trapping 
              if( currentValues.containsKey("FAFExist") ) {    
                  Boolean b = (Boolean)currentValues.get("FAFExist");
                  trappingCheckBox.setSelected(!(b == null) && b.booleanValue());
              }
              
          }                              
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The preview is redrawn whether or not any check box changed.
        setImageLabel();
        return "";
    }
    
    /**
     * Always returns an empty string; data is not read.
     */
    public String getValue(JobData data) {
      return "";
  }

    /**
     * Does nothing; the widgets keep their state.
     */
    public void clearView() {}
    
    /**
     * Swaps in new option lists and rebuilds only the affected combo boxes; m_loaded is cleared
     * across both rebuilds so listeners treat the refill as program changes.
     */
    public void updateOptionalValues(Hashtable optionalValues) {
        if( optionalValues != null ) {
            m_loaded = false;
            if(optionalValues.containsKey("SourceCMYKEmulations")) {
                m_cmykEmulations = (ValueList)optionalValues.get("SourceCMYKEmulations");
                setCMYKProfiles();
            }
            if(optionalValues.containsKey("RGBProfiles")) {
                m_rgbProfiles = (ValueList)optionalValues.get("RGBProfiles");
                setRGBProfiles();
            }
            m_loaded = true;
        }  
    }

    /**
     * Sends Color_Mode as the widget value for the chosen entry plus ColorToGray carrying the same
     * flag b, true when the Color entry is chosen.
     */
    private void colorModeComboBox_actionPerformed() {
        if (m_colorModeWwidgets != null) {
          Hashtable valuesChanged = new Hashtable();
          boolean b = colorModeComboBox.getSelectedIndex() == CM_COLOR_INDEX;
          // e.g. index 0 sends ColorModeCMYK and ColorToGray true; index 1 sends ColorModeBW and
          // ColorToGray false.
          valuesChanged.put("Color_Mode", m_colorModeWwidgets.get(b ? "ColorModeCMYK" : "ColorModeBW"));
          valuesChanged.put("ColorToGray", new Boolean(b));
          fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Get value duplicated in non active method for emulation with current name
     * @param emulation - name
     * @return duplicated value or null if value is not available
     */
    private String getNonActiveMethodEmulationValue(String emulation) {
      String emulationVal = null;
      if (emulation != null) {
          try {
              if (m_cmykEmulations != null) {
                  // Rewinding moves the shared cursor, so callers must not rely on its position
                  // afterwards.
                  m_cmykEmulations.rewind();
                  Object value = m_cmykEmulations.nextValue();
                  while (value != null) {                                   
                      // Matched by display text, so the first entry with the same name wins,
                      // whichever method it is flagged for.
                      if(((SourceCMYKEmulationInfo)value).toString().equals(emulation)) {                          
                          // Returns the value of the method that is not active: DefaultCMYKCSA in
                          // DeviceLink mode, CMYKProfile in CSA mode.
                          if(m_isDeviceLink) {
                              emulationVal = ((SourceCMYKEmulationInfo)value).getDefaultCMYKCSA();
                              break;
                          }
                          else {
                              emulationVal = ((SourceCMYKEmulationInfo)value).getCMYKProfile();
                              break;
                          }                          
                      }                                            
                      value = m_cmykEmulations.nextValue();
                  }                  
              }
          } catch (Exception e) {                
          }
      }
      return emulationVal;
      
    }
    
    /**
     * Converts a chosen emulation into job keys for the active method and, when available, also
     * fills the other method's key so both stay set.
     */
    private void cmykEmulationSelected(SourceCMYKEmulationInfo item) 
    {
      Hashtable valuesChanged = new Hashtable();
      
      if( m_isDeviceLink ) {
          // Puts CMYKProfile and OverrideCMYKCSA for DeviceLink; Hashtable rejects null values, so
          // a missing profile would throw here.
          valuesChanged.put("CMYKProfile", item.getCMYKProfile());
          valuesChanged.put("OverrideCMYKCSA", item.getOverrideCMYKCSA());
          // The other method's key is filled from the item itself, or else from a same-named
          // entry; the lookup runs twice when it succeeds, rescanning the list each time.
          if(item.getDefaultCMYKCSA() != null)
            valuesChanged.put("DefaultCMYKCSA", item.getDefaultCMYKCSA());
          else if(getNonActiveMethodEmulationValue(item.toString()) != null)
            valuesChanged.put("DefaultCMYKCSA", getNonActiveMethodEmulationValue(item.toString()));
      } else {
          // CSA mirror of the branch above, with the roles of DefaultCMYKCSA and CMYKProfile
          // swapped.
          valuesChanged.put("DefaultCMYKCSA", item.getDefaultCMYKCSA());
          valuesChanged.put("OverrideCMYKCSA", item.getOverrideCMYKCSA());
          if(item.getCMYKProfile() != null)
            valuesChanged.put("CMYKProfile", item.getCMYKProfile());
          else if(getNonActiveMethodEmulationValue(item.toString()) != null)
            valuesChanged.put("CMYKProfile", getNonActiveMethodEmulationValue(item.toString()));
      }
      
      if( !valuesChanged.isEmpty() ) {
        fireFeaturePropertyChanged(valuesChanged);
      }
    }
    
    private void emulationItemSelected(ItemEvent e) {
        // Acts only on SELECTED events and only when m_loaded is true, so list rebuilds and the
        // deselect half of a change are ignored.
        if ( m_loaded && e.getStateChange() == e.SELECTED ) {
            // <Select> option is available - it should be removed from combobox
            cmykWorkflowComboBox.removeItem(m_selectSTR);
            Object item = cmykWorkflowComboBox.getSelectedItem();
            if (item != null) {
                cmykEmulationSelected((SourceCMYKEmulationInfo)item);
            }
        }
    }

    /**
     * Sends the chosen RGB entry's names and override flag; ignored while m_loaded is false and
     * for the deselect half of a change.
     */
    private void rgbWorkflowItemSelected(ItemEvent e) {
        if ( m_loaded && e.getStateChange() == e.SELECTED ) {
            // Selecting the placeholder itself is not a profile choice
            if( e.getItem() == m_selectSTR ) {
                return;
            }
            // <Select> value is shown in combo box - it should be removed
            rgbWorkflowComboBox.removeItem(m_selectSTR);
            // e.getItem() is the newly selected object, which is never the placeholder here.
            RGBProfileInfo item = (RGBProfileInfo)e.getItem();
            Hashtable valuesChanged = new Hashtable();
            // Hashtable rejects null values, so each name is sent only when the entry has it;
            // OverrideRGBCSA is always sent.
            if(item.getRGBProfile() != null) {
                valuesChanged.put("RGBProfile", item.getRGBProfile());
            }
            if(item.getDefaultRGBCSA() != null) {
                valuesChanged.put("DefaultRGBCSA", item.getDefaultRGBCSA());
            }
            valuesChanged.put("OverrideRGBCSA", item.getOverrideRGBCSA());                   
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Maps the check box to AAFlowHigh or AAFlowNone; nothing is sent if the maps are not loaded
     * or lack that key.
     */
    private void enhancedTextCheckBox_actionPerformed(ActionEvent e) {
      if (m_AAflowWidgets != null) {
        Object v = m_AAflowWidgets.get(enhancedTextCheckBox.isSelected() ? "AAFlowHigh" : "AAFlowNone");
        if (v != null) {
          Hashtable valuesChanged = new Hashtable();
          valuesChanged.put("AAFlow", v);
          fireFeaturePropertyChanged(valuesChanged);
        }
      }
      // The preview changes even when no value could be sent.
      setImageLabel();
    }

    /**
     * Sends SmoothScale as a Boolean matching the check box, then updates the image layer.
     */
    private void enhancedImageCheckBox_actionPerformed(ActionEvent e) {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("SmoothScale", new Boolean(enhancedImageCheckBox.isSelected()));
      fireFeaturePropertyChanged(valuesChanged);
      setImageLabel();
    }

    /**
     * Sends FAFExist as a Boolean matching the check box, then updates the trapping layer.
     */
    private void trappingCheckBox_actionPerformed(ActionEvent e) {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("FAFExist", new Boolean(trappingCheckBox.isSelected()));
      fireFeaturePropertyChanged(valuesChanged);
      setImageLabel();
    }

    /**
     * Connects each widget to its handler and adds all ten components to the panel; listeners on
     * the combo boxes use item events, the color mode box and check boxes use action events.
     */
    private void jbInit() throws Exception {
        colorModeComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                colorModeComboBox_actionPerformed();
            }
        });
        
        cmykWorkflowComboBox.addItemListener(new ItemListener() {
             public void itemStateChanged(ItemEvent e) {
                 emulationItemSelected(e);
             }
         });
        rgbWorkflowComboBox.addItemListener(new ItemListener() {
             public void itemStateChanged(ItemEvent e) {
                 rgbWorkflowItemSelected(e);
             }
         });
        enhancedTextCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                enhancedTextCheckBox_actionPerformed(e);
            }
        });
        enhancedImageCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                enhancedImageCheckBox_actionPerformed(e);
            }
        });
        trappingCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                trappingCheckBox_actionPerformed(e);
            }
        });
        add(colorModeLabel);
        add(colorModeComboBox);
        add(cmykWorkflowLabel);
        add(cmykWorkflowComboBox);
        add(rgbWorkflowLabel);
        add(rgbWorkflowComboBox);
        add(enhancedTextCheckBox);
        add(enhancedImageCheckBox);
        add(trappingCheckBox);
        add(imageLabel);
    }

    /**
     * Class - comparator for CMYK profiles in the drop-down lists
     * Provides case-insensitive comparison by profile names.
     */
    private class EmulationComparator implements Comparator {
        public int compare(Object o1, Object o2) {  // arguments are guaranteed to be instances of SourceCMYKEmulationInfo
            String text_1 = ((SourceCMYKEmulationInfo)o1).toString();
            String text_2 = ((SourceCMYKEmulationInfo)o2).toString();
            int res = 0;
            // Case-insensitive order, e.g. "alpha" sorts before "Beta"; names equal apart from
            // case give 0, and the stable Collections.sort keeps them in scan order.
            res = text_1.compareToIgnoreCase(text_2);
                
            return res;
        }
      }
    
    /**
     * Class - comparator for RGB profiles in the drop-down lists
     * Provides case-insensitive comparison by profile names.
     */
    private class RGBComparator implements Comparator {
        public int compare(Object o1, Object o2) {  // arguments are guaranteed to be instances of RGBProfileInfo
            String text_1 = ((RGBProfileInfo)o1).toString();
            String text_2 = ((RGBProfileInfo)o2).toString();
            int res = 0;
            // Same rule as EmulationComparator, applied to RGB entries' display text, e.g. "sRGB"
            // sorts after "Adobe RGB".
            res = text_1.compareToIgnoreCase(text_2);
                
            return res;
        }
      }
}
