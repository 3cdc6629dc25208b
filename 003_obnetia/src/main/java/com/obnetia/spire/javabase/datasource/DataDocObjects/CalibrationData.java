package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The LUT data of a calibration table: the subgroups of the table's group, kept as read and
 * written back into a request.
 */
public class CalibrationData
{
    public static final String CYAN_CM = "Cyan";
    public static final String MAGENTA_CM = "Magenta";
    public static final String YELLOW_CM = "Yellow";
    public static final String BLACK_CM = "Black";

    /**
     * Holds clones of the table's subgroups in document order. Every getter below looks them up
     * here by name, so edits change only these clones until addToIDataGroup writes them out.
     */
    private Vector m_groups = new Vector();

    public CalibrationData()
    {
    }

    /**
     * Keeps copies of the group's subgroups, replacing what was held.
     */
    public void parseData(IDataGroup group)
    {
        // Replaces what was held, so parsing twice does not duplicate groups. A subgroup that
        // fails to clone is skipped and the rest are still kept.
        m_groups = new Vector();
        // nextIDataGroup walks on from the group's cursor, so it is rewound to start from the
        // first subgroup.
        group.rewindGroups();
        for (IDataGroup sub = group.nextIDataGroup(); sub != null; sub = group.nextIDataGroup())
        {
            try
            {
                m_groups.add(DataDocUtils.cloneIDataGroup(sub));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    public boolean addToIDataGroup(IDataGroup parent)
    {
        if (parent == null)
        {
            return false;
        }
        for (int i = 0; i < m_groups.size(); i++)
        {
            // The parent gets copies, so the groups held here stay separate from the request and
            // can still be edited.
            parent.addByCopy((IDataGroup)m_groups.get(i));
        }
        return true;
    }

    /**
     * A point of a curve: input and output (percents, or densities for the measured and target
     * curves), kept in a Point group (Input, Output) of the LUT.
     */
    public static class Point
    {
        private IDataGroup group;

        Point(IDataGroup group)
        {
            this.group = group;
        }

        public float getInput()
        {
            return group.getIDataParamByName("Input").getFloatValue();
        }

        public float getOutput()
        {
            return group.getIDataParamByName("Output").getFloatValue();
        }

        /** The input rounded to two decimals. */
        public float getRoundInput()
        {
            // For example, 12.3456 becomes 1234.56, which rounds to 1235 and gives 12.35.
            return Math.round(getInput() * 100f) / 100f;
        }

        public float getRoundOutput()
        {
            return Math.round(getOutput() * 100f) / 100f;
        }
    }

    /**
     * The points of one separation's curve, ordered by input.
     */
    public static class SeparationPoints
    {
        private IDataGroup group;
        /**
         * Points keep the order of their groups. The curve is ordered by input only because
         * addNewPoint writes it sorted.
         */
        private ArrayList points = new ArrayList();

        SeparationPoints(IDataGroup group)
        {
            this.group = group;
            // Rewinds the cursor of the group it was given before walking its Point subgroups.
            group.rewindGroups();
            for (IDataGroup p = group.nextIDataGroup(); p != null; p = group.nextIDataGroup())
                points.add(new Point(p));
        }

        public ArrayList getPoints()
        {
            return points;
        }
    }

    /**
     * The least densities that a separation must reach (MinAcceptedVals group).
     */
    public static class MinAcceptedVals
    {
        private IDataGroup group;

        MinAcceptedVals(IDataGroup group)
        {
            this.group = group;
        }

        private float value(String name)
        {
            // A missing group or param reads as 0.
            return (group == null || group.getIDataParamByName(name) == null) ? 0f : group.getIDataParamByName(name).getFloatValue();
        }

        public float getCyanMin()
        {
            return value("CyanMin");
        }

        public float getMagentaMin()
        {
            return value("MagentaMin");
        }

        public float getYellowMin()
        {
            return value("YellowMin");
        }

        public float getBlackMin()
        {
            return value("BlackMin");
        }
    }

    /**
     * What the calibration was made for (Calibration group): target densities, screen method,
     * coating and weight of the paper.
     */
    public static class Calibration
    {
        private IDataGroup group;

        Calibration(IDataGroup group)
        {
            this.group = group;
        }

        private String string(String name)
        {
            // A missing group or param reads as "". The numeric getters then return 0. Text that
            // is not a number makes parseFloat or parseInt throw NumberFormatException.
            return (group == null || group.getIDataParamByName(name) == null) ? "" : group.getIDataParamByName(name).getStringValue();
        }

        public float getCyanMaxDensity()
        {
            return string("CyanMaxDensity").length() == 0 ? 0f : Float.parseFloat(string("CyanMaxDensity"));
        }

        public float getBlackMaxDensity()
        {
            return string("BlackMaxDensity").length() == 0 ? 0f : Float.parseFloat(string("BlackMaxDensity"));
        }

        public String getScreenMethod()
        {
            return string("ScreenMethod");
        }

        public boolean getCoating()
        {
            // Anything other than "true" (in any case) is false, including a missing param.
            return "true".equalsIgnoreCase(string("Coating"));
        }

        public int getWeight()
        {
            return string("Weight").length() == 0 ? 0 : Integer.parseInt(string("Weight"));
        }

        public boolean isAutoScreening()
        {
            return "true".equalsIgnoreCase(string("AutoScreening"));
        }

        public MinAcceptedVals getMinAcceptedVals()
        {
            // Without a Calibration group, the minimums wrap a null group and all read 0.
            return new MinAcceptedVals(group == null ? null : group.getIDataGroupByName("MinAcceptedVals"));
        }
    }

    private IDataGroup group(String name)
    {
        for (int i = 0; i < m_groups.size(); i++)
        {
            IDataGroup g = (IDataGroup)m_groups.get(i);
            // The first group with that name wins.
            if (g.getName().equals(name))
                return g;
        }
        return null;
    }

    public Calibration getCalibration()
    {
        // When there is no Calibration group, it wraps null and every getter returns its default.
        return new Calibration(group("Calibration"));
    }

    public boolean isAutoScreening()
    {
        return getCalibration().isAutoScreening();
    }

    /**
     * The curves of a group (MeasuredPoints, TargetPoints, CalculatePoints) by their name: the
     * separation ("Cyan"), followed by the screen method for the calculated ones ("CyanCT").
     */
    private Hashtable curves(String groupName)
    {
        // Built anew on each call from the current groups, so points added or deleted show on the
        // next call. A repeated separation name keeps the last curve.
        Hashtable curves = new Hashtable();
        IDataGroup g = group(groupName);
        if (g != null)
        {
            g.rewindGroups();
            for (IDataGroup sep = g.nextIDataGroup(); sep != null; sep = g.nextIDataGroup())
                curves.put(sep.getName(), new SeparationPoints(sep));
        }
        return curves;
    }

    public Hashtable getMeasuredPoints()
    {
        return curves("MeasuredPoints");
    }

    public Hashtable getTargetPoints()
    {
        return curves("TargetPoints");
    }

    public Hashtable getCalculatePoints()
    {
        return curves("CalculatePoints");
    }

    private static float maxOutput(SeparationPoints points)
    {
        float max = 0f;
        // Starts at 0, so a missing curve, an empty one, or all-negative outputs give 0.
        for (int i = 0; points != null && i < points.getPoints().size(); i++)
            max = Math.max(max, ((Point)points.getPoints().get(i)).getOutput());
        return max;
    }

    public float getMaxMeasuredDensity(String separation)
    {
        return maxOutput((SeparationPoints)getMeasuredPoints().get(separation));
    }

    public float getMaxTargetDensity(String separation)
    {
        return maxOutput((SeparationPoints)getTargetPoints().get(separation));
    }

    /**
     * The calculated curve of the key ("CyanCT"), as the rows of the calibration table; an empty
     * list when there is none.
     */
    public ArrayList getListForTable(String key)
    {
        SeparationPoints points = (SeparationPoints)getCalculatePoints().get(key);
        // The list is rebuilt on each call. Adding to it or removing from it leaves the groups
        // unchanged.
        return points == null ? new ArrayList() : points.getPoints();
    }

    /**
     * Adds a point to the calculated curve of the key, before the first point of a greater input
     * (a point of the same input is replaced).
     */
    public void addNewPoint(String key, float input, float output)
    {
        // Creates and keeps CalculatePoints when it is missing, so a point can be added before any
        // calculated curve exists. If creating it fails, the point is dropped.
        IDataGroup curves = group("CalculatePoints");
        if (curves == null)
        {
            try
            {
                curves = DataDocUtils.createIDataGroup("CalculatePoints", "");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return;
            }
            m_groups.add(curves);
        }
        IDataGroup curve = curves.getIDataGroupByName(key);
        if (curve == null)
            curve = curves.addIDataGroup(key, "");
        ArrayList points = new SeparationPoints(curve).getPoints();
        ArrayList kept = new ArrayList();
        for (int i = 0; i < points.size(); i++)
        {
            Point p = (Point)points.get(i);
            // Exact float comparison: only a point with an identical input is replaced.
            if (p.getInput() != input)
                kept.add(new float[] {p.getInput(), p.getOutput()});
        }
        kept.add(new float[] {input, output});
        // Orders the points by input. For example, inputs 0, 50, 100 plus a new 25 are written as
        // 0, 25, 50, 100.
        java.util.Collections.sort(kept, new java.util.Comparator()
        {
            public int compare(Object a, Object b)
            {
                return Float.compare(((float[])a)[0], ((float[])b)[0]);
            }
        });
        // The curve is rewritten from kept, one Point group per entry.
        curve.cleanContent();
        for (int i = 0; i < kept.size(); i++)
        {
            IDataGroup p = curve.addIDataGroup("Point", "");
            p.addIDataParam("Input", ((float[])kept.get(i))[0]);
            p.addIDataParam("Output", ((float[])kept.get(i))[1]);
        }
    }

    /**
     * Removes the index-th point of the calculated curve of the key.
     */
    public void deletePoints(String key, int index)
    {
        IDataGroup curves = group("CalculatePoints");
        IDataGroup curve = (curves == null) ? null : curves.getIDataGroupByName(key);
        if (curve == null)
            return;
        curve.rewindGroups();
        IDataGroup p = curve.nextIDataGroup();
        // Index counts Point subgroups from 0, the same order getListForTable returns. A negative
        // index removes the first point. An index past the end removes nothing.
        for (int i = 0; p != null && i < index; i++)
            p = curve.nextIDataGroup();
        if (p != null)
            curve.deleteIDataGroup(p);
    }
}
