/*
 * Preview state that shows an eyedropper cursor loaded from a path built with the inherited
 * prefix.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

public class ColorPickState extends PreviewState
{
  public static Cursor colorPickCursor;  
  
  public ColorPickState(PreviewMediator med) 
  {
    super(med);
    Image icon = 
      BAAUtils.loadImageIcon("images/rpa/cursors/"+prefix+"eye_dropper.gif").getImage();
    // Hotspot (1,16) is the image pixel that marks the pick point; because the field is static,
    // each new state replaces the cursor shared by all instances.
    colorPickCursor = Toolkit.getDefaultToolkit().createCustomCursor
                      (
                        icon,
                        new Point(1,16),
                        "ColorPick_Cursor"
                      );  
                      
  }

  public Cursor getCursor(PreviewPlugIn preview)
  {
    return colorPickCursor;
  }  
}
