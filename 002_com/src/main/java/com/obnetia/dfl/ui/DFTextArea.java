package com.obnetia.dfl.ui;

import com.obnetia.dfl.ui.plaf.DFBorders;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.text.Document;

/**
 * DFTextArea.java
 *
 * Components:
 *  com.obnetia.dfl.ui.DFTextArea
 *
 * Properties:
 *  DFComponent.focus
 */
public class DFTextArea extends JTextArea {
    private static final String uiClassID = "DFTextAreaUI";
    
    /**
     * Read from UIManager once, when the field is set. A change to the look and feel later is not
     * picked up.
     */
    private Color focusColor = 
        (Color)UIManager.getColor("DFComponent.focus");
    
    /**
     * Indicates whether this component is currently focused.
     */
    private boolean focused = false;
    
    /**
     * Constructs a new TextArea.
     */
    public DFTextArea() {
        super();
        registerFocusRenderer();
    }
    
    /**
     * Constructs a new TextArea with the specified document model, text and number of rows and columns.
     * 
     * @param doc the model to use
     */
    public DFTextArea(Document doc, String text, int rows, int columns) {
        super(doc, text, rows, columns);
        registerFocusRenderer();
    }

    /**
     * Constructs a new empty TextArea with the specified number of rows and columns.
     */
    public DFTextArea(int rows, int columns) {
        super(rows, columns);
        registerFocusRenderer();
    }
    
    /**
     * Constructs a new TextArea with the specified text displayed.
     *
     * @param text the text to be displayed, or null
     */
    public DFTextArea(String text) {
        super(text);
        registerFocusRenderer();
    }
    
    /**
     * Constructs a new TextArea with the specified text and number of rows and columns.
     *
     * @param text the text to be displayed, or null
     * @param rows the number of rows >= 0
     * @param columns the number of columns >= 0
     */
    public DFTextArea(String text, int rows, int columns) {
        super(text, rows, columns);
        registerFocusRenderer();
    }
    
    /**
     * Overrided.
     */
    public String getUIClassID() {
        // Ties this component to the "DFTextAreaUI" delegate registered in UIManager.
        return uiClassID;
    }
    
    private void registerFocusRenderer() {
        addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent ev) {
                focused = true;

                Component parent = getParent(); 
                // Inside a scroll pane the focus look belongs to the JScrollPane border, so the
                // scroll pane is repainted. Any border type of the scroll pane is accepted.
                if (parent instanceof JViewport) {
                    javax.swing.border.Border border = 
                        ((JScrollPane)parent.getParent()).getBorder();

                    parent.getParent().repaint();
                }

                DFTextArea.this.repaint();
            }
            
            public void focusLost(FocusEvent ev) {
                focused = false;

                Component parent = getParent();
                if (parent instanceof JViewport) {
                    javax.swing.border.Border border = 
                        ((JScrollPane)parent.getParent()).getBorder();
                    
                    parent.getParent().repaint();
                }
                
                DFTextArea.this.repaint();
            }
        });
    }
    
    /**
     * Overrided.
     */
    public void paint(Graphics g) {
        // The focus frame is drawn after the normal paint so it lies on top of the content and the
        // border.
        super.paint(g);
        if (focused) {
            paintFocus(g);
        }
    }
    
    private void paintFocus(Graphics g) {
        Color old = g.getColor();
        
        int w = getWidth();
        int h = getHeight();
        
        g.setColor(focusColor);
        
        Component parent = getParent(); 
        // The double focus rectangle is drawn only when not in a viewport, since the scroll pane
        // border shows focus there.
        if (!(parent instanceof JViewport)) {
            g.drawRect(0, 0, w - 1, h - 1);
            g.drawRect(1, 1, w - 3, h - 3);
        }
        
        g.setColor(old);
    }
}
