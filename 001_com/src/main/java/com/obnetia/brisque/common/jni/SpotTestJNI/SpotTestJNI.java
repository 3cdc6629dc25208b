package com.obnetia.brisque.common.jni.SpotTestJNI;

/**
 * The native library is loaded once, when the class is first used; if it cannot be found the error
 * is only printed, so the class still loads and the first native call then throws
 * UnsatisfiedLinkError.
 */
public class SpotTestJNI {
    static {
        try {
            System.loadLibrary("SpotTestJNIDLL");
        } catch (UnsatisfiedLinkError e) {
            // The failure is reported on standard output and the stack trace on standard error,
            // and nothing is rethrown.
            System.out.println("Can not load SpotTestJNIDLL lib");
            e.printStackTrace();
        }

    }

    // get template absolute path
    native public String getTemplatePath(String templateDir,String origTemplateName);

    // return jobTicket cmyk values
    native public double [] getCmykVal(String templatePath,
                                       String jobTicketName,
                                       String fgSpotName,
                                       String bgSpotName,
                                       double [] cmykVal );

    // return TRUE if the template uses ICC
    native public boolean templateWithICC(String templatePath,
                                          String jobTicketName);

    // return inputSpot files names array for this template
    native public String [] getInputFiles(String templatePath,
                                          int fgTint,
                                          int bgTint);

    /*
     *  return bg tint, fg tint, separationId and cmyk values array for this template
     */
    native public int testSpot(String templatePath,
                               String jobTicketName,
                               int  printMode,
                               int  bitsPerSample,
                               double[] fgTints,
                               double[] bgTints,
                               double[] origFgCMYKValues,
                               double[] origBgCMYKValues);

    // return TSS fetched from the spot template
    native public int getTestStartTime();

    // get logical name from the template
    native public String getLogicNameFromTemplate(String pmcName);

    // check Disk Space
    native public String checkDiskSpace(int minDiskSpaceReqInMb);

}
