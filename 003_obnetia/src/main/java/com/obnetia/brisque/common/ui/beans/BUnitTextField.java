package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUnitUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.MessageFormat;

import javax.swing.JOptionPane;

/**
 * This class allows the user to enter units as well, (inches, mm). The value
 * can then be retrieved in the specified unit. If the unit has not been
 * specified, the text entered is as is. Optionally, the unit it specified is
 * just the unit to be shown, rather than part of the how min/max/precision
 * (digits after decimal point) applies. For values out of range, the user is
 * warned and default value is used, or is the closest of min or max. It is
 * also possible to not allow out of range values.
 * The out of range message and title and behavior is changable using statics
 * in this class.
 */

public class BUnitTextField extends BTextField implements Serializable, PropertyChangeListener {

    public final static int MM = 0;
    public final static int INCH = 1;
    public final static int LPM = 3;
    public final static int LPI = 2;
    public final static int DPM = 5;
    public final static int DPI = 4;

    public final static double COEF_INCH_TO_MM = 25.4;

    public final static int DEF_PRECISION = 6;

    /**
     * If this value is set for the precision, then it is interpreted as if
     * the field has infinite precision.
     */
    public final static int UNLIMITED_PRECISION = -1;

    private static final String OUT_OF_RANGE_TITLE = "Out of range";

    private static final String OUT_OF_RANGE_MESSAGE = "The value must be between {0} and {1}.\n";

    private static final String DEF_VAL_MESSAGE = "It has been changed to the default value.";
    private static final String MIN_OR_MAX_MESSAGE = "It has been changed to the closest permitted value.";

    private static String outOfRangeDialogTitle = OUT_OF_RANGE_TITLE;
    private static String defValMessage = OUT_OF_RANGE_MESSAGE + DEF_VAL_MESSAGE;
    private static String minOrMaxMessage = OUT_OF_RANGE_MESSAGE + MIN_OR_MAX_MESSAGE;

    // boolean flag to prevent out of range dialog from reappearing
    private static boolean outOfRangeDialogFlag = false;

    private FocusListener ufl;

    // Mutable variables.
    private int type;
    private int precision;
    private double min;
    private double max;
    private String unit;
    private String defValue;
    private boolean allowOutOfRange;

    private boolean hasPropertyChangeListener = false;


    /**
     * No parameter constructor. Sets defaultVal empty, min and max to respective
     * limits, precision to -1, allow out of range set to false, unitType/unit
     * both undefined.
     */
    public BUnitTextField() {
        // Passes a String default so that the unit-name init is chosen, with type set to -1.
        init(null, -Double.MAX_VALUE, Double.MAX_VALUE, UNLIMITED_PRECISION, (String)null, false);
    }

    /**
     * Creates a new instance of the BUnitTextField with a unit name instead of a unit
     * type.
     *
     * @param unit a unit name.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param defValue the value to display if out of range problem.
     * @param allowOutOfRange true if error and setting to default or closest
     * value is allowed, or false if not allowed.
     */
    public BUnitTextField(String unit, double min, double max, int precision,
                          final double defValue, boolean allowOutOfRange) {
        init(unit, min, max, precision, defValue, allowOutOfRange);
    }


    /**
     * Creates a new instance of the BUnitTextField with a unit name instead of a unit
     * type.
     *
     * @param unit a unit name.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param defValue the value to display if out of range problem.
     */
    public BUnitTextField(String unit, double min, double max, int precision, double defValue) {
        init(unit, min, max, precision, defValue, true);
    }


    /**
     * Creates a new instance of the BUnitTextField with a unit name instead of a unit
     * type.
     *
     * @param unit a unit name.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param allowOutOfRange true if error and setting to default or closest
     * value is allowed, or false if not allowed.
     */
    public BUnitTextField(String unit, double min, double max, int precision, boolean allowOutOfRange) {
        init(unit, min, max, precision, (String)null, allowOutOfRange);
    }


    /**
     * Creates a new instance of the BUnitTextField with a unit name instead of a unit
     * type.
     *
     * @param unit a unit name.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     */
    public BUnitTextField(String unit, double min, double max, int precision) {
        init(unit, min, max, precision, (String)null, true);
    }


    /**
     * Creates a new instance of the BUnitTextField with a unit name instead of a unit
     * type.
     *
     * @param unit a unit name.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     */
    public BUnitTextField(String unit, double min, double max) {
        init(unit, min, max, DEF_PRECISION, (String)null, true);
    }


    /**
     * Creates a new instance of the BUnitTextField with a unit name instead of a unit
     * type.
     *
     * @param unit a unit name.
     */
    public BUnitTextField(String unit) {
        init(unit, -Double.MAX_VALUE, Double.MAX_VALUE, DEF_PRECISION, (String)null, true);
    }


    /**
     * Creates a new instance of the BUnitTextField.
     *
     * @param displayType a unit type.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param defValue the value to display if out of range problem.
     * @param allowOutOfRange true if error and setting to default or closest
     * value is allowed, or false if not allowed.
     */
    public BUnitTextField(int displayType, double min, double max, int precision,
                          double defValue, boolean allowOutOfRange) {
        init(displayType, min, max, precision, defValue, allowOutOfRange);
    }


    /**
     * Creates a new instance of the BUnitTextField.
     *
     * @param displayType a unit type.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param defValue the value to display if out of range problem.
     */
    public BUnitTextField(int displayType, double min, double max, int precision, double defValue) {
        init(displayType, min, max, precision, defValue, true);
    }


    /**
     * Creates a new instance of the BUnitTextField.
     *
     * @param displayType a unit type.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param allowOutOfRange true if error and setting to default or closest
     * value is allowed, or false if not allowed.
     */
    public BUnitTextField(int displayType, double min, double max, int precision,
                          boolean allowOutOfRange) {
        init(displayType, min, max, precision, (String)null, allowOutOfRange);
    }


    /**
     * Creates a new instance of the BUnitTextField.
     *
     * @param displayType a unit type.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     */
    public BUnitTextField(int displayType, double min, double max, int precision) {
        init(displayType, min, max, precision, (String)null, true);
    }


    /**
     * Creates a new instance of the BUnitTextField.
     *
     * @param displayType a unit type.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     */
    public BUnitTextField(int displayType, double min, double max) {
        init(displayType, min, max, DEF_PRECISION, (String)null, true);
    }

    /**
     * Creates a new instance of this text field with a unit type and min/max.
     *
     * @param displayType a unit type.
     */
    public BUnitTextField(int displayType) {
        init(displayType, -Double.MAX_VALUE, Double.MAX_VALUE, DEF_PRECISION, (String)null, true);
    }


    /**
     * Initializes the BUnitTextField with a unit name instead of a unit type.
     *
     * @param unit a unit name.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param defValue the value to display if out of range problem.
     * @param allowOutOfRange true if error and setting to default or closest
     * value is allowed, or false if not allowed.
     */
    private void init(String unit, double min, double max, int precision, String defValue,
                      boolean allowOutOfRange) {
        // A type of -1 marks the unit-name mode; set, getUnit and setUnit all branch on it.
        this.type = -1;
        this.unit = unit;
        this.min = min;
        this.max = max;
        this.precision = precision;
        this.defValue = defValue;
        this.allowOutOfRange = allowOutOfRange;

        // The old focus listener is removed first so that calling init again never leaves two
        // listeners attached.
        removeUnitTextFieldFocusListener();
        this.ufl = BUnitUtils.initUnitTextField(this, unit, min, max, precision,
                                                defValue, allowOutOfRange);

        // The guard adds the listener only once, whichever init path is called, however many
        // times.
        if (!hasPropertyChangeListener) {
            addPropertyChangeListener(this);
            hasPropertyChangeListener = true;
        }
    }


    /**
     * Initializes the BUnitTextField with a unit name instead of a unit type.
     *
     * @param unit a unit name.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param defValue the value to display if out of range problem.
     * @param allowOutOfRange true if error and setting to default or closest
     * value is allowed, or false if not allowed.
     */
    public void init(String unit, double min, double max, int precision, double defValue,
                     boolean allowOutOfRange) {
        init(unit, min, max, precision, BUtils.doubleToString(defValue, precision), allowOutOfRange);
    }


    /**
     * Initializes the BUnitTextField with a unit name instead of a unit type.
     *
     * @param unit a unit name.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param defValue the value to display if out of range problem.
     */
    public void init(String unit, double min, double max, int precision, double defValue) {
        init(unit, min, max, precision, BUtils.doubleToString(defValue, precision), true);
    }


    /**
     * Initializes the BUnitTextField with a unit name instead of a unit type.
     *
     * @param unit a unit name.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param allowOutOfRange true if error and setting to default or closest
     * value is allowed, or false if not allowed.
     */
    public void init(String unit, double min, double max, int precision, boolean allowOutOfRange) {
        init(unit, min, max, precision, (String)null, allowOutOfRange);
    }


    /**
     * Initializes the BUnitTextField with a unit name instead of a unit type.
     *
     * @param unit a unit name.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     */
    public void init(String unit, double min, double max, int precision) {
        init(unit, min, max, precision, (String)null, true);
    }


    /**
     * Initializes the BUnitTextField with a unit name instead of a unit type.
     *
     * @param unit a unit name.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     */
    public void init(String unit, double min, double max) {
        init(unit, min, max, DEF_PRECISION, (String)null, true);
    }


    /**
     * Initializes the BUnitTextField with a unit name instead of a unit type.
     *
     * @param unit a unit name.
     */
    public void init(String unit) {
        init(unit, -Double.MAX_VALUE, Double.MAX_VALUE, DEF_PRECISION, (String)null, true);
    }


    /**
     * The name does not fix the direction. For MM or INCH it divides by 25.4 (25.4 becomes 1); for
     * the resolution types it multiplies (10 per mm becomes 254 per inch).
     */
    private double mmToIn(double d) {
        if (type == MM || type == INCH)
            return d / COEF_INCH_TO_MM;
        return d * COEF_INCH_TO_MM;
    }


    /**
     * For INCH it multiplies by 25.4; for every other type it divides.
     */
    private double inToMm(double d) {
        if (type == INCH)
            return d * COEF_INCH_TO_MM;
        return d / COEF_INCH_TO_MM;
    }


    /**
     * Initializes the BUnitTextField.
     *
     * @param displayType a unit type(MM, INCH). Other resolution types such as
     * LPM etc are mere reinterpretations of units MM and INCH. (e.g. 20lpi =
     * 1/20 inch).
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param defValue the value to display if out of range problem.
     * @param allowOutOfRange true if error and setting to default or closest
     * value is allowed, or false if not allowed.
     */
    private void init(int displayType, double min, double max, int precision,
                      String defValue, boolean allowOutOfRange) {
        // The stored min, max and default stay in the caller's values; only the copies handed to
        // BUnitUtils are converted for the imperial types.
        this.type = displayType;
        this.unit = null;
        this.min = min;
        this.max = max;
        this.precision = precision;
        this.defValue = defValue;
        this.allowOutOfRange = allowOutOfRange;

        double aMin;
        double aMax;
        aMin = min;
        aMax = max;

        // LPM,DPM and LPI,DPI mapped to MM, INCH
        if ((type == INCH) ||
            (type == LPI) ||
            (type == DPI)) {
            aMin = mmToIn(min);
            aMax = mmToIn(max);
        }
        removeUnitTextFieldFocusListener();
        if (defValue == null) {
            ufl = BUnitUtils.initUnitTextField(this, type, aMin, aMax, precision, defValue,
                                               allowOutOfRange);
        } else {
            // The default is parsed back from its string form and converted in the same way as min
            // and max, so all three reach BUnitUtils in the same unit.
            double value = BUtils.stringToDouble(defValue);
            // LPM,DPM and LPI,DPI mapped to MM, INCH
            if ((type == INCH) ||
                (type == LPI) ||
                (type == DPI)) {
                value = mmToIn(value);
            }
            ufl = BUnitUtils.initUnitTextField(this, type, aMin, aMax, precision, value,
                                               allowOutOfRange);
        }

        if (!hasPropertyChangeListener) {
            addPropertyChangeListener(this);
            hasPropertyChangeListener = true;
        }
    }


    /**
     * Initializes the BUnitTextField.
     *
     * @param displayType a unit type(MM, INCH). Other resolution types such as
     * LPM etc are mere reinterpretations of units MM and INCH. (e.g. 20lpi =
     * 1/20 inch).
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param defValue the value to display if out of range problem.
     * @param allowOutOfRange true if error and setting to default or closest
     * value is allowed, or false if not allowed.
     */
    public void init(int displayType, double min, double max, int precision,
                     double defValue, boolean allowOutOfRange) {
        init(displayType, min, max, precision, BUtils.doubleToString(defValue, precision), allowOutOfRange);
    }


    /**
     * Initializes the BUnitTextField.
     *
     * @param displayType a unit type.
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param defValue the value to display if out of range problem.
     */
    public void init(int displayType, double min, double max, int precision, double defValue) {
        init(displayType, min, max, precision, BUtils.doubleToString(defValue, precision), true);
    }


    /**
     * Initializes the BUnitTextField.
     *
     * @param displayType a unit type(MM, INCH). Other resolution types such as
     * LPM etc are mere reinterpretations of units MM and INCH. (e.g. 20lpi =
     * 1/20 inch).
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     * @param allowOutOfRange true if error and setting to default or closest
     * value is allowed, or false if not allowed.
     */
    public void init(int displayType, double min, double max, int precision, boolean allowOutOfRange) {
        init(displayType, min, max, precision, (String)null, allowOutOfRange);
    }


    /**
     * Initializes the BUnitTextField.
     *
     * @param displayType a unit type(MM, INCH). Other resolution types such as
     * LPM etc are mere reinterpretations of units MM and INCH. (e.g. 20lpi =
     * 1/20 inch).
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     * @param precision the number of digits after decimal point (if pos or zero).
     * If set to UNLIMITED_PRECISION then it acts as a field with unlimited
     * precision.
     */
    public void init(int displayType, double min, double max, int precision) {
        init(displayType, min, max, precision, (String)null, true);
    }


    /**
     * Initializes the BUnitTextField.
     *
     * @param displayType a unit type(MM, INCH). Other resolution types such as
     * LPM etc are mere reinterpretations of units MM and INCH. (e.g. 20lpi =
     * 1/20 inch).
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     */
    public void init(int displayType, double min, double max) {
        init(displayType, min, max, DEF_PRECISION, (String)null, true);
    }


    /**
     * Initializes the BUnitTextField.
     *
     * @param displayType a unit type(MM, INCH). Other resolution types such as
     * LPM etc are mere reinterpretations of units MM and INCH. (e.g. 20lpi =
     * 1/20 inch).
     */
    public void init(int displayType) {
        init(displayType, -Double.MAX_VALUE, Double.MAX_VALUE, DEF_PRECISION, (String)null, true);
    }


    public void setText(String s) {
        if (ufl != null) {
            super.setText(BUnitUtils.convert(ufl, s));
        } else {
            super.setText(s);
        }
    }


    /**
     * For the imperial types the value is expected in the metric counterpart and converted before
     * display; it is rounded to the precision when it becomes a string.
     */
    public void setValue(double value) {
        if (type == INCH ||
            type == LPI ||
            type == DPI) {
            value = mmToIn(value);
        }
        String val = BUtils.doubleToString(value, precision);
        setText(val);
    }

    public void setValue(String value) {
        setValue(BUtils.stringToDouble(value));
    }

    /**
     * Sets the unit name. Once called, this field works with a unit name
     * rather than a unit type.
     *
     * @param unit a unit name.
     */
    public void setUnit(String unit) {
        init(unit, min, max, precision, defValue, allowOutOfRange);
    }


    /**
     * Sets the unit type to the specified type. If value is invalid or
     * similar to current value, then nothing is done.
     *
     * @param displayType a unit type(MM, INCH). Other resolution types such as
     * LPM etc are mere reinterpretations of units MM and INCH. (e.g. 20lpi =
     * 1/20 inch).
     */
    public void setUnit(int displayType) {
        // Ignore invalid values.
        if (!BUnitUtils.isValidUnitType(displayType)) {
            return;
        }

        // Ignore same values.
        if (type == displayType) {
            return;
        }

        // Ignore equivalent types; a resolution type is only switched to from its counterpart.
        if ((displayType == MM && (type == LPM || type == DPM)) ||
            (displayType == INCH && (type == LPI || type == DPI)) ||
            (displayType == LPM && type != LPI) ||
            (displayType == LPI && type != LPM) ||
            (displayType == DPM && type != DPI) ||
            (displayType == DPI && type != DPM)) {
            return;
        }

        // In unit-name mode, or when the target is a resolution type, the requested type is used
        // as is. Otherwise the current type moves to its counterpart of the other unit system,
        // which differs only in the lowest bit (MM/INCH, LPI/LPM, DPI/DPM).
        if (type == -1 || displayType > INCH) {
            type = displayType;
        } else {
            // Move to the counterpart type of the requested unit system.
            type = type ^ 1;
        }
        init(type, min, max, precision, defValue, allowOutOfRange);
    }


    /**
     * Re-runs the init that matches the current mode, which rebuilds the focus listener and the
     * filter settings.
     */
    private void set(double min, double max, int precision, String defVal, boolean allowOutOfRange) {
        if (this.type == -1) {
            init(this.unit, min, max, precision, defVal, allowOutOfRange);
        } else {
            init(this.type, min, max, precision, defVal, allowOutOfRange);
        }
    }


    /**
     * Sets the range, min and max.
     *
     * @param min the minimum value allowed (out of range).
     * @param max the maximum value allowed (out of range).
     */
    public void setRange(double min, double max) {
        set(min, max, this.precision, this.defValue, this.allowOutOfRange);
    }

    public void setRange(String min, String max) {
        set(BUtils.stringToDouble(min), BUtils.stringToDouble(max), this.precision, this.defValue, this.allowOutOfRange);
    }


    /**
     * Set the min value allowed (out of range).
     *
     * @param min The minimum value allowed.
     */
    public void setMinimum(double min) {
        set(min, this.max, this.precision, this.defValue, this.allowOutOfRange);
    }

    public void setMinimum(String min) {
        set(BUtils.stringToDouble(min), this.max, this.precision, this.defValue, this.allowOutOfRange);
    }

    /**
     * Set the max value allowed (out of range).
     *
     * @param max
     *            The maximum value allowed.
     */
    public void setMaximum(double max) {
        set(this.min, max, this.precision, this.defValue, this.allowOutOfRange);
    }

    public void setMaximum(String max) {
        set(this.min, BUtils.stringToDouble(max), this.precision, this.defValue, this.allowOutOfRange);
    }

    /**
     * Set the precision. The precision is the number of digits after decimal
     * point (if pos or zero). If set to UNLIMITED_PRECISION then it acts
     * as a field with unlimited precision.
     *
     * @param precision
     *            Set the precision of the field to this many decimal places.
     *            To unlimit the precision, set to UNLIMITED_PRECISION.
     */
    public void setPrecision(int precision) {
        set(this.min, this.max, precision, this.defValue, this.allowOutOfRange);
    }

    /**
     * Set the value to set when the number is out of range.
     *
     * @param defValue the value to display if out of range problem.
     */
    public void setDefaultValue(double defValue) {
        set(this.min, this.max, this.precision, BUtils.doubleToString(defValue, precision), this.allowOutOfRange);
    }

    public void setDefaultValue(String defValue) {
        set(this.min, this.max, this.precision, defValue, this.allowOutOfRange);
    }

    /**
     * Sets whether or not out of range values are allowed.
     *
     * @param allowOutOfRange
     *                if true then out of range values are allowed, otherwise
     *                not.
     */
    public void setAllowOutOfRange(boolean allowOutOfRange) {
        set(this.min, this.max, this.precision, this.defValue, allowOutOfRange);
    }

    /*
     * The caller is responsible to retrieve value with correct value and unit.
     * e.g. 2 or 2mm? If field is set with just unit, then it is mm. If field is
     * set up with a type, then the unit is mm/in/lpm/lpi as appropriate.
     */

    private double getValueWithoutUnit() {
        // Assumes that BUnitUtils installed a BTextFieldFilter as the document; any other document
        // makes this cast throw.
        BTextFieldFilter filter = (BTextFieldFilter) getDocument();
        String num = filter.getNumberWithoutUnit(getText());
        return BUtils.stringToDouble(num);
    }

    /**
     * Methods to retrive values. Gets both the value and unit.
     *
     * @return value converted to either MM or INCHES.
     */
    public double getValue() {
        // Example: "1" in an INCH field returns 25.4. Unit-name fields return the number as typed.
        double value = getValueWithoutUnit();
        if (type == INCH ||
            type == LPI ||
            type == DPI) {
            value = inToMm(value);
        }
        return value;
    }

    /**
     * Methods to retrive values. Gets both the value and unit.
     *
     * @param positionAfterPoint
     *            is the number of position after the decimal point required in
     *            the returned string
     * @return value converted to either MM or INCHES.
     */
    public double getValue(int positionAfterPoint) {
        double value = getValueWithoutUnit();
        if (type == INCH ||
            type == LPI ||
            type == DPI) {
            value = inToMm(value);
        }
        return BUtils.roundDouble(value, positionAfterPoint);
    }

    /**
     * The caller is responsible to retrive the right value, depending on which
     * unit is currently selected. This always returns a double in mm.
     * @return value converted in MM.
     */
    public double getMm() {
        return getValue();
    }

    /**
     * The caller is responsible to retrive the right value, depending on which
     * unit is currently selected. This always returns a double in mm to the
     * number of positions after decimal point specified
     *
     * @param positionAfterPoint
     *            is the number of position for includes the precision for a value.
     * @return - value converted in MM.
     */
    public double getMm(int positionAfterPoint) {
        return getValue(positionAfterPoint);
    }

    /**
     * The caller is responsible to retrive the right value, depending on which
     * unit is currently selected. This always returns a double in inches.
     * @return value converted in INCH.
     */
    public double getInches() {
        // A unit-name field (type -1) is not converted.
        double value = getValueWithoutUnit();
        if (type == MM ||
            type == LPM ||
            type == DPM) {
            value = mmToIn(value);
        }
        return value;
    }

    /**
     * The caller is responsible to retrive the right value, depending on which
     * unit is currently selected. This always returns a double in inches.
     *
     * @param positionAfterPoint Precision after the decimal point like 6, 2 , etc.
     *
     * @return value converted in INCH.
     */
    public double getInches(int positionAfterPoint) {
        double value = getValueWithoutUnit();
        if (type == MM ||
            type == LPM ||
            type == DPM) {
            value = mmToIn(value);
        }
        return BUtils.roundDouble(value, positionAfterPoint);
    }

    /**
     * Methods to retrive values. Get the range and unit - min, max.
     * @return the minimum value allowed (out of range).
     */
    public double getMinimum() {
        return min;
    }

    /**
     * Methods to retrive values. Get the range and unit - min, max.
     * @return the maximum value allowed (out of range).
     */
    public double getMaximum() {
        return max;
    }

    /**
     * Methods to retrive values. Get the range and unit - precision, default
     * value and allow out of range, unit type.
     * @return Returns the precision.
     */
    public int getPrecision() {
        return precision;
    }

    /**
     * Methods to retrive values. Get the range and unit - precision, default
     * value and allow out of range, unit type.
     * @return the value to display if out of range problem.
     */
    public double getDefaultValue() {
        return BUtils.stringToDouble(this.defValue);
    }

    /**
     * Methods to retrive values. Get the range and unit - precision, default
     * value and allow out of range, unit type.
     * @return the unit type.
     */
    public int getUnitType() {
        return type;
    }

    /**
     * Methods to retrive values. Get the range and unit - precision, default
     * value and allow out of range, unit type.
     * @return the unit name.
     */
    public String getUnit() {
        // In type mode the unit is read from the current text through the filter, not from a
        // stored field.
        if (type == -1) {
            return unit;
        }
        BTextFieldFilter filter = (BTextFieldFilter) getDocument();
        return filter.getUnit(getText());
    }

    /**
     * Adds the specified focus listener to receive focus events from this
     * component.
     *
     * @param l
     *            the focus listener
     */
    public void addUnitTextFieldFocusListener(FocusListener l) {
        // This replaces the tracked listener without removing the one before it.
        ufl = l;
        addFocusListener(ufl);
    }

    /**
     * Removes the specified focus listener so that it no longer receives focus
     * events from this component. This method performs no function, nor does it
     * throw an exception, if the listener specified by the argument was not
     * previously added to this component.
     *
     * @return the focus listener
     */
    public FocusListener removeUnitTextFieldFocusListener() {
        FocusListener focusListener = ufl;
        removeFocusListener(ufl);
        ufl = null;
        return focusListener;
    }

    //
    // PropertyChangeListener implementation. We just need to
    // know within our own panel when the out of range message
    // was shown. When true we don't show it again. When false
    // it gets shown. Then we reset back to false.
    //
    public void propertyChange(PropertyChangeEvent pce) {
        // Re-entrancy guard: showing the modal dialog can raise further property events, which are
        // ignored until the flag is reset.
        if (outOfRangeDialogFlag) {
            return;
        }

        String s = pce.getPropertyName();
        String str = null;
        if (s.equals("BUnitUtils_SET_DEF_VAL")) {
            str = defValMessage;
        }
        if (s.equals("BUnitUtils_SET_MIN_OR_MAX")) {
            str = minOrMaxMessage;
        }

        if (str != null) {
            // The flag is set before the dialog opens and cleared when it closes; if showing the
            // dialog throws, the flag stays set and no later warning appears.
            outOfRangeDialogFlag = true;
            double newMin = min;
            double newMax = max;
            if (type == INCH ||
                type == LPI ||
                type == DPI) {
                newMin = mmToIn(min);
                newMax = mmToIn(max);
            }
            // The unit suffix comes after the number and the result is trimmed, so an empty unit
            // leaves no trailing space.
            s = getUnit();
            if (s == null || s.length() == 0) {
                s = "";
            } else {
                s = " " + s;
            }
            Object[] args = {
                    (BUtils.doubleToString(newMin, precision) + s).trim(),
                    (BUtils.doubleToString(newMax, precision) + s).trim()
            };
            BOptionPane.showMessageDialog(JOptionPane.getFrameForComponent( this), MessageFormat.format(str, args), outOfRangeDialogTitle, JOptionPane.WARNING_MESSAGE);
            outOfRangeDialogFlag = false;
        }
    }

    /**
     * Sets the out of range dialog title.
     */
    public static void setOutOfRangeDialogTitle(String outOfRangeTitle) {
        BUnitTextField.outOfRangeDialogTitle = outOfRangeTitle;
    }

    /**
     * Sets the default out of range message.
     */
    public static void setDefaultValueMessage(String defaultValueMessage) {
        BUnitTextField.defValMessage = defaultValueMessage;
    }

    /**
     * Sets the min or max out of range message.
     */
    public static void setMinimumOrMaximumMessage(String minimumOrMaximumMessage) {
        BUnitTextField.minOrMaxMessage = minimumOrMaximumMessage;
    }

    /**
     * Save the object contents using default serialization.
     *
     * @param out The stream to store the state
     *
     * @exception IOException I/O error
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    /**
     * Read the field contents using default serialization.
     *
     * @param in The stream to read the state
     *
     * @exception ClassNotFoundException If class not found
     * @exception IOException If an I/O error occurs
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }
}
