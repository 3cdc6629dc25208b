/*
 * Gives Java code access to a native file-type detector through the JavaFtyper_t bindings. The
 * constructor has the native side build a detector for one path and test order and keeps the int
 * handle it returns. Each instance getter passes that handle back to the matching native call, so
 * results come from the native object and not from Java fields. specificType adds one Java-side
 * step: it narrows a native "job_directory" result by checking the path. The static helpers need
 * no handle, and the order of calls is create, query, then closeFtyper.
 */
package com.obnetia.brisque.common.jni.ftyper;

import com.obnetia.brisque.common.util.BUtils;

/**
 * This java class wraps around the ftyper constructs to provide ftyper
 * functionality to all Java applications. This class will look for the
 * ftyper_JNIDLL which contains all the JNI native calls.
 */
public class Ftyper {
    //pointer to  the JNI (C/C++) version of the Ftyper
    private JavaFtyper_t jniFtyper;

    //pointer to the ftyper structure;
    private int ptrFtyper;
    
    // the fullPath to file
    private String fullPath;

    // contains the order in which we look at the file.
    private int testOrder;

    /**
     * The handle created here belongs to this object until closeFtyper or finalize releases it;
     * the path is kept because specificType checks it again.
     */
    public Ftyper(String full_path, int test_order) {
        fullPath = full_path;
        testOrder = test_order;

        // create a JNI ftyper
        jniFtyper = new JavaFtyper_t();
        ptrFtyper = jniFtyper.createFtyper(fullPath, testOrder);       
    }

    public int getStatus() {
        return jniFtyper.getStatus(ptrFtyper);
    }
           
    public String genericType() {
        return jniFtyper.getGenericType(ptrFtyper);
    }

    public String specificType() {
        String tmpSpecific = jniFtyper.getSpecificType(ptrFtyper);

        // Only a job_directory result is refined, and the packaging check runs first: a path
        // passing both checks reports packaging_directory, and one passing neither keeps
        // job_directory.
        if (tmpSpecific.equals(FtyperStrs.JOB_DIRECTORY_SPECIFIC)) {
            if (JavaFtyper_t.isAPackagingDir(fullPath)) {
                return FtyperStrs.PACKAGING_DIR_SPECIFIC;
            } else if (JavaFtyper_t.isAnImpositionDir(fullPath)) {
                return FtyperStrs.IMPOSITION_DIR_SPECIFIC;
            }
        }

        return tmpSpecific;
    }

    public String eltezoEquiv() {
        return jniFtyper.getEltezoEquiv(ptrFtyper);
    }

    public String macType() {
        return jniFtyper.getMacType(ptrFtyper);
    }

    public String riproExtension() {
        return jniFtyper.getRiproExtension(ptrFtyper);
    }

    public String macOSType() {
      // The native bytes are decoded with the platform default charset, so four ASCII bytes such
      // as those of "NLW " give the four-character string the *_OS_MAC constants are compared
      // with; a null array would throw NullPointerException.
      byte type[] = jniFtyper.getMacOSType(ptrFtyper);
      return new String(type);
    }

    /**
     * These static helpers forward a path straight to static natives, without creating or closing
     * a handle.
     */
    public static String [] getDcsSeparationsNames(String mastersFullPath) {
        return JavaFtyper_t.getDcsSeparationsNames(mastersFullPath);
    }

    public static boolean isAnOpiLowRes(String fullPath) {
        return JavaFtyper_t.isAnOpiLowRes(fullPath);
    }

    public static boolean isAnImpositionDir(String fullPath) {
        return JavaFtyper_t.isAnImpositionDir(fullPath);
    }

    public static boolean isAPackagingDir(String fullPath) {
        return JavaFtyper_t.isAPackagingDir(fullPath);
    }

    public static boolean isADirectory(String fullPath) {
        return JavaFtyper_t.isADirectory(fullPath);
    }

    public void closeFtyper() {
        // Zeroing the handle makes a second call, and finalize, skip the native close; getters
        // called afterwards pass 0 to the native side.
        if (ptrFtyper != 0) {
            jniFtyper.closeFtyper(ptrFtyper);
            ptrFtyper = 0;
        }
    }

    /**
     * Releases a handle still open at collection without zeroing it; Object.finalize is reached
     * only when the handle is already 0.
     */
    protected void finalize() throws Throwable {
        if (ptrFtyper != 0) {
            jniFtyper.closeFtyper(ptrFtyper);       
        } else {
            super.finalize();
        }
    }
    
    public static void main(String args[]) {
        // args[0] is read outside the try block, so running with no argument throws
        // ArrayIndexOutOfBoundsException and prints no message.
        String path = args[0];
        System.out.println ("input file " + path);
        try {
            Ftyper ftyp = new Ftyper(path, FtyperTestOrder.dataRsrcExt_e);
            System.out.println ("status " + ftyp.getStatus());
            System.out.println ("generic type " + ftyp.genericType());
            System.out.println ("specific type " + ftyp.specificType());
            System.out.println ("eltezo equiv " + ftyp.eltezoEquiv());
            System.out.println ("ripro extension " + ftyp.riproExtension());
            System.out.println ("mac type " + ftyp.macType());
            System.out.println ("mac OS type " + ftyp.macOSType());
            System.out.println ("is a dir? " + ftyp.isADirectory(path));

            String []sepNames = ftyp.getDcsSeparationsNames(path);

            System.out.println ("sepNames = " + BUtils.arrayToString(sepNames));

            String specType = ftyp.specificType();
            String macType = ftyp.macType();
             String ttt = new String("NLW ");
             byte tttt[] = ttt.getBytes();
             String yyyy = ftyp.macOSType();
             byte i[] = yyyy.getBytes();

            // Each macOSType call goes back to the native side, and equals is exact, so the
            // constant's trailing space must be in the returned bytes.
            if (ftyp.macOSType().equals(FtyperStrs.NLW_OS_MAC)){
                System.out.println ("it's a NLW MAC OS Type");
            }
            if (!ftyp.macOSType().equals(FtyperStrs.NCT_OS_MAC)) {
                System.out.println ("it's not a NCT MAC OS Type");
            }
            if (ftyp.macOSType().equals(FtyperStrs.TEXT_OS_MAC)) {
                System.out.println ("it's a PDF MAC OS Type");
            }

            if (specType.equals(FtyperStrs.NLW_SPECIFIC)) {
                System.out.println ("it's a NLW");
            }
            if (!specType.equals(FtyperStrs.NCT_SPECIFIC)) {
                System.out.println ("it's not a NCT");
            }
            if (specType.equals(FtyperStrs.PDF_SPECIFIC)) {
                System.out.println ("it's a PDF");
            }

           
             // An exception thrown above skips this close and leaves the handle to finalize.
             ftyp.closeFtyper();
        } catch (Exception e) {
            System.out.println ("exception: " + e);
        }
    }
}
