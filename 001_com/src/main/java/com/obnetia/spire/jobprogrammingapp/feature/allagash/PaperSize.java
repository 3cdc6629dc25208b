/*
 * Builds a Swing feature panel for choosing a paper size from a combo box, with height, width and
 * leading-edge (LEF/SEF) controls that appear only for the custom size. Job data comes in through
 * setView or updateView and goes to setSelectedSize, which selects the matching combo item, fills
 * the dimension fields and sets the edge toggle; guiDependencies then shows or hides the custom
 * panel and the crop warning. User actions go the other way: each one puts only the changed keys
 * into a Hashtable and passes it to fireFeaturePropertyChanged. While the code updates widgets
 * itself, it clears m_loaded so the listeners ignore those updates. init must run before any size
 * is selected, because it caches the leading-edge codes in m_widgets.
 */
package com.obnetia.spire.jobprogrammingapp.feature.allagash;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class PaperSize extends SimpleGuiFeature
{

	/**
	 * Holds PaperSizeInfo items sorted by index, with the custom entry last; the selected item
	 * decides whether customPanel is visible.
	 */
	SComboBox sizeSComboBox = new SComboBox();
	SLabel sizeSLabel = new SLabel();
	

	/**
	 * Holds the dimension fields, the unit labels and the edge toggles, so hiding it hides them
	 * all together; its layout is null, so each child relies on the bounds set in initGui.
	 */
	JPanel customPanel = new JPanel();
	SLabel sizeHSLabel = new SLabel();
	SLabel sizeWSLabel = new SLabel();
	STextField sizeHSTextField = new STextField();
	STextField sizeWSTextField = new STextField();
	SLabel unitsHSLabel = new SLabel();
	SLabel unitsWSLabel = new SLabel();
	JToggleButton LEFButton = new JToggleButton();
	JToggleButton SEFButton = new JToggleButton();
	ButtonGroup group = new ButtonGroup();
	/**
	 * Installed as the documents of the height and width fields in initGui to filter typed input,
	 * with bounds 0 and Float.MAX_VALUE.
	 */
	BTextFieldFilter filterH = new BTextFieldFilter('3',0,Float.MAX_VALUE);
	BTextFieldFilter filterW = new BTextFieldFilter('3',0,Float.MAX_VALUE);

	/**
	 * Paper_Size value of the custom entry, read from the value list's "CustomPaperSize" info in
	 * sortSizeValues; each item's Paper_Size is compared to it to find the custom entry.
	 */
	protected String m_customSize = "";
	/**
	 * Decides whether the fields display millimetres or inches; the stored sizes stay in
	 * millimetres and are converted only for display and on entry.
	 */
	boolean m_unitsMM = true;
	/**
	 * Leading-edge widget values from the model, with Integer codes under "LeadingEdgeSEF" and
	 * "LeadingEdgeLEF"; every SEF/LEF comparison in this class reads it.
	 */
	Hashtable m_widgets = null;

	/**
	 * Last known job values; updateView merges partial changes into them so setSelectedSize always
	 * receives a full set, and the custom size reuses m_sizeH and m_sizeW.
	 */
	String m_size = null;
	Integer m_leading = null; 
	Float m_sizeH = null;
	Float m_sizeW = null;
	Float m_cropH = null;
	Float m_cropW = null;
	
	/**
	 * Set by init for model modes 2 and 4; while true, checkConstraintLabel never shows the crop
	 * warning.
	 */
	boolean m_VPMode = false;

	public static final String IMAGE_SEF = "Images/JTParamsImages/PaperSize/Sef.gif";
	public static final String IMAGE_LEF = "Images/JTParamsImages/PaperSize/Lef.gif";

	/**Construct the panel*/
	public PaperSize()
	{
		// A failure in either setup step is only printed, so the panel is still created even if it
		// is only partly built.
		try
		{
			// jbInit wires the listeners and adds the components before initGui sets their texts
			// and bounds.
			jbInit();
			initGui();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sets localized texts and absolute bounds: the combo row sits at y 28 and customPanel starts
	 * at y 54, with its own children laid out from its top-left corner.
	 */
	private void initGui()
	{
		setTitleText(m_resourceBundle.getString("Paper_size_options"));

		sizeSLabel.setText(m_resourceBundle.getString("Size_"));
		sizeSLabel.setBounds(new Rectangle(0, 28, 60, 20));

		sizeSComboBox.setBounds(78, 28, 186, 20);

		customPanel.setLayout(null);
		customPanel.setBackground(getBackground());
		customPanel.setBounds(new Rectangle(0, 54, 250, 200));

		sizeHSLabel.setText(m_resourceBundle.getString("Height_"));
		sizeHSLabel.setBounds(new Rectangle(0, 0, 60, 20));

		sizeWSLabel.setText(m_resourceBundle.getString("Width_"));
		sizeWSLabel.setBounds(new Rectangle(0, 23, 60, 20));

		sizeHSTextField.setBounds(new Rectangle(78, 0, 55, 20));
		sizeHSTextField.setDocument(filterH);
		sizeHSTextField.setText("100.1234");

		sizeWSTextField.setBounds(new Rectangle(78, 23, 55, 20));
		sizeWSTextField.setDocument(filterW);
		sizeWSTextField.setText("100.1234");


		unitsHSLabel.setText(m_resourceBundle.getString("mm"));
		unitsHSLabel.setBounds(new Rectangle(145, 0, 40, 20));

		unitsWSLabel.setText(m_resourceBundle.getString("mm"));
		unitsWSLabel.setBounds(new Rectangle(145, 23, 40, 20));


		LEFButton.setToolTipText(m_resourceBundle.getString("LEF_long_edge_first"));
		SEFButton.setToolTipText(m_resourceBundle.getString("SEF_short_edge_first"));


		LEFButton.setBounds(new Rectangle(0, 49, 20, 20));
		SEFButton.setBounds(new Rectangle(21, 49, 20, 20));

		SEFButton.setBackground(new Color(220, 220, 220));
		LEFButton.setBackground(new Color(220, 220, 220));
		
		setConstraintLabelText(m_resourceBundle.getString("Image_will_be_cropped"));
		
		loadIcons();
 	}

	protected void loadIcons()
	{
		loadIcon(IMAGE_SEF, IMAGE_SEF, SEFButton);
		loadIcon(IMAGE_LEF, IMAGE_LEF, LEFButton);
	}
	
	/** This method returns supported features key names Vector*/
	@Override
	public Vector getFeatureKeyNames()
	{
		// Lists the seven job keys this feature reads; setView and the change maps use the same
		// names.
		Vector resVector = new Vector();
		resVector.addElement("LeadingEdge");
		resVector.addElement("Paper_Size");
		resVector.addElement("PaperHeight");
		resVector.addElement("PaperWidth");
		resVector.addElement("CONFIG_IsMM");
		resVector.addElement("CropHeight");
		resVector.addElement("CropWidth");
		return resVector;
	}

	/**
	 * Builds a single report line headed "Paper_size", whose value is PaperSizeUtils' display text
	 * for the size and leading edge; for a custom size it appends the dimensions and then SEF or
	 * LEF. Any exception, such as a missing or wrongly typed value, is swallowed and leaves the
	 * returned Vector empty.
	 */
	public static Vector getReportData(JTModel model, JobData data)
	{
		Vector resVector = new Vector();
		ReportData reportData;
		try
		{
			reportData = new ReportData( m_resourceBundle.getString("Paper_size"),3);

			PaperSizeUtils paperSizeUtils = model.getPaperSizeUtils();

			String size = (String)data.getCurrentValue("Paper_Size");
			Integer leading = (Integer)data.getCurrentValue("LeadingEdge");
			Float sizeH =(Float)data.getCurrentValue("PaperHeight");
			Float sizeW =(Float)data.getCurrentValue("PaperWidth");
						
			String valueStr = paperSizeUtils.findSizeDispaly(size,leading);

			if(paperSizeUtils.isCustomSize(size))
			{
				valueStr += " "+paperSizeUtils.buildSizeDispaly(sizeH,sizeW);

				// The widget map is read from the model here because this static method has no
				// m_widgets to use.
				Hashtable widgets =  model.getWidgetsValues("LeadingEdge");
				int leadingValue = leading.intValue();
				// A leading edge equal to the SEF code is reported as SEF; any other code is
				// reported as LEF.
				int sesLeading = ((Integer)widgets.get("LeadingEdgeSEF")).intValue();
								
				
				if(leadingValue == sesLeading)
				{
					valueStr += " "+m_resourceBundle.getString("SEF");
				}
				else
				{
					valueStr += " "+m_resourceBundle.getString("LEF");
				}
			}
			reportData.setValue(valueStr);
			resVector.addElement(reportData);
		}
		catch(Exception err)
		{
		}
		return resVector;

	}

	/** This method returns feature human readable name*/
	@Override
	public String getTitle()
	{
		return  m_resourceBundle.getString("Paper_size");
	}

	/** Used for setting easy readable Test names for gui elements like combo box, buttons, check box */
	@Override
	protected void setGuiTestablityNames()
	{
        sizeSComboBox.setName(JobProgrammingIDsDefs.sizeComboBox.getID());
        sizeHSTextField.setName(JobProgrammingIDsDefs.sizeHTextField.getID());
        sizeWSTextField.setName(JobProgrammingIDsDefs.sizeWTextField.getID());
        LEFButton.setName(JobProgrammingIDsDefs.LEFButton.getID());
        SEFButton.setName(JobProgrammingIDsDefs.SEFButton.getID());

     }
	/** This method called at init time and recieves JTModel as parameter */
	@Override
	public void init(JTModel model)
	{
		// Refilling the combo fires item events; with m_loaded false, sizeSComboBoxItemSelected
		// ignores them, so reloading the list sends no change.
		m_loaded = false;
		// The widget map is cached on the first init only; later calls keep that first map.
		if(m_widgets == null)
		{
			m_widgets = model.getWidgetsValues("LeadingEdge");
		}

		ValueList valueList = model.getOptionalValues("PaperSizes");
		setComboboxValues(valueList, sizeSComboBox);

		m_VPMode = false;
		int mode = model.getMode();
		if(mode == 2 || mode == 4)
		{
			m_VPMode = true;
		}

		m_loaded = true;

	}
	
	/** Sorts paper sizes by index */
	protected PaperSizeInfo[] sortSizeValues(ValueList valueList)
	{
		// Returns null when the list is null or empty or reading it throws. Slots can stay null at
		// the end, for example when nextValue yields fewer values than getComplexObjCount reports,
		// so callers must skip nulls.
		PaperSizeInfo[] sortedArray = null;
		try
		{
			if(valueList != null)
			{
				m_customSize = (String)valueList.getGeneralListInfo("CustomPaperSize");
				PaperSizeInfo customInfo = null;

				int size = valueList.getComplexObjCount();
				if(size > 0)
				{
					sortedArray = new PaperSizeInfo[size];

					// Rewinds so the walk starts at the first value even if the list was read
					// before.
					valueList.rewind();

					int current = 0;
					PaperSizeInfo value = (PaperSizeInfo)valueList.nextValue();
					while(value != null)
					{
						// The custom entry is kept out of the array here so the sort never moves
						// it.
						if(value.getPaper_Size().equals(m_customSize))
						{
							customInfo = value;
						}
						else
						{
							sortedArray[current] = value;
							current++;
						}
						value = (PaperSizeInfo)valueList.nextValue();
					}

					//bubble sort by index, the custom size goes last
					for ( int counter = current - 1; counter > 0; counter-- )
					{
						// Only the first current slots are sorted. For example, indexes 3, 1, 2
						// become 1, 3, 2 and then 1, 2, 3 in the first outer pass. Equal indexes
						// are never swapped, so those items keep their list order.
						for ( int innCounter = 0; innCounter < counter; innCounter++ )
						{
							PaperSizeInfo paperInfo1 = sortedArray[innCounter];
							PaperSizeInfo paperInfo2 = sortedArray[innCounter + 1];
							if(paperInfo1 != null && paperInfo2 != null)
							{
								int index1 = paperInfo1.getIndex();
								int index2 = paperInfo2.getIndex();
								if (index1 > index2)
								{
									PaperSizeInfo tempInfo = sortedArray[innCounter];
									sortedArray[innCounter] = sortedArray[innCounter + 1];
									sortedArray[innCounter + 1] = tempInfo;
								}
							}
						}
					}

					if(customInfo != null)
					{
						// The custom entry takes the slot right after the sorted items, so it
						// shows last in the combo.
						sortedArray[current] = customInfo;
						current++;
					}
				}
			}
		}
		catch(Exception err)
		{

		}
		return sortedArray;
	}

	/** combobox initialization */
	public void setComboboxValues(ValueList valueList, SComboBox comboBox)
	{
		// The selection is saved before removeAllItems and restored once the list is reloaded.
		Object selectedItem = comboBox.getSelectedItem();

		try
		{
			if(valueList != null)
			{
				comboBox.removeAllItems();

				PaperSizeInfo[] sortedCollection = sortSizeValues(valueList);

				if(sortedCollection != null)
				{
					for ( int counter = 0; counter < sortedCollection.length; counter++ )
					{
						if(sortedCollection[counter] != null)
						{
							comboBox.addItem(sortedCollection[counter]);
						}
					}
				}
				if(selectedItem != null)
				{
					comboBox.setSelectedItem(selectedItem);
				}
			}
		}
		catch(Exception err)
		{
		}
	}

	/** This method gets optional values changes */
	@Override
	public void updateOptionalValues(Hashtable optionalValues)
	{
		// The same m_loaded guard as in init, so repopulating the combo does not echo a change
		// back.
		m_loaded = false;
		if(optionalValues!=null && optionalValues.containsKey("PaperSizes"))
		{
			ValueList valueList = (ValueList)optionalValues.get("PaperSizes");
			setComboboxValues(valueList, sizeSComboBox);
		}
		m_loaded = true;
	}

	/** This method returns feature status (1 if a custom size field is empty)*/
	@Override
	public int getStatus(JobData data)
	{
		// Returns 1 only when called with null data while the custom panel is visible and its
		// height or width field is empty; every other case returns 0.
		int res = 0;
		if(data==null )
		{
			if(customPanel.isVisible() && sizeHSTextField.getText().length() == 0)
			{
				res = 1;
			}
			else if(customPanel.isVisible() && sizeWSTextField.getText().length() == 0)
			{
				res = 1;
			}
		}
		return res;
	}

	/** This method set focus on invalid item */
	@Override
	public void setFocusNonValidItem()
	{
		// Height is checked before width, as in getStatus, so focus goes to height when both
		// fields are empty.
		if(customPanel.isVisible() && sizeHSTextField.getText().length() == 0)
		{
			sizeHSTextField.requestFocus();
		}
		else if(customPanel.isVisible() && sizeWSTextField.getText().length() == 0)
		{
			sizeWSTextField.requestFocus();
		}
	}

	/** This method updates GUI widgets and relevant data according to data */
	@Override
	public String setView(JobData data)
	{
		// CONFIG_IsMM is read first and defaults to millimetres when missing, because
		// setSelectedSize uses m_unitsMM to format the fields. An exception part-way through keeps
		// whatever was already set, and the method then returns setSelectedSize's result or "".
		m_loaded = false;
		String value = "";
		try
		{
			if(data!=null)
			{
				Boolean mmValue = (Boolean)data.getCurrentValue("CONFIG_IsMM");
				if(mmValue!=null)
				{
					m_unitsMM = mmValue.booleanValue();
				}
				else
				{
					m_unitsMM = true;
				}

				m_size = (String)data.getCurrentValue("Paper_Size");
				m_leading = (Integer)data.getCurrentValue("LeadingEdge");
				m_sizeH =(Float)data.getCurrentValue("PaperHeight");
				m_sizeW =(Float)data.getCurrentValue("PaperWidth");

				value = setSelectedSize(m_size,m_leading,m_sizeH,m_sizeW);

				if(m_unitsMM == true)
				{
					unitsHSLabel.setText(m_resourceBundle.getString("mm"));
					unitsWSLabel.setText(m_resourceBundle.getString("mm"));
				}
				else
				{
					unitsHSLabel.setText(m_resourceBundle.getString("in"));
					unitsWSLabel.setText(m_resourceBundle.getString("in"));
				}

				m_cropH =(Float)data.getCurrentValue("CropHeight");
				m_cropW =(Float)data.getCurrentValue("CropWidth");

			}
		}
		catch(Exception err)
		{
		}
		m_loaded = true;
		// Runs after m_loaded is restored and after the crop values are read, so the panel
		// visibility and the warning reflect this data.
		guiDependencies();
		
		return value;
	}

	/**
	 * Shows the crop warning when the crop area fits the paper in neither orientation, with a
	 * tolerance of 1.0. Example: crop 300x200 on paper 297 high and 210 wide fails upright (300 >
	 * 298) and rotated (300 > 211), so the warning shows. Crop 290x200 fails upright (290 > 298 is
	 * false, but 200 > 211 is false too, so it fits) — in fact it fits upright and shows nothing.
	 */
	protected void checkConstraintLabel()
	{
		boolean croppedImage = false;
		
		if(!m_VPMode && m_cropH != null && m_cropW != null && m_sizeH != null && m_sizeW != null)
		{
			float cH = m_cropH.floatValue();
			float cW = m_cropW.floatValue();
			
			float sH = m_sizeH.floatValue();
			float sW = m_sizeW.floatValue();
			
			// The check is skipped unless both crop values exceed 1.0.
			if(cH > 1.0F && cW > 1.0F)
			{
				//check no rotation needed 
				if (cH > sH + 1.0F || cW > sW + 1.0F)
				{
					// check is need rotation 
					if (cH > sW + 1.0F || cW > sH + 1.0F)
					{
						croppedImage = true;
					}
				}
			}
		}
		
		showConstraintLabelText( croppedImage );
		
	}
	
	/** This method updates Widgets according to controlled values changes*/
	@Override
	public String updateView(Hashtable currentValues)
	{
		m_loaded = false;
		String res = "";
		try
		{
			if(currentValues!=null)
			{
				boolean change = false;
				// Only keys that are present replace the cached values; the others keep what
				// setView or an earlier update stored.
				if(currentValues.containsKey("Paper_Size"))
				{
					m_size = (String)currentValues.get("Paper_Size");
					change = true;
				}
				if(currentValues.containsKey("LeadingEdge"))
				{
					m_leading = (Integer)currentValues.get("LeadingEdge");
					change = true;
				}
				if(currentValues.containsKey("PaperHeight"))
				{
					m_sizeH = (Float)currentValues.get("PaperHeight");
					change = true;
				}
				if(currentValues.containsKey("PaperWidth"))
				{
					m_sizeW = (Float)currentValues.get("PaperWidth");
					change = true;
				}
				if(change)
				{
					// When no size key changed, no reselection happens, but the current combo text
					// is still returned.
					setSelectedSize(m_size,m_leading,m_sizeH,m_sizeW);
				}
				
				PaperSizeInfo info = (PaperSizeInfo)sizeSComboBox.getSelectedItem();
				if(info != null)
				{
					res = info.toString();
				}
				
			}
		}
		catch(Exception err)
		{
		}
		m_loaded = true;
		guiDependencies();
		
		return res;
	}


	/** This method returns the display text of the combo item matching data */
	@Override
	public String getValue(JobData data)
	{
		// Looks up the matching combo item without changing the selection; returns "" when size or
		// leading is missing or no item matches.
		String res = "";
		try
		{
			if(data!=null)
			{
				String size = (String)data.getCurrentValue("Paper_Size");
				Integer leading = (Integer)data.getCurrentValue("LeadingEdge");

				if(size != null && leading != null)
				{
					for(int counter = 0; counter < sizeSComboBox.getItemCount(); counter++)
					{
						PaperSizeInfo item = (PaperSizeInfo)sizeSComboBox.getItemAt(counter);
						
						String itemPPDValue =  item.getPaper_Size();
						int itemLeading =  item.getLeadingEdge().intValue();
						if(itemPPDValue != null)
						{
							if(itemPPDValue.equals(size))
							{
								int leadingValue = leading.intValue();
								int sesLeading = ((Integer)m_widgets.get("LeadingEdgeSEF")).intValue();

								// && binds tighter than ||, so an item matches when it is the
								// custom entry, when both edges equal the SEF code, or when
								// neither does.
								if(itemPPDValue.equals(m_customSize)
										|| itemLeading == sesLeading && leadingValue == sesLeading
										|| itemLeading != sesLeading && leadingValue != sesLeading)
								{
									res = item.toString();
									return res;
								}
							}
						}

					}
				}
			}
		}
		catch(Exception err)
		{
		}
		return res;
	}

	/** This method update selected size on GUI */
	public String setSelectedSize(String size, Integer leading,Float sizeH,Float sizeW )
	{
		String value = "";
		if(size != null && leading != null && sizeH != null && sizeW != null )
		{
			for(int counter = 0; counter < sizeSComboBox.getItemCount(); counter++)
			{
				PaperSizeInfo item = (PaperSizeInfo)sizeSComboBox.getItemAt(counter);
				
				String itemPPDValue =  item.getPaper_Size();
				int itemLeading =  item.getLeadingEdge().intValue();
				if(itemPPDValue != null)
				{
					if(itemPPDValue.equals(size))
					{
						int leadingValue = leading.intValue();
						int sesLeading = ((Integer)m_widgets.get("LeadingEdgeSEF")).intValue();

						if(itemPPDValue.equals(m_customSize))
						{
							sizeSComboBox.setSelectedIndex(counter);
							value = item.toString();
							break;
						}
						else if(itemLeading == sesLeading && leadingValue == sesLeading)
						{
							sizeSComboBox.setSelectedIndex(counter);
							value = item.toString();
							break;
						}
						else if(itemLeading != sesLeading && leadingValue != sesLeading)
						{
							sizeSComboBox.setSelectedIndex(counter);
							value = item.toString();
							break;
						}
					}
				}
			}



			// The fields and the toggle are updated even when no combo item matched.
			if(m_unitsMM == true)
			{
				sizeHSTextField.setText(sizeH.toString());
				sizeWSTextField.setText(sizeW.toString());
			}
			else
			{
				// The stored sizes are millimetres, so they are converted to inches only for what
				// the fields display.
				double inVal = Utils.mmToInches(sizeH.floatValue(),4);
				Float sizeValue = new Float(inVal);
				sizeHSTextField.setText(sizeValue.toString());

				inVal = Utils.mmToInches(sizeW.floatValue(),4);
				sizeValue = new Float(inVal);
				sizeWSTextField.setText(sizeValue.toString());
			}

			int leadingValue = leading.intValue();
			int sesLeading = ((Integer)m_widgets.get("LeadingEdgeSEF")).intValue();


			// setSelected on a grouped toggle clears the other one and fires no ActionEvent, so
			// the edge handlers do not send a change here.
			if(leadingValue == sesLeading)
			{
				SEFButton.setSelected(true);
			}
			else
			{
				LEFButton.setSelected(true);
			}
		}
		
		return value;
	}

	/**
	 * If nothing is selected, the custom panel keeps its current visibility; the crop warning is
	 * refreshed in every case.
	 */
	private void guiDependencies()
	{
		PaperSizeInfo info = (PaperSizeInfo)sizeSComboBox.getSelectedItem();
		if(info != null)
		{
			String size =  info.getPaper_Size();
			boolean custom = size.equals(m_customSize);
			customPanel.setVisible(custom);
		}
		checkConstraintLabel();
	}

	/**
	 * Ignores deselection events and events raised while m_loaded is false. For the custom entry
	 * it sends the cached m_sizeH and m_sizeW and maps m_leading to the LEF or SEF code, so
	 * m_leading must already be set by setView or updateView.
	 */
	void sizeSComboBoxItemSelected(ItemEvent e)
	{
		if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
		{
			Hashtable valuesChanged = new Hashtable();

			PaperSizeInfo item = (PaperSizeInfo)e.getItem();

			String size = item.getPaper_Size();
			Integer leading = item.getLeadingEdge();
			Float sizeH = item.getPaperHeight();
			Float sizeW = item.getPaperWidth();

			if(size.equals(m_customSize))
			{
				sizeH = m_sizeH;
				sizeW = m_sizeW;
				int leadingValue = m_leading.intValue();
				int sesLeading = ((Integer)m_widgets.get("LeadingEdgeSEF")).intValue();
				
				// Any code other than the SEF code becomes the LEF code.
				if(leadingValue != sesLeading)
				{
					leading = (Integer)m_widgets.get("LeadingEdgeLEF");
				}
				else
				{
					leading = (Integer)m_widgets.get("LeadingEdgeSEF");
				}
			}

			// Only non-null values are put, because Hashtable rejects null values.
			if(size != null)
			{
				valuesChanged.put("Paper_Size", size);
			}
			if(leading != null)
			{
				valuesChanged.put("LeadingEdge", leading);
			}
			if(sizeH != null)
			{
				valuesChanged.put("PaperHeight", sizeH);
			}
			if(sizeW != null)
			{
				valuesChanged.put("PaperWidth", sizeW);
			}
			fireFeaturePropertyChanged(valuesChanged);
		}
	}
	
	/**
	 * Parses the field as a Float and, in inch mode, converts it to millimetres before comparing
	 * it with m_sizeH. Both Enter and focus loss call this method, so pressing Enter and then
	 * tabbing away fires once; the second call finds an equal value.
	 */
	protected void updateHeight()
	{
		if(m_loaded && sizeHSTextField.getText().length() > 0)
		{
			Float value = new Float(sizeHSTextField.getText());

			if( m_unitsMM == false)
			{
				double inVal = Utils.inchesToMm(value.floatValue(),4);
				value = new Float(inVal);
			}

			//update only if value changed
			if(!value.equals(m_sizeH))
			{
				m_sizeH = value;
				Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("PaperHeight", value);
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}

	void sizeHSTextField_actionPerformed(ActionEvent e)
	{
		updateHeight();
	}

	void sizeHSTextField_leave(FocusEvent e)
	{
		updateHeight();
	}

	/**
	 * Mirrors updateHeight for the width field and m_sizeW.
	 */
	protected void updateWidth()
	{
		if(m_loaded && sizeWSTextField.getText().length() > 0)
		{
			Float value = new Float(sizeWSTextField.getText());

			if( m_unitsMM == false)
			{
				double inVal = Utils.inchesToMm(value.floatValue(),4);
				value = new Float(inVal);
			}
			
			//update only if value changed
			if(!value.equals(m_sizeW))
			{
				m_sizeW = value;
				Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("PaperWidth", value);
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}

	void sizeWSTextField_actionPerformed(ActionEvent e)
	{
		updateWidth();
	}

	void sizeWSTextField_leave(FocusEvent e)
	{
		updateWidth();
	}
	/**
	 * Sends the LEF code only if the button is selected after the click and m_widgets is loaded.
	 */
	void LEFButton_actionPerformed(ActionEvent e)
	{
		if(LEFButton.isSelected() && m_widgets!=null)
		{
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("LeadingEdge", m_widgets.get("LeadingEdgeLEF"));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Sends the SEF code under the same conditions as the LEF handler.
	 */
	void SEFButton_actionPerformed(ActionEvent e)
	{
		if(SEFButton.isSelected() && m_widgets!=null)
		{
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("LeadingEdge", m_widgets.get("LeadingEdgeSEF"));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**Component initialization*/
	private void jbInit() throws Exception
	{
		// Routes each widget event to its handler method, which decides whether a change is sent.
		sizeSComboBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				sizeSComboBoxItemSelected(e);
			}
		});
		sizeHSTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				sizeHSTextField_actionPerformed(e);
			}
		});
		sizeHSTextField.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				sizeHSTextField_leave(e);
			}
		});
		sizeWSTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				sizeWSTextField_actionPerformed(e);
			}
		});
		sizeWSTextField.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				sizeWSTextField_leave(e);
			}
		});
		LEFButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				LEFButton_actionPerformed(e);
			}
		});
		SEFButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				SEFButton_actionPerformed(e);
			}
		});

		// Grouping keeps at most one edge toggle selected at a time.
		group.add(LEFButton);
		group.add(SEFButton);

		// The combo, its label and customPanel go on this feature directly, while the dimension
		// widgets go inside customPanel so that guiDependencies can hide them in one call.
		add(sizeSComboBox, null);
		add(sizeSLabel, null);
		add(customPanel, null);

		customPanel.add(sizeHSLabel, null);
		customPanel.add(sizeWSLabel, null);

		customPanel.add(sizeHSTextField, null);
		customPanel.add(sizeWSTextField, null);

		customPanel.add(unitsHSLabel, null);
		customPanel.add(unitsWSLabel, null);

		customPanel.add(LEFButton, null);
		customPanel.add(SEFButton, null);
	}
}
