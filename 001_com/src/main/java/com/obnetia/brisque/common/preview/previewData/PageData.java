/*
 * Page element that adds a marks rectangle and a run list number. It derives the name used
 * remotely from its path and separation, and can widen a spot rectangle by the mark windows the
 * job logic reports for it.
 */
package com.obnetia.brisque.common.preview.previewData;

public class PageData extends ElementData
{
  RectangleD   marksRec = new RectangleD(); // Rec for Marks
  int runListNumber=-1;

  /**
   * Example: remotePath "/jobs/p1.pdf" with assSep "Cyan" gives "p1.pdf_Cyan"; a path with no '/'
   * is kept whole, and "Empty" or "Blank" pages return their own name.
   */
  public String getRemoteName()
  {
    if (!myName.equals("Empty") && !myName.equals("Blank"))
    {
      int index=remotePath.lastIndexOf('/');
      String remoteName=remotePath.substring(index+1);

      if (assSep!=null && !assSep.equals(""))
      {
        remoteName=remoteName+"_"+assSep;
      }

      return remoteName;
    }
    return myName;
  }

  public void setMarksEncRec(double[] val)
  {
    marksRec.setRect(val[0],val[1],val[2],val[3]);
  }

  public void setMarksEncRec(RectangleD rec)
  {
    marksRec.setRect(rec);
  }

  public void moveMarksEncRec(double dx, double dy)
  {
    marksRec.x += dx;
    marksRec.y += dy;
  }

  public RectangleD getMarksEncRec()
  {
    return marksRec;
  }

  /**
   * Returns the union of a rectangle built from spot with each mark window rectangle; with a null
   * window list that rectangle alone is returned.
   */
  public RectangleD getMarksEncRec(RectangleD spot) {
      MarkWindowData[] markWindows=JobData.getJobDataLogic().getMarkWindows(spot,rotateAngle,pageMarksData);
      RectangleD r=new RectangleD(spot);
      if (markWindows!=null) {
        for (int i=0;i<markWindows.length;i++)
          r=r.createUnion(markWindows[i].getMarkRec());
          return(r);
      }
            
      return(r);
  }
  
  public RectangleD getExpendEncRec() {
    return enc_rec.createUnion(marksRec);
  }

  public void setRunListNumber(int value)
  {
    runListNumber=value;
  }

  public int getRunListNumber()
  {
    return runListNumber;
  }

  public int getIcon()
  {
    if (remotePath!=null && remotePath.equals(""))
      return 3;
    else
      return super.getIcon();
  }

  public int getType()
  {
    return 3;
  }

  public Object clone()
  {
    PageData pageData = null;
    try
    {
      pageData = ( PageData ) super.clone();
      // marksRec is cloned so moving the copy's marks rectangle leaves the original alone; null is
      // returned only if super.clone throws.
      pageData.marksRec = ( RectangleD ) marksRec.clone();
    }
    catch ( Exception e )
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
    return pageData;
  }
}
