package com.obnetia.spire.paperstock;

import com.obnetia.spire.javabase.datasource.DataDocObjects.CoatingInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PropertyDisplay;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.datasource.DataDocObjects.XYDimensionInfo;
import com.obnetia.spire.javabase.resourcesparserutils.IOptionalValuesNames;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;

import java.util.Hashtable;

/**
 * The display texts of a paper stock's attributes, read from the server's optional value lists
 * (XYDimensionList, CoatingList, MediaTypeList, ModulusList, WeightList) and kept in tables by the
 * value the stock holds. The tables are read again when the lists change (UpdateOptionalValues).
 * A value with no entry shows as itself.
 */
public class DisplayValues {
	public static ResourcesParser resourcesParser = ResourcesParser.getInstance();

	/**
	 * Each table is replaced as a whole by updateOptionalValues.
	 */
	private static Hashtable s_sizes = new Hashtable();
	private static Hashtable s_coatings = new Hashtable();
	private static Hashtable s_types = new Hashtable();
	private static Hashtable s_moduli = new Hashtable();
	private static Hashtable s_weights = new Hashtable();
	private static boolean s_loaded = false;

	private DisplayValues() {
	}

	/**
	 * Reads the five lists again.
	 */
	public static synchronized void updateOptionalValues() {
		// Fresh tables are built, so an entry dropped from a list disappears; if reading fails
		// part way, the tables not yet filled stay empty.
		Hashtable sizes = new Hashtable();
		Hashtable coatings = new Hashtable();
		Hashtable types = new Hashtable();
		Hashtable moduli = new Hashtable();
		Hashtable weights = new Hashtable();
		try {
			ValueList list = resourcesParser.getOptionalValues(IOptionalValuesNames.OP_XY_DIMENSION);
			if (list != null) {
				list.rewind();
				for (Object v = list.nextValue(); v != null; v = list.nextValue()) {
					XYDimensionInfo info = (XYDimensionInfo) v;
					if (info.getXY_Dimensions() != null)
						sizes.put(key(info.getXY_Dimensions()), info.toString());
				}
			}
			list = resourcesParser.getOptionalValues(IOptionalValuesNames.OP_COATING);
			if (list != null) {
				list.rewind();
				for (Object v = list.nextValue(); v != null; v = list.nextValue()) {
					CoatingInfo info = (CoatingInfo) v;
					if (info.getCoating() != null)
						coatings.put(key(info.getCoating()), info.toString());
				}
			}
			fill(types, IOptionalValuesNames.OP_MEDIA_TYPE);
			fill(moduli, IOptionalValuesNames.OP_MODULUS);
			fill(weights, IOptionalValuesNames.OP_WEIGHT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set after the try, so a failed read still counts as loaded and load() does not try
		// again.
		s_sizes = sizes;
		s_coatings = coatings;
		s_types = types;
		s_moduli = moduli;
		s_weights = weights;
		s_loaded = true;
	}

	private static void fill(Hashtable table, String listName) throws Exception {
		ValueList list = resourcesParser.getOptionalValues(listName);
		if (list == null)
			return;
		list.rewind();
		for (Object v = list.nextValue(); v != null; v = list.nextValue()) {
			PropertyDisplay item = (PropertyDisplay) v;
			if (item.getValue() != null)
				table.put(key(item.getValue()), item.toString());
		}
	}

	private static synchronized void load() {
		if (!s_loaded) {
			updateOptionalValues();
			// Called only on the first load.
			UpdateOptionalValues.getInstance();
		}
	}

	/**
	 * Text without blanks, numbers in their shortest form: "8.50 * 11" is "8.5*11".
	 */
	private static String key(String value) {
		// "8.50 * 11" gives "8.5*11", "11.0" gives "11", and a part that is not a number is kept
		// as written. Split with -1 keeps empty parts, so "8.5*" stays "8.5*".
		StringBuffer key = new StringBuffer();
		String[] parts = value.replace(" ", "").split("\\*", -1);
		for (int i = 0; i < parts.length; i++) {
			if (i > 0)
				key.append('*');
			try {
				double d = Double.parseDouble(parts[i]);
				key.append(d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
			} catch (NumberFormatException e) {
				key.append(parts[i]);
			}
		}
		return key.toString();
	}

	private static String lookUp(Hashtable table, Object value) {
		if (value == null)
			return null;
		load();
		String display = (String) table.get(key(value.toString()));
		// A value with no entry shows as its own text.
		return (display == null) ? value.toString() : display;
	}

	/** The size of "width*height", e.g. "8.5*11.0". */
	public static String getSize(String xyDimensions) {
		return lookUp(s_sizes, xyDimensions);
	}

	/** The coating of "front*back". */
	public static String getCoating(String coating) {
		return lookUp(s_coatings, coating);
	}

	public static String getType(String type) {
		return lookUp(s_types, type);
	}

	public static String getModulus(Integer modulus) {
		return lookUp(s_moduli, modulus);
	}

	/**
	 * The weight as the list shows it; the caller reads the result back as a number, so a weight
	 * with no entry is its own number.
	 */
	public static String getWeight(Float weight) {
		if (weight == null)
			return null;
		load();
		// Float's text "80.0" becomes the key "80", the same key as an entry written "80".
		String display = (String) s_weights.get(key(weight.toString()));
		return (display == null) ? weight.toString() : display;
	}
}
