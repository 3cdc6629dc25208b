/*
 * Holds the settings one separation carries into output, together with a table of versions, each
 * with its own on flag, and an ordered list of separations merged into it. New instances start
 * switched on, at 100 for both scales and blue line, with "None" for handling and super
 * separation, as a base separation and white. Version and merge names are handed out as new
 * arrays, with null in place of an empty one. Color is taken either from a job node or from the
 * name.
 */
package com.obnetia.brisque.common.output.separation;

import com.obnetia.brisque.common.output.pi.PINode;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SeparationParam {

    private double scaleY;
    private double scaleX;
    private int blueLine;
    private String swap;
    private boolean on;
    private String name;
    private String sepHandling;
    /**
     * Version name to Boolean on flag; a name absent from the table counts as off.
     */
    private Hashtable verTable;
    /**
     * Merge separation names in insertion order; duplicates are allowed.
     */
    private Vector mergeList;
    /**
     * "None" or an empty string both mean no super separation, as isHasSuperSep checks.
     */
    private String superSep;
    private boolean isBaseSep;
    private Color color;
    /**
     * Stays 0 until setSerialNumber is called.
     */
    private int serialNumber;

    public SeparationParam() {
        scaleX = 100;
        scaleY = 100;
        blueLine = 100;
        on = true;
        sepHandling = "None";
        verTable = new Hashtable();
        mergeList = new Vector();
        superSep = "None";
        isBaseSep = true;
        color = new Color(255, 255, 255);
    }

    /**
     * swap starts equal to the name, so by default the separation swaps to itself.
     */
    public SeparationParam(String sep) {
        this();
        name = sep;
        swap = sep;
    }

    /**
     * Scale X
     *
     */
    public double getScaleX() {
        return this.scaleX;
    }

    public void setScaleX(double scaleX) {
        this.scaleX = scaleX;
    }

    /**
     * Scale Y
     *
     */

    public void setScaleY(double scaleY) {
        this.scaleY = scaleY;
    }

    public double getScaleY() {
        return this.scaleY;
    }

    /**
     * Blue line value
     *
     */
    public void setBlueLine(int blueLine) {
        this.blueLine = blueLine;
    }

    public int getBlueLine() {
        return this.blueLine;
    }

    /**
     * Separation after swap
     *
     */
    public void setSwap(String swap) {
        this.swap = swap;
    }

    public String getSwap() {
        return this.swap;
    }

    /**
     * Separation is on or not
     *
     */
    public void setOn(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return this.on;
    }

    /**
     * Name of separation
     *
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Separation handling, default is None
     *
     */
    public String getSepHandling() {
        return this.sepHandling;
    }

    public void setSepHandling(String sepHandling) {
        this.sepHandling = sepHandling;
    }

    /**
     * Super Separation to which separation belongs, default is None
     *
     */
    public String getSuperSep() {
        return this.superSep;
    }

    public void setSuperSep(String superSep) {
        // An empty string is ignored and the current value stays; passing "None" clears the super
        // separation, and null throws NullPointerException from equals.
        if (superSep.equals("")) {
            return;
        }
        this.superSep = superSep;
    }

    /**
     * Color of separation
     *
     */
    public Color getColor() {
        return this.color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * Serial number of separation
     *
     */
    public int getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * get versions separation has
     *
     */
    public String[] GetVersionList() {
        // Returns the version names in Hashtable key order, which is unspecified, or null rather
        // than an empty array when there are none.
        String[] verList = null;
        if (verTable.size() > 0) {
            verList = new String[verTable.size()];
            int i = 0;
            for (Enumeration e = verTable.keys(); e.hasMoreElements();) {
                verList[i] = (String) e.nextElement();
                i++;
            }
            return verList;
        }
        return null;
    }

    /**
     * Collects the versions whose flag is true; returns null, not an empty array, when none is on,
     * including when there are no versions at all.
     */
    public String[] getVersionOnList() {
        Vector verOnList = new Vector();
        String ver;
        for (Enumeration e = verTable.keys(); e.hasMoreElements();) {
            ver = (String) e.nextElement();
            if (IsVersionOn(ver)) {
                verOnList.addElement(ver);
            }
        }
        if (verOnList.size() > 0) {
            String[] verOnArr = new String[verOnList.size()];
            int i = 0;
            for (Enumeration e = verOnList.elements(); e.hasMoreElements();) {
                verOnArr[i] = (String) e.nextElement();
                i++;
            }
            return verOnArr;
        }
        return null;
    }

    public int getVersionCount() {
        return verTable.size();
    }

    /**
     * Counts the same versions getVersionOnList returns, so it is 0 exactly when that method
     * returns null.
     */
    public int getVersionOnCount() {
        int count = 0;
        String ver;
        for (Enumeration e = verTable.keys(); e.hasMoreElements();) {
            ver = (String) e.nextElement();
            if (IsVersionOn(ver)) {
                count++;
            }
        }
        return count;
    }

    /**
     * add version to separation
     *
     */
    public void AddVersion(String verName) {
        // Adding a version that already exists replaces its flag with true, switching it back on.
        verTable.put(verName, new Boolean(true));
    }

    /**
     * is version on
     *
     */
    public boolean IsVersionOn(String verName) {
        Boolean bRet = (Boolean) verTable.get(verName);
        if (bRet != null) {
            return bRet.booleanValue();
        } else {
            return false;
        }
    }

    /**
     * set version on
     *
     */
    public void SetVersionOn(String verName, boolean bOn) {
        // Versions not in the table are ignored, so this cannot add a version; only AddVersion
        // can.
        if (verTable.containsKey(verName)) {
            verTable.put(verName, new Boolean(bOn));
        }
    }

    public boolean IsHasVersion() {
        return (verTable.size() > 0);
    }

    /**
     * get merge separations
     *
     */
    public String[] GetMergeList() {
        String[] mergArr = null;
        if (mergeList.size() > 0) {
            mergArr = new String[mergeList.size()];
            int i = 0;
            for (Enumeration e = mergeList.elements(); e.hasMoreElements();) {
                mergArr[i] = (String) e.nextElement();
                i++;
            }
            return mergArr;
        }
        return null;
    }

    public int getMergeCount() {
        return mergeList.size();
    }

    /**
     * add merge separations
     *
     */
    public void AddMergeSep(String mergeName) {
        mergeList.addElement(mergeName);
    }

    /**
     * removeElement drops only the first copy when the name was added more than once.
     */
    public void removeMergeSep(String mergeName) {
        if (mergeList.contains(mergeName)) {
            mergeList.removeElement(mergeName);
        }
    }

    public boolean IsHasMerge() {
        return (mergeList.size() > 0);
    }

    public boolean isHasSuperSep() {
        // Both "None", the default, and an empty string mean no super separation.
        if (superSep.equals("None") || superSep.equals("")) {
            return false;
        }
        return true;
    }

    public boolean isBaseSeparation() {
        return isBaseSep;
    }

    public void setBaseSeparation(boolean isBaseSep) {
        this.isBaseSep = isBaseSep;
    }

    /**
     * With a job node the color is the node's RGB for this name; without one it is chosen from the
     * name.
     */
    public void initColor(PINode pinode) {
        if (pinode == null) {
            initColorByName();
        } else {
            color = pinode.getSeparationRgb(name);
        }
    }

    /**
     * Exact, case-sensitive matches of the four CMYK names get their process color, and any other
     * name, lowercase "cyan" included, stays white; name must be set, or equals throws
     * NullPointerException.
     */
    private void initColorByName() {
        int red = 255;
        int green = 255;
        int blue = 255;
        if (name.equals("Cyan")) {
            red = 0;
            green = 255;
            blue = 255;
        } else if (name.equals("Magenta")) {
            red = 255;
            green = 0;
            blue = 255;
        } else if (name.equals("Yellow")) {
            red = 255;
            green = 255;
            blue = 0;
        } else if (name.equals("Black")) {
            red = 0;
            green = 0;
            blue = 0;
        }
        color = new Color(red, green, blue);
    }

}
