/*
 * Shows a thumbnail preview of a job's imposition settings in a Swing panel with an empty
 * parameter area above a fixed-height preview strip. init loads the widget value tables from the
 * model and resets the cached state. setView (full JobData) and updateView (partial Hashtable)
 * then compare incoming values with the cache in m_selectedValues. When something differs, they
 * store the new values and call loadImpositionPreview, which asks the IMPOSITION doc bean for an
 * attachment and turns its bytes into m_thumbnailIcon, and refreshImpositionPreview shows that
 * icon. Both the value cache and the icon are static, so every instance of this class shares them.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.javabase.datasource.DataDoc.IAttachment;
import com.obnetia.spire.jobprogrammingapp.IJTGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.pos.imposition.common.docbean.ImpositionDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel is laid out by jbInit with a BorderLayout: impositionParamsPanel takes the centre and
 * the preview strip, which holds the thumbnail label, sits at the bottom.
 */
public class ImpositionGuiFeature extends SimpleGuiFeature
{
	/**
	 * Added at BorderLayout.CENTER by jbInit and left empty here; because it is protected,
	 * subclasses can place their parameter widgets in it.
	 */
	protected JPanel impositionParamsPanel = new JPanel();

	/**
	 * Uses a null layout so the thumbnail label keeps the fixed bounds set in jbInit; a resize
	 * listener re-centres the label horizontally.
	 */
	private  JPanel previewPanel = new JPanel();
	/**
	 * The only view of the preview; refreshImpositionPreview puts m_thumbnailIcon here and
	 * freeIcon clears it.
	 */
	private  JLabel thumbnailIconLabel = new JLabel();

	/**
	 * Static, so a load or free done through any instance replaces the icon for all of them;
	 * parseData sets it, freeIcon flushes it and sets it back to null.
	 */
	private static ImageIcon m_thumbnailIcon = null;



	/**
	 * Static cache of the last imposition values seen, keyed by job-ticket key name; only non-null
	 * values are ever put here. When the cache is empty, the next isImpositionChanged call reports
	 * a change, which forces a preview reload.
	 */
	protected static Hashtable m_selectedValues = new Hashtable();

	/**
	 * Each table is fetched from the model in init only while it is still null, so it is loaded
	 * once per instance and kept across later init calls.
	 */
	protected Hashtable m_methodWidgetsValues = null;
	protected Hashtable m_categoryWidgetsValues = null;
	protected Hashtable m_duplexWidgetsValues = null;
	protected Hashtable m_rotateWidgetsValues = null;

	protected boolean		m_unitsMM = true;
	

	/**
	 * Reset to false on each init and then overwritten only when ApplicationInfo has a
	 * "RemoteClient" value.
	 */
	protected boolean m_isRemoteClient = false;

	/**
	 * Pixel sizes used both to lay out the preview strip and as the thumbnail size requested from
	 * the doc bean; the strip height is 120 + 2*20 = 160.
	 */
	public static final int THUMBNAIL_VERTICAL_SPACE = 20;
	public static final int THUMBNAIL_H = 120;
	public static final int THUMBNAIL_W = 210;

	
	/**
	 * Tolerance for Float comparisons in isValueChanged: 0.5f against 0.5001f differs by about
	 * 0.0001, which is within it (unchanged), while 0.5002f differs by about 0.0002 (changed).
	 */
	private static final float EPSILON = 0.00014f;

	

	static boolean dummy = false;

	//-----------------------------------------------------------------------------
	public ImpositionGuiFeature()
	{
		// m_loaded stays false while the layout is built; an exception from jbInit or initGui is
		// only printed, so m_loaded is still set to true afterwards.
		m_loaded = false;
		try
		{
			jbInit();
			initGui();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		m_loaded = true;
	}

	//-----------------------------------------------------------------------------
	private void initGui()
	{

	}
	

	public String getTitle()
	{	
		return "";
	}

	/**
	 * A new empty Vector is returned on each call, so this feature reports no key names of its
	 * own.
	 */
	public Vector getFeatureKeyNames()
	{
		return new Vector();
	}

	/**
	 * Returns null rather than an empty Vector, so callers must handle null.
	 */
	public static Vector getReportData(JTModel model, JobData data)
	{
		return null;
	}

	/**
	 * Each call clears the shared cache and icon, so the next setView or updateView finds the
	 * cache empty, treats the imposition as changed and reloads the preview.
	 */
	public void init(JTModel model)
	{
		System.out.println("init() - START");
		if (m_methodWidgetsValues == null)
		{
			m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
		}
		if (m_categoryWidgetsValues == null)
		{
			m_categoryWidgetsValues = model.getWidgetsValues("ImpositionMode");
		}
		if (m_duplexWidgetsValues == null)
		{
			m_duplexWidgetsValues = model.getWidgetsValues("Duplex");
		}
		if (m_rotateWidgetsValues == null)
		{
			m_rotateWidgetsValues = model.getWidgetsValues("ImpositionRotate");
		}
		
		// Emptying the cache is what makes the first comparison after init report a change.
		m_selectedValues.clear();
		freeIcon();
		// Only the text is set here; setConstraintLabel decides later whether the label is shown.
		setConstraintLabelText(m_resourceBundle.getString("Imposition_inactive"));
		m_unitsMM = true;


		m_isRemoteClient = false;
		ApplicationInfo applInfo = ApplicationInfo.getInstance();
		Object remoteClient = applInfo.getValue("RemoteClient");
		if (remoteClient != null) 
		{
			System.out.println("init() - remoteClient != null");
			// The stored value must be a Boolean; any other type throws ClassCastException out of
			// init.
			m_isRemoteClient = ((Boolean)remoteClient).booleanValue();
			System.out.println("init() - m_isRemoteClient = " + m_isRemoteClient);
		}
		System.out.println("init() - END");
	}

	public void updateOptionalValues(Hashtable optionalValues)
	{
	}

	/**
	 * Returns 0 for every job and key and never adds to missingValues.
	 */
	public int getStatus(JobData data, String keyName, Vector missingValues)
	{
		return 0;
	}

	public void setFocusNonValidItem()
	{

	}

	/**
	 * Reads the values from the full JobData, reloads the preview only when a cached key differs,
	 * and then shows the current icon; any exception is printed and the empty result string is
	 * still returned.
	 */
	public String setView(JobData data)
	{
		String res = "";

		m_loaded = false;

		try
		{
			if (data != null)
			{
				Object methodValue = data.getCurrentValue("ImpositionMethod");
				// The label is shown only when the method equals the "ImpositionMethodNone" widget
				// value.
				setConstraintLabel(methodValue);

				// This is true on the first call after init because the cache is empty, so the
				// initial preview is always loaded.
				boolean impositionChanged = isImpositionChanged(data); 
				if (impositionChanged)
				{
					storeImpositionValues(data);
					loadImpositionPreview();
				}
				// Inside the null check, so a null JobData leaves the label untouched; updateView,
				// by contrast, refreshes even for a null table.
				refreshImpositionPreview();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		m_loaded = true;
		return res;
	}

	/**
	 * Works like setView, but only with the keys present in currentValues, so a partial update
	 * compares and stores just those keys.
	 */
	public String updateView(Hashtable currentValues)
	{
		String res = "";

		m_loaded = false;

		try
		{
			if (currentValues != null)
			{
				Object methodValue = currentValues.get("ImpositionMethod");
				// Without this guard, a partial update that lacks ImpositionMethod would pass null
				// to setConstraintLabel and hide the label.
				if (methodValue != null)
				{
					setConstraintLabel(methodValue);
				}
				boolean impositionChanged = isImpositionChanged(currentValues);
				if (impositionChanged)
				{
					storeImpositionValues(currentValues);
					loadImpositionPreview();
				}

			}
			refreshImpositionPreview();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		m_loaded = true;
		return res;
	}

	public String getValue(JobData data)
	{
		return m_selectSTR;
	}

    //-----------------------------------------------------------------------------
    protected void setConstraintLabel(Object methodValue)
    {
    	// showLabel stays false when methodValue is null or the method table has not been loaded
    	// yet, so in those cases the label is hidden.
    	boolean showLabel = false;
    	if (methodValue != null && m_methodWidgetsValues != null)
    	{
			if (methodValue.equals(m_methodWidgetsValues.get("ImpositionMethodNone")))
			{
				showLabel = true;
			}
			else
			{
				showLabel = false;
			}
		}
    	showConstraintLabelText(showLabel);
    }
    //-----------------------------------------------------------------------------
	private void storeImpositionValues(JobData data)
	{
		// Copies each imposition key from the JobData into the cache. A key whose current value is
		// null is skipped by updateImpositionValues, so the cache keeps its previous value for
		// that key.
		if (data != null) 
		{
			updateImpositionValues("ImpositionMethod"				, data.getCurrentValue("ImpositionMethod"));
			updateImpositionValues("impositionZSorting"				, data.getCurrentValue("impositionZSorting"));
			updateImpositionValues("ImpositionMode"	 			, data.getCurrentValue("ImpositionMode"));
			updateImpositionValues("TemplateName"	 			, data.getCurrentValue("TemplateName"));
			updateImpositionValues("ImpositionRows"				, data.getCurrentValue("ImpositionRows"));
			updateImpositionValues("ImpositionColumns"			, data.getCurrentValue("ImpositionColumns"));
			updateImpositionValues("ImpositionNorthSouth"		, data.getCurrentValue("ImpositionNorthSouth"));
			updateImpositionValues("ImpositionPrintMethod"		, data.getCurrentValue("ImpositionPrintMethod"));
			updateImpositionValues("ImpositionRotate"			, data.getCurrentValue("ImpositionRotate"));
			updateImpositionValues("ImpositionTrimSize"			, data.getCurrentValue("ImpositionTrimSize"));
			updateImpositionValues("ImpositionTrimHeight"		, data.getCurrentValue("ImpositionTrimHeight"));
			updateImpositionValues("ImpositionTrimWidth"			, data.getCurrentValue("ImpositionTrimWidth"));
			updateImpositionValues("ImpositionOrientation"		, data.getCurrentValue("ImpositionOrientation"));
			updateImpositionValues("OriginalOrientation"			, data.getCurrentValue("OriginalOrientation"));
			updateImpositionValues("LeadingEdge"					, data.getCurrentValue("LeadingEdge"));
			updateImpositionValues("PaperHeight"					, data.getCurrentValue("PaperHeight"));
			updateImpositionValues("PaperWidth"					, data.getCurrentValue("PaperWidth"));
			updateImpositionValues("ImpositionSheetLeadingEdge"	, data.getCurrentValue("ImpositionSheetLeadingEdge"));
			updateImpositionValues("ImpositionSheetHeight"		, data.getCurrentValue("ImpositionSheetHeight"));
			updateImpositionValues("ImpositionSheetWidth"		, data.getCurrentValue("ImpositionSheetWidth"));
			updateImpositionValues("ImpositionFitToSheet"		, data.getCurrentValue("ImpositionFitToSheet"));
			updateImpositionValues("ImpositionCropMarks"			, data.getCurrentValue("ImpositionCropMarks"));
			updateImpositionValues("ImpositionCropMarksBothSize"	, data.getCurrentValue("ImpositionCropMarksBothSize"));
			updateImpositionValues("ImpositionFoldMarks"			, data.getCurrentValue("ImpositionFoldMarks"));
			updateImpositionValues("ImpositionToFold"			, data.getCurrentValue("ImpositionToFold"));
			updateImpositionValues("ImpositionBleed"				, data.getCurrentValue("ImpositionBleed"));
			updateImpositionValues("ImpositionMarginSize"		, data.getCurrentValue("ImpositionMarginSize"));
			updateImpositionValues("ImpositionSpineTrimSize"		, data.getCurrentValue("ImpositionSpineTrimSize"));
			updateImpositionValues("ImpositionGutterSize"		, data.getCurrentValue("ImpositionGutterSize"));
			updateImpositionValues("ImpositionTotalCreepIn"		, data.getCurrentValue("ImpositionTotalCreepIn"));
			updateImpositionValues("ImpositionStartCreepOut"		, data.getCurrentValue("ImpositionStartCreepOut"));
			updateImpositionValues("ImpositionFitToSheet"		, data.getCurrentValue("ImpositionFitToSheet"));
			updateImpositionValues("ImpositionScale"	 			, data.getCurrentValue("ImpositionScale"));


		}

	}
    //-----------------------------------------------------------------------------
	private void storeImpositionValues(Hashtable currentValues)
	{
		// Only keys present in the table are stored. Hashtable does not accept null values, so any
		// value found here is non-null.
		if (currentValues != null)
		{
			if(currentValues.containsKey("ImpositionMethod"))
				updateImpositionValues("ImpositionMethod"			, currentValues.get("ImpositionMethod"));
			if(currentValues.containsKey("impositionZSorting"))
				updateImpositionValues("impositionZSorting"			, currentValues.get("impositionZSorting"));
			if(currentValues.containsKey("ImpositionMode"))
				updateImpositionValues("ImpositionMode"	 			, currentValues.get("ImpositionMode"));
			if(currentValues.containsKey("TemplateName"))
				updateImpositionValues("TemplateName"	 			, currentValues.get("TemplateName"));
			if(currentValues.containsKey("ImpositionRows"))
				updateImpositionValues("ImpositionRows"				, currentValues.get("ImpositionRows"));
			if(currentValues.containsKey("ImpositionColumns"))
				updateImpositionValues("ImpositionColumns"			, currentValues.get("ImpositionColumns"));
			if(currentValues.containsKey("ImpositionNorthSouth"))
				updateImpositionValues("ImpositionNorthSouth"		, currentValues.get("ImpositionNorthSouth"));
			if(currentValues.containsKey("ImpositionPrintMethod"))
				updateImpositionValues("ImpositionPrintMethod"		, currentValues.get("ImpositionPrintMethod"));
			if(currentValues.containsKey("ImpositionRotate"))
				updateImpositionValues("ImpositionRotate"			, currentValues.get("ImpositionRotate"));
			if(currentValues.containsKey("ImpositionTrimSize"))
				updateImpositionValues("ImpositionTrimSize"			, currentValues.get("ImpositionTrimSize"));
			if(currentValues.containsKey("ImpositionTrimHeight"))
				updateImpositionValues("ImpositionTrimHeight"		, currentValues.get("ImpositionTrimHeight"));
			if(currentValues.containsKey("ImpositionTrimWidth"))
				updateImpositionValues("ImpositionTrimWidth"			, currentValues.get("ImpositionTrimWidth"));
			if(currentValues.containsKey("ImpositionOrientation"))
				updateImpositionValues("ImpositionOrientation"		, currentValues.get("ImpositionOrientation"));
			if(currentValues.containsKey("OriginalOrientation"))
				updateImpositionValues("OriginalOrientation"			, currentValues.get("OriginalOrientation"));
			if(currentValues.containsKey("LeadingEdge"))
				updateImpositionValues("LeadingEdge"					, currentValues.get("LeadingEdge"));
			if(currentValues.containsKey("PaperHeight"))
				updateImpositionValues("PaperHeight"					, currentValues.get("PaperHeight"));
			if(currentValues.containsKey("PaperWidth"))
				updateImpositionValues("PaperWidth"					, currentValues.get("PaperWidth"));
			if(currentValues.containsKey("ImpositionSheetLeadingEdge"))
				updateImpositionValues("ImpositionSheetLeadingEdge"	, currentValues.get("ImpositionSheetLeadingEdge"));
			if(currentValues.containsKey("ImpositionSheetHeight"))
				updateImpositionValues("ImpositionSheetHeight"		, currentValues.get("ImpositionSheetHeight"));
			if(currentValues.containsKey("ImpositionSheetWidth"))
				updateImpositionValues("ImpositionSheetWidth"		, currentValues.get("ImpositionSheetWidth"));
			if(currentValues.containsKey("ImpositionFitToSheet"))
				updateImpositionValues("ImpositionFitToSheet"		, currentValues.get("ImpositionFitToSheet"));
			if(currentValues.containsKey("ImpositionCropMarks"))
				updateImpositionValues("ImpositionCropMarks"			, currentValues.get("ImpositionCropMarks"));
			if(currentValues.containsKey("ImpositionCropMarksBothSize"))
				updateImpositionValues("ImpositionCropMarksBothSize"	, currentValues.get("ImpositionCropMarksBothSize"));
			if(currentValues.containsKey("ImpositionFoldMarks"))
				updateImpositionValues("ImpositionFoldMarks"			, currentValues.get("ImpositionFoldMarks"));
			if(currentValues.containsKey("ImpositionToFold"))
				updateImpositionValues("ImpositionToFold"			, currentValues.get("ImpositionToFold"));
			if(currentValues.containsKey("ImpositionBleed"))
				updateImpositionValues("ImpositionBleed"				, currentValues.get("ImpositionBleed"));
			if(currentValues.containsKey("ImpositionMarginSize"))
				updateImpositionValues("ImpositionMarginSize"		, currentValues.get("ImpositionMarginSize"));
			if(currentValues.containsKey("ImpositionSpineTrimSize"))
				updateImpositionValues("ImpositionSpineTrimSize"		, currentValues.get("ImpositionSpineTrimSize"));
			if(currentValues.containsKey("ImpositionGutterSize"))
				updateImpositionValues("ImpositionGutterSize"		, currentValues.get("ImpositionGutterSize"));
			if(currentValues.containsKey("ImpositionTotalCreepIn"))
				updateImpositionValues("ImpositionTotalCreepIn"		, currentValues.get("ImpositionTotalCreepIn"));
			if(currentValues.containsKey("ImpositionStartCreepOut"))
				updateImpositionValues("ImpositionStartCreepOut"		, currentValues.get("ImpositionStartCreepOut"));
			if(currentValues.containsKey("ImpositionFitToSheet"))
				updateImpositionValues("ImpositionFitToSheet"		, currentValues.get("ImpositionFitToSheet"));
			if(currentValues.containsKey("ImpositionScale"))
				updateImpositionValues("ImpositionScale"				, currentValues.get("ImpositionScale"));
				

		}
	}
   
    //-----------------------------------------------------------------------------
    private void updateImpositionValues(Object jtKey, Object value)
    {
    	// Skipping null avoids the NullPointerException that Hashtable.put throws for null values,
    	// and it keeps the value that was cached before.
    	if (value != null)
    	{
    		m_selectedValues.put(jtKey, value);
    	}
    }

	//-----------------------------------------------------------------------------
    private void freeIcon()
    {
    	// The image is flushed before the static reference is dropped, so the loaded image data is
    	// released; an exception here is printed and ignored.
    	try
		{
			if (m_thumbnailIcon != null) 
			{
				Image image = m_thumbnailIcon.getImage();
				image.flush();
				m_thumbnailIcon = null;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
    	// Runs even if flushing failed, so the label never keeps showing an icon that has been
    	// freed.
    	thumbnailIconLabel.setIcon(null);
    }
	//-----------------------------------------------------------------------------
	private boolean isImpositionChanged(JobData data)
	{
		// The check is true right away when the cache is empty. Otherwise it walks the cached keys
		// and stops at the first one whose JobData value differs; a key whose current value is
		// null counts as unchanged, because isValueChanged ignores nulls.
		boolean impositionChanged = false;
		String key = "";
		Enumeration enumeration = m_selectedValues.keys();
		if (!enumeration.hasMoreElements())
		{
			impositionChanged = true;
		}
		while (enumeration.hasMoreElements() && !impositionChanged) 
		{
			// The cast holds because the store methods only put String keys.
			key = (String)enumeration.nextElement();
			impositionChanged = isValueChanged(key, data.getCurrentValue(key));
			if (impositionChanged)
			{
				logInfo("isImpositionChanged() - IMPOSITION WAS CHANGED");
				System.out.println("Imposition changed in setView() - key == " + key);
			}
		}
		return impositionChanged;
	}
	//-----------------------------------------------------------------------------
	private boolean isImpositionChanged(Hashtable currentValues)
	{
		// Same check as the JobData overload, but cached keys that are absent from currentValues
		// are skipped, so a partial update is compared only on the keys it supplies.
		boolean impositionChanged = false;
		String key = "";
		Enumeration enumeration = m_selectedValues.keys();
		if (!enumeration.hasMoreElements())
		{
			impositionChanged = true;
		}
		while (enumeration.hasMoreElements() && !impositionChanged) 
		{
			key = (String)enumeration.nextElement();
			if (currentValues.containsKey(key))
			{
				impositionChanged = isValueChanged(key, currentValues.get(key));
				if (impositionChanged)
				{
					logInfo("isImpositionChanged() - IMPOSITION WAS CHANGED");
					System.out.println("Imposition changed in updateView() - key == " + key);
				}
			}
		}
		return impositionChanged;
	}
	//-----------------------------------------------------------------------------
	private boolean isValueChanged(Object key, Object currentValue)
	{
		// Returns false whenever either side is null. A Float previous value requires a Float
		// current value, or the cast throws; for example, Integer 2 against Integer 2 goes through
		// equals and is unchanged.
		boolean changed = false;
		Object previousValue = m_selectedValues.get(key);
		if (previousValue != null && currentValue != null)
		{
			if (previousValue instanceof Float)
			{
				// Floats are compared with a tolerance
				float value1 = ((Float)previousValue).floatValue();
				float value2 = ((Float)currentValue).floatValue();
				changed = (Math.abs(value1 - value2) > EPSILON);
			}
			else
			{
				// Every type other than Float, such as String, Integer or Boolean, is compared
				// with equals.
				changed = !previousValue.equals(currentValue);
			}
		}
		if (changed)
		{
			logInfo("isValueChanged() - Imposition changed - key == " + key);
			System.out.println("isValueChanged() - Imposition changed - key == " + key);
		}
		return changed;
	}
	
	
	
    
    //-----------------------------------------------------------------------------   
    protected void loadImpositionPreview()
    {
		// The old icon is freed first, so a lookup that finds no thumbnail leaves an empty label
		// rather than a stale preview.
		logInfo("loadImpositionPreview path - START ");
    	
    	freeIcon();
		logInfo("loadImpositionPreview path - after freeIcon() ");

		ThumbnailInfo thumbnailInfo = null;
		Object category = m_selectedValues.get("ImpositionMode");
		if (category == null)
		{
			logInfo("loadImpositionPreview path - category == null");
		}
		else
		{
			logInfo("loadImpositionPreview path - category != null");
		}
		// When no ImpositionMode is cached or the mode table has not been loaded, no thumbnail is
		// requested and the preview stays empty.
		if (category != null && m_categoryWidgetsValues != null)
		{
			logInfo("loadImpositionPreview path - category != null && m_categoryWidgetsValues != null ");
			
			// User defined
			if (!category.equals(m_categoryWidgetsValues.get("RowsXColumns")))
			{
				logInfo("loadImpositionPreview path - User defined ");
				thumbnailInfo = getUserDefinedPreviewPath();
			}
			// Predefine
			else
			{
				logInfo("loadImpositionPreview path - Predefined ");
				thumbnailInfo = getPredefinedPreviewPath();
			}
		}

		if (thumbnailInfo != null)
		{
		   logInfo("loadImpositionPreview path " + thumbnailInfo.getPath());
		   // Only the attachment is used to build the icon; without one, m_thumbnailIcon stays
		   // null from freeIcon.
		   if (thumbnailInfo.getAttachment() != null)
		   {
			   System.out.println("loadImpositionPreview(): thumbnailInfo.getAttachment() != null ");
			   parseData(thumbnailInfo.getAttachment());
		   }
		}
    }
	//-----------------------------------------------------------------------------
    protected void parseData(IAttachment attachment)
    {
		System.out.println("parseData() - START");
		try
		{
			// Only the byte array from a single Next call, made after Rewind, is decoded; if it is
			// null, the icon stays null.
			if (attachment != null && !attachment.IsEmpty())
			{
				System.out.println("parseData() - attachment != null && !attachment.IsEmpty()");
				
				attachment.Rewind();
				StringBuffer buff = new StringBuffer();
				byte[] data = attachment.Next(buff);
				
				if (data != null)
				{
					System.out.println("parseData() - data != null");
					// ImageIcon decodes the bytes with the AWT toolkit, so only image formats the
					// toolkit supports will give a visible thumbnail.
					m_thumbnailIcon = new ImageIcon(data);
					if (m_thumbnailIcon == null)
					{
						System.out.println("parseData() - after new ImageIcon(imageBMP): m_thumbnailIcon == null");
					}
					else
					{
						System.out.println("parseData() - after new ImageIcon(imageBMP): m_thumbnailIcon != null");
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		System.out.println("parseData() - END");
	
    }
	//-----------------------------------------------------------------------------
    protected ThumbnailInfo getUserDefinedPreviewPath()
    {
		// Collects the cached values into typed locals, with absent keys left as null, and asks
		// the doc bean for a template-based thumbnail of THUMBNAIL_W by THUMBNAIL_H pixels. The
		// result is null if the method is None, no template is set, the bean or the attachment is
		// missing, or any step throws.
		ThumbnailInfo thumbnailInfo = null;
		Integer method = null;
		String template = null;
		String trimSize = null;
		Float trimWidth = null;
		Float trimHeight = null;
		String orientation = null;
		String orgOrient = null;
		Float totalCreepIn = null;
		Float startCreepOut = null;
		Float marginSize = null;
		Float gutterSize = null;
		Float spineTrimSize = null;
		Boolean toFold = null;
		Float bleed = null;
		Integer sheetLeadingEdge = null;
		Float sheetHeight = null;
		Float sheetWidth = null;
		Boolean impositionFitToSheet = null;


		try
		{
			logInfo("getUserDefinedPreviewPath() - START");
			if (m_selectedValues.containsKey("ImpositionMethod"))
			{
				// Each cast assumes the type used for that key elsewhere; a mismatch throws
				// ClassCastException, which the outer catch turns into a null result.
				method = (Integer)m_selectedValues.get("ImpositionMethod");
			}
			if (m_selectedValues.containsKey("TemplateName"))
			{
				template = (String)m_selectedValues.get("TemplateName");
			}
			if (m_selectedValues.containsKey("ImpositionTrimSize"))
			{
				trimSize = (String)m_selectedValues.get("ImpositionTrimSize");
			}
			if (m_selectedValues.containsKey("ImpositionTrimHeight"))
			{
				trimHeight = (Float)m_selectedValues.get("ImpositionTrimHeight");
			}
			if (m_selectedValues.containsKey("ImpositionTrimWidth"))
			{
				trimWidth = (Float)m_selectedValues.get("ImpositionTrimWidth");
			}
			if (m_selectedValues.containsKey("ImpositionOrientation"))
			{
				orientation = (String)m_selectedValues.get("ImpositionOrientation");
			}
			if (m_selectedValues.containsKey("OriginalOrientation"))
			{
				orgOrient = (String)m_selectedValues.get("OriginalOrientation");
			}
			// An empty or absent ImpositionOrientation falls back to OriginalOrientation; for
			// example, "" is replaced by the cached OriginalOrientation value, or by null if none
			// is cached.
			if (orientation == null || orientation.length() == 0)
			{
				orientation = orgOrient;
			}
			if (m_selectedValues.containsKey("ImpositionToFold"))
			{
				toFold = (Boolean)m_selectedValues.get("ImpositionToFold");
			}
			if (m_selectedValues.containsKey("ImpositionBleed"))
			{
				bleed = (Float)m_selectedValues.get("ImpositionBleed");
			}
			if (m_selectedValues.containsKey("ImpositionMarginSize"))
			{
				marginSize = (Float)m_selectedValues.get("ImpositionMarginSize");
			}
			if (m_selectedValues.containsKey("ImpositionSpineTrimSize"))
			{
				spineTrimSize = (Float)m_selectedValues.get("ImpositionSpineTrimSize");
			}
			if (m_selectedValues.containsKey("ImpositionGutterSize"))
			{
				gutterSize = (Float)m_selectedValues.get("ImpositionGutterSize");
			}
			if (m_selectedValues.containsKey("ImpositionTotalCreepIn"))
			{
				totalCreepIn = (Float)m_selectedValues.get("ImpositionTotalCreepIn");
			}
			if (m_selectedValues.containsKey("ImpositionStartCreepOut"))
			{
				startCreepOut = (Float)m_selectedValues.get("ImpositionStartCreepOut");
			}
			
			// Read through the protected getters rather than directly, so subclasses can supply
			// these sheet values differently.
			sheetLeadingEdge = getSheetLeadingEdge();
			sheetHeight = getSheetHeight();
			sheetWidth = getSheetWidth();
			if (m_selectedValues.containsKey("ImpositionFitToSheet"))
			{
				impositionFitToSheet = (Boolean)m_selectedValues.get("ImpositionFitToSheet");
			}
			
			// A thumbnail is requested only for a method other than the None widget value and a
			// non-empty template name.
			if (!method.equals(m_methodWidgetsValues.get("ImpositionMethodNone")) && template != null && template.length() > 0)
			{
				try
				{
					logInfo("getUserDefinedPreviewPath() - template = " + template);
					// A null bean leaves thumbnailInfo null, so no preview is shown.
					ImpositionDocBean impositionDocBean = (ImpositionDocBean)DocManager.GetDocBean("IMPOSITION");
					if (impositionDocBean != null)
					{
						logInfo("getUserDefinedPreviewPath() - impositionDocBean != null");


						
						Integer thumbnailSizeX = new Integer(THUMBNAIL_W);
						Integer thumbnailSizeY = new Integer(THUMBNAIL_H);
						// The bean takes these values positionally, so the argument order must
						// match its signature; nulls are passed for any keys that were not cached.
						IAttachment attachment = impositionDocBean.getImpositionThumbnailRWS(sheetLeadingEdge, trimSize, orientation,
								thumbnailSizeX, thumbnailSizeY,
								template, method, trimHeight, trimWidth, 
								sheetHeight, sheetWidth, startCreepOut, toFold,
								totalCreepIn, gutterSize, spineTrimSize, marginSize,
								bleed, impositionFitToSheet);
						if (attachment != null)
						{
							thumbnailInfo = new ThumbnailInfo();
							thumbnailInfo.setAttachment(attachment);
						}
						else
						{
							logInfo("getUserDefinedPreviewPath() - attachment is NULL ");
							System.out.println("getUserDefinedPreviewPath() - attachment is NULL ");
						}
						
					}
				}
				catch (Exception e)
				{
					// A failure inside the bean call is printed and logged, and gives a null
					// result instead of a partial ThumbnailInfo.
					e.printStackTrace();
					logInfo("getUserDefinedPreviewPath() - Exception = " + e.getMessage());
					thumbnailInfo = null;
				}
				
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
        return thumbnailInfo;
    }
	//-----------------------------------------------------------------------------
    protected ThumbnailInfo getPredefinedPreviewPath()
    {
		// Works like the template route, but passes the grid parameter map from
		// getPredefinedParams instead of a template. When ImpositionMethod is absent or equals the
		// None value, it returns null without calling the bean.
		ThumbnailInfo thumbnailInfo = null;
		String trimSize = null;
		Float trimWidth = null;
		Float trimHeight = null;
		String orientation = null;
		String orgOrient = null;
		Integer sheetLeadingEdge = null;
		Float sheetHeight = null;
		Float sheetWidth = null;

		
		try
		{
			logInfo("getPredefinedPreviewPath() - START");
			if (m_selectedValues.containsKey("ImpositionTrimSize"))
			{
				trimSize = (String)m_selectedValues.get("ImpositionTrimSize");
			}
			if (m_selectedValues.containsKey("ImpositionTrimHeight"))
			{
				trimHeight = (Float)m_selectedValues.get("ImpositionTrimHeight");
			}
			if (m_selectedValues.containsKey("ImpositionTrimWidth"))
			{
				trimWidth = (Float)m_selectedValues.get("ImpositionTrimWidth");
			}
			if (m_selectedValues.containsKey("ImpositionOrientation"))
			{
				orientation = (String)m_selectedValues.get("ImpositionOrientation");
			}
			if (m_selectedValues.containsKey("OriginalOrientation"))
			{
				orgOrient = (String)m_selectedValues.get("OriginalOrientation");
			}
			if (orientation == null || orientation.length() == 0)
			{
				orientation = orgOrient;
			}
			sheetLeadingEdge = getSheetLeadingEdge();
			sheetHeight = getSheetHeight();
			sheetWidth = getSheetWidth();
			// Built before the method check, so it is always constructed even when no thumbnail
			// ends up being requested.
			Hashtable mappedThumbnailInfo = getPredefinedParams();
			if (m_selectedValues.containsKey("ImpositionMethod"))
			{
				Integer method = (Integer)m_selectedValues.get("ImpositionMethod");
				// The None method gives no thumbnail.
				if (!method.equals(m_methodWidgetsValues.get("ImpositionMethodNone")))
				{
					logInfo("getPredefinedPreviewPath() -Iimposition Method != null");
					try
					{
						ImpositionDocBean impositionDocBean = (ImpositionDocBean)DocManager.GetDocBean("IMPOSITION");
						if (impositionDocBean != null)
						{
							logInfo("getPredefinedPreviewPath() - impositionDocBean != null");

							Integer thumbnailSizeX = new Integer(THUMBNAIL_W);
							Integer thumbnailSizeY = new Integer(THUMBNAIL_H);
							System.out.println("getPredefinedPreviewPath(): Get attachment - Remote");
							// The mapped call receives only the sheet and trim values directly;
							// every other setting reaches it through mappedThumbnailInfo.
							IAttachment attachment = impositionDocBean.getMappedImpositionThumbnailRWS(thumbnailSizeX, 
										thumbnailSizeY,
										sheetLeadingEdge,
										trimSize, orientation, 
										trimHeight, trimWidth,
										sheetHeight, sheetWidth,  
										mappedThumbnailInfo);
							if (attachment != null)
							{
								System.out.println("getPredefinedPreviewPath(): attachment != null ");
								thumbnailInfo = new ThumbnailInfo();
								thumbnailInfo.setAttachment(attachment);
							}
							else
							{
								logInfo("getPredefinedPreviewPath() - attachment is NULL ");
								System.out.println("getPredefinedPreviewPath() - attachment is NULL ");
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
						logInfo("getPredefinedPreviewPath() - Exception = " + e.getMessage());
						thumbnailInfo = null;
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
        return thumbnailInfo;
    }
	//-----------------------------------------------------------------------------
    protected Integer getSheetLeadingEdge()
    {
    	// Returns the cached Integer, or null when the key has never been stored.
    	Integer sheetLeadingEdge = null;
		if (m_selectedValues.containsKey("ImpositionSheetLeadingEdge"))
		{
			sheetLeadingEdge = (Integer)m_selectedValues.get("ImpositionSheetLeadingEdge");
		}
    	
    	return sheetLeadingEdge;
    }
	//-----------------------------------------------------------------------------
    protected Float getSheetHeight()
    {
    	// Returns the cached Float, or null when the key has never been stored.
    	Float sheetHeight = null;	
		if (m_selectedValues.containsKey("ImpositionSheetHeight"))
		{
			sheetHeight = (Float)m_selectedValues.get("ImpositionSheetHeight");
		}
    	return sheetHeight;
    }
	//-----------------------------------------------------------------------------
    protected Float getSheetWidth()
    {
    	// Returns the cached Float, or null when the key has never been stored.
    	Float sheetWidth = null;	
		
		if (m_selectedValues.containsKey("ImpositionSheetWidth"))
		{
			sheetWidth = (Float)m_selectedValues.get("ImpositionSheetWidth");
		}
    	return sheetWidth;
    }
	//-----------------------------------------------------------------------------
    protected Hashtable getPredefinedParams()
    {
    	// Copies a subset of the cached keys into a new map under the same names, except
    	// ImpositionPrintMethod, which is stored as "Duplex_Mode". Keys that were never cached are
    	// left out rather than mapped to null.
    	Hashtable mappedThumbnailInfo = new Hashtable();
		if (m_selectedValues.containsKey("ImpositionRows"))
		{			
			mappedThumbnailInfo.put("ImpositionRows"		, m_selectedValues.get("ImpositionRows"));
		}
		if (m_selectedValues.containsKey("ImpositionColumns"))
		{			
			mappedThumbnailInfo.put("ImpositionColumns"	, m_selectedValues.get("ImpositionColumns"));
		}
		if (m_selectedValues.containsKey("ImpositionNorthSouth"))
		{			
			mappedThumbnailInfo.put("ImpositionNorthSouth", m_selectedValues.get("ImpositionNorthSouth"));
		}
		if (m_selectedValues.containsKey("ImpositionPrintMethod"))
		{			
			// The doc bean's map expects this key name, not the job-ticket name.
			mappedThumbnailInfo.put("Duplex_Mode"		, m_selectedValues.get("ImpositionPrintMethod"));
		}
		if (m_selectedValues.containsKey("ImpositionRotate"))
		{			
			mappedThumbnailInfo.put("ImpositionRotate"	, m_selectedValues.get("ImpositionRotate"));
		}
		
		if (m_selectedValues.containsKey("ImpositionMethod"))
		{			
			mappedThumbnailInfo.put("ImpositionMethod"	, m_selectedValues.get("ImpositionMethod"));
		}
		if (m_selectedValues.containsKey("ImpositionCropMarks"))
		{			
			mappedThumbnailInfo.put("ImpositionCropMarks"	, m_selectedValues.get("ImpositionCropMarks"));
		}
		if (m_selectedValues.containsKey("ImpositionFoldMarks"))
		{			
			mappedThumbnailInfo.put("ImpositionFoldMarks"	, m_selectedValues.get("ImpositionFoldMarks"));
		}
		if (m_selectedValues.containsKey("ImpositionToFold"))
		{			
			mappedThumbnailInfo.put("ImpositionToFold"	, m_selectedValues.get("ImpositionToFold"));
		}
		if (m_selectedValues.containsKey("ImpositionBleed"))
		{			
			mappedThumbnailInfo.put("ImpositionBleed"	, m_selectedValues.get("ImpositionBleed"));
		}
		if (m_selectedValues.containsKey("ImpositionMarginSize"))
		{			
			mappedThumbnailInfo.put("ImpositionMarginSize"	, m_selectedValues.get("ImpositionMarginSize"));
		}
		if (m_selectedValues.containsKey("ImpositionSpineTrimSize"))
		{			
			mappedThumbnailInfo.put("ImpositionSpineTrimSize"	, m_selectedValues.get("ImpositionSpineTrimSize"));
		}
		if (m_selectedValues.containsKey("ImpositionGutterSize"))
		{			
			mappedThumbnailInfo.put("ImpositionGutterSize"	, m_selectedValues.get("ImpositionGutterSize"));
		}
		if (m_selectedValues.containsKey("ImpositionTotalCreepIn"))
		{			
			mappedThumbnailInfo.put("ImpositionTotalCreepIn"	, m_selectedValues.get("ImpositionTotalCreepIn"));
		}
		if (m_selectedValues.containsKey("ImpositionStartCreepOut"))
		{			
			mappedThumbnailInfo.put("ImpositionStartCreepOut"	, m_selectedValues.get("ImpositionStartCreepOut"));
		}
		if (m_selectedValues.containsKey("ImpositionFitToSheet"))
		{			
			mappedThumbnailInfo.put("ImpositionFitToSheet"	, m_selectedValues.get("ImpositionFitToSheet"));
		}
		if (m_selectedValues.containsKey("ImpositionScale"))
		{			
			mappedThumbnailInfo.put("ImpositionScale"	, m_selectedValues.get("ImpositionScale"));
		}
		// Only writes each key/value pair to the log; the map itself is not changed.
		Enumeration enumeration = mappedThumbnailInfo.keys();
		while (enumeration.hasMoreElements()) 
		{
			String key = (String)enumeration.nextElement();
			Object value = mappedThumbnailInfo.get(key);
			logInfo("getPredefinedParams(): Key = " + key + ", Value = " + value);
		}
		return mappedThumbnailInfo;
    }
	//-----------------------------------------------------------------------------
    protected void refreshImpositionPreview()
    {
		// A null icon clears the label, which is what happens after freeIcon when no thumbnail was
		// loaded.
		thumbnailIconLabel.setIcon(m_thumbnailIcon);
    }
	//-----------------------------------------------------------------------------
    private void jbInit() throws Exception
    {
		// Runs from the constructor, before the panel has a size, so getWidth() returns 0 at this
		// point.
		this.setLayout(new BorderLayout());
		// Set panel size
		int height = THUMBNAIL_H + 2*THUMBNAIL_VERTICAL_SPACE;
		// The preferred width comes out as 0 and the height as 120 + 2*20 = 160, so the
		// BorderLayout gives the strip the full width and a fixed height.
		previewPanel.setPreferredSize(new Dimension(this.getWidth(), height));
		// Set label bounds
		int x = (this.getWidth() - ImpositionGuiFeature.THUMBNAIL_W)/2;
		// With width 0 the first x is (0 - 210) / 2 = -105; the resize listener corrects this once
		// the panel has a real size.
		thumbnailIconLabel.setBounds(x, ImpositionGuiFeature.THUMBNAIL_VERTICAL_SPACE , ImpositionGuiFeature.THUMBNAIL_W, ImpositionGuiFeature.THUMBNAIL_H);
		thumbnailIconLabel.setBackground(Color.LIGHT_GRAY);
		thumbnailIconLabel.setOpaque(true);
		impositionParamsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		previewPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		this.add(impositionParamsPanel,  BorderLayout.CENTER);
		this.add(previewPanel,  BorderLayout.SOUTH);
		// Null layout, so the label keeps the size set above; it is re-centred when the panel is
		// resized.
		previewPanel.setLayout(null);
		previewPanel.addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent e)
			{
				// Re-centres on every resize: a width of 500 gives x = (500 - 210) / 2 = 145 at y
				// = 20.
				thumbnailIconLabel.setLocation((previewPanel.getWidth() - ImpositionGuiFeature.THUMBNAIL_W)/2, ImpositionGuiFeature.THUMBNAIL_VERTICAL_SPACE);
			}
		});
		previewPanel.add(thumbnailIconLabel, null);
    }

	/**
	 * Carries the attachment returned by the doc bean back to loadImpositionPreview, together with
	 * an optional path string.
	 */
	private class ThumbnailInfo
	{
		private String m_path;
		private IAttachment m_attachment;
		public ThumbnailInfo(){}
		public void setPath(String path){m_path = path;}
		public void setAttachment(IAttachment attachment){m_attachment = attachment;}
		public String getPath(){return m_path;}
		public IAttachment getAttachment(){return m_attachment;}
		
	}

}
