/*
 * Describes one spot library by name, type, spot count and default flag. These are fixed at
 * construction and read through getters; the no-argument form leaves empty strings, 0 and false.
 * The nested SpotdbServerInfo holds a database host, a TCP/IP string and a flag. SpotDbOperations
 * builds it from the native server-info array, where the third entry becomes true only when it
 * equals "true".
 */
package com.obnetia.brisque.common.jni.spotdbJNI;

import java.io.Serializable;

/**
 *  @param name Spot Library name
 *  @param type Spot Library type
 *  @param spotNum The number of spot in the library.
 *  @param defaultLibrary True if the library is the default library.
 *
 */
public class SpotLibraryInfo implements Serializable {
  private String  name            = "";
  private String  type            = "";
  private int     spotNum         = 0;
  private boolean defaultLibrary  = false;

  public String getName() {return name;}
  public String getType() {return type;}
  public int getSpotNumber() {return spotNum;}
  public boolean isDefault() {return defaultLibrary;}

  public SpotLibraryInfo(){
    super();
  }

  public SpotLibraryInfo(String name, String type, int spotNum, boolean def){
    super();
    this.name = name;
    this.type = type;
    this.spotNum = spotNum;
    defaultLibrary = def;
  }

  /**
   * Puts all four fields on one line; name Std, type T, 12 spots and not default give "class
   * SpotLibraryInfo: name: Std type: T spotNumber: 12 defaultLibrary: false".
   */
  public String toString(){
    return new String("class SpotLibraryInfo: " + "name: " + name + " type: " + type +
                      " spotNumber: " + Integer.toString(spotNum) +
                      " defaultLibrary: " + (new Boolean(defaultLibrary)).toString());
}


  /**
   * Static nesting lets SpotDbOperations create it without a SpotLibraryInfo instance.
   */
  public static class SpotdbServerInfo implements Serializable{
    public String           dbHost    = "";
    public String           dbTcpip   = "";
    public boolean          dbServer5 = false;

    public SpotdbServerInfo(){
      super();
    }
    public SpotdbServerInfo(String host, String tcpip, boolean server5){
      super();
      dbHost    = host;
      dbTcpip   = tcpip;
      dbServer5 = server5;
    }
  }


}
