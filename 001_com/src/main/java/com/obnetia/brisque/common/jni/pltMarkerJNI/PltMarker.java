/*
 * Wraps a marker library reached through PltMarkerJNI so that callers can list, query, create,
 * edit and delete custom marks and the media and page (element) mark sets built from them. The
 * constructor creates the PltMarkerJNI object and obtains an int handle, and almost every instance
 * method forwards its names plus that handle, converting between Java value types (ThreeCornersJ,
 * Point, Point2D.Double, HWPoint, LabelsInMarkSet) and primitive arrays. The MarkParam,
 * MediaSetParam and PageSetParam builders gather file name, protection, separations, set placement
 * and labels. When target sizes are non-zero they also decode the mark's raster through
 * Raster2Buffer into ARGB ints. The *_dlgUtil save methods reconcile edited arrays against the
 * stored state by deleting names that are no longer present and re-creating sets that have
 * changed. The methods that change state are synchronized on the instance.
 */
package com.obnetia.brisque.common.jni.pltMarkerJNI;

import com.obnetia.brisque.common.jni.raster2Buffer.BufferProperties;
import com.obnetia.brisque.common.jni.raster2Buffer.ImageInfo;
import com.obnetia.brisque.common.jni.raster2Buffer.RasBufferStatus;
import com.obnetia.brisque.common.jni.raster2Buffer.Raster2Buffer;

import java.awt.Point;
import java.awt.geom.Point2D;

public class PltMarker
{
  /**
   * Used in the shown code only in the log line of saveCustomMarkParam_dlgUtil; no call here
   * passes it on.
   */
  public static final String RASTER_TYPE = "Raster";

  /**
   * Remains null if the PltMarkerJNI constructor throws; clean() tests it before calling, and the
   * other instance methods dereference it unconditionally.
   */
  private PltMarkerJNI pltMarkJNI = null;
  /**
   * Handle obtained from nativePltMarkerCR and passed as the last argument of every instance-level
   * call, so all queries and edits act on the state created for this object; it stays 0 if
   * creation fails.
   */
  private int pltMarkerPtr;

  /**
   * Both steps print their exceptions instead of throwing them, so a constructed object may hold a
   * null pltMarkJNI or a zero handle; fullLoad is handed to PltMarkerJNI unchanged.
   */
  public PltMarker( boolean fullLoad )
  {
    try
    {
      pltMarkJNI = new PltMarkerJNI( fullLoad );
    }
    catch ( Exception e )
    {
      System.out.println( "Exception "+e.getMessage() );
      // Returning here skips handle creation, leaving pltMarkerPtr at its default 0.
      return;
    }

    try
    {
      pltMarkerPtr = pltMarkJNI.nativePltMarkerCR();
      Integer tmp = new Integer( pltMarkerPtr );
      System.out.println( "PltMarkerJNI: pltMarkerPtr = "+tmp.toString() );
    }
    catch ( Exception e )
    {
      System.out.println( "Exception "+e.getMessage() );
    }
    
  }


  /**
   * Decimal text of the value getStatus() returns, e.g. 0 becomes "0".
   */
  public static String getStringStatus()
  {
    return ( new Integer( PltMarkerJNI.nativeGetStatus() ) ).toString();
  }

  /**
   * Static, so it reads status through PltMarkerJNI without any handle and is not tied to one
   * instance.
   */
  public static int getStatus()
  {
    return PltMarkerJNI.nativeGetStatus();
  }

  /**
   * Static and takes no handle, like getStatus() and getAllLabelsList().
   */
  public static int refresh()
  {
    return PltMarkerJNI.nativeRefresh();
  }

  /**
   * nativeClean is static and takes no handle; the null test only skips it when construction of
   * PltMarkerJNI failed.
   */
  public void clean()
  {
    if ( pltMarkJNI != null )
       PltMarkerJNI.nativeClean();
  }

  public String[] getAllMarks( boolean onlyRaster, boolean ordered, boolean fixedLocation )
         throws PltMarkException
  {
    return pltMarkJNI.nativeGetAllMarks( onlyRaster, ordered, fixedLocation, pltMarkerPtr );
  }

  public String[] getCustomMarks()  throws PltMarkException
  {
    return pltMarkJNI.nativeGetCustomMarks( pltMarkerPtr );
  }

  public String[] getMediaMarkSets( boolean ordered )  throws PltMarkException
  {
    return pltMarkJNI.nativeGetMediaMarkSets( ordered, pltMarkerPtr );
  }

  public String[] getElementMarkSets( boolean ordered )  throws PltMarkException
  {
    return pltMarkJNI.nativeGetElementMarkSets( ordered, pltMarkerPtr );
  }

  public String[] getSetElements( String setName )  throws PltMarkException
  {
    return pltMarkJNI.nativeGetSetElements( setName, pltMarkerPtr );
  }

  public String[] getSetCustomElements( String setName )  throws PltMarkException
  {
    return pltMarkJNI.nativeGetSetCustomElements( setName, pltMarkerPtr );
  }

  /**
   * The page corners are flattened by cornersToPrimitiveArray and sent with the sign index, and
   * the array returned is wrapped back into a ThreeCornersJ, so both arrays use the layout
   * ThreeCornersJ produces and accepts.
   */
  public ThreeCornersJ calcLocation( String markerName, ThreeCornersJ pageLoc, int signIndex )
                           throws PltMarkException
  {
     double[] pageLocPrim = pageLoc.cornersToPrimitiveArray();
     double[] markLocPrim = pltMarkJNI.nativeCalcLocation( markerName, pageLocPrim, signIndex, pltMarkerPtr );
     return new ThreeCornersJ( markLocPrim );
  }

  /**
   * Same conversion as the other overload, but the mark is addressed by set name and mark name;
   * the two overloads differ only in parameter order and types, so argument order selects which
   * one runs.
   */
  public ThreeCornersJ calcLocation( String setName, String markName,
                                     int signIndex, ThreeCornersJ pageLoc )
                           throws PltMarkException
  {
     double[] pageLocPrim = pageLoc.cornersToPrimitiveArray();
     double[] markLocPrim = pltMarkJNI.nativeCalcLocation( setName, markName, signIndex,
                                                   pageLocPrim, pltMarkerPtr );
     return new ThreeCornersJ( markLocPrim );
  }

//
// The add methods return the mark name as created by the native side
//
  public synchronized String addNewCustomMark( String markName, String markFile )
                   throws PltMarkException
  {
    String newName=null;
    try {
       // Any Exception from the call is turned into an empty name instead of propagating, so
       // callers must test for "" to detect failure.
       newName = pltMarkJNI.nativeAddNewCustomMark( markName, markFile, pltMarkerPtr );
    }
    catch (Exception e) { newName = new String(""); }
    return newName;
  }

  public synchronized String addColorStrip( String markName, String markFile )
                   throws PltMarkException
  {
    String newName=null;
    try {
       newName = pltMarkJNI.nativeAddColorStrip( markName, markFile, pltMarkerPtr );
    }
    catch (Exception e) { newName = new String("");}
    return newName;
  }
 
  /**
   * A null or empty result from the rename returns null; otherwise a MarkParam is built under the
   * returned name, with pixels scaled to imgH by imgW (a zero in either loads only the file size).
   */
  public synchronized MarkParam renameCustomMark( String oldName, int imgH, int imgW, String newName )
           throws PltMarkException
  {
    String result=null;
    try {
       result = pltMarkJNI.nativeRenameCustomMark( oldName, newName, pltMarkerPtr );
    }
    catch (Exception e) { result = new String(""); }
    if (result == null)return null;
    if (result.equals(""))return null;
    return customMarkParam( result, imgH, imgW );
  }
  
  /**
   * Not declared to throw, and used by the save methods to remove custom marks, media sets and
   * page sets alike by name.
   */
  public synchronized void deleteMarker( String markName )
  { pltMarkJNI.nativeDeleteMarker( markName, pltMarkerPtr ); }

  
  /**
   * fillMarkParam reads the returned array as indices 0 to 4 meaning cyan, magenta, yellow, black
   * and spots; a null result makes it stop before loading the image.
   */
  public boolean[] getOnOffSeparation( String markName )
         throws PltMarkException
  {
    return pltMarkJNI.nativeGetOnOffSeparations( markName, pltMarkerPtr );
    
  }

  
  public synchronized void setOnOffSeparations( String markName, boolean[] sepsOnOffArray )
           throws PltMarkException
  {
     pltMarkJNI.nativeSetOnOffSeparations( markName, sepsOnOffArray, pltMarkerPtr );
  }

  public boolean isProtectedMark( String markName )
           throws PltMarkException
  {
     return pltMarkJNI.nativeIsProtectedMark( markName, pltMarkerPtr );
  }

  
  /**
   * fillMarkParam always asks for sign index 0 with the full path, which it then opens with
   * Raster2Buffer.
   */
  public String getFileName( String markName, int signInd, boolean fullPath )
                   throws PltMarkException
  {
    return pltMarkJNI.nativeGetFileName( markName, signInd, fullPath, pltMarkerPtr );
  }

  public boolean markExistAlready(String fileName)
           throws PltMarkException
  {
    return pltMarkJNI.nativeMarkExistAlready(fileName, pltMarkerPtr);
    
  }

//
// The add methods return the set name as created by the native side
//
  
  
  public synchronized String newMediaMarkSet( String setName )
                   throws PltMarkException
  { return pltMarkJNI.nativeNewMediaMarkSet( setName, pltMarkerPtr ); }

  
  public synchronized String newElementMarkSet( String setName )
                   throws PltMarkException
  { return pltMarkJNI.nativeNewElementMarkSet( setName, pltMarkerPtr ); }
  
  
  /**
   * Unpacks the location into six scalars in the order getMarkInSetLocation rebuilds them: mark
   * align x, y, element align x, y, offset x, y.
   */
  public synchronized void addElementToSet( String setName, String elementName,MarkInSetLocation markLoc )
                   throws PltMarkException
  {
    pltMarkJNI.nativeAddElementToSet( setName, elementName,
                                      markLoc.getMarkAlignPoint().x,markLoc.getMarkAlignPoint().y,
                                      markLoc.getElementAlignPoint().x,markLoc.getElementAlignPoint().y,
                                      markLoc.getOffset().x, markLoc.getOffset().y,
                                      pltMarkerPtr );
  }
  
  
  /**
   * Same call with the parts given directly; the save methods pass offsetH as offset.x and offsetW
   * as offset.y.
   */
  public synchronized void addElementToSet( String setName, String elementName,
                                            Point markAlignPoint, Point elemAlignPoint, Point2D.Double offset )
                   throws PltMarkException
  {
    pltMarkJNI.nativeAddElementToSet( setName, elementName,
                                      markAlignPoint.x, markAlignPoint.y,
                                      elemAlignPoint.x, elemAlignPoint.y,
                                      offset.x, offset.y,
                                      pltMarkerPtr );
  }
  
  
  public synchronized void deleteElementFromSet( String setName, String markName )
                   throws PltMarkException
  {
    pltMarkJNI.nativeDeleteElementFromSet( setName, markName, pltMarkerPtr );
  }

  
  public MarkInSetLocation getMarkInSetLocation( String setName, String markName )
                   throws PltMarkException
  {
    // Both arrays are fetched before either is checked; for example alignments {1,2,3,4} and
    // offset {0.5,1.5} give mark align (1,2), element align (3,4) and offset (0.5,1.5), while a
    // null array or any other length throws code -1.
    int markLocAlignments[] = pltMarkJNI.nativeGetMarkInSetAlignments( setName, markName, pltMarkerPtr );
    double markLocOffset[] = pltMarkJNI.nativeGetMarkInSetOffset( setName, markName, pltMarkerPtr );
    if (markLocAlignments==null||markLocOffset==null)
      throw new PltMarkException( -1, "PltMarkerJNI.getMarkInSetLocation() failed" );
    if ( ( markLocAlignments!=null && markLocOffset!=null ) &&
         ( markLocAlignments.length==4 && markLocOffset.length==2) )
    {
      Point markAlign = new Point(markLocAlignments[0],markLocAlignments[1]);
      Point elemAlign = new Point(markLocAlignments[2],markLocAlignments[3]);
      return new MarkInSetLocation(markAlign,elemAlign,
                                   new Point2D.Double(markLocOffset[0],markLocOffset[1]));
    }
    else throw new PltMarkException( -1, "PltMarkerJNI.getMarkInSetLocation() failed" );
  }

  
  /**
   * Bleed goes out height first, then width, which is the order getCropMarkBleed reads it back in.
   */
  public synchronized void addCropMarkToSet( String setName, HWPoint bleed )
                   throws PltMarkException
  {
    pltMarkJNI.nativeAddCropMarkToSet( setName, 
                                       bleed.getH(), bleed.getW(),
                                       pltMarkerPtr );
  }
  
  
  public boolean hasCropMark( String setName )
                   throws PltMarkException
  {
    return pltMarkJNI.nativeHasCropMark( setName, pltMarkerPtr );
  }
  
  
  public HWPoint getCropMarkBleed( String setName )
                   throws PltMarkException
  {
    // A two-element reply such as {3.0, 5.0} becomes HWPoint with H 3.0 and W 5.0; null or any
    // other length throws code -1.
    double bleed[] = pltMarkJNI.nativeGetCropMarkBleed( setName, pltMarkerPtr );
    if (bleed==null||bleed.length!=2)
      throw new PltMarkException( -1, "PltMarkerJNI.getCropMarkBleed() failed" );
    return new HWPoint(bleed[0],bleed[1]);
  }

  
  /**
   * The negExp flag is kept per set and read back by getNegExpForRegistrationMark.
   */
  public synchronized void addRegistrationMarkToSet( String setName, boolean negExp )
                   throws PltMarkException
  {
    pltMarkJNI.nativeAddRegistrationMarkToSet( setName, negExp, pltMarkerPtr );
  }
  
  
  public boolean hasRegistrationMark( String setName )
                   throws PltMarkException
  {
    return pltMarkJNI.nativeHasRegistrationMark( setName, pltMarkerPtr );
  }
  
  
  public boolean getNegExpForRegistrationMark( String setName )
                   throws PltMarkException
  {
    return pltMarkJNI.nativeGetNegExpForRegistrationMark( setName, pltMarkerPtr );
  }


  public synchronized void addGrayscaleStripToSet( String setName )
                   throws PltMarkException
  {
    pltMarkJNI.nativeAddGrayscaleStripToSet( setName, pltMarkerPtr );
  }
  
  
  public boolean hasGrayscaleStrip( String setName )
                   throws PltMarkException
  {
    return pltMarkJNI.nativeHasGrayscaleStrip( setName, pltMarkerPtr );
  }

  
  /**
   * The label offset's x and y fill the two offset slots of the call.
   */
  public synchronized void addLabelsToSet( String setName, 
                                           LabelsInMarkSet labels )
                   throws PltMarkException
  {
    pltMarkJNI.nativeAddLabelsToSet( setName, 
                                     labels.getLabelsList(), labels.getUserLabel(),
                                     labels.getLabelLocation(), 
                                     labels.getLabelOffset().x, labels.getLabelOffset().y,
                                     pltMarkerPtr );
  }
  
  
  /**
   * Here the HWPoint's H fills the first offset slot and W the second, matching
   * getLabelsInMarkSet, which puts offset[0] into x.
   */
  public synchronized void addLabelsToSet( String setName, 
                                           String[] labelsList,
                                           String userLabel,
                                           String labelLocation,
                                           HWPoint labelOffset )
                   throws PltMarkException
  {
    pltMarkJNI.nativeAddLabelsToSet( setName, 
                                     labelsList,
                                     userLabel,
                                     labelLocation, 
                                     labelOffset.getH(), labelOffset.getW(),
                                     pltMarkerPtr );
  }
  

  /**
   * Four separate queries; a null offset defaults to (0,0), while the label list, user label and
   * location are passed on as returned, null included.
   */
  public LabelsInMarkSet getLabelsInMarkSet( String setName )
                   throws PltMarkException
  {
    LabelsInMarkSet labels;
    String location = pltMarkJNI.nativeGetLabelLocation( setName, pltMarkerPtr );
    double offset[] = pltMarkJNI.nativeGetLabelOffset( setName, pltMarkerPtr );
    if ( offset == null ) offset = new double[] { 0.0, 0.0 };
    labels = new LabelsInMarkSet( pltMarkJNI.nativeGetLabelsList( setName, pltMarkerPtr ),
		                  pltMarkJNI.nativeGetUserLabel( setName, pltMarkerPtr ),
				  location,
				  new Point2D.Double( offset[0],offset[1] )  );
    return labels;
  }
  
  
  public String [] getLabelsList( String setName )
                   throws PltMarkException
  { return pltMarkJNI.nativeGetLabelsList( setName, pltMarkerPtr ); }
    
  
  public String getUserLabel( String setName )
                   throws PltMarkException
  { return pltMarkJNI.nativeGetUserLabel( setName, pltMarkerPtr ); }

  
  public String getLabelLocation( String setName )
                   throws PltMarkException
  { return pltMarkJNI.nativeGetLabelLocation( setName, pltMarkerPtr ); }
  
  
  /**
   * Returns the raw two-element array or null; fillMediaSetParam leaves the set's offsets
   * untouched on null.
   */
  public double[] getLabelOffset( String setName )
                   throws PltMarkException
  { return pltMarkJNI.nativeGetLabelOffset( setName, pltMarkerPtr ); }


  public static String [] getAllLabelsList()
                   throws PltMarkException
  { return PltMarkerJNI.nativeGetAllLabelsList(); }


  ////////////////////////////////////////////////////////////////////////////////
  //  MarkParam filling
  ////////////////////////////////////////////////////////////////////////////////

  
  public MarkParam customMarkParam( String markName, int imgH, int imgW ) throws PltMarkException
  {
    // Non-zero imgH and imgW make fillMarkParam also decode the raster into the mark's pixel
    // buffer at that target size.
    MarkParam mark = new MarkParam( markName );
    fillMarkParam( mark, imgH, imgW );
    return mark;
  }
  
  
  public MarkParam customMarkParam( String markName ) throws PltMarkException
  {
    MarkParam mark = new MarkParam( markName );
    // Zero sizes load file name, protection, separations and file dimensions, but no pixel buffer.
    fillMarkParam( mark, 0, 0 );
    return mark;
  }
  
  
  public MarkParam4Set markInSetLocation( String setName, String markName ) throws PltMarkException
  {
    // Fills mark data without pixels, then its alignment points and offsets within setName; a
    // missing or malformed placement throws code -1.
    MarkParam4Set mark4Set = new MarkParam4Set(markName);
    fillMarkParam4Set( mark4Set,setName,0,0 );
    return mark4Set;
  }
  
  
  public MarkParam[] getCustomMarksArray( int imgH, int imgW ) throws PltMarkException
  {
    // A null list gives null rather than an empty array; each mark is filled separately, so each
    // one opens its raster file.
    String markList[] = getCustomMarks();
    if ( markList==null ) return null;
    MarkParam[] customMarksArray = new MarkParam[markList.length];
    for ( int i=0; i<markList.length; ++i )
    {
       MarkParam mark = new MarkParam( markList[i] );
       fillMarkParam( mark,imgH,imgW );
       customMarksArray[i] = mark;
    }
    return customMarksArray;
  }

  
  public MarkParam[] getCustomMarksArray() throws PltMarkException
  { return getCustomMarksArray( 0,0 );  }

  
  public MediaSetParam[] getMediaSetsArray( int imgH, int imgW ) throws PltMarkException
  {
    // Uses the ordered list, so the result follows the order the library reports; a null list
    // gives null.
    String mediaSetList[] = getMediaMarkSets( true );
    if (mediaSetList == null) return null;
    MediaSetParam mediaSetsArray[] = new MediaSetParam[mediaSetList.length];
    for ( int i=0; i<mediaSetsArray.length; ++i )
       mediaSetsArray[i] = getMediaSet( mediaSetList[i],imgH,imgW );
    return mediaSetsArray;
  }

  
  public MediaSetParam getMediaSet( String setName, int imgH, int imgW ) throws PltMarkException
  {
    MediaSetParam set = new MediaSetParam( setName );
    fillMediaSetParam( set,imgH,imgW );
    return set;
  }
  
  
  public MediaSetParam[] getMediaSetsArray() throws PltMarkException
  { return getMediaSetsArray( 0,0 );  }


  public PageSetParam[] getPageSetsArray( int imgH, int imgW ) throws PltMarkException
  {
    // Element mark sets are the ones represented as PageSetParam, which adds crop, registration
    // and grayscale data to the media-set fields.
    String pageSetList[] = getElementMarkSets( true );
    if (pageSetList == null) return null;
    PageSetParam pageSetsArray[] = new PageSetParam[pageSetList.length];
    for ( int i=0; i<pageSetsArray.length; ++i )
       pageSetsArray[i] = getPageSet( pageSetList[i],imgH,imgW );
    return pageSetsArray;
  }


  public PageSetParam getPageSet( String setName, int imgH, int imgW ) throws PltMarkException
  {
    PageSetParam set = new PageSetParam( setName );
    fillPageSetParam( set,imgH,imgW );
    return set;
  }
  
  
  public PageSetParam[] getPageSetsArray() throws PltMarkException
  { return getPageSetsArray( 0,0 );  }


  ////////////////////////////////////////////////////////////////////////////////
  //  Save Markers method
  ////////////////////////////////////////////////////////////////////////////////
  public synchronized void saveCustomMarks_dlgUtil( MarkParam [] marks )
                   throws PltMarkException
  {
    // Reconciles by exact name: with stored {A,B} and marks {B,C}, A is deleted, then B and C are
    // each passed to saveCustomMarkParam_dlgUtil; getCustomMarks must not return null here.
    String [] oldMarks;
    oldMarks = getCustomMarks();
    boolean wasDeleted = true;

// Delete Marks
    for ( int i=0; i<oldMarks.length; ++i )
    {
       wasDeleted = true;
       for ( int j=0; j<marks.length; ++j )
          if ( marks[j].getName().equals( oldMarks[i] ) )
          {
             wasDeleted = false;
             break;
          }
       // Deletion finishes before any saving, so the per-mark lookups in
       // saveCustomMarkParam_dlgUtil no longer see the dropped names.
       if ( wasDeleted ) deleteMarker( oldMarks[i] );
    }

// Add New Marks and Modify Existing Marks
    for ( int i=0; i<marks.length; ++i )
       saveCustomMarkParam_dlgUtil( marks[i] );
  }

  /**
   * Unlike saveCustomMarks_dlgUtil, stored marks missing from the array are left in place.
   */
  public synchronized void saveModifiedCustomMarks_dlgUtil( MarkParam [] marks )
                   throws PltMarkException
  {
// Change Existing Marks
    for ( int i=0; i<marks.length; ++i )
       saveCustomMarkParam_dlgUtil( marks[i] );
  }

  public synchronized void saveMediaSets_dlgUtil( MediaSetParam [] sets )
                   throws PltMarkException
  {
    String [] oldSets;
    // Same reconcile as for custom marks, applied to media set names, with deleteMarker removing a
    // whole set by name.
    oldSets = getMediaMarkSets( true );
    boolean wasDeleted = true;

// Delete Sets
    for ( int i=0; i<oldSets.length; ++i )
    {
       wasDeleted = true;
       for ( int j=0; j<sets.length; ++j )
          if ( sets[j].getName().equals( oldSets[i] ) )
          {
             wasDeleted = false;
             break;
          }
       if ( wasDeleted ) deleteMarker( oldSets[i] );
    }

// Add New Sets and Modify Existing Sets
    for ( int i=0; i<sets.length; ++i )
       saveMediaSetParam_dlgUtil( sets[i] );
  }

  /**
   * Saves each given set only; stored sets absent from the array are kept.
   */
  public synchronized void saveModifiedMediaSets_dlgUtil( MediaSetParam [] sets )
                   throws PltMarkException
  {
// Change Existing Sets
    for ( int i=0; i<sets.length; ++i )
       saveMediaSetParam_dlgUtil( sets[i] );
  }

  public synchronized void savePageSets_dlgUtil( PageSetParam [] sets )
                   throws PltMarkException
  {
    String [] oldSets;
    // Same reconcile, applied to element (page) set names.
    oldSets = getElementMarkSets( true );
    boolean wasDeleted = true;

// Delete Sets
    for ( int i=0; i<oldSets.length; ++i )
    {
       wasDeleted = true;
       for ( int j=0; j<sets.length; ++j )
          if ( sets[j].getName().equals( oldSets[i] ) )
          {
             wasDeleted = false;
             break;
          }
       if ( wasDeleted ) deleteMarker( oldSets[i] );
    }

// Add New Sets and Modify Existing Sets
    for ( int i=0; i<sets.length; ++i )
       savePageSetParam_dlgUtil( sets[i] );
  }

  /**
   * Saves each given page set only; no deletion pass.
   */
  public synchronized void saveModifiedPageSets_dlgUtil( PageSetParam [] sets )
                   throws PltMarkException
  {
// Change Existing Sets
    for ( int i=0; i<sets.length; ++i )
       savePageSetParam_dlgUtil( sets[i] );
  }

  public void saveCustomMarkParam_dlgUtil( MarkParam mark ) throws PltMarkException
  {
    // Protected marks are never written, whether new or existing.
    if ( mark.isProtected() ) return;
    String [] names = getCustomMarks();
    MarkParam oldMark = null;
    for ( int i=0; names!=null && i<names.length; ++i )
       if ( names[i].equals( mark.getName() ) ) oldMark = customMarkParam( mark.getName(), 0,0 );
    if ( oldMark == null )
    {
      System.out.println( "saveCustomMarkParam_dlgUtil(): addMarker() "+mark.getName()+" "+
                        PltMarker.RASTER_TYPE+" "+mark.getFileName() );
      // A name not yet stored is created from its name and file, then its separations are written.
      addNewCustomMark( mark.getName(), mark.getFileName() );
      setOnOffSeparations( mark.getName(), mark.getSepsOnOffArray() );
        return;
    }

    // For an existing mark the only property written is the separations array, and only when
    // MarkParam.equals reports a difference.
    if ( ! oldMark.equals(mark) )
    {
       System.out.println( "saveCustomMarkParam_dlgUtil(): setOnOffSeparations() "+mark.getName() );
       setOnOffSeparations( mark.getName(), mark.getSepsOnOffArray() );
    }
  }

  public void saveMediaSetParam_dlgUtil( MediaSetParam set ) throws PltMarkException
  {
    String [] oldSets;
    // The unordered list is enough, since only membership of the name is tested.
    oldSets = getMediaMarkSets( false );
    MediaSetParam oldSet;
    for ( int i=0; i<oldSets.length; ++i )
    {
       if ( ! oldSets[i].equals( set.getName() ) ) continue;

       oldSet = new MediaSetParam( set.getName() );
       fillMediaSetParam( oldSet,0,0 );

       // The comparison relies on MediaSetParam.equals over the state fillMediaSetParam rebuilds,
       // without pixel data.
       if ( oldSet.equals( set ) ) return; // No Update is needed

       // A changed set is deleted and rebuilt from scratch below, not edited in place.
       deleteMarker( oldSet.getName() );
       break;
    }

    // Reached both for a new name and for a changed set that was just deleted.
    newMediaMarkSet( set.getName() );
    MarkParam4Set tmp;
    for ( int j=0; j<set.getMarkList().length; ++j )
    {
       tmp = set.getMarkList()[j];
       // Align point fills the mark-align slot, location the element-align slot, and offsetH and
       // offsetW the x and y offset, mirroring how fillMarkParam4Set reads them back, so a saved
       // set refilled later compares as equal.
       addElementToSet( set.getName(),tmp.getName(),
                        tmp.getAlignPoint(), tmp.getLocation(),
                        new Point2D.Double( tmp.getOffsetH(), tmp.getOffsetW() ) );
    }
    // Labels are written only when the list is non-empty or the user label is non-empty;
    // getLabelList and getUserLabel must not be null.
    if ( set.getLabelList().length != 0 || ! set.getUserLabel().equals("") )
    {
       addLabelsToSet( set.getName(), set.getLabelList(), set.getUserLabel(),
                       set.getLocation(),
                       new HWPoint(set.getOffsetH(),set.getOffsetW() ) );
    }
  }

  public void savePageSetParam_dlgUtil( PageSetParam set ) throws PltMarkException
  {
    String [] oldSets;
    // Same check-compare-rebuild sequence as saveMediaSetParam_dlgUtil, with page-only data added
    // after the labels.
    oldSets = getElementMarkSets( false );
    PageSetParam oldSet;
    for ( int i=0; i<oldSets.length; ++i )
    {
       if ( ! oldSets[i].equals( set.getName() ) ) continue;

       oldSet = new PageSetParam( set.getName() );
       fillPageSetParam( oldSet,0,0 );

       // Relies on PageSetParam.equals, which sees crop, registration and grayscale flags as
       // filled by fillPageSetParam.
       if ( oldSet.equals( set ) ) return; // No Update is needed

       deleteMarker( oldSet.getName() );
       break;
    }

    newElementMarkSet( set.getName() );
    MarkParam4Set tmp;
    for ( int j=0; j<set.getMarkList().length; ++j )
    {
       tmp = set.getMarkList()[j];
System.out.println( "mark from saveSet "+tmp.getName() );
       addElementToSet( set.getName(),tmp.getName(),
                        tmp.getAlignPoint(), tmp.getLocation(),
                        new Point2D.Double( tmp.getOffsetH(), tmp.getOffsetW() ) );
    }
    if ( set.getLabelList().length != 0 || ! set.getUserLabel().equals("") )
    {
       addLabelsToSet( set.getName(), set.getLabelList(), set.getUserLabel(),
                       set.getLocation(),
                       new HWPoint(set.getOffsetH(),set.getOffsetW() ) );
    }
    // Bleed is sent as H, W, the order getCropMarkBleed returns it in.
    if ( set.getCropMark() )
	addCropMarkToSet( set.getName(), new HWPoint( set.getBleedH(),set.getBleedW() ) );
    // The registration mark is always added with negExp false.
    if ( set.getRegisMark() )
        addRegistrationMarkToSet( set.getName(), false );
    if ( set.getGrayScale() )
        addGrayscaleStripToSet( set.getName() );
  }

////////////////////////////////////////////////////////////////////////////////
//
//  PRIVATE UTILS
//
////////////////////////////////////////////////////////////////////////////////

  private void fillMarkParam( MarkParam mark, int imgH, int imgW ) throws PltMarkException
  {
    // Sign index 0 with full path; a null result leaves the file name unset and later skips image
    // loading.
    String file = getFileName( mark.getName(), 0,true );
    if (file != null) {
        mark.setFileName( file );
    } else {
        System.out.println( " getFileName() doesn't return a value");
    }
    mark.setIsProtected( isProtectedMark(mark.getName()) );
    boolean seps[] = getOnOffSeparation( mark.getName() );
    // Without separation data the method stops here, so width, height and image stay unset.
    if (seps == null) return;
    mark.setCyanOn( seps[0] );
    mark.setMagentaOn( seps[1] );
    mark.setYellowOn( seps[2] );
    mark.setBlackOn( seps[3] );
    mark.setSpotsOn( seps[4] );
    if (file == null)
        return;

    // Opens the raster at the full path; a non-zero status throws code -3.
    Raster2Buffer ras2buf = new Raster2Buffer( file );
    if ( ras2buf == null )
      throw new PltMarkException( -3, "raster2buffer_JNI error" );
    if ( ras2buf.getStatus()!=0 )
      throw new PltMarkException( -3, "raster2buffer_JNI error" );
    System.out.println("Raster2Buffer was built");
    // Width and height come from the file itself and are set whether or not pixels are loaded.
    ImageInfo imgInfo = ras2buf.getImageInfo();
    mark.setWidth( imgInfo.getFileWidth() );
    mark.setHeight( imgInfo.getFileHeight() );
    // If either target dimension is zero, only file dimensions are kept and the raster is
    // released.
    if (imgH == 0 || imgW == 0) { 
        ras2buf.cleanup();
        return;
    }
    // Describes a source rectangle from (0,0) to the file's width and height, rendered to imgH by
    // imgW; the remaining arguments are fixed constants.
    BufferProperties buffProps = new BufferProperties( 0.0,0.0,mark.getWidth(),mark.getHeight(),
						    imgH, imgW, 0.0, 0,
						    2, "" );
    boolean stat = ras2buf.setImageDescription( buffProps );
    if ( !stat ) System.out.println( "ras2buf.setImageDescription(buffProps) returns stat=false" );


    // The stored image size is read back from buffProps after setImageDescription, not copied from
    // imgH and imgW, and truncated to int.
    int bufH = (int)buffProps.getFinalHeight();
    int bufW = (int)buffProps.getFinalWidth();
    mark.setImageHeight( bufH );
    mark.setImageWidth( bufW );
    RasBufferStatus bufStatus = new RasBufferStatus();
    getStatus();
    // The loop below reads 4 bytes per pixel, so the buffer must hold at least bufH*bufW*4 bytes.
    byte [] imageBuf = ras2buf.getWholeFile(bufStatus);
    if (imageBuf == null) {
        System.out.println("imageBuf == null");
	throw new PltMarkException( -3, "raster2buffer_JNI error" );
    }
    int numPixels = bufH * bufW;
    int[] pix = new int[numPixels];	
    // four bytes per pixel; the fourth byte is skipped and the pixel made fully opaque
    for (int i = 0; i < numPixels*4; i++) {
        // Java bytes are signed, hence the & 0xFF masks: bytes -1, 0, 16 give r 255, g 0, b 16, so
        // the pixel is 0xFFFF0010.
        int r = imageBuf[i++];
        int g = imageBuf[i++];
        int b = imageBuf[i++];
        int rgb = 0xFF000000 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF);
        // After three reads i is 4k+3, so i/4 is k, the pixel's index; the loop's own increment
        // then moves i to the next group of four.
        pix[i/4] = rgb;
      
    }     
    mark.setImageBuffer(pix);
    ras2buf.cleanup();
  }

  private void fillMarkParam4Set( MarkParam4Set mark4Set, String setName, int imgH, int imgW )
               throws PltMarkException
  {
    // Loads the mark's own data, including pixels when sizes are non-zero, before its placement in
    // the set.
    fillMarkParam( mark4Set, imgH, imgW );
    int markLocAlignments[] = pltMarkJNI.nativeGetMarkInSetAlignments(
                                         setName, mark4Set.getName(), pltMarkerPtr );
    double markLocOffset[] = pltMarkJNI.nativeGetMarkInSetOffset(
                                         setName, mark4Set.getName(), pltMarkerPtr );
    if (markLocAlignments==null||markLocOffset==null)
      throw new PltMarkException( -1, "PltMarkerJNI.getMarkInSetLocation() failed" );
    if ( ( markLocAlignments==null||markLocOffset==null ) ||
         ( markLocAlignments.length!=4 || markLocOffset.length!=2) )
      throw new PltMarkException( -1, "PltMarkerJNI.getMarkInSetLocation() failed" );

    // Indices 2 and 3 become the location, and 0 and 1 the align point; offset[0] is stored as H
    // and offset[1] as W.
    mark4Set.setLocation( new Point(markLocAlignments[2],markLocAlignments[3]) );
    mark4Set.setAlignPoint( new Point(markLocAlignments[0],markLocAlignments[1]) );
    mark4Set.setOffsetH( markLocOffset[0] );
    mark4Set.setOffsetW( markLocOffset[1] );
  }

  private void fillMediaSetParam( MediaSetParam setParam, int imgH, int imgW )
               throws PltMarkException
  {
    // Only custom elements of the set become its marks; the result must not be null, and each
    // element is loaded with pixels at imgH by imgW.
    String [] customElements = getSetCustomElements( setParam.getName() );
    for ( int i=0; i< customElements.length; ++i )
    {
       MarkParam4Set mark = new MarkParam4Set( customElements[i] );
       fillMarkParam4Set( mark,setParam.getName(), imgH,imgW );
       setParam.addMark( mark );
    }
    String [] labelList = getLabelsList( setParam.getName() );
    // A null label list leaves whatever list the set already holds.
    if ( labelList == null ) ;
    else setParam.initLabelList( labelList );
    // User label and location are stored as returned, null included.
    setParam.setUserLabel( getUserLabel( setParam.getName() ) );
    setParam.setLocation( getLabelLocation( setParam.getName() ) );
    double offset[] = getLabelOffset( setParam.getName() );
    // A null offset leaves the set's current offsets unchanged.
    if ( offset == null ) ;
    else
    {
       setParam.setOffsetH( offset[0] );
       setParam.setOffsetW( offset[1] );
    }
  }

  private void fillPageSetParam( PageSetParam setParam, int imgH, int imgW )
               throws PltMarkException
  {
    // A page set is the media-set data plus crop mark with bleed, registration mark and grayscale
    // strip.
    fillMediaSetParam( setParam, imgH, imgW );
    // Bleed is read only when a crop mark exists; otherwise the bleed fields keep their defaults.
    if (hasCropMark(setParam.getName())) {
       setParam.setCropMark( true );
       HWPoint bleed = getCropMarkBleed(setParam.getName());
       setParam.setBleedH(bleed.getH());
       setParam.setBleedW(bleed.getW());
    }
    setParam.setRegisMark( hasRegistrationMark(setParam.getName()) );
    setParam.setGrayScale( hasGrayscaleStrip(setParam.getName()) );
  }

}
