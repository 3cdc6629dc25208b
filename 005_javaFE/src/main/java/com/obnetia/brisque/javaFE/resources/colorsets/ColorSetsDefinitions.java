/*
 * Constants shared by the color set classes: display labels, index positions, file system paths,
 * and job ticket step and attribute names. ELEMENTS_ARRAY and ROWS_NAMES give the two dimensions
 * of the 4×4 grids in ColorSetsParams. The first dimension is the element type and the second is
 * the source color space.
 */
package com.obnetia.brisque.javaFE.resources.colorsets;

public interface ColorSetsDefinitions {
	
//  	Constants
	public static final String[] ELEMENTS_ARRAY = {"CT", "Vector", "Text","S.Shade"};
	/**
	 * Each ELEMENT_ value is the position of its label in ELEMENTS_ARRAY, so reordering the array
	 * breaks these indexes.
	 */
	public static final int ELEMENT_CT = 0;
	public static final int ELEMENT_VECTOR = 1;
	public static final int ELEMENT_TEXT = 2; 
	public static final int ELEMENT_SS = 3;
	/**
	 * These strings are also used as PrmSet child names when reading and writing a ticket, so
	 * renaming one changes which ticket node is used.
	 */
	public static final String[] ROWS_NAMES = {"RGB", "Lab", "CMYK", "Gray"};
	public static final int ROW_RGB = 0;
	public static final int ROW_LAB = 1;
	public static final int ROW_CMYK = 2; 
	public static final int ROW_GREY = 3;

	/**
	 * GUI labels match ACTION_VALUES index for index, so the same ACTION_ constant selects a label
	 * in both arrays.
	 */
	public static final String[] ACTION_VALUES_GUI = {"Use Embedded", "Tag", "Untag", "Retag"};
	public static final String[] ACTION_VALUES = {"Ignore", "Tag", "UnTag", "ReTag"};
	public static final int ACTION_IGNORE = 0;
	public static final int ACTION_TAG= 1;
	public static final int ACTION_UNTAG = 2; 
	public static final int ACTION_RETAG = 3;
	public static final String[] REND_VALUES = {"Perceptual", "Relative", "Saturated", "Absolute"};
	public static final int REND_PERCEPTUAL= 0;
	public static final int REND_RELATIVE= 1;
	public static final int REND_SATURATED = 2; 
	public static final int REND_ABSOLUTE = 3;
	public static final String[] PROFILE_VALUES = {"Adobe RGB ...", "Adobe RGB", "ECI RGB", "SRGB"};
	
	public static final String COLOR_SET_DEFAULT = "TestColor";
	/**
	 * Callers append a bare name with no separator, so the trailing slash is required: "TestColor"
	 * becomes this path followed by "TestColor".
	 */
	public static final String COLOR_SET_PATH = "/eltezo/version/config/RIP_FSE/Resource/ColorSets/";
	public static final String INPUT_PROFILES_PATH = "/eltezo/version/SharedItems/ICC_Profiles/";
	public static final String OUTPUT_PROFILES_PATH = "/eltezo/version/SharedItems/ICC_Profiles/";

	/**
	 * These names are passed unchanged to BJobTicket step, child and attribute lookups.
	 */
	public static final String OPERATION_NAME_CONVERSION_PARAMS="ColorSpaceConversionParams";
	public static final String CHILD_STEP_NAME_CONVERSION_PARAMS= "FileSpec";
	public static final String OPERATION_NAME_CONVERSION_OP="ColorSpaceConversionOp";
	public static final String OUTPUT_PROFILE_NAME = "ResourceUsage";
	public static final String SOURCE_OBJECT = "SourceObjects";
	public static final String SOURCE_CS = "SourceCS";
	public static final String OPERATION = "Operation";
	public static final String SOURCE_PROFILE = "SourceProfile";
	public static final String RENDERING_INTENT = "RenderingIntent";
	public static final String PRESERVE_BLACK = "PreserveBlack";
}
