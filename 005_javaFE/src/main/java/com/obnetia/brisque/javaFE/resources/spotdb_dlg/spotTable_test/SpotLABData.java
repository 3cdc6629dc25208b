/*
 * Runs one native lookup for a spot, given by name, library and LAB values, against a device logic
 * name and template. execute first asks whether the template uses ICC and fetches the CMYK value
 * only if it does, so cmykVal stays null otherwise.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotTable_test;

import com.obnetia.brisque.common.jni.SpotTestJNI.SpotTestJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class SpotLABData implements ExecutionInterface {

    private boolean use_icc=false;
    private boolean status = false;

    private double[] cmykVal = null;
    private String spotName ;
    private String spotLib ;
    private String dev_logic_name ;
    private String template_name ;
    double[] LAB = null;


    public SpotLABData(String spot, String lib, String dev, String templat, double[] lab) {
        spotName = spot;
        spotLib = lib;
        dev_logic_name = dev;
        template_name = templat;
        LAB = lab;

    }

    public void execute() throws Exception {
        SpotTestJNI STjni = new SpotTestJNI();
        try{
            use_icc = STjni.templateWithICC(dev_logic_name, template_name);
            }
        catch(Exception e){
            // A failure of the ICC check shows as getStatus returning true; use_icc stays false,
            // so no CMYK lookup follows.
            status = true;
            }
        if(use_icc)
            cmykVal = STjni.getCmykVal(spotName, spotLib, dev_logic_name, template_name, LAB);

    }

    public boolean TemplateWithICC(){return use_icc;}

    public double[] getCmykVal(){return cmykVal;}

    public boolean getStatus(){return status;}

}
