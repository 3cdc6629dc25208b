/*
 * Wraps one native preferences object behind an int handle. The constructor makes a new
 * ColorDbPrefJNI and stores the handle that CreateObj returns. Each public method then passes that
 * handle, with its own arguments, to the matching native call, so reads, writes, backups and Save
 * all act on the same native object. finalize releases the handle once, and main runs a sample
 * sequence of reads followed by a save.
 */
package com.obnetia.brisque.common.jni.ColorDbPrefJNI;

public class ColorDbPref{
  protected ColorDbPrefJNI colorDbPrefJNI=null;
  /**
   * Handle from CreateObj. Zero means it has been released, and finalize checks for zero so that
   * DeleteObj is not called twice.
   */
  protected int ptrColorDbPrefObj;
  
  public ColorDbPref(){
    super();
    // Each wrapper gets its own JNI instance, so the synchronized native methods lock per wrapper
    // and not across wrappers.
    colorDbPrefJNI = new ColorDbPrefJNI();
    ptrColorDbPrefObj = colorDbPrefJNI.CreateObj();
  }

   /**
    * Runs only if and when the garbage collector reclaims this wrapper, so the release of the
    * native object is not timely and may never happen.
    */
   protected void finalize() throws Throwable {
    if ( ptrColorDbPrefObj != 0 ) 
      {
        colorDbPrefJNI.DeleteObj(ptrColorDbPrefObj);
        ptrColorDbPrefObj = 0;
      }
    super.finalize();
    }


  public int GetStatus(){
    return colorDbPrefJNI.GetStatus(ptrColorDbPrefObj);
    }


  public String GetStatusStr(){
    return colorDbPrefJNI.GetStatusStr(ptrColorDbPrefObj);
    }

   public String GetDataString( String key ){
    return colorDbPrefJNI.GetDataString(ptrColorDbPrefObj, key);
    }


  public int GetDataToggle( String key ){
    return colorDbPrefJNI.GetDataToggle( ptrColorDbPrefObj, key);
    }


  public String GetHostListStr( boolean showLocalHost ) {
    return colorDbPrefJNI.GetHostListStr(ptrColorDbPrefObj, showLocalHost);
    }

 
  public int CheckSelectedHost( String hostName){
    return colorDbPrefJNI.CheckSelectedHost(ptrColorDbPrefObj, hostName);
    }

  public void DoBackUpNow(){
    colorDbPrefJNI.DoBackUpNow(ptrColorDbPrefObj);
    }

  public void RunUpdaterOnExit(boolean doBackUp){
    colorDbPrefJNI.RunUpdaterOnExit(ptrColorDbPrefObj, doBackUp);
    }

  public void SetDataString( String key, String attr){
    colorDbPrefJNI.SetDataString(ptrColorDbPrefObj, key, attr);
    }

  public void SetDataToggle( String key, int attr){
    colorDbPrefJNI.SetDataToggle(ptrColorDbPrefObj, key, attr);
    }


  public void Save( ){
    colorDbPrefJNI.Save(ptrColorDbPrefObj);
    }



   /**
    * Reads two strings, a toggle, the host list and a host check, prints the status text and then
    * saves. The read results are discarded.
    */
   public static void main(String[] args) {

        String      strStatus;
        ColorDbPref colorDbPref = new ColorDbPref();

        colorDbPref.GetDataString( "TF_DB_Location");
        colorDbPref.GetDataString( "TF_DB_DotAddress");
        colorDbPref.GetDataToggle( "PositiveExp1");

        colorDbPref.GetHostListStr( true);
        colorDbPref.CheckSelectedHost( "AAA");

        strStatus = colorDbPref.GetStatusStr();
        System.out.println( "strStatus = " + strStatus);
        colorDbPref.GetStatus();

        colorDbPref.Save( );
    }
}
