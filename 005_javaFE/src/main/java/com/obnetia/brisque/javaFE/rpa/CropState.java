/*
 * Preview state whose cursor is a crop image loaded from a path built with the inherited prefix.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

public class CropState extends PreviewState
{
  public static Cursor cropCursor;  
  
  public CropState(PreviewMediator med) 
  {
    super(med);
    Image icon = 
      BAAUtils.loadImageIcon("images/rpa/cursors/"+prefix+"crop.gif").getImage();
    // Hotspot (8,8) is the image point that marks the crop position; the static field is
    // overwritten by each new CropState, so all instances share the latest cursor.
    cropCursor = Toolkit.getDefaultToolkit().createCustomCursor
                      (
                        icon,
                        new Point(8,8),
                        "CropPick_Cursor"
                      );  
                      
  }

  public Cursor getCursor(PreviewPlugIn preview)
  {
    return cropCursor;
  }  
}
