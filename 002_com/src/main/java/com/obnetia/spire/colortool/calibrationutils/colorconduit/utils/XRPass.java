/*
 * Holds one measurement pass: its name, measurement type, default color, patch count, guide
 * location, output type and the readings collected for it. initPass parses a fixed-width string
 * into a pass, toString writes one back, and addDataToPass appends one reading per response.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

import com.obnetia.spire.javabase.utils.javautils.stringFormatting.Printf;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * to save the definition of pass
 */

public class XRPass implements IXRPass {

    private String m_name;
    private int m_id;
    private int m_measType;
    private int m_DefColor;
    private int m_numPatches;
    private int m_outputType;
    private int m_guideLocation;
    
    private ArrayList m_arr = new ArrayList();

    public XRPass(String name, int id, int measType, int defColor, int numPatches, int outputType, int guide) {
        this.m_id = id;
        this.m_name = name;
        this.m_numPatches = numPatches;
        this.m_DefColor = defColor;
        this.m_measType = measType;
        this.m_outputType = outputType;
        this.m_guideLocation = guide;
    }

    /**
     * Leaves id, measurement type and patch count at 0 and sets the guide location to 15, the same
     * value as DEFAULT_GUIDE_LACATION.
     */
    public XRPass(String name, int defColor, int outputType) {
        this.m_name = name;
        this.m_DefColor = defColor;
        this.m_outputType = outputType;
        this.m_guideLocation = 15;
    }

    public ArrayList getData() {
        return m_arr;
    }

    public int getOutputType() {
        return m_outputType;
    }

    public int getId() {
        return m_id;
    }

     public int getMeasType() {
        return m_measType;
    }

    public int getNumPatches() {
        return m_numPatches;
    }

    public void setNumPatches(int numPatches) {
        this.m_numPatches = numPatches;
    }

    public void setMeasType(int measType) {
        this.m_measType = measType;
    }

    public void setId(int id) {
        this.m_id = id;
    }

    @Override
   public String toString()
    {
        // For example, name "cyn" with measType 0, defColor 3, 20 patches, guide 15 and outputType
        // 1 gives "cyn032015100". initPass can read this back only while each one-digit field
        // stays below 10.
        String str = m_name + Printf.format("%d%d%02d%02d%d%d%d",
                 new Object[]{new Integer(m_measType), new Integer(m_DefColor), new Integer(m_numPatches),
                    new Integer(m_guideLocation), new Integer(m_outputType), new Integer(0), new Integer(0)});
        return str;
    }

    public void addDataToPass(String response) {
        StringTokenizer st = new StringTokenizer(response, "\r\n");
        String str = "";
        // Only the first line is used, and its first character is dropped. An empty response adds
        // nothing. A leading minus is rewritten, so "-.25" becomes "-0.25".
        if (st.hasMoreTokens()) {
            str = st.nextToken().substring(1);
            if(str.charAt(0) == '-')
            str = "-0"+ str.substring(1);

            m_arr.add(new Double(str));
        }
    }

    public static XRPass initPass(String initInfo, int id) {
        // Fixed layout: characters 0-2 are the name, 3 measType, 4 defColor, 5-6 patches, 7-8
        // guide and 9 outputType. Shorter input or non-digits throw.
        String Name = initInfo.substring(0, 3);
        int MeasType = Integer.parseInt(initInfo.substring(3, 4));
        int DefColor = Integer.parseInt(initInfo.substring(4, 5));
        int Patches = Integer.parseInt(initInfo.substring(5, 7));
        int guide = Integer.parseInt(initInfo.substring(7, 9));
        int outputType = Integer.parseInt(initInfo.substring(9, 10));

        return new XRPass(Name, id, MeasType, DefColor, Patches, outputType, guide);
    }
}
