package com.obnetia.brisque.common.preview.previewData;

/**
 * Stores information about a Guide.
 *     position     - position of the guide.
 *     isVertical   - orientation of the guide.  Horizontal vs Vertical 
 */
public class GuideData
{
    public double position; 
    public boolean isVertical; 

   public GuideData(double pos, boolean vert)
   {
      position = pos;
      isVertical = vert;
   }
   
   public double getPosition(){return position;}
   public boolean isVertical(){return isVertical;}
   /**
    * The guide is horizontal exactly when it is not vertical.
    */
   public boolean isHorizontal(){return ((isVertical) ? false : true);}
}
