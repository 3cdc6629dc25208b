/*
 * Sends one scatter-drop message per input file for a job template, choosing the message kind from
 * the template's first step. execScatterDrop reads the template properties through JTServices,
 * checks that it is a scatter template, then hands each file in order to a new JavaScatterDrop.
 * The class holds no state and cannot be instantiated.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.jni.scatterdrop.JavaScatterDrop;

import java.util.Properties;
import java.util.Vector;

public class ScatterDropExecutor {

    private ScatterDropExecutor() {
    }

    /**
     * Returns true only when every file's call returned true; it stops at the first false. An
     * empty input_files array, a non-scatter template or an unrecognised first step all return
     * false.
     */
    public static boolean execScatterDrop(String jt_file, String[] input_files) {
        boolean exec = false;

        Properties p = JTServices.retrieveTemplatesData(jt_file, false, true, true, false);
        boolean isScatterDrop = JTServices.isScatterTemplate(p);

        if (isScatterDrop) {
            Vector v = JTServices.getStepsLists(p);
            // Only the first steps list and its first entry are read.
            Vector stepsList = (Vector)v.elementAt(0);
            String firstStep = (String)stepsList.elementAt(0);
            JavaScatterDrop jsd = new JavaScatterDrop();

            // the first step of the template decides which message is sent for each input file
            if ("pltArrangeApp".equals(firstStep)) {
                for (int i = 0; i < input_files.length; i++) {
                    exec = jsd.sendAutoArrangeMsg("", jt_file, input_files[i]);
                    if (!exec) return exec;
                }
                return exec;
            } else if ("JoBit".equals(firstStep)) {
                for (int i = 0; i < input_files.length; i++) {
                    exec = jsd.sendJobItMsg("", jt_file, input_files[i]);
                    if (!exec) return exec;
                }
                return exec;
            }
        }
        return exec;
    }

}
