/*
 * Converts lengths between millimetres, inches and points, and turns JTextFields into numeric
 * inputs that know about units. Each initUnitTextField overload installs a BTextFieldFilter as the
 * field's document and sets a min/max tooltip. It then rewrites the field's current text in the
 * field's unit, attaches a UnitFocusAdapter and returns that adapter. The adapter keeps the
 * filter, unit, type, precision and default value, and reformats the text each time the field
 * loses focus, so callers keep the returned listener to pass to convert later. Each arithmetic
 * helper comes in a raw form and a form rounded by BUtils.roundDouble to a given number of
 * decimals.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.util.BUtils;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public class PFCUnitUtils {

    /**
     * Unit type codes. NONE marks a field that was set up by unit name rather than by type; for
     * such a field, convert scales typed inches or millimetres to points.
     */
    public static final int NONE    = -1;
    public static final int MM      = 0;
    public static final int INCH    = 1;
    public static final int PT      = 2;

    public static final double COEF_INCH_TO_MM  = 25.4;
    /**
     * Equals COEF_INCH_TO_PT divided by COEF_INCH_TO_MM (72 / 25.4), so mmToPt and ptToMm agree
     * with the inch conversions: 25.4 mm maps to about 72 pt.
     */
    public static final double COEF_MM_TO_PT    = 2.8346456693;
    public static final double COEF_INCH_TO_PT  = 72;

    /**
     * Indexed by the type codes MM, INCH and PT; gives the suffix shown after numbers and in the
     * tooltip.
     */
    private static final String[]   DEF_UNIT    = { "mm", "in", "pt" };
    private static final String[][] UNITS = {
        {"pt", "inch"},
        {"inch", "pt"},
        {"pt", "mm"},
        {"mm", "pt"}
    };

    public static boolean isValidUnitType(int type) {
        return (type >= 0) && (type < UNITS.length);
    }

    public static double inchesToMm(double value) {
        return value * COEF_INCH_TO_MM;
    }

    public static double inchesToMm(double value, int precision) {
        return BUtils.roundDouble(value * COEF_INCH_TO_MM, precision);
    }

    public static double mmToInches(double value) {
        return value / COEF_INCH_TO_MM;
    }

    public static double mmToInches(double value, int precision) {
        return BUtils.roundDouble(value / COEF_INCH_TO_MM, precision);
    }

    public static double ptToMm(double value) {
        return value / COEF_MM_TO_PT;
    }

    public static double ptToMm(double value, int precision) {
        return BUtils.roundDouble(value / COEF_MM_TO_PT, precision);
    }

    public static double mmToPt(double value) {
        return value * COEF_MM_TO_PT;
    }

    public static double mmToPt(double value, int precision) {
        return BUtils.roundDouble(value * COEF_MM_TO_PT, precision);
    }

    public static double ptToInch(double value) {
        return value / COEF_INCH_TO_PT;
    }

    public static double ptToInch(double value, int precision) {
        return BUtils.roundDouble(value / COEF_INCH_TO_PT, precision);
    }

    public static double inchesToPt(double value) {
        return value * COEF_INCH_TO_PT;
    }

    public static double inchesToPt(double value, int precision) {
        return BUtils.roundDouble(value * COEF_INCH_TO_PT, precision);
    }

    public static FocusListener initUnitTextField(
        JTextField textField, String unit,
        double min, double max, int precision, String defValue, boolean outOfRange
    ) {
        UnitFocusAdapter    fa      = null;
        BTextFieldFilter    tff     = new BTextFieldFilter(
            precision == 0 ? '2' : '4', min, max, precision
        );
        // A null unit becomes an empty string, so numbers are shown bare and the trim calls below
        // drop the trailing space.
        String              defUnit = (unit != null) ? unit : "";

        tff.setUnits(
            DEF_UNIT,
            new boolean[]   { true }, new double[]    { 1 }
        );
        tff.setTextComponent(textField);
        tff.setAllowOutOfRange(outOfRange);
        // The text is read before setDocument, because afterwards getText reads the newly
        // installed filter document; the saved text is then converted and put back through the
        // filter below.
        String text = textField.getText();
        textField.setDocument(tff);
        textField.setToolTipText(
            "Min = " + (BUtils.doubleToString(min, precision) + " " + defUnit).trim() + ", " +
            "Max = " + (BUtils.doubleToString(max, precision) + " " + defUnit).trim()
        );
        // With type NONE, a typed value in inches or mm is scaled to points unless its unit starts
        // with the given unit. An empty unit matches every suffix, so in that case nothing is
        // scaled.
        fa = new UnitFocusAdapter(tff, defUnit, NONE, precision, defValue);
        textField.setText(fa.convert(text));
        textField.addFocusListener(fa);

        return fa;
    }

    public static FocusListener initUnitTextField(
        JTextField textField, String unit,
        double min, double max, int precision, double defValue, boolean outOfRange
    ) {
        return initUnitTextField(textField, unit, min, max, precision, BUtils.doubleToString(defValue, precision), outOfRange);
    }

    public static FocusListener initUnitTextField(
        JTextField textField, int type, double min, double max,
        int precision, String defValue, boolean outOfRange
    ) {
        UnitFocusAdapter    fa      = null;

        // An invalid type returns null and leaves the field untouched, so callers must check for
        // null before passing the result to convert.
        if ((type < 0) || (type >= UNITS.length)) {
            return fa;
        }

        BTextFieldFilter    tff = new BTextFieldFilter(
            precision == 0 ? '2' : '4', min, max, precision
        );
        String              defUnit = DEF_UNIT[type];

        // The flag and factor arrays line up with DEF_UNIT by position, one entry for each of its
        // three units.
        tff.setUnits(
            DEF_UNIT,
            new boolean[]   { false, false, true },
            new double[]    { 0.35277777777669983, 1 / 72., 1 }
        );
        tff.setTextComponent(textField);
        tff.setAllowOutOfRange(outOfRange);
        String text = textField.getText();
        textField.setDocument(tff);
        textField.setToolTipText(
            "Min = " + (BUtils.doubleToString(min, precision) + " " + defUnit).trim() + ", " +
            "Max = " + (BUtils.doubleToString(max, precision) + " " + defUnit).trim()
        );
        fa = new UnitFocusAdapter(tff, defUnit, type, precision, defValue);
        textField.setText(fa.convert(text));
        textField.addFocusListener(fa);

        return fa;
    }

    public static FocusListener initUnitTextField(
        JTextField textField, int type, double min, double max,
        int precision, double defValue, boolean outOfRange
    ) {
        return initUnitTextField(
            textField, type, min, max, precision, BUtils.doubleToString(defValue, precision), outOfRange
        );
    }

    /**
     * The listener must be a non-null value returned by initUnitTextField; any other FocusListener
     * fails the cast, and null fails on the call.
     */
    public static String convert(FocusListener listener, String text) {
        UnitFocusAdapter    adapter = (UnitFocusAdapter)listener;

        return adapter.convert(text);
    }

    private static class UnitFocusAdapter implements FocusListener {

        private BTextFieldFilter    tff;
        private String              defUnit;
        private String              defValue;
        private int                 type;
        private int                 precision;

        public UnitFocusAdapter(
            BTextFieldFilter tff, String defUnit, int type, int precision, String defValue
        ) {
            this.tff = tff;
            this.defUnit = defUnit;
            this.type = type;
            this.precision = precision;
            this.defValue = defValue;
            // A blank default is stored as null, so convert yields an empty string rather than a
            // unit on its own.
            if ((this.defValue != null) && (this.defValue.trim().length() == 0)) {
                this.defValue = null;
            }
        }

        /**
         * Empty or invalid text falls back to the default plus the unit, so a default of "10" in
         * an mm field gives "10 mm". Otherwise the filter splits the number from the unit, the
         * number is scaled, and the result is formatted to the field's precision followed by its
         * unit. For example, "1 in" in an MM field becomes 25.4 formatted plus " mm".
         */
        public String convert(String text) {
            String  unit;
            double  number;

            text = text.trim();
            if ((text.length() == 0) || !tff.isValidUnit(text)) {
                return (defValue != null) ? (defValue + " " + defUnit).trim() : "";
            } else {
                number = BUtils.stringToDouble(tff.getNumberWithoutUnit(text));
                // Lowercasing lets "IN" or "Mm" match the prefixes below; both "inch" and "in"
                // match "in".
                unit = tff.getUnit(text).toLowerCase();
                if (unit.length() > 0) {
                    // A typed unit other than the field's own is scaled to the field's unit type,
                    // or to points when the type is NONE; for example "2 in" becomes 144 pt.
                    boolean isDefUnit = unit.startsWith(defUnit);
                    if (!isDefUnit) {
                        if (unit.startsWith("in")) {
                            number = (type == MM) ? PFCUnitUtils.inchesToMm(number) : number * PFCUnitUtils.COEF_INCH_TO_PT;
                        } else if (unit.startsWith("mm")) {
                            number = (type == INCH) ? PFCUnitUtils.mmToInches(number) : number * PFCUnitUtils.COEF_MM_TO_PT;
                        } else if (unit.startsWith("pt") && (type == MM || type == INCH)) {
                            number = (type == MM) ? PFCUnitUtils.ptToMm(number) : PFCUnitUtils.ptToInch(number);
                        }
                    }
                }
                return (BUtils.doubleToString(number, precision) + " " + defUnit).trim();
            }
        }

        public void focusGained(FocusEvent e) {
        }

        public void focusLost(FocusEvent e) {
            JTextField  textField   = (JTextField)e.getSource();
            String      text        = textField.getText();

            text = convert(text);
            // When the filter reports the value out of range, the text is left as typed, focus is
            // requested back to the field and a beep sounds.
            if (!tff.isOutOfRange()) {
                textField.setText(text);
            } else {
                textField.requestFocus();
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }

}
