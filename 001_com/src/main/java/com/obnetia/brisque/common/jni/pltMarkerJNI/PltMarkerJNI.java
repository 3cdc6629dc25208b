package com.obnetia.brisque.common.jni.pltMarkerJNI;

/**
 * Plt Marker JNI (Java Native Interface) dedicated class. Includes all PltMark packege JNI methods.
 */
public class PltMarkerJNI {

	private int status;

	/**
	 * Loads the native library.
	 */
	static {
		// A failed load is caught and printed so the class still initializes. In that case each
		// native call later throws UnsatisfiedLinkError.
		try {
			System.loadLibrary("pltMarkerJNIDLL");
System.out.println("myComment: after loadLibrary(pltMarkerJNIDLL)");
			
		} catch (UnsatisfiedLinkError er) {
			System.out.println("Can't load pltMarkerJNIDLL");
			er.printStackTrace();
		}
	}

	/**
	 * Constructor
	 *  boolean fullLoad:(in)   passed to the native initialization
	 */
	public PltMarkerJNI(boolean fullLoad) {
		// Failures are only printed, so an object is returned even when initialization failed. The
		// state can be checked through nativeGetStatus.
		try {
			nativeInitAndLoad(fullLoad);
		} catch (PltMarkException me) {
			System.out.println(me.toString());
		} catch (Exception e) {
			System.out.println(new StringBuffer("Exception ").append(e.getMessage()).toString());
		}
	}

	// **** JNI native methods
	public static native int       nativeGetStatus();
	public static native int       nativeRefresh();
	public static native void      nativeClean();
	/**
	 * This is static, so whatever it loads belongs to the native library as a whole and not to one
	 * instance.
	 */
	private static native void     nativeInitAndLoad(boolean fullLoad) throws PltMarkException;

	/**
	 * The synchronized native methods lock only on this instance; the static native methods take
	 * no lock at all.
	 */
	public native synchronized int nativePltMarkerCR() throws PltMarkException;

	/**
	* get all marks
	*  includeMedia:    if true, include media marks
	*  includeElement:  if true, include element marks
	*  includeCustom:   if true, include custom marks
	*  N:               call with PltMarkCreateSetsN()
	* return an array of all-marks
	*/
	public  native String[] nativeGetAllMarks(boolean includeMedia, boolean includeElement, boolean includeCustom, int N)    throws PltMarkException;

	/**
	* get custom mark names
	*  N:               call with PltMarkCreateCustomN()
	* return an array of custom mark names
	*/
	public  native String[] nativeGetCustomMarks(int N)    throws PltMarkException;

	/**
	* get all media sets names
	*  includeCustom:   if true, include custom media mark-sets
	*  N:               call with PltMarkCreateSetsN()
	* return an array of media mark sets names
	*/
	public  native String[] nativeGetMediaMarkSets(boolean includeCustom, int N)    throws PltMarkException;

	/**
	* get all element sets names
	*  includeCustom:   if true, include custom media mark-sets
	*  N:               call with PltMarkCreateSetsN()
	* return an array of element mark sets names 
	*/
	public  native String[] nativeGetElementMarkSets(boolean includeCustom, int N)    throws PltMarkException;

	/**
	* get all elements names
	*  setName:         The media-mark set name 
	*  N:               call with PltMarkCreateSetsN()
	* return an array of marks names
	*/
	public  native String[] nativeGetSetElements(String setName, int N)    throws PltMarkException;
  
	/**
	* get all custom elements names
	*  setName:         The media-mark set name 
	*  N:               call with PltMarkCreateSetsN()
	* return an array of marks names
	*/
	public  native String[] nativeGetSetCustomElements(String setName, int N)    throws PltMarkException;

	/**
	* calculate the location for a media-mark or custom mark
	*  markName:         input : The media-mark  name 
	*  offsets:          in:  the place where we want to locate the mark 
	                     out: The calculated offsets using the params:
	                            Left,Right,Top, Bottom,Width and Height
	*  N:                call with PltMarkCreateSetsN() (implies Location N, custom or media mark)
	* return an array of calculated offsets
	*/
	public  native double[] nativeCalcLocation(String markName, double[] offsets, int alignment, int N)   throws PltMarkException;


	/**
	* calculate the location for a media-mark or custom mark
	*  markName (in)      The media-mark of custom mark name 
	*  setName  (in)      The media-mark set name 
	*  offsets:  (in/out)  The offsets to locate the mark (via its dimensions)
	*  N   (in)          call with PltMarkCreateSetsN()
	* return an array of calculated offsets
	 */
	public  native double[] nativeCalcLocation(String markName, String setName, int alignment, double[] offsets, int N)   throws PltMarkException;

	/*****************************************************************************
	* Add a new custom mark (like gmij2107)
	*  fromFile (in) :by default MarkName - name of the file
	*  name  (in) : if not null we will change the name of the mark to this value
	*  N   (in) :input parameter: call with PltMarkCreateCustomN();
	* return (modified) mark name 
	*
	*  Notice: in case the mark name exists already it changed like "new mark.1"
	****************************************************************************/
	public  native synchronized String nativeAddNewCustomMark(String fileName, String name, int N)
	throws PltMarkException;

  /*****************************************************************************
	* Add a new color-strip custom mark (like gmij2107.AddColorStrip.NEGEXP.seg)
	*  cmykName (in) : CMYK_CyanStrip, CMYK_MagentaStrip, CMYK_YellowStrip or CMYK_BlackStrip
	*  N   (in) : input parameter: call with PltMarkCreateCustomN();
	* return (modified) mark name 
	****************************************************************************/
  public  native synchronized String nativeAddColorStrip(String cmykName, 
														 String markName,
                                                         int N)
  throws PltMarkException;

  /*****************************************************************************
	* Rename a new custom mark (like gmij2107)
	*  oldName (in) : the current mark name
	*  newName  (in) : the new desired mark (in) name 
	*  N   (in) :input parameter: call with PltMarkCreateCustomN();
	* return (modified) mark name 
	*
	*  Notice: in case the new name exists already it changed like "new mark.1"
	****************************************************************************/
	public  native synchronized String nativeRenameCustomMark( String nameOld, String newName, int N)
	throws PltMarkException;


	/*****************************************************************************
	* Delete a mark
	*  markName (in) : The media-mark of custom mark name to be deleted
	*  N   (in) : call with PltMarkCreateCustomN()
	****************************************************************************/
	public  native synchronized void nativeDeleteMarker( String markName, int N);


  /*****************************************************************************
	* is a given separation is "On"
	*  markName   (in) : The media-mark of custom mark name 
	*  N     (in): call with PltMarkCreateCustomN()
	****************************************************************************/
  public  native boolean[] nativeGetOnOffSeparations( String markName, int N)   throws PltMarkException;

	/*****************************************************************************
	* is the given mark a protected mark
	*  markName   (in) : The media-mark of custom mark name 
	*  N     (in): call with PltMarkCreateCustomN()
	****************************************************************************/
  public  native boolean nativeIsProtectedMark( String markName, int N)   throws PltMarkException;

	/*****************************************************************************
	* Set On\Off a separation
	*  markName   (input)  : The media-mark or custom mark name 
	*  newOnOff   (in\out) : Boolean array. Caller should pass here a boolean[4] (MarkSepCount...).
	                         E.g.:
													boolean [] onOff;
													onOff[0]=true  // on
													onOff[1]=false // Off 
													onOff[2]=true  // on
													onOff[3]=false // Off
													Notice: if respective separation is not defined for this mark
																 the corresponding value is ignored without any warning
	*  N     (input)      : call with PltMarkCreateCustomN()
	****************************************************************************/
  public  native void nativeSetOnOffSeparations( String markName, boolean[] newOnOff, int N) 
	  throws PltMarkException;

/*****************************************************************************
	* Get a filname for a given mark
	*  markName   (in) : The media-mark of custom mark name 
	*  N     (in) : call with PltMarkCreateCustomN()
	*  withPath   (in) : if true will return a fliename with PATH
	*  separation (in) : MarkSepCyan,MarkSepMonochrome,MarkSepRed,... 
	****************************************************************************/
  public  native String  nativeGetFileName( String markName, int N, boolean withPath,
										int separation)
	  throws PltMarkException;


  /*****************************************************************************
	* Create a new media marksSet
	*  setName    (in) : The new media-mark set name 
	*  N     (in) : call with PltMarkCreateSetsN()
	****************************************************************************/
  public  native synchronized  String  nativeNewMediaMarkSet( String setName, int N)   
		throws PltMarkException;

  /*****************************************************************************
	* Create a new element marksSet
	*  setName    (in) : The new element-mark set name 
	*  N     (in) : call with PltMarkCreateSetsN()
	****************************************************************************/
  public  native synchronized  String  nativeNewElementMarkSet( String setName, int N)   
		throws PltMarkException;

  /*****************************************************************************
	* Add an element to a set
	*  setName   (in) : The name of set
	*  markName  (in) : The media-mark of element
	*  alignH    (in) : The horizontal align (MarkAlignH...)
	*  alignV    (in) : The vertical align (MarkAlignV...)
	*  N    (in)   : call with PltMarkCreateSetsN()
	****************************************************************************/
  
  public  native synchronized  void  nativeAddElementToSet( String setName, String markName, 
							 int alignH, int alignV,   int N, int linePosition, double offsetW,
							 double offsetH,int flags)
	  throws PltMarkException;

  /*****************************************************************************
	* Delete an element to a set
	*  setName   (in) : The name of set
	*  markName  (in) : The media-mark of element
	*  N    (in)   : call with PltMarkCreateSetsN()
	****************************************************************************/
  public  native synchronized  void  nativeDeleteElementFromSet( String setName, 
								String markName, int N)      throws PltMarkException;

	/*****************************************************************************
	* Get all element's align constants (horisontal & Vertical) for a given mark in a set
	*  setName   (in) : The name of set
	*  markName  (in) : The media-mark of element
	*  N    (in)   : call with PltMarkCreateSetsN()
	*  
 	* result: the return [] array  has 2 elements: [0] = H_align [1] = V_align
	****************************************************************************/
	public native int[] nativeGetMarkInSetAlignments(String setName,
                                                           String markName, int N) throws PltMarkException;

  
  /*****************************************************************************
	* Get all element's offsets for a given Mark in a set
	*  setName   (in) : The name of set
	*  markName  (in) : The media-mark of element
	*  N    (in)   : call with PltMarkCreateSetsN()
	*  
 	* result: the offsets of the mark in the set
	****************************************************************************/
	public native double[] nativeGetMarkInSetOffset(String setName,
                                                           String markName, int N) throws PltMarkException;

  
	/*****************************************************************************
	* Add a cropmark to the set
	*  setName   (in) : The name of set
	*  bleedW (in) : width of bleed (in dips)
	*  bleedH (in) : height of bleed (in dips)
	*  N   (in) : call with PltMarkCreateSetsN()
	****************************************************************************/
  public  native synchronized  void nativeAddCropMarkToSet( String setName, 
                                                double bleedW, double bleedH,
                                                int N)
	  throws PltMarkException;

	/*****************************************************************************
	* check if a crop-mark exists in a set
	*  setName   (in) : The name of set
	*  N   (in) : call with PltMarkCreateSetsN()
	****************************************************************************/
  public  native boolean nativeHasCropMark( String setName, int N) 
		  throws PltMarkException;


	/*****************************************************************************
	* get the height and width of the crop::bleed of a set
	*  setName   (in) : The name of set
	*  N   (in) : call with PltMarkCreateSetsN()
	****************************************************************************/
  public  native double[] nativeGetCropMarkBleed( String setName, int N) 
		  throws PltMarkException;
  
	/*****************************************************************************
	* Add a registration to the set
	*  setName   (in) : The name of set
	*  injectNegativePolarity (in): whether the registration mark requires
	*                               inject negative polarity
	*  N   (in) : call with PltMarkCreateSetsN()
	****************************************************************************/
  public  native synchronized  void nativeAddRegistrationMarkToSet( String setName,
													boolean injectNegativePolarity,
                                                    int	N)
	  throws PltMarkException;

	/*****************************************************************************
	* check if a registration-mark exists in a set
	*  setName   (in) : The name of set
	*  N   (in) : call with PltMarkCreateSetsN()
	****************************************************************************/
  public  native boolean nativeHasRegistrationMark( String setName, int N) 
		  throws PltMarkException;


  public  native boolean nativeGetNegExpForRegistrationMark( String setName, int N) 
		  throws PltMarkException;

/*****************************************************************************
	* Add a grayscale strip (0 to 100%) to the set (like gmij2109.seg)
	*  setName   (in) : The name of set
	*  N   (in) : call with PltMarkCreateSetsN()
	****************************************************************************/
  public  native synchronized void nativeAddGrayscaleStripToSet(  String setName, int N) 
		  throws PltMarkException;

	/*****************************************************************************
	* does this set containes a grayscale strip
	*  setName   (in) : The name of set
	*  N   (in) : call with PltMarkCreateSetsN()
	****************************************************************************/
  public  native boolean nativeHasGrayscaleStrip(   String setName, int N) 
		  throws PltMarkException;
  
  
  /*****************************************************************************
	* Add (several or none) labels - to makeup what text (mostly as gmij2107) 
	* will appear in setName besides marks
	*  all are input parameters: 
	*  setName (in) : The target set name 
	*  labels (in) : A String Array contiaining all the labels you would like to
	*                turn ON. E.g. :  "DataMatrix_Label", "OS_Label"
	*                Use nativeGetAllLabelsList() to Get a list of all existing labels
	*  remarkLabel (in)  - User labels - free text
	*  location        - "Top", "Bottom", "Left" or "Right"
	*  offsetW     in: offset of the label on the origin axis (beside sign for left and rigth)
	*  offsetH     in: offset of the label on the major axis  (beside sign for top and bottom)
	*  N        - call with PltMarkCreateSetsN()
	****************************************************************************/

  public  native synchronized void nativeAddLabelsToSet( String setName, 
													 	String[] labels, String remarkLabel,
													 	String location, double offsetW,
													 	double offsetH, int N)            
	  throws PltMarkException;

  /*****************************************************************************
	* get a list of all the labels inside a given set of marks
	*  setName (in) : The target set name 
	*  labels (out) : A String Array contiani all ng the labels  inside agiven markseet
	*                E.g.:    "DataMatrix_Label", "OS_Label"
	*  N (in) - call with PltMarkCreateSetsN()
	****************************************************************************/
	public  native String[] nativeGetLabelsList(  String setName, int N)     
		  throws PltMarkException;

	/*****************************************************************************
	* get a user-label (has a text)
	*  setName (in) : The target set name 
	*  returns  The remark label results
	*  N (in) - call with PltMarkCreateSetsN()
	****************************************************************************/
  public  native String nativeGetUserLabel( String setName,  int N)  
		  throws PltMarkException;

	/*****************************************************************************
	* get a gmij2107 (#) Label Location - Bottom, Top, Left or Right
	*  setName (in) : The target set name 
	*  N (in) - call with PltMarkCreateSetsN()
	*  returns  The gmij2107 Lebel Location as stated in amark set
	****************************************************************************/
  public  native String nativeGetLabelLocation(String setName, int N)        
		  throws PltMarkException;


	/*****************************************************************************
	* get a gmij2107 (-#) Label Offset in the x and y directions
	*  setName (in) : The target set name 
	*  N (in) - call with PltMarkCreateSetsN()
	*  returns  Two double results in the x and y directions.
	****************************************************************************/
	public native double[] nativeGetLabelOffset(String setName, int N)     
		  throws PltMarkException;

	/*****************************************************************************
	* get a list of all the labels available
	*  returns  An array of strings containing all strings - one per label
	****************************************************************************/
  public  static native String[] nativeGetAllLabelsList()
		  throws PltMarkException;



	/*****************************************************************************
	* Check if a mark and set names are alreadfy into use.
	*  name (in) : The target mark name 
	*  N (in)    : either element mark set name (1) or  a custom mark name (2)
	*  returns  True or False
	****************************************************************************/
  public  native boolean nativeMarkExistAlready(String name, int N)
		  throws PltMarkException;
}
