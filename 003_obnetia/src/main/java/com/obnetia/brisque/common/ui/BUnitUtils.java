/*
 * Turns a JTextField into a numeric field with a unit: a BTextFieldFilter becomes its document,
 * the tooltip shows the range, and a focus listener rewrites the text when focus leaves. For the
 * typed pairs a value in the other unit is converted to the default unit by the factor 25.4. Empty
 * or out-of-range text is replaced by the default value if there is one, otherwise clamped to the
 * range.
 */
package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BUtils;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public class BUnitUtils {

    public static final String SET_MIN_OR_MAX_PROPERTY = "BUnitUtils_SET_MIN_OR_MAX";
    public static final String SET_DEF_VAL_PROPERTY = "BUnitUtils_SET_DEF_VAL";

    /**
     * Type given to the adapter for free-unit fields; any negative type turns unit conversion off.
     */
    public static final int NONE = -1;

    /**
     * Type codes index DEF_UNIT and UNITS. Even codes convert the paired unit by multiplying by
     * 25.4, odd codes by dividing: 2 in for MM gives 50.8 mm, and 2 lpi for LPM gives about 0.0787
     * lpm.
     */
    public static final int MM = 0;
    public static final int INCH = 1;
    public static final int LPI = 2;
    public static final int LPM = 3;
    public static final int DPI = 4;
    public static final int DPM = 5;

    public static final double COEF_INCH_TO_MM = 25.4;

    private static final String[] DEF_UNIT = //
    { "mm", "in", "lpi", "lpm", "dpi", "dpm" };

    private static final String[][] UNITS = //
    { { "mm", "inch" }, { "inch", "mm" }, //
	    { "lpi", "lpm" }, { "lpm", "lpi" }, //
	    { "dpi", "dpm" }, { "dpm", "dpi" } };

    public static boolean isValidUnitType(int type) {
	return type >= 0 && type < UNITS.length;
    }

    public static double inchesToMm(double inches) {
	return inches * COEF_INCH_TO_MM;
    }

    public static double inchesToMm(double inches, int precision) {
	return BUtils.roundDouble(inches * COEF_INCH_TO_MM, precision);
    }

    public static double mmToInches(double mm) {
	return mm / COEF_INCH_TO_MM;
    }

    public static double mmToInches(double mm, int precision) {
	return BUtils.roundDouble(mm / COEF_INCH_TO_MM, precision);
    }

    /**
     * Free-unit version: the single unit gets factor 1.0 and the adapter gets NONE, so nothing is
     * converted.
     */
    public static FocusListener initUnitTextField(JTextField textField, String unit, double min, double max,
	    int precision, String defValue, boolean allowOutOfRange) {

	UnitFocusAdapter ufa = null;

	BTextFieldFilter textFieldFilter = //
	new BTextFieldFilter(precision == 0 ? '2' : '4', min, max, precision);

	// A null unit becomes empty; the trims below then keep the tooltip and the field text free of
	// a trailing space.
	String defUnit = unit != null ? unit : "";

	textFieldFilter.setUnits(//
		new String[] { defUnit }, //
		new boolean[] { true }, //
		new double[] { 1.0 });

	textFieldFilter.setTextComponent(textField);
	textFieldFilter.setAllowOutOfRange(allowOutOfRange);

	// Read before the document is replaced, because the new document takes over the content, then
	// written back through convert; if the filter still reports out of range and a default exists,
	// the default replaces it.
	String s = textField.getText();
	textField.setDocument(textFieldFilter);
	textField.setToolTipText(//
		"Min = " + ((BUtils.doubleToString(min, precision) + ' ' + defUnit).trim()) + //
			", Max = " + ((BUtils.doubleToString(max, precision) + ' ' + defUnit).trim()));

	ufa = new UnitFocusAdapter(textFieldFilter, defUnit, NONE, precision, defValue);
	textField.setText(ufa.convert(s));

	textField.addFocusListener(ufa);
	if (textFieldFilter.isOutOfRange() && defValue != null)
	    textField.setText(ufa.convert(defValue));

	return ufa;
    }

    public static FocusListener initUnitTextField(JTextField textField, String unit, double min, double max,
	    int precision, double defValue, boolean allowOutOfRange) {

	return initUnitTextField(textField, unit, min, max, //
		precision, BUtils.doubleToString(defValue, precision), allowOutOfRange);
    }

    /**
     * Typed version; a type outside the table leaves the field untouched and returns null.
     */
    public static FocusListener initUnitTextField(JTextField textField, int type, double min, double max,
	    int precision, String defValue, boolean allowOutOfRange) {

	UnitFocusAdapter ufa = null;

	if (type >= 0 && type < UNITS.length) {

	    BTextFieldFilter textFieldFilter = //
	    new BTextFieldFilter(precision == 0 ? '2' : '4', min, max, precision);

	    String defUnit = DEF_UNIT[type];
	    String units[] = new String[UNITS[type].length];
	    boolean multiplies[] = new boolean[UNITS[type].length];
	    double coefficients[] = new double[UNITS[type].length];

	    for (int i = 0; i < UNITS[type].length; i++) {

		units[i] = UNITS[type][i]; // A unit that starts with the default one counts as the default unit
		if (units[i].toLowerCase().startsWith(defUnit)) {
		    multiplies[i] = true;
		    coefficients[i] = 1.0;
		} else {
		    // The paired unit always gets factor 25.4, and its multiply flag follows the even/odd
		    // rule of the type codes; for INCH (1), "mm" gets false.
		    multiplies[i] = (type % 2 == 0);
		    coefficients[i] = COEF_INCH_TO_MM;
		}
	    }

	    textFieldFilter.setUnits(units, multiplies, coefficients);
	    textFieldFilter.setTextComponent(textField);
	    textFieldFilter.setAllowOutOfRange(allowOutOfRange);

	    String s = textField.getText();
	    textField.setDocument(textFieldFilter);
	    textField.setToolTipText(
		    "Min = " + (BUtils.doubleToString(min, precision) + ' ' + defUnit).trim() + //
			    ", Max = " + (BUtils.doubleToString(max, precision) + ' ' + defUnit).trim());

	    ufa = new UnitFocusAdapter(textFieldFilter, defUnit, type, precision, defValue);
	    textField.setText(ufa.convert(s));

	    textField.addFocusListener(ufa);
	    if (textFieldFilter.isOutOfRange() && defValue != null)
		textField.setText(ufa.convert(defValue));
	}

	return ufa;
    }

    public static FocusListener initUnitTextField(JTextField textField, int type, double min, double max,
	    int precision, double defValue, boolean allowOutOfRange) {

	return initUnitTextField(textField, type, min, max, precision, //
		BUtils.doubleToString(defValue, precision), allowOutOfRange);
    }

    /**
     * The listener must be one returned by initUnitTextField, or the cast fails.
     */
    public static String convert(FocusListener focusListener, String text) {
	UnitFocusAdapter ufa = (UnitFocusAdapter) focusListener;
	return ufa.convert(text);
    }

    private static class UnitFocusAdapter implements FocusListener {

	private BTextFieldFilter filter;
	private String defUnit;
	private String defValue;
	private int type, precision;
	private boolean fireEvent;

	public UnitFocusAdapter(BTextFieldFilter textFieldFilter, String defUnit, int type, int precision,
		String defValue) {

	    this.filter = textFieldFilter;
	    this.defUnit = defUnit;
	    this.type = type;
	    this.precision = precision;
	    this.defValue = defValue;
	    if (this.defValue != null && this.defValue.trim().length() == 0)
		this.defValue = null;
	}

	public String convert(String s) {

	    s = s.trim();
	    fireEvent = s.length() == 0;

	    // Empty text, or an out-of-range state of the filter (its own state, not this argument),
	    // is answered with the default when there is one.
	    if ((fireEvent || filter.isOutOfRange()) && defValue != null) {
		fireEvent = true;
		return (defValue + ' ' + defUnit).trim();
	    }

	    double d = BUtils.stringToDouble(filter.getNumberWithoutUnit(s));
	    String unit = filter.getUnit(s).toLowerCase();

	    // Convert unit
	    if (unit.length() > 0) {
		// Prefix match taken in whichever direction fits the shorter string, so "inch" and "in"
		// both count as the default unit "in".
		boolean isDefUnit = unit.length() > defUnit.length() ? //
			unit.startsWith(defUnit) : defUnit.startsWith(unit);
		if (type > -1 && !isDefUnit) {
		    d = type % 2 == 0 ? d * COEF_INCH_TO_MM : d / COEF_INCH_TO_MM;
		}
	    }

	    if (fireEvent || filter.isOutOfRange()) {
		// Adjust value between min,max
		double min = filter.getDoubleMinimum();
		double max = filter.getDoubleMaximum();
		// With a precision, both sides are compared after rounding, so a value that rounds onto a
		// bound snaps to that exact bound; at precision 1 with min 5.0, 5.04 becomes 5.0.
		if (precision >= 0) {
		    if (BUtils.roundDouble(d, precision) <= BUtils.roundDouble(min, precision))
			d = min;
		    else if (BUtils.roundDouble(d, precision) >= BUtils.roundDouble(max, precision))
			d = max;
		}
		else {
		    if (d <= min)
			d = min;
		    else if (d >= max)
			d = max;
		}
		fireEvent = true;
	    }
	    return (BUtils.doubleToString(d, precision) + ' ' + defUnit).trim();
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {

	    JTextField textField = (JTextField) e.getSource();

	    String s = convert(textField.getText());
	    // Copied before setText changes the document, so it reflects this conversion.
	    boolean fe = fireEvent;
	    textField.setText(s);
	    // After a substitution or clamp the field keeps focus and beeps, and the property name
	    // tells listeners whether the default or a bound was used.
	    if (fe) {
		textField.requestFocus();
		Toolkit.getDefaultToolkit().beep();
		textField.firePropertyChange(defValue != null ? //
			SET_DEF_VAL_PROPERTY : SET_MIN_OR_MAX_PROPERTY, false, true);
	    }
	}
    }
}
