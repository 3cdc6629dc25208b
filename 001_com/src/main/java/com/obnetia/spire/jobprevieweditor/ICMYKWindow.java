/*
 * Window that shows CMYK values, can be positioned by two coordinates or a point, can be shown or
 * hidden, and receives separations as an Iterator.
 */
package com.obnetia.spire.jobprevieweditor;

import java.awt.Point;
import java.util.Iterator;

public interface ICMYKWindow {
    public void setCMYK(int c, int m, int y, int k);

    public void setVisible(int x1, int x2);

    public void setVisible(Point p);

    public void setVisible(boolean visible);

    public void setSeparations(Iterator separations);
}
