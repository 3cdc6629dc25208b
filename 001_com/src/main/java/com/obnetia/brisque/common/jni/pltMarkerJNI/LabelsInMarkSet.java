/*
 * Holds the labels printed with a mark set, a user label, which side the label goes on (one of the
 * LABEL_LOCATION values) and an offset stored with h in x and w in y.
 */
package com.obnetia.brisque.common.jni.pltMarkerJNI;

import java.awt.geom.Point2D;

public class LabelsInMarkSet
{
        // Label locations:
    public static final String LABEL_LOCATION_TOP = "Top";
    public static final String LABEL_LOCATION_BOTTOM = "Bottom";
    public static final String LABEL_LOCATION_LEFT = "Left";
    public static final String LABEL_LOCATION_RIGHT = "Right";

        // Labels in Mark Set data:
    private String[] labelsList= null;
    private String userLabel= null;
    private String labelLocation= null;
    private Point2D.Double labelOffset = null;

    /**
     * Leaves labelsList null, so callers of getLabelsList must handle null after this constructor.
     */
    public LabelsInMarkSet()
    {
        userLabel = new String("");
        labelLocation = LABEL_LOCATION_TOP;
        labelOffset = new Point2D.Double(0.0, 0.0);
    }
    /**
     * Copies the label array so later changes to the caller's array do not show here, but user,
     * location and offset are kept by reference. A null labelList throws.
     */
    public LabelsInMarkSet(String labelList[], String user, String location, Point2D.Double off)
    {
        labelsList = new String[labelList.length];
        for(int i = 0; i < labelList.length; i++)
            labelsList[i] = labelList[i];

        userLabel = user;
        labelLocation = location;
        labelOffset = off;
    }

    public String[] getLabelsList()
    {
        return labelsList;
    }
    public String getUserLabel()
    {
        return userLabel;
    }
    public String getLabelLocation()
    {
        return labelLocation;
    }
    public Point2D.Double getLabelOffset()
    {
        return labelOffset;
    }

    /**
     * Replaces all fields in place. Like the constructor it copies the array, and it builds a new
     * offset with offsetH as x and offsetW as y.
     */
    public void initLabelsInMarkSet
        (
        String labelList[],
        String user,
        String    location,
        double offsetH,
        double offsetW
        )
    {
        labelsList = new String[labelList.length];
        for(int i = 0; i < labelList.length; i++)
            labelsList[i] = labelList[i];

        userLabel = user;
        labelLocation = location;
        labelOffset = new Point2D.Double(offsetH,offsetW);
    }
}
