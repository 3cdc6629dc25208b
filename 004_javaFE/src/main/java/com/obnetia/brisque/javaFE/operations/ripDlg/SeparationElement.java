/*
 * Stores one printing separation (name, type, match, overprint flag, CMYK tint and group number)
 * and derives a preview color, an opacity and a short type label from them. Type and group number
 * are linked: setting a group number picks the type from the number's range, and a saved copy of
 * both lets callers try a change and then undo it. Version separations use an encoded name
 * "ver%<shown>%<base>"; the tint constructor splits it into a shown name and lastSeparationName,
 * and createVersRealName joins them again. clone gives the copy its own strings and CMYK array, so
 * a copy can be edited without affecting the original.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

public class SeparationElement implements RIPDefinitions, Cloneable {

    private String separationName;
    /**
     * The name as received, which for a version separation is the full encoded form.
     */
    private String origSeparationName;
    private String newSeparationName = "";
    /**
     * The base part of a version name, or the previous name set on a separation that is not a
     * version.
     */
    private String lastSeparationName = "";

    private String sepType;
    private String sepMatch;
    String overprint;
    double opacity;
    double[] cmyk = {0, 0, 0, 0};
    boolean isCMYK = false;
    int separationID = 0;
    boolean master = false;

    /**
     * Group number as read by setSepGroupNumber: 40 means Base, 41 to 72 Varnish, 75 Process,
     * anything else Spot; the Process constructor uses 1 to 4.
     */
    int sepGroupNumber = 0;
    /**
     * Together with sepTypeSaved, this is the snapshot that restoreSepGroupNumberFromSave returns
     * to.
     */
    int sepGroupNumberSaved = 0;
    String sepTypeSaved = "";

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Separation Name: ");
        buf.append(separationName);
        buf.append("; Original Separation Name: ");
        buf.append(origSeparationName);
        buf.append("; NewSepName: ");
        buf.append(newSeparationName);
        buf.append("; SepType: ");
        buf.append(sepType);
        buf.append("; SepMatch: ");
        buf.append(sepMatch);
        buf.append("; Overprint: ");
        buf.append(overprint);
        buf.append("; Opacity: ");
        buf.append(opacity);
        buf.append("; CMYK: ");
        for (int i = 0; i < cmyk.length; i++) {
            buf.append(cmyk[i]);
            buf.append(", ");
        }
        buf.append(" IsCMYK: ");
        buf.append(isCMYK);
        buf.append(" SepID: ");
        buf.append(separationID);
        buf.append(" IsMaster: ");
        buf.append(master);
        buf.append(" Group Number: ");
        buf.append(sepGroupNumber);
        buf.append(" Group Number Saved: ");
        buf.append(sepGroupNumberSaved);
        buf.append(" SepTypeSaved: ");
        buf.append(sepTypeSaved);
        return buf.toString();
    }

    /**
     * Compares the name with the first four CMYK_NAMES; a match at position i gives group i + 1
     * and a single full channel, so a name equal to CMYK_NAMES[2] gets group 3, cmyk {0,0,1,0} and
     * opacity 0.2. A name with no match keeps group 0, a zero tint and opacity 0.
     */
    SeparationElement(String SeparationName, boolean master) {
        this(SeparationName, "Process", "", false, master, true);
        int i;

        for (i = 0; i < 4; i++) {
            if (RIPDefinitions.CMYK_NAMES[i].equals(SeparationName)) {
                sepGroupNumber = i + 1;
                sepGroupNumberSaved = sepGroupNumber;
                break;
            }
        }

        switch (sepGroupNumber) {
            case 1:
                opacity = 0.45;
                this.cmyk[0] = 1;
                this.cmyk[1] = this.cmyk[2] = this.cmyk[3] = 0;
                break;
            case 2:
                opacity = 0.35;
                this.cmyk[1] = 1;
                this.cmyk[0] = this.cmyk[2] = this.cmyk[3] = 0;
                break;
            case 3:
                opacity = 0.2;
                this.cmyk[2] = 1;
                this.cmyk[0] = this.cmyk[1] = this.cmyk[3] = 0;
                break;
            case 4:
                opacity = 1.0;
                this.cmyk[3] = 1;
                this.cmyk[0] = this.cmyk[1] = this.cmyk[2] = 0;
                break;
            default:
        }
    }

    /**
     * Shared setup: the current and original names start equal, and the saved type mirrors the
     * type.
     */
    private SeparationElement(String sn, String st, String match, boolean ovpr, boolean isMaster, boolean is_CMYK) {
        separationName = sn;
        origSeparationName = sn;
        sepType = st;
        if (ovpr)
            overprint = "Yes";
        else
            overprint = "No";
        master = isMaster;
        isCMYK = is_CMYK;
        sepMatch = match;
        sepTypeSaved = sepType;
    }

    /**
     * The group is set through setSepGroupNumberWithSave, so the type can change, e.g. sepGroup 45
     * turns a "Spot" type into "Varnish_5"; sepGroup 0 matches the starting value, so the given
     * type is kept.
     */
    SeparationElement(double c, double m, double y, double k, String sn, String st, String match, boolean ovpr, double op, boolean master, int sepGroup) {
        this(sn, st, match, ovpr, master, false);
        opacity = op;
        cmyk[0] = c;
        cmyk[1] = m;
        cmyk[2] = y;
        cmyk[3] = k;
        setSepGroupNumberWithSave(sepGroup);

        // Only Spot separations are checked for a version name; when one is found, the shown name
        // becomes the middle part and origSeparationName keeps the encoded form.
        if (sepType == "Spot") {
            if (isSepVersion(separationName)) {
                sepType = "Version";
                sepTypeSaved = sepType;
                origSeparationName = separationName;
                try {
                    separationName = createVersShowName(separationName);
                }
                catch (Exception e) {
                    System.err.println("Failed to create Version Show name");
                    e.printStackTrace();
                    separationName = origSeparationName;
                    lastSeparationName = "";
                }
                System.out.println("RIP: version separation was found, its new name " + separationName);
            }
        }

        // Takes the snapshot again after any type change, so a restore returns to the state as
        // constructed.
        sepGroupNumberSaved = sepGroupNumber;
        sepTypeSaved = sepType;
    }

    public boolean isCMYK() {
        return isCMYK;
    }

    /**
     * Each RGB channel is 255 minus (its ink plus black) times 255, capped at 255; cmyk
     * {0.5,0,0,0.2} gives red 76.5, green 204 and blue 204.
     */
    public float[] getRGB() {
        float[] rgb = {0.0f, 0.0f, 0.0f};
        rgb[0] = (float) (255.0 - Math.min(255.0, (cmyk[0] + cmyk[3]) * 255.0));
        rgb[1] = (float) (255.0 - Math.min(255.0, (cmyk[1] + cmyk[3]) * 255.0));
        rgb[2] = (float) (255.0 - Math.min(255.0, (cmyk[2] + cmyk[3]) * 255.0));

        return rgb;
    }

    public String getOverprint() {
        return overprint;
    }

    public void setOverprint(boolean value) {
        if (value) {
            overprint = "Yes";
        }
        else {
            overprint = "No";
        }
    }

    public String getSeparation() {
        return separationName;
    }

    /**
     * Restores the name kept by setSepTypeVersion or by setSeparationName.
     */
    public void resetSeparationNameFromVersion() {
        separationName = lastSeparationName;
    }

    /**
     * Unless the type is Version, the new name is also kept in lastSeparationName; for a version,
     * lastSeparationName keeps holding the base part that createVersRealName needs.
     */
    public void setSeparationName(String sepName) {
        if (!sepType.equals("Version"))
            lastSeparationName = sepName;
        separationName = sepName;
    }

    public String getNewSeparation() {
        return newSeparationName;
    }

    public void setNewSeparation(String sepName) {
        newSeparationName = sepName;
    }

    /**
     * Marks this separation as a version, turns overprint on, and keeps the current name as the
     * base for createVersRealName and resetSeparationNameFromVersion.
     */
    public void setSepTypeVersion() {
        sepType = "Version";
        overprint = "Yes";
        lastSeparationName = separationName;
    }

    public void setSepTypeSpot() {
        sepType = "Spot";
    }

    public String getSepType() {
        return sepType;
    }

    /**
     * Gives "B" for Base, the group number for Spot, placeholder, CMYK or Version, "V" plus the
     * varnish index for a Varnish type (group 43 gives "V3"), and "-" otherwise.
     */
    public String getSepTypeShortName() {
        String sepTypeShort = "-";
        if (sepType.equals("Base")) {
            sepTypeShort = "B";
        }
        else if (sepType.equals("Spot") || sepType.equals("---------") || isCMYK() || sepType.equals("Version")) {
            sepTypeShort = Integer.toString(sepGroupNumber);
        }
        else if (sepType.startsWith("Varnish")) {
            sepTypeShort = "V" + (sepGroupNumber - 41 + 1);
        }
        return sepTypeShort;
    }

    public Double getOpacity() {
        return new Double(opacity);
    }

    /**
     * Returns a copy, so changing the result does not change this element.
     */
    public double[] getCMYK() {
        return new double[] {cmyk[0], cmyk[1], cmyk[2], cmyk[3]};
    }

    /**
     * Opacity is recalculated only when the value actually changes; the other three setters work
     * the same way.
     */
    public void setCyanValue(double newC) {
        if (cmyk[0] != newC) {
            cmyk[0] = newC;
            recalculateOpacity();
        }
    }

    public void setMagentaValue(double newM) {
        if (cmyk[1] != newM) {
            cmyk[1] = newM;
            recalculateOpacity();
        }
    }

    public void setYellowValue(double newY) {
        if (cmyk[2] != newY) {
            cmyk[2] = newY;
            recalculateOpacity();
        }
    }

    public void setBlackValue(double newK) {
        if (cmyk[3] != newK) {
            cmyk[3] = newK;
            recalculateOpacity();
        }
    }

    /**
     * A weighted sum of the inks, with the same weights the Process constructor uses; {1,0,1,0}
     * gives 0.45 + 0.20 = 0.65, and full cyan plus full black gives 1.45, so the result can be
     * above 1.
     */
    public void recalculateOpacity() {
        double cVal = 0.45;
        double mVal = 0.35;
        double yVal = 0.20;
        double kVal = 1.00;

        opacity = cmyk[0] * cVal + cmyk[1] * mVal + cmyk[2] * yVal + cmyk[3] * kVal;
    }

    /**
     * The caller supplies an array with at least four slots.
     */
    public void getCMYKStrings(String[] cmykStr) {
        cmykStr[0] = Double.toString(cmyk[0]);
        cmykStr[1] = Double.toString(cmyk[1]);
        cmykStr[2] = Double.toString(cmyk[2]);
        cmykStr[3] = Double.toString(cmyk[3]);
    }

    public String getSepMatch() {
        return sepMatch;
    }

    /**
     * Returns the position of sepMatch in SEP_MATCH_VALUES_GUI, or 0 if it is not there.
     */
    public int getSepMatchIndex() {
        int i;
        int returnIndex = 0;//default

        for (i = 0; i < RIPDefinitions.SEP_MATCH_VALUES_GUI.length; i++) {
            if (sepMatch.equals(RIPDefinitions.SEP_MATCH_VALUES_GUI[i])) {
                returnIndex = i;
                break;
            }
        }
        return returnIndex;
    }

    public void setSepMatch(String s) {
        sepMatch = s;
    }

    public Integer getSepGroupNumber() {
        return new Integer(sepGroupNumber);
    }

    /**
     * Saves the current number and type before changing them, so restoreSepGroupNumberFromSave can
     * undo this call.
     */
    public void setSepGroupNumberWithSave(int SepGroupNumber) {
        sepGroupNumberSaved = sepGroupNumber;
        sepTypeSaved = sepType;
        setSepGroupNumber(SepGroupNumber);
    }

    public void restoreSepGroupNumberFromSave() {
        sepGroupNumber = sepGroupNumberSaved;
        sepType = sepTypeSaved;
    }

    /**
     * Sets the current and saved numbers together, so a later restore keeps the new number; the
     * type is not touched.
     */
    public void changeSepGroupNumber(int newNumber) {
        sepGroupNumber = newNumber;
        sepGroupNumberSaved = newNumber;
    }

    /**
     * Asking for the current number returns early and leaves the type as it is. Otherwise 41 maps
     * to Varnish_1 and 72 to Varnish_32, and a number outside the special ranges makes the type
     * Spot unless it is Version.
     */
    public void setSepGroupNumber(int SepGroupNumber) {
        if (sepGroupNumber == SepGroupNumber) {
            return;
        }

        sepGroupNumber = SepGroupNumber;
        if (sepGroupNumber >= 41 && sepGroupNumber <= 72) {
            int newName = sepGroupNumber - 41 + 1;
            sepType = "Varnish_" + newName;
        }
        else if (sepGroupNumber == 75) {
            sepType = "Process";
        }
        else if (sepGroupNumber == 40) {
            sepType = "Base";
        }
        else {
            if (!sepType.equals("Version"))
                sepType = "Spot";
        }
        System.out.println("new Sep Type " + sepType + " of " + separationName);
    }

    /**
     * Looks for the second '%' after the four-character prefix, so "ver%Alt%Red" returns "Alt" and
     * sets lastSeparationName to "Red"; without that second '%' the name comes back unchanged and
     * lastSeparationName is left alone.
     */
    public String createVersShowName(String versName) {
        int prefLength = ("ver%").length();
        int delimiterIndex = versName.indexOf('%', prefLength);
        if (delimiterIndex < 0) {
            return versName;
        }
        String newName = versName.substring(prefLength, delimiterIndex);
        lastSeparationName = versName.substring(delimiterIndex + 1);
        return newName;
    }

    /**
     * The inverse of createVersShowName: "Alt" with lastSeparationName "Red" gives "ver%Alt%Red".
     */
    public String createVersRealName(String sepName) {
        String newName = sepName;
        newName = "ver%".concat(newName);
        newName = newName + '%';
        newName = newName.concat(lastSeparationName);
        return newName;
    }

    /**
     * True only when the name has the "ver%" prefix followed later by another '%'; "ver%Alt" is
     * false.
     */
    public static boolean isSepVersion(String sepName) {
        boolean isVersion = false; // default 
        if (sepName.startsWith("ver%")) {
            int prefLength = ("ver%").length();
            if (sepName.indexOf('%', prefLength) > 0) {
                isVersion = true;
            }
        }
        return isVersion;
    }


    public boolean isMaster() {
        return master;
    }

    /**
     * Compares against the current, shown name only.
     */
    public boolean equals(String sepName) {
        return separationName.equals(sepName);
    }

    /**
     * Two elements are equal when their current names match; the other fields are ignored, and the
     * argument must be a SeparationElement.
     */
    public boolean equals(Object elem) {
        return separationName.equals(((SeparationElement) elem).getSeparation());
    }

    public Integer getSeparationID() {
        return new Integer(separationID);
    }

    public String getOriginalSepName() {
        return origSeparationName;
    }

    /**
     * After super.clone, the strings and the CMYK array are replaced with new instances, so the
     * copy shares none of them with the original.
     */
    public Object clone() {
        SeparationElement o = null;
        try {
            o = (SeparationElement) super.clone();
        }
        catch (CloneNotSupportedException e) {
            System.err.println("SeparationElement not cloned");
        }
        o.separationName = new String(separationName);
        o.newSeparationName = new String(newSeparationName);
        o.origSeparationName = new String(origSeparationName);
        o.lastSeparationName = new String(lastSeparationName);
        o.sepType = new String(sepType);
        o.sepMatch = new String(sepMatch);
        o.overprint = new String(overprint);
        o.sepTypeSaved = new String(sepTypeSaved);
        o.cmyk = new double[cmyk.length];
        o.cmyk[0] = cmyk[0];
        o.cmyk[1] = cmyk[1];
        o.cmyk[2] = cmyk[2];
        o.cmyk[3] = cmyk[3];
        o.opacity = opacity;
        o.isCMYK = isCMYK;
        o.separationID = separationID;
        o.master = master;
        o.sepGroupNumber = sepGroupNumber;
        o.sepGroupNumberSaved = sepGroupNumberSaved;
        return o;
    }

    /**
     * Clones an element, edits the clone and prints both, so the output shows the original is
     * unchanged.
     */
    public static void main(String[] argc) {
        SeparationElement el1 = new SeparationElement("Cyan", true);
        el1.sepMatch = "m1";
        SeparationElement el2 = (SeparationElement) el1.clone();
        el2.separationName = "Magenta";
        el2.cmyk[0] = 555;
        el2.cmyk[1] = 333;
        el2.sepType = "Spot";
        el2.sepMatch = "m2";
        el2.overprint = "new";
        System.out.println("Element1:");
        System.out.println(el1.toString());
        System.out.println("Element2:");
        System.out.println(el2.toString());
    }

}
