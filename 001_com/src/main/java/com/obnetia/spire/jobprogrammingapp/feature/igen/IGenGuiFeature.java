/*
 * Keeps the paper-stock choice of a job in step with the GUI: init loads the widget value tables
 * and the first job's leading edge and type, setView builds the selected-attribute map from a job,
 * and selectStock turns a chosen stock into a map of changed job values sent out with
 * fireFeaturePropertyChanged. The selected-attribute map is keyed by the values in
 * m_attributeKeyWidgets, not by the job attribute names, and holds only attributes that differ
 * from the "undefined" marker. Call init before the other methods, since they read the tables it
 * loads.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.util.Enumeration;
import java.util.Hashtable;

public class IGenGuiFeature extends SimpleGuiFeature
{
	/**
	 * Localized display text for "Undefined"; m_undefinedValue is the stored marker value that the
	 * comparisons use.
	 */
	protected String m_undefinedSTR = "undefined";
	protected String m_undefinedValue = null;
	protected Hashtable m_selectedAttributes = null;
	protected Hashtable m_attributeKeyWidgets = null;
	protected Hashtable m_leadingEdgeWidgets = null;
	protected Hashtable m_methodWidgetsValues = null;
	/**
	 * Leading edge of the first job at init time, used only for job type 16 when no usable tray
	 * orientation is known.
	 */
	protected Integer m_originalLeadingEdge = null;
	protected int m_jobType = 15;
	
	/**
	 * Each table is fetched only while its field is still null, so calling init again keeps the
	 * tables from the first call.
	 */
	public void init(JTModel model)
	{
		m_undefinedSTR = getDisplayString("Undefined");

		// With no job, or a job lacking these values, the exception is swallowed and the defaults
		// stay (leading edge null, type 15).
		try
		{
			Enumeration en = model.getJobDataEnumeration();
			JobData jd = (JobData)en.nextElement();
			m_originalLeadingEdge = (Integer)jd.getCurrentValue("LeadingEdge");
			m_jobType = jd.getType();
		}
		catch(Exception e)
		{
		}

		// If the attribute-value table has no "Undefined" entry, m_undefinedValue stays null and
		// no value is treated as undefined.
		if(m_undefinedValue == null)
		{
			Hashtable attr = model.getWidgetsValues("PaperStockAttributeValues");
			if(attr.containsKey("Undefined"))
				m_undefinedValue = (String)attr.get("Undefined");
		}
		if(m_leadingEdgeWidgets == null)
			m_leadingEdgeWidgets = model.getWidgetsValues("LeadingEdge");

		if(m_methodWidgetsValues == null)
			m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
		if (m_attributeKeyWidgets == null)
			m_attributeKeyWidgets = model.getWidgetsValues("PaperStockAttributes");
	}

	/**
	 * Always returns an empty string; any exception while reading the job leaves the previous
	 * selected-attribute map in place.
	 */
	public String setView(JobData data)
	{
		try{
			if(data != null)
				m_selectedAttributes = getSelectedAttributes(data);
		}catch(Exception e){}
		return "";
	}

	/**
	 * Translates job attribute names to widget keys, for example "Media_Name" to the "MediaName"
	 * widget value and "MainStockWeight" to "Weight", then applies each through the two-argument
	 * overload. It needs m_selectedAttributes from an earlier setView; any exception, including a
	 * null map, is swallowed and stops the remaining updates.
	 */
	protected void updateSelectedAttributes(Hashtable attributes)
	{
		try
		{
			if(attributes == null)
				return;
			if(attributes.containsKey("Media_Name"))
			{
				String value = (String)attributes.get("Media_Name");
				updateSelectedAttributes(m_attributeKeyWidgets.get("MediaName"),value);
			}
			if(attributes.containsKey("Media_Type_Name"))
			{
				String value = (String)attributes.get("Media_Type_Name");
				updateSelectedAttributes(m_attributeKeyWidgets.get("MediaTypeName"),value);
			}
			if(attributes.containsKey("Modulus"))
			{
				String value = (String)attributes.get("Modulus");
				updateSelectedAttributes(m_attributeKeyWidgets.get("Modulus"),value);
			}
			if(attributes.containsKey("Drilled"))
			{
				String value = (String)attributes.get("Drilled");
				updateSelectedAttributes(m_attributeKeyWidgets.get("Drilled"),value);
			}
			if(attributes.containsKey("Color_Type_Name"))
			{
				String value = (String)attributes.get("Color_Type_Name");
				updateSelectedAttributes(m_attributeKeyWidgets.get("ColorTypeName"),value);
			}
			if(attributes.containsKey("MainStockWeight"))
			{
				String value = (String)attributes.get("MainStockWeight");
				updateSelectedAttributes(m_attributeKeyWidgets.get("Weight"),value);
			}
			if(attributes.containsKey("Back_side_coating"))
			{
				String value = (String)attributes.get("Back_side_coating");
				updateSelectedAttributes(m_attributeKeyWidgets.get("BackSideCoating"),value);
			}
			if(attributes.containsKey("Front_side_coating"))
			{
				String value = (String)attributes.get("Front_side_coating");
				updateSelectedAttributes(m_attributeKeyWidgets.get("FrontSideCoating"),value);
			}
			if(attributes.containsKey("Finish"))
			{
				String value = (String)attributes.get("Finish");
				updateSelectedAttributes(m_attributeKeyWidgets.get("Finish"),value);
			}
			if(attributes.containsKey("X_dimension"))
			{
				String value = (String)attributes.get("X_dimension");
				updateSelectedAttributes(m_attributeKeyWidgets.get("XDimension"),value);
			}
			if(attributes.containsKey("Y_dimension"))
			{
				String value = (String)attributes.get("Y_dimension");
				updateSelectedAttributes(m_attributeKeyWidgets.get("YDimension"),value);
			}
		}
		catch(Exception e){}
	}
	/**
	 * Reads the eleven stock attributes from the job and keeps each one whose value is not the
	 * undefined marker. A missing value makes equals throw, so the caller's catch drops the whole
	 * result.
	 */
	protected Hashtable getSelectedAttributes(JobData job)
	{
		Hashtable attributes = new Hashtable();
				String mediaName =			(String)job.getCurrentValue("Media_Name");
				String mediaTypeName =		(String)job.getCurrentValue("Media_Type_Name");
				String modulus =			(String)job.getCurrentValue("Modulus");
				String drilled =			(String)job.getCurrentValue("Drilled");
				String colorTypeName =		(String)job.getCurrentValue("Color_Type_Name");
				String mainStockWeight =	(String)job.getCurrentValue("MainStockWeight");
				String backSideCoating =	(String)job.getCurrentValue("Back_side_coating");
				String frontSideCoating =	(String)job.getCurrentValue("Front_side_coating");
				String finish =				(String)job.getCurrentValue("Finish");
				String xDimension =			(String)job.getCurrentValue("X_dimension");
				String yDimension =			(String)job.getCurrentValue("Y_dimension");
				if(!mediaName.equals(m_undefinedValue))
				  attributes.put(m_attributeKeyWidgets.get("MediaName"),mediaName);
				if(!mediaTypeName.equals(m_undefinedValue))
				  attributes.put(m_attributeKeyWidgets.get("MediaTypeName"),mediaTypeName);
				if(!modulus.equals(m_undefinedValue))
				  attributes.put(m_attributeKeyWidgets.get("Modulus"),modulus);
				if(!drilled.equals(m_undefinedValue))
				  attributes.put(m_attributeKeyWidgets.get("Drilled"),drilled);
				if(!colorTypeName.equals(m_undefinedValue))
				  attributes.put(m_attributeKeyWidgets.get("ColorTypeName"),colorTypeName);
				if(!mainStockWeight.equals(m_undefinedValue))
				  attributes.put(m_attributeKeyWidgets.get("Weight"),mainStockWeight);
				if(!backSideCoating.equals(m_undefinedValue))
				  attributes.put(m_attributeKeyWidgets.get("BackSideCoating"),backSideCoating);
				if(!frontSideCoating.equals(m_undefinedValue))
				  attributes.put(m_attributeKeyWidgets.get("FrontSideCoating"),frontSideCoating);
				if(!finish.equals(m_undefinedValue))
				  attributes.put(m_attributeKeyWidgets.get("Finish"),finish);
				if(!xDimension.equals(m_undefinedValue))
				  attributes.put(m_attributeKeyWidgets.get("XDimension"),xDimension);	
				if(!yDimension.equals(m_undefinedValue))
				  attributes.put(m_attributeKeyWidgets.get("YDimension"),yDimension);
		return attributes;
	}
	/**
	 * A null value changes nothing; the undefined marker removes the key, and any other value adds
	 * or replaces it.
	 */
	protected void updateSelectedAttributes(Object key,Object value)
	{
		if(value != null)
		{
			if(value.equals(m_undefinedValue))
			{
				if(m_selectedAttributes.containsKey(key))
					m_selectedAttributes.remove(key);
			}
			else
			{
				m_selectedAttributes.put(key, value);
			}
		}
	}		

	/**
	 * m_loaded is set even when the stock is ignored for having no media name.
	 */
	public void selectStock(UPS stock)
	{	
		m_loaded = true;
		if(stock != null && stock.getMediaName() != null && stock.getMediaName().length() > 0)
			setPaperStock(stock);
	}
	/**
	 * Picks the "LeadingEdge" value to send. A tray that reports SEF or LEF is copied as is; any
	 * other loaded value, including "not in tray", gives BestFit unless the job type is 16. For
	 * type 16 the edge the job started with decides: LEF stays LEF, anything else becomes SEF. For
	 * example, stock loaded as not in tray on a type-16 job that started LEF yields LEF.
	 */
	private void setStockOrientation(Integer stockLoaded,Hashtable valuesChanged)
	{
		if(stockLoaded.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeNotInTray")))
		{
			if(m_jobType != 16)
				valuesChanged.put("LeadingEdge",m_leadingEdgeWidgets.get("LeadingEdgeBestFit"));
			else{
				// Needs init to have read m_originalLeadingEdge; if it stayed null this call
				// throws.
				if(m_originalLeadingEdge.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeLEF")))
					valuesChanged.put("LeadingEdge",m_leadingEdgeWidgets.get("LeadingEdgeLEF"));
				else
					valuesChanged.put("LeadingEdge",m_leadingEdgeWidgets.get("LeadingEdgeSEF"));
			}
		}
		else if (stockLoaded.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeSEF")))
		{
			valuesChanged.put("LeadingEdge",m_leadingEdgeWidgets.get("LeadingEdgeSEF"));
		}
		else if (stockLoaded.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeLEF")))
		{
			valuesChanged.put("LeadingEdge",m_leadingEdgeWidgets.get("LeadingEdgeLEF"));
		}
		else{
			if(m_jobType != 16)
				valuesChanged.put("LeadingEdge",m_leadingEdgeWidgets.get("LeadingEdgeBestFit"));
			else{
				if(m_originalLeadingEdge.equals((Integer)m_leadingEdgeWidgets.get("LeadingEdgeLEF")))
					valuesChanged.put("LeadingEdge",m_leadingEdgeWidgets.get("LeadingEdgeLEF"));
				else
					valuesChanged.put("LeadingEdge",m_leadingEdgeWidgets.get("LeadingEdgeSEF"));
			}
		}
	}
	/**
	 * Stock whose media name equals the undefined marker is skipped, so no event fires for it.
	 */
	protected void setPaperStock(UPS paperStock)
	{
		Hashtable valuesChanged = new Hashtable();
		if(m_undefinedValue == null || ! m_undefinedValue.equals(paperStock.getMediaName()))
		{		
			String setName =		paperStock.getMediaName();
			String type =			paperStock.getMediaType();
			// Numbers become text through String.valueOf, so a weight of 80 is sent as "80.0" and
			// a front coating of 1 as "1".
			String weight =			(String.valueOf(paperStock.getWeightFrom().floatValue()));
			String backSideCoat =	(String.valueOf(paperStock.getBackSideCoating().intValue()));
			String frontSideCoat =	(String.valueOf(paperStock.getFrontSideCoating().intValue()));
			String x =				(String.valueOf(paperStock.getX_dimensions().floatValue()));
			String y =				(String.valueOf(paperStock.getY_dimensions().floatValue()));
			Integer leading = paperStock.getLoaded();
			String sizePPD =		paperStock.getPaperSize();
			Float sizeH =			paperStock.getHeight();
			Float sizeW =			paperStock.getWidth();
			String modulus =		(String.valueOf(paperStock.getModulus().intValue()));
			String drilled =		(String.valueOf(paperStock.getDrilled().intValue()));
			String finish =			(String.valueOf(paperStock.getFinish().intValue()));
			String color =			paperStock.getColor();
			// Orientation is placed in the map first, so it goes out in the same event as the
			// stock attributes.
			setStockOrientation(leading,valuesChanged);
			if(setName != null)			
				valuesChanged.put("Media_Name",setName);
			if(type != null)
				valuesChanged.put("Media_Type_Name",type);
			if(weight != null)
				valuesChanged.put("MainStockWeight",weight);
			if(sizePPD != null)
				valuesChanged.put("Paper_Size",sizePPD);
			if(sizeH != null)
				valuesChanged.put("PaperHeight",sizeH);
			if(sizeW != null)
				valuesChanged.put("PaperWidth",sizeW);
			if(backSideCoat != null)
				valuesChanged.put("Back_side_coating",backSideCoat);
			if(frontSideCoat != null)
				valuesChanged.put("Front_side_coating",frontSideCoat);
			if(x != null)
				valuesChanged.put("X_dimension",x);
			if(y != null)
				valuesChanged.put("Y_dimension",y);
			if(drilled != null)
				valuesChanged.put("Drilled",drilled);
			if(modulus != null)
				valuesChanged.put("Modulus",modulus);
			if(finish != null)
				valuesChanged.put("Finish",finish);
			if(color != null)
				valuesChanged.put("Color_Type_Name",color);
		}
		// The event carries only the entries that were collected; nothing is sent when the map
		// stayed empty.
		if(!valuesChanged.isEmpty())
			fireFeaturePropertyChanged(valuesChanged);
	}
}
