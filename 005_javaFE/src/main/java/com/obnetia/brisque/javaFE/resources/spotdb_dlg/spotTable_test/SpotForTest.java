/*
 * Serializable holder for one spot's test settings, filled through setters and read back by
 * getters. SpotTestSubmitData looks a spot up by name and passes its value, minimum, maximum and
 * step arrays to the native spot test. The arrays are stored and handed out as the same
 * references, not copied.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotTable_test;

import java.io.Serializable;

public class SpotForTest implements Serializable{

    private String spotName;
    private double[] spotVal;
    private double[] minVal;
    private double[] maxVal;
    private double[] step;
    private int numOfTables;

    /** Public constructor */
    public SpotForTest() {
    }

    public String getSpotName(){return spotName;}

    public double[] getSpotVal(){return spotVal;}

    public double[] getMinVal(){return minVal;}

    public double[] getMaxVal(){return maxVal;}

    public double[] getStep(){return step;}

    public int getNumOfTables(){return numOfTables;}


    public void setSpotName(String val){spotName = val;}

    public void setSpotVal(double[] val){spotVal = val;}

    public void setMinVal(double[] val){minVal = val;}

    public void setMaxVal(double[] val){maxVal = val;}

    public void setStep(double[] val){step = val;}

    public void setNumOfTables(int val){numOfTables = val;}
    }
