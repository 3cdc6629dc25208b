/*
 * Window that takes two int arrays of CMYK values and can be positioned by a point or shown and
 * hidden.
 */
package com.obnetia.spire.jobprevieweditor;

import java.awt.Point;

public interface ICMYKWindowDouble {
    public void setCMYK(int[] c1, int[] c2);

    public void setVisible(Point p);

    public void setVisible(boolean visible);
}
