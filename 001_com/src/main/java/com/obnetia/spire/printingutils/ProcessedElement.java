/*
 * Base for elements that are laid out against a printable width before drawing.
 */
package com.obnetia.spire.printingutils;

import java.awt.Graphics;

public abstract class ProcessedElement {
    
    abstract public void doPreformatting(int area_width, Graphics g);
    
}
