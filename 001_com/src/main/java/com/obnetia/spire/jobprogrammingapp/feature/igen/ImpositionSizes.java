/*
 * Swing panel for the imposition sizes settings: the sheet stock with its leading edge, the trim
 * size with optional custom height and width, and the trim orientation. init fills the stock and
 * trim combos from the model's option lists, and setView and updateView push job values into the
 * widgets. Both clear m_loaded while they work, so the listeners do not send those programmatic
 * selections back. User edits reach handler methods that gather changed job keys into a Hashtable
 * and pass it to fireFeaturePropertyChanged. The getStatus methods validate the stock and trim,
 * and the static getReportData builds report rows from the model and job data alone. init must run
 * before setView, which reads the widget maps and the combo contents that init loads.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUnitUtils;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.paperstock.PaperStock;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

/**
 * Sizes page of the imposition feature: initGui gives every widget absolute bounds, jbInit
 * attaches listeners and button groups, values come in through setView/updateView and leave
 * through fireFeaturePropertyChanged.
 */
public class ImpositionSizes extends IGenGuiFeature {
    
	// PLEASE NOTE ALL NEW SBeans MUST be added to setGuiTestablityNames() !!!
	SComboBox stockSComboBox = new SComboBox();
	SLabel sheetSetSLabel = new SLabel();
	SButton selectButton = new SButton();
    SLabel stockOrientationSLabel = new SLabel();
    SRadioButton lefSRadioButton = new SRadioButton();
    SRadioButton sefSRadioButton = new SRadioButton();
    SRadioButton bestFitSRadioButton = new SRadioButton();
    ButtonGroup group = new ButtonGroup();
    SHorizontalSeparator bHorizontalSeparator1 = new SHorizontalSeparator();
    SComboBox trimSizeSComboBox = new SComboBox();
    SLabel trimSizeSLabel = new SLabel();
    STextField trimHSTextField = new STextField();
    STextField trimWSTextField = new STextField();
    SLabel unitsSLabel = new SLabel();
    SLabel hSLabel = new SLabel();
    SLabel wSLabel = new SLabel();
    /**
     * Installed as the height and width fields' documents in initGui, so every edit to those
     * fields passes through these filters.
     */
    BTextFieldFilter trimHFilter = new BTextFieldFilter('3', 0, Float.MAX_VALUE);
    BTextFieldFilter trimWFilter = new BTextFieldFilter('3', 0, Float.MAX_VALUE);
    SLabel orientationSLabel = new SLabel();
    SRadioButton portraitSRadioButton = new SRadioButton();
    SRadioButton landscapeSRadioButton = new SRadioButton();
    /**
     * Never shown, because jbInit hides it, but it is the first member of trimGroup alongside the
     * portrait and landscape buttons.
     */
    SRadioButton dummySRadioButton = new SRadioButton();
    ButtonGroup trimGroup = new ButtonGroup();

    /**
     * Both widget maps are fetched from the model only while still null, so the maps from the
     * first init call are kept for the panel's lifetime.
     */
    protected Hashtable m_orientWidgets = null;
    protected Hashtable m_methodWidgetsValues = null;
    
    /**
     * Set by setView from the imposition method and passed, negated, to showConstraintLabelText.
     */
    protected boolean m_impOn = true;
    /**
     * When false the height and width fields show inches, while job values stay in millimetres:
     * setSelectedTrimSize converts mm to inches for display and updateTrimHeight/updateTrimWidth
     * convert typed inches back.
     */
    protected boolean m_unitsMM = true;
    /**
     * Last trim size key, height and width read from job data by setView or updateView; choosing
     * the custom trim entry sends the cached height and width.
     */
    protected String m_trimSize = null;
    protected Float m_trimSizeH = null;
    protected Float m_trimSizeW = null;
    protected String m_originalTrimStr = "";
    /**
     * Paper-size key of the custom trim entry, read from the trim list's CustomPaperSize info each
     * time sortSizeValues runs, and compared in guiDependencies and trimSizeSComboBoxItemSelected.
     */
    protected String m_customSize = "";
    
    public ImpositionSizes() {
    	super();
		// jbInit runs first so listeners and groups exist before initGui sets texts and bounds; an
		// exception is printed and the panel is still built.
		try {
			jbInit();
			initGui();
		} catch (Exception e) {
			e.printStackTrace();
		}

    }

	/**
	 * Lays the widgets out in one column by pixel bounds: stock label and combo at y 28 and 48
	 * with the chooser button at x 210, LEF/SEF at 74 and 94, a separator at 130, trim label and
	 * combo at 146 and 166, the H/W row at 192, and the orientation radios at 218 and 238.
	 */
	private void initGui()
	{	
		setTitleText(m_resourceBundle.getString("Sizes_options"));
		sheetSetSLabel.setText(m_resourceBundle.getString("ImpositionSheetStock"));
		sheetSetSLabel.setBounds(new Rectangle(0, 28, 250, 20));
		stockSComboBox.setBounds(new Rectangle(0, 48, 200, 20));
		selectButton.setText("...");
		selectButton.setBounds(210, 48, 20, 20);
		stockOrientationSLabel.setText(m_resourceBundle.getString("Orientation_"));
		stockOrientationSLabel.setBounds(new Rectangle(0, 74, 86, 20));
		lefSRadioButton.setText(m_resourceBundle.getString("LEF"));
		lefSRadioButton.setBounds(new Rectangle(90, 74, 200, 20));
		sefSRadioButton.setText(m_resourceBundle.getString("SEF"));	
		sefSRadioButton.setBounds(new Rectangle(90, 94, 200, 20));
		
		// separator1
		bHorizontalSeparator1.setBounds(0, 130, getWidth(),2);
		
		// trimSizesComboBox
		trimSizeSLabel.setText(m_resourceBundle.getString("Trim_Size_"));
		trimSizeSLabel.setBounds(new Rectangle(0, 146, 250, 20));
		trimSizeSComboBox.setBounds(new Rectangle(0, 166, 200, 20));
		trimSizeSComboBox.setMaximumRowCount(10);
		
		// hw fields
		hSLabel.setText(m_resourceBundle.getString("H"));
		hSLabel.setBounds(new Rectangle(0, 192, 30,20));		
		trimHSTextField.setBounds(new Rectangle(30, 192, 50, 20));
		trimHSTextField.setDocument(trimHFilter);
		// Placeholder text until setSelectedTrimSize writes the job's height and width.
		trimHSTextField.setText("10");		
		wSLabel.setText(m_resourceBundle.getString("W"));
		wSLabel.setBounds(new Rectangle(90, 192, 30,20));		
		trimWSTextField.setBounds(new Rectangle(120, 192, 50, 20));
		trimWSTextField.setDocument(trimWFilter);
		trimWSTextField.setText("10");			
		// Starts as mm; setView switches the label to inches when the job's CONFIG_IsMM is false.
		unitsSLabel.setText(m_resourceBundle.getString("mm"));
		unitsSLabel.setBounds(new Rectangle(175, 192, 25,20));					
		
		//orientation
		orientationSLabel.setText(m_resourceBundle.getString("Orientation_"));
		orientationSLabel.setBounds(new Rectangle(0, 218, 86, 20));
		portraitSRadioButton.setText(m_resourceBundle.getString("Portrait"));
		portraitSRadioButton.setBounds(new Rectangle(90, 218, 200, 20));
		landscapeSRadioButton.setText(m_resourceBundle.getString("Landscape"));
		landscapeSRadioButton.setBounds(new Rectangle(90, 238, 200, 20));
		
		// label
		setConstraintLabelText(m_resourceBundle.getString("Imposition_inactive"));	
	}

    @Override
	public Vector getFeatureKeyNames() {

    	// Job keys this panel reads or writes; PaperSets is the one the three-argument getStatus
    	// validates.
    	Vector resVector = new Vector();
    	
		resVector.add("ImpositionSheetLeadingEdge");
		resVector.add("ImpositionSheetSize");
		resVector.add("ImpositionSheetHeight");
		resVector.add("ImpositionSheetWidth");
		resVector.add("ImpositionMedia_Name");
		resVector.add("ImpositionTrimSize");
		resVector.add("ImpositionTrimHeight");
		resVector.add("ImpositionTrimWidth");
		resVector.add("CONFIG_IsMM");
		resVector.add("ImpositionOrientation");
		resVector.add("OriginalOrientation");
		resVector.add("ImpositionMethod");
		resVector.add("PaperSets");
		
		return resVector;
	}

    /**
     * Get report data for programming sheet. 
     * 
     * @param  model JVC JTModel
     * @param  data JVC JobData
     * @return returns report data in vector of ReportData 
     */
    public static Vector getReportData(JTModel model, JobData data) {

    	// Stays null when imposition is off; if a step throws, the rows already added are
    	// returned, so with no ImpositionSheetLeadingEdge value the unboxing below fails and only
    	// the header and stock rows come back.
    	Vector resVector = null;
    	
        try {
        	// Imposition counts as on unless the method value equals the ImpositionMethodNone
        	// widget value, so a missing method value or widget map still yields a report.
        	boolean impOn = true;
                
            Hashtable methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
            
        	Object value = data.getCurrentValue("ImpositionMethod");
            if (value != null && methodWidgetsValues != null) {
            	impOn = !value.equals(methodWidgetsValues.get("ImpositionMethodNone"));
            }

            if (impOn) {
            	
            	resVector = new Vector();

            	// first header
            	ReportData reportData = new ReportData(m_resourceBundle.getString("Sizes"), 3);
            	resVector.addElement(reportData);
            	
            	// stock name
            	fillStockReportData(resVector, model, data);   
            	
            	// sef/lef
            	reportData = new ReportData(m_resourceBundle.getString("SheetOrientation"), 0);
            	Integer leading = (Integer) data.getCurrentValue("ImpositionSheetLeadingEdge");
            	
        		int leadingValue =  leading;    		
        		Hashtable leadingEdgeWidgets = model.getWidgetsValues("LeadingEdge");
        		int sesLeading = (Integer) leadingEdgeWidgets.get("LeadingEdgeSEF");

        		// Only an exact SEF match prints SEF; any other leading-edge value prints LEF.
        		if(leadingValue == sesLeading){
        			reportData.setValue(m_resourceBundle.getString("SEF"));
        		}
        		else {
        			reportData.setValue(m_resourceBundle.getString("LEF"));
        		}
                resVector.addElement(reportData);
            	    
                String trimSize = (String)data.getCurrentValue("ImpositionTrimSize");
                Float trimSizeH = (Float)data.getCurrentValue("ImpositionTrimHeight");
                Float trimSizeW = (Float)data.getCurrentValue("ImpositionTrimWidth");

                // The trim size row shows the trim size's display name; a custom size also
                // shows its height and width.
                reportData = new ReportData(m_resourceBundle.getString("Trim_Size"), 0);
                PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();
                String trimDisplay = paperSizeUtils.getTrimDisplay(trimSize);
                if (paperSizeUtils.isCustomSize(trimSize)) {
                    trimDisplay = trimDisplay + " " + paperSizeUtils.buildSizeDispaly(trimSizeH, trimSizeW);
                }
                reportData.setValue(trimDisplay);
                resVector.addElement(reportData);
                
                fillOrientationReportData(resVector, model, data);
            }
        }
        catch (Exception e) {
        	// don't report
        }
        
        return resVector;
    }
    
    /**
     * Add Orientation report data for programming sheet to the given vector. 
     * @param  resVector Vector of ReportData to fill
     * @param  model JVC JTModel
     * @param  data JVC JobData
     */
    protected static void fillOrientationReportData(Vector resVector, JTModel model, JobData data) {

		// Uses the current orientation when non-empty, otherwise the original one; a value other
		// than OrientLandscape prints Portrait, and with neither value or no widget map the row is
		// still added with no value set.
		ReportData reportData = new ReportData(m_resourceBundle.getString("Orientation"), 0);

		Hashtable orientWidgets = model.getWidgetsValues("ImpositionOrientation");
		if (orientWidgets != null) {
		    String orgOrient = (String)data.getCurrentValue("OriginalOrientation");
		    String orient = (String)data.getCurrentValue("ImpositionOrientation");
		    if (orient != null && orient.length() > 0) {
				if (orient.equals(orientWidgets.get("OrientLandscape"))) {
				    reportData.setValue(m_resourceBundle.getString("Landscape"));
				} else {
				    reportData.setValue(m_resourceBundle.getString("Portrait"));
				}
		    }
		    else if (orgOrient != null && orgOrient.length() > 0) {
				if (orgOrient.equals(orientWidgets.get("OrientLandscape"))) {
				    reportData.setValue(m_resourceBundle.getString("Landscape"));
				} else {
				    reportData.setValue(m_resourceBundle.getString("Portrait"));
				}
		    }
		}
		resVector.addElement(reportData);
    }
    
    /**
     * Add Stock report data for programming sheet to the given vector:
     * the stock name label with its value.
     * 
     * @param  resVector Vector of ReportData to fill
     * @param  model JVC JTModel
     * @param  data JVC JobData
     */
    protected static void fillStockReportData(Vector resVector, JTModel model, JobData data) {
    	
    	ReportData reportData = new ReportData(m_resourceBundle.getString("Stock_name"), 0);
    	String stockName = (String)data.getCurrentValue("ImpositionMedia_Name");
    	reportData.setValue(stockName);
        resVector.addElement(reportData);
    }
    
    @Override
	public void init(JTModel model) {
    	super.init(model);
   		
        // Listeners ignore item events while m_loaded is false, so repopulating the combos below
        // does not write selections back to the job.
        m_loaded = false;
        
        // Clears the cached trim values so a custom size picked before setView does not reuse
        // another job's height and width.
        m_impOn = true;
        m_unitsMM = true;
        m_trimSize = null;
        m_trimSizeH = null;
        m_trimSizeW = null;
             
	    if (m_orientWidgets == null) { 
	    	m_orientWidgets = model.getWidgetsValues("ImpositionOrientation");
		}
        
	    if (m_methodWidgetsValues == null) {
	    	m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
		}
	    	
        // Stocks load before trim sizes; each combo re-selects its previous item after the
        // rebuild.
        ValueList valueList = model.getOptionalValues("PaperSets");
        setPaperStockValues(valueList);
        
        valueList = model.getOptionalValues("TrimSizes");
        setTrimValues(valueList, trimSizeSComboBox);

        m_loaded = true;
	}

    /**
     * Rebuilds the stock combo sorted by display text through StockComparator; a null list leaves
     * the combo untouched, and an exception mid-way leaves it partly filled with the error
     * swallowed.
     */
    protected void setPaperStockValues(ValueList valueList) {
    	
    	Object selectedItem = stockSComboBox.getSelectedItem();
    	try {
        	if (valueList != null) {
    			ArrayList stocks = new ArrayList();
        		stockSComboBox.removeAllItems();  
    			// rewind resets the list cursor so nextValue starts at the first entry; a null
    			// from nextValue ends the loop.
    			valueList.rewind();
    			Object value =  valueList.nextValue();
    			while (value != null) {
  	                stocks.add(value);
  	                value = valueList.nextValue();
  	            }
    	        
    	        if (stocks.size() > 0) {
    		        Collections.sort(stocks, new StockComparator());
    		        
    		        for (int i = 0; i < stocks.size(); i++) {
    	                stockSComboBox.addItem(stocks.get(i));
    		        }
    	        }
    	 
    	        if (selectedItem != null) {
    	        	stockSComboBox.setSelectedItem(selectedItem);
    	        }
        	}
    	} catch (Exception e) {
    	}
    }

    /**
     * Same rebuild pattern for a trim combo using sortSizeValues' order, skipping null slots left
     * when fewer values arrive than getComplexObjCount reported.
     */
    protected void setTrimValues(ValueList valueList,SComboBox comboBox) {
    	
    	Object selectedItem = comboBox.getSelectedItem();
    	try {
        	if (valueList != null) {
        		comboBox.removeAllItems();
        		PaperSizeInfo sortedCollection[] = sortSizeValues(valueList);
    			
    	        if (sortedCollection != null) {
	        	   	for(int i=0; i<sortedCollection.length; i++){
			           if(sortedCollection[i] != null)
			        	   comboBox.addItem(sortedCollection[i]);
			        }
    	        }
    	        
    	        if (selectedItem != null) {
    	        	comboBox.setSelectedItem(selectedItem);
    	        }
        	}
    	} catch (Exception e) {
    	}
    }
    
    /**
     * Returns standard sizes ascending by getIndex followed by the custom size, e.g. indices 3, 1,
     * 2 plus the custom entry give 1, 2, 3, custom; returns null for a null or empty list and
     * updates m_customSize as a side effect.
     */
    protected PaperSizeInfo[] sortSizeValues(ValueList valueList) {
    	PaperSizeInfo[] sortedArray = null;
    	
    	try {
        	if (valueList != null) {
        		
        		m_customSize = (String) valueList.getGeneralListInfo("CustomPaperSize");
        		PaperSizeInfo customInfo = null;
        		int count = 0;
        		int size = valueList.getComplexObjCount();
        		if (size > 0) {
        			sortedArray = new PaperSizeInfo[size];
        			valueList.rewind();
	    			// A value with a null paper size throws here, and the catch returns the array
	    			// as filled so far, unsorted.
	    			PaperSizeInfo value = (PaperSizeInfo) valueList.nextValue();
	    			while (value != null) {
	    				
	    				// exclude custom size (will be added to the end)
	    				if (value.getPaper_Size().equals(m_customSize)) {
	    					customInfo = value;
	    				}
	    				else {
	    					sortedArray[count] = value;
		    				count++;
	    				}
	  	                value = (PaperSizeInfo) valueList.nextValue();
	  	            }
	    			
	    			// sort the standard sizes
	    			for (int i = count-1; i > 0; i--) {
	    				// Bubble sort over the first count slots: each outer pass carries the
	    				// largest index to position i, and equal indices are never swapped, so
	    				// ties keep list order.
	    				for (int j = 0; j < i; j++) {
	    					PaperSizeInfo paperInfo1 = sortedArray[j];
	    					PaperSizeInfo paperInfo2 = sortedArray[j+1];
	    					
	    					if ((paperInfo1 != null) && (paperInfo2 != null)) {
		    					int index1 = paperInfo1.getIndex();
		    					int index2 = paperInfo2.getIndex();
		    					
		    					if (index1 > index2) {
		    						PaperSizeInfo tempInfo = sortedArray[j];
		    						sortedArray[j] = sortedArray[j+1];
		    						sortedArray[j+1] = tempInfo;
		    					}
	    					}
	    				}
	    			}
	    			
	    			// move the custom size to the end of the list
	    			if (customInfo != null) {
	    				// The custom entry takes the slot its own skip left free; with N values
	    				// including one custom entry, count is N-1 here, so it lands at index N-1.
	    				sortedArray[count] = customInfo;
	    				count++;
	    			}
        		}
        	}
    	} catch (Exception e) {
    	}
    	
    	return sortedArray;
    }
    
    @Override
	public void updateOptionalValues(Hashtable optionalValues) {
        // Only the lists present in the map are rebuilt, with m_loaded cleared for the same reason
        // as in init.
        m_loaded = false;

         if (optionalValues != null) {
             if (optionalValues.containsKey("PaperSets")) {
                 ValueList valueList = (ValueList) optionalValues.get("PaperSets");
             	setPaperStockValues(valueList);
             }
             if (optionalValues.containsKey("TrimSizes")) {
                 ValueList valueList = (ValueList) optionalValues.get("TrimSizes");
                 setTrimValues(valueList, trimSizeSComboBox);
             }
         }
         
         m_loaded = true;
    }

    /**
     * Indicate what is the feature return status. 
     * @param data -- JobData
     * @return the status for current feature
     */
    @Override
	public int getStatus(JobData data) {
    	// Returns 0 when valid and 1 when not. With job data, stock and trim are required only
    	// when the method value is present and differs from ImpositionMethodNone; unlike
    	// getReportData, a missing method value counts as off.
    	int res = 0;
	    	
    	if (data != null) {
	    	boolean impositionOn = false;
	    	
	    	Object value = data.getCurrentValue("ImpositionMethod");
	        if (value != null && m_methodWidgetsValues != null) {
	        	if (value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))){
	        		impositionOn = false;
	        	}
	        	else {
	        		impositionOn = true;
	        	}
	        }
	        
	        if (impositionOn) {
		    	// A missing stock already fails, so the trim check runs only when a stock is
		    	// defined.
		    	if (!isPaperSetDefined(data)) {
		    		res = 1;
		    	}
		    	
		    	if (res == 0) {
		    		String trimSize = (String) data.getCurrentValue("ImpositionTrimSize");
		    		if (trimSize == null || (trimSize != null && trimSize.length() == 0)) {
			    		res =1;	
		        	}
		    	}
	        }
    	}
    	else {
            // Without job data only the custom height and width fields are checked, and only while
            // guiDependencies shows them.
            if (trimHSTextField.isVisible() && trimHSTextField.getText().length() == 0) {
            	res = 1;
        	}
            else if (trimWSTextField.isVisible() && trimWSTextField.getText().length() == 0) {
            	res = 1;
        	}
    	}

    	return res;
    }
    
    @Override
	public int getStatus(JobData data, String keyName, Vector missingValues) {
    	
    	// Checks only the PaperSets key, and only for a defined stock that is absent from the
    	// loaded stock combo, adding the stock name to missingValues; an undefined stock is left
    	// to the one-argument getStatus.
    	int res = 0;
    	   	
    	try {
	    	boolean impositionOn = false;
	    	
	    	Object value = data.getCurrentValue("ImpositionMethod");
	        if (value != null && m_methodWidgetsValues != null) {
	        	if (value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))){
	        		impositionOn = false;
	        	}
	        	else {
	        		impositionOn = true;
	        	}
	        }
	        
	        if (impositionOn && "PaperSets".equals(keyName)) {
	    		if (isPaperSetDefined(data)) {
	    			if (!isPaperSetResourceExist(data, missingValues)) res = 1;
	    		}
	        }
    	}
    	catch (Exception e) {
    		// don't report
    	}
    	
    	return res;
    }
    
    /**
     * Set focus on a widget with a non valid value. This method is called only
     * if getStatus return error status. 
     */
    @Override
	public void setFocusNonValidItem() {
    	
        // Focus goes to the first problem in the order getStatus checks them: empty visible
        // height, then empty visible width, then a trim combo still showing the placeholder.
        if (trimHSTextField.isVisible() && trimHSTextField.getText().length() == 0) {
        	trimHSTextField.requestFocus();
    	}
        else if (trimWSTextField.isVisible() && trimWSTextField.getText().length() == 0) {
        	trimWSTextField.requestFocus();
    	}
        else if (m_selectSTR.equals(trimSizeSComboBox.getSelectedItem())) {
            trimSizeSComboBox.requestFocus();	
        }
    }
            
    protected boolean isPaperSetResourceExist(JobData data, Vector missingValues) {
	    	
    	// Looks the name up among the combo's items, so the answer depends on the last list given
    	// to setPaperStockValues; any exception leaves the answer true.
    	boolean exist = true;
    	
    	try {
	    	String setName = (String) data.getCurrentValue("ImpositionMedia_Name");
	    	int index = findSelectedPaperSet(setName);
	    	if (index < 0) {
	    		if (missingValues != null) {
	    			missingValues.addElement(setName);
	    		}
	    		exist = false;
	    	}	    	
    	}
    	catch (Exception e) {
    		// do not report
    	}
    	
    	return exist;
    }
    
    protected boolean isPaperSetDefined(JobData data) {
    	
    	// A null, empty or m_undefinedValue name is undefined; an exception leaves the answer
    	// true.
    	boolean defined = true;
    	
    	try {
	    	String setName = (String) data.getCurrentValue("ImpositionMedia_Name");
	    	if (setName == null) {
	    		defined = false;
	    	}
	    	else if (setName.length() == 0) {
	    		defined = false;
	    	}	    	
	    	else if (setName.equals(m_undefinedValue)) {
	    		defined = false;
	    	}
    	}
    	catch (Exception e) {
    		// do not report
    	}
    	
    	return defined;
    	
    }
      
    @Override
	public String setView(JobData data) {
    	
        super.setView(data);
        // m_loaded stays false until every widget reflects the job, so the selections made here
        // are not sent back as user changes.
        m_loaded = false;
        
        String res = "";

	    try {
	        if (data != null) {
	        	// The constraint label is shown only when imposition is off, and left as it was
	        	// when the method value or widget map is missing.
	        	Object value = data.getCurrentValue("ImpositionMethod");
	            if (value != null && m_methodWidgetsValues != null) {
	            	if (value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))){
	            		m_impOn = false;
	            	}
	            	else {
	            		m_impOn = true;
	            	}
	            	
	            	showConstraintLabelText(!m_impOn);
	            }
		        		         
		        // stock
		        String setValue = "";
		        String paperStock = (String)data.getCurrentValue("ImpositionMedia_Name");
		        setValue = setSelectedPaperSet(paperStock);
		        
		        // lef/sef	        
		        Integer leading = (Integer)data.getCurrentValue("ImpositionSheetLeadingEdge");
		        // A missing leading edge makes this throw; the catch then skips units, trim and
		        // orientation, and the method returns an empty string.
		        if (leading.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeSEF"))){
		            sefSRadioButton.setSelected(true);
		        }
		        else if (leading.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeLEF"))){
		            lefSRadioButton.setSelected(true);
		        }
		        
		        // Units default to millimetres when the job has no CONFIG_IsMM value.
		        Boolean mmValue = (Boolean)data.getCurrentValue("CONFIG_IsMM");
		        if (mmValue != null) {
		        	m_unitsMM = mmValue.booleanValue();
		        }
		        else {
		        	m_unitsMM = true;	
		        }
	
		        // trim size
		        m_trimSize = (String)data.getCurrentValue("ImpositionTrimSize");
		        m_trimSizeH = (Float)data.getCurrentValue("ImpositionTrimHeight");
		        m_trimSizeW = (Float)data.getCurrentValue("ImpositionTrimWidth");
		        
		        // Runs after m_unitsMM is set because setSelectedTrimSize chooses mm or inch text
		        // from it.
		        String trimValue = setSelectedTrimSize(m_trimSize, m_trimSizeH, m_trimSizeW);
		        if (m_unitsMM) {
		        	unitsSLabel.setText(m_resourceBundle.getString("mm"));
		        }
		        else {
		        	unitsSLabel.setText(m_resourceBundle.getString("in"));		        	
		        }
	        
		        // Summary is the stock text and trim text joined by a comma, each either an item's
		        // display text or m_selectSTR.
		        res = (setValue + "," + trimValue);
	
		        // orientation
				if (m_orientWidgets != null) {
				    // The current orientation wins when non-empty, otherwise the original one; if
				    // neither is set the radio buttons keep their previous state.
				    String orgOrient = (String)data.getCurrentValue("OriginalOrientation");
				    String orient = (String)data.getCurrentValue("ImpositionOrientation");
				    if (orient != null && orient.length() > 0) {
						if (orient.equals(m_orientWidgets.get("OrientLandscape"))) {
						    landscapeSRadioButton.setSelected(true);
						} else {
						    portraitSRadioButton.setSelected(true);
						}
				    }
				    else if (orgOrient != null && orgOrient.length() > 0) {
						if (orgOrient.equals(m_orientWidgets.get("OrientLandscape"))) {
						    landscapeSRadioButton.setSelected(true);
						} else {
						    portraitSRadioButton.setSelected(true);
						}
				    }
				}
	        }
	    } catch(Exception e) {
	    	// don't report
	    }

		m_loaded = true;
        
        // Runs last, once the new trim selection is in place, to show or hide the custom height
        // and width fields.
        guiDependencies();

        return res;
    }

    @Override
	public String updateView(Hashtable currentValues) {
        // Applies only the keys present in the map, with m_loaded cleared so these selections are
        // not echoed back as changes.
        m_loaded = false;
        
        String res = "";
    	
		try {
	        if (currentValues != null) {
	            if (currentValues.containsKey("ImpositionMedia_Name")) {
		            String paperSet = (String)currentValues.get("ImpositionMedia_Name");
		            setSelectedPaperSet(paperSet);
	            }
	            
		        if (currentValues.containsKey("ImpositionSheetLeadingEdge")) {
		            Integer leading = (Integer)currentValues.get("ImpositionSheetLeadingEdge");
		            if (leading.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeSEF"))){
		                sefSRadioButton.setSelected(true);
		            }
		            else if (leading.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeLEF"))){
		                lefSRadioButton.setSelected(true);
		            }
		        }

		        // Each trim key updates its own cached field, so a change to height alone
		        // re-applies the trim with the cached size key and width.
		        boolean change = false;
		        if (currentValues.containsKey("ImpositionTrimSize")) {
		            m_trimSize = (String)currentValues.get("ImpositionTrimSize");
			        change = true;
			    }
		        if (currentValues.containsKey("ImpositionTrimHeight")) {
		        	m_trimSizeH = (Float)currentValues.get("ImpositionTrimHeight");
			        change = true;
		        }
		        if (currentValues.containsKey("ImpositionTrimWidth")) {
		        	m_trimSizeW = (Float)currentValues.get("ImpositionTrimWidth");
			        change = true;
			    }
		        if (change) {
			        setSelectedTrimSize(m_trimSize, m_trimSizeH, m_trimSizeW);
		        }
		        
		        if (currentValues.containsKey("ImpositionOrientation")) {
		            // No empty check here: a null orientation throws and the catch skips the
		            // summary, returning an empty string; any value other than OrientLandscape
		            // selects Portrait.
		            String orient = (String)currentValues.get("ImpositionOrientation");
					if (m_orientWidgets != null) {
						if (orient.equals(m_orientWidgets.get("OrientLandscape"))) {
						    landscapeSRadioButton.setSelected(true);
						} else {
						    portraitSRadioButton.setSelected(true);
						}
					}
		        }
	        }	        
	        
	        String setValue = "";

	        // The summary reads the combos' current items rather than the map, so keys absent from
	        // the map still show their previous selection.
	        Object selectedStock = stockSComboBox.getSelectedItem();
	        if (selectedStock != null)
	        	setValue = selectedStock.toString();
	        
	        String trimValue = m_selectSTR;
	        Object selectedTrim = trimSizeSComboBox.getSelectedItem();
	        if (selectedTrim != null)
		        trimValue = selectedTrim.toString();
	        
	        res = (setValue + "," + trimValue);
        }
        catch (Exception e) {
        	// don't report
        }
        
        m_loaded = true;
        
        guiDependencies();

        return res;
    }
    
    @Override
	public String getValue(JobData data) {
    	// Builds the same stock,trim summary as setView straight from job data, reading but not
    	// changing the trim combo; an undefined stock with an unmatched trim gives m_selectSTR on
    	// both sides of the comma.
    	String res = "";

        try {
            if (data != null) {
                String setValue = m_selectSTR;
    	        String paperSet = (String)data.getCurrentValue("ImpositionMedia_Name");
    	        if (paperSet != null && paperSet.length() > 0 && !paperSet.equals(m_undefinedValue)) {
    	            setValue = paperSet;
    	        }
    	        
    	        String trimValue = getTrimValue(data);
    	        res = (setValue + "," + trimValue);
            }
        }
        catch (Exception e) {
        	// don't report
        }
        
        return res;
    }
     
    protected String setSelectedPaperSet(String paperStockName) {
        String value = "";
        
        // Removing before adding keeps a single placeholder at the end of the combo however often
        // this runs.
        if (paperStockName == null || paperStockName.length() == 0 || paperStockName.equals(m_undefinedValue)) {
        	stockSComboBox.removeItem(m_selectSTR);
        	stockSComboBox.addItem(m_selectSTR);
        	stockSComboBox.setSelectedItem(m_selectSTR);
        	value = m_selectSTR;
       	}
        else {
            // An unknown stock name also shows the placeholder rather than leaving the previous
            // stock selected.
            int index = findSelectedPaperSet(paperStockName);
            if (index > -1) {
                stockSComboBox.setSelectedIndex(index);
                value = stockSComboBox.getSelectedItem().toString();
            }
            else {
                // add the select item for 'not found' label
            	stockSComboBox.removeItem(m_selectSTR);
            	stockSComboBox.addItem(m_selectSTR);
            	stockSComboBox.setSelectedItem(m_selectSTR);
                value = m_selectSTR;
            }
        }
        
        return value;
    }
    
    /**
     * Returns the combo index whose media name equals the given name, or -1. The undefined entry
     * is matched by reference and counts as a match only when the name is m_undefinedValue; every
     * other item except the placeholder is cast to UPS.
     */
    protected int findSelectedPaperSet(String paperStockName) {
        int index = -1;
        
        for (int i=0; i < stockSComboBox.getItemCount(); i++) {
            Object current = stockSComboBox.getItemAt(i);
            if (current == m_selectSTR) continue;
        	if (current != m_undefinedSTR) {
	            UPS item = (UPS)current;
	            String upsName = item.getMediaName();
	            // First match wins, so with duplicate media names the earlier entry in sorted
	            // order is chosen.
	            if (upsName != null && upsName.equals(paperStockName)) {
	                index = i;
	                break;
	            }
        	}
        	else if (m_undefinedValue.equals(paperStockName)) {
        		index = i;
	            break;
        	}
        }   
        
        return index;
    }
    
    protected String getTrimValue(JobData data) {
    	// Returns the display text of the trim entry whose paper-size key equals the job's
    	// ImpositionTrimSize, or m_selectSTR when the key is null, unmatched or the lookup throws.
    	String res = m_selectSTR;

    	try {
	    	if (data != null) {
	    		String trimSize = (String)data.getCurrentValue("ImpositionTrimSize");
	    		if (trimSize != null) {
	    			for (int i=0; i < trimSizeSComboBox.getItemCount(); i++) {
     	            	Object current = trimSizeSComboBox.getItemAt(i); 
	    	            if (current !=  m_selectSTR) {
	    	            	PaperSizeInfo item = (PaperSizeInfo)current;
	    		            String itemPPDValue = item.getPaper_Size();
	    		            if (itemPPDValue != null && itemPPDValue.equals(trimSize)){
	    		            	res = item.toString();
	    		                break;
	    		            }
	    	            }
	    	        }   
	    	    }
	    	}
    	}
    	catch (Exception e) {
    		// do not report
    	}
    		
    	return res;
    }
    
    protected String setSelectedTrimSize(String size, Float sizeH, Float sizeW) {
    	// Returns the selected entry's display text, or m_selectSTR when the size is empty or not
    	// found in the combo.
    	String value = m_selectSTR;

    	// A null or empty size selects the placeholder, removed first so only one copy exists.
    	if (size == null || (size != null && size.length() == 0)) {
        	trimSizeSComboBox.removeItem(m_selectSTR);
        	trimSizeSComboBox.addItem(m_selectSTR);
        	trimSizeSComboBox.setSelectedItem(m_selectSTR);
	    }
	    
	    // The combo and fields change only when the size and both dimensions are present;
	    // otherwise the previous selection and field text stay.
	    if (size != null && sizeH != null && sizeW != null) {
	        for (int i=0; i < trimSizeSComboBox.getItemCount(); i++) {
            	Object current = trimSizeSComboBox.getItemAt(i);
                if (current !=  m_selectSTR) {
                	PaperSizeInfo item = (PaperSizeInfo)current;
    	            String itemPPDValue = item.getPaper_Size(); 
    	            if (itemPPDValue != null && itemPPDValue.equals(size)){
    	            	trimSizeSComboBox.setSelectedIndex(i);	
 		                value = item.toString();
    	                break;
    	            }
                }
	        }   
	        // Job values are millimetres; in inch mode each is passed through
	        // BUnitUtils.mmToInches before display.
	        if (m_unitsMM){
	        	trimHSTextField.setText(sizeH.toString());			
	        	trimWSTextField.setText(sizeW.toString());
	        }
	        else {			
	        	double inVal = BUnitUtils.mmToInches(sizeH.floatValue(), 4);
	        	Float sizeValue = new Float(inVal);
	        	trimHSTextField.setText(sizeValue.toString());
	           	inVal = BUnitUtils.mmToInches(sizeW.floatValue(), 4);
	        	sizeValue = new Float(inVal);
	        	trimWSTextField.setText(sizeValue.toString());
	    	}
        }

        return value;
    }
    
    @Override
	public String getTitle() {
        return m_resourceBundle.getString("Sizes");
    }

    @Override
	public void clearView() {
        
    }
    
    /**
     * Custom height and width fields and their labels are visible only while the selected trim
     * entry's key equals m_customSize; the placeholder or no selection hides them, which also
     * exempts them from getStatus and setFocusNonValidItem.
     */
    private void guiDependencies() {
    	
        boolean custom = false;
        Object selected = trimSizeSComboBox.getSelectedItem();
        // Identity test against the placeholder, the one item setTrimValues and
        // setSelectedTrimSize add that is not a PaperSizeInfo.
        if (selected != m_selectSTR) {
        	PaperSizeInfo info = (PaperSizeInfo) selected;
        	if (info != null) {
	        	String size = info.getPaper_Size();
	    		custom = size.equals(m_customSize);
        	}
        }
        
        trimHSTextField.setVisible(custom);
        trimWSTextField.setVisible(custom);
        hSLabel.setVisible(custom);
        wSLabel.setVisible(custom);
        unitsSLabel.setVisible(custom);
    }
    
    /**
     * Orders stocks by display text ignoring case, so "coated" sorts before "Matte".
     */
    private class StockComparator implements Comparator {
    	public int compare(Object o1, Object o2) {
    		String text_1 = ((UPS) o1).toString();
    		String text_2 = ((UPS) o2).toString();
    		
    		int res = 0;

    		res = text_1.compareToIgnoreCase(text_2);
    		
            return res;
    	}
    }

    void trimSizeSComboBoxItemSelected(ItemEvent e) {
        // Handles only user selections (m_loaded true) and ignores the matching DESELECTED event.
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
        	
        	// Once a real trim size is chosen the placeholder is dropped from the list.
        	trimSizeSComboBox.removeItem(m_selectSTR);
        	
            Hashtable valuesChanged = new Hashtable();
            PaperSizeInfo item = (PaperSizeInfo)e.getItem();            
            
            String size = item.getPaper_Size();
            Float sizeH = item.getPaperHeight();
            Float sizeW = item.getPaperWidth();
            // For the custom entry the cached height and width replace the entry's own, so
            // returning to custom keeps the last custom dimensions; null values are left out of
            // the change map.
            if (size.equals(m_customSize)) {
            	sizeH = m_trimSizeH;
            	sizeW = m_trimSizeW;
            }
            
            if (size != null) valuesChanged.put("ImpositionTrimSize", size);
            if (sizeH != null) valuesChanged.put("ImpositionTrimHeight", sizeH);
            if (sizeW != null) valuesChanged.put("ImpositionTrimWidth", sizeW);
            
            fireFeaturePropertyChanged(valuesChanged);
        }
    }
    
    protected void updateTrimHeight()
    {
        // Empty text sends nothing; in inch mode the typed value goes through
        // BUnitUtils.inchesToMm first, so ImpositionTrimHeight reaches the job in millimetres.
        if (trimHSTextField.getText().length() > 0) {
            Float value = new Float(trimHSTextField.getText());
        	if (!m_unitsMM) {
        		double inVal = BUnitUtils.inchesToMm(value.floatValue(), 4);
        		value = new Float(inVal);
        	}
            if (value != m_trimSizeH) {
        		Hashtable valuesChanged = new Hashtable();
    			valuesChanged.put("ImpositionTrimHeight", value);
    			fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }
    
    /**
     * Pressing Enter and leaving the field both route to updateTrimHeight; the width field is
     * wired the same way.
     */
    void trimHSTextField_actionPerformed(ActionEvent e) {	
    	updateTrimHeight();
    }

    void trimHSTextField_leave(FocusEvent e) {	
    	updateTrimHeight();
    }

    protected void updateTrimWidth()
    {
        if (trimWSTextField.getText().length() > 0) {
            Float value = new Float(trimWSTextField.getText());
        	if (!m_unitsMM) {
        		double inVal = BUnitUtils.inchesToMm(value.floatValue(), 4);
        		value = new Float(inVal);
        	}
            if (value != m_trimSizeW) {
        		Hashtable valuesChanged = new Hashtable();
        		valuesChanged.put("ImpositionTrimWidth", value);
        		fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }
    
    void trimWSTextField_actionPerformed(ActionEvent e) {
    	updateTrimWidth();
    }

    void trimWSTextField_leave(FocusEvent e) {	
    	updateTrimWidth();
    }
    
    /**
     * Sends the OrientPortrait widget value as ImpositionOrientation; with no orientation map
     * nothing is sent.
     */
    void portraitSRadioButton_actionPerformed(ActionEvent e) {
        if (portraitSRadioButton.isSelected() && m_orientWidgets != null) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ImpositionOrientation", m_orientWidgets.get("OrientPortrait"));
			fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void landscapeSRadioButton_actionPerformed(ActionEvent e) {
        if (landscapeSRadioButton.isSelected() && m_orientWidgets != null) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ImpositionOrientation", m_orientWidgets.get("OrientLandscape"));
			fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Only user selections are handled; after dropping the placeholder, the undefined entry writes
     * m_undefinedValue, while a stock writes its media name, sheet size and dimensions, plus a
     * leading edge when its loaded value matches SEF or LEF.
     */
    void stockSComboBoxItemSelected(ItemEvent e) {
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
        	
        	stockSComboBox.removeItem(m_selectSTR);
        	
            Hashtable valuesChanged = new Hashtable();
            // deal with not found label
        	if (m_undefinedSTR.equals(e.getItem())) {
        		stockSComboBox.setToolTipText(e.getItem().toString());
                valuesChanged.put("ImpositionMedia_Name", m_undefinedValue);
        		fireFeaturePropertyChanged(valuesChanged);
        	}
        	else {
	            UPS item = (UPS)e.getItem();
	            String itemJTValue = item.getMediaName();
				stockSComboBox.setToolTipText(item.toString());
                valuesChanged.put("ImpositionMedia_Name", itemJTValue);
                
       	        Object loadedObj = item.getLoaded(); 
                if (loadedObj != null) {
                	Integer loaded = (Integer)loadedObj;
                	if (loaded.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeSEF"))){
                   		valuesChanged.put("ImpositionSheetLeadingEdge", m_leadingEdgeWidgets.get("LeadingEdgeSEF"));
                	}
                	else if (loaded.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeLEF"))){
                   		valuesChanged.put("ImpositionSheetLeadingEdge", m_leadingEdgeWidgets.get("LeadingEdgeLEF"));
                	}
                }

                String sheetSize = item.getXY_dimensions();
                // The Y dimension becomes sheet height and X becomes sheet width; null values are
                // left out of the map.
                Float sheetH = item.getY_dimensions();
                Float sheetW = item.getX_dimensions();

                if (sheetSize != null) valuesChanged.put("ImpositionSheetSize", sheetSize);
                if (sheetH != null) valuesChanged.put("ImpositionSheetHeight", sheetH);
                if (sheetW != null) valuesChanged.put("ImpositionSheetWidth", sheetW);
		
                fireFeaturePropertyChanged(valuesChanged);
                // Called only after the change map for this stock has been fired.
                setPaperStock((UPS)e.getItem());
			}
        }
    }
    
    @Override
	protected void setGuiTestablityNames(){
		// Gives each interactive widget a fixed component name from JobProgrammingIDsDefs; labels,
		// the separator and the hidden radio button get none.
		stockSComboBox.setName(JobProgrammingIDsDefs.impositionStockComboBox.getID());
		selectButton.setName(JobProgrammingIDsDefs.impositionSelectStockButton.getID());
		lefSRadioButton.setName(JobProgrammingIDsDefs.impositionLEFRadioButton.getID());
		sefSRadioButton.setName(JobProgrammingIDsDefs.impositionSEFRadioButton.getID());
		bestFitSRadioButton.setName(JobProgrammingIDsDefs.impositionBestFitRadioButton.getID());
		trimSizeSComboBox.setName(JobProgrammingIDsDefs.impositionTrimSizeComboBox.getID());
		trimHSTextField.setName(JobProgrammingIDsDefs.impositionTrimHTextField.getID());
		trimWSTextField.setName(JobProgrammingIDsDefs.impositionTrimWTextField.getID());
		portraitSRadioButton.setName(JobProgrammingIDsDefs.impositionPortraitButton.getID());
		landscapeSRadioButton.setName(JobProgrammingIDsDefs.impositionLandscapeButton.getID());
	}

    /**
     * Routes widget events to the handler methods, groups the radio buttons and adds every widget
     * to the panel.
     */
    private void jbInit() throws Exception {
    	
		stockSComboBox.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged (ItemEvent e) {
			    stockSComboBoxItemSelected(e);
			}
		});
		
        lefSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed (ActionEvent e)
            {
		        lefSRadioButton_actionPerformed(e);
            }
        });
        
        sefSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed (ActionEvent e)
            {
                sefSRadioButton_actionPerformed(e);
            }
        });
        
        // One ButtonGroup keeps at most one of LEF and SEF selected when setView or updateView
        // picks one.
        group.add(lefSRadioButton);
        group.add(sefSRadioButton);
		
		trimSizeSComboBox.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged (ItemEvent e) {
			    trimSizeSComboBoxItemSelected(e);
			}
		});
        
        trimHSTextField.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed (ActionEvent e)
            {
                trimHSTextField_actionPerformed(e);
            }
        });

        trimHSTextField.addFocusListener(new FocusAdapter() 
        {
            public void focusLost(FocusEvent e) 
            {
		        trimHSTextField_leave(e);
            }
        });

        trimWSTextField.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed (ActionEvent e)
            {
                trimWSTextField_actionPerformed(e);
            }
        });

        trimWSTextField.addFocusListener(new FocusAdapter() 
        {
            public void focusLost(FocusEvent e) 
            {
		        trimWSTextField_leave(e);
            }
        });
        
        unitsSLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        dummySRadioButton.setVisible(false);
        
        portraitSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed (ActionEvent e)
            {
                portraitSRadioButton_actionPerformed(e);
            }
        });

        landscapeSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed (ActionEvent e)
            {
                landscapeSRadioButton_actionPerformed(e);
            }
        });
        
		selectButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed (ActionEvent e) {
			    selectButton_actionPerformed(e);
			}
		});
				
        trimGroup.add(dummySRadioButton);
        trimGroup.add(portraitSRadioButton);
        trimGroup.add(landscapeSRadioButton);
        add(stockSComboBox, null);
        add(sheetSetSLabel, null);
        add(stockOrientationSLabel, null);
        add(lefSRadioButton, null);
        add(sefSRadioButton, null);
		add(selectButton, null);
        add(bHorizontalSeparator1, null);
        add(trimSizeSComboBox, null);
        add(trimSizeSLabel, null);
        add(trimHSTextField, null);
        add(trimWSTextField, null);
        add(unitsSLabel, null);
        add(hSLabel, null);
        add(wSLabel, null);
        add(orientationSLabel, null);
        add(portraitSRadioButton, null);
        add(landscapeSRadioButton, null);
        add(dummySRadioButton, null);	
    }

    /**
     * Guarded by m_loaded and the leading-edge map, then sends the LEF widget value as
     * ImpositionSheetLeadingEdge.
     */
    void lefSRadioButton_actionPerformed(ActionEvent e) {
        if (m_loaded && lefSRadioButton.isSelected() && m_leadingEdgeWidgets != null) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ImpositionSheetLeadingEdge", m_leadingEdgeWidgets.get("LeadingEdgeLEF"));
			fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void sefSRadioButton_actionPerformed(ActionEvent e) {
        if (m_loaded && sefSRadioButton.isSelected() && m_leadingEdgeWidgets != null) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ImpositionSheetLeadingEdge", m_leadingEdgeWidgets.get("LeadingEdgeSEF"));
			fireFeaturePropertyChanged(valuesChanged);
        }
    }
   
    /**
     * Does nothing without m_view; otherwise opens the PaperStock dialog, passes a returned stock
     * to selectStock, then selects it in the combo when its media name is listed, so the change
     * goes through the combo's item listener.
     */
    void selectButton_actionPerformed(ActionEvent e) {
   	    UPS paperStock = null;
    	if (m_view != null) 
    	{
    		new Hashtable();
    		PaperStock paperStocksDialog = new PaperStock(m_view, null);  		
    		paperStock = paperStocksDialog.getUPS();
    		if (paperStock != null)					
    			selectStock(paperStock);
	   	}
    	if (paperStock !=null){
    		int index = findSelectedPaperSet(paperStock.getMediaName());
            if (index > -1) {
                stockSComboBox.setSelectedIndex(index);
            }
    	}
    }

}
