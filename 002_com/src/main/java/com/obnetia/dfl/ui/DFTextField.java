package com.obnetia.dfl.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.Document;

/**
 * DFTextField.java
 *
 * Components:
 *  com.obnetia.dfl.ui.DFTextField
 *
 * Properties:
 *  DFComponent.focus
 */
public class DFTextField extends JTextField {
    private static final String uiClassID = "DFTextFieldUI";
    
    /**
     * Looked up once per instance; a null colour here would leave the graphics colour unchanged.
     */
    private Color focusColor = 
        UIManager.getColor("DFComponent.focus");
    
    /**
     * Indicates whether this component is currently focused.
     */
    private boolean focused = false;
    
    /**
     * Constructs a new TextField.
     */
    public DFTextField() {
        super();
        registerFocusRenderer();
    }
    
    /**
     * Constructs a new TextField that uses the given text storage model
     * and the given number of columns.  This is the constructor 
     * through which the other constructors feed.
     *
     * @param doc the text storage to use; if this is null, a default will be provided by calling the <code>createDefaultModel</code>
     * @param text the initial string to display, or null
     * @param columns the number of columns to use to calculate the preferred width >= 0; if columns is set to zero, the preferred width will be whatever naturally results from the component implementation
     */
    public DFTextField(Document doc, String text, int columns) {
        super(doc, text, columns);
        registerFocusRenderer();
    }
    
    /**
     * Constructs a new empty TextField with a specified number of columns. A default model is created, and the initial string is set to null.
     *
     * @param columns the number of columns to use to calculate the preferred width; if columns is set to zero, the preferred width will be whatever naturally results from the component implementation
     */
    public DFTextField(int columns) {
        super(columns);
        registerFocusRenderer();
    }
    
    /**
     * Constructs a new TextField initialized with the specified text. 
     * A default model is created.
     *
     * @param text the text to be displayed, or null
     */
    public DFTextField(String text) {
        super(text);
        registerFocusRenderer();
    }
    
    /**
     * Constructs a new TextField initialized with the specified text and columns. 
     * A default model is created.
     *
     * @param text the text to be displayed, or null
     * @param columns the number of columns to use to calculate the preferred width; if columns is set to zero, the preferred width will be whatever naturally results from the component implementation
     */
    public DFTextField(String text, int columns) {
        super(text, columns);
        registerFocusRenderer();
    }
    
    /**
     * Overrided.
     */
    public String getUIClassID() {
        // Makes UIManager look up the "DFTextFieldUI" delegate.
        return uiClassID;
    }
    
    private void registerFocusRenderer() {
        addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent ev) {
                focused = true;
                // Repaints so the focus frame appears or disappears at once.
                DFTextField.this.repaint();
            }
            
            public void focusLost(FocusEvent ev) {
                focused = false;
                DFTextField.this.repaint();
            }
        });
    }
    
    /**
     * Overrided.
     */
    public void paint(Graphics g) {
        super.paint(g);
        if (focused) {
            paintFocus(g);
        }
    }
    
    private void paintFocus(Graphics g) {
        getSize();
        Color old = g.getColor();
        
        int w = getWidth();
        int h = getHeight();
        
        g.setColor(focusColor);
        // Two nested 1 px rectangles form a 2 px focus frame inside the bounds. The -1 and -3 keep
        // the right and bottom edges inside the component.
        g.drawRect(0, 0, w - 1, h - 1);
        g.drawRect(1, 1, w - 3, h - 3);
        
        g.setColor(old);
    }
}
