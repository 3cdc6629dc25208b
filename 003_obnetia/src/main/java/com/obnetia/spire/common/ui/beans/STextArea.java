package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.text.Document;

/**
 * The <code>STextArea</code> class provides a pluggable look-and-feel 
 * for Spire applications.  
 * The <code>STextArea</code> provides a <code>getDefaultBorder</code> method, 
 * and adds <code>fixedWidth</code>, <code>fixedHeight</code>,
 * <code>minimumWidth</code> and <code>minimumHeight</code> properties.
 */

public class STextArea extends JTextArea implements Serializable {
	
	
	/**
	 * This is the key registered with UIManager in the static block, so the two must stay
	 * identical.
	 */
	private static final String uiClassID = "SpireTextAreadUI";
	public static final String FOCUS_PAINTED_CHANGED_PROPERTY = "focusPainted";
	
	private static final Border defaultFocusedBorder = BBorder
			.createTextFieldFocusedBorder();
	private static final Border defaultBorder = BBorder.createTextFieldBorder();
	private static final Border defaultLockedBorder = BBorder
			.createTextFieldLockedBorder();

	private boolean paintFocus = true;
	
    /**
     * A value of -1 or any non-positive value disables the setting, because getComputedDimension
     * checks only for values greater than 0.
     */
    private int fixedWidth = -1; // used to freeze the size of the component
    private int fixedHeight = -1; // used to freeze the size of the component
    private int minimumWidth = -1; // used to restrict the size of the component
    private int minimumHeight = -1; // used to restrict the size of the component
	
	private Border pressedBorder = null;
	private Border focusedBorder = defaultFocusedBorder;
	private Border lockedBorder = defaultLockedBorder;

    static {
        // The UI class is registered once when the class loads, before any instance asks UIManager
        // for its UI delegate.
        UIManager.put(uiClassID, "com.obnetia.spire.common.ui.plaf.STextAreaUI");
    }


    public STextArea() {
	this(null, null, 0, 0);
    }
    
    public STextArea(int rows, int columns) {
	this(null, null, rows, columns);
    }

    public STextArea(String text, int rows, int columns) {
        this(null, text, rows, columns);
    }
    
    public STextArea(String text) {
	this(null, text, 0, 0);
    }
    
    /**
     * Constructor. If no document is given, a
     * <code>DocumentWithoutTabs</code> is used.
     * @param doc
     * @param text
     * @param rows 
     * @param columns
     */
    public STextArea(Document doc, String text, int rows, int columns) {
        // A DocumentWithoutTabs is installed when no doc is passed in.
        super(doc != null ? doc : new DocumentWithoutTabs(), text, rows, columns);
        bInit();
    }

    public String getUIClassID() {
	return uiClassID;
    }
        
    /**
     * Return the fixed width setting
     * 
     * @return int the fixed width setting
     */
    public int getFixedWidth() {
        return fixedWidth;
    }

    /**
     * Set the fixed width. If positive, then the width of the component will be
     * fixed to this value.
     * 
     * @param width
     *            the fixed width. Any negative value implies that the fixed
     *            width is turned off.
     */
    public void setFixedWidth(int width) {
        int oldValue = fixedWidth;
        fixedWidth = width;
        firePropertyChange("fixedWidth", oldValue, fixedWidth);
    }

    /**
     * Return the fixed height setting
     * 
     * @return int the fixed height setting
     */
    public int getFixedHeight() {
        return fixedHeight;
    }

    /**
     * Set the fixed height. If positive, then the height of the component will
     * be fixed to this value.
     * 
     * @param height
     *            the fixed height. Any negative value implies that the fixed
     *            height is turned off.
     */
    public void setFixedHeight(int height) {
        int oldValue = fixedHeight;
        fixedHeight = height;
        firePropertyChange("fixedHeight", oldValue, fixedHeight);
    }

    /**
     * Return the minimum width setting
     * 
     * @return int the minimum width setting
     */
    public int getMinimumWidth() {
        return minimumWidth;
    }
    
    /**
     * Set the minimum width. If positive, then the component's minimum width will be
     * restricted to this value.
     * 
     * @param width
     *            the minimum width. Any negative value implies that the minimum
     *            width is turned off.
     */
    public void setMinimumWidth(int width) {
        int oldValue = minimumWidth;
        minimumWidth = width;
        firePropertyChange("minimumWidth", oldValue, minimumWidth);
    }

    /**
     * Return the minimum height setting
     * 
     * @return int the minimum height setting
     */
    public int getMinimumHeight() {
        return minimumHeight;
    }

    /**
     * Set the minimum height. If positive, then the component's minimum height will be
     * restricted to this value.
     * 
     * @param height
     *            the minimum height. Any negative value implies that the minimum
     *            height is turned off.
     */
    public void setMinimumHeight(int height) {
        int oldValue = minimumHeight;
        minimumHeight = height;
        firePropertyChange("minimumHeight", oldValue, minimumHeight);
    }
        
    public boolean isFocusPainted() {
        return paintFocus;
    }

    /**
     * Sets the <i>focusPainted</i> property. If the value changes while the
     * component has the focus, the component is revalidated and repainted.
     *
     * @param b  whether focus should be painted
     * @see #isFocusPainted
     */
    public void setFocusPainted(boolean b) {
        boolean oldValue = paintFocus;
        paintFocus = b;
        firePropertyChange(FOCUS_PAINTED_CHANGED_PROPERTY, oldValue, paintFocus);
        // The component is revalidated and repainted only when the value actually changes while
        // the component has focus.
        if (b != oldValue && hasFocus()) {
            this.revalidate();
            this.repaint();
        }
    }

	public void setPressedBorder(Border border) {
		Border oldBorder = pressedBorder;
		pressedBorder = border;
		firePropertyChange("pressedBorder", oldBorder, border);
		// Revalidation is needed only when the insets differ, which can change the layout size.
		// Repainting is needed on any change of border.
		if (border != oldBorder) {
			if (border == null || oldBorder == null
					|| !border.getBorderInsets(STextArea.this).equals(oldBorder
							.getBorderInsets(STextArea.this))) {
				revalidate();
			}
			repaint();
		}
	}

    public Border getPressedBorder() {
        return pressedBorder;
    }
    
	public void setFocusedBorder(Border border) {
		Border oldBorder = focusedBorder;
		focusedBorder = border;
		firePropertyChange("focusedBorder", oldBorder, border);
		if (border != oldBorder) {
			if (border == null || oldBorder == null
					|| !border.getBorderInsets(STextArea.this).equals(oldBorder
							.getBorderInsets(STextArea.this))) {
				revalidate();
			}
			repaint();
		}
	}

    public Border getFocusedBorder() {
        return focusedBorder;
    }

	public void setLockedBorder(Border border) {
		Border oldBorder = lockedBorder;
		lockedBorder = border;
		firePropertyChange("lockedBorder", oldBorder, border);
		if (border != oldBorder) {
			if (border == null || oldBorder == null
					|| !border.getBorderInsets(STextArea.this).equals(oldBorder
							.getBorderInsets(STextArea.this))) {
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
        return getComputedDimension(super.getPreferredSize());
    }

    public Dimension getMinimumSize() {
        return getComputedDimension(super.getMinimumSize());
    }

    public Dimension getMaximumSize() {
        return getComputedDimension(super.getMaximumSize());
    }

    /**
     * The Dimension returned by the superclass is modified in place. A fixed size takes precedence
     * over a minimum size on each axis.
     */
    private Dimension getComputedDimension(Dimension dim) {
        if (dim != null) {
            if (this.getFixedHeight() > 0) {
                dim.height = this.getFixedHeight();
            } else if (this.getMinimumHeight() > 0) {
                dim.height = Math.max(dim.height, this.getMinimumHeight());
            }
            if (this.getFixedWidth() > 0) {
                dim.width = this.getFixedWidth();
            } else if (this.getMinimumWidth() > 0) {
                dim.width = Math.max(dim.width, this.getMinimumWidth());
            }
        }
        return dim;
    }
    
    protected void bInit() {
		// The document given to the constructor, with its initial text, is kept.
		if (getDocument() == null) {
			setDocument(new DocumentWithoutTabs());  
		}
		setRequestFocusEnabled(true);
		setBorder(getDefaultBorder());
		setFont(BUI.getPlainFont());
		setFocusable(true);
		// An empty forward traversal key set stops Tab from moving the focus out of the text area.
		setFocusTraversalKeysEnabled(false);
		Set set = new HashSet();
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
    }
    
}
