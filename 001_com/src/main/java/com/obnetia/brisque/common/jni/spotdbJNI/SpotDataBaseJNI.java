package com.obnetia.brisque.common.jni.spotdbJNI;

import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.DcpValue;

/**
 * Class SpotDataBaseJNI provides JNI interface to spotDB object
 *
 */

public class SpotDataBaseJNI extends AbstractJNI {
/**
 * Native call to initialize Java Interface to spotDB object
 * @return native spotDB pointer
   */
  public synchronized native int nativeCreateIntegratedSpotDB(boolean update) throws Exception;
/**
 *
 * Native call to get spotDB connection status
 */
  public native int nativeGetStatus(int dbPtr);
/**
 * Native call to get the spots count
 * @param    libraryName library name
 * @return  the number of spots in the specified library
 */
  public synchronized native int nativeGetSpotCount(String libraryName, int dbPtr) throws Exception;
/**
 * Native call to get the library type
 * @param    libraryName library name
 * @return  the type of the library
 */
  public synchronized native String nativeGetLibraryType(String libraryName, int dbPtr) throws Exception;
/**
 * Native call to get list of spots specified library consist of
 * @param    libraryName library name
 * @return  list of spots specified library consist of
 */
  public synchronized native String[] nativeGetSpotsList(String libraryName, int dbPtr) throws Exception;
/**
 * Native call to get list of active libraries
 * @return  list of active libraries in spotDB
 */
  public synchronized native String[] nativeActiveLibrariesList(int dbPtr) throws Exception;
/**
 * Native call to get information about specified (active) library
 * @param    libraryName library name
 * @return  information about specified (active) library
 */
  public synchronized native SpotLibraryInfo nativeActiveLibraryInfo(String libraryName, int dbPtr) throws Exception;
/**
 * Native call to get information about all active libraries
 * @return  information about all active libraries
 */
  public synchronized native SpotLibraryInfo[] nativeActiveLibsInfo(int dbPtr) throws Exception;
/**
 * Native call to get spots info of specified library
 * @param    libName library name
 * @param    libType library type
 * @return  spots info of specified library
 */
  public synchronized native AbstractBaseSpot[] nativeGetLibrariesSpots(String libName, String libType, int dbPtr) throws Exception;
/**
 * Native call to get spots info of specified library
 * (nativeGetLibrariesSpots with only one parameter -> type=LIB_ICC)
 * @param    libName library name
 * @return  spots info of specified library
 */                                           
  public synchronized native AbstractBaseSpot[] nativeGetLibrariesSpots(String libName, int dbPtr) throws Exception;
/**
 * Native call to get information about library specified by fileName
 * @param    fileName file name
 * @return  information about library specified by fileName
 */
  public synchronized native SpotLibraryInfo nativeImportLibInfo(String fileName, int dbPtr) throws Exception;
/**
 * Native call to get information about installed libraries
 * @return  information about installed libraries
 */
  public synchronized native SpotLibraryInfo[] nativeInstallLibsInfo(int dbPtr) throws Exception;
/**
 * Native call to get information about installed libraries of the specified type
 * @param    fileName file name of external library
 * @param    libType library type
 * @return  information about installed libraries of the specified type
 */
  public synchronized native SpotLibraryInfo nativeInstallLibInfo(String fileName, String libType, int dbPtr) throws Exception;
/**
 * Native call to get list of installed libraries of the specified type
 * @param    libType library type
 * @return list of installed libraries of the specified type
 */
  public static synchronized native String[] nativeInstallLibsList(String libType) throws Exception;
/**
 * Native call to add the external library (library specified by fullFileName) to spotDB object
 * @param    fullFileName full file name of external library
 * @param    overwrite if true, and library with the same name
 *               already exists, overwrites it.
 * @return  list of spots with name conflicts.
 */
  public synchronized native String[] nativeImportLibrary(String fullFileName, boolean overwrite, int dbPtr) throws Exception;
/**
 * Native call to add active (existing) library to spotDB object
 * @param    libName library name
 * @param    libType the library type
 * @param    overwrite if true, and library with the same name
 *               already exists, overwrites it.
 * @return  true if the library was installed.
 */
  public synchronized native boolean nativeInstallLibrary(String libName, String libType, boolean overwrite, int dbPtr) throws Exception;
/**
 * Native call to installs ICC library from fileName under libraryName (as name)
 * @param    fileName file name of external library
 * @param    libName library name
 */
  public synchronized native void nativeInstallIccLibrary(String fileName, String libName, int dbPtr) throws Exception;
/**
 * Native call to installs Recipe library from fileName under libraryName (as name)
 * @param    fileName file name of external library
 * @param    libName library name
 */
  public synchronized native void nativeInstallRecipeLibrary(String fileName, String libName, int dbPtr) throws Exception;
/**
 * Native call to delete library from spotDB.
 * @param    libName library name
 * @param    libType the library type
 * removes the library from spotDB
 */
  public synchronized native void nativeDeleteLibrary(String libName, String libType, int dbPtr) throws Exception;
/**
 * Native call to add spots from external library (library specified by fromFile)
 * to the library specified by libName and type specified by libType
 * @param    libName library name
 * @param    libType the library type
 * @param    fromFile full file name of spots library (source file)
 * @param    overwrite if true, and library with the same name
 *               already exists, overwrites it.
 * @return  list of spots with name conflicts.
 */
  public synchronized native String[] nativeImportSpots(String libName, String libType, String fromFile, boolean overwrite, int dbPtr) throws Exception;
/**
 * Native call to delete ICC spots specified by spotNames from library specified by libName
 * from the spotDB connected to the server.
 * @param   libName lbrary name
 * @param   spotNames list of spots names
 * removes the spots from the library
 */

  public synchronized native void nativeDeleteIccSpots(String libName, String[] spotNames, int dbPtr) throws Exception;
/**
 * Native call to delete Recipe spots specified by spotNames from library specified by libName
 * from the spotDB connected to the server.
 * @param   libName lbrary name
 * @param   spotNames list of spots names
 * removes the spots from the library
 */

  public synchronized native void nativeDeleteRecipeSpots(String libName, String[] spotNames, int dbPtr) throws Exception;
/**
 * Native call to delete Donor spots specified by spotNames from library specified by libName
 * from the spotDB connected to the server.
 * @param   libName lbrary name
 * @param   spotNames list of spots names
 * removes the spots from the library
 */

  public synchronized native void nativeDeleteDonorSpots(String libName, String[] spotNames, int dbPtr) throws Exception;
/**
 * Native call to add new spot specified by spotName to the library specified by libName
 * @param    libName library name
 * @param    spotName spot name
 * @param    comment spot comment
 * @param    certified true if spot is certified
 * @param    colorSpaceMask mask shows wich value arrays are define
                  colorSpaceMask &1 ->  64 Labs value
                  colorSpaceMask &2 ->  96 Cmyk value
                  colorSpaceMask &4 -> 176 Hexachrome value
 * @param    lArr float[64] with Lab values
 * @param    cmykArr float[96] with CMYK values
 * @param    hArr float[176] with Hexachrome values
 * @param    numOfDcp number of DCP profiles for spot
 * @param    overwrite if true, and library with the same name
 *               already exists, overwrites it.
 * @return  true if succeed and spot was actually saved
 */
  public synchronized native boolean nativeSaveIccSpot(String libName, String spotName, String comment,
                                            boolean certified, int colorSpaceMask,
                                            float[] lArr, float[] cmykArr, float[] hArr, int numOfDcp, boolean overwrite, int dbPtr) throws Exception;
/**
 * Native call to ModifyLUTS of specified Spot
 * @param    libName library name
 * @param    spotName spot name
 * @param    dcpValues array with list of new DCP Values
 */
  public synchronized native void nativeSaveDcps(String libName, String spotName, DcpValue[] dcpValues, int dbPtr) throws Exception;
/**
 * Native call to delete all old LUTS from Spot
 * @param    libName library name
 * @param    spotName spot name
 */
  public synchronized native void nativeDeleteDcps(String libName, String spotName, int dbPtr) throws Exception;
/**
 * Native call to ModifyLUTS for Spot. (Additional)
 * @param    libName library name
 * @param    spotName spot name
 * @param    dcpName dcpName name of DCP profile.
 * @param    valueArr float[256] with LUTS values
 */
  public synchronized native void nativeSaveDcp(String libName, String spotName, String dcpName, float[] valueArr, int dbPtr) throws Exception;
/**
 * Native call to add new spot specified by spotName to the library specified by libName
 * @param    libName library name
 * @param    spotName spot name
 * @param    comment spot comment
 * @param    certified true if spot is certified
 * @param    separNames String[] with separations names
 * @param    donorsTints float[] with separations tint values
 * @param    densities int[] with separations densities
 * @param    overwrite if true, and library with the same name
 *               already exists, overwrites it.
 * @return  true if succeed and spot was actually saved
 */
  public synchronized native boolean nativeSaveRecipeSpot(String libName, String spotName, String comment,
                                             boolean certified, String[] separNames, float[] donorsTints, int[] densities, boolean overwrite, int dbPtr) throws Exception;
/**
 * Native call to add new spot specified by spotName to the library specified by libName
 * @param    libName library name
 * @param    spotName spot name
 * @param    comment spot comment
 * @param    isCertified true if spot is certified
 * @param    separNames String[] with separations names
 * @param    donorsTints float[] with separations tint values
 * @param    overwrite if true, and library with the same name
 *               already exists, overwrites it.
 * @return  true if succeed and spot was actually saved
 */
  public synchronized native boolean nativeSaveDonorSpot(String libName, String spotName, String comment, 
                                             boolean isCertified, String[] separNames, float[] donorsTints, boolean overwrite, int dbPtr) throws Exception;
/**
 * Native call to save conflicting spots of the library specified by libName
 * @param    libName library name
 * @param    libType the library type
 * @param    spotNames spots names
 * @param    spotSaveAsNames spots names for save as.
  */
  public synchronized native boolean nativeSaveConflicts(String libName, String libType, String[] spotNames, String[] spotSaveAsNames, int dbPtr) throws Exception;
/**
 * Native call to clean all conflicts
 */
  public synchronized native void nativeCleanConflicts(int dbPtr) throws Exception;
/**
 * Native call to save active (existing) library to spotDB object
 * @param    libName library name
 * @param    libType the library type
 * @param    newLibName the new library name
 * @param    deleteSource if true, the source library is deleted
 * @return  information about the new library.
 */
  public synchronized native SpotLibraryInfo nativeSaveLibraryAs(String libName, String libType, String newLibName, boolean deleteSource, int dbPtr) throws Exception;
/**
 * Native call to cleans spotDB object
 */
  public native static synchronized void nativeClean();
/**
 * Native call to get information about current spotDB
 * @return  information about current spotDB
 */
  public native static synchronized String[] nativeSpotdbServerInfo();
/**
 * Native call to calculate spot color according to entered profile
 * @param aProfile path to profile for calculation
 * @param labTable Lab array
 * @return  CMYK or Hexachrome array
 */
  public native static float []  nativeCalculateSpotTable(String aProfile, float[] labTable);

  /**
   * Holds the native spotDB pointer returned by nativeCreateIntegratedSpotDB; 0 means creation
   * failed or threw, and SpotDbOperations reads 0 as a DB load failure.
   */
  private int spotDbPtr = 0;

/**
 * Static block used to load native library.
 */
  static {
     // A load failure is only printed, so the class still loads and any native call later throws
     // UnsatisfiedLinkError.
     try {
         System.loadLibrary("spotDB_JNIDLL");
System.out.println("myComment: after loadLibrary(spotDB_JNIDLL)");
     }
    catch (UnsatisfiedLinkError er) {
        System.out.println ("Can't load spotDB_JNIDLL");
        er.printStackTrace();
    }
  }

  /**
   * Returns the stored pointer, which every instance native method takes as its last argument.
   */
  public int GetDbPtr()
  {
    return spotDbPtr;
  }

    public synchronized static native String[] nativeGetRecipeDonorsList();
    public synchronized static native String[] nativeGetDonorsList();

/**
 * Constructor. Calls native method to initialize Java interface to the
 * spotDB object.
 */
  public SpotDataBaseJNI(){
    // Exceptions are swallowed here, so callers must check GetDbPtr() for 0 to detect failure.
    try {
      spotDbPtr = nativeCreateIntegratedSpotDB (false);
    }
    catch(Exception e) {
      spotDbPtr = 0;
      System.out.println("Exception " + e.getMessage());
      }  
  }

  /**
   * Same as the default constructor, but passes update to the native creation call.
   */
  public SpotDataBaseJNI (boolean update){
    try {
      spotDbPtr = nativeCreateIntegratedSpotDB (update);
    }
    catch(Exception e) {
      spotDbPtr = 0;
      System.out.println("Exception " + e.getMessage());
      }  
  }

}
