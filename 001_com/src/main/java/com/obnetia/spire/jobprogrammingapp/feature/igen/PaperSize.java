/*
 * Builds a paper size panel for a job. The panel has a combo of predefined sizes, two read-only
 * edge fields, three orientation radio buttons, a stock match area and a crop warning. setView
 * loads a whole job, and updateView applies only the keys present in a change table. Both clear
 * m_loaded while they move the widgets, so the combo and radio handlers, which react only when
 * m_loaded is true, do not echo those updates back. User choices leave through
 * fireFeaturePropertyChanged as tables of changed job values, with Y shown as the long edge and X
 * as the short edge.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUnitUtils;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.datasource.DataDocObjects.XYDimensionInfo;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class PaperSize extends IGenGuiFeature{

	SComboBox sizeSComboBox = new SComboBox();
	SLabel sizeSLabel = new SLabel();
	SLabel sizeHSLabel = new SLabel();
	SLabel sizeWSLabel = new SLabel();
	/**
	 * The long-edge and short-edge fields are disabled in jbInit, so they only display the sizes
	 * written by updateSizeDisplay.
	 */
	STextField sizeHSTextField = new STextField();
	STextField sizeWSTextField = new STextField();
	SLabel unitsHSLabel = new SLabel();
	SLabel unitsWSLabel = new SLabel();
	SLabel leadingSLabel = new SLabel();
	SRadioButton lefSRadioButton = new SRadioButton();
	SRadioButton sefSRadioButton = new SRadioButton();
	SRadioButton bestFitSRadioButton = new SRadioButton();
	ButtonGroup group = new ButtonGroup();
	BTextFieldFilter filterH = new BTextFieldFilter('3',
		 		 0.0,
		         Float.MAX_VALUE);
	BTextFieldFilter filterW = new BTextFieldFilter('3',
		 		 0.0,
		         Float.MAX_VALUE);
	/**
	 * Receives the selected attributes, and whether the stock is undefined, whenever setView runs
	 * or updateView gets a Media_Name key.
	 */
	StockMatchArea stockMatchArea = new StockMatchArea();    

	/**
	 * Last XYDimensionList given by init or updateOptionalValues; getValue matches job dimensions
	 * against it.
	 */
	protected ValueList m_sizeValueList = null;
	/**
	 * Localized Custom label; it enters the combo only while the job dimensions match no listed
	 * size.
	 */
	protected String m_customSize = "";
	/**
	 * Display unit flag read from CONFIG_IsMM in setView; it defaults to mm when the value is
	 * missing.
	 */
	boolean m_unitsMM = true;
	/**
	 * Paper height and width as floats taken from the Y and X dimensions, or null while either is
	 * undefined; together with the crop sizes they drive checkConstraintLabel.
	 */
	Float m_sizeH = null;
	Float m_sizeW = null;
	/**
	 * Crop sizes are copied from the job's CropHeight and CropWidth in setView only; updateView
	 * leaves them unchanged.
	 */
	Float m_cropH = null;
	Float m_cropW = null;
	/**
	 * Tolerance for matching dimensions to list entries: a difference of 0.001 still matches, but
	 * 0.002 does not.
	 */
	private static final float EPSILON = 0.0014f;
		
	/**
	 * jbInit runs first, so components are added and listeners attached before initGui sets texts
	 * and bounds; any exception is printed and leaves the panel partly built.
	 */
	public PaperSize() {
		try {
			jbInit();
			initGui();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void initGui() 
	{
		m_customSize = getDisplayString("Custom");

		setTitleText(m_resourceBundle.getString("Paper_size_options"));
		
		sizeSLabel.setText(m_resourceBundle.getString("Size_"));	
		sizeSLabel.setBounds(new Rectangle(0, 28, 70, 20));				
		sizeSComboBox.setBounds(78, 28, 212, 20);
		
		sizeHSLabel.setText(m_resourceBundle.getString("LongEdge_"));
		sizeHSLabel.setBounds(new Rectangle(0, 54, 70, 20));
		sizeWSLabel.setText(m_resourceBundle.getString("ShortEdge_"));
		sizeWSLabel.setBounds(new Rectangle(0, 80, 70, 20));
		sizeHSTextField.setBounds(new Rectangle(78, 54, 55, 20));
		sizeHSTextField.setDocument(filterH);
		// This text stays until setView or updateView writes the job's sizes through
		// updateSizeDisplay.
		sizeHSTextField.setText("100.1234");
		sizeWSTextField.setBounds(new Rectangle(78, 80, 55, 20));
		sizeWSTextField.setDocument(filterW);
		sizeWSTextField.setText("100.1234");
		unitsHSLabel.setText(m_resourceBundle.getString("mm"));
		unitsHSLabel.setBounds(new Rectangle(145, 54, 40, 20));
		unitsWSLabel.setText(m_resourceBundle.getString("mm"));
		unitsWSLabel.setBounds(new Rectangle(145, 80, 40, 20));		
		leadingSLabel.setText(m_resourceBundle.getString("Orientation_"));
		leadingSLabel.setBounds(new Rectangle(0, 106, 290, 20));
		lefSRadioButton.setText(m_resourceBundle.getString("LEF"));
		lefSRadioButton.setBounds(new Rectangle(10, 132, 280, 20));
		sefSRadioButton.setText(m_resourceBundle.getString("SEF"));
		sefSRadioButton.setBounds(new Rectangle(10, 158, 280, 20));
		bestFitSRadioButton.setText("Best fit");
		bestFitSRadioButton.setBounds(new Rectangle(10, 184, 280, 20));

		// The stock match area is anchored to the panel's bottom edge using the heights known at
		// construction, and the 32-pixel constraint label strip sits directly above it at full
		// panel width.
		stockMatchArea.setLocation(0, getHeight()- stockMatchArea.getHeight());
		contraintLabelPanel.setBounds(new Rectangle(0, getHeight()- stockMatchArea.getHeight()-32, getWidth(), 32));
		setConstraintLabelText(m_resourceBundle.getString("Image_will_be_cropped"));
	}

	/**
	 * Lists the job value keys this feature works on; setView reads each of the seven from
	 * JobData.
	 */
	public Vector getFeatureKeyNames()
	{		
		Vector resVector = new Vector();				
		resVector.addElement("LeadingEdge");
		resVector.addElement("X_dimension");
		resVector.addElement("Y_dimension");
		resVector.addElement("CONFIG_IsMM");
		resVector.addElement("CropHeight");
		resVector.addElement("CropWidth");
		resVector.addElement("Media_Name");
		
		return resVector;
	}

	/**
	 * Builds report rows from the model and data alone, without a panel instance. A titled header
	 * comes first. Then comes either the size name with the long edge from Y and the short edge
	 * from X, or a single Undefined row, and then the orientation. Any exception, such as a
	 * missing LeadingEdge value, ends the build silently and returns the rows added so far.
	 */
	public static Vector getReportData(JTModel model, JobData data)
    {
		Vector resVector = new Vector();
		
	    try {
			ReportData reportData = new ReportData(m_resourceBundle.getString("Paper_size"),3);
			resVector.addElement(reportData);
			String undefinedStr = m_resourceBundle.getString("Undefined");
			// The model's marker for an undefined value comes from the PaperStockAttributeValues
			// widget table; it falls back to the literal string when that table has no Undefined
			// key.
			String undifendValue = "undefined";
	    	Hashtable undefinedHash = model.getWidgetsValues("PaperStockAttributeValues"); 
	    	if (undefinedHash.containsKey("Undefined"))
	    	{
	    		undifendValue =(String) undefinedHash.get("Undefined");
	    	}

			String xDimension = (String)data.getCurrentValue("X_dimension");
			String yDimension = (String)data.getCurrentValue("Y_dimension");

			// Sizes are reported only when both dimensions are defined; if either one is
			// undefined, the whole size is reported as Undefined.
			if (!undifendValue.equals(xDimension) && !undifendValue.equals(yDimension))
			{
				ValueList valueList = model.getOptionalValues("XYDimensionList");
				String res = "";
				res = findPaperSizeValue(valueList, undifendValue, undefinedStr, m_resourceBundle.getString("Custom"), xDimension, yDimension); 
				reportData = new ReportData(m_resourceBundle.getString("Paper_size"),0);	
				reportData.setValue(res);
				resVector.addElement(reportData);					

	    	    // A missing CONFIG_IsMM counts as millimetres, as in setView.
	    	    boolean unitsMM = true;
	    	    if(data.getCurrentValue("CONFIG_IsMM") != null)
	    	    {
	    	    	Boolean mmValue = (Boolean)data.getCurrentValue("CONFIG_IsMM");
			   	    if (mmValue != null)
			   	    {
			   	    	unitsMM = mmValue.booleanValue();
			   	    }
	    	    }
	    	    
	    	    // Only the edge rows get converted values; the size name above was matched on the
	    	    // raw dimension strings.
	    	    if (!unitsMM) {
	    	        float x = new Float(xDimension).floatValue();
	    	        float y = new Float(yDimension).floatValue();
	    	        double xD = BUnitUtils.mmToInches(x, 2);
	    	        double yD = BUnitUtils.mmToInches(y, 2);
	    	        xDimension = String.valueOf(xD);
	    	        yDimension = String.valueOf(yD);
	    	    }
	    	    
				reportData = new ReportData(m_resourceBundle.getString("LongEdge"),0);	
				reportData.setValue(yDimension);
				resVector.addElement(reportData);					
				reportData = new ReportData(m_resourceBundle.getString("ShortEdge"),0);	
				reportData.setValue(xDimension);
				resVector.addElement(reportData);					
			}
			else
			{
				reportData = new ReportData(m_resourceBundle.getString("Paper_size"),0);	
				reportData.setValue(m_resourceBundle.getString("Undefined"));
				resVector.addElement(reportData);					
			}
				
			reportData = new ReportData(m_resourceBundle.getString("Orientation"),0);		 			
			Hashtable leadingEdgeWidgets = model.getWidgetsValues("LeadingEdge"); 
			Integer leading = (Integer)data.getCurrentValue("LeadingEdge");
			String orientation = "";
			// A LeadingEdge value that matches none of the three widget values leaves the
			// orientation row empty.
			if (leading.equals((Integer)leadingEdgeWidgets.get("LeadingEdgeSEF"))) 
			{ 				
				orientation = m_resourceBundle.getString("SEF");
			}
			else if (leading.equals((Integer)leadingEdgeWidgets.get("LeadingEdgeLEF"))) {							
				orientation = m_resourceBundle.getString("LEF");
			} else if (leading.equals((Integer)leadingEdgeWidgets.get("LeadingEdgeBestFit"))) {
				orientation = m_resourceBundle.getString("Best_Fit");						
			} 			
			reportData.setValue(orientation);
			resVector.addElement(reportData);					

			
	    } catch (Exception ex) {}
	    
	    return resVector;
    }	
	
	public String getTitle()
	{
		return m_resourceBundle.getString("Paper_size");
	}
	/**
	 * Gives each interactive control a fixed name from JobProgrammingIDsDefs, so it can be located
	 * by name.
	 */
	protected void setGuiTestablityNames()
	{		
		sizeSComboBox.setName(JobProgrammingIDsDefs.sizeComboBox.getID());
		sizeHSTextField.setName(JobProgrammingIDsDefs.sizeHTextField.getID());
		sizeWSTextField.setName(JobProgrammingIDsDefs.sizeWTextField.getID());
		lefSRadioButton.setName(JobProgrammingIDsDefs.lefRadioButton_PaperSize.getID());
		sefSRadioButton.setName(JobProgrammingIDsDefs.sefRadioButton_PaperSize.getID());
		bestFitSRadioButton.setName(JobProgrammingIDsDefs.bestFitRadioButton_PaperSize.getID());
	}

	/**
	 * Fills the combo from the model's XYDimensionList and hands this panel and m_view to the
	 * stock match area; setView selects among the entries loaded here.
	 */
	public void init(JTModel model)
	{
		super.init(model);
		m_loaded = false;	
				
		m_sizeValueList = model.getOptionalValues("XYDimensionList");							
		setComboboxValues(m_sizeValueList,sizeSComboBox);
								
		stockMatchArea.setFeatureAndOwner(this,m_view );
		
		m_loaded = true;
	}

	/**
	 * Rebuilds the combo from the list, tries to restore the previous selection, and always
	 * appends the undefined label as the last entry. A null list leaves the combo untouched, and
	 * exceptions are swallowed. m_loaded is true on return, whatever it was on entry.
	 */
	protected void setComboboxValues(ValueList valueList, SComboBox comboBox)
	{		
		m_loaded = false;
		Object selectedItem = comboBox.getSelectedItem();		
		try
		{ 
			if (valueList != null)
			{
				comboBox.removeAllItems();
				valueList.rewind();	
				Object value = valueList.nextValue();
				while ( value != null)
				{
					comboBox.addItem(value);
					value = valueList.nextValue();	
				}
				comboBox.addItem(m_undefinedSTR);
				if (selectedItem != null)
				{
					comboBox.setSelectedItem(selectedItem);
				}
			}
		}catch (Exception ex){}
		m_loaded = true;		
	}
	
	/**
	 * Maps job dimensions to a display name. The first list entry within EPSILON on both axes
	 * gives its toString, no match gives customStr, and a null list or an undefined dimension
	 * gives undefinedStr. For example, X 210.0005 and Y 297 match an entry of 210 by 297. With a
	 * non-empty list, an unparsable dimension ends in the catch and returns an empty string.
	 */
	protected static String findPaperSizeValue(ValueList valueList, String undifendValue, String undefinedStr, String customStr, String xDimension, String yDimension)
	{
		String selectedSize = ""; 			
	 	 	
	 	try	{	
		 	 if (!undifendValue.equals(xDimension) && !undifendValue.equals(yDimension))
		 	 {
		 	     if (valueList != null)
		 	     {		 		
					valueList.rewind();	
					Object value = valueList.nextValue();
					while ( value != null)
					{						
						XYDimensionInfo item = (XYDimensionInfo) value;
						if (Math.abs( item.getX_Dimension().floatValue() - Float.parseFloat(xDimension)) < EPSILON &&  
								Math.abs( item.getY_Dimension().floatValue() - Float.parseFloat(yDimension)) < EPSILON)
						{
							selectedSize = item.toString();
							break;
						}
						value = valueList.nextValue();
					}
					if (selectedSize.length() == 0)
					{
						selectedSize = customStr;
					}					
		 	     }
		 	     else
		 	     {
					 selectedSize = undefinedStr;
		 	     }
		 	 }
		 	 else
			 {
				 selectedSize = undefinedStr;
			 }
	 	}catch (Exception ex)	{	}	 			
	 	return selectedSize;
	}
	
	/**
	 * Returns the combo index for the dimensions, or -1. With both dimensions defined, it skips
	 * the undefined entry and takes the first entry within EPSILON on both axes, or the custom
	 * entry if that comes first. With both undefined, it takes the undefined entry; with exactly
	 * one undefined, nothing matches.
	 */
	protected int findSelectedSize(String xDimension, String yDimension)
	{		
		if (m_undefinedValue.equals(xDimension))
		{
			xDimension = m_undefinedValue;
		}
		if (m_undefinedValue.equals(yDimension))
		{
			yDimension = m_undefinedValue;
		}
		int index = -1;		
		for (int i = 0; i < sizeSComboBox.getItemCount(); ++i)
		{
			if (!m_undefinedValue.equals(xDimension) && 
					!m_undefinedValue.equals(yDimension) && 
						!sizeSComboBox.getItemAt(i).toString().equals(m_undefinedSTR))
			{
				// The custom entry is a plain string, so it is caught here before the cast to
				// XYDimensionInfo below.
				if (sizeSComboBox.getItemAt(i).toString().equals(m_customSize))
				{	
					index = i;
					break;
				}	
				
				XYDimensionInfo item = (XYDimensionInfo) sizeSComboBox.getItemAt(i);
				if (Math.abs( item.getX_Dimension().floatValue() - Float.parseFloat(xDimension)) < EPSILON &&  
				Math.abs( item.getY_Dimension().floatValue() - Float.parseFloat(yDimension)) < EPSILON)
				{
					index = i;
					break;
				}	
			}
			else if (m_undefinedValue.equals(xDimension) && 
					m_undefinedValue.equals(yDimension) &&
					sizeSComboBox.getItemAt(i).toString().equals(m_undefinedSTR))
			{
				index = i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * Selects the combo entry for the dimensions and returns its text. Any undefined dimension
	 * selects the undefined entry. Otherwise a listed match is selected, and only when none exists
	 * is the custom entry appended and selected. Both arguments must be non-null while
	 * m_undefinedValue is set.
	 */
	public String setSelectedSize(String xDimension, String yDimension)
	{
		String selected = "";

		if (m_undefinedValue != null && 
				(xDimension.equals(m_undefinedValue) || yDimension.equals(m_undefinedValue)))
		{
			sizeSComboBox.removeItem(m_customSize);
			sizeSComboBox.setSelectedItem(m_undefinedSTR);
			selected = m_undefinedSTR;
		}
		else
		{
			// The custom entry is removed before the search, so afterwards it is present only when
			// no listed size matches.
			sizeSComboBox.removeItem(m_customSize);
			int index = findSelectedSize(xDimension,yDimension);
			if (index > -1)
			{				
				sizeSComboBox.removeItem(m_customSize);						
				sizeSComboBox.setSelectedIndex(index);
			}
			else
			{
				sizeSComboBox.addItem(m_customSize);
				sizeSComboBox.setSelectedItem(m_customSize);
				selected = m_customSize;
			}
			// The returned text is read back from the combo, so it is either the matched entry's
			// toString or the custom label.
			selected = sizeSComboBox.getSelectedItem().toString();
		}	
		return selected;
	}
	
	/**
	 * Reloads the size list only when the table carries an XYDimensionList key; other keys are
	 * ignored here.
	 */
	public void updateOptionalValues(Hashtable optionalValues)
	{	
		 m_loaded = false;
		 if (optionalValues != null)
		 {		
			 if (optionalValues.containsKey("XYDimensionList"))
				{
					m_sizeValueList = (ValueList) optionalValues.get("XYDimensionList");				
					setComboboxValues(m_sizeValueList,sizeSComboBox);
				}
		 }
		m_loaded = true;
	}
		
	/**
	 * Always reports status 0, whatever the job holds.
	 */
	public int getStatus(JobData data)
	{
		return 0;
	}
	
	public void setFocusNonValidItem(){}
	
	/**
	 * Loads every value this panel shows from a job. The unit choice is read before sizes are
	 * displayed, because updateSizeDisplay converts by m_unitsMM. Any exception, such as a missing
	 * LeadingEdge or Media_Name, skips the remaining steps, but m_loaded is still restored and the
	 * crop label recomputed. Returns the selected size text, or an empty string if selection did
	 * not complete.
	 */
	public String setView(JobData data)
	{
		String value = "";
		super.setView(data);	
		m_loaded = false;
		try{
	
			if (data != null)
			{  
		   	    Boolean mmValue = (Boolean)data.getCurrentValue("CONFIG_IsMM");			   	    
		   	    if (mmValue != null)
		   	    {
		   	    	m_unitsMM = mmValue.booleanValue();
		   	    }
		   	    else
		   	    {
		   	    	m_unitsMM = true;
		   	    }
			    String xDimension = (String)data.getCurrentValue("X_dimension");
				String yDimension = (String)data.getCurrentValue("Y_dimension");
				value = setSelectedSize(xDimension, yDimension);
				if (m_unitsMM)
				{
					unitsHSLabel.setText(m_resourceBundle.getString("mm"));
					unitsWSLabel.setText(m_resourceBundle.getString("mm"));					
				}
				else
				{
					unitsHSLabel.setText(m_resourceBundle.getString("in"));
					unitsWSLabel.setText(m_resourceBundle.getString("in"));					
				}
				
				updateSizeDisplay(xDimension, yDimension);
								
				Integer leading = (Integer)data.getCurrentValue("LeadingEdge");
				// m_loaded is false here, so the radio handlers ignore these selections.
				if (leading.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeSEF"))) 
				{
					sefSRadioButton.setSelected(true);
				}
				else if (leading.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeLEF"))) 
				{
					lefSRadioButton.setSelected(true);
				} 
				else if (leading.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeBestFit"))) 
				{
					bestFitSRadioButton.setSelected(true);
				}			
				// Y becomes the height and X the width, matching the long-edge and short-edge
				// fields.
				if(!yDimension.equals(m_undefinedValue) && !xDimension.equals(m_undefinedValue)){
					m_sizeH = new Float(yDimension);
					m_sizeW = new Float(xDimension);
				}else{
					m_sizeH = null;
					m_sizeW = null;
				}
				m_cropH = (Float)data.getCurrentValue("CropHeight");
				m_cropW = (Float)data.getCurrentValue("CropWidth");
				
				String stockName = (String)data.getCurrentValue("Media_Name");			
				boolean isUndefinedStock = false;
				if(stockName.equals(m_undefinedValue)){
					isUndefinedStock = true;
				}
				stockMatchArea.updateValues(m_selectedAttributes,isUndefinedStock);		
			}
		}catch(Exception ex){  }
		m_loaded = true;
		// guiDependencies runs after m_loaded is set, because checkConstraintLabel does nothing
		// while it is false.
		guiDependencies();
		return value;
	}
	/**
	 * Shows the crop warning when the crop fits the paper in neither orientation; if any of the
	 * four sizes is unknown, it passes false.
	 */
	protected void checkConstraintLabel()
	{
		if (m_loaded)
		{
			boolean croppedImage = false;
			if(m_cropH !=null  && m_cropW!=null && m_sizeH!=null && m_sizeW!=null)	{
				float cropH = m_cropH.floatValue();
				float cropW = m_cropW.floatValue();
				float sizeH = m_sizeH.floatValue();
				float sizeW = m_sizeW.floatValue();			
				// Cropping is flagged when the crop fits the paper neither as is nor rotated. For
				// example, on 297x210 paper a 300-wide crop is flagged, and so is a 250x250 crop.
				if((cropW > sizeW || cropH > sizeH) && (cropW > sizeH || cropH > sizeW))
				{
					croppedImage = true;
				}
				else
				{
					croppedImage = false;	
				}
			}
			showConstraintLabelText(croppedImage);
		}
	}
	/**
	 * Applies a partial change table: dimension, LeadingEdge and Media_Name keys are each handled
	 * only when present. Returns the selected size text when both dimensions arrive, else an empty
	 * string. Crop sizes are not read here, so the crop check uses the values from the last
	 * setView.
	 */
	public String updateView(Hashtable currentValues)
	{
		m_loaded = false;
		String res = "";	
		try{
		 if (currentValues != null)
		 {
			if (currentValues.containsKey("X_dimension") || 
					currentValues.containsKey("Y_dimension"))
			{
				String xDimension = null;
				String yDimension = null;
				
				if(currentValues.containsKey("X_dimension"))
				{
					xDimension = (String)currentValues.get("X_dimension");
				}
				if(currentValues.containsKey("Y_dimension"))
				{
					yDimension = (String)currentValues.get("Y_dimension");
				}
				// When only one dimension arrives, the stored sizes, combo selection and
				// attributes stay as they were, and the missing side is passed to
				// updateSizeDisplay as null.
				if(xDimension != null && yDimension != null)
				{										
					if(!yDimension.equals(m_undefinedValue) && !xDimension.equals(m_undefinedValue)){
						m_sizeH = new Float(yDimension);
						m_sizeW = new Float(xDimension);
					}else{
						m_sizeH = null;
						m_sizeW = null;
					}
					res = setSelectedSize( xDimension,yDimension);			
					updateSelectedAttributes(m_attributeKeyWidgets.get("XDimension"), xDimension);
					updateSelectedAttributes(m_attributeKeyWidgets.get("YDimension"), yDimension);
				}
				
				updateSizeDisplay(xDimension,yDimension);
			}
			
			if (currentValues.containsKey("LeadingEdge"))
			{
				Integer leading = (Integer)currentValues.get("LeadingEdge");				
				if (leading.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeSEF"))) 
				{
					sefSRadioButton.setSelected(true);
				}
				else if (leading.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeLEF"))) {				
					lefSRadioButton.setSelected(true);
				} else if (leading.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeBestFit"))) {
					bestFitSRadioButton.setSelected(true);
				} 					
			}
						
			// Only a Media_Name change refreshes the stock match area; a dimension change alone
			// records attributes but does not call updateValues.
			if (currentValues.containsKey("Media_Name"))
			{
				String stockName = (String)currentValues.get("Media_Name");			
				updateSelectedAttributes(m_attributeKeyWidgets.get("MediaName"), stockName);
				
				boolean isUndefinedStock = false;
				if(stockName.equals(m_undefinedValue)){
					isUndefinedStock = true;
				}
				stockMatchArea.updateValues(m_selectedAttributes,isUndefinedStock);		
			}						
		 }
		}catch(Exception ex){}
		
		m_loaded = true;
		guiDependencies();
		return res;
	}

	/**
	 * Finds the size name for a job using the list and labels held by this panel, without touching
	 * the widgets; returns an empty string for null data.
	 */
	public String getValue(JobData data)
	{		
		String res = "";	
		try{
			if (data != null)
			{
				String xDimension = (String)data.getCurrentValue("X_dimension");
				String yDimension = (String)data.getCurrentValue("Y_dimension");				
 				res = findPaperSizeValue(m_sizeValueList, m_undefinedValue, m_undefinedSTR, m_customSize, xDimension, yDimension);
			}
		}catch(Exception ex){}
		return res;
	}
	
	/**
	 * Writes Y into the long-edge field and X into the short-edge field, shown as is when
	 * m_unitsMM is set and converted with mmToInches otherwise. If either dimension is undefined,
	 * both fields are cleared. The return value is always an empty string.
	 */
	protected String updateSizeDisplay(String xDimension, String yDimension)
	{
		String value = "";			
		if (!m_undefinedValue.equals(xDimension) && !m_undefinedValue.equals(yDimension))
		{
			if (m_unitsMM)
			{
				sizeHSTextField.setText(yDimension);
				sizeWSTextField.setText(xDimension);					
			}
			else
			{
		        float x = new Float(xDimension).floatValue();
		        float y = new Float(yDimension).floatValue();
		        double xD = BUnitUtils.mmToInches(x, 2);
		        double yD = BUnitUtils.mmToInches(y, 2);
				sizeWSTextField.setText(String.valueOf(xD));
				sizeHSTextField.setText(String.valueOf(yD));					
			}				
		}
		else
		{
			sizeHSTextField.setText("");
			sizeWSTextField.setText("");	
		}		
		return value;
	}
	
	/**
	 * Refreshes state that depends on several widgets; here that is only the crop label.
	 */
	private void guiDependencies()
	{ 
		checkConstraintLabel();
	}
	
	/**
	 * Reacts only to user selections, since programmatic ones happen while m_loaded is false.
	 * Picking any entry drops the custom entry, then sends the new X and Y together with an
	 * undefined Media_Name, so choosing a size clears the stock choice. The undefined entry is a
	 * plain string and maps to undefined on both axes.
	 */
	void sizeSComboBoxItemSelected(ItemEvent e) 
	{
		if (m_loaded  && e.getStateChange() == ItemEvent.SELECTED)
		{					
			sizeSComboBox.removeItem(m_customSize);
			String xDimension ="";
			String yDimension =""; 
			if (m_undefinedSTR.equals(e.getItem()))	
			{
				xDimension = m_undefinedValue;
				yDimension = m_undefinedValue;
				
			}
			else
			{
				XYDimensionInfo item = (XYDimensionInfo) e.getItem();	
				xDimension = item.getX_Dimension().toString();					
				yDimension = item.getY_Dimension().toString();				
			}				
			updateSizeDisplay(xDimension,yDimension);
			
			Hashtable valuesChanged = new Hashtable();	
			if (xDimension != null &&	yDimension != null) 
			{																	
				valuesChanged.put("Media_Name", m_undefinedValue);
				valuesChanged.put("X_dimension", xDimension);
				valuesChanged.put("Y_dimension", yDimension);				
				fireFeaturePropertyChanged(valuesChanged);	
				updateSizeDisplay(xDimension,yDimension);
			}
		}
	}

	/**
	 * Sends the LEF widget value as the new LeadingEdge; nothing is sent before the widget table
	 * exists or while updates are loading.
	 */
	void lefSRadioButton_actionPerformed(ActionEvent e) 
	{
		if (m_loaded  && lefSRadioButton.isSelected() && m_leadingEdgeWidgets != null) 
		{
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("LeadingEdge", m_leadingEdgeWidgets.get("LeadingEdgeLEF"));			
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Same pattern as the LEF handler, using the SEF widget value.
	 */
	void sefSRadioButton_actionPerformed(ActionEvent e) 
	{
		if (m_loaded  && sefSRadioButton.isSelected() && m_leadingEdgeWidgets != null) 
		{
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("LeadingEdge", m_leadingEdgeWidgets.get("LeadingEdgeSEF"));			
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Same pattern as the LEF handler, using the best-fit widget value.
	 */
	void bestFitSRadioButton_actionPerformed(ActionEvent e) 
	{
		if (m_loaded  && bestFitSRadioButton.isSelected() && m_leadingEdgeWidgets != null) 
		{
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("LeadingEdge", m_leadingEdgeWidgets.get("LeadingEdgeBestFit"));			
			fireFeaturePropertyChanged(valuesChanged);
		}
	}
	
	/**
	 * Disables the edge fields, wires each control to its handler method, and groups the radio
	 * buttons so that selecting one clears the others; initGui later sets the texts and bounds of
	 * these components.
	 */
	private void jbInit() throws Exception
	{
		sizeHSTextField.setEnabled(false);
		sizeWSTextField.setEnabled(false);
		sizeSComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				sizeSComboBoxItemSelected(e);
			}
		});
		lefSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lefSRadioButton_actionPerformed(e);
			}
		});
		sefSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				sefSRadioButton_actionPerformed(e);
			}
		});
		bestFitSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				bestFitSRadioButton_actionPerformed(e);
			}
		});
		
		
		    
		group.add(lefSRadioButton);
		group.add(sefSRadioButton);
		group.add(bestFitSRadioButton);

		
		add(sizeSComboBox, null);
		add(sizeSLabel, null);
		
		add(sizeHSLabel, null);
		add(sizeWSLabel, null);
		add(sizeHSTextField, null);
		add(sizeWSTextField, null);
		add(unitsHSLabel, null);
		add(unitsWSLabel, null);
						
		add(leadingSLabel, null);
		add(lefSRadioButton, null);
		add(sefSRadioButton, null);
		add(bestFitSRadioButton, null);
		
		add(stockMatchArea, null);		

	}
}
