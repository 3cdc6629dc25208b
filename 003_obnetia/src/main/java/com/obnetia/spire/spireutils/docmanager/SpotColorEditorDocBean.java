/*
 * Sends spot color editor requests and turns the server's replies into events. Each sendRequest
 * overload rebuilds the shared request and requestGroup fields with a FUNCTION param, optionally
 * adds color data, and passes the document to Send without reading a reply. Replies come back
 * through parseData, which reads the first group under EventModify and fires a GroupAddedEvent.
 * That event carries a Vector of response name, Status and, on success, data. The data is a list
 * of color arrays, a single color array or a deleted color name.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedCMYKPantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedGrayPantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedRGBPantoneColor;
import com.obnetia.spire.spireutils.docmanager.exceptions.ResponseException;

import java.util.ArrayList;
import java.util.Vector;

public class SpotColorEditorDocBean extends DocBean implements DocManagerDefs
{

 
    /**
     * Positions in the event Vector that parseData builds: response name first, then the Integer
     * status, then the response data when there is any.
     */
    public static final int RESPONSE_FIELD_NAME 	        = 0;
    public static final int RESPONSE_FIELD_STATUS	        = 1;
    public static final int RESPONSE_FIELD_DATA		        = 2;

 
    /**
     * Slots in the six-element array built by createColorArray: slot 0 is the name, slots 1-4 hold
     * CMYK, slot 5 holds the source array. PREDFINED_SPOT_TARGET_FULL_COLOR_INDEX is also 1, so a
     * predefined name and a cyan value share slot 1 and whichever param is read later wins.
     */
    public static final int COLOR_NAME_INDEX				= 0;
    public static final int COLOR_SOURCE_INDEX				= 5;

    public static final int	PREDFINED_SPOT_TARGET_FULL_COLOR_INDEX  = 1;
    
    public static final int COLOR_CYAN_INDEX				= 1;
    public static final int COLOR_MAGENTA_INDEX	    		= 2;
    public static final int COLOR_YELLOW_INDEX	    		= 3;
    public static final int COLOR_BLACK_INDEX	    		= 4;


    /**
     * Positions in the source array from getSourceColorArray; slot 0 of that array always holds
     * the color space code, so the channels start at 1.
     */
    public static final int COLOR_SOURCE_RED_INDEX			= 1;
    public static final int COLOR_SOURCE_GREEN_INDEX		= 2;
    public static final int COLOR_SOURCE_BLUE_INDEX			= 3;

    public static final int COLOR_SOURCE_GRAY_INDEX			= 1;

    public static final int COLOR_SOURCE_CYAN_INDEX			= 1;
    public static final int COLOR_SOURCE_MAGENTA_INDEX		= 2;
    public static final int COLOR_SOURCE_YELLOW_INDEX		= 3;
    public static final int COLOR_SOURCE_BLACK_INDEX		= 4;
    
    
    
    private static final String	REQUEST	 				= "REQUEST";
    private static final String	FUNCTION 				= "FUNCTION"; 

    public static final String	SCE 					= "SpotColorEditor.";
    private static final String	SCE_GROUP 				= "SpotColorInfo";
    private static final String	SCE_COLOR_NAME 			= "FullSpotColorName";
    private static final String	SCE_PREDFINED_SPOT_TARGET_FULL_COLOR_NAME = "PredefinedSpotTargetFullColorName";
    public static final  String	SCE_C	 				= "Cyan";
    public static final  String	SCE_M	 				= "Magenta";
    public static final  String	SCE_Y	 				= "Yellow";
    public static final  String	SCE_K	 				= "Black";

    public static final  String	SCE_R	 				= "Red";
    public static final  String	SCE_G	 				= "Green";
    public static final  String	SCE_B	 				= "Blue";

    public static final  String	SCE_GRAY	 			= "Gray";
    private static final String	SCE_STATUS              = "Status";
    
    private static final String SCE_TARGET_CMYK			= "Target Cmyk";
    private static final String SCE_SOURCE              = "Source";
    private static final String COLOR_SPACE 			= "ColorSpace";
    
    // color spaces for source colors
    public static final int 	COLOR_SPACE_CMYK_INDEX  = 4;
    /**
     * Codes sent as ColorSpace. getSourceColorArray decodes only 4, 3 and 1; for spot (0) or any
     * other code it returns null.
     */
    public static final int 	COLOR_SPACE_RGB_INDEX   = 3;
    public static final int 	COLOR_SPACE_GRAY_INDEX  = 1;
    public static final int 	COLOR_SPACE_SPOT_INDEX  = 0;
    
    
    /**
     * Request function names carry the "SpotColorEditor." prefix, e.g.
     * "SpotColorEditor.AddCustomSpotColor", while parseData matches the replies by the unprefixed
     * response group names below.
     */
    public static final String	SCE_START_SESSION_REQUEST 			= SCE + "StartSession";
	public static final String	SCE_GET_ALL_COLORS_REQUEST			= SCE + "GetAllSpotColors";
	public static final String	SCE_ADD_COLOR_REQUEST				= SCE + "AddCustomSpotColor";
	public static final String	SCE_DELETE_COLOR_REQUEST			= SCE + "DeleteCustomSpotColor";
	public static final String	SCE_MODIFY_COLOR_REQUEST			= SCE + "ModifyCustomSpotColor";
	public static final String	SCE_END_SESSION_REQUEST				= SCE + "EndSession";	
    
	public static final String	SCE_START_SESSION_RESPONSE 			= "StartSessionResponse";
	public static final String	SCE_GET_ALL_COLORS_RESPONSE			= "GetAllSpotColorsResponse";
	public static final String	SCE_ADD_COLOR_RESPONSE				= "CustomSpotColorAddedResponse";
	public static final String	SCE_DELETE_COLOR_RESPONSE			= "CustomSpotColorDeletedResponse";
	public static final String	SCE_MODIFY_COLOR_RESPONSE			= "CustomSpotColorModifiedResponse";
	public static final String  
								SCE_GET_ALL_CUSTOM_SPOT_COLORS = SCE + "GetAllCustomSpotColors"; 
	public static final String	SCE_END_SESSION_RESPONSE 			= "EndSessionResponse";

    public static final String GUID_SPOT_COLOR_EDITOR = "SPOT_COLOR_EDITOR";
    private static SpotColorEditorDocBean instance = null;
    
	protected SpotColorEditorDocBean()
	{
		super(GUID_SPOT_COLOR_EDITOR, null);
	}
	
	public static SpotColorEditorDocBean getInstance() {
		if (instance == null) {
			instance = new SpotColorEditorDocBean();
		}
		return instance;
	}
	
	/**
	 * Rebuilt by createRequest on each sendRequest call; each overload builds and sends its
	 * document within one call.
	 */
	private IDataDoc request;
	private IDataGroup requestGroup;
	
	private void createRequest(String function) {
		 // Cleared first so a blank function or a failed build leaves request null and the callers
		 // send nothing rather than an older document.
		 request = null;
		if ((function == null) || (function.trim().length() == 0))
			return;
		
		requestGroup = null;
		try {
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			requestGroup = request.getBody().addIDataGroup(REQUEST, "");
			requestGroup.addIDataParam(FUNCTION, function);
		} catch (Exception e) {requestGroup = null; request = null;}
	}
	
	/**
	 * Sends a request with only a FUNCTION param, as used for functions that need no color data.
	 */
	public void sendRequest(String function) {
		createRequest(function);
		if (request != null)
			Send(request);
	}
	
	private void createTargetGroup(IDataGroup targetCMYK, PantoneColor color, String preDefinedColorName) {
		// A predefined target name takes precedence; then color is not read and the CMYK values
		// are omitted.
		if (preDefinedColorName != null)
		    targetCMYK.addIDataParam(SCE_PREDFINED_SPOT_TARGET_FULL_COLOR_NAME, preDefinedColorName);
		else {
			targetCMYK.addIDataParam(SCE_C, color.getCyan());
			targetCMYK.addIDataParam(SCE_M, color.getMagenta());
			targetCMYK.addIDataParam(SCE_Y, color.getYellow());
			targetCMYK.addIDataParam(SCE_K, color.getBlack());
		}
	}
	
	private void createTargetGroup(IDataGroup targetCMYK, int c, int m, int y, int k, String preDefinedColorName) {
		if (preDefinedColorName != null)
		    targetCMYK.addIDataParam(SCE_PREDFINED_SPOT_TARGET_FULL_COLOR_NAME, preDefinedColorName);
		else {
			targetCMYK.addIDataParam(SCE_C, c);
			targetCMYK.addIDataParam(SCE_M, m);
			targetCMYK.addIDataParam(SCE_Y, y);
			targetCMYK.addIDataParam(SCE_K, k);
		}
	}

	
	private void createSourceGroup(IDataGroup sourceGroup, PantoneColor color) {
		// The source params depend on the runtime class of color, with RGB tested first. A null
		// color or a PantoneColor of none of these three classes leaves the Source group empty.
		if (color instanceof ProtectedRGBPantoneColor) {
			sourceGroup.addIDataParam(SCE_R, ((ProtectedRGBPantoneColor)color).getRed());	
			sourceGroup.addIDataParam(SCE_G, ((ProtectedRGBPantoneColor)color).getGreen());
			sourceGroup.addIDataParam(SCE_B, ((ProtectedRGBPantoneColor)color).getBlue());
		}
		else {
		    if (color instanceof ProtectedGrayPantoneColor)       
		        sourceGroup.addIDataParam(SCE_GRAY, ((ProtectedGrayPantoneColor)color).getGray());
		    else {
		        if (color instanceof ProtectedCMYKPantoneColor) {
		            sourceGroup.addIDataParam(SCE_C, ((ProtectedCMYKPantoneColor)color).getProtectedCyan());
		            sourceGroup.addIDataParam(SCE_M, ((ProtectedCMYKPantoneColor)color).getProtectedMagenta());
		            sourceGroup.addIDataParam(SCE_Y, ((ProtectedCMYKPantoneColor)color).getProtectedYellow());
		            sourceGroup.addIDataParam(SCE_K, ((ProtectedCMYKPantoneColor)color).getProtectedBlack());
		            
		        }
		    }
		}    
	}
	
	/**
	 * Builds REQUEST { FUNCTION, SpotColorInfo { Target Cmyk, Source, FullSpotColorName,
	 * ColorSpace } }. The colorSpace sent is the caller's value and is not derived from the class
	 * of color.
	 */
	public void sendRequest(String function, String colorName, int colorSpace, PantoneColor color, String preDefinedColorName) {
		createRequest(function);
		if ((request != null) && (requestGroup != null)) {
			IDataGroup spotColorInfo = requestGroup.addIDataGroup(SCE_GROUP, "");
			IDataGroup targetCMYK    = spotColorInfo.addIDataGroup(SCE_TARGET_CMYK, "");
			IDataGroup sourceGroup	 = spotColorInfo.addIDataGroup(SCE_SOURCE, "");
			
			spotColorInfo.addIDataParam(SCE_COLOR_NAME, colorName);
			spotColorInfo.addIDataParam(COLOR_SPACE, colorSpace);
			createTargetGroup(targetCMYK, color, preDefinedColorName);
			createSourceGroup(sourceGroup, color);
			Send(request);
		}
	}
	
	/**
	 * Same layout as the previous overload, but the target CMYK values come from c, m, y and k
	 * instead of color, while the Source group is still filled from color.
	 */
	public void sendRequest(String function, String colorName, int colorSpace, int c, int m, int y, int k, PantoneColor color, String preDefinedColorName) {
		createRequest(function);
		if ((request != null) && (requestGroup != null)) {
			IDataGroup spotColorInfo = requestGroup.addIDataGroup(SCE_GROUP, "");
			IDataGroup targetCMYK    = spotColorInfo.addIDataGroup(SCE_TARGET_CMYK, "");
			IDataGroup sourceGroup	 = spotColorInfo.addIDataGroup(SCE_SOURCE, "");
			
			spotColorInfo.addIDataParam(SCE_COLOR_NAME, colorName);
			spotColorInfo.addIDataParam(COLOR_SPACE, colorSpace);
			createTargetGroup(targetCMYK, c, m, y, k, preDefinedColorName);
			createSourceGroup(sourceGroup, color);
			Send(request);
		}
	}
	
	public void sendRequest(String function, String colorName, String colorSpace) {
		createRequest(function);
		if ((request != null) && (requestGroup != null)) {
			requestGroup.addIDataParam(SCE_COLOR_NAME, colorName);
			// The name and color space go directly under REQUEST. A colorSpace that is not a
			// decimal integer makes parseInt throw NumberFormatException, which reaches the caller
			// and nothing is sent.
			requestGroup.addIDataParam(COLOR_SPACE, Integer.parseInt(colorSpace));
			Send(request);
		}
	}
	
	public void sendRequest(String function, String colorName) {
		createRequest(function);
		if ((request != null) && (requestGroup != null)) {
			requestGroup.addIDataParam(SCE_COLOR_NAME, colorName);
			Send(request);
		}
	}
	
	
	/**
	 * Reads params from the group's current cursor without rewinding. Params with other names are
	 * ignored, names that never appear leave their slots null, and slot 5 is left for
	 * createColorArray.
	 */
	private Object[] colorToArray(IDataGroup g){
		Object[] colorArray = new Object[6];
		for (IDataParam p = g.nextIDataParam(); p != null;p = g.nextIDataParam()){
			String colorName = p.getName();
			if (colorName.equals(SCE_COLOR_NAME))
				colorArray[COLOR_NAME_INDEX] = p.getStringValue();
			else if (colorName.equals(SCE_C))
				colorArray[COLOR_CYAN_INDEX] = new Integer(p.getIntValue());
			else if (colorName.equals(SCE_M))
				colorArray[COLOR_MAGENTA_INDEX] = new Integer(p.getIntValue());
			else if (colorName.equals(SCE_Y))
				colorArray[COLOR_YELLOW_INDEX] = new Integer(p.getIntValue());
			else if (colorName.equals(SCE_K))
				colorArray[COLOR_BLACK_INDEX] = new Integer(p.getIntValue());
			else if (colorName.equals(SCE_PREDFINED_SPOT_TARGET_FULL_COLOR_NAME))
				colorArray[PREDFINED_SPOT_TARGET_FULL_COLOR_INDEX] = p.getStringValue();
		}
		return colorArray;
	}
	
    
   private Object[] getSourceColorArray(String colorSpace, IDataGroup groupSource) throws ResponseException {
   	   Object[] returnArray = null;
   	   // This parse runs outside the try, so a non-numeric colorSpace escapes as
   	   // NumberFormatException rather than ResponseException.
   	   Integer  colorSpaceInteger = new Integer(colorSpace);
   	   int colorSpaceInt = colorSpaceInteger.intValue();
  	   try {
   	      // Each channel is read as a string and parsed. Example: colorSpace "3" with Red=255,
   	      // Green=0, Blue=128 gives [3, 255, 0, 128]. Any exception while reading, such as a
   	      // non-integer channel, is wrapped in ResponseException.
   	      switch (colorSpaceInt){
   	  	      case COLOR_SPACE_RGB_INDEX :
                 	returnArray = new Object[4];
                 	returnArray[COLOR_SOURCE_RED_INDEX]   = new Integer(groupSource.getIDataParamByName(SCE_R).getStringValue());
       				returnArray[COLOR_SOURCE_GREEN_INDEX] = new Integer(groupSource.getIDataParamByName(SCE_G).getStringValue());
			 	    returnArray[COLOR_SOURCE_BLUE_INDEX]  = new Integer(groupSource.getIDataParamByName(SCE_B).getStringValue());    
   	  	            break;
   	  	      case COLOR_SPACE_GRAY_INDEX:
   	  	      	    returnArray = new Object[2];
		    	    returnArray[COLOR_SOURCE_GRAY_INDEX] = new Integer(groupSource.getIDataParamByName(SCE_GRAY).getStringValue());
			   	    break;
   	  	      case COLOR_SPACE_CMYK_INDEX:
   	  	            returnArray = new Object[5];
   	  	            returnArray[COLOR_SOURCE_CYAN_INDEX]	  = new Integer(groupSource.getIDataParamByName(SCE_C).getStringValue());
    	            returnArray[COLOR_SOURCE_MAGENTA_INDEX]	  = new Integer(groupSource.getIDataParamByName(SCE_M).getStringValue());
    	            returnArray[COLOR_SOURCE_YELLOW_INDEX]    = new Integer(groupSource.getIDataParamByName(SCE_Y).getStringValue());
    	            returnArray[COLOR_SOURCE_BLACK_INDEX]	  = new Integer(groupSource.getIDataParamByName(SCE_K).getStringValue());
                    break;
   	  	     
   	      }
   	  	      
   	      if (returnArray != null && returnArray.length > 0) {
		   		  returnArray[0] = colorSpaceInteger;
				}  
   	  	      
   	  }catch (Exception e){throw new ResponseException(e);}
	   return returnArray;     
   }
    
	/**
	 * Returns null when the group has no Target Cmyk group, and then the source is not read. The
	 * group-level FullSpotColorName overwrites slot 0 after colorToArray.
	 */
	private Object[] createColorArray(IDataGroup groupSpotColorInfo) throws ResponseException {
		String colorSpace = null;
		String colorName = null;
		Object[] colorArray = null;
		IDataGroup groupTargetCMYK = null;
		IDataGroup groupSource = null;
		colorName = groupSpotColorInfo.getIDataParamByName(SCE_COLOR_NAME).getStringValue();
		colorSpace = (groupSpotColorInfo.getIDataParamByName(COLOR_SPACE)).getStringValue();
		groupTargetCMYK = groupSpotColorInfo.getIDataGroupByName(SCE_TARGET_CMYK);
		groupSource = groupSpotColorInfo.getIDataGroupByName(SCE_SOURCE);
		if (groupTargetCMYK != null) {
				colorArray = colorToArray(groupTargetCMYK);
				colorArray[COLOR_NAME_INDEX] = colorName;
		}
		if ((groupSource != null) && (colorArray != null)) {
        	colorArray[COLOR_SOURCE_INDEX] = getSourceColorArray(colorSpace, groupSource);
		}
		return colorArray;
	}
	
	@Override
	public void parseData(IDataGroup data) {
		String 	 respons;
		int  	 status;
		IDataGroup group, groupSpotColorInfo = null;
		IDataParam param;
		GroupAddedEvent addEvent;
		
		try {
			// The first child group of EventModify is taken as the response; its name selects how
			// the rest is decoded.
			group = data.GetGroupByRelPath("EventModify");
			if (group == null) return;
			group = group.nextIDataGroup();
			if (group == null) return;
			respons = group.getName();
			param = group.getIDataParamByName(SCE_STATUS);
			status = param.getIntValue();
			Vector v = new Vector();
			v.add(respons);
			v.add(new Integer(status));
			// A nonzero status fires an event carrying only name and status, except for a session
			// start, which the editor takes as started on any such event.
			if (status != 0){
				System.out.println("Error");
				if (!respons.equals(SCE_START_SESSION_RESPONSE))
					fireDataGroup(new GroupAddedEvent(v));
				return;
			}
			
			// The response's first child group is SpotColors. Each of its child groups becomes one
			// color array in the list, which is added as the event data.
			if ((respons.equals(SCE_GET_ALL_COLORS_RESPONSE))){
				ArrayList list = new ArrayList();
				group = group.nextIDataGroup(); //goto group SpotColors
				groupSpotColorInfo = group.nextIDataGroup();
				for (;groupSpotColorInfo != null; groupSpotColorInfo = group.nextIDataGroup()){
					list.add(createColorArray(groupSpotColorInfo));
				}
				v.add(list);
			} else if ((respons.equals(SCE_ADD_COLOR_RESPONSE)) || respons.equals(SCE_MODIFY_COLOR_RESPONSE))
			{
				// Add and modify replies carry one SpotColorInfo group, decoded into a single
				// color array.
				groupSpotColorInfo = group.getIDataGroupByName(SCE_GROUP);
				v.add(createColorArray(groupSpotColorInfo));
			} else if (respons.equals(SCE_DELETE_COLOR_RESPONSE)) {
				param = group.getIDataParamByName(SCE_COLOR_NAME);
				v.add(param.getStringValue());
			}
			
			// Any other successful response name, such as a session start or end, fires with only
			// name and status.
			addEvent = new GroupAddedEvent(v);
			fireDataGroup(addEvent);
		} catch (ResponseException e) {
			e.printStackTrace();
		}
	}
    
}
