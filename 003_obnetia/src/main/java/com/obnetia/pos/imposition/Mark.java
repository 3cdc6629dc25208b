/*
 * Describes a mark placed on a sheet: a name, type, location tag, orientation, a two-element size
 * in millimetres and an x/y offset. When the class loads, it reads marks.properties once and
 * builds a fixed set of shared crop, horizontal-crop, vertical-crop and control-strip marks. Each
 * of these reads its orientation, width and height under a key prefix taken from its file name,
 * and its sizes are converted from points to millimetres. Other marks come from getFoldMark, the
 * copy constructor or clone, and each of those gets its own size array. The setters and getSize,
 * by contrast, work on the stored array directly.
 */
package com.obnetia.pos.imposition;

import com.obnetia.spire.javabase.utils.Utils;

import java.util.Properties;

/**
 * 
 * Represents the Mark that can be placed on the sheet 
 * 
 */
public class Mark implements Cloneable{
	//marks names (without extensions)
	public final static String M_CROP_TL = "Mark CROP_TL";
	public final static String M_CROP_TR = "Mark CROP_TR";
	public final static String M_CROP_BL = "Mark CROP_BL";
	public final static String M_CROP_BR = "Mark CROP_BR";
	
	/**
	 * Each M_* string equals the location passed to the shared mark with the same suffix, so
	 * getLocation() of HORCROP_TL returns M_HORCROP_TL and can be compared against these
	 * constants.
	 */
	public final static String M_HORCROP_TL = "Mark_HorCrop_TL";
	public final static String M_HORCROP_TR = "Mark_HorCrop_TR";
	public final static String M_HORCROP_BL = "Mark_HorCrop_BL";
	public final static String M_HORCROP_BR = "Mark_HorCrop_BR";
	
	public final static String M_VERCROP_TL = "Mark_VerCrop_TL";
	public final static String M_VERCROP_TR = "Mark_VerCrop_TR";
	public final static String M_VERCROP_BL = "Mark_VerCrop_BL";
	public final static String M_VERCROP_BR = "Mark_VerCrop_BR";
	
	/**
	 * The control-strip keys in marks.properties use the file name without the _13 suffix that the
	 * crop marks use.
	 */
	public final static String M_CONTROL_STRIP_BR_X = "Mark_ContStrip_BR_X";
	public final static String M_CONTROL_STRIP_BL_Y = "Mark_ContStrip_BL_Y";
	//mark types
	public final static String FOLD_MARK_TYPE = "DynamicFoldLine";
	//mark attributes
	private String m_name;
	/**
	 * "Other" for every shared mark and FOLD_MARK_TYPE for fold marks; the no-arg constructor
	 * leaves it null.
	 */
	private String m_type;
	/**
	 * Holds the M_* tag for shared marks and FOLD_MARK_TYPE for fold marks; the name field holds
	 * the file name instead.
	 */
	private String m_location; 
	private OrientationType m_orientation;
	/**
	 * Width then height, in millimetres; null after the no-arg constructor until setSize or a
	 * factory fills it in.
	 */
	private double[] m_size;
	/**
	 * Offsets start at 0 and change only through the setters; the copy constructor and clone carry
	 * them over.
	 */
	private double m_offsetX;
	private double m_offsetY;

	//load property file with marks attributes
	private static Properties marksProperties = Utils.loadProperties("Resources/marks.properties");
	
/**
 * getOrientationType()
 * @param o
 * @return OrientationType
 */
	private static OrientationType getOrientationType(String o) {
		// Maps the upper-case names used in marks.properties (UP, DOWN, LEFT, RIGHT, HORIZONTAL,
		// VERTICAL) to constants, unlike OrientationType.getOrientationType(String), which expects
		// "Up", "Down" and so on. Any other text yields null, and a missing property (null o)
		// throws NullPointerException at o.equals.
		OrientationType orientation = null;
		if(o.equals("UP")){
			orientation = OrientationType.UP;
		}
		else if(o.equals("DOWN")){
			orientation = OrientationType.DOWN;
		}
		else if(o.equals("LEFT")){
			orientation = OrientationType.LEFT;
		}
		else if(o.equals("RIGHT")){
			orientation = OrientationType.RIGHT;
		}
		else if(o.equals("HORIZONTAL")){
			orientation = OrientationType.HORIZONTAL;
		}
		else if(o.equals("VERTICAL")){
			orientation = OrientationType.VERTICAL;
		}
		
		return orientation;
	}

	// conversion from points to mm - divide by 2.83464566
	private static double pointTommUnits(double value) {
		// There are 72 / 25.4 = 2.83464566 points per millimetre, so 25 pt becomes about 8.82 mm.
		return value / 2.83464566;
	}

	//mark sizes are read in points from the properties and kept in mm
	public final static Mark CROP_TL = new Mark("SciMark_Crop_TL_13.eps",
			"Other",
			"Mark CROP_TL",
			getOrientationType(marksProperties.getProperty("SciMark_Crop_TL_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_Crop_TL_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_Crop_TL_13.height"))));

	/**
	 * Every shared mark is built during class initialisation, after marksProperties above has been
	 * assigned. If a width or height key is missing, Double.valueOf throws and initialisation of
	 * the whole class fails.
	 */
	public final static Mark CROP_TR = new Mark("SciMark_Crop_TR_13.eps",
			"Other",
			"Mark CROP_TR",
			getOrientationType(marksProperties.getProperty("SciMark_Crop_TR_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_Crop_TR_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_Crop_TR_13.height"))));

	public final static Mark CROP_BL = new Mark("SciMark_Crop_BL_13.eps",
			"Other",
			"Mark CROP_BL",
			getOrientationType(marksProperties.getProperty("SciMark_Crop_BL_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_Crop_BL_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_Crop_BL_13.height"))));
	  
	/**
	 * These shared instances are public and mutable, so a setter call or a write into getSize() on
	 * one of them changes it for every user; copy it first with new Mark(m) or clone.
	 */
	public final static Mark CROP_BR = new Mark("SciMark_Crop_BR_13.eps",
			"Other",
			"Mark CROP_BR",
			getOrientationType(marksProperties.getProperty("SciMark_Crop_BR_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_Crop_BR_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_Crop_BR_13.height"))));

	//get HorCROP in mm
	public final static Mark HORCROP_TL = new Mark("SciMark_HorCrop_TL_13.eps",
			"Other",
			"Mark_HorCrop_TL",
			getOrientationType(marksProperties.getProperty("SciMark_HorCrop_TL_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_HorCrop_TL_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_HorCrop_TL_13.height"))));
	  
	public final static Mark HORCROP_TR = new Mark("SciMark_HorCrop_TR_13.eps",
			"Other",
			"Mark_HorCrop_TR",
			getOrientationType(marksProperties.getProperty("SciMark_HorCrop_TR_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_HorCrop_TR_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_HorCrop_TR_13.height"))));
	  
	public final static Mark HORCROP_BL = new Mark("SciMark_HorCrop_BL_13.eps",
			"Other",
			"Mark_HorCrop_BL",
			getOrientationType(marksProperties.getProperty("SciMark_HorCrop_BL_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_HorCrop_BL_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_HorCrop_BL_13.height"))));

	public final static Mark HORCROP_BR = new Mark("SciMark_HorCrop_BR_13.eps",
			"Other",
			"Mark_HorCrop_BR",
			getOrientationType(marksProperties.getProperty("SciMark_HorCrop_BR_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_HorCrop_BR_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_HorCrop_BR_13.height"))));

	//get VerCROP in mm
	public final static Mark VERCROP_TL = new Mark("SciMark_VerCrop_TL_13.eps",
			"Other",
			"Mark_VerCrop_TL",
			getOrientationType(marksProperties.getProperty("SciMark_VerCrop_TL_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_VerCrop_TL_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_VerCrop_TL_13.height"))));

	public final static Mark VERCROP_TR = new Mark("SciMark_VerCrop_TR_13.eps",
			"Other",
			"Mark_VerCrop_TR",
			getOrientationType(marksProperties.getProperty("SciMark_VerCrop_TR_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_VerCrop_TR_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_VerCrop_TR_13.height"))));
	  
	public final static Mark VERCROP_BL = new Mark("SciMark_VerCrop_BL_13.eps",
			"Other",
			"Mark_VerCrop_BL",
			getOrientationType(marksProperties.getProperty("SciMark_VerCrop_BL_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_VerCrop_BL_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_VerCrop_BL_13.height"))));
	  
	public final static Mark VERCROP_BR = new Mark("SciMark_VerCrop_BR_13.eps",
			"Other",
			"Mark_VerCrop_BR",
			getOrientationType(marksProperties.getProperty("SciMark_VerCrop_BR_13.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_VerCrop_BR_13.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_VerCrop_BR_13.height"))));

	public final static Mark CONTROL_STRIP_BR_X = new Mark("SciMark_ContStrip_BR_X.eps",
			"Other",
			"Mark_ContStrip_BR_X",
			getOrientationType(marksProperties.getProperty("SciMark_ContStrip_BR_X.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_ContStrip_BR_X.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_ContStrip_BR_X.height"))));
	public final static Mark CONTROL_STRIP_BL_Y = new Mark("SciMark_ContStrip_BL_Y.eps",
			"Other",
			"Mark_ContStrip_BL_Y",
			getOrientationType(marksProperties.getProperty("SciMark_ContStrip_BL_Y.orientation")),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_ContStrip_BL_Y.width"))),
			pointTommUnits(Double.valueOf(marksProperties.getProperty("SciMark_ContStrip_BL_Y.height"))));
	  
	
	/**
	 * Leaves every field null or 0; getFoldMark and clone fill the fields in afterwards.
	 */
	public Mark() {
		
	}
	/**
	 * 
	 * @param pFileName
	 * @param pType
	 * @param pLocation
	 * @param pOrientation
	 * @param pSizeX
	 * @param pSizeY
	 */
	//use when create static Marks CROP_TL
	private Mark(final String pFileName, final String pType, final String pLocation, final OrientationType pOrientation, 
			final double pSizeX, final double pSizeY) {
		// The file name becomes the mark name, while pLocation, the M_* tag, goes to the location
		// field.
		m_name = pFileName;
		m_type = pType;
		m_orientation = pOrientation;
		m_location = pLocation;
		m_size = new double[]{pSizeX, pSizeY};
	}
	/**
	 * The size array is copied element by element, so resizing the copy leaves the source
	 * untouched. A null size stays null, and the orientation reference is shared because the
	 * orientations are fixed constants.
	 */
	public Mark(Mark m) {
		this.m_name = m.m_name;
		this.m_type = m.m_type;
		this.m_orientation = m.m_orientation;
		this.m_location = m.m_location;
		
		if(m.m_size!=null){
			this.m_size = new double[m.m_size.length];
			for (int i = 0; i < m.m_size.length; i++) {
				this.m_size[i] = m.m_size[i];
			}
		}
		this.m_offsetX=  m.m_offsetX;
		this.m_offsetY = m.m_offsetY;
		
	}
	
	/**
	 * 
	 * Create new DynamicFoldLine mark
	 * mark name will be template sequence number
	 * location will be DynamicFoldLine
	 * initial mark size will be (25,25) points, converted to mm
	 * 
	 * @param pSeqNo - template sequence number
	 * @param pOrientation - fold mark orientation
	 * 
	 * @return Mark - new folding mark
	 * 
	 * @see Mark
	 */
	public static Mark getFoldMark(final int pSeqNo, final OrientationType pOrientation) {
		// For example, pSeqNo 3 gives the name "3", with type and location both "DynamicFoldLine".
		// The mark is square at 25 pt / 2.83464566 ≈ 8.82 mm per side, and its offsets stay 0.
		Mark mark = new Mark();
		mark.m_name = String.valueOf(pSeqNo);
		mark.m_type = FOLD_MARK_TYPE;
		mark.m_location = FOLD_MARK_TYPE;
		mark.m_orientation = pOrientation;
		mark.m_size = new double[]{Mark.pointTommUnits(25), Mark.pointTommUnits(25)};
		
		return mark;
	}
	
	public String getName() {
		return m_name;
	}
	public OrientationType getOrientation() {
		return m_orientation;
	}
	/**
	 * Returns the stored array itself, so writing into it changes this mark.
	 */
	public double[] getSize() {
		return m_size;
	}
	public String getType() {
		return m_type;
	}
	public void setName(String name) {
		m_name = name;
	}
	public void setOrientation(OrientationType orientation) {
		m_orientation = orientation;
	}
	/**
	 * Keeps the caller's array as is, so later changes to that array show up in this mark.
	 */
	public void setSize(double[] size) {
		m_size = size;
	}
	public void setType(String type) {
		m_type = type;
	}
	public double getOffsetY() {
		return m_offsetY;
	}
	public double getOffsetX() {
		return m_offsetX;
	}
	
	public void setOffsetY(double offsetY) {
		this.m_offsetY = offsetY;
	}
	public void setOffsetX(double offsetX) {
		this.m_offsetX = offsetX;
	}

	/**
	 * Reading HORCROP_BL triggers class initialisation, so this exercises loading marks.properties
	 * and the point-to-millimetre conversion for one mark.
	 */
	public static void main(String[] args) {
		System.out.println("\nName = "+ HORCROP_BL.getName() + 
				"\nType = "+ HORCROP_BL.getType() +
				"\nOrientation = "+ HORCROP_BL.getOrientation() +
				"\nSizeX = "+ HORCROP_BL.getSize()[0] +
				"\nSizeY = "+ HORCROP_BL.getSize()[1]);

	}
	public String getLocation() {
		return m_location;
	}
	public void setLocation(String location) {
		this.m_location = location;
	}
	@Override
	public Object clone() {
		// Unlike the copy constructor, clone needs a non-null orientation and a size of at least
		// two elements. Only size[0] and size[1] are copied into a new array.
		Mark newMark = new Mark();
		newMark.setName(this.m_name);
		newMark.setType(this.m_type);
		// Looking the orientation up by its value returns the same shared constant; for example,
		// value 6 gives HORIZONTAL.
		newMark.setOrientation(OrientationType.getOrientationType(this.m_orientation.getValue()));
		if(this.m_location!=null)
			newMark.m_location = this.m_location;
		newMark.setOffsetX(this.m_offsetX);
		newMark.setOffsetY(this.m_offsetY);
		double []newSize = new double[2];
		newSize[0]=this.m_size[0];
		newSize[1]=this.m_size[1];
		newMark.setSize(newSize);
		return newMark;
	}	

}
