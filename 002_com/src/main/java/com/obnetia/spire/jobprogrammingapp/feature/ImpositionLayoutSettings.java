/*
 * Builds and drives a Swing panel for choosing an imposition layout: a Custom rows-by-columns
 * layout, Best Fit, or a template file, plus print method, binding, north-south and 90-degree
 * rotation. Job values come in through setView (a whole JobData) or updateView (only changed
 * keys), which rebuild combo lists from widget-value tables cached by init, select matching
 * entries and then call guiDependencies to enable controls. User edits go out through item
 * listeners that, while m_loaded is true, put the changed keys into a Hashtable and call
 * fireFeaturePropertyChanged. m_loaded is cleared around programmatic refills and selections so
 * they are not sent back as edits, and init is expected to run before the views, since they read
 * the tables it caches. getValue, getStatus and the static getReportData turn job data into
 * display text, a validation status and report rows.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ImpositionUtils;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingConstants;

public class ImpositionLayoutSettings extends ImpositionBaseGuiFeature {
    
    /**
     * Display-string key and fixed list position of the Custom entry, which fillTemplateList adds
     * first whenever imposition is on; selecting index 0 therefore maps to the RowsXColumns mode.
     */
    protected static final String CUSTOM = "Custom";
    protected static final int CUSTOM_INDEX = 0;
    /**
     * Best Fit sits at index 1 only when isBestFitAvailable allows it; for other methods index 1
     * holds the first template file, which guiDependencies tells apart by requiring a String item
     * and the selection handler by testing for ImpTemplateInfo first.
     */
    protected static final String BEST_FIT = "Best_Fit";
    protected static final int BEST_FIT_INDEX = 1;
    
    protected SLabel templateSLabel = new SLabel();
    protected SComboBox templateSComboBox = new SComboBox();
    protected SLabel rowsLabel = new SLabel();
    protected SLabel columnsLabel = new SLabel();
     protected SLabel xLabel = new SLabel();
    protected SLabel layoutSLabel = new SLabel();
    protected SLabel printMethodLabel = new SLabel();
    protected SComboBox rowsComboBox = new SComboBox();
    protected SComboBox columnsComboBox = new SComboBox();
    protected SComboBox printMethodComboBox = new SComboBox();
    protected SCheckBox northSouthCheckBox = new SCheckBox();
    protected SCheckBox rotate90degCheckBox = new SCheckBox();
    protected SLabel bindingLabel = new SLabel();
    protected SComboBox bindingComboBox = new SComboBox();
    protected boolean m_custom = false;
    /**
     * Last z-sort flag seen by setView or updateView; a flip only forces the template list to be
     * rebuilt while the cached method is step-repeat.
     */
    protected boolean m_isZSort = false;
    /**
     * Last imposition method value taken from job data, compared against new values so the
     * template, rows, columns and print-method lists are rebuilt only when the method changes;
     * init resets it to null so the next setView rebuilds them.
     */
    protected Integer m_method = null;
    /**
     * Last rows and columns values from job data, kept so updateView can rebuild the binding list
     * even when only one of them, or neither, arrives in an update.
     */
    protected Integer m_rows = null;
    protected Integer m_columns = null;
    protected boolean m_fitToSheet = false;
    protected String m_template;
    /**
     * Optional values for ImpositionTemplates, reloaded on every init call.
     */
    protected ValueList m_templateValueList;

    
    /**
     * Lookup tables from a widget key such as ImpositionMethodNone, Rotate90 or ZSortingYes to the
     * value stored in job data; init fetches each only while it is null, and the code compares job
     * values against their entries with equals.
     */
    protected Hashtable m_zSortWidgetsValues = null;
    protected Hashtable m_methodWidgetsValues = null;
    protected Hashtable m_bindingWidgetsValues = null;
    protected Hashtable m_duplexWidgetsValues = null;
    protected Hashtable m_rotateWidgetsValues = null;
    
    
    
    /**
     * Imposition values
     */
    protected Integer m_ImpositionMethod = null;
    protected String m_ImpositionTrimSize = null;
    protected Float m_ImpositionTrimWidth = null;
    protected Float m_ImpositionTrimHeight = null;
    protected String m_ImpositionOrientation = null;
    protected Float m_ImpositionTotalCreepIn = null;
    protected Float m_ImpositionStartCreepOut = null;
    protected Float m_ImpositionMarginSize = null;
    protected Float m_ImpositionGutterSize = null;
    protected Float m_ImpositionSpineTrimSize = null;
    protected Boolean m_ImpositionToFold = null;
    protected Float m_ImpositionBleed = null;
    protected Integer m_ImpositionSheetLeadingEdge = null;
    protected Float m_ImpositionSheetHeight = null;
    protected Float m_ImpositionSheetWidth = null;
    
  
    protected static final int PREVIEW_HEIGHT = 120;
    /**
     * Pixel x positions for the right-hand column of controls: the column headings and template
     * combo start at 100 + 7 = 107, the combos on the later rows at 106.
     */
    protected static final int CENTER_LEFT_EDGE = 100;
    protected static final int CENTER_RIGHT_EDGE = 106;
    /**
     * Width in pixels of the rows and columns combos and of their headings.
     */
    protected static final int ROW_COLUMN_WIDTH = 68;
    
    /**
     * Set once in jbInit from the Template_Builder parameter; while false, fillTemplateList offers
     * only the Custom and Best Fit entries and no template files.
     */
    protected boolean isTemplateBuilderFeature = false;
    
    /**
     * m_loaded stays false while listeners are wired and components placed, so no item event
     * raised during setup reaches fireFeaturePropertyChanged; an exception during setup is caught
     * and the panel is still marked loaded.
     */
    public ImpositionLayoutSettings() {
        m_loaded = false;
        try {
            jbInit();
            initGui();
        }
        catch(Exception ex) {
        }
        m_loaded = true;
    }
    
    
    /**
     * Sets localized texts and absolute bounds: labels at x 0, controls from x 106 or 107, and
     * rows of controls 26 pixels apart from y 72 down to 176. The columns combo sits left of the X
     * label and the rows combo right of it, matching the heading order of columnsLabel then
     * rowsLabel.
     */
    protected void initGui(){
      showConstraintLabelText(false);
      setTitleText(getDisplayString("Template_options"));
      templateSLabel.setText(getDisplayString("Layout_"));
      rowsLabel.setText(getDisplayString("Rows"));
      columnsLabel.setText(getDisplayString("Columns"));
      xLabel.setText(getDisplayString("X"));
      printMethodLabel.setText(getDisplayString("Print_Method_"));
      bindingLabel.setText(getDisplayString("Binding_"));
      northSouthCheckBox.setText(getDisplayString("NorthSouth"));
      rotate90degCheckBox.setText(getDisplayString("Rotate_90_deg"));
      xLabel.setHorizontalAlignment(SwingConstants.CENTER);
      // With the 24-pixel X gap the full-width combos are 136 + 24 = 160 wide, so one starting at
      // 106 ends at 266, the same right edge as the rows combo at 106 + 68 + 24 = 198 plus its
      // width 68.
      int rowsColumnsSpace = 24; // how much width we give to X

      templateSLabel.setBounds(new Rectangle(0, 28, 60, 20));
      templateSComboBox.setBounds(new Rectangle(CENTER_LEFT_EDGE + 7, 28, 136 + rowsColumnsSpace, 20));


      columnsLabel.setBounds(new Rectangle(CENTER_LEFT_EDGE + 7, 54, ROW_COLUMN_WIDTH, 20));
      // Rows heading x is 107 + 68 + 24 = 199, one pixel right of the rows combo at 198, the same
      // shift as the columns heading at 107 over its combo at 106.
      rowsLabel.setBounds(new Rectangle((CENTER_LEFT_EDGE + 7 + ROW_COLUMN_WIDTH + rowsColumnsSpace), 54, ROW_COLUMN_WIDTH, 20));
      layoutSLabel.setBounds(new Rectangle(0, 72, 100, 20));
      columnsComboBox.setBounds(new Rectangle(CENTER_RIGHT_EDGE, 72, ROW_COLUMN_WIDTH, 20));
      rowsComboBox.setBounds(new Rectangle(CENTER_RIGHT_EDGE + ROW_COLUMN_WIDTH + rowsColumnsSpace, 72, ROW_COLUMN_WIDTH, 20));
      xLabel.setBounds(new Rectangle(CENTER_RIGHT_EDGE + ROW_COLUMN_WIDTH, 72, rowsColumnsSpace, 20));
      printMethodLabel.setBounds(new Rectangle(0, 98, 100, 20));
      printMethodComboBox.setBounds(new Rectangle(106, 98, 136 + rowsColumnsSpace, 20));
      bindingLabel.setBounds(new Rectangle(0, 124, 100, 20));
      bindingComboBox.setBounds(new Rectangle(106, 124, 136 + rowsColumnsSpace, 20));
      // The check boxes take the panel width as it stands at the moment initGui runs.
      northSouthCheckBox.setBounds(new Rectangle(0, 150, this.getWidth(), 20));
      rotate90degCheckBox.setBounds(new Rectangle(0, 176, this.getWidth(), 20));
    }
    
    /**
     * Title of the feature, separate from the Template_options heading text set in initGui.
     */
    public String getTitle() {
        return getDisplayString("Template");
    }

    /**
     * Method Returns a Vector of String 
     * containing feature key names that are related to the implemented feature. 
     */
    public java.util.Vector getFeatureKeyNames() {
        // These strings, including the lower-case impositionZSorting, must match exactly the keys
        // read with getCurrentValue and put into the fired Hashtables below.
        Vector resVector = new Vector();
        
        resVector.add("TemplateName");
        resVector.add("ImpositionFitToSheet");
        resVector.add("ImpositionMethod");
        resVector.add("impositionZSorting");
        resVector.add("ImpositionTemplates");
        resVector.add("ImpositionMode");
        resVector.add("ImpositionPrintMethod");
        resVector.add("ImpositionRotate");
        resVector.add("ImpositionRows");
        resVector.add("ImpositionColumns");
        resVector.add("ImpositionNorthSouth");
        resVector.add("ImpositionBinding");


        return resVector;
    }
    


     /**
      * Builds report rows without an instance, reading widget tables from the model. Returns null
      * when the method value or method table is missing; an empty vector when the method is
      * ImpositionMethodNone, the mode or its table is missing, the mode is neither TemplateName
      * nor RowsXColumns (Best Fit, for example), or a TemplateName job has no z-sort value;
      * otherwise one Template row. An exception is printed and the vector as built so far is
      * returned.
      */
     public static Vector getReportData(JTModel model, JobData data) {
         Vector resVector = null;
         try {
            Hashtable methodWidgetsValues = model.getWidgetsValues("ImpositionMethod"); 
            Object method = data.getCurrentValue("ImpositionMethod");
            if (method != null && methodWidgetsValues != null) {
                resVector = new Vector();
                if (!method.equals(methodWidgetsValues.get("ImpositionMethodNone"))) {
                    Object category = data.getCurrentValue("ImpositionMode");
                    
                    Hashtable categoryWidgetsValues = model.getWidgetsValues("ImpositionMode");
                    if (category != null && categoryWidgetsValues != null) {  
                        // Step-repeat decides which template files qualify and, for predefined
                        // layouts, whether north-south is considered.
                        boolean isStepRepeat = method.equals(methodWidgetsValues.get("ImpositionMethodStepRepeat"));
                        if (category.equals(categoryWidgetsValues.get("TemplateName"))) {
                            Object template = data.getCurrentValue("TemplateName");                
                            Object zSort = data.getCurrentValue("impositionZSorting");
                            Hashtable zSortwidgetsValues = model.getWidgetsValues("ZSorting"); 
                            // The Template row is added only when a z-sort value and the ZSorting
                            // table both exist; without them a TemplateName job reports nothing.
                            if (zSort != null && zSortwidgetsValues != null) {  
                                boolean isZSort = zSort.equals(zSortwidgetsValues.get("ZSortingYes")); 
                                fillReportUserDefinedValues((String)template, isStepRepeat, isZSort, model, resVector);
                            }
                        } else if ( category.equals(categoryWidgetsValues.get("RowsXColumns"))) {
                            fillReportPredefinedValues(isStepRepeat, model, data, resVector);                   
                        }
                    }
                }
            }
         } catch ( Exception e ) {
            e.printStackTrace();
         }
         return resVector;
     }
     
     /**
      * Finds the job's template by file name in the model's ImpositionTemplates values and adds
      * one Template row. The value is set only when the template's step-repeat capability equals
      * the job's, and, for step-repeat with z-sorting on, the template can z-sort; otherwise, or
      * with no match, the row is added with no value set here. Example: a step-repeat job with
      * z-sort yes and a template whose canZSort is false yields a row without a value.
      */
     protected static void fillReportUserDefinedValues(String template, boolean isStepRepeat, boolean isZSort, JTModel model, Vector resVector) {
            try {
                ReportData reportData = new ReportData(m_resourceBundle.getString("Template"), 3);
                ValueList templateValueList = model.getOptionalValues("ImpositionTemplates");
                ImpTemplateInfo templateInfo = null;
                try {
                    if (templateValueList != null && template != null && template.length() > 0) {
                        // Resets the list cursor so the search starts at the first entry, whatever
                        // position earlier iteration left it at.
                        templateValueList.rewind();
                        // Stops at the first entry whose file name equals the job's TemplateName;
                        // each entry is cast to ImpTemplateInfo, and an exception during the
                        // search is caught, leaving templateInfo null unless a match came first.
                        for (ImpTemplateInfo info = (ImpTemplateInfo) templateValueList.nextValue(); info != null; info = (ImpTemplateInfo) templateValueList.nextValue()) {
                            if (template.equals(info.getTemplateFileName())) {
                                templateInfo = info;
                                break;
                            } 
                        }
                    }
                } 
                catch (Exception ex) {}
                if (templateInfo != null) {
                    if (templateInfo.getCanStepRepeat().booleanValue() == isStepRepeat) {
                        if (isStepRepeat && isZSort) {
                            if ( templateInfo.getCanZSort() ) {                   
                                reportData.setValue(templateInfo.getTemplateFullDisplayName());   
                            }
                        } else {
                            reportData.setValue(templateInfo.getTemplateFullDisplayName());             
                        }
                    }
                }
                resVector.addElement(reportData);
            } catch ( Exception ex ) {}
     }
     
     /**
      * Describes a Custom layout by building the system template name from rows, columns, rotation
      * and print method. Example: rows 2, columns 1, Rotate90, DuplexHeadToHead and step-repeat
      * with north-south true give isRotated true, isHTT false, isDuplex true and isNorthSouth
      * true.
      */
     protected static void fillReportPredefinedValues(boolean isStepRepeat, JTModel model, JobData data, Vector resVector) {
       ReportData reportData = new ReportData(m_resourceBundle.getString("Template"), 3);  
       Hashtable rotateWidgetsValues = model.getWidgetsValues("ImpositionRotate");
       Hashtable duplexWidgetsValues = model.getWidgetsValues("Duplex");
       Object rows = data.getCurrentValue("ImpositionRows");
       Object columns = data.getCurrentValue("ImpositionColumns");
       Object rotate = data.getCurrentValue("ImpositionRotate");
       Object duplex = data.getCurrentValue("ImpositionPrintMethod");                 
       boolean isNorthSouth = false;
       // North-south is read only for step-repeat; other methods pass false whatever the job
       // holds.
       if ( isStepRepeat ) {
           Object northSouth = data.getCurrentValue("ImpositionNorthSouth");
           if ( northSouth != null ) {
               isNorthSouth = ((Boolean)northSouth).booleanValue();                   
           }                         
       }         
       Object rotate90 = rotateWidgetsValues.get("Rotate90");
       // The widget value is the receiver of equals, so a missing job value gives false rather
       // than an exception.
       boolean isRotated = rotate90.equals(rotate);
       Object simplex = duplexWidgetsValues.get("Duplex_None");
       Object duplexH2T = duplexWidgetsValues.get("DuplexHeadToToe");      
       boolean isHTT = duplexH2T.equals(duplex);
       // Any print method other than Duplex_None counts as duplex, so head-to-head and head-to-toe
       // both set isDuplex, and isHTT separates them.
       boolean isDuplex = !simplex.equals(duplex);
       String templateDisplyStr = ImpTemplateInfo.getSystemTemplateFullDisplayName((Integer)rows, (Integer)columns, isRotated, isStepRepeat, isHTT, isNorthSouth, isDuplex);
       reportData.setValue(templateDisplyStr);   
       resVector.addElement(reportData);
     }
    
    
    /**
     * Caches the widget tables, fetching each only while it is still null, and reloads the
     * template value list on every call. m_method is cleared so the next setView sees a method
     * change and rebuilds the template, rows, columns and print-method lists.
     */
    public void init(com.obnetia.spire.jobprogrammingapp.JTModel jtModel) {
        super.init(jtModel);
        if ( m_methodWidgetsValues == null) {
            m_methodWidgetsValues = jtModel.getWidgetsValues("ImpositionMethod");
        }
        if ( m_duplexWidgetsValues == null) {
            m_duplexWidgetsValues = jtModel.getWidgetsValues("Duplex");
        }
        if ( m_rotateWidgetsValues == null) {
            m_rotateWidgetsValues = jtModel.getWidgetsValues("ImpositionRotate");
        }        
        m_loaded = false;
        m_method = null;
        if ( m_zSortWidgetsValues == null ) {
                m_zSortWidgetsValues = jtModel.getWidgetsValues("ZSorting");
        }
        if ( this.m_bindingWidgetsValues == null ) {
                m_bindingWidgetsValues = jtModel.getWidgetsValues("ImpositionBinding");
        }        
        m_templateValueList  = jtModel.getOptionalValues("ImpositionTemplates");
        m_loaded = true;
    }
    
    /**
     * Allows features to update their selectable values.
     * @param optionalValues
     */
    public void updateOptionalValues(java.util.Hashtable optionalValues) {
        // The chosen template is restored after the refill. Its list is rebuilt from the cached method and
        // z-sort flag, so it reflects the last state seen by setView or updateView.
        if (optionalValues != null) {
            // Reacts only to a refreshed ImpositionTemplates list; other optional values leave the
            // panel untouched.
            if ( optionalValues.containsKey("ImpositionTemplates") ) {
                // The prior m_loaded is restored rather than set to true, so a call made while an
                // update has loading turned off does not turn event firing back on early.
                boolean loaded = m_loaded;
                m_loaded = false;
                ImpTemplateInfo selectedInfo = null;
                // The selection is captured before fillTemplateList empties the combo; only a
                // template file is restored, so a Custom or Best Fit selection is not reapplied
                // here.
                if ( templateSComboBox.getSelectedItem() instanceof ImpTemplateInfo) {
                    selectedInfo = (ImpTemplateInfo)templateSComboBox.getSelectedItem();
                }
                fillTemplateList(this.m_method, this.m_isZSort);
                if ( selectedInfo != null ) {
                    setSelectedTemplate(selectedInfo.getTemplateFileName());
                }
                m_loaded = loaded;
            }
        }
    }
  
    /**
     * Returns 1 when the job's template cannot be used and 0 otherwise. Only a job with imposition
     * on and mode TemplateName is checked; it fails when the name is null or empty, unknown to
     * ImpositionUtils, when the template's step-repeat capability differs from the method, or when
     * step-repeat with z-sorting meets a template that cannot z-sort. Example: StepRepeat,
     * ZSortingYes and a template with canStepRepeat true but canZSort false give 1.
     */
    protected int getTemplateStatus(JobData data) {
            int res = 0;
            boolean impositionOn = false;
        
            Object method = data.getCurrentValue("ImpositionMethod");
            // With no method value or method table, imposition counts as off and the status stays
            // 0.
            if ( method != null && this.m_methodWidgetsValues != null ) { 
                if ( method.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
                    impositionOn = false;
                } else {
                    impositionOn = true;
                }
            }
            
            if ( impositionOn ) {
                Object category = data.getCurrentValue("ImpositionMode");
                if ( category != null && m_categoryWidgetsValues != null) {
                    if ( category.equals(m_categoryWidgetsValues.get("TemplateName")) ) {
                        String template = (String)data.getCurrentValue("TemplateName");
                        if ( template != null && template.length() > 0) {
                            ImpTemplateInfo info = getImpTemplateInfo(template);
                            if ( info == null) {
                                res = 1;
                            } else {
                                Object zSort = data.getCurrentValue("impositionZSorting");
                                boolean isStepRepeat = method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"));
                                // A null zSort value counts as z-sorting off.
                                boolean isZSort = zSort != null && zSort.equals(m_zSortWidgetsValues.get("ZSortingYes"));
                                if ( isStepRepeat != info.getCanStepRepeat().booleanValue() ) {
                                   res = 1;
                                } 
                                
                                if ( isStepRepeat && isZSort && !info.getCanZSort() ) {
                                  res = 1;
                                } 
                            }
                        } else {
                            res = 1;
                        }
                        
                    } 
                }                
            }
            return res;
    }
    
    /**
     * Only the ImpositionTemplates key is validated; every other key returns 0. On failure the
     * template name is appended to missingValues when non-empty, so an empty name gives status 1
     * with nothing appended.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        int res = 0;
        if ( "ImpositionTemplates".equals(keyName) ) {
            res = this.getTemplateStatus(data);
            if (res != 0 ) {
                String template = (String)data.getCurrentValue("TemplateName");
                if ( template != null && template.length() > 0) {
                    missingValues.addElement(template);
                }
            }
        }
        return res;
    }

    @Override
    public void setFocusNonValidItem() {
        // The template combo is the only control getStatus validates, so it takes the focus.
        templateSComboBox.requestFocus();        
    }
    
    
    /**
     * Shows the constraint text only when the method is ImpositionMethodNone; a null method or
     * missing method table hides it.
     */
    protected void setConstraintLabel(Object methodValue) {
        boolean showLabel = false;
        if ( methodValue != null && m_methodWidgetsValues != null ) {
            if ( methodValue.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
                    showLabel = true;
                } else {
                    showLabel = false;
                }
        }
        this.showConstraintLabelText(showLabel);        
    }
    
    
    /**
     * Matches by WidgetInfo value, not display text; the loop does not stop at a match, so with
     * duplicate values the last one wins, and with no match the selection is unchanged.
     */
    protected void setSelectedBindingValue(Object binding) {
        
        if ( binding != null) {
            for ( int i = 0; i < bindingComboBox.getItemCount(); i++) {
                WidgetInfo w = (WidgetInfo) bindingComboBox.getItemAt(i);
                if (binding.equals(w.getValue())) {
                    bindingComboBox.setSelectedIndex(i);
                }
            }
        }        
    }

    
    /**
     * Loads the whole panel from job data with m_loaded false, so the selections made here fire no
     * property changes. Lists are rebuilt before selections are applied because indexes depend on
     * list contents; rows and columns are set before setBindingValues because binding choices
     * depend on them; guiDependencies runs last so enabling reflects the final selections.
     */
    public String setView(JobData data) {
        super.setView(data);
        String res = "";
        m_loaded = false;
        try {
            if (data != null) {
                Object method = data.getCurrentValue("ImpositionMethod");
                Object zSort = data.getCurrentValue("impositionZSorting");
                if ( method != null) {
                    // A missing z-sort value keeps the previous flag rather than turning z-sorting
                    // off.
                    boolean isZSort = this.m_isZSort;
                    if ( zSort!= null && m_zSortWidgetsValues != null) {
                        isZSort = zSort.equals(m_zSortWidgetsValues.get("ZSortingYes"));                        
                    }
                    // Rebuilds when the method differs from the cached one, or when the cached
                    // method is step-repeat and the z-sort flag flipped. Example: cached
                    // StepRepeat with z-sort off and a job holding ZSortingYes triggers a rebuild;
                    // the same flip under SaddleStitch does not.
                    if (m_method == null || !m_method.equals(method)
                        || (m_method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat")) && m_isZSort != isZSort) ) {
                        fillTemplateList((Integer)method, isZSort);
                        setImpMethodValues(method);
                    }                   
                    m_method = (Integer)method;
                    this.m_isZSort = isZSort;                    
                }
                // The mode picks the template entry: RowsXColumns selects Custom at index 0,
                // BestFit selects index 1, and TemplateName looks the file up by name.
                Object category = data.getCurrentValue("ImpositionMode");
                logInfo("ImpositionTemplate: setView() - category = " + category);
                if (category != null && m_categoryWidgetsValues != null) {
                    if (category.equals(m_categoryWidgetsValues.get("RowsXColumns")))  {
                        templateSComboBox.setSelectedIndex(CUSTOM_INDEX);
                    } else if (category.equals(m_categoryWidgetsValues.get("BestFit"))) {
                        templateSComboBox.setSelectedIndex(BEST_FIT_INDEX);
                    } else if (category.equals(m_categoryWidgetsValues.get("TemplateName"))) {
                        Object template = data.getCurrentValue("TemplateName");         
                        if ( template != null ) {
                            setSelectedTemplate((String)template);                        
                        }
                    }
                }
                Object rows = data.getCurrentValue("ImpositionRows");
                Object columns = data.getCurrentValue("ImpositionColumns");
                setSelectedItem(this.rowsComboBox, (Integer)rows);
                setSelectedItem(this.columnsComboBox, (Integer)columns);
                // The casts require Integer or null; null values are cached as they are, and
                // setBindingValues then leaves the binding list untouched.
                m_rows =(Integer)rows;
                m_columns = (Integer)columns;
                
                setBindingValues(m_rows, m_columns);
                
                Object rotateValue = data.getCurrentValue("ImpositionRotate");
                Object rotate90 = m_rotateWidgetsValues.get("Rotate90");
                 
                // Rotate90 is the receiver of equals, so any other or missing job value clears the
                // check box.
                rotate90degCheckBox.setSelected(rotate90.equals(rotateValue));
                Object duplexValue = data.getCurrentValue("ImpositionPrintMethod");
                setSelectedPrintMethod(duplexValue);
                setSelectedBindingValue(data.getCurrentValue("ImpositionBinding"));
                Object northSouth = data.getCurrentValue("ImpositionNorthSouth");
                // Without a north-south value the check box keeps its previous state.
                if ( northSouth != null) {
                    this.northSouthCheckBox.setSelected( ((Boolean) northSouth).booleanValue());
                }
            }
        } catch(Exception ex) {
        }
        guiDependencies();
        Object methodValue = data.getCurrentValue("ImpositionMethod");
        setConstraintLabel(methodValue);
        m_loaded = true;
        return res;
    }
    
    /**
     * Features can update their view by
     * specifing what fields to update.
     * In case they need to update all their fields
     * they can call setView(JobData).
     * @param currentValues
     * @return
     */
    public String updateView(java.util.Hashtable currentValues) {
        String res = "";
        m_loaded = false;
        try {
            if ( currentValues != null) {
                // Collects both rebuild triggers: a new method value and a z-sort flip under
                // step-repeat.
                boolean methodChanged = false;
                if ( currentValues.containsKey("ImpositionMethod") ) {
                    Object method = currentValues.get("ImpositionMethod");
                    if ( method != null ) {
                        if ( method != null) {                              
                            if ( m_method == null) {
                                methodChanged = true;
                            } else {
                                methodChanged = !method.equals(m_method);
                            }
                        }
                    }
                    // A null method value clears m_method without triggering a rebuild.
                    m_method = (Integer)method;                    
                }
                if ( currentValues.containsKey("impositionZSorting") ) {
                    Object zSort = currentValues.get("impositionZSorting");
                    boolean isZSort = this.m_isZSort;
                    if ( zSort!= null && m_zSortWidgetsValues != null) {
                        isZSort = zSort.equals(m_zSortWidgetsValues.get("ZSortingYes"));
                    }
                    // Compares against m_method as just updated, so when method and z-sort arrive
                    // together the step-repeat check uses the new method.
                    if (m_method != null && m_method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat")) 
                        && m_isZSort != isZSort ) {
                        methodChanged = true;
                    } 
                    this.m_isZSort = isZSort;
                }
                // The rebuild uses cached values, so a z-sort change arriving alone is applied
                // with the method kept from an earlier update.
                if ( methodChanged ) {
                    fillTemplateList(this.m_method, this.m_isZSort);
                    setImpMethodValues(m_method);
                }
                if ( currentValues.containsKey("ImpositionMode") ) {
                    Object category = currentValues.get("ImpositionMode");
                    if (category != null && m_categoryWidgetsValues != null) {
                        if (category.equals(m_categoryWidgetsValues.get("RowsXColumns")))  {
                            templateSComboBox.setSelectedIndex(CUSTOM_INDEX);
                        } else if (category.equals(m_categoryWidgetsValues.get("BestFit"))) {
                            templateSComboBox.setSelectedIndex(BEST_FIT_INDEX);
                        } else if (category.equals(m_categoryWidgetsValues.get("TemplateName"))  && currentValues.containsKey("TemplateName") ) {
                            Object template = currentValues.get("TemplateName");   
                            if ( template != null ) {
                                setSelectedTemplate((String)template);
                            }
                        }
                    }
                }
                if ( currentValues.containsKey("ImpositionRows") ) {                    
                    Object rows = currentValues.get("ImpositionRows");
                    setSelectedItem(this.rowsComboBox, (Integer)rows);
                    m_rows = (Integer) rows;
                    
                }
                if ( currentValues.containsKey("ImpositionColumns") ) {                    
                    Object columns = currentValues.get("ImpositionColumns");
                    setSelectedItem(this.columnsComboBox, (Integer)columns);
                    m_columns = (Integer)columns;
                }
                // Binding choices are rebuilt on every update from the cached rows and columns,
                // even when neither key is present, so a method change alone also refreshes them.
                this.setBindingValues(m_rows, m_columns);
                
                
                if ( currentValues.containsKey("ImpositionPrintMethod") ) {                    
                    Object duplexValue = currentValues.get("ImpositionPrintMethod");
                    setSelectedPrintMethod(duplexValue);
                }
                if ( currentValues.containsKey("ImpositionRotate") ) {                    
                    Object rotate90 = m_rotateWidgetsValues.get("Rotate90");
                    Object rotateValue = currentValues.get("ImpositionRotate");
                    this.rotate90degCheckBox.setSelected(rotate90.equals(rotateValue));
                }
                
                if ( currentValues.containsKey("ImpositionBinding") ) {                    
                    setSelectedBindingValue(currentValues.get("ImpositionBinding"));
                }
                
                if ( currentValues.containsKey("ImpositionNorthSouth") ) {                    
                    Object northSouth = currentValues.get("ImpositionNorthSouth");
                    this.northSouthCheckBox.setSelected(((Boolean) northSouth).booleanValue());
                }
            }
        } catch(Exception ex) {
        }
        guiDependencies();
        Object methodValue = currentValues.get("ImpositionMethod");
        if ( methodValue != null) {
            setConstraintLabel(methodValue);
        }
        m_loaded = true;        
        super.updateView(currentValues);
        return res;
    }
    
    
    /**
     * Returns the text shown for the layout: a template's toString in TemplateName mode, a system
     * layout name in any other mode including Best Fit, and m_selectSTR when imposition is off,
     * the mode is missing, z-sort is missing in TemplateName mode, the template fails the checks,
     * or a step throws.
     */
    public String getValue(JobData data) {
        
        String res = m_selectSTR;
        
        try {
            if (data != null) {
                final String template = (String) data.getCurrentValue("TemplateName");
                Object method = data.getCurrentValue("ImpositionMethod");
                if ( !method.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
                    Object category = data.getCurrentValue("ImpositionMode");
                    if (category != null && m_categoryWidgetsValues != null) {
                        if (category.equals(m_categoryWidgetsValues.get("TemplateName"))) {
                            boolean isStepRepeat = method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"));
                            Object zSort = data.getCurrentValue("impositionZSorting");
                            boolean isZSort = false;
                            if ( zSort != null && m_zSortWidgetsValues != null) {
                                isZSort = zSort.equals(m_zSortWidgetsValues.get("ZSortingYes"));
                                // The template is resolved through ImpositionUtils, as in
                                // getTemplateStatus, while the static report path searches the
                                // model's ImpositionTemplates list instead.
                                ImpTemplateInfo info = getImpTemplateInfo(template);
                                if ( info != null ) {
                                    if (info.getCanStepRepeat().booleanValue() == isStepRepeat) {                                        
                                        if ( isStepRepeat && isZSort ) {
                                            if ( info.getCanZSort() ) {                                        
                                                res = info.toString();                        
                                            }
                                        } else {
                                            res = info.toString();                                        
                                        }                                                      
                                    }
                                }
                            }
                            
                        } else {
                            res = getPredefinedTemplateDisplayName(data);
                        }
                    }
                }
            }
        } catch ( Exception e ) {
        }
        return res;
    }
    
    /**
     * Builds the same kind of description as fillReportPredefinedValues but from the cached tables
     * and through getSystemDisplay, which takes no simplex-or-duplex flag; only the head-to-toe
     * case is passed.
     */
    protected String getPredefinedTemplateDisplayName(JobData data) {
        String templateDisplayStr = "";
        Object method = data.getCurrentValue("ImpositionMethod");
        Object rows = data.getCurrentValue("ImpositionRows");
        Object columns = data.getCurrentValue("ImpositionColumns");
        Object rotate = data.getCurrentValue("ImpositionRotate");
        Object duplex = data.getCurrentValue("ImpositionPrintMethod");                 
        boolean isNorthSouth = false;
        boolean isStepRepeat = method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"));
        
        if ( isStepRepeat ) {
            Object northSouth = data.getCurrentValue("ImpositionNorthSouth");
            if ( northSouth != null ) {
                isNorthSouth = ((Boolean)northSouth).booleanValue();                   
            }                         
        }         
        Object rotate90 = m_rotateWidgetsValues.get("Rotate90");
        boolean isRotated = rotate90.equals(rotate);
        Object duplexH2T = m_duplexWidgetsValues.get("DuplexHeadToToe");
        boolean isHTT = duplexH2T.equals(duplex);
        
        templateDisplayStr = ImpTemplateInfo.getSystemDisplay((Integer)rows, (Integer)columns, isRotated, isStepRepeat, isHTT, isNorthSouth);
        return templateDisplayStr;    
    }
    
    /**
     * Null or empty names return null without consulting ImpositionUtils.
     */
    protected ImpTemplateInfo getImpTemplateInfo(String template ) {
        ImpTemplateInfo resInfo = null;
        if ( template!= null && template.length() > 0) {
            ImpositionUtils utils = ImpositionUtils.getInstance();
            resInfo = utils.getTemplateInfoByFileName(template);
        }
        return resInfo;
    }
    
    /**
     * Enables controls from the template selection and the cached method. Custom enables rows,
     * columns, the X label, print method, rotation, and north-south when isNorthSouthValid allows
     * it; binding also needs saddle stitch or perfect bound. Best Fit enables only print method
     * and disables rotation. A template file or the m_selectSTR placeholder leaves only rotation
     * enabled.
     */
    protected void guiDependencies() {
        Object obj = templateSComboBox.getSelectedItem();
        int i = templateSComboBox.getSelectedIndex();
        // The String test keeps a template file at index 1, which sits there when Best Fit is
        // absent, from counting as Best Fit; the placeholder is excluded by its text.
        boolean custom = obj instanceof String && !obj.equals(m_selectSTR) && i == CUSTOM_INDEX;
        boolean bestFit = obj instanceof String && !obj.equals(m_selectSTR) && i == BEST_FIT_INDEX;
        boolean isSS = m_method != null && m_method.equals(m_methodWidgetsValues.get("ImpositionMethodSaddleStitch"));
        boolean isPB = m_method != null && m_method.equals(m_methodWidgetsValues.get("ImpositionMethodPerfectBound"));
         
        rowsLabel.setEnabled(custom);
        columnsLabel.setEnabled(custom);
        xLabel.setEnabled(custom);
        rowsComboBox.setEnabled(custom);
        columnsComboBox.setEnabled(custom);
        printMethodLabel.setEnabled(custom || bestFit);
        printMethodComboBox.setEnabled(custom || bestFit);        
        bindingLabel.setEnabled( custom && (isSS || isPB));
        bindingComboBox.setEnabled( custom && (isSS || isPB));
        northSouthCheckBox.setEnabled(custom);
        rotate90degCheckBox.setEnabled( !bestFit);
        // North-south first follows custom, then for Custom is narrowed to the layouts
        // isNorthSouthValid accepts.
        if ( custom ) {
          northSouthCheckBox.setEnabled( isNorthSouthValid());
        }
        
    }
   
    /**
     * Finds out should be best fit shown in combo box.
     * @param method
     * @return <code>true</code>, if bestfit option should be allowed,
     * <code>false</code> otherwise.
     */
    private boolean isBestFitAvailable(Integer method) {
        if (method == null) {
            return false;
        }
        // Best Fit is offered for StepRepeat and StepContinue and for no other method.
        return method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat")) ||
                method.equals(m_methodWidgetsValues.get("ImpositionMethodStepContinue"));
    }
    
    /**
     * Empties the template combo and refills it: nothing when the method is null or
     * ImpositionMethodNone, otherwise the Custom string, the Best Fit string when the method
     * allows it, and, only with Template Builder on, the method's custom templates sorted by
     * display text. Examples: StepContinue without Template Builder gives Custom, Best_Fit;
     * SaddleStitch with it gives Custom then the sorted templates. Built-ins are Strings and
     * templates are ImpTemplateInfo, a split that guiDependencies, findTemplate and the selection
     * handler rely on.
     */
    protected void fillTemplateList(Integer method, boolean isZSort) {
        try {
            templateSComboBox.removeAllItems();
            ImpositionUtils utils = ImpositionUtils.getInstance();
            boolean isImpositionOn = ((method != null) && !method.equals(m_methodWidgetsValues.get("ImpositionMethodNone")));
            if (isImpositionOn) {
                templateSComboBox.addItem(getDisplayString(CUSTOM));
                // add Best Fit option, if available
                if (isBestFitAvailable(method)) {
                    templateSComboBox.addItem(getDisplayString(BEST_FIT));
                }
                if (this.isTemplateBuilderFeature) {
                    boolean isStepRepeat = method != null && method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"));
                    if (method != null) {
                        // The result is cast to ArrayList and sorted in place, so
                        // getCustomTemplates must return an ArrayList whose entries are all
                        // ImpTemplateInfo for the comparator's casts.
                        ArrayList customTemplates = (ArrayList) utils.getCustomTemplates(isStepRepeat, isZSort, method);
                        Collections.sort(customTemplates, new TemplateNameComparator());
                        for (int i = 0; i < customTemplates.size(); i++) {
                            templateSComboBox.addItem(customTemplates.get(i));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns index of the template in templateSComboBox.
     * @param template
     * @return -1, if template is not in combo box.
     */
    private int findTemplate(String template) {
        // Templates match on file name; other entries, such as Custom, Best Fit and the
        // m_selectSTR placeholder, match on their text, which lets setSelectedTemplate also locate
        // the placeholder.
        for (int i = 0; i < templateSComboBox.getItemCount(); i++) {
            Object t = templateSComboBox.getItemAt(i);
            if (t instanceof ImpTemplateInfo) {
              if (template.equals(((ImpTemplateInfo) templateSComboBox.getItemAt(i)).getTemplateFileName())) {
                return i;
              }
            } else {
                if (template.equals(t.toString())) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    /**
     * If templateName is in combo box, its index will be selected.
     * Else the m_selectSTR option will be selected, and added first
     * if the combo box is empty; otherwise the first item is selected.
     * @param template templateName to select in templateSComboBox.
     */
    private void setSelectedTemplate(String template) {
        // Example: with the list Custom, Best_Fit and an unknown name, no placeholder exists and
        // the list is not empty, so Custom at index 0 is selected.
        int index = findTemplate(template);
        if (index > -1) {
            // Template was found
            templateSComboBox.setSelectedIndex(index);
        } else {
            // Template was NOT found
            // No templates warning exists?
            index = findTemplate(m_selectSTR);
            if (index > -1) {
                templateSComboBox.setSelectedIndex(index);
            } else {
                // no warning (no templates)
                if (templateSComboBox.getItemCount() == 0) {
                    // add warning block
                    templateSComboBox.addItem(m_selectSTR);
                    // and display it
                    templateSComboBox.setSelectedItem(m_selectSTR);
                } else {
                    // select the first item
                    templateSComboBox.setSelectedIndex(0);
                }
            }
        }
    }
    /**
     * Rebuilds binding choices for saddle stitch and perfect bound when rows and columns are
     * known; otherwise the list is left as it is. One column by two rows offers Top and Bottom,
     * two columns by one row offers Left and Right, any other size all four; keys missing from the
     * table are skipped. The previous value is reselected when still offered: 2 by 2 with Top
     * keeps Top, while 1 row by 2 columns drops it.
     */
    protected void setBindingValues(Integer rows, Integer columns) {
        
        if (m_method != null && rows != null && columns != null) {
            if ( m_method.equals(m_methodWidgetsValues.get("ImpositionMethodSaddleStitch")) 
            || m_method.equals(m_methodWidgetsValues.get("ImpositionMethodPerfectBound"))) {
                // Captured before removeAllItems clears the selection, then matched afterwards by
                // value through setSelectedBindingValue.
                Object selectedItem = bindingComboBox.getSelectedItem();                
                bindingComboBox.removeAllItems();
                if ( columns.intValue() == 1 && rows.intValue() == 2 ) {
                    Object obj = this.m_bindingWidgetsValues.get("Top");
                    if ( obj != null) {
                        bindingComboBox.addItem(new WidgetInfo(getDisplayString("Top"), obj));
                    }
                    obj = this.m_bindingWidgetsValues.get("Bottom");
                    if ( obj != null) {
                        bindingComboBox.addItem(new WidgetInfo(getDisplayString("Bottom"), obj));
                    }

                    
                } else if ( columns.intValue() == 2 && rows.intValue() == 1) {
                    Object obj = this.m_bindingWidgetsValues.get("Left");
                    if ( obj != null) {
                        bindingComboBox.addItem(new WidgetInfo(getDisplayString("Left"), obj));
                    }
                    obj = this.m_bindingWidgetsValues.get("Right");
                    if ( obj != null) {
                        bindingComboBox.addItem(new WidgetInfo(getDisplayString("Right"), obj));
                    }


                } else {
                    Object obj = this.m_bindingWidgetsValues.get("Left");
                    if ( obj != null) {
                        bindingComboBox.addItem(new WidgetInfo(getDisplayString("Left"), obj));
                    }
                    obj = this.m_bindingWidgetsValues.get("Right");
                    if ( obj != null) {
                        bindingComboBox.addItem(new WidgetInfo(getDisplayString("Right"), obj));
                    }
                    obj = this.m_bindingWidgetsValues.get("Top");
                    if ( obj != null) {
                        bindingComboBox.addItem(new WidgetInfo(getDisplayString("Top"), obj));
                    }
                    obj = this.m_bindingWidgetsValues.get("Bottom");
                    if ( obj != null) {
                        bindingComboBox.addItem(new WidgetInfo(getDisplayString("Bottom"), obj));
                    }

                }
                if ( selectedItem != null) {
                    this.setSelectedBindingValue(((WidgetInfo)selectedItem).getValue());                    
                }
            }
        }        
    }

    /**
     * StepRepeat and StepContinue get the wide rows and columns range plus a Simplex choice; every
     * other non-null method gets 1, 2 or 4 per side and duplex only. A null value or missing
     * method table changes nothing.
     */
    protected void setImpMethodValues( Object impMethodValue) {
        if ( impMethodValue != null && this.m_methodWidgetsValues != null) {
            if ( impMethodValue.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"))
                || impMethodValue.equals(m_methodWidgetsValues.get("ImpositionMethodStepContinue")) ) {
                initRowsColumnsValues(true);
                initPrintMethodValues(true);
            } else  {
                initRowsColumnsValues(false);
                initPrintMethodValues(false);
            } 
        }
    }


    /**
     * Keeps the rows and columns selections across the refill by value; a value the new list
     * lacks, such as 3 after leaving step-repeat, is not reselected.
     */
    protected void initRowsColumnsValues(boolean isStepRepeat) {
        Integer selectedRow = null;
        Integer selectedColumn = null;
        if ( rowsComboBox.getSelectedItem() != null) {
            selectedRow = (Integer) rowsComboBox.getSelectedItem();
        }
        if ( columnsComboBox.getSelectedItem() != null) {
            selectedColumn = (Integer) columnsComboBox.getSelectedItem();
        }
       
        setRowsColumnsValues(isStepRepeat);
        
        setSelectedItem(rowsComboBox,selectedRow);
        setSelectedItem(columnsComboBox,selectedColumn);
    }
    
    protected void setRowsColumnsValues(boolean isStepRepeat) {
        rowsComboBox.removeAllItems();
        columnsComboBox.removeAllItems();
        if ( isStepRepeat ) {
           // i runs from 1 to 11, giving eleven choices in each combo.
           for (int i = 1; i < 12; i++) {
            rowsComboBox.addItem(new Integer(i));
            columnsComboBox.addItem(new Integer(i));
           }           
        } else {
            // Other methods allow only 1, 2 or 4 per side.
            rowsComboBox.addItem(new Integer(1));
            rowsComboBox.addItem(new Integer(2));
            rowsComboBox.addItem(new Integer(4));
            
            columnsComboBox.addItem(new Integer(1));
            columnsComboBox.addItem(new Integer(2));
            columnsComboBox.addItem(new Integer(4));
        }
    }

    /**
     * Refills the print-method combo with m_loaded false and then restores the caller's setting,
     * so the refill fires no change. Simplex comes first only when enableSimplex is true, followed
     * by head-to-head and head-to-toe. The old value is reselected if still present; Simplex
     * chosen under StepRepeat is absent after a switch to SaddleStitch, so it is not reselected.
     */
    protected void initPrintMethodValues(boolean enableSimplex) {
        boolean loaded = m_loaded;
        m_loaded = false;
        if ( this.m_duplexWidgetsValues != null && m_rotateWidgetsValues != null) {
            WidgetInfo selectedInfo = (WidgetInfo)printMethodComboBox.getSelectedItem();
            // Duplex widget values are cast to String, so the Duplex table must hold String
            // values.
            String simplex = (String)m_duplexWidgetsValues.get("Duplex_None");
            String duplexH2H = (String)m_duplexWidgetsValues.get("DuplexHeadToHead");
            String duplexH2T = (String)m_duplexWidgetsValues.get("DuplexHeadToToe");
            printMethodComboBox.removeAllItems();
            if (enableSimplex) {
              printMethodComboBox.addItem(new WidgetInfo(m_resourceBundle.getString("Simplex"), simplex));
            }
            printMethodComboBox.addItem(new WidgetInfo(m_resourceBundle.getString("Duplex_HTH"), duplexH2H));
            printMethodComboBox.addItem(new WidgetInfo(m_resourceBundle.getString("Duplex_HTT"), duplexH2T));
            if ( selectedInfo != null) {
               // The old entry's value is matched against each entry's value with equals, so it
               // is reselected if the new list still offers it.
               setSelectedPrintMethod(selectedInfo.getValue()); 
            }
        }
        m_loaded = loaded;
    }
    
    /**
     * Selects the first entry whose WidgetInfo value equals duplex; with no match, including a
     * null argument, the selection is unchanged.
     */
    protected void setSelectedPrintMethod( Object duplex) {
       for ( int i = 0; i < printMethodComboBox.getItemCount(); i++) {
           WidgetInfo info = (WidgetInfo) printMethodComboBox.getItemAt(i);
           if ( info.getValue().equals(duplex)) {
              printMethodComboBox.setSelectedIndex(i);
              break;
           }
       }
    }
    
    /**
     * Selects by Integer equality, so the value 2 matches the entry 2 wherever it sits; a null
     * item or a value not in the list leaves the selection unchanged.
     */
    protected void setSelectedItem( SComboBox combobox, Integer item ) {
        if ( item != null) {
            for (int i = 0; i < combobox.getItemCount(); i++) {
                if ( combobox.getItemAt(i).equals(item)) {
                    combobox.setSelectedIndex(i);
                }
            }
        }
    }
    
    
    /**
     * North-south applies only to step-repeat layouts of 1 row by 2 columns or 2 rows by 1 column:
     * 2 rows by 1 column under StepRepeat is valid, while 2 by 2, or any StepContinue layout, is
     * not. It reads the combos' current selections, not the cached m_rows and m_columns.
     */
    protected boolean isNorthSouthValid() {        
        boolean valid = false;
        Integer row = (Integer) rowsComboBox.getSelectedItem();
        Integer col = (Integer) columnsComboBox.getSelectedItem();        
        boolean isStepRepeat = (m_method != null) && m_method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"));
        if ( isStepRepeat && 
            (( rowsComboBox.getSelectedItem().equals(new Integer(1)) && columnsComboBox.getSelectedItem().equals(new Integer(2))) 
            || (rowsComboBox.getSelectedItem().equals(new Integer(2)) && columnsComboBox.getSelectedItem().equals(new Integer(1))))
            ) {
            valid = true;
        }
        return valid;
    }
    /**
     * 
     * @param e
     */
     void templateSComboBoxItemSelected(ItemEvent e) {
         if ( m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
                
                // The placeholder is dropped on the first real choice so it cannot be picked
                // again.
                templateSComboBox.removeItem(m_selectSTR);
                Object obj = e.getItem();
                Object mode =null;
                String template = "";
                if (obj instanceof ImpTemplateInfo) {
                    template = ((ImpTemplateInfo)e.getItem()).getTemplateFileName();
                    mode =(Integer)m_categoryWidgetsValues.get("TemplateName");
                } else {
                    // Built-in entries are told apart by the combo's selected index rather than
                    // their text.
                    if (templateSComboBox.getSelectedIndex() == CUSTOM_INDEX) {
                        mode = m_categoryWidgetsValues.get("RowsXColumns");
                    } else if (templateSComboBox.getSelectedIndex() == BEST_FIT_INDEX) {
                        mode = m_categoryWidgetsValues.get("BestFit");
                    }
                }
                if ( mode != null) {
                    Hashtable valuesChanged = new Hashtable();

                    valuesChanged.put("TemplateName", template);
                    valuesChanged.put("ImpositionMode", mode);
                    fireFeaturePropertyChanged(valuesChanged);                    
                }                   
            }
    }
    
    /**
     * Sends the stored widget value of the chosen entry, not its display text.
     */
    void printMethodComboBoxItemSelected(ItemEvent e) {
        if ( m_loaded && e.getStateChange() == ItemEvent.SELECTED ) {
            Hashtable valuesChanged = new Hashtable();
            WidgetInfo item = (WidgetInfo)e.getItem();            
            valuesChanged.put("ImpositionPrintMethod", item.getValue());
            fireFeaturePropertyChanged(valuesChanged);
        }
    } 
    
    /**
     * Sends the new rows value and, when the new size no longer permits north-south, also resets
     * ImpositionNorthSouth to false in the same change. The combo already holds the new item here,
     * so isNorthSouthValid sees it. Example: StepRepeat at 1 row by 2 columns changed to 3 rows
     * sends rows 3 and north-south false.
     */
    void rowsComboBox_itemStateChanged(ItemEvent e) {
        if ( m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("ImpositionRows", e.getItem());
            if (!isNorthSouthValid()) {
                valuesChanged.put("ImpositionNorthSouth", new Boolean(false));                
            }   
            fireFeaturePropertyChanged(valuesChanged);
        }
    }
    
    /**
     * Same as the rows handler, for the columns value.
     */
    void columnsComboBox_itemStateChanged(ItemEvent e) {
         if ( m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("ImpositionColumns", e.getItem());
            if (!isNorthSouthValid()) {
                valuesChanged.put("ImpositionNorthSouth", new Boolean(false));
            }
            
            
            fireFeaturePropertyChanged(valuesChanged);
        }    
    }
    
    /**
     * Check boxes raise events for both states, so every toggle sends the new boolean.
     */
    void northSouthChanged(ItemEvent e) {
        if ( m_loaded) {
            boolean selected = e.getStateChange() == ItemEvent.SELECTED;
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("ImpositionNorthSouth", new Boolean(selected));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }
    
    
    void bindingComboBoxItemSelected(ItemEvent e) {
        if ( m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            Hashtable valuesChanged = new Hashtable();
            WidgetInfo item = (WidgetInfo)e.getItem();
            valuesChanged.put("ImpositionBinding", item.getValue());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }
    
    /**
     * Maps the check box to the Rotate90 or NoRotate widget value, sending one on each toggle.
     */
    void rotate90degCheckBoxItemSelected(ItemEvent e) {
        if ( m_loaded ) {
                       
            boolean selected = e.getStateChange() == ItemEvent.SELECTED;
                     
            Hashtable valuesChanged = new Hashtable();
                   
            valuesChanged.put("ImpositionRotate", m_rotateWidgetsValues.get(selected ? "Rotate90":"NoRotate"));
            fireFeaturePropertyChanged(valuesChanged);                   
        }
    } 

    /**
     * Gives each interactive control a fixed component name from JobProgrammingIDsDefs so
     * automated UI tests can find it.
     */
    @Override
    protected void setGuiTestablityNames() {
      templateSComboBox.setName(JobProgrammingIDsDefs.templateComboBox.getID());
      rowsComboBox.setName(JobProgrammingIDsDefs.rowsComboBox.getID());
      columnsComboBox.setName(JobProgrammingIDsDefs.columnsComboBox.getID());
      printMethodComboBox.setName(JobProgrammingIDsDefs.printMethodComboBox.getID());
      northSouthCheckBox.setName(JobProgrammingIDsDefs.northSouthCheckBox.getID());
      rotate90degCheckBox.setName(JobProgrammingIDsDefs.rotate90degCheckBox.getID());
      bindingComboBox.setName(JobProgrammingIDsDefs.bindingComboBox.getID());
    }
    
    /**
     * Wires each control's item listener to its handler, adds the components to the panel, then
     * reads the Template_Builder parameter that fillTemplateList later checks; the handlers ignore
     * events until m_loaded is true.
     */
    protected void jbInit() throws Exception {
        templateSComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                templateSComboBoxItemSelected(e);
            }
        });
        printMethodComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                printMethodComboBoxItemSelected(e);
            }
        });
         rowsComboBox.addItemListener(new java.awt.event.ItemListener() {
           
            public void itemStateChanged(ItemEvent e) {
                rowsComboBox_itemStateChanged(e);
            }
        });
        columnsComboBox.addItemListener(new java.awt.event.ItemListener() {
           
            public void itemStateChanged(ItemEvent e) {
                columnsComboBox_itemStateChanged(e);
            }
        });
        
        northSouthCheckBox.addItemListener(new java.awt.event.ItemListener() {
           
            public void itemStateChanged(ItemEvent e) {
                northSouthChanged(e);
            }
        });
        bindingComboBox.addItemListener(new java.awt.event.ItemListener() {
           
            public void itemStateChanged(ItemEvent e) {
                bindingComboBoxItemSelected(e);
            }
        });
        
        rotate90degCheckBox.addItemListener(new java.awt.event.ItemListener() {
           
            public void itemStateChanged(ItemEvent e) {
                rotate90degCheckBoxItemSelected(e);
            }
        });
        add(templateSLabel);
        add(templateSComboBox);
        add(rowsLabel);
        add(columnsLabel);
        add(xLabel);
        add(rowsComboBox);
        add(columnsComboBox);
        add(printMethodLabel);
        add(printMethodComboBox);
        add(bindingLabel);
        add(bindingComboBox);
        add(northSouthCheckBox);
        add(rotate90degCheckBox);
        
        // If reading the parameter throws, the error is printed and isTemplateBuilderFeature stays
        // false, so only built-in entries are offered.
        try {
            DefeatureDocBean defeatureDocBean = DefeatureDocBean.getInstance();
            this.isTemplateBuilderFeature = defeatureDocBean.getParameter("Template_Builder");
        } catch ( Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Orders custom templates for fillTemplateList by their toString text using String.compareTo,
     * which is case-sensitive: Zeta sorts before alpha because upper-case letters have lower code
     * points. Both arguments are cast to ImpTemplateInfo.
     */
    private class TemplateNameComparator implements Comparator {

        /**
         * Compares two templates alphabetically by their display text.
         */
        public int compare(Object o1, Object o2) {
            String text_1 = ((ImpTemplateInfo)o1).toString();
            String text_2 = ((ImpTemplateInfo)o2).toString();
            return text_1.compareTo(text_2);
        }
    }
    
}
