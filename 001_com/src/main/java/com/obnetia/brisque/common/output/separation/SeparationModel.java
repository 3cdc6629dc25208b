/*
 * Keeps the separations of an output job in a table keyed by name, alongside a separate display
 * order of their names, the union of the versions the separations carry, and the versions chosen
 * for blue line. The data-source constructor fills the table from the job node, or from the data
 * source alone when there is none, then calls fillSeparations and, with a node, computes blue line
 * values for non-CMYK separations. The display order and the version union are built lazily on
 * first read and kept while non-empty. The move methods reorder only the display list, while every
 * lookup of settings goes through the table.
 */
package com.obnetia.brisque.common.output.separation;

import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.pi.PINode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SeparationModel {

    /**
     * Separation name to SeparationParam; every name in separationList must be a key here, because
     * getSepartionsOn and getOrderList use the lookup result without a null check.
     */
    private Hashtable sepTable;
    private Vector separationList;
    private Vector versionList;
    /**
     * Version names chosen for blue line; SetBlueLineVer only accepts names already present in
     * versionList.
     */
    private Vector blueLineVerList;
    private String[] BASE_SEPARATIONS = {"Cyan", "Magenta", "Yellow", "Black"};
    private String[] BASE_SEPARATIONS_LOWER = {"cyan", "magenta", "yellow", "black"};

    public SeparationModel() {
        sepTable = new Hashtable();
        separationList = new Vector();
        versionList = new Vector();
        blueLineVerList = new Vector();
    }

    /**
     * updateSpots runs last, after both data-source calls and only with a job node, and walks
     * whatever names sepTable holds at that point.
     */
    public SeparationModel(JtDataSource dataSource, PINode piNode) {
        this();
        if (piNode != null) {
            dataSource.initSeparationFromJob(this, piNode);
        } else {
            dataSource.initSeparationFromJtt(this);
        }
        dataSource.fillSeparations(this);
        if (piNode != null) {
            updateSpots(piNode);
        }
    }

    public void AddSeparation(SeparationParam sep) {
        // Keys by getName(), so a second separation with the same name replaces the first;
        // separationList is not touched, so a display list already built does not show the
        // addition.
        sepTable.put(sep.getName(), sep);
    }

    public int GetSeparationCount() {
        return sepTable.size();
    }

    /**
     * An empty display list triggers one build in Cyan, Magenta, Yellow, Black order; if the table
     * is empty too the build does nothing, an empty array is returned, and the next call tries
     * again.
     */
    public String[] GetSeparationList() {
        int len = separationList.size();
        if (len == 0) {
            initSeparationList(BASE_SEPARATIONS);
            len = separationList.size();
        }
        String[] sepArr = new String[len];
        for (int i = 0; i < len; i++) {
            sepArr[i] = (String) separationList.elementAt(i);
        }
        return sepArr;
    }

    /**
     * Appends every table key in Hashtable order, which is unspecified, then pulls known names to
     * the front; with no separations it returns before touching the list.
     */
    public void initSeparationList(String[] orderSeps) {
        if (GetSeparationCount() < 1) {
            return;
        }
        Enumeration e = sepTable.keys();
        while (e.hasMoreElements()) {
            separationList.addElement((String) e.nextElement());
        }
        // A null or empty order falls back to case-insensitive substring matching against the
        // lowercase CMYK names.
        if (orderSeps == null || orderSeps.length == 0) {
            orderSeparationListSimilar(BASE_SEPARATIONS_LOWER);
        } else {
            orderSeparationList(orderSeps);
        }
    }

    /**
     * Moves each listed name found in the list to the next front slot, in the order of orderSeps;
     * names not found are skipped and the rest keep their relative order. Example: [Spot1, Black,
     * Cyan] with Cyan, Magenta, Yellow, Black becomes [Cyan, Spot1, Black] after Cyan and [Cyan,
     * Black, Spot1] after Black.
     */
    public void orderSeparationList(String[] orderSeps) {
        int pivot = 0;
        for (int i = 0; i < orderSeps.length; i++) {
            if (separationList.remove(orderSeps[i])) {
                separationList.insertElementAt(orderSeps[i], pivot);
                pivot++;
            }
        }
    }

    /**
     * Like orderSeparationList, but a name matches when its lowercase form contains the keyword,
     * so "Light Cyan" moves with the cyan group; every match for a keyword is moved, in list
     * order.
     */
    public void orderSeparationListSimilar(String[] orderSeps) {
        int pivot = 0;
        String sepName;
        for (int i = 0; i < orderSeps.length; i++) {
            for (int j = 0; j < separationList.size(); j++) {
                sepName = (String) separationList.elementAt(j);
                String sepNameLow = sepName.toLowerCase();
                if (sepNameLow.indexOf(orderSeps[i]) > -1) {
                    separationList.removeElementAt(j);
                    separationList.insertElementAt(sepName, pivot);
                    pivot++;
                }
            }
        }
    }

    public void orderSeparationList() {
        orderSeparationList(BASE_SEPARATIONS);
    }

    public SeparationParam GetSeparation(String sepName) {
        return (SeparationParam) sepTable.get(sepName);
    }

    /**
     * Returns the names in display order whose separation is on; it reads separationList as it
     * stands, so the result is empty until GetSeparationList or initSeparationList has built the
     * list.
     */
    public Vector getSepartionsOn() {
        Vector vecSeps = new Vector();
        for (int i = 0; i < separationList.size(); i++) {
            String sepName = (String) separationList.elementAt(i);
            SeparationParam sepParam = (SeparationParam) sepTable.get(sepName);
            if (sepParam.isOn()) {
                vecSeps.addElement(sepName);
            }
        }
        return vecSeps;
    }

    /**
     * Keeps only separations without a super separation, meaning superSep is "None" or empty, in
     * display order.
     */
    public String[] getOrderList() {
        Vector orderVec = new Vector();
        for (int i = 0; i < separationList.size(); i++) {
            String sepName = (String) separationList.elementAt(i);
            SeparationParam sepParam = (SeparationParam) sepTable.get(sepName);
            if (!sepParam.isHasSuperSep()) {
                orderVec.addElement(sepName);
            }
        }
        String[] orderArr = new String[orderVec.size()];
        for (int i = 0; i < orderVec.size(); i++) {
            orderArr[i] = (String) orderVec.elementAt(i);
        }
        return orderArr;
    }

    /**
     * Collects versions by walking separations in display order, keeping each name once in
     * first-seen order, and stores them; the call also builds the display list through
     * GetSeparationList. Returns null when no separation has a version, and the collection is
     * retried on the next call.
     */
    public String[] GetVersionList() {
        String[] verList = null;
        if (versionList.isEmpty()) {
            String[] sepList = GetSeparationList();
            for (int i = 0; i < sepList.length; i++) {
                SeparationParam sepParam = GetSeparation(sepList[i]);
                if (sepParam.GetVersionList() != null) {
                    AddVersions(sepParam.GetVersionList());
                }
            }
        }
        if (versionList.isEmpty()) {
            return null;
        }
        verList = new String[versionList.size()];
        int i = 0;
        for (Enumeration e = versionList.elements(); e.hasMoreElements();) {
            verList[i] = (String) e.nextElement();
            i++;
        }
        return verList;
    }

    /**
     * The contains check keeps versionList free of duplicates.
     */
    protected void AddVersion(String verName) {
        if (!versionList.contains(verName)) {
            versionList.addElement(verName);
        }
    }

    protected void AddVersions(String[] verNames) {
        for (int i = 0; i < verNames.length; i++) {
            AddVersion(verNames[i]);
        }
    }

    /**
     * Carries the side effects of GetVersionList: it builds and stores the display and version
     * lists.
     */
    public boolean IsHasVersion() {
        return GetVersionList() != null;
    }

    /*
     * set version on at all separations
     */
    public void setVersionOnAtAllSeps(String verName, boolean bool) {
        // Separations that lack verName stay unchanged, because SetVersionOn ignores versions it
        // does not hold.
        SeparationParam sepParam = null;
        Enumeration e = sepTable.elements();
        while (e.hasMoreElements()) {
            sepParam = (SeparationParam) e.nextElement();
            sepParam.SetVersionOn(verName, bool);
        }
    }

    /**
     * Blue Line Version list
     *
     */
    public String[] GetBlueLineVerList() {
        // Returns null rather than an empty array when no version is chosen.
        String[] blueLineVerArr = null;
        if (blueLineVerList.isEmpty()) {
            return null;
        }
        blueLineVerArr = new String[blueLineVerList.size()];
        int i = 0;
        for (Enumeration e = blueLineVerList.elements(); e.hasMoreElements();) {
            blueLineVerArr[i] = (String) e.nextElement();
            i++;
        }
        return blueLineVerArr;
    }

    /**
     * verName must already be in versionList, which only GetVersionList or IsHasVersion fill;
     * before that, every call is ignored. Turning a version on twice adds it twice, and turning it
     * off removes one copy.
     */
    public void SetBlueLineVer(String verName, boolean isOn) {
        if (!versionList.contains(verName)) {
            return;
        }
        if (isOn) {
            blueLineVerList.addElement(verName);
        } else {
            blueLineVerList.removeElement(verName);
        }
    }

    public boolean IsBlueLineVerOn(String verName) {
        return blueLineVerList.contains(verName);
    }

    public void SetBlueLineVerList(Vector blueLineVerList) {
        // Keeps the caller's Vector itself, so later changes made through either reference are
        // seen by both.
        this.blueLineVerList = blueLineVerList;
    }

    /**
     * Appends without checking versionList or duplicates, unlike SetBlueLineVer.
     */
    public void SetBlueLineVerList(String[] blueLineVerArr) {
        for (int i = 0; i < blueLineVerArr.length; i++) {
            blueLineVerList.addElement(blueLineVerArr[i]);
        }
    }

    /**
     * Only names that are not exactly Cyan, Magenta, Yellow or Black get a computed blue line; the
     * CMYK ones keep their current value.
     */
    private void updateSpots(PINode piNode) {
        if (piNode == null) {
            return;
        }
        String sepName;
        SeparationParam sepParam;
        for (Enumeration e = sepTable.keys(); e.hasMoreElements();) {
            sepName = (String) e.nextElement();
            if (!isCmyk(sepName)) {
                sepParam = (SeparationParam) sepTable.get(sepName);
                updateBlueLine4Spots(piNode, sepParam);
            }
        }

    }

    private void updateBlueLine4Spots(PINode piNode, SeparationParam sepParam) {
        String sepName = sepParam.getName();
        short[] cmyk = piNode.getSeparationCmyk(sepName);
        // Weighted sum of 1 - c/255 over the four values with weights 45, 35, 20 and 100,
        // truncated to int. Example: values 0,255,255,255 give 45; all 255 give 0; all 0 give 200,
        // which the next check clamps to 100.
        int bluline = (int) (45 * (1.0 - cmyk[0] / 255.0) + 35 * (1.0 - cmyk[1] / 255.0) + 20 * (1.0 - cmyk[2] / 255.0) + 100 * (1.0 - cmyk[3] / 255.0));
        if (bluline > 100) {
            bluline = 100;
        }
        sepParam.setBlueLine(bluline);


    }

    private void updateSepParam4Spots(SeparationParam sepParam) {
        sepParam.getName().toLowerCase();
    }

    /**
     * Case-sensitive, so a separation named "cyan" is treated as a spot.
     */
    private boolean isCmyk(String sepName) {
        if (sepName.equals("Cyan") || sepName.equals("Magenta") ||
                sepName.equals("Yellow") || sepName.equals("Black")) {
            return true;
        }
        return false;
    }

    /**
     * Swaps with the previous entry; a name not found (-1) or already first (0) leaves the list as
     * it is.
     */
    public void moveUp(String sepName) {
        int index = separationList.indexOf(sepName);
        if (index < 1) {
            return;
        }
        replace(separationList, index, index - 1);
    }

    /**
     * Swaps with the next entry; a name not found or already last leaves the list as it is.
     */
    public void moveDown(String sepName) {
        int index = separationList.indexOf(sepName);
        if (index < 0 || index == separationList.size() - 1) {
            return;
        }
        replace(separationList, index, index + 1);
    }

    /**
     * Bubbles the name to index 0 by adjacent swaps, so each entry it passes shifts down one place
     * and the others keep their order.
     */
    public void moveTop(String sepName) {
        int index = separationList.indexOf(sepName);
        if (index < 1) {
            return;
        }
        for (int i = index; i > 0; i--) {
            replace(separationList, i, i - 1);
        }
    }

    /**
     * Bubbles the name to the last index the same way, shifting each passed entry up one place.
     */
    public void moveBottom(String sepName) {
        int index = separationList.indexOf(sepName);
        int len = separationList.size() - 1;
        if (index < 0 || index == len) {
            return;
        }
        for (int i = index; i < len; i++) {
            replace(separationList, i, i + 1);
        }
    }

    /**
     * Swaps the two entries; both indexes must be within the vector.
     */
    private void replace(Vector vec, int index1, int index2) {
        String tmp = (String) vec.elementAt(index1);
        vec.set(index1, (String) vec.elementAt(index2));
        vec.set(index2, tmp);
    }
}
