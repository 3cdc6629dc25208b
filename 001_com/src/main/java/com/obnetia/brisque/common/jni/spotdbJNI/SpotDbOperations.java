package com.obnetia.brisque.common.jni.spotdbJNI;

import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.CmykColor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.DcpColor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.DcpValue;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.HexaColor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.LabColor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotDonor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotRecipe;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotTable;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Class SpotDbOperations.java provides operations with spot library database (spotDB).
  */
public class SpotDbOperations {
  // connection status
  /**
  * Connection status is ok
  */
  public static final int SDB_STATUS_OK         = 0;
  /**
  * Connection status is could not load DLL
  */
  public static final int SDB_STATUS_LOAD_DLL   = 1;
  /**
  * Connection status is could not load DB
  */
  public static final int SDB_STATUS_LOAD_DB    = 2;
  // process status
  private SpotDataBaseJNI spotDbJNI = null;
  /**
   * Copied from the JNI wrapper once in the constructor and passed to every native call after
   * that.
   */
  private int spotDbPtr = 0;
  /**
   * Set by the constructor only; none of the operations below update it.
   */
  private int status = 0;

  /**
  * Constructor. Creates instance of class SpotDataBaseJNI
  * sets status of the process
  * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotDataBaseJNI
  */
  public SpotDbOperations(){
    // A constructor never returns null in Java, so the LOAD_DLL branch below is not reached; a
    // failed DB creation shows up as a 0 pointer instead.
    spotDbJNI = new com.obnetia.brisque.common.jni.spotdbJNI.SpotDataBaseJNI();
    if(spotDbJNI == null)
         status=SDB_STATUS_LOAD_DLL;
    else
     {
       spotDbPtr = spotDbJNI.GetDbPtr ();
       // A 0 pointer gives status LOAD_DB, but the object is still usable and later calls pass the
       // 0 pointer to native code.
       if(spotDbPtr == 0)
         status=SDB_STATUS_LOAD_DB;
     }
  }

  /**
  * Constructor. Creates instance of class SpotDataBaseJNI
  * sets status of the process
  * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotDataBaseJNI
  */
  public SpotDbOperations(boolean update){
    // Same as the default constructor, with the update flag passed on to the native creation call.
    spotDbJNI = new com.obnetia.brisque.common.jni.spotdbJNI.SpotDataBaseJNI(update);
    if(spotDbJNI == null)
         status=SDB_STATUS_LOAD_DLL;
    else
     {
       spotDbPtr = spotDbJNI.GetDbPtr ();
       if(spotDbPtr == 0)
         status=SDB_STATUS_LOAD_DB;
     }
  }

  /**
   * Static native clean; it is not tied to this instance's pointer.
   */
  public void dbClean (){ SpotDataBaseJNI.nativeClean();}

  /**
   * Expects at least three strings, in order host, TCP/IP, and "true"/other for the v5 flag; a
   * shorter array throws ArrayIndexOutOfBoundsException.
   */
  public SpotLibraryInfo.SpotdbServerInfo spotdbServerInfo() throws Exception{
    String[] info = SpotDataBaseJNI.nativeSpotdbServerInfo();
    if(info != null){
      // Only the exact string "true" sets v5; any other value, including "TRUE", gives false.
      boolean v5 = info[2].equals("true");
      return new SpotLibraryInfo.SpotdbServerInfo(info[0], info[1], v5);
    }
    return null;
  }

  /**
   * Static; uses no DB pointer, only the profile path and the Lab values.
   */
  public static DcpColor calculateSpot(String profile, LabColor lab)
  {
    Object color = null;
    float[] labDcpArr = lab.getValueArr();
    float[] dcpClr = SpotDataBaseJNI.nativeCalculateSpotTable(profile, labDcpArr);
    if(dcpClr == null)
      return null;
    // The type follows from the array length: 4 values give CMYK and 6 give Hexachrome; any other
    // length leaves color null and returns null.
    if(dcpClr.length == 4)
      color = new CmykColor(true, dcpClr[0], dcpClr[1], dcpClr[2], dcpClr[3]);
    else if(dcpClr.length == 6)
          color = new HexaColor(true, dcpClr[0], dcpClr[1], dcpClr[2], dcpClr[3], dcpClr[4], dcpClr[5]);
    return (DcpColor)color;
  }

  /**
   * Returns process status set by the constructor.
   * @return status of the process.
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotDbOperations
   */
  public int getStatus(){
    // Returns the constructor status only; it does not query native code. getDbStatus gives the
    // live status.
    return status;
  }

  /**
   * Returns spotDB process status.
   * @return spotDB status of the process.
   */
  private int getDbStatus(){
    return spotDbJNI.nativeGetStatus (spotDbPtr);
  }

  /**
   * Returns process status as string.
   * @return status of the process as string.
   */
  public String getStringStatus(){
     // Returns the number as text, for example "2" for SDB_STATUS_LOAD_DB.
     return new Integer(status).toString();
  }

  private void resetStatus(){
    status = SDB_STATUS_OK;
  }

  /**
   * Returns spots count in the given active library.
   * @param libraryName library name
   * @return number of spots in library.
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotDbOperations
   */
  public int getSpotCount(String libraryName) throws Exception{
    return spotDbJNI.nativeGetSpotCount (libraryName, spotDbPtr);
  }

  /**
   * Returns library type.
   * @param libraryName library name
   * @return type of the library.
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotDbOperations
   */
  public String getLibraryType(String libraryName) throws Exception{
    return spotDbJNI.nativeGetLibraryType (libraryName, spotDbPtr);
  }

  /**
   * Returns list of spots names for the given active library name.
   * @param libraryName library name
   * @return list of spots names for the given active library name.
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotDbOperations
   */
  public String[] getSpotsList(String libraryName) throws Exception{
    return spotDbJNI.nativeGetSpotsList(libraryName, spotDbPtr);
  }

  /**
   * Returns list of active (existing) spot libraries.
   * @return list of spot libraries names.
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotDbOperations
   */
  public String[] activeLibsList() throws Exception{
    return spotDbJNI.nativeActiveLibrariesList(spotDbPtr);
  }

  /**
   * Returns information about active (existing) spot library with existing libraryName.
   * @param libraryName library name
   * @return information about active library with existing libraryName.
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo
   */
  public SpotLibraryInfo activeLibraryInfo(String libraryName)throws Exception{
    return spotDbJNI.nativeActiveLibraryInfo(libraryName, spotDbPtr);
  }

  /**
   * Returns information about all active (existing) libraries
   * @return information about all active libraries
   */
  public SpotLibraryInfo[] activeLibsInfo() throws Exception{
    return spotDbJNI.nativeActiveLibsInfo(spotDbPtr);
  }

  /**
   * Returns array of spots that consists in specified library name and type
   * @param libraryName library name
   * @param type library type
   * @return  array of spots that consists in specified library name and type
   */
  public AbstractBaseSpot[] getActiveLibSpots(String libraryName, String type)throws Exception{
    return spotDbJNI.nativeGetLibrariesSpots(libraryName, type, spotDbPtr);
  }

  /**
   * Returns array of ICC spots that consists in specified library name
   * @param libraryName library name
   * @return  array of ICC spots that consists in specified library name
   */
  public AbstractBaseSpot[] getActiveLibSpots(String libraryName)throws Exception{
    return spotDbJNI.nativeGetLibrariesSpots(libraryName, spotDbPtr);
  }

  /**
   * Returns information about array of external libraries specified by fileNames
   * (entries that failed are null)
   * @param fileNames external libraries file names.
   * @return information about array of external libraries specified by fileNames
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo
   */
  public SpotLibraryInfo[] importLibsInfo(String[] fileNames) throws Exception{
    // One result per input file, in the same order; a failing file gets a null entry instead of
    // stopping the loop.
    SpotLibraryInfo[] ret_val = new SpotLibraryInfo[fileNames.length];
    for(int i = 0; i < fileNames.length; i++)
        try {
          ret_val[i] = spotDbJNI.nativeImportLibInfo(fileNames[i], spotDbPtr);
        }
        catch(Exception e) {
          System.out.println("spotDbJNI.importLibsInfo() for " + fileNames[i] + " failed");
          e.printStackTrace();
          ret_val[i] = null;
      }
    return ret_val;
  }

  /**
   * Returns information about installed libraries
   * @return information about installed libraries
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo
   */
  public SpotLibraryInfo[] installLibsInfo() throws Exception{
    return spotDbJNI.nativeInstallLibsInfo(spotDbPtr);
  }

  /**
   * Returns information of the installed library
   * @return information about the installed library
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo
   */
  public SpotLibraryInfo installLibInfo(String fileName, String aType) throws Exception{
    return spotDbJNI.nativeInstallLibInfo(fileName, aType, spotDbPtr);
  }

  /**
   * Returns installed libraries of requested type
   * @return installed libraries of requested type
   * @param type  SDB_LIB_DONOR | SDB_LIB_ICC | SDB_LIB_RECIPE
   */
  public String[] installLibsList(String type) throws Exception{
    // Static native call that takes no DB pointer, so it does not depend on a successful
    // connection.
    return SpotDataBaseJNI.nativeInstallLibsList(type);
  }

  /**
   * Imports libraries (external) specified by fullFileName in any format.
   * @return list of spots with name conflicts
   * @param fullFileName file name specifying all relevant information.
   * @param overwrite if specified overwrites existing library.
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo
   */
  public String[] importLibrary(String fullFileName, boolean overwrite) throws Exception{
    return spotDbJNI.nativeImportLibrary(fullFileName, overwrite, spotDbPtr);
  }

  /**
   * Installs new library specified by libName and libType to spotDB.
   * @return true if success and library was instaled.
   * @param libName library name.
   * @param libType library type.
   * @param isSaveAs reinstall flag passed to spotDB.
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo
   */
  public boolean installLibrary(String libName, String libType, boolean isSaveAs) throws Exception{
    // isSaveAs is passed as the native overwrite argument.
    return spotDbJNI.nativeInstallLibrary(libName, libType, isSaveAs, spotDbPtr);
}

  /**
   * Installs Icc library from fileName under libraryName (as name)
   * @param aFileName fileName of source file for saving. ICC.
   * @param aLibName library name
   */
  public void installIccLibrary(String aFileName, String aLibName) throws Exception{
    spotDbJNI.nativeInstallIccLibrary(aFileName, aLibName, spotDbPtr);
  }

  /**
   * Installs Recipe library from fileName under libraryName (as name)
   * @param aFileName fileName of source file for saving.
   * @param aLibName library name
   */
  public void installRecipeLibrary(String aFileName, String aLibName) throws Exception{
    spotDbJNI.nativeInstallRecipeLibrary(aFileName, aLibName, spotDbPtr);
  }

  /**
   * imports spots specified by fromFile (external file) to the spotDB.
   * @param libName library name
   * @param libType for Donor libraries is SDB_LIB_DONOR, for ICC - SDB_LIB_ICC, for Recipe - SDB_LIB_RECIPE
   * @param fromFile external file containing spots for import.
   * @param overwrite if specified overwrites existing library.
   * @return array of string names of failed to import spots.
   */
  public String[] importSpots(String libName, String libType, String fromFile, boolean overwrite) throws Exception{
    return spotDbJNI.nativeImportSpots(libName, libType, fromFile, overwrite, spotDbPtr);
  }

  /**
   * Removes library from the spotDB.
   * @param libName specifying all relevant to library.
   * @param libType for Donor libraries is SDB_LIB_DONOR, for ICC - SDB_LIB_ICC, for Recipe - SDB_LIB_RECIPE
   */
  public void deleteLibrary(String libName, String libType) throws Exception{
    spotDbJNI.nativeDeleteLibrary(libName, libType, spotDbPtr);
  }

  /**
   * Deletes ICC spots specified by spotslist from library libName.
   * @param libName specifying library to delete spots from.
   * @param spotslist array of strings with spot names to delete.
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo
   */
  public void deleteIccSpots(String libName, String[] spotslist)throws Exception{
    spotDbJNI.nativeDeleteIccSpots(libName, spotslist, spotDbPtr);
  }
  /**
   * Deletes Recipe spots specified by spotslist from library libName.
   * @param libName specifying library to delete spots from.
   * @param spotslist array of strings with spot names to delete.
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo
   */
  public void deleteRecipeSpots(String libName, String[] spotslist) throws Exception{
    spotDbJNI.nativeDeleteRecipeSpots(libName, spotslist, spotDbPtr);
  }
  /**
   * Deletes Donor spots specified by spotslist from library libName.
   * @param libName specifying library to delete spots from.
   * @param spotslist array of strings with spot names to delete.
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo
   */
  public void deleteDonorSpots(String libName, String[] spotslist) throws Exception{
    spotDbJNI.nativeDeleteDonorSpots(libName, spotslist, spotDbPtr);
  }
  /**
   * Adds new spots to the Library.
   * if spot already exist adds its name to returned names array.
   * @param libName library to save spot in.
   * @param spots array of spots to save.
   * @param overwrite if spot already exist and true overwrite it.
   * @return - array of conflicts (spotNames).
   */
  public Vector saveIccSpots(String libName, SpotTable[] spots, boolean overwrite) throws Exception{
    // Collects the names of spots the native save refused; for these no DCP work is done.
    Vector conflictsList = new Vector();
    for(int i=0; i < spots.length; i++){
        SpotTable spot = spots[i];
        if(!spotDbJNI.nativeSaveIccSpot(libName, spot.getSpotName() /* Name */,
                                        spot.getComment() /* Comment */, spot.isCertified() /* isCertified */,
                                        spot.getColorSpaceMask() /* colorSpaceMask */,
                                        spot.getLabArr() /* labsArr */, spot.getCmykArr() /* cmykArr */,
                                        spot.getHexaArr() /* hexaArr */, spot.getNumOfDcp() /* DCP profiles count */,
                                        overwrite, spotDbPtr))
             conflictsList.add(spot.getSpotName());
        else{
          // Old DCPs are deleted before each new one is saved, so the stored set matches
          // getDcpValues exactly and nothing is added on top.
          if(spot.getNumOfDcp() != 0){
            spotDbJNI.nativeDeleteDcps(libName, spot.getSpotName(), spotDbPtr);
            Enumeration eum = spot.getDcpValues().elements();
            while(eum.hasMoreElements()){
              DcpValue nextDcpValue = (DcpValue)eum.nextElement();
              spotDbJNI.nativeSaveDcp(libName, spot.getSpotName(), nextDcpValue.getDcpName(), nextDcpValue.getDcpColor().getValueArr(), spotDbPtr);
            }
          }
        }
      }
    return conflictsList;
  }
  /**
   * Save new spots to the specified Library.
   * if the spot with the same name exists and overwrite flag is false the spot not saved.
   * @param libName library to save spots in.
   * @param spots array of spots to save.
   * @param overwrite if spot already exist and true overwrite it.
   * @return - array of conflicts (spotNames).
   */
  public Vector saveRecipeSpots(String libName, SpotRecipe[] spots, boolean overwrite) throws Exception{
    Vector conflictsList = new Vector();
    for(int i=0; i < spots.length; i++){
        SpotRecipe spot = spots[i];
            // The three parallel arrays share an index k, so native code can read name, tint and
            // density together for one donor.
            int separNum = spot.getDonors().size();
            String[] separNames = new String[separNum];
            float[] separVal = new float[separNum];
            int[] separDens = new int[separNum];
            Vector recipeDonors = spot.getDonors();
            for(int k=0; k < separNum; k++){
                SpotRecipe.SpotRecipe2Donor spot2donor = (SpotRecipe.SpotRecipe2Donor)recipeDonors.get(k);
                separNames[k] =  spot2donor.getDonorName();
                separVal[k] = spot2donor.getTintValue();
                separDens[k] = spot2donor.getDensity();
            }
            // A false return, meaning a name conflict when overwrite is false, adds the spot name
            // to the result; exceptions propagate and stop the loop.
            if(!spotDbJNI.nativeSaveRecipeSpot(libName, spot.getSpotName() /* Name */, spot.getComment() /* Comment */,
                                              spot.isCertified() /* Certified*/, separNames, separVal, separDens, overwrite, spotDbPtr))
                conflictsList.add(spot.getSpotName());
         }
    return conflictsList;
}
  /**
   * Save new spots to the Library.
   * if the spot with the same name exists and overwrite flag is false the spot not saved.
   * @param libName library to save spots in.
   * @param spots array of spots to save.
   * @param overwrite if spot already exist and true overwrite it.
   * @return - array of conflicts (spotNames).
   */
  public Vector saveDonorSpots(String libName, SpotDonor[] spots, boolean overwrite) throws Exception{
    Vector conflictsList = new Vector();
    for(int i=0; i < spots.length; i++){
        SpotDonor spot = spots[i];
            // Only names and tints are sent for donors; separDens is filled nowhere and never
            // passed on.
            int separNum = spot.getDonors().size();
            String[] separNames = new String[separNum];
            float[] separVal = new float[separNum];
            int[] separDens = new int[separNum];
            Vector donors = spot.getDonors();
            for(int k=0; k < separNum; k++){
                SpotDonor.Spot2Donor spot2donor = (SpotDonor.Spot2Donor)donors.get(k);
                separNames[k] =  spot2donor.getDonorName();
                separVal[k] = spot2donor.getTintValue();
            }
            // A false return adds the spot name to the conflict list, as in saveRecipeSpots.
            if(!spotDbJNI.nativeSaveDonorSpot(libName, spot.getSpotName() /* Name */, spot.getComment() /* Comment */,
                                              spot.isCertified() /* Certified*/, separNames, separVal, overwrite, spotDbPtr))
                conflictsList.add(spot.getSpotName());
         }
    return conflictsList;
  }

/**
   * Saves conflicting spots of the Library under the given names.
   * @param libName library to save spots in.
   * @param libType for Donor libraries is SDB_LIB_DONOR, for ICC - SDB_LIB_ICC, for Recipe - SDB_LIB_RECIPE
   * @param spotNames names of conflicting spots.
   * @param spotSaveAsNames names to save the spots as.
   * @return - result of the native save.
   */
  public boolean saveConflicts(String libName, String libType, String[] spotNames, String[] spotSaveAsNames) throws Exception{
    // spotNames and spotSaveAsNames are passed as they stand, paired by index.
    return spotDbJNI.nativeSaveConflicts(libName, libType, spotNames, spotSaveAsNames, spotDbPtr);
  }

  /**
   * Clean  conflicts group (all conflicts will be cleaned).
   */
  public void cleanConflicts() throws Exception{
    spotDbJNI.nativeCleanConflicts(spotDbPtr);
  }

  /**
   * Copies (recives a new instance of SpotLibraryInfo) the active library with the name newLibName
   * and, if deleteSource is true, deletes the source library from DB
   * @param libInfo SpotLibraryInfo class data member
   * @param newLibName library name
   * @param deleteSource if true, the source library is deleted
   * @return SpotLibraryInfo
   * @see com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo
   */
  public SpotLibraryInfo saveLibraryAs(SpotLibraryInfo libInfo, String newLibName, boolean deleteSource) throws Exception{
    // The source library is identified by libInfo's name and type; libInfo itself is not changed.
    return spotDbJNI.nativeSaveLibraryAs(libInfo.getName(), libInfo.getType(), newLibName, deleteSource, spotDbPtr);
  }

  public String[] getDonorsList() throws Exception{
    return SpotDataBaseJNI.nativeGetDonorsList();
  }
  public String[] getRecipeDonorsList() throws Exception{
    return SpotDataBaseJNI.nativeGetRecipeDonorsList();
  }

}
