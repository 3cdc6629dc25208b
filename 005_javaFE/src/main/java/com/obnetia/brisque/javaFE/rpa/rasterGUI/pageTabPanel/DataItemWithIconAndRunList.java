package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.ElementData;

/**
 * Items order by run list number alone, so two items with the same number compare as equal even if
 * their other data differs.
 */
class DataItemWithIconAndRunList extends DataItemWithIcon implements Comparable
{
   public int runListNumber;
     
   DataItemWithIconAndRunList(ElementData eData, int width, int height)
   {
      super(eData, width, height);
      runListNumber = eData.getRunListNumber();
   }
   
   /**
    * Compare this DataItem to the one that is passed in
    *
    * @param other another DataItem to compare against
    * @return Returns an int describing the comparison of the two data objects
    */
   public int compareTo(Object other)
   {
      // Throws ClassCastException if the other object is not of this type.
      DataItemWithIconAndRunList otherItem = (DataItemWithIconAndRunList) other;
   
      // Explicit comparisons rather than subtraction, so extreme run list numbers cannot overflow
      // into the wrong sign.
      if (runListNumber < otherItem.runListNumber)
      {
         return -1;
      }
      else if (runListNumber == otherItem.runListNumber)
      {
         return 0;
      }
      else
      {
         return 1;
      }
   }
}
