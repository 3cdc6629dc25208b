/*
 * Builds the panel for a job's paper options: combo boxes for media type, modulus and drilled,
 * plus a checkbox and stock combo for adding interleave pages, and a stock match area. init loads
 * the option lists from the model into the combos. setView and updateView push job values into the
 * widgets with m_loaded cleared, so the combo listeners ignore selection events caused by the code
 * itself. User choices become tables of changed keys that are passed to
 * fireFeaturePropertyChanged. The static getReportData builds report rows from job data and model
 * lists without using any widget, and getStatus checks that the chosen interleave stock is still
 * offered in the stock combo.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PropertyDisplay;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

public class PaperType extends IGenGuiFeature 
{
	SLabel typeSLabel = new SLabel();
	SLabel modulusSLabel = new SLabel();
	SLabel drilledSLabel = new SLabel();
	SComboBox typeSComboBox = new SComboBox();
	SComboBox modulusSComboBox = new SComboBox();
	SComboBox drilledSComboBox = new SComboBox();
	SCheckBox addInterleaveSCheckBox = new SCheckBox();
	SLabel stockSLabel = new SLabel();
	SComboBox interleaveStockSComboBox = new SComboBox();
	SButton selectButton = new SButton();
	/**
	 * Placed at the bottom of the panel by initGui; setView and updateView feed it the selected
	 * attributes and whether the stock name is the undefined value.
	 */
	StockMatchArea stockMatchArea = new StockMatchArea();

	/**
	 * jbInit wires the listeners and adds the components before initGui sets their texts and
	 * bounds. Any exception is only printed, so the panel can be left partly built.
	 */
	public PaperType() 
	{
		try 
		{
			jbInit();
			initGui();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	private void initGui()
	{
		setTitleText(getDisplayString("Type_options"));
		typeSLabel.setText(getDisplayString("Type"));
		typeSLabel.setBounds(new Rectangle(0, 28, 70, 20));
		modulusSLabel.setText(getDisplayString("Modulus_"));
		modulusSLabel.setText("Modulus:");
		modulusSLabel.setBounds(new Rectangle(0, 54, 70, 20));
		drilledSLabel.setText(getDisplayString("Drilled_"));
		drilledSLabel.setBounds(new Rectangle(0, 80, 70, 20));
		typeSComboBox.setBounds(new Rectangle(78, 28, 186, 20));
		modulusSComboBox.setBounds(new Rectangle(78, 54, 186, 20));
		drilledSComboBox.setBounds(new Rectangle(78, 80, 186, 20));
		addInterleaveSCheckBox.setText(m_resourceBundle.getString("Add_interleave"));
		addInterleaveSCheckBox.setBounds(new Rectangle(0, 116, 290, 20));
		stockSLabel.setText(m_resourceBundle.getString("Stock_name_"));
		stockSLabel.setBounds(new Rectangle(18, 142, 272, 20));
		interleaveStockSComboBox.setBounds(new Rectangle(18, 168, 218, 20));
		selectButton.setText("...");
		selectButton.setBounds(244, 168, 20, 20);
		// Aligns the area's bottom edge with the panel's bottom using the height known at
		// construction time; for example, a panel 300 high with an area 100 high puts the area at
		// y = 200.
		stockMatchArea.setLocation(0, getHeight() - stockMatchArea.getHeight());
	}


	private void initGuiTEST()
	{
		typeSComboBox.addItem(m_undefinedSTR);
		modulusSComboBox.addItem(m_undefinedSTR); 
		drilledSComboBox.addItem(m_undefinedSTR);
		typeSComboBox.setSelectedItem(m_undefinedSTR); 
		modulusSComboBox.setSelectedItem(m_undefinedSTR); 
		drilledSComboBox.setSelectedItem(m_undefinedSTR);

		try
		{
			UPS paperSet = new UPS();
			paperSet.initData("UPS");
			paperSet.setMediaName("Stock1");
			paperSet.setMediaID(new Integer(1));
			interleaveStockSComboBox.addItem(paperSet);
			paperSet = new UPS();
			paperSet.initData("UPS");
			paperSet.setMediaName("Stock2");
			paperSet.setMediaID(new Integer(2));
			interleaveStockSComboBox.addItem(paperSet);
			paperSet = new UPS();
			paperSet.initData("UPS");
			paperSet.setMediaName("Stock3");
			paperSet.setMediaID(new Integer(3));
			interleaveStockSComboBox.addItem(paperSet);
			paperSet = new UPS();
			paperSet.initData("UPS");
			paperSet.setMediaName("Stock4");
			paperSet.setMediaID(new Integer(4));
			interleaveStockSComboBox.addItem(paperSet);
		}
		catch(Exception ecx)
		{}
	}


	/**
	 * Six of these names are job values (type, modulus, drilled, interleave flag, interleave stock
	 * ID, stock name), and four are model option lists that fill the combos.
	 */
	public Vector getFeatureKeyNames()
	{
		Vector resVector = new Vector();
		resVector.add("Media_Type_Name");
		resVector.add("Modulus");
		resVector.add("Drilled");
		resVector.add("TBlankPage");
		resVector.add("TBlankPageStockID");
		resVector.add("Media_Name");
		resVector.add("MediaTypeList");
		resVector.add("ModulusList");
		resVector.add("DrilledList");
		resVector.add("PaperSets");

		return resVector;

	}


	/**
	 * The first row (kind 3) carries the section title; rows for type, modulus, drilled and
	 * interleave follow. If any step throws, the exception is swallowed and only the rows added so
	 * far are returned.
	 */
	public static Vector getReportData(JTModel model, JobData data)
	{
		Vector resVector = new Vector();
		try
		{
			ReportData reportData = new ReportData(m_resourceBundle.getString("Type"), 3);
			resVector.addElement(reportData);

			// The job's marker for an unset attribute defaults to "undefined" unless the model's
			// PaperStockAttributeValues table gives one under "Undefined".
			String undefinedValue = "undefined";
			Hashtable widgetsValues = model.getWidgetsValues("PaperStockAttributeValues");
			if (widgetsValues.containsKey("Undefined"))
				undefinedValue = (String)widgetsValues.get("Undefined");
			

			reportData = new ReportData(m_resourceBundle.getString("Type"), 0);
			String type = (String)data.getCurrentValue("Media_Type_Name");
			String valueStr = getPropertyDisplayReportValue(type, model.getOptionalValues("MediaTypeList"), undefinedValue);
			reportData.setValue(valueStr);
			resVector.addElement(reportData);

			reportData = new ReportData(m_resourceBundle.getString("Modulus"), 0);
			String modulus = (String)data.getCurrentValue("Modulus");
			valueStr = getPropertyDisplayReportValue(modulus, model.getOptionalValues("ModulusList"), undefinedValue);
			reportData.setValue(valueStr);
			resVector.addElement(reportData);

			reportData = new ReportData(m_resourceBundle.getString("Drilled"), 0);
			String drilled = (String)data.getCurrentValue("Drilled");
			valueStr = getPropertyDisplayReportValue(drilled, model.getOptionalValues("DrilledList"), undefinedValue);
			reportData.setValue(valueStr);
			resVector.addElement(reportData);

			reportData = new ReportData(m_resourceBundle.getString("Add_interleave"), 0);
			// TBlankPage must hold a Boolean; if it is missing, the cast or unboxing throws, the
			// catch below ends the method, and no interleave row is added.
			boolean addInterleave = ((Boolean)data.getCurrentValue("TBlankPage")).booleanValue();
			if (addInterleave)
			{
				// Stays empty when no stock in PaperSets has the stored ID, so the row is still
				// added but with a blank value.
				String interleaveStr = "";
				String interleaveStockID = (String)data.getCurrentValue("TBlankPageStockID");
				ValueList valueList = model.getOptionalValues("PaperSets");
				UPS item = null;
				if (valueList != null)
				{
					valueList.rewind();
					Object value = valueList.nextValue();
					while(value != null)
					{
						item = (UPS)value;
						// Compares the media ID's text with the stored string, so Integer 12
						// matches "12". A stock with a null media ID throws here and ends the
						// whole report early.
						if (item.getMediaID().toString().equals(interleaveStockID))
						{
							interleaveStr = item.toString();
							break;
						}
						value = valueList.nextValue();
					}
				}
				reportData.setValue(interleaveStr);
				resVector.addElement(reportData);
			}
			else
			{
				reportData.setValue(m_resourceBundle.getString("No"));
				resVector.addElement(reportData);
			}
		}
		catch(Exception ex){}

		return resVector;
	}

	/**
	 * Returns the localized "Undefined" when value equals undefinedValue. Otherwise it returns the
	 * display text of the first PropertyDisplay whose value equals value. The result is an empty
	 * string when nothing matches, the list is null, or an entry is not a PropertyDisplay.
	 */
	public static String getPropertyDisplayReportValue(Object value, ValueList valueList, Object undefinedValue)
	{
		String valueStr = "";
		try
		{
			if ((value != null) && (undefinedValue != null) && (value.equals(undefinedValue)))
			{
				valueStr = m_resourceBundle.getString("Undefined");
			}
			else if (valueList != null)
			{
				// The list keeps a cursor and comes from the shared model, so it is rewound before
				// each scan; otherwise an earlier scan could leave it at its end and nothing would
				// match.
				valueList.rewind();
				Object currentValue = valueList.nextValue();
				while (currentValue != null)
				{
					PropertyDisplay item = (PropertyDisplay)currentValue;
					if (item.getValue().equals(value))
					{
						valueStr = item.toString();
						return valueStr;
					}
					currentValue = valueList.nextValue();
				}
			}
		}
		catch (Exception e)
		{
		}
		return valueStr;
	}


	public String getTitle() 
	{
		return m_resourceBundle.getString("Type");
	}

	/**
	 * Gives each interactive widget the name defined for it in JobProgrammingIDsDefs, so it can be
	 * found by that ID.
	 */
	protected void setGuiTestablityNames()
	{
		selectButton.setName( JobProgrammingIDsDefs. selectButton_PaperType.getID());
		addInterleaveSCheckBox.setName( JobProgrammingIDsDefs. yesInterleaveCheckBox_PaperType.getID());
		typeSComboBox.setName(JobProgrammingIDsDefs.typeComboBox.getID());
		modulusSComboBox.setName(JobProgrammingIDsDefs.modulusComboBox.getID());
		drilledSComboBox.setName(JobProgrammingIDsDefs.drilledComboBox.getID());
		interleaveStockSComboBox.setName(JobProgrammingIDsDefs.interleaveStockComboBox.getID());
	}

	/**
	 * super.init runs first, and the lists load before stockMatchArea is bound to m_view. A list
	 * missing from the model leaves its attribute combo unchanged, but it empties the stock combo.
	 */
	public void init(JTModel model)
	{

		super.init(model);
		ValueList valueList = model.getOptionalValues("PaperSets");
		setPaperStockValues(valueList);
		valueList = model.getOptionalValues("MediaTypeList");
		setComboboxValues(valueList, typeSComboBox);
		valueList = model.getOptionalValues("ModulusList");
		setComboboxValues(valueList, modulusSComboBox);
		valueList = model.getOptionalValues("DrilledList");
		setComboboxValues(valueList, drilledSComboBox);
		stockMatchArea.setFeatureAndOwner(this, m_view);
	}

	/**
	 * Clears m_loaded so the item events raised while the items are replaced do not reach
	 * fireFeaturePropertyChanged. It then tries to reselect the object that was selected before
	 * the reload.
	 */
	protected void setPaperStockValues(ValueList valueList)
	{
		m_loaded = false;


		Object selectedItem = interleaveStockSComboBox.getSelectedItem();
		try
		{
			ArrayList stocks = new ArrayList();
			interleaveStockSComboBox.removeAllItems();
			if (valueList != null)
			{
				valueList.rewind();
				Object value = valueList.nextValue();
				while(value != null)
				{
					stocks.add(value);
					value = valueList.nextValue();
				}
			}
			if (stocks.size() > 0)
			{
				// Stocks are ordered case-insensitively by display text; for example, "beta" and
				// "Alpha" are listed as Alpha, beta.
				Collections.sort(stocks, new StockComparator());
				for (int i = 0; i < stocks.size(); i++)
				{
					interleaveStockSComboBox.addItem(stocks.get(i));
				}
			}
			if (selectedItem != null)
			{
				interleaveStockSComboBox.setSelectedItem(selectedItem);
			}
		}
		catch (Exception e) {}
		// Reached even after an exception, so the listeners are always re-enabled.
		m_loaded = true;
	}
	
	/**
	 * Orders stocks by their toString text, ignoring case. An entry that is not a UPS throws a
	 * ClassCastException, which the catch in setPaperStockValues absorbs, leaving the combo empty.
	 */
	private class StockComparator implements Comparator
	{
		public int compare(Object o1,
	                    Object o2)
		{
			String text_1 = ((UPS)o1).toString();
			String text_2 = ((UPS)o2).toString();
			int res = 0;
			res = text_1.compareToIgnoreCase(text_2);
			return res;
		}
	}

	/**
	 * A null list leaves the combo untouched. Otherwise the combo is rebuilt in list order with
	 * m_undefinedSTR added as the last entry, which setSelectedValue and findSelectedValue use as
	 * the fallback selection.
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
				while(value != null)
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
		}
		catch(Exception ex){}
		m_loaded = true;
	}

	/**
	 * Only the PaperSets list is refreshed here; other keys in the table are ignored.
	 */
	public void updateOptionalValues(Hashtable optionalValues)
	{
		if ((optionalValues != null) && (optionalValues.containsKey("PaperSets")))
		{
			ValueList valueList = (ValueList)optionalValues.get("PaperSets");
			setPaperStockValues(valueList);
		}
	}

	/**
	 * Returns 1 only when interleave is on, the key asked about is PaperSets, and the stored stock
	 * ID is not in the stock combo. In every other case it returns 0, including when TBlankPage is
	 * missing and the cast throws.
	 */
	public int getStatus(JobData data, String keyName, Vector missingValues)
	{
		int res = 0;
		try 
		{
			boolean addInterleave = ((Boolean)data.getCurrentValue("TBlankPage")).booleanValue();
			if (addInterleave && ("PaperSets".equals(keyName)) && (!isPaperSetResourceExist(data, missingValues)))
				res = 1;
		}
		catch (Exception e)
		{}
		return res;
	}

	/**
	 * Searches the stock combo's current items, not the model, and appends the missing ID to
	 * missingValues when one is given. If reading the job value throws, the method reports the
	 * stock as existing.
	 */
	protected boolean isPaperSetResourceExist(JobData data, Vector missingValues)
	{
		boolean exist = true;
		try 
		{
			String interleaveStockID = (String)data.getCurrentValue("TBlankPageStockID");
			int index = findSelectedPaperStockByID(interleaveStockID);
			if (index < 0)
			{
				if (missingValues != null)
					missingValues.addElement(interleaveStockID);
				exist = false;
			}
		}
		catch (Exception e){}
		return exist;
	}
	
	/**
	 * Focus moves to the stock combo only while the prompt entry is selected, which is the state
	 * setSelectedPaperStockByID leaves when the stored ID is empty or not found.
	 */
	public void setFocusNonValidItem()
	{
		if (m_selectSTR.equals(interleaveStockSComboBox.getSelectedItem()))
			interleaveStockSComboBox.requestFocus();;
	}

	/**
	 * Returns the text selected in the type combo. An exception skips the remaining fields, but
	 * guiDependencies still syncs the stock widgets with the checkbox and m_loaded is restored.
	 */
	public String setView(JobData data) 
	{
		String res = "";
		super.setView(data);
		m_loaded = false;
		try 
		{
			if (data != null)
			{
				String value = (String)data.getCurrentValue("Media_Type_Name");
				res = setSelectedValue(typeSComboBox, value);
				value = (String)data.getCurrentValue("Modulus");
				setSelectedValue(modulusSComboBox, value);
				value = (String)data.getCurrentValue("Drilled");
				setSelectedValue(drilledSComboBox, value);

				boolean addInterleave = ((Boolean)data.getCurrentValue("TBlankPage")).booleanValue();
				addInterleaveSCheckBox.setSelected(addInterleave);
				String interleaveStockID = (String)data.getCurrentValue("TBlankPageStockID");
				setSelectedPaperStockByID(interleaveStockID);
				String stockName = (String)data.getCurrentValue("Media_Name");
				// A null Media_Name throws here, so the catch leaves the stock match area without
				// this update.
				boolean isUndefinedStock = stockName.equals(m_undefinedValue);
				stockMatchArea.updateValues(m_selectedAttributes, isUndefinedStock);

			}
		}
		catch(Exception ex){}
		guiDependencies();
		m_loaded = true;

		return res;
	}

	/**
	 * Applies only the keys present in the table and always returns an empty string. Attribute
	 * keys in m_attributeKeyWidgets ("MediaTypeName", "MediaName") differ from the job keys.
	 * Media_Name is handled last, so stockMatchArea receives attributes already updated by the
	 * earlier keys in the same call.
	 */
	public String updateView(Hashtable currentValues) 
	{
		String res = "";
		m_loaded = false;
		try 
		{
			if (currentValues != null)
			{
				String value = "";
				if (currentValues.containsKey("Media_Type_Name"))
				{
					value = (String)currentValues.get("Media_Type_Name");
					setSelectedValue(typeSComboBox, value);
					updateSelectedAttributes(m_attributeKeyWidgets.get("MediaTypeName"), value);
				}
				if (currentValues.containsKey("Modulus"))
				{
					value = (String)currentValues.get("Modulus");
					setSelectedValue(modulusSComboBox, value);
					updateSelectedAttributes(m_attributeKeyWidgets.get("Modulus"), value);
				}
				if (currentValues.containsKey("Drilled"))
				{
					value = (String)currentValues.get("Drilled");
					setSelectedValue(drilledSComboBox, value);
					updateSelectedAttributes(m_attributeKeyWidgets.get("Drilled"), value);
				}
				if (currentValues.containsKey("TBlankPage"))
				{
					addInterleaveSCheckBox.setSelected(((Boolean)currentValues.get("TBlankPage")).booleanValue());
				}
				
				if (currentValues.containsKey("TBlankPageStockID"))
				{
					String interleaveStockID = (String)currentValues.get("TBlankPageStockID");
					setSelectedPaperStockByID(interleaveStockID);
				}
				
				if (currentValues.containsKey("Media_Name"))
				{
					String stockName = (String)currentValues.get("Media_Name");
					updateSelectedAttributes(m_attributeKeyWidgets.get("MediaName"), stockName);
					boolean isUndefinedStock = stockName.equals(m_undefinedValue);
					stockMatchArea.updateValues(m_selectedAttributes, isUndefinedStock);
				}

			}
		}
		catch(Exception ex){}

		guiDependencies();
		m_loaded = true;
		return res;
	}

	/**
	 * Returns the display text of the type entry whose value matches the job's media type, or an
	 * empty string when none matches or data is null.
	 */
	public String getValue(JobData data) 
	{
		String res = "";
		try 
		{
			if (data != null)
			{
				String value = (String)data.getCurrentValue("Media_Type_Name");
				int index = findSelectedValue(typeSComboBox, value);
				if (index > -1)
				{
					res = (typeSComboBox.getItemAt(index)).toString();
				}
			}
		}
		catch(Exception ex){}
		return res;
	}

	/**
	 * paperStockID must not be null, since length() is called on it. For an empty or unknown ID,
	 * the prompt is removed and re-added so that it appears exactly once at the end of the list,
	 * and it is then selected. Only a found stock yields a non-empty return value.
	 */
	protected String setSelectedPaperStockByID(String paperStockID)
	{

		String value = "";
		if (paperStockID.length() > 0)
		{
			int index = findSelectedPaperStockByID(paperStockID);
			if (index > -1)
			{
				interleaveStockSComboBox.setSelectedIndex(index);
				value = interleaveStockSComboBox.getSelectedItem().toString();
			}
			// stock not in the list: show the select prompt instead
			else
			{
				interleaveStockSComboBox.removeItem(m_selectSTR);
				interleaveStockSComboBox.addItem(m_selectSTR);
				interleaveStockSComboBox.setSelectedItem(m_selectSTR);		
			}
		}
		else
		{
			interleaveStockSComboBox.removeItem(m_selectSTR);
			interleaveStockSComboBox.addItem(m_selectSTR);
			interleaveStockSComboBox.setSelectedItem( m_selectSTR ); 
		}

		return value;
	}

	/**
	 * value must not be null when m_undefinedValue is set, since equals is called on it. Both the
	 * undefined marker and a value with no matching entry select m_undefinedSTR.
	 */
	protected String setSelectedValue(SComboBox comboBox, String value)
	{
		String selected = "";
		if ((m_undefinedValue != null) && value.equals(m_undefinedValue))
		{
			comboBox.setSelectedItem(m_undefinedSTR);
			selected = m_undefinedSTR;
		}
		else
		{
			int index = findSelectedValue(comboBox, value);
			if (index > -1)
			{
				comboBox.setSelectedIndex(index);
				selected = comboBox.getSelectedItem().toString();
			}
			else
			{
				comboBox.setSelectedItem(m_undefinedSTR);
				selected = m_undefinedSTR;;
			}
		}
		return selected;
	}

	/**
	 * The prompt entry is skipped by reference comparison, and every other entry is cast to UPS.
	 * Returns the first index whose media ID text equals the given ID (for example, ID "7" matches
	 * a stock with media ID 7), or -1.
	 */
	protected int findSelectedPaperStockByID(String paperStockID)
	{
		UPS item = null;
		int index = -1;
		for (int i = 0; i < interleaveStockSComboBox.getItemCount(); i++)
		{
			Object current = interleaveStockSComboBox.getItemAt(i);
			if (current != m_selectSTR)
			{
				item = (UPS)current;
				Integer mediaID = item.getMediaID();
				if (mediaID != null)
				{
					if ((mediaID.toString()).equals(paperStockID))
					{
						index = i;
						return index;
					}
				}
			}
		}
		return index;

	}

	/**
	 * The undefined entry is recognised by its display text and matches only when value equals
	 * m_undefinedValue. Other entries match on their PropertyDisplay value. Returns the first
	 * matching index, or -1.
	 */
	protected int findSelectedValue(SComboBox comboBox, Object value)
	{
		PropertyDisplay item = null;
		int index = -1;
		for (int i = 0; i < comboBox.getItemCount(); i++)
		{
			if (!(comboBox.getItemAt(i)).toString().equals(m_undefinedSTR))
			{
				item = (PropertyDisplay)comboBox.getItemAt(i);
				Object itemJTValue = item.getValue();
				if (itemJTValue != null)
				{
					if ((itemJTValue).equals(value))
					{
						index = i;
						return index;
					}
				}
			}
			else if (m_undefinedValue.equals(value))
			{
				index = i;
				return index;
			}

		}
		return index;
	}




	public void clearView() 
	{
	}

	/**
	 * Handles only user selections: it ignores deselect events and events raised while m_loaded is
	 * false. The undefined entry maps to m_undefinedValue, and a null value fires nothing.
	 */
	void typeSComboBoxItemSelected(ItemEvent e) 
	{
		if (m_loaded && (e.getStateChange() == ItemEvent.SELECTED))
		{
			String itemJTValue = "";
			if (m_undefinedSTR.equals(e.getItem()))
			{
				itemJTValue = m_undefinedValue;
			}
			else
			{
				PropertyDisplay item = (PropertyDisplay)e.getItem();
				Hashtable optionalValues = new Hashtable();
				itemJTValue = item.getValue();

			}
			Hashtable valuesChanged = new Hashtable();
			if (itemJTValue != null)
			{
				// a new media type resets the selected stock to undefined
				valuesChanged.put("Media_Name", m_undefinedValue);
				valuesChanged.put("Media_Type_Name",  itemJTValue);
				fireFeaturePropertyChanged(valuesChanged);
			}
		}

	}

	/**
	 * Same rule as the type combo: a modulus choice is reported together with a reset of
	 * Media_Name to the undefined value.
	 */
	void modulusSComboBoxItemSelected(ItemEvent e) 
	{
		if (m_loaded && (e.getStateChange() == ItemEvent.SELECTED))
		{
			String itemJTValue = "";
			if (m_undefinedSTR.equals(e.getItem()))
			{
				itemJTValue = m_undefinedValue;
			}
			else
			{
				PropertyDisplay item = (PropertyDisplay)e.getItem();
				Hashtable optionalValues = new Hashtable();
				itemJTValue = item.getValue();

			}
			Hashtable valuesChanged = new Hashtable();

			if (itemJTValue != null)
			{
				valuesChanged.put("Media_Name", m_undefinedValue);
				valuesChanged.put("Modulus",  itemJTValue);
				fireFeaturePropertyChanged(valuesChanged);
			}
		}

	}

	/**
	 * Same rule as the type combo: a drilled choice is reported together with a reset of
	 * Media_Name to the undefined value.
	 */
	void drilledSComboBoxItemSelected(ItemEvent e) 
	{
		if (m_loaded && (e.getStateChange() == ItemEvent.SELECTED))
		{

			String itemJTValue = "";
			if (m_undefinedSTR.equals(e.getItem()))
			{
				itemJTValue = m_undefinedValue;
			}
			else
			{
				PropertyDisplay item = (PropertyDisplay)e.getItem();
				Hashtable optionalValues = new Hashtable();
				itemJTValue = item.getValue();

			}
			Hashtable valuesChanged = new Hashtable();
			if (itemJTValue != null)
			{
				valuesChanged.put("Media_Name", m_undefinedValue);
				valuesChanged.put("Drilled",  itemJTValue);
				fireFeaturePropertyChanged(valuesChanged);
			}
		}

	}

	/**
	 * Only UPS entries pass the check, so picking the prompt fires nothing. Once a real stock is
	 * chosen, the prompt is removed and the stock's media ID text is reported, or an empty string
	 * if the ID is null.
	 */
	void interleaveStockSComboBoxItemSelected(ItemEvent e) 
	{
		if (m_loaded && (e.getStateChange() == ItemEvent.SELECTED) && (e.getItem() instanceof UPS))
		{
			interleaveStockSComboBox.removeItem(m_selectSTR);
			Hashtable valuesChanged = new Hashtable();
			UPS item = (UPS)e.getItem();;
			String interleaveStockName = "";
			Integer mediaID = item.getMediaID();
			if (mediaID != null)
				interleaveStockName = mediaID.toString();

			try 
			{
				interleaveStockName = (item.getMediaID()).toString();
			}
			catch (Exception ex) {}
			valuesChanged.put("TBlankPageStockID",interleaveStockName);
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Reports the new flag, and when the box is cleared it also blanks the stored stock ID. The
	 * stock widgets are enabled or disabled before the change is fired.
	 */
	void addInterleaveSCheckBox_actionPerformed(ActionEvent e) 
	{
		Hashtable valuesChanged = new Hashtable();
		valuesChanged.put("TBlankPage",new Boolean(addInterleaveSCheckBox.isSelected()));
		if(!addInterleaveSCheckBox.isSelected())
			valuesChanged.put("TBlankPageStockID", "");
		guiDependencies();
		if (!valuesChanged.isEmpty())
			fireFeaturePropertyChanged(valuesChanged);
	}

	/**
	 * The stock combo, its label and the select button are usable only while the interleave
	 * checkbox is ticked.
	 */
	private void guiDependencies()
	{
		boolean addInterleave = addInterleaveSCheckBox.isSelected();
		interleaveStockSComboBox.setEnabled(addInterleave);
		selectButton.setEnabled(addInterleave);
		stockSLabel.setEnabled(addInterleave);
	}

	/**
	 * Each listener only forwards to its handler method; the component positions come later from
	 * initGui.
	 */
	private void jbInit() throws Exception 
	{
		typeSComboBox.addItemListener(new java.awt.event.ItemListener() 
		{
			public void itemStateChanged(ItemEvent e) 
			{
				typeSComboBoxItemSelected(e);
			}
		});
		modulusSComboBox.addItemListener(new java.awt.event.ItemListener() 
		{
			public void itemStateChanged(ItemEvent e) 
			{
				modulusSComboBoxItemSelected(e);
			}
		});
		drilledSComboBox.addItemListener(new java.awt.event.ItemListener() 
		{
			public void itemStateChanged(ItemEvent e) 
			{
				drilledSComboBoxItemSelected(e);
			}
		});
		addInterleaveSCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addInterleaveSCheckBox_actionPerformed(e);
			}
		});
		interleaveStockSComboBox.addItemListener(new java.awt.event.ItemListener() 
		{
			public void itemStateChanged(ItemEvent e) 
			{
				interleaveStockSComboBoxItemSelected(e);
			}
		});
		selectButton.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				selectButton_actionPerformed(e);
			}
		});
		this.add(typeSLabel, null);
		this.add(modulusSLabel, null);
		this.add(drilledSLabel, null);
		this.add(typeSComboBox, null);
		this.add(modulusSComboBox, null);
		this.add(drilledSComboBox, null);
		this.add(addInterleaveSCheckBox, null);
		this.add(stockSLabel, null);
		this.add(interleaveStockSComboBox, null);
		this.add(selectButton, null);
		this.add(stockMatchArea, null);
	}

	/**
	 * Opens the stock dialog on m_view and selects the returned stock by its media ID. m_loaded is
	 * not cleared here, so a selection change made by that call reaches
	 * interleaveStockSComboBoxItemSelected and is reported like a user choice.
	 */
	void selectButton_actionPerformed(ActionEvent e) 
	{
		UPS ups = null;
		if (m_view != null)
		{
			new Hashtable();
			com.obnetia.spire.paperstock.PaperStock paperStocksDialog = new com.obnetia.spire.paperstock.PaperStock(m_view, null);
			ups = paperStocksDialog.getUPS();	
		}
		if (ups != null)
		{
			setSelectedPaperStockByID(ups.getMediaID().toString());
		}
		UPS paperStock = (UPS)interleaveStockSComboBox.getItemAt(2);
		if (paperStock != null)
		{
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("Media_Name", paperStock.getMediaName());
			
		}
	}
}
