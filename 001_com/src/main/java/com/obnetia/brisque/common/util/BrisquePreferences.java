package com.obnetia.brisque.common.util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

/**
* Preferences class that caches and stores preference related properties
*/
public final class BrisquePreferences 
        implements Serializable, BrisquePreferencesConstants
{
   private static final long serialVersionUID = 1L;
   
   /**
   * The Brisque properties.
   */
   private Properties preferences;
   
   /**
   * key, for getInteger function, defines selected view in preferences
   */
   public static final int SELECTED_VIEW = 50;
  
   /**
   * key, for getInteger function, defines messages type
   */
   public static final int MESSAGES_TYPE = 52;
   
   /**
   * key, for getInteger function, defines default selected view in preferences
   */
   public static final int DEFAULT_SELECTED_VIEW =         53;
  	
   /**
   * key, for getInteger function, defines default messages type
   */
   public static final int DEFAULT_MESSAGES_TYPE = 55;
   
   /**
   * key, for getValueList function, defines operations list
   */
   public static final int OPERATIONS = 59;
   
   /**
   * key, for getValueList function, defines the default operations list
   */
   public static final int DEFAULT_OPERATIONS = 60;

   /**
   * key, for getValueList function, defines messages values
   */
   public static final int MESSAGES = 70;
   
   /**
   * key, for getValueList function, defines the default messages values
   */
   public static final int DEFAULT_MESSAGES = 71;
   
   /**
   * value returned by getInteger, defines last view
   */
   public static final int LAST_VIEW = 10;
   
   /**
   * value returned by getInteger, defines user view
   */
   public static final int USER_VIEW = 11;
   
   /**
   * value returned by getInteger, defines system view
   */
   public static final int SYSTEM_VIEW = 12;
   
   /**
   * bit mask, for getMask function, defines failure messages mask
   */
   public static final int FAILURE_MESSAGES = 2;
   
   /**
   * bit mask, for getMask function, defines warning messages mask
   */
   public static final int WARNING_MESSAGES = 4;
   
   /**
   * bit mask, for getMask function, defines question messages mask
   */
   public static final int QUESTION_MESSAGES = 8;
   
   /**
   * bit mask, for getMask function, defines information messages mask
   */
   public static final int INFORMATION_MESSAGES = 16;
   
   /**
   * internal pack of all messages types
   */
   static final int[] ALL_MESSAGES_TYPES = {FAILURE_MESSAGES, WARNING_MESSAGES, 
       QUESTION_MESSAGES, INFORMATION_MESSAGES};
   
   /**
   * bit mask, for getMask function, defines all messages types mask
   */
   public static final int ALL_MESSAGES_MASK = 30;

   /**
   * bit mask, for getInteger/getMask function, defines user messages type
   */
   public static final int USER_MESSAGES = 32;
   
   /**
   * bit mask, for getInteger/getMask function, defines user group messages type
   */
   public static final int USER_GROUP_MESSAGES = 64;
   
   /**
   * bit mask, for getInteger/getMask function, defines all messages type
   */
   public static final int ALL_MESSAGES = 128;
   
   /**
    * The entries are parallel to ALL_VIEW_TYPES, so each text maps to the view at the same index;
    * both arrays must keep the same order.
    */
   static final String[] GENERAL_VALID_VALUES = {"LAST", "USER", "SYSTEM"};
   static final int[] ALL_VIEW_TYPES = {LAST_VIEW, USER_VIEW, SYSTEM_VIEW};
   
   /**
   * The user default operations list.
   */
   private transient String[] m_UserDefaults;
   
   /**
   * 
   * @param preferences the brisque properties file
   */
   public BrisquePreferences(Properties preferences)
   {
      this(preferences, null);
   }

   /**
   * 
   * @param preferences the brisque properties file
   * @param userDefaults the user default operations list 
   */
   public BrisquePreferences(Properties preferences, String[] userDefaults)
   {
      setBrisqueProperties( preferences);
      setUserDefaults( userDefaults);
   }
   
   /**
   * sets the client preferences
   * @param brisqueProperties the client preferences file
   */
   public synchronized void setBrisqueProperties( Properties brisqueProperties)
   {
      this.preferences = brisqueProperties;
      // A null argument is replaced by an empty Properties, so later reads never have to check
      // preferences for null.
      if (this.preferences == null)
      {
         this.preferences = new Properties();
      }
      System.out.println("Brisque properties set to:");
      System.out.println(preferences.toString());
   }
   
   /**
   * sets the user default operations
    * @param defaults the user default operations
    */
   public synchronized void setUserDefaults(String[] defaults)
   {
      // Null is stored as an empty array, because getFilteredOperations reads its length.
      if (defaults == null)
         defaults = new String[0];
      m_UserDefaults = defaults;
      
      System.out.println("User defaults set to:");
      System.out.println(BUtils.arrayToString(m_UserDefaults));
   }
   
   /**
   * @return The Brisque properties.
   */
   Properties getBrisqueProperties()
   {
      return preferences;
   }
   
   /**
   * get the wanted preferences value as integer
   * @param key the wanted value  
   * the value can be one of the following
   *        SELECTED_VIEW, DEFAULT_SELECTED_VIEW, MESSAGES_TYPE, DEFAULT_MESSAGES_TYPE 
    * @return the preference value as integer
    */
   public int getInteger(int key)
   {
      // -1 is returned when no owner or view value is recognised.
      int rv = -1;
      switch (key)
      {
         case MESSAGES_TYPE:
         case DEFAULT_MESSAGES_TYPE:
            
            int mask;
            
            if (key == MESSAGES_TYPE)
               mask = getMessagesMask();
            else //(key == DEFAULT_MESSAGES_TYPE)
               mask = getDefaultMessagesMask();
            
            // The checks run in order user, group, all, so if several owner bits were set the
            // first one wins.
            if (hasValue(mask, USER_MESSAGES))
               rv = USER_MESSAGES;
            else if (hasValue(mask, USER_GROUP_MESSAGES))
               rv = USER_GROUP_MESSAGES;
            else if (hasValue(mask, ALL_MESSAGES))
               rv = ALL_MESSAGES;
            break;
            
         case SELECTED_VIEW:
         case DEFAULT_SELECTED_VIEW:
            String s;
            String viewKey;
            if (key == SELECTED_VIEW)
               viewKey = GENERAL_KEY;
            else //(key == DEFAULT_SELECTED_VIEW)
               viewKey = buildDefaultKey(GENERAL_KEY);
            s = preferences.getProperty(viewKey);
            // The view value must match exactly, case included. An absent or unknown value leaves
            // rv at -1, which equals UNDEFINED.
            for (int i = GENERAL_VALID_VALUES.length - 1; i >= 0; --i)
            {
               if (GENERAL_VALID_VALUES[i].equals(s))
               {
                  rv = ALL_VIEW_TYPES[i];
                  break;
               }
            }
            break;
         default:
            throw new IllegalArgumentException("key can only be SELECTED_VIEW, " +
                  "SELECTED_UNIT, MESSAGES_TYPE");
      }
      return rv;
   }
   
   /**
   * Returns double representation of marks rip resolution property
   */
   public double getMarksRIPResolution()
   {
     String value = getValue( MARKS_RIP_RESOLUTION_KEY);
     // A value that is not numeric throws NumberFormatException; only a missing key gives -1.
     if (value != null)
       return Double.parseDouble( value);
     return -1;
   }

    /**
    * Returns integer representation of logfile save for x days
    */
    public int getSaveForDays()
    {
        String value = getValue( LOG_NUM_DAYS_KEY);
        if (value != null)
           return Integer.parseInt( value); 
        return -1;
    }
   
   /**
   * Returns the value of the given property name
   */
   public String getValue(String key)
   {
      return preferences.getProperty(key);
   }
   
   /**
   * get the wanted list of values as string array
   * @param key the key for the wanted list
   * the value can be one of the following
   *        OPERATIONS, DEFAULT_OPERATIONS, MESSAGES, DEFAULT_MESSAGES 
   * @return an array of strings which provides the list wanted
   */
   public String[] getValueList(int key)
   {
      String[] rv;
      
      switch (key)
      {
         case OPERATIONS:
            rv = BUtils.getListFromProperties( preferences, OPERATIONS_KEY);
            break;
         case DEFAULT_OPERATIONS:
            rv = BUtils.getListFromProperties( preferences, buildDefaultKey(OPERATIONS_KEY));
            break;
         case MESSAGES:
            rv = BUtils.getListFromProperties( preferences, MESSAGES_KEY);
            break;
         case DEFAULT_MESSAGES:
            rv = BUtils.getListFromProperties( preferences, buildDefaultKey(MESSAGES_KEY));
            break;
         default:
            throw new IllegalArgumentException("key can only be OPERATIONS, MESSAGES");
      }
      
      return rv;
   }
   
   /**
   * get the wanted mask
   * @param key the key for the wanted mask
   * the value can be one of the following
   *        MESSAGES, DEFAULT_MESSAGES
   * @return an integer which provides the wanted mask
   */
   public int getMask(int key)
   {
      int mask;
      switch (key)
      {
         case MESSAGES:
         case DEFAULT_MESSAGES:
            mask = 0;
            // get the string values of the messages mask
            String[] msgList;
            msgList = getValueList((key == MESSAGES ? MESSAGES : DEFAULT_MESSAGES));
            // A null list or fewer than four entries falls back to ALL_MESSAGES_MASK (30), so
            // every message kind is shown and no owner bit is set.
            if (msgList == null || msgList.length < ALL_MESSAGES_TYPES.length)
            {
               System.err.println("invalid messages");
               mask = ALL_MESSAGES_MASK;
            }
            else
            {
               // calculate the mask
               try
               {
                  // The loop only reads indexes 0 to 3, which map one to one onto
                  // ALL_MESSAGES_TYPES; for example "true,false,true,false" gives 2 + 8 = 10. Any
                  // text other than "true" (case ignored) counts as false.
                  for (int i = ALL_MESSAGES_TYPES.length - 1; i >= 0; --i)
                     if (Boolean.valueOf(msgList[i]))
                        mask += ALL_MESSAGES_TYPES[i];
                  // The fifth entry picks the owner bit: 0 is user, 1 is user group, 2 is all. Any
                  // other number adds no owner bit, so getInteger then returns -1 for the messages
                  // type.
                  switch (Integer.parseInt(msgList[ALL_MESSAGES_TYPES.length]))
                  {
                     case 0:
                        mask += USER_MESSAGES;
                        break;
                     case 1:
                        mask += USER_GROUP_MESSAGES;
                        break;
                     case 2:
                        mask += ALL_MESSAGES;
                        break;
                  }
               }
               catch (Exception ex)
               {
                  // A list of exactly four entries throws on the fifth index, and a non-numeric
                  // fifth entry throws on parsing. Either way the type bits already added are kept
                  // and no owner bit is set.
                  ;
               }
            }
            break;
         default:
            throw new IllegalArgumentException("key can only be MESSAGES");
      }
      return mask;
   }
   
   /**
   * check if the input mask has the wanted value
   * @param mask the full mask to check
   * @param key the value to check
   * the value can be one of the following
   *        FAILURE_MESSAGES, WARNING_MESSAGES, QUESTION_MESSAGES, INFORMATION_MESSAGES, 
   *        USER_MESSAGES, USER_GROUP_MESSAGES, ALL_MESSAGES
   * @return true if the mask contains the wanted value
   */
   public boolean hasValue(int mask, int key)
   {
      return ((key & mask) != 0);
   }
   
   /**
   * returns the selected view set in the prefs
   *
   * @return the selected view set in the prefs
   * the value can be one of the following
   * LAST_VIEW, USER_VIEW, SYSTEM_VIEW, UNDEFINED 
   */
   public int getSelectedView()
   {
      return getInteger(SELECTED_VIEW);
   }
   
   /**
   * returns the default selected view set in the prefs
   *
   * @return the default selected view set in the prefs
   * the value can be one of the following
   * LAST_VIEW, USER_VIEW, SYSTEM_VIEW, UNDEFINED 
   */
   public int getDefaultSelectedView()
   {
      return getInteger(DEFAULT_SELECTED_VIEW);
   }
   
   /**
   * returns the unit set in the prefs
   * @return the unit set in the prefs
   * the value can be one of the following
   * UNIT_MM, UNIT_INCH
   */
   public int getSelectedUnit()
   {
      // if the unit is unknown or not set return undefined
      String unit = getValue(UNIT_KEY);
      if (MM_TEXT.equals(unit))
   	  return UNIT_MM;
      else if (INCH_TEXT.equals(unit))
   	  return UNIT_INCH;
      return UNDEFINED;
   }
   
   
      /**
   * returns the unit set in the prefs
   * @return 0 for mm, 1 for any other unit
   */
   public int getUnit()
   {
   	// UNDEFINED and inch both map to 1.
   	return (getSelectedUnit() == UNIT_MM) ? 0 : 1;
   }
   
   
   
    public int getResolution()
    {
        return (getSelectedUnit() == UNIT_MM) ? 5 : 4;
    }
    
    public int getScreening()
    {
        return (getSelectedUnit() == UNIT_MM) ? 3 : 2;
    }
   
   /**
   * returns the default unit set in the prefs
   * @return the default unit set in the prefs
   * the value can be one of the following
   * UNIT_MM, UNIT_INCH
   */
   public int getDefaultSelectedUnit()
   {
      // if the unit is unknown or not set return undefined
      String unit = getValue(buildDefaultKey(UNIT_KEY));
      if (MM_TEXT.equals(unit))
         return UNIT_MM;
      else if (INCH_TEXT.equals(unit))
         return UNIT_INCH;
      else
         return UNDEFINED;
   }
   
   /**
   * returns the messages type owner
   * @return the messages type owner
   * the value can be one of the following
   * USER_MESSAGES, USER_GROUP_MESSAGES, ALL_MESSAGES, UNDEFINED 
   */
   public int getMessagesOwnerType()
   {
      return getInteger(MESSAGES_TYPE);
   }
  
   /**
   * returns the default messages type owner
   * @return the default messages type owner
   * the value can be one of the following
   * USER_MESSAGES, USER_GROUP_MESSAGES, ALL_MESSAGES, UNDEFINED 
   */
   public int getDefaultMessagesOwnerType()
   {
      return getInteger(DEFAULT_MESSAGES_TYPE);
   }
   
   /**
   * returns the messages mask
   * @return the messages mask  as int value
   * the value can be one of the following
   * FAILURE_MESSAGES, WARNING_MESSAGES, QUESTION_MESSAGES, INFORMATION_MESSAGES
   * ALL_MESSAGES_MASK
   */
   public int getMessagesMask()
   {
      return getMask(MESSAGES);
   }
   
   public int getDefaultMessagesMask()
   {
      return getMask(DEFAULT_MESSAGES);
   }
   
   /**
   * retrieves the message types set in the prefs
   * @return returns an array of the messages types set
   */
   public int[] getMessagesTypeArray() 
   {
      // get the messages mask
      int mask;
      mask = getMessagesMask();
      StringBuffer msgTypes = new StringBuffer(ALL_MESSAGES_TYPES.length + 2);
      int[] mTypes = new int[4];
      int mIndex = 0;
      for (int i = 0; i < 4; i++)
      {
         if (hasValue(mask, ALL_MESSAGES_TYPES[i]))
         {
            mTypes[mIndex++] = ALL_MESSAGES_TYPES[i];
         }
      }
      if (mIndex == 4)
         return mTypes;
      
      
      int[] rv = new int[mIndex];
      System.arraycopy(mTypes, 0, rv, 0, mIndex);
      return rv;
   }
   
   /**
   * returns the job ticket path set in the prefs
   * @return the job ticket path set in the prefs
   */
   public String getJobTicketPath()
   {
      return preferences.getProperty(JOB_TICKET_KEY);
   }
   public String[] getJobTicketStatusList()
   {
      return BUtils.getListFromProperties(preferences,JT_STATUS_LIST_KEY);
   }
   public String[] getHoldStatusList()
   {
      return BUtils.getListFromProperties(preferences,HOLD_STATUS_LIST_KEY);
   }
   
   
   /**
   * Get the default job ticket path.
   */
   public String getDefaultJobTicketPath()
   {
      return preferences.getProperty(buildDefaultKey(JOB_TICKET_KEY));
   }
   
   /**
   * get the legal atoms for all the types listed in the types array.
   * @param types the types array
   * @param at the allowed operations for each type
   * @param isWithSeparator if to include separators
   * @param useDefaults check if to use default operations if no user operations
    * @return the legal atoms array found
    */
   public String[] getLegalAtomsForTypes(String[] types, ActionTypes at, boolean isWithSeparator, boolean useDefaults)
   {
      return getLegalAtomsForTypes(types, at, isWithSeparator, useDefaults, SEPARATOR);
   }
   
   /**
   * get the legal atoms for all the types listed in the types array.
   * @param types the types array
   * @param at the allowed operations for each type
   * @param isWithSeparator if to include separators
   * @param useDefaults check if to use default operations if no user operations
   * @param separator the separator to use
    * @return the legal atoms array found
    */
   public String[] getLegalAtomsForTypes(String[] types, ActionTypes at, boolean isWithSeparator, boolean useDefaults, String separator)
   {
      if (types == null || types.length == 0)
         return new String[0];
      if (separator == null)
         separator = SEPARATOR;
      
      String[] rv = getLegalAtomsForType(types[0], at, isWithSeparator, useDefaults, separator);
      Vector tempVec = null;
      
      // The Vector is built only when there are several types, so the loop below never runs while
      // tempVec is null. With a single type, the first result is returned unfiltered.
      if (types.length > 1)
      {
         tempVec = new Vector(rv.length);
         for (int i = 0; i < rv.length; i++)
            tempVec.add(rv[i]);
      }
      for (int i = 1; i < types.length; i++)
      {
         // separators are not requested for the other types
         String[] temp = getLegalAtomsForType(types[i], at, false, useDefaults, separator);
         Object curr;
         
         // binarySearch needs the sorted array; without the sort, matches would be missed at
         // random.
         Arrays.sort(temp);
         // This walks backwards so removing an element does not shift the indexes still to be
         // visited. A separator is kept even when the other type has no such atom, so the result
         // is the intersection of all types plus separators.
         for (int j = tempVec.size() - 1; j >= 0; j--)
         {
            curr = tempVec.elementAt(j);
            if (!separator.equals(curr) && Arrays.binarySearch(temp, curr) < 0)
               tempVec.removeElementAt(j);
         }
      }
      if (tempVec != null)
      {
         // filter the intersection, keeping separators if wanted
         rv = getFilteredOperations((String[])tempVec.toArray(new String[tempVec.size()]), isWithSeparator, separator);
      }
      return rv;
   }
   
   /**
   * Same as the five argument version, using default operations
   * if no user operations
   */
   public String[] getLegalAtomsForTypes(String[] types, ActionTypes at, boolean isWithSeparator, String separator)
   {
      return getLegalAtomsForTypes(types, at, isWithSeparator, true, separator);
   }
   
   /**
   * Same as the five argument version, using default operations
   * if no user operations and the default separator
   */
   public String[] getLegalAtomsForTypes(String[] types, ActionTypes at, boolean isWithSeparator)
   {
      return getLegalAtomsForTypes(types, at, isWithSeparator, SEPARATOR);
   }
   
   /**
   * get the legal atoms for the given type.
   * @param type the type
   * @param at the allowed operations for each type
   * @param isWithSeparator if to include separators
   * @param useDefaults check if to use default operations if no user operations
    * @return the legal atoms array found
    */
   public String[] getLegalAtomsForType(String type, ActionTypes at, boolean isWithSeparator, boolean useDefaults)
   {
      return getLegalAtomsForType(type, at, isWithSeparator, useDefaults, SEPARATOR);
   }
   
   /**
   * get the legal atoms for the given type.
   * @param type the type
   * @param at the allowed operations for each type
   * @param isWithSeparator if to include separators
   * @param useDefaults check if to use default operations if no user operations
   * @param separator the separator to use
    * @return the legal atoms array found
    */
   public String[] getLegalAtomsForType(String type, ActionTypes at, boolean isWithSeparator, boolean useDefaults, String separator)
   {
      if (separator == null)
         separator = SEPARATOR;
      
      // With no ActionTypes nothing can be checked for legality, so the defaults are returned
      // unfiltered, or an empty array.
      if (at == null)
         if (useDefaults)
            return getDefaultUserOperations(isWithSeparator, separator);
         else
            return new String[0];
      
      String[] userOpers = getUserOperations(isWithSeparator);
      
      // don't use defaults if user preferences exist
      if (useDefaults && userOpers.length == 0)
         userOpers = getDefaultUserOperations(isWithSeparator, separator);
      
      String[] legalAtoms = at.getLegalAtomsForType(type);
      
      // Sorting is required for binarySearch below, and it sorts the array returned by ActionTypes
      // in place.
      Arrays.sort(legalAtoms);
      int length = userOpers.length;
      Vector rv = new Vector(length);
      for (int i = 0; i < length; i++)
      {
         // The list is matched against the literal SEPARATOR, but the caller's separator string is
         // what gets added. A separator is added only after a real atom and never twice in a row,
         // so separators never lead.
         if (isWithSeparator && userOpers[i].equals(SEPARATOR))
         {
            if (rv.size() > 0 && !rv.lastElement().equals(separator))
               rv.add(separator);
         }
         else if (Arrays.binarySearch(legalAtoms, userOpers[i]) >= 0)
            rv.add(userOpers[i]);
      }
      // remove end separators
      while (rv.size() > 0 && rv.lastElement().equals(separator))
         rv.removeElementAt(rv.size() - 1);
      
      String[] rvArr = new String[rv.size()];
      return (String[])rv.toArray(rvArr);
   }
   
   /**
   * Same as the five argument version, using default operations
   * if no user operations
   */
   public String[] getLegalAtomsForType(String type, ActionTypes at, boolean isWithSeparator, String separator)
   {
      return getLegalAtomsForType(type, at, isWithSeparator, true, separator);
   }
   
   /**
   * Same as the five argument version, using default operations
   * if no user operations and the default separator
   */
   public String[] getLegalAtomsForType(String type, ActionTypes at, boolean isWithSeparator)
   {
      return getLegalAtomsForType(type, at, isWithSeparator, SEPARATOR);
   }
   
   
   /**
   * returns the operations set in the prefs
   * @return the operations set in the prefs
   */
   public String[] getUserOperations(boolean isWithSeparator, boolean useDefaults)
   {
      String[] sList = getValueList(BrisquePreferences.OPERATIONS);
      if (sList == null)
         sList = new String[0];
      
      // don't use defaults if user preferences exist
      if (useDefaults && sList.length == 0)
      {
         System.out.println("User List is Empty! returning default.");
         return getDefaultUserOperations(isWithSeparator, SEPARATOR);
      }

      return getFilteredOperations(sList, isWithSeparator);
   }
   
   public String[] getUserOperations(boolean isWithSeparator)
   {
      return getUserOperations(isWithSeparator, true);
   }
   
   public String[] getDefaultUserOperations(boolean isWithSeparator)
   {
      return getDefaultUserOperations(isWithSeparator, SEPARATOR);
   }
   
   public String[] getDefaultUserOperations(boolean isWithSeparator, String separator)
   {
      // The separator argument is not passed on, so the defaults always use SEPARATOR.
      return getFilteredOperations(m_UserDefaults == null ? new String[0] : m_UserDefaults, isWithSeparator);
   }
   /**
   * Returns the filtered operations array.
   */
   private String[] getFilteredOperations(String[] operList, boolean isWithSeparator)
   {
      return getFilteredOperations(operList, isWithSeparator, SEPARATOR);
   }
   
   /**
   * Returns the filtered operations array.
   */
   private String[] getFilteredOperations(String[] operList, boolean isWithSeparator, String separator)
   {
      if (separator == null)
         separator = SEPARATOR;
      
      int length = operList.length;
      Vector rv = new Vector(length);
      boolean isSeparator;
      
      for (int i = 0; i < length; i++)
      {
         // The text "-" is accepted as a separator alongside SEPARATOR. Duplicate non-separator
         // entries are dropped, and only the first occurrence is kept.
         isSeparator = SEPARATOR.equals(operList[i]) ||
                       "-".equals(operList[i]);
         // The check compares against SEPARATOR, not against the separator actually added, so with
         // a custom separator two separators in a row are possible.
         if (isSeparator  ? // is separator
            (isWithSeparator && rv.size() >= 1 && !rv.lastElement().equals(SEPARATOR)) : 
            !rv.contains(operList[i]))
                rv.add(isSeparator ? separator : operList[i]);
      }
      if (isWithSeparator)
      {
         Object curr = (rv.size() > 0 ? rv.lastElement() : null);
   
         // remove end separators
         while (curr != null && (SEPARATOR.equals(curr) || "-".equals(curr)))
         {
            rv.removeElementAt(rv.size() - 1);
            curr = (rv.size() > 0 ? rv.lastElement() : null);
         }
      }
      String[] rvArr = new String[rv.size()];
      return (String[])rv.toArray(rvArr);
   }
   
   /**
   * returns true if the server is multiCPU, else false
   *
   */
   public boolean isMultiCPU()
   {
      try
      {
         String isMulti = getValue(IS_MULTI_CPU_KEY);//"isMultiCPU"
         if (isMulti != null)
            return Boolean.valueOf(isMulti).booleanValue();
      }
      catch (Exception ex)
      {
         ;
      }
      return false;
   } 
   
   /**
   * returns the color values type
   *
   * @return 0 percent, 1 system values
   */
   public int getColorValues()
   {
      String colorValues;
      
      try
      {
         colorValues = getValue(COLOR_VALUES_KEY);
         // A missing or non-numeric value gives -1, which is not one of the documented 0 or 1.
         return Integer.parseInt(colorValues);
      }
      catch (Exception ex)
      {
         ;
      }

      return -1;
   }
   
   /**
   * returns whether the server should send cached PS if the client's prefs set it
   *
   * @return whether the server should send cached PS if the client's prefs set it
   */
   public boolean getSupportsPSSuffix()
   {
      try
      {
         // A missing key gives false, because Boolean.valueOf(null) is false.
         return Boolean.valueOf(getValue(SUPPORT_PS_SUFFIX_KEY)).booleanValue();//"TB_PS_SUFFIX"
      }
      catch (Exception ex)
      {
         ;
      }
      return false;
   }
   
   /**
   * returns the minimum disk space for the server.
   *
   * @return the minimum disk space
   */
   public int getMinimumDiskSpace()
   {
      try
      {
         // The value is truncated toward zero, so "12.9" gives 12. A missing or unparsable value
         // gives -1.
         double valDiv100 = Double.parseDouble(getValue(MIN_DISK_SPACE_KEY));//"minimumDS"
         return (int)(valDiv100);
      }
      catch (Exception ex)
      {
         ;
      }
      return -1;
   }
   
   /**
   * returns the minimum value of the minimum disk space.
   * @return the minimum value of the minimum disk space
   */
   public double getMinimumDiskSpaceMin()
   {
      try
      {
         return Double.parseDouble(getValue(MIN_MIN_DISK_SPACE_KEY));
      }
      catch (Exception ex)
      {
         ;
      }
      return -1;
   }

   /**
   * returns the maximum value of the minimum disk space.
   * @return the maximum value of the minimum disk space.
   */
   public double getMinimumDiskSpaceMax()
   {
      try
      {
         return Double.parseDouble(getValue(MAX_MIN_DISK_SPACE_KEY));
      }
      catch (Exception ex)
      {
         ;
      }
      return -1;
   }

   /**
   * returns the precision of the minimum disk space.
   * @return the precision of the minimum disk space.
   */
   public int getMinimumDiskSpacePercision()
   {
      try
      {
         return Integer.parseInt(getValue(MIN_DISK_SPACE_PERCISION_KEY));
      }
      catch (Exception ex)
      {
         ;
      }
      return -1;
   }

   /**
    * Builds the default key of the given key by adding the default prefix.
    */
   public static String buildDefaultKey(String key)
   {
      // For example, "unit" becomes "default.unit".
      return new StringBuffer().append(DEFAULT_PREFIX).append(key).toString();
   }
}
