/*
 * Holds a named sheet width and height in a mutable point, built from values or parsed from a
 * configuration string.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.layoutSetup;

import java.awt.geom.Point2D;

class PresetSizeData{

  private String name;
  private Point2D.Double size = new Point2D.Double();

  /**
   * Keeps the given point itself, so setSizeX and setSizeY also change the caller's object.
   */
  PresetSizeData(String name, Point2D.Double size) {
    this.name = name;
    this.size = size;
  }

  PresetSizeData(String name, double sizeX, double sizeY) {
    this.name = name;
    this.size.x = sizeX;
    this.size.y = sizeY;
  }

  // parses an entry of the form "name - width x height"
  PresetSizeData(String inString) {
    // Splits at the last '-' and the last 'x', with one space on each side. For example, "A4 - 210
    // x 297" gives the name "A4", width 210 and height 297.
    int firstSpace = inString.lastIndexOf('-');
    int secondSpace = inString.lastIndexOf('x');
    this.name = inString.substring(0, firstSpace - 1);
    String sizeXstring = inString.substring(firstSpace + 2, secondSpace - 1);
    String sizeYstring = inString.substring(secondSpace + 2, inString.length());
    this.size.y = Double.parseDouble(sizeYstring);
    this.size.x = Double.parseDouble(sizeXstring);
  }

  String getName() {
    return name;
  }

  Point2D.Double getSize() {
    return size;
  }

  void setSizeX(double sizeX) {
    this.size.x = sizeX;
  }

  void setSizeY(double sizeY) {
    this.size.y = sizeY;
  }

}
