package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

/**
 * 
 * A class for data manipulation associated with the UPS structure
 *
 */
public class UPS extends ComplexObject implements Serializable {

	/**
	 * Const of class name
	 */
	public final static String CLASS_NAME = "UPS";
	
	/**
	 * Paper stock reference: none
	 */
    public final static Integer REFERENCE_NONE = new Integer(0);
	/**
	 * Paper stock reference: same as job
	 */
    public final static Integer REFERENCE_SAME_AS_JOB = new Integer(1);
	
	/**
	 *  <i><b> PaperSetID </b></i> field associated with the data doc parameter named "PaperSetId"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  An integer which relates media to paperset id
	 *  <br><br>
	 *  
	 */
	protected Integer m_PaperSetID = null;


	/**
	 *  <i><b> Loaded </b></i> field associated with the data doc parameter named "Loaded"
	 *  <br><br>
	 *  
	 */
	protected Integer m_Loaded = null;




	/**
	 *  <i><b> MediaID </b></i> field associated with the data doc parameter named "MediaId"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Media id
	 *  <br><br>
	 *  
	 */
	protected Integer m_MediaID = null;			// integer

	/**
	 *  <i><b> MediaName </b></i> field associated with the data doc parameter named "MediaName"
	 *  <br><br>
	 *  
	 */
	protected String m_MediaName = null;		// string
	
	/**
	 *  <i><b> PaperSize </b></i> field associated with the data doc parameter named "PaperSize"
	 *  <br><br>
	 *  
	 */
	protected String m_PaperSize = null;

	/**
	 *  <i><b> XDimension </b></i> field associated with the data doc parameter named "X_dimensions"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Media X dimension
	 *  <br><br>
	 *  
	 */
	protected Float m_X_dimensions = null;

	/**
	 *  <i><b> XYDimensions </b></i> field associated with the data doc parameter named "XY_Dimensions"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Media XY dimensions
	 *  <br><br>
	 *  
	 */
	protected String m_XY_dimensions = null;

	
	/**
	 *  <i><b> YDimension </b></i> field associated with the data doc parameter named "Y_dimensions"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Media Y dimension
	 *  <br><br>
	 *  
	 */
	protected Float m_Y_dimensions = null;

	
	/**
	 *  <i><b> PSHeight </b></i> field associated with the data doc parameter named "Height"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Media page height 
	 *  <br><br>
	 *  
	 */
	protected Float m_Height = null;			// float
	
	
	/**
	 *  <i><b> PSWidth </b></i> field associated with the data doc parameter named "Width"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Media page width  
	 *  <br><br>
	 *  
	 */
	protected Float m_Width = null;				// float
	
	
	/**
	 *  <i><b> LEF </b></i> field associated with the data doc parameter named "LeadingEdgeLef"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  True if the media leading edge is LEF, false if it is SEF
	 *  <br><br>
	 *  
	 */
	protected Boolean m_LeadingEdgeLEF = null;	// boolean
	
	
	/**
	 *  <i><b> MediaType </b></i> field associated with the data doc parameter named "MediaType"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Media type
	 *  <br><br>
	 */
	protected String m_MediaType = null;
	
	
	/**
	 *  <i><b> Color </b></i> field associated with the data doc parameter named "Color"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Media color
	 *  <br><br>
	 *  
	 */
	protected String m_Color = null;

	
	/**
	 *  <i><b> Comments </b></i> field associated with the data doc parameter named "Comments"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Media comments
	 *  <br><br>
	 *  
	 */
	protected String m_Comments = null;			// string

	
	/**
	 *  <i><b> Tray </b></i> field associated with the data doc parameter named "Tray"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  A string which defines the tray
	 *  <br><br>
	 *  
	 */
	protected String m_Tray = null;				// string

	
	/**
	 *  <i><b> WeightFrom </b></i> field associated with the data doc parameter named "WeightFrom"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Media Weight from Which defines the range of Media Weight.
	 *  <br><br>
	 *  
	 */
	protected Float m_WeightFrom = null;

	
	/**
	 *  <i><b> WeightTo </b></i> field associated with the data doc parameter named "WeightTo"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Media Weight to Which defines the range of Media Weight.
	 *  <br><br>
	 *  
	 */
	protected Float m_WeightTo = null;

	
	/**
	 *  <i><b> Caliper </b></i> field associated with the data doc parameter named "Caliper"
	 *  <br><br>
	 *  
	 */
	protected Float m_Caliper = null;			// float (thickness)

	
	/**
	 *  <i><b> BackSideCoating </b></i> field associated with the data doc parameter named "BackSideCoating"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  An integer which defines is there BackSideCoating
	 *  <br><br> 0 -- No Coating, 1 -- Coating
	 *  
	 */
	protected Integer m_BackSideCoating = null;// integer- boolean

	/**
	 *  <i><b> FrontSideCoating </b></i> field associated with the data doc parameter named "FrontSideCoating"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  An integer which defines is there FrontSideCoating
	 *  <br><br> 0 -- No Coating, 1 -- Coating
	 */
	protected Integer m_FrontSideCoating = null;// integer- boolean

	
	/**
	 *  <i><b> Drilled </b></i> field associated with the data doc parameter named "Drilled"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  An integer which defines is there a holes in the media.
	 */
	protected Integer m_Drilled = null;

	
	/**
	 *  <i><b> Finish </b></i> field associated with the data doc parameter named "Finish"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  An integer which defines is media finish.
	 */
	protected Integer m_Finish = null;

	
	/**
	 *  <i><b> Grade </b></i> field associated with the data doc parameter named "Grade"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  An integer which defines is media grade.
	 */
	protected Integer m_Grade = null;


	/**
	 *  <i><b> Grain </b></i> field associated with the data doc parameter named "Grane"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  An integer which defines Media grane.
	 */
	protected Integer m_Grain = null;


	/**
	 *  <i><b> Modulus </b></i> field associated with the data doc parameter named "Modulus"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  An integer which defines levels of modulus.
	 */
	protected Integer m_Modulus = null;


	/**
	 *  <i><b> PaperStockReference </b></i> field associated with the data doc parameter named "PaperStockReference"
	 *  <br><br>
	 */
	protected Integer m_PaperStockReference = null;
	// 0=None,1=SameAsJob


	/**
	 *  <i><b> TrueInsert </b></i> field associated with the data doc parameter named "TrueInsert"
	 *  <br><br>
	 */
	protected Boolean m_TrueInsert = null;		// boolean
	
	
	/**
	 *  <i><b> MediaSide2Print </b></i> field associated with the data doc parameter named "MediaSide2Print"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  A boolean which defines can we print on this side (faceUp/down) of media
	 *  <br><br>
	 */
	protected Boolean m_MediaSide2Print = null;	// boolean


	/**
	 *  <i><b> CustomPaperProfile </b></i> field associated with the data doc parameter named "CustomPaperProfile"
	 *  <br><br>
	 */
	protected Integer m_CustomPaperProfile = null;

	
	/**
	 *  <i><b> GlobaMediaName </b></i> field associated with the data doc parameter named "GlobalMediaName"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Global media name
	 *  <br><br>
	 */
	protected String m_GlobaMediaName = null;
	
	
	
	/**
	 * These fields are mapped to the data doc parameters "WhitePoint", "Hidden" and "Coating" in
	 * initAllInfo.
	 */
	protected Integer m_WhitePoint = null;
	protected Boolean m_Hidden = null;
	protected String  m_Coating = null;

	
	/**
	 *  <i><b> GlobalMediaComments </b></i> field associated with the data doc parameter named "GlobalMediaComments"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Global media comments
	 *  <br><br>
	 */
	protected String  m_GlobalMediaComments = null;

	
	/**
	 *  <i><b> ForceTray </b></i> field associated with the data doc parameter named "ForceTray"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  Whether the tray is forced
	 *  <br><br>
	 */
	protected Boolean  m_ForceTray = null;
	
	
	/**
	 *  <i><b> MediaImageQuality </b></i> field associated with the data doc parameter named "MediaImageQuality"
	 *  <br><br>
	 *  <i><b>Description:</b></i><br>
	 *  The value of media image quality
	 *  <br><br>
	 */
 	protected String m_MediaImageQuality = null;
	
	
	/**
	 *  <i><b> PaperSetName </b></i> field associated with the data doc parameter named "PaperSetName"
	 *  <br><br>
	 */
	protected String  m_PaperSetName = null;
	
	
	/**
	 * This path is resolved against the class first and then against the classpath root; see
	 * initProperties.
	 */
	protected static final String PROPERTY_FILE_NAME = "Resources/UPSproperties.txt";
	protected static Properties m_Properties = null; 

	static {
		initProperties();
	}

	/**
	 * A default constructor 
	 */
	public UPS()
	{
		;
	}

	/**
	 * A copy constructor 
	 * 
	 * @param obj - An instance of UPS object
	 */
	public UPS(UPS obj)
	{
		super();
		if (obj != null)
		{
			// Each field is copied only when the source holds a value. A null source gives an
			// object with all fields null, just like the default constructor.
			if (obj.m_PaperSetID != null)
			{
				m_PaperSetID = new Integer(obj.m_PaperSetID.intValue());
			}
			if (obj.m_Loaded != null)
			{
				m_Loaded = new Integer(obj.m_Loaded.intValue());
			}
			if (obj.m_MediaID != null)
			{
				m_MediaID = new Integer(obj.m_MediaID.intValue());
			}
			if (obj.m_MediaName != null)
			{
				m_MediaName = new String(obj.m_MediaName);
			}
			if (obj.m_PaperSize != null)
			{
				m_PaperSize = new String(obj.m_PaperSize);
			}
			if (obj.m_X_dimensions != null)
			{
				m_X_dimensions = new Float(obj.m_X_dimensions.floatValue());
			}
			if (obj.m_Y_dimensions != null)
			{
				m_Y_dimensions = new Float(obj.m_Y_dimensions.floatValue());
			}
			if (obj.m_Height != null)
			{
				m_Height = new Float(obj.m_Height.floatValue());
			}
			if (obj.m_Width != null)
			{
				m_Width = new Float(obj.m_Width.floatValue());
			}
			if (obj.m_LeadingEdgeLEF != null)
			{
				m_LeadingEdgeLEF = new Boolean(obj.m_LeadingEdgeLEF.booleanValue());
			}
			if (obj.m_MediaType != null)
			{
				m_MediaType = new String(obj.m_MediaType);
			}
			if (obj.m_Color != null)
			{
				m_Color = new String(obj.m_Color);
			}
			if (obj.m_Comments != null)
			{
				m_Comments = new String(obj.m_Comments);
			}
			if (obj.m_Tray != null)
			{
				m_Tray = new String(obj.m_Tray);
			}
			if (obj.m_PaperSetName != null)
			{
				m_PaperSetName = new String(obj.m_PaperSetName);
			}
			if (obj.m_WeightFrom != null)
			{
				m_WeightFrom = new Float(obj.m_WeightFrom.floatValue());
			}
			if (obj.m_WeightTo != null)
			{
				m_WeightTo = new Float(obj.m_WeightTo.floatValue());
			}
			if (obj.m_Caliper != null)
			{
				m_Caliper = new Float(obj.m_Caliper.floatValue());
			}
			if (obj.m_BackSideCoating != null)
			{
				m_BackSideCoating = new Integer(obj.m_BackSideCoating.intValue());
			}
			if (obj.m_FrontSideCoating != null)
			{
				m_FrontSideCoating = new Integer(obj.m_FrontSideCoating.intValue());
			}
			if (obj.m_Drilled != null)
			{
				m_Drilled = new Integer(obj.m_Drilled.intValue());
			}
			if (obj.m_Finish != null)
			{
				m_Finish = new Integer(obj.m_Finish.intValue());
			}
			if (obj.m_Grade != null)
			{
				m_Grade = new Integer(obj.m_Grade.intValue());
			}
			if (obj.m_Grain != null)
			{
				m_Grain = new Integer(obj.m_Grain.intValue());
			}
			if (obj.m_Modulus != null)
			{
				m_Modulus = new Integer(obj.m_Modulus.intValue());
			}
			if (obj.m_PaperStockReference != null)
			{
				m_PaperStockReference = new Integer(obj.m_PaperStockReference.intValue());
			}
			if (obj.m_TrueInsert != null)
			{
				m_TrueInsert = new Boolean(obj.m_TrueInsert.booleanValue());
			}
			if (obj.m_MediaSide2Print != null)
			{
				m_MediaSide2Print = new Boolean(obj.m_MediaSide2Print.booleanValue());
			}
			if (obj.m_CustomPaperProfile != null)
			{
				m_CustomPaperProfile = new Integer(obj.m_CustomPaperProfile.intValue());
			}
			if (obj.m_GlobaMediaName != null)
			{
				m_GlobaMediaName = new String(obj.m_GlobaMediaName);
			}
			if (obj.m_WhitePoint != null)
			{
				m_WhitePoint = new Integer(obj.m_WhitePoint.intValue());
			}
			if (obj.m_Hidden != null)
			{
				m_Hidden = new Boolean(obj.m_Hidden.booleanValue());
			}
			if (obj.m_Coating != null)
			{
				m_Coating = new String(obj.m_Coating);
			}
			if (obj.m_XY_dimensions != null)
			{
				m_XY_dimensions = new String(obj.m_XY_dimensions);
			}
			if (obj.m_GlobalMediaComments != null)
			{
				m_GlobalMediaComments = new String(obj.m_GlobalMediaComments);
			}
			if (obj.m_ForceTray != null)
			{
				m_ForceTray = new Boolean(obj.m_ForceTray.booleanValue());
			}
			if (obj.m_MediaImageQuality != null)
			{
				m_MediaImageQuality = new String(obj.m_MediaImageQuality);
			}
		}
	}

	public void initData(IDataGroup sourceGroup) throws ComplexObjException 
	{
		initData(sourceGroup, false);
	}

	public void initData(IDataGroup sourceGroup, boolean fastInit) throws ComplexObjException 
	{
		// m_sourceGroup is held only for the duration of the read and reset to null afterwards.
		// This is why the object keeps no reference to its source group.
		m_sourceGroup = sourceGroup;
		// isValidType runs before anything is read, so a type check failure throws before any
		// field changes.
		isValidType();
		initAllInfo();
		m_sourceGroup = null;	
	}

	protected void initAllInfo()
	{
		IDataGroup tempGroup = m_sourceGroup;
		try {
			// Parameters are read through the group's reader, so the source group must be a
			// DataGroup. Any other type fails the cast, the catch swallows it, and every field
			// stays as it was.
			m_sourceGroup = ((DataGroup) tempGroup).GetDataGroupReader();

			m_BackSideCoating = getIntParam("BackSideCoating");		
			m_Caliper = getFloatParam("Caliper");        			
			m_Color = getStringParam("Color");           			
			m_Comments = getStringParam("Comments");       			
			m_Drilled = getIntParam("Drilled");       				
			m_Finish = getIntParam("Finish");          				
			m_FrontSideCoating = getIntParam("FrontSideCoating"); 	
			m_Grade = getIntParam("Grade");           				
			// The parameter name is spelled "Grane" to match toIDataGroup. If it is changed on one
			// side only, the value no longer round-trips.
			m_Grain = getIntParam("Grane");              			
			m_Height = getFloatParam("Height");           			
			m_LeadingEdgeLEF = getBooleanParam("LeadingEdgeLef");   
			m_Loaded = getIntParam("Loaded");           			
			m_MediaID = getIntParam("MediaId");          			
			m_MediaName = getStringParam("MediaName");       		
			m_MediaType = getStringParam("MediaType");        		
			m_Modulus = getIntParam("Modulus");             		
			m_PaperSetID = getIntParam("PaperSetId");        		
			m_PaperSize = getStringParam("PaperSize");         		
			m_PaperStockReference = getIntParam("PaperStockReference");	
			m_Tray = getStringParam("Tray");              			
			m_PaperSetName = getStringParam("PaperSetName"); 		
			m_TrueInsert = getBooleanParam("TrueInsert");    		
			m_MediaSide2Print = getBooleanParam("MediaSide2Print"); 
			m_WeightFrom = getFloatParam("WeightFrom");      		
			m_WeightTo = getFloatParam("WeightTo");			 		
			m_Width = getFloatParam("Width");   			 		
			m_X_dimensions = getFloatParam("X_dimensions"); 		
			m_Y_dimensions = getFloatParam("Y_dimensions");		
			m_CustomPaperProfile = getIntParam("CustomPaperProfile");	
			m_GlobaMediaName = getStringParam("GlobalMediaName");   	
			m_WhitePoint = getIntParam("WhitePoint");				
			m_Hidden = getBooleanParam("Hidden");       			
			m_Coating = getStringParam("Coating");       			
			m_XY_dimensions = getStringParam("XY_Dimensions");		
			m_GlobalMediaComments = getStringParam("GlobalMediaComments");	
			m_ForceTray = getBooleanParam("ForceTray");       				
			m_MediaImageQuality = getStringParam("MediaImageQuality");	
			// The original group is restored both here and in the catch so that initData can clear
			// it afterwards. Any failure partway through leaves the fields read so far assigned
			// and the rest unchanged.
			m_sourceGroup = tempGroup;

		}
		catch (Exception excep) {
			m_sourceGroup = tempGroup;
		}
	}

	public IDataGroup toIDataGroup() 
	{
		IDataGroup resGroup = null;

		try
		{
			// If creating the group or filling it throws, the exception is swallowed and the
			// result may be null or a partly filled group.
			resGroup = DataDocUtils.createIDataGroup(CLASS_NAME, CLASS_NAME);
			resGroup = toIDataGroup(resGroup);			
		}
		catch (Exception excep)
		{
		}

		return resGroup;
	}

	public IDataGroup toIDataGroup(IDataGroup group) 
	{
		try
		{
			if (group != null)
			{
				// Only non-null fields are written, so a null field ends up as an absent parameter
				// rather than an empty value. initAllInfo reads the same names back.
				group.setGroupType(CLASS_NAME);
				if(m_BackSideCoating != null){ group.addIDataParam("BackSideCoating", m_BackSideCoating.intValue()); }			
				if(m_Caliper != null){ group.addIDataParam("Caliper", m_Caliper.floatValue()); }           				
				if(m_Color != null){ group.addIDataParam("Color", m_Color); }           				  				
				if(m_Comments != null){ group.addIDataParam("Comments", m_Comments); }       				  				
				if(m_Drilled != null){ group.addIDataParam("Drilled", m_Drilled.intValue()); }       					  				
				if(m_Finish != null){ group.addIDataParam("Finish", m_Finish.intValue()); }          					  				
				if(m_FrontSideCoating != null){ group.addIDataParam("FrontSideCoating", m_FrontSideCoating.intValue()); }
				if(m_Grade != null){ group.addIDataParam("Grade", m_Grade.intValue()); }           					  				
				if(m_Grain != null){ group.addIDataParam("Grane", m_Grain.intValue()); }              				  				
				if(m_Height != null){ group.addIDataParam("Height", m_Height.floatValue()); }           			  				
				if(m_LeadingEdgeLEF != null){ group.addIDataParam("LeadingEdgeLef", m_LeadingEdgeLEF.booleanValue()); } 
				if(m_Loaded != null){ group.addIDataParam("Loaded", m_Loaded.intValue()); }           				  	
				if(m_MediaID != null){ group.addIDataParam("MediaId", m_MediaID.intValue()); }          			  			
				if(m_MediaName != null){ group.addIDataParam("MediaName", m_MediaName); }       				  				
				if(m_MediaType != null){ group.addIDataParam("MediaType", m_MediaType); }        		  
				if(m_Modulus != null){ group.addIDataParam("Modulus", m_Modulus.intValue()); }             		  			
				if(m_PaperSetID != null){ group.addIDataParam("PaperSetId", m_PaperSetID.intValue()); }        	  		
				if(m_PaperSize != null){ group.addIDataParam("PaperSize", m_PaperSize); }         	  				
				if(m_PaperStockReference != null){ group.addIDataParam("PaperStockReference", m_PaperStockReference.intValue()); } 
				if(m_Tray != null){ group.addIDataParam("Tray", m_Tray); } 			  									
				if(m_PaperSetName != null){ group.addIDataParam("PaperSetName", m_PaperSetName); } 			  				
				if(m_TrueInsert != null){ group.addIDataParam("TrueInsert", m_TrueInsert.booleanValue()); }    
				if(m_MediaSide2Print != null){ group.addIDataParam("MediaSide2Print", m_MediaSide2Print.booleanValue()); }  
				if(m_WeightFrom != null){ group.addIDataParam("WeightFrom", m_WeightFrom.floatValue()); }  
				if(m_WeightTo != null){ group.addIDataParam("WeightTo", m_WeightTo.floatValue()); }			 
				if(m_Width != null){ group.addIDataParam("Width", m_Width.floatValue()); } 		            	  
				if(m_X_dimensions != null){ group.addIDataParam("X_dimensions", m_X_dimensions.floatValue()); } 
				if(m_Y_dimensions != null){ group.addIDataParam("Y_dimensions", m_Y_dimensions.floatValue()); }	
				if(m_CustomPaperProfile != null){ group.addIDataParam("CustomPaperProfile", m_CustomPaperProfile.intValue()); }  	    
				if(m_GlobaMediaName != null){ group.addIDataParam("GlobalMediaName", m_GlobaMediaName); } 															  	
				if(m_WhitePoint != null){ group.addIDataParam("WhitePoint", m_WhitePoint.intValue()); }		      
				if(m_Hidden != null){ group.addIDataParam("Hidden", m_Hidden.booleanValue()); }	       
				if(m_GlobalMediaComments != null){ group.addIDataParam("GlobalMediaComments", m_GlobalMediaComments); }
				if(m_ForceTray != null){ group.addIDataParam("ForceTray", m_ForceTray.booleanValue()); }	       
				// m_Coating is written here as "Coating", which initAllInfo reads, so
				// coating survives this round trip.
				if(m_Coating != null){ group.addIDataParam("Coating", m_Coating); }
				if(m_XY_dimensions != null){ group.addIDataParam("XY_Dimensions", m_XY_dimensions); }
				if(m_MediaImageQuality != null){ group.addIDataParam("MediaImageQuality", m_MediaImageQuality); } 

			}
		}
		catch (Exception excep)
		{
		}

		return group;
	}


	public boolean equals(Object obj)
	{
		boolean result = false;

		try
		{
			if (obj instanceof UPS)
			{
				UPS ups = (UPS) obj;
				result = true;

				// Every field is compared in turn, and two nulls count as equal. The first
				// mismatch ends the chain. A non-UPS object or null always returns false.
				if ((m_PaperSetID == null && ups.m_PaperSetID != null) || (m_PaperSetID != null && !m_PaperSetID.equals(ups.m_PaperSetID)))
				{
					result = false;
				}
				else if ((m_Loaded == null && ups.m_Loaded != null) || (m_Loaded != null && !m_Loaded.equals(ups.m_Loaded)))
				{
					result = false;
				}
				else if ((m_MediaID == null && ups.m_MediaID != null) || (m_MediaID != null && !m_MediaID.equals(ups.m_MediaID)))
				{
					result = false;
				}
				else if ((m_MediaName == null && ups.m_MediaName != null) || (m_MediaName != null && !m_MediaName.equals(ups.m_MediaName)))
				{
					result = false;
				}
				else if ((m_PaperSize == null && ups.m_PaperSize != null) || (m_PaperSize != null && !m_PaperSize.equals(ups.m_PaperSize)))
				{
					result = false;
				}
				else if ((m_X_dimensions == null && ups.m_X_dimensions != null) || (m_X_dimensions != null && !m_X_dimensions.equals(ups.m_X_dimensions)))
				{
					result = false;
				}
				else if ((m_Y_dimensions == null && ups.m_Y_dimensions != null) || (m_Y_dimensions != null && !m_Y_dimensions.equals(ups.m_Y_dimensions)))
				{
					result = false;
				}
				else if ((m_Height == null && ups.m_Height != null) || (m_Height != null && !m_Height.equals(ups.m_Height)))
				{
					result = false;
				}
				else if ((m_Width == null && ups.m_Width != null) || (m_Width != null && !m_Width.equals(ups.m_Width)))
				{
					result = false;
				}
				else if ((m_LeadingEdgeLEF == null && ups.m_LeadingEdgeLEF != null) || (m_LeadingEdgeLEF != null && !m_LeadingEdgeLEF.equals(ups.m_LeadingEdgeLEF)))
				{
					result = false;
				}
				else if ((m_MediaType == null && ups.m_MediaType != null) || (m_MediaType != null && !m_MediaType.equals(ups.m_MediaType)))
				{
					result = false;
				}
				else if ((m_Color == null && ups.m_Color != null) || (m_Color != null && !m_Color.equals(ups.m_Color)))
				{
					result = false;
				}
				else if ((m_Comments == null && ups.m_Comments != null) || (m_Comments != null && !m_Comments.equals(ups.m_Comments)))
				{
					result = false;
				}
				else if ((m_Tray == null && ups.m_Tray != null) || (m_Tray != null && !m_Tray.equals(ups.m_Tray)))
				{
					result = false;
				}
				else if ((m_PaperSetName == null && ups.m_PaperSetName != null) || (m_PaperSetName != null && !m_PaperSetName.equals(ups.m_PaperSetName)))
				{
					result = false;
				}
				else if ((m_WeightFrom == null && ups.m_WeightFrom != null) || (m_WeightFrom != null && !m_WeightFrom.equals(ups.m_WeightFrom)))
				{
					result = false;
				}
				else if ((m_WeightTo == null && ups.m_WeightTo != null) || (m_WeightTo != null && !m_WeightTo.equals(ups.m_WeightTo)))
				{
					result = false;
				}
				else if ((m_Caliper == null && ups.m_Caliper != null) || (m_Caliper != null && !m_Caliper.equals(ups.m_Caliper)))
				{
					result = false;
				}
				else if ((m_BackSideCoating == null && ups.m_BackSideCoating != null) || (m_BackSideCoating != null && !m_BackSideCoating.equals(ups.m_BackSideCoating)))
				{
					result = false;
				}
				else if ((m_FrontSideCoating == null && ups.m_FrontSideCoating != null) || (m_FrontSideCoating != null && !m_FrontSideCoating.equals(ups.m_FrontSideCoating)))
				{
					result = false;
				}
				else if ((m_Drilled == null && ups.m_Drilled != null) || (m_Drilled != null && !m_Drilled.equals(ups.m_Drilled)))
				{
					result = false;
				}
				else if ((m_Finish == null && ups.m_Finish != null) || (m_Finish != null && !m_Finish.equals(ups.m_Finish)))
				{
					result = false;
				}
				else if ((m_Grade == null && ups.m_Grade != null) || (m_Grade != null && !m_Grade.equals(ups.m_Grade)))
				{
					result = false;
				}
				else if ((m_Grain == null && ups.m_Grain != null) || (m_Grain != null && !m_Grain.equals(ups.m_Grain)))
				{
					result = false;
				}
				else if ((m_Modulus == null && ups.m_Modulus != null) || (m_Modulus != null && !m_Modulus.equals(ups.m_Modulus)))
				{
					result = false;
				}
				else if ((m_PaperStockReference == null && ups.m_PaperStockReference != null) || (m_PaperStockReference != null && !m_PaperStockReference.equals(ups.m_PaperStockReference)))
				{
					result = false;
				}
				else if ((m_TrueInsert == null && ups.m_TrueInsert != null) || (m_TrueInsert != null && !m_TrueInsert.equals(ups.m_TrueInsert)))
				{
					result = false;
				}
				else if ((m_MediaSide2Print == null && ups.m_MediaSide2Print != null) || (m_MediaSide2Print != null && !m_MediaSide2Print.equals(ups.m_MediaSide2Print)))
				{
					result = false;
				}
				else if ((m_CustomPaperProfile == null && ups.m_CustomPaperProfile != null) || (m_CustomPaperProfile != null && !m_CustomPaperProfile.equals(ups.m_CustomPaperProfile)))
				{
					result = false;
				}
				else if ((m_GlobaMediaName == null && ups.m_GlobaMediaName != null) || (m_GlobaMediaName != null && !m_GlobaMediaName.equals(ups.m_GlobaMediaName)))
				{
					result = false;
				}
				else if ((m_WhitePoint == null && ups.m_WhitePoint != null) || (m_WhitePoint != null && !m_WhitePoint.equals(ups.m_WhitePoint)))
				{
					result = false;
				}
				else if ((m_Hidden == null && ups.m_Hidden != null) || (m_Hidden != null && !m_Hidden.equals(ups.m_Hidden)))
				{
					result = false;
				}
				else if ((m_Coating == null && ups.m_Coating != null) || (m_Coating != null && !m_Coating.equals(ups.m_Coating)))
				{
					result = false;
				}
				else if ((m_XY_dimensions == null && ups.m_XY_dimensions != null) || (m_XY_dimensions != null && !m_XY_dimensions.equals(ups.m_XY_dimensions)))
				{
					result = false;
				}
				else if ((m_GlobalMediaComments == null && ups.m_GlobalMediaComments != null) || (m_GlobalMediaComments != null && !m_GlobalMediaComments.equals(ups.m_GlobalMediaComments)))
				{
					result = false;
				}
				else if ((m_ForceTray == null && ups.m_ForceTray != null) || (m_ForceTray != null && !m_ForceTray.equals(ups.m_ForceTray)))
				{
					result = false;
				}
				else if ((m_MediaImageQuality == null && ups.m_MediaImageQuality != null) || (m_MediaImageQuality != null && !m_MediaImageQuality.equals(ups.m_MediaImageQuality)))
				{
					result = false;
				}
			}
		}
		catch (Exception excep)
		{
		}

		return result;
	}

	/**
	 * Setters store a new wrapper instead of the caller's instance, and null clears the field.
	 * Getters return the stored instance itself.
	 */
	public Integer getLoaded(){ return m_Loaded; }
	public void setLoaded(Integer value)
	{
		if (value == null) { m_Loaded = null; }
		else { m_Loaded = new Integer(value.intValue()); }
	}

	public Integer getPaperSetID(){ return m_PaperSetID; }
	public void setPaperSetID(Integer value)
	{
		if (value == null) { m_PaperSetID = null; }
		else { m_PaperSetID = new Integer(value.intValue()); }
	}

	public Integer getMediaID(){ return m_MediaID; }
	public void setMediaID(Integer value)
	{
		if (value == null) { m_MediaID = null; }
		else { m_MediaID = new Integer(value.intValue()); }
	}

	public String getMediaName(){ return m_MediaName; }
	public void setMediaName(String value)
	{
		if (value == null) { m_MediaName = null; }
		else { m_MediaName = new String(value); }
	}
	
	public String getPaperSize(){ return m_PaperSize; }
	public void setPaperSize(String value)
	{
		if (value == null) { m_PaperSize = null; }
		else { m_PaperSize = new String(value); }
	}

	public Float getX_dimensions(){ return m_X_dimensions; }
	public void setX_dimensions(Float value)
	{
		if (value == null) { m_X_dimensions = null; }
		else { m_X_dimensions = new Float(value.floatValue()); }
	}
	
	public Float getY_dimensions(){ return m_Y_dimensions; }
	public void setY_dimensions(Float value)
	{
		if (value == null) { m_Y_dimensions = null; }
		else { m_Y_dimensions = new Float(value.floatValue()); }
	}

	public Float getHeight(){ return m_Height; }
	public void setHeight(Float value)
	{
		if (value == null) { m_Height = null; }
		else { m_Height = new Float(value.floatValue()); }
	}

	public Float getWidth(){ return m_Width; }
	public void setWidth(Float value)
	{
		if (value == null) { m_Width = null; }
		else { m_Width = new Float(value.floatValue()); }
	}

	public Boolean getLeadingEdgeLEF(){ return m_LeadingEdgeLEF; }
	public void setLeadingEdgeLEF(Boolean value)
	{
		if (value == null) { m_LeadingEdgeLEF = null; }
		else { m_LeadingEdgeLEF = new Boolean(value.booleanValue()); }
	}

	public String getMediaType(){ return m_MediaType; }
	public void setMediaType(String value)
	{
		if (value == null) { m_MediaType = null; }
		else { m_MediaType = new String(value); }
	}

	public String getColor(){ return m_Color; }
	public void setColor(String value)
	{
		if (value == null) { m_Color = null; }
		else { m_Color = new String(value); }
	}

	public String getComments(){ return m_Comments; }
	public void setComments(String value)
	{
		if (value == null) { m_Comments = null; }
		else { m_Comments = new String(value); }
	}

	public String getTray(){ return m_Tray; }
	public void setTray(String value)
	{
		if (value == null) { m_Tray = null; }
		else { m_Tray = new String(value); }
	}

	public String getPaperSetName(){ return m_PaperSetName; }
	public void setPaperSetName(String value)
	{
		if (value == null) { m_PaperSetName = null; }
		else { m_PaperSetName = new String(value); }
	}

	public Float getWeightFrom(){ return m_WeightFrom; }
	public void setWeightFrom(Float value)
	{
		if (value == null) { m_WeightFrom = null; }
		else { m_WeightFrom = new Float(value.floatValue()); }
	}

	public Float getWeightTo(){ return m_WeightTo; }
	public void setWeightTo(Float value)
	{
		if (value == null) { m_WeightTo = null; }
		else { m_WeightTo = new Float(value.floatValue()); }
	}

	public Float getCaliper(){ return m_Caliper; }
	public void setCaliper(Float value)
	{
		if (value == null) { m_Caliper = null; }
		else { m_Caliper = new Float(value.floatValue()); }
	}

	public Integer getBackSideCoating(){ return m_BackSideCoating; }
	public void setBackSideCoating(Integer value)
	{
		if (value == null) { m_BackSideCoating = null; }
		else { m_BackSideCoating = new Integer(value.intValue()); }
	}

	public Integer getFrontSideCoating(){ return m_FrontSideCoating; }
	public void setFrontSideCoating(Integer value)
	{
		if (value == null) { m_FrontSideCoating = null; }
		else { m_FrontSideCoating = new Integer(value.intValue()); }
	}

	public Integer getDrilled(){ return m_Drilled; }
	public void setDrilled(Integer value)
	{
		if (value == null) { m_Drilled = null; }
		else { m_Drilled = new Integer(value.intValue()); }
	}

	public Integer getFinish(){ return m_Finish; }
	public void setFinish(Integer value)
	{
		if (value == null) { m_Finish = null; }
		else { m_Finish = new Integer(value.intValue()); }
	}

	public Integer getGrade(){ return m_Grade; }
	public void setGrade(Integer value)
	{
		if (value == null) { m_Grade = null; }
		else { m_Grade = new Integer(value.intValue()); }
	}

	public Integer getGrain(){ return m_Grain; }
	public void setGrain(Integer value)
	{
		if (value == null) { m_Grain = null; }
		else { m_Grain = new Integer(value.intValue()); }
	}

	public Integer getModulus(){ return m_Modulus; }
	public void setModulus(Integer value)
	{
		if (value == null) { m_Modulus = null; }
		else { m_Modulus = new Integer(value.intValue()); }
	}

	public Integer getPaperStockReference(){ return m_PaperStockReference; }
	public void setPaperStockReference(Integer value)
	{
		if (value == null) { m_PaperStockReference = null; }
		else { m_PaperStockReference = new Integer(value.intValue()); }
	}

	public Boolean getMediaSide2Print(){ return m_MediaSide2Print; }
	public void setMediaSide2Print(Boolean value)
	{
		if (value == null) { m_MediaSide2Print = null; }
		else { m_MediaSide2Print = new Boolean(value.booleanValue()); }
	}

	public Boolean getTrueInsert(){ return m_TrueInsert; }
	public void setTrueInsert(Boolean value)
	{
		if (value == null) { m_TrueInsert = null; }
		else { m_TrueInsert = new Boolean(value.booleanValue()); }
	}

	public Integer getCustomPaperProfile(){ return m_CustomPaperProfile; }
	public void setCustomPaperProfile(Integer value)
	{
		if (value == null) { m_CustomPaperProfile = null; }
		else { m_CustomPaperProfile = new Integer(value.intValue()); }
	}
	
	public String getGlobaMediaName(){ return m_GlobaMediaName; }
	public void setGlobaMediaName(String value)
	{
		if (value == null) { m_GlobaMediaName = null; }
		else { m_GlobaMediaName = new String(value); }
	}

	public Integer getWhitePoint(){ return m_WhitePoint; }
	public void setWhitePoint(Integer value)
	{
		if (value == null) { m_WhitePoint = null; }
		else { m_WhitePoint = new Integer(value.intValue()); }
	}

	public Boolean getHidden(){ return m_Hidden; }
	public void setHidden(Boolean value)
	{
		if (value == null) { m_Hidden = null; }
		else { m_Hidden = new Boolean(value.booleanValue()); }
	}


	public Boolean getForceTray(){ return m_ForceTray; }
	public void setForceTray(Boolean value)
	{
		if (value == null) { m_ForceTray = null; }
		else { m_ForceTray = new Boolean(value.booleanValue()); }
	}
	
	public String getCoating(){ return m_Coating; }
	public void setCoating(String value)
	{
		if (value == null) { m_Coating = null; }
		else { m_Coating = new String(value); }
	}

	public String getXY_dimensions(){ return m_XY_dimensions; }
	public void setXY_dimensions(String value)
	{
		if (value == null) { m_XY_dimensions = null; }
		else { m_XY_dimensions = new String(value); }
	}

	/**
	 * This gets and sets the field behind the "GlobalMediaComments" parameter, even though the
	 * method name is spelled differently.
	 */
	public String getGlobaMediaComments(){ return m_GlobalMediaComments; }
	public void setGlobaMediaComments(String value)
	{
		if (value == null) { m_GlobalMediaComments = null; }
		else { m_GlobalMediaComments = new String(value); }
	}

	public String getMediaImageQuality(){ return m_MediaImageQuality; }
	public void setMediaImageQuality(String value)
	{
		if (value == null) { m_MediaImageQuality = null; }
		else { m_MediaImageQuality = new String(value); }
	}

	public Float getCrossProcess()
	{
        // Auto-unboxing: if width or height is null this throws NullPointerException, so callers
        // need both dimensions set. LEF or an unset leading edge gives the longer side and SEF
        // gives the shorter. Example: width 210, height 297 gives 297 for LEF and 210 for SEF.
        float width = getWidth();
        float height = getHeight();
        boolean leadingSEF = false;

        // Only an explicit false counts as SEF; a null leading edge is treated the same as LEF.
        if((getLeadingEdgeLEF() != null) && (getLeadingEdgeLEF() == false)) leadingSEF = true;

        float result =  (!leadingSEF) ? Math.max(width, height) : Math.min(width,height);

        return new Float(result);
	}		
	
	public Float getInProcess()
	{
        // Auto-unboxing: a null width or height throws NullPointerException here. This is the
        // counterpart of getCrossProcess: LEF or unset gives the shorter side and SEF the longer.
        // Example: width 210, height 297 gives 210 for LEF and 297 for SEF.
        float width = getWidth();
        float height = getHeight();
        boolean leadingSEF = false;

        if((getLeadingEdgeLEF() != null) && (getLeadingEdgeLEF() == false)) leadingSEF = true;

        float result =  (!leadingSEF) ? Math.min(width, height) : Math.max(width,height);

        return new Float(result);
	}
	
	public Integer getLeadingEdge()
	{
		// The codes are fixed by the checks below: 1 means the leading edge is unset, 2 means LEF
		// and 3 means SEF.
		Integer res = null; //1 = none, 2 = LEF, 3 = SEF

        if(getLeadingEdgeLEF() == null) { res = new Integer(1); }
        else if(getLeadingEdgeLEF()) { res = new Integer(2); }
        else { res = new Integer(3); }
		
		return res;
	}		

  	public String toString()
	{
		// A null media name is returned as an empty string, so this never returns null.
		String res = getMediaName();

		if(res == null) res = "";

		return res;
	}
  	
	public Boolean getSfidaCoating()
	{
		Boolean res = null;
		Integer backCoating = getBackSideCoating();
		Integer frontCoating = getFrontSideCoating();
		if((backCoating != null) && (frontCoating != null))
		{
			// Coating counts as present when either side is non-zero. The result is null unless
			// both sides are set.
			if((backCoating.intValue() == 0) && (frontCoating.intValue() == 0))
			{
				res = new Boolean(false);
			}
			else
			{
				res = new Boolean(true);
			}
		}
		
		return res;
	}

	/**
	 * Both sides are set together, so getSfidaCoating afterwards returns the same value that was
	 * passed in.
	 */
	public void setSfidaCoating(Boolean coating)
	{
		if(coating == null)
		{
			setBackSideCoating(null);
			setFrontSideCoating(null);
		}
		else if(coating)
		{
			setBackSideCoating(new Integer(1));
			setFrontSideCoating(new Integer(1));
		}
		else if(!coating)
		{
			setBackSideCoating(new Integer(0));
			setFrontSideCoating(new Integer(0));
		}

	}

	public Integer getSfidaWeight() 
	{
		Integer res = null;	
		Float weightFrom = getWeightFrom();

		if(weightFrom != null)
		{
			// Each weight code maps from one or two WeightFrom values, and matching uses
			// floatDeltaEquals so that a value read back from a float still matches. Any other
			// value, including one between the listed steps, leaves the result null.
			if((floatDeltaEquals(weightFrom, 64.0f)) || (floatDeltaEquals(weightFrom, 60.0f)))
			{
				res = new Integer(0);
			}
			else if((floatDeltaEquals(weightFrom, 75.0f)) || (floatDeltaEquals(weightFrom, 81.0f)))
			{
				res = new Integer(1);
			}
			else if (floatDeltaEquals(weightFrom, 106.0f))
			{
				res = new Integer(2);
			}
			else if (floatDeltaEquals(weightFrom, 136.0f))
			{
				res = new Integer(3);
			}
			else if((floatDeltaEquals(weightFrom, 151.0f)) || (floatDeltaEquals(weightFrom, 187.0f)))
			{
				res = new Integer(4);
			}
			else if (floatDeltaEquals(weightFrom, 221.0f))
			{
				res = new Integer(5);
			}
		}
		
		return res;
	}
	
	private boolean floatDeltaEquals(float f1, float f2) 
	{
		// The tolerance is 0.0014. For example, 75.001 still matches 75, while 75.002 does not.
		return (Math.abs(f1 - f2) < 0.0014);
	}

	public void setSfidaWeight(Integer value)
	{ 
		// A null code leaves the current weight range unchanged. It does not clear it.
		if(value != null)
		{ 
			// The bounds come from the properties file. A missing key or a missing file gives 0.0,
			// so both weights are then stored as 0.0 rather than left null.
			float valueTo = getWeightTo(value.intValue());
			float valueFrom = getWeightFrom(value.intValue());

		   setWeightTo(new Float(valueTo));
		   setWeightFrom(new Float(valueFrom));
		}
   }

   protected static float getWeightFrom(int weight)
   {
      float retWeight = 0.0f;

      try 
	  {
         // The key is the prefix with the code appended, e.g. "WeightFrom3". A null value makes
         // Float.valueOf throw, and the catch then returns 0.0.
         String value = m_Properties.getProperty("WeightFrom"+ weight);		 
         retWeight = Float.valueOf(value).floatValue();
      }
      catch (Exception e) 
	  {
	     System.out.println("UPS:: getWeightFrom :: Exception " + e.getMessage());	  
      }

      return retWeight;
   }

   protected static float getWeightTo(int weight)
   {
      float retWeight = 0.0f;

      try 
	  {
         // The key is "WeightTo" with the code appended, e.g. "WeightTo3". A missing key is
         // handled like in getWeightFrom: the caught exception returns 0.0.
         String value = m_Properties.getProperty("WeightTo" + weight);		 
         retWeight = Float.valueOf(value).floatValue();
      }
      catch (Exception e) 
	  {       
	     System.out.println("UPS:: getWeightTo :: Exception " + e.getMessage());
      }

      return retWeight;
   }

   protected static void initProperties() 
   {
      // This runs once from the static initializer. After that the non-null check keeps the loaded
      // table from being replaced.
      if (m_Properties == null) 
	  {
         m_Properties = new Properties();

         try 
		 {
            // The lookup is tried first relative to this class's package and then from the
            // classpath root. If neither stream is found, the properties stay empty and every
            // weight lookup returns 0.0.
            InputStream stream = UPS.class.getResourceAsStream(PROPERTY_FILE_NAME);
            if (stream == null)
			{
				   stream = UPS.class.getResourceAsStream("/" + PROPERTY_FILE_NAME);
			}
            if (stream != null)
			{
               // If load throws, close is skipped and the properties may be only partly filled.
               m_Properties.load(stream);
               stream.close();
            }
         }
         catch (Exception e) 
		 {			
	        System.out.println("UPS:: initProperties :: Exception " + e.getMessage());	  
         }
      }
   }

   /**
    * This runs the weight code round trip for codes 0 to 5, but it discards the results.
    */
   public static void main (String args[]) 
   {
      UPS ups = new UPS();

      ups.setSfidaWeight(new Integer(0));
      ups.getSfidaWeight();

      ups.setSfidaWeight(new Integer(1));
      ups.getSfidaWeight();
	
      ups.setSfidaWeight(new Integer(2));
      ups.getSfidaWeight();

      ups.setSfidaWeight(new Integer(3));
      ups.getSfidaWeight();

      ups.setSfidaWeight(new Integer(4));
      ups.getSfidaWeight();

      ups.setSfidaWeight(new Integer(5));
      ups.getSfidaWeight();
	
      int i = 0;
   }
}
