/*
 * Serializable holder for three strings of a proofer set: resolution, print quality and mirror.
 * Each has its own setter and getter and is null until set.
 */
package com.obnetia.brisque.common.output.proof;

import java.io.Serializable;

public class ProoferSetInfo implements Serializable{
  /**
   * The values are stored exactly as given, with no parsing or checks, so any format passes
   * through.
   */
  private String res;
  private String print_quality;
  private String mirror;
  
/* *********************************************************************** */  
  public void setRes(String Res){
    res=Res;
  }
/* *********************************************************************** */  
  public void setPrintQuality(String printQuality){
    print_quality=printQuality;
  }
/* *********************************************************************** */  
  public void setMirror(String Mirror){
    mirror=Mirror;
  }
/* *********************************************************************** */  
  public String getRes(){
    return res;
  }
/* *********************************************************************** */  
  public String getPrintQuality(){
    return print_quality;
  }
/* *********************************************************************** */  
  public String getMirror(){
    return mirror;
  }
/* *********************************************************************** */  
}
