package com.obnetia.pos.imposition.common.impositiondata;

import com.obnetia.pos.imposition.ImpositionInput;
import com.obnetia.pos.imposition.Layout;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The result of an imposition computed for a job (ImpositionDataFactory): its input, the size of
 * the sheet the job prints on and the size the imposition needs (mm), the number of sheets and
 * the scale. A conflict is a required size larger than the sheet. Sizes are also given in the
 * units the user works in (Preferences: mm, else inches), with their captions.
 */
public class ImpositionData {
    /**
     * mm / 25.4 gives inches: a 297 mm sheet shows as 11.69 with two decimals.
     */
    public static final double MM_PER_INCH = 25.4;

    /**
     * Loaded once, in the locale that is the default when the class loads; a later locale change
     * leaves the captions as they were.
     */
    private static ResourceBundle m_resourceBundle = ResourceBundle.getBundle(
            "com.obnetia.pos.imposition.common.lang.ImpositionBuilderRes", Locale.getDefault());

    private ImpositionInput m_impositionInput;
    private double m_sheetWidth;
    private double m_sheetHeight;
    private double m_requiredSheetWidth;
    private double m_requiredSheetHeight;
    private int m_sheetNumber;
    private boolean m_isVIJob;
    /**
     * 1 means no scaling until setImpositionScale is called.
     */
    private float m_impositionScale = 1.0f;

    public ImpositionData(ImpositionInput impositionInput, double sheetWidth, double sheetHeight,
                          double requiredSheetWidth, double requiredSheetHeight, int sheetNumber, boolean isVIJob) {
        m_impositionInput = impositionInput;
        m_sheetWidth = sheetWidth;
        m_sheetHeight = sheetHeight;
        m_requiredSheetWidth = requiredSheetWidth;
        m_requiredSheetHeight = requiredSheetHeight;
        m_sheetNumber = sheetNumber;
        m_isVIJob = isVIJob;
    }

    public ImpositionInput getImpositionInput() {
        return m_impositionInput;
    }

    /**
     * A shallow copy of the input (the template and values shared), to change without touching it.
     */
    public ImpositionInput getClonedImpositionInput(ImpositionInput impositionInput) {
        // Clones the argument, not this object's input; null gives null.
        return (impositionInput == null) ? null : (ImpositionInput) impositionInput.clone();
    }

    public boolean isDuplex() {
        // Needs the object to have been built with a non-null input.
        return m_impositionInput.isDuplex();
    }

    public boolean isVIJob() {
        return m_isVIJob;
    }

    public int getSheetNumber() {
        return m_sheetNumber;
    }

    public void setImpositionScale(float impositionScale) {
        m_impositionScale = impositionScale;
    }

    /**
     * True when the imposition needs a sheet larger than the job's
     */
    public boolean getIsConflict() {
        // Either side larger is a conflict, and equal sizes fit. The comparison is in mm, so the
        // units setting never changes it: 320 x 450 required on a 330 x 440 sheet conflicts by its
        // height.
        return m_requiredSheetWidth > m_sheetWidth || m_requiredSheetHeight > m_sheetHeight;
    }

    public double getSheetWidthInMM() {
        return m_sheetWidth;
    }

    public double getSheetHeightInMM() {
        return m_sheetHeight;
    }

    public double getRequiredSheetWidthInMM() {
        return m_requiredSheetWidth;
    }

    public double getRequiredSheetHeightInMM() {
        return m_requiredSheetHeight;
    }

    public double getSheetWidth() {
        return toUserUnits(m_sheetWidth);
    }

    public double getSheetHeight() {
        return toUserUnits(m_sheetHeight);
    }

    public double getRequiredSheetWidth() {
        return toUserUnits(m_requiredSheetWidth);
    }

    public double getRequiredSheetHeight() {
        return toUserUnits(m_requiredSheetHeight);
    }

    /**
     * The decimals the sizes are shown with: none in mm, two in inches
     */
    public int getDecimalPrecision() {
        return isMMUnits() ? 0 : 2;
    }

    public String getSheetRes() {
        return m_resourceBundle.getString("Sheet");
    }

    public String getRequestedPrintRes() {
        return m_resourceBundle.getString("Requested_Print");
    }

    /**
     * "Height (mm)": the caption with the units the sizes are shown in
     */
    public String getHeightRes() {
        return MessageFormat.format(m_resourceBundle.getString("Height"), new Object[] {getUnitsRes()});
    }

    public String getWidthRes() {
        return MessageFormat.format(m_resourceBundle.getString("Width"), new Object[] {getUnitsRes()});
    }

    protected String getUnitsRes() {
        // Uses the same unit test as toUserUnits, so the captions match the values shown.
        return m_resourceBundle.getString(isMMUnits() ? "mm" : "inch");
    }

    /**
     * Takes the sheet the rotated layout needs as the required size.
     */
    public void updateSizesAfterRotate(Layout layout) {
        // A null layout, a null size or one with fewer than two values keeps the required size as
        // it was; [0] is the width, [1] the height.
        double[] required = (layout == null) ? null : layout.getRequiredPaperSize();
        if (required != null && required.length > 1) {
            m_requiredSheetWidth = required[0];
            m_requiredSheetHeight = required[1];
        }
    }

    protected double toUserUnits(double mm) {
        // A 330 mm sheet shows as 12.99 in inches.
        return isMMUnits() ? mm : mm / MM_PER_INCH;
    }

    protected boolean isMMUnits() {
        Preferences preferences = Preferences.getInstance();
        // Without preferences, sizes stay in mm.
        return (preferences == null) || preferences.getIsMMUnits();
    }
}
