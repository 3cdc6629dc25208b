/*
 * Implements Swing's Action over a plain HashMap of properties, an enabled flag and an optional
 * ActionListener to which actionPerformed is handed. Each constructor calls the simpler one and
 * then adds its own icon key. Keys that were never put, such as SELECTED_ICON, make getValue
 * return null.
 */
package com.obnetia.pos.imposition.common.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SAction implements javax.swing.Action
{
  /**
   * Holds the standard Action keys plus the icon keys below. Null values are stored as given.
   */
  private Map propertyMap = new HashMap();
  private boolean isEnabeld = true;
  /**
   * Registered PropertyChangeListeners. Adding and removing a listener only changes this list.
   */
  private List list = new ArrayList();
  private ActionListener actionListener;
  /**
   * Passing this value to a constructor leaves MNEMONIC_KEY out of the map, so getValue returns
   * null for that key.
   */
  public static final int NO_MENOMIC_KEY = -1;
  public static final String PRESSED_ICON = "pressedIcon";
  public static final String DISABLED_ICON = "disabledIcon";
  public static final String SELECTED_ICON = "selectedIcon";

  public SAction(String name, String shortDescription, String longDescription, javax.swing.Icon icon, int mnemonicKey)
  {
    propertyMap.put(javax.swing.Action.SHORT_DESCRIPTION, shortDescription);
    propertyMap.put(javax.swing.Action.NAME, name);
    propertyMap.put(javax.swing.Action.LONG_DESCRIPTION, longDescription);
    propertyMap.put(javax.swing.Action.SMALL_ICON, icon);
    if(mnemonicKey != NO_MENOMIC_KEY)
      propertyMap.put(javax.swing.Action.MNEMONIC_KEY, new Integer(mnemonicKey));
  }

  /**
   * Please note that the method getValue will return null for the following key
   *
   * SAction.SELECTED_ICON
   *
   */

  public SAction(String name, String shortDescription, String longDescription, javax.swing.Icon icon, javax.swing.Icon disabledIcon, int mnemonicKey)
  {
    this(name, shortDescription, longDescription, icon, mnemonicKey);
    // Stored under DISABLED_ICON even when disabledIcon is null.
    propertyMap.put(DISABLED_ICON, disabledIcon);
  }

  /**
   * Please note that the method getValue will return null for the following key
   *
   * SAction.SELECTED_ICON
   *
   */

  public SAction(String name, String shortDescription, String longDescription, javax.swing.Icon icon, javax.swing.Icon disabledIcon, javax.swing.Icon pressedIcon, int mnemonicKey)
  {
    this(name, shortDescription, longDescription, icon, disabledIcon, mnemonicKey);
    propertyMap.put(PRESSED_ICON, pressedIcon);
  }


  /**
   * Only stores the flag.
   */
  public void setEnabled(boolean isEnabled)
  {
    isEnabeld = isEnabled;
  }

  public boolean isEnabled()
  {
    return isEnabeld;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    list.add(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    list.remove(listener);
  }

  public Object getValue(String key)
  {
    return propertyMap.get(key);
  }

  public void putValue(String key, Object value)
  {
    // Overwrites any earlier value for the key, including values set by a constructor.
    propertyMap.put(key, value);
  }

  public void setActionListener(ActionListener actionListener)
  {
    this.actionListener = actionListener;
  }

  public void actionPerformed(ActionEvent e)
  {
    // With no listener set, the event is ignored.
    if(actionListener != null)
      actionListener.actionPerformed(e);
  }
}
