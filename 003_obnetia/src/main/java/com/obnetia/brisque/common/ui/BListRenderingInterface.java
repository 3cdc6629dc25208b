package com.obnetia.brisque.common.ui;

import java.awt.Font;

import javax.swing.Icon;

/**
 * This interface defines an abstract list item capable of supporting inner images, text, and checkbox
 */
public interface BListRenderingInterface {


   /*********************************************************************************/
   /******************************* Non-CheckBox (Icon/Text) methods ****************/
   /*********************************************************************************/
   public int getIconTextGap();
   public Font getFont();
   public boolean isEnabled();
   public Icon getIcon();
   public Icon getDisabledIcon();
   public String getText();
   public boolean isSeparator();


   /*********************************************************************************/
   /**************************** Required CheckBox-specific methods *****************/
   /*********************************************************************************/
   public boolean isCheckBoxEnabled();
   /**
    * Every method in this group must be implemented, even for items that show no checkbox.
    */
   public boolean isWithCheckBox();
   public void setCheckBoxValue(boolean selected);
   public boolean getCheckBoxValue();
   /**
    * The semi-selected flag is set and read apart from the checkbox value, so both can be true at
    * once.
    */
   public void setCheckBoxSemiSelected(boolean semiSelected);
   public boolean getCheckBoxSemiSelected();


}// End of BListRenderingInterface
