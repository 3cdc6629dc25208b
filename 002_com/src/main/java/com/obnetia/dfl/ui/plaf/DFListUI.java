/*
 * Installs a list UI that repaints a list, and the scroll pane around it if there is one, each
 * time the list gains or loses keyboard focus. It also reads a focus colour from the look-and-feel
 * defaults.
 */
package com.obnetia.dfl.ui.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

/**
 * Basic UI implementation for JList.
 */
public class DFListUI extends BasicListUI 
{

    /**
     * Read from the UIManager defaults once for each UI instance, when that instance is created.
     */
    private Color focusColor = UIManager.getColor("DFComponent.focus");

    /**
     * Each call adds a new focus listener to the given list and returns a fresh UI, so no two
     * lists share a UI instance.
     */
    public static ComponentUI createUI(JComponent list) 	{
        
        // repaint the list, and the enclosing scroll pane if any, whenever focus changes
        list.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent ev) {
                JComponent src = (JComponent)ev.getSource();
                Component parent = src.getParent();
                // This matches only a list whose direct parent is a viewport; a list with any
                // other parent repaints only itself.
                if(parent instanceof JViewport){
                    parent.getParent().repaint();
                }
                src.repaint();
            }

            public void focusLost(FocusEvent ev) {
                JComponent src = (JComponent)ev.getSource();
                Component parent = src.getParent();
                if(parent instanceof JViewport){
                    parent.getParent().repaint();
                }
                src.repaint();
            }
        });
        return new DFListUI();
    }    
    
    
}
