/*
 * Holds shared constants for the device-settings screens: property and widget names, step names,
 * message keys, colour-mode names and a default background colour. It also has small helpers for
 * comma-separated strings, lookups in string arrays, Vector-to-array conversion, filling combo
 * boxes and converting dots per millimetre to dots per inch.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.ui.beans.BComboBox;

import java.awt.Color;
import java.util.StringTokenizer;
import java.util.Vector;

public class deviceSettingsCommon {
    // properties
    public final static String PROPERTY_NAME = "deviceSettings.properties";

    // properties widgets names
    public final static String STEPS_WIDGET = "StepsList";
    public final static String SHOW_STEPS_WDG = "ShowStepsList";
    public final static String ICONS_WIDGET = "IconList";
    public final static String NODE_DESCR = "Node";
    public final static String PANEL_NAME = "DevSetPanel";

    public final static String UNTITLED_NAME = "Untitled";
    public final static String CMYK_COL_MODES = "ColorModeCMYKNames";
    public final static String NONE_OBJECT = "None";

    public final static String DEVSET_PACKAGE = "com.obnetia.brisque.javaFE.resources.devicesettings.";

    public final static String COLOR_CURVE_PATH = "/eltezo/version/tone_rep";

    public final static String[] NONE_LIST = { NONE_OBJECT };

    /**
     * Returns null for a null or empty string; StringTokenizer skips empty tokens, so "a,,b" gives
     * [a, b].
     */
    public static Vector getListFromString(String str) {
	if (str == null || str.length() == 0) return null;
	Vector list = new Vector();
	StringTokenizer strTok = new StringTokenizer(str, ",");
	while (strTok.hasMoreTokens()) {
	    list.addElement(strTok.nextToken());
	}
	return list;
    }

    /**
     * Returns the index of the first element equal to item, or -1 when the array is null or has no
     * match; the ICC checks rely on this -1.
     */
    public static int getItemIndex(String[] array, String item) {
	if (array == null) return -1;
	for (int i = 0; i < array.length; i++) {
	    if (array[i].equals(item)) return i;
	}
	return -1;
    }

    /**
     * Returns null for both a null and an empty Vector, never a zero-length array; the elements
     * must be Strings.
     */
    public static String[] vectorToStringArray(Vector v) {
	if (v == null) return null;
	int size = v.size();
	if (size == 0) return null;
	String[] tmp = new String[size];
	for (int i = 0; i < size; i++)
	    tmp[i] = (String) v.elementAt(i);
	return tmp;
    }

    /**
     * Replaces the whole contents of the combo box with items, in array order.
     */
    public static void updateComboBox(BComboBox cb, String[] items) {
	cb.removeAllItems();
	for (int i = 0; i < items.length; i++)
	    cb.addItem(items[i]);
    }

    public static final Color USUAL_COLOR = new Color(238, 238, 238);

    public static final String HOST_NAME_WIDGET = "testHostName";

    public static final String DCP_COL_MODE = "DCP";
    public static final String PREC_COL_MODE = "Precision";

    public static final String[] COLOR_MODE_NAMES = {DCP_COL_MODE, PREC_COL_MODE};

    public static final String IRIS_FAMILY = "Iris";
    public static final String INTEGRIS_FAMILY = "Integris";
    public static final String VERIS_FAMILY = "Veris";

    public static final double INCH_MM_KOEF = 25.4;
    /**
     * Multiplies dots per millimetre by 25.4 to give dots per inch; e.g. 100 gives 2540.
     */
    public static double dpmToDpi(double dpm) {return dpm*INCH_MM_KOEF;}

    // Show step attribute
    public static final String PROOF_SHOW_STEP = "proof";
    public static final String IMRPOOF_SHOW_STEP = "improof";
    public static final String KODAK_XP_SHOW_STEP = "kodakXP";

    // Steps names
    public static final String PROOF_STEP = "Proof";
    public static final String IMRPOOF_STEP = "Improof";
    public static final String KODAK_XP_STEP = "KodakXP";

    // messages
    public final static String MESSAGE_TITLE = "device settings";
    /**
     * The message constants below are lookup keys, not display text.
     */
    public final static String DEV_SET_DEVICE_DELETED = "DevSet_Device_Was_Deleted";
    public final static String DEV_SET_ICC_PARAMS_WRONG = "DevSet_ICC_Wrong";
    public final static String DEV_SET_NO_DEV_CONFIGURED = "DevSet_NoDevice_Configured";
    public static final String DEV_SET_COLOR_CURVE_NOT_EXIST = "DevSet_Color_Curve_Not_Exist";
}
