/*
 * Builds and drives the media type panel of a job ticket: a media type combo, an image quality
 * combo refilled for each media type, glossy and side 2 check boxes, and an interleave check box
 * with a tray combo. init fills the combos from the model's optional value lists and lookup
 * tables, and setView and updateView push job values into the widgets. The item listeners turn
 * user changes into a Hashtable of changed keys and pass it to fireFeaturePropertyChanged.
 * m_loaded is cleared while code fills widgets, so the listeners report only user changes. Static
 * getReportData builds report rows from model and job data without any widgets.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.C2DMediaTypeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImageQuality;
import com.obnetia.spire.javabase.datasource.DataDocObjects.MappedImageQuality;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.InterposerUtil;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is a graphical customized feature class, which is responsible for 'Paper Type'
 * section of the Job Ticket
 * 
 */

public class PaperType extends SimpleGuiFeature 
{
	SLabel typeValueSLabel		 		= new SLabel();
	/**
	 * Holds the C2DMediaTypeInfo entries of the model's MediaTypes list. Items are matched against
	 * job values through getValue, and the selected item decides which image qualities and check
	 * boxes are offered.
	 */
	SComboBox typeValueSComboBox 		= new SComboBox();
	SLabel qualitySLabel 				= new SLabel();
	/**
	 * Refilled by setImageQualityValues with WidgetInfo items built from the selected media type's
	 * mapped qualities, so its contents change whenever the media type changes.
	 */
	SComboBox qualitySComboBox 			= new SComboBox();
	SCheckBox glossyModeSCheckBox 		= new SCheckBox();
	SCheckBox side2PrintingSCheckBox 	= new SCheckBox();
	/**
	 * guiDependencies enables this box only while the transparency media type is selected; its
	 * state is the TBlankPage job value.
	 */
	SCheckBox yesInterleaveSCheckBox 	= new SCheckBox();
	SLabel traySLabel 					= new SLabel();
	/**
	 * Holds TrayInfo items from the Trays list without the automatic tray, plus the interposer
	 * when one is found. It can also hold the m_selectSTR entry when the job's tray is not among
	 * them.
	 */
	SComboBox traySComboBox 			= new SComboBox();
    /**
     * Job value of the undefined media type, read in init. It is used as the default selection and
     * sent as TBlankType by updateDefaults, and is empty when the model has no such entry.
     */
    String m_defaultType="";
    /**
     * Job value of the first tray in the combo after init, sent as TBlankPageTray by
     * updateDefaults; it stays empty when the combo is empty.
     */
    String m_defaultTray="";
    /**
     * Sent as MediaImageQuality whenever the user changes the media type, so the quality is reset
     * along with the type.
     */
    String m_defaultMediaType="undefined";
    
    Hashtable m_leadingWidgets = null;
    /**
     * Tray position table from the model's TrayPositionValues. Its TrayAuto entry is filtered out
     * of the tray combo, and the table is passed to InterposerUtil to locate the interposer.
     */
    Hashtable m_trayWidgetsValues = null;
    /**
     * Maps image quality job values to display strings. It is filled in init and used to label the
     * quality combo entries.
     */
    Hashtable m_imageQualityHash = new Hashtable();
    static Hashtable m_mediaTypesOrigin = null;
    static Hashtable m_mediaTypesReversed = null;
    
    PaperSizeUtils m_paperSizeUtils;

    /**
     * Job value of the transparency media type; the interleave option applies only when the
     * selected type equals it. init keeps it non-null (empty when absent), so equals calls on it
     * cannot throw.
     */
    String m_TransparencyJTValue = "";

    protected ResourcesParser m_resourcesParser = ResourcesParser.getInstance();
    
    private final String TRUE = "true";
    
    /**
     * Latest FeederStatus list, used to locate the interposer whenever the tray combo is refilled.
     */
    ValueList m_feedersList = null;
    ValueList m_traysList = null;
    
  
	public PaperType()
	{
		// Listeners are attached and widgets added before text and bounds are set. Any failure is
		// printed and leaves a partly built panel.
		try
		{
			jbInit();
			m_paperSizeUtils = PaperSizeUtils.getInstance();
			initGui();
          
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

    private void initGui() 
	{
        // Fixed pixel layout: labels and combos stack down the panel, and the tray controls are
        // indented by 18 pixels under the interleave box they depend on.
        setTitleText(m_resourceBundle.getString("Media_Type_options"));
		typeValueSLabel.setText(m_resourceBundle.getString("Media_type_"));
		typeValueSLabel.setBounds(new Rectangle(0, 28, 200, 20));
		typeValueSComboBox.setBounds(new Rectangle(0, 48, 268, 20));
		qualitySLabel.setText(m_resourceBundle.getString("Image_Quality_"));
		qualitySLabel.setBounds(new Rectangle(0, 70, 200, 20));
		qualitySComboBox.setBounds(new Rectangle(0, 90, 268, 20));
 		
		glossyModeSCheckBox.setText(m_resourceBundle.getString("Glossy_mode"));
		glossyModeSCheckBox.setBounds(new Rectangle(0, 115, 250, 20));
		side2PrintingSCheckBox.setText(m_resourceBundle.getString("Side_2_printing"));
		side2PrintingSCheckBox.setBounds(new Rectangle(0, 135, 250, 20));
		yesInterleaveSCheckBox.setText(m_resourceBundle.getString("Add_interleave"));
        yesInterleaveSCheckBox.setBounds(new Rectangle(0, 155, 250, 20));
        traySLabel.setText(m_resourceBundle.getString("Tray_"));
        traySLabel.setBounds(new Rectangle(18, 180, 250, 20));
		traySComboBox.setBounds(new Rectangle(18, 200, 250, 20));
	}
    
    /**
     * Lists the job ticket keys and model list keys this feature reads or writes, covering both
     * current values and optional value lists.
     */
    public Vector getFeatureKeyNames()
    {
       Vector resVector = new Vector();
       resVector.add("MediaType");
	   resVector.add("TBlankPage");
       resVector.add("GlossyFinishing");
	   resVector.add("MediaSide2Print");
	   resVector.add("MediaImageQuality");
	   resVector.add("TBlankType");
	   resVector.add("TBlankPageTray");
       resVector.add("Trays");
       resVector.add("MediaTypes");
       resVector.add("ImageQualities");
       
        return resVector;
    }
    
	
 	/**
 	 * Builds the report rows in a fixed order: media type, image quality, glossy, side 2 printing,
 	 * then the interleave rows, which appear only for the transparency type. The method needs only
 	 * the model and the job, so it works without a panel instance. Any exception is printed, and
 	 * the rows built so far are returned.
 	 */
 	public static Vector getReportData(JTModel model, JobData data)
	{
 		Vector resVector=new Vector();
                
 		try
        {
			ReportData reportData=null;
            Object typeValue = null;
            
			// The media type row is added even when no list entry matches; it then carries no
			// value.
			reportData=new ReportData(m_resourceBundle.getString("Media_type"),3);
            ValueList mediaTypeValueList = model.getOptionalValues("MediaTypes");
			typeValue = data.getCurrentValue("MediaType");

            if(mediaTypeValueList != null)
            {
                // The list is rewound before iterating, because nextValue continues from the
                // list's current position and returns null at the end.
                mediaTypeValueList.rewind();
                C2DMediaTypeInfo value = (C2DMediaTypeInfo)mediaTypeValueList.nextValue();
                
                while( value != null)
                {
                    // The first entry whose getValue equals the job's MediaType gives its display
                    // text to the row.
                    if(typeValue.equals(value.getValue()) )
                    {
                        reportData.setValue(value.toString());
                        break;
                    }
                    value = (C2DMediaTypeInfo)mediaTypeValueList.nextValue();
                }
            }
		
			resVector.addElement(reportData);
		
			reportData=new ReportData(m_resourceBundle.getString("Image_Quality"),0);
			Object imageQualityValue = data.getCurrentValue("MediaImageQuality");
            ValueList imageQualityValueList = model.getOptionalValues("ImageQualities");
            if(imageQualityValueList != null)
            {
                imageQualityValueList.rewind();
                ImageQuality value = (ImageQuality)imageQualityValueList.nextValue();
                
                while( value != null)
                {
                    // Image qualities are matched by getJTValue, not by getValue as media types
                    // are.
                    if( imageQualityValue.equals(value.getJTValue()) )
                    {
                        reportData.setValue(value.toString());
                        break;
                    }
                    value = (ImageQuality)imageQualityValueList.nextValue();
                }
            }
		
                resVector.addElement(reportData);
		
			// A null or non-Boolean job value throws here, which ends the report at this point
			// through the catch below.
			boolean glossy = ((Boolean)data.getCurrentValue("GlossyFinishing")).booleanValue();
			reportData=new ReportData(m_resourceBundle.getString("Glossy_mode"),0);
		
			if (glossy)
			{
				reportData.setValue(m_resourceBundle.getString("Yes"));
			}
			else
			{
				reportData.setValue(m_resourceBundle.getString("No"));
			}
		
			resVector.addElement(reportData);

			boolean side2printing = ((Boolean)data.getCurrentValue("MediaSide2Print")).booleanValue();
			reportData=new ReportData(m_resourceBundle.getString("Side_2_printing"),0);
		
			if (side2printing)
			{
				reportData.setValue(m_resourceBundle.getString("Yes"));
			}
			else
			{
				reportData.setValue(m_resourceBundle.getString("No"));
			}
		
			resVector.addElement(reportData);
            
            boolean transparency = false;
            
            // The interleave row appears only when the job's media type equals the model's
            // transparency entry; with no such entry it is left out.
            Hashtable typeHash = model.getWidgetsValues("MediaType");
            String TransparencyJTValue = (String)typeHash.get("MediaTypeTransparency");
            
            if(TransparencyJTValue != null)
            {
                transparency = TransparencyJTValue.equals(typeValue);
            }
            
            if(transparency)
            {
                boolean value = ((Boolean)data.getCurrentValue("TBlankPage")).booleanValue();
		
                reportData=new ReportData(m_resourceBundle.getString("Add_interleave"),0);
		
			// The interleave media type and tray rows are appended only when interleave is on.
			if (value)
                {
                    reportData.setValue(m_resourceBundle.getString("Yes"));
                    resVector.addElement(reportData);
                    fillStockReportData(resVector,model,data);
                }
                else
                {
                   reportData.setValue(m_resourceBundle.getString("No"));                
                   resVector.addElement(reportData);
                }
            }
		}
        catch (Exception e)
        {
            e.printStackTrace();
        }
		
		return resVector;
	}
	
	/**
	 * Appends two rows: the interleave media type, looked up by job value in the MediaType widget
	 * table, and the interleave tray. The tray is resolved through the interposer when it matches
	 * the Interposer position, and otherwise through the Trays list. Each row is added even
	 * without a match.
	 */
	protected static void fillStockReportData(Vector resVector,JTModel model,JobData data)
	{
		ReportData reportData=new ReportData(m_resourceBundle.getString("Media_type"),0);
		
		Object typeValue = data.getCurrentValue("TBlankType");
		WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
		Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");

        for(int i = 0 ; i < typeWidgets.size(); i++)
		{
			// The first widget whose m_jtValue equals the job's TBlankType gives the display text.
			if(((WidgetInfo)typeWidgets.elementAt(i)).m_jtValue.equals(typeValue))
			{
				reportData.setValue(typeWidgets.elementAt(i).toString());
				break;
			}
		}
		
		resVector.addElement(reportData);
		
		reportData=new ReportData(m_resourceBundle.getString("Tray"),0);

		try
        {
         ValueList valueList = model.getOptionalValues("Trays");
                       
			String tray = (String)data.getCurrentValue("TBlankPageTray");
        
            // A local table read from the model, because this static method cannot reach the
            // instance field of the same name.
            Hashtable m_trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");
			
  		    // A null tray throws here; the catch still lets the tray row be added without a value.
  		    if(tray.equals((String)m_trayWidgetsValues.get("Interposer")))
            {
	            ValueList feedersValueList = model.getOptionalValues("FeederStatus");
		        TrayInfo interposer = InterposerUtil.GetInterposer(feedersValueList,m_trayWidgetsValues);
			    if(interposer != null)
			    {
				    reportData.setValue(interposer.toString());
			    }
            }
		    else if(valueList != null)
            {

		      if ( tray != null ) 
			  {
                valueList.rewind();
			    for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue())
                {
                
				  TrayInfo item = ( TrayInfo ) value;
                  // Trays without a job value are skipped instead of being compared.
                  if ( item.getJTValue() != null )
                  {
                      if ( item.getJTValue().equals( tray ) ) 
                      {
                          reportData.setValue( item.toString() );
                          break;
                      }
                  }
			    }
              }
            }
		}
        catch (Exception e)
        {
            e.printStackTrace();
        }

	    resVector.addElement(reportData);
	}
	
	public String getTitle()
	{
        return m_resourceBundle.getString("Media_Type");
	}

     /**
      * Names the combos and check boxes with IDs from JobProgrammingIDsDefs so tests can find them
      * by name; the labels get no names.
      */
     protected void setGuiTestablityNames()
     {
         typeValueSComboBox.setName(JobProgrammingIDsDefs.typeValueComboBox.getID());
         yesInterleaveSCheckBox.setName(JobProgrammingIDsDefs.yesInterleaveCheckBox_PaperType.getID());
         traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox.getID());
         qualitySComboBox.setName(JobProgrammingIDsDefs.qualityComboBox.getID());
         glossyModeSCheckBox.setName(JobProgrammingIDsDefs.glossyModeCheckBox.getID());
         side2PrintingSCheckBox.setName(JobProgrammingIDsDefs.side2PrintingCheckBox.getID());
     }

    /**
     * Must run before setView. It loads the tray positions and feeder list that the tray refill
     * needs, fills both combos, and builds the quality lookup that setImageQualityValues relies
     * on. m_loaded stays false meanwhile, so the refills report no changes.
     */
    public void init(JTModel model)
    {
        m_loaded = false;
        
		// Read before the tray combo is filled, because the filter in setComboboxValues reads
		// TrayAuto from this table.
		m_trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");     
        
        m_traysList = model.getOptionalValues("Trays");

        m_feedersList = model.getOptionalValues("FeederStatus");
                      
	    setComboboxValues(m_traysList, traySComboBox);
		// The default is the first tray left after the automatic tray is removed. For example,
		// with Trays listing auto, T1 and T2, the default is T1's job value.
		if(traySComboBox.getItemCount() > 0)
	            m_defaultTray = ( ( TrayInfo)traySComboBox.getItemAt(0)).getJTValue();
        
		m_leadingWidgets = model.getWidgetsValues("LeadingEdge");
        
        ValueList mediaTypeValueList = model.getOptionalValues("MediaTypes");

		setComboboxValues(mediaTypeValueList , typeValueSComboBox);
	                
        Hashtable typeHash = model.getWidgetsValues("MediaType");
        
        m_TransparencyJTValue = (String)typeHash.get("MediaTypeTransparency");
        
        // Missing entries become empty strings, so later equals calls and the values from
        // updateDefaults are never null.
        if( m_TransparencyJTValue == null )
        {
            m_TransparencyJTValue = "";
        }
        
        m_defaultType = (String)typeHash.get("MediaTypeUndefined");
        
        if( m_defaultType == null )
        {
            m_defaultType = "";
        }  

        ValueList imageQualityValueList = model.getOptionalValues("ImageQualities"); 

        // Keys are quality job values and values are their display strings. The table is only
        // added to, so entries from earlier calls stay.
        fillQualityHashValues(imageQualityValueList,m_imageQualityHash);
        
        m_loaded=true;
    }
         
    /**
     * A failing cast is printed and stops the fill at that point, keeping the entries already put.
     */
    protected void fillQualityHashValues(ValueList valueList,Hashtable hash)
	{     
        try
        {
            
            if(valueList != null)
            {
                valueList.rewind();	
                for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue())
                {
                    ImageQuality info=(ImageQuality)value;
                    hash.put(info.getJTValue(), info.toString());
                }
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }                
    }     

    
	/**
	 * Fills the combo from a Vector of WidgetInfo after clearing it; a null Vector leaves it
	 * empty.
	 */
	protected void setComboboxValues(Vector widgetInfoCollection,SComboBox combobox)
	{
		combobox.removeAllItems();
      
		if (widgetInfoCollection != null)
		{      
			for (int i = 0; i < widgetInfoCollection.size(); i++)
			{  
				combobox.addItem((WidgetInfo)widgetInfoCollection.elementAt(i));
			}
		}
        
	}
    
    /**
     * Turns the job values of a mapped image quality into WidgetInfo items labelled from
     * m_imageQualityHash. A value missing from the hash gets a null label, and the combo is
     * cleared even when the list is null.
     */
    protected void setComboboxValues(MappedImageQuality mappedImageQuality,SComboBox combobox)
	{
        Vector values = mappedImageQuality.getImageQualities();
		combobox.removeAllItems();
      
		if (values != null)
		{      
			for (int i = 0; i < values.size(); i++)
			{  

                String display = (String)m_imageQualityHash.get(values.elementAt(i));
  
				combobox.addItem(new WidgetInfo(display,(String)values.elementAt(i)));
			}
		}
        
	}

		
	/**
	 * Refills a combo from a ValueList and restores the earlier selection if it is still present.
	 * For the tray combo it skips the TrayAuto entry and appends the interposer found in
	 * m_feedersList; other combos get every entry. A null list leaves the combo with its old
	 * items.
	 */
	protected void setComboboxValues(ValueList valueList,SComboBox comboBox)
	{
 		// Captured before removeAllItems clears the combo, so the selection can be restored
 		// afterwards.
 		Object selectedItem=comboBox.getSelectedItem();
        try
        {
            if(valueList != null)
            {
                comboBox.removeAllItems();
                valueList.rewind();
                Object value = valueList.nextValue();
                while(value != null)
                {
                    // Identity comparison against the fields picks the rule for each combo.
                    if ( comboBox == traySComboBox )
                    {
                        TrayInfo trayInfo = (TrayInfo)value;
                        
                        // the automatic tray is not offered in the list
                        if (trayInfo.getJTValue() != null && trayInfo.getJTValue().equals(m_trayWidgetsValues.get("TrayAuto")))
                        {
                            value = valueList.nextValue(); 
                            continue;
                        }
                    }
                else if ( comboBox == typeValueSComboBox )
                {
                    C2DMediaTypeInfo mediaInfo = (C2DMediaTypeInfo)value;
                }
                    comboBox.addItem(value);
                    value = valueList.nextValue();
                }
			// The interposer is appended after the regular trays, so it does not shift their
			// indices.
			if (comboBox == traySComboBox)
			{
				TrayInfo trayInfo = InterposerUtil.GetInterposer(m_feedersList, m_trayWidgetsValues);
				if (trayInfo != null)
				{
					comboBox.addItem(trayInfo);
				}
			}

			
                if (selectedItem != null)
                {
                    comboBox.setSelectedItem(selectedItem);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

     /**
      * Rebuilds the quality combo from the media type whose job value is given; an unknown or null
      * type leaves the quality list as it was.
      */
     protected void setImageQualityValues(String selectedMediaType)
     {
         int selectedMediaIndex = findSelectedMediaTypeItem(selectedMediaType);
      
         if(selectedMediaIndex > -1)
         {
             C2DMediaTypeInfo mediaItem = (C2DMediaTypeInfo)typeValueSComboBox.getItemAt(selectedMediaIndex);
             setComboboxValues(mediaItem.getMappedImageQuality(), qualitySComboBox );
         }
     }

        /**
         * Refreshes only the combos whose lists appear in the table. A FeederStatus update refills
         * the tray combo from the stored tray list, because the interposer entry comes from the
         * feeder list. m_loaded stays false during the refills, so the listeners stay quiet.
         */
        public void updateOptionalValues(Hashtable optionalValues)
        {
            m_loaded = false;
		
            if (optionalValues != null)
		{
			if (optionalValues.containsKey("Trays"))
			{
				m_traysList = (ValueList)optionalValues.get("Trays");
				setComboboxValues(m_traysList, traySComboBox);
			}
			if (optionalValues.containsKey("MediaTypes"))
            {
                ValueList valueList = (ValueList)optionalValues.get("MediaTypes");
                setComboboxValues(valueList, typeValueSComboBox);
            }
		
			if (optionalValues.containsKey("FeederStatus"))
			{
				m_feedersList = (ValueList)optionalValues.get("FeederStatus");
				setComboboxValues(m_traysList, traySComboBox);  //we need to refresh the interposer
			}
		}
             
            m_loaded = true; 
        }
	
	/**
	 * Returns 1 when interleave is on, the key is Trays and the job tray is not in the tray combo;
	 * otherwise it returns 0. The missing tray's job value is added to missingValues. An
	 * exception, such as a non-Boolean TBlankPage, is printed and gives 0.
	 */
	public int getStatus( JobData data, String keyName, Vector missingValues)
	{
		int res = 0;
			
		try
                {
		    boolean yes = ((Boolean)data.getCurrentValue("TBlankPage")).booleanValue();
            
			if (yes)
            {
                if("Trays".equals(keyName) && !isTrayResourceExist(data, missingValues))
                {
                    res = 1;
                }
            }
		} 
		catch (Exception e)
                {
		   e.printStackTrace();
		}
        
        return res;
	}
	
	public int getStatus(JobData data)
	{
		return 0;
	}
	
	/**
	 * A tray counts as present when findSelectedTray finds it, which excludes the m_selectSTR
	 * entry. On an exception the answer stays true.
	 */
	protected boolean isTrayResourceExist(JobData data, Vector missingValues)
    {
        boolean exist = true;
        
        try
        {
            String value = (String)data.getCurrentValue("TBlankPageTray");
            int index = findSelectedTray(value);
        
            if (index < 0)
		    {
                if(missingValues != null)
                {
                 missingValues.addElement(value);
                }
		    	
                exist = false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }	
        return exist;
    }
	
	/**
	 * Moves focus to the tray combo only while it shows the m_selectSTR entry that setSelectedTray
	 * adds for an unknown tray.
	 */
	public void setFocusNonValidItem()
	{
		if(m_selectSTR.equals(traySComboBox.getSelectedItem()))
            traySComboBox.requestFocus();
	}
	
	/**
	 * Sets every widget from a job, starting from the defaults so that values the job leaves out
	 * still show something. The media type is chosen before the quality list is rebuilt, and the
	 * quality is then picked from that list, so this order must be kept. Returns the selected
	 * media type's display text, or empty. guiDependencies runs even after an exception.
	 */
	public String setView(JobData data)
	{//view from data
		String res="";
		m_loaded=false;
  		
		try 
		{
            if(data != null)
            {
                setGuiDefaults();
                String mediaType = (String)data.getCurrentValue("MediaType");
                setSelectedMediaType(mediaType, typeValueSComboBox);
                setImageQualityValues(mediaType);
                String imageQuality =(String)data.getCurrentValue("MediaImageQuality");
                setSelectedType(imageQuality, qualitySComboBox);
                boolean glossy = ((Boolean)data.getCurrentValue("GlossyFinishing")).booleanValue();
			    glossyModeSCheckBox.setSelected(glossy);
                C2DMediaTypeInfo info = (C2DMediaTypeInfo)typeValueSComboBox.getSelectedItem();	
	            if(info!= null)
                	{
                     // Media that cannot take side 2 printing force the box off and disable it,
                     // ignoring the job value. With no selected type, the box is enabled and its
                     // state is left alone.
                     boolean s2p_enabled = info.isSupportSideToPrint();
        
                     if(s2p_enabled)
                     {
                         side2PrintingSCheckBox.setEnabled(true);
                         boolean side2printing = ((Boolean)data.getCurrentValue("MediaSide2Print")).booleanValue();
                         side2PrintingSCheckBox.setSelected(side2printing);
                     }
                    else
                    {
                        side2PrintingSCheckBox.setSelected(false);
                        side2PrintingSCheckBox.setEnabled(false);
                    }
                }
                else
                {
                    side2PrintingSCheckBox.setEnabled(true);
                }
                
		        yesInterleaveSCheckBox.setSelected(((Boolean)data.getCurrentValue("TBlankPage")).booleanValue());
		 
                // The job tray is shown only when interleave is on; otherwise the default tray set
                // above remains.
                if ( yesInterleaveSCheckBox.isSelected())
    			{
            	    String value = (String)data.getCurrentValue("TBlankPageTray");

					if(  value != null )
                     {
                        setSelectedTray(value);
                     }
    			}

    			Object selectedValue = typeValueSComboBox.getSelectedItem();
    			if (selectedValue != null)
                {
                    res = selectedValue.toString();
                }
            }
		}
		catch (Exception e)
        {
            e.printStackTrace();
        }
		guiDependencies();
		m_loaded=true;
			
		return res;
	}
	
	/**
	 * Like setView, but applies only the keys present in the table and sets no defaults first. The
	 * side 2 box is re-evaluated from the selected media type every time, even when MediaType is
	 * not among the changes.
	 */
	public String updateView(Hashtable currentValues)
	{//update from data
		String res="";
		
		m_loaded=false;
        
		try 
		{
            if(currentValues != null)
            {
                if(currentValues.containsKey("MediaType"))
                 {
                    String mediaType = (String)currentValues.get("MediaType");
                    setSelectedMediaType(mediaType, typeValueSComboBox);
                    setImageQualityValues(mediaType);
                 }
                
                if(currentValues.containsKey("MediaImageQuality"))
                 {
	            String imageQuality =(String)currentValues.get("MediaImageQuality");
                    setSelectedType(imageQuality, qualitySComboBox);
                 }
		      
                if(currentValues.containsKey("GlossyFinishing"))
                 {
                    boolean glossy = ((Boolean)currentValues.get("GlossyFinishing")).booleanValue();
			        glossyModeSCheckBox.setSelected(glossy);
                 }
                
		              
                
                C2DMediaTypeInfo info = (C2DMediaTypeInfo)typeValueSComboBox.getSelectedItem();
                
            	if(info!= null)
                {
                    boolean s2p_enabled = info.isSupportSideToPrint();
        
                    if(s2p_enabled)
                    {
                        side2PrintingSCheckBox.setEnabled(true);
                        
                        if(currentValues.containsKey("MediaSide2Print"))
                        {
                            boolean side2printing = ((Boolean)currentValues.get("MediaSide2Print")).booleanValue();
                           
                            side2PrintingSCheckBox.setSelected(side2printing);
                        }
                    }
                    else
                    {
                        side2PrintingSCheckBox.setSelected(false);
                        side2PrintingSCheckBox.setEnabled(false);
                    }
                }
                else
                {
                    side2PrintingSCheckBox.setEnabled(true);
                }
            
                if(currentValues.containsKey("TBlankPage"))	
                 {		            
		            yesInterleaveSCheckBox.setSelected(((Boolean)currentValues.get("TBlankPage")).booleanValue());
                 }
		              
                // Unlike setView, this applies the tray even when interleave is off.
                if(currentValues.containsKey("TBlankPageTray")) 
                 {
                    String value=(String)currentValues.get("TBlankPageTray");

                    setSelectedTray(value);
                 }

			}
            Object selectedValue = typeValueSComboBox.getSelectedItem();
		    
            if (selectedValue != null)
            {
                res = selectedValue.toString();
            }
		
        }
		catch (Exception e)
        { 
            e.printStackTrace();
        }
		guiDependencies();
	        m_loaded=true;
               
		return res;
	}
	
	/**
	 * Returns the display text of the combo item whose job value equals the job's MediaType, or
	 * empty when none matches. The selection is neither used nor changed.
	 */
	public String getValue(JobData data)
	{//get the real value
    	String res="";
    	
    	try 
    	{
            if(data != null)
            {
                String typeValue = (String)data.getCurrentValue("MediaType");
                C2DMediaTypeInfo item;

                if(typeValue != null)
                {
                    for (int i = 0; i < typeValueSComboBox.getItemCount() ; i++)
                    {
                        item = (C2DMediaTypeInfo)typeValueSComboBox.getItemAt(i);

                        if(typeValue.equals(item.getValue()))
                        {
                            res = item.toString();
                            break;
                        }
                    }
                }
            }
    	}
        catch (Exception e)
        {
             e.printStackTrace();
        }
 
		return res;
	}
 	
	/**
	 * Resets the media type, interleave and tray to the values gathered in init. A default type
	 * not found in the combo leaves the media type selection as it was, and an unknown default
	 * tray shows the m_selectSTR entry.
	 */
	protected void setGuiDefaults()
	{
		setSelectedMediaType(m_defaultType, typeValueSComboBox);
		yesInterleaveSCheckBox.setSelected(false);
		setSelectedTray(m_defaultTray);
	}
	
	/**
	 * Selects the first item whose getValue equals the given job value; a null value or no match
	 * leaves the selection unchanged. Every item is cast to WidgetInfo.
	 */
	protected void setSelectedType(Object typeValue,SComboBox sComboBox)
	{// set the selected item from the equver value
    	if(typeValue != null)
        {
        	for (int i = 0; i < sComboBox.getItemCount() ; i++)
        	{
            	WidgetInfo item=(WidgetInfo)sComboBox.getItemAt(i);
            
            	if (typeValue.equals(item.getValue()))  
                {              
                    sComboBox.setSelectedIndex(i);
                    break;
                }
        	}
    	}
	}
	
	/**
	 * Same search as setSelectedType, but the items are cast to C2DMediaTypeInfo for the media
	 * type combo.
	 */
	protected void setSelectedMediaType(Object typeValue,SComboBox sComboBox)
	{// set the selected item from the equver value
    	if(typeValue != null)
        {
        	for (int i = 0; i < sComboBox.getItemCount() ; i++)
        	{
            	C2DMediaTypeInfo item=(C2DMediaTypeInfo)sComboBox.getItemAt(i);
            
            	if (typeValue.equals(item.getValue()))  
                {              
                    sComboBox.setSelectedIndex(i);
                    break;
                }
        	}
    	}
	}
	
	/**
	 * Reports a user's media type change and resets the image quality with m_defaultMediaType.
	 * Leaving the transparency type while interleave is checked also turns TBlankPage off and
	 * resets the interleave type and tray, all in one change set.
	 */
	void typeValueSComboBoxItemSelected(ItemEvent e)
	{
     	if ((m_loaded) && (e.getStateChange()==ItemEvent.SELECTED))
		{
			
            C2DMediaTypeInfo info=(C2DMediaTypeInfo)typeValueSComboBox.getSelectedItem();
            
		    Hashtable valuesChanged=new Hashtable();

            Object jtValue = info.getValue();
            
            valuesChanged.put("MediaType", jtValue);
            valuesChanged.put("MediaImageQuality", m_defaultMediaType);
            
            if( !m_TransparencyJTValue.equals(jtValue))
            {
                if(yesInterleaveSCheckBox.isSelected())
                {
                    valuesChanged.put("TBlankPage",new Boolean(false));
                    updateDefaults(valuesChanged);
                }
            }
            
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Reports the job value of the selected quality; selections made by code are ignored through
	 * m_loaded.
	 */
	void qualitySComboBoxItemSelected(ItemEvent e)
	{
		if ((m_loaded) && (e.getStateChange()==ItemEvent.SELECTED))
		{
			WidgetInfo info=(WidgetInfo)e.getItem();
			
            Hashtable valuesChanged=new Hashtable();
			
            Object jtValue = info.getValue();
            
            valuesChanged.put("MediaImageQuality", jtValue);
		
            fireFeaturePropertyChanged(valuesChanged);
		}
	}
	
	/**
	 * Selects the tray with the given job value, or else m_selectSTR. That entry is removed and
	 * added back, so it appears only once, at the end of the list, and becomes the selection. An
	 * unknown or null tray therefore never leaves the previous tray selected.
	 */
	protected void setSelectedTray(String tray)
	{// set the selected item from the equver value
    	
        int index = findSelectedTray(tray);
        
        if( index > -1 )
    	{
             traySComboBox.setSelectedIndex(index);
		}
		else
		{
			traySComboBox.removeItem(m_selectSTR);
			traySComboBox.addItem(m_selectSTR);
			traySComboBox.setSelectedItem(m_selectSTR);
		}
    }
    
    /**
     * Returns the index of the first media item whose job value equals item, or -1. The
     * m_selectSTR entry is skipped by identity, and plain String entries are compared directly.
     */
    protected int findSelectedMediaTypeItem(String item)
    {
        Object current;
        String itemJTValue;
        int index = -1;
        C2DMediaTypeInfo mediaItem;
        
        for (int i = 0; i < typeValueSComboBox.getItemCount() ; i++)
        {
             current = typeValueSComboBox.getItemAt(i);
			 if(current == m_selectSTR)
			 {
				 continue;
			 }
			 
			if(current instanceof C2DMediaTypeInfo)
			{
            	mediaItem = (C2DMediaTypeInfo)typeValueSComboBox.getItemAt(i);
            	itemJTValue = mediaItem.getValue();
            	
		        if ((itemJTValue != null) && (itemJTValue.equals(item)))  
         	     {              
                	index = i;			
					break;
                }
		    }
			else
			{
				itemJTValue = (String)current;
    		    
            	if ((itemJTValue != null) && (itemJTValue.equals(item)))  
         	    {              
                	index = i;			
					break;
                }
			}
       	}
        
        return index;
    }
            
    /**
     * Same search as findSelectedMediaTypeItem over the tray combo, reading job values from
     * TrayInfo items.
     */
    protected int findSelectedTray(String tray)
    {
        Object current;
        TrayInfo trayItem;
        String itemJTValue;
        int index=-1;
    	
        for (int i =0; i < traySComboBox.getItemCount() ; i++)
    	{
			current  = traySComboBox.getItemAt(i);
			if(current == m_selectSTR)
			{
				continue;
			}
			
        	if(current instanceof TrayInfo)
			{
				trayItem = (TrayInfo)traySComboBox.getItemAt(i);
            	itemJTValue = trayItem.getJTValue();
            
		        if ((itemJTValue != null) && (itemJTValue.equals(tray)))  
         	     {              
                	index = i;			
					break;
                }
			}
			else
			{
				itemJTValue = (String)current;
				if ((itemJTValue != null) && (itemJTValue.equals(tray)))  
         	     {              
                	index = i;			
					break;
                }
			}
        }
        
        return index;
    }
    
	/**
	 * Reports a TBlankType change from the chosen WidgetInfo's value.
	 */
	void typeSComboBoxItemSelected(ItemEvent e)
	{
		if ((m_loaded) && (e.getStateChange()==ItemEvent.SELECTED))
		{
			WidgetInfo info=(WidgetInfo)e.getItem();
			
            Hashtable valuesChanged=new Hashtable();
			valuesChanged.put("TBlankType", info.getValue());
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

    /**
     * Removing m_selectSTR first means that once the user picks a real tray, that entry leaves the
     * list. A tray without a job value fires an empty change set.
     */
    void traySComboBoxItemSelected(ItemEvent e)
	{
		if ((m_loaded) && (e.getStateChange()==ItemEvent.SELECTED))
		{
			traySComboBox.removeItem(m_selectSTR);
	
			TrayInfo item=(TrayInfo)e.getItem();
	
     		Hashtable valuesChanged=new Hashtable();

            String itemJTValue = item.getJTValue();
            
            if(itemJTValue != null)
            {
                valuesChanged.put("TBlankPageTray", itemJTValue);
            }

			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * guiDependencies runs before the m_loaded check, so the tray controls follow the box during
	 * code-driven updates too. Each user change also resets the interleave type and tray to their
	 * defaults.
	 */
	void yesInterleaveSCheckBox_itemStateChanged(ItemEvent e)
	{//interleave changed
        guiDependencies();
		if (m_loaded)
		{
            
	        Hashtable valuesChanged=new Hashtable();
            
            valuesChanged.put("TBlankPage",new Boolean(yesInterleaveSCheckBox.isSelected()) );

            updateDefaults(valuesChanged);
            
			fireFeaturePropertyChanged(valuesChanged);
		}
	}
   
	/**
	 * Like the interleave handler, this resets the interleave type and tray through updateDefaults
	 * along with the glossy value.
	 */
	void glossyModeSCheckBox_itemStateChanged(ItemEvent e)
	{//glossy changed
	   guiDependencies();
	   if (m_loaded)
	   {
            
            Hashtable valuesChanged=new Hashtable();
            
            valuesChanged.put("GlossyFinishing",new Boolean(glossyModeSCheckBox.isSelected()) );
            
            updateDefaults(valuesChanged);
            
	        fireFeaturePropertyChanged(valuesChanged);
	   }
	}
   
	void side2PrintingSCheckBox_itemStateChanged(ItemEvent e)
	{//side to print changed
	   guiDependencies();
	   if (m_loaded)
	   {
            
            Hashtable valuesChanged=new Hashtable();
            
            valuesChanged.put("MediaSide2Print",new Boolean(side2PrintingSCheckBox.isSelected()) );
            
            updateDefaults(valuesChanged);
            
	        fireFeaturePropertyChanged(valuesChanged);
	   }
	}

    /**
     * Adds the default interleave media type and tray to a change set, so they are reset together
     * with the change that triggered it.
     */
    protected void updateDefaults(Hashtable valuesChanged)
    {
        valuesChanged.put("TBlankType", m_defaultType);
        valuesChanged.put("TBlankPageTray", m_defaultTray);
    }
    
	/**
	 * Sets enabling from current state: the interleave box is enabled only for the transparency
	 * type, and the tray controls only when that box is both checked and enabled. For example,
	 * with transparency selected and the box checked, the trays are enabled; switching type
	 * disables the box and the trays while the check mark stays. With no media type selected, the
	 * box keeps its previous enabled state.
	 */
	private void guiDependencies()
	{
        boolean yes = false;
        
        C2DMediaTypeInfo info = (C2DMediaTypeInfo)typeValueSComboBox.getSelectedItem();

        if(info != null)
        {
            if(m_TransparencyJTValue.equals(info.getValue()))
            {
                yesInterleaveSCheckBox.setEnabled(true);
            }
            else
            {
                yesInterleaveSCheckBox.setEnabled(false);
            }
        }
        
    	yes = (yesInterleaveSCheckBox.isSelected() && yesInterleaveSCheckBox.isEnabled()) ;
			
        traySComboBox.setEnabled(yes);
        traySLabel.setEnabled(yes);
        traySLabel.setEnabled(yes);
        traySComboBox.setEnabled(yes);
	}
	
	/**
	 * Wires each combo and check box to its handler, then adds the widgets with null constraints;
	 * their positions come from initGui's setBounds.
	 */
	private void jbInit() throws Exception
	{
		typeValueSComboBox.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					typeValueSComboBoxItemSelected(e);
				}
			});
		
		qualitySComboBox.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					qualitySComboBoxItemSelected(e);
				}
			});
			
		yesInterleaveSCheckBox.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					yesInterleaveSCheckBox_itemStateChanged(e);
				}
			});
			
	    glossyModeSCheckBox.addItemListener(new ItemListener()
			{
			        public void itemStateChanged(ItemEvent e)
				{
					glossyModeSCheckBox_itemStateChanged(e);
				}
			});

	    side2PrintingSCheckBox.addItemListener(new ItemListener()
			{
			        public void itemStateChanged(ItemEvent e)
				{
					side2PrintingSCheckBox_itemStateChanged(e);
				}
			});

	    traySComboBox.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					traySComboBoxItemSelected(e);
				}
			});
		add(typeValueSComboBox, null);
		add(typeValueSLabel, null);
 		add(qualitySComboBox, null);
		add(qualitySLabel, null);
		add(glossyModeSCheckBox, null);
		add(side2PrintingSCheckBox, null);
		add(yesInterleaveSCheckBox, null);
		add(traySComboBox, null);
		add(traySLabel, null);
    }
}
