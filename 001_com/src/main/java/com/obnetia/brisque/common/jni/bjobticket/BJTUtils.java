/*
 * Static native helpers that work on BJobTicket objects to build templates and tickets, add,
 * remove and move steps, set input files and work out which steps may be added or removed. The
 * static initializer loads Utils_JNIDLL and does not catch a load failure, so the first use of the
 * class fails if the library cannot be found.
 */
package com.obnetia.brisque.common.jni.bjobticket;

import java.io.Serializable;

public class BJTUtils implements Serializable {
    static {
        // use the library that uses the dll
        System.loadLibrary("Utils_JNIDLL");
    }

    static public native void createJobTicketTemplate(BJobTicket templateDefinition);

    /**
     * The step is given as a tree path array with its data as an array of byte arrays; the meaning
     * of dataSize and of the returned int is defined by the native library.
     */
    static public native int addStep(BJobTicket jobTicket,
                                     String[] p_sTreePath,
                                     byte[][] data,
                                     int dataSize);

    static public native void removeStep(BJobTicket jobTicket, int stepNumber);

    static public native void moveStep(BJobTicket jobTicket,
                                       int sourceStepNumber,
                                       int afterStepNumber);

    static public native void updateParameters(BJobTicket jobTicket);

    /**
     * computeAddList and computeRemoveList both take currentInstance, which fits the name plus
     * instance pairs that BJobTicket uses to identify a step.
     */
    static public native String[] computeAddList(BJobTicket jobTicket,
                                                 String[] availableSteps,
                                                 int currentInstance);

    static public native String[] computeRemoveList(BJobTicket jobTicket,
                                                 int currentInstance);

    static public native StepInfo[] getStepInfo(BJobTicket jobTicket,
                                                String stepName,
                                                int currentInstance);

    /**
     * Takes both the ticket to fill and a template ticket along with the input file names, and
     * returns a String from the native side.
     */
    static public native String createJobTicket(BJobTicket jobTicket,
                                                BJobTicket templateTicket,
                                                String[] inputFiles);

    static public native void setInputFiles(BJobTicket jobTicket,
                                            String[] inputFiles);

}
