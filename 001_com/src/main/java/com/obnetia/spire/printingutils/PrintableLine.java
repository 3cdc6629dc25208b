/*
 * Holds one line of text with an integer style; both are fixed at construction, and as a
 * PrintableElement it can be placed wherever printable elements are expected.
 */
package com.obnetia.spire.printingutils;

import java.io.Serializable;

public class PrintableLine implements PrintableElement, Serializable {

  private  int style;
  private  String line;

  public PrintableLine(String line, int style) {
    this.style = style;
    this.line = line;
  }

  public int getStyle() {
    return  style;
  }

  public String   getLine() {
    return  line;
  }
}
