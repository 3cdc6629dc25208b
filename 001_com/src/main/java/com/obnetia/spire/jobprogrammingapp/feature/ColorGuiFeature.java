/*
 * Keeps one color-set property table shared by all color features and uses it to decide when a
 * change must also blank the color set name. init or updateColorSets fill that table from the
 * first ColorSet in an option list, and fireColorFeaturePropertyChanged checks each changed key
 * against it before passing the table on.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ColorSet;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Description:
 *      Base class for color features; clears the color set name when a
 *      property belonging to the color set is changed.
 */
public class ColorGuiFeature extends SimpleGuiFeature
{
  protected String m_undefinedSTR = "undefined";
  /**
   * Static, so one load serves every subclass instance. Once it is non-null, later init calls
   * return at once.
   */
  static Hashtable m_colorProperties = null;
  static ValueList m_colorSetValueList = null;

  /**
   * init - Loads the color set properties from the model once
   **/
  public void init(JTModel model)
  {
    if (m_colorProperties != null)
      return;
    m_colorSetValueList = model.getOptionalValues("ColorSets");
    updateColorSetValueList();
  }

  /**
   *    update optional Values of <code>ColorSets</code>
   **/
  public void updateColorSets(ValueList colorSetsOptionalValues)
  {
    m_colorSetValueList = colorSetsOptionalValues;
    updateColorSetValueList();
  }

  /**
   * Reads only the first ColorSet. A null or empty list leaves the previous table in place.
   */
  private void updateColorSetValueList()
  {
    try
    {
      if (m_colorSetValueList != null)
      {
        m_colorSetValueList.rewind();
        Object value;
        if( (value = m_colorSetValueList.nextValue()) == null)
          return;
        m_colorProperties = ((ColorSet)value).getValuesHash();
      }
    }
    catch(ComplexObjException ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * For example, if changedData holds "ColorToGray" and that key is in the table, "ColorSetName"
   * is set to "" in the caller's own table before it is fired. With no table loaded, nothing is
   * added.
   */
  protected void fireColorFeaturePropertyChanged(Hashtable changedData)
  {

    boolean resetColorSetName = false;
    Enumeration en = changedData.keys();
    while (en.hasMoreElements())
    {
      String propertyID = (String)en.nextElement();
      if (m_colorProperties != null)
      {
        if (m_colorProperties.get(propertyID) != null)
        {
          resetColorSetName = true;
          break;
        }
      }
    }
    if(resetColorSetName)
    {
      changedData.put("ColorSetName", "");
    }
    fireFeaturePropertyChanged(changedData);
  }
} // End ColorGuiFeature
