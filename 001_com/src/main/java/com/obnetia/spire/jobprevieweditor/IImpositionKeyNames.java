/*
 * String keys for imposition settings: the method, z sorting, sheet size, width, height and
 * leading edge, gutter, margin, spine trim, the trim size and dimensions, and the template name.
 */
package com.obnetia.spire.jobprevieweditor;

public interface IImpositionKeyNames {
    /**
     * Keys are matched by their exact text, so changing a string value changes the key itself
     * while the constant name stays the same; each value therefore has to stay as written.
     */
    static final public String IMP_METHOD = "ImpositionMethod";
    static final public String IMP_ZSORT = "impositionZSorting";
    static final public String IMP_SHEETH = "ImpositionSheetHeight";
    static final public String IMP_SHEET_SIZE = "ImpositionSheetSize";
    static final public String IMP_SHEETW = "ImpositionSheetWidth";
    static final public String IMP_SHEET_LEADING = "ImpositionSheetLeadingEdge";
    static final public String IMP_GUTTER = "ImpositionGutterSize";
    static final public String IMP_MARGIN = "ImpositionMarginSize";
    static final public String IMP_SPINE = "ImpositionSpineTrimSize";
    static final public String IMP_TRIM_SIZE = "ImpositionTrimSize";
    static final public String IMP_TRIM_H = "ImpositionTrimHeight";
    static final public String IMP_TRIM_W = "ImpositionTrimWidth";
    static final public String IMP_TEMPLATE = "TemplateName";
}
