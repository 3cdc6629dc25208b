/*
 * Package-private holder for one spot entry's name, separation number, opacity and overprint flag,
 * with getters that return these values boxed.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import javax.swing.ImageIcon;

/**
* Internal class used to store information of a spot file.
*
*/
class SpotsFile
{
  boolean overprint;
  String spotName;
  ImageIcon GRBequiv;
  int sepNumber;
  int opacity;



  SpotsFile(int c, int m, int y, int k, String sn, int sepNum, boolean ovpr, int op)
  {
    spotName = sn;
    sepNumber = sepNum;
    opacity = op;
    overprint = ovpr;
  }

  /**
   * Each call creates a new wrapper object instead of returning a cached one.
   */
  public Boolean getOverprint()
  {
    return new Boolean(overprint);
  }

  public String getSpotName()
  {
    return spotName;
  }

  public Integer getSepNumber()
  {
    return new Integer(sepNumber);
  }

  public Integer getOpacity()
  {
    return new Integer(opacity);
  }

}
