package com.obnetia.spire.jobprevieweditor;

import java.awt.BorderLayout;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The sheet information of an imposed job: sheet and trim size, imposition method, margins,
 * gutters and spine trim size. A subclass lays the labels out and gives their texts in
 * initStrings.
 */
public abstract class SheetInfoBasePanel extends JPanel implements ISheetInfoView
{
    protected String SHEET_STR = "Sheet size: ";
    protected String TRIM_STR = "Trim size: ";
    protected String MARGINS_STR = "Margins: ";
    protected String GUTTER_STR = "Gutters: ";
    protected String SPINE_STR = "Spine trim size: ";
    protected String METHOD_SR_STR = "Step & Repeat";
    protected String METHOD_SS_STR = "Saddle Stitch";
    protected String METHOD_PB_STR = "Perfect Bound";
    protected String METHOD_ZS_STR = "Cut&Stack";
    protected String METHOD_SC_STR = "Step & Continue";

    protected BorderLayout borderLayout1 = new BorderLayout();
    protected JPanel jPanel1 = new JPanel();
    protected JPanel jPanel2 = new JPanel();
    protected JLabel titleLabel = new JLabel();
    protected JLabel sheetSizeLabel = new JLabel();
    protected JLabel trimSizeLabel = new JLabel();
    protected JLabel templateLabel = new JLabel();
    protected JLabel marginsLabel = new JLabel();
    protected JLabel gutterLabel = new JLabel();
    protected JLabel spineLabel = new JLabel();

    public SheetInfoBasePanel()
    {
        // This runs inside the superclass constructor, before any subclass field initializers.
        // initStrings must not read subclass fields, and a subclass field with an initializer that
        // it sets here is overwritten afterwards. This class's own string fields are already set,
        // so initStrings can replace them.
        initStrings();
    }

    protected abstract void initStrings();

    /**
     * The imposition of the job: SheetSize, TrimSize, Margins, Gutters, SpineTrimSize (texts)
     * and ImpositionMethod (1 step and repeat, 2 saddle stitch, 3 perfect bound, 4 cut and stack,
     * 5 step and continue).
     */
    public void setInfo(Hashtable info)
    {
        sheetSizeLabel.setText(SHEET_STR + text(info, "SheetSize"));
        trimSizeLabel.setText(TRIM_STR + text(info, "TrimSize"));
        marginsLabel.setText(MARGINS_STR + text(info, "Margins"));
        gutterLabel.setText(GUTTER_STR + text(info, "Gutters"));
        spineLabel.setText(SPINE_STR + text(info, "SpineTrimSize"));
        // Element 0 is empty so that the method codes 1 to 5 index the array directly.
        String[] methods = {"", METHOD_SR_STR, METHOD_SS_STR, METHOD_PB_STR, METHOD_ZS_STR, METHOD_SC_STR};
        Object method = info.get("ImpositionMethod");
        // A missing or non-Integer method counts as 0 and leaves the method label empty, as does
        // any code outside 1 to 5.
        int m = (method instanceof Integer) ? ((Integer) method).intValue() : 0;
        templateLabel.setText((m > 0 && m < methods.length) ? methods[m] : "");
    }

    /**
     * A missing key gives an empty text, so the label shows only its prefix. info itself must not
     * be null.
     */
    private static String text(Hashtable info, String key)
    {
        Object value = info.get(key);
        return value == null ? "" : value.toString();
    }
}
