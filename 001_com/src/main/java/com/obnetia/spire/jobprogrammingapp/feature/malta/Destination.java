/*
 * Refills the profile combo box from a ValueList and restores the previous choice. m_loaded is
 * cleared during the rebuild and set again afterwards, even when filling fails.
 */
package com.obnetia.spire.jobprogrammingapp.feature.malta;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;

public class Destination extends com.obnetia.spire.jobprogrammingapp.feature.Destination {

  public void setProfileValues(ValueList valueList)
  {
    m_loaded = false;
    Object selectedItem = profileSComboBox.getSelectedItem();
    try
    {
      profileSComboBox.removeAllItems();
      if (valueList != null)
      {
        // rewind restarts the list so every entry is read; nextValue returning null ends the loop.
        valueList.rewind();
        Object value = valueList.nextValue();
        while (value != null)
        {
          profileSComboBox.addItem(value);
          value = valueList.nextValue();
        }
        
        if (selectedItem != null)
        {
          profileSComboBox.setSelectedItem(selectedItem);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    m_loaded = true;
  }

  
}
