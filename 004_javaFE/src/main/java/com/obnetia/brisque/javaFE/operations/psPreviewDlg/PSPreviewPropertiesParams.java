/*
 * Adds property-string load and save to PSPreviewParams, plus preview-only fields for page, media
 * box, zoom or crop geometry and origin. loadFromProperties reads each key with a default into the
 * inherited setters and local fields, then loads the hi-res settings and the system RIP
 * preference; saveToString writes most of the same keys back. Booleans are carried as "1" or "0".
 * Separation handling travels either as TB_BW="1", meaning single-separation black and white, or
 * as PP_SeparationHandMode holding a JT name that maps by index to its GUI string.
 */
package com.obnetia.brisque.javaFE.operations.psPreviewDlg;

import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPDefinitions;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPHiResParams;

import java.io.ByteArrayInputStream;
import java.util.Properties;

/**
 * This is the high level Preview parameters class. It handles all
 * the loading and saving of parameters to and from property strings.
 */

public class PSPreviewPropertiesParams extends PSPreviewParams {

	// constants, used in output params
	public static final String CURRENT_PAGE       = "PP_CurrentPage";
	/**
	 * Property keys for the preview-only values; each one is both read by loadFromProperties and
	 * written by saveToString.
	 */
	public static final String MEDIA_BOX_W        = "PP_MediaBoxW";
	public static final String MEDIA_BOX_H        = "PP_MediaBoxH";
	public static final String OPERATION_CODE     = "PP_OperationCode";
	public static final String ZOOM_SIZE_W        = "PP_ZoomSizeW";
	public static final String ZOOM_SIZE_H        = "PP_ZoomSizeH";
	public static final String ZOOM_OFFSET_W      = "PP_ZoomOffsetW";
	public static final String ZOOM_OFFSET_H      = "PP_ZoomOffsetH";
	public static final String ORIGIN_POINT       = "PP_OriginPoint";
	public static final String SEP_HAND_MODE      = "PP_SeparationHandMode";
	public static final String INPUT_OVERPRINT    = "PP_InOverprint";
	public static final String KNOCKOUT_WHITE     = "PP_KnockoutWhite";
	
	// operation codes
	public static final int OPERATION_FULL_PAGE = 0;
	public static final int OPERATION_ZOOM      = 1;
	public static final int OPERATION_CROP      = 2;

	// origin point codes
	public static final int ORIGIN_POINT_TOP_LEFT     = 0;
	public static final int ORIGIN_POINT_BOTTOM_LEFT  = 1;



	/** Variables that are relevant only for PS preview.
	    Raw input parameters of the preview.
	 */
	private int     currentPage   = 0;     
	private int     mediaBoxW     = 0;
	private int     mediaBoxH     = 0;            
	private int     operationCode = OPERATION_FULL_PAGE;     
	private float   zoomSizeW     = 0;
	private float   zoomSizeH     = 0;            
	private float   zoomOffsetW   = 0;
	private float   zoomOffsetH   = 0;
	private int     originPoint   = ORIGIN_POINT_TOP_LEFT;
	

	/**
	 * Separate from the hi-res object inherited from PSPreviewParams; only this one is used by the
	 * property load and save.
	 */
	public RIPHiResParams hiresParams = new RIPHiResParams();
	
	/**
	 * Constructs the params object
	 */
	public PSPreviewPropertiesParams() {
	}	
	
	public void loadBytes(byte[] params, int from, int len) {
		// Parses only the len bytes that start at offset from.
		loadFromProperties(BUtils.streamToProperties(new ByteArrayInputStream(params,from,len)));
	}	

	public void loadFromString(String params) {
		loadFromProperties(BUtils.stringToProperties(params));
	}

	protected void loadFromProperties(Properties inpProp) {
	    
		// we have to know which bounding box to update, 
		// using set page or using input values
		String pages = inpProp.getProperty("OM_SetPage","");
		// A missing or empty OM_SetPage turns set-page off; any other value turns it on and is
		// kept as the page value.
		if (pages.equals(""))
			this.setSetPage(false);
		else {
			this.setSetPage(true);
			this.setSetPageValue(pages);
		}
		
		String useFile = inpProp.getProperty("TB_UseParamsOf","1");
		// TB_UseParamsOf defaults to "1", so an absent key means true; any value other than "1"
		// means false.
		if (useFile.equals("1"))
			this.setUseParamsOf(true);
		else
			this.setUseParamsOf(false);
		
		// The numeric parses are not guarded, so a non-numeric value throws NumberFormatException
		// out of this method; absent sizes default to 300 high by 225 wide.
		this.setOffsetH(Double.parseDouble(inpProp.getProperty("OffsetH", "0")));
		this.setOffsetW(Double.parseDouble(inpProp.getProperty("OffsetW", "0")));
		this.setSizeH(Double.parseDouble(inpProp.getProperty("SizeH", "300")));
		this.setSizeW(Double.parseDouble(inpProp.getProperty("SizeW", "225")));
		this.setBB_OffsetH(Double.parseDouble(inpProp.getProperty("LB_BBox_Offset_H", "0")));
		this.setBB_OffsetW(Double.parseDouble(inpProp.getProperty("LB_BBox_Offset_W", "0")));
		this.setBB_SizeH(Double.parseDouble(inpProp.getProperty("LB_BBox_Size_H", "300")));
		this.setBB_SizeW(Double.parseDouble(inpProp.getProperty("LB_BBox_Size_W", "225")));
	    
		this.setCustomSizeMenu(inpProp.getProperty("OM_PapareSize", RIPDefinitions.CUSTOM_SIZE_VALUES_JT[0] ));
		// When absent, scales default to 100 percent.
		this.setScaleH(Double.parseDouble(inpProp.getProperty("ScaleH", "100")));
		this.setScaleW(Double.parseDouble(inpProp.getProperty("ScaleW", "100")));
		this.setRotate(inpProp.getProperty("rotateOptionMenu", ""));
		this.setFlip(inpProp.getProperty("flipOptionMenu", ""));
	    
		String boundingBoxSet = inpProp.getProperty("TB_BoundingBox","");
		// Only "1" turns the bounding box on; an absent key or any other value turns it off.
		if (boundingBoxSet.equals("1"))
			this.setBoundingBox(true);
		else 
			this.setBoundingBox(false);

		String bwSet = inpProp.getProperty("TB_BW", "");
		
		// TB_BW="1" overrides PP_SeparationHandMode; otherwise the mode defaults to
		// "TB_PreFlight", and a name found in no JT entry leaves the current setting unchanged.
		if ( !bwSet.equals("1") ) {
			String sepMode = inpProp.getProperty("PP_SeparationHandMode", "TB_PreFlight");

			for (int i = 0; i < RIPDefinitions.SEPARATIONS_HANDLING_VALUES_JT.length; i++) {
				if (sepMode.equals(RIPDefinitions.SEPARATIONS_HANDLING_VALUES_JT[i])) {
					this.setSeparationHandling(RIPDefinitions.SEPARATIONS_HANDLING_VALUES_GUI[i]);
					break;
				}
			} 
		}
		else {
				this.setSeparationHandling("Single Separation (B&W)"); // if b&w is set
		}    

			
		String sepText = inpProp.getProperty("LB_Composite","");
		// The default "" means sepText is never null here, so only the empty check matters.
		if ( (sepText != null) && (!sepText.equals("")) )
			fileSepTypeValue = sepText;
		else
			fileSepTypeValue = "";
			
		String inOverprint = inpProp.getProperty("PP_InOverprint", "");

		if (inOverprint.equals("1"))
			this.setInputOverprint(true);
		else
			this.setInputOverprint(false);
		
		String knockoutWhite = inpProp.getProperty("PP_KnockoutWhite", "");
		if (knockoutWhite.equals("1"))
			this.setKnockOutWhite(true);
		else
			this.setKnockOutWhite(false);
	    
		
		// read the values specific to the PS preview
		this.setPageNumber( Integer.parseInt(inpProp.getProperty("LB_NumPages", "0" )) );
		this.setCurrentPageNumber( Integer.parseInt(inpProp.getProperty(CURRENT_PAGE, "0" )) );
		this.setMediaBoxH( Integer.parseInt(inpProp.getProperty(MEDIA_BOX_H, "0" )) );
		this.setMediaBoxW( Integer.parseInt(inpProp.getProperty(MEDIA_BOX_W, "0" )) );
		String tmp = inpProp.getProperty(PSPreviewPropertiesParams.OPERATION_CODE);
		// Read without a default so that an absent key and an empty value both fall back to
		// full-page preview.
		if ( tmp!= null && !tmp.equals("") ) 
			this.setOperationCode( Integer.parseInt(tmp) );
		else
			this.setOperationCode( OPERATION_FULL_PAGE );

		this.zoomOffsetH = Float.parseFloat(inpProp.getProperty(ZOOM_OFFSET_H, "0" ));
		this.zoomOffsetW = Float.parseFloat(inpProp.getProperty(ZOOM_OFFSET_W, "0" ));
		this.zoomSizeH   = Float.parseFloat(inpProp.getProperty(ZOOM_SIZE_H, "0" ));   
		this.zoomSizeW   = Float.parseFloat(inpProp.getProperty(ZOOM_SIZE_W, "0" ));
		this.originPoint = Integer.parseInt(inpProp.getProperty(ORIGIN_POINT, "0" ));

		// A hi-res failure is printed and does not stop the load, so the system RIP preference
		// below is still read.
		try {
			hiresParams.loadRIPHiResFromProperties(inpProp);
		} catch (Exception exc) {
			System.err.println("Failed to load HiRes Params from PSPreview Properties panel");
			exc.printStackTrace();
		}
				
		takeOutputSystemRIPPreference(inpProp);
	}
	
	public byte[] saveToBytesArray() {
		try {
			// Encodes as Latin-1; if encoding throws, the method returns null.
			return (saveToString().getBytes("latin1"));
		} catch (Exception exc) {}
		return null;
	}
	
	public String saveToString() {
		Properties resProp = new Properties();
		
		// OM_SetPage is written only while set-page is on, which matches load, where an absent key
		// means off.
		if (this.getSetPage())
			resProp.setProperty("OM_SetPage", this.getSetPageValue());
		
		String tmp = this.getUseParamsOf()?"1":"0";
		resProp.setProperty("TB_UseParamsOf", tmp);
		resProp.setProperty("OffsetH", Double.toString(this.getOffsetH()));
		resProp.setProperty("OffsetW", Double.toString(this.getOffsetW()));
		resProp.setProperty("SizeH", Double.toString(this.getSizeH()));
		resProp.setProperty("SizeW", Double.toString(this.getSizeW()));
		resProp.setProperty("ScaleH", Double.toString(this.getScaleH()));
		resProp.setProperty("ScaleW", Double.toString(this.getScaleW()));
		resProp.setProperty("rotateOptionMenu", this.getRotate());
		resProp.setProperty("flipOptionMenu", this.getFlip());
		resProp.setProperty("TB_BoundingBox", this.getBoundingBox()?"1":"0");
		// TB_BW and PP_SeparationHandMode are both written; on load TB_BW="1" takes priority, e.g.
		// the black-and-white GUI string yields TB_BW=1 whatever mode name is written.
		resProp.setProperty("TB_BW", (this.getSeparationHandling().equals("Single Separation (B&W)")) ?"1":"0");
		
		String sepHand = this.getSeparationHandling();

		// If the current string matches no GUI entry, no mode key is written, and a later load
		// falls back to "TB_PreFlight".
		for (int i = 0; i < RIPDefinitions.SEPARATIONS_HANDLING_VALUES_GUI.length; i++) {
			if (sepHand.equals(RIPDefinitions.SEPARATIONS_HANDLING_VALUES_GUI[i])) {
				resProp.setProperty("PP_SeparationHandMode", RIPDefinitions.SEPARATIONS_HANDLING_VALUES_JT[i]);
				break;
			}
		}    

		resProp.setProperty(INPUT_OVERPRINT, (this.getInputOverprint())?("1"):("0"));
		resProp.setProperty(KNOCKOUT_WHITE, (this.getKnockOutWhite())?("1"):("0"));
		
		// Integers are written in decimal and floats in Float.toString form, which
		// loadFromProperties can parse back.
		resProp.setProperty("LB_NumPages", Integer.toString(this.getPageNumber()));
		resProp.setProperty(CURRENT_PAGE, Integer.toString(this.getCurrentPageNumber()));
		resProp.setProperty(MEDIA_BOX_H, Integer.toString(this.getMediaBoxH()));
		resProp.setProperty(MEDIA_BOX_W, Integer.toString(this.getMediaBoxW()));
		resProp.setProperty(OPERATION_CODE, Integer.toString(this.getOperationCode()));
		resProp.setProperty(ZOOM_OFFSET_H, Float.toString(this.zoomOffsetH));
		resProp.setProperty(ZOOM_OFFSET_W, Float.toString(this.zoomOffsetW));
		resProp.setProperty(ZOOM_SIZE_H, Float.toString(this.zoomSizeH));
		resProp.setProperty(ZOOM_SIZE_W, Float.toString(this.zoomSizeW));
		resProp.setProperty(ORIGIN_POINT, Integer.toString(this.getOriginPoint()));
		
		try {
			// A hi-res failure is printed and the string is still returned, without the hi-res
			// keys that were not written.
			hiresParams.saveRIPHiResToProperties(resProp);
		} catch (Exception exc) {
			System.err.println("Failed to save HiRes Params from PSPreview Properties panel");
			exc.printStackTrace();
		}		
		return (BUtils.propertiesToString(resProp));		
	}


	/*
	 * ------------------ The getters and setters ---------------------
	 */
	public final void setMediaBoxW(int mediaBoxW) {
		this.mediaBoxW = mediaBoxW;
	}
	 
	public final void setMediaBoxH(int mediaBoxH) {
		this.mediaBoxH = mediaBoxH;
	}
	
	public final int getMediaBoxW() {
		return this.mediaBoxW;
	}
	
	public final int getMediaBoxH() {
		return this.mediaBoxH;
	}
	
	public final void setPageNumber(int pageNumber) {
		// Writes the inherited page count that saveToString reads through getPageNumber.
		this.pageNumber = pageNumber;
	}
	
	public final int getCurrentPageNumber() {
		return this.currentPage;
	}
	
	public final void setCurrentPageNumber(int currentPageNumber) {
		this.currentPage = currentPageNumber;
	}
	
    /**
     * Return the rotate angle matching the current rotate value.
     * @return current rotate angle 0-360
     */     
	final public int getRotateAngle() {
	    // The rotate text is matched case-insensitively against the first four JT rotate values,
	    // giving 0, 90, 180 or 270; text that matches none returns 0.
	    int angle = 0;
	    if (this.getRotate().equalsIgnoreCase(RIPDefinitions.ROTATE_VALUES_JT[0])) {
	        angle = 0;
	    } else if (this.getRotate().equalsIgnoreCase(RIPDefinitions.ROTATE_VALUES_JT[1])) {
	        angle = 90;
	    } else if (this.getRotate().equalsIgnoreCase(RIPDefinitions.ROTATE_VALUES_JT[2])) {
	        angle = 180;
	    }   
	    if (this.getRotate().equalsIgnoreCase(RIPDefinitions.ROTATE_VALUES_JT[3])) { 
	        angle = 270;
	    }
	    return angle;
	}
	
	final public int getOperationCode() {
		return this.operationCode ;
	}
	final public void setOperationCode(int operationCode) {
		this.operationCode = operationCode;
	}
	
	final public float getZoomSizeW() {
		return this.zoomSizeW;
	}
	public void setZoomSizeW(float zoomSizeW) {
		this.zoomSizeW = zoomSizeW;
	}	
	final public float getZoomSizeH() {
		return this.zoomSizeH;
	}
	public void setZoomSizeH(float zoomSizeH) {
		this.zoomSizeH= zoomSizeH;
	}	
		
	final public float getZoomOffsetH() {
		return this.zoomOffsetH;
	}
	public void setZoomOffsetH(float zoomOffsetH) {
		this.zoomOffsetH = zoomOffsetH;
	}	
	final public float getZoomOffsetW() {
		return this.zoomOffsetW;
	}	
	public void setZoomOffsetW(float zoomOffsetW) {
		this.zoomOffsetW = zoomOffsetW;
	}
	final public int getOriginPoint() {
	    return this.originPoint;
	}
	
	/*
	 * The HIRES parameters are all in the separate class
	 */

	public void setOriginPoint(int originPoint) {
		// No range check is made, so codes other than the two ORIGIN_POINT constants are stored
		// and saved as given.
		this.originPoint = originPoint;
	}
}
