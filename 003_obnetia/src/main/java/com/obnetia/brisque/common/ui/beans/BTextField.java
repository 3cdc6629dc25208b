/*
 * A Swing text field that installs its own look-and-feel key, shared border, plain font and a
 * fixed 20-pixel height when it is built, and lets callers pin or floor the width and height
 * reported to layout managers. Every constructor funnels into the three-argument one, which calls
 * bInit once the superclass exists. Bean-style setters store the new value and fire a property
 * change; the border setters also revalidate when insets may differ, then repaint. The preferred,
 * minimum and maximum size getters all pass the superclass size through getComputedDimension.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.Dimension;
import java.io.Serializable;

import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.Document;

public class BTextField extends JTextField implements Serializable {

    /**
     * Swing's UIManager resolves the look-and-feel delegate through the value getUIClassID
     * returns, so this key selects the UI class.
     */
    private final static String uiClassID = "BrisqueTextFieldUI";

    public static final String FOCUS_PAINTED_CHANGED_PROPERTY = "focusPainted";

    /**
     * Created once and shared by every instance; the border setters replace the per-instance
     * references, never these.
     */
    private static final Border defaultFocusedBorder = BBorder.createTextFieldFocusedBorder();
    private static final Border defaultBorder = BBorder.createTextFieldBorder();
    private static final Border defaultLockedBorder = BBorder.createTextFieldLockedBorder();

    private boolean paintFocus = true;

    /**
     * -1 marks a size as unset, and getComputedDimension ignores any value of zero or less.
     */
    private int fixedWidth = -1;
    private int fixedHeight = -1;
    private int minimumWidth = -1;
    private int minimumHeight = -1;

    private Border pressedBorder = null;
    private Border focusedBorder = defaultFocusedBorder;
    private Border lockedBorder = defaultLockedBorder;


    public BTextField() {
        this(null, null, 0);
    }

    public BTextField(int columns) {
        this(null, null, columns);
    }

    public BTextField(String text, int columns) {
        this(null, text, columns);
    }

    public BTextField(String text) {
        this(null, text, 0);
    }

    public BTextField(Document doc, String text, int columns) {
        super(doc, text, columns);
        bInit();
    }

    public String getUIClassID() {
        return uiClassID;
    }

    /**
     * Sets the cursor at the beginning after setting the text.
     *
     * @param text
     *            The text to be displayed
     */
    public void setText(String text) {
        // Moving the caret to the start makes a long value show its beginning rather than its end.
        super.setText(text);
        setCaretPosition(0);
    }

    public int getFixedWidth() { return fixedWidth; }

    public void setFixedWidth(int width) {
        int oldValue = fixedWidth;
        fixedWidth = width;
        firePropertyChange("fixedWidth", oldValue, fixedWidth);
    }

    public int getFixedHeight() {
        return fixedHeight;
    }

    public void setFixedHeight(int height) {
        int oldValue = fixedHeight;
        fixedHeight = height;
        firePropertyChange("fixedHeight", oldValue, fixedHeight);
    }

    public int getMinimumWidth() {
        return minimumWidth;
    }

    public void setMinimumWidth(int width) {
        int oldValue = minimumWidth;
        minimumWidth = width;
        firePropertyChange("minimumWidth", oldValue, minimumWidth);
    }

    public int getMinimumHeight() {
        return minimumHeight;
    }

    public void setMinimumHeight(int height) {
        int oldValue = minimumHeight;
        minimumHeight = height;
        firePropertyChange("minimumHeight", oldValue, minimumHeight);
    }

    public boolean isFocusPainted() {
        return paintFocus;
    }

    public void setFocusPainted(boolean focusPainted) {
        boolean oldValue = this.paintFocus;
        this.paintFocus = focusPainted;
        firePropertyChange(FOCUS_PAINTED_CHANGED_PROPERTY, oldValue, this.paintFocus);
        // Focus painting is only visible while the field has focus, so an unfocused field needs no
        // refresh, and an unchanged value skips the work entirely.
        if (focusPainted != oldValue) {
            if (this.hasFocus()) {
                revalidate();
                repaint();
            }
        }
    }

    public void setPressedBorder(Border border) {
        Border oldBorder = this.pressedBorder;
        this.pressedBorder = border;
        firePropertyChange("pressedBorder", oldBorder, border);

        // Borders are compared by reference, so an equal but distinct border still repaints.
        // Layout is redone only when either side is null or the insets differ, because only insets
        // change the size; swapping two borders that both have 2-pixel insets just repaints.
        if (border != oldBorder) {
            if (border == null || oldBorder == null ||
                !border.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))) {
                revalidate();
            }
            repaint();
        }
    }

    public Border getPressedBorder() {
        return pressedBorder;
    }

    public void setFocusedBorder(Border border) {
        Border oldBorder = this.focusedBorder;
        this.focusedBorder = border;
        firePropertyChange("focusedBorder", oldBorder, border);

        if (border != oldBorder) {
            if (border == null || oldBorder == null ||
                !border.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))) {
                revalidate();
            }
            repaint();
        }
    }

    public Border getFocusedBorder() {
        return focusedBorder;
    }

    public void setLockedBorder(Border border) {
        Border oldBorder = this.lockedBorder;
        this.lockedBorder = border;
        firePropertyChange("lockedBorder", oldBorder, border);

        if (border != oldBorder) {
            if (border == null || oldBorder == null ||
                !border.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))) {
                revalidate();
            }
            repaint();
        }
    }

    public Border getLockedBorder() {
        return lockedBorder;
    }

    public Border getDefaultBorder() {
        return defaultBorder;
    }

    public Dimension getPreferredSize() {
        // All three size getters apply the same adjustment, so a fixed width pins the preferred,
        // minimum and maximum widths alike.
        return getComputedDimension(super.getPreferredSize());
    }

    public Dimension getMinimumSize() {
        return getComputedDimension(super.getMinimumSize());
    }

    public Dimension getMaximumSize() {
        return getComputedDimension(super.getMaximumSize());
    }

    /**
     * Fixed values win over minimum ones. A superclass size of 120x18 with fixedHeight 20 and
     * minimumWidth 150 becomes 150x20; with minimumWidth 100 the width stays 120. A null dimension
     * is returned unchanged.
     */
    private Dimension getComputedDimension(Dimension dimension) {
        if (dimension != null) {
            if (getFixedHeight() > 0) {
                dimension.height = getFixedHeight();
            } else if (getMinimumHeight() > 0) {
                dimension.height = Math.max(dimension.height, getMinimumHeight());
            }
            if (getFixedWidth() > 0) {
                dimension.width = getFixedWidth();
            } else if (getMinimumWidth() > 0) {
                dimension.width = Math.max(dimension.width, getMinimumWidth());
            }
        }

        return dimension;
    }

    /**
     * Set default properties for the ui.
     * <p>
     * Note: This method should be called from the constructors only.
     * </p>
     */
    protected void bInit() {
        setRequestFocusEnabled(true);
        setBorder(getDefaultBorder());
        setFont(BUI.getPlainFont());

        // Each field therefore starts 20 pixels tall; setting the fixed height to zero or less
        // restores the superclass heights unless a minimum height applies.
        setFixedHeight(20);
    }
}
